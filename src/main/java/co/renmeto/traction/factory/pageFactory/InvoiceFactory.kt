/*
 * Turns invoice, customer, store and business records into ordered lists of UIField rows for the
 * invoice screens: the send form, list rows, the create/edit form sections, fulfilment and payment
 * recording, the details page, and phone and desktop previews. Each public builder starts a fresh
 * list and appends fields in display order. Fields that carry input or actions are tagged with a
 * Keys constant through withKey, and many also get a record attached through withDataSource.
 * Nested sections come from private helpers and are wrapped in form or RecyclerCardField
 * containers. Text comes from app resources through getAppString, and payment-option rows read the
 * business options stored in preferences through Utils.
 */
package co.renmeto.traction.factory.pageFactory

import android.text.TextUtils
import android.util.Patterns
import android.view.Gravity
import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.room.filters.InvoiceFilter
import co.renmeto.data.room.objects.InvoiceAndCustomer
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionBusinessAccount
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.data.room.objects.TractionInvoice
import co.renmeto.data.room.objects.TractionInvoiceMilestone
import co.renmeto.data.room.objects.TractionInvoicePayment
import co.renmeto.data.room.objects.TractionUser
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.invoiceRecordType
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toDDMMMYYYY
import co.renmeto.traction.exts.toDDMMMYYYYString
import co.renmeto.traction.exts.toDate
import co.renmeto.traction.exts.toDayMonthYearDDMMMYYYY
import co.renmeto.traction.exts.toInvoiceDueDateDDMMMYYYY
import co.renmeto.traction.exts.toInvoiceOverdueDate
import co.renmeto.traction.exts.toSlashedDate
import co.renmeto.traction.exts.toSlashedDateNoMilli
import co.renmeto.traction.exts.toYearOnlyString
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.AdditemField
import co.renmeto.traction.factory.models.uiFields.ContactSelectField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.DashHorizontalTextField
import co.renmeto.traction.factory.models.uiFields.DualColumnPayWithField
import co.renmeto.traction.factory.models.uiFields.DualColumnTextField
import co.renmeto.traction.factory.models.uiFields.DualTitleLabelField
import co.renmeto.traction.factory.models.uiFields.FourColumnTextField
import co.renmeto.traction.factory.models.uiFields.HeaderField
import co.renmeto.traction.factory.models.uiFields.ImageField
import co.renmeto.traction.factory.models.uiFields.InputNoteField
import co.renmeto.traction.factory.models.uiFields.InputTextWatcherField
import co.renmeto.traction.factory.models.uiFields.InvoiceAddItemField
import co.renmeto.traction.factory.models.uiFields.InvoiceBillToLabelField
import co.renmeto.traction.factory.models.uiFields.InvoiceDateField
import co.renmeto.traction.factory.models.uiFields.InvoiceDetailForm
import co.renmeto.traction.factory.models.uiFields.InvoiceItemForm
import co.renmeto.traction.factory.models.uiFields.InvoiceMilestoneEntryField
import co.renmeto.traction.factory.models.uiFields.InvoiceMilestoneItemField
import co.renmeto.traction.factory.models.uiFields.InvoiceOutstandingDueDateField
import co.renmeto.traction.factory.models.uiFields.InvoicePayWithField
import co.renmeto.traction.factory.models.uiFields.InvoicePaymentForm
import co.renmeto.traction.factory.models.uiFields.InvoicePaymentPercentageField
import co.renmeto.traction.factory.models.uiFields.InvoicePaymentSummaryField
import co.renmeto.traction.factory.models.uiFields.InvoiceProductField
import co.renmeto.traction.factory.models.uiFields.InvoiceReceiptField
import co.renmeto.traction.factory.models.uiFields.InvoiceRecordField
import co.renmeto.traction.factory.models.uiFields.InvoiceRecordFulfilmentField
import co.renmeto.traction.factory.models.uiFields.InvoiceSelectDateField
import co.renmeto.traction.factory.models.uiFields.LabelInputField
import co.renmeto.traction.factory.models.uiFields.LabelInputRightField
import co.renmeto.traction.factory.models.uiFields.LabelTextField
import co.renmeto.traction.factory.models.uiFields.LabelTextInfoField
import co.renmeto.traction.factory.models.uiFields.LineDividerField
import co.renmeto.traction.factory.models.uiFields.MediumButtonField
import co.renmeto.traction.factory.models.uiFields.MoreItemsField
import co.renmeto.traction.factory.models.uiFields.OrderDetailRowField
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.PaymentSpinnerField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.models.uiFields.RightLabelTextField
import co.renmeto.traction.factory.models.uiFields.RoundedCornerInputField
import co.renmeto.traction.factory.models.uiFields.SalesDetailsPaymentField
import co.renmeto.traction.factory.models.uiFields.SettingsPermissionField
import co.renmeto.traction.factory.models.uiFields.SpaceItemField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.SwitchField
import co.renmeto.traction.factory.models.uiFields.TextOnlyField
import co.renmeto.traction.factory.models.uiFields.ThreeColumnImageTextField
import co.renmeto.traction.factory.models.uiFields.ThreeColumnInvoiceLabelField
import co.renmeto.traction.factory.models.uiFields.TitleField
import co.renmeto.traction.factory.models.uiFields.TwoColumnLabelTextField
import co.renmeto.traction.main.pages.invoices.enums.InvoicePaymentType
import co.renmeto.traction.main.pages.invoices.enums.InvoiceRecordType
import co.renmeto.traction.main.pages.invoices.enums.MilestoneStatusEnum
import co.renmeto.traction.main.pages.invoices.enums.PaymentOptionEnum
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.utils.Utils
import java.util.Calendar
import java.util.Date
import java.util.Locale

object InvoiceFactory {

  /**
   * Positions in the payment-terms spinner. The builders compare the selected index against
   * Milestone, so the milestone rows appear only when the chosen entry is the third constant of
   * InvoicePaymentType.values().
   */
  object InvoiceType {
    const val PaymentBefore = 0
    const val PaymentAfter = 1
    const val Milestone = 2
  }

