/*
 * Builds ordered lists of UIField rows from Room entities such as TractionProducts,
 * TractionProductVariants and TractionBusinessStore: product list rows, quantity dialogs, product
 * and variant forms, and per-store stock editors. Each builder starts a fresh list, appends fields
 * tagged through withKey with a Keys constant or an entity id, and often attaches the source
 * entity with withDataSource. Larger forms are composed from smaller builders: buildProductCreate
 * appends hasVariationList or noVariationList, and buildProductCreateStockMgt reaches
 * buildStockManagementList either directly or through buildProductVariantStockFields. None of the
 * builders read the object's own properties, so they can be called in any order.
 */
package co.renmeto.traction.factory.pageFactory

import android.view.Gravity
import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.room.objects.TempTProductVariants
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.data.room.objects.TractionStoreStock
import co.renmeto.traction.R
import co.renmeto.traction.exts.formatVariantName
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.AdditemField
import co.renmeto.traction.factory.models.uiFields.AmountRoundInputField
import co.renmeto.traction.factory.models.uiFields.BarcodeField
import co.renmeto.traction.factory.models.uiFields.CategoryField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.DualRadioButtonWithHeaderField
import co.renmeto.traction.factory.models.uiFields.HeaderField
import co.renmeto.traction.factory.models.uiFields.InventoryTransferProductField
import co.renmeto.traction.factory.models.uiFields.InvoiceAmountField
import co.renmeto.traction.factory.models.uiFields.LabelInfoField
import co.renmeto.traction.factory.models.uiFields.LabelInputField
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.OutlineTextInputField
import co.renmeto.traction.factory.models.uiFields.ProductField
import co.renmeto.traction.factory.models.uiFields.ProductImageField
import co.renmeto.traction.factory.models.uiFields.ProductVariantField
import co.renmeto.traction.factory.models.uiFields.RoundedCornerInputField
import co.renmeto.traction.factory.models.uiFields.SpaceItemField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.StoreProductStockField
import co.renmeto.traction.factory.models.uiFields.TextOnlyField

object ProductFactory {

    var int = 0

    /**
     * Looks the string resource up through the application instance and falls back to an empty
     * string when the lookup yields null.
     */
    private fun getAppString(id: Int) = DataPrefsApplication.renmeTo.getString(id) ?: ""

    val products: MutableList<UIField> = mutableListOf()
    object Keys
    {
        const val AllItemsKey = "AllItemsKey"
        const val AmountKey = "AmountKey"
        const val TotalAmountKey = "TotalAmountKey"
        const val InventoryControlKey = "InventoryControlKey"
        const val AddComboItemKey = "AddComboItemKey"

        const val ProductImageKey = "ProductImageKey"
        const val ItemNameKey = "ItemNameKey"
        const val CategoryKey = "CategoryKey"
        const val DescKey = "DescKey"
        const val HasVariationKey = "HasVariationKey"
        const val BarcodeKey = "BarcodeKey"
        const val PriceKey = "PriceKey"
        const val CostPriceKey = "CostPriceKey"
        const val AddVariationItemKey = "AddVariationItemKey"
        const val QuantityKey = "QuantityKey"
        const val IsStockManagementKey ="IsStockManagementKey"
        const val VariantStockSelectKey ="VariantStockSelectKey"
    }

