// Stand-in for the POS terminal SDK's binder interface IPosFelicaCardReaderImpl.
// No terminal service runs here: asInterface hands back only a local object of this type, never a
// proxy to a remote service, so on a phone (no service binder) the SDK classes get null.

package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.pos.sdk.utils.PosByteArray;
import java.util.List;

public interface IPosFelicaCardReaderImpl extends IInterface {
    int open(IBinder token) throws RemoteException;
    int close(IBinder token) throws RemoteException;
    PosCardReaderInfo getCardReaderInfo() throws RemoteException;
    int detect(byte[] sysCode, int reqCode, int timeSlot) throws RemoteException;
    int removeCard() throws RemoteException;
    int requestService(byte[] idm, List<PosByteArray> nodes, PosByteArray keyVersions) throws RemoteException;
    int readNoSecure(byte[] idm, List<PosByteArray> nodes, List<PosByteArray> blocks, PosByteArray blockData) throws RemoteException;
    int writeNoSecure(byte[] idm, List<PosByteArray> nodes, List<PosByteArray> blocks, List<PosByteArray> data, PosByteArray sendLen) throws RemoteException;
    int transmitCmd(byte[] cmd, PosByteArray rsp) throws RemoteException;
    int transmitRawCmd(byte[] cmd, PosByteArray rsp) throws RemoteException;
    String getParameters() throws RemoteException;
    int setParameters(String parameters) throws RemoteException;

    abstract class Stub extends Binder implements IPosFelicaCardReaderImpl {
        private static final String DESCRIPTOR = "com.pos.sdk.cardreader.IPosFelicaCardReaderImpl";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPosFelicaCardReaderImpl asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPosFelicaCardReaderImpl ? (IPosFelicaCardReaderImpl) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
