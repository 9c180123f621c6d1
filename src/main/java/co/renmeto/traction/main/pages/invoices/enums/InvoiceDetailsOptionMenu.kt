package co.renmeto.traction.main.pages.invoices.enums

import co.renmeto.traction.R
import co.renmeto.traction.app.RenmeTo

/**
 * Texts are read from the application context once, when the enum is first loaded, so
 * RenmeTo.tApp must be set by then. isVisible is a var on singleton constants: a change is
 * seen by every user of this menu.
 */
enum class InvoiceDetailsOptionMenu(
    val iconRes: Int,
    val text: String,
    var isVisible: Boolean
) {

    PREVIEW_INVOICE(
        iconRes = R.drawable.ic_preview,
        text = RenmeTo.tApp.applicationContext.getString(R.string.preview_invoice),
        isVisible = true
    ),

    EDIT_INVOICE(
        iconRes = R.drawable.ic_edit,
        text = RenmeTo.tApp.applicationContext.getString(R.string.edit_invoice),
        isVisible = true
    ),

    CUSTOMER_CARE(
        iconRes = R.drawable.ic_phone,
        text = RenmeTo.tApp.applicationContext.getString(R.string.contact_customer),
        isVisible = true
    ),

    DUPLICATE_INVOICE(
        iconRes = R.drawable.ic_copy,
        text = RenmeTo.tApp.applicationContext.getString(R.string.duplicate_invoice),
        isVisible = true
    ),

    DOWNLOAD(
        iconRes = R.drawable.ic_download,
        text = RenmeTo.tApp.applicationContext.getString(R.string.download),
        isVisible = true
    ),

    DELETE(
        iconRes = R.drawable.ic_delete,
        text = RenmeTo.tApp.applicationContext.getString(R.string.delete),
        isVisible = true
    )
}
