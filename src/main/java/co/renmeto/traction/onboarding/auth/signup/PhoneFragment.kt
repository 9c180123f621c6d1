/*
 * Collects a phone number for signup. The layout is inflated, the number field gets focus, and
 * validateNextBtn runs once at start and again on every text change. isValidInput and userData,
 * both overridden from AuthFragment, read the field's current text when called and pass it to
 * PhoneNumberValidator with the Nigeria country rules.
 */
package co.renmeto.traction.onboarding.auth.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.onboarding.auth.AuthFragment

import com.midelio.validator.PhoneNumberValidator

class PhoneFragment : AuthFragment() {

    /**
     * Any exception while reading the field or validating it yields false instead of a crash,
     * including a null view hitting view!!.
     */
    override fun isValidInput(): Boolean {
        return try {
            PhoneNumberValidator.Country.Nigeria.isNumberValid(
                view!!.findViewById<EditText>(R.id.phone_number).text.toString()
            ).isValidPhoneNumber()
        } catch (ex: Exception){
            false
        }
    }

    /**
     * Unlike isValidInput, nothing catches errors here, so this must only run while the view
     * exists. The map holds the toCountryCode result under the key phone.
     */
    override fun userData(): MutableMap<String, Any> {
        return mutableMapOf(
            "phone" to PhoneNumberValidator.Country.Nigeria.toCountryCode(
                view!!.findViewById<EditText>(R.id.phone_number).text.toString()
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_phone_signup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<EditText>(R.id.phone_number).requestFocus()
        // Runs once before any typing so the check also covers the field's starting text.
        validateNextBtn()
        view.findViewById<EditText>(R.id.phone_number)
            .addTextChangedListener(object : TextWatcherAdapter() {
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    super.onTextChanged(s, start, before, count)
                    validateNextBtn()
                }
            })

    }

}
