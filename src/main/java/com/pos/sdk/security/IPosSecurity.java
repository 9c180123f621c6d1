/*
 * Declares the calls of a security service reached over Binder, and carries each call between
 * processes. Stub runs in the serving process: onTransact checks the interface token, reads the
 * arguments in a fixed order, calls the abstract method, then writes the status and any
 * PosByteArray outputs into the reply. Proxy runs in the client: it writes the arguments in that
 * same order, sends them under a fixed transaction number, and reads the reply back into
 * caller-owned PosByteArray objects. Both sides must agree on every number and field order.
 * Proxy.sDefaultImpl is shared and answers calls whenever transact returns false.
 */
package com.pos.sdk.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pos.sdk.utils.PosByteArray;

/**
 * Every call can throw RemoteException when the Binder transport fails. Methods returning int hand
 * back the service's status value unchanged. Every PosByteArray parameter is an output that Proxy
 * refills from the reply.
 */
public interface IPosSecurity extends IInterface {
   /**
    * Sent as transaction 51. The request bytes go out, and the status comes back. Through Proxy,
    * response must be non-null, because readFromParcel is invoked on it.
    */
   int GmGetInfo(byte[] request, PosByteArray response) throws RemoteException;

   /**
    * Transaction 43, the only call whose whole reply is one string. Default answers null, so
    * callers must allow for null.
    */
   String GmGetVersion() throws RemoteException;

   /**
    * Transaction 38. key is written before input, and output is refilled from the reply.
    */
   int GmSM2Decrypt(byte[] key, byte[] input, PosByteArray output) throws RemoteException;

   /**
    * Transaction 41. The three arrays travel in parameter order (userId, publicKey, input), and
    * output receives the returned payload.
    */
   int GmSM2Digest(byte[] userId, byte[] publicKey, byte[] input, PosByteArray output) throws RemoteException;

   /**
    * Transaction 37. It has the same wire shape as GmSM2Decrypt: two arrays out, then status plus
    * one output back.
    */
   int GmSM2Encrypt(byte[] key, byte[] input, PosByteArray output) throws RemoteException;

   /**
    * Transaction 39. key then input go out, and output holds the returned bytes.
    */
   int GmSM2Sign(byte[] key, byte[] input, PosByteArray output) throws RemoteException;

   /**
    * Transaction 40. Unlike the other SM2 calls it has no output object, so the returned int is
    * the whole answer.
    */
   int GmSM2Verify(byte[] key, byte[] input, byte[] signature) throws RemoteException;

   /**
    * Transaction 42. One input array goes out, and one output comes back.
    */
   int GmSM3Digest(byte[] input, PosByteArray output) throws RemoteException;

   /**
    * Transaction 36. One array goes out, and status plus one output come back.
    */
   int GmTransmitData(byte[] input, PosByteArray output) throws RemoteException;

   /**
    * Transaction 3. keyIndex and mode are written as ints before the input array.
    */
   int PedCalDes(int keyIndex, int mode, byte[] input, PosByteArray output) throws RemoteException;

   /**
    * Transaction 55, the highest number in use. mode goes first as an int, followed by three
    * arrays: key, vector, input.
    */
   int PedCalcDesEx(int mode, byte[] key, byte[] vector, byte[] input, PosByteArray output) throws RemoteException;

   /**
    * Transaction 27. The listener is sent as a raw IBinder through writeStrongBinder rather than
    * as a typed interface.
    */
   int PedCancelPinBlock(IBinder listener) throws RemoteException;

   /**
    * Transaction 48. Only the alias string goes out, and only the status comes back.
    */
   int PedDeleteKeyEntry(String alias) throws RemoteException;

   /**
    * Transaction 21. The int mode sits between the vector and input arrays on the wire. Two
    * outputs come back, output first and then ksn.
    */
   int PedDukptDes(int groupIndex, int keyType, byte[] vector, int mode, byte[] input, PosByteArray output, PosByteArray ksn) throws RemoteException;

   /**
    * Transaction 23. A single int goes out, and the status returns.
    */
   int PedDukptIncreaseKsn(int groupIndex) throws RemoteException;

   /**
    * Transaction 16. It takes no arguments beyond the interface token.
    */
   int PedErase() throws RemoteException;

   /**
    * Transaction 22. The group index goes out, and ksn is filled from the reply.
    */
   int PedGetDukptKsn(int groupIndex, PosByteArray ksn) throws RemoteException;

   /**
    * Transaction 12. kcvInfo is input only and may be null, since it travels behind a presence
    * marker. Only kcv is returned.
    */
   int PedGetKcv(int keyType, int keyIndex, PedKcvInfo kcvInfo, PosByteArray kcv) throws RemoteException;

   /**
    * Transaction 45. The alias goes out as a string, and entry is refilled from the reply.
    */
   int PedGetKeyEntry(String alias, PosByteArray entry) throws RemoteException;

   /**
    * Transaction 50. It is the only long result, read with readLong, so both sides must keep this
    * a 64-bit value.
    */
   long PedGetKeyEntrySize(String alias) throws RemoteException;

   /**
    * Transaction 8. keyIndex and mode go out before the input bytes, and mac is the output.
    */
   int PedGetMac(int keyIndex, int mode, byte[] input, PosByteArray mac) throws RemoteException;

   /**
    * Transaction 9. Two outputs come back in the order mac, then ksn.
    */
   int PedGetMacDukpt(int groupIndex, int mode, byte[] input, PosByteArray mac, PosByteArray ksn) throws RemoteException;

   /**
    * Transaction 6. Four ints, an array, a string and the listener binder are written in that
    * order. Only a status int comes back.
    */
   int PedGetPinBlock(int keyIndex, int mode, int timeout, int flags, byte[] input, String lengths, IBinder listener) throws RemoteException;

   /**
    * Transaction 25. The extra array is written after the lengths string and before the listener
    * binder.
    */
   int PedGetPsamPinBlock(int slot, int mode, int timeout, byte[] input, String lengths, byte[] extra, IBinder listener) throws RemoteException;

   /**
    * Transaction 24. The requested length goes out as an int, and random is the output.
    */
   int PedGetRandom(int length, PosByteArray random) throws RemoteException;

   /**
    * Transaction 19. Three ints then the input array go out, and output comes back.
    */
   int PedGetRsaKey(int keyIndex, int keyType, int mode, byte[] input, PosByteArray output) throws RemoteException;

   /**
    * Transaction 54. The reply is a typed array rebuilt with PedKeyInfo.CREATOR, and it can be
    * null.
    */
   PedKeyInfo[] PedGetWriteKeyInfo() throws RemoteException;

   /**
    * Transaction 53. One int goes out, and one int comes back.
    */
   int PedGetWriteKeyResult(int keyType) throws RemoteException;

   /**
    * Transaction 26. One int goes out, and the status comes back.
    */
   int PedKeyManage(int mode) throws RemoteException;

   /**
    * Transaction 49. The prefix string goes out, and a string array, possibly null, comes back.
    */
   String[] PedListKeyEntry(String prefix) throws RemoteException;

   /**
    * Transaction 18. Two ints go out, and key is filled from the reply.
    */
   int PedReadRsaKey(int keyIndex, int keyType, PosByteArray key) throws RemoteException;

   /**
    * Transaction 20. keyIndex then input go out, and output comes back.
    */
   int PedRsaRecover(int keyIndex, byte[] input, PosByteArray output) throws RemoteException;

   /**
    * Transaction 14. Two ints go out, and the status comes back.
    */
   int PedSetIntervalTime(int type, int interval) throws RemoteException;

   /**
    * Transaction 44. The alias string is written before the entry bytes.
    */
   int PedSetKeyEntry(String alias, byte[] entry) throws RemoteException;

