/*
 * Builds the navigation requests that leave the offerings main screen. Each static factory returns
 * one of two things: a plain ActionOnlyNavDirections, or an instance of one of the nested
 * NavDirections classes, which pairs a fixed R.id action with named arguments. Each nested class
 * keeps its arguments in a private HashMap keyed by the exact Bundle key strings. The constructor
 * seeds the required keys, and chainable setters add or overwrite entries. getArguments then
 * copies the map into a new Bundle, choosing Parcelable or Serializable storage for object values
 * and filling defaults for a few optional keys. equals compares which keys were put as well as
 * their values, while hashCode and toString read only the values through the getters.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.main;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fennevia.R;
import com.fennevia.v2.monetisation.offerings.model.astroDetails.AgentInfo;
import com.fennevia.v2.monetisation.offerings.model.astroFeed.Agent;
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroCallInfoCardMetadata;
import com.fennevia.v2.monetisation.offerings.model.astroFeed.CallMetaData;
import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData;
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo;
import com.fennevia.v2.monetisation.offerings.model.storeList.Store;
import com.fennevia.v2.monetisation.offerings.model.transactions.Filter;
import com.fennevia.v2.payment.data.model.placeOrder.PlaceOrderResponse;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds only static factories and nested direction types. None of its members keep state between
 * calls, so every factory call produces an independent object.
 */
public class OfferingsTabMainFragmentDirections {
  /**
   * Private and empty, so the outer type serves only as a namespace for the factories and nested
   * classes.
   */
  private OfferingsTabMainFragmentDirections() {
  }

  /**
   * Returns an action that carries only its R.id value. ActionOnlyNavDirections supplies an empty
   * argument Bundle, so the destination gets no values from this path.
   */
  @NonNull
  public static NavDirections actionOfferingsMainFragmentToNavigationCalling() {
    return new ActionOnlyNavDirections(R.id.action_offeringsMainFragment_to_navigation_calling);
  }

  /**
   * Like the calling action, this carries only an action id and an empty Bundle. Any data the
   * profile destination needs must come from somewhere other than these directions.
   */
  @NonNull
  public static NavDirections actionOfferingsMainFragmentToNavigationProfile() {
    return new ActionOnlyNavDirections(R.id.action_offeringsMainFragment_to_navigation_profile);
  }

  /**
   * Argument-free login action from the main fragment. It is distinct from actionLoginForWallet
   * and from the login bottom sheet action, which accepts optional strings.
   */
  @NonNull
  public static NavDirections actionOfferingsMainFragmentToNavigationLogin() {
    return new ActionOnlyNavDirections(R.id.action_offeringsMainFragment_to_navigation_login);
  }

  /**
   * Wraps R.id.action_login_for_wallet, whose name has no fragment prefix. It still carries no
   * arguments.
   */
  @NonNull
  public static NavDirections actionLoginForWallet() {
    return new ActionOnlyNavDirections(R.id.action_login_for_wallet);
  }

  /**
   * Argument-free action to the transactions screen. Filter values are not passed here; the filter
   * list travels through the separate filter bottom sheet action.
   */
  @NonNull
  public static NavDirections actionOfferingsMainFragmentToOfferingsTransactionFragment() {
    return new ActionOnlyNavDirections(R.id.action_offeringsMainFragment_to_offeringsTransactionFragment);
  }

  /**
   * Takes no parameters because every argument of this action is optional. Callers chain the
   * setters on the returned object, and getArguments writes null for any key they skip.
   */
  @NonNull
  public static ActionOfferingsMainFragmentToLoginBottomSheet2 actionOfferingsMainFragmentToLoginBottomSheet2(
      ) {
    return new ActionOfferingsMainFragmentToLoginBottomSheet2();
  }

  /**
   * Forwards all eight values unchanged to the private constructor, so every key is present in the
   * map from the start. Because showDralaRixPage is a primitive, a value for it always exists when
   * getShowDralaRixPage unboxes it.
   */
  @NonNull
  public static ActionOfferingsMainFragmentToOfferingsUserBottomSheet actionOfferingsMainFragmentToOfferingsUserBottomSheet(
      @Nullable String storeId, @Nullable String storeName, @Nullable Store store,
      @Nullable String position, @Nullable String source, @Nullable StoreInfo storeInfo,
      @Nullable ProductMetaData productMetaData, boolean showDralaRixPage) {
    return new ActionOfferingsMainFragmentToOfferingsUserBottomSheet(storeId, storeName, store, position, source, storeInfo, productMetaData, showDralaRixPage);
  }

  /**
   * storeId is absent from this parameter list; it can only be added with setStoreId on the
   * result. Example: calling this factory alone yields a Bundle whose storeId entry is null, while
   * productId and the other eight keys hold whatever was passed, nulls included.
   */
  @NonNull
  public static ActionOfferingsMainFragmentToOfferingsDetailsFragment actionOfferingsMainFragmentToOfferingsDetailsFragment(
      @Nullable String productId, @Nullable String storeName, @Nullable String storeLocation,
      @Nullable String source, @Nullable Store store, @Nullable String position,
      @Nullable String sourceLocationOfferings, @Nullable String cardHorizontalPosition,
      @Nullable String cardVerticalPosition) {
    return new ActionOfferingsMainFragmentToOfferingsDetailsFragment(productId, storeName, storeLocation, source, store, position, sourceLocationOfferings, cardHorizontalPosition, cardVerticalPosition);
  }

  /**
   * title and videoUrl are declared non-null and subtitle may be null. source and video_title are
   * left out here; getArguments supplies "homeFeed" and an empty string for them unless setSource
   * or setVideoTitle is called first.
   */
  @NonNull
  public static ActionOfferingsMainFragmentToHomeVideoPlayerFragment actionOfferingsMainFragmentToHomeVideoPlayerFragment(
      @NonNull String title, @Nullable String subtitle, @NonNull String videoUrl) {
    return new ActionOfferingsMainFragmentToHomeVideoPlayerFragment(title, subtitle, videoUrl);
  }

  /**
   * Builds the cart action that leaves from the main fragment's id. Its seven arguments mirror the
   * user bottom sheet action, minus the boolean flag.
   */
  @NonNull
  public static ActionOfferingsMainFragmentToOfferingsCartViewFragment actionOfferingsMainFragmentToOfferingsCartViewFragment(
      @Nullable String storeId, @Nullable String storeName, @Nullable Store store,
      @Nullable String position, @Nullable String source, @Nullable StoreInfo storeInfo,
      @Nullable ProductMetaData productMetaData) {
    return new ActionOfferingsMainFragmentToOfferingsCartViewFragment(storeId, storeName, store, position, source, storeInfo, productMetaData);
  }

  /**
   * The Filter object is stored under the key filter_list, not filterList. A null Filter is
   * accepted and reaches the Bundle as a null Parcelable.
   */
  @NonNull
  public static ActionOfferingsMainFragmentToOfferingsFilterListBottomSheet actionOfferingsMainFragmentToOfferingsFilterListBottomSheet(
      @Nullable Filter filterList, @Nullable String source) {
    return new ActionOfferingsMainFragmentToOfferingsFilterListBottomSheet(filterList, source);
  }

  /**
   * Both booleans are boxed into the argument map by the constructor. The two string arguments may
   * be null and are still written to the Bundle as null entries.
   */
  @NonNull
  public static ActionOfferingsMainFragmentToOfferingsPoojaStatusFragment actionOfferingsMainFragmentToOfferingsPoojaStatusFragment(
      @Nullable String orderId, boolean isFromVideo, @Nullable String orderType,
      boolean isFromPaymentSuccess, @Nullable String source) {
    return new ActionOfferingsMainFragmentToOfferingsPoojaStatusFragment(orderId, isFromVideo, orderType, isFromPaymentSuccess, source);
  }

  /**
   * The three strings go into snake-case keys: agent_id, call_id and astro_name. The action id
   * R.id.action_astro_rating_dialog has no source-fragment prefix, unlike most actions here.
   */
  @NonNull
  public static ActionAstroRatingDialog actionAstroRatingDialog(@Nullable String agentId,
      @Nullable String callId, @Nullable String astroName) {
    return new ActionAstroRatingDialog(agentId, callId, astroName);
  }

  /**
   * Leaves from the main tab fragment's id rather than the main fragment's. isMannat is boxed and
   * is always present, so its getter never unboxes null.
   */
  @NonNull
  public static ActionOfferingsMainTabFragmentToOfferingsMannatFragment2 actionOfferingsMainTabFragmentToOfferingsMannatFragment2(
      @Nullable String source, @Nullable String storeId, boolean isMannat) {
    return new ActionOfferingsMainTabFragmentToOfferingsMannatFragment2(source, storeId, isMannat);
  }

  /**
   * Takes the same seven arguments as actionOfferingsMainFragmentToOfferingsCartViewFragment but
   * yields a different class with a different action id. The two results never compare equal even
   * with identical values.
   */
  @NonNull
  public static ActionOfferingsMainTabFragmentToOfferingsCartViewFragment actionOfferingsMainTabFragmentToOfferingsCartViewFragment(
      @Nullable String storeId, @Nullable String storeName, @Nullable Store store,
      @Nullable String position, @Nullable String source, @Nullable StoreInfo storeInfo,
      @Nullable ProductMetaData productMetaData) {
    return new ActionOfferingsMainTabFragmentToOfferingsCartViewFragment(storeId, storeName, store, position, source, storeInfo, productMetaData);
  }

  /**
   * cardVerticalPosition is a primitive int stored under card_vertical_position. The five object
   * arguments may each be null and are written to the Bundle as null Parcelables in that case.
   */
  @NonNull
  public static ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment actionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment(
      @Nullable AstroCallInfoCardMetadata astroCallInfoCardMetadata, @Nullable CallMetaData metaData,
      @Nullable String sourceLocation, @Nullable Agent astroAgent, @Nullable AgentInfo agentInfo,
      int cardVerticalPosition) {
    return new ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment(astroCallInfoCardMetadata, metaData, sourceLocation, astroAgent, agentInfo, cardVerticalPosition);
  }

  /**
   * The array is stored by reference, not copied. Later writes to its elements therefore show up
   * in getArguments and in equals comparisons of the returned object.
   */
  @NonNull
  public static ActionOfferingsMainTabFragmentToOfferingsPoojaTagFilterBottomSheet actionOfferingsMainTabFragmentToOfferingsPoojaTagFilterBottomSheet(
      @NonNull String[] tagList, int selectedItemPosition) {
    return new ActionOfferingsMainTabFragmentToOfferingsPoojaTagFilterBottomSheet(tagList, selectedItemPosition);
  }

