/*
 * Shows the settlement bank account details page: it loads account fields from KycVM, shows them,
 * and reacts to fetch and update results with refresh indicators and short messages. When the view
 * is created, the view model is told to load bank details, and three streams are observed: UI
 * fields go to update, operation states go to accountOpsHandler, and the user role goes to
 * userRoleOpsHandler. Pulling to refresh asks the view model to fetch payment accounts, and the
 * result comes back through the same operation stream. The create button and the change-details
 * row both navigate with the shared bankBundle.
 */
package co.renmeto.traction.main.pages.settings.hardware.kyc.banks.settlementAccount

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionBusinessAccount
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.domain.states.FetchingPaymentAccounts
import co.renmeto.domain.states.PaymentAccountUpdated
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.KycBankAccountField
import co.renmeto.traction.main.pages.settings.vm.KycVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton

class KycBankDetailsFragment : PagesFragment() {

    /**
     * Set only at the end of onViewCreated; fetchPaymentAccount and onDestroyView use safe calls,
     * so before that point they do nothing.
     */
    private var kycVM: KycVM? = null
    private var userRole: String? = null
    /**
     * One bundle serves both navigation paths; the change-details click stores the account's
     * server id under "data", and a later tap on the create button passes that same bundle, id
     * included.
     */
    var bankBundle = Bundle()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.page_kyc_bank_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button starts hidden and appears only once a role arrives and
        // addAccountFabVisibility allows it.
        requireView().findViewById<FloatingActionButton>(R.id.fab_create).hide()
        setFragmentToolbarTitle(R.string.bank_details)
        updateSwipeRefreshEmptyState(
            R.string.no_bank_acct_found,
            R.string.tap_on_the_blue_button_to_add_a_bank_acct
        )
        val vm = ViewModelProviders.of(this, SettingsVMFactory)[KycVM::class.java]
        vm.bankDetails()
        observe(vm.uiFields, ::update)
        observe(vm.kycOps, ::accountOpsHandler)
        observe(vm.userRoleLD, ::userRoleOpsHandler)
        this.kycVM = vm
        // The refresh gesture only starts the fetch; accountOpsHandler stops the refresh indicator
        // when a state comes back.
        swipeToRefreshView {
            fetchPaymentAccount()
        }
        navigationListeners()
    }

    /**
     * Stores the role first, because addAccountFabVisibility reads the field and does nothing
     * while it is null.
     */
    fun userRoleOpsHandler(userRole: String?) {
        this.userRole = userRole
        addAccountFabVisibility()
    }

    /**
     * Fetch payment accounts
     */
    private fun fetchPaymentAccount() {
        kycVM?.fetchPaymentAccounts()
    }

    /**
     * Retrieve operation related to fetching bank account details
     * to display for viewing
     */
    fun accountOpsHandler(dataStates: DataStates?) {
        // A null state returns early, so the refresh and progress indicators stay as they are.
        if (dataStates == null) return
        // Both indicators are cleared for every state, so FetchingPaymentAccounts turns refreshing
        // back on straight away.
        dismissSwipeRefresh()
        dismissProgress()
        when(dataStates) {
            is FetchingPaymentAccounts -> showRefreshing()
            is PaymentAccountUpdated -> context?.message("payment account updated")
            is FailedOperation -> context?.message(dataStates.message)
            else -> (dataStates as DataResponseError).cause?.message?.let {
                context?.message(it)
            }
        }
    }

    /**
     * Show add account button if the user is the Admin
     * and the user hasn't setup a payment account
     */
    private fun addAccountFabVisibility() {
        // With no role yet, the button keeps its current visibility.
        userRole?.let {
            // For example, "admin" or "ADMIN" matches; the button shows only if AppPref also
            // reports that no account is set.
            if (it.equals("Admin", ignoreCase = true) && !AppPref.isAccountSet()) {
                requireView().findViewById<FloatingActionButton>(R.id.fab_create).show()
            } else {
                requireView().findViewById<FloatingActionButton>(R.id.fab_create).hide()
            }
        }
    }

    /**
     * Listens for navigation actions
     * to either go to add bank account page or
     * copy account number to clipboard
     */
    private fun navigationListeners() {
        requireView().findViewById<FloatingActionButton>(R.id.fab_create)
            .setOnClickListener {
                navigateWithArgsTo(
                    actionId = R.id.action_confirmPassword_to_addBankAccWithBvnFragment, args = bankBundle
                )
            }
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                if (uiField is KycBankAccountField) {
                    // The clicked view id arrives in params; anything that is not an Int becomes
                    // null, and no branch runs.
                    when (params as? Int) {
                        R.id.tv_change_acc_details -> {
                            val data = uiField.dataSource as TractionBusinessAccount
                            val dataId = data.serverId
                            bankBundle.putString("data", dataId)
                            navigateWithArgsTo(
                                actionId = R.id.action_settlement_account_to_confirmPasswordKyc,
                                args = bankBundle
                            )
                        }
                        R.id.iv_copy_icon -> {
                            // The number is read from the adapter item at index 1, not from the
                            // clicked field.
                            val accountNumber =
                                (factoryItemsAdapter.items()[1] as KycBankAccountField).accountNumber
                            copyTextToClipboard(accountNumber)
                        }
                    }
                }
            }
        })
    }

    /**
     * Copy account number to clipboard
     */
    private fun copyTextToClipboard(accountNumber: String?) {
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("text", accountNumber)
        clipboard.setPrimaryClip(clip)
        context?.message("copied account number")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the uiFields and kycOps observers registered against this fragment are removed
        // here.
        kycVM?.uiFields?.removeObservers(this)
        kycVM?.kycOps?.removeObservers(this)
    }
}
