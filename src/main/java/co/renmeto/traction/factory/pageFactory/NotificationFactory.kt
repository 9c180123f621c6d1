/*
 * Turns stored notification records and filter selections into ordered lists of UIField rows for
 * the notifications screens. One builder makes the list rows. Another makes the filter panel from
 * the enabled statuses plus reset and apply buttons, and a third makes a detail view for a single
 * notification. The builders keep no state between calls. Rows that the screen must recognise
 * later carry a key from Keys.
 */
package co.renmeto.traction.factory.pageFactory

import android.view.Gravity
import co.renmeto.data.app.DataPrefsApplication
import co.renmeto.data.room.objects.TractionNotifications
import co.renmeto.traction.R
import co.renmeto.traction.exts.timeAgo
import co.renmeto.traction.factory.models.UIField
import co.renmeto.traction.factory.models.uiFields.DualSolidButtonField
import co.renmeto.traction.factory.models.uiFields.ImageField
import co.renmeto.traction.factory.models.uiFields.NotificationStatusItemField
import co.renmeto.traction.factory.models.uiFields.NotificationsField
import co.renmeto.traction.factory.models.uiFields.ScalableSpaceItemField
import co.renmeto.traction.factory.models.uiFields.StoreTypeField
import co.renmeto.traction.factory.models.uiFields.TextOnlyField
import co.renmeto.traction.factory.models.uiFields.TitleField
import co.renmeto.traction.main.pages.settings.enums.NotificationsStatusEnum

object NotificationFactory {

    /**
     * These keys tag fields so handlers can tell a notification row or the filter panel apart from
     * other fields on the page.
     */
    object Keys {
        const val NotificationsKey = "NotificationsKey"
        const val NotificationFilterKey = "NotificationFilterKey"
    }

    /**
     * Resolves a string resource through the application instance held by DataPrefsApplication, so
     * that instance must be set before any builder using it runs.
     */
    private fun getAppString(id: Int): String {
        return DataPrefsApplication.renmeTo.getString(id)
    }

    /**
     * Rows keep the input order, and each one carries its source record through withDataSource,
     * the NotificationsKey, and a date formatted by timeAgo.
     */
    fun buildNotificationsList(notifications: List<TractionNotifications>): List<UIField> {
        val pageFields = arrayListOf<UIField>()
        // Do NOT build notifications that do not have a valid title or body.
        val validNotifications = notifications.filter {
            // A record whose title is only spaces, or whose body is empty, is skipped, so the
            // output can hold fewer rows than the input.
            it.title.isNotBlank() && it.body.isNotBlank()
        }
        // Build UI for each notification
        validNotifications.forEach {
            // Build the notification row item with its relative date.
            pageFields.add(NotificationsField(
                title = it.title,
                body = it.body,
                createdAt = timeAgo(it.createdAt),
                read = it.read
            ).withDataSource(it).withKey(Keys.NotificationsKey))
        }
        return pageFields.toMutableList()
    }

    /**
     * Always returns exactly two fields: first the keyed filter group holding one checkbox row per
     * enabled status, then the reset and apply button pair.
     */
    fun buildNotificationStatus(checkedStatus: List<Boolean>
    ): List<UIField> {
        // Add the items.
        val fields = arrayListOf<UIField>()
        val title = getAppString(R.string.notification_filter)
        // The status rows are nested inside the group item as its items rather than added to the
        // page list directly.
        val subFields = buildNotificationType(checkedStatus)
        fields.add(
            NotificationStatusItemField(1,
                title,
                R.color.black_333, items = subFields)
                .withKey(Keys.NotificationFilterKey))
        // Add the reset and apply buttons.
        fields.add(DualSolidButtonField(
            getAppString(R.string.reset),
            getAppString(R.string.label_apply)))
        return fields
    }

    /**
     * Disabled statuses are skipped, and each remaining one becomes a StoreTypeField whose id is
     * its ordinal as text and whose key is its status key, so row order follows the enum
     * declaration.
     */
    private fun buildNotificationType(checkStatus: List<Boolean>): List<UIField> {
        // Add other items.
        val fields = arrayListOf<UIField>()
        // Add the items.
        NotificationsStatusEnum.values().filter {
            !it.isDisabled
        }.forEach {
            // Checked when the status key is in the list.
            val isChecked = if(checkStatus.isNotEmpty())
                checkStatus.contains(it.key) else false
            fields.add(StoreTypeField(
                it.ordinal.toString(),
                it.status, isChecked)
                .withKey("${it.key}"))

        }
        return fields
    }

    /**
     * A null notification gives an empty list. Otherwise the fields are an image and a margin_8
     * spacer when an image URL is present, then the title, then the body, so the result holds two
     * or four fields.
     */
    fun buildNotificationDetails(notifications: TractionNotifications?): List<UIField> {
        // Add the items.
        val pageFields = arrayListOf<UIField>()
        notifications?.let {notif ->
            // Check Image Used
            var isImageUsed = false
            // An empty URL adds neither the image nor the spacer, so the title becomes the first
            // field.
            val imageUrl = if (notif.imageUrl.isNotEmpty()) {
                isImageUsed = true
                notif.imageUrl
            } else ""
            // Add the image
            if (isImageUsed) {
                pageFields.add(ImageField(
                    imageHeight = R.dimen.wrap_content,
                    imageUrl = imageUrl
                ))
                pageFields.add(
                    ScalableSpaceItemField(R.dimen.margin_8)
                )
            }
            // Add the title
            pageFields.add(
                TitleField(
                    notif.title,
                    textColor = R.color.textTitleColor,
                    scalableTextSize = R.dimen.text_16
                )
            )
            // Add the body
            pageFields.add(
                TextOnlyField(
                    notif.body,
                    gravity = Gravity.START
                )
            )
        }
        // Return built
        return pageFields
    }
}
