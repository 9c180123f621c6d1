package com.zenridex.tps550.api.iccard;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

import com.acs.smartcard.BufferOverflowException;
import com.acs.smartcard.Reader;
import com.zenridex.tps550.api.DeviceAlreadyOpenException;
import com.zenridex.tps550.api.DeviceNotFoundException;
import com.zenridex.tps550.api.DeviceNotOpenException;
import com.zenridex.tps550.api.ZenridexException;
import com.zenridex.tps550.api.usb.UsbUtil;

/**
 * Zenridex IC Card class
 * 
 */
public class ICCard {
	private static UsbDevice usbDevice=null;
	private static Reader reader=null;
	private static boolean openFlag=false;
	private static int readerNo;
	
	/**
	 * ICC card reader ID
	 */
	public static final int ICC_ID = 0;
	/**
	 * PSAM card reader ID
	 */
	public static final int PSAM_ID = 1;
	/**
	 * Extend PSAM card reader ID
	 */
	public static final int PSAM2_ID = 2;
	/**
	 * There is no card in the slot
	 */
	public static final int CARD_ABSENT = 0x01;
	/**
	 * There is a card in the slot
	 */
	public static final int CARD_PRESENT = 0x02;
	/**
	 * The card is swallowed
	 */
	public static final int CARD_SWALLOWED = 0x03;
	/**
	 * Power on the slot
	 */
	public static final int CARD_POWERED = 0x04;
	/**
	 * Power off the slot
	 */
	public static final int CARD_POWER_DOWN = 0x00;
	
	/**
	 * Use the previously RESET response
	 */
	public static final int CARD_COLD_RESET = 0x01;
	
	/**
	 * Use the previously ATR response
	 */
	public static final int CARD_WARM_RESET = 0x02;
	
	/**
	 * Unknown Slot status
	 */
	public static final int CARD_UNKNOWN = 0x00;
	
	/**
	 * Open with any protocol
	 */
	public static final int CARD_NEGOTIABLE = 0x05;
	
	/**
	 * Open with a specific protocol
	 */
	public static final int CARD_SPECIFIC = 0x06;
	
	/**
	 * Undefined protocol
	 */
	public static final int PROTOCOL_UNDEFINED = 0x00;
	/**
	 * T=0 protocol
	 */
	public static final int PROTOCOL_T0 = 0x01;
	/**
	 * T=1 protocol
	 */
	public static final int PROTOCOL_T1 = 0x02;
	/**
	 * Raw card access
	 */
	public static final int PROTOCOL_RAW = 0x10000;
	
	private static ZenridexException converException(Exception e) {
		if (e.getClass() == BufferOverflowException.class) {
			return new NotEnoughBufferException();
		} else if (e.getClass() == com.acs.smartcard.CommunicationErrorException.class) {
			return new CommunicationErrorException();
		} else if (e.getClass() == com.acs.smartcard.DevicePowerFailureException.class) {
			return new DevicePowerFailureException();
		} else if (e.getClass() == com.acs.smartcard.DeviceProtocolErrorException.class) {
			return new DeviceProtocolErrorException();
		} else if (e.getClass() == com.acs.smartcard.InternalErrorException.class) {
			return new com.zenridex.tps550.api.InternalErrorException();
		} else if (e.getClass() == com.acs.smartcard.InvalidDeviceStateException.class) {
			return new InvalidDeviceStateException();
		} else if (e.getClass() == com.acs.smartcard.ProtocolMismatchException.class) {
			return new ProtocolMismatchException();
		} else if (e.getClass() == com.acs.smartcard.RemovedCardException.class) {
			return new RemovedCardException();
		} else if (e.getClass() == com.acs.smartcard.UnpoweredCardException.class) {
			return new UnpoweredCardException();
		} else if (e.getClass() == com.acs.smartcard.UnresponsiveCardException.class) {
			return new UnresponsiveCardException();
		} else if (e.getClass() == com.acs.smartcard.UnsupportedCardException.class) {
			return new UnsupportedCardException();
		} else {
			Log.e("Error",e.getStackTrace().toString());
			return new com.zenridex.tps550.api.InternalErrorException();
		}
	}
	
	/**
	 * Init the ICC Card device, due to permission issue,this method must be called before open method.
	 * @param context
	 * @param mDeviceId
	 * @return UsbDevice if init device ok
	 * @throws DeviceAlreadyOpenException “None”
	 * @throws DeviceNotFoundException "None"
	 * @throws IllegalArgumentException "None"
	 */
	public static UsbDevice initReader(Context context, int mDeviceId) throws ZenridexException{
		String mPath;
		if (openFlag) {
			throw new DeviceAlreadyOpenException();
		}
		switch (mDeviceId) {
		case ICC_ID:
			mPath=UsbUtil.getUsbDevice(ICC_ID);
			break;
		case PSAM_ID:
			mPath=UsbUtil.getUsbDevice(PSAM_ID);
			break;
		case PSAM2_ID:
			mPath=UsbUtil.getUsbDevice(PSAM2_ID);
			break;
		default:
			throw new IllegalArgumentException();
		}
		if (mPath == null) {
			throw new DeviceNotFoundException();
		}
		Log.w("ICCard","initReader path:"+mPath);
		UsbManager usbManager=(UsbManager) context.getSystemService(Context.USB_SERVICE);
		
		reader = new Reader(usbManager);
		
		HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        UsbDevice device ;
        
        while(deviceIterator.hasNext()) {
        	device=deviceIterator.next();
        	if (device.getDeviceName().equals(mPath)) {
        		usbDevice=device;
        		return device;
        	}
        }
        throw new DeviceNotFoundException();
	}
	
