// Stand-in for the POS terminal SDK's binder interface IPosSecurityListener.
// No terminal service runs here: asInterface hands back only a local object of this type, never a
// proxy to a remote service, so on a phone (no service binder) the SDK classes get null.

package com.pos.sdk.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPosSecurityListener extends IInterface {
    void onError(int errno, int n) throws RemoteException;
    void onHwSelfCheckRet(int n, int ret) throws RemoteException;
    void onHwSensorTriggered(int n, byte[] sensorValue, byte[] triggerTime) throws RemoteException;
    void onInfo(int event, int n) throws RemoteException;
    void onKeyboardInput(int keyval) throws RemoteException;
    void onKeyboardShow(byte[] uiBuf, int len) throws RemoteException;
    void onPedKeyManageRet(int res) throws RemoteException;
    void onPedPinBlockRet(int msg, byte[] result) throws RemoteException;
    void onPedVerifyPin(int result, byte[] sw12) throws RemoteException;

    abstract class Stub extends Binder implements IPosSecurityListener {
        private static final String DESCRIPTOR = "com.pos.sdk.security.IPosSecurityListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPosSecurityListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPosSecurityListener ? (IPosSecurityListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
