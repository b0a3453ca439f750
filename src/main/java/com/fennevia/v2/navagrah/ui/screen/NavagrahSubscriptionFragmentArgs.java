/*
 * Converts two optional navigation arguments between a Bundle or SavedStateHandle and typed
 * getters: a BottomSheet under "bottom_sheet" and a source string under "source". Neither key is
 * required: a missing bottom_sheet becomes null and a missing source becomes "deeplink". The
 * static readers fill a private map, and the writers copy it back out under the same keys. The
 * nested Builder can start empty or from an existing instance and produces new instances through
 * build.
 */
package com.fennevia.v2.navagrah.ui.screen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.navagrah.data.model.BottomSheet;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class NavagrahSubscriptionFragmentArgs implements NavArgs {
  /**
   * Maps argument keys to values. The readers put both keys, while an empty Builder can leave
   * either one out.
   */
  private final HashMap arguments = new HashMap();

  private NavagrahSubscriptionFragmentArgs() {
  }

  private NavagrahSubscriptionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static NavagrahSubscriptionFragmentArgs fromBundle(Bundle bundle) {
    NavagrahSubscriptionFragmentArgs __result = new NavagrahSubscriptionFragmentArgs();
    // Lets the bundle find the BottomSheet class when it rebuilds a Parcelable or Serializable
    // value.
    bundle.setClassLoader(NavagrahSubscriptionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("bottom_sheet")) {
      // Checks the declared class. The UnsupportedOperationException branch is taken only if
      // BottomSheet implements neither interface.
      if (Parcelable.class.isAssignableFrom(BottomSheet.class) || Serializable.class.isAssignableFrom(BottomSheet.class)) {
        BottomSheet bottomSheet = (BottomSheet) bundle.get("bottom_sheet");
        __result.arguments.put("bottom_sheet", bottomSheet);
      } else {
        throw new UnsupportedOperationException(BottomSheet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent bottom_sheet is stored as an explicit null entry. The key is then present, so
      // equals sees this the same as a bundle that held null.
      __result.arguments.put("bottom_sheet", null);
    }
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      // Falls back to "deeplink" when the bundle has no source key.
      __result.arguments.put("source", "deeplink");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static NavagrahSubscriptionFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    NavagrahSubscriptionFragmentArgs __result = new NavagrahSubscriptionFragmentArgs();
    if (savedStateHandle.contains("bottom_sheet")) {
      BottomSheet bottomSheet;
      // The direct cast throws ClassCastException if the handle holds a value that is not a
      // BottomSheet.
      bottomSheet = (BottomSheet) savedStateHandle.get("bottom_sheet");
      __result.arguments.put("bottom_sheet", bottomSheet);
    } else {
      __result.arguments.put("bottom_sheet", null);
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
      // Null takes the putParcelable branch, since Parcelable.class.cast(null) succeeds whatever
      // the class.
      if (Parcelable.class.isAssignableFrom(BottomSheet.class) || bottomSheet == null) {
        __result.putParcelable("bottom_sheet", (Parcelable) Parcelable.class.cast(bottomSheet));
      } else if (Serializable.class.isAssignableFrom(BottomSheet.class)) {
        __result.putSerializable("bottom_sheet", (Serializable) Serializable.class.cast(bottomSheet));
      } else {
        throw new UnsupportedOperationException(BottomSheet.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Taken only when the map lacks the key, as with new Builder().build(). Writing null here
      // still puts bottom_sheet into the bundle.
      __result.putSerializable("bottom_sheet", null);
    }
    if (arguments.containsKey("source")) {
      String source;
      source = (String) arguments.get("source");
      __result.putString("source", source);
    } else {
      // An instance built from an empty Builder gets "deeplink" here even though its getSource()
      // returns null.
      __result.putString("source", "deeplink");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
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
    } else {
      // Same as toBundle: the handle still gets bottom_sheet, holding null.
      __result.set("bottom_sheet", null);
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
    NavagrahSubscriptionFragmentArgs that = (NavagrahSubscriptionFragmentArgs) object;
    // Presence matters. new Builder().build() holds no keys, while fromBundle(new Bundle()) holds
    // bottom_sheet = null and source = "deeplink", so the two are unequal.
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
    // With bottomSheet null and source "deeplink", the result is 31 * 31 + "deeplink".hashCode(),
    // since a null bottomSheet contributes 0.
    result = 31 * result + (getBottomSheet() != null ? getBottomSheet().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NavagrahSubscriptionFragmentArgs{"
        + "bottomSheet=" + getBottomSheet()
        + ", source=" + getSource()
        + "}";
  }

  public static final class Builder {
    /**
     * build copies these entries, so the built instance does not see later setter calls.
     */
    private final HashMap arguments = new HashMap();

    public Builder(NavagrahSubscriptionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts with no entries. Calling build at once gives getters that both return null, while
     * toBundle writes null and "deeplink".
     */
    public Builder() {
    }

    public NavagrahSubscriptionFragmentArgs build() {
      NavagrahSubscriptionFragmentArgs result = new NavagrahSubscriptionFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setBottomSheet(BottomSheet bottomSheet) {
      this.arguments.put("bottom_sheet", bottomSheet);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setSource(String source) {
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
