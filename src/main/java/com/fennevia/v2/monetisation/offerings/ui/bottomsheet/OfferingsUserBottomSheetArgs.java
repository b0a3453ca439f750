/*
 * Holds a fixed set of eight navigation arguments in one untyped map keyed by string, and moves
 * them between that map, an Android Bundle and a SavedStateHandle. The two static readers fill the
 * map and throw as soon as a required key is missing. toBundle and toSavedStateHandle write back
 * only keys the map holds, so a round trip keeps values that are present but null. Getters cast
 * map entries back to their types, and equals, hashCode and toString are built on those getters.
 * The outer class has no setters; changes go through the nested Builder, which keeps its own map
 * and copies it into each instance it builds.
 */
package com.fennevia.v2.monetisation.offerings.ui.bottomsheet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.monetisation.offerings.model.productList.ProductMetaData;
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo;
import com.fennevia.v2.monetisation.offerings.model.storeList.Store;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * Every way to create an instance stores all eight keys. The readers throw otherwise, the
 * eight-argument Builder constructor puts each one, and the copying Builder constructor starts
 * from an existing instance. So the containsKey checks in toBundle, toSavedStateHandle and equals
 * pass for any instance, and getShowDralaRixPage has a non-null Boolean to unbox.
 */
public class OfferingsUserBottomSheetArgs implements NavArgs {
  /**
   * Keys must match the strings used in every reader and writer below. A renamed key in only one
   * place makes the getters return null, or fail on unboxing for showDralaRixPage.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static readers, which then either put every key or throw.
   */
  private OfferingsUserBottomSheetArgs() {
  }

