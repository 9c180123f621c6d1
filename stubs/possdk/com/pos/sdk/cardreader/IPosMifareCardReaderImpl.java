// Stand-in for the POS terminal SDK's binder interface IPosMifareCardReaderImpl.
// No terminal service runs here: asInterface hands back only a local object of this type, never a
// proxy to a remote service, so on a phone (no service binder) the SDK classes get null.

package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.pos.sdk.utils.PosByteArray;

public interface IPosMifareCardReaderImpl extends IInterface {
    int open(int type, IBinder token) throws RemoteException;
    int close(IBinder token) throws RemoteException;
    PosCardReaderInfo getCardReaderInfo() throws RemoteException;
    int detect() throws RemoteException;
    int detectEx(String mode) throws RemoteException;
    int setCardType(int type) throws RemoteException;
    int auth(int keyType, int block, byte[] key, byte[] uid) throws RemoteException;
    int read(int type, int block, int length, PosByteArray data) throws RemoteException;
    int write(int type, int block, byte[] data) throws RemoteException;
    int operate(int type, int operation, int block, int destBlock, byte[] value) throws RemoteException;
    int removeCard(int mode, int timeout) throws RemoteException;
    int transmitApdu(byte[] cmd, PosByteArray rsp) throws RemoteException;

    abstract class Stub extends Binder implements IPosMifareCardReaderImpl {
        private static final String DESCRIPTOR = "com.pos.sdk.cardreader.IPosMifareCardReaderImpl";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPosMifareCardReaderImpl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPosMifareCardReaderImpl ? (IPosMifareCardReaderImpl) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
