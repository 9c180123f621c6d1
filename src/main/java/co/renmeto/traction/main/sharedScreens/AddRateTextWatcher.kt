/*
 * Enables the action button in a sheet only while the watched text is non-empty. It looks the
 * button up in the sheet view again on each change.
 */
package co.renmeto.traction.main.sharedScreens

import android.view.View
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import com.google.android.material.button.MaterialButton

class AddRateTextWatcher(
    private val sheetView: View
) : TextWatcherAdapter() {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        super.onTextChanged(s, start, before, count)

        sheetView.findViewById<MaterialButton>(R.id.btn_action_field).isEnabled =
            !(s?.isEmpty())!!
    }
}
