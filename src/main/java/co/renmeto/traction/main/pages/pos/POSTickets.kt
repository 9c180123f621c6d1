/*
 * Fragment that lists the saved tickets for the register and store named in the hosting activity's
 * intent extras, and returns a tapped ticket to that activity as its result. onViewCreated creates
 * TicketVM, requests the saved tickets, and observes uiFields (rendered through update) and
 * ticketOps (handled by ticketOpsHandler). Swiping a row asks for confirmation and then has the VM
 * delete the ticket at that adapter position. The progress indicator shown before each VM request
 * is dismissed when the next ticketOps state arrives.
 */
package co.renmeto.traction.main.pages.pos

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.room.objects.TractionSales
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.TicketDeleted
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.POSTicketRowField
import co.renmeto.traction.main.pages.ticket.vms.TicketVM
import co.renmeto.traction.main.pages.ticket.vms.TicketVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import java.io.Serializable

class POSTickets : PagesFragment() {

    /**
     * Assigned only when the intent carries a store_id extra.
     */
    lateinit var ticketsVM: TicketVM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.tickets)
        view.findViewById<RecyclerView>(R.id.factory_recycler).addItemDecoration(
            DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        )
        val activity = activity

        // A missing register_id falls back to an empty string, while a missing store_id skips
        // loading entirely.
        val registerId = activity?.intent?.getStringExtra("register_id") ?: ""
        activity?.intent?.getStringExtra("store_id")?.let {
            val vm = ViewModelProviders.of(this, TicketVMFactory).get(TicketVM::class.java)
            showProgress()
            vm.savedTickets(registerId, it)

            observe(vm.uiFields, ::update)
            observe(vm.ticketOps, ::ticketOpsHandler)
            ticketsVM = vm
            // Because this call sits inside the store_id block, the back button and row taps are
            // wired only when that extra is present.
            navigationListeners()
        }

        swipeToDeleteItem(
            "Delete Ticket", "This operation is irrevocable, do you want to proceed ?", ::deleteTicket
        )
    }

    /**
     * The VM resolves the swiped position against factoryItemsAdapter to find the ticket to
     * delete.
     */
    private fun deleteTicket(position: Int) {
        showProgress()
        ticketsVM.deleteTicket(factoryItemsAdapter, position)
    }

    internal fun ticketOpsHandler(dataStates: DataStates?) {
        // Every incoming state, null included, dismisses the progress shown by onViewCreated or
        // deleteTicket.
        dismissProgress()
        when (dataStates) {
            null -> {}
            is TicketDeleted -> context?.message("ticket deleted successfully")
            is FailedOperation -> context?.message(dataStates.message)
            else -> {
                // Any state other than null, TicketDeleted or FailedOperation is treated as a
                // DataResponseError, and its cause's message is shown only when one exists.
                val cause = (dataStates as DataResponseError).cause
                cause?.message?.let { context?.message(it) }
            }
        }
    }

    private fun navigationListeners() {
        // view!! relies on this method being called from onViewCreated, after the view has been
        // created.
        view!!.findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                if (uiField is POSTicketRowField) {
                    // The row's dataSource is cast to TractionSales and sent back under the "data"
                    // extra with RESULT_OK, after which the activity finishes.
                    val ticket = uiField.dataSource as TractionSales
                    activity?.apply {
                        setResult(Activity.RESULT_OK, Intent().putExtra("data", ticket as Serializable))
                        finish()
                    }
                }
            }
        })
    }
}