  /**
   * Keys attached with withKey so that fields can be found again by key. Some keys are shared by
   * several builders: Note appears in the send form, the invoice note and the fulfilment form, and
   * InvoiceTitleKey and StoresKey appear in both createInvoice and newInvoiceDetails.
   */
  object Keys {
    const val INVOICE_BASIC = "InvoiceBasic"
    const val INVOICE_ITEM = "InvoiceItem"
    const val INVOICE_PAYMENT = "InvoicePayment"
    const val INVOICE_NOTE = "InvoiceNote"
    const val PaymentOptionKey = "PaymentOptionKey"
    const val CategoryField = "CategoryField"
    const val CustomerField = "CustomerField"
    const val Note = "Note"
    const val InvoiceItems = "InvoiceItems"
    const val AddProduct = "AddProduct"
    const val Total = "Total"
    const val InvoiceTitleKey = "InvoiceTitleKey"
    const val StoresKey = "StoresKey"
    const val InvoiceDatesKey = "InvoiceDatesKey"
    const val InvoiceCreateDatesKey = "InvoiceCreateDatesKey"
    const val InvoiceDueDatesKey = "InvoiceDueDatesKey"
    const val InvoiceType = "InvoiceType"
    const val InvoiceDateFrom = "InvoiceDateFrom"
    const val InvoiceDateTo = "InvoiceDateTo"
    const val RecordFulfill = "RecordFulfill"
    const val RecordFulfillPercent = "RecordFulfillPercent"
    const val PaymentType = "PaymentType"
    const val PaymentDate = "PaymentDate"
    const val PaymentAmount = "PaymentAmount"
    const val PaymentAmountSummary = "PaymentAmountSummary"
    const val InvoiceMilestones = "InvoiceMilestones"
    const val InvoicePayment = "InvoicePayment"
    const val AddMilestone = "AddMilestone"
    const val SpaceKey = "SpaceKey"
    const val CARD_PRODUCT_KEY = "card_product_key"
    const val CARD_MILESTONE_KEY = "card_milestone_key"
    const val SEND_INVOICE_CARD = "send_invoice_card"
    const val InvoicePaymentMethod = "InvoicePaymentMethod"
    const val SendInvoiceEmailKey = "SendInvoiceEmailKey"
    const val SendInvoiceSubjectKey = "SendInvoiceSubjectKey"
    const val SendInvoiceSendToSelfKey = "SendInvoiceSendToSelfKey"
  }

  /**
   * Resolves a string resource through the application instance held by DataPrefsApplication, and
   * returns an empty string if the lookup yields null.
   */
  fun getAppString(id: Int): String {
    return DataPrefsApplication.renmeTo.getString(id) ?: ""
  }


  /**
   * Returns a single-element list: the whole send form wrapped in one card keyed
   * SEND_INVOICE_CARD.
   */
  fun buildSendInvoiceUI(
    client: TractionCustomer?, companyName: String?, invoiceNo: String?, amount: String?,
    isResendInvoice: Boolean, paymentMethods: List<String>
  ): List<UIField> {
    val items = mutableListOf<UIField>()
    items.add(
      RecyclerCardField(
        sendInvoiceForm(client, companyName, amount, isResendInvoice, paymentMethods)
      ).withKey(Keys.SEND_INVOICE_CARD)
    )
    return items
  }

  /**
   * Builds the send form in this order: recipients, subject, message body, a send-to-self switch,
   * then the send button.
   */
  fun sendInvoiceForm(
    client: TractionCustomer?, companyName: String?, amount: String?, isResendInvoice: Boolean,
    paymentMethods: List<String>
  ): List<UIField> {
    val items = mutableListOf<UIField>()
    // The recipients field is prefilled with the client's email. Blank input or a trailing comma
    // produces an empty entry after the split, and that entry fails the pattern, so the field
    // reports invalid_email_address.
    items.add(
      LabelInputRightField(
        hint = getAppString(R.string.enter_email_separated_by_comma),
        text = client?.email ?: "",
        label = getAppString(R.string.to_email)).apply {
        // every comma-separated entry has to be an e-mail address
        validation = { emails: String ->
          emails.split(",").all { Patterns.EMAIL_ADDRESS.matcher(it.trim()).matches() }
        }
        // The customer is attached only when one was given, so with a null client the field has no
        // data source.
        client?.let { withDataSource(it) }
      }.withKey(Keys.SendInvoiceEmailKey).errorMessage(getAppString(R.string.invalid_email_address))
    )

    items.add(
      LabelInputRightField(
        hint = getAppString(R.string.type_subject_here),
        text = companyName?.let { "Invoice from $it" } ?: "",
        label = getAppString(R.string.subject_colon)
      ).withKey(Keys.SendInvoiceSubjectKey)
    )


    // Missing parts become empty strings. With a null client and a null amount, the text reads "Hi
    // . \nPlease find attached invoice for a total of . …".
    val message =
      "Hi ${client?.simpleName() ?: ""}. \nPlease find attached invoice for a total of ${amount ?: ""}. \nThank you, \n\n${companyName ?: ""}"
    items.add(
      InputNoteField(
        "Enter additional message here",
        message
      ).withKey(Keys.Note)
    )

    items.add(
      SwitchField(
        getAppString(R.string.send_copy_to_myself)
      ).withKey(Keys.SendInvoiceSendToSelfKey)
    )

    // The label depends on isResendInvoice. The paymentMethods list travels with the button as its
    // data source.
    items.add(
      MediumButtonField(
        if (isResendInvoice) getAppString(R.string.resend_invoice) else getAppString(R.string.send),
        0, 20
      ).withDataSource(paymentMethods)
    )
    return items
  }

  /**
   * Produces one InvoiceRecordField per invoice, in input order, with each invoice attached as its
   * data source.
   */
  fun myInvoice(
    invoices: List<InvoiceAndCustomer>
  ): List<UIField> {
    val items = mutableListOf<UIField>()
    for (invoice in invoices) {
      // order_status is matched against InvoiceRecordType keys, ignoring case and surrounding
      // spaces. Unknown statuses fall back to NOT_FULFILLED.
      val type = findInvoiceRecordType(invoice.order_status) ?: InvoiceRecordType.NOT_FULFILLED
      // Missing name parts become empty strings. For example, firstName "Ada" with a null lastName
      // yields "Ada " with a trailing space.
      val name = String.format("%s %s", invoice.firstName ?: "", invoice.lastName ?: "")
      // An invoice without a balance shows 0.0 both outstanding and as its total.
      val outstanding = invoice.balance?.outstanding_amount ?: 0.0
      val total = invoice.balance?.total_amount ?: 0.0
      val dueDate = invoice.due_date.toDate()
      items.add(
        InvoiceRecordField(type, name, outstanding, total, dueDate).withDataSource(invoice)
      )
    }
    return items
  }


  /**
   * Builds four sections in a fixed order: basic details, items, payment terms and note. All four
   * helpers receive the same arguments, and a null invoice gives an empty form for a new invoice.
   */
  fun createInvoice(
    tractionInvoice: TractionInvoice? = null, customer: TractionCustomer? = null,
    stores: List<TractionBusinessStore> = arrayListOf()
  ): List<UIField> {
    val items = mutableListOf<UIField>()
    items.add(
      InvoiceDetailForm(
        "", buildGeneralDetailField(tractionInvoice, stores, customer)
      ).withKey(Keys.INVOICE_BASIC)
    )

    items.add(
      InvoiceItemForm(
        getAppString(R.string.items),
        buildInvoiceItem(tractionInvoice, stores, customer)
      ).withKey(Keys.INVOICE_ITEM)
    )

    items.add(
      InvoicePaymentForm(
        getAppString(R.string.payments),
        buildPaymentTerms(tractionInvoice, stores, customer)
      ).withKey(Keys.INVOICE_PAYMENT)
    )

    items.add(
      InvoicePaymentForm(
        getAppString(R.string.note),
        buildInvoiceNote(tractionInvoice, stores, customer)
      ).withKey(Keys.INVOICE_NOTE)
    )

    return items
  }

  /**
   * A single input field prefilled with the existing note text, or empty when there is no invoice
   * or no note.
   */
  private fun buildInvoiceNote(
    tractionInvoice: TractionInvoice?,
    businessStore: List<TractionBusinessStore>,
    customer: TractionCustomer?
  ): List<UIField> {
    val items = mutableListOf<UIField>()
    items.add(
      RoundedCornerInputField(
        CustomerFactory.getAppString(R.string.type_note_here),
        tractionInvoice?.note?.text ?: "",
        32, false, false, false, "", false, R.dimen.margin_8, R.dimen.margin_2
      ).withKey(Keys.Note)
    )
    return items
  }

