/*
 * Carries four string navigation arguments (playlist id, type, action and code) in one name-keyed
 * map, and converts them to and from a Bundle or a SavedStateHandle. Both factory methods demand
 * that every key is present and throw IllegalArgumentException otherwise, yet accept a null value
 * stored under a key. Builder keeps its own map, and build() copies that map into a new instance,
 * so setters called later leave already-built args unchanged. Equality depends on both key
 * presence and value.
 */
package com.fennevia.v2.musicplayer.fragment;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class MusicPlayerHomeFragmentArgs implements NavArgs {
    /**
     * Only state of the class. A key that is present with a null value differs from an absent key:
     * equals, toBundle and toSavedStateHandle all check containsKey. Instances from the two
     * factory methods always hold all four keys.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the factory methods, which then fill the map directly.
     */
    private MusicPlayerHomeFragmentArgs() {
    }

    /**
     * Copies the builder's map so later builder changes do not reach this instance.
     */
    private MusicPlayerHomeFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static MusicPlayerHomeFragmentArgs fromBundle(Bundle bundle) {
        MusicPlayerHomeFragmentArgs musicPlayerHomeFragmentArgs = new MusicPlayerHomeFragmentArgs();
        // Set before any read, because Bundle uses its class loader when it unparcels its
        // contents.
        bundle.setClassLoader(MusicPlayerHomeFragmentArgs.class.getClassLoader());
        // Presence is checked before reading, so a key mapped to null passes and stores null,
        // while a missing key throws. Checks run in this fixed order, so with several keys missing
        // the exception names the first of playlistId, playlistType, action, playlistCode.
        if (!bundle.containsKey("playlistId")) {
            throw new IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue");
        }
        // Bundle.getString yields null when the stored value is not a String, so a wrongly typed
        // value becomes null instead of failing.
        String string = bundle.getString("playlistId");
        musicPlayerHomeFragmentArgs.arguments.put("playlistId", string);
        if (!bundle.containsKey("playlistType")) {
            throw new IllegalArgumentException("Required argument \"playlistType\" is missing and does not have an android:defaultValue");
        }
        String string2 = bundle.getString("playlistType");
        musicPlayerHomeFragmentArgs.arguments.put("playlistType", string2);
        if (!bundle.containsKey("action")) {
            throw new IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue");
        }
        String string3 = bundle.getString("action");
        musicPlayerHomeFragmentArgs.arguments.put("action", string3);
        if (!bundle.containsKey("playlistCode")) {
            throw new IllegalArgumentException("Required argument \"playlistCode\" is missing and does not have an android:defaultValue");
        }
        String string4 = bundle.getString("playlistCode");
        musicPlayerHomeFragmentArgs.arguments.put("playlistCode", string4);
        return musicPlayerHomeFragmentArgs;
    }

    public static MusicPlayerHomeFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MusicPlayerHomeFragmentArgs musicPlayerHomeFragmentArgs = new MusicPlayerHomeFragmentArgs();
        if (!savedStateHandle.contains("playlistId")) {
            throw new IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue");
        }
        // Unlike the Bundle path, this cast throws ClassCastException if the stored value is not a
        // String.
        String str = (String) savedStateHandle.get("playlistId");
        musicPlayerHomeFragmentArgs.arguments.put("playlistId", str);
        if (!savedStateHandle.contains("playlistType")) {
            throw new IllegalArgumentException("Required argument \"playlistType\" is missing and does not have an android:defaultValue");
        }
        String str2 = (String) savedStateHandle.get("playlistType");
        musicPlayerHomeFragmentArgs.arguments.put("playlistType", str2);
        if (!savedStateHandle.contains("action")) {
            throw new IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue");
        }
        String str3 = (String) savedStateHandle.get("action");
        musicPlayerHomeFragmentArgs.arguments.put("action", str3);
        if (!savedStateHandle.contains("playlistCode")) {
            throw new IllegalArgumentException("Required argument \"playlistCode\" is missing and does not have an android:defaultValue");
        }
        String str4 = (String) savedStateHandle.get("playlistCode");
        musicPlayerHomeFragmentArgs.arguments.put("playlistCode", str4);
        return musicPlayerHomeFragmentArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MusicPlayerHomeFragmentArgs musicPlayerHomeFragmentArgs = (MusicPlayerHomeFragmentArgs) obj;
        // Presence is compared before value, so an args object lacking a key is unequal to one
        // mapping it to null, even though both getters return null.
        if (this.arguments.containsKey("playlistId") != musicPlayerHomeFragmentArgs.arguments.containsKey("playlistId")) {
            return false;
        }
        if (getPlaylistId() == null ? musicPlayerHomeFragmentArgs.getPlaylistId() != null : !getPlaylistId().equals(musicPlayerHomeFragmentArgs.getPlaylistId())) {
            return false;
        }
        if (this.arguments.containsKey("playlistType") != musicPlayerHomeFragmentArgs.arguments.containsKey("playlistType")) {
            return false;
        }
        if (getPlaylistType() == null ? musicPlayerHomeFragmentArgs.getPlaylistType() != null : !getPlaylistType().equals(musicPlayerHomeFragmentArgs.getPlaylistType())) {
            return false;
        }
        if (this.arguments.containsKey("action") != musicPlayerHomeFragmentArgs.arguments.containsKey("action")) {
            return false;
        }
        if (getAction() == null ? musicPlayerHomeFragmentArgs.getAction() != null : !getAction().equals(musicPlayerHomeFragmentArgs.getAction())) {
            return false;
        }
        if (this.arguments.containsKey("playlistCode") != musicPlayerHomeFragmentArgs.arguments.containsKey("playlistCode")) {
            return false;
        }
        // Last field, so its result is returned directly, null-safe like the three checks above.
        return getPlaylistCode() == null ? musicPlayerHomeFragmentArgs.getPlaylistCode() == null : getPlaylistCode().equals(musicPlayerHomeFragmentArgs.getPlaylistCode());
    }

    /**
     * Returns null both for an absent key and for a key stored with null; the same holds for the
     * other three getters.
     */
    public String getAction() {
        return (String) this.arguments.get("action");
    }

    public String getPlaylistCode() {
        return (String) this.arguments.get("playlistCode");
    }

    public String getPlaylistId() {
        return (String) this.arguments.get("playlistId");
    }

    public String getPlaylistType() {
        return (String) this.arguments.get("playlistType");
    }

    public int hashCode() {
        // Standard 31-multiplier hash seeded with 1, built from values only. Example: all four
        // null gives (0+31)*31 = 961, then 961*31 = 29791, then 29791*31 = 923521. Equal objects
        // have equal values, so ignoring presence stays consistent with equals.
        return (((((((getPlaylistId() != null ? getPlaylistId().hashCode() : 0) + 31) * 31) + (getPlaylistType() != null ? getPlaylistType().hashCode() : 0)) * 31) + (getAction() != null ? getAction().hashCode() : 0)) * 31) + (getPlaylistCode() != null ? getPlaylistCode().hashCode() : 0);
    }

    /**
     * Absent keys are left out rather than written as null, so fromBundle on the result throws if
     * the source lacked any key.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("playlistId")) {
            bundle.putString("playlistId", (String) this.arguments.get("playlistId"));
        }
        if (this.arguments.containsKey("playlistType")) {
            bundle.putString("playlistType", (String) this.arguments.get("playlistType"));
        }
        if (this.arguments.containsKey("action")) {
            bundle.putString("action", (String) this.arguments.get("action"));
        }
        if (this.arguments.containsKey("playlistCode")) {
            bundle.putString("playlistCode", (String) this.arguments.get("playlistCode"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle: only keys present in the map are set, so key presence survives a round
        // trip through fromSavedStateHandle.
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("playlistId")) {
            savedStateHandle.set("playlistId", (String) this.arguments.get("playlistId"));
        }
        if (this.arguments.containsKey("playlistType")) {
            savedStateHandle.set("playlistType", (String) this.arguments.get("playlistType"));
        }
        if (this.arguments.containsKey("action")) {
            savedStateHandle.set("action", (String) this.arguments.get("action"));
        }
        if (this.arguments.containsKey("playlistCode")) {
            savedStateHandle.set("playlistCode", (String) this.arguments.get("playlistCode"));
        }
        return savedStateHandle;
    }

    public String toString() {
        // Absent and null values both print as "null".
        return "MusicPlayerHomeFragmentArgs{playlistId=" + getPlaylistId() + ", playlistType=" + getPlaylistType() + ", action=" + getAction() + ", playlistCode=" + getPlaylistCode() + "}";
    }

    /**
     * Fluent builder with two starting points: a copy of existing args, or all four values given
     * at once.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the map so setters here never change the source args.
         */
        public Builder(MusicPlayerHomeFragmentArgs musicPlayerHomeFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(musicPlayerHomeFragmentArgs.arguments);
        }

        /**
         * Puts all four keys even when a value is null, so build() output always has every key and
         * passes fromBundle and fromSavedStateHandle after a round trip.
         */
        public Builder(String str, String str2, String str3, String str4) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("playlistId", str);
            hashMap.put("playlistType", str2);
            hashMap.put("action", str3);
            hashMap.put("playlistCode", str4);
        }

        /**
         * Each call returns a separate instance, so the builder can be changed and built again
         * without affecting earlier results.
         */
        public MusicPlayerHomeFragmentArgs build() {
            return new MusicPlayerHomeFragmentArgs(this.arguments);
        }

        /**
         * Reads the pending value, which reflects the latest setter call or constructor input.
         */
        public String getAction() {
            return (String) this.arguments.get("action");
        }

        public String getPlaylistCode() {
            return (String) this.arguments.get("playlistCode");
        }

        public String getPlaylistId() {
            return (String) this.arguments.get("playlistId");
        }

        public String getPlaylistType() {
            return (String) this.arguments.get("playlistType");
        }

        /**
         * Overwrites the value and returns this builder for chaining. A null argument is stored as
         * a present key, not removed; the other setters behave the same way.
         */
        public Builder setAction(String str) {
            this.arguments.put("action", str);
            return this;
        }

        public Builder setPlaylistCode(String str) {
            this.arguments.put("playlistCode", str);
            return this;
        }

        public Builder setPlaylistId(String str) {
            this.arguments.put("playlistId", str);
            return this;
        }

        public Builder setPlaylistType(String str) {
            this.arguments.put("playlistType", str);
            return this;
        }
    }
}
