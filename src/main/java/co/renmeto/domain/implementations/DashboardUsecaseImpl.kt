/*
 * Builds the dashboard's sales, inventory and customer report streams, and reads the current
 * business from the business repository. Each report joins a remote fetch and a local read through
 * an anonymous NetworkBoundResource. The remote call goes through retryAuth and becomes a Flowable
 * that keeps only the latest item under backpressure. The local read turns the stored report, plus
 * the message from the remote response if there is one, into a DataStates value for the caller.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.remote.model.response.NetworkResponses.DashboardCustomerResponse
import co.renmeto.data.remote.model.response.NetworkResponses.DashboardInventoryResponse
import co.renmeto.data.remote.model.response.NetworkResponses.DashboardSalesResponse
import co.renmeto.data.repository.BusinessRepository
import co.renmeto.data.repository.DashboardRepository
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.domain.NetworkBoundResource
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.customerReportloaded
import co.renmeto.domain.states.inventoryReportloaded
import co.renmeto.domain.states.salesReportloaded
import co.renmeto.domain.useCases.DashboardUsecase

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe

/**
 * Both repositories default to fresh instances, so callers can construct it with no arguments or
 * pass substitutes.
 */
open class DashboardUsecaseImpl(
    private val businessRepository : BusinessRepository = BusinessRepository(),
    private val dashboardRepository: DashboardRepository = DashboardRepository(),
) : DashboardUsecase {

    override fun myBusiness(): Maybe<TractionBusiness> = businessRepository.myBusiness()

    /**
     * The four string arguments are passed unchanged to the repository fetch; the local read
     * ignores them and returns whatever sales report is stored.
     */
    override fun salesReport(businessId:String,locationId:String,startDate:String,endDate:String): Flowable<DataStates> =
        object : NetworkBoundResource<DataStates,DashboardSalesResponse>() {
            override fun fetchRemote(): Flowable<DashboardSalesResponse> =
                    dashboardRepository.fetchSalesReport(businessId,locationId,startDate,endDate).retryAuth().toFlowable(BackpressureStrategy.LATEST)
            // remoteResponse is nullable, so the message is read with a safe call. If the local
            // read fails, the error is caught and a salesReportloaded with a null report and the
            // remote message is emitted instead, so subscribers get a state rather than an error.
            override fun fetchLocal(remoteResponse: DashboardSalesResponse?): Flowable<DataStates> =
                    dashboardRepository.localSalesReport().toFlowable().map {
                        salesReportloaded(remoteResponse?.message,it)
                    }.onErrorResumeNext { thr: Throwable ->
                        Flowable.just(salesReportloaded(remoteResponse?.message,null))
                    }.flatMap { Flowable.just(it) }
        }.asFlowable()

    /**
     * Works like salesReport, but uses the inventory fetch, the stored inventory report and
     * inventoryReportloaded.
     */
    override fun inventoryReport(businessId:String,locationId:String,startDate:String,endDate:String): Flowable<DataStates> =
        object : NetworkBoundResource<DataStates,DashboardInventoryResponse>() {
            override fun fetchRemote(): Flowable<DashboardInventoryResponse> =
                    dashboardRepository.fetchInventoryReport(businessId,locationId,startDate,endDate).retryAuth().toFlowable(BackpressureStrategy.LATEST)
            override fun fetchLocal(remoteResponse: DashboardInventoryResponse?): Flowable<DataStates> =
                    dashboardRepository.localInventoryReport().toFlowable().map {
                        inventoryReportloaded(remoteResponse?.message, it)
                    }.onErrorResumeNext { thr: Throwable ->
                        Flowable.just(inventoryReportloaded(remoteResponse?.message,null))
                    }.flatMap { Flowable.just(it) }
        }.asFlowable()

    /**
     * Works like salesReport, but uses the customer fetch, the stored customer report and
     * customerReportloaded.
     */
    override fun customerReport(businessId:String,locationId:String,startDate:String,endDate:String): Flowable<DataStates> =
        object : NetworkBoundResource<DataStates,DashboardCustomerResponse>() {
            override fun fetchRemote(): Flowable<DashboardCustomerResponse> =
                    dashboardRepository.fetchCustomerReport(businessId,locationId,startDate,endDate).retryAuth().toFlowable(BackpressureStrategy.LATEST)
            override fun fetchLocal(remoteResponse: DashboardCustomerResponse?): Flowable<DataStates> =
                    dashboardRepository.localCustomerReport().toFlowable().map {
                        customerReportloaded(remoteResponse?.message, it)
                    }.onErrorResumeNext { thr: Throwable ->
                        Flowable.just(customerReportloaded(remoteResponse?.message,null))
                    }.flatMap { Flowable.just(it) }
        }.asFlowable()


}
