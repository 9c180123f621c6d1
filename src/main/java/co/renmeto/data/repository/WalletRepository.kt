/*
 * Wraps the wallet, beneficiary, PIN, bill purchase, KYC, transfer and transaction calls of
 * WalletApi, and each method returns the API's Observable. Most methods only put their arguments
 * into a request object or named parameters and pass the Observable back unchanged, so threading,
 * errors and subscription are left to the caller. Three methods do more: getBankList maps the
 * response into TractionBanks rows, walletByBusiness copies a successful wallet response into
 * AppPref as each item passes, and createWalletFixedAccount builds the authorization header from a
 * raw token.
 */
package co.renmeto.data.repository

import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.response.NetworkResponses
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.network.ApiClient
import co.renmeto.data.remote.network.apis.WalletApi
import co.renmeto.data.room.objects.TractionBanks
import io.reactivex.Observable
import java.math.BigInteger

/**
 * The api parameter defaults to a WalletApi created from the shared ApiClient.retrofit. Passing
 * another WalletApi makes the repository use that implementation instead, such as a test double.
 */
class WalletRepository
    (private val api: WalletApi = ApiClient.retrofit.create(WalletApi::class.java)) {
    
    fun getBankList(bankList: NetworkRequest.BankList): Observable<List<TractionBanks>> {
        return api.getBankList(bankList)
                .map {
                    // A null data field gives an empty list rather than an error. Otherwise each
                    // entry becomes one TractionBanks with only its name, code and logo copied, so
                    // a response with three banks emits a list of three.
                    it.data?.map { bank ->
                        TractionBanks(bank_name = bank.bankname, bank_code = bank.bankcode, bank_logo = bank.banklogo)
                    }?.toMutableList() ?: mutableListOf()
                }
    }

    fun getbneficiaryList(userGuid: String): Observable<NetworkResponses.BeneficiaryListResponse> {
        return api.beneficiaryList(userGuid)
    }

    fun searchBeneficiary(
        accountnumber: String,
        bankcode: String
    ): Observable<NetworkResponses.SearchBeneficiaryDataResponse> {
        return api.searchBeneficiary(NetworkRequest.SearchBeneficiary(accountnumber, bankcode))
    }

    fun addBeneficiary(
        accountnumber: String,
        accountname: String,
        kyc: String,
        bvn: String,
        bankcode: String,
        isdefault: Boolean,
        userid: String
    ): Observable<NetworkResponses.AddBeneficiaryResponse> {
        // The seven values are passed by position, so they must stay in the order of the
        // AddBeneficiary constructor. Swapping two String parameters such as accountnumber and
        // accountname would still compile.
        return api.addBeneficiary(
            NetworkRequest.AddBeneficiary(
                accountnumber,
                accountname,
                kyc,
                bvn,
                bankcode,
                isdefault,
                userid
            )
        )
    }

    fun deleteBeneficiary(
        beneficiaryGUID: String,
        userGuid: String
    ): Observable<NetworkResponses.DeleteBeneficiaryResponse> {
        return api.deleteBeneficiary(
           userGUId= userGuid,
            beneficiaryGUID = beneficiaryGUID
        )
    }

    fun createNewPin(
        guid: String,
        Pin: String
    ): Observable<NetworkResponses.CreateNewPinResponse> {
        return api.createNewPin(
            pin = Pin,
            guid = guid
        )
    }

    fun validateNewPin(
        guid: String,
        Pin: String
    ): Observable<NetworkResponses.CreateNewPinResponse> {
        // This sends the same guid and pin pair as createNewPin, but to validatePin, and it reuses
        // CreateNewPinResponse as its result type.
        return api.validatePin(
            pin = Pin,
            guid = guid
        )
    }

    fun getTelecomsList(): Observable<NetworkResponses.GetTelecomsListResponse> {
        return api.getTelecomsList()
    }

    fun getDataPlans(telecomsName: String): Observable<NetworkResponses.GetDataPlanResponse> {
        return api.getDataPlan(telcosName = telecomsName)
    }

    fun purchaseMobileData(
        request: NetworkRequest.PurchaseMobileData,
        virtualNumber: String,
    ): Observable<NetworkResponses.GetPurchasePlanResponse> {
        // The virtual number is passed to the API beside the request body, not inside it.
        // purchaseAitTime below does the same for airtime.
        return api.purchaseMobileData(
            virtualNumber = virtualNumber,
            request = request
        )
    }

    fun purchaseAitTime(
        request: NetworkRequest.PurchaseAirTime,
        virtualNumber: String,
    ): Observable<NetworkResponses.GetPurchasePlanResponse> {
        return api.purchaseAirTime(
            virtualNumber = virtualNumber,
            request = request
        )
    }

    fun getKYCByUserID(guid: String): Observable<NetworkResponses.GetKYCDocumentResponse> {
        return api.getKYCDocument(guid)
    }

    fun geKYCDocumentType(): Observable<NetworkResponses.GetKYCDocumentTypeResponse> {
        return api.getKYCDocumentTypes()
    }

    fun transferMoney(
        amount: String,
        narration: String,
        craccountname: String,
        bankname: String,
        draccountname: String,
        craccount: String,
        bankcode: String,
        trAccount: String
    ): Observable<NetworkResponses.TransferMoneyResponse> {
        // trAccount goes to the API separately from the TransferMoney body, which carries the
        // other seven fields by name.
        return api.transferMoney(
            request = NetworkRequest.TransferMoney(
                amount = amount,
                narration = narration,
                craccountname = craccountname,
                bankname = bankname,
                draccountname = draccountname,
                craccount = craccount,
                bankcode = bankcode
            ),
            trAccount = trAccount
        )
    }

    fun getWalletDetail(accountNumber: String): Observable<NetworkResponses.WalletAccountDetailResponse> {
        return api.getWalletAccountDetail(accountNumber)
    }

    fun getTransaction(
        accountNumber: String,
        transCount: String,
        isCredit: Boolean,
        days: String
    ): Observable<NetworkResponses.TransactionListResponse> {
        // This is the same as getAllTransaction plus the isCredit flag. The count and the day
        // range are passed as strings without change.
        return api.getTransactionList(accountNumber, transCount, isCredit, days)
    }

    fun getAllTransaction(
        accountNumber: String,
        transCount: String,
        days: String
    ): Observable<NetworkResponses.TransactionListResponse> {
        return api.getAllTransaction(accountNumber, transCount, days)
    }

    fun getTransactionList(
        accountNumber: BigInteger,
        transactionCount: Int
    ): Observable<NetworkResponses.TransactionResponse> {
        // This overload takes a numeric account number and count, and it returns
        // TransactionResponse rather than TransactionListResponse.
        return api.getTransactionList(accountNumber, transactionCount)
    }

    fun walletByBusiness(businessId: String): Observable<NetworkResponses.BusinessWalletDetailsResponse> {
        return api.walletDetailsByBusinessId(accountNumber = businessId)
            .doOnNext {
                if (it.status) {
                    saveWalletDetails(it.data)
                }
            }
    }

    // A null account writes nothing, and a null amount is stored as 0.0. Only the first virtual
    // account is copied. If that list is null or empty, the earlier virtual account fields stay in
    // AppPref and may describe a previous wallet.
    private fun saveWalletDetails(account: ResponseData.Wallet.TractionVirtualAccountResponse?) {
        account?.apply {
            AppPref.virtualAAmount = amount ?: 0.0
            AppPref.walletID = walletid.toString()
            AppPref.pinValidate = ispinset
            virtualaccounts?.firstOrNull()?.let {
                AppPref.apply {
                    // A null bank name or account name becomes an empty string, while the bank
                    // code and account number are stored through toString().
                    virtualABankname = it.bankname ?: ""
                    virtualABankCode = it.bankcode.toString()
                    virtualAName = it.virtualaccountname ?: ""
                    virtualAN =it.virtualaccount.toString()
                }
            }
        }
    }

    fun mapVirtualAccountToWallet(
        walletId: String,
        request: NetworkRequest.MapVirtualAccountToWallet
    ): Observable<NetworkResponses.BusinessWalletDetailsResponse> {
        return api.mapVirtualAccountToWallet(
            walletId = walletId,
            request = request
        )
    }

    fun createWalletFixedAccount(businessID : String,token
        : String): Observable<NetworkResponses.CreateWalletFixedAccountResponse>{
        // Pass the token without a prefix: "abc" becomes the header "Bearer abc", and a token that
        // already starts with Bearer would get the prefix twice.
        return api.createWalletFixedAccount(
            businessID = businessID,
            authHeader = "Bearer $token"
        )
    }

    fun createVirtualAccount(
        createVirtualAccount: NetworkRequest.CreateVirtualAccount,
        userGuid: String,
    ): Observable<NetworkResponses.CreateVirtualAccountResponse> {
        return api.createVirtualAccount(
            customer = createVirtualAccount,
            userGUID = userGuid
        )
    }
}
