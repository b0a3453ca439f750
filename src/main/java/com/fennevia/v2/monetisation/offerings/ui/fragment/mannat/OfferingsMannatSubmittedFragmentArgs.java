/*
 * Holds the five arguments of the mannat submitted screen and converts them between a Bundle, a
 * SavedStateHandle and typed getters. fromBundle and fromSavedStateHandle fill a fresh instance
 * key by key and throw IllegalArgumentException at the first missing key, so any instance they
 * return has all five entries. toBundle and toSavedStateHandle write those entries back under the
 * same names. The nested Builder either starts from five values or copies an existing instance,
 * and build passes its map to the private copying constructor. equals and hashCode work on the
 * stored values, so instances read from matching bundles compare equal.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.mannat;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatData;
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatMetaData;

import java.io.Serializable;
import java.util.HashMap;

public class OfferingsMannatSubmittedFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value. It is written only while the instance is being
   * built, through fromBundle, fromSavedStateHandle or Builder.build, and each of these leaves all
   * five keys present.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private OfferingsMannatSubmittedFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private OfferingsMannatSubmittedFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so a Builder that changes its values after
    // build does not change an instance it has already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static OfferingsMannatSubmittedFragmentArgs fromBundle(@NonNull Bundle bundle) {
    OfferingsMannatSubmittedFragmentArgs __result = new OfferingsMannatSubmittedFragmentArgs();
    // Gives the Bundle this class's loader so that app-defined Parcelable classes can be read back
    // out of the Bundle.
    bundle.setClassLoader(OfferingsMannatSubmittedFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("mannatMetaData")) {
      MannatMetaData mannatMetaData;
      // The check is made on the declared class. Bundle.get returns whatever object is stored, and
      // the cast throws ClassCastException if that object is of another type.
      if (Parcelable.class.isAssignableFrom(MannatMetaData.class) || Serializable.class.isAssignableFrom(MannatMetaData.class)) {
        mannatMetaData = (MannatMetaData) bundle.get("mannatMetaData");
      } else {
        throw new UnsupportedOperationException(MannatMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("mannatMetaData", mannatMetaData);
    } else {
      // Keys are checked in declaration order, so the exception names the first missing key: a
      // Bundle that lacks both mannatData and source reports mannatData.
      throw new IllegalArgumentException("Required argument \"mannatMetaData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("mannatData")) {
      MannatData mannatData;
      if (Parcelable.class.isAssignableFrom(MannatData.class) || Serializable.class.isAssignableFrom(MannatData.class)) {
        mannatData = (MannatData) bundle.get("mannatData");
      } else {
        throw new UnsupportedOperationException(MannatData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("mannatData", mannatData);
    } else {
      throw new IllegalArgumentException("Required argument \"mannatData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("source")) {
      String source;
      // A key that is present with a null value yields a null source rather than an exception.
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("animationFlag")) {
      boolean animationFlag;
      // Bundle.getBoolean returns false when the stored value is not a boolean, so a wrongly typed
      // value reads as false instead of failing.
      animationFlag = bundle.getBoolean("animationFlag");
      __result.arguments.put("animationFlag", animationFlag);
    } else {
      throw new IllegalArgumentException("Required argument \"animationFlag\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isMannat")) {
      boolean isMannat;
      isMannat = bundle.getBoolean("isMannat");
      __result.arguments.put("isMannat", isMannat);
    } else {
      throw new IllegalArgumentException("Required argument \"isMannat\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static OfferingsMannatSubmittedFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    OfferingsMannatSubmittedFragmentArgs __result = new OfferingsMannatSubmittedFragmentArgs();
    if (savedStateHandle.contains("mannatMetaData")) {
      MannatMetaData mannatMetaData;
      mannatMetaData = (MannatMetaData) savedStateHandle.get("mannatMetaData");
      __result.arguments.put("mannatMetaData", mannatMetaData);
    } else {
      throw new IllegalArgumentException("Required argument \"mannatMetaData\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("mannatData")) {
      MannatData mannatData;
      mannatData = (MannatData) savedStateHandle.get("mannatData");
      __result.arguments.put("mannatData", mannatData);
    } else {
      throw new IllegalArgumentException("Required argument \"mannatData\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("source")) {
      String source;
      source = (String) savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("animationFlag")) {
      boolean animationFlag;
      // Unboxing cast: a key that is present but holds null throws NullPointerException here,
      // where fromBundle would read false.
      animationFlag = (boolean) savedStateHandle.get("animationFlag");
      __result.arguments.put("animationFlag", animationFlag);
    } else {
      throw new IllegalArgumentException("Required argument \"animationFlag\" is missing and does not have an android:defaultValue");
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
  @Nullable
  public MannatMetaData getMannatMetaData() {
    return (MannatMetaData) arguments.get("mannatMetaData");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public MannatData getMannatData() {
    return (MannatData) arguments.get("mannatData");
  }

  @Nullable
  public String getSource() {
    return (String) arguments.get("source");
  }

  public boolean getAnimationFlag() {
    // Unboxing cast; every way of building an instance stores a Boolean under this key.
    return (boolean) arguments.get("animationFlag");
  }

  public boolean getIsMannat() {
    return (boolean) arguments.get("isMannat");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Mirrors fromBundle, so toBundle followed by fromBundle gives back equal arguments.
    Bundle __result = new Bundle();
    if (arguments.containsKey("mannatMetaData")) {
      MannatMetaData mannatMetaData = (MannatMetaData) arguments.get("mannatMetaData");
      // A null value takes the Parcelable branch because Class.cast(null) returns null, so the key
      // is still present and fromBundle reads it back as null.
      if (Parcelable.class.isAssignableFrom(MannatMetaData.class) || mannatMetaData == null) {
        __result.putParcelable("mannatMetaData", Parcelable.class.cast(mannatMetaData));
      } else if (Serializable.class.isAssignableFrom(MannatMetaData.class)) {
        __result.putSerializable("mannatMetaData", Serializable.class.cast(mannatMetaData));
      } else {
        throw new UnsupportedOperationException(MannatMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("mannatData")) {
      MannatData mannatData = (MannatData) arguments.get("mannatData");
      if (Parcelable.class.isAssignableFrom(MannatData.class) || mannatData == null) {
        __result.putParcelable("mannatData", Parcelable.class.cast(mannatData));
      } else if (Serializable.class.isAssignableFrom(MannatData.class)) {
        __result.putSerializable("mannatData", Serializable.class.cast(mannatData));
      } else {
        throw new UnsupportedOperationException(MannatData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    }
    if (arguments.containsKey("animationFlag")) {
      boolean animationFlag = (boolean) arguments.get("animationFlag");
      __result.putBoolean("animationFlag", animationFlag);
    }
    if (arguments.containsKey("isMannat")) {
      boolean isMannat = (boolean) arguments.get("isMannat");
      __result.putBoolean("isMannat", isMannat);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Uses the same type choice as toBundle and stores each value under the key that
    // fromSavedStateHandle reads.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("mannatMetaData")) {
      MannatMetaData mannatMetaData = (MannatMetaData) arguments.get("mannatMetaData");
      if (Parcelable.class.isAssignableFrom(MannatMetaData.class) || mannatMetaData == null) {
        __result.set("mannatMetaData", Parcelable.class.cast(mannatMetaData));
      } else if (Serializable.class.isAssignableFrom(MannatMetaData.class)) {
        __result.set("mannatMetaData", Serializable.class.cast(mannatMetaData));
      } else {
        throw new UnsupportedOperationException(MannatMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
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
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    }
    if (arguments.containsKey("animationFlag")) {
      boolean animationFlag = (boolean) arguments.get("animationFlag");
      __result.set("animationFlag", animationFlag);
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
    @SuppressWarnings("unchecked")
    OfferingsMannatSubmittedFragmentArgs that = (OfferingsMannatSubmittedFragmentArgs) object;
    if (arguments.containsKey("mannatMetaData") != that.arguments.containsKey("mannatMetaData")) {
      return false;
    }
    if (getMannatMetaData() != null ? !getMannatMetaData().equals(that.getMannatMetaData()) : that.getMannatMetaData() != null) {
      return false;
    }
    if (arguments.containsKey("mannatData") != that.arguments.containsKey("mannatData")) {
      return false;
    }
    if (getMannatData() != null ? !getMannatData().equals(that.getMannatData()) : that.getMannatData() != null) {
      return false;
    }
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    if (arguments.containsKey("animationFlag") != that.arguments.containsKey("animationFlag")) {
      return false;
    }
    if (getAnimationFlag() != that.getAnimationFlag()) {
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
    // 31-multiplier hash in field order. With all objects null and both flags false, the result is
    // 31^5 = 28629151, and a true animationFlag gives 31 × (29791 × 31 + 1) = 28629182.
    int result = 1;
    result = 31 * result + (getMannatMetaData() != null ? getMannatMetaData().hashCode() : 0);
    result = 31 * result + (getMannatData() != null ? getMannatData().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + (getAnimationFlag() ? 1 : 0);
    result = 31 * result + (getIsMannat() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints all five values, with "null" for any null object.
    return "OfferingsMannatSubmittedFragmentArgs{"
        + "mannatMetaData=" + getMannatMetaData()
        + ", mannatData=" + getMannatData()
        + ", source=" + getSource()
        + ", animationFlag=" + getAnimationFlag()
        + ", isMannat=" + getIsMannat()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull OfferingsMannatSubmittedFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@Nullable MannatMetaData mannatMetaData, @Nullable MannatData mannatData,
        @Nullable String source, boolean animationFlag, boolean isMannat) {
      this.arguments.put("mannatMetaData", mannatMetaData);
      this.arguments.put("mannatData", mannatData);
      this.arguments.put("source", source);
      this.arguments.put("animationFlag", animationFlag);
      this.arguments.put("isMannat", isMannat);
    }

    @NonNull
    public OfferingsMannatSubmittedFragmentArgs build() {
      OfferingsMannatSubmittedFragmentArgs result = new OfferingsMannatSubmittedFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMannatMetaData(@Nullable MannatMetaData mannatMetaData) {
      this.arguments.put("mannatMetaData", mannatMetaData);
      return this;
    }

    @NonNull
    public Builder setMannatData(@Nullable MannatData mannatData) {
      this.arguments.put("mannatData", mannatData);
      return this;
    }

    @NonNull
    public Builder setSource(@Nullable String source) {
      this.arguments.put("source", source);
      return this;
    }

    @NonNull
    public Builder setAnimationFlag(boolean animationFlag) {
      this.arguments.put("animationFlag", animationFlag);
      return this;
    }

    @NonNull
    public Builder setIsMannat(boolean isMannat) {
      this.arguments.put("isMannat", isMannat);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MannatMetaData getMannatMetaData() {
      return (MannatMetaData) arguments.get("mannatMetaData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MannatData getMannatData() {
      return (MannatData) arguments.get("mannatData");
    }

    @Nullable
    public String getSource() {
      return (String) arguments.get("source");
    }

    public boolean getAnimationFlag() {
      return (boolean) arguments.get("animationFlag");
    }

    public boolean getIsMannat() {
      return (boolean) arguments.get("isMannat");
    }
  }
}
