// Stand-in for the POS terminal SDK's binder interface IPosViccCardReaderImpl.
// No terminal service runs here: asInterface hands back only a local object of this type, never a
// proxy to a remote service, so on a phone (no service binder) the SDK classes get null.

package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.pos.sdk.utils.PosByteArray;

/**
 * Declares the reader calls as a binder interface. Unlike an AIDL-generated Stub, this Stub has no
 * onTransact override, so a transaction sent to it is never unpacked into any of these methods and
 * falls to Binder's default handling.
 */
public interface IPosViccCardReaderImpl extends IInterface {
    int open(IBinder token) throws RemoteException;
    int close(IBinder token) throws RemoteException;
    int inventory(int flags, int afi, PosByteArray uids) throws RemoteException;
    int quiet(int flags, byte[] uid) throws RemoteException;
    int select(int flags, byte[] uid) throws RemoteException;
    int reset(int flags, byte[] uid) throws RemoteException;
    int readBlock(int flags, byte[] uid, int block, boolean security, PosByteArray data) throws RemoteException;
    int readMultiBlock(int flags, byte[] uid, int block, int count, boolean security, PosByteArray data) throws RemoteException;
    int writeBlock(int flags, byte[] uid, int block, byte[] data) throws RemoteException;
    int writeMultiBlock(int flags, byte[] uid, int block, int count, byte[] data) throws RemoteException;
    int lockBlock(int flags, byte[] uid, int block) throws RemoteException;
    int writeAFI(int flags, byte[] uid, int afi) throws RemoteException;
    int lockAFI(int flags, byte[] uid) throws RemoteException;
    int writeDSFID(int flags, byte[] uid, int dsfid) throws RemoteException;
    int lockDSFID(int flags, byte[] uid) throws RemoteException;
    int getSystemInfo(int flags, byte[] uid, PosByteArray info) throws RemoteException;
    int getMultiBlockSecurityStatus(int flags, byte[] uid, int block, int count, PosByteArray status) throws RemoteException;
    int transmitRawCmd(int flags, byte[] cmd, PosByteArray rsp) throws RemoteException;

    abstract class Stub extends Binder implements IPosViccCardReaderImpl {
        private static final String DESCRIPTOR = "com.pos.sdk.cardreader.IPosViccCardReaderImpl";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPosViccCardReaderImpl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPosViccCardReaderImpl ? (IPosViccCardReaderImpl) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
