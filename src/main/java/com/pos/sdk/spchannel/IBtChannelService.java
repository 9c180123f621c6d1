/*
 * Exposes a Bluetooth channel over Android Binder IPC with three calls: a readiness check, a read
 * into a caller's buffer, and a write of a byte array. Stub receives transactions 1 to 3 and
 * dispatches them to the implementation. Proxy packs the same codes and the interface token into
 * parcels on the client side. asInterface picks the direct object when the binder is local and a
 * Proxy otherwise.
 */
package com.pos.sdk.spchannel;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IBtChannelService extends IInterface {
   boolean isBtChannelReady() throws RemoteException;

   int readBtChannel(byte[] buf) throws RemoteException;

   int writeBtChannel(byte[] buf) throws RemoteException;

   abstract static class Stub extends Binder implements IBtChannelService {

      public Stub() {
         this.attachInterface(this, "IBtChannelService");
      }

      public static IBtChannelService asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface("IBtChannelService");
            // If queryLocalInterface finds an implementation, the binder lives in this process, so
            // calls go to it directly without parcels.
            return (IBtChannelService)(iin != null && iin instanceof IBtChannelService?(IBtChannelService)iin:new Stub.Proxy(obj));
         }
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch(code) {
         case 1:
            data.enforceInterface("IBtChannelService");
            boolean ready = this.isBtChannelReady();
            reply.writeNoException();
            reply.writeInt(ready?1:0);
            return true;
         case 2:
            data.enforceInterface("IBtChannelService");
            // The proxy sends only the buffer length. A negative length gets an empty reply and
            // never reaches readBtChannel.
            int res = data.readInt();
            if(res < 0) {
               reply.writeNoException();
               reply.writeInt(0);
               return true;
            }
            byte[] buf = new byte[res];
            int rc = this.readBtChannel(buf);
            reply.writeNoException();
            // For example, a 64-byte request with rc 10 replies with 10 bytes. If rc is zero or
            // negative, the lone int 0 reads back as an empty array, so the proxy returns 0.
            if(rc > 0) {
               reply.writeByteArray(buf, 0, rc);
            } else {
               reply.writeInt(0);
            }

            return true;
         case 3:
            data.enforceInterface("IBtChannelService");
            byte[] payload = data.createByteArray();
            int written = this.writeBtChannel(payload);
            reply.writeNoException();
            reply.writeInt(written);
            return true;
         // Answers the framework's descriptor query with the same token that enforceInterface
         // checks.
         case INTERFACE_TRANSACTION:
            reply.writeString("IBtChannelService");
            return true;
         default:
            return super.onTransact(code, data, reply, flags);
         }
      }

      public static class Proxy implements IBtChannelService {
         public IBinder remote;

         public Proxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            return this.remote;
         }

         @Override
         public boolean isBtChannelReady() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean result;
            try {
               _data.writeInterfaceToken("IBtChannelService");
               this.remote.transact(1, _data, _reply, 0);
               _reply.readException();
               // The stub writes 1 for ready and 0 otherwise, so any value but 1 means not ready.
               result = 1 == _reply.readInt();
            } finally {
               // Recycling in finally returns both parcels to the pool even when transact or
               // readException throws.
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int readBtChannel(byte[] buf) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("IBtChannelService");
               // The buffer's contents are not sent, only its capacity, which the stub uses to
               // size its own array.
               _data.writeInt(buf.length);
               this.remote.transact(2, _data, _reply, 0);
               _reply.readException();
               byte[] _arg0 = _reply.createByteArray();
               // A reply longer than the caller's buffer is rejected before copying, so arraycopy
               // never writes past buf.
               if(_arg0.length > buf.length) {
                  throw new RuntimeException("bad array lengths: buf.length " + buf.length + " < " + _arg0.length);
               }

               System.arraycopy(_arg0, 0, buf, 0, _arg0.length);
               // The result is the number of bytes copied into the front of buf. Any bytes after
               // that index are left unchanged.
               result = _arg0.length;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int writeBtChannel(byte[] buf) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken("IBtChannelService");
               _data.writeByteArray(buf);
               this.remote.transact(3, _data, _reply, 0);
               _reply.readException();
               // The count returned by the implementation's writeBtChannel is passed back
               // unchanged.
               result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }
      }
   }
}
