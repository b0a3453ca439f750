/*
 * Builds the navigation requests that leave the offerings details screen: each static factory
 * returns a NavDirections object that pairs one action's resource id with that action's arguments.
 * Every class that carries arguments keeps them in a private HashMap keyed by argument name. The
 * private constructor fills every required key, chainable setters overwrite or add keys, and
 * getArguments copies whichever keys are present into a fresh Bundle for the navigation library to
 * give to the destination. Model objects go in as Parcelable or Serializable depending on their
 * declared class, while strings, ints and booleans use the typed Bundle puts. Equality and hashing
 * cover the stored values plus the action id, so two requests built with the same arguments
 * compare equal.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common;

import android.os.Bundle;
import android.os.Parcelable;

import com.fennevia.R;
import com.fennevia.v2.monetisation.offerings.model.productList.Product;
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData;
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo;
import com.fennevia.v2.monetisation.offerings.model.storeList.Store;
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Exists only to hold the static factories and the nested action classes; callers choose an action
 * by calling the matching method.
 */
public class OfferingsDetailsFragmentDirections {
  /**
   * Private so the class is never instantiated and serves only as a namespace for the factories
   * below.
   */
  private OfferingsDetailsFragmentDirections() {
  }

  /**
   * Returns the concrete type rather than plain NavDirections so callers can chain setSource or
   * setVideoTitle before navigating; without those calls getArguments writes its defaults for
   * those two keys.
   */
  public static ActionOfferingsDetailsFragmentToHomeVideoPlayerFragment actionOfferingsDetailsFragmentToHomeVideoPlayerFragment(String title, String subtitle,
      String videoUrl) {
    // Arguments are passed in the constructor's order; all three are String, so swapping title and
    // subtitle here would compile and silently swap them in the Bundle.
    return new ActionOfferingsDetailsFragmentToHomeVideoPlayerFragment(title, subtitle, videoUrl);
  }

  /**
   * The login action takes no arguments, so the library's ActionOnlyNavDirections is enough: it
   * pairs the action id with an empty Bundle and needs no nested class of its own.
   */
  public static NavDirections actionOfferingsDetailsFragmentToNavigationLogin() {
    return new ActionOnlyNavDirections(R.id.action_offeringsDetailsFragment_to_navigation_login);
  }

  /**
   * All seven arguments are required here and each may be null; for the three model objects a null
   * is written as a null Parcelable entry rather than left out.
   */
  public static ActionOfferingsDetailsFragmentToOfferingsCartViewFragment actionOfferingsDetailsFragmentToOfferingsCartViewFragment(String storeId,
      String storeName, Store store, String position, String source, StoreInfo storeInfo,
      ProductMetaData productMetaData) {
    // storeId, storeName, position and source are all String, so the compiler cannot catch a
    // reordering between this call and the constructor.
    return new ActionOfferingsDetailsFragmentToOfferingsCartViewFragment(storeId, storeName, store, position, source, storeInfo, productMetaData);
  }

  /**
   * skuPosition is the only primitive here: it is boxed to Integer in the map and unboxed again by
   * getSkuPosition and getArguments.
   */
  public static ActionOfferingsDetailsFragmentToOfferingsDetailBottomSheet actionOfferingsDetailsFragmentToOfferingsDetailBottomSheet(Product product,
      Store store, String position, int skuPosition, String source, ProductMetaData productMetaData, StoreInfo storeInfo) {
    return new ActionOfferingsDetailsFragmentToOfferingsDetailBottomSheet(product, store, position, skuPosition, source, productMetaData, storeInfo);
  }

  /**
   * source is the only argument and is required; passing null still creates the key, so
   * getArguments writes a null string instead of leaving it out.
   */
  public static ActionOfferingsDetailsFragmentToOfferingsMainTabFragment actionOfferingsDetailsFragmentToOfferingsMainTabFragment(String source) {
    return new ActionOfferingsDetailsFragmentToOfferingsMainTabFragment(source);
  }

  /**
   * showDralaRixPage is a primitive boolean that is always stored, so getShowDralaRixPage can
   * unbox it without a missing key.
   */
  public static ActionOfferingsDetailsFragmentToOfferingsUserBottomSheet actionOfferingsDetailsFragmentToOfferingsUserBottomSheet(String storeId,
      String storeName, Store store, String position, String source, StoreInfo storeInfo, ProductMetaData productMetaData,
      boolean showDralaRixPage) {
    // The flag travels with the seven arguments shared with the cart action; the constructor
    // stores all eight keys, so every containsKey check in that class succeeds.
    return new ActionOfferingsDetailsFragmentToOfferingsUserBottomSheet(storeId, storeName, store, position, source, storeInfo, productMetaData, showDralaRixPage);
  }

