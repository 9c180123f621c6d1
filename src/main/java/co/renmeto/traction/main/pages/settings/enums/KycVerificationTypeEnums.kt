/*
 * Defines the KYC verification steps, each with a display label, a camelCase key and a drawable
 * resource id for its icon, in the order they are declared.
 */
package co.renmeto.traction.main.pages.settings.enums

import co.renmeto.traction.R

enum class KycVerificationTypeEnums(val type:String,val key:String,val imageRes:Int){
    BUSINESSPROFILE("Business Information","businessProfile", R.drawable.ic_business_profile_plain),
    VERIFYCONTACT("Verify contact details","verifyContactDetails", R.drawable.ic_kyc_contact),
    VERIFYACCOUNT("Settlement preference","verifyAccount", R.drawable.ic_kyc_clipboard),
    VERIFYID("Verify identity","verifyId", R.drawable.ic_kyc_id_grey),
}
