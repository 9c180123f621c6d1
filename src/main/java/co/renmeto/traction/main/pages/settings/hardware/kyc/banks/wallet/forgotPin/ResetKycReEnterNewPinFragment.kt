/*
 * Handles the step where the user re-enters a new PIN, checks it against the PIN passed in the
 * arguments under "data", and asks KycVM to validate it. Four single-character fields move focus
 * forward or back as digits are typed or deleted, and the submit button is enabled only while all
 * four hold text. Results come back through the kycOps observer into kycStates, which shows a
 * success dialog, a message or an error alert. kycVM and codeFields must be assigned in
 * onViewCreated before the listeners and validateActionBtn touch them.
 */
package co.renmeto.traction.main.pages.settings.hardware.kyc.banks.wallet.forgotPin

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.cache.AppPref
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.KycPinChanged
import co.renmeto.domain.states.KycWalletPinValidated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.main.pages.settings.vm.KycVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.jakewharton.rxbinding.view.RxView
import kotlinx.android.synthetic.main.kyc_re_enter_pin.*
import rx.Observable
import timber.log.Timber

class ResetKycReEnterNewPinFragment : PagesFragment() {
    /**
     * Holds the PIN from the previous step, set in onViewCreated, which the submit handler
     * compares against the digits typed here.
     */
    var enteredPin: String = ""
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.kyc_re_enter_pin, container, false)
    }

    private lateinit var kycVM: KycVM
    /**
     * Its order sets the digit order when the PIN is joined and decides which neighbour receives
     * focus in the watchers.
     */
    lateinit var codeFields: MutableList<EditText>
    val bundle = Bundle()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.set_new_pin)
        dismissProgress()
        enteredPin = arguments?.getString("data")!!
        kycVM = ViewModelProviders.of(this, SettingsVMFactory)[KycVM::class.java]
        // Each state emitted by kycOps is routed to kycStates, which drives the dialogs and
        // messages after submit.
        observe(this, kycVM.kycOps, this::kycStates)
        codeFields = mutableListOf(code_1, code_2, code_3, code_4)
        val codeClicks1 = RxView.clicks(code_1)
        val codeClicks2 = RxView.clicks(code_2)
        val codeClicks3 = RxView.clicks(code_3)
        val codeClicks4 = RxView.clicks(code_4)
        Observable.merge(codeClicks1, codeClicks2, codeClicks3, codeClicks4)
        tv_clear_pin.show()
        ll_info.show()
        btn_action.text = getString(R.string.submit)
        tvEnterPin.text = getString(R.string.re_enter_pin)
        clickListner()

        // Sets the button state from the current field contents before any watcher has fired.
        validateActionBtn()
        for (i in codeFields.indices) {
            // Each watcher captures its own index i so that it can find the neighbouring fields.
            codeFields[i].addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    if (editable == null) return
                    // For example, typing into index 1 gives length 1 and moves focus to index 2,
                    // while the last field, index 3, keeps focus. Deleting from index 2 gives
                    // length 0 and moves focus back to index 1. Index 0 has no field before it,
                    // and other lengths leave focus unchanged.
                    when (editable.length) {
                        1 -> { // 1 means currently the user has entered a number
                            if (i != codeFields.size - 1) {
                                codeFields[i].clearFocus()
                                codeFields[i + 1].requestFocus()
                            }
                        }
                        0 -> { // 0 means currently the user has deleted a number
                            if (i != 0) {
                                codeFields[i].clearFocus()
                                codeFields[i - 1].requestFocus()
                            }
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                // This runs on every edit, so the button's enabled state follows each keystroke.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    validateActionBtn()
                }
            })
        }

        setupWalletText()
    }


    private fun setupWalletText() {
        val hi = "Hi ${AppPref.userName}, "
        val messageText =
            getString(R.string.str_your_wallet_pin_is_as_vital_as_your_n_wallet_itself_and_should_be_held_by_you_alone)
        val formatedTilteText = SpannableString("${hi + messageText}")
        formatedTilteText.setSpan(hi, 0, "$hi".length, SPAN_EXCLUSIVE_EXCLUSIVE)
        // Only the message part gets the colour: with a three-letter userName, hi is 8 characters,
        // so the span covers 8 up to 8 plus the message length.
        formatedTilteText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black_333)),
            hi.length,
            hi.length + messageText.length,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )

        tv_description.text = formatedTilteText
        tvCreatePin.text = "Set your new Pin"
    }

    override fun isValidInput(): Boolean {
        // Returns true only when all four fields have text. With one field empty the count is 3,
        // so the button stays disabled.
        return codeFields.filter { !it.text.isNullOrEmpty() }.size == 4
    }

    private fun validateActionBtn() {
        btn_action.isEnabled = isValidInput()
    }

    private fun clickListner() {
        tv_clear_pin.setOnClickListener {
            // Each setText("") fires the watchers, which step focus backwards, so focus is then
            // set on the first field explicitly.
            codeFields.forEach { field ->
                field.setText("")
            }
            codeFields[0].requestFocus()
        }

        btn_action.setOnClickListener {
            // The digits are joined in codeFields order, so "1", "2", "3" and "4" give "1234".
            var pin: String = ""
            codeFields.forEach {
                pin += it.text
            }
            // Only a match is sent to validateWalletPin, with progress shown until kycStates
            // dismisses it. A non-empty mismatch shows str_pin_is_not_same, and an empty PIN
            // prompts for entry.
            if (pin.isNotEmpty() && pin == enteredPin) {
                Timber.e("enteredPin length: ${enteredPin.length}, pin length: ${pin.length}")
                kycVM.validateWalletPin(pin)
                showProgress()
            } else if (pin.isNotEmpty()) {
                context?.message(getString(R.string.str_pin_is_not_same))
            } else {
                context?.message("Please enter pin")
            }
        }
        action_back.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Receives every state from kycOps and dismisses the progress shown by submit before acting on
     * the state.
     */
    fun kycStates(dataStates: DataStates) {
        dismissProgress()
        dismissProgress()
        when (dataStates) {
            is KycWalletPinValidated -> {
                // Records in AppPref that the PIN was validated before showing the success dialog.
                AppPref.pinValidate = true
                Timber.e("pin changed: ${dataStates} ")
                showBackSuccessDialog(getString(R.string.str_wallet_pin_changed),
                    null,
                    context?.getString(R.string.done)!!,
                    R.drawable.ic_handshake)

            }
            is KycPinChanged -> {

                Timber.e("pin changed: ${dataStates} ")
                showBackSuccessDialog(getString(R.string.str_wallet_pin_changed),
                    null,
                    context?.getString(R.string.done)!!,
                    R.drawable.ic_handshake)

            }
            is FailedOperation -> {
                Timber.e("email otp failed: ${dataStates} ")
                context?.message(dataStates.message.toString())
            }
            else -> {
                dismissProgress()
                (dataStates as DataResponseError).cause?.message?.let {
                    context?.showErrorAlert(it)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers registered with this fragment as owner are dropped when its views are
        // destroyed, so kycStates is not called after the views are gone.
        kycVM.uiFields?.removeObservers(this)
        kycVM.kycOps?.removeObservers(this)
    }
}
