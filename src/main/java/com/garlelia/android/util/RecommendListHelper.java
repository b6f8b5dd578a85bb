/*
 * Maps recommend feed entries to view type constants and wires two horizontal lists, recommended
 * users and tags, to their adapters. Both adapters share one MessageHandler and report completion
 * through it. The handler then calls the Callback last passed to setUserList or setTagList.
 */
package com.garlelia.android.util;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.garlelia.android.adapter.InterestPersonAdapter2;
import com.garlelia.android.adapter.InterestTagAdapter;
import com.garlelia.vo.RecommendUserVO;
import com.garlelia.vo.RecommendVO;
import com.garlelia.vo.TagVO;

import java.util.List;

public class RecommendListHelper {
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_TEXT  = 2;
    public static final int TYPE_INVENTORY = 3;
    public static final int TYPE_USER  = 4;
    public static final int TYPE_TAG   = 5;

    public interface Callback {
        void onDone();
    }

    /**
     * Returns a TYPE_ constant from the entry's type string; a null or unknown type gives
     * TYPE_PHOTO. A "recommend" entry takes its inner share's type, so one wrapping an "inventory"
     * share gives TYPE_INVENTORY, and a missing inner share gives TYPE_PHOTO.
     */
    public static int getRecommendType(RecommendVO recommend) {
        int type = TYPE_PHOTO;

        String kind = null;
        if (recommend.getType() == null) {
            kind = "";
        } else {
            kind = recommend.getType();
        }

        if (kind.equals("photo")) {
            type = TYPE_PHOTO;
        } else if (kind.equals("text")) {
            type = TYPE_TEXT;
        } else if (kind.equals("inventory")) {
            type = TYPE_INVENTORY;
        } else if (kind.equals("recommend")) {

            kind = "";
            if (recommend.getShare() != null && recommend.getShare().getType() != null) {
                kind = recommend.getShare().getType();
            }

            if (kind.equals("photo")) {
                type = TYPE_PHOTO;
            } else if (kind.equals("text")) {
                type = TYPE_TEXT;
            } else if (kind.equals("inventory")) {
                type = TYPE_INVENTORY;
            } else {
                type = TYPE_PHOTO;
            }

        } else if (kind.equals("recommendUser")) {
            type = TYPE_USER;
        } else if (kind.equals("recommendTag")) {
            type = TYPE_TAG;
        }

        return type;
    }

    private Context context;

    private InterestPersonAdapter2 userAdapter;
    Callback userListener;

    private InterestTagAdapter tagAdapter;
    Callback tagListener;

    /**
     * Created while the helper is constructed, so the Handler binds to that thread's Looper, and
     * the constructing thread must have one.
     */
    private Handler handler = new MessageHandler(this);

    /**
     * Shared by every setUserList call. A LayoutManager can be attached to only one RecyclerView,
     * so setUserList must always receive the same view.
     */
    private LinearLayoutManager layoutManager;

    public RecommendListHelper(Context context) {
        this.context = context;

        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
    }

    public void setUserList(RecyclerView userListView, List<RecommendUserVO> data, Callback listener) {
        userListener = listener;

        userListView.setLayoutManager(layoutManager);
        // The adapter and its data are set only on the first call; later calls replace the
        // listener and nothing else.
        if(userAdapter == null){
            userAdapter = new InterestPersonAdapter2(context, handler, TYPE_USER);
            userListView.setLayoutManager(layoutManager);
            userListView.setAdapter(userAdapter);

            userAdapter.setUsers(data);
        }
    }

    public void setTagList(RecyclerView tagListView, List<TagVO> data, Callback listener) {
        this.tagListener = listener;

        tagListView.removeAllViews();

        // A new layout manager is made on each call, so the tag list can be set up again on
        // another RecyclerView. The adapter is reused, but setTags reloads the data on every call.
        tagListView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        if(tagAdapter == null){
            tagAdapter = new InterestTagAdapter(context, handler, TYPE_TAG);
        }
        tagListView.setAdapter(tagAdapter);
        tagAdapter.setTags(data);
    }

}
