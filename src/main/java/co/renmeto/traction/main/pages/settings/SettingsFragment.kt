/*
 * Shows the settings page. It inflates the layout, gets SettingsVM from SettingsVMFactory,
 * observes its uiFields, settingInfo and userLogout, then asks it to load the settings rows and
 * page info. Row clicks are routed by SettingsField id to navigation, a feedback email chooser, a
 * logout prompt or notifications, and the offline switch is forwarded to the view model. A
 * userLogout emission ends in logout, which finishes the host activity and opens the intro screen.
 */
package co.renmeto.traction.main.pages.settings

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import co.renmeto.data.remote.model.SettingPageInfo
import co.renmeto.traction.R
import co.renmeto.traction.R.id as ViewIds
import co.renmeto.traction.exts.observe
import co.renmeto.traction.exts.showInfoAlertNoTitle
import co.renmeto.traction.factory.interfaces.FactoryEventsAdapter
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.SettingsField
import co.renmeto.traction.main.pages.settings.vm.SettingsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment
import co.renmeto.traction.onboarding.intro.IntroActivityHost
import co.renmeto.traction.utils.DividerItemDecoration

open class SettingsFragment : PagesFragment() {

    /**
     * This stays null until the end of onViewCreated, so the click handlers reach it only through
     * safe calls.
     */
    private var settingsVM: SettingsVM?= null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
            R.layout.page_home_settings,
            container,
            false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setActivityToolbarTitle(R.string.settings)

        val fRecycler = requireView().findViewById<RecyclerView>(ViewIds.factory_recycler)
        fRecycler.addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL, false))

        // The view model is held in a local so the observers and both load calls use a non-null
        // reference, and the field is assigned afterwards.
        val settingsVM = ViewModelProviders.of(this, SettingsVMFactory).get(SettingsVM::class.java)

        observe(settingsVM.uiFields,this::update)
        observe(settingsVM.settingInfo,this::setPageInfo)
        observe(settingsVM.userLogout,this::logout)

        settingsVM.settings()
        settingsVM.settingInfoDetails()
        this.settingsVM = settingsVM

        // Flag 0 asks for only the basic package info, which is enough for versionName; page info
        // later rewrites this label.
        context?.also {
            requireView().findViewById<TextView>(ViewIds.app_version)
                .text = it.packageManager.getPackageInfo(it.packageName,0).versionName
        }

        setAdapterEvent(object : FactoryEventsAdapter() {

            override fun onItemClicked(uiField: UIField, params: Any) {
                super.onItemClicked(uiField, params)

                // Rows that are not a SettingsField are ignored once the base handler has run.
                val settingsField = uiField as? SettingsField ?: return

                // Ids of the settings list items
                when(settingsField.id){

                    // These numbers must match the ids on the SettingsField items. An id not
                    // listed here (referrals, terms) does nothing on click.
                    10 ->
                        navigateTo(actionId = ViewIds.action_mainFragment_to_terminalSettings)

                    4 -> {
                        val emailIntent = Intent(Intent.ACTION_SENDTO)
                        emailIntent.data = Uri.parse("mailto:support@app.example")
                        startActivity(Intent.createChooser(emailIntent, "Send feedback"))
                    }

                    // The prompt calls logUserOut only on Yes; logout below runs when
                    // settingsVM.userLogout emits.
                    5 ->
                        context?.showInfoAlertNoTitle(
                            message = "Do you want to logout this Account ?",
                            positiveAction = this@SettingsFragment::logUserOut,
                            positiveLabel = "Yes",
                            negativeLabel = "No"
                        )

                    0 ->
                        navigateTo(actionId = ViewIds.action_mainFragment_to_createCompany)

                    1 ->
                        navigateTo(actionId = ViewIds.action_mainFragment_to_manageEmployee)

                    21 ->
                        navigateTo(actionId = ViewIds.action_mainFragment_to_paymentMethod)

                    2 ->
                        navigateTo(destination = ViewIds.bankAccountFragment)

                    7 ->
                        navigateTo(destination = ViewIds.syncFragment)

                    9 ->
                        navigateTo(destination = ViewIds.action_store_settings)

                    11 ->
                        notifications()
                }
            }

            override fun onActionFieldClicked(
                uiFieldKey: String,
                checked: Boolean
            ) {
                super.onActionFieldClicked(uiFieldKey, checked)

                // Only the switch keyed EnableOfflineKey is handled, and its checked state does
                // nothing while settingsVM is still null.
                if ("EnableOfflineKey" == uiFieldKey)
                    this@SettingsFragment.settingsVM?.toggleManualOffline(
                        checked
                    )
            }
        })
    }

    private fun logUserOut(){
        settingsVM?.logoutUser()
    }

    /**
     * Any emission, whatever its value, finishes the host activity and starts IntroActivityHost
     * from the current context.
     */
    private fun logout(logout: Boolean?) {

        activity?.finish()

        context?.also {
            it.startActivity(Intent(it, IntroActivityHost::class.java))
        }
    }

    private fun setPageInfo(settingPageInfo: SettingPageInfo?){

        // A null page info leaves every label as it is.
        settingPageInfo?.also {

            // The version label falls back to an empty string when no context is attached.
            requireView().findViewById<TextView>(ViewIds.app_version)
                .text = context?.let { ctx ->
                    ctx.packageManager
                        .getPackageInfo(ctx.packageName, PackageManager.GET_ACTIVITIES)
                        .versionName
                } ?: ""

            requireView().findViewById<TextView>(ViewIds.company_name)
                .text = it.company_name.split(" ").map { it.capitalize() }.joinToString(separator = " ")

            requireView().findViewById<TextView>(ViewIds.user_id).text = it.user_id
        }
    }

}
