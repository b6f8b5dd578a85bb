/*
 * Opens PersonalInfoActivity for a master tapped in the topic's master tab.
 */
package com.garlelia.android.activity;

import android.content.Intent;

import com.garlelia.android.adapter.TipsMasterAdapter;
import com.garlelia.vo.IFollowUserInfo;

/**
 * 点击大咖，查看用户
 */
class TagsTestMasterClickListener implements TipsMasterAdapter.MasterClickCallback {
    final TagsTestActivity activity;

    TagsTestMasterClickListener(TagsTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMasterClick(IFollowUserInfo master) {
        Intent intent = new Intent();
        intent.setClass(activity, PersonalInfoActivity.class);
        // Only the uid is passed, under the "UID" extra key; nothing else from the master item
        // goes along.
        intent.putExtra("UID", master.getUid());
        activity.startActivity(intent);
    }
}
