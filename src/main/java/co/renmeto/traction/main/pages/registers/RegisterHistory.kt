/*
 * Shows the history entries of one register, taken from the fragment arguments. The "data" list is
 * handed to RegisterVM.buildRegisterHistory, and the observed uiFields are rendered through
 * update. Tapping a history row sends its key and the register id to the history details screen.
 * Without arguments, no view model is created and nothing is rendered beyond the empty state.
 */
package co.renmeto.traction.main.pages.registers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TractionRegisterHistory
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.RegisterHistoryField
import co.renmeto.traction.main.pages.registers.vms.RegisterVM
import co.renmeto.traction.main.pages.registers.vms.RegisterVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton

class RegisterHistory : PagesFragment() {

    /**
     * Only set when arguments exist.
     */
    private lateinit var historyList: List<TractionRegisterHistory>
    private var registerVM: RegisterVM? = null
    /**
     * Replaced by the "register_extra" argument, which becomes null if that key is absent.
     */
    private var registerId: String?  = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuses the employee page layout; the title, empty state and create button are adjusted
        // in onViewCreated.
        return inflater.inflate(R.layout.page_manage_employee, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view?.findViewById<TextView>(R.id.toolbar_create_title)!!.text = getString(R.string.register_history)
        emptyStateUI()
        view?.findViewById<FloatingActionButton>(R.id.fab_create)!!.hide()
        arguments?.let {
            registerId = it.getString("register_extra")
            // The "data" argument must be a MutableList of TractionRegisterHistory. A different
            // class throws ClassCastException, and the element type is not checked at runtime.
            this.historyList = it.getSerializable("data") as MutableList<TractionRegisterHistory>
            val registerVM  = ViewModelProviders.of(this, RegisterVMFactory)[RegisterVM::class.java]
            registerVM.buildRegisterHistory(this.historyList)
            observe(registerVM.uiFields, ::update)
            this.registerVM = registerVM
        }
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                if (uiField is RegisterHistoryField) {
                    val extras = Bundle()
                    // The row's key goes under "data", alongside the register id, for the details
                    // screen.
                    extras.putString("data", uiField.key)
                    extras.putString("register_extra", registerId)
                    navigateWithArgsTo(R.id.action_registerHistory_to_historyDetails, extras)
                }
            }
        })
        view?.findViewById<ImageView>(R.id.action_back)!!.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Reads from view, so it only works after onCreateView has returned a layout, as it does in
     * onViewCreated.
     */
    private fun emptyStateUI() {
        view?.findViewById<TextView>(R.id.tv_empty_title)!!.text = getString(R.string.no_history_for_register)
        view?.findViewById<View>(R.id.tv_empty_subtitle)!!.hide()
    }

}
