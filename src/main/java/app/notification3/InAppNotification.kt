/*
 * Holds the data for one in-app notification, with optional images and deeplink, and defaults such
 * as a 4000 auto-dismiss duration and zero coins.
 */
package app.notification3

data class InAppNotification(
    val title: String,
    val body: String,
    val imageUrl: String? = null,
    val deeplink: String? = null,
    val type: NotificationCategory,
    val autoDismissDuration: Long = 4000L,
    val coinsEarned: Int = 0,
    val isDeduction: Boolean = false,
    val iconUrl: String? = null,
    val trailingImageUrl: String? = null
)
