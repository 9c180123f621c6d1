/*
 * Lists registered POS terminals on the register-a-device page. The view gets a vertical AndroidX
 * divider, a row click handler, the scroll listener shared by the recycler and the create button,
 * and a TerminalListVM from SettingsVMFactory. The model's uiFields feed update to render rows,
 * and its hardwareOps feed opsHandler, which turns failures into messages. The model is kept in a
 * field so onDestroyView can detach both observers.
 */
package co.renmeto.traction.main.pages.settings.hardware.terminal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import co.renmeto.data.cache.AppPref
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.POSTerminalUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.EmployeeInfoField
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.pages.settings.vm.TerminalListVM
import co.renmeto.traction.main.sharedScreens.PagesFragment

import com.google.android.material.floatingactionbutton.FloatingActionButton

import timber.log.Timber

class POSTerminalFragment : PagesFragment() {

    /**
     * Stays null until onViewCreated ends; the ?. calls in onDestroyView then skip removal.
     */
    private var hardwareVM: TerminalListVM? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_hardware_devices, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.register_a_device)

        // The cast needs the fragment to be attached to an activity, which holds while
        // onViewCreated runs.
        requireView().findViewById<RecyclerView>(R.id.factory_recycler).addItemDecoration(
            DividerItemDecoration(
                activity as Context,
                DividerItemDecoration.VERTICAL
            )
        )

        navListeners()

        // Both ids are looked up in the inflated page_hardware_devices layout and handed together
        // to the listener set up in PagesFragment.
        setupRecyclerViewItemScrollListener(
            requireView().findViewById(R.id.factory_recycler),
            requireView().findViewById(R.id.fab_create)
        )

        val model =
            ViewModelProviders.of(this, SettingsVMFactory)[TerminalListVM::class.java]
        observe(this, model.uiFields) { uiField -> this.update(uiField) }
        observe(this, model.hardwareOps) { op -> opsHandler(op) }
        hardwareVM = model
    }

    /**
     * A null state is ignored. A FailedOperation shows its message, and a POSTerminalUpdated is
     * only logged through Timber. Any other state is read as a DataResponseError whose cause
     * message is shown if present. Nothing is shown while the fragment has no context.
     */
    private fun opsHandler(dataStates: DataStates?) {
        when (dataStates) {
            null -> Unit
            is FailedOperation -> context?.message(dataStates.message)
            is POSTerminalUpdated -> {
                Timber.e("Terminal list updated")
            }
            // Any other state is treated as a response error
            else -> (dataStates as DataResponseError).cause?.message?.let { context?.message(it) }
        }
    }

    private fun updateUI(noOfDevice: Int?) {
        noOfDevice?.let {
            requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.registered_devices)
            requireView().findViewById<TextView>(R.id.tv_subtitle).text =
                String.format("%d", it)
        }
    }

    private fun navListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                if (uiField is EmployeeInfoField) {
                    bundleOf("data" to uiField.dataSource)
                }
            }
        })

        requireView().findViewById<FloatingActionButton>(R.id.fab_create)
            .apply {

                // AppPref is checked on each click, so an account set after the view was built is
                // seen. When no account is set, the settlement-account warning appears.
                setOnClickListener {
                    if (AppPref.isAccountSet().not()) {
                        showAddSettlementAccountWarning()
                    }
                }
            }
    }

    /**
     * Removing the observers owned by this fragment keeps a recreated view from stacking a second
     * pair on both streams.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        hardwareVM?.uiFields?.removeObservers(this)
        hardwareVM?.hardwareOps?.removeObservers(this)
    }
}
