/*
 * Holds the UI fields for the transaction detail screen. setUpTransactionDetailsUiField builds
 * them with TransactionDetailFactory and publishes them, and the screen reads them through the
 * read-only uIFields.
 */
package co.renmeto.traction.main.pages.wallets.transaction.vms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.renmeto.data.room.objects.WalletTransaction
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.pageFactory.TransactionDetailFactory

class TransactionDetailsVm : ViewModel() {
  private val _uiFields = MutableLiveData<List<UIField>>()
  val uIFields: LiveData<List<UIField>>
    get() = _uiFields


  fun setUpTransactionDetailsUiField(walletTransaction: WalletTransaction) {
    // postValue hands the list over to the main thread, so observers see it after this call
    // returns.
    _uiFields.postValue(TransactionDetailFactory.buildTransactionDetailsView(walletTransaction))
  }
}
