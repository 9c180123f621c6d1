/*
 * Helpers for variant names, timestamp strings and response codes; dates use the device's default
 * locale and time zone.
 */
package co.renmeto.data.exts

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

const val commonDateFormat: String = "yyyy'-'MM'-'dd'T'HH':'mm':'ss.SSS"

/**
 * Keeps the trimmed text after the last pipe, e.g. "Shirt | Red " gives "Red"; without a pipe, the
 * whole string is trimmed.
 */
fun String.formatVariantName(): String {
    val builder = StringBuilder("")
    if (this.contains("|")) {
        builder.append(this.split("|").last())
    } else builder.append(this)

    return builder.toString().trim()
}

/**
 * An already-prefixed name is reduced first, so "A | B" with parent "C" becomes "C | B".
 */
fun String.reWriteVariantName(parentName: String) : String = "$parentName | ${this.formatVariantName()}"


fun Long.toTractionDateFormat(): String{
    val date = Date(this)
    return SimpleDateFormat(commonDateFormat, Locale.getDefault()).format(date)
}

fun String.toSecondOnlyWithZ(): String{
    val date = this.toMilliDate()
    return SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss'Z'", Locale.getDefault()).format(date)
}


fun String.toMilliDate(): Date {

   // Unparseable input falls back to the epoch, parsed in local time because the pattern's Z is a
   // literal.
   return try {
       SimpleDateFormat(commonDateFormat, Locale.getDefault()).parse(this)
    } catch (e:Exception){
        SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ss.SSS'Z'", Locale.getDefault()).parse("1970-01-01T00:00:00.000Z")
    }
}

fun String.success() = this.equals("00", true)

fun String.success_ok() = this.equals("200", true)

fun Double.toCurrencyDoubleWith2dp() = this.div(100)

// The function forms that callers also use.
@JvmName("successCode") fun success(code: String) = code.success()
@JvmName("successOkCode") fun success_ok(code: String) = code.success_ok()
@JvmName("reWriteVariantNameOf") fun reWriteVariantName(name: String, parentName: String) = name.reWriteVariantName(parentName)
