/*
 * Each tag exists only as a child TextView whose view tag holds the text. getTags therefore
 * rebuilds the list from the children on every call, and addTag uses that list to skip duplicates.
 * Additions through addTag and removals through removeView are reported to an optional
 * OnTagChangeListener.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlelia.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向排列的文字标签，每个标签视图的tag为标签文字。
 */
public class TextTagLinearLayout extends LinearLayout {

    private OnTagChangeListener tagChangeListener;

    public TextTagLinearLayout(Context context) {
        super(context);
    }

    public TextTagLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagChangeListener(OnTagChangeListener listener) {
        this.tagChangeListener = listener;
    }

    /**
     * 添加一个标签，已有的不再添加
     *
     * @return 新建的标签视图，已存在时返回null
     */
    public TextView addTag(String tag) {
        if (getTags().contains(tag)) {
            return null;
        }
        // Inflated with attachToRoot set to false, so the call returns the TextView itself with
        // this layout's params; it is then added explicitly.
        TextView tagView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_text_tag, this, false);
        tagView.setText(tag);
        tagView.setTag(tag);
        addView(tagView);
        if (tagChangeListener != null) {
            tagChangeListener.onTagAdded(tag);
        }
        return tagView;
    }

    @Override
    public void removeView(View view) {
        super.removeView(view);
        if (tagChangeListener != null && view.getTag() != null) {
            tagChangeListener.onTagRemoved(view.getTag().toString());
        }
    }

    public List<String> getTags() {
        List<String> tags = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            Object tag = getChildAt(i).getTag();
            if (tag != null) {
                tags.add(tag.toString());
            }
        }
        return tags;
    }

    public interface OnTagChangeListener {
        void onTagAdded(String tag);

        void onTagRemoved(String tag);
    }
}
