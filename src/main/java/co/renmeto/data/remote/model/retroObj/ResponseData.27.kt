package co.renmeto.data.remote.model.retroObj

import com.google.gson.annotations.SerializedName

/**
 * The nested types do not extend ResponseData, so it only groups response models by area, and a
 * when over ResponseData matches none of them.
 */
sealed class ResponseData {

    /**
     * VirtualAccounts does not extend Wallet either. Every one of its constructor parameters has a
     * default, so Kotlin emits a no-argument constructor that Gson can use, and any key missing
     * from the JSON leaves that field null.
     */
    sealed class Wallet {

        // Virtual account details of a wallet.
        data class VirtualAccounts(
            @SerializedName("id"                   ) var id                   : Int?    = null,
            @SerializedName("walletamount "        ) var walletamount         : Double? = null,
            @SerializedName("walletid"             ) var walletid             : String? = null,
            @SerializedName("expirydate"           ) var expirydate           : String? = null,
            @SerializedName("responsecode"         ) var responsecode         : String? = null,
            @SerializedName("autoexpirydate"       ) var autoexpirydate       : String? = null,
            @SerializedName("virtualaccount"       ) var virtualaccount       : String? = null,
            @SerializedName("virtualaccountname"   ) var virtualaccountname   : String? = null,
            @SerializedName("walletstatus"         ) var walletstatus         : String? = null,
            @SerializedName("responsemessage"      ) var responsemessage      : String? = null,
            @SerializedName("amountcontroltype"    ) var amountcontroltype    : String? = null,
            @SerializedName("opendate"             ) var opendate             : String? = null,
            @SerializedName("merchantaccountno"    ) var merchantaccountno    : String? = null,
            @SerializedName("forcedisable"         ) var forcedisable         : String? = null,
            @SerializedName("customerid"           ) var customerid           : String? = null,
            @SerializedName("merchantaccountname"  ) var merchantaccountname  : String? = null,
            @SerializedName("callbackurl"          ) var callbackurl          : String? = null,
            @SerializedName("bankname"             ) var bankname             : String? = null,
            @SerializedName("bankcode"             ) var bankcode             : Int?    = null,
            @SerializedName("createdOn"            ) var createdOn            : String? = null,
            @SerializedName("createdBy"            ) var createdBy            : Int?    = null,
            @SerializedName("updatedOn"            ) var updatedOn            : String? = null,
            @SerializedName("updatedBy"            ) var updatedBy            : Int?    = null
        )
    }

}
