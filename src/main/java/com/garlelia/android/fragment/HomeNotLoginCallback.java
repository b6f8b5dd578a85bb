/*
 * Handles the home feed response fetched while signed out, merging its items into
 * HomeFragment.recommendList and telling the fragment's msgHandler how to redraw. On success it
 * fills the list, may insert one recommendation card and posts message 1; a failed call, a status
 * other than success or a null item list posts message 2. The clear flag given by the caller
 * decides whether this page replaces the list or is appended. isRequesting is reset on both the
 * error and the success path.
 */
package com.garlelia.android.fragment;

import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;

import com.garlelia.android.util.Logger;
import com.garlelia.info.NewHomepageRichVOInfo;
import com.garlelia.netapi.HttpCallback;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.android.util.TimeFormatter;
import com.garlelia.vo.RecommendVO;

class HomeNotLoginCallback implements HttpCallback {
    final HomeFragment fragment;
    /**
     * True when this page should replace the list; it also makes the handler select row 0.
     */
    final boolean clear;

    HomeNotLoginCallback(HomeFragment fragment, boolean clear) {
        this.fragment = fragment;
        this.clear = clear;
    }

    @Override
    public void onError(String error) {
        Logger.warn("HomeFragment", "getNotLoginHomepage:fail  " + error);
        this.fragment.msgHandler.sendEmptyMessage(2);
        this.fragment.isRequesting = false;
    }

    @Override
    public void onSuccess(Object response) {
        Logger.warn("HomeFragment", "getNotLoginHomepage onresponse:" + response.toString());
        Logger.warn("HomeFragment", "getNotLoginHomepage onresponse:");
        // The parsed result stays in homepageInfo, where the later steps read the item list and
        // the recommendation lists.
        this.fragment.homepageInfo = this.fragment.gson.fromJson(response.toString(), NewHomepageRichVOInfo.class);
        if ((this.fragment.homepageInfo == null) || (!this.fragment.homepageInfo.getStatus().equals("success"))) {
            this.fragment.msgHandler.sendEmptyMessage(2);
        } else {
            if (this.fragment.homepageInfo.getData().getShareList().getList() != null) {
                Message message = new Message();
                message.what = 1;
                // 在新列表上改动：列表控件显示的那个只在主线程换掉
                this.fragment.recommendList = new ArrayList<>(this.fragment.recommendList);
                if (clear) {
                    this.fragment.recommendList.clear();
                }
                // Null items are skipped, so the list can grow by fewer entries than the response
                // holds.
                Iterator iterator = this.fragment.homepageInfo.getData().getShareList().getList().iterator();
                while (iterator.hasNext()) {
                    RecommendVO recommendVO = (RecommendVO) iterator.next();
                    if (recommendVO != null) {
                        this.fragment.recommendList.add(recommendVO);
                    }
                }
                if (clear) {
                    // obj = true makes HomeRefreshHandler select row 0 after the adapter gets the
                    // list.
                    message.obj = true;
                }
                // Page 0 may get a user card and page 1 a tag card; later pages get neither. Each
                // card is added only when TimeFormatter.isValidTime accepts the stored close time
                // for that kind and the response has a non-empty list.
                if (this.fragment.currentPage != 0) {
                    if (this.fragment.currentPage == 1 && TimeFormatter.isValidTime(PrefsHelper.getInterestTagCloseTime())) {
                        if (this.fragment.homepageInfo.getData().getRecommend_tag_list() != null
                                && this.fragment.homepageInfo.getData().getRecommend_tag_list().size() > 0) {
                            RecommendVO recommendCard = new RecommendVO();
                            recommendCard.setType("recommendTag");
                            recommendCard.setRecommend_tag_list(this.fragment.homepageInfo.getData().getRecommend_tag_list());
                            // The tag card goes to index 16 once the list holds more than 16
                            // items: with 20 items it becomes row 17 of 21. With 16 or fewer it is
                            // appended.
                            if (this.fragment.recommendList.size() > 16) {
                                this.fragment.recommendList.add(16, recommendCard);
                            } else {
                                this.fragment.recommendList.add(recommendCard);
                            }
                        }
                    }
                } else if (TimeFormatter.isValidTime(PrefsHelper.getInterestUserCloseTime())) {
                    if (this.fragment.homepageInfo.getData().getRecommend_user_list() != null
                            && this.fragment.homepageInfo.getData().getRecommend_user_list().size() > 0) {
                        RecommendVO recommendCard = new RecommendVO();
                        recommendCard.setType("recommendUser");
                        recommendCard.setRecommend_user_list(this.fragment.homepageInfo.getData().getRecommend_user_list());
                        // The user card goes to index 4 only when the list holds more than 5
                        // items: with 10 it becomes row 5 of 11; with exactly 5 it is appended as
                        // row 6.
                        if (this.fragment.recommendList.size() > 5) {
                            this.fragment.recommendList.add(4, recommendCard);
                        } else {
                            this.fragment.recommendList.add(recommendCard);
                        }
                    }
                }
                // Message 1 makes the handler register share listeners and hand recommendList to
                // the adapter.
                this.fragment.msgHandler.sendMessage(message);
            } else {
                this.fragment.msgHandler.sendEmptyMessage(2);
            }
        }
        this.fragment.isRequesting = false;
    }
}
