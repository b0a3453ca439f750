/*
 * Builds the navigation actions that lead from the payment loading screen to a success destination
 * or a failure destination, each carrying its payload as named arguments. The outer class exposes
 * only two static factories. Each factory returns a NavDirections object whose constructor stores
 * every argument in a private map and whose chained setters overwrite entries. That object's
 * getArguments turns the map into a Bundle when navigation asks for it. The action id selects the
 * transition in the navigation graph, and equals and hashCode combine the argument values with
 * that id.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.payment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennevia.R;
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData;
import com.fennevia.v2.monetisation.offerings.model.storeList.Store;
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class TeltazaPaymentLoadingFragmentDirections {
  /**
   * Private so the class is never instantiated; callers reach the two actions only through the
   * static factories below.
   */
  private TeltazaPaymentLoadingFragmentDirections() {
  }

  /**
   * Returns a new success action with the arguments passed through unchanged and in the same
   * order. The nullability annotations are hints for tools only; nothing here checks them at
   * runtime, so a null totalPrice is stored as-is.
   */
  @NonNull
  public static ActionPaymentLoadingFragmentToPaymentSuccessFragment actionPaymentLoadingFragmentToPaymentSuccessFragment(
      @NonNull String totalPrice, @NonNull PlaceOrderResponse placeOrderResponse,
      @Nullable String storeName, @Nullable String storeId, @Nullable Store store,
      @Nullable String position, @Nullable String source,
      @Nullable ProductMetaData productMetaData) {
    return new ActionPaymentLoadingFragmentToPaymentSuccessFragment(totalPrice, placeOrderResponse, storeName, storeId, store, position, source, productMetaData);
  }

  /**
   * Note the parameter order differs from the success factory: here storeId comes before
   * storeName, while the success factory takes storeName then storeId. Both are Strings, so
   * swapping them at a call site still compiles and silently sends the id as the name.
   */
  @NonNull
  public static ActionPaymentLoadingFragmentToPaymentFailureFragment actionPaymentLoadingFragmentToPaymentFailureFragment(
      @NonNull String storeId, @NonNull String storeName,
      @Nullable PlaceOrderResponse placeOrderResponse, @Nullable Store store, @Nullable String position,
      @Nullable ProductMetaData productMetaData) {
    return new ActionPaymentLoadingFragmentToPaymentFailureFragment(storeId, storeName, placeOrderResponse, store, position, productMetaData);
  }

  /**
   * Success transition payload. The constructor and setters fill the map, getArguments serialises
   * it, and the getters read it back with casts.
   */
  public static class ActionPaymentLoadingFragmentToPaymentSuccessFragment implements NavDirections {
    /**
     * Keys double as the Bundle keys written in getArguments, so a destination must read exactly
     * these strings. Values are held as Object, which is why every getter casts.
     */
    private final HashMap arguments = new HashMap();

    private ActionPaymentLoadingFragmentToPaymentSuccessFragment(@NonNull String totalPrice,
        @NonNull PlaceOrderResponse placeOrderResponse, @Nullable String storeName,
        @Nullable String storeId, @Nullable Store store, @Nullable String position,
        @Nullable String source, @Nullable ProductMetaData productMetaData) {
      // Every key is put even when its value is null, so containsKey is true for all eight keys
      // for the object's whole life. As a result, getArguments always writes eight entries and the
      // containsKey checks in equals never differ.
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
     * Setters mutate this instance and return it for chaining, e.g.
     * factory(...).setSource("x").setPosition("2"). Each setter replaces the value the constructor
     * stored under the same key.
     */
    @NonNull
    public ActionPaymentLoadingFragmentToPaymentSuccessFragment setTotalPrice(
        @NonNull String totalPrice) {
      this.arguments.put("totalPrice", totalPrice);
      return this;
    }

    @NonNull
    public ActionPaymentLoadingFragmentToPaymentSuccessFragment setPlaceOrderResponse(
        @NonNull PlaceOrderResponse placeOrderResponse) {
      this.arguments.put("placeOrderResponse", placeOrderResponse);
      return this;
    }

    @NonNull
    public ActionPaymentLoadingFragmentToPaymentSuccessFragment setStoreName(
        @Nullable String storeName) {
      this.arguments.put("storeName", storeName);
      return this;
    }

    @NonNull
    public ActionPaymentLoadingFragmentToPaymentSuccessFragment setStoreId(
        @Nullable String storeId) {
      this.arguments.put("storeId", storeId);
      return this;
    }

    @NonNull
    public ActionPaymentLoadingFragmentToPaymentSuccessFragment setStore(@Nullable Store store) {
      this.arguments.put("store", store);
      return this;
    }

    @NonNull
    public ActionPaymentLoadingFragmentToPaymentSuccessFragment setPosition(
        @Nullable String position) {
      this.arguments.put("position", position);
      return this;
    }

    @NonNull
    public ActionPaymentLoadingFragmentToPaymentSuccessFragment setSource(@Nullable String source) {
      this.arguments.put("source", source);
      return this;
    }

    @NonNull
    public ActionPaymentLoadingFragmentToPaymentSuccessFragment setProductMetaData(
        @Nullable ProductMetaData productMetaData) {
      this.arguments.put("productMetaData", productMetaData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so setter changes made before a later call appear
      // in that later Bundle.
      Bundle __result = new Bundle();
      // Strings go straight into the Bundle; a null value is stored as a null entry under the key
      // rather than being left out.
      if (arguments.containsKey("totalPrice")) {
        String totalPrice = (String) arguments.get("totalPrice");
        __result.putString("totalPrice", totalPrice);
      }
      if (arguments.containsKey("placeOrderResponse")) {
        PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) arguments.get("placeOrderResponse");
        // The test is on the declared class, not the runtime object, so a given type takes the
        // same branch for every instance. A null value short-circuits into putParcelable, which
        // stores null under the key. A non-null value of a type that is neither Parcelable nor
        // Serializable fails here with UnsupportedOperationException, when the Bundle is built
        // rather than when the action is created.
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
        // Same branch choice as placeOrderResponse, applied to Store; with store null the key
        // still appears in the Bundle holding null.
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
        // Same branch choice applied to ProductMetaData, the last argument written; the Bundle now
        // holds all eight keys.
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

    @Override
    public int getActionId() {
      // Resource id of the navigation-graph action; navigation uses it together with the Bundle
      // above to pick the success destination.
      return R.id.action_paymentLoadingFragment_to_paymentSuccessFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTotalPrice() {
      // The cast cannot fail for values stored through the typed constructor and setters. A null
      // stored under the key comes back as null despite the annotation.
      return (String) arguments.get("totalPrice");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PlaceOrderResponse getPlaceOrderResponse() {
      return (PlaceOrderResponse) arguments.get("placeOrderResponse");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStoreName() {
      return (String) arguments.get("storeName");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStoreId() {
      return (String) arguments.get("storeId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Store getStore() {
      return (Store) arguments.get("store");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPosition() {
      return (String) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ProductMetaData getProductMetaData() {
      return (ProductMetaData) arguments.get("productMetaData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaymentLoadingFragmentToPaymentSuccessFragment that = (ActionPaymentLoadingFragmentToPaymentSuccessFragment) object;
      // Because the constructor puts every key, this check is true on both sides; the value
      // comparison below decides the result.
      if (arguments.containsKey("totalPrice") != that.arguments.containsKey("totalPrice")) {
        return false;
      }
      // Null-safe comparison: two nulls are equal, one null is unequal, otherwise the value's own
      // equals decides. For PlaceOrderResponse, Store and ProductMetaData, that means identity
      // unless those classes override equals.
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
      // Both objects are the same class here and getActionId returns a constant, so this check
      // only matters if that method changes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Standard 31-multiplier fold in the same field order as equals, with null contributing 0.
      // For example, totalPrice "a" (hash 97) gives 31*1+97 = 128 after the first step. Later
      // steps may overflow int and wrap, which is harmless for hashing.
      int result = 1;
      result = 31 * result + (getTotalPrice() != null ? getTotalPrice().hashCode() : 0);
      result = 31 * result + (getPlaceOrderResponse() != null ? getPlaceOrderResponse().hashCode() : 0);
      result = 31 * result + (getStoreName() != null ? getStoreName().hashCode() : 0);
      result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
      result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
      result = 31 * result + (getPosition() != null ? getPosition().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getProductMetaData() != null ? getProductMetaData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Renders like
      // ActionPaymentLoadingFragmentToPaymentSuccessFragment(actionId=N){totalPrice=..., ...},
      // using each value's own toString and printing null for absent values.
      return "ActionPaymentLoadingFragmentToPaymentSuccessFragment(actionId=" + getActionId() + "){"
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
  }

  /**
   * Failure transition payload with six arguments. It has no totalPrice or source, and unlike the
   * success action it takes placeOrderResponse as nullable and both store strings as required.
   */
  public static class ActionPaymentLoadingFragmentToPaymentFailureFragment implements NavDirections {
    /**
     * Holds the same kind of name-to-value map as the success action, keyed by the Bundle key
     * strings read by the failure destination.
     */
    private final HashMap arguments = new HashMap();

    private ActionPaymentLoadingFragmentToPaymentFailureFragment(@NonNull String storeId,
        @NonNull String storeName, @Nullable PlaceOrderResponse placeOrderResponse,
        @Nullable Store store, @Nullable String position,
        @Nullable ProductMetaData productMetaData) {
      // All six keys are put, nulls included, so every key is present for the object's life and
      // getArguments always writes six entries.
      this.arguments.put("storeId", storeId);
      this.arguments.put("storeName", storeName);
      this.arguments.put("placeOrderResponse", placeOrderResponse);
      this.arguments.put("store", store);
      this.arguments.put("position", position);
      this.arguments.put("productMetaData", productMetaData);
    }

    /**
     * Replaces the stored id and returns this; like every setter here, it changes this instance in
     * place rather than creating a copy.
     */
    @NonNull
    public ActionPaymentLoadingFragmentToPaymentFailureFragment setStoreId(@NonNull String storeId) {
      this.arguments.put("storeId", storeId);
      return this;
    }

    @NonNull
    public ActionPaymentLoadingFragmentToPaymentFailureFragment setStoreName(
        @NonNull String storeName) {
      this.arguments.put("storeName", storeName);
      return this;
    }

    /**
     * Accepts null, which getArguments later writes as a null Parcelable entry under the key.
     */
    @NonNull
    public ActionPaymentLoadingFragmentToPaymentFailureFragment setPlaceOrderResponse(
        @Nullable PlaceOrderResponse placeOrderResponse) {
      this.arguments.put("placeOrderResponse", placeOrderResponse);
      return this;
    }

    @NonNull
    public ActionPaymentLoadingFragmentToPaymentFailureFragment setStore(@Nullable Store store) {
      this.arguments.put("store", store);
      return this;
    }

    @NonNull
    public ActionPaymentLoadingFragmentToPaymentFailureFragment setPosition(
        @Nullable String position) {
      this.arguments.put("position", position);
      return this;
    }

    @NonNull
    public ActionPaymentLoadingFragmentToPaymentFailureFragment setProductMetaData(
        @Nullable ProductMetaData productMetaData) {
      this.arguments.put("productMetaData", productMetaData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      // Rebuilt on each call from the current map, in the fixed order storeId, storeName,
      // placeOrderResponse, store, position, productMetaData.
      Bundle __result = new Bundle();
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
        // Here placeOrderResponse may be null, which takes the putParcelable branch and stores
        // null. A non-null value whose class is neither Parcelable nor Serializable throws
        // UnsupportedOperationException when the Bundle is built.
        if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || placeOrderResponse == null) {
          __result.putParcelable("placeOrderResponse", Parcelable.class.cast(placeOrderResponse));
        } else if (Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
          __result.putSerializable("placeOrderResponse", Serializable.class.cast(placeOrderResponse));
        } else {
          throw new UnsupportedOperationException(PlaceOrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("store")) {
        Store store = (Store) arguments.get("store");
        // Store follows the same rule as in the success action, so both destinations receive it in
        // the same Bundle form.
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
      if (arguments.containsKey("productMetaData")) {
        ProductMetaData productMetaData = (ProductMetaData) arguments.get("productMetaData");
        // ProductMetaData is serialised by the same declared-class test, and it is the last entry
        // written before the Bundle is returned.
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

    @Override
    public int getActionId() {
      // Resource id of the action leading to the failure destination; it differs from the success
      // id, so equals never matches actions of different kinds.
      return R.id.action_paymentLoadingFragment_to_paymentFailureFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStoreId() {
      // Returns whatever the constructor or setStoreId stored, with a null passed in despite the
      // annotation coming back as null.
      return (String) arguments.get("storeId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getStoreName() {
      return (String) arguments.get("storeName");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public PlaceOrderResponse getPlaceOrderResponse() {
      return (PlaceOrderResponse) arguments.get("placeOrderResponse");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Store getStore() {
      return (Store) arguments.get("store");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPosition() {
      return (String) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ProductMetaData getProductMetaData() {
      return (ProductMetaData) arguments.get("productMetaData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPaymentLoadingFragmentToPaymentFailureFragment that = (ActionPaymentLoadingFragmentToPaymentFailureFragment) object;
      // True on both sides because the constructor fills every key; the value check below is what
      // distinguishes two failure actions.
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
      // A null response on both sides counts as equal, so two failure actions built without an
      // order response compare equal if the rest matches.
      if (getPlaceOrderResponse() != null ? !getPlaceOrderResponse().equals(that.getPlaceOrderResponse()) : that.getPlaceOrderResponse() != null) {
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
      if (arguments.containsKey("productMetaData") != that.arguments.containsKey("productMetaData")) {
        return false;
      }
      if (getProductMetaData() != null ? !getProductMetaData().equals(that.getProductMetaData()) : that.getProductMetaData() != null) {
        return false;
      }
      // A constant within this class, so it never changes the outcome for two instances of the
      // failure action.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds six fields and then the action id with multiplier 31, null contributing 0. For
      // example, storeId "a" gives 128 after the first step. The order matches equals, so equal
      // objects get equal hashes.
      int result = 1;
      result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
      result = 31 * result + (getStoreName() != null ? getStoreName().hashCode() : 0);
      result = 31 * result + (getPlaceOrderResponse() != null ? getPlaceOrderResponse().hashCode() : 0);
      result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
      result = 31 * result + (getPosition() != null ? getPosition().hashCode() : 0);
      result = 31 * result + (getProductMetaData() != null ? getProductMetaData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id and all six values, printing null for any absent ones, for example
      // storeId=..., storeName=..., placeOrderResponse=null.
      return "ActionPaymentLoadingFragmentToPaymentFailureFragment(actionId=" + getActionId() + "){"
          + "storeId=" + getStoreId()
          + ", storeName=" + getStoreName()
          + ", placeOrderResponse=" + getPlaceOrderResponse()
          + ", store=" + getStore()
          + ", position=" + getPosition()
          + ", productMetaData=" + getProductMetaData()
          + "}";
    }
  }
}
