/*
 * Builds the ordered lists of UIField models that the point-of-sale screens render: store picker,
 * product grid, variant picker, basket, saved tickets, calculator keys, payment collection,
 * payment entry, completion, card decline, register and user switch, and card processing. Each
 * public builder fills a fresh list inside apply, adding fields in on-screen order, and several
 * wrap a private helper's list in a RecyclerCardField so those fields sit in one card. Fields that
 * a screen must recognise get a key, either a Keys constant or an entity id, and often the entity
 * itself as data source, so a tapped field leads back to its model. Text comes from string
 * resources through getAppString, and the object keeps no state between calls, so builders can be
 * called in any order.
 */
package co.renmeto.traction.factory.pageFactory

import android.graphics.Typeface
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import androidx.annotation.StringRes

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionProductVariants
import co.renmeto.data.room.objects.TractionProducts
import co.renmeto.data.room.objects.TractionSaleItem
import co.renmeto.data.room.objects.TractionSaleRegister
import co.renmeto.data.room.objects.TractionSalesTicket
import co.renmeto.traction.R
import co.renmeto.traction.R.color as ColorRes
import co.renmeto.traction.R.drawable as DrawableRes
import co.renmeto.traction.exts.formatVariantName
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.factory.enums.TractionTypefaceEnum.BOLD
import co.renmeto.traction.factory.enums.TractionTypefaceEnum.REGULAR
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.CalculatorField
import co.renmeto.traction.factory.models.uiFields.CircularImageField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.DashedBorderedTextField
import co.renmeto.traction.factory.models.uiFields.EmployeeInfoField
import co.renmeto.traction.factory.models.uiFields.EmptyStateField
import co.renmeto.traction.factory.models.uiFields.HeaderField
import co.renmeto.traction.factory.models.uiFields.IconTextHorizontalField
import co.renmeto.traction.factory.models.uiFields.ImageField
import co.renmeto.traction.factory.models.uiFields.LineDividerField
import co.renmeto.traction.factory.models.uiFields.MediumButtonField
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.OutlinedButtonField
import co.renmeto.traction.factory.models.uiFields.POSAdjustmentField
import co.renmeto.traction.factory.models.uiFields.POSGridField
import co.renmeto.traction.factory.models.uiFields.POSImageField
import co.renmeto.traction.factory.models.uiFields.POSThreeColumnImageTextField
import co.renmeto.traction.factory.models.uiFields.POSTicketRowField
import co.renmeto.traction.factory.models.uiFields.ProductRadioButtonField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.models.uiFields.RegisterField
import co.renmeto.traction.factory.models.uiFields.ScalableSpaceItemField
import co.renmeto.traction.factory.models.uiFields.SpaceItemField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.TextOnlyField
import co.renmeto.traction.factory.models.uiFields.TitleField
import co.renmeto.traction.main.pages.pos.enums.CalculatorLabelEnum
import co.renmeto.traction.main.pages.pos.enums.PaymentTypeEnum
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.utils.Utils

object POSFactory {
    /**
     * Looks up a string resource through the application object held in
     * DataPrefsApplication.renmeTo, so no Context has to be passed in; a null result becomes an
     * empty string rather than a crash.
     */
    private fun getAppString(@StringRes id: Int) : String {
        return DataPrefsApplication.renmeTo.getString(id) ?: ""
    }

    /**
     * Store selection screen: icon, prompt, a spinner of the given stores, then a Next button; an
     * empty store list still gives all four fields, with an empty spinner.
     */
    fun buildPOSMain(stores: List<TractionBusinessStore>) : List<UIField> {
        return mutableListOf<UIField>().apply {
            add(ImageField(DrawableRes.ic_business_profile_plain))
            add(TitleField(
                getAppString(R.string.please_select_store),
                textSize = 20f,
                textColor = ColorRes.black_333,
                gravity = Gravity.CENTER,
                typeface = REGULAR))
            // Spinner ids come from the hash of each store's _id string, and the whole store
            // travels as data, so the selected entry gives back the store object itself. The
            // description is the name with its first letter upper-cased.
            add(SpinnerField(
                stores.map { store ->
                    SpinnerFieldData(
                        name = store.name,
                        desc = store.name.capitalize(),
                        id = store._id.hashCode(),
                        data = store,
                    )
                }
            ).withKey(Keys.storesKey))
            add(MediumButtonField(
                getAppString(R.string.next)
            ).withKey(Keys.POSNextKey))
        }
    }

