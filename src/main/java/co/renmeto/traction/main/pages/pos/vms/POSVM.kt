/*
 * Backs the point-of-sale screens: it loads categories, discounts, registers and employees, builds
 * lists of UI fields through the page factories, edits the basket fields held by a
 * UIFactoryAdapter, and creates or updates sales and their payment views. Reactive use-case
 * streams are subscribed to here and their results are posted to LiveData fields, mostly uiFields
 * for rendering and posOperations for states and failures. Every subscription goes into
 * compositeDisposable, which is disposed in onCleared. The basket methods change adapter items in
 * place and then call notifyPriceQtyChanges, so the posted quantity and price always follow the
 * latest field values. These methods expect the given field keys to exist and to point at the
 * field type they cast to.
 */
package co.renmeto.traction.main.pages.pos.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.room.objects.TBankAccountInfo
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionProductCategory
import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.data.room.objects.TractionSaleItem
import co.renmeto.data.room.objects.TractionSaleRegister
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.LoggedOut
import co.renmeto.domain.states.PosCreated
import co.renmeto.domain.states.SalesPMUpdated
import co.renmeto.domain.states.authSuccess
import co.renmeto.domain.states.registerLoaded
import co.renmeto.domain.useCases.AuthUsecase
import co.renmeto.domain.useCases.CategoryUsecase
import co.renmeto.domain.useCases.POSUsecase
import co.renmeto.domain.useCases.PaymentUseCase
import co.renmeto.domain.useCases.RegisterUsecase
import co.renmeto.domain.useCases.SalesTicketUseCase
import co.renmeto.domain.useCases.StoreUseCase
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.standard
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.POSAdjustmentField
import co.renmeto.traction.factory.models.uiFields.POSThreeColumnImageTextField
import co.renmeto.traction.factory.models.uiFields.ProductRadioButtonField
import co.renmeto.traction.factory.pageFactory.POSFactory
import co.renmeto.traction.factory.pageFactory.PaymentMethodFactory
import co.renmeto.traction.main.pages.pos.enums.PaymentTypeEnum
import co.renmeto.traction.main.pages.pos.enums.PosTypeEnum
import co.renmeto.traction.main.pages.pos.enums.SalesTicketStatusEnum.NEW_SALE
import co.renmeto.traction.main.pages.pos.enums.SalesTicketStatusEnum.SALE_IN_BASKET
import co.renmeto.traction.main.pages.pos.enums.SalesTicketStatusEnum.SALE_IN_PAYMENT
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.utils.SingleLiveDataEvent
import co.renmeto.traction.utils.WorkManagerUtil
import co.renmeto.traction.workers.TractionAllDataWorker

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

/**
 * Takes all of its data access through the injected use cases, and most flows start by asking one
 * of them for the current business so that its id can scope the request.
 */
