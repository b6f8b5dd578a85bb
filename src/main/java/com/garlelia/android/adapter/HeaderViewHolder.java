/*
 * Plain holder that only wraps a header view, with no fields or binding of its own.
 */
package com.garlelia.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 头部View的ViewHolder
 */
public class HeaderViewHolder extends RecyclerView.ViewHolder {

    public HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
