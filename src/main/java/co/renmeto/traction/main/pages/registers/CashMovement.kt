/*
 * Shows a list of register cash movements that arrive through the fragment arguments. It reuses
 * the manage-employee layout, retitles it, sets empty-state texts and hides the create button. The
 * movements are handed to a RegisterVM, whose uiFields are observed for the view's lifetime and
 * passed to the inherited update method.
 */
package co.renmeto.traction.main.pages.registers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import co.renmeto.data.room.objects.TRegisterCashMovement
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.main.pages.registers.vms.RegisterVM
import co.renmeto.traction.main.pages.registers.vms.RegisterVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

import com.google.android.material.floatingactionbutton.FloatingActionButton

open class CashMovement : PagesFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_manage_employee, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.toolbar_create_title).text = getString(R.string.cash_movement)
        view.findViewById<RecyclerView>(R.id.factory_recycler).addItemDecoration(DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL))
        // requireView works here because the view returned by onCreateView is already attached
        // when onViewCreated runs.
        emptyStateUI()
        view.findViewById<FloatingActionButton>(R.id.fab_create).hide()
        // The "data" argument must hold a serializable MutableList of TRegisterCashMovement; if it
        // is missing, casting null to this non-null type throws.
        cashMovts = arguments?.getSerializable("data") as MutableList<TRegisterCashMovement>
        // The view model is scoped to this fragment and survives rotation, but
        // buildCashMovementList still runs again each time the view is created.
        val vm = ViewModelProviders.of(this, RegisterVMFactory).get(RegisterVM::class.java)
        vm.buildCashMovementList(cashMovts)
        observe(viewLifecycleOwner, vm.uiFields, ::update)
        registerVM = vm
        view.findViewById<ImageView>(R.id.action_back).setOnClickListener { activity?.onBackPressed() }
    }

    private lateinit var cashMovts: MutableList<TRegisterCashMovement>

    private fun emptyStateUI() {
        requireView().findViewById<TextView>(R.id.tv_empty_title).text = getString(R.string.no_cash_movt_record)
        requireView().findViewById<TextView>(R.id.tv_empty_subtitle).text = getString(R.string.add_or_remove_cash_from_register)
    }


    private var registerVM: RegisterVM? = null


}
