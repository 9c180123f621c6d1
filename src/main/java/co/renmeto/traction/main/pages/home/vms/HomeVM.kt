/*
 * Builds and refreshes the home screen of a business app from local payment, sales, account,
 * onboarding and wallet data. homeView nests switchMap calls over the signed-in user and many
 * sources, combines them into a HomeFieldData and posts the list from HomeFactory.buildHome to
 * uiFields. Other public methods are called with the page's UIFactoryAdapter; each finds a field
 * by string key, changes it in place and notifies the adapter. Wallet and KYC requests report
 * through homeLiveData. Every subscription goes into compositeDisposable, which onCleared clears.
 */
package co.renmeto.traction.main.pages.home.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import co.renmeto.data.cache.AppPref
import co.renmeto.data.cache.observablePref
import co.renmeto.data.exts.standard
import co.renmeto.data.room.objects.TractionBusinessAccount
import co.renmeto.data.room.objects.TractionFixedAccount
import co.renmeto.data.room.objects.TractionOnBoardingTask
import co.renmeto.data.room.objects.TractionPOSTerminal
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.BusinessWalletFetched
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.useCases.HardwareUseCase
import co.renmeto.domain.useCases.InvoiceUsecase
import co.renmeto.domain.useCases.KycUsecase
import co.renmeto.domain.useCases.POSUsecase
import co.renmeto.domain.useCases.PaymentMethodUseCase
import co.renmeto.domain.useCases.PaymentUseCase
import co.renmeto.domain.useCases.ProductUsecase
import co.renmeto.domain.useCases.WalletUseCase
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toDBEndDate
import co.renmeto.traction.exts.toDBStartDate
import co.renmeto.traction.exts.toMonthDateNoMilli
import co.renmeto.traction.exts.toTractionDateFormat
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.HomeFieldData
import co.renmeto.traction.factory.models.uiFields.DualTabCardWithSpinnerField
import co.renmeto.traction.factory.models.uiFields.ImageLabelTextField
import co.renmeto.traction.factory.models.uiFields.OnBoardingCardField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.pageFactory.HomeFactory
import co.renmeto.traction.utils.SingleLiveDataEvent
import co.renmeto.traction.utils.Utils
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * A ViewModel whose constructor takes one use case per data area; it reads all of its data through
 * them and through observable preferences.
 */
