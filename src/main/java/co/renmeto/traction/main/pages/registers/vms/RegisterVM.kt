/*
 * Backs the register screens by turning use-case streams into LiveData that the UI observes. Each
 * action starts an Rx chain, posts its results to one of the public LiveData fields and keeps the
 * subscription in compositeDisposable, so onCleared can dispose of all of them. Most chains first
 * resolve the current business through myBusiness and use its id for the next request. Built field
 * lists go to uiFields, register operation states go to registerStates, and sales failures go to
 * opsResponseState.
 */
package co.renmeto.traction.main.pages.registers.vms

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.remote.model.retroObj.ResponseData.Register.RegisterData
import co.renmeto.data.room.objects.TRegisterCashMovement
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.data.room.objects.TractionRegisterHistory
import co.renmeto.data.room.objects.TractionSaleRegister
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.SalesLoaded
import co.renmeto.domain.states.registerLoaded
import co.renmeto.domain.useCases.POSUsecase
import co.renmeto.domain.useCases.RegisterUsecase
import co.renmeto.domain.useCases.StoreUseCase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.InputField
import co.renmeto.traction.factory.models.uiFields.SettingsPermissionField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.pageFactory.RegisterFactory
import co.renmeto.traction.factory.pageFactory.SalesFactory
import co.renmeto.traction.main.pages.registers.enums.RegisterSettingsEnum
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable

