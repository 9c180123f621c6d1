/*
 * Builds the lists of UIField descriptions that customer screens render: a customer list with
 * outstanding totals, a create or edit customer form split into keyed sections, a transaction
 * history that merges invoices with sales, and a read-only info panel. Each public builder starts
 * from a new mutable list and keeps no state between calls. Labels are resolved from app resources
 * through getAppString. Form inputs are tagged with constants from Keys so the caller can find
 * each field again when it reads the user's input.
 */
package co.renmeto.traction.factory.pageFactory

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.room.objects.CustomerWithInvoices
import co.renmeto.data.room.objects.InvoiceAndCustomer
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.data.room.objects.TractionSaleItem
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.traction.R
import co.renmeto.traction.exts.dayMonthToFriendlyDate
import co.renmeto.traction.exts.toDate
import co.renmeto.traction.exts.toFriendlyDate
import co.renmeto.traction.exts.toFriendlyDateString
import co.renmeto.traction.exts.toStringOrNA
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.CreateCustomerForm
import co.renmeto.traction.factory.models.uiFields.CustomerDateField
import co.renmeto.traction.factory.models.uiFields.CustomerField
import co.renmeto.traction.factory.models.uiFields.EmptyStateField
import co.renmeto.traction.factory.models.uiFields.InvoiceSummaryField
import co.renmeto.traction.factory.models.uiFields.LabelWithTextField
import co.renmeto.traction.factory.models.uiFields.LabelWithTextFieldDual
import co.renmeto.traction.factory.models.uiFields.LineDividerField
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.OutlinedButtonField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.models.uiFields.RoundedCornerInputField
import co.renmeto.traction.factory.models.uiFields.SpaceItemField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.TextActionField
import co.renmeto.traction.utils.Utils
import android.text.InputType
import android.util.Patterns
import com.midelio.validator.PhoneNumberValidator
import java.util.Date

object CustomerFactory {
    /**
     * Customers whose simpleName is empty are dropped before any field is built. For each
     * remaining customer, the amount is the sum of outstanding_amount over its invoices, with a
     * missing balance counted as 0.0. For example, invoices with 500.0 and a null balance give
     * 500.0. The customer entity is attached as dataSource so a click can lead back to it.
     */
    fun customerList(customerInvoices: List<CustomerWithInvoices>): List<UIField>{
        val uiFieldsList:MutableList<UIField> = mutableListOf()
        customerInvoices.filter {customerInvoice ->
            customerInvoice.customer.simpleName().isNotEmpty()
        }.forEach {customerWithInvoices ->
            // overdue when any invoice is past its due date
            val field = customerWithInvoices.invoices.firstOrNull { toDate(it.due_date).before(Date()) } != null
            val totalOutstanding = customerWithInvoices.invoices.sumOf { it.balance?.outstanding_amount ?: 0.0 }
            uiFieldsList+=CustomerField(
                name = customerWithInvoices.customer.simpleName(),
                amount = totalOutstanding,
                outstanding = field,
                isSynced =customerWithInvoices.customer.sync_status)
                .apply { dataSource = customerWithInvoices.customer }
        }

        return uiFieldsList.toMutableList()
    }

    /**
     * Resolves the id through the application object and uses an empty string when the lookup
     * yields null.
     */
    fun getAppString(id: Int): String {
        return DataPrefsApplication.renmeTo.getString(id) ?: ""
    }
    /**
     * Sections are added in display order: an import-from-contacts action, the general details
     * card, then the contact, address and note forms, and finally the save button. A null customer
     * gives an empty form, and a non-null one prefills every field for editing. Section keys let
     * the caller locate each block in the returned list.
     */
    fun createCustomer(tractionCustomer: TractionCustomer?, states:List<String>): List<UIField> {
        val uiFieldsList = mutableListOf<UIField>()
        uiFieldsList.add(
            TextActionField(getAppString(R.string.import_from_contact_list),
                R.drawable.ic_upload))
        uiFieldsList.add(
            RecyclerCardField(buildGeneralDetailField(data =tractionCustomer))
            .withKey(Keys.GENERALDETAILS))

        uiFieldsList.add(
            CreateCustomerForm(getAppString(R.string.contact_detail), contactDetails(tractionCustomer, states)
            ).withKey(Keys.CONTACTDETAILS))

        uiFieldsList.add(
            CreateCustomerForm(getAppString(R.string.address_detail),
                addressDetails(tractionCustomer,states))
            .withKey(Keys.ADDRESSDETAILS))

        uiFieldsList.add(
            CreateCustomerForm(getAppString(R.string.note),
                notedetails(tractionCustomer, states))
            .withKey(Keys.NOTEDETAILS))

        uiFieldsList.add(
            ContainedButtonField(getAppString(R.string.save), R.color.white, 10.0f
            )
        )

        return uiFieldsList.toMutableList()
    }

