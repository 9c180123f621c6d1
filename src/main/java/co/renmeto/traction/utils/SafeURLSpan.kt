package co.renmeto.traction.utils

import android.content.ActivityNotFoundException
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View

import androidx.core.text.HtmlCompat

import timber.log.Timber

/**
 * A link that does nothing, rather than crash, when no app on the device opens its address.
 */
class SafeURLSpan(url: String) : URLSpan(url) {
    override fun onClick(widget: View) {
        try {
            super.onClick(widget)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "No app opens %s", url)
        }
    }

    companion object {
        /** The text read as HTML, with each of its links made safe. */
        fun parseSafeHtml(html: String): Spanned {
            val spanned = SpannableStringBuilder(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY))
            for (span in spanned.getSpans(0, spanned.length, URLSpan::class.java)) {
                val start = spanned.getSpanStart(span)
                val end = spanned.getSpanEnd(span)
                spanned.removeSpan(span)
                spanned.setSpan(SafeURLSpan(span.url), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spanned
        }
    }
}
