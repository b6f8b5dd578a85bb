/*
 * Lets the user crop an image into an avatar. The image Uri comes in as the intent's data and is
 * loaded into a full-screen CropImageView; OK crops it and writes the result to
 * AppConstants.AVATAR_PATH. Cancel returns RESULT_CANCELED, and what is returned after a crop is
 * left to CropResultCallback, which receives the target Uri.
 */
package com.garlelia.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.config.AppConstants;
import com.garlelia.android.simplecropview.CropImageView;

import java.io.File;

public class CropImageActivity extends Activity
        implements View.OnClickListener {


    @Bind(R.id.crop_image_view)
    CropImageView cropImageView;
    @Bind(R.id.crop_image_cancel)
    TextView cancelButton;
    @Bind(R.id.crop_image_ok)
    TextView okButton;

    Uri sourceUri;
    int outputSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        sourceUri = intent.getData();
        // Both window settings are applied before setContentView, which Android requires for
        // requestWindowFeature.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.crop_main);
        ButterKnife.bind(this);
        initCropView();
    }

    private void initCropView() {

        Resources resources = getResources();
        // The dimension is converted to pixels and used as both maximum width and maximum height,
        // so the output fits within a square of that side.
        outputSize = resources.getDimensionPixelOffset(R.dimen.personal_data_icon);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);

        cropImageView.setOutputMaxSize(outputSize, outputSize);
        cropImageView.startLoad(sourceUri, new CropNoopListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.crop_image_cancel:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;

            case R.id.crop_image_ok:
                cropAndSave();
                break;
        }
    }

    private void cropAndSave() {

        String avatarPath = AppConstants.AVATAR_PATH;
        // Every OK press targets this same fixed file path.
        Uri targetUri = Uri.fromFile(new File(avatarPath));
        cropImageView.startCrop(targetUri, new CropResultCallback(this, targetUri), new CropSaveCallback(this));
    }
}
