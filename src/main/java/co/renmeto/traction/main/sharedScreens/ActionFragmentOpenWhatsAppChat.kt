/*
 * Returns an Intent initializer that adds a "jid" extra: the phone number, stripped of separators,
 * plus the WhatsApp suffix.
 */
package co.renmeto.traction.main.sharedScreens

import android.content.Intent
import android.telephony.PhoneNumberUtils

fun whatsAppChatIntentSetup(formattedNumber: String): Intent.() -> Unit = {

    putExtra(
        "jid",
        PhoneNumberUtils.stripSeparators(formattedNumber) + "@s.whatsapp.net"
    )
}
