/*
 * Links the notification fragment to a bound AIDL notice service. On connection it wraps the
 * binder, registers the fragment's callback and starts the service; on disconnection it clears the
 * fragment's service reference.
 */
package com.garlelia.android.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.garlelia.android.INoticeService;

class NotificationServiceConnection implements ServiceConnection {
  private final NotificationFragment fragment;

  NotificationServiceConnection(NotificationFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder service) {
    fragment.noticeService = INoticeService.Stub.asInterface(service);
    if (fragment.noticeService != null) {
      try {
        // Registering first means start already has a callback to report to. If registerCallback
        // throws a RemoteException, start is skipped and the stack trace is printed.
        fragment.noticeService.registerCallback(fragment.noticeCallback);
        fragment.noticeService.start();
      } catch (RemoteException e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    fragment.noticeService = null;
  }
}
