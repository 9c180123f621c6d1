/*
 * Asks the user to re-enter their password before going on to the add-bank-account step. It reads
 * an account id from the "data" argument and enables the Verify button once the password is long
 * enough. On tap, it sends the password to AuthVM.verifyPassword. The result comes back through
 * authOperation to passwordResetted, which shows an error or, on authSuccess, navigates on with
 * the same id.
 */
package co.renmeto.traction.main.pages.settings.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.authFailure
import co.renmeto.domain.states.authSuccess
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.main.sharedScreens.ActionFragment
import co.renmeto.traction.onboarding.auth.viewModels.AuthVM
import co.renmeto.traction.onboarding.auth.viewModels.AuthVMFactory
import com.jakewharton.rxbinding.widget.RxTextView
import com.shuhart.stepview.StepView
import kotlinx.android.synthetic.main.page_confirm_password.*
import java.util.regex.Pattern

class ConfirmPassword : ActionFragment() {
    private  var accountId: String? = null
    var authVM: AuthVM? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_confirm_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This moves the host activity's step indicator to the first step, if the activity has
        // one.
        activity?.findViewById<StepView>(R.id.step_view)?.go(0,true)
        this.accountId = arguments?.getString("data")
        btn_action_field.text = getString(R.string.verify)
        btn_action_field.setOnClickListener {
            showProgress()
            authVM?.verifyPassword(password_field.text.toString())
        }

        RxTextView.textChanges(password_field).subscribe {
            // Enable the action only once the password has at least 8 characters
            val regEx = Pattern.compile(".{8,}")
            // find on ".{8,}" needs eight characters in a row with no line break. "abc12345"
            // enables the button, while a seven-character entry disables it.
            btn_action_field.isEnabled = regEx.matcher(password_field.text.toString()).find()
        }

        val vm = ViewModelProviders.of(this,AuthVMFactory).get(AuthVM::class.java)
        // The last result is cleared before observing, so an old success or failure held by the
        // ViewModel doesn't fire at once.
        vm.authOperation.value = null
        observe(vm.authOperation,::passwordResetted)
        authVM = vm
    }

    /**
     * The progress indicator is dismissed on every emission, including the null set before
     * observing.
     */
    internal fun passwordResetted(value: DataStates?){
        dismissProgress()
        value?.let {
            if(it is DataResponseError){
                context?.let { ctx ->
                    ctx.message(it.cause?.message ?: getString(R.string.internal_server_error))
                }
            }
            if(it is authSuccess){
                val bundle = Bundle()
                bundle.putString("data",accountId)
                // accountId is forwarded as is, so it is null if no "data" argument was given.
                navigateBankWithArgsTo(0,R.id.action_confirmPassword_to_addBankAccount,bundle)
            }
            if(it is authFailure){
                context?.let { ctx ->
                    ctx.message(it.message)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        authVM?.authOperation?.removeObservers(this)
    }
}
