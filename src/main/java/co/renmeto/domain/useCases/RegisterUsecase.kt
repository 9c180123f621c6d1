/*
 * Declares the register operations: reading the stored business, listing registers and their
 * employees, and creating, opening, closing, adding or removing cash, switching users on and
 * deleting a register. Every call that changes a register returns an Observable of DataStates, so
 * the result reaches the caller through a subscription.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.domain.states.DataStates

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

interface RegisterUsecase {
    fun myBusiness(): Maybe<TractionBusiness>
    /**
     * storeId is nullable while businessId is not, so registers can be requested without naming a
     * store.
     */
    fun businessRegisters(businessId: String, storeId: String?): Flowable<DataStates>
    fun registerEmployees(businessId: String):
        Observable<List<ResponseData.Business.Employee>>

    fun singleRegister(registerId: String): Observable<ResponseData.Register.RegisterData>
    fun createOrUpdateRegister(
        registerData: ResponseData.Register.RegisterData?,
        businessId: String,
        storeId: String,
        location: String,
        name: String,
        reportOnClose: Boolean,
        printOnClose: Boolean,
        showCashMovement: Boolean
    ): Observable<DataStates>

    /**
     * amount is an Int, so any fractional currency value must be converted by the caller before it
     * is passed in.
     */
    fun openCloseRegister(
        registerId: String,
        openRegister: Boolean,
        amount: Int,
        note: String,
        assignedId: String,
        assignedName: String
    ): Observable<DataStates>

    fun addRemoveCashFromRegister(
        registerId: String,
        isAddCash: Boolean,
        amount: Int,
        note: String
    ): Observable<DataStates>

    fun switchUser(
        email: String,
        password: String,
        registerId: String,
        userName: String,
        userId: String,
        registerData: ResponseData.Register.RegisterData
    ): Observable<DataStates>

    fun deleteRegister(registerId: String): Observable<DataStates>
}
