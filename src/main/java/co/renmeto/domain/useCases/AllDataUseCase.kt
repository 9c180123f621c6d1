/*
 * Declares the contract for loading a business's data sets. Each fetch returns an RxJava
 * Observable of its own NetworkResponses type, and callers read results by subscribing rather than
 * from a return value. Most fetches are keyed only by a business id. fetchAllData instead returns
 * an Observable of DataStates, so its subscribers see state values rather than raw response
 * payloads.
 */
package co.renmeto.domain.useCases

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.domain.states.DataStates

import io.reactivex.Observable

/**
 * Callers depend only on these signatures. Every method here returns an Observable, so results
 * arrive only through the returned stream.
 */
interface AllDataUseCase {
    fun fetchBusinessCustomers(businessId:String) : Observable<NetworkResponses.AllCustomersResponse>
    fun fetchBusinessFeatures(businessId:String) : Observable<NetworkResponses.BusinessFeatureResponse>
    fun fetchBusinessPayments(businessId:String) : Observable<NetworkResponses.BusinessPaymentResponse>
    /**
     * Sales history and sale tickets, together with fetchAllData, also take the user's
     * TractionBusinessStore list. Their results can therefore depend on which stores are passed,
     * not just on businessId.
     */
    fun fetchBusinessSales(businessId:String,userStores:List<TractionBusinessStore>) : Observable<NetworkResponses.SalesHistoryResponse>
    fun fetchBusinessAccounts(businessId:String) : Observable<NetworkResponses.BusinessAccountResponse>
    fun fetchBusinessFixedAccounts(businessId:String) : Observable<NetworkResponses.FixedAccountsResponse>
    fun fetchBusinessSaleTickets(businessId:String,userStores:List<TractionBusinessStore>) : Observable<NetworkResponses.SalesResponse>
    fun fetchBusinessRoles(businessId:String) : Observable<NetworkResponses.BusinessRoleResponse>
    fun fetchBusinessInvoices(businessId:String) : Observable<NetworkResponses.InvoiceResponse>
    fun fetchBusinessEmployees(businessId:String) : Observable<NetworkResponses.EmployeeResponse>
    fun fetchBusinessStores(businessId:String) : Observable<NetworkResponses.StoresResponse>
    fun fetchBusinessRegisters(businessId:String) : Observable<NetworkResponses.RegisterResponse>
    fun fetchBusinessWallet(businessId:String) : Observable<NetworkResponses.BusinessWalletDetailsResponse>
    fun fetchCommerceOrders(businessId:String) : Observable<NetworkResponses.OnlineOrderResponse>
    fun fetchBusinessPayouts(businessId:String) : Observable<NetworkResponses.BusinessPayoutResponse>
    fun fetchBusinessTerminals(businessId:String) : Observable<NetworkResponses.BusinessTerminalsResponse>
    /**
     * fetchRequestPosTerminal, fetchAllTractionBanks and fetchLoanEligibility take no arguments at
     * all. Nothing the caller passes can scope their results to a business.
     */
    fun fetchRequestPosTerminal() : Observable<NetworkResponses.RequestTerminalResponse>
    fun fetchAllTractionBanks() : Observable<NetworkResponses.KycBankResponse>
    fun fetchRequestTerminalCount(businessId:String) : Observable<NetworkResponses.RequestTerminalCountResponse>
    fun fetchLoanEligibility() : Observable<NetworkResponses.LoanAccessResponse>
    /**
     * Settlement preference comes back as the generic Responses wrapper with a String payload, not
     * as a dedicated response class like the other fetches.
     */
    fun fetchHasSettlementPref(businessId:String) : Observable<NetworkResponses.Responses<String>>
    /**
     * The three dashboard reports share one parameter shape: business, location, start date and
     * end date, all as Strings. Because every argument is a String, swapping startDate and endDate
     * still compiles, so callers must keep the order.
     */
    fun fetchDashboardSalesReport(businessId:String,locationId:String,startDate:String,endDate:String) : Observable<NetworkResponses.DashboardSalesResponse>
    fun fetchDashboardCustomerReport(businessId:String,locationId:String,startDate:String,endDate:String) : Observable<NetworkResponses.DashboardCustomerResponse>
    fun fetchDashboardInventoryReport(businessId:String,locationId:String,startDate:String,endDate:String) : Observable<NetworkResponses.DashboardInventoryResponse>
    fun fetchProducts(businessId:String) : Observable<NetworkResponses.AllProductsResponse>
    fun fetchProductCategories(businessId:String) : Observable<NetworkResponses.ProductCategoriesResponse>
    fun fetchBusinessStockCounts(businessId:String) : Observable<NetworkResponses.StockCountResponse>
    fun fetchPushNotifications(businessId:String) : Observable<NetworkResponses.PushedNotificationResponses>
    fun fetchKycStatus(businessId:String) : Observable<NetworkResponses.KycVerificationStatusResponse>
    /**
     * Takes the same inputs as the store-aware fetches but returns DataStates, so a subscriber
     * observes a sequence of states instead of one typed payload.
     */
    fun fetchAllData(businessId:String,userStores:List<TractionBusinessStore>) : Observable<DataStates>
}
