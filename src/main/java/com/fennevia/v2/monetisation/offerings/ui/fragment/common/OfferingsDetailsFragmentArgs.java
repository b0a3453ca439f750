/*
 * Holds the ten arguments of an offerings details screen in one untyped HashMap keyed by argument
 * name, and converts them to and from a Bundle and a SavedStateHandle. Both constructors are
 * private, so instances come only from fromBundle, fromSavedStateHandle or Builder.build. Each of
 * those paths leaves all nine required keys in the map, and the two readers also always add
 * storeId, as null when it is absent. The getters read from the map, and toBundle and
 * toSavedStateHandle write back under the same key strings, so a renamed key must change in every
 * method at once. equals compares key presence as well as values, while hashCode and toString look
 * at values only.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.monetisation.offerings.model.storeList.Store;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * Implements NavArgs and gives value equality, so two argument sets with the same keys and equal
 * values compare equal and hash alike.
 */
public class OfferingsDetailsFragmentArgs implements NavArgs {
    /**
     * Values are Strings except under "store", which holds a Store, so every getter casts on read.
     * The map is never handed out; the map constructor copies into it.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two readers, which fill the map entry by entry after creating the empty
     * instance.
     */
    private OfferingsDetailsFragmentArgs() {
    }

    /**
     * Copies the builder's entries with putAll rather than keeping its map, so a Builder setter
     * called after build() leaves already built instances unchanged; the copy is shallow, so a
     * Store value is shared, not duplicated.
     */
    private OfferingsDetailsFragmentArgs(HashMap map) {
        this.arguments.putAll(map);
    }

