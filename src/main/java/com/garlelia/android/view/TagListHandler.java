/*
 * Handles follow results for the recommended-tag row of HorizontalLinearLayout. On what 1, the
 * followed TagVO arrives in obj; it is broadcast, removed from the layout's list, and the row is
 * rebuilt with the same result handler and count. If that empties the list, the result handler
 * receives what 601 with count in arg1. what 11 shows a failure toast.
 */
package com.garlelia.android.view;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.util.BroadcastSender;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.vo.TagVO;

/**
 * 推荐话题：关注结果处理，关注后从列表中移除
 */
class TagListHandler extends Handler {

    final HorizontalLinearLayout layout;

    TagListHandler(HorizontalLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                TagVO tag = (TagVO) msg.obj;
                BroadcastSender.sendTagBroadcast(tag.getTag(), true);
                // Removal relies on TagVO equality, so obj must be the same object as, or equal
                // to, one in layout.tags.
                layout.tags.remove(tag);
                layout.setTags(layout.tags, layout.resultHandler, layout.count);
                if (layout.tags.size() == 0 && layout.resultHandler != null) {
                    Message message = new Message();
                    message.what = 601;
                    message.arg1 = layout.count;
                    layout.resultHandler.sendMessage(message);
                }
                break;
            case 11:
                ToastHelper.showCustomToast("关注失败");
                break;
            default:
                break;
        }
    }
}