open class POSVM(
    private val authUsecase: AuthUsecase,
    private val posUseCase: POSUsecase,
    private val registerUsecase: RegisterUsecase,
    private val paymentUseCase: PaymentUseCase,
    private val categoryUseCase: CategoryUsecase,
    private val ticketUseCase: SalesTicketUseCase,
    private val storeUseCase: StoreUseCase
) : ViewModel() {
    /**
     * Every subscription made by this class is added here, so a single dispose in onCleared stops
     * all pending work.
     */
    val compositeDisposable = CompositeDisposable()
    val productsData = SingleLiveDataEvent<List<TractionProducts>>()
    /**
     * Shared target for every screen builder in this class, so whichever factory posts last
     * decides what the adapter shows.
     */
    val uiFields = MediatorLiveData<List<UIField>>()
    val calculatorLabelData = MutableLiveData<String>()
    val discountLabelList = SingleLiveDataEvent<List<String>>()
    val calculatorButtonData = MutableLiveData<Double>()
    val discountAmount = SingleLiveDataEvent<Int>()
    /**
     * Main outlet for operation results, such as registerLoaded, authSuccess, sale states,
     * LoggedOut and FailedOperation messages.
     */
    val posOperations = SingleLiveDataEvent<DataStates>()
    /**
     * Holds the total basket quantity first and the discounted basket price second.
     */
    val priceQtyPair = SingleLiveDataEvent<Pair<Int, Double>>()
    /**
     * Receives the same mutable basket list that updateBulkBasketProduct edits, after each single
     * change.
     */
    val updatedBasketProducts = SingleLiveDataEvent<List<TractionSaleItem>>()

    val businessLiveData = SingleLiveDataEvent<TractionBusiness>()
    val categories = SingleLiveDataEvent<List<TractionProductCategory>>()

    val quickSalesItemLiveData = SingleLiveDataEvent<List<TractionSaleItem>>()
    /**
     * Holds the latest sale returned or edited by the payment flows, so later steps can read the
     * server-side id and status.
     */
    val salesData = MutableLiveData<TractionSales>()
    /**
     * True once the amount tendered covers the required amount.
     */
    val showNextButton = MutableLiveData<Boolean>()

    /**
     * Posts each list of locally stored categories that the stream emits, not only the first.
     */
    fun productCategories() {
        compositeDisposable.add(categoryUseCase.localCategories()
                .standard()
                .subscribe {
                    categories.postValue(it)
                })
    }

    /**
     * The amount is formatted as currency before it reaches the factory, so the payment list only
     * receives display text.
     */
    fun buildPOSPaymentView(paymentType: PaymentTypeEnum, amount: Double) {
        uiFields.postValue(POSFactory.buildPosPaymentList(paymentType, amount.toCurrencyAmount()))
    }

    fun productVariants(variants: List<TractionProductVariants>, storeId: String, hasStockMgt: Boolean) {
        uiFields.postValue(POSFactory.buildPOSProductVariants(variants, storeId, hasStockMgt))
    }

    fun posBasketView(products: List<TractionSaleItem>) {
        uiFields.postValue(POSFactory.buildPOSBasketView(products))
    }

    /**
     * Saved discounts are a JSON array of strings in preferences. When nothing is stored, a
     * default of four values plus a trailing "+" entry is used.
     */
    fun initDiscountList() {
        val prefDiscounts = AppPref.discounts
        val discounts = if (prefDiscounts.isEmpty()) {
            mutableListOf("2", "5", "10", "15", "+")
        } else {
            // A TypeToken is needed because List<String> loses its element type at runtime, and
            // Gson would otherwise not know what to build.
            val type = object : TypeToken<List<String>>() {}.type
            Gson().fromJson<List<String>>(prefDiscounts, type)
        }
        discountLabelList.postValue(discounts)
    }

    /**
     * For example, ["2","5","10","15","+"] with "20" gives ["5","10","15","20","+"], so the list
     * keeps its length and "+" stays last. oldList needs at least two entries, because with one
     * the trimmed list is empty and inserting at index -1 throws.
     */
    fun updateDiscountList(oldList: List<String>, newDiscount: String) {
        // Drops the first discount and inserts the new one before the last entry
        val newList = arrayListOf<String>().apply {
            addAll(oldList.subList(1, oldList.size))
            add(size - 1, newDiscount)
        }

        // The new list is persisted before it is posted, so initDiscountList returns the same list
        // on the next screen.
        AppPref.discounts = Gson().toJson(newList)
        discountLabelList.postValue(newList)
    }

    /**
     * Resolves the business first and then streams that business's registers for the store. From
     * each registerLoaded emission it takes the first register that is open, assigned to this user
     * and in this store.
     */
    fun fetchActiveRegister(userId: String, storeId: String) {
        val registerLiveData = registerUsecase.myBusiness().flatMapPublisher {
            registerUsecase.businessRegisters(it.id, storeId)
        }.standard().subscribe { dataState ->
            if (dataState is registerLoaded) {
                // The loaded registers are cast to MutableList before searching, so the state's
                // list must be of that runtime type.
                val register = (dataState.registers as MutableList<TractionSaleRegister>)
                        .find { it.assigned.id == userId && it.storeId == storeId && it.isOpened }
                if (register != null) {
                    posOperations.postValue(registerLoaded(register!!))
                } else {
                    posOperations.postValue(FailedOperation("No register found for this user, contact admin/manager"))
                }
            } else {
                // Any emitted state other than registerLoaded, such as a loading or failure state,
                // is reported as a missing active register.
                posOperations.postValue(FailedOperation("No active register found"))
            }
        }
        compositeDisposable.add(registerLiveData)
    }

    /**
     * Fetches the business's employees and builds the register screen with the register and that
     * list, for choosing which user to switch to.
     */
    fun buildRegisterWithSwitchUser(register: TractionSaleRegister) {
        val observable = registerUsecase
                .myBusiness()
                .flatMapObservable { registerUsecase.registerEmployees(it.id) }
                .standard()
                .subscribe { list ->
                    uiFields.postValue(POSFactory.buildRegisterWithUser(register, list))
                }
        compositeDisposable.add(observable)
    }

    /**
     * Switches the register to another employee, then signs that employee in with the same email
     * and password. Sign-in only starts after switchUser succeeds, because the two calls are
     * chained with flatMap.
     */
    fun switchRegisterUser(
        employeeEmail: String,
        employeeName: String,
        employeeId: String,
        register: ResponseData.Register.RegisterData,
        password: String
    ) {
        val observable = registerUsecase
                .switchUser(employeeEmail, password, register._id, employeeName, employeeId, register)
                .flatMap { authUsecase.signInUser(employeeEmail, password) }
                .standard()
                .subscribe { dataState ->
                    posOperations.postValue(dataState)
                    // After a successful sign-in, a one-time worker is queued so the data for the
                    // new user is reloaded.
                    if (dataState is authSuccess) {
                        WorkManagerUtil.scheduleOneTimeWork(TractionAllDataWorker::class.java)
                    }
                }
        compositeDisposable.add(observable)
    }

    /**
     * Changes the quantity of one basket row by one and recalculates that row and the basket
     * totals.
     */
    fun incrementDecrementCustomPriceQty(
        factoryAdapter: UIFactoryAdapter,
        uiFieldKey: String,
        isIncrementQty: Boolean,
        discount: Int,
        isDiscountInAmount: Boolean
    ) {
        val dataSource = factoryAdapter.fieldWithKey(uiFieldKey) as POSAdjustmentField
        if (!isIncrementQty) {
            // Quantity never drops below 1 this way. For example, decrementing 1 leaves it at 1,
            // but the totals are still recalculated and posted. Removing a row goes through
            // removeBasketItem or deleteBasketProduct instead.
            if (dataSource.quantity > 1) {
                dataSource.quantity -= 1
            }
            updateCustomBasketQuantityPrice(factoryAdapter, dataSource.key, discount, isDiscountInAmount)
        } else {
            dataSource.quantity += 1
            updateCustomBasketQuantityPrice(factoryAdapter, dataSource.key, discount, isDiscountInAmount)
        }
    }

    /**
     * The key must exist in the adapter, because an index of -1 would make removeAt throw.
     */
    fun removeBasketItem(
        factoryAdapter: UIFactoryAdapter,
        fieldKey: String,
        discount: Int,
        isDiscountInAmount: Boolean
    ) {
        val index = factoryAdapter.fieldIndexWithKey(fieldKey)
        // The backing list is changed before notifyItemRemoved, so the adapter's count already
        // matches when the change is announced. Totals are then recomputed without the removed
        // row.
        factoryAdapter.items().removeAt(index)
        factoryAdapter.notifyItemRemoved(index)
        notifyPriceQtyChanges(factoryAdapter, discount, isDiscountInAmount)
    }

    /**
     * Replaces any basket entry with the same id by posProduct. The new entry is appended at the
     * end, so a replaced item moves to the last position. A quantity of zero or less removes the
     * item instead.
     */
    fun updateBulkBasketProduct(basketProducts: MutableList<TractionSaleItem>, posProduct: TractionSaleItem) {
        val existingItem = basketProducts.find { it.id == posProduct.id }
        existingItem?.let {
            basketProducts.removeAt(basketProducts.indexOf(it))
        }
        if (posProduct.quantity > 0) {
            basketProducts.add(posProduct)
        }
        updatedBasketProducts.postValue(basketProducts)
    }

    /**
     * Applies each item in turn, so updatedBasketProducts is posted once per item, and the last
     * post holds the fully updated list.
     */
    fun bulkUpdateBasketProduct(basketProducts: MutableList<TractionSaleItem>, posProducts: List<TractionSaleItem>) {
        posProducts.forEach {
            updateBulkBasketProduct(basketProducts, it)
        }
    }

    /**
     * Only clears the other radio fields. The tapped field keeps whatever checked value it already
     * has. A full refresh is issued because any row may have changed.
     */
    fun toggleProductChecked(factoryAdapter: UIFactoryAdapter, uiFieldKey: String) {
        factoryAdapter
                .items()
                .filterIsInstance<ProductRadioButtonField>()
                .filter { it.key != uiFieldKey }.forEach {
                    it.checked = false
                }
        factoryAdapter.notifyDataSetChanged()
    }

    /**
     * Returns null when the selected variant field carries no stock quantity.
     */
    fun obtainAvailableStockQty(factoryAdapter: UIFactoryAdapter, uiFieldKey: String): Int? {
        val field = factoryAdapter.fieldWithKey(uiFieldKey) as ProductRadioButtonField
        return field.stockQty
    }

    fun deleteBasketProduct(factoryAdapter: UIFactoryAdapter, position: Int, discount: Int, isDiscountInAmount: Boolean) {
        factoryAdapter.items().removeAt(position)
        factoryAdapter.notifyItemRemoved(position)
        notifyPriceQtyChanges(factoryAdapter, discount, isDiscountInAmount)
    }

    /**
     * Builds a sale item from the single checked variant field. When no field is checked, first
     * throws. That exception, like a failed cast of the data source, is caught here, a failure is
     * posted, and null is returned.
     */
    fun posProductFromVariant(factoryAdapter: UIFactoryAdapter, qty: Int): TractionSaleItem? {
        return try {
            val product = factoryAdapter.items().filterIsInstance<ProductRadioButtonField>()
                    .first { field -> field.checked }
            val variants = product.dataSource as TractionProductVariants
            // The stock quantity is used when the field has one, otherwise the requested quantity.
            val posQty = if (product.stockQty != null) product.stockQty else qty

            // The line total is the variant price times qty, computed before converting to Double.
            // For example, a price of 250 and qty 3 give 750.0, and 250.0 is passed as the unit
            // price.
            TractionSaleItem(variants.id, variants.title, "", qty, (variants.price * qty).toDouble(), 0, variants.price.toDouble(), posQty
                    ?: qty, false, ArrayList(), false, ArrayList(), false)
        } catch (e: Exception) {
            posOperations.postValue(FailedOperation("Select a Variant to proceed"))
            null
        }
    }

    /**
     * Toggles the control panel of the tapped row and closes it on every other adjustment row, so
     * at most one row shows its controls at a time.
     */
    fun showControlLayout(factoryAdapter: UIFactoryAdapter, fieldKey: String) {
        val field = factoryAdapter.fieldWithKey(fieldKey) as POSAdjustmentField
        val fieldIndex = factoryAdapter.fieldIndex(field)
        field.showControls = !field.showControls
        factoryAdapter.notifyItemChanged(fieldIndex)
        factoryAdapter
                .items()
                .filterIsInstance<POSAdjustmentField>()
                .filter { it.key != fieldKey }.forEach {
                    it.showControls = false
                }
        factoryAdapter.notifyDataSetChanged()
    }

    /**
     * Recomputes one row from its current quantity, then refreshes the basket totals. For example,
     * quantity 3 at a unit price of 120.0 gives an original total of 360.0. The stored totalPrice
     * comes from the field's own calculatedTotal, which can include the row's discount.
     */
    fun updateCustomBasketQuantityPrice(
        factoryAdapter: UIFactoryAdapter,
        fieldKey: String,
        discount: Int,
        isDiscountInAmount: Boolean
    ) {
        val index = factoryAdapter.fieldIndexWithKey(fieldKey)
        val dataSource = factoryAdapter.fieldWithKey(fieldKey) as POSAdjustmentField
        dataSource.originalTotalPrice = dataSource.quantity * dataSource.unitPrice
        dataSource.totalPrice = dataSource.calculatedTotal()
        factoryAdapter.notifyItemChanged(index)
        notifyPriceQtyChanges(factoryAdapter, discount, isDiscountInAmount)
    }

    /**
     * Only POSAdjustmentField rows count toward the totals. Any other field type in the adapter is
     * ignored.
     */
    fun notifyPriceQtyChanges(factoryAdapter: UIFactoryAdapter, discount: Int, isDiscountInAmount: Boolean) {
        val fields = factoryAdapter.items().filterIsInstance<POSAdjustmentField>()
        val totalQty = fields.sumOf { it.quantity }
        var totalPrice = fields.sumOf { it.totalPrice }
        if (discount > 0) {
            // A percentage discount is cut down to a whole amount before it is subtracted. For
            // example, 15% of 199.9 is 29.985, which becomes 29, leaving 170.9. In amount mode, a
            // discount of 50 on 199.9 leaves 149.9. A discount of zero or less leaves the total
            // unchanged.
            val dedAmount = if (!isDiscountInAmount) (discount * totalPrice / 100).toInt().toDouble() else discount.toDouble()
            totalPrice -= dedAmount
        }

        priceQtyPair.postValue(Pair(totalQty, totalPrice))
    }

    /**
     * Returns the basket-wide deduction as an Int, using the same rule as notifyPriceQtyChanges.
     * For example, 10% of 455.0 gives 45. An amount discount, or a discount of zero or less, is
     * returned as given.
     */
    fun obtainBasketDiscount(factoryAdapter: UIFactoryAdapter, discount: Int, isDiscountInAmount: Boolean): Int {
        val fields = factoryAdapter.items().filterIsInstance<POSAdjustmentField>()
        val totalPrice = fields.sumOf { it.totalPrice }
        return if (discount > 0) {
            return if (!isDiscountInAmount) {
                return ((discount * totalPrice) / 100).toInt()
            } else {
                discount
            }
        } else {
            discount
        }
    }

    /**
     * Stores the row's own discount and recalculates its total, then recomputes the basket totals
     * with the basket-wide discount. A row can therefore carry its own discount inside totalPrice
     * and still be reduced again by the basket discount.
     */
    fun applyDiscountToBasketItem(
        factoryAdapter: UIFactoryAdapter,
        fieldKey: String,
        discount: Int,
        isDiscountInAmount: Boolean,
        allBasketDiscount: Int,
        isAllDiscountInAmount: Boolean
    ) {
        val dataSource = factoryAdapter.fieldWithKey(fieldKey) as POSAdjustmentField
        val fieldIndex = factoryAdapter.fieldIndex(dataSource)
        dataSource.discount = discount
        dataSource.isDiscountInAmount = isDiscountInAmount
        dataSource.hasDiscount = true
        dataSource.totalPrice = dataSource.calculatedTotal()
        dataSource.discountLabel = dataSource.formatDiscountLabel()
        factoryAdapter.notifyItemChanged(fieldIndex)
        notifyPriceQtyChanges(factoryAdapter, allBasketDiscount, isAllDiscountInAmount)
    }

    /**
     * Each adjustment row can supply several sale items, and they are flattened in row order.
     */
    fun adjustedBasketProducts(factoryAdapter: UIFactoryAdapter): List<TractionSaleItem> {
        val products = mutableListOf<TractionSaleItem>()
        factoryAdapter.items().filterIsInstance<POSAdjustmentField>()
                .forEach {
                    products.addAll(it.getSalesItem())
                }
        return products
    }

    /**
     * Assembles a sale ready for payment from the basket. When a sale already exists, its id,
     * ticket data and discount are kept and the discount argument is ignored. Missing store or
     * register values become empty strings, and a new sale gets ticket status 3.
     */
    fun buildCreateSale(
        tractionSales: TractionSales?,
        saleItems: List<TractionSaleItem>,
        discount: Int,
        saleType: String,
        activeRegister: TractionSaleRegister?,
        activeStore: TractionBusinessStore?
    ): TractionSales {
        val basketSaleDiscount = if (tractionSales != null) tractionSales.discount else discount
        // For example, items priced 300.0 and 200.0 with a discount of 50 give a total of 450.0.
        val totalPrice = saleItems.sumOf { it.price } - basketSaleDiscount
        return TractionSales(
                id = tractionSales?.id.orEmpty(),
                storeId = activeStore?._id.orEmpty(),
                storeName = activeStore?.name.orEmpty(),
                discount = basketSaleDiscount,
                ticketId = tractionSales?.ticketId.orEmpty(),
                ticketName = tractionSales?.ticketName.orEmpty(),
                ticketStatus = tractionSales?.ticketStatus ?: 3,
                registerId = activeRegister?.id.orEmpty(),
                sessionId = activeRegister?.sessionId.orEmpty(),
                salesType = saleType,
                salesAgent = AppPref.userName,
                items = saleItems.toMutableList(),
                totalPrice = totalPrice
        )
    }

    /**
     * Copies the identity, store, ticket and register data from the existing sale, but takes the
     * new discount and items. The sale type is always REGULAR, and the agent is the current
     * preference user. For example, items totalling 500.0 with a discount of 50 give 450.0.
     */
    fun buildBasketSale(tractionSales: TractionSales, saleItems: List<TractionSaleItem>, discount: Int): TractionSales {
        val totalPrice = saleItems.sumOf { it.price }
        return TractionSales(
                id = tractionSales.id,
                storeId = tractionSales.storeId,
                storeName = tractionSales.storeName,
                discount = discount,
                ticketId = tractionSales.ticketId,
                ticketName = tractionSales.ticketName,
                ticketStatus = tractionSales.ticketStatus,
                registerId = tractionSales.registerId,
                sessionId = tractionSales.sessionId,
                salesType = PosTypeEnum.REGULAR.key,
                salesAgent = AppPref.userName,
                items = saleItems.toMutableList(),
                totalPrice = totalPrice - discount
        )
    }

    fun updatedSale(sale: TractionSales, amtTendered: String): TractionSales? {
        val amountTendered = amtTendered.toDouble()
        // For example, a total of 450.0 with 500 tendered gives a balance of 50.0. Exactly 450
        // gives 0.0, which is accepted.
        val balance = amountTendered - sale.totalPrice

        if (balance < 0) {
            posOperations.postValue(FailedOperation("Amount tendered cannot be less than ${sale.totalPrice.toCurrencyAmount()}"))
            return null
        } else {
            sale.amountTendered = amountTendered
            sale.balance = balance
            return sale
        }
    }

    /**
     * Chooses the payment view by payment method. For bank transfer and online payment, it also
     * branches on the ticket status, compared with the status enum's ordinals. Other methods, and
     * any other status, do nothing here.
     */
    fun initBankPayments(sale: TractionSales) {
        when (sale.paymentMethod) {
            PaymentOptionEnums.OWN_BANK_ACCOUNT.key -> {

                // The business is posted as soon as it loads, before the account lookup finishes.
                val observable = posUseCase.myBusiness().flatMap { business ->
                    businessLiveData.postValue(business)
                    paymentUseCase.businessAccountMaybe().map { Pair(business.name, it) }
                }
                compositeDisposable.add(observable
                        .standard(posOperations)
                        .subscribe { pair ->
                            val business = pair.first
                            val bankAccount = pair.second

                            // An empty or missing account list is reported with the
                            // "account_not_set" code, so the screen can tell this case apart from
                            // other failures.
                            if (bankAccount.isNullOrEmpty()) {
                                posOperations.postValue(
                                        FailedOperation(
                                                "No Payment account set",
                                                "account_not_set"
                                        )
                                )
                            } else {
                                // Only the first account is shown, and the tendered amount is
                                // passed as 0.0.
                                val account = bankAccount.first()
                                uiFields.postValue(
                                        PaymentMethodFactory.buildPOSPayment(
                                                sale.totalPrice,
                                                0.0,
                                                PaymentOptionEnums.OWN_BANK_ACCOUNT.name,
                                                business,
                                                account.business_name.capitalize(),
                                                account.bank_name.capitalize(),
                                                account.account_number,
                                                account.bankLogo
                                        )
                                )
                            }
                        })
            }
            PaymentOptionEnums.BANK_TRANSFER.key -> {
                if (sale.ticketStatus == NEW_SALE.ordinal) {
                    createBankTransferSaleWithView(sale)
                } else if (sale.ticketStatus == SALE_IN_PAYMENT.ordinal) {
                    updateSalesPaymentMethodToBankTransfer(sale.id, sale.paymentMethod)
                } else if (sale.ticketStatus == SALE_IN_BASKET.ordinal) {
                    updateSaleWithTicketStatus(sale)
                }
            }
            PaymentOptionEnums.ONLINE_PAYMENT.key -> {
                if (sale.ticketStatus == NEW_SALE.ordinal) {
                    createOnlinePaymentSaleWithView(sale)
                } else if (sale.ticketStatus == SALE_IN_PAYMENT.ordinal) {
                    updateSalesPaymentMethodToOnlinePayment(sale.id, sale.paymentMethod)
                } else if (sale.ticketStatus == SALE_IN_BASKET.ordinal) {
                    updateSaleWithTicketStatus(sale)
                }
            }
        }
    }

    /**
     * Sets the sale's business id and ticket status 2 on the object itself before saving it. It
     * then updates the payment method on the server with no tendered amount, and renders the view
     * that matches the sale's payment method.
     */
    private fun updateSaleWithTicketStatus(sale: TractionSales) {
        val observable = posUseCase.myBusiness().flatMapObservable { business ->
            businessLiveData.postValue(business)
            sale.businessId = business.id
            sale.ticketStatus = 2

            // The payment method update only starts after the sale update emits, because the two
            // calls are chained.
            posUseCase.updateBusinessSale(sale).flatMap {
                posUseCase.updateSalesPaymentMethod(null, business.id, sale.id, sale.paymentMethod)
            }.map {
                Pair(business.name, it)
            }
        }

        compositeDisposable.add(observable.standard().subscribe { pair ->
            if (sale.paymentMethod == PaymentOptionEnums.BANK_TRANSFER.key) {
                bankTransferViewFromDataState(pair)
            } else {
                onlinePaymentViewFromDataState(pair)
            }
        })
    }

    private fun updateSalesPaymentMethodToBankTransfer(saleId: String, newPaymentMethod: String) {

        val observable = posUseCase.myBusiness().flatMapObservable { business ->
            businessLiveData.postValue(business)
            posUseCase.updateSalesPaymentMethod(
                            null,
                            business.id,
                            saleId,
                            newPaymentMethod
                    ).map { Pair(business.name, it) }
        }
        compositeDisposable.add(observable.standard().subscribe {
            bankTransferViewFromDataState(it)

        })
    }

    /**
     * Both a payment-method update and a newly created sale carry the saved sale with its bank
     * account details, so both give the same view and publish the sale. Any other state is
     * forwarded as-is, for the screen to handle.
     */
    private fun bankTransferViewFromDataState(businessDataStatePair: Pair<String, DataStates>) {
        val business = businessDataStatePair.first
        val dataState = businessDataStatePair.second
        if (dataState is SalesPMUpdated) {
            val data = dataState.data
            buildBankTransferView(data, business, data.bankAccountInfo)
            updateSalesData(data)
        } else if (dataState is PosCreated) {
            val data = dataState.data
            buildBankTransferView(data, business, data.bankAccountInfo)
            updateSalesData(data)
        } else {
            posOperations.postValue(dataState)
        }
    }

    /**
     * Works the same way as bankTransferViewFromDataState, but builds the view from the sale's
     * payment link instead of its bank details.
     */
    private fun onlinePaymentViewFromDataState(businessDataStatePair: Pair<String, DataStates>) {
        val business = businessDataStatePair.first
        val dataState = businessDataStatePair.second
        if (dataState is SalesPMUpdated) {
            val data = dataState.data
            buildOnlinePaymentView(data, business, data.paymentLink)
            updateSalesData(data)
        } else if (dataState is PosCreated) {
            val data = dataState.data
            buildOnlinePaymentView(data, business, data.paymentLink)
            updateSalesData(data)
        } else {
            posOperations.postValue(dataState)
        }
    }

    private fun updateSalesPaymentMethodToOnlinePayment(saleId: String, newPaymentMethod: String) {
        val observable = posUseCase.myBusiness().flatMapObservable { business ->
            businessLiveData.postValue(business)
            posUseCase.updateSalesPaymentMethod(
                            null,
                            business.id,
                            saleId,
                            newPaymentMethod
                    ).map { Pair(business.name, it) }
        }
        compositeDisposable.add(observable.standard().subscribe { onlinePaymentViewFromDataState(it) })
    }

    /**
     * Creates the sale on the server with bank transfer fixed as its payment method and the
     * offline flag off. Its items are converted to response items, and the business's stores list
     * is passed along. The result is paired with the business name for the view.
     */
    private fun createBankTransferSaleWithView(sale: TractionSales) {
        val businessObservable = posUseCase.myBusiness().flatMapObservable { business ->
            businessLiveData.postValue(business)
            storeUseCase.myStores().flatMapObservable { stores ->
                val items = sale.items.map {
                    it.toSalesResponseItem()
                }.toMutableList()

                posUseCase.createSale(
                        business.id,
                        "",
                        PaymentOptionEnums.BANK_TRANSFER.key,
                        sale.posReference,
                        sale.registerId,
                        sale.sessionId,
                        sale.salesType,
                        sale.salesAgent,
                        sale.storeId,
                        sale.storeName,
                        sale.customerName,
                        sale.customerId,
                        sale.discount,
                        sale.amountTendered,
                        sale.totalPrice,
                        sale.balance,
                        items,
                        sale.ticketName,
                        sale.ticketStatus,
                        false,
                        sale.paymentChannel,
                        sale.tractionPosRef,
                        stores,
                        sale.posPaymentDetail
                ).map {
                    Pair(business.name, it)
                }
            }
        }
        compositeDisposable.add(businessObservable
                .standard(posOperations)
                .subscribe { bankTransferViewFromDataState(it) })
    }

    /**
     * Works the same way as createBankTransferSaleWithView, but with online payment as the fixed
     * payment method.
     */
    private fun createOnlinePaymentSaleWithView(sale: TractionSales) {
        val businessObservable = posUseCase.myBusiness().flatMapObservable { business ->
            businessLiveData.postValue(business)
            storeUseCase.myStores().flatMapObservable { stores ->
                val items = sale.items.map { saleItem ->
                    saleItem.toSalesResponseItem()
                }.toMutableList()

                posUseCase.createSale(
                        business.id,
                        "",
                        PaymentOptionEnums.ONLINE_PAYMENT.key,
                        sale.posReference,
                        sale.registerId,
                        sale.sessionId,
                        sale.salesType,
                        sale.salesAgent,
                        sale.storeId,
                        sale.storeName,
                        sale.customerName,
                        sale.customerId,
                        sale.discount,
                        sale.amountTendered,
                        sale.totalPrice,
                        sale.balance,
                        items,
                        sale.ticketName,
                        sale.ticketStatus,
                        false,
                        sale.paymentChannel,
                        sale.tractionPosRef,
                        stores,
                        sale.posPaymentDetail
                ).map {
                    Pair(business.name, it)
                }
            }
        }
        compositeDisposable.add(businessObservable.standard(posOperations)
                .subscribe { onlinePaymentViewFromDataState(it) })
    }

    /**
     * Passes the enum's name rather than its key as the payment type, together with the sale's
     * total and amount tendered.
     */
    private fun buildBankTransferView(
        sale: TractionSales,
        businessName: String,
        bankInfo: TBankAccountInfo
    ) {
        uiFields.postValue(
                PaymentMethodFactory.buildPOSPayment(
                        sale.totalPrice,
                        sale.amountTendered,
                        PaymentOptionEnums.BANK_TRANSFER.name,
                        businessName,
                        bankInfo.accountName,
                        bankInfo.bankName,
                        bankInfo.accountNumber,
                        bankInfo.bankLogo
                )
        )
    }

    private fun buildOnlinePaymentView(
        sale: TractionSales,
        businessName: String,
        paymentLink: String
    ) {
        uiFields.postValue(
                PaymentMethodFactory.buildPOSPayment(
                        sale.totalPrice,
                        sale.amountTendered,
                        PaymentOptionEnums.ONLINE_PAYMENT.name,
                        businessName,
                        paymentLink
                )
        )
    }

    /**
     * Equal amounts count as enough. For example, 450.0 required with 450.0 entered shows the
     * button.
     */
    fun checkAmountToSwitchButton(requiredAmount: Double, currentAmount: Double) {
        showNextButton.postValue(requiredAmount <= currentAmount)
    }

    /**
     * Re-reads the sale from the server and forwards every resulting state, so the screen can see
     * whether a payment has arrived.
     */
    fun refreshPaymentStatus(salesId: String) {
        val observable = posUseCase.myBusiness().flatMapObservable { business ->
            posUseCase.fetchSalesById(business.id, salesId)
        }
        compositeDisposable.add(observable.standard(posOperations).subscribe { posOperations.postValue(it) })
    }

    /**
     * Expects a field keyed "AmountTenderedKey" to be in the adapter. The border uses the accent
     * color only when some amount has been tendered, and the sale and button state are refreshed
     * to match.
     */
    fun updateSalesWithView(factoryAdapter: UIFactoryAdapter, sale: TractionSales) {
        val amountTendered = sale.amountTendered.toString()
        val borderColor = if (sale.amountTendered > 0.0) {
            R.color.colorAccent
        } else {
            R.color.grey_90
        }
        val field = factoryAdapter.fieldWithKey("AmountTenderedKey") as OutlineInputField
        field.text = amountTendered
        field.borderColor = borderColor

        val index = factoryAdapter.fieldIndexWithKey("AmountTenderedKey")
        factoryAdapter.notifyItemChanged(index)
        updateSalesData(sale)
        checkAmountToSwitchButton(sale.totalPrice, sale.amountTendered)
    }

    /**
     * Has no effect for the business's own bank account. For other methods, the refresh row is
     * added at the end only if it is missing, and removed only if it is present, so repeated calls
     * with the same flag change nothing.
     */
    fun toggleRefreshView(factoryAdapter: UIFactoryAdapter, paymentMethod: String, showRefresh: Boolean) {
        val existingFieldIndex = factoryAdapter.fieldIndexWithKey("RefreshKey")
        if (paymentMethod != PaymentOptionEnums.OWN_BANK_ACCOUNT.key) {
            if (existingFieldIndex == -1 && showRefresh) {
                val posBankPaymentRefreshField = PaymentMethodFactory.posBankPaymentRefreshField()
                // The count is read before the add, so it equals the new row's position.
                val lastIndex = factoryAdapter.itemCount
                factoryAdapter.items().add(posBankPaymentRefreshField)
                factoryAdapter.notifyItemInserted(lastIndex)
            } else if (!showRefresh && existingFieldIndex != -1) {
                factoryAdapter.items().removeAt(existingFieldIndex)
                factoryAdapter.notifyItemRemoved(existingFieldIndex)
            }
        }
    }

    private fun updateSalesData(sale: TractionSales) {
        salesData.postValue(sale)
    }

    /**
     * Expects the field keyed "ShareFieldKey" to hold its share text as a String data source.
     */
    fun shareAccountInfo(factoryAdapter: UIFactoryAdapter): String {
        val field = factoryAdapter.fieldWithKey("ShareFieldKey") as POSThreeColumnImageTextField
        return field.dataSource as String
    }

    /**
     * New sales are created with their own payment method and the saveOffline flag. Existing sales
     * are updated instead: for own bank account, cash or POS payments only the payment method and
     * tendered amount are sent, and for any other method the whole sale is saved with the business
     * id set.
     */
    fun createSale(sale: TractionSales, saveOffline: Boolean = false) {
        if (sale.ticketStatus == NEW_SALE.ordinal) {
            val observable = posUseCase.myBusiness().flatMapObservable { business ->
                businessLiveData.postValue(business)
                storeUseCase.myStores().flatMapObservable { stores ->
                    val items = sale.items.map {
                        it.toSalesResponseItem()
                    }.toMutableList()

                    posUseCase.createSale(
                            business.id,
                            "",
                            sale.paymentMethod,
                            sale.posReference,
                            sale.registerId,
                            sale.sessionId,
                            sale.salesType,
                            sale.salesAgent,
                            sale.storeId,
                            sale.storeName,
                            sale.customerName,
                            sale.customerId,
                            sale.discount,
                            sale.amountTendered,
                            sale.totalPrice,
                            sale.balance,
                            items,
                            sale.ticketName,
                            sale.ticketStatus,
                            saveOffline,
                            sale.paymentChannel,
                            sale.tractionPosRef,
                            stores,
                            sale.posPaymentDetail
                    )
                }
            }
            compositeDisposable.addAll(observable.standard(posOperations).subscribe {
                posOperations.postValue(it)
            })
        } else {
            Timber.e("else block ")
            when (sale.paymentMethod) {
                PaymentOptionEnums.OWN_BANK_ACCOUNT.key -> {
                    val observable = posUseCase.myBusiness().flatMapObservable { business ->
                        businessLiveData.postValue(business)
                        posUseCase.updateSalesPaymentMethod(
                                sale.amountTendered,
                                business.id,
                                sale.id,
                                sale.paymentMethod
                        )
                    }
                    compositeDisposable.add(observable.standard(posOperations).subscribe {
                        posOperations.postValue(it)
                    })
                }
                PaymentOptionEnums.CASH.key, PaymentOptionEnums.POS.key -> {
                    val observable = posUseCase.myBusiness().flatMapObservable { business ->
                        businessLiveData.postValue(business)
                        posUseCase.updateSalesPaymentMethod(
                                sale.amountTendered,
                                business.id,
                                sale.id,
                                sale.paymentMethod
                        )
                    }
                    compositeDisposable.add(observable.standard(posOperations).subscribe {
                        posOperations.postValue(it)
                    })
                }
                else -> {
                    val observable = posUseCase.myBusiness().flatMapObservable { business ->
                        businessLiveData.postValue(business)
                        sale.businessId = business.id
                        posUseCase.updateBusinessSale(sale)
                    }
                    compositeDisposable.add(observable.standard(posOperations).subscribe {
                        posOperations.postValue(it)
                    })
                }
            }
        }
    }

    /**
     * Writes the ticket title and status onto the sale itself before creating the ticket, so the
     * caller's object reflects them even if the request fails.
     */
    fun addUnCompletedSaleToTicket(ticketStatus: Int, ticketTitle: String, sale: TractionSales) {
        sale.ticketName = ticketTitle
        sale.ticketStatus = ticketStatus
        val observable = ticketUseCase.myBusiness().flatMapObservable { business ->
            ticketUseCase.createSalesTicket(business.id, sale)
        }
        compositeDisposable.add(observable.standard(posOperations).subscribe { posOperations.postValue(it) })
    }

    /**
     * Posts LoggedOut on every emission, whatever value it carries.
     */
    fun logoutUser() {
        compositeDisposable.add(posUseCase.logOut().standard().subscribe {
            posOperations.postValue(LoggedOut)
        })
    }

    /**
     * Disposing before super stops every pending stream, so no callback posts to this model after
     * it is cleared.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
