/*
 * KYC state carrying a bank name enquiry result, which may be null.
 */
package co.renmeto.domain.states

import co.renmeto.data.remote.model.retroObj.ResponseData

data class KycBankResolved(val data: ResponseData.Kyc.KycBankNameEnquiry?) : KycStates()
