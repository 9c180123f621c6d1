/*
 * Fragment that shows an invoice preview in the desktop_invoice_preview layout. newInstance stores
 * a position and an invoice ID as arguments. onViewCreated reads them, gets the fragment-scoped
 * InvoiceVM through InvoiceVMFactory and asks it to build the preview. It then feeds
 * desktopInvoiceFields into update.
 */
package co.renmeto.traction.main.pages.invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.main.pages.invoices.vms.InvoiceVM
import co.renmeto.traction.main.pages.invoices.vms.InvoiceVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

open class DesktopInvoicePreview : PagesFragment() {
    private var invoiceVM: InvoiceVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.desktop_invoice_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments no view model is fetched, and invoiceVM stays null, so the safe call
        // in onDestroyView does nothing.
        arguments?.let {
            val position = it.getInt(PREVIEW_TYPE)
            // Both keys are always set by newInstance; otherwise getInt gives 0 and the !! below
            // throws.
            val invoiceId = it.getString(INVOICE_ID)

            // Scoped to this fragment, so the same InvoiceVM instance survives configuration
            // changes.
            invoiceVM = ViewModelProviders.of(this@DesktopInvoicePreview, InvoiceVMFactory).get(InvoiceVM::class.java).also { vm ->
                vm.previewUI(position, invoiceId!!)

                observe(vm.desktopInvoiceFields, ::update)
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the observers this fragment registered on invoiceOp once its view is gone.
        invoiceVM?.invoiceOp?.removeObservers(this)
    }

    companion object {
        val PREVIEW_TYPE = "preview_type"
        val INVOICE_ID = "invoice_id"
        fun newInstance(position: Int, invoiceId: String) = DesktopInvoicePreview().apply {
            arguments = Bundle().apply {
                putInt(PREVIEW_TYPE, position)
                putString(INVOICE_ID, invoiceId)
            }
        }
    }
}
