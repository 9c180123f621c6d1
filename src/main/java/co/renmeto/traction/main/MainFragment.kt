/*
 * Runs the main screen's navigation drawer. It inflates the layout, makes the toolbar the action
 * bar, wires a drawer toggle, binds the drawer menu to the home container's navigation controller
 * and fills the drawer header from a view model. MainVM is created in onViewCreated and kept in
 * mainVM; its LiveData streams feed the header business name, user role and logout handlers. Menu
 * visibility is recalculated from stored preferences and employee permissions whenever the drawer
 * settles while not open. Logout goes through a confirmation dialog, then the view model, then the
 * logout observer, which cancels scheduled work and moves to the intro screen.
 */
package co.renmeto.traction.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.Navigation
import androidx.navigation.ui.NavigationUI
import co.renmeto.data.cache.AppPref
import co.renmeto.data.remote.model.enums.EmployeePermissions
import co.renmeto.traction.R
import co.renmeto.traction.exts.capitalize
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showInfoAlertNoTitle
import co.renmeto.traction.factory.enums.TractionTypefaceEnum
import co.renmeto.traction.main.vms.MainVM
import co.renmeto.traction.main.vms.MainVMFactory
import co.renmeto.traction.onboarding.intro.IntroActivityHost
import co.renmeto.traction.utils.Utils
import co.renmeto.traction.utils.WorkManagerUtil
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.activity_main.*

class MainFragment : Fragment() {

    // Stays null if there is no activity during onViewCreated, and logUserOut then does nothing.
    private var mainVM: MainVM? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.activity_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        activity?.let { fragmentActivity ->
            val drawerLayout = drawer_layout
            val mainToolbar = toolbar

            val toggle = object : ActionBarDrawerToggle(
                fragmentActivity,
                drawerLayout,
                mainToolbar,
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
            ) {
                override fun onDrawerStateChanged(newState: Int) {
                    super.onDrawerStateChanged(newState)
                    // Refresh menu visibility while the drawer settles towards opening
                    if (newState == DrawerLayout.STATE_SETTLING) {
                        // When the drawer is already open, settling means it is closing, so the
                        // permission refresh is skipped.
                        if (!drawer_layout.isDrawerOpen(GravityCompat.START)) {
                            checksForMenuPermission()
                        }
                    }
                }
            }

            // The view model is scoped to this fragment. businessName() starts the load, and the
            // observers use the view lifecycle so they are removed when the view is destroyed.
            mainVM = ViewModelProviders.of(this@MainFragment, MainVMFactory).get(MainVM::class.java).apply {
                businessName()

                observe(viewLifecycleOwner, businessNameLD, ::updateDrawerHeaderBusinessName)
                observe(viewLifecycleOwner, userRoleLD, ::updateDrawerHeaderUserName)
                observe(viewLifecycleOwner, userLogout, ::logout)
            }

            drawer_layout.addDrawerListener(toggle)
            // syncState runs after the listener is added so the indicator matches the current
            // drawer state. The next line then replaces the toggle's icon with the custom drawer
            // icon, so the two calls must stay in this order.
            toggle.syncState()
            fragmentActivity.findViewById<Toolbar>(R.id.toolbar)?.setNavigationIcon(R.drawable.ic_drawer)

            // A null tint list keeps the menu icons in their own colors.
            nav_main.itemIconTintList = null
            NavigationUI.setupWithNavController(
                nav_main,
                Navigation.findNavController(fragmentActivity, R.id.home_container)
            )

            setVersionNo()
        }
        clickListeners()
    }

    private fun setVersionNo() {
        val menu = nav_main.menu
        val versionMenuItem = menu.findItem(R.id.action_version)
        versionMenuItem.title = String.format("v %s", "2.4.001")
        // Disabled so the version entry shows as text and cannot be selected.
        versionMenuItem.isEnabled = false
    }

    internal fun updateDrawerHeaderBusinessName(businessName: String?) {
        businessName ?: return
        // The name is split on single spaces, each word goes through capitalize, and the words are
        // joined with single spaces. Runs of spaces produce empty words that are kept, so the
        // original spacing survives.
        nav_main.getHeaderView(0)
            .findViewById<TextView>(R.id.traction_business_name)
            .text = businessName
                .split(" ")
                .map { word -> word.capitalize() }
                .joinToString(" ")

        // Stops when the fragment view or the included header is missing, so the non-null
        // assertion below cannot fail.
        if (view?.findViewById<LinearLayoutCompat>(R.id.placeholder) == null ||
            view?.findViewById<View>(R.id.incl_header_cil) == null
        ) return
        val includedHeader = view!!.findViewById<View>(R.id.incl_header_cil)
        // The placeholder text is the first character of the capitalized business name.
        Utils.loadImage(
            requireContext(),
            includedHeader.findViewById<LinearLayoutCompat>(R.id.placeholder),
            includedHeader.findViewById<TextView>(R.id.placeholder_txt),
            includedHeader.findViewById<CircleImageView>(R.id.civ_photo),
            "",
            businessName.capitalize().take(1),
            TractionTypefaceEnum.BOLD
        )
    }

    // Only the second element of the pair, the role, is shown.
    internal fun updateDrawerHeaderUserName(userNameRolePair: Pair<String, String>?) {
        userNameRolePair ?: return
        nav_main.getHeaderView(0)
            .findViewById<TextView>(R.id.traction_user_role)
            .text = userNameRolePair.second.capitalize()
    }

    private fun clickListeners() {
        val logOutMenuItem = nav_main.menu.findItem(R.id.action_logout)

        logOutMenuItem.setOnMenuItemClickListener {
            context?.let { currentContext ->
                val message = getString(R.string.do_you_want_to_logout_this_account)

                currentContext.showInfoAlertNoTitle(
                    message = message,
                    positiveAction = ::logUserOut,
                    positiveLabel = getString(R.string.yes),
                    negativeLabel = getString(R.string.no)
                )
            }
            // Returning false leaves the click unconsumed, so the menu's normal item handling
            // still runs after the dialog opens.
            false
        }
    }

    // This only hides items and never makes them visible again. action_kyc is looked up
    // null-tolerantly, while the other three items must exist in the menu.
    fun checksForMenuPermission() {

        val fixedAccountSettings = nav_main.menu.findItem(R.id.action_traction_account_settings)
        fixedAccountSettings.isVisible = AppPref.enabledFixedAccount

        val canManageBusinessInfo = EmployeePermissions().canManageBusinessInfo()

        if (!canManageBusinessInfo) {
            nav_main.menu.findItem(R.id.action_kyc)?.isVisible = false
            nav_main.menu.findItem(R.id.action_users_employees).isVisible = false
            nav_main.menu.findItem(R.id.action_payment_settings).isVisible = false
            nav_main.menu.findItem(R.id.action_store_settings).isVisible = false
        }
    }


    private fun logUserOut() {
        mainVM?.logoutUser()
    }

    internal fun logout(isLogout: Boolean?) {
        // Both null and false fall through to the no-op branch.
        when (isLogout == true) {
            true -> {
                // Scheduled work is cancelled before this screen closes and the intro activity
                // starts.
                WorkManagerUtil.cancelAllScheduledWork()
                activity?.finish()
                context?.let { it.startActivity(Intent(it, IntroActivityHost::class.java)) }
            }
            false -> {}
        }
    }
}
