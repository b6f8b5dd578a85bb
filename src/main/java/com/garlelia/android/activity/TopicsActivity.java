/*
 * Shows a paged list of tags: one user's own tags when the IS_MY_TOPIC extra is true, or a
 * recommended list otherwise. onCreate binds views, registers for broadcasts, fills the adapter
 * from the DataManager topic cache, then requests page 0. Each request asks TagApi for 20 tags and
 * hands over a TopicsPagingCallback holding this activity. onDataLoaded reads pagingInfo, so
 * pagingInfo must be set before it is called; it merges the page into tags, dropping repeats, and
 * pushes tags to the adapter. The page counter and the isReloading and isLoadingMore flags are
 * shared by the load, refresh and broadcast paths.
 */
package com.garlelia.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.garlelia.android.R;
import com.garlelia.android.adapter.RecommendTopicsAdapter2;
import com.garlelia.android.controller.BrodcastReceiverManager;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.view.LoadMoreListener;
import com.garlelia.android.view.RecyclerViewPage;
import com.garlelia.info.paging.TagVOPagingInfo;
import com.garlelia.netapi.TagApi;
import com.garlelia.vo.ITagInfo;
import com.garlelia.vo.TagVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TopicsActivity extends BaseActivity implements View.OnClickListener, RecommendTopicsAdapter2.TopicSelectListener, BrodcastReceiverManager.OnActionListener,LoadMoreListener {

    private static final int PAGE_TYPE_FIRST = 1;
    private static final int PAGE_TYPE_SECOND = 2;
    /**
     * Intent keys read in onCreate; UID_EXTRA is read only when MY_TOPIC_EXTRA is true.
     */
    public static final String UID_EXTRA = "UID";
    public static final String MY_TOPIC_EXTRA = "IS_MY_TOPIC";
    @Bind(R.id.topics_x_refresh_layout)
    XRefreshView xRefreshViewLayout;

    @Bind(R.id.topics_list_view)
    RecyclerViewPage recyclerView;

    private RecommendTopicsAdapter2 tagAdapter;
    TagVOPagingInfo pagingInfo;
    /**
     * Grows page by page, is emptied when a reload's data arrives, and loses an entry when an own
     * tag is unfollowed.
     */
    List<TagVO> tags = new ArrayList<>();
    private List<? extends ITagInfo> tagInfos;

    /**
     * Index of the last requested page; onLoadMore increments it before requesting, and a reload's
     * data resets it to 0.
     */
    int page = 0;
    /**
     * Only read and cleared in this class; both finishing methods stop the matching pull indicator
     * while a flag is set.
     */
    boolean isReloading = false;
    boolean isLoadingMore = false;


    /**
     * Static, so it outlives the activity: the next instance restores it into its pull layout in
     * setupRefresh. Only the load-more branches update it.
     */
    public static long lastRefreshTime;

    private long uid;
    private boolean isMyTopic;

    Handler handler = new TopicsMessageHandler(this);

    @Bind(R.id.txt_common_title)
    TextView txt_common_title;

    @Bind(R.id.img_common_back)
    ImageView img_common_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isMyTopic = getIntent().getBooleanExtra(MY_TOPIC_EXTRA, false);
        setContentView(R.layout.topics_main);
        ButterKnife.bind(this);
        BrodcastReceiverManager.getInstance(this).addListener(this);
        img_common_back.setOnClickListener(this);
        initList();
        if (isMyTopic) {
            txt_common_title.setText(R.string.personal_self_tag);
            // A missing extra yields 0, which passes the check below and is used as the uid; only
            // a negative value ends the screen.
            uid = getIntent().getLongExtra(UID_EXTRA, 0);
            if (uid < 0) {
                finish();
                // Returning here skips setupRefresh and the first load; the broadcast listener is
                // already added and is removed again in onDestroy.
                return;
            }
        } else {
            txt_common_title.setText(R.string.discover_recommend_title);
        }
        setupRefresh();
        loadPage(page);

    }

    private void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        tagAdapter = new RecommendTopicsAdapter2(this);
        tagAdapter.setOnTopicSelectListener(this);
        recyclerView.setAdapter(tagAdapter);
        recyclerView.setOnPageListener(this);

        // show the cached tags first, then ask for the cache to be refreshed
        tagInfos = DataManager.getInstance().getTopics();
        DataManager.getInstance().clearTopics();
        tagAdapter.setItems(tagInfos);
    }

    private void refreshAdapter() {
        tagAdapter.setItems(tags);

    }

    void loadPage(int page) {
        if (isMyTopic) {
            // The offset is page times 20 with 20 items per request, so page 3 asks for 20 items
            // starting at offset 60.
            TagApi.listUserTags(uid, page * 20, 20, new TopicsPagingCallback(this));
            return;
        }
        TagApi.listTags(page* 20,20,new TopicsPagingCallback(this));
    }

    @Override
    public void onTopicSelected(int position, ITagInfo tagInfo) {
        Intent intent = new Intent(this, TagsTestActivity.class);
        intent.putExtra("tip_name", tagInfo.getTag());
        startActivity(intent);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_common_back:
                finish();
                break;
        }
    }
    /**
     * A reload resets page to 0 and empties tags before the new list is filtered; otherwise the
     * dedupe below would drop every tag of the fresh first page as already shown. A null list
     * leaves tags unchanged and load-more as it was.
     */
    final void onDataLoaded() {
        if (isLoadingMore) {
            xRefreshViewLayout.stopLoadMore();
            isLoadingMore = false;
            lastRefreshTime = xRefreshViewLayout.getLastRefreshTime();
        }
        if (isReloading) {
            xRefreshViewLayout.stopRefresh();
            isReloading = false;
            page = 0;
            tags.clear();
        }
        if (pagingInfo.getData().getList() != null) {
            xRefreshViewLayout.setPullLoadEnable(true);
            removeDuplicateTags();

            tags.addAll(pagingInfo.getData().getList());
            refreshAdapter();
        }
    }

    // drops null entries and tags already shown from the freshly loaded page
    private void removeDuplicateTags() {
        // Filters the response list in place, so the list appended afterwards is the filtered one.
        // Example: tags holds a and b, and the page brings b, null and c; b and null are removed
        // and only c is appended.
        List<TagVO> newTags = pagingInfo.getData().getList();

        for (Iterator<TagVO> iterator = newTags.iterator(); iterator.hasNext();) {
            TagVO tag = iterator.next();
            if (tag == null) {
                iterator.remove();
                continue;
            }
            for (int i = 0; i < tags.size(); i++) {
                if (tags.get(i).getTag().equals(tag.getTag())) {
                    iterator.remove();
                    break;
                }
            }
        }

    }

    /**
     * Handles the indicators the same way as onDataLoaded but leaves page and tags untouched, so a
     * reload that ends here keeps the old list.
     */
    final void finishRefreshing() {
        if (isLoadingMore) {
            xRefreshViewLayout.stopLoadMore();
            isLoadingMore = false;
            lastRefreshTime = xRefreshViewLayout.getLastRefreshTime();
        }
        if (isReloading) {
            xRefreshViewLayout.stopRefresh();
            isReloading = false;
        }
    }
    private void setupRefresh() {
        xRefreshViewLayout.setPullRefreshEnable(true);
        // Load-more stays off until onDataLoaded receives a non-null list.
        xRefreshViewLayout.setPullLoadEnable(false);
        xRefreshViewLayout.restoreLastRefreshTime(lastRefreshTime);

        xRefreshViewLayout.setAutoRefresh(false);
        xRefreshViewLayout.setXRefreshViewListener(new TopicsRefreshListener(this));
    }

    @Override
    public void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BrodcastReceiverManager.getInstance(this).removeListener(this);
    }

    @Override
    public void onAction(Intent intent) {
        String action = intent.getAction();

        // A missing isAdd extra counts as false, so such a broadcast is treated as a removal;
        // other actions, and the recommended list, are ignored.
        if ("ACTION_TAG".equals(action) && isMyTopic && !intent.getBooleanExtra("isAdd", false)) {
            String tagName = intent.getStringExtra("tagName");

            // an unfollowed tag leaves the own list
            for (Iterator<TagVO> iterator = tags.iterator();iterator.hasNext();) {
                TagVO tag = iterator.next();
                // Only the first tag with that name is removed.
                if (tag != null && tag.getTag().equals(tagName)) {
                    iterator.remove();
                    break;
                }
            }
            tagAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMore() {
        // Pre-increment: the first load-more after page 0 requests page 1, which is offset 20.
        loadPage(++page);
    }
}
