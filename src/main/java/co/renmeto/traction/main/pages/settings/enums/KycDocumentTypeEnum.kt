/*
 * Identity document choices for KYC, each pairing a display name with a short lowercase key.
 */
package co.renmeto.traction.main.pages.settings.enums

enum class KycDocumentTypeEnum(val documentType:String,val key:String){
    NATIONALID("National Identity Card","nin"),
    VOTERSCARD("Voter's Card","vin"),
    DRIVERSLICENSE("Driver's License","frsc")
}
