/*
 * Shows a bitmap scaled to fit the view, overlaid with a square crop frame that can be dragged, or
 * resized by a corner, without leaving the image. startLoad decodes a downsampled bitmap on a
 * single background thread, then on the main thread shows it and clears the frame; onDraw rebuilds
 * an empty frame as the largest centered square in the image. startCrop maps the frame back to
 * bitmap pixels through the inverse image matrix, then crops, scales and saves a PNG on the
 * background thread and reports to the callbacks on the main thread. Because the executor has one
 * thread, loads and crops run one at a time in the order they were requested.
 */
package com.garlelia.android.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.garlelia.android.simplecropview.callback.CropCallback;
import com.garlelia.android.simplecropview.callback.LoadCallback;
import com.garlelia.android.simplecropview.callback.SaveCallback;
import com.garlelia.android.simplecropview.log.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 裁剪图片：显示一张图片和其上的正方形裁剪框，裁剪框可拖动，拖动四角可缩放；
 * 裁剪出框内的图片，并保存到指定的Uri
 */
public class CropImageView extends ImageView {

    /**
     * Cap on the decoded size; the real limit is the smaller of this and the larger screen
     * dimension.
     */
    private static final int MAX_LOAD_SIZE = 2048;
    /**
     * Touch tolerance around each corner; the drawn corner dot has a quarter of this as radius.
     */
    private static final int HANDLE_SIZE_DP = 24;
    /**
     * Smallest side a resize may produce, unless the image leaves less room than this.
     */
    private static final int MIN_FRAME_SIZE_DP = 48;

    /**
     * Which part of the frame the current gesture holds; TOUCH_NONE means the gesture is not
     * handled.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_MOVE = 1;
    private static final int TOUCH_LEFT_TOP = 2;
    private static final int TOUCH_RIGHT_TOP = 3;
    private static final int TOUCH_LEFT_BOTTOM = 4;
    private static final int TOUCH_RIGHT_BOTTOM = 5;

    /**
     * One thread, so a crop submitted after a load runs only after that load finishes.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Results are posted to the main thread, so the callbacks and the sourceBitmap and frameRect
     * fields are only touched there.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleSize;
    private final float minFrameSize;

    private Bitmap sourceBitmap;
    /**
     * Where the bitmap appears inside the view, padding included, in view pixels; set by
     * initFrame.
     */
    private final RectF imageRect = new RectF();
    /**
     * The crop frame in view pixels; empty means it has not been placed yet, and it is cleared on
     * each load and size change.
     */
    private final RectF frameRect = new RectF();

    /**
     * A value of 0 or less for either side means no limit, as checked in scaleToOutputSize.
     */
    private int outputMaxWidth;
    private int outputMaxHeight;

    /**
     * Chosen on ACTION_DOWN and kept until the gesture ends.
     */
    private int touchArea = TOUCH_NONE;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // dp to pixels: at density 3 the handle is 72 px and the smallest frame 144 px.
        float density = context.getResources().getDisplayMetrics().density;
        handleSize = HANDLE_SIZE_DP * density;
        minFrameSize = MIN_FRAME_SIZE_DP * density;

        // FIT_CENTER keeps the aspect ratio and centers the image; initFrame and frameToBitmapRect
        // rely on the image matrix this sets up.
        setScaleType(ScaleType.FIT_CENTER);
        // Black with alpha 0xAA, used to darken the image outside the frame.
        overlayPaint.setColor(0xAA000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        handlePaint.setColor(Color.WHITE);
    }

    /**
     * 裁剪结果的最大宽高，超出时等比缩小
     */
    public void setOutputMaxSize(int maxWidth, int maxHeight) {
        this.outputMaxWidth = maxWidth;
        this.outputMaxHeight = maxHeight;
    }

