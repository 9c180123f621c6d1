/*
 * Wallet PIN menu actions, change or forgotten PIN, each with a label and a camelCase key.
 */
package co.renmeto.traction.main.pages.settings.enums

enum class WalletOldUserEnums(val type:String,val key:String) {
    CHANGEWALLETPIN("Change wallet pin","changeWalletPin"),
    FORGOTWALLETPIN("Forgot Wallet Pin","forgotWalletPin")
}
