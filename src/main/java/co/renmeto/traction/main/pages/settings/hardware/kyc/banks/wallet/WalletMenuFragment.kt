/*
 * Shows the wallet-management menu: KycVM's walletMenu fills uiFields, update draws the rows, and
 * tapping a text-drawable row navigates on with that row's key. The keys "changeWalletPin" and
 * "forgotWalletPin" open the confirm-password screen, and any other key opens the create-new-pin
 * screen. In each case the key goes in the shared bundle under "walletPin".
 */
package co.renmeto.traction.main.pages.settings.hardware.kyc.banks.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.TextDrawableField
import co.renmeto.traction.main.pages.settings.vm.KycVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import timber.log.Timber

class WalletMenuFragment : PagesFragment() {

    /**
     * One Bundle is reused for each navigation; each tap overwrites its "walletPin" entry before
     * navigating.
     */
    var bundle = Bundle()
    private var kycVM: KycVM? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentToolbarTitle(R.string.str_manage_wallet)
        navListeners()

        val vm = ViewModelProviders.of(this, SettingsVMFactory)
            .get(KycVM::class.java)

        // The menu rows are requested before the uiFields observer is attached.
        vm.walletMenu()
        observe(vm.uiFields, ::update)
        kycVM = vm
    }

    private fun navListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                when (uiField) {
                    is TextDrawableField -> {
                        // For example, a row keyed "forgotWalletPin" stores "walletPin" =
                        // "forgotWalletPin" and opens confirm-password, the same screen as
                        // "changeWalletPin"; the receiving screen tells them apart by this value.
                        if (uiField.key == "changeWalletPin") {
                            bundle.putString("walletPin", uiField.key)
                            navigateWithArgsTo(actionId = R.id.action_wallet_to_confirmPassword, bundle = bundle)
                        } else if (uiField.key == "forgotWalletPin") {
                            bundle.putString("walletPin", uiField.key)
                            navigateWithArgsTo(actionId = R.id.action_wallet_to_confirmPassword, bundle = bundle)
                        } else {
                            bundle.putString("walletPin", uiField.key)
                            navigateWithArgsTo(actionId = R.id.action_wallet_to_createNewPin, bundle = bundle)
                            // The key is logged at error level only on the create-new-pin path.
                            Timber.e(uiField.key)
                        }
                    }
                }
            }

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers are removed with this fragment as owner when its view is destroyed.
        kycVM?.uiFields?.removeObservers(this)
        kycVM?.kycOps?.removeObservers(this)
    }

}
