// Stand-in for the POS terminal SDK's binder interface IPosAccessoryListener.
// No terminal service runs here: asInterface hands back only a local object of this type, never a
// proxy to a remote service, so on a phone (no service binder) the SDK classes get null.

package com.pos.sdk.accessory;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPosAccessoryListener extends IInterface {
    void onInfo(int what, int extra) throws RemoteException;
    void onError(int what, int extra) throws RemoteException;
    void onTransmitRawCmdRet(byte[] data) throws RemoteException;

    abstract class Stub extends Binder implements IPosAccessoryListener {
        private static final String DESCRIPTOR = "com.pos.sdk.accessory.IPosAccessoryListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPosAccessoryListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPosAccessoryListener ? (IPosAccessoryListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
