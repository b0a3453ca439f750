/*
 * Packages the arguments for the two navigation actions that leave the payment loading screen, one
 * toward a failure page and one toward a success page. Callers get an action object from one of
 * the two static factories, can adjust individual values with chained setters, and then hand it to
 * navigation as a NavDirections. The navigation layer reads the destination from getActionId and
 * the payload from getArguments. Each action keeps its values in a private map keyed by argument
 * name, and getArguments copies them into a Bundle under the same names.
 */
package com.fennevia.v2.payment.ui.screen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.fennevia.R;
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse;
import com.fennevia.v2.payment.data.model.status.PaymentFailurePageMetaData;
import com.fennevia.v2.payment.data.model.status.PaymentSuccessPageMetaData;

import java.io.Serializable;
import java.util.HashMap;

public class PaymentLoadingFragmentDirections {
  /**
   * The private constructor blocks instances, so the outer class only groups the static factories
   * and the two nested action types.
   */
  private PaymentLoadingFragmentDirections() {
  }

  /**
   * Returns a fresh failure action holding all four values, nulls included. Nothing is checked or
   * serialized until getArguments runs.
   */
  public static ActionPaymentLoadingFragmentToPaymentFailureFragment actionPaymentLoadingFragmentToPaymentFailureFragment(
      String storeId, String storeName, PlaceOrderResponse placeOrderResponse,
      PaymentFailurePageMetaData paymentStatusMetaData) {
    return new ActionPaymentLoadingFragmentToPaymentFailureFragment(storeId, storeName, placeOrderResponse, paymentStatusMetaData);
  }

  /**
   * Parameter order here differs from the failure factory (totalPrice first, then the order
   * response, then storeName before storeId), so positional callers must follow this exact
   * sequence.
   */
  public static ActionPaymentLoadingFragmentToPaymentSuccessFragment actionPaymentLoadingFragmentToPaymentSuccessFragment(
      String totalPrice, PlaceOrderResponse placeOrderResponse,
      String storeName, String storeId, String source,
      PaymentSuccessPageMetaData paymentStatusMetaData) {
    return new ActionPaymentLoadingFragmentToPaymentSuccessFragment(totalPrice, placeOrderResponse, storeName, storeId, source, paymentStatusMetaData);
  }

  public static class ActionPaymentLoadingFragmentToPaymentFailureFragment implements NavDirections {
    /**
     * Raw map from argument name to value, and the single source for getters, getArguments,
     * equals, hashCode and toString. The constructor fills every key and nothing removes one, so a
     * key stays present even when its value is null.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the outer factory method. It puts all four keys up
     * front so every later presence check finds them.
     */
    private ActionPaymentLoadingFragmentToPaymentFailureFragment(
        String storeId, String storeName, PlaceOrderResponse placeOrderResponse,
        PaymentFailurePageMetaData paymentStatusMetaData) {
      this.arguments.put("storeId", storeId);
      this.arguments.put("storeName", storeName);
      this.arguments.put("placeOrderResponse", placeOrderResponse);
      this.arguments.put("paymentStatusMetaData", paymentStatusMetaData);
    }

    /**
     * Setters overwrite the stored value and return this, so calls can be chained before the
     * action is passed to navigation.
     */
    public ActionPaymentLoadingFragmentToPaymentFailureFragment setStoreId(String storeId) {
      this.arguments.put("storeId", storeId);
      return this;
    }

    public ActionPaymentLoadingFragmentToPaymentFailureFragment setStoreName(String storeName) {
      this.arguments.put("storeName", storeName);
      return this;
    }

    public ActionPaymentLoadingFragmentToPaymentFailureFragment setPlaceOrderResponse(
        PlaceOrderResponse placeOrderResponse) {
      this.arguments.put("placeOrderResponse", placeOrderResponse);
      return this;
    }

    public ActionPaymentLoadingFragmentToPaymentFailureFragment setPaymentStatusMetaData(
        PaymentFailurePageMetaData paymentStatusMetaData) {
      this.arguments.put("paymentStatusMetaData", paymentStatusMetaData);
      return this;
    }

