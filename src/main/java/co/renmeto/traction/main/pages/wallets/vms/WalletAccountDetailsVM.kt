/*
 * Backs the wallet account detail screen by loading the business's wallet details, settlement
 * accounts and transactions through the payment and wallet use cases, then posting the results to
 * LiveData holders the screen observes. Every subscription goes into one CompositeDisposable,
 * which is disposed in onCleared. The update methods do not rebuild the page. They look up fields
 * by string key in a UIFactoryAdapter the caller passes in, change those field objects in place,
 * and then notify the nested and outer adapters.
 */
package co.renmeto.traction.main.pages.wallets.vms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionBusinessAccount
import co.renmeto.data.room.objects.WalletTransaction
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedLoadTransaction
import co.renmeto.domain.useCases.PaymentUseCase
import co.renmeto.domain.useCases.WalletUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CardField
import co.renmeto.traction.factory.models.uiFields.CreateCustomerForm
import co.renmeto.traction.factory.models.uiFields.LeftImageWithLabelField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.ThreeTabWithListField
import co.renmeto.traction.factory.pageFactory.WalletFactory
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable

class WalletAccountDetailsVM : ViewModel {

    private val walletUseCase: WalletUseCase
    private val paymentUseCase: PaymentUseCase

    /**
     * buildAccountDetailUI fills this list once. The update methods then edit its items through
     * the adapter instead of posting a new list.
     */
    val uiFields = MutableLiveData<List<UIField>>()

    /**
     * Disposing this in onCleared cancels all pending loads, so nothing is posted after the
     * ViewModel is gone.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * fetchAccountDetails and allTransaction both post here, so one observer gets states from both
     * streams and must tell them apart by state type.
     */
    val walletDataState = SingleLiveDataEvent<DataStates>()
    val businessAcctLiveData = SingleLiveDataEvent<List<TractionBusinessAccount>>()

