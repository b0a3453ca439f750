/*
 * Holds the arguments for the order video screen as seven String entries in one map, and converts
 * them to and from a Bundle or a SavedStateHandle. The two factories read the keys in a fixed
 * order and throw IllegalArgumentException at the first key that is absent. The to-methods write
 * back only the keys that are present. The nested Builder starts from a copy of a map, replaces
 * single values, and build copies that map again into a new instance, so later builder edits never
 * reach an object already built. equals looks at both key presence and value, while hashCode uses
 * the values alone.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.fullScreenMedia;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OfferingsOrderVideoFragmentArgs implements NavArgs {
    /**
     * This map is the only state. A key can be present with a null value, so presence and value
     * are separate facts; equals and both to-methods depend on that difference.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two factories, which then fill the map one key at a time.
     */
    private OfferingsOrderVideoFragmentArgs() {
    }

    /**
     * Copies the builder's map instead of keeping it, so the builder and the built object share no
     * map.
     */
    private OfferingsOrderVideoFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Reads title, subtitle, videoUrl, storeName, bookingId, location and productName in that
     * order. containsKey is checked before getString because getString returns null both for a
     * missing key and for a stored null, and only a missing key is an error. A key stored with
     * null is accepted and kept as null. For example, a bundle holding only title and subtitle
     * stores those two, then throws naming "videoUrl".
     */
    public static OfferingsOrderVideoFragmentArgs fromBundle(Bundle bundle) {
        OfferingsOrderVideoFragmentArgs offeringsOrderVideoFragmentArgs = new OfferingsOrderVideoFragmentArgs();
        // Checks that the bundle holds the first argument
        bundle.setClassLoader(OfferingsOrderVideoFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        offeringsOrderVideoFragmentArgs.arguments.put("title", bundle.getString("title"));
        // Every later key uses the same check-then-read step. The first missing key ends the
        // method, so the message names only that one key even if others are missing too.
        if (!bundle.containsKey("subtitle")) {
            throw new IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue");
        }
        offeringsOrderVideoFragmentArgs.arguments.put("subtitle", bundle.getString("subtitle"));
        if (!bundle.containsKey("videoUrl")) {
            throw new IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue");
        }
        offeringsOrderVideoFragmentArgs.arguments.put("videoUrl", bundle.getString("videoUrl"));
        if (!bundle.containsKey("storeName")) {
            throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
        }
        offeringsOrderVideoFragmentArgs.arguments.put("storeName", bundle.getString("storeName"));
        if (!bundle.containsKey("bookingId")) {
            throw new IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue");
        }
        offeringsOrderVideoFragmentArgs.arguments.put("bookingId", bundle.getString("bookingId"));
        if (!bundle.containsKey("location")) {
            throw new IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue");
        }
        offeringsOrderVideoFragmentArgs.arguments.put("location", bundle.getString("location"));
        if (!bundle.containsKey("productName")) {
            throw new IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue");
        }
        offeringsOrderVideoFragmentArgs.arguments.put("productName", bundle.getString("productName"));
        return offeringsOrderVideoFragmentArgs;
    }

    /**
     * Follows the same order and rules as fromBundle but reads from the handle. The String cast
     * throws ClassCastException if a key holds a value of another type.
     */
    public static OfferingsOrderVideoFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OfferingsOrderVideoFragmentArgs offeringsOrderVideoFragmentArgs = new OfferingsOrderVideoFragmentArgs();
        if (!savedStateHandle.contains("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        offeringsOrderVideoFragmentArgs.arguments.put("title", (String) savedStateHandle.get("title"));
        if (!savedStateHandle.contains("subtitle")) {
            throw new IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue");
        }
        offeringsOrderVideoFragmentArgs.arguments.put("subtitle", (String) savedStateHandle.get("subtitle"));
        if (!savedStateHandle.contains("videoUrl")) {
            throw new IllegalArgumentException("Required argument \"videoUrl\" is missing and does not have an android:defaultValue");
        }
        offeringsOrderVideoFragmentArgs.arguments.put("videoUrl", (String) savedStateHandle.get("videoUrl"));
        if (!savedStateHandle.contains("storeName")) {
            throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
        }
        offeringsOrderVideoFragmentArgs.arguments.put("storeName", (String) savedStateHandle.get("storeName"));
        if (!savedStateHandle.contains("bookingId")) {
            throw new IllegalArgumentException("Required argument \"bookingId\" is missing and does not have an android:defaultValue");
        }
        offeringsOrderVideoFragmentArgs.arguments.put("bookingId", (String) savedStateHandle.get("bookingId"));
        if (!savedStateHandle.contains("location")) {
            throw new IllegalArgumentException("Required argument \"location\" is missing and does not have an android:defaultValue");
        }
        offeringsOrderVideoFragmentArgs.arguments.put("location", (String) savedStateHandle.get("location"));
        if (!savedStateHandle.contains("productName")) {
            throw new IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue");
        }
        offeringsOrderVideoFragmentArgs.arguments.put("productName", (String) savedStateHandle.get("productName"));
        return offeringsOrderVideoFragmentArgs;
    }

    /**
     * Goes through the keys in the same order. For each key it first compares presence, then
     * compares the value with a null-safe equals, and it returns false at the first difference.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OfferingsOrderVideoFragmentArgs offeringsOrderVideoFragmentArgs = (OfferingsOrderVideoFragmentArgs) obj;
        // The getters return null both for a missing key and for a stored null. This presence
        // check is what keeps those two cases unequal.
        if (this.arguments.containsKey("title") != offeringsOrderVideoFragmentArgs.arguments.containsKey("title")) {
            return false;
        }
        // When this value is null, the other value must also be null. Otherwise String.equals
        // decides.
        if (getTitle() == null ? offeringsOrderVideoFragmentArgs.getTitle() != null : !getTitle().equals(offeringsOrderVideoFragmentArgs.getTitle())) {
            return false;
        }
        if (this.arguments.containsKey("subtitle") != offeringsOrderVideoFragmentArgs.arguments.containsKey("subtitle")) {
            return false;
        }
        if (getSubtitle() == null ? offeringsOrderVideoFragmentArgs.getSubtitle() != null : !getSubtitle().equals(offeringsOrderVideoFragmentArgs.getSubtitle())) {
            return false;
        }
        if (this.arguments.containsKey("videoUrl") != offeringsOrderVideoFragmentArgs.arguments.containsKey("videoUrl")) {
            return false;
        }
        if (getVideoUrl() == null ? offeringsOrderVideoFragmentArgs.getVideoUrl() != null : !getVideoUrl().equals(offeringsOrderVideoFragmentArgs.getVideoUrl())) {
            return false;
        }
        if (this.arguments.containsKey("storeName") != offeringsOrderVideoFragmentArgs.arguments.containsKey("storeName")) {
            return false;
        }
        if (getStoreName() == null ? offeringsOrderVideoFragmentArgs.getStoreName() != null : !getStoreName().equals(offeringsOrderVideoFragmentArgs.getStoreName())) {
            return false;
        }
        if (this.arguments.containsKey("bookingId") != offeringsOrderVideoFragmentArgs.arguments.containsKey("bookingId")) {
            return false;
        }
        if (getBookingId() == null ? offeringsOrderVideoFragmentArgs.getBookingId() != null : !getBookingId().equals(offeringsOrderVideoFragmentArgs.getBookingId())) {
            return false;
        }
        if (this.arguments.containsKey("location") != offeringsOrderVideoFragmentArgs.arguments.containsKey("location")) {
            return false;
        }
        if (getLocation() == null ? offeringsOrderVideoFragmentArgs.getLocation() != null : !getLocation().equals(offeringsOrderVideoFragmentArgs.getLocation())) {
            return false;
        }
        if (this.arguments.containsKey("productName") != offeringsOrderVideoFragmentArgs.arguments.containsKey("productName")) {
            return false;
        }
        // The last key's value comparison is the result itself, so there is no trailing return
        // true.
        return getProductName() == null ? offeringsOrderVideoFragmentArgs.getProductName() == null : getProductName().equals(offeringsOrderVideoFragmentArgs.getProductName());
    }

    /**
     * Each getter returns null when the key is absent or holds null. The cast holds because the
     * factories, setters and builder constructors put only Strings into the map.
     */
    public String getBookingId() {
        return (String) this.arguments.get("bookingId");
    }

    public String getLocation() {
        return (String) this.arguments.get("location");
    }

    public String getProductName() {
        return (String) this.arguments.get("productName");
    }

    public String getStoreName() {
        return (String) this.arguments.get("storeName");
    }

    public String getSubtitle() {
        return (String) this.arguments.get("subtitle");
    }

    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    public String getVideoUrl() {
        return (String) this.arguments.get("videoUrl");
    }

    /**
     * Folds the seven values in key order with multiplier 31, using 0 for a null value. The result
     * is 31 * (31 * (... (31 + h(title)) ...) + h(location)) + h(productName). Int overflow wraps
     * as usual; with all values null the result is 31 to the seventh power, wrapped. Presence is
     * left out, which stays consistent with equals because equal objects have equal values.
     */
    @Override
    public int hashCode() {
        int i10 = 0;
        // The final product name term is held apart in i10 and added after the last
        // multiplication.
        int hashCode = ((((((((((((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31) + (getSubtitle() != null ? getSubtitle().hashCode() : 0)) * 31) + (getVideoUrl() != null ? getVideoUrl().hashCode() : 0)) * 31) + (getStoreName() != null ? getStoreName().hashCode() : 0)) * 31) + (getBookingId() != null ? getBookingId().hashCode() : 0)) * 31) + (getLocation() != null ? getLocation().hashCode() : 0)) * 31;
        if (getProductName() != null) {
            i10 = getProductName().hashCode();
        }
        return hashCode + i10;
    }

    /**
     * Copies only the keys present in the map, so a null value becomes a null entry. Passing the
     * result to fromBundle gives back an equal object as long as all seven keys were present; any
     * missing key makes fromBundle throw.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("subtitle")) {
            bundle.putString("subtitle", (String) this.arguments.get("subtitle"));
        }
        if (this.arguments.containsKey("videoUrl")) {
            bundle.putString("videoUrl", (String) this.arguments.get("videoUrl"));
        }
        if (this.arguments.containsKey("storeName")) {
            bundle.putString("storeName", (String) this.arguments.get("storeName"));
        }
        if (this.arguments.containsKey("bookingId")) {
            bundle.putString("bookingId", (String) this.arguments.get("bookingId"));
        }
        if (this.arguments.containsKey("location")) {
            bundle.putString("location", (String) this.arguments.get("location"));
        }
        if (this.arguments.containsKey("productName")) {
            bundle.putString("productName", (String) this.arguments.get("productName"));
        }
        return bundle;
    }

    /**
     * Builds a new handle on each call, with the same presence rule as toBundle, so the result can
     * be fed back through fromSavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("title")) {
            savedStateHandle.set("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("subtitle")) {
            savedStateHandle.set("subtitle", (String) this.arguments.get("subtitle"));
        }
        if (this.arguments.containsKey("videoUrl")) {
            savedStateHandle.set("videoUrl", (String) this.arguments.get("videoUrl"));
        }
        if (this.arguments.containsKey("storeName")) {
            savedStateHandle.set("storeName", (String) this.arguments.get("storeName"));
        }
        if (this.arguments.containsKey("bookingId")) {
            savedStateHandle.set("bookingId", (String) this.arguments.get("bookingId"));
        }
        if (this.arguments.containsKey("location")) {
            savedStateHandle.set("location", (String) this.arguments.get("location"));
        }
        if (this.arguments.containsKey("productName")) {
            savedStateHandle.set("productName", (String) this.arguments.get("productName"));
        }
        return savedStateHandle;
    }

    /**
     * A null value and a missing key both print as "null" here, so this text cannot tell them
     * apart.
     */
    @Override
    public String toString() {
        return "OfferingsOrderVideoFragmentArgs{title=" + getTitle() + ", subtitle=" + getSubtitle() + ", videoUrl="
                + getVideoUrl() + ", storeName=" + getStoreName() + ", bookingId=" + getBookingId() + ", location="
                + getLocation() + ", productName=" + getProductName() + "}";
    }

    /**
     * Owns its own map and no instance. Each build call makes a new object from a copy, so one
     * builder can turn out several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the given instance's map, so setters on this builder leave that instance
         * unchanged.
         */
        public Builder(OfferingsOrderVideoFragmentArgs offeringsOrderVideoFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(offeringsOrderVideoFragmentArgs.arguments);
        }

        public OfferingsOrderVideoFragmentArgs build() {
            return new OfferingsOrderVideoFragmentArgs(this.arguments);
        }

        public String getBookingId() {
            return (String) this.arguments.get("bookingId");
        }

        public String getLocation() {
            return (String) this.arguments.get("location");
        }

        public String getProductName() {
            return (String) this.arguments.get("productName");
        }

        public String getStoreName() {
            return (String) this.arguments.get("storeName");
        }

        public String getSubtitle() {
            return (String) this.arguments.get("subtitle");
        }

        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        public String getVideoUrl() {
            return (String) this.arguments.get("videoUrl");
        }

        /**
         * Each setter adds or replaces one key and returns the builder for chaining. Passing null
         * stores the key as present with a null value, which equals treats as distinct from
         * absent.
         */
        public Builder setBookingId(String str) {
            this.arguments.put("bookingId", str);
            return this;
        }

        public Builder setLocation(String str) {
            this.arguments.put("location", str);
            return this;
        }

        public Builder setProductName(String str) {
            this.arguments.put("productName", str);
            return this;
        }

        public Builder setStoreName(String str) {
            this.arguments.put("storeName", str);
            return this;
        }

        public Builder setSubtitle(String str) {
            this.arguments.put("subtitle", str);
            return this;
        }

        public Builder setTitle(String str) {
            this.arguments.put("title", str);
            return this;
        }

        public Builder setVideoUrl(String str) {
            this.arguments.put("videoUrl", str);
            return this;
        }

        /**
         * The parameters map by position: str is the title, str2 the subtitle, str3 the videoUrl,
         * str4 the storeName, str5 the bookingId, str6 the location and str7 the productName. All
         * seven keys are set even when values are null, so the built object passes fromBundle's
         * presence checks after toBundle.
         */
        public Builder(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("title", str);
            hashMap.put("subtitle", str2);
            hashMap.put("videoUrl", str3);
            hashMap.put("storeName", str4);
            hashMap.put("bookingId", str5);
            hashMap.put("location", str6);
            hashMap.put("productName", str7);
        }
    }
}
