/*
 * Read-only list of six setting keys for ringtone and related sounds, including the variants for a
 * second ringtone and a second SIM, kept in the order written.
 */
package app.ringtone2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class RingtoneKeys {
    public static final List<String> soundKeys = CollectionsKt.listOf(
            "ringtone",
            "notification_sound",
            "alarm_alert",
            "ringtone_2",
            "ringtone2",
            "ringtone_sim2"
    );
}
