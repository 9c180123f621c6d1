/*
 * Collects a five-digit code for verifying a bank account and submits it through SettingsVM. The
 * user types into a hidden dummy field. Its text watcher copies each character into the five
 * display boxes, blanks the remaining boxes, and enables the action button only when all five are
 * filled. Tapping the button sends the code together with the BVN and account records from the
 * arguments. Results arrive on settingOps and go to settingsOpsHandler, which shows a message and
 * steps back once the account is verified.
 */
package co.renmeto.traction.main.pages.settings.bank

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.ViewModelProviders

import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.domain.states.AccountVerified
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.main.pages.settings.vm.SettingsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.ActionFragment

import com.jakewharton.rxbinding.view.RxView
import com.shuhart.stepview.StepView

import rx.Observable

class OtpVerification : ActionFragment(){

    /**
     * Set in onViewCreated in code_1 to code_5 order, so index i shows the i-th typed character.
     */
    lateinit var codeFields : List<EditText>

    private var settingsVM: SettingsVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.page_add_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        codeFields = mutableListOf(
            requireView().findViewById(R.id.code_1),
            requireView().findViewById(R.id.code_2),
            requireView().findViewById(R.id.code_3),
            requireView().findViewById(R.id.code_4),
            requireView().findViewById(R.id.code_5)
        )

        // Moves the activity's step indicator to step 3, animated, if the activity has one.
        activity?.findViewById<StepView>(R.id.step_view)?.go(3, true)

        val settingsVM = ViewModelProviders.of(this, SettingsVMFactory).get(SettingsVM::class.java)

        // Cleared before observing, so the handler's first value is null, which falls to its else
        // branch, instead of a result left over from an earlier view.
        settingsVM.settingOps.value = null

        // Registered with the fragment rather than viewLifecycleOwner, which is why onDestroyView
        // removes it by hand.
        observe(this, settingsVM.settingOps, ::settingsOpsHandler)

        this.settingsVM = settingsVM

        val codeClicks1 = RxView.clicks(requireView().findViewById(R.id.code_1))
        val codeClicks2 = RxView.clicks(requireView().findViewById(R.id.code_2))
        val codeClicks3 = RxView.clicks(requireView().findViewById(R.id.code_3))
        val codeClicks4 = RxView.clicks(requireView().findViewById(R.id.code_4))
        val codeClicks5 = RxView.clicks(requireView().findViewById(R.id.code_5))

        // The five code boxes only display digits. Tapping any of them moves focus to the hidden
        // dummy field, which takes the real input.
        Observable.merge(codeClicks1, codeClicks2, codeClicks3, codeClicks4, codeClicks5).subscribe {
            requireView().findViewById<EditText>(R.id.dummy_field).requestFocus()
            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(requireView().findViewById(R.id.dummy_field), InputMethodManager.SHOW_IMPLICIT)

        }

        // Focuses the hidden field and asks for the keyboard as soon as the screen opens, so
        // typing can start without a tap.
        requireView().findViewById<EditText>(R.id.dummy_field).requestFocus()
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(requireView().findViewById(R.id.dummy_field), InputMethodManager.SHOW_IMPLICIT)

        requireView().findViewById<EditText>(R.id.dummy_field).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Typing "123" fills boxes 0 to 2 with 1, 2 and 3, clears boxes 3 and 4, and leaves
            // the button disabled because 3 is not 5.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                requireView().findViewById<EditText>(R.id.dummy_field).text?.let { txt ->
                    txt.indices.forEach {
                        codeFields[it].setText(txt[it].toString())
                    }
                }

                requireView().findViewById<EditText>(R.id.dummy_field).text?.let { txt ->

                    (txt.length .. codeFields.size-1).forEach {
                        codeFields[it].setText("")
                    }

                    requireView().findViewById<AppCompatButton>(R.id.item_btn_action).isEnabled = (txt.length == codeFields.size)

                }

            }

        })

        requireView().findViewById<AppCompatButton>(R.id.item_btn_action).setOnClickListener {
            showProgress()

            // The BVN and account records come from the "bvn" and "acct" arguments set by the
            // screen that opened this one.
            val bvn = arguments?.getSerializable("bvn") as ResponseData.Finance.BVNData
            val acct = arguments?.getSerializable("acct") as ResponseData.Finance.AccountData

            // Arguments in order: typed code, BVN mobile number, account name, bank name, account
            // number, BVN.
            this.settingsVM?.verifyOtp(requireView().findViewById<EditText>(R.id.dummy_field).text.toString(), bvn.mobile, acct.account_name, acct.bank_name, acct.account_number, bvn.bvn)

        }

    }

    fun settingsOpsHandler(dataStates: DataStates?) {
        // Runs for every state, null included, ending the progress shown when the button was
        // clicked.
        dismissProgress()
        when (dataStates){
            is FailedOperation -> {
                context?.let {
                    message(it, dataStates.message)

                }
            }
            is DataResponseError -> {
                context?.let {
                    // An error without a cause shows an empty message.
                    message(it, dataStates.cause?.message ?: "")
                }

            }
            is AccountVerified -> {
                context?.let {
                    message(it, "verified")
                }
                // Leaves this screen only after a successful verification; failures keep the user
                // here to retry.
                activity?.onBackPressed()
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, a recreated view would attach another observer to the same fragment owner,
        // and each result would reach the handler more than once.
        settingsVM?.settingOps?.removeObservers(this)
    }
}
