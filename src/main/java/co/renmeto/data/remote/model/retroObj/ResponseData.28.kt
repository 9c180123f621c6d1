package co.renmeto.data.remote.model.retroObj

import java.io.Serializable

//When Getting Data response from Api
sealed class ResponseData(val data:Any,
                        val password:String = "",
                        val phoneNumber:String = "",
                        val commentName:String = "",
                        val userId:String = "",
                        val firstName:String = "",
                        val lastName : String = "",
                        val lat:String = "",
                        val lng:String = "",
                        val blockedTime:String = "",
                        val coverGUID:String = "",
                        val coverGUIDThumbnail:String = "") {

    //wallet api responses
    sealed class Wallet(){
        /**
         * Every parameter has a default, so Kotlin also generates a no-argument constructor. These
         * classes only nest in Wallet and don't extend it.
         */
        data class BankList( val bankname:String = "",
                             val bankcode:String = "",
                             val banklogo:String = "")

        data class BeneficiaryList( val accountnumber:String = "",
                                    val accountname:String = "",
                                    val kyc:String = "",
                                    val bvn:String = "",
                                    val bankcode:String = "",
                                    val isdefault:Boolean = false,
                                    val userid:String? = null,
                                    val beneficiaryGuid:String = "")

        /**
         * toString() lists every property, userSecurePin included, so printing an instance shows
         * the pin.
         */
        data class CreatePin(val userGUID:String = "",
                            val userSecurePin: String = "",
                            val id: String = "",
                            val isActive:Boolean = false,
                            val isDeleted:Boolean = false,
                            val createdOn:String = "",
                            val createdBy:String = "",
                            val updatedOn:String = "",
                            val updatedBy:String = "")

        /**
         * Properties are vars and feed equals/hashCode, so changing isSelected after using an
         * instance as a HashSet entry or map key makes it unfindable. Serializable, so every field
         * must stay serializable.
         */
        data class Telecoms(val telcosI: Int? = null,
                            var telcosName: String = "",
                            var icon:Int? = null,
                            var isSelected:Boolean = false,
                            var isAirTime:Boolean=true,
                            var telecoms_code:String = ""): Serializable

    }

}