    /**
     * Product grid for one store. A null list gives an empty grid, and products with blank names
     * are skipped. A product without variations adds at most one cell; a product with variations
     * adds one cell per variant instead of one for itself. A cell is shown only if it has stock in
     * storeId or its product does not manage stock.
     */
    fun buildPosGridItemList(products: List<TractionProducts>?, storeId: String) : List<UIField> {
        return mutableListOf<UIField>().apply {
            products?.filter {
                it.name.isNotBlank()
            }?.forEach { product ->
                if (product.variations.not()) {
                    // Uses the first store_stock entry whose store_id matches; a product with no
                    // entry for this store counts as 0, so if it is stock managed it is left out.
                    val productStock = product.store_stock.firstOrNull { st ->
                        st.store_id == storeId
                    }?.stock ?: 0

                    val stockManaged = product.manage_stock

                    //for products that are not stock managed or stock > 0
                    if (stockManaged && productStock > 0 || stockManaged.not()) {
                        add(
                            POSGridField(
                                name = product.name,
                                price = product.price.toCurrencyAmount(),
                                imageUrl = product.image,
                                hasVariants = product.variations,
                                variationCount = product.varieties?.size,
                                oneVariantPrice = product.varieties?.let {
                                    // Price of the first variant, 0.0 when the variant list is
                                    // empty, and null when varieties itself is null.
                                    if (it.size > 0) it[0].price.toDouble() else 0.0
                                },
                                isStockManaged = stockManaged,
                                qtyInStock = productStock
                            ).withDataSource(
                                product
                            ).withKey(product.id)
                        )
                    }
                } else{
                   // A null varieties list adds nothing for this product. Stock is read from each
                   // variant's own store_stock, but the manage_stock flag always comes from the
                   // parent product.
                   product.varieties?.forEach { variant ->
                       val variantStock = variant.store_stock.firstOrNull { st ->
                           st.store_id == storeId
                       }?.stock ?: 0
                       val stockManaged = product.manage_stock
                       //stock management is enabled for main product and variant stock is greater than 0
                       if (stockManaged && variantStock > 0 ||
                           //just include product if stock management is false compared to parent product
                           stockManaged.not()
                       ) {
                               // Variant cells are keyed by variant.id and carry the variant as
                               // data source, while plain products use product.id and the product.
                               // isVariant tells the two apart.
                               add(
                                   POSGridField(
                                       name = variant.title,
                                       price = variant.price.toCurrencyAmount(),
                                       imageUrl = product.image,
                                       hasVariants = product.variations,
                                       variationCount = product.varieties?.size,
                                       oneVariantPrice = product.varieties?.let {
                                           // This is the first variant's price for every variant
                                           // cell, not the price of the variant in the cell.
                                           // Example: with variants priced 5 and 8, both cells
                                           // carry 5.0 here, while price shows each variant's own
                                           // amount.
                                           if (it.size > 0) it[0].price.toDouble() else 0.0
                                       },
                                       isStockManaged = stockManaged,
                                       qtyInStock = variantStock,
                                       isVariant = true
                                   ).withDataSource(
                                       variant
                                   ).withKey(variant.id)
                               )
                       }
                   }
                }
            }
        }
    }

    /**
     * String constants passed to withKey, so a field can be found by a fixed key instead of by its
     * position in the list.
     */
    object Keys {
        const val storesKey = "storesKey"

        const val POSNextKey = "POSNextKey"

        const val DoNothingKey = "DoNothingKey"

        const val QuickSaleItemKey = "QuickSaleItemKey"
        const val AddCustomerKey = "AddCustomerKey"
        const val CustomerCardKey = "CustomerCardKey"
        const val PaymentOptionsKey = "PaymentOptionsKey"
        const val TenderPaymentKey = "TenderPaymentKey"
        const val StepInfoKey = "StepInfoKey"
        const val AmountTenderedKey = "AmountTenderedKey"
        const val CheckPaymentLogKey = "CheckPaymentLogKey"

