/*
 * Defines the single campaign notification type and how its instances compare.
 */
package notification;

import android.app.NotificationManager;

/**
 * Notification type for promotional and campaign notifications.
 */
public final class MoEngageNotificationType extends NotificationType {
    /**
     * Flags 112 is 0x70, so the bell sound is dropped (soundResId becomes null) while isSilent and
     * isOngoing are both set. Importance is high.
     */
    public static final MoEngageNotificationType campaign = new MoEngageNotificationType(
            "MOENGAGE_NOTIFICATION",             // key
            NotificationManager.IMPORTANCE_HIGH, // importance
            "Campaigns",                         // title
            112,                                 // flags
            "Promotional and campaign notifications" // description
    );

    public MoEngageNotificationType(String key, int importance, String title, int flags, String description) {
        super(key, importance, title, flags, description);
    }

    @Override
    public boolean equals(Object o) {
        // Any two MoEngageNotificationType instances are equal whatever their fields, which stays
        // consistent with the fixed hashCode.
        return this == o || o instanceof MoEngageNotificationType;
    }

    @Override
    public int hashCode() {
        return -1786284394;
    }

    @Override
    public String toString() {
        return "MoEngageNotification";
    }
}
