/*
 * Defines the single transaction notification type and how its instances compare.
 */
package notification;

import android.app.NotificationManager;

/**
 * Notification type for coin and transaction notifications.
 */
public final class TransactionNotificationType extends NotificationType {
    /**
     * Flags 112 is 0x70, so soundResId is null and both isSilent and isOngoing are true.
     * Importance is low, unlike the alarm type.
     */
    public static final TransactionNotificationType transaction = new TransactionNotificationType(
            "TRANSACTION_NOTIFICATION",          // key
            NotificationManager.IMPORTANCE_LOW,  // importance
            "Transactions",                      // title
            112,                                 // flags
            "Coin and transaction notifications" // description
    );

    public TransactionNotificationType(String key, int importance, String title, int flags, String description) {
        super(key, importance, title, flags, description);
    }

    @Override
    public boolean equals(Object o) {
        // Any two TransactionNotificationType instances compare equal regardless of their fields,
        // which keeps equals consistent with the constant hashCode.
        return this == o || o instanceof TransactionNotificationType;
    }

    @Override
    public int hashCode() {
        return 1915680641;
    }

    @Override
    public String toString() {
        return "TransactionNotification";
    }
}