        const val PrintReceiptKey = "PrintReceiptKey"
        const val ShareReceiptKey = "ShareReceiptKey"
        const val BackToPOSKey = "BackToPOSKey"
    }

    /**
     * One calculator key per CalculatorLabelEnum value, in the enum's declaration order. The enum
     * tag serves both as the field tag and as its key.
     */
    fun buildCalculatorButtonList() : List<UIField> {
        return mutableListOf<UIField>().apply {
            CalculatorLabelEnum.values().forEach { enum ->
                add(
                    CalculatorField(
                        label = enum.label,
                        tag = enum.tag,
                        drawable = enum.icon
                    ).withKey(enum.tag)
                )
            }
        }
    }

    /**
     * Payment collection screen made of two cards: the amount to collect with the customer field,
     * then the payment methods. The enabled methods are read from preferences on every call, so a
     * change to the saved options appears the next time this runs.
     */
    fun buildPosPaymentCollectionList(amount: String) : List<UIField> {
        val paymentOptions = Utils.businessPaymentOptionsFromPref()
        return mutableListOf<UIField>().apply {
            add(RecyclerCardField(
                items = buildPaymentCollect(amount)
            ).withKey(Keys.CustomerCardKey))

            add(RecyclerCardField(
                items = buildPOSPaymentOptions(paymentOptions)
            ).withKey(Keys.PaymentOptionsKey))
        }
    }

    /**
     * The "pay via" title is always added. Methods appear in PaymentOptionEnums declaration order,
     * not in the stored order. A method is kept only if its key is in the stored list and it is
     * not disabled, and each kept method is followed by a divider.
     */
    private fun buildPOSPaymentOptions(paymentOptions: List<String>?) : List<UIField> {
        return mutableListOf<UIField>().apply {
            add(TitleField(
                getAppString(R.string.pay_via),
                textColor = ColorRes.black_333,
                gravity = Gravity.CENTER
            ))
            // Leaves only the apply block, so with no stored options the list still holds the
            // title alone.
            if (paymentOptions.isNullOrEmpty()) return@apply
            PaymentOptionEnums.values().filter { enum ->
                //remove option that has been deactivate
                paymentOptions.contains(enum.key) && enum.isDisabled.not()
            }.forEach { enum ->
                add(IconTextHorizontalField(
                    iconRes = enum.posIcon,
                    label = enum.title
                ).withKey(enum.name).withDataSource(enum))
                add(LineDividerField(lineColor = ColorRes.divider_grey))
            }
        }
    }

    /**
     * Card contents: a dashed box showing the total, then the read-only "from" field keyed
     * AddCustomerKey.
     */
    private fun buildPaymentCollect(totalAmount: String) : List<UIField> {
        return mutableListOf<UIField>().apply {
            add(DashedBorderedTextField(
                title = getAppString(R.string.collect),
                priceString = totalAmount,
                bgRes = R.drawable.dashed_rectangle_grey
            ))

            // Not typed into: tapping it opens the customer picker (PaymentCollectFragment).
            add(OutlineInputField(
                hint = getAppString(R.string.from),
                marginTop = 25,
                marginBottom = 20,
                isEditable = false
            ).withKey(Keys.AddCustomerKey))
        }
    }

