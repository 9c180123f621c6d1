/*
 * Converts KYC, wallet, bank and business calls from the repositories into DataStates for callers.
 * Most methods follow one path: call a KycRepository method, apply retryAuth, then map the
 * response's status flag to a success state, or to FailedOperation carrying the response message.
 * A few methods return repository streams unchanged. verifyDocument also turns stream errors into
 * FailedOperation items. The class keeps no state beyond the injected repositories.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.repository.BusinessRepository
import co.renmeto.data.repository.KycRepository
import co.renmeto.data.repository.PaymentRepository
import co.renmeto.data.room.objects.KycBanks
import co.renmeto.data.room.objects.KycStatus
import co.renmeto.data.room.objects.TractionBanks
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.BanksFetched
import co.renmeto.domain.states.BusinessUpdated
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.ImageSaved
import co.renmeto.domain.states.KycBankResolved
import co.renmeto.domain.states.KycOtpSent
import co.renmeto.domain.states.KycPinChanged
import co.renmeto.domain.states.KycSettlementType
import co.renmeto.domain.states.KycSettlementUpdated
import co.renmeto.domain.states.KycStatusUpdated
import co.renmeto.domain.states.KycVerified
import co.renmeto.domain.states.KycWalletCreated
import co.renmeto.domain.states.KycWalletPinValidated
import co.renmeto.domain.useCases.KycUsecase

import io.reactivex.Maybe
import io.reactivex.Observable

import okhttp3.MultipartBody

import timber.log.Timber

/**
 * Each repository defaults to a newly constructed instance when the caller passes none, so the
 * no-argument constructor builds its own data layer.
 */