  /**
   * Lays out a divider, one product row per existing item, the add-item button, another divider,
   * then the receipt totals.
   */
  private fun buildInvoiceItem(
    tractionInvoice: TractionInvoice?,
    businessStore: List<TractionBusinessStore>,
    customer: TractionCustomer?
  ): List<UIField> {
    val items = mutableListOf<UIField>()
    items.add(SpaceItemField(1, R.color.devider_color, 30, 15, 30, 0))
    // Each product row is keyed by the item id and carries the item itself, so a row can be
    // matched back to its line item.
    tractionInvoice?.items?.forEach { item ->
      items.add(
        InvoiceProductField(
          name = item.name,
          quantity = item.quantity,
          amount = item.unit_price,
          imageUrl = item.productImage
        )
          .withKey(item.id).withDataSource(item)
      )
    }

    // The add button is keyed AddProduct and carries the literal "Item" as its data source.
    items.add(
      InvoiceAddItemField(getAppString(R.string.add_items))
        .withKey(Keys.AddProduct).withDataSource("Item")
    )
    items.add(SpaceItemField(3, R.color.devider_color, 30, 15, 30, 0))

    // Both subTotal and totalDue come from balance.total_amount, and both are 0.0 when there is no
    // invoice or balance.
    items.add(
      InvoiceReceiptField(
        subTotal = tractionInvoice?.balance?.total_amount ?: 0.0,
        totalDue = tractionInvoice?.balance?.total_amount ?: 0.0
      ).withKey(Keys.Total)
    )
    return items
  }

  /**
   * Builds the item list card for the details page. The first three items appear as rows. When the
   * list reaches a fourth item, one MoreItemsField carrying the whole list is added instead of
   * further rows. For example, 5 items give 3 rows plus the "more" field, while 3 items give no
   * "more" field.
   */
  private fun buildInvoiceProductListItem(invoice: TractionInvoice): List<UIField> {
    val items = mutableListOf<UIField>()
    items.add(
      TitleField(
        text = getAppString(R.string.items_sold),
        textColor = R.color.textTitleColor)
    )
    invoice.items.forEachIndexed { index, it ->
      val count = it.quantity
      val price = it.unit_price
      if (index < 3) {
        items.add(
          OrderDetailRowField(
            it.name,
            price.toCurrencyAmount(),
            count.toString(),
            it.productImage,
            marginTop = 25,
            marginStart = 25,
            marginBottom = 25,
            marginEnd = 25
          )
        )
      }
      if (index == 3) {
        items.add(
          MoreItemsField(
            more_text = getAppString(R.string.view_more_items),
            less_text = getAppString(R.string.view_less_items),
            show_more = true
          )
            .withDataSource(invoice.items).withKey(Keys.InvoiceItems)
        )
      }
    }

    // After the items come a spacer and the subtotal, which is formatted from 0.0 when the balance
    // is missing.
    items.add(SpaceItemField())
    items.add(
      TwoColumnLabelTextField(
        leftLabel = "",
        rightLabel = getAppString(R.string.sub_total),
        leftText = "",
        rightText = invoice.balance?.total_amount?.toCurrencyAmount() ?: 0.0.toCurrencyAmount(),
        rightItemGravity = Gravity.END
      )
    )
    return items
  }

  /**
   * Builds the basic-details section: title, store spinner, invoice and due date pickers, and the
   * customer picker.
   */
  private fun buildGeneralDetailField(
    tractionInvoice: TractionInvoice?,
    businessStore: List<TractionBusinessStore>,
    customer: TractionCustomer?
  ): List<UIField> {
    val items = mutableListOf<UIField>()
    // The title is required: a blank value fails validation and shows the "cannot be empty"
    // message.
    items.add(
      OutlineInputField(
        getAppString(R.string.invoice_name), tractionInvoice?.title ?: "", 1, true, false, 20, 0, 20,
        validation = { it.isNotBlank() }
      ).withKey(Keys.InvoiceTitleKey).errorMessage("Invoice title cannot be empty")
    )

    // Each store becomes a spinner entry named by its name and described by the capitalized name.
    // The entry id is the hash of the store _id, and the store object is kept as the entry's data.
    val stores = businessStore.map {
      SpinnerFieldData(it.name, it.name.capitalize(), it._id.hashCode(), it)
    }.toMutableList()

    // A new invoice or a blank storeName selects position 0. Otherwise the first store whose name
    // equals storeName is selected. If no store matches, indexOfFirst returns -1 and that value is
    // passed on unchanged.
    val index = when {
      tractionInvoice == null -> 0
      tractionInvoice.storeName.isBlank() -> 0
      else -> stores.indexOfFirst { it.name == tractionInvoice.storeName }
    }
    items.add(
      SpinnerField(stores, index, false, true, getAppString(R.string.store), 20, 20, 20)
        .withKey(Keys.StoresKey)
    )

    // The invoice-date Calendar starts at the current time and is moved to createdAt when that
    // parses.
    val createDate = tractionInvoice?.createdAt?.toDate()
    val calendar = Calendar.getInstance()
    createDate?.let {
      calendar.timeInMillis = it.time
    }

    val dueDate = tractionInvoice?.due_date?.toDate()
    // dueCal is a clone, so the two pickers never share one Calendar. Without a parsable due_date,
    // dueCal keeps the invoice date. For example, an invoice with createdAt but no due_date shows
    // the created date in both pickers.
    val dueCal = calendar.clone() as Calendar
    dueDate?.let {
      dueCal.timeInMillis = it.time
    }


    // The label text uses the formatted createdAt when present, otherwise the Calendar's time. The
    // same Calendar instance is also attached as the data source.
    items.add(
      InvoiceSelectDateField(
        getAppString(R.string.invoice_date), calendar,
        tractionInvoice?.createdAt?.toDayMonthYearDDMMMYYYY() ?: calendar.timeInMillis.toDDMMMYYYY(),
        20, 10, 20, 15
      ).withKey(Keys.InvoiceCreateDatesKey).withDataSource(calendar).errorMessage("Select Invoice Date")
    )

    // If due_date exists but fails to parse, toDate() gives null and the text falls back to
    // dueCal's formatted time.
    items.add(
      InvoiceSelectDateField(
        getAppString(R.string.due_date), dueCal,
        tractionInvoice?.due_date?.let { it.toDate()?.toDDMMMYYYYString() }
          ?: dueCal.timeInMillis.toDDMMMYYYY(),
        20, 15, 20, 15
      ).withKey(Keys.InvoiceDueDatesKey).withDataSource(dueCal).errorMessage("Select Due Date")
    )


    // The customer picker shows the customer's simple name, or an empty string when no customer
    // was passed.
    val customerField = ContactSelectField(
      customer?.simpleName() ?: "",
      getAppString(R.string.customer_name),
      null, 20, 15, 20, 20
    ).withKey(Keys.CustomerField)
    // The customer is attached as the data source only if given. withKey's result must be cast
    // back to ContactSelectField before its validation can be set. The validation lambda checks
    // dataSource when it runs, not at build time.
    customer?.let { customerField.withDataSource(it) }
    (customerField as ContactSelectField).apply {
      // valid once a customer has been picked
      validation = { dataSource != null }
    }
    items.add(customerField)
    return items
  }

