/*
 * Gathers the data a business needs by calling a fixed set of repositories and passing each call
 * through retryAuth. Most public methods wrap a single repository call. fetchAllData combines
 * twenty-eight of them with Observable.zip and reduces their results to one DataStates value. The
 * class keeps one Calendar from construction, which fixes "today" for the dashboard date ranges.
 * It also keeps the constant location id used for sales and the reports.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.repository.AccessControlRepository
import co.renmeto.data.repository.CategoryRepository
import co.renmeto.data.repository.CustomerRepository
import co.renmeto.data.repository.DashboardRepository
import co.renmeto.data.repository.HardwareRepository
import co.renmeto.data.repository.InvoiceRepository
import co.renmeto.data.repository.KycRepository
import co.renmeto.data.repository.LoanAccessRepository
import co.renmeto.data.repository.NotificationsRepository
import co.renmeto.data.repository.OrderRepository
import co.renmeto.data.repository.POSRepository
import co.renmeto.data.repository.PaymentMethodRepository
import co.renmeto.data.repository.PaymentRepository
import co.renmeto.data.repository.PayoutRepository
import co.renmeto.data.repository.ProductRepository
import co.renmeto.data.repository.RegisterRepository
import co.renmeto.data.repository.RequestTerminalRepository
import co.renmeto.data.repository.SalesTicketRepository
import co.renmeto.data.repository.StockCountRepository
import co.renmeto.data.repository.StoreRepository
import co.renmeto.data.repository.WalletRepository
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.ext.toHyphenDateString
import co.renmeto.domain.states.AllDataLoaded
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.useCases.AllDataUseCase
import io.reactivex.Observable
import java.util.Calendar

class AllDataUseCaseImpl(
    private val productRepository: ProductRepository = ProductRepository(),
    private val categoryRepository: CategoryRepository = CategoryRepository(),
    private val accessControlRepository: AccessControlRepository = AccessControlRepository(),
    private val storeRepository: StoreRepository = StoreRepository(),
    private val invoiceRepository: InvoiceRepository = InvoiceRepository(),
    private val customerRepository: CustomerRepository = CustomerRepository(),
    private val posRepository: POSRepository = POSRepository(),
    private val registerRepository: RegisterRepository = RegisterRepository(),
    private val orderRepository: OrderRepository = OrderRepository(),
    private val dashboardRepository: DashboardRepository = DashboardRepository(),
    private val paymentRepository: PaymentRepository = PaymentRepository(),
    private val payoutRepository: PayoutRepository = PayoutRepository(),
    private val stockCountRepository: StockCountRepository = StockCountRepository(),
    private val salesTicketRepository: SalesTicketRepository = SalesTicketRepository(),
    private val paymentMethodRepository: PaymentMethodRepository = PaymentMethodRepository(),
    private val requestTerminalRepository: RequestTerminalRepository = RequestTerminalRepository(),
    private val hardwareRepository: HardwareRepository = HardwareRepository(),
    private val notificationsRepository: NotificationsRepository = NotificationsRepository(),
    private val kycRepository: KycRepository = KycRepository(),
    private val walletRepository: WalletRepository = WalletRepository(),
    private val loanAccessRepository: LoanAccessRepository = LoanAccessRepository()
) : AllDataUseCase {

    // This location id is passed to the sales, sale-ticket and dashboard report calls, so none of
    // them is limited to one chosen location.
    private val allLocationId: String = "all"

    // This calendar is read when the instance is built and is never changed afterwards.
    // sevenDaysAgoString works on a clone of it, so the shared instance keeps its original time.
    private val calendar: Calendar = Calendar.getInstance()
    // Fixed at construction. An instance that is still in use after midnight keeps reporting the
    // earlier day as the end date of the seven-day reports.
    private val todayDate: Long = calendar.timeInMillis

    // The repository result is turned into an Observable with toObservable so that it has the same
    // type as the other entries in fetchAllData's request list.
    override fun fetchProducts(businessId: String): Observable<NetworkResponses.AllProductsResponse> {
        val upstream: Observable<NetworkResponses.AllProductsResponse> =
            productRepository.updatedBusinessProducts(businessId).toObservable()

        return retryAuth(upstream)
    }

    override fun fetchProductCategories(businessId: String) =
        retryAuth(categoryRepository.updateCategory(businessId))

    override fun fetchBusinessRoles(businessId: String) =
        retryAuth(accessControlRepository.fetchBusinessRoles(businessId))

    override fun fetchBusinessStores(businessId: String) =
        retryAuth(storeRepository.fetchStores(businessId))

    override fun fetchBusinessFeatures(businessId: String) =
        retryAuth(accessControlRepository.fetchBusinessFeatures())

    override fun fetchBusinessAccounts(businessId: String) =
        retryAuth(accessControlRepository.myAccounts(businessId))

    override fun fetchBusinessFixedAccounts(businessId: String) =
        retryAuth(paymentMethodRepository.businessFixedAccounts(businessId))

    override fun fetchBusinessInvoices(businessId: String) =
        retryAuth(invoiceRepository.businessInvoices(businessId))

    override fun fetchBusinessCustomers(businessId: String) =
        retryAuth(customerRepository.fetchCustomers(businessId))

    // Passes the all-locations id together with the caller's store list, so the repository gets
    // both the location id and the stores the user may see.
    override fun fetchBusinessSales(businessId: String, userStores: List<TractionBusinessStore>) =
        retryAuth(posRepository.salesByStore(businessId, allLocationId, userStores))

    // This method returns the repository stream directly without retryAuth. fetchAllData does not
    // request it.
    override fun fetchBusinessSaleTickets(
        businessId: String,
        userStores: List<TractionBusinessStore>
    ) =
        salesTicketRepository.fetchRemoteTickets(businessId, allLocationId, "", userStores)

    override fun fetchBusinessRegisters(businessId: String) =
        retryAuth(registerRepository.businessRegisters(businessId, null))

    override fun fetchCommerceOrders(businessId: String) =
        retryAuth(orderRepository.allBusinessOrders(businessId))

    override fun fetchBusinessEmployees(businessId: String) =
        retryAuth(accessControlRepository.businessEmployees(businessId))

    override fun fetchBusinessPayments(businessId: String): Observable<NetworkResponses.BusinessPaymentResponse> {
        val upstream: Observable<NetworkResponses.BusinessPaymentResponse> =
            paymentRepository.businessPayments(businessId).toObservable()

        return retryAuth(upstream)
    }

    override fun fetchBusinessPayouts(businessId: String): Observable<NetworkResponses.BusinessPayoutResponse> {
        val upstream : Observable<NetworkResponses.BusinessPayoutResponse> =
            payoutRepository.businessPayouts(businessId).toObservable()

        return retryAuth(upstream)
    }

    override fun fetchBusinessStockCounts(businessId: String): Observable<NetworkResponses.StockCountResponse> =
        retryAuth(stockCountRepository.fetchStockCounts(businessId))

    override fun fetchBusinessWallet(businessId: String) =
        retryAuth(walletRepository.walletByBusiness(businessId))

    // The three dashboard reports take their start and end dates as strings. fetchAllData fills
    // them from sevenDaysAgoString and todayDate.
    override fun fetchDashboardSalesReport(
        businessId: String,
        locationId: String,
        startDate: String,
        endDate: String
    ): Observable<NetworkResponses.DashboardSalesResponse> =
        retryAuth(dashboardRepository.fetchSalesReport(businessId, locationId, startDate, endDate))

    override fun fetchDashboardInventoryReport(
        businessId: String,
        locationId: String,
        startDate: String,
        endDate: String
    ): Observable<NetworkResponses.DashboardInventoryResponse> {
        return retryAuth(dashboardRepository.fetchInventoryReport(businessId, locationId, startDate, endDate))
    }

    override fun fetchDashboardCustomerReport(
        businessId: String,
        locationId: String,
        startDate: String,
        endDate: String
    ): Observable<NetworkResponses.DashboardCustomerResponse> =
        retryAuth(dashboardRepository.fetchCustomerReport(businessId, locationId, startDate, endDate))

    override fun fetchRequestPosTerminal(): Observable<NetworkResponses.RequestTerminalResponse> =
        retryAuth(requestTerminalRepository.allTerminalPrices())

    override fun fetchRequestTerminalCount(businessId: String): Observable<NetworkResponses.RequestTerminalCountResponse> =
        retryAuth(requestTerminalRepository.requestTerminalCount(businessId))

    override fun fetchBusinessTerminals(businessId: String): Observable<NetworkResponses.BusinessTerminalsResponse> =
        retryAuth(hardwareRepository.businessTerminals(businessId))

    override fun fetchPushNotifications(businessId: String): Observable<NetworkResponses.PushedNotificationResponses> =
        retryAuth(notificationsRepository.pushNotificationsById(businessId))

    override fun fetchAllTractionBanks(): Observable<NetworkResponses.KycBankResponse> =
        retryAuth(kycRepository.kycBanks())

    override fun fetchKycStatus(businessId: String): Observable<NetworkResponses.KycVerificationStatusResponse> =
        retryAuth(kycRepository.getVerificationStatus(businessId))

    override fun fetchHasSettlementPref(businessId: String) =
        retryAuth(kycRepository.getSettlementType(businessId))

    override fun fetchLoanEligibility() =
        retryAuth(loanAccessRepository.fetchLoanAccessEligibility())

    // Builds all twenty-eight requests at once and zips them. Zip emits only after every source
    // has produced an item, so one slow call holds back the whole result. If any source signals an
    // error, the returned stream ends with that error instead of emitting FailedOperation. Sale
    // tickets are not part of this set.
    override fun fetchAllData(businessId: String, userStores: List<TractionBusinessStore>): Observable<DataStates> {
        val requests = listOf(
            fetchBusinessStores(businessId),
            fetchKycStatus(businessId),
            fetchHasSettlementPref(businessId),
            // A failed wallet lookup is replaced by an empty wallet response
            fetchBusinessWallet(businessId).flatMap {
                // The replacement still goes through the status check below. It prevents a failure
                // only if the empty response reports a true status itself.
                if (!it.status) {
                    return@flatMap Observable.just(
                        NetworkResponses.EmptyBusinessWalletDetailsResponse()
                    )
                }

                return@flatMap Observable.just(it)
            },
            fetchProductCategories(businessId),
            fetchBusinessRoles(businessId),
            fetchBusinessAccounts(businessId),
            fetchBusinessFixedAccounts(businessId),
            fetchBusinessRegisters(businessId),
            fetchBusinessEmployees(businessId),
            fetchBusinessStockCounts(businessId),
            fetchDashboardSalesReport(businessId, allLocationId, sevenDaysAgoString(), toHyphenDateString(todayDate)),
            fetchDashboardInventoryReport(businessId, allLocationId, sevenDaysAgoString(), toHyphenDateString(todayDate)),
            fetchDashboardCustomerReport(businessId, allLocationId, sevenDaysAgoString(), toHyphenDateString(todayDate)),
            fetchRequestPosTerminal(),
            fetchRequestTerminalCount(businessId),
            fetchProducts(businessId),
            fetchBusinessFeatures(businessId),
            fetchCommerceOrders(businessId),
            fetchBusinessCustomers(businessId),
            fetchBusinessSales(businessId, userStores),
            fetchBusinessPayments(businessId),
            fetchBusinessPayouts(businessId),
            fetchBusinessInvoices(businessId),
            fetchAllTractionBanks(),
            fetchBusinessTerminals(businessId),
            fetchPushNotifications(businessId),
            fetchLoanEligibility()
        )

        // The zipper returns the raw results array unchanged. Its entries are in the same order as
        // the requests list, and the map step below depends on that order.
        return Observable.zip(requests, { results -> results })
            .map {
                var allSucceeded = true

                var failedMessage: String = ""

                for (result in it) {
                    // Each result must be a NetworkResponses.Responses. Any other type throws a
                    // ClassCastException inside map, and RxJava turns it into an error on the
                    // stream.
                    val response: NetworkResponses.Responses<*> = result as NetworkResponses.Responses<*>

                    // Every result is checked, even after a failure has been found. The message is
                    // overwritten each time, so the last failing response in list order decides
                    // it. For example, if the KYC status call (second) and the invoices call
                    // (twenty-fourth) both fail, the invoices message is reported.
                    if (!response.status) {
                        allSucceeded = false
                        failedMessage = response.message
                    }
                }

                // A single false status is enough to produce FailedOperation. AllDataLoaded is
                // returned only when all twenty-eight statuses are true.
                return@map if(allSucceeded) AllDataLoaded else FailedOperation(failedMessage)
            }
    }

    // fetchAllData calls this three times. Each call returns the same string, because the calendar
    // it clones never changes.
    private fun sevenDaysAgoString(): String {
        val cal = calendar.clone() as Calendar
        // The day is moved by subtracting from DAY_OF_YEAR, and a lenient Calendar carries the
        // result into the previous year. For example, January 3 has day 3, so the new value is -4,
        // which normalises to December 27 of the year before.
        cal.set(Calendar.DAY_OF_YEAR, cal.get(Calendar.DAY_OF_YEAR) - 7)
        return toHyphenDateString(cal.timeInMillis)
    }
}
