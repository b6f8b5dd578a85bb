/*
 * Untitled dialog whose title, body and button texts are passed in at construction. One click
 * listener is shared by both buttons. Views are bound in onCreate, so content visibility can only
 * be changed after the dialog has been created.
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

public class CommonDialog extends Dialog {

    String title;
    String content;

    @Bind(R.id.common_dialog_title)
    TextView titleText;
    @Bind(R.id.common_dialog_content)
    TextView contentText;

    @Bind(R.id.common_dialog_ok)
    TextView okButton;
    @Bind(R.id.common_dialog_cancel)
    TextView cancelButton;

    String okText;
    String cancelText;

    /**
     * Both buttons get this same listener, which receives the clicked view and must tell OK from
     * cancel itself.
     */
    View.OnClickListener listener;

    public CommonDialog(Context context, String title, String content,
                        String okText, String cancelText, View.OnClickListener listener) {
        super(context);
        this.title = title;
        this.content = content;
        this.okText = okText;
        this.cancelText = cancelText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_dialog_main);
        // Binding must follow setContentView, or the ids would not be found in the dialog.
        ButterKnife.bind(this);
        titleText.setText(title);
        contentText.setText(content);
        okButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
        okButton.setText(okText);
        cancelButton.setText(cancelText);
    }

    /**
     * contentText is null until onCreate has run, so call this only after the dialog has been
     * created, for example after show().
     */
    public void setContentVisible(boolean isVisible) {
        if (isVisible) {
            contentText.setVisibility(View.VISIBLE);
        } else {
            contentText.setVisibility(View.GONE);
        }
    }

}
