/*
 * Backs the order screens: it loads an order or the store's online-catalog state through
 * OrderUseCase, turns it into UI field lists with OrderFactory, and posts them on uiFields. Most
 * remote calls first resolve the current business with myBusiness() and flatMap its id into the
 * actual use-case call, then relay the results to orderOps. Every subscription goes into one
 * CompositeDisposable, which onCleared disposes. A second group of methods edits a
 * UIFactoryAdapter in place. They insert or remove rows in the outer list or in nested card or
 * form adapters found by key, then notify the changed ranges. These edits depend on the row layout
 * OrderFactory built, such as the "Note", "SelectAllKey" and "ENABLECARD" rows.
 */
package co.renmeto.traction.main.pages.orders.vms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.renmeto.data.remote.model.retroObj.SharedResponse
import co.renmeto.data.room.objects.TStoreShippingCost
import co.renmeto.data.room.objects.TractionCommerce
import co.renmeto.data.room.objects.TractionOnlineCatalog
import co.renmeto.domain.states.CatalogOperation
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.useCases.OrderUseCase
import co.renmeto.traction.R
import co.renmeto.traction.exts.toTractionDateFormat
import co.renmeto.traction.exts.toAmount
import co.renmeto.traction.exts.standard
import co.renmeto.traction.factory.adapter.UIFactoryAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.data.SpinnerFieldData
import co.renmeto.traction.factory.models.uiFields.CardField
import co.renmeto.traction.factory.models.uiFields.CheckboxRightInputField
import co.renmeto.traction.factory.models.uiFields.CreateCustomerForm
import co.renmeto.traction.factory.models.uiFields.InvoiceDateField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.factory.models.uiFields.SwitchField
import co.renmeto.traction.factory.pageFactory.OrderFactory
import co.renmeto.traction.main.pages.settings.enums.PaymentOptionEnums
import co.renmeto.traction.utils.SingleLiveDataEvent
import co.renmeto.traction.utils.Utils

import io.reactivex.disposables.CompositeDisposable

class OrdersVM(private val orderUseCase: OrderUseCase) : ViewModel() {
    /**
     * Holds the subscription from each use-case call made here, so that all of them stop together
     * in onCleared.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * The screen's current field list. Each build or rebuild method replaces it whole with
     * postValue, which can be called from a background thread.
     */
    val uiFields: MutableLiveData<List<UIField>> = MutableLiveData()
    /**
     * Carries operation results to the screen, including the FailedOperation that
     * updateShippingRates posts when no rate is selected.
     */
    val orderOps = SingleLiveDataEvent<DataStates>()
    val tractionCommerce = SingleLiveDataEvent<TractionCommerce>()




    fun buildOrderDetails(orderId: String) {
        compositeDisposable.add(
            orderUseCase.commerceOrderById(orderId).standard().subscribe {
                // The raw order is posted before the fields built from it, so observers of
                // tractionCommerce get the order the details were made from.
                tractionCommerce.postValue(it)
                uiFields.postValue(OrderFactory.buildOrderDetail(it))
            }
        )
    }


    fun buildOnlineCatalog() {
        compositeDisposable.add(
            orderUseCase.myBusiness().flatMapObservable {
                orderUseCase.onlineCatalogStatus(it.id)
            }.standard(orderOps).subscribe {

                // The catalog status stream is split here: a CatalogOperation carries the catalog
                // and is rendered as fields, while any other state goes to orderOps.
                if (it is CatalogOperation){
                    rebuildCatalog(it.onlineCatalogDetail)
                }
                else {
                    orderOps.postValue(it)

                }

            }
        )
    }

    /**
     * Uses the same stream as buildOnlineCatalog; the only difference is that a catalog is
     * rendered with shippingSwitch instead of buildOnlineCatalog.
     */
    fun buildShippingCatalog() {
        compositeDisposable.add(
            orderUseCase.myBusiness().flatMapObservable {
                orderUseCase.onlineCatalogStatus(it.id)
            }.standard(orderOps).subscribe {

                if (it is CatalogOperation){
                    rebuildShippingCatalog(it.onlineCatalogDetail)
                }
                else {
                    orderOps.postValue(it)

                }

            }
        )

    }


    fun rebuildCatalog(catalog: TractionOnlineCatalog) {
        uiFields.postValue(OrderFactory.buildOnlineCatalog(catalog))
    }


    fun rebuildShippingCatalog(catalog: TractionOnlineCatalog) {
        uiFields.postValue(OrderFactory.shippingSwitch(catalog))
    }




    fun buildOrderRecordPayment(orderData: TractionCommerce) {
        uiFields.postValue(OrderFactory.recordOrderPayment(orderData))
    }

