/*
 * Describes the navigation actions that leave the offerings user bottom sheet: one to login with
 * no arguments, and one to the offerings cart view that carries seven nullable store and product
 * values. The static factory methods are the only way to get an action, since both constructors
 * are private. The cart action keeps its values in one map. Its fluent setters change that map,
 * and `getArguments()` turns it into a `Bundle` for the Navigation library. The same map drives
 * `equals`, `hashCode` and `toString`, so two actions with the same values compare equal.
 */
package com.fennevia.v2.monetisation.offerings.ui.bottomsheet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennevia.R;
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData;
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo;
import com.fennevia.v2.monetisation.offerings.model.storeList.Store;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class OfferingsUserBottomSheetDirections {
  /**
   * The private constructor blocks instances, so callers use only the static factory methods.
   */
  private OfferingsUserBottomSheetDirections() {
  }

  @NonNull
  public static NavDirections actionOfferingsUserBottomSheetToLogin() {
    // The login action carries no arguments, so an `ActionOnlyNavDirections` holding just the
    // action id is enough.
    return new ActionOnlyNavDirections(R.id.action_offeringsUserBottomSheet_to_login);
  }

  @NonNull
  public static ActionOfferingsUserBottomSheetToOfferingsCartViewFragment actionOfferingsUserBottomSheetToOfferingsCartViewFragment(
      @Nullable String storeId, @Nullable String storeName, @Nullable Store store,
      @Nullable String position, @Nullable String source, @Nullable StoreInfo storeInfo,
      @Nullable ProductMetaData productMetaData) {
    // Each of the seven values is passed on as given, null included, so callers need not fill any
    // of them.
    return new ActionOfferingsUserBottomSheetToOfferingsCartViewFragment(storeId, storeName, store, position, source, storeInfo, productMetaData);
  }

  public static class ActionOfferingsUserBottomSheetToOfferingsCartViewFragment implements NavDirections {
    /**
     * Raw map from argument name to value. The getters give each value its type through a cast, so
     * a key must always be written with the type its getter expects.
     */
    private final HashMap arguments = new HashMap();

    private ActionOfferingsUserBottomSheetToOfferingsCartViewFragment(@Nullable String storeId,
        @Nullable String storeName, @Nullable Store store, @Nullable String position,
        @Nullable String source, @Nullable StoreInfo storeInfo,
        @Nullable ProductMetaData productMetaData) {
      // Every key is put here, even with a null value. So for any instance each `containsKey`
      // check in `getArguments()` and `equals` is true, and the bundle always has all seven
      // entries.
      this.arguments.put("storeId", storeId);
      this.arguments.put("storeName", storeName);
      this.arguments.put("store", store);
      this.arguments.put("position", position);
      this.arguments.put("source", source);
      this.arguments.put("storeInfo", storeInfo);
      this.arguments.put("productMetaData", productMetaData);
    }

    @NonNull
    public ActionOfferingsUserBottomSheetToOfferingsCartViewFragment setStoreId(
        @Nullable String storeId) {
      // Each setter replaces one entry and returns this same action, so calls chain, e.g.
      // `setPosition("2").setSource("feed")` changes only those two keys.
      this.arguments.put("storeId", storeId);
      return this;
    }

    @NonNull
    public ActionOfferingsUserBottomSheetToOfferingsCartViewFragment setStoreName(
        @Nullable String storeName) {
      this.arguments.put("storeName", storeName);
      return this;
    }

    @NonNull
    public ActionOfferingsUserBottomSheetToOfferingsCartViewFragment setStore(
        @Nullable Store store) {
      this.arguments.put("store", store);
      return this;
    }

    @NonNull
    public ActionOfferingsUserBottomSheetToOfferingsCartViewFragment setPosition(
        @Nullable String position) {
      this.arguments.put("position", position);
      return this;
    }

    @NonNull
    public ActionOfferingsUserBottomSheetToOfferingsCartViewFragment setSource(
        @Nullable String source) {
      this.arguments.put("source", source);
      return this;
    }

    @NonNull
    public ActionOfferingsUserBottomSheetToOfferingsCartViewFragment setStoreInfo(
        @Nullable StoreInfo storeInfo) {
      this.arguments.put("storeInfo", storeInfo);
      return this;
    }

    @NonNull
    public ActionOfferingsUserBottomSheetToOfferingsCartViewFragment setProductMetaData(
        @Nullable ProductMetaData productMetaData) {
      this.arguments.put("productMetaData", productMetaData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new `Bundle` on each call from the current map, so setters called after an
      // earlier call show up in the next bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("storeId")) {
        String storeId = (String) arguments.get("storeId");
        __result.putString("storeId", storeId);
      }
      if (arguments.containsKey("storeName")) {
        String storeName = (String) arguments.get("storeName");
        __result.putString("storeName", storeName);
      }
      if (arguments.containsKey("store")) {
        Store store = (Store) arguments.get("store");
        // The branch is chosen by the declared class `Store`, not by the runtime value. A null
        // value always takes the `putParcelable` path, so the key is stored with null whatever
        // `Store` implements. A non-null value of a type that is neither `Parcelable` nor
        // `Serializable` ends in `UnsupportedOperationException`.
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
      if (arguments.containsKey("storeInfo")) {
        StoreInfo storeInfo = (StoreInfo) arguments.get("storeInfo");
        // Same rule as for `store`: `Parcelable` is tried first, then `Serializable`, and null
        // always goes through `putParcelable`.
        if (Parcelable.class.isAssignableFrom(StoreInfo.class) || storeInfo == null) {
          __result.putParcelable("storeInfo", Parcelable.class.cast(storeInfo));
        } else if (Serializable.class.isAssignableFrom(StoreInfo.class)) {
          __result.putSerializable("storeInfo", Serializable.class.cast(storeInfo));
        } else {
          throw new UnsupportedOperationException(StoreInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("productMetaData")) {
        ProductMetaData productMetaData = (ProductMetaData) arguments.get("productMetaData");
        // Same three-way choice for `productMetaData`, so all three object arguments follow one
        // storage rule.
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
    @SuppressWarnings("unchecked")
    public int getActionId() {
      // The resource id names the navigation-graph action that the navigator runs with the bundle
      // above.
      return R.id.action_offeringsUserBottomSheet_to_offeringsCartViewFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStoreId() {
      // Each getter casts the stored value, so it returns null both when the argument was set to
      // null and when the key is missing.
      return (String) arguments.get("storeId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStoreName() {
      return (String) arguments.get("storeName");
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
    public StoreInfo getStoreInfo() {
      return (StoreInfo) arguments.get("storeInfo");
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
      ActionOfferingsUserBottomSheetToOfferingsCartViewFragment that = (ActionOfferingsUserBottomSheetToOfferingsCartViewFragment) object;
      // Two actions are equal only when each key is present in both or in neither, and the values
      // under it are equal (null equals null).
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
      if (arguments.containsKey("storeInfo") != that.arguments.containsKey("storeInfo")) {
        return false;
      }
      if (getStoreInfo() != null ? !getStoreInfo().equals(that.getStoreInfo()) : that.getStoreInfo() != null) {
        return false;
      }
      if (arguments.containsKey("productMetaData") != that.arguments.containsKey("productMetaData")) {
        return false;
      }
      if (getProductMetaData() != null ? !getProductMetaData().equals(that.getProductMetaData()) : that.getProductMetaData() != null) {
        return false;
      }
      // The action id is compared last, after all argument values.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the seven values in the same order as `equals`, using multiplier 31 and 0 for null,
      // then adds the action id; int overflow just wraps. Key presence is not hashed, but equal
      // actions always have equal values, so their hashes match.
      int result = 1;
      result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
      result = 31 * result + (getStoreName() != null ? getStoreName().hashCode() : 0);
      result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
      result = 31 * result + (getPosition() != null ? getPosition().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getStoreInfo() != null ? getStoreInfo().hashCode() : 0);
      result = 31 * result + (getProductMetaData() != null ? getProductMetaData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text lists the action id and then every argument, printing "null" for unset or null
      // values.
      return "ActionOfferingsUserBottomSheetToOfferingsCartViewFragment(actionId=" + getActionId() + "){"
          + "storeId=" + getStoreId()
          + ", storeName=" + getStoreName()
          + ", store=" + getStore()
          + ", position=" + getPosition()
          + ", source=" + getSource()
          + ", storeInfo=" + getStoreInfo()
          + ", productMetaData=" + getProductMetaData()
          + "}";
    }
  }
}
