/*
 * Runs the point-of-sale use cases by calling the product, POS, settings and payment repositories
 * and turning their responses into DataStates for callers. Creating a sale takes one of two paths.
 * In offline mode, or when the caller asks for it, the sale is stored locally as unsynced.
 * Otherwise it is posted to the server, then products, store sales and payments are refreshed
 * before the created sale is emitted. syncOfflineSales later reads the unsynced sales back and
 * pushes them as one batch, then deletes the ones the server lists and refreshes products. The
 * other methods mostly pass straight through to a repository.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.cache.AppPref
import co.renmeto.data.exts.toTractionDateFormat
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.repository.POSRepository
import co.renmeto.data.repository.PaymentRepository
import co.renmeto.data.repository.ProductRepository
import co.renmeto.data.repository.SettingsRepository
import co.renmeto.data.room.objects.DoubleIntPair
import co.renmeto.data.room.objects.ExternalPOSPayment
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.data.room.objects.TractionSaleItem
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.data.utils.DataUtil
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.OfflineSalesSynced
import co.renmeto.domain.states.PosCreated
import co.renmeto.domain.states.PosReceiptSent
import co.renmeto.domain.states.PosUpdated
import co.renmeto.domain.states.SalesFetchedById
import co.renmeto.domain.states.SalesLoaded
import co.renmeto.domain.states.SalesPMUpdated
import co.renmeto.domain.states.SalesUpdated
import co.renmeto.domain.useCases.POSUsecase
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Calendar

/**
 * Every dependency defaults to a newly constructed repository, so the class can be built with no
 * arguments or given other repository instances.
 */
