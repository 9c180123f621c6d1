package co.renmeto.traction.exts

import android.text.format.DateUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.content.Context
import android.view.inputmethod.InputMethodManager

import co.renmeto.data.exts.commonDateFormat
import co.renmeto.data.exts.toMilliDate as dataMilliDate
import co.renmeto.data.exts.toTractionDateFormat as dataTractionDateFormat
import co.renmeto.traction.main.pages.payments.enums.PaymentPeriodEnum

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/*
 * Date and time helpers of the screens. Server dates are strings in commonDateFormat (see
 * co.renmeto.data.exts), with or without milliseconds; the screens' own dates are epoch
 * milliseconds, Dates or Calendars. Each helper names the text it gives.
 */

private const val noMilliDateFormat = "yyyy'-'MM'-'dd'T'HH':'mm':'ss"
private const val friendlyDateFormat = "EEE, dd MMM yyyy"

private fun format(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)

private fun format(pattern: String, millis: Long): String = format(pattern, Date(millis))

/**
 * Parses a server date with or without milliseconds, a plain "yyyy-MM-dd", or a list's day key
 * from toFriendlyDateString (the order and transaction headers and a customer's last active day
 * are given that key); unreadable text gives the epoch, as co.renmeto.data.exts.toMilliDate does.
 */
private fun String.parseServerDate(): Date {
    for (pattern in arrayOf(commonDateFormat, noMilliDateFormat, "yyyy'-'MM'-'dd", friendlyDateFormat)) {
        try {
            return SimpleDateFormat(pattern, Locale.getDefault()).parse(this) ?: continue
        } catch (e: ParseException) {
        }
    }
    return Date(0)
}

private fun String.formatServerDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(parseServerDate())

fun String.toMilliDate(): Date = dataMilliDate()
@JvmName("toMilliDateOf") fun toMilliDate(date: String) = date.toMilliDate()

fun Long.toTractionDateFormat(): String = dataTractionDateFormat()
@JvmName("toTractionDateFormatOf") fun toTractionDateFormat(millis: Long) = millis.toTractionDateFormat()

/** "2021-03-05T14:30:00.000Z" for the server, in the device's zone like the other dates. */
fun Long.toTractionDateFormatWithZ(): String = format("yyyy'-'MM'-'dd'T'HH':'mm':'ss.SSS'Z'", this)

/** Invoice dates are sent in the server's format. */
fun Long.toInvoiceCreateDate(): String = toTractionDateFormat()

fun String.toDate(): Date = parseServerDate()

