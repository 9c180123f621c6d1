/*
 * Abstract base for the sign-in and sign-up step fragments. It holds the shared field key
 * constants and a signUpEntries map that every step shares. Subclasses override isValidInput and
 * userData. The helpers reach into the host activity's views for the Next button, the sign-in row
 * and the back label, and open the terms dialog.
 */
package co.renmeto.traction.onboarding.auth

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf

import co.renmeto.traction.R
import co.renmeto.traction.main.sharedScreens.ActionFragment
import co.renmeto.traction.onboarding.auth.signup.TermsConditionDialog

abstract class AuthFragment: ActionFragment() {

    /**
     * Defaults to false, so a subclass that does not override it leaves Next disabled once
     * validateNextBtn runs.
     */
    open fun isValidInput()= false


    open fun userData(): Map<String, Any> = HashMap()

    protected companion object{

        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"

        const val PHONE = "phone"
        const val EMAIL = "email"
        const val PASSWORD = "password"
        const val OTP = "otp"


        const val BUSINESS_NAME = "business_name"
        const val BUSINESS_DESCRIPTION = "business_description"
        // The key value "profile" differs from the constant's name.
        const val BUSINESS_CATEGORY = "profile"
        const val POS_USE_CASE = "pos_use_case"
        const val ONLINE_USE_CASE = "online_use_case"
        const val LOAN_USE_CASE = "loan_use_case"
        const val INVOICE_USE_CASE = "invoice_use_case"
        const val REFERRAL_CODE = "referral"
        // Lives in the companion object, so entries persist across fragment instances and steps
        // for the life of the process until they are removed.
        val signUpEntries: MutableMap<String, String> = mutableMapOf()

    }



    fun validateNextBtn(){

        // The button belongs to the activity, not this fragment; if the fragment is detached,
        // activity is null and nothing happens.
        activity?.findViewById<Button>(R.id.btn_next)?.isEnabled = isValidInput()

    }
    fun updateNextBtnLabel(label: String){
        activity?.findViewById<Button>(R.id.btn_next)?.run {
            text = label
        }

    }

    fun hideSignInButton(isHide: Boolean){
        // The two views are toggled oppositely. Hiding sign-in shows tvBack, and showing sign-in
        // makes tvBack INVISIBLE rather than GONE, so it still takes up layout space.
        if (isHide) {
            activity?.findViewById<LinearLayoutCompat>(R.id.linSignIn)?.visibility = View.GONE
            activity?.findViewById<TextView>(R.id.tvBack)?.visibility = View.VISIBLE
        }
        else {
            activity?.findViewById<LinearLayoutCompat>(R.id.linSignIn)?.visibility = View.VISIBLE
            activity?.findViewById<TextView>(R.id.tvBack)?.visibility = View.INVISIBLE
        }
    }

    fun showTermsDialog(isTermsAndCondition: Boolean){
        val termsDialog = TermsConditionDialog()

        // The dialog reads this flag to tell whether to show terms and conditions or the other
        // document it covers.
        termsDialog.arguments = bundleOf("is_terms_conditions" to isTermsAndCondition)

        termsDialog.show(childFragmentManager,"termsDialog")
    }

}
