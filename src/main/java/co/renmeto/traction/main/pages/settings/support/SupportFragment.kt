/*
 * Shows the support screen, a list of fields from SupportVM whose taps open the tour guide list,
 * start an email or place a call. Each time the view is created it also checks the activity intent
 * for a "bundle_key" bundle, which TourGuideFragment leaves there when a tour is picked. If that
 * bundle holds a menu key and a tour type, the tour is activated in TourGuideMap and the fragment
 * moves on to payment settings or home, passing the bundle along. The extra is then removed from
 * the intent, so the redirect happens only once per pick.
 */
package co.renmeto.traction.main.pages.settings.support

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import co.renmeto.traction.R
import co.renmeto.traction.exts.longMessage
import co.renmeto.traction.exts.observe
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.pageFactory.SupportFactory
import co.renmeto.traction.main.MainActivity
import co.renmeto.traction.main.pages.settings.enums.TourGuideEnum
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.pages.settings.vm.SupportVM
import co.renmeto.traction.main.sharedScreens.ActionFragment
import co.renmeto.traction.main.sharedScreens.PagesFragment
import com.google.android.material.navigation.NavigationView

class SupportFragment : PagesFragment() {

    private var supportVM: SupportVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActivityToolbarTitle(R.string.support)
        hideIncludedToolbar()

        // The view model is scoped to this fragment, and support() is requested before uiFields is
        // observed; observe hands each emitted value to update.
        supportVM = ViewModelProviders.of(this, SettingsVMFactory).get(SupportVM::class.java)
        supportVM?.support()
        supportVM?.let { observe(it.uiFields, ::update) }

        // navListeners dereferences view!!, which is non-null here because onViewCreated runs
        // after onCreateView has returned the inflated layout.
        navListeners()

        // This runs on every view creation, so coming back from TourGuideFragment (which replaced
        // the activity intent) triggers the tour redirect.
        activity?.intent?.let {
            resolveVariables(it)
        }
    }

    private fun resolveVariables(activityIntent: Intent) {
        val bundle: Bundle? = activityIntent.getBundleExtra("bundle_key")

        bundle?.let {

            val menu_key: String? = bundle.getString("tour_menu_key")
            val tour_key: String? = bundle.getString("tour_type_key")

            // The tour is activated only when both keys are present; activateTour clears every
            // flag first, so at most one tour stays marked active.
            if (menu_key != null && tour_key != null) {
                TourGuideMap.activateTour(menu_key, tour_key)
            }

            // The flag is added before navigating so the destination receives "tour_key" as true
            // along with the tour type and menu key.
            bundle.putBoolean("tour_key", true)

            // A missing tour type does nothing, FIXED_ACCT_TOUR goes to payment settings, and any
            // other type, for example PRODUCT_TOUR, goes to home.
            when (tour_key) {
                null -> {
                }

                TourGuideEnum.FIXED_ACCT_TOUR.name -> {
                    NavHostFragment.findNavController(this).navigateUp()
                    findNavController().navigate(R.id.action_payment_settings, bundle)
                }

                else -> {
                    NavHostFragment.findNavController(this).navigateUp()
                    findNavController().navigate(R.id.action_home, bundle)
                }
            }

            // Removing the extra keeps a later view recreation from repeating the same redirect.
            activity?.intent?.removeExtra("bundle_key")
        }
    }

    private fun checkSelectedMenu(menuId: Int) {

        // The host activity must be MainActivity, or the cast throws; the given menu item is
        // checked and the support item unchecked.
        activity?.let {

            (it as MainActivity).findViewById<NavigationView>(R.id.nav_main)
                .menu
                .findItem(menuId)
                .isChecked = true

            it.findViewById<NavigationView>(R.id.nav_main)
                .menu
                .findItem(R.id.action_support_settings)
                .isChecked = false
        }
    }

    private fun navListeners() {

        view!!.findViewById<ImageView>(R.id.action_back).setOnClickListener {
            activity?.onBackPressed()
        }

        setAdapterEvent(object : FactoryEventsAdapter() {
            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                when (uiField.key) {

                    // The cast requires this fragment to also be an ActionFragment.
                    SupportFactory.Keys.tourGuideKey -> {
                        val actionFragment = this@SupportFragment as ActionFragment

                        actionFragment.navigateTo(actionId = R.id.action_mainFragment_to_tourFragment)
                    }

                    SupportFactory.Keys.emailSupportKey -> {

                        val intent = Intent(Intent.ACTION_SENDTO)
                        intent.data = Uri.parse("mailto:support@helpdesk.example") // only email apps should handle this


                        // If the activity is gone the whole click handler returns; if no app
                        // resolves the mailto intent, a long message shows the fallback address
                        // instead of the chooser.
                        intent.resolveActivity(activity?.packageManager ?: return)?.let {

                            startActivity(Intent.createChooser(intent, "Send feedback"))

                        } ?: run {
                            val msg: String = String.format("%s \n mail us at: support@helpdesk.example", getString(R.string.no_email_application_found))
                            context?.longMessage(msg)
                        }
                    }

                    SupportFactory.Keys.callSupportKey -> {
                        // call support
                        makeCall("+2340000000000")
                    }
                }
            }
        })
    }
}