/** Midnight at the start of the date's day. */
fun toDateNoTime(date: String): Date = Calendar.getInstance().apply {
    time = date.parseServerDate()
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

/** The server date of the first millisecond of the given date's day: the start of a query. */
fun String.toDBStartDate(): String = toDateNoTime(this).time.toTractionDateFormat()
@JvmName("toDBStartDateOf") fun toDBStartDate(date: String) = date.toDBStartDate()

/** The server date of the last millisecond of the given date's day: the end of a query. */
fun String.toDBEndDate(): String = (toDateNoTime(this).time + TimeUnit.DAYS.toMillis(1) - 1).toTractionDateFormat()
@JvmName("toDBEndDateOf") fun toDBEndDate(date: String) = date.toDBEndDate()

/** 05 Mar 2021 */
fun Long.toSimpleDateString(): String = format("dd MMM yyyy", this)
fun String.toSimpleDateString(): String = formatServerDate("dd MMM yyyy")
fun Date.toSimpleString(): String = format("dd MMM yyyy", this)

/** 14:30 */
fun String.to24HRTimeString(): String = formatServerDate("HH:mm")

/** 02:30 PM */
fun String.to12HRTimeString(): String = formatServerDate("hh:mm a")
@JvmName("to12HRTimeStringOf") fun to12HRTimeString(date: String) = date.to12HRTimeString()
fun String.toTimeInHours(): String = to12HRTimeString()

/** "14:30" to "02:30 PM"; other text comes back unchanged. */
fun String.to12HRTimeStringFrom24(): String = try {
    SimpleDateFormat("hh:mm a", Locale.getDefault()).format(SimpleDateFormat("HH:mm", Locale.getDefault()).parse(this)!!)
} catch (e: ParseException) {
    this
}

/** 05/03/2021 */
fun String.toSlashedDate(): String = formatServerDate("dd/MM/yyyy")
fun String.toSlashedDateNoMilli(): String = formatServerDate("dd/MM/yyyy")
fun Long.toSlashedDayMonthYearString(): String = format("dd/MM/yyyy", this)

/** 05.03.2021 */
fun Long.toDottedDDMMYYYY(): String = format("dd.MM.yyyy", this)

/** 05-03 */
fun Long.toDayMonthString(): String = format("dd'-'MM", this)

/** 2021-03-05, the form the report queries take. */
fun Long.toHyphenDateString(): String = Date(this).toHyphenDateString()
fun Date.toHyphenDateString(): String = SimpleDateFormat("yyyy'-'MM'-'dd", Locale.US).format(this)
fun String.toHyphenStringtoDate(): Date = parseServerDate()

/** 05 Mar 2021 */
fun String.toDayMonthYearDDMMMYYYY(): String = formatServerDate("dd MMM yyyy")
@JvmName("toDayMonthYearDDMMMYYYYOf") fun toDayMonthYearDDMMMYYYY(date: String) = date.toDayMonthYearDDMMMYYYY()
fun String.toInvoiceDueDateDDMMMYYYY(): String = toDayMonthYearDDMMMYYYY()
fun String.toDayMonthYear(): String = toDayMonthYearDDMMMYYYY()
fun Long.toDDMMMYYYY(): String = format("dd MMM yyyy", this)
fun Long.toDDMMMYYYYString(): String = toDDMMMYYYY()
fun Date.toDDMMMYYYYString(): String = format("dd MMM yyyy", this)

/** 05 Mar */
fun String.toDayMonthShort(): String = formatServerDate("dd MMM")
fun String.toDashboardDate(): String = formatServerDate("dd MMM")

/** 05 March */
fun String.toDayMonthInFull(): String = formatServerDate("dd MMMM")
fun Long.toDayMonthInFull(): String = format("dd MMMM", this)

/** 05 March 2021 */
fun String.toDayMonthYearInFull(): String = formatServerDate("dd MMMM yyyy")
@JvmName("toDayMonthYearInFullOf") fun toDayMonthYearInFull(date: String) = date.toDayMonthYearInFull()
fun String.toFullMonthDateNoMilli(): String = toDayMonthYearInFull()

/** March 05, 2021 */
fun String.toMonthDayYearInFull(): String = formatServerDate("MMMM dd, yyyy")

/** Mar 05 */
fun String.toMonthDateNoMilli(): String = formatServerDate("MMM dd")

/** 2021 */
fun Date.toYearOnlyString(): String = format("yyyy", this)

/** 05/03/2021 02:30 PM */
fun String.toDateTime(): String = formatServerDate("dd/MM/yyyy hh:mm a")

/** 05 Mar 2021, 02:30 PM */
fun String.toSalesDetailFormat(): String = formatServerDate("dd MMM yyyy, hh:mm a")
fun String.toFriendlyDateWithTime(): String = toSalesDetailFormat()
@JvmName("toFriendlyDateWithTimeOf") fun toFriendlyDateWithTime(date: String) = date.toFriendlyDateWithTime()

/** Fri, 05 Mar 2021: the day a list groups by; toFriendlyDate reads it back. */
fun String.toFriendlyDateString(): String = formatServerDate(friendlyDateFormat)
fun String.toFriendlyDate(): Date = try {
    SimpleDateFormat(friendlyDateFormat, Locale.getDefault()).parse(this) ?: Date(0)
} catch (e: ParseException) {
    Date(0)
}

/** A birthday kept as "dd-MM", shown as "05 March"; other text comes back unchanged. */
fun String.dayMonthToFriendlyDate(): String = try {
    SimpleDateFormat("dd MMMM", Locale.getDefault()).format(SimpleDateFormat("dd'-'MM", Locale.getDefault()).parse(this)!!)
} catch (e: ParseException) {
    this
}

/** Receipt date and time of a payment: 05/03/2021 and 02:30 PM. */
fun paymentReceiptDate(date: String): String = date.toSlashedDate()
fun paymentReceiptTime(date: String): String = date.to12HRTimeString()

/** Today's date as 05/03/2021, or the given date when one is given. */
fun toCurrentDate(date: String): String =
    if (date.isEmpty()) format("dd/MM/yyyy", Date()) else date.toSlashedDate()

/** "5 minutes ago", "2 days ago". */
fun String.timeAgo(): String =
    DateUtils.getRelativeTimeSpanString(parseServerDate().time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
@JvmName("timeAgoOf") fun timeAgo(date: String) = date.timeAgo()

/** Whole days since the date; negative for a date to come. */
fun String.elapsedDays(): Long = TimeUnit.MILLISECONDS.toDays(Date().time - parseServerDate().time)

fun sameDay(first: Calendar, second: Calendar): Boolean =
    first.get(Calendar.YEAR) == second.get(Calendar.YEAR) && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR)

/** Start of the period in epoch milliseconds: midnight of its first day. */
fun PaymentPeriodEnum.getPeriodStartDate(): Long {
    val calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    when (this) {
        PaymentPeriodEnum.YESTERDAY -> calendar.add(Calendar.DAY_OF_YEAR, -1)
        PaymentPeriodEnum.THIS_WEEK -> calendar.set(Calendar.DAY_OF_WEEK, calendar.firstDayOfWeek)
        PaymentPeriodEnum.THIS_MONTH -> calendar.set(Calendar.DAY_OF_MONTH, 1)
        PaymentPeriodEnum.LAST_THREE_MONTHS -> calendar.add(Calendar.MONTH, -3)
        else -> {}
    }
    return calendar.timeInMillis
}
@JvmName("getPeriodStartDateOf") fun getPeriodStartDate(period: PaymentPeriodEnum) = period.getPeriodStartDate()

/** End of the period in epoch milliseconds: the end of yesterday, otherwise now. */
fun PaymentPeriodEnum.getPeriodEndDate(): Long =
    if (this == PaymentPeriodEnum.YESTERDAY) getPeriodStartDate() + TimeUnit.DAYS.toMillis(1) - 1
    else System.currentTimeMillis()
@JvmName("getPeriodEndDateOf") fun getPeriodEndDate(period: PaymentPeriodEnum) = period.getPeriodEndDate()

/** Ticks the box when the check holds. */
fun CheckBox.setCheckboxState(check: () -> Boolean) {
    isChecked = check()
}

/** Whether the field's text matches the pattern anywhere. */
fun userInputPatternChecker(field: TextView, regexPattern: String): Boolean =
    patternChecker(regexPattern, field.text.toString())

fun EditText.showKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
@JvmName("showKeyboardOf") fun showKeyboard(editText: EditText) = editText.showKeyboard()

@JvmName("toDateOf") fun toDate(date: String) = date.toDate()
fun Date.toSlashedDate(): String = format("dd/MM/yyyy", this)
fun Date.toSlashedDayMonthYearString(): String = format("dd/MM/yyyy", this)
fun Date.toDayMonthString(): String = format("dd'-'MM", this)
@JvmName("toSimpleDateStringOf") fun toSimpleDateString(millis: Long) = millis.toSimpleDateString()
