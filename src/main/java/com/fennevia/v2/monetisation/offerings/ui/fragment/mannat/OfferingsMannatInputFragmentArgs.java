/*
 * Holds the five arguments the mannat input screen needs, read from either a navigation Bundle or
 * a SavedStateHandle and written back to either form. Both static readers treat every argument as
 * required and throw IllegalArgumentException on the first missing key, so an instance they return
 * has all five entries. The Builder offers the same map with setters, either starting from five
 * explicit values or copying an existing instance, and build hands a copy of its map to a private
 * constructor. The keys match the ones the input action in the directions class of this package
 * writes, so a Bundle from that action can be read back here.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.mannat;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatData;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class OfferingsMannatInputFragmentArgs implements NavArgs {
  /**
   * Map of boxed values keyed by argument name. Every getter casts out of it, and equals, hashCode
   * and both writers all read it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the static readers, which then fill the map themselves.
   */
  private OfferingsMannatInputFragmentArgs() {
  }

  /**
   * Copies the Builder's entries, so later Builder setter calls do not reach an instance that has
   * already been built.
   */
  private OfferingsMannatInputFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static OfferingsMannatInputFragmentArgs fromBundle(Bundle bundle) {
    OfferingsMannatInputFragmentArgs __result = new OfferingsMannatInputFragmentArgs();
    // checks that the bundle holds "mannatData"
    bundle.setClassLoader(OfferingsMannatInputFragmentArgs.class.getClassLoader());
    // The class loader set just above lets the Bundle unmarshal the app's own types. The interface
    // test is on MannatData's class, so it passes or fails the same way for every bundle. A key
    // holding null is accepted and kept as null.
    if (bundle.containsKey("mannatData")) {
      if (!Parcelable.class.isAssignableFrom(MannatData.class) && !Serializable.class.isAssignableFrom(MannatData.class)) {
        throw new UnsupportedOperationException(MannatData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      MannatData mannatData = (MannatData) bundle.get("mannatData");
      __result.arguments.put("mannatData", mannatData);
    } else {
      throw new IllegalArgumentException("Required argument \"mannatData\" is missing and does not have an android:defaultValue");
    }
    // getInt would fall back to 0 for a missing key, so this containsKey check is what turns
    // absence into an error instead of a silent 0.
    if (bundle.containsKey("maxCount")) {
      int maxCount;
      maxCount = bundle.getInt("maxCount");
      __result.arguments.put("maxCount", maxCount);
    } else {
      throw new IllegalArgumentException("Required argument \"maxCount\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("storeId")) {
      String storeId;
      // A key that is present with a null value yields null here and is kept; only a missing key
      // throws.
      storeId = bundle.getString("storeId");
      __result.arguments.put("storeId", storeId);
    } else {
      throw new IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isMannat")) {
      boolean isMannat;
      // Same rule as maxCount: getBoolean's false default is never used, because a missing key
      // throws first.
      isMannat = bundle.getBoolean("isMannat");
      __result.arguments.put("isMannat", isMannat);
    } else {
      throw new IllegalArgumentException("Required argument \"isMannat\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings({"unchecked", "deprecation", "RedundantSuppression"})
  public static OfferingsMannatInputFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    OfferingsMannatInputFragmentArgs __result = new OfferingsMannatInputFragmentArgs();
    // Unlike fromBundle, this path does not check that MannatData is Parcelable or Serializable;
    // only the cast is applied, and a stored value of another type throws ClassCastException.
    if (savedStateHandle.contains("mannatData")) {
      MannatData mannatData;
      mannatData = (MannatData) savedStateHandle.get("mannatData");
      __result.arguments.put("mannatData", mannatData);
    } else {
      throw new IllegalArgumentException("Required argument \"mannatData\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("maxCount")) {
      int maxCount;
      // The cast unboxes the stored value: a stored null throws NullPointerException and a
      // non-Integer throws ClassCastException.
      maxCount = (int) savedStateHandle.get("maxCount");
      __result.arguments.put("maxCount", maxCount);
    } else {
      throw new IllegalArgumentException("Required argument \"maxCount\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("storeId")) {
      String storeId;
      storeId = (String) savedStateHandle.get("storeId");
      __result.arguments.put("storeId", storeId);
    } else {
      throw new IllegalArgumentException("Required argument \"storeId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("source")) {
      String source;
      source = (String) savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isMannat")) {
      boolean isMannat;
      isMannat = (boolean) savedStateHandle.get("isMannat");
      __result.arguments.put("isMannat", isMannat);
    } else {
      throw new IllegalArgumentException("Required argument \"isMannat\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public MannatData getMannatData() {
    return (MannatData) arguments.get("mannatData");
  }

  @SuppressWarnings("unchecked")
  public int getMaxCount() {
    // Unboxes the stored Integer. Both readers and the Builder put this key, so it is present.
    return (int) arguments.get("maxCount");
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
  public boolean getIsMannat() {
    return (boolean) arguments.get("isMannat");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    // Writes exactly the keys fromBundle requires, so fromBundle can read the result without a
    // missing-key error.
    Bundle __result = new Bundle();
    if (arguments.containsKey("mannatData")) {
      MannatData mannatData = (MannatData) arguments.get("mannatData");
      // Null goes through putParcelable and is stored as null. The exception is reached only for a
      // non-null value whose class implements neither interface.
      if (Parcelable.class.isAssignableFrom(MannatData.class) || mannatData == null) {
        __result.putParcelable("mannatData", Parcelable.class.cast(mannatData));
      } else if (Serializable.class.isAssignableFrom(MannatData.class)) {
        __result.putSerializable("mannatData", Serializable.class.cast(mannatData));
      } else {
        throw new UnsupportedOperationException(MannatData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("maxCount")) {
      int maxCount = (int) arguments.get("maxCount");
      __result.putInt("maxCount", maxCount);
    }
    if (arguments.containsKey("storeId")) {
      String storeId = (String) arguments.get("storeId");
      __result.putString("storeId", storeId);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    }
    if (arguments.containsKey("isMannat")) {
      boolean isMannat = (boolean) arguments.get("isMannat");
      __result.putBoolean("isMannat", isMannat);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key but writes into a new SavedStateHandle, so fromSavedStateHandle
    // can read the result back.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mannatData")) {
      MannatData mannatData = (MannatData) arguments.get("mannatData");
      if (Parcelable.class.isAssignableFrom(MannatData.class) || mannatData == null) {
        __result.set("mannatData", Parcelable.class.cast(mannatData));
      } else if (Serializable.class.isAssignableFrom(MannatData.class)) {
        __result.set("mannatData", Serializable.class.cast(mannatData));
      } else {
        throw new UnsupportedOperationException(MannatData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("maxCount")) {
      int maxCount = (int) arguments.get("maxCount");
      __result.set("maxCount", maxCount);
    }
    if (arguments.containsKey("storeId")) {
      String storeId = (String) arguments.get("storeId");
      __result.set("storeId", storeId);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    }
    if (arguments.containsKey("isMannat")) {
      boolean isMannat = (boolean) arguments.get("isMannat");
      __result.set("isMannat", isMannat);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OfferingsMannatInputFragmentArgs that = (OfferingsMannatInputFragmentArgs) object;
    // Each argument is compared first by whether its key is present and then by value, null-safe
    // for objects. Unlike the directions classes, no action id takes part.
    if (arguments.containsKey("mannatData") != that.arguments.containsKey("mannatData")) {
      return false;
    }
    if (getMannatData() != null ? !getMannatData().equals(that.getMannatData()) : that.getMannatData() != null) {
      return false;
    }
    if (arguments.containsKey("maxCount") != that.arguments.containsKey("maxCount")) {
      return false;
    }
    if (getMaxCount() != that.getMaxCount()) {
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
    if (arguments.containsKey("isMannat") != that.arguments.containsKey("isMannat")) {
      return false;
    }
    if (getIsMannat() != that.getIsMannat()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Same 31-multiplier fold as equals' order. With maxCount 5 and every other value null or
    // false, the steps run 31, 966, 29946, 928326, 28778106; larger values wrap on int overflow
    // but stay consistent with equals.
    result = 31 * result + (getMannatData() != null ? getMannatData().hashCode() : 0);
    result = 31 * result + getMaxCount();
    result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + (getIsMannat() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Reads through the getters, so null objects print as null.
    return "OfferingsMannatInputFragmentArgs{"
        + "mannatData=" + getMannatData()
        + ", maxCount=" + getMaxCount()
        + ", storeId=" + getStoreId()
        + ", source=" + getSource()
        + ", isMannat=" + getIsMannat()
        + "}";
  }

  /**
   * Mutable counterpart for making or changing arguments before build; its map is separate from
   * that of any built instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries into this builder's own map, so the setters below leave the
     * original untouched. The objects inside are shared, not duplicated.
     */
    public Builder(OfferingsMannatInputFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Sets all five keys, so getters on this builder never meet a missing entry and build always
     * yields a full argument set.
     */
    public Builder(MannatData mannatData, int maxCount, String storeId,
        String source, boolean isMannat) {
      this.arguments.put("mannatData", mannatData);
      this.arguments.put("maxCount", maxCount);
      this.arguments.put("storeId", storeId);
      this.arguments.put("source", source);
      this.arguments.put("isMannat", isMannat);
    }

    /**
     * The private constructor copies this map, so the same builder can be changed and built again
     * without altering earlier results.
     */
    public OfferingsMannatInputFragmentArgs build() {
      OfferingsMannatInputFragmentArgs result = new OfferingsMannatInputFragmentArgs(arguments);
      return result;
    }

    /**
     * Each setter overwrites a single entry and returns the builder for chaining.
     */
    public Builder setMannatData(MannatData mannatData) {
      this.arguments.put("mannatData", mannatData);
      return this;
    }

    public Builder setMaxCount(int maxCount) {
      this.arguments.put("maxCount", maxCount);
      return this;
    }

    public Builder setStoreId(String storeId) {
      this.arguments.put("storeId", storeId);
      return this;
    }

    public Builder setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    public Builder setIsMannat(boolean isMannat) {
      this.arguments.put("isMannat", isMannat);
      return this;
    }

    @SuppressWarnings("unchecked")
    public MannatData getMannatData() {
      return (MannatData) arguments.get("mannatData");
    }

    @SuppressWarnings("unchecked")
    public int getMaxCount() {
      // The key is always present here, because both constructors put an int under it.
      return (int) arguments.get("maxCount");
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
    public boolean getIsMannat() {
      return (boolean) arguments.get("isMannat");
    }
  }
}
