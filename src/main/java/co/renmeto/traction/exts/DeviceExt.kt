/*
 * Looks up a device serial number, first through several system properties read by reflection and
 * then through Build.SERIAL. Only when the result equals Build.UNKNOWN does it retry one property.
 * If the result is still unknown and READ_PHONE_STATE is granted, it falls back to ANDROID_ID from
 * Q on, or to Build.getSerial() on O and P.
 */
package co.renmeto.traction.exts

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.app.ActivityCompat
import timber.log.Timber

fun Context.getDeviceSerial(): String? {
    var serial: String? = null
    // Try several system properties in turn until one yields a serial number
    try {
        val c = Class.forName("android.os.SystemProperties")
        val get = c.getMethod("get", String::class.java)
        // Each empty result moves on to the next property key, ending with Build.SERIAL; if every
        // source is empty, or the reflective call throws, serial stays null.
        var value = get.invoke(c, "gsm.sn1") as String
        if (value.isEmpty()) value = get.invoke(c, "ril.serialnumber") as String
        if (value.isEmpty()) value = get.invoke(c, "ro.serialno") as String
        if (value.isEmpty()) value = get.invoke(c, "sys.serialnumber") as String
        if (value.isEmpty()) value = Build.SERIAL
        if (value.isNotEmpty()) serial = value
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // A null serial fails this check and both version checks below, so null is returned as is.
    if (serial == Build.UNKNOWN) {
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java, String::class.java)
            // This form of get takes a default, so an unset property yields "unknown".
            serial = get.invoke(c, "ril.serialnumber", "unknown") as String
        } catch (e: Exception) {
            Timber.d("BuildSerialException getDeviceSerial: $e")
        }
    }

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && serial == Build.UNKNOWN) {
        serial = if (ActivityCompat.checkSelfPermission(
                applicationContext,
                Manifest.permission.READ_PHONE_STATE
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        } else {
            Build.UNKNOWN
        }
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && serial == Build.UNKNOWN) {
        serial =
            if (ActivityCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.READ_PHONE_STATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                Build.getSerial()
            } else {
                Build.UNKNOWN
            }
    }

    return serial
}