	/**
	 * Open the ICC Card device, this method must be called before other methods.
	 * @throws DeviceAlreadyOpenException “None”
	 * @throws DeviceNotFoundException "None"
	 */
	public static synchronized void open() throws ZenridexException {
		if (openFlag) {
			throw new DeviceAlreadyOpenException();
		}
		if (reader == null || usbDevice == null) {
			throw new DeviceNotFoundException();
		}
		try {
			reader.open(usbDevice);
			openFlag=true;
		} catch (Exception e) {
			e.printStackTrace();
			throw converException(e);
		}
	}
	
	/**
	 * close the ICC Card device.
	 * @throws "None"
	 */
	public static synchronized void close() {
		if (openFlag) {
			reader.close();
		}
		openFlag=false;
	}
	
	/**
	 * Judge whether the ICC Card device is opened or not.
	 */
	public static synchronized boolean isOpen() {
		if (!openFlag) {
			return false;
		}
		return reader.isOpened();
	}
	
	/**
	 * Get the Device Id
	 * @return ICC_ID
	 */
	public static synchronized int getDeviceId() {
		return ICC_ID;
	}
	
	/**
	 * Power on the slot.
	 * @throws DeviceNotOpenException “None” 
	 * @throws IllegalArgumentException "None" 
	 * @throws IllegalArgumentException "None"
	 */
	public static synchronized byte[] power(int action) throws ZenridexException {
		int action_cur;
		if (!openFlag) {
			throw new DeviceNotOpenException();
		}
		switch (action) {
		case CARD_POWER_DOWN:
			action_cur=Reader.CARD_POWER_DOWN;
			break;
		case CARD_COLD_RESET:
			action_cur=Reader.CARD_COLD_RESET;
			break;
		case CARD_WARM_RESET:
			action_cur=Reader.CARD_WARM_RESET;
			break;
		default:
			throw new IllegalArgumentException();
		}
		try {
			return reader.power(readerNo, action_cur);
		} catch (Exception e) {
			e.printStackTrace();
			throw converException(e);
		}
	}
	
	/**
	 * Get the ATR string.
	 * @throws DeviceNotOpenException “None”
	 */
	public static synchronized byte[] getAtr() throws ZenridexException {
		if (!openFlag) {
			throw new DeviceNotOpenException();
		}
		try {
			return reader.getAtr(readerNo);
		} catch (Exception e) {
			e.printStackTrace();
			throw converException(e);
		}
	}
	
	/**
	 * Set synchronous card operating protocol.
	 * @throws DeviceNotOpenException  “None”
	 * @throws IllegalArgumentException "None"
	 */
	public static synchronized int setProtocol(int protocol) throws ZenridexException {
		if (!openFlag) {
			throw new DeviceNotOpenException();
		}
		try {
			return reader.setProtocol(readerNo, protocol);
		} catch (Exception e) {
			e.printStackTrace();
			throw converException(e);
		}
	}
	
	/**
	 * Get Active synchronous protocol.
	 * @throws DeviceNotOpenException  “None”
	 * @throws IllegalArgumentException "None"
	 */
	public static synchronized int getProtocol() throws ZenridexException {
		if (!openFlag) {
			throw new DeviceNotOpenException();
		}
		try {
			return reader.getProtocol(readerNo);
		} catch (Exception e) {
			e.printStackTrace();
			throw converException(e);
		}
	}
	
	/**
	 * Get slot status.
	 * @throws DeviceNotOpenException  “None”
	 */
	public static synchronized int getState() throws ZenridexException{
		if (!openFlag) {
			throw new DeviceNotOpenException();
		}
		try {
			return reader.getState(readerNo);
		} catch (Exception e) {
			e.printStackTrace();
			throw converException(e);
		}
	}
	
	/**
	 * Send APDU command.
	 * @param send_apdu
	 * @param send_len
	 * @param receive_apdu
	 * @param receive_len
	 * @throws DeviceNotOpenException  “None”
	 */
	public static int transmit(byte[] send_apdu, int send_len, byte[] receive_apdu, int receive_len) throws ZenridexException {
		if (!openFlag) {
			throw new DeviceNotOpenException();
		}
		try {
			return reader.transmit(readerNo, send_apdu, send_len, receive_apdu, receive_len);
		} catch (Exception e) {
			e.printStackTrace();
			throw converException(e);
		}
	}
	
}
