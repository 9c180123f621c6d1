/*
 * Shows a bottom sheet of invoice filter choices that InvoiceVM builds from the map passed in, and
 * reports the one tapped. The view model turns listofFilter into uiFields, and each change is fed
 * to update. A tap on a list item closes the sheet and hands that item's InvoiceFilter to
 * onFilterListener, which the caller sets.
 */
package co.renmeto.traction.main.pages.invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.ViewModelProviders

import co.renmeto.data.room.filters.InvoiceFilter
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.invoices.vms.InvoiceVM
import co.renmeto.traction.main.pages.invoices.vms.InvoiceVMFactory
import co.renmeto.traction.main.sharedScreens.BaseBottomSheetDialog

class InvoiceFiltersDialog(
    var listofFilter: MutableMap<String, InvoiceFilter> = mutableMapOf(),
) : BaseBottomSheetDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_sale_history_filters, container, false)
    }

    var invoiceVM: InvoiceVM? = null
    var onFilterListener: ((filter: InvoiceFilter)->Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this dialog and is given listofFilter before the uiFields
        // observer is attached.
        invoiceVM = ViewModelProviders.of(this, InvoiceVMFactory).get(InvoiceVM::class.java).apply {
            buildInvoiceFilter(listofFilter)
            observe(this@InvoiceFiltersDialog, uiFields, ::update)
        }
        view.findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener {
            dismiss()
        }

        factoryItemsAdapter.eventAdapter = object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                dismiss()
                // Each clicked field's dataSource must be an InvoiceFilter, or this cast throws;
                // with no listener set, the tap only closes the sheet.
                onFilterListener?.invoke((uiField.dataSource as InvoiceFilter))
            }
        }
    }
}
