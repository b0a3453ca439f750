package alarm

/**
 * What a song alarm still needs before it can be relied on to ring (Koin single of the five
 * helpers). The alarm screens ask it before saving or enabling an alarm and show the permission
 * sheet for the missing one; the sheet reaches each helper's context to open its settings page.
 */
class PermissionChecker(
    @JvmField val notificationPermHelper: NotificationPermHelper,
    @JvmField val exactAlarmHelper: ExactAlarmHelper,
    @JvmField val batteryOptHelper: BatteryOptHelper,
    @JvmField val fullScreenIntentHelper: FullScreenIntentHelper,
    @JvmField val autoStartHelper: AutoStartHelper
) {

    /**
     * The first missing permission in AlarmPermission's order, or null when all are in place.
     */
    fun findBlocker(): AlarmPermission? = AlarmPermission.entries.firstOrNull { !isGranted(it) }

    /**
     * The permission to ask for next; the same order as [findBlocker].
     */
    fun nextMissingPermission(): AlarmPermission? = findBlocker()

    private fun isGranted(permission: AlarmPermission): Boolean = when (permission) {
        AlarmPermission.NOTIFICATION -> notificationPermHelper.isGranted()
        AlarmPermission.EXACT_ALARM -> exactAlarmHelper.isGranted()
        AlarmPermission.FULL_SCREEN_INTENT -> fullScreenIntentHelper.isGranted()
        AlarmPermission.BATTERY_OPTIMIZATION -> batteryOptHelper.isGranted()
        AlarmPermission.AUTO_START -> autoStartHelper.isGranted()
    }
}