    /**
     * Each field and section is tagged with one of these strings and looked up by it later, so the
     * values must stay distinct from one another.
     */
    object Keys{
         const val FirstName = "FirstName"
         const val LastName = "LastName"
         const val CompanyTitle = "CompanyTitle"
         const val MobileNoKey = "MobileNoKey"
         const val MainPhoneKey = "MainPhoneKey"
         const val Email = "Email"
         const val Address1 = "Address1"
         const val Address2 = "Address2"
         const val City = "City"
         const val State = "State"
        const val BirthdayKey = "BirthdayKey"
        const val NoteKey = "NoteKey"
        const val GENERALDETAILS = "GeneralDetails"
        const val CONTACTDETAILS = "ContactDetails"
        const val ADDRESSDETAILS = "AddressDetails"
        const val NOTEDETAILS = "NoteDetails"

    }
    /**
     * Builds one rounded input prefilled with the customer's note, followed by a spacer 30 high
     * below it.
     */
    private fun notedetails(
        data: TractionCustomer?,
        stateList: List<String>
    ): List<UIField> {
        val uiFieldsList = mutableListOf<UIField>()
            uiFieldsList.add(RoundedCornerInputField(
                hint = getAppString(R.string.enter_customer_note),
                text = data?.note ?: ""
            ).withKey(Keys.NoteKey))
            uiFieldsList.add(
                SpaceItemField(height = 30)
            )
        return uiFieldsList
        }
    private fun addressDetails(
        data: TractionCustomer? ,
        stateList: List<String>
    ): List<UIField> {
        val uiFieldsList = mutableListOf<UIField>()
        uiFieldsList.add(RoundedCornerInputField(
            hint = getAppString(R.string.address_line_1),
            text = data?.street ?: ""
        ).withKey(Keys.Address1))
        uiFieldsList.add(RoundedCornerInputField(
            hint = getAppString(R.string.city),
            text = data?.city ?: ""
        ).withKey(Keys.City))

        // Each state name fills the first two arguments of SpinnerFieldData, and its hashCode
        // fills the third.
        val spinnerData = stateList.map { SpinnerFieldData(it, it, it.hashCode()) }.toMutableList()

        // fall back to Lagos when the customer's state is missing or unknown
        val indexOf = stateList
            .indexOf(if (data?.state != null && stateList.indexOf(data.state) >= 0) data.state
            else "Lagos")
        // For example, with stateList ["Abuja", "Lagos"] and a customer state of "Kano", the
        // fallback picks "Lagos" and the position is 1. If "Lagos" is also absent from the list,
        // indexOf returns -1, and that value is passed as selectedPosition.
        uiFieldsList.add(SpinnerField(
            title ="State",
            items = spinnerData,
            selectedPosition = indexOf
        ).withKey(Keys.State))
        return  uiFieldsList
    }
    /**
     * Builds two phone inputs checked by the Nigeria rules of PhoneNumberValidator, plus an email
     * input checked against Android's EMAIL_ADDRESS pattern. Each input carries its own error
     * message for when its validation lambda returns false.
     */
    private fun contactDetails(
        data: TractionCustomer? ,
        stateList: List<String>
    ): List<UIField> {
        val uiFieldsList = mutableListOf<UIField>()

        uiFieldsList.add(
            RoundedCornerInputField(
                hint = getAppString(R.string.phone_number_1),
                text = data?.phone ?: "",
                inputType = InputType.TYPE_CLASS_PHONE,
                isEnable = true, validation = {
                    try {
                        // Spaces are removed before validation, so "0803 123 4567" is checked as
                        // "08031234567".
                        PhoneNumberValidator.Country.Nigeria.isNumberValid(
                            it.replace(" ", "").trim()
                        ).isValidPhoneNumber()
                    } catch (e: Exception) {
                        // Any exception thrown by the validator counts as an invalid number
                        // instead of escaping from the validation lambda.
                        false
                    }
                }
            ).withKey(Keys.MobileNoKey)
                .errorMessage(getAppString(R.string.enter_valid_phone_number))
        )

        uiFieldsList.add(
            RoundedCornerInputField(
                hint = getAppString(R.string.phone_number_2),
                text = data?.mainPhone ?: "",
                inputType = InputType.TYPE_CLASS_PHONE,
                validation = {
                    try {
                        PhoneNumberValidator.Country.Nigeria.isNumberValid(
                            it.replace(" ", "").trim()
                        ).isValidPhoneNumber()
                    } catch (e: Exception) {
                        false
                    }
                }
            ).withKey(Keys.MainPhoneKey)
                .errorMessage(getAppString(R.string.enter_valid_phone_number))

        )

        uiFieldsList.add(
            RoundedCornerInputField(
                hint = getAppString(R.string.email_address_optional),
                text = data?.email ?: "",
                inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                validation ={email -> Patterns.EMAIL_ADDRESS.matcher(email).matches()}
            ).withKey(Keys.Email)
                .errorMessage(getAppString(R.string.email_address_invalid))
        )
        return uiFieldsList
    }

