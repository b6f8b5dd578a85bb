/*
 * Handler that applies the results of like, collect, delete and follow requests to
 * HomepageListAdapter2. It updates recommendList in place, shows a toast, broadcasts the change
 * where needed and refreshes the whole list. The like and follow codes carry the row position as
 * text in obj. The delete code 401 and codes 501 and 601 carry it in arg1, while 301 and 302 carry
 * a share id or an error text. The Handler is built with the no-argument constructor, so it runs
 * on the looper of the thread that created it.
 */
package com.garlelia.android.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garlelia.android.api.FollowApi;
import com.garlelia.android.api.LikeApi;
import com.garlelia.android.util.BroadcastSender;
import com.garlelia.android.util.ScreenUtils;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.vo.ShareUserVO;

class HomepageHandler extends Handler {

    final HomepageListAdapter2 adapter;

    HomepageHandler(HomepageListAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case LikeApi.MSG_GOOD_SUCCESS: {
                // The position comes back as text; a null obj falls back to row 0, and an obj of
                // "3" updates row 3.
                String str = msg.obj == null ? "0" : msg.obj.toString();
                int position = Integer.parseInt(str);
                // For a "recommend" item, the like state and count live on the nested share rather
                // than on the item.
                if (adapter.recommendList.get(position).getType().equals("recommend")) {
                    adapter.recommendList.get(position).getShare().setGood(true);
                    adapter.recommendList.get(position).getShare().setGood_count(adapter.recommendList.get(position).getShare().getGood_count() + 1);
                } else {
                    adapter.recommendList.get(position).setGood(true);
                    adapter.recommendList.get(position).setGood_count(adapter.recommendList.get(position).getGood_count() + 1);
                }
                Toast.makeText(adapter.context, "点赞成功", Toast.LENGTH_SHORT).show();
                // Broadcasting the updated item lets other screens that show the same share update
                // their like state.
                BroadcastSender.sendGoodBroadcast(adapter.recommendList.get(position), true);
                adapter.notifyDataSetChanged();
                break;
            }


            // Mirrors the like case: it clears the flag and lowers the count by one.
            case LikeApi.MSG_UNGOOD_SUCCESS: {
                String str = msg.obj == null ? "0" : msg.obj.toString();
                int position = Integer.parseInt(str);
                if (adapter.recommendList.get(position).getType().equals("recommend")) {
                    adapter.recommendList.get(position).getShare().setGood(false);
                    adapter.recommendList.get(position).getShare().setGood_count(adapter.recommendList.get(position).getShare().getGood_count() - 1);
                } else {
                    adapter.recommendList.get(position).setGood(false);
                    adapter.recommendList.get(position).setGood_count(adapter.recommendList.get(position).getGood_count() - 1);
                }
                ToastHelper.showCustomToast("取消赞成功");
                BroadcastSender.sendGoodBroadcast(adapter.recommendList.get(position), false);
                adapter.notifyDataSetChanged();
                break;
            }

            case 301:
                ToastHelper.showCustomToast("收藏成功");
                // obj must be the non-null share id that the collect callback put into code 301.
                String shareId = msg.obj.toString();
                BroadcastSender.sendFavoriteIdBroadcast(shareId, true);
                break;
            case 302:
                // A null obj falls back to the fixed failure text.
                String errorTip = msg.obj == null ? "收藏失败" : msg.obj.toString();
                ToastHelper.showCustomToast(errorTip);
                break;

            case 401: {
                int position = msg.arg1;
                // The position may be stale once other rows have been removed. With 5 rows, an
                // arg1 of 5 or of -1 is ignored.
                if (position < 0 || position >= adapter.recommendList.size())
                    break;
                adapter.recommendList.remove(position);
                adapter.notifyDataSetChanged();
                break;
            }
            case 402:
                ScreenUtils.showMessage(adapter.context, "删除失败");
                break;

            case 501: {
                int position = msg.arg1;
                // A position at or beyond the list size is skipped.
                if (adapter.recommendList.size() <= position)
                    break;
                adapter.recommendList.remove(position);
                adapter.notifyDataSetChanged();
                break;
            }


            case 601: {
                int position = msg.arg1;
                if (adapter.recommendList.size() <= position)
                    break;
                adapter.recommendList.remove(position);
                adapter.notifyDataSetChanged();
                break;
            }

            case FollowApi.MSG_FOLLOW_SUCCESS: {
                ToastHelper.showCustomToast("关注成功");
                ShareUserVO user;
                // The position is parsed in the same way as in the like cases, with a null obj
                // falling back to row 0.
                int position = Integer.parseInt(msg.obj == null ? "0" : msg.obj.toString());
                // The flag is set on the same user that FollowShareClickListener chose to follow:
                // the share's author for "recommend" items, and the item's own user otherwise.
                if (adapter.recommendList.get(position).getType().equals("recommend")) {
                    adapter.recommendList.get(position).getShare().getUser().setFollow(true);
                    user = adapter.recommendList.get(position).getShare().getUser();
                } else {
                    adapter.recommendList.get(position).getUser().setFollow(true);
                    user = adapter.recommendList.get(position).getUser();
                }
                BroadcastSender.sendFollowBroadcast(user, true);
                adapter.notifyDataSetChanged();
                break;
            }
            // A failed follow only shows a toast, and the row is not changed.
            case FollowApi.MSG_FOLLOW_FAIL:
                ToastHelper.showCustomToast("关注失败");
                break;
            default:
                break;
        }
    }
}
