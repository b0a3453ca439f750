package app.notification3;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

import com.bumptech.glide.EnumEntriesSupport;

/**
 * Declaration order fixes ordinals; append new providers rather than inserting them between
 * existing ones.
 */
public enum PushProvider {
    FCM,
    MQTT;

    @NotNull
    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesSupport.entriesOf(values());
}
