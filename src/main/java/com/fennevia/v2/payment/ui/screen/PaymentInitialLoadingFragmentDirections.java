/*
 * Builds the navigation request that carries a payment result from the initial loading screen to
 * the payment loading screen. A caller gets an action object from the static factory, which stores
 * sixteen values by key in a per-instance map. Chained setters can then overwrite any of those
 * values or add the optional subscription flag. The navigation library reads the finished action
 * through getActionId and getArguments. getArguments copies each stored value into a Bundle under
 * the same key, choosing the Parcelable or Serializable writer for the two model types and
 * defaulting subscription to false. The typed getters, equals, hashCode and toString all read that
 * same map, so a setter call changes what each of them reports.
 */
package com.fennevia.v2.payment.ui.screen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fennevia.R;
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse;
import com.fennevia.v2.payment.data.model.status.PaymentStatusMetaData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Serves only as a holder for the factory method and its nested action class; it keeps no state of
 * its own.
 */
public class PaymentInitialLoadingFragmentDirections {
  /**
   * Private so the holder is never instantiated; callers use the static factory instead.
   */
  private PaymentInitialLoadingFragmentDirections() {
  }

  /**
   * Every parameter is required here, and all but the primitive showSuccessPage may be null. The
   * subscription flag is not a parameter: it can only be added afterwards with setSubscription,
   * and until then it stays absent and reads as false.
   */
  @NonNull
  public static ActionInitialLoadingToPaymentLoadingFragment actionInitialLoadingToPaymentLoadingFragment(
      boolean showSuccessPage, PlaceOrderResponse placeOrderResponse, String paymentStatus,
      String totalPrice, String storeId, String storeName, String orderId, String paymentId,
      String paymentSignature, String paymentGatewayType, String paytmPaymentId, String source,
      PaymentStatusMetaData paymentStatusMetaData, String stripeOrderId, String planTenure,
      String subscriptionId) {
    // Passes the arguments in the order the private constructor declares them. Thirteen of them
    // are Strings, so swapping two of them here would still compile but would store values under
    // the wrong keys.
    return new ActionInitialLoadingToPaymentLoadingFragment(showSuccessPage, placeOrderResponse, paymentStatus, totalPrice, storeId, storeName, orderId, paymentId, paymentSignature, paymentGatewayType, paytmPaymentId, source, paymentStatusMetaData, stripeOrderId, planTenure, subscriptionId);
  }