    /**
     * Reads every argument from a Bundle and fails fast. Each missing required key throws
     * IllegalArgumentException naming that key, checked in the order below, so a bundle lacking
     * both productId and storeName reports productId. A key that is present but maps to null
     * passes the containsKey check, so a required getter can still return null.
     */
    public static OfferingsDetailsFragmentArgs fromBundle(Bundle bundle) {
        OfferingsDetailsFragmentArgs offeringsDetailsFragmentArgs = new OfferingsDetailsFragmentArgs();
        // Set before any read so that a parcelled Store value is rebuilt with the class loader
        // that knows the Store class, rather than the bundle's default one.
        bundle.setClassLoader(OfferingsDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("storeId")) {
            String storeId = bundle.getString("storeId");
            offeringsDetailsFragmentArgs.arguments.put("storeId", storeId);
        } else {
            // storeId is the only optional argument; writing an explicit null keeps its key
            // present in the map, which equals takes into account.
            offeringsDetailsFragmentArgs.arguments.put("storeId", null);
        }
        // From here on every argument is required. The checks run in declaration order, so the
        // first missing key stops the method and later keys are never looked at.
        if (!bundle.containsKey("productId")) {
            throw new IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue");
        }
        String productId = bundle.getString("productId");
        offeringsDetailsFragmentArgs.arguments.put("productId", productId);
        if (!bundle.containsKey("storeName")) {
            throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
        }
        String storeName = bundle.getString("storeName");
        offeringsDetailsFragmentArgs.arguments.put("storeName", storeName);
        if (!bundle.containsKey("storeLocation")) {
            throw new IllegalArgumentException("Required argument \"storeLocation\" is missing and does not have an android:defaultValue");
        }
        String storeLocation = bundle.getString("storeLocation");
        offeringsDetailsFragmentArgs.arguments.put("storeLocation", storeLocation);
        if (!bundle.containsKey("source")) {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        String source = bundle.getString("source");
        offeringsDetailsFragmentArgs.arguments.put("source", source);
        if (!bundle.containsKey("store")) {
            throw new IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue");
        }
        // Tests the Store type itself, not the value. Store is fixed, so this either passes on
        // every call or throws on every call, and it runs before the value is read.
        if (!Parcelable.class.isAssignableFrom(Store.class) && !Serializable.class.isAssignableFrom(Store.class)) {
            throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // Uses the untyped get so that either a Parcelable or a Serializable value is accepted;
        // the cast throws ClassCastException if the key holds some other type.
        Store store = (Store) bundle.get("store");
        offeringsDetailsFragmentArgs.arguments.put("store", store);
        if (!bundle.containsKey("position")) {
            throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
        }
        String position = bundle.getString("position");
        offeringsDetailsFragmentArgs.arguments.put("position", position);
        if (!bundle.containsKey("sourceLocationOfferings")) {
            throw new IllegalArgumentException("Required argument \"sourceLocationOfferings\" is missing and does not have an android:defaultValue");
        }
        String sourceLocationOfferings = bundle.getString("sourceLocationOfferings");
        offeringsDetailsFragmentArgs.arguments.put("sourceLocationOfferings", sourceLocationOfferings);
        if (!bundle.containsKey("cardHorizontalPosition")) {
            throw new IllegalArgumentException("Required argument \"cardHorizontalPosition\" is missing and does not have an android:defaultValue");
        }
        String cardHorizontalPosition = bundle.getString("cardHorizontalPosition");
        offeringsDetailsFragmentArgs.arguments.put("cardHorizontalPosition", cardHorizontalPosition);
        if (!bundle.containsKey("cardVerticalPosition")) {
            throw new IllegalArgumentException("Required argument \"cardVerticalPosition\" is missing and does not have an android:defaultValue");
        }
        String cardVerticalPosition = bundle.getString("cardVerticalPosition");
        offeringsDetailsFragmentArgs.arguments.put("cardVerticalPosition", cardVerticalPosition);
        return offeringsDetailsFragmentArgs;
    }

    /**
     * Same rules as fromBundle, read from a SavedStateHandle: storeId defaults to null, and every
     * other key must be present or IllegalArgumentException names it. There is no class loader
     * step and no Store type check here.
     */
    public static OfferingsDetailsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OfferingsDetailsFragmentArgs offeringsDetailsFragmentArgs = new OfferingsDetailsFragmentArgs();
        if (savedStateHandle.contains("storeId")) {
            // Unchecked casts like this one throw ClassCastException if a key holds a value of
            // another type, rather than returning null.
            String storeId = (String) savedStateHandle.get("storeId");
            offeringsDetailsFragmentArgs.arguments.put("storeId", storeId);
        } else {
            offeringsDetailsFragmentArgs.arguments.put("storeId", null);
        }
        if (!savedStateHandle.contains("productId")) {
            throw new IllegalArgumentException("Required argument \"productId\" is missing and does not have an android:defaultValue");
        }
        String productId = (String) savedStateHandle.get("productId");
        offeringsDetailsFragmentArgs.arguments.put("productId", productId);
        if (!savedStateHandle.contains("storeName")) {
            throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
        }
        String storeName = (String) savedStateHandle.get("storeName");
        offeringsDetailsFragmentArgs.arguments.put("storeName", storeName);
        if (!savedStateHandle.contains("storeLocation")) {
            throw new IllegalArgumentException("Required argument \"storeLocation\" is missing and does not have an android:defaultValue");
        }
        String storeLocation = (String) savedStateHandle.get("storeLocation");
        offeringsDetailsFragmentArgs.arguments.put("storeLocation", storeLocation);
        if (!savedStateHandle.contains("source")) {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        String source = (String) savedStateHandle.get("source");
        offeringsDetailsFragmentArgs.arguments.put("source", source);
        if (!savedStateHandle.contains("store")) {
            throw new IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue");
        }
        // Plain cast of whatever the handle holds under "store"; a value that is not a Store fails
        // here instead of later at getStore.
        Store store = (Store) savedStateHandle.get("store");
        offeringsDetailsFragmentArgs.arguments.put("store", store);
        if (!savedStateHandle.contains("position")) {
            throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
        }
        String position = (String) savedStateHandle.get("position");
        offeringsDetailsFragmentArgs.arguments.put("position", position);
        if (!savedStateHandle.contains("sourceLocationOfferings")) {
            throw new IllegalArgumentException("Required argument \"sourceLocationOfferings\" is missing and does not have an android:defaultValue");
        }
        String sourceLocationOfferings = (String) savedStateHandle.get("sourceLocationOfferings");
        offeringsDetailsFragmentArgs.arguments.put("sourceLocationOfferings", sourceLocationOfferings);
        if (!savedStateHandle.contains("cardHorizontalPosition")) {
            throw new IllegalArgumentException("Required argument \"cardHorizontalPosition\" is missing and does not have an android:defaultValue");
        }
        String cardHorizontalPosition = (String) savedStateHandle.get("cardHorizontalPosition");
        offeringsDetailsFragmentArgs.arguments.put("cardHorizontalPosition", cardHorizontalPosition);
        if (!savedStateHandle.contains("cardVerticalPosition")) {
            throw new IllegalArgumentException("Required argument \"cardVerticalPosition\" is missing and does not have an android:defaultValue");
        }
        String cardVerticalPosition = (String) savedStateHandle.get("cardVerticalPosition");
        offeringsDetailsFragmentArgs.arguments.put("cardVerticalPosition", cardVerticalPosition);
        return offeringsDetailsFragmentArgs;
    }

    /**
     * Two instances are equal only if, for every argument, both have or both lack the key, and the
     * values are equal or both null. Key presence counts on its own: args built without setStoreId
     * lack the storeId key, so they differ from args read by fromBundle whose storeId is null,
     * even though every getter returns the same values.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass is never equal to an
        // instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OfferingsDetailsFragmentArgs offeringsDetailsFragmentArgs = (OfferingsDetailsFragmentArgs) obj;
        if (this.arguments.containsKey("storeId") != offeringsDetailsFragmentArgs.arguments.containsKey("storeId")) {
            return false;
        }
        // Null-safe comparison used for each argument: null matches only null; otherwise
        // String.equals decides.
        if (getStoreId() == null ? offeringsDetailsFragmentArgs.getStoreId() != null : !getStoreId().equals(offeringsDetailsFragmentArgs.getStoreId())) {
            return false;
        }
        if (this.arguments.containsKey("productId") != offeringsDetailsFragmentArgs.arguments.containsKey("productId")) {
            return false;
        }
        if (getProductId() == null ? offeringsDetailsFragmentArgs.getProductId() != null : !getProductId().equals(offeringsDetailsFragmentArgs.getProductId())) {
            return false;
        }
        if (this.arguments.containsKey("storeName") != offeringsDetailsFragmentArgs.arguments.containsKey("storeName")) {
            return false;
        }
        if (getStoreName() == null ? offeringsDetailsFragmentArgs.getStoreName() != null : !getStoreName().equals(offeringsDetailsFragmentArgs.getStoreName())) {
            return false;
        }
        if (this.arguments.containsKey("storeLocation") != offeringsDetailsFragmentArgs.arguments.containsKey("storeLocation")) {
            return false;
        }
        if (getStoreLocation() == null ? offeringsDetailsFragmentArgs.getStoreLocation() != null : !getStoreLocation().equals(offeringsDetailsFragmentArgs.getStoreLocation())) {
            return false;
        }
        if (this.arguments.containsKey("source") != offeringsDetailsFragmentArgs.arguments.containsKey("source")) {
            return false;
        }
        if (getSource() == null ? offeringsDetailsFragmentArgs.getSource() != null : !getSource().equals(offeringsDetailsFragmentArgs.getSource())) {
            return false;
        }
        if (this.arguments.containsKey("store") != offeringsDetailsFragmentArgs.arguments.containsKey("store")) {
            return false;
        }
        // Delegates to Store.equals, so whatever equality Store defines governs this argument.
        // Without an override that means reference identity.
        if (getStore() == null ? offeringsDetailsFragmentArgs.getStore() != null : !getStore().equals(offeringsDetailsFragmentArgs.getStore())) {
            return false;
        }
        if (this.arguments.containsKey("position") != offeringsDetailsFragmentArgs.arguments.containsKey("position")) {
            return false;
        }
        if (getPosition() == null ? offeringsDetailsFragmentArgs.getPosition() != null : !getPosition().equals(offeringsDetailsFragmentArgs.getPosition())) {
            return false;
        }
        if (this.arguments.containsKey("sourceLocationOfferings") != offeringsDetailsFragmentArgs.arguments.containsKey("sourceLocationOfferings")) {
            return false;
        }
        if (getSourceLocationOfferings() == null ? offeringsDetailsFragmentArgs.getSourceLocationOfferings() != null : !getSourceLocationOfferings().equals(offeringsDetailsFragmentArgs.getSourceLocationOfferings())) {
            return false;
        }
        if (this.arguments.containsKey("cardHorizontalPosition") != offeringsDetailsFragmentArgs.arguments.containsKey("cardHorizontalPosition")) {
            return false;
        }
        if (getCardHorizontalPosition() == null ? offeringsDetailsFragmentArgs.getCardHorizontalPosition() != null : !getCardHorizontalPosition().equals(offeringsDetailsFragmentArgs.getCardHorizontalPosition())) {
            return false;
        }
        if (this.arguments.containsKey("cardVerticalPosition") != offeringsDetailsFragmentArgs.arguments.containsKey("cardVerticalPosition")) {
            return false;
        }
        // The last argument returns its comparison directly instead of falling through to a final
        // return true.
        return getCardVerticalPosition() == null ? offeringsDetailsFragmentArgs.getCardVerticalPosition() == null : getCardVerticalPosition().equals(offeringsDetailsFragmentArgs.getCardVerticalPosition());
    }

    public String getCardHorizontalPosition() {
        return (String) this.arguments.get("cardHorizontalPosition");
    }

    public String getCardVerticalPosition() {
        return (String) this.arguments.get("cardVerticalPosition");
    }

    public String getPosition() {
        return (String) this.arguments.get("position");
    }

    public String getProductId() {
        return (String) this.arguments.get("productId");
    }

    public String getSource() {
        return (String) this.arguments.get("source");
    }

    public String getSourceLocationOfferings() {
        return (String) this.arguments.get("sourceLocationOfferings");
    }

    /**
     * Returns the same Store reference that was put into the map, not a copy.
     */
    public Store getStore() {
        return (Store) this.arguments.get("store");
    }

    /**
     * Returns null both when storeId was never set and when it was set to null; the two cases
     * differ only in equals.
     */
    public String getStoreId() {
        return (String) this.arguments.get("storeId");
    }

    public String getStoreLocation() {
        return (String) this.arguments.get("storeLocation");
    }

    public String getStoreName() {
        return (String) this.arguments.get("storeName");
    }

    /**
     * Standard 31-multiplier fold over the ten values in declaration order, starting from 1 with
     * null counted as 0. For storeId hash s and productId hash p the first steps are 31 + s, then
     * (31 + s) * 31 + p. With all ten values null the result is 31 to the tenth power, which
     * exceeds int range and wraps. Key presence is ignored, so two objects that differ only by a
     * missing storeId key get the same hash.
     */
    public int hashCode() {
        return (((((((((((((((((((getStoreId() != null ? getStoreId().hashCode() : 0) + 31) * 31) + (getProductId() != null ? getProductId().hashCode() : 0)) * 31) + (getStoreName() != null ? getStoreName().hashCode() : 0)) * 31) + (getStoreLocation() != null ? getStoreLocation().hashCode() : 0)) * 31) + (getSource() != null ? getSource().hashCode() : 0)) * 31) + (getStore() != null ? getStore().hashCode() : 0)) * 31) + (getPosition() != null ? getPosition().hashCode() : 0)) * 31) + (getSourceLocationOfferings() != null ? getSourceLocationOfferings().hashCode() : 0)) * 31) + (getCardHorizontalPosition() != null ? getCardHorizontalPosition().hashCode() : 0)) * 31) + (getCardVerticalPosition() != null ? getCardVerticalPosition().hashCode() : 0);
    }

    /**
     * Writes each argument under its own key. storeId is always written, as null when absent, so
     * fromBundle accepts the result. The other keys are written only when present, which every
     * instance made by this class is.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("storeId")) {
            bundle.putString("storeId", (String) this.arguments.get("storeId"));
        } else {
            bundle.putString("storeId", null);
        }
        if (this.arguments.containsKey("productId")) {
            bundle.putString("productId", (String) this.arguments.get("productId"));
        }
        if (this.arguments.containsKey("storeName")) {
            bundle.putString("storeName", (String) this.arguments.get("storeName"));
        }
        if (this.arguments.containsKey("storeLocation")) {
            bundle.putString("storeLocation", (String) this.arguments.get("storeLocation"));
        }
        if (this.arguments.containsKey("source")) {
            bundle.putString("source", (String) this.arguments.get("source"));
        }
        if (this.arguments.containsKey("store")) {
            Store store = (Store) this.arguments.get("store");
            // The choice depends on the Store type, not the value. A null store always goes
            // through putParcelable, since casting null succeeds for any type. Otherwise
            // Parcelable is preferred, and Serializable is used only when Store is not Parcelable.
            if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
                bundle.putParcelable("store", Parcelable.class.cast(store));
            } else {
                // Reached only when Store implements neither interface, the same condition that
                // fromBundle rejects on read.
                if (!Serializable.class.isAssignableFrom(Store.class)) {
                    throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                bundle.putSerializable("store", Serializable.class.cast(store));
            }
        }
        if (this.arguments.containsKey("position")) {
            bundle.putString("position", (String) this.arguments.get("position"));
        }
        if (this.arguments.containsKey("sourceLocationOfferings")) {
            bundle.putString("sourceLocationOfferings", (String) this.arguments.get("sourceLocationOfferings"));
        }
        if (this.arguments.containsKey("cardHorizontalPosition")) {
            bundle.putString("cardHorizontalPosition", (String) this.arguments.get("cardHorizontalPosition"));
        }
        if (this.arguments.containsKey("cardVerticalPosition")) {
            bundle.putString("cardVerticalPosition", (String) this.arguments.get("cardVerticalPosition"));
        }
        return bundle;
    }

    /**
     * Mirrors toBundle key for key but fills a new SavedStateHandle. The same storeId default and
     * Store type choice apply, so a handle made here passes fromSavedStateHandle's presence
     * checks.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("storeId")) {
            savedStateHandle.set("storeId", (String) this.arguments.get("storeId"));
        } else {
            savedStateHandle.set("storeId", null);
        }
        if (this.arguments.containsKey("productId")) {
            savedStateHandle.set("productId", (String) this.arguments.get("productId"));
        }
        if (this.arguments.containsKey("storeName")) {
            savedStateHandle.set("storeName", (String) this.arguments.get("storeName"));
        }
        if (this.arguments.containsKey("storeLocation")) {
            savedStateHandle.set("storeLocation", (String) this.arguments.get("storeLocation"));
        }
        if (this.arguments.containsKey("source")) {
            savedStateHandle.set("source", (String) this.arguments.get("source"));
        }
        if (this.arguments.containsKey("store")) {
            Store store = (Store) this.arguments.get("store");
            // Same Parcelable-first, then Serializable choice as toBundle, applied to the handle
            // instead of a bundle.
            if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
                savedStateHandle.set("store", Parcelable.class.cast(store));
            } else {
                if (!Serializable.class.isAssignableFrom(Store.class)) {
                    throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                savedStateHandle.set("store", Serializable.class.cast(store));
            }
        }
        if (this.arguments.containsKey("position")) {
            savedStateHandle.set("position", (String) this.arguments.get("position"));
        }
        if (this.arguments.containsKey("sourceLocationOfferings")) {
            savedStateHandle.set("sourceLocationOfferings", (String) this.arguments.get("sourceLocationOfferings"));
        }
        if (this.arguments.containsKey("cardHorizontalPosition")) {
            savedStateHandle.set("cardHorizontalPosition", (String) this.arguments.get("cardHorizontalPosition"));
        }
        if (this.arguments.containsKey("cardVerticalPosition")) {
            savedStateHandle.set("cardVerticalPosition", (String) this.arguments.get("cardVerticalPosition"));
        }
        return savedStateHandle;
    }

    /**
     * Prints values only, in the same order as hashCode; an absent storeId and a null one both
     * show as storeId=null.
     */
    public String toString() {
        return "OfferingsDetailsFragmentArgs{storeId=" + getStoreId() + ", productId=" + getProductId() + ", storeName=" + getStoreName() + ", storeLocation=" + getStoreLocation() + ", source=" + getSource() + ", store=" + getStore() + ", position=" + getPosition() + ", sourceLocationOfferings=" + getSourceLocationOfferings() + ", cardHorizontalPosition=" + getCardHorizontalPosition() + ", cardVerticalPosition=" + getCardVerticalPosition() + "}";
    }

    /**
     * Mutable builder over its own map. build copies that map, so one Builder can produce several
     * independent instances, each holding the values set at the time of its build call.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from an existing instance's entries, including whether the storeId key is
         * present, so editing one field keeps the others as they were.
         */
        public Builder(OfferingsDetailsFragmentArgs offeringsDetailsFragmentArgs) {
            HashMap map = new HashMap();
            this.arguments = map;
            map.putAll(offeringsDetailsFragmentArgs.arguments);
        }

        /**
         * Takes the nine required arguments and leaves storeId unset rather than null. The key
         * stays absent until setStoreId is called, so the built object is unequal to one read back
         * from a bundle, although getStoreId returns null either way. No parameter is checked for
         * null.
         */
        public Builder(String productId, String storeName, String storeLocation, String source, Store store, String position, String sourceLocationOfferings, String cardHorizontalPosition, String cardVerticalPosition) {
            HashMap map = new HashMap();
            this.arguments = map;
            map.put("productId", productId);
            map.put("storeName", storeName);
            map.put("storeLocation", storeLocation);
            map.put("source", source);
            map.put("store", store);
            map.put("position", position);
            map.put("sourceLocationOfferings", sourceLocationOfferings);
            map.put("cardHorizontalPosition", cardHorizontalPosition);
            map.put("cardVerticalPosition", cardVerticalPosition);
        }

        /**
         * Hands the map to the copying constructor, so later setter calls on this Builder do not
         * change the returned instance.
         */
        public OfferingsDetailsFragmentArgs build() {
            return new OfferingsDetailsFragmentArgs(this.arguments);
        }

        public String getCardHorizontalPosition() {
            return (String) this.arguments.get("cardHorizontalPosition");
        }

        public String getCardVerticalPosition() {
            return (String) this.arguments.get("cardVerticalPosition");
        }

        public String getPosition() {
            return (String) this.arguments.get("position");
        }

        public String getProductId() {
            return (String) this.arguments.get("productId");
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }

        public String getSourceLocationOfferings() {
            return (String) this.arguments.get("sourceLocationOfferings");
        }

        public Store getStore() {
            return (Store) this.arguments.get("store");
        }

        /**
         * Returns null both before setStoreId is called and after setStoreId(null), although only
         * the latter adds the key.
         */
        public String getStoreId() {
            return (String) this.arguments.get("storeId");
        }

        public String getStoreLocation() {
            return (String) this.arguments.get("storeLocation");
        }

        public String getStoreName() {
            return (String) this.arguments.get("storeName");
        }

        /**
         * Each setter overwrites its key and returns this for chaining. A null argument is stored
         * as a value, which keeps the key present.
         */
        public Builder setCardHorizontalPosition(String cardHorizontalPosition) {
            this.arguments.put("cardHorizontalPosition", cardHorizontalPosition);
            return this;
        }

        public Builder setCardVerticalPosition(String cardVerticalPosition) {
            this.arguments.put("cardVerticalPosition", cardVerticalPosition);
            return this;
        }

        public Builder setPosition(String position) {
            this.arguments.put("position", position);
            return this;
        }

        public Builder setProductId(String productId) {
            this.arguments.put("productId", productId);
            return this;
        }

        public Builder setSource(String source) {
            this.arguments.put("source", source);
            return this;
        }

        public Builder setSourceLocationOfferings(String sourceLocationOfferings) {
            this.arguments.put("sourceLocationOfferings", sourceLocationOfferings);
            return this;
        }

        /**
         * Stores the reference as given, so this Builder and every instance it builds share the
         * same Store object.
         */
        public Builder setStore(Store store) {
            this.arguments.put("store", store);
            return this;
        }

        /**
         * Calling this, even with null, adds the storeId key, so the built object then matches,
         * under equals, one read from a bundle that had no storeId.
         */
        public Builder setStoreId(String storeId) {
            this.arguments.put("storeId", storeId);
            return this;
        }

        public Builder setStoreLocation(String storeLocation) {
            this.arguments.put("storeLocation", storeLocation);
            return this;
        }

        public Builder setStoreName(String storeName) {
            this.arguments.put("storeName", storeName);
            return this;
        }
    }
}
