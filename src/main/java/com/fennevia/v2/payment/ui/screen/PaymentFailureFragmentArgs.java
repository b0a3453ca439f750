/*
 * Holds the four navigation arguments of the payment failure screen in one map keyed by argument
 * name: store id, store name, place-order response and payment status metadata. fromBundle and
 * fromSavedStateHandle read every key and throw IllegalArgumentException if any key is absent.
 * toBundle and toSavedStateHandle write back the keys the map holds. Object arguments pass a
 * Parcelable-or-Serializable check that picks the Bundle method at run time. Builder gathers
 * values in its own map and copies them into a new instance, which has no setters, when build is
 * called.
 */
package com.fennevia.v2.payment.ui.screen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse;
import com.fennevia.v2.payment.data.model.status.PaymentFailurePageMetaData;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class PaymentFailureFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. A key can be present with a null value, and equals treats
   * that case as different from an absent key.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two from-methods, which then fill the map one key at a time.
   */
  private PaymentFailureFragmentArgs() {
  }

  private PaymentFailureFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PaymentFailureFragmentArgs fromBundle(Bundle bundle) {
    PaymentFailureFragmentArgs __result = new PaymentFailureFragmentArgs();
    String storeId;
    // Setting the class loader lets the Bundle unparcel app types such as PlaceOrderResponse when
    // bundle.get reads them.
    bundle.setClassLoader(PaymentFailureFragmentArgs.class.getClassLoader());
    // A key that is present with a null value passes this check and is stored as null. Only a
    // missing key throws.
    if (bundle.containsKey("storeId")) {
      storeId = bundle.getString("storeId");
    } else {
      throw new IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue");
    }
    __result.arguments.put("storeId", storeId);
    String storeName;
    if (bundle.containsKey("storeName")) {
      storeName = bundle.getString("storeName");
    } else {
      throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
    }
    __result.arguments.put("storeName", storeName);
    PlaceOrderResponse placeOrderResponse;
    if (bundle.containsKey("placeOrderResponse")) {
      // The check looks at the declared class, not the stored value, so it gives the same answer
      // on every call. If neither interface is implemented, reading fails even when the key is
      // present.
      if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
        // bundle.get returns whatever is stored under the key. If it is some other type, the cast
        // throws ClassCastException.
        placeOrderResponse = (PlaceOrderResponse) bundle.get("placeOrderResponse");
      } else {
        throw new UnsupportedOperationException(PlaceOrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"placeOrderResponse\" is missing and does not have an android:defaultValue");
    }
    __result.arguments.put("placeOrderResponse", placeOrderResponse);
    PaymentFailurePageMetaData paymentStatusMetaData;
    if (bundle.containsKey("paymentStatusMetaData")) {
      if (Parcelable.class.isAssignableFrom(PaymentFailurePageMetaData.class) || Serializable.class.isAssignableFrom(PaymentFailurePageMetaData.class)) {
        paymentStatusMetaData = (PaymentFailurePageMetaData) bundle.get("paymentStatusMetaData");
      } else {
        throw new UnsupportedOperationException(PaymentFailurePageMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"paymentStatusMetaData\" is missing and does not have an android:defaultValue");
    }
    __result.arguments.put("paymentStatusMetaData", paymentStatusMetaData);
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static PaymentFailureFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    PaymentFailureFragmentArgs __result = new PaymentFailureFragmentArgs();
    String storeId;
    if (savedStateHandle.contains("storeId")) {
      storeId = (String) savedStateHandle.get("storeId");
    } else {
      throw new IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue");
    }
    __result.arguments.put("storeId", storeId);
    String storeName;
    if (savedStateHandle.contains("storeName")) {
      storeName = (String) savedStateHandle.get("storeName");
    } else {
      throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
    }
    __result.arguments.put("storeName", storeName);
    PlaceOrderResponse placeOrderResponse;
    if (savedStateHandle.contains("placeOrderResponse")) {
      placeOrderResponse = (PlaceOrderResponse) savedStateHandle.get("placeOrderResponse");
    } else {
      throw new IllegalArgumentException("Required argument \"placeOrderResponse\" is missing and does not have an android:defaultValue");
    }
    __result.arguments.put("placeOrderResponse", placeOrderResponse);
    PaymentFailurePageMetaData paymentStatusMetaData;
    if (savedStateHandle.contains("paymentStatusMetaData")) {
      paymentStatusMetaData = (PaymentFailurePageMetaData) savedStateHandle.get("paymentStatusMetaData");
    } else {
      throw new IllegalArgumentException("Required argument \"paymentStatusMetaData\" is missing and does not have an android:defaultValue");
    }
    __result.arguments.put("paymentStatusMetaData", paymentStatusMetaData);
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getStoreId() {
    // Returns null both for a stored null and for an absent key. Callers cannot tell these apart
    // here, though equals can.
    return (String) arguments.get("storeId");
  }

  @SuppressWarnings("unchecked")
  public String getStoreName() {
    return (String) arguments.get("storeName");
  }

  @SuppressWarnings("unchecked")
  public PlaceOrderResponse getPlaceOrderResponse() {
    return (PlaceOrderResponse) arguments.get("placeOrderResponse");
  }

  @SuppressWarnings("unchecked")
  public PaymentFailurePageMetaData getPaymentStatusMetaData() {
    return (PaymentFailurePageMetaData) arguments.get("paymentStatusMetaData");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // A key is written only when the map holds it. Every path in this class that builds an
    // instance puts all four keys, so all four are written.
    if (arguments.containsKey("storeId")) {
      String storeId = (String) arguments.get("storeId");
      __result.putString("storeId", storeId);
    }
    if (arguments.containsKey("storeName")) {
      String storeName = (String) arguments.get("storeName");
      __result.putString("storeName", storeName);
    }
    if (arguments.containsKey("placeOrderResponse")) {
      PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) arguments.get("placeOrderResponse");
      // A null value always takes the putParcelable branch, because a null casts to any type. A
      // non-null value uses putParcelable when its class is Parcelable; a Serializable-only class
      // goes to putSerializable instead.
      if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || placeOrderResponse == null) {
        __result.putParcelable("placeOrderResponse", (Parcelable) Parcelable.class.cast(placeOrderResponse));
      } else if (Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
        __result.putSerializable("placeOrderResponse", (Serializable) Serializable.class.cast(placeOrderResponse));
      } else {
        throw new UnsupportedOperationException(PlaceOrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("paymentStatusMetaData")) {
      PaymentFailurePageMetaData paymentStatusMetaData = (PaymentFailurePageMetaData) arguments.get("paymentStatusMetaData");
      if (Parcelable.class.isAssignableFrom(PaymentFailurePageMetaData.class) || paymentStatusMetaData == null) {
        __result.putParcelable("paymentStatusMetaData", (Parcelable) Parcelable.class.cast(paymentStatusMetaData));
      } else if (Serializable.class.isAssignableFrom(PaymentFailurePageMetaData.class)) {
        __result.putSerializable("paymentStatusMetaData", (Serializable) Serializable.class.cast(paymentStatusMetaData));
      } else {
        throw new UnsupportedOperationException(PaymentFailurePageMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same branch order as toBundle. SavedStateHandle.set accepts either form, so the
    // casts only change the static type passed to set.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("storeId")) {
      String storeId = (String) arguments.get("storeId");
      __result.set("storeId", storeId);
    }
    if (arguments.containsKey("storeName")) {
      String storeName = (String) arguments.get("storeName");
      __result.set("storeName", storeName);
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
    if (arguments.containsKey("paymentStatusMetaData")) {
      PaymentFailurePageMetaData paymentStatusMetaData = (PaymentFailurePageMetaData) arguments.get("paymentStatusMetaData");
      if (Parcelable.class.isAssignableFrom(PaymentFailurePageMetaData.class) || paymentStatusMetaData == null) {
        __result.set("paymentStatusMetaData", (Parcelable) Parcelable.class.cast(paymentStatusMetaData));
      } else if (Serializable.class.isAssignableFrom(PaymentFailurePageMetaData.class)) {
        __result.set("paymentStatusMetaData", (Serializable) Serializable.class.cast(paymentStatusMetaData));
      } else {
        throw new UnsupportedOperationException(PaymentFailurePageMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    PaymentFailureFragmentArgs that = (PaymentFailureFragmentArgs) object;
    // Key presence is compared before the values. An instance holding a key with null therefore
    // differs from one lacking that key, even though both give the same hashCode.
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
    if (arguments.containsKey("placeOrderResponse") != that.arguments.containsKey("placeOrderResponse")) {
      return false;
    }
    if (getPlaceOrderResponse() != null ? !getPlaceOrderResponse().equals(that.getPlaceOrderResponse()) : that.getPlaceOrderResponse() != null) {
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

  @Override
  public int hashCode() {
    // Each argument is folded in as 31 * result plus its hash, with null counting as 0. With all
    // four null, 1 becomes 31, 961, 29791 and finally 923521.
    int result = 1;
    result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
    result = 31 * result + (getStoreName() != null ? getStoreName().hashCode() : 0);
    result = 31 * result + (getPlaceOrderResponse() != null ? getPlaceOrderResponse().hashCode() : 0);
    result = 31 * result + (getPaymentStatusMetaData() != null ? getPaymentStatusMetaData().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Calls the getters, so both absent and null arguments print as null.
    return "PaymentFailureFragmentArgs{"
        + "storeId=" + getStoreId()
        + ", storeName=" + getStoreName()
        + ", placeOrderResponse=" + getPlaceOrderResponse()
        + ", paymentStatusMetaData=" + getPaymentStatusMetaData()
        + "}";
  }

  /**
   * Mutable collector of the four arguments. Setters overwrite earlier values, including with
   * null, and return this so calls can be chained.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries, so changes made here leave that
     * instance unchanged.
     */
    public Builder(PaymentFailureFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * All four values are put even when null, so an instance built from here holds every key. It
     * is accepted by the key checks if round-tripped through toBundle and fromBundle.
     */
    public Builder(String storeId, String storeName,
        PlaceOrderResponse placeOrderResponse,
        PaymentFailurePageMetaData paymentStatusMetaData) {
      this.arguments.put("storeId", storeId);
      this.arguments.put("storeName", storeName);
      this.arguments.put("placeOrderResponse", placeOrderResponse);
      this.arguments.put("paymentStatusMetaData", paymentStatusMetaData);
    }

    public PaymentFailureFragmentArgs build() {
      // The new instance copies this map through putAll. The builder can keep being changed and
      // built again without affecting instances already returned.
      PaymentFailureFragmentArgs result = new PaymentFailureFragmentArgs(arguments);
      return result;
    }

    public Builder setStoreId(String storeId) {
      this.arguments.put("storeId", storeId);
      return this;
    }

    public Builder setStoreName(String storeName) {
      this.arguments.put("storeName", storeName);
      return this;
    }

    public Builder setPlaceOrderResponse(PlaceOrderResponse placeOrderResponse) {
      this.arguments.put("placeOrderResponse", placeOrderResponse);
      return this;
    }

    public Builder setPaymentStatusMetaData(PaymentFailurePageMetaData paymentStatusMetaData) {
      this.arguments.put("paymentStatusMetaData", paymentStatusMetaData);
      return this;
    }

    /**
     * Builder getters read the current map, so they reflect every setter call made so far, and
     * they return null for a null value.
     */
    @SuppressWarnings("unchecked")
    public String getStoreId() {
      return (String) arguments.get("storeId");
    }

    @SuppressWarnings("unchecked")
    public String getStoreName() {
      return (String) arguments.get("storeName");
    }

    @SuppressWarnings("unchecked")
    public PlaceOrderResponse getPlaceOrderResponse() {
      return (PlaceOrderResponse) arguments.get("placeOrderResponse");
    }

    @SuppressWarnings("unchecked")
    public PaymentFailurePageMetaData getPaymentStatusMetaData() {
      return (PaymentFailurePageMetaData) arguments.get("paymentStatusMetaData");
    }
  }
}
