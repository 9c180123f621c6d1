/*
 * Options on the settlement settings page, each with a display label and a camelCase key.
 */
package co.renmeto.traction.main.pages.settings.enums

enum class SettlementPreferenceEnums(val type:String, val key:String) {
    SETTLEMENTACCOUNT("Settlement Account","settlementAccount"),
    WALLETPIN("Manage Wallet Pin","walletPin"),
    PAYMENTPREF("Settlement Preference","paymentPreference"),
}
