/*
 * Provides settings data by pairing a remote SettingsApi with the Room TractionDatabase and the
 * AppPref preferences. Read-only methods return DAO streams directly. Network methods wrap API
 * calls and write results into Room inside doOnNext or map, so the database is updated before the
 * subscriber receives the emission. Employees, banks and settlement accounts all follow this path:
 * API response, conversion to a Room entity, DAO insert. Account saves also refresh
 * AppPref.accountSet, and reset clears the database and then returns the preferences to their
 * starting values.
 */
package co.renmeto.data.repository

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.SettingsApi
import co.renmeto.data.room.TractionDatabase
import co.renmeto.data.room.objects.TractionBanks
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionBusinessAccount
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionEmployee
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import okhttp3.MultipartBody

/**
 * Every dependency has a default (the application database, the main Retrofit client, and the
 * paystack Retrofit client, which banks alone uses), so the class can be built with no arguments;
 * other instances can be passed in.
 */
open class SettingsRepository(
    private val tractionDb: TractionDatabase = DataPrefsApplication.db,
    private val api: SettingsApi = ApiClient.retrofit.create(SettingsApi::class.java),
    private val payApi: SettingsApi = ApiClient.paystackRetrofit.create(SettingsApi::class.java)
): BusinessRepository() {
    /**
     * Reads only local settlement accounts, so it reflects whatever myAccounts or validateAccount
     * last saved.
     */
    fun listPayments(): Maybe<List<TractionBusinessAccount>> {
        return tractionDb.businessAccountDao().settlementAccounts()
    }

    /**
     * Local employees for one business, as filled by createEmployee and businessEmployees.
     */
    fun employees(businessId: String): Observable<List<TractionEmployee>> {
        return tractionDb.employeeDao().myEmployee(businessId)
    }

    /**
     * Local bank list, filled only by banks().
     */
    fun myBanks(): Observable<List<TractionBanks>> {
        return tractionDb.bankDao().banks()
    }

    /**
     * Null input gives null. A null stores list stays null rather than empty, and each store's
     * register flag becomes has_register. created_at is taken from last_login.
     */
    fun tractionEmployeeFromResponse(businessId: String, employee: ResponseData.Business.Employee?): TractionEmployee? {
        if (employee == null) return null
        val stores = employee.stores?.map {
            TractionBusinessStore(
                _id = it.id,
                name = it.name,
                has_register = it.register
            )
        }?.toMutableList()
        return TractionEmployee(
            business_id = businessId,
            id = employee._id,
            f_name = employee.first_name,
            l_name = employee.last_name,
            email = employee.email,
            phone =  employee.phone,
            created_at = employee.last_login,
            role = employee.role,
            active = employee.active,
            stores = stores
        )
    }

    /**
     * The response is saved with no status check; only a null data field is skipped.
     */
    fun createEmployee(businessId: String, employeeData: NetworkRequest.CreateEmployee): Observable<NetworkResponses.CreateEmployeeResponse> {
        return api.createEmployees(businessId, employeeData).doOnNext {
            val employee = tractionEmployeeFromResponse(businessId, it.data)
            if (employee != null) tractionDb.employeeDao().createEmployees(mutableListOf(employee))
        }
    }

    /**
     * Unlike tractionEmployeeFromResponse, this does not set stores, so the entity keeps its
     * default for that field. A null list writes nothing, while an empty list is still passed to
     * createEmployees.
     */
    private fun saveBusinessEmployees(businessId: String, employees: List<ResponseData.Business.Employee>?) {
        val data = employees?.map {
            TractionEmployee(
                business_id = businessId,
                id = it._id,
                f_name = it.first_name,
                l_name = it.last_name,
                email = it.email,
                phone =  it.phone,
                created_at = it.last_login,
                role = it.role,
                active = it.active
            )
        }?.toMutableList()
        if (data != null) tractionDb.employeeDao().createEmployees(data)
    }

    fun businessEmployees(businessId: String): Observable<NetworkResponses.EmployeeResponse> {
        return api.employees(businessId).doOnNext {
            // Employees are written only when the server reports status true.
            if (it.status) saveBusinessEmployees(businessId, it.data)
        }
    }

    /**
     * On success it stores the caller's own entity, not anything from the reply, so the caller
     * must pass the already-edited values.
     */
    fun updateEmployee(tractionEmployee: TractionEmployee, employeeUser: NetworkRequest.UpdateEmployee): Observable<NetworkResponses.Responses<String>> {
        return api.updateEmployee(tractionEmployee.id, employeeUser).doOnNext {
            if (it.status) tractionDb.employeeDao().createEmployees(mutableListOf(tractionEmployee))
        }
    }

    /**
     * Persists through the DAO's updateEmployee rather than createEmployees, again only when
     * status is true.
     */
    fun updateActiveEmployeeState(tractionEmployee: TractionEmployee, employeeUser: NetworkRequest.EmployeeUser): Observable<NetworkResponses.Responses<String>> {
        return api.updateEmployeeActiveState(tractionEmployee.id, employeeUser).doOnNext {
            if (it.status) tractionDb.employeeDao().updateEmployee(tractionEmployee)
        }
    }

    /**
     * Two chained calls: upload the file, then use the returned data as the logo in a full
     * business update. A null upload result becomes an empty logo string. Every other field is
     * copied from the given business, in the positional order CreateBusiness expects. The update
     * runs on a new BusinessRepository with its own defaults.
     */
    fun updateCompanyImage(business: TractionBusiness, file: MultipartBody.Part): Observable<NetworkResponses.BusinessResponse> {
        return api.uploadFile(file).flatMap {
            val logo = it.data ?: ""
            BusinessRepository().updateBusiness(
                business.id,
                NetworkRequest.CreateBusiness(
                    business.name,
                    business.category,
                    business.phone,
                    business.email,
                    business.website,
                    logo,
                    business.description,
                    NetworkRequest.BusinessUseCase(
                        business.canSellByPOS,
                        business.canSellByInvoice,
                        business.canSellOnline
                    ),
                    SharedResponse.Address(
                        business.country,
                        business.city,
                        business.state,
                        business.street
                    )
                )
            )
        }
    }

    /**
     * Uses payApi. The insert happens inside map, so it runs for each emission before the list is
     * handed on. A null data field inserts nothing and emits an empty list.
     */
    fun banks(): Observable<List<TractionBanks>> {
        return payApi.banks().map {
            val data = it.data?.map { res -> TractionBanks(res.id, res.name, res.code) }?.toMutableList()
            if (data != null) {
                tractionDb.bankDao().insertBanks(data)
            }
            return@map data ?: mutableListOf<TractionBanks>()
        }
    }

    /**
     * Direct pass-through; nothing is cached.
     */
    fun queryBankAccount(acctNumber: String, bankCode: String): Observable<NetworkResponses.AccountResponse> {
        return api.resolveBankAccount(acctNumber, bankCode)
    }

    /**
     * The map is an identity map, so the BVN result reaches the caller unchanged and is not
     * stored.
     */
    fun resolveBVN(bvn: String): Observable<NetworkResponses.BvnResponse> {
        return api.bvn(bvn).map {
            it
        }
    }

    /**
     * accountId only chooses between add (null) and update (non-null); the update call itself is
     * keyed by businessId. Either branch saves the returned account only when status is true and
     * data is non-null.
     */
    fun validateAccount(otp: String, phone: String, businessId: String, accountId: String?, businessData: NetworkRequest.BusinessAccount): Observable<NetworkResponses.CreateBusinessAccountResponse> {
        if (accountId == null) {
            return api.addBusinessAccount(businessId, businessData).doOnNext { response ->
                if (response.status) response.data?.let { saveBusinessAccount(mutableListOf(it)) }
            }
        } else {
            return api.updateBusinessAccount(businessId, businessData).doOnNext { response ->
                if (response.status) response.data?.let { saveBusinessAccount(mutableListOf(it)) }
            }
        }
    }

    /**
     * Replaces the whole account table. The preference is updated first, then every row is
     * deleted, then the given list is inserted. A one-item list from validateAccount therefore
     * leaves exactly one stored account. An empty list clears the table and sets accountSet to
     * false, and null changes nothing.
     */
    private fun saveBusinessAccount(acctData: List<ResponseData.Finance.BusinessAccountData>?) {
        if (acctData != null) {
            updateAccountPref(acctData)
            tractionDb.businessAccountDao().deleteBusinessAccounts()
            tractionDb.businessAccountDao().createBusinessAccount( acctData.map {
                TractionBusinessAccount(
                    account_number = it.account_number,
                    serverId = it._id,
                    business_name = it.business_name,
                    bank_name = it.settlement_bank,
                    createdAt = it.created_at,
                    code = it.traction_bank_code,
                    bankLogo = it.bank_logo
                )
            }.toMutableList())
        }
    }

    fun myAccounts(businessId: String): Observable<NetworkResponses.BusinessAccountResponse> {
        return api.businessAccount(businessId).doOnNext {
            // Only a successful response replaces the local accounts.
            if (it.status) saveBusinessAccount(it.data)
        }
    }

    /**
     * True only for a list with at least one entry. For example, one account gives true, while an
     * empty list or null gives false.
     */
    private fun updateAccountPref(businessAcct: List<ResponseData.Finance.BusinessAccountData>?) {
        AppPref.accountSet = !businessAcct.isNullOrEmpty()
    }

    fun businessAccountById(accountId: String): Maybe<TractionBusinessAccount> {
        return tractionDb.businessAccountDao().businessAccountById(accountId)
    }

    fun sendInvite(inviteDetails: NetworkRequest.Invite): Observable<NetworkResponses.InviteResponse> {
        return api.sendInvitation(inviteDetails)
    }

    /**
     * Preferences are reset in doOnComplete, so they change only after clearAll finishes. If the
     * clear fails, the preferences are kept. Most values become empty or false, but the counters
     * go to -1, invoice_accent goes back to a fixed default, and shouldInitNetPOS becomes true.
     */
    fun reset(): Completable {
        return tractionDb.clearAll().doOnComplete {
            AppPref.token = ""
            AppPref.businessId = ""
            AppPref.businessName = ""
            AppPref.userId = ""
            AppPref.auth = false
            AppPref.storeSetUp = false
            AppPref.accountSet = false
            AppPref.POSDevice = false
            AppPref.pinValidate = false
            AppPref.hasOnlineCatalog = false
            AppPref.discounts = ""
            AppPref.lastUpdateMap = ""
            AppPref.permissions = ""
            AppPref.userName = ""
            AppPref.userRole = ""
            AppPref.userStores = ""
            AppPref.businessCreated = ""
            AppPref.connectedMPOS = ""
            AppPref.terminalID = ""
            AppPref.terminalSerial = ""
            AppPref.tmsInfo = ""
            AppPref.tmsParamsInfo = ""
            AppPref.invoice_filter = -1
            AppPref.terminalRequestCount = -1
            AppPref.invoice_accent = "E74C3C"
            AppPref.manualOffline = false
            AppPref.online = false
            AppPref.enabledFixedAccount = false
            AppPref.moreServicesFirstLaunch = false
            AppPref.showWelcomeTour = false
            AppPref.accelerexKeyLoaded = false
            AppPref.terminalConfigured = false
            AppPref.shouldInitNetPOS = true
            AppPref.firebaseToken = ""
            AppPref.settlementPref = ""
            AppPref.virtualAN = ""
            AppPref.virtualAName = ""
            AppPref.virtualAAmount = 0.0
            AppPref.virtualABankname = ""
            AppPref.virtualABankCode = ""
            AppPref.KYC = false
            AppPref.walletID = ""
            AppPref.userGUID = ""
        }
    }
}