    /**
     * Builds a new Bundle on every call from the current map contents, so setter calls made after
     * an earlier call show up in the next one.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Any reader of the Bundle must use these exact key strings, because they are the only link
      // between the stored value and whoever unpacks it.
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
        // The branch is chosen by the declared class, not the runtime value. A null value always
        // takes the Parcelable path and stores a null entry under the key, even when the class is
        // only Serializable.
        if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || placeOrderResponse == null) {
          __result.putParcelable("placeOrderResponse", (Parcelable) Parcelable.class.cast(placeOrderResponse));
        } else if (Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
          __result.putSerializable("placeOrderResponse", (Serializable) Serializable.class.cast(placeOrderResponse));
        } else {
          // Reached only when the class is neither Parcelable nor Serializable. The failure then
          // surfaces when the arguments are built, not when the action is created.
          throw new UnsupportedOperationException(PlaceOrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("paymentStatusMetaData")) {
        PaymentFailurePageMetaData paymentStatusMetaData = (PaymentFailurePageMetaData) arguments.get("paymentStatusMetaData");
        // Same rule as for the order response: the static type picks putParcelable or
        // putSerializable, and null goes through putParcelable.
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

    /**
     * Navigation uses this resource id to choose the destination, and equals and hashCode fold it
     * in as well.
     */
    @Override
    public int getActionId() {
      return R.id.action_paymentLoadingFragment_to_paymentFailureFragment;
    }

    /**
     * The cast is unchecked against the raw map. It holds because only the typed constructor and
     * setters write this key.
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

    /**
     * Two actions are equal when they are the same class, agree key by key on presence and value,
     * and share the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaymentLoadingFragmentToPaymentFailureFragment that = (ActionPaymentLoadingFragmentToPaymentFailureFragment) object;
      // For each key, presence is compared before value, so an absent key and a key holding null
      // would count as different even though both getters return null.
      if (arguments.containsKey("storeId") != that.arguments.containsKey("storeId")) {
        return false;
      }
      // Null-aware comparison: both null counts as a match. Otherwise the left value's equals
      // decides, so the result for the object fields depends on how those classes define equals.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the same fields as equals with the usual multiply-by-31 scheme, so equal actions
     * hash alike. Presence is not hashed, which is consistent because equals is stricter than the
     * hash. With every value null, the result is 31^5 + actionId = 28629151 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
      result = 31 * result + (getStoreName() != null ? getStoreName().hashCode() : 0);
      result = 31 * result + (getPlaceOrderResponse() != null ? getPlaceOrderResponse().hashCode() : 0);
      result = 31 * result + (getPaymentStatusMetaData() != null ? getPaymentStatusMetaData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Lists the action id and every value through its own toString. Any sensitive content in the
     * order response or metadata would therefore appear wherever this string is logged.
     */
    @Override
    public String toString() {
      return "ActionPaymentLoadingFragmentToPaymentFailureFragment(actionId=" + getActionId() + "){"
          + "storeId=" + getStoreId()
          + ", storeName=" + getStoreName()
          + ", placeOrderResponse=" + getPlaceOrderResponse()
          + ", paymentStatusMetaData=" + getPaymentStatusMetaData()
          + "}";
    }
  }

  /**
   * Success counterpart of the failure action, with six arguments including a price string and a
   * source string, and the success-specific metadata type.
   */
  public static class ActionPaymentLoadingFragmentToPaymentSuccessFragment implements NavDirections {
    /**
     * Same map contract as the failure action: all six keys are put at construction and only
     * overwritten afterwards.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Stores the values in the factory's argument order. The map keys, not the position, decide
     * how each value is later read and bundled.
     */
    private ActionPaymentLoadingFragmentToPaymentSuccessFragment(
        String totalPrice, PlaceOrderResponse placeOrderResponse,
        String storeName, String storeId, String source,
        PaymentSuccessPageMetaData paymentStatusMetaData) {
      this.arguments.put("totalPrice", totalPrice);
      this.arguments.put("placeOrderResponse", placeOrderResponse);
      this.arguments.put("storeName", storeName);
      this.arguments.put("storeId", storeId);
      this.arguments.put("source", source);
      this.arguments.put("paymentStatusMetaData", paymentStatusMetaData);
    }

