/*
 * Shows store and payment-type filters for sales history in a bottom sheet and returns the choice
 * through a callback. The caller passes the currently checked store and payment ids and sets
 * onSalesHistoryFiltersListener before showing it. onViewCreated has SalesHistoryVM build filter
 * fields from those ids and renders each emission of uiFieldsPaymentType. A click on the dual
 * button either resets to empty sets or reads the selection back from factoryItemsAdapter through
 * the view model. onDestroyView drops the observer and the listener.
 */
package co.renmeto.traction.main.pages.sales

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.DualSolidButtonField
import co.renmeto.traction.main.pages.sales.vms.SalesHistoryVM
import co.renmeto.traction.main.pages.sales.vms.SalesVMFactory
import co.renmeto.traction.main.sharedScreens.BaseBottomSheetDialog

class SalesHistoryFiltersDialog(
    private val checkedStores: List<String> = listOf(),
    private val checkedPaymentTypes: List<String> = listOf(),
) : BaseBottomSheetDialog() {

    var salesHistoryVM: SalesHistoryVM? = null
    /**
     * Called with store ids first and payment ids second; the reset button sends two empty sets.
     */
    var onSalesHistoryFiltersListener: ((Set<String>, Set<String>) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_sale_history_filters, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog the system recreated (rotation, process restore) has lost its caller's values
        // and listener, so it closes rather than show an empty sheet.
        if (savedInstanceState != null) return dismissAllowingStateLoss()
        salesHistoryVM = ViewModelProviders.of(this, SalesVMFactory)[SalesHistoryVM::class.java].also {
            it.buildSalesHistoryFilter(
                checkedStoresIds = checkedStores,
                checkedPaymentOptions = checkedPaymentTypes
            )
            // Each new field list from the view model is rendered through update.
            observe(this, it.uiFieldsPaymentType, ::update)
        }
        this.view?.findViewById<ImageView>(R.id.iv_close_dialog)!!.setOnClickListener {
            dismiss()
        }

        factoryItemsAdapter.setEventAdapter(
            object : FactoryEventsAdapter() {
                override fun onItemClicked(uiField: UIField, params: Any) {
                    super.onItemClicked(uiField, params)
                    if (uiField is DualSolidButtonField) {
                        // The left button (Reset) clears all filters
                        if ((params as Int) == R.id.btn_left) {
                            onSalesHistoryFiltersListener?.invoke(mutableSetOf(), mutableSetOf())
                            dismiss()
                        } else {
                            salesHistoryVM?.obtainSelectedPaymentOptionAndStores(factoryItemsAdapter)?.let { (storesIds, paymentsIds) ->
                                if (storesIds.isNotEmpty() || paymentsIds.isNotEmpty()) {
                                    onSalesHistoryFiltersListener?.invoke(storesIds, paymentsIds)
                                    dismiss()
                                } else {
                                    context?.let { message(it, getString(R.string.validation_store_payment)) }
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        salesHistoryVM?.uiFieldsPaymentType?.removeObservers(this)
        // Nulling the listener means a dismissed sheet can no longer call back into its caller.
        onSalesHistoryFiltersListener = null
    }
}
