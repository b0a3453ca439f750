/*
 * Carries the three required arguments of the song kebab menu bottom sheet (metadata, songDetail
 * and source) between a Bundle or SavedStateHandle and typed getters. fromBundle and
 * fromSavedStateHandle read the keys in that order and throw IllegalArgumentException at the first
 * one missing. toBundle and toSavedStateHandle write them back. Builder is the other way in: it
 * starts from an existing instance or from all three values, setters replace them, and build
 * copies its map into a new instance. Every path that creates an instance fills all three keys, so
 * the presence checks in the writers and in equals always find them.
 */
package com.fennevia.v2.musicplayer.fragment.bottomsheet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.musicplayer.model.Metadata;
import com.fennevia.v2.musicplayer.model.SongDetail;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SongKebabMenuBottomSheetArgs implements NavArgs {
    /**
     * Holds the three arguments by name; every instance ends up with all three keys, possibly
     * mapped to null.
     */
    private final HashMap arguments;

    /**
     * Used only by the two static readers, which fill the map themselves or throw.
     */
    private SongKebabMenuBottomSheetArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map, so later Builder setter calls do not change an instance already built.
     */
    private SongKebabMenuBottomSheetArgs(HashMap argumentsMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static SongKebabMenuBottomSheetArgs fromBundle(Bundle bundle) {
        SongKebabMenuBottomSheetArgs __result = new SongKebabMenuBottomSheetArgs();
        // Setting the class loader lets the Bundle unmarshal the app's own Metadata and SongDetail
        // classes when bundle.get runs below.
        bundle.setClassLoader(SongKebabMenuBottomSheetArgs.class.getClassLoader());
        if (bundle.containsKey("metadata")) {
            // The check is on the class, not the value, so a present key holding null passes and
            // is stored as null.
            if (Parcelable.class.isAssignableFrom(Metadata.class) || Serializable.class.isAssignableFrom(Metadata.class)) {
                // A value of some other type under this key fails the cast with
                // ClassCastException.
                Metadata metadata = (Metadata) bundle.get("metadata");
                __result.arguments.put("metadata", metadata);
            } else {
                throw new UnsupportedOperationException(Metadata.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // metadata is checked first, so when several keys are missing this is the error
            // reported.
            throw new IllegalArgumentException("Required argument \"metadata\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("songDetail")) {
            if (Parcelable.class.isAssignableFrom(SongDetail.class) || Serializable.class.isAssignableFrom(SongDetail.class)) {
                SongDetail songDetail = (SongDetail) bundle.get("songDetail");
                __result.arguments.put("songDetail", songDetail);
            } else {
                throw new UnsupportedOperationException(SongDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"songDetail\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("source")) {
            String source = bundle.getString("source");
            __result.arguments.put("source", source);
        } else {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static SongKebabMenuBottomSheetArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SongKebabMenuBottomSheetArgs __result = new SongKebabMenuBottomSheetArgs();
        // No class check here; values are cast straight from the handle, so a wrong type surfaces
        // as ClassCastException.
        if (savedStateHandle.contains("metadata")) {
            Metadata metadata = (Metadata) savedStateHandle.get("metadata");
            __result.arguments.put("metadata", metadata);
        } else {
            throw new IllegalArgumentException("Required argument \"metadata\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("songDetail")) {
            SongDetail songDetail = (SongDetail) savedStateHandle.get("songDetail");
            __result.arguments.put("songDetail", songDetail);
        } else {
            throw new IllegalArgumentException("Required argument \"songDetail\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("source")) {
            String source = (String) savedStateHandle.get("source");
            __result.arguments.put("source", source);
        } else {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public Metadata getMetadata() {
        return (Metadata) this.arguments.get("metadata");
    }

    public SongDetail getSongDetail() {
        return (SongDetail) this.arguments.get("songDetail");
    }

    public String getSource() {
        return (String) this.arguments.get("source");
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Always true for instances of this class; a null metadata takes the Parcelable branch,
        // since casting null succeeds.
        if (this.arguments.containsKey("metadata")) {
            Metadata metadata = (Metadata) this.arguments.get("metadata");
            if (Parcelable.class.isAssignableFrom(Metadata.class) || metadata == null) {
                __result.putParcelable("metadata", Parcelable.class.cast(metadata));
            } else if (Serializable.class.isAssignableFrom(Metadata.class)) {
                __result.putSerializable("metadata", Serializable.class.cast(metadata));
            } else {
                throw new UnsupportedOperationException(Metadata.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("songDetail")) {
            SongDetail songDetail = (SongDetail) this.arguments.get("songDetail");
            if (Parcelable.class.isAssignableFrom(SongDetail.class) || songDetail == null) {
                __result.putParcelable("songDetail", Parcelable.class.cast(songDetail));
            } else if (Serializable.class.isAssignableFrom(SongDetail.class)) {
                __result.putSerializable("songDetail", Serializable.class.cast(songDetail));
            } else {
                throw new UnsupportedOperationException(SongDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("source")) {
            __result.putString("source", (String) this.arguments.get("source"));
        }
        return __result;
    }

    public SavedStateHandle toSavedStateHandle() {
        // Writes the same three keys into a new handle, in the shape fromSavedStateHandle reads
        // back.
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("metadata")) {
            Metadata metadata = (Metadata) this.arguments.get("metadata");
            if (Parcelable.class.isAssignableFrom(Metadata.class) || metadata == null) {
                __result.set("metadata", Parcelable.class.cast(metadata));
            } else if (Serializable.class.isAssignableFrom(Metadata.class)) {
                __result.set("metadata", Serializable.class.cast(metadata));
            } else {
                throw new UnsupportedOperationException(Metadata.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("songDetail")) {
            SongDetail songDetail = (SongDetail) this.arguments.get("songDetail");
            if (Parcelable.class.isAssignableFrom(SongDetail.class) || songDetail == null) {
                __result.set("songDetail", Parcelable.class.cast(songDetail));
            } else if (Serializable.class.isAssignableFrom(SongDetail.class)) {
                __result.set("songDetail", Serializable.class.cast(songDetail));
            } else {
                throw new UnsupportedOperationException(SongDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("source")) {
            String source = (String) this.arguments.get("source");
            __result.set("source", source);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SongKebabMenuBottomSheetArgs that = (SongKebabMenuBottomSheetArgs) object;
        // Compares key presence, then null-safe values, for each of the three arguments; unlike a
        // NavDirections action, there is no action id to compare.
        if (this.arguments.containsKey("metadata") != that.arguments.containsKey("metadata")) {
            return false;
        }
        if (getMetadata() != null) {
            if (!getMetadata().equals(that.getMetadata())) {
                return false;
            }
        } else if (that.getMetadata() != null) {
            return false;
        }
        if (this.arguments.containsKey("songDetail") != that.arguments.containsKey("songDetail")) {
            return false;
        }
        if (getSongDetail() != null) {
            if (!getSongDetail().equals(that.getSongDetail())) {
                return false;
            }
        } else if (that.getSongDetail() != null) {
            return false;
        }
        if (this.arguments.containsKey("source") != that.arguments.containsKey("source")) {
            return false;
        }
        if (getSource() != null) {
            if (!getSource().equals(that.getSource())) {
                return false;
            }
        } else if (that.getSource() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes ((h(metadata)+31)*31+h(songDetail))*31+h(source), with null counting as 0; with
        // all three null the result is 31^3 = 29791.
        return (((getMetadata() != null ? getMetadata().hashCode() : 0) + 31) * 31 + (getSongDetail() != null ? getSongDetail().hashCode() : 0)) * 31 + (getSource() != null ? getSource().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SongKebabMenuBottomSheetArgs{metadata=" + getMetadata() + ", songDetail=" + getSongDetail() + ", source=" + getSource() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the original's map, so editing the builder leaves the original instance
         * unchanged.
         */
        public Builder(SongKebabMenuBottomSheetArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        /**
         * All three values are stored even when null; neither this constructor nor build validates
         * them.
         */
        public Builder(Metadata metadata, SongDetail songDetail, String source) {
            this.arguments = new HashMap();
            this.arguments.put("metadata", metadata);
            this.arguments.put("songDetail", songDetail);
            this.arguments.put("source", source);
        }

        public SongKebabMenuBottomSheetArgs build() {
            return new SongKebabMenuBottomSheetArgs(this.arguments);
        }

        public Builder setMetadata(Metadata metadata) {
            this.arguments.put("metadata", metadata);
            return this;
        }

        public Builder setSongDetail(SongDetail songDetail) {
            this.arguments.put("songDetail", songDetail);
            return this;
        }

        public Builder setSource(String source) {
            this.arguments.put("source", source);
            return this;
        }

        /**
         * Builder getters read the pending values before build is called.
         */
        public Metadata getMetadata() {
            return (Metadata) this.arguments.get("metadata");
        }

        public SongDetail getSongDetail() {
            return (SongDetail) this.arguments.get("songDetail");
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }
    }
}
