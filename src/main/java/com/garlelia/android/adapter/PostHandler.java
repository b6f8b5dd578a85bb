/*
 * Handler that reacts to PostAdapter result messages by showing a short toast and redrawing the
 * list. Message 21 and message 22 only toast and redraw, because their callbacks have already
 * updated the liked flag. Message 701 also marks a share as followed. Any other code is ignored.
 */
package com.garlelia.android.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garlelia.vo.ShareVO;

class PostHandler extends Handler {

    final PostAdapter adapter;

    PostHandler(PostAdapter postAdapter) {
        this.adapter=postAdapter;
    }

    @Override
    public void handleMessage(Message msg) {

        switch(msg.what) {

            case 21:
                Toast.makeText(adapter.context, "点赞成功", Toast.LENGTH_SHORT).show();
                adapter.notifyDataSetChanged();
                break;
            case 22:
                Toast.makeText(adapter.context, "取消赞成功", Toast.LENGTH_SHORT).show();
                adapter.notifyDataSetChanged();
                break;
            // Message 701 must carry the row position in msg.obj. Its string form is parsed as an
            // int. For example, obj "3" marks shares.get(3) as followed before the redraw.
            case 701:

                Toast.makeText(adapter.context, "关注成功", Toast.LENGTH_SHORT).show();
                int position = Integer.parseInt(msg.obj.toString());
                ShareVO shareVO = adapter.shares.get(position);
                shareVO.setFollow(true);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