    /**
     * Payment entry screen for one payment type: image, title and note from the type's resources,
     * the amount to collect, a block that depends on the type, then the tender button keyed
     * TenderPaymentKey.
     */
    fun buildPosPaymentList(paymentType: PaymentTypeEnum, amount: String) : List<UIField> {
        return mutableListOf<UIField>().apply {
            add(POSImageField(paymentType))
            add(TitleField(
                getAppString(paymentType.titleRes),
                textSize = 20f,
                textColor = ColorRes.black_333,
                gravity = Gravity.CENTER,
                typeface = REGULAR,
            ))

            add(TitleField(
                getAppString(paymentType.noteRes),
                textSize = 14f,
                textColor = ColorRes.black_333,
                gravity = Gravity.CENTER,
                typeface = REGULAR,
                marginVertical = R.dimen.margin_5,
                scalableTextSize = R.dimen.text_14
            ))

            add(ScalableSpaceItemField(height = R.dimen.margin_10))

            add(DashedBorderedTextField(
                title = getAppString(R.string.collect),
                priceString = amount,
                bgRes = R.drawable.dashed_rectangle_grey,
                marginHorizontal = 60
            ))

            // The amount-received input appears only when paymentName is exactly "cash"; the
            // string comparison is case-sensitive.
            if (paymentType.paymentName == "cash") {
                add(ScalableSpaceItemField(height = R.dimen.margin_10))
                add(TitleField(
                    getAppString(R.string.please_enter_amount_received),
                    textSize = 16f,
                    typeface = REGULAR,
                    marginVertical = R.dimen.margin_30,
                    textColor = ColorRes.black_333,
                ))

                // TYPE_CLASS_NUMBER with no decimal or signed flag allows only digits, and
                // maxlength 6 caps the entry at 999999. The error message goes with the field
                // under AmountTenderedKey.
                add(OutlineInputField(
                    hint = getAppString(R.string.amount),
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    marginStart = 60,
                    marginEnd = 60,
                    textColor = ColorRes.textcolorPrimary,
                    maxlength = 6,
                ).withKey(Keys.AmountTenderedKey).errorMessage(
                    getAppString(R.string.amount_is_required)
                ))
            }

            // Only the FIXED_ACCOUNT type gets the payment log link, which is matched by enum
            // identity and carries a key so a tap on it can be told apart.
            if (paymentType == PaymentTypeEnum.FIXED_ACCOUNT) {
                add(ScalableSpaceItemField(height = R.dimen.margin_10))
                add(TitleField(
                    getAppString(R.string.check_payment_log),
                    textSize = 16f,
                    gravity = Gravity.CENTER,
                    typeface = REGULAR,
                    textColor = ColorRes.textcolorPrimary
                ).withKey(key = Keys.CheckPaymentLogKey))
            }

            // Spacer with its default height, which keeps the tender button apart from the content
            // above it.
            add(ScalableSpaceItemField())
            add(ContainedButtonField(
                label = getAppString(paymentType.buttonLabelRes),
                typefaceEnum = BOLD
            ).withKey(Keys.TenderPaymentKey))
        }
    }

    /**
     * Completion screen: one card whose fields come from buildPOSCompleteFields; the balance is
     * passed in as the change owed to the customer.
     */
    fun buildPosCompleteList(balance: Double, receiptNo: String) : List<UIField> {
        return mutableListOf<UIField>().apply {
            add(RecyclerCardField(
                items = buildPOSCompleteFields(balance, receiptNo)
            ))
        }
    }

    /**
     * Order: handshake image, two titles, change line, transaction reference, divider, receipt
     * prompt, the three receipt actions, then the back button.
     */
    private fun buildPOSCompleteFields(change: Double, txRef: String) : List<UIField> {
        return mutableListOf<UIField>().apply {
            add(ImageField(
                DrawableRes.ic_handshake,
                R.dimen._80sdp
            ))
            add(TitleField(
                getAppString(R.string.congratulations),
                textSize = 18f,
                textColor = ColorRes.black_333,
                gravity = Gravity.CENTER,
                typeface = BOLD
            ))
            add(TitleField(
                getAppString(R.string.your_sale_has_been_completed),
                textSize = 14f,
                textColor = ColorRes.black_333,
                gravity = Gravity.CENTER,
                typeface = REGULAR,
            ))

            add(SpaceItemField(height = 10))
            add(TextOnlyField(
                formattedBalance(change.toCurrencyAmount()).toString(),
                textSize = 15f
            ))

            // The label text is fixed in English here, while the reference is filled in with
            // String.format.
            add(TextOnlyField(
                String.format("Transaction ID - %s", txRef),
                textColorRes = ColorRes.grey_90
            ))

            add(SpaceItemField())

            add(LineDividerField())

            add(SpaceItemField())

            add(TextOnlyField(
                getAppString(R.string.what_do_u_want_to_do_with_receipt),
            ))

            add(POSThreeColumnImageTextField(
                getAppString(R.string.email),
                getAppString(R.string.share),
                getAppString(R.string.print)
            ))

            add(ContainedButtonField(
                label = getAppString(R.string.back_to_point_of_sale),
                textSize = 10f,
                typefaceEnum = BOLD,
            ))
        }
    }

