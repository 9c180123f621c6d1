/*
 * Drives the wallet screens: it asks WalletFactory for lists of UIField and posts them to uiFields
 * for an adapter to render, and it runs WalletUseCase and PaymentUseCase streams whose resulting
 * states are posted to walletDataState. Several calls first fetch the business through
 * myBusiness() and feed its id into the wallet call with flatMapObservable. Other methods read or
 * edit fields already shown in a UIFactoryAdapter by string key, so the matching layout must be
 * built first: buildAddBeneficiary comes before addBeneficiary and updateSelectedBank, and
 * buildAirtime before buildPaymentBundle or updateMobileNoField. Each subscription goes into one
 * CompositeDisposable, which onCleared disposes.
 */
package co.renmeto.traction.main.pages.wallets.vms

import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.room.objects.TractionBanks
import co.renmeto.data.room.objects.TractionMyBeneficiary
import co.renmeto.domain.states.BeneficiaryListSuccess
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.useCases.PaymentUseCase
import co.renmeto.domain.useCases.WalletUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.CreateCustomerForm
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.OutlineInputWithCurrencyField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.models.uiFields.RoundedCornerInputField
import co.renmeto.traction.factory.models.uiFields.SpinnerLikeTextViewField
import co.renmeto.traction.factory.models.uiFields.TextWithIconSpinnerField
import co.renmeto.traction.factory.pageFactory.WalletFactory
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable

import java.io.Serializable