    fun toggleOnlineCatalog(){
        compositeDisposable.add(
            orderUseCase.myBusiness().flatMapObservable {
                orderUseCase.toggleOnlineCatalog(it.id)
            }.standard(orderOps).subscribe {
                orderOps.postValue(it)

            }
        )
    }



    /**
     * When the catalog is enabled, this appends the extra detail rows to the ENABLECARD card after
     * its first row and appends the shipping rows to the outer list. When it is disabled, it
     * removes every card row after row 0 and the shipping rows from the outer list.
     */
    fun updateCatalogAdapter(factoryAdapter: UIFactoryAdapter, shippingDetails: TractionOnlineCatalog) {
        val details = OrderFactory.catalogExtraFields(shippingDetails)
        val shppingFields =OrderFactory.catalogShppingField(shippingDetails)


        if (shippingDetails.isCatalogEnabled) {

            //insert extra details


            (factoryAdapter.fieldWithKey("ENABLECARD") as CardField).adapter?.items()?.addAll(details)
           ( factoryAdapter.fieldWithKey("ENABLECARD") as CardField).adapter?.notifyItemRangeInserted(
            1,
                details.size
            )


            //insert shipping

            factoryAdapter.items().addAll(shppingFields)
            factoryAdapter.notifyDataSetChanged()

        }
        else{

            // The card's row count before removal. Row 0 is kept, so with 4 rows, subList(1, 4) is
            // cleared and 3 removals starting at position 1 are notified.
            val start = (factoryAdapter.fieldWithKey("ENABLECARD") as CardField).adapter?.items()?.size
            // The number of shipping rows built now is taken as the number inserted earlier at
            // outer positions 1..end. For example, end = 2 clears outer rows 1 and 2.
            val end = shppingFields.size

            (factoryAdapter.fieldWithKey("ENABLECARD") as CardField).adapter?.items()
                ?.subList(1, start!!)?.clear()
            ( factoryAdapter.fieldWithKey("ENABLECARD") as CardField).adapter?.notifyItemRangeRemoved(1, start!! - 1)


            //remove shipping
            factoryAdapter.items().subList(1, end + 1).clear()
            factoryAdapter.notifyDataSetChanged()



        }


    }








    /**
     * Shipping rows sit right after the "Note" row. If "Note" is at 5 and there are 3 rates, rows
     * are inserted at 6, or subList(6, 9) is cleared when removing.
     */
    fun updateCatalogAdapterWithShipping(factoryAdapter: UIFactoryAdapter,addShipping: Boolean) {
        // The rate list is the data source of the OnlineShippingKey field inside the
        // OnlineShippingCardKey card. The as? cast gives null if that source is not a MutableList.
        val  shippingRateList =  (factoryAdapter.fieldWithKey("OnlineShippingCardKey") as CardField).adapter?.fieldWithKey("OnlineShippingKey")?.dataSource as? MutableList<TStoreShippingCost>
        val shippingList = OrderFactory.shippingFields(shippingRateList)
        val start = factoryAdapter.fieldIndexWithKey("Note") + 1
        val end = start + shippingList.size


        if(addShipping){
            factoryAdapter.items().addAll(start,shippingList)
            factoryAdapter.notifyItemRangeInserted(start,shippingList.size)
        }
        else{
            factoryAdapter.items().subList(start, end).clear()
            factoryAdapter.notifyItemRangeRemoved(start, shippingList.size)
        }

    }


    /**
     * Replaces the rows after SelectAllKey in the ShippingListCardKey form. It removes as many
     * rows as the new list holds, then inserts the new list at the same start. For example, with
     * SelectAllKey at 0 and 3 rates, rows 1 to 3 are swapped out.
     */
    fun selectAllCatalogAdapterwithShipping(factoryAdapter: UIFactoryAdapter, addShipping: Boolean){

        //get the form adapter, then empty its shipping fields
        val formAdapter = (factoryAdapter.fieldWithKey("ShippingListCardKey") as CreateCustomerForm)
        val  shippingRateList =  (factoryAdapter.fieldWithKey("OnlineShippingCardKey") as CardField).adapter?.fieldWithKey("OnlineShippingKey")?.dataSource as? MutableList<TStoreShippingCost>

        //rebuild the data to be added
        val shippingList = OrderFactory.shippingFieldsSelectAllData( shippingRateList,addShipping)

        //get start and end portion
        val start = formAdapter.adapter?.fieldIndexWithKey("SelectAllKey")?.plus(1)
        val end = start?.plus(shippingList.size)

        //remove the old fields
        formAdapter.adapter?.items()?.subList(start!!, end!!)?.clear()
        // start!! throws if the form has no adapter or no SelectAllKey lookup result, since start
        // is then null.
        start!!.let { formAdapter.adapter?.notifyItemRangeRemoved(it, shippingList.size) }



        if (addShipping) {
            formAdapter.adapter?.items()?.addAll(start,shippingList)
            formAdapter.adapter?.notifyItemRangeInserted(start, shippingList.size)

        }else {

            formAdapter.adapter?.items()?.addAll(start, shippingList)
            formAdapter.adapter?.notifyItemRangeInserted(start, shippingList.size)

        }

        // The form is nested inside the outer list, so the outer adapter is refreshed in full as
        // well.
        factoryAdapter.notifyDataSetChanged()

    }



