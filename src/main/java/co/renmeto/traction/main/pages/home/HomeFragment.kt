/*
 * Shows the home page's list of UI fields and turns taps on those fields into navigation, sharing
 * and view-model updates, and runs an expandable help menu of floating buttons. onViewCreated gets
 * a fragment-scoped HomeVM, calls homeView(), and observes uiFields into the inherited update and
 * homeLiveData into homeStateObs. onResume asks the view model for KYC and wallet details again. A
 * BusinessWalletFetched state sends the balance back to the view model along with
 * factoryItemsAdapter. isRotate is shared between the help button's handler and the menu's tour
 * action to track whether the menu is open.
 */
package co.renmeto.traction.main.pages.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import co.renmeto.data.room.objects.TractionFixedAccount
import co.renmeto.domain.states.BusinessWalletFetched
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showStartTourAlert
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.AccessLoanCardField
import co.renmeto.traction.factory.models.uiFields.AccountShareField
import co.renmeto.traction.factory.models.uiFields.DualColumnTitleSubtitleField
import co.renmeto.traction.factory.models.uiFields.DualTabCardWithSpinnerField
import co.renmeto.traction.factory.models.uiFields.DualTabCardWithTitleField
import co.renmeto.traction.factory.models.uiFields.IconTextHorizontalCardField
import co.renmeto.traction.factory.models.uiFields.IconTextRowField
import co.renmeto.traction.factory.models.uiFields.InstantSettlementCardField
import co.renmeto.traction.factory.models.uiFields.MostRecentSalesField
import co.renmeto.traction.factory.models.uiFields.NewSalesField
import co.renmeto.traction.factory.models.uiFields.TextOnlyField
import co.renmeto.traction.main.pages.home.enums.OnBoardingTaskEnum
import co.renmeto.traction.main.pages.home.vms.HomeVM
import co.renmeto.traction.main.pages.home.vms.HomeVMFactory
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.utils.EFabAnimation
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * Expects a BaseHomeFragment parent: several handlers cast parentFragment with as, which throws
 * ClassCastException under any other parent.
 */
class HomeFragment : BaseHomeActionFragment() {
    /**
     * True while the help menu is expanded; the help button toggles it, and starting the traction
     * tour from the menu resets it to false.
     */
    private var isRotate = false
    /**
     * Stays null until onViewCreated assigns it; every later use goes through a safe call, so
     * calls made before then do nothing.
     */
    private var homeVM: HomeVM? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.page_home_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping the view model to this fragment keeps it alive across view recreation, so a
        // later onViewCreated gets the same instance back.
        homeVM = ViewModelProviders.of(this, HomeVMFactory)[HomeVM::class.java].apply {
            homeView()
            observe(uiFields, ::update)
            observe(homeLiveData, ::homeStateObs)
        }
        // Attaches the help menu buttons and the list adapter's event handler once the view
        // exists.
        setupClickListener()
        recordScreenView("Home", javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onViewCreated, so KYC and wallet
        // data are requested again each time the user comes back.
        walletAndKycDetails()
    }