class RegisterVM(
    private val registerUsecase: RegisterUsecase,
    private val posUsecase: POSUsecase,
    private val storeUseCase: StoreUseCase
) : ViewModel() {

    /**
     * Every subscription started in this class is added here so that onCleared can dispose of all
     * of them at once. With RxJava, anything added after that dispose is disposed immediately.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Shared by the create, detail, landing, history, cash-movement and sales builders. If several
     * lists are posted before the main thread dispatches, observers get only the last one.
     */
    val uiFields = MediatorLiveData<List<UIField>>()
    val registerStates = SingleLiveDataEvent<DataStates>()
    val business = SingleLiveDataEvent<TractionBusiness>()
    val businessStores = SingleLiveDataEvent<List<TractionBusinessStore>>()
    val employee = SingleLiveDataEvent<List<ResponseData.Business.Employee>>()
    val customers = SingleLiveDataEvent<List<TractionCustomer>>()
    val sales = SingleLiveDataEvent<List<ResponseData.SalesData.Sales>>()
    val opsResponseState = SingleLiveDataEvent<DataStates>()

    /**
     * Waits for the store list before building the create form, because the location spinner needs
     * the stores. registerData and storeId may be null and are passed unchanged to
     * RegisterFactory.
     */
    fun registerCreate(registerData: TractionSaleRegister?, storeId: String?) {
        compositeDisposable.add(
            storeUseCase.allStores().standard().subscribe {
                uiFields.postValue(RegisterFactory.buildRegisterCreate(it, registerData, storeId))
            }
        )
    }

    /**
     * Builds the fields straight from the given register without a subscription, so the result is
     * posted at once.
     */
    fun buildRegisterDetail(registerData: TractionSaleRegister) {
        uiFields.postValue(RegisterFactory.buildRegister(registerData))
    }

    fun fetchStores() {
        compositeDisposable.add(
            storeUseCase.allStores().standard().subscribe {
                businessStores.postValue(it)
            }
        )
    }

    /**
     * The business lookup supplies the id that scopes the register query. Each item from the
     * register stream is then handled one by one.
     */
    fun registerByStore(storeId: String) {
        compositeDisposable.add(
            registerUsecase.myBusiness().flatMapPublisher {
                registerUsecase.businessRegisters(it.id, storeId)
            }.standard().subscribe {
                // Only a registerLoaded state becomes landing-page fields. Any other state, such
                // as loading or an error, is passed on through registerStates.
                if (it is registerLoaded) {
                    uiFields.postValue(RegisterFactory.buildRegisterLandingPage(it.registers as MutableList<TractionSaleRegister>))
                }else{
                    registerStates.postValue(it)
                }
            }
        )
    }

    /**
     * Reads the form by field key. Each cast expects the field stored under that key to be of that
     * exact type, or a ClassCastException is thrown before any request starts.
     */
    fun createRegister(
        registerData: RegisterData?,
        factoryAdapter: UIFactoryAdapter
    ) {
        val name = (factoryAdapter.fieldWithKey(RegisterFactory.Keys.RegisterNameKey) as InputField).text
        val locationFieldData = (factoryAdapter.fieldWithKey(RegisterFactory.Keys.RegisterLocationKey) as SpinnerField).value as SpinnerFieldData
        val allowEmail =  (factoryAdapter.fieldWithKey(RegisterSettingsEnum.EMAIL_REPORT.key) as SettingsPermissionField).checked
        val allowPrint =  (factoryAdapter.fieldWithKey(RegisterSettingsEnum.PRINT_REPORT.key) as SettingsPermissionField).checked
        val manageCash =  (factoryAdapter.fieldWithKey(RegisterSettingsEnum.CASH_MOVEMENT.key) as SettingsPermissionField).checked
        // The selected spinner item must carry a TractionBusinessStore. Its id and name are sent
        // with the register.
        val store = locationFieldData.data as TractionBusinessStore
        compositeDisposable.add(
            registerUsecase.myBusiness().flatMapObservable {
               registerUsecase.createOrUpdateRegister(
                   registerData, it.id, store._id, store.name, name, allowEmail, allowPrint, manageCash
               )
            }.standard().subscribe {
                registerStates.postValue(it)
            }
        )
    }

    /**
     * Lists the employees of the current business. The result is posted through employee without
     * any state wrapping.
     */
    fun fetchRegisterEmployees() {
        compositeDisposable.add(
            registerUsecase.myBusiness().flatMapObservable {
                registerUsecase.registerEmployees(it.id)
            }.standard().subscribe {
                employee.postValue(it)
            }
        )
    }

    /**
     * Sales are looked up by the business, register and session ids together.
     */
    fun fetchRegisterSales(registerId: String, sessionId: String) {
        compositeDisposable.add(
            registerUsecase.myBusiness().flatMapObservable {
                // Posted before the sales request runs, so observers receive the business even
                // when the sales query fails.
                business.postValue(it)
                posUsecase.salesByRegisterSession(it.id, registerId, sessionId)
            }.standard().subscribe {
                // A SalesLoaded state becomes history header fields. Every other state goes to
                // opsResponseState, not registerStates.
                if (it is SalesLoaded) {
                    uiFields.postValue(SalesFactory.buildHistoryHeaderList(it.data))
                }else{
                    opsResponseState.postValue(it)
                }
            }
        )
    }

    /**
     * Only the register's _id is taken from registerData. The amount, note and assignee are
     * forwarded unchanged.
     */
    fun openCloseRegister(
        registerData: RegisterData,
        isOpenRegister: Boolean,
        amount: Int,
        note: String,
        assignedId: String,
        assignedName: String
    ) {
        compositeDisposable.add(
            registerUsecase.openCloseRegister(
                registerData._id,
                isOpenRegister,
                amount,
                note,
                assignedId,
                assignedName
            ).standard().subscribe {
                registerStates.postValue(it)
            }
        )
    }

    /**
     * isAddCash selects between adding and removing cash, and the resulting states go to
     * registerStates.
     */
    fun addRemoveCash(
        registerData: RegisterData,
        isAddCash: Boolean,
        amount: Int,
        note: String
    ) {
        compositeDisposable.add(
            registerUsecase.addRemoveCashFromRegister(
                registerData._id,
                isAddCash,
                amount,
                note
            ).standard().subscribe {
                registerStates.postValue(it)
            }
        )
    }

    /**
     * Builds synchronously from a list the caller already holds, with no use-case call.
     */
    fun buildRegisterHistory(historyList: List<TractionRegisterHistory>) {
        uiFields.postValue(
            RegisterFactory.buildRegisterHistory(historyList)
        )
    }

    /**
     * Same as the history builder, but for cash movements.
     */
    fun buildCashMovementList(cashMovts: List<TRegisterCashMovement>) {
        uiFields.postValue(
            RegisterFactory.buildCashMovts(cashMovts)
        )
    }

    fun deleteRegister(registerId: String) {
        compositeDisposable.add(
            registerUsecase.deleteRegister(registerId).standard()
                .subscribe {
                    registerStates.postValue(it)
                }
        )
    }

    /**
     * Disposing first stops pending chains from posting to LiveData of a cleared ViewModel.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