    /**
     * Uses the field's key, its index in the rate list, to read its rate entry. Its position in the
     * form is one more, as the form's first row is "Select all".
     * Clears selectAll so this row no longer counts as selected by select-all.
     */
    fun changeSelectedItem(factoryAdapter: UIFactoryAdapter,uiField: UIField, isRemove: Boolean){
        val formAdapter = (factoryAdapter.fieldWithKey("ShippingListCardKey") as CreateCustomerForm)
        val  shippingRateList =  (factoryAdapter.fieldWithKey("OnlineShippingCardKey") as CardField).adapter?.fieldWithKey("OnlineShippingKey")?.dataSource as? MutableList<TStoreShippingCost>
        val index = uiField.myKey().toInt()
        (uiField as CheckboxRightInputField).apply {
            // shippingRateList!! throws if the rate field is missing or its source is not a
            // MutableList.
            label = shippingRateList!![index].shippingLocation
            text =   (shippingRateList[index].shippingRate.toAmount())
            checked = shippingRateList[index].isEnabled
            isSelectAll = false
            isRemovetextShow = isRemove
        }
        // Both adapters are redrawn because the edited row lives in the nested form.
        formAdapter.adapter?.notifyDataSetChanged()
        factoryAdapter.notifyDataSetChanged()

    }

    fun disableCatalogShipping(factoryAdapter: UIFactoryAdapter) {

        val index = (factoryAdapter.fieldWithKey("OnlineShippingCardKey") as CardField).adapter?.fieldIndexWithKey("OnlineShippingKey")
        val index2 = (factoryAdapter.fieldWithKey("OnlineShippingCardKey") as CardField).adapter?.fieldIndexWithKey("OnlineShippingKey")

        (index as? SwitchField)?.apply {
           checked = true
           factoryAdapter.notifyItemChanged(index2!!)
       }


        // Asks the use case to disable store shipping for the current business and relays each
        // emitted state to orderOps.
        compositeDisposable.add(
            orderUseCase.myBusiness().flatMapObservable {
                orderUseCase.disableStoreShipping(it.id)
            }.standard(orderOps).subscribe {
                orderOps.postValue(it)

            }
        )

    }


    /**
     * Only unchecking has an effect: the row is unchecked and its text is reset to "0". A checked
     * event leaves the field unchanged.
     */
    fun updateStatesChecked(factoryAdapter: UIFactoryAdapter, uiFieldKey: String, isChecked: Boolean){
         val field = (factoryAdapter.fieldWithKey(uiFieldKey)) as CheckboxRightInputField
        val index = factoryAdapter.fieldIndexWithKey(uiFieldKey)

        if (!isChecked){
            field.apply {
                checked = isChecked
                text = "0"
            }

            // The row is redrawn only while isOnBind is true. Otherwise the field changes without
            // a notification.
            if(factoryAdapter.isOnBind)factoryAdapter.notifyItemChanged(index)
        }

    }

    /**
     * With isSelectAll false, only the checked row whose key equals myKey is updated. With true,
     * every row flagged isSelectAll is updated. Each chosen row's value is cast to
     * OnlineStoreShippingInfo and given the new rate.
     */
    fun updateShippingRates(factoryAdapter: UIFactoryAdapter, amount: String, myKey: String?, isSelectAll: Boolean?){
        val formAdapter = (factoryAdapter.fieldWithKey("ShippingListCardKey") as CreateCustomerForm)
        val listOfField =  formAdapter.adapter?.items()?.filterIsInstance<CheckboxRightInputField>()

        val shippingInfo = mutableListOf<SharedResponse.OnlineStoreShippingInfo>()

        // isSelectAll!! throws when null is passed.
        val selected = if (!isSelectAll!!) {
            listOfField!!.filter {
                it.checked && it.myKey() == myKey

            }
        } else {
            listOfField!!.filter {
                it.isSelectAll

            }

        }

        if (selected.isNotEmpty()) {
            selected.forEach { field ->
                ((field.value) as  SharedResponse.OnlineStoreShippingInfo).apply {
                    shipping_rate = amount.replace(",","").toDouble()
                    shippingInfo.add(this)
                }
            }
        }



        // An empty selection sends no request; the screen gets a FailedOperation instead.
        if (shippingInfo.isEmpty()) orderOps.postValue(FailedOperation("No valid rate set, set at least one rate to proceed"))
        else {
            compositeDisposable.add(
                orderUseCase.myBusiness().flatMapObservable {
                    orderUseCase.updateCatalogShippingRates(it.id, shippingInfo)
                }.standard(orderOps).subscribe {
                    orderOps.postValue(it)
                }
            )
        }
    }



