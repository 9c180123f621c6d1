/*
 * Turns sales tickets into lists of UIField rows for two screens: a list with one summary row per
 * ticket, and a detail page for a single ticket. buildAllTickets maps each ticket to a two-column
 * summary field tagged with the ticket's id and the ticket itself. buildTicketDetails puts the
 * ticket's info rows, built by buildTicketInfo, inside one card, then adds a sold-items card.
 * Labels come from string resources read through the DataPrefsApplication.renmeTo instance, so
 * that instance must exist before any builder runs.
 */
package co.renmeto.traction.factory.pageFactory

import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.room.objects.TractionSalesTicket
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.timeAgo
import co.renmeto.traction.exts.to12HRTimeString
import co.renmeto.traction.exts.toCurrencyAmount
import co.renmeto.traction.exts.toSlashedDate
import co.renmeto.traction.exts.toStringOrHyphen
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.DualColumnTitleSubtitleField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.models.uiFields.SalesDetailsSoldItemsCardField
import co.renmeto.traction.factory.models.uiFields.TitleField
import co.renmeto.traction.factory.models.uiFields.TwoColumnLabelTextField

object TicketFactory {

    /**
     * Wraps the getString result in orEmpty so callers always receive a non-null String.
     */
    private fun getAppString(res: Int) = DataPrefsApplication.renmeTo.getString(res).orEmpty()

    object Keys {
        val tourGuideKey: String = "TourGuideKey"
    }

    fun buildAllTickets(tickets: List<TractionSalesTicket>): List<UIField> {
        val uiFields = mutableListOf<UIField>()

        // Tickets with an empty title are dropped before mapping, and the rest keep their input
        // order. For example, three tickets where one has an empty title produce two fields.
        tickets.filter {it.title.isNotEmpty()}.forEach { ticket ->
            DualColumnTitleSubtitleField(
                leftTitle = capitalize(ticket.title),
                leftSubtitleOne = String.format("%d item(s)", ticket.sale.items.size),
                leftSubtitleTwo = String.format(
                    "%s | %s",
                    to12HRTimeString(ticket.createdAt),
                    ticket.createdAt.timeAgo()
                ),
                rightTitle = ticket.sale.totalPrice.toCurrencyAmount()
            ).withKey(ticket.id).withDataSource(ticket)
                .apply {
                    // this@apply is the field that was just built, with its key and data source
                    // already attached, so the list receives the configured field.
                    this@TicketFactory.run { uiFields.add(this@apply) }
                }
        }

        return uiFields
    }

    /**
     * Always returns exactly two fields: a card holding the info rows from buildTicketInfo, then
     * the sold-items card.
     */
    fun buildTicketDetails(ticket: TractionSalesTicket): List<UIField> {
        val uiFields = mutableListOf<UIField>()

        uiFields.add(
            RecyclerCardField(buildTicketInfo(ticket))
        )

        uiFields.add(
            SalesDetailsSoldItemsCardField(
                discount = ticket.sale.discount,
                totalAmount = ticket.sale.totalPrice,
                items = SalesFactory.buildSoldItems(ticket.sale.items)
            )
        )

        return uiFields
    }

    /**
     * Returns a title followed by three two-column label/text rows.
     */
    private fun buildTicketInfo(ticket: TractionSalesTicket): List<UIField> {
        val list = mutableListOf<UIField>()

        list.add(TitleField(getAppString(R.string.ticket_info), textColor = R.color.black_333))

        list.add(
            TwoColumnLabelTextField(
                leftLabel = getAppString(R.string.ticket_name),
                leftText = capitalize(ticket.title),
                rightLabel = getAppString(R.string.date_opened),
                rightText = ticket.createdAt.toSlashedDate()
            )
        )

        list.add(
            TwoColumnLabelTextField(
                leftLabel = getAppString(R.string.sold_by),
                leftText = capitalize(ticket.sale.salesAgent),
                rightLabel = getAppString(R.string.customer_name),
                rightText = ticket.sale.customerName.toStringOrHyphen()
            )
        )

        // The store row has blank right-hand label and text, so the row keeps the two-column shape
        // with the right side empty.
        list.add(
            TwoColumnLabelTextField(
                leftLabel = getAppString(R.string.store_name),
                leftText = capitalize(ticket.sale.storeName),
                rightLabel = "",
                rightText = ""
            )
        )

        return list
    }
}
