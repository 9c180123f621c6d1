/*
 * Drives the KYC, settlement and wallet settings screens. Page methods post a full field list from
 * KycHomeFactory to uiFields. Form methods read the rendered fields back out of a UIFactoryAdapter
 * by string key. Action methods send those values to the use cases, usually after myBusiness()
 * supplies the business id, and post the results to kycOps. The page holding a key must be on
 * screen before its reader runs. Every subscription is added to one CompositeDisposable, which is
 * disposed in onCleared.
 */
package co.renmeto.traction.main.pages.settings.vm

import co.renmeto.data.cache.AppPref
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.room.objects.TractionBanks
import co.renmeto.data.room.objects.TractionBusinessAccount
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.useCases.AuthUsecase
import co.renmeto.domain.useCases.KycUsecase
import co.renmeto.domain.useCases.PaymentUseCase
import co.renmeto.domain.useCases.SettingUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.KycUploadDocumentFIeld
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.RoundedCornerInputField
import co.renmeto.traction.factory.models.uiFields.SelfieImageField
import co.renmeto.traction.factory.models.uiFields.SettlementCheckBoxField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.SpinnerLikeTextViewField
import co.renmeto.traction.factory.pageFactory.KycHomeFactory
import co.renmeto.traction.main.pages.settings.enums.KycDocumentTypeEnum
import co.renmeto.traction.utils.SingleLiveDataEvent
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MultipartBody

/**
 * Has four use-case dependencies; authUsecase is held but never called by any method here.
 */
class KycVM(private val kycUsecase: KycUsecase, private val settingsUsecase: SettingUseCase, private val authUsecase: AuthUsecase, private val paymentUseCase: PaymentUseCase) : ViewModel() {


    /**
     * Holds every Rx subscription started below, so all of them can be cancelled together when the
     * ViewModel is cleared.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Holds the field list of whichever page was built last; each builder replaces the whole list
     * instead of patching it.
     */
    val uiFields = MediatorLiveData<List<UIField>>()
    /**
     * Every Rx chain in this class is passed through standard with this object, and most
     * subscribers also post their result here, so observers see results from many operations on
     * one stream.
     */
    val kycOps = SingleLiveDataEvent<DataStates>()
    /**
     * Set only by bankDetails, before that page's fields arrive on uiFields.
     */
    val userRoleLD = SingleLiveDataEvent<String>()
    /**
     * Set only by validateEnableSaveBtn, from whether a selfie image is present.
     */
    val enableSaveBtn = MutableLiveData<Boolean>()

    /**
     * Starts the account fetch as soon as the ViewModel is created, so it runs before any page
     * method is called.
     */
    init {
        this.userSettlement()
    }

    /**
     * Subscribes without a consumer, so the fetched accounts reach observers only through whatever
     * standard does with kycOps.
     */
    private fun userSettlement() {
        compositeDisposable.add(kycUsecase.myBusiness().flatMapObservable { business ->
            settingsUsecase.fetchBusinessAccounts(business.id)
        }.standard(kycOps).subscribe())
    }

    fun fetchBanks() {
        compositeDisposable.add(kycUsecase.fetchBanks()
            .standard(kycOps)
            .subscribe { response ->
                kycOps.postValue(response)
            })
    }

    fun getVerificationStatus() {
        compositeDisposable.add(kycUsecase.myBusiness().flatMapObservable { business ->
            kycUsecase.getKycStatusByBusinessId(business.id)
        }.standard(kycOps)
            .subscribe { response ->
                kycOps.postValue(response)
            })
    }

    /**
     * Needs two sources, the business and its KYC status, and builds the page only when both have
     * resolved; the map posts the page as a side effect and emits nothing useful.
     */
    fun kycHome() {
        compositeDisposable.add(kycUsecase.myBusiness().flatMap { tB ->
            kycUsecase.kycStatus().map { status ->
                uiFields.postValue(KycHomeFactory.buildKycHome(status, tB))
            }
        }.standard(kycOps).subscribe())
    }


