/*
 * Lists treasure items below an optional header, each showing a numbered name, a description,
 * price and currency, the first image with an image count, and a checkbox for the have flag.
 * Tapping the image opens PictureGalleryActivity with all images handed over through DataManager.
 * Tapping the checkbox, only when the adapter is editable, sends the inverted flag with
 * TreasureInventoryApi. TreasureToggleCallback applies the flag on success and posts REFRESH_WHAT
 * to the handler, which rebinds all rows. Position 0 gets neither a divider nor a left margin.
 */
package com.garlelia.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.activity.PictureGalleryActivity;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.view.DecorationHost;
import com.garlelia.android.view.FlexibleDividerDecoration;
import com.garlelia.model.Picture;
import com.garlelia.netapi.TreasureInventoryApi;
import com.garlelia.vo.TreasureVO;

import java.util.ArrayList;
import java.util.List;

public class TreasureAdapter extends HeaderRecyclerAdapter implements FlexibleDividerDecoration.DividerProvider,
DecorationHost.AdapterCallback {

    /**
     * Null until setTreasures is called with a non-null list; getDataCount treats null as 0.
     */
    List<TreasureVO> treasures;

    /**
     * Used to start the gallery activity, whereas resources are read from the application context.
     */
    private Context context;

    Drawable dividerDrawable;

    int edgeMargin;

    /**
     * Fixed at construction. When false, the checkbox still shows the state but
     * TreasureToggleListener ignores taps.
     */
    boolean editable;

    /**
     * Lets TreasureToggleCallback request a refresh by message. notifyDataSetChanged then runs on
     * this handler's looper, not on the thread that delivers the HTTP callback.
     */
    Handler handler = new TreasureHandler(this);

    static final int REFRESH_WHAT = 1;

    public TreasureAdapter(Context context, boolean edit) {
        Resources resources = GrassApplication.getAppContext().getResources();
        edgeMargin = resources.getDimensionPixelSize(R.dimen.common_margin_edge);
        dividerDrawable = resources.getDrawable(R.drawable.personal_update_item_divider);
        editable = edit;
        this.context = context;
    }

    /**
     * Header rows are skipped. For other rows the position is replaced by
     * getAdjustedPosition(holder), and that value is used both to index treasures and to number
     * the title.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position, boolean isItem) {
        if (getItemViewType(position) != TYPE_HEADER) {
            position = getAdjustedPosition(holder);
            if (holder instanceof TreasureViewHolder) {
                TreasureViewHolder viewHolder = (TreasureViewHolder) holder;
                final TreasureVO treasure = treasures.get(position);
                if (treasure != null) {
                    List<String> images = treasure.getImage_list();
                    if (images != null && images.size() > 0) {
                        viewHolder.imageLayout.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayUrl(GrassApplication.getAppContext(),
                                images.get(0), R.drawable.default_img_small,
                                R.drawable.default_img_small, viewHolder.treasureImage);
                        viewHolder.imageCount.setText(images.size() + "");
                    } else {
                        viewHolder.imageCount.setText("0");
                        // INVISIBLE keeps the image area's space in the layout while hiding it;
                        // the count is reset to 0 for the recycled holder.
                        viewHolder.imageLayout.setVisibility(View.INVISIBLE);
                    }

                    // Numbering starts at 1: index 0 with the name Ring shows 1.Ring.
                    viewHolder.title.setText((position + 1) + "." + treasure.getName());
                    viewHolder.subtitle.setText(treasure.getContent());
                    viewHolder.money.setText(treasure.getPrice() + treasure.getCurrency());

                    if (treasure.isHave()) {
                        viewHolder.chooseImage.setImageResource(R.drawable.list_checkbox_on);
                    } else {
                        viewHolder.chooseImage.setImageResource(R.drawable.list_checkbox);
                    }

                    // Both listeners capture the treasure object rather than its position, so a
                    // reply updates that exact item.
                    viewHolder.chooseImage.setOnClickListener(new TreasureToggleListener(this,treasure));
                    viewHolder.imageLayout.setOnClickListener(new TreasureGalleryListener(this,treasure));
                }
            }
        }
    }

    /**
     * Wraps each URL in a Picture, in the same order, and passes the list to the gallery through
     * DataManager. Nothing happens when the treasure has no images.
     */
    void openGallery(TreasureVO treasure) {
        List<String> pictures = treasure.getImage_list();
        if (pictures != null && !pictures.isEmpty()) {
            List<Picture> galleryPictures = new ArrayList<Picture>();
            for (int i = 0; i < pictures.size(); i++) {
                Picture picture = new Picture();
                picture.setUrl(pictures.get(i));
                galleryPictures.add(picture);
            }
            Intent intent = new Intent(context, PictureGalleryActivity.class);
            // The pictures are stored before startActivity is called, so they are already in
            // DataManager when the gallery starts.
            DataManager.getInstance().setPictures(galleryPictures);
            context.startActivity(intent);
        }
    }

    /**
     * Does not change the flag itself. It sends !oldHave and gives oldHave to the callback, which
     * sets !oldHave only on a success reply. For example, have=false sends true; on success the
     * flag becomes true and the checkbox turns on after the refresh.
     */
    void toggleHave(TreasureVO vo){
        final boolean oldHave = vo.isHave();
        TreasureInventoryApi.updateTreasureHave(vo.getTreasure_id(),
                !oldHave,
                new TreasureToggleCallback(this, vo, oldHave));
    }

    /**
     * A null list is ignored; any other list, even an empty one, replaces the data and refreshes
     * all rows.
     */
    public void setTreasures(List<TreasureVO> list) {
        if (list != null) {
            treasures = list;
            notifyDataSetChanged();
        }
    }

    @Override
    protected int getDataCount() {
        return treasures == null ? 0 : treasures.size();
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType) {
        return new TreasureViewHolder(view);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.treasure_detail_item;
    }

    /**
     * Position 0 gets no left margin and, through getDivider, no divider; every other row is inset
     * by common_margin_edge.
     */
    @Override
    public int getLeftMargin(int position, RecyclerView parent) {
        return position == 0 ? 0 : edgeMargin;
    }

    @Override
    public int getRightMargin(int position, RecyclerView parent) {
        return 0;
    }

    @Override
    public Drawable getDivider(int position, RecyclerView parent) {
        return position == 0 ? null : dividerDrawable;
    }

    /**
     * Views are looked up only when the view is not the header view, so for the header every field
     * stays null. bindViewHolder does not touch them for header positions.
     */
    class TreasureViewHolder extends RecyclerView.ViewHolder {

        ImageView treasureImage;

        TextView title;

        TextView subtitle;

        TextView imageCount;

        TextView money;

        ImageView chooseImage;

        RelativeLayout imageLayout;

        public TreasureViewHolder(View view) {
            super(view);
            if (view != headerView) {
                treasureImage = (ImageView) view.findViewById(R.id.treasure_item_image);
                title = (TextView) view.findViewById(R.id.treasure_item_title);
                subtitle = (TextView) view.findViewById(R.id.treasure_item_subtitle);
                imageCount = (TextView) view.findViewById(R.id.treasure_item_image_nums);
                money = (TextView) view.findViewById(R.id.treasure_item_money);
                chooseImage = (ImageView) view.findViewById(R.id.treasure_item_choose_image);
                imageLayout = (RelativeLayout) view.findViewById(R.id.treasure_item_image_layout);
            }
        }

    }

}