  /**
   * Mutable: each setter changes the map in place and returns the same object. A chain such as the
   * factory call followed by setSubscription(true) therefore ends with one instance holding all
   * seventeen keys.
   */
  public static class ActionInitialLoadingToPaymentLoadingFragment implements NavDirections {
    /**
     * Raw map from argument key to boxed value. The key strings are reused as the Bundle keys in
     * getArguments, and whether a key is present, not just its value, matters to getArguments and
     * equals. The sixteen constructor keys are present on every instance, while subscription
     * appears only after its setter runs.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so instances come only from the outer factory method; the unchecked suppression is
     * there because puts into the raw HashMap raise unchecked-call warnings.
     */
    @SuppressWarnings("unchecked")
    private ActionInitialLoadingToPaymentLoadingFragment(boolean showSuccessPage,
        PlaceOrderResponse placeOrderResponse, String paymentStatus, String totalPrice,
        String storeId, String storeName, String orderId, String paymentId, String paymentSignature,
        String paymentGatewayType, String paytmPaymentId, String source,
        PaymentStatusMetaData paymentStatusMetaData, String stripeOrderId, String planTenure,
        String subscriptionId) {
      // The boolean is autoboxed to Boolean when stored, which is why the getters later cast with
      // (boolean) to unbox it.
      this.arguments.put("showSuccessPage", showSuccessPage);
      // A null model object is stored as a real entry, so containsKey still reports the key and
      // getArguments still writes it.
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

    /**
     * Each setter replaces the earlier value for its key and returns this, so calls can be chained
     * in any order and the last call for a key wins.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionInitialLoadingToPaymentLoadingFragment setShowSuccessPage(boolean showSuccessPage) {
      this.arguments.put("showSuccessPage", showSuccessPage);
      return this;
    }

    /**
     * Accepts null; getArguments then writes a null Parcelable entry under this key rather than
     * dropping it.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionInitialLoadingToPaymentLoadingFragment setPlaceOrderResponse(
        PlaceOrderResponse placeOrderResponse) {
      this.arguments.put("placeOrderResponse", placeOrderResponse);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionInitialLoadingToPaymentLoadingFragment setPaymentStatus(String paymentStatus) {
      this.arguments.put("paymentStatus", paymentStatus);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionInitialLoadingToPaymentLoadingFragment setTotalPrice(String totalPrice) {
      this.arguments.put("totalPrice", totalPrice);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionInitialLoadingToPaymentLoadingFragment setStoreId(String storeId) {
      this.arguments.put("storeId", storeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionInitialLoadingToPaymentLoadingFragment setStoreName(String storeName) {
      this.arguments.put("storeName", storeName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionInitialLoadingToPaymentLoadingFragment setOrderId(String orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionInitialLoadingToPaymentLoadingFragment setPaymentId(String paymentId) {
      this.arguments.put("paymentId", paymentId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionInitialLoadingToPaymentLoadingFragment setPaymentSignature(String paymentSignature) {
      this.arguments.put("paymentSignature", paymentSignature);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionInitialLoadingToPaymentLoadingFragment setPaymentGatewayType(
        String paymentGatewayType) {
      this.arguments.put("paymentGatewayType", paymentGatewayType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionInitialLoadingToPaymentLoadingFragment setPaytmPaymentId(String paytmPaymentId) {
      this.arguments.put("paytmPaymentId", paytmPaymentId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionInitialLoadingToPaymentLoadingFragment setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionInitialLoadingToPaymentLoadingFragment setPaymentStatusMetaData(
        PaymentStatusMetaData paymentStatusMetaData) {
      this.arguments.put("paymentStatusMetaData", paymentStatusMetaData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionInitialLoadingToPaymentLoadingFragment setStripeOrderId(String stripeOrderId) {
      this.arguments.put("stripeOrderId", stripeOrderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionInitialLoadingToPaymentLoadingFragment setPlanTenure(String planTenure) {
      this.arguments.put("planTenure", planTenure);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionInitialLoadingToPaymentLoadingFragment setSubscriptionId(String subscriptionId) {
      this.arguments.put("subscriptionId", subscriptionId);
      return this;
    }

    /**
     * This is the only place the subscription key is ever written. An action that never calls this
     * setter has no subscription entry and relies on the false defaults in getArguments and
     * getSubscription.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public ActionInitialLoadingToPaymentLoadingFragment setSubscription(boolean subscription) {
      this.arguments.put("subscription", subscription);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so a setter called after a Bundle was built affects
      // only Bundles built later.
      Bundle __result = new Bundle();
      // Only keys present in the map are copied. Because the constructor writes all sixteen of its
      // keys, these checks pass for every instance, and only subscription can actually be missing.
      if (arguments.containsKey("showSuccessPage")) {
        // Unboxing cannot meet a missing value here, because the constructor always stores this
        // key.
        boolean showSuccessPage = (boolean) arguments.get("showSuccessPage");
        __result.putBoolean("showSuccessPage", showSuccessPage);
      }
      if (arguments.containsKey("placeOrderResponse")) {
        PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) arguments.get("placeOrderResponse");
        // The branch is chosen from the declared class, not the runtime object, so it is the same
        // on every call. A null value takes the Parcelable branch whatever the class, since
        // Class.cast returns null for null and putParcelable accepts it.
        if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || placeOrderResponse == null) {
          __result.putParcelable("placeOrderResponse", (Parcelable) Parcelable.class.cast(placeOrderResponse));
        } else if (Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
          // Reached only when the model class is Serializable but not Parcelable and the value is
          // non-null.
          __result.putSerializable("placeOrderResponse", (Serializable) Serializable.class.cast(placeOrderResponse));
        } else {
          // Fails when the Bundle is built, not when the action is constructed. The message names
          // the model class, so the type lacking a supported interface shows up in the stack
          // trace.
          throw new UnsupportedOperationException(PlaceOrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // String values, null included, go straight into the Bundle with putString, so no interface
      // check is needed for them.
      if (arguments.containsKey("paymentStatus")) {
        String paymentStatus = (String) arguments.get("paymentStatus");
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
        // Makes the same declared-class branch choice as for placeOrderResponse, applied to the
        // metadata model under its own key.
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
      // Present only after setSubscription has run; its stored Boolean is unboxed and copied as
      // is.
      if (arguments.containsKey("subscription")) {
        boolean subscription = (boolean) arguments.get("subscription");
        __result.putBoolean("subscription", subscription);
      } else {
        // Writes the default explicitly, so the receiving screen always finds a subscription
        // entry. As a result, an absent flag and an explicit false produce identical Bundles.
        __result.putBoolean("subscription", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action. Navigation uses it to pick the destination, and
      // equals and hashCode also fold it in.
      return R.id.action_initialLoading_to_paymentLoadingFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowSuccessPage() {
      // Unboxing works only because the constructor always stores this key; if the key were
      // absent, this cast would throw a NullPointerException.
      return (boolean) arguments.get("showSuccessPage");
    }

    /**
     * Nullable getters return whatever was last stored, including an explicit null. They cannot
     * tell an absent key from a null value, which is why equals also compares containsKey for each
     * key.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public PlaceOrderResponse getPlaceOrderResponse() {
      return (PlaceOrderResponse) arguments.get("placeOrderResponse");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPaymentStatus() {
      return (String) arguments.get("paymentStatus");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTotalPrice() {
      return (String) arguments.get("totalPrice");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStoreId() {
      return (String) arguments.get("storeId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStoreName() {
      return (String) arguments.get("storeName");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOrderId() {
      return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPaymentId() {
      return (String) arguments.get("paymentId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPaymentSignature() {
      return (String) arguments.get("paymentSignature");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPaymentGatewayType() {
      return (String) arguments.get("paymentGatewayType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPaytmPaymentId() {
      return (String) arguments.get("paytmPaymentId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PaymentStatusMetaData getPaymentStatusMetaData() {
      return (PaymentStatusMetaData) arguments.get("paymentStatusMetaData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStripeOrderId() {
      return (String) arguments.get("stripeOrderId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPlanTenure() {
      return (String) arguments.get("planTenure");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSubscriptionId() {
      return (String) arguments.get("subscriptionId");
    }

    /**
     * Unlike getShowSuccessPage, this getter needs a presence check, because the subscription key
     * may be missing and unboxing a missing value would throw.
     */
    @SuppressWarnings("unchecked")
    public boolean getSubscription() {
      // Not set means the same default that getArguments() writes
      if (!arguments.containsKey("subscription")) {
        return false;
      }
      return (boolean) arguments.get("subscription");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Uses exact class equality rather than instanceof, so only objects of this exact class can
      // compare equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionInitialLoadingToPaymentLoadingFragment that = (ActionInitialLoadingToPaymentLoadingFragment) object;
      // For each key the presence check runs first and the value check second, so an absent key
      // and a key mapped to null count as different.
      if (arguments.containsKey("showSuccessPage") != that.arguments.containsKey("showSuccessPage")) {
        return false;
      }
      // The presence check above passes for both sides, because the constructor sets this key, so
      // unboxing here always finds a value.
      if (getShowSuccessPage() != that.getShowSuccessPage()) {
        return false;
      }
      if (arguments.containsKey("placeOrderResponse") != that.arguments.containsKey("placeOrderResponse")) {
        return false;
      }
      // Handles null on either side: two nulls match, a null and a non-null do not, and otherwise
      // the model class's own equals decides.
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
      // This is the only presence check that can differ between two instances. An action that
      // never called setSubscription is unequal to one that called setSubscription(false), even
      // though both build identical Bundles.
      if (arguments.containsKey("subscription") != that.arguments.containsKey("subscription")) {
        return false;
      }
      if (getSubscription() != that.getSubscription()) {
        return false;
      }
      // Both sides return the same constant, so this check never fails for two instances of this
      // class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Hashes values only, never key presence, so two equal instances always hash alike. The unset
     * and false subscription states also hash alike, which breaks no rule because they are merely
     * unequal.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // The fold multiplies by 31 and starts from 1. For example, showSuccessPage true gives 31 *
      // 1 + 1 = 32, and a null placeOrderResponse next gives 31 * 32 + 0 = 992. Int overflow on
      // later steps simply wraps around.
      result = 31 * result + (getShowSuccessPage() ? 1 : 0);
      // Null values add 0, which matches how equals treats two nulls as equal.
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
      // Reads through getSubscription, so an absent flag contributes 0, the same as an explicit
      // false.
      result = 31 * result + (getSubscription() ? 1 : 0);
      // The action id is added last; it is the same for every instance, so it shifts all hashes
      // alike and never separates two instances.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads through the getters, so an unset subscription prints as false, and the two model
      // objects print through their own toString.
      return "ActionInitialLoadingToPaymentLoadingFragment(actionId=" + getActionId() + "){" + "showSuccessPage=" + getShowSuccessPage() + ", placeOrderResponse=" + getPlaceOrderResponse() + ", paymentStatus=" + getPaymentStatus() + ", totalPrice=" + getTotalPrice() + ", storeId=" + getStoreId() + ", storeName=" + getStoreName() + ", orderId=" + getOrderId() + ", paymentId=" + getPaymentId() + ", paymentSignature=" + getPaymentSignature() + ", paymentGatewayType=" + getPaymentGatewayType() + ", paytmPaymentId=" + getPaytmPaymentId() + ", source=" + getSource() + ", paymentStatusMetaData=" + getPaymentStatusMetaData() + ", stripeOrderId=" + getStripeOrderId() + ", planTenure=" + getPlanTenure() + ", subscriptionId=" + getSubscriptionId() + ", subscription=" + getSubscription() + "}";
    }
  }
}
