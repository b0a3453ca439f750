package notification;

import com.fennevia.R;

/**
 * Type-safe notification type definition.
 */
public abstract class NotificationType {

    public final String key;              // Key identifying this notification type
    public final int importance;          // Notification importance level
    public final String title;            // Human-readable title
    public final String description;      // Human-readable description
    public final boolean isSilent;        // Set by flag bit 0x20
    public final boolean isOngoing;       // Set by flag bit 0x40
    public final Integer soundResId;      // Bell sound raw resource ID, or null when flag bit 0x10 is set

    /**
     * Constructor for subclasses to call super()
     *
     * @param key unique key identifying this notification type
     * @param importance importance level
     * @param title human-readable notification title
     * @param flags bitwise flags controlling notification behavior
     * @param description human-readable description
     */
    public NotificationType(
            String key,
            int importance,
            String title,
            int flags,
            String description
    ) {
        // Fields are final and set once; subclasses must pass every value through this
        // constructor.
        this.key = key;
        this.title = title;
        this.description = description;
        this.importance = importance;

        // Decode flags into convenience fields
        this.soundResId = (flags & 0x10) != 0 ? null : R.raw.sm_bell_sound;
        // Bits other than 0x10, 0x20 and 0x40 are ignored. For example, flags 96 (0x60) keeps the
        // bell sound but sets both isSilent and isOngoing.
        this.isSilent = (flags & 0x20) != 0;
        this.isOngoing = (flags & 0x40) != 0;
    }
}
