/*
 * Holds the five navigation arguments of the pooja status screen in one untyped map: three strings
 * and two flags. It offers readers from a Bundle or a SavedStateHandle, writers back to each, and
 * a Builder. Each reader checks orderId, isFromVideo, orderType, isFromPaymentSuccess and source
 * in that order, and throws IllegalArgumentException at the first missing key. No string is
 * null-checked, so a present key holding null is kept and later written back as null. equals,
 * hashCode and toString are built on the typed getters, which cast or unbox the stored values.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class OfferingsPoojaStatusFragmentArgs implements NavArgs {
  /**
   * Flags are stored as non-null boxed Booleans, and strings may map to null. Every instance holds
   * all five keys, since each reader and both Builder constructors store all of them.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Only the static readers use this, filling the map key by key.
   */
  @SuppressWarnings("unchecked")
  private OfferingsPoojaStatusFragmentArgs() {
  }

  /**
   * Copies the Builder's map, so the Builder can keep changing without affecting this instance.
   */
  @SuppressWarnings("unchecked")
  private OfferingsPoojaStatusFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * An absent flag is an error rather than a default of false, so callers must always pass both
   * booleans explicitly.
   */
  @SuppressWarnings("unchecked")
  public static OfferingsPoojaStatusFragmentArgs fromBundle(Bundle bundle) {
    OfferingsPoojaStatusFragmentArgs __result = new OfferingsPoojaStatusFragmentArgs();
    // Tells whether the bundle holds the key
    bundle.setClassLoader(OfferingsPoojaStatusFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("orderId")) {
      String orderId = bundle.getString("orderId");
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isFromVideo")) {
      // getBoolean gives false when the stored value is not a boolean, so a wrongly typed entry
      // reads as false instead of failing.
      boolean isFromVideo = bundle.getBoolean("isFromVideo");
      __result.arguments.put("isFromVideo", isFromVideo);
    } else {
      throw new IllegalArgumentException("Required argument \"isFromVideo\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderType")) {
      // getString returns null for a key that holds null, and that null is stored as it is.
      String orderType = bundle.getString("orderType");
      __result.arguments.put("orderType", orderType);
    } else {
      throw new IllegalArgumentException("Required argument \"orderType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isFromPaymentSuccess")) {
      boolean isFromPaymentSuccess = bundle.getBoolean("isFromPaymentSuccess");
      __result.arguments.put("isFromPaymentSuccess", isFromPaymentSuccess);
    } else {
      throw new IllegalArgumentException("Required argument \"isFromPaymentSuccess\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("source")) {
      String source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Uses the same key order and rules as fromBundle, with casts in place of typed getters.
   */
  @SuppressWarnings("unchecked")
  public static OfferingsPoojaStatusFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    OfferingsPoojaStatusFragmentArgs __result = new OfferingsPoojaStatusFragmentArgs();
    if (savedStateHandle.contains("orderId")) {
      String orderId;
      orderId = (String) savedStateHandle.get("orderId");
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isFromVideo")) {
      boolean isFromVideo;
      // The Boolean cast and unboxing need a non-null Boolean. A stored null throws
      // NullPointerException, and a value of another type throws ClassCastException.
      isFromVideo = (Boolean) savedStateHandle.get("isFromVideo");
      __result.arguments.put("isFromVideo", isFromVideo);
    } else {
      throw new IllegalArgumentException("Required argument \"isFromVideo\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("orderType")) {
      String orderType;
      orderType = (String) savedStateHandle.get("orderType");
      __result.arguments.put("orderType", orderType);
    } else {
      throw new IllegalArgumentException("Required argument \"orderType\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isFromPaymentSuccess")) {
      boolean isFromPaymentSuccess;
      isFromPaymentSuccess = (Boolean) savedStateHandle.get("isFromPaymentSuccess");
      __result.arguments.put("isFromPaymentSuccess", isFromPaymentSuccess);
    } else {
      throw new IllegalArgumentException("Required argument \"isFromPaymentSuccess\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("source")) {
      String source;
      source = (String) savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getOrderId() {
    return (String) arguments.get("orderId");
  }

  /**
   * Unboxing works here because every instance holds this key with a non-null value.
   */
  @SuppressWarnings("unchecked")
  public boolean getIsFromVideo() {
    return (boolean) arguments.get("isFromVideo");
  }

  public String getOrderType() {
    return (String) arguments.get("orderType");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsFromPaymentSuccess() {
    return (boolean) arguments.get("isFromPaymentSuccess");
  }

  public String getSource() {
    return (String) arguments.get("source");
  }

  /**
   * Writes only the keys that are present, and every instance has all five, so fromBundle can read
   * the result back. A null string is written as a null entry whose key still counts as present.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("orderId")) {
      String orderId = (String) arguments.get("orderId");
      __result.putString("orderId", orderId);
    }
    if (arguments.containsKey("isFromVideo")) {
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

  /**
   * Uses the same key checks as toBundle, storing each value through the untyped set method.
   */
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("orderId")) {
      String orderId = (String) arguments.get("orderId");
      __result.set("orderId", orderId);
    }
    if (arguments.containsKey("isFromVideo")) {
      boolean isFromVideo = (boolean) arguments.get("isFromVideo");
      __result.set("isFromVideo", isFromVideo);
    }
    if (arguments.containsKey("orderType")) {
      String orderType = (String) arguments.get("orderType");
      __result.set("orderType", orderType);
    }
    if (arguments.containsKey("isFromPaymentSuccess")) {
      boolean isFromPaymentSuccess = (boolean) arguments.get("isFromPaymentSuccess");
      __result.set("isFromPaymentSuccess", isFromPaymentSuccess);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    }
    return __result;
  }

  /**
   * Compares presence and then value for each argument in declaration order, with null-safe equals
   * for the three strings and == for the two flags.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OfferingsPoojaStatusFragmentArgs that = (OfferingsPoojaStatusFragmentArgs) object;
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
      return false;
    }
    if (arguments.containsKey("isFromVideo") != that.arguments.containsKey("isFromVideo")) {
      return false;
    }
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
    return true;
  }

  /**
   * Multiplies the running value by 31 and adds each argument, counting a null string as 0 and a
   * flag as 1 or 0. For example, with all strings null, isFromVideo true and isFromPaymentSuccess
   * false, the steps give 31, 962, 29822, 924482 and finally 28658942.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    result = 31 * result + (getIsFromVideo() ? 1 : 0);
    result = 31 * result + (getOrderType() != null ? getOrderType().hashCode() : 0);
    result = 31 * result + (getIsFromPaymentSuccess() ? 1 : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // A null string prints as null.
    return "OfferingsPoojaStatusFragmentArgs{"
        + "orderId=" + getOrderId()
        + ", isFromVideo=" + getIsFromVideo()
        + ", orderType=" + getOrderType()
        + ", isFromPaymentSuccess=" + getIsFromPaymentSuccess()
        + ", source=" + getSource()
        + "}";
  }

  /**
   * Stores all five values at construction with no null checks, so any string may be null. Each
   * setter overwrites one entry and returns the Builder for chaining.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(String orderId, boolean isFromVideo, String orderType,
        boolean isFromPaymentSuccess, String source) {
      this.arguments.put("orderId", orderId);
      this.arguments.put("isFromVideo", isFromVideo);
      this.arguments.put("orderType", orderType);
      this.arguments.put("isFromPaymentSuccess", isFromPaymentSuccess);
      this.arguments.put("source", source);
    }

    /**
     * Starts from a copy of an existing instance's entries, so some arguments can be changed while
     * the rest are kept.
     */
    public Builder(OfferingsPoojaStatusFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public OfferingsPoojaStatusFragmentArgs build() {
      OfferingsPoojaStatusFragmentArgs result = new OfferingsPoojaStatusFragmentArgs(arguments);
      return result;
    }

    public Builder setOrderId(String orderId) {
      this.arguments.put("orderId", orderId);
      return this;
    }

    public Builder setIsFromVideo(boolean isFromVideo) {
      this.arguments.put("isFromVideo", isFromVideo);
      return this;
    }

    public Builder setOrderType(String orderType) {
      this.arguments.put("orderType", orderType);
      return this;
    }

    public Builder setIsFromPaymentSuccess(boolean isFromPaymentSuccess) {
      this.arguments.put("isFromPaymentSuccess", isFromPaymentSuccess);
      return this;
    }

    public Builder setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    public String getOrderId() {
      return (String) arguments.get("orderId");
    }

    /**
     * Unboxing works here because both constructors always store this flag.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsFromVideo() {
      return (boolean) arguments.get("isFromVideo");
    }

    public String getOrderType() {
      return (String) arguments.get("orderType");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFromPaymentSuccess() {
      return (boolean) arguments.get("isFromPaymentSuccess");
    }

    public String getSource() {
      return (String) arguments.get("source");
    }
  }
}
