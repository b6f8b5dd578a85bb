/*
 * Written by hand in the form the aidl tool gives for INoticeService.aidl:
 * interface INoticeService {
 *     void registerCallback(INoticeCallback cb);
 *     void unregisterCallback(INoticeCallback cb);
 *     void start();
 * }
 */
package com.garlelia.android;

/**
 * 通知服务：注册/注销回调，开始获取通知
 */
public interface INoticeService extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.garlelia.android.INoticeService {
        /**
         * Written first into every call's data parcel and checked by enforceInterface before any
         * argument is read.
         */
        private static final java.lang.String DESCRIPTOR = "com.garlelia.android.INoticeService";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on it returns the
            // object itself within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.garlelia.android.INoticeService interface,
         * generating a proxy if needed.
         */
        public static com.garlelia.android.INoticeService asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // Returns the Stub itself when the service runs in the caller's process, so register,
            // unregister and start are plain method calls there.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.garlelia.android.INoticeService))) {
                return ((com.garlelia.android.INoticeService) iin);
            }
            // A service in another process is reached through a Proxy that parcels each call.
            return new com.garlelia.android.INoticeService.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Answers the framework's descriptor query with the interface name.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_registerCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    com.garlelia.android.INoticeCallback _arg0;
                    // The callback arrives as a raw binder and is wrapped again. A callback from
                    // another process becomes a new INoticeCallback Proxy on each call, so the
                    // object passed to registerCallback and the one later passed to
                    // unregisterCallback are different instances even for the same callback. A
                    // null binder gives a null callback.
                    _arg0 = com.garlelia.android.INoticeCallback.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    com.garlelia.android.INoticeCallback _arg0;
                    // Wrapped the same way as in registerCallback, so this is again a fresh Proxy
                    // for a remote callback.
                    _arg0 = com.garlelia.android.INoticeCallback.Stub.asInterface(data.readStrongBinder());
                    this.unregisterCallback(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_start: {
                    data.enforceInterface(DESCRIPTOR);
                    // Takes no arguments; only the token is checked before the call.
                    this.start();
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes this switch does not handle fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.garlelia.android.INoticeService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void registerCallback(com.garlelia.android.INoticeCallback cb) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends the callback's binder, not the object; a null callback goes as a null
                    // binder, so the service side receives null.
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    // Blocking two-way call; readException below rethrows any exception the
                    // service recorded.
                    mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(com.garlelia.android.INoticeCallback cb) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_unregisterCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void start() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the interface token travels; the reply carries just the exception
                    // header.
                    mRemote.transact(Stub.TRANSACTION_start, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    // Both parcels return to the pool even when transact throws.
                    _data.recycle();
                }
            }
        }

        /**
         * Codes follow declaration order from FIRST_CALL_TRANSACTION. Caller and service must be
         * built with the same numbering, so reordering the methods changes which call each code
         * means.
         */
        static final int TRANSACTION_registerCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unregisterCallback = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_start = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    /**
     * Declared with RemoteException because any call may cross processes through the Proxy.
     */
    public void registerCallback(com.garlelia.android.INoticeCallback cb) throws android.os.RemoteException;

    public void unregisterCallback(com.garlelia.android.INoticeCallback cb) throws android.os.RemoteException;

    public void start() throws android.os.RemoteException;
}
