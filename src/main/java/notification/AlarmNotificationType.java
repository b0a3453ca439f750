/*
 * Defines the single alarm notification type and how its instances compare.
 */
package notification;

import android.app.NotificationManager;

/**
 * Notification type for alarms and reminders.
 */
public final class AlarmNotificationType extends NotificationType {
    /**
     * Flags 112 is 0x70. The NotificationType constructor therefore sets soundResId to null and
     * sets both isSilent and isOngoing to true.
     */
    public static final AlarmNotificationType alarm = new AlarmNotificationType(
            "ALARM_NOTIFICATION",                // key
            NotificationManager.IMPORTANCE_HIGH, // importance
            "Alarm Notifications",               // title
            112,                                 // flags
            "Alarm and reminder notifications"   // description
    );

    public AlarmNotificationType(String key, int importance, String title, int flags, String description) {
        super(key, importance, title, flags, description);
    }

    @Override
    public boolean equals(Object o) {
        // Every AlarmNotificationType equals every other, which matches the constant hashCode
        // below. Equality ignores the stored fields.
        return this == o || o instanceof AlarmNotificationType;
    }

    @Override
    public int hashCode() {
        return 411982964;
    }

    @Override
    public String toString() {
        return "AlarmNotification";
    }
}
