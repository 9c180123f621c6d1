/*
 * Drives a row of single-digit PIN fields: typing a digit moves focus forward, and clearing one
 * moves it back. When the last field's text changes, the text of all fields is joined and put in a
 * bundle under "data". That bundle is sent to ResultActivity, started for result with
 * ACTION_VALIDATE_PIN, and then the dialog is dismissed.
 */
package co.renmeto.traction.main.sharedScreens

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.widget.EditText
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter

class PinDigitTextWatcher(
    private val index: Int,
    private val codeFields: List<EditText>,
    private val fragment: ActionFragment,
    private val dialog: Dialog
) : TextWatcherAdapter() {

    override fun afterTextChanged(s: Editable?) {
        if (s != null) {

            if (s.isNotEmpty() && s.length == 1) {
                // move to next field
                if (!((index == codeFields.size - 1))) {
                    codeFields[index].clearFocus()
                    codeFields[index + 1].requestFocus()
                }
            } else if (s.isEmpty()) {
                if (index != 0) {
                    codeFields[index].clearFocus()
                    codeFields[index - 1].requestFocus()
                }
            }


            if ((index == codeFields.lastIndex)) {
                val bundle = Bundle()
                var result = ""
                // Example: fields holding 1, 2, 3 and 4 give "1234", and empty fields add nothing.
                codeFields.forEach { data ->
                    result += data.text
                }
                bundle.putString("data", result)

                fragment.startActivityForResult(
                    Intent(fragment.context, ResultActivity::class.java).putExtra(
                        "bundle_key",
                        bundle
                    ),
                    fragment.ACTION_VALIDATE_PIN
                )

                dialog.dismiss()
            }
        }
    }
}
