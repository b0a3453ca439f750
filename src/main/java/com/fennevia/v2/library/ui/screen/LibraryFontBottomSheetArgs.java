/*
 * Holds the four navigation arguments of a font bottom sheet (title, subtitle, a tag list as a
 * String array, and id) in one private HashMap keyed by argument name. Values enter through the
 * Builder, or through fromBundle and fromSavedStateHandle, which require every key to be present.
 * They leave through toBundle and toSavedStateHandle, which copy back whatever keys the map holds,
 * so reading back what was written gives an equal instance. equals and hashCode compare by value
 * and treat the tag array element by element.
 */
package com.fennevia.v2.library.ui.screen;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.Arrays;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class LibraryFontBottomSheetArgs implements NavArgs {
    /**
     * Keys present here are exactly the arguments that were supplied. A key mapped to null counts
     * as different from an absent key for equals, toBundle and toSavedStateHandle. Only this class
     * and its Builder write to it.
     */
    private final HashMap arguments;

    public static final class Builder {
        /**
         * Kept apart from the map of any built instance: build passes it to a constructor that
         * copies it, so setters called after build leave earlier results unchanged.
         */
        private final HashMap arguments;

        /**
         * Starts from all entries of an existing instance, so one or two setters can change a copy
         * while the other values carry over.
         */
        public Builder(LibraryFontBottomSheetArgs libraryFontBottomSheetArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(libraryFontBottomSheetArgs.arguments);
        }

        /**
         * Puts all four keys even when a value is null. A built instance therefore always has the
         * full key set, and its toBundle output passes the presence checks in fromBundle.
         */
        public Builder(String str, String str2, String[] strArr, String str3) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("title", str);
            hashMap.put("subtitle", str2);
            hashMap.put("tagList", strArr);
            hashMap.put("id", str3);
        }

        /**
         * Each call returns a fresh instance over its own copy of the map, so one Builder can be
         * reused for several results.
         */
        public LibraryFontBottomSheetArgs build() {
            return new LibraryFontBottomSheetArgs(this.arguments);
        }

        public String getId() {
            return (String) this.arguments.get("id");
        }

        public String getSubtitle() {
            return (String) this.arguments.get("subtitle");
        }

        public String[] getTagList() {
            return (String[]) this.arguments.get("tagList");
        }

        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        /**
         * Each setter overwrites a single key and returns this, so calls can be chained before
         * build.
         */
        public Builder setId(String str) {
            this.arguments.put("id", str);
            return this;
        }

        public Builder setSubtitle(String str) {
            this.arguments.put("subtitle", str);
            return this;
        }

        public Builder setTagList(String[] strArr) {
            this.arguments.put("tagList", strArr);
            return this;
        }

        public Builder setTitle(String str) {
            this.arguments.put("title", str);
            return this;
        }
    }

    /**
     * Starts with an empty map, which the two factory methods fill key by key before returning.
     */
    private LibraryFontBottomSheetArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries into a new map so that later changes to the Builder's map are not seen
     * here.
     */
    private LibraryFontBottomSheetArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Reads the keys in a fixed order (title, subtitle, tagList, id) and throws
     * IllegalArgumentException naming the first one that is absent. For example, a bundle holding
     * title and id but no subtitle fails on subtitle. Only presence is checked, so a key stored
     * with a null value is accepted and kept as null.
     */
    public static LibraryFontBottomSheetArgs fromBundle(Bundle bundle) {
        LibraryFontBottomSheetArgs libraryFontBottomSheetArgs = new LibraryFontBottomSheetArgs();
        // Sets the class loader before any read so that values unparcelled from the bundle resolve
        // against this app's classes.
        bundle.setClassLoader(LibraryFontBottomSheetArgs.class.getClassLoader());
        if (bundle.containsKey("title")) {
            String string = bundle.getString("title");
            libraryFontBottomSheetArgs.arguments.put("title", string);
            if (bundle.containsKey("subtitle")) {
                String string2 = bundle.getString("subtitle");
                libraryFontBottomSheetArgs.arguments.put("subtitle", string2);
                if (bundle.containsKey("tagList")) {
                    // Bundle.getStringArray gives null rather than throwing when the stored value
                    // has another type, so a mistyped tagList arrives here as null.
                    String[] stringArray = bundle.getStringArray("tagList");
                    libraryFontBottomSheetArgs.arguments.put("tagList", stringArray);
                    if (bundle.containsKey("id")) {
                        String string3 = bundle.getString("id");
                        libraryFontBottomSheetArgs.arguments.put("id", string3);
                        return libraryFontBottomSheetArgs;
                    }
                    throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Required argument \"tagList\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }

    /**
     * Uses the same key order and messages as fromBundle. Here each value is cast, so a stored
     * value of the wrong type throws ClassCastException instead of turning into null.
     */
    public static LibraryFontBottomSheetArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        LibraryFontBottomSheetArgs libraryFontBottomSheetArgs = new LibraryFontBottomSheetArgs();
        if (savedStateHandle.contains("title")) {
            String str = (String) savedStateHandle.get("title");
            libraryFontBottomSheetArgs.arguments.put("title", str);
            if (savedStateHandle.contains("subtitle")) {
                String str2 = (String) savedStateHandle.get("subtitle");
                libraryFontBottomSheetArgs.arguments.put("subtitle", str2);
                if (savedStateHandle.contains("tagList")) {
                    String[] strArr = (String[]) savedStateHandle.get("tagList");
                    libraryFontBottomSheetArgs.arguments.put("tagList", strArr);
                    if (savedStateHandle.contains("id")) {
                        String str3 = (String) savedStateHandle.get("id");
                        libraryFontBottomSheetArgs.arguments.put("id", str3);
                        return libraryFontBottomSheetArgs;
                    }
                    throw new IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Required argument \"tagList\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"subtitle\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
    }

    /**
     * Compares field by field, checking first whether each key is present on both sides and then
     * its value. An absent title and a title stored as null therefore count as different.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LibraryFontBottomSheetArgs libraryFontBottomSheetArgs = (LibraryFontBottomSheetArgs) obj;
        if (this.arguments.containsKey("title") != libraryFontBottomSheetArgs.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(libraryFontBottomSheetArgs.getTitle()) : libraryFontBottomSheetArgs.getTitle() != null) {
            return false;
        }
        if (this.arguments.containsKey("subtitle") != libraryFontBottomSheetArgs.arguments.containsKey("subtitle")) {
            return false;
        }
        if (getSubtitle() != null ? !getSubtitle().equals(libraryFontBottomSheetArgs.getSubtitle()) : libraryFontBottomSheetArgs.getSubtitle() != null) {
            return false;
        }
        if (this.arguments.containsKey("tagList") != libraryFontBottomSheetArgs.arguments.containsKey("tagList")) {
            return false;
        }
        // Arrays.equals compares element by element and treats two null arrays as equal, so
        // separately built tag arrays with the same strings still match.
        if (!Arrays.equals(getTagList(), libraryFontBottomSheetArgs.getTagList())) {
            return false;
        }
        if (this.arguments.containsKey("id") != libraryFontBottomSheetArgs.arguments.containsKey("id")) {
            return false;
        }
        return getId() == null ? libraryFontBottomSheetArgs.getId() == null : getId().equals(libraryFontBottomSheetArgs.getId());
    }

    /**
     * Each getter returns null both for an absent key and for one stored as null, so callers
     * cannot tell the two apart through these methods.
     */
    public String getId() {
        return (String) this.arguments.get("id");
    }

    public String getSubtitle() {
        return (String) this.arguments.get("subtitle");
    }

    public String[] getTagList() {
        return (String[]) this.arguments.get("tagList");
    }

    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    /**
     * Folds title, subtitle, tagList and id in that order with multiplier 31; a null field adds 0
     * and the array is hashed by its elements. With all four null the running value is 31, 961,
     * 29791 and 923521 after each step, so the result is 923521. Key presence plays no part, which
     * still agrees with equals because equal instances hold equal values.
     */
    @Override
    public int hashCode() {
        return ((((((31 + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + (getSubtitle() != null ? getSubtitle().hashCode() : 0)) * 31) + Arrays.hashCode(getTagList())) * 31) + (getId() != null ? getId().hashCode() : 0);
    }

    /**
     * Writes only the keys present in the map, so an instance missing a key produces a bundle that
     * fromBundle rejects. A present key with a null value is written as null.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("subtitle")) {
            bundle.putString("subtitle", (String) this.arguments.get("subtitle"));
        }
        if (this.arguments.containsKey("tagList")) {
            bundle.putStringArray("tagList", (String[]) this.arguments.get("tagList"));
        }
        if (this.arguments.containsKey("id")) {
            bundle.putString("id", (String) this.arguments.get("id"));
        }
        return bundle;
    }

    /**
     * Mirrors toBundle for SavedStateHandle, with the same rule that only present keys are set.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("title")) {
            savedStateHandle.set("title", (String) this.arguments.get("title"));
        }
        if (this.arguments.containsKey("subtitle")) {
            savedStateHandle.set("subtitle", (String) this.arguments.get("subtitle"));
        }
        if (this.arguments.containsKey("tagList")) {
            savedStateHandle.set("tagList", (String[]) this.arguments.get("tagList"));
        }
        if (this.arguments.containsKey("id")) {
            savedStateHandle.set("id", (String) this.arguments.get("id"));
        }
        return savedStateHandle;
    }

    /**
     * The tag array is concatenated directly, so it appears as the array's default type-and-hash
     * text rather than its strings.
     */
    @Override
    public String toString() {
        return "LibraryFontBottomSheetArgs{title=" + getTitle() + ", subtitle=" + getSubtitle() + ", tagList=" + getTagList() + ", id=" + getId() + "}";
    }
}
