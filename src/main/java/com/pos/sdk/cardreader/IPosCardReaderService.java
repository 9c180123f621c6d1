/*
 * Defines a binder interface for a card reader service with two calls: fetching a reader binder by
 * type and reading the supported types as an int. Proxy runs in the client: it writes the
 * interface token and arguments into a Parcel, sends them under transaction code 2 or 1, and reads
 * the result. Stub runs in the service: it checks the token, reads the same arguments in the same
 * order and writes the reply. Both sides must agree on the descriptor, the codes and the field
 * order. Default returns null and 0 from every call.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPosCardReaderService extends IInterface {

    IBinder getCardReaderByType(int cardReaderType) throws RemoteException;

    int getSupportTypes() throws RemoteException;

    abstract class Stub extends Binder implements IPosCardReaderService {

        /**
         * Written by the proxy and checked by enforceInterface on the service side; a mismatch
         * makes enforceInterface throw, so both ends must use the same string.
         */
        private static final String DESCRIPTOR = "com.pos.sdk.cardreader.IPosCardReaderService";
        /**
         * Codes must match between Proxy and onTransact; changing only one side routes calls to
         * the wrong method.
         */
        static final int TRANSACTION_getCardReaderByType= 2;
        static final int TRANSACTION_getSupportTypes = 1;

        public static class Proxy implements IPosCardReaderService {

            public IBinder remote;
            /**
             * Shared fallback, used only when transact returns false, which means the remote
             * onTransact did not handle the code.
             */
            public static IPosCardReaderService defaultImpl;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public IBinder getCardReaderByType(int cardReaderType) throws RemoteException {
                Parcel _data;
                Parcel _reply;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IPosCardReaderService.Stub.DESCRIPTOR);
                    _data.writeInt(cardReaderType);
                    boolean judgeResult = remote.transact(Stub.TRANSACTION_getCardReaderByType, _data, _reply, 0);
                    // When transact reports false and a fallback is set, the fallback's answer is
                    // returned instead of reading the reply.
                    if (!judgeResult && IPosCardReaderService.Stub.getDefaultImpl() != null) {
                        return IPosCardReaderService.Stub.getDefaultImpl().getCardReaderByType(cardReaderType);
                    }
                    // readException rethrows any exception the service wrote into the reply,
                    // before the result is read.
                    _reply.readException();
                    return _reply.readStrongBinder();
                } finally {
                    // Both parcels came from the pool through obtain and are returned in finally,
                    // even on an exception or an early return.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public int getSupportTypes() throws RemoteException {
                Parcel _data;
                Parcel _reply;
                int judgeResult;

                _data = Parcel.obtain();
                _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(IPosCardReaderService.Stub.DESCRIPTOR);
                    boolean isTrue = remote.transact(Stub.TRANSACTION_getSupportTypes, _data, _reply, 0);
                    if (!isTrue && IPosCardReaderService.Stub.getDefaultImpl() != null) {
                        return IPosCardReaderService.Stub.getDefaultImpl().getSupportTypes();
                    }
                    _reply.readException();
                    // The meaning of the int is set by the service; this proxy only passes it
                    // through.
                    judgeResult = _reply.readInt();
                    return judgeResult;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public Stub() {
            attachInterface(this, IPosCardReaderService.Stub.DESCRIPTOR);
        }

        /**
         * Returns the object itself when the binder lives in this process, which avoids parceling;
         * otherwise it wraps the binder in a Proxy. A null binder gives null.
         */
        public static IPosCardReaderService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iInterface = obj.queryLocalInterface(IPosCardReaderService.Stub.DESCRIPTOR);
            if (iInterface != null && iInterface instanceof IPosCardReaderService) {
                return (IPosCardReaderService)iInterface;
            }
            return new IPosCardReaderService.Stub.Proxy(obj);
        }

        public static IPosCardReaderService getDefaultImpl() {
            return IPosCardReaderService.Stub.Proxy.defaultImpl;
        }

        /**
         * Only the first non-null implementation is kept; later calls return false and leave it
         * unchanged.
         */
        public static boolean setDefaultImpl(IPosCardReaderService impl) {
            if (Proxy.defaultImpl == null && impl != null) {
                Proxy.defaultImpl = impl;
                return true;
            }
            return false;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Runs on a binder thread of the service process; unknown codes are passed to
         * Binder.onTransact.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            int cardReaderType;
            boolean isTrue;
            switch (code) {
                case TRANSACTION_getSupportTypes:
                    isTrue = true;
                    // Only the token is read, since getSupportTypes takes no arguments.
                    data.enforceInterface(IPosCardReaderService.Stub.DESCRIPTOR);
                    int supportTypes = getSupportTypes();
                    reply.writeNoException();
                    reply.writeInt(supportTypes);
                    return isTrue;
                case TRANSACTION_getCardReaderByType:
                    isTrue = true;
                    data.enforceInterface(IPosCardReaderService.Stub.DESCRIPTOR);
                    // The read order must match the proxy's writes: the token first, then the type
                    // int.
                    cardReaderType = data.readInt();
                    IBinder cardReaderByTypeObj = getCardReaderByType(cardReaderType);
                    reply.writeNoException();
                    reply.writeStrongBinder(cardReaderByTypeObj);
                    return isTrue;
                case INTERFACE_TRANSACTION:
                    // interface descriptor query
                    reply.writeString(IPosCardReaderService.Stub.DESCRIPTOR);
                    return true;
                default:
                    isTrue = super.onTransact(code, data, reply, flags);
                    return isTrue;
            }
        }
    }

    class Default implements IPosCardReaderService {
        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public IBinder getCardReaderByType(int i) throws RemoteException {
            return null;
        }

        @Override
        public int getSupportTypes() throws RemoteException {
            return 0;
        }
    }
}
