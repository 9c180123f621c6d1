/*
 * Drives the store screens: it builds their field lists through SettingsFactory and reads user
 * input back out of the UIFactoryAdapter by field key. Store create, update, delete and list calls
 * run as Rx chains that first fetch the current business, then call the store use case. List
 * results are posted to uiFields as a complete replacement list. Create, update and delete
 * outcomes are posted to storeOps. Every subscription goes into one CompositeDisposable, which is
 * disposed in onCleared.
 */
package co.renmeto.traction.main.pages.settings.vm

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.domain.implementations.StoreUseCaseImpl
import co.renmeto.domain.states.DataStates
import co.renmeto.traction.R
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CategoryField
import co.renmeto.traction.factory.models.uiFields.CategoryMainField
import co.renmeto.traction.factory.models.uiFields.EditField
import co.renmeto.traction.factory.models.uiFields.EmployeeInfoField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.models.uiFields.SettingBusinessInformationForm
import co.renmeto.traction.factory.models.uiFields.SpinnerItem
import co.renmeto.traction.factory.pageFactory.SettingsFactory
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable

class StoresVM(private val storeUsecase: StoreUseCaseImpl) : ViewModel() {

    val uiFields: MediatorLiveData<List<UIField>> = MediatorLiveData()
    /**
     * Receives the DataStates outcome of each create, update or delete. It is also handed to
     * standard() in createOrUpdateStore.
     */
    val storeOps = SingleLiveDataEvent<DataStates>()

    private val compositeDisposable = CompositeDisposable()

    fun createStoreForm(businessStore: TractionBusinessStore?, states: List<String>) {
        uiFields.postValue(SettingsFactory.buildCreateStore(businessStore, states))
    }

    fun createStoreViewForm(businessStore: TractionBusinessStore, states: List<String>) {
        uiFields.postValue(SettingsFactory.buildViewStore(businessStore, states))
    }

    /**
     * Enabling twice inserts two fields with the same key. Disabling removes whichever index
     * fieldIndexWithKey reports.
     */
    fun toggleEnableRegister(factoryAdapter: UIFactoryAdapter, enableRegister: Boolean) {
        if (enableRegister) {
            val registerField = CategoryField(
                name = "Register settings",
                labelColor = R.color.colorPrimary
            ).withKey("RegisterFieldKey")

            // The index equals the current size, so the field is appended. For example, with 5
            // items it goes in at index 5 and notifyItemInserted(5) is called.
            val fieldIndex = factoryAdapter.items().size
            factoryAdapter.items().add(fieldIndex, registerField)
            factoryAdapter.notifyItemInserted(fieldIndex)
        } else {
            val fieldIndex = factoryAdapter.fieldIndexWithKey("RegisterFieldKey")
            factoryAdapter.items().removeAt(fieldIndex)
            factoryAdapter.notifyItemRemoved(fieldIndex)
        }
    }

    fun allStores(isMultiSelect: Boolean, checkedStores: List<SharedResponse.NameAndId>?) {
        // The store list is requested only after myBusiness succeeds, and each emission rebuilds
        // and posts the whole list.
        val observable = storeUsecase.myBusiness().flatMapObservable { storeUsecase.allStores() }
        compositeDisposable.add(observable.standard().subscribe {
            uiFields.postValue(SettingsFactory.buildAllStores(it, checkedStores, isMultiSelect))
        })
    }

