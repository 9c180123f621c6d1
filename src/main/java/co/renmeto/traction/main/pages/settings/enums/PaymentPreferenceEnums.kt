/*
 * Settlement timing choices; the end-of-day option carries the key "sameday".
 */
package co.renmeto.traction.main.pages.settings.enums

enum class PaymentPreferenceEnums(val type:String,val key:String){
    ENDOFDAYSETTLEMENT("End of day settlement","sameday"),
    INSTANTSETTLEMENT("Instant settlement","instant")
}
