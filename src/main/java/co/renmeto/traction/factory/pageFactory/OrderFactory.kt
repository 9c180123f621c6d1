/*
 * Turns stored order, catalog and shipping records into ordered lists of UIField descriptions for
 * several screens: the orders list grouped by day, an order's detail card, the online catalog
 * settings, the shipping rate editor and the payment recording form. Each public builder reads its
 * input record, adds field models in display order and returns a fresh list. Fields that other
 * code must find later get a string from Keys through withKey, and some also carry their source
 * record through withDataSource. The orders list runs through getUniqueOrderDates,
 * calculateDateTotalPrice and buildOrderList. The shipping editor runs through shippingSwitch,
 * shippingFields and shippingFieldsData.
 */
package co.renmeto.traction.factory.pageFactory

import android.content.Context
import android.text.InputType
import android.view.Gravity
import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.room.objects.TStoreShippingCost
import co.renmeto.data.room.objects.TractionCommerce
import co.renmeto.data.room.objects.TractionOnlineCatalog
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.toAmount
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toDefaultCapitalize
import co.renmeto.traction.exts.toDouble
import co.renmeto.traction.exts.to24HRTimeString
import co.renmeto.traction.exts.toDate
import co.renmeto.traction.exts.toFriendlyDate
import co.renmeto.traction.exts.toFriendlyDateString
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.AdditemField
import co.renmeto.traction.factory.models.uiFields.BlueButtonField
import co.renmeto.traction.factory.models.uiFields.CardField
import co.renmeto.traction.factory.models.uiFields.CheckboxRightInputField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.CreateCustomerForm
import co.renmeto.traction.factory.models.uiFields.DualTextWithHeaderField
import co.renmeto.traction.factory.models.uiFields.InvoiceDateField
import co.renmeto.traction.factory.models.uiFields.InvoicePaymentRecordField
import co.renmeto.traction.factory.models.uiFields.InvoicePaymentSummaryField
import co.renmeto.traction.factory.models.uiFields.LabelInputField
import co.renmeto.traction.factory.models.uiFields.LabelWithTextField
import co.renmeto.traction.factory.models.uiFields.OrderDetailRowField
import co.renmeto.traction.factory.models.uiFields.OrderMainRowField
import co.renmeto.traction.factory.models.uiFields.OrderPaymentSummaryField
import co.renmeto.traction.factory.models.uiFields.SalesHeaderField
import co.renmeto.traction.factory.models.uiFields.SelectAllCheckboxRightInputField
import co.renmeto.traction.factory.models.uiFields.SpaceItemField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.SwitchField
import co.renmeto.traction.factory.models.uiFields.TextOnlyField
import co.renmeto.traction.factory.models.uiFields.TextWithArrowField
import co.renmeto.traction.factory.models.uiFields.TopCenteredLabelField
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.utils.Utils

/**
 * Holds no mutable state of its own; strings are read from the application instance each time, so
 * every builder call produces new field objects.
 */
object OrderFactory {

    /**
     * Looks a resource id up through the application instance; the elvis turns a null lookup into
     * an empty string, so callers always receive a non-null String.
     */
    fun getAppString(id: Int) = DataPrefsApplication.renmeTo.getString(id) ?: ""
    private fun getAppContext(): Context = DataPrefsApplication.renmeTo.applicationContext

    /**
     * Emits one OrderMainRowField per order, in the order given, with no header;
     * buildSectionedOrderList supplies the day headers and the grouping.
     */
    private fun buildOrderList(orders: List<TractionCommerce>): MutableList<UIField> {
        val list: MutableList<UIField> = mutableListOf()
        orders.forEach { order ->
            val totalItemParam = order.lineItems.sumBy { x -> x.quantity }.toString()

            list.add(
                OrderMainRowField(
                    title = order.shippingInfo.firstName + " " + order.shippingInfo.lastName,
                    phone = order.phone,
                    email = order.email,
                    qty = totalItemParam,
                    price = order.total.toDouble().toCurrencyAmount(),
                    paymentMethod = order.paymentMethod,
                    dateOfOrder = order.dateCreated,
                    showNotSynced = order.isPendingUpdate
                ).withKey(order.id).withDataSource(order)
            )
        }

        return list
    }

