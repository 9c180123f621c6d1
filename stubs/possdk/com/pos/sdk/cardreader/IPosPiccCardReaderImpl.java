// Stand-in for the POS terminal SDK's binder interface IPosPiccCardReaderImpl.
// No terminal service runs here: asInterface hands back only a local object of this type, never a
// proxy to a remote service, so on a phone (no service binder) the SDK classes get null.

package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.pos.sdk.utils.PosByteArray;

public interface IPosPiccCardReaderImpl extends IInterface {
    int open(IBinder token) throws RemoteException;
    int close(IBinder token) throws RemoteException;
    PosCardReaderInfo getCardReaderInfo() throws RemoteException;
    int detect(String jsonMsg) throws RemoteException;
    int removeCard(int mode, int timeout) throws RemoteException;
    int transmitApdu(byte[] apdu, PosByteArray rsp, PosByteArray rspLen) throws RemoteException;
    int getCurrentOperation() throws RemoteException;
    int transmitRawCmd(byte[] cmd, PosByteArray rsp) throws RemoteException;

    abstract class Stub extends Binder implements IPosPiccCardReaderImpl {
        private static final String DESCRIPTOR = "com.pos.sdk.cardreader.IPosPiccCardReaderImpl";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPosPiccCardReaderImpl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPosPiccCardReaderImpl ? (IPosPiccCardReaderImpl) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