    /**
     * Like the other setters, replaces the value in place and returns this for chaining. The price
     * is kept as a string, so no numeric parsing or formatting happens here.
     */
    public ActionPaymentLoadingFragmentToPaymentSuccessFragment setTotalPrice(
        String totalPrice) {
      this.arguments.put("totalPrice", totalPrice);
      return this;
    }

    public ActionPaymentLoadingFragmentToPaymentSuccessFragment setPlaceOrderResponse(
        PlaceOrderResponse placeOrderResponse) {
      this.arguments.put("placeOrderResponse", placeOrderResponse);
      return this;
    }

    public ActionPaymentLoadingFragmentToPaymentSuccessFragment setStoreName(
        String storeName) {
      this.arguments.put("storeName", storeName);
      return this;
    }

    public ActionPaymentLoadingFragmentToPaymentSuccessFragment setStoreId(String storeId) {
      this.arguments.put("storeId", storeId);
      return this;
    }

    public ActionPaymentLoadingFragmentToPaymentSuccessFragment setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    public ActionPaymentLoadingFragmentToPaymentSuccessFragment setPaymentStatusMetaData(
        PaymentSuccessPageMetaData paymentStatusMetaData) {
      this.arguments.put("paymentStatusMetaData", paymentStatusMetaData);
      return this;
    }

    /**
     * Walks the six keys in a fixed order. The strings go straight into the Bundle, and the two
     * object values go through the Parcelable-or-Serializable selection.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("totalPrice")) {
        String totalPrice = (String) arguments.get("totalPrice");
        __result.putString("totalPrice", totalPrice);
      }
      if (arguments.containsKey("placeOrderResponse")) {
        PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) arguments.get("placeOrderResponse");
        // As in the failure action, the Parcelable check uses the declared class, and a null order
        // response is stored through putParcelable.
        if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || placeOrderResponse == null) {
          __result.putParcelable("placeOrderResponse", (Parcelable) Parcelable.class.cast(placeOrderResponse));
        } else if (Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
          __result.putSerializable("placeOrderResponse", (Serializable) Serializable.class.cast(placeOrderResponse));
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
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      if (arguments.containsKey("paymentStatusMetaData")) {
        PaymentSuccessPageMetaData paymentStatusMetaData = (PaymentSuccessPageMetaData) arguments.get("paymentStatusMetaData");
        // The success metadata type follows the same rule. If it implements neither interface,
        // getArguments throws on each call.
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

    /**
     * Distinct from the failure action's id, so the two action types never compare equal even with
     * matching values.
     */
    @Override
    public int getActionId() {
      return R.id.action_paymentLoadingFragment_to_paymentSuccessFragment;
    }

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
     * Field by field in declaration order, returning false at the first presence or value
     * mismatch, then comparing action ids last.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaymentLoadingFragmentToPaymentSuccessFragment that = (ActionPaymentLoadingFragmentToPaymentSuccessFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Six fields plus the action id. With every value null the intermediate 31^7 overflows int and
     * wraps: 31 * 887503681 = 27512614111, which reduces modulo 2^32 to 1742810335, and the result
     * is 1742810335 + actionId, wrapping again if the sum passes the int range.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getTotalPrice() != null ? getTotalPrice().hashCode() : 0);
      result = 31 * result + (getPlaceOrderResponse() != null ? getPlaceOrderResponse().hashCode() : 0);
      result = 31 * result + (getStoreName() != null ? getStoreName().hashCode() : 0);
      result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getPaymentStatusMetaData() != null ? getPaymentStatusMetaData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Field order in the text follows the constructor's argument order, not alphabetical order.
     */
    @Override
    public String toString() {
      return "ActionPaymentLoadingFragmentToPaymentSuccessFragment(actionId=" + getActionId() + "){"
          + "totalPrice=" + getTotalPrice()
          + ", placeOrderResponse=" + getPlaceOrderResponse()
          + ", storeName=" + getStoreName()
          + ", storeId=" + getStoreId()
          + ", source=" + getSource()
          + ", paymentStatusMetaData=" + getPaymentStatusMetaData()
          + "}";
    }
  }
}
