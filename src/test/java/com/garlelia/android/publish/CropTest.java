package com.garlelia.android.publish;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.garlelia.android.AppTest;
import com.garlelia.android.R;
import com.garlelia.android.activity.CropImageActivity;
import com.garlelia.android.config.AppConstants;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cropping a picture that cannot be read, or cancelling (the crop itself: MineTest.avatarIsChosenCroppedAndUploaded). */
public class CropTest extends AppTest {

    @Test
    public void unreadablePictureOrCancel() throws Exception {
        new File(AppConstants.AVATAR_PATH).delete();
        Intent intent = new Intent(context, CropImageActivity.class).setData(Uri.fromFile(new File(context.getCacheDir(), "gone.png")));
        CropImageActivity crop = launch(CropImageActivity.class, intent);
        Thread.sleep(300);
        screen(crop);
        crop.findViewById(R.id.crop_image_ok).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(0, shadowOf(crop).getResultCode());
        assertTrue(!new File(AppConstants.AVATAR_PATH).exists());

        crop = launch(CropImageActivity.class, intent);
        crop.findViewById(R.id.crop_image_cancel).performClick();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }
}
