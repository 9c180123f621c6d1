/*
 * Shows a sign-up step where the user picks a business category from the biz_category string array
 * in a spinner. This step never blocks progress, and its only data is the chosen label, returned
 * under the "profile" key.
 */
package co.renmeto.traction.onboarding.auth.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import co.renmeto.traction.R
import co.renmeto.traction.onboarding.auth.AuthFragment

class BizCategoryFragment : AuthFragment() {
    /**
     * No field here can be invalid, so the step always counts as complete.
     */
    override fun isValidInput(): Boolean {
        return true
    }

    override fun userData(): Map<String, Any> {
        // Reads the label at the spinner's current selection, so the value matches whatever the
        // user sees selected.
        val adapter = (requireView().findViewById(R.id.biz_category_spinner) as Spinner).adapter
        val selectedPosition =(requireView().findViewById(R.id.biz_category_spinner) as Spinner).selectedItemPosition
        return mutableMapOf("profile" to adapter.getItem(selectedPosition).toString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_business_category_signup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        validateNextBtn()

        // The adapter is attached only while a context exists. The drop-down uses a separate row
        // layout from the closed spinner.
        context?.let {ctx ->
            val spinnerAdapter = ArrayAdapter(ctx, R.layout.dropdown_view, resources.getStringArray(R.array.biz_category))
            spinnerAdapter.setDropDownViewResource(R.layout.dropdown_up_view)
            (requireView().findViewById(R.id.biz_category_spinner) as Spinner).adapter = spinnerAdapter
        }
    }
}
