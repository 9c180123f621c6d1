/*
 * Shows the first step of adding a bank account: SettingsVM builds a form into the shared adapter,
 * and the confirm button is enabled only while the adapter reports the form valid. A click shows
 * progress and asks the view model to look up the account from the form. The result comes back
 * through settingOps: a resolved account moves on to BVN verification with the resolved data and
 * the account id, and a failure shows its message.
 */
package co.renmeto.traction.main.pages.settings.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.domain.states.BankResolved
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.FormInputField
import co.renmeto.traction.main.pages.settings.vm.SettingsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.button.MaterialButton
import com.shuhart.stepview.StepView

class AccountNumberEntry : PagesFragment() {

    private lateinit var settingsVM : SettingsVM
    /**
     * Read from the "data" argument and forwarded as "account_id" when navigating on; null when
     * the fragment was opened without that argument.
     */
    private var accountId : String ? = null

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return layoutInflater.inflate(R.layout.factory_recycler_action,
                                                            viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Moves the activity's step indicator to index 1, but only if the activity has one.
        activity?.findViewById<StepView>(R.id.step_view)?.go(1, true)

        requireView().findViewById<MaterialButton>(R.id.btn_action_field)
                .text = getString(R.string.confirm)

        // Must be set before addAccount below, which receives it.
        accountId = arguments?.getString("data")

        settingsVM = ViewModelProviders.of(this, SettingsVMFactory)
                .get(SettingsVM::class.java).also {

            // Clearing the shared state first means the observer's first delivery is null, which
            // hits the empty branch instead of replaying a leftover BankResolved and navigating
            // again.
            it.settingOps.value = null
            it.addAccount(factoryItemsAdapter, accountId)
            observe(it.uiFields) {uiF -> update(uiF)}
            observe(it.settingOps){ stat -> settingsOpsHandler(stat) }
        }

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                if (uiField is FormInputField){
                    // The button is written only when its state differs from isFormValid(),
                    // re-checked after each input field interaction.
                    if (requireView().findViewById<MaterialButton>(R.id.btn_action_field).isEnabled !=
                        factoryItemsAdapter.isFormValid()){

                        requireView().findViewById<MaterialButton>(R.id.btn_action_field)
                            .isEnabled = factoryItemsAdapter.isFormValid()

                    }
                }
            }
        })

        requireView().findViewById<MaterialButton>(R.id.btn_action_field)
            .setOnClickListener {

                // Whatever state comes back, settingsOpsHandler dismisses this progress before
                // inspecting it.
                showProgress()

                settingsVM.queryBankAccount(factoryItemsAdapter)
            }

    }

    private fun settingsOpsHandler(dataStates: DataStates?) {

        dismissProgress()

        when(dataStates){

            is BankResolved ->{

                // A BankResolved without data dismisses progress but keeps the user on this
                // screen.
                dataStates.data?.let {

                    val args = Bundle()

                    args.putSerializable("data", it)

                    args.putString("account_id", accountId)

                   navigateBankWithArgsTo(actionId = R.id.action_addBankAccount_to_verifyBVN, args = args)
                }
            }

            is FailedOperation ->{
                context?.apply { message(this, dataStates.message) }
            }

            else -> {}
        }
    }

    override fun onDestroyView() {
        // Both observers are removed before the view is torn down, so later values from the view
        // model no longer reach this screen's handlers.
        settingsVM.settingOps.removeObservers(this)
        settingsVM.uiFields.removeObservers(this)
        super.onDestroyView()
    }

}
