/*
 * Shows the invoice customisation screen, reusing the customer-create layout with its own toolbar
 * title and save label. Fields published on the view model's invoiceFields are rendered through
 * the inherited update. A CategoryField click opens the company image screen, and a
 * ColorPickerField click opens the accent settings screen. Any other field gets only the base
 * click handling.
 */
package co.renmeto.traction.main.pages.invoices.vms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CategoryField
import co.renmeto.traction.factory.models.uiFields.ColorPickerField
import co.renmeto.traction.main.sharedScreens.PagesFragment

class InvoiceCustomize : PagesFragment() {
    private var invoiceVM: InvoiceVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.page_customer_create, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.toolbar_create_title).text =
            getString(R.string.customize)
        requireView().findViewById<TextView>(R.id.action_save).text =
            getString(R.string.save)

        // The view model is scoped to this fragment, so another fragment that requests InvoiceVM
        // from its own provider gets a separate instance.
        invoiceVM = ViewModelProviders.of(this, InvoiceVMFactory).get(InvoiceVM::class.java)
        activity?.let {
            // Fields are observed only when the host activity is attached and has an intent.
            it.intent?.let {
                observe(viewLifecycleOwner, invoiceVM!!.invoiceFields, ::update)
            }
        }

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                // The base handling runs first for every click, before any navigation is chosen.
                super.onItemClicked(uiField, params)
                if (uiField is CategoryField)
                    navigateTo(actionId = R.id.action_invoiceCustomize_to_invoiceCompanyImage)
                else if (uiField is ColorPickerField)
                    navigateTo(actionId = R.id.action_invoiceCustomize_to_invoiceAccentSettings)
            }
        })

        // The back icon goes through the activity's own back handling.
        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }
    }

}
