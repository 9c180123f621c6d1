/*
 * Hosts the main navigation graph and wires the app's long-lived services into the activity
 * lifecycle. onCreate starts network observation, subscribes to notification batches and logs a
 * login analytics event. It also initialises the mPOS Controler, starts an in-app update check and
 * configures NibssClient with bundled certificate files. Update status codes flow from
 * InAppUpdateUtils into onStateUpdateChange, and onResume and onActivityResult continue the same
 * update flow. onDestroy reverses this setup: it closes the Aisino operation, clears the stored
 * reader and terminal state, and tears down the controller, printer socket and observers.
 */
package co.renmeto.traction.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.Navigation

import co.renmeto.data.cache.AppPref
import co.renmeto.data.room.objects.TractionNotifications
import co.renmeto.data.utils.NotificationSubject
import co.renmeto.traction.R
import co.renmeto.traction.app.RenmeTo
import co.renmeto.traction.exts.message
import co.renmeto.traction.exts.showWarningAlert
import co.renmeto.traction.utils.InAppUpdateUtils
import co.renmeto.traction.utils.NetPOSHelper
import co.renmeto.traction.utils.NetworkObserver
import co.renmeto.traction.utils.NotificationUtil
import co.renmeto.traction.utils.aisino.AisinoHelper
import co.renmeto.traction.utils.printing.PrinterUtil

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.model.InstallStatus
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.mf.mpos.pub.CommEnum
import com.mf.mpos.pub.Controler
import com.garnedor.netpossdk.NetPosSdk
import com.garnedor.nibssclient.util.app.NibssClient

import timber.log.Timber

class MainActivity : AppCompatActivity() {

    private var inAppUpdateUtils: InAppUpdateUtils? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_nav_host)

        NetworkObserver.startObserver()
        notificationObserver()
        logUserEvent()

        // Initialises the Controler in Bluetooth connect mode. onDestroy disconnects it if
        // connected and then calls Destory, so each creation is paired with that teardown.
        Controler.Init(this, CommEnum.CONNECTMODE.BLUETOOTH, 7)
        // The lambda receives install status codes and forwards them to onStateUpdateChange. The
        // instance is kept so onResume, onActivityResult and onDestroy can reach the same updater.
        inAppUpdateUtils = InAppUpdateUtils(this) {
            onStateUpdateChange(it)
        }.apply {
            initAppUpdaterAndCheckForUpdate()
        }

        NibssClient.init("cert/traction.certs.pem", "cert/traction.key.pem")
        // With these two calls the client uses the non-test environment over SSL, with the
        // certificate and key paths given above.
        NibssClient.useTestEnvironment(false)
        NibssClient.useSSL(true)

        // One-time parameters are loaded before NetPosSdk.init, and both run only when the helper
        // reports a Netplus POS device.
        if(NetPOSHelper.isNetplusPOSDevice())
        {
            NetPOSHelper.loadOneTimeParams()
            NetPosSdk.init()
        }
    }

    private fun logUserEvent() {
        val bundle = bundleOf("event_login" to "app_started_mainActivity")
        RenmeTo.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle)
    }

    private fun notificationObserver() {
        // A batch of one shows that notification's own title, body and image. A larger batch shows
        // the unread count and the click_here_to_view text with no image; for example, three items
        // with one read gives a count of 2. An empty batch shows nothing.
        NotificationSubject.register(this, { notifications ->
            if (notifications.isNotEmpty()) {
                val title: String?
                val message: String?
                val imageUrl: String?

                if (notifications.size == 1) {
                    title = notifications[0].title
                    message = notifications[0].body
                    imageUrl = notifications[0].imageUrl
                } else {
                    val noOfUnreadNotifications = noOfUnreadNotifications(notifications)
                    title = getString(R.string.no_of_new_notifications)
                        .format(noOfUnreadNotifications)
                    message = getString(R.string.click_here_to_view)
                    imageUrl = null
                }
                showNotification(title, message, imageUrl)
            }
        })
    }

    private fun noOfUnreadNotifications(tractionNotifications: List<TractionNotifications>): Int {
        // Counts only items whose read flag is false, so the title can show fewer than the batch
        // size.
        return tractionNotifications.filter { !it.read }.size
    }

    private fun showNotification(title: String?, message: String?, imageUrl: String?) {
        // Null arguments become empty strings here, so NotificationUtil receives no nulls.
        NotificationUtil.showNotification(title.orEmpty(), message.orEmpty(), imageUrl.orEmpty())
    }

    override fun onResume() {
        super.onResume()
        recordScreenView()
        // Covers an update that finished downloading while the activity was not in the foreground.
        inAppUpdateUtils?.ifUpdateDownloadedThenInstall()
    }

    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.nav_host_fragment_container_main).navigateUp()
    }

    private fun onStateUpdateChange(it: Int) {
        when (it) {
            // DOWNLOADED prompts a restart and INSTALLED stops listening. Every other status,
            // including in-progress ones, is only logged as an error.
            InstallStatus.DOWNLOADED -> {
                popupSnackBarForCompleteUpdate()
            }
            InstallStatus.INSTALLED -> {
                inAppUpdateUtils?.unregisterListener()
            }
            else -> {
                Timber.e("unknown install status == $it")
            }
        }
    }

    private fun popupSnackBarForCompleteUpdate() {
        // The indefinite duration keeps the prompt on screen until the user taps restart, which
        // calls completeUpdate.
        Snackbar.make(
            findViewById<View>(
                android.R.id.content
            ).rootView,
            getString(R.string.update_is_ready_to_install),
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            setAction(
                getString(R.string.restart)
            ) { inAppUpdateUtils?.completeUpdate() }
            setActionTextColor(
                ContextCompat.getColor(
                    this@MainActivity,
                    R.color.red
                )
            )
            show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code of the in-app update flow
        if (requestCode == InAppUpdateUtils.REQUEST_CODE) {
            // A non-OK result shows a warning whose retry action re-runs checkUpdateAvailable; the
            // cancel button has no action.
            if (resultCode == Activity.RESULT_OK) {
                message(getString(R.string.downloading_update_in_the_background))
            } else {
                this@MainActivity.showWarningAlert(
                    getString(R.string.oops_error),
                    getString(R.string.error_unable_to_update),
                    { inAppUpdateUtils?.checkUpdateAvailable() },
                    getString(R.string.try_again),
                    null,
                    getString(R.string.cancel)
                )
            }
        }
    }

    private fun recordScreenView() {
        with(RenmeTo.firebaseAnalytics) {
            this.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                // localClassName serves as both the screen name and the screen class.
                param(FirebaseAnalytics.Param.SCREEN_NAME, localClassName)
                param(FirebaseAnalytics.Param.SCREEN_CLASS, localClassName)
            }
        }
    }

    override fun onDestroy() {
        // closeSystemOperation runs before super.onDestroy; the remaining teardown runs after it.
        AisinoHelper.closeSystemOperation()
        super.onDestroy()
        // Clearing the stored mPOS and the terminal-configured flag means the next launch starts
        // with no reader or terminal configuration.
        AppPref.setConnectedMPOS("")
        // disconnectPos is called only while connected, but Destory always runs.
        if (Controler.posConnected()) {
            Controler.disconnectPos()
        }
        Controler.Destory()
        NetworkObserver.removeObserver()
        inAppUpdateUtils?.unregisterListener()
        PrinterUtil.disconnectSocket()
        AppPref.setTerminalConfigured(false)
        // Unregistering stops notification callbacks from reaching this destroyed activity.
        NotificationSubject.unregister(this)
    }
}
