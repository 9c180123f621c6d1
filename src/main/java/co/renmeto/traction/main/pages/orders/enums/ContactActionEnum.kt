/*
 * Defines three contact actions, each with a literal display title, a colour resource id and a
 * string key.
 */
package co.renmeto.traction.main.pages.orders.enums

import co.renmeto.traction.R

enum class ContactActionEnum(
    val title: String,
    val titleColor: Int,
    val key: String
) {
    CALL(
        title = "Call",
        titleColor = R.color.black,
        key = "call"
    ),
    SEND_TEXT(
        title = "Send Text",
        titleColor = R.color.black,
        key = "send_text"
    ),
    /**
     * The key is send_mail, while the title says Email.
     */
    SEND_EMAIL(
        title = "Send Email",
        titleColor = R.color.black,
        key = "send_mail"
    ),
}
