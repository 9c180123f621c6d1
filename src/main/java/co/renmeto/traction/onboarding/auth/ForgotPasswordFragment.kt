/*
 * Screen for requesting a password reset. A well-formed email typed into the field triggers a
 * lookup through AuthVM. The reset button is disabled at the start and becomes enabled once the
 * lookup reports the email exists. Tapping it shows a blocking progress dialog and asks AuthVM to
 * reset. The resetPassword LiveData result dismisses the dialog and shows a message.
 */
package co.renmeto.traction.onboarding.auth

import android.app.ProgressDialog
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation

import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.emailExist
import co.renmeto.domain.states.passwordResetted
import co.renmeto.domain.states.resetFailed
import co.renmeto.domain.states.validEmail
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.onboarding.auth.viewModels.AuthVM
import co.renmeto.traction.onboarding.auth.viewModels.AuthVMFactory

import com.jakewharton.rxbinding.widget.RxTextView

class ForgotPasswordFragment: Fragment() {

    /**
     * Nullable because the listeners below are wired up before the view model is fetched; every
     * call goes through ?. and does nothing while it is null.
     */
    var authVM: AuthVM? = null

    /**
     * Created on the first reset tap only, so passwordResetted checks isInitialized before
     * dismissing it.
     */
    lateinit var  progressDialog: ProgressDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_forgot_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        requireView().findViewById<AppCompatImageButton>(R.id.btn_back).setOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }

        requireView().findViewById<Button>(R.id.reset_password).setOnClickListener {
            // A new non-cancelable dialog is created on every tap, replacing the field's previous
            // reference.
            progressDialog = ProgressDialog(context)
            progressDialog.apply {

                setCancelable(false)
                setMessage(getText(R.string.resetting_password))
                show()
            }

            authVM?.resetPassword(email = requireView().findViewById<EditText>(R.id.email_field).text.toString())
        }


        // Only text matching Patterns.EMAIL_ADDRESS is sent to the view model. RxTextView emits
        // the current text on subscribe, but authVM is still null at that moment, so that first
        // value is ignored.
        RxTextView.textChanges(requireView().findViewById<TextView>(R.id.email_field)).subscribe {
            if (Patterns.EMAIL_ADDRESS.matcher(requireView().findViewById<EditText>(R.id.email_field).text).matches()) {

                authVM?.validateEmailAddress(requireView().findViewById<EditText>(R.id.email_field).text.toString())


            }
        }



        // Scoped to this fragment through the ViewModelProviders.of(this, AuthVMFactory) call, so
        // each fragment instance gets its own AuthVM.
        val vm = ViewModelProviders.of(this, AuthVMFactory).get(AuthVM::class.java)
        authVM = vm


        observe(vm.authOperation, ::emailExist)


        observe(vm.resetPassword, ::passwordResetted)


        // The button starts disabled, and only an emailExist state enables it. Nothing here
        // disables it again if the email is later edited.
        this.view?.findViewById<Button>(R.id.reset_password)?.isEnabled = false


    }

    /**
     * An emailExist state enables reset. A validEmail state, meaning a well-formed address with no
     * account found, shows the email_does_not_exist message instead.
     */
    private fun emailExist(value: DataStates?) {
        value?.let {  data ->
            if (data is emailExist) {
                view?.findViewById<Button>(R.id.reset_password)?.isEnabled = true
            }
            else if (data is validEmail) {
                context?.message(getString(R.string.email_does_not_exist))
            }
        }
    }

    private fun passwordResetted(value: DataStates?) {
        // Dismissed on every emission, including null, once a dialog has been created.
        if (::progressDialog.isInitialized) progressDialog.dismiss()

        // The type checks are independent ifs, so a value that matches several of them shows each
        // matching message. A DataResponseError without a cause message falls back to the
        // internal_server_error string.
        value?.let {  data ->

            if (data is DataResponseError) {
                context?.message(
                    data.cause?.message ?: getString(R.string.internal_server_error))
            }

            if (data is resetFailed) context?.message(getString(R.string.failed_to_reset_password))

            if (data is passwordResetted) context?.message(getString(R.string.password_reset_check_email))

        }
    }


}
