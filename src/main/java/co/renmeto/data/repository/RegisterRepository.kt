/*
 * Wraps the register API calls for a business and keeps a local copy of registers in the Room
 * database. Each call hands back the API's stream as it is, picking an endpoint by a flag where
 * two exist. Only businessRegisters writes locally, passing the register list from a successful
 * response to saveRegisters, and the local queries read back what was saved.
 */
package co.renmeto.data.repository

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.RegisterApi
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.objects.TRegisterAssignedUser
import co.renmeto.data.room.objects.TRegisterCashMovement
import co.renmeto.data.room.objects.TractionRegisterHistory
import co.renmeto.data.room.objects.TractionSaleRegister

import io.reactivex.Flowable
import io.reactivex.Observable

/**
 * Both dependencies default to the shared Retrofit client and application database, and either can
 * be supplied instead.
 */
class RegisterRepository(
    private val api: RegisterApi = ApiClient.retrofit.create(RegisterApi::class.java),
    private val tractionDb: TractionDatabase = DataPrefsApplication.db
) {

    /**
     * Each register becomes one TractionSaleRegister with its assigned user, history entries and
     * cash movements copied into nested objects. The whole list goes to createRegister in a single
     * call, and an empty list still makes that call.
     */
    fun saveRegisters(registers: List<ResponseData.Register.RegisterData>) {
        tractionDb.registerDao().createRegister(
            registers.map {
                TractionSaleRegister(
                    it._id, it.date, it.opened, it.session_id, it.store_id, it.name, it.note,
                    it.business_id, TRegisterAssignedUser(it.assigned.name, it.assigned.id),
                    it.report_on_close, it.print_on_close, it.show_cash_movement, it.location,
                    it.amount, it.opening_float,
                    it.history.map { history -> TractionRegisterHistory(history.amount, history.date, history.session_id) }.toMutableList(),
                    it.cash_movement.map { cashMovement -> TRegisterCashMovement(cashMovement.amount, cashMovement.note, cashMovement.action,
                                                                                 cashMovement.date, cashMovement.session_id) }.toMutableList()
                )
            }.toMutableList()
        )
    }

    fun createRegister(register: NetworkRequest.CreateRegister): Observable<NetworkResponses.CreateRegisterResponse> {
        return api.createRegister(register)
    }

    fun updateRegister(
        registerId: String,
        register: NetworkRequest.CreateRegister
    ): Observable<NetworkResponses.CreateRegisterResponse> {
        return api.updateRegister(register, registerId)
    }

    fun openCloseRegister(
        registerId: String,
        registerStatus: NetworkRequest.OpenCloseRegister
    ): Observable<NetworkResponses.CreateRegisterResponse> {
        // The request's opened flag picks the endpoint: true opens, false closes, and the same
        // body is sent either way.
        return if (registerStatus.opened) {
            api.openRegister(registerId, registerStatus)
        } else {
            api.closeRegister(registerId, registerStatus)
        }
    }

    fun addRemoveCashFromRegister(
        registerId: String,
        isAddCash: Boolean,
        registerCash: NetworkRequest.AddRemoveCash
    ): Observable<NetworkResponses.CreateRegisterResponse> {
        // isAddCash picks addCash or removeCash, with the same body sent to either.
        return if (isAddCash) {
            api.addCash(
                registerId, registerCash
            )
        } else {
            api.removeCash(
                registerId, registerCash
            )
        }
    }

    fun businessRegisters(businessId: String, storeId: String?): Observable<NetworkResponses.RegisterResponse> =
        api
            .businessRegisters(businessId, storeId ?: "")
            .doOnNext {
                // Only responses with status true and non-null data are saved; every response
                // still reaches subscribers unchanged.
                if (it.status)
                    (it.data as List<ResponseData.Register.RegisterData>?)?.let(::saveRegisters)
            }

    fun registerEmployees(businessId: String): Observable<NetworkResponses.EmployeeResponse> =
        api.registerEmployees(businessId)

    fun singleRegister(registerId: String): Observable<NetworkResponses.CreateRegisterResponse> =
        api.registerById(registerId)

    fun switchUser(registerId: String, register: ResponseData.Register.RegisterData): Observable<NetworkResponses.CreateRegisterResponse> =
        api.switchUser(registerId, register)

    fun deleteRegister(registerId: String): Observable<NetworkResponses.Responses<String>> =
        api.deleteRegister(registerId)

    fun localRegisters(): Flowable<List<TractionSaleRegister>> =
        tractionDb.registerDao().allLocalRegisters()

    fun localRegisterByStore(storeId: String): Flowable<List<TractionSaleRegister>> =
        tractionDb.registerDao().registersByStore(storeId)
}
