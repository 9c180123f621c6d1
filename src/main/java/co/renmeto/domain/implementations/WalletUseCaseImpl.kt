/*
 * Turns each wallet repository call into a stream of DataStates values for the caller. Each
 * repository Observable is wrapped in retryAuth, and every emitted response is mapped on its
 * status flag: false gives a failure state, true gives the success state for that operation. The
 * beneficiary list is the one call that joins two streams, pairing each beneficiary response with
 * the bank list from bankList. Two private helpers copy response objects into Room objects. The
 * only state held is the injected repository, so calls do not depend on each other or on order.
 */
package co.renmeto.domain.implementations

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.repository.WalletRepository
import co.renmeto.data.room.objects.TractionBanks
import co.renmeto.data.room.objects.TractionMyBeneficiary
import co.renmeto.data.room.objects.WalletTransaction
import co.renmeto.data.room.objects.transactionTypeLabel
import co.renmeto.domain.ext.retryAuth
import co.renmeto.domain.states.AddBeneficiarySuccess
import co.renmeto.domain.states.BeneficiaryListSuccess
import co.renmeto.domain.states.BusinessWalletFetched
import co.renmeto.domain.states.CreatePinSuccess
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.DeleteBeneficiarySuccess
import co.renmeto.domain.states.FailedLoadTransaction
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.GetDataPlanSuccess
import co.renmeto.domain.states.GetKYCDocumentTypeSuccess
import co.renmeto.domain.states.GetKYCSuccess
import co.renmeto.domain.states.GetTransactionListSuccess
import co.renmeto.domain.states.GetWalletDetailSuccess
import co.renmeto.domain.states.InTransactionListSuccess
import co.renmeto.domain.states.MapVirtualAccountToWalletSuccess
import co.renmeto.domain.states.OutTransactionListSuccess
import co.renmeto.domain.states.PurchaseAirTimeSuccess
import co.renmeto.domain.states.PurchaseMobileDataSuccess
import co.renmeto.domain.states.SearchBeneficiarySuccess
import co.renmeto.domain.states.TelecomsListSuccess
import co.renmeto.domain.states.TransferMoneySuccess
import co.renmeto.domain.states.ValidatePinSuccess
import co.renmeto.domain.states.WalletCreatedSuccess
import co.renmeto.domain.states.WalletFixedAccountSuccess
import co.renmeto.domain.states.WalletTransactionSuccess
import co.renmeto.domain.useCases.WalletUseCase

import io.reactivex.Maybe
import io.reactivex.Observable

import okhttp3.MultipartBody

/**
 * The default argument builds a new WalletRepository when none is passed, and a caller may supply
 * its own instance instead.
 */