    /**
     * A null list returns an empty list. Otherwise each day bucket contributes a SalesHeaderField
     * followed directly by that day's order rows, so header and rows stay adjacent.
     */
    fun buildSectionedOrderList(orders: List<TractionCommerce>?): MutableList<UIField> {
        val list: MutableList<UIField> = mutableListOf()

        orders?.let { _orders ->
            val uniqueOrderDates = getUniqueOrderDates(_orders)

            // Groups are ordered by the value toFriendlyDate parses from each key rather than by
            // the key text, then reversed so the latest day comes first.
            uniqueOrderDates.entries.sortedBy { it.key.toFriendlyDate() }.reversed().forEach { salesDate ->
                val orderDate = salesDate.key
                // The header total is the sum of that day's order totals; totals of 100 and 250.5
                // give 350.5 before currency formatting, and the header count is the number of
                // orders, not items.
                val totalCalculate = calculateDateTotalPrice(salesDate.value)

                list.add(
                    SalesHeaderField(
                        orderDate,
                        totalCalculate.toCurrencyAmount(),
                        salesDate.value.size
                    )
                )

                list.addAll(buildOrderList(salesDate.value))
            }
        }

        return list
    }

    /**
     * Buckets orders by the friendly date string of dateCreated, so two orders on the same
     * calendar day share a key whatever their time. LinkedHashMap keeps buckets in first-seen
     * order, though the caller re-sorts them.
     */
    private fun getUniqueOrderDates(orders: List<TractionCommerce>):
            LinkedHashMap<String, MutableList<TractionCommerce>> {
        val datesSeen: LinkedHashMap<String, MutableList<TractionCommerce>> = linkedMapOf()

        orders.forEach { order ->
            val formattedDate = order.dateCreated.toFriendlyDateString()
            if (datesSeen.containsKey(formattedDate)) {
                val existSalesByDatesList = datesSeen[formattedDate]!!
                existSalesByDatesList.add(order)

                if (existSalesByDatesList.size > 1) {
                    // Within a bucket, orders are sorted descending by the text of their 24-hour
                    // time. The comparison is on the returned strings, so it matches clock order
                    // only as far as that format sorts as text.
                    existSalesByDatesList.sortByDescending {
                        it.dateCreated.to24HRTimeString()
                    }
                }

                datesSeen[formattedDate] = existSalesByDatesList
            } else {
                // The first order seen for a date starts a new single-element bucket; later orders
                // for that date join it and trigger the re-sort above.
                val salesByDates: MutableList<TractionCommerce> = mutableListOf()
                salesByDates.add(order)
                datesSeen[formattedDate] = salesByDates
            }
        }

        return datesSeen
    }

    private fun calculateDateTotalPrice(sales: List<TractionCommerce>): Double {
        var total = 0.0
        sales.forEach {
            total += it.total.toDouble()
        }
        return total
    }

    /**
     * Builds the detail screen top to bottom: a summary card, a 20-unit spacer, the items card
     * keyed LineItemCardKey and an update-status button.
     */
    fun buildOrderDetail(orderData: TractionCommerce): List<UIField> {
        return mutableListOf<UIField>().apply {
            add(CardField(getOrderData(orderData)))
            add(SpaceItemField(20))
            add(
                CreateCustomerForm(
                    getAppString(R.string.items),
                    getLineItems(orderData)
                ).withKey(Keys.LineItemCardKey)
            )
            add(
                ContainedButtonField(
                    getAppString(R.string.update_status),
                    R.color.white,
                    10f,
                    R.dimen.margin_18,
                    R.dimen.margin_25
                )
            )
        }
    }

