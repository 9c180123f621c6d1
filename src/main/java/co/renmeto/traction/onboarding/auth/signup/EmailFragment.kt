/*
 * Collects and checks the first sign-up step: first name, last name, email and a Nigerian phone
 * number. Each value is read straight from its text field whenever it is needed, never cached.
 * Every keystroke in any of the four fields calls the inherited validateNextBtn, and isValidInput
 * judges the current text. userData turns the same fields into the map passed on through the
 * shared auth flow, with the phone number rewritten through the validator's country-code
 * conversion.
 */
package co.renmeto.traction.onboarding.auth.signup

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.renmeto.traction.R
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.onboarding.auth.AuthFragment
import com.midelio.validator.PhoneNumberValidator.Country
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.crashlytics.FirebaseCrashlytics

class EmailFragment : AuthFragment() {
    /**
     * Checks run in order and stop at the first failure: first name, last name, email, then phone;
     * for example a first name of "  " trims to empty and returns false without any other field
     * being read.
     */
    override fun isValidInput(): Boolean {
        try {

            val firstnameText =
                view?.findViewById<TextInputEditText>(R.id.first_name)!!.text.toString()
            if (firstnameText.trim().isNotEmpty()) {
                val lastValue = view?.findViewById<TextInputEditText>(R.id.last_name)!!.text.toString()
                if (lastValue.trim().isNotEmpty()) {
                    if (Patterns.EMAIL_ADDRESS.matcher(
                            view?.findViewById<TextInputEditText>(
                                R.id.email_field
                            )?.text ?: ""
                        ).matches()
                    ) {


                        // The number is checked as typed, without the country-code conversion that
                        // userData applies to it.
                        if (Country.Nigeria.isNumberValid(
                                view?.findViewById<TextInputEditText>(
                                    R.id.phone_number
                                )!!.text.toString()
                            ).isValidPhoneNumber()
                        )
                            return true
                    }
                }

            }
            return false

        } catch (e: Exception) {
            return false
        }

    }

    /**
     * Absent fields or text become empty strings; names and email are sent untrimmed even though
     * validation trimmed them.
     */
    override fun userData(): Map<String, Any> {
        return mutableMapOf(
            "email" to (view?.findViewById<TextInputEditText>(R.id.email_field)?.text?.toString()
                ?: ""),
            "first_name" to (view?.findViewById<TextInputEditText>(R.id.first_name)?.text?.toString()
                ?: ""),
            "last_name" to (view?.findViewById<TextInputEditText>(R.id.last_name)?.text?.toString()
                ?: ""),
            "phone" to phoneNumber()
        )
    }

    /**
     * Returns "" when the field or its text is missing, when the conversion throws (the message is
     * logged to Crashlytics first), or when the conversion yields null.
     */
    private fun phoneNumber(): String {
        view?.findViewById<TextInputEditText>(R.id.phone_number)?.text?.let {
            return try {
                Country.Nigeria.toCountryCode(it.toString()).orEmpty()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().log("Phone Validator Exception == ${e.message}")
                "";
            }
        }
        return ""

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_email_signup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once before any listener exists so the button matches the fields' initial text.
        validateNextBtn()
        requireView().findViewById<TextInputEditText>(R.id.email_field).addTextChangedListener(object :
            TextWatcherAdapter() {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                validateNextBtn()
            }
        })
        requireView().findViewById<TextInputEditText>(R.id.phone_number).addTextChangedListener(object :
            TextWatcherAdapter() {

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                validateNextBtn()
            }
        })
        requireView().findViewById<TextInputEditText>(R.id.first_name)
            .addTextChangedListener(object : TextWatcherAdapter() {


                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    validateNextBtn()
                }
            })
        requireView().findViewById<TextInputEditText>(R.id.last_name).addTextChangedListener(object :
            TextWatcherAdapter() {


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                validateNextBtn()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Passes false here, while the password step passes true.
        hideSignInButton(false)
    }
}
