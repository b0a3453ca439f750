/*
 * Carries the fifteen navigation arguments a payment-loading screen receives in one HashMap keyed
 * by argument name: a PlaceOrderResponse, a Store, a ProductMetaData and twelve strings. Values
 * enter through fromBundle or fromSavedStateHandle, which throw on the first missing key. They can
 * also enter through the nested Builder, whose full constructor sets every key at once. Typed
 * getters read the map back by the same string keys, and toBundle and toSavedStateHandle write the
 * present keys out again, picking Parcelable or Serializable storage for the three object values.
 * equals, hashCode and toString all walk the same fifteen keys in the same fixed order.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData;
import com.fennevia.v2.monetisation.offerings.model.storeList.Store;
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * Implements NavArgs so the navigation library can hand an instance to its destination. The map is
 * its only field, so every getter, comparison and conversion below derives from the same entries.
 */
public class TeltazaPaymentLoadingFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; values are PlaceOrderResponse, Store, ProductMetaData or
   * String, and any of them may be null because no path rejects null values. Getters cast on read,
   * which is why so many methods carry unchecked suppressions.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Empty starting point for the two factory methods, which fill the map key by key and throw
   * before returning if any key is absent, so a caller never sees a partly filled instance.
   */
  private TeltazaPaymentLoadingFragmentArgs() {
  }

  /**
   * Used only by Builder.build; putAll copies the entries into this instance's own map, so later
   * setter calls on that builder do not reach an object already built, though the referenced value
   * objects themselves are shared.
   */
  private TeltazaPaymentLoadingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads all fifteen keys in a fixed order and throws IllegalArgumentException at the first
   * missing one; a bundle lacking only storeId fails after placeOrderResponse, paymentStatus and
   * totalPrice have been read. A key that is present but mapped to null is accepted and stored as
   * null.
   */
  @SuppressWarnings("unchecked")
  public static TeltazaPaymentLoadingFragmentArgs fromBundle(Bundle bundle) {
    TeltazaPaymentLoadingFragmentArgs __result = new TeltazaPaymentLoadingFragmentArgs();
    // Set before any get so the bundle can resolve the app's own PlaceOrderResponse, Store and
    // ProductMetaData classes when it unparcels them; reading custom Parcelable values can fail to
    // resolve their classes without a suitable class loader.
    bundle.setClassLoader(TeltazaPaymentLoadingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("placeOrderResponse")) {
      // The test is on the declared class, not on the stored value, so it gives the same answer on
      // every call; if PlaceOrderResponse implements neither interface, every call throws
      // UnsupportedOperationException even when the key is present.
      if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
        // get returns whatever object is stored under the key, so a value of another type makes
        // this cast throw ClassCastException instead of reading as null.
        PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) bundle.get("placeOrderResponse");
        __result.arguments.put("placeOrderResponse", placeOrderResponse);
      } else {
        throw new UnsupportedOperationException(PlaceOrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"placeOrderResponse\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("paymentStatus")) {
      // getString returns null when the stored value is not a String, so a wrongly typed entry
      // reads as null rather than throwing; the same holds for the other eleven string keys below.
      String paymentStatus = bundle.getString("paymentStatus");
      __result.arguments.put("paymentStatus", paymentStatus);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentStatus\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("totalPrice")) {
      String totalPrice = bundle.getString("totalPrice");
      __result.arguments.put("totalPrice", totalPrice);
    } else {
      throw new IllegalArgumentException("Required argument \"totalPrice\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("storeId")) {
      String storeId = bundle.getString("storeId");
      __result.arguments.put("storeId", storeId);
    } else {
      throw new IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("storeName")) {
      String storeName = bundle.getString("storeName");
      __result.arguments.put("storeName", storeName);
    } else {
      throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderId")) {
      String orderId = bundle.getString("orderId");
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("paymentId")) {
      String paymentId = bundle.getString("paymentId");
      __result.arguments.put("paymentId", paymentId);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("paymentSignature")) {
      String paymentSignature = bundle.getString("paymentSignature");
      __result.arguments.put("paymentSignature", paymentSignature);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentSignature\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("paymentGatewayType")) {
      String paymentGatewayType = bundle.getString("paymentGatewayType");
      __result.arguments.put("paymentGatewayType", paymentGatewayType);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentGatewayType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("paytmPaymentId")) {
      String paytmPaymentId = bundle.getString("paytmPaymentId");
      __result.arguments.put("paytmPaymentId", paytmPaymentId);
    } else {
      throw new IllegalArgumentException("Required argument \"paytmPaymentId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("store")) {
      // Same declared-class test as for placeOrderResponse, applied to Store before the cast.
      if (Parcelable.class.isAssignableFrom(Store.class) || Serializable.class.isAssignableFrom(Store.class)) {
        Store store = (Store) bundle.get("store");
        __result.arguments.put("store", store);
      } else {
        throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("position")) {
      String position = bundle.getString("position");
      __result.arguments.put("position", position);
    } else {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("source")) {
      String source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("productMetaData")) {
      // Same declared-class test again, for ProductMetaData; after this block only stripeOrderId
      // remains to be read.
      if (Parcelable.class.isAssignableFrom(ProductMetaData.class) || Serializable.class.isAssignableFrom(ProductMetaData.class)) {
        ProductMetaData productMetaData = (ProductMetaData) bundle.get("productMetaData");
        __result.arguments.put("productMetaData", productMetaData);
      } else {
        throw new UnsupportedOperationException(ProductMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"productMetaData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("stripeOrderId")) {
      String stripeOrderId = bundle.getString("stripeOrderId");
      __result.arguments.put("stripeOrderId", stripeOrderId);
    } else {
      throw new IllegalArgumentException("Required argument \"stripeOrderId\" is missing and does not have an android:defaultValue");
    }
    // Reached only when all fifteen keys were present, so the returned instance holds every key.
    return __result;
  }

  /**
   * Mirrors fromBundle over a SavedStateHandle, with the same key order and the same
   * IllegalArgumentException for a missing key. It has no class-loader step and no Parcelable or
   * Serializable test, because each value is cast straight from the handle's get.
   */
  @SuppressWarnings("unchecked")
  public static TeltazaPaymentLoadingFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    TeltazaPaymentLoadingFragmentArgs __result = new TeltazaPaymentLoadingFragmentArgs();
    // contains tests for the key, not for a value, so a key stored with null passes and the null
    // is kept.
    if (savedStateHandle.contains("placeOrderResponse")) {
      // A value of the wrong type throws ClassCastException here; a null value casts without
      // error.
      PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) savedStateHandle.get("placeOrderResponse");
      __result.arguments.put("placeOrderResponse", placeOrderResponse);
    } else {
      throw new IllegalArgumentException("Required argument \"placeOrderResponse\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("paymentStatus")) {
      // Explicit cast, so a non-String entry fails here instead of reading as null the way
      // getString does in fromBundle.
      String paymentStatus = (String) savedStateHandle.get("paymentStatus");
      __result.arguments.put("paymentStatus", paymentStatus);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentStatus\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("totalPrice")) {
      String totalPrice = (String) savedStateHandle.get("totalPrice");
      __result.arguments.put("totalPrice", totalPrice);
    } else {
      throw new IllegalArgumentException("Required argument \"totalPrice\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("storeId")) {
      String storeId = (String) savedStateHandle.get("storeId");
      __result.arguments.put("storeId", storeId);
    } else {
      throw new IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("storeName")) {
      String storeName = (String) savedStateHandle.get("storeName");
      __result.arguments.put("storeName", storeName);
    } else {
      throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("orderId")) {
      String orderId = (String) savedStateHandle.get("orderId");
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("paymentId")) {
      String paymentId = (String) savedStateHandle.get("paymentId");
      __result.arguments.put("paymentId", paymentId);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("paymentSignature")) {
      String paymentSignature = (String) savedStateHandle.get("paymentSignature");
      __result.arguments.put("paymentSignature", paymentSignature);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentSignature\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("paymentGatewayType")) {
      String paymentGatewayType = (String) savedStateHandle.get("paymentGatewayType");
      __result.arguments.put("paymentGatewayType", paymentGatewayType);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentGatewayType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("paytmPaymentId")) {
      String paytmPaymentId = (String) savedStateHandle.get("paytmPaymentId");
      __result.arguments.put("paytmPaymentId", paytmPaymentId);
    } else {
      throw new IllegalArgumentException("Required argument \"paytmPaymentId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("store")) {
      Store store = (Store) savedStateHandle.get("store");
      __result.arguments.put("store", store);
    } else {
      throw new IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("position")) {
      String position = (String) savedStateHandle.get("position");
      __result.arguments.put("position", position);
    } else {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("source")) {
      String source = (String) savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("productMetaData")) {
      ProductMetaData productMetaData = (ProductMetaData) savedStateHandle.get("productMetaData");
      __result.arguments.put("productMetaData", productMetaData);
    } else {
      throw new IllegalArgumentException("Required argument \"productMetaData\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("stripeOrderId")) {
      String stripeOrderId = (String) savedStateHandle.get("stripeOrderId");
      __result.arguments.put("stripeOrderId", stripeOrderId);
    } else {
      throw new IllegalArgumentException("Required argument \"stripeOrderId\" is missing and does not have an android:defaultValue");
    }
    // Every key tested above has been stored, so as with fromBundle the result holds all fifteen
    // keys.
    return __result;
  }

  /**
   * Getters return whatever the map holds, null included; an absent key would also read as null,
   * so a null result cannot tell the two apart, which is why equals checks presence separately.
   */
  @SuppressWarnings("unchecked")
  public PlaceOrderResponse getPlaceOrderResponse() {
    // The cast holds for instances made in this class, since every path that writes this key takes
    // a PlaceOrderResponse: the typed cast in each factory or the typed Builder parameters.
    return (PlaceOrderResponse) arguments.get("placeOrderResponse");
  }

  @SuppressWarnings("unchecked")
  public String getPaymentStatus() {
    return (String) arguments.get("paymentStatus");
  }

  @SuppressWarnings("unchecked")
  public String getTotalPrice() {
    return (String) arguments.get("totalPrice");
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
  public String getOrderId() {
    return (String) arguments.get("orderId");
  }

  @SuppressWarnings("unchecked")
  public String getPaymentId() {
    return (String) arguments.get("paymentId");
  }

  @SuppressWarnings("unchecked")
  public String getPaymentSignature() {
    return (String) arguments.get("paymentSignature");
  }

  @SuppressWarnings("unchecked")
  public String getPaymentGatewayType() {
    return (String) arguments.get("paymentGatewayType");
  }

  @SuppressWarnings("unchecked")
  public String getPaytmPaymentId() {
    return (String) arguments.get("paytmPaymentId");
  }

  /**
   * Returns the Store object held in the map itself, so changes made to it through this reference
   * are visible to every holder of the same args.
   */
  @SuppressWarnings("unchecked")
  public Store getStore() {
    return (Store) arguments.get("store");
  }

  @SuppressWarnings("unchecked")
  public String getPosition() {
    return (String) arguments.get("position");
  }

  @SuppressWarnings("unchecked")
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  public ProductMetaData getProductMetaData() {
    return (ProductMetaData) arguments.get("productMetaData");
  }

  @SuppressWarnings("unchecked")
  public String getStripeOrderId() {
    return (String) arguments.get("stripeOrderId");
  }

  /**
   * Two instances are equal only when, for each of the fifteen keys, both have or both lack the
   * key and the two values are equal by their own equals, with null matching only null. The first
   * mismatch returns false, so the order of the checks affects only how soon it returns.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Comparing getClass values rather than using instanceof keeps the relation symmetric and
    // makes the cast below succeed.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TeltazaPaymentLoadingFragmentArgs that = (TeltazaPaymentLoadingFragmentArgs) object;
    // Presence is compared apart from the value because a missing key and a key mapped to null
    // both read as null through the getter; without this test those two cases would compare equal.
    if (arguments.containsKey("placeOrderResponse") != that.arguments.containsKey("placeOrderResponse")) {
      return false;
    }
    // Null-safe value test: when this side is null the values match only if the other side is null
    // too; otherwise the value's own equals decides.
    if (getPlaceOrderResponse() != null ? !getPlaceOrderResponse().equals(that.getPlaceOrderResponse()) : that.getPlaceOrderResponse() != null) {
      return false;
    }
    if (arguments.containsKey("paymentStatus") != that.arguments.containsKey("paymentStatus")) {
      return false;
    }
    if (getPaymentStatus() != null ? !getPaymentStatus().equals(that.getPaymentStatus()) : that.getPaymentStatus() != null) {
      return false;
    }
    if (arguments.containsKey("totalPrice") != that.arguments.containsKey("totalPrice")) {
      return false;
    }
    if (getTotalPrice() != null ? !getTotalPrice().equals(that.getTotalPrice()) : that.getTotalPrice() != null) {
      return false;
    }
    if (arguments.containsKey("storeId") != that.arguments.containsKey("storeId")) {
      return false;
    }
    if (getStoreId() != null ? !getStoreId().equals(that.getStoreId()) : that.getStoreId() != null) {
      return false;
    }
    if (arguments.containsKey("storeName") != that.arguments.containsKey("storeName")) {
      return false;
    }
    if (getStoreName() != null ? !getStoreName().equals(that.getStoreName()) : that.getStoreName() != null) {
      return false;
    }
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
      return false;
    }
    if (arguments.containsKey("paymentId") != that.arguments.containsKey("paymentId")) {
      return false;
    }
    if (getPaymentId() != null ? !getPaymentId().equals(that.getPaymentId()) : that.getPaymentId() != null) {
      return false;
    }
    if (arguments.containsKey("paymentSignature") != that.arguments.containsKey("paymentSignature")) {
      return false;
    }
    if (getPaymentSignature() != null ? !getPaymentSignature().equals(that.getPaymentSignature()) : that.getPaymentSignature() != null) {
      return false;
    }
    if (arguments.containsKey("paymentGatewayType") != that.arguments.containsKey("paymentGatewayType")) {
      return false;
    }
    if (getPaymentGatewayType() != null ? !getPaymentGatewayType().equals(that.getPaymentGatewayType()) : that.getPaymentGatewayType() != null) {
      return false;
    }
    if (arguments.containsKey("paytmPaymentId") != that.arguments.containsKey("paytmPaymentId")) {
      return false;
    }
    if (getPaytmPaymentId() != null ? !getPaytmPaymentId().equals(that.getPaytmPaymentId()) : that.getPaytmPaymentId() != null) {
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
    if (arguments.containsKey("stripeOrderId") != that.arguments.containsKey("stripeOrderId")) {
      return false;
    }
    if (getStripeOrderId() != null ? !getStripeOrderId().equals(that.getStripeOrderId()) : that.getStripeOrderId() != null) {
      return false;
    }
    // Reached only when all fifteen keys matched in both presence and value.
    return true;
  }

  /**
   * Folds the fifteen values in key order with multiplier 31, counting null as 0. Starting from 1,
   * a null placeOrderResponse gives 31, then a paymentStatus of "a" (hash 97) gives 31*31+97 =
   * 1058, and so on, with int overflow wrapping. Presence is not mixed in, which still agrees with
   * equals, since equal objects hold equal values.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getPlaceOrderResponse() != null ? getPlaceOrderResponse().hashCode() : 0);
    result = 31 * result + (getPaymentStatus() != null ? getPaymentStatus().hashCode() : 0);
    result = 31 * result + (getTotalPrice() != null ? getTotalPrice().hashCode() : 0);
    result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
    result = 31 * result + (getStoreName() != null ? getStoreName().hashCode() : 0);
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    result = 31 * result + (getPaymentId() != null ? getPaymentId().hashCode() : 0);
    result = 31 * result + (getPaymentSignature() != null ? getPaymentSignature().hashCode() : 0);
    result = 31 * result + (getPaymentGatewayType() != null ? getPaymentGatewayType().hashCode() : 0);
    result = 31 * result + (getPaytmPaymentId() != null ? getPaytmPaymentId().hashCode() : 0);
    result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
    result = 31 * result + (getPosition() != null ? getPosition().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + (getProductMetaData() != null ? getProductMetaData().hashCode() : 0);
    result = 31 * result + (getStripeOrderId() != null ? getStripeOrderId().hashCode() : 0);
    return result;
  }

  /**
   * Writes each present key into a new Bundle under the same name, so fromBundle can read the
   * result back. String values go through putString, and the three object values go through the
   * Parcelable or Serializable choice below.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("placeOrderResponse")) {
      PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) arguments.get("placeOrderResponse");
      // Parcelable wins when the declared class implements it. A null value also takes this
      // branch, because casting null to Parcelable succeeds and putParcelable then stores a null
      // mapping, keeping the key present for fromBundle.
      if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || placeOrderResponse == null) {
        __result.putParcelable("placeOrderResponse", Parcelable.class.cast(placeOrderResponse));
      } else if (Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
        __result.putSerializable("placeOrderResponse", Serializable.class.cast(placeOrderResponse));
      } else {
        // A non-null value whose class implements neither interface stops the conversion here, so
        // no bundle is returned at all.
        throw new UnsupportedOperationException(PlaceOrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // String keys need no storage choice; putString also records a null value under the key, so
    // fromBundle still finds it.
    if (arguments.containsKey("paymentStatus")) {
      __result.putString("paymentStatus", (String) arguments.get("paymentStatus"));
    }
    if (arguments.containsKey("totalPrice")) {
      __result.putString("totalPrice", (String) arguments.get("totalPrice"));
    }
    if (arguments.containsKey("storeId")) {
      __result.putString("storeId", (String) arguments.get("storeId"));
    }
    if (arguments.containsKey("storeName")) {
      __result.putString("storeName", (String) arguments.get("storeName"));
    }
    if (arguments.containsKey("orderId")) {
      __result.putString("orderId", (String) arguments.get("orderId"));
    }
    if (arguments.containsKey("paymentId")) {
      __result.putString("paymentId", (String) arguments.get("paymentId"));
    }
    if (arguments.containsKey("paymentSignature")) {
      __result.putString("paymentSignature", (String) arguments.get("paymentSignature"));
    }
    if (arguments.containsKey("paymentGatewayType")) {
      __result.putString("paymentGatewayType", (String) arguments.get("paymentGatewayType"));
    }
    if (arguments.containsKey("paytmPaymentId")) {
      __result.putString("paytmPaymentId", (String) arguments.get("paytmPaymentId"));
    }
    // Same branch order as for placeOrderResponse: Parcelable or null first, then Serializable,
    // else throw.
    if (arguments.containsKey("store")) {
      Store store = (Store) arguments.get("store");
      if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
        __result.putParcelable("store", Parcelable.class.cast(store));
      } else if (Serializable.class.isAssignableFrom(Store.class)) {
        __result.putSerializable("store", Serializable.class.cast(store));
      } else {
        throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("position")) {
      __result.putString("position", (String) arguments.get("position"));
    }
    if (arguments.containsKey("source")) {
      __result.putString("source", (String) arguments.get("source"));
    }
    // Same three-way choice for ProductMetaData, the last object-typed key.
    if (arguments.containsKey("productMetaData")) {
      ProductMetaData productMetaData = (ProductMetaData) arguments.get("productMetaData");
      if (Parcelable.class.isAssignableFrom(ProductMetaData.class) || productMetaData == null) {
        __result.putParcelable("productMetaData", Parcelable.class.cast(productMetaData));
      } else if (Serializable.class.isAssignableFrom(ProductMetaData.class)) {
        __result.putSerializable("productMetaData", Serializable.class.cast(productMetaData));
      } else {
        throw new UnsupportedOperationException(ProductMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("stripeOrderId")) {
      __result.putString("stripeOrderId", (String) arguments.get("stripeOrderId"));
    }
    return __result;
  }

  /**
   * Same walk as toBundle, but into a fresh SavedStateHandle through set, with the same
   * Parcelable-first order. Parcelable.class.cast and Serializable.class.cast only check the type
   * and return the same reference, so the branch mainly decides whether an unsupported class
   * throws.
   */
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("placeOrderResponse")) {
      PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) arguments.get("placeOrderResponse");
      // A null value again takes the Parcelable branch, since casting null never throws.
      if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || placeOrderResponse == null) {
        __result.set("placeOrderResponse", Parcelable.class.cast(placeOrderResponse));
      } else if (Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
        __result.set("placeOrderResponse", Serializable.class.cast(placeOrderResponse));
      } else {
        throw new UnsupportedOperationException(PlaceOrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("paymentStatus")) {
      __result.set("paymentStatus", (String) arguments.get("paymentStatus"));
    }
    if (arguments.containsKey("totalPrice")) {
      __result.set("totalPrice", (String) arguments.get("totalPrice"));
    }
    if (arguments.containsKey("storeId")) {
      __result.set("storeId", (String) arguments.get("storeId"));
    }
    if (arguments.containsKey("storeName")) {
      __result.set("storeName", (String) arguments.get("storeName"));
    }
    if (arguments.containsKey("orderId")) {
      __result.set("orderId", (String) arguments.get("orderId"));
    }
    if (arguments.containsKey("paymentId")) {
      __result.set("paymentId", (String) arguments.get("paymentId"));
    }
    if (arguments.containsKey("paymentSignature")) {
      __result.set("paymentSignature", (String) arguments.get("paymentSignature"));
    }
    if (arguments.containsKey("paymentGatewayType")) {
      __result.set("paymentGatewayType", (String) arguments.get("paymentGatewayType"));
    }
    if (arguments.containsKey("paytmPaymentId")) {
      __result.set("paytmPaymentId", (String) arguments.get("paytmPaymentId"));
    }
    // Same Parcelable-first choice for Store, throwing only for a non-null value of a class that
    // implements neither interface.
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
      __result.set("position", (String) arguments.get("position"));
    }
    if (arguments.containsKey("source")) {
      __result.set("source", (String) arguments.get("source"));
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
    if (arguments.containsKey("stripeOrderId")) {
      __result.set("stripeOrderId", (String) arguments.get("stripeOrderId"));
    }
    // The handle carries exactly the keys present in the map, in the names fromSavedStateHandle
    // looks for.
    return __result;
  }

  /**
   * Joins each getter's result in key order; a null value prints as null, and each object value
   * uses its own toString.
   */
  @Override
  public String toString() {
    return "TeltazaPaymentLoadingFragmentArgs{"
        + "placeOrderResponse=" + getPlaceOrderResponse()
        + ", paymentStatus=" + getPaymentStatus()
        + ", totalPrice=" + getTotalPrice()
        + ", storeId=" + getStoreId()
        + ", storeName=" + getStoreName()
        + ", orderId=" + getOrderId()
        + ", paymentId=" + getPaymentId()
        + ", paymentSignature=" + getPaymentSignature()
        + ", paymentGatewayType=" + getPaymentGatewayType()
        + ", paytmPaymentId=" + getPaytmPaymentId()
        + ", store=" + getStore()
        + ", position=" + getPosition()
        + ", source=" + getSource()
        + ", productMetaData=" + getProductMetaData()
        + ", stripeOrderId=" + getStripeOrderId()
        + "}";
  }

  /**
   * Mutable counterpart for assembling or adjusting an argument set before build; it keeps its own
   * map, separate from any args instance it was seeded from.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of an existing args object, so setters here change only the builder's
     * map; the value objects are shared references, not copies.
     */
    public Builder(TeltazaPaymentLoadingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Takes a value for every key up front, so any object built from it carries all fifteen keys
     * and passes both factories' presence checks after a round trip; nulls are stored as given,
     * not rejected.
     */
    public Builder(PlaceOrderResponse placeOrderResponse, String paymentStatus,
        String totalPrice, String storeId, String storeName,
        String orderId, String paymentId, String paymentSignature,
        String paymentGatewayType, String paytmPaymentId, Store store,
        String position, String source, ProductMetaData productMetaData,
        String stripeOrderId) {
      this.arguments.put("placeOrderResponse", placeOrderResponse);
      this.arguments.put("paymentStatus", paymentStatus);
      this.arguments.put("totalPrice", totalPrice);
      this.arguments.put("storeId", storeId);
      this.arguments.put("storeName", storeName);
      this.arguments.put("orderId", orderId);
      this.arguments.put("paymentId", paymentId);
      this.arguments.put("paymentSignature", paymentSignature);
      this.arguments.put("paymentGatewayType", paymentGatewayType);
      this.arguments.put("paytmPaymentId", paytmPaymentId);
      this.arguments.put("store", store);
      this.arguments.put("position", position);
      this.arguments.put("source", source);
      this.arguments.put("productMetaData", productMetaData);
      this.arguments.put("stripeOrderId", stripeOrderId);
    }

    /**
     * Hands the map to the private constructor, which copies it, so this builder can keep being
     * changed and built again without altering results it already returned.
     */
    public TeltazaPaymentLoadingFragmentArgs build() {
      TeltazaPaymentLoadingFragmentArgs result = new TeltazaPaymentLoadingFragmentArgs(arguments);
      return result;
    }

    /**
     * Each setter overwrites one entry and returns this builder for chaining; for example, new
     * Builder(args).setStoreId(id).build() yields a copy of args that differs only in storeId.
     */
    public Builder setPlaceOrderResponse(PlaceOrderResponse placeOrderResponse) {
      this.arguments.put("placeOrderResponse", placeOrderResponse);
      return this;
    }

    public Builder setPaymentStatus(String paymentStatus) {
      this.arguments.put("paymentStatus", paymentStatus);
      return this;
    }

    public Builder setTotalPrice(String totalPrice) {
      this.arguments.put("totalPrice", totalPrice);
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

    public Builder setOrderId(String orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    public Builder setPaymentId(String paymentId) {
      this.arguments.put("paymentId", paymentId);
      return this;
    }

    public Builder setPaymentSignature(String paymentSignature) {
      this.arguments.put("paymentSignature", paymentSignature);
      return this;
    }

    public Builder setPaymentGatewayType(String paymentGatewayType) {
      this.arguments.put("paymentGatewayType", paymentGatewayType);
      return this;
    }

    public Builder setPaytmPaymentId(String paytmPaymentId) {
      this.arguments.put("paytmPaymentId", paytmPaymentId);
      return this;
    }

    /**
     * Like every setter here it replaces the entry without any check, so passing null makes
     * getStore return null on the built object.
     */
    public Builder setStore(Store store) {
      this.arguments.put("store", store);
      return this;
    }

    public Builder setPosition(String position) {
      this.arguments.put("position", position);
      return this;
    }

    public Builder setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    public Builder setProductMetaData(ProductMetaData productMetaData) {
      this.arguments.put("productMetaData", productMetaData);
      return this;
    }

    /**
     * Last of the setters; since both constructors already put every key, a setter can only
     * replace a value, never add a missing key.
     */
    public Builder setStripeOrderId(String stripeOrderId) {
      this.arguments.put("stripeOrderId", stripeOrderId);
      return this;
    }

    /**
     * Builder getters read the builder's current map, so they reflect setter calls made so far,
     * before build is called.
     */
    @SuppressWarnings("unchecked")
    public PlaceOrderResponse getPlaceOrderResponse() {
      return (PlaceOrderResponse) arguments.get("placeOrderResponse");
    }

    @SuppressWarnings("unchecked")
    public String getPaymentStatus() {
      return (String) arguments.get("paymentStatus");
    }

    @SuppressWarnings("unchecked")
    public String getTotalPrice() {
      return (String) arguments.get("totalPrice");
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
    public String getOrderId() {
      return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    public String getPaymentId() {
      return (String) arguments.get("paymentId");
    }

    @SuppressWarnings("unchecked")
    public String getPaymentSignature() {
      return (String) arguments.get("paymentSignature");
    }

    @SuppressWarnings("unchecked")
    public String getPaymentGatewayType() {
      return (String) arguments.get("paymentGatewayType");
    }

    @SuppressWarnings("unchecked")
    public String getPaytmPaymentId() {
      return (String) arguments.get("paytmPaymentId");
    }

    @SuppressWarnings("unchecked")
    public Store getStore() {
      return (Store) arguments.get("store");
    }

    @SuppressWarnings("unchecked")
    public String getPosition() {
      return (String) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    /**
     * Returns the ProductMetaData last set or copied in, the same reference the built args will
     * later return.
     */
    @SuppressWarnings("unchecked")
    public ProductMetaData getProductMetaData() {
      return (ProductMetaData) arguments.get("productMetaData");
    }

    /**
     * Returns the stripeOrderId last set on this builder, or the value copied from the original
     * args when no setter has changed it.
     */
    @SuppressWarnings("unchecked")
    public String getStripeOrderId() {
      return (String) arguments.get("stripeOrderId");
    }
  }
}
