package co.renmeto.traction.utils

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import co.renmeto.data.cache.AppPref
import co.renmeto.traction.exts.applyTypeFace
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.main.pages.orders.enums.ContactActionEnum

import com.bumptech.glide.Glide
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.File
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.random.Random

object Utils {

    /**
     * Shows the image at [imageUrl]; with no image, shows [placeholderTxtValue] (the name's
     * initial) on the placeholder instead.
     */
    fun loadImage(
        context: Context,
        placeHolder: LinearLayoutCompat,
        placeholderTxt: TextView,
        imageView: ImageView,
        imageUrl: String?,
        placeholderTxtValue: String,
        typefaceEnum: TractionTypefaceEnum = TractionTypefaceEnum.SEMIBOLD
    ) {
        if (imageUrl.isNullOrEmpty()) {
            imageView.hide()
            placeHolder.show()
            placeholderTxt.text = placeholderTxtValue
            placeholderTxt.typeface = context.applyTypeFace(typefaceEnum.fontPath)
        } else {
            placeHolder.hide()
            imageView.show()
            Glide.with(context).load(imageUrl).into(imageView)
        }
    }

    /** The payment options the business has enabled, as saved by the payment repository. */
    fun businessPaymentOptionsFromPref(): List<String> {
        if (AppPref.paymentOptions.isEmpty()) return listOf()
        return Gson().fromJson<List<String>>(AppPref.paymentOptions, object : TypeToken<List<String>>() {}.type) ?: listOf()
    }

    /** Now less [days] whole days, in epoch milliseconds. */
    fun daysAgoInLong(days: Int): Long = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())

    /**
     * A file path for a picked content [uri]: the content is copied into the app's cache, so the
     * upload can read it as a file. Null when the content cannot be read.
     */
    fun getPath(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") return uri.path
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: "upload_${System.currentTimeMillis()}"
        val safeName = File(name).name.takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "upload_${System.currentTimeMillis()}"
        val file = File(context.cacheDir, safeName)
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file.absolutePath
    }

    fun getFormattedUUID(): String = UUID.randomUUID().toString()

    /** The non-blank parts, comma separated: an address with its phone and email. */
    fun getCleanText(vararg parts: String?): String = parts.filterNot { it.isNullOrBlank() }.joinToString(", ")

    fun getCommaseperatedAddress(address: String?, city: String?, state: String?, country: String?): String =
        getCleanText(address, city, state, country)

    /** The ways to reach a customer, as (title, colour) options for the options sheet. */
    fun tractionContactOptions(): List<Pair<String, Int>> = ContactActionEnum.values().map { Pair(it.title, it.titleColor) }

    /** A new reference for a POS payment, each read giving another. */
    val tractionRef: String
        @JvmName("newTractionRef") get() = "TRC${System.currentTimeMillis()}${Random.nextInt(1000, 10000)}"

    fun getTractionRef(): String = tractionRef

    /** The dashboards' bar chart look: labels under the bars, no grid, legend or description. */
    fun chartSettings(chart: BarChart, labels: List<String>) = axisSettings(chart, labels)

    fun lineChartSettings(chart: LineChart, labels: List<String>) = axisSettings(chart, labels)

    private fun axisSettings(chart: BarLineChartBase<*>, labels: List<String>) {
        chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
        chart.xAxis.valueFormatter = IndexAxisValueFormatter(labels)
        chart.xAxis.setDrawGridLines(false)
        chart.axisRight.isEnabled = false
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
    }
}