    fun settlementPreference() {
        compositeDisposable.add(paymentUseCase.businessAccount().map { list ->
            uiFields.postValue(KycHomeFactory.buildSettlementPreferenceMenu(list))
        }.standard(kycOps).subscribe())
    }

    /**
     * Builds the page synchronously with no network call, unlike settlementPreference, which waits
     * for the account list.
     */
    fun selectPaymentPreference() {
        return uiFields.postValue(KycHomeFactory.buildSelectPaymentPreference())
    }


    /**
     * Follows the same two-step business-then-status pattern as kycHome, giving the contact menu
     * both values.
     */
    fun contactMenu() {
        compositeDisposable.add(kycUsecase.myBusiness().flatMap { business ->
            kycUsecase.kycStatus().map { kycStatus ->
                uiFields.postValue(KycHomeFactory.buildContactMenu(business, kycStatus))
            }
        }.standard(kycOps).subscribe())
    }

    fun walletMenu() {
        uiFields.postValue(KycHomeFactory.buildWalletMenu())
    }

    fun getBusinessUser() {
        compositeDisposable.add(kycUsecase.getBusiness().standard(kycOps).subscribe { response ->
            kycOps.postValue(response)
        })
    }

    /**
     * Prefills the email page from the loaded business, so the page is posted only after
     * myBusiness succeeds.
     */
    fun verifyKycEmail() {
        compositeDisposable.add(kycUsecase.myBusiness().standard(kycOps).subscribe { business ->
            uiFields.postValue(KycHomeFactory.buildVerifyKycEmail(business))
        })
    }

    fun verifyKycPhoneNumber() {
        compositeDisposable.add(kycUsecase.myBusiness().standard(kycOps).subscribe { business ->
            uiFields.postValue(KycHomeFactory.buildVerifyKycPhoneNumber(business))
        })
    }


    /**
     * Trims surrounding whitespace; the hard cast throws if the email page is not the one bound to
     * the adapter.
     */
    fun getEmail(factoryAdapter: UIFactoryAdapter): String {
        val emailField =
            factoryAdapter.fieldWithKey("SubmitVerifyEmailAddressKey") as OutlineInputField
        return emailField.text.trim()
    }

    fun getPhone(factoryAdapter: UIFactoryAdapter): String {
        val phoneField =
            factoryAdapter.fieldWithKey("SubmitVerifyPhoneKey") as OutlineInputField
        return phoneField.text.trim()
    }


    /**
     * Resolves the business id first, because verifyPhoneEmail needs it along with the user's
     * code.
     */
    fun confirmEmailOrPhone(verificationCode: String) {
        compositeDisposable.add(kycUsecase.myBusiness().flatMapObservable { business ->
            kycUsecase.verifyPhoneEmail(business.id, verificationCode)
        }.standard(kycOps).subscribe { response ->
            kycOps.postValue(response)
        })
    }

    fun confirmWalletOtp(verificationCode: String) {
        compositeDisposable.add(kycUsecase.myBusiness().flatMapObservable { business ->
            kycUsecase.verifyWalletOtp(business.id, verificationCode)
        }.standard(kycOps).subscribe { response ->
            kycOps.postValue(response)
        })
    }

    /**
     * Sends the raw pin with the business id; no length or format check happens in this ViewModel.
     */
    fun changeWalletPin(pin: String) {
        compositeDisposable.add(kycUsecase.myBusiness().flatMapObservable { business ->
            kycUsecase.changeWalletPin(business.id, pin)
        }.standard(kycOps).subscribe { response ->
            kycOps.postValue(response)
        })
    }

    /**
     * Reads all three field values synchronously before subscribing, so later edits to the form
     * cannot change an in-flight request; each hard cast throws if its key is missing or bound to
     * another field type.
     */
    fun confirmVerifyBankDetails(factoryAdapter: UIFactoryAdapter, bankCode: String) {
        val accountNumber =
            factoryAdapter.fieldWithKey("KycAccountNumberKey") as OutlineInputField
        val accountNumberValue = accountNumber.text

        val bankName =
            factoryAdapter.fieldWithKey("KycAccountBankKey") as OutlineInputField
        val bankNameValue = bankName.text

        val accountName =
            factoryAdapter.fieldWithKey("KycAccountNameKey") as OutlineInputField
        val accountNameValue = accountName.text


        compositeDisposable.add(kycUsecase.myBusiness().flatMapObservable { business ->
            kycUsecase.verifyBankDetails(
                business.id,
                accountNumberValue,
                bankNameValue,
                bankCode,
                accountNameValue
            )
        }.standard(kycOps).subscribe { response ->
            kycOps.postValue(response)
        })
    }