    /**
     * Turns products into list rows, either InventoryTransferProductField rows when
     * isInventoryTransfer is true or ProductField rows otherwise. Products whose name is blank are
     * dropped in both modes, and each row carries its product as its data source.
     */
    fun buildProductsList(
        localProducts: List<TractionProducts>,
        isInventoryTransfer: Boolean = false,
        sourceStoreId: String? = null,
        destinationStoreId: String? = null
    ): List<UIField> {
        val list = mutableListOf<UIField>()
        
        var filteredProducts = localProducts.filter{it.name.isNotBlank()}
        
        if (isInventoryTransfer) {
            // In transfer mode only products with manage_stock set produce rows; the rest are
            // skipped before any row is built.
            filteredProducts = filteredProducts.filter { it.manage_stock }
            
            for (product in filteredProducts) {
                // Transfer mode requires both store ids, because the !! throws if either is null.
                // The ids are passed as the store names. A product with a null store_stock, or
                // with no entry for a store, shows 0 for that store.
                list.add(
                    InventoryTransferProductField(
                        name = product.name,
                        imageUrl = product.image,
                        sourceStoreName = sourceStoreId!!,
                        destinationStoreName = destinationStoreId!!,
                        sourceStock = product.store_stock?.find { it.store_id == sourceStoreId }?.stock ?: 0,
                        destinationStock = product.store_stock?.find { it.store_id == destinationStoreId }?.stock ?: 0
                    ).withDataSource(data = product)
                )
            }
        } else {
            // product.stock must be non-null here, because both the plural quantity text and the
            // red-flag test use !!. Without variations, the row is flagged when stock is below
            // re_order; for example, stock 3 with re_order 5 flags it and stock 5 does not. With
            // variations, the flag comes from shouldShowStockWarning.
            for(product in filteredProducts){
                list.add(
                    ProductField(
                        name = product.name,
                        amount = product.price,
                        imageUrl = product.image,
                        hasVariants = product.variations,
                        variationCount = product.varieties?.size,
                        oneVariantPrice = product.varieties?.let {
                            // oneVariantPrice is null when varieties is null, 0.0 when the list is
                            // empty, and otherwise the price of the first variant only.
                            if (it.isNotEmpty()) it[0].price.toDouble() else 0.0
                        },
                        stockQty = DataPrefsApplication.renmeTo
                            .resources
                            .getQuantityString(R.plurals.productStockQty, product.stock!!.toInt(), product.stock),
                        hasStockMgt = product.manage_stock,
                        shouldFlagRed = if (product.variations) shouldShowStockWarning(product.varieties)
                        else (product.stock!! < product.re_order)

                    ).withDataSource(data = product)
                )
            }
        }
        

        // Hands back a new mutable copy of the list, exposed as a read-only List.
        return list.toMutableList()
    }
    
    // Helper method to determine if we should show stock warning for variants
    private fun shouldShowStockWarning(variations: List<TractionProductVariants>?): Boolean {
        // Show warning if any stock-managed variant is below its re-order level
        return if (variations != null) {
            // True as soon as one variant both manages stock and has stock below its re_order. For
            // example, variants (managed, 2 of re-order 4) and (unmanaged, 0 of 10) give true
            // because of the first; an unmanaged variant alone never triggers it. A null or empty
            // list gives false.
            variations.any { variant ->
                variant.manageStock and (variant.stock < variant.re_order)
            }
        } else {
            false
        }
    }

    /**
     * Builds one ProductField per variant whose title is not blank, with the formatted title, the
     * price as a Double and no image. Each row is keyed by the variant id, so a selected row can
     * be matched back to its variant.
     */
    fun buildProductVariantList(localProducts: List<TractionProductVariants>): List<UIField> {
        val list = mutableListOf<UIField>()

        localProducts.filter{it.title.isNotBlank()}.forEach { lp ->
            list.add(
                ProductField(
                    name = lp.title.formatVariantName(),
                    amount = lp.price.toDouble(),
                    imageUrl = null
                ).withKey(lp.id).withDataSource(data = lp)
            )
        }

        return list.toMutableList()
    }

    /**
     * Builds a two-row dialog form: a header with the item name and a required quantity input that
     * is pre-filled with the current quantity, keyed by QuantityKey and carrying the starting
     * quantity as its data.
     */
    fun buildComboProductQuantity(name: String, quantity: Int): List<UIField> {

        val list = mutableListOf<UIField>()

        list.add(HeaderField(text = name))

        list.add(
            LabelInputField(
                label ="",
                text=quantity.toString(),
                hint = "Quantity",
                inputType = 2,
                required = true
            ).withKey(Keys.QuantityKey).withDataSource(data = quantity)
        )

        return list
    }

    /**
     * Builds the same header and quantity rows as buildProductQuantity, then adds two rows that
     * show the amount.
     */
    fun buildProductQuantity(name: String, quantity: Int, amount: Double): List<UIField> {

        val list = mutableListOf<UIField>()

        list.add(HeaderField(text = name))

        list.add(
            LabelInputField(
                label ="",
                text=quantity.toString(),
                hint = "Quantity",
                inputType = 2,
                required = true
            ).withKey(Keys.QuantityKey).withDataSource(data = quantity)
        )

        // The same amount appears twice, as formatted currency text under AmountKey and as an
        // InvoiceAmountField under TotalAmountKey. Both take the value passed in when the list is
        // built.
        list.add(
            LabelInfoField(
                label = "Amount",
                text = amount.toCurrencyAmount()
            ).withKey(Keys.AmountKey).withDataSource(amount)

        )

        list.add(InvoiceAmountField(amount = amount).withKey(Keys.TotalAmountKey))

        return list
    }

