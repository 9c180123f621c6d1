/*
 * Shows one employee's details and lets the user flip that employee's active flag. The employee
 * arrives as a serialized "data" argument and is handed to a fragment-scoped SettingsVM through
 * manageEmployee. The view model's uiFields feed update, and its settingOps results go to
 * settingsOpsHandler. A click on a CheckableButtonField flips the flag, shows progress and calls
 * updateEmployee. The handler then hides the progress and either rebuilds the fields, reverts the
 * flag or shows a message.
 */
package co.renmeto.traction.main.pages.settings.employee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TractionEmployee
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.EmployeeUpdated
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.InviteFailed
import co.renmeto.domain.states.InviteSent
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.CheckableButtonField
import co.renmeto.traction.factory.models.uiFields.EmployeeDataField
import co.renmeto.traction.main.pages.settings.vm.SettingsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton

class EmployeeDetails: PagesFragment() {



    lateinit var settingsVM: SettingsVM


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_manage_employee, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Placeholder title, used as it stands only when no employee argument is present;
        // otherwise it is overwritten just below.
        requireView().findViewById<TextView>(R.id.toolbar_create_title)
            .text = getString(R.string.first_name)


        // The safe cast yields null for a missing or wrongly typed argument, and then the whole
        // block below is skipped: no view model, no observers, no back button wiring and no click
        // handling.
        val employee = arguments?.getSerializable("data") as? TractionEmployee

        employee?.let {
            // Capitalises each space-separated word, so "jane doe" becomes "Jane Doe"; repeated
            // spaces give empty words, which are kept, so the spacing survives.
            requireView().findViewById<TextView>(R.id.toolbar_create_title)
                .text = it.name().split(" ").joinToString(" ") { str ->
                    str.capitalize()
                }

            val vm = ViewModelProviders
                .of(this, SettingsVMFactory)
                .get(SettingsVM::class.java)

            vm.manageEmployee(it)

            observe(vm.uiFields, this::update)

            observe(vm.settingOps, this::settingsOpsHandler)

            // settingsVM is lateinit and set only here, yet settingsOpsHandler reads it for
            // EmployeeUpdated, so that path depends on this block having run.
            settingsVM = vm


            // wire back button
            requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
                activity?.onBackPressed()
            }

            setAdapterEvent(object : FactoryEventsAdapter() {
                override fun onItemClicked(uiField: UIField, params: Any) {
                    super.onItemClicked(uiField, params)

                    when(uiField) {
                        is CheckableButtonField  -> {
                            // toggle the active flag and update the employee
                            it.active = it.active.not()
                            // The progress shown here is dismissed by settingsOpsHandler, which
                            // calls dismissProgress first for every result, null included.
                            showProgress()
                            settingsVM.updateEmployee(it, null)
                        }
                        is EmployeeDataField -> {
                        }
                    }


                }
            })
        }

        // Runs whether or not an employee was supplied.
        requireView()
            .findViewById<FloatingActionButton>(R.id.fab_create)
            .hide()

    }


    /**
     * Handles the results of the settings operations.
     */
    fun settingsOpsHandler(data: DataStates?) {

        dismissProgress()

        data?.let { dataStates ->
            when(dataStates){
                is EmployeeUpdated -> {

                    // Feeds the updated employee back through manageEmployee so uiFields is
                    // rebuilt from the new data.
                    settingsVM.manageEmployee(dataStates.employee)

                }
                is FailedOperation -> {

                    (dataStates.data as? TractionEmployee)?.let {
                        // revert the active toggle
                        it.active = it.active.not()
                    }

                    context?.message(dataStates.message)
                }
                is InviteSent -> {
                    // show that the invite has been sent.
                    context?.message("Invitation sent")
                }
                is InviteFailed -> {
                    context?.message(dataStates.message)
                }
                is DataResponseError -> {

                    // Falls back to a fixed text when the error has no cause or the cause has no
                    // message.
                    context?.message(dataStates.cause?.message ?: "unable to perform operation")

                }
                else -> {}
            }
        }
    }
}
