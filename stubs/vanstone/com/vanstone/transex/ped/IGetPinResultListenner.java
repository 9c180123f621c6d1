// Stand-in for the Aisino (Vanstone) PIN pad result callback (com.vanstone.transex.ped.IGetPinResultListenner),
// a binder interface the terminal's PIN pad service calls back.
package com.vanstone.transex.ped;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IGetPinResultListenner extends IInterface {
    void onEnter(byte[] pinBlock) throws RemoteException;

    void onError(int errCode, String msg) throws RemoteException;

    void onCancle() throws RemoteException;

    void onTimerOut() throws RemoteException;

    void onClick(int inputLen) throws RemoteException;

    abstract class Stub extends Binder implements IGetPinResultListenner {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