    private fun getOrderData(orderData: TractionCommerce): List<UIField> {
        // The three parts are inserted as they are, so an empty part still keeps its comma and
        // space, for example "Main St, , Springfield".
        val shippingAddress = String.format(
            "%s, %s, %s",
            orderData.shippingInfo.address1,
            orderData.shippingInfo.address2,
            orderData.shippingInfo.city
        )

        val shippingName = String.format(
            "%s %s",
            orderData.shippingInfo.firstName,
            orderData.shippingInfo.lastName
        )

        // The card holds four rows: name beside phone, email, the capitalised address, then status
        // beside the amount received.
        return mutableListOf<UIField>().apply {
            add(
                DualTextWithHeaderField(
                    leftText = shippingName,
                    leftHeader = getAppString(R.string.customer_name),
                    rightText = orderData.phone,
                    rightHeader = getAppString(R.string.mobile_number)
                )
            )

            add(
                LabelWithTextField(
                    CustomerFactory.getAppString(R.string.email_id),
                    orderData.email,
                    R.color.textTitleColor,
                    25,
                    10,
                    25,
                    25
                )
            )

            add(
                LabelWithTextField(
                    CustomerFactory.getAppString(R.string.address),
                    shippingAddress.toDefaultCapitalize(),
                    R.color.textTitleColor,
                    25,
                    10,
                    25,
                    10
                )
            )

            add(
                DualTextWithHeaderField(
                    leftText = orderData.status,
                    leftHeader = getAppString(R.string.order_status),
                    rightText = orderData.amountReceived.toCurrencyAmount(),
                    rightHeader = getAppString(R.string.amount_received)
                )
            )
        }
    }

    /**
     * Produces the contents of the items card: one row per line item, then the payment summary
     * keyed OrderSummaryKey, a divider and an add-fee entry, in that order.
     */
    private fun getLineItems(orderData: TractionCommerce): MutableList<UIField> {
        val list = mutableListOf<UIField>()
        orderData.lineItems.forEach { item ->
            list.add(
                OrderDetailRowField(
                    item.name,
                    item.total.toDouble().toCurrencyAmount(),
                    item.quantity.toString(),
                    item.productImage,
                    25, 25, 25, 25
                )
            )
        }

        val shippingFee = orderData.shippingFee
        // The value shown as "Total:" is the order's stored total, not a sum of the line item
        // totals above it.
        val orderSubTotal = orderData.total.toDouble()

        list.add(
            OrderPaymentSummaryField("Shipping fee:", "Total:", shippingFee.toDouble(), orderSubTotal, 0, 0, 0, 0)
                .withKey(Keys.OrderSummaryKey)
        )
        list.add(
            SpaceItemField(
                3,
                R.color.devider_color,
                marginTop = 30
            )
        )
        list.add(AdditemField(getAppString(R.string.add_fee)))
        return list
    }

    /**
     * A disabled catalog yields only the ENABLECARD card holding the switch; enabling it adds the
     * URL fields inside that card and the shipping and orders cards after it.
     */
    fun buildOnlineCatalog(catalogDetails: TractionOnlineCatalog): List<UIField> {
        val params: MutableList<UIField> = mutableListOf()
        val enableCatalog = catalogDetails.isCatalogEnabled
        params.add(CardField(buildCatalog(catalogDetails)).withKey(Keys.ENABLECARD))
        if (enableCatalog) {
            params.addAll(catalogShppingField(catalogDetails))
        }
        return params
    }

    /**
     * Builds the contents of the enable card. The switch is keyed OnlineCatalogKey and starts in
     * the stored enabled state.
     */
    private fun buildCatalog(catalogDetails: TractionOnlineCatalog): MutableList<UIField> {
        val listOfFields: MutableList<UIField> = mutableListOf()
        val enableCatalog = catalogDetails.isCatalogEnabled

        listOfFields.add(
            SwitchField(
                name = "Enable Online Catalog",
                checked = enableCatalog
            ).withKey(Keys.OnlineCatalogKey)
        )
        if (enableCatalog) {
            listOfFields.addAll(catalogExtraFields(catalogDetails))
        }
        return listOfFields
    }

