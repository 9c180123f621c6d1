/*
 * Bottom sheet for entering a discount as a percentage or an amount, where a radio group picks the
 * kind and swaps the input hint. Done checks that the text parses as an Int. It then hands the raw
 * text and the isAmount flag to onDiscountCreatedListener and dismisses. The close icon dismisses
 * without calling the listener.
 */
package co.renmeto.traction.main.pages.pos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.main.sharedScreens.BaseBottomSheetDialog

open class CreateDiscountDialog : BaseBottomSheetDialog() {

    /**
     * This stays false until the user checks a radio button, so an untouched dialog reports a
     * percentage.
     */
    private var isAmount = false
    var onDiscountCreatedListener: ((discount: String, isAmount: Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_create_discount, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RadioGroup>(R.id.rg_create_discount)
            .setOnCheckedChangeListener { _, checkedId ->
                val hint = if (checkedId == R.id.rb_percentage) {
                    isAmount = false
                    getString(R.string.enter_percentage_here)
                } else {
                    isAmount = true
                    getString(R.string.enter_amount_here)
                }
                requireView().findViewById<EditText>(R.id.et_new_discount).apply {
                    this.hint = hint
                }
            }
        requireView().findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<AppCompatButton>(R.id.btn_done).setOnClickListener {
            val text = requireView().findViewById<EditText>(R.id.et_new_discount).text
            // Only empty text is rejected. The raw string is passed on unparsed, so spaces or
            // non-numbers get through.
            // Discounts are whole numbers (POSBasket reads them as Int), so a decimal is refused here.
            if (text.toString().toIntOrNull() == null)
                // Empty text, letters or a leading space all make toIntOrNull return null, so this
                // message shows and the dialog stays open. A value like "-5" still passes.
                context?.message("Enter Amount or Percentage")
            else {
                // If no listener is set, the dialog still dismisses and the entered value is
                // dropped.
                onDiscountCreatedListener?.invoke(text.toString(), isAmount)
                dismiss()
            }
        }
    }
}
