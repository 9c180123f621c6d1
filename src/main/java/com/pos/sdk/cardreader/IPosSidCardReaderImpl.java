/*
 * Carries the SID card reader calls across Binder. A client gets an IPosSidCardReaderImpl from
 * Stub.asInterface, and each Proxy method writes the interface token and its arguments into a
 * Parcel. It then sends the Parcel under a numbered transaction code and reads the status header
 * and the result back. On the serving side, Stub.onTransact matches the code, checks the token,
 * reads the arguments in the same order, calls the implementing method and writes the reply in the
 * order the Proxy reads it. Both sides rely on DESCRIPTOR, the TRANSACTION_ numbers and the field
 * order, so a change to any of these must be made in both Proxy and onTransact.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

/**
 * A caller can end up holding one of three implementations: a Proxy around a remote binder, a Stub
 * subclass in the same process, or the no-op Default below.
 */
public interface IPosSidCardReaderImpl extends IInterface{
    /**
     * Base for the serving object: a subclass supplies the nine methods, and onTransact turns each
     * incoming Parcel into a call on one of them.
     */
    public static abstract class Stub extends Binder implements IPosSidCardReaderImpl{

        public static class Proxy implements IPosSidCardReaderImpl {
            public IBinder mRemote;
            public Proxy(IBinder remote){
                mRemote = remote;
            }
            @Override
            public IBinder asBinder(){
                return mRemote;
            }

            @Override
            public int open(IBinder token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int open;
                try {
                    // The token must come first, because onTransact calls enforceInterface on it
                    // before reading any argument.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token);
                    boolean _status = mRemote.transact(TRANSACTION_open, _data, _reply, 0);
                    // Calls the installed default only when transact returns false and a default
                    // exists. In every other case, including a false return with no default, the
                    // reply is read as if the call had been handled.
                    if (_status || (getDefaultImpl() == null)){
                        // Reads the status header written by writeNoException; if the serving side
                        // recorded an exception instead, it is rethrown here before any result is
                        // read.
                        _reply.readException();
                        open = _reply.readInt();
                    }else{
                        // On this path nothing from the reply Parcel is used; the default receives
                        // the same token.
                        open = getDefaultImpl().open(token);
                    }
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return open;
            }

            @Override
            public int detect() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int detect;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_detect, _data, _reply, 0);
                    if (_status || (getDefaultImpl() == null)){
                        _reply.readException();
                        detect = _reply.readInt();
                    }else {
                        detect = getDefaultImpl().detect();
                    }
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return detect;
            }

