/*
 * Holds the five string arguments (imageUrl, shareText, storeName, location, bookingId) for the
 * full-screen image screen in one map and moves them between a Bundle, a SavedStateHandle and
 * typed getters. An instance comes from fromBundle or fromSavedStateHandle, which require every
 * key, or from the nested Builder, which always fills all five keys. toBundle and
 * toSavedStateHandle write the map back out under the same keys, so reading back what they produce
 * gives an equal object. equals and hashCode compare the stored values key by key, so two
 * instances built from the same inputs are interchangeable as map keys.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.fullScreenMedia;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class FullScreenImageFragmentOfferingsArgs implements NavArgs {
    /**
     * Raw map from a fixed key string to a String value, which may be null; every instance
     * reachable through the factories or the Builder holds all five keys, so a null here means the
     * value was null, not that the key was missing.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty; only fromBundle and fromSavedStateHandle use it, and they fill every
     * key before returning or throw.
     */
    private FullScreenImageFragmentOfferingsArgs() {
    }

    /**
     * Copies the given map instead of keeping it, so later setter calls on the Builder that
     * supplied it do not change an object already built.
     */
    @SuppressWarnings("unchecked")
    private FullScreenImageFragmentOfferingsArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Reads the five keys in a fixed order and throws IllegalArgumentException at the first one
     * absent, so a Bundle lacking both shareText and bookingId reports only shareText.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static FullScreenImageFragmentOfferingsArgs fromBundle(@NonNull Bundle bundle) {
        FullScreenImageFragmentOfferingsArgs __result = new FullScreenImageFragmentOfferingsArgs();
        // Sets the class loader before any read so the Bundle can unparcel its contents with this
        // app's classes rather than the platform default.
        bundle.setClassLoader(FullScreenImageFragmentOfferingsArgs.class.getClassLoader());
        // Only the presence of the key is checked; a key mapped to null passes and stores null,
        // which the getters then return.
        if (bundle.containsKey("imageUrl")) {
            String imageUrl;
            imageUrl = bundle.getString("imageUrl");
            __result.arguments.put("imageUrl", imageUrl);
        } else {
            throw new IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("shareText")) {
            String shareText;
            shareText = bundle.getString("shareText");
            __result.arguments.put("shareText", shareText);
        } else {
            throw new IllegalArgumentException("Required argument \"shareText\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("storeName")) {
            String storeName;
            storeName = bundle.getString("storeName");
            __result.arguments.put("storeName", storeName);
        } else {
            throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("location")) {
            String location;
            location = bundle.getString("location");
            __result.arguments.put("location", location);
        } else {
            throw new IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("bookingId")) {
            String bookingId;
            bookingId = bundle.getString("bookingId");
            __result.arguments.put("bookingId", bookingId);
        } else {
            throw new IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Same required-key rule as fromBundle, read from a SavedStateHandle; no class loader step is
     * needed because the handle holds plain objects.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static FullScreenImageFragmentOfferingsArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        FullScreenImageFragmentOfferingsArgs __result = new FullScreenImageFragmentOfferingsArgs();
        if (savedStateHandle.contains("imageUrl")) {
            String imageUrl;
            // The cast throws ClassCastException if the handle holds a non-String value under this
            // key, whereas getString on a Bundle returns null in that case.
            imageUrl = (String) savedStateHandle.get("imageUrl");
            __result.arguments.put("imageUrl", imageUrl);
        } else {
            throw new IllegalArgumentException("Required argument \"imageUrl\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("shareText")) {
            String shareText;
            shareText = (String) savedStateHandle.get("shareText");
            __result.arguments.put("shareText", shareText);
        } else {
            throw new IllegalArgumentException("Required argument \"shareText\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("storeName")) {
            String storeName;
            storeName = (String) savedStateHandle.get("storeName");
            __result.arguments.put("storeName", storeName);
        } else {
            throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("location")) {
            String location;
            location = (String) savedStateHandle.get("location");
            __result.arguments.put("location", location);
        } else {
            throw new IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("bookingId")) {
            String bookingId;
            bookingId = (String) savedStateHandle.get("bookingId");
            __result.arguments.put("bookingId", bookingId);
        } else {
            throw new IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Returns null both for a stored null and for an absent key; callers that need to tell these
     * apart must check the map through equals or toBundle instead.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public String getImageUrl() {
        return (String) arguments.get("imageUrl");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getShareText() {
        return (String) arguments.get("shareText");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getStoreName() {
        return (String) arguments.get("storeName");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getLocation() {
        return (String) arguments.get("location");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getBookingId() {
        return (String) arguments.get("bookingId");
    }

    /**
     * Writes only keys present in the map; since every instance carries all five, the result
     * normally has all five entries, null values included, so fromBundle can read it back without
     * throwing.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("imageUrl")) {
            String imageUrl = (String) arguments.get("imageUrl");
            __result.putString("imageUrl", imageUrl);
        }
        if (arguments.containsKey("shareText")) {
            String shareText = (String) arguments.get("shareText");
            __result.putString("shareText", shareText);
        }
        if (arguments.containsKey("storeName")) {
            String storeName = (String) arguments.get("storeName");
            __result.putString("storeName", storeName);
        }
        if (arguments.containsKey("location")) {
            String location = (String) arguments.get("location");
            __result.putString("location", location);
        }
        if (arguments.containsKey("bookingId")) {
            String bookingId = (String) arguments.get("bookingId");
            __result.putString("bookingId", bookingId);
        }
        return __result;
    }

    /**
     * Mirrors toBundle for a SavedStateHandle; set with a null value still records the key, so
     * fromSavedStateHandle on the result sees every key.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("imageUrl")) {
            String imageUrl = (String) arguments.get("imageUrl");
            __result.set("imageUrl", imageUrl);
        }
        if (arguments.containsKey("shareText")) {
            String shareText = (String) arguments.get("shareText");
            __result.set("shareText", shareText);
        }
        if (arguments.containsKey("storeName")) {
            String storeName = (String) arguments.get("storeName");
            __result.set("storeName", storeName);
        }
        if (arguments.containsKey("location")) {
            String location = (String) arguments.get("location");
            __result.set("location", location);
        }
        if (arguments.containsKey("bookingId")) {
            String bookingId = (String) arguments.get("bookingId");
            __result.set("bookingId", bookingId);
        }
        return __result;
    }

    /**
     * Compares key presence and then value for each of the five keys in turn and returns false at
     * the first difference; a missing key and a key holding null count as different.
     */
    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        FullScreenImageFragmentOfferingsArgs that = (FullScreenImageFragmentOfferingsArgs) object;
        if (arguments.containsKey("imageUrl") != that.arguments.containsKey("imageUrl")) {
            return false;
        }
        // Null-safe value comparison: two nulls match, a null against a non-null string does not,
        // otherwise String.equals decides.
        if (getImageUrl() != null ? !getImageUrl().equals(that.getImageUrl()) : that.getImageUrl() != null) {
            return false;
        }
        if (arguments.containsKey("shareText") != that.arguments.containsKey("shareText")) {
            return false;
        }
        if (getShareText() != null ? !getShareText().equals(that.getShareText()) : that.getShareText() != null) {
            return false;
        }
        if (arguments.containsKey("storeName") != that.arguments.containsKey("storeName")) {
            return false;
        }
        if (getStoreName() != null ? !getStoreName().equals(that.getStoreName()) : that.getStoreName() != null) {
            return false;
        }
        if (arguments.containsKey("location") != that.arguments.containsKey("location")) {
            return false;
        }
        if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null) {
            return false;
        }
        if (arguments.containsKey("bookingId") != that.arguments.containsKey("bookingId")) {
            return false;
        }
        if (getBookingId() != null ? !getBookingId().equals(that.getBookingId()) : that.getBookingId() != null) {
            return false;
        }
        return true;
    }

    /**
     * Folds the five values with the multiplier 31, using 0 for null; with all five null the
     * result is 31^5 = 28629151, and non-null strings make the sum overflow and wrap, which is
     * harmless for hashing. Absent and null keys hash alike, which stays consistent with equals.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
        result = 31 * result + (getShareText() != null ? getShareText().hashCode() : 0);
        result = 31 * result + (getStoreName() != null ? getStoreName().hashCode() : 0);
        result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
        result = 31 * result + (getBookingId() != null ? getBookingId().hashCode() : 0);
        return result;
    }

    /**
     * Prints every value through its getter, so nulls appear as the text null.
     */
    @Override
    public String toString() {
        return "FullScreenImageFragmentOfferingsArgs{"
                + "imageUrl=" + getImageUrl()
                + ", shareText=" + getShareText()
                + ", storeName=" + getStoreName()
                + ", location=" + getLocation()
                + ", bookingId=" + getBookingId()
                + "}";
    }

    /**
     * Mutable holder for the same five arguments; set values in any order, then call build for an
     * immutable-from-outside snapshot.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from an existing instance's values; the copy means setters here never alter that
         * original.
         */
        @SuppressWarnings("unchecked")
        public Builder(FullScreenImageFragmentOfferingsArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Puts all five keys even when a value is null, which is what lets build produce an object
         * that passes the presence checks in equals and toBundle.
         */
        @SuppressWarnings("unchecked")
        public Builder(String imageUrl, String shareText, String storeName, String location,
                String bookingId) {
            this.arguments.put("imageUrl", imageUrl);
            this.arguments.put("shareText", shareText);
            this.arguments.put("storeName", storeName);
            this.arguments.put("location", location);
            this.arguments.put("bookingId", bookingId);
        }

        /**
         * Each call makes a new instance with its own copy of the current map, so one Builder can
         * produce several differing results.
         */
        @NonNull
        public FullScreenImageFragmentOfferingsArgs build() {
            FullScreenImageFragmentOfferingsArgs result = new FullScreenImageFragmentOfferingsArgs(arguments);
            return result;
        }

        /**
         * Overwrites the stored value, null allowed, and returns this Builder so calls can be
         * chained.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setImageUrl(@Nullable String imageUrl) {
            this.arguments.put("imageUrl", imageUrl);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setShareText(@Nullable String shareText) {
            this.arguments.put("shareText", shareText);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setStoreName(@Nullable String storeName) {
            this.arguments.put("storeName", storeName);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setLocation(@Nullable String location) {
            this.arguments.put("location", location);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setBookingId(@Nullable String bookingId) {
            this.arguments.put("bookingId", bookingId);
            return this;
        }

        /**
         * Reads the Builder's pending value, which reflects the last setter call rather than any
         * object already built.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public String getImageUrl() {
            return (String) arguments.get("imageUrl");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getShareText() {
            return (String) arguments.get("shareText");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getStoreName() {
            return (String) arguments.get("storeName");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getLocation() {
            return (String) arguments.get("location");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getBookingId() {
            return (String) arguments.get("bookingId");
        }
    }
}
