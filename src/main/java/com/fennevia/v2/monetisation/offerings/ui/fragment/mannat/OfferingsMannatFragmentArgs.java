/*
 * Carries the source string, store id string and isMannat flag for the mannat offerings screen,
 * kept in one private map keyed by argument name. fromBundle and fromSavedStateHandle read all
 * three keys and throw if any is missing; Builder fills a map and passes it to the private
 * constructor. toBundle and toSavedStateHandle write the map back under the same keys. The flag is
 * stored boxed in the map and unboxed by the getters, which equals, hashCode and toString all go
 * through.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.mannat;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class OfferingsMannatFragmentArgs implements NavArgs {
    /**
     * Every path that creates an instance puts the isMannat key, which getIsMannat depends on:
     * unboxing a missing entry would throw NullPointerException.
     */
    private final HashMap arguments = new HashMap();

    private OfferingsMannatFragmentArgs() {
    }

    private OfferingsMannatFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Checks source, then storeId, then isMannat, and throws IllegalArgumentException for the
     * first missing key; string keys holding null are stored as null.
     */
    public static OfferingsMannatFragmentArgs fromBundle(Bundle bundle) {
        OfferingsMannatFragmentArgs offeringsMannatFragmentArgs = new OfferingsMannatFragmentArgs();

        // Sets the bundle's class loader and checks that the key is present
        bundle.setClassLoader(OfferingsMannatFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("source")) {
            String string = bundle.getString("source");
            offeringsMannatFragmentArgs.arguments.put("source", string);
            if (bundle.containsKey("storeId")) {
                String string2 = bundle.getString("storeId");
                offeringsMannatFragmentArgs.arguments.put("storeId", string2);
                if (bundle.containsKey("isMannat")) {
                    // Key presence was checked above, so getBoolean's false default applies only
                    // when the stored value is not a boolean.
                    boolean isMannat = bundle.getBoolean("isMannat");
                    offeringsMannatFragmentArgs.arguments.put("isMannat", Boolean.valueOf(isMannat));

                    return offeringsMannatFragmentArgs;
                } else {
                    throw new IllegalArgumentException("Required argument \"isMannat\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Uses the same key order as fromBundle. The flag is cast to Boolean and unboxed, so a stored
     * null throws NullPointerException and a non-Boolean value throws ClassCastException.
     */
    public static OfferingsMannatFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OfferingsMannatFragmentArgs offeringsMannatFragmentArgs = new OfferingsMannatFragmentArgs();

        if (savedStateHandle.contains("source")) {
            String str = (String) savedStateHandle.get("source");
            offeringsMannatFragmentArgs.arguments.put("source", str);
            if (savedStateHandle.contains("storeId")) {
                String str2 = (String) savedStateHandle.get("storeId");
                offeringsMannatFragmentArgs.arguments.put("storeId", str2);
                if (savedStateHandle.contains("isMannat")) {
                    boolean booleanValue = (Boolean) savedStateHandle.get("isMannat");
                    offeringsMannatFragmentArgs.arguments.put("isMannat", Boolean.valueOf(booleanValue));

                    return offeringsMannatFragmentArgs;
                } else {
                    throw new IllegalArgumentException("Required argument \"isMannat\" is missing and does not have an android:defaultValue");
                }
            } else {
                throw new IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
    }

    /**
     * Compares key presence and then value for each key in turn. For the flag, the presence test
     * short-circuits before getIsMannat unboxes, and the values are compared as primitives.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else {
            if (obj != null && getClass() == obj.getClass()) {
                OfferingsMannatFragmentArgs offeringsMannatFragmentArgs = (OfferingsMannatFragmentArgs) obj;
                if (this.arguments.containsKey("source") != offeringsMannatFragmentArgs.arguments.containsKey("source")) {
                    return false;
                } else if (getSource() != null ? getSource().equals(offeringsMannatFragmentArgs.getSource()) : offeringsMannatFragmentArgs.getSource() == null) {
                    if (this.arguments.containsKey("storeId") != offeringsMannatFragmentArgs.arguments.containsKey("storeId")) {
                        return false;
                    } else if (getStoreId() != null ? getStoreId().equals(offeringsMannatFragmentArgs.getStoreId()) : offeringsMannatFragmentArgs.getStoreId() == null) {
                        return this.arguments.containsKey("isMannat") == offeringsMannatFragmentArgs.arguments.containsKey("isMannat") && getIsMannat() == offeringsMannatFragmentArgs.getIsMannat();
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

    public boolean getIsMannat() {
        return ((Boolean) this.arguments.get("isMannat")).booleanValue();
    }

    public String getSource() {
        return (String) this.arguments.get("source");
    }

    public String getStoreId() {
        return (String) this.arguments.get("storeId");
    }

    /**
     * Uses the same 31-based folding as a list hash, with the flag adding 1 for true and 0 for
     * false; null source and storeId with isMannat true give (0 + 31) * 31 * 31 + 1 = 29792.
     */
    @Override
    public int hashCode() {
        return (((((getSource() != null ? getSource().hashCode() : 0) + 31) * 31) + (getStoreId() != null ? getStoreId().hashCode() : 0)) * 31) + (getIsMannat() ? 1 : 0);
    }

    /**
     * Writes only the keys present in the map; the flag goes in as a primitive through putBoolean,
     * which fromBundle reads back with getBoolean.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("source")) {
            bundle.putString("source", (String) this.arguments.get("source"));
        }
        if (this.arguments.containsKey("storeId")) {
            bundle.putString("storeId", (String) this.arguments.get("storeId"));
        }
        if (this.arguments.containsKey("isMannat")) {
            bundle.putBoolean("isMannat", ((Boolean) this.arguments.get("isMannat")).booleanValue());
        }
        return bundle;
    }

    /**
     * The flag is stored autoboxed, matching the Boolean cast in fromSavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("source")) {
            savedStateHandle.set("source", (String) this.arguments.get("source"));
        }
        if (this.arguments.containsKey("storeId")) {
            savedStateHandle.set("storeId", (String) this.arguments.get("storeId"));
        }
        if (this.arguments.containsKey("isMannat")) {
            savedStateHandle.set("isMannat", ((Boolean) this.arguments.get("isMannat")).booleanValue());
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "OfferingsMannatFragmentArgs{source=" + getSource() + ", storeId=" + getStoreId() + ", isMannat=" + getIsMannat() + "}";
    }

    /**
     * Works on its own copy of the map; build() copies it again, so a built instance is not
     * changed by later setter calls.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(OfferingsMannatFragmentArgs offeringsMannatFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(offeringsMannatFragmentArgs.arguments);
        }

        /**
         * Puts all three keys, including null strings, so built instances hold every key that the
         * getters and the fromBundle round trip rely on.
         */
        public Builder(String str, String str2, boolean z) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("source", str);
            hashMap.put("storeId", str2);
            hashMap.put("isMannat", Boolean.valueOf(z));
        }

        public OfferingsMannatFragmentArgs build() {
            return new OfferingsMannatFragmentArgs(this.arguments);
        }

        public boolean getIsMannat() {
            return ((Boolean) this.arguments.get("isMannat")).booleanValue();
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }

        public String getStoreId() {
            return (String) this.arguments.get("storeId");
        }

        /**
         * Each setter overwrites one key and returns this for chaining; setIsMannat boxes the flag
         * to match what getIsMannat unboxes.
         */
        public Builder setIsMannat(boolean z) {
            this.arguments.put("isMannat", Boolean.valueOf(z));
            return this;
        }

        public Builder setSource(String str) {
            this.arguments.put("source", str);
            return this;
        }

        public Builder setStoreId(String str) {
            this.arguments.put("storeId", str);
            return this;
        }
    }
}
