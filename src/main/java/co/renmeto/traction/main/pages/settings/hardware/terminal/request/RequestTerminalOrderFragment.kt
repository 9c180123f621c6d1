/*
 * Shows an order form for the terminal type passed in the "terminal_type" argument, with fields
 * built by RequestTerminalVM and drawn by the shared factory adapter. The view model's uiFields
 * feed update. Its requestHardwareOps results come back to requestTerminalResponse, which
 * dismisses the progress shown before loading or submitting. Adapter click events keep two pieces
 * of fragment state current: the pricing picked in the spinner and the accessory list returned by
 * updateTotalPrice. The submit button sends a request only when the form is valid and a pricing
 * has been picked, and success opens a dialog whose button pops this screen.
 */
package co.renmeto.traction.main.pages.settings.hardware.terminal.request

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import co.renmeto.data.remote.model.retroObj.NetworkRequest
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.TerminalPricesLoaded
import co.renmeto.domain.states.TerminalRequestCreated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.ContainedButtonField
import co.renmeto.traction.factory.models.uiFields.MPOSAccessoriesField
import co.renmeto.traction.factory.models.uiFields.SpinnerField
import co.renmeto.traction.main.pages.settings.enums.TerminalPricingEnum
import co.renmeto.traction.main.pages.settings.vm.RequestTerminalVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.button.MaterialButton
import java.io.Serializable
import timber.log.Timber

class RequestTerminalOrderFragment : PagesFragment() {
    /**
     * Stays null when there is no "terminal_type" argument, so every later use goes through a safe
     * call.
     */
    private var requestTerminalVM : RequestTerminalVM? = null
    /**
     * Set only by a SpinnerField click; until then tRequestTerminal skips submission without any
     * message.
     */
    private var terminalPricingEnum : TerminalPricingEnum? = null
    /**
     * Replaced whole on each MPOSAccessoriesField click and sent as a mutable copy with the
     * request.
     */
    private var accessories: List<NetworkRequest.AccessoryRequest> = ArrayList()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_request_terminal_recycler_not_refresh_toolbar_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner stays up until requestTerminalResponse receives a non-null state.
        showProgress()

        // Read as Serializable and matched against plain strings; a value matching none of the
        // three keeps the default title but still loads.
        val terminalType: Serializable? = arguments?.getSerializable("terminal_type")
        terminalType?.let {
            when (it) {
                "ANDROID" -> setFragmentToolbarTitle(R.string.request_traction_one)
                "LINUX" -> setFragmentToolbarTitle(R.string.request_traction_pro)
                "MPOS" -> setFragmentToolbarTitle(R.string.request_traction_solo)
            }

            // The view model is scoped to this fragment through SettingsVMFactory; loading starts
            // with the type and the full states string array before any observer is attached.
            requestTerminalVM = ViewModelProviders.of(this, SettingsVMFactory).get(RequestTerminalVM::class.java).apply {
                this.requestAllTerminal(
                    it as String,
                    resources.getStringArray(R.array.states).toMutableList()
                )
                // Both observers use the fragment, not its view, as owner, which is why
                // onDestroyView removes them by hand.
                observe(this@RequestTerminalOrderFragment, uiFields) { update(it) }
                observe(this@RequestTerminalOrderFragment, this.requestHardwareOps) { requestTerminalResponse(it) }
            }
        }

        updateSwipeRefreshEmptyState(
            R.string.str_please_check_your_internet_to_load_our_available_terminals,
            R.string.str_please_check_your_internet_to_load_our_available_terminals,
            R.drawable.ic_hardware
        )
        navListeners()
    }

    private fun navListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)
                // A toggle only recomputes the total; the returned accessory list is ignored here,
                // unlike the MPOSAccessoriesField case.
                requestTerminalVM?.updateTotalPrice(factoryItemsAdapter)
            }

            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when(uiField){
                    is ContainedButtonField -> tRequestTerminal(this@RequestTerminalOrderFragment.terminalPricingEnum)
                    is SpinnerField -> {
                        val terminalPriceSelected = requestTerminalVM?.obtainTerminalPrice(factoryItemsAdapter)
                        terminalPriceSelected?.let { terminalPricingEnum = it }
                    }
                    is MPOSAccessoriesField -> {
                        // Keeping the result means the next submission carries the accessories
                        // selected at this point.
                        accessories = requestTerminalVM?.updateTotalPrice(factoryItemsAdapter)!!
                    }
                }
            }
        })
    }

    private fun tRequestTerminal(terminalPricing: TerminalPricingEnum?) {
        // An invalid form shows the adapter's formWarning text instead of submitting.
        if (factoryItemsAdapter.isFormValid()) {
            terminalPricing?.let {
                showProgress()
                // Same key as in onViewCreated, read here with getString rather than
                // getSerializable.
                val terminalType: String? = arguments?.getString("terminal_type")
                requestTerminalVM?.submitTerminalRequest(factoryItemsAdapter, terminalPricing, accessories.toMutableList(), terminalType!!)
            }
        }else
            context?.let { message(it, factoryItemsAdapter.formWarning()) }
    }

    private fun requestTerminalResponse(state: DataStates?){
        state?.let {
            // Every non-null state closes the progress, including TerminalPricesLoaded, which only
            // logs.
            dismissProgress()
            when(state){
                is TerminalRequestCreated -> {
                    showTerminalRequestSuccessDialog(
                        getString(R.string.str_terminal_request_successfull),
                        getString(R.string.str_our_sales_agent_will_contact_you),
                        context?.getString(R.string.str_go_back_to_request_terminals)!!
                    )
                }
                is TerminalPricesLoaded -> Timber.e("Terminal prices updated successfully")
                is FailedOperation -> context?.let { context -> message(context, state.message) }
                else -> (state as DataResponseError).cause?.let {
                    // Any other state is taken as DataResponseError; a message is shown only when
                    // both the cause and its message are non-null.
                    it.message?.let { errorMessage -> context?.let{ context -> message(context, errorMessage) } }
                }
            }
        }
    }

    private fun showTerminalRequestSuccessDialog(successText: String, feedback: String, btn_text: String) {
        context?.let {
            // Uses a translucent full-window theme without a title bar.
            val dialog = Dialog(it, android.R.style.Theme_Translucent)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val view = LayoutInflater.from(it).inflate(R.layout.dialog_successfully_category, null, false).apply {
                this.findViewById<TextView>(R.id.tvAppriciate).text = successText
                this.findViewById<TextView>(R.id.tvSmallText).text = feedback
                this.findViewById<MaterialButton>(R.id.btn_action_field).text = btn_text

                // Closes the dialog and then pops this fragment off the navigation back stack.
                this.findViewById<MaterialButton>(R.id.btn_action_field).setOnClickListener {
                    dialog.dismiss()
                    findNavController().popBackStack()
                }
            }

            dialog.setContentView(view)
            dialog.show()
            // A tap outside closes only the dialog and leaves the user on this form, unlike the
            // button.
            dialog.setCanceledOnTouchOutside(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The observers were registered with the fragment as owner, so without this step they
        // outlive the view. Each new view would add another pair of observers.
        requestTerminalVM?.uiFields?.removeObservers(this)
        requestTerminalVM?.requestHardwareOps?.removeObservers(this)
    }
}
