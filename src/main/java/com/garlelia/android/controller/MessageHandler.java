/*
 * Handler that turns share data into activity launches. sendShareMessage and sendCommendShare pack
 * a share into a Bundle and post code 1 or 2. Code 3 carries a share id in obj. handleMessage
 * copies the data into an Intent and opens the recommend, comment or check screen on the handler's
 * thread.
 */
package com.garlelia.android.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.garlelia.android.activity.CheckActivity;
import com.garlelia.android.activity.CommendActivity;
import com.garlelia.android.activity.RecommendActivity;
import com.garlelia.android.util.GsonProvider;
import com.garlelia.netapi.ApiConfig;
import com.garlelia.vo.ShareVO;

/**
 * 列表页的跳转：1 推荐，2 评论，3 查看
 */
public class MessageHandler extends Handler {

    final Context context;

    public MessageHandler(Context context) {
        this.context = context;
    }

    /**
     * Posts code 1, which handleMessage turns into RecommendActivity.
     */
    public void sendShareMessage(ShareVO share) {
        Message msg = new Message();
        msg.what = 1;
        msg.setData(buildShareData(share));
        sendMessage(msg);
    }

    /**
     * Adds the comment list as JSON under commend_list before posting code 2.
     */
    public void sendCommendShare(ShareVO share) {
        Message msg = new Message();
        msg.what = 2;
        Bundle data = buildShareData(share);
        data.putString("commend_list", GsonProvider.getGson().toJson(share.getComment_list()));
        msg.setData(data);
        sendMessage(msg);
    }

    private Bundle buildShareData(ShareVO share) {
        Bundle data = new Bundle();
        // Uses an empty string when there is no first picture, so the key is always set.
        if (share.getPicture_list() != null && share.getPicture_list().size() > 0) {
            data.putString("pictureUrl", ApiConfig.baseUrl + share.getPicture_list().get(0).getUrl());
        } else {
            data.putString("pictureUrl", "");
        }
        data.putString("share_id", share.getShare_id());
        data.putString("content", share.getContent());
        return data;
    }

    @Override
    public void handleMessage(Message message) {
        Intent intent = new Intent();
        switch (message.what) {
            case 1:
                // The Bundle's keys become the intent's extras unchanged.
                intent.putExtras(message.getData());
                intent.setClass(context, RecommendActivity.class);
                startActivity(intent);
                break;
            case 2:
                intent.putExtras(message.getData());
                intent.setClass(context, CommendActivity.class);
                startActivity(intent);
                break;
            case 3:
                // A null obj gives an empty share id instead of leaving the extra out.
                String shareId = "";
                if (message.obj != null) {
                    shareId = message.obj.toString();
                }
                intent.putExtra("share_id", shareId);
                intent.setClass(context, CheckActivity.class);
                startActivity(intent);
                break;
            // Unknown codes launch nothing.
            default:
                break;
        }
        super.handleMessage(message);
    }

    private void startActivity(Intent intent) {
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