    /**
     * Unlike submitPhone, this and the two send methods below pass an error consumer that only
     * prints the error's cause.
     */
    fun resendOtpEmail(email: String) {
        compositeDisposable.add(kycUsecase.myBusiness().flatMapObservable { business ->
            kycUsecase.sendOtp(business.id, "EMAIL", email)
        }.standard(kycOps).subscribe({ response ->
            kycOps.postValue(response)
        }, { error ->
            println(error.cause)
        }))
    }

    /**
     * Takes the phone number from the stored business record instead of from a form field.
     */
    fun sendWalletOtp() {
        compositeDisposable.add(kycUsecase.myBusiness().flatMapObservable { business ->
            kycUsecase.sendWalletOtp(business.id, "PHONE", business.phone)
        }.standard(kycOps).subscribe({ response ->
            kycOps.postValue(response)
        }, { error ->
            println(error.cause)
        }))
    }

    fun resendOtpPhone(phone: String) {
        compositeDisposable.add(kycUsecase.myBusiness().flatMapObservable { business ->
            kycUsecase.sendOtp(business.id, "PHONE", phone)
        }.standard(kycOps).subscribe({ response ->
            kycOps.postValue(response)
        }, { error ->
            println(error.cause)
        }))
    }

    /**
     * Sends the field text untrimmed, while getEmail trims it.
     */
    fun submitEmail(factoryAdapter: UIFactoryAdapter) {
        val emailField =
            factoryAdapter.fieldWithKey("SubmitVerifyEmailAddressKey") as OutlineInputField

        val emailValue = emailField.text
        compositeDisposable.add(kycUsecase.myBusiness().flatMapObservable { business ->
            kycUsecase.sendOtp(business.id, "EMAIL", emailValue)
        }.standard(kycOps).subscribe({ response ->
            kycOps.postValue(response)
        }, { error ->
            println(error.cause)
        }))
    }

    fun submitPhone(factoryAdapter: UIFactoryAdapter) {
        val phoneField =
            factoryAdapter.fieldWithKey("SubmitVerifyPhoneKey") as OutlineInputField
        val phoneValue = phoneField.text
        compositeDisposable.add(kycUsecase.myBusiness().flatMapObservable { business ->
            kycUsecase.sendOtp(business.id, "PHONE", phoneValue)
        }.standard(kycOps).subscribe { response ->
            kycOps.postValue(response)
        })
    }


    /**
     * Needs a bank picked beforehand with updateSelectedBank, since the bank code comes from the
     * field's dataSource.
     */
    fun queryBankAccount(factoryAdapter: UIFactoryAdapter) {
        val bankAccountField =
            factoryAdapter.fieldWithKey("KycAccountKey") as OutlineInputField
        val bankAccountFieldValue = bankAccountField.text

        val bankField =
            factoryAdapter.fieldWithKey("KycBanksKey") as SpinnerLikeTextViewField
        // Throws if no TractionBanks has been stored on the field.
        val bankFieldDataSource = bankField.dataSource as TractionBanks

        // Runs without resolving the business, because the name lookup needs only the account
        // number and bank code.
        compositeDisposable.add(kycUsecase.verifyBankName(
            bankAccountFieldValue,
            bankFieldDataSource.bank_code
        ).standard(kycOps).subscribe { response ->
            kycOps.postValue(response)
        })
    }


    fun bvnVerification() {
        return uiFields.postValue(KycHomeFactory.buildBvnVerification())
    }


    fun selfieVerification() {
        uiFields.postValue(KycHomeFactory.buildSelfieVerification())
    }

