/*
 * Runs the OTP step of resetting a wallet PIN, reusing the four-box PIN layout with its labels
 * swapped for code entry. onViewCreated binds a KycVM scoped to this fragment and routes its
 * kycOps stream into kycStatesResponse. It then wires focus hopping and button enabling on the
 * four fields. The continue button joins the digits and calls confirmWalletOtp, and the resend
 * label calls sendWalletOtp. Replies come back through kycStatesResponse, which moves on to the
 * reset-PIN screen once the code is verified. onDestroyView detaches both observers.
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
import co.renmeto.domain.states.KycOtpSent
import co.renmeto.domain.states.KycVerified
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.main.pages.settings.vm.KycVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.jakewharton.rxbinding.view.RxView
import kotlinx.android.synthetic.main.kyc_create_wallet_pin.*
import rx.Observable
import timber.log.Timber

class ForgotWalletPinFragment : PagesFragment() {
    private lateinit var kycVM: KycVM
    lateinit var codeFields: MutableList<EditText>
    /**
     * Counts the fields holding any text and passes only when all four are filled. For example,
     * three filled boxes give a size of 3, so the result is false and the button stays disabled.
     */
    override fun isValidInput(): Boolean {
        codeFields.filter { !(it.text.isNullOrEmpty()) }.run {
            return this.size == 4
        }
    }

    val bundle = Bundle()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // forgot reset wallet pin
        return inflater.inflate(R.layout.kyc_create_wallet_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.set_new_pin)
        // observe feeds every kycOps emission to kycStatesResponse, so the confirm and resend
        // actions in clickListner report back only through that method.
        kycVM = ViewModelProviders.of(
            this, SettingsVMFactory
        )[KycVM::class.java].also {
            observe(this, it.kycOps, ::kycStatesResponse)
        }

        // The order of this list sets both the focus order and the order in which digits are
        // joined at submit time.
        codeFields =
            mutableListOf(
                code_1, code_2, code_3, code_4
            )
        val fragmentClicks = Observable.merge(
            RxView.clicks(code_1),
            RxView.clicks(code_2),
            RxView.clicks(code_3),
            RxView.clicks(code_4)
        )
        // These toggles adapt the shared create-PIN layout for OTP entry: the clear-PIN link and
        // info row are shown and the create-PIN heading is hidden.
        tv_clear_pin.show()
        ll_info.show()
        tvCreatePin.hide()
        btn_action.text=getString(R.string.label_continue)
        tvEnterPin.text=getString(R.string.str_enter_otp)
        clickListner()
        // Must run after codeFields is assigned, because isValidInput reads that lateinit list;
        // with all fields empty it starts the button disabled.
        validateActionBtn()
        repeat(codeFields.size) { index ->
            codeFields[index].addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    s?.run {
                        when {
                            // After a character is typed, focus moves to the next box, for example
                            // from index 1 to index 2. The last box keeps focus.
                            length == 1 -> {
                                if (index != codeFields.size - 1) {
                                    codeFields[index].clearFocus()
                                    codeFields[index + 1].requestFocus()
                                }
                            }
                            // When a box is emptied, focus steps back to the previous box. The
                            // first box keeps focus.
                            length == 0 -> {
                                if (index != 0) {
                                    codeFields[index].clearFocus()
                                    codeFields[index - 1].requestFocus()

                                }
                            }
                        }
                    }

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    //Do nothing
                }

                // Rechecks the button state on every edit, so it enables as soon as the fourth box
                // gets a character.
                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) = validateActionBtn()
            })
        }
        // add name message
        setupWalletText()
    }

    private fun setupWalletText() {
        val name = "Hi ${AppPref.userName}, "
        val msg = getString(R.string.str_provide_wallet_pin)
        val spannable = SpannableString(name + msg)
        //Setup spans
        spannable.setSpan(
            name,
            0, name.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Colours only the message part. With a three-letter user name the prefix is "Hi " plus
        // three letters plus ", ", which is 8 characters, so the span covers 8 up to 8 +
        // msg.length.
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black_333)),
            name.length, name.length + msg.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_description.text = getString(R.string.str_enter_four_digit_code)
        tvCreatePin.text = "Provide your old Pin"
        tvSkip.text=getString(R.string.resend_otp)
    }

    private fun validateActionBtn() {
        btn_action.isEnabled = isValidInput()
    }

    private fun clickListner() {
        tvSkip.setOnClickListener {
            kycVM.sendWalletOtp()

        }

        // Emptying each box fires the watcher's empty branch, which shifts focus backward. Focus
        // is then set on the first box explicitly.
        tv_clear_pin.setOnClickListener {
            codeFields.forEach {
                it.setText("")
            }
            codeFields[0].requestFocus()
        }
        btn_action.setOnClickListener {
            // Joins the boxes in list order, so "1", "2", "3", "4" becomes "1234".
            var data = ""
            for (i in codeFields) {
                data += i.text
            }
            if (data.isNotEmpty()) {
                kycVM.confirmWalletOtp(verificationCode = data)
                // The progress indicator is dismissed at the start of kycStatesResponse once the
                // view model replies.
                showProgress()
            } else {
                context?.message(message = "Please enter pin")
            }

        }
        action_back.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Every state first dismisses progress. Verified moves on, OTP-sent and failed states show a
     * message, and any other state is cast to DataResponseError.
     */
    fun kycStatesResponse(dataState: DataStates) {
        dismissProgress()
        when (dataState) {
            is KycVerified -> {
                Timber.e(" wallet otp verified: $dataState ")
                context?.message(message = "otp verification successful")
                navigateTo(viewId = R.id.action_wallet_to_resetKycWalletPinFragment)
            }
            is KycOtpSent -> {
                Timber.e("otp sent: $dataState ")
                context?.message(message = "resend OTP successful")
            }
            is FailedOperation -> {
                Timber.e("phone otp failed: $dataState ")
                context?.message(message = dataState.message.toString())
            }
            else -> {
                dismissProgress()
                (dataState as DataResponseError).cause?.message?.run {
                    context?.showErrorAlert(this)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches this fragment from both view model streams when its view is destroyed, so later
        // emissions no longer reach kycStatesResponse.
        kycVM.uiFields?.removeObservers(this)
        kycVM.kycOps?.removeObservers(this)
    }
}