  /**
   * Builds the payment-terms section: the terms spinner, milestone rows when the milestone type is
   * selected, a spacer, a header, and one checkbox row per eligible payment option.
   */
  private fun buildPaymentTerms(
    tractionInvoice: TractionInvoice?,
    businessStore: List<TractionBusinessStore>,
    customer: TractionCustomer?
  ): List<UIField> {
    val items = mutableListOf<UIField>()
    // Spinner entries follow InvoicePaymentType declaration order. Each entry's name is the enum
    // key and its id is the ordinal.
    val paymentTypes = InvoicePaymentType.values().map {
      SpinnerFieldData(
        name = it.key, desc = it.title, id = it.ordinal
      )
    }

    // Selects the entry whose key equals the invoice type name, defaulting to "pbf" when there is
    // no invoice or no type. A name that matches no entry gives -1, which is turned into 0.
    val index = paymentTypes.indexOfFirst {
      val typeName = tractionInvoice?.type?.name ?: "pbf"
      it.name == typeName
    }.let {
      if (it == -1) {
        0
      } else {
        it
      }
    }

    items.add(
      PaymentSpinnerField(
        items = paymentTypes, selectedPosition = index,
        title = getAppString(R.string.payment_terms)
      )
        .withKey(Keys.InvoiceType).errorMessage("Select Payment Terms")
    )

    // The milestone Calendar starts at the invoice due date, or at the current time when the due
    // date is missing or does not parse.
    val dueDate = tractionInvoice?.due_date?.toDate()
    val calendar = Calendar.getInstance()
    dueDate?.let {
      calendar.timeInMillis = it.time
    }


    if (index == InvoiceType.Milestone) {
      // Every entry receives its own copy of one running Calendar. It starts at the invoice due date (or
      // now), and each milestone date that parses moves it. A milestone whose date does not parse
      // leaves the Calendar where the previous step put it.
      tractionInvoice?.milestone?.forEachIndexed { i, milestone ->
        val date = milestone.due_date.toDate()
        date?.let {
          calendar.timeInMillis = it.time
        }
        // Entries are numbered from 1 for display but keyed by their zero-based position ("0",
        // "1", …). Each entry carries the milestone id.
        items.add(
          InvoiceMilestoneEntryField(
            sn = (i + 1).toString(), title = milestone.title,
            amount = milestone.amount.toString(), milestoneDate = calendar.clone() as Calendar
          ).withDataSource(milestone.id).withKey(i.toString())
        )

      }
      // The add-installment button comes after the entries, is keyed AddMilestone, and carries the
      // literal "MileStone".
      items.add(
        AdditemField(getAppString(R.string.add_installment))
          .withKey(Keys.AddMilestone)
          .withDataSource("MileStone")
      )
    }

    // The literal "SpaceKey" has the same value as Keys.SpaceKey.
    items.add(SpaceItemField(30).withKey("SpaceKey"))

    items.add(
      HeaderField(
        text = getAppString(R.string.how_will_you_like_to_receive_your_payment),
        textColor = R.color.black_333
      )
    )

    // Only options saved in the business preferences are listed, minus POS, CASH and any disabled
    // option, in enum declaration order.
    val paymentMethods = Utils.businessPaymentOptionsFromPref()
    PaymentOptionEnums.values().filter { paymentMethods.contains(it.key) && it.name != PaymentOptionEnums.POS.name && it.name != PaymentOptionEnums.CASH.name && !it.isDisabled }.forEach {

      // OWN_BANK_ACCOUNT is checked when payment_option is BANK_TRANSFER or BOTH. ONLINE_PAYMENT
      // is checked when payment_option is CARD or BOTH. Any other option is checked only when
      // payment_option equals its own key. In every case, having the option's key in
      // paymentMethods also checks it. With a null invoice, every comparison is false, so all rows
      // start unchecked.
      val enabled = when (it) {
        PaymentOptionEnums.OWN_BANK_ACCOUNT -> tractionInvoice?.payment_option == PaymentOptionEnum.BANK_TRANSFER.key || tractionInvoice?.payment_option == PaymentOptionEnum.BOTH.key || (tractionInvoice?.paymentMethods?.contains(it.key) ?: false)
        PaymentOptionEnums.ONLINE_PAYMENT -> tractionInvoice?.payment_option == PaymentOptionEnum.CARD.key || tractionInvoice?.payment_option == PaymentOptionEnum.BOTH.key || (tractionInvoice?.paymentMethods?.contains(it.key) ?: false)
        else -> tractionInvoice?.payment_option == it.key || (tractionInvoice?.paymentMethods?.contains(it.key) ?: false)
      }
      // All three branches build the same row: keyed by the enum name, with the enum constant as
      // its data source.
      when (it) {
        PaymentOptionEnums.ONLINE_PAYMENT -> items.add(
          SettingsPermissionField(
            text = it.title, checked = enabled
          )
            .withKey(it.name).withDataSource(it)
        )
        PaymentOptionEnums.OWN_BANK_ACCOUNT -> items.add(
          SettingsPermissionField(
            text = it.title, checked = enabled
          )
            .withKey(it.name).withDataSource(it)
        )
        else -> items.add(
          SettingsPermissionField(
            text = it.title, checked = enabled
          )
            .withKey(it.name).withDataSource(it)
        )
      }

    }


    return items
  }


  /**
   * Builds a short details form: a title input and a source-store spinner.
   */
  fun newInvoiceDetails(
    tractionInvoice: TractionInvoice?, stores: List<TractionBusinessStore> = arrayListOf()
  ): List<UIField> {
    val items = mutableListOf<UIField>()

    items.add(
      HeaderField(text = "Invoice Title", textColor = R.color.black_4a)
    )

    // A missing invoice or title yields "invoice" in lower case, while an empty title is replaced
    // by "Invoice".
    val title = tractionInvoice?.title ?: "invoice"
    items.add(
      InputTextWatcherField(
        hint = "Enter Invoice title",
        text = if (title.isEmpty()) "Invoice" else title
      )
        .withKey(Keys.InvoiceTitleKey).errorMessage("Invoice title cannot be empty")
    )


    items.add(
      HeaderField(text = "Source store", textColor = R.color.black_4a)
    )

    val storeData = stores.map {
      SpinnerFieldData(it.name, it.name.capitalize(), it._id.hashCode(), it)
    }.toMutableList()

    // The store is chosen the same way as in buildGeneralDetailField, except a null storeName also
    // counts as blank. No match leaves -1.
    val index = when {
      tractionInvoice == null -> 0
      tractionInvoice.storeName.isNullOrBlank() -> 0
      else -> storeData.indexOfFirst { it.name == tractionInvoice.storeName }
    }
    items.add(
      SpinnerField(items = storeData, selectedPosition = index)
        .withKey(Keys.StoresKey)
    )
    return items
  }

