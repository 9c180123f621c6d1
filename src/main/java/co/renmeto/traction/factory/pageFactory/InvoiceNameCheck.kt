package co.renmeto.traction.factory.pageFactory

/**
 * Validation function that confirms that the input parameter is not empty.
 */
object InvoiceNameCheck: (String) -> Boolean {

    override fun invoke(p1: String): Boolean {
        // Only an empty string fails; a name made only of spaces passes.
        return p1.isNotEmpty()
    }
}