  /**
   * Used only by Builder.build. putAll copies the builder's entries into this instance's own map,
   * so later setter calls on the builder leave this instance unchanged, though the value objects
   * themselves are shared.
   */
  private OfferingsUserBottomSheetArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads keys in a fixed order, storeId first and showDralaRixPage last, and throws
   * IllegalArgumentException naming the first key that is missing. For example, a bundle lacking
   * both source and storeInfo fails on source. A key that is present with a null value passes for
   * the String and object arguments.
   */
  @SuppressWarnings("unchecked")
  public static OfferingsUserBottomSheetArgs fromBundle(Bundle bundle) {
    OfferingsUserBottomSheetArgs __result = new OfferingsUserBottomSheetArgs();
    // Sets the loader from this class so the bundle can find the app's own Parcelable or
    // Serializable types, such as Store, when it unparcels them. Without it those classes may not
    // be found.
    bundle.setClassLoader(OfferingsUserBottomSheetArgs.class.getClassLoader());
    if (bundle.containsKey("storeId")) {
      String storeId;
      // getString yields null when the stored value is not a String, so a mistyped value becomes a
      // null storeId rather than an error.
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
    if (bundle.containsKey("store")) {
      Store store;
      // The test is on the declared class, not on the value, so it gives the same answer on every
      // call: it either always passes or always throws, whatever the bundle holds. The cast after
      // bundle.get throws ClassCastException if the stored object is not a Store, and lets null
      // through.
      if (Parcelable.class.isAssignableFrom(Store.class) || Serializable.class.isAssignableFrom(Store.class)) {
        store = (Store) bundle.get("store");
      } else {
        throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("store", store);
    } else {
      throw new IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("position")) {
      String position;
      position = bundle.getString("position");
      __result.arguments.put("position", position);
    } else {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("storeInfo")) {
      StoreInfo storeInfo;
      if (Parcelable.class.isAssignableFrom(StoreInfo.class) || Serializable.class.isAssignableFrom(StoreInfo.class)) {
        storeInfo = (StoreInfo) bundle.get("storeInfo");
      } else {
        throw new UnsupportedOperationException(StoreInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("storeInfo", storeInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"storeInfo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("productMetaData")) {
      ProductMetaData productMetaData;
      if (Parcelable.class.isAssignableFrom(ProductMetaData.class) || Serializable.class.isAssignableFrom(ProductMetaData.class)) {
        productMetaData = (ProductMetaData) bundle.get("productMetaData");
      } else {
        throw new UnsupportedOperationException(ProductMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("productMetaData", productMetaData);
    } else {
      throw new IllegalArgumentException("Required argument \"productMetaData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("showDralaRixPage")) {
      boolean showDralaRixPage;
      // getBoolean returns false if the stored value is not a boolean, so the map always receives
      // a non-null flag from this path.
      showDralaRixPage = bundle.getBoolean("showDralaRixPage");
      __result.arguments.put("showDralaRixPage", showDralaRixPage);
    } else {
      throw new IllegalArgumentException("Required argument \"showDralaRixPage\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Same key order and missing-key errors as fromBundle, but with no class-loader step and no
   * Parcelable or Serializable check. Each value is cast straight from the handle, so a value of
   * the wrong type throws ClassCastException instead of becoming null.
   */
  @SuppressWarnings("unchecked")
  public static OfferingsUserBottomSheetArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    OfferingsUserBottomSheetArgs __result = new OfferingsUserBottomSheetArgs();
    if (savedStateHandle.contains("storeId")) {
      String storeId;
      storeId = (String) savedStateHandle.get("storeId");
      __result.arguments.put("storeId", storeId);
    } else {
      throw new IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("storeName")) {
      String storeName;
      storeName = (String) savedStateHandle.get("storeName");
      __result.arguments.put("storeName", storeName);
    } else {
      throw new IllegalArgumentException("Required argument \"storeName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("store")) {
      Store store;
      store = (Store) savedStateHandle.get("store");
      __result.arguments.put("store", store);
    } else {
      throw new IllegalArgumentException("Required argument \"store\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("position")) {
      String position;
      position = (String) savedStateHandle.get("position");
      __result.arguments.put("position", position);
    } else {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("source")) {
      String source;
      source = (String) savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("storeInfo")) {
      StoreInfo storeInfo;
      storeInfo = (StoreInfo) savedStateHandle.get("storeInfo");
      __result.arguments.put("storeInfo", storeInfo);
    } else {
      throw new IllegalArgumentException("Required argument \"storeInfo\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("productMetaData")) {
      ProductMetaData productMetaData;
      productMetaData = (ProductMetaData) savedStateHandle.get("productMetaData");
      __result.arguments.put("productMetaData", productMetaData);
    } else {
      throw new IllegalArgumentException("Required argument \"productMetaData\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("showDralaRixPage")) {
      boolean showDralaRixPage;
      // The cast to Boolean accepts null, but assigning the result to the primitive unboxes it. A
      // present key holding null therefore throws NullPointerException before anything is stored.
      showDralaRixPage = (Boolean) savedStateHandle.get("showDralaRixPage");
      __result.arguments.put("showDralaRixPage", showDralaRixPage);
    } else {
      throw new IllegalArgumentException("Required argument \"showDralaRixPage\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Each getter casts the map entry back to its declared type. For the object arguments, a stored
   * null comes back as null.
   */
  @SuppressWarnings("unchecked")
  public String getPosition() {
    return (String) arguments.get("position");
  }

  @SuppressWarnings("unchecked")
  public ProductMetaData getProductMetaData() {
    return (ProductMetaData) arguments.get("productMetaData");
  }

  /**
   * Unboxes the stored Boolean. The creation paths described on the class keep this entry present
   * and non-null.
   */
  @SuppressWarnings("unchecked")
  public boolean getShowDralaRixPage() {
    return (boolean) arguments.get("showDralaRixPage");
  }

  @SuppressWarnings("unchecked")
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  public Store getStore() {
    return (Store) arguments.get("store");
  }

  @SuppressWarnings("unchecked")
  public String getStoreId() {
    return (String) arguments.get("storeId");
  }

  @SuppressWarnings("unchecked")
  public StoreInfo getStoreInfo() {
    return (StoreInfo) arguments.get("storeInfo");
  }

  @SuppressWarnings("unchecked")
  public String getStoreName() {
    return (String) arguments.get("storeName");
  }

  /**
   * Writes each present key with the Bundle method that matches its type, in a form that
   * fromBundle reads back under the same keys.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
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
      // A null store takes the Parcelable branch because Class.cast(null) returns null. The key is
      // still written, holding null, even when Store is only Serializable, so fromBundle later
      // finds the key and reads null. A non-null store goes to putParcelable if Store implements
      // Parcelable, otherwise to putSerializable.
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
      // Same choice as for store: null or a Parcelable type goes to putParcelable, a Serializable
      // type goes to putSerializable, and any other type throws.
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
    if (arguments.containsKey("showDralaRixPage")) {
      // Casting the boxed map entry to boolean unboxes it. For any constructed instance the value
      // is never null.
      boolean showDralaRixPage = (boolean) arguments.get("showDralaRixPage");
      __result.putBoolean("showDralaRixPage", showDralaRixPage);
    }
    return __result;
  }

  /**
   * Builds a fresh handle with the same keys that toBundle writes. set takes any value, so the
   * Parcelable and Serializable branches below store the same object, cast only to different
   * static types. The class check matters only in that an unsupported type throws.
   */
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("storeId")) {
      String storeId = (String) arguments.get("storeId");
      __result.set("storeId", storeId);
    }
    if (arguments.containsKey("storeName")) {
      String storeName = (String) arguments.get("storeName");
      __result.set("storeName", storeName);
    }
    if (arguments.containsKey("store")) {
      Store store = (Store) arguments.get("store");
      if (Parcelable.class.isAssignableFrom(Store.class) || store == null) {
        __result.set("store", Parcelable.class.cast(store));
      } else if (Serializable.class.isAssignableFrom(Store.class)) {
        __result.set("store", Serializable.class.cast(store));
      } else {
        throw new UnsupportedOperationException(Store.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("position")) {
      String position = (String) arguments.get("position");
      __result.set("position", position);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    }
    if (arguments.containsKey("storeInfo")) {
      StoreInfo storeInfo = (StoreInfo) arguments.get("storeInfo");
      if (Parcelable.class.isAssignableFrom(StoreInfo.class) || storeInfo == null) {
        __result.set("storeInfo", Parcelable.class.cast(storeInfo));
      } else if (Serializable.class.isAssignableFrom(StoreInfo.class)) {
        __result.set("storeInfo", Serializable.class.cast(storeInfo));
      } else {
        throw new UnsupportedOperationException(StoreInfo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("productMetaData")) {
      ProductMetaData productMetaData = (ProductMetaData) arguments.get("productMetaData");
      if (Parcelable.class.isAssignableFrom(ProductMetaData.class) || productMetaData == null) {
        __result.set("productMetaData", Parcelable.class.cast(productMetaData));
      } else if (Serializable.class.isAssignableFrom(ProductMetaData.class)) {
        __result.set("productMetaData", Serializable.class.cast(productMetaData));
      } else {
        throw new UnsupportedOperationException(ProductMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("showDralaRixPage")) {
      boolean showDralaRixPage = (boolean) arguments.get("showDralaRixPage");
      __result.set("showDralaRixPage", showDralaRixPage);
    }
    return __result;
  }

  /**
   * Compares exact runtime classes, so an instance never equals a subclass instance. Then, key by
   * key in the readers' order, it checks that both maps hold the key or both lack it, and then
   * compares the values through the getters.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OfferingsUserBottomSheetArgs that = (OfferingsUserBottomSheetArgs) object;
    // Checking presence first keeps a key that one side holds with null from matching a key the
    // other side lacks, since both getters would return null.
    if (arguments.containsKey("storeId") != that.arguments.containsKey("storeId")) {
      return false;
    }
    // Null-aware value check: two nulls count as equal, a null and a non-null do not, and
    // otherwise the value's own equals decides.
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
    // Checked before getShowDralaRixPage unboxes. A missing flag on either side returns false
    // here instead of throwing.
    if (arguments.containsKey("showDralaRixPage") != that.arguments.containsKey("showDralaRixPage")) {
      return false;
    }
    if (getShowDralaRixPage() != that.getShowDralaRixPage()) {
      return false;
    }
    return true;
  }

  /**
   * Starts at 1 and folds in each getter's hash as result = 31 * result + h, using 0 for null and
   * letting int overflow wrap silently. For example, with storeId "a", whose String hash is 97,
   * the first step gives 31 * 1 + 97 = 128. Equal instances have equal getter values, so they get
   * equal hashes.
   */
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
    // true adds 1 and false adds 0 at the last step, so flipping only the flag changes the hash.
    result = 31 * result + (getShowDralaRixPage() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Uses the getters, so like hashCode it throws if showDralaRixPage is absent.
    return "OfferingsUserBottomSheetArgs{"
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

  /**
   * Mutable companion that collects the same eight keys in its own map. It starts either from an
   * existing instance or from all eight values, and build turns the current map into a new
   * instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of the given instance, so the builder starts with all eight keys.
     * Changing the builder afterwards does not change that instance.
     */
    public Builder(OfferingsUserBottomSheetArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Puts all eight keys, including any null values, so the built instance always has the full
     * key set that getShowDralaRixPage and equals expect.
     */
    public Builder(String storeId, String storeName, Store store,
        String position, String source, StoreInfo storeInfo,
        ProductMetaData productMetaData, boolean showDralaRixPage) {
      this.arguments.put("storeId", storeId);
      this.arguments.put("storeName", storeName);
      this.arguments.put("store", store);
      this.arguments.put("position", position);
      this.arguments.put("source", source);
      this.arguments.put("storeInfo", storeInfo);
      this.arguments.put("productMetaData", productMetaData);
      this.arguments.put("showDralaRixPage", showDralaRixPage);
    }

    /**
     * Each call copies the current map, so the builder can keep being changed and built again
     * while earlier results stay as they were.
     */
    public OfferingsUserBottomSheetArgs build() {
      OfferingsUserBottomSheetArgs result = new OfferingsUserBottomSheetArgs(arguments);
      return result;
    }

    /**
     * Builder getters read the builder's current map, so they reflect any setter calls made since
     * it was created.
     */
    @SuppressWarnings("unchecked")
    public String getPosition() {
      return (String) arguments.get("position");
    }

    @SuppressWarnings("unchecked")
    public ProductMetaData getProductMetaData() {
      return (ProductMetaData) arguments.get("productMetaData");
    }

    /**
     * Both constructors store the flag and its setter takes a primitive, so this unboxing always
     * finds a value.
     */
    @SuppressWarnings("unchecked")
    public boolean getShowDralaRixPage() {
      return (boolean) arguments.get("showDralaRixPage");
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public Store getStore() {
      return (Store) arguments.get("store");
    }

    @SuppressWarnings("unchecked")
    public String getStoreId() {
      return (String) arguments.get("storeId");
    }

    @SuppressWarnings("unchecked")
    public StoreInfo getStoreInfo() {
      return (StoreInfo) arguments.get("storeInfo");
    }

    @SuppressWarnings("unchecked")
    public String getStoreName() {
      return (String) arguments.get("storeName");
    }

    /**
     * Each setter replaces one entry and returns this builder for chaining. Passing null stores a
     * null value under the key rather than removing it, so toBundle still writes that key.
     */
    public OfferingsUserBottomSheetArgs.Builder setPosition(String position) {
      this.arguments.put("position", position);
      return this;
    }

    public OfferingsUserBottomSheetArgs.Builder setProductMetaData(
        ProductMetaData productMetaData) {
      this.arguments.put("productMetaData", productMetaData);
      return this;
    }

    /**
     * The primitive is boxed on put, which is why the getters can cast it back to boolean.
     */
    public OfferingsUserBottomSheetArgs.Builder setShowDralaRixPage(boolean showDralaRixPage) {
      this.arguments.put("showDralaRixPage", showDralaRixPage);
      return this;
    }

    public OfferingsUserBottomSheetArgs.Builder setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    /**
     * Stores the Store as given. Whether its type can go into a Bundle is checked only later, in
     * toBundle or toSavedStateHandle.
     */
    public OfferingsUserBottomSheetArgs.Builder setStore(Store store) {
      this.arguments.put("store", store);
      return this;
    }

    public OfferingsUserBottomSheetArgs.Builder setStoreId(String storeId) {
      this.arguments.put("storeId", storeId);
      return this;
    }

    public OfferingsUserBottomSheetArgs.Builder setStoreInfo(StoreInfo storeInfo) {
      this.arguments.put("storeInfo", storeInfo);
      return this;
    }

    public OfferingsUserBottomSheetArgs.Builder setStoreName(String storeName) {
      this.arguments.put("storeName", storeName);
      return this;
    }
  }
}
