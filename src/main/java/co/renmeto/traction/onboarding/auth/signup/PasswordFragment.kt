/*
 * Handles the password step of sign-up: a password, its confirmation and a required terms
 * checkbox. Each text change in either field re-drives five requirement checkboxes from that
 * field's text, shows or hides the mismatch warning, and calls the inherited validateNextBtn;
 * toggling the terms checkbox calls it too. isValidInput applies the full strength pattern,
 * equality of both fields and the terms check, and userData passes on only the first field. The
 * terms label is built once in onViewCreated as a styled string whose two clickable ranges open
 * the inherited terms dialog.
 */
package co.renmeto.traction.onboarding.auth.signup

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import co.renmeto.traction.R
import co.renmeto.traction.exts.color
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.setCheckboxState
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.userInputPatternChecker
import co.renmeto.traction.factory.interfaces.TextWatcherAdapter
import co.renmeto.traction.onboarding.auth.AuthFragment
import com.google.android.material.textfield.TextInputEditText
import java.util.regex.Pattern

class PasswordFragment : AuthFragment() {
    /**
     * Because the pattern is anchored with ^ and $, find() acts as a whole-string match; for
     * example "Passw0rd!" passes, "passw0rd!" fails the uppercase lookahead and "Pa0!" fails the
     * length rule.
     */
    override fun isValidInput(): Boolean {
        // Digit, lower- and upper-case letter, special character, no whitespace, at least 8 characters
        val strongPassword =
            Pattern.compile("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[a-zA-Z])(?=.*[!@#\$\\\\\\-_?.:{}&*+=])(?=\\S+\$).{8,}\$")
        // A missing field or text reads as "", which the pattern rejects.
        val password1 =
            view?.findViewById<TextInputEditText>(R.id.password_field)?.text?.toString() ?: ""
        val password2 =
            view?.findViewById<TextInputEditText>(R.id.confirm_password_field)?.text?.toString()
                ?: ""

        // Strength is checked on the first field only; the confirmation just has to be identical
        // to it, and the terms box must be ticked.
        return strongPassword.matcher(password1).find() &&
                password1.contentEquals(password2) &&
                requireView().findViewById<AppCompatCheckBox>(R.id.cbTermsConditions).isChecked
    }

    /**
     * The confirmation value is not included, and a missing field sends "".
     */
    override fun userData(): Map<String, Any> {
        val password =
            view?.findViewById<TextInputEditText>(R.id.password_field)?.text?.toString() ?: ""

        return mutableMapOf("password" to password)
    }


    /**
     * Each checkbox gets its own lookahead taken from the strength pattern, so the checklist
     * follows the rules isValidInput enforces, except the no-whitespace rule, which has no
     * checkbox.
     */
    fun manipulateCheckBoxBasedOnInput(userInputField: TextView) {
        requireView().findViewById<CheckBox>(R.id.cbUpperCaseLetter).setCheckboxState {
            userInputPatternChecker(
                userInputField,
                "(?=.*[A-Z])"
            )
        }
        requireView().findViewById<CheckBox>(R.id.cbLowerCaseLetter).setCheckboxState {
            userInputPatternChecker(
                userInputField,
                "(?=.*[a-z])"
            )
        }
        requireView().findViewById<CheckBox>(R.id.cbNumber).setCheckboxState {
            userInputPatternChecker(
                userInputField,
                "(?=.*[0-9])"
            )
        }
        requireView().findViewById<CheckBox>(R.id.cbSpecialCharacter).setCheckboxState {
            userInputPatternChecker(
                userInputField,
                "(?=.*[!@#\$\\\\\\-_?.:{}&*+=])"
            )
        }
        requireView().findViewById<CheckBox>(R.id.cbEightCharacter).setCheckboxState {
            userInputPatternChecker(
                userInputField,
                ".{8,}"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_password_signup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateCheckBoxText()
        validateNextBtn()
        // Both calls target the same five checkboxes, so the confirmation field, handled second,
        // is evaluated last.
        manipulateCheckBoxBasedOnInput(requireView().findViewById<TextView>(R.id.password_field))
        manipulateCheckBoxBasedOnInput(requireView().findViewById<TextView>(R.id.confirm_password_field))
        requireView().findViewById<TextInputEditText>(R.id.password_field)
            .addTextChangedListener(object :
                TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    // Each listener passes only its own field, so whichever field was edited last
                    // is the one the checklist is evaluated against.
                    s?.let {
                        manipulateCheckBoxBasedOnInput(
                            requireView().findViewById<TextView>(
                                R.id.password_field
                            )
                        )
                        checkForPasswordMatch()
                        validateNextBtn()
                    }
                }
            })
        requireView().findViewById<TextInputEditText>(R.id.confirm_password_field)
            .addTextChangedListener(object :
                TextWatcherAdapter() {

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    super.onTextChanged(s, start, before, count)
                    // Same steps as the first field's listener, so edits to either field keep the
                    // warning and the Next button in step.
                    s?.let {
                        manipulateCheckBoxBasedOnInput(
                            requireView().findViewById<TextView>(
                                R.id.confirm_password_field
                            )
                        )
                        checkForPasswordMatch()
                        validateNextBtn()

                    }
                }
            })

