/*
 * Divider decoration configured through the nested DividerBuilder, which writes straight into the
 * inherited fields of a single instance. AdapterCallback lets an adapter supply spacing, size,
 * margin and drawable per position, each defaulting to zero or null.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;

/**
 * 列表分割线，用 DividerBuilder 创建
 */
public class DecorationHost extends FlexibleDividerDecoration {

    /**
     * 适配器按位置提供分割线
     */
    public interface AdapterCallback {
        /**
         * 分割线之外再留的间距
         */
        default int getSpacing(int position, RecyclerView parent) {
            return 0;
        }

        /**
         * 分割线高度，0 表示用图片本身的高度
         */
        default int getDividerSize(int position, RecyclerView parent) {
            // Returning zero lets size resolution fall through to the drawable's height.
            return 0;
        }

        /**
         * 分割线左右边距
         */
        default int getDividerMargin(int position, RecyclerView parent) {
            return 0;
        }

        default Drawable getDividerDrawable(int position, RecyclerView parent) {
            return null;
        }
    }

    public static class DividerBuilder {
        /**
         * build returns this same instance, so builder calls made after build still change the
         * decoration.
         */
        private final DecorationHost decoration = new DecorationHost();

        public DividerBuilder(Context context) {
            // Default thickness is the density rounded, at least 1 px: density 2.75 gives 3, 0.75
            // gives 1.
            decoration.size = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density));
            decoration.paint.setColor(0xFFEEEEEE);
        }

        public DividerBuilder color(int color) {
            decoration.paint.setColor(color);
            return this;
        }

        public DividerBuilder size(int size) {
            decoration.size = size;
            return this;
        }

        public DividerBuilder margin(int leftMargin, int rightMargin) {
            decoration.leftMargin = leftMargin;
            decoration.rightMargin = rightMargin;
            return this;
        }

        public DividerBuilder setAdapterCallback(AdapterCallback callback) {
            decoration.adapterCallback = callback;
            // A callback that also implements DividerProvider replaces any provider set before; a
            // later withAdapter call can replace it again.
            if (callback instanceof DividerProvider) {
                decoration.dividerProvider = (DividerProvider) callback;
            }
            return this;
        }

        public DividerBuilder withAdapter(DrawableProvider provider) {
            decoration.drawableProvider = provider;
            return this;
        }

        public DividerBuilder withAdapter(DividerProvider provider) {
            decoration.dividerProvider = provider;
            return this;
        }

        public DecorationHost build() {
            return decoration;
        }
    }
}
