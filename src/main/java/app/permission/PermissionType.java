/*
 * The permissions a web page may request, one entry per type. Each entry ties together a short
 * key, the Android runtime permission, the WebView resource identifier, the hardware feature that
 * PermissionStateAction checks through hasSystemFeature, and a blockedPref string. The entries
 * list is cached in ENTRIES, and each field is read through its getter.
 */
package app.permission;

import android.webkit.PermissionRequest;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PermissionType {
    /**
     * The camera resource is written as a literal string, while the microphone uses the
     * PermissionRequest constant. Both are WebView resource identifiers compared as plain strings.
     */
    CAMERA(
            "camera",
            "android.permission.CAMERA",
            "android.webkit.resource.VIDEO_CAPTURE",
            "android.hardware.camera.any",
            "media_camera_blocked"
    ),
    MICROPHONE(
            "microphone",
            "android.permission.RECORD_AUDIO",
            PermissionRequest.RESOURCE_AUDIO_CAPTURE,
            "android.hardware.microphone",
            "media_mic_blocked"
    );

    @NotNull
    private final String blockedPref;
    @NotNull
    private final String feature;
    @NotNull
    private final String key;
    @NotNull
    private final String permission;
    @NotNull
    private final String resource;

    private static final EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    /**
     * The arguments run key, permission, resource, feature, blockedPref, and each constant above
     * must list its strings in this same order.
     */
    private PermissionType(String key, String permission, String resource, String feature, String blockedPref) {
        this.key = key;
        this.permission = permission;
        this.resource = resource;
        this.feature = feature;
        this.blockedPref = blockedPref;
    }

    @NotNull
    public static EnumEntries<PermissionType> getEntries() {
        return ENTRIES;
    }

    @NotNull
    public final String getBlockedPref() {
        return this.blockedPref;
    }

    @NotNull
    public final String getFeature() {
        return this.feature;
    }

    @NotNull
    public final String getKey() {
        return this.key;
    }

    @NotNull
    public final String getPermission() {
        return this.permission;
    }

    @NotNull
    public final String getResource() {
        return this.resource;
    }
}
