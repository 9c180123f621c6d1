// Stand-in for the POS terminal SDK's binder interface IPosPsamCardReaderImpl.
// No terminal service runs here: asInterface hands back only a local object of this type, never a
// proxy to a remote service, so on a phone (no service binder) the SDK classes get null.

package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.pos.sdk.utils.PosByteArray;

public interface IPosPsamCardReaderImpl extends IInterface {
    int open(int slot, byte[] tlvInfo, IBinder token) throws RemoteException;
    int close(IBinder token) throws RemoteException;
    PosCardReaderInfo getCardReaderInfo() throws RemoteException;
    int detect() throws RemoteException;
    int reset() throws RemoteException;
    int getNumberOfSlots() throws RemoteException;
    int switchSlot(int slot, byte[] tlvInfo) throws RemoteException;
    void setTransmitApduTimeout(long timeout) throws RemoteException;
    void setTransmitApduGetRspType(int type) throws RemoteException;
    int transmitApdu(byte[] apdu, PosByteArray rsp, PosByteArray sw) throws RemoteException;

    abstract class Stub extends Binder implements IPosPsamCardReaderImpl {
        private static final String DESCRIPTOR = "com.pos.sdk.cardreader.IPosPsamCardReaderImpl";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPosPsamCardReaderImpl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPosPsamCardReaderImpl ? (IPosPsamCardReaderImpl) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
