/*
 * Tests the picture gallery opened from a share's detail: the page counter, the label show/hide
 * toggle, downloading to the app directory, and sharing to WeChat by url versus to QZone by
 * bitmap. A second test launches the single-image avatar viewer directly with an uploaded picture
 * and checks that a tap closes it.
 */
package com.garlelia.android.detail;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.garlelia.android.R;
import com.garlelia.android.activity.DetailActivity;
import com.garlelia.android.activity.MainActivity;
import com.garlelia.android.activity.PictureGalleryActivity;
import com.garlelia.android.activity.SingleImageActivity;
import com.garlelia.android.config.AppConstants;
import com.garlelia.netapi.ApiConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PictureGalleryTest extends DetailTestBase {

    @Test
    public void pictureGallery() throws Exception {
        logIn(signUp("13900000031", "secret1", "Ann"));
        // Two pictures with only the first labelled, so the gallery opens on "1/2" with the label
        // text.
        photoShare("Two bags", "bags", 2);
        MainActivity main = launch(MainActivity.class);
        waitFor("the home feed", () -> shown(main).contains("Two bags"));
        clickCard(main, "Two bags");
        DetailActivity detail = next(main, DetailActivity.class);
        shown(detail);
        ((RecyclerView) detail.findViewById(R.id.detail_list_view)).getChildAt(1).performClick();
        PictureGalleryActivity gallery = next(detail, PictureGalleryActivity.class);
        String text = shown(gallery);
        assertTrue(text, text.contains("1/2") && text.contains("Gucci  Bag"));

        ViewPager pager = (ViewPager) gallery.findViewById(R.id.photo_gallery_viewpager);
        // Returning to page 0 makes the toggle below act on the labelled picture.
        pager.setCurrentItem(1);
        assertTrue(shown(gallery).contains("2/2"));
        pager.setCurrentItem(0);

        // The first click hides the label, and the second shows it again.
        gallery.findViewById(R.id.photo_gallery_tag).performClick();
        assertFalse(shown(gallery).contains("Gucci  Bag"));
        gallery.findViewById(R.id.photo_gallery_tag).performClick();
        assertTrue(shown(gallery).contains("Gucci  Bag"));

        gallery.findViewById(R.id.photo_gallery_download).performClick();
        waitFor("the download", () -> "图片下载成功".equals(toast()));
        File[] saved = new File(AppConstants.APP_DIR).listFiles();
        // Only the first listed file is checked, and it must be non-empty.
        assertTrue(saved.length > 0 && saved[0].length() > 0);

        // share it: its url to WeChat, the picture itself to QZone
        ShareAction share = shareVia(gallery, R.id.photo_gallery_send, "微信");
        assertEquals(SHARE_MEDIA.WEIXIN, share.getPlatform());
        // The url begins with baseUrl followed by "/picture/". QZone below gets no url but a
        // bitmap that has not been recycled.
        assertTrue(share.getMedia().getUrl().startsWith(ApiConfig.baseUrl + "/picture/"));
        share = shareVia(gallery, R.id.photo_gallery_send, "QQ空间");
        assertEquals(SHARE_MEDIA.QZONE, share.getPlatform());
        assertNull(share.getMedia().getUrl());
        assertFalse(share.getMedia().getBitmap().isRecycled());
    }

    @Test
    public void avatarViewer() throws Exception {
        signUp("13900000032", "secret1", "Ann");
        // as MineFragment opens it for another user's avatar
        Intent intent = new Intent(context, SingleImageActivity.class);
        // The "URL" extra carries the uploaded picture's reference.
        intent.putExtra("URL", upload(30, 30));
        SingleImageActivity single = launch(SingleImageActivity.class, intent);
        ImageView image = (ImageView) single.findViewById(R.id.single_image);
        // The avatar has loaded once Glide has set its bitmap drawable on the view.
        waitFor("the avatar", () -> image.getDrawable() instanceof GlideBitmapDrawable);
        // A tap on the surrounding layout finishes the viewer.
        single.findViewById(R.id.single_image_layout).performClick();
        assertTrue(single.isFinishing());
    }
}
