/*
 * Serves the dashboard screen by loading the user's stores and building sales, inventory or
 * customer reports for a location and date window. Each report method first fetches the business,
 * then switches to the matching report stream. A loaded report becomes UI fields through
 * DashboardFactory, and every other state is forwarded to dashboardOps. The three report methods
 * share reportDisposable, so only the latest report subscription of any kind stays alive. All
 * subscriptions sit in one composite that is disposed when the ViewModel is cleared.
 */
package co.renmeto.traction.main.pages.dashboard.vms

import androidx.lifecycle.ViewModel
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.customerReportloaded
import co.renmeto.domain.states.inventoryReportloaded
import co.renmeto.domain.states.salesReportloaded
import co.renmeto.domain.useCases.AllDataUseCase
import co.renmeto.domain.useCases.DashboardUsecase
import co.renmeto.domain.useCases.StoreUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.pageFactory.DashboardFactory
import co.renmeto.traction.utils.SingleLiveDataEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class DashboardVM(private val storeUseCase: StoreUseCase, private val dashboardUsecase: DashboardUsecase, private val allDataUseCase: AllDataUseCase) : ViewModel() {

    /**
     * Holds every subscription so onCleared disposes them together; a repeated report call cancels
     * the earlier one.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Shared by saleReport, inventoryReport and customerReport, so switching the report type also
     * drops the earlier report stream.
     */
    private var reportDisposable: Disposable? = null

    /**
     * Receives built report rows; only a loaded report state is turned into fields and posted
     * here.
     */
    val uiFields = SingleLiveDataEvent<List<UIField>>()
    /**
     * Receives every report state other than the loaded one, and is also passed to standard for
     * each report.
     */
    val dashboardOps = SingleLiveDataEvent<DataStates>()
    val businessStores = SingleLiveDataEvent<List<TractionBusinessStore>>()

    /** Get list of all stores **/
    fun storeList() {
        compositeDisposable.add(storeUseCase.myStores()
                .standard()
                .subscribe { res ->
                    businessStores.postValue(res)
                })
    }


    /** Generate Sales Report **/
    fun saleReport(locationId: String, startDate: String, endDate: String, dateText: String) {
        // CompositeDisposable.remove disposes the old subscription as well as dropping it, so late
        // results from it cannot overwrite the new report.
        reportDisposable?.let { compositeDisposable.remove(it) }
        // myBusiness gives the business whose id scopes the report; flatMapPublisher turns that
        // single result into the report's stream of states.
        reportDisposable = dashboardUsecase.myBusiness().flatMapPublisher {
            dashboardUsecase.salesReport(it.id, locationId, startDate, endDate)
        }.standard(dashboardOps).subscribe { states ->
            if (states is salesReportloaded) {
                // Only the loaded state is built into fields; loading or error states take the
                // else branch to dashboardOps.
                uiFields.postValue(DashboardFactory.buildSalesReport(states.salesData))
            } else {
                dashboardOps.postValue(states)
            }
        }.also { compositeDisposable.add(it) }
    }

    /** Generate Inventory Report **/
    fun inventoryReport(locationId: String, startDate: String, endDate: String) {
        reportDisposable?.let { compositeDisposable.remove(it) }
        reportDisposable = dashboardUsecase.myBusiness().flatMapPublisher {
            dashboardUsecase.inventoryReport(it.id, locationId, startDate, endDate)
        }.standard(dashboardOps).subscribe { states ->
            if (states is inventoryReportloaded) {
                uiFields.postValue(DashboardFactory.buildInventoryReport(states.inventoryData))
            } else {
                dashboardOps.postValue(states)
            }
        }.also { compositeDisposable.add(it) }
    }

    /** Generate Customer Report **/
    fun customerReport(locationId: String, startDate: String, endDate: String) {
        reportDisposable?.let { compositeDisposable.remove(it) }
        reportDisposable = dashboardUsecase.myBusiness().flatMapPublisher {
            dashboardUsecase.customerReport(it.id, locationId, startDate, endDate)
        }.standard(dashboardOps).subscribe { states ->
            if (states is customerReportloaded) {
                uiFields.postValue(DashboardFactory.buildCustomerReport(states.customerData))
            } else {
                dashboardOps.postValue(states)
            }
        }.also { compositeDisposable.add(it) }
    }

    override fun onCleared() {
        // Disposes every stored subscription, the current report included, so nothing is posted
        // after the ViewModel ends.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
