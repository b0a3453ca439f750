/*
 * Carries eight String navigation arguments (id, source, tagName, tagDescription, positionV,
 * positionH, positionTab and format) in a private HashMap keyed by argument name. The Builder sets
 * them by position or one at a time. fromBundle and fromSavedStateHandle rebuild an instance and
 * demand every key, while toBundle and toSavedStateHandle write back only the keys the map holds.
 * equals, hashCode, toString and both writers visit the eight keys in the order of the Builder's
 * constructor parameters. Every value is kept as a String, so the position fields hold text and
 * this class never parses them.
 */
package com.fennevia.v2.library.ui.screen;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class LibraryReadingExperienceFragmentArgs implements NavArgs {
    /**
     * Holds only the keys that were supplied. For equals and for the two writers, whether a key is
     * present matters separately from its value.
     */
    private final HashMap arguments;

    /**
     * Acts as a mutable staging area for the eight arguments; build hands its map to a copying
     * constructor, so the Builder and its results never share state.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies every entry of an existing instance so that a few fields can be changed while the
         * others stay as they were.
         */
        public Builder(LibraryReadingExperienceFragmentArgs libraryReadingExperienceFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(libraryReadingExperienceFragmentArgs.arguments);
        }

        /**
         * Parameters map by position to id, source, tagName, tagDescription, positionV, positionH,
         * positionTab and format. All of them are Strings, so swapping two arguments, such as
         * positionV and positionH, still compiles and shows only in the stored values. All eight
         * keys are stored even when null, so a built instance passes the presence checks of
         * fromBundle.
         */
        public Builder(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("id", str);
            hashMap.put("source", str2);
            hashMap.put("tagName", str3);
            hashMap.put("tagDescription", str4);
            hashMap.put("positionV", str5);
            hashMap.put("positionH", str6);
            hashMap.put("positionTab", str7);
            hashMap.put("format", str8);
        }

        /**
         * Returns a new instance with its own copy of the map, so later setters on this Builder do
         * not reach it and the Builder can be reused.
         */
        public LibraryReadingExperienceFragmentArgs build() {
            return new LibraryReadingExperienceFragmentArgs(this.arguments);
        }

        /**
         * Each Builder getter reads back a staged value; null means the key was either stored as
         * null or removed from the copied source.
         */
        public String getFormat() {
            return (String) this.arguments.get("format");
        }

        public String getId() {
            return (String) this.arguments.get("id");
        }

        public String getPositionH() {
            return (String) this.arguments.get("positionH");
        }

        public String getPositionTab() {
            return (String) this.arguments.get("positionTab");
        }

        public String getPositionV() {
            return (String) this.arguments.get("positionV");
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }

        public String getTagDescription() {
            return (String) this.arguments.get("tagDescription");
        }

        public String getTagName() {
            return (String) this.arguments.get("tagName");
        }

        /**
         * Each setter overwrites one key and returns this for chaining; nothing checks the
         * content, so empty or null text is stored as given.
         */
        public Builder setFormat(String str) {
            this.arguments.put("format", str);
            return this;
        }

        public Builder setId(String str) {
            this.arguments.put("id", str);
            return this;
        }

        public Builder setPositionH(String str) {
            this.arguments.put("positionH", str);
            return this;
        }

        public Builder setPositionTab(String str) {
            this.arguments.put("positionTab", str);
            return this;
        }

        public Builder setPositionV(String str) {
            this.arguments.put("positionV", str);
            return this;
        }

        public Builder setSource(String str) {
            this.arguments.put("source", str);
            return this;
        }

        public Builder setTagDescription(String str) {
            this.arguments.put("tagDescription", str);
            return this;
        }

        public Builder setTagName(String str) {
            this.arguments.put("tagName", str);
            return this;
        }
    }

    /**
     * Creates the empty starting point for the factories, which put each key before returning.
     */
    private LibraryReadingExperienceFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Takes a copy so that the source map, which is a Builder's map in build, can keep changing.
     */
    private LibraryReadingExperienceFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Checks keys in the order id, source, tagName, tagDescription, positionV, positionH,
     * positionTab, format, and throws IllegalArgumentException naming the first one missing. A
     * bundle lacking both tagName and format reports tagName, because the checks stop there. A key
     * present with a null value passes and is stored as null.
     */
    public static LibraryReadingExperienceFragmentArgs fromBundle(Bundle bundle) {
        LibraryReadingExperienceFragmentArgs libraryReadingExperienceFragmentArgs = new LibraryReadingExperienceFragmentArgs();
        // Sets the class loader before any read so that unparcelling the bundle uses this class's
        // class loader.
        bundle.setClassLoader(LibraryReadingExperienceFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("id")) {
            // getString returns null when the stored value is not a String, so a mistyped entry
            // becomes null here rather than failing.
            String string = bundle.getString("id");
            libraryReadingExperienceFragmentArgs.arguments.put("id", string);
            if (bundle.containsKey("source")) {
                String string2 = bundle.getString("source");
                libraryReadingExperienceFragmentArgs.arguments.put("source", string2);
                if (bundle.containsKey("tagName")) {
                    String string3 = bundle.getString("tagName");
                    libraryReadingExperienceFragmentArgs.arguments.put("tagName", string3);
                    if (bundle.containsKey("tagDescription")) {
                        String string4 = bundle.getString("tagDescription");
                        libraryReadingExperienceFragmentArgs.arguments.put("tagDescription", string4);
                        if (bundle.containsKey("positionV")) {
                            String string5 = bundle.getString("positionV");
                            libraryReadingExperienceFragmentArgs.arguments.put("positionV", string5);
                            if (bundle.containsKey("positionH")) {
                                String string6 = bundle.getString("positionH");
                                libraryReadingExperienceFragmentArgs.arguments.put("positionH", string6);
                                if (bundle.containsKey("positionTab")) {
                                    String string7 = bundle.getString("positionTab");
                                    libraryReadingExperienceFragmentArgs.arguments.put("positionTab", string7);
                                    if (bundle.containsKey("format")) {
                                        String string8 = bundle.getString("format");
                                        libraryReadingExperienceFragmentArgs.arguments.put("format", string8);
                                        // This point is reached only after all eight keys were
                                        // found, so a returned instance always holds the full key
                                        // set.
                                        return libraryReadingExperienceFragmentArgs;
                                    }
                                    throw new IllegalArgumentException("Required argument \"format\" is missing and does not have an android:defaultValue");
                                }
                                throw new IllegalArgumentException("Required argument \"positionTab\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Required argument \"positionH\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Required argument \"positionV\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Required argument \"tagDescription\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Required argument \"tagName\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }

    /**
     * Uses the same order and error messages as fromBundle. Values are cast to String, so a stored
     * value of another type throws ClassCastException here instead of becoming null.
     */
    public static LibraryReadingExperienceFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        LibraryReadingExperienceFragmentArgs libraryReadingExperienceFragmentArgs = new LibraryReadingExperienceFragmentArgs();
        if (savedStateHandle.contains("id")) {
            String str = (String) savedStateHandle.get("id");
            libraryReadingExperienceFragmentArgs.arguments.put("id", str);
            if (savedStateHandle.contains("source")) {
                String str2 = (String) savedStateHandle.get("source");
                libraryReadingExperienceFragmentArgs.arguments.put("source", str2);
                if (savedStateHandle.contains("tagName")) {
                    String str3 = (String) savedStateHandle.get("tagName");
                    libraryReadingExperienceFragmentArgs.arguments.put("tagName", str3);
                    if (savedStateHandle.contains("tagDescription")) {
                        String str4 = (String) savedStateHandle.get("tagDescription");
                        libraryReadingExperienceFragmentArgs.arguments.put("tagDescription", str4);
                        if (savedStateHandle.contains("positionV")) {
                            String str5 = (String) savedStateHandle.get("positionV");
                            libraryReadingExperienceFragmentArgs.arguments.put("positionV", str5);
                            if (savedStateHandle.contains("positionH")) {
                                String str6 = (String) savedStateHandle.get("positionH");
                                libraryReadingExperienceFragmentArgs.arguments.put("positionH", str6);
                                if (savedStateHandle.contains("positionTab")) {
                                    String str7 = (String) savedStateHandle.get("positionTab");
                                    libraryReadingExperienceFragmentArgs.arguments.put("positionTab", str7);
                                    if (savedStateHandle.contains("format")) {
                                        String str8 = (String) savedStateHandle.get("format");
                                        libraryReadingExperienceFragmentArgs.arguments.put("format", str8);
                                        return libraryReadingExperienceFragmentArgs;
                                    }
                                    throw new IllegalArgumentException("Required argument \"format\" is missing and does not have an android:defaultValue");
                                }
                                throw new IllegalArgumentException("Required argument \"positionTab\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Required argument \"positionH\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Required argument \"positionV\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Required argument \"tagDescription\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Required argument \"tagName\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
    }

    /**
     * Compares key by key in constructor order and returns false at the first mismatch. Presence
     * is checked before value, so a missing source and a source stored as null make two instances
     * unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LibraryReadingExperienceFragmentArgs libraryReadingExperienceFragmentArgs = (LibraryReadingExperienceFragmentArgs) obj;
        // Presence must be compared separately, because getId alone returns null both for a
        // missing key and for a null value.
        if (this.arguments.containsKey("id") != libraryReadingExperienceFragmentArgs.arguments.containsKey("id")) {
            return false;
        }
        if (getId() != null ? !getId().equals(libraryReadingExperienceFragmentArgs.getId()) : libraryReadingExperienceFragmentArgs.getId() != null) {
            return false;
        }
        if (this.arguments.containsKey("source") != libraryReadingExperienceFragmentArgs.arguments.containsKey("source")) {
            return false;
        }
        if (getSource() != null ? !getSource().equals(libraryReadingExperienceFragmentArgs.getSource()) : libraryReadingExperienceFragmentArgs.getSource() != null) {
            return false;
        }
        if (this.arguments.containsKey("tagName") != libraryReadingExperienceFragmentArgs.arguments.containsKey("tagName")) {
            return false;
        }
        if (getTagName() != null ? !getTagName().equals(libraryReadingExperienceFragmentArgs.getTagName()) : libraryReadingExperienceFragmentArgs.getTagName() != null) {
            return false;
        }
        if (this.arguments.containsKey("tagDescription") != libraryReadingExperienceFragmentArgs.arguments.containsKey("tagDescription")) {
            return false;
        }
        if (getTagDescription() != null ? !getTagDescription().equals(libraryReadingExperienceFragmentArgs.getTagDescription()) : libraryReadingExperienceFragmentArgs.getTagDescription() != null) {
            return false;
        }
        if (this.arguments.containsKey("positionV") != libraryReadingExperienceFragmentArgs.arguments.containsKey("positionV")) {
            return false;
        }
        if (getPositionV() != null ? !getPositionV().equals(libraryReadingExperienceFragmentArgs.getPositionV()) : libraryReadingExperienceFragmentArgs.getPositionV() != null) {
            return false;
        }
        if (this.arguments.containsKey("positionH") != libraryReadingExperienceFragmentArgs.arguments.containsKey("positionH")) {
            return false;
        }
        if (getPositionH() != null ? !getPositionH().equals(libraryReadingExperienceFragmentArgs.getPositionH()) : libraryReadingExperienceFragmentArgs.getPositionH() != null) {
            return false;
        }
        if (this.arguments.containsKey("positionTab") != libraryReadingExperienceFragmentArgs.arguments.containsKey("positionTab")) {
            return false;
        }
        if (getPositionTab() != null ? !getPositionTab().equals(libraryReadingExperienceFragmentArgs.getPositionTab()) : libraryReadingExperienceFragmentArgs.getPositionTab() != null) {
            return false;
        }
        if (this.arguments.containsKey("format") != libraryReadingExperienceFragmentArgs.arguments.containsKey("format")) {
            return false;
        }
        // The last key is compared directly; null on both sides counts as equal.
        return getFormat() == null ? libraryReadingExperienceFragmentArgs.getFormat() == null : getFormat().equals(libraryReadingExperienceFragmentArgs.getFormat());
    }

    /**
     * Each getter returns null both for an absent key and for one stored as null.
     */
    public String getFormat() {
        return (String) this.arguments.get("format");
    }

    public String getId() {
        return (String) this.arguments.get("id");
    }

    public String getPositionH() {
        return (String) this.arguments.get("positionH");
    }

    public String getPositionTab() {
        return (String) this.arguments.get("positionTab");
    }

    public String getPositionV() {
        return (String) this.arguments.get("positionV");
    }

    public String getSource() {
        return (String) this.arguments.get("source");
    }

    public String getTagDescription() {
        return (String) this.arguments.get("tagDescription");
    }

    public String getTagName() {
        return (String) this.arguments.get("tagName");
    }

    /**
     * Folds the eight values in constructor order, multiplying by 31 at each step and adding 0 for
     * a null. The arithmetic is int and wraps silently: with all eight null, the exact value would
     * be 31 to the eighth power, 852891037441, which wraps to -1807454463. Presence is ignored,
     * which still agrees with equals because equal instances hold equal values.
     */
    @Override
    public int hashCode() {
        return ((((((((((((((31 + (getId() != null ? getId().hashCode() : 0)) * 31) + (getSource() != null ? getSource().hashCode() : 0)) * 31) + (getTagName() != null ? getTagName().hashCode() : 0)) * 31) + (getTagDescription() != null ? getTagDescription().hashCode() : 0)) * 31) + (getPositionV() != null ? getPositionV().hashCode() : 0)) * 31) + (getPositionH() != null ? getPositionH().hashCode() : 0)) * 31) + (getPositionTab() != null ? getPositionTab().hashCode() : 0)) * 31) + (getFormat() != null ? getFormat().hashCode() : 0);
    }

    /**
     * Writes only keys present in the map, in constructor order. An instance built by a Builder
     * always has all eight, while one missing a key yields a bundle that fromBundle rejects.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("id")) {
            bundle.putString("id", (String) this.arguments.get("id"));
        }
        if (this.arguments.containsKey("source")) {
            bundle.putString("source", (String) this.arguments.get("source"));
        }
        if (this.arguments.containsKey("tagName")) {
            bundle.putString("tagName", (String) this.arguments.get("tagName"));
        }
        if (this.arguments.containsKey("tagDescription")) {
            bundle.putString("tagDescription", (String) this.arguments.get("tagDescription"));
        }
        if (this.arguments.containsKey("positionV")) {
            bundle.putString("positionV", (String) this.arguments.get("positionV"));
        }
        if (this.arguments.containsKey("positionH")) {
            bundle.putString("positionH", (String) this.arguments.get("positionH"));
        }
        if (this.arguments.containsKey("positionTab")) {
            bundle.putString("positionTab", (String) this.arguments.get("positionTab"));
        }
        if (this.arguments.containsKey("format")) {
            bundle.putString("format", (String) this.arguments.get("format"));
        }
        return bundle;
    }

    /**
     * Follows the same rule as toBundle: only present keys are set, and null values are written as
     * null, so fromSavedStateHandle accepts the result exactly when every key is present.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("id")) {
            savedStateHandle.set("id", (String) this.arguments.get("id"));
        }
        if (this.arguments.containsKey("source")) {
            savedStateHandle.set("source", (String) this.arguments.get("source"));
        }
        if (this.arguments.containsKey("tagName")) {
            savedStateHandle.set("tagName", (String) this.arguments.get("tagName"));
        }
        if (this.arguments.containsKey("tagDescription")) {
            savedStateHandle.set("tagDescription", (String) this.arguments.get("tagDescription"));
        }
        if (this.arguments.containsKey("positionV")) {
            savedStateHandle.set("positionV", (String) this.arguments.get("positionV"));
        }
        if (this.arguments.containsKey("positionH")) {
            savedStateHandle.set("positionH", (String) this.arguments.get("positionH"));
        }
        if (this.arguments.containsKey("positionTab")) {
            savedStateHandle.set("positionTab", (String) this.arguments.get("positionTab"));
        }
        if (this.arguments.containsKey("format")) {
            savedStateHandle.set("format", (String) this.arguments.get("format"));
        }
        return savedStateHandle;
    }

    /**
     * All eight values are Strings, so each prints as its text or as null, in the same order as
     * the constructor parameters.
     */
    @Override
    public String toString() {
        return "LibraryReadingExperienceFragmentArgs{id=" + getId() + ", source=" + getSource() + ", tagName=" + getTagName() + ", tagDescription=" + getTagDescription() + ", positionV=" + getPositionV() + ", positionH=" + getPositionH() + ", positionTab=" + getPositionTab() + ", format=" + getFormat() + "}";
    }
}
