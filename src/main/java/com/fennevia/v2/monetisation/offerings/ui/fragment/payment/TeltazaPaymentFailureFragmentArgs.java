/*
 * Holds the six navigation arguments for a payment-failure screen in one HashMap keyed by argument
 * name, and converts them to and from a Bundle and a SavedStateHandle. A Builder, started from the
 * six values or from an existing instance, fills its own map, and build() copies that map into a
 * new instance, so later setter calls on the builder do not reach instances already built.
 * fromBundle and fromSavedStateHandle check the keys in a fixed order and throw on the first one
 * absent, while toBundle and toSavedStateHandle write only the keys present in the map. equals,
 * hashCode and toString read through the getters, which return null both for a missing key and for
 * a key mapped to null; only equals tells those two cases apart, by checking key presence
 * directly.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData;
import com.fennevia.v2.monetisation.offerings.model.storeList.Store;
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse;

import java.io.Serializable;
import java.util.HashMap;

public class TeltazaPaymentFailureFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value. Nothing is typed on insert, and every getter casts on
     * read, so a value of the wrong type under a key surfaces as a ClassCastException at the
     * getter rather than when it was stored.
     */
    private final HashMap arguments;

    /**
     * Mutable counterpart used to assemble or change arguments before freezing them with build();
     * it keeps its own map, separate from any instance it was copied from.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Goes through the private map-copying constructor, so the new instance and the builder
         * hold different maps and the builder can go on being changed or reused.
         */
        public TeltazaPaymentFailureFragmentArgs build() {
            return new TeltazaPaymentFailureFragmentArgs(this.arguments);
        }

        /**
         * Builder getters read the builder's own map with the same casts as the outer getters,
         * returning null for an unset or null value.
         */
        public PlaceOrderResponse getPlaceOrderResponse() {
            return (PlaceOrderResponse) this.arguments.get("placeOrderResponse");
        }

        public String getPosition() {
            return (String) this.arguments.get("position");
        }

        public ProductMetaData getProductMetaData() {
            return (ProductMetaData) this.arguments.get("productMetaData");
        }

        public Store getStore() {
            return (Store) this.arguments.get("store");
        }

        public String getStoreId() {
            return (String) this.arguments.get("storeId");
        }

        public String getStoreName() {
            return (String) this.arguments.get("storeName");
        }

        /**
         * Each setter overwrites any earlier value under its key, accepts null, and returns this
         * so calls can be chained.
         */
        public Builder setPlaceOrderResponse(PlaceOrderResponse placeOrderResponse) {
            this.arguments.put("placeOrderResponse", placeOrderResponse);
            return this;
        }

        public Builder setPosition(String position) {
            this.arguments.put("position", position);
            return this;
        }

        public Builder setProductMetaData(ProductMetaData productMetaData) {
            this.arguments.put("productMetaData", productMetaData);
            return this;
        }

        public Builder setStore(Store store) {
            this.arguments.put("store", store);
            return this;
        }

        public Builder setStoreId(String storeId) {
            this.arguments.put("storeId", storeId);
            return this;
        }

        public Builder setStoreName(String storeName) {
            this.arguments.put("storeName", storeName);
            return this;
        }

        /**
         * Copies the entries of the given instance into a fresh map; only the map is new, and the
         * value objects themselves are shared with the source.
         */
        public Builder(TeltazaPaymentFailureFragmentArgs teltazaPaymentFailureFragmentArgs) {
            this.arguments= new HashMap();
            this.arguments.putAll(teltazaPaymentFailureFragmentArgs.arguments);
        }

        /**
         * Puts all six keys even when a value is null, so an instance built from this constructor
         * has every key present and toBundle will write all six.
         */
        public Builder(String storeId, String storeName, PlaceOrderResponse placeOrderResponse, Store store, String position, ProductMetaData productMetaData) {
            this.arguments= new HashMap();
            this.arguments.put("storeId",storeId);
            this.arguments.put("storeName",storeName);
            this.arguments.put("placeOrderResponse",placeOrderResponse);
            this.arguments.put("store",store);
            this.arguments.put("position",position);
            this.arguments.put("productMetaData",productMetaData);
        }
    }

    /**
     * Starts with an empty map; only fromBundle and fromSavedStateHandle use this, filling keys
     * one at a time as each check passes.
     */
    private TeltazaPaymentFailureFragmentArgs() {
        this.arguments= new HashMap();
    }

    private TeltazaPaymentFailureFragmentArgs(HashMap hashMap) {
        this.arguments= new HashMap();
        this.arguments.putAll(hashMap);
    }

    /**
     * Returns an instance only when all six keys are present; presence is all that is required, so
     * a key mapped to null is accepted and stored as null.
     */
    public static TeltazaPaymentFailureFragmentArgs fromBundle(Bundle bundle) {
        TeltazaPaymentFailureFragmentArgs teltazaPaymentFailureFragmentArgs= new TeltazaPaymentFailureFragmentArgs();
        // Gives the Bundle this class's loader before any get call, so that custom Parcelable or
        // Serializable argument types can be unmarshalled.
        bundle.setClassLoader(TeltazaPaymentFailureFragmentArgs.class.getClassLoader());
        // Checks run in the order storeId, storeName, placeOrderResponse, store, position,
        // productMetaData, and the first absent key decides the error; for example, a Bundle
        // holding only storeId and store fails on storeName even though placeOrderResponse is
        // absent too.
        if (bundle.containsKey("storeId")) {
            // getString yields null when the stored value is null or not a String, and that null
            // is stored because only key presence is checked.
            String storeId= bundle.getString("storeId");
            teltazaPaymentFailureFragmentArgs.arguments.put("storeId",storeId);
            if (bundle.containsKey("storeName")) {
                String storeName= bundle.getString("storeName");
                teltazaPaymentFailureFragmentArgs.arguments.put("storeName",storeName);
                if (bundle.containsKey("placeOrderResponse")) {
                    // Tests the declared class, not the value, so the outcome is the same on every
                    // call; the cast of the value can still throw ClassCastException if the Bundle
                    // holds an object of another type under this key.
                    if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class)|| Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
                        teltazaPaymentFailureFragmentArgs.arguments.put("placeOrderResponse",(PlaceOrderResponse) bundle.get("placeOrderResponse"));
                        if (bundle.containsKey("store")) {
                            if (Parcelable.class.isAssignableFrom(Store.class)|| Serializable.class.isAssignableFrom(Store.class)) {
                                teltazaPaymentFailureFragmentArgs.arguments.put("store",(Store) bundle.get("store"));
                                if (bundle.containsKey("position")) {
                                    String position= bundle.getString("position");
                                    teltazaPaymentFailureFragmentArgs.arguments.put("position",position);
                                    if (bundle.containsKey("productMetaData")) {
                                        if (Parcelable.class.isAssignableFrom(ProductMetaData.class)|| Serializable.class.isAssignableFrom(ProductMetaData.class)) {
                                            teltazaPaymentFailureFragmentArgs.arguments.put("productMetaData",(ProductMetaData) bundle.get("productMetaData"));
                                            return teltazaPaymentFailureFragmentArgs;
                                        }
                                        // Reached only when ProductMetaData implements neither
                                        // Parcelable nor Serializable, after the key itself was
                                        // found.
                                        throw new UnsupportedOperationException(ProductMetaData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                                    }
                                    throw new IllegalArgumentException("Required argument \"productMetaData\" is missing and does not have an android:defaultValue");
                                }
                                throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
                            }
                            throw new UnsupportedOperationException(Store.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                        }
                        throw new IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue");
                    }
                    throw new UnsupportedOperationException(PlaceOrderResponse.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                throw new IllegalArgumentException("Required argument \"placeOrderResponse\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue");
    }

    /**
     * Same six keys in the same order as fromBundle, with the same first-missing-key error, but
     * without the Parcelable or Serializable test, since the handle returns stored objects
     * directly and the casts alone check the types.
     */
    public static TeltazaPaymentFailureFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        TeltazaPaymentFailureFragmentArgs teltazaPaymentFailureFragmentArgs= new TeltazaPaymentFailureFragmentArgs();
        if (savedStateHandle.contains("storeId")) {
            String storeId= (String) savedStateHandle.get("storeId");
            teltazaPaymentFailureFragmentArgs.arguments.put("storeId",storeId);
            if (savedStateHandle.contains("storeName")) {
                String storeName= (String) savedStateHandle.get("storeName");
                teltazaPaymentFailureFragmentArgs.arguments.put("storeName",storeName);
                if (savedStateHandle.contains("placeOrderResponse")) {
                    teltazaPaymentFailureFragmentArgs.arguments.put("placeOrderResponse",(PlaceOrderResponse) savedStateHandle.get("placeOrderResponse"));
                    if (savedStateHandle.contains("store")) {
                        teltazaPaymentFailureFragmentArgs.arguments.put("store",(Store) savedStateHandle.get("store"));
                        if (savedStateHandle.contains("position")) {
                            String position= (String) savedStateHandle.get("position");
                            teltazaPaymentFailureFragmentArgs.arguments.put("position",position);
                            if (savedStateHandle.contains("productMetaData")) {
                                teltazaPaymentFailureFragmentArgs.arguments.put("productMetaData",(ProductMetaData) savedStateHandle.get("productMetaData"));
                                return teltazaPaymentFailureFragmentArgs;
                            }
                            throw new IllegalArgumentException("Required argument \"productMetaData\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Required argument \"placeOrderResponse\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference short-circuits before any key comparison.
        if (this== obj) {
            return true;
        }
        // Exact class match is required, so a subclass instance never compares equal to this one.
        if (obj== null || getClass()!= obj.getClass()) {
            return false;
        }
        TeltazaPaymentFailureFragmentArgs teltazaPaymentFailureFragmentArgs= (TeltazaPaymentFailureFragmentArgs) obj;
        // Presence must match before values are compared, because a getter returns null both for
        // an absent key and for a key mapped to null; one instance with storeId mapped to null and
        // another without storeId are therefore unequal.
        if (this.arguments.containsKey("storeId")!= teltazaPaymentFailureFragmentArgs.arguments.containsKey("storeId")) {
            return false;
        }
        // Null-safe value comparison; the nested checks stop at the first key whose presence or
        // value differs, in the same key order as fromBundle.
        if (getStoreId()== null ? teltazaPaymentFailureFragmentArgs.getStoreId()== null : getStoreId().equals(teltazaPaymentFailureFragmentArgs.getStoreId())) {
            if (this.arguments.containsKey("storeName")!= teltazaPaymentFailureFragmentArgs.arguments.containsKey("storeName")) {
                return false;
            }
            if (getStoreName()== null ? teltazaPaymentFailureFragmentArgs.getStoreName()== null : getStoreName().equals(teltazaPaymentFailureFragmentArgs.getStoreName())) {
                if (this.arguments.containsKey("placeOrderResponse")!= teltazaPaymentFailureFragmentArgs.arguments.containsKey("placeOrderResponse")) {
                    return false;
                }
                if (getPlaceOrderResponse()== null ? teltazaPaymentFailureFragmentArgs.getPlaceOrderResponse()== null : getPlaceOrderResponse().equals(teltazaPaymentFailureFragmentArgs.getPlaceOrderResponse())) {
                    if (this.arguments.containsKey("store")!= teltazaPaymentFailureFragmentArgs.arguments.containsKey("store")) {
                        return false;
                    }
                    if (getStore()== null ? teltazaPaymentFailureFragmentArgs.getStore()== null : getStore().equals(teltazaPaymentFailureFragmentArgs.getStore())) {
                        if (this.arguments.containsKey("position")!= teltazaPaymentFailureFragmentArgs.arguments.containsKey("position")) {
                            return false;
                        }
                        if (getPosition()== null ? teltazaPaymentFailureFragmentArgs.getPosition()== null : getPosition().equals(teltazaPaymentFailureFragmentArgs.getPosition())) {
                            if (this.arguments.containsKey("productMetaData")!= teltazaPaymentFailureFragmentArgs.arguments.containsKey("productMetaData")) {
                                return false;
                            }
                            // The last key decides the result once the first five have matched in
                            // both presence and value.
                            return getProductMetaData()== null ? teltazaPaymentFailureFragmentArgs.getProductMetaData()== null : getProductMetaData().equals(teltazaPaymentFailureFragmentArgs.getProductMetaData());
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return false;
    }

    public PlaceOrderResponse getPlaceOrderResponse() {
        return (PlaceOrderResponse) this.arguments.get("placeOrderResponse");
    }

    public String getPosition() {
        return (String) this.arguments.get("position");
    }

    public ProductMetaData getProductMetaData() {
        return (ProductMetaData) this.arguments.get("productMetaData");
    }

    public Store getStore() {
        return (Store) this.arguments.get("store");
    }

    public String getStoreId() {
        return (String) this.arguments.get("storeId");
    }

    public String getStoreName() {
        return (String) this.arguments.get("storeName");
    }

    @Override
    public int hashCode() {
        int productMetaDataHash= 0;
        // Chains the five earlier values with multiplier 31 and a starting value of 31, counting a
        // null value as 0; with every value null this gives 31 to the sixth power, 887503681, and
        // larger inputs wrap silently on int overflow. Key presence is not hashed, so instances
        // that equals separates only by an absent versus null key still share a hash, which the
        // equals contract allows.
        int hashCode = (((((31 + (getStoreId()!= null ? getStoreId().hashCode() : 0)) * 31 + (getStoreName()!= null ? getStoreName().hashCode() : 0)) * 31 + (getPlaceOrderResponse()!= null ? getPlaceOrderResponse().hashCode() : 0)) * 31 + (getStore()!= null ? getStore().hashCode() : 0)) * 31 + (getPosition()!= null ? getPosition().hashCode() : 0)) * 31;
        // productMetaData is added last without a further multiply, matching how the final term
        // sits in the chained formula.
        if (getProductMetaData()!= null) {
            productMetaDataHash= getProductMetaData().hashCode();
        }
        return hashCode + productMetaDataHash;
    }

    /**
     * Writes only keys present in the map, so an instance lacking a key produces a Bundle that
     * fromBundle rejects for that key; a key mapped to null is still written, which keeps
     * fromBundle's presence checks passing.
     */
    public Bundle toBundle() {
        Bundle bundle= new Bundle();
        if (this.arguments.containsKey("storeId")) {
            bundle.putString("storeId",(String) this.arguments.get("storeId"));
        }
        if (this.arguments.containsKey("storeName")) {
            bundle.putString("storeName",(String) this.arguments.get("storeName"));
        }
        if (this.arguments.containsKey("placeOrderResponse")) {
            PlaceOrderResponse placeOrderResponse= (PlaceOrderResponse) this.arguments.get("placeOrderResponse");
            // A null value always takes the Parcelable branch, since casting null succeeds for any
            // type; for a non-null value the declared class decides, and Parcelable is tested
            // first, so a class implementing both interfaces is written as Parcelable.
            if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class)|| placeOrderResponse== null) {
                bundle.putParcelable("placeOrderResponse",(Parcelable) Parcelable.class.cast(placeOrderResponse));
            }
            else if (Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
                bundle.putSerializable("placeOrderResponse",(Serializable) Serializable.class.cast(placeOrderResponse));
            }
            else {
                // Thrown only when the key is present with a non-null value and the class
                // implements neither interface.
                throw new UnsupportedOperationException(PlaceOrderResponse.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("store")) {
            Store store= (Store) this.arguments.get("store");
            // Same rule as for placeOrderResponse: null goes through putParcelable, otherwise
            // Parcelable wins over Serializable.
            if (Parcelable.class.isAssignableFrom(Store.class)|| store== null) {
                bundle.putParcelable("store",(Parcelable) Parcelable.class.cast(store));
            }
            else if (Serializable.class.isAssignableFrom(Store.class)) {
                bundle.putSerializable("store",(Serializable) Serializable.class.cast(store));
            }
            else {
                throw new UnsupportedOperationException(Store.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("position")) {
            bundle.putString("position",(String) this.arguments.get("position"));
        }
        if (this.arguments.containsKey("productMetaData")) {
            ProductMetaData productMetaData= (ProductMetaData) this.arguments.get("productMetaData");
            // Same rule again for productMetaData, the last argument written.
            if (Parcelable.class.isAssignableFrom(ProductMetaData.class)|| productMetaData== null) {
                bundle.putParcelable("productMetaData",(Parcelable) Parcelable.class.cast(productMetaData));
            }
            else if (Serializable.class.isAssignableFrom(ProductMetaData.class)) {
                bundle.putSerializable("productMetaData",(Serializable) Serializable.class.cast(productMetaData));
            }
            else {
                throw new UnsupportedOperationException(ProductMetaData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    /**
     * Mirrors toBundle into a new, empty SavedStateHandle, with the same present-keys-only rule,
     * so fromSavedStateHandle accepts the result whenever all six keys were present here.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle= new SavedStateHandle();
        if (this.arguments.containsKey("storeId")) {
            savedStateHandle.set("storeId", (String) this.arguments.get("storeId"));
        }
        if (this.arguments.containsKey("storeName")) {
            savedStateHandle.set("storeName", (String) this.arguments.get("storeName"));
        }
        if (this.arguments.containsKey("placeOrderResponse")) {
            PlaceOrderResponse placeOrderResponse= (PlaceOrderResponse) this.arguments.get("placeOrderResponse");
            // Same branch order as in toBundle, with a null value taking the Parcelable branch, so
            // both outputs store an argument under the same interface type.
            if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class)|| placeOrderResponse== null) {
                savedStateHandle.set("placeOrderResponse", (Parcelable) Parcelable.class.cast(placeOrderResponse));
            }
            else if (Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
                savedStateHandle.set("placeOrderResponse", (Serializable) Serializable.class.cast(placeOrderResponse));
            }
            else {
                throw new UnsupportedOperationException(PlaceOrderResponse.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("store")) {
            Store store= (Store) this.arguments.get("store");
            if (Parcelable.class.isAssignableFrom(Store.class)|| store== null) {
                savedStateHandle.set("store", (Parcelable) Parcelable.class.cast(store));
            }
            else if (Serializable.class.isAssignableFrom(Store.class)) {
                savedStateHandle.set("store", (Serializable) Serializable.class.cast(store));
            }
            else {
                throw new UnsupportedOperationException(Store.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("position")) {
            savedStateHandle.set("position", (String) this.arguments.get("position"));
        }
        if (this.arguments.containsKey("productMetaData")) {
            ProductMetaData productMetaData= (ProductMetaData) this.arguments.get("productMetaData");
            if (Parcelable.class.isAssignableFrom(ProductMetaData.class)|| productMetaData== null) {
                savedStateHandle.set("productMetaData", (Parcelable) Parcelable.class.cast(productMetaData));
            }
            else if (Serializable.class.isAssignableFrom(ProductMetaData.class)) {
                savedStateHandle.set("productMetaData", (Serializable) Serializable.class.cast(productMetaData));
            }
            else {
                throw new UnsupportedOperationException(ProductMetaData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        // Reads through the getters, so an absent key and a key mapped to null both print as null,
        // and each object argument prints through its own toString.
        return "TeltazaPaymentFailureFragmentArgs{storeId=" + getStoreId() + ", storeName=" + getStoreName() + ", placeOrderResponse=" + getPlaceOrderResponse() + ", store=" + getStore() + ", position=" + getPosition() + ", productMetaData=" + getProductMetaData() + "}";
    }
}
