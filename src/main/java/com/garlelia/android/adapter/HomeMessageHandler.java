/*
 * Runs on the handler's thread and applies results posted by the network callbacks to the adapter.
 * It updates follow and like state in the shares list, shows toasts, sends broadcasts so other
 * screens can follow the change, and redraws the list. Follow and like messages carry the position
 * in msg.obj, delete messages carry it in arg1, and collect messages carry a share id or an error
 * text. Unknown codes are ignored.
 */
package com.garlelia.android.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garlelia.android.R;
import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.api.FollowApi;
import com.garlelia.android.api.LikeApi;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.util.BroadcastSender;
import com.garlelia.android.util.ScreenUtils;
import com.garlelia.android.util.ToastHelper;

class HomeMessageHandler extends Handler{
final HomeListRecyclerAdapter adapter;
HomeMessageHandler(HomeListRecyclerAdapter adapter){
this.adapter=adapter;
}
@Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case FollowApi.MSG_FOLLOW_SUCCESS: //tag 关注
                     // obj is parsed from its string form, so an Integer 4 or the String "4" both
                     // give position 4.
                     int follow_position = Integer.parseInt(msg.obj.toString());
                     adapter.shares.get(follow_position).setFollow(true);
                     final long uid = adapter.shares.get(follow_position).getUid();
                     adapter.updateFollowState(uid, true);
                     ToastHelper.showCustomToast(adapter.context.getString(R.string.tag_follow_success));
                     BroadcastSender.sendFollowBroadcast(adapter.shares.get(follow_position).getUser(), true);

                   break;
            case LikeApi.MSG_GOOD_SUCCESS:
                // A null obj falls back to position 0, so a like message without a position
                // changes the first share.
                int good_position = Integer.parseInt(msg.obj == null ? "0" : msg.obj.toString());
                adapter.shares.get(good_position).setGood(true);
            // The count is adjusted locally rather than refetched, e.g. 12 becomes 13 after a
            // like.
            adapter.shares.get(good_position).setGood_count(adapter.shares.get(good_position).getGood_count() + 1);
                Toast.makeText(adapter.context, "点赞成功", Toast.LENGTH_SHORT).show();
                DataManager.getInstance().updateShare(adapter.shares.get(good_position), 3);
                BroadcastSender.sendGoodBroadcast(adapter.shares.get(good_position), true);
            adapter.notifyDataSetChanged();
                break;
            case LikeApi.MSG_UNGOOD_SUCCESS:
                int good_cancel_position = Integer.parseInt( msg.obj == null ? "0" : msg.obj.toString());
                adapter.shares.get(good_cancel_position).setGood(false);
           // Mirrors the like case: the count drops by one, e.g. 13 back to 12.
           adapter.shares.get(good_cancel_position).setGood_count(adapter.shares.get(good_cancel_position).getGood_count() - 1);
                Toast.makeText(adapter.context, "取消赞成功", Toast.LENGTH_SHORT).show();
                DataManager.getInstance().updateShare(adapter.shares.get(good_cancel_position), 3);
                BroadcastSender.sendGoodBroadcast(adapter.shares.get(good_cancel_position), false);
            adapter.notifyDataSetChanged();
                break;
            case HomeListRecyclerAdapter.MSG_COLLECT_SUCCESS:
                ScreenUtils.showToast(GrassApplication.getAppContext(), "收藏成功");
                // obj here is the share id posted by the collect callback.
                BroadcastSender.sendFavoriteIdBroadcast(msg.obj.toString(), true);
                break;
            case HomeListRecyclerAdapter.MSG_COLLECT_FAIL:
                // The default text covers a fail message whose obj is null.
                String collectError = "收藏失败";
                if (msg.obj != null) {
                    collectError = msg.obj.toString();
                }
                ScreenUtils.showToast(GrassApplication.getAppContext(), collectError);
                break;
            case HomeListRecyclerAdapter.MSG_DELETE_SUCCESS:
                int delete_position = msg.arg1;
                // A position no longer in the list, e.g. after an earlier delete shrank it, is
                // dropped without a redraw.
                if (delete_position >= 0 && delete_position < adapter.shares.size()) {
                    adapter.shares.remove(delete_position);
                   adapter.notifyDataSetChanged();
                }
                break;
            case HomeListRecyclerAdapter.MSG_DELETE_FAIL:
                ScreenUtils.showToast(GrassApplication.getAppContext(), "删除失败");
                break;
            default:
                break;
        }
     }
}