    /**
     * Builds the add and edit form for one variant. A null variant gives an empty, required name
     * field, and an existing one pre-fills its formatted title. The price, cost and barcode rows
     * come from noVariationList, with the variant barcode in the sku slot, and a save button ends
     * the form.
     */
    fun buildProductVariantForm(variants: TractionProductVariants?): List<UIField> {
        val list = mutableListOf<UIField>()

        list.add(
            OutlineInputField(
                hint = getAppString(R.string.enter_variant_name),
                text = variants?.title?.formatVariantName() ?: "",
                required = true,
                marginStart = 25,
                marginEnd = 25
            ).withKey(Keys.ItemNameKey).errorMessage("Variant Name is required")
        )

        list.addAll(noVariationList(variants?.barcode, variants?.price?.toDouble(), variants?.costPrice))

        list.add(ContainedButtonField(getAppString(R.string.save)))

        return list
    }

    /**
     * Builds the product form in a fixed order: image, the has-variations toggle, name, a category
     * field that cannot be typed into, and an optional description. A null product gives empty
     * fields and treats the product as having no variations.
     */
    fun buildProductCreate(tractionProducts: TractionProducts?): List<UIField> {
        val hasVariations = tractionProducts?.variations ?: false


        val list = mutableListOf<UIField>()

        list.add(
            ProductImageField(
                imageUrl = tractionProducts?.image ?: "",
            ).withKey(Keys.ProductImageKey).errorMessage("you need to add logo photo")
        )

        list.add(
            DualRadioButtonWithHeaderField(
                header = getAppString(R.string.does_this_product_have_variations),
                isChecked = tractionProducts?.variations ?: false,
            ).withKey(Keys.HasVariationKey)
        )

        list.add(
            RoundedCornerInputField(
                hint = getAppString(R.string.enter_product_name),
                text = tractionProducts?.name ?: "",
                required = true,
                marginVertical = R.dimen.margin_10).withKey(Keys.ItemNameKey).errorMessage("Product Name is required")        )

        list.add(
            OutlineTextInputField(
                hint = getAppString(R.string.category),
                text = tractionProducts?.category ?: "",
                required = true,
                isEditable = false,
                borderColor = R.color.light_grey,
                marginVertical = R.dimen.margin_10
            ).withKey(Keys.CategoryKey).errorMessage("Category is required")        )

        list.add(
            RoundedCornerInputField(
                hint = "Description (optional)",
                text = tractionProducts?.description ?: "",
                required = false,
                marginVertical = R.dimen.margin_10).withKey(Keys.DescKey)
        )

        // The tail depends on the stored variations flag. A product with variations gets the
        // variant rows and an add button. Otherwise it gets the price, cost price and barcode
        // rows, with the product sku placed in the barcode field.
        if (hasVariations) list.addAll(hasVariationList(tractionProducts))
        else list.addAll(noVariationList(tractionProducts?.sku, tractionProducts?.price, tractionProducts?.costPrice))

        return list.toMutableList()
    }

    /**
     * Builds the variations block: a bold heading, one ProductVariantField per existing variant
     * showing its stock, price and re-order level, then an add-variation button and a spacer.
     */
    fun hasVariationList(tractionProducts: TractionProducts?): List<UIField> {
        val list = mutableListOf<UIField>()

        list.add(
            TextOnlyField(
                text = getAppString(R.string.variatons),
                textColorRes = R.color.textTitleColor,
                textSize = 12f,
                gravity = Gravity.START,
                typeface = TractionTypefaceEnum.BOLD,
                marginHorizontal = R.dimen.margin_12
            )
        )

        // Add all variations
        var variantCount = 0
        // variantCount is set to varieties.size on every pass, so it ends equal to the list size.
        // It stays 0 when varieties is null or empty. The add button receives this count.
        tractionProducts?.varieties?.let { varieties ->
            varieties.forEach { variants ->
                variantCount = varieties.size

                list.add(
                    ProductVariantField(
                        name = variants.title.formatVariantName(),
                        quantity = variants.stock,
                        price = variants.price.toDouble(),
                        reorderLevel = variants.re_order
                    )
                        .withKey(variants.id)
                        .withDataSource(data = variants)
                )

            }
        }

        list.add(
            AdditemField(
                text = getAppString(R.string.add_variations),
                variantSize = variantCount,
            ).withKey(Keys.AddVariationItemKey).errorMessage("Add at least One Variant of this product")        )
        
        
        list.add(SpaceItemField(10))

        return list.toMutableList()
    }


