/*
 * Holds the seventeen named values passed to a payment loading screen in one map keyed by argument
 * name, and converts them to and from the two Android containers used to pass or restore them.
 * fromBundle and fromSavedStateHandle read a container and throw IllegalArgumentException if any
 * of the sixteen required keys is absent. Both default the optional "subscription" flag to false.
 * toBundle and toSavedStateHandle write the map back under the same keys. The nested Builder
 * assembles values from scratch or from an existing instance, and build copies its map. Getters,
 * equals, hashCode and toString all read that same map, so a key renamed in one method must be
 * renamed in every method that uses it.
 */
package com.fennevia.v2.payment.ui.screen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse;
import com.fennevia.v2.payment.data.model.status.PaymentStatusMetaData;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class PaymentLoadingFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value: a Boolean for the two flags, PlaceOrderResponse and
   * PaymentStatusMetaData for the two object arguments, and String for the other thirteen. It is
   * the instance's only state, and no method shown changes it after a factory or Builder.build has
   * filled it. String and object values may be null.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static factories, which then put each key into the map one at a time.
   */
  private PaymentLoadingFragmentArgs() {
  }

  /**
   * Used by Builder.build. putAll copies the entries into this instance's own map, so the
   * builder's map and this one are separate afterwards, though both still refer to the same value
   * objects.
   */
  private PaymentLoadingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static PaymentLoadingFragmentArgs fromBundle(Bundle bundle) {
    PaymentLoadingFragmentArgs __result = new PaymentLoadingFragmentArgs();
    // The class loader is set before any value is read so that the framework can rebuild the
    // Parcelable or Serializable values of the two object arguments from application classes when
    // the bundle is unparcelled.
    bundle.setClassLoader(PaymentLoadingFragmentArgs.class.getClassLoader());
    // Required keys are checked in a fixed order, and the first missing key ends the method with
    // IllegalArgumentException naming it. For example, a bundle lacking both "totalPrice" and
    // "orderId" reports "totalPrice", because that key is checked first. A key that is present but
    // maps to null passes the check.
    if (bundle.containsKey("showSuccessPage")) {
      boolean showSuccessPage;
      // Bundle.getBoolean returns false, rather than throwing, when the value under the key is not
      // a boolean.
      showSuccessPage = bundle.getBoolean("showSuccessPage");
      __result.arguments.put("showSuccessPage", showSuccessPage);
    } else {
      throw new IllegalArgumentException("Required argument \"showSuccessPage\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("placeOrderResponse")) {
      PlaceOrderResponse placeOrderResponse;
      // The test is made on the declared class, not on the stored value, so it gives the same
      // outcome on every call. The value is then fetched untyped and cast, and the cast throws
      // ClassCastException if some other type was stored under the key.
      if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
        placeOrderResponse = (PlaceOrderResponse) bundle.get("placeOrderResponse");
      } else {
        // Reached only if the declared class implements neither interface, and it fails before any
        // later key is examined.
        throw new UnsupportedOperationException(PlaceOrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("placeOrderResponse", placeOrderResponse);
    } else {
      throw new IllegalArgumentException("Required argument \"placeOrderResponse\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("paymentStatus")) {
      String paymentStatus;
      // getString yields null both for a stored null and for a value of another type, so a present
      // key can still produce a null argument.
      paymentStatus = bundle.getString("paymentStatus");
      __result.arguments.put("paymentStatus", paymentStatus);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentStatus\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("totalPrice")) {
      String totalPrice;
      totalPrice = bundle.getString("totalPrice");
      __result.arguments.put("totalPrice", totalPrice);
    } else {
      throw new IllegalArgumentException("Required argument \"totalPrice\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("storeId")) {
      String storeId;
      storeId = bundle.getString("storeId");
      __result.arguments.put("storeId", storeId);
    } else {
      throw new IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("storeName")) {
      String storeName;
      storeName = bundle.getString("storeName");
      __result.arguments.put("storeName", storeName);
    } else {
      throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderId")) {
      String orderId;
      orderId = bundle.getString("orderId");
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("paymentId")) {
      String paymentId;
      paymentId = bundle.getString("paymentId");
      __result.arguments.put("paymentId", paymentId);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("paymentSignature")) {
      String paymentSignature;
      paymentSignature = bundle.getString("paymentSignature");
      __result.arguments.put("paymentSignature", paymentSignature);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentSignature\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("paymentGatewayType")) {
      String paymentGatewayType;
      paymentGatewayType = bundle.getString("paymentGatewayType");
      __result.arguments.put("paymentGatewayType", paymentGatewayType);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentGatewayType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("paytmPaymentId")) {
      String paytmPaymentId;
      paytmPaymentId = bundle.getString("paytmPaymentId");
      __result.arguments.put("paytmPaymentId", paytmPaymentId);
    } else {
      throw new IllegalArgumentException("Required argument \"paytmPaymentId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    // Second object argument; it follows the same type test and untyped read as placeOrderResponse
    // above.
    if (bundle.containsKey("paymentStatusMetaData")) {
      PaymentStatusMetaData paymentStatusMetaData;
      if (Parcelable.class.isAssignableFrom(PaymentStatusMetaData.class) || Serializable.class.isAssignableFrom(PaymentStatusMetaData.class)) {
        paymentStatusMetaData = (PaymentStatusMetaData) bundle.get("paymentStatusMetaData");
      } else {
        throw new UnsupportedOperationException(PaymentStatusMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("paymentStatusMetaData", paymentStatusMetaData);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentStatusMetaData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("stripeOrderId")) {
      String stripeOrderId;
      stripeOrderId = bundle.getString("stripeOrderId");
      __result.arguments.put("stripeOrderId", stripeOrderId);
    } else {
      throw new IllegalArgumentException("Required argument \"stripeOrderId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("planTenure")) {
      String planTenure;
      planTenure = bundle.getString("planTenure");
      __result.arguments.put("planTenure", planTenure);
    } else {
      throw new IllegalArgumentException("Required argument \"planTenure\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("subscriptionId")) {
      String subscriptionId;
      subscriptionId = bundle.getString("subscriptionId");
      __result.arguments.put("subscriptionId", subscriptionId);
    } else {
      throw new IllegalArgumentException("Required argument \"subscriptionId\" is missing and does not have an android:defaultValue");
    }
    // "subscription" is the only optional argument. When it is absent it becomes false instead of
    // throwing, so a bundle written without it still parses.
    if (bundle.containsKey("subscription")) {
      boolean subscription;
      subscription = bundle.getBoolean("subscription");
      __result.arguments.put("subscription", subscription);
    } else {
      __result.arguments.put("subscription", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static PaymentLoadingFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    // Applies the same required-key checks in the same order as fromBundle, but reads from a
    // SavedStateHandle and has no class loader step and no Parcelable or Serializable test.
    PaymentLoadingFragmentArgs __result = new PaymentLoadingFragmentArgs();
    if (savedStateHandle.contains("showSuccessPage")) {
      boolean showSuccessPage;
      // The generic result is unboxed into a primitive boolean. A key that is present with a null
      // value therefore throws NullPointerException here, not the IllegalArgumentException used
      // for a missing key.
      showSuccessPage = savedStateHandle.get("showSuccessPage");
      __result.arguments.put("showSuccessPage", showSuccessPage);
    } else {
      throw new IllegalArgumentException("Required argument \"showSuccessPage\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("placeOrderResponse")) {
      PlaceOrderResponse placeOrderResponse;
      // The generic get takes its target type from the assignment, so a value of another type
      // stored under this key fails with ClassCastException at this line.
      placeOrderResponse = savedStateHandle.get("placeOrderResponse");
      __result.arguments.put("placeOrderResponse", placeOrderResponse);
    } else {
      throw new IllegalArgumentException("Required argument \"placeOrderResponse\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("paymentStatus")) {
      String paymentStatus;
      // String reads accept a stored null, just as fromBundle does.
      paymentStatus = savedStateHandle.get("paymentStatus");
      __result.arguments.put("paymentStatus", paymentStatus);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentStatus\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("totalPrice")) {
      String totalPrice;
      totalPrice = savedStateHandle.get("totalPrice");
      __result.arguments.put("totalPrice", totalPrice);
    } else {
      throw new IllegalArgumentException("Required argument \"totalPrice\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("storeId")) {
      String storeId;
      storeId = savedStateHandle.get("storeId");
      __result.arguments.put("storeId", storeId);
    } else {
      throw new IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("storeName")) {
      String storeName;
      storeName = savedStateHandle.get("storeName");
      __result.arguments.put("storeName", storeName);
    } else {
      throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("orderId")) {
      String orderId;
      orderId = savedStateHandle.get("orderId");
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("paymentId")) {
      String paymentId;
      paymentId = savedStateHandle.get("paymentId");
      __result.arguments.put("paymentId", paymentId);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("paymentSignature")) {
      String paymentSignature;
      paymentSignature = savedStateHandle.get("paymentSignature");
      __result.arguments.put("paymentSignature", paymentSignature);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentSignature\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("paymentGatewayType")) {
      String paymentGatewayType;
      paymentGatewayType = savedStateHandle.get("paymentGatewayType");
      __result.arguments.put("paymentGatewayType", paymentGatewayType);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentGatewayType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("paytmPaymentId")) {
      String paytmPaymentId;
      paytmPaymentId = savedStateHandle.get("paytmPaymentId");
      __result.arguments.put("paytmPaymentId", paytmPaymentId);
    } else {
      throw new IllegalArgumentException("Required argument \"paytmPaymentId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("source")) {
      String source;
      source = savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("paymentStatusMetaData")) {
      PaymentStatusMetaData paymentStatusMetaData;
      paymentStatusMetaData = savedStateHandle.get("paymentStatusMetaData");
      __result.arguments.put("paymentStatusMetaData", paymentStatusMetaData);
    } else {
      throw new IllegalArgumentException("Required argument \"paymentStatusMetaData\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("stripeOrderId")) {
      String stripeOrderId;
      stripeOrderId = savedStateHandle.get("stripeOrderId");
      __result.arguments.put("stripeOrderId", stripeOrderId);
    } else {
      throw new IllegalArgumentException("Required argument \"stripeOrderId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("planTenure")) {
      String planTenure;
      planTenure = savedStateHandle.get("planTenure");
      __result.arguments.put("planTenure", planTenure);
    } else {
      throw new IllegalArgumentException("Required argument \"planTenure\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("subscriptionId")) {
      String subscriptionId;
      subscriptionId = savedStateHandle.get("subscriptionId");
      __result.arguments.put("subscriptionId", subscriptionId);
    } else {
      throw new IllegalArgumentException("Required argument \"subscriptionId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("subscription")) {
      boolean subscription;
      // The same unboxing rule applies: a present but null "subscription" throws, while an absent
      // one becomes false below.
      subscription = savedStateHandle.get("subscription");
      __result.arguments.put("subscription", subscription);
    } else {
      __result.arguments.put("subscription", false);
    }
    return __result;
  }

  /**
   * Every path shown that stores this key stores a primitive boolean: both factories, the Builder
   * constructor and setShowSuccessPage. The unboxing therefore finds a non-null value on any
   * instance made by this code.
   */
  public boolean getShowSuccessPage() {
    return (boolean) arguments.get("showSuccessPage");
  }

  @SuppressWarnings("unchecked")
  public PlaceOrderResponse getPlaceOrderResponse() {
    // Returns the stored reference itself, not a copy. Any change made through the returned object
    // is seen by every holder of this instance and by any Builder copied from it.
    return (PlaceOrderResponse) arguments.get("placeOrderResponse");
  }

  @SuppressWarnings("unchecked")
  public String getPaymentStatus() {
    // String getters return null when the key maps to null, which both factories and every Builder
    // setter allow.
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
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  public PaymentStatusMetaData getPaymentStatusMetaData() {
    // Same shared-reference behaviour as getPlaceOrderResponse.
    return (PaymentStatusMetaData) arguments.get("paymentStatusMetaData");
  }

  @SuppressWarnings("unchecked")
  public String getStripeOrderId() {
    return (String) arguments.get("stripeOrderId");
  }

  @SuppressWarnings("unchecked")
  public String getPlanTenure() {
    return (String) arguments.get("planTenure");
  }

  @SuppressWarnings("unchecked")
  public String getSubscriptionId() {
    return (String) arguments.get("subscriptionId");
  }

  /**
   * Unlike getShowSuccessPage, this key can be absent. The sixteen-argument Builder constructor
   * does not put it, so an instance built without setSubscription has no entry, and unboxing the
   * null lookup throws NullPointerException. equals, hashCode and toString also call this getter.
   */
  public boolean getSubscription() {
    return (boolean) arguments.get("subscription");
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Comparing getClass rather than using instanceof means an instance of a subclass never equals
    // an instance of this class.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PaymentLoadingFragmentArgs that = (PaymentLoadingFragmentArgs) object;
    // For each key, presence is compared before the value. An instance lacking a String key
    // differs from one mapping it to null, even though the getter returns null for both. The keys
    // are visited in the same order the factories use.
    if (arguments.containsKey("showSuccessPage") != that.arguments.containsKey("showSuccessPage")) {
      return false;
    }
    // Flags are compared as unboxed primitives.
    if (getShowSuccessPage() != that.getShowSuccessPage()) {
      return false;
    }
    if (arguments.containsKey("placeOrderResponse") != that.arguments.containsKey("placeOrderResponse")) {
      return false;
    }
    // Null-tolerant comparison: two nulls match, a null and a non-null differ, and otherwise the
    // value's own equals decides. Equality of the two object arguments therefore depends on how
    // their classes define equals.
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
    if (arguments.containsKey("stripeOrderId") != that.arguments.containsKey("stripeOrderId")) {
      return false;
    }
    if (getStripeOrderId() != null ? !getStripeOrderId().equals(that.getStripeOrderId()) : that.getStripeOrderId() != null) {
      return false;
    }
    if (arguments.containsKey("planTenure") != that.arguments.containsKey("planTenure")) {
      return false;
    }
    if (getPlanTenure() != null ? !getPlanTenure().equals(that.getPlanTenure()) : that.getPlanTenure() != null) {
      return false;
    }
    if (arguments.containsKey("subscriptionId") != that.arguments.containsKey("subscriptionId")) {
      return false;
    }
    if (getSubscriptionId() != null ? !getSubscriptionId().equals(that.getSubscriptionId()) : that.getSubscriptionId() != null) {
      return false;
    }
    // If only one side holds "subscription" the method returns false here. If neither holds it,
    // the next line still runs and the unboxing in getSubscription throws.
    if (arguments.containsKey("subscription") != that.arguments.containsKey("subscription")) {
      return false;
    }
    if (getSubscription() != that.getSubscription()) {
      return false;
    }
    // Reached only when all seventeen keys agree in both presence and value.
    return true;
  }

  @Override
  public int hashCode() {
    // Folds all seventeen values into the result in declaration order, starting from 1 and
    // multiplying by 31 at each step. A true flag adds 1, a false flag adds 0, and a null object
    // adds 0. For example, showSuccessPage true gives 31*1+1 = 32, and a null placeOrderResponse
    // then gives 31*32+0 = 992. Values past the int range wrap around as Java int arithmetic does.
    int result = 1;
    result = 31 * result + (getShowSuccessPage() ? 1 : 0);
    // Uses the object's own hashCode, so it stays consistent with equals only as far as that class
    // keeps its equals and hashCode in agreement.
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
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + (getPaymentStatusMetaData() != null ? getPaymentStatusMetaData().hashCode() : 0);
    result = 31 * result + (getStripeOrderId() != null ? getStripeOrderId().hashCode() : 0);
    result = 31 * result + (getPlanTenure() != null ? getPlanTenure().hashCode() : 0);
    result = 31 * result + (getSubscriptionId() != null ? getSubscriptionId().hashCode() : 0);
    // Presence of the keys is not hashed, only values, which still agrees with equals, since equal
    // instances hold equal values. The call throws if "subscription" is absent.
    result = 31 * result + (getSubscription() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Each value is converted by string concatenation, so objects appear through their own
    // toString and a null appears as the text "null".
    return "PaymentLoadingFragmentArgs{"
        + "showSuccessPage=" + getShowSuccessPage()
        + ", placeOrderResponse=" + getPlaceOrderResponse()
        + ", paymentStatus=" + getPaymentStatus()
        + ", totalPrice=" + getTotalPrice()
        + ", storeId=" + getStoreId()
        + ", storeName=" + getStoreName()
        + ", orderId=" + getOrderId()
        + ", paymentId=" + getPaymentId()
        + ", paymentSignature=" + getPaymentSignature()
        + ", paymentGatewayType=" + getPaymentGatewayType()
        + ", paytmPaymentId=" + getPaytmPaymentId()
        + ", source=" + getSource()
        + ", paymentStatusMetaData=" + getPaymentStatusMetaData()
        + ", stripeOrderId=" + getStripeOrderId()
        + ", planTenure=" + getPlanTenure()
        + ", subscriptionId=" + getSubscriptionId()
        + ", subscription=" + getSubscription()
        + "}";
  }

  public Bundle toBundle() {
    // Writes only the keys present in the map. Every creation path shown puts all sixteen required
    // keys, so fromBundle accepts the result of this method for any instance made by this code.
    Bundle __result = new Bundle();
    if (arguments.containsKey("showSuccessPage")) {
      boolean showSuccessPage = (boolean) arguments.get("showSuccessPage");
      // Stored with putBoolean so that fromBundle's getBoolean reads it back as the same
      // primitive.
      __result.putBoolean("showSuccessPage", showSuccessPage);
    }
    if (arguments.containsKey("placeOrderResponse")) {
      PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) arguments.get("placeOrderResponse");
      // The null check short-circuits the type check. A null value is always written with
      // putParcelable, which stores null under the key whatever interface the class implements. A
      // non-null value goes through putParcelable if the class is Parcelable, otherwise through
      // putSerializable if it is Serializable, and otherwise the method throws
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || placeOrderResponse == null) {
        // Class.cast returns null for a null argument and otherwise checks the type before the
        // bundle receives the value.
        __result.putParcelable("placeOrderResponse", (Parcelable) Parcelable.class.cast(placeOrderResponse));
      } else if (Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
        __result.putSerializable("placeOrderResponse", (Serializable) Serializable.class.cast(placeOrderResponse));
      } else {
        throw new UnsupportedOperationException(PlaceOrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("paymentStatus")) {
      String paymentStatus = (String) arguments.get("paymentStatus");
      // putString keeps a null as given, so getString in fromBundle returns null for it again.
      __result.putString("paymentStatus", paymentStatus);
    }
    if (arguments.containsKey("totalPrice")) {
      String totalPrice = (String) arguments.get("totalPrice");
      __result.putString("totalPrice", totalPrice);
    }
    if (arguments.containsKey("storeId")) {
      String storeId = (String) arguments.get("storeId");
      __result.putString("storeId", storeId);
    }
    if (arguments.containsKey("storeName")) {
      String storeName = (String) arguments.get("storeName");
      __result.putString("storeName", storeName);
    }
    if (arguments.containsKey("orderId")) {
      String orderId = (String) arguments.get("orderId");
      __result.putString("orderId", orderId);
    }
    if (arguments.containsKey("paymentId")) {
      String paymentId = (String) arguments.get("paymentId");
      __result.putString("paymentId", paymentId);
    }
    if (arguments.containsKey("paymentSignature")) {
      String paymentSignature = (String) arguments.get("paymentSignature");
      __result.putString("paymentSignature", paymentSignature);
    }
    if (arguments.containsKey("paymentGatewayType")) {
      String paymentGatewayType = (String) arguments.get("paymentGatewayType");
      __result.putString("paymentGatewayType", paymentGatewayType);
    }
    if (arguments.containsKey("paytmPaymentId")) {
      String paytmPaymentId = (String) arguments.get("paytmPaymentId");
      __result.putString("paytmPaymentId", paytmPaymentId);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    }
    if (arguments.containsKey("paymentStatusMetaData")) {
      PaymentStatusMetaData paymentStatusMetaData = (PaymentStatusMetaData) arguments.get("paymentStatusMetaData");
      // Same null-first choice between putParcelable and putSerializable as for
      // placeOrderResponse.
      if (Parcelable.class.isAssignableFrom(PaymentStatusMetaData.class) || paymentStatusMetaData == null) {
        __result.putParcelable("paymentStatusMetaData", (Parcelable) Parcelable.class.cast(paymentStatusMetaData));
      } else if (Serializable.class.isAssignableFrom(PaymentStatusMetaData.class)) {
        __result.putSerializable("paymentStatusMetaData", (Serializable) Serializable.class.cast(paymentStatusMetaData));
      } else {
        throw new UnsupportedOperationException(PaymentStatusMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("stripeOrderId")) {
      String stripeOrderId = (String) arguments.get("stripeOrderId");
      __result.putString("stripeOrderId", stripeOrderId);
    }
    if (arguments.containsKey("planTenure")) {
      String planTenure = (String) arguments.get("planTenure");
      __result.putString("planTenure", planTenure);
    }
    if (arguments.containsKey("subscriptionId")) {
      String subscriptionId = (String) arguments.get("subscriptionId");
      __result.putString("subscriptionId", subscriptionId);
    }
    // The value written under "subscription" is the stored flag when the key is present.
    if (arguments.containsKey("subscription")) {
      boolean subscription = (boolean) arguments.get("subscription");
      __result.putBoolean("subscription", subscription);
    } else {
      // The optional flag is always written, as false when the map lacks it, so the bundle carries
      // the key even for an instance built without setSubscription.
      __result.putBoolean("subscription", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key but stores each value with SavedStateHandle.set. The casts and
    // boxing only fix the generic type argument of set and do not change the values.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("showSuccessPage")) {
      boolean showSuccessPage = (boolean) arguments.get("showSuccessPage");
      __result.set("showSuccessPage", (Boolean)showSuccessPage);
    }
    if (arguments.containsKey("placeOrderResponse")) {
      PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) arguments.get("placeOrderResponse");
      // The same null-first rule as in toBundle decides whether the value is passed as Parcelable
      // or as Serializable.
      if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || placeOrderResponse == null) {
        __result.set("placeOrderResponse", (Parcelable) Parcelable.class.cast(placeOrderResponse));
      } else if (Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
        __result.set("placeOrderResponse", (Serializable) Serializable.class.cast(placeOrderResponse));
      } else {
        throw new UnsupportedOperationException(PlaceOrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("paymentStatus")) {
      String paymentStatus = (String) arguments.get("paymentStatus");
      __result.set("paymentStatus", (String)paymentStatus);
    }
    if (arguments.containsKey("totalPrice")) {
      String totalPrice = (String) arguments.get("totalPrice");
      __result.set("totalPrice", (String)totalPrice);
    }
    if (arguments.containsKey("storeId")) {
      String storeId = (String) arguments.get("storeId");
      __result.set("storeId", (String)storeId);
    }
    if (arguments.containsKey("storeName")) {
      String storeName = (String) arguments.get("storeName");
      __result.set("storeName", (String)storeName);
    }
    if (arguments.containsKey("orderId")) {
      String orderId = (String) arguments.get("orderId");
      __result.set("orderId", (String)orderId);
    }
    if (arguments.containsKey("paymentId")) {
      String paymentId = (String) arguments.get("paymentId");
      __result.set("paymentId", (String)paymentId);
    }
    if (arguments.containsKey("paymentSignature")) {
      String paymentSignature = (String) arguments.get("paymentSignature");
      __result.set("paymentSignature", (String)paymentSignature);
    }
    if (arguments.containsKey("paymentGatewayType")) {
      String paymentGatewayType = (String) arguments.get("paymentGatewayType");
      __result.set("paymentGatewayType", (String)paymentGatewayType);
    }
    if (arguments.containsKey("paytmPaymentId")) {
      String paytmPaymentId = (String) arguments.get("paytmPaymentId");
      __result.set("paytmPaymentId", (String)paytmPaymentId);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", (String)source);
    }
    if (arguments.containsKey("paymentStatusMetaData")) {
      PaymentStatusMetaData paymentStatusMetaData = (PaymentStatusMetaData) arguments.get("paymentStatusMetaData");
      // Same rule for the second object argument.
      if (Parcelable.class.isAssignableFrom(PaymentStatusMetaData.class) || paymentStatusMetaData == null) {
        __result.set("paymentStatusMetaData", (Parcelable) Parcelable.class.cast(paymentStatusMetaData));
      } else if (Serializable.class.isAssignableFrom(PaymentStatusMetaData.class)) {
        __result.set("paymentStatusMetaData", (Serializable) Serializable.class.cast(paymentStatusMetaData));
      } else {
        throw new UnsupportedOperationException(PaymentStatusMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("stripeOrderId")) {
      String stripeOrderId = (String) arguments.get("stripeOrderId");
      __result.set("stripeOrderId", (String)stripeOrderId);
    }
    if (arguments.containsKey("planTenure")) {
      String planTenure = (String) arguments.get("planTenure");
      __result.set("planTenure", (String)planTenure);
    }
    if (arguments.containsKey("subscriptionId")) {
      String subscriptionId = (String) arguments.get("subscriptionId");
      __result.set("subscriptionId", (String)subscriptionId);
    }
    if (arguments.containsKey("subscription")) {
      boolean subscription = (boolean) arguments.get("subscription");
      __result.set("subscription", (Boolean)subscription);
    } else {
      // Same default as toBundle, so fromSavedStateHandle never reaches its missing-key branch for
      // "subscription" when reading the result.
      __result.set("subscription", (Boolean)false);
    }
    return __result;
  }

  /**
   * Mutable collector with its own map. Each setter replaces one entry and returns this for
   * chaining. build may be called more than once, and each call returns a separate instance
   * holding the map as it stands at that moment.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies every entry of an existing instance, including whether "subscription" is present, so
     * single values can be changed to build a variant while the original instance is left
     * untouched.
     */
    public Builder(PaymentLoadingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Puts all sixteen required values, nulls included, but not "subscription"; that key stays
     * absent until setSubscription is called.
     */
    public Builder(boolean showSuccessPage, PlaceOrderResponse placeOrderResponse,
        String paymentStatus, String totalPrice, String storeId, String storeName, String orderId,
        String paymentId, String paymentSignature, String paymentGatewayType, String paytmPaymentId,
        String source, PaymentStatusMetaData paymentStatusMetaData, String stripeOrderId,
        String planTenure, String subscriptionId) {
      // The primitive flag is autoboxed to Boolean on insertion, so this entry is never null.
      this.arguments.put("showSuccessPage", showSuccessPage);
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
      this.arguments.put("source", source);
      this.arguments.put("paymentStatusMetaData", paymentStatusMetaData);
      this.arguments.put("stripeOrderId", stripeOrderId);
      this.arguments.put("planTenure", planTenure);
      this.arguments.put("subscriptionId", subscriptionId);
    }

    @SuppressWarnings("unchecked")
    public PaymentLoadingFragmentArgs build() {
      // The private constructor copies the map, so setter calls made after build do not reach the
      // returned instance.
      PaymentLoadingFragmentArgs result = new PaymentLoadingFragmentArgs(arguments);
      return result;
    }

    /**
     * put replaces any existing entry for the key. The object and String setters accept null as
     * well.
     */
    public Builder setShowSuccessPage(boolean showSuccessPage) {
      this.arguments.put("showSuccessPage", showSuccessPage);
      return this;
    }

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

    public Builder setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    /**
     * Stores the reference as given, so the built instance shares this object with the caller.
     */
    public Builder setPaymentStatusMetaData(PaymentStatusMetaData paymentStatusMetaData) {
      this.arguments.put("paymentStatusMetaData", paymentStatusMetaData);
      return this;
    }

    public Builder setStripeOrderId(String stripeOrderId) {
      this.arguments.put("stripeOrderId", stripeOrderId);
      return this;
    }

    public Builder setPlanTenure(String planTenure) {
      this.arguments.put("planTenure", planTenure);
      return this;
    }

    public Builder setSubscriptionId(String subscriptionId) {
      this.arguments.put("subscriptionId", subscriptionId);
      return this;
    }

    /**
     * This is the only Builder method that adds "subscription" to a builder created from the
     * sixteen-argument constructor.
     */
    public Builder setSubscription(boolean subscription) {
      this.arguments.put("subscription", subscription);
      return this;
    }

    /**
     * Builder getters read the builder's current map, so they reflect every setter called since
     * construction, and they follow the same unboxing rules as the outer class's getters.
     */
    @SuppressWarnings("unchecked")
    public boolean getShowSuccessPage() {
      return (boolean) arguments.get("showSuccessPage");
    }

    @SuppressWarnings("unchecked")
    public PlaceOrderResponse getPlaceOrderResponse() {
      // Returns the shared reference that will also end up in any instance built from this
      // builder.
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
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public PaymentStatusMetaData getPaymentStatusMetaData() {
      return (PaymentStatusMetaData) arguments.get("paymentStatusMetaData");
    }

    @SuppressWarnings("unchecked")
    public String getStripeOrderId() {
      return (String) arguments.get("stripeOrderId");
    }

    @SuppressWarnings("unchecked")
    public String getPlanTenure() {
      return (String) arguments.get("planTenure");
    }

    @SuppressWarnings("unchecked")
    public String getSubscriptionId() {
      return (String) arguments.get("subscriptionId");
    }

    @SuppressWarnings("unchecked")
    public boolean getSubscription() {
      // Unboxes the lookup. On a builder from the sixteen-argument constructor this throws
      // NullPointerException until setSubscription has been called, because the lookup returns
      // null.
      return (boolean) arguments.get("subscription");
    }
  }
}
