/*
 * Handles photos for the app. It launches the system camera or gallery through
 * startActivityForResult, rewrites a stored image file as JPEG at quality 70, and sizes an
 * ImageView and its tag overlay from dimensions carried in an image URL. takePhoto names its
 * output file with generateImageFileName and returns the file Uri; the caller must keep that Uri
 * until the result for its request code arrives, because the camera writes the photo there. Both
 * display methods hide and empty the PictureFrameLayout when no tags are given, and otherwise pass
 * the tags to its showTags.
 */
package com.garlelia.android.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.config.AppConstants;
import com.garlelia.android.view.PictureFrameLayout;
import com.garlelia.model.ImageTag;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ImageHelper {

    /**
     * Request codes that callers can pass to startActivityForResult and match again in
     * onActivityResult.
     */
    public static final int REQUEST_CAMERA = 0x01;
    public static final int REQUEST_PICK = 0x02;
    public static final int REQUEST_CROP = 0x03;

    /**
     * Decodes the file and writes it back over the same path as JPEG at quality 70. Any exception
     * is printed and swallowed, so callers get no sign of failure.
     */
    public static void compressImageFile(String fileName){
        FileOutputStream outputStream = null;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(fileName);
            outputStream = new FileOutputStream(fileName);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);
            outputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null!=outputStream) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Builds the name from the current local time to the second, as IMG_ followed by
     * yyyyMMdd_HHmmss and .jpg. Two calls within the same second give the same name, so the later
     * file replaces the earlier one.
     */
    public static String generateImageFileName(){
        Date now = new Date(System.currentTimeMillis());
        String fileName = new SimpleDateFormat("'IMG'_yyyyMMdd_HHmmss").format(now);
        return fileName + ".jpg";
    }

    private void cropImage(final Activity activity, Uri srcUri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(srcUri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX , aspectY :宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY : 裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra("noFaceDetection", true);
        System.out.println("22================");
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /**
     * Does the same in-place JPEG rewrite as compressImageFile, except that the flush sits in the
     * finally block next to close, so it runs whenever the stream was opened.
     */
    public static void compressAndFlushImageFile(String fileName){
        FileOutputStream outputStream = null;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(fileName);
            outputStream = new FileOutputStream(fileName);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outputStream);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null!=outputStream) {
                try {
                    outputStream.flush();
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * imgUrl may carry the source size after a '#' as width_height. Without that suffix the
     * ImageView height is left unchanged and the tags get a background height of 0.
     */
    public static void showPictureFrame(PictureFrameLayout frameLayout,
                                        String imgUrl,
                                        final List<ImageTag> tags,
                                        ImageView imageView,
                                        int screenWidth,
                                        boolean isTagEditable){

        int bgHeight = 0;
        String[] arr = imgUrl.split("#");
        // Both numbers must be integers and the width must be nonzero; otherwise parseInt or the
        // division throws out of this method.
        if (arr.length > 1 && arr[1].split("_").length > 1) {
            String[] sizeArr = arr[1].split("_");
            int width = Integer.parseInt(sizeArr[0]);
            int height = Integer.parseInt(sizeArr[1]);
            //此图按屏幕宽度缩放后的高度
            int scaledHeight = height * screenWidth / width;
            //假如把此图按照屏幕宽度缩放，如果裁剪所占高度大于一定值，对图片裁剪
            if (scaledHeight > 1.5 * screenWidth) {
                scaledHeight = (int) (1.5 * screenWidth);
                // The cast requires the ImageView's parent to be a FrameLayout; otherwise a
                // ClassCastException is thrown.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.height = scaledHeight;
                imageView.setLayoutParams(layoutParams);
            } else {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.height = scaledHeight;
                imageView.setLayoutParams(layoutParams);
            }

            bgHeight = scaledHeight;
        }
        //设置标签
        if (tags != null && tags.size() > 0) {
            frameLayout.setVisibility(View.VISIBLE);
            frameLayout.showTags(tags, isTagEditable, bgHeight);
        } else {
            frameLayout.setVisibility(View.GONE);
            frameLayout.removeAllViews();
        }
    }

    /**
     * Shows tags the same way as showPictureFrame, but takes the background height from the caller
     * instead of deriving it from a URL, and never resizes the ImageView.
     */
    public static void showPictureList(PictureFrameLayout frameLayout,
                                       final List<ImageTag> tags,
                                       ImageView imageView,
                                       int screenWidth,
                                       boolean isTagEditable,
                                       int bgHeight){

        //设置标签
        if (tags != null && tags.size() > 0) {
            frameLayout.setVisibility(View.VISIBLE);
            frameLayout.showTags(tags, isTagEditable, bgHeight);
        } else {
            frameLayout.setVisibility(View.GONE);
            frameLayout.removeAllViews();
        }
    }

    /**
     * Returns null after a long toast when external storage is not mounted. Otherwise it creates
     * AppConstants.APP_DIR if needed and asks the camera to write the photo to the returned file
     * Uri.
     */
    public static Uri takePhoto(Activity activity, int requestCode) {
        Uri imageFileUri = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            String dir = AppConstants.APP_DIR;
            File dirFile = new File(dir);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }
            File f = new File(dir + "/" + generateImageFileName());

            imageFileUri = Uri.fromFile(f);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            activity.startActivityForResult(intent, requestCode);
        } else {
            Toast.makeText(GrassApplication.getAppContext(), "请确认已经插入SD卡", Toast.LENGTH_LONG).show();
        }
        return imageFileUri;
    }

    /**
     * Opens the system picker over external image media; the chosen item arrives in the result
     * Intent for requestCode.
     */
    public static void pickImage(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, requestCode);
    }
}
