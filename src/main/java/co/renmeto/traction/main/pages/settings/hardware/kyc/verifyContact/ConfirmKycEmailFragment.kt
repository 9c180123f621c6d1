/*
 * Collects a four-character code sent to the customer's email, enables submission only when every
 * box holds a character, and sends the joined code to KycVM for confirmation. onViewCreated reads
 * the "newUser" and "customerEmail" arguments, gets KycVM from SettingsVMFactory and subscribes
 * kycStates to its kycOps stream before it wires the boxes, buttons and resend link. Each text
 * change re-runs validateActionBtn and moves focus forward or back between boxes. Results of
 * confirm and resend calls arrive in kycStates, which hides progress and shows a dialog or a
 * message. onDestroyView detaches the observers.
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
import co.renmeto.traction.main.sharedScreens.ActionFragment
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding.view.RxView
import rx.Observable
import timber.log.Timber

class ConfirmKycEmailFragment : PagesFragment() {
    /**
     * Reused as navigation arguments when a new user goes on to phone verification after a
     * successful check.
     */
    val bundle = Bundle()
    lateinit var codeFields: List<EditText>
    private var email: String = ""
    private lateinit var kycVM: KycVM
    /**
     * Overwritten in onViewCreated by the "newUser" argument, which may be null; only the exact
     * value "NEWUSER" routes to phone verification after success.
     */
    var newUser: String? = ""





    /**
     * Counts boxes that hold any text and is true only at exactly four; three filled boxes give a
     * count of 3 and false. It needs codeFields, so it must not run before onViewCreated assigns
     * it.
     */
    override fun isValidInput(): Boolean {
        var count = 0
        for (i in codeFields.indices) {
            if(codeFields[i].text==null || codeFields[i].text.isEmpty()){
                continue
            }
            count+=1
        }
        return count==4
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.kyc_page_email_input_pin, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.verify_email)
        newUser = arguments?.getString("newUser")
        // The cast throws if "customerEmail" is missing or not a String, so callers must put it in
        // the arguments.
        email = arguments?.getSerializable("customerEmail") as String
        // The view model is scoped to this fragment through the given factory, so it survives
        // configuration changes but not leaving the screen.
        var kycState: KycVM = ViewModelProviders.of(this@ConfirmKycEmailFragment,
            SettingsVMFactory
        ).get(KycVM::class.java)
        // Subscribing here, before any button is wired, means no confirm or resend result can
        // arrive before kycStates is listening.
        kycState.also { vm ->
            //observe kyc operations
            observe(vm.kycOps) { kycStates(it) }
        }.also {
            kycVM = it
        }

        // The list order drives both focus movement and the order in which characters are joined
        // into the pin.
        codeFields = mutableListOf(
            requireView().findViewById(R.id.code_1),
            requireView().findViewById(R.id.code_2),
            requireView().findViewById(R.id.code_3),
            requireView().findViewById(R.id.code_4)
        )

        with(codeFields) {
            val editFieldClicks1 = RxView.clicks(requireView().findViewById(R.id.code_1))
            val editFieldClicks2 = RxView.clicks(requireView().findViewById(R.id.code_2))
            val editFieldClicks3 = RxView.clicks(requireView().findViewById(R.id.code_3))
            val editFieldClicks4 = RxView.clicks(requireView().findViewById(R.id.code_4))

            val merge =
                Observable.merge(editFieldClicks1, editFieldClicks2, editFieldClicks3, editFieldClicks4)
        }
        requireView().findViewById<View>(R.id.tvDescriptionPin).show()
        requireView().findViewById<TextView>(R.id.tvEmail).text = email


        requireView().findViewById<View>(R.id.tv_clear_pin).show()
        requireView().findViewById<View>(R.id.ll_info).show()
        (requireView().findViewById<MaterialButton>(R.id.btn_action)).text =
            getString(R.string.submit)


        // This must run after codeFields is assigned, because the clear and submit handlers read
        // it.
        clickListner()

        // The first call disables submit while all boxes are still empty.
        validateActionBtn()

        // Progress going from field to field
        for ((index, codeField) in codeFields.withIndex()) {
            // Each watcher captures its own box index, which it uses to pick the neighbour that
            // gets focus.
            codeField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Re-checked on every keystroke, so the submit button follows whether all four
                    // boxes are filled.
                    validateActionBtn()
                }

                override fun afterTextChanged(s: Editable?) {
                    // One character typed into box 1 moves focus to box 2. The last box keeps
                    // focus. A box emptied by backspace hands focus back to the previous one,
                    // except the first box.
                    val text = s ?: return

                    // Go to the next field if the entered text is 1 character long
                    if (text.length == 1) {
                        // Avoid jumping after the last char
                        if (index == codeFields.size - 1) return

                        // Clear focus on the current field
                        codeFields[index].clearFocus()

                        // Focus on the next field
                        codeFields[index + 1].requestFocus()
                    } else {
                        // If the entered text is empty go to the previous field on backspace
                        // Return here rather than clear focus on the same view
                        if (text.isEmpty()) {
                            if (index == 0) return
                            codeFields[index].clearFocus()
                            codeFields[index - 1].requestFocus()
                        }
                    }
                }
            })
        }
        setupSignUpText()
    }

    /**
     * The prefix is 28 characters long, so the colour span covers offsets 28 to 36, which is the "
     * Resend." part. A tap anywhere on the label calls resendOtp.
     */
    private fun setupSignUpText() {
        //setup signup text
        val signupTxt = "Didn't receive any message? "
        val signupLabelTxt = " Resend."
        val str = SpannableString(signupTxt + signupLabelTxt)
        str.setSpan(
            signupTxt, signupTxt.length - signupTxt.length, signupTxt.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        str.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.textcolorPrimary
                )
            ), signupTxt.length,
            signupTxt.length + signupLabelTxt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.tv_resend).text = str

        requireView().findViewById<TextView>(R.id.tv_resend).setOnClickListener {
            resendOtp(email)
        }
    }
    /**
     * Progress stays visible until kycStates receives the next result from kycOps.
     */
    private fun resendOtp(email: String) {
            showProgress()

        kycVM.resendOtpEmail(email)
    }

    private fun validateActionBtn() {
        // Submit stays disabled until isValidInput reports all four boxes filled.
        requireView().findViewById<MaterialButton>(R.id.btn_action).isEnabled = isValidInput()
    }

    /**
     * Clearing empties every box and then focuses the first one. The emptied boxes also fire their
     * watchers, which re-run validation.
     */
    private fun clickListner() {
        requireView().findViewById<TextView>(R.id.tv_clear_pin).setOnClickListener {
            codeFields.forEach {
                it.setText("")
            }
            codeFields[0].requestFocus()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_action).setOnClickListener {
            // Box texts are concatenated in list order, so boxes holding 1, 2, 3, 4 give "1234".
            var pin =""
            codeFields.forEach {
               pin+=it.text
            }
            if(pin.isNotEmpty()) {
                (kycVM).confirmEmailOrPhone(pin)
                // This progress is dismissed at the start of kycStates when the result arrives.
                showProgress()
            }else{
                context?.message("Please enter pin")
            }
        }

        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }
    }


    /**
     * Handles each emission from kycOps and first hides the progress shown by submit or resend. On
     * KycVerified, a new user sees a dialog that navigates to phone verification and carries
     * "newUser"; anyone else sees a dialog that goes back. KycOtpSent and FailedOperation show a
     * short message, and KycStatusUpdated is only logged.
     */
    fun kycStates(dataStates: DataStates?) {
        dismissProgress()
        when (dataStates) {
            is KycVerified -> {
                if (newUser == "NEWUSER") {

                    bundle.putString("newUser", newUser)
                    showRequestSuccessWithArgDialog(
                        getString(R.string.str_your_email_verification_is_successful),
                        null,
                        context?.getString(R.string.verify_phone)!!,
                        (R.drawable.ic_baseline_check_circle_outline_24),
                        R.id.action_verify_contact_to_verify_phone_new_user,
                        bundle
                    )
                } else {

                    showBackSuccessDialog(
                        getString(R.string.str_your_email_verification_is_successful),
                        null,
                        context?.getString(R.string.verify_phone)!!,
                        (R.drawable.ic_baseline_check_circle_outline_24)
                    )

                }
                Timber.e("email otp verified: " + dataStates + " ")
            }
            is KycStatusUpdated -> {
                Timber.e("status updated: " + dataStates + " ")
            }
            is KycOtpSent -> {
                Timber.e("otp sent: " + dataStates + " ")
                context?.message("resend OTP successful")
            }
            is FailedOperation -> {
                Timber.e("email otp failed: " + dataStates + " ")
                context?.message(dataStates.message.toString())
            }
            else -> {
                dismissProgress()
                (dataStates as DataResponseError).cause?.message?.let { msg ->
                    context?.showErrorAlert(msg)

                }

            }

        }


    }

    /**
     * Detaches this fragment's observers from uiFields and kycOps. The safe calls skip either one
     * if it is null, so kycStates is not called for a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        kycVM.uiFields?.removeObservers(this)
        kycVM.kycOps?.removeObservers(this)
    }
}
