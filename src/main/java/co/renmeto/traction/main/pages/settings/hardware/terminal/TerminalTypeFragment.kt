/*
 * Lets the user pick which kind of terminal to add. HardwareVM fills the page through
 * selectNewTerminal and uiFields, and taps come back through the adapter event set in
 * clickListener. A type card goes straight to the create screen with that TerminalTypeEnum. The
 * button submits the form to the view model only when the adapter reports it valid.
 */
package co.renmeto.traction.main.pages.settings.hardware.terminal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders

import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.IconTextHorizontalCardField
import co.renmeto.traction.factory.models.uiFields.MediumButtonField
import co.renmeto.traction.main.pages.settings.enums.TerminalTypeEnum
import co.renmeto.traction.main.pages.settings.vm.HardwareVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class TerminalTypeFragment : PagesFragment() {

    private var hardwareVM: HardwareVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) =
        inflater.inflate(R.layout.page_select_terminal, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.terminal_type)

        // selectNewTerminal is called each time the view is created, before uiFields is observed
        // and fed into the adapter through update.
        hardwareVM = ViewModelProviders.of(this, SettingsVMFactory)[HardwareVM::class.java].apply {
            selectNewTerminal()
            observe(uiFields) {
                update(it)
            }
        }

        clickListener()
    }

    private fun clickListener() {

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when (uiField) {
                    is IconTextHorizontalCardField -> {
                        // The card's dataSource must be a TerminalTypeEnum; any other value fails
                        // the cast and throws.
                        navigateWithArgsTo(
                            R.id.action_terminalType_to_terminalCreateFragment,
                            Bundle().apply {
                                putSerializable(
                                    "terminal_type",
                                    uiField.dataSource as TerminalTypeEnum
                                )
                            })
                    }
                    is MediumButtonField -> {
                        // An invalid form shows the adapter's warning text instead of calling the
                        // view model, so obtainSelectedTerminalType only ever receives a valid
                        // form.
                        if (factoryItemsAdapter.isFormValid()) {
                            hardwareVM?.obtainSelectedTerminalType(factoryItemsAdapter)
                        } else {
                            context?.message(factoryItemsAdapter.formWarning())
                        }
                    }
                }
            }
        })
    }

}