class WalletUseCaseImpl(private val walletRepository: WalletRepository = WalletRepository()) :
    WalletUseCase {

    override fun createWalletFixedAccount(businessId: String,token:String): Observable<DataStates> {
        // flatMap { Observable.just(it) } re-emits each response unchanged, so retryAuth sees the
        // same values the repository emits.
        return retryAuth(walletRepository.createWalletFixedAccount(businessId, token)
            .flatMap { Observable.just(it) })
            .map {
                // When status is false, both message and error go into FailedOperation; otherwise
                // the whole response is wrapped in the success state.
                return@map if (!it.status) FailedOperation(it.message, it.error)
                else WalletFixedAccountSuccess(it)
            }
    }


    override fun createVirtualAccount(requestData: NetworkRequest.CreateVirtualAccount,userGUID: String): Observable<DataStates> {
        return retryAuth(walletRepository.createVirtualAccount(requestData,userGUID)
            .flatMap { Observable.just(it) })
            .map {
                return@map if (!it.status) FailedOperation(it.message, it.error)
                else WalletCreatedSuccess(it)
            }
    }

    override fun mapVirtualAccountToWallet(requestData: NetworkRequest.MapVirtualAccountToWallet,walletId: String): Observable<DataStates> {
        // The repository takes walletId first, which is the reverse of this method's own parameter
        // order, so the arguments are swapped here on purpose.
        return retryAuth(walletRepository.mapVirtualAccountToWallet(walletId,requestData)
            .flatMap { Observable.just(it) })
            .map {
                return@map if (!it.status) FailedOperation(it.message, it.error)
                else MapVirtualAccountToWalletSuccess(it)
            }
    }


    override fun beneficiaryList(userGUID: String): Observable<DataStates> {
        // For each beneficiary response, this subscribes to bankList() and emits one pair per bank
        // list emitted, so the state carries both lists; if bankList emits nothing, no state
        // follows.
        return retryAuth(walletRepository.getbneficiaryList(userGUID)
            .flatMap { data ->
                bankList().map {
                    data to it
                }
            })
            .map {
                // The failure text falls back to error only when message is empty; for example,
                // message "" and error "Invalid account" yield FailedOperation("Invalid account").
                // toString turns the chosen value into the message string.
                return@map if (!it.first.status) FailedOperation(
                    (if (it.first.message.isEmpty()) it.first.error else it.first.message).toString()
                )
                else BeneficiaryListSuccess(buildBeneficiaries(it.first.data),it.second)
            }
    }

    /**
     * Null input returns null rather than an empty list, while an empty list gives an empty
     * mutable list; each field is copied one to one.
     */
    private fun buildBeneficiaries(beneficiaries: List<ResponseData.Wallet.BeneficiaryList>?)
    : MutableList<TractionMyBeneficiary>? {
        return 	beneficiaries?.map {
            TractionMyBeneficiary(
                accountnumber = it.accountnumber,
                accountname = it.accountname,
                kyc = it.kyc,
                bvn = it.bvn,
                bankcode = it.bankcode,
                isdefault = it.isdefault,
                userid = it.userid,
                beneficiaryGuid = it.beneficiaryGuid)
    }?.toMutableList() }

    override fun searchBeneficiary(accountNumber: String?, bankCode: String?): Observable<DataStates> {
        // Null account number or bank code reach the repository as empty strings rather than null.
        return retryAuth(
            walletRepository.searchBeneficiary(accountNumber.orEmpty(), bankCode.orEmpty())
                .flatMap { Observable.just(it) })
            .map {
                return@map if (!it.status) FailedOperation(it.message, it.error)
                else SearchBeneficiarySuccess(it)
            }
    }

    override fun addBeneficiary(
        accountNumber: String?,
        accountName: String?,
        kyc: String?,
        bvn: String?,
        bankCode: String?,
        isDefault: Boolean?,
        userId: String?
    ): Observable<DataStates> {
        // Null strings are sent as "" and a null isDefault as false, so the repository always
        // receives non-null values.
        return retryAuth(
            walletRepository.addBeneficiary(
                accountNumber.orEmpty(),
                accountName.orEmpty(),
                kyc.orEmpty(),
                bvn.orEmpty(),
                bankCode.orEmpty(),
                isDefault ?: false,
                userId.orEmpty()
            ).flatMap { Observable.just(it) }
        )
            .map {
                return@map if (!it.status) FailedOperation(it.message, it.error) else
                    AddBeneficiarySuccess(it)
            }
    }

    override fun deleteBeneficiary(
        beneficiaryGuid: String,
        userGUID: String
    ): Observable<DataStates> {
        return retryAuth(
            walletRepository.deleteBeneficiary(beneficiaryGuid, userGUID)
                .flatMap { Observable.just(it) })
            .map {
                return@map if (!it.status) FailedOperation(it.message, it.error)
                else DeleteBeneficiarySuccess(it)
            }
    }

    override fun setNewPin(pin: String, guid: String): Observable<DataStates> {
        // The repository is called with guid before pin, the reverse of this method's parameter
        // order.
        return retryAuth(
            walletRepository.createNewPin(guid, pin)
                .flatMap { Observable.just(it) })
            .map {
                return@map if (!it.status) FailedOperation(it.message, it.error)
                else CreatePinSuccess(it)
            }
    }

    override fun verifyPin(pin: String, guid: String): Observable<DataStates> {
        // Same argument order as setNewPin: guid first, then pin.
        return retryAuth(
            walletRepository.validateNewPin(guid, pin)
                .flatMap { Observable.just(it) })
            .map {
                return@map if (!it.status) FailedOperation(it.message, it.error)
                else ValidatePinSuccess(it)
            }
    }

    override fun getTelecomsList(): Observable<DataStates> {
        return retryAuth(
            walletRepository.getTelecomsList()
                .flatMap { Observable.just(it) })
            .map {
                // The status test is written the positive way round here, but the outcome matches
                // the other methods: true gives success, false gives FailedOperation.
                return@map if (it.status) TelecomsListSuccess(it)
                else FailedOperation(it.message, it.error)
            }
    }

    override fun getDataPlanList(telecomsName: String): Observable<DataStates> {
        return retryAuth(
            walletRepository.getDataPlans(telecomsName)
                .flatMap { Observable.just(it) })
            .map {
                return@map if (it.status) GetDataPlanSuccess(it)
                else FailedOperation(it.message, it.error)
            }
    }

    override fun purchaseAirtime(
        request: NetworkRequest.PurchaseAirTime,
        virtualNumber: String
    ): Observable<DataStates> {
        // The virtual number is passed through beside the request object, and the response is
        // mapped like the other purchase calls.
        return retryAuth(
            walletRepository.purchaseAitTime(request, virtualNumber)
                .flatMap { Observable.just(it) })
            .map {
                return@map if (it.status) PurchaseAirTimeSuccess(it)
                else FailedOperation(it.message, it.error)
            }
    }

    override fun purchaseMobileData(
        request: NetworkRequest.PurchaseMobileData,
        virtualNumber: String
    ): Observable<DataStates> {
        return retryAuth(
            walletRepository.purchaseMobileData(request, virtualNumber)
                .flatMap { Observable.just(it) })
            .map {
                return@map if (it.status) PurchaseMobileDataSuccess(it)
                else FailedOperation(it.message, it.error)
            }
    }

    override fun getKycDocument(guid: String): Observable<DataStates> {
        return retryAuth(walletRepository.getKYCByUserID(guid)
            .flatMap { Observable.just(it) })
            .map {
                return@map if (!it.status) FailedOperation(it.message, it.error)
                else GetKYCSuccess(it)
            }
    }

    override fun getKycDocumentType(): Observable<DataStates> {
        return retryAuth(walletRepository.geKYCDocumentType()
            .flatMap { Observable.just(it) })
            .map {
                return@map if (!it.status) FailedOperation(it.message, it.error)
                else GetKYCDocumentTypeSuccess(it)
            }
    }

    override fun uploadKYCDocument(file: MultipartBody.Part?): Observable<DataStates> {
        TODO("Not yet implemented")
    }

    override fun myBeneficiary(): Maybe<TractionMyBeneficiary> {
        TODO("Not yet implemented")
    }

    override fun transferMoney(
        amount: String, narration: String,
        crAccountName: String,
        bankName: String,
        drAccountName: String,
        crAccount: String,
        bankCode: String,
        trAccount: String
    ): Observable<DataStates> {
        // All eight values are forwarded in the order this method receives them, so callers must
        // keep the credit and debit fields in their matching positions.
        return retryAuth(
            walletRepository.transferMoney(
                amount,
                narration,
                crAccountName,
                bankName,
                drAccountName,
                crAccount,
                bankCode,
                trAccount
            )
                .flatMap { Observable.just(it) })
            .map {
                return@map if (!it.status) FailedOperation(it.message, it.error)
                else TransferMoneySuccess(it)
            }
    }

    override fun getWalletDetail(accountNumber: String): Observable<DataStates> {
        return retryAuth(walletRepository.getWalletDetail(accountNumber)
            .flatMap { Observable.just(it) })
            .map {
                return@map if (!it.status) FailedOperation(it.message, it.error)
                else GetWalletDetailSuccess(it)
            }
    }

    override fun getTransactions(
        accountNumber: String,
        transactionCount: String,
        isCredit: Boolean,
        days: String
    ): Observable<DataStates> {
        // The repository stream goes to retryAuth directly, with no re-emitting flatMap. A failed
        // status always wins; otherwise the isCredit argument picks the state type, so true gives
        // InTransactionListSuccess and false gives OutTransactionListSuccess.
        return retryAuth(walletRepository.getTransaction(accountNumber, transactionCount, isCredit, days))
            .map {
                return@map if (!it.status) FailedOperation(it.message, it.error)
                else if (isCredit) InTransactionListSuccess(it)
                else OutTransactionListSuccess(it)
            }
    }
    override fun getTransaction(
        accountNumber: String
    ): Observable<DataStates> {
        // toBigInteger runs when this method is called, before any Observable exists, so a
        // non-numeric account number throws NumberFormatException to the caller instead of
        // reaching the stream. A leading zero is lost: "0123" becomes 123.
        return retryAuth(walletRepository.getTransactionList(accountNumber.toBigInteger(), 1))
            .map {
                return@map when {
                    !it.status -> FailedOperation(it.message, it.error)
                    else -> GetTransactionListSuccess(it)
                }
            }
    }

    override fun transactionsByWallet(accountNumber: String, transactionCount: String, days: String): Observable<DataStates> {
        return retryAuth(walletRepository.getAllTransaction(accountNumber, transactionCount, days))
        .map {
            // Failure here uses FailedLoadTransaction carrying only the message, not
            // FailedOperation, so callers must handle that state separately.
            return@map if (!it.status) FailedLoadTransaction(it.message)
            else WalletTransactionSuccess(walletTransactionsFromResponse(it.data))
        }
	}

    /**
     * Null data returns null. Title is the display text when it equals "transfer fee" ignoring
     * case; otherwise it is the credit account name. So "Transfer Fee" keeps "Transfer Fee", while
     * "Transfer" shows the credit account name. A null display text fails the comparison and also
     * falls back to the account name. Null title and status become "", and a null amount becomes
     * 0.0.
     */
    private fun walletTransactionsFromResponse(data: List<ResponseData.Wallet.TransferMoney>?): MutableList<WalletTransaction>? {
        return data?.map { wallet ->
            WalletTransaction(
                title = if (wallet.transactiontypedisplaytext.equals("transfer fee", true)) wallet.transactiontypedisplaytext
                    ?: "" else wallet.craccountname ?: "",
                status = wallet.transactionstatus ?: "",
                amount = wallet.amount ?: 0.0,
                isCredit = wallet.isCredit,
                transactionType = transactionTypeLabel(wallet.transactiontypename),
                createdOn = wallet.createdOn,
                refNo = wallet.reference,
                accNumber = wallet.craccount,
                accountName = wallet.craccountname,
                bank = wallet.bankname,
                pdfLink = wallet.receiptlink
            )
        }?.toMutableList()
    }



    override fun walletDetailByBusinessId(businessId: String): Observable<DataStates> {
        return retryAuth(walletRepository.walletByBusiness(businessId))
      .map {
          // Success carries only data?.amount, which is null when data is absent; failure passes
          // only the message, with no error value.
          return@map if (it.status) BusinessWalletFetched(it.data?.amount) 
          else FailedOperation(it.message)
        }
	}

    /**
     * The request is always built with the fixed value "banklist". This call is not wrapped in
     * retryAuth itself, but inside beneficiaryList it runs within that method's retryAuth-wrapped
     * stream.
     */
    override fun bankList(): Observable<List<TractionBanks>> {
        return walletRepository.getBankList(
            NetworkRequest.BankList("banklist"))
    }

}
