/*
 * Value object pairing a notification id and a Notification with a foreground service type. equals
 * and hashCode use all three fields and compare the Notification through its own equals, so a null
 * notification makes both throw NullPointerException.
 */
package app.util5;

import android.app.Notification;

public final class ForegroundInfo {

    public final int foregroundServiceType;

    public final Notification notification;

    public final int mNotificationId;

    public ForegroundInfo(int notificationId, Notification notification, int foregroundServiceType) {
        mNotificationId = notificationId;
        this.notification = notification;
        this.foregroundServiceType = foregroundServiceType;
    }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ForegroundInfo that = (ForegroundInfo) o;

        if (mNotificationId != that.mNotificationId) return false;
        if (foregroundServiceType != that.foregroundServiceType) return false;
        return notification.equals(that.notification);
    }

    /**
     * For id 1 and type 2 this gives (1*31+2)*31 = 1023, plus the notification hash.
     */
    public final int hashCode() {
        int result = mNotificationId;
        result = 31 * result + foregroundServiceType;
        result = 31 * result + notification.hashCode();
        return result;
    }


    @Override
    public final String toString() {
        return "ForegroundInfo{" +
        "mNotificationId=" + mNotificationId +
        ", mForegroundServiceType=" + foregroundServiceType +
        ", mNotification=" + notification +
        '}';
    }
}
