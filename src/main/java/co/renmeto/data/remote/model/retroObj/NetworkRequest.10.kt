package co.renmeto.data.remote.model.retroObj

/**
 * Holds, among others, the nested request models for the TMS card, TMS parameter,
 * TMS payment keys, TMS terminal, virtual account creation and bank list calls.
 */
sealed class NetworkRequest {

    /**
     * Every field, including the amount and length, is a String, so callers format values before
     * building this.
     */
    data class TMSCard(
        var terminalId:String,
        var pan:String,
        var processingCode:String,
        var minorAmount:String,
        var expiryDate:String,
        var encryptedTrack2:String,
        var track2Ksn:String,
        var track2Length:String,
        var encryptedPinBlock:String,
        var pinBlockKsn:String,
        var rrn:String,
        var emvData:String,
    )

    data class TMSParameter(
        var terminalId:String,
        var encryptedSessionKey:String,
        var sessionKeyCheckValue:String,
    )



    data class TMSPaymentKeys(
        var terminalId:String,
        var CMK:String,
        var CSK:String,
        var CPK:String,
        var ESK:String,
        var EPK:String,
    )

    data class TMSTerminal(
        var terminalID:String,
    )



    /**
     * Not a data class, since Kotlin requires a data class to have at least one constructor
     * property, so two instances compare by identity.
     */
    class CreateVirtualAccount(

    )

    /**
     * The default lets BankList() be built without arguments.
     */
    data class BankList(
        val request:String = ""
    )


}
