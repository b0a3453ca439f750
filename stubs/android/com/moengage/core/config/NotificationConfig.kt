// Stand-in for the MoEngage SDK (not served by the registry): only the members this app calls, doing nothing harmful.
package com.moengage.core.config

public class NotificationConfig(
    public val smallIcon: Int,
    public val largeIcon: Int,
    public val notificationColor: Int,
    public val isMultipleNotificationInDrawerEnabled: Boolean
)
