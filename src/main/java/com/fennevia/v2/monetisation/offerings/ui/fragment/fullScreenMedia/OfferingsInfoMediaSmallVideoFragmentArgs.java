/*
 * Carries six string arguments for the small offerings video screen (title, sub_title, deeplink,
 * cta_text, video_url, icon_url) in one map and converts them to and from a Bundle or a
 * SavedStateHandle. The factories require all six keys, the Builder always fills all six, and
 * toBundle and toSavedStateHandle write them back under the same keys, so a round trip yields an
 * equal object. Map keys use snake_case strings while getters, setters and toString labels use
 * camelCase names; only the snake_case strings matter for the Bundle and handle. equals and
 * hashCode work field by field over these six values.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.fullScreenMedia;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class OfferingsInfoMediaSmallVideoFragmentArgs implements NavArgs {
    /**
     * Raw map from the snake_case key strings to String values, which may be null; every reachable
     * instance holds all six keys.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Produces an empty map that fromBundle or fromSavedStateHandle then fill completely or
     * abandon by throwing.
     */
    private OfferingsInfoMediaSmallVideoFragmentArgs() {
    }

    /**
     * Takes a copy of the Builder's map, so changing the Builder afterwards does not reach the
     * built object.
     */
    @SuppressWarnings("unchecked")
    private OfferingsInfoMediaSmallVideoFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Requires all six keys and checks them in the order title, sub_title, deeplink, cta_text,
     * video_url, icon_url; the first absent one triggers IllegalArgumentException, so a Bundle
     * missing cta_text and icon_url reports cta_text.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static OfferingsInfoMediaSmallVideoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        OfferingsInfoMediaSmallVideoFragmentArgs __result = new OfferingsInfoMediaSmallVideoFragmentArgs();
        // The class loader must be set before the first containsKey, because that call can
        // unparcel the Bundle's contents.
        bundle.setClassLoader(OfferingsInfoMediaSmallVideoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("title")) {
            String title;
            title = bundle.getString("title");
            __result.arguments.put("title", title);
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        // The key read is sub_title, not subTitle; a Bundle filled under the camelCase name would
        // fail this check and throw.
        if (bundle.containsKey("sub_title")) {
            String subTitle;
            subTitle = bundle.getString("sub_title");
            __result.arguments.put("sub_title", subTitle);
        } else {
            throw new IllegalArgumentException("Required argument \"sub_title\" is missing and does not have an android:defaultValue");
        }
        // A key present with a null value is accepted and stored as null; only a missing key
        // throws.
        if (bundle.containsKey("deeplink")) {
            String deeplink;
            deeplink = bundle.getString("deeplink");
            __result.arguments.put("deeplink", deeplink);
        } else {
            throw new IllegalArgumentException("Required argument \"deeplink\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("cta_text")) {
            String ctaText;
            ctaText = bundle.getString("cta_text");
            __result.arguments.put("cta_text", ctaText);
        } else {
            throw new IllegalArgumentException("Required argument \"cta_text\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("video_url")) {
            String videoUrl;
            videoUrl = bundle.getString("video_url");
            __result.arguments.put("video_url", videoUrl);
        } else {
            throw new IllegalArgumentException("Required argument \"video_url\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("icon_url")) {
            String iconUrl;
            iconUrl = bundle.getString("icon_url");
            __result.arguments.put("icon_url", iconUrl);
        } else {
            throw new IllegalArgumentException("Required argument \"icon_url\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Applies the same six required-key checks to a SavedStateHandle; values are cast rather than
     * read through typed getters.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public static OfferingsInfoMediaSmallVideoFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        OfferingsInfoMediaSmallVideoFragmentArgs __result = new OfferingsInfoMediaSmallVideoFragmentArgs();
        if (savedStateHandle.contains("title")) {
            String title;
            // A non-String value under this key makes the cast throw ClassCastException instead of
            // yielding null.
            title = (String) savedStateHandle.get("title");
            __result.arguments.put("title", title);
        } else {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("sub_title")) {
            String subTitle;
            subTitle = (String) savedStateHandle.get("sub_title");
            __result.arguments.put("sub_title", subTitle);
        } else {
            throw new IllegalArgumentException("Required argument \"sub_title\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("deeplink")) {
            String deeplink;
            deeplink = (String) savedStateHandle.get("deeplink");
            __result.arguments.put("deeplink", deeplink);
        } else {
            throw new IllegalArgumentException("Required argument \"deeplink\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("cta_text")) {
            String ctaText;
            ctaText = (String) savedStateHandle.get("cta_text");
            __result.arguments.put("cta_text", ctaText);
        } else {
            throw new IllegalArgumentException("Required argument \"cta_text\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("video_url")) {
            String videoUrl;
            videoUrl = (String) savedStateHandle.get("video_url");
            __result.arguments.put("video_url", videoUrl);
        } else {
            throw new IllegalArgumentException("Required argument \"video_url\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("icon_url")) {
            String iconUrl;
            iconUrl = (String) savedStateHandle.get("icon_url");
            __result.arguments.put("icon_url", iconUrl);
        } else {
            throw new IllegalArgumentException("Required argument \"icon_url\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Each getter looks up its snake_case key and returns null for either a stored null or a
     * missing key.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public String getTitle() {
        return (String) arguments.get("title");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getSubTitle() {
        return (String) arguments.get("sub_title");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getDeeplink() {
        return (String) arguments.get("deeplink");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getCtaText() {
        return (String) arguments.get("cta_text");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getVideoUrl() {
        return (String) arguments.get("video_url");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getIconUrl() {
        return (String) arguments.get("icon_url");
    }

    /**
     * Copies each present key into a new Bundle; as all six are always present, the Bundle gets
     * six entries, null values kept, which fromBundle accepts in full.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            __result.putString("title", title);
        }
        if (arguments.containsKey("sub_title")) {
            String subTitle = (String) arguments.get("sub_title");
            __result.putString("sub_title", subTitle);
        }
        if (arguments.containsKey("deeplink")) {
            String deeplink = (String) arguments.get("deeplink");
            __result.putString("deeplink", deeplink);
        }
        if (arguments.containsKey("cta_text")) {
            String ctaText = (String) arguments.get("cta_text");
            __result.putString("cta_text", ctaText);
        }
        if (arguments.containsKey("video_url")) {
            String videoUrl = (String) arguments.get("video_url");
            __result.putString("video_url", videoUrl);
        }
        if (arguments.containsKey("icon_url")) {
            String iconUrl = (String) arguments.get("icon_url");
            __result.putString("icon_url", iconUrl);
        }
        return __result;
    }

    /**
     * Builds a new SavedStateHandle with the same six keys; keys with null values are still
     * recorded, so fromSavedStateHandle will not throw on the result.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("title")) {
            String title = (String) arguments.get("title");
            __result.set("title", title);
        }
        if (arguments.containsKey("sub_title")) {
            String subTitle = (String) arguments.get("sub_title");
            __result.set("sub_title", subTitle);
        }
        if (arguments.containsKey("deeplink")) {
            String deeplink = (String) arguments.get("deeplink");
            __result.set("deeplink", deeplink);
        }
        if (arguments.containsKey("cta_text")) {
            String ctaText = (String) arguments.get("cta_text");
            __result.set("cta_text", ctaText);
        }
        if (arguments.containsKey("video_url")) {
            String videoUrl = (String) arguments.get("video_url");
            __result.set("video_url", videoUrl);
        }
        if (arguments.containsKey("icon_url")) {
            String iconUrl = (String) arguments.get("icon_url");
            __result.set("icon_url", iconUrl);
        }
        return __result;
    }

    /**
     * For each key, first requires both sides to agree on presence and then on value, stopping at
     * the first mismatch; title is checked first and icon_url last.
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
        OfferingsInfoMediaSmallVideoFragmentArgs that = (OfferingsInfoMediaSmallVideoFragmentArgs) object;
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        // Null-safe comparison: both null counts as equal, one null does not, otherwise
        // String.equals decides.
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        if (arguments.containsKey("sub_title") != that.arguments.containsKey("sub_title")) {
            return false;
        }
        if (getSubTitle() != null ? !getSubTitle().equals(that.getSubTitle()) : that.getSubTitle() != null) {
            return false;
        }
        if (arguments.containsKey("deeplink") != that.arguments.containsKey("deeplink")) {
            return false;
        }
        if (getDeeplink() != null ? !getDeeplink().equals(that.getDeeplink()) : that.getDeeplink() != null) {
            return false;
        }
        if (arguments.containsKey("cta_text") != that.arguments.containsKey("cta_text")) {
            return false;
        }
        if (getCtaText() != null ? !getCtaText().equals(that.getCtaText()) : that.getCtaText() != null) {
            return false;
        }
        if (arguments.containsKey("video_url") != that.arguments.containsKey("video_url")) {
            return false;
        }
        if (getVideoUrl() != null ? !getVideoUrl().equals(that.getVideoUrl()) : that.getVideoUrl() != null) {
            return false;
        }
        if (arguments.containsKey("icon_url") != that.arguments.containsKey("icon_url")) {
            return false;
        }
        if (getIconUrl() != null ? !getIconUrl().equals(that.getIconUrl()) : that.getIconUrl() != null) {
            return false;
        }
        return true;
    }

    /**
     * Starts at 1 and for each of the six values computes 31 times the running result plus the
     * value's hash or 0 for null; six nulls give 31^6 = 887503681, and real strings overflow and
     * wrap around int without harm.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
        result = 31 * result + (getSubTitle() != null ? getSubTitle().hashCode() : 0);
        result = 31 * result + (getDeeplink() != null ? getDeeplink().hashCode() : 0);
        result = 31 * result + (getCtaText() != null ? getCtaText().hashCode() : 0);
        result = 31 * result + (getVideoUrl() != null ? getVideoUrl().hashCode() : 0);
        result = 31 * result + (getIconUrl() != null ? getIconUrl().hashCode() : 0);
        return result;
    }

    /**
     * Labels use the camelCase names, not the snake_case keys, so the text does not show the keys
     * a Bundle must use.
     */
    @Override
    public String toString() {
        return "OfferingsInfoMediaSmallVideoFragmentArgs{"
                + "title=" + getTitle()
                + ", subTitle=" + getSubTitle()
                + ", deeplink=" + getDeeplink()
                + ", ctaText=" + getCtaText()
                + ", videoUrl=" + getVideoUrl()
                + ", iconUrl=" + getIconUrl()
                + "}";
    }

    /**
     * Collects the six values before building; the getters here show pending values, and build
     * snapshots them.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Seeds the map from an existing instance; the copy keeps the original unchanged by later
         * setters.
         */
        @SuppressWarnings("unchecked")
        public Builder(OfferingsInfoMediaSmallVideoFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Places all six keys even for null arguments, so every built object satisfies the
         * presence checks that fromBundle and equals rely on.
         */
        @SuppressWarnings("unchecked")
        public Builder(String title, String subTitle, String deeplink, String ctaText,
                String videoUrl, String iconUrl) {
            this.arguments.put("title", title);
            this.arguments.put("sub_title", subTitle);
            this.arguments.put("deeplink", deeplink);
            this.arguments.put("cta_text", ctaText);
            this.arguments.put("video_url", videoUrl);
            this.arguments.put("icon_url", iconUrl);
        }

        /**
         * Returns a fresh instance on every call, each owning its own copy of the map at that
         * moment.
         */
        @NonNull
        public OfferingsInfoMediaSmallVideoFragmentArgs build() {
            OfferingsInfoMediaSmallVideoFragmentArgs result = new OfferingsInfoMediaSmallVideoFragmentArgs(arguments);
            return result;
        }

        /**
         * Replaces the stored value, null allowed, and returns the same Builder for chaining.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setTitle(@Nullable String title) {
            this.arguments.put("title", title);
            return this;
        }

        /**
         * Stores under sub_title, matching the key fromBundle and toBundle use.
         */
        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setSubTitle(@Nullable String subTitle) {
            this.arguments.put("sub_title", subTitle);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setDeeplink(@Nullable String deeplink) {
            this.arguments.put("deeplink", deeplink);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setCtaText(@Nullable String ctaText) {
            this.arguments.put("cta_text", ctaText);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setVideoUrl(@Nullable String videoUrl) {
            this.arguments.put("video_url", videoUrl);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setIconUrl(@Nullable String iconUrl) {
            this.arguments.put("icon_url", iconUrl);
            return this;
        }

        /**
         * Returns the value last set or given to a constructor, not anything from an already-built
         * object.
         */
        @SuppressWarnings("unchecked")
        @Nullable
        public String getTitle() {
            return (String) arguments.get("title");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getSubTitle() {
            return (String) arguments.get("sub_title");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getDeeplink() {
            return (String) arguments.get("deeplink");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getCtaText() {
            return (String) arguments.get("cta_text");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getVideoUrl() {
            return (String) arguments.get("video_url");
        }

        @SuppressWarnings("unchecked")
        @Nullable
        public String getIconUrl() {
            return (String) arguments.get("icon_url");
        }
    }
}
