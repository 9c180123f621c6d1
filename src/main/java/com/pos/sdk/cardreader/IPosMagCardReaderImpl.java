/*
 * Carries calls to a card reader service whose data is read by track number across processes. A
 * client calls asInterface and gets the local object or a Proxy. Proxy methods write an interface
 * token and their arguments into a Parcel under a fixed transaction code, and Stub.onTransact
 * reads them back in the same order, calls the implementation and replies with an exception marker
 * followed by the result. Byte-array results cross as Parcel byte arrays, so a null array arrives
 * as null. When transact reports an unhandled code, each Proxy method falls back to the static
 * defaultImpl if one is set.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPosMagCardReaderImpl extends IInterface {

	/**
	 * Seven values cross in this order: four ints, one byte, the config array and a listener
	 * binder. The stub reads them with matching types, so adding or reordering a parameter must
	 * change both sides together.
	 */
	int open(int cur_os_pid, int ex_param, int track_mask, int shield, byte bDecodeInPos, byte[] arrDuKptCfg, IBinder mMagCardReaderListnerToken) throws RemoteException;

	int detect() throws RemoteException;

	PosCardReaderInfo getCardReaderInfo() throws RemoteException;

	byte[] getTraceData(int track) throws RemoteException;

	byte[] getTraceDataKsn(int track) throws RemoteException;

	int close(IBinder token) throws RemoteException;

	abstract class Stub extends Binder implements IPosMagCardReaderImpl {

		/**
		 * These numbers belong to this interface only; getCardReaderInfo, for example, is 3 here
		 * but 4 in IPosIccCardReaderImpl. Codes must therefore not be mixed between the two stubs.
		 */
		static final int TRANSACTION_open = 1;
		static final int TRANSACTION_detect = 2;
		static final int TRANSACTION_getCardReaderInfo = 3;
		static final int TRANSACTION_getTraceData = 4;
		static final int TRANSACTION_getTraceDataKsn = 5;
		static final int TRANSACTION_close = 6;

		/**
		 * Registering the descriptor lets queryLocalInterface in the same process return this
		 * object directly.
		 */
		public Stub() {
			this.attachInterface(this, "com.pos.sdk.cardreader.IPosMagCardReaderImpl");
		}

		/**
		 * Returns null for a null binder, or the local object when it implements this interface;
		 * any other binder is wrapped in a Proxy.
		 */
		public static IPosMagCardReaderImpl asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			} else {
				IInterface iin = obj.queryLocalInterface("com.pos.sdk.cardreader.IPosMagCardReaderImpl");
				return iin != null && iin instanceof IPosMagCardReaderImpl ? (IPosMagCardReaderImpl)iin : new Proxy(obj);
			}
		}

		public IBinder asBinder() {
			return this;
		}

		/**
		 * Each case checks the proxy's interface token, reads arguments in the proxy's write
		 * order, then writes writeNoException ahead of the result. Unhandled codes go to Binder's
		 * default handling.
		 */
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
				case INTERFACE_TRANSACTION:
					reply.writeString("com.pos.sdk.cardreader.IPosMagCardReaderImpl");
					return true;
				case TRANSACTION_open: {
					data.enforceInterface("com.pos.sdk.cardreader.IPosMagCardReaderImpl");
					// These reads mirror Proxy.open: cur_os_pid, ex_param, track_mask and shield
					// as ints, then one byte, the array and the listener binder.
					int _result = data.readInt();
					int _arg1 = data.readInt();
					int _arg2 = data.readInt();
					int _arg3 = data.readInt();
					byte _arg4 = data.readByte();
					byte[] _arg5 = data.createByteArray();
					IBinder _arg6 = data.readStrongBinder();
					int _result1 = this.open(_result, _arg1, _arg2, _arg3, _arg4, _arg5, _arg6);
					reply.writeNoException();
					reply.writeInt(_result1);
					return true;
				}
				case TRANSACTION_detect: {
					data.enforceInterface("com.pos.sdk.cardreader.IPosMagCardReaderImpl");
					int _result = this.detect();
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				case TRANSACTION_getCardReaderInfo: {
					data.enforceInterface("com.pos.sdk.cardreader.IPosMagCardReaderImpl");
					PosCardReaderInfo _result = this.getCardReaderInfo();
					reply.writeNoException();
					// The 1 or 0 flag tells the proxy whether a parcelled PosCardReaderInfo
					// follows, so a null result survives the trip.
					if (_result != null) {
						reply.writeInt(1);
						_result.writeToParcel(reply, 1);
					} else {
						reply.writeInt(0);
					}

					return true;
				}
				case TRANSACTION_getTraceData: {
					data.enforceInterface("com.pos.sdk.cardreader.IPosMagCardReaderImpl");
					int _arg0 = data.readInt();
					byte[] _result1 = this.getTraceData(_arg0);
					reply.writeNoException();
					// writeByteArray encodes null as length -1, so the proxy's createByteArray
					// returns null rather than an empty array.
					reply.writeByteArray(_result1);
					return true;
				}
				case TRANSACTION_getTraceDataKsn: {
					data.enforceInterface("com.pos.sdk.cardreader.IPosMagCardReaderImpl");
					int _arg0 = data.readInt();
					byte[] _result1 = this.getTraceDataKsn(_arg0);
					reply.writeNoException();
					reply.writeByteArray(_result1);
					return true;
				}
				case TRANSACTION_close: {
					data.enforceInterface("com.pos.sdk.cardreader.IPosMagCardReaderImpl");
					IBinder _arg = data.readStrongBinder();
					int _result = this.close(_arg);
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				default:
					return super.onTransact(code, data, reply, flags);
			}
		}

		/**
		 * Sets the shared fallback only if none is set and impl is non-null. It returns whether it
		 * did, so a second call leaves the first fallback in place.
		 */
		public static boolean setDefaultImpl(IPosMagCardReaderImpl impl) {
			boolean r = false;
			if (Proxy.defaultImpl == null && impl != null) {
				Proxy.defaultImpl = impl;
				r = true;
			}

			return r;
		}

		public static IPosMagCardReaderImpl getDefaultImpl() {
			return Proxy.defaultImpl;
		}

		/**
		 * Client-side forwarder. Both branches return inside try, and finally still recycles both
		 * parcels on every exit, including an exception.
		 */
		public static class Proxy implements IPosMagCardReaderImpl {
			public IBinder remote;
			public static IPosMagCardReaderImpl defaultImpl;

			public Proxy(IBinder remote) {
				this.remote = remote;
			}

			public IBinder asBinder() {
				return this.remote;
			}

			public int open(int cur_os_pid, int ex_param, int track_mask, int shield, byte bDecodeInPos, byte[] arrDuKptCfg, IBinder mMagCardReaderListnerToken) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				int _result;
				try {
					_data.writeInterfaceToken("com.pos.sdk.cardreader.IPosMagCardReaderImpl");
					_data.writeInt(cur_os_pid);
					_data.writeInt(ex_param);
					_data.writeInt(track_mask);
					_data.writeInt(shield);
					// writeByte sends bDecodeInPos as a single byte, matching the stub's readByte;
					// a wider write would shift every later read.
					_data.writeByte(bDecodeInPos);
					_data.writeByteArray(arrDuKptCfg);
					_data.writeStrongBinder(mMagCardReaderListnerToken);
					// The fallback is used only when transact returns false and a defaultImpl
					// exists. Otherwise the reply is checked for a remote exception and then read.
					if (!this.remote.transact(Stub.TRANSACTION_open, _data, _reply, 0) && IPosMagCardReaderImpl.Stub.getDefaultImpl() != null) {
						_result = IPosMagCardReaderImpl.Stub.getDefaultImpl().open(cur_os_pid, ex_param, track_mask, shield, bDecodeInPos, arrDuKptCfg, mMagCardReaderListnerToken);
						return _result;
					} else {
						_reply.readException();
						_result = _reply.readInt();
						return _result;
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public int detect() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				int _result;
				try {
					_data.writeInterfaceToken("com.pos.sdk.cardreader.IPosMagCardReaderImpl");
					if (!this.remote.transact(Stub.TRANSACTION_detect, _data, _reply, 0) && IPosMagCardReaderImpl.Stub.getDefaultImpl() != null) {
						_result = IPosMagCardReaderImpl.Stub.getDefaultImpl().detect();
						return _result;
					} else {
						_reply.readException();
						_result = _reply.readInt();
						return _result;
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public PosCardReaderInfo getCardReaderInfo() throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.pos.sdk.cardreader.IPosMagCardReaderImpl");
					if (!this.remote.transact(Stub.TRANSACTION_getCardReaderInfo, _data, _reply, 0) && IPosMagCardReaderImpl.Stub.getDefaultImpl() != null) {
						return IPosMagCardReaderImpl.Stub.getDefaultImpl().getCardReaderInfo();
					} else {
						_reply.readException();
						// Reads the same presence flag the stub wrote: 0 gives null, any other
						// value is followed by a PosCardReaderInfo read through CREATOR.
						return _reply.readInt() != 0 ? PosCardReaderInfo.CREATOR.createFromParcel(_reply) : null;
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public byte[] getTraceData(int track) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.pos.sdk.cardreader.IPosMagCardReaderImpl");
					_data.writeInt(track);
					if (!this.remote.transact(Stub.TRANSACTION_getTraceData, _data, _reply, 0) && IPosMagCardReaderImpl.Stub.getDefaultImpl() != null) {
						return IPosMagCardReaderImpl.Stub.getDefaultImpl().getTraceData(track);
					} else {
						_reply.readException();
						// Returns the array the service wrote, which is null when the service
						// returned null.
						return _reply.createByteArray();
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public byte[] getTraceDataKsn(int track) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				try {
					_data.writeInterfaceToken("com.pos.sdk.cardreader.IPosMagCardReaderImpl");
					_data.writeInt(track);
					if (!this.remote.transact(Stub.TRANSACTION_getTraceDataKsn, _data, _reply, 0) && IPosMagCardReaderImpl.Stub.getDefaultImpl() != null) {
						return IPosMagCardReaderImpl.Stub.getDefaultImpl().getTraceDataKsn(track);
					} else {
						_reply.readException();
						return _reply.createByteArray();
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			public int close(IBinder token) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();

				int _result;
				try {
					_data.writeInterfaceToken("com.pos.sdk.cardreader.IPosMagCardReaderImpl");
					_data.writeStrongBinder(token);
					if (!this.remote.transact(Stub.TRANSACTION_close, _data, _reply, 0) && IPosMagCardReaderImpl.Stub.getDefaultImpl() != null) {
						_result = IPosMagCardReaderImpl.Stub.getDefaultImpl().close(token);
						return _result;
					} else {
						_reply.readException();
						_result = _reply.readInt();
						return _result;
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}

	class Default implements IPosMagCardReaderImpl {
		public IBinder asBinder() {
			return null;
		}

		public int open(int cur_os_pid, int ex_param, int track_mask, int shield, byte bDecodeInPos, byte[] arrDuKptCfg, IBinder mMagCardReaderListnerToken) throws RemoteException {
			return 0;
		}

		public int detect() throws RemoteException {
			return 0;
		}

		public PosCardReaderInfo getCardReaderInfo() throws RemoteException {
			return null;
		}

		public byte[] getTraceData(int track) throws RemoteException {
			return null;
		}

		public byte[] getTraceDataKsn(int track) throws RemoteException {
			return null;
		}

		public int close(IBinder token) throws RemoteException {
			return 0;
		}
	}
}
