/*
 * Wraps a remote security service behind blocking methods. The service is looked up by name
 * through ServiceManager on every call, its return code is passed through, and a RemoteException
 * becomes -1, null, 0 or false. A few methods do work locally first: PedGetMac, PedGetMacDukpt and
 * PedCalDes XOR a mask into caller data, and PedGetRsaKey and PedReadRsaKey split a
 * length-prefixed reply into separate PosByteArray outputs. Events travel the other way: the
 * service calls SecurityListener on a binder thread, which posts a numbered Message to
 * MessageHandler on the looper chosen at construction, and MessageHandler hands it to a snapshot
 * of the registered EventListeners. The listeners list is the shared state and each access to it
 * here locks on the list itself, while the binder field is the token sent with the PIN, self-check
 * and app-state calls.
 */
package com.pos.sdk.security;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.ServiceManager;

import com.pos.sdk.PosConstants;
import com.pos.sdk.PosLog;
import com.pos.sdk.servicemanager.POIServiceManager;
import com.pos.sdk.utils.PosByteArray;
import com.pos.sdk.utils.PosUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public class POIHsmManage {
	// 常量定义 开始
	// 密钥类型
	public static final int PED_TLK = 1; ///< TLK key index
	/**
	 * Key type numbers run 1 to 6 and then 9, and TIK and TRK below jump to 0x10 and 0x11, so the
	 * values cannot be treated as a contiguous range.
	 */
	public static final int PED_TMK = 2; ///< TMK key index
	public static final int PED_TPK = 3; ///< TPK key index
	public static final int PED_TAK = 4; ///< TAK key index
	public static final int PED_TDK = 5; ///< TDK key index
	public static final int PED_TEK = 6; ///< TEK key index
	public static final int PED_TTK = 9; ///< TTK key index
	
	public static final int PED_TIK = 0x10; ///< TIK key index
	public static final int PED_TRK = 0x11; ///< TRK key index
	
	// PED 密钥管理
	public static final int PED_KEY_MANAGE_CMD_UNLOCK_TERMINAL_KEY = 0x80; ///< unlock terminal keys
	public static final int PED_KEY_MANAGE_CMD_ADMIN_A_KEY = 0x81; ///< input admin A key
	public static final int PED_KEY_MANAGE_CMD_ADMIN_B_KEY = 0x82; ///< input admin B key
	public static final int PED_KEY_MANAGE_CMD_KEEP_STATE = 0x83; ///< keep the locked state
	public static final int PED_KEY_MANAGE_CMD_UNLOCK_TERMINAL_KEY_NEW = 0x84; ///< unlock terminal keys
	public static final int PED_KEY_MANAGE_CMD_ADMIN_A_KEY_NEW = 0x85; ///< input admin A key
	public static final int PED_KEY_MANAGE_CMD_ADMIN_B_KEY_NEW = 0x86; ///< input admin B key
	
	/**
	 * Decimal result codes, kept apart from the hex command codes 0x80 to 0x86 above them.
	 */
	public static final int PED_KEY_MANAGE_ERROR_TRY_PASSWD_EXCEED = 65182;
	public static final int PED_KEY_MANAGE_ERROR_CHANGE_PASSWD = 65183;
	public static final int PED_KEY_MANAGE_ERROR_PASSWD = 65184;
	
	
	// PIN block 密钥管理
	public static final int PED_PINBLOCK_TPK_FMT_ISO9564_0	        = 0; ///< ISO-9564 format 0
	public static final int PED_PINBLOCK_TPK_FMT_ISO9564_1          = 1; ///< ISO-9564 format 1
	public static final int PED_PINBLOCK_TPK_FMT_ISO9564_2          = 2; ///< ISO-9564 format 2
	public static final int PED_PINBLOCK_TPK_FMT_HKEPS              = 3; ///< HKEPS format
	
	//PIN block 密钥管理  DUKPT FORMAT
	public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_0_KSN_INC                          = 0;      /**< ISO-9564 format 0 */
	public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_1_KSN_INC                            = 1;        /**< ISO-9564 format 1 */
	public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_2_KSN_INC                          = 2;      /**< ISO-9564 format 2 */
	public static final int PED_PINBLOCK_DUKPT_FMT_HKEPS_KSN_INC                           = 3;       /**< HKEPS format */
	public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_0                             = 0x20;       /**< ISO-9564 format 0 */
	public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_1                             = 0x21;       /**< ISO-9564 format 1 */
	public static final int PED_PINBLOCK_DUKPT_FMT_ISO9564_2                             = 0x22;       /**< ISO-9564 format 2 */
	public static final int PED_PINBLOCK_DUKPT_FMT_HKEPS                                 = 0x23;       /**< HKEPS format */
	
	
	// PIN KEY MODE
	public static final int PED_PINBLOCK_FETCH_MODE_TPK = 1; ///< fetch block by TPK
	public static final int PED_PINBLOCK_FETCH_MODE_DUKPT = 2; ///< fetch block by DUKPT
	
	// PIN FOR PLAIN/CIPHER
	public static final int PED_VERIFY_PIN_TYPE_PLAIN = (0x80|6); ///< plain text PIN
	public static final int PED_VERIFY_PIN_TYPE_CIPHER = (0x80|7); ///< cipher text PIN
	
	//PIN 对应键盘
	public static final int PED_PINBLOCK_KEYBOARD_INPUT              =       0x51;
	public static final int PED_PINBLOCK_KEYBOARD_SHOW               =       0x55;
	public static final int PED_PINBLOCK_RET_TYPE_DEFAULT            =       0x83;
	public static final int PED_PINBLOCK_RET_TYPE_PSAM               =       0x92;

	// 计算DES 模式
	public static final int PED_CALC_DES_MODE_ECB_DEC	= 0;	///< DES in ECB mode for decrypting
	public static final int PED_CALC_DES_MODE_ECB_ENC	= 1;	///< DES in ECB mode for encrypting
	public static final int PED_CALC_DES_MODE_CBC_DEC	= 2;	///< DES in CBC mode for decrypting
	public static final int PED_CALC_DES_MODE_CBC_ENC	= 3;	///< DES in CBC mode for encrypting

	public static final int PED_CALC_DES_MODE_AES_ECB_DEC = 0x10;	///< AES in ECB mode for decrypting
	public static final int PED_CALC_DES_MODE_AES_ECB_ENC = 0x11;	///< AES in ECB mode for encrypting
	public static final int PED_CALC_DES_MODE_AES_CBC_DEC = 0x12;	///< AES in CBC mode for decrypting
	public static final int PED_CALC_DES_MODE_AES_CBC_ENC = 0x13;	///< AES in CBC mode for encrypting

	public static final int PED_CALC_DES_MODE_SM4_ECB_DEC = 0x20;	///< SM4 in ECB mode for decrypting
	public static final int PED_CALC_DES_MODE_SM4_ECB_ENC = 0x21;	///< SM4 in ECB mode for encrypting
	public static final int PED_CALC_DES_MODE_SM4_CBC_DEC = 0x22;	///< SM4 in CBC mode for decrypting
	public static final int PED_CALC_DES_MODE_SM4_CBC_ENC = 0x23;	///< SM4 in CBC mode for encrypting

	/**
	 * 写密钥类型
	 */
	public static final int PED_WRITE_KEY_TYPE_SN = 1;
	/** working key */
	public static final int PED_WRITE_KEY_TYPE_WK = 2;   ///< working key

	/* 写密钥结果 */
	public static final int PED_WRITE_KEY_RESULT_OK = 0x00;
	/**
	 * Nonzero results are distinct error codes, so a caller compares for equality with
	 * PED_WRITE_KEY_RESULT_OK rather than testing bits.
	 */
	public static final int PED_WRITE_KEY_RESULT_ERROR_EMPTY = 0x01;
	public static final int PED_WRITE_KEY_RESULT_ERROR_WRITE = 0x02;
	public static final int PED_WRITE_KEY_RESULT_ERROR_CHECK = 0x03;

	/* PED remote unlock algo */
	public static final int PED_REMOTE_UNLOCK_ALG_RSA1024_SHA1 = 0;
	public static final int PED_REMOTE_UNLOCK_ALG_RSA1024_SHA256 = 1;
	public static final int PED_REMOTE_UNLOCK_ALG_RSA2048_SHA1 = 2;
	public static final int PED_REMOTE_UNLOCK_ALG_RSA2048_SHA256 = 3;

	/*
	 	SP_STATUS_OK 			SP工作正常
		SP_STATUS_TRIGGERED		SP触发状态被清空
		SP_STATUS_LOCK			SP in lock mode
		SP_STATUS_KEY_WIPED		SP 密钥被擦除
	 */
	public static final int SP_STATUS_UNKNOW 		= -1;
	/**
	 * SP_STATUS_UNKNOW is the only negative value, so a check for a value below SP_STATUS_OK
	 * separates it from the known states.
	 */
	public static final int SP_STATUS_OK 			= 0;
	public static final int SP_STATUS_TRIGGERED		= 1;
	public static final int SP_STATUS_LOCK			= 2;
	public static final int SP_STATUS_KEY_WIPED		= 3;

	/* 自检 */
	public static final int HW_SELF_CHECK_MASK_MAG		= (1 << 0); //磁头
	public static final int HW_SELF_CHECK_MASK_ICC 		= (1 << 1); //ICC
	public static final int HW_SELF_CHECK_MASK_PICC		= (1 << 2); //PICC
	public static final int HW_SELF_CHECK_MASK_FLASH	= (1 << 3); //FLASH
	public static final int HW_SELF_CHECK_MASK_KEY		= (1 << 4); //KEY
	public static final int HW_SELF_CHECK_MASK_ALL = 0xFF;
	// 常量定义 结束

	// 回调函数接口类
	public interface EventListener { // 必须实现的接口
		void onInfo(POIHsmManage key, int CallBack_type, int MAC_value); // 消息通知回调
		void onError(POIHsmManage key, int params, int par2); // 错误通知回调
		void onKeyboardShow(POIHsmManage key, byte[] value, int len);
		void onKeyboardInput(POIHsmManage key, int keyValue);
		void onPedPinBlockRet(POIHsmManage key, int data, byte[] pinblock);
		void onPedVerifyPin(POIHsmManage key, int params, byte[] sw1sw2);
		void onHwSelfCheckRet(POIHsmManage key, int checkType, int errCode);
		void onHwSensorTriggered(POIHsmManage key, int status, byte[] sensor, byte[] triggerTime);
		void onPedKeyManageRet(POIHsmManage key, int data);
	}
	
	/**
	 * Gates only the PosLog.d traces; error logging via PosLog.e runs regardless.
	 */
	public static final boolean debug = PosConstants.DEBUG;
	private static final String TAG = "POIHsmManage";
	/**
	 * Stays null only when neither the calling thread nor the main thread has a looper, and in
	 * that case SecurityListener drops every event.
	 */
	public MessageHandler handler;
	/**
	 * A fresh local Binder per manager, sent with PIN entry, PIN verify, cancel, test, self-check
	 * and app-state calls so the service receives one stable token for this instance.
	 */
	public IBinder binder;
	/**
	 * One stub per manager; it is registered with the service in the constructor and again when
	 * the listener list grows from empty to one.
	 */
	public SecurityListener securityListener;
	public ArrayList<EventListener> listeners = new ArrayList<>();
	/**
	 * Built during class initialisation, so its handler binds to the looper of whichever thread
	 * first touches the class, or to the main looper if that thread has none.
	 */
	public static POIHsmManage defaultInstance = new POIHsmManage();

	/**
	 * Builds the event path before registering with the service, so a callback that arrives right
	 * after registration already has a handler to post to.
	 */
	public POIHsmManage() {
		Looper looper;

		// Prefers the constructing thread's looper, so listener callbacks run on the same thread
		// that created the manager. Otherwise it falls back to the main thread.
		looper = Looper.myLooper();
		if(looper != null) {
			handler = new MessageHandler(this, looper);
		} else {
			looper = Looper.getMainLooper();
			if(looper != null) {
				handler = new MessageHandler(this, looper);
			} else {
				handler = null;
			}
		}
		binder = new Binder();

		securityListener = new SecurityListener();
		try {
			// Registering here means service events are posted even while the listener list is
			// still empty; such events are dispatched to no one.
			getSecurityService().registerListener(securityListener);
		} catch (RemoteException ex) {
			ex.printStackTrace();
		}
		// 检查版本
		PosUtils.checkVersion(TAG);
	}

	public static POIHsmManage getDefault() {
		return defaultInstance;
	}

	/**
	 * No caching: every wrapper call repeats the lookup, so it always uses whatever binder is
	 * currently registered under the service name.
	 */
	public final IPosSecurity getSecurityService() {
		return IPosSecurity.Stub.asInterface(ServiceManager.getService("com.pos.service.security"));
	}
	
	// 接口函数 开始
	/*
	 * try to add a listener to POIHsmManage's listener list
	*/	
	public void registerListener(EventListener listener){
		// Null and already-present listeners are ignored. When the service manager reports no
		// multi-user callback support, the list is cleared first, so the newest listener replaces
		// the old one. For example, registering A and then B leaves only [B], with size 1, which
		// triggers re-registration with the service. If that re-registration throws, the listener
		// just added is removed again.
		synchronized (listeners) {
				if (debug) PosLog.d(TAG,"registerListener listener= "+listener);
				if (listener == null)
					return;
				if (listeners.contains(listener) == true)
					return;

				if (POIServiceManager.getDefault().isSupportMultiUsersCallback() == false) {
					listeners.clear();
				}
				listeners.add(listener);
				if (listeners.size() == 1) {
					try {
						getSecurityService().registerListener(securityListener);
					} catch (RemoteException ex) {
						listeners.remove(listener);
						ex.printStackTrace();
					}
				}
		}
	}

	/*
	 * try to remove a listener from POIHsmManage's listener list
	*/	
	public void unregisterListener(EventListener listener){
		// Only removes the listener locally. The service registration of securityListener stays in
		// place, so events keep arriving and are dispatched to whoever remains.
		if (debug) PosLog.d(TAG,"unregisterListener listener= "+listener);
		synchronized (listeners) {
			listeners.remove(listener);
		}
	}
	
	/**
	 * The Gm and Ped wrappers below mostly follow one pattern: arguments are forwarded unchanged,
	 * the service's code is returned, and a RemoteException is printed and mapped to -1. Results
	 * come back in the PosByteArray arguments, which PedGetRsaKey relies on when it reads
	 * result.buffer after its call.
	 */
	public int GmGetInfo(byte[] params, PosByteArray data) {
		try {
			return getSecurityService().GmGetInfo(params, data);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * Returns null instead of -1 when the remote call fails.
	 */
	public String GmGetVersion() {
		try {
			return getSecurityService().GmGetVersion();
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public int GmSM2Digest(byte[] params, byte[] indata, byte[] out_userpasswd, PosByteArray ret) {
		try {
			return getSecurityService().GmSM2Digest(params, indata, out_userpasswd, ret);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int GmSM2Encrypt(byte[] params, byte[] indata, PosByteArray ret) {
		try {
			return getSecurityService().GmSM2Encrypt(params, indata, ret);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int GmSM2Decrypt(byte[] params, byte[] indata, PosByteArray ret) {
		try {
			return getSecurityService().GmSM2Decrypt(params, indata, ret);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int GmSM2Sign(byte[] params, byte[] indata, PosByteArray ret) {
		try {
			return getSecurityService().GmSM2Sign(params, indata, ret);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int GmSM2Verify(byte[] params, byte[] indata, byte[] input_sign) {
		try {
			return getSecurityService().GmSM2Verify(params, indata, input_sign);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int GmSM3Digest(byte[] indata, PosByteArray out_digest) {
		try {
			return getSecurityService().GmSM3Digest(indata, out_digest);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int GmTransmitData(byte[] indata, PosByteArray out) {
		try {
			return getSecurityService().GmTransmitData(indata, out);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/*
	 * 以下是PED 独有的接口
	*/
	public int PedCancelPinBlock() {
		// Sends the same binder token as PedGetPinBlock and the verify calls, so the cancel
		// carries this manager's identity.
		try {
			return getSecurityService().PedCancelPinBlock(binder);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}
	
	public int PedDeleteKeyEntry(String kskName) {
		try {
			return getSecurityService().PedDeleteKeyEntry(kskName);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	// DUKPT方式加（解）密
	public int PedDukptDes(int Index, int mode, byte[] indata, int len, byte[] KsnOrIv, PosByteArray out, PosByteArray ksn) {
		try {
			return getSecurityService().PedDukptDes(Index, mode, indata, len, KsnOrIv, out, ksn);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int PedDukptIncreaseKsn(int Index) {
		try {
			return getSecurityService().PedDukptIncreaseKsn(Index);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int PedErase() {
		try {
			return getSecurityService().PedErase();
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int PedGetDukptKsn(int Index, PosByteArray ksn) {
		try {
			return getSecurityService().PedGetDukptKsn(Index, ksn);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int PedGetKcv(int Type, int Index, PedKcvInfo Info, PosByteArray Value) {
		try {
			return getSecurityService().PedGetKcv(Type, Index, Info, Value);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int PedGetKeyEntry(String kskName, PosByteArray ksk) {
		try {
			return getSecurityService().PedGetKeyEntry(kskName, ksk);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * A RemoteException yields 0, so a failed call cannot be told apart from an entry of size
	 * zero.
	 */
	public long PedGetKeyEntrySize(String kskName) {
		try {
			return getSecurityService().PedGetKeyEntrySize(kskName);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return 0;
		}
	}

	/**
	 * XORs the mask into the caller's indata in place before forwarding, so the caller's array is
	 * changed after the call. Only the shorter length is mixed: with 16 data bytes and an 8-byte
	 * mask, bytes 0 to 7 change and 8 to 15 are sent as is. A null mask or null data skips the
	 * XOR, and calling again with the same array applies the mask a second time.
	 */
	public int PedGetMac(int Index, int mode, byte[] indata, byte[] mask, PosByteArray out) {
		if(mask != null && indata != null) {
			int cnt = (mask.length > indata.length)?indata.length:mask.length;
			for(int i = 0; i < cnt; i++) {
				indata[i] ^= mask[i];
			}
		}
		return PedGetMac(Index, mode, indata, out);
	}

	public int PedGetMac(int Index, int mode, byte[] indata, PosByteArray out) {
		try {
			return getSecurityService().PedGetMac(Index, mode, indata, out);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * Applies the same in-place XOR as the masked PedGetMac and then forwards to the DUKPT
	 * overload, which also returns a ksn.
	 */
	public int PedGetMacDukpt(int Index, int mode, byte[] indata, byte[] mask, PosByteArray out, PosByteArray ksn) {
		if(mask != null && indata != null) {
			int cnt = (mask.length > indata.length)?indata.length:mask.length;
			for(int i = 0; i < cnt; i++) {
				indata[i] ^= mask[i];
			}
		}
		return PedGetMacDukpt(Index, mode, indata, out, ksn);
	}

	public int PedGetMacDukpt(int Index, int mode, byte[] indata, PosByteArray out, PosByteArray ksn) {
		try {
			return getSecurityService().PedGetMacDukpt(Index, mode, indata, out, ksn);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * The binder token is appended to the service call; the caller never passes it.
	 */
	public int PedGetPinBlock(int Index, int mode, int len, int MaxTime, byte[] pin, String panExtract) {
		try {
			return getSecurityService().PedGetPinBlock(Index, mode, len, MaxTime, pin, panExtract, binder);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int PedGetPsamPinBlock(int Index, int mode, int MaxTime, byte[] pin, String panExtract,byte[] picc_pin_block) {
		try {
			return getSecurityService().PedGetPsamPinBlock(Index, mode, MaxTime, pin, panExtract, picc_pin_block, binder);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int PedGetRandom(int Index, PosByteArray out) {
		try {
			return getSecurityService().PedGetRandom(Index, out);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * Rejects null outputs before any remote call. On a zero return the reply is read as three
	 * length-prefixed fields after two skipped leading bytes: the first field goes to out, the
	 * second to PINKey_Exp and the third to PINKey_Mod. For example, if bytes 2 and 3 give a
	 * length of 4, then out takes bytes 4 to 7 and the next length is read at offset 8.
	 */
	public int PedGetRsaKey(int Index, int mode, int flag, byte[] mask, PosByteArray PINKey_Mod, PosByteArray PINKey_Exp,PosByteArray out) {
		try {
			if(out == null || PINKey_Mod == null || PINKey_Exp == null) {
				PosLog.e(TAG, "PedRsaRecover:: Invalid parameters!");
				return -1;
			}
			PosByteArray result = new PosByteArray();
			int ret = getSecurityService().PedGetRsaKey(Index, mode, flag, mask, result);
			if(ret == 0) {
				// each field is a 2-byte big-endian length followed by its data
				int off = 2;
				int len;
				
				len = PosUtils.bytesToShortBe(result.buffer, off, off+2);
				out.len = len;
				off += 2;
				// A zero length leaves the output's buffer untouched and does not advance off past
				// any data, so the next length is read directly after this one.
				if(out.len != 0) {
					out.buffer = Arrays.copyOfRange(result.buffer, off, off+len);
					off += len;
				}
				len = PosUtils.bytesToShortBe(result.buffer, off, off+2);
				PINKey_Exp.len = len;
				off += 2;
				if(PINKey_Exp.len != 0) {
					PINKey_Exp.buffer = Arrays.copyOfRange(result.buffer, off, off+len);
					off += len;
				}
				len = PosUtils.bytesToShortBe(result.buffer, off, off+2);
				PINKey_Mod.len = len;
				off += 2;
				if(PINKey_Mod.len != 0) {
					PINKey_Mod.buffer = Arrays.copyOfRange(result.buffer, off, off+len);
				}
			}
			// On a nonzero code all three outputs keep their previous contents, apart from nothing
			// having been parsed.
			return ret;
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public PedKeyInfo[] PedGetWriteKeyInfo() {
		try {
			return getSecurityService().PedGetWriteKeyInfo();
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return null;
		}
	}

	public int PedGetWriteKeyResult(int index) {
		try {
			return getSecurityService().PedGetWriteKeyResult(index);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int PedKeyManage(int params) {
		try {
			return getSecurityService().PedKeyManage(params);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public String[] PedListKeyEntry(String vendor) {
		try {
			return getSecurityService().PedListKeyEntry(vendor);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return null;
		}
	}

	/**
	 * Makes a first remote call with selector 0 and reads the key type from byte 0 of that reply.
	 * Type 1 needs a second call with selector 1 whose reply is parsed; type 2 parses the first
	 * reply itself. Any other type returns 0 with the outputs untouched. In both parsed layouts,
	 * bytes 0 to 2 go to Expolen, bytes 3 and 4 give the exponent length, the exponent starts at
	 * byte 5, and then a 2-byte length precedes the bytes placed in Modlen.
	 */
	public int PedReadRsaKey(int n, PosByteArray Expolen, PosByteArray Exponent, PosByteArray Modlen) {
		try {
			if(Expolen == null || Exponent == null || Modlen == null) {
				PosLog.e(TAG, "PedRsaRecover:: Invalid parameters!");
				return -1;
			}
			PosByteArray key_info = new PosByteArray();
			int ret = getSecurityService().PedReadRsaKey(0, n, key_info);
			if(ret == 0) {
				// Starts at 5 because the exponent data follows the three copied header bytes and
				// its two length bytes. With an exponent length of 3, the data is bytes 5 to 7,
				// the next length is at 8 and 9, and the Modlen data starts at 10.
				int off = 5;
				int len;
				// A byte widened to int, so values above 0x7F become negative and match neither
				// branch.
				int ktype = key_info.buffer[0];

				if(ktype == 1) {
					PosByteArray result = new PosByteArray();
					ret = getSecurityService().PedReadRsaKey(1, n, result);
					// A failure of the second read is returned directly, with Expolen, Exponent
					// and Modlen not yet touched.
					if(ret != 0) return ret;
					Expolen.buffer = Arrays.copyOfRange(result.buffer, 0, 3);
					Expolen.len = 3;
					len = PosUtils.bytesToShortBe(result.buffer, off-2, off);
					Exponent.len = len;
					if(Exponent.len != 0) {
						Exponent.buffer = Arrays.copyOfRange(result.buffer, off, off+len);
						off += len;
					}
					len = PosUtils.bytesToShortBe(result.buffer, off, off+2);
					Modlen.len = len;
					if(Modlen.len != 0) {
						Modlen.buffer = Arrays.copyOfRange(result.buffer, off+2, off+2+len);
						off += 2+len;
					}
				} else if(ktype == 2) {
					Expolen.buffer = Arrays.copyOfRange(key_info.buffer, 0, 3);
					Expolen.len = 3;
					len = PosUtils.bytesToShortBe(key_info.buffer, off-2, off);
					Exponent.len = len;
					if(Exponent.len != 0) {
						Exponent.buffer = Arrays.copyOfRange(key_info.buffer, off, off+len);
						off += len;
					}
					len = PosUtils.bytesToShortBe(key_info.buffer, off, off+2);
					Modlen.len = len;
					if(Modlen.len != 0) {
						Modlen.buffer = Arrays.copyOfRange(key_info.buffer, off+2, off+2+len);
						off += 2+len;
					}
				}
			}
			return ret;
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int PedRsaRecover(int params, byte[] indata, PosByteArray out) {
		try {
			return getSecurityService().PedRsaRecover(params, indata, out);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int PedSetIntervalTime(int mode, int n) {
		try {
			return getSecurityService().PedSetIntervalTime(mode, n);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int PedSetKeyEntry(String kskName, byte[] ksk) {
		try {
			return getSecurityService().PedSetKeyEntry(kskName,ksk);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int PedSetKeyLayout(byte[] params, int length) {
		try {
			return getSecurityService().PedSetKeyLayout(params, length);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int PedSetKeyTag(byte[] params) {
		try {
			return getSecurityService().PedSetKeyTag(params);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * Returns nothing, so a RemoteException is only printed and the caller cannot detect the
	 * failure.
	 */
	public void PedSetWriteKeyResult(int n, int params) {
		try {
			getSecurityService().PedSetWriteKeyResult(n, params);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return;
		}
	}

	public int PedTestPinBlock() {
		try {
			return getSecurityService().PedTestPinBlock(binder);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int PedVerifyCipherPin(int Index, int mode, int maxTime, String panExtract,PedRsaPinKey PINKey) {
		try {
			return getSecurityService().PedVerifyCipherPin(Index, mode, maxTime, panExtract, PINKey, binder);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int PedVerifyPlainPin(int Index, int mode, int maxTime, String panExtract) {
		try {
			return getSecurityService().PedVerifyPlainPin(Index, mode, maxTime, panExtract, binder);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int PedWriteKey(PedKeyInfo data, PedKcvInfo key_kcv) {
		try {
			return getSecurityService().PedWriteKey(data, key_kcv);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int PedWriteKeyVar(int Index, int n, byte[] params) {
		try {
			return getSecurityService().PedWriteKeyVar(Index, n, params);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int PedWriteRsaKey(int Index, byte[] PINKey_Mod, byte[] PINKey_Exp) {
		try {
			return getSecurityService().PedWriteRsaKey(Index, PINKey_Mod, PINKey_Exp);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int PedWriteTIK(int Index, int mode, int flag, byte[] KeyValue, byte[] ksn, PedKcvInfo key_kcv) {
		try {
			return getSecurityService().PedWriteTIK(Index, mode, flag, KeyValue, ksn, key_kcv);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * Unlike PedCalDes, the mask is sent to the service as is and no XOR is done on this side.
	 */
	public int PedCalcDesEx(int Index, byte[] params, byte[] indata, byte[] mask, PosByteArray out)  {
		try {
			return getSecurityService().PedCalcDesEx(Index, params, indata, mask, out);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * The mask is handled here, never sent to the service. ECB modes ignore it. CBC decrypt XORs
	 * it into out.buffer after a zero return, over min(mask.length, out.len) bytes. CBC encrypt
	 * XORs it into the caller's indata in place before the call. The AES and SM4 modes (0x10 to
	 * 0x23) fall to default, where the mask is ignored.
	 */
	public int PedCalDes(int Index, int mode, byte[] indata, byte[] mask, PosByteArray out) {
		int ret;
		switch(mode) {
			case PED_CALC_DES_MODE_ECB_DEC:
			case PED_CALC_DES_MODE_ECB_ENC:
				return PedCalDes(Index, mode, indata, out);
			case PED_CALC_DES_MODE_CBC_DEC:
				ret = PedCalDes(Index, mode, indata, out);
				// The mask is applied only when the decrypt returned 0 and out is non-null, so on
				// failure out is left as the service set it.
				if(mask != null && ret == 0 && out != null) { // decrypt
					int len = (mask.length > out.len)?out.len:mask.length;
					for(int i = 0; i < len; i++) {
						out.buffer[i] ^= mask[i];
					}
				}
				return ret;
			case PED_CALC_DES_MODE_CBC_ENC:
				// indata is modified in place, and the caller sees the masked bytes after the
				// call.
				if(mask != null && indata != null) { // encrypt
					int len = (mask.length > indata.length)?indata.length:mask.length;
					for(int i = 0; i < len; i++) {
						indata[i] ^= mask[i];
					}
				}
				return PedCalDes(Index, mode, indata, out);
			default:
				return PedCalDes(Index, mode, indata, out);
		}
	}

	/**
	 * The overload without a mask; the masked overload delegates here once it has handled the
	 * mask.
	 */
	public int PedCalDes(int Index, int mode, byte[] indata, PosByteArray out) {
		try {
			return getSecurityService().PedCalDes(Index, mode, indata, out);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int SysActSecurityFun(byte[] params, PosByteArray out) {
		try {
			return getSecurityService().SysActSecurityFun(params, out);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * Returns false on a RemoteException, so a failure reads the same as the state being off.
	 */
	public boolean SysGetAppServiceState(){
		try {
			return getSecurityService().SysGetAppServiceState();
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return false;
		}
	}

	public int SysGetWriteKeyResult() {
		try {
			return getSecurityService().SysGetWriteKeyResult();
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * The check type goes with the binder token. MessageHandler delivers an onHwSelfCheckRet event
	 * under message code 7.
	 */
	public int SysHwSelfCheck(int params) {
		try {
			return getSecurityService().SysHwSelfCheck(params, binder);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	// 连接服务器连接请求数据
	public int SysRemoteUnlockReq(int mode, PosByteArray out) {
		try {
			return getSecurityService().SysRemoteUnlockReq(mode, out);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	// 服务器应答数据
	public int SysRemoteUnlockRsp(int mode, byte[] signature) {
		try {
			return getSecurityService().SysRemoteUnlockRsp(mode, signature);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	public int SysSensorCheck(byte[] params, PosByteArray out) {
		try {
			return getSecurityService().SysSensorCheck(params, out);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return -1;
		}
	}

	/**
	 * Sends the binder token with the flag; like the other void wrappers, it only prints a
	 * RemoteException and gives the caller no sign of failure.
	 */
	public void SysSetAppServiceState(boolean params){
		try {
			getSecurityService().SysSetAppServiceState(params, binder);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return;
		}
	}

	public void SysSetWriteKeyResult(int params) {
		try {
			getSecurityService().SysSetWriteKeyResult(params);
		} catch (RemoteException ex) {
			ex.printStackTrace();
			return;
		}
	}

	/**
	 * Maps message codes to callbacks: 1 onInfo(arg1, arg2), 2 onError(arg1, arg2), 3
	 * onKeyboardShow(obj bytes, arg1 length), 4 onKeyboardInput(arg1), 5 onPedPinBlockRet(arg1,
	 * obj), 6 onPedVerifyPin(arg1, obj), 7 onHwSelfCheckRet(arg1, arg2), 8 onHwSensorTriggered
	 * from a Bundle, 9 onPedKeyManageRet(arg1). Any other code is ignored. The codes must match
	 * those posted by SecurityListener.
	 */
	public class MessageHandler extends Handler {
		/**
		 * Passed as the first argument of every callback. It is set to the constructing manager
		 * because the constructor passes this.
		 */
		public POIHsmManage owner;
		public MessageHandler(POIHsmManage object, Looper looper) {
			super(looper);
			owner = object;
		}

		@Override
		public void handleMessage(Message msg) {
			// Handle message
			switch (msg.what) {
			case 1:	{
				// The lock stays held while callbacks run. Because Java monitors are reentrant, a
				// listener may register or unregister from inside its callback on this thread,
				// while another thread calling registerListener or unregisterListener blocks until
				// dispatch ends. Iterating over a copy keeps such changes from disturbing this
				// loop.
				synchronized (listeners) {
					Iterator it = new ArrayList<>(listeners).iterator();
					while (it.hasNext()) {
						EventListener listener = (EventListener) it.next();
						// Each listener is wrapped separately, so an exception in one is logged
						// and the rest still receive the event.
						try {
							if (debug) PosLog.d(TAG,"onInfo listener= "+listener+", msg.arg1= "+msg.arg1+", msg.arg2="+msg.arg2);
							listener.onInfo(owner, msg.arg1, msg.arg2);
						} catch (Exception ex) {
							PosLog.e(TAG,"Listener for onInfo failed",ex);
						}
					}
				}
				break;
			}

			case 2:	{
				synchronized (listeners) {
					Iterator it = new ArrayList<>(listeners).iterator();
					while (it.hasNext()) {
						EventListener listener = (EventListener) it.next();
						try {
							if (debug) PosLog.d(TAG,"onError listener= "+listener+", msg.arg1= "+msg.arg1+", msg.arg2="+msg.arg2);
							listener.onError(owner, msg.arg1, msg.arg2);
						} catch (Exception ex) {
							PosLog.e(TAG,"Listener for onError failed",ex);
						}
					}
				}
				break;
			}

			case 3:	{
				synchronized (listeners) {
					Iterator it = new ArrayList<>(listeners).iterator();
					while (it.hasNext()) {
						EventListener listener = (EventListener) it.next();
						try {
							if (debug) PosLog.d(TAG,"onKeyboardShow listener= "+listener+", msg.arg1= "+msg.arg1);
							// The byte count comes from arg1 and the buffer from obj, matching how
							// onKeyboardShow in SecurityListener packed them.
							listener.onKeyboardShow(owner, (byte[])msg.obj, msg.arg1);
						} catch (Exception ex) {
							PosLog.e(TAG,"Listener for onKeyboardShow failed",ex);
						}
					}
				}
				break;
			}

			case 4:	{
				synchronized (listeners) {
					Iterator it = new ArrayList<>(listeners).iterator();
					while (it.hasNext()) {
						EventListener listener = (EventListener) it.next();
						try {
							if (debug) PosLog.d(TAG,"onKeyboardInput listener= "+listener+", msg.arg1= "+msg.arg1);
							listener.onKeyboardInput(owner, msg.arg1);
						} catch (Exception ex) {
							PosLog.e(TAG,"Listener for onKeyboardInput failed",ex);
						}
					}
				}
				break;
			}

			case 5:	{
				synchronized (listeners) {
					Iterator it = new ArrayList<>(listeners).iterator();
					while (it.hasNext()) {
						EventListener listener = (EventListener) it.next();
						try {
							if (debug) PosLog.d(TAG,"onPedPinBlockRet listener= "+listener+", msg.arg1= "+msg.arg1);
							listener.onPedPinBlockRet(owner, msg.arg1, (byte[])msg.obj);
						} catch (Exception ex) {
							PosLog.e(TAG,"Listener for onPedPinBlockRet failed",ex);
						}
					}
				}
				break;
		    }

			case 6:	{
				synchronized (listeners) {
					Iterator it = new ArrayList<>(listeners).iterator();
					while (it.hasNext()) {
						EventListener listener = (EventListener) it.next();
						try {
							if (debug) PosLog.d(TAG,"onPedVerifyPin listener= "+listener+", msg.arg1= "+msg.arg1);
							listener.onPedVerifyPin(owner, msg.arg1, (byte[])msg.obj);
						} catch (Exception ex) {
							PosLog.e(TAG,"Listener for onPedVerifyPin failed",ex);
						}
					}
				}
				break;
			}
			case 7: {
				synchronized (listeners) {
					Iterator it = new ArrayList<>(listeners).iterator();
					while (it.hasNext()) {
						EventListener listener = (EventListener) it.next();
						try {
							if (debug) PosLog.d(TAG,"onHwSelfCheckRet listener= "+listener+", msg.arg1= "+msg.arg1);
							listener.onHwSelfCheckRet(owner, msg.arg1, msg.arg2);
						} catch (Exception ex) {
							PosLog.e(TAG,"Listener for onHwSelfCheckRet failed",ex);
						}
					}
				}
				break;
			}
			
			case 8:{
				synchronized (listeners) {
					Iterator it = new ArrayList<>(listeners).iterator();
					while (it.hasNext()) {
						EventListener listener = (EventListener) it.next();
						try {
							if (debug) PosLog.d(TAG,"onHwSensorTriggered listener= "+listener+", triggered= "+msg.arg1);
							// The keys must match the ones SecurityListener.onHwSensorTriggered
							// writes. A missing Bundle throws inside the try and is only logged,
							// once per listener.
							Bundle bundle = (Bundle)msg.obj; 
							byte[] sensor = bundle.getByteArray("sensorValue");
							byte[] triggerTime = bundle.getByteArray("triggerTime");
							listener.onHwSensorTriggered(owner, msg.arg1, sensor, triggerTime);
						} catch (Exception ex) {
							PosLog.e(TAG,"Listener for onHwSensorTriggered failed",ex);
						}
					}
				}
				break;
			}
			
			case 9:	{
				synchronized (listeners) {
					Iterator it = new ArrayList<>(listeners).iterator();
					while (it.hasNext()) {
						EventListener listener = (EventListener) it.next();
						try {
							// The log text says onPasswordManageRet while the callback invoked is
							// onPedKeyManageRet, so searches of the log need the former name.
							if (debug) PosLog.d(TAG,"onPasswordManageRet listener= "+listener+", triggered= "+msg.arg1);
							listener.onPedKeyManageRet(owner, msg.arg1);
						} catch (Exception ex) {
							PosLog.e(TAG,"Listener for onPasswordManageRet failed",ex);
						}
					}
				}
				break;
			}
			}

		}
	}

	/**
	 * Runs on binder threads. Every method only packs its arguments into a Message and posts it,
	 * so no listener code runs on the binder thread. Events are lost when handler is null.
	 */
	public class SecurityListener extends IPosSecurityListener.Stub {

		@Override
		public void onError(int errno, int n) {
			if (handler != null) {
				// errno goes in arg1 and n in arg2, which case 2 passes to onError in that order.
				handler.sendMessage(handler.obtainMessage(2, errno, n));
			}
		}

		@Override
		public void onHwSelfCheckRet(int n, int ret) {
			if (handler != null) {
				// Message code 7 carries the check type in arg1 and the result in arg2.
				handler.sendMessage(handler.obtainMessage(7, n, ret));
			}
		}

		@Override
		public void onHwSensorTriggered(int n, byte[] sensorValue, byte[] triggerTime) {
			if (handler != null) {
				Bundle bundle = new Bundle();
				bundle.putByteArray("sensorValue", sensorValue);
				bundle.putByteArray("triggerTime", triggerTime);
				// Two byte arrays do not fit into arg1 and arg2, so they travel in a Bundle in obj
				// and arg2 is left at 0.
				handler.sendMessage(handler.obtainMessage(8, n, 0, bundle));
			}
		}

		@Override
		public void onInfo(int event, int n) {
			if (handler != null) {
				handler.sendMessage(handler.obtainMessage(1, event, n));
			}
		}

		@Override
		public void onKeyboardInput(int keyval) {
			if (handler != null) {
				// Only arg1 is used; case 4 reads the key value from it.
				handler.sendMessage(handler.obtainMessage(4, keyval, 0));
			}
		}

		@Override
		public void onKeyboardShow(byte[] uiBuf, int len) {
			if (handler != null) {
				// The argument order is swapped on the way: len goes in arg1 and the buffer in
				// obj, and case 3 restores the (value, len) order for the listener.
				handler.sendMessage(handler.obtainMessage(3, len, 0, uiBuf));
			}
		}

		@Override
		public void onPedKeyManageRet(int res) {
			if (handler != null) {
				// The result travels in arg1 only; case 9 ignores arg2.
				handler.sendMessage(handler.obtainMessage(9, res, 0));
			}
		}

		@Override
		public void onPedPinBlockRet(int msg, byte[] result) {
			if (handler != null) {
				// The int argument named msg becomes arg1 and the result bytes ride in obj, which
				// case 5 casts back to byte[].
				handler.sendMessage(handler.obtainMessage(5, msg, 0, result));
			}
		}

		@Override
		public void onPedVerifyPin(int result, byte[] sw12) {
			if (handler != null) {
				// The verify result goes in arg1 and the status bytes in obj, which case 6
				// delivers as sw1sw2.
				handler.sendMessage(handler.obtainMessage(6, result, 0, sw12));
			}
		}
	}

}
