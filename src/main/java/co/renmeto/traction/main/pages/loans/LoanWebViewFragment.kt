/*
 * Shows a loan web page in the layout's WebView, choosing the address from the WEBVIEW_DATA_KEY
 * argument.
 */
package co.renmeto.traction.main.pages.loans

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import co.renmeto.traction.R

/**
 * The loan page: loads the page that WEBVIEW_DATA_KEY names (LOAN_TYPEFORM_KEY from the
 * qualification screen, LOAN_REQUEST_KEY from the request overview).
 */
class LoanWebViewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.page_web_browser_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the exact value LOAN_TYPEFORM_KEY selects the form; LOAN_REQUEST_KEY, any other
        // value, or no arguments at all fall through to the request page.
        val url = when (arguments?.getString("WEBVIEW_DATA_KEY")) {
            "LOAN_TYPEFORM_KEY" -> "https://loan-form.app.example"
            else -> "https://loan-request.app.example"
        }
        view.findViewById<WebView>(R.id.web_view).apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // it to a browser app.
            webViewClient = WebViewClient()
            loadUrl(url)
        }
    }
}
