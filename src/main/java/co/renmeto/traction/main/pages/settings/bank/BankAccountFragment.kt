/*
 * Shows a settings page listing bank/payment accounts and decides whether the add-account button
 * appears. On view creation it gets a SettingsVM, asks it for bank accounts, and observes three
 * LiveData streams: uiFields feed the list through update, settingOps drive the refresh and
 * progress indicators and messages, and userRoleLD supplies the role that controls the button.
 * Button visibility is worked out again whenever the role arrives or a PaymentAccountUpdated state
 * comes in. Navigation actions are chosen by whether the host activity has a calling activity. The
 * observers are removed in onDestroyView.
 */
package co.renmeto.traction.main.pages.settings.bank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionBusinessAccount
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.FetchingPaymentAccounts
import co.renmeto.domain.states.PaymentAccountUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.BankAccountField
import co.renmeto.traction.main.pages.settings.vm.SettingsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton

open class BankAccountFragment : PagesFragment() {
    private var settingsVM: SettingsVM? = null
    private var userRole : String? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_payment_account,container,false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The add button starts hidden. Only addAccountFabVisibility shows it, and only after a
        // role is known.
        requireView().findViewById<FloatingActionButton>(R.id.fab_create).hide()
        requireView().findViewById<View>(R.id.ll_search).hide()
        updateSwipeRefreshEmptyState(R.string.no_bank_acct_found,R.string.tap_on_the_blue_button_to_add_a_bank_acct)

        // The ViewModel is scoped to this fragment through ViewModelProviders.of(this, ...), so it
        // outlives configuration changes.
        val vm = ViewModelProviders.of(this, SettingsVMFactory).get(SettingsVM::class.java)
        // This is the initial load. Pull-to-refresh calls fetchPaymentAccounts instead.
        vm.bankAccounts()
        observe(vm.uiFields,::update)
        observe(vm.settingOps,::accountOpsHandler)
        observe(vm.userRoleLD,::userRoleOpsHandler)
        // The ViewModel is kept so the refresh callback and onDestroyView can reach it.
        settingsVM = vm
        swipeToRefreshView { fetchPaymentAccount() }
        navigationListeners()
    }

    /**
     * This runs on each role emission. A null role makes addAccountFabVisibility return without
     * changing the button.
     */
    internal fun userRoleOpsHandler(userRole : String?){
        this.userRole = userRole
        addAccountFabVisibility()
    }

    private fun fetchPaymentAccount(){
        settingsVM?.fetchPaymentAccounts()
    }

    /**
     * Null states are ignored. Every other state first clears the swipe spinner and the progress
     * indicator, and FetchingPaymentAccounts then turns refreshing back on.
     */
    internal fun accountOpsHandler(dataStates: DataStates?){
        dataStates?.let {
            dismissSwipeRefresh()
            dismissProgress()
            when(it){
                is FetchingPaymentAccounts -> showRefreshing()
                is PaymentAccountUpdated   -> addAccountFabVisibility()
                is FailedOperation         -> context?.let { it1 -> it1.message(it.message) }
                else                       -> (it as DataResponseError).cause?.let { error ->
                    error.message?.let {
                            // If an error has no cause or no message, nothing is shown.
                            errorMessage -> context?.let {
                                ctx ->  ctx.message(errorMessage)
                            }
                    }
                }
            }
        }
    }

    /**
     * The button is shown only when the role equals "Admin" in any letter case and AppPref reports
     * no account set. For example, "admin" with no account shows it, "Admin" with an account hides
     * it, and any other role hides it.
     */
    private fun addAccountFabVisibility(){
        userRole?.let {
            val isAdmin = it.equals("Admin",true)
            val addAccountButton = requireView().findViewById<FloatingActionButton>(R.id.fab_create)

            if(isAdmin){
                if(AppPref.isAccountSet()){
                    addAccountButton.hide()
                }else{
                    addAccountButton.show()
                }
            }else{
                addAccountButton.hide()
            }
        }
    }

    private fun navigationListeners(){
        requireView().findViewById<FloatingActionButton>(R.id.fab_create).setOnClickListener {
            // A non-null callingActivity means the activity was started for a result, so the
            // action from the other navigation graph is used.
            val actionId = if(activity?.callingActivity == null) R.id.action_mainFragment_to_bankAccountCreate else R.id.action_bankAccount_to_createBankAcctMain2
            navigateTo(0,actionId)
        }
        requireView().findViewById<ImageView>(R.id.action_back).setOnClickListener {
            // If started for a result, the activity handles back. Otherwise the back stack of the
            // host this screen sits in is popped.
            var isSetActivity = false
             activity?.callingActivity?.let {
                 isSetActivity = true
                 activity?.onBackPressed()
             }

            if(!isSetActivity){
                findNavController().popBackStack()
            }
        }
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                if(uiField is BankAccountField){
                    // The tapped row's serverId is passed under "data" to the same destination the
                    // add button uses.
                    val id = (uiField.dataSource as TractionBusinessAccount).serverId
                    val bundle = Bundle()
                    bundle.putString("data",id)
                    val actionId = if(activity?.callingActivity == null) R.id.action_mainFragment_to_bankAccountCreate else R.id.action_bankAccount_to_createBankAcctMain2
                    navigateWithArgsTo(0,actionId,bundle)
                }
            }
        })
    }

    /**
     * The fragment instance can outlive its view, and onViewCreated registers these observers
     * again. They are removed here so the callbacks don't pile up. userRole is reset so a
     * recreated view waits for a fresh role before showing the button.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        userRole = null
        settingsVM?.uiFields?.removeObservers(this)
        settingsVM?.settingOps?.removeObservers(this)
        settingsVM?.userRoleLD?.removeObservers(this)
    }
}
