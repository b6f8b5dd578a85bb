/*
 * Binds MainBottomLayout's five tab buttons to their ids and sets them to null on unbind. Lookups
 * use findRequiredView, so a layout missing one of these ids fails binding with an error that
 * names the field. MainBottomLayout runs this from onFinishInflate before attaching its click
 * handlers.
 */
package com.garlelia.android.view;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.garlelia.android.R;

public class MainBottomLayout$$ViewBinder<T extends MainBottomLayout> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_home, "field 'btn_home'");
        target.btn_home = finder.castView(view, R.id.btn_home, "field 'btn_home'");
        view = finder.findRequiredView(source, R.id.btn_discover, "field 'btn_discover'");
        target.btn_discover = finder.castView(view, R.id.btn_discover, "field 'btn_discover'");
        view = finder.findRequiredView(source, R.id.btn_friend, "field 'btn_friend'");
        target.btn_friend = finder.castView(view, R.id.btn_friend, "field 'btn_friend'");
        view = finder.findRequiredView(source, R.id.btn_notification, "field 'btn_notification'");
        target.btn_notification = finder.castView(view, R.id.btn_notification, "field 'btn_notification'");
        view = finder.findRequiredView(source, R.id.btn_mine, "field 'btn_mine'");
        target.btn_mine = finder.castView(view, R.id.btn_mine, "field 'btn_mine'");
    }

    /**
     * All five fields become null, so selection methods such as setButtonSelected would fail until
     * bind runs again.
     */
    @Override public void unbind(T target) {
        target.btn_home = null;
        target.btn_discover = null;
        target.btn_friend = null;
        target.btn_notification = null;
        target.btn_mine = null;
    }
}
