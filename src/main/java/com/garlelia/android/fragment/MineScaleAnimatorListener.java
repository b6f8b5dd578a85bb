/*
 * Applies each animation frame's value to the personal background image as an equal X and Y scale.
 */
package com.garlelia.android.fragment;

import android.animation.ValueAnimator;

/**
 * 个人主页缩放动画监听器
 */
class MineScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final MineFragment fragment;

    MineScaleAnimatorListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator that produces Float values, such as one built with
        // ValueAnimator.ofFloat.
        float scale = (Float) animation.getAnimatedValue();
        fragment.personBgImage.setScaleX(scale);
        fragment.personBgImage.setScaleY(scale);
    }

}