class POSUsecaseImpl(
    private val productRepository: ProductRepository = ProductRepository(),
    private val posRepository: POSRepository = POSRepository(),
    private val settingsRepository: SettingsRepository = SettingsRepository(),
    private val paymentRepository: PaymentRepository = PaymentRepository()
): POSUsecase {

    override fun myBusiness(): Maybe<TractionBusiness>  = productRepository.myBusiness()

    /**
     * Offline mode is simply the negation of the stored online flag in AppPref.
     */
    override fun isOfflineMode(): Boolean = !AppPref.isOnline()

    override fun allProducts(): Flowable<List<TractionProducts>>  = productRepository.allProducts()

    override fun productByBarcode(barcode: String): Maybe<TractionProducts> = productRepository.productByBarcode(barcode)

    override fun createSale(
        businessId: String,
        description: String,
        paymentMethod: String,
        posReference: String,
        registerId: String,
        registerSessionId: String,
        salesType: String,
        salesAgent: String,
        storeId: String,
        storeName: String,
        customer: String,
        customerId: String,
        discount: Int,
        amountTendered: Double,
        totalPrice: Double,
        balance: Double,
        items: List<SharedResponse.SalesItem>,
        ticketName: String,
        ticketStatus: Int,
        isSaveOffline: Boolean,
        paymentChannel: String,
        tractionPosRef: String,
        userStores: List<TractionBusinessStore>,
        posPayment: ExternalPOSPayment?
    ): Observable<DataStates> {

        // Kotlin's infix or on Booleans does not short-circuit, so isOfflineMode() is evaluated
        // even when isSaveOffline is true; either being true takes the local-save path.
        if (isOfflineMode() or isSaveOffline){
            // The same generated id fills both id and offlineSaleId. Because of this, the
            // offline_sale_id values the server returns after a sync match the local ids passed to
            // deleteSalesById.
            val salesId  = DataUtil.formattedUUID
            // One timestamp is reused for createdAt and offlineDate, so both record the moment the
            // sale was made locally.
            val dateNow = Calendar.getInstance().timeInMillis.toTractionDateFormat()
            // Request items are copied into TractionSaleItem, keeping only id, name, quantity,
            // price and discount.
            val salesItems = items.map {
                TractionSaleItem(
                    id = it._id,
                    name = it.name,
                    quantity = it.quantity,
                    price = it.price,
                    discount = it.discount
                )
            }.toMutableList()

            // salesMode marks the sale as offline, and syncStatus false leaves it for the sales sync.
            val offlineSales =
                TractionSales(
                    id = salesId,
                    storeId = storeId,
                    storeName = storeName,
                    businessId = businessId,
                    createdAt = dateNow,
                    discount = discount,
                    ticketName = ticketName,
                    ticketStatus = ticketStatus,
                    syncStatus = false,
                    salesMode = "offline",
                    customerId = customerId,
                    customerName = customer,
                    customerEmail = "",
                    paymentMethod = paymentMethod,
                    paymentChannel = paymentChannel,
                    registerId = registerId,
                    sessionId = registerSessionId,
                    salesType = salesType,
                    balance = balance,
                    amountTendered = amountTendered,
                    totalPrice = totalPrice,
                    salesAgent = salesAgent,
                    items = salesItems,
                    posReference = posReference,
                    tractionPosRef = tractionPosRef,
                    offlineDate = dateNow,
                    offlineSaleId = salesId,
                    posPaymentDetail = posPayment,
                )

            // The emitted PosCreated carries the locally built sale, not a server response; an
            // error from the save reaches the subscriber as a stream error.
            return posRepository.saveOfflineSales(mutableListOf(offlineSales)).toObservable().map { PosCreated(offlineSales) }
        }else{
            // Unlike the offline record, the online request carries description, and it has no
            // customer email field.
            val saleRequest = NetworkRequest.CreateSale(
                business_id = businessId,
                description = description,
                payment_method = paymentMethod,
                pos_reference = posReference,
                payment_channel = paymentChannel,
                traction_pos_ref = tractionPosRef,
                register_id = registerId,
                session_id = registerSessionId,
                sales_type = salesType,
                sale_agent = salesAgent,
                store_id = storeId,
                store_name = storeName,
                customer_name = customer,
                customer_id = customerId,
                discount = discount,
                amount_tendered = amountTendered,
                total_price = totalPrice,
                balance = balance,
                items = items.toMutableList(),
                ticket_name = ticketName,
                ticket_status = ticketStatus,
                pos_payment_details = posPayment?.toRequestPaymentData()
            )

            // Nested flatMaps run after the sale response arrives, in order: business products,
            // sales for all stores, then business payments. The original sale response is then
            // re-emitted and the refresh results are discarded. An error at any step fails the
            // whole stream.
            val createSales = posRepository.createSales(saleRequest).flatMap { salesRes ->
                productRepository.updatedBusinessProducts(businessId).toObservable().flatMap {
                    posRepository.salesByStore(businessId, "all",userStores).flatMap {
                        paymentRepository.businessPayments(businessId).toObservable().flatMap {
                            Observable.just(salesRes)
                        }
                    }
                }
            }

            // retryAuth wraps the whole chain, refreshes included, not only the create call.
            return createSales
                .retryAuth()
                .map { result ->
                    if (result.status){
                        // With a true status, the response data is converted and its first sale
                        // becomes PosCreated. Missing data, a null conversion or an empty list all
                        // give FailedOperation("No sales found"). For example, a converted list of
                        // one sale yields PosCreated of that sale.
                        result.data?.let { saleData ->
                            posRepository.tractionSalesFromResponse(mutableListOf(saleData))?.let {
                                it.firstOrNull()?.let {
                                    PosCreated(it)
                                }
                            }
                        } ?: FailedOperation("No sales found")
                    }else{
                        // With a false status, the server's message is passed on unchanged.
                        FailedOperation(result.message)
                    }
                }

        }
    }

    /**
     * Fetches one sale from the server. A converted sale becomes SalesFetchedById, an empty
     * conversion becomes FailedOperation("No sales found"), and a false status forwards the server
     * message.
     */
    override fun fetchSalesById(
        businessId: String,
        salesId: String
    ): Observable<DataStates> = posRepository.fetchSalesById(businessId,salesId).map { result ->
        if (result.status){
            result.data?.let { sale ->
                posRepository.tractionSalesFromResponse(mutableListOf(sale))?.firstOrNull()
                    ?.let{ SalesFetchedById(data = it) } ?: FailedOperation("No sales found")
            }
        }else{
            FailedOperation(result.message)
        }
    }

    /**
     * A null amountTendered is forwarded as is. The result is mapped the same way as in
     * fetchSalesById, but a success becomes SalesPMUpdated.
     */
    override fun updateSalesPaymentMethod(
        amountTendered: Double?,
        businessId: String,
        salesId: String,
        paymentMethod: String
    ): Observable<DataStates> = posRepository.updateSalesPaymentMethod(amountTendered,businessId,salesId,paymentMethod).map { result ->
        if (result.status){
            result.data?.let { sale ->
                posRepository.tractionSalesFromResponse(mutableListOf(sale))?.firstOrNull()
                    ?.let{ SalesPMUpdated(data = it) } ?: FailedOperation("No sales found")
            }
        }else{
            FailedOperation(result.message)
        }
    }

    /**
     * A general sale update also emits SalesPMUpdated on success, so subscribers see the same
     * state type as after a payment-method change.
     */
    override fun updateBusinessSale(sales: TractionSales): Observable<DataStates> = posRepository.updateBusinessSale(sales).map { result ->
        if (result.status){
            result.data?.let { sale ->
                posRepository.tractionSalesFromResponse(mutableListOf(sale))?.firstOrNull()
                    ?.let{ SalesPMUpdated(data = it) } ?: FailedOperation("No sales found")
            }
        }else{
            FailedOperation(result.message)
        }
    }

    /**
     * Only the status of the store-sales response is used, and success emits the SalesUpdated
     * object with no data. LATEST backpressure keeps only the most recent state when the
     * subscriber falls behind.
     */
    override fun fetchSalesByStore(
        businessId: String,
        storeId: String,
        userStores: List<TractionBusinessStore>
    ): Flowable<DataStates> = posRepository.salesByStore(businessId, storeId, userStores)
        .retryAuth()
        .toFlowable(BackpressureStrategy.LATEST)
        .map { if (it.status) SalesUpdated else FailedOperation(it.message) }

    /**
     * Paging is passed straight through: limit is the page size and offset is the starting row,
     * both handed to the local query unchanged.
     */
    override fun localBusinessSales(
        searchQuery: String,
        storeId: String,
        limit: Int,
        offset: Int
    ): Flowable<List<TractionSales>> = posRepository.localSalesInPages(searchQuery, storeId, limit, offset)

    /**
     * This overload of the local date query adds a search text and store and payment-option
     * filters to the date range.
     */
    override fun salesByDate(
        searchQuery: String,
        filterStores: List<String>,
        filterPaymentOptions: List<String>,
        startDate: String,
        endDate: String,
        limit: Int,
        offset: Int
    ): Flowable<List<TractionSales>> = posRepository.localSalesByDate(
        searchQuery,
        filterStores,
        filterPaymentOptions,
        startDate,
        endDate,
        limit, offset
    )

    /**
     * This overload filters by date range only, with no search or store filters.
     */
    override fun localSalesByDate(startDate: String, endDate: String): Flowable<List<TractionSales>> = posRepository.localSalesByDate(startDate, endDate)

    override fun localEodSales(startDate: String, endDate: String): Single<List<TractionSales>> = posRepository.localEodSales(startDate, endDate)

    /**
     * Uses the same filters as salesByDate, but returns the repository's aggregated DoubleIntPair
     * instead of a list.
     */
    override fun totalSalePriceByDate(searchQuery: String, filterStores: List<String>, filterPaymentOptions: List<String>, startDate: String, endDate: String): Flowable<DoubleIntPair> =
        posRepository.totalSalePriceByDate(searchQuery, filterStores, filterPaymentOptions, startDate, endDate)

    override fun salesByCustomerName(businessId: String, customerName: String): Observable<List<TractionSales>> = posRepository.salesByCustomerName(businessId, customerName)

    /**
     * The lookup uses the email alone; businessId is not passed to the repository.
     */
    override fun salesByCustomerEmail(businessId: String, customerEmail: String): Observable<List<TractionSales>> = posRepository.salesByCustomerEmail(customerEmail)

    override fun salesByCustomerId(customerId: String): Observable<List<TractionSales>> = posRepository.salesByCustomerId(customerId)

    override fun salesById(saleId: String): Maybe<TractionSales> = posRepository.localSalesById(saleId)

    /**
     * A true status maps to the PosUpdated object; otherwise the server message is wrapped in
     * FailedOperation.
     */
    override fun updateSaleInHistory(salesId: String, sales: TractionSales): Observable<DataStates> = posRepository.updateSaleInHistory(salesId,sales).retryAuth().map {
        if (it.status) PosUpdated else FailedOperation(it.message)
    }

    /**
     * businessId is not used; the sales for the register session are wrapped in SalesLoaded as
     * they come.
     */
    override fun salesByRegisterSession(businessId: String, registerId: String, sessionId: String): Observable<DataStates>  = posRepository.salesByRegisterSession(registerId, sessionId).map {  SalesLoaded(data = it) }

    override fun unSyncedSales(): Single<List<TractionSales>> = posRepository.unSyncedSales()

    /**
     * Each unsynced local sale becomes one CreateOfflineSale. It carries offline_date and
     * offline_sale_id so the server can report back which local records it accepted. The
     * description is sent empty.
     */
    override fun pushOfflineSalesToRemote(businessId: String, sales: List<TractionSales>): Observable<DataStates> {
        val request = sales.map {  sale ->
             NetworkRequest.CreateOfflineSale(
                offline_date = sale.offlineDate,
                offline_sale_id = sale.offlineSaleId,
                business_id = sale.businessId,
                description = "",
                payment_method = sale.paymentMethod,
                pos_reference = sale.posReference,
                traction_pos_ref = sale.tractionPosRef,
                payment_channel = sale.paymentChannel,
                register_id = sale.registerId,
                session_id = sale.sessionId,
                sales_type = sale.salesType,
                sale_agent = sale.salesAgent,
                store_id = sale.storeId,
                store_name = sale.storeName,
                customer_name = sale.customerName,
                customer_email = sale.customerEmail,
                discount = sale.discount,
                amount_tendered = sale.amountTendered,
                total_price = sale.totalPrice,
                balance = sale.balance,
                items = sale.items.map { item -> item.toSalesResponseItem() }.toMutableList(),
                pos_payment_details = sale.posPaymentDetail?.toRequestPaymentData()
            )
        }.toMutableList()

        // The whole batch goes in one request. The doOnNext runs before the product refresh, so
        // local deletion happens as soon as a successful response arrives.
        return posRepository.pushOfflineSales(request)
            .doOnNext {
                if (it.status){
                    // If the response has no data, null is passed and nothing is deleted.
                    deleteSuccessFullySyncedSales(it.data?.salesHistory)
                }
            }
            .flatMap { salesRes ->
                productRepository.updatedBusinessProducts(businessId).toObservable().flatMap {
                    // The product refresh result is dropped; the push response is re-emitted so
                    // the final map can read its status.
                    Observable.just(salesRes)
                }
            }.map { result ->
                if (result.status) OfflineSalesSynced else FailedOperation(result.message)
            }
    }

    /**
     * Only sales the server lists in salesHistory are deleted; any pushed sale it does not list
     * stays in local storage. For example, a response listing offline_sale_id values a and b calls
     * deleteSalesById([a, b]). A null list does nothing, while an empty list still calls
     * deleteSalesById with no ids.
     */
    override fun deleteSuccessFullySyncedSales(salesData: List<ResponseData.SalesData.Sales>?) {
        salesData?.map { it.offline_sale_id }?.toMutableList()?.let {
            posRepository.deleteSalesById(it)
        }
    }

    /**
     * The server's message is forwarded in both cases: inside PosReceiptSent on success, inside
     * FailedOperation otherwise.
     */
    override fun sendCustomerReceipt(salesId: String, receiptId: String, userEmail: String, salesType: String): Observable<DataStates> = posRepository
        .sendCustomerReceipt(salesId, receiptId, userEmail, salesType)
        .retryAuth()
       .map { result -> if (result.status) PosReceiptSent(result.message) else FailedOperation(result.message) }

    /**
     * Reads the unsynced sales once and pushes them. There is no check for an empty list, so an
     * empty request is still sent.
     */
    override fun syncOfflineSales(businessId: String): Observable<DataStates> = unSyncedSales().flatMapObservable {
        pushOfflineSalesToRemote(businessId,it)
    }

    /**
     * Logging out delegates entirely to the settings repository's reset.
     */
    override fun logOut(): Completable = settingsRepository.reset()
}
