/*
 * Confirms the user's password before a sensitive step: the Verify button stays disabled until the
 * field holds at least eight characters, and a click shows progress and passes the text to
 * AuthVM.verifyPassword. The result comes back through the authOperation observer into
 * passwordResponse. The string arguments "data", "walletPin" and "newUser" are read in
 * onViewCreated and, on success, decide which screen opens next and what it receives.
 * authOperation is reset to null before it is observed, and this fragment's observers on it are
 * removed in onDestroyView.
 */
package co.renmeto.traction.main.pages.settings.hardware.kyc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding.widget.RxTextView
import java.util.regex.Pattern

class ConfirmPasswordKyc : ActionFragment() {

    var authVM: AuthVM? = null
    /**
     * Forwarded as "data" to the next screen on success; null when the argument is absent.
     */
    private var accountId: String? = null
    /**
     * Picks the wallet branch on success: "changeWalletPin" or "forgotWalletPin"; any other value,
     * including null, leads to the bank-account screen.
     */
    private var wallet: String?=null
    /**
     * Only "SettlementSetupKey" takes the settlement-account route, and it is checked before
     * wallet, so it wins when both arguments are set.
     */
    private var newUser: String? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_confirm_password, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<TextView>(R.id.toolbar_create_title)?.text =
            getString(R.string.confirm_password)
        view.findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }
        accountId = arguments?.getString("data")
        wallet = arguments?.getString("walletPin")
        newUser = arguments?.getString("newUser")
        view.findViewById<MaterialButton>(R.id.btn_action_field).text = getString(R.string.verify)
        view.findViewById<MaterialButton>(R.id.btn_action_field).setOnClickListener {
            showProgress()
            authVM?.verifyPassword(this.view?.findViewById<TextInputEditText>(R.id.password_field)!!.text.toString())
        }

        RxTextView.textChanges(view.findViewById<TextView>(R.id.password_field)).subscribe {
            // find() on ".{8,}" is true once eight characters without a line break appear, so
            // "abc12345" enables the button and "abc1234" disables it; textChanges emits the
            // current text on subscribe, so an empty field starts with the button disabled.
            this.view?.findViewById<MaterialButton>(R.id.btn_action_field)!!.isEnabled = Pattern.compile(".{8,}")
                .matcher(this.view?.findViewById<TextInputEditText>(R.id.password_field)!!.text.toString()).find()
        }
        val vm = ViewModelProviders.of(this, AuthVMFactory).get(AuthVM::class.java)
        // Clearing the shared value first makes the observer's first delivery a null, which
        // passwordResponse ignores apart from dismissing progress, instead of acting on an earlier
        // result.
        vm.authOperation.value = null
        observe(vm.authOperation){
            passwordResponse(it)
        }
        authVM = vm
    }

    fun passwordResponse(value: DataStates?){
        dismissProgress()
        when(value){
            is authSuccess ->{
                if(newUser == "SettlementSetupKey") {
                    Bundle().apply {
                        putString("data", accountId)
                        putString("newUser", newUser)
                    }.also { navigateWithArgsTo(actionId = R.id.action_kycHomeFragment_to_nav_kyc_settlement_account, args = it) }
                }else{
                    if (wallet == "changeWalletPin"){
                        navigateTo(actionId = R.id.action_wallet_to_changePin)
                    }
                    else if(wallet == "forgotWalletPin"){
                        // The wallet OTP is requested here, as soon as the password passes, and
                        // only then is the forgot-PIN screen opened.
                        authVM?.sendWalletOtp()
                        navigateTo(actionId = R.id.action_wallet_to_forgotWalletPinFragment)
                    }
                    else {
                        Bundle().apply { putString("data", accountId) }
                            .also { navigateWithArgsTo(actionId = R.id.action_confirmPassword_to_addBankAccWithBvnFragment, args = it) }
                    }
                }
            }
            is authFailure ->{
                context?.message(value.message)
            }
            is DataResponseError ->{
                // Falls back to the generic server-error text when the error has no cause or the
                // cause has no message.
                context?.message(value.cause?.message?:getString(R.string.internal_server_error))
            }
            null ->{}
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches this fragment's observer with the view, so a later result is not handled by a
        // screen whose view is gone.
        authVM?.authOperation?.removeObservers(this)
    }
}
