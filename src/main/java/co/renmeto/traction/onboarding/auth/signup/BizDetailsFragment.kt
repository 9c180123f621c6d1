/*
 * Shows a sign-up step that collects a business name, description, category and referral code. It
 * greets the user by the first and last name passed in its arguments. The step is valid once the
 * name is non-empty. Edits to the name re-run validateNextBtn, and userData packs the four values
 * into a map for the sign-up request. The category comes from the same biz_category array as the
 * category step, and the value is sent under the same "profile" key.
 */
package co.renmeto.traction.onboarding.auth.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import co.renmeto.traction.R
import co.renmeto.traction.onboarding.auth.AuthFragment
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding.widget.RxTextView

class BizDetailsFragment : AuthFragment() {
    override fun isValidInput(): Boolean {
        val bizName = view?.findViewById<TextInputEditText>(R.id.biz_name)?.text?.toString().orEmpty()
        // Only emptiness is checked, so a name of spaces alone still passes.
        return bizName.isNotEmpty()
    }

    override fun userData(): Map<String, Any> {
        val name = view?.findViewById<TextInputEditText>(R.id.biz_name)?.text?.toString().orEmpty()
        val desc = view?.findViewById<TextInputEditText>(R.id.biz_desc)?.text?.toString().orEmpty()
        // The category is the label at the spinner's current selection, not an index.
        val adapter = (requireView().findViewById(R.id.biz_category_spinner) as AppCompatSpinner).adapter
        val selectedPosition =(requireView().findViewById(R.id.biz_category_spinner) as AppCompatSpinner).selectedItemPosition
        val category = adapter.getItem(selectedPosition).toString()
        // Blank optional fields are sent as empty strings, so all four keys are always present.
        val refCode = view?.findViewById<TextInputEditText>(R.id.ref_code)?.text?.toString().orEmpty()
        return mutableMapOf(
                "business_name" to name,
                "business_description" to desc,
                "profile" to category,
                "referral" to refCode
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_business_details_signup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextInputEditText>(R.id.biz_name).requestFocus()
        updateNextBtnLabel("Continue")
        validateNextBtn()
        // textChanges emits the current text on subscribe, so this also runs validateNextBtn once
        // right away.
        RxTextView.textChanges(requireView().findViewById(R.id.biz_name)).subscribe {
          validateNextBtn()
        }

        arguments?.let {
            // The greeting is built from the first_name and last_name argument strings around
            // fixed text.
            requireView().findViewById<TextView>(R.id.txtSubHeader).text = "Hi ${it.getString("first_name")} ${it.getString("last_name")}" +
                    ", tell us a little about your business"
        }
        validateNextBtn()
        context?.let {ctx ->
            val spinnerAdapter = ArrayAdapter(ctx,
                R.layout.item_spinner_drpdown,
                resources.getStringArray(R.array.biz_category))
            spinnerAdapter.setDropDownViewResource(R.layout.dropdown_up_view)
            // The adapter is set after the validation calls above, since validity depends only on
            // the name field.
            requireView().findViewById<AppCompatSpinner>(R.id.biz_category_spinner).adapter =
                spinnerAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not just the first, so returning to this step applies it again.
        hideSignInButton(true)
    }


}
