/*
 * Loads and sends sales data for a sales screen: each method chains calls on the POS use case,
 * subscribes through the standard extension and posts results into the live-data fields. Every
 * subscription is added to one CompositeDisposable that onCleared disposes. The item and
 * receipt-form builds fetch the business first and post it before the page fields, while sync and
 * receipt sending report their outcome through opsState.
 */
package co.renmeto.traction.main.pages.sales.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.useCases.POSUsecase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.pageFactory.SalesFactory
import co.renmeto.traction.utils.SingleLiveDataEvent
import io.reactivex.disposables.CompositeDisposable

class SalesVM(
    private val posUseCase: POSUsecase
): ViewModel() {

    /**
     * Once this is disposed in onCleared, anything added to it later is disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()

    val uiFields = MediatorLiveData<List<UIField>>()

    val business = SingleLiveDataEvent<TractionBusiness>()

    val customers = SingleLiveDataEvent<List<TractionCustomer>>()

    val opsState = SingleLiveDataEvent<DataStates>()

    val salesData = SingleLiveDataEvent<TractionSales>()

    fun syncOfflineSales(sales: TractionSales){
        // When offline, the use case is never called and a FailedOperation is posted instead.
        if (AppPref.isOnline()){
            // The push needs the business id, so it runs after myBusiness, with the sale wrapped
            // in a one-element list.
            val observable = posUseCase.myBusiness().flatMapObservable {
                posUseCase.pushOfflineSalesToRemote(it.id, mutableListOf(sales))
            }

            val disposable = observable.standard(opsState).subscribe {
                opsState.postValue(it)
            }

            compositeDisposable.add(disposable)
            // Returning here stops the offline failure below from also being posted.
            return
        }

        opsState.postValue(FailedOperation("Not connected, check your Internet connection and ensure that the app has offline disabled"))
    }

    fun buildSalesItem(salesId: String){
        // Business is posted as a side effect before the sale lookup starts.
        val maybe = posUseCase.myBusiness().flatMap {
            business.postValue(it)

             posUseCase.salesById(salesId)
        }

        // One emission fills both salesData and uiFields with the detail rows SalesFactory builds
        // from the same sale.
        val disposable = maybe.standard().subscribe {
            salesData.postValue(it)

            uiFields.postValue(SalesFactory.buildSalesDetailList(it))
        }

        compositeDisposable.add(disposable)
    }

    fun buildReissueReceiptForm(userEmail: String?, link: String){
        val dispose = posUseCase.myBusiness().standard().subscribe {
            business.postValue(it)

            uiFields.postValue(SalesFactory.buildReissueReceiptForm(userEmail, link))
        }

        compositeDisposable.add(dispose)
    }

    fun sendCustomerReceipt(
        salesId: String,
        receiptId: String,
        userEmail: String,
        salesType: String) {
        val observable = posUseCase.sendCustomerReceipt(salesId, receiptId, userEmail, salesType)

        val dispose = observable.standard().subscribe {
            opsState.postValue(it)
        }

        compositeDisposable.add(dispose)
    }

    override fun onCleared() {
        super.onCleared()

        compositeDisposable.dispose()
    }
}
