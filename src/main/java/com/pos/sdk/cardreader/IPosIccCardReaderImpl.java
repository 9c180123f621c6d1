/*
 * Carries calls to a card reader service that exchanges APDUs across processes. A client calls
 * asInterface and gets either the local object or a Proxy. Each Proxy method writes an interface
 * token and its arguments into a Parcel under a fixed transaction code, and Stub.onTransact on the
 * service side reads them back in the same order, calls the implementation, then writes an
 * exception marker followed by the results. When transact reports the code was not handled, a
 * Proxy method turns to a process-wide defaultImpl if one is installed. Default is an inert
 * implementation that returns zeros and nulls.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

public interface IPosIccCardReaderImpl extends IInterface {

	/**
	 * The config bytes go as a Parcel byte array and the token as a strong binder reference, so
	 * the service receives the caller's binder object itself; close passes its token the same way.
	 */
	int open(byte[] arrIccCardReaderCfg, IBinder token) throws RemoteException;

	int detect() throws RemoteException;
	int reset() throws RemoteException;
	PosCardReaderInfo getCardReaderInfo() throws RemoteException;
	void setTransmitApduTimeout(long timeout) throws RemoteException;
	void setTransmitApduGetRspType(int retGetRspType) throws RemoteException;
	/**
	 * arrRsp and arrSw are output holders. The proxy never sends their contents and fills them
	 * from the reply afterwards, so a remote call needs non-null objects here.
	 */
	int transmitApdu(byte[] arrApdu, PosByteArray arrRsp, PosByteArray arrSw) throws RemoteException;
	int close(IBinder token) throws RemoteException;

	int setParameters(byte[] arrPars) throws RemoteException;

	/**
	 * Service-side base class: a subclass implements the interface methods, and this class turns
	 * incoming transactions into calls on them.
	 */
	abstract class Stub extends Binder implements IPosIccCardReaderImpl {

		/**
		 * Proxy.transact and onTransact both use these codes, so the two sides must agree on every
		 * number. Renumbering only one side would route a call to the wrong method.
		 */
		static final int TRANSACTION_open = 1;
		static final int TRANSACTION_detect = 2;
		static final int TRANSACTION_reset = 3;
		static final int TRANSACTION_getCardReaderInfo = 4;
		static final int TRANSACTION_setTransmitApduTimeout = 5;
		static final int TRANSACTION_setTransmitApduGetRspType = 6;
		static final int TRANSACTION_transmitApdu = 7;
		static final int TRANSACTION_close = 8;
		static final int TRANSACTION_setParameters = 9;

		/**
		 * Registering the descriptor lets queryLocalInterface in the same process return this
		 * object instead of a proxy.
		 */
		public Stub() {
			attachInterface(this, "com.pos.sdk.cardreader.IPosIccCardReaderImpl");
		}

		/**
		 * Returns null for a null binder. It returns the object itself when the binder lives in
		 * this process and implements the interface; otherwise it wraps the binder in a Proxy so
		 * calls go through transact.
		 */
		public static com.pos.sdk.cardreader.IPosIccCardReaderImpl asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			} else {
				IInterface iin = obj.queryLocalInterface("com.pos.sdk.cardreader.IPosIccCardReaderImpl");
				return iin != null && iin instanceof IPosIccCardReaderImpl ? (com.pos.sdk.cardreader.IPosIccCardReaderImpl)iin : new Proxy(obj);
			}
		}

		public IBinder asBinder() {
			return this;
		}

		/**
		 * Each case checks the token the proxy wrote and reads the arguments in the exact order
		 * the matching Proxy method wrote them. It writes writeNoException before any result, so
		 * the proxy's readException finds that marker first. Unknown codes go to Binder's default
		 * handling, which answers false, and the proxy then tries defaultImpl.
		 */
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				// Answers a descriptor query with the interface name, so the remote side can ask
				// which interface this binder implements.
				case INTERFACE_TRANSACTION:
					reply.writeString("com.pos.sdk.cardreader.IPosIccCardReaderImpl");
					return true;
				case TRANSACTION_open: {
					data.enforceInterface("com.pos.sdk.cardreader.IPosIccCardReaderImpl");
					byte[] _arg0 = data.createByteArray();
					IBinder _arg1 = data.readStrongBinder();
					int _result = this.open(_arg0, _arg1);
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				case TRANSACTION_detect: {
					data.enforceInterface("com.pos.sdk.cardreader.IPosIccCardReaderImpl");
					int _result = this.detect();
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				case TRANSACTION_reset: {
					data.enforceInterface("com.pos.sdk.cardreader.IPosIccCardReaderImpl");
					int _result = this.reset();
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				case TRANSACTION_getCardReaderInfo: {
					data.enforceInterface("com.pos.sdk.cardreader.IPosIccCardReaderImpl");
					PosCardReaderInfo _result = this.getCardReaderInfo();
					reply.writeNoException();
					// A leading 1 or 0 marks whether a PosCardReaderInfo follows, which lets a
					// null result cross the process boundary. The proxy reads this flag before it
					// calls CREATOR.
					if (_result != null) {
						reply.writeInt(1);
						_result.writeToParcel(reply, 1);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				case TRANSACTION_setTransmitApduTimeout: {
					data.enforceInterface("com.pos.sdk.cardreader.IPosIccCardReaderImpl");
					long _arg0 = data.readLong();
					this.setTransmitApduTimeout(_arg0);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_setTransmitApduGetRspType: {
					data.enforceInterface("com.pos.sdk.cardreader.IPosIccCardReaderImpl");
					int _arg0 = data.readInt();
					this.setTransmitApduGetRspType(_arg0);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_transmitApdu: {
					data.enforceInterface("com.pos.sdk.cardreader.IPosIccCardReaderImpl");
					byte[] _arg0 = data.createByteArray();
					// These holders start empty on this side because the proxy does not send them.
					// The implementation fills them, and they are written back below.
					PosByteArray _arg1 = new PosByteArray();
					PosByteArray _arg2 = new PosByteArray();
					int _result = this.transmitApdu(_arg0, _arg1, _arg2);
					reply.writeNoException();
					// Reply layout: the status int, then flag 1 and the arrRsp holder, then flag 1
					// and the arrSw holder. Proxy.transmitApdu reads them in this same order.
					reply.writeInt(_result);
					reply.writeInt(1);
					_arg1.writeToParcel(reply, 1);
					reply.writeInt(1);
					_arg2.writeToParcel(reply, 1);
					return true;
				}
				case TRANSACTION_close: {
					data.enforceInterface("com.pos.sdk.cardreader.IPosIccCardReaderImpl");
					IBinder _arg0 = data.readStrongBinder();
					int _result = this.close(_arg0);
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				case TRANSACTION_setParameters: {
					data.enforceInterface("com.pos.sdk.cardreader.IPosIccCardReaderImpl");
					byte[] _arg0 = data.createByteArray();
					int _result = this.setParameters(_arg0);
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				default:
					return super.onTransact(code, data, reply, flags);
			}
		}

		/**
		 * Installs the fallback only once. It returns true for the first non-null impl, and false
		 * if a fallback is already set or impl is null. The field is static, so every Proxy of
		 * this interface in the process shares it.
		 */
		public static boolean setDefaultImpl(IPosIccCardReaderImpl impl) {
			boolean r = false;
			if (Proxy.defaultImpl == null && impl != null) {
				Proxy.defaultImpl = impl;
				r = true;
			}
			return r;
		}

		public static com.pos.sdk.cardreader.IPosIccCardReaderImpl getDefaultImpl() {
			return Proxy.defaultImpl;
		}

		/**
		 * Client-side forwarder to the remote binder. Each method obtains two parcels and recycles
		 * them in finally, so they go back to the pool on a result, on the fallback path or on an
		 * exception.
		 */
		public static class Proxy implements com.pos.sdk.cardreader.IPosIccCardReaderImpl {
			public IBinder remote;
			public static com.pos.sdk.cardreader.IPosIccCardReaderImpl defaultImpl;

			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			public IBinder asBinder() {
				return this.remote;
			}

			public int open(byte[] arrIccCardReaderCfg, IBinder token) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				int _result;
				try {
					_data.writeInterfaceToken("com.pos.sdk.cardreader.IPosIccCardReaderImpl");
					_data.writeByteArray(arrIccCardReaderCfg);
					_data.writeStrongBinder(token);
					// transact returns false when the remote side did not handle the code. Only
					// then, and only if a fallback is installed, the call goes to defaultImpl
					// instead of reading the reply.
					if (!this.remote.transact(Stub.TRANSACTION_open, _data, _reply, 0) && com.pos.sdk.cardreader.IPosIccCardReaderImpl.Stub.getDefaultImpl() != null) {
						_result = com.pos.sdk.cardreader.IPosIccCardReaderImpl.Stub.getDefaultImpl().open(arrIccCardReaderCfg, token);
						return _result;
					}

					// Rethrows any exception the service reported, before the result int is read.
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}

				return _result;
			}

			public int detect() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				int _result;
				try {
					_data.writeInterfaceToken("com.pos.sdk.cardreader.IPosIccCardReaderImpl");
					if (!this.remote.transact(Stub.TRANSACTION_detect, _data, _reply, 0) && com.pos.sdk.cardreader.IPosIccCardReaderImpl.Stub.getDefaultImpl() != null) {
						_result = com.pos.sdk.cardreader.IPosIccCardReaderImpl.Stub.getDefaultImpl().detect();
						return _result;
					}

					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}

				return _result;
			}

			public int reset() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				int _result;
				try {
					_data.writeInterfaceToken("com.pos.sdk.cardreader.IPosIccCardReaderImpl");
					if (!this.remote.transact(Stub.TRANSACTION_reset, _data, _reply, 0) && com.pos.sdk.cardreader.IPosIccCardReaderImpl.Stub.getDefaultImpl() != null) {
						_result = com.pos.sdk.cardreader.IPosIccCardReaderImpl.Stub.getDefaultImpl().reset();
						return _result;
					}

					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}

				return _result;
			}

			public PosCardReaderInfo getCardReaderInfo() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.pos.sdk.cardreader.IPosIccCardReaderImpl");
					if (!this.remote.transact(Stub.TRANSACTION_getCardReaderInfo, _data, _reply, 0) && com.pos.sdk.cardreader.IPosIccCardReaderImpl.Stub.getDefaultImpl() != null) {
						return com.pos.sdk.cardreader.IPosIccCardReaderImpl.Stub.getDefaultImpl().getCardReaderInfo();
					}

					_reply.readException();
					// Mirrors the stub's presence flag: 0 gives null, and any other value is
					// followed by a parcelled PosCardReaderInfo.
					return _reply.readInt() != 0 ? PosCardReaderInfo.CREATOR.createFromParcel(_reply) : null;
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public void setTransmitApduTimeout(long timeout) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.pos.sdk.cardreader.IPosIccCardReaderImpl");
					_data.writeLong(timeout);
					if (!this.remote.transact(Stub.TRANSACTION_setTransmitApduTimeout, _data, _reply, 0) && com.pos.sdk.cardreader.IPosIccCardReaderImpl.Stub.getDefaultImpl() != null) {
						com.pos.sdk.cardreader.IPosIccCardReaderImpl.Stub.getDefaultImpl().setTransmitApduTimeout(timeout);
						return;
					}

					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}

			}

			public void setTransmitApduGetRspType(int retGetRspType) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.pos.sdk.cardreader.IPosIccCardReaderImpl");
					_data.writeInt(retGetRspType);
					if (!this.remote.transact(Stub.TRANSACTION_setTransmitApduGetRspType, _data, _reply, 0) && com.pos.sdk.cardreader.IPosIccCardReaderImpl.Stub.getDefaultImpl() != null) {
						com.pos.sdk.cardreader.IPosIccCardReaderImpl.Stub.getDefaultImpl().setTransmitApduGetRspType(retGetRspType);
						return;
					}

					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}

			}

			public int transmitApdu(byte[] arrApdu, PosByteArray arrRsp, PosByteArray arrSw) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				int _result;
				try {
					_data.writeInterfaceToken("com.pos.sdk.cardreader.IPosIccCardReaderImpl");
					_data.writeByteArray(arrApdu);
					// Only the command bytes are sent. arrRsp and arrSw are not written, because
					// the service fills fresh holders of its own.
					if (!this.remote.transact(Stub.TRANSACTION_transmitApdu, _data, _reply, 0) && com.pos.sdk.cardreader.IPosIccCardReaderImpl.Stub.getDefaultImpl() != null) {
						_result = com.pos.sdk.cardreader.IPosIccCardReaderImpl.Stub.getDefaultImpl().transmitApdu(arrApdu, arrRsp, arrSw);
						return _result;
					}

					_reply.readException();
					_result = _reply.readInt();
					// Each holder is read only when its flag is nonzero. The stub always writes 1,
					// so against this Stub both holders are always filled, and a null holder would
					// fail here.
					if (_reply.readInt() != 0) {
						arrRsp.readFromParcel(_reply);
					}

					if (_reply.readInt() != 0) {
						arrSw.readFromParcel(_reply);
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}

				return _result;
			}

			public int close(IBinder token) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				int _result;
				try {
					_data.writeInterfaceToken("com.pos.sdk.cardreader.IPosIccCardReaderImpl");
					_data.writeStrongBinder(token);
					if (!this.remote.transact(Stub.TRANSACTION_close, _data, _reply, 0) && com.pos.sdk.cardreader.IPosIccCardReaderImpl.Stub.getDefaultImpl() != null) {
						_result = com.pos.sdk.cardreader.IPosIccCardReaderImpl.Stub.getDefaultImpl().close(token);
						return _result;
					}

					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}

				return _result;
			}

			public int setParameters(byte[] arrPars) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				int _result;
				try {
					_data.writeInterfaceToken("com.pos.sdk.cardreader.IPosIccCardReaderImpl");
					_data.writeByteArray(arrPars);
					if (!this.remote.transact(Stub.TRANSACTION_setParameters, _data, _reply, 0) && com.pos.sdk.cardreader.IPosIccCardReaderImpl.Stub.getDefaultImpl() != null) {
						_result = com.pos.sdk.cardreader.IPosIccCardReaderImpl.Stub.getDefaultImpl().setParameters(arrPars);
						return _result;
					}

					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}

				return _result;
			}
		}
	}

	/**
	 * Every int method returns 0, every object result is null, the setters do nothing and asBinder
	 * gives null. An instance can therefore be installed with setDefaultImpl without a running
	 * service.
	 */
	class Default implements IPosIccCardReaderImpl {
		public IBinder asBinder() {
			return null;
		}

		public int open(byte[] arrIccCardReaderCfg, IBinder token) throws RemoteException {
			return 0;
		}

		public int detect() throws RemoteException {
			return 0;
		}

		public int reset() throws RemoteException {
			return 0;
		}

		public PosCardReaderInfo getCardReaderInfo() throws RemoteException {
			return null;
		}

		public void setTransmitApduTimeout(long timeout) throws RemoteException {
		}

		public void setTransmitApduGetRspType(int retGetRspType) throws RemoteException {
		}

		public int transmitApdu(byte[] arrApdu, PosByteArray arrRsp, PosByteArray arrSw) throws RemoteException {
			return 0;
		}

		public int close(IBinder token) throws RemoteException {
			return 0;
		}

		public int setParameters(byte[] arrPars) throws RemoteException {
			return 0;
		}
	}
}
