/*
 * Positions product tags as child views over an image area and lets the user tap, long-press, flip
 * and drag them. showTags and setTags clear existing children and pass each tag to createTagView,
 * which inflates a priced or name-only layout, measures it and hands it to layoutTag. layoutTag
 * turns the tag's fractional x and y into pixels using the screen width and the height given to
 * createTagView, flips the label left when it would overflow the right edge, and writes the
 * adjusted values back into the tag. Whether a TagClickListener is registered decides both the
 * placement math and which click listeners are attached.
 */
package com.garlelia.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.util.Logger;
import com.garlelia.android.util.ScreenUtils;
import com.garlelia.model.ImageTag;

import java.util.List;

public class PictureFrameLayout extends FrameLayout {

    TagClickListener tagListener;
    PopupMenuWindow tagPopup;
    private String logTag = "PictureFrameLayout";
    /**
     * Replaced in the constructor by the real screen width; every fractional tag x is multiplied
     * by it to get pixels, and it bounds the right edge when clamping.
     */
    private int screenWidth = 720;
    private int screenHeight = 0;
    /**
     * Pixel height that fractional tag y values are scaled by, overwritten by every createTagView
     * call; at 0 or below, layoutTag uses no vertical icon offset and skips the bottom clamp.
     */
    private int canvasHeight = 1;
    /**
     * handleTouch copies matrix into savedMatrix when a gesture starts and rebuilds matrix from
     * savedMatrix on each move, so translations and scales are relative to the gesture start
     * rather than piling up.
     */
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    /**
     * Set to MODE_DRAG on ACTION_DOWN, to MODE_ZOOM when a second finger lands more than 10 px
     * from the first, and back to MODE_NONE when a non-primary finger lifts.
     */
    int mode = MODE_NONE;
    static final int MODE_NONE = 0;
    static final int MODE_DRAG = 1;
    static final int MODE_ZOOM = 2;
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    Context context;
    private LayoutInflater inflater;
    /**
     * Raw screen coordinates of the last ACTION_DOWN seen by handleDrag; measuring moves from them
     * keeps offsets independent of the tag view moving under the finger.
     */
    private int downRawX;
    private int downRawY;
    private int offsetX;
    private int offsetY;
    /**
     * Finger spacing at the second pointer-down; the zoom scale is newDist / oldDist, so spreading
     * from 100 px to 150 px scales by 1.5.
     */
    float oldDist = 1f;
    boolean fromSource;
    boolean adjusting = false;

    /**
     * Read by adjustTag: 2 or more (with layoutEnabled) is handled as a long press that opens the
     * popup, 1 or less (with leftVisible) as a tap that flips the label.
     */
    int counter = 0;
    /**
     * Both are cleared by handleTouch once a move exceeds 8 px, which sends the following release
     * down the plain re-layout path in adjustTag instead of the popup or flip path.
     */
    boolean leftVisible = true;
    boolean layoutEnabled = true;

    /**
     * handleTouch posts an empty message 0 to it on every ACTION_DOWN.
     */
    private Handler handler = new PressTimerHandler(this);

