/*
 * A PopupWindow that can be filled with one of three menus: a single delete view, an
 * edit-and-delete pair, or a more menu whose share, collect and delete-or-complain entries forward
 * to a ShareCallback. Each setup call replaces the content view and applies the same size, focus
 * and background settings, so the last call decides what is shown. showPopup then drops the window
 * from an anchor view, lifting it when the anchor sits too low.
 */
package com.garlelia.android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.callback.ShareCallback;
import com.garlelia.android.util.ScreenUtils;

public class PopupMenuWindow extends PopupWindow {
    /**
     * Used to inflate every layout, and cast to Activity in showPopup, so callers of showPopup
     * need an Activity here.
     */
    private Context context;

    public PopupMenuWindow(Context context) {
        super();
        this.context = context;
    }

    public View createDeleteView(View.OnClickListener onClicklistener) {
        LinearLayout parent = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow_delete, null);
        // The listener is set on the whole inflated root, so a tap anywhere on it counts. The root
        // is returned to the caller.
        parent.setOnClickListener(onClicklistener);
        setContentView(parent);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // Colour 0 is fully transparent, so only the inflated layout's own drawing shows.
        setBackgroundDrawable(new ColorDrawable(0));
        return parent;
    }

    public void setupEditDeleteMenu(View.OnClickListener onClicklistener) {
        LinearLayout item = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow_edit_and_delete, null);
        setContentView(item);
        TextView editBtn = (TextView) item.findViewById(R.id.tv_edit);
        TextView deleteBtn = (TextView) item.findViewById(R.id.tv_delte);
        // Both buttons share one listener, which has to tell them apart by view id (tv_edit versus
        // tv_delte).
        editBtn.setOnClickListener(onClicklistener);
        deleteBtn.setOnClickListener(onClicklistener);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setupMoreMenu(String id, ShareCallback handler, int position, boolean isOwn, String title) {
        LinearLayout item = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popupwindow_home_more, null);
        setContentView(item);
        TextView shareBtn = (TextView) item.findViewById(R.id.tv_share);
        TextView collectBtn = (TextView) item.findViewById(R.id.tv_collect);
        // Owners get a delete entry and everyone else gets a complain entry; only the chosen one
        // is made visible and given a listener.
        if (isOwn) {
            TextView deleteBtn = (TextView) item.findViewById(R.id.tv_delete);
            deleteBtn.setVisibility(View.VISIBLE);
            deleteBtn.setOnClickListener(new MoreDeleteClickListener(this, handler, id, position));
        } else {
            TextView complainBtn = (TextView) item.findViewById(R.id.tv_complain);
            complainBtn.setVisibility(View.VISIBLE);
            complainBtn.setOnClickListener(new MoreComplainClickListener(this, handler, id, position));
        }
        shareBtn.setOnClickListener(new MoreShareClickListener(this, handler, id, title));
        collectBtn.setOnClickListener(new MoreCollectClickListener(this, handler, id));
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void showPopup(View parent, int parentHeight) {
        int[] location = new int[2];
        // Fills location with the anchor's screen coordinates, so location[1] is its top edge
        // measured from the top of the screen.
        parent.getLocationOnScreen(location);
        int x = location[0];
        // y is the room left below the anchor after reserving 235 dp. For example, parentHeight
        // 1920, an anchor top of 1500 and 235 dp at 705 px give y = -285.
        int y = parentHeight - location[1] - ScreenUtils.dpToPx((Activity) context, 235);
        // A negative y means the menu would not fit below, so it is lifted 185 dp. Otherwise it
        // overlaps the anchor by 30 px.
        if (y < 0) {
            showAsDropDown(parent, 0, -ScreenUtils.dpToPx((Activity) context, 185));
        } else {
            showAsDropDown(parent, 0, -30);
        }
    }
}
