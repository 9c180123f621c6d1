// Stand-in for the Aisino (Vanstone) terminal system API (com.vanstone.trans.api.SystemApi). This
// is not an Aisino terminal unless a test gives it a serial (serialNumber): until then reading the
// terminal serial throws. SDK init reports failure.
package com.vanstone.trans.api;

import android.content.Context;

import com.vanstone.appsdk.client.ISdkStatue;

import java.util.Calendar;

public final class SystemApi {
    private SystemApi() {
    }

    /** The terminal's serial number; null when the app does not run on an Aisino terminal. */
    public static volatile String serialNumber;

    public static String ReadPosSn_Api() {
        if (serialNumber == null) {
            throw new IllegalStateException("Not an Aisino terminal");
        }
        return serialNumber;
    }

    public static int SystemInit_Api(int mode, byte[] path, Context context, ISdkStatue status) {
        status.sdkInitFailed();
        return -1;
    }

    public static int SystemInit_Api(int mode, byte[] path, Context context) {
        return -1;
    }

    public static void SystemExit_Api() {
    }

    /** Fills buf with the BCD date and time: century, year, month, day, hour, minute, second. */
    public static void GetSysTime_Api(byte[] buf) {
        Calendar now = Calendar.getInstance();
        int[] parts = {now.get(Calendar.YEAR) / 100, now.get(Calendar.YEAR) % 100, now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE),
                now.get(Calendar.SECOND)};
        for (int i = 0; i < parts.length && i < buf.length; i++) {
            buf[i] = (byte) ((parts[i] / 10) << 4 | parts[i] % 10);
        }
    }

    public static String GetAllVersion_Api() {
        return "";
    }

    public static String getHardwareVersion() {
        return "";
    }

    public static int writeFlashData_Api(int index, byte[] data) {
        return -1;
    }
}
