/*
 * Loads stores, payments and payouts through the use cases and posts factory-built field lists to
 * uiFields for display. Each loader subscribes to an Rx stream shaped by the standard() extension
 * and adds the subscription to one shared CompositeDisposable, which onCleared clears so no
 * callback outlives the ViewModel. The obtain methods run the other way: they read a
 * UIFactoryAdapter's current fields by fixed keys and pull out checked status keys, checked store
 * keys and the chosen date range. All loaders write to the same uiFields, so observers see
 * whichever list was posted last.
 */
package co.renmeto.traction.main.pages.payments.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionPayment
import co.renmeto.domain.useCases.PaymentUseCase
import co.renmeto.domain.useCases.PayoutUseCase
import co.renmeto.domain.useCases.StoreUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CheckBoxField
import co.renmeto.traction.factory.models.uiFields.DualLabelRightDateField
import co.renmeto.traction.factory.models.uiFields.LabelWithArrowField
import co.renmeto.traction.factory.models.uiFields.StoreTypeField
import co.renmeto.traction.factory.pageFactory.PaymentFactory
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar

class PaymentDetailsVM(private val paymentUseCase: PaymentUseCase,
                       private val payoutUseCase: PayoutUseCase,
                       private val storeUseCase: StoreUseCase) : ViewModel() {

    /**
     * Shared output of every loader; postValue lets subscription callbacks on any thread set it,
     * with delivery on the main thread.
     */
    val uiFields = MediatorLiveData<List<UIField>>()

    val businessWithPaymentLiveData = SingleLiveDataEvent<Pair<TractionBusiness, TractionPayment?>>()

    private val compositeDisposable = CompositeDisposable()

    fun buildPaymentFilter(startDate: String,
                           endDate: String,
                           checkedStatus: List<String>,
                           checkedStoreIds: List<String>,
                           hasStoreFilter: Boolean,
                           hasPaymentFilter: Boolean) {
        // The filter dialog needs the store list, so it is built only after myStores emits, and
        // each emission rebuilds the whole field list.
        compositeDisposable.add(storeUseCase.myStores().standard().subscribe {
            uiFields.postValue(PaymentFactory.buildPaymentPayoutFilterDialog(startDate,
                endDate,
                checkedStatus,
                checkedStoreIds,
                it,
                hasStoreFilter,
                hasPaymentFilter))
        })
    }

    fun paymentDetails(paymentId: String) {
        // The business is fetched first and flatMapped into the payment lookup, so both arrive
        // together as one pair.
        compositeDisposable.add(paymentUseCase.myBusiness().flatMap { myBusiness ->
            paymentUseCase.paymentById(paymentId).map { Pair(myBusiness, it) }
        }.standard().subscribe {
            // The whole pair goes to businessWithPaymentLiveData, while the factory gets only the
            // payment, which may be null.
            businessWithPaymentLiveData.postValue(it)
            uiFields.postValue(PaymentFactory.buildPaymentDetails(it.second))
        })
    }


    fun payoutDetails(payoutId: String) {
        compositeDisposable.add(payoutUseCase.payoutById(payoutId).standard().subscribe {
            uiFields.postValue(PaymentFactory.buildPayoutDetails(it))
        })
    }

    fun obtainSelectedPaymentStatus(factoryAdapter: UIFactoryAdapter): Set<String> {
        val result = mutableSetOf<String>()
        // A missing field or one of another type yields an empty set rather than an error.
        val paymentStatus = factoryAdapter.fieldWithKey("FilterStatusKey") as? LabelWithArrowField

        val selected = paymentStatus?.items?.filterIsInstance<CheckBoxField>()?.filter {
            it.isChecked
        }?.map {
            it.key
        } ?: listOf()

        // Copying into a set drops duplicate keys.
        result.addAll(selected)
        return result
    }

    fun obtainFilterDatePair(factoryAdapter: UIFactoryAdapter): Pair<Long, Long> {
        val filterPeriodField = factoryAdapter.fieldWithKey("FilterPeriodKey") as? LabelWithArrowField

        val dateList = filterPeriodField?.items?.filterIsInstance<DualLabelRightDateField>()

        // If no period field is found, the result stays Pair(0, 0).
        var fromDate = 0L
        var toDate = 0L

        // Only the first date field counts, and its value is expected to be a pair of Calendars,
        // start then end.
        dateList?.let {
            val (first, second) = (it[0].value as Pair<Calendar, Calendar>)
            fromDate = first.timeInMillis
            toDate = second.timeInMillis
        }

        return Pair(fromDate, toDate)
    }

    fun obtainSelectedStores(factoryAdapter: UIFactoryAdapter): Set<String> {
        val result = mutableSetOf<String>()
        val storeFilterField = factoryAdapter.fieldWithKey("FilterStoreKey") as? LabelWithArrowField
        // Same pattern as the status selection, but over checked StoreTypeField entries.
        val selectedStores = storeFilterField?.items?.filterIsInstance<StoreTypeField>()?.filter {
            it.isChecked
        }?.map {
            it.key
        } ?: listOf()

        result.addAll(selectedStores)
        return result
    }

    override fun onCleared() {
        // clear disposes every subscription while leaving the container usable.
        compositeDisposable.clear()
        super.onCleared()
    }
}
