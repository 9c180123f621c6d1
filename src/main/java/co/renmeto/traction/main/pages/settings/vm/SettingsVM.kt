/*
 * Drives the settings screens by building lists of UI fields, reading edited values back out of
 * them, and running use-case calls. Each build method gets its data, usually by resolving the
 * current business with myBusiness() and chaining on its id, then posts a SettingsFactory list to
 * uiFields. Write and fetch methods post their DataStates results to settingOps instead. Methods
 * that read forms look fields up by keys such as CreateEmployeeBasic, Banks or BVN, so the build
 * method that assigned those keys must have been posted and rendered first. All Rx subscriptions
 * share one CompositeDisposable that a few writes clear and onCleared disposes.
 */
package co.renmeto.traction.main.pages.settings.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.SettingPageInfo
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.SharedResponse.NameAndId
import co.renmeto.data.room.objects.TractionBanks
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionBusinessAccount
import co.renmeto.data.room.objects.TractionBusinessRole
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionEmployee
import co.renmeto.domain.states.BvnResolved
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedNoBusiness
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.useCases.AuthUsecase
import co.renmeto.domain.useCases.InvoiceUsecase
import co.renmeto.domain.useCases.SettingUseCase
import co.renmeto.domain.useCases.StoreUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.MultiSelectSpinnerFieldData
import co.renmeto.traction.factory.models.data.PreviewFieldData
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.CardField
import co.renmeto.traction.factory.models.uiFields.CategoryField
import co.renmeto.traction.factory.models.uiFields.CreateCustomerForm
import co.renmeto.traction.factory.models.uiFields.FormInputField
import co.renmeto.traction.factory.models.uiFields.InputField
import co.renmeto.traction.factory.models.uiFields.MultiSelectSettingSpinnerField
import co.renmeto.traction.factory.models.uiFields.PasswordInputField
import co.renmeto.traction.factory.models.uiFields.RadioGroupField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.models.uiFields.SettingsBusinessLogoField
import co.renmeto.traction.factory.models.uiFields.SettingsPermissionFieldRadio
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.StoreTypeField
import co.renmeto.traction.factory.models.uiFields.TextWithArrowDividerField
import co.renmeto.traction.factory.pageFactory.SettingsFactory
import co.renmeto.traction.utils.NetworkObserver
import co.renmeto.traction.utils.SingleLiveDataEvent
import co.renmeto.traction.utils.WorkManagerUtil

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import okhttp3.MultipartBody

/**
 * Takes its four use cases through the constructor, and the screen observes the LiveData fields
 * below.
 */
