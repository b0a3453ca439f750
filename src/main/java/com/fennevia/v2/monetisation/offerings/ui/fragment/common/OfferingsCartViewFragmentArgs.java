/*
 * Holds the seven navigation arguments of an offerings cart view in one map keyed by argument
 * name, and converts them to and from a Bundle and a SavedStateHandle. The two static factories
 * read the keys in a fixed order and throw on the first one that is missing. toBundle and
 * toSavedStateHandle write back only the keys the map holds. The nested Builder fills its own map,
 * and build copies that map into a new instance. equals, hashCode and toString all read through
 * the same getters, so they agree on which values count.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData;
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo;
import com.fennevia.v2.monetisation.offerings.model.storeList.Store;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Instances are filled only by the two static factories or by Builder.build, and no method changes
 * the map afterwards. Every path that returns an instance leaves all seven keys present, though
 * any value may be null.
 */
public class OfferingsCartViewFragmentArgs implements NavArgs {

    /**
     * Raw map from argument name to value: String for storeId, storeName, position and source, and
     * Store, StoreInfo or ProductMetaData for the rest. Getters cast on the way out, so a wrong
     * value type fails only when read.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used by the factories, which add entries one by one and either return with all seven keys or
     * throw.
     */
    private OfferingsCartViewFragmentArgs() {
    }

    private OfferingsCartViewFragmentArgs(HashMap hashMap) {
        // Copies the entries, so setters called on the Builder after build do not reach this
        // instance.
        this.arguments.putAll(hashMap);
    }

