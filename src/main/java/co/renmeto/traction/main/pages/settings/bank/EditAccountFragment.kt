/*
 * Sets up a screen for editing a bank account, reusing the bank-creation layout with its create
 * button hidden and a bank accounts toolbar title. Only when the "data" argument is a
 * TractionBusinessAccount does it get a SettingsVM. In that case it passes each uiFields value to
 * update and routes settingOps states to accountResponse, with both observers tied to the view
 * lifecycle.
 */
package co.renmeto.traction.main.pages.settings.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import co.renmeto.data.room.objects.TractionBusinessAccount
import co.renmeto.domain.states.DataStates
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.main.pages.settings.vm.SettingsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

import androidx.lifecycle.ViewModelProviders

import com.google.android.material.floatingactionbutton.FloatingActionButton

class EditAccountFragment : PagesFragment() {

    /**
     * Stays null unless the "data" argument held a TractionBusinessAccount.
     */
    private var settingsVM: SettingsVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.page_bank_create, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<FloatingActionButton>(R.id.fab_create).hide()
        setFragmentToolbarTitle(R.string.bank_accounts)

        // With no arguments, or a "data" value of any other type, no view model is created and
        // nothing is observed.
        arguments?.getSerializable("data")?.let { data ->
            if (data is TractionBusinessAccount) {

                val settingsVM = ViewModelProviders.of(this, SettingsVMFactory).get(SettingsVM::class.java)

                observe(viewLifecycleOwner, settingsVM.uiFields) {
                    update(it)
                }
                observe(viewLifecycleOwner, settingsVM.settingOps, ::accountResponse)

                // Kept only after both observers are registered, so a non-null field means the
                // observers exist.
                this.settingsVM = settingsVM

            }
        }

    }

    private fun accountResponse(dataStates: DataStates) {


    }

}
