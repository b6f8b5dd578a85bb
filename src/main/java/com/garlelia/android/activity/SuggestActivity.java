/*
 * Collects free-text feedback. initView turns the shared title bar's add text into an upload
 * button, and onClick sends the text to ComplaintApi.addFeedback, shows a success toast and closes
 * the screen. Input that is empty or only whitespace is ignored with no message, and the screen
 * stays open.
 */
package com.garlelia.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.netapi.ComplaintApi;

public class SuggestActivity extends BaseActivity implements View.OnClickListener
{
    @Bind(R.id.img_common_back)
    ImageView img_common_back;
    
    @Bind(R.id.txt_common_title)
    TextView txt_common_title;
    
    @Bind(R.id.txt_common_add)
    TextView uploadText;
    
    @Bind(R.id.suggest_edit)
    EditText suggestEdit;
    
    @Override
    protected void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suggest_main);
        ButterKnife.bind(this);
        initView();
    }
    
    private void initView()
    {
        img_common_back.setOnClickListener(this);
        txt_common_title.setText(R.string.upload_suggest);
        // The add text is made visible and enabled because this screen uses it as the upload
        // action.
        uploadText.setVisibility(View.VISIBLE);
        uploadText.setEnabled(true);
        uploadText.setOnClickListener(this);
        uploadText.setText(R.string.suggest_upload);
    }
    
    private void uploadSuggestion()
    {
        // trim is used only for this check. The text is sent untrimmed, so "  ok " goes out
        // exactly as typed.
        if (suggestEdit.getText().toString().trim().isEmpty()) return;
        // The second argument is null, and the toast and finish run right after this call without
        // waiting for any response.
        ComplaintApi.addFeedback(suggestEdit.getText().toString(),null);
        ToastHelper.showCustomToast(getString(R.string.add_success));
        finish();
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.img_common_back:
            {
                finish();
                break;
            }
            
            case R.id.txt_common_add:
            {
                uploadSuggestion();
                break;
            }
            
            default:
            {
                break;
            }
        }
    }
    
}
