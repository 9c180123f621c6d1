/*
 * A smaller set of payment methods for quick payment, whose keys and titles equal the same-named
 * PaymentOptionEnums entries but with separate icons; none is disabled.
 */
package co.renmeto.traction.main.pages.settings.enums

import co.renmeto.traction.R

enum class QuickPaymentOptionEnums(val key:String, val title: String, val icon:Int,val isDisabled:Boolean){
    POS("pos", "POS", R.drawable.ic_quick_payment_pos, false),
    BANK_TRANSFER("bank_transfer", "Bank Transfer (Dynamic)", R.drawable.ic_quick_payment_dyn_bank_transfer, false),
    ONLINE_PAYMENT("online_payment", "Online Payment", R.drawable.ic_quick_payment_online, false),
    CASH("cash", "Cash", R.drawable.ic_quick_payment_cash, false),
}