class HomeVM(
    private val salesUseCase: POSUsecase,
    private val invoiceUseCase: InvoiceUsecase,
    private val paymentUseCase: PaymentUseCase,
    private val kycUsecase: KycUsecase,
    private val productUseCase: ProductUsecase,
    private val paymentMethodUseCase: PaymentMethodUseCase,
    private val hardwareUseCase: HardwareUseCase,
    private val walletUseCase: WalletUseCase,
) : ViewModel() {

    /**
     * Held so that homeView can remove and dispose the previous home chain before it subscribes a
     * new one.
     */
    private var homeDisposable: Disposable? = null
    /**
     * Holds whichever spinner card subscription is current, the sales one or the transaction one,
     * so the next spinner change can dispose it.
     */
    private var spinnerCardDisposable: Disposable? = null
    /**
     * Passed as the paging offset to every paged query here, together with limit or the explicit
     * fixed-account limits.
     */
    var offset = 0
        private set
    /**
     * Takes the complete home field list on each emission of the homeView chain; postValue lets
     * that chain set it from a background thread.
     */
    val uiFields: MediatorLiveData<List<UIField>> = MediatorLiveData<List<UIField>>()
    /**
     * Given to standard() in the wallet and KYC requests; updateWalletDetail also posts
     * BusinessWalletFetched states to it.
     */
    val homeLiveData = SingleLiveDataEvent<DataStates>()
    /**
     * Owns every subscription in this class. Each replaceable one is also kept in its own field so
     * it can be removed on its own.
     */
    val compositeDisposable = CompositeDisposable()

    /**
     * Computed once, when the ViewModel is built. The today and yesterday windows below are not
     * recomputed after that.
     */
    val todayDate = toTractionDateFormat(Utils.daysAgoInLong(0))
    private val yesterdayDate = toTractionDateFormat(Utils.daysAgoInLong(1))

    /**
     * The DB start and end bounds of each day delimit both the listed rows and the totals, on the
     * home page and on the spinner card.
     */
    private val todayStartDate = toDBStartDate(todayDate)
    private val todayEndDate = toDBEndDate(todayDate)

    private val yesterdayStartDate = toDBStartDate(yesterdayDate)
    private val yesterdayEndDate = toDBEndDate(yesterdayDate)

    /**
     * Sent unchanged as the search argument of every query in this class.
     */
    val searchQuery = ""
    /**
     * Neither list is filled by the code shown; each is passed as a filter argument to the payment
     * and sales queries.
     */
    private val storesFilter = ArrayList<String>()
    private val paymentOptionsFilter = ArrayList<String>()

    /**
     * Page size for the recent payments and sales shown on the cards. Fixed accounts use their own
     * limits: 25 on the home page and 1 for the onboarding check.
     */
    val limit = 3

    /**
     * Starts loading the home page at construction, so uiFields can fill before the screen asks
     * for anything.
     */
    init {
        homeView()
    }

    /**
     * Safe to call again to rebuild the page. CompositeDisposable.remove disposes the removed
     * disposable, so the previous chain stops before the new one starts.
     */
    fun homeView() {
        if (homeDisposable != null) {
            compositeDisposable.remove(homeDisposable!!)
        }
        // Each switchMap subscribes to its inner source once per outer emission and drops the
        // previous inner subscription, so the home page is
        // built only after every source in the chain has emitted at least once. If any of them
        // stays silent, uiFields never receives a value.
        val observable = invoiceUseCase.me()
            .flatMapPublisher { user ->
                paymentUseCase.pagedLocalPayments(
                    searchQuery,
                    ArrayList(),
                    storesFilter,
                    todayStartDate,
                    todayEndDate,
                    limit,
                    offset
                )
                    .switchMap { todayTransactions ->
                        paymentUseCase.totalPayments(
                            searchQuery,
                            ArrayList(),
                            storesFilter,
                            todayStartDate,
                            todayEndDate,
                            limit,
                            offset
                        )
                            .switchMap { todayTransactionTotalCount ->
                                paymentUseCase.pagedLocalPayments(
                                    searchQuery,
                                    ArrayList(),
                                    storesFilter,
                                    yesterdayStartDate,
                                    yesterdayEndDate,
                                    limit,
                                    offset
                                )
                                    .switchMap { yesterdayTransactions ->
                                        paymentUseCase.totalPayments(
                                            searchQuery,
                                            ArrayList(),
                                            storesFilter,
                                            yesterdayStartDate,
                                            yesterdayEndDate,
                                            limit,
                                            offset
                                        )
                                            .switchMap { yesterdayTransactionTotalCount ->
                                                paymentUseCase.businessAccount()
                                                    .switchMap { businessAccount ->
                                                        fixedAccounts(25)
                                                            .switchMap { fixedAccounts ->
                                                                businessHasWallet()
                                                                    .switchMap { businessHasWallet ->
                                                                        businessTasks()
                                                                            .map { onBoardingTask ->
                                                                                HomeFieldData(
                                                                                    todayDate = todayDate.toMonthDateNoMilli(),
                                                                                    yesterdayDate = yesterdayDate.toMonthDateNoMilli(),
                                                                                    transactions = todayTransactions.toMutableList(),
                                                                                    yesterdayTransactions = yesterdayTransactions.toMutableList(),
                                                                                    todayTotalTransactions = todayTransactionTotalCount.totalAmount,
                                                                                    todayTransactionCount = todayTransactionTotalCount.totalItems,
                                                                                    yesterdayTotalTransaction = yesterdayTransactionTotalCount.totalAmount,
                                                                                    yesterdayTransactionCount = yesterdayTransactionTotalCount.totalItems,
                                                                                    tractionUser = user,
                                                                                    bankAccount = businessAccount.toMutableList(),
                                                                                    onBoardingTask = onBoardingTask,
                                                                                    fixedAccounts = fixedAccounts,
                                                                                    isWalletEnabled = businessHasWallet,
                                                                                )
                                                                            }
                                                                    }
                                                            }
                                                    }
                                            }
                                    }
                            }

                    }
            }

        // On each combined emission the user's role is saved first, then the rebuilt field list is
        // posted.
        homeDisposable = observable.standard().subscribe {
            updateUserWalletPermission(it.tractionUser.role)
            uiFields.postValue(HomeFactory.buildHome(it))
        }
        // The new chain is added only after homeDisposable is set, so a later homeView call can
        // find it and remove it.
        compositeDisposable.add(homeDisposable!!)
    }

    /**
     * Updates user wallet permission role
     */
    private fun updateUserWalletPermission(userRole: String) {
        // Saves the role from every home emission in AppPref, so the stored value follows the
        // latest user record.
        AppPref.setUserRole(userRole)
    }

    /**
     * Spinner position 0 shows payments; any other position shows sales. For example, position 1
     * calls loadTwoDaysSale.
     */
    fun updateSpinnerCardViews(factoryAdapter: UIFactoryAdapter, spinnerPosition: Int) {
        if (spinnerPosition == 0) {
            loadTwoDaysTransaction(factoryAdapter)
        } else {
            loadTwoDaysSale(factoryAdapter)
        }
    }

    /**
     * Loads today's and yesterday's sales, capped at limit, together with their totals, and fills
     * the shared payment/sales card.
     */
    fun loadTwoDaysSale(factoryAdapter: UIFactoryAdapter) {

        val todaySales = salesUseCase.salesByDate(
            searchQuery,
            storesFilter,
            paymentOptionsFilter,
            todayStartDate,
            todayEndDate,
            limit,
            offset
        )
        // Unlike salesByDate, this total query gets no limit or offset. Only the date range and
        // the filters bound it.
        val todaySaleCount = salesUseCase.totalSalePriceByDate(
            searchQuery,
            storesFilter,
            paymentOptionsFilter,
            todayStartDate,
            todayEndDate,
        )
        val yesterdaySales = salesUseCase.salesByDate(
            searchQuery,
            storesFilter,
            paymentOptionsFilter,
            yesterdayStartDate,
            yesterdayEndDate,
            limit,
            offset
        )

        val yesterdaySaleCount = salesUseCase.totalSalePriceByDate(
            searchQuery,
            storesFilter,
            paymentOptionsFilter,
            yesterdayStartDate,
            yesterdayEndDate,
        )

        // Each call replaces the previous spinner card subscription.
        spinnerCardDisposable?.let { compositeDisposable.remove(it) }
        // Nested flatMap calls subscribe to each inner source when the outer one emits. The card
        // updates only after all four sources have emitted, and again whenever any of them emits
        // later.
        compositeDisposable.addAll(
            todaySales
                .flatMap { sales ->
                    todaySaleCount
                        .flatMap { todayTotalCount ->
                            yesterdaySales.flatMap {
                                yesterdaySaleCount.map { yesterdayTotalCount ->
                                    HomeFieldData(
                                        sales = sales.toMutableList(),
                                        yesterdaySales = it.toMutableList(),
                                        todayTotalSales = todayTotalCount.totalAmount,
                                        todaySalesCount = todayTotalCount.totalItems,
                                        yesterdayTotalSales = yesterdayTotalCount.totalAmount,
                                        yesterdaySalesCount = yesterdayTotalCount.totalItems
                                    )
                                }
                            }
                        }
                }.standard().subscribe {
                    // Receives the adapter given to this call, so the card it updates is the one
                    // the caller passed in.
                    updateSaleCardWithData(factoryAdapter, it)
                }.also { spinnerCardDisposable = it }
        )
    }

    /**
     * Builds a (today, yesterday) pair of sales views and puts it on the card keyed
     * SalePaymentCardKey. A null input, a missing field or a field of another type leaves the card
     * unchanged.
     */
    private fun updateSaleCardWithData(
        factoryAdapter: UIFactoryAdapter,
        homeFieldData: HomeFieldData?
    ) {
        if (homeFieldData != null) {
            val dualCardValue = Pair(
                HomeFactory.buildTodaySales(
                    homeFieldData.sales,
                    homeFieldData.todayTotalSales.toDouble().toCurrencyAmount(),
                    homeFieldData.todaySalesCount
                ), HomeFactory.buildTodaySales(
                    homeFieldData.yesterdaySales,
                    homeFieldData.yesterdayTotalSales.toDouble().toCurrencyAmount(),
                    homeFieldData.yesterdaySalesCount
                )

            )

            (factoryAdapter.fieldWithKey("SalePaymentCardKey") as? DualTabCardWithSpinnerField)?.let {
                it.transactionFieldPair = dualCardValue
                // Selects tab 1 for sales. The transaction update does not set this field and
                // keeps whatever tab is already selected.
                it.selectedPosition = 1
                // Only this row is redrawn, at the position fieldIndex reports for the card.
                factoryAdapter.notifyItemChanged(factoryAdapter.fieldIndex(it))
            }
        }
    }

    /**
     * Uses the same four payment queries as the start of homeView, combined with flatMap instead
     * of switchMap, to refresh only the shared card.
     */
    private fun loadTwoDaysTransaction(factoryAdapter: UIFactoryAdapter) {
        val todayTransaction = paymentUseCase.pagedLocalPayments(
            searchQuery,
            ArrayList(),
            storesFilter,
            todayStartDate,
            todayEndDate,
            limit,
            offset
        )
        // Unlike the sales total, totalPayments also gets limit and offset, as it does in
        // homeView.
        val todayTransactionCount = paymentUseCase.totalPayments(
            searchQuery,
            ArrayList(),
            storesFilter,
            todayStartDate,
            todayEndDate,
            limit,
            offset
        )
        val yesterdayTransaction = paymentUseCase.pagedLocalPayments(
            searchQuery,
            ArrayList(),
            storesFilter,
            yesterdayStartDate,
            yesterdayEndDate,
            limit,
            offset
        )

        val yesterdayTransactionCount = paymentUseCase.totalPayments(
            searchQuery,
            ArrayList(),
            storesFilter,
            yesterdayStartDate,
            yesterdayEndDate,
            limit,
            offset
        )

        // Each call replaces the previous spinner card subscription.
        spinnerCardDisposable?.let { compositeDisposable.remove(it) }
        // The same replacement rule as the sales path applies here: this subscription becomes
        // spinnerCardDisposable, and the next spinner change disposes it.
        compositeDisposable.addAll(
            todayTransaction
                .flatMap { transactions ->
                    todayTransactionCount
                        .flatMap { todayTotalCount ->
                            yesterdayTransaction.flatMap {
                                yesterdayTransactionCount.map { yesterdayTotalCount ->
                                    HomeFieldData(
                                        transactions = transactions.toMutableList(),
                                        yesterdayTransactions = it.toMutableList(),
                                        todayTotalTransactions = todayTotalCount.totalAmount,
                                        todayTransactionCount = todayTotalCount.totalItems,
                                        yesterdayTotalTransaction = yesterdayTotalCount.totalAmount,
                                        yesterdayTransactionCount = yesterdayTotalCount.totalItems
                                    )
                                }
                            }
                        }
                }
                .standard().subscribe {
                    // Each combined emission rebuilds both tabs of the card from this result.
                    updateTransactionCardWithData(factoryAdapter, it)
                }.also { spinnerCardDisposable = it })
    }

    /**
     * Mirrors updateSaleCardWithData with the payment fields and buildTodayTransaction; it does
     * the same null and type checks on the card.
     */
    private fun updateTransactionCardWithData(
        factoryAdapter: UIFactoryAdapter,
        homeFieldData: HomeFieldData?
    ) {
        if (homeFieldData != null) {

            val dualCardValue = Pair(
                HomeFactory.buildTodayTransaction(
                    homeFieldData.transactions,
                    homeFieldData.todayTotalTransactions.toDouble().toCurrencyAmount(),
                    homeFieldData.todayTransactionCount,
                ),
                HomeFactory.buildTodayTransaction(
                    homeFieldData.yesterdayTransactions,
                    homeFieldData.yesterdayTotalTransaction.toDouble().toCurrencyAmount(),
                    homeFieldData.yesterdayTransactionCount,
                )
            )
            (factoryAdapter.fieldWithKey("SalePaymentCardKey") as? DualTabCardWithSpinnerField)?.let {
                it.transactionFieldPair = dualCardValue
                factoryAdapter.notifyItemChanged(factoryAdapter.fieldIndex(it))
            }
        }
    }

    /**
     * Flowable.zip emits only once each of the six sources has a new value, and pairs the nth
     * values of all of them. Its results arrive as an array in list order, so the indexes cast in
     * map must match this list.
     */
    private fun businessTasks(): Flowable<TractionOnBoardingTask> {

        return Flowable.zip(
            listOf(
                observablePref("terminalRequestCount", -1),
                productUseCase.localBusinessProducts("", 1, 0),
                salesUseCase.localBusinessSales("", "all", 1, 0),
                fixedAccounts(1),
                hardwareUseCase.localBusinessTerminals(),
                paymentUseCase.businessAccount(),
            )
        ) { it }
            .map {
                // A task counts as done once its source holds at least one entry
                val businessProfileTask = (it[5] as MutableList<TractionBusinessAccount>).size > 0
                // Each unchecked cast assumes the source at that index emits a list of that type.
                // Reordering the zip list without changing these indexes would throw
                // ClassCastException.
                val inventoryTask = (it[1] as MutableList<TractionProducts>).size > 0
                val salesTask = (it[2] as MutableList<TractionSales>).size > 0
                val fixedAccountsTask = (it[3] as MutableList<TractionFixedAccount>).size > 0
                // Without a terminal, a pending terminal request also completes the POS task
                val terminalTask = if ((it[4] as MutableList<TractionPOSTerminal>).size <= 0) {
                    (it[0] as Int) > 0
                } else {
                    // Example: with 0 terminals and a request count of 2 the task is done. With 0
                    // terminals and the default of -1 it is not. With at least one terminal it is
                    // done whatever the count.
                    true
                }

                // The flag names mismatch their sources in one place: hasSettlementAccount comes
                // from the businessAccount list, index 5.
                TractionOnBoardingTask(
                    hasSettlementAccount = businessProfileTask,
                    hasAProduct = inventoryTask,
                    hasASale = salesTask,
                    hasFixedAccount = fixedAccountsTask,
                    hasPOSTerminal = terminalTask
                )
            }

    }

    /**
     * Every fixed-account query shares the class offset; only the limit differs between callers.
     */
    private fun fixedAccounts(limit: Int): Flowable<List<TractionFixedAccount>> {
        return paymentMethodUseCase.pagedLocalFixedAccounts(searchQuery, limit, offset)
    }

    /**
     * Emits the stored isPinValidate flag, false by default, and emits again when it changes;
     * homeView uses it as isWalletEnabled.
     */
    private fun businessHasWallet(): Flowable<Boolean> {
        return observablePref<Boolean>("isPinValidate", false)
    }

    /**
     * Toggles the onboarding card. When addMore is true it shows the full task list and hides
     * "show more"; otherwise it shows the first two tasks and shows "show more". For example, 5
     * tasks with addMore false shows 2.
     */
    fun updateOnBoardingCardList(factoryAdapter: UIFactoryAdapter, addMore: Boolean) {
        val onBoardingCardField = factoryAdapter.fieldWithKey("OnBoardingCardKey") as? OnBoardingCardField
        val oldAdapter = onBoardingCardField?.adapter
        val position = factoryAdapter.fieldIndexWithKey("OnBoardingCardKey")
        // dataSource keeps the full list, so after collapsing, a later expand can restore every
        // task from it.
        val tasks = onBoardingCardField?.dataSource as? MutableList<UIField>


        // The card is changed only once it has an adapter; the outer row below is notified either
        // way.
        if (oldAdapter != null) {
            tasks?.let {
                onBoardingCardField?.tasks = if (addMore) {
                    it
                } else {
                    it.take(2).toMutableList()
                }
            }

            onBoardingCardField?.showMore = !addMore
        }
        factoryAdapter.notifyItemChanged(position)
    }

    /**
     * Looks up the current business, then streams its wallet details. Only BusinessWalletFetched
     * results are forwarded to the screen.
     */
    fun fetchWalletDetails() {
        compositeDisposable.addAll(
            paymentUseCase.myBusiness().flatMapObservable {
                walletUseCase.walletDetailByBusinessId(it.id)
            }.standard(homeLiveData).subscribe({
                updateWalletDetail(it)
            })
        )
    }

    /**
     * Other DataStates are ignored here; standard(homeLiveData) is the only other path they have
     * to the screen.
     */
    private fun updateWalletDetail(dataStates: DataStates) {
        if (dataStates is BusinessWalletFetched) {
            homeLiveData.postValue(dataStates)
        }
    }

    /**
     * Updates the balance row inside the nested adapter of the wallet card. Both the inner row and
     * the outer card are redrawn only when the formatted amount differs from the text already
     * shown.
     */
    fun updateWalletBalance(factoryAdapter: UIFactoryAdapter, balance: Double) {
        val walletCard = factoryAdapter.fieldWithKey("WalletCardKey") as? RecyclerCardField
        val oldAdapter = walletCard?.adapter
        val position = factoryAdapter.fieldIndexWithKey("WalletCardKey")

        oldAdapter?.let {
            val walletBalanceField =
                it.fieldWithKey("WalletBalanceKey") as? ImageLabelTextField
            val walletBalancePosition = it.fieldIndexWithKey("WalletBalanceKey")

            walletBalanceField?.let {
                val amount = balance.toCurrencyAmount()
                // Comparing formatted strings skips a redraw when a new balance formats the same
                // as the current one, for example the same balance fetched twice.
                if (walletBalanceField.rightText != amount) {
                    walletBalanceField.rightText = amount
                    oldAdapter.notifyItemChanged(walletBalancePosition)
                    factoryAdapter.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Fetches the KYC status of the current business. The subscriber only logs each emitted state;
     * standard receives homeLiveData.
     */
    fun kycVerification() {
        compositeDisposable.add(
            kycUsecase.myBusiness().flatMapObservable {
                kycUsecase.getKycStatusByBusinessId(it.id)
            }.standard(homeLiveData).subscribe({
                Timber.e("datastate == $it")
            })
        )
    }

    /**
     * clear() disposes every subscription tracked here, including the home and spinner chains,
     * before the ViewModel is destroyed.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
