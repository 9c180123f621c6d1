/*
 * Notification read states; key holds the Boolean read flag each state matches, so READ is true.
 */
package co.renmeto.traction.main.pages.settings.enums

enum class NotificationsStatusEnum(val key: Boolean, val status: String,val isDisabled:Boolean) {
    READ(true, "Read", false),
    UNREAD(false, "Unread", false),
}