    constructor(walletUseCase: WalletUseCase, paymentUseCase: PaymentUseCase) {
        this.walletUseCase = walletUseCase
        this.paymentUseCase = paymentUseCase
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun loadSettlementAccounts(){
        val observable = paymentUseCase.businessAccount()
        compositeDisposable.add(observable.standard().subscribe {
            businessAcctLiveData.postValue(it)
        })
    }

    /**
     * The business from myBusiness supplies the id for walletDetailByBusinessId, so the wallet
     * lookup starts only after the business arrives. An error in the first call means the second
     * never runs.
     */
    fun fetchAccountDetails(){
        compositeDisposable.addAll(
                paymentUseCase.myBusiness().flatMapObservable { walletUseCase.walletDetailByBusinessId(it.id) }.standard(walletDataState).subscribe {
                    walletDataState.postValue(it)
                }
        )
    }

    fun buildAccountDetailUI(){
        uiFields.postValue(WalletFactory.createAccountDetail(arrayListOf()))
    }

    /**
     * Writes the balance into the transfer action row inside the account balance card. A null
     * balance does nothing, not even a redraw. Inside run, this is the Double itself, which
     * toCurrencyAmount formats.
     */
    fun updateWalletBalance(factoryAdapter: UIFactoryAdapter, balance:Double?){

        balance?.run {
            val accountBalanceKey = "AccountBalanceCardKey"
            val card = factoryAdapter.fieldWithKey(accountBalanceKey) as? CardField
            val cardAdapter = card?.adapter
            val cardAdapterKeyIndex = factoryAdapter.fieldIndexWithKey(accountBalanceKey)

            cardAdapter?.let { itemAdapter ->
                val actionFieldKey = "TransferToSettlementAccountKey"
                val actionField = itemAdapter.fieldWithKey(actionFieldKey) as? LeftImageWithLabelField
                val actionFieldIndex = itemAdapter.fieldIndexWithKey(actionFieldKey)

                actionField?.subtitle = this.toCurrencyAmount()
                // The row lives in the card's own adapter, so it needs its own notify. The outer
                // notify below redraws the card.
                itemAdapter.notifyItemChanged(actionFieldIndex)
            }

            factoryAdapter.notifyItemChanged(cardAdapterKeyIndex)
        }
    }

    /**
     * Uses the wallet id stored in AppPref and passes the count and days strings through
     * unchanged.
     */
    fun allTransaction(transCount:String, days: String) {
        compositeDisposable.addAll(
                walletUseCase.transactionsByWallet(AppPref.getWalletID(), transCount, days).standard(walletDataState, FailedLoadTransaction(""))
                        .subscribe {
                            walletDataState.postValue(it)
                        })
    }

    /**
     * Fills the three tabs, clears the loading flag and restores the caller's tab and spinner
     * selection. On failure, all three tabs share one error list. Otherwise
     * buildWalletTransactions splits the transactions into three groups, and each group becomes a
     * sectioned list. Null transactions with no failure leave every tab empty.
     */
    fun updateTransactionsCard(factorItemAdapter: UIFactoryAdapter, transactions:List<WalletTransaction>?, isFailedOperation: Boolean, selectedItem: Int, spinnerItemPosition:Int){

        val cardKey = "TransactionsCardKey"
        val tabVersions = factorItemAdapter.fieldWithKey(cardKey) as? CreateCustomerForm
        val tabKey = "TransactionListKey"
        val tabAdapter = tabVersions?.adapter
        val tabIndex = factorItemAdapter.fieldIndexWithKey(cardKey)

        tabAdapter?.let { itemAdapter ->
            val tabListField = itemAdapter.fieldWithKey(tabKey) as? ThreeTabWithListField
            val tabListKeyIndex = itemAdapter.fieldIndexWithKey(tabKey)

            tabListField?.let { tabList ->

                var list1:List<UIField> = arrayListOf()
                var list2:List<UIField> = arrayListOf()
                var list3:List<UIField> = arrayListOf()

                if (isFailedOperation){
                    list1 = WalletFactory.buildWalletErrorFields()
                    list2 = list1
                    list3 = list2
                }else{
                    transactions?.let {
                        val triple = WalletFactory.buildWalletTransactions(it)
                        list1 = WalletFactory.buildSectionOrderList(triple.first)
                        list2 = WalletFactory.buildSectionOrderList(triple.second)
                        list3 = WalletFactory.buildSectionOrderList(triple.third)
                    }
                }

                tabList.isLoading = false
                tabList.tab1List = list1
                tabList.tab2List = list2
                tabList.tab3List = list3
                tabList.selectedTabPosition = selectedItem
            }

            // Redraw order is the tab list row, then the spinner row in the same inner adapter,
            // then the outer card.
            itemAdapter.notifyItemChanged(tabListKeyIndex)
            updateSpinner(itemAdapter, spinnerItemPosition)
        }

        factorItemAdapter.notifyItemChanged(tabIndex)
    }

    /**
     * Shows the spinner state of the transaction list. Only updateTransactionsCard sets isLoading
     * back to false.
     */
    fun updateTransactionsCardLoading(factorItemAdapter: UIFactoryAdapter){
        val cardKey = "TransactionsCardKey"
        val tabVersions = factorItemAdapter.fieldWithKey(cardKey) as? CreateCustomerForm
        val tabKey = "TransactionListKey"
        val tabAdapter = tabVersions?.adapter
        val tabIndex = factorItemAdapter.fieldIndexWithKey(cardKey)

        tabAdapter?.let { itemAdapter ->
            val tabListField = itemAdapter.fieldWithKey(tabKey) as? ThreeTabWithListField
            val tabListKeyIndex = itemAdapter.fieldIndexWithKey(tabKey)
            tabListField?.isLoading = true

            itemAdapter.notifyItemChanged(tabListKeyIndex)
        }

        factorItemAdapter.notifyItemChanged(tabIndex)
    }

    /**
     * Receives the card's inner adapter, not the page adapter, because the filter spinner sits
     * inside the transactions card.
     */
    private fun updateSpinner(factorItemAdapter: UIFactoryAdapter, selectedSpinnerItem:Int){
        val spinnerKey = "TransactionFilterKey"
        val spinnerField = factorItemAdapter.fieldWithKey(spinnerKey) as? SpinnerField
        val spinnerKeyIndex = factorItemAdapter.fieldIndexWithKey(spinnerKey)

        spinnerField?.selectedPosition = selectedSpinnerItem
        factorItemAdapter.notifyItemChanged(spinnerKeyIndex)
    }
}
