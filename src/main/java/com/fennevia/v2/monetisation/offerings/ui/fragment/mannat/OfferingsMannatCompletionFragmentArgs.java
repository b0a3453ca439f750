/*
 * Carries the three navigation arguments for the mannat completion screen (a fulfilment metadata
 * object, a source string and a mannat id string) in one private map keyed by argument name.
 * Instances come from fromBundle or fromSavedStateHandle, which read the keys and reject input
 * missing any of them, or from Builder, which fills a map and hands it to the private constructor.
 * toBundle and toSavedStateHandle write the map back out under the same key strings, so their
 * output can be read back by the matching from method. equals, hashCode and toString all read
 * values through the three getters.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.mannat;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatFulfilmentMetadata;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class OfferingsMannatCompletionFragmentArgs implements NavArgs {
    /**
     * Keys are the literal argument names; values may be null, since reading input checks only
     * that a key is present, not that its value is non-null.
     */
    private final HashMap arguments = new HashMap();

    private OfferingsMannatCompletionFragmentArgs() {
    }

    /**
     * Copies the given map instead of keeping it, so later setter calls on the Builder that
     * produced it do not change an instance already built.
     */
    private OfferingsMannatCompletionFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Reads the keys in a fixed order (metadata, then source, then mannat id) and throws
     * IllegalArgumentException naming the first one that is absent. A key that is present but
     * holds null is accepted and stored as null.
     */
    public static OfferingsMannatCompletionFragmentArgs fromBundle(Bundle bundle) {
        OfferingsMannatCompletionFragmentArgs offeringsMannatCompletionFragmentArgs = new OfferingsMannatCompletionFragmentArgs();

        // Sets the bundle's class loader and checks that the key is present
        bundle.setClassLoader(OfferingsMannatCompletionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("mannatFulfillmentMetaData")) {
            // The Parcelable/Serializable test is on the declared class, not on the stored value,
            // so it gives the same answer for every bundle; if it fails, the method throws
            // UnsupportedOperationException even though the key exists.
            if (Parcelable.class.isAssignableFrom(MannatFulfilmentMetadata.class) || Serializable.class.isAssignableFrom(MannatFulfilmentMetadata.class)) {
                // The cast throws ClassCastException if the key holds an object of another type.
                MannatFulfilmentMetadata mannatFulfilmentMetadata = (MannatFulfilmentMetadata) bundle.get("mannatFulfillmentMetaData");
                offeringsMannatCompletionFragmentArgs.arguments.put("mannatFulfillmentMetaData", mannatFulfilmentMetadata);
                if (bundle.containsKey("source")) {
                    // getString returns null both for a null value and for a non-String value
                    // under this key, so either case leaves source stored as null.
                    String string = bundle.getString("source");
                    offeringsMannatCompletionFragmentArgs.arguments.put("source", string);
                    if (bundle.containsKey("mannatId")) {
                        String string2 = bundle.getString("mannatId");
                        offeringsMannatCompletionFragmentArgs.arguments.put("mannatId", string2);

                        return offeringsMannatCompletionFragmentArgs;
                    } else {
                        throw new IllegalArgumentException("Required argument \"mannatId\" is missing and does not have an android:defaultValue");
                    }
                } else {
                    throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new UnsupportedOperationException(MannatFulfilmentMetadata.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"mannatFulfillmentMetaData\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Uses the same required keys and order as fromBundle, but sets no class loader and does no
     * Parcelable/Serializable check. Values are cast directly, so a stored value of the wrong type
     * fails here with ClassCastException rather than becoming null.
     */
    public static OfferingsMannatCompletionFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OfferingsMannatCompletionFragmentArgs offeringsMannatCompletionFragmentArgs = new OfferingsMannatCompletionFragmentArgs();

        if (savedStateHandle.contains("mannatFulfillmentMetaData")) {
            MannatFulfilmentMetadata mannatFulfilmentMetadata = (MannatFulfilmentMetadata) savedStateHandle.get("mannatFulfillmentMetaData");
            offeringsMannatCompletionFragmentArgs.arguments.put("mannatFulfillmentMetaData", mannatFulfilmentMetadata);
            if (savedStateHandle.contains("source")) {
                String str = (String) savedStateHandle.get("source");
                offeringsMannatCompletionFragmentArgs.arguments.put("source", str);
                if (savedStateHandle.contains("mannatId")) {
                    String str2 = (String) savedStateHandle.get("mannatId");
                    offeringsMannatCompletionFragmentArgs.arguments.put("mannatId", str2);

                    return offeringsMannatCompletionFragmentArgs;
                } else {
                    throw new IllegalArgumentException("Required argument \"mannatId\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"mannatFulfillmentMetaData\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * For each key in turn, two instances match only if both have or both lack the key and the
     * values are equal or both null; the first difference returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj != null && getClass() == obj.getClass()) {
                OfferingsMannatCompletionFragmentArgs offeringsMannatCompletionFragmentArgs = (OfferingsMannatCompletionFragmentArgs) obj;
                if (this.arguments.containsKey("mannatFulfillmentMetaData") != offeringsMannatCompletionFragmentArgs.arguments.containsKey("mannatFulfillmentMetaData")) {
                    return false;
                } else if (getMannatFulfillmentMetaData() != null ? getMannatFulfillmentMetaData().equals(offeringsMannatCompletionFragmentArgs.getMannatFulfillmentMetaData()) : offeringsMannatCompletionFragmentArgs.getMannatFulfillmentMetaData() == null) {
                    if (this.arguments.containsKey("source") != offeringsMannatCompletionFragmentArgs.arguments.containsKey("source")) {
                        return false;
                    } else if (getSource() != null ? getSource().equals(offeringsMannatCompletionFragmentArgs.getSource()) : offeringsMannatCompletionFragmentArgs.getSource() == null) {
                        if (this.arguments.containsKey("mannatId") != offeringsMannatCompletionFragmentArgs.arguments.containsKey("mannatId")) {
                            return false;
                        } else {
                            return getMannatId() != null ? getMannatId().equals(offeringsMannatCompletionFragmentArgs.getMannatId()) : offeringsMannatCompletionFragmentArgs.getMannatId() == null;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public MannatFulfilmentMetadata getMannatFulfillmentMetaData() {
        return (MannatFulfilmentMetadata) this.arguments.get("mannatFulfillmentMetaData");
    }

    public String getMannatId() {
        return (String) this.arguments.get("mannatId");
    }

    public String getSource() {
        return (String) this.arguments.get("source");
    }

    /**
     * Folds the three values like a 31-based list hash, counting null as 0; with all three null
     * the result is (0 + 31) * 31 * 31 = 29791, and larger products wrap around in int. Key
     * presence is ignored, so an absent key and a key holding null hash the same.
     */
    @Override
    public int hashCode() {
        return (((((getMannatFulfillmentMetaData() != null ? getMannatFulfillmentMetaData().hashCode() : 0) + 31) * 31) + (getSource() != null ? getSource().hashCode() : 0)) * 31) + (getMannatId() != null ? getMannatId().hashCode() : 0);
    }

    /**
     * Writes only the keys present in the map, so fromBundle accepts the result only when all
     * three were set.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("mannatFulfillmentMetaData")) {
            MannatFulfilmentMetadata mannatFulfilmentMetadata = (MannatFulfilmentMetadata) this.arguments.get("mannatFulfillmentMetaData");
            // Parcelable is tried before Serializable. A null metadata also takes the Parcelable
            // branch, because casting null to any type succeeds, and it is stored as a null
            // Parcelable.
            if (Parcelable.class.isAssignableFrom(MannatFulfilmentMetadata.class) || mannatFulfilmentMetadata == null) {
                bundle.putParcelable("mannatFulfillmentMetaData", Parcelable.class.cast(mannatFulfilmentMetadata));
            } else if (Serializable.class.isAssignableFrom(MannatFulfilmentMetadata.class)) {
                bundle.putSerializable("mannatFulfillmentMetaData", Serializable.class.cast(mannatFulfilmentMetadata));
            } else {
                throw new UnsupportedOperationException(MannatFulfilmentMetadata.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("source")) {
            bundle.putString("source", (String) this.arguments.get("source"));
        }
        if (this.arguments.containsKey("mannatId")) {
            bundle.putString("mannatId", (String) this.arguments.get("mannatId"));
        }
        return bundle;
    }

    /**
     * Mirrors toBundle's key checks and type order, writing into a fresh SavedStateHandle that
     * fromSavedStateHandle can read back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("mannatFulfillmentMetaData")) {
            MannatFulfilmentMetadata mannatFulfilmentMetadata = (MannatFulfilmentMetadata) this.arguments.get("mannatFulfillmentMetaData");
            if (Parcelable.class.isAssignableFrom(MannatFulfilmentMetadata.class) || mannatFulfilmentMetadata == null) {
                savedStateHandle.set("mannatFulfillmentMetaData", Parcelable.class.cast(mannatFulfilmentMetadata));
            } else if (Serializable.class.isAssignableFrom(MannatFulfilmentMetadata.class)) {
                savedStateHandle.set("mannatFulfillmentMetaData", Serializable.class.cast(mannatFulfilmentMetadata));
            } else {
                throw new UnsupportedOperationException(MannatFulfilmentMetadata.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("source")) {
            savedStateHandle.set("source", (String) this.arguments.get("source"));
        }
        if (this.arguments.containsKey("mannatId")) {
            savedStateHandle.set("mannatId", (String) this.arguments.get("mannatId"));
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "OfferingsMannatCompletionFragmentArgs{mannatFulfillmentMetaData=" + getMannatFulfillmentMetaData() + ", source=" + getSource() + ", mannatId=" + getMannatId() + "}";
    }

    /**
     * Mutable holder of an argument map that is filled or changed before build(); each build()
     * call produces an independent instance copied from the current map.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of an existing instance's map; the map entries are copied, but the
         * value objects themselves are shared.
         */
        public Builder(OfferingsMannatCompletionFragmentArgs offeringsMannatCompletionFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(offeringsMannatCompletionFragmentArgs.arguments);
        }

        /**
         * Puts all three keys even when a value is null, so a built instance has every key and its
         * toBundle output carries all three.
         */
        public Builder(MannatFulfilmentMetadata mannatFulfilmentMetadata, String str, String str2) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("mannatFulfillmentMetaData", mannatFulfilmentMetadata);
            hashMap.put("source", str);
            hashMap.put("mannatId", str2);
        }

        public OfferingsMannatCompletionFragmentArgs build() {
            return new OfferingsMannatCompletionFragmentArgs(this.arguments);
        }

        public MannatFulfilmentMetadata getMannatFulfillmentMetaData() {
            return (MannatFulfilmentMetadata) this.arguments.get("mannatFulfillmentMetaData");
        }

        public String getMannatId() {
            return (String) this.arguments.get("mannatId");
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }

        /**
         * Each setter replaces the value under its key and returns this so calls can be chained.
         */
        public Builder setMannatFulfillmentMetaData(MannatFulfilmentMetadata mannatFulfilmentMetadata) {
            this.arguments.put("mannatFulfillmentMetaData", mannatFulfilmentMetadata);
            return this;
        }

        public Builder setMannatId(String str) {
            this.arguments.put("mannatId", str);
            return this;
        }

        public Builder setSource(String str) {
            this.arguments.put("source", str);
            return this;
        }
    }
}
