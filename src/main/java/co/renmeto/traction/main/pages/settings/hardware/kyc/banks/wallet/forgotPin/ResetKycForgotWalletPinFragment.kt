/*
 * Collects a new four-digit wallet PIN from four single-character boxes and submits it through the
 * shared KycVM. Each box's text watcher moves focus forward or back and re-checks whether the
 * submit button may be enabled. Submitting joins the boxes in order, stores the PIN in a bundle
 * under "data" and calls changeWalletPin. The answer comes back on kycOps to kycStates, which
 * either passes the bundle on to the re-enter screen, shows a success dialog or reports an error.
 */
package co.renmeto.traction.main.pages.settings.hardware.kyc.banks.wallet.forgotPin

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

class ResetKycForgotWalletPinFragment : PagesFragment() {
    private lateinit var kycVM: KycVM
    /**
     * Assigned in onViewCreated. Any access before that, such as the text watchers or
     * isValidInput, throws because the property is still uninitialised.
     */
    lateinit var codeFields: List<EditText>
    /**
     * Holds the joined PIN under the key "data". It is reused as the navigation arguments when
     * KycPinChanged arrives.
     */
    val bundle = Bundle()
    var enteredPin: String = ""

    /**
     * Counts the boxes that hold text and passes only when all four do; for example, three filled
     * boxes give a count of 3 and the check fails.
     */
    override fun isValidInput(): Boolean {
        val noEmptyPinCode = codeFields.filter { !it.text.isNullOrEmpty() }

        return if (noEmptyPinCode.size == 4) return true else false

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.kyc_re_enter_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.set_new_pin)

        //init vms
        kycVM = ViewModelProviders
            .of(this, SettingsVMFactory)
            .get(KycVM::class.java).apply {
                // Routes every state emitted on kycOps into kycStates for as long as this view's
                // observers stay registered.
                observe(kycOps, this@ResetKycForgotWalletPinFragment::kycStates)
            }


        // Order matters. The watchers treat index i+1 as the next box and i-1 as the previous one,
        // so code_1 to code_4 must stay in reading order.
        codeFields = mutableListOf(code_1, code_2, code_3, code_4)

        val code1Clicks = RxView.clicks(code_1)
        val code2Clicks = RxView.clicks(code_2)
        val code3Clicks = RxView.clicks(code_3)
        val code4Clicks = RxView.clicks(code_4)

        Observable
            .merge(code1Clicks, code2Clicks, code3Clicks, code4Clicks)
        tv_clear_pin.show()
        ll_info.show()
        btn_action.text = getString(R.string.submit)
        tvEnterPin.text = getString(R.string.enter_pin)

        clickListner()
        validateActionBtn()
        // Attaches one watcher per box and captures its index, so each box knows its own position.
        codeFields.forEachIndexed { index, editText ->
            codeFields.get(index).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {


                    // A character in box 1 moves focus to box 2. The last box, index 3, keeps
                    // focus because there is no box after it.
                    if (p0?.length == 1) {
                        //One Char entered
                        if (index != codeFields.size - 1) {
                            codeFields.get(index).clearFocus()
                            codeFields.get(index + 1).requestFocus()
                        }
                    } else if (p0?.length == 0) {
                        // Emptying a box moves focus back one place. Index 0 has no earlier box,
                        // so it keeps focus.
                        if (index != 0) {
                            codeFields.get(index).clearFocus()
                            codeFields.get(index - 1).requestFocus()
                        }
                    }

                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {

                    // Runs on every edit, so the submit button's enabled state always matches how
                    // many boxes are filled.
                    validateActionBtn()
                }

            })
        }
        setupWalletText()
    }

    /**
     * Builds the description from a greeting with the cached user name followed by a string
     * resource. Only the resource part is coloured.
     */
    private fun setupWalletText() {

        // Define portions of the string
        val firstPortion = "Hi ${AppPref.userName}, "
        val secondPortion = getString(R.string.str_your_wallet_pin_is_as_vital_as_your_n_wallet_itself_and_should_be_held_by_you_alone)

        // Combine both portions
        val fullText = firstPortion + secondPortion

        // Create a SpannableString
        val spannableString = SpannableString(fullText)

        // Attach the greeting itself as a marker span over the first portion
        spannableString.setSpan(
            firstPortion,
            0,
            firstPortion.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Apply the black_333 color to the second portion
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black_333)),
            firstPortion.length, // Start index
            firstPortion.length + secondPortion.length, // End index
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )


        // Set the text in a TextView
        tv_description.text = spannableString

        tvCreatePin.text = "Set your new Pin"

    }

    /**
     * Called once at setup and again on each text change, so the button starts disabled until four
     * boxes are filled.
     */
    private fun validateActionBtn() {
        btn_action.isEnabled = isValidInput()
    }

    private fun clickListner() {
        // Setting each box to empty fires its watcher, which shifts focus backwards. Focus is then
        // placed on the first box explicitly so entry restarts there.
        tv_clear_pin.setOnClickListener {
            codeFields.forEach {
                it.setText("")
            }
            codeFields[0].requestFocus()
        }

        btn_action.setOnClickListener {
            var pin = ""
            // Joins the boxes in order; boxes holding 1, 2, 3 and 4 produce "1234".
            codeFields.forEach {
                pin += it.text.toString()
            }
            if (pin.length > 0) {
                // The bundle is filled before the request is sent, so it already holds the PIN
                // when KycPinChanged triggers navigation.
                bundle.putString("data",pin)
                showProgress()
                kycVM.changeWalletPin(pin)
            } else {
                context?.message("Please enter pin")
            }

        }
        action_back.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Hides the progress indicator and then acts on the state type: validated shows a success
     * dialog, changed navigates on, and a failure shows its message.
     */
    fun kycStates(dataStates: DataStates?) {
        dismissProgress()
        when (dismissProgress()) {

        }
        when (dataStates) {
            is KycWalletPinValidated -> {
                Timber.e("pin changed: $dataStates ")
                val changed_successfully = getString(R.string.str_wallet_pin_changed)
                val done = context?.getString(R.string.done)!!
                showBackSuccessDialog(changed_successfully,null,done,R.drawable.ic_handshake)
            }
            is KycPinChanged ->{
                Timber.e("pin changed: $dataStates ")
               // Passes the bundle holding the entered PIN to the re-enter screen through this
               // navigation action.
               navigateWithArgsTo(action = R.id.action_wallet_to_resetKycReEnterNewPinFragment, args = bundle!!)
            }
            is FailedOperation -> {
                Timber.e("email otp failed: $dataStates ")
                context?.message(dataStates?.message.toString())
            }
            else -> {
                dismissProgress()
               (dataStates as DataResponseError).cause?.message?.let { message->
                   context?.showErrorAlert(message)
               }

            }
        }
    }

    /**
     * Removes this fragment's observers from uiFields and kycOps, so no state reaches kycStates
     * after the views are gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        kycVM.uiFields?.removeObservers(this)
        kycVM.kycOps?.removeObservers(this)
    }


}