    /**
     * Returns a 30-unit spacer followed by two separate cards, each holding one arrow row keyed
     * ShippingCard or OrderCard so a tap can be routed by key.
     */
    fun catalogShppingField(catalogDetails: TractionOnlineCatalog): List<UIField> {
        val params: MutableList<UIField> = mutableListOf()
        params.add(SpaceItemField(30))

        val catalog: MutableList<UIField> = mutableListOf()
        catalog.add(
            TextWithArrowField(
                text = getAppString(R.string.shipping_and_order_fullfillment),
                textColorRes = R.color.textTitleColor,
                gravity = Gravity.START,
                textSize = 12f,
                typeface = TractionTypefaceEnum.SEMIBOLD
            ).withKey(Keys.ShippingCard)
        )
        params.add(CardField(catalog))

        val orders: MutableList<UIField> = mutableListOf()
        orders.add(
            TextWithArrowField(
                text = getAppString(R.string.your_orders),
                textColorRes = R.color.textTitleColor,
                gravity = Gravity.START,
                textSize = 12f,
                typeface = TractionTypefaceEnum.SEMIBOLD
            ).withKey(Keys.OrderCard)
        )
        params.add(CardField(orders))
        return params
    }

    fun catalogExtraFields(catalogDetails: TractionOnlineCatalog): List<UIField> {
        val params: MutableList<UIField> = mutableListOf()
        val catalogLink = catalogDetails.catalogUrl

        params.add(
            SpaceItemField(
                3,
                R.color.devider_color,
                10, 15, 10, 0
            )
        )

        val catalogSite = String.format("https://%s", catalogLink)
        params.add(
            TopCenteredLabelField(
                getAppString(R.string.your_catalog_website),
                catalogSite
            )
        )
        return params
    }

    /**
     * Lays out the shipping screen: a card keyed OnlineShippingCardKey holding the switch, a
     * spacer, the note keyed Note, then the rate list only while shipping is enabled.
     */
    fun shippingSwitch(catalogDetails: TractionOnlineCatalog): List<UIField> {
        val uiFields: MutableList<UIField> = mutableListOf()
        val enableShipping = catalogDetails.isShippingEnabled
        // A null shippingCosts becomes an empty list here. The switch's data source is therefore
        // never null, and shippingFieldsData still gets a list and adds its confirm button.
        val shippingFields = catalogDetails.shippingCosts ?: mutableListOf()

        uiFields.add(
            CardField(
                mutableListOf<UIField>().apply {
                    add(
                        SwitchField(
                            name = "Enable Shipping",
                            checked = enableShipping
                        ).withDataSource(shippingFields)
                            .withKey(Keys.OnlineShippingKey)
                    )
                }
            ).withKey(Keys.OnlineShippingCardKey)
        )

        uiFields.add(
            SpaceItemField(10)
        )

        uiFields.add(
            TextOnlyField(
                text = getAppString(R.string.shipping_rates_note),
                textColorRes = R.color.grey_b,
                gravity = Gravity.START,
                textSize = 8f,
                typeface = TractionTypefaceEnum.MEDIUM
            ).withKey(Keys.Note)
        )
        if (enableShipping) {
            uiFields.addAll(shippingFields(shippingFields))
        }
        return uiFields
    }

    /**
     * Wraps the rate rows in a single form card keyed ShippingListCardKey so the whole list can be
     * found or replaced as one field.
     */
    fun shippingFields(shippingCosts: List<TStoreShippingCost>?): List<UIField> {
        return mutableListOf<UIField>().apply {
            add(
                CreateCustomerForm(
                    getAppString(R.string.shipping_rate),
                    shippingFieldsData(shippingCosts)

                ).withKey(Keys.ShippingListCardKey)
            )
        }
    }

