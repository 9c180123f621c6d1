// Stand-in for the POS terminal SDK's binder interface IPosSPUpdateListener.
// No terminal service runs here: asInterface hands back only a local object of this type, never a
// proxy to a remote service, so on a phone (no service binder) the SDK classes get null.

package com.pos.sdk.accessory;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPosSPUpdateListener extends IInterface {
    void onError(int errno, int extra) throws RemoteException;
    void onProgressUpdate(String blockId) throws RemoteException;
    void onSuccess(int extra, int subExtra) throws RemoteException;

    abstract class Stub extends Binder implements IPosSPUpdateListener {
        private static final String DESCRIPTOR = "com.pos.sdk.accessory.IPosSPUpdateListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPosSPUpdateListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPosSPUpdateListener ? (IPosSPUpdateListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