    //Stock
    fun buildStockManagementList(
        stores: List<TractionBusinessStore>?,
        isVariant: Boolean = false,
        product: TractionProducts? = null,
        variant: TractionProductVariants? = null,
        variantStockMap: Map<String, List<TractionStoreStock>>? = null,
        isEditStock: Boolean = false
    ): List<UIField> {
        // For each store, appends a spacer, exactly one StoreProductStockField keyed by the store
        // _id, and a divider. The stock values come from the variant when one is given, else from
        // the product, else both are "0". A null store list gives an empty result.
        val list = mutableListOf<UIField>()

        stores?.forEach {
                list.add(SpaceItemField(20))

                var used = false

                if (variant != null) {
                    // Product variant use-case
                    val stockList = variantStockMap!![variant.id]
                    // When a variant is given, variantStockMap must be non-null, because the !!
                    // throws otherwise. For example, if the variant's list has store_id "A" with
                    // stock 7 and re_order 2, store A shows "7" and "2". A store with no entry, or
                    // a missing or empty list, shows "0" for both.
                    val quantity = if (stockList.isNullOrEmpty()) "0"  else stockList.find { stock -> stock.store_id == it._id }?.stock?.toString() ?: "0"
                    val reOrder = if (stockList.isNullOrEmpty()) "0"  else stockList.find { stock -> stock.store_id == it._id }?.re_order?.toString() ?: "0"

                    list.add(
                        StoreProductStockField(
                            storeName = it.name,
                            stockLevel = quantity,
                            reOrderLevel = reOrder,
                            isVariant = isVariant,
                            isItemEdit = isEditStock
                        ).withKey(it._id).withDataSource(data = variant)
                    )

                    // Setting used stops the product and fallback branches from adding a second
                    // stock field for the same store.
                    used = true
                }

                // Normal stock management
                if (!used && product != null) {
                    // Quantity and re-order level are looked up separately by store id and default
                    // to "0". Unlike the variant field, this field gets no data source.
                    val quantity = product?.store_stock?.find { stock -> stock.store_id == it._id }?.stock?.toString() ?: "0"
                    val reOrder = product?.store_stock?.find { productStock -> productStock.store_id == it._id }?.re_order?.toString() ?: "0"


                    list.add(
                        StoreProductStockField(
                            storeName = it.name,
                            stockLevel = quantity,
                            reOrderLevel = reOrder,
                            isVariant = isVariant,
                            isItemEdit = isEditStock
                        ).withKey(it._id)
                    )
                    used = true
                }

                // Used when neither a variant nor a product is given. The field keeps its default
                // isItemEdit and has no data source.
                if (!used) {
                    // Final fallback: empty
                    list.add(
                        StoreProductStockField(
                            storeName = it.name,
                            stockLevel = "0",
                            reOrderLevel = "0",
                            isVariant = isVariant
                        ).withKey(it._id)
                    )
                }

                // A divider closes each store's block, so stores are separated by a divider
                // followed by the next store's top spacer.
                list.add(
                    SpaceItemField(
                        height = 3,
                        colorInt = R.color.devider_color,
                        marginTop = 20,
                        marginStart = 0,
                        marginBottom = 20,
                        marginEnd = 0
                    )
                )
        }

        return list.toMutableList()
    }

    /**
     * Builds the category strip's starting content: a spacer followed by the fixed "All Items"
     * entry keyed by AllItemsKey.
     */
    fun buildProductItemList(): List<UIField> {
        val list = mutableListOf<UIField>()

        list.add(SpaceItemField(20))

        list.add(
            CategoryField(
                name = "All Items"
            ).withKey(Keys.AllItemsKey)        )

        return list.toMutableList()
    }
    /**
     * Builds the price, optional cost price and SKU or barcode rows shared by product and variant
     * forms. A null value gives an empty field, and only the selling price gets a custom
     * validation rule.
     */
    fun noVariationList(sku: String?, price: Double?, costPrice: Double?): List<UIField> {

        val list = mutableListOf<UIField>()

        val priceField : UIField = AmountRoundInputField(
                hint = "₦ Selling Price",
                text = price?.toString() ?: "",
                required = true,
                marginVertical = R.dimen.margin_10).withKey(Keys.PriceKey).errorMessage("price is required")

        (priceField as AmountRoundInputField).validation = {
            when{
                // The checks run in order and stop at the first failure, setting the matching
                // message each time. For example, "" fails as blank, "abc" fails as not a number,
                // "0" or "-3" fails as not above zero, and "12.5" passes.
                priceField.text.isBlank() -> {priceField.errorMessage="price is required"; false}
                priceField.text.toDoubleOrNull() == null -> {priceField.errorMessage="price needs to be a valid number"; false}
                priceField.text.toDouble() <= 0.0 -> {priceField.errorMessage="price needs to be greater than 0"; false}

                else -> true
            }
        }

        list.add(priceField)

        // Cost price field (optional)
        list.add(
            AmountRoundInputField(
                hint = "₦ Cost Price (optional)",
                text = costPrice?.toString() ?: "",
                required = false,
                marginVertical = R.dimen.margin_10).withKey(Keys.CostPriceKey)
        )

        // SKU/Barcode field
        list.add(
            BarcodeField(
                hint=getAppString(R.string.enter_sku_barcode),
                text = sku ?: "",
                marginVertical = R.dimen.margin_10).withKey(Keys.BarcodeKey)
        )

        return list.toMutableList()
    }

