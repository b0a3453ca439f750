/*
 * Holds the four string navigation arguments of a screen, source, screen, action and subScreen, in
 * one map keyed by those names, and converts them to and from a Bundle or a SavedStateHandle. Each
 * reader fills a key that is absent from its input with a fixed default, so results from
 * fromBundle and fromSavedStateHandle always hold all four keys. The nested Builder can leave keys
 * unset, in which case the getters return null while toBundle and toSavedStateHandle still write
 * the defaults. Equality and hashing compare the four values, with null treated as a value of its
 * own.
 */
package com.fennevia.v2.kundali.ui.screen;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class KundliFragmentArgs implements androidx.navigation.NavArgs {

    /**
     * Raw map from argument name to String value; a key can be present with a null value, which is
     * different from the key being absent.
     */
    private final HashMap arguments = new HashMap();

    private KundliFragmentArgs() {
    }

    /**
     * Copies the given map, so later changes to a Builder do not reach an instance it already
     * built.
     */
    private KundliFragmentArgs(HashMap map) {
        this.arguments.putAll(map);
    }

    /**
     * Reads each key that is present, even when its value is null, and falls back to home, kundli,
     * none and none for source, screen, action and subScreen.
     */
    public static KundliFragmentArgs fromBundle(Bundle bundle) {
        String str;
        String str2;
        String str3;
        KundliFragmentArgs kundliFragmentArgs = new KundliFragmentArgs();
        // Sets the class loader before any read so the bundle is unpacked with this app's classes.
        bundle.setClassLoader(KundliFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("source")) {
            str = bundle.getString("source");
        } else {
            str = "home";
        }
        kundliFragmentArgs.arguments.put("source", str);
        if (bundle.containsKey("screen")) {
            str2 = bundle.getString("screen");
        } else {
            str2 = "kundli";
        }
        kundliFragmentArgs.arguments.put("screen", str2);
        if (bundle.containsKey("action")) {
            str3 = bundle.getString("action");
        } else {
            str3 = "none";
        }
        kundliFragmentArgs.arguments.put("action", str3);
        // Unlike the other three keys, the value goes straight into the map with no local
        // variable, but it follows the same present-or-default rule.
        if (bundle.containsKey("subScreen")) {
            kundliFragmentArgs.arguments.put("subScreen", bundle.getString("subScreen"));
        } else {
            kundliFragmentArgs.arguments.put("subScreen", "none");
        }
        return kundliFragmentArgs;
    }

    /**
     * Same defaults as fromBundle; each value is cast to String, so a stored value of another type
     * throws ClassCastException.
     */
    public static KundliFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        String str;
        String str2;
        String str3;
        KundliFragmentArgs kundliFragmentArgs = new KundliFragmentArgs();
        if (savedStateHandle.contains("source")) {
            str = (String) savedStateHandle.get("source");
        } else {
            str = "home";
        }
        kundliFragmentArgs.arguments.put("source", str);
        if (savedStateHandle.contains("screen")) {
            str2 = (String) savedStateHandle.get("screen");
        } else {
            str2 = "kundli";
        }
        kundliFragmentArgs.arguments.put("screen", str2);
        if (savedStateHandle.contains("action")) {
            str3 = (String) savedStateHandle.get("action");
        } else {
            str3 = "none";
        }
        kundliFragmentArgs.arguments.put("action", str3);
        if (savedStateHandle.contains("subScreen")) {
            kundliFragmentArgs.arguments.put("subScreen", (String) savedStateHandle.get("subScreen"));
        } else {
            kundliFragmentArgs.arguments.put("subScreen", "none");
        }
        return kundliFragmentArgs;
    }

    /**
     * For each of the four keys, checks that the key is present in both maps or absent from both,
     * then compares the values null-safely; the first mismatch returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        KundliFragmentArgs kundliFragmentArgs = (KundliFragmentArgs) obj;
        if (this.arguments.containsKey("source") != kundliFragmentArgs.arguments.containsKey("source")) {
            return false;
        }
        if (getSource() == null ? kundliFragmentArgs.getSource() != null : !getSource().equals(kundliFragmentArgs.getSource())) {
            return false;
        }
        if (this.arguments.containsKey("screen") != kundliFragmentArgs.arguments.containsKey("screen")) {
            return false;
        }
        if (getScreen() == null ? kundliFragmentArgs.getScreen() != null : !getScreen().equals(kundliFragmentArgs.getScreen())) {
            return false;
        }
        if (this.arguments.containsKey("action") != kundliFragmentArgs.arguments.containsKey("action")) {
            return false;
        }
        if (getAction() == null ? kundliFragmentArgs.getAction() != null : !getAction().equals(kundliFragmentArgs.getAction())) {
            return false;
        }
        if (this.arguments.containsKey("subScreen") != kundliFragmentArgs.arguments.containsKey("subScreen")) {
            return false;
        }
        // Final key: returns true only when both subScreen values are null or equal.
        if (getSubScreen() != null) {
            if (getSubScreen().equals(kundliFragmentArgs.getSubScreen())) {
                return true;
            }
        } else if (kundliFragmentArgs.getSubScreen() == null) {
            return true;
        }
        return false;
    }

    public String getAction() {
        return (String) this.arguments.get("action");
    }

    public String getScreen() {
        return (String) this.arguments.get("screen");
    }

    public String getSource() {
        return (String) this.arguments.get("source");
    }

    public String getSubScreen() {
        return (String) this.arguments.get("subScreen");
    }

    /**
     * Folds the four values in order with multiplier 31, a null value counting as 0; with all four
     * null this gives ((31*31)*31)*31 = 923521.
     */
    @Override
    public int hashCode() {
        return (((((((getSource() != null ? getSource().hashCode() : 0) + 31) * 31) + (getScreen() != null ? getScreen().hashCode() : 0)) * 31) + (getAction() != null ? getAction().hashCode() : 0)) * 31) + (getSubScreen() != null ? getSubScreen().hashCode() : 0);
    }

    /**
     * Writes all four keys every time, using the same defaults as fromBundle for absent keys; a
     * key that is present with a null value is written as null rather than defaulted.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("source")) {
            bundle.putString("source", (String) this.arguments.get("source"));
        } else {
            bundle.putString("source", "home");
        }
        if (this.arguments.containsKey("screen")) {
            bundle.putString("screen", (String) this.arguments.get("screen"));
        } else {
            bundle.putString("screen", "kundli");
        }
        if (this.arguments.containsKey("action")) {
            bundle.putString("action", (String) this.arguments.get("action"));
        } else {
            bundle.putString("action", "none");
        }
        if (this.arguments.containsKey("subScreen")) {
            bundle.putString("subScreen", (String) this.arguments.get("subScreen"));
        } else {
            bundle.putString("subScreen", "none");
        }
        return bundle;
    }

    /**
     * Mirrors toBundle key for key, so an instance survives a round trip through
     * fromSavedStateHandle with the same values.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("source")) {
            savedStateHandle.set("source", (String) this.arguments.get("source"));
        } else {
            savedStateHandle.set("source", "home");
        }
        if (this.arguments.containsKey("screen")) {
            savedStateHandle.set("screen", (String) this.arguments.get("screen"));
        } else {
            savedStateHandle.set("screen", "kundli");
        }
        if (this.arguments.containsKey("action")) {
            savedStateHandle.set("action", (String) this.arguments.get("action"));
        } else {
            savedStateHandle.set("action", "none");
        }
        if (this.arguments.containsKey("subScreen")) {
            savedStateHandle.set("subScreen", (String) this.arguments.get("subScreen"));
        } else {
            savedStateHandle.set("subScreen", "none");
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        // Goes through the getters, so an unset key prints as null and not as its default.
        return "KundliFragmentArgs{source=" + getSource() + ", screen=" + getScreen() + ", action=" + getAction() + ", subScreen=" + getSubScreen() + "}";
    }

    /**
     * Mutable builder for the arguments; each setter returns this so calls can be chained before
     * build.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        /**
         * Starts from a copy of an existing instance's map, so editing this builder leaves that
         * instance unchanged.
         */
        public Builder(KundliFragmentArgs kundliFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(kundliFragmentArgs.arguments);
        }

        /**
         * Keys that were never set stay absent; the built instance then returns null from the
         * getters but still writes defaults in toBundle.
         */
        public KundliFragmentArgs build() {
            return new KundliFragmentArgs(this.arguments);
        }

        public String getAction() {
            return (String) this.arguments.get("action");
        }

        public String getScreen() {
            return (String) this.arguments.get("screen");
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }

        public String getSubScreen() {
            return (String) this.arguments.get("subScreen");
        }

        /**
         * Stores the value even when it is null, which marks the key as present, so toBundle
         * writes null instead of the default none.
         */
        public Builder setAction(String str) {
            this.arguments.put("action", str);
            return this;
        }

        public Builder setScreen(String str) {
            this.arguments.put("screen", str);
            return this;
        }

        public Builder setSource(String str) {
            this.arguments.put("source", str);
            return this;
        }

        public Builder setSubScreen(String str) {
            this.arguments.put("subScreen", str);
            return this;
        }
    }
}
