/*
 * Runs the screen where the user types a four-digit phone OTP for KYC and either submits it or
 * asks for it to be resent. The fragment turns typing in the four digit boxes into focus moves and
 * the enabled state of the submit button. Submit and resend each show a progress indicator and
 * call KycVM. Results come back through the kycOps stream into kycStatesResponse, which hides the
 * progress and shows a success dialog, a short message or an error alert.
 */
package co.renmeto.traction.main.pages.settings.hardware.kyc.verifyContact

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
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

import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.KycOtpSent
import co.renmeto.domain.states.KycStatusUpdated
import co.renmeto.domain.states.KycVerified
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

import timber.log.Timber

class ConfirmKycPhoneFragment : PagesFragment() {

    /**
     * Holds the four digit boxes in on-screen order; the index of each box drives the focus moves
     * and the order in which digits are joined into the code.
     */
    lateinit var codeFields: List<EditText>
    private var phone = ""
    private lateinit var kycVM: KycVM
    private var newUser: String? = ""
    val bundle = Bundle()


    /**
     * Counts the boxes that hold text, so three filled boxes give 3 and false, and only all four
     * filled give true.
     */
    override fun isValidInput(): Boolean = codeFields.filter { !it.text.isNullOrEmpty() }.size == 4

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.kyc_page_email_input_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.verify_phone)
        // The non-null cast needs a String under "customerPhone" in the fragment arguments; the
        // number is shown on screen and used for resending.
        phone = arguments?.getSerializable("customerPhone") as String
        newUser = arguments?.getString("newUser")
        view.findViewById<ImageView>(R.id.tvCreatePin).setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.ic_confirm_phone
            )
        )

        // The ViewModel is scoped to this fragment and built by SettingsVMFactory, so it lasts
        // across view recreation while the fragment lives.
        kycVM = ViewModelProviders.of(this, SettingsVMFactory)[KycVM::class.java]

        // Routes every state from kycOps to kycStatesResponse, tied to this fragment as lifecycle
        // owner.
        observe(kycVM.kycOps, ::kycStatesResponse)
        codeFields = mutableListOf(
            requireView().findViewById(R.id.code_1),
            requireView().findViewById(R.id.code_2),
            requireView().findViewById(R.id.code_3),
            requireView().findViewById(R.id.code_4)
        )


        Observable.merge(
            RxView.clicks(requireView().findViewById<View>(R.id.code_1)),
            RxView.clicks(requireView().findViewById<View>(R.id.code_2)),
            RxView.clicks(requireView().findViewById<View>(R.id.code_3)),
            RxView.clicks(requireView().findViewById<View>(R.id.code_4))
        )



        requireView().findViewById<TextView>(R.id.tvDescriptionPin).show()
        requireView().findViewById<TextView>(R.id.tvDescriptionPin).text =
            getString(R.string.str_enter_phone_otp)
        requireView().findViewById<TextView>(R.id.tvEmail).text = phone
        requireView().findViewById<TextView>(R.id.tv_clear_pin).show()
        requireView().findViewById<View>(R.id.ll_info).show()
        requireView().findViewById<MaterialButton>(R.id.btn_action).text = getString(R.string.submit)

        clickListner()
        // Runs once before any typing, so the submit button starts disabled while all boxes are
        // empty.
        validateActionBtn()
        // Loops by index so each watcher keeps its own position and can move focus to the box
        // before or after it.
        for (it in 0 until codeFields.size) {
            codeFields[it].addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                // Re-checks after every edit, so clearing one digit disables submit again.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    validateActionBtn()
                }

                // A character in box 0 moves focus to box 1, and emptying box 2 moves it back to
                // box 1; the last box keeps focus on input and the first keeps it on delete.
                override fun afterTextChanged(s: Editable?) {
                    if (s?.length == 1) {
                        //if not last focus
                        if (it != codeFields.size - 1) {
                            codeFields[it].clearFocus()
                            codeFields[it + 1].requestFocus()
                        }
                    } else if (s?.length == 0) {
                        if (it != 0) {
                            codeFields[it].clearFocus()
                            codeFields[it - 1].requestFocus()
                        }
                    }
                }
            })
        }

        setupSignUpText()

    }

    private fun setupSignUpText() {
        val str = "Didn't receive any message? " + " Resend."
        val resendText = SpannableString(str)
        // The prompt text takes offsets 0 to 28, which is the exact length of "Didn't receive any
        // message? ".
        resendText.setSpan("Didn't receive any message? ", 0, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val resendColorSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                requireContext(),
                R.color.textcolorPrimary
            )
        )
        // Offsets 28 to 36 cover the eight characters of " Resend." and give them the primary text
        // colour.
        resendText.setSpan(resendColorSpan, 28, 36, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        requireView().findViewById<TextView>(R.id.tv_resend).text = resendText

        (requireView().findViewById<TextView>(R.id.tv_resend)).setOnClickListener {
            // Resends to the number read from the arguments; the result arrives as KycOtpSent or
            // an error state.
            resendOtp(phone)
        }
    }

    private fun resendOtp(phone: String) {
        showProgress()
        kycVM.resendOtpPhone(phone)
    }

    private fun validateActionBtn() {
        requireView().findViewById<MaterialButton>(R.id.btn_action).isEnabled = isValidInput()
    }

    private fun clickListner() {
        requireView().findViewById<TextView>(R.id.tv_clear_pin).setOnClickListener {
            codeFields.forEach {
                it.setText("")
            }
            // Puts focus back on the first box so the user can retype from the start.
            codeFields[0].requestFocus()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_action).setOnClickListener {
            // Joins the boxes in order, so "1", "2", "3", "4" becomes "1234".
            var code = ""
            codeFields.forEach { editText ->
                code += editText.text
            }
            // The button is normally enabled only with four digits, but this check still stops an
            // empty code from being sent.
            if (code.isNotEmpty()) {
                kycVM.confirmEmailOrPhone(code)
                showProgress()
            } else {
                context?.message("Please enter pin")
            }
        }

        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    fun kycStatesResponse(dataStates: DataStates?){
        // Hides the progress shown by submit or resend before any state is handled, so the
        // indicator is gone whatever the outcome.
        dismissProgress()
        when(dataStates){
            is KycVerified -> {
                Timber.e( "phone otp verified: $dataStates ")
                val mesg=getString(R.string.str_your_phone_no_verification_is_successful)
                // The forced non-null needs the fragment to be attached to a context when the
                // state arrives.
                val btnMessage = context?.getString(R.string.str_go_back_to_kyc)!!
                this.showBackSuccessDialog(mesg, null, btnMessage, R.drawable.ic_baseline_check_circle_outline_24)
            }
            is KycOtpSent -> {
                Timber.e( "otp sent: $dataStates ")
               context?.message("resend OTP successful")
            }
            is KycStatusUpdated -> {
                //do nothing
            }
            is FailedOperation -> {
                Timber.e( "phone otp failed: $dataStates ")
               context?.message(dataStates.message.toString())
            }
            else -> {
                dismissProgress()
                // Every state not matched above is treated as DataResponseError, and an alert
                // appears only when both its cause and the cause message are non-null.
                val cause = (dataStates as DataResponseError).cause
                cause?.let {
                    cause.message?.let { context?.showErrorAlert(it) }
                }
            }
        }
    }

    /**
     * Drops the observers registered with this fragment as owner, so a new view does not get
     * callbacks meant for the old one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        kycVM.uiFields?.removeObservers(this)
        kycVM.kycOps?.removeObservers(this)

    }
}
