/*
 * Builds the navigation requests that leave the offerings cart screen. One request carries no
 * data, and three carry typed values. Each factory method returns an action object whose private
 * map holds every argument key set by its constructor, and setters overwrite single values and
 * return the same object for chaining. When getArguments is called, the map is copied into a
 * Bundle: Strings go in with putString, and model objects go in with putParcelable or
 * putSerializable, chosen by checking the declared class. equals, hashCode and toString are built
 * from the same getters plus the action id.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fennevia.R;
import com.fennevia.v2.monetisation.offerings.model.productList.Product;
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData;
import com.fennevia.v2.monetisation.offerings.model.storeList.Store;
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse;

import java.io.Serializable;
import java.util.HashMap;

public class OfferingsCartViewFragmentDirections {
  /**
   * Private, so no instance is ever created; all access goes through the static factory methods.
   */
  private OfferingsCartViewFragmentDirections() {
  }

  /**
   * The target needs no arguments, so ActionOnlyNavDirections is enough: it reports only this
   * action id and, in the navigation library, an empty argument Bundle.
   */
  public static NavDirections actionOfferingsCartViewFragmentToNavigationLogin() {
    return new ActionOnlyNavDirections(R.id.action_offeringsCartViewFragment_to_navigation_login);
  }

  /**
   * Both values are stored even when null, so the resulting Bundle always contains the product and
   * source keys. A null product is written as a null Parcelable entry rather than left out.
   */
  public static ActionOfferingsCartViewFragmentToPrayerInputFragment actionOfferingsCartViewFragmentToPrayerInputFragment(
      Product product, String source) {
    return new ActionOfferingsCartViewFragmentToPrayerInputFragment(product, source);
  }

  /**
   * Takes all fifteen values by position, and twelve of them are Strings. Swapping two adjacent
   * String arguments still compiles and only shows up as wrong data at the destination, so call
   * sites must keep this exact order. Every value, null included, becomes a Bundle entry.
   */
  public static ActionOfferingsCartViewFragmentToPaymentLoadingFragment actionOfferingsCartViewFragmentToPaymentLoadingFragment(
      PlaceOrderResponse placeOrderResponse, String paymentStatus, String totalPrice, String storeId,
      String storeName, String orderId, String paymentId, String paymentSignature,
      String paymentGatewayType, String paytmPaymentId, Store store, String position,
      String source, ProductMetaData productMetaData, String stripeOrderId) {
    return new ActionOfferingsCartViewFragmentToPaymentLoadingFragment(placeOrderResponse, paymentStatus, totalPrice, storeId, storeName, orderId, paymentId, paymentSignature, paymentGatewayType, paytmPaymentId, store, position, source, productMetaData, stripeOrderId);
  }

  /**
   * Takes the same product and source as the prayer input action, plus storeName. Objects from the
   * two methods are never equal even with equal values, because equals also requires the same
   * class.
   */
  public static ActionOfferingsCartViewFragmentToOfferingsPrayerPreviewBottomSheet actionOfferingsCartViewFragmentToOfferingsPrayerPreviewBottomSheet(
      Product product, String source, String storeName) {
    return new ActionOfferingsCartViewFragmentToOfferingsPrayerPreviewBottomSheet(product, source, storeName);
  }

  /**
   * Mutable holder for the product and source bound for the prayer input destination. Instances
   * come only from the outer factory method, because the constructor is private.
   */
  public static class ActionOfferingsCartViewFragmentToPrayerInputFragment implements NavDirections {
    /**
     * Raw map from argument name to value. No key is ever removed, and the constructor puts both
     * keys, so containsKey is true for each name on every instance. Null values are kept as real
     * entries.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so only the factory above creates it, which guarantees both keys exist from the
     * start.
     */
    private ActionOfferingsCartViewFragmentToPrayerInputFragment(Product product, String source) {
      this.arguments.put("product", product);
      this.arguments.put("source", source);
    }

    /**
     * Replaces the stored product and returns this, so calls chain, e.g. factory(p,
     * s).setSource(t). Changing a value after the object is placed in a hash-based collection
     * changes its hashCode and can make it unfindable there.
     */
    public ActionOfferingsCartViewFragmentToPrayerInputFragment setProduct(Product product) {
      this.arguments.put("product", product);
      return this;
    }

    public ActionOfferingsCartViewFragmentToPrayerInputFragment setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    /**
     * Resource id of the navigation action; NavController.navigate(NavDirections) reads it
     * together with getArguments to pick the destination.
     */
    @Override
    public int getActionId() {
      return R.id.action_offeringsCartViewFragment_to_prayerInputFragment;
    }

    /**
     * Builds a new Bundle on every call, so adding or removing entries in the returned Bundle does
     * not touch this object. A setter called afterwards is seen only by the next call.
     */
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true given the constructor; the check keeps keys that were never set out of the
      // Bundle.
      if (arguments.containsKey("product")) {
        Product product = (Product) arguments.get("product");
        // The test uses the declared class Product, not the runtime object, so every call takes
        // the same branch for a non-null value. A null product skips the type checks and goes to
        // putParcelable, because Parcelable.class.cast(null) returns null; a null therefore never
        // reaches the exception branch.
        if (Parcelable.class.isAssignableFrom(Product.class) || product == null) {
          __result.putParcelable("product", Parcelable.class.cast(product));
        } else if (Serializable.class.isAssignableFrom(Product.class)) {
          __result.putSerializable("product", Serializable.class.cast(product));
        } else {
          // Reached only for a non-null product whose declared class is neither Parcelable nor
          // Serializable. The failure then happens when the Bundle is built, not when the value is
          // set.
          throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        // putString accepts null, so a null source is stored under the key and reads back as null.
        __result.putString("source", source);
      }
      return __result;
    }

    /**
     * The cast cannot fail, because only the typed constructor and setProduct write this key.
     */
    @SuppressWarnings("unchecked")
    public Product getProduct() {
      return (Product) arguments.get("product");
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    /**
     * Two actions are equal when they are of the same class, hold the same keys, have equal values
     * under each key (null equals null), and report the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsCartViewFragmentToPrayerInputFragment that = (ActionOfferingsCartViewFragmentToPrayerInputFragment) object;
      // Presence is checked before the value because both a missing key and a key mapped to null
      // make the getter return null; this step keeps those two cases apart.
      if (arguments.containsKey("product") != that.arguments.containsKey("product")) {
        return false;
      }
      // Null-safe comparison: two nulls match, a null and a non-null do not, and otherwise
      // Product.equals decides.
      if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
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

    /**
     * Combines the getters in the same order as equals, using the multiply-by-31 pattern. Key
     * presence is not hashed, which stays consistent because equal objects have equal values. With
     * both values null: 1, then 31, then 961, then 961*31 + actionId = 29791 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The text depends on each value's own toString, and a null prints as null.
     */
    @Override
    public String toString() {
      return "ActionOfferingsCartViewFragmentToPrayerInputFragment(actionId=" + getActionId() + "){"
          + "product=" + getProduct()
          + ", source=" + getSource()
          + "}";
    }
  }

  /**
   * Carries the order, payment and store details to the payment loading destination in one object.
   * Three values are model objects and the other twelve are Strings.
   */
  public static class ActionOfferingsCartViewFragmentToPaymentLoadingFragment implements NavDirections {
    /**
     * Holds all fifteen keys from construction onward, since nothing removes them, so each getter
     * reads a present key even when its value is null.
     */
    private final HashMap arguments = new HashMap();

    private ActionOfferingsCartViewFragmentToPaymentLoadingFragment(
        PlaceOrderResponse placeOrderResponse, String paymentStatus, String totalPrice,
        String storeId, String storeName, String orderId, String paymentId,
        String paymentSignature, String paymentGatewayType, String paytmPaymentId, Store store,
        String position, String source, ProductMetaData productMetaData, String stripeOrderId) {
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
     * Each setter below overwrites one key and returns this. A caller can adjust single fields
     * after the factory call, e.g. with a chain of setStore and setPosition.
     */
    public ActionOfferingsCartViewFragmentToPaymentLoadingFragment setPlaceOrderResponse(
        PlaceOrderResponse placeOrderResponse) {
      this.arguments.put("placeOrderResponse", placeOrderResponse);
      return this;
    }

    public ActionOfferingsCartViewFragmentToPaymentLoadingFragment setPaymentStatus(
        String paymentStatus) {
      this.arguments.put("paymentStatus", paymentStatus);
      return this;
    }

    public ActionOfferingsCartViewFragmentToPaymentLoadingFragment setTotalPrice(
        String totalPrice) {
      this.arguments.put("totalPrice", totalPrice);
      return this;
    }

    public ActionOfferingsCartViewFragmentToPaymentLoadingFragment setStoreId(String storeId) {
      this.arguments.put("storeId", storeId);
      return this;
    }

    public ActionOfferingsCartViewFragmentToPaymentLoadingFragment setStoreName(String storeName) {
      this.arguments.put("storeName", storeName);
      return this;
    }

    public ActionOfferingsCartViewFragmentToPaymentLoadingFragment setOrderId(String orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    public ActionOfferingsCartViewFragmentToPaymentLoadingFragment setPaymentId(String paymentId) {
      this.arguments.put("paymentId", paymentId);
      return this;
    }

    public ActionOfferingsCartViewFragmentToPaymentLoadingFragment setPaymentSignature(
        String paymentSignature) {
      this.arguments.put("paymentSignature", paymentSignature);
      return this;
    }

    public ActionOfferingsCartViewFragmentToPaymentLoadingFragment setPaymentGatewayType(
        String paymentGatewayType) {
      this.arguments.put("paymentGatewayType", paymentGatewayType);
      return this;
    }

    public ActionOfferingsCartViewFragmentToPaymentLoadingFragment setPaytmPaymentId(
        String paytmPaymentId) {
      this.arguments.put("paytmPaymentId", paytmPaymentId);
      return this;
    }

    public ActionOfferingsCartViewFragmentToPaymentLoadingFragment setStore(Store store) {
      this.arguments.put("store", store);
      return this;
    }

    public ActionOfferingsCartViewFragmentToPaymentLoadingFragment setPosition(String position) {
      this.arguments.put("position", position);
      return this;
    }

    public ActionOfferingsCartViewFragmentToPaymentLoadingFragment setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    public ActionOfferingsCartViewFragmentToPaymentLoadingFragment setProductMetaData(
        ProductMetaData productMetaData) {
      this.arguments.put("productMetaData", productMetaData);
      return this;
    }

    public ActionOfferingsCartViewFragmentToPaymentLoadingFragment setStripeOrderId(
        String stripeOrderId) {
      this.arguments.put("stripeOrderId", stripeOrderId);
      return this;
    }

    /**
     * Id of the navigation action to the payment loading destination.
     */
    @Override
    public int getActionId() {
      return R.id.action_offeringsCartViewFragment_to_paymentLoadingFragment;
    }

    /**
     * Writes the keys in constructor order. Strings go in through putString, and the three model
     * values go through the same Parcelable-then-Serializable test used by the other actions.
     */
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("placeOrderResponse")) {
        PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) arguments.get("placeOrderResponse");
        // The branch is chosen by the declared PlaceOrderResponse class, and a null response
        // always goes to putParcelable as a null entry.
        if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || placeOrderResponse == null) {
          __result.putParcelable("placeOrderResponse", Parcelable.class.cast(placeOrderResponse));
        } else if (Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
          __result.putSerializable("placeOrderResponse", Serializable.class.cast(placeOrderResponse));
        } else {
          throw new UnsupportedOperationException(PlaceOrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Each String is copied as is, null included; an empty string gets no special handling.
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
      // Store follows the same rule. If Store is neither Parcelable nor Serializable, a non-null
      // store throws here, and the Bundle built so far is never returned.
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
        String position = (String) arguments.get("position");
        __result.putString("position", position);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      // ProductMetaData follows the same rule, and a null value still produces a key.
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
      // This is the last key, so the returned Bundle holds fifteen entries.
      if (arguments.containsKey("stripeOrderId")) {
        String stripeOrderId = (String) arguments.get("stripeOrderId");
        __result.putString("stripeOrderId", stripeOrderId);
      }
      return __result;
    }

    /**
     * Getters return the stored reference, not a copy, so changes made to a returned model object
     * are also visible through this action.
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

    @SuppressWarnings("unchecked")
    public ProductMetaData getProductMetaData() {
      return (ProductMetaData) arguments.get("productMetaData");
    }

    @SuppressWarnings("unchecked")
    public String getStripeOrderId() {
      return (String) arguments.get("stripeOrderId");
    }

    /**
     * The result depends on the model classes' own equals methods. If they do not override
     * Object.equals, two separately built but identical responses compare unequal.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsCartViewFragmentToPaymentLoadingFragment that = (ActionOfferingsCartViewFragmentToPaymentLoadingFragment) object;
      // Presence and value are compared for each key. As in the other actions, checking presence
      // keeps a missing key distinct from a null value.
      if (arguments.containsKey("placeOrderResponse") != that.arguments.containsKey("placeOrderResponse")) {
        return false;
      }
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
      // The final check, reached only after all fifteen values match.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Sixteen terms are folded with 31, and int arithmetic wraps silently on overflow, which does
     * not matter for a hash. Equal objects hash equally because each term uses the same getter
     * that equals compares.
     */
    @Override
    public int hashCode() {
      int result = 1;
      // A null value contributes 0, so a null and a model whose hashCode is 0 add the same term.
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
      // The action id goes in last, as in the other two actions.
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Prints every stored value through String concatenation, so null values appear as null.
     */
    @Override
    public String toString() {
      return "ActionOfferingsCartViewFragmentToPaymentLoadingFragment(actionId=" + getActionId() + "){"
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
  }

  /**
   * Carries product, source and storeName to the prayer preview bottom sheet. It has the same
   * structure as the prayer input action, plus one extra String key.
   */
  public static class ActionOfferingsCartViewFragmentToOfferingsPrayerPreviewBottomSheet implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * All three keys are stored at construction, so getArguments always writes three entries.
     */
    private ActionOfferingsCartViewFragmentToOfferingsPrayerPreviewBottomSheet(Product product,
        String source, String storeName) {
      this.arguments.put("product", product);
      this.arguments.put("source", source);
      this.arguments.put("storeName", storeName);
    }

    /**
     * Each setter overwrites one key and returns this for chaining.
     */
    public ActionOfferingsCartViewFragmentToOfferingsPrayerPreviewBottomSheet setProduct(Product product) {
      this.arguments.put("product", product);
      return this;
    }

    public ActionOfferingsCartViewFragmentToOfferingsPrayerPreviewBottomSheet setSource(
        String source) {
      this.arguments.put("source", source);
      return this;
    }

    public ActionOfferingsCartViewFragmentToOfferingsPrayerPreviewBottomSheet setStoreName(
        String storeName) {
      this.arguments.put("storeName", storeName);
      return this;
    }

    @Override
    public int getActionId() {
      return R.id.action_offeringsCartViewFragment_to_offeringsPrayerPreviewBottomSheet;
    }

    /**
     * Same conversion as the prayer input action, with storeName added as a String entry at the
     * end.
     */
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("product")) {
        Product product = (Product) arguments.get("product");
        if (Parcelable.class.isAssignableFrom(Product.class) || product == null) {
          __result.putParcelable("product", Parcelable.class.cast(product));
        } else if (Serializable.class.isAssignableFrom(Product.class)) {
          __result.putSerializable("product", Serializable.class.cast(product));
        } else {
          throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      // A null storeName is stored as a null String under the key.
      if (arguments.containsKey("storeName")) {
        String storeName = (String) arguments.get("storeName");
        __result.putString("storeName", storeName);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public Product getProduct() {
      return (Product) arguments.get("product");
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    /**
     * Returns null when storeName was set to null.
     */
    @SuppressWarnings("unchecked")
    public String getStoreName() {
      return (String) arguments.get("storeName");
    }

    /**
     * Compares product, source and storeName by presence and then by value, and finally compares
     * the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsCartViewFragmentToOfferingsPrayerPreviewBottomSheet that = (ActionOfferingsCartViewFragmentToOfferingsPrayerPreviewBottomSheet) object;
      if (arguments.containsKey("product") != that.arguments.containsKey("product")) {
        return false;
      }
      if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
        return false;
      }
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (arguments.containsKey("storeName") != that.arguments.containsKey("storeName")) {
        return false;
      }
      if (getStoreName() != null ? !getStoreName().equals(that.getStoreName()) : that.getStoreName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * With all three values null: 1, then 31, then 961, then 29791, then 29791*31 + actionId =
     * 923521 + actionId.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getStoreName() != null ? getStoreName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Built from the getters in field order.
     */
    @Override
    public String toString() {
      return "ActionOfferingsCartViewFragmentToOfferingsPrayerPreviewBottomSheet(actionId=" + getActionId() + "){"
          + "product=" + getProduct()
          + ", source=" + getSource()
          + ", storeName=" + getStoreName()
          + "}";
    }
  }
}