    /**
     * Screen size and inflater are captured once here; createTagView and layoutTag rely on
     * screenWidth for placement.
     */
    public PictureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);
    }

    /**
     * Each incoming tag is copied because layoutTag rewrites x, y and direction on the tag it
     * gets; the caller's objects keep their values, so showing the same list again gives the same
     * placement. Empty strings, a null price and negative coordinates are not copied and keep
     * whatever a new ImageTag holds. commandHeight becomes canvasHeight for every tag.
     */
    public void showTags(List<ImageTag> tags, boolean fromSource, int commandHeight) {
        this.fromSource = fromSource;
        removeAllViews();
        for (ImageTag tag : tags) {
            ImageTag newTag = new ImageTag();
            if (!TextUtils.isEmpty(tag.getBrand())) {
                newTag.setBrand(tag.getBrand());
            }
            if (!TextUtils.isEmpty(tag.getUrl())) {
                newTag.setUrl(tag.getUrl());
            }
            if (!TextUtils.isEmpty(tag.getCommodity())) {
                newTag.setCommodity(tag.getCommodity());
            }
            if (!TextUtils.isEmpty(tag.getCurrency())) {
                newTag.setCurrency(tag.getCurrency());
            }
            if (tag.getPrice() != null) {
                newTag.setPrice(tag.getPrice());
            }
            if (tag.getX() >= 0) {
                newTag.setX(tag.getX());
            }
            if (tag.getY() >= 0) {
                newTag.setY(tag.getY());
            }
            if (!TextUtils.isEmpty(tag.getDirection())) {
                newTag.setDirection(tag.getDirection());
            }


            createTagView(newTag, commandHeight);
        }
    }

    /**
     * Unlike showTags, the caller's tags are passed straight through and get rewritten by
     * layoutTag; the height of 0 sets canvasHeight to 0, so every tag's pixel y becomes 0 and the
     * bottom clamp is skipped.
     */
    public void setTags(List<ImageTag> tags) {
        removeAllViews();
        for (ImageTag tag : tags) {
            createTagView(tag, 0);
        }
    }

    /**
     * Must be registered before tags are created: createTagView and layoutTag check it at creation
     * time, and views built without it keep the link-click behaviour.
     */
    public interface TagClickListener {
        void onTagLongClick(View view, ImageTag tag);

        void onTagClick(View view, ImageTag tag);
    }

    public void setOnTagListener(TagClickListener listener) {
        tagListener = listener;
    }

    /**
     * canvasHeight is overwritten first because layoutTag, called below, reads it. Returns the
     * inflated root after adding it as a child of this layout.
     */
    public View createTagView(final ImageTag tag, int parentHeight) {
        canvasHeight = parentHeight;
        LinearLayout layout;
        // A non-null positive price selects the layout that also shows price text; a null, zero or
        // negative price selects the name-only layout.
        if (tag.getPrice() != null && tag.getPrice() > 0) {
            layout = (LinearLayout) inflater.inflate(R.layout.item_good_tag_name_and_price_right, null);


            // Both a right-facing and a left-facing half are filled with the same text; layoutTag
            // hides one of them.
            final RelativeLayout llRight = (RelativeLayout) layout.findViewById(R.id.layout_right);
            TextView tvRight = (TextView) layout.findViewById(R.id.tv_name_right);
            TextView tvRightPrice = (TextView) layout.findViewById(R.id.tv_right_price);
            ImageView ivRight = (ImageView) layout.findViewById(R.id.img_icon_right);
            // The icon is measured alone with unspecified specs to get its natural size; when a
            // listener is set, layoutTag shifts the label by half of it so the icon's middle, not
            // its corner, sits on the tag point.
            ivRight.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int widthRight = ivRight.getMeasuredWidth();
            int heightRight = ivRight.getMeasuredHeight();

            final LinearLayout llLeft = (LinearLayout) layout.findViewById(R.id.layout_left);
            TextView tvLeft = (TextView) layout.findViewById(R.id.tv_name_left);
            TextView tvLeftPrice = (TextView) layout.findViewById(R.id.tv_left_price);
            ImageView ivLeft = (ImageView) layout.findViewById(R.id.img_icon_left);

            // Brand and commodity are joined by two spaces; without a brand only the commodity is
            // shown.
            if (!TextUtils.isEmpty(tag.getBrand())) {
                tvRight.setText(tag.getBrand() + "  " + tag.getCommodity());
                tvLeft.setText(tag.getBrand() + "  " + tag.getCommodity());
            } else {
                tvRight.setText(tag.getCommodity());
                tvLeft.setText(tag.getCommodity());
            }
            // Price and currency are concatenated with no separator.
            tvRightPrice.setText(tag.getPrice() + tag.getCurrency());
            tvLeftPrice.setText(tag.getPrice() + tag.getCurrency());
            // A non-empty URL swaps in different icon backgrounds for both halves.
            if (!TextUtils.isEmpty(tag.getUrl())) {
                ivRight.setBackgroundResource(R.drawable.tag_type_car_l2);
                ivLeft.setBackgroundResource(R.drawable.tag_type_car_r2);
            }
            // Natural size of the whole label; layoutTag compares the width with the room to the
            // right and the height with the room below.
            layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            int width = layout.getMeasuredWidth();
            int height = layout.getMeasuredHeight();

            layoutTag(tag, layout, llRight, llLeft, width, height, widthRight, heightRight);
            // With a listener, long press and click go to the editing listeners; without one, a
            // click goes to the link listener.
            if (tagListener != null) {
                layout.setOnLongClickListener(new PictureDeepLongClickListener(this, layout, tag));
                layout.setOnClickListener(new PictureToggleRelativeListener(this, llLeft, llRight, tag));
            } else {
                layout.setOnClickListener(new PictureLinkClickListener(this, tag));
            }

            addTagView(layout);
        } else {
            layout = (LinearLayout) inflater.inflate(R.layout.item_good_tag_name_right, null);

            final LinearLayout llRight = (LinearLayout) layout.findViewById(R.id.layout_right);

            TextView tvRight = (TextView) layout.findViewById(R.id.tv_name_right);
            ImageView ivRight = (ImageView) layout.findViewById(R.id.img_icon_right);
            ivRight.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int widthRight = ivRight.getMeasuredWidth();
            int heightRight = ivRight.getMeasuredHeight();

            final LinearLayout llLeft = (LinearLayout) layout.findViewById(R.id.layout_left);
            TextView tvLeft = (TextView) layout.findViewById(R.id.tv_name_left);
            ImageView ivLeft = (ImageView) layout.findViewById(R.id.img_icon_left);

            if (!TextUtils.isEmpty(tag.getBrand())) {
                tvRight.setText(tag.getBrand() + "  " + tag.getCommodity());
                tvLeft.setText(tag.getBrand() + "  " + tag.getCommodity());
            } else {
                tvRight.setText(tag.getCommodity());
                tvLeft.setText(tag.getCommodity());
            }
            if (!TextUtils.isEmpty(tag.getUrl())) {
                ivRight.setBackgroundResource(R.drawable.tag_type_car_l1);
                ivLeft.setBackgroundResource(R.drawable.tag_type_car_r1);
            }
            layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            int width = layout.getMeasuredWidth();
            int height = layout.getMeasuredHeight();

            layoutTag(tag, layout, llRight, llLeft, width, height, widthRight, heightRight);
            if (tagListener != null) {
                layout.setOnLongClickListener(new PictureLongClickListener(this, layout, tag));
                layout.setOnClickListener(new PictureToggleListener(this, llLeft, llRight, tag));
            } else {
                layout.setOnClickListener(new PictureLinkClickListener(this, tag));
            }


            // Added with the same wrap-content parameters that addTagView uses in the priced
            // branch.
            addView(layout, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return layout;
    }

    /**
     * Fires an ACTION_VIEW intent for the parsed URL from this view's context; if no app can
     * handle it, startActivity throws ActivityNotFoundException, which is not caught here.
     */
    void openUrl(String url) {
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        getContext().startActivity(myIntent);
    }

    /**
     * With a listener, the stored tag point is shifted by tagx and tagy so the saved x and y
     * describe the label's top-left corner; without one, the stored point is used as the top-left
     * as is.
     */
    private void layoutTag(ImageTag tag, View layout, View llRight, LinearLayout llLeft, int width, int height, int ivWidth, int ivHeight) {
        // Half the icon size as a fraction of screen width and canvas height; the integer halving
        // happens first, e.g. an icon 41 px wide on a 720 px screen gives 20 / 720 ≈ 0.028.
        double tagx = (double) (ivWidth / 2) / screenWidth;
        double tagy = canvasHeight > 0 ? (double) (ivHeight / 2) / canvasHeight : 0;
        if (tagListener != null) {
            if (tag.getDirection() == null) {
                // Room to the right after placing the label at the tag point; e.g. a 720 px
                // screen, x 0.8 (576 px) and a 200 px label give 720 − 776 = −56, so the label
                // flips.
                double left = screenWidth - (screenWidth * tag.getX() + width);
                if (left < 0) {
                    // not enough room on the right: flip the tag to the left side
                    llRight.setVisibility(View.GONE);
                    llLeft.setVisibility(View.VISIBLE);
                    tag.setDirection("left");
                    // The flipped label is moved left by the overflow: with tagx ≈ 0.028 the
                    // example lands at 720 × 0.772 − 56 ≈ 500 px, and the stored x becomes 500 /
                    // 720 ≈ 0.694 so it matches what is drawn.
                    layout.setX((float) (screenWidth * (tag.getX() - tagx) + left));
                    layout.setY((float) (canvasHeight * (tag.getY() - tagy)));
                    double x = (left + screenWidth * (tag.getX() - tagx)) / screenWidth;
                    double y = (canvasHeight * (tag.getY() - tagy)) / canvasHeight;
                    tag.setX(x);
                    tag.setY(tag.getY() - tagy);
                } else {
                    llLeft.setVisibility(View.GONE);
                    llRight.setVisibility(View.VISIBLE);
                    layout.setX((float) (screenWidth * (tag.getX() - tagx)));
                    layout.setY((float) (canvasHeight * (tag.getY() - tagy)));
                    tag.setX(tag.getX() - tagx);
                    tag.setY(tag.getY() - tagy);
                    tag.setDirection("right");
                }
            } else {
                // A direction already set is kept and only selects the visible half; any value
                // other than "left" counts as right, and no overflow check is done.
                if (tag.getDirection().equals("left")) {
                    llRight.setVisibility(View.GONE);
                    llLeft.setVisibility(View.VISIBLE);
                    tag.setDirection("left");
                } else {
                    llLeft.setVisibility(View.GONE);
                    llRight.setVisibility(View.VISIBLE);
                    tag.setDirection("right");
                }
                layout.setX((float) (screenWidth * (tag.getX() - tagx)));
                layout.setY((float) (canvasHeight * (tag.getY() - tagy)));
                tag.setX(tag.getX() - tagx);
                tag.setY(tag.getY() - tagy);
            }
            // Room below the label; when negative, the stored y is pulled up so the label ends the
            // icon width above the canvas bottom, x is shifted by tagx once more, and the view is
            // repositioned. E.g. canvas 1000, label 80 and icon 40 give y = 880 / 1000 = 0.88.
            if (canvasHeight > 0) {
                double top = canvasHeight - (canvasHeight * tag.getY() + height);
                if (top < 0) {
                    tag.setY(((double) (canvasHeight - height) - ivWidth) / canvasHeight);
                    tag.setX(tag.getX() - tagx);
                    layout.setX((float) (screenWidth * (tag.getX() - tagx)));
                    layout.setY((float) (canvasHeight * (tag.getY() - tagy)));
                }

            }

        } else {
            // Without a listener there is no icon offset: the stored point is the label's top-left
            // and changes only through a flip or the bottom clamp.
            if (tag.getDirection() == null) {
                double left = screenWidth - (screenWidth * tag.getX() + width);
                if (left < 0) {
                    // not enough room on the right: flip the tag to the left side
                    llRight.setVisibility(View.GONE);
                    llLeft.setVisibility(View.VISIBLE);
                    tag.setDirection("left");
                    layout.setX((float) (screenWidth * (tag.getX()) + left));
                    layout.setY((float) (canvasHeight * (tag.getY())));
                    double x = (left + screenWidth * (tag.getX())) / screenWidth;
                    tag.setX(x);
                } else {
                    llLeft.setVisibility(View.GONE);
                    llRight.setVisibility(View.VISIBLE);
                    layout.setX((float) (screenWidth * (tag.getX())));
                    layout.setY((float) (canvasHeight * (tag.getY())));
                    tag.setDirection("right");
                }
            } else {
                if (tag.getDirection().equals("left")) {
                    llRight.setVisibility(View.GONE);
                    llLeft.setVisibility(View.VISIBLE);
                    tag.setDirection("left");
                } else {
                    llLeft.setVisibility(View.GONE);
                    llRight.setVisibility(View.VISIBLE);
                    tag.setDirection("right");
                }
                layout.setX((float) (screenWidth * (tag.getX())));
                layout.setY((float) (canvasHeight * (tag.getY())));
            }
            if (canvasHeight > 0) {
                // Here the label's bottom edge is placed exactly on the canvas bottom: canvas 1000
                // and label 80 give y = 920 / 1000 = 0.92.
                double top = canvasHeight - (canvasHeight * tag.getY() + height);
                if (top < 0) {
                    double tagY = ((double) (canvasHeight - height)) / canvasHeight;
                    Logger.warn("picture", tagY + "--tagy");
                    tag.setY(tagY);
                    layout.setX((float) (screenWidth * (tag.getX())));
                    layout.setY((float) (canvasHeight * (tag.getY())));
                }

            }
        }
    }

    private void addTagView(final View layout) {
        addView(layout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }


    /**
     * One PopupMenuWindow is created lazily and reused; each call rebinds its edit/delete listener
     * to the given view and tag before showing it as a drop-down under the view, shifted by
     * yOffset.
     */
    public void showPopup(View view, ImageTag tag, int yOffset) {
        if (tagPopup == null) {
            tagPopup = new PopupMenuWindow(context);
        }
        tagPopup.setupEditDeleteMenu(new PictureEditDeleteListener(this, view, tag));
        tagPopup.showAsDropDown(view, 0, yOffset);
    }

    /**
     * Moves a tag view with the finger and, on release, lets adjustTag choose between popup, flip
     * and plain placement. Masking with ACTION_MASK removes the pointer index, so pointer-down and
     * pointer-up match for any finger.
     */
    private void handleTouch(final View tagView, MotionEvent event, final ImageTag tag, final LinearLayout parentLayout, final LinearLayout llRight, View llLeft, int width, int height) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_UP:
                // 多点离开
                mode = MODE_NONE;
                Logger.warn(logTag, "mode=NONE");
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // 多点
                oldDist = spacing(event);
                Logger.warn(logTag, "oldDist=" + oldDist);
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    setMidPoint(midPoint, event);
                    mode = MODE_ZOOM;
                    Logger.warn(logTag, "mode=ZOOM");
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (mode == MODE_ZOOM) {
                    float newDist = spacing(event);
                    Logger.warn(logTag, "newDist=" + newDist);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        float tScale = newDist / oldDist;
                        matrix.postScale(tScale, tScale, midPoint.x, midPoint.y);
                    }
                }
                float x = tagView.getX();
                float y = tagView.getY();
                // Offsets are measured from startPoint, which only ACTION_DOWN sets, so each move
                // shifts the current bounds by the full distance since the down point.
                offsetX = (int) (event.getX() - startPoint.x);
                offsetY = (int) (event.getY() - startPoint.y);

                int left = tagView.getLeft();
                int right = tagView.getRight();
                int top = tagView.getTop();
                int bottom = tagView.getBottom();
                // a move beyond 8 pixels counts as a drag, not a tap
                if ((offsetX > 8 || offsetY > 8) || (offsetX < -8 || offsetY < -8)) {
                    leftVisible = false;
                    layoutEnabled = false;
                }
                tagView.layout(left + offsetX, top + offsetY, right + offsetX, bottom + offsetY);
                left = left + offsetX;
                top = top + offsetY;
                right = right + offsetX;
                bottom = bottom + offsetY;
                break;
            // Resets the drag origin and snapshots the matrix, then starts in drag mode.
            case MotionEvent.ACTION_DOWN:
                x = tagView.getX();
                y = tagView.getY();
                savedMatrix.set(matrix);
                startPoint.set(event.getX(), event.getY());
                Logger.warn(logTag, "mode=DRAG");
                handler.sendEmptyMessage(0);
                mode = MODE_DRAG;

                break;
            // The view is clamped inside the screen width and, when canvasHeight is positive, the
            // canvas height; e.g. screen 720, label 200 and x 600 give x = 520. The clamped pixel
            // position is written into the tag before adjustTag runs.
            case MotionEvent.ACTION_UP:
                x = tagView.getX();
                y = tagView.getY();
                if (x < 0) {
                    x = 0;
                }
                if (y < 0) {
                    y = 0;
                }
                if (screenWidth - (width + x) < 0) {
                    x = screenWidth - width;
                }
                if (canvasHeight > 0 && (canvasHeight - (height + y) < 0)) {
                    y = canvasHeight - height;
                }

                tagView.setX(x);
                tagView.setY(y);
                tag.setX(x);
                tag.setY(y);

                Logger.warn("up1", 0 + "  " + 0 + "  " + 0 + "   " + 0);

                offsetX = (int) (event.getX() - startPoint.x);
                offsetY = (int) (event.getY() - startPoint.y);
                left = tagView.getLeft();
                right = tagView.getRight();
                top = tagView.getTop();
                bottom = tagView.getBottom();
                adjustTag(tag, parentLayout, llRight, llLeft, left, top, right, bottom);
                break;
        }
    }

    /**
     * Distance between the first two pointers, e.g. (0, 0) and (30, 40) give 50; the event must
     * carry at least two pointers, which holds at pointer-down and for moves in zoom mode.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Midpoint of the first two pointers, used as the zoom pivot.
     */
    private void setMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Drags in raw screen coordinates; the action is compared without masking, so pointer events
     * fall through untouched. On release negative positions become 0, the tag gets the pixel
     * position, and the view is removed and rebuilt by createTagView with the current
     * canvasHeight, which re-runs placement and flip logic.
     */
    private void handleDrag(View tagView, MotionEvent event, ImageTag tag) {
        int left, right, top, bottom;
        float x = tagView.getX();
        float y = tagView.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // 获取手指滑动
                int rawX = (int) event.getRawX();
                int rawY = (int) event.getRawY();
                x = tagView.getX();
                y = tagView.getY();
                // Offsets are measured from the down point each time, not from the previous move.
                offsetX = rawX - downRawX;
                offsetY = rawY - downRawY;
                left = tagView.getLeft();
                right = tagView.getRight();
                top = tagView.getTop();
                bottom = tagView.getBottom();
                tagView.layout(left + offsetX, top + offsetY, right + offsetX, bottom + offsetY);
                break;
            case MotionEvent.ACTION_DOWN:
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                Logger.warn("ACTION_DOWN", "down:" + downRawX + "   " + downRawY);
                break;
            case MotionEvent.ACTION_UP:
                x = tagView.getX();
                y = tagView.getY();
                if (x < 0) {
                    x = 0;
                }
                if (y < 0) {
                    y = 0;
                }
                removeView(tagView);
                tagView.setX(x);
                tagView.setY(y);
                tag.setX(x);
                tag.setY(y);
                createTagView(tag, canvasHeight);
                break;
        }
    }

    /**
     * Returns the tag it was given after one of three outcomes: a long press (counter 2 or more,
     * layoutEnabled) opens the popup, a tap (counter 1 or less, leftVisible) flips the visible
     * half, and anything else resets counter and restores the given bounds.
     */
    private ImageTag adjustTag(ImageTag tag, View parentLayout, View llRight, View llLeft, int left, int top, int right, int bottom) {
        adjusting = false;
        if (counter >= 2 && layoutEnabled) {
            // The measured height lifts the popup by the label's height plus 40 dp; the cast below
            // requires this view's context to be an Activity.
            parentLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int height = parentLayout.getMeasuredHeight();
            int width = parentLayout.getMeasuredWidth();
            // long press: show the edit/delete menu above the tag
            showPopup(parentLayout, tag, -(ScreenUtils.dpToPx((Activity) context, 40) + height));
            parentLayout.layout(left, top, right, bottom);
            Logger.warn("up1664", left + "  " + top + "  " + right + "   " + bottom);
            counter = 0;
            leftVisible = false;
        } else if (counter <= 1 && leftVisible) {
            // Collapses the bounds to zero before toggling; which half becomes visible depends on
            // whether llRight is currently shown.
            parentLayout.layout(0, 0, 0, 0);

            if (!llRight.isShown()) {
                llLeft.setVisibility(View.GONE);
                llRight.setVisibility(View.VISIBLE);
                tag.setDirection("left");
            } else {
                llLeft.setVisibility(View.VISIBLE);
                llRight.setVisibility(View.GONE);
                tag.setDirection("right");
            }
        } else {
            counter = 0;
            parentLayout.layout(left, top, right, bottom);
        }

        return tag;
    }

    /**
     * Starts a PressTimerThread for this layout and returns counter as read right after start(),
     * so the value need not reflect anything that thread does.
     */
    final int startTimer() {
        new PressTimerThread(this).start();
        return counter;
    }
}