    /**
     * The three outline inputs are created first and then added in the order first name, last
     * name, company name. The company field therefore appears after the names, even though it is
     * declared first. Only the name fields are marked required.
     */
    private fun buildGeneralDetailField(data: TractionCustomer?): List<UIField>{
        val uiFieldsList = mutableListOf<UIField>()
        val companyTitle = OutlineInputField(
            hint = getAppString(R.string.company_name),
            text = data?.company_name ?: "",
            required = false,
            marginTop = 10,
            marginBottom = 20
        )

        val firstName = OutlineInputField(
            hint = getAppString(R.string.first_name),
            text = data?.first_name ?: "",
            required = true,
            marginTop = 25,
            marginBottom = 20
        )

        val lastName = OutlineInputField(
            hint = getAppString(R.string.last_name),
            text = data?.last_name ?: "",
            required = true,
            marginTop = 25,
            marginBottom = 20
        )

        uiFieldsList.add(firstName.withKey(Keys.FirstName)
            .errorMessage(getAppString(R.string.provide_first_name)))

        uiFieldsList.add(lastName.withKey(Keys.LastName)
            .errorMessage(getAppString(R.string.provide_last_names)))

        uiFieldsList.add(companyTitle.withKey(Keys.CompanyTitle)
            .errorMessage(getAppString(R.string.company_title_is_required)))

        // A customer with no dayMonth, or no customer at all, gets an empty birthday text.
        val birthday = data?.dayMonth?.dayMonthToFriendlyDate() ?: ""
        uiFieldsList.add(
            CustomerDateField(
                hint = "Birthday (optional)",
                dateTxt = birthday,
                marginTop = 10,
                marginBottom = 25
            ).withKey(Keys.BirthdayKey)
        )
        return uiFieldsList
    }


