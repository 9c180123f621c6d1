/*
 * Shows one sale register passed in the "data" argument, lets the user open, close, add or remove
 * cash, view movements and history, and delete it. A view model builds the page's UI fields, and
 * this fragment observes three of its streams: the fields, the employee list and the register
 * result states. Taps on a field either call the view model at once or first open a bottom sheet.
 * The sheet's amount, note and assignee come back through onActivityResult, where the stored
 * sheetType picks which view model call to make. Each call shows progress, and the state observer
 * dismisses it and leaves the page on success.
 */
package co.renmeto.traction.main.pages.registers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.remote.model.retroObj.ResponseData
import co.renmeto.data.room.objects.TractionSaleRegister
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.registerDeleted
import co.renmeto.domain.states.registerUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showWarningAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.AddRemoveCashField
import co.renmeto.traction.factory.models.uiFields.CategoryField
import co.renmeto.traction.factory.models.uiFields.RegisterAmountField
import co.renmeto.traction.factory.pageFactory.RegisterFactory
import co.renmeto.traction.main.pages.registers.enums.BottomSheetTypeEnum
import co.renmeto.traction.main.pages.registers.model.RegisterExtras
import co.renmeto.traction.main.pages.registers.vms.RegisterVM
import co.renmeto.traction.main.pages.registers.vms.RegisterVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import java.io.Serializable

class RegisterDetail : PagesFragment() {

    /**
     * Set only when the "data" argument holds a TractionSaleRegister; every later action reads its
     * id, amounts and nested lists.
     */
    lateinit var registerData: TractionSaleRegister
    private lateinit var registerVM: RegisterVM
    /**
     * Desired open state for the next open/close request, worked out from the tapped amount field
     * and reused when the sheet result arrives.
     */
    private var shouldOpen = false
    /**
     * Records which bottom sheet was last requested so onActivityResult can route the returned
     * extras.
     */
    private lateinit var sheetType: BottomSheetTypeEnum
    /**
     * Cached from the last employee fetch and passed to every sheet; it stays null until an
     * open-register tap has loaded it.
     */
    private var employees : List<ResponseData.Business.Employee>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_customer_create, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val factoryItemsRv = requireView().findViewById<RecyclerView>(R.id.factory_recycler)
        factoryItemsRv.addItemDecoration(
            DividerItemDecoration(
                requireActivity(),
                DividerItemDecoration.VERTICAL
            )
        )
        // The shared create layout is reused, so its save button is relabelled to act as the
        // delete button here.
        requireView().findViewById<TextView>(R.id.action_save).text = getString(R.string.delete)

