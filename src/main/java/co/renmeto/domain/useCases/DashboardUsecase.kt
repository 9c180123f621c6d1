/*
 * Declares three dashboard reports: customer, sales and inventory. Each takes business, location,
 * start date and end date as Strings and returns a Flowable of DataStates. The stored business is
 * exposed as a Maybe.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.domain.states.DataStates

import io.reactivex.Flowable
import io.reactivex.Maybe

interface DashboardUsecase {
    fun myBusiness(): Maybe<TractionBusiness>
    fun customerReport(businessId:String,locationId:String,startDate:String,endDate:String) : Flowable<DataStates>
    fun salesReport(businessId:String,locationId:String,startDate:String,endDate:String) : Flowable<DataStates>
    fun inventoryReport(businessId:String,locationId:String,startDate:String,endDate:String) : Flowable<DataStates>
}
