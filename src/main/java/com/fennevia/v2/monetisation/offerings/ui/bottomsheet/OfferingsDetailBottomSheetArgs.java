/*
 * Holds the arguments of a navigation destination in one string-keyed map: a Product, a Store, a
 * position string, an int skuPosition, a source string, a ProductMetaData and a StoreInfo. The two
 * static factories rebuild an instance from a Bundle or a SavedStateHandle. They read the keys in
 * a fixed order and throw at the first one missing, so a parsed instance carries all seven
 * entries. The Builder fills the same keys, either from seven constructor arguments or by copying
 * an existing instance. toBundle and toSavedStateHandle write the entries back under the same
 * names, so their output can be fed to the matching factory. equals, hashCode and toString read
 * values only through the typed getters.
 */
package com.fennevia.v2.monetisation.offerings.ui.bottomsheet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.monetisation.offerings.model.productList.Product;
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData;
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo;
import com.fennevia.v2.monetisation.offerings.model.storeList.Store;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class OfferingsDetailBottomSheetArgs implements NavArgs {
    /**
     * Raw map from argument name to value. The same seven string keys are used by every reader,
     * writer, getter and setter here, so renaming a key means changing it in all of them. Every
     * creation path in this class stores all seven keys, and skuPosition is always a non-null
     * Integer.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Starts with an empty map and is used only by the two static factories, which either put
     * every key or throw before returning.
     */
    private OfferingsDetailBottomSheetArgs() {
    }

    /**
     * Used by Builder.build. putAll copies the builder's entries into this instance's own map, so
     * later setter calls on that Builder do not change it. The argument objects themselves are
     * shared, not copied.
     */
    private OfferingsDetailBottomSheetArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Reads all seven arguments in the order product, store, position, skuPosition, source,
     * productMetaData, storeInfo, throwing IllegalArgumentException at the first absent key. For
     * the four object arguments it also requires the declared class to implement Parcelable or
     * Serializable, and throws UnsupportedOperationException otherwise. That test looks at the
     * class, not the stored value, so it gives the same result on every call.
     */
    public static OfferingsDetailBottomSheetArgs fromBundle(Bundle bundle) {
        // Created empty and filled key by key; it is returned only after the last key, storeInfo,
        // has been stored.
        OfferingsDetailBottomSheetArgs offeringsDetailBottomSheetArgs = new OfferingsDetailBottomSheetArgs();
        // The bundle reads with this class's loader; presence is then checked with containsKey.
        bundle.setClassLoader(OfferingsDetailBottomSheetArgs.class.getClassLoader());
        if (!bundle.containsKey("product")) {
            throw new IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(Product.class) || Serializable.class.isAssignableFrom(Product.class)) {
            // bundle.get returns the stored object as is. The cast throws ClassCastException if it
            // is not a Product, while a stored null passes through as null and is kept in the map
            // under the key.
            Product product = (Product) bundle.get("product");
            offeringsDetailBottomSheetArgs.arguments.put("product", product);
            // Store is checked only after product has been stored, so a bundle missing both keys
            // reports product first.
            if (!bundle.containsKey("store")) {
                throw new IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue");
            } else if (Parcelable.class.isAssignableFrom(Store.class) || Serializable.class.isAssignableFrom(Store.class)) {
                Store store = (Store) bundle.get("store");
                offeringsDetailBottomSheetArgs.arguments.put("store", store);
                if (!bundle.containsKey("position")) {
                    throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
                }
                // getString returns null when the key holds null or a value that is not a String.
                // In either case position is stored as null even though the key is present.
                String string = bundle.getString("position");
                offeringsDetailBottomSheetArgs.arguments.put("position", string);
                if (!bundle.containsKey("skuPosition")) {
                    throw new IllegalArgumentException("Required argument \"skuPosition\" is missing and does not have an android:defaultValue");
                }
                // getInt returns 0 when the stored value is not an int, so a mistyped skuPosition
                // is read as 0 rather than raising an error.
                int i = bundle.getInt("skuPosition");
                offeringsDetailBottomSheetArgs.arguments.put("skuPosition", Integer.valueOf(i));
                if (!bundle.containsKey("source")) {
                    throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
                }
                // Like position, source may end up null here despite the containsKey check.
                String string2 = bundle.getString("source");
                offeringsDetailBottomSheetArgs.arguments.put("source", string2);
                if (!bundle.containsKey("productMetaData")) {
                    throw new IllegalArgumentException("Required argument \"productMetaData\" is missing and does not have an android:defaultValue");
                } else if (Parcelable.class.isAssignableFrom(ProductMetaData.class) || Serializable.class.isAssignableFrom(ProductMetaData.class)) {
                    // ProductMetaData and StoreInfo go through the same presence, class and cast
                    // steps as product and store.
                    ProductMetaData productMetaData = (ProductMetaData) bundle.get("productMetaData");
                    offeringsDetailBottomSheetArgs.arguments.put("productMetaData", productMetaData);
                    if (!bundle.containsKey("storeInfo")) {
                        throw new IllegalArgumentException("Required argument \"storeInfo\" is missing and does not have an android:defaultValue");
                    } else if (Parcelable.class.isAssignableFrom(StoreInfo.class) || Serializable.class.isAssignableFrom(StoreInfo.class)) {
                        StoreInfo storeInfo = (StoreInfo) bundle.get("storeInfo");
                        offeringsDetailBottomSheetArgs.arguments.put("storeInfo", storeInfo);
                        // Reached only when all seven keys were present and every class check
                        // passed.
                        return offeringsDetailBottomSheetArgs;
                    } else {
                        throw new UnsupportedOperationException(StoreInfo.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                    }
                } else {
                    throw new UnsupportedOperationException(ProductMetaData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                throw new UnsupportedOperationException(Store.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new UnsupportedOperationException(Product.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    /**
     * Uses the same key order and missing-key messages as fromBundle, but sets no class loader and
     * runs no Parcelable/Serializable check. Each value is cast straight to its declared type, so
     * a value of the wrong type throws ClassCastException here instead.
     */
    public static OfferingsDetailBottomSheetArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        OfferingsDetailBottomSheetArgs offeringsDetailBottomSheetArgs = new OfferingsDetailBottomSheetArgs();
        if (!savedStateHandle.contains("product")) {
            throw new IllegalArgumentException("Required argument \"product\" is missing and does not have an android:defaultValue");
        }
        // A null stored under "product" is accepted and kept as null.
        Product product = (Product) savedStateHandle.get("product");
        offeringsDetailBottomSheetArgs.arguments.put("product", product);
        if (!savedStateHandle.contains("store")) {
            throw new IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue");
        }
        Store store = (Store) savedStateHandle.get("store");
        offeringsDetailBottomSheetArgs.arguments.put("store", store);
        if (!savedStateHandle.contains("position")) {
            throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
        }
        String str = (String) savedStateHandle.get("position");
        offeringsDetailBottomSheetArgs.arguments.put("position", str);
        if (!savedStateHandle.contains("skuPosition")) {
            throw new IllegalArgumentException("Required argument \"skuPosition\" is missing and does not have an android:defaultValue");
        }
        // The value must be stored as a non-null Integer, which is how toSavedStateHandle writes
        // it. A null makes the unboxing throw NullPointerException, and any other type makes the
        // cast throw.
        int intValue = ((Integer) savedStateHandle.get("skuPosition")).intValue();
        offeringsDetailBottomSheetArgs.arguments.put("skuPosition", Integer.valueOf(intValue));
        if (!savedStateHandle.contains("source")) {
            throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
        }
        String str2 = (String) savedStateHandle.get("source");
        offeringsDetailBottomSheetArgs.arguments.put("source", str2);
        if (!savedStateHandle.contains("productMetaData")) {
            throw new IllegalArgumentException("Required argument \"productMetaData\" is missing and does not have an android:defaultValue");
        }
        ProductMetaData productMetaData = (ProductMetaData) savedStateHandle.get("productMetaData");
        offeringsDetailBottomSheetArgs.arguments.put("productMetaData", productMetaData);
        if (!savedStateHandle.contains("storeInfo")) {
            throw new IllegalArgumentException("Required argument \"storeInfo\" is missing and does not have an android:defaultValue");
        }
        StoreInfo storeInfo = (StoreInfo) savedStateHandle.get("storeInfo");
        offeringsDetailBottomSheetArgs.arguments.put("storeInfo", storeInfo);
        return offeringsDetailBottomSheetArgs;
    }

    /**
     * Compares key by key in the same order as the factories. Both instances must either have the
     * key or lack it, and the values must match by equals, with two nulls counting as a match.
     * skuPosition is compared as a plain int.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison rejects subclasses as well as other types, keeping equals
        // symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        OfferingsDetailBottomSheetArgs offeringsDetailBottomSheetArgs = (OfferingsDetailBottomSheetArgs) obj;
        if (this.arguments.containsKey("product") != offeringsDetailBottomSheetArgs.arguments.containsKey("product")) {
            return false;
        }
        if (getProduct() == null ? offeringsDetailBottomSheetArgs.getProduct() != null : !getProduct().equals(offeringsDetailBottomSheetArgs.getProduct())) {
            return false;
        }
        if (this.arguments.containsKey("store") != offeringsDetailBottomSheetArgs.arguments.containsKey("store")) {
            return false;
        }
        if (getStore() == null ? offeringsDetailBottomSheetArgs.getStore() != null : !getStore().equals(offeringsDetailBottomSheetArgs.getStore())) {
            return false;
        }
        if (this.arguments.containsKey("position") != offeringsDetailBottomSheetArgs.arguments.containsKey("position")) {
            return false;
        }
        if (getPosition() == null ? offeringsDetailBottomSheetArgs.getPosition() != null : !getPosition().equals(offeringsDetailBottomSheetArgs.getPosition())) {
            return false;
        }
        // Presence and value are tested together here because an int value needs no null handling.
        if (this.arguments.containsKey("skuPosition") != offeringsDetailBottomSheetArgs.arguments.containsKey("skuPosition") || getSkuPosition() != offeringsDetailBottomSheetArgs.getSkuPosition()) {
            return false;
        }
        if (this.arguments.containsKey("source") != offeringsDetailBottomSheetArgs.arguments.containsKey("source")) {
            return false;
        }
        if (getSource() == null ? offeringsDetailBottomSheetArgs.getSource() != null : !getSource().equals(offeringsDetailBottomSheetArgs.getSource())) {
            return false;
        }
        if (this.arguments.containsKey("productMetaData") != offeringsDetailBottomSheetArgs.arguments.containsKey("productMetaData")) {
            return false;
        }
        if (getProductMetaData() == null ? offeringsDetailBottomSheetArgs.getProductMetaData() != null : !getProductMetaData().equals(offeringsDetailBottomSheetArgs.getProductMetaData())) {
            return false;
        }
        if (this.arguments.containsKey("storeInfo") != offeringsDetailBottomSheetArgs.arguments.containsKey("storeInfo")) {
            return false;
        }
        if (getStoreInfo() == null ? offeringsDetailBottomSheetArgs.getStoreInfo() != null : !getStoreInfo().equals(offeringsDetailBottomSheetArgs.getStoreInfo())) {
            return false;
        }
        // Reached only when all seven presence tests and value comparisons matched.
        return true;
    }

    public String getPosition() {
        return (String) this.arguments.get("position");
    }

    public Product getProduct() {
        return (Product) this.arguments.get("product");
    }

    public ProductMetaData getProductMetaData() {
        return (ProductMetaData) this.arguments.get("productMetaData");
    }

    /**
     * Unboxes the stored Integer. Every creation path in this class leaves a non-null Integer
     * under this key.
     */
    public int getSkuPosition() {
        return ((Integer) this.arguments.get("skuPosition")).intValue();
    }

    public String getSource() {
        return (String) this.arguments.get("source");
    }

    public Store getStore() {
        return (Store) this.arguments.get("store");
    }

    public StoreInfo getStoreInfo() {
        return (StoreInfo) this.arguments.get("storeInfo");
    }

    /**
     * Folds the seven values in getter order with the multiplier 31, counting a null as 0 and
     * skuPosition as its int value, so equal instances hash alike. Example: with every object null
     * and skuPosition 0 the sum is 31^7 = 27512614111, which wraps in int arithmetic to
     * 1742810335.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = result * 31 + (getProduct() != null ? getProduct().hashCode() : 0);
        result = result * 31 + (getStore() != null ? getStore().hashCode() : 0);
        result = result * 31 + (getPosition() != null ? getPosition().hashCode() : 0);
        // skuPosition is added directly, so changing only it by 1 changes the hash by 31^3 =
        // 29791.
        result = result * 31 + getSkuPosition();
        result = result * 31 + (getSource() != null ? getSource().hashCode() : 0);
        result = result * 31 + (getProductMetaData() != null ? getProductMetaData().hashCode() : 0);
        result = result * 31 + (getStoreInfo() != null ? getStoreInfo().hashCode() : 0);
        return result;
    }

    /**
     * Writes each present key back under the same name. Each object argument is sent to
     * putParcelable if its class is Parcelable or its value is null, to putSerializable if its
     * class is only Serializable, and otherwise causes UnsupportedOperationException. The strings
     * and the int use their typed putters.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("product")) {
            Product product = (Product) this.arguments.get("product");
            // The null test lets a null value be written even when the class is not Parcelable,
            // because Parcelable.class.cast(null) returns null instead of throwing.
            if (Parcelable.class.isAssignableFrom(Product.class) || product == null) {
                bundle.putParcelable("product", Parcelable.class.cast(product));
            } else if (Serializable.class.isAssignableFrom(Product.class)) {
                bundle.putSerializable("product", Serializable.class.cast(product));
            } else {
                throw new UnsupportedOperationException(Product.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("store")) {
            Store store = (Store) this.arguments.get("store");
            if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
                bundle.putParcelable("store", Parcelable.class.cast(store));
            } else if (Serializable.class.isAssignableFrom(Store.class)) {
                bundle.putSerializable("store", Serializable.class.cast(store));
            } else {
                throw new UnsupportedOperationException(Store.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("position")) {
            // A null position is written as a null String entry, so fromBundle still finds the
            // key.
            bundle.putString("position", (String) this.arguments.get("position"));
        }
        if (this.arguments.containsKey("skuPosition")) {
            // Unboxed before putInt so that fromBundle can read the value back with getInt.
            bundle.putInt("skuPosition", ((Integer) this.arguments.get("skuPosition")).intValue());
        }
        if (this.arguments.containsKey("source")) {
            bundle.putString("source", (String) this.arguments.get("source"));
        }
        if (this.arguments.containsKey("productMetaData")) {
            ProductMetaData productMetaData = (ProductMetaData) this.arguments.get("productMetaData");
            if (Parcelable.class.isAssignableFrom(ProductMetaData.class) || productMetaData == null) {
                bundle.putParcelable("productMetaData", Parcelable.class.cast(productMetaData));
            } else if (Serializable.class.isAssignableFrom(ProductMetaData.class)) {
                bundle.putSerializable("productMetaData", Serializable.class.cast(productMetaData));
            } else {
                throw new UnsupportedOperationException(ProductMetaData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        // storeInfo is handled last, matching the order in which the factories read the keys.
        if (this.arguments.containsKey("storeInfo")) {
            StoreInfo storeInfo = (StoreInfo) this.arguments.get("storeInfo");
            if (Parcelable.class.isAssignableFrom(StoreInfo.class) || storeInfo == null) {
                bundle.putParcelable("storeInfo", Parcelable.class.cast(storeInfo));
            } else if (Serializable.class.isAssignableFrom(StoreInfo.class)) {
                bundle.putSerializable("storeInfo", Serializable.class.cast(storeInfo));
            } else {
                throw new UnsupportedOperationException(StoreInfo.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    /**
     * Mirrors toBundle key by key, writing into a new SavedStateHandle with set. For the object
     * arguments, the cast to Parcelable or Serializable only chooses the static type passed to
     * set. It uses the same null rule and throws the same exception for a class that is neither.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("product")) {
            Product product = (Product) this.arguments.get("product");
            if (Parcelable.class.isAssignableFrom(Product.class) || product == null) {
                savedStateHandle.set("product", Parcelable.class.cast(product));
            } else if (Serializable.class.isAssignableFrom(Product.class)) {
                savedStateHandle.set("product", Serializable.class.cast(product));
            } else {
                throw new UnsupportedOperationException(Product.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("store")) {
            Store store = (Store) this.arguments.get("store");
            if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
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
        if (this.arguments.containsKey("skuPosition")) {
            // set autoboxes the int to an Integer, which is the form fromSavedStateHandle casts
            // and unboxes.
            savedStateHandle.set("skuPosition", ((Integer) this.arguments.get("skuPosition")).intValue());
        }
        if (this.arguments.containsKey("source")) {
            savedStateHandle.set("source", (String) this.arguments.get("source"));
        }
        if (this.arguments.containsKey("productMetaData")) {
            ProductMetaData productMetaData = (ProductMetaData) this.arguments.get("productMetaData");
            if (Parcelable.class.isAssignableFrom(ProductMetaData.class) || productMetaData == null) {
                savedStateHandle.set("productMetaData", Parcelable.class.cast(productMetaData));
            } else if (Serializable.class.isAssignableFrom(ProductMetaData.class)) {
                savedStateHandle.set("productMetaData", Serializable.class.cast(productMetaData));
            } else {
                throw new UnsupportedOperationException(ProductMetaData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("storeInfo")) {
            StoreInfo storeInfo = (StoreInfo) this.arguments.get("storeInfo");
            if (Parcelable.class.isAssignableFrom(StoreInfo.class) || storeInfo == null) {
                savedStateHandle.set("storeInfo", Parcelable.class.cast(storeInfo));
            } else if (Serializable.class.isAssignableFrom(StoreInfo.class)) {
                savedStateHandle.set("storeInfo", Serializable.class.cast(storeInfo));
            } else {
                throw new UnsupportedOperationException(StoreInfo.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return savedStateHandle;
    }

    /**
     * Every argument is read through its getter, so object values print via their own toString and
     * nulls print as null.
     */
    @Override
    public String toString() {
        return "OfferingsDetailBottomSheetArgs{product=" + getProduct() + ", store=" + getStore() + ", position=" + getPosition() + ", skuPosition=" + getSkuPosition() + ", source=" + getSource() + ", productMetaData=" + getProductMetaData() + ", storeInfo=" + getStoreInfo() + "}";
    }

    /**
     * Mutable staging area for the same seven keys. Both constructors leave every key set, and
     * each setter overwrites one entry and returns this builder for chaining.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies an existing instance's entries so they can be changed and rebuilt without
         * altering that instance.
         */
        public Builder(OfferingsDetailBottomSheetArgs offeringsDetailBottomSheetArgs) {
            this.arguments.putAll(offeringsDetailBottomSheetArgs.arguments);
        }

        /**
         * Parameters follow the fixed key order product, store, position, skuPosition, source,
         * productMetaData, storeInfo. Values are stored as given, nulls included.
         */
        public Builder(Product product, Store store, String str, int i, String str2, ProductMetaData productMetaData, StoreInfo storeInfo) {
            this.arguments.put("product", product);
            this.arguments.put("store", store);
            this.arguments.put("position", str);
            this.arguments.put("skuPosition", Integer.valueOf(i));
            this.arguments.put("source", str2);
            this.arguments.put("productMetaData", productMetaData);
            this.arguments.put("storeInfo", storeInfo);
        }

        /**
         * Each call returns a new instance holding the entries present at that moment, and the
         * builder stays usable for further changes and builds.
         */
        public OfferingsDetailBottomSheetArgs build() {
            return new OfferingsDetailBottomSheetArgs(this.arguments);
        }

        public String getPosition() {
            return (String) this.arguments.get("position");
        }

        public Product getProduct() {
            return (Product) this.arguments.get("product");
        }

        public ProductMetaData getProductMetaData() {
            return (ProductMetaData) this.arguments.get("productMetaData");
        }

        /**
         * Unboxes like the outer getter. Both constructors and setSkuPosition store a non-null
         * Integer under this key.
         */
        public int getSkuPosition() {
            return ((Integer) this.arguments.get("skuPosition")).intValue();
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }

        public Store getStore() {
            return (Store) this.arguments.get("store");
        }

        public StoreInfo getStoreInfo() {
            return (StoreInfo) this.arguments.get("storeInfo");
        }

        public Builder setPosition(String str) {
            this.arguments.put("position", str);
            return this;
        }

        public Builder setProduct(Product product) {
            this.arguments.put("product", product);
            return this;
        }

        public Builder setProductMetaData(ProductMetaData productMetaData) {
            this.arguments.put("productMetaData", productMetaData);
            return this;
        }

        /**
         * Boxes the int so the getters and toBundle can unbox it later.
         */
        public Builder setSkuPosition(int i) {
            this.arguments.put("skuPosition", Integer.valueOf(i));
            return this;
        }

        public Builder setSource(String str) {
            this.arguments.put("source", str);
            return this;
        }

        public Builder setStore(Store store) {
            this.arguments.put("store", store);
            return this;
        }

        public Builder setStoreInfo(StoreInfo storeInfo) {
            this.arguments.put("storeInfo", storeInfo);
            return this;
        }
    }
}