    /**
     * Checks storeId, storeName, store, position, source, storeInfo and productMetaData in that
     * nested order, throwing IllegalArgumentException for the first absent key. A bundle missing
     * both storeName and source reports only storeName. A key that is present but holds null is
     * accepted.
     */
    public static OfferingsCartViewFragmentArgs fromBundle(Bundle bundle) {
        OfferingsCartViewFragmentArgs offeringsCartViewFragmentArgs = new OfferingsCartViewFragmentArgs();
        // Bundle unmarshals custom Parcelable or Serializable values with its class loader, so the
        // app's loader is set before Store, StoreInfo or ProductMetaData are read.
        bundle.setClassLoader(OfferingsCartViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("storeId")) {
            String storeId = bundle.getString("storeId");
            offeringsCartViewFragmentArgs.arguments.put("storeId", storeId);
            if (bundle.containsKey("storeName")) {
                String storeName = bundle.getString("storeName");
                offeringsCartViewFragmentArgs.arguments.put("storeName", storeName);
                if (bundle.containsKey("store")) {
                    // Tests the declared class, not the value, and throws
                    // UnsupportedOperationException before reading if the type can be neither
                    // parcelled nor serialized.
                    if (!Parcelable.class.isAssignableFrom(Store.class) && !Serializable.class.isAssignableFrom(Store.class)) {
                        throw new UnsupportedOperationException(Store.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                    // Bundle.get returns Object; if another type was stored under this key, the
                    // cast throws ClassCastException.
                    Store store = (Store) bundle.get("store");
                    offeringsCartViewFragmentArgs.arguments.put("store", store);
                    if (bundle.containsKey("position")) {
                        // Bundle.getString gives null when the stored value is not a String, so a
                        // mistyped position becomes null here instead of failing.
                        String position = bundle.getString("position");
                        offeringsCartViewFragmentArgs.arguments.put("position", position);
                        if (bundle.containsKey("source")) {
                            String source = bundle.getString("source");
                            offeringsCartViewFragmentArgs.arguments.put("source", source);
                            if (bundle.containsKey("storeInfo")) {
                                if (!Parcelable.class.isAssignableFrom(StoreInfo.class) && !Serializable.class.isAssignableFrom(StoreInfo.class)) {
                                    throw new UnsupportedOperationException(StoreInfo.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                                }
                                StoreInfo storeInfo = (StoreInfo) bundle.get("storeInfo");
                                offeringsCartViewFragmentArgs.arguments.put("storeInfo", storeInfo);
                                if (bundle.containsKey("productMetaData")) {
                                    if (!Parcelable.class.isAssignableFrom(ProductMetaData.class) && !Serializable.class.isAssignableFrom(ProductMetaData.class)) {
                                        throw new UnsupportedOperationException(ProductMetaData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                                    }
                                    ProductMetaData productMetaData = (ProductMetaData) bundle.get("productMetaData");
                                    offeringsCartViewFragmentArgs.arguments.put("productMetaData", productMetaData);
                                    // The only successful exit: it is reached once all seven keys
                                    // have been copied into the map.
                                    return offeringsCartViewFragmentArgs;
                                }
                                throw new IllegalArgumentException("Required argument \"productMetaData\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Required argument \"storeInfo\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue");
    }

    /**
     * Same key order and the same missing-argument errors as fromBundle, but with no class loader
     * and no Parcelable or Serializable check. Each value is cast directly, so a mistyped String
     * value throws ClassCastException here where fromBundle would give null.
     */
    public static OfferingsCartViewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OfferingsCartViewFragmentArgs offeringsCartViewFragmentArgs = new OfferingsCartViewFragmentArgs();
        if (savedStateHandle.contains("storeId")) {
            String storeId = (String) savedStateHandle.get("storeId");
            offeringsCartViewFragmentArgs.arguments.put("storeId", storeId);
            if (savedStateHandle.contains("storeName")) {
                String storeName = (String) savedStateHandle.get("storeName");
                offeringsCartViewFragmentArgs.arguments.put("storeName", storeName);
                if (savedStateHandle.contains("store")) {
                    Store store = (Store) savedStateHandle.get("store");
                    offeringsCartViewFragmentArgs.arguments.put("store", store);
                    if (savedStateHandle.contains("position")) {
                        String position = (String) savedStateHandle.get("position");
                        offeringsCartViewFragmentArgs.arguments.put("position", position);
                        if (savedStateHandle.contains("source")) {
                            String source = (String) savedStateHandle.get("source");
                            offeringsCartViewFragmentArgs.arguments.put("source", source);
                            if (savedStateHandle.contains("storeInfo")) {
                                StoreInfo storeInfo = (StoreInfo) savedStateHandle.get("storeInfo");
                                offeringsCartViewFragmentArgs.arguments.put("storeInfo", storeInfo);
                                if (savedStateHandle.contains("productMetaData")) {
                                    ProductMetaData productMetaData = (ProductMetaData) savedStateHandle.get("productMetaData");
                                    offeringsCartViewFragmentArgs.arguments.put("productMetaData", productMetaData);
                                    return offeringsCartViewFragmentArgs;
                                }
                                throw new IllegalArgumentException("Required argument \"productMetaData\" is missing and does not have an android:defaultValue");
                            }
                            throw new IllegalArgumentException("Required argument \"storeInfo\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue");
    }

    /**
     * Compares the seven arguments in declaration order, returning false at the first difference.
     * For each one it first compares key presence, then the values, treating two nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OfferingsCartViewFragmentArgs offeringsCartViewFragmentArgs = (OfferingsCartViewFragmentArgs) obj;
        // The presence check separates an absent key from a key mapped to null, which the getters
        // both report as null. Because every instance built here holds all seven keys, it only
        // decides the result if a construction path ever leaves a key out.
        if (this.arguments.containsKey("storeId") != offeringsCartViewFragmentArgs.arguments.containsKey("storeId")) {
            return false;
        }
        if (getStoreId() == null ? offeringsCartViewFragmentArgs.getStoreId() != null : !getStoreId().equals(offeringsCartViewFragmentArgs.getStoreId())) {
            return false;
        }
        if (this.arguments.containsKey("storeName") != offeringsCartViewFragmentArgs.arguments.containsKey("storeName")) {
            return false;
        }
        if (getStoreName() == null ? offeringsCartViewFragmentArgs.getStoreName() != null : !getStoreName().equals(offeringsCartViewFragmentArgs.getStoreName())) {
            return false;
        }
        if (this.arguments.containsKey("store") != offeringsCartViewFragmentArgs.arguments.containsKey("store")) {
            return false;
        }
        if (getStore() == null ? offeringsCartViewFragmentArgs.getStore() != null : !getStore().equals(offeringsCartViewFragmentArgs.getStore())) {
            return false;
        }
        if (this.arguments.containsKey("position") != offeringsCartViewFragmentArgs.arguments.containsKey("position")) {
            return false;
        }
        if (getPosition() == null ? offeringsCartViewFragmentArgs.getPosition() != null : !getPosition().equals(offeringsCartViewFragmentArgs.getPosition())) {
            return false;
        }
        if (this.arguments.containsKey("source") != offeringsCartViewFragmentArgs.arguments.containsKey("source")) {
            return false;
        }
        if (getSource() == null ? offeringsCartViewFragmentArgs.getSource() != null : !getSource().equals(offeringsCartViewFragmentArgs.getSource())) {
            return false;
        }
        if (this.arguments.containsKey("storeInfo") != offeringsCartViewFragmentArgs.arguments.containsKey("storeInfo")) {
            return false;
        }
        if (getStoreInfo() == null ? offeringsCartViewFragmentArgs.getStoreInfo() != null : !getStoreInfo().equals(offeringsCartViewFragmentArgs.getStoreInfo())) {
            return false;
        }
        if (this.arguments.containsKey("productMetaData") != offeringsCartViewFragmentArgs.arguments.containsKey("productMetaData")) {
            return false;
        }
        // The last argument's comparison is returned directly, so reaching here means the first
        // six all matched.
        return getProductMetaData() == null ? offeringsCartViewFragmentArgs.getProductMetaData() == null : getProductMetaData().equals(offeringsCartViewFragmentArgs.getProductMetaData());
    }

    /**
     * Returns null both for a stored null and for an absent key. The same holds for the other
     * getters below.
     */
    public String getPosition() {
        return (String) this.arguments.get("position");
    }

    public ProductMetaData getProductMetaData() {
        return (ProductMetaData) this.arguments.get("productMetaData");
    }

    public String getSource() {
        return (String) this.arguments.get("source");
    }

    public Store getStore() {
        return (Store) this.arguments.get("store");
    }

    public String getStoreId() {
        return (String) this.arguments.get("storeId");
    }

    public StoreInfo getStoreInfo() {
        return (StoreInfo) this.arguments.get("storeInfo");
    }

    public String getStoreName() {
        return (String) this.arguments.get("storeName");
    }

    @Override
    public int hashCode() {
        // Starts at 31 plus the storeId hash, then for each later argument multiplies the running
        // total by 31 and adds that argument's hash, with null counting as 0. With all seven
        // values null the result is 31^7 = 27512614111, which wraps in int arithmetic to
        // 1742810335.
        return (((((((((((((31 + (getStoreId() != null ? getStoreId().hashCode() : 0))) * 31) + (getStoreName() != null ? getStoreName().hashCode() : 0)) * 31) + (getStore() != null ? getStore().hashCode() : 0)) * 31) + (getPosition() != null ? getPosition().hashCode() : 0)) * 31) + (getSource() != null ? getSource().hashCode() : 0)) * 31) + (getStoreInfo() != null ? getStoreInfo().hashCode() : 0)) * 31) + (getProductMetaData() != null ? getProductMetaData().hashCode() : 0);
    }

    /**
     * Writes only the keys present in the map, into a fresh Bundle on each call. Strings go
     * through putString. Each object argument is stored as Parcelable if its class is Parcelable,
     * otherwise as Serializable, and throws if its class is neither.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("storeId")) {
            bundle.putString("storeId", (String) this.arguments.get("storeId"));
        }
        if (this.arguments.containsKey("storeName")) {
            bundle.putString("storeName", (String) this.arguments.get("storeName"));
        }
        if (this.arguments.containsKey("store")) {
            Store store = (Store) this.arguments.get("store");
            // A null value takes the Parcelable branch whatever its class, because
            // Parcelable.class.cast(null) returns null without a type check. fromBundle reads it
            // back with get, so the null survives the round trip.
            if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
                bundle.putParcelable("store", Parcelable.class.cast(store));
            } else if (Serializable.class.isAssignableFrom(Store.class)) {
                // Reached only for a non-null value whose class is Serializable but not
                // Parcelable.
                bundle.putSerializable("store", Serializable.class.cast(store));
            } else {
                throw new UnsupportedOperationException(Store.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("position")) {
            bundle.putString("position", (String) this.arguments.get("position"));
        }
        if (this.arguments.containsKey("source")) {
            bundle.putString("source", (String) this.arguments.get("source"));
        }
        if (this.arguments.containsKey("storeInfo")) {
            StoreInfo storeInfo = (StoreInfo) this.arguments.get("storeInfo");
            // Same choice as for store: a null value or a Parcelable class is stored with
            // putParcelable.
            if (Parcelable.class.isAssignableFrom(StoreInfo.class) || storeInfo == null) {
                bundle.putParcelable("storeInfo", Parcelable.class.cast(storeInfo));
            } else if (Serializable.class.isAssignableFrom(StoreInfo.class)) {
                bundle.putSerializable("storeInfo", Serializable.class.cast(storeInfo));
            } else {
                throw new UnsupportedOperationException(StoreInfo.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("productMetaData")) {
            ProductMetaData productMetaData = (ProductMetaData) this.arguments.get("productMetaData");
            // Same choice as for store: a null value or a Parcelable class is stored with
            // putParcelable.
            if (Parcelable.class.isAssignableFrom(ProductMetaData.class) || productMetaData == null) {
                bundle.putParcelable("productMetaData", Parcelable.class.cast(productMetaData));
            } else if (Serializable.class.isAssignableFrom(ProductMetaData.class)) {
                bundle.putSerializable("productMetaData", Serializable.class.cast(productMetaData));
            } else {
                throw new UnsupportedOperationException(ProductMetaData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    /**
     * Mirrors toBundle key for key, creating a new SavedStateHandle on each call, so the returned
     * handles never share state with this instance.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("storeId")) {
            savedStateHandle.set("storeId", (String) this.arguments.get("storeId"));
        }
        if (this.arguments.containsKey("storeName")) {
            savedStateHandle.set("storeName", (String) this.arguments.get("storeName"));
        }
        if (this.arguments.containsKey("store")) {
            Store store = (Store) this.arguments.get("store");
            if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
                // SavedStateHandle.set takes any value, so the casts only select the static type.
                // The branch order still rejects a class that is neither Parcelable nor
                // Serializable, as toBundle does.
                savedStateHandle.set("store", Parcelable.class.cast(store));
            } else if (Serializable.class.isAssignableFrom(Store.class)) {
                savedStateHandle.set("store", Serializable.class.cast(store));
            } else {
                throw new UnsupportedOperationException(Store.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("position")) {
            savedStateHandle.set("position", (String) this.arguments.get("position"));
        }
        if (this.arguments.containsKey("source")) {
            savedStateHandle.set("source", (String) this.arguments.get("source"));
        }
        if (this.arguments.containsKey("storeInfo")) {
            StoreInfo storeInfo = (StoreInfo) this.arguments.get("storeInfo");
            // Null or Parcelable values take the first branch, matching the rule used for store.
            if (Parcelable.class.isAssignableFrom(StoreInfo.class) || storeInfo == null) {
                savedStateHandle.set("storeInfo", Parcelable.class.cast(storeInfo));
            } else if (Serializable.class.isAssignableFrom(StoreInfo.class)) {
                savedStateHandle.set("storeInfo", Serializable.class.cast(storeInfo));
            } else {
                throw new UnsupportedOperationException(StoreInfo.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("productMetaData")) {
            ProductMetaData productMetaData = (ProductMetaData) this.arguments.get("productMetaData");
            // Null or Parcelable values take the first branch, matching the rule used for store.
            if (Parcelable.class.isAssignableFrom(ProductMetaData.class) || productMetaData == null) {
                savedStateHandle.set("productMetaData", Parcelable.class.cast(productMetaData));
            } else if (Serializable.class.isAssignableFrom(ProductMetaData.class)) {
                savedStateHandle.set("productMetaData", Serializable.class.cast(productMetaData));
            } else {
                throw new UnsupportedOperationException(ProductMetaData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        // String concatenation prints null values as the text null, so an absent key and a stored
        // null look the same here.
        return "OfferingsCartViewFragmentArgs{storeId=" + getStoreId() + ", storeName=" + getStoreName() + ", store=" + getStore() + ", position=" + getPosition() + ", source=" + getSource() + ", storeInfo=" + getStoreInfo() + ", productMetaData=" + getProductMetaData() + "}";
    }

    /**
     * Mutable companion that owns its own map. Setters overwrite a single entry and return this
     * for chaining, and neither setters nor build validate values, so nulls pass through.
     */
    public static final class Builder {

        private final HashMap arguments;

        /**
         * Copies the source instance's entries, so later setter calls change only this builder and
         * never the instance it was made from.
         */
        public Builder(OfferingsCartViewFragmentArgs offeringsCartViewFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(offeringsCartViewFragmentArgs.arguments);
        }

        /**
         * Stores all seven values, nulls included, so any args built from here hold every key that
         * the factories require.
         */
        public Builder(String storeId, String storeName, Store store, String position, String source, StoreInfo storeInfo, ProductMetaData productMetaData) {
            this.arguments = new HashMap();
            this.arguments.put("storeId", storeId);
            this.arguments.put("storeName", storeName);
            this.arguments.put("store", store);
            this.arguments.put("position", position);
            this.arguments.put("source", source);
            this.arguments.put("storeInfo", storeInfo);
            this.arguments.put("productMetaData", productMetaData);
        }

        /**
         * Each call copies the current map into a new instance, so one builder can produce several
         * independent args objects, each fixed at the moment it was built.
         */
        public OfferingsCartViewFragmentArgs build() {
            return new OfferingsCartViewFragmentArgs(this.arguments);
        }

        /**
         * Builder getters read the builder's current map, so they reflect any setter calls made
         * since construction.
         */
        public String getPosition() {
            return (String) this.arguments.get("position");
        }

        public ProductMetaData getProductMetaData() {
            return (ProductMetaData) this.arguments.get("productMetaData");
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }

        public Store getStore() {
            return (Store) this.arguments.get("store");
        }

        public String getStoreId() {
            return (String) this.arguments.get("storeId");
        }

        public StoreInfo getStoreInfo() {
            return (StoreInfo) this.arguments.get("storeInfo");
        }

        public String getStoreName() {
            return (String) this.arguments.get("storeName");
        }

        /**
         * Replaces the position entry. Because the key is put rather than removed, passing null
         * stores null and keeps the key present.
         */
        public Builder setPosition(String position) {
            this.arguments.put("position", position);
            return this;
        }

        /**
         * Replaces the productMetaData entry. A null argument is stored as null and the key stays
         * present.
         */
        public Builder setProductMetaData(ProductMetaData productMetaData) {
            this.arguments.put("productMetaData", productMetaData);
            return this;
        }

        public Builder setSource(String source) {
            this.arguments.put("source", source);
            return this;
        }

        /**
         * Replaces the store entry. A null store is later written by toBundle through
         * putParcelable as a null value.
         */
        public Builder setStore(Store store) {
            this.arguments.put("store", store);
            return this;
        }

        /**
         * Replaces the storeId entry. A null argument is stored, and fromBundle would accept that
         * null on the way back.
         */
        public Builder setStoreId(String storeId) {
            this.arguments.put("storeId", storeId);
            return this;
        }

        public Builder setStoreInfo(StoreInfo storeInfo) {
            this.arguments.put("storeInfo", storeInfo);
            return this;
        }

        /**
         * Replaces the storeName entry. Like the other setters, it returns this so calls can be
         * chained before build.
         */
        public Builder setStoreName(String storeName) {
            this.arguments.put("storeName", storeName);
            return this;
        }
    }
}