    fun createOrUpdateStore(factoryAdapter: UIFactoryAdapter, tractionBusinessStore: TractionBusinessStore?) {
        // The adapter must already hold the fields that SettingsFactory built, under exactly these
        // keys and types. Otherwise the casts throw.
        val businessInfo = factoryAdapter.fieldWithKey("StoreInfo") as SettingBusinessInformationForm
        val businessName =
            (businessInfo.adapter?.fieldWithKey("BusinessName") as EditField).text
        val businessEmail =
            (businessInfo.adapter?.fieldWithKey("Email") as EditField).text
        val businessPhone =
            (businessInfo.adapter?.fieldWithKey("Phone") as EditField).text

        // The key is used exactly as written and must match the one the form builder assigned.
        val businessAddressInfo =
            factoryAdapter.fieldWithKey("BusinessAddressnfo") as SettingBusinessInformationForm
        val businessAddress =
            (businessAddressInfo.adapter?.fieldWithKey("Address") as EditField).text
        // City and state are kept as fields, and their text and selection are read only when
        // myBusiness emits. Name, email, phone and address are read immediately.
        val businessCity =
            businessAddressInfo.adapter?.fieldWithKey("Town") as EditField
        val businessState =
            businessAddressInfo.adapter?.fieldWithKey("State") as SpinnerItem

        // The business id and name passed to updateOrCreateStore come from the myBusiness result,
        // not from the form.
        val dataSingle = storeUsecase.myBusiness().flatMapObservable {
            storeUsecase.updateOrCreateStore(
                tractionBusinessStore,
                it.id,
                it.name,
                businessName,
                businessEmail,
                businessPhone,
                businessAddress,
                businessCity.text,
                "",
                businessState.items[businessState.selectedPosition].name,
                false
            )
        }

        compositeDisposable.add(dataSingle.standard(storeOps).subscribe {
            storeOps.postValue(it)
        })
    }

    /**
     * Sets isChecked on every CategoryMainField inside the store card's nested adapter, then
     * refreshes the outer adapter. notifyDataSetChanged runs once per store, so 4 stores give 4
     * calls.
     */
    fun setCountChecked(factorAdapter: UIFactoryAdapter, isAllChecked: Boolean) {
        val recyclerList =
            factorAdapter.fieldWithKey("StoreCardField") as RecyclerCardField

        // Rows that are not CategoryMainField are dropped. If the nested adapter is null the
        // result is null and nothing changes.
        val items :MutableList<UIField> ?= recyclerList.adapter?.items()?.let { items->
            items.filter { it is CategoryMainField }.let { getItems ->
                getItems.map { it as CategoryMainField } as MutableList<UIField>

            }
        }

        items?.let {
            it as List<CategoryMainField>
            it.forEach { uiField ->
                uiField.isChecked = isAllChecked
                factorAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Collects the name and id of each checked CategoryMainField in list order. With three stores
     * where the first and third are checked, it returns two entries.
     */
    fun getCheckedStores(factorAdapter: UIFactoryAdapter): List<SharedResponse.NameAndId> {
        val retData = ArrayList<SharedResponse.NameAndId>()
        val recyclerList = factorAdapter.fieldWithKey("StoreCardField") as RecyclerCardField
        val items = recyclerList.adapter?.items().let { items->
            items?.filter { it is CategoryMainField }?.map { it as CategoryMainField }
        }?.filter { it.isChecked }
        val checkedData = items?.map { it.getStoreNameAndId() }?.toMutableList()
        // Throws NullPointerException when the store card's nested adapter is null.
        retData.addAll(checkedData!!)
        return retData
    }

    fun deleteStore(factoryAdapter: UIFactoryAdapter, position: Int) {
        // position indexes the outer adapter. That row must be an EmployeeInfoField whose
        // dataSource is a TractionBusinessStore, or the casts throw.
        val selectedField = (factoryAdapter.items()[position] as EmployeeInfoField)
        val store = selectedField.dataSource as TractionBusinessStore

        compositeDisposable.add(storeUsecase.deleteStore(store._id).standard().subscribe {
            storeOps.postValue(it)
        })
    }

    /**
     * Same request as deleteStore, for callers that already hold the store object.
     */
    fun deleteStoreByData(product: TractionBusinessStore) {
        compositeDisposable.add(storeUsecase.deleteStore(product._id).standard().subscribe {
            storeOps.postValue(it)
        })
    }

    override fun onCleared() {
        // After dispose the composite rejects new subscriptions, which suits a view model that is
        // finished.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
