/*
 * Defines the single music player notification type and how its instances compare.
 */
package notification;

import android.app.NotificationManager;

/**
 * Notification type for music playback controls.
 */
public final class MusicPlayerNotificationType extends NotificationType {
    /**
     * Flags 16 is 0x10 alone. This leaves soundResId null with isSilent and isOngoing false, and
     * importance is low.
     */
    public static final MusicPlayerNotificationType musicPlayer = new MusicPlayerNotificationType(
            "MUSIC_PLAYER_NOTIFICATION",         // key
            NotificationManager.IMPORTANCE_LOW,  // importance
            "Music Player",                      // title
            16,                                  // flags
            "Music playback controls"            // description
    );

    public MusicPlayerNotificationType(String key, int importance, String title, int flags, String description) {
        super(key, importance, title, flags, description);
    }

    @Override
    public boolean equals(Object o) {
        // All MusicPlayerNotificationType instances are equal regardless of key, title or flags,
        // which agrees with the constant hashCode.
        return this == o || o instanceof MusicPlayerNotificationType;
    }

    @Override
    public int hashCode() {
        return 266673673;
    }

    @Override
    public String toString() {
        return "MusicPlayerNotification";
    }
}
