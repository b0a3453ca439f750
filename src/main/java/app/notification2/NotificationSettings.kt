package app.notification2

/**
 * The notification settings singleton that notifications.NotificationsModule registers (its
 * decompiled body app/components/DispatchFunction builds it with no arguments) and hands to
 * [NotificationDisplayer] as its foreground checker; no caller reads a member of it.
 */
class NotificationSettings
