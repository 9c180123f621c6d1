/*
 * Posts and removes the app's single notification. Each call builds a deep-link PendingIntent into
 * the shared navigation graph, opening sharedFragment inside ResultActivity. It attaches that
 * intent to a notification on the "default" channel. The notification is posted under one fixed
 * id, so a new message replaces the one showing and cancelNotification removes it.
 */
package co.renmeto.traction.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import co.renmeto.traction.R
import co.renmeto.traction.app.RenmeTo
import co.renmeto.traction.main.sharedScreens.ResultActivity

object NotificationUtil {

    private const val NOTIFICATION_ID = 1500
    private const val NOTIFICATION_CHANNEL_ID = "default"

    /**
     * The context and the manager are resolved once, when the object is first used, so
     * RenmeTo.tApp must already be set by then.
     */
    private val context = RenmeTo.tApp

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun showNotification(title: String, message: String, imageUrl: String) {
        // The argument given to sharedFragment is a navigation action id stored under the key
        // "data".
        val bundle = bundleOf("data" to R.id.action_sharedFragment_to_notifications)

        val pendingIntent = NavDeepLinkBuilder(context)
            .setGraph(R.xml.nav_shared_main)
            .setDestination(R.id.sharedFragment)
            .setArguments(bundle)
            .setComponentName(ResultActivity::class.java)
            .createPendingIntent()

        val mBuilder = NotificationCompat.Builder(
            context,
            NOTIFICATION_CHANNEL_ID
        )
            .setOngoing(false)

            .setSmallIcon(R.drawable.ic_traction_square)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setDefaults(Notification.DEFAULT_LIGHTS or Notification.DEFAULT_SOUND or Notification.DEFAULT_VIBRATE)
            .setCategory(Notification.CATEGORY_MESSAGE)
            .setWhen(System.currentTimeMillis())
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setContentTitle(title)

        val notification = mBuilder.build()

        // Channels exist only from API 26. Creating the same channel id again leaves its
        // importance unchanged but can rename it, so the channel shows the latest title as its
        // name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT

            val notificationChannel =
                NotificationChannel(NOTIFICATION_CHANNEL_ID, title, importance)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Posting under the same id replaces any notification already shown instead of adding a
        // second one.
        notificationManager.notify(NOTIFICATION_ID, notification)

    }

    fun cancelNotification() {
        notificationManager.cancel(NOTIFICATION_ID)
    }
}
