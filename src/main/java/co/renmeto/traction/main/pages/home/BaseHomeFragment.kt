/*
 * Hosts the home screen as a container that swaps child pages into a bottom-navigation area, shows
 * a custom toolbar with the user, business initial and notification badge, and drives the
 * first-run store download. On view creation it loads HomeFragment, gets BaseHomeVM, asks it to
 * load data and registers observers. Those observers fill the toolbar, the badge, the cached
 * product and store state and the setup banner. The welcome intro and tours are gated by AppPref
 * flags and TourGuideMap and lead into MoreServicesFragment. activeFragment tracks the visible
 * child page so that tapping the current tab does not rebuild it.
 */
package co.renmeto.traction.main.pages.home

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionBusinessStore
import co.renmeto.domain.states.AllDataLoaded
import co.renmeto.domain.states.DataResponseError
import co.renmeto.domain.states.DataStates
import co.renmeto.domain.states.FailedOperation
import co.renmeto.traction.R
import co.renmeto.traction.databinding.PageHomeNavFragmentBinding
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.hide
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.show
import co.renmeto.traction.exts.showInfoAlertNoTitle
import co.renmeto.traction.exts.showWarningAlert
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.main.pages.home.enums.IntroFeatureEnum
import co.renmeto.traction.main.pages.home.vms.BaseHomeVM
import co.renmeto.traction.main.pages.home.vms.HomeVMFactory
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.support.TourGuideMap
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.utils.Utils
import co.renmeto.traction.utils.WorkManagerUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class BaseHomeFragment : PagesFragment() {
    companion object {
        private const val LOTTIE_DONE_ANIM = "lottie/sync_done_animation.json"
    }

    private var handler: Handler? = null
    /**
     * Only non-null between onCreateView and onDestroyView, so every use goes through a safe call.
     */
    private var binding: PageHomeNavFragmentBinding? = null
    /**
     * Set only by productStorePairOps from the view model's emissions; stays null until the first
     * pair arrives.
     */
    private var userStores: List<TractionBusinessStore>? = null
    private var baseHomeVM: BaseHomeVM? = null
    /**
     * False until the first product/store pair is observed, and then it follows that pair's first
     * value.
     */
    private var businessHasProduct: Boolean = false

    /**
     * Inflated and added on first access, then reused by setupCustomToolbar, notificationsBtn and
     * the badge update.
     */
    private val toolbarView by lazy { addCustomToolbar(R.layout.layout_home_fragment_toolbar) }
    private val notificationsBtn by lazy { toolbarView?.findViewById<FrameLayout>(R.id.action_notification) }
    /**
     * Assigned only in loadFragment; the init and tab handlers compare against its type so they do
     * not load a second instance of the page already shown.
     */
    private var activeFragment: Fragment? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PageHomeNavFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is left empty because the custom toolbar shows the user and business instead.
        setActivityToolbarTitle(R.string.empty_string)
        // The home page is committed before any view-model data arrives, so the container is never
        // blank.
        initHomeFragment()

        // The load requests are issued first and the observers then route each LiveData to its
        // handler; the view model is scoped to this fragment.
        baseHomeVM =
            ViewModelProviders.of(this, HomeVMFactory).get(BaseHomeVM::class.java).apply {
                loadBusinessName()
                observeBusinessProducts()
                businessNotificationCount()
                observe(homeOps, ::opsHandler)
                observe(businessName, ::businessNameOps)
                observe(hasProductStoresPair, ::productStorePairOps)
                observe(businessNotificationCount, ::notificationCountObs)
            }
        // These run after baseHomeVM is assigned, because checkFirstRunToSetupStore calls
        // baseHomeVM?.downloadAndSetUpStore(), which would be skipped on null.
        checkAndShowWelcomeIntro()
        checkFirstRunToSetupStore()

        clickListeners()

        // A true "tour_key" argument opens More Services straight away in single-feature tour
        // mode; a missing key reads as false.
        arguments?.let {
            val isTour = it.getBoolean("tour_key")
            if (isTour) goToMoreServices(isTour)
        }
    }

    /**
     * Null emissions are ignored; a count of zero hides the badge.
     */
    private fun notificationCountObs(businessNotificationCount: Int?) {
        businessNotificationCount?.let { updateNotificationCountBadge(it) }
    }

    /***
     * Group all app intro calls within the method below
     */
    private fun checkAndShowWelcomeIntro() {
        if (AppPref.showWelcomeTour) showIntroDialog()
    }

    /**
     * The flag is cleared as soon as the dialog is shown, so the intro appears once even if it is
     * dismissed without a choice; the chosen option is routed to navigateWelcomeTour.
     */
    fun showIntroDialog() {
        IntroDialogFragment()
            .apply { show(this@BaseHomeFragment.childFragmentManager, "IntroDialog") }
            .also {
                AppPref.showWelcomeTour = false
                it.welcomeTourClick = { navigateWelcomeTour(it) }
            }
    }

    /**
     * Product and how-it-works choices end on More Services in single-feature mode, fixed account
     * opens payment settings, and loan and app-tour choices use their own flows.
     */
    private fun navigateWelcomeTour(introFeatureEnum: IntroFeatureEnum) {
        when (introFeatureEnum) {
            IntroFeatureEnum.REQUEST_POS -> requestTerminals()
            IntroFeatureEnum.ADD_PRODUCT -> {
                showSingleAppTour(
                    TourGuideEnum.PRODUCT_TOUR.menuKey,
                    TourGuideEnum.PRODUCT_TOUR.name
                ) {
                    goToMoreServices(true)
                }
            }
            IntroFeatureEnum.FIXED_ACCOUNT -> {
                showSingleAppTour(
                    TourGuideEnum.FIXED_ACCT_TOUR.menuKey,
                    TourGuideEnum.FIXED_ACCT_TOUR.name
                ) { findNavController().navigate(R.id.action_payment_settings) }
            }
            IntroFeatureEnum.HOW_IT_WORKS -> {
                showSingleAppTour(TourGuideEnum.POS_TOUR.menuKey, TourGuideEnum.POS_TOUR.name)
                { goToMoreServices(true) }
            }
            IntroFeatureEnum.LOAN_ACCESS -> loanAccess()
            IntroFeatureEnum.APP_TOUR -> showAllFeaturesTour()
            else -> throw Exception("Welcome tour navigation not implemented")
        }
    }

    /**
     * The tour is activated before tourNavigation runs, so it is already set when the destination
     * page opens.
     */
    fun showSingleAppTour(tourMenuKey: String, tourType: String, tourNavigation: () -> Unit) {
        TourGuideMap.activateTour(tourMenuKey, tourType)
        tourNavigation()
    }

    /**
     * If More Services is already shown it will not be reloaded, so the tutorial is rerun in
     * place: the list is scrolled to the top and the tutorial starts after a 50 ms delay in the
     * fragment's lifecycle scope.
     */
    fun showAllFeaturesTour() {
        if (activeFragment !is MoreServicesFragment) {
            TourGuideMap.activateTour(
                TourGuideEnum.ALL_FEATURES_TOUR.menuKey,
                TourGuideEnum.ALL_FEATURES_TOUR.name
            )
            goToMoreServices(false)
        } else {
            val fragment = (activeFragment as MoreServicesFragment)
            fragment.view?.findViewById<RecyclerView>(R.id.factory_recycler)!!.scrollToPosition(0)
            lifecycleScope.launch {
                delay(50); fragment.runFirstRunTutorial(true)
            }
        }
    }

    private fun businessNameOps(businessName: String?) {
        businessName?.also { setupCustomToolbar(it) }
    }

    fun goToMoreServices(isSingleFeatureTour: Boolean) {
        initMoreServicesFragment(isSingleFeatureTour)
    }
    /***
     * Group all clicklisteners into one method
     */
    private fun clickListeners() {
        // The POS icon and the POS tab both read the cached product flag and stores at click time,
        // so they use the latest observed pair.
        binding?.ivPOS?.setOnClickListener { resolvePOSNavigation(businessHasProduct, userStores) }
        binding?.bottomNavigationCardview?.onBottomMenuClicked = { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.nav_home -> initHomeFragment()
                R.id.nav_more_services -> {
                    // The More Services tab reuses this fragment's "tour_key" argument, so a
                    // fragment opened for a tour passes true again when the tab is tapped.
                    val isSingleFeatureTour = this.arguments?.getBoolean("tour_key") ?: false
                    initMoreServicesFragment(isSingleFeatureTour)
                }
                R.id.nav_sales -> if (activeFragment !is HomeSalesFragment) loadFragment(HomeSalesFragment())
                R.id.nav_pos -> resolvePOSNavigation(businessHasProduct, userStores)
                R.id.nav_transactions -> if (activeFragment !is TransactionFragment) loadFragment(
                    TransactionFragment()
                )
            }
        }
    }

    /**
     * The user name comes from AppPref, while the avatar shows the capitalized first letter of the
     * business name, e.g. "acme" gives "A".
     */
    private fun setupCustomToolbar(businessName: String) {
        toolbarView?.findViewById<TextView>(R.id.tv_username)?.text = AppPref.userName.capitalize()

        toolbarView?.findViewById<FrameLayout>(R.id.iv_user)?.let {
            val businessInitials = businessName.firstOrNull()?.toString()?.capitalize() ?: ""
            Utils.loadImage(
                requireContext(),
                it.findViewById<LinearLayoutCompat>(R.id.placeholder),
                it.findViewById<TextView>(R.id.placeholder_txt),
                it.findViewById<CircleImageView>(R.id.civ_photo),
                "", businessInitials, TractionTypefaceEnum.BOLD
            )
        }

        // The toolbar is attached only after its text and avatar are filled.
        addToolbarView(toolbarView)

        toolbarView?.findViewById<ImageButton>(R.id.action_call_home)?.setOnClickListener {
            makeCall("+2340000000000")
        }
        notificationsBtn?.setOnClickListener { notifications() }
    }

    /**
     * notificationsBtn holds the count TextView; any non-zero count is written and shown, for
     * example 3 shows "3".
     */
    private fun updateNotificationCountBadge(notificationCount: Int) {
        notificationsBtn?.apply {
            if (notificationCount == 0) {
                findViewById<TextView>(R.id.notificationCount).hide()
            } else {
                findViewById<TextView>(R.id.notificationCount).text = notificationCount.toString()
                findViewById<TextView>(R.id.notificationCount).show()
            }
        }
    }

    private fun initHomeFragment() {
        if (activeFragment !is HomeFragment) loadFragment(HomeFragment())
    }

    /**
     * When More Services is loaded here, the bottom bar's selection is set to match; if it is
     * already active, nothing changes and isTour is ignored.
     */
    private fun initMoreServicesFragment(isTour: Boolean) {
        if (activeFragment !is MoreServicesFragment) {
            loadFragment(MoreServicesFragment.newInstance(isTour))
            view?.findViewById<BottomNavigationView>(R.id.bottom_navigation)!!
                .setSelectedItemId(R.id.nav_more_services)
        }
    }

    /**
     * activeFragment is updated before the commit, and commitNow applies the replace
     * synchronously, so the new page has replaced the old one when this returns.
     */
    private fun loadFragment(fragment: PagesFragment) {
        activeFragment = fragment
        childFragmentManager.beginTransaction()
            .replace(R.id.bottom_nav_container, fragment)
            .commitNow()
    }

    /***Get setUp store data from the server and if its successful sync all other objects**/
    private fun checkFirstRunToSetupStore() {
        // While the store is not set up, the banner is shown and the download starts; otherwise
        // the banner is hidden.
        if (!AppPref.isStoreSetUp) {
            setupStoreInitializationBanner()
            baseHomeVM?.downloadAndSetUpStore()
        } else binding?.inclNotificationBar?.root?.hide()
    }

    private fun setupStoreInitializationBanner() {
        binding?.inclNotificationBar?.root?.show()
        // The handler reads isStoreSetUp at tap time: before setup it explains the indicator, and
        // after setup it shows the completion message and OK hides the bar.
        view?.findViewById<View>(R.id.inclNotificationBar)!!.setOnClickListener {
            var message = getString(R.string.you_are_seeing_this_indicator)
            var onOKBtnClick: (() -> Unit)? = null
            if (AppPref.isStoreSetUp) {
                message = getString(R.string.your_store_setup_is_complete)
                onOKBtnClick = { view?.findViewById<View>(R.id.inclNotificationBar)!!.hide() }
            }
            requireContext().showInfoAlertNoTitle(
                message, onOKBtnClick,
                getString(R.string.got_it)
            )
        }
    }

    /**
     * Switches the banner to its finished state: green background, completion text and the done
     * Lottie animation played once.
     */
    private fun updateStoreSetupBanner() {
        binding?.inclNotificationBar?.root?.background = ContextCompat.getDrawable(
            requireContext(), R.color.paid_green
        )
        binding?.inclNotificationBar?.tvSyncIndicator?.text = getText(R.string.store_setup_complete)
        binding?.inclNotificationBar?.syncIndicator?.setAnimation(LOTTIE_DONE_ANIM)
        binding?.inclNotificationBar?.syncIndicator?.playAnimation()
    }

    /**Closes the app by finishing the host activity**/
    private fun closeApp() {
        activity?.finish()
    }

    /***Initialize the products and stores the user owns(if they have any)*/
    private fun productStorePairOps(hasProductStoresPair: Pair<Boolean, List<TractionBusinessStore>>?) {
        // A null pair leaves the previous product flag and stores unchanged.
        hasProductStoresPair?.also {
            businessHasProduct = it.first
            userStores = it.second
        }
    }

    /**
     * AllDataLoaded saves the setup flag so later launches skip the download, updates the banner
     * and starts scheduled work. FailedOperation offers Retry, which reruns
     * checkFirstRunToSetupStore while the flag is still false, or Close App. Any other state is
     * treated as DataResponseError and shown only when its cause has a message.
     */
    private fun opsHandler(payload: DataStates?) {
        payload?.let {
            when (it) {
                is AllDataLoaded -> {
                    AppPref.isStoreSetUp = true
                    updateStoreSetupBanner()
                    WorkManagerUtil.startAllScheduledWork()
                }
                is FailedOperation -> context?.showWarningAlert(
                    getString(R.string.store_set_up_failed),
                    it.message,
                    ::checkFirstRunToSetupStore,
                    getString(R.string.retry),
                    ::closeApp,
                    getString(R.string.close_app)
                )
                else -> (it as DataResponseError).cause?.message?.let { errorMessage ->
                    context?.message(errorMessage)
                }
            }
        }
    }

    /**
     * Gives child pages the stores from the latest observed pair, or null before the first one.
     */
    fun userStores(): List<TractionBusinessStore>? = userStores

    fun businessHasProduct(): Boolean = businessHasProduct

    /**
     * The toolbar is removed and homeOps observers are detached before super runs, and binding is
     * cleared last so it stays usable during teardown.
     */
    override fun onDestroyView() {
        removeCustomToolbar()
        baseHomeVM?.homeOps?.removeObservers(this)
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroyView()
        binding = null
    }
}
