// Stand-in for the POS terminal SDK's binder interface IPosEmvCore (service "com.pos.service.emvcore").
// No terminal service runs here: asInterface hands back only a local object of this type, never a
// proxy to a remote service, so on a phone (no service binder) the SDK classes get null.
// The terminal's service is stubs/netplusterminal's EmvCoreService, which serves the members the app reaches;
// the others fail as a broken remote call would (RemoteException, which the SDK's wrappers catch).

package com.pos.sdk.emvcore;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

/**
 * Unlike an AIDL-generated interface, whose methods are all abstract, only EmvAddAid,
 * EmvDelAllAid, EmvAddCapk and EmvDelAllCapk must be implemented here. Every other method has a
 * default body that throws a RemoteException with no message.
 */
public interface IPosEmvCore extends IInterface {
    default void EmvSetLoadParamPath(String path) throws RemoteException { throw new RemoteException(); }
    int EmvAddAid(PosEmvAid aid) throws RemoteException;
    default List<PosEmvAid> EmvGetAllAid() throws RemoteException { throw new RemoteException(); }
    void EmvDelAllAid() throws RemoteException;
    int EmvAddCapk(PosEmvCapk capk) throws RemoteException;
    default List<PosEmvCapk> EmvGetAllCapk() throws RemoteException { throw new RemoteException(); }
    void EmvDelAllCapk() throws RemoteException;
    default int EmvAddCapkRevoc(PosEmvRevocList revocList) throws RemoteException { throw new RemoteException(); }
    default List<PosEmvRevocList> EmvGetAllCapkRevoc() throws RemoteException { throw new RemoteException(); }
    default void EmvDelAllCapkRevoc() throws RemoteException { throw new RemoteException(); }
    default int EmvAddExceptionFile(PosEmvExceptionFile file) throws RemoteException { throw new RemoteException(); }
    default List<PosEmvExceptionFile> EmvGetAllExceptionFile() throws RemoteException { throw new RemoteException(); }
    default void EmvDelAllExceptionFile() throws RemoteException { throw new RemoteException(); }
    default int EmvAddDRL(int brandType, Bundle drlData) throws RemoteException { throw new RemoteException(); }
    default int EmvGetAllDRL(int brandType, Bundle drlData) throws RemoteException { throw new RemoteException(); }
    default void EmvDelAllDRL(int brandType) throws RemoteException { throw new RemoteException(); }
    default String EmvGetCheckSum() throws RemoteException { throw new RemoteException(); }
    default int EmvAddRupayService(Bundle bundle) throws RemoteException { throw new RemoteException(); }
    default int EmvGetAllRupayService(Bundle bundle) throws RemoteException { throw new RemoteException(); }
    default void EmvDelAllRupayService() throws RemoteException { throw new RemoteException(); }
    default int AppleVasAddMerchant(Bundle bundle) throws RemoteException { throw new RemoteException(); }
    default int AppleVasGetAllMerchant(Bundle bundle) throws RemoteException { throw new RemoteException(); }
    default void AppleVasDelAllMerchant(Bundle bundle) throws RemoteException { throw new RemoteException(); }
    default int AppleVasSetTerminalConfig(Bundle bundle) throws RemoteException { throw new RemoteException(); }
    default int EmvSetTerminal(int brandType, Bundle termCfgEmv) throws RemoteException { throw new RemoteException(); }
    default int EmvGetTerminal(int brandType, Bundle termCfgEmv) throws RemoteException { throw new RemoteException(); }
    default String EmvGetKernel(int kernelType) throws RemoteException { throw new RemoteException(); }
    default int startTransaction(Bundle transData, IPosEmvCoreListener listener) throws RemoteException { throw new RemoteException(); }
    default int stopTransaction() throws RemoteException { throw new RemoteException(); }
    default void onSetSelAppResponse(int appSeq) throws RemoteException { throw new RemoteException(); }
    default void onSetConfirmCardInfo(boolean accept) throws RemoteException { throw new RemoteException(); }
    default void onSetConfirmSecondTap(Bundle requestData) throws RemoteException { throw new RemoteException(); }
    default void onSetConfirmPin(Bundle pwdResponse) throws RemoteException { throw new RemoteException(); }
    default void onSetOnlineResponse(Bundle onlineRspData) throws RemoteException { throw new RemoteException(); }

    /**
     * This Stub overrides no onTransact, unlike a generated one, so calls arriving through the
     * binder are never routed to these methods. Only an in-process caller that gets this object
     * from asInterface reaches them.
     */
    abstract class Stub extends Binder implements IPosEmvCore {
        private static final String DESCRIPTOR = "com.pos.sdk.emvcore.IPosEmvCore";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPosEmvCore asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPosEmvCore ? (IPosEmvCore) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
