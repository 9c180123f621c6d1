/*
 * Drives the customer screens: it loads business and customer records through the use cases, turns
 * them into lists of UI fields with CustomerFactory, and reads the entered values back out of a
 * UIFactoryAdapter to save, push or delete a customer. Results go to the caller through observable
 * fields: uiFields and liveCustomer for page content, dateData for the summary's date text, and
 * customerCreateOps for the outcome of every write. Each subscription is held in one
 * CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package co.renmeto.traction.main.pages.customer.vms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.cache.AppPref
import co.renmeto.data.models.SupportedCountries
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionCustomer
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.useCases.CustomerUsecase
import co.renmeto.domain.useCases.POSUsecase
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.CreateCustomerForm
import co.renmeto.traction.factory.models.uiFields.CustomerField
import co.renmeto.traction.factory.models.uiFields.OutlineInputField
import co.renmeto.traction.factory.models.uiFields.RecyclerCardField
import co.renmeto.traction.factory.models.uiFields.RoundedCornerInputField
import co.renmeto.traction.factory.pageFactory.CustomerFactory
import co.renmeto.traction.utils.SingleLiveDataEvent

import io.reactivex.disposables.CompositeDisposable

open class CustomerVM(
    private val customerUsecase: CustomerUsecase,
    private val salesUseCase: POSUsecase
) :
    ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    val uiFields = MutableLiveData<List<UIField>>()
    val liveCustomer = MutableLiveData<TractionCustomer>()
    val business = SingleLiveDataEvent<TractionBusiness>()
    val dateData = SingleLiveDataEvent<String>()
    /**
     * Create, push-offline and delete all post to this one field, so an observer cannot tell which
     * of them a given state came from.
     */
    val customerCreateOps = SingleLiveDataEvent<DataStates>()

    fun loadBusiness() {
        compositeDisposable.addAll(customerUsecase.myBusiness().standard()
            .subscribe { business.postValue(it) })
    }

    /**
     * A null id builds an empty form at once; otherwise the form is built only after the customer
     * loads, and liveCustomer is set first.
     */
    fun createCustomerForm(customerId: String?, states: List<String>) {
        if (customerId == null) {
            uiFields.postValue(CustomerFactory.createCustomer(null, states))
        } else {
            compositeDisposable.add(customerUsecase.customersById(customerId)
                .standard()
                .subscribe { customer ->
                    liveCustomer.postValue(customer)
                    uiFields.postValue(
                        CustomerFactory.createCustomer(customer, states)
                    )
                })
        }
    }

    fun customerInfo(customerId: String) {
        compositeDisposable.add(customerUsecase.customersById(customerId)
            .standard().subscribe { customer ->
                liveCustomer.postValue(customer)
                uiFields.postValue(
                    CustomerFactory.buildCustomerInfo(customer)
                )
            })
    }

    /**
     * Each time the sales stream emits, the invoices are fetched again and paired with that sales
     * list, so the summary is rebuilt from both.
     */
    fun customerSummaryFields(customerId: String) {
        compositeDisposable.addAll(
            salesUseCase.salesByCustomerId(customerId)
                .flatMap { sales ->
                    customerUsecase.customerInvoices(customerId).toObservable()
                        .map { it to sales }
                }
                .standard()
                .subscribe { (invoices , sales) ->
                    val details = CustomerFactory.customerTransactionDetails(invoices ,sales)
                    // The factory returns a pair: its first part is the date text and its second
                    // is the field list.
                    dateData.postValue(details.first)
                    uiFields.postValue(details.second)
                }
        )
    }

    // Fills the mobile number and splits the full name into first and last name fields
    fun updateContactDetails(factorAdapter: UIFactoryAdapter, phone: String?, name: String?) {
        (factorAdapter.fieldWithKey("ContactDetails") as CreateCustomerForm)
            .run {
                (adapter?.fieldWithKey("MobileNoKey") as? RoundedCornerInputField)?.run {
                    // Removes every space, so "080 123 4567" becomes "0801234567"; a null phone
                    // leaves the existing text unchanged.
                    text = phone?.replace(
                        " ",
                        ""
                    ) ?: text
                }
            }
        // Only the first two space-separated words are used: "Ada Lovelace King" gives first "Ada"
        // and last "Lovelace", and "King" is dropped. A one-word or null name clears the last
        // name.
        val splitName = name?.split(" ")
        (factorAdapter.fieldWithKey("GeneralDetails") as RecyclerCardField)
            .run {
                (adapter?.fieldWithKey("FirstName") as? OutlineInputField)?.apply {
                    text = splitName?.firstOrNull() ?: ""
                }
            }
        (factorAdapter.fieldWithKey("GeneralDetails") as RecyclerCardField)
            .run {
                (adapter?.fieldWithKey("LastName") as? OutlineInputField)?.apply {
                    text = splitName?.getOrNull(1) ?: ""
                }
            }
        // The fields were changed in place, so the list is redrawn here to show the new text.
        factorAdapter.notifyDataSetChanged()
    }

    /**
     * A null tractionCustomer is passed straight to updateOrCreate. The casts below require the
     * adapter to hold all four sections under these keys with these types, or they throw
     * ClassCastException.
     */
    fun createCustomer(factorAdapter: UIFactoryAdapter, tractionCustomer: TractionCustomer?) {
        val generalDetails =
            factorAdapter.fieldWithKey("GeneralDetails") as RecyclerCardField
        val contactDetails =
            factorAdapter.fieldWithKey("ContactDetails") as CreateCustomerForm
        val addressDetails =
            factorAdapter.fieldWithKey("AddressDetails") as CreateCustomerForm
        val note =
            factorAdapter.fieldWithKey("NoteDetails") as CreateCustomerForm

        val generalData = generalDetails.adapter?.factoryFormData()
        val firstName = generalData?.getValue("FirstName").toString()
        val lastName = generalData?.getValue("LastName").toString()
        val companyName = generalData?.getValue("CompanyTitle").toString()
        val birthday = generalData?.getValue("BirthdayKey").toString()

        val addressData = addressDetails.adapter?.factoryFormData()
        val address = addressData?.getValue("Address1").toString()
        val city = addressData?.getValue("City").toString()
        // State comes from a spinner, so its selected item's name is stored rather than free text.
        val state = (addressData?.getValue("State") as SpinnerFieldData).name

        val contactData = contactDetails.adapter?.factoryFormData()
        val mobileNo = contactData?.getValue("MobileNoKey").toString()
        val email = contactData?.getValue("Email").toString()
        val mainPhone = contactData?.getValue("MainPhoneKey").toString()

        val notes = note.adapter?.factoryFormData()
        val noteText = notes?.getValue("NoteKey").toString()

        // The business is looked up first because its id is needed for the save; the country is
        // always sent as Nigeria.
        compositeDisposable.add(
            customerUsecase.myBusiness()
                .flatMapObservable { business ->
                    customerUsecase.updateOrCreate(
                        tractionCustomer,
                        business.id,
                        firstName,
                        lastName,
                        companyName,
                        mobileNo,
                        email,
                        address,
                        city,
                        state,
                        SupportedCountries.Nigeria.name,
                        noteText,
                        mainPhone,
                        birthday
                    )
                }.standard(customerCreateOps).subscribe { customerCreateOps.postValue(it) }
        )
    }

    fun pushOfflineCustomer(customer: TractionCustomer) {
        // AppPref.isOnline() is checked before any network call; when it is false, the failure is
        // posted at once and nothing is sent.
        when (AppPref.isOnline()) {
            true -> {
                compositeDisposable.add(
                    customerUsecase.pushOfflineCustomersToRemote(mutableListOf(customer))
                        .standard()
                        .subscribe { customerCreateOps.postValue(it) }
                )
            }
            false -> customerCreateOps.postValue(FailedOperation("Not connected, check your Internet connection and ensure that the app has offline disabled"))
        }
    }

    fun deleteCustomer(factorAdapter: UIFactoryAdapter, position: Int) {
        // Position must be a valid index, and the item there must be a CustomerField whose data
        // source is a TractionCustomer; otherwise this line throws.
        val customer = (factorAdapter.items()[position] as CustomerField).dataSource as TractionCustomer
        customerUsecase.myBusiness()
            .flatMapObservable { customerUsecase.deleteCustomer(it.id, customer.id) }
            .standard().subscribe { customerCreateOps.postValue(it) }.also {
                compositeDisposable.add(it)
            }
    }

    override fun onCleared() {
        // Disposing here stops pending streams from posting into fields whose screen has gone
        // away.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