    /**
     * Row order is the select-all row keyed SelectAllKey, one checkbox row per cost, then the
     * confirm button.
     */
    private fun shippingFieldsData(shippingCosts: List<TStoreShippingCost>?): MutableList<UIField> {
        val shippingFields: MutableList<UIField> = mutableListOf()

        shippingFields.add(
            SelectAllCheckboxRightInputField(
                label = getAppString(R.string.select_all)
            ).withKey(Keys.SelectAllKey)
        )
        // Each row key is its position as a string ("0", "1", ...), so a key maps back to
        // shippingCosts at that index; reordering the list changes which cost a key refers to.
        shippingCosts?.forEachIndexed { index, cost ->
            shippingFields.add(
                CheckboxRightInputField(
                    label = cost.shippingLocation,
                    text = cost.shippingRate.toAmount(),
                    checked = cost.isEnabled
                ).withKey(index.toString())
            )
        }

        // The button depends only on the list being non-null; an empty list still gets a confirm
        // button, while null gives the select-all row alone.
        if (shippingCosts != null) {
            shippingFields.add(
                BlueButtonField(
                    label = getAppString(R.string.confirm)
                )
            )
        }

        return shippingFields
    }

    /**
     * Builds the same index-keyed rows as shippingFieldsData, so they line up with the existing
     * rows. There is no select-all row or confirm button. Every row's isSelectAll takes the
     * select-all state, and select-all checks every row, bound on screen or not.
     */
    fun shippingFieldsSelectAllData(shippingCosts: List<TStoreShippingCost>?,
                                    isSelectAll: Boolean): List<UIField> {
        val shippingFields: MutableList<UIField> = mutableListOf()
        // Because checked is isEnabled OR isSelectAll, passing false does not clear rows: a cost
        // with isEnabled true stays checked, and only costs with isEnabled false come out
        // unchecked.
        shippingCosts?.forEachIndexed { index, cost ->
            shippingFields.add(
                CheckboxRightInputField(
                    label = cost.shippingLocation,
                    text = cost.shippingRate.toAmount(),
                    checked = cost.isEnabled || isSelectAll,
                    isSelectAll = isSelectAll
                ).withKey(index.toString())
            )
        }
        return shippingFields
    }

