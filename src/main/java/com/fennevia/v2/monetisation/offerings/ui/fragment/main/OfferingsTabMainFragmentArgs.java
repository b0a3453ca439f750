/*
 * Holds the single String argument "source" in a map and converts it to and from a Bundle or a
 * SavedStateHandle. The factories throw IllegalArgumentException when the key is absent, and the
 * to-methods write it only when it is present. The nested Builder copies a map, and build copies
 * it again into a new instance. equals compares key presence and then value, while hashCode uses
 * the value only.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.main;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OfferingsTabMainFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private OfferingsTabMainFragmentArgs() {
    }

    private OfferingsTabMainFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * containsKey is checked before getString because getString returns null both for a missing
     * key and for a stored null. Only the missing key throws; a null value is kept as a present
     * key.
     */
    public static OfferingsTabMainFragmentArgs fromBundle(Bundle bundle) {
        OfferingsTabMainFragmentArgs offeringsTabMainFragmentArgs = new OfferingsTabMainFragmentArgs();
        // Checks that the bundle holds the argument
        bundle.setClassLoader(OfferingsTabMainFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("source")) {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        offeringsTabMainFragmentArgs.arguments.put("source", bundle.getString("source"));
        return offeringsTabMainFragmentArgs;
    }

    /**
     * Applies the same presence rule to the handle. The String cast throws ClassCastException if
     * "source" holds another type.
     */
    public static OfferingsTabMainFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OfferingsTabMainFragmentArgs offeringsTabMainFragmentArgs = new OfferingsTabMainFragmentArgs();
        if (!savedStateHandle.contains("source")) {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        offeringsTabMainFragmentArgs.arguments.put("source", (String) savedStateHandle.get("source"));
        return offeringsTabMainFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OfferingsTabMainFragmentArgs offeringsTabMainFragmentArgs = (OfferingsTabMainFragmentArgs) obj;
        // Compared separately, so an instance without the key and one holding a null source are
        // not equal, even though getSource returns null for both.
        if (this.arguments.containsKey("source") != offeringsTabMainFragmentArgs.arguments.containsKey("source")) {
            return false;
        }
        return getSource() == null ? offeringsTabMainFragmentArgs.getSource() == null : getSource().equals(offeringsTabMainFragmentArgs.getSource());
    }

    public String getSource() {
        return (String) this.arguments.get("source");
    }

    /**
     * The result is 31 plus the source hash, with 0 for null. For example, a null source or a
     * missing key both give 31, which is allowed because unequal objects may share a hash.
     */
    @Override
    public int hashCode() {
        return 31 + (getSource() != null ? getSource().hashCode() : 0);
    }

    /**
     * Writes "source" only when the map holds it. A null value is still written, so fromBundle on
     * the result succeeds.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("source")) {
            bundle.putString("source", (String) this.arguments.get("source"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("source")) {
            savedStateHandle.set("source", (String) this.arguments.get("source"));
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "OfferingsTabMainFragmentArgs{source=" + getSource() + "}";
    }

    /**
     * Keeps its own map apart from any built instance. build copies it, so later setSource calls
     * do not affect objects already built.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(OfferingsTabMainFragmentArgs offeringsTabMainFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(offeringsTabMainFragmentArgs.arguments);
        }

        public OfferingsTabMainFragmentArgs build() {
            return new OfferingsTabMainFragmentArgs(this.arguments);
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }

        public Builder setSource(String str) {
            this.arguments.put("source", str);
            return this;
        }

        /**
         * Always adds the "source" key, even for null, so the built object passes the factories'
         * presence check after a round trip.
         */
        public Builder(String str) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("source", str);
        }
    }
}
