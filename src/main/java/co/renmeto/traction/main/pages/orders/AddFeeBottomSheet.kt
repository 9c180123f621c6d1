/*
 * Shows a bottom sheet where the user types a fee amount and hands it back through a callback. The
 * layout is inflated in onCreateView. onViewCreated ties the amount field to the Done button's
 * enabled state, the close icon to dismissal, and Done to the listener followed by dismissal.
 */
package co.renmeto.traction.main.pages.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatButton

import co.renmeto.traction.R
import co.renmeto.traction.main.sharedScreens.BaseBottomSheetDialog

import com.jakewharton.rxbinding.widget.RxTextView

import rx.Observable

class AddFeeBottomSheet : BaseBottomSheetDialog() {

    /**
     * Set by the caller before the sheet is shown; it receives the raw field text, which is
     * neither parsed nor trimmed.
     */
    var onFeeAddedListener: ((amount: String) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.dialog_add_fee_bottom_sheet,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each text change recomputes whether Done is enabled, so whitespace-only input keeps the
        // button disabled.
        Observable.merge(RxTextView.textChanges(requireView().findViewById(R.id.et_amount)), RxTextView.textChanges(requireView().findViewById(R.id.et_amount)))
            .subscribe {
                requireView().findViewById<AppCompatButton>(R.id.btn_done).isEnabled =
                    requireView().findViewById<EditText>(R.id.et_amount).text.isNotBlank()

            }
        requireView().findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<AppCompatButton>(R.id.btn_done).setOnClickListener {
            onFeeAddedListener?.invoke(requireView().findViewById<EditText>(R.id.et_amount).text.toString())
            dismiss()
        }
    }
}
