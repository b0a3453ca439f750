/*
 * Carries the four navigation arguments of the confirm-details bottom sheet (source,
 * kundliPosition, slotId and kundaliDetails) in one map keyed by those names. Arguments come in
 * through fromBundle or fromSavedStateHandle, which require every key and reject a null string.
 * They go out through toBundle or toSavedStateHandle, which write back whichever keys the map
 * holds. The Builder fills its own map from the four values or from an existing instance, then
 * copies it into a new object on build. equals and hashCode derive from the four values, and
 * equals also requires the same keys to be present.
 */
package com.fennevia.v2.kundali.ui.screen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.kundali.data.model.KundliProfile;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ConfirmDetailsBottomSheetArgs implements NavArgs {
  /**
   * Raw map from argument name to value; only kundaliDetails can map to null, because every entry
   * point rejects a null string.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static factories, which then fill the map key by key.
   */
  private ConfirmDetailsBottomSheetArgs() {
  }

  @SuppressWarnings("unchecked")
  private ConfirmDetailsBottomSheetArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConfirmDetailsBottomSheetArgs fromBundle(@NonNull Bundle bundle) {
    ConfirmDetailsBottomSheetArgs __result = new ConfirmDetailsBottomSheetArgs();
    // Sets the class loader before reading so the KundliProfile stored in the bundle can be
    // unmarshalled with the app's classes.
    bundle.setClassLoader(ConfirmDetailsBottomSheetArgs.class.getClassLoader());
    // Keys are checked in a fixed order and the first missing or null one throws, so a bundle
    // lacking both source and slotId reports only source.
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("kundliPosition")) {
      String kundliPosition;
      kundliPosition = bundle.getString("kundliPosition");
      if (kundliPosition == null) {
        throw new IllegalArgumentException("Argument \"kundliPosition\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("kundliPosition", kundliPosition);
    } else {
      throw new IllegalArgumentException("Required argument \"kundliPosition\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("slotId")) {
      String slotId;
      slotId = bundle.getString("slotId");
      if (slotId == null) {
        throw new IllegalArgumentException("Argument \"slotId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("slotId", slotId);
    } else {
      throw new IllegalArgumentException("Required argument \"slotId\" is missing and does not have an android:defaultValue");
    }
    // Unlike the string arguments, the key is required but a null value is accepted, which matches
    // the @Nullable builder parameter. The getter below is marked @Nullable to match.
    if (bundle.containsKey("kundaliDetails")) {
      KundliProfile kundaliDetails;
      // Checked at run time: if KundliProfile is neither Parcelable nor Serializable, this throws
      // even when the key holds null.
      if (Parcelable.class.isAssignableFrom(KundliProfile.class) || Serializable.class.isAssignableFrom(KundliProfile.class)) {
        // bundle.get returns whatever was stored under the key; an object of another type fails
        // this cast with ClassCastException.
        kundaliDetails = (KundliProfile) bundle.get("kundaliDetails");
      } else {
        throw new UnsupportedOperationException(KundliProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("kundaliDetails", kundaliDetails);
    } else {
      throw new IllegalArgumentException("Required argument \"kundaliDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ConfirmDetailsBottomSheetArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ConfirmDetailsBottomSheetArgs __result = new ConfirmDetailsBottomSheetArgs();
    // Follows the same checks and order as fromBundle, but reads values straight from the handle
    // without setting a class loader or checking how KundliProfile is serialized.
    if (savedStateHandle.contains("source")) {
      String source;
      source = savedStateHandle.get("source");
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("kundliPosition")) {
      String kundliPosition;
      kundliPosition = savedStateHandle.get("kundliPosition");
      if (kundliPosition == null) {
        throw new IllegalArgumentException("Argument \"kundliPosition\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("kundliPosition", kundliPosition);
    } else {
      throw new IllegalArgumentException("Required argument \"kundliPosition\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("slotId")) {
      String slotId;
      slotId = savedStateHandle.get("slotId");
      if (slotId == null) {
        throw new IllegalArgumentException("Argument \"slotId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("slotId", slotId);
    } else {
      throw new IllegalArgumentException("Required argument \"slotId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("kundaliDetails")) {
      KundliProfile kundaliDetails;
      // The generic get casts on assignment, so a stored object of another type throws
      // ClassCastException here; a stored null is kept.
      kundaliDetails = savedStateHandle.get("kundaliDetails");
      __result.arguments.put("kundaliDetails", kundaliDetails);
    } else {
      throw new IllegalArgumentException("Required argument \"kundaliDetails\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSource() {
    // Non-null for any instance made by the factories or the Builder, since each of those paths
    // stores a non-null source.
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getKundliPosition() {
    return (String) arguments.get("kundliPosition");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSlotId() {
    return (String) arguments.get("slotId");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public KundliProfile getKundaliDetails() {
    return (KundliProfile) arguments.get("kundaliDetails");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key is written only if present; an instance from a factory or the Builder holds all
    // four keys, so the bundle normally gets all four.
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    }
    if (arguments.containsKey("kundliPosition")) {
      String kundliPosition = (String) arguments.get("kundliPosition");
      __result.putString("kundliPosition", kundliPosition);
    }
    if (arguments.containsKey("slotId")) {
      String slotId = (String) arguments.get("slotId");
      __result.putString("slotId", slotId);
    }
    if (arguments.containsKey("kundaliDetails")) {
      KundliProfile kundaliDetails = (KundliProfile) arguments.get("kundaliDetails");
      // A null value takes this branch whatever KundliProfile implements, and
      // Parcelable.class.cast(null) returns null, so the key is written with a null value rather
      // than skipped.
      if (Parcelable.class.isAssignableFrom(KundliProfile.class) || kundaliDetails == null) {
        __result.putParcelable("kundaliDetails", Parcelable.class.cast(kundaliDetails));
      } else if (Serializable.class.isAssignableFrom(KundliProfile.class)) {
        __result.putSerializable("kundaliDetails", Serializable.class.cast(kundaliDetails));
      } else {
        throw new UnsupportedOperationException(KundliProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // A new handle filled with the current entries; later changes to it do not affect this object.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    }
    if (arguments.containsKey("kundliPosition")) {
      String kundliPosition = (String) arguments.get("kundliPosition");
      __result.set("kundliPosition", kundliPosition);
    }
    if (arguments.containsKey("slotId")) {
      String slotId = (String) arguments.get("slotId");
      __result.set("slotId", slotId);
    }
    if (arguments.containsKey("kundaliDetails")) {
      KundliProfile kundaliDetails = (KundliProfile) arguments.get("kundaliDetails");
      // Same branching as toBundle; SavedStateHandle.set stores the object as given, so the branch
      // only picks the cast.
      if (Parcelable.class.isAssignableFrom(KundliProfile.class) || kundaliDetails == null) {
        __result.set("kundaliDetails", Parcelable.class.cast(kundaliDetails));
      } else if (Serializable.class.isAssignableFrom(KundliProfile.class)) {
        __result.set("kundaliDetails", Serializable.class.cast(kundaliDetails));
      } else {
        throw new UnsupportedOperationException(KundliProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Compares exact classes, so an instance of a subclass never equals an instance of this class.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ConfirmDetailsBottomSheetArgs that = (ConfirmDetailsBottomSheetArgs) object;
    // For each argument, key presence is compared before the values, and values use null-aware
    // equals, so a missing key and a key holding null are unequal.
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    if (arguments.containsKey("kundliPosition") != that.arguments.containsKey("kundliPosition")) {
      return false;
    }
    if (getKundliPosition() != null ? !getKundliPosition().equals(that.getKundliPosition()) : that.getKundliPosition() != null) {
      return false;
    }
    if (arguments.containsKey("slotId") != that.arguments.containsKey("slotId")) {
      return false;
    }
    if (getSlotId() != null ? !getSlotId().equals(that.getSlotId()) : that.getSlotId() != null) {
      return false;
    }
    if (arguments.containsKey("kundaliDetails") != that.arguments.containsKey("kundaliDetails")) {
      return false;
    }
    // Relies on KundliProfile.equals; without an override there, two separate profiles with the
    // same fields compare unequal.
    if (getKundaliDetails() != null ? !getKundaliDetails().equals(that.getKundaliDetails()) : that.getKundaliDetails() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the four values with multiplier 31, counting null as 0; with every value null the
    // result goes 1, 31, 961, 29791 and ends at 923521.
    int result = 1;
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + (getKundliPosition() != null ? getKundliPosition().hashCode() : 0);
    result = 31 * result + (getSlotId() != null ? getSlotId().hashCode() : 0);
    result = 31 * result + (getKundaliDetails() != null ? getKundaliDetails().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The kundaliDetails part is whatever KundliProfile.toString returns, so its fields appear
    // wherever this string is logged.
    return "ConfirmDetailsBottomSheetArgs{"
        + "source=" + getSource()
        + ", kundliPosition=" + getKundliPosition()
        + ", slotId=" + getSlotId()
        + ", kundaliDetails=" + getKundaliDetails()
        + "}";
  }

  public static final class Builder {
    /**
     * Kept apart from any built instance's map; build copies it rather than handing it over.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Starts from a copy of an existing instance's entries, so the setters change only the builder
     * and never the original.
     */
    public Builder(ConfirmDetailsBottomSheetArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Stores all four keys, kundaliDetails even when null, so a built instance always holds every
     * key; a null string throws IllegalArgumentException and no builder is returned.
     */
    public Builder(@NonNull String source, @NonNull String kundliPosition, @NonNull String slotId,
        @Nullable KundliProfile kundaliDetails) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      if (kundliPosition == null) {
        throw new IllegalArgumentException("Argument \"kundliPosition\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("kundliPosition", kundliPosition);
      if (slotId == null) {
        throw new IllegalArgumentException("Argument \"slotId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slotId", slotId);
      this.arguments.put("kundaliDetails", kundaliDetails);
    }

    @NonNull
    public ConfirmDetailsBottomSheetArgs build() {
      ConfirmDetailsBottomSheetArgs result = new ConfirmDetailsBottomSheetArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSource(@NonNull String source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @NonNull
    public Builder setKundliPosition(@NonNull String kundliPosition) {
      if (kundliPosition == null) {
        throw new IllegalArgumentException("Argument \"kundliPosition\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("kundliPosition", kundliPosition);
      return this;
    }

    @NonNull
    public Builder setSlotId(@NonNull String slotId) {
      if (slotId == null) {
        throw new IllegalArgumentException("Argument \"slotId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slotId", slotId);
      return this;
    }

    @NonNull
    public Builder setKundaliDetails(@Nullable KundliProfile kundaliDetails) {
      this.arguments.put("kundaliDetails", kundaliDetails);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSource() {
      // Reads the builder's current value, reflecting any setter called since construction.
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getKundliPosition() {
      return (String) arguments.get("kundliPosition");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getSlotId() {
      return (String) arguments.get("slotId");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public KundliProfile getKundaliDetails() {
      return (KundliProfile) arguments.get("kundaliDetails");
    }
  }
}
