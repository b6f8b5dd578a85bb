/*
 * Covers CropImageActivity failing or being cancelled. A file uri that does not exist is cropped
 * and confirmed, then the same uri is opened and cancelled. A saved picture is cropped while the
 * avatar path is a directory, so the avatar cannot be written. Every case must end the activity
 * with result code 0, which is Activity.RESULT_CANCELED, and the first must leave no avatar file.
 */
package com.garlelia.android.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.garlelia.android.AppTest;
import com.garlelia.android.R;
import com.garlelia.android.activity.CropImageActivity;
import com.garlelia.android.config.AppConstants;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cropping a picture that cannot be read or saved, or cancelling (the crop itself: MineTest.avatarIsChosenCroppedAndUploaded). */
public class CropTest extends AppTest {

    @Test
    public void unreadablePictureOrCancel() throws Exception {
        new File(AppConstants.AVATAR_PATH).delete();
        // gone.png is never written, so the activity has no picture to read.
        Intent intent = new Intent(context, CropImageActivity.class).setData(Uri.fromFile(new File(context.getCacheDir(), "gone.png")));
        CropImageActivity crop = launch(CropImageActivity.class, intent);
        // A fixed pause lets the load attempt finish before OK is clicked.
        Thread.sleep(300);
        screen(crop);
        crop.findViewById(R.id.crop_image_ok).performClick();
        assertTrue(crop.isFinishing());
        // 0 is RESULT_CANCELED: confirming without a picture is no success.
        assertEquals(0, shadowOf(crop).getResultCode());
        assertTrue(!new File(AppConstants.AVATAR_PATH).exists());

        crop = launch(CropImageActivity.class, intent);
        crop.findViewById(R.id.crop_image_cancel).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }

    @Test
    public void aFailedSaveIsNoSuccess() throws Exception {
        File avatar = new File(AppConstants.AVATAR_PATH);
        avatar.delete();
        // With a directory at the avatar path, writing the cropped picture there cannot succeed.
        avatar.mkdirs(); // 头像的位置写不进去
        File picture = PublishTest.picture(new File(context.getCacheDir(), "red.png"), 400, 300);
        final CropImageActivity crop = launch(CropImageActivity.class, new Intent(context, CropImageActivity.class).setData(Uri.fromFile(picture)));
        View cropView = crop.findViewById(R.id.crop_image_view);
        waitFor("picture loaded", () -> ((ImageView) cropView).getDrawable() != null);
        // The crop view is drawn once into a bitmap of its own size, as a displayed frame would
        // draw it, before OK is clicked.
        cropView.draw(new Canvas(Bitmap.createBitmap(cropView.getWidth(), cropView.getHeight(), Bitmap.Config.ARGB_8888)));
        crop.findViewById(R.id.crop_image_ok).performClick();
        waitFor("cropped", crop::isFinishing);
        // Removes the directory, which is empty, so the avatar path is free for later tests.
        avatar.delete();
        assertEquals(0, shadowOf(crop).getResultCode());
    }
}
