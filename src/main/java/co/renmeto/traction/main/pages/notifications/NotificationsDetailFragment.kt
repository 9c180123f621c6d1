/*
 * Shows one notification: it reads the notification's id from the fragment arguments, asks the
 * shared notifications view model to build detail fields for it, and renders whatever that model's
 * uiFields emits.
 */
package co.renmeto.traction.main.pages.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import co.renmeto.traction.R
import co.renmeto.traction.exts.observe
import co.renmeto.traction.main.pages.settings.vm.NotificationsVM
import co.renmeto.traction.main.pages.settings.vm.SettingsVMFactory
import co.renmeto.traction.main.sharedScreens.PagesFragment

/**
 * <h1>NotificationsDetailFragment</h1>
 * Displays the notification details.
 **/

class NotificationsDetailFragment : PagesFragment() {

    private var notificationVM: NotificationsVM? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.page_recycler_toolbar_only, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFragmentToolbarTitle(R.string.notification)
        // The id must arrive under "data". The list screen stores it there, and the non-null cast
        // throws if the arguments or the key are absent.
        val notificationId = arguments?.getString("data") as String

        notificationVM = ViewModelProviders.of(this, SettingsVMFactory)[NotificationsVM::class.java].apply {
            buildNotificationDetails(notificationId)

            observe(uiFields, ::update)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers registered with this fragment as owner are dropped along with the view, so a
        // rebuilt view does not stack a second observer on top of the old one.
        notificationVM?.uiFields?.removeObservers(this)
    }

}
