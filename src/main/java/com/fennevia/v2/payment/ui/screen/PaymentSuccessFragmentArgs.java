/*
 * Carries the six arguments for the payment success screen (a price string, an order response,
 * store name, store id, source and page metadata) in one untyped map, and converts them to and
 * from a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle read the keys in a
 * fixed order and throw IllegalArgumentException at the first missing one, so an instance they
 * return has all six keys, though any value may be null. toBundle and toSavedStateHandle write
 * back each key present in the map, choosing Parcelable or Serializable storage for the two model
 * objects. The nested Builder fills its own map, and build copies it into a new instance.
 */
package com.fennevia.v2.payment.ui.screen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse;
import com.fennevia.v2.payment.data.model.status.PaymentSuccessPageMetaData;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * Instances can only be made through the two static factories or the Builder, because both
 * constructors are private.
 */
public class PaymentSuccessFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. A key can be present with a null value, which is
   * different from the key being absent: equals checks presence separately, while the getters
   * return null in both cases.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by fromBundle and fromSavedStateHandle, which then fill the map directly.
   */
  private PaymentSuccessFragmentArgs() {
  }

  /**
   * Copies the builder's entries into this instance's own map, so later setter calls on that
   * builder do not change this instance.
   */
  private PaymentSuccessFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PaymentSuccessFragmentArgs fromBundle(Bundle bundle) {
    PaymentSuccessFragmentArgs __result = new PaymentSuccessFragmentArgs();
    // Prepares the bundle's class loader and checks for the key
    bundle.setClassLoader(PaymentSuccessFragmentArgs.class.getClassLoader());
    // Keys are checked in this order, so a bundle missing both storeName and source fails with the
    // storeName message. A key that is present but holds null passes the check and is stored as
    // null; only an absent key throws.
    if (bundle.containsKey("totalPrice")) {
      String totalPrice;
      totalPrice = bundle.getString("totalPrice");
      __result.arguments.put("totalPrice", totalPrice);
    } else {
      throw new IllegalArgumentException("Required argument \"totalPrice\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("placeOrderResponse")) {
      // The test looks at the declared class, not at the stored value, so it gives the same answer
      // on every call. If the type implemented neither interface, every bundle carrying this key
      // would fail here.
      if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
        // The untyped get is followed by a cast: a null value passes through, while an object of
        // another type under this key throws ClassCastException.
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
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("paymentStatusMetaData")) {
      // Same class check and cast as for placeOrderResponse, applied to the metadata object.
      if (Parcelable.class.isAssignableFrom(PaymentSuccessPageMetaData.class) || Serializable.class.isAssignableFrom(PaymentSuccessPageMetaData.class)) {
        PaymentSuccessPageMetaData paymentStatusMetaData = (PaymentSuccessPageMetaData) bundle.get("paymentStatusMetaData");
        __result.arguments.put("paymentStatusMetaData", paymentStatusMetaData);
      } else {
        throw new UnsupportedOperationException(PaymentSuccessPageMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"paymentStatusMetaData\" is missing and does not have an android:defaultValue");
    }
    // Reaching here means all six keys were found, so toBundle will write all six back.
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static PaymentSuccessFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    // No class loader is set and no Parcelable or Serializable check is made here. Each value is
    // cast straight from the handle, so a value of the wrong type throws ClassCastException at its
    // cast.
    PaymentSuccessFragmentArgs __result = new PaymentSuccessFragmentArgs();
    // contains tests only for the key, so a key stored with a null value is accepted and kept as
    // null.
    if (savedStateHandle.contains("totalPrice")) {
      String totalPrice;
      totalPrice = (String) savedStateHandle.get("totalPrice");
      __result.arguments.put("totalPrice", totalPrice);
    } else {
      throw new IllegalArgumentException("Required argument \"totalPrice\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("placeOrderResponse")) {
      PlaceOrderResponse placeOrderResponse;
      placeOrderResponse = (PlaceOrderResponse) savedStateHandle.get("placeOrderResponse");
      __result.arguments.put("placeOrderResponse", placeOrderResponse);
    } else {
      throw new IllegalArgumentException("Required argument \"placeOrderResponse\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("storeName")) {
      String storeName;
      storeName = (String) savedStateHandle.get("storeName");
      __result.arguments.put("storeName", storeName);
    } else {
      throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("storeId")) {
      String storeId;
      storeId = (String) savedStateHandle.get("storeId");
      __result.arguments.put("storeId", storeId);
    } else {
      throw new IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("source")) {
      String source;
      source = (String) savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("paymentStatusMetaData")) {
      PaymentSuccessPageMetaData paymentStatusMetaData;
      paymentStatusMetaData = (PaymentSuccessPageMetaData) savedStateHandle.get("paymentStatusMetaData");
      __result.arguments.put("paymentStatusMetaData", paymentStatusMetaData);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentStatusMetaData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Like every getter in this class and its Builder, this returns null both when the key is absent
   * and when it holds null.
   */
  @SuppressWarnings("unchecked")
  public String getTotalPrice() {
    return (String) arguments.get("totalPrice");
  }

  @SuppressWarnings("unchecked")
  public PlaceOrderResponse getPlaceOrderResponse() {
    return (PlaceOrderResponse) arguments.get("placeOrderResponse");
  }

  @SuppressWarnings("unchecked")
  public String getStoreName() {
    return (String) arguments.get("storeName");
  }

  @SuppressWarnings("unchecked")
  public String getStoreId() {
    return (String) arguments.get("storeId");
  }

  @SuppressWarnings("unchecked")
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  public PaymentSuccessPageMetaData getPaymentStatusMetaData() {
    return (PaymentSuccessPageMetaData) arguments.get("paymentStatusMetaData");
  }

  /**
   * Builds a fresh Bundle, writing only the keys present in the map. Strings go in with putString,
   * and the two model objects go in with a put method chosen by their class.
   */
  @SuppressWarnings({"unchecked", "ResourceType"})
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("totalPrice")) {
      String totalPrice = (String) arguments.get("totalPrice");
      __result.putString("totalPrice", totalPrice);
    }
    if (arguments.containsKey("placeOrderResponse")) {
      PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) arguments.get("placeOrderResponse");
      // Parcelable is tested first, so a class implementing both interfaces is stored as
      // Parcelable. A null value also takes this branch whatever its class, because
      // Parcelable.class.cast(null) returns null without throwing.
      if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || placeOrderResponse == null) {
        __result.putParcelable("placeOrderResponse", (Parcelable) Parcelable.class.cast(placeOrderResponse));
      } else if (Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
        __result.putSerializable("placeOrderResponse", (Serializable) Serializable.class.cast(placeOrderResponse));
      } else {
        // Reached only for a non-null value whose class implements neither interface.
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
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    }
    if (arguments.containsKey("paymentStatusMetaData")) {
      PaymentSuccessPageMetaData paymentStatusMetaData = (PaymentSuccessPageMetaData) arguments.get("paymentStatusMetaData");
      // Same storage choice as for placeOrderResponse: Parcelable first, null always stored
      // through putParcelable, otherwise Serializable.
      if (Parcelable.class.isAssignableFrom(PaymentSuccessPageMetaData.class) || paymentStatusMetaData == null) {
        __result.putParcelable("paymentStatusMetaData", (Parcelable) Parcelable.class.cast(paymentStatusMetaData));
      } else if (Serializable.class.isAssignableFrom(PaymentSuccessPageMetaData.class)) {
        __result.putSerializable("paymentStatusMetaData", (Serializable) Serializable.class.cast(paymentStatusMetaData));
      } else {
        throw new UnsupportedOperationException(PaymentSuccessPageMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "ResourceType"})
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key. The casts to Parcelable or Serializable only set the declared
    // type passed to set. The exception path stays the same, so both outputs reject the same
    // values.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("totalPrice")) {
      String totalPrice = (String) arguments.get("totalPrice");
      __result.set("totalPrice", totalPrice);
    }
    if (arguments.containsKey("placeOrderResponse")) {
      PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) arguments.get("placeOrderResponse");
      if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || placeOrderResponse == null) {
        __result.set("placeOrderResponse", (Parcelable) Parcelable.class.cast(placeOrderResponse));
      } else if (Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
        __result.set("placeOrderResponse", (Serializable) Serializable.class.cast(placeOrderResponse));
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
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    }
    if (arguments.containsKey("paymentStatusMetaData")) {
      PaymentSuccessPageMetaData paymentStatusMetaData = (PaymentSuccessPageMetaData) arguments.get("paymentStatusMetaData");
      if (Parcelable.class.isAssignableFrom(PaymentSuccessPageMetaData.class) || paymentStatusMetaData == null) {
        __result.set("paymentStatusMetaData", (Parcelable) Parcelable.class.cast(paymentStatusMetaData));
      } else if (Serializable.class.isAssignableFrom(PaymentSuccessPageMetaData.class)) {
        __result.set("paymentStatusMetaData", (Serializable) Serializable.class.cast(paymentStatusMetaData));
      } else {
        throw new UnsupportedOperationException(PaymentSuccessPageMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * For each key in turn, presence in the two maps is compared before the values. Values are
   * compared with equals, and null matches only null. Example: one instance with storeId present
   * and null, another with no storeId key. Both getters return null, but the objects are unequal.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Uses getClass rather than instanceof, so only objects of exactly this class can be equal.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentSuccessFragmentArgs that = (PaymentSuccessFragmentArgs) object;
    if (arguments.containsKey("totalPrice") != that.arguments.containsKey("totalPrice")) {
      return false;
    }
    if (getTotalPrice() != null ? !getTotalPrice().equals(that.getTotalPrice()) : that.getTotalPrice() != null) {
      return false;
    }
    if (arguments.containsKey("placeOrderResponse") != that.arguments.containsKey("placeOrderResponse")) {
      return false;
    }
    // Whether two order responses count as equal depends on PlaceOrderResponse's own equals.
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
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    if (arguments.containsKey("paymentStatusMetaData") != that.arguments.containsKey("paymentStatusMetaData")) {
      return false;
    }
    if (getPaymentStatusMetaData() != null ? !getPaymentStatusMetaData().equals(that.getPaymentStatusMetaData()) : that.getPaymentStatusMetaData() != null) {
      return false;
    }
    return true;
  }

  /**
   * Key presence is left out of the hash, which stays consistent with equals: equal instances have
   * equal values, so their hashes match.
   */
  @Override
  public int hashCode() {
    // Starts at 1, then for each field in getter order multiplies by 31 and adds the field's hash,
    // with 0 for null. With all six null the result is 31^6 = 887503681. With real values the int
    // arithmetic may overflow and wrap, which is harmless for a hash.
    int result = 1;
    result = 31 * result + (getTotalPrice() != null ? getTotalPrice().hashCode() : 0);
    result = 31 * result + (getPlaceOrderResponse() != null ? getPlaceOrderResponse().hashCode() : 0);
    result = 31 * result + (getStoreName() != null ? getStoreName().hashCode() : 0);
    result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + (getPaymentStatusMetaData() != null ? getPaymentStatusMetaData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Null fields print as "null". The model objects print through their own toString.
    return "PaymentSuccessFragmentArgs{"
        + "totalPrice=" + getTotalPrice()
        + ", placeOrderResponse=" + getPlaceOrderResponse()
        + ", storeName=" + getStoreName()
        + ", storeId=" + getStoreId()
        + ", source=" + getSource()
        + ", paymentStatusMetaData=" + getPaymentStatusMetaData()
        + "}";
  }

  /**
   * Mutable companion for making or editing arguments. Setters overwrite one key each and return
   * the builder so calls can be chained. No setter or constructor rejects null.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries, so edits made here leave that instance
     * unchanged.
     */
    public Builder(PaymentSuccessFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Puts all six keys even when some values are null, so build always yields an instance where
     * every containsKey check in toBundle and equals is true.
     */
    public Builder(String totalPrice,
        PlaceOrderResponse placeOrderResponse, String storeName,
        String storeId, String source,
        PaymentSuccessPageMetaData paymentStatusMetaData) {
      this.arguments.put("totalPrice", totalPrice);
      this.arguments.put("placeOrderResponse", placeOrderResponse);
      this.arguments.put("storeName", storeName);
      this.arguments.put("storeId", storeId);
      this.arguments.put("source", source);
      this.arguments.put("paymentStatusMetaData", paymentStatusMetaData);
    }

    /**
     * Each call creates a new instance holding its own copy of the current entries. One builder
     * can therefore produce several differing argument sets if setters are called between builds.
     */
    public PaymentSuccessFragmentArgs build() {
      PaymentSuccessFragmentArgs result = new PaymentSuccessFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces any earlier value for the key. Passing null stores the key with a null value, which
     * toBundle writes as a null string.
     */
    public Builder setTotalPrice(String totalPrice) {
      this.arguments.put("totalPrice", totalPrice);
      return this;
    }

    /**
     * A null order response stored here is later written through putParcelable by toBundle,
     * whatever the model class implements.
     */
    public Builder setPlaceOrderResponse(PlaceOrderResponse placeOrderResponse) {
      this.arguments.put("placeOrderResponse", placeOrderResponse);
      return this;
    }

    public Builder setStoreName(String storeName) {
      this.arguments.put("storeName", storeName);
      return this;
    }

    public Builder setStoreId(String storeId) {
      this.arguments.put("storeId", storeId);
      return this;
    }

    public Builder setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    /**
     * As with the order response, a null set here passes the class checks in toBundle and
     * toSavedStateHandle.
     */
    public Builder setPaymentStatusMetaData(PaymentSuccessPageMetaData paymentStatusMetaData) {
      this.arguments.put("paymentStatusMetaData", paymentStatusMetaData);
      return this;
    }

    /**
     * These getters read the builder's current map, so they show every setter called since
     * construction, including values not yet built.
     */
    @SuppressWarnings("unchecked")
    public String getTotalPrice() {
      return (String) arguments.get("totalPrice");
    }

    @SuppressWarnings("unchecked")
    public PlaceOrderResponse getPlaceOrderResponse() {
      return (PlaceOrderResponse) arguments.get("placeOrderResponse");
    }

    @SuppressWarnings("unchecked")
    public String getStoreName() {
      return (String) arguments.get("storeName");
    }

    @SuppressWarnings("unchecked")
    public String getStoreId() {
      return (String) arguments.get("storeId");
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public PaymentSuccessPageMetaData getPaymentStatusMetaData() {
      return (PaymentSuccessPageMetaData) arguments.get("paymentStatusMetaData");
    }
  }
}