  /**
   * Argument-free action whose resource name ends in 3. It is the one action on the main tab
   * fragment that carries no values.
   */
  @NonNull
  public static NavDirections actionOfferingsMainTabFragmentToOfferingsServicesFeedFragment3() {
    return new ActionOnlyNavDirections(R.id.action_offeringsMainTabFragment_to_offeringsServicesFeedFragment3);
  }

  /**
   * The four strings are stored under snake-case keys (source_action, action_id_deeplink,
   * product_id) except source. Any of them may be null.
   */
  @NonNull
  public static ActionOfferingsMainTabFragmentToOfferingsTabOnboardingFragment actionOfferingsMainTabFragmentToOfferingsTabOnboardingFragment(
      @Nullable String sourceAction, @Nullable String actionIdDeeplink, @Nullable String productId,
      @Nullable String source) {
    return new ActionOfferingsMainTabFragmentToOfferingsTabOnboardingFragment(sourceAction, actionIdDeeplink, productId, source);
  }

  /**
   * Four of the six strings are declared non-null: title, deeplink, videoUrl and iconUrl. subTitle
   * and ctaText may be null, and all six keys are seeded by the constructor.
   */
  @NonNull
  public static ActionOfferingsMainTabFragmentToOfferingsInfoMediaSmallVideoFragment actionOfferingsMainTabFragmentToOfferingsInfoMediaSmallVideoFragment(
      @NonNull String title, @Nullable String subTitle, @NonNull String deeplink,
      @Nullable String ctaText, @NonNull String videoUrl, @NonNull String iconUrl) {
    return new ActionOfferingsMainTabFragmentToOfferingsInfoMediaSmallVideoFragment(title, subTitle, deeplink, ctaText, videoUrl, iconUrl);
  }

  /**
   * Takes fifteen positional arguments, eleven of them Strings. Swapping two adjacent strings,
   * such as paymentId and paymentSignature, still compiles and silently sends values under the
   * wrong keys, so keep call sites in this exact order.
   */
  @NonNull
  public static ActionOfferingsMainTabFragmentToPaymentLoadingFragment actionOfferingsMainTabFragmentToPaymentLoadingFragment(
      @Nullable PlaceOrderResponse placeOrderResponse, @Nullable String paymentStatus,
      @Nullable String totalPrice, @Nullable String storeId, @Nullable String storeName,
      @Nullable String orderId, @Nullable String paymentId, @Nullable String paymentSignature,
      @Nullable String paymentGatewayType, @Nullable String paytmPaymentId,
      @Nullable Store store, @Nullable String position, @Nullable String source,
      @Nullable ProductMetaData productMetaData, @Nullable String stripeOrderId) {
    return new ActionOfferingsMainTabFragmentToPaymentLoadingFragment(placeOrderResponse, paymentStatus, totalPrice, storeId, storeName, orderId, paymentId, paymentSignature, paymentGatewayType, paytmPaymentId, store, position, source, productMetaData, stripeOrderId);
  }

  /**
   * Takes no parameters because agent and card_vertical_position are both optional here. When they
   * are left unset, getArguments writes a null agent and a position of 0.
   */
  @NonNull
  public static ActionOfferingsMainTabFragmentToAstroDetailsFragment actionOfferingsMainTabFragmentToAstroDetailsFragment(
      ) {
    return new ActionOfferingsMainTabFragmentToAstroDetailsFragment();
  }

  /**
   * Opens the login bottom sheet with five optional strings. Nothing is put at construction, so
   * each key exists in the map only after its setter runs.
   */
  public static class ActionOfferingsMainFragmentToLoginBottomSheet2 implements NavDirections {
    /**
     * Keys are the Bundle key strings and values are raw Objects; casts happen in the getters. The
     * map is never cleared, so once a key is put it stays present for the object's lifetime.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so instances come only from the outer factory. The map starts empty.
     */
    private ActionOfferingsMainFragmentToLoginBottomSheet2() {
    }