  /**
   * Fifteen arguments in one call: twelve strings plus the order response, the store and the
   * product metadata. orderId, paymentId, paymentSignature, paymentGatewayType and paytmPaymentId
   * sit next to each other and share a type, so callers must match positions exactly; a swap
   * compiles and moves values between keys.
   */
  public static ActionOfferingsDetailsFragmentToPaymentLoadingFragment actionOfferingsDetailsFragmentToPaymentLoadingFragment(
      PlaceOrderResponse placeOrderResponse, String paymentStatus, String totalPrice, String storeId, String storeName, String orderId,
      String paymentId, String paymentSignature, String paymentGatewayType, String paytmPaymentId, Store store, String position,
      String source, ProductMetaData productMetaData, String stripeOrderId) {
    return new ActionOfferingsDetailsFragmentToPaymentLoadingFragment(placeOrderResponse, paymentStatus, totalPrice, storeId, storeName, orderId, paymentId, paymentSignature, paymentGatewayType, paytmPaymentId, store, position, source, productMetaData, stripeOrderId);
  }

  /**
   * Carries the product and the source label; the constructor sets both keys, so neither is ever
   * absent from the Bundle.
   */
  public static ActionOfferingsDetailsFragmentToPrayerInputFragment actionOfferingsDetailsFragmentToPrayerInputFragment(Product product, String source) {
    return new ActionOfferingsDetailsFragmentToPrayerInputFragment(product, source);
  }

  /**
   * The smallest argument-bearing action: the map, getArguments, equals and hashCode follow the
   * same presence-then-value scheme as the larger classes below, so this is the shortest place to
   * read it.
   */
  public static class ActionOfferingsDetailsFragmentToOfferingsMainTabFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value; getArguments reuses these key strings verbatim as
     * Bundle keys, so renaming a key changes what the destination receives.
     */
    private final HashMap arguments = new HashMap();

    private ActionOfferingsDetailsFragmentToOfferingsMainTabFragment(String source) {
      // Stores the key even when source is null, so containsKey is true and getArguments writes a
      // null string entry.
      this.arguments.put("source", source);
    }

