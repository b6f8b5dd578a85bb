/*
 * Shows a title-less dialog with two text choices; in onCreate, ButterKnife fills boyButton and
 * girlButton from the inflated layout and both get the same click listener, so one listener
 * receives clicks from either choice.
 */
package com.garlelia.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;

public class SexDialog extends Dialog {

    public static final String MALE = "male";
    public static final String FEMALE = "female";

    @Bind(R.id.boy)
    TextView boyButton;

    @Bind(R.id.girl)
    TextView girlButton;

    private View.OnClickListener clickListener;

    public SexDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.sex_dialog_layout);

        ButterKnife.bind(this);

        boyButton.setOnClickListener(clickListener);
        girlButton.setOnClickListener(clickListener);
    }

    /**
     * Must be called before the dialog is first created, because onCreate hands the listener to
     * the buttons only once.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
