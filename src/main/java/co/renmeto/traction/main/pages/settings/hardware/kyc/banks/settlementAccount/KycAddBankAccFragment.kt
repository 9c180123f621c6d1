/*
 * Collects a settlement bank account. It loads the bank list and the form for the account id
 * passed in arguments, lets the user pick a bank from a bottom sheet, and on confirm asks KycVM to
 * resolve the account. Every result arrives on kycOps and is routed by settingsOpsHandler: the
 * bank list is cached for the picker, and a resolved account leads to the confirmation screen. The
 * newUser argument chooses which navigation action is used and is passed on only for the
 * settlement setup path.
 */
package co.renmeto.traction.main.pages.settings.hardware.kyc.banks.settlementAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import co.renmeto.data.room.objects.TractionBanks
import co.renmeto.domain.states.BanksFetched
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.KycBankResolved
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.SpinnerLikeTextViewField
import co.renmeto.traction.main.pages.settings.vm.KycVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.pages.wallets.SelectBankBottomSheet
import co.renmeto.traction.main.sharedScreens.PagesFragment

import com.google.android.material.button.MaterialButton

import java.io.Serializable

class KycAddBankAccFragment : PagesFragment() {
    private var kycVM: KycVM? = null
    val bundle = Bundle()
    /**
     * Null until a BanksFetched state arrives; until then the bank picker cannot open.
     */
    private var banks: List<TractionBanks>? = null
    /**
     * Account id read from the data argument and passed to addAccount.
     */
    private var accountId: String? = null
    /**
     * Compared with SettlementSetupKey to pick the navigation route once the account is resolved.
     */
    private var newUser: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_recycler_toolbar_button_padding, container, false)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // show fragment toolbar title
        setFragmentToolbarTitle("Add Bank Details")

        arguments?.let {
            accountId = it.getString("data")
            newUser = it.getString("newUser")
        }

        val viewModel = ViewModelProviders.of(this, SettingsVMFactory).get(KycVM::class.java)
        // The spinner shown here is dismissed by settingsOpsHandler on the first state the view
        // model emits.
        showProgress()
        viewModel.fetchBanks()
        // Builds the form fields for the given account id; if the argument is missing, null is
        // passed as is.
        viewModel.addAccount(accountId)
        observe(this, viewModel.uiFields, ::update)
        observe(this, viewModel.kycOps, ::settingsOpsHandler)
        kycVM = viewModel

        // user interaction
        navListeners()

        // Relabels the layout's action button with the confirm string.
        updateView()
    }
    private fun updateView() {
        (requireView().findViewById(R.id.btn_action_field) as MaterialButton)
            .text = getString(R.string.confirm)
    }
    private fun navListeners() {
        requireView().findViewById<MaterialButton>(R.id.btn_action_field).setOnClickListener {
            // Confirm queries the bank account only when every field is valid; the result comes
            // back on kycOps as KycBankResolved.
            if (factoryItemsAdapter.isFormValid()) {
                kycVM?.queryBankAccount(factoryItemsAdapter)
                showProgress()
            } else {
                context?.let { ctx -> message(ctx, factoryItemsAdapter.formWarning()) }
            }
        }
        // add account
        setAdapterEvent(object  : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                when (uiField) {
                    is SpinnerLikeTextViewField -> {
                        // Every tap on a spinner-like field opens the bank picker.
                        showSelectBankDialog()
                    }

                }
            }
        })
    }
    private fun showSelectBankDialog() {
        // Does nothing while banks is null, so taps before the list is fetched are ignored.
        banks?.let {
            val sheet = SelectBankBottomSheet(it)
            sheet.show(childFragmentManager, "select_bank")
            // The listener runs with the chosen bank as its receiver, which is why this is passed
            // straight to updateSelectedBank.
            sheet.onBankSelectedListener = {
                updateSelectedBank(this)
            }
        }
    }
    private fun updateSelectedBank(bank: TractionBanks) {
        // The view model records the bank in the form held by the adapter; selectedBank reads it
        // back once the account resolves.
        kycVM?.updateSelectedBank(factoryItemsAdapter, bank)
    }
    private fun updateBankList(tractionBanks: List<TractionBanks>?) { banks = tractionBanks }

    private fun settingsOpsHandler(it: DataStates?) {
        // Dismissed for every state, including null, before any routing.
        dismissProgress()
        if (it != null) {
            // Any state that is not one of the three listed types is treated as a
            // DataResponseError, and an alert appears only when its cause carries a message.
            when (it) {
                is KycBankResolved -> {
                    val data = it.data
                    // A resolved state with null data is dropped without any message.
                    if (data != null) {
                        // user selected bank
                        val bank = kycVM?.selectedBank(factoryItemsAdapter) ?: return
                        // Shown again just before this screen is left for the confirmation page.
                        showProgress()
                        Bundle().apply {
                            putString("kycBankName", bank.bank_name)
                            putString("kycBankCode", bank.bank_code)
                            putSerializable("data", data as Serializable)
                            // Only the settlement setup flow forwards newUser and uses its own
                            // action. For example, newUser equal to SettlementSetupKey takes the
                            // first route, and null takes the second.
                            if (newUser == "SettlementSetupKey") {
                                putString("newUser", newUser)
                                navigateWithArgsTo(
                                    actionId = R.id.action_new_settlement_account_to_confirmKycBankDetails,
                                    bundle = this)
                            }
                            else navigateWithArgsTo(
                                actionId = R.id.action_addBankAccount_to_kycConfirmBankDetailsFragment,
                                bundle = this)

                        }
                    }
                }

                is BanksFetched -> {
                    // Caches the list for showSelectBankDialog; the form itself is not changed
                    // here.
                    updateBankList(it.banks)
                }

                is FailedOperation -> {
                    context?.let { ctx -> message(ctx, it.message) }
                }
                else -> {
                    (it as DataResponseError).cause?.message?.let { me ->
                        context?.let { ctx -> showErrorAlert(ctx, me) }
                    }
                }
            }
        }
    }
    override fun onDestroyView() {
        // Removes the observers owned by this fragment, so a recreated view, which observes again
        // in onViewCreated, does not stack a second set.
        kycVM?.apply {
            kycOps.removeObservers(this@KycAddBankAccFragment)
            uiFields.removeObservers(this@KycAddBankAccFragment)
        }
        super.onDestroyView()
    }
}
