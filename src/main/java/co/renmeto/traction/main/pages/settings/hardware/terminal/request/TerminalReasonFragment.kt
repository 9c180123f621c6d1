/*
 * Lists the reasons a merchant can give for buying a terminal and passes the chosen terminal types
 * on to the request screen. TerminalReasonVM builds the fields in terminalDisplayField and sends
 * them through uiFields to the adapter. A button click asks the view model to read the selections
 * from factoryItemsAdapter. A non-empty list moves on to the next screen, an empty one shows an
 * error, and a null result does nothing.
 */
package co.renmeto.traction.main.pages.settings.hardware.terminal.request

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
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.pages.settings.vm.TerminalReasonVM
import co.renmeto.traction.main.sharedScreens.PagesFragment
import java.io.Serializable

class TerminalReasonFragment : PagesFragment() {
    private var terminalReasonVm : TerminalReasonVM? = null
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_recycler_toolbar_with_padding, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.terminal_reasons)

        terminalReasonVm = ViewModelProviders.of(this, SettingsVMFactory).get(TerminalReasonVM::class.java).apply {
            this.terminalDisplayField()
            // Tied to viewLifecycleOwner, so the observer goes away with the view and needs no
            // manual removal.
            observe(viewLifecycleOwner, uiFields) { update(it) }
        }

        navigationListener()
    }

    fun navigationListener(){
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                // Only ContainedButtonField clicks are handled; other fields fall through to the
                // adapter default.
                if (uiField is ContainedButtonField) terminalReasonVm?.let { vm ->
                    vm.obtainListOfTerminalType(factoryItemsAdapter)?.let { terminalTypeList ->
                        if (terminalTypeList.isNotEmpty()) {
                            // The list travels under the "terminal_types" key, which the
                            // destination has to read back under the same name.
                            val bundle = Bundle().apply {
                                this.putSerializable(
                                    "terminal_types",
                                    terminalTypeList as Serializable
                                )
                            }
                            navigateWithArgsTo(
                                actionId = R.id.action_terminalReasonFragment_to_requestTerminalFragment,
                                bundle = bundle
                            )
                        } else {
                            // Shown when the view model returns a list that is non-null but empty,
                            // so the user stays on this screen.
                            message(
                                requireContext(),
                                getString(R.string.error_select_reason_for_terminal_purchase)
                            )
                        }
                    }
                }
            }
        })
    }
}
