/*
 * Holds the four values the mannat-update screen receives and converts them to and from a Bundle
 * or a SavedStateHandle. fromBundle and fromSavedStateHandle read the keys in a fixed order and
 * throw IllegalArgumentException at the first one that is missing, since none has a default.
 * toBundle and toSavedStateHandle write back the same keys that the directions class sends. The
 * Builder either copies an existing instance or starts from four values, lets setters change them,
 * and build copies its map into a new instance. equals and hashCode compare key presence and
 * values only, with no action id.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.mannat;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatData;
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatFulfilmentMetadata;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class OfferingsMannatUpdateFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; each way of creating an instance shown here ends with
     * all four keys present.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two static readers, which fill the map key by key.
     */
    private OfferingsMannatUpdateFragmentArgs() {
    }

    /**
     * putAll copies the entries into this object's own map, so later Builder setters do not change
     * an instance already built. The values themselves are shared, not copied.
     */
    private OfferingsMannatUpdateFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static OfferingsMannatUpdateFragmentArgs fromBundle(Bundle bundle) {
        OfferingsMannatUpdateFragmentArgs __result = new OfferingsMannatUpdateFragmentArgs();
        // The bundle reads with this class's loader; presence is then checked with containsKey.
        bundle.setClassLoader(OfferingsMannatUpdateFragmentArgs.class.getClassLoader());
        // Keys are read in the order mannatData, mannatFulfillmentMetaData, source, isMannat. When
        // several keys are missing, the exception names the first one in that order.
        if (bundle.containsKey("mannatData")) {
            MannatData mannatData;
            // The interface test is on the declared class, not the value. bundle.get returns
            // whatever was stored, so a key the sender wrote as null yields null here rather than
            // an error.
            if (Parcelable.class.isAssignableFrom(MannatData.class) || Serializable.class.isAssignableFrom(MannatData.class)) {
                mannatData = (MannatData) bundle.get("mannatData");
            } else {
                throw new UnsupportedOperationException(MannatData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("mannatData", mannatData);
        } else {
            // A missing key is an error rather than a null, which is how an absent argument is
            // told apart from one sent as null.
            throw new IllegalArgumentException("Required argument \"mannatData\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("mannatFulfillmentMetaData")) {
            MannatFulfilmentMetadata mannatFulfillmentMetaData;
            if (Parcelable.class.isAssignableFrom(MannatFulfilmentMetadata.class) || Serializable.class.isAssignableFrom(MannatFulfilmentMetadata.class)) {
                mannatFulfillmentMetaData = (MannatFulfilmentMetadata) bundle.get("mannatFulfillmentMetaData");
            } else {
                throw new UnsupportedOperationException(MannatFulfilmentMetadata.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("mannatFulfillmentMetaData", mannatFulfillmentMetaData);
        } else {
            throw new IllegalArgumentException("Required argument \"mannatFulfillmentMetaData\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("source")) {
            String source;
            // getString returns null when the key holds null, so source can be null even though
            // the key is required.
            source = bundle.getString("source");
            __result.arguments.put("source", source);
        } else {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isMannat")) {
            boolean isMannat;
            // Bundle.getBoolean returns false, rather than throwing, if the stored value is not a
            // boolean.
            isMannat = bundle.getBoolean("isMannat");
            __result.arguments.put("isMannat", isMannat);
        } else {
            throw new IllegalArgumentException("Required argument \"isMannat\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static OfferingsMannatUpdateFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        // Unlike fromBundle, this path does no Parcelable or Serializable test and relies on the
        // plain casts, which throw ClassCastException if a key holds another type.
        OfferingsMannatUpdateFragmentArgs __result = new OfferingsMannatUpdateFragmentArgs();
        if (savedStateHandle.contains("mannatData")) {
            MannatData mannatData;
            mannatData = (MannatData) savedStateHandle.get("mannatData");
            __result.arguments.put("mannatData", mannatData);
        } else {
            throw new IllegalArgumentException("Required argument \"mannatData\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("mannatFulfillmentMetaData")) {
            MannatFulfilmentMetadata mannatFulfillmentMetaData;
            mannatFulfillmentMetaData = (MannatFulfilmentMetadata) savedStateHandle.get("mannatFulfillmentMetaData");
            __result.arguments.put("mannatFulfillmentMetaData", mannatFulfillmentMetaData);
        } else {
            throw new IllegalArgumentException("Required argument \"mannatFulfillmentMetaData\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("source")) {
            String source;
            source = (String) savedStateHandle.get("source");
            __result.arguments.put("source", source);
        } else {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("isMannat")) {
            boolean isMannat;
            // The Boolean cast is unboxed into a primitive, so a null stored under isMannat fails
            // here with NullPointerException.
            isMannat = (Boolean) savedStateHandle.get("isMannat");
            __result.arguments.put("isMannat", isMannat);
        } else {
            throw new IllegalArgumentException("Required argument \"isMannat\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public MannatData getMannatData() {
        return (MannatData) arguments.get("mannatData");
    }

    @SuppressWarnings("unchecked")
    public MannatFulfilmentMetadata getMannatFulfillmentMetaData() {
        return (MannatFulfilmentMetadata) arguments.get("mannatFulfillmentMetaData");
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
        return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsMannat() {
        // Every creation path stores a non-null Boolean under isMannat, so this unboxing always
        // has a value.
        return (boolean) arguments.get("isMannat");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        // Writes the same keys and encodings as the directions class's getArguments, so passing
        // the result to fromBundle restores all four keys.
        Bundle __result = new Bundle();
        if (arguments.containsKey("mannatData")) {
            MannatData mannatData = (MannatData) arguments.get("mannatData");
            // A null value goes through putParcelable because Parcelable.class.cast(null) is null.
            // This keeps the key present, so a later fromBundle does not report it missing.
            if (Parcelable.class.isAssignableFrom(MannatData.class) || mannatData == null) {
                __result.putParcelable("mannatData", Parcelable.class.cast(mannatData));
            } else if (Serializable.class.isAssignableFrom(MannatData.class)) {
                __result.putSerializable("mannatData", Serializable.class.cast(mannatData));
            } else {
                // Reachable only when MannatData implements neither interface, and then for every
                // non-null value.
                throw new UnsupportedOperationException(MannatData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("mannatFulfillmentMetaData")) {
            MannatFulfilmentMetadata mannatFulfillmentMetaData = (MannatFulfilmentMetadata) arguments.get("mannatFulfillmentMetaData");
            if (Parcelable.class.isAssignableFrom(MannatFulfilmentMetadata.class) || mannatFulfillmentMetaData == null) {
                __result.putParcelable("mannatFulfillmentMetaData", Parcelable.class.cast(mannatFulfillmentMetaData));
            } else if (Serializable.class.isAssignableFrom(MannatFulfilmentMetadata.class)) {
                __result.putSerializable("mannatFulfillmentMetaData", Serializable.class.cast(mannatFulfillmentMetaData));
            } else {
                throw new UnsupportedOperationException(MannatFulfilmentMetadata.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("source")) {
            String source = (String) arguments.get("source");
            __result.putString("source", source);
        }
        if (arguments.containsKey("isMannat")) {
            boolean isMannat = (boolean) arguments.get("isMannat");
            __result.putBoolean("isMannat", isMannat);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Builds a fresh handle on each call, choosing the same Parcelable-or-Serializable branch
        // as toBundle. set stores the value as given; the branch only decides the static type
        // passed in.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("mannatData")) {
            MannatData mannatData = (MannatData) arguments.get("mannatData");
            if (Parcelable.class.isAssignableFrom(MannatData.class) || mannatData == null) {
                __result.set("mannatData", Parcelable.class.cast(mannatData));
            } else if (Serializable.class.isAssignableFrom(MannatData.class)) {
                __result.set("mannatData", Serializable.class.cast(mannatData));
            } else {
                throw new UnsupportedOperationException(MannatData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("mannatFulfillmentMetaData")) {
            MannatFulfilmentMetadata mannatFulfillmentMetaData = (MannatFulfilmentMetadata) arguments.get("mannatFulfillmentMetaData");
            if (Parcelable.class.isAssignableFrom(MannatFulfilmentMetadata.class) || mannatFulfillmentMetaData == null) {
                __result.set("mannatFulfillmentMetaData", Parcelable.class.cast(mannatFulfillmentMetaData));
            } else if (Serializable.class.isAssignableFrom(MannatFulfilmentMetadata.class)) {
                __result.set("mannatFulfillmentMetaData", Serializable.class.cast(mannatFulfillmentMetaData));
            } else {
                throw new UnsupportedOperationException(MannatFulfilmentMetadata.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("source")) {
            String source = (String) arguments.get("source");
            __result.set("source", source);
        }
        if (arguments.containsKey("isMannat")) {
            boolean isMannat = (boolean) arguments.get("isMannat");
            // Stored as a boxed Boolean, which is the type fromSavedStateHandle casts back to.
            __result.set("isMannat", isMannat);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OfferingsMannatUpdateFragmentArgs that = (OfferingsMannatUpdateFragmentArgs) object;
        // Presence and value are both compared, since the getters cannot tell an absent key from
        // one holding null.
        if (arguments.containsKey("mannatData") != that.arguments.containsKey("mannatData")) {
            return false;
        }
        if (getMannatData() != null ? !getMannatData().equals(that.getMannatData()) : that.getMannatData() != null) {
            return false;
        }
        if (arguments.containsKey("mannatFulfillmentMetaData") != that.arguments.containsKey("mannatFulfillmentMetaData")) {
            return false;
        }
        if (getMannatFulfillmentMetaData() != null ? !getMannatFulfillmentMetaData().equals(that.getMannatFulfillmentMetaData()) : that.getMannatFulfillmentMetaData() != null) {
            return false;
        }
        if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
            return false;
        }
        if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
            return false;
        }
        if (arguments.containsKey("isMannat") != that.arguments.containsKey("isMannat")) {
            return false;
        }
        if (getIsMannat() != that.getIsMannat()) {
            return false;
        }
        // Unlike the directions class, no action id takes part, so equality rests on the four
        // arguments alone.
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same four values that equals compares, in the same order and with the
        // multiplier 31. For example, all objects null and isMannat false gives 1, 31, 961, 29791,
        // then 29791 * 31 + 0 = 923521.
        int result = 1;
        result = 31 * result + (getMannatData() != null ? getMannatData().hashCode() : 0);
        result = 31 * result + (getMannatFulfillmentMetaData() != null ? getMannatFulfillmentMetaData().hashCode() : 0);
        result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
        result = 31 * result + (getIsMannat() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Each value is rendered by string concatenation, so a null argument appears as the text
        // null.
        return "OfferingsMannatUpdateFragmentArgs{"
                + "mannatData=" + getMannatData()
                + ", mannatFulfillmentMetaData=" + getMannatFulfillmentMetaData()
                + ", source=" + getSource()
                + ", isMannat=" + getIsMannat()
                + "}";
    }

    /**
     * Mutable staging area for an args object; it keeps its own map, so changing a builder never
     * alters an instance it already produced.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the entries of an existing instance, giving a starting point whose setters leave
         * the original untouched.
         */
        public Builder(OfferingsMannatUpdateFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Starts with all four keys present, matching what the static readers require.
         */
        public Builder(MannatData mannatData,
                       MannatFulfilmentMetadata mannatFulfillmentMetaData,
                       String source, boolean isMannat) {
            this.arguments.put("mannatData", mannatData);
            this.arguments.put("mannatFulfillmentMetaData", mannatFulfillmentMetaData);
            this.arguments.put("source", source);
            this.arguments.put("isMannat", isMannat);
        }

        public OfferingsMannatUpdateFragmentArgs build() {
            // The private constructor copies this map, so the builder may keep being changed and
            // built again without affecting earlier results.
            OfferingsMannatUpdateFragmentArgs result = new OfferingsMannatUpdateFragmentArgs(arguments);
            return result;
        }

        /**
         * Each setter overwrites one key and returns the builder for chaining; a null object
         * argument is stored as given.
         */
        public Builder setMannatData(MannatData mannatData) {
            this.arguments.put("mannatData", mannatData);
            return this;
        }

        public Builder setMannatFulfillmentMetaData(
                MannatFulfilmentMetadata mannatFulfillmentMetaData) {
            this.arguments.put("mannatFulfillmentMetaData", mannatFulfillmentMetaData);
            return this;
        }

        public Builder setSource(String source) {
            this.arguments.put("source", source);
            return this;
        }

        public Builder setIsMannat(boolean isMannat) {
            this.arguments.put("isMannat", isMannat);
            return this;
        }

        @SuppressWarnings("unchecked")
        public MannatData getMannatData() {
            return (MannatData) arguments.get("mannatData");
        }

        @SuppressWarnings("unchecked")
        public MannatFulfilmentMetadata getMannatFulfillmentMetaData() {
            return (MannatFulfilmentMetadata) arguments.get("mannatFulfillmentMetaData");
        }

        @SuppressWarnings("unchecked")
        public String getSource() {
            return (String) arguments.get("source");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsMannat() {
            // Both constructors put isMannat, so this unboxing always finds a Boolean.
            return (boolean) arguments.get("isMannat");
        }
    }
}
