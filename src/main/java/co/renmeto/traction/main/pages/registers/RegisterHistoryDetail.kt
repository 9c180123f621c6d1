/*
 * Shows the sales history of one register session. It reuses the employee-management layout,
 * retitles it and hides its create button. The register id and session id come from the arguments
 * and drive a RegisterVM fetch. Three LiveData streams are then observed: UI fields, the business,
 * and the operation state. Tapping a sales history item opens sales details with that sale's id
 * and the business, so the business stream must have emitted before any tap.
 */
package co.renmeto.traction.main.pages.registers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.room.objects.TractionBusiness
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.SalesHistoryItemField
import co.renmeto.traction.main.pages.registers.vms.RegisterVM
import co.renmeto.traction.main.pages.registers.vms.RegisterVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton

class RegisterHistoryDetail: PagesFragment() {

    /**
     * Set only by businessData when the view model emits a non-null business; reading it in the
     * click handler before then throws UninitializedPropertyAccessException.
     */
    lateinit var business: TractionBusiness

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The toolbar title, create button, empty-state views and back arrow used below are all
        // looked up in this layout.
        return inflater.inflate(R.layout.page_manage_employee, container, false)
    }

    private var registerVM: RegisterVM? = null

    private var registerId: String? = ""
    private var sessionId: String? = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.toolbar_create_title).setText(getString(R.string.history_details))

        emptyStateUI()

        requireView().findViewById<FloatingActionButton>(R.id.fab_create).hide()

        // Without arguments no view model is created, nothing is fetched or observed, and
        // registerVM stays null.
        arguments?.let {
            registerId = it.getString("register_extra")
            sessionId = it.getString("data")

            val registerVM = ViewModelProviders.of(this, RegisterVMFactory).get(RegisterVM::class.java)

            // Copying to a local lets the blank check smart-cast it to a non-null String for the
            // fetch call.
            val sessionValue = sessionId
            if (!sessionValue.isNullOrBlank()) {
                // This progress is dismissed by opsHandler when the view model reports an
                // operation state.
                showProgress()
                // Whenever "data" is non-blank, "register_extra" must also be present, because the
                // non-null assertion throws on a missing id.
                registerVM.fetchRegisterSales(registerId!!, sessionValue)
            }

            // Observing with viewLifecycleOwner ties these observers to the view's lifetime rather
            // than the fragment's.
            observe(viewLifecycleOwner, registerVM.uiFields, this::update)
            observe(viewLifecycleOwner, registerVM.business, this::businessData)
            observe(viewLifecycleOwner, registerVM.opsResponseState, this::opsHandler)

            this.registerVM = registerVM
        }

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                when (uiField) {
                    is SalesHistoryItemField -> {
                        val bundle = Bundle().also {
                            // The item's data source must be a TractionSales or this cast throws. The
                            // details screen reads the sale's id under "data".
                            it.putString("data", (uiField.dataSource as TractionSales).id)
                            it.putSerializable("biz_key", business)
                        }
                        navigateWithArgsTo(actionId = R.id.action_historyDetail_to_SalesDetailsFragment, bundle = bundle)

                    }
                }
            }
        })

        // Because of the safe call, nothing happens if the fragment is detached from its activity.
        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener { activity?.onBackPressed() }
    }

    private fun opsHandler(dataStates: DataStates?) {
        // Every state dismisses the progress, success or failure; only a FailedOperation shows its
        // message, and only while a context is attached.
        dismissProgress()
        when (dataStates) {
            is FailedOperation -> {
                context?.let {
                    message(it, dataStates.message)
                }
            }
            else -> {}
        }
    }

    private fun businessData(tractionBusiness: TractionBusiness?) {
        tractionBusiness?.let {
            // Null emissions are ignored, so the last non-null business is kept.
            this.business = tractionBusiness
        }
    }

    private fun emptyStateUI() {
        requireView().findViewById<TextView>(R.id.tv_empty_title).setText(getString(R.string.no_history_for_register))
        requireView().findViewById<View>(R.id.tv_empty_subtitle).hide()
    }
}
