/*
 * Shows a password check that must pass before a register session is handed to another user, then
 * reports the result. onViewCreated reads the target user and session from the arguments, fills in
 * the prompt and enables the verify button only for passwords of eight or more characters. A tap
 * shows progress and passes the user fields, the converted session and the typed password to
 * POSVM.switchRegisterUser. Results come back through posOperations into processAuthResponse,
 * which closes the page on success or shows a message on failure.
 */
package co.renmeto.traction.main.pages.pos

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TractionSaleRegister
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.authFailure
import co.renmeto.domain.states.authSuccess
import co.renmeto.domain.states.userSwitched
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.main.pages.pos.vms.POSVM
import co.renmeto.traction.main.pages.pos.vms.POSVMFactory
import co.renmeto.traction.main.sharedScreens.ActionFragment
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.jakewharton.rxbinding.widget.RxTextView
import kotlinx.android.synthetic.main.page_confirm_password.*
import java.util.regex.Pattern

class SwitchRegisterUser : PagesFragment() {

    var posvm: POSVM? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.page_confirm_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Text, listeners and the observer are all set up only when arguments exist; without them
        // posvm stays null and taps do nothing.
        arguments?.let {
            val fullName = it.getString("user_email")
            val lastName = it.getString("user_name")
            val userId = it.getString("user_id")
            // The cast throws if "data" is absent or is not a TractionSaleRegister.
            val posSession = it.getSerializable("data") as TractionSaleRegister
            toolbar2.show()
            setFragmentToolbarTitle(R.string.verification_requiredd)
            btn_action_field.text = getString(R.string.verify)
            // The resource prompt is appended after two line breaks below the
            // transfer line.
            forgot_password_hint.text = "Transfer Register session to $lastName with email: $fullName\n\n" +
                getString(R.string.enter_your_account_password_for_verification_before_proceeding)
            // The listener reads posvm when clicked, so the assignment further down is already in
            // place; the !! calls throw if any of the three string arguments was missing.
            btn_action_field.setOnClickListener {
                showProgress()
                posvm?.switchRegisterUser(fullName!!, lastName!!, userId!!, posSession.toRegisterData(), password_field.text.toString())
            }

            // textChanges also emits the current text on subscribe, so the button starts disabled
            // for an empty field; for example, 7 characters keep it disabled and 8 enable it.
            RxTextView.textChanges(password_field).subscribe {
                // Enable the action button once the password has at least 8 characters
                btn_action_field.isEnabled = Pattern.compile(".{8,}").matcher(password_field.text.toString()).find()
            }

            // The view model is scoped to this fragment, and apply registers processAuthResponse
            // on posOperations before the instance is stored.
            posvm = ViewModelProviders.of(this, POSVMFactory).get(POSVM::class.java).apply {
                this@SwitchRegisterUser.observe(posOperations, ::processAuthResponse)
            }
        }
    }

    /**
     * Progress is dismissed for every state, pairing with showProgress on the click; userSwitched
     * and authSuccess close the page, the three failure states show a message, and a
     * DataResponseError without a cause message falls back to internal_server_error, while null or
     * other states change nothing.
     */
    fun processAuthResponse(it: DataStates?) {
        dismissProgress()
        when (it) {
            is userSwitched -> {
                activity?.onBackPressed()
            }
            is authSuccess -> {
                //its worked
                activity?.onBackPressed()
            }
            is FailedOperation -> {
                context?.let { ct ->
                    message(ct, it.message)
                }
            }
            is authFailure -> {
                context?.let { ct ->
                    message(ct, it.message)
                }
            }
            is DataResponseError -> {
                context?.let { ct ->
                    message(ct, it.cause?.message ?: getString(R.string.internal_server_error))
                }
            }
            else -> {}
        }
    }

    /**
     * Removing the observers owned by this fragment stops responses reaching processAuthResponse
     * once the view and its widgets are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        posvm?.posOperations?.removeObservers(this)
    }

}
