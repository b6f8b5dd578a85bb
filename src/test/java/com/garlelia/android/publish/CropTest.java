package com.garlelia.android.publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garlelia.android.AppTest;
import com.garlelia.android.R;
import com.garlelia.android.activity.CropImageActivity;
import com.garlelia.android.activity.PictureChooseActivity;
import com.garlelia.android.config.AppConstants;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cropping a picture: load, crop, save to the file the caller names (the avatar file). */
public class CropTest extends AppTest {

    @Test
    public void galleryPictureCroppedToAvatarFile() throws Exception {
        PictureChooseActivity choose = launch(PictureChooseActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView items = (RecyclerView) dialog.findViewById(R.id.dialog_list);
        waitFor("the choices", () -> items.getChildCount() == 2);
        items.getChildAt(1).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(choose).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        File source = PublishTest.picture(new File(context.getCacheDir(), "photo.png"), 800, 600);
        shadowOf(choose).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));

        CropImageActivity crop = launch(CropImageActivity.class, shadowOf(choose).peekNextStartedActivityForResult().intent);
        View image = crop.findViewById(R.id.crop_image_view);
        waitFor("the picture", () -> ((android.widget.ImageView) image).getDrawable() != null);
        image.draw(new Canvas(Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888)));
        crop.findViewById(R.id.crop_image_ok).performClick();
        waitFor("the crop saved", crop::isFinishing);

        assertEquals(2, shadowOf(crop).getResultCode());
        File avatar = new File(AppConstants.AVATAR_PATH);
        assertEquals(Uri.fromFile(avatar), shadowOf(crop).getResultIntent().getData());
        Bitmap saved = BitmapFactory.decodeFile(avatar.getPath());
        int size = crop.getResources().getDimensionPixelOffset(R.dimen.personal_data_icon);
        assertEquals(size + "x" + size, saved.getWidth() + "x" + saved.getHeight());

        PublishTest.answer(choose, crop);
        assertEquals(5, shadowOf(choose).getResultCode());
        assertEquals(Uri.fromFile(avatar), shadowOf(choose).getResultIntent().getData());
    }

    @Test
    public void unreadablePictureOrCancel() throws Exception {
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