    /**
     * Overwrites the constructor's value and returns this so calls can be chained before
     * navigating.
     */
    public ActionOfferingsDetailsFragmentToOfferingsMainTabFragment setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A fresh Bundle on every call, so changes to one returned Bundle do not reach the map or
      // later calls.
      Bundle __result = new Bundle();
      // Only keys present in the map are copied; here the constructor always sets source, so this
      // branch always runs.
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id of this action in the navigation graph; equals and hashCode include it alongside
      // the arguments.
      return R.id.action_offeringsDetailsFragment_to_offeringsMainTabFragment;
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      // Returns null both when source was stored as null and when the key is missing; equals uses
      // containsKey to tell these apart.
      return (String) arguments.get("source");
    }

    @Override
    public boolean equals(Object object) {
      // Same reference is trivially equal, which skips the key and value checks.
      if (this == object) {
          return true;
      }
      // Comparing getClass rather than using instanceof keeps equals symmetric: an instance of any
      // other class, a subclass included, is never equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsDetailsFragmentToOfferingsMainTabFragment that = (ActionOfferingsDetailsFragmentToOfferingsMainTabFragment) object;
      // Presence is compared before the value because get returns null both for a missing key and
      // for a key mapped to null.
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      // Null-safe comparison: equal when both are null, otherwise decided by String.equals.
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      // The action id is a constant for this class, so two instances that get this far always pass
      // this check.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Starts at 1 and folds each value with the multiplier 31, a null counting as 0. Example
      // with source null: 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 + actionId. Key presence
      // is not hashed, which still agrees with equals because equal objects hold equal values.
      int result = 1;
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text with the action id and every getter value; a missing key and a null value both
      // print as null.
      return "ActionOfferingsDetailsFragmentToOfferingsMainTabFragment(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + "}";
    }
  }

  /**
   * Only title, subtitle and video_url are set at construction; source and video_title stay out of
   * the map until their setters run, which is why getArguments has fallback branches for exactly
   * those two keys.
   */
  public static class ActionOfferingsDetailsFragmentToHomeVideoPlayerFragment implements NavDirections {
    /**
     * The stored keys are video_url and video_title, not the camelCase parameter names;
     * getArguments writes these same strings into the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionOfferingsDetailsFragmentToHomeVideoPlayerFragment(String title, String subtitle,
        String videoUrl) {
      this.arguments.put("title", title);
      this.arguments.put("subtitle", subtitle);
      // The URL goes under video_url, the same key that getArguments, getVideoUrl and equals read.
      this.arguments.put("video_url", videoUrl);
    }

    /**
     * Adds the optional source key; once it is called, getArguments writes this value instead of
     * the homeFeed default, even when the value is null.
     */
    public ActionOfferingsDetailsFragmentToHomeVideoPlayerFragment setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    /**
     * Adds the optional video_title key; calling it with null puts a null string in the Bundle
     * rather than the empty-string default.
     */
    public ActionOfferingsDetailsFragmentToHomeVideoPlayerFragment setVideoTitle(String videoTitle) {
      this.arguments.put("video_title", videoTitle);
      return this;
    }

    /**
     * Replaces the title passed to the factory; the key already exists, so only its value changes.
     */
    public ActionOfferingsDetailsFragmentToHomeVideoPlayerFragment setTitle(String title) {
      this.arguments.put("title", title);
      return this;
    }

    public ActionOfferingsDetailsFragmentToHomeVideoPlayerFragment setSubtitle(String subtitle) {
      this.arguments.put("subtitle", subtitle);
      return this;
    }

    public ActionOfferingsDetailsFragmentToHomeVideoPlayerFragment setVideoUrl(String videoUrl) {
      this.arguments.put("video_url", videoUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Keys are copied in a fixed order, but a Bundle is keyed, so the order has no effect on
      // what the destination reads.
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("subtitle")) {
        String subtitle = (String) arguments.get("subtitle");
        __result.putString("subtitle", subtitle);
      }
      // When source is absent the Bundle gets the literal homeFeed. Example: a request built only
      // through the factory yields source=homeFeed in the Bundle, while getSource() on the same
      // object returns null.
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      } else {
        __result.putString("source", "homeFeed");
      }
      if (arguments.containsKey("video_url")) {
        String videoUrl = (String) arguments.get("video_url");
        __result.putString("video_url", videoUrl);
      }
      // When video_title was never set the Bundle gets an empty string, so the destination always
      // finds the key; getVideoTitle still returns null in that case.
      if (arguments.containsKey("video_title")) {
        String videoTitle = (String) arguments.get("video_title");
        __result.putString("video_title", videoTitle);
      } else {
        __result.putString("video_title", "");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_offeringsDetailsFragment_to_homeVideoPlayerFragment;
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public String getSubtitle() {
      return (String) arguments.get("subtitle");
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      // Reads the map directly, so it never sees the homeFeed default that getArguments applies.
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public String getVideoUrl() {
      return (String) arguments.get("video_url");
    }

    @SuppressWarnings("unchecked")
    public String getVideoTitle() {
      // Returns null until setVideoTitle is called, even though the Bundle then carries an empty
      // string.
      return (String) arguments.get("video_title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsDetailsFragmentToHomeVideoPlayerFragment that = (ActionOfferingsDetailsFragmentToHomeVideoPlayerFragment) object;
      // Each of the five keys is checked for presence and then for value, in declaration order;
      // the first mismatch returns false.
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("subtitle") != that.arguments.containsKey("subtitle")) {
        return false;
      }
      if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
        return false;
      }
      // This matters for the optional keys: a factory-only request and one given setSource(null)
      // are not equal, because one lacks the key, yet both hash the same and produce different
      // Bundles.
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (arguments.containsKey("video_url") != that.arguments.containsKey("video_url")) {
        return false;
      }
      if (getVideoUrl() != null ? !getVideoUrl().equals(that.getVideoUrl()) : that.getVideoUrl() != null) {
        return false;
      }
      // video_title follows the same rule, so setVideoTitle("") and no call at all yield the same
      // Bundle entry but unequal requests.
      if (arguments.containsKey("video_title") != that.arguments.containsKey("video_title")) {
        return false;
      }
      if (getVideoTitle() != null ? !getVideoTitle().equals(that.getVideoTitle()) : that.getVideoTitle() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds title, subtitle, source, video URL and video title in that order, then the action
      // id; reordering these lines changes hash values but not how they agree with equals.
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getVideoUrl() != null ? getVideoUrl().hashCode() : 0);
      result = 31 * result + (getVideoTitle() != null ? getVideoTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Built from the getters, so an unset source prints as null rather than the homeFeed the
      // Bundle would carry.
      return "ActionOfferingsDetailsFragmentToHomeVideoPlayerFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", subtitle=" + getSubtitle()
          + ", source=" + getSource()
          + ", videoUrl=" + getVideoUrl()
          + ", videoTitle=" + getVideoTitle()
          + "}";
    }
  }

  /**
   * Carries seven arguments to the cart view: four strings and three model objects (store,
   * storeInfo, productMetaData) whose Bundle form getArguments chooses by their declared type.
   */
  public static class ActionOfferingsDetailsFragmentToOfferingsCartViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOfferingsDetailsFragmentToOfferingsCartViewFragment(String storeId,
        String storeName, Store store, String position, String source,
        StoreInfo storeInfo, ProductMetaData productMetaData) {
      // Every key is written here, so in this class each containsKey check in getArguments and
      // equals finds its key.
      this.arguments.put("storeId", storeId);
      this.arguments.put("storeName", storeName);
      this.arguments.put("store", store);
      this.arguments.put("position", position);
      this.arguments.put("source", source);
      this.arguments.put("storeInfo", storeInfo);
      this.arguments.put("productMetaData", productMetaData);
    }

    /**
     * Each setter overwrites one key and returns this; the other six values stay as they were.
     */
    public ActionOfferingsDetailsFragmentToOfferingsCartViewFragment setStoreId(String storeId) {
      this.arguments.put("storeId", storeId);
      return this;
    }

    public ActionOfferingsDetailsFragmentToOfferingsCartViewFragment setStoreName(String storeName) {
      this.arguments.put("storeName", storeName);
      return this;
    }

    /**
     * Accepts any Store, null included; how it goes into the Bundle is decided later in
     * getArguments.
     */
    public ActionOfferingsDetailsFragmentToOfferingsCartViewFragment setStore(Store store) {
      this.arguments.put("store", store);
      return this;
    }

    public ActionOfferingsDetailsFragmentToOfferingsCartViewFragment setPosition(String position) {
      this.arguments.put("position", position);
      return this;
    }

    public ActionOfferingsDetailsFragmentToOfferingsCartViewFragment setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    /**
     * Replaces storeInfo only; useful when the same request is reused with fresh store details.
     */
    public ActionOfferingsDetailsFragmentToOfferingsCartViewFragment setStoreInfo(
        StoreInfo storeInfo) {
      this.arguments.put("storeInfo", storeInfo);
      return this;
    }

    public ActionOfferingsDetailsFragmentToOfferingsCartViewFragment setProductMetaData(
        ProductMetaData productMetaData) {
      this.arguments.put("productMetaData", productMetaData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("storeId")) {
        String storeId = (String) arguments.get("storeId");
        __result.putString("storeId", storeId);
      }
      if (arguments.containsKey("storeName")) {
        String storeName = (String) arguments.get("storeName");
        __result.putString("storeName", storeName);
      }
      // The Bundle method is chosen by a class-level test. If Store implements Parcelable, or the
      // value is null, putParcelable is used; otherwise Serializable is tried; a non-null value of
      // a class that is neither throws here, when the Bundle is built, not when the argument was
      // set.
      if (arguments.containsKey("store")) {
        Store store = (Store) arguments.get("store");
        // The null test lets a null store go in as a null Parcelable whichever interface Store
        // has; Parcelable.class.cast(null) returns null without throwing.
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
      // Same three-way choice for StoreInfo; the test is on StoreInfo.class, so each value is
      // judged by the declared type, not its runtime class.
      if (arguments.containsKey("storeInfo")) {
        StoreInfo storeInfo = (StoreInfo) arguments.get("storeInfo");
        if (Parcelable.class.isAssignableFrom(StoreInfo.class) || storeInfo == null) {
          __result.putParcelable("storeInfo", Parcelable.class.cast(storeInfo));
        } else if (Serializable.class.isAssignableFrom(StoreInfo.class)) {
          __result.putSerializable("storeInfo", Serializable.class.cast(storeInfo));
        } else {
          throw new UnsupportedOperationException(StoreInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Same for ProductMetaData; the exception message names the declared class, pointing at
      // which argument type needs an interface.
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
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_offeringsDetailsFragment_to_offeringsCartViewFragment;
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
    public Store getStore() {
      // Returns the stored reference through a cast that cannot fail, since only the constructor
      // and setStore write this key and both take a Store.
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
    public StoreInfo getStoreInfo() {
      return (StoreInfo) arguments.get("storeInfo");
    }

    @SuppressWarnings("unchecked")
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
      ActionOfferingsDetailsFragmentToOfferingsCartViewFragment that = (ActionOfferingsDetailsFragmentToOfferingsCartViewFragment) object;
      // Seven presence-and-value pairs compared in constructor order; the first mismatch returns
      // false.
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
      // Store, StoreInfo and ProductMetaData are compared through their own equals methods, so
      // request equality is only as fine-grained as theirs.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Seven values, then the action id. With every value null the running result goes 31, 961,
      // 29791, 923521, 28629151, 887503681, and the seventh step reaches 31^7, which is beyond the
      // int range and wraps to 1742810335 before the action id step wraps again; only consistency
      // matters, so the overflow is harmless.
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
      // Model objects appear through their own toString, so this text is only as readable as
      // theirs.
      return "ActionOfferingsDetailsFragmentToOfferingsCartViewFragment(actionId=" + getActionId() + "){"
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

  /**
   * Seven arguments mixing three model objects, three strings and the int skuPosition; it is the
   * only action here that carries an int.
   */
  public static class ActionOfferingsDetailsFragmentToOfferingsDetailBottomSheet implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOfferingsDetailsFragmentToOfferingsDetailBottomSheet(Product product,
        Store store, String position, int skuPosition, String source,
        ProductMetaData productMetaData, StoreInfo storeInfo) {
      this.arguments.put("product", product);
      this.arguments.put("store", store);
      this.arguments.put("position", position);
      // Autoboxed to Integer; because the constructor always stores it, the later (int) unboxing
      // never meets a null.
      this.arguments.put("skuPosition", skuPosition);
      this.arguments.put("source", source);
      this.arguments.put("productMetaData", productMetaData);
      this.arguments.put("storeInfo", storeInfo);
    }

    /**
     * Replaces the product and returns this; the other six keys are untouched.
     */
    public ActionOfferingsDetailsFragmentToOfferingsDetailBottomSheet setProduct(Product product) {
      this.arguments.put("product", product);
      return this;
    }

    public ActionOfferingsDetailsFragmentToOfferingsDetailBottomSheet setStore(Store store) {
      this.arguments.put("store", store);
      return this;
    }

    public ActionOfferingsDetailsFragmentToOfferingsDetailBottomSheet setPosition(
        String position) {
      this.arguments.put("position", position);
      return this;
    }

    /**
     * Takes a primitive int, so like the constructor it can never store null under skuPosition.
     */
    public ActionOfferingsDetailsFragmentToOfferingsDetailBottomSheet setSkuPosition(
        int skuPosition) {
      this.arguments.put("skuPosition", skuPosition);
      return this;
    }

    public ActionOfferingsDetailsFragmentToOfferingsDetailBottomSheet setSource(
        String source) {
      this.arguments.put("source", source);
      return this;
    }

    public ActionOfferingsDetailsFragmentToOfferingsDetailBottomSheet setProductMetaData(
        ProductMetaData productMetaData) {
      this.arguments.put("productMetaData", productMetaData);
      return this;
    }

    public ActionOfferingsDetailsFragmentToOfferingsDetailBottomSheet setStoreInfo(
        StoreInfo storeInfo) {
      this.arguments.put("storeInfo", storeInfo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("product")) {
        Product product = (Product) arguments.get("product");
        // Product is handled with the same Parcelable-or-Serializable test as the store objects; a
        // non-null Product of a class that is neither makes the whole call throw.
        if (Parcelable.class.isAssignableFrom(Product.class) || product == null) {
          __result.putParcelable("product", Parcelable.class.cast(product));
        } else if (Serializable.class.isAssignableFrom(Product.class)) {
          __result.putSerializable("product", Serializable.class.cast(product));
        } else {
          throw new UnsupportedOperationException(Product.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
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
      // The cast unboxes the stored Integer, and putInt writes it as a primitive, so the
      // destination reads it with an int getter.
      if (arguments.containsKey("skuPosition")) {
        int skuPosition = (int) arguments.get("skuPosition");
        __result.putInt("skuPosition", skuPosition);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      if (arguments.containsKey("productMetaData")) {
        ProductMetaData productMetaData = (ProductMetaData) arguments.get("productMetaData");
        // Metadata and store info follow the same type test; their order relative to the strings
        // does not matter to the Bundle.
        if (Parcelable.class.isAssignableFrom(ProductMetaData.class) || productMetaData == null) {
          __result.putParcelable("productMetaData", Parcelable.class.cast(productMetaData));
        } else if (Serializable.class.isAssignableFrom(ProductMetaData.class)) {
          __result.putSerializable("productMetaData", Serializable.class.cast(productMetaData));
        } else {
          throw new UnsupportedOperationException(ProductMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("storeInfo")) {
        StoreInfo storeInfo = (StoreInfo) arguments.get("storeInfo");
        if (Parcelable.class.isAssignableFrom(StoreInfo.class) || storeInfo == null) {
          __result.putParcelable("storeInfo", Parcelable.class.cast(storeInfo));
        } else if (Serializable.class.isAssignableFrom(StoreInfo.class)) {
          __result.putSerializable("storeInfo", Serializable.class.cast(storeInfo));
        } else {
          throw new UnsupportedOperationException(StoreInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_offeringsDetailsFragment_to_offeringsDetailBottomSheet;
    }

    @SuppressWarnings("unchecked")
    public Product getProduct() {
      return (Product) arguments.get("product");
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
    public int getSkuPosition() {
      // The unboxing cast would throw NullPointerException only if the key held null, which the
      // int-only writers rule out.
      return (int) arguments.get("skuPosition");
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
    public StoreInfo getStoreInfo() {
      return (StoreInfo) arguments.get("storeInfo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsDetailsFragmentToOfferingsDetailBottomSheet that = (ActionOfferingsDetailsFragmentToOfferingsDetailBottomSheet) object;
      if (arguments.containsKey("product") != that.arguments.containsKey("product")) {
        return false;
      }
      // Product compares through Product.equals; the other model objects follow the same pattern
      // below.
      if (getProduct() != null ? !getProduct().equals(that.getProduct()) : that.getProduct() != null) {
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
      // Presence is checked first, as for the other keys, then skuPosition compares by value with
      // != after unboxing.
      if (arguments.containsKey("skuPosition") != that.arguments.containsKey("skuPosition")) {
        return false;
      }
      if (getSkuPosition() != that.getSkuPosition()) {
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
      if (arguments.containsKey("storeInfo") != that.arguments.containsKey("storeInfo")) {
        return false;
      }
      if (getStoreInfo() != null ? !getStoreInfo().equals(that.getStoreInfo()) : that.getStoreInfo() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
      result = 31 * result + (getPosition() != null ? getPosition().hashCode() : 0);
      // The int is added as it is, while objects add their hashCode or 0. Example: skuPosition 3
      // with the three earlier values null gives 31, 961, 29791, then 31 * 29791 + 3 = 923524.
      result = 31 * result + getSkuPosition();
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getProductMetaData() != null ? getProductMetaData().hashCode() : 0);
      result = 31 * result + (getStoreInfo() != null ? getStoreInfo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // skuPosition prints as a number, not as null, because its key is always present.
      return "ActionOfferingsDetailsFragmentToOfferingsDetailBottomSheet(actionId=" + getActionId() + "){"
          + "product=" + getProduct()
          + ", store=" + getStore()
          + ", position=" + getPosition()
          + ", skuPosition=" + getSkuPosition()
          + ", source=" + getSource()
          + ", productMetaData=" + getProductMetaData()
          + ", storeInfo=" + getStoreInfo()
          + "}";
    }
  }

  /**
   * Same arguments as the cart-view action plus a primitive boolean, "showDralaRixPage", which
   * is written with putBoolean.
   */
  public static class ActionOfferingsDetailsFragmentToOfferingsUserBottomSheet implements NavDirections {
    /**
     * Besides the seven keys shared with the cart action, holds the showDralaRixPage flag as a
     * boxed Boolean.
     */
    private final HashMap arguments = new HashMap();

    private ActionOfferingsDetailsFragmentToOfferingsUserBottomSheet(String storeId,
        String storeName, Store store, String position, String source,
        StoreInfo storeInfo, ProductMetaData productMetaData,
        boolean showDralaRixPage) {
      // All eight keys are written up front in the factory's parameter order, so getArguments
      // always emits eight entries for this class.
      this.arguments.put("storeId", storeId);
      this.arguments.put("storeName", storeName);
      this.arguments.put("store", store);
      this.arguments.put("position", position);
      this.arguments.put("source", source);
      this.arguments.put("storeInfo", storeInfo);
      this.arguments.put("productMetaData", productMetaData);
      this.arguments.put("showDralaRixPage", showDralaRixPage);
    }

    public ActionOfferingsDetailsFragmentToOfferingsUserBottomSheet setStoreId(String storeId) {
      this.arguments.put("storeId", storeId);
      return this;
    }

    public ActionOfferingsDetailsFragmentToOfferingsUserBottomSheet setStoreName(String storeName) {
      this.arguments.put("storeName", storeName);
      return this;
    }

    public ActionOfferingsDetailsFragmentToOfferingsUserBottomSheet setStore(Store store) {
      this.arguments.put("store", store);
      return this;
    }

    public ActionOfferingsDetailsFragmentToOfferingsUserBottomSheet setPosition(
        String position) {
      this.arguments.put("position", position);
      return this;
    }

    public ActionOfferingsDetailsFragmentToOfferingsUserBottomSheet setSource(
        String source) {
      this.arguments.put("source", source);
      return this;
    }

    public ActionOfferingsDetailsFragmentToOfferingsUserBottomSheet setStoreInfo(
        StoreInfo storeInfo) {
      this.arguments.put("storeInfo", storeInfo);
      return this;
    }

    public ActionOfferingsDetailsFragmentToOfferingsUserBottomSheet setProductMetaData(
        ProductMetaData productMetaData) {
      this.arguments.put("productMetaData", productMetaData);
      return this;
    }

    /**
     * Lets callers flip the flag on an existing request without repeating the other seven
     * arguments.
     */
    public ActionOfferingsDetailsFragmentToOfferingsUserBottomSheet setShowDralaRixPage(
        boolean showDralaRixPage) {
      this.arguments.put("showDralaRixPage", showDralaRixPage);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("storeId")) {
        String storeId = (String) arguments.get("storeId");
        __result.putString("storeId", storeId);
      }
      if (arguments.containsKey("storeName")) {
        String storeName = (String) arguments.get("storeName");
        __result.putString("storeName", storeName);
      }
      // Same Parcelable-then-Serializable choice as the cart action, so the two destinations
      // receive store data in the same form.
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
      if (arguments.containsKey("storeInfo")) {
        StoreInfo storeInfo = (StoreInfo) arguments.get("storeInfo");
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
        if (Parcelable.class.isAssignableFrom(ProductMetaData.class) || productMetaData == null) {
          __result.putParcelable("productMetaData", Parcelable.class.cast(productMetaData));
        } else if (Serializable.class.isAssignableFrom(ProductMetaData.class)) {
          __result.putSerializable("productMetaData", Serializable.class.cast(productMetaData));
        } else {
          throw new UnsupportedOperationException(ProductMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Cast then unbox; the key is always present here, so the flag is written on every call.
      if (arguments.containsKey("showDralaRixPage")) {
        boolean showDralaRixPage = (boolean) arguments.get("showDralaRixPage");
        __result.putBoolean("showDralaRixPage", showDralaRixPage);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_offeringsDetailsFragment_to_offeringsUserBottomSheet;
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
    public StoreInfo getStoreInfo() {
      return (StoreInfo) arguments.get("storeInfo");
    }

    @SuppressWarnings("unchecked")
    public ProductMetaData getProductMetaData() {
      return (ProductMetaData) arguments.get("productMetaData");
    }

    /**
     * Unboxes the stored Boolean. This holds because the only writers are the constructor and
     * setShowDralaRixPage, and both take a primitive.
     */
    @SuppressWarnings("unchecked")
    public boolean getShowDralaRixPage() {
      return (boolean) arguments.get("showDralaRixPage");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsDetailsFragmentToOfferingsUserBottomSheet that = (ActionOfferingsDetailsFragmentToOfferingsUserBottomSheet) object;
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
      if (arguments.containsKey("showDralaRixPage") != that.arguments.containsKey("showDralaRixPage")) {
        return false;
      }
      // The flags compare by value after unboxing; presence was checked on the line before.
      if (getShowDralaRixPage() != that.getShowDralaRixPage()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
      result = 31 * result + (getStoreName() != null ? getStoreName().hashCode() : 0);
      result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
      result = 31 * result + (getPosition() != null ? getPosition().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getStoreInfo() != null ? getStoreInfo().hashCode() : 0);
      result = 31 * result + (getProductMetaData() != null ? getProductMetaData().hashCode() : 0);
      // true adds 1 and false adds 0, not the 1231 or 1237 of Boolean.hashCode; either choice
      // keeps equal objects hashing equal.
      result = 31 * result + (getShowDralaRixPage() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The flag prints as true or false, never null, since its key is always present.
      return "ActionOfferingsDetailsFragmentToOfferingsUserBottomSheet(actionId=" + getActionId() + "){"
          + "storeId=" + getStoreId()
          + ", storeName=" + getStoreName()
          + ", store=" + getStore()
          + ", position=" + getPosition()
          + ", source=" + getSource()
          + ", storeInfo=" + getStoreInfo()
          + ", productMetaData=" + getProductMetaData()
          + ", showDralaRixPage=" + getShowDralaRixPage()
          + "}";
    }
  }

  /**
   * Carries an order response and payment identifiers to the payment loading destination; every
   * key is set in the constructor and none has a default, so the Bundle always holds fifteen
   * entries.
   */
  public static class ActionOfferingsDetailsFragmentToPaymentLoadingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOfferingsDetailsFragmentToPaymentLoadingFragment(
        PlaceOrderResponse placeOrderResponse, String paymentStatus, String totalPrice,
        String storeId, String storeName, String orderId, String paymentId,
        String paymentSignature, String paymentGatewayType, String paytmPaymentId, Store store,
        String position, String source, ProductMetaData productMetaData,
        String stripeOrderId) {
      // Keys match the parameter names exactly; getArguments, the getters and equals all read
      // these same strings.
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
     * Replaces the order response object; its Bundle form is decided again on each getArguments
     * call.
     */
    public ActionOfferingsDetailsFragmentToPaymentLoadingFragment setPlaceOrderResponse(
        PlaceOrderResponse placeOrderResponse) {
      this.arguments.put("placeOrderResponse", placeOrderResponse);
      return this;
    }

    public ActionOfferingsDetailsFragmentToPaymentLoadingFragment setPaymentStatus(
        String paymentStatus) {
      this.arguments.put("paymentStatus", paymentStatus);
      return this;
    }

    /**
     * totalPrice is kept as a string and never parsed in this class, so its format is whatever the
     * caller passed.
     */
    public ActionOfferingsDetailsFragmentToPaymentLoadingFragment setTotalPrice(String totalPrice) {
      this.arguments.put("totalPrice", totalPrice);
      return this;
    }

    public ActionOfferingsDetailsFragmentToPaymentLoadingFragment setStoreId(String storeId) {
      this.arguments.put("storeId", storeId);
      return this;
    }

    public ActionOfferingsDetailsFragmentToPaymentLoadingFragment setStoreName(String storeName) {
      this.arguments.put("storeName", storeName);
      return this;
    }

    public ActionOfferingsDetailsFragmentToPaymentLoadingFragment setOrderId(String orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    public ActionOfferingsDetailsFragmentToPaymentLoadingFragment setPaymentId(String paymentId) {
      this.arguments.put("paymentId", paymentId);
      return this;
    }

    public ActionOfferingsDetailsFragmentToPaymentLoadingFragment setPaymentSignature(
        String paymentSignature) {
      this.arguments.put("paymentSignature", paymentSignature);
      return this;
    }

    public ActionOfferingsDetailsFragmentToPaymentLoadingFragment setPaymentGatewayType(
        String paymentGatewayType) {
      this.arguments.put("paymentGatewayType", paymentGatewayType);
      return this;
    }

    public ActionOfferingsDetailsFragmentToPaymentLoadingFragment setPaytmPaymentId(
        String paytmPaymentId) {
      this.arguments.put("paytmPaymentId", paytmPaymentId);
      return this;
    }

    public ActionOfferingsDetailsFragmentToPaymentLoadingFragment setStore(Store store) {
      this.arguments.put("store", store);
      return this;
    }

    public ActionOfferingsDetailsFragmentToPaymentLoadingFragment setPosition(
        String position) {
      this.arguments.put("position", position);
      return this;
    }

    public ActionOfferingsDetailsFragmentToPaymentLoadingFragment setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    public ActionOfferingsDetailsFragmentToPaymentLoadingFragment setProductMetaData(
        ProductMetaData productMetaData) {
      this.arguments.put("productMetaData", productMetaData);
      return this;
    }

    public ActionOfferingsDetailsFragmentToPaymentLoadingFragment setStripeOrderId(
        String stripeOrderId) {
      this.arguments.put("stripeOrderId", stripeOrderId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // PlaceOrderResponse goes through the same Parcelable-then-Serializable choice as the store
      // objects; an unsupported non-null value makes the whole call throw, so no payment strings
      // reach the destination either.
      if (arguments.containsKey("placeOrderResponse")) {
        PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) arguments.get("placeOrderResponse");
        if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || placeOrderResponse == null) {
          __result.putParcelable("placeOrderResponse", Parcelable.class.cast(placeOrderResponse));
        } else if (Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
          __result.putSerializable("placeOrderResponse", Serializable.class.cast(placeOrderResponse));
        } else {
          throw new UnsupportedOperationException(PlaceOrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // The payment strings are copied as they are, with no check for null or empty values.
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
      if (arguments.containsKey("store")) {
        Store store = (Store) arguments.get("store");
        // The store follows the same type test again, after ten string and object entries have
        // already gone into this call's Bundle.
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
        if (Parcelable.class.isAssignableFrom(ProductMetaData.class) || productMetaData == null) {
          __result.putParcelable("productMetaData", Parcelable.class.cast(productMetaData));
        } else if (Serializable.class.isAssignableFrom(ProductMetaData.class)) {
          __result.putSerializable("productMetaData", Serializable.class.cast(productMetaData));
        } else {
          throw new UnsupportedOperationException(ProductMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // stripeOrderId is the last entry and, like the rest, is written even when null.
      if (arguments.containsKey("stripeOrderId")) {
        String stripeOrderId = (String) arguments.get("stripeOrderId");
        __result.putString("stripeOrderId", stripeOrderId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resolved by the navigation library against the graph; getArguments supplies the values
      // that go with it.
      return R.id.action_offeringsDetailsFragment_to_paymentLoadingFragment;
    }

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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsDetailsFragmentToPaymentLoadingFragment that = (ActionOfferingsDetailsFragmentToPaymentLoadingFragment) object;
      // Fifteen presence-and-value checks in constructor order, then the action id; the first
      // mismatch returns false.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Fifteen values folded with 31, then the action id; the fold overflows int by the seventh
      // step even when every value is null, which changes the number but not its agreement with
      // equals.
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints every argument, the payment id, signature and order ids among them, so any log of
      // this string contains those values.
      return "ActionOfferingsDetailsFragmentToPaymentLoadingFragment(actionId=" + getActionId() + "){"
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
   * Two required arguments: a Product model object and a source string, both set by the
   * constructor.
   */
  public static class ActionOfferingsDetailsFragmentToPrayerInputFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionOfferingsDetailsFragmentToPrayerInputFragment(Product product, String source) {
      this.arguments.put("product", product);
      this.arguments.put("source", source);
    }

    public ActionOfferingsDetailsFragmentToPrayerInputFragment setProduct(Product product) {
      this.arguments.put("product", product);
      return this;
    }

    public ActionOfferingsDetailsFragmentToPrayerInputFragment setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("product")) {
        Product product = (Product) arguments.get("product");
        // Product gets the same type test as elsewhere; a null product is written as a null
        // Parcelable.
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
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_offeringsDetailsFragment_to_prayerInputFragment;
    }

    @SuppressWarnings("unchecked")
    public Product getProduct() {
      return (Product) arguments.get("product");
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
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsDetailsFragmentToPrayerInputFragment that = (ActionOfferingsDetailsFragmentToPrayerInputFragment) object;
      // Product equality is delegated to Product.equals after the presence check.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with product and source both null the result goes 31, 961, then 31 * 961 +
      // actionId = 29791 + actionId.
      result = 31 * result + (getProduct() != null ? getProduct().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The product appears through its own toString, followed by the source string.
      return "ActionOfferingsDetailsFragmentToPrayerInputFragment(actionId=" + getActionId() + "){"
          + "product=" + getProduct()
          + ", source=" + getSource()
          + "}";
    }
  }
}
