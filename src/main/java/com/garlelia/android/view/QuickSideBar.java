/*
 * Vertical index bar of 28 entries, a hot entry, A to Z and #, drawn in equal rows. Touches map
 * the finger's height to a row. Each time the row changes, the bar notifies the listener and shows
 * the letter in the optional text dialog. Lifting or cancelling resets the selection through init.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 列表右侧的字母检索条，按住或滑动时回调当前字母，并在中间的提示框里显示
 */
public class QuickSideBar extends View {

    private static final String[] LETTERS = {"热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnLetterChangedListener letterChangedListener;
    private TextView textDialog;
    /**
     * Index of the highlighted row, or -1 when none is selected.
     */
    private int choose = -1;
    private final Paint paint = new Paint();

    public QuickSideBar(Context context) {
        super(context);
    }

    public QuickSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickSideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTextView(TextView textDialog) {
        this.textDialog = textDialog;
    }

    /**
     * 回到未选中状态
     */
    public void init() {
        choose = -1;
        setBackgroundColor(Color.TRANSPARENT);
        if (textDialog != null) {
            textDialog.setVisibility(View.INVISIBLE);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer row height, e.g. 560 px gives 20 px rows and row i has its baseline at 20 × (i +
        // 1), so leftover pixels stay at the bottom.
        int singleHeight = height / LETTERS.length;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics());

        for (int i = 0; i < LETTERS.length; i++) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setTextSize(textSize);
            // Paint is reset for each row, so only the selected row is drawn white.
            paint.setColor(i == choose ? Color.WHITE : Color.GRAY);
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final int oldChoose = choose;
        // Scales y to a row, e.g. y 105 on a 560 px bar gives 5.25, cast to 5, which is E.
        final int letterIndex = (int) (event.getY() / getHeight() * LETTERS.length);

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            init();
        } else {
            setBackgroundColor(Color.parseColor("#33000000"));
            // Only a change to an in-range row fires, so sliding within one row calls the listener
            // once, and out-of-range positions keep the previous choice.
            if (oldChoose != letterIndex && letterIndex >= 0 && letterIndex < LETTERS.length) {
                if (letterChangedListener != null) {
                    letterChangedListener.onLetterChanged(LETTERS[letterIndex]);
                }
                if (textDialog != null) {
                    textDialog.setText(LETTERS[letterIndex]);
                    textDialog.setVisibility(View.VISIBLE);
                }
                choose = letterIndex;
                invalidate();
            }
        }
        // Consuming every event, including the first down, keeps the following moves and the up
        // coming to this view.
        return true;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener letterChangedListener) {
        this.letterChangedListener = letterChangedListener;
    }

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }
}
