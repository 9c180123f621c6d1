/*
 * Confirms a four-digit wallet PIN against the PIN passed in under the "data" argument, then asks
 * KycVM to validate it. onViewCreated reads the arguments, subscribes to kycOps, collects the four
 * code fields and attaches text watchers that move focus and re-check the submit button. On
 * submit, the fields are joined and compared with the earlier PIN; on a match, progress is shown
 * and validateWalletPin is called. kycStates then hides progress and shows a success dialog, a
 * message or an error alert, and onDestroyView removes this fragment's observers.
 */
package co.renmeto.traction.main.pages.settings.hardware.kyc.banks.wallet.createWallet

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

class CreateWalletReEnterPinFragment : PagesFragment() {

    private var kycVM: KycVM? = null
    lateinit var codeFields: List<EditText>
    private var newUser: String? = null
    /**
     * The PIN from the previous screen; the submit handler compares the joined field text against
     * it.
     */
    private var enteredPin: String = ""

    override fun isValidInput(): Boolean {
        // Counts non-empty fields, so a lastIndex of 3 means all four are filled; with three
        // filled, lastIndex is 2 and the result is false.
        val filterList = codeFields.filter { !(it.text.isNullOrEmpty()) }
        return filterList.lastIndex == 3
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.kyc_re_enter_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.set_new_pin)

        // Get pin from first screen.
        enteredPin = arguments?.getString("data")!!
        newUser = arguments?.getString("newUser")

        // Registering the kycOps observer here, before any submit, means the result of
        // validateWalletPin is delivered to kycStates.
        kycVM = ViewModelProviders.of(this, SettingsVMFactory).get(KycVM::class.java)
        observe(this, kycVM!!.kycOps) {
            kycStates(it)
        }

        // The list follows the on-screen order, which the focus jumps and the order of the joined
        // PIN both depend on.
        codeFields = mutableListOf<EditText>(
            requireView().findViewById(R.id.code_1),
            requireView().findViewById(R.id.code_2),
            requireView().findViewById(R.id.code_3),
            requireView().findViewById(R.id.code_4),
        )

        val pin1 = RxView.clicks(requireView().findViewById(R.id.code_1))
        val pin2 = RxView.clicks(requireView().findViewById(R.id.code_2))
        val pin3 = RxView.clicks(requireView().findViewById(R.id.code_3))
        val pin4 = RxView.clicks(requireView().findViewById(R.id.code_4))

        Observable.merge(pin1, pin2, pin3, pin4)

        show(requireView().findViewById(R.id.tv_clear_pin))
        show(requireView().findViewById(R.id.ll_info))

        requireView().findViewById<MaterialButton>(R.id.btn_action).text = getString(R.string.submit)
        clickListener()
        // Sets the button's initial state from the current field contents, which leaves it
        // disabled while any field is empty.
        validateActionBtn()

        // This code will perform auto next focus on pin code change.
        codeFields.forEachIndexed { i, _ ->
            codeFields[i].addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Re-checks the button on every keystroke, so it turns on only once the fourth
                    // digit is present.
                    validateActionBtn()
                }

                override fun afterTextChanged(editedText: Editable?) {
                    editedText?.let {
                        // One character moves focus forward unless this is the last field;
                        // clearing a field moves focus back unless it is the first. For example,
                        // typing in index 1 moves focus to index 2, and deleting in index 2 moves
                        // it back to index 1.
                        if (editedText.length == 1) {
                            if (i != codeFields.lastIndex) {
                                codeFields[i].clearFocus()
                                codeFields[i + 1].requestFocus()
                            }
                        } else if (editedText.isEmpty() && i != 0) {
                            codeFields[i].clearFocus()
                            codeFields[i - 1].requestFocus()
                        }
                    }
                }
            })
        }

        setupWalletText()

    }

    /**
     * To display wallet creation description.
     */
    private fun setupWalletText() {
        // The greeting prefix; its length marks where the description's colour span begins.
        val name = "Hi ${AppPref.userName}, "
        val desc = getString(R.string.str_your_wallet_pin_is_as_vital_as_your_n_wallet_itself_and_should_be_held_by_you_alone)
        val span = name + desc
        val spanText = SpannableString(span)
        spanText.setSpan(name, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Colours only the description range, from name.length up to the end of the combined text.
        spanText.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black_333)),
            name.length,
            name.length + desc.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.tv_description).text = spanText
    }

    /**
     * To validate Action button state.
     */
    private fun validateActionBtn() {
        requireView().findViewById<MaterialButton>(R.id.btn_action).isEnabled = isValidInput()
    }

    /**
     * Action click listener for all click
     */
    private fun clickListener() {
        // To clear pin
        requireView().findViewById<TextView>(R.id.tv_clear_pin).setOnClickListener {
            // Clearing each field fires its watcher, which also shifts focus and disables the
            // button; focus is then put back on the first field.
            codeFields.forEach {
                it.setText("")
            }
            codeFields[0].requestFocus()
        }

        // To handle entered pin
        requireView().findViewById<MaterialButton>(R.id.btn_action).setOnClickListener {
            // Appends the fields in list order, so the result reads left to right as on screen.
            var pin = ""
            codeFields.forEach {
                pin += it.text
            }
            if (pin.isNotEmpty()) {
                // A mismatch only shows a message and leaves the fields as they are for
                // correction.
                if (enteredPin == pin) {
                    // This progress indicator is dismissed at the start of kycStates when the view
                    // model reports back.
                    showProgress()
                    kycVM?.validateWalletPin(pin)
                } else {
                    context?.message("Pin is not the same")
                }
            } else {
                context?.message("Please enter pin")
            }
        }

        // toolbar back action
        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }
    }

/**
 * handling all results.
 */
private fun kycStates(kycState: DataStates) {
    // Progress is dismissed for every state, before the branch runs.
    dismissProgress()
    when (kycState) {

        is KycWalletPinValidated -> {
            // Stores that the PIN was validated before the success dialog offers navigation to the
            // payment preference screen.
            AppPref.isPinValidate = true
            val desc = getString(R.string.str_wallet_created)
            val action = context?.getString(R.string.str_continue_verification)
            showRequestSuccessDialog(
                desc, null, action!!, R.drawable.ic_baseline_check_circle_outline_24,
                R.id.action_createWallet_to_paymentPreferenceFragment
            )
        }

        is FailedOperation -> {
            context?.message(kycState.message)
        }

        else -> {
            // An alert appears only when the error has a cause with a message and the fragment
            // still has a context.
            dismissProgress()
            (kycState as DataResponseError).cause?.message?.let { errorMessage ->
                context?.let { ctx -> showErrorAlert(ctx, errorMessage) }
            }
        }
    }
}

override fun onDestroyView() {
    super.onDestroyView()
    // Removes the observers this fragment registered with itself as owner.
    kycVM?.uiFields?.removeObservers(this)
    kycVM?.kycOps?.removeObservers(this)
}

}
