/*
 * Builds the ordered lists of UIField rows for the inventory screens: the inventory menu, new and
 * saved stock counts, stock-count results, stock adjustment, and transfer orders. Each public
 * builder starts a new mutable list and appends fields in display order. Rows are tagged with a
 * Keys constant through withKey, or with a record id, so a row can be found in the list later, and
 * withDataSource attaches the model object the row was made from. Card screens wrap a child list,
 * built by a private helper, in a CreateCustomerForm. Labels come from
 * DataPrefsApplication.renmeTo, and the transfer source stores are parsed with Gson from the JSON
 * kept in AppPref.userStores.
 */
package co.renmeto.traction.factory.pageFactory

import android.text.InputType
import android.view.Gravity
import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.data.room.objects.TractionStockCount
import co.renmeto.data.room.objects.TractionStoreStock
import co.renmeto.data.room.objects.TractionTransferOrder
import co.renmeto.data.room.objects.TractionTransferOrderItem
import co.renmeto.traction.R
import co.renmeto.traction.exts.formatVariantName
import co.renmeto.traction.exts.toDayMonthYearDDMMMYYYY
import co.renmeto.traction.exts.toMilliDate
import co.renmeto.traction.exts.toTractionDateFormat
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.AdditemField
import co.renmeto.traction.factory.models.uiFields.CategoryField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.CountingItemField
import co.renmeto.traction.factory.models.uiFields.CountingResultField
import co.renmeto.traction.factory.models.uiFields.CreateCustomerForm
import co.renmeto.traction.factory.models.uiFields.CustomerDateField
import co.renmeto.traction.factory.models.uiFields.DualTextWithHeaderField
import co.renmeto.traction.factory.models.uiFields.ImageField
import co.renmeto.traction.factory.models.uiFields.InputField
import co.renmeto.traction.factory.models.uiFields.LabelTextInfoField
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.ProductWithoutAmountField
import co.renmeto.traction.factory.models.uiFields.SpaceItemField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.StockAdjustmentLogField
import co.renmeto.traction.factory.models.uiFields.StockCountField
import co.renmeto.traction.factory.models.uiFields.StockCountImageField
import co.renmeto.traction.factory.models.uiFields.TextOnlyField
import co.renmeto.traction.factory.models.uiFields.ThreeColumnTextField
import co.renmeto.traction.factory.models.uiFields.TitleField
import co.renmeto.traction.factory.models.uiFields.TotalOrderQuantityField
import co.renmeto.traction.factory.models.uiFields.TransferOrderField
import co.renmeto.traction.main.pages.products.inventory.enums.AddStockReasonEnum
import co.renmeto.traction.main.pages.products.inventory.enums.RemoveStockReasonEnum
import co.renmeto.traction.main.pages.products.inventory.enums.TransferOrderStatusEnum

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object ProductInventoryFactory {
    var int = 0
    /**
     * Each builder below declares its own local products list, which shadows this one, so one
     * builder's result does not depend on earlier calls.
     */
    val products = mutableListOf<UIField>()

    /**
     * Looks up a string resource through the application object and gives an empty string when the
     * lookup yields null, so callers always receive a non-null label.
     */
    private fun getAppString(id: Int): String {
        return DataPrefsApplication.renmeTo.getString(id) ?: ""
    }

    /**
     * Returns four category rows in a fixed order: stock count, stock adjustment, inventory
     * transfer and print label. Each row carries its own Keys constant, so a row can be told apart
     * from the others by its key rather than by its position.
     */
    fun buildInventoryControlList(): List<UIField> {
        val products = mutableListOf<UIField>()

        val countingStock = CategoryField(
            name = getAppString(R.string.stock_count)
        ).withKey(Keys.stockCountKey)
        products.add(countingStock)

        val stockMgt = CategoryField(
            name = getAppString(R.string.stock_adjustment)
        ).withKey(Keys.stockMgtKey)
        products.add(stockMgt)

        val inventoryTransfer = CategoryField(
            name = getAppString(R.string.inventory_transfer)
        ).withKey(Keys.inventoryTransferKey)
        products.add(inventoryTransfer)

        val priceTag = CategoryField(
            name = getAppString(R.string.print_label)
        ).withKey(Keys.printLabelKey)
        products.add(priceTag)

        return products
    }

    /**
     * Wraps the result rows in one card with an empty title. The card uses
     * stockCountDetailCardKey, which is the same key buildStockCountDetail gives its card.
     */
    fun buildCountResult(
        isCountBalanced: Boolean,
        countItems: List<SharedResponse.CountItem>
    ): List<UIField> {
        val products = mutableListOf<UIField>()
        products.add(
            CreateCustomerForm(
                "",
                stockCountResultDetails(isCountBalanced, countItems)
            ).withKey(Keys.stockCountDetailCardKey)
        )
        return products
    }

    /**
     * Layout: a 40-unit spacer, an image and a message chosen by isCountBalanced, another spacer,
     * a column header, then one CountingResultField per item. For example, three items give 5
     * header rows plus 3 result rows and 2 dividers, which is 10 rows. An empty list gives only
     * the 5 header rows.
     */
    private fun stockCountResultDetails(
        isCountBalanced: Boolean,
        countItems: List<SharedResponse.CountItem>
    ): List<UIField> {
        val products = mutableListOf<UIField>()
        products.add(SpaceItemField(40))
        // The balanced and unbalanced branches differ only in the drawable and the message. Both
        // add exactly two rows, so the rows that follow keep the same positions in either case.
        if (isCountBalanced) {
            products.add(ImageField(imageRes = R.drawable.ic_party, imageHeight = R.dimen._70sdp))
            products.add(TextOnlyField(text = "Your Stock is balanced"))
        } else {
            products.add(
                ImageField(
                    imageRes = R.drawable.ic_no_entry,
                    imageHeight = R.dimen._70sdp
                )
            )
            products.add(
                TextOnlyField(
                    text = "Your count on some items didn't seem to match with the expected stock"
                )
            )
        }
        products.add(SpaceItemField(40))
        products.add(ThreeColumnTextField())
        // Balance comes from the server's isStockBalanced flag as it stands; it is not recomputed
        // from expected and counted stock here. Each row is keyed by productId, and the CountItem
        // itself is its data source.
        countItems.forEachIndexed { index: Int, countItem: SharedResponse.CountItem ->
            products.add(
                CountingResultField(
                    name = countItem.productName,
                    expectedQty = countItem.expectedStock,
                    countedQty = countItem.countedStock,
                    isBalanced = countItem.isStockBalanced,
                    businessId = countItem.businessId
                ).withDataSource(countItem).withKey(countItem.productId)
            )
            // Adds the thin grey divider only between rows, so no divider follows the last item.
            if (index != countItems.lastIndex) {
                products.add(
                    SpaceItemField(
                        height = 2,
                        colorInt = R.color.bg_grey
                    )
                )
            }
        }
        return products
    }

    /**
     * The form holds a required count-name input, a store spinner, a "Item Category" label and a
     * category picker. When stores is null the spinner is left out entirely. An empty list still
     * adds a spinner, but with no entries.
     */
    fun buildNewStockCountForm(stores: List<TractionBusinessStore>?): List<UIField> {
        val products = mutableListOf<UIField>()
        products.add(
            OutlineInputField(
                hint = "Enter Count Name",
                required = true,
                marginStart = 20,
                marginTop = 33,
                marginEnd = 20,
                marginBottom = 15
            ).withKey(Keys.countNameKey)
                .errorMessage("Count Name is required")
        )
        // The spinner here has no placeholder and starts at position 0, so the first store is
        // preselected. Each entry's id is the hash of the store's _id, and the store itself is
        // kept as its data.
        stores?.let { list ->
            val storeList = list.map {
                SpinnerFieldData(
                    name = it.name.capitalize(),
                    desc = it.name.capitalize(),
                    id = it._id.hashCode(),
                    data = it
                )
            }
            products.add(
                SpinnerField(
                    items = storeList,
                    selectedPosition = 0,
                    title = "Store",
                    marginTop = 20,
                    marginStart = 20,
                    marginEnd = 20
                ).withKey(Keys.countLocationKey)
            )
        }
        // This label reuses addItemKey, the key that buildItemsDetail gives its "Add Item" row.
        // The two never share one list.
        products.add(
            TextOnlyField(
                text = "Item Category",
                textColorRes = R.color.textTitleColor,
                textSize = 12f,
                typeface = TractionTypefaceEnum.BOLD,
                gravity = Gravity.START
            ).withKey(Keys.addItemKey)
        )
        products.add(
            AdditemField(
                text = "Select Category"
            ).withKey(Keys.categoryKey).errorMessage("Category cannot be empty")
        )
        return products
    }

    /**
     * Builds the stock adjustment form: a store spinner, a reason spinner and a unit count.
     * isAddStock picks the reason list and also turns the upper limit on units on or off.
     * reducibleQty is only read when stock is being removed.
     */
    fun buildAdjustmentReasonForm(
        stores: List<TractionBusinessStore>?,
        isAddStock: Boolean,
        reducibleQty: Int
    ): List<UIField> {
        val products = mutableListOf<UIField>()

        // Store rows are added first and the placeholder is inserted afterwards, so that a null
        // stores list still leaves a spinner that holds only the placeholder.
        val storeList = mutableListOf<SpinnerFieldData>().apply {
            addAll(stores?.map {
                SpinnerFieldData(
                    name = it.name.capitalize(),
                    desc = it.name.capitalize(),
                    id = it._id.hashCode(),
                    data = it
                )
            } ?: listOf())
            // Inserting at index 0 moves every store up one place. Two stores A and B give
            // [Select, A, B], so a store's spinner position is its index in stores plus one.
            add(
                0, SpinnerFieldData(
                    name = "Select",
                    desc = "Select",
                    id = "Select".hashCode()
                )
            )
        }
        // Unlike the reason spinner below, this one passes no selectedPosition, so its starting
        // position is the SpinnerField default.
        products.add(
            SpinnerField(
                items = storeList,
                title = "Store",
                marginStart = 20,
                marginEnd = 20,
                zeroIndexedValidation = true
            ).withKey(Keys.storeKey)
                .errorMessage("Invalid store selected")
        )
        // Reason entries follow the declaration order of the chosen enum. name and desc both use
        // the enum's text, and the id is the hash of that text.
        val reasonList = if (isAddStock) {
            AddStockReasonEnum.values().map {
                SpinnerFieldData(name = it.text, desc = it.text, id = it.text.hashCode())
            }.toMutableList()
        } else {
            RemoveStockReasonEnum.values().map {
                SpinnerFieldData(name = it.text, desc = it.text, id = it.text.hashCode())
            }.toMutableList()
        }
        // The reason list has no placeholder, so position 0 is a real reason from the enum.
        products.add(
            SpinnerField(
                items = reasonList,
                selectedPosition = 0,
                title = "Select Reason",
                marginStart = 20,
                marginEnd = 20,
                zeroIndexedValidation = true
            ).withKey(Keys.reasonKey)
                .errorMessage("Invalid stock adjustment reason selected")
        )

        // The result of withKey is cast back to OutlineInputField so that validation and
        // errorMessage can be set on this same object below before it is added.
        val amountField = OutlineInputField(
            hint = "Enter No of Units",
            text = "",
            required = true,
            inputType = InputType.TYPE_CLASS_NUMBER,
            marginStart = 20,
            marginTop = 30,
            marginEnd = 20,
            marginBottom = 25
        ).withKey(Keys.stockReceivedKey) as OutlineInputField
        // Blank input is rejected, and so is a removal above reducibleQty; each case sets the
        // error text. The number keyboard comes from inputType.
        amountField.validation = {
            val units = it.trim().toLongOrNull()
            if (it.isBlank()) {
                // The message is written onto the field inside the check, so the text shown always
                // matches the rule that failed most recently.
                amountField.errorMessage = "No of unit is required"
                false
            } else if (!isAddStock && (units == null || units > reducibleQty)) {
                // The input is trimmed and parsed as a Long, so a large number is compared without
                // Int overflow. With reducibleQty 5 on a removal, "7" fails with "No of units
                // cannot exceed 5", " 3 " passes, and non-numeric text gives null and fails the
                // same way. When adding stock, only the blank check applies.
                amountField.errorMessage = "No of units cannot exceed $reducibleQty"
                false
            } else
                true
        }
        products.add(amountField)
        return products
    }

    /**
     * Produces one counting row for each stock-managed item at countLocationId. A product with
     * variations gives one row per variant whose manageStock is set. A product without variations
     * gives a row only when manage_stock is set. Every row is followed by a divider, and one more
     * divider leads the list.
     */
    fun buildProductStockCount(
        localProducts: List<TractionProducts>,
        countLocationId: String
    ): List<UIField> {
        val products = mutableListOf<UIField>()
        products.add(SpaceItemField(2, R.color.field_stroke))
        // Products with blank names are skipped before any stock check is made.
        localProducts.filter { it.name.isNotBlank() }.forEach { tractionProducts ->
            if (tractionProducts.variations) {
                // A variant or product whose store_stock is null or empty produces no row at all.
                // When the list is present but has no entry for this location, the row is still
                // added with quantity 0.
                tractionProducts.varieties?.filter { it.manageStock }?.forEach { variant ->
                    variant.store_stock?.takeIf { it.isNotEmpty() }?.let { storeStock ->
                        val storeQty = storeStock.find { it.store_id == countLocationId }
                        // Example: store_stock [{store_id "s1", stock 12}] counted at "s1" gives
                        // 12, and at "s2" gives 0. Variant rows are keyed by variant.id but carry
                        // the parent product as their data source.
                        val stock = storeQty?.stock ?: 0
                        products.add(
                            CountingItemField(
                                name = variant.title,
                                quantity = stock,
                                isVariant = true,
                                variantId = variant.id,
                                businessId = tractionProducts.business_id
                            ).withKey(variant.id).withDataSource(tractionProducts)
                        )
                        products.add(SpaceItemField(2, R.color.field_stroke))
                    }
                }
            } else if (tractionProducts.manage_stock) {
                // Simple products use the same store lookup as variants, but the row is keyed by
                // the product id and isVariant is false.
                tractionProducts.store_stock?.takeIf { it.isNotEmpty() }?.let { storeStock ->
                    val storeQty = storeStock.find { it.store_id == countLocationId }
                    val stock = storeQty?.stock ?: 0
                    products.add(
                        CountingItemField(
                            name = tractionProducts.name,
                            quantity = stock,
                            isVariant = false,
                            businessId = tractionProducts.business_id
                        ).withKey(tractionProducts.id).withDataSource(tractionProducts)
                    )
                    products.add(
                        SpaceItemField(
                            height = 2,
                            colorInt = R.color.field_stroke
                        )
                    )
                }
            }
        }
        return products
    }

    /**
     * Read-only rows (isEditCount) for a saved count. A row is keyed by variantId when
     * present, otherwise by productId, and isVariant follows the same test.
     */
    fun buildDetailStockCount(stockCounts: TractionStockCount): List<UIField> {
        val products = mutableListOf<UIField>()
        stockCounts.products?.forEach {
            val variantId = it.variantId
            // Here the data source is the saved count entry, not a TractionProducts as in
            // buildProductStockCount. A product-level row puts its productId into variantId. Every
            // row, including the last, is followed by a divider, and a null products list gives an
            // empty result.
            if (variantId == null) {
                products.add(
                    CountingItemField(
                        name = it.name,
                        quantity = it.expected,
                        isVariant = false,
                        variantId = it.productId,
                        isEditCount = true,
                        countedQty = it.counted,
                        businessId = stockCounts.business_id
                    ).withKey(it.productId).withDataSource(it)
                )
                products.add(
                    SpaceItemField(
                        height = 2,
                        colorInt = R.color.field_stroke
                    )
                )
            } else {
                products.add(
                    CountingItemField(
                        name = it.name,
                        quantity = it.expected,
                        isVariant = true,
                        variantId = variantId,
                        isEditCount = true,
                        countedQty = it.counted,
                        businessId = stockCounts.business_id
                    ).withKey(variantId).withDataSource(it)
                )
                products.add(
                    SpaceItemField(
                        height = 2,
                        colorInt = R.color.field_stroke
                    )
                )
            }
        }
        return products
    }

    /**
     * Turns adjustment log entries with non-blank names into log rows in the order given. These
     * rows get no key and no data source.
     */
    fun buildProductStockLog(adjustmentLog: List<ResponseData.ProductData.AdjustmentLog>): List<UIField> {
        val products = mutableListOf<UIField>()
        adjustmentLog.filter { it.name.isNotBlank() }.forEach {
            // isIncrement is true only when type equals "increment" exactly, with matching case.
            // Any other value is treated as not an increment.
            products.add(
                StockAdjustmentLogField(
                    name = it.name,
                    initialQty = it.initial_quantity,
                    currentQty = it.current_quantity,
                    date = it.date,
                    imageURl = it.product_image,
                    reason = it.reason,
                    isIncrement = it.type == "increment"
                )
            )
        }
        return products
    }

    /**
     * Lists saved counts newest first. Counts with blank names are dropped, and a null products
     * list becomes an empty list. These rows carry only a data source, no key.
     */
    fun buildStockCountList(stockCounts: List<TractionStockCount>): List<UIField> {
        val products = mutableListOf<UIField>()
        // Ordering uses toMilliDate on each count's date string. sortedByDescending is stable, so
        // counts with equal dates keep their input order.
        stockCounts.filter { it.name.isNotBlank() }.sortedByDescending {
            toMilliDate(it.date)
        }.forEach {
            products.add(
                StockCountField(
                    name = it.name,
                    date = it.date,
                    countItems = it.products ?: mutableListOf(),
                    isPaused = it.isPaused
                ).withDataSource(it)
            )
        }
        return products
    }

    /**
     * Wraps stockDetails in one card whose title is the count name, capitalized. The card uses
     * stockCountDetailCardKey.
     */
    fun buildStockCountDetail(stockCounts: TractionStockCount): List<UIField> {
        val products = mutableListOf<UIField>()

        products.add(
            CreateCustomerForm(
                title = stockCounts.name.capitalize(),
                stockDetails(stockCounts)
            ).withKey(Keys.stockCountDetailCardKey)
        )

        return products
    }

    /**
     * Lists the location image, a column header built with 40, then one result row per counted
     * product. Here balance is computed as counted == expected, so counted 8 against expected 10
     * gives an unbalanced row that also shows the stored reason.
     */
    fun stockDetails(stockCounts: TractionStockCount): List<UIField> {
        val products = mutableListOf<UIField>()

        products.add(StockCountImageField(stockCounts.location).withKey(Keys.countLocationKey))
        products.add(
            ThreeColumnTextField(40)
        )
        // Each row is keyed by variantId when it is present, otherwise by productId. This is the
        // same rule buildDetailStockCount uses for its keys.
        stockCounts.products?.forEachIndexed { index, stockCountProduct ->
            products.add(
                CountingResultField(
                    name = stockCountProduct.name,
                    countedQty = stockCountProduct.counted,
                    expectedQty = stockCountProduct.expected,
                    isBalanced = stockCountProduct.counted == stockCountProduct.expected,
                    reasonForImbalance = stockCountProduct.reason,
                    isCountDetail = true,
                    businessId = stockCounts.business_id
                ).withDataSource(stockCountProduct).withKey(
                    stockCountProduct.variantId ?: stockCountProduct.productId
                )
            )
            // Compares with the last index of the same products list, so dividers fall only
            // between rows. A single product gives no divider.
            if (index != stockCounts.products?.lastIndex)
                products.add(
                    SpaceItemField(
                        height = 2,
                        colorInt = R.color.ba_grey
                    )
                )
        }

        return products
    }

    /**
     * Builds the new transfer screen as two cards, store details and items, followed by a proceed
     * button that has no key.
     */
    fun buildCreateInventoryForm(stores: List<TractionBusinessStore>): List<UIField> {
        val products = mutableListOf<UIField>()

        products.add(
            CreateCustomerForm(
                "Store",
                buildStoreDetails(stores)
            ).withKey(Keys.storeDetailKey)
        )
        products.add(
            CreateCustomerForm(
                title = "Items",
                items = buildItemsDetail()
            ).withKey(Keys.itemDetailsKey)
        )
        products.add(
            ContainedButtonField(
                label = "Proceed to transfer",
                txt_color = R.color.white,
                marginHorizontal = R.dimen.margin_26,
                marginVertical = R.dimen.margin_30
            )
        )

        return products
    }

    /**
     * Holds the add-item row between two dividers, then a total row that starts at 0. The total is
     * keyed totalTransferQTY, so it can be found in the list.
     */
    private fun buildItemsDetail(): List<UIField> {
        val products = mutableListOf<UIField>()

        products.add(
            SpaceItemField(
                1,
                R.color.devider_color,
                marginStart = 20,
                marginEnd = 20,
                marginTop = 14,
                marginBottom = 30
            )
        )
        products.add(AdditemField(text = "Add Item").withKey(Keys.addItemKey))
        products.add(
            SpaceItemField(
                1,
                R.color.devider_color,
                marginStart = 0,
                marginEnd = 0,
                marginBottom = 20,
                marginTop = 15
            )
        )
        // The total is fixed at 0 when the form is built. Nothing in this builder adds up item
        // quantities.
        products.add(
            TotalOrderQuantityField(
                label = "Total Unit Transferred",
                total = 0
            ).withKey(Keys.totalTransferQTY)
        )

        return products
    }

    /**
     * Source stores come from the stored JSON in AppPref.userStores. Destination stores come from
     * the stores argument. Each spinner gets its own placeholder at position 0, and the pair is
     * followed by a date field set to today.
     */
    private fun buildStoreDetails(stores: List<TractionBusinessStore>): List<UIField> {
        val products = mutableListOf<UIField>()

        // A TypeToken keeps the generic element type that Gson needs to read the value as a list
        // of NameAndId. A plain class literal would lose that type to erasure.
        val type = object : TypeToken<List<SharedResponse.NameAndId>>() {}.type
        val sourceList = Gson().fromJson<MutableList<SharedResponse.NameAndId>>(
            AppPref.userStores,
            type
        )
            .map {
                SpinnerFieldData(
                    name = it.name.capitalize(),
                    desc = it.name.capitalize(),
                    id = it.id.hashCode(),
                    it
                )
            }.toMutableList()
        // The source entries keep a NameAndId as their data, while the destination entries below
        // keep a TractionBusinessStore. Code that reads a selection has to expect a different data
        // type from each spinner.
        sourceList.add(
            0, SpinnerFieldData(
                name = "Select source store",
                desc = "Select source store",
                id = "Select source store".hashCode()
            )
        )
        products.add(
            SpinnerField(
                items = sourceList,
                selectedPosition = 0,
                title = "Source Store",
                marginStart = 20,
                marginEnd = 20,
                zeroIndexedValidation = true
            ).withKey(Keys.sourceStoreKey)
                .errorMessage("Invalid source store selected")
        )
        // Ids here hash _id, whereas the source list hashes id. The same store can therefore have
        // different ids in the two spinners when those fields differ.
        val destinationList = stores
            .map {
                SpinnerFieldData(
                    name = it.name.capitalize(),
                    desc = it.name.capitalize(),
                    id = it._id.hashCode(),
                    data = it
                )
            }.toMutableList()
        destinationList.add(
            0, SpinnerFieldData(
                name = "Select destination store",
                desc = "Select destination store",
                id = "Select destination store".hashCode()
            )
        )
        products.add(
            SpinnerField(
                items = destinationList,
                selectedPosition = 0,
                title = "Destination Store",
                marginStart = 20,
                marginEnd = 20,
                zeroIndexedValidation = true
            ).withKey(Keys.destinationStoreKey)
                .errorMessage("Invalid destination store selected")
        )
        // The current time is turned into the app's date string first and then into the
        // day-month-year display form. The date field has no key.
        val tDate =
            toDayMonthYearDDMMMYYYY(System.currentTimeMillis().toTractionDateFormat())
        products.add(
            CustomerDateField(
                hint = "Date",
                dateTxt = tDate,
                marginStart = 20,
                marginEnd = 20,
                marginTop = 10,
                marginBottom = 25
            )
        )
        return products
    }

    /**
     * Shows the stock held in the source and destination stores and asks for the quantity to move.
     * For a product with variations, varieties must be non-null and non-empty, because the code
     * uses !! and takes element 0. Any other product reads its own store_stock.
     */
    fun buildTransferQtyForm(
        tractionProducts: TractionProducts,
        sourceStoreId: String,
        destinationStoreId: String
    ): List<UIField> {
        val products = mutableListOf<UIField>()

        products.add(SpaceItemField(40))
        val storeStock: List<TractionStoreStock>?
        if (tractionProducts.variations) {
            // The variant spinner lists every variant, including ones that do not manage stock,
            // with names passed through formatVariantName.
            val variantsList = tractionProducts.varieties!!.map {
                SpinnerFieldData(
                    name = it.title.formatVariantName(),
                    desc = it.title.formatVariantName(),
                    id = it.id.hashCode(),
                    data = it
                )
            }.toMutableList()
            products.add(
                TitleField(text = "Select variant to view stock levels", textSize = 12f)
            )
            // stock levels are shown for the first variant
            val variant = tractionProducts.varieties!![0]
            storeStock = variant.store_stock
            products.add(
                SpinnerField(
                    items = variantsList,
                    selectedPosition = 0
                ).withKey(Keys.variantStockSelectKey)
            )
            products.add(SpaceItemField(20))
        } else {
            storeStock = tractionProducts.store_stock
        }
        // A missing list or a missing store gives 0. With store_stock [{s1, 12}], source "s1" and
        // destination "s2", the labels show 12 and 0.
        val sourceStock = storeStock?.find { it.store_id == sourceStoreId }?.stock ?: 0
        val destinationStock = storeStock?.find { it.store_id == destinationStoreId }?.stock ?: 0
        // Only the source quantity is attached as a data source, as an Int. The keys reuse
        // sourceStoreKey and destinationStoreKey, which the store spinners also use, but in a
        // different list.
        products.add(
            LabelTextInfoField(
                "Qty in source store",
                text = "$sourceStock",
                text_color = R.color.text_grey
            ).withKey(Keys.sourceStoreKey).withDataSource(sourceStock)
        )
        products.add(SpaceItemField(3, R.color.bg_grey))
        products.add(
            LabelTextInfoField(
                "Qty in destination store",
                text = "$destinationStock",
                text_color = R.color.text_grey
            ).withKey(Keys.destinationStoreKey)
        )
        products.add(SpaceItemField(3, R.color.bg_grey))
        products.add(SpaceItemField(20))
        // The number keyboard comes from TYPE_CLASS_NUMBER. The product is kept as the data
        // source, so the row carries both the entered quantity and the item it belongs to.
        products.add(
            InputField(
                "Enter qty to transfer here",
                inputType = InputType.TYPE_CLASS_NUMBER,
                required = true).withDataSource(tractionProducts).withKey(Keys.transferQtyKey)
                .errorMessage("Transfer Qty cannot be blank")
        )

        return products
    }

    /**
     * Builds the incoming or outgoing list. Send/receive orders are excluded from the first pass
     * whatever their direction, and all of them are added in the second pass, so they appear in
     * both lists. With A incoming, B outgoing, C send/receive and incoming=true, the result is [A,
     * C].
     */
    fun buildTransferOrderList(
        transferOrders: List<TractionTransferOrder>,
        incoming: Boolean
    ): List<UIField> {
        val products = mutableListOf<UIField>()
        // transfers in the requested direction first, send/receive ones excluded
        transferOrders
            .filter { it.incoming == incoming && !it.sendReceive }
            .forEach {
                products.add(
                    TransferOrderField(
                        orderNo = it.sn,
                        sourceName = it.source.store_name,
                        destinationName = it.destination.store_name,
                        status = it.status
                    ).withKey(it._id).withDataSource(it)
                )
            }
        // send/receive transfers go at the end of the list
        transferOrders
            .filter { it.sendReceive }
            .forEach {
                // Rows in both passes are keyed by the order's _id, and the order itself is the
                // data source.
                products.add(
                    TransferOrderField(
                        orderNo = it.sn,
                        sourceName = it.source.store_name,
                        destinationName = it.destination.store_name,
                        status = it.status
                    ).withKey(it._id).withDataSource(it)
                )
            }
        return products
    }

    /**
     * A null order gives an empty list. Otherwise the items card comes first and the status card
     * second.
     */
    fun buildTransferOrderDetail(transferOrder: TractionTransferOrder?): List<UIField> {
        val products = mutableListOf<UIField>()
        transferOrder?.let { to ->
            val itemsTransfer = buildItems(to)
            products.add(
                CreateCustomerForm(
                    "Items",
                    itemsTransfer
                ).withKey(Keys.itemCardKey)
            )
            // The title is built with %d, so sn has to be an integral number for String.format.
            // This second card has no key.
            val transferOrderStatus = buildTransferOrderStatus(to)
            products.add(
                CreateCustomerForm(
                    "Transfer Order %d".format(to.sn),
                    transferOrderStatus
                )
            )
        }
        return products
    }

    /**
     * Returns three paired rows: source and destination stores, transfer and received dates, and
     * status with orderer.
     */
    private fun buildTransferOrderStatus(transferOrder: TractionTransferOrder): List<UIField> {
        val products = mutableListOf<UIField>()
        products.add(
            DualTextWithHeaderField(
                leftText = transferOrder.source.store_name,
                leftHeader = "Source Store",
                rightText = transferOrder.destination.store_name,
                rightHeader = "Destination Store"
            )
        )
        val transferDate = toDayMonthYearDDMMMYYYY(transferOrder.transfer_date)
        // The received date is only formatted when status equals "Transferred" exactly. Any other
        // status shows "N/A".
        val receivedDate = if (transferOrder.status == "Transferred")
            toDayMonthYearDDMMMYYYY(transferOrder.received_date) else "N/A"
        products.add(
            DualTextWithHeaderField(
                leftText = transferDate,
                leftHeader = "Transfer Date",
                rightText = receivedDate,
                rightHeader = "Received Date"
            )
        )
        // The status colour comes from the enum entry whose text matches status exactly. When no
        // entry matches, it falls back to textTitleColor.
        val statusEnum = TransferOrderStatusEnum.values().find { it.text == transferOrder.status }
        val statusTextColor = statusEnum?.textColor ?: R.color.textTitleColor
        products.add(
            DualTextWithHeaderField(
                leftText = transferOrder.status,
                leftHeader = "Status",
                rightText = transferOrder.orderedBy,
                rightHeader = "Ordered By",
                leftTextColor = statusTextColor
            )
        )
        return products
    }

    /**
     * Lists each item with an empty image URL and its sent quantity, then appends a total. For
     * example, items sent 3 and 5 give a total row of 8.
     */
    private fun buildItems(to: TractionTransferOrder): List<UIField> {
        val items = mutableListOf<UIField>()
        var transferQty = 0
        to.items.forEach {
            items.add(
                ProductWithoutAmountField(
                    name = it.name,
                    imageUrl = "",
                    QTY = it.sent_quantity
                ).withDataSource(it)
            )
            // The running sum is an Int, and it is added once per item in list order.
            transferQty += it.sent_quantity
        }
        items.add(
            TotalOrderQuantityField(
                label = "Total Unit Transferred",
                total = transferQty
            )
        )
        return items
    }

    /**
     * Gives one counting row per transfer item, with the counted quantity prefilled to the sent
     * quantity so that the count starts out equal to what was sent. businessId is set to an empty
     * string, and each row is keyed by the item id.
     */
    fun buildConfirmReceivedStock(items: List<TractionTransferOrderItem>): List<UIField> {
        val products = mutableListOf<UIField>()
        items.forEach { tractionItem ->
            products.add(
                CountingItemField(
                    name = tractionItem.name,
                    quantity = tractionItem.sent_quantity,
                    isVariant = tractionItem.variant,
                    variantId = tractionItem.id,
                    countedQty = tractionItem.sent_quantity,
                    businessId = ""
                ).withKey(tractionItem.id).withDataSource(tractionItem)
            )
        }
        return products
    }

    /**
     * These are string keys for finding rows in the built lists. Some are shared between builders:
     * countLocationKey marks both the store spinner and the location image, addItemKey marks both
     * the category label and the add-item row, and stockCountDetailCardKey marks two different
     * cards.
     */
    object Keys {
        val categoryKey = "CategoryKey"

        val itemCardKey = "ItemsCardKey"
        val storeDetailKey = "StoreDetailKey"
        val itemDetailsKey = "ItemDetailKey"
        val totalTransferQTY = "TotalTransferQTY"
        val stockReceivedKey = "StockReceivedKey"
        val stockCountKey = "StockCountKey"
        val countNameKey = "CountNameKey"
        val countLocationKey = "CountLocationKey"
        val reasonKey = "ReasonKey"
        val stockMgtKey = "StockMgtKey"
        val printLabelKey = "PrintLabelKey"
        val inventoryTransferKey = "InventoryTransferKey"
        val startCountKey = "StartCountKey"
        val newReasonKey = "NewReasonKey"
        val storeKey = "StoreKey"
        val sourceStoreKey = "SourceStoreKey"
        val destinationStoreKey = "DestinationStoreKey"
        val variantStockSelectKey = "VariantStockSelectKey"
        val transferQtyKey = "TransferQtyKey"
        val addItemKey = "AddItemKey"
        val stockCountDetailCardKey = "StockCountDetailCardKey"
    }
}