class KycUsecaseImpl(
    private val kycRepository: KycRepository = KycRepository(),
    private val businessRepository: BusinessRepository = BusinessRepository(),
    private val paymentRepository: PaymentRepository = PaymentRepository()
) : KycUsecase {

    /**
     * Passes the repository's Maybe through with no retryAuth or status mapping, so it completes
     * empty or errors exactly as the repository stream does.
     */
    override fun myBusiness(): Maybe<TractionBusiness> {
        return kycRepository.myBusiness()
    }

    override fun getBusiness(): Observable<DataStates> {
        // This is the only method that calls BusinessRepository. On success it emits the
        // BusinessUpdated object, which carries none of the response data.
        return businessRepository.businessByUser().retryAuth().map {
            if (it.status)
                BusinessUpdated
            else
                FailedOperation(it.message)
        }
    }

    override fun sendOtp(
        businessId: String,
        verificationType: String,
        reference: String
    ): Observable<DataStates> {
        return kycRepository.sendOtp(businessId, verificationType, reference)
            .retryAuth().map {
                if (it.status) KycOtpSent else FailedOperation(it.message)
            }
    }

    override fun sendWalletOtp(
        businessId: String,
        verificationType: String,
        reference: String
    ): Observable<DataStates> {
        // Success emits the same KycOtpSent state as sendOtp, so a subscriber cannot tell from the
        // state alone which endpoint answered.
        return kycRepository.sendWalletOtp(businessId, verificationType, reference)
            .retryAuth().map {
                if (it.status) KycOtpSent else FailedOperation(it.message)
            }
    }

    override fun verifyPhoneEmail(
        businessId: String,
        verificationCode: String
    ): Observable<DataStates> {
        return kycRepository.verifyEmailPhone(
            businessId,
            verificationCode
        ).retryAuth().map {
            if (it.status) {
                KycVerified
            } else FailedOperation(it.message)
        }
    }

    override fun verifyWalletOtp(
        businessId: String,
        verificationCode: String
    ): Observable<DataStates> {
        // Success emits the same KycVerified state as verifyPhoneEmail and the other verify calls.
        return kycRepository.verifyWalletOtp(
            businessId,
            verificationCode
        ).retryAuth().map {
            if (it.status) {
                KycVerified
            } else FailedOperation(it.message)
        }
    }

    override fun changeWalletPin(businessId: String, pin: String): Observable<DataStates> {
        return kycRepository.changeWalletPin(businessId, pin).retryAuth().map {
            if (it.status) {
                KycPinChanged
            } else FailedOperation(it.message)
        }
    }

    override fun validateWalletPin(businessId: String, pin: String): Observable<DataStates> {
        return kycRepository.validateWalletPin(businessId, pin).retryAuth().map {
            if (it.status) {
                // Unlike the other wallet calls, success wraps the whole response, so subscribers
                // can read its fields from KycWalletPinValidated.
                KycWalletPinValidated(it)
            } else FailedOperation(it.message)
        }
    }

    override fun verifyBvn(
        userId: String,
        businessId: String,
        idType: String,
        idNumber: String,
        photoUrl: String,
        dob: String
    ): Observable<DataStates> {
        // The repository takes businessId before userId and dob before photoUrl, so the arguments
        // are reordered here; keep this mapping in step if either signature changes.
        return kycRepository.verifyBvn(
            businessId,
            userId,
            idType,
            idNumber,
            dob,
            photoUrl
        ).retryAuth().map {
            if (it.status) KycVerified else FailedOperation(it.message)
        }
    }

    override fun verifyBankName(accountNumber: String, bankCode: String): Observable<DataStates> {
        // The repository takes bankCode before accountNumber, the reverse of this method's
        // parameters.
        return kycRepository.verifyBankName(
            bankCode,
            accountNumber
        ).retryAuth().map {
            if (it.status)
                // The items list passes through as is and is null when data is absent.
                KycBankResolved(it.data?.items)
            else
                FailedOperation(it.message)
        }
    }

    override fun verifyBankDetails(
        businessId: String,
        accountNumber: String,
        bankName: String,
        bankCode: String,
        accountOwner: String
    ): Observable<DataStates> {
        return kycRepository.verifyBankDetails(
            businessId,
            accountNumber,
            bankName,
            bankCode,
            accountOwner
        ).retryAuth().map {
            if (it.status) KycVerified else FailedOperation(it.message)
        }
    }

    override fun verifyDocument(
        file: MultipartBody.Part?,
        businessId: String,
        userId: String,
        idType: String,
        idNumber: String,
        dob: String,
        selfieUrl: String
    ): Observable<DataStates> {
        // The selfie URL goes in the request object, while the file travels as a separate
        // multipart part that may be null.
        val doc = NetworkRequest.CreateVerifyDocument(
            userId,
            idType,
            idNumber,
            dob,
            selfieUrl,
            ""
        )
        // Only this method adds onErrorReturn, so a stream error that survives retryAuth becomes a
        // FailedOperation item instead of reaching onError. A Throwable with no message yields the
        // text "null" through toString.
        return kycRepository.verifyDocument(businessId, file, doc)
            .retryAuth().map {
                // On a false status the message uses the response's error field rendered with
                // toString, and falls back to message only when error is null.
                if (it.status) KycVerified else FailedOperation(
                    it.error?.toString() ?: it.message
                )
            }.onErrorReturn {
                FailedOperation(it.message.toString())
            }
    }

    override fun uploadImage(file: MultipartBody.Part): Observable<DataStates> {
        return kycRepository.uploadImage(file).retryAuth().map {
            if (it.status) ImageSaved(it) else FailedOperation(it.message)
        }
    }

    override fun fetchBanks(): Observable<DataStates> {
        return kycRepository.kycBanks().retryAuth().map {
            // Bank items are converted to TractionBanks before being wrapped, so subscribers never
            // see the raw response type.
            if (it.status) BanksFetched(tractionBanksFromResponse(it.data)) else FailedOperation(it.message)
        }
    }

    /**
     * Returns null when data or its items are null. Otherwise each item maps to one TractionBanks,
     * with the first constructor argument fixed at 0 for every bank.
     */
    private fun tractionBanksFromResponse(data: ResponseData.Kyc.KycBanksList?): List<TractionBanks>? {
        return data?.items?.map {
            TractionBanks(0, it.name, it.bank_code, it.bank_logo)
        }
    }

    override fun getKycStatusByBusinessId(businessId: String): Observable<DataStates> {
        return kycRepository.getVerificationStatus(businessId).retryAuth().map {
            // Success emits only the KycStatusUpdated marker and carries no status data in the
            // stream.
            if (it.status) KycStatusUpdated else FailedOperation(it.message)
        }
    }

    override fun banksList(): Observable<List<KycBanks>> {
        // Like myBusiness and kycStatus, this returns the repository stream with no retryAuth and
        // no mapping.
        return kycRepository.banksList()
    }

    override fun kycStatus(): Maybe<KycStatus> {
        return kycRepository.kycStatus()
    }

    override fun createWallet(pin: String): Observable<DataStates> {
        // Here retryAuth wraps the already mapped stream rather than the raw repository response.
        // The same order is used in updateKycSettlementPrefType, unlike the other methods.
        return kycRepository.createWallet(pin).map {
            if (it.status) KycWalletCreated else FailedOperation(it.message)
        }.retryAuth()
    }

    override fun updateKycSettlementPrefType(
        businessId: String,
        settlementType: String
    ): Observable<DataStates> {
        return kycRepository.updateSettlementPreference(businessId, settlementType).map {
            // Success keeps the whole response inside KycSettlementUpdated.
            if (it.status) KycSettlementUpdated(it) else FailedOperation(it.message)
        }.retryAuth()
    }

    override fun getSettlementType(businessId: String): Observable<DataStates> {
        return kycRepository.getSettlementType(businessId).retryAuth().map {
            if (it.status) {
                // The response is only logged at error level. The emitted KycSettlementType
                // carries none of its data.
                Timber.e(it.toString())
                KycSettlementType
            } else FailedOperation(it.message)
        }
    }
}
