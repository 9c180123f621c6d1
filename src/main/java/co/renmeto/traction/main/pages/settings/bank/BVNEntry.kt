/*
 * Shows the BVN step of adding a bank account, using the account data passed under "data" by the
 * previous screen. All setup is done only when that argument is present and has the expected type.
 * With it, SettingsVM builds the BVN form, the confirm button follows the form's validity, and a
 * click asks the view model to resolve the BVN with the account data and optional "account_id".
 * Results from settingOps drive the outcome: a verified account shows a success message and goes
 * back, and errors or failures show a message.
 */
package co.renmeto.traction.main.pages.settings.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.domain.states.AccountVerified
import co.renmeto.domain.states.BvnResolved
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.EmptyState
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.AccountNameField
import co.renmeto.traction.factory.models.uiFields.FormInputField
import co.renmeto.traction.main.pages.settings.vm.SettingsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.button.MaterialButton
import com.shuhart.stepview.StepView

class BVNEntry : PagesFragment() {

    private lateinit var settingsVM : SettingsVM

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return layoutInflater.inflate(R.layout.factory_recycler_action,
                                                            viewGroup, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Index 2 on the step indicator, following the account number screen's index 1.
        activity?.findViewById<StepView>(R.id.step_view)?.go(2, true)

        requireView().findViewById<MaterialButton>(R.id.btn_action_field)
                .text = getString(R.string.confirm)

        // The safe cast gives null when the argument is missing or of another type, and then the
        // whole apply block below is skipped.
        val accountData = arguments?.getSerializable("data")
                as? ResponseData.Finance.AccountData

        accountData?.apply {

            settingsVM = ViewModelProviders.of(this@BVNEntry, SettingsVMFactory)
                .get(SettingsVM::class.java).also {

                    // Seeding EmptyState makes the first observed value fall to the empty branch
                    // rather than a state left from the previous step.
                    it.settingOps.value = EmptyState()

                    // Inside apply, this is the AccountData, so the form is built from the
                    // resolved account.
                    it.bvnFormUI(this)

                    observe(it.uiFields) {uiF -> update(uiF)}
                    observe(it.settingOps){  stat -> settingsOpsHandler(stat) }
            }

            setAdapterEvent(object : FactoryEventsAdapter() {
                override fun onItemClicked(uiField: UIField, params: Any) {
                    super.onItemClicked(uiField, params)

                    if (uiField is FormInputField){
                        if (requireView().findViewById<MaterialButton>(R.id.btn_action_field).isEnabled !=
                            factoryItemsAdapter.isFormValid()){
                            requireView().findViewById<MaterialButton>(R.id.btn_action_field)
                                .isEnabled = factoryItemsAdapter.isFormValid()

                        }
                    } else if (uiField is AccountNameField){
                        activity?.onBackPressed()
                    }
                }
            })

            requireView().findViewById<MaterialButton>(R.id.btn_action_field)
                .setOnClickListener {

                    showProgress()

                    // The arguments are read again at click time. This listener exists only when
                    // the first cast succeeded, so the same read gives non-null here. accId may
                    // still be null.
                    val data = arguments?.getSerializable("data") as? ResponseData.Finance.AccountData
                    val accId = arguments?.getString("account_id")

                    settingsVM.resolveBVN(factoryItemsAdapter, data!!, accId)
                }

        }
    }

    private fun settingsOpsHandler(dataStates: DataStates?) {

        dismissProgress()

        when(dataStates){

            is BvnResolved ->{

                dataStates.data?.let {

                    val args = Bundle()

                    args.putSerializable("bvn", it)
                    val acc = arguments?.getSerializable("data") as? ResponseData.Finance.AccountData

                    args.putSerializable("acct", acc)

                }
            }

            is DataResponseError ->{
                context?.apply {
                    // Falls back to an empty message when the error has no cause or the cause has
                    // no message.
                    message(this, dataStates.cause?.message ?: "")
                }
            }

            is AccountVerified ->{
                context?.apply { message(this, "account operation was successful") }

                // After a successful verification the screen closes itself through the activity's
                // back handling.
                activity?.onBackPressed()
            }
            is FailedOperation ->{
                context?.apply { message(this, dataStates.message) }
            }

            else -> {}
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
        settingsVM.settingOps.removeObservers(this)
    }

}
