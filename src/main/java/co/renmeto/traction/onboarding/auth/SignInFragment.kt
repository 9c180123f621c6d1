/*
 * Runs the sign-in screen, where the sign-in button is enabled only while the password has at
 * least eight characters and the email matches Android's email pattern. A tap shows progress and
 * passes both fields to AuthVM.authUser. Results come back through the view model's authentication
 * stream into authenticationSuccessful. There, authSuccess asks for the user detail, a GUserDetail
 * marks the user as authenticated and opens the main activity, and failures reset the local
 * account and show a message. Back, register and reset-password links only navigate, and each view
 * creation logs an analytics event.
 */
package co.renmeto.traction.onboarding.auth

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import co.renmeto.data.cache.AppPref
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.GUserDetail
import co.renmeto.domain.states.authFailure
import co.renmeto.domain.states.authSuccess
import co.renmeto.traction.R
import co.renmeto.traction.app.RenmeTo
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.main.sharedScreens.ActionFragment
import co.renmeto.traction.onboarding.auth.viewModels.AuthVM
import co.renmeto.traction.onboarding.auth.viewModels.AuthVMFactory
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding.widget.RxTextView
import rx.Observable
import java.util.regex.Pattern

class SignInFragment : ActionFragment() {

    /**
     * Null until onViewCreated assigns it, so handlers reach it with safe calls.
     */
    private var authVM : AuthVM? = null

    private fun isValidInput() : Boolean {
        // If the view is gone, orEmpty yields empty strings, which fail both checks below, so the
        // result is false.
        val email = view?.findViewById<TextInputEditText>(R.id.email_field)?.text?.toString().orEmpty()
        val password = view?.findViewById<TextInputEditText>(R.id.password)?.text?.toString().orEmpty()
        // find() succeeds on any run of eight characters other than line breaks, so "abcd1234"
        // passes and "abc1234" fails. The email must match the platform pattern as a whole string,
        // because matches() anchors both ends.
        return Pattern.compile(".{8,}").matcher(password).find()
                && email.matches(Patterns.EMAIL_ADDRESS.toRegex())

    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_signin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<AppCompatImageButton>(R.id.btn_back)
            .setOnClickListener {
                Navigation.findNavController(it).navigateUp()
        }


        requireView().findViewById<MaterialButton>(R.id.signIn)
                .setOnClickListener {
                    showProgress(
                        getString(R.string.authenticating_user)
                    )
                    // Credentials are read at tap time, so the request always uses the fields'
                    // current text.
                    authVM?.apply {
                        val email = requireView().findViewById<TextInputEditText>(R.id.email_field).text.toString()
                        val password = requireView().findViewById<TextInputEditText>(R.id.password).text.toString()
                        authUser(email, password)

                    }
                }



        requireView().findViewById<TextView>(R.id.tv_register)
                .setOnClickListener {
                    // The sign-in screen is popped first so it does not stay under sign-up. The
                    // action is then resolved from whichever destination is current after the pop.
                    findNavController().apply {
                        popBackStack()
                        navigate(R.id.action_introPager_to_signUpFragment)
                    }
                }


        requireView().findViewById<TextView>(R.id.reset_password)
                .setOnClickListener{
                    Navigation.findNavController(it)
                            .navigate(
                                    R.id.action_signInFragment_to_forgotPasswordFragment)
                }

        // RxBinding emits each field's current text on subscribe and on every edit. Merging both
        // streams re-checks validity when either field changes.
        val emailInputChanges = RxTextView.textChanges(requireView().findViewById(R.id.email_field))
        val passwordInputChanges = RxTextView.textChanges(requireView().findViewById(R.id.password))
        Observable.merge(emailInputChanges, passwordInputChanges).subscribe {
            // Safe calls let a late emission after the view is destroyed do nothing.
            this.view?.findViewById<MaterialButton>(R.id.signIn)?.isEnabled = isValidInput()
        }

        // The view model is scoped to this fragment and built by AuthVMFactory.
        // authenticationSuccessful receives every value of its authentication stream.
        authVM = ViewModelProviders.of(
            this, AuthVMFactory
        ).get(AuthVM::class.java).also {

            observe(it.authentication, ::authenticationSuccessful)
        }
        this.view?.findViewById<MaterialButton>(R.id.signIn)?.isEnabled = isValidInput()

        logUserEvent()
    }

    private fun logUserEvent() {
        //---------------------------------------------------------------------------------
        //  log user event
        val bundle = Bundle().apply {
            putString("event_login" , "app_started_mainActivity")
        }
        RenmeTo.firebaseAnalytics.logEvent("login" , bundle)
    }

    /**
     * Null values are ignored and leave progress showing. Every other value dismisses progress
     * first, including authSuccess, which then starts the second request.
     */
    internal fun authenticationSuccessful(value: DataStates?) {
        if( value != null ) {
            dismissProgress()

            when (value) {
                is FailedOperation -> {
                    authVM?.resetLocalAccount()
                    context?.message(value.message)
                }
                is GUserDetail -> {
                    // The auth flag is stored before navigating away.
                    AppPref.setAuth(true)
                    Navigation.findNavController(requireView().findViewById(R.id.signIn))
                            .navigate(
                                    R.id.action_signInFragment_to_activityMain2)
                }
                is authSuccess -> {
                    authVM?.getGUserDetail()
                }
                is authFailure -> {
                    authVM?.resetLocalAccount()
                    context?.message(value.message)
                }
                else -> {
                    // Only acts while attached. The account is reset for any unlisted state, but
                    // text is shown only for a DataResponseError whose cause has a message.
                    context?.let {
                        authVM?.resetLocalAccount()
                        if (value is DataResponseError)
                        value.cause?.message?.let { it1 -> it.message(it1) }
                    }
                }
            }
        }
    }
}
