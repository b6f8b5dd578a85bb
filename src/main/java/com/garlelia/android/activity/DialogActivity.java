/*
 * Shown as a title-less dialog that closes on an outside touch. It starts either a camera capture
 * or a gallery pick. On a successful result it passes the chosen image URI and the incoming "TAG"
 * extra to PictureTagActivity and then finishes. The camera path keeps the URI returned by
 * ImageHelper.takePhoto in cameraUri, because the result Intent may carry no data URI.
 */
package com.garlelia.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garlelia.android.R;
import com.garlelia.android.util.ImageHelper;

/**
 * 发布入口：选择拍照或从相册选取图片，然后给图片加标签
 */
public class DialogActivity extends Activity {

    /**
     * The request codes let onActivityResult tell the camera result (1) from the gallery result
     * (2); only the camera code may fall back to cameraUri.
     */
    private static final int REQ_CAMERA = 1;
    private static final int REQ_GALLERY = 2;

    @Bind(R.id.dialog_camera)
    TextView cameraButton;
    @Bind(R.id.dialog_picture)
    TextView pictureButton;

    Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_main);
        ButterKnife.bind(this);
        setFinishOnTouchOutside(true);
    }

    /**
     * 拍照
     */
    final void onCamareClick() {
        cameraUri = ImageHelper.takePhoto(this, REQ_CAMERA);
    }

    /**
     * 从相册选取
     */
    final void onPicturePath() {
        ImageHelper.pickImage(this, REQ_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri photoUri = null;
        if (data != null && data.getData() != null) {
            photoUri = data.getData();
        } else if (requestCode == REQ_CAMERA) {
            photoUri = cameraUri;
        }
        if (photoUri == null) {
            return;
        }
        Intent intent = new Intent(this, PictureTagActivity.class);
        intent.putExtra("photoUri", photoUri.toString());
        intent.putExtra("TAG", getIntent().getStringExtra("TAG"));
        startActivity(intent);
        finish();
    }
}