        // Ticking or unticking the terms box changes isValidInput's result without any text edit,
        // so it needs its own trigger.
        requireView().findViewById<AppCompatCheckBox>(R.id.cbTermsConditions)
            .setOnCheckedChangeListener { _, _ -> validateNextBtn() }


    }


    /**
     * Acts only when both fields have text: "abc" against "abd" shows the mismatch message,
     * identical text hides it, and if either is empty the warning keeps whatever visibility it
     * already had.
     */
    private fun checkForPasswordMatch() {
        val password1 =
            requireView().findViewById<TextInputEditText>(R.id.password_field).text ?: ""
        val password2 =
            requireView().findViewById<TextInputEditText>(R.id.confirm_password_field).text ?: ""
        if (password1.isNotEmpty() && password2.isNotEmpty()) {
            if (password1.contentEquals(password2)) {
                requireView().findViewById<View>(R.id.tvPasswordWarning).hide()
            } else {
                requireView().findViewById<TextView>(R.id.tvPasswordWarning).text =
                    getString(R.string.password_does_not_match)
                requireView().findViewById<View>(R.id.tvPasswordWarning).show()
            }
        }
    }

    /**
     * The offsets are character positions in the terms_and_condition_value string, so rewording
     * that string means moving them; a string shorter than 45 characters makes setSpan throw
     * IndexOutOfBoundsException.
     */
    private fun updateCheckBoxText() {
        val text = getText(R.string.terms_and_condition_value)
        val spannableString = SpannableStringBuilder(text)

        spannableString.setSpan(
            ForegroundColorSpan(
                requireContext().color(
                    R.color.textcolorPrimary
                )
            ), 13, 40, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // The second range runs from 45 to the end of the text and carries the second link.
        spannableString.setSpan(
            ForegroundColorSpan(
                requireContext().color(
                    R.color.textcolorPrimary
                )
            ), 45, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        val termsConditions = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // true opens the terms; the second link passes false for the merchant agreement.
                showTermsDialog(true)
            }
        }
        val privacyPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showTermsDialog(false)
            }
        }

        spannableString.setSpan(
            termsConditions, 13, 39, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        spannableString.setSpan(
            privacyPolicy, 45, spannableString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )

        // LinkMovementMethod is what lets taps on the ClickableSpan ranges reach their onClick
        // handlers.
        requireView().findViewById<TextView>(R.id.tvTermsCondition).text = spannableString
        requireView().findViewById<TextView>(R.id.tvTermsCondition).movementMethod =
            LinkMovementMethod.getInstance()
    }

    override fun onResume() {
        super.onResume()
        hideSignInButton(true)
    }

}
