/*
 * Defines the single order update notification type and how its instances compare.
 */
package notification;

import android.app.NotificationManager;

/**
 * Notification type for puja and booking order updates.
 */
public final class OrderUpdateNotificationType extends NotificationType {
    /**
     * Flags 96 is 0x60 with bit 0x10 clear, so soundResId keeps R.raw.sm_bell_sound while isSilent
     * and isOngoing are true.
     */
    public static final OrderUpdateNotificationType orderUpdate = new OrderUpdateNotificationType(
            "ORDER_UPDATE_NOTIFICATION",         // key
            NotificationManager.IMPORTANCE_HIGH, // importance
            "Order Updates",                     // title
            96,                                  // flags
            "Puja and booking order updates"     // description
    );

    public OrderUpdateNotificationType(String key, int importance, String title, int flags, String description) {
        super(key, importance, title, flags, description);
    }

    @Override
    public boolean equals(Object o) {
        // Every OrderUpdateNotificationType equals every other, whatever values it was built with.
        // This matches the fixed hashCode.
        return this == o || o instanceof OrderUpdateNotificationType;
    }

    @Override
    public int hashCode() {
        return 858857690;
    }

    @Override
    public String toString() {
        return "OrderUpdateNotification";
    }
}
