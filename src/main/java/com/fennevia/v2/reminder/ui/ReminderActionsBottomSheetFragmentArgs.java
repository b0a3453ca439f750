/*
 * Holds the reminder-actions bottom sheet's three arguments in a map keyed by argument name. It
 * converts them to and from a `Bundle` or a `SavedStateHandle`, and the `Builder` creates a new
 * set. All three arguments are nullable. The `fromBundle` and `fromSavedStateHandle` paths store a
 * missing key as an explicit null, while the `Builder` stores only the keys that were set.
 * `equals` checks which keys are present, but `hashCode` does not.
 */
package com.fennevia.v2.reminder.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.reminder.model.ReminderActions;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ReminderActionsBottomSheetFragmentArgs implements NavArgs {
  /**
   * Raw map whose only keys are "selectedActionType", "headerText" and "actions". A key that is
   * present with a null value counts as different from an absent key in `equals`.
   */
  private final HashMap arguments = new HashMap();

  private ReminderActionsBottomSheetFragmentArgs() {
  }

  /**
   * Copies the builder's entries, so later builder calls do not change an instance that has
   * already been built.
   */
  private ReminderActionsBottomSheetFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ReminderActionsBottomSheetFragmentArgs fromBundle(Bundle bundle) {
    ReminderActionsBottomSheetFragmentArgs __result = new ReminderActionsBottomSheetFragmentArgs();
    // Sets the class loader before reading so that a parcelled `ReminderActions` can be restored
    // from the bundle.
    bundle.setClassLoader(ReminderActionsBottomSheetFragmentArgs.class.getClassLoader());
    // A missing key is stored as an explicit null, so after `fromBundle` all three keys are
    // present.
    if (bundle.containsKey("selectedActionType")) {
      String selectedActionType;
      selectedActionType = bundle.getString("selectedActionType");
      __result.arguments.put("selectedActionType", selectedActionType);
    } else {
      __result.arguments.put("selectedActionType", null);
    }
    if (bundle.containsKey("headerText")) {
      String headerText;
      headerText = bundle.getString("headerText");
      __result.arguments.put("headerText", headerText);
    } else {
      __result.arguments.put("headerText", null);
    }
    if (bundle.containsKey("actions")) {
      // This is a check on the class, not the value. It throws only when the bundle actually has
      // "actions" and `ReminderActions` is neither Parcelable nor Serializable.
      if (Parcelable.class.isAssignableFrom(ReminderActions.class) || Serializable.class.isAssignableFrom(ReminderActions.class)) {
        ReminderActions actions;
        // Read untyped and then cast, so a value of another type under this key fails with
        // ClassCastException.
        actions = (ReminderActions) bundle.get("actions");
        __result.arguments.put("actions", actions);
      } else {
        throw new UnsupportedOperationException(ReminderActions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.arguments.put("actions", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ReminderActionsBottomSheetFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    ReminderActionsBottomSheetFragmentArgs __result = new ReminderActionsBottomSheetFragmentArgs();
    String selectedActionType;
    if (savedStateHandle.contains("selectedActionType")) {
      // Unlike the `Bundle` path, no type check is made here beyond the cast.
      selectedActionType = (String) savedStateHandle.get("selectedActionType");
      __result.arguments.put("selectedActionType", selectedActionType);
    } else {
      __result.arguments.put("selectedActionType", null);
    }
    String headerText;
    if (savedStateHandle.contains("headerText")) {
      headerText = (String) savedStateHandle.get("headerText");
      __result.arguments.put("headerText", headerText);
    } else {
      __result.arguments.put("headerText", null);
    }
    if (savedStateHandle.contains("actions")) {
      ReminderActions actions;
      actions = (ReminderActions) savedStateHandle.get("actions");
      __result.arguments.put("actions", actions);
    } else {
      __result.arguments.put("actions", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getSelectedActionType() {
    // Returns null both when the key is absent and when it is stored as null.
    return (String) arguments.get("selectedActionType");
  }

  @SuppressWarnings("unchecked")
  public String getHeaderText() {
    return (String) arguments.get("headerText");
  }

  @SuppressWarnings("unchecked")
  public ReminderActions getActions() {
    return (ReminderActions) arguments.get("actions");
  }

  /**
   * Always writes all three keys and writes an absent one as null, so a `fromBundle` of the result
   * has every key present.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectedActionType")) {
      String selectedActionType = (String) arguments.get("selectedActionType");
      __result.putString("selectedActionType", selectedActionType);
    } else {
      __result.putString("selectedActionType", null);
    }
    if (arguments.containsKey("headerText")) {
      String headerText = (String) arguments.get("headerText");
      __result.putString("headerText", headerText);
    } else {
      __result.putString("headerText", null);
    }
    if (arguments.containsKey("actions")) {
      ReminderActions actions = (ReminderActions) arguments.get("actions");
      // A null value always goes through `putParcelable`, since casting null succeeds whatever the
      // class implements.
      if (Parcelable.class.isAssignableFrom(ReminderActions.class) || actions == null) {
        __result.putParcelable("actions", Parcelable.class.cast(actions));
      } else if (Serializable.class.isAssignableFrom(ReminderActions.class)) {
        __result.putSerializable("actions", Serializable.class.cast(actions));
      } else {
        throw new UnsupportedOperationException(ReminderActions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent "actions" is written as a null serializable, so the key still exists in the
      // bundle.
      __result.putSerializable("actions", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("selectedActionType")) {
      String selectedActionType = (String) arguments.get("selectedActionType");
      __result.set("selectedActionType", selectedActionType);
    } else {
      __result.set("selectedActionType", null);
    }
    if (arguments.containsKey("headerText")) {
      String headerText = (String) arguments.get("headerText");
      __result.set("headerText", headerText);
    } else {
      __result.set("headerText", null);
    }
    if (arguments.containsKey("actions")) {
      ReminderActions actions = (ReminderActions) arguments.get("actions");
      if (Parcelable.class.isAssignableFrom(ReminderActions.class) || actions == null) {
        __result.set("actions", Parcelable.class.cast(actions));
      } else if (Serializable.class.isAssignableFrom(ReminderActions.class)) {
        __result.set("actions", Serializable.class.cast(actions));
      } else {
        throw new UnsupportedOperationException(ReminderActions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("actions", null);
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
    ReminderActionsBottomSheetFragmentArgs that = (ReminderActionsBottomSheetFragmentArgs) object;
    // Key presence is compared before values. For example, a `Builder` instance that never called
    // `setHeaderText` is not equal to a `fromBundle` instance whose bundle lacked "headerText",
    // even though both getters return null.
    if (arguments.containsKey("selectedActionType") != that.arguments.containsKey("selectedActionType")) {
      return false;
    }
    if (getSelectedActionType() != null ? !getSelectedActionType().equals(that.getSelectedActionType()) : that.getSelectedActionType() != null) {
      return false;
    }
    if (arguments.containsKey("headerText") != that.arguments.containsKey("headerText")) {
      return false;
    }
    if (getHeaderText() != null ? !getHeaderText().equals(that.getHeaderText()) : that.getHeaderText() != null) {
      return false;
    }
    if (arguments.containsKey("actions") != that.arguments.containsKey("actions")) {
      return false;
    }
    if (getActions() != null ? !getActions().equals(that.getActions()) : that.getActions() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines only the values with base 31 and ignores key presence, so all-null arguments give
    // ((1·31+0)·31+0)·31+0 = 29791. Instances that are equal therefore always hash alike.
    int result = 1;
    result = 31 * result + (getSelectedActionType() != null ? getSelectedActionType().hashCode() : 0);
    result = 31 * result + (getHeaderText() != null ? getHeaderText().hashCode() : 0);
    result = 31 * result + (getActions() != null ? getActions().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ReminderActionsBottomSheetFragmentArgs{"
        + "selectedActionType=" + getSelectedActionType()
        + ", headerText=" + getHeaderText()
        + ", actions=" + getActions()
        + "}";
  }

  /**
   * Mutable and chained, since each setter returns the same builder. Because `build` copies the
   * map, one builder can produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies every key of `original`, including explicit nulls, so the result keeps its
     * key-presence pattern for `equals`.
     */
    public Builder(ReminderActionsBottomSheetFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    public ReminderActionsBottomSheetFragmentArgs build() {
      ReminderActionsBottomSheetFragmentArgs result = new ReminderActionsBottomSheetFragmentArgs(arguments);
      return result;
    }

    public Builder setSelectedActionType(String selectedActionType) {
      this.arguments.put("selectedActionType", selectedActionType);
      return this;
    }

    public Builder setHeaderText(String headerText) {
      this.arguments.put("headerText", headerText);
      return this;
    }

    public Builder setActions(ReminderActions actions) {
      this.arguments.put("actions", actions);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getSelectedActionType() {
      return (String) arguments.get("selectedActionType");
    }

    @SuppressWarnings("unchecked")
    public String getHeaderText() {
      return (String) arguments.get("headerText");
    }

    @SuppressWarnings("unchecked")
    public ReminderActions getActions() {
      return (ReminderActions) arguments.get("actions");
    }
  }
}
