/*
 * Written by hand in the form the aidl tool gives for INoticeCallback.aidl:
 * interface INoticeCallback { void onNewNotice(String json); }
 */
package com.garlelia.android;

/**
 * 通知服务回调：服务进程取得新通知后交给主进程
 */
public interface INoticeCallback extends android.os.IInterface {

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.garlelia.android.INoticeCallback {
        /**
         * Written first into every call's data parcel and checked by enforceInterface on the
         * receiving side, so the caller and the receiver must use the same string.
         */
        private static final java.lang.String DESCRIPTOR = "com.garlelia.android.INoticeCallback";

        /** Construct the stub at attach it to the interface. */
        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on it returns the
            // object itself within the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an com.garlelia.android.INoticeCallback interface,
         * generating a proxy if needed.
         */
        public static com.garlelia.android.INoticeCallback asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // A non-null result means the binder lives in this process, so the callback object
            // itself is returned and calls run directly without parceling.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof com.garlelia.android.INoticeCallback))) {
                return ((com.garlelia.android.INoticeCallback) iin);
            }
            // Otherwise the binder belongs to another process, and each call is marshaled through
            // the Proxy.
            return new com.garlelia.android.INoticeCallback.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's descriptor query with the interface name.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onNewNotice: {
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    // May be null when the caller passed a null string.
                    _arg0 = data.readString();
                    this.onNewNotice(_arg0);
                    // Marks the reply as exception-free; the Proxy's readException relies on this
                    // header.
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.garlelia.android.INoticeCallback {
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
            public void onNewNotice(java.lang.String json) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(json);
                    // Flags 0 makes this a two-way call: the thread blocks until the receiver has
                    // run onNewNotice and replied.
                    mRemote.transact(Stub.TRANSACTION_onNewNotice, _data, _reply, 0);
                    // Rethrows on this side an exception that the receiving side recorded in the
                    // reply.
                    _reply.readException();
                } finally {
                    // The parcels come from a pool and go back to it in every case, including when
                    // transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Proxy and Stub must agree on this code; it is the first and only call code of this
         * interface.
         */
        static final int TRANSACTION_onNewNotice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void onNewNotice(java.lang.String json) throws android.os.RemoteException;
}