class SettingsVM constructor(
    private val settingsUseCase: SettingUseCase,
    private val invoiceUsecase: InvoiceUsecase,
    private val storeUseCase: StoreUseCase,
    private val authUsecase: AuthUsecase
) : ViewModel() {
    /**
     * Every subscription in this class goes in here. clear() in updateCompanyImage, updateEmployee
     * and inviteEmployee cancels any loads still running from other methods but keeps the
     * container usable. dispose() in onCleared makes any later add dispose its argument at once.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * One list is shared by every screen, so whichever call posts last decides what the adapter
     * shows.
     */
    val uiFields = MediatorLiveData<List<UIField>>()
    val settingInfo = MutableLiveData<SettingPageInfo>()
    /**
     * Receives the outcome states of write and fetch operations; the same object is also handed to
     * standard(...) on those chains.
     */
    val settingOps = SingleLiveDataEvent<DataStates>()
    /**
     * Only ever set to true, after logout emits.
     */
    val userLogout = MutableLiveData<Boolean>()
    val tractionBusiness = SingleLiveDataEvent<TractionBusiness>()
    val bankAccount = SingleLiveDataEvent<List<TractionBusinessAccount>>()
    /**
     * Filled only by bankAccounts, with the role of the current user.
     */
    val userRoleLD = SingleLiveDataEvent<String>()

    /**
     * Pairs the business with the user record fetched for its id. It then builds the main settings
     * list from the business image and name, the user's role and the online-catalog flag in
     * AppPref. Each emission of userDetails rebuilds and reposts the list.
     */
    fun settings() {
        compositeDisposable.add(settingsUseCase.myBusiness().flatMapObservable { business ->
            settingsUseCase.userDetails(business.id)
                .map { PreviewFieldData(business = business, user = it) }
        }.standard().subscribe {
            uiFields.postValue(
                SettingsFactory.settings(
                    it.business.image,
                    it.business.name,
                    it.user.role,
                    AppPref.hasOnlineCatalog
                )
            )
        })
    }

    /**
     * Posts every business the use case emits, not only the first.
     */
    fun loadBusiness() {
        compositeDisposable.add(settingsUseCase.myBusiness().standard().subscribe {
            tractionBusiness.postValue(it)
        })
    }

    fun manageUsers() {
        uiFields.postValue(SettingsFactory.buildManageUserList())
    }

    /**
     * Persists the flag first. Turning manual offline on also forces AppPref.online to false,
     * cancels scheduled work and stops network observation. Turning it off restarts observing and
     * scheduled work but does not set online back here.
     */
    fun toggleManualOffline(isManualOfflineEnabled: Boolean) {
        AppPref.manualOffline = isManualOfflineEnabled
        if (isManualOfflineEnabled) {
            AppPref.online = false
            WorkManagerUtil.cancelAllScheduledWork()
            NetworkObserver.removeObserver()
        } else {
            NetworkObserver.startObserver()
            WorkManagerUtil.startAllScheduledWork()
        }
    }

    /**
     * Each emission of the business's roles rebuilds the roles list.
     */
    fun userRoles() {
        compositeDisposable.add(settingsUseCase.myBusiness().flatMapPublisher {
            settingsUseCase.businessRoles(it.id)
        }.standard().subscribe {
            uiFields.postValue(SettingsFactory.buildUserRoles(it))
        })
    }

    /**
     * Same roles query as userRoles, but also passes the currently selected role name (may be
     * null) to the builder.
     */
    fun userStoreAndRoles(userRole: String?) {
        compositeDisposable.add(settingsUseCase.myBusiness().flatMapPublisher {
            settingsUseCase.businessRoles(it.id)
        }.standard().subscribe {
            uiFields.postValue(SettingsFactory.buildUserStoreAndRoles(it, userRole))
        })
    }

    /**
     * The city choices depend on an exact, case-sensitive match on the stored state. For "Ogun"
     * the list is the business's own city followed by four fixed towns. Any other state gets only
     * the stored city, so state "Lagos" with city "Ikeja" gives ["Ikeja"].
     */
    fun createCompanyUI(states: List<String>) {
        compositeDisposable.add(settingsUseCase.myBusiness().standard().subscribe {

            val cities = if (it.state == "Ogun") {
                arrayListOf(it.city, "Abeokuta", "Ifo", "Iperu", "Ota")
            } else {
                arrayListOf(it.city)
            }
            uiFields.postValue(
                SettingsFactory.createCompanyEdit(
                    business = it, states = states, cities = cities
                )
            )
        })
    }

    /**
     * Read-only variant of the company screen; only the business and the state list are passed,
     * with no city list.
     */
    fun createCompanyViewUI(states: List<String>) {
        compositeDisposable.add(settingsUseCase.myBusiness().standard().subscribe {
            uiFields.postValue(SettingsFactory.createCompanyView(it, states))
        })
    }

    /**
     * Fills the phone and name inputs inside the CreateEmployeeBasic card. The card lookup is a
     * hard cast, so that card must exist; the inner fields use safe casts and are skipped when
     * missing.
     */
    fun updateContactDetails(factorAdapter: UIFactoryAdapter, phone: String?, name: String?) {
        val phoneField = (factorAdapter.fieldWithKey("CreateEmployeeBasic") as RecyclerCardField)
            .adapter?.fieldWithKey("Phone") as? InputField
        if (phoneField != null) {
            // Spaces are stripped, so "080 1234" becomes "0801234". A null phone keeps whatever
            // text the field already had.
            phoneField.text = phone?.replace(" ", "") ?: phoneField.text
        }

        // Splits on single spaces only: "Ada Obi Eze" gives first "Ada" and last "Obi", and the
        // third part is ignored. A null name clears both fields.
        val split = name?.split(" ")
        val fNameField = (factorAdapter.fieldWithKey("CreateEmployeeBasic") as RecyclerCardField)
            .adapter?.fieldWithKey("F_Name") as? InputField
        fNameField?.text = split?.firstOrNull() ?: ""
        val lNameField = (factorAdapter.fieldWithKey("CreateEmployeeBasic") as RecyclerCardField)
            .adapter?.fieldWithKey("L_Name") as? InputField
        lNameField?.text = split?.getOrNull(1) ?: ""
        // The fields were changed in place, so the whole outer list is redrawn to show them.
        factorAdapter.notifyDataSetChanged()
    }

    /**
     * Cancels every running subscription before uploading the image for the current business.
     */
    fun updateCompanyImage(file: MultipartBody.Part) {
        compositeDisposable.clear()
        compositeDisposable.addAll(settingsUseCase.myBusiness().flatMapObservable {
            settingsUseCase.updateCompanyImage(it, file)
        }.standard(settingOps).subscribe {
            settingOps.postValue(it)
        })
    }

    /**
     * Reads the edited values straight from the form. The business being edited is the dataSource
     * attached to the Email field when the form was built, so that field must carry a
     * TractionBusiness.
     */
    fun updateCompanyInfo(factoryAdapter: UIFactoryAdapter) {
        val businessInfoForm = (factoryAdapter.fieldWithKey("BusinessInfo") as CreateCustomerForm)
        val emailField = businessInfoForm.adapter?.fieldWithKey("Email") as InputField
        val tBiz = emailField.dataSource as TractionBusiness
        val bnField = businessInfoForm.adapter?.fieldWithKey("BusinessName") as InputField
        val phoneField = businessInfoForm.adapter?.fieldWithKey("Phone") as InputField

        val businessAddressCard = (factoryAdapter.fieldWithKey("BusinessAddress") as CardField)
        val addrField = businessAddressCard.adapter?.fieldWithKey("Address") as InputField
        val townField = businessAddressCard.adapter?.fieldWithKey("Town") as InputField
        val stateField = businessAddressCard.adapter?.fieldWithKey("State") as MultiSelectSettingSpinnerField

        // Website is sent as an empty string and the image is taken unchanged from the stored
        // business. The state name comes from the spinner's selectedPosition, which must index
        // into its items.
        compositeDisposable.addAll(
            settingsUseCase.updateCompanyInfo(
                business = tBiz,
                name = bnField.text,
                email = emailField.text,
                phone = phoneField.text,
                image = tBiz.image,
                website = "",
                address = addrField.text,
                town = townField.text,
                state = stateField.items[stateField.selectedPosition].name
            ).standard(settingOps).subscribe {
                settingOps.postValue(it)
            })
    }

    /**
     * Loads the business roles, then starts a second subscription to all stores for every roles
     * emission. The form is built from both lists plus the optional employee, which is null for a
     * new one. Every inner emission reposts the whole form.
     */
    fun createEmployeeUI(employee: TractionEmployee?) {
        compositeDisposable.add(settingsUseCase.myBusiness().flatMapPublisher {
            settingsUseCase.businessRoles(it.id)
        }.standard().subscribe { roleList ->
            compositeDisposable.add(storeUseCase.myBusiness().flatMapObservable {
                storeUseCase.allStores()
            }.standard().subscribe { nsList ->
                uiFields.postValue(
                    SettingsFactory.createEmployee(
                        employee,
                        roleList,
                        nsList
                    )
                )
            })
        })
    }

    /**
     * Collects the employee form. With an existing employee, the object is changed in place and
     * sent through updateEmployee. With null, a new employee is created under the current
     * business.
     */
    fun createEmployeeOp(
        factoryAdapter: UIFactoryAdapter, tractionEmployee: TractionEmployee?
    ) {
        val basicCard = factoryAdapter.fieldWithKey("CreateEmployeeBasic") as RecyclerCardField
        val otherCard = factoryAdapter.fieldWithKey("CreateEmployeeOther") as RecyclerCardField
        val storeCard = factoryAdapter.fieldWithKey("ChooseEmployeeStore") as RecyclerCardField

        val fNameField = basicCard.adapter?.fieldWithKey("F_Name") as InputField
        val lNameField = basicCard.adapter?.fieldWithKey("L_Name") as InputField
        val phoneField = basicCard.adapter?.fieldWithKey("Phone") as InputField
        val emailField = basicCard.adapter?.fieldWithKey("Email") as InputField
        val roleField = otherCard.adapter?.fieldWithKey("SelectRoleKey") as MultiSelectSettingSpinnerField
        // Only checked StoreTypeField rows directly in the store card's items count; no stores
        // checked gives an empty list.
        val checkedStores = storeCard.items.filterIsInstance<StoreTypeField>()
            .filter { it.isChecked }
        val userStores = checkedStores.map {
            it.dataSource as TractionBusinessStore
        }.map {
            // Each store's dataSource must be a TractionBusinessStore, and its id, name and
            // register flag are copied into NameAndId.
            NameAndId(id = it._id, name = it.name, register = it.has_register)
        }

        if (tractionEmployee != null) {
            tractionEmployee.f_name = fNameField.text
            tractionEmployee.l_name = lNameField.text
            tractionEmployee.email = emailField.text
            tractionEmployee.phone = phoneField.text
            // The role spinner's value must be a MultiSelectSpinnerFieldData; only its name is
            // stored as the role.
            tractionEmployee.role = (roleField.value as MultiSelectSpinnerFieldData).name
            updateEmployee(tractionEmployee, userStores)
        } else {
            // The password field is looked up only in this branch, so the edit form need not
            // contain it.
            val passField = otherCard.adapter?.fieldWithKey("CreatePasswordKey") as PasswordInputField

            compositeDisposable.addAll(settingsUseCase.myBusiness().flatMapObservable {
                settingsUseCase.createEmployees(
                    businessId = it.id,
                    firstName = fNameField.text,
                    lastName = lNameField.text,
                    email = emailField.text,
                    phone = phoneField.text,
                    password = passField.value as String,
                    role = (roleField.value as MultiSelectSpinnerFieldData).name,
                    stores = userStores
                )
            }.standard(settingOps).subscribe {
                settingOps.postValue(it)
            })
        }
    }

    /**
     * Changes only the label of the Roles category and redraws that single row rather than the
     * whole list.
     */
    fun updateUserRole(factoryAdapter: UIFactoryAdapter, userRole: String) {
        val rolesField = factoryAdapter.fieldWithKey("Roles") as CategoryField

        rolesField.categoryName = userRole
        factoryAdapter.notifyItemChanged(factoryAdapter.fieldIndex(rolesField))
    }

    /**
     * Clears all running subscriptions, including loads started by other methods, then saves the
     * employee with the given stores. Null stores are passed through as null.
     */
    fun updateEmployee(tractionEmployee: TractionEmployee, stores: List<NameAndId>?) {
        compositeDisposable.clear()
        compositeDisposable.addAll(
            settingsUseCase.updateEmployee(tractionEmployee, stores)
                .standard(settingOps)
                .subscribe {
                    settingOps.postValue(it)
                }
        )
    }


    /**
     * The email is passed as email. Running subscriptions are cleared first.
     */
    fun inviteEmployee(tractionEmployee: TractionEmployee) {
        compositeDisposable.clear()
        compositeDisposable.addAll(
            settingsUseCase.inviteEmployee(
                email = tractionEmployee.email, firstName = tractionEmployee.f_name
            ).standard(settingOps).subscribe {
                settingOps.postValue(it)
            })
    }

    /**
     * Resolves the business through the invoice use case rather than the settings one before
     * building the invoice settings list.
     */
    fun invoiceSettings() {
        compositeDisposable.add(invoiceUsecase.myBusiness().standard().subscribe {
            uiFields.postValue(SettingsFactory.invoiceSettingsUI(it))
        })
    }

    /**
     * Built without any data load, so the list is posted straight away.
     */
    fun invoiceAccentUI() {
        uiFields.postValue(SettingsFactory.buildInvoiceAccentUI())
    }

    /**
     * Builds the employee list screen from the employees emitted for the current business.
     */
    fun myEmployeesUI() {
        compositeDisposable.add(settingsUseCase.myBusiness().flatMapObservable {
            settingsUseCase.listEmployees(it.id)
        }.standard().subscribe {
            uiFields.postValue(SettingsFactory.myEmployees(it))
        })
    }

    /**
     * Unlike myEmployeesUI, this builds no UI and only reports the fetch state through settingOps.
     */
    fun fetchBusinessEmployees() {
        compositeDisposable.add(settingsUseCase.myBusiness().flatMapObservable {
            settingsUseCase.fetchBusinessEmployees(it.id)
        }.standard(settingOps).subscribe {
            settingOps.postValue(it)
        })
    }

    /**
     * Builds the screen for one employee straight from the given object, with no load.
     */
    fun manageEmployee(tractionEmployee: TractionEmployee) {
        uiFields.postValue(SettingsFactory.manageEmployee(tractionEmployee))
    }

    /**
     * Returns the RoleFeature value of every checked permission radio at the top level of the
     * adapter, in adapter order. Nothing checked gives an empty list.
     */
    fun selectedRoleFeature(factoryAdapter: UIFactoryAdapter): List<NetworkRequest.RoleFeature> {
        return factoryAdapter.items().filterIsInstance<SettingsPermissionFieldRadio>()
            .filter { it.checked }.map {
                it.value as NetworkRequest.RoleFeature
            }
    }


    /**
     * Passes tbr through as given, together with the current business id. A null store list
     * becomes an empty one before the call.
     */
    fun createRole(
        tbr: TractionBusinessRole?,
        roleName: String,
        permissions: List<NetworkRequest.RoleFeature>,
        stores: List<NameAndId>?
    ) {
        compositeDisposable.add(settingsUseCase.myBusiness().flatMapObservable {
            settingsUseCase.createOrUpdateBusinessRole(
                tbr, it.id, roleName, permissions, stores ?: arrayListOf()
            )
        }.standard(settingOps).subscribe {
            settingOps.postValue(it)
        })
    }

    /**
     * Builds the permission list from all business features and the optional role, which may be
     * null.
     */
    fun accessManagement(businessRole: TractionBusinessRole?) {
        compositeDisposable.add(settingsUseCase.listBusinessFeatures().standard().subscribe {
            uiFields.postValue(
                SettingsFactory.setupRoleFeatures(
                    businessRole, it
                )
            )
        })
    }

    /**
     * The row at position must be a TextWithArrowDividerField whose dataSource is the role to
     * delete; any other row type throws on the cast.
     */
    fun deleteRole(factoryAdapter: UIFactoryAdapter, position: Int) {
        val textField = factoryAdapter.items()[position] as TextWithArrowDividerField
        val businessRole = (textField.dataSource as TractionBusinessRole)
        compositeDisposable.add(settingsUseCase.myBusiness().flatMapObservable {
            settingsUseCase.deleteBusinessRole(it.id, businessRole)
        }.standard(settingOps).subscribe {
            settingOps.postValue(it)
        })
    }

    /**
     * Pairs the business with the locally stored accounts, then fetches the user's details only to
     * publish their role on userRoleLD. The account list is then emitted unchanged. The banks list
     * is rebuilt once for every userDetails emission.
     */
    fun bankAccounts() {
        compositeDisposable.add(settingsUseCase.myBusiness().flatMap {
            settingsUseCase.localBusinessAccounts().map { list -> it to list }
        }.flatMapObservable { bizPair ->
            authUsecase.userDetails(bizPair.first.id).flatMap {
                userRoleLD.postValue(it.role)
                Observable.just(bizPair.second)
            }

        }.standard().subscribe {
            uiFields.postValue(SettingsFactory.banks(it))
        })
    }

    /**
     * Reports the remote fetch of payment accounts only as states on settingOps.
     */
    fun fetchPaymentAccounts() {
        compositeDisposable.add(settingsUseCase.myBusiness().flatMapObservable {
            settingsUseCase.fetchBusinessAccounts(it.id)
        }.standard(settingOps).subscribe { settingOps.postValue(it) })
    }

    /**
     * With an account id, loads that account and the bank list, then builds the form from both.
     * Without one, posts an empty form at once and fills its bank spinner later.
     */
    fun addAccount(factoryAdapter: UIFactoryAdapter, accountId: String?) {

        accountId?.let {
            compositeDisposable.add(
                settingsUseCase.paymentAccountById(
                    accountId
                ).flatMapObservable { businessAccount ->
                    settingsUseCase.banks().map { banks ->
                        banks to businessAccount
                    }
                }.standard(settingOps).subscribe {
                    // first is the bank list and second is the account, following the pair order
                    // built above.
                    uiFields.postValue(SettingsFactory.addAccount(it.first, it.second))
                }
            )
        } ?: run {
            uiFields.postValue(SettingsFactory.addAccount(arrayListOf()))
            // When banks arrive, the Banks spinner is filled in place. If the spinner is not in
            // the adapter yet, nothing is updated.
            compositeDisposable.addAll(settingsUseCase.banks().standard().subscribe { list ->
                val spinnerField = factoryAdapter.fieldWithKey("Banks") as? SpinnerField
                spinnerField?.let { sf ->
                    sf.items = list.map {
                        SpinnerFieldData(
                            name = it.bank_name,
                            desc = it.bank_name,
                            id = it.id,
                            data = it
                        )
                    }.toMutableList()
                    // Redraws only the spinner's row, found again by its key.
                    factoryAdapter.notifyItemChanged(factoryAdapter.fieldIndexWithKey(sf.key))
                }
            })
        }
    }

    /**
     * Builds the BVN form from the account data that the account query returned.
     */
    fun bvnFormUI(acctData: ResponseData.Finance.AccountData) {
        uiFields.postValue(SettingsFactory.bvnForm(acctData))
    }

    /**
     * Does nothing when the bank spinner has no items. Otherwise it sends the typed account number
     * with the name and code of the selected bank, whose data must be a TractionBanks.
     */
    fun queryBankAccount(factoryAdapter: UIFactoryAdapter) {
        val accountNumberIF = factoryAdapter.fieldWithKey("Account") as FormInputField
        val bankSpinnerIF = factoryAdapter.fieldWithKey("Banks") as SpinnerField
        if (bankSpinnerIF.items.isNotEmpty()) {
            compositeDisposable.addAll(settingsUseCase.queryBankAccount(
                accountNumberIF.text,
                (bankSpinnerIF.items[bankSpinnerIF.selectedPosition].data as TractionBanks).bank_name,
                (bankSpinnerIF.items[bankSpinnerIF.selectedPosition].data as TractionBanks).bank_code
            ).standard(settingOps).subscribe {
                settingOps.postValue(it)
            })
        }
    }

    /**
     * Resolves the BVN typed in the form. A BvnResolved result carrying data goes on to
     * validateAccount, using the BVN record's mobile number, the account fields from acctData and
     * the caller's accountId. Any other state is passed on unchanged to settingOps.
     */
    fun resolveBVN(
        factoryAdapter: UIFactoryAdapter,
        acctData: ResponseData.Finance.AccountData,
        accountId: String?
    ) {
        val bvnIF = (factoryAdapter.fieldWithKey("BVN") as FormInputField)
        compositeDisposable.add(settingsUseCase.myBusiness().flatMapObservable { tBiz ->
            settingsUseCase.resolveBVN(bvnIF.text).flatMap {
                when (it) {
                    is BvnResolved -> {
                        it.data?.let { data ->
                            settingsUseCase.validateAccount(
                                businessId = tBiz.id,
                                accountId = accountId,
                                otp = "12345",
                                phone = data.mobile,
                                accountName = acctData.account_name,
                                bankName = acctData.bank_name,
                                accountNumber = acctData.account_number,
                                bvn = bvnIF.text
                            )
                        }
                    }
                    else -> {
                        Observable.just(it)
                    }
                }
            }
        }.standard(settingOps).subscribe {
            settingOps.postValue(it)
        })
    }

    /**
     * Validates with the user-entered otp and an empty accountId, unlike resolveBVN, which
     * forwards the caller's account id.
     */
    fun verifyOtp(
        otp: String,
        phone: String,
        account_name: String,
        bank_name: String,
        account_number: String,
        bvn: String
    ) {
        compositeDisposable.add(settingsUseCase.myBusiness().flatMapObservable {
            settingsUseCase.validateAccount(
                businessId = it.id,
                accountId = "",
                otp = otp,
                phone = phone,
                accountName = account_name,
                bankName = bank_name,
                accountNumber = account_number,
                bvn = bvn
            )
        }.standard(settingOps).subscribe {
            settingOps.postValue(it)
        }) ?: FailedNoBusiness
    }


    /**
     * Only the business email and name are carried into the page info.
     */
    fun settingInfoDetails() {
        compositeDisposable.add(settingsUseCase.myBusiness().standard().subscribe {
            settingInfo.postValue(SettingPageInfo(it.email, it.name))
        })
    }

    /**
     * Writes the count into the SelectStoreKey category label and redraws that row; for example, 3
     * gives "3 stores".
     */
    fun updateSelectStoreText(
        factoryAdapter: UIFactoryAdapter, storeSize: Int
    ) {
        val selectStore =
            factoryAdapter.fieldWithKey("SelectStoreKey") as CategoryField

        val fieldIndex = factoryAdapter.fieldIndex(selectStore)
        selectStore.categoryName = "%d stores".format(storeSize)
        factoryAdapter.notifyItemChanged(fieldIndex)
    }

    /**
     * Unchecks every top-level RadioGroupField except the one with uiFieldKey, whose state is left
     * as it is. This gives single-choice behaviour across separate fields, and the whole list is
     * then redrawn.
     */
    fun toggleChecked(factoryAdapter: UIFactoryAdapter, uiFieldKey: String) {
        factoryAdapter.items().filterIsInstance<RadioGroupField>().filter {
            it.key != uiFieldKey
        }.forEach {
            it.checked = false
        }
        factoryAdapter.notifyDataSetChanged()
    }

    /**
     * Returns the text of the first checked radio. When none is checked, first throws; the catch
     * posts a FailedOperation and returns an empty string.
     */
    fun getSelectedUserRole(factoryAdapter: UIFactoryAdapter): String {
        return try {
            factoryAdapter.items().filterIsInstance<RadioGroupField>().first {
                it.checked
            }.text
        } catch (e: Exception) {
            settingOps.postValue(FailedOperation("User role not defined, Assign a role to proceed"))
            ""
        }
    }

    /**
     * Posts true on every emission of logout.
     */
    fun logoutUser() {
        compositeDisposable.add(settingsUseCase.logout().standard().subscribe {
            userLogout.postValue(true)
        })
    }

    /**
     * Disposes every subscription so that no callback posts after the ViewModel is gone.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * Replaces the EmployeeImage row inside the CreateEmployeeBasic card with a new logo field
     * showing the uploaded url. The new field keeps the EmployeeImage key so later lookups still
     * find it. Removing and then adding at the same index keeps the row in place.
     */
    fun updateEmployeeImage(factoryItemsAdapter: UIFactoryAdapter, url: String) {
        val recyclerCardField =
            factoryItemsAdapter.fieldWithKey("CreateEmployeeBasic") as RecyclerCardField

        val index = recyclerCardField.adapter?.fieldIndexWithKey("EmployeeImage")
        val field = SettingsBusinessLogoField(profileImage = url, text = "Add photo", name = "")
            .errorMessage("Select photo").withKey("EmployeeImage")

        (factoryItemsAdapter.fieldWithKey("CreateEmployeeBasic") as RecyclerCardField)
            .adapter?.items()?.removeAt(index!!)
        (factoryItemsAdapter.fieldWithKey("CreateEmployeeBasic") as RecyclerCardField)
            .adapter?.items()?.add(index!!, field)
        (factoryItemsAdapter.fieldWithKey("CreateEmployeeBasic") as RecyclerCardField)
            .adapter?.notifyDataSetChanged()
        // Both the inner card adapter and the outer adapter are redrawn, since the card's row list
        // changed.
        factoryItemsAdapter.notifyDataSetChanged()
    }
}
