/*
 * Shows a bottom sheet with one text field, a title, a hint, prefilled text and an action button.
 * The button is enabled only while the text passes a check chosen by inputType. Tapping it hands
 * the current text to onSaveTicketClickListener and closes the sheet. All values come in through
 * the constructor, so a sheet the system recreates cannot rebuild them.
 */
package co.renmeto.traction.main.pages.pos

import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import co.renmeto.traction.R
import co.renmeto.traction.main.sharedScreens.BaseBottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jakewharton.rxbinding.widget.RxTextView
import rx.Observable

open class SingleInputBottomSheet(private val sheetTitle: String = "", private val hint: String = "", private val textPlaceHolder: String = "", private val buttonLabel: String = "", private val inputType: Int = InputType.TYPE_CLASS_TEXT) : BaseBottomSheetDialog() {

    private val ticketName = textPlaceHolder

    /**
     * Left null, the action button only dismisses the sheet.
     */
    var onSaveTicketClickListener: ((name: String) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_new_ticket_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system recreated (rotation, process restore) has lost its caller's values
        // and listener, so it closes rather than show an empty sheet.
        if (savedInstanceState != null) return dismissAllowingStateLoss()
        // updateUI must run first: it fills the prefilled text and disables the button before
        // validation starts. textChanges emits the current text on subscribe, so the button is
        // re-evaluated at once. For example, prefilled "Table 4" in text mode enables it
        // immediately.
        updateUI()
        checkInputTypeAndValidate()

        view.findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {
            dismiss()
        }

        view.findViewById<MaterialButton>(R.id.btn_action_field).setOnClickListener {
            onSaveTicketClickListener?.invoke(view.findViewById<TextInputEditText>(R.id.et_ticket_name).text.toString())
            dismiss()
        }


    }

    private fun checkInputTypeAndValidate() {
        when (inputType) {
            // This is an exact match on the whole value. TYPE_CLASS_TEXT |
            // TYPE_TEXT_VARIATION_EMAIL_ADDRESS (0x01 | 0x20 = 0x21) is not equal to 0x20, so it
            // falls to the non-blank rule.
            InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS -> {
                Observable.merge(
                        RxTextView.textChanges(requireView().findViewById<TextView>(R.id.et_ticket_name)),
                        RxTextView.textChanges(requireView().findViewById<TextView>(R.id.et_ticket_name))
                ).subscribe {
                    // The button is enabled only when the whole text matches the platform email
                    // pattern; partial input keeps it disabled.
                    requireView().findViewById<MaterialButton>(R.id.btn_action_field).isEnabled = Patterns.EMAIL_ADDRESS.matcher(it).matches()
                }
            }
            else -> {
                Observable.merge(
                        RxTextView.textChanges(requireView().findViewById<TextView>(R.id.et_ticket_name)),
                        RxTextView.textChanges(requireView().findViewById<TextView>(R.id.et_ticket_name)))
                        .subscribe {
                            // Any non-whitespace text enables the button; empty or all-blank text
                            // disables it.
                            requireView().findViewById<MaterialButton>(R.id.btn_action_field).isEnabled =
                                    !requireView().findViewById<TextInputLayout>(R.id.tilTicketName).findViewById<TextInputEditText>(R.id.et_ticket_name).text.isNullOrBlank()
                        }
            }
        }
    }

    private fun updateUI() {
        requireView().findViewById<TextView>(R.id.tv_dialog_title).text = sheetTitle
        requireView().findViewById<TextInputLayout>(R.id.tilTicketName).hint = hint
        requireView().findViewById<TextInputEditText>(R.id.et_ticket_name).setText(ticketName)
        requireView().findViewById<MaterialButton>(R.id.btn_action_field).text = buttonLabel
        // This starts the button disabled until the validation subscription has checked the
        // current text.
        requireView().findViewById<MaterialButton>(R.id.btn_action_field).isEnabled = false
        requireView().findViewById<MaterialButton>(R.id.btn_action_field).isAllCaps = false
    }

}
