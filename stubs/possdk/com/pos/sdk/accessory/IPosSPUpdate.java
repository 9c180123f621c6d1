// Stand-in for the POS terminal SDK's binder interface IPosSPUpdate (service "com.pos.service.spupdate").
// No terminal service runs here: asInterface hands back only a local object of this type, never a
// proxy to a remote service, so on a phone (no service binder) the SDK classes get null.

package com.pos.sdk.accessory;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPosSPUpdate extends IInterface {
    void registerListener(IPosSPUpdateListener listener) throws RemoteException;
    void unregisterListener(IPosSPUpdateListener listener) throws RemoteException;
    void setNeedToVerify(int needToVerify) throws RemoteException;
    void setReboot(int autoRestart) throws RemoteException;
    void setUpdateMode(int updateMode) throws RemoteException;
    void updateSpFirmware(String fwFilePath) throws RemoteException;

    abstract class Stub extends Binder implements IPosSPUpdate {
        private static final String DESCRIPTOR = "com.pos.sdk.accessory.IPosSPUpdate";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPosSPUpdate asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPosSPUpdate ? (IPosSPUpdate) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
