/*
 * A fragment that reuses the create-PIN layout so the user can confirm a four-digit PIN, entered
 * one character per field across four fields. Typing moves focus forward and deleting moves it
 * back. The action button stays enabled only while all four fields hold text. Pressing it joins
 * the digits and passes them to WalletVM's validatePin. The fragment observes walletDataState: a
 * success stores the returned status in AppPref, and a failure shows an error alert. codeFields
 * must be assigned before the click listeners and validation run, since both read it.
 */
package co.renmeto.traction.main.pages.wallets.signup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.cache.AppPref
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.ValidatePinSuccess
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.main.pages.wallets.vms.WalletVM
import co.renmeto.traction.main.pages.wallets.vms.WalletVMFactory
import co.renmeto.traction.onboarding.auth.AuthFragment
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding.view.RxView
import rx.Observable

/**
 * A simple [Fragment] subclass.
 *
 */
class ConfirmPinFragment : AuthFragment() {

    private lateinit var walletVm: WalletVM

    /**
     * Returns the "otp" entry from dummy_field rather than from the four code fields, and needs
     * the view to exist because of view!!.
     */
    override fun userData(): Map<String, Any> {
        return mutableMapOf(
            "otp" to view!!.findViewById<EditText>(R.id.dummy_field).text.toString(),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.page_create_pin, container, false)
    }

    lateinit var codeFields: List<EditText>

    override fun isValidInput(): Boolean {
        // Counts the fields that have text, so the input is valid only when all four are filled:
        // three filled fields give 3, which is not 4, so it returns false.
        return codeFields.filter { !it.text.isNullOrEmpty() }.size == 4
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.toolbar_create_title).text =
            getString(R.string.aaccount_details)
        val code1 = view.findViewById<EditText>(R.id.code_1)
        val code2 = view.findViewById<EditText>(R.id.code_2)
        val code3 = view.findViewById<EditText>(R.id.code_3)
        val code4 = view.findViewById<EditText>(R.id.code_4)

        codeFields = mutableListOf(code1, code2, code3, code4)

        Observable.merge(
            RxView.clicks(code1),
            RxView.clicks(code2),
            RxView.clicks(code3),
            RxView.clicks(code4),
        )

        view.findViewById<TextView>(R.id.tvCreatePin).text = getString(R.string.confirm_your_pin)
        view.findViewById<View>(R.id.tvDescriptionPin).visibility = View.INVISIBLE
        view.findViewById<View>(R.id.tv_clear_pin).show()
        view.findViewById<View>(R.id.ll_info).visibility = View.INVISIBLE

        view.findViewById<AppCompatButton>(R.id.btn_action_field).text =
            getString(R.string.enable_security)
        view.findViewById<MaterialButton>(R.id.btn_cancel_field).text = getString(R.string.cancel)

        // Called only after codeFields is assigned, because both helpers read it;
        // validateActionBtn sets the button's starting state from the current field contents.
        clickListner()
        validateActionBtn()
        for (i in codeFields.indices) {
            // Each watcher captures its own index i, so it knows which neighbouring fields to move
            // focus to.
            codeFields[i].addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Checks the button state again on every edit, so it turns on or off as soon
                    // as the fourth field is filled or emptied.
                    validateActionBtn()
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        // For example, typing a digit into code_2 (i = 1) moves focus to code_3,
                        // and emptying code_2 moves it back to code_1. Focus does not move forward
                        // from the last field or back from the first.
                        if (it.length == 1) {
                            if (i != codeFields.size - 1) {
                                codeFields[i].clearFocus()
                                codeFields[i + 1].requestFocus()
                            }
                        } else if (it.isEmpty()) {
                            if (i != 0) {
                                codeFields[i].clearFocus()
                                codeFields[i - 1].requestFocus()
                            }
                        }
                    }
                }
            })
        }

        // The ViewModel is scoped to this fragment, and walletStates receives every
        // walletDataState emission.
        val vm = ViewModelProviders.of(this, WalletVMFactory).get(WalletVM::class.java)
        observe(vm.walletDataState, ::walletStates)
        walletVm = vm
    }

    private fun validateActionBtn() {

        view!!.findViewById<AppCompatButton>(R.id.btn_action_field).isEnabled = isValidInput()
    }


    internal fun walletStates(dataStates: DataStates?) {
        // Runs before the state check, so the progress shown on submit is dismissed for every
        // emitted state, including ones that match neither branch.
        dismissProgress()
        when (dataStates) {
            is FailedOperation -> {
                context?.showErrorAlert(dataStates.message)
            }
            is ValidatePinSuccess -> {
                // Only saves the status; this fragment does not navigate after success.
                AppPref.setPinValidate(dataStates.data.status)
            }
            else -> {}
        }
    }


    private fun clickListner() {
        view!!.findViewById<TextView>(R.id.tv_clear_pin).setOnClickListener {
            // Each setText("") fires that field's watcher, which disables the button and may shift
            // focus; focus is then set on the first field explicitly.
            codeFields.forEach { it.setText("") }
            codeFields[0].requestFocus()
        }

        view!!.findViewById<AppCompatButton>(R.id.btn_action_field).setOnClickListener {
            var code: String = ""
            // Joins the fields in order, so "1", "2", "3", "4" gives "1234".
            codeFields.forEach { code += it.text }
            // The button is enabled only when all four fields are filled, so this branch is
            // reached only through a click.
            if (code.isNotEmpty()) {
                showProgress()
                walletVm.validatePin(code)
            } else {
                context?.message("Please enter pin")
            }

        }

        // Cancel and the toolbar back icon both hand control to the activity's back handling.
        view!!.findViewById<MaterialButton>(R.id.btn_cancel_field).setOnClickListener {
            this.activity?.onBackPressed()
        }
        view!!.findViewById<ImageView>(R.id.action_back).setOnClickListener {
            this.activity?.onBackPressed()
        }
    }


}