    /**
     * Builds the confirmation page from the enquiry result and the bank name, with no network
     * call.
     */
    fun confirmKycAddBankAcc(acctData: ResponseData.Kyc.KycBankNameEnquiry, bankName: String) {
        uiFields.postValue(KycHomeFactory.buildConfirmKycAddBankAcc(acctData, bankName))
    }

    fun documentVerificationHome() {
        uiFields.postValue(KycHomeFactory.buildDocumentVerificationHome())
    }

    /**
     * Waits for myBusiness to emit but builds the page from documentType alone, so a failed
     * business load means the page is never posted.
     */
    fun documentVerificationDetails(documentType: KycDocumentTypeEnum?) {
        compositeDisposable.add(kycUsecase.myBusiness().map { business ->
            uiFields.postValue(KycHomeFactory.buildDocumentVerificationDetails(documentType))
        }.standard(kycOps)
            .subscribe({}, { error ->
                println(error.cause)
            }))
    }

    /**
     * Returns null only when the spinner's data is not a KycDocumentTypeEnum; the non-null cast on
     * value still throws if the field or its value is missing.
     */
    fun obtainKycDocumentType(factoryAdapter: UIFactoryAdapter): KycDocumentTypeEnum? {
        val documentTypeField =
            factoryAdapter.fieldWithKey("DocumentTypeKey") as? SpinnerField
        return (documentTypeField?.value as SpinnerFieldData).data as? KycDocumentTypeEnum

    }

