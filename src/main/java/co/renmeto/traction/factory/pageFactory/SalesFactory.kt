/*
 * Builds the ordered lists of UIField items for the sales screens: the sales history list, a
 * sale's detail page, the reissue-receipt form, and the history filter panel. Each public builder
 * starts a new mutable list, appends fields in display order and returns it, so every call gives a
 * fresh list. The detail builder gets its sold-item rows from buildSoldItems. The filter builder
 * gets its nested options from buildStoreTypes and buildPaymentType, which mark an option checked
 * when its id or key is in the caller's list. Tappable fields are tagged with constants from Keys,
 * and text comes from string resources through appString.
 */
package co.renmeto.traction.factory.pageFactory

import android.util.Patterns
import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionSaleItem
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.toSlashedDate
import co.renmeto.traction.exts.toStringOrHyphen
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CategoryField
import co.renmeto.traction.factory.models.uiFields.CheckBoxField
import co.renmeto.traction.factory.models.uiFields.DualSolidButtonField
import co.renmeto.traction.factory.models.uiFields.InputDualLabelField
import co.renmeto.traction.factory.models.uiFields.LabelWithArrowField
import co.renmeto.traction.factory.models.uiFields.LineDividerField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.models.uiFields.SaleHistoryItemSoldField
import co.renmeto.traction.factory.models.uiFields.SalesDetailsCardField
import co.renmeto.traction.factory.models.uiFields.SalesDetailsPaymentField
import co.renmeto.traction.factory.models.uiFields.SalesDetailsSoldItemsCardField
import co.renmeto.traction.factory.models.uiFields.SalesHistoryItemField
import co.renmeto.traction.factory.models.uiFields.SpaceItemField
import co.renmeto.traction.factory.models.uiFields.StoreTypeField
import co.renmeto.traction.factory.models.uiFields.TitleField
import co.renmeto.traction.factory.models.uiFields.WideButtonField
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums

object SalesFactory {

    /**
     * Constants attached to fields with withKey, so a field built here can be identified by
     * comparing its key to one of these strings.
     */
    object Keys {
        val salesKey = "SalesKey"
        val addCustomerKey = "AddCustomerKey"
        val processRefundKey = "ProcessRefundKey"
        val reissueReceiptKey = "ReissueReceiptKey"
        val voidSaleKey = "VoidSaleKey"
        val printReceiptKey = "PrintReceiptKey"
        val shareReceiptKey = "ShareReceiptKey"
        val syncSalesKey = "SyncSalesKey"
        val paymentTypeKey = "PaymentTypeKey"
        val storeTypeKey = "StoreTypeKey"
    }

    /**
     * Resolves a string resource id through DataPrefsApplication.renmeTo; the elvis turns a null
     * result into an empty string, so builders always pass a non-null label.
     */
    private val appString = { resources: Int -> DataPrefsApplication.renmeTo.getString(resources) ?: "" }

    /**
     * Returns one SalesHistoryItemField per sale, in input order. For example, sales with ids "a",
     * "", "c" give two fields keyed "a" and "c".
     */
    fun buildHistoryHeaderList(sales: List<TractionSales>): MutableList<UIField> {
        val fields = mutableListOf<UIField>()
        // Sales with an empty id are dropped, because the id becomes the field's key.
        val saleListOrError = sales.filter {
            it.id.isNotEmpty()
        }

        saleListOrError.forEach {
            // itemQty is given the number of line items in the sale. The whole sale is
            // attached as the data source for the tap handler.
            fields.add(
                SalesHistoryItemField(
                    itemQty = it.items.size,
                    amount = it.totalPrice,
                    time = it.offlineDate,
                    paymentMethod = it.paymentMethod,
                    syncStatus = it.syncStatus
                ).withDataSource(it).withKey(it.id)
            )
        }

        return fields
    }

    /**
     * Field order is fixed: an optional sync button, the receipt header card, the sold-items card,
     * then an optional payments card.
     */
    fun buildSalesDetailList(sales: TractionSales): MutableList<UIField> {
        val fields = mutableListOf<UIField>()

        // The sync button is added, at the top, only when syncStatus is false.
        if (!sales.syncStatus)
            fields.add(WideButtonField("Sync Transaction").withKey(Keys.syncSalesKey))

        fields.add(
            SalesDetailsCardField(
                salesId = sales.receiptNumber,
                soldBy = sales.salesAgent,
                storeName = sales.storeName.capitalize(),
                customerName = sales.customerName.toStringOrHyphen()
            )
        )

        fields.add(
            SalesDetailsSoldItemsCardField(
                discount = sales.discount,
                totalAmount = sales.totalPrice,
                items = buildSoldItems(sales.items)
            )
        )

        // With no payments, the page ends after the sold-items card, with no payment title or
        // empty card.
        if (sales.payments.isNotEmpty()) {
            val paymentFields = mutableListOf<UIField>()
            paymentFields.add(
                TitleField(
                    text = appString(R.string.payment_label),
                    textColor = R.color.black_333)
            )
            // Each payment becomes one row, with dividers only between rows. Three payments give:
            // title, row, divider, row, divider, row.
            sales.payments.forEachIndexed { index, payment ->
                paymentFields.add(
                    SalesDetailsPaymentField(
                        1,
                        receiptNo = payment.receiptNumber,
                        date = payment.date.toSlashedDate(),
                        amount = payment.amount,
                        paymentMethod = PaymentOptionEnums.values().find {
                            it.key == payment.paymentMethod
                        }?.title ?: payment.paymentMethod.capitalize()
                    ).withDataSource(payment.receiptNumber)
                )
                // Comparing with lastIndex leaves no divider after the final payment row.
                if (index != sales.payments.lastIndex)
                    paymentFields.add(LineDividerField())
            }
            // The title and all payment rows go into a single RecyclerCardField.
            fields.add(RecyclerCardField(items = paymentFields))
        }

        return fields
    }

