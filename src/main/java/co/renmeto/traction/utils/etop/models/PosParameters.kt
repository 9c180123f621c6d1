/*
 * Holds the merchant and terminal parameters from a key download in mutable properties, with a
 * hand-written string form.
 */
package co.renmeto.traction.utils.etop.models

/**
 * Not a data class, so equality and hashing go by identity and there is no copy().
 */
class PosParameters(
    var merchantId: String,
    var ctms: String,
    var timeOut: String,
    var cardAcceptorIdCode: String,
    var currencyCode: String,
    var countryCode: String,
    var callHomeTime: String,
    var merchantNameAndLocation: String,
    var merchantCategoryCode: String
) {
    override fun toString(): String {
        // Lists cardAcceptorIdCode after merchantNameAndLocation, not in constructor order, under
        // the label EtopTransactionParameter.
        return "EtopTransactionParameter{" +
                "merchantId='" + merchantId + '\'' +
                ", ctms='" + ctms + '\'' +
                ", timeOut='" + timeOut + '\'' +
                ", currencyCode='" + currencyCode + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", callHomeTime='" + callHomeTime + '\'' +
                ", merchantNameAndLocation='" + merchantNameAndLocation + '\'' +
                ", cardAcceptorIdCode='" + cardAcceptorIdCode + '\'' +
                ", merchantCategoryCode='" + merchantCategoryCode + '\'' +
                '}'
    }
}
