/*
 * Collects a four-digit new wallet PIN from four single-character fields and submits it through
 * KycVM.changeWalletPin. The view model's kycOps stream feeds kycStates, which hides the progress
 * indicator and branches on the result type. After a KycPinChanged result the fragment navigates
 * to the re-enter screen. Each field's TextWatcher re-checks whether all four fields are filled,
 * to enable the submit button, and moves focus between neighbouring fields. The PIN is put into
 * the bundle before the request is sent, so it is already there when a success result triggers
 * navigation.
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

class ChangeWalletEnterNewPinFragment : PagesFragment() {
    private lateinit var kycVM: KycVM
    private var newUser: String? = null
    /**
     * Holds the entered PIN under the key "data". It is written on submit and passed as the
     * navigation arguments when the change succeeds.
     */
    val bundle = Bundle()

    /**
     * Assigned in onViewCreated, so isValidInput and the listeners must not run before that.
     */
    lateinit var codeFields: List<EditText>

    /**
     * Counts the non-empty fields and is true only when all four hold text; for example, three
     * filled fields give 3 and keep the button disabled.
     */
    override fun isValidInput() = codeFields.filter { !it.text.isNullOrEmpty() }.size == 4

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.kyc_re_enter_pin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.set_new_pin)

        // Reads "newUser" from the arguments; it stays null when no arguments were passed.
        arguments?.getString("newUser").apply {
            newUser = this
        }

        // The observer uses the fragment as its owner and is removed again in onDestroyView.
        kycVM = ViewModelProviders.of(this, SettingsVMFactory).get(KycVM::class.java)
        observe(this, kycVM.kycOps) {
            kycStates(it)
        }

        // The list order code_1 to code_4 sets both the digit order of the submitted PIN and the
        // direction of focus movement.
        codeFields = mutableListOf<EditText>(
            requireView().findViewById(R.id.code_1),
            requireView().findViewById(R.id.code_2),
            requireView().findViewById(R.id.code_3),
            requireView().findViewById(R.id.code_4)
        )

        Observable.merge(
            RxView.clicks(requireView().findViewById(R.id.code_1)),
            RxView.clicks(requireView().findViewById(R.id.code_2)),
            RxView.clicks(requireView().findViewById(R.id.code_3)),
            RxView.clicks(requireView().findViewById(R.id.code_4))
        )

        requireView().findViewById<TextView>(R.id.tv_clear_pin).show()
        requireView().findViewById<View>(R.id.ll_info).show()
        requireView().findViewById<MaterialButton>(R.id.btn_action).text = getString(R.string.submit)
        requireView().findViewById<TextView>(R.id.tvEnterPin).text = getString(R.string.enter_pin)
        clickListner()
        // Runs once at setup while every field is empty, so the submit button starts disabled.
        validateActionBtn()

        // Moves focus forward on input and back on deletion
        for (i in codeFields.indices) {
            // Each watcher captures its own index i, which it uses to find the previous and next
            // fields.
            codeFields[i].addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    validateActionBtn()
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        when {
                            // A typed character moves focus to the next field, while the last
                            // field keeps focus.
                            it.length == 1 -> {
                                if (i != codeFields.size - 1) {
                                    codeFields[i].clearFocus()
                                    codeFields[i + 1].requestFocus()
                                }
                            }
                            // An emptied field hands focus back to the previous one, while the
                            // first field keeps focus.
                            it.isEmpty() -> {
                                if (i != 0) {
                                    codeFields[i].clearFocus()
                                    codeFields[i - 1].requestFocus()
                                }
                            }
                        }
                    }
                }
            })
        }

        setupWalletText()
    }

    private fun setupWalletText() {
        val profileText = "Hi ${AppPref.userName}, "
        val descriptionText = getString(R.string.str_your_wallet_pin_is_as_vital_as_your_n_wallet_itself_and_should_be_held_by_you_alone)
        val spannableStringBuilder = SpannableString(profileText + descriptionText)
        spannableStringBuilder.setSpan(profileText, 0, profileText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The colour span starts at profileText.length, so it covers only the description and
        // leaves the greeting in its default colour.
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black_333
                )
            ),
            profileText.length,
            profileText.length + descriptionText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        requireView().findViewById<TextView>(R.id.tv_description).text = spannableStringBuilder
        requireView().findViewById<TextView>(R.id.tvCreatePin).text = "Set your new Pin"
    }

    /**
     * Called at setup and on every text change, so the button state always follows the current
     * field contents.
     */
    private fun validateActionBtn() {
        requireView().findViewById<MaterialButton>(R.id.btn_action).isEnabled = isValidInput()
    }

    private fun clickListner() {
        requireView().findViewById<TextView>(R.id.tv_clear_pin).setOnClickListener {
            codeFields.forEach {
                it.setText("")
            }
            // Clearing the fields fires each watcher's empty branch, so focus is set back to the
            // first field explicitly afterwards.
            codeFields[0].requestFocus()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_action).setOnClickListener {
            // Joins the fields in list order; digits 1, 2, 3 and 4 give "1234".
            var pin = ""
            codeFields.forEach {
                pin += it.text
            }

            if (pin.isNotEmpty()) {
                bundle.putString("data", pin)
                kycVM.changeWalletPin(pin)
                // The progress indicator shown here is dismissed at the start of kycStates when a
                // result arrives.
                showProgress()
            } else {
                context?.message("Please enter pin")
            }
        }

        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Runs for every emission of kycOps, and it hides the progress indicator before looking at the
     * state.
     */
    internal fun kycStates(dataStates: DataStates?) {
        dismissProgress()
        when (dataStates) {

            is KycPinChanged -> {
                Timber.e("pin changed: $dataStates ")
                // The flag is set before navigation, so the next screen can read it.
                AppPref.pinValidate = true
                navigateWithArgsTo(
                    actionId = R.id.action_change_wallet_to_changeWalletReEnterPinFragment,
                    args = bundle
                )
            }

            is FailedOperation -> {
                Timber.e("email otp failed: $dataStates ")
                context?.message(dataStates.message.toString())
            }

            else -> {
                dismissProgress()
                val cause = (dataStates as DataResponseError).cause
                cause?.message?.let {
                    context?.showErrorAlert(it)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers registered with the fragment as owner outlive the view, so they are removed
        // here; a recreated view then does not get a second observer on the same stream.
        kycVM.uiFields?.removeObservers(this)
        kycVM.kycOps?.removeObservers(this)
    }
}
