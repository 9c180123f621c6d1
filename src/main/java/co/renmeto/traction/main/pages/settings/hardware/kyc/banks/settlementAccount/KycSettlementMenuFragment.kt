/*
 * Builds the settlement preference menu and routes taps on its entries to the matching KYC
 * screens. onViewCreated sets the click handler, then gets a KycVM and asks it for the settlement
 * preference fields and the payment accounts. It observes uiFields into update and kycOps into
 * kycStatesResponse. Both observers use viewLifecycleOwner, so they stop with the view and need no
 * manual removal.
 */
package co.renmeto.traction.main.pages.settings.hardware.kyc.banks.settlementAccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.settings.enums.SettlementPreferenceEnums
import co.renmeto.traction.main.pages.settings.vm.KycVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class KycSettlementMenuFragment : PagesFragment() {

    private var kycVM: KycVM? = null
    /**
     * One bundle is reused for every tap, so keys put by an earlier tap stay in it. For example,
     * after the wallet PIN entry and then the settlement account entry, the bundle holds both
     * newUser and data.
     */
    var bundle: Bundle = Bundle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentToolbarTitle(R.string.settlement_preference)

        navListeners()
        kycVM = ViewModelProviders.of(this@KycSettlementMenuFragment, SettingsVMFactory).get(KycVM::class.java)
            .also {
                it.settlementPreference()
                it.fetchPaymentAccounts()
                observe(viewLifecycleOwner, it.uiFields, this@KycSettlementMenuFragment::update)
                observe(viewLifecycleOwner, it.kycOps, this@KycSettlementMenuFragment::kycStatesResponse)
            }
    }

    private fun navListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                // The tapped field's key picks the destination and is passed on. It goes under
                // "data" for the account and payment entries, and under "newUser" for the wallet
                // PIN entry and for every unmatched key.
                when (uiField.key) {
                    SettlementPreferenceEnums.SETTLEMENTACCOUNT.key -> {
                        bundle.putString("data", uiField.key)
                        navigateWithArgsTo(navId = R.id.action_settlement_to_kycBankDetailsFragment, bundle = bundle)
                    }

                    SettlementPreferenceEnums.WALLETPIN.key -> {
                        bundle.putString("newUser", uiField.key)
                        navigateWithArgsTo(navId = R.id.action_settlement_account_to_manageWallet, bundle = bundle)
                    }

                    SettlementPreferenceEnums.PAYMENTPREF.key -> {
                        bundle.putString("data", uiField.key)
                        navigateWithArgsTo(navId = R.id.action_settlement_account_to_paymentPreferenceFragment, bundle = bundle)
                    }

                    else -> {
                        // Any key outside the three enum entries opens the new-user settlement
                        // account flow.
                        bundle.putString("newUser", uiField.key)
                        navigateWithArgsTo(navId = R.id.action_kycHomeFragment_to_nav_kyc_settlement_account_new_user, bundle = bundle)
                    }
                }
            }
        })
    }

    fun kycStatesResponse(state: DataStates?) {
        // Returns before dismissProgress, so a null state leaves any progress indicator showing.
        if (state == null) {
            return
        }

        dismissProgress()
        // Failures show a short message, and response errors show an alert only when their cause
        // carries a message; other states are ignored.
        when (state) {
            is FailedOperation -> context?.let { message(it, state.message) }

            is DataResponseError -> {
                state.cause?.message?.let { context?.let { it1 -> showErrorAlert(it1, it) } }
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        // Nothing to clean up here, since both observers follow the view lifecycle.
        super.onDestroyView()
    }
}
