// Stand-in for the POS terminal SDK's binder interface IPosEmvCore (service "com.pos.service.emvcore").
// No terminal service runs here: asInterface hands back only a local object of this type, never a
// proxy to a remote service, so on a phone (no service binder) the SDK classes get null.

package com.pos.sdk.emvcore;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.List;

public interface IPosEmvCore extends IInterface {
    void EmvSetLoadParamPath(String path) throws RemoteException;
    int EmvAddAid(PosEmvAid aid) throws RemoteException;
    List<PosEmvAid> EmvGetAllAid() throws RemoteException;
    void EmvDelAllAid() throws RemoteException;
    int EmvAddCapk(PosEmvCapk capk) throws RemoteException;
    List<PosEmvCapk> EmvGetAllCapk() throws RemoteException;
    void EmvDelAllCapk() throws RemoteException;
    int EmvAddCapkRevoc(PosEmvRevocList revocList) throws RemoteException;
    List<PosEmvRevocList> EmvGetAllCapkRevoc() throws RemoteException;
    void EmvDelAllCapkRevoc() throws RemoteException;
    int EmvAddExceptionFile(PosEmvExceptionFile file) throws RemoteException;
    List<PosEmvExceptionFile> EmvGetAllExceptionFile() throws RemoteException;
    void EmvDelAllExceptionFile() throws RemoteException;
    int EmvAddDRL(int brandType, Bundle drlData) throws RemoteException;
    int EmvGetAllDRL(int brandType, Bundle drlData) throws RemoteException;
    void EmvDelAllDRL(int brandType) throws RemoteException;
    String EmvGetCheckSum() throws RemoteException;
    int EmvAddRupayService(Bundle bundle) throws RemoteException;
    int EmvGetAllRupayService(Bundle bundle) throws RemoteException;
    void EmvDelAllRupayService() throws RemoteException;
    int AppleVasAddMerchant(Bundle bundle) throws RemoteException;
    int AppleVasGetAllMerchant(Bundle bundle) throws RemoteException;
    void AppleVasDelAllMerchant(Bundle bundle) throws RemoteException;
    int AppleVasSetTerminalConfig(Bundle bundle) throws RemoteException;
    int EmvSetTerminal(int brandType, Bundle termCfgEmv) throws RemoteException;
    int EmvGetTerminal(int brandType, Bundle termCfgEmv) throws RemoteException;
    String EmvGetKernel(int kernelType) throws RemoteException;
    int startTransaction(Bundle transData, IPosEmvCoreListener listener) throws RemoteException;
    int stopTransaction() throws RemoteException;
    void onSetSelAppResponse(int appSeq) throws RemoteException;
    void onSetConfirmCardInfo(boolean accept) throws RemoteException;
    void onSetConfirmSecondTap(Bundle requestData) throws RemoteException;
    void onSetConfirmPin(Bundle pwdResponse) throws RemoteException;
    void onSetOnlineResponse(Bundle onlineRspData) throws RemoteException;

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
