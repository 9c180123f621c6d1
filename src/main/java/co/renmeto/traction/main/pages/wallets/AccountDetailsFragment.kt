/*
 * Shows a wallet account's details screen: it builds UI fields through a view model, loads the
 * account details and its transactions, and reacts to the states those loads publish.
 * initialization gets the view model, asks it to build and fetch, then observes three LiveData
 * streams whose callbacks update the adapter, handle settlement accounts and route wallet states.
 * Adapter clicks store tab, spinner and filter choices in this fragment's fields, and
 * walletTransactions passes the filter fields to allTransaction. The filter and retry paths reload
 * after a one-second delay, while swipe-to-refresh refetches at once; onDestroyView removes the
 * observers.
 */
package co.renmeto.traction.main.pages.wallets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionBusinessAccount
import co.renmeto.data.room.objects.TractionMyBeneficiary
import co.renmeto.domain.states.BusinessWalletFetched
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedLoadTransaction
import co.renmeto.domain.states.FailedOperation
import co.renmeto.data.room.objects.WalletTransaction
import co.renmeto.domain.states.WalletTransactionSuccess
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.runDelayed
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.exts.showInfoAlertNoTitle
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.ThreeTabWithListField
import co.renmeto.traction.factory.models.uiFields.TransactionMainField
import co.renmeto.traction.main.pages.wallets.enums.QuickLinksEnum
import co.renmeto.traction.main.pages.wallets.vms.WalletAccountDetailsVM
import co.renmeto.traction.main.pages.wallets.vms.WalletVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class AccountDetailsFragment : PagesFragment() {

    /**
     * Null until initialization runs; every use goes through a safe call, so earlier calls do
     * nothing.
     */
    private var accountDetailsVm: WalletAccountDetailsVM? = null
    /**
     * Transaction-count filter sent to allTransaction. It starts as "10" with days null, and after
     * a filter choice only one of the two is non-empty.
     */
    var transaction: String = "10"
    var days: String? = null
    /**
     * Last tab index reported by a ThreeTabWithListField click, passed back whenever the
     * transactions card is rebuilt so the chosen tab survives the update.
     */
    var selectedTabPosition: Int = 0
    var selectedPos: Int = 0
    /**
     * Holds the id of the chosen SpinnerFieldData, not a list index, and is passed back when the
     * card is rebuilt.
     */
    var selectedSpinnerPosition: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.page_account_details_fragment,container,false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.aaccount_details)
        recordScreenView("Wallets", javaClass.simpleName)
        // Runs before the refresh and click handlers are wired, so their calls find a view model.
        initialization()
        swipeToRefreshView { fetchWalletUpdates() }
        setListener()
    }

    /**
     * Unlike the filter and retry paths, refresh asks for transactions immediately, with no delay.
     */
    private fun fetchWalletUpdates(){
        accountDetailsVm?.fetchAccountDetails()
        walletTransactions()
    }

    private fun initialization(){
        accountDetailsVm = ViewModelProviders.of(this, WalletVMFactory)
            .get(WalletAccountDetailsVM::class.java).apply {
                buildAccountDetailUI()
                fetchAccountDetails()
                observe(uiFields, ::update)
                observe(businessAcctLiveData, ::businessAccountOps)
                observe(walletDataState, ::walletStates)
            }
        // The first transaction load is scheduled one second after the account details fetch
        // starts.
        loadTransactionOnSpinner()
    }

    private fun setListener(){
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, position: Any) {
                // Two separate when blocks run for every click: one on the field type, one on its
                // key, so a field may match both.
                when(uiField){
                    is TransactionMainField -> {
                       navigateWithArgsTo(actionId = R.id.action_transactionListItem_to_transactionDetails,
                           bundle = Bundle().apply {
                                // The clicked row's dataSource must be a WalletTransaction or this
                                // cast throws.
                                putSerializable("data", uiField.dataSource as WalletTransaction)
                          })
                    }
                    is ThreeTabWithListField ->{
                        selectedTabPosition = position as Int
                    }
                    is SpinnerField -> {
                        selectedSpinnerPosition = (position as SpinnerFieldData).id
                    }
                }
                when(uiField.key){
                    "TransferToSettlementAccountKey" -> {
                        val selected = position as Int
                        // Here position is a view id; only a click on the right-hand action loads
                        // settlement accounts.
                        if(selected == R.id.tvRightAction){
                            showProgress()
                            // The result returns through businessAcctLiveData to
                            // businessAccountOps, which dismisses this progress.
                            accountDetailsVm?.loadSettlementAccounts()
                        }
                    }
                    QuickLinksEnum.MAKE_TRANSFER.name -> navigateTo(
                        actionId = R.id.action_accountDetails_to_beneficiaryListFragment)
                    QuickLinksEnum.BUY_AIRTIME.name -> navigateTo(
                            actionId = R.id.action_accountDetails_to_ServiceProviderFragment)
                    QuickLinksEnum.PIN_MANAGEMENT.name ->{
                        // Without a configured account the user goes to bank account settings;
                        // otherwise to KYC wallet settings.
                        if(!AppPref.isAccountSet) bankAccountSettings() else kycWalletSettings()
                    }
                    "TransactionFilterKey" ->{
                        val key = (uiField.value as SpinnerFieldData).id
                        val filterName = (uiField.value as SpinnerFieldData).name
                        // Id 1 marks a days filter: its name becomes days and transaction is
                        // cleared. Any other id sets transaction to the name and clears days.
                        if(key == 1){
                            days = filterName
                            transaction = ""
                        }else{
                            days = ""
                            transaction = filterName
                        }
                        selectedPos = 0
                        loadTransactionOnSpinner()
                    }
                    "ErrorRetryKey" -> {
                        //reload card
                        accountDetailsVm?.updateTransactionsCardLoading(factoryItemsAdapter)
                        // The card is first switched to its loading look, then the transactions
                        // reload after the delay.
                        loadTransactionOnSpinner()
                    }
                }
            }
        })
    }

    private fun businessAccountOps(businessAccounts: List<TractionBusinessAccount>?){
        dismissProgress()
        // Progress is dismissed even when the list is null, which is otherwise ignored.
        businessAccounts ?: return
        if(businessAccounts.isEmpty()){
            context?.showInfoAlertNoTitle(
                message = getString(R.string.prompt_no_settlement_account_created_yet),
                positiveAction = {
                    bankAccountSettings()
                },
                positiveLabel = getString(R.string.create_account),
                negativeLabel = getString(R.string.cancel)
            )
        }else{
            // Only the first settlement account is used; it is mapped to a beneficiary, and its
            // bank name is also passed on its own.
            navigateWithArgsTo(actionId = R.id.action_accountDetails_to_makeTransfer, bundle = Bundle().apply {
                putSerializable("data", TractionMyBeneficiary(accountnumber = businessAccounts[0].account_number,
                    accountname = businessAccounts[0].business_name, bankcode = businessAccounts[0].code,
                    bankname = businessAccounts[0].bank_name
                ))
                putString("BankName", businessAccounts[0].bank_name)
            })
        }
    }

    private fun loadTransactionOnSpinner(){
        // With no attached context nothing is scheduled, so no reload happens.
        context?.runDelayed(1000){
            walletTransactions()
        }
    }

    /**
     * A null days value is sent as an empty string.
     */
    private fun walletTransactions() = accountDetailsVm?.allTransaction(transaction, days ?: "")
    private fun walletStates(dataStates: DataStates?){
        // Every state, including unhandled ones, clears the progress and swipe-refresh indicators
        // first.
        dismissProgress()
        dismissSwipeRefresh()
        when(dataStates){
            is FailedOperation -> {
                dismissProgress()
                context?.showErrorAlert(dataStates.message)
            }
            is WalletTransactionSuccess -> {
              accountDetailsVm?.updateTransactionsCard(factoryItemsAdapter, dataStates.data, false,
                      selectedTabPosition, selectedSpinnerPosition)
            }
            is BusinessWalletFetched -> {
                accountDetailsVm?.updateWalletBalance(factoryItemsAdapter, dataStates.data)
            }
            is FailedLoadTransaction -> {
                // Null data with the error flag set makes the card show its failure view, whose
                // retry arrives as ErrorRetryKey.
                accountDetailsVm?.updateTransactionsCard(factoryItemsAdapter, null, true,
                    selectedItem = selectedTabPosition, spinnerItemPosition = selectedSpinnerPosition)
            }
            is DataResponseError -> {
                // An alert appears only when both the cause and its message are present.
                dataStates.cause?.let { exception ->
                    exception.message?.let {
                        context?.showErrorAlert(message = it)
                    }
                }
            }
            else -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers were registered with this fragment as owner, so they are removed with the same
        // owner.
        accountDetailsVm?.uiFields?.removeObservers(this)
        accountDetailsVm?.businessAcctLiveData?.removeObservers(this)
        accountDetailsVm?.walletDataState?.removeObservers(this)
    }
}
