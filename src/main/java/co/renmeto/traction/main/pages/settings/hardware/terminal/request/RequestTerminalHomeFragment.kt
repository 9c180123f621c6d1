/*
 * Shows a list of terminals with prices and sends the user to an order screen when a terminal's
 * action button is tapped. The fragment reads the terminal types from its arguments, asks
 * RequestTerminalVM to price them, then renders the view model's uiFields list and reacts to its
 * requestHardwareOps states. Swipe-to-refresh and paged scrolling both trigger
 * fetchTerminalUpdates. Observers are attached in onViewCreated and removed in onDestroyView.
 */
package co.renmeto.traction.main.pages.settings.hardware.terminal.request

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.TerminalPricesLoaded
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.RequestTerminalField
import co.renmeto.traction.main.pages.settings.vm.RequestTerminalVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import timber.log.Timber

class RequestTerminalHomeFragment : PagesFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_request_terminal_recycler_toolbar_only, container, false)
    }

    /**
     * Assigned at the end of onViewCreated. Until then it is null, so the safe calls in
     * fetchTerminalUpdates and onDestroyView do nothing.
     */
    private var requestTerminalVM: RequestTerminalVM? = null


    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showRefreshing()
        setFragmentToolbarTitle(R.string.request_terminal)
        updateSwipeRefreshEmptyState(R.string.str_please_check_your_internet_to_load_our_available_terminals, R.string.str_please_check_your_internet_to_load_our_available_terminals, R.drawable.ic_hardware)
        val data = arguments
        // The caller must supply a serializable list of type strings under "terminal_types". It is
        // passed to terminalPrice each time the view is created.
        val productTypes: List<String> = data?.getSerializable("terminal_types") as List<String>
        val requestTerminalVM: RequestTerminalVM =
            ViewModelProviders.of(this, SettingsVMFactory).get(RequestTerminalVM::class.java).also {
                it.terminalPrice(productTypes)
            }
        // The fragment itself is the lifecycle owner here, which is why the lint warning is
        // suppressed and why onDestroyView removes these observers by hand.
        observe(this, requestTerminalVM.uiFields) { list ->
            update(list)
        }
        observe(this, requestTerminalVM.requestHardwareOps, this::terminalsDownloadedResponse)
        this.requestTerminalVM = requestTerminalVM
        swipeToRefreshView { fetchTerminalUpdates() }
        // The layout manager of factory_recycler must be a LinearLayoutManager for this cast to
        // succeed, since the paged scroll listener is built from it.
        val linearLayout = requireView().findViewById<RecyclerView>(R.id.factory_recycler).layoutManager as LinearLayoutManager
        setupPagedScrollListener(linearLayout) { fetchTerminalUpdates() }
        navListeners()
    }

    private fun navListeners() {
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                val desBundle = Bundle()
                desBundle.putString("", "")
                if (uiField is RequestTerminalField) {
                    // Only Int params, treated as the clicked view's id, are handled; any other
                    // params return early. Only btn_action_field leads to navigation.
                    when ((params as? Int) ?: return) {
                        R.id.btn_action_field -> {
                            // The clicked field's dataSource carries the terminal type string,
                            // which the order screen receives under "terminal_type".
                            desBundle.putString("terminal_type", uiField.dataSource as String)
                            navigateWithArgsTo(actionId = R.id.action_requestTerminalFragment_to_requestTerminalOrderFragment, args = desBundle)
                        }
                    }
                }
            }
        })
    }

    fun fetchTerminalUpdates() {
        requestTerminalVM?.fetchTerminalPrice()
    }

    /**
     * A null state is ignored, and any non-null state dismisses progress first. A FailedOperation
     * shows its message. Any other state is cast to DataResponseError and shown only when its
     * cause has a message.
     */
    fun terminalsDownloadedResponse(dataStates: DataStates?) {
        dataStates?.let {
            dismissProgress()
            when (it) {
                is TerminalPricesLoaded -> {
                    Timber.e("Terminal prices updated successfully")
                }
                is FailedOperation -> {
                    context?.message(it.message)
                }
                else -> {
                    (it as DataResponseError).cause?.message?.let { reason ->
                        context?.message(reason)
                    }
                }
            }
        }
    }

    /**
     * Removing the observers here keeps a recreated view from adding a second set alongside the
     * old ones, which would still be bound to the fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        requestTerminalVM?.uiFields?.removeObservers(this)
        requestTerminalVM?.requestHardwareOps?.removeObservers(this)
    }
}