    /**
     * Builds the payment form: method spinner, date, validated amount, a summary of paid and
     * outstanding amounts and, if any payments exist, the payment log.
     */
    fun recordOrderPayment(orderData: TractionCommerce): List<UIField> {
        return mutableListOf<UIField>().apply {

            val businessPaymentOptions = Utils.businessPaymentOptionsFromPref()

            // Only options that are not disabled and whose key appears in the business's saved
            // payment options are offered, in enum declaration order.
            val paymentOptions = PaymentOptionEnums.values().filter {
                !it.isDisabled && (businessPaymentOptions.contains(it.key))
            }

            val paymentList = mutableListOf<SpinnerFieldData>()
            paymentOptions.forEach {
                // Each option passes its title twice, its ordinal and the enum value itself, so a
                // selection can be mapped back to the enum.
                val spinnerFieldData = SpinnerFieldData(
                    it.title,
                    it.title,
                    it.ordinal,
                    it
                )

                paymentList.add(spinnerFieldData)
            }

            add(
                SpinnerField(paymentList, 0, marginStart = 20, marginEnd = 20,
                    marginTop = 10, marginBottom = 10).withKey(Keys.PaymentType)
            )

            add(
                SpaceItemField(
                    3,
                    R.color.devider_color,
                    30, 0, 30, 0
                )
            )

            add(
                InvoiceDateField(
                    label = InvoiceFactory.getAppString(R.string.payment_date),
                    padLeft = 20, padRight = 20, padTop = 20, padBottom = 20
                ).withKey(Keys.PaymentDate)
            )

            add(
                SpaceItemField(
                    3,
                    R.color.devider_color,
                    30, 0, 30, 0
                )
            )

            add(
                LabelInputField(
                    getAppString(R.string.example_amount),
                    "",
                    getAppString(R.string.payment_amount),
                    InputType.TYPE_CLASS_NUMBER,
                    true,
                    true,
                    10, 10, 10, 10
                )
                    .withKey(Keys.PaymentAmount)
                    .withDataSource(orderData)
                    .apply {
                        (this as LabelInputField).validation = {
                            when {
                                // Blankness is checked first so the number parse below never runs
                                // on empty text.
                                it.isBlank() -> {
                                    setErrorMessage(getAppString(R.string.amount_cannot_be_empty))
                                    false
                                }
                                // Any input that parses to exactly zero is rejected, such as "0"
                                // or "0.00"; "150" passes to the else branch.
                                it.toDouble() == .0 -> {
                                    setErrorMessage(getAppString(R.string.invalid_payment_amount))
                                    false
                                }
                                else -> {
                                    true
                                }
                            }
                        }
                    }
            )

            add(
                SpaceItemField(
                    3,
                    R.color.devider_color,
                    30, 0, 30, 0
                )
            )

            // Paid is the sum of amountReceived over the payment log, and due is total minus paid:
            // a total of 500 with payments of 200 and 100 gives paid 300 and due 200. Paying more
            // than the total makes due negative.
            var paidAmount = 0.0
            orderData.paymentLog.forEach {
                paidAmount += it.amountReceived
            }

            val dueAmount = orderData.total.toDouble() - paidAmount

            add(
                InvoicePaymentSummaryField(
                    invoice_amount = orderData.total.toDouble(),
                    invoice_outstanding = dueAmount,
                    invoice_payment = paidAmount
                ).withKey(Keys.PaymentAmountSummary)
            )

            add(
                SpaceItemField(
                    3,
                    R.color.devider_color,
                    30, 0, 30, 0
                )
            )

            val commercePayments = orderData.paymentLog

            // The log header appears only when at least one payment exists, so an unpaid order
            // shows no empty section.
            if (commercePayments.isNotEmpty()) {
                add(
                    TextOnlyField(
                        text = "PAYMENT LOG",
                        textSize = 14f,
                        gravity = Gravity.START,
                        typeface = TractionTypefaceEnum.SEMIBOLD,
                        textColorRes = R.color.textTitleColor,
                        backgroundColor = R.color.white
                    )
                )
            }

            commercePayments.forEach {
                // Maps a stored method key to its enum title; a key with no matching enum entry is
                // shown as the raw key passed through capitalize.
                var paymentMethod = PaymentOptionEnums.values().find { item ->
                    item.key == it.paymentMethod
                }?.title
                if (paymentMethod == null) paymentMethod = it.paymentMethod.capitalize()

                add(
                    InvoicePaymentRecordField(
                        name = paymentMethod,
                        date = it.paymentDate.toDate(),
                        amount = it.amountReceived.toDouble(),
                        showRightIcon = false
                    )
                )
            }
        }
    }

    /**
     * String identifiers passed to withKey so other code can find specific fields in a built list;
     * each value equals its constant name, and any code comparing keys must use these constants.
     */
    object Keys {
        const val LineItemCardKey = "LineItemCardKey"
        const val ENABLECARD = "ENABLECARD"
        const val OnlineCatalogKey = "OnlineCatalogKey"

        /*** ONLINE SHIPPING KEYS ***/
        const val OnlineShippingCardKey = "OnlineShippingCardKey"
        /**
         * Key of the shipping switch, whose data source is the cost list.
         */
        const val OnlineShippingKey = "OnlineShippingKey"
        const val Note = "Note"
        const val ShippingListCardKey = "ShippingListCardKey"
        /**
         * Separates the select-all row from the cost rows, whose keys are their index strings.
         */
        const val SelectAllKey = "SelectAllKey"

        /*** RECORD PAYMENT ***/
        const val PaymentType = "PaymentType"
        const val PaymentDate = "PaymentDate"
        /**
         * Key of the amount input, which also carries the order as its data source.
         */
        const val PaymentAmount = "PaymentAmount"
        const val PaymentAmountSummary = "PaymentAmountSummary"

        /*** ORDERS PAGE ***/
        const val ShippingCard = "ShippingCard"
        const val OrderCard = "OrderCard"
        /**
         * Key of the shipping fee and total summary inside the order detail items card.
         */
        const val OrderSummaryKey = "OrderSummaryKey"
    }
}
