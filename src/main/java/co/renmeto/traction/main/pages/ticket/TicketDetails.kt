/*
 * Shows the details of one ticket whose id arrives in the "data" argument, and owns the back-press
 * behaviour for the screen. onViewCreated asks a fragment-scoped TicketVM to load that ticket and
 * renders each list it posts to uiFields. It also registers the back callback, which onDestroyView
 * detaches again.
 */
package co.renmeto.traction.main.pages.ticket

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.main.pages.ticket.vms.TicketVM
import co.renmeto.traction.main.pages.ticket.vms.TicketVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

class TicketDetails : PagesFragment() {

    // Hands the fragment arguments back to the activity's intent before leaving the screen
    private val callback = object :
        androidx.activity.OnBackPressedCallback(true) {
        // Runs instead of the default back action while this callback is enabled, which it is from
        // construction.
        override fun handleOnBackPressed() {
            val intent = Intent()
            intent.putExtra("bundle_key", arguments)
            activity?.intent = intent
            // Returning to the previous destination is done by hand, because this callback
            // consumes the back press.
            findNavController().popBackStack()
        }

    }

    private lateinit var ticketsVM: TicketVM

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a "data" string no view model is created, so the title stays unset, nothing
        // loads and ticketsVM is never assigned.
        arguments?.getString("data")?.let {
            setFragmentToolbarTitle(R.string.label_details)

            // Scoped to this fragment, so the same TicketVM survives view recreation;
            // TicketVMFactory supplies the instance.
            ViewModelProviders.of(this, TicketVMFactory)[TicketVM::class.java]
                .apply {
                    ticketDetails(it)

                    observe(uiFields, ::update)

                    ticketsVM = this
                }
        }
        // Registered on every view creation, whether or not a ticket id was given.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        callback.remove()
    }
}
