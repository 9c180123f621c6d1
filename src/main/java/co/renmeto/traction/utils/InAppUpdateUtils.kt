package co.renmeto.traction.utils

import android.app.Activity

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

import timber.log.Timber

/**
 * Play in-app update in the flexible flow: the update downloads in the background, each install
 * status goes to onInstallStatus, and MainActivity offers the restart that completes it. The flow
 * reports back to the activity under REQUEST_CODE.
 */
class InAppUpdateUtils(private val activity: Activity, private val onInstallStatus: (Int) -> Unit) {

    private val appUpdateManager = AppUpdateManagerFactory.create(activity)
    private val installStateListener = InstallStateUpdatedListener { state ->
        onInstallStatus(state.installStatus())
    }

    fun initAppUpdaterAndCheckForUpdate() {
        appUpdateManager.registerListener(installStateListener)
        checkUpdateAvailable()
    }

    fun checkUpdateAvailable() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                ) {
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, REQUEST_CODE)
                }
            }
            // Without the Play Store there is no update information; the app runs on as it is.
            .addOnFailureListener { Timber.e(it) }
    }

    /** Installs an update that finished downloading while the app was in the background. */
    fun ifUpdateDownloadedThenInstall() {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.installStatus() == InstallStatus.DOWNLOADED) completeUpdate()
            }
            .addOnFailureListener { Timber.e(it) }
    }

    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    fun unregisterListener() {
        appUpdateManager.unregisterListener(installStateListener)
    }

    companion object {
        const val REQUEST_CODE = 17362
    }
}
