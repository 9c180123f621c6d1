/*
 * Lists telecom providers for airtime and data purchases and forwards the chosen one to the
 * purchase screen. When the view is created, it hides the standard action button, shows progress
 * and requests the telecom list. A TelecomsListSuccess state gives each entry a logo, stores the
 * list and has the view model build the provider fields. Clicking a provider field moves the
 * selection across the stored list and refreshes the adapter. Clicking "Continue" passes the
 * selected entry on, or shows a prompt when nothing is selected.
 */
package co.renmeto.traction.main.pages.wallets.airtime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.TelecomsListSuccess
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.wallets.vms.WalletVM
import co.renmeto.traction.main.pages.wallets.vms.WalletVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class ServiceProviderFragment : PagesFragment() {

    /**
     * This stays null until a non-empty list arrives. Selection is kept in each entry's isSelected
     * flag.
     */
    private var mServiceProviderList: List<ResponseData.Wallet.Telecoms>? = null
    private lateinit var walletVm: WalletVM


    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.page_beneficiary_make_transfer, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.buy_airtime_and_data)
        initialization()
        setListener()
    }

    private fun initialization() {
        walletVm = ViewModelProviders.of(this, WalletVMFactory).get(WalletVM::class.java)
        // The shared layout's button is hidden, and moving on is done through the "Continue" UI
        // field instead.
        requireView().findViewById<View>(R.id.btn_action_field).visibility = View.GONE
        // apiStates dismisses this spinner on whatever state arrives next.
        showProgress()
        walletVm.getTelecomsList()
        observe(walletVm.uiFields, ::update)
        observe(walletVm.walletDataState, ::apiStates)
    }

    //Api States
    fun apiStates(state: DataStates?) {
        dismissProgress()
        when (state) {
            is FailedOperation -> {
                context?.showErrorAlert(state.message)
            }

            is TelecomsListSuccess -> {
                // A null or empty list leaves mServiceProviderList null and builds no fields, so
                // Continue can only show the selection prompt.
                if (state.data.data.isNullOrEmpty()) return
                mServiceProviderList = addIcon(state.data.data!!)
                mServiceProviderList?.let(walletVm::buildServiceProvider)
            }
            else -> {}
        }

    }

        private fun addIcon(list: List<ResponseData.Wallet.Telecoms>): List<ResponseData.Wallet.Telecoms> {
            list.forEach {
                // Names must match exactly and in lowercase. For example, "MTN" matches nothing
                // and keeps whatever icon it already had.
                when (it.telcosName) {
                    "airtel" -> it.icon = R.drawable.ic_airtel_logo
                    "mtn" -> it.icon = R.drawable.ic_mnt_logo
                    "glo" -> it.icon = R.drawable.ic_globacom_logo
                    "etisalat" -> it.icon = R.drawable.ic_9mobile_logo
                }
            }
            // The entries are changed in place, and the same list is returned.
            return list
        }


        private fun setListener() {
            setAdapterEvent(object : FactoryEventsAdapter() {
                override fun onItemClicked(uiField: UIField, params: Any) {
                    // Any key other than "Continue" is treated as a provider name.
                    if ("Continue" == uiField.key) {
                        mServiceProviderList?.find { it.isSelected }?.let { data ->
                            data.isSelected = false
                            Bundle().run {
                                putSerializable("service_provider_data", data)
                                navigateWithArgsTo(
                                    actionId = R.id.action_serviceProvider_to_buyAirtime,
                                    bundle = this
                                )
                            }
                        } ?: context?.message(getString(R.string.str_please_select_service_provider))
                    } else {
                        // Entries whose telcosName equals the clicked key are selected and all
                        // others are cleared, so an unknown key clears every selection.
                        mServiceProviderList?.forEach { it.isSelected = uiField.key == it.telcosName }
                        // The !! throws if a provider is clicked before the list has loaded.
                        walletVm.updateServiceProvider(factoryItemsAdapter, mServiceProviderList!!)
                    }
                }

            })
        }
        override fun onDestroyView() {
            super.onDestroyView()
            // Observers that this fragment owns on uiFields are removed together with the view.
            walletVm.uiFields.removeObservers(this)
        }

}
