/*
 * Dialog anchored to the bottom of the screen at full width, holding a title, an OK button and two
 * WheelViews. The caller fills the first wheel with setItems; setSubItems reveals the second
 * wheel, and updateSubItems refills it. Confirming is left entirely to the listener passed to
 * setOnConfirmListener.
 */
package com.garlelia.android.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.garlelia.android.R;

import java.util.List;

/**
 * 底部弹出的滚轮选择框：一个或两个滚轮（如省、市），确定按钮由调用者处理。
 */
public class WheelDialog extends Dialog {

    TextView titleText;
    TextView okButton;
    WheelView firstWheel;
    WheelView secondWheel;

    public WheelDialog(Context context, String title) {
        super(context, R.style.WheelDialog);
        // Window features must be requested before setContentView adds content, so this order is
        // required.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.wheel_dialog);
        titleText = (TextView) findViewById(R.id.wheel_dialog_title);
        okButton = (TextView) findViewById(R.id.wheel_dialog_ok);
        firstWheel = (WheelView) findViewById(R.id.wheel_dialog_first);
        secondWheel = (WheelView) findViewById(R.id.wheel_dialog_second);
        titleText.setText(title);
        // Stays hidden until setSubItems is called; updateSubItems alone does not make it visible.
        secondWheel.setVisibility(View.GONE);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 第一个滚轮的候选项
     */
    public void setItems(List<String> items, WheelView.OnWheelItemSelectedListener listener) {
        firstWheel.setItems(items);
        firstWheel.setOnWheelItemSelectedListener(listener);
    }

    /**
     * 显示第二个滚轮（从属于第一个滚轮的选中项）
     */
    public void setSubItems(List<String> items, WheelView.OnWheelItemSelectedListener listener) {
        secondWheel.setVisibility(View.VISIBLE);
        secondWheel.setOnWheelItemSelectedListener(listener);
        updateSubItems(items);
    }

    /**
     * 第一个滚轮选中项变化后，刷新第二个滚轮
     */
    public void updateSubItems(List<String> items) {
        // WheelView.setItems resets the wheel to its first item without calling the listener, so
        // each refresh starts the second wheel at index 0.
        secondWheel.setItems(items);
    }

    public void setSelection(int index) {
        firstWheel.setSelection(index);
    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }
}
