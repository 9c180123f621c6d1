package co.renmeto.traction.factory.pageFactory

import co.renmeto.traction.R
import co.renmeto.traction.factory.models.uiFields.ContactSelectField

/**
 * Validation function that confirms that a customer has been selected.
 */
class ContactNameCheck(
    private val contactField: ContactSelectField
): () -> Boolean {

    override fun invoke(): Boolean {
        // Show an error when no customer name is set.
        if(contactField.contactName.isBlank()) {
            contactField.errorMessage = InvoiceFactory.getAppString(R.string.select_a_customer)
        }
        // Blank covers whitespace-only names, so a name of just spaces counts as no customer
        // selected.
        return contactField.contactName.isNotBlank()
    }
}