    /**
     * Card decline screen: a single card built by cardDeclinedFields around the given reason.
     */
    fun buildCardPaymentDeclined(reasonForDecline: String) : List<UIField> {
        return mutableListOf<UIField>().apply {
            add(RecyclerCardField(
                items = cardDeclinedFields(reasonForDecline)
            ))
        }
    }

    /**
     * Order: error icon, title, the reason as given, a print receipt button, a retry button, then
     * a back link.
     */
    private fun cardDeclinedFields(reasonForDecline: String) : List<UIField> {
        return mutableListOf<UIField>().apply {
            add(ImageField(
                DrawableRes.ic_error_50,
                R.dimen._40sdp
            ))
            add(SpaceItemField())
            add(TitleField(
                getAppString(R.string.payment_declined),
                textSize = 18f,
                textColor = ColorRes.black_333,
                typeface = BOLD,
                gravity = Gravity.CENTER
            ))

            add(TextOnlyField(
                reasonForDecline,
            ))

            add(OutlinedButtonField(
                label = getAppString(R.string.print_receipt)
            ))

            add(SpaceItemField())
            add(ContainedButtonField(
                label = getAppString(R.string.retry),
                textSize = 12f,
                typefaceEnum = BOLD
            ))
            add(SpaceItemField(height = 40))
            // Carries BackToPOSKey so a tap on this title can be picked out among the fields.
            add(TitleField(
                getAppString(R.string.back_to_pos),
                textSize = 14f,
                textColor = ColorRes.textcolorPrimary,
                typeface = BOLD,
                gravity = Gravity.CENTER
            ).withKey(Keys.BackToPOSKey))
        }
    }

    /**
     * Builds the text "<collect label> <change> <balance label>". sizeStart and boldStart are
     * taken at the same length, so both spans cover exactly the change text: bold and 1.5 times
     * larger. Example: with an 11-character prefix plus its space and change "500.00", both spans
     * run from 12 to 18. Because of SPAN_INCLUSIVE_EXCLUSIVE, the space appended at the end falls
     * outside the spans.
     */
    private fun formattedBalance(change: String) : SpannedString {
        val builder = SpannableStringBuilder().apply {
            append(getAppString(R.string.customer_to_collect))
            append(" ")
            val sizeSpan = RelativeSizeSpan(1.5f)
            val sizeStart = this.length
            // bold text
            val boldStart = this.length
            append(change)
            setSpan(StyleSpan(Typeface.BOLD), boldStart, this.length
                , SPAN_INCLUSIVE_EXCLUSIVE)
            //end bold text
            setSpan(sizeSpan, sizeStart, this.length, SPAN_INCLUSIVE_EXCLUSIVE)
            append(" ")
            append(getAppString(R.string.balance))
        }
        // Copies the builder into an immutable SpannedString.
        return SpannedString(builder)
    }

    /**
     * Register and user switch list: the active register's name, amount and open state, then one
     * row per employee with that employee as data source. The two header texts are English
     * literals, not resources.
     */
    fun buildRegisterWithUser(register: TractionSaleRegister, employees: List<ResponseData.Business.Employee>) : List<UIField> {
        return mutableListOf<UIField>().apply {
            add(HeaderField(
                text = "Active Register",
            ))
            add(RegisterField(
                name = register.name,
                amount = register.amount.toCurrencyAmount(),
                isOpen = register.isOpened
            ))
            add(HeaderField(
                text = "Switch User",
            ))
            employees.forEach { employee ->
                add(EmployeeInfoField(
                    header = "${employee.first_name} ${employee.last_name}",
                    info = if (employee.active) "Active" else "Inactive"
                ).withDataSource(employee))
                // A thin grey separator after every employee row, the last one included.
                add(SpaceItemField(height = 2, colorInt = ColorRes.header_grey_bg))
            }
        }
    }

