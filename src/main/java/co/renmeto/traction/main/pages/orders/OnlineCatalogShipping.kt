/*
 * Shows the shipping settings for an online catalog as a list of generated fields, where the user
 * turns shipping on or off, picks items and sets rates. onViewCreated has OrdersVM build the
 * catalog fields, then subscribes to two streams: uiFields, which update renders, and orderOps,
 * which reports the outcome of shipping changes. Field clicks go through an adapter event
 * listener, either straight to OrdersVM calls or to a rate dialog. The dialog's result returns in
 * onActivityResult and is sent on as a rate update. Every orderOps emission clears the progress
 * and refresh indicators before it rebuilds the list or shows a message.
 */
package co.renmeto.traction.main.pages.orders

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.StoreShippingDisabled
import co.renmeto.domain.states.StoreShippingUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.BlueButtonField
import co.renmeto.traction.factory.models.uiFields.CheckboxRightInputField
import co.renmeto.traction.factory.models.uiFields.SelectAllCheckboxRightInputField
import co.renmeto.traction.main.pages.orders.vms.OrdersVM
import co.renmeto.traction.main.pages.orders.vms.OrdersVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import androidx.lifecycle.ViewModelProviders
import co.renmeto.traction.exts.observe

class OnlineCatalogShipping : PagesFragment() {

    /**
     * Shared by the refresh, click and result callbacks; it is null until onViewCreated sets it,
     * so any of those calls made earlier are skipped through ?.
     */
    private var ordersVM: OrdersVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.page_home_online_catalog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.shipping_and_order_fullfillment)

        // The view model is scoped to this fragment through the factory, and building the catalog
        // here is what fills uiFields for the first render.
        val vm = ViewModelProviders.of(this, OrdersVMFactory).get(OrdersVM::class.java).also {
            it.buildShippingCatalog()
            this.observe(it.uiFields, ::update)
            this.observe(it.orderOps, ::observeOrderOps)
        }

        this.ordersVM = vm
        // Pull-to-refresh rebuilds the same catalog; the refresh spinner is dismissed in
        // observeOrderOps.
        this.swipeToRefreshView { ordersVM?.buildShippingCatalog() }
        fieldClickListeners()
    }

    private fun fieldClickListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)

                // On Shipping checked, show input fields in adapter
                if (uiFieldKey == "OnlineShippingKey") {
                    // Unchecking shows progress and sends a disable request, which ends when
                    // observeOrderOps receives StoreShippingDisabled or a failure. Checking only
                    // asks the view model to show the shipping fields in the adapter, with no
                    // progress shown.
                    if (!checked){
                        showProgress()
                        ordersVM?.disableCatalogShipping(factoryItemsAdapter)
                    }else{
                        ordersVM?.updateCatalogAdapterWithShipping(factoryItemsAdapter, checked)
                    }

                } else if (uiFieldKey == "SelectAllKey") {
                    // The select-all field passes its new checked state to the view model along
                    // with the adapter.
                    ordersVM?.selectAllCatalogAdapterwithShipping(factoryItemsAdapter,checked)
                }
            }


            @Suppress("UNCHECKED_CAST")
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                // Exactly one branch runs, in the order written, and BlueButtonField clicks do
                // nothing. If SelectAllCheckboxRightInputField were a subtype of
                // CheckboxRightInputField, its clicks would take the first branch.
                val shippingRateInput = uiField is CheckboxRightInputField
                val bluebutton = uiField is BlueButtonField
                val selectitem = uiField is SelectAllCheckboxRightInputField
                if (shippingRateInput) {
                    // params is cast to Bundle without a check. When "isRemove" is true, the view
                    // model changes the item's selection. When it is false, or the key is absent
                    // because getBoolean defaults to false, the rate dialog opens for this field's
                    // key.
                    val bundle = params as Bundle
                    val checkValue = bundle.getBoolean("isRemove")
                    if (checkValue) {
                        ordersVM?.changeSelectedItem(factoryItemsAdapter, uiField, checkValue)
                    } else {
                        val btnText = context?.getString(R.string.label_continue).toString()
                        showAddRateDialog(
                           btnText,
                            isSelectall = false,
                            myKey = uiField.myKey()
                        )
                    }
                } else if (selectitem) {
                    val bundle = params as Bundle
                    val checkValue = bundle.getBoolean("isRemove")
                    if (checkValue) {
                        ordersVM?.changeSelectedItem(factoryItemsAdapter, uiField, checkValue)
                    } else {
                        val btnText = context?.getString(R.string.label_continue).toString()
                        // Unlike the single-item branch, isSelectall is given the field's current
                        // checked state.
                        showAddRateDialog(
                           btnText,
                            isSelectall = (uiField as SelectAllCheckboxRightInputField).checked ,
                            myKey = uiField.myKey()
                        )
                    }
                } else if (bluebutton) {
                }
            }
        })
    }

    /**
     * Both indicators are dismissed first, even for null, so whichever one started the operation
     * is cleared. A successful update rebuilds the list from the returned catalog detail. A
     * disable reuses updateCatalogAdapterWithShipping with false. Any other state is read as
     * DataResponseError, and its cause's message is shown only if present.
     */
    fun observeOrderOps(dataStates: DataStates?) {
        dismissSwipeRefresh()
        dismissProgress()
        when (dataStates) {
            null -> {}
            is StoreShippingUpdated -> {
                ordersVM?.rebuildShippingCatalog(dataStates.onlineCatalogDetail)
                context?.message("Shipping rates updated")
            }
            is StoreShippingDisabled -> {
                ordersVM?.updateCatalogAdapterWithShipping(factoryItemsAdapter, false)
                context?.message("Shipping rates disabled successfully")
            }
            is FailedOperation -> context?.message(dataStates.message)
            else -> (dataStates as DataResponseError).cause?.message?.let { context?.message(it) }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for ACTION_CATALOG_KEY is handled. Its extras carry the rate,
        // the target field key and whether the rate applies to all items.
        if (resultCode == Activity.RESULT_OK && requestCode == ACTION_CATALOG_KEY) {
            val rate = data?.getStringExtra("shipping_rate")
            val fieldKey = data?.getStringExtra("shipping_field_key")
            val isSelectAll = data?.getBooleanExtra("isSelectAll", false)
            // The form is checked before sending: an invalid form shows the adapter's warning and
            // sends nothing. A valid one expects "shipping_rate" to be present, because of rate!!.
            if (factoryItemsAdapter.isFormValid()) {
                showProgress()
                ordersVM?.updateShippingRates(factoryItemsAdapter, rate!!, fieldKey, isSelectAll)
            } else {
                context?.message(factoryItemsAdapter.formWarning())
            }
        }
    }

}
