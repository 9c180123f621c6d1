// Stand-in for the POS terminal SDK's binder interface IPosAccessory (service "com.pos.service.accessory").
// No terminal service runs here: asInterface hands back only a local object of this type, never a
// proxy to a remote service, so on a phone (no service binder) the SDK classes get null.

package com.pos.sdk.accessory;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.pos.sdk.utils.PosByteArray;

public interface IPosAccessory extends IInterface {
    int clearFactoryFlag(int extra) throws RemoteException;
    int getCurrentApplicationScene() throws RemoteException;
    int setApplicationScene(int scene) throws RemoteException;
    String getSpVersion() throws RemoteException;
    String getApVersion() throws RemoteException;
    String getSdkVersion() throws RemoteException;
    void setBeep(boolean enableFlag, int duration, int frequency) throws RemoteException;
    byte[] getDateTime() throws RemoteException;
    void setDateTime(byte[] dateTimeInfo) throws RemoteException;
    int openCashbox() throws RemoteException;
    String getVersion(int versionType) throws RemoteException;
    void setLed(int indicators, boolean turnOnOff) throws RemoteException;
    void setLedFlash(int indicators, int onSteps, int offSteps) throws RemoteException;
    int transmitRawCmd(boolean disconnectFlag, byte[] requestData, PosByteArray response) throws RemoteException;
    int switchI2CInteractive(byte[] requestData, PosByteArray response) throws RemoteException;
    int transmitRawCmdEx(int channelMode, boolean disconnectFlag, byte[] requestData, PosByteArray response) throws RemoteException;
    int setParameters(byte[] parameterData, PosByteArray output) throws RemoteException;
    int setParametersEx(int channelMode, byte[] parameterData, PosByteArray output) throws RemoteException;
    void registerListener(IPosAccessoryListener listener) throws RemoteException;
    void unregisterListener(IPosAccessoryListener listener) throws RemoteException;
    int setSpCmdTimeout(int spIndex, long timeout) throws RemoteException;
    int setScannerLed(boolean enable) throws RemoteException;
    int getAttackedLogs(byte[] inputData, PosByteArray output) throws RemoteException;
    int getSystemInfo(byte[] commandData, PosByteArray output) throws RemoteException;
    int getFactoryFlag(int extra) throws RemoteException;
    int setFactoryFlag(int extra) throws RemoteException;
    String getSpVersionEx(int channelMode) throws RemoteException;
    int setRFRegisterRaw(byte[] valueArray) throws RemoteException;
    int getRFRegister(byte[] registers, PosByteArray output) throws RemoteException;
    void setRFRegister(int rfType, int registerType, int value) throws RemoteException;
    int getRFRegisterValue(int rfType, int registerType) throws RemoteException;
    int getRFTempRegisterValueRaw(byte[] inputData, PosByteArray output) throws RemoteException;
    int setRFTempRegisterRaw(byte[] inputData) throws RemoteException;
    int setProperty(String name, String value) throws RemoteException;

    abstract class Stub extends Binder implements IPosAccessory {
        private static final String DESCRIPTOR = "com.pos.sdk.accessory.IPosAccessory";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPosAccessory asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPosAccessory ? (IPosAccessory) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