    /**
     * 在后台读入图片并显示，完成后回调
     */
    public void startLoad(final Uri sourceUri, final LoadCallback callback) {
        // Example: on a 1080 x 1920 screen the larger side is 1920, so maxSize is min(2048, 1920)
        // = 1920.
        final int maxSize = Math.min(MAX_LOAD_SIZE, Math.max(getResources().getDisplayMetrics().widthPixels,
                getResources().getDisplayMetrics().heightPixels));
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decodeSampled(sourceUri, maxSize);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap == null) {
                            callback.onError();
                            return;
                        }
                        sourceBitmap = bitmap;
                        // The frame is cleared so the next onDraw places it for the new image.
                        frameRect.setEmpty();
                        setImageBitmap(bitmap);
                        callback.onSuccess();
                    }
                });
            }
        });
    }

    /**
     * 裁剪出框内的图片并保存到saveUri：保存成功才回调裁剪结果，再回调保存结果；保存失败只回调保存失败
     */
    public void startCrop(final Uri saveUri, final CropCallback cropCallback, final SaveCallback saveCallback) {
        // Fails at once when nothing is loaded or the frame has not been placed yet, which is the
        // case until the first onDraw after a load.
        if (sourceBitmap == null || frameRect.isEmpty()) {
            cropCallback.onError();
            return;
        }
        // Captured on the main thread so a later load cannot change which bitmap this task crops.
        final Bitmap source = sourceBitmap;
        // Computed on the main thread, because it reads the image matrix and the frame.
        final Rect cropRect = frameToBitmapRect(source);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap cropped = scaleToOutputSize(Bitmap.createBitmap(source,
                        cropRect.left, cropRect.top, cropRect.width(), cropRect.height()));
                final boolean saved = save(cropped, saveUri);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (saved) {
                            cropCallback.onSuccess(cropped);
                            saveCallback.onSuccess(saveUri);
                        } else {
                            saveCallback.onError();
                        }
                    }
                });
            }
        });
    }

    private Bitmap decodeSampled(Uri uri, int maxSize) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // First pass reads only the size; no pixels are allocated.
            options.inJustDecodeBounds = true;
            InputStream in = openInput(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();

            int sampleSize = 1;
            // Doubles the sample size until both sides fit. Example: 4000 x 3000 with maxSize 1920
            // tries 1 (4000), 2 (2000), then 4 (1000 x 750) and stops at 4. If the first pass
            // could not read the size, outWidth and outHeight are -1 and the loop ends at 1.
            while (options.outWidth / sampleSize > maxSize || options.outHeight / sampleSize > maxSize) {
                sampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sampleSize;
            in = openInput(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            Logger.logError("load " + uri, e);
            // startLoad treats this null, and a null from a decode that failed without an
            // exception, as a load error.
            return null;
        }
    }

    private boolean save(Bitmap bitmap, Uri uri) {
        try {
            OutputStream out = openOutput(uri);
            try {
                // PNG is lossless, so the quality value 100 does not change the output.
                return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                // The stream is closed even when compress throws.
                out.close();
            }
        } catch (IOException e) {
            Logger.logError("save " + uri, e);
            return false;
        }
    }

    private InputStream openInput(Uri uri) throws IOException {
        // A file Uri is read from its path directly; any other scheme goes through the
        // ContentResolver, and a null stream becomes an IOException.
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            // Creates missing parent directories; if that fails, opening the stream throws and
            // save returns false.
            file.getParentFile().mkdirs();
            return new FileOutputStream(file);
        }
        OutputStream out = getContext().getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("cannot open " + uri);
        }
        return out;
    }

    private Bitmap scaleToOutputSize(Bitmap bitmap) {
        // Returned unchanged when either limit is unset or the crop already fits both.
        if (outputMaxWidth <= 0 || outputMaxHeight <= 0
                || (bitmap.getWidth() <= outputMaxWidth && bitmap.getHeight() <= outputMaxHeight)) {
            return bitmap;
        }
        // Example: a 1000 x 1000 crop with a 640 x 480 limit gives scale min(0.64, 0.48) = 0.48,
        // so 480 x 480.
        float scale = Math.min((float) outputMaxWidth / bitmap.getWidth(), (float) outputMaxHeight / bitmap.getHeight());
        // At least 1 pixel per side, so a tiny scale never asks for a zero-sized bitmap.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 把裁剪框从View坐标换算到图片坐标
     */
    private Rect frameToBitmapRect(Bitmap bitmap) {
        // The image matrix maps bitmap pixels into the content area, which excludes padding, so
        // the frame is shifted by the padding before the inverse matrix is applied.
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        RectF mapped = new RectF(frameRect);
        mapped.offset(-getPaddingLeft(), -getPaddingTop());
        inverse.mapRect(mapped);
        // Example: a 1000 x 750 bitmap in a 500 x 500 view with no padding is drawn at scale 0.5
        // from y 62.5; the initial frame (62.5, 62.5, 437.5, 437.5) maps back to (125, 0, 875,
        // 750), a centered 750 x 750 square.
        Rect rect = new Rect(Math.round(mapped.left), Math.round(mapped.top),
                Math.round(mapped.right), Math.round(mapped.bottom));
        // intersect trims the rectangle to the bitmap when they overlap; if it is empty after
        // that, the whole bitmap is used instead.
        rect.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        if (rect.isEmpty()) {
            rect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        return rect;
    }

    /**
     * 图片在View中显示的区域，裁剪框初始为其中居中的最大正方形
     */
    private void initFrame() {
        // The bitmap bounds go through the image matrix into the content area, and the padding
        // then moves them into view pixels, matching touch coordinates.
        imageRect.set(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        getImageMatrix().mapRect(imageRect);
        imageRect.offset(getPaddingLeft(), getPaddingTop());
        // The side is the shorter displayed side, so the frame is the largest square centered in
        // the image.
        float size = Math.min(imageRect.width(), imageRect.height());
        frameRect.set(imageRect.centerX() - size / 2, imageRect.centerY() - size / 2,
                imageRect.centerX() + size / 2, imageRect.centerY() + size / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes the image matrix, so the frame is cleared and rebuilt at the next
        // draw; any frame the user set is lost.
        frameRect.setEmpty();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is overlaid before a bitmap is loaded.
        if (sourceBitmap == null) {
            return;
        }
        if (frameRect.isEmpty()) {
            // Placed at draw time, when layout has already set the image matrix that initFrame
            // reads.
            initFrame();
        }
        // 框外变暗
        Path path = new Path();
        // The two rectangles are wound in opposite directions, so with the default nonzero fill
        // the frame becomes a hole and only image outside the frame is darkened.
        path.addRect(imageRect, Path.Direction.CW);
        path.addRect(frameRect, Path.Direction.CCW);
        canvas.drawPath(path, overlayPaint);

        canvas.drawRect(frameRect, framePaint);
        // A quarter of the touch tolerance: 24 dp gives a 6 dp dot.
        float r = handleSize / 4;
        canvas.drawCircle(frameRect.left, frameRect.top, r, handlePaint);
        canvas.drawCircle(frameRect.right, frameRect.top, r, handlePaint);
        canvas.drawCircle(frameRect.left, frameRect.bottom, r, handlePaint);
        canvas.drawCircle(frameRect.right, frameRect.bottom, r, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no image or no frame, events are not consumed and go to other views.
        if (sourceBitmap == null || frameRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchArea = findTouchArea(x, y);
                lastX = x;
                lastY = y;
                // Claims the gesture only when the press lands on a corner or inside the frame, so
                // the later move and up events come here only in that case.
                return touchArea != TOUCH_NONE;
            case MotionEvent.ACTION_MOVE:
                if (touchArea == TOUCH_MOVE) {
                    // Moving uses the change since the last event; resizing uses the finger's
                    // absolute position.
                    moveFrame(x - lastX, y - lastY);
                } else if (touchArea != TOUCH_NONE) {
                    resizeFrame(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchArea = TOUCH_NONE;
                return true;
        }
        return false;
    }

    private int findTouchArea(float x, float y) {
        // Corners are tested before the inside, so a press near a corner resizes instead of
        // moving; the test order decides between corners whose tolerance zones overlap on a small
        // frame.
        if (near(x, y, frameRect.left, frameRect.top)) {
            return TOUCH_LEFT_TOP;
        } else if (near(x, y, frameRect.right, frameRect.top)) {
            return TOUCH_RIGHT_TOP;
        } else if (near(x, y, frameRect.left, frameRect.bottom)) {
            return TOUCH_LEFT_BOTTOM;
        } else if (near(x, y, frameRect.right, frameRect.bottom)) {
            return TOUCH_RIGHT_BOTTOM;
        } else if (frameRect.contains(x, y)) {
            return TOUCH_MOVE;
        }
        return TOUCH_NONE;
    }

    private boolean near(float x, float y, float cornerX, float cornerY) {
        // The zone is a square reaching handleSize each way, so 2 * handleSize wide.
        return Math.abs(x - cornerX) <= handleSize && Math.abs(y - cornerY) <= handleSize;
    }

    private void moveFrame(float dx, float dy) {
        // The offset is clamped so the frame stays inside the image. Example: frame left 100,
        // image left 80, dx -50 gives max(-20, ...) = -20, so the frame stops at the image edge.
        dx = Math.max(imageRect.left - frameRect.left, Math.min(imageRect.right - frameRect.right, dx));
        dy = Math.max(imageRect.top - frameRect.top, Math.min(imageRect.bottom - frameRect.bottom, dy));
        frameRect.offset(dx, dy);
    }

    /**
     * 拖动一角缩放，对角不动，保持正方形
     */
    private void resizeFrame(float x, float y) {
        boolean left = touchArea == TOUCH_LEFT_TOP || touchArea == TOUCH_LEFT_BOTTOM;
        boolean top = touchArea == TOUCH_LEFT_TOP || touchArea == TOUCH_RIGHT_TOP;
        // The anchor is the corner opposite the one being dragged; it stays fixed.
        float anchorX = left ? frameRect.right : frameRect.left;
        float anchorY = top ? frameRect.bottom : frameRect.top;

        // Room from the anchor to the image edges in the dragged direction; the smaller of the two
        // keeps the square inside the image.
        float maxSize = Math.min(left ? anchorX - imageRect.left : imageRect.right - anchorX,
                top ? anchorY - imageRect.top : imageRect.bottom - anchorY);
        // The larger of the two distances sets the side, so either axis of the drag can lead;
        // because it is an absolute value, dragging past the anchor still grows the square on the
        // original side.
        float size = Math.max(Math.abs(x - anchorX), Math.abs(y - anchorY));
        // Limits the side to the range from min(minFrameSize, maxSize) to maxSize. Example: anchor
        // (400, 500), room 400, finger at (350, 480) gives a side of 50, raised to 144 with a 144
        // px minimum, so the frame becomes (256, 356, 400, 500).
        size = Math.max(Math.min(minFrameSize, maxSize), Math.min(size, maxSize));

        frameRect.set(left ? anchorX - size : anchorX, top ? anchorY - size : anchorY,
                left ? anchorX : anchorX + size, top ? anchorY : anchorY + size);
    }
}
