/*
 * Handles the codes AddRecommendCallback sends. Code 1 shows a toast, increments the recommend
 * count for shareId in DataManager, broadcasts ACTION_PUBLISH_CONTENT and finishes the activity.
 * Code 2 shows a different toast and keeps the activity open.
 */
package com.garlelia.android.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garlelia.android.data.DataManager;

class RecommendResultHandler extends Handler{

    final RecommendActivity activity;

    RecommendResultHandler(RecommendActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.helper != null)
            activity.helper.dismiss();
        // Unknown codes only dismiss the helper.
        switch (msg.what) {
            case 1:

                activity.helper.dismiss();
                Toast.makeText(activity, "发表成功", Toast.LENGTH_SHORT).show();
                DataManager.getInstance().incrementRecommend(activity.shareId);
                Intent intent = new Intent();
                intent.setAction("ACTION_PUBLISH_CONTENT");
                activity.sendBroadcast(intent);
                activity.finish();
                break;
            case 2:
                Toast.makeText(activity, "发表失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
