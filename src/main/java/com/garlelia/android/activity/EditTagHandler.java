/*
 * Routes three kinds of edit-tag messages to the UI of the activity it holds. Message 11 redraws
 * the common and recommended tag sections from lists that EditTagRequestCallback fills. Message 21
 * carries a JSON search result that is merged into the searched-tag list and shown in the search
 * list view. Message 101 carries a clicked tag name that is added to the selected tags, up to
 * MAX_TAGS.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garlelia.info.paging.StringVOPagingInfo;

class EditTagHandler extends Handler {

    final EditTagActivity activity;

    EditTagHandler(EditTagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 11:
                activity.showUsuallyTags(activity.usuallyTags);
                activity.showRecommendTags(activity.recommendTags);
                break;

            case 21:
                // A null object or a response without a success status and a non-null list leaves
                // the screen unchanged.
                if (msg.obj != null && msg.obj.toString() != null) {
                    String result = msg.obj.toString();
                    StringVOPagingInfo tags = activity.gson.fromJson(result, StringVOPagingInfo.class);
                    if (tags.getStatus().equals("success")
                            && tags.getData() != null && tags.getData().getList() != null) {
                        for (String s : tags.getData().getList()) {
                            // Only the first returned tag equal to the adapter's current query
                            // triggers the removal, and the query is then cleared so later results
                            // skip this check.
                            if (s.equals(activity.adapter.getQuery())) {
                                activity.searchedTags.remove(0);      //若是要搜索的标签与当前搜索的标签一致，则需要消除掉
                                activity.adapter.setQuery("");
                                break;
                            }
                        }
                        // Results are appended, so entries from earlier messages stay in the list.
                        activity.searchedTags.addAll(tags.getData().getList());
                        activity.layout_tags.setVisibility(View.GONE);
                        activity.lv_search_tag.setVisibility(View.VISIBLE);
                        //处理数据，刷新UI
                        activity.adapter.setTags(activity.searchedTags);
                        activity.adapter.notifyDataSetChanged();
                    }
                }
                break;

            case 101:  //标签item点击事件
                activity.et_tag_name.setText("");
                String tagName = msg.obj.toString();
                // The first searched entry is dropped before the limit check, so it is removed
                // even when the tag is then refused.
                if (activity.searchedTags.size() > 0) {
                    activity.searchedTags.remove(0);
                }
                // Once selectedTags holds MAX_TAGS entries, the toast shows and the tag is neither
                // stored nor refreshed, although the input was already cleared.
                if (activity.selectedTags.size() >= EditTagActivity.MAX_TAGS) {
                    activity.showTagLimitToast();
                    return;
                }
                // The map keys the tag by its own name, so it can be looked up by name alongside
                // the ordered list.
                activity.selectedTagMap.put(tagName, tagName);
                activity.selectedTags.add(tagName);
                activity.refreshAddedTags();
                break;
        }
    }
}