class WalletVM(
    private val walletUseCase: WalletUseCase,
    private val paymentUseCase: PaymentUseCase
) : ViewModel() {
    /**
     * The whole current layout; every build method replaces the list with a new one rather than
     * editing it, and postValue lets this happen from any thread.
     */
    val uiFields = MutableLiveData<List<UIField>>()
    val compositeDisposable = CompositeDisposable()
    /**
     * Receives the states of the network calls below and is also handed to standard() on most of
     * them.
     */
    val walletDataState = SingleLiveDataEvent<DataStates>()
    /**
     * Carries the bank list fetched in buildAddBeneficiary, from which the bank chosen for
     * SelectBankKey comes.
     */
    val banksLiveData = SingleLiveDataEvent<List<TractionBanks>>()

    /**
     * Loads the current business, then its beneficiaries; a BeneficiaryListSuccess is turned into
     * fields on uiFields together with its bank details, while any other state goes to
     * walletDataState.
     */
    fun beneficiaryList() {
        compositeDisposable.addAll(
            paymentUseCase.myBusiness().flatMapObservable { business ->
                walletUseCase.beneficiaryList(business.id)
            }.standard(walletDataState).subscribe { states ->
                if (states is BeneficiaryListSuccess) {
                    uiFields.postValue(
                        WalletFactory.getAllBeneficiaryList(
                            states.beneficiaryList,
                            states.bankDetails
                        )
                    )
                } else {
                    walletDataState.postValue(states)
                }
            }
        )
    }

    fun selectBankUI(banks: List<TractionBanks>) {
        uiFields.postValue(WalletFactory.buildBanks(banks))
    }

    fun buildBeneficiaryDetails(tractionMyBeneficiary: TractionMyBeneficiary, bankName: String) {
        uiFields.postValue(
            WalletFactory.createBeneficiaryDetails(
                tractionMyBeneficiary,
                bankName
            )
        )
    }

    fun buildAddBeneficiary() {
        // Called with standard() and no state holder, so only the emitted bank list is handled: it
        // is posted to banksLiveData first, then the empty add-beneficiary form to uiFields.
        compositeDisposable.add(walletUseCase.bankList().standard().subscribe { list ->
            banksLiveData.postValue(list)
            uiFields.postValue(WalletFactory.buildAddBeneficiaryForm())
        })
    }

    /**
     * Does nothing when NewBeneficiaryCardKey is absent, is not a RecyclerCardField or has no
     * adapter; otherwise the inner casts require that a bank was already stored in SelectBankKey's
     * dataSource by updateSelectedBank.
     */
    fun addBeneficiary(factorAdapter: UIFactoryAdapter) {
        (factorAdapter.fieldWithKey("NewBeneficiaryCardKey") as? RecyclerCardField)?.adapter?.let {
            val accountNo = (it.fieldWithKey("AccountNumberField") as OutlineInputField).text
            val bankDetails =
                (it.fieldWithKey("SelectBankKey") as SpinnerLikeTextViewField).dataSource as TractionBanks
            // The search result is posted as a state, not turned into fields, so the observer of
            // walletDataState decides what comes next.
            compositeDisposable.addAll(walletUseCase.searchBeneficiary(
                accountNo,
                bankDetails.bank_code
            ).standard(walletDataState)
                .subscribe { states ->
                    walletDataState.postValue(states)
                })
        }
    }

    /**
     * Stores the chosen bank in the SelectBankKey field, both its name for display and the
     * TractionBanks object that addBeneficiary later reads back as dataSource.
     */
    fun updateSelectedBank(factoryAdapter: UIFactoryAdapter, bankDetails: TractionBanks) {
        val cardAdapter = (factoryAdapter.fieldWithKey("NewBeneficiaryCardKey") as RecyclerCardField).adapter
        val parentIndex = factoryAdapter.fieldIndexWithKey("NewBeneficiaryCardKey")
        cardAdapter?.let {
            val spinnerLikeTextViewField =
                it.fieldWithKey("SelectBankKey") as SpinnerLikeTextViewField
            val bankIndex = it.fieldIndexWithKey("SelectBankKey")

            spinnerLikeTextViewField.apply {
                text = bankDetails.bank_name
                dataSource = bankDetails
            }

            // Both the inner card adapter, at the field's index, and the outer adapter, at the
            // card's index, are notified so the nested row is rebound.
            it.notifyItemChanged(bankIndex)
            factoryAdapter.notifyItemChanged(parentIndex)
        }
    }

    /**
     * Unlike delete and the PIN calls, this does not look up the business; the user id and bank
     * code come from the beneficiary object itself.
     */
    fun saveBeneficiary(tractionMyBeneficiary: TractionMyBeneficiary) {
        compositeDisposable.addAll(
            walletUseCase.addBeneficiary(
                tractionMyBeneficiary.accountnumber,
                tractionMyBeneficiary.accountname,
                tractionMyBeneficiary.kyc,
                tractionMyBeneficiary.bvn,
                tractionMyBeneficiary.bankcode,
                tractionMyBeneficiary.isdefault,
                tractionMyBeneficiary.userid
            ).standard(walletDataState).subscribe { states ->
                walletDataState.postValue(states)
            })
    }

    /**
     * Deletion is scoped to the current business id, fetched before the delete call.
     */
    fun deleteBeneficiary(beneficiaryGuid: String) {
        compositeDisposable.addAll(paymentUseCase.myBusiness().flatMapObservable { business ->
            walletUseCase.deleteBeneficiary(beneficiaryGuid, business.id)
        }.standard(walletDataState).subscribe { states ->
            walletDataState.postValue(states)
        })
    }

    /**
     * The new PIN is sent with the current business id, and the outcome comes back only as a state
     * on walletDataState.
     */
    fun setNewPin(pin: String) {
        compositeDisposable.addAll(paymentUseCase.myBusiness().flatMapObservable { business ->
            walletUseCase.setNewPin(pin, business.id)
        }.standard(walletDataState).subscribe { states ->
            walletDataState.postValue(states)
        })
    }

    /**
     * Verification is likewise business-scoped; whether the PIN matched is read from the posted
     * state by the observer.
     */
    fun validatePin(pin: String) {
        compositeDisposable.addAll(paymentUseCase.myBusiness().flatMapObservable { business ->
            walletUseCase.verifyPin(pin, business.id)
        }.standard(walletDataState).subscribe { states ->
            walletDataState.postValue(states)
        })
    }

    fun getTelecomsList() {
        compositeDisposable.addAll(
            walletUseCase.getTelecomsList().standard(walletDataState).subscribe { states ->
                walletDataState.postValue(states)
            }
        )
    }

    /**
     * Plans are requested by telecom name, not by a code.
     */
    fun getDataPlanList(telecomsName: String) {
        compositeDisposable.addAll(
            walletUseCase.getDataPlanList(telecomsName).standard(walletDataState)
                .subscribe { states ->
                    walletDataState.postValue(states)
                }
        )
    }

    fun purchaseAirtime(request: NetworkRequest.PurchaseAirTime, virtualNumber :String) {
        compositeDisposable.addAll(
            walletUseCase.purchaseAirtime(request,virtualNumber).standard(walletDataState).subscribe { states ->
                walletDataState.postValue(states)
            }
        )
    }

    fun purchaseMobileData(request: NetworkRequest.PurchaseMobileData,virtualNumber: String) {
        compositeDisposable.addAll(
            walletUseCase.purchaseMobileData(request,virtualNumber).standard(walletDataState).subscribe { states ->
                walletDataState.postValue(states)
            }
        )
    }

    fun buildReviewDetail(tractionMyBeneficiary: TractionMyBeneficiary, bankName: String) {
        uiFields.postValue(WalletFactory.createReviewDetail(tractionMyBeneficiary, bankName))
    }

    fun buildMakeTransfer(tractionMyBeneficiary: TractionMyBeneficiary, bankName: String) {
        uiFields.postValue(
            WalletFactory.makeTransferToSpecificUser(
                tractionMyBeneficiary,
                bankName
            )
        )
    }

    fun buildConfirmTransfer(
        tractionMyBeneficiary: TractionMyBeneficiary,
        bankName: String,
        amount: String
    ) {
        uiFields.postValue(
            WalletFactory.confirmTransferToSpecificUser(
                tractionMyBeneficiary,
                bankName,
                amount
            )
        )
    }

    fun buildAirtime(
        serviceProvider: ResponseData.Wallet.Telecoms?,
        amount: String,
        phoneNumber: String,
        selectedPos: Int,
        isAirTime: Boolean,
        mDataPlanList: List<ResponseData.Wallet.DataPlan.Plans>?
    ) {
        uiFields.postValue(
            WalletFactory.createAirtimeCard(
                serviceProvider,
                isAirTime,
                mDataPlanList,
                amount,
                phoneNumber,
                selectedPos
            )
        )
    }

    /**
     * Gathers the airtime or data-plan inputs from the CardAirtimeKey card into a Bundle. For
     * airtime the amount is the Amount field and the description stays the provider's
     * telecoms_code; for data both come from the selected spinner entry, so a plan whose data is
     * 500 yields TransferAmount "500" and its desc as the code.
     */
    fun buildPaymentBundle(
        factorAdapter: UIFactoryAdapter,
        isBuyAirtime: Boolean,
        serviceProvider: ResponseData.Wallet.Telecoms?
    ): Bundle {
        var amount: String?
        var desc: String? = serviceProvider?.telecoms_code

        val adapter =
            (factorAdapter.fieldWithKey("CardAirtimeKey") as RecyclerCardField).adapter
        val mobileNo =
            (adapter?.fieldWithKey("MobileNumberKey") as OutlineInputWithCurrencyField).value.toString()

        if (isBuyAirtime) {
            amount =
                (adapter?.fieldWithKey("Amount") as OutlineInputWithCurrencyField).value.toString()
        } else {
            // For data plans the plan description replaces the telecoms code
            val spinnerData =
                (adapter?.fieldWithKey("DataPlanKey") as TextWithIconSpinnerField).value as SpinnerFieldData
            desc = spinnerData.desc
            amount = spinnerData.data.toString()
        }

        // This mutates the caller's serviceProvider in place, so the object the caller holds also
        // gets the new isAirTime flag and, when desc is non-null, the replaced telecoms_code.
        serviceProvider?.apply {
            isAirTime = isBuyAirtime
            desc?.let { this.telecoms_code = it }
        }
        // These keys must match whatever reads this bundle; the provider is stored as
        // Serializable, and a null provider stores null.
        val bundle = Bundle().apply {
            putSerializable("service_provider_data", serviceProvider as Serializable?)
            putString("mobile_number_key", mobileNo)
            putString("TransferAmount", amount)
        }
        return bundle
    }

    fun buildServiceProvider(serviceProviderList: List<ResponseData.Wallet.Telecoms>) {
        uiFields.postValue(WalletFactory.createServiceProviderCard(serviceProviderList))
    }

    /**
     * The adapter's items are cleared and the adapter notified at once, so the old rows vanish
     * before the rebuilt list arrives through uiFields.
     */
    fun updateServiceProvider(factorItemAdapter: UIFactoryAdapter,serviceProviderList: List<ResponseData.Wallet.Telecoms>){
        factorItemAdapter.items().clear()
        factorItemAdapter.notifyDataSetChanged()
        buildServiceProvider(serviceProviderList)
    }

    /**
     * Reads the text in the Desc field nested inside the DescCard form; both lookups assume those
     * keys exist in the current layout.
     */
    fun getDescription(factorItemAdapter: UIFactoryAdapter): String {
        return ((factorItemAdapter.fieldWithKey("DescCard") as CreateCustomerForm).adapter?.fieldWithKey(
            "Desc"
        ) as RoundedCornerInputField).value.toString()
    }

    /**
     * All eight arguments are Strings passed on in the same order, so swapping two of them still
     * compiles; keep the order matching the use case.
     */
    fun transferMoney(
        amount: String,
        narration: String,
        crAccountName: String,
        bankName: String,
        drAccountName: String,
        crAccount: String,
        bankCode: String,
        trAccount: String
    ) {
        compositeDisposable.addAll(
            walletUseCase.transferMoney(
                amount,
                narration,
                crAccountName,
                bankName,
                drAccountName,
                crAccount,
                bankCode,
                trAccount
            ).standard(walletDataState).subscribe { states ->
                walletDataState.postValue(states)
            }
        )
    }

    fun buildConfirmTransaction(
        number: String?,
        amount: String?,
        serviceProvider: ResponseData.Wallet.Telecoms?
    ) {
        uiFields.postValue(WalletFactory.confirmTransaction(number, amount, serviceProvider))
    }

    /**
     * Strips dashes and spaces before filling the number field, e.g. "080-1234 5678" becomes
     * "08012345678"; nothing happens if the card has no adapter.
     */
    fun updateMobileNoField(factoryAdapter: UIFactoryAdapter, phone: String) {
        (factoryAdapter.fieldWithKey("CardAirtimeKey") as RecyclerCardField).adapter?.let { adapter ->
            (adapter.fieldWithKey("MobileNumberKey") as OutlineInputWithCurrencyField).text =
                phone.replace("-", "").replace(" ", "")
        }
    }

    /**
     * Disposing first cancels pending calls so none of them posts into the live data after the
     * ViewModel is gone.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
