/*
 * Packages an order id, an order type, a source string and two boolean flags as a NavDirections
 * object for navigation from a transaction screen to a pooja status screen. The static factory
 * calls the private constructor, which stores all five values in one HashMap; chainable setters
 * overwrite entries and return the same object. getArguments turns the map into a Bundle, writing
 * the flags with putBoolean and the strings with putString. The getters, equals, hashCode and
 * toString read the same map by the same keys. Flags are kept boxed in the map and unboxed on
 * read.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager;

import android.os.Bundle;

import com.fennevia.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class OfferingsTransactionFragmentDirections {
  private OfferingsTransactionFragmentDirections() {
  }

  /**
   * Creates the action with all five values. The strings may be null, but the flags are primitives
   * and so always hold a concrete true or false.
   */
  public static ActionOfferingsTransactionFragmentToOfferingsPoojaStatusFragment actionOfferingsTransactionFragmentToOfferingsPoojaStatusFragment(
      String orderId, boolean isFromVideo, String orderType,
      boolean isFromPaymentSuccess, String source) {
    return new ActionOfferingsTransactionFragmentToOfferingsPoojaStatusFragment(orderId, isFromVideo, orderType, isFromPaymentSuccess, source);
  }

  public static class ActionOfferingsTransactionFragmentToOfferingsPoojaStatusFragment implements NavDirections {
    /**
     * Maps each key to its value, with isFromVideo and isFromPaymentSuccess autoboxed to Boolean.
     * The constructor puts all five keys and nothing removes them.
     */
    private final HashMap arguments = new HashMap();

    private ActionOfferingsTransactionFragmentToOfferingsPoojaStatusFragment(String orderId,
        boolean isFromVideo, String orderType, boolean isFromPaymentSuccess,
        String source) {
      arguments.put("orderId", orderId);
      // The flag is autoboxed here. Storing both flags at construction matters because their
      // getters cast and unbox the entry, so it must already be present.
      arguments.put("isFromVideo", isFromVideo);
      arguments.put("orderType", orderType);
      arguments.put("isFromPaymentSuccess", isFromPaymentSuccess);
      arguments.put("source", source);
    }

    /**
     * Overwrites the order id and returns this for chaining, for example
     * factory(...).setOrderId("a").setSource("x").
     */
    public ActionOfferingsTransactionFragmentToOfferingsPoojaStatusFragment setOrderId(
        String orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    public ActionOfferingsTransactionFragmentToOfferingsPoojaStatusFragment setIsFromVideo(
        boolean isFromVideo) {
      this.arguments.put("isFromVideo", isFromVideo);
      return this;
    }

    public ActionOfferingsTransactionFragmentToOfferingsPoojaStatusFragment setOrderType(
        String orderType) {
      this.arguments.put("orderType", orderType);
      return this;
    }

    public ActionOfferingsTransactionFragmentToOfferingsPoojaStatusFragment setIsFromPaymentSuccess(
        boolean isFromPaymentSuccess) {
      this.arguments.put("isFromPaymentSuccess", isFromPaymentSuccess);
      return this;
    }

    public ActionOfferingsTransactionFragmentToOfferingsPoojaStatusFragment setSource(
        String source) {
      this.arguments.put("source", source);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a new Bundle on each call. The (Boolean) casts below unbox the stored flags, which
      // works because each flag key always holds a Boolean written by the constructor or a setter.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __outArguments.putString("orderId", orderId);
      }
      if (arguments.containsKey("isFromVideo")) {
        boolean isFromVideo = (Boolean) arguments.get("isFromVideo");
        __outArguments.putBoolean("isFromVideo", isFromVideo);
      }
      if (arguments.containsKey("orderType")) {
        String orderType = (String) arguments.get("orderType");
        __outArguments.putString("orderType", orderType);
      }
      if (arguments.containsKey("isFromPaymentSuccess")) {
        boolean isFromPaymentSuccess = (Boolean) arguments.get("isFromPaymentSuccess");
        __outArguments.putBoolean("isFromPaymentSuccess", isFromPaymentSuccess);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __outArguments.putString("source", source);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.action_offeringsTransactionFragment_to_offeringsPoojaStatusFragment;
    }

    @SuppressWarnings("unchecked")
    public String getOrderId() {
      return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromVideo() {
      // Unboxes the stored Boolean into a primitive. The value can't be null, since only boolean
      // parameters ever write this key.
      return (Boolean) arguments.get("isFromVideo");
    }

    @SuppressWarnings("unchecked")
    public String getOrderType() {
      return (String) arguments.get("orderType");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromPaymentSuccess() {
      return (Boolean) arguments.get("isFromPaymentSuccess");
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionOfferingsTransactionFragmentToOfferingsPoojaStatusFragment that = (ActionOfferingsTransactionFragmentToOfferingsPoojaStatusFragment) object;
        if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
          return false;
        }
        // Null-safe comparison: two null order ids are equal, and a null and a non-null one
        // differ.
        if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
          return false;
        }
        if (arguments.containsKey("isFromVideo") != that.arguments.containsKey("isFromVideo")) {
          return false;
        }
        // Flags are compared as primitives with != because they can't be null.
        if (getIsFromVideo() != that.getIsFromVideo()) {
          return false;
        }
        if (arguments.containsKey("orderType") != that.arguments.containsKey("orderType")) {
          return false;
        }
        if (getOrderType() != null ? !getOrderType().equals(that.getOrderType()) : that.getOrderType() != null) {
          return false;
        }
        if (arguments.containsKey("isFromPaymentSuccess") != that.arguments.containsKey("isFromPaymentSuccess")) {
          return false;
        }
        if (getIsFromPaymentSuccess() != that.getIsFromPaymentSuccess()) {
          return false;
        }
        if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
          return false;
        }
        if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same 31-based scheme as for the strings, with each flag contributing 1 for true
      // and 0 for false. With all strings null and both flags false, the value before the action
      // id is 31^6 = 887503681, and the action id is then added with int wraparound.
      int result = 1;
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      result = 31 * result + (getIsFromVideo() ? 1 : 0);
      result = 31 * result + (getOrderType() != null ? getOrderType().hashCode() : 0);
      result = 31 * result + (getIsFromPaymentSuccess() ? 1 : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and all five values, with flags shown as true or false and null
      // strings as "null".
      return "ActionOfferingsTransactionFragmentToOfferingsPoojaStatusFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", isFromVideo=" + getIsFromVideo()
          + ", orderType=" + getOrderType()
          + ", isFromPaymentSuccess=" + getIsFromPaymentSuccess()
          + ", source=" + getSource()
          + "}";
    }
  }
}
