/*
 * Confirms the password for the user named in the host activity's intent before a register session
 * is transferred to that user, and reports success through the host activity. The verify button
 * stays disabled until the password field holds eight characters. A click sends the email and
 * password to AuthVM. Results arrive through the authentication LiveData in processAuthResponse,
 * which hides the progress indicator and then either shows an error message or finishes the
 * activity with RESULT_OK and data set to true.
 */
package co.renmeto.traction.main.sharedScreens

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.authFailure
import co.renmeto.domain.states.authSuccess
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.onboarding.auth.viewModels.AuthVM
import co.renmeto.traction.onboarding.auth.viewModels.AuthVMFactory

import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding.widget.RxTextView

import java.util.regex.Pattern

class VerifyUser : PagesFragment() {

    /**
     * Lets the click listener and onDestroyView reach the view model. It is set only at the end of
     * onViewCreated.
     */
    var authVM: AuthVM? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_confirm_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a host activity the layout stays inflated with no listeners attached.
        val intent = activity?.intent ?: return

        val userEmail = intent.getStringExtra("user_email")
        val userName = intent.getStringExtra("user_name")

        requireView().findViewById<View>(R.id.toolbar2).show()
        setFragmentToolbarTitle(R.string.verification_requiredd)

        requireView().findViewById<MaterialButton>(R.id.btn_action_field).text = getString(R.string.verify)

        // userName and userEmail are inserted as they are, so a missing extra shows as "null". The
        // localized prompt follows after a blank line.
        requireView().findViewById<TextView>(R.id.forgot_password_hint).text = "Transfer Register session to $userName with email: $userEmail\n\n" + getString(R.string.enter_your_account_password_for_verification_before_proceeding)

        requireView().findViewById<MaterialButton>(R.id.btn_action_field).setOnClickListener {
            // A missing user_email makes the click do nothing, since there is no account to
            // authenticate.
            if (userEmail != null) {
                showProgress()
                authVM?.authUser(userEmail, requireView().findViewById<TextInputEditText>(R.id.password_field).text.toString())
            }
        }

        // The button's enabled state follows each text change. The pattern looks for a run of at
        // least eight characters, so "abcdefgh" enables the button and "abc" does not. A line
        // break splits runs, because the dot does not match it.
        RxTextView.textChanges(requireView().findViewById<TextView>(R.id.password_field)).subscribe {
            requireView().findViewById<MaterialButton>(R.id.btn_action_field).isEnabled =
                    Pattern.compile(".{8,}")
                            .matcher(requireView().findViewById<TextInputEditText>(R.id.password_field).text.toString())
                            .find()
        }

        // The view model is scoped to this fragment. Any earlier authOperation value is cleared
        // before the observer is attached.
        val authVM = ViewModelProviders.of(this, AuthVMFactory).get(AuthVM::class.java)
        authVM.authOperation.value = null
        observe(authVM.authentication, ::processAuthResponse)
        this.authVM = authVM

    }

    private fun processAuthResponse(value: DataStates?) {
        // The progress indicator is dismissed for every emission, including null and states that
        // fall into the empty else branch.
        dismissProgress()
        value?.let {
            when (it) {
                is authFailure -> context?.message(it.message)
                is authSuccess -> {
                    activity?.let { activity ->
                        activity.setResult(Activity.RESULT_OK, Intent().putExtra("data", true))
                        activity.finish()
                    }
                }
                is DataResponseError -> {
                    // An error with no cause message falls back to the generic internal server
                    // error text.
                    context?.message(it.cause?.message ?: getString(R.string.internal_server_error))
                }
                else -> {}
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        authVM?.authOperation?.removeObservers(this)
    }

}
