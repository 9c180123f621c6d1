/*
 * Describes each payment method the app offers with a lowercase key, a display title, two drawable
 * ids (a general icon and a POS-screen icon), a string resource with explanatory text, and a flag
 * marking the option disabled.
 */
package co.renmeto.traction.main.pages.settings.enums

import co.renmeto.traction.R

enum class PaymentOptionEnums(val key:String, val title:String, val icon:Int, val posIcon:Int, val info:Int,val isDisabled:Boolean){

    CASH("cash", "Cash", R.drawable.ic_cash_new, R.drawable.ic_pos_cash, R.string.cash_payment_info, false),
    POS("pos", "POS", R.drawable.ic_pos_new, R.drawable.ic_pos_pos, R.string.pos_payment_info, false),
    OWN_BANK_ACCOUNT("own_bank_account", "Bank Transfer", R.drawable.ic_own_bank_account_new,
        R.drawable.ic_pos_oba, R.string.oba_payment_info, false),
    /**
     * BANK_TRANSFER and FIXED_ACCOUNT share both icons and the info string, and OWN_BANK_ACCOUNT
     * shares the POS icon too, so only key and title tell these apart.
     */
    BANK_TRANSFER("bank_transfer", "Bank Transfer (Dynamic)", R.drawable.ic_bank_transfer_new,
        R.drawable.ic_pos_oba, R.string.bank_transfer_payment_info, false),
    FIXED_ACCOUNT("fixed_account", "Bank Transfer (Fixed)", R.drawable.ic_bank_transfer_new,
            R.drawable.ic_pos_oba, R.string.bank_transfer_payment_info, false),
    /**
     * USSD and QR_CODE are the only entries with isDisabled true, matching "Coming Soon" in their
     * titles.
     */
    USSD("ussd", "USSD (Coming Soon)", R.drawable.ic_ussd_new, R.drawable.ic_pos_online, R.string.ussd_payment_info, true),
    ONLINE_PAYMENT("online_payment", "Online Payment", R.drawable.ic_online_payment_new,
        R.drawable.ic_pos_online, R.string.online_payment_info, false),
    QR_CODE("qr_code", "QR Code (Coming Soon)", R.drawable.ic_qr_code_new, R.drawable.ic_pos_online, R.string.qr_payment_info, true),
}
