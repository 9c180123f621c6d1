/*
 * Shows either the terms and conditions or the merchant agreement in a near-full-screen WebView
 * dialog with no title bar. onCreateView computes the target size from the display metrics.
 * onViewCreated configures the WebView and picks the title and page from the is_terms_conditions
 * argument. onStart runs later and applies the stored size and a transparent background to the
 * dialog window. A progress bar stays visible until the web client reports that the page has
 * finished loading.
 */
package co.renmeto.traction.onboarding.auth.signup

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import co.renmeto.traction.R

class TermsConditionDialog : DialogFragment() {


    /**
     * Target dialog size in pixels. While it is still null, configureDialogHeight falls back to
     * MATCH_PARENT width and WRAP_CONTENT height.
     */
    private var height: Int? = null
    private var width: Int? = null

    override fun onStart() {
        super.onStart()
        configureDialogHeight()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // For a 1080 by 1920 display this gives 1728 tall and 1026 wide; toInt drops any
        // fractional part.
        height = (resources.displayMetrics.heightPixels * 0.9).toInt()
        width = (resources.displayMetrics.widthPixels * 0.95).toInt()

        // The title feature has to be requested before the dialog's content is set, so it is done
        // while the view is still being created.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_terms_condition, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<WebView>(R.id.webView).settings.apply {
            this.javaScriptEnabled = true
            // textZoom is a percentage, so page text renders at 60 percent of its normal size.
            this.textZoom = 60
        }
        view.findViewById<WebView>(R.id.webView).let {
            it.webChromeClient = getChromeClient()
            it.webViewClient = getClient()
        }
        // The argument decides whether the terms or the merchant agreement is shown
        arguments?.let {
            // When arguments is null this block is skipped, so no title is set and nothing is
            // loaded. A missing flag reads as false and selects the merchant agreement.
            if (it.getBoolean("is_terms_conditions")) {
                view.findViewById<TextView>(R.id.tvTitle).text =
                    getString(R.string.terms_and_condition)
                view.findViewById<WebView>(R.id.webView)
                    .loadUrl("https://terms.app.example")
            } else {
                view.findViewById<TextView>(R.id.tvTitle).text =
                    getString(R.string.merchant_agreement)
                view.findViewById<WebView>(R.id.webView)
                    .loadUrl("https://merchant-agreement.app.example")
            }
        }
        view.findViewById<ImageView>(R.id.ivClose).setOnClickListener { dismiss() }
    }

    private fun configureDialogHeight() {
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.transparent
                    )
                )
            )

            // Attributes are only read, changed and assigned back when the fragment has an
            // activity with a window manager. Assigning them back is what makes the window apply
            // the new size and centred gravity.
            this.activity?.windowManager?.apply {
                window.attributes = (window.attributes.apply {
                    gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL

                    width = this@TermsConditionDialog.width ?: MATCH_PARENT
                    height = this@TermsConditionDialog.height ?: WRAP_CONTENT
                })

            }

        }
    }

    private fun getChromeClient(): WebChromeClient {
        return object : WebChromeClient() {

        }
    }

    private fun getClient(): WebViewClient {
        return object : WebViewClient() {

            @SuppressWarnings("deprecation")
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Returning the default result lets every request load normally.
                return super.shouldInterceptRequest(view, request)
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The fragment's view can be gone by the time loading finishes, so the lookup is
                // null-safe and the callback then does nothing.
                this@TermsConditionDialog.view?.findViewById<ProgressBar>(R.id.progressBar)?.let {
                    it.visibility = View.GONE
                }
            }
        }
    }

}
