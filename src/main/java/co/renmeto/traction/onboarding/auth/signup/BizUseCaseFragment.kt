/*
 * Shows the last sign-up step, with four checkboxes for how the business will be used. userData
 * turns each box into a boolean under its own key. The next button is relabelled with the
 * proceed_to_home string. No isValidInput override appears here, so validity is whatever
 * AuthFragment decides.
 */
package co.renmeto.traction.onboarding.auth.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import co.renmeto.traction.R
import co.renmeto.traction.onboarding.auth.AuthFragment

class BizUseCaseFragment : AuthFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_business_usecase, container, false)
    }

    override fun userData(): Map<String, Any> {
        // isChecked is read at call time, and unchecked boxes give false, so every key always
        // appears in the map.
        return mutableMapOf(
                "pos_use_case" to (requireView().findViewById(R.id.cbPointOfSale) as AppCompatCheckBox).isChecked,
                "invoice_use_case" to (requireView().findViewById(R.id.cbInvoicing) as AppCompatCheckBox).isChecked,
                "online_use_case" to (requireView().findViewById(R.id.cbOnlineOrders) as AppCompatCheckBox).isChecked,
                "loan_use_case" to (requireView().findViewById(R.id.cbLoans) as AppCompatCheckBox).isChecked)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relabelling happens in onViewCreated, so it applies each time the view is recreated.
        updateNextBtnLabel(getString(R.string.proceed_to_home))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, matching the details step.
        hideSignInButton(true)
    }
}