        (arguments?.getSerializable("data") as? TractionSaleRegister)?.let { registerModel ->
            this.registerData = registerModel
            setTotalToToolbar(registerData.name)
            // Each observer is registered only in this branch, after buildRegisterDetail has been
            // called, so fields and states refer to this register.
            registerVM = ViewModelProviders.of(this, RegisterVMFactory).get(RegisterVM::class.java)
            registerVM.buildRegisterDetail(registerData)

            observe(viewLifecycleOwner, registerVM.uiFields, ::update)
            observe(viewLifecycleOwner, registerVM.employee, ::employeeObs)
            observe(viewLifecycleOwner, registerVM.registerStates, ::updatedRegister)
        }

        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }

        requireView().findViewById<TextView>(R.id.action_save).setOnClickListener {
            context?.also {
                // Deletion runs only after the user confirms, through deleteRegister.
                showWarningAlert(
                    it,
                    "Confirm Delete Register",
                    "This action cannot be revoked, Are you sure you want to delete this register ?",
                    ::deleteRegister
                )
            }
        }

        getFactoryItemsAdapter().setEventAdapter(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                if (uiField is RegisterAmountField) {
                    // The click parameter is negated. For example, params true gives shouldOpen
                    // false and takes the direct close path, while false gives true and loads
                    // employees first.
                    this@RegisterDetail.shouldOpen = !(params as Boolean)
                    if (this@RegisterDetail.shouldOpen){
                        sheetType = BottomSheetTypeEnum.OPEN_REGISTER
                        // Progress stays visible until employeeObs receives the list and opens the
                        // open-register sheet.
                        showProgress()
                        this@RegisterDetail.registerVM.fetchRegisterEmployees()
                    }else{
                        this@RegisterDetail.showProgress()
                        // Closing needs no sheet, so the register's current opening float, note
                        // and assignee are sent unchanged.
                        this@RegisterDetail.registerVM.openCloseRegister(
                            this@RegisterDetail.registerData.toRegisterData(),
                            this@RegisterDetail.shouldOpen,
                            this@RegisterDetail.registerData.openingFloat,
                            this@RegisterDetail.registerData.note,
                            this@RegisterDetail.registerData.assigned.id,
                            this@RegisterDetail.registerData.assigned.name
                        )
                    }
                } else if (uiField is AddRemoveCashField) {
                    // resource id reported when the add-cash control is clicked
                    if (params as Int == R.id.btn_add_cash) {
                        sheetType = BottomSheetTypeEnum.ADD_CASH
                        // Add and remove share one sheet type family; only the enum differs, and
                        // sheetType decides the cash direction later.
                        showRegisterBottomSheet(BottomSheetTypeEnum.ADD_CASH, employees)
                    } else {
                        sheetType = BottomSheetTypeEnum.REMOVE_CASH
                        showRegisterBottomSheet(BottomSheetTypeEnum.REMOVE_CASH, employees)
                    }
                } else if (uiField is CategoryField) {
                    // Cash movements get their own screen with the movement list. Any other
                    // category field opens history with the register id and its history list.
                    if (uiField.key == RegisterFactory.Keys.CashMovementKey) {
                        navigateWithArgsTo(data = Bundle().apply {
                            putSerializable("data", this@RegisterDetail.registerData.cashMovement as Serializable)
                        },
                            actionId = R.id.action_registerDetail_to_cashMovement)
                    } else {
                        navigateWithArgsTo(data = Bundle().apply {
                            putString("register_extra", this@RegisterDetail.registerData.id)
                            putSerializable("data", this@RegisterDetail.registerData.history as Serializable)
                        },
                            actionId = R.id.action_registerDetail_to_registerHistory)
                    }
                }
            }
        })
    }

    private fun setTotalToToolbar(registerName: String?){
        requireView().findViewById<TextView>(R.id.toolbar_create_title).text = registerName
    }

    private fun deleteRegister() {
        showProgress()
        registerVM.deleteRegister(registerData.id)
    }

    /**
     * Called by the employee observer. It ends the progress started by the open-register tap and
     * shows the sheet with the fresh list.
     */
    internal fun employeeObs(employees: List<ResponseData.Business.Employee>) {
        dismissProgress()
        this.employees = employees
        showRegisterBottomSheet(BottomSheetTypeEnum.OPEN_REGISTER, this.employees)
    }

    /**
     * Every state dismisses progress first. Update and delete both pop back, with delete also
     * showing a message, while a failure only shows its message and keeps the page open.
     */
    internal fun updatedRegister(dataStates: DataStates) {
        dismissProgress()
        if (dataStates is registerUpdated) {
            activity?.onBackPressed()
        } else if (dataStates is registerDeleted) {
            context?.also {
                message(it, "Register successfully deleted")
            }
            activity?.onBackPressed()
        } else if (dataStates is FailedOperation) {
            context?.also {
                message(it, dataStates.message)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the amount/note sheet with RESULT_OK are handled; cancelled sheets
        // change nothing.
        if (requestCode == REGISTER_AMOUNT_NOTE && resultCode == Activity.RESULT_OK) {
            val itemData = data?.getSerializableExtra("data") as RegisterExtras

            when(sheetType){
                // Uses the shouldOpen stored at tap time together with the sheet's amount, note
                // and assignee.
                BottomSheetTypeEnum.OPEN_REGISTER -> {
                    showProgress()
                    registerVM.openCloseRegister(
                        registerData.toRegisterData(),
                        shouldOpen, itemData.amount, itemData.note, itemData.assignedId, itemData.assignedName
                    )
                }
                BottomSheetTypeEnum.ADD_CASH -> {
                    showProgress()
                    // true marks an add; the REMOVE_CASH branch passes false with the same amount
                    // and note.
                    registerVM.addRemoveCash(registerData.toRegisterData(), true, itemData.amount, itemData.note)
                }
                BottomSheetTypeEnum.REMOVE_CASH -> {
                    showProgress()
                    registerVM.addRemoveCash(registerData.toRegisterData(), false, itemData.amount, itemData.note)
                }
                else -> {}
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the field and state observers in the view model when the fragment is destroyed.
        registerVM.uiFields.removeObservers(this)
        registerVM.registerStates.removeObservers(this)
    }
}
