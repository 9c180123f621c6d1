/*
 * Shows the sync settings page as a recycler list with dividers, laid out by the base page
 * fragment. On view creation it gets a SyncSettingsVM from SettingsVMFactory, asks it to load the
 * settings and renders its uiFields through update. Taps go through an event adapter on the shared
 * factory adapter. The row keyed "SyncFrequencyKey" opens a frequency picker, and the chosen value
 * is handed to the view model together with that adapter.
 */
package co.renmeto.traction.main.pages.settings.sync

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.pages.settings.vm.SyncSettingsVM
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.DividerItemDecoration

class SyncFragment : PagesFragment() {
    /**
     * Stays null until onViewCreated assigns it, and the click callback reads it with a safe call.
     */
    var syncSettingsVM: SyncSettingsVM? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_recycler_toolbar_horizontal_padding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.factory_recycler).addItemDecoration(
            DividerItemDecoration(requireContext(), 1, false)
        )
        setActivityToolbarTitle(R.string.sync_settings)
        hideIncludedToolbar()
        val vm =
            ViewModelProviders.of(
                this,
                SettingsVMFactory
            ).get(SyncSettingsVM::class.java)
        vm.syncSettings()
        // Observing with viewLifecycleOwner ties list updates to the current view, so a destroyed
        // view stops receiving them.
        observe(viewLifecycleOwner, vm.uiFields, this::update)
        // Assigned before the event adapter is attached, so a row tap always finds the view model
        // set.
        syncSettingsVM = vm
        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener { activity?.onBackPressed() }
        factoryItemsAdapter.setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when (uiField.key) {
                    "SyncFrequencyKey" -> {
                        // An empty picker result is ignored, so only a real selection reaches
                        // updateSyncFrequency.
                        showSelectSyncFrequency { selectedFreq: String ->
                            if (selectedFreq.isNotEmpty()) {
                                syncSettingsVM?.updateSyncFrequency(factoryItemsAdapter, selectedFreq)
                            }
                        }
                    }
                }
            }
        })
    }
}
