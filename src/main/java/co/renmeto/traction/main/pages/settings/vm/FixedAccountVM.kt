/*
 * Builds and submits the form for creating a fixed account. createFixedAccountView loads all
 * stores and posts the form fields from PaymentMethodFactory.buildCreateFixed into uiFields.
 * createFixedAccount reads the account name and the chosen store from the card nested in the given
 * adapter. It then resolves the business, sends the create request and posts each resulting state
 * to accountOps. The form should be built and shown before it is submitted, because submission
 * reads those fields back by key.
 */
package co.renmeto.traction.main.pages.settings.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.useCases.PaymentMethodUseCase
import co.renmeto.domain.useCases.StoreUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.PaymentSpinnerField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.pageFactory.PaymentMethodFactory
import co.renmeto.traction.utils.SingleLiveDataEvent
import co.renmeto.data.room.objects.TractionBusinessStore
import io.reactivex.disposables.CompositeDisposable

class FixedAccountVM(
    private val paymentMethodUseCase: PaymentMethodUseCase,
    private val storeUseCase: StoreUseCase
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    val uiFields: MediatorLiveData<List<UIField>> = MediatorLiveData()
    val accountOps = SingleLiveDataEvent<DataStates>()

    fun createFixedAccountView() {
        compositeDisposable.addAll(
            storeUseCase.allStores()
                .standard()
                .subscribe { storeList ->
                    uiFields.postValue(
                        PaymentMethodFactory.buildCreateFixed(storeList)
                    )
                }
        )
    }

    fun createFixedAccount(factoryAdapter: UIFactoryAdapter) {
        (factoryAdapter.fieldWithKey("CREATE_FIXED_ACCT_CARD") as? RecyclerCardField)?.adapter?.let { fixedAccCardAdapter ->
            val acctName =
                (fixedAccCardAdapter.fieldWithKey("AccountNameKey") as OutlineInputField).value as String
            // The store id comes from the spinner's selected entry, whose data must be a
            // TractionBusinessStore.
            val storeId =
                (((fixedAccCardAdapter.fieldWithKey("StoreKey") as PaymentSpinnerField).value as SpinnerFieldData).data as TractionBusinessStore)._id
            // The name and store id are read before subscribing, so edits made while the request
            // runs do not change it.
            compositeDisposable.addAll(
                paymentMethodUseCase.myBusiness()
                    .flatMapObservable {
                        paymentMethodUseCase.createFixedAccount(
                            it.id,
                            acctName,
                            storeId
                        )
                    }
                    .standard(accountOps)
                    .subscribe {
                        // Every state from the request is posted, leaving it to the observer to
                        // tell progress, success and error apart.
                        accountOps.postValue(it)
                    }
            )
        }
    }

    override fun onCleared() {
        // Clearing disposes every pending store load and create request, so none of them post
        // after the view model is gone.
        compositeDisposable.clear()
        super.onCleared()
    }
}
