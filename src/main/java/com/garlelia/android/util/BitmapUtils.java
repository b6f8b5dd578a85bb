/*
 * Decodes an image from a content Uri in two passes: the first reads only its size to pick a
 * sample factor, and the second decodes a reduced bitmap, which compressBitmap then re-encodes as
 * JPEG near 100 KB. The Uri is reopened for the second pass because the first pass consumes its
 * stream.
 */
package com.garlelia.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    //根据 context 从 uri 中读取并缩小图片,无法获取尺寸时返回 null
    public static Bitmap decodeSampledBitmap(Context context, Uri uri) throws FileNotFoundException, IOException {
        InputStream input = context.getContentResolver().openInputStream(uri);
        BitmapFactory.Options option = new BitmapFactory.Options();
        //只获取大小
        option.inJustDecodeBounds = true;
        //解码时的抖动
        option.inDither = true;
        // 设置解码位图的格式
        option.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeStream(input, null, option);
        //流是不可以重复读的,及时关闭
        input.close();

        // The decoder leaves -1 here when it cannot read the image, and the method then returns
        // null without a second pass.
        int w = option.outWidth;
        int h = option.outHeight;
        Bitmap result = null;
        if (w != -1 && h != -1) {

            int scale = 1;
            //最大缩放到 720 ,高清720
            if (w >= h && w > 720f) {
                scale = (int) (w / 720f);
            } else if (w < h && h > 1280f) {
                scale = (int) (h / 1280f);
            }
            if (scale <= 0) scale = 1;
            // The decoder rounds inSampleSize down to a power of two, so a factor of 3 decodes at
            // half size.
            BitmapFactory.Options sampleOption = new BitmapFactory.Options();
            //采样率为 image 的几次方分之一
            sampleOption.inSampleSize = scale;
            //抖动
            sampleOption.inDither = true;
            // 设置解码位图的格式
            sampleOption.inPreferredConfig = Bitmap.Config.ARGB_8888;

            InputStream sampleInput = context.getContentResolver().openInputStream(uri);
            //根据配置好的参数重新读入该图片资源
            Bitmap bitmap = BitmapFactory.decodeStream(sampleInput, null, sampleOption);

            //关闭流
            sampleInput.close();

            //压缩
            result = compressBitmap(bitmap);
        }

        return result;
    }

    /**
     * 质量压缩
     * @param original Bitmap image
     * @return newImage Bitmap
     */
    public static Bitmap compressBitmap(Bitmap original) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //压缩质量
        original.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        int options = 100;

        //压缩至 100kb 左右
        while (baos.toByteArray().length / 1024 > 100 && options >= 0) {
            baos.reset();//清空baos
            original.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }

        Bitmap newImage = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);

        return newImage;
    }

}