  /**
   * Follows the same steps as buildPaymentTerms, with three differences: a header showing the
   * outstanding amount, a plain SpinnerField, and a taller spacer before the payment-option rows.
   */
  fun createInvoicePayment(
    tractionInvoice: TractionInvoice?
  ): List<UIField> {
    val items = mutableListOf<UIField>()
    // The outstanding amount is formatted from 0.0 when there is no invoice or balance.
    items.add(
      HeaderField(
        text = "Amount due: ${(tractionInvoice?.balance?.outstanding_amount ?: 0.0)
          .toCurrencyAmount()}", textColor = R.color.black_4a
      )
    )

    val paymentTypes = InvoicePaymentType.values().map {
      SpinnerFieldData(
        name = it.key, desc = it.title, id = it.ordinal
      )
    }

    // Uses the same selection rule as buildPaymentTerms: the type name defaults to "pbf", and no
    // match selects position 0.
    val index = paymentTypes.indexOfFirst {
      val typeName = tractionInvoice?.type?.name ?: "pbf"
      it.name == typeName
    }.let {
      if (it == -1) {
        0
      } else {
        it
      }
    }

    items.add(
      SpinnerField(
        items = paymentTypes, selectedPosition = index
      )
        .withKey(Keys.InvoiceType)
    )

    val dueDate = tractionInvoice?.due_date?.toDate()
    val calendar = Calendar.getInstance()
    dueDate?.let {
      calendar.timeInMillis = it.time
    }


    // Milestone dates advance one running Calendar. Each entry gets its own clone. A date that
    // fails to parse repeats the previous date.
    if (index == InvoiceType.Milestone) {
      tractionInvoice?.milestone?.forEachIndexed { i, milestone ->
        val date = milestone.due_date.toDate()
        date?.let {
          calendar.timeInMillis = it.time
        }
        items.add(
          InvoiceMilestoneEntryField(
            sn = (i + 1).toString(), title = milestone.title,
            amount = milestone.amount.toString(), milestoneDate = calendar.clone() as Calendar
          )
            .withDataSource(milestone.id)
            .withKey(i.toString())
        )
      }
      items.add(
        AdditemField(getAppString(R.string.add_installment)).withKey(Keys.AddMilestone)
          .withDataSource("MileStone")
      )
    }

    items.add(SpaceItemField(80).withKey(Keys.SpaceKey))
    items.add(
      HeaderField(
        text = getAppString(R.string.how_will_you_like_to_receive_your_payment),
        textColor = R.color.black_4a
      )
    )

