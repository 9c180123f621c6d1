package co.renmeto.traction.factory.pageFactory

import android.util.Patterns

/**
 * Email check function that will validate the input parameter is a list
 * of email addresses separated by a comma.
 */
object EmailListCheck: (String) -> Boolean {

    override fun invoke(p1: String): Boolean {
        // Remove empty spaces
        val emails = p1.replace(" ", "").split(",")
        var allEmailsValid: Boolean
        // Validate one by one.
        emails.forEach {
            allEmailsValid = Patterns.EMAIL_ADDRESS.matcher(it).matches()
            if(!allEmailsValid) {
                return false
            }
        }
        return true
    }
}
