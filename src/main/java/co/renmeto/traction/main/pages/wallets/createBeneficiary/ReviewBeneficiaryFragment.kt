/*
 * Shows a beneficiary's details for review and lets the user either save the beneficiary or go on
 * to a transfer. On view creation it reads the beneficiary and bank name from the arguments, has
 * WalletVM build the review fields from them, and observes both the field list and the wallet data
 * state. Saving calls the view model, whose result comes back through walletStates: a failure
 * shows a message and success navigates to the beneficiary list.
 */
package co.renmeto.traction.main.pages.wallets.createBeneficiary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import co.renmeto.data.room.objects.TractionMyBeneficiary
import co.renmeto.domain.states.AddBeneficiarySuccess
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.wallets.vms.WalletVM
import co.renmeto.traction.main.pages.wallets.vms.WalletVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

import com.google.android.material.button.MaterialButton

class ReviewBeneficiaryFragment : PagesFragment() {

    /**
     * Replaced from the arguments; if arguments are null, the review is built from this empty
     * object and "N/A".
     */
    private var tractionMyBeneficiary: TractionMyBeneficiary = TractionMyBeneficiary()
    private var bankname: String = "N/A"

    private lateinit var walletVm: WalletVM
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_beneficiary_details_fragment, container,
            false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.toolbar_create_title).text =
            getString(R.string.review_details)
        arguments?.let {
            // The arguments must hold a TractionMyBeneficiary under "data", since the cast is not
            // nullable.
            tractionMyBeneficiary = it.getSerializable("data") as TractionMyBeneficiary
            // When arguments exist but lack "BankName", this yields an empty string, so "N/A"
            // survives only when there are no arguments.
            bankname = it.getString("BankName", "")
        }
        requireView().findViewById<View>(R.id.btn_action_field_save).show()
        requireView().findViewById<View>(R.id.btn_action_field).show()
        requireView().findViewById<MaterialButton>(R.id.btn_action_field_save).text =
            getString(R.string.save_beneficiary)

        ViewModelProviders.of(this, WalletVMFactory)
            .get(WalletVM::class.java)
            .also {
                // Built from the values read above, so the arguments must be parsed before this
                // call.
                it.buildReviewDetail(tractionMyBeneficiary, bankname)
                observe(it.uiFields, ::update)
                observe(it.walletDataState, ::walletStates)
                this.walletVm = it
            }

        // Item clicks on the review list are ignored
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
            }
        })

        requireView().findViewById<MaterialButton>(R.id.btn_action_field).text =
            getString(R.string.transfer_now)
        requireView().findViewById<MaterialButton>(R.id.btn_action_field).setOnClickListener {
            // Carries the same two keys this screen reads, so the transfer screen gets the
            // beneficiary and bank name unchanged.
            val isInit = Bundle().also {
                it.putSerializable("data", tractionMyBeneficiary)
                it.putString("BankName", bankname)
            }
            navigateWithArgsTo(actionId = R.id.action_reviewBeneficiary_to_makeTransfer, args = isInit)
        }
        requireView().findViewById<MaterialButton>(R.id.btn_action_field_save).setOnClickListener {
            // The outcome arrives asynchronously through walletDataState and is handled in
            // walletStates.
            walletVm.saveBeneficiary(tractionMyBeneficiary)
        }
        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    private fun walletStates(states: DataStates?) {
        // Progress is dismissed for every state, including null and unhandled ones, before
        // branching.
        dismissProgress()
        when (states) {
            is FailedOperation -> {
                context?.message(states.message.toString())
            }
            is AddBeneficiarySuccess -> {
                navigateTo(actionId = R.id.action_review_beneficiary_to_BeneficiaryList)
            }
            else -> {

            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches this fragment's uiFields observers when its view is destroyed, because the view
        // model can outlive the view.
        walletVm.uiFields.removeObservers(this)
    }
}
