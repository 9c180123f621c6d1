/*
 * Presents a four-box PIN entry screen, moves focus between the boxes as characters are typed or
 * deleted, and sends the joined characters to a WalletVM. onViewCreated sets the screen texts and
 * visibility, wires the click handlers, adds one TextWatcher per box, and finally gets the view
 * model and routes its walletDataState to walletStates. The submit button's enabled state is
 * recomputed on every text change through isValidInput. walletVm is only assigned at the end of
 * onViewCreated, so the submit handler depends on that step having run.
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
import co.renmeto.domain.states.CreatePinSuccess
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.showKeyboard
import co.renmeto.traction.main.pages.wallets.vms.WalletVM
import co.renmeto.traction.main.pages.wallets.vms.WalletVMFactory
import co.renmeto.traction.onboarding.auth.AuthFragment
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding.view.RxView
import rx.Observable

class CreatePinFragment : AuthFragment() {

    /**
     * The four PIN boxes in entry order. Their index order decides both where focus moves and the
     * order in which characters are joined on submit.
     */
    lateinit var codeFields: List<EditText>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_create_pin, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.toolbar_create_title).text =
            getString(R.string.aaccount_details)

        codeFields = mutableListOf(
            requireView().findViewById(R.id.code_1),
            requireView().findViewById(R.id.code_2),
            requireView().findViewById(R.id.code_3),
            requireView().findViewById(R.id.code_4)
        )

        // Focuses the first box so entry begins at the first character.
        showKeyboard(codeFields[0])

        val code1Clicks = RxView.clicks(requireView().findViewById<EditText>(R.id.code_1))
        val code2Clicks = RxView.clicks(requireView().findViewById<EditText>(R.id.code_2))
        val code3Clicks = RxView.clicks(requireView().findViewById<EditText>(R.id.code_3))
        val code4Clicks = RxView.clicks(requireView().findViewById<EditText>(R.id.code_4))
        Observable.merge(code1Clicks, code2Clicks, code3Clicks, code4Clicks)

        requireView().findViewById<TextView>(R.id.tvCreatePin).apply{
            text = getString(R.string.create_your_pin)
        }
        requireView().findViewById<View>(R.id.tvDescriptionPin).apply {
            show()
        }
        requireView().findViewById<View>(R.id.tv_clear_pin).apply {
            show()
        }
        requireView().findViewById<View>(R.id.ll_info).apply {
            show()
        }

        requireView().findViewById<AppCompatButton>(R.id.btn_action_field).apply {
            text = getString(R.string.submit)
        }

        requireView().findViewById<MaterialButton>(R.id.btn_cancel_field).apply {
            text = getString(R.string.cancel)
        }

        clickListner()

        // Default state for validations
        validateActionBtn()

        // Moves focus forward on input and back on deletion
        for (i in codeFields.indices) {
            codeFields[i].addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Runs on every edit in any box, so the submit button switches on as soon as
                    // the fourth box is filled and off again when any box is emptied.
                    validateActionBtn()
                }

                override fun afterTextChanged(s: Editable?) {
                    // Each watcher captures its own loop index, so it knows which neighbours to
                    // hand focus to.
                    val currentField = i
                    s?.apply {
                        // If box 1 now holds one character, focus moves to box 2. The last box
                        // (index 3) has no next box, so focus stays there.
                        if (length == 1) {
                            if (i != codeFields.count() - 1) {
                                codeFields[currentField].clearFocus()
                                codeFields[currentField + 1].requestFocus()
                            }
                        } else if (length == 0) {
                            // Emptying box 2 sends focus back to box 1. The first box has nowhere
                            // to go back to, so it keeps focus.
                            if (i != 0) {
                                codeFields[currentField].clearFocus()
                                codeFields[currentField - 1].requestFocus()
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

                }
            })
        }

        (ViewModelProviders.of(this, WalletVMFactory)[WalletVM::class.java]).apply {
            observe(walletDataState, ::walletStates)
            // The submit handler set up earlier in onViewCreated reads this field, so the field
            // must be set before the user can tap submit.
            walletVm = this
        }
    }

    private lateinit var walletVm: WalletVM

    fun walletStates(dataStates: DataStates?) {
        // Runs for every state the view model emits, whatever its type, before the when picks a
        // branch.
        dismissProgress()
        when (dataStates) {
            is CreatePinSuccess -> {

            }
            is FailedOperation -> {
                // The failure text is shown as a message. CreatePinSuccess and every other state
                // do nothing beyond the dismissProgress call above.
                context?.message(dataStates.message.toString())
            }
            else -> {
            }
        }
    }

    private fun validateActionBtn() {
        requireView().findViewById<AppCompatButton>(R.id.btn_action_field).isEnabled = isValidInput()
    }

    override fun isValidInput(): Boolean {
        // Counts the boxes that are not empty. For example, "1", "2", "", "4" gives 3, so the
        // input is invalid. All four boxes must be filled for true.
        return codeFields.filter { !it.text.isNullOrEmpty() }.size == 4
    }

    private fun clickListner() {
        requireView().findViewById<TextView>(R.id.tv_clear_pin).setOnClickListener {
            for (i in codeFields) {
                i.setText("")
            }
            // Setting each box to empty fires its watcher, which pulls focus backwards. Focus is
            // therefore set on the first box only after every box is cleared.
            codeFields[0].requestFocus()

        }
        requireView().findViewById<AppCompatButton>(R.id.btn_action_field).setOnClickListener {
            var value:String = ""
            for (i in codeFields) {
                // Appends the text of each box in list order. For example, "1", "2", "3", "4"
                // becomes "1234".
                value += i.text
            }
            if (value.length > 0) {
                walletVm.setNewPin(value)
            } else {
                context?.message("Please enter pin")
            }

        }

        requireView().findViewById<MaterialButton>(R.id.btn_cancel_field).setOnClickListener {
            // The cancel button and the toolbar back icon both go through the activity's back
            // handling, so they act the same as the system back key.
            activity?.onBackPressed()
        }

        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }
    }
}