            @Override
            public PosCardReaderInfo getCardReaderInfo() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                PosCardReaderInfo readerInfo;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getCardReaderInfo, _data, _reply, 0);
                    if (_status || (getDefaultImpl() == null)){
                        _reply.readException();
                        // The serving side writes 1 followed by the object, or 0 alone for a null
                        // result; this flag is what lets a null PosCardReaderInfo cross the call.
                        if (_reply.readInt() != 0){
                            readerInfo = PosCardReaderInfo.CREATOR.createFromParcel(_reply);
                        }else{
                            readerInfo = null;
                        }
                    }else{
                        readerInfo = getDefaultImpl().getCardReaderInfo();
                    }
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return readerInfo;
            }

            @Override
            public int transmitCmd(byte[] cmdArray, PosByteArray outputByteArray) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int transmitCmd;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // writeByteArray records a length before the bytes, with a negative length for
                    // null, and createByteArray on the serving side uses it to rebuild the array.
                    _data.writeByteArray(cmdArray);
                    boolean _status = mRemote.transact(TRANSACTION_transmitCmd, _data, _reply, 0);
                    if (_status || (getDefaultImpl() == null)){
                        _reply.readException();
                        // The reply order is result int, then presence flag, then output data;
                        // reading them in another order would misread every field after the first.
                        transmitCmd = _reply.readInt();
                        // The serving side always writes a flag of 1, so the caller must pass a
                        // non-null outputByteArray. Its contents are filled through readFromParcel
                        // rather than returned.
                        if (_reply.readInt() != 0){
                            outputByteArray.readFromParcel(_reply);
                        }
                    }else{
                        // The caller's own holder is handed to the default, which fills it
                        // directly.
                        transmitCmd = getDefaultImpl().transmitCmd(cmdArray,outputByteArray);
                    }
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return transmitCmd;
            }

            @Override
            public int transmitRawCmd(byte[] cmdArray, PosByteArray outputByteArray) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int transmitRawCmd;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The wire layout is the same as for transmitCmd; only the transaction code
                    // differs, so onTransact routes these bytes to transmitRawCmd instead.
                    _data.writeByteArray(cmdArray);
                    boolean _status = mRemote.transact(TRANSACTION_transmitRawCmd, _data, _reply, 0);
                    if (_status|| (getDefaultImpl() == null)){
                        _reply.readException();
                        transmitRawCmd = _reply.readInt();
                        if (_reply.readInt() != 0){
                            outputByteArray.readFromParcel(_reply);
                        }
                    }else{
                        transmitRawCmd = getDefaultImpl().transmitRawCmd(cmdArray,outputByteArray);
                    }
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return transmitRawCmd;
            }

            @Override
            public int removeCard(int mode, int slot) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int removeCard;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Mode is written first, then slot. onTransact reads both with two readInt
                    // calls in one argument list, which Java evaluates left to right, so the first
                    // value read becomes mode.
                    _data.writeInt(mode);
                    _data.writeInt(slot);
                    boolean _status = mRemote.transact(TRANSACTION_removeCard, _data, _reply, 0);
                    if (_status || (getDefaultImpl() == null)){
                        _reply.readException();
                        removeCard = _reply.readInt();
                    }else{
                        removeCard = getDefaultImpl().removeCard(mode,slot);
                    }
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return removeCard;
            }

            @Override
            public int close(IBinder token) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int close;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token);
                    boolean _status = mRemote.transact(TRANSACTION_close, _data, _reply, 0);
                    if (_status || (getDefaultImpl() == null)){
                        _reply.readException();
                        close = _reply.readInt();
                    }else{
                        close = getDefaultImpl().close(token);
                    }
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return close;
            }

            @Override
            public int setParameters(String param) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int setParameters;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null param is written as a null marker and comes back as null from
                    // readString on the serving side.
                    _data.writeString(param);
                    boolean _status = mRemote.transact(TRANSACTION_setParameters, _data, _reply, 0);
                    if (_status || (getDefaultImpl() == null)){
                        _reply.readException();
                        setParameters = _reply.readInt();
                    }else{
                        setParameters = getDefaultImpl().setParameters(param);
                    }
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return setParameters;
            }

            @Override
            public String getParameters() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String getParameters;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(TRANSACTION_getParameters, _data, _reply, 0);
                    if (_status || (getDefaultImpl() == null)){
                        _reply.readException();
                        // Read with readString, so a null returned by the serving side's
                        // getParameters arrives here as null.
                        getParameters = _reply.readString();
                    }else {
                        getParameters = getDefaultImpl().getParameters();
                    }
                }finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return getParameters;
            }

            /**
             * Shared by all Proxy instances in the process; it is written only through
             * Stub.setDefaultImpl and read through Stub.getDefaultImpl.
             */
            public static IPosSidCardReaderImpl sDefaultImpl;
        }

        @Override
        public IBinder asBinder(){
            // Returning this lets a Stub be handed out as its own IBinder, and attachInterface in
            // the constructor makes queryLocalInterface return the same object.
            return this;
        }

        /**
         * Proxy writes this as the interface token, and onTransact both enforces it and returns it
         * for INTERFACE_TRANSACTION.
         */
        private static final String DESCRIPTOR = "com.pos.sdk.cardreader.IPosSidCardReaderImpl";
        /**
         * The codes do not follow the method order (removeCard is 5, transmitRawCmd is 7). Only
         * their agreement between Proxy and onTransact matters, and renumbering one breaks any
         * caller that still sends the old number.
         */
        static final int TRANSACTION_open = 1;
        static final int TRANSACTION_detect = 2;
        static final int TRANSACTION_getCardReaderInfo = 3;
        static final int TRANSACTION_transmitCmd = 4;
        static final int TRANSACTION_removeCard = 5;
        static final int TRANSACTION_close = 6;
        static final int TRANSACTION_transmitRawCmd = 7;
        static final int TRANSACTION_setParameters = 8;
        static final int TRANSACTION_getParameters = 9;

        public Stub(){
            // Registers this object under DESCRIPTOR, so asInterface in the same process finds it
            // and the calls skip Parceling altogether.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, and the Stub itself when the binder lives in this
         * process and implements the interface. For any other binder it returns a new Proxy, so
         * only cross-process callers pay for Parcel copies.
         */
        public static IPosSidCardReaderImpl asInterface(IBinder iBinder){
            if (iBinder == null){
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if(( iInterface != null )&&(iInterface instanceof IPosSidCardReaderImpl)){
                return (IPosSidCardReaderImpl) iInterface;
            }
            return new Proxy(iBinder);
        }

        public static boolean setDefaultImpl(IPosSidCardReaderImpl iPosSidCardReaderImpl){
            // Installs only once: the first non-null argument is stored and true is returned.
            // Later calls, or a null argument, leave the field untouched and return false.
            if (Proxy.sDefaultImpl == null&&iPosSidCardReaderImpl != null){
                Proxy.sDefaultImpl = iPosSidCardReaderImpl;
                return true;
            }
            return false;
        }

        public static IPosSidCardReaderImpl getDefaultImpl() {
            return Proxy.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code,Parcel data,Parcel reply,int flags) throws RemoteException{
            // INTERFACE_TRANSACTION is the framework's descriptor query and is answered with
            // DESCRIPTOR alone; every other code goes through the switch.
            if (code != INTERFACE_TRANSACTION){
                switch(code) {
                    case TRANSACTION_open:
                        // enforceInterface consumes the token written by the Proxy and throws if
                        // it names another interface, so arguments are read only after it.
                        data.enforceInterface(DESCRIPTOR);
                        int open = open(data.readStrongBinder());
                        reply.writeNoException();
                        reply.writeInt(open);
                        return true;
                    case TRANSACTION_detect:
                        data.enforceInterface(DESCRIPTOR);
                        int detect = detect();
                        reply.writeNoException();
                        reply.writeInt(detect);
                        return true;
                    case TRANSACTION_getCardReaderInfo:
                        data.enforceInterface(DESCRIPTOR);
                        PosCardReaderInfo cardReaderInfo = getCardReaderInfo();
                        reply.writeNoException();
                        // Mirrors the Proxy's presence check: 1 plus the object, or 0 alone when
                        // the implementation returned null.
                        if (cardReaderInfo != null) {
                            reply.writeInt(1);
                            // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the
                            // object as a return value.
                            cardReaderInfo.writeToParcel(reply, 1);
                        } else {
                            reply.writeInt(0);
                        }
                        return true;
                    case TRANSACTION_transmitCmd:
                        data.enforceInterface(DESCRIPTOR);
                        byte[] inputCmdArray = data.createByteArray();
                        // A fresh holder is created for every call and filled by the
                        // implementation; only its contents travel back in the reply.
                        PosByteArray outputCmdArray = new PosByteArray();
                        int transmitCmd = transmitCmd(inputCmdArray, outputCmdArray);
                        reply.writeNoException();
                        reply.writeInt(transmitCmd);
                        // The presence flag is always 1 here, so the Proxy always reads output
                        // data after the result int.
                        reply.writeInt(1);
                        outputCmdArray.writeToParcel(reply, 1);
                        return true;
                    case TRANSACTION_removeCard:
                        data.enforceInterface(DESCRIPTOR);
                        // Java evaluates the arguments left to right, so the first int read is
                        // mode, matching the order the Proxy wrote.
                        int removeCard = removeCard(data.readInt(), data.readInt());
                        reply.writeNoException();
                        reply.writeInt(removeCard);
                        return true;
                    case TRANSACTION_close:
                        data.enforceInterface(DESCRIPTOR);
                        int close = close(data.readStrongBinder());
                        reply.writeNoException();
                        reply.writeInt(close);
                        return true;
                    case TRANSACTION_transmitRawCmd:
                        data.enforceInterface(DESCRIPTOR);
                        byte[] rawInputCmdArray = data.createByteArray();
                        PosByteArray rawOutputCmdArray = new PosByteArray();
                        int rawTransmitCmd = transmitRawCmd(rawInputCmdArray, rawOutputCmdArray);
                        reply.writeNoException();
                        reply.writeInt(rawTransmitCmd);
                        reply.writeInt(1);
                        rawOutputCmdArray.writeToParcel(reply, 1);
                        return true;
                    case TRANSACTION_setParameters:
                        data.enforceInterface(DESCRIPTOR);
                        int setParameters = setParameters(data.readString());
                        reply.writeNoException();
                        reply.writeInt(setParameters);
                        return true;
                    case TRANSACTION_getParameters:
                        data.enforceInterface(DESCRIPTOR);
                        String parameters = getParameters();
                        reply.writeNoException();
                        reply.writeString(parameters);
                        return true;
                    default:
                        // Codes outside this interface fall through to Binder's own handling.
                        return super.onTransact(code, data, reply, flags);
                }
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }
    }

    /**
     * No-op implementation that returns 0 or null from every call and has no binder. A subclass
     * can override selected methods and be installed through Stub.setDefaultImpl.
     */
    public static class Default implements IPosSidCardReaderImpl{
        @Override
        public IBinder asBinder(){
            return null;
        }

        @Override
        public int open(IBinder token) throws RemoteException{
            return  0;
        }

        @Override
        public int detect() throws RemoteException{
            return  0;
        }

        @Override
        public PosCardReaderInfo getCardReaderInfo() throws RemoteException{
            return null;
        }

        @Override
        public int transmitCmd(byte[] cmdArray, PosByteArray outputByteArray) throws RemoteException{
            return 0;
        }

        @Override
        public int transmitRawCmd(byte[] cmdArray, PosByteArray outputByteArray) throws RemoteException{
            return 0;
        }

        @Override
        public int removeCard(int mode, int cardType) throws RemoteException{
            return 0;
        }

        @Override
        public int close(IBinder token) throws RemoteException{
            return 0;
        }

        @Override
        public int setParameters(String param) throws RemoteException{
            return 0;
        }

        @Override
        public String getParameters() throws RemoteException{
            return null;
        }

    }
    /**
     * The declaration order here does not set the transaction codes; those are the TRANSACTION_
     * constants in Stub, and the int results pass through unchanged in both directions.
     */
    int open(IBinder iBinder) throws RemoteException;
    int detect() throws RemoteException;
    PosCardReaderInfo getCardReaderInfo() throws RemoteException;
    int transmitCmd(byte[] cmdArray, PosByteArray outputByteArray) throws RemoteException;
    int transmitRawCmd(byte[] cmdArray, PosByteArray outputByteArray) throws RemoteException;
    int removeCard(int mode, int cardType) throws RemoteException;
    int close(IBinder token) throws RemoteException;
    int setParameters(String param) throws RemoteException;
    String getParameters() throws RemoteException;
}