    /**
     * Missing or mistyped fields are skipped silently thanks to the safe cast.
     */
    fun updateDocumentImage(factoryAdapter: UIFactoryAdapter, imageName: String) {
        val kycUploadDocField =
            factoryAdapter.fieldWithKey("DocumentKycImageKey") as? KycUploadDocumentFIeld
        kycUploadDocField?.let { fieldResult ->
            val index = factoryAdapter.fieldIndex(kycUploadDocField)
            // An index of -1 means the field is not in the adapter's list, so nothing is changed
            // or redrawn.
            if (index != -1) {
                fieldResult.imageUrl = imageName
                factoryAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Mutates the field before notifying, so the rebound row shows the new image.
     */
    fun updateSelfieImage(factoryAdapter: UIFactoryAdapter, imageUri: String) {
        val selfieField =
            factoryAdapter.fieldWithKey("SelfieImageKey") as? SelfieImageField
        selfieField?.let { fieldResult ->
            val index = factoryAdapter.fieldIndex(selfieField)
            if (index != -1) {
                fieldResult.imageUrl = imageUri
                factoryAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * The same DobKey field serves the document page and the BVN page; both update methods behave
     * identically.
     */
    fun updateDateViews(factoryAdapter: UIFactoryAdapter, selectedDate: String) {
        val dobField = factoryAdapter.fieldWithKey("DobKey") as? OutlineInputField
        dobField?.let { obj ->
            val index = factoryAdapter.fieldIndex(obj)
            if (index != -1) {
                obj.text = selectedDate
                factoryAdapter.notifyItemChanged(index)
            }
        }
    }

    fun updateBvnDateViews(factoryAdapter: UIFactoryAdapter, selectedDate: String) {
        val dobField = factoryAdapter.fieldWithKey("DobKey") as? OutlineInputField
        dobField?.let { obj ->
            val index = factoryAdapter.fieldIndex(obj)
            if (index != -1) {
                obj.text = selectedDate
                factoryAdapter.notifyItemChanged(index)
            }
        }
    }

    /**
     * Reads the document label, number and date of birth, maps the label to a type code, then
     * verifies against the business id and user id. For example, "Voter's Card" becomes "vin", and
     * any unlisted label becomes an empty string.
     */
    fun submitVerifyDocument(
        factoryAdapter: UIFactoryAdapter,
        file: MultipartBody.Part?,
        photoUrl: String
    ) {
        val documentTypeField =
            factoryAdapter.fieldWithKey("DocumentTypeInputKey") as OutlineInputField
        val documentType = documentTypeField.text

        val documentNumberField =
            factoryAdapter.fieldWithKey("DocumentTypeNumberKey") as OutlineInputField
        val documentTypeNumber = documentNumberField.text

        val documentDobField =
            factoryAdapter.fieldWithKey("DobKey") as OutlineInputField
        val documentDobValue = documentDobField.text


        // Maps the selected document label to the verification type code
        val verificationType = when (documentType) {
            "National Identity Card" -> "nin"
            "Driver's License" -> "frsc"
            "Voter's Card" -> "vin"
            else -> ""
        }

        // Subscribes first, then registers the returned disposable through also, which has the
        // same effect as wrapping the chain in add.
        kycUsecase.myBusiness().flatMapObservable { business ->
            kycUsecase.verifyDocument(
                file,
                business.id,
                business.user_id,
                verificationType,
                documentTypeNumber,
                documentDobValue,
                photoUrl
            )
        }.standard(kycOps)
            .subscribe { response ->
                kycOps.postValue(response)
            }.also { disposable ->
                compositeDisposable.add(disposable)
            }
    }


    /**
     * Reads the phone field as a RoundedCornerInputField, unlike the other forms, so this runs
     * only on the BVN page; the verification type is fixed to "bvn".
     */
    fun submitBvn(factoryAdapter: UIFactoryAdapter, photoUrl: String) {
        val phoneNumberField =
            factoryAdapter.fieldWithKey("PhoneNumberKey") as RoundedCornerInputField
        val phoneNumberFieldValue = phoneNumberField.text

        val bvnDobField =
            factoryAdapter.fieldWithKey("DobKey") as OutlineInputField
        val bvnDobFieldValue = bvnDobField.text


        compositeDisposable.add(kycUsecase.myBusiness().flatMapObservable { business ->
            kycUsecase.verifyBvn(
                business.user_id,
                business.id,
                "bvn",
                phoneNumberFieldValue,
                photoUrl,
                bvnDobFieldValue
            )
        }.standard(kycOps).subscribe { response ->
            kycOps.postValue(response)
        })
    }

    /**
     * Uploads only a selfie; neither a business id nor other form data is sent.
     */
    fun submitVerifySelfie(file: MultipartBody.Part?) {
        // A null file does nothing at all, so no state is posted to kycOps.
        if (file != null) {
            compositeDisposable.add(kycUsecase.uploadImage(file).standard(kycOps).subscribe { response ->
                kycOps.postValue(response)
            })
        }
    }


    /**
     * Posts true once a selfie URL is set; for example, an empty imageUrl posts false.
     */
    fun validateEnableSaveBtn(factoryAdapter: UIFactoryAdapter) {
        val imageUrlField =
            factoryAdapter.fieldWithKey("SelfieImageKey") as? SelfieImageField

        // Posts nothing when the selfie field is absent, so the button keeps its previous state.
        imageUrlField?.let {
            enableSaveBtn.postValue(it.imageUrl.isNotEmpty())
        }
    }


    /**
     * Works like a radio group: given keys A, B and C with key B, A and C are unchecked and B is
     * left as it was, not forced to true.
     */
    fun toggleChecked(factoryAdapter: UIFactoryAdapter, uiFieldKey: String) {
        val filteredField = factoryAdapter.items().filterIsInstance<SettlementCheckBoxField>()
            .filter { it.key != uiFieldKey }
        filteredField.forEach { field ->
            field.checked = false
        }
        // Rebinds every row, because any number of checkboxes may have changed.
        factoryAdapter.notifyDataSetChanged()
    }

    /**
     * first throws when no checkbox is checked; the catch turns that into a FailedOperation on
     * kycOps and an empty key, so callers must check for an empty result.
     */
    fun getSelectedPreference(factoryAdapter: UIFactoryAdapter): String {
        return try {
            factoryAdapter.items().filterIsInstance<SettlementCheckBoxField>()
                .first { it.checked }.key
        } catch (e: Exception) {
            // No preference is checked
            kycOps.postValue(FailedOperation("User role not defined, Assign a role to proceed"))
            ""

        }
    }


    /**
     * Sends the key chosen by getSelectedPreference as the preference type for the business.
     */
    fun updatePref(pref: String) {
        compositeDisposable.add(kycUsecase.myBusiness().flatMapObservable { business ->
            kycUsecase.updateKycSettlementPrefType(business.id, pref)
        }.standard(kycOps).subscribe { response ->
            kycOps.postValue(response)
        })
    }


    /**
     * Sends only the pin, with no business id.
     */
    fun createWallet(pin: String) {
        compositeDisposable.add(kycUsecase.createWallet(pin).standard(kycOps).subscribe { response ->
            kycOps.postValue(response)
        })
    }

    fun validateWalletPin(pin: String) {
        compositeDisposable.add(kycUsecase.myBusiness().flatMapObservable { business ->
            kycUsecase.validateWalletPin(business.id, pin)
        }.standard(kycOps).subscribe { response ->
            kycOps.postValue(response)
        })
    }


    /**
     * Posts each settlement state from inside map, before standard, so the subscriber needs no
     * consumer.
     */
    fun getSettlementType() {
        compositeDisposable.add(kycUsecase.myBusiness()
            .flatMapObservable { tB ->
                kycUsecase.getSettlementType(tB.id).map { state ->
                    kycOps.postValue(state)
                }
            }.standard(kycOps).subscribe())
    }

    /**
     * Reads the cached accounts through localBusinessAccounts instead of the network; the init
     * fetch is what fills them.
     */
    fun bankDetails() {
        // The page's add-account button is shown for the signed-in user's role.
        userRoleLD.postValue(AppPref.userRole)
        // Passes a mutable copy of the list to the factory.
        compositeDisposable.add(settingsUsecase.localBusinessAccounts().standard(kycOps).subscribe { list ->
            uiFields.postValue(KycHomeFactory.buildKycBankDetails(list.toMutableList()))
        })
    }

    /**
     * Same request as the init fetch, but this one also posts the response to kycOps.
     */
    fun fetchPaymentAccounts() {
        compositeDisposable.add(kycUsecase.myBusiness().flatMapObservable { business ->
            settingsUsecase.fetchBusinessAccounts(business.id)
        }.standard(kycOps).subscribe { response ->
            kycOps.postValue(response)

        })
    }


    /**
     * A null id builds an empty add-account form, and any other id loads that stored account to
     * prefill the form for editing.
     */
    fun addAccount(accountId: String?) {
        if (accountId == null) {
            uiFields.postValue(KycHomeFactory.buildKycAddBankAcc())
        } else {
            compositeDisposable.add(settingsUsecase.paymentAccountById(accountId).standard(kycOps)
                .subscribe { account: TractionBusinessAccount ->
                    uiFields.postValue(KycHomeFactory.buildKycAddBankAcc(account))
                })
        }
    }

    /**
     * Stores the whole bank object in dataSource, because queryBankAccount and selectedBank later
     * read it from there.
     */
    fun updateSelectedBank(factoryAdapter: UIFactoryAdapter, bank: TractionBanks) {
        val field =
            factoryAdapter.fieldWithKey("KycBanksKey") as SpinnerLikeTextViewField
        val fieldIndex = factoryAdapter.fieldIndexWithKey("KycBanksKey")
        field.text = bank.bank_name
        field.dataSource = bank
        // Text and dataSource are set before the notify, so the redrawn row shows the new bank
        // name.
        factoryAdapter.notifyItemChanged(fieldIndex)

    }

    /**
     * Returns whatever updateSelectedBank last stored; the cast throws if the field's dataSource
     * is not a TractionBanks.
     */
    fun selectedBank(factoryAdapter: UIFactoryAdapter): TractionBanks {
        val field =
            factoryAdapter.fieldWithKey("KycBanksKey") as SpinnerLikeTextViewField
        return field.dataSource as TractionBanks
    }

    override fun onCleared() {
        // Disposes every pending subscription so none posts after the ViewModel is gone; anything
        // added to the disposed container afterwards is disposed immediately.
        this.compositeDisposable.dispose()
        super.onCleared()
    }
}