    /**
     * Builds the stock management section of the product form. When stores is null, it returns an
     * empty list, without even the toggle.
     */
    fun buildProductCreateStockMgt(
        stores: List<TractionBusinessStore>?,
        tempTProductVariants: List<TempTProductVariants>,
        products: TractionProducts?
    ): List<UIField>
    {
        val list = mutableListOf<UIField>()

        if (stores != null) {
            // The toggle starts from the product's manage_stock flag, or unchecked when there is
            // no product. It carries the store list as its data source.
            list.add(
                DualRadioButtonWithHeaderField(
                    header = getAppString(R.string.stock_management),
                    isChecked = products?.manage_stock ?: false
                ).withKey(Keys.IsStockManagementKey).withDataSource(stores)
            )

            if(products!=null) {
                // Stock rows appear only for an existing product whose manage_stock is true. With
                // no temporary variants, it gets editable per-store product rows. With one or
                // more, they are converted to TractionProductVariants and shown through the
                // variant selector.
                if (tempTProductVariants.size == 0 && products.manage_stock) {
                    list.addAll(buildStockManagementList(stores, false, products, isEditStock = true))
                }
                else if (tempTProductVariants.size>0 && products.manage_stock)
                {
                    list.addAll(
                        buildProductVariantStockFields(
                            stores,
                            tempTProductVariants.map { it.toTractionProductVariant() }.toMutableList(), true
                        )
                    )
                }
            }
        }

        return list
    }
    
    /**
     * Builds a variant picker followed by the per-store stock rows of the first variant. The
     * picker's data source is a map from variant id to that variant's store stock.
     */
    fun buildProductVariantStockFields(
        stores: List<TractionBusinessStore>?,
        variants: List<TractionProductVariants>,
        isEditStock: Boolean = false
    ): List<UIField> {
        val list = mutableListOf<UIField>()
        val fields = mutableListOf<SpinnerFieldData>()

        val variantStockMap = mutableMapOf<String, List<TractionStoreStock>>()

        // Each spinner entry uses the formatted title as both its name and description, the hash
        // code of the variant id as its numeric id, and the variant itself as its data.
        variants.forEach { variant ->
            fields.add(
                SpinnerFieldData(
                    name = variant.title.formatVariantName(),
                    desc = variant.title.formatVariantName(),
                    id = variant.id.hashCode(),
                    data = variant
                )
            )
            // A null or empty store_stock is stored as an empty list, so every variant id has a
            // non-null entry in the map.
            val stocks = if (variant.store_stock.isNullOrEmpty()) mutableListOf() else variant.store_stock!!
            variantStockMap[variant.id] = stocks
        }

        // Add a selection field for variants
        list.add(SpaceItemField(height = 3, colorInt = R.color.devider_color, marginTop=20 , marginStart = 20,marginBottom = 20, marginEnd = 20))

        list.add(
            TextOnlyField(
                "Select variant to view stock levels",
                R.color.textTitleColor,
                12f,
                Gravity.START,
                TractionTypefaceEnum.BOLD,
                 R.color.white
            )
        )
        // variants must hold at least one entry, because indexing position 0 throws on an empty
        // list.
        val defaultSelectedData = variants[0]
        // The spinner starts at position 0, which matches the stock rows built below for
        // variants[0]. Its key string equals Keys.VariantStockSelectKey, and it carries the whole
        // stock map.
        list.add(
            SpinnerField(
                items = fields,
                selectedPosition = 0,
                marginStart = 25,
                marginEnd = 25
            ).withKey("VariantStockSelectKey")
                .withDataSource(variantStockMap)
        )

        // Add a space item to separate the selection field from the stock fields
        list.add(SpaceItemField(height = 3, colorInt = R.color.devider_color, marginTop=20 , marginBottom = 20,marginStart = 0,marginEnd = 0))



        // Add the initial store stock fields for the first variant
        list.addAll(buildStockManagementList(stores, true, null,defaultSelectedData,variantStockMap, isEditStock))

        // The list holds a divider, a heading, the spinner, another divider, and then a spacer, a
        // stock row and a divider for each store.
        return list
    }

}
