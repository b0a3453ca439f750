/*
 * Holds two navigation arguments in a string-keyed map: a Filter stored under "filter_list" and a
 * source string. It converts them to and from a Bundle or a SavedStateHandle. The factories read
 * filter_list before source and throw on the first key that is missing, so every parsed instance
 * has both entries. toBundle and toSavedStateHandle write the same keys back, and the Builder
 * fills them from two values or from a copy of an existing instance.
 */
package com.fennevia.v2.monetisation.offerings.ui.bottomsheet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.monetisation.offerings.model.transactions.Filter;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class OfferingsFilterListBottomSheetArgs implements NavArgs {
    /**
     * Raw map whose two keys, "filter_list" and "source", must match across every reader, writer,
     * getter and setter here.
     */
    private final HashMap arguments = new HashMap();

    private OfferingsFilterListBottomSheetArgs() {
    }

    /**
     * Used by Builder.build. It copies the builder's entries so that later setter calls on that
     * Builder leave this instance unchanged.
     */
    private OfferingsFilterListBottomSheetArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Checks "filter_list" first (with this class's loader set on the bundle), then "source", throwing on the first missing one.
     */
    public static OfferingsFilterListBottomSheetArgs fromBundle(Bundle bundle) {
        OfferingsFilterListBottomSheetArgs offeringsFilterListBottomSheetArgs = new OfferingsFilterListBottomSheetArgs();
        bundle.setClassLoader(OfferingsFilterListBottomSheetArgs.class.getClassLoader());
        if (!bundle.containsKey("filter_list")) {
            throw new IllegalArgumentException("Required argument \"filter_list\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(Filter.class) || Serializable.class.isAssignableFrom(Filter.class)) {
            // The cast throws ClassCastException for a non-Filter value, while a stored null is
            // kept as null.
            Filter filter = (Filter) bundle.get("filter_list");
            offeringsFilterListBottomSheetArgs.arguments.put("filter_list", filter);
            if (!bundle.containsKey("source")) {
                throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
            }
            // getString returns null when the value is null or not a String, so source can be null
            // even though the key exists.
            String string = bundle.getString("source");
            offeringsFilterListBottomSheetArgs.arguments.put("source", string);
            return offeringsFilterListBottomSheetArgs;
        } else {
            throw new UnsupportedOperationException(Filter.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    /**
     * Checks the same keys in the same order as fromBundle, but with no class check. A stored
     * value of the wrong type throws ClassCastException at the cast.
     */
    public static OfferingsFilterListBottomSheetArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OfferingsFilterListBottomSheetArgs offeringsFilterListBottomSheetArgs = new OfferingsFilterListBottomSheetArgs();
        if (!savedStateHandle.contains("filter_list")) {
            throw new IllegalArgumentException("Required argument \"filter_list\" is missing and does not have an android:defaultValue");
        }
        Filter filter = (Filter) savedStateHandle.get("filter_list");
        offeringsFilterListBottomSheetArgs.arguments.put("filter_list", filter);
        if (!savedStateHandle.contains("source")) {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        String str = (String) savedStateHandle.get("source");
        offeringsFilterListBottomSheetArgs.arguments.put("source", str);
        return offeringsFilterListBottomSheetArgs;
    }

    /**
     * Equal when both instances agree on whether each key is present and the values match by
     * equals, with two nulls counting as a match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OfferingsFilterListBottomSheetArgs offeringsFilterListBottomSheetArgs = (OfferingsFilterListBottomSheetArgs) obj;
        if (this.arguments.containsKey("filter_list") != offeringsFilterListBottomSheetArgs.arguments.containsKey("filter_list")) {
            return false;
        }
        if (getFilterList() == null ? offeringsFilterListBottomSheetArgs.getFilterList() != null : !getFilterList().equals(offeringsFilterListBottomSheetArgs.getFilterList())) {
            return false;
        }
        if (this.arguments.containsKey("source") != offeringsFilterListBottomSheetArgs.arguments.containsKey("source")) {
            return false;
        }
        if (getSource() == null ? offeringsFilterListBottomSheetArgs.getSource() != null : !getSource().equals(offeringsFilterListBottomSheetArgs.getSource())) {
            return false;
        }
        return true;
    }

    public Filter getFilterList() {
        return (Filter) this.arguments.get("filter_list");
    }

    public String getSource() {
        return (String) this.arguments.get("source");
    }

    /**
     * Uses a 31-multiplier hash with nulls counting as 0. Example: filter null and source "a"
     * (hash 97) gives 1*31 + 0 = 31, then 31*31 + 97 = 1058.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = result * 31 + (getFilterList() != null ? getFilterList().hashCode() : 0);
        result = result * 31 + (getSource() != null ? getSource().hashCode() : 0);
        return result;
    }

    /**
     * A null Filter takes the putParcelable branch whatever its class, since casting null
     * succeeds. A non-null Filter that is neither Parcelable nor Serializable throws
     * UnsupportedOperationException.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("filter_list")) {
            Filter filter = (Filter) this.arguments.get("filter_list");
            if (Parcelable.class.isAssignableFrom(Filter.class) || filter == null) {
                bundle.putParcelable("filter_list", Parcelable.class.cast(filter));
            } else if (Serializable.class.isAssignableFrom(Filter.class)) {
                bundle.putSerializable("filter_list", Serializable.class.cast(filter));
            } else {
                throw new UnsupportedOperationException(Filter.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("source")) {
            bundle.putString("source", (String) this.arguments.get("source"));
        }
        return bundle;
    }

    /**
     * Mirrors toBundle, with the same branch rules, but stores each entry via set.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("filter_list")) {
            Filter filter = (Filter) this.arguments.get("filter_list");
            if (Parcelable.class.isAssignableFrom(Filter.class) || filter == null) {
                savedStateHandle.set("filter_list", Parcelable.class.cast(filter));
            } else if (Serializable.class.isAssignableFrom(Filter.class)) {
                savedStateHandle.set("filter_list", Serializable.class.cast(filter));
            } else {
                throw new UnsupportedOperationException(Filter.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("source")) {
            savedStateHandle.set("source", (String) this.arguments.get("source"));
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "OfferingsFilterListBottomSheetArgs{filterList=" + getFilterList() + ", source=" + getSource() + "}";
    }

    /**
     * Mutable staging map for the two keys, and both constructors set both of them.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(OfferingsFilterListBottomSheetArgs offeringsFilterListBottomSheetArgs) {
            this.arguments.putAll(offeringsFilterListBottomSheetArgs.arguments);
        }

        /**
         * Stores the arguments exactly as passed, nulls included.
         */
        public Builder(Filter filter, String str) {
            this.arguments.put("filter_list", filter);
            this.arguments.put("source", str);
        }

        /**
         * Each call returns a new instance holding the current entries, and the builder stays
         * usable afterwards.
         */
        public OfferingsFilterListBottomSheetArgs build() {
            return new OfferingsFilterListBottomSheetArgs(this.arguments);
        }

        public Filter getFilterList() {
            return (Filter) this.arguments.get("filter_list");
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }

        public Builder setFilterList(Filter filter) {
            this.arguments.put("filter_list", filter);
            return this;
        }

        public Builder setSource(String str) {
            this.arguments.put("source", str);
            return this;
        }
    }
}
