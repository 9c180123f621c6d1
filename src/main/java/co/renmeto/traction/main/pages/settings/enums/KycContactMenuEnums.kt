/*
 * Contact verification menu entries, each pairing a display label with an uppercase key.
 */
package co.renmeto.traction.main.pages.settings.enums

enum class KycContactMenuEnums(val type:String,val key:String){

    EMAIL("Email","EMAIL"),
    PHONE("Phone number verification","PHONE")
}
