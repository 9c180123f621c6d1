/*
 * Lists the invoice settings on the shared customer-create layout and routes taps on them to
 * deeper pages. A fragment-scoped SettingsVM builds the fields, its uiFields stream is observed
 * into the inherited update method, and the adapter event listener picks each destination by field
 * type.
 */
package co.renmeto.traction.main.pages.settings.invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CategoryField
import co.renmeto.traction.factory.models.uiFields.ColorPickerField
import co.renmeto.traction.main.pages.settings.vm.SettingsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import kotlinx.android.synthetic.main.page_customer_create.*

class InvoicesSettingsFragment : PagesFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_customer_create, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(factory_recycler) {
            addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        }

        toolbar_create_title.text = getString(R.string.invoice_information)

        val vm = ViewModelProviders.of(this, SettingsVMFactory).get(SettingsVM::class.java)

        vm.invoiceSettings()
        observe(viewLifecycleOwner, vm.uiFields, this::update)

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                // The base handler runs first; fields of any type other than the two below fall
                // through the when and cause no navigation.
                super.onItemClicked(uiField, params)

                when (uiField) {
                    is CategoryField -> Bundle().apply { putSerializable("data", uiField.dataSource as TractionBusiness) }.let {
                        navigateWithArgsTo(action = R.id.action_invoicesSettingsFragment_to_settingsCompanyImage2, args = it)
                    }
                    is ColorPickerField -> navigateTo(action = R.id.action_invoicesSettingsFragment_to_invoiceAccentSettings2)
                }
            }
        })

        // This page only navigates and never saves, so the shared layout's save button is hidden.
        action_save.visibility = View.GONE

        action_back.setOnClickListener {
            activity?.onBackPressed()
        }

    }

}
