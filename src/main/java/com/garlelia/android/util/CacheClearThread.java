/*
 * Thread that clears Glide's disk cache, which Glide requires to happen off the main thread. It
 * then sends ImageLoader.MSG_CACHE_CLEARED, so the handler's thread learns when the clearing is
 * done.
 */
package com.garlelia.android.util;

import android.content.Context;
import android.os.Handler;

import com.bumptech.glide.Glide;

class CacheClearThread extends Thread {

    final ImageLoader owner;
    final Context context;
    final Handler handler;

    CacheClearThread(ImageLoader owner, Context context, Handler handler) {

        this.owner = owner;
        this.context = context;
        this.handler = handler;
    }

    @Override
    public void run() {
        super.run();
        // 清理硬盘缓存
        Glide.get(context).clearDiskCache();
        handler.sendEmptyMessage(ImageLoader.MSG_CACHE_CLEARED);
    }

}
