/*
 * Runs the confirmation step of a wallet PIN change, in which the user types a four-digit PIN
 * again into four single-character fields and it is checked against the PIN passed in the fragment
 * arguments under "data". On a match, the fragment asks KycVM to validate the PIN and shows
 * progress. KycVM posts the outcome through kycOps, and kycStates handles it by dismissing
 * progress and showing either a success dialog or an error. Text watchers move focus between the
 * fields and re-check the submit button on every edit. The observers registered on the view model
 * are removed in onDestroyView.
 */
package co.renmeto.traction.main.pages.settings.hardware.kyc.banks.wallet.changeWallet

import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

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

import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding.view.RxView

import rx.Observable

class ChangePinWalletReEnterFragment : PagesFragment() {

    private lateinit var kycVM: KycVM
    /**
     * PIN typed in the previous step, read from the arguments in onViewCreated and compared with
     * the digits entered here.
     */
    var enteredPin: String = ""
    val bundle = Bundle()
    private var newUser: String? = ""
    lateinit var codeFields: List<EditText>


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.kyc_re_enter_pin, container, false)

    /**
     * Valid only when all four fields hold text. For example, three filled fields give a count of
     * 3, so the submit button stays disabled.
     */
    override fun isValidInput() = codeFields.count { !it.text.isNullOrEmpty() } == 4

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentToolbarTitle(co.renmeto.traction.R.string.set_new_pin)
        // The fragment requires a "data" string argument, and without it the `!!` throws here.
        enteredPin = arguments?.getString("data")!!
        newUser = arguments?.getString("newUser")

        // Registers kycStates as the handler for kycOps with this fragment as the owner, which is
        // the same owner that onDestroyView removes.
        kycVM = ViewModelProviders.of(this, SettingsVMFactory).get(KycVM::class.java).apply {
            observe(kycOps, ::kycStates)
        }

        val code_1 = requireView().findViewById<EditText>(R.id.code_1)
        val code_2 = requireView().findViewById<EditText>(R.id.code_2)
        val code_3 = requireView().findViewById<EditText>(R.id.code_3)
        val code_4 = requireView().findViewById<EditText>(R.id.code_4)
        codeFields = mutableListOf(code_1, code_2, code_3, code_4)

        Observable.merge(
            RxView.clicks(code_1),
            RxView.clicks(code_2),
            RxView.clicks(code_3),
            RxView.clicks(code_4)
        )

        requireView().findViewById<TextView>(R.id.tv_clear_pin).show()
        requireView().findViewById<View>(R.id.ll_info).show()

        requireView().findViewById<MaterialButton>(R.id.btn_action).text = getString(R.string.submit)

        clickListner()
        // Runs once before any typing, so the button starts out disabled on the empty form.
        validateActionBtn()
        // Typing a character moves focus forward, except from the last field. Emptying a field
        // moves focus back, except from the first field. For example, clearing index 2 moves focus
        // to index 1.
        for (i in codeFields.indices) {
            codeFields[i].addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        if (s.length == 1) {
                            if (i != codeFields.size - 1) {
                                codeFields[i].clearFocus();
                                codeFields[i + 1].requestFocus();
                            }
                        } else if (s.isEmpty() && i != 0) {
                            codeFields[i].clearFocus();
                            codeFields[i - 1].requestFocus();
                        }

                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Every edit to any field re-evaluates whether the submit button is enabled.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    validateActionBtn()
                }
            })
        }

        setupWalletText()
    }

    private fun setupWalletText() {
        val txtHi = "Hi " + AppPref.getUserName() + ", "
        val msg = getString(co.renmeto.traction.R.string.str_your_wallet_pin_is_as_vital_as_your_n_wallet_itself_and_should_be_held_by_you_alone)
        val spanStrBuilder = SpannableString(txtHi + msg)
        spanStrBuilder.setSpan(txtHi, 0, txtHi.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Colours only the message part, from the end of the greeting to the end of the text, so
        // the greeting keeps the TextView's default colour.
        spanStrBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), co.renmeto.traction.R.color.black_333)), txtHi.length, txtHi.length + msg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.tv_description).text = spanStrBuilder
    }

    private fun validateActionBtn() {
        val btn = requireView().findViewById<MaterialButton>(R.id.btn_action)
        btn.isEnabled = isValidInput()
    }

    private fun clickListner() {

        // Clearing the fields fires each watcher, which disables the button, and focus is then put
        // back on the first field.
        requireView().findViewById<TextView>(R.id.tv_clear_pin).setOnClickListener({
            for (code in codeFields) {
                code.setText("")
            }

            codeFields[0].requestFocus()
        })

        requireView().findViewById<MaterialButton>(R.id.btn_action).setOnClickListener({
            // Joins the field texts in display order, so "1", "2", "3" and "4" give "1234".
            var enterPin = ""
            for (code in codeFields) {
                enterPin += code.text
            }

            if (enterPin.isNotEmpty()) {
                // The view model is called and progress is shown only when both entries match. A
                // mismatch shows a message and sends nothing.
                if (enteredPin == enterPin) {
                    kycVM.validateWalletPin(enterPin)
                    showProgress()
                } else {
                    context?.message(getString(co.renmeto.traction.R.string.str_pin_is_not_same))
                }
            } else {
                context?.message(getString(co.renmeto.traction.R.string.str_pls_enter_pin))
            }
        })

        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener({
            activity?.onBackPressed()
        })
    }

    /**
     * Dismisses progress for every incoming state before branching. Both PIN states set the stored
     * pin-validated flag, and only KycWalletPinValidated shows the success dialog.
     */
    internal fun kycStates(it: DataStates?) {
        dismissProgress()
        when (it) {
            is KycPinChanged -> {
                AppPref.setPinValidate(true)
            }

            is KycWalletPinValidated -> {
                AppPref.setPinValidate(true)
                showBackSuccessDialog(
                    getString(R.string.str_wallet_pin_changed),
                    null,
                    context?.getString(R.string.done)!!,
                    R.drawable.ic_baseline_check_circle_outline_24
                )
            }

            is FailedOperation -> {
                // FailedOperation is shown as a short message rather than as an alert.
                context?.message(it.message.toString())
            }

            else -> {
                dismissProgress()
                (it as DataResponseError).cause?.let { it.message?.let { it1 -> context?.showErrorAlert(it1) } }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the observers owned by this fragment so that a later view of it does not receive
        // states meant for this one.
        kycVM.uiFields?.removeObservers(this)
        kycVM.kycOps?.removeObservers(this)
    }
}