    /**
     * Variant picker rows for one store. Variants with blank titles are skipped, and a missing
     * store_stock entry gives a quantity of 0. The stock-management flag comes from the caller,
     * not from the variant. Each row is keyed by the variant id and carries the variant, and the
     * result is copied into a MutableList so the caller can change it.
     */
    fun buildPOSProductVariants(variants: List<TractionProductVariants>, storeId: String, hasStockMgt: Boolean) : MutableList<UIField> {
        return mutableListOf<UIField>().apply {
            variants.filter { it.title.isNotBlank() }
                .forEach { variant ->
                   val qty = variant.store_stock.firstOrNull { st ->
                       st.store_id == storeId
                   }?.stock ?: 0
                    add(ProductRadioButtonField(name = variant.title.formatVariantName(),
                        amount = variant.price.toDouble(),
                        imageUrl = null,
                        hasStockMgt = hasStockMgt,
                        stockQty = qty
                    ).withKey(variant.id).withDataSource(variant))
                }
        }.toMutableList()
    }

    /**
     * Basket rows: one adjustment row per sale item, with controls always on, keyed by the item id
     * and carrying the item. The item's price goes in as the row's total and unitPrice as the unit
     * price.
     */
    fun buildPOSBasketView(products: List<TractionSaleItem>) : List<UIField> {
        return mutableListOf<UIField>().apply {
            products.forEach { product ->
                add(POSAdjustmentField(
                    label = product.name.capitalize(),
                    quantity = product.quantity,
                    totalPrice = product.price,
                    unitPrice = product.unitPrice,
                    quantityInStock = product.qtyInStock,
                    showControls = true,
                    isStockManaged = product.isStockManaged,
                    isQuickSale = product.isQuickSale,
                    discount =  product.discount,
                    imageUrl = product.productImage
                ).withDataSource(product).withKey(product.id))
            }
        }
    }

    /**
     * Saved tickets list. A null list gives an empty result with no empty-state field. A non-null
     * list whose tickets all lack a title or createdAt gives a single EmptyStateField.
     */
    fun buildPOSTickets(tickets: List<TractionSalesTicket>?) : List<UIField> {
        return mutableListOf<UIField>().apply {
            tickets?.let { list ->
                val filteredList = list.filter {
                    it.title.isNotEmpty() && it.createdAt.isNotEmpty()
                }
                if (filteredList.isNotEmpty()) {
                    // Newest first by createdAt, compared as strings.
                    filteredList.sortedByDescending { it.createdAt }.forEach {
                        // The quantity shown is the sum over the sale's items. Example: items with
                        // quantities 2 and 3 show 5.
                        var itemQty = 0
                        it.sale.items.forEach { item ->
                            itemQty += item.quantity
                        }
                        // The data source is the ticket's sale, not the ticket, so a tap gives the
                        // sale to reopen.
                        val ticketsRow = POSTicketRowField(
                            title = it.title,
                            qty = itemQty,
                            price = it.sale.totalPrice.toCurrencyAmount(),
                            dateOfOrder = it.createdAt
                        ).withDataSource(it.sale)
                        add(ticketsRow)
                    }
                } else {
                    add(EmptyStateField(R.string.no_ticket_saved_yet))
                }
            }
        }
    }

    /**
     * Card processing prompt: a help image and an instruction keyed StepInfoKey, so the screen can
     * find the instruction field by key.
     */
    fun buildProcessCard() : MutableList<UIField> {
        return mutableListOf<UIField>().apply {
            add(CircularImageField(
                DrawableRes.ic_card_payment_help,
                imageHeight = R.dimen._170sdp,
                marginVertical = R.dimen.margin_30
            ))

            add(TextOnlyField(
                getAppString(R.string.kindly_collect_customer_card),
                textSize = 18f
            ).withKey(Keys.StepInfoKey))
        }
    }

}