    /**
     * Returns the friendly date of the newest entry paired with the fields. The fields are a
     * summary followed either by the history built by SalesFactory or by an empty state when there
     * is nothing to show.
     */
    fun customerTransactionDetails(customerInvoice: List<InvoiceAndCustomer>, sales: List<TractionSales>): Pair<String,List<UIField>> {
        val uiFieldsList = mutableListOf<UIField>()

        // invoices with an outstanding balance are shown as invoice sales
        val filter = customerInvoice.filter { (it.balance?.outstanding_amount ?: 0.00) != 0.00  }

        // Only invoices with a non-zero outstanding balance are turned into TractionSales records.
        // This lets them be listed next to real sales with the payment method "invoice".
        val invoiceToTractionSales = filter.map { invoice ->
            TractionSales().apply {
                id = invoice.id
                businessId = invoice.business_id
                // The balance is non-null here because entries with a null balance map to 0.0 and
                // are removed by the filter above.
                totalPrice = invoice.balance!!.total_amount
                items = invoice.items.map { item ->
                    TractionSaleItem(
                        id = item.id,
                        name = item.name,
                        productImage = item.productImage,
                        quantity = item.quantity,
                        unitPrice = item.unit_price
                    )
                }.toMutableList()
                customerName = "%s %s".format(invoice.firstName, invoice.lastName)
                offlineDate = invoice.createdAt
                // For example, an invoice with sn 42 becomes the receipt number "INV-42".
                receiptNumber = "INV-${invoice.sn}"
                paymentMethod = "invoice"
                salesMode = "online"
                syncStatus = true
            }
        }
        // union keeps the invoice-derived entries ahead of the sales. distinctBy then keeps the
        // first entry for each id, so when an invoice and a sale share an id, the invoice version
        // wins. The merged list is ordered newest first by offlineDate.
        val mergedWithSales = (invoiceToTractionSales.union(sales).distinctBy { it.id } ).sortedByDescending { it.offlineDate }.toMutableList()
        // The first figure sums totalPrice over every merged entry, while totalOwing sums
        // outstanding_amount over all invoices. For example, an invoice with total 1000.0 and
        // outstanding 400.0 plus a sale of 250.0 gives 1250.0 and 400.0.
        val largestOutstanding =  mergedWithSales.sumOf { it.totalPrice }
        val totalOwing = customerInvoice.sumOf { it.balance?.outstanding_amount ?: 0.0}

        uiFieldsList.add(InvoiceSummaryField(largestOutstanding, totalOwing))
        val mostRecentDate: String
        // recentDateFromSale indexes element 0, so it is only called when the merged list has
        // entries. Otherwise the date is an empty string.
        if (mergedWithSales.isNotEmpty()){
            uiFieldsList.addAll(SalesFactory.buildHistoryHeaderList(mergedWithSales))
            mostRecentDate = recentDateFromSale(mergedWithSales)
        }else{
            uiFieldsList.add(EmptyStateField(R.string.no_transaction_found_for_customer))
            mostRecentDate = ""
        }
        return mostRecentDate to uiFieldsList
    }

    /**
     * Each offlineDate is formatted as a friendly string, and those strings are parsed back with
     * toFriendlyDate to sort them newest first. The first one is returned. The list must not be
     * empty.
     */
    private fun recentDateFromSale(sales: List<TractionSales>): String{
        return sales.map {
            it.offlineDate.toFriendlyDateString()
        }.toMutableList().sortedByDescending { it.toFriendlyDate() }[0]

    }
    /**
     * Lays out read-only rows separated by dividers: the two phones side by side, then the email,
     * address, birthday and note, followed by an Edit button. The address is joined by
     * Utils.getCommaseperatedAddress, and the note goes through toStringOrNA.
     */
    fun buildCustomerInfo(tractionCustomer: TractionCustomer): List<UIField> {
        val uiFieldsList = mutableListOf<UIField>()
        uiFieldsList.add(LabelWithTextFieldDual(
            label = getAppString(R.string.mobile),
            text = tractionCustomer.phone,
            textColor = R.color.textTitleColor,
            label2 = getAppString(R.string.office),
            text2 = tractionCustomer.mainPhone,
            textColor2 = R.color.textTitleColor,
        ))

        uiFieldsList.add(LineDividerField())
        uiFieldsList.add(LabelWithTextField(
            label =getAppString(R.string.email_id),
            text = tractionCustomer.email,
            textColor = R.color.textTitleColor))
        uiFieldsList.add(LineDividerField())

        uiFieldsList.add(LabelWithTextField(
            getAppString(R.string.address),
            Utils.getCommaseperatedAddress(
                address = tractionCustomer.street,
                city = tractionCustomer.city,
                state = tractionCustomer.state,
                country = tractionCustomer.country
            )))
        uiFieldsList.add(LineDividerField())
        uiFieldsList.add(LabelWithTextField(
            getAppString(R.string.birthday),
            tractionCustomer.dayMonth.dayMonthToFriendlyDate()))
        uiFieldsList.add(LineDividerField())

        uiFieldsList.add(LabelWithTextField(
            getAppString(R.string.note),
            tractionCustomer.note.toStringOrNA()))
        uiFieldsList.add(OutlinedButtonField(getAppString(R.string.edit)))

        return uiFieldsList
    }

}
