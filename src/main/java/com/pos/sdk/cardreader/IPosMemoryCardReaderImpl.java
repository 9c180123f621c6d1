/*
 * Defines a Binder interface for a memory card reader, with both ends of its inter-process
 * transport. A client obtains an IPosMemoryCardReaderImpl from Stub.asInterface. In the same
 * process this is the service object itself; otherwise it is a Proxy that writes each call's
 * arguments into a Parcel under a numbered transaction code. On the service side, Stub.onTransact
 * reads those arguments back in the same order, calls the concrete implementation, and writes a
 * status header and the int result. For calls with a PosByteArray output, it then writes a
 * presence flag followed by that array. The Proxy reads the reply in that same order, and falls
 * back to a process-wide default implementation when the remote end reports the code as unhandled.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

// AIDL
public interface IPosMemoryCardReaderImpl extends IInterface {

    /**
     * Across Binder the token travels as a strong binder reference, written by the Proxy with
     * writeStrongBinder and read back by the Stub with readStrongBinder.
     */
    int close(IBinder token) throws RemoteException;

    // 获取支持的卡类型
    int getSupportCardType() throws RemoteException;

    // 是否支持当前卡类型
    boolean isSupportCardType(int type) throws RemoteException;

    // 打开操作
    int open(int type, PosByteArray cardVer, IBinder token) throws RemoteException;

    /**
     * The password array is an output only: the caller's PosByteArray is not sent, and the Proxy
     * loads it from the reply when the service writes a non-zero presence flag.
     */
    int pac(int ecc, int type, int scale, int areaFlag, PosByteArray pacPasswd) throws RemoteException;

    /**
     * The six ints cross Binder in declaration order and cardData is filled from the reply, so the
     * caller must pass a non-null PosByteArray to receive the bytes.
     */
    int read(int type, int offset, int bytes, int scale, int zoneFlag, int areaFlag, PosByteArray cardData) throws RemoteException;

    int status() throws RemoteException;

    /**
     * Only apdu is sent. The Proxy calls readFromParcel on replyApdu whenever the reply carries an
     * array, so replyApdu must be non-null.
     */
    int transmitRawCmd(byte[] apdu, PosByteArray replyApdu) throws RemoteException;

    /**
     * Only input crosses Binder here: four ints followed by pwd as a byte array, with just the int
     * result coming back and nothing written into pwd.
     */
    int update(int ecc, int type, int addr, int bytes, byte[] pwd) throws RemoteException;

    /**
     * Same wire shape as update: four ints, then the byte array, and only an int in the reply.
     */
    int verify(int ecc, int type, int addr, int bytes, byte[] pwd) throws RemoteException;

    /**
     * Five ints, then data as a byte array; Parcel carries a null array as null through
     * writeByteArray and createByteArray.
     */
    int write(int type, int addr, int bytes, int scale, int zoneFlag, byte[] data) throws RemoteException;

    /**
     * Does nothing on every call: each returns 0, false or a null binder and leaves output arrays
     * untouched, which suits it for Stub.setDefaultImpl as the Proxy's fallback.
     */
    class Default implements IPosMemoryCardReaderImpl {
        @Override
        public int open(int type, PosByteArray cardVer, IBinder token) throws RemoteException {
            return 0;
        }

        @Override
        public int close(IBinder token) throws RemoteException {
            return 0;
        }

        @Override
        public int getSupportCardType() throws RemoteException {
            return 0;
        }

        @Override
        public boolean isSupportCardType(int type) throws RemoteException {
            return false;
        }

        @Override
        public int read(int type, int offset, int address, int bytesToRead, int scale, int zoneFlag, PosByteArray data) throws RemoteException {
            return 0;
        }

        @Override
        public int write(int type, int address, int bytesToWrite, int scale, int zoneFlag, byte[] data) throws RemoteException {
            return 0;
        }

        @Override
        public int status() throws RemoteException {
            return 0;
        }

        @Override
        public int update(int ecc, int type, int scale, int zoneFlag, byte[] psdWithCnt) throws RemoteException {
            return 0;
        }

        @Override
        public int verify(int ecc, int type, int scale, int zoneFlag, byte[] passwd) throws RemoteException {
            return 0;
        }

        @Override
        public int pac(int ecc, int type, int scale, int zoneFlag, PosByteArray passwd) throws RemoteException {
            return 0;
        }

        @Override
        public int transmitRawCmd(byte[] cmd, PosByteArray apduRsp) throws RemoteException {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            // With no binder behind it, this object yields null here and cannot itself be passed
            // to another process.
            return null;
        }
    }

    /**
     * Service-side base class: a concrete reader extends it and implements the card methods, and
     * Binder delivers each incoming call to onTransact, which unpacks it.
     */
    abstract class Stub extends Binder implements IPosMemoryCardReaderImpl {
        /**
         * Interface token that the Proxy writes first into every request and enforceInterface
         * checks on arrival; both ends must use the same string or the call is rejected.
         */
        private static final String DESCRIPTOR = "com.pos.sdk.cardreader.IPosMemoryCardReaderImpl";
        /**
         * Each code identifies one method on the wire, so the Proxy and onTransact must agree on
         * every number. The field order inside each parcel is fixed per code, independent of the
         * order in which the methods are declared.
         */
        static final int TRANSACTION_close = 4;
        static final int TRANSACTION_getSupportCardType = 1;
        static final int TRANSACTION_isSupportCardType = 2;
        static final int TRANSACTION_open = 3;
        static final int TRANSACTION_pac = 9;
        static final int TRANSACTION_read = 5;
        static final int TRANSACTION_status = 10;
        static final int TRANSACTION_transmitRawCmd = 11;
        static final int TRANSACTION_update = 8;
        static final int TRANSACTION_verify = 7;
        static final int TRANSACTION_write = 6;

        /**
         * Registering under DESCRIPTOR lets queryLocalInterface find this object, which is how
         * asInterface recognises a caller in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IPosMemoryCardReaderImpl interface,
         * generating a proxy if needed.
         */
        public static IPosMemoryCardReaderImpl asInterface(IBinder obj) {
            // A null binder yields null rather than a Proxy.
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns non-null only for a local Binder attached under this
            // descriptor, so a same-process caller gets the service object and skips parceling
            // entirely.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPosMemoryCardReaderImpl))) {
                return ((IPosMemoryCardReaderImpl) iin);
            }
            // A remote binder is wrapped so each call is marshalled through transact.
            return new Proxy(obj);
        }

        /**
         * The fallback is installed only once: the first non-null impl wins, while a null impl or
         * any later call returns false and changes nothing. Example: setDefaultImpl(a) returns
         * true, then setDefaultImpl(b) returns false and a stays installed.
         */
        public static boolean setDefaultImpl(IPosMemoryCardReaderImpl impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        /**
         * Returns the shared fallback, or null when none has been installed.
         */
        public static IPosMemoryCardReaderImpl getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        /**
         * The Stub is itself the binder, so handing this object to another process hands out the
         * service reference.
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Each case reads arguments in exactly the order the Proxy wrote them. Each reply begins
         * with writeNoException so that the Proxy's readException finds the status header before
         * the result.
         */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor = DESCRIPTOR;
            // INTERFACE_TRANSACTION is Binder's query for the interface name; it is answered with
            // the descriptor and needs no interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(descriptor);
                return true;
            } else {
                switch (code) {
                    case TRANSACTION_getSupportCardType:
                        // enforceInterface checks the token the Proxy wrote with
                        // writeInterfaceToken, so a request meant for another interface fails here
                        // before reaching the card code.
                        data.enforceInterface(descriptor);
                        int supportType = getSupportCardType();
                        reply.writeNoException();
                        reply.writeInt(supportType);
                        return true;

                    case TRANSACTION_isSupportCardType:
                        data.enforceInterface(descriptor);
                        boolean isSupport = isSupportCardType(data.readInt());
                        reply.writeNoException();
                        // Booleans travel as ints: true becomes 1 and false 0, and the Proxy turns
                        // any non-zero value back into true.
                        reply.writeInt(isSupport ? 1 : 0);
                        return true;

                    case TRANSACTION_open:
                        data.enforceInterface(descriptor);
                        // The output array is created on this side because the Proxy sends none;
                        // the implementation fills it during open.
                        PosByteArray cardVer = new PosByteArray();
                        // Java evaluates arguments left to right, so type is read before the
                        // token, matching the Proxy's writeInt followed by writeStrongBinder.
                        int openRet = open(data.readInt(), cardVer, data.readStrongBinder());
                        reply.writeNoException();
                        reply.writeInt(openRet);
                        // The 1 is a presence flag, and the Proxy parses the array only when the
                        // flag is non-zero. Because this side always writes 1, the reply is status
                        // header, return code, 1, then the array contents.
                        reply.writeInt(1);
                        // Flag value 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
                        // array as a method result.
                        cardVer.writeToParcel(reply, 1);
                        return true;

                    case TRANSACTION_close:
                        data.enforceInterface(descriptor);
                        int closeRet = close(data.readStrongBinder());
                        reply.writeNoException();
                        reply.writeInt(closeRet);
                        return true;

                    case TRANSACTION_read:
                        data.enforceInterface(descriptor);
                        PosByteArray readData = new PosByteArray();
                        // The six readInt calls run left to right and map in order to type,
                        // offset, address, length, scale and zone flag, as the Proxy wrote them.
                        int readRet = read(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), readData);
                        reply.writeNoException();
                        reply.writeInt(readRet);
                        reply.writeInt(1);
                        readData.writeToParcel(reply, 1);
                        return true;

                    case TRANSACTION_write:
                        data.enforceInterface(descriptor);
                        // createByteArray reads the length-prefixed array that the Proxy wrote
                        // last, after the five ints.
                        int writeRet = write(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(writeRet);
                        return true;

                    case TRANSACTION_verify:
                        data.enforceInterface(descriptor);
                        int verifyRet = verify(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(verifyRet);
                        return true;

                    case TRANSACTION_update:
                        data.enforceInterface(descriptor);
                        int updateRet = update(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray());
                        reply.writeNoException();
                        reply.writeInt(updateRet);
                        return true;

                    case TRANSACTION_pac:
                        data.enforceInterface(descriptor);
                        // The caller sends no password here; the array starts empty, and whatever
                        // the implementation stores in it goes back in the reply.
                        PosByteArray passwd = new PosByteArray();
                        int pacRet = pac(data.readInt(), data.readInt(), data.readInt(), data.readInt(), passwd);
                        reply.writeNoException();
                        reply.writeInt(pacRet);
                        reply.writeInt(1);
                        passwd.writeToParcel(reply, 1);
                        return true;

                    case TRANSACTION_status:
                        data.enforceInterface(descriptor);
                        int statusRet = status();
                        reply.writeNoException();
                        reply.writeInt(statusRet);
                        return true;

                    case TRANSACTION_transmitRawCmd:
                        data.enforceInterface(descriptor);
                        byte[] cmd = data.createByteArray();
                        PosByteArray cmdRsp = new PosByteArray();
                        // The implementation fills cmdRsp with the card's response, which is sent
                        // back after the presence flag.
                        int transmitRet = transmitRawCmd(cmd, cmdRsp);
                        reply.writeNoException();
                        reply.writeInt(transmitRet);
                        reply.writeInt(1);
                        cmdRsp.writeToParcel(reply, 1);
                        return true;
                }

                // Codes outside 1 to 11 go to Binder's own handling, which reports an unhandled
                // code by returning false; the Proxy reads that false as the cue to try the
                // default implementation.
                return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client-side implementation holding the remote binder. Each method marshals its
         * arguments, makes a blocking transact call with flags 0, and unmarshals the reply.
         */
        public static class Proxy implements IPosMemoryCardReaderImpl {
            /**
             * Process-wide fallback shared by every Proxy instance, set through
             * Stub.setDefaultImpl and consulted only when transact returns false.
             */
            public static IPosMemoryCardReaderImpl sDefaultImpl;
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public int open(int type, PosByteArray cardVer, IBinder token) throws RemoteException {
                // Parcels come from a pool and are returned in the finally block whether the call
                // returns normally, falls back or throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(type);
                    // cardVer is not written, because it is purely an output filled from the reply
                    // below.
                    data.writeStrongBinder(token);

                    // Blocks until the service replies; the result is false when the remote
                    // onTransact did not handle this code.
                    boolean rpcRet = mRemote.transact(Stub.TRANSACTION_open, data, reply, 0);
                    // With no default installed, execution continues to read the reply even when
                    // transact returned false.
                    if (!rpcRet && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().open(type, cardVer, token);
                    }

                    // Rethrows an exception reported by the service side; otherwise it consumes
                    // the no-exception header so the next int is the return code.
                    reply.readException();
                    int retCode = reply.readInt();

                    // Reads the presence flag written by the Stub; array contents follow only when
                    // it is non-zero.
                    if (reply.readInt() != 0) {
                        cardVer.readFromParcel(reply);
                    }

                    return retCode;

                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int close(IBinder token) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeStrongBinder(token);

                    boolean rpcRet = mRemote.transact(Stub.TRANSACTION_close, data, reply, 0);
                    if (!rpcRet && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().close(token);
                    }

                    reply.readException();
                    return reply.readInt();

                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getSupportCardType() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);

                    boolean rpcRet = mRemote.transact(Stub.TRANSACTION_getSupportCardType, data, reply, 0);
                    if (!rpcRet && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSupportCardType();
                    }

                    reply.readException();
                    return reply.readInt();

                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isSupportCardType(int type) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(type);

                    boolean rpcRet = mRemote.transact(Stub.TRANSACTION_isSupportCardType, data, reply, 0);
                    if (!rpcRet && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isSupportCardType(type);
                    }

                    reply.readException();
                    return reply.readInt() != 0;

                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int read(int type, int offset, int address, int bytesToRead,
                            int scale, int zoneFlag, PosByteArray data) throws RemoteException {
                // The request parcel is named parcel here because this method's own data parameter
                // is the output PosByteArray.
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(type);
                    parcel.writeInt(offset);
                    parcel.writeInt(address);
                    parcel.writeInt(bytesToRead);
                    parcel.writeInt(scale);
                    parcel.writeInt(zoneFlag);

                    boolean rpcRet = mRemote.transact(Stub.TRANSACTION_read, parcel, reply, 0);
                    if (!rpcRet && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().read(type, offset, address, bytesToRead,
                                scale, zoneFlag, data);
                    }

                    reply.readException();
                    int retCode = reply.readInt();

                    // When the flag is non-zero, the service's bytes are loaded into the caller's
                    // data object in place, so the caller keeps the same reference.
                    if (reply.readInt() != 0) {
                        data.readFromParcel(reply);
                    }

                    return retCode;

                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int write(int type, int address, int bytesToWrite,
                             int scale, int zoneFlag, byte[] data) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(Stub.DESCRIPTOR);
                    parcel.writeInt(type);
                    parcel.writeInt(address);
                    parcel.writeInt(bytesToWrite);
                    parcel.writeInt(scale);
                    parcel.writeInt(zoneFlag);
                    // The array goes last, after the five ints, matching where onTransact calls
                    // createByteArray.
                    parcel.writeByteArray(data);

                    boolean rpcRet = mRemote.transact(Stub.TRANSACTION_write, parcel, reply, 0);
                    if (!rpcRet && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().write(type, address, bytesToWrite,
                                scale, zoneFlag, data);
                    }

                    reply.readException();
                    return reply.readInt();

                } finally {
                    reply.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int status() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);

                    boolean rpcRet = mRemote.transact(Stub.TRANSACTION_status, data, reply, 0);
                    if (!rpcRet && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().status();
                    }

                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int update(int ecc, int type, int scale, int zoneFlag, byte[] psdWithCnt)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(ecc);
                    data.writeInt(type);
                    data.writeInt(scale);
                    data.writeInt(zoneFlag);
                    // psdWithCnt is appended after the four ints. The reply carries only the int
                    // result, so the caller's array is never updated.
                    data.writeByteArray(psdWithCnt);

                    boolean rpcRet = mRemote.transact(Stub.TRANSACTION_update, data, reply, 0);
                    if (!rpcRet && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().update(ecc, type, scale, zoneFlag, psdWithCnt);
                    }

                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int verify(int ecc, int type, int scale, int zoneFlag, byte[] passwd)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(ecc);
                    data.writeInt(type);
                    data.writeInt(scale);
                    data.writeInt(zoneFlag);
                    data.writeByteArray(passwd);

                    boolean rpcRet = mRemote.transact(Stub.TRANSACTION_verify, data, reply, 0);
                    if (!rpcRet && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().verify(ecc, type, scale, zoneFlag, passwd);
                    }

                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int pac(int ecc, int type, int scale, int zoneFlag, PosByteArray passwd)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    data.writeInt(ecc);
                    data.writeInt(type);
                    data.writeInt(scale);
                    data.writeInt(zoneFlag);

                    // passwd is not sent; the service returns it, and it is read back below.
                    boolean rpcRet = mRemote.transact(Stub.TRANSACTION_pac, data, reply, 0);
                    if (!rpcRet && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().pac(ecc, type, scale, zoneFlag, passwd);
                    }

                    reply.readException();
                    int retCode = reply.readInt();

                    if (reply.readInt() != 0) {
                        passwd.readFromParcel(reply);
                    }

                    return retCode;

                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int transmitRawCmd(byte[] cmd, PosByteArray apduRsp) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // Only the command bytes go into the request; apduRsp is not written.
                    data.writeByteArray(cmd);

                    boolean rpcRet = mRemote.transact(Stub.TRANSACTION_transmitRawCmd, data, reply, 0);
                    if (!rpcRet && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().transmitRawCmd(cmd, apduRsp);
                    }

                    reply.readException();
                    int retCode = reply.readInt();

                    // The Stub always writes 1 here, so on a handled call apduRsp is always loaded
                    // from the reply.
                    if (reply.readInt() != 0) {
                        apduRsp.readFromParcel(reply);
                    }

                    return retCode;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