    /**
     * Putting null still records the key as present. That matters in equals, where an explicit
     * null and an unset key are treated as different.
     */
    @NonNull
    public ActionOfferingsMainFragmentToLoginBottomSheet2 setSource(@Nullable String source) {
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToLoginBottomSheet2 setExactLocation(
        @Nullable String exactLocation) {
      this.arguments.put("exactLocation", exactLocation);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToLoginBottomSheet2 setTitle(@Nullable String title) {
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToLoginBottomSheet2 setSubtitle(@Nullable String subtitle) {
      this.arguments.put("subtitle", subtitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToLoginBottomSheet2 setIconUrl(@Nullable String iconUrl) {
      this.arguments.put("iconUrl", iconUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes all five keys whether or not they were set, putting null for any missing one.
      // Example: with only setTitle("Hi") called, the Bundle holds title="Hi" and null for source,
      // exactLocation, subtitle and iconUrl.
      Bundle __result = new Bundle();
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      } else {
        __result.putString("source", null);
      }
      if (arguments.containsKey("exactLocation")) {
        String exactLocation = (String) arguments.get("exactLocation");
        __result.putString("exactLocation", exactLocation);
      } else {
        __result.putString("exactLocation", null);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      } else {
        __result.putString("title", null);
      }
      if (arguments.containsKey("subtitle")) {
        String subtitle = (String) arguments.get("subtitle");
        __result.putString("subtitle", subtitle);
      } else {
        __result.putString("subtitle", null);
      }
      if (arguments.containsKey("iconUrl")) {
        String iconUrl = (String) arguments.get("iconUrl");
        __result.putString("iconUrl", iconUrl);
      } else {
        __result.putString("iconUrl", null);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed per class, so every instance of this type reports the same action id regardless of
      // its arguments.
      return R.id.action_offeringsMainFragment_to_loginBottomSheet2;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSource() {
      // Returns null both when source was never set and when it was set to null. Check the map's
      // keys to tell the two apart, as equals does.
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getExactLocation() {
      return (String) arguments.get("exactLocation");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSubtitle() {
      return (String) arguments.get("subtitle");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getIconUrl() {
      return (String) arguments.get("iconUrl");
    }

    @Override
    public boolean equals(Object object) {
      // Identity shortcut; an object always equals itself without comparing arguments.
      if (this == object) {
          return true;
      }
      // Requires the exact same class. A different NavDirections type holding the same strings is
      // never equal to this one.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsMainFragmentToLoginBottomSheet2 that = (ActionOfferingsMainFragmentToLoginBottomSheet2) object;
      // Compares key presence before value. An unset source and one set to null both read as null,
      // but the presence check makes such objects unequal.
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (arguments.containsKey("exactLocation") != that.arguments.containsKey("exactLocation")) {
        return false;
      }
      if (getExactLocation() != null ? !getExactLocation().equals(that.getExactLocation()) : that.getExactLocation() != null) {
        return false;
      }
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
      if (arguments.containsKey("iconUrl") != that.arguments.containsKey("iconUrl")) {
        return false;
      }
      if (getIconUrl() != null ? !getIconUrl().equals(that.getIconUrl()) : that.getIconUrl() != null) {
        return false;
      }
      // Both sides are the same class here, so their action ids always match. The check keeps the
      // comparison complete.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Starts at 1 and, for each value, multiplies by 31 and adds that value's hash, with 0 for
      // null. With all five unset, the steps give 31, 961, 29791, 923521 and 28629151, then
      // 887503681 plus the action id. That sum exceeds the int range for typical resource ids and
      // wraps around.
      int result = 1;
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getExactLocation() != null ? getExactLocation().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
      result = 31 * result + (getIconUrl() != null ? getIconUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and then each value through its getter, so unset keys appear as null.
      return "ActionOfferingsMainFragmentToLoginBottomSheet2(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + ", exactLocation=" + getExactLocation()
          + ", title=" + getTitle()
          + ", subtitle=" + getSubtitle()
          + ", iconUrl=" + getIconUrl()
          + "}";
    }
  }

  /**
   * Opens the user bottom sheet with store details and a boolean flag. Every key is put by the
   * constructor, so each containsKey check in this class succeeds.
   */
  public static class ActionOfferingsMainFragmentToOfferingsUserBottomSheet implements NavDirections {
    /**
     * Holds Strings, the Store, StoreInfo and ProductMetaData objects, and a boxed Boolean. The
     * map stores references, so later changes to those objects show up in the Bundle built
     * afterwards.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Seeds all eight keys, nulls included. That is why getArguments below needs no else branches
     * to supply defaults.
     */
    @SuppressWarnings("unchecked")
    private ActionOfferingsMainFragmentToOfferingsUserBottomSheet(@Nullable String storeId,
        @Nullable String storeName, @Nullable Store store, @Nullable String position,
        @Nullable String source, @Nullable StoreInfo storeInfo,
        @Nullable ProductMetaData productMetaData, boolean showDralaRixPage) {
      this.arguments.put("storeId", storeId);
      this.arguments.put("storeName", storeName);
      this.arguments.put("store", store);
      this.arguments.put("position", position);
      this.arguments.put("source", source);
      this.arguments.put("storeInfo", storeInfo);
      this.arguments.put("productMetaData", productMetaData);
      // The boolean is boxed into the map. getShowDralaRixPage() unboxes it again.
      this.arguments.put("showDralaRixPage", showDralaRixPage);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsUserBottomSheet setStoreId(
        @Nullable String storeId) {
      this.arguments.put("storeId", storeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsUserBottomSheet setStoreName(
        @Nullable String storeName) {
      this.arguments.put("storeName", storeName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsUserBottomSheet setStore(@Nullable Store store) {
      this.arguments.put("store", store);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsUserBottomSheet setPosition(
        @Nullable String position) {
      this.arguments.put("position", position);
      return this;
    }

    @NonNull
    public ActionOfferingsMainFragmentToOfferingsUserBottomSheet setSource(
        @Nullable String source) {
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsUserBottomSheet setStoreInfo(
        @Nullable StoreInfo storeInfo) {
      this.arguments.put("storeInfo", storeInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsUserBottomSheet setProductMetaData(
        @Nullable ProductMetaData productMetaData) {
      this.arguments.put("productMetaData", productMetaData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsUserBottomSheet setShowDralaRixPage(
        boolean showDralaRixPage) {
      this.arguments.put("showDralaRixPage", showDralaRixPage);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies each entry into a new Bundle on every call. Changes made through setters after one
      // call appear only in Bundles built later.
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
        // The test looks at the declared class Store, not the runtime object. A null value always
        // takes the putParcelable path, because Parcelable.class.cast(null) returns null whatever
        // Store implements.
        if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
          __result.putParcelable("store", Parcelable.class.cast(store));
        } else if (Serializable.class.isAssignableFrom(Store.class)) {
          __result.putSerializable("store", Serializable.class.cast(store));
        } else {
          // Reached only when Store is neither Parcelable nor Serializable and the value is
          // non-null. The failure surfaces when getArguments is called, not when the value was
          // set.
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
        // Same three-way choice as for store, applied to StoreInfo: Parcelable first, then
        // Serializable, otherwise an exception.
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
        // ProductMetaData follows the same rule. If its class implemented both interfaces, the
        // Parcelable branch would win because it is tested first.
        if (Parcelable.class.isAssignableFrom(ProductMetaData.class) || productMetaData == null) {
          __result.putParcelable("productMetaData", Parcelable.class.cast(productMetaData));
        } else if (Serializable.class.isAssignableFrom(ProductMetaData.class)) {
          __result.putSerializable("productMetaData", Serializable.class.cast(productMetaData));
        } else {
          throw new UnsupportedOperationException(ProductMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("showDralaRixPage")) {
        // Unboxes the value that was stored as a Boolean by the constructor or
        // setShowDralaRixPage.
        boolean showDralaRixPage = (boolean) arguments.get("showDralaRixPage");
        __result.putBoolean("showDralaRixPage", showDralaRixPage);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Constant action id from the generated R class, identical for every instance.
      return R.id.action_offeringsMainFragment_to_offeringsUserBottomSheet;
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

    @SuppressWarnings("unchecked")
    public boolean getShowDralaRixPage() {
      // Casts the stored Object to boolean through Boolean unboxing. It cannot meet null because
      // the constructor always puts a value.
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
      ActionOfferingsMainFragmentToOfferingsUserBottomSheet that = (ActionOfferingsMainFragmentToOfferingsUserBottomSheet) object;
      // The presence checks in this method always pass for this class, since every key is seeded.
      // Equality therefore depends only on the values.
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
      // Delegates to Store.equals. If Store does not override it, only the same Store reference
      // compares equal.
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
      // The flag is compared by primitive value after unboxing both sides.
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
      // Folds each value in constructor order. Reordering these lines changes the hash but not
      // equality.
      int result = 1;
      result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
      result = 31 * result + (getStoreName() != null ? getStoreName().hashCode() : 0);
      result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
      result = 31 * result + (getPosition() != null ? getPosition().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getStoreInfo() != null ? getStoreInfo().hashCode() : 0);
      result = 31 * result + (getProductMetaData() != null ? getProductMetaData().hashCode() : 0);
      // A true flag contributes 1 and a false flag 0 to the running total before the next multiply
      // by 31.
      result = 31 * result + (getShowDralaRixPage() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Calls getShowDralaRixPage, so it unboxes the flag the same way the getter does.
      return "ActionOfferingsMainFragmentToOfferingsUserBottomSheet(actionId=" + getActionId() + "){"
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
   * Opens the offering details screen. storeId is the one key the constructor does not seed, so it
   * exists only after setStoreId.
   */
  public static class ActionOfferingsMainFragmentToOfferingsDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOfferingsMainFragmentToOfferingsDetailsFragment(@Nullable String productId,
        @Nullable String storeName, @Nullable String storeLocation, @Nullable String source,
        @Nullable Store store, @Nullable String position, @Nullable String sourceLocationOfferings,
        @Nullable String cardHorizontalPosition, @Nullable String cardVerticalPosition) {
      // Seeds nine keys. cardHorizontalPosition and cardVerticalPosition are Strings here, not
      // ints.
      this.arguments.put("productId", productId);
      this.arguments.put("storeName", storeName);
      this.arguments.put("storeLocation", storeLocation);
      this.arguments.put("source", source);
      this.arguments.put("store", store);
      this.arguments.put("position", position);
      this.arguments.put("sourceLocationOfferings", sourceLocationOfferings);
      this.arguments.put("cardHorizontalPosition", cardHorizontalPosition);
      this.arguments.put("cardVerticalPosition", cardVerticalPosition);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsDetailsFragment setStoreId(
        @Nullable String storeId) {
      this.arguments.put("storeId", storeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsDetailsFragment setProductId(
        @Nullable String productId) {
      this.arguments.put("productId", productId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsDetailsFragment setStoreName(
        @Nullable String storeName) {
      this.arguments.put("storeName", storeName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsDetailsFragment setStoreLocation(
        @Nullable String storeLocation) {
      this.arguments.put("storeLocation", storeLocation);
      return this;
    }

    @NonNull
    public ActionOfferingsMainFragmentToOfferingsDetailsFragment setSource(
        @Nullable String source) {
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsDetailsFragment setStore(@Nullable Store store) {
      this.arguments.put("store", store);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsDetailsFragment setPosition(
        @Nullable String position) {
      this.arguments.put("position", position);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsDetailsFragment setSourceLocationOfferings(
        @Nullable String sourceLocationOfferings) {
      this.arguments.put("sourceLocationOfferings", sourceLocationOfferings);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsDetailsFragment setCardHorizontalPosition(
        @Nullable String cardHorizontalPosition) {
      this.arguments.put("cardHorizontalPosition", cardHorizontalPosition);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsDetailsFragment setCardVerticalPosition(
        @Nullable String cardVerticalPosition) {
      this.arguments.put("cardVerticalPosition", cardVerticalPosition);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // storeId alone gets an else branch that writes null, so the key always appears in the
      // Bundle. Every other key was seeded by the constructor and needs no default.
      Bundle __result = new Bundle();
      if (arguments.containsKey("storeId")) {
        String storeId = (String) arguments.get("storeId");
        __result.putString("storeId", storeId);
      } else {
        __result.putString("storeId", null);
      }
      if (arguments.containsKey("productId")) {
        String productId = (String) arguments.get("productId");
        __result.putString("productId", productId);
      }
      if (arguments.containsKey("storeName")) {
        String storeName = (String) arguments.get("storeName");
        __result.putString("storeName", storeName);
      }
      if (arguments.containsKey("storeLocation")) {
        String storeLocation = (String) arguments.get("storeLocation");
        __result.putString("storeLocation", storeLocation);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      if (arguments.containsKey("store")) {
        Store store = (Store) arguments.get("store");
        // Declared-class test for Store, with a null value routed to putParcelable. This matches
        // the other classes that carry a Store.
        if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
          __result.putParcelable("store", Parcelable.class.cast(store));
        } else if (Serializable.class.isAssignableFrom(Store.class)) {
          __result.putSerializable("store", Serializable.class.cast(store));
        } else {
          // Thrown only for a non-null Store whose class is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("position")) {
        String position = (String) arguments.get("position");
        __result.putString("position", position);
      }
      if (arguments.containsKey("sourceLocationOfferings")) {
        String sourceLocationOfferings = (String) arguments.get("sourceLocationOfferings");
        __result.putString("sourceLocationOfferings", sourceLocationOfferings);
      }
      if (arguments.containsKey("cardHorizontalPosition")) {
        String cardHorizontalPosition = (String) arguments.get("cardHorizontalPosition");
        __result.putString("cardHorizontalPosition", cardHorizontalPosition);
      }
      if (arguments.containsKey("cardVerticalPosition")) {
        String cardVerticalPosition = (String) arguments.get("cardVerticalPosition");
        __result.putString("cardVerticalPosition", cardVerticalPosition);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Constant for this class.
      return R.id.action_offeringsMainFragment_to_offeringsDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStoreId() {
      // Returns null when setStoreId was never called, the same as the Bundle's default for
      // storeId.
      return (String) arguments.get("storeId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getProductId() {
      return (String) arguments.get("productId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStoreName() {
      return (String) arguments.get("storeName");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStoreLocation() {
      return (String) arguments.get("storeLocation");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSource() {
      return (String) arguments.get("source");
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
    public String getSourceLocationOfferings() {
      return (String) arguments.get("sourceLocationOfferings");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCardHorizontalPosition() {
      return (String) arguments.get("cardHorizontalPosition");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCardVerticalPosition() {
      return (String) arguments.get("cardVerticalPosition");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsMainFragmentToOfferingsDetailsFragment that = (ActionOfferingsMainFragmentToOfferingsDetailsFragment) object;
      // storeId presence is the one check here that can fail on its own, since the other keys are
      // always present. Example: two objects with equal values, only one of which had
      // setStoreId(null) called, are unequal.
      if (arguments.containsKey("storeId") != that.arguments.containsKey("storeId")) {
        return false;
      }
      if (getStoreId() != null ? !getStoreId().equals(that.getStoreId()) : that.getStoreId() != null) {
        return false;
      }
      if (arguments.containsKey("productId") != that.arguments.containsKey("productId")) {
        return false;
      }
      if (getProductId() != null ? !getProductId().equals(that.getProductId()) : that.getProductId() != null) {
        return false;
      }
      if (arguments.containsKey("storeName") != that.arguments.containsKey("storeName")) {
        return false;
      }
      if (getStoreName() != null ? !getStoreName().equals(that.getStoreName()) : that.getStoreName() != null) {
        return false;
      }
      if (arguments.containsKey("storeLocation") != that.arguments.containsKey("storeLocation")) {
        return false;
      }
      if (getStoreLocation() != null ? !getStoreLocation().equals(that.getStoreLocation()) : that.getStoreLocation() != null) {
        return false;
      }
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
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
      if (arguments.containsKey("sourceLocationOfferings") != that.arguments.containsKey("sourceLocationOfferings")) {
        return false;
      }
      if (getSourceLocationOfferings() != null ? !getSourceLocationOfferings().equals(that.getSourceLocationOfferings()) : that.getSourceLocationOfferings() != null) {
        return false;
      }
      if (arguments.containsKey("cardHorizontalPosition") != that.arguments.containsKey("cardHorizontalPosition")) {
        return false;
      }
      if (getCardHorizontalPosition() != null ? !getCardHorizontalPosition().equals(that.getCardHorizontalPosition()) : that.getCardHorizontalPosition() != null) {
        return false;
      }
      if (arguments.containsKey("cardVerticalPosition") != that.arguments.containsKey("cardVerticalPosition")) {
        return false;
      }
      if (getCardVerticalPosition() != null ? !getCardVerticalPosition().equals(that.getCardVerticalPosition()) : that.getCardVerticalPosition() != null) {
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
      // storeId is folded first, ahead of the constructor arguments, matching the order in
      // getArguments and toString.
      result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
      result = 31 * result + (getProductId() != null ? getProductId().hashCode() : 0);
      result = 31 * result + (getStoreName() != null ? getStoreName().hashCode() : 0);
      result = 31 * result + (getStoreLocation() != null ? getStoreLocation().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getStore() != null ? getStore().hashCode() : 0);
      result = 31 * result + (getPosition() != null ? getPosition().hashCode() : 0);
      result = 31 * result + (getSourceLocationOfferings() != null ? getSourceLocationOfferings().hashCode() : 0);
      result = 31 * result + (getCardHorizontalPosition() != null ? getCardHorizontalPosition().hashCode() : 0);
      result = 31 * result + (getCardVerticalPosition() != null ? getCardVerticalPosition().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints storeId first, even when it was never set, in which case it shows null.
      return "ActionOfferingsMainFragmentToOfferingsDetailsFragment(actionId=" + getActionId() + "){"
          + "storeId=" + getStoreId()
          + ", productId=" + getProductId()
          + ", storeName=" + getStoreName()
          + ", storeLocation=" + getStoreLocation()
          + ", source=" + getSource()
          + ", store=" + getStore()
          + ", position=" + getPosition()
          + ", sourceLocationOfferings=" + getSourceLocationOfferings()
          + ", cardHorizontalPosition=" + getCardHorizontalPosition()
          + ", cardVerticalPosition=" + getCardVerticalPosition()
          + "}";
    }
  }

  /**
   * Opens the video player with a title, a subtitle and a URL. source and video_title are optional
   * and receive Bundle defaults.
   */
  public static class ActionOfferingsMainFragmentToHomeVideoPlayerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOfferingsMainFragmentToHomeVideoPlayerFragment(@NonNull String title,
        @Nullable String subtitle, @NonNull String videoUrl) {
      this.arguments.put("title", title);
      this.arguments.put("subtitle", subtitle);
      // The URL is kept under the snake-case key video_url; getVideoUrl, setVideoUrl and
      // getArguments all use that same key.
      this.arguments.put("video_url", videoUrl);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToHomeVideoPlayerFragment setTitle(@NonNull String title) {
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToHomeVideoPlayerFragment setSubtitle(
        @Nullable String subtitle) {
      this.arguments.put("subtitle", subtitle);
      return this;
    }

    @NonNull
    public ActionOfferingsMainFragmentToHomeVideoPlayerFragment setSource(
        @NonNull String source) {
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToHomeVideoPlayerFragment setVideoUrl(
        @NonNull String videoUrl) {
      this.arguments.put("video_url", videoUrl);
      return this;
    }

    @NonNull
    public ActionOfferingsMainFragmentToHomeVideoPlayerFragment setVideoTitle(
        @NonNull String videoTitle) {
      this.arguments.put("video_title", videoTitle);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // title, subtitle and video_url are copied only if present. They always are, because the
      // constructor seeds them.
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("subtitle")) {
        String subtitle = (String) arguments.get("subtitle");
        __result.putString("subtitle", subtitle);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      } else {
        // The default exists only in the Bundle: getSource still returns null when source is
        // unset. Example: an object built by the factory alone gives getSource() == null but a
        // Bundle source of "homeFeed".
        __result.putString("source", "homeFeed");
      }
      if (arguments.containsKey("video_url")) {
        String videoUrl = (String) arguments.get("video_url");
        __result.putString("video_url", videoUrl);
      }
      if (arguments.containsKey("video_title")) {
        String videoTitle = (String) arguments.get("video_title");
        __result.putString("video_title", videoTitle);
      } else {
        // Same split as source: the Bundle receives an empty string for an unset video_title,
        // while getVideoTitle returns null despite its @NonNull marking.
        __result.putString("video_title", "");
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Constant for this class.
      return R.id.action_offeringsMainFragment_to_homeVideoPlayerFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSubtitle() {
      return (String) arguments.get("subtitle");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVideoUrl() {
      // Reads video_url, which the constructor always puts, so it returns null only if a null was
      // passed in.
      return (String) arguments.get("video_url");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVideoTitle() {
      // Returns the raw map value, so it is null when setVideoTitle was never called; the
      // empty-string default is not applied here.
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
      ActionOfferingsMainFragmentToHomeVideoPlayerFragment that = (ActionOfferingsMainFragmentToHomeVideoPlayerFragment) object;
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
      // source and video_title are the two keys whose presence can differ between instances.
      // Setting one of them on only one side makes the objects unequal even if the value matches
      // the default.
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
      // Reads through the getters, so an unset source hashes as null (0), not as "homeFeed".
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
      // Also shows raw values: an unset source prints as null rather than the Bundle default.
      return "ActionOfferingsMainFragmentToHomeVideoPlayerFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", subtitle=" + getSubtitle()
          + ", source=" + getSource()
          + ", videoUrl=" + getVideoUrl()
          + ", videoTitle=" + getVideoTitle()
          + "}";
    }
  }

  /**
   * Opens the cart view from the main fragment's action id. Every key is seeded by the
   * constructor.
   */
  public static class ActionOfferingsMainFragmentToOfferingsCartViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOfferingsMainFragmentToOfferingsCartViewFragment(@Nullable String storeId,
        @Nullable String storeName, @Nullable Store store, @Nullable String position,
        @Nullable String source, @Nullable StoreInfo storeInfo,
        @Nullable ProductMetaData productMetaData) {
      // Puts all seven arguments, including nulls, so every containsKey check in this class
      // succeeds.
      this.arguments.put("storeId", storeId);
      this.arguments.put("storeName", storeName);
      this.arguments.put("store", store);
      this.arguments.put("position", position);
      this.arguments.put("source", source);
      this.arguments.put("storeInfo", storeInfo);
      this.arguments.put("productMetaData", productMetaData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsCartViewFragment setStoreId(
        @Nullable String storeId) {
      this.arguments.put("storeId", storeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsCartViewFragment setStoreName(
        @Nullable String storeName) {
      this.arguments.put("storeName", storeName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsCartViewFragment setStore(@Nullable Store store) {
      this.arguments.put("store", store);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsCartViewFragment setPosition(
        @Nullable String position) {
      this.arguments.put("position", position);
      return this;
    }

    @NonNull
    public ActionOfferingsMainFragmentToOfferingsCartViewFragment setSource(
        @Nullable String source) {
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsCartViewFragment setStoreInfo(
        @Nullable StoreInfo storeInfo) {
      this.arguments.put("storeInfo", storeInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsCartViewFragment setProductMetaData(
        @Nullable ProductMetaData productMetaData) {
      this.arguments.put("productMetaData", productMetaData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Same copy rules as the user bottom sheet, without the boolean flag.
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
        // The declared class decides the branch, and a null value always goes through
        // putParcelable.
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
        // StoreInfo is handled the same way: Parcelable first, then Serializable, otherwise an
        // exception.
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
        // ProductMetaData is handled the same way; the exception message names the class that
        // lacks both interfaces.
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
    @IdRes
    public int getActionId() {
      // Differs from the main tab cart action's id, which is what separates the two otherwise
      // identical classes.
      return R.id.action_offeringsMainFragment_to_offeringsCartViewFragment;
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
      ActionOfferingsMainFragmentToOfferingsCartViewFragment that = (ActionOfferingsMainFragmentToOfferingsCartViewFragment) object;
      // The presence checks always pass here, so equality rests on the seven values and the action
      // id.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the seven values in constructor order, then the action id.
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
      return "ActionOfferingsMainFragmentToOfferingsCartViewFragment(actionId=" + getActionId() + "){"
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
   * Opens the filter list bottom sheet with one Filter and a source string.
   */
  public static class ActionOfferingsMainFragmentToOfferingsFilterListBottomSheet implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOfferingsMainFragmentToOfferingsFilterListBottomSheet(
        @Nullable Filter filterList, @Nullable String source) {
      // The Filter is stored under filter_list. getFilterList, setFilterList and getArguments must
      // all use that same key.
      this.arguments.put("filter_list", filterList);
      this.arguments.put("source", source);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsFilterListBottomSheet setFilterList(
        @Nullable Filter filterList) {
      this.arguments.put("filter_list", filterList);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsFilterListBottomSheet setSource(
        @Nullable String source) {
      this.arguments.put("source", source);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("filter_list")) {
        Filter filterList = (Filter) arguments.get("filter_list");
        // Declared-class test on Filter, so a null filter is sent as a null Parcelable.
        if (Parcelable.class.isAssignableFrom(Filter.class) || filterList == null) {
          __result.putParcelable("filter_list", Parcelable.class.cast(filterList));
        } else if (Serializable.class.isAssignableFrom(Filter.class)) {
          __result.putSerializable("filter_list", Serializable.class.cast(filterList));
        } else {
          // Thrown only for a non-null Filter whose class implements neither interface.
          throw new UnsupportedOperationException(Filter.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Constant for this class.
      return R.id.action_offeringsMainFragment_to_offeringsFilterListBottomSheet;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Filter getFilterList() {
      return (Filter) arguments.get("filter_list");
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionOfferingsMainFragmentToOfferingsFilterListBottomSheet that = (ActionOfferingsMainFragmentToOfferingsFilterListBottomSheet) object;
      if (arguments.containsKey("filter_list") != that.arguments.containsKey("filter_list")) {
        return false;
      }
      // Delegates to Filter.equals for non-null values.
      if (getFilterList() != null ? !getFilterList().equals(that.getFilterList()) : that.getFilterList() != null) {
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
      // With both values null: 31*1+0 = 31, then 31*31+0 = 961, then 961*31 plus the action id =
      // 29791 plus the action id.
      int result = 1;
      result = 31 * result + (getFilterList() != null ? getFilterList().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOfferingsMainFragmentToOfferingsFilterListBottomSheet(actionId=" + getActionId() + "){"
          + "filterList=" + getFilterList()
          + ", source=" + getSource()
          + "}";
    }
  }

  /**
   * Opens the pooja status screen with an order id, an order type, a source and two booleans.
   */
  public static class ActionOfferingsMainFragmentToOfferingsPoojaStatusFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOfferingsMainFragmentToOfferingsPoojaStatusFragment(@Nullable String orderId,
        boolean isFromVideo, @Nullable String orderType, boolean isFromPaymentSuccess,
        @Nullable String source) {
      // Seeds all five keys. The two booleans are boxed, so later unboxing never meets null.
      this.arguments.put("orderId", orderId);
      this.arguments.put("isFromVideo", isFromVideo);
      this.arguments.put("orderType", orderType);
      this.arguments.put("isFromPaymentSuccess", isFromPaymentSuccess);
      this.arguments.put("source", source);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsPoojaStatusFragment setOrderId(
        @Nullable String orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsPoojaStatusFragment setIsFromVideo(
        boolean isFromVideo) {
      this.arguments.put("isFromVideo", isFromVideo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsPoojaStatusFragment setOrderType(
        @Nullable String orderType) {
      this.arguments.put("orderType", orderType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainFragmentToOfferingsPoojaStatusFragment setIsFromPaymentSuccess(
        boolean isFromPaymentSuccess) {
      this.arguments.put("isFromPaymentSuccess", isFromPaymentSuccess);
      return this;
    }

    @NonNull
    public ActionOfferingsMainFragmentToOfferingsPoojaStatusFragment setSource(
        @Nullable String source) {
      this.arguments.put("source", source);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each key is always present, so every branch runs and the Bundle always gets all five
      // entries.
      Bundle __result = new Bundle();
      if (arguments.containsKey("orderId")) {
        String orderId = (String) arguments.get("orderId");
        __result.putString("orderId", orderId);
      }
      if (arguments.containsKey("isFromVideo")) {
        // Unboxes the Boolean put by the constructor or setter and stores it as a primitive, so
        // the receiver reads it with getBoolean.
        boolean isFromVideo = (boolean) arguments.get("isFromVideo");
        __result.putBoolean("isFromVideo", isFromVideo);
      }
      if (arguments.containsKey("orderType")) {
        String orderType = (String) arguments.get("orderType");
        __result.putString("orderType", orderType);
      }
      if (arguments.containsKey("isFromPaymentSuccess")) {
        boolean isFromPaymentSuccess = (boolean) arguments.get("isFromPaymentSuccess");
        __result.putBoolean("isFromPaymentSuccess", isFromPaymentSuccess);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Constant for this class.
      return R.id.action_offeringsMainFragment_to_offeringsPoojaStatusFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOrderId() {
      return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromVideo() {
      // Safe to unbox because the key is seeded at construction.
      return (boolean) arguments.get("isFromVideo");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getOrderType() {
      return (String) arguments.get("orderType");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromPaymentSuccess() {
      // Same unboxing as getIsFromVideo, applied to the other flag.
      return (boolean) arguments.get("isFromPaymentSuccess");
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionOfferingsMainFragmentToOfferingsPoojaStatusFragment that = (ActionOfferingsMainFragmentToOfferingsPoojaStatusFragment) object;
      if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
        return false;
      }
      if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
        return false;
      }
      if (arguments.containsKey("isFromVideo") != that.arguments.containsKey("isFromVideo")) {
        return false;
      }
      // Booleans are compared by value; their presence checks above always pass for this class.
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

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
      // A true flag adds 1 and a false flag adds 0. Swapping the two flags' values therefore
      // changes the hash: true,false and false,true fold to different totals.
      result = 31 * result + (getIsFromVideo() ? 1 : 0);
      result = 31 * result + (getOrderType() != null ? getOrderType().hashCode() : 0);
      result = 31 * result + (getIsFromPaymentSuccess() ? 1 : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOfferingsMainFragmentToOfferingsPoojaStatusFragment(actionId=" + getActionId() + "){"
          + "orderId=" + getOrderId()
          + ", isFromVideo=" + getIsFromVideo()
          + ", orderType=" + getOrderType()
          + ", isFromPaymentSuccess=" + getIsFromPaymentSuccess()
          + ", source=" + getSource()
          + "}";
    }
  }

  /**
   * Opens the rating dialog with three optional strings stored under snake-case keys.
   */
  public static class ActionAstroRatingDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAstroRatingDialog(@Nullable String agentId, @Nullable String callId,
        @Nullable String astroName) {
      // Seeds all three keys with whatever was passed, nulls included.
      this.arguments.put("agent_id", agentId);
      this.arguments.put("call_id", callId);
      this.arguments.put("astro_name", astroName);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAstroRatingDialog setAgentId(@Nullable String agentId) {
      this.arguments.put("agent_id", agentId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAstroRatingDialog setCallId(@Nullable String callId) {
      this.arguments.put("call_id", callId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionAstroRatingDialog setAstroName(@Nullable String astroName) {
      this.arguments.put("astro_name", astroName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies the three strings. Every key is present from construction, so none is dropped.
      Bundle __result = new Bundle();
      if (arguments.containsKey("agent_id")) {
        String agentId = (String) arguments.get("agent_id");
        __result.putString("agent_id", agentId);
      }
      if (arguments.containsKey("call_id")) {
        String callId = (String) arguments.get("call_id");
        __result.putString("call_id", callId);
      }
      if (arguments.containsKey("astro_name")) {
        String astroName = (String) arguments.get("astro_name");
        __result.putString("astro_name", astroName);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This id has no source-fragment prefix, but it is still fixed for the class.
      return R.id.action_astro_rating_dialog;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAgentId() {
      return (String) arguments.get("agent_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCallId() {
      return (String) arguments.get("call_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getAstroName() {
      return (String) arguments.get("astro_name");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAstroRatingDialog that = (ActionAstroRatingDialog) object;
      // Presence checks always pass here, so equality depends on the three strings.
      if (arguments.containsKey("agent_id") != that.arguments.containsKey("agent_id")) {
        return false;
      }
      if (getAgentId() != null ? !getAgentId().equals(that.getAgentId()) : that.getAgentId() != null) {
        return false;
      }
      if (arguments.containsKey("call_id") != that.arguments.containsKey("call_id")) {
        return false;
      }
      if (getCallId() != null ? !getCallId().equals(that.getCallId()) : that.getCallId() != null) {
        return false;
      }
      if (arguments.containsKey("astro_name") != that.arguments.containsKey("astro_name")) {
        return false;
      }
      if (getAstroName() != null ? !getAstroName().equals(that.getAstroName()) : that.getAstroName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With all three values null: 31, 961, 29791, then 923521 plus the action id.
      int result = 1;
      result = 31 * result + (getAgentId() != null ? getAgentId().hashCode() : 0);
      result = 31 * result + (getCallId() != null ? getCallId().hashCode() : 0);
      result = 31 * result + (getAstroName() != null ? getAstroName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAstroRatingDialog(actionId=" + getActionId() + "){"
          + "agentId=" + getAgentId()
          + ", callId=" + getCallId()
          + ", astroName=" + getAstroName()
          + "}";
    }
  }

  /**
   * Opens the Mannat screen with a source, a store id and a boolean flag.
   */
  public static class ActionOfferingsMainTabFragmentToOfferingsMannatFragment2 implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOfferingsMainTabFragmentToOfferingsMannatFragment2(@Nullable String source,
        @Nullable String storeId, boolean isMannat) {
      this.arguments.put("source", source);
      this.arguments.put("storeId", storeId);
      // Boxes isMannat to Boolean. The key is always present afterwards.
      this.arguments.put("isMannat", isMannat);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsMannatFragment2 setSource(
        @Nullable String source) {
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsMannatFragment2 setStoreId(
        @Nullable String storeId) {
      this.arguments.put("storeId", storeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsMannatFragment2 setIsMannat(boolean isMannat) {
      this.arguments.put("isMannat", isMannat);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies the three entries and writes isMannat with putBoolean after unboxing.
      Bundle __result = new Bundle();
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      if (arguments.containsKey("storeId")) {
        String storeId = (String) arguments.get("storeId");
        __result.putString("storeId", storeId);
      }
      if (arguments.containsKey("isMannat")) {
        boolean isMannat = (boolean) arguments.get("isMannat");
        __result.putBoolean("isMannat", isMannat);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Constant action id from the main tab fragment's graph entry.
      return R.id.action_offeringsMainTabFragment_to_offeringsMannatFragment2;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getStoreId() {
      return (String) arguments.get("storeId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsMannat() {
      // Unboxes without a null check, which holds because the constructor always seeds the key.
      return (boolean) arguments.get("isMannat");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsMainTabFragmentToOfferingsMannatFragment2 that = (ActionOfferingsMainTabFragmentToOfferingsMannatFragment2) object;
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (arguments.containsKey("storeId") != that.arguments.containsKey("storeId")) {
        return false;
      }
      if (getStoreId() != null ? !getStoreId().equals(that.getStoreId()) : that.getStoreId() != null) {
        return false;
      }
      if (arguments.containsKey("isMannat") != that.arguments.containsKey("isMannat")) {
        return false;
      }
      // The flag is compared by primitive value.
      if (getIsMannat() != that.getIsMannat()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example with null source and storeId and isMannat true: 31*1+0 = 31, 31*31+0 = 961,
      // 961*31+1 = 29792, then 29792*31 plus the action id.
      int result = 1;
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
      result = 31 * result + (getIsMannat() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOfferingsMainTabFragmentToOfferingsMannatFragment2(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + ", storeId=" + getStoreId()
          + ", isMannat=" + getIsMannat()
          + "}";
    }
  }

  /**
   * Same seven arguments as the main fragment cart action, but a separate class with its own
   * action id. equals therefore never matches across the two.
   */
  public static class ActionOfferingsMainTabFragmentToOfferingsCartViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOfferingsMainTabFragmentToOfferingsCartViewFragment(@Nullable String storeId,
        @Nullable String storeName, @Nullable Store store, @Nullable String position,
        @Nullable String source, @Nullable StoreInfo storeInfo,
        @Nullable ProductMetaData productMetaData) {
      // Seeds all seven keys, nulls included.
      this.arguments.put("storeId", storeId);
      this.arguments.put("storeName", storeName);
      this.arguments.put("store", store);
      this.arguments.put("position", position);
      this.arguments.put("source", source);
      this.arguments.put("storeInfo", storeInfo);
      this.arguments.put("productMetaData", productMetaData);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsCartViewFragment setStoreId(
        @Nullable String storeId) {
      this.arguments.put("storeId", storeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsCartViewFragment setStoreName(
        @Nullable String storeName) {
      this.arguments.put("storeName", storeName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsCartViewFragment setStore(@Nullable Store store) {
      this.arguments.put("store", store);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsCartViewFragment setPosition(
        @Nullable String position) {
      this.arguments.put("position", position);
      return this;
    }

    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsCartViewFragment setSource(
        @Nullable String source) {
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsCartViewFragment setStoreInfo(
        @Nullable StoreInfo storeInfo) {
      this.arguments.put("storeInfo", storeInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsCartViewFragment setProductMetaData(
        @Nullable ProductMetaData productMetaData) {
      this.arguments.put("productMetaData", productMetaData);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies the strings directly and routes the three object values through the
      // Parcelable-or-Serializable choice.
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
        // A null Store goes through putParcelable whatever its declared interfaces.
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
        // StoreInfo follows the same rule.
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
        // ProductMetaData follows the same rule.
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
    @IdRes
    public int getActionId() {
      // Differs from R.id.action_offeringsMainFragment_to_offeringsCartViewFragment, so the two
      // cart actions leave from different graph entries.
      return R.id.action_offeringsMainTabFragment_to_offeringsCartViewFragment;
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
      ActionOfferingsMainTabFragmentToOfferingsCartViewFragment that = (ActionOfferingsMainTabFragmentToOfferingsCartViewFragment) object;
      // Presence checks always pass; equality rests on the values.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hash built the same way as in the other cart class. Equal hashes across the two classes do
      // not make them equal, because equals compares classes first.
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
      return "ActionOfferingsMainTabFragmentToOfferingsCartViewFragment(actionId=" + getActionId() + "){"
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
   * Opens the astrologer dialog with call metadata, agent data, a source location and an int card
   * position.
   */
  public static class ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment(
        @Nullable AstroCallInfoCardMetadata astroCallInfoCardMetadata,
        @Nullable CallMetaData metaData, @Nullable String sourceLocation,
        @Nullable Agent astroAgent, @Nullable AgentInfo agentInfo, int cardVerticalPosition) {
      // Seeds all six keys. cardVerticalPosition is boxed to Integer under card_vertical_position.
      this.arguments.put("astroCallInfoCardMetadata", astroCallInfoCardMetadata);
      this.arguments.put("metaData", metaData);
      this.arguments.put("sourceLocation", sourceLocation);
      this.arguments.put("astroAgent", astroAgent);
      this.arguments.put("agentInfo", agentInfo);
      this.arguments.put("card_vertical_position", cardVerticalPosition);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment setAstroCallInfoCardMetadata(
        @Nullable AstroCallInfoCardMetadata astroCallInfoCardMetadata) {
      this.arguments.put("astroCallInfoCardMetadata", astroCallInfoCardMetadata);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment setMetaData(
        @Nullable CallMetaData metaData) {
      this.arguments.put("metaData", metaData);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment setSourceLocation(
        @Nullable String sourceLocation) {
      this.arguments.put("sourceLocation", sourceLocation);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment setAstroAgent(
        @Nullable Agent astroAgent) {
      this.arguments.put("astroAgent", astroAgent);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment setAgentInfo(
        @Nullable AgentInfo agentInfo) {
      this.arguments.put("agentInfo", agentInfo);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment setCardVerticalPosition(
        int cardVerticalPosition) {
      this.arguments.put("card_vertical_position", cardVerticalPosition);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Walks the six keys in constructor order. Four object values go through the
      // Parcelable-or-Serializable choice, and the int goes in with putInt.
      Bundle __result = new Bundle();
      if (arguments.containsKey("astroCallInfoCardMetadata")) {
        AstroCallInfoCardMetadata astroCallInfoCardMetadata = (AstroCallInfoCardMetadata) arguments.get("astroCallInfoCardMetadata");
        // The declared class decides the branch; a null metadata value goes to putParcelable.
        if (Parcelable.class.isAssignableFrom(AstroCallInfoCardMetadata.class) || astroCallInfoCardMetadata == null) {
          __result.putParcelable("astroCallInfoCardMetadata", Parcelable.class.cast(astroCallInfoCardMetadata));
        } else if (Serializable.class.isAssignableFrom(AstroCallInfoCardMetadata.class)) {
          __result.putSerializable("astroCallInfoCardMetadata", Serializable.class.cast(astroCallInfoCardMetadata));
        } else {
          throw new UnsupportedOperationException(AstroCallInfoCardMetadata.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("metaData")) {
        CallMetaData metaData = (CallMetaData) arguments.get("metaData");
        // CallMetaData uses the same rule under the key metaData.
        if (Parcelable.class.isAssignableFrom(CallMetaData.class) || metaData == null) {
          __result.putParcelable("metaData", Parcelable.class.cast(metaData));
        } else if (Serializable.class.isAssignableFrom(CallMetaData.class)) {
          __result.putSerializable("metaData", Serializable.class.cast(metaData));
        } else {
          throw new UnsupportedOperationException(CallMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("sourceLocation")) {
        String sourceLocation = (String) arguments.get("sourceLocation");
        __result.putString("sourceLocation", sourceLocation);
      }
      if (arguments.containsKey("astroAgent")) {
        Agent astroAgent = (Agent) arguments.get("astroAgent");
        // Agent uses the same rule under the key astroAgent.
        if (Parcelable.class.isAssignableFrom(Agent.class) || astroAgent == null) {
          __result.putParcelable("astroAgent", Parcelable.class.cast(astroAgent));
        } else if (Serializable.class.isAssignableFrom(Agent.class)) {
          __result.putSerializable("astroAgent", Serializable.class.cast(astroAgent));
        } else {
          throw new UnsupportedOperationException(Agent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("agentInfo")) {
        AgentInfo agentInfo = (AgentInfo) arguments.get("agentInfo");
        // AgentInfo uses the same rule.
        if (Parcelable.class.isAssignableFrom(AgentInfo.class) || agentInfo == null) {
          __result.putParcelable("agentInfo", Parcelable.class.cast(agentInfo));
        } else if (Serializable.class.isAssignableFrom(AgentInfo.class)) {
          __result.putSerializable("agentInfo", Serializable.class.cast(agentInfo));
        } else {
          throw new UnsupportedOperationException(AgentInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("card_vertical_position")) {
        // Unboxes the Integer seeded by the constructor, so no null is possible here.
        int cardVerticalPosition = (int) arguments.get("card_vertical_position");
        __result.putInt("card_vertical_position", cardVerticalPosition);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Constant for this class.
      return R.id.action_offeringsMainTabFragment_to_astroTalkAstrologerDialogFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AstroCallInfoCardMetadata getAstroCallInfoCardMetadata() {
      return (AstroCallInfoCardMetadata) arguments.get("astroCallInfoCardMetadata");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public CallMetaData getMetaData() {
      return (CallMetaData) arguments.get("metaData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSourceLocation() {
      return (String) arguments.get("sourceLocation");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Agent getAstroAgent() {
      return (Agent) arguments.get("astroAgent");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AgentInfo getAgentInfo() {
      return (AgentInfo) arguments.get("agentInfo");
    }

    @SuppressWarnings("unchecked")
    public int getCardVerticalPosition() {
      // Unboxes without a check, which is valid because the constructor always puts this key.
      return (int) arguments.get("card_vertical_position");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment that = (ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment) object;
      if (arguments.containsKey("astroCallInfoCardMetadata") != that.arguments.containsKey("astroCallInfoCardMetadata")) {
        return false;
      }
      if (getAstroCallInfoCardMetadata() != null ? !getAstroCallInfoCardMetadata().equals(that.getAstroCallInfoCardMetadata()) : that.getAstroCallInfoCardMetadata() != null) {
        return false;
      }
      if (arguments.containsKey("metaData") != that.arguments.containsKey("metaData")) {
        return false;
      }
      if (getMetaData() != null ? !getMetaData().equals(that.getMetaData()) : that.getMetaData() != null) {
        return false;
      }
      if (arguments.containsKey("sourceLocation") != that.arguments.containsKey("sourceLocation")) {
        return false;
      }
      if (getSourceLocation() != null ? !getSourceLocation().equals(that.getSourceLocation()) : that.getSourceLocation() != null) {
        return false;
      }
      if (arguments.containsKey("astroAgent") != that.arguments.containsKey("astroAgent")) {
        return false;
      }
      if (getAstroAgent() != null ? !getAstroAgent().equals(that.getAstroAgent()) : that.getAstroAgent() != null) {
        return false;
      }
      if (arguments.containsKey("agentInfo") != that.arguments.containsKey("agentInfo")) {
        return false;
      }
      if (getAgentInfo() != null ? !getAgentInfo().equals(that.getAgentInfo()) : that.getAgentInfo() != null) {
        return false;
      }
      if (arguments.containsKey("card_vertical_position") != that.arguments.containsKey("card_vertical_position")) {
        return false;
      }
      // Positions are compared as ints.
      if (getCardVerticalPosition() != that.getCardVerticalPosition()) {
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
      result = 31 * result + (getAstroCallInfoCardMetadata() != null ? getAstroCallInfoCardMetadata().hashCode() : 0);
      result = 31 * result + (getMetaData() != null ? getMetaData().hashCode() : 0);
      result = 31 * result + (getSourceLocation() != null ? getSourceLocation().hashCode() : 0);
      result = 31 * result + (getAstroAgent() != null ? getAstroAgent().hashCode() : 0);
      result = 31 * result + (getAgentInfo() != null ? getAgentInfo().hashCode() : 0);
      // Adds the position directly. Example: with all object values null and position 2, the steps
      // are 31, 961, 29791, 923521, 28629151, then 28629151*31+2, before the action id is folded
      // in.
      result = 31 * result + getCardVerticalPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOfferingsMainTabFragmentToAstroTalkAstrologerDialogFragment(actionId=" + getActionId() + "){"
          + "astroCallInfoCardMetadata=" + getAstroCallInfoCardMetadata()
          + ", metaData=" + getMetaData()
          + ", sourceLocation=" + getSourceLocation()
          + ", astroAgent=" + getAstroAgent()
          + ", agentInfo=" + getAgentInfo()
          + ", cardVerticalPosition=" + getCardVerticalPosition()
          + "}";
    }
  }

  /**
   * Opens the pooja tag filter with an array of tags and a selected index.
   */
  public static class ActionOfferingsMainTabFragmentToOfferingsPoojaTagFilterBottomSheet implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOfferingsMainTabFragmentToOfferingsPoojaTagFilterBottomSheet(
        @NonNull String[] tagList, int selectedItemPosition) {
      // Puts the caller's array itself, so both sides share one array.
      this.arguments.put("tagList", tagList);
      // Boxes the index. No range check against tagList.length is made here.
      this.arguments.put("selectedItemPosition", selectedItemPosition);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsPoojaTagFilterBottomSheet setTagList(
        @NonNull String[] tagList) {
      this.arguments.put("tagList", tagList);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsPoojaTagFilterBottomSheet setSelectedItemPosition(
        int selectedItemPosition) {
      this.arguments.put("selectedItemPosition", selectedItemPosition);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes the array with putStringArray and the index with putInt. Both keys are always
      // present.
      Bundle __result = new Bundle();
      if (arguments.containsKey("tagList")) {
        String[] tagList = (String[]) arguments.get("tagList");
        __result.putStringArray("tagList", tagList);
      }
      if (arguments.containsKey("selectedItemPosition")) {
        int selectedItemPosition = (int) arguments.get("selectedItemPosition");
        __result.putInt("selectedItemPosition", selectedItemPosition);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_offeringsMainTabFragment_to_offeringsPoojaTagFilterBottomSheet;
    }

    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @NonNull
    public String[] getTagList() {
      // Returns the stored array itself, not a copy, so writes through the result change this
      // object's arguments.
      return (String[]) arguments.get("tagList");
    }

    @SuppressWarnings("unchecked")
    public int getSelectedItemPosition() {
      // Unboxing is safe because the constructor always puts the index.
      return (int) arguments.get("selectedItemPosition");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsMainTabFragmentToOfferingsPoojaTagFilterBottomSheet that = (ActionOfferingsMainTabFragmentToOfferingsPoojaTagFilterBottomSheet) object;
      if (arguments.containsKey("tagList") != that.arguments.containsKey("tagList")) {
        return false;
      }
      // Arrays.equals compares lengths and elements in order, not identity. Two objects built from
      // different arrays holding {"a","b"} are equal; one holding {"b","a"} is not.
      if (!Arrays.equals(getTagList(), that.getTagList())) {
        return false;
      }
      if (arguments.containsKey("selectedItemPosition") != that.arguments.containsKey("selectedItemPosition")) {
        return false;
      }
      if (getSelectedItemPosition() != that.getSelectedItemPosition()) {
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
      // Arrays.hashCode folds the elements in order. Example: an empty array hashes to 1, so with
      // index 0 the steps are 31*1+1 = 32, then 32*31+0 = 992, then 992*31 plus the action id =
      // 30752 plus the action id.
      result = 31 * result + Arrays.hashCode(getTagList());
      result = 31 * result + getSelectedItemPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOfferingsMainTabFragmentToOfferingsPoojaTagFilterBottomSheet(actionId=" + getActionId() + "){"
          + "tagList=" + getTagList()
          + ", selectedItemPosition=" + getSelectedItemPosition()
          + "}";
    }
  }

  /**
   * Opens the onboarding screen with four optional strings.
   */
  public static class ActionOfferingsMainTabFragmentToOfferingsTabOnboardingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOfferingsMainTabFragmentToOfferingsTabOnboardingFragment(
        @Nullable String sourceAction, @Nullable String actionIdDeeplink, @Nullable String productId,
        @Nullable String source) {
      // Three of the four keys are snake case; source keeps the plain name used by the other
      // actions.
      this.arguments.put("source_action", sourceAction);
      this.arguments.put("action_id_deeplink", actionIdDeeplink);
      this.arguments.put("product_id", productId);
      this.arguments.put("source", source);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsTabOnboardingFragment setSourceAction(
        @Nullable String sourceAction) {
      this.arguments.put("source_action", sourceAction);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsTabOnboardingFragment setActionIdDeeplink(
        @Nullable String actionIdDeeplink) {
      this.arguments.put("action_id_deeplink", actionIdDeeplink);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsTabOnboardingFragment setProductId(
        @Nullable String productId) {
      this.arguments.put("product_id", productId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsTabOnboardingFragment setSource(
        @Nullable String source) {
      this.arguments.put("source", source);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies the four strings; all keys are seeded, so all four reach the Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("source_action")) {
        String sourceAction = (String) arguments.get("source_action");
        __result.putString("source_action", sourceAction);
      }
      if (arguments.containsKey("action_id_deeplink")) {
        String actionIdDeeplink = (String) arguments.get("action_id_deeplink");
        __result.putString("action_id_deeplink", actionIdDeeplink);
      }
      if (arguments.containsKey("product_id")) {
        String productId = (String) arguments.get("product_id");
        __result.putString("product_id", productId);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Constant for this class.
      return R.id.action_offeringsMainTabFragment_to_offeringsTabOnboardingFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSourceAction() {
      return (String) arguments.get("source_action");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getActionIdDeeplink() {
      return (String) arguments.get("action_id_deeplink");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getProductId() {
      return (String) arguments.get("product_id");
    }

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionOfferingsMainTabFragmentToOfferingsTabOnboardingFragment that = (ActionOfferingsMainTabFragmentToOfferingsTabOnboardingFragment) object;
      // Presence checks always pass, so equality depends on the four strings.
      if (arguments.containsKey("source_action") != that.arguments.containsKey("source_action")) {
        return false;
      }
      if (getSourceAction() != null ? !getSourceAction().equals(that.getSourceAction()) : that.getSourceAction() != null) {
        return false;
      }
      if (arguments.containsKey("action_id_deeplink") != that.arguments.containsKey("action_id_deeplink")) {
        return false;
      }
      if (getActionIdDeeplink() != null ? !getActionIdDeeplink().equals(that.getActionIdDeeplink()) : that.getActionIdDeeplink() != null) {
        return false;
      }
      if (arguments.containsKey("product_id") != that.arguments.containsKey("product_id")) {
        return false;
      }
      if (getProductId() != null ? !getProductId().equals(that.getProductId()) : that.getProductId() != null) {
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
      // With all four values null: 31, 961, 29791, 923521, then 28629151 plus the action id.
      int result = 1;
      result = 31 * result + (getSourceAction() != null ? getSourceAction().hashCode() : 0);
      result = 31 * result + (getActionIdDeeplink() != null ? getActionIdDeeplink().hashCode() : 0);
      result = 31 * result + (getProductId() != null ? getProductId().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOfferingsMainTabFragmentToOfferingsTabOnboardingFragment(actionId=" + getActionId() + "){"
          + "sourceAction=" + getSourceAction()
          + ", actionIdDeeplink=" + getActionIdDeeplink()
          + ", productId=" + getProductId()
          + ", source=" + getSource()
          + "}";
    }
  }

  /**
   * Opens the small video screen with text, a deeplink and two URLs.
   */
  public static class ActionOfferingsMainTabFragmentToOfferingsInfoMediaSmallVideoFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOfferingsMainTabFragmentToOfferingsInfoMediaSmallVideoFragment(
        @NonNull String title, @Nullable String subTitle, @NonNull String deeplink,
        @Nullable String ctaText, @NonNull String videoUrl, @NonNull String iconUrl) {
      // Seeds all six keys. sub_title, cta_text and icon_url are snake case, while title, deeplink
      // and video_url are written as shown.
      this.arguments.put("title", title);
      this.arguments.put("sub_title", subTitle);
      this.arguments.put("deeplink", deeplink);
      this.arguments.put("cta_text", ctaText);
      this.arguments.put("video_url", videoUrl);
      this.arguments.put("icon_url", iconUrl);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsInfoMediaSmallVideoFragment setTitle(
        @NonNull String title) {
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsInfoMediaSmallVideoFragment setSubTitle(
        @Nullable String subTitle) {
      this.arguments.put("sub_title", subTitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsInfoMediaSmallVideoFragment setDeeplink(
        @NonNull String deeplink) {
      this.arguments.put("deeplink", deeplink);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsInfoMediaSmallVideoFragment setCtaText(
        @Nullable String ctaText) {
      this.arguments.put("cta_text", ctaText);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsInfoMediaSmallVideoFragment setVideoUrl(
        @NonNull String videoUrl) {
      this.arguments.put("video_url", videoUrl);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToOfferingsInfoMediaSmallVideoFragment setIconUrl(
        @NonNull String iconUrl) {
      this.arguments.put("icon_url", iconUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies all six strings with no defaults, since every key is seeded by the constructor.
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("sub_title")) {
        String subTitle = (String) arguments.get("sub_title");
        __result.putString("sub_title", subTitle);
      }
      if (arguments.containsKey("deeplink")) {
        String deeplink = (String) arguments.get("deeplink");
        __result.putString("deeplink", deeplink);
      }
      if (arguments.containsKey("cta_text")) {
        String ctaText = (String) arguments.get("cta_text");
        __result.putString("cta_text", ctaText);
      }
      if (arguments.containsKey("video_url")) {
        String videoUrl = (String) arguments.get("video_url");
        __result.putString("video_url", videoUrl);
      }
      if (arguments.containsKey("icon_url")) {
        String iconUrl = (String) arguments.get("icon_url");
        __result.putString("icon_url", iconUrl);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Constant for this class.
      return R.id.action_offeringsMainTabFragment_to_offeringsInfoMediaSmallVideoFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSubTitle() {
      return (String) arguments.get("sub_title");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDeeplink() {
      return (String) arguments.get("deeplink");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getCtaText() {
      return (String) arguments.get("cta_text");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVideoUrl() {
      return (String) arguments.get("video_url");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIconUrl() {
      return (String) arguments.get("icon_url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsMainTabFragmentToOfferingsInfoMediaSmallVideoFragment that = (ActionOfferingsMainTabFragmentToOfferingsInfoMediaSmallVideoFragment) object;
      // Presence checks always pass; the six string values decide equality.
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("sub_title") != that.arguments.containsKey("sub_title")) {
        return false;
      }
      if (getSubTitle() != null ? !getSubTitle().equals(that.getSubTitle()) : that.getSubTitle() != null) {
        return false;
      }
      if (arguments.containsKey("deeplink") != that.arguments.containsKey("deeplink")) {
        return false;
      }
      if (getDeeplink() != null ? !getDeeplink().equals(that.getDeeplink()) : that.getDeeplink() != null) {
        return false;
      }
      if (arguments.containsKey("cta_text") != that.arguments.containsKey("cta_text")) {
        return false;
      }
      if (getCtaText() != null ? !getCtaText().equals(that.getCtaText()) : that.getCtaText() != null) {
        return false;
      }
      if (arguments.containsKey("video_url") != that.arguments.containsKey("video_url")) {
        return false;
      }
      if (getVideoUrl() != null ? !getVideoUrl().equals(that.getVideoUrl()) : that.getVideoUrl() != null) {
        return false;
      }
      if (arguments.containsKey("icon_url") != that.arguments.containsKey("icon_url")) {
        return false;
      }
      if (getIconUrl() != null ? !getIconUrl().equals(that.getIconUrl()) : that.getIconUrl() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the six strings in constructor order, using 0 for the two that may be null.
      int result = 1;
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getSubTitle() != null ? getSubTitle().hashCode() : 0);
      result = 31 * result + (getDeeplink() != null ? getDeeplink().hashCode() : 0);
      result = 31 * result + (getCtaText() != null ? getCtaText().hashCode() : 0);
      result = 31 * result + (getVideoUrl() != null ? getVideoUrl().hashCode() : 0);
      result = 31 * result + (getIconUrl() != null ? getIconUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOfferingsMainTabFragmentToOfferingsInfoMediaSmallVideoFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", subTitle=" + getSubTitle()
          + ", deeplink=" + getDeeplink()
          + ", ctaText=" + getCtaText()
          + ", videoUrl=" + getVideoUrl()
          + ", iconUrl=" + getIconUrl()
          + "}";
    }
  }

  /**
   * Opens the payment loading screen with the order response, payment identifiers and store
   * context. All fifteen keys are seeded by the constructor.
   */
  public static class ActionOfferingsMainTabFragmentToPaymentLoadingFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOfferingsMainTabFragmentToPaymentLoadingFragment(
        @Nullable PlaceOrderResponse placeOrderResponse, @Nullable String paymentStatus,
        @Nullable String totalPrice, @Nullable String storeId, @Nullable String storeName,
        @Nullable String orderId, @Nullable String paymentId, @Nullable String paymentSignature,
        @Nullable String paymentGatewayType, @Nullable String paytmPaymentId,
        @Nullable Store store, @Nullable String position, @Nullable String source,
        @Nullable ProductMetaData productMetaData, @Nullable String stripeOrderId) {
      // Puts every argument under its camel-case key, nulls included, so getArguments writes all
      // fifteen entries.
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

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToPaymentLoadingFragment setPlaceOrderResponse(
        @Nullable PlaceOrderResponse placeOrderResponse) {
      this.arguments.put("placeOrderResponse", placeOrderResponse);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToPaymentLoadingFragment setPaymentStatus(
        @Nullable String paymentStatus) {
      this.arguments.put("paymentStatus", paymentStatus);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToPaymentLoadingFragment setTotalPrice(
        @Nullable String totalPrice) {
      this.arguments.put("totalPrice", totalPrice);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToPaymentLoadingFragment setStoreId(
        @Nullable String storeId) {
      this.arguments.put("storeId", storeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToPaymentLoadingFragment setStoreName(
        @Nullable String storeName) {
      this.arguments.put("storeName", storeName);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToPaymentLoadingFragment setOrderId(
        @Nullable String orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToPaymentLoadingFragment setPaymentId(
        @Nullable String paymentId) {
      this.arguments.put("paymentId", paymentId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToPaymentLoadingFragment setPaymentSignature(
        @Nullable String paymentSignature) {
      this.arguments.put("paymentSignature", paymentSignature);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToPaymentLoadingFragment setPaymentGatewayType(
        @Nullable String paymentGatewayType) {
      this.arguments.put("paymentGatewayType", paymentGatewayType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToPaymentLoadingFragment setPaytmPaymentId(
        @Nullable String paytmPaymentId) {
      this.arguments.put("paytmPaymentId", paytmPaymentId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToPaymentLoadingFragment setStore(@Nullable Store store) {
      this.arguments.put("store", store);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToPaymentLoadingFragment setPosition(
        @Nullable String position) {
      this.arguments.put("position", position);
      return this;
    }

    @NonNull
    public ActionOfferingsMainTabFragmentToPaymentLoadingFragment setSource(
        @Nullable String source) {
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToPaymentLoadingFragment setProductMetaData(
        @Nullable ProductMetaData productMetaData) {
      this.arguments.put("productMetaData", productMetaData);
      return this;
    }

    @NonNull
    public ActionOfferingsMainTabFragmentToPaymentLoadingFragment setStripeOrderId(
        @Nullable String stripeOrderId) {
      this.arguments.put("stripeOrderId", stripeOrderId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies the fifteen entries in constructor order. Three object values use the
      // Parcelable-or-Serializable choice, and the twelve strings go in with putString.
      Bundle __result = new Bundle();
      if (arguments.containsKey("placeOrderResponse")) {
        PlaceOrderResponse placeOrderResponse = (PlaceOrderResponse) arguments.get("placeOrderResponse");
        // Declared-class test on PlaceOrderResponse, with a null response sent as a null
        // Parcelable.
        if (Parcelable.class.isAssignableFrom(PlaceOrderResponse.class) || placeOrderResponse == null) {
          __result.putParcelable("placeOrderResponse", Parcelable.class.cast(placeOrderResponse));
        } else if (Serializable.class.isAssignableFrom(PlaceOrderResponse.class)) {
          __result.putSerializable("placeOrderResponse", Serializable.class.cast(placeOrderResponse));
        } else {
          // Thrown only for a non-null response whose class implements neither interface.
          throw new UnsupportedOperationException(PlaceOrderResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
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
        // Store is handled as in the other classes that carry one.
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
        // ProductMetaData is handled the same way.
        if (Parcelable.class.isAssignableFrom(ProductMetaData.class) || productMetaData == null) {
          __result.putParcelable("productMetaData", Parcelable.class.cast(productMetaData));
        } else if (Serializable.class.isAssignableFrom(ProductMetaData.class)) {
          __result.putSerializable("productMetaData", Serializable.class.cast(productMetaData));
        } else {
          throw new UnsupportedOperationException(ProductMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("stripeOrderId")) {
        String stripeOrderId = (String) arguments.get("stripeOrderId");
        __result.putString("stripeOrderId", stripeOrderId);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Constant for this class.
      return R.id.action_offeringsMainTabFragment_to_paymentLoadingFragment;
    }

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

    @SuppressWarnings("unchecked")
    @Nullable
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
      ActionOfferingsMainTabFragmentToPaymentLoadingFragment that = (ActionOfferingsMainTabFragmentToPaymentLoadingFragment) object;
      // Presence checks always pass here, so equality rests on the fifteen values compared in
      // constructor order.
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
      // Folds fifteen values and then the action id. With everything null, the total before the
      // action id is 31 to the 15th power, which exceeds the int range and wraps.
      int result = 1;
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
      // Prints all fifteen values in constructor order through the getters.
      return "ActionOfferingsMainTabFragmentToPaymentLoadingFragment(actionId=" + getActionId() + "){"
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
   * Opens the astro details screen with an optional Agent and an optional int position. This is
   * one of two classes here where an int key may be absent.
   */
  public static class ActionOfferingsMainTabFragmentToAstroDetailsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Starts with an empty map; both keys appear only after their setters run.
     */
    private ActionOfferingsMainTabFragmentToAstroDetailsFragment() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToAstroDetailsFragment setAgent(@Nullable Agent agent) {
      this.arguments.put("agent", agent);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOfferingsMainTabFragmentToAstroDetailsFragment setCardVerticalPosition(
        int cardVerticalPosition) {
      this.arguments.put("card_vertical_position", cardVerticalPosition);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Writes both keys whether or not they were set, with a null agent and a 0 position as
      // defaults.
      Bundle __result = new Bundle();
      if (arguments.containsKey("agent")) {
        Agent agent = (Agent) arguments.get("agent");
        // When agent is set, the usual declared-class test applies, and a null value goes to
        // putParcelable.
        if (Parcelable.class.isAssignableFrom(Agent.class) || agent == null) {
          __result.putParcelable("agent", Parcelable.class.cast(agent));
        } else if (Serializable.class.isAssignableFrom(Agent.class)) {
          __result.putSerializable("agent", Serializable.class.cast(agent));
        } else {
          throw new UnsupportedOperationException(Agent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset agent is written with putSerializable and null, so the Bundle holds the agent
        // key with a null value in either case.
        __result.putSerializable("agent", null);
      }
      if (arguments.containsKey("card_vertical_position")) {
        int cardVerticalPosition = (int) arguments.get("card_vertical_position");
        __result.putInt("card_vertical_position", cardVerticalPosition);
      } else {
        // An unset position becomes 0 in the Bundle, the same value getCardVerticalPosition
        // returns.
        __result.putInt("card_vertical_position", 0);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Constant for this class.
      return R.id.action_offeringsMainTabFragment_to_astroDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Agent getAgent() {
      // Returns null both when setAgent was never called and when it was called with null.
      return (Agent) arguments.get("agent");
    }

    @SuppressWarnings("unchecked")
    public int getCardVerticalPosition() {
      // Reads the raw Object first because the key may be missing. A plain unboxing cast of the
      // missing value would throw NullPointerException.
      Object cardVerticalPosition = arguments.get("card_vertical_position");
      // Falls back to 0 when unset. Example: with no setter call this returns 0, and after
      // setCardVerticalPosition(5) it returns 5.
      return cardVerticalPosition != null ? (int) cardVerticalPosition : 0;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsMainTabFragmentToAstroDetailsFragment that = (ActionOfferingsMainTabFragmentToAstroDetailsFragment) object;
      if (arguments.containsKey("agent") != that.arguments.containsKey("agent")) {
        return false;
      }
      if (getAgent() != null ? !getAgent().equals(that.getAgent()) : that.getAgent() != null) {
        return false;
      }
      // An unset position and one explicitly set to 0 both read as 0 here, but this presence check
      // makes those two objects unequal.
      if (arguments.containsKey("card_vertical_position") != that.arguments.containsKey("card_vertical_position")) {
        return false;
      }
      if (getCardVerticalPosition() != that.getCardVerticalPosition()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With nothing set, agent folds in as 0 and the position as 0, giving 31 and then 961, then
      // 961*31 plus the action id. An object with the position explicitly set to 0 gets the same
      // hash, even though equals tells them apart.
      int result = 1;
      result = 31 * result + (getAgent() != null ? getAgent().hashCode() : 0);
      result = 31 * result + getCardVerticalPosition();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Uses getCardVerticalPosition, so an unset position prints as 0 rather than null.
      return "ActionOfferingsMainTabFragmentToAstroDetailsFragment(actionId=" + getActionId() + "){"
          + "agent=" + getAgent()
          + ", cardVerticalPosition=" + getCardVerticalPosition()
          + "}";
    }
  }
}
