/*
 * Carries two navigation arguments between a Bundle or SavedStateHandle and typed getters: a
 * required BottomSheet under "bottom_sheet" and a source string under "source" that falls back to
 * "deeplink". fromBundle and fromSavedStateHandle read the keys into a private map. toBundle and
 * toSavedStateHandle write that map back out under the same keys. The nested Builder fills its own
 * map, and build copies it into a new instance. Every reader and writer uses the same string keys,
 * so renaming a key means changing it in each of them.
 */
package com.fennevia.v2.navagrah.ui.screen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.navagrah.data.model.BottomSheet;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class NavagrahSubscriptionBottomSheetArgs implements NavArgs {
  /**
   * Holds each argument under its key. A key present with a null value is kept apart from a
   * missing key by equals and by toBundle.
   */
  private final HashMap arguments = new HashMap();

  private NavagrahSubscriptionBottomSheetArgs() {
  }

  private NavagrahSubscriptionBottomSheetArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static NavagrahSubscriptionBottomSheetArgs fromBundle(Bundle bundle) {
    NavagrahSubscriptionBottomSheetArgs __result = new NavagrahSubscriptionBottomSheetArgs();
    // Points the bundle at this class's loader so that a Parcelable or Serializable BottomSheet
    // stored in it can be rebuilt when it is read.
    bundle.setClassLoader(NavagrahSubscriptionBottomSheetArgs.class.getClassLoader());
    if (bundle.containsKey("bottom_sheet")) {
      // Tests the declared class, not the stored value: if BottomSheet were neither Parcelable nor
      // Serializable, every call with the key present would throw here.
      if (Parcelable.class.isAssignableFrom(BottomSheet.class) || Serializable.class.isAssignableFrom(BottomSheet.class)) {
        // No null check follows, so a key holding null yields a null getBottomSheet(). A value of
        // another type makes the cast throw ClassCastException.
        BottomSheet bottomSheet = (BottomSheet) bundle.get("bottom_sheet");
        __result.arguments.put("bottom_sheet", bottomSheet);
      } else {
        throw new UnsupportedOperationException(BottomSheet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"bottom_sheet\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      // A missing source becomes "deeplink", so getSource() after fromBundle returns null only
      // when the bundle itself stored null.
      __result.arguments.put("source", "deeplink");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static NavagrahSubscriptionBottomSheetArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    NavagrahSubscriptionBottomSheetArgs __result = new NavagrahSubscriptionBottomSheetArgs();
    if (savedStateHandle.contains("bottom_sheet")) {
      BottomSheet bottomSheet;
      // Reads without setting a class loader or checking the type, so the handle must already hold
      // a BottomSheet instance or the cast throws.
      bottomSheet = (BottomSheet) savedStateHandle.get("bottom_sheet");
      __result.arguments.put("bottom_sheet", bottomSheet);
    } else {
      throw new IllegalArgumentException("Required argument \"bottom_sheet\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("source")) {
      String source;
      source = (String) savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      __result.arguments.put("source", "deeplink");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public BottomSheet getBottomSheet() {
    return (BottomSheet) arguments.get("bottom_sheet");
  }

  @SuppressWarnings("unchecked")
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("bottom_sheet")) {
      BottomSheet bottomSheet = (BottomSheet) arguments.get("bottom_sheet");
      // Null goes to putParcelable because casting null succeeds for any class, so a null argument
      // is still written under the key.
      if (Parcelable.class.isAssignableFrom(BottomSheet.class) || bottomSheet == null) {
        __result.putParcelable("bottom_sheet", (Parcelable) Parcelable.class.cast(bottomSheet));
      } else if (Serializable.class.isAssignableFrom(BottomSheet.class)) {
        __result.putSerializable("bottom_sheet", (Serializable) Serializable.class.cast(bottomSheet));
      } else {
        throw new UnsupportedOperationException(BottomSheet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("source")) {
      String source;
      source = (String) arguments.get("source");
      __result.putString("source", source);
    } else {
      // Reached when the map lacks source, as after new Builder(sheet).build() with no setSource.
      // There getSource() returns null while the bundle receives "deeplink".
      __result.putString("source", "deeplink");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    // Writes the same keys, with the same "deeplink" fallback, as toBundle, but into a fresh
    // handle.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("bottom_sheet")) {
      BottomSheet bottomSheet = (BottomSheet) arguments.get("bottom_sheet");
      if (Parcelable.class.isAssignableFrom(BottomSheet.class) || bottomSheet == null) {
        __result.set("bottom_sheet", (Parcelable) Parcelable.class.cast(bottomSheet));
      } else if (Serializable.class.isAssignableFrom(BottomSheet.class)) {
        __result.set("bottom_sheet", (Serializable) Serializable.class.cast(bottomSheet));
      } else {
        throw new UnsupportedOperationException(BottomSheet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("source")) {
      String source;
      source = (String) arguments.get("source");
      __result.set("source", source);
    } else {
      __result.set("source", "deeplink");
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
    NavagrahSubscriptionBottomSheetArgs that = (NavagrahSubscriptionBottomSheetArgs) object;
    // Presence is compared before values, so a key mapped to null and a missing key are unequal
    // even though both getters return null.
    if (arguments.containsKey("bottom_sheet") != that.arguments.containsKey("bottom_sheet")) {
      return false;
    }
    if (getBottomSheet() != null ? !getBottomSheet().equals(that.getBottomSheet()) : that.getBottomSheet() != null) {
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

  @Override
  public int hashCode() {
    int result = 1;
    // Computes 31 * (31 + h(bottomSheet)) + h(source), where null counts as 0. With both values
    // null the result is 31 * 31 = 961.
    result = 31 * result + (getBottomSheet() != null ? getBottomSheet().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NavagrahSubscriptionBottomSheetArgs{"
        + "bottomSheet=" + getBottomSheet()
        + ", source=" + getSource()
        + "}";
  }

  public static final class Builder {
    /**
     * build copies these entries into the new instance, so later setter calls on the builder leave
     * already-built objects unchanged.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(BottomSheet bottomSheet) {
      // Takes no source, so that key stays absent until setSource is called. A null bottomSheet is
      // accepted.
      arguments.put("bottom_sheet", bottomSheet);
    }

    @SuppressWarnings("unchecked")
    public Builder(NavagrahSubscriptionBottomSheetArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public NavagrahSubscriptionBottomSheetArgs build() {
      NavagrahSubscriptionBottomSheetArgs result = new NavagrahSubscriptionBottomSheetArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setBottomSheet(BottomSheet bottomSheet) {
      this.arguments.put("bottom_sheet", bottomSheet);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setSource(String source) {
      // A null source is stored as given. getSource() then returns null, and toBundle writes null
      // rather than "deeplink".
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    public BottomSheet getBottomSheet() {
      return (BottomSheet) arguments.get("bottom_sheet");
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }
  }
}
