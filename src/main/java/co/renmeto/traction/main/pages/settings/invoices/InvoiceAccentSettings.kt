/*
 * Shows the invoice accent-theme settings page on the shared customer-create layout: a SettingsVM
 * builds the accent fields, and its uiFields stream feeds the inherited update method, while the
 * save button is hidden and back defers to the activity.
 */
package co.renmeto.traction.main.pages.settings.invoices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.main.pages.settings.vm.SettingsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import kotlinx.android.synthetic.main.page_customer_create.*

class InvoiceAccentSettings : PagesFragment() {

    private var settings: SettingsVM? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_customer_create, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar_create_title.text = getString(R.string.accent_theme)
        action_save.text = getString(R.string.save)

        // Scoped to this fragment, so it is a separate instance from the one the invoice settings
        // list uses.
        val vm = ViewModelProviders.of(this, SettingsVMFactory).get(SettingsVM::class.java)
        val intent = activity?.intent

        // Fields are built and observed only when the host activity has an intent; with none,
        // nothing is loaded here.
        intent?.let {
            vm.invoiceAccentUI()
            observe(viewLifecycleOwner, vm.uiFields, this::update)
        }

        settings = vm
        action_save.visibility = View.GONE

        action_back.setOnClickListener {
            activity?.onBackPressed()
        }

    }

}
