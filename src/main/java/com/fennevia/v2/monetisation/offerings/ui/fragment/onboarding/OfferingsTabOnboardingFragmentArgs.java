/*
 * Holds the four string arguments of the offerings tab onboarding screen in one map keyed by their
 * Bundle names. Instances come from fromBundle or fromSavedStateHandle, which read all four keys
 * and reject input that lacks any of them. They can also come from the Builder, which starts
 * either from four values or from an existing instance. toBundle and toSavedStateHandle write the
 * map back under the same keys, so a round trip through either gives an equal instance. Null
 * values are allowed throughout; only an absent key is an error.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.onboarding;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class OfferingsTabOnboardingFragmentArgs implements NavArgs {
    /**
     * Every way of building an instance fills all four keys, so the containsKey checks in the
     * methods below pass for instances made here.
     */
    private final HashMap arguments = new HashMap();

    private OfferingsTabOnboardingFragmentArgs() {
    }

    /**
     * Copies the map, so a Builder can keep changing its own map after build without altering the
     * instance it built.
     */
    private OfferingsTabOnboardingFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static OfferingsTabOnboardingFragmentArgs fromBundle(Bundle bundle) {
        OfferingsTabOnboardingFragmentArgs __result = new OfferingsTabOnboardingFragmentArgs();
        // Sets the class loader on the caller's bundle before reading, so any parcelled values are
        // unparcelled with this app's classes. This changes the bundle that was passed in.
        bundle.setClassLoader(OfferingsTabOnboardingFragmentArgs.class.getClassLoader());
        // Each key is required. A key holding null is accepted and stored as null, but an absent
        // key throws. The checks run in order, so the message names the first missing key: a
        // bundle holding only source_action and source reports action_id_deeplink.
        if (bundle.containsKey("source_action")) {
            String sourceAction = bundle.getString("source_action");
            __result.arguments.put("source_action", sourceAction);
        } else {
            throw new IllegalArgumentException("Required argument \"source_action\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("action_id_deeplink")) {
            String actionIdDeeplink = bundle.getString("action_id_deeplink");
            __result.arguments.put("action_id_deeplink", actionIdDeeplink);
        } else {
            throw new IllegalArgumentException("Required argument \"action_id_deeplink\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("product_id")) {
            String productId = bundle.getString("product_id");
            __result.arguments.put("product_id", productId);
        } else {
            throw new IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("source")) {
            String source = bundle.getString("source");
            __result.arguments.put("source", source);
        } else {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public static OfferingsTabOnboardingFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OfferingsTabOnboardingFragmentArgs __result = new OfferingsTabOnboardingFragmentArgs();
        if (!savedStateHandle.contains("source_action")) {
            throw new IllegalArgumentException("Required argument \"source_action\" is missing and does not have an android:defaultValue");
        }
        // The cast throws ClassCastException if the handle holds a non-String under this key. As
        // in fromBundle, key presence and not a non-null value decides whether the input is valid.
        String sourceAction = (String) savedStateHandle.get("source_action");
        __result.arguments.put("source_action", sourceAction);
        if (!savedStateHandle.contains("action_id_deeplink")) {
            throw new IllegalArgumentException("Required argument \"action_id_deeplink\" is missing and does not have an android:defaultValue");
        }
        String actionIdDeeplink = (String) savedStateHandle.get("action_id_deeplink");
        __result.arguments.put("action_id_deeplink", actionIdDeeplink);
        if (!savedStateHandle.contains("product_id")) {
            throw new IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue");
        }
        String productId = (String) savedStateHandle.get("product_id");
        __result.arguments.put("product_id", productId);
        if (!savedStateHandle.contains("source")) {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        String source = (String) savedStateHandle.get("source");
        __result.arguments.put("source", source);
        return __result;
    }

    public String getSourceAction() {
        return (String) this.arguments.get("source_action");
    }

    public String getActionIdDeeplink() {
        return (String) this.arguments.get("action_id_deeplink");
    }

    public String getProductId() {
        return (String) this.arguments.get("product_id");
    }

    public String getSource() {
        return (String) this.arguments.get("source");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OfferingsTabOnboardingFragmentArgs that = (OfferingsTabOnboardingFragmentArgs) object;
        if (this.arguments.containsKey("source_action") != that.arguments.containsKey("source_action")) {
            return false;
        }
        if (getSourceAction() != null ? !getSourceAction().equals(that.getSourceAction()) : that.getSourceAction() != null) {
            return false;
        }
        if (this.arguments.containsKey("action_id_deeplink") != that.arguments.containsKey("action_id_deeplink")) {
            return false;
        }
        if (getActionIdDeeplink() != null ? !getActionIdDeeplink().equals(that.getActionIdDeeplink()) : that.getActionIdDeeplink() != null) {
            return false;
        }
        if (this.arguments.containsKey("product_id") != that.arguments.containsKey("product_id")) {
            return false;
        }
        if (getProductId() != null ? !getProductId().equals(that.getProductId()) : that.getProductId() != null) {
            return false;
        }
        if (this.arguments.containsKey("source") != that.arguments.containsKey("source")) {
            return false;
        }
        // Last field: returns true only if source also matches, with both values null counting as
        // a match.
        if (getSource() != null ? getSource().equals(that.getSource()) : that.getSource() == null) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // This is the usual 31-fold with a seed of 1, because (h + 31) equals 31 * 1 + h. With all
        // four values null the result is ((31 * 31) * 31) * 31 = 923521. Equal instances hash
        // alike because both methods read the same four values.
        return (((((((getSourceAction() != null ? getSourceAction().hashCode() : 0) + 31) * 31) + (getActionIdDeeplink() != null ? getActionIdDeeplink().hashCode() : 0)) * 31) + (getProductId() != null ? getProductId().hashCode() : 0)) * 31) + (getSource() != null ? getSource().hashCode() : 0);
    }

    public String toString() {
        return "OfferingsTabOnboardingFragmentArgs{sourceAction=" + getSourceAction() + ", actionIdDeeplink=" + getActionIdDeeplink() + ", productId=" + getProductId() + ", source=" + getSource() + "}";
    }

    /**
     * Writes each present key with putString and keeps null values as null entries. fromBundle
     * therefore accepts the result and yields an equal instance.
     */
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("source_action")) {
            __result.putString("source_action", (String) this.arguments.get("source_action"));
        }
        if (this.arguments.containsKey("action_id_deeplink")) {
            __result.putString("action_id_deeplink", (String) this.arguments.get("action_id_deeplink"));
        }
        if (this.arguments.containsKey("product_id")) {
            __result.putString("product_id", (String) this.arguments.get("product_id"));
        }
        if (this.arguments.containsKey("source")) {
            __result.putString("source", (String) this.arguments.get("source"));
        }
        return __result;
    }

    public SavedStateHandle toSavedStateHandle() {
        // Builds a new handle rather than changing an existing one. fromSavedStateHandle reads the
        // same keys back.
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("source_action")) {
            __result.set("source_action", (String) this.arguments.get("source_action"));
        }
        if (this.arguments.containsKey("action_id_deeplink")) {
            __result.set("action_id_deeplink", (String) this.arguments.get("action_id_deeplink"));
        }
        if (this.arguments.containsKey("product_id")) {
            __result.set("product_id", (String) this.arguments.get("product_id"));
        }
        if (this.arguments.containsKey("source")) {
            __result.set("source", (String) this.arguments.get("source"));
        }
        return __result;
    }

    /**
     * Mutable counterpart used to create or edit arguments. build copies the current map, so one
     * Builder can produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's map, so the setters here never change the original instance.
         */
        public Builder(OfferingsTabOnboardingFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Requires all four values up front, which is what makes every built instance carry every
         * key.
         */
        public Builder(String sourceAction, String actionIdDeeplink, String productId, String source) {
            this.arguments.put("source_action", sourceAction);
            this.arguments.put("action_id_deeplink", actionIdDeeplink);
            this.arguments.put("product_id", productId);
            this.arguments.put("source", source);
        }

        public OfferingsTabOnboardingFragmentArgs build() {
            return new OfferingsTabOnboardingFragmentArgs(this.arguments);
        }

        /**
         * The setters replace one value and return this for chaining. A null is stored as a value;
         * the key is not removed.
         */
        public Builder setSourceAction(String sourceAction) {
            this.arguments.put("source_action", sourceAction);
            return this;
        }

        public Builder setActionIdDeeplink(String actionIdDeeplink) {
            this.arguments.put("action_id_deeplink", actionIdDeeplink);
            return this;
        }

        public Builder setProductId(String productId) {
            this.arguments.put("product_id", productId);
            return this;
        }

        public Builder setSource(String source) {
            this.arguments.put("source", source);
            return this;
        }

        /**
         * These getters return the Builder's current values, including any setter calls made so
         * far.
         */
        public String getSourceAction() {
            return (String) this.arguments.get("source_action");
        }

        public String getActionIdDeeplink() {
            return (String) this.arguments.get("action_id_deeplink");
        }

        public String getProductId() {
            return (String) this.arguments.get("product_id");
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }
    }
}
