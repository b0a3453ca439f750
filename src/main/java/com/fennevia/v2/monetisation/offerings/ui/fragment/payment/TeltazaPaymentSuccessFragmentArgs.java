/*
 * Carries the eight values a payment-success screen receives through navigation, keeps them in one
 * untyped map keyed by argument name, and converts them to and from a Bundle and a
 * SavedStateHandle. fromBundle and fromSavedStateHandle read every key and throw
 * IllegalArgumentException at the first one that is absent. As a result, any instance they return
 * holds all eight keys, though any value may be null. toBundle and toSavedStateHandle write back
 * only the keys present, storing each object as Parcelable or Serializable according to its class.
 * The nested Builder fills a map from eight values or from an existing instance, lets callers
 * replace entries, and build copies that map into a new instance.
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

/**
 * Both constructors are private, so the only ways to get an instance are fromBundle,
 * fromSavedStateHandle and Builder.build. Each of these paths fills all eight keys, and no method
 * of this class changes the map afterwards.
 */
public class TeltazaPaymentSuccessFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. Getters cast on read, so a value of the wrong type stored
   * under a key fails with ClassCastException only when its getter is called, not when it is
   * stored.
   */
  private final HashMap arguments = new HashMap();

  private TeltazaPaymentSuccessFragmentArgs() {
  }

  /**
   * Copies the Builder's entries instead of keeping a reference to its map, so setter calls made
   * on the Builder after build do not change an instance already built. The argument objects
   * themselves are shared, not copied.
   */
  private TeltazaPaymentSuccessFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static TeltazaPaymentSuccessFragmentArgs fromBundle(Bundle bundle) {
    TeltazaPaymentSuccessFragmentArgs __result = new TeltazaPaymentSuccessFragmentArgs();
    // The class loader is set before any value is read so that the Parcelable and Serializable
    // objects below can be rebuilt with this app's classes. A lookup made before this call could
    // fail to find those classes.
    bundle.setClassLoader(TeltazaPaymentSuccessFragmentArgs.class.getClassLoader());
    // Presence is tested by key, not by value. A key mapped to null passes and stores null, while
    // a missing key stops the whole parse with IllegalArgumentException.
    if (bundle.containsKey("totalPrice")) {
      String totalPrice;
      totalPrice = bundle.getString("totalPrice");
      __result.arguments.put("totalPrice", totalPrice);
    } else {
      throw new IllegalArgumentException("Required argument \"totalPrice\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("placeOrderResponse")) {
      // This test looks only at the class, so it takes the same branch on every call. bundle.get
      // returns the object whichever way it was stored, and the cast throws ClassCastException if
      // another type sits under the key.
      if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
        PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) bundle.get("placeOrderResponse");
        __result.arguments.put("placeOrderResponse", placeOrderResponse);
      } else {
        throw new UnsupportedOperationException(PlaceOrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"placeOrderResponse\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("storeName")) {
      String storeName;
      storeName = bundle.getString("storeName");
      __result.arguments.put("storeName", storeName);
    } else {
      throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("storeId")) {
      String storeId;
      storeId = bundle.getString("storeId");
      __result.arguments.put("storeId", storeId);
    } else {
      throw new IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue");
    }
    // Keys are checked in a fixed order, so when several are missing the exception names the first
    // in this sequence. For example, a bundle lacking both store and source reports store.
    if (bundle.containsKey("store")) {
      if (Parcelable.class.isAssignableFrom(Store.class) || Serializable.class.isAssignableFrom(Store.class)) {
        Store store = (Store) bundle.get("store");
        __result.arguments.put("store", store);
      } else {
        throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue");
    }
    // getString on a key that is present but holds a value of another type yields null rather than
    // throwing, so a wrong-typed position is stored as null.
    if (bundle.containsKey("position")) {
      String position;
      position = bundle.getString("position");
      __result.arguments.put("position", position);
    } else {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("productMetaData")) {
      if (Parcelable.class.isAssignableFrom(ProductMetaData.class) || Serializable.class.isAssignableFrom(ProductMetaData.class)) {
        ProductMetaData productMetaData = (ProductMetaData) bundle.get("productMetaData");
        __result.arguments.put("productMetaData", productMetaData);
      } else {
        throw new UnsupportedOperationException(ProductMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"productMetaData\" is missing and does not have an android:defaultValue");
    }
    // Reaching this return means all eight keys were present, so every getter on the result
    // reflects a stored value rather than a missing key.
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static TeltazaPaymentSuccessFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    // Unlike fromBundle, this path sets no class loader and performs no Parcelable or Serializable
    // test. The generic get is inferred to each local's declared type, so a mismatched value fails
    // with ClassCastException at the assignment.
    TeltazaPaymentSuccessFragmentArgs __result = new TeltazaPaymentSuccessFragmentArgs();
    // As in fromBundle, contains tests the key only, so a key holding null is accepted and null is
    // stored.
    if (savedStateHandle.contains("totalPrice")) {
      String totalPrice;
      totalPrice = savedStateHandle.get("totalPrice");
      __result.arguments.put("totalPrice", totalPrice);
    } else {
      throw new IllegalArgumentException("Required argument \"totalPrice\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("placeOrderResponse")) {
      PlaceOrderResponse placeOrderResponse;
      placeOrderResponse = savedStateHandle.get("placeOrderResponse");
      __result.arguments.put("placeOrderResponse", placeOrderResponse);
    } else {
      throw new IllegalArgumentException("Required argument \"placeOrderResponse\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("storeName")) {
      String storeName;
      storeName = savedStateHandle.get("storeName");
      __result.arguments.put("storeName", storeName);
    } else {
      throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("storeId")) {
      String storeId;
      storeId = savedStateHandle.get("storeId");
      __result.arguments.put("storeId", storeId);
    } else {
      throw new IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("store")) {
      Store store;
      store = savedStateHandle.get("store");
      __result.arguments.put("store", store);
    } else {
      throw new IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("position")) {
      String position;
      position = savedStateHandle.get("position");
      __result.arguments.put("position", position);
    } else {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("source")) {
      String source;
      source = savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("productMetaData")) {
      ProductMetaData productMetaData;
      productMetaData = savedStateHandle.get("productMetaData");
      __result.arguments.put("productMetaData", productMetaData);
    } else {
      throw new IllegalArgumentException("Required argument \"productMetaData\" is missing and does not have an android:defaultValue");
    }
    // Like fromBundle, this returns only after all eight keys were found, so the result holds the
    // full key set.
    return __result;
  }

  /**
   * Every instance holds all eight keys, so a null from this or any other getter means a null
   * value was stored, not that the argument was absent.
   */
  @SuppressWarnings("unchecked")
  public PlaceOrderResponse getPlaceOrderResponse() {
    return (PlaceOrderResponse) arguments.get("placeOrderResponse");
  }

  @SuppressWarnings("unchecked")
  public String getPosition() {
    return (String) arguments.get("position");
  }

  @SuppressWarnings("unchecked")
  public ProductMetaData getProductMetaData() {
    return (ProductMetaData) arguments.get("productMetaData");
  }

  @SuppressWarnings("unchecked")
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  public Store getStore() {
    return (Store) arguments.get("store");
  }

  @SuppressWarnings("unchecked")
  public String getStoreId() {
    return (String) arguments.get("storeId");
  }

  @SuppressWarnings("unchecked")
  public String getStoreName() {
    return (String) arguments.get("storeName");
  }

  @SuppressWarnings("unchecked")
  public String getTotalPrice() {
    return (String) arguments.get("totalPrice");
  }

  /**
   * Compares key presence and then the value for each of the eight arguments in turn, returning
   * false at the first difference. Null is equal only to null. Because every instance holds all
   * eight keys, the presence checks always agree, so the result rests on each value's own equals.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // An exact class match is required rather than instanceof, so an object of any other class is
    // never equal even if it holds the same values.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TeltazaPaymentSuccessFragmentArgs that = (TeltazaPaymentSuccessFragmentArgs) object;
    if (arguments.containsKey("totalPrice") != that.arguments.containsKey("totalPrice")) {
      return false;
    }
    if (getTotalPrice() != null ? !getTotalPrice().equals(that.getTotalPrice()) : that.getTotalPrice() != null) {
      return false;
    }
    if (arguments.containsKey("placeOrderResponse") != that.arguments.containsKey("placeOrderResponse")) {
      return false;
    }
    if (getPlaceOrderResponse() != null ? !getPlaceOrderResponse().equals(that.getPlaceOrderResponse()) : that.getPlaceOrderResponse() != null) {
      return false;
    }
    if (arguments.containsKey("storeName") != that.arguments.containsKey("storeName")) {
      return false;
    }
    if (getStoreName() != null ? !getStoreName().equals(that.getStoreName()) : that.getStoreName() != null) {
      return false;
    }
    if (arguments.containsKey("storeId") != that.arguments.containsKey("storeId")) {
      return false;
    }
    if (getStoreId() != null ? !getStoreId().equals(that.getStoreId()) : that.getStoreId() != null) {
      return false;
    }
    if (arguments.containsKey("store") != that.arguments.containsKey("store")) {
      return false;
    }
    if (getStore() != null ? !getStore().equals(that.getStore()) : that.getStore() != null) {
      return false;
    }
    if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
      return false;
    }
    if (getPosition() != null ? !getPosition().equals(that.getPosition()) : that.getPosition() != null) {
      return false;
    }
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    if (arguments.containsKey("productMetaData") != that.arguments.containsKey("productMetaData")) {
      return false;
    }
    if (getProductMetaData() != null ? !getProductMetaData().equals(that.getProductMetaData()) : that.getProductMetaData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each argument's hash into the result with multiplier 31, in the same order equals
    // compares them, counting null as 0, so equal instances give equal hashes. Example: starting
    // from 1, a null totalPrice gives 31*1+0 = 31, then a placeOrderResponse hashing to 5 gives
    // 31*31+5 = 966.
    int result = 1;
    result = 31 * result + (getTotalPrice() != null ? getTotalPrice().hashCode() : 0);
    result = 31 * result + (getPlaceOrderResponse() != null ? getPlaceOrderResponse().hashCode() : 0);
    result = 31 * result + (getStoreName() != null ? getStoreName().hashCode() : 0);
    result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
    result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
    result = 31 * result + (getPosition() != null ? getPosition().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + (getProductMetaData() != null ? getProductMetaData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Each value is printed through its own toString, and null values appear as null.
    return "TeltazaPaymentSuccessFragmentArgs{"
        + "totalPrice=" + getTotalPrice()
        + ", placeOrderResponse=" + getPlaceOrderResponse()
        + ", storeName=" + getStoreName()
        + ", storeId=" + getStoreId()
        + ", store=" + getStore()
        + ", position=" + getPosition()
        + ", source=" + getSource()
        + ", productMetaData=" + getProductMetaData()
        + "}";
  }

  /**
   * Writes each present key back under the same name fromBundle reads, so passing the result to
   * fromBundle finds all eight keys. Whether the rebuilt objects compare equal depends on how
   * their classes parcel or serialize.
   */
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("totalPrice")) {
      String totalPrice = (String) arguments.get("totalPrice");
      __result.putString("totalPrice", totalPrice);
    }
    if (arguments.containsKey("placeOrderResponse")) {
      PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) arguments.get("placeOrderResponse");
      // A null value takes this branch whatever the class implements, because casting null
      // succeeds for any type and putParcelable stores null under the key. Non-null values go to
      // putParcelable when the class is Parcelable and otherwise to putSerializable.
      if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || placeOrderResponse == null) {
        __result.putParcelable("placeOrderResponse", Parcelable.class.cast(placeOrderResponse));
      } else if (Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
        __result.putSerializable("placeOrderResponse", Serializable.class.cast(placeOrderResponse));
      } else {
        throw new UnsupportedOperationException(PlaceOrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("storeName")) {
      String storeName = (String) arguments.get("storeName");
      __result.putString("storeName", storeName);
    }
    if (arguments.containsKey("storeId")) {
      String storeId = (String) arguments.get("storeId");
      __result.putString("storeId", storeId);
    }
    if (arguments.containsKey("store")) {
      Store store = (Store) arguments.get("store");
      // Same choice as for placeOrderResponse: null or a Parcelable class uses putParcelable, and
      // a Serializable-only class uses putSerializable.
      if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
        __result.putParcelable("store", Parcelable.class.cast(store));
      } else if (Serializable.class.isAssignableFrom(Store.class)) {
        __result.putSerializable("store", Serializable.class.cast(store));
      } else {
        throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("position")) {
      String position = (String) arguments.get("position");
      __result.putString("position", position);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    }
    if (arguments.containsKey("productMetaData")) {
      ProductMetaData productMetaData = (ProductMetaData) arguments.get("productMetaData");
      // Same branch rule again, so a null productMetaData is still written and fromBundle will
      // find the key.
      if (Parcelable.class.isAssignableFrom(ProductMetaData.class) || productMetaData == null) {
        __result.putParcelable("productMetaData", Parcelable.class.cast(productMetaData));
      } else if (Serializable.class.isAssignableFrom(ProductMetaData.class)) {
        __result.putSerializable("productMetaData", Serializable.class.cast(productMetaData));
      } else {
        throw new UnsupportedOperationException(ProductMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Builds a new handle holding the same keys. The casts only fix the static type passed to set,
   * and the same object reference is stored on either branch.
   */
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("totalPrice")) {
      String totalPrice = (String) arguments.get("totalPrice");
      __result.set("totalPrice", totalPrice);
    }
    if (arguments.containsKey("placeOrderResponse")) {
      PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) arguments.get("placeOrderResponse");
      // A null value is set under the key in the same way as in toBundle, so fromSavedStateHandle
      // will still find it.
      if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || placeOrderResponse == null) {
        __result.set("placeOrderResponse", Parcelable.class.cast(placeOrderResponse));
      } else if (Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
        __result.set("placeOrderResponse", Serializable.class.cast(placeOrderResponse));
      } else {
        throw new UnsupportedOperationException(PlaceOrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("storeName")) {
      String storeName = (String) arguments.get("storeName");
      __result.set("storeName", storeName);
    }
    if (arguments.containsKey("storeId")) {
      String storeId = (String) arguments.get("storeId");
      __result.set("storeId", storeId);
    }
    if (arguments.containsKey("store")) {
      Store store = (Store) arguments.get("store");
      if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
        __result.set("store", Parcelable.class.cast(store));
      } else if (Serializable.class.isAssignableFrom(Store.class)) {
        __result.set("store", Serializable.class.cast(store));
      } else {
        throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("position")) {
      String position = (String) arguments.get("position");
      __result.set("position", position);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    }
    if (arguments.containsKey("productMetaData")) {
      ProductMetaData productMetaData = (ProductMetaData) arguments.get("productMetaData");
      if (Parcelable.class.isAssignableFrom(ProductMetaData.class) || productMetaData == null) {
        __result.set("productMetaData", Parcelable.class.cast(productMetaData));
      } else if (Serializable.class.isAssignableFrom(ProductMetaData.class)) {
        __result.set("productMetaData", Serializable.class.cast(productMetaData));
      } else {
        throw new UnsupportedOperationException(ProductMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Mutable holder for assembling arguments in code. Unlike fromBundle it checks nothing, so any
   * argument may be null, and changes made here affect only this Builder's own map.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setter calls on this Builder leave the original instance
     * unchanged.
     */
    public Builder(TeltazaPaymentSuccessFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * All eight values are required up front, so every key is present in any instance built from
     * this Builder, even when some values are null.
     */
    public Builder(String totalPrice, PlaceOrderResponse placeOrderResponse,
        String storeName, String storeId, Store store,
        String position, String source, ProductMetaData productMetaData) {
      this.arguments.put("totalPrice", totalPrice);
      this.arguments.put("placeOrderResponse", placeOrderResponse);
      this.arguments.put("storeName", storeName);
      this.arguments.put("storeId", storeId);
      this.arguments.put("store", store);
      this.arguments.put("position", position);
      this.arguments.put("source", source);
      this.arguments.put("productMetaData", productMetaData);
    }

    /**
     * May be called more than once. Each call returns a separate instance, because the constructor
     * copies the map at that moment.
     */
    public TeltazaPaymentSuccessFragmentArgs build() {
      TeltazaPaymentSuccessFragmentArgs result = new TeltazaPaymentSuccessFragmentArgs(arguments);
      return result;
    }

    /**
     * Each setter replaces one entry and returns this Builder so calls can be chained. Setting the
     * same argument twice keeps only the last value.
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

    public Builder setSource(String source) {
      this.arguments.put("source", source);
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

    public Builder setTotalPrice(String totalPrice) {
      this.arguments.put("totalPrice", totalPrice);
      return this;
    }

    /**
     * Builder getters return the currently held value, reflecting every setter call made so far,
     * including ones made after build.
     */
    @SuppressWarnings("unchecked")
    public PlaceOrderResponse getPlaceOrderResponse() {
      return (PlaceOrderResponse) arguments.get("placeOrderResponse");
    }

    @SuppressWarnings("unchecked")
    public String getPosition() {
      return (String) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    public ProductMetaData getProductMetaData() {
      return (ProductMetaData) arguments.get("productMetaData");
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public Store getStore() {
      return (Store) arguments.get("store");
    }

    @SuppressWarnings("unchecked")
    public String getStoreId() {
      return (String) arguments.get("storeId");
    }

    @SuppressWarnings("unchecked")
    public String getStoreName() {
      return (String) arguments.get("storeName");
    }

    @SuppressWarnings("unchecked")
    public String getTotalPrice() {
      return (String) arguments.get("totalPrice");
    }
  }
}
