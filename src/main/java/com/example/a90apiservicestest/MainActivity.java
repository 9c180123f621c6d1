/*
 * Exercises terminal device APIs from an Android activity. onCreate sets the content view,
 * round-trips an X500Principal through a JSONObject, and starts a worker thread that initializes
 * the system API and then logs versions and writes flash. It also binds a button to testTW, which
 * writes secure memory and reads it back. test drives the PIN entry calls with a listener, and
 * testRSA loads two RSA keys into the pinpad and runs data through both, with results reported
 * only through the log.
 */
package com.example.a90apiservicestest;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import co.renmeto.traction.R;

import com.vanstone.trans.api.ContactlessApi;
import com.vanstone.trans.api.PedApi;
import com.vanstone.trans.api.SystemApi;
import com.vanstone.transex.ped.IGetPinResultListenner;

import java.util.Arrays;

import javax.security.auth.x500.X500Principal;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity {
	Context mContext;
	String LOG_TAG = "tag";
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.array.android_pos_images);
		mContext = this.getApplicationContext();
		X500Principal x500Principal = new X500Principal(
				"CN=Duke;OU=JavaSoft;O=Sun Microsystems;C=US");
		
		JSONObject jsonO = new JSONObject();
		try {
			// JSONObject.put keeps the principal as an object value, so get below returns it and
			// the cast back to X500Principal succeeds; a JSONException is only printed.
			jsonO.put("x500", x500Principal);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
		
		X500Principal x500Principal2 = null;
		try {
			x500Principal2 = (X500Principal)jsonO.get("x500");
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		
		new Thread(new Runnable(){

			@Override
			public void run() {
				// SystemInit_Api runs first on this worker thread, ahead of the version, hardware
				// and flash calls, keeping all of them off the UI thread.
				SystemApi.SystemInit_Api(0, "/mnt/sdcard/test".getBytes(),MainActivity.this);			
				Log.e("getversion", SystemApi.GetAllVersion_Api().toString());
				
				String hwVersion = SystemApi.getHardwareVersion();
				Log.i(LOG_TAG, "getHardwareVersion:" + hwVersion);
				// Writes the bytes of a fixed test string with index 1 and logs the return code.
				int writeRet = SystemApi.writeFlashData_Api(1, "A data number 1".getBytes());
				Log.i(LOG_TAG, "basic write file to se ret:" + writeRet);
			}}
			
		).start();
		

		Button btn = (Button) this.findViewById(androidx.appcompat.R.color.abc_background_cache_hint_selector_material_dark);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				testTW();
			}
		});
		
	}
	
	void testTW() {
		byte[] inPutData = "abc111".getBytes();
		// Writes six bytes at 100, then reads six bytes back from the same address into an 8-byte
		// buffer.
		int ret = ContactlessApi.writeSecurityMem_Api(100, inPutData, inPutData.length);
		Log.d("TW", "write ret = " + ret);
		byte[] outPutData = new byte[8];
		ret = ContactlessApi.readSecurityMem_Api(100, outPutData, 6);
		// The buffer holds 8 bytes, so substring(0,6) keeps just the six characters read and drops
		// the two trailing zero bytes.
		Log.d("TW", "write ret = " + (ret) + "，dataOut :" +new String(outPutData).substring(0,6));
	}
	
	void test(){
		try {
			PedApi.PEDGetEMVOfflinePin_Api("请输入密码", 0x04, 0x06, 60);
			byte [] specPinLens = {0,0x04,0x05,0x06};
			// Every callback, including onEnter, writes the same log line under tag 123.
			PedApi.PEDGetExpress_Api("请输入密码", specPinLens, 60, new IGetPinResultListenner.Stub() {
				@Override
				public void onTimerOut() throws RemoteException {
					Log.i("123", "timeout");
				}
				@Override
				public void onError(int arg0, String arg1) throws RemoteException {
					Log.i("123", "timeout");
				}
				@Override
				public void onEnter(byte[] arg0) throws RemoteException {
					Log.i("123", "timeout");
				}
				@Override
				public void onClick(int arg0) throws RemoteException {
					Log.i("123", "timeout");
				}
				@Override
				public void onCancle() throws RemoteException {
					Log.i("123", "timeout");
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void testRSA() {
		
		// placeholder for the 48-byte RSA private exponent
		byte[] data_p3 = new byte[48];
		byte[] data_p2 = { 0x01, 0x00, 0x01 };
		byte[] data_p1 = new byte[48];
		data_p1[0] = (byte) 0xB3;
		data_p1[1] = (byte) 0x02;
		data_p1[2] = (byte) 0xE9;
		data_p1[3] = (byte) 0xFF;
		data_p1[4] = (byte) 0x5B;
		data_p1[5] = (byte) 0x39;
		data_p1[6] = (byte) 0x48;
		data_p1[7] = (byte) 0xB0;
		data_p1[8] = (byte) 0x77;
		data_p1[9] = (byte) 0x00;
		data_p1[10] = (byte) 0x8C;
		data_p1[11] = (byte) 0x1B;
		data_p1[12] = (byte) 0xFB;
		data_p1[13] = (byte) 0x27;
		data_p1[14] = (byte) 0x7D;
		data_p1[15] = (byte) 0x83;
		data_p1[16] = (byte) 0x01;
		data_p1[17] = (byte) 0xBE;
		data_p1[18] = (byte) 0xAE;
		data_p1[19] = (byte) 0xC4;
		data_p1[20] = (byte) 0x0A;
		data_p1[21] = (byte) 0xFA;
		data_p1[22] = (byte) 0xD5;
		data_p1[23] = (byte) 0x08;
		data_p1[24] = (byte) 0xF2;
		data_p1[25] = (byte) 0x22;
		data_p1[26] = (byte) 0xC0;
		data_p1[27] = (byte) 0xF6;
		data_p1[28] = (byte) 0xB0;
		data_p1[29] = (byte) 0x5B;
		data_p1[30] = (byte) 0xC0;
		data_p1[31] = (byte) 0xBE;
		data_p1[32] = (byte) 0x4C;
		data_p1[33] = (byte) 0x22;
		data_p1[34] = (byte) 0x6D;
		data_p1[35] = (byte) 0x8B;
		data_p1[36] = (byte) 0xAA;
		data_p1[37] = (byte) 0xC8;
		data_p1[38] = (byte) 0x04;
		data_p1[39] = (byte) 0xA9;
		data_p1[40] = (byte) 0x98;
		data_p1[41] = (byte) 0x1B;
		data_p1[42] = (byte) 0xFC;
		data_p1[43] = (byte) 0xFC;
		data_p1[44] = (byte) 0x77;
		data_p1[45] = (byte) 0x02;
		data_p1[46] = (byte) 0x95;
		data_p1[47] = (byte) 0xEB;
		byte[] msbuf = new byte[48];
		byte[] dataIn, dataOut;
		int ret;
		dataIn = new byte[47];
		Arrays.fill(dataIn, (byte) 0x01);
		dataOut = new byte[256];
		// msbuf is replaced by a 128-byte buffer; its first byte is set to 1 for the key writes
		// and cleared to 0 before the calculations, and the logs read the info byte back from it.
		msbuf = new byte[128];
		msbuf[0] = 0x01;
		byte[] init_data = new byte[256];
		System.arraycopy(data_p2, 0, init_data, 0, data_p2.length);
		// Index 1 pairs the 48-byte table with the 3-byte data_p2, and index 2 pairs it with the
		// 48-byte data_p3; each call passes both lengths explicitly.
		ret = PedApi.writeRSAKeyEx_Api(1, data_p1.length, data_p1, data_p2.length, data_p2, msbuf);
		Log.i("rsa_test", "pinpad write public key ret:" + ret + ",public key len:" + data_p2.length);
		ret = PedApi.writeRSAKeyEx_Api(2, data_p1.length, data_p1, data_p3.length, data_p3, msbuf);
		Log.i("rsa_test", "pinpad write private key ret:" + ret + ",private key len:" + data_p3.length);
		msbuf[0] = 0x00;
		// Key 1 runs on 47 bytes of 0x01, one byte shorter than the 48-byte table; a return of
		// zero or less is logged and ends the test.
		ret = PedApi.calcRSAEx_Api(1, dataIn.length, dataIn, dataOut, msbuf);
		if (ret <= 0) {
			Log.i("rsa_test", "pinpad calc rsa ret:" + ret + ",info:" + msbuf[0]);
			return;
		}
		Log.i("rsa_test", "pinpad calc rsa ret:" + ret + ",dataOut:" + dataOut[0] + "," + dataOut[ret - 1] + ",info:" + msbuf[0]);
		dataIn = new byte[data_p1.length];
		// Copies ret result bytes into a 48-byte input for key 2; a ret above 48 would make
		// arraycopy throw, while a shorter result leaves trailing zeros.
		System.arraycopy(dataOut, 0, dataIn, 0, ret);
		// Key 2 then processes the full 48 bytes, and its result is logged the same way.
		ret = PedApi.calcRSAEx_Api(2, data_p1.length, dataIn, dataOut, msbuf);
		if (ret <= 0) {
			Log.i("rsa_test", "pinpad calc rsa ret:" + ret + ",info:" + msbuf[0]);
			return;
		}
		Log.i("rsa_test", "pinpad calc rsa ret:" + ret + ",dataOut:" + dataOut[0] + "," + dataOut[ret - 1] + ",info:" + msbuf[0]);
	}
}
