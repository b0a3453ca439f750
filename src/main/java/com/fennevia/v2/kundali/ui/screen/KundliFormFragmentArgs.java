/*
 * Holds three required, non-null String navigation arguments, "source", "sourceLocation" and
 * "slotId", in one map keyed by those names. Instances come from fromBundle or
 * fromSavedStateHandle, which check the keys in that fixed order and throw
 * IllegalArgumentException at the first one that is absent or null, or from the Builder. toBundle
 * and toSavedStateHandle write the map back out for the next navigation or saved-state round trip.
 * The Builder owns its own copy of the map, and build copies it again, so a built instance never
 * changes after construction.
 */
package com.fennevia.v2.kundali.ui.screen;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class KundliFormFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Raw map from argument name to String value; every getter casts its entry back to String and
     * returns null for an absent key.
     */
    private final HashMap arguments = new HashMap();

    /**
     * On success all three keys are in the map. On failure, only the first failing key in the
     * order source, sourceLocation, slotId is reported: a bundle holding only "source" throws
     * about a missing "sourceLocation", even though "slotId" is also absent.
     */
    public static KundliFormFragmentArgs fromBundle(Bundle bundle) {
        KundliFormFragmentArgs kundliFormFragmentArgs = new KundliFormFragmentArgs();
        // Sets this class's loader on the bundle before any value is read, so that unparcelling
        // its contents uses the app's classes.
        bundle.setClassLoader(KundliFormFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("source")) {
            // A key that is present but maps to null gets the "non-null" message, while an absent
            // key gets the "missing" message further down.
            String string = bundle.getString("source");
            if (string != null) {
                kundliFormFragmentArgs.arguments.put("source", string);
                if (bundle.containsKey("sourceLocation")) {
                    String string2 = bundle.getString("sourceLocation");
                    if (string2 != null) {
                        kundliFormFragmentArgs.arguments.put("sourceLocation", string2);
                        if (bundle.containsKey("slotId")) {
                            String string3 = bundle.getString("slotId");
                            if (string3 != null) {
                                kundliFormFragmentArgs.arguments.put("slotId", string3);
                                return kundliFormFragmentArgs;
                            }
                            throw new IllegalArgumentException("Argument \"slotId\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"slotId\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"sourceLocation\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"sourceLocation\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }

    /**
     * Same checks in the same order as fromBundle, but read from a SavedStateHandle; each value is
     * cast to String, so a stored value of another type fails with ClassCastException instead of
     * IllegalArgumentException.
     */
    public static KundliFormFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        KundliFormFragmentArgs kundliFormFragmentArgs = new KundliFormFragmentArgs();
        if (savedStateHandle.contains("source")) {
            String str = (String) savedStateHandle.get("source");
            if (str != null) {
                kundliFormFragmentArgs.arguments.put("source", str);
                if (savedStateHandle.contains("sourceLocation")) {
                    String str2 = (String) savedStateHandle.get("sourceLocation");
                    if (str2 != null) {
                        kundliFormFragmentArgs.arguments.put("sourceLocation", str2);
                        if (savedStateHandle.contains("slotId")) {
                            String str3 = (String) savedStateHandle.get("slotId");
                            if (str3 != null) {
                                kundliFormFragmentArgs.arguments.put("slotId", str3);
                                return kundliFormFragmentArgs;
                            }
                            throw new IllegalArgumentException("Argument \"slotId\" is marked as non-null but was passed a null value.");
                        }
                        throw new IllegalArgumentException("Required argument \"slotId\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"sourceLocation\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"sourceLocation\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }

    /**
     * Two instances are equal only when, for each of the three names in turn, both hold or both
     * lack the key and the values match by String.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        KundliFormFragmentArgs kundliFormFragmentArgs = (KundliFormFragmentArgs) obj;
        if (this.arguments.containsKey("source") != kundliFormFragmentArgs.arguments.containsKey("source")) {
            return false;
        }
        if (getSource() == null ? kundliFormFragmentArgs.getSource() != null : !getSource().equals(kundliFormFragmentArgs.getSource())) {
            return false;
        }
        if (this.arguments.containsKey("sourceLocation") != kundliFormFragmentArgs.arguments.containsKey("sourceLocation")) {
            return false;
        }
        if (getSourceLocation() == null ? kundliFormFragmentArgs.getSourceLocation() != null : !getSourceLocation().equals(kundliFormFragmentArgs.getSourceLocation())) {
            return false;
        }
        if (this.arguments.containsKey("slotId") != kundliFormFragmentArgs.arguments.containsKey("slotId")) {
            return false;
        }
        return getSlotId() == null ? kundliFormFragmentArgs.getSlotId() == null : getSlotId().equals(kundliFormFragmentArgs.getSlotId());
    }

    public String getSlotId() {
        return (String) this.arguments.get("slotId");
    }

    public String getSource() {
        return (String) this.arguments.get("source");
    }

    public String getSourceLocation() {
        return (String) this.arguments.get("sourceLocation");
    }

    /**
     * Folds the values as 31³ + source·31² + sourceLocation·31 + slotId in wrapping int
     * arithmetic, with an absent value counting as 0. For example, source "a" (hash 97) with the
     * other two absent gives (97 + 31)·31·31 = 123008; equal instances hold equal values and so
     * hash alike.
     */
    @Override
    public int hashCode() {
        int i2 = 0;
        int hashCode = ((((getSource() != null ? getSource().hashCode() : 0) + 31) * 31) + (getSourceLocation() != null ? getSourceLocation().hashCode() : 0)) * 31;
        if (getSlotId() != null) {
            i2 = getSlotId().hashCode();
        }
        return hashCode + i2;
    }

    /**
     * Writes only the keys the map holds, so passing the result to fromBundle rebuilds an equal
     * instance whenever all three are present.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("source")) {
            bundle.putString("source", (String) this.arguments.get("source"));
        }
        if (this.arguments.containsKey("sourceLocation")) {
            bundle.putString("sourceLocation", (String) this.arguments.get("sourceLocation"));
        }
        if (this.arguments.containsKey("slotId")) {
            bundle.putString("slotId", (String) this.arguments.get("slotId"));
        }
        return bundle;
    }

    /**
     * Creates a fresh handle on each call and sets only the keys the map holds, matching what
     * fromSavedStateHandle reads.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("source")) {
            savedStateHandle.set("source", (String) this.arguments.get("source"));
        }
        if (this.arguments.containsKey("sourceLocation")) {
            savedStateHandle.set("sourceLocation", (String) this.arguments.get("sourceLocation"));
        }
        if (this.arguments.containsKey("slotId")) {
            savedStateHandle.set("slotId", (String) this.arguments.get("slotId"));
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        // An absent key prints as "null", because the getters return null for it.
        return "KundliFormFragmentArgs{source=" + getSource() + ", sourceLocation=" + getSourceLocation() + ", slotId=" + getSlotId() + "}";
    }

    /**
     * Starts with an empty map, which the static factories fill key by key before returning.
     */
    private KundliFormFragmentArgs() {
    }

    /**
     * putAll copies the entries, so later puts on the passed map, such as further Builder setters,
     * do not reach this instance.
     */
    private KundliFormFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Lets a caller start from all three values or from an existing instance, replace values with
     * the setters, and produce a new immutable instance.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the entries rather than sharing the map, so the setters below leave the source
         * instance unchanged.
         */
        public Builder(KundliFormFragmentArgs kundliFormFragmentArgs) {
            this.arguments.putAll(kundliFormFragmentArgs.arguments);
        }

        /**
         * Each call copies the current map into a new instance, so the builder can keep being
         * changed and reused without affecting instances it already built.
         */
        public KundliFormFragmentArgs build() {
            return new KundliFormFragmentArgs(this.arguments);
        }

        public String getSlotId() {
            return (String) this.arguments.get("slotId");
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }

        public String getSourceLocation() {
            return (String) this.arguments.get("sourceLocation");
        }

        /**
         * Rejects null to keep every value in the map non-null, and returns this so calls can be
         * chained.
         */
        public Builder setSlotId(String str) {
            if (str != null) {
                this.arguments.put("slotId", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"slotId\" is marked as non-null but was passed a null value.");
        }

        /**
         * Same null rule as setSlotId; replaces any earlier source value.
         */
        public Builder setSource(String str) {
            if (str != null) {
                this.arguments.put("source", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
        }

        /**
         * Same null rule as setSlotId; replaces any earlier sourceLocation value.
         */
        public Builder setSourceLocation(String str) {
            if (str != null) {
                this.arguments.put("sourceLocation", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"sourceLocation\" is marked as non-null but was passed a null value.");
        }

        /**
         * Requires all three values up front and checks them in the order source, sourceLocation,
         * slotId; only the first null is reported, and the map is left partly filled when the
         * constructor throws.
         */
        public Builder(String str, String str2, String str3) {
            if (str != null) {
                this.arguments.put("source", str);
                if (str2 != null) {
                    this.arguments.put("sourceLocation", str2);
                    if (str3 != null) {
                        this.arguments.put("slotId", str3);
                        return;
                    }
                    throw new IllegalArgumentException("Argument \"slotId\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Argument \"sourceLocation\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
        }
    }
}