    fun updateOrderStatus( status: String, tractionCommerce: TractionCommerce){
        compositeDisposable.add(
            orderUseCase.myBusiness().flatMapObservable {
                orderUseCase.updateOrderStatus(it.id, tractionCommerce,tractionCommerce.orderId,status)
            }.standard(orderOps).subscribe {
                orderOps.postValue(it)
            }
        )
    }



    fun updateOrderFee(orderFee: String, tractionCommerce: TractionCommerce){
        compositeDisposable.add(
            orderUseCase.myBusiness().flatMapObservable {
                orderUseCase.updateOrderFee(it.id, tractionCommerce,tractionCommerce.orderId,orderFee.toDouble())
            }.standard(orderOps).subscribe {
                orderOps.postValue(it)
            }
        )
    }



    fun syncEditedOrder(tractionCommerce: TractionCommerce){
        compositeDisposable.add(
            orderUseCase.myBusiness().flatMapObservable {
                // The sync call takes a list, so the single edited order is wrapped in one.
                orderUseCase.syncEditedOrders(it.id, mutableListOf(tractionCommerce))
            }.standard(orderOps).subscribe {
                orderOps.postValue(it)
            }
        )

    }


    /**
     * Reads the amount, method and date from the PaymentAmount, PaymentType and PaymentDate
     * fields. A null amount value becomes the text "null" and fails to parse. The method is the
     * key of the selected PaymentOptionEnums, and the date is formatted by toTractionDateFormat.
     */
    fun recordOrderPayment(factoryAdapter: UIFactoryAdapter,orderId: Int){
        val paymentType = (factoryAdapter.fieldWithKey("PaymentType") as SpinnerField)
        val dateField = factoryAdapter.fieldWithKey("PaymentDate")
        val amount = ((factoryAdapter.fieldWithKey("PaymentAmount"))?.value).toString().toDouble()
        val method = (((paymentType.value) as SpinnerFieldData).data as PaymentOptionEnums).key
        val mDqte = (dateField as InvoiceDateField).date.timeInMillis.toTractionDateFormat()



        // Unlike most calls here, standard() is called without orderOps; results still reach
        // orderOps through the subscriber.
        compositeDisposable.add(
            orderUseCase.myBusiness().flatMapObservable {
                orderUseCase.recordOrderPayment(it.id,orderId,amount,mDqte,method)
            }.standard().subscribe {
                orderOps.postValue(it)
            }
        )

    }


    fun requestOrderPayment(orderId: Int, paymentMethod: String){
        compositeDisposable.add(
            orderUseCase.myBusiness().flatMapObservable {
                // The order id is sent as a string.
                orderUseCase.requestOrderPayment(it.id,orderId.toString(), paymentMethod)
            }.standard().subscribe {
                orderOps.postValue(it)

            }
        )
    }

    /**
     * Returns the titles of the PaymentOptionEnums whose key appears in the saved preference keys,
     * in enum declaration order, each paired with R.color.black. If nothing is saved, the list is
     * empty.
     */
    fun getBusinessPaymentOptions(): List<Pair<String,Int>>{
        val savedOptionKeys = Utils.businessPaymentOptionsFromPref()
        val paymentOptions = mutableListOf<Pair<String,Int>>()
        if (!savedOptionKeys.isNullOrEmpty()){
            val paymentOptionsList = PaymentOptionEnums.values()
            val savedOptions:List<PaymentOptionEnums> = paymentOptionsList.filter { enum ->
                savedOptionKeys.contains(enum.key)
            }
            savedOptions.forEach { option ->
                paymentOptions.add(Pair(option.title, R.color.black))
            }

        }
        return paymentOptions

    }






    override fun onCleared() {
        // Disposing stops the pending use-case subscriptions before the ViewModel is torn down.
        compositeDisposable.dispose()
        super.onCleared()
    }
}
