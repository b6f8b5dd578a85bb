/*
 * Shows a dialog with a title, a text input and cancel/ok buttons whose texts come from the
 * constructor, and reports the typed remark to a listener. The constructor only stores the
 * strings. onCreate inflates the layout and binds the views, and initViews then copies the stored
 * strings into them. Both buttons route to onClick, which checks the remark on confirm before
 * calling the listener.
 */
package com.garlelia.android.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.util.ToastHelper;

/**
 * 输入备注的对话框
 */
public class EditDialog extends Dialog implements View.OnClickListener {
    @Bind(R.id.edit_dialog_title)
    TextView titleText;
    @Bind(R.id.edit_dialog_inputarea)
    EditText editText;
    @Bind(R.id.edit_dialog_cancel)
    TextView cancelButton;
    @Bind(R.id.edit_dialog_ok)
    TextView okButton;
    String title;
    String hint;
    String cancelText;
    String okText;
    private EditDialogListener listener;

    public EditDialog(Context context, String title, String hint, String cancelText,
                      String okText, EditDialogListener listener) {
        super(context);
        this.title = title;
        this.hint = hint;
        this.cancelText = cancelText;
        this.okText = okText;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to come before setContentView, because Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.edit_dialog_main);
        // Fills the @Bind fields; initViews dereferences them, so it must run after this.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        titleText.setText(title);
        editText.setHint(hint);
        cancelButton.setText(cancelText);
        okButton.setText(okText);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Remains false for cancel, so onConfirm tells the listener which button was pressed.
        boolean isConfirm = false;
        String remark = editText.getText().toString();
        switch(view.getId()){
            case R.id.edit_dialog_ok:
                isConfirm = true;
                // An empty or one-character remark shows a toast and breaks out of the switch, so
                // the listener is not called for it.
                if(remark.isEmpty()) {
                    ToastHelper.showCustomToast(getContext().getString(R.string.remark_not_empty));
                    break;
                } else if(remark.length() < 2){
                    ToastHelper.showCustomToast(getContext().getString(R.string.remark_cant_shorter));
                    break;
                }
            // A valid remark on ok falls through into this case with isConfirm true; for example
            // "ab" passes both checks and reaches onConfirm("ab", true). Cancel arrives here
            // directly with isConfirm false.
            default:
                if(listener != null)
                    listener.onConfirm(remark, isConfirm);
                break;
        }
    }

    /**
     * remark is the current input text, and isConfirm is true for ok and false for cancel; cancel
     * passes the text without any length check.
     */
    public interface EditDialogListener {
        public void onConfirm(String remark, boolean isConfirm);
    }

}