    /**
     * Builds one SaleHistoryItemSoldField per item, with a LineDividerField between neighbours and
     * none after the last. An empty list gives an empty result. The line total is quantity times
     * unit price; for example, quantity 3 at price 250 gives a totalPrice of 750.
     */
    fun buildSoldItems(items: List<TractionSaleItem>): MutableList<UIField> {
        val fields = mutableListOf<UIField>()
        items.forEachIndexed { index, saleItem ->
            fields.add(
                SaleHistoryItemSoldField(
                    name = saleItem.name.capitalize(),
                    unitPrice = saleItem.price,
                    totalPrice = saleItem.quantity * saleItem.price,
                    imageUrl = saleItem.productImage,
                    quantity = saleItem.quantity
                )
            )
            if (index != items.lastIndex)
                fields.add(LineDividerField())
        }

        return fields
    }

    /**
     * The form holds a title, an email input pre-filled with userEmail (empty when it is null),
     * then spaced Print Receipt and Share Receipt rows keyed with printReceiptKey and
     * shareReceiptKey.
     */
    fun buildReissueReceiptForm(userEmail: String?, link: String): MutableList<UIField> {
        val formFields = mutableListOf<UIField>()

        formFields.add(
            TitleField(text = appString(R.string.send_to_email))
        )

        formFields.add(
            InputDualLabelField(
                hint = "Type email here",
                rightLabel = "Send",
                leftLabel = "Email to:",
                text = userEmail ?: ""
            ).apply {
                // Inside apply, this is the input field, so the lambda checks the field's text
                // when validation runs against Android's Patterns.EMAIL_ADDRESS. The errorMessage
                // text goes with a failed check.
                validation = { Patterns.EMAIL_ADDRESS.matcher(this.text).matches() }
            }.errorMessage("a valid email is required")
        )

        formFields.add(SpaceItemField(20))

        formFields.add(
            CategoryField("Print Receipt", "", false, true).withKey(Keys.printReceiptKey)
        )

        formFields.add(SpaceItemField(20))

        formFields.add(
            CategoryField("Share Receipt", "", false, true).withKey(Keys.shareReceiptKey)
        )

        formFields.add(SpaceItemField(50))

        return formFields
    }

    /**
     * Returns two LabelWithArrowField rows, payment type (id 1) and store (id 2), each carrying
     * its nested option list. A Reset/Apply button pair follows them.
     */
    fun buildSalesHistoryFilters(
        stores: List<TractionBusinessStore>,
        checkedStoresIds: List<String>,
        checkedPaymentOptions: List<String>
    ): MutableList<UIField> {
        val fields = mutableListOf<UIField>()

        fields.add(
            LabelWithArrowField(
                id = 1, label = appString(R.string.payment_type),
                textColor = R.color.black_333,
                items = buildPaymentType(checkedPaymentOptions)
            ).withKey(Keys.paymentTypeKey)
        )

        fields.add(
            LabelWithArrowField(
                id = 2, label = appString(R.string.store),
                textColor = R.color.black_333,
                items = buildStoreTypes(stores, checkedStoresIds)
            ).withKey(Keys.storeTypeKey)
        )

        fields.add(
            DualSolidButtonField(
                leftButtonLabel = appString(R.string.reset),
                rightButtonLabel = appString(R.string.label_apply)
            )
        )

        return fields
    }

    /**
     * Builds one StoreTypeField per store, in list order, using the store's _id as both id and
     * key. For example, stores s1 and s2 with checked ids [s2] give s1 unchecked and s2 checked.
     * An empty checked list leaves every store unchecked.
     */
    fun buildStoreTypes(
        storeList: List<TractionBusinessStore>,
        checkedStoresIds: List<String>
    ): MutableList<UIField> {
        val storeTypeList = mutableListOf<UIField>()

        storeList.forEach { tractionStoreType ->

            val isChecked = if (checkedStoresIds.isNotEmpty()) {
                checkedStoresIds.contains(tractionStoreType._id)
            } else {
                false
            }

            storeTypeList.add(
                StoreTypeField(
                    id = tractionStoreType._id,
                    text = tractionStoreType.name.capitalize(),
                    isChecked = isChecked
                ).withKey(tractionStoreType._id)
            )
        }

        return storeTypeList
    }

    /**
     * Goes through PaymentOptionEnums in declaration order and skips entries whose isDisabled is
     * true. Each remaining option becomes a checkbox labelled with its title and keyed with its
     * key. An option is checked only when its key appears in checkedPaymentOptions, so the saved
     * selections must use these same keys.
     */
    private fun buildPaymentType(
        checkedPaymentOptions: List<String>
    ): MutableList<UIField> {
        val paymentOptionList = mutableListOf<UIField>()

        PaymentOptionEnums.values()
            .filterNot { paymentOption ->
                paymentOption.isDisabled
            }.forEach { paymentOption ->
                val isChecked = if (checkedPaymentOptions.isNotEmpty()) {
                    checkedPaymentOptions.contains(paymentOption.key)
                } else false

                paymentOptionList.add(
                    CheckBoxField(paymentOption.title.capitalize(), isChecked)
                        .withKey(paymentOption.key)
                )
            }

        return paymentOptionList
    }

}