   /**
    * Transaction 28. The array is written before the int, the reverse of most calls here, so the
    * stub reads them in that order too.
    */
   int PedSetKeyLayout(byte[] layout, int mode) throws RemoteException;

   /**
    * Transaction 15. A single array goes out.
    */
   int PedSetKeyTag(byte[] tag) throws RemoteException;

   /**
    * Transaction 52. It returns nothing, so the reply carries only the exception header.
    */
   void PedSetWriteKeyResult(int keyType, int writeResult) throws RemoteException;

   /**
    * Transaction 7. Only the listener binder goes out.
    */
   int PedTestPinBlock(IBinder listener) throws RemoteException;

   /**
    * Transaction 11. rsaPinKey may be null and travels behind a marker after the lengths string.
    * The listener binder is written last.
    */
   int PedVerifyCipherPin(int slot, int mode, int timeout, String lengths, PedRsaPinKey rsaPinKey, IBinder listener) throws RemoteException;

   /**
    * Transaction 10. Three ints, the lengths string and the listener binder are written in that
    * order.
    */
   int PedVerifyPlainPin(int slot, int mode, int timeout, String lengths, IBinder listener) throws RemoteException;

   /**
    * Transaction 4. Each parcelable may be null and gets its own marker. keyInfo is written before
    * kcvInfo.
    */
   int PedWriteKey(PedKeyInfo keyInfo, PedKcvInfo kcvInfo) throws RemoteException;

   /**
    * Transaction 13. Two ints then the key bytes go out.
    */
   int PedWriteKeyVar(int keyType, int keyIndex, byte[] keyData) throws RemoteException;

   /**
    * Transaction 17. keyIndex, then keyData, then extra are written.
    */
   int PedWriteRsaKey(int keyIndex, byte[] keyData, byte[] extra) throws RemoteException;

   /**
    * Transaction 5. Three ints, two arrays, then the optional kcvInfo behind a marker.
    */
   int PedWriteTIK(int groupIndex, int srcKeyIndex, int keyLength, byte[] key, byte[] ksn, PedKcvInfo kcvInfo) throws RemoteException;

   /**
    * Transaction 30. One array goes out, and status plus response come back.
    */
   int SysActSecurityFun(byte[] request, PosByteArray response) throws RemoteException;

   /**
    * Transaction 33. The boolean crosses the wire as an int, with any non-zero value read as true.
    */
   boolean SysGetAppServiceState() throws RemoteException;

   /**
    * Transaction 35. No arguments go out, and one int comes back.
    */
   int SysGetWriteKeyResult() throws RemoteException;

   /**
    * Transaction 31. The mode int goes out, then the listener binder.
    */
   int SysHwSelfCheck(int mode, IBinder listener) throws RemoteException;

   /**
    * Transaction 46. Despite its name, request is an output here: it is filled from the reply.
    */
   int SysRemoteUnlockReq(int mode, PosByteArray request) throws RemoteException;

   /**
    * Transaction 47. response is an input array sent after the mode int.
    */
   int SysRemoteUnlockRsp(int mode, byte[] response) throws RemoteException;

   /**
    * Transaction 29. One array goes out, and status plus response come back.
    */
   int SysSensorCheck(byte[] request, PosByteArray response) throws RemoteException;

   /**
    * Transaction 32. enabled is sent as 1 or 0, followed by the token binder. Nothing but the
    * exception header returns.
    */
   void SysSetAppServiceState(boolean enabled, IBinder token) throws RemoteException;

   /**
    * Transaction 34. It returns nothing.
    */
   void SysSetWriteKeyResult(int writeResult) throws RemoteException;

   /**
    * Transaction 1. Only the listener's binder crosses, and the service rebuilds it with
    * IPosSecurityListener.Stub.asInterface. A null listener arrives as null.
    */
   void registerListener(IPosSecurityListener listener) throws RemoteException;

   /**
    * Transaction 2. It has the same wire shape as registerListener: one binder, no result.
    */
   void unregisterListener(IPosSecurityListener listener) throws RemoteException;

   /**
    * Service-side base class. A subclass supplies the methods, and Binder dispatches each incoming
    * transaction to onTransact below.
    */
   public abstract static class Stub extends Binder implements IPosSecurity {
      /**
       * Registering under the descriptor makes queryLocalInterface return this object. asInterface
       * relies on that to skip marshalling when client and service share a process.
       */
      public Stub() {
         this.attachInterface(this, "com.pos.sdk.security.IPosSecurity");
      }

