/*
 * Client-side wrapper over a remote accessory service that it looks up by name from
 * ServiceManager. Most methods fetch the binder interface and forward the call, turning a
 * RemoteException into -1, null or nothing. Service events arrive on a binder-side
 * AccessoryListener, which posts them as messages to a Handler so that the registered
 * EventListeners run on one looper thread. The listeners list is the shared state: every access
 * synchronizes on it, and the remote callback is registered when the list reaches one entry and
 * unregistered when it empties. A few helpers build TLV commands or parse TLV replies instead of
 * forwarding raw bytes.
 */
package com.pos.sdk.accessory;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.PosConstants;
import com.pos.sdk.PosLog;
import com.pos.sdk.servicemanager.POIServiceManager;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosTlv;
import com.pos.sdk.utils.PosUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class POIGeneralAPI {

	private static final String TAG = "POIGeneralAPI";
	/**
	 * Message codes that AccessoryListener posts and ListenerDispatchHandler switches on; each
	 * maps to one EventListener method.
	 */
	private static final int MSG_ON_INFO = 1;
	private static final int MSG_ON_ERROR = 2;
	private static final int MSG_ON_TRANSMIT_RAW_CMD_RET = 3;
	/**
	 * Gates the debug logging in dispatch and in register/unregister.
	 */
	public static final boolean debug = PosConstants.DEBUG;
	/**
	 * Created during class initialization, so its handler binds to the looper of the thread that
	 * first loads this class, or to the main looper if that thread has none.
	 */
	public static POIGeneralAPI instance = new POIGeneralAPI();
	public AccessoryListener accessoryListener;
	/**
	 * Guarded by synchronizing on the list itself; register, unregister and dispatch all do so.
	 */
	public ArrayList<EventListener> listeners;
	/**
	 * Null only when neither the current nor the main looper exists; then incoming service events
	 * are dropped.
	 */
	public ListenerDispatchHandler handler;

	public static final int VERSION_TYPE_SP             = 1;
	public static final int VERSION_TYPE_MP             = 2;
	public static final int VERSION_TYPE_AP             = 3;
	public static final int VERSION_TYPE_HW             = 4;
	public static final int VERSION_TYPE_SDK            = 5;
	public static final int VERSION_TYPE_PSN            = 6;
	public static final int VERSION_TYPE_DSN            = 7;
	public static final int VERSION_TYPE_DSN2           = 8;
	public static final int VERSION_TYPE_KERNEL         = 9;
	public static final int VERSION_TYPE_FLASHID        = 10;
	public static final int VERSION_TYPE_CUSTOMER_NAME  = 11;
	public static final int VERSION_TYPE_CUSTOMER_SUBNAME = 12;
	public static final int VERSION_TYPE_EXTERNAL_BASE  = 0xFF00;

	public static final int PAYMENT_APPLICATION_SCENE_UNENCRYPTED	= 0;/*Default scenario*/
	public static final int PAYMENT_APPLICATION_SCENE_MAG_ENCRYPTED	= 1;/*Mag Secret, Contact plaintext, RF Plaintext*/
	public static final int PAYMENT_APPLICATION_SCENE_ENCRYPTED	= 2;/*Full-text encryption*/

	public static final int RF_REGISTER_DIGITAL_TEST				= 0x50;
	public static final int RF_REGISTER_CARRIER_ON					= 0x51;
	public static final int RF_REGISTER_CARRIER_OFF					= 0x52;
	public static final int RF_REGISTER_CARRIER_RESET				= 0x53;
	public static final int RF_REGISTER_WUPA						= 0x54;
	public static final int RF_REGISTER_WUPB						= 0x55;
	public static final int RF_REGISTER_POLLING					= 0x56;
	public static final int RF_REGISTER_ACTIVE						= 0x57;
	public static final int RF_REGISTER_TRANSAC_A					= 0x58;
	public static final int RF_REGISTER_TRANSAC_B					= 0x59;

	/**
	 * In setRFTempRegister, tags from 0x31 through 0x3c except 0x36 are sent as a single byte;
	 * this span covers these option, sensitivity and antenna-gain tags.
	 */
	public static final int RF_REGISTER_TYPE_A_OCCV          	= 0x31;//Type A option register
	public static final int RF_REGISTER_TYPE_M1_OCCV		  		= 0x32;//Type A Mifare Classic protocol option register
	public static final int RF_REGISTER_TYPE_A_MICV		  		= 0x33;//Type A option register
	public static final int RF_REGISTER_TYPE_B_MICV		  		= 0x34;//Type B option register
	public static final int RF_REGISTER_TYPE_F_MICV		  		= 0x35;//Type F option register

	public static final int RF_REGISTER_TYPE_A_SENSITIVITY   	= 0x37;//Type A Multi-tag Sensitivity
	public static final int RF_REGISTER_TYPE_B_SENSITIVITY   	= 0x38;//Type B Multi-tag Sensitivity
	public static final int RF_REGISTER_TYPE_F_SENSITIVITY    	= 0x39;//Type F Multi-tag Sensitivity
	public static final int RF_REGISTER_ADDR    					= 0x27;
	public static final int RF_REGISTER_CACHE_BUF_SIZE  			= 0x36;

	public static final int RF_REGISTER_TYPE_F  		= 0x40;
	public static final int RF_REGISTER_TYPE_B  		= 0x3e;
	/**
	 * For these two tags, setRFTempRegister packs a register index with the value, and
	 * getRFTempRegisterValue reads the value back as index/value byte pairs.
	 */
	public static final int RF_REGISTER_TYPE_A  		= 0x3d;

	public static final int RF_REGISTER_TYPE_A_ANTENNA_GAIN 	  		= 0x3a;//Antenna gain register
	public static final int RF_REGISTER_TYPE_B_ANTENNA_GAIN   	= 0x3b;//Antenna gain register
	public static final int RF_REGISTER_TYPE_F_ANTENNA_GAIN 			= 0x3c;//Antenna gain register

	public static final int RF_REGISTER_PERMIT_TYPE_FOR_DETECT = 0x3f;

	public static final int RF_REGISTER_TYPE_A_MODULATION_SOURCE 	= 0x4A;
	public static final int RF_REGISTER_TYPE_B_MODULATION_SOURCE 	= 0x4B;
	public static final int RF_REGISTER_TYPE_F_MODULATION_SOURCE 	= 0x4C;

	public static final int RF_REGISTER_TYPE_A_MODULATION_TABLE 	= 0x4D;
	public static final int RF_REGISTER_TYPE_B_MODULATION_TABLE 	= 0x4E;
	public static final int RF_REGISTER_TYPE_F_MODULATION_TABLE	 	= 0x4F;

	public static final int RF_REGISTER_TYPE_ISO15693 = 0x41;


	/**
	 * Each LED value is a distinct bit (0x80, 0x40, 0x20, 0x10), so ORing two, e.g. red with
	 * green, gives 0xA0 without overlap.
	 */
	public static final int LED_RED 	 = 0x80;
	public static final int LED_YELLOW  = 0x40;
	public static final int LED_GREEN   = 0x20;
	public static final int LED_BLUE    = 0x10;

	/**
	 * Tag that can be passed to getSystemInfo(int, PosByteArray) to pick one entry from the system
	 * info TLV reply.
	 */
	public static final int SYSTEM_INFO_TAG_BATTERY_VOLTAGE      = 0xA1;

	/**
	 * Looked up on every call rather than cached, so each request goes to whatever binder is
	 * currently registered under this name.
	 */
	public final IPosAccessory getAccessoryService() {
		return IPosAccessory.Stub.asInterface(ServiceManager.getService("com.pos.service.accessory"));
	}

	/**
	 * Runs on binder threads; it only posts messages, so listener code runs on the handler's
	 * looper thread instead of inside the binder call.
	 */
	public class AccessoryListener extends IPosAccessoryListener.Stub {
		public AccessoryListener() {}

		@Override
		public void onInfo(int what, int extra) {
			if(handler != null) {
				handler.sendMessage(handler.obtainMessage(MSG_ON_INFO, what, extra));
			}
		}

		@Override
		public void onError(int what, int extra) {
			if(handler != null) {
				handler.sendMessage(handler.obtainMessage(MSG_ON_ERROR, what, extra));
			}
		}

		@Override
		public void onTransmitRawCmdRet(byte[] bytes) {
			if(handler != null) {
				// The byte array travels as msg.obj, while info and error codes travel in arg1 and
				// arg2.
				handler.sendMessage(handler.obtainMessage(MSG_ON_TRANSMIT_RAW_CMD_RET, bytes));
			}
		}

	}

	/**
	 * Delivers each posted event to every registered EventListener, passing the owning
	 * POIGeneralAPI as the sender.
	 */
	public class ListenerDispatchHandler extends Handler {
		public POIGeneralAPI generalApi;

		public ListenerDispatchHandler(POIGeneralAPI generalApi, Looper looper) {
			super(looper);
			this.generalApi = generalApi;
		}

		@Override
		public void handleMessage(Message msg) {
			switch(msg.what) {
				case MSG_ON_INFO: {
					synchronized(listeners) {
						// Iterating over a copy lets a listener register or unregister during its
						// callback without a ConcurrentModificationException; the lock is
						// reentrant, so such calls on this thread do not block.
						for(EventListener listener : new ArrayList<EventListener>(listeners)) {
							// Each listener gets its own try block so one that throws does not
							// stop delivery to the rest.
							try {
								if(debug) {
									PosLog.d(TAG, "onInfo listener= " + listener  + ", msg.arg1= " + msg.arg1 + ", msg.arg2=" + msg.arg2);
								}
								listener.onInfo(generalApi, msg.arg1, msg.arg2);
							} catch(Exception e) {
								PosLog.e(TAG, "Listener for onInfo failed", e);
							}
						}
					}
				}
				break;

				case MSG_ON_ERROR: {
					synchronized(listeners) {
						for(EventListener listener : new ArrayList<EventListener>(listeners)) {
							try {
								if(debug) {
									PosLog.d(TAG, "onError listener= " + listener  + ", msg.arg1= " + msg.arg1 + ", msg.arg2=" + msg.arg2);
								}
								listener.onError(generalApi, msg.arg1, msg.arg2);
							} catch(Exception e) {
								PosLog.e(TAG, "Listener for onError failed", e);
							}
						}
					}
				}
				break;

				case MSG_ON_TRANSMIT_RAW_CMD_RET: {
					synchronized(listeners) {
						for(EventListener listener : new ArrayList<EventListener>(listeners)) {
							try {
								if(debug) {
									PosLog.d(TAG, "onTransmitRawCmdRet listener= " + listener);
								}
								listener.onTransmitRawCmdRet(generalApi, (byte[])msg.obj);
							} catch(Exception e) {
								PosLog.e(TAG, "Listener for onTransmitRawCmdRet failed", e);
							}
						}
					}
				}
				break;
			}
		}
	}

	public POIGeneralAPI() {
		listeners = new ArrayList<EventListener>();

		// Prefers the constructing thread's looper so callbacks return to that thread; otherwise
		// falls back to the main looper.
		Looper looper = null;
		looper = Looper.myLooper();
		if(looper != null) {
			handler = new ListenerDispatchHandler(this, looper);
		} else {
			looper = Looper.getMainLooper();
			if(looper != null) {
				handler = new ListenerDispatchHandler(this, looper);
			} else {
				handler = null;
			}
		}
		accessoryListener = new AccessoryListener();
	}

	public static POIGeneralAPI getDefault() {
		return instance;
	}

	/**
	 * Like most forwarding methods below, returns the service's result, or -1 when the binder call
	 * throws RemoteException.
	 */
	public int clearFactoryFlag(int extra) {
		try {
			return getAccessoryService().clearFactoryFlag(extra);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int getCurrentApplicationScene() {
		try {
			return getAccessoryService().getCurrentApplicationScene();
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public int setApplicationScene(int scene) {
		try {
			return getAccessoryService().setApplicationScene(scene);
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public String getSpVersion() {
		try {
			PosUtils.checkVersion(TAG);
			return getAccessoryService().getSpVersion();
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getApVersion() {
		try {
			return getAccessoryService().getApVersion();
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getSdkVersion() {
		try {
			return getAccessoryService().getSdkVersion();
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void setBeep(boolean enableFlag, int duration, int frequency) {
		try {
			getAccessoryService().setBeep(enableFlag, duration, frequency);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public byte[] getDateTime() {
		try {
			return getAccessoryService().getDateTime();
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void setDateTime(byte[] dateTimeInfo) {
		try {
			getAccessoryService().setDateTime(dateTimeInfo);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public int openCashbox() {
		try {
			return getAccessoryService().openCashbox();
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public String getVersion(int versionType) {
		try {
			return getAccessoryService().getVersion(versionType);
		} catch (RemoteException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void setLed(int indicators, boolean turnOnOff) {
		try {
			getAccessoryService().setLed(indicators, turnOnOff);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public void setLedFlash(int indicators, int onSteps, int offSteps) {
		try {
			getAccessoryService().setLedFlash(indicators, onSteps, offSteps);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The service fills response; the return is the service status, or -1 if the binder call
	 * fails.
	 */
	public int transmitRawCmd(boolean disconnectFlag, byte[] requestData, PosByteArray response) {
		try {
			return getAccessoryService().transmitRawCmd(disconnectFlag, requestData, response);
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public int switchI2CInteractive(byte[] requestData, PosByteArray response) {
		try {
			return getAccessoryService().switchI2CInteractive(requestData, response);
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public int transmitRawCmdEx(int channelMode, boolean disconnectFlag, byte[] requestData, PosByteArray response) {
		try {
			return getAccessoryService().transmitRawCmdEx(channelMode, disconnectFlag, requestData, response);
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public int setParameters(byte[] parameterData, PosByteArray output) {
		try {
			return getAccessoryService().setParameters(parameterData, output);
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public int setParametersEx(int channelMode, byte[] parameterData, PosByteArray output) {
		try {
			return getAccessoryService().setParametersEx(channelMode, parameterData, output);
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * Null or already-present listeners are ignored.
	 */
	public void registerListener(EventListener listener) {
		synchronized(listeners) {
			if(debug) {
				PosLog.d(TAG, "registerListener listener= " + listener);
			}
			if(listener == null || listeners.contains(listener)) {
				return;
			}

			// Without multi-user callback support only one listener is kept, so a new registration
			// silently replaces any earlier one.
			if(!POIServiceManager.getDefault().isSupportMultiUsersCallback()) {
				listeners.clear();
			}

			listeners.add(listener);
			// The remote callback is registered when the list size becomes 1, i.e. on the first
			// listener or right after a replacement.
			if(listeners.size() == 1) {
				try {
					getAccessoryService().registerListener(accessoryListener);
				} catch(RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Removing an absent listener leaves the list unchanged, but if the list is empty the remote
	 * callback is still unregistered.
	 */
	public void unregisterListener(EventListener listener) {
		if(debug) {
			PosLog.d(TAG, "unregisterListener listener= " + listener);
		}
		synchronized(listeners) {
			listeners.remove(listener);
			if(listeners.size() == 0) {
				try {
					getAccessoryService().unregisterListener(accessoryListener);
				} catch(RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public int setSpCmdTimeout(long timeout) {
		// Defaults to the last SP index: with two SPs, numberOfSp - 1 gives index 1.
		return setSpCmdTimeout(POIServiceManager.getDefault().getNumberOfSp() - 1, timeout);
	}

	public int setSpCmdTimeout(int spIndex, long timeout) {
		try {
			return getAccessoryService().setSpCmdTimeout(spIndex, timeout);
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public int setScannerLed(boolean enable) {
		try {
			return getAccessoryService().setScannerLed(enable);
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public int getAttackedLogs(byte[] inputData, PosByteArray output) {
		try {
			return getAccessoryService().getAttackedLogs(inputData, output);
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public int getSystemInfo(byte[] commandData, PosByteArray output) {
		try {
			return getAccessoryService().getSystemInfo(commandData, output);
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	// Reads all system info and copies the value of the requested tag into output
	public int getSystemInfo(int tag, PosByteArray output) {
		if(output == null) {
			PosLog.e(TAG, "getSystemInfo:: invalid parameters!");
			return -1;
		}
		PosByteArray systemInfo = new PosByteArray();
		int ret = getSystemInfo(new byte[] {}, systemInfo);
		if(ret == 0 && systemInfo.buffer != null) {
			PosTlv tlv = new PosTlv(systemInfo.buffer);
			for(;tlv.isValidObject();tlv.nextObject()) {
				if(tlv.getTag() == tag) {
					byte[] valueArray = tlv.getData();
					// Arrays.copyOf gives output its own array, with len set to match.
					output.buffer = Arrays.copyOf(valueArray, valueArray.length);
					output.len = valueArray.length;
					break;
				}
			}
		}
		return ret;
	}

	/**
	 * Callbacks invoked on the handler's looper thread; sender is the POIGeneralAPI that
	 * dispatched the event.
	 */
	public static interface EventListener {
		public void onInfo(POIGeneralAPI sender, int type, int info);
		public void onError(POIGeneralAPI sender, int type, int error);
		public void onTransmitRawCmdRet(POIGeneralAPI sender, byte[] recData);
	}

	public int getFactoryFlag(int extra) {
		try {
			return getAccessoryService().getFactoryFlag(extra);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int setFactoryFlag(int extra) {
		try {
			return getAccessoryService().setFactoryFlag(extra);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Sends tag 0x8F with value 00 00, waits 500 ms, then sends 00 01; the second step runs only
	 * if the first returned 0. Returns the status of the last step sent, and blocks the calling
	 * thread for the delay.
	 */
	public int openCashbox(int channelMode) {
		byte[] parameterData = PosTlv.constructTlvObject(0x8F, new byte[] {0x00, 0x00});
		int ret = setParametersEx(channelMode, parameterData, null);
		if(ret == 0) {
			PosUtils.delayms(500);
			parameterData = PosTlv.constructTlvObject(0x8F, new byte[] {0x00, 0x01});
			ret = setParametersEx(channelMode, parameterData, null);
		}

		return ret;
	}

	public String getSpVersionEx(int channelMode) {
		try {
			return getAccessoryService().getSpVersionEx(channelMode);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return null;
	}

	public int setRFRegisterRaw(byte[] valueArray) {
		try {
			return getAccessoryService().setRFRegisterRaw(valueArray);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int getRFRegister(byte[] registers, PosByteArray output) {
		try {
			return getAccessoryService().getRFRegister(registers, output);
		} catch (RemoteException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public void setRFRegister(int rfType, int registerType, int value) {
		try {
			getAccessoryService().setRFRegister(rfType, registerType, value);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	public int getRFRegisterValue(int rfType, int registerType) {
		try {
			return getAccessoryService().getRFRegisterValue(rfType, registerType);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Reads all temporary RF registers with a null input and looks for paramTag in the TLV reply.
	 * For the type A and type B tags the value is scanned as index/value pairs; for other tags the
	 * value is decoded by its length of 1, 2 or 4 bytes. If the tag or index is absent, or the
	 * length is something else, the method falls through and returns the read status: 0 after a
	 * successful read, -1 after a RemoteException.
	 */
	public int getRFTempRegisterValue(int paramTag,int paramType){
		PosByteArray output = new PosByteArray();
		int ret = -1;
		try {
			ret = getAccessoryService().getRFTempRegisterValueRaw(null, output);
			if (ret == 0){
				PosTlv tlv = new PosTlv(output.buffer);
				for(;tlv.isValidObject();tlv.nextObject()){
					if(tlv.getTag() == paramTag){
						byte[] valueArray = tlv.getData();
						if(paramTag == RF_REGISTER_TYPE_A || paramTag == RF_REGISTER_TYPE_B){
							// value is a list of (register index, value) pairs
							for(int i=0;i<valueArray.length;i++){
								// The i++ here plus the loop's i++ advance by two per pair. With
								// value {0x01, 0x22, 0x05, 0x7F} and paramType 5, i=0 reads index
								// 1 (no match), then i=2 reads index 5 and returns byte 3, 0x7F =
								// 127.
								int registerIndex = valueArray[i++] & 0xFF;
								if(registerIndex == paramType)
									return (valueArray[i] & 0xFF);
							}
						}
						else if(valueArray.length == 1){
							// A single byte is masked with 0xFF, so 0xFF reads as 255 rather than
							// -1.
							return valueArray[0] & 0xFF;
						}
						else if(valueArray.length == 2) {
							return PosUtils.bytesToShortBe(valueArray);
						}
						else if(valueArray.length == 4) {
							return PosUtils.bytesToIntBe(valueArray);
						}
						else {
							PosLog.e(TAG, "getRFTempRegisterValue:: Parse value length error, len= " + valueArray.length);
						}
					}
				}


			}
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return ret;
	}

	public int getRFTempRegisterValueRaw(byte[] inputData, PosByteArray output) {
		try {
			return getAccessoryService().getRFTempRegisterValueRaw(inputData, output);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Chooses the TLV value width from paramTag, sends it with setRFTempRegisterRaw and returns
	 * that status. Any exception, not only RemoteException, is caught and leaves the result at -1.
	 */
	public int setRFTempRegister(int paramTag,int paramType, int data){
		int ret = -1;
		try {
			byte[] commandData = null;
			// 0x36 lies inside the 0x31 to 0x3c byte range but is excluded, so it takes the int
			// path below.
			if(paramTag != RF_REGISTER_CACHE_BUF_SIZE && (paramTag >= RF_REGISTER_TYPE_A_OCCV && paramTag <= RF_REGISTER_TYPE_F_ANTENNA_GAIN)){
				commandData = PosTlv.constructTlvObject(paramTag, (byte)data);
			}
			else if(paramTag == RF_REGISTER_TYPE_A || paramTag == RF_REGISTER_TYPE_B){
				// The register index goes in the high byte and the value in the low byte:
				// paramType 0x05 with data 0x7F gives 0x057F.
				commandData = PosTlv.constructTlvObject(paramTag, (short)(paramType << 8 | data));
			}
			else {
				// All remaining tags, such as 0x27 or 0x40, are sent as an int value.
				commandData = PosTlv.constructTlvObject(paramTag, data);
			}
			ret = setRFTempRegisterRaw(commandData);
			if(ret != 0){
				PosLog.e(TAG, "setRFRegister:: failed!");
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return ret;
	}

	public int setRFTempRegisterRaw(byte[] inputData) {
		try {
			return getAccessoryService().setRFTempRegisterRaw(inputData);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int setProperty(String name, String aValue) {
		try {
			return getAccessoryService().setProperty(name, aValue);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * Sends tag 0x8F with an empty value over the given channel through setParametersEx and
	 * returns that status.
	 */
	public int setScannerLed(int channelMode, boolean enable){
		byte[] commandData = PosTlv.constructTlvObject(0x8F, new byte[] {});
		return setParametersEx(channelMode, commandData, null);
	}

}
