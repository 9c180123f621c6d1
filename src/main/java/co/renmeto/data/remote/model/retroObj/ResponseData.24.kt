package co.renmeto.data.remote.model.retroObj

// TMSData groups the TMS data types: the parameter response, the key payloads (master, PIN and session keys),
// the TMS save-key status and the transaction response, each as a data holder.
sealed class ResponseData {

  sealed class TMSData() {

    /**
     * These fields are var and feed equals and hashCode, so changing one breaks hash lookups.
     */
    data class ParameterResponse(
      var status: String,
      var CA: String,
      var CAL: String,
      var CC: String,
      var MT: String,

    )

    data class MasterKey(
      var status: String,
      var MEK: String,
      var MKCV: String
    )

    data class PinKey(
      var status: String,
      var PKEK: String,
      var PKCV: String
    )

    data class SessionKey(
      var status: String,
      var SEK: String,
      var SKCV: String
    )

    /**
     * rrn and stan are Long, so any leading zeros in them are not kept.
     */
    data class TransactionResponse(
      var responseCode: String,
      var message: String,
      var responseAmount: Long,
      var terminalId: String,
      var rrn: Long,
      var stan: Long,
      var AID: String,
      var CardHolderName: String,
      var PinType: String,
      var brand: String,
      var cardtype: String,
      var bank: String,
      var transmissionDateTime: String
    )


    /**
     * Unlike the other holders, status here is an Int and both fields are read-only.
     */
    data class TMSSaveKeyResponse(
      val status: Int,
      val message: String
    )

  }

}
