// Stand-in for the POS terminal SDK's binder interface IPosAccessory (service "com.pos.service.accessory").
// No terminal service runs here: asInterface hands back only a local object of this type, never a
// proxy to a remote service, so on a phone (no service binder) the SDK classes get null.
// The terminal's service is stubs/netplusterminal's AccessoryService, which serves the members the app reaches;
// the others fail as a broken remote call would (RemoteException, which the SDK's wrappers catch).

package com.pos.sdk.accessory;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.pos.sdk.utils.PosByteArray;

public interface IPosAccessory extends IInterface {
    default int clearFactoryFlag(int extra) throws RemoteException { throw new RemoteException(); }
    default int getCurrentApplicationScene() throws RemoteException { throw new RemoteException(); }
    default int setApplicationScene(int scene) throws RemoteException { throw new RemoteException(); }
    default String getSpVersion() throws RemoteException { throw new RemoteException(); }
    default String getApVersion() throws RemoteException { throw new RemoteException(); }
    default String getSdkVersion() throws RemoteException { throw new RemoteException(); }
    default void setBeep(boolean enableFlag, int duration, int frequency) throws RemoteException { throw new RemoteException(); }
    default byte[] getDateTime() throws RemoteException { throw new RemoteException(); }
    default void setDateTime(byte[] dateTimeInfo) throws RemoteException { throw new RemoteException(); }
    default int openCashbox() throws RemoteException { throw new RemoteException(); }
    String getVersion(int versionType) throws RemoteException;
    default void setLed(int indicators, boolean turnOnOff) throws RemoteException { throw new RemoteException(); }
    default void setLedFlash(int indicators, int onSteps, int offSteps) throws RemoteException { throw new RemoteException(); }
    default int transmitRawCmd(boolean disconnectFlag, byte[] requestData, PosByteArray response) throws RemoteException { throw new RemoteException(); }
    default int switchI2CInteractive(byte[] requestData, PosByteArray response) throws RemoteException { throw new RemoteException(); }
    default int transmitRawCmdEx(int channelMode, boolean disconnectFlag, byte[] requestData, PosByteArray response) throws RemoteException { throw new RemoteException(); }
    default int setParameters(byte[] parameterData, PosByteArray output) throws RemoteException { throw new RemoteException(); }
    default int setParametersEx(int channelMode, byte[] parameterData, PosByteArray output) throws RemoteException { throw new RemoteException(); }
    default void registerListener(IPosAccessoryListener listener) throws RemoteException { throw new RemoteException(); }
    default void unregisterListener(IPosAccessoryListener listener) throws RemoteException { throw new RemoteException(); }
    default int setSpCmdTimeout(int spIndex, long timeout) throws RemoteException { throw new RemoteException(); }
    default int setScannerLed(boolean enable) throws RemoteException { throw new RemoteException(); }
    default int getAttackedLogs(byte[] inputData, PosByteArray output) throws RemoteException { throw new RemoteException(); }
    default int getSystemInfo(byte[] commandData, PosByteArray output) throws RemoteException { throw new RemoteException(); }
    default int getFactoryFlag(int extra) throws RemoteException { throw new RemoteException(); }
    default int setFactoryFlag(int extra) throws RemoteException { throw new RemoteException(); }
    default String getSpVersionEx(int channelMode) throws RemoteException { throw new RemoteException(); }
    default int setRFRegisterRaw(byte[] valueArray) throws RemoteException { throw new RemoteException(); }
    default int getRFRegister(byte[] registers, PosByteArray output) throws RemoteException { throw new RemoteException(); }
    default void setRFRegister(int rfType, int registerType, int value) throws RemoteException { throw new RemoteException(); }
    default int getRFRegisterValue(int rfType, int registerType) throws RemoteException { throw new RemoteException(); }
    default int getRFTempRegisterValueRaw(byte[] inputData, PosByteArray output) throws RemoteException { throw new RemoteException(); }
    default int setRFTempRegisterRaw(byte[] inputData) throws RemoteException { throw new RemoteException(); }
    default int setProperty(String name, String value) throws RemoteException { throw new RemoteException(); }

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
