/*
 * A bottom bar of five buttons that marks buttons as selected and reports tab indexes to a
 * TabSelectionListener. Clicks go through onClick. When PrefsHelper.getUid() is positive, the
 * clicked button becomes the only selected one and its index, 0 to 4, is reported; otherwise a
 * fixed index is reported. handleTabClick, notifyTabSelected and selectTab form a second path. It
 * uses the toggled flag to alternate between starting a ShowBottomDelayThread and reporting the
 * tab twice.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.util.PrefsHelper;

public class MainBottomLayout extends LinearLayout implements View.OnClickListener {
    @Bind(R.id.btn_home) Button btn_home;
    @Bind(R.id.btn_discover) Button btn_discover;
    @Bind(R.id.btn_friend) Button btn_friend;
    @Bind(R.id.btn_notification) Button btn_notification;
    @Bind(R.id.btn_mine) Button btn_mine;
    static final int DELAY_MS = 200;
    /**
     * Starts true, so the first handleTabClick call goes to the delay thread; each later call
     * flips the flag.
     */
    boolean toggled = true;
    Handler handler = new MainBottomHandler(this);

    public MainBottomLayout(Context context) {
        super(context);
    }

    public MainBottomLayout(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public MainBottomLayout(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        ButterKnife.bind(this);
        // The buttons are usable only after ButterKnife.bind above, so their listeners are
        // attached here rather than in the constructors.
        btn_home.setOnClickListener(this);
        btn_discover.setOnClickListener(this);
        btn_friend.setOnClickListener(this);
        btn_notification.setOnClickListener(this);
        btn_mine.setOnClickListener(this);
    }

    public static interface TabSelectionListener {
        void onTabSelected(int index);
        void onTabSelectedAgain(int index);
    }

    private TabSelectionListener listener;

    public void setOnTabSelectedListener(TabSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike setButtonSelected(0), this leaves the other buttons in their current selected state.
     */
    public void selectHome() {
        btn_home.setSelected(true);
    }

    public void clearSelection() {
        btn_home.setSelected(false);
        btn_discover.setSelected(false);
        btn_friend.setSelected(false);
        btn_notification.setSelected(false);
        btn_mine.setSelected(false);
    }

    /**
     * Clears every button first, so at most one stays selected; an index outside 0 to 4 leaves
     * none selected.
     */
    public void setButtonSelected(int index) {
        clearSelection();
        switch (index) {
            case 0:
                btn_home.setSelected(true);
                break;
            case 1:
                btn_discover.setSelected(true);
                break;
            case 2:
                btn_friend.setSelected(true);
                break;
            case 3:
                btn_notification.setSelected(true);
                break;
            case 4:
                btn_mine.setSelected(true);
                break;
            default:
                break;
        }
    }

    private void handleTabClick(View source) {
        if (!toggled) {
            toggled = true;
            notifyTabSelected(source);
        } else {
            toggled = false;
            // The thread receives this layout and the clicked view, and toggled stays false until
            // the next call.
            new ShowBottomDelayThread(this,source).start();
        }
    }

    private void notifyTabSelected(View source) {
        // selectTab itself calls onTabSelected, so the listener receives onTabSelected and then
        // onTabSelectedAgain with the same index.
        final int index = selectTab(source);
        if (listener != null)
            listener.onTabSelectedAgain(index);
    }

    final int selectTab(View source) {
        String tag = null;
        int index = -1;
        // When getUid() is not positive, or the id matches no button, index stays -1 and no button
        // changes. onTabSelected(-1) is still sent.
        if (PrefsHelper.getUid() > 0) {
            // Other buttons keep their selected state here; only the matched one is set.
            switch(source.getId()) {
                case R.id.btn_home: {
                    tag = "\u79cd\u8349";
                    index = 0;
                    btn_home.setSelected(true);
                    break;
                }
                case R.id.btn_discover: {
                    tag = "\u53d1\u73b0";
                    index = 1;
                    btn_discover.setSelected(true);
                    break;
                }
                case R.id.btn_friend: {
                    tag = "\u670b\u53cb";
                    index = 2;
                    btn_friend.setSelected(true);
                    break;
                }
                case R.id.btn_notification: {
                    tag = "\u901a\u77e5";
                    index = 3;
                    btn_notification.setSelected(true);
                    break;
                }
                case R.id.btn_mine: {
                    tag = "\u6211";
                    index = 4;
                    btn_mine.setSelected(true);
                    break;
                }
            }

        }
        // Raise onTabSelected event.
        if (listener != null)
            listener.onTabSelected(index);
        return index;
    }

    @Override
    public void onClick(View v) {
        if (PrefsHelper.getUid() > 0) {
            String tag = null;
            // Starts at 0 because the home case does not assign it; an unknown id gets -1 from the
            // default branch.
            int index = 0;
            // Cleared before the switch so that only the clicked button ends up selected.
            clearSelection();
            switch(v.getId()) {
                case R.id.btn_home: {
                    tag = "\u79cd\u8349";
                    btn_home.setSelected(true);
                    break;
                }
                case R.id.btn_discover: {
                    tag = "\u53d1\u73b0";
                    index = 1;
                    btn_discover.setSelected(true);
                    break;
                }
                case R.id.btn_friend: {
                    tag = "\u670b\u53cb";
                    index = 2;
                    btn_friend.setSelected(true);
                    break;
                }
                case R.id.btn_notification: {
                    tag = "\u901a\u77e5";
                    index = 3;
                    btn_notification.setSelected(true);
                    break;
                }
                case R.id.btn_mine: {
                    tag = "\u6211";
                    index = 4;
                    btn_mine.setSelected(true);
                    break;
                }
                default:
                    index = -1;
                    break;
            }
            if (listener != null)
                listener.onTabSelected(index);
        } else {
            // No button state changes on this path. Tapping home reports 0, and any other button,
            // such as btn_friend, reports 1.
            if (v.getId() == R.id.btn_home) {
                if (listener != null)
                listener.onTabSelected(0);
            } else {
                if (listener != null)
                    listener.onTabSelected(1);
            }
        }
    }
}
