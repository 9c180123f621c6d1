/*
 * Shows a switch-user page for one sale register, built from a TractionSaleRegister passed in the
 * fragment arguments under "data". The POSVM view model is asked to build the UI fields for that
 * register, and the fragment observes both those fields and a stream of operation states. Tapping
 * an employee row opens the switch-user screen with the register and that employee's details.
 * Operation states then drive the flow: a completed user switch triggers a logout, and the logout
 * closes this activity and opens the intro screen.
 */
package co.renmeto.traction.main.pages.pos

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.room.objects.TractionSaleRegister
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.LoggedOut
import co.renmeto.domain.states.userSwitched
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.EmployeeInfoField
import co.renmeto.traction.factory.models.uiFields.RegisterField
import co.renmeto.traction.main.pages.pos.vms.POSVM
import co.renmeto.traction.main.pages.pos.vms.POSVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.onboarding.intro.IntroActivityHost
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ActivePOSRegister : PagesFragment() {

    /**
     * Assigned only when the arguments hold a TractionSaleRegister; registerOps relies on it when
     * a userSwitched state arrives.
     */
    private lateinit var posvm: POSVM
    /**
     * Kept so the employee click handler can forward the same register to the next screen.
     */
    private var register:TractionSaleRegister? =null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_manage_employee, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getView()!!.findViewById<TextView>(R.id.toolbar_create_title).text = getString(R.string.switch_user)
        // If "data" is missing or is another type, no view model is built and no observers are
        // registered; only the FAB is hidden.
        arguments?.getSerializable("data")?.let {
            if (it is TractionSaleRegister) {
                register = it
                val pvm = ViewModelProviders.of(this, POSVMFactory).get(POSVM::class.java)
                // The progress indicator stays up until registerOps receives its first state.
                showProgress()
                pvm.buildRegisterWithSwitchUser(it)
                observe(viewLifecycleOwner,pvm.uiFields,this::update)
                observe(viewLifecycleOwner,pvm.posOperations,this::registerOps)
                posvm = pvm

                getView()!!.findViewById<ImageView>(R.id.action_back).setOnClickListener { activity?.onBackPressed() }

                setAdapterEvent(object : FactoryEventsAdapter() {
                    override fun onItemClicked(uiField: UIField,params: Any) {
                        super.onItemClicked(uiField, params)
                        when(uiField) {
                            is RegisterField -> {
                            }
                            is EmployeeInfoField -> {
                                // The row's dataSource is expected to hold an Employee.
                                val employee = uiField.dataSource as ResponseData.Business.Employee
                                // For example, "Ana" and "Li" become "Ana Li".
                                val empName = employee.first_name + " " + employee.last_name
                                val bundle = Bundle()
                                bundle.putSerializable("data", register)
                                bundle.putString("user_email", employee.email)
                                bundle.putString("user_name", empName)
                                bundle.putString("user_id", employee._id)
                                navigateWithArgsTo(actionId = R.id.action_posRegister_to_switchUser, bundle = bundle)
                            }
                        }

                    }
                })
            }
        }

        getView()!!.findViewById<FloatingActionButton>(R.id.fab_create).hide()

    }

    fun registerOps(dataStates: DataStates?) {
        // Progress is dismissed for every emission, including null, before the null check.
        dismissProgress()
        if(dataStates == null)
            return


            when(dataStates) {
                is userSwitched -> {
                    // A switch leads to logout, whose LoggedOut state then reaches the branch
                    // below.
                    posvm.logoutUser()
                }
                is LoggedOut -> {
                    // The host activity finishes first, then the intro screen starts from the
                    // still-attached context.
                    activity?.finish()
                    context?.let {
                        it.startActivity(Intent(it,IntroActivityHost::class.java))
                    }
                }
                is FailedOperation -> {
                    context?.let {
                        message(it,dataStates.message)
                    }
                }
                else -> {}
            }
    }

}