      /**
       * A null binder gives null. A binder whose local interface is an IPosSecurity is returned
       * directly, with no Proxy in between. Any other binder is wrapped in a new Proxy, so each
       * call is marshalled through transact.
       */
      public static IPosSecurity asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface("com.pos.sdk.security.IPosSecurity");
            return (IPosSecurity)(localInterface != null && localInterface instanceof IPosSecurity ? (IPosSecurity)localInterface : new IPosSecurity.Stub.Proxy(binder));
         }
      }

      /**
       * Reads the static field kept in Proxy. It stays null until setDefaultImpl succeeds or the
       * field is assigned directly.
       */
      public static IPosSecurity getDefaultImpl() {
         return IPosSecurity.Stub.Proxy.sDefaultImpl;
      }

      /**
       * Stores impl only when nothing is stored yet and impl is non-null, returning true. A second
       * call, or a null impl, returns false and leaves the stored value as it was.
       */
      public static boolean setDefaultImpl(IPosSecurity impl) {
         if (IPosSecurity.Stub.Proxy.sDefaultImpl == null && impl != null) {
            IPosSecurity.Stub.Proxy.sDefaultImpl = impl;
            return true;
         } else {
            return false;
         }
      }

      /**
       * A Stub is itself the Binder, so it returns this rather than a separate remote object.
       */
      public IBinder asBinder() {
         return this;
      }

      /**
       * Each case reads the arguments in the order the matching Proxy method wrote them, calls the
       * implementation, and writes writeNoException then the result. For every PosByteArray output
       * it also writes a marker 1 followed by the contents. Once a case is chosen, the parameters
       * code and flags no longer carry their own meaning and are reused as scratch ints. Unknown
       * codes go to Binder.onTransact.
       */
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // INTERFACE_TRANSACTION is the interface descriptor query
         if (code != INTERFACE_TRANSACTION) {
            // Declared before the switch so it starts as null. Only case 4 assigns it, and it
            // stays null when that case reads a zero marker.
            PedKcvInfo kcvInfo = null;
            switch(code) {
            // Numbers start at 1, and each must equal the number used in the matching Proxy
            // method. Renumbering only one side would send calls to the wrong implementation
            // method with misread arguments.
            case 1:
               // enforceInterface throws a SecurityException when the parcel's token differs from
               // this descriptor, so no argument is read from a foreign parcel.
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               this.registerListener(IPosSecurityListener.Stub.asInterface(data.readStrongBinder()));
               reply.writeNoException();
               return true;
            case 2:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               this.unregisterListener(IPosSecurityListener.Stub.asInterface(data.readStrongBinder()));
               reply.writeNoException();
               return true;
            case 3:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               // From here code holds keyIndex. The switch has already been decided, so the
               // transaction number is no longer needed.
               code = data.readInt();
               int calDesMode = data.readInt();
               byte[] calDesInput = data.createByteArray();
               // A fresh output object is handed to the implementation to fill. Its contents are
               // then copied into the reply.
               PosByteArray calDesOutput = new PosByteArray();
               code = this.PedCalDes(code, calDesMode, calDesInput, calDesOutput);
               reply.writeNoException();
               reply.writeInt(code);
               // Marker 1 tells Proxy that a payload follows. Flag 1 is
               // Parcelable.PARCELABLE_WRITE_RETURN_VALUE, marking the object as a returned value.
               reply.writeInt(1);
               calDesOutput.writeToParcel(reply, 1);
               return true;
            case 4:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               PedKeyInfo keyInfo;
               // Every parcelable argument is preceded by an int. Zero means the caller passed
               // null; any other value means the object follows and is rebuilt through CREATOR.
               if (data.readInt() != 0) {
                  keyInfo = (PedKeyInfo)PedKeyInfo.CREATOR.createFromParcel(data);
               } else {
                  keyInfo = null;
               }

               // Read after keyInfo, because PedWriteKey in Proxy writes keyInfo's marker and body
               // first.
               if (data.readInt() != 0) {
                  kcvInfo = (PedKcvInfo)PedKcvInfo.CREATOR.createFromParcel(data);
               }

               code = this.PedWriteKey(keyInfo, kcvInfo);
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 5:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               // The reads give code = groupIndex, srcKeyIndex, then flags = keyLength. flags here
               // is the third int of the call, not transaction flags.
               code = data.readInt();
               int srcKeyIndex = data.readInt();
               flags = data.readInt();
               byte[] tikKey = data.createByteArray();
               byte[] tikKsn = data.createByteArray();
               PedKcvInfo tikKcvInfo;
               if (data.readInt() != 0) {
                  tikKcvInfo = (PedKcvInfo)PedKcvInfo.CREATOR.createFromParcel(data);
               } else {
                  tikKcvInfo = null;
               }

               code = this.PedWriteTIK(code, srcKeyIndex, flags, tikKey, tikKsn, tikKcvInfo);
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 6:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               // Java evaluates arguments left to right, so the reads run in wire order: keyIndex,
               // mode, timeout, flags, input, lengths, listener. Reordering the parameters would
               // break this.
               code = this.PedGetPinBlock(data.readInt(), data.readInt(), data.readInt(), data.readInt(), data.createByteArray(), data.readString(), data.readStrongBinder());
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 7:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               // The listener binder is passed on raw; nothing here wraps it in a typed interface.
               code = this.PedTestPinBlock(data.readStrongBinder());
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 8:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = data.readInt();
               int macMode = data.readInt();
               byte[] inputBytes = data.createByteArray();
               PosByteArray mac = new PosByteArray();
               code = this.PedGetMac(code, macMode, inputBytes, mac);
               reply.writeNoException();
               reply.writeInt(code);
               reply.writeInt(1);
               mac.writeToParcel(reply, 1);
               return true;
            case 9:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = data.readInt();
               // flags first holds the mode read from the parcel, then is overwritten with the
               // returned status, which is what gets written below.
               flags = data.readInt();
               byte[] dukptMacInput = data.createByteArray();
               PosByteArray dukptMac = new PosByteArray();
               PosByteArray dukptMacKsn = new PosByteArray();
               flags = this.PedGetMacDukpt(code, flags, dukptMacInput, dukptMac, dukptMacKsn);
               reply.writeNoException();
               reply.writeInt(flags);
               // Two outputs follow, mac then ksn, each behind its own marker. Proxy reads them in
               // this same order.
               reply.writeInt(1);
               dukptMac.writeToParcel(reply, 1);
               reply.writeInt(1);
               dukptMacKsn.writeToParcel(reply, 1);
               return true;
            case 10:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = this.PedVerifyPlainPin(data.readInt(), data.readInt(), data.readInt(), data.readString(), data.readStrongBinder());
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 11:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               // code becomes slot and flags becomes mode. Then come timeout, the lengths string,
               // the optional rsaPinKey, and finally the listener binder read inside the call.
               code = data.readInt();
               flags = data.readInt();
               int cipherPinTimeout = data.readInt();
               String cipherPinLengths = data.readString();
               PedRsaPinKey rsaPinKey;
               if (data.readInt() != 0) {
                  rsaPinKey = (PedRsaPinKey)PedRsaPinKey.CREATOR.createFromParcel(data);
               } else {
                  rsaPinKey = null;
               }

               code = this.PedVerifyCipherPin(code, flags, cipherPinTimeout, cipherPinLengths, rsaPinKey, data.readStrongBinder());
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 12:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               // code is keyType and flags is keyIndex. kcvQuery is only passed in; it is not
               // written back, and only kcv returns.
               code = data.readInt();
               flags = data.readInt();
               PedKcvInfo kcvQuery;
               if (data.readInt() != 0) {
                  kcvQuery = (PedKcvInfo)PedKcvInfo.CREATOR.createFromParcel(data);
               } else {
                  kcvQuery = null;
               }

               PosByteArray kcv = new PosByteArray();
               code = this.PedGetKcv(code, flags, kcvQuery, kcv);
               reply.writeNoException();
               reply.writeInt(code);
               reply.writeInt(1);
               kcv.writeToParcel(reply, 1);
               return true;
            case 13:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = data.readInt();
               flags = data.readInt();
               byte[] keyVarData = data.createByteArray();
               code = this.PedWriteKeyVar(code, flags, keyVarData);
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 14:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               // code receives the type and flags the interval, then code is overwritten with the
               // returned status.
               code = data.readInt();
               flags = data.readInt();
               code = this.PedSetIntervalTime(code, flags);
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 15:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = this.PedSetKeyTag(data.createByteArray());
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 16:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = this.PedErase();
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 17:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               // The two createByteArray calls run left to right, giving keyData then extra, which
               // matches the order PedWriteRsaKey writes them.
               code = this.PedWriteRsaKey(data.readInt(), data.createByteArray(), data.createByteArray());
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 18:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = data.readInt();
               flags = data.readInt();
               PosByteArray rsaKey = new PosByteArray();
               code = this.PedReadRsaKey(code, flags, rsaKey);
               reply.writeNoException();
               reply.writeInt(code);
               reply.writeInt(1);
               rsaKey.writeToParcel(reply, 1);
               return true;
            case 19:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = data.readInt();
               flags = data.readInt();
               int rsaMode = data.readInt();
               byte[] rsaInput = data.createByteArray();
               PosByteArray rsaOutput = new PosByteArray();
               code = this.PedGetRsaKey(code, flags, rsaMode, rsaInput, rsaOutput);
               reply.writeNoException();
               reply.writeInt(code);
               reply.writeInt(1);
               rsaOutput.writeToParcel(reply, 1);
               return true;
            case 20:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = data.readInt();
               byte[] recoverInput = data.createByteArray();
               PosByteArray recoverOutput = new PosByteArray();
               code = this.PedRsaRecover(code, recoverInput, recoverOutput);
               reply.writeNoException();
               reply.writeInt(code);
               reply.writeInt(1);
               recoverOutput.writeToParcel(reply, 1);
               return true;
            case 21:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = data.readInt();
               flags = data.readInt();
               byte[] dukptVector = data.createByteArray();
               // mode is read between the two arrays because PedDukptDes in Proxy writes vector,
               // mode, input in that order.
               int dukptMode = data.readInt();
               byte[] dukptInput = data.createByteArray();
               PosByteArray dukptOutput = new PosByteArray();
               PosByteArray dukptKsn = new PosByteArray();
               code = this.PedDukptDes(code, flags, dukptVector, dukptMode, dukptInput, dukptOutput, dukptKsn);
               reply.writeNoException();
               reply.writeInt(code);
               // output is written before ksn. Swapping these two blocks would swap the contents
               // the client receives.
               reply.writeInt(1);
               dukptOutput.writeToParcel(reply, 1);
               reply.writeInt(1);
               dukptKsn.writeToParcel(reply, 1);
               return true;
            case 22:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = data.readInt();
               PosByteArray ksn = new PosByteArray();
               code = this.PedGetDukptKsn(code, ksn);
               reply.writeNoException();
               reply.writeInt(code);
               reply.writeInt(1);
               ksn.writeToParcel(reply, 1);
               return true;
            case 23:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               // The single int is read inline as the call argument.
               code = this.PedDukptIncreaseKsn(data.readInt());
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 24:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = data.readInt();
               // code holds the requested length before it is replaced by the status.
               PosByteArray random = new PosByteArray();
               code = this.PedGetRandom(code, random);
               reply.writeNoException();
               reply.writeInt(code);
               reply.writeInt(1);
               random.writeToParcel(reply, 1);
               return true;
            case 25:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = data.readInt();
               flags = data.readInt();
               int psamTimeout = data.readInt();
               byte[] psamInput = data.createByteArray();
               String psamLengths = data.readString();
               byte[] psamExtra = data.createByteArray();
               // Here flags holds mode. extra is read after lengths and before the binder,
               // mirroring PedGetPsamPinBlock in Proxy.
               code = this.PedGetPsamPinBlock(code, flags, psamTimeout, psamInput, psamLengths, psamExtra, data.readStrongBinder());
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 26:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = this.PedKeyManage(data.readInt());
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 27:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = this.PedCancelPinBlock(data.readStrongBinder());
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 28:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               // The array is read before the int, matching the reversed order written by
               // PedSetKeyLayout.
               code = this.PedSetKeyLayout(data.createByteArray(), data.readInt());
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 29:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               // inputBytes was declared in case 8. Locals declared in one case share the switch
               // block's scope, so later cases assign them without redeclaring. payload and
               // firstArray are reused the same way, and each is assigned before it is read.
               inputBytes = data.createByteArray();
               PosByteArray sensorResponse = new PosByteArray();
               code = this.SysSensorCheck(inputBytes, sensorResponse);
               reply.writeNoException();
               reply.writeInt(code);
               reply.writeInt(1);
               sensorResponse.writeToParcel(reply, 1);
               return true;
            case 30:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               byte[] payload = data.createByteArray();
               PosByteArray actResponse = new PosByteArray();
               code = this.SysActSecurityFun(payload, actResponse);
               reply.writeNoException();
               reply.writeInt(code);
               reply.writeInt(1);
               actResponse.writeToParcel(reply, 1);
               return true;
            case 31:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = this.SysHwSelfCheck(data.readInt(), data.readStrongBinder());
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 32:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               boolean state;
               // The boolean travels as an int: 0 becomes false and any other value, such as 1,
               // becomes true.
               if (data.readInt() != 0) {
                  state = true;
               } else {
                  state = false;
               }

               // The token binder is read only after the flag, which matches the order
               // SysSetAppServiceState writes them.
               this.SysSetAppServiceState(state, data.readStrongBinder());
               reply.writeNoException();
               return true;
            case 33:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               state = this.SysGetAppServiceState();
               reply.writeNoException();
               // Encoded as 1 or 0 so that Proxy's non-zero test recovers the boolean.
               reply.writeInt(state ? 1 : 0);
               return true;
            case 34:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               // void call: the reply holds only the no-exception header, and the client reads
               // nothing after readException.
               this.SysSetWriteKeyResult(data.readInt());
               reply.writeNoException();
               return true;
            case 35:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = this.SysGetWriteKeyResult();
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 36:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               payload = data.createByteArray();
               PosByteArray transmitResponse = new PosByteArray();
               code = this.GmTransmitData(payload, transmitResponse);
               reply.writeNoException();
               reply.writeInt(code);
               reply.writeInt(1);
               transmitResponse.writeToParcel(reply, 1);
               return true;
            case 37:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               byte[] firstArray = data.createByteArray();
               byte[] encryptInput = data.createByteArray();
               PosByteArray encryptOutput = new PosByteArray();
               code = this.GmSM2Encrypt(firstArray, encryptInput, encryptOutput);
               reply.writeNoException();
               reply.writeInt(code);
               reply.writeInt(1);
               encryptOutput.writeToParcel(reply, 1);
               return true;
            case 38:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               payload = data.createByteArray();
               byte[] decryptInput = data.createByteArray();
               PosByteArray decryptOutput = new PosByteArray();
               code = this.GmSM2Decrypt(payload, decryptInput, decryptOutput);
               reply.writeNoException();
               reply.writeInt(code);
               reply.writeInt(1);
               decryptOutput.writeToParcel(reply, 1);
               return true;
            case 39:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               payload = data.createByteArray();
               byte[] signInput = data.createByteArray();
               PosByteArray signature = new PosByteArray();
               code = this.GmSM2Sign(payload, signInput, signature);
               reply.writeNoException();
               reply.writeInt(code);
               reply.writeInt(1);
               signature.writeToParcel(reply, 1);
               return true;
            case 40:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               // flags is reused to carry the verification status. The three arrays are read as
               // key, input, signature.
               flags = this.GmSM2Verify(data.createByteArray(), data.createByteArray(), data.createByteArray());
               reply.writeNoException();
               reply.writeInt(flags);
               return true;
            case 41:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               firstArray = data.createByteArray();
               payload = data.createByteArray();
               byte[] digestInput = data.createByteArray();
               PosByteArray digest = new PosByteArray();
               code = this.GmSM2Digest(firstArray, payload, digestInput, digest);
               reply.writeNoException();
               reply.writeInt(code);
               reply.writeInt(1);
               digest.writeToParcel(reply, 1);
               return true;
            case 42:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               firstArray = data.createByteArray();
               PosByteArray sm3Digest = new PosByteArray();
               code = this.GmSM3Digest(firstArray, sm3Digest);
               reply.writeNoException();
               reply.writeInt(code);
               reply.writeInt(1);
               sm3Digest.writeToParcel(reply, 1);
               return true;
            case 43:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               String version = this.GmGetVersion();
               reply.writeNoException();
               // A null version is written as a null string and arrives as null on the client.
               reply.writeString(version);
               return true;
            case 44:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = this.PedSetKeyEntry(data.readString(), data.createByteArray());
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 45:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               String alias = data.readString();
               PosByteArray entry = new PosByteArray();
               code = this.PedGetKeyEntry(alias, entry);
               reply.writeNoException();
               reply.writeInt(code);
               reply.writeInt(1);
               entry.writeToParcel(reply, 1);
               return true;
            case 46:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = data.readInt();
               PosByteArray unlockRequest = new PosByteArray();
               code = this.SysRemoteUnlockReq(code, unlockRequest);
               reply.writeNoException();
               reply.writeInt(code);
               reply.writeInt(1);
               unlockRequest.writeToParcel(reply, 1);
               return true;
            case 47:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = data.readInt();
               code = this.SysRemoteUnlockRsp(code, data.createByteArray());
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 48:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               // The alias string is the only argument, and only the status returns.
               code = this.PedDeleteKeyEntry(data.readString());
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 49:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               String[] entries = this.PedListKeyEntry(data.readString());
               reply.writeNoException();
               // writeStringArray and Proxy's createStringArray preserve null, so a null list from
               // the implementation reaches the caller as null.
               reply.writeStringArray(entries);
               return true;
            case 50:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               long entrySize = this.PedGetKeyEntrySize(data.readString());
               reply.writeNoException();
               // Written as a long to match readLong in Proxy. Writing an int here would misalign
               // the reply.
               reply.writeLong(entrySize);
               return true;
            case 51:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               payload = data.createByteArray();
               PosByteArray info = new PosByteArray();
               code = this.GmGetInfo(payload, info);
               reply.writeNoException();
               reply.writeInt(code);
               reply.writeInt(1);
               info.writeToParcel(reply, 1);
               return true;
            case 52:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               // Arguments are read left to right as keyType then writeResult. No result is
               // written.
               this.PedSetWriteKeyResult(data.readInt(), data.readInt());
               reply.writeNoException();
               return true;
            case 53:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               code = this.PedGetWriteKeyResult(data.readInt());
               reply.writeNoException();
               reply.writeInt(code);
               return true;
            case 54:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               PedKeyInfo[] keyInfos = this.PedGetWriteKeyInfo();
               reply.writeNoException();
               // Flag 1 marks the elements as return values, and Proxy rebuilds the array with
               // createTypedArray and PedKeyInfo.CREATOR.
               reply.writeTypedArray(keyInfos, 1);
               return true;
            case 55:
               data.enforceInterface("com.pos.sdk.security.IPosSecurity");
               // code holds mode. The three arrays then follow as key, vector, input.
               code = data.readInt();
               firstArray = data.createByteArray();
               byte[] vector = data.createByteArray();
               byte[] desExInput = data.createByteArray();
               PosByteArray desExOutput = new PosByteArray();
               code = this.PedCalcDesEx(code, firstArray, vector, desExInput, desExOutput);
               reply.writeNoException();
               reply.writeInt(code);
               reply.writeInt(1);
               desExOutput.writeToParcel(reply, 1);
               return true;
            default:
               // Unknown numbers fall to Binder.onTransact, which returns false for codes it does
               // not handle. That false is what makes Proxy try its default implementation.
               return super.onTransact(code, data, reply, flags);
            }
         } else {
            // Answers the descriptor query with the interface name, so a client can check what the
            // binder implements.
            reply.writeString("com.pos.sdk.security.IPosSecurity");
            return true;
         }
      }

      /**
       * Client-side implementation. Every method marshals into pooled Parcels, calls
       * mRemote.transact synchronously (flags 0) under its fixed number, and unpacks the reply
       * before returning.
       */
      public static class Proxy implements IPosSecurity {
         /**
          * Shared by all Proxy instances in the process. It is public, so direct assignment
          * bypasses the once-only check in setDefaultImpl.
          */
         public static IPosSecurity sDefaultImpl;
         /**
          * The remote binder that every transact goes through. It is set once by the constructor.
          */
         public IBinder mRemote;

         public Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         /**
          * Returns the remote binder, not the proxy, so identity checks and death links refer to
          * the service's binder.
          */
         public IBinder asBinder() {
            return this.mRemote;
         }

         /**
          * Pattern shared by the methods below. Write the token and arguments, then transact. If
          * transact returns false and a default exists, hand the same arguments to it. Otherwise
          * rethrow any service exception, read the status, and refill the output when its marker
          * is non-zero. The finally block recycles both parcels on every path, early returns
          * included.
          */
         @Override
         public int GmGetInfo(byte[] request, PosByteArray response) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeByteArray(request);
               if (!this.mRemote.transact(51, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().GmGetInfo(request, response);
                  return result;
               }

               // The reply begins with the exception header, so this must come before any value is
               // read. If the service threw, the exception is raised here and nothing after it is
               // read.
               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  response.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Its condition is the negation of the one in GmGetInfo: read the reply when transact
          * succeeded or no default exists, otherwise delegate. The outcome is the same, and the
          * result is a string instead of an int.
          */
         @Override
         public String GmGetVersion() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               if (this.mRemote.transact(43, data, reply, 0) || IPosSecurity.Stub.getDefaultImpl() == null) {
                  reply.readException();
                  result = reply.readString();
                  return result;
               }

               result = IPosSecurity.Stub.getDefaultImpl().GmGetVersion();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * key is written before input, the order case 38 reads them.
          */
         @Override
         public int GmSM2Decrypt(byte[] key, byte[] input, PosByteArray output) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeByteArray(key);
               data.writeByteArray(input);
               if (!this.mRemote.transact(38, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().GmSM2Decrypt(key, input, output);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  output.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * userId, publicKey, input are written in that order to match the three reads in case 41.
          */
         @Override
         public int GmSM2Digest(byte[] userId, byte[] publicKey, byte[] input, PosByteArray output) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeByteArray(userId);
               data.writeByteArray(publicKey);
               data.writeByteArray(input);
               if (!this.mRemote.transact(41, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().GmSM2Digest(userId, publicKey, input, output);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  output.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Same shape as GmSM2Decrypt but under transaction 37.
          */
         @Override
         public int GmSM2Encrypt(byte[] key, byte[] input, PosByteArray output) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeByteArray(key);
               data.writeByteArray(input);
               if (!this.mRemote.transact(37, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().GmSM2Encrypt(key, input, output);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  output.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public int GmSM2Sign(byte[] key, byte[] input, PosByteArray output) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeByteArray(key);
               data.writeByteArray(input);
               if (!this.mRemote.transact(39, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().GmSM2Sign(key, input, output);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  output.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Three arrays go out, and only the status is read back; no output marker follows in the
          * reply.
          */
         @Override
         public int GmSM2Verify(byte[] key, byte[] input, byte[] signature) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeByteArray(key);
               data.writeByteArray(input);
               data.writeByteArray(signature);
               if (!this.mRemote.transact(40, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().GmSM2Verify(key, input, signature);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * One array out; status and one output back.
          */
         @Override
         public int GmSM3Digest(byte[] input, PosByteArray output) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeByteArray(input);
               if (!this.mRemote.transact(42, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().GmSM3Digest(input, output);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  output.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public int GmTransmitData(byte[] input, PosByteArray output) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeByteArray(input);
               if (!this.mRemote.transact(36, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().GmTransmitData(input, output);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  output.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * The ints go before the array. The output object is refilled in place, so the caller's
          * reference sees the new bytes.
          */
         @Override
         public int PedCalDes(int keyIndex, int mode, byte[] input, PosByteArray output) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(keyIndex);
               data.writeInt(mode);
               data.writeByteArray(input);
               if (!this.mRemote.transact(3, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedCalDes(keyIndex, mode, input, output);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  output.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * mode is written first as an int, then the three arrays, to match case 55.
          */
         @Override
         public int PedCalcDesEx(int mode, byte[] key, byte[] vector, byte[] input, PosByteArray output) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(mode);
               data.writeByteArray(key);
               data.writeByteArray(vector);
               data.writeByteArray(input);
               if (!this.mRemote.transact(55, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedCalcDesEx(mode, key, vector, input, output);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  output.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * The listener is written with writeStrongBinder. A null listener writes a null binder.
          */
         @Override
         public int PedCancelPinBlock(IBinder listener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeStrongBinder(listener);
               if (!this.mRemote.transact(27, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedCancelPinBlock(listener);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public int PedDeleteKeyEntry(String alias) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeString(alias);
               if (!this.mRemote.transact(48, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedDeleteKeyEntry(alias);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * After the status, output is read before ksn, each behind its own marker. Reading them
          * in the other order would swap their contents.
          */
         @Override
         public int PedDukptDes(int groupIndex, int keyType, byte[] vector, int mode, byte[] input, PosByteArray output, PosByteArray ksn) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(groupIndex);
               data.writeInt(keyType);
               data.writeByteArray(vector);
               data.writeInt(mode);
               data.writeByteArray(input);
               if (!this.mRemote.transact(21, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedDukptDes(groupIndex, keyType, vector, mode, input, output, ksn);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  output.readFromParcel(reply);
               }

               if (reply.readInt() != 0) {
                  ksn.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public int PedDukptIncreaseKsn(int groupIndex) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(groupIndex);
               if (!this.mRemote.transact(23, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedDukptIncreaseKsn(groupIndex);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Also uses the inverted condition. With no arguments, the request holds only the token.
          */
         @Override
         public int PedErase() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               if (this.mRemote.transact(16, data, reply, 0) || IPosSecurity.Stub.getDefaultImpl() == null) {
                  reply.readException();
                  result = reply.readInt();
                  return result;
               }

               result = IPosSecurity.Stub.getDefaultImpl().PedErase();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public int PedGetDukptKsn(int groupIndex, PosByteArray ksn) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(groupIndex);
               if (!this.mRemote.transact(22, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedGetDukptKsn(groupIndex, ksn);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  ksn.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * kcvInfo is written with flag 0 after marker 1, or as marker 0 when null. Only kcv is
          * read back, so changes the service makes to kcvInfo do not reach the caller.
          */
         @Override
         public int PedGetKcv(int keyType, int keyIndex, PedKcvInfo kcvInfo, PosByteArray kcv) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(keyType);
               data.writeInt(keyIndex);
               if (kcvInfo != null) {
                  data.writeInt(1);
                  kcvInfo.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               if (!this.mRemote.transact(12, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedGetKcv(keyType, keyIndex, kcvInfo, kcv);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  kcv.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public int PedGetKeyEntry(String alias, PosByteArray entry) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeString(alias);
               if (!this.mRemote.transact(45, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedGetKeyEntry(alias, entry);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  entry.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * The result is read with readLong to match writeLong in case 50.
          */
         @Override
         public long PedGetKeyEntrySize(String alias) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            long result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeString(alias);
               if (!this.mRemote.transact(50, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedGetKeyEntrySize(alias);
                  return result;
               }

               reply.readException();
               result = reply.readLong();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * keyIndex and mode go before the data. mac is refilled from the reply.
          */
         @Override
         public int PedGetMac(int keyIndex, int mode, byte[] input, PosByteArray mac) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(keyIndex);
               data.writeInt(mode);
               data.writeByteArray(input);
               if (!this.mRemote.transact(8, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedGetMac(keyIndex, mode, input, mac);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  mac.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Like PedDukptDes, two outputs come back, mac then ksn, each guarded by its own marker.
          */
         @Override
         public int PedGetMacDukpt(int groupIndex, int mode, byte[] input, PosByteArray mac, PosByteArray ksn) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(groupIndex);
               data.writeInt(mode);
               data.writeByteArray(input);
               if (!this.mRemote.transact(9, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedGetMacDukpt(groupIndex, mode, input, mac, ksn);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  mac.readFromParcel(reply);
               }

               if (reply.readInt() != 0) {
                  ksn.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Seven values are written in parameter order, ending with the listener binder. Only a
          * status int is read back.
          */
         @Override
         public int PedGetPinBlock(int keyIndex, int mode, int timeout, int flags, byte[] input, String lengths, IBinder listener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(keyIndex);
               data.writeInt(mode);
               data.writeInt(timeout);
               data.writeInt(flags);
               data.writeByteArray(input);
               data.writeString(lengths);
               data.writeStrongBinder(listener);
               if (!this.mRemote.transact(6, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedGetPinBlock(keyIndex, mode, timeout, flags, input, lengths, listener);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * extra is written between the lengths string and the listener binder, as case 25
          * expects.
          */
         @Override
         public int PedGetPsamPinBlock(int slot, int mode, int timeout, byte[] input, String lengths, byte[] extra, IBinder listener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(slot);
               data.writeInt(mode);
               data.writeInt(timeout);
               data.writeByteArray(input);
               data.writeString(lengths);
               data.writeByteArray(extra);
               data.writeStrongBinder(listener);
               if (!this.mRemote.transact(25, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedGetPsamPinBlock(slot, mode, timeout, input, lengths, extra, listener);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * The length goes out as an int, and random is refilled from the reply.
          */
         @Override
         public int PedGetRandom(int length, PosByteArray random) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(length);
               if (!this.mRemote.transact(24, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedGetRandom(length, random);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  random.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public int PedGetRsaKey(int keyIndex, int keyType, int mode, byte[] input, PosByteArray output) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(keyIndex);
               data.writeInt(keyType);
               data.writeInt(mode);
               data.writeByteArray(input);
               if (!this.mRemote.transact(19, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedGetRsaKey(keyIndex, keyType, mode, input, output);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  output.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Inverted condition. createTypedArray rebuilds each element with PedKeyInfo.CREATOR and
          * returns null when the service wrote a null array.
          */
         @Override
         public PedKeyInfo[] PedGetWriteKeyInfo() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            PedKeyInfo[] result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               if (this.mRemote.transact(54, data, reply, 0) || IPosSecurity.Stub.getDefaultImpl() == null) {
                  reply.readException();
                  result = reply.createTypedArray(PedKeyInfo.CREATOR);
                  return result;
               }

               result = IPosSecurity.Stub.getDefaultImpl().PedGetWriteKeyInfo();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * One int out, one int back, with no output objects.
          */
         @Override
         public int PedGetWriteKeyResult(int keyType) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(keyType);
               if (!this.mRemote.transact(53, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedGetWriteKeyResult(keyType);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public int PedKeyManage(int mode) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(mode);
               if (!this.mRemote.transact(26, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedKeyManage(mode);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Inverted condition. A null array written by the service comes back as null.
          */
         @Override
         public String[] PedListKeyEntry(String prefix) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            String[] result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeString(prefix);
               if (this.mRemote.transact(49, data, reply, 0) || IPosSecurity.Stub.getDefaultImpl() == null) {
                  reply.readException();
                  result = reply.createStringArray();
                  return result;
               }

               result = IPosSecurity.Stub.getDefaultImpl().PedListKeyEntry(prefix);
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * The return inside the marker branch yields the same status as the fall-through return.
          * Either way, the caller gets the status read just before.
          */
         @Override
         public int PedReadRsaKey(int keyIndex, int keyType, PosByteArray key) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(keyIndex);
               data.writeInt(keyType);
               if (!this.mRemote.transact(18, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedReadRsaKey(keyIndex, keyType, key);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  key.readFromParcel(reply);
                  return result;
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * keyIndex then input are written, and output is refilled from the reply.
          */
         @Override
         public int PedRsaRecover(int keyIndex, byte[] input, PosByteArray output) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(keyIndex);
               data.writeByteArray(input);
               if (!this.mRemote.transact(20, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedRsaRecover(keyIndex, input, output);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  output.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * The type parameter is reused to hold the result. The delegated call still receives the
          * original type, because its arguments are evaluated before the assignment.
          */
         @Override
         public int PedSetIntervalTime(int type, int interval) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(type);
               data.writeInt(interval);
               if (!this.mRemote.transact(14, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  type = IPosSecurity.Stub.getDefaultImpl().PedSetIntervalTime(type, interval);
                  return type;
               }

               reply.readException();
               type = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return type;
         }

         /**
          * alias is written before entry, the order case 44 reads them.
          */
         @Override
         public int PedSetKeyEntry(String alias, byte[] entry) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeString(alias);
               data.writeByteArray(entry);
               if (!this.mRemote.transact(44, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedSetKeyEntry(alias, entry);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * layout is written before mode, the reverse of the usual int-first order.
          */
         @Override
         public int PedSetKeyLayout(byte[] layout, int mode) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeByteArray(layout);
               data.writeInt(mode);
               if (!this.mRemote.transact(28, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedSetKeyLayout(layout, mode);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public int PedSetKeyTag(byte[] tag) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeByteArray(tag);
               if (!this.mRemote.transact(15, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedSetKeyTag(tag);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * void call. Only readException is called on the reply, so an exception thrown by the
          * service still reaches the caller.
          */
         @Override
         public void PedSetWriteKeyResult(int keyType, int writeResult) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(keyType);
               data.writeInt(writeResult);
               if (this.mRemote.transact(52, data, reply, 0) || IPosSecurity.Stub.getDefaultImpl() == null) {
                  reply.readException();
                  return;
               }

               IPosSecurity.Stub.getDefaultImpl().PedSetWriteKeyResult(keyType, writeResult);
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public int PedTestPinBlock(IBinder listener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeStrongBinder(listener);
               if (!this.mRemote.transact(7, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedTestPinBlock(listener);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * rsaPinKey is written after lengths, behind marker 1 with flag 0, or as marker 0 when
          * null. The listener binder comes last.
          */
         @Override
         public int PedVerifyCipherPin(int slot, int mode, int timeout, String lengths, PedRsaPinKey rsaPinKey, IBinder listener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(slot);
               data.writeInt(mode);
               data.writeInt(timeout);
               data.writeString(lengths);
               if (rsaPinKey != null) {
                  data.writeInt(1);
                  rsaPinKey.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               data.writeStrongBinder(listener);
               if (!this.mRemote.transact(11, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedVerifyCipherPin(slot, mode, timeout, lengths, rsaPinKey, listener);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Five values are written in parameter order, ending with the listener binder.
          */
         @Override
         public int PedVerifyPlainPin(int slot, int mode, int timeout, String lengths, IBinder listener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(slot);
               data.writeInt(mode);
               data.writeInt(timeout);
               data.writeString(lengths);
               data.writeStrongBinder(listener);
               if (!this.mRemote.transact(10, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedVerifyPlainPin(slot, mode, timeout, lengths, listener);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Each parcelable gets its own marker. keyInfo's marker and body precede kcvInfo's,
          * matching the two reads in case 4.
          */
         @Override
         public int PedWriteKey(PedKeyInfo keyInfo, PedKcvInfo kcvInfo) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               if (keyInfo != null) {
                  data.writeInt(1);
                  keyInfo.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               if (kcvInfo != null) {
                  data.writeInt(1);
                  kcvInfo.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               if (!this.mRemote.transact(4, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedWriteKey(keyInfo, kcvInfo);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Two ints then the key bytes are written, and only the status is read.
          */
         @Override
         public int PedWriteKeyVar(int keyType, int keyIndex, byte[] keyData) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(keyType);
               data.writeInt(keyIndex);
               data.writeByteArray(keyData);
               if (!this.mRemote.transact(13, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedWriteKeyVar(keyType, keyIndex, keyData);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public int PedWriteRsaKey(int keyIndex, byte[] keyData, byte[] extra) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(keyIndex);
               data.writeByteArray(keyData);
               data.writeByteArray(extra);
               if (!this.mRemote.transact(17, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedWriteRsaKey(keyIndex, keyData, extra);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * After three ints and two arrays, kcvInfo follows behind its marker. It is not read
          * back.
          */
         @Override
         public int PedWriteTIK(int groupIndex, int srcKeyIndex, int keyLength, byte[] key, byte[] ksn, PedKcvInfo kcvInfo) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(groupIndex);
               data.writeInt(srcKeyIndex);
               data.writeInt(keyLength);
               data.writeByteArray(key);
               data.writeByteArray(ksn);
               if (kcvInfo != null) {
                  data.writeInt(1);
                  kcvInfo.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               if (!this.mRemote.transact(5, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().PedWriteTIK(groupIndex, srcKeyIndex, keyLength, key, ksn, kcvInfo);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * One array out; status and response back.
          */
         @Override
         public int SysActSecurityFun(byte[] request, PosByteArray response) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeByteArray(request);
               if (!this.mRemote.transact(30, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().SysActSecurityFun(request, response);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  response.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * The int is turned into a boolean by a non-zero test: 1 gives true and 0 gives false.
          */
         @Override
         public boolean SysGetAppServiceState() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            boolean result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               if (!this.mRemote.transact(33, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().SysGetAppServiceState();
                  return result;
               }

               reply.readException();
               result = reply.readInt() != 0;
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * Inverted condition with no arguments. One int is read back.
          */
         @Override
         public int SysGetWriteKeyResult() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               if (this.mRemote.transact(35, data, reply, 0) || IPosSecurity.Stub.getDefaultImpl() == null) {
                  reply.readException();
                  result = reply.readInt();
                  return result;
               }

               result = IPosSecurity.Stub.getDefaultImpl().SysGetWriteKeyResult();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * mode is written before the listener binder.
          */
         @Override
         public int SysHwSelfCheck(int mode, IBinder listener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(mode);
               data.writeStrongBinder(listener);
               if (!this.mRemote.transact(31, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().SysHwSelfCheck(mode, listener);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * request is the output here: it is refilled from the reply when its marker is non-zero.
          */
         @Override
         public int SysRemoteUnlockReq(int mode, PosByteArray request) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(mode);
               if (!this.mRemote.transact(46, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().SysRemoteUnlockReq(mode, request);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  request.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * The response bytes travel out after the mode int. Only the status is read back.
          */
         @Override
         public int SysRemoteUnlockRsp(int mode, byte[] response) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(mode);
               data.writeByteArray(response);
               if (!this.mRemote.transact(47, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().SysRemoteUnlockRsp(mode, response);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         @Override
         public int SysSensorCheck(byte[] request, PosByteArray response) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            int result;
            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeByteArray(request);
               if (!this.mRemote.transact(29, data, reply, 0) && IPosSecurity.Stub.getDefaultImpl() != null) {
                  result = IPosSecurity.Stub.getDefaultImpl().SysSensorCheck(request, response);
                  return result;
               }

               reply.readException();
               result = reply.readInt();
               if (reply.readInt() != 0) {
                  response.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return result;
         }

         /**
          * enabled is written as 1 or 0, which case 32 turns back into a boolean with a non-zero
          * test.
          */
         @Override
         public void SysSetAppServiceState(boolean enabled, IBinder token) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(enabled ? 1 : 0);
               data.writeStrongBinder(token);
               if (this.mRemote.transact(32, data, reply, 0) || IPosSecurity.Stub.getDefaultImpl() == null) {
                  reply.readException();
                  return;
               }

               IPosSecurity.Stub.getDefaultImpl().SysSetAppServiceState(enabled, token);
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * void call. Only the exception header is read.
          */
         @Override
         public void SysSetWriteKeyResult(int writeResult) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               data.writeInt(writeResult);
               if (this.mRemote.transact(34, data, reply, 0) || IPosSecurity.Stub.getDefaultImpl() == null) {
                  reply.readException();
                  return;
               }

               IPosSecurity.Stub.getDefaultImpl().SysSetWriteKeyResult(writeResult);
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * A null listener sends a null binder. Otherwise the listener's own binder is sent, and
          * the service rebuilds a listener object from it.
          */
         @Override
         public void registerListener(IPosSecurityListener listener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            IBinder binder = null;

            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               if (listener != null) {
                  binder = listener.asBinder();
               }

               data.writeStrongBinder(binder);
               if (this.mRemote.transact(1, data, reply, 0) || IPosSecurity.Stub.getDefaultImpl() == null) {
                  reply.readException();
                  return;
               }

               IPosSecurity.Stub.getDefaultImpl().registerListener(listener);
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         /**
          * Same wire shape as registerListener, under transaction 2.
          */
         @Override
         public void unregisterListener(IPosSecurityListener listener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            IBinder binder = null;

            try {
               data.writeInterfaceToken("com.pos.sdk.security.IPosSecurity");
               if (listener != null) {
                  binder = listener.asBinder();
               }

               data.writeStrongBinder(binder);
               if (this.mRemote.transact(2, data, reply, 0) || IPosSecurity.Stub.getDefaultImpl() == null) {
                  reply.readException();
                  return;
               }

               IPosSecurity.Stub.getDefaultImpl().unregisterListener(listener);
            } finally {
               reply.recycle();
               data.recycle();
            }

         }
      }
   }

   /**
    * No-op implementation: int and long methods return 0, reference-returning methods return null,
    * SysGetAppServiceState returns false, and void methods do nothing. None of its methods writes
    * to a PosByteArray output. An instance can be passed to Stub.setDefaultImpl.
    */
   public static class Default implements IPosSecurity {
      @Override
      public int GmGetInfo(byte[] request, PosByteArray response) throws RemoteException {
         // Returns 0 without writing response, so after a fallback call response holds whatever it
         // held before.
         return 0;
      }

      @Override
      public String GmGetVersion() throws RemoteException {
         // Returns null, so callers of a fallback must allow for a missing version.
         return null;
      }

      @Override
      public int GmSM2Decrypt(byte[] key, byte[] input, PosByteArray output) throws RemoteException {
         return 0;
      }

      @Override
      public int GmSM2Digest(byte[] userId, byte[] publicKey, byte[] input, PosByteArray output) throws RemoteException {
         return 0;
      }

      @Override
      public int GmSM2Encrypt(byte[] key, byte[] input, PosByteArray output) throws RemoteException {
         return 0;
      }

      @Override
      public int GmSM2Sign(byte[] key, byte[] input, PosByteArray output) throws RemoteException {
         return 0;
      }

      @Override
      public int GmSM2Verify(byte[] key, byte[] input, byte[] signature) throws RemoteException {
         // Returns 0 here as for every int method, so a caller cannot tell a fallback answer from
         // a service status of 0.
         return 0;
      }

      @Override
      public int GmSM3Digest(byte[] input, PosByteArray output) throws RemoteException {
         return 0;
      }

      @Override
      public int GmTransmitData(byte[] input, PosByteArray output) throws RemoteException {
         return 0;
      }

      @Override
      public int PedCalDes(int keyIndex, int mode, byte[] input, PosByteArray output) throws RemoteException {
         return 0;
      }

      @Override
      public int PedCalcDesEx(int mode, byte[] key, byte[] vector, byte[] input, PosByteArray output) throws RemoteException {
         return 0;
      }

      @Override
      public int PedCancelPinBlock(IBinder listener) throws RemoteException {
         return 0;
      }

      @Override
      public int PedDeleteKeyEntry(String alias) throws RemoteException {
         return 0;
      }

      @Override
      public int PedDukptDes(int groupIndex, int keyType, byte[] vector, int mode, byte[] input, PosByteArray output, PosByteArray ksn) throws RemoteException {
         // Leaves both output and ksn unchanged.
         return 0;
      }

      @Override
      public int PedDukptIncreaseKsn(int groupIndex) throws RemoteException {
         return 0;
      }

      @Override
      public int PedErase() throws RemoteException {
         return 0;
      }

      @Override
      public int PedGetDukptKsn(int groupIndex, PosByteArray ksn) throws RemoteException {
         return 0;
      }

      @Override
      public int PedGetKcv(int keyType, int keyIndex, PedKcvInfo kcvInfo, PosByteArray kcv) throws RemoteException {
         return 0;
      }

      @Override
      public int PedGetKeyEntry(String alias, PosByteArray entry) throws RemoteException {
         return 0;
      }

      @Override
      public long PedGetKeyEntrySize(String alias) throws RemoteException {
         // Returns 0L, the long form of the zero answer.
         return 0L;
      }

      @Override
      public int PedGetMac(int keyIndex, int mode, byte[] input, PosByteArray mac) throws RemoteException {
         return 0;
      }

      @Override
      public int PedGetMacDukpt(int groupIndex, int mode, byte[] input, PosByteArray mac, PosByteArray ksn) throws RemoteException {
         return 0;
      }

      @Override
      public int PedGetPinBlock(int keyIndex, int mode, int timeout, int flags, byte[] input, String lengths, IBinder listener) throws RemoteException {
         return 0;
      }

      @Override
      public int PedGetPsamPinBlock(int slot, int mode, int timeout, byte[] input, String lengths, byte[] extra, IBinder listener) throws RemoteException {
         return 0;
      }

      @Override
      public int PedGetRandom(int length, PosByteArray random) throws RemoteException {
         return 0;
      }

      @Override
      public int PedGetRsaKey(int keyIndex, int keyType, int mode, byte[] input, PosByteArray output) throws RemoteException {
         return 0;
      }

      @Override
      public PedKeyInfo[] PedGetWriteKeyInfo() throws RemoteException {
         // Returns null rather than an empty array.
         return null;
      }

      @Override
      public int PedGetWriteKeyResult(int keyType) throws RemoteException {
         return 0;
      }

      @Override
      public int PedKeyManage(int mode) throws RemoteException {
         return 0;
      }

      @Override
      public String[] PedListKeyEntry(String prefix) throws RemoteException {
         // Returns null rather than an empty array.
         return null;
      }

      @Override
      public int PedReadRsaKey(int keyIndex, int keyType, PosByteArray key) throws RemoteException {
         return 0;
      }

      @Override
      public int PedRsaRecover(int keyIndex, byte[] input, PosByteArray output) throws RemoteException {
         return 0;
      }

      @Override
      public int PedSetIntervalTime(int type, int interval) throws RemoteException {
         return 0;
      }

      @Override
      public int PedSetKeyEntry(String alias, byte[] entry) throws RemoteException {
         return 0;
      }

      @Override
      public int PedSetKeyLayout(byte[] layout, int mode) throws RemoteException {
         return 0;
      }

      @Override
      public int PedSetKeyTag(byte[] tag) throws RemoteException {
         return 0;
      }

      @Override
      public void PedSetWriteKeyResult(int keyType, int writeResult) throws RemoteException {
      }

      @Override
      public int PedTestPinBlock(IBinder listener) throws RemoteException {
         return 0;
      }

      @Override
      public int PedVerifyCipherPin(int slot, int mode, int timeout, String lengths, PedRsaPinKey rsaPinKey, IBinder listener) throws RemoteException {
         return 0;
      }

      @Override
      public int PedVerifyPlainPin(int slot, int mode, int timeout, String lengths, IBinder listener) throws RemoteException {
         return 0;
      }

      @Override
      public int PedWriteKey(PedKeyInfo keyInfo, PedKcvInfo kcvInfo) throws RemoteException {
         return 0;
      }

      @Override
      public int PedWriteKeyVar(int keyType, int keyIndex, byte[] keyData) throws RemoteException {
         return 0;
      }

      @Override
      public int PedWriteRsaKey(int keyIndex, byte[] keyData, byte[] extra) throws RemoteException {
         return 0;
      }

      @Override
      public int PedWriteTIK(int groupIndex, int srcKeyIndex, int keyLength, byte[] key, byte[] ksn, PedKcvInfo kcvInfo) throws RemoteException {
         return 0;
      }

      @Override
      public int SysActSecurityFun(byte[] request, PosByteArray response) throws RemoteException {
         return 0;
      }

      @Override
      public boolean SysGetAppServiceState() throws RemoteException {
         // Returns false, the boolean counterpart of the zero answers.
         return false;
      }

      @Override
      public int SysGetWriteKeyResult() throws RemoteException {
         return 0;
      }

      @Override
      public int SysHwSelfCheck(int mode, IBinder listener) throws RemoteException {
         return 0;
      }

      @Override
      public int SysRemoteUnlockReq(int mode, PosByteArray request) throws RemoteException {
         return 0;
      }

      @Override
      public int SysRemoteUnlockRsp(int mode, byte[] response) throws RemoteException {
         return 0;
      }

      @Override
      public int SysSensorCheck(byte[] request, PosByteArray response) throws RemoteException {
         return 0;
      }

      @Override
      public void SysSetAppServiceState(boolean enabled, IBinder token) throws RemoteException {
      }

      @Override
      public void SysSetWriteKeyResult(int writeResult) throws RemoteException {
      }

      @Override
      public IBinder asBinder() {
         // Returns null, so this object has no binder and cannot be sent across processes.
         return null;
      }

      @Override
      public void registerListener(IPosSecurityListener listener) throws RemoteException {
      }

      @Override
      public void unregisterListener(IPosSecurityListener listener) throws RemoteException {
      }
   }
}
