/*
 * Collects a four-digit wallet PIN through four single-character fields, asks KycVM to create the
 * wallet with it, and reacts to the state that comes back. onViewCreated gets the view model,
 * subscribes kycStates to kycOps, builds codeFields and then wires the listeners. Every text
 * change re-runs validateActionBtn, so the submit button is enabled only while all four fields
 * hold text. Submitting writes the PIN and newUser into the shared bundle before calling
 * createWallet. On KycWalletCreated, that same bundle is forwarded to the re-enter PIN screen.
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
import co.renmeto.domain.states.KycWalletCreated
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

class CreateWalletFragment : PagesFragment() {
    /**
     * Filled on submit with "data" (the PIN) and "newUser". kycStates later passes it as
     * navigation args, so it must be written before the success state arrives.
     */
    val bundle = Bundle()
    private var newUser: String? = null
    lateinit var codeFields: List<EditText>
    private lateinit var kycVM: KycVM

    /**
     * Counts fields whose text is non-empty. For example, three filled fields give 3, not 4, so
     * the result is false.
     */
    override fun isValidInput(): Boolean =
        codeFields.filterNot { it.text.isNullOrEmpty() }.size == 4

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.kyc_create_wallet_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.set_new_pin)
        kycVM =
            ViewModelProviders.of(this, SettingsVMFactory).get(KycVM::class.java)
        observe(viewLifecycleOwner, kycVM.kycOps) {
            kycStates(it)
        }
        // Read from the fragment arguments and null when absent. It is only passed along unchanged
        // in the bundle.
        newUser = arguments?.getString("newUser")
        // Must be assigned before validateActionBtn or the watchers run, since isValidInput reads
        // this lateinit list. The list order sets the order of the focus moves and the PIN digits.
        codeFields = mutableListOf(
            requireView().findViewById(R.id.code_1),
            requireView().findViewById(R.id.code_2),
            requireView().findViewById(R.id.code_3),
            requireView().findViewById(R.id.code_4)
        )

        Observable.merge(
            RxView.clicks(requireView().findViewById<EditText>(R.id.code_1)),
            RxView.clicks(requireView().findViewById<EditText>(R.id.code_2)),
            RxView.clicks(requireView().findViewById<EditText>(R.id.code_3)),
            RxView.clicks(requireView().findViewById<EditText>(R.id.code_4))
        )

        requireView().findViewById<TextView>(R.id.tv_clear_pin).show()
        requireView().findViewById<View>(R.id.ll_info).show()
        requireView().findViewById<MaterialButton>(R.id.btn_action).text = getString(R.string.submit)

        clickListner()
        // Sets the button's initial enabled state; with empty fields it starts disabled.
        validateActionBtn()

        for (i in codeFields.indices) {

            // Each watcher captures its own index i, which is used for the focus moves and bounds
            // checks below.
            codeFields[i].addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    validateActionBtn()
                }

                override fun afterTextChanged(s: Editable?) {
                    // Length 1 moves focus to the next field unless this is the last one. Length 0
                    // moves focus to the previous field unless this is the first one. For example,
                    // typing in index 1 focuses index 2, and clearing index 1 focuses index 0.
                    if (s?.length == 1) {
                        if (i != codeFields.size - 1) {
                            codeFields[i].clearFocus()
                            codeFields[i + 1].requestFocus()
                        }
                    } else if (s?.length == 0) {
                        if (i != 0) {
                            codeFields[i].clearFocus()
                            codeFields[i - 1].requestFocus()
                        }
                    }
                }
            })
        }

        setupWalletText()
    }

    private fun setupWalletText() {
        // The greeting prefix is built from AppPref.userName. Its length marks where the colored
        // description span begins.
        val name: String = "Hi ${AppPref.userName}, "
        val descriptionStr = getString(R.string.str_your_wallet_pin_is_as_vital_as_your_n_wallet_itself_and_should_be_held_by_you_alone)
        val string = SpannableString(name+descriptionStr)

        string.setSpan(name, 0, name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // The color span covers only the description, from name.length to the combined length,
        // leaving the greeting in the default color.
        string.setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.black_333)), name.length, (name.length+ descriptionStr.length), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        requireView().findViewById<TextView>(R.id.tv_description).text = string
    }

    private fun validateActionBtn() {
        requireView().findViewById<MaterialButton>(R.id.btn_action).isEnabled = this.isValidInput()
    }

    private fun clickListner() {
        // Clearing each field fires the watchers, which shift focus backward. Focus is then set to
        // the first field explicitly.
        requireView().findViewById<TextView>(R.id.tv_clear_pin).setOnClickListener {
            codeFields.forEach {
                it.setText("")
            }
            codeFields[0].requestFocus()
        }

        requireView().findViewById<MaterialButton>(R.id.btn_action).setOnClickListener {
            // The field texts are joined in list order. Because the button is enabled only when
            // all four fields are filled, data normally holds four characters here.
            var data = ""
            codeFields.forEach {
                data += it.text
            }
            when {
                data.isNotEmpty() -> {
                    bundle.putString("data", data)
                    bundle.putSerializable("newUser", newUser)
                    kycVM.createWallet(data)
                    showProgress()
                }
                else -> context?.let { message(it, "Please enter pin") }
            }
        }

        /**
         * handle skip
         */
        Timber.e("inu createWallet with skip")
        // Skip navigates straight to payment preferences without creating a wallet.
        requireView().findViewById<TextView>(R.id.tvSkip).setOnClickListener {
            navigateTo(destinationId = R.id.action_createWallet_to_paymentPreferenceFragment)
        }

        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun kycStates(dataStates: DataStates) {
        // Progress is dismissed for every incoming state before branching.
        dismissProgress()
        when {
            dataStates is KycWalletCreated -> {
                Timber.e("pin created: $dataStates ")
                navigateWithArgsTo(destinationId = R.id.action_createWallet_to_reEnterPinFragment, args = bundle)
            }
            // A failed operation shows its message as a short notice and stays on this screen.
            dataStates is FailedOperation -> {
                Timber.e("wallet creation failed failed: ${dataStates.message} ")
                context?.let { message(it, dataStates.message.toString()) }
            }
            else -> {
                // Any other state is cast to DataResponseError. An alert appears only when its
                // cause carries a message.
                dismissProgress()
                (dataStates as DataResponseError).cause?.message?.let { message ->
                    context?.let {
                        showErrorAlert(
                            it, message)
                    }
                }
            }
        }
    }
}