    private fun eFabMenuClickListeners() {
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.eFabHelp).setOnClickListener {
            requireView().findViewById<View>(R.id.eFabHelp).apply {
                // rotateFab gets the wanted state, the inverse of isRotate, and its return value
                // is stored back into isRotate, which then picks expand or collapse. From
                // collapsed (false) it asks for true, and if that comes back the menu expands.
                isRotate = EFabAnimation.rotateFab(this, !isRotate)
                if (isRotate) expandTractionHelper()
                else collapseTractionHelper()
            }
        }
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.eFabCallSupport).setOnClickListener {
            makeCall("+15555550100")
        }
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.eFabTour).setOnClickListener {
            (parentFragment as BaseHomeFragment).apply {
                // The labelled this supplies this fragment's context, because inside apply the
                // implicit receiver is the parent fragment; the tour is started only from the
                // alert's callback.
                this@HomeFragment.requireContext().showStartTourAlert { showAllFeaturesTour() }
            }

        }
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.eFabTractionTour).setOnClickListener {
            (parentFragment as BaseHomeFragment).apply {
                // Resets the menu state and hides the option buttons before the intro dialog
                // opens, so the next help tap expands the menu again.
                isRotate = false
                collapseTractionHelper()
                showIntroDialog()
            }
        }
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.eFabChatWithUs).setOnClickListener {
            openWhatsAppChat("+15555550101")
        }
    }

    private fun expandTractionHelper() {
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.eFabHelp).apply {
            // The expanded state shows close text and a close icon; collapseTractionHelper puts
            // back the help text and icon.
            text = getString(R.string.close_help)
            requireView().findViewById<ExtendedFloatingActionButton>(R.id.eFabHelp)
                .apply { icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_close_24) }

        }
        requireView().findViewById<View>(R.id.eFabCallSupport).apply {
            // The same four option buttons are animated in here and animated out in
            // collapseTractionHelper, so the two lists have to stay in step.
            EFabAnimation.showIn(this)
        }
        requireView().findViewById<View>(R.id.eFabTour).apply {
            EFabAnimation.showIn(this)
        }
        requireView().findViewById<View>(R.id.eFabTractionTour).apply {
            EFabAnimation.showIn(this)
        }
        requireView().findViewById<View>(R.id.eFabChatWithUs).apply {
            EFabAnimation.showIn(this)
        }
    }

    private fun collapseTractionHelper() {
        requireView().findViewById<ExtendedFloatingActionButton>(R.id.eFabHelp).apply {
            icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_help_outline_24)
            requireView().findViewById<ExtendedFloatingActionButton>(R.id.eFabHelp)
                .apply { text = getString(R.string.need_help) }
        }
        requireView().findViewById<View>(R.id.eFabCallSupport).apply {
            EFabAnimation.showOut(this)
        }
        requireView().findViewById<View>(R.id.eFabTour).apply {
            EFabAnimation.showOut(this)
        }
        requireView().findViewById<View>(R.id.eFabTractionTour).apply {
            EFabAnimation.showOut(this)
        }
        requireView().findViewById<View>(R.id.eFabChatWithUs).apply {
            EFabAnimation.showOut(this)
        }
    }

    /**
     * Does nothing while homeVM is still null; onResume ignores the returned value.
     */
    private fun walletAndKycDetails() = homeVM?.apply {
        kycVerification()
        fetchWalletDetails()
    }


    private fun homeStateObs(dataStates: DataStates?) {
        // Handles only these two states. Null and every other DataStates value fall into the empty
        // else branch.
        when (dataStates) {
            is BusinessWalletFetched -> updateWalletBalance(dataStates.data)
            is FailedOperation -> {
                muteNoSuchAccountError(dataStates.message)
            }
            else -> {}
        }
    }

    /**
     * A null balance is ignored; otherwise the balance and factoryItemsAdapter are both handed to
     * the view model.
     */
    private fun updateWalletBalance(balance: Double?) = balance?.let {
        homeVM?.updateWalletBalance(factoryItemsAdapter, balance)
    }

    private fun muteNoSuchAccountError(message: String) {
        // Compares against the localized string, ignoring case. The no-such-account failure is
        // dropped silently, and every other failure message is shown to the user.
        if (!message.equals(getString(R.string.no_such_account_exists), true)) {
            context?.message(message)
        }
    }

    private fun setupClickListener() {
        eFabMenuClickListeners()
        // Replaces the adapter's event handler. Both overrides call super first, then add this
        // page's handling.
        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onActionFieldClicked(uiFieldKey: String, checked: Boolean) {
                super.onActionFieldClicked(uiFieldKey, checked)
                // The onboarding card's checked state is passed on together with the adapter so
                // the view model can update the onboarding card list.
                if (uiFieldKey == "OnBoardingCardKey")
                    homeVM?.updateOnBoardingCardList(factoryItemsAdapter, checked)
            }

            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)
                // Dispatches on the field's type. Each branch reads params in its own way, and
                // types not listed here are ignored.
                when (uiField) {
                    is MostRecentSalesField -> mostRecentViewAllClicks(uiField.key)
                    is NewSalesField -> salesDetails(uiField.key)
                    is DualColumnTitleSubtitleField -> paymentDetails(uiField.key)
                    is DualTabCardWithSpinnerField -> homeVM?.updateSpinnerCardViews(
                        factoryItemsAdapter,
                        params as Int
                    )
                    is DualTabCardWithTitleField -> if (params as Int? == R.id.tvFixedAccount) invoices()
                    is IconTextHorizontalCardField -> navigateTasks(uiField.key)
                    is TextOnlyField -> navigateTextOnlyField(uiField.key)
                    is IconTextRowField -> navigateQuickPayments(uiField.key)
                    is AccountShareField -> {
                        // Only the share button inside the account card shares. params must be an
                        // Int and dataSource a TractionFixedAccount, or the casts throw.
                        if ((params as Int) == R.id.btnShare) {
                            buildAndShareAccountInfo(uiField.dataSource as TractionFixedAccount)
                        }
                    }
                    is InstantSettlementCardField -> when (uiField.key) {
                        "GetInstantSettlementKey" -> wallets()
                        "RequestAPOSKey" -> requestTerminals()
                    }
                    is AccessLoanCardField -> {
                        loanAccess()
                    }
                }
            }
        })
    }

    private fun buildAndShareAccountInfo(fixedAccount: TractionFixedAccount) {
        // The three values fill the format string's placeholders in order: account number, bank
        // name, account name.
        val info = String.format(
            getString(R.string.share_fixed_account_info),
            fixedAccount.customAccountNumber,
            fixedAccount.bankName,
            fixedAccount.customAccountName
        )
        shareTextIntent(info)
    }

    private fun navigateTextOnlyField(key: String) {
        // Any key other than these two is ignored.
        if (key == "ViewWalletKey") wallets()
        else if (key == "MoreFixedAccountKey")
            findNavController().navigate(R.id.action_traction_account_settings)
    }

    private fun navigateQuickPayments(key: String) {
        // The store list and the product flag both come from the parent fragment;
        // resolvePOSNavigation picks the destination from them and the row's key.
        val list = (parentFragment as BaseHomeFragment).userStores()
        resolvePOSNavigation((parentFragment as BaseHomeFragment).businessHasProduct(), list, key)
    }

    private fun navigateTasks(task: String) {
        // Task keys are matched against enum constant names, and a key that matches none of them
        // does nothing. The product and sale tasks use a safe cast, so they are skipped under any
        // other parent.
        if (task == OnBoardingTaskEnum.COMPLETE_YOUR_PROFILE.name) kycHomeSettings()
        else if (task == OnBoardingTaskEnum.ADD_FIRST_PRODUCT.name) {
            (parentFragment as? BaseHomeFragment)?.let { fragment ->
                fragment.showSingleAppTour(
                    TourGuideEnum.PRODUCT_TOUR.menuKey,
                    TourGuideEnum.PRODUCT_TOUR.name
                ) {
                    // Passed as the trailing lambda to showSingleAppTour, which decides when it
                    // runs.
                    fragment.goToMoreServices(true)
                }
            }
        } else if (task == OnBoardingTaskEnum.ADD_FIRST_SALE.name) {
            (parentFragment as? BaseHomeFragment)?.let { fragment ->
                fragment.showSingleAppTour(
                    TourGuideEnum.POS_TOUR.menuKey, TourGuideEnum.POS_TOUR.name
                ) {
                    fragment.goToMoreServices(true)
                }
            }
        } else if (task == OnBoardingTaskEnum.ADD_FIXED_ACCOUNT.name) {
            // An is check instead of as? gives the same result: with no BaseHomeFragment parent,
            // no tour is shown.
            if (parentFragment is BaseHomeFragment)
                (parentFragment as BaseHomeFragment).showSingleAppTour(
                    TourGuideEnum.FIXED_ACCT_TOUR.menuKey,
                    TourGuideEnum.FIXED_ACCT_TOUR.name
                ) {
                    findNavController().navigate(R.id.action_payment_settings)
                }
        } else if (task == OnBoardingTaskEnum.REQUEST_POS_TERMINAL.name) requestTerminals()
    }

    private fun mostRecentViewAllClicks(key: String) {
        // Any key other than the two view-all keys, including an unexpected one, falls through to
        // bankAccountSettings.
        if (key == "ViewAllSalesKey") {
            salesHistory()
        } else if (key == "ViewAllTransactionsKey") {
            payments()
        } else bankAccountSettings()
    }

    /**
     * Removes uiFields and homeLiveData observers owned by this fragment, because onViewCreated
     * registers fresh ones against the same fragment-scoped view model when the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        homeVM?.uiFields?.removeObservers(this)
        homeVM?.homeLiveData?.removeObservers(this)
    }

    companion object {
        /**
         * Setting args as the fragment's arguments lets the system hand them back when it
         * recreates the fragment.
         */
        fun newInstance(args: Bundle): HomeFragment {
            return HomeFragment().apply {
                arguments = args
            }
        }
    }
}
