/*
 * Replaces the window title with the action_bar layout and offers helpers for its title text and
 * its left and right IconTextButtons, which share one click listener. setContentView must be
 * called first. It requests the custom title feature before adding content, installs the layout,
 * and only then looks up the title views and creates the buttons, so every title or button helper
 * finds null fields until it has run. The activity also reports resume, pause and touch events to
 * Bugtags, and sets destroyed once onDestroy has run.
 */
package com.garlelia.android.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.bugtags.library.Bugtags;
import com.garlelia.android.R;
import com.garlelia.android.view.IconTextButton;

import java.util.Stack;

public class OldBaseActivity extends FragmentActivity {

    protected Context appContext;
    protected boolean destroyed;

    private TextView titleView;
    private ViewGroup leftView;
    private ViewGroup rightView;
    private ViewGroup titleContainer;

    IconTextButton leftButton;
    IconTextButton rightButton;

    /**
     * A new, empty stack per instance; nothing in this class pushes to it.
     */
    Stack<Activity> activityStack = new Stack<>();

    private View.OnClickListener buttonClickListener = new OldBaseClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appContext = getApplicationContext();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Bugtags.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Bugtags.onPause(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Reports the touch to Bugtags and then dispatches it as usual, so the return value is
        // unchanged.
        Bugtags.onDispatchTouchEvent(this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The window feature has to be requested before content is set, or Android rejects the
        // request.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        super.setContentView(layoutResID);

        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.action_bar);

        initActionBar();
    }

    private void initActionBar() {

        titleView = (TextView) findViewById(R.id.titleText);
        leftView = (ViewGroup) findViewById(R.id.left_view);
        rightView = (ViewGroup) findViewById(R.id.right_view);
        titleContainer = (ViewGroup) findViewById(R.id.title_view);

        leftButton = new IconTextButton(this, R.layout.action_btn_left);
        rightButton = new IconTextButton(this, R.layout.action_btn_right);

        leftButton.setOnClickListener(buttonClickListener);
        rightButton.setOnClickListener(buttonClickListener);

        setLeftView(leftButton);
        setRightView(rightButton);

    }

    /**
     * Sets only the custom title text; unlike setTitleWithBackground, it doesn't call
     * super.setTitle.
     */
    @Override
    public void setTitle(int resid) {
        titleView.setText(resid);
    }

    /**
     * A positive resid shows that drawable as the title background with empty text, while 0 or
     * less shows the text and clears the background. super.setTitle keeps the activity title in
     * step either way.
     */
    public void setTitleWithBackground(CharSequence title, int resid) {
        super.setTitle(title);

        if (resid > 0) {
            titleView.setBackgroundResource(resid);
            titleView.setText("");
        } else {
            titleView.setText(title);
            titleView.setBackgroundResource(0);
        }
    }

    protected void onInitData() {
    }

    /**
     * Each side holds a single view, so anything already there is removed before the new view is
     * added.
     */
    protected void setLeftView(View view) {
        leftView.removeAllViews();
        leftView.addView(view);
    }

    protected void setRightView(View view) {
        rightView.removeAllViews();
        rightView.addView(view);
    }

    protected void setTitleVisible(boolean visible) {
        titleContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setLeftVisible(boolean visible) {
        leftView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setRightVisible(boolean visible) {
        rightView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setLeftText(String text) {
        leftButton.setLabel(text);
    }

    protected void setLeftTextRes(int resid) {
        leftButton.setText(resid);
    }

    protected void setRightText(String text) {
        rightButton.setLabel(text);
    }

    protected void setRightTextRes(int resid) {
        rightButton.setText(resid);
    }

    protected void setLeftDrawable(Drawable icon) {
        leftButton.setIconDrawable(icon);
    }

    protected void setLeftIconRes(int resid) {
        leftButton.setIcon(resid);
    }

    protected void setRightDrawable(Drawable icon) {
        rightButton.setIconDrawable(icon);
    }

    protected void setRightIconRes(int resid) {
        rightButton.setIcon(resid);
    }

    protected void setLeftEnabled(boolean enabled) {
        leftButton.setEnabled(enabled);
    }

    protected void setRightEnabled(boolean enabled) {
        rightButton.setEnabled(enabled);
    }

    protected View getLeftView() {
        return leftView;
    }

    protected View getRightView() {
        return rightView;
    }

    protected void onBackClicked() {
        onBackPressed();
    }

    protected void onSetup() {

    }

    /**
     * Puts the left button back with the launcher icon, replacing any custom view set through
     * setLeftView, and applies the given visibility.
     */
    protected void resetLeftButton(boolean visible) {
        leftButton.setIcon(R.drawable.ic_launcher);
        setLeftView(leftButton);
        setLeftVisible(visible);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyed = true;
    }
}
