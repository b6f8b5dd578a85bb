/*
 * Lists up to four treasures as rows, each showing the name, the first image when one exists and a
 * new marker taken from the update flag. A footer row with the full list size follows.
 * setTreasures clears earlier rows first, so every call rebuilds the whole view.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlelia.android.R;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.netapi.ApiConfig;
import com.garlelia.vo.TreasureVO;

import java.util.List;

/**
 * 库存信息列表，最多显示4条，末尾显示总数
 */
public class InventoryInfoView extends LinearLayout {

    public interface OnTreasureClickListener {
        public abstract void onTreasureClick(TreasureVO treasureVO);
    }

    private Context context;

    public InventoryInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setTreasures(List<TreasureVO> treasures, OnTreasureClickListener onTreasureClickListener) {
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < treasures.size(); i++) {
            TreasureVO treasureVO = treasures.get(i);
            // Only four rows are shown, while the footer still counts every item; for example 7
            // treasures give 4 rows and "全部(7)".
            if (i >= 4)
                break;
            String treasureContent = treasures.get(i).getName();
            RelativeLayout inventortyLayout = (RelativeLayout) inflater.inflate(R.layout.item_inventory_info, null);
            TextView inventoryContentTextView = (TextView) inventortyLayout.findViewById(R.id.tv_inventory_content);
            ImageView inventoryNewImageview = (ImageView) inventortyLayout.findViewById(R.id.img_new);
            ImageView inventoryImageview = (ImageView) inventortyLayout.findViewById(R.id.img_picture);
            // The first image path is joined to ApiConfig.baseUrl. Without any images the picture
            // view is set to GONE, so it takes up no space in the row.
            if (treasureVO.getImage_list() != null && treasureVO.getImage_list().size() > 0) {
                ImageLoader.getInstance().displayImage(context,
                        ApiConfig.baseUrl + treasureVO.getImage_list().get(0),
                        R.drawable.default_img_small, R.drawable.default_img_small, inventoryImageview);
                inventoryImageview.setVisibility(VISIBLE);
            } else {
                inventoryImageview.setVisibility(GONE);
            }

            // The marker is shown only when isUpdateflag is true and is GONE otherwise.
            if (treasureVO.isUpdateflag()) {
                inventoryNewImageview.setVisibility(VISIBLE);
            } else {
                inventoryNewImageview.setVisibility(GONE);
            }
            inventoryContentTextView.setText(treasureContent);
            // Without a listener the rows are not clickable; each TreasureClickListener gets the
            // caller's listener and its own treasure.
            if (onTreasureClickListener != null) {
                inventortyLayout.setOnClickListener(new TreasureClickListener(onTreasureClickListener, treasureVO));
            }
            addView(inventortyLayout);
        }
        // The footer is added even for an empty list, where it reads "全部(0)".
        LinearLayout moreLayout = (LinearLayout) inflater.inflate(R.layout.item_inventory_more, null);
        TextView moreTextView = (TextView) moreLayout.findViewById(R.id.tv_more);
        moreTextView.setText("全部(" + treasures.size() + ")");
        addView(moreLayout);
    }
}
