/*
 * Shows the printers-and-scanners settings list. On view creation it sets both toolbar titles,
 * adds a divider to the factory recycler, registers the click handler and gets a HardwareVM from
 * SettingsVMFactory. printersAndScanners() asks the model for the list. Its uiFields go to update
 * to render rows, and its hardwareOps go to opsHandler, which closes progress and shows errors.
 */
package co.renmeto.traction.main.pages.settings.hardware.printer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showErrorAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.SettingsField
import co.renmeto.traction.main.pages.settings.vm.HardwareVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.DividerItemDecoration

class PrinterScannerFragment : PagesFragment() {

    /**
     * Stays null until onViewCreated reaches its end; until then the ?. calls in onDestroyView
     * remove nothing.
     */
    private var hardwareVM: HardwareVM? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.page_recycler_toolbar_horizontal_padding,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActivityToolbarTitle(R.string.printers_and_scanners)
        setFragmentToolbarTitle(R.string.printers_and_scanners)
        hideIncludedToolbar()

        requireView().findViewById<RecyclerView>(R.id.factory_recycler).addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                1, false
            )
        )

        navListeners()

        // ViewModelProviders keys the HardwareVM to this fragment, so the same instance comes back
        // across configuration changes while the fragment lives.
        val model = ViewModelProviders.of(
            this,
            SettingsVMFactory
        )[HardwareVM::class.java]
        model.printersAndScanners()
        observe(this, model.uiFields) { uiField -> this.update(uiField) }
        observe(this, model.hardwareOps) { op -> opsHandler(op) }
        // Kept so onDestroyView can detach the uiFields and hardwareOps observers.
        hardwareVM = model
    }

    private fun navListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            // Only SettingsField rows react. The row keyed "PrintersKey" opens the printer
            // settings destination, and every other settings row shows a coming-soon message.
            // Other field types get only the base handler.
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                if (uiField is SettingsField)
                    if (uiField.key == "PrintersKey") {
                        navigateTo(destination = R.id.nav_printer_settings)
                    } else {
                        context?.message(getString(R.string.coming_soon))
                    }
            }
        })

    }

    /**
     * Every operation result dismisses progress first, even a null one. A FailedOperation then
     * shows its message in an error alert. Other states show their cause's message only if one
     * exists. Without a context, no alert appears.
     */
    fun opsHandler(dataStates: DataStates?) {
        dismissProgress()
        when (dataStates) {
            null -> Unit
            is FailedOperation -> context?.showErrorAlert(dataStates.message)
            // Any other state is treated as a response error
            else -> (dataStates as DataResponseError).cause?.message?.let {
                context?.showErrorAlert(
                    it
                )
            }
        }
    }

    /**
     * Detaching both streams here, before the superclass call, means a new view on the same
     * fragment registers a single new pair of observers rather than adding to the old ones.
     */
    override fun onDestroyView() {
        hardwareVM?.uiFields?.removeObservers(this)
        hardwareVM?.hardwareOps?.removeObservers(this)
        super.onDestroyView()
    }
}