    // Applies the same eligibility filter and checked-state rules as buildPaymentTerms.
    val paymentMethods = Utils.businessPaymentOptionsFromPref()
    PaymentOptionEnums.values().filter { paymentMethods.contains(it.key) && it.name != PaymentOptionEnums.POS.name && it.name != PaymentOptionEnums.CASH.name && !it.isDisabled }.forEach {

      val enabled = when (it) {
        PaymentOptionEnums.OWN_BANK_ACCOUNT -> tractionInvoice?.payment_option == PaymentOptionEnum.BANK_TRANSFER.key || tractionInvoice?.payment_option == PaymentOptionEnum.BOTH.key || (tractionInvoice?.paymentMethods?.contains(it.key) ?: false)
        PaymentOptionEnums.ONLINE_PAYMENT -> tractionInvoice?.payment_option == PaymentOptionEnum.CARD.key || tractionInvoice?.payment_option == PaymentOptionEnum.BOTH.key || (tractionInvoice?.paymentMethods?.contains(it.key) ?: false)
        else -> tractionInvoice?.payment_option == it.key || (tractionInvoice?.paymentMethods?.contains(it.key) ?: false)
      }
      when (it) {
        PaymentOptionEnums.ONLINE_PAYMENT -> items.add(SettingsPermissionField(text = it.title, checked = enabled).withKey(it.name).withDataSource(it))
        PaymentOptionEnums.OWN_BANK_ACCOUNT -> items.add(SettingsPermissionField(text = it.title, checked = enabled).withKey(it.name).withDataSource(it))
        else -> {
          items.add(SettingsPermissionField(text = it.title, checked = enabled).withKey(it.name).withDataSource(it))
        }
      }

    }
    return items
  }

  /**
   * Builds the fulfilment form: a question header, a three-state fulfilled control, a percentage
   * field only for partial orders, and a note.
   */
  fun recordInvoiceFulfilment(invoice: TractionInvoice): List<UIField> {
    val items = mutableListOf<UIField>()
    items.add(
      HeaderField(text = getAppString(R.string.has_order_been_fulfilled))
    )

    // order_status is compared in lower case. "partially" maps to null, "fulfilled" to true and
    // anything else to false; for example, "Fulfilled" gives true and "pending" gives false. The
    // current order_percent travels with the field.
    items.add(
      InvoiceRecordFulfilmentField(fulfilled = if (invoice.order_status.lowercase(Locale.getDefault()) == "partially") {
        null
      } else {
        invoice.order_status.lowercase(Locale.getDefault()) == "fulfilled"
      }).withKey(Keys.RecordFulfill).withDataSource(invoice.order_percent)
    )

    // The percentage input appears only for partially fulfilled orders and is prefilled with
    // order_percent.
    if (invoice.order_status.lowercase(Locale.getDefault()) == "partially") {
      items.add(
        InvoicePaymentPercentageField(invoice.order_percent).withKey(Keys.RecordFulfillPercent)
      )
    }

    items.add(
      InputNoteField(getAppString(R.string.add_note_here), invoice.order_note).withKey(Keys.Note)
    )
    return items
  }

  /**
   * Builds the record-payment form: method spinner, payment date, amount input, the submit button,
   * and a balance summary when a balance exists.
   */
  fun recordInvoicePayment(invoice: TractionInvoice): List<UIField> {
    val items = mutableListOf<UIField>()

    val paymentTypes = mutableListOf<SpinnerFieldData>()
    val paymentMethods = Utils.businessPaymentOptionsFromPref()
    // Unlike the payment-terms list, POS and CASH are kept here. Each entry uses the option title
    // as both name and description, carries the enum constant as its data, and the spinner starts
    // at position 0.
    PaymentOptionEnums.values().filter { paymentMethods.contains(it.key) && !it.isDisabled }.forEach {
      paymentTypes.add(
        SpinnerFieldData(
          name = it.title, desc = it.title, id = it.ordinal, data = it
        )
      )
    }

    items.add(
      SpinnerField(paymentTypes, 0, false, false, "", 20, 10, 20, 10)
        .withKey(Keys.PaymentType)
    )

    items.add(SpaceItemField(3, R.color.devider_color, 30, 0, 30, 0))

    // The payment date field starts with no value.
    items.add(
      InvoiceDateField(getAppString(R.string.payment_date), null, 20, 20, 20, 20)
        .withKey(Keys.PaymentDate)
    )

    items.add(SpaceItemField(3, R.color.devider_color, 30, 0, 30, 0))

    // The amount must parse as a Double: "12.5" passes, while "12,5" or an empty field fails. The
    // invoice is attached as the data source.
    items.add(
      LabelInputField(
        getAppString(R.string.example_amount), "", getAppString(R.string.payment_amount),
        2, true, true, 10, 10, 10, 10
      ).apply {
        validation = { it.toDoubleOrNull() != null }
      }.withKey(Keys.PaymentAmount).withDataSource(invoice)
    )

    items.add(SpaceItemField(3, R.color.devider_color, 30, 0, 30, 0))

    items.add(
      ContainedButtonField(
        label = "Record Payment", txt_color = R.color.white, textSize = 12f
      )
    )

    items.add(SpaceItemField(3, R.color.devider_color, 30, 0, 30, 0))

    // Without a balance the summary is left out entirely. invoice_payment starts at 0.0.
    invoice.balance?.let {
      items.add(
        InvoicePaymentSummaryField(
          invoice_amount = it.total_amount, invoice_outstanding = it.outstanding_amount, invoice_payment = 0.0
        )
          .withKey(Keys.PaymentAmountSummary)
      )
    }
    return items

  }

  // Builds the invoice details page
  fun invoiceDetails(
    invoice: TractionInvoice, customer: TractionCustomer
  ): List<UIField> {
    val items = mutableListOf<UIField>()
    val isOverDue = invoice.overdue
    // The due-date text is formatted with the overdue flag, and the same flag turns its colour red
    // instead of amount_color.
    val dueDate = invoice.due_date.toInvoiceOverdueDate(isOverDue)
    items.add(
      InvoiceOutstandingDueDateField(
        label = getAppString(R.string.outstanding_payments),
        text = (invoice.balance?.outstanding_amount ?: 0.0).toCurrencyAmount(),
        dueDateText = dueDate, dueDateTextColor = if (isOverDue) R.color.red else R.color.amount_color,
        editText = getAppString(R.string.edit)
      )
    )

    items.add(SpaceItemField(40))

    items.add(
      LineDividerField()
    )

    items.add(SpaceItemField(40))

    items.add(
      TwoColumnLabelTextField(
        leftLabel = getAppString(R.string.customer_name), leftText = customer.simpleName(),
        rightLabel = "", rightText = ""
      )
    )

    items.add(
      TwoColumnLabelTextField(
        leftLabel = getAppString(R.string.invoice_date),
        leftText =  invoice.createdAt.toDayMonthYearDDMMMYYYY(),
        rightLabel = getAppString(R.string.due_date),
        rightText = invoice.due_date.toInvoiceDueDateDDMMMYYYY()
      )
    )

    items.add(
      TwoColumnLabelTextField(
        leftLabel = getAppString(R.string.invoice_amount),
        leftText =  invoice.balance?.total_amount?.toCurrencyAmount()?:0.0.toCurrencyAmount(),
        rightLabel = getAppString(R.string.invoice_number_no_colon),
        rightText =  invoice.sn.toString()
      )
    )

    items.add(SpaceItemField(40))

    items.add(
      LineDividerField()
    )

    items.add(SpaceItemField(40))

    // Both statuses go through the invoiceRecordType extension. An unknown order status falls back
    // to NOT_FULFILLED, and an unknown invoice status to UNSENT.
    val orderStatus = invoice.order_status.invoiceRecordType() ?: InvoiceRecordType.NOT_FULFILLED

    val invoiceStatus = invoice.invoice_status.invoiceRecordType() ?: InvoiceRecordType.UNSENT
    items.add(
      TwoColumnLabelTextField(
        leftLabel = getAppString(R.string.invoice_status),
        leftText =  invoiceStatus.text,
        rightLabel = getAppString(R.string.order_status),
        rightText =  orderStatus.text,
        rightTextDrawable = R.drawable.ic_edit
      )
    )

    items.add(SpaceItemField(40))

    items.add(
      LabelTextField(
        label = getAppString(R.string.payment_terms),
        text = invoice.type?.desc ?: ""
      )
    )
    items.add(SpaceItemField(40))

    // The milestone card is added only when the type name is "mbf", and it appears above the
    // product card.
    if (invoice.type?.name == "mbf") {
      val products = buildInvoiceMilestones(invoice.milestone)
      items.add(RecyclerCardField(products, R.dimen.margin_4, R.dimen.margin_8).withKey(Keys.CARD_MILESTONE_KEY))
    }

    val products = buildInvoiceProductListItem(invoice)
    items.add(RecyclerCardField(products, R.dimen.margin_4, R.dimen.margin_8).withKey(Keys.CARD_PRODUCT_KEY))


    // The payments card appears only when at least one payment exists, and it gets no key.
    if (invoice.payment.isNotEmpty()) {
      val payment = buildInvoicePayments(invoice.payment)
      items.add(RecyclerCardField(payment, R.dimen.margin_4, R.dimen.margin_8))
    }

    // The total-due row shows balance.total_amount, formatted from 0.0 when the balance is
    // missing.
    items.add(
      DashHorizontalTextField(
        label = getAppString(R.string.total_due), text = invoice.balance?.total_amount?.toCurrencyAmount()?:0.0.toCurrencyAmount()
      )
    )
    return items
  }

  /**
   * Builds a payments card: a title, then one row per payment, with dividers only between rows.
   * For example, three payments give row, divider, row, divider, row.
   */
  private fun buildInvoicePayments(
    payments: List<TractionInvoicePayment>
  ): List<UIField> {
    val items = mutableListOf<UIField>()
    items.add(
      TitleField(
        text = getAppString(R.string.payments), textColor = R.color.textTitleColor)
    )

    payments.forEachIndexed { index, payment ->
      val date = payment.date.toDate().toSlashedDate()
      val amount = payment.amount
      // The method label is the title of the first PaymentOptionEnums constant whose key equals
      // the payment name, or empty when none matches.
      val appPaymentType =
        PaymentOptionEnums.values().firstOrNull { it.key == payment.name }?.title ?: ""
      items.add(
        SalesDetailsPaymentField(
          date = date,
          amount = amount,
          paymentMethod = appPaymentType, hideReissueReceipt = true
        ).withDataSource(payment)
      )

      if (index != payments.lastIndex) {
        items.add(
          LineDividerField()
        )
      }
    }
    return items
  }

  /**
   * Follows the same layout as the item list: a title, up to three milestone rows, then one
   * MoreItemsField carrying the whole list once a fourth milestone exists.
   */
  private fun buildInvoiceMilestones(
    milestones: List<TractionInvoiceMilestone>
  ): List<UIField> {
    val items = mutableListOf<UIField>()
    items.add(
      TitleField(
        text = getAppString(R.string.milestones), textColor = R.color.textTitleColor)
    )
    milestones.forEachIndexed { index, it ->
      if (index < 3) {
        // A row is shown as fulfilled only when status equals the fulfilled enum name exactly,
        // including case.
        items.add(
          InvoiceMilestoneItemField(
            it.title, it.due_date.toDate(), it.amount,
            it.status == MilestoneStatusEnum.fulfilled.name
          )
            .withKey(it.id)
            .withDataSource(it)
        )
      }

      if (index == 3) {
        items.add(
          MoreItemsField(
            more_text = getAppString(R.string.view_more_items),
            less_text = getAppString(R.string.view_less_items), show_more = true
          )
            .withDataSource(milestones)
            .withKey(Keys.InvoiceMilestones)
        )
      }
    }
    return items
  }


  /**
   * Returns the first InvoiceRecordType whose key matches after lower-casing and trimming both
   * sides, or null. For example, " Fulfilled " matches the key "fulfilled".
   */
  private fun findInvoiceRecordType(key: String) = InvoiceRecordType.values().find {
    it.key.lowercase(Locale.getDefault()).trim() == key.lowercase(Locale.getDefault()).trim()
  }

  /**
   * Builds the phone preview: business logo, greeting, invoice number with due date and amount
   * due, bill-to block, item rows, totals, installments for "mbf", pay-with options, notes, and a
   * footer.
   */
  fun buildPreviewUI(
    invoice: TractionInvoice,
    it: TractionCustomer,
    myBusiness: TractionBusiness,
    me: TractionUser, bizAcct: TractionBusinessAccount?
  ): List<UIField> {
    val items = mutableListOf<UIField>()
    items.add(
      ImageField(imageUrl = myBusiness.image)
    )

    items.add(
      TextOnlyField(
        text = "Hi ${it.simpleName()}\n${myBusiness.name} sent you an invoice",
        textColorRes = R.color.colorPrimary
      )
    )

    // The amount due is the outstanding amount, or an empty string when there is no balance.
    items.add(
      ThreeColumnInvoiceLabelField(
        invoiceNo = invoice.sn.toString(), dueDate = invoice.due_date.toSlashedDateNoMilli(),
        amountDue = invoice.balance?.outstanding_amount?.toCurrencyAmount() ?: ""
      )
    )


    // The second label is the customer's street, city, state, country, phone and email combined by
    // Utils.getCleanText.
    items.add(
      InvoiceBillToLabelField(
        labelOne = it.simpleName(),
        labelTwo = Utils.getCleanText(
          it.street, it.city, it.state, it.country,
          it.phone, it.email
        )
      )
    )


    items.add(
      DualTitleLabelField(
        leftLabel = getAppString(R.string.items), rightLabel = getAppString(R.string.amount)
      )
    )

    items.add(SpaceItemField(height = 2, colorInt = R.color.bg_grey))
    // Each item row shows the unit price, not quantity times price, and is followed by a thin grey
    // spacer.
    invoice.items.forEach {
      val name = it.name
      val qty = it.quantity
      val amount = it.unit_price.toCurrencyAmount()
      items.add(
        LabelTextInfoField(
          label = name, has_quantity = true, quantity = qty, text = amount
        )
      )

      items.add(SpaceItemField(height = 2, colorInt = R.color.bg_grey))
    }

    // Sub total and Total both display balance.total_amount, and both are empty when there is no
    // balance.
    items.add(
      LabelTextInfoField(label = "Sub total", text = invoice.balance?.total_amount?.toCurrencyAmount() ?: "")
    )

    items.add(
      LabelTextInfoField(label = "Total", text = invoice.balance?.total_amount?.toCurrencyAmount() ?: "")
    )

    if (invoice.type?.name == "mbf") {
      items.add(
        HeaderField(text = "Installment notes")
      )
      items.add(SpaceItemField(height = 2, colorInt = R.color.bg_grey))
      // Each installment shows its title, "Due: " with its slashed date, and its amount, followed
      // by a spacer.
      invoice.milestone.forEach {
        val name = it.title
        val date = String.format("Due: %s", it.due_date.toSlashedDateNoMilli())
        val amount = it.amount.toCurrencyAmount()
        items.add(
          LabelTextInfoField(
            label = name, subText = date,
            text = amount
          )
        )
        items.add(SpaceItemField(height = 2, colorInt = R.color.bg_grey))
      }
    }

    items.add(SpaceItemField(height = 30, colorInt = R.color.white))
    items.add(
      HeaderField(text = getAppString(R.string.how_to_pay_this_invoice))
    )

    // Bank is enabled by payment_option BANK_TRANSFER or by the OWN_BANK_ACCOUNT key in
    // paymentMethods. Card is enabled by CARD or by the ONLINE_PAYMENT key. Both is enabled by
    // BOTH or by both keys being present.
    val enableBank =
      invoice.payment_option == PaymentOptionEnum.BANK_TRANSFER.key || invoice.paymentMethods.contains(
        PaymentOptionEnums.OWN_BANK_ACCOUNT.key
      )
    val enableCard = invoice.payment_option == PaymentOptionEnum.CARD.key || invoice.paymentMethods.contains(
      PaymentOptionEnums.ONLINE_PAYMENT.key
    )
    val enableBoth = invoice.payment_option == PaymentOptionEnum.BOTH.key || (invoice.paymentMethods.contains(
      PaymentOptionEnums.OWN_BANK_ACCOUNT.key
    ) && invoice.paymentMethods.contains(PaymentOptionEnums.ONLINE_PAYMENT.key))
    // The checks run in order: both, then card only, then bank only. For example, paymentMethods
    // holding only the ONLINE_PAYMENT key gives a single card row. If no flag is set, no pay-with
    // row is added.
    if (enableBoth) {
      items.add(
        InvoicePayWithField(
          title = getAppString(R.string.pay_with_card),
          subtitle = getAppString(R.string.online_pay_with),
          icon = R.drawable.ic_credit_mgt, invoiceNo = invoice.sn.toString()
        )
      )
      // The account details are the business name, account number and bank name on separate lines,
      // or empty when no account was given.
      items.add(
        InvoicePayWithField(
          title = getAppString(R.string.pay_using_bank_transfer),
          subtitle = getAppString(R.string.pay_this_invoice_by_bank_transfer),
          extraText = bizAcct?.let { "${it.business_name}\n${it.account_number}\n${it.bank_name}" } ?: "",
          icon = R.drawable.ic_bank_building,
          invoiceNo = invoice.sn.toString(),
          refText = getAppString(R.string.pay_with_ref_note)
        )
      )
    } else if (enableCard) {
      items.add(
        InvoicePayWithField(
          title = getAppString(R.string.pay_with_card),
          subtitle = getAppString(R.string.online_pay_with),
          icon = R.drawable.ic_credit_mgt, invoiceNo = invoice.sn.toString()
        )
      )
    } else if (enableBank) {
      items.add(
        InvoicePayWithField(
          title = getAppString(R.string.pay_using_bank_transfer),
          subtitle = getAppString(R.string.pay_this_invoice_by_bank_transfer),
          extraText = bizAcct?.let { "${it.business_name}\n${it.account_number}\n${it.bank_name}" } ?: "",
          icon = R.drawable.ic_bank_building,
          invoiceNo = invoice.sn.toString(),
          refText = getAppString(R.string.pay_with_ref_note)
        )
      )
    }
    items.add(SpaceItemField(height = 30, colorInt = R.color.white))
    items.add(
      HeaderField(text = "Notes")
    )
    // TextUtils.isEmpty treats both null and "" as empty, and an empty note shows the
    // no_note_available text.
    items.add(
      TextOnlyField(
        text = if (TextUtils.isEmpty(invoice.note.text)) getAppString(R.string.no_note_available) else invoice.note.text,
        textColorRes = R.color.nav_white, textSize = 12f, gravity = Gravity.START
      )
    )

    items.add(SpaceItemField(height = 10, colorInt = R.color.white))

    // The two footer strings are joined with a newline and then used as one format string, with
    // the current year as its argument.
    items.add(
      TextOnlyField(
        text = String.format(
          getAppString(R.string.powered_by_traction) + "\n" + getAppString(R.string.dated_copyright),
          Date().toYearOnlyString()
        ), textColorRes = R.color.grey_9b,
        textSize = 10f, backgroundColor = R.color.header_grey_bg
      )
    )
    return items
  }

  /**
   * Builds the wide preview: a header with logo and business address, a customer and invoice
   * block, a four-column item table, subtotal, payments, amount due, installments, pay-with
   * options, and the note.
   */
  fun buildDesktopPreviewUI(
    invoice: TractionInvoice,
    it: TractionCustomer,
    myBusiness: TractionBusiness,
    me: TractionUser, bizAcct: TractionBusinessAccount?
  ): List<UIField> {
    val items = mutableListOf<UIField>()

    // The end label falls back to "Invoice" for an empty title. The business address is built
    // without an email.
    items.add(
      ThreeColumnImageTextField(
        imageUrl = myBusiness.image, endLabel = if (invoice.title.isNotEmpty()) invoice.title else "Invoice",
        centreText = myBusiness.name,
        endText = Utils.getCleanText(
          myBusiness.street, myBusiness.city, myBusiness.state, myBusiness.country,
          myBusiness.phone, ""
        )
      )
    )

    items.add(SpaceItemField(height = 3, colorInt = R.color.bg_grey))
    // In this block, "Amount Due" shows total_amount, formatted from 0.0 when the balance is
    // missing.
    items.add(
      DualColumnTextField(
        customerName = it.simpleName(),
        customerAddr = Utils.getCleanText(
          it.street, it.city, it.state, it.country,
          it.phone, it.email
        ),
        invoiceNo = invoice.sn.toString(), invoiceDate = invoice.createdAt.toSlashedDateNoMilli(),
        invoiceDueDate = invoice.due_date.toSlashedDateNoMilli(),
        invoicePaymentTerm = invoice.type?.desc ?: "",
        invoiceAmountDue = "Amount Due:  ${(invoice.balance?.total_amount ?: 0.0).toCurrencyAmount()}"
      )
    )


    items.add(
      FourColumnTextField(
        column1Text = getAppString(R.string.items),
        column2Text = getAppString(R.string.quantity),
        column3Text = getAppString(R.string.cost),
        column4Text = getAppString(R.string.amount)
      )
    )
    invoice.items.forEach {
      val name = it.name
      val qty = it.quantity.toString()
      val amount = it.unit_price.toCurrencyAmount()
      // The line total is quantity times unit price. For example, 3 × 2.5 gives 7.5, which is then
      // formatted as currency.
      val total = (it.quantity * it.unit_price).toCurrencyAmount()
      items.add(
        FourColumnTextField(
          R.color.white, R.color.black, name, qty, amount, total
        )
      )

      items.add(SpaceItemField(3, R.color.bg_grey))
    }
    items.add(
      RightLabelTextField(
        isBoldText = true, labelText = "Subtotal", valueText = (invoice.balance?.total_amount ?: 0.0).toCurrencyAmount()
      )
    )
    // Adds one "Amount paid on <date>" row per payment, in list order.
    if (invoice.payment.size > 0) {
      invoice.payment.forEach {
        items.add(
          RightLabelTextField(
            isBoldText = false,
            labelText = String.format("Amount paid on %s", it.date.toSlashedDateNoMilli()),
            valueText = it.amount.toCurrencyAmount()
          )
        )
      }
    }
    // The closing amount due is the outstanding balance, formatted from 0.0 when missing.
    items.add(
      RightLabelTextField(
        isBoldText = true, labelText = "Amount Due: ",
        valueText = (invoice.balance?.outstanding_amount ?: 0.0).toCurrencyAmount()
      )
    )


    if (invoice.type?.name == "mbf") {
      items.add(
        HeaderField("Installment notes", "10")
      )
      items.add(SpaceItemField(height = 3, colorInt = R.color.bg_grey))
      invoice.milestone.forEach {
        val name = it.title
        val date = String.format("Due: %s", it.due_date.toSlashedDateNoMilli())
        val amount = it.amount.toCurrencyAmount()
        items.add(
          LabelTextInfoField(
            label = name, subText = date,
            text = amount)
        )
        items.add(SpaceItemField(height = 3, colorInt = R.color.bg_grey))
      }
    }

    items.add(
      HeaderField(getAppString(R.string.how_to_pay_this_invoice), "10")
    )

    val enableBank =
      invoice.payment_option == PaymentOptionEnum.BANK_TRANSFER.key || invoice.paymentMethods.contains(
        PaymentOptionEnums.OWN_BANK_ACCOUNT.key
      )
    val enableCard = invoice.payment_option == PaymentOptionEnum.CARD.key || invoice.paymentMethods.contains(
      PaymentOptionEnums.ONLINE_PAYMENT.key
    )
    val enableBoth = invoice.payment_option == PaymentOptionEnum.BOTH.key || (invoice.paymentMethods.contains(
      PaymentOptionEnums.OWN_BANK_ACCOUNT.key
    ) && invoice.paymentMethods.contains(PaymentOptionEnums.ONLINE_PAYMENT.key))
    // Uses the same precedence as the phone preview. The both case is a single field with
    // isBothPayment true that also carries the bank account details.
    if (enableBoth) {
      items.add(
        DualColumnPayWithField(
          isBankTransfer = false, isBothPayment = true, title = getAppString(R.string.pay_with_card),
          subtitle = getAppString(R.string.online_pay_with), accountDetails = bizAcct?.let { "${it.business_name}\n${it.account_number}\n${it.bank_name}" } ?: "",
          invoiceNo = invoice.sn.toString()
        )
      )

    } else if (enableCard) {
      items.add(
        DualColumnPayWithField(
          title = getAppString(R.string.pay_with_card),
          subtitle = getAppString(R.string.online_pay_with), invoiceNo = invoice.sn.toString()
        )
      )
    } else if (enableBank) {
      items.add(
        DualColumnPayWithField(
          isBankTransfer = true, title = getAppString(R.string.pay_using_bank_transfer),
          subtitle = getAppString(R.string.pay_this_invoice_by_bank_transfer), accountDetails = bizAcct?.let { "${it.business_name}\n${it.account_number}\n${it.bank_name}" } ?: "",
          invoiceNo = invoice.sn.toString()
        )
      )
    }

    // A spacer and then the note, with the no_note_available text when the note is empty or null.
    items.add(SpaceItemField(5, R.color.bg_grey))
    items.add(
      TextOnlyField(
        text = if (TextUtils.isEmpty(invoice.note.text)) getAppString(R.string.no_note_available) else invoice.note.text,
        textColorRes = R.color.nav_white, textSize = 12f, gravity = Gravity.START
      )
    )

    return items
  }

  /**
   * Each filter entry becomes a title whose text is the map key and which carries the filter as
   * its data source, followed by a divider. Entries follow the map's iteration order.
   */
  fun buildInvoiceFilter(filter: Map<String, InvoiceFilter>): List<UIField> {
    val items = mutableListOf<UIField>()
    for ((key, value) in filter) {
      items.add(
        TitleField(
          key, 14f, R.color.textTitleColor, Gravity.START, R.color.grey_f9, TractionTypefaceEnum.MEDIUM
        ).withDataSource(value)
      )
      items.add(SpaceItemField(3, R.color.devider_color, 10, 15, 10, 15))
    }
    return items
  }
}
