/*
 * Holds the four optional navigation arguments of the set-reminder screen (reminder, setReminder,
 * days, source) in one untyped map and converts them between a Bundle, a SavedStateHandle and
 * typed getters. fromBundle and fromSavedStateHandle fill the map with all four keys and store
 * null for any key the source lacks. The Builder fills only the keys whose setters are called.
 * toBundle and toSavedStateHandle write every key back, choosing Parcelable or Serializable
 * storage for each model type. equals compares key presence as well as values, so the way an
 * instance was built can affect equality.
 */
package com.fennevia.v2.reminder.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.fennevia.v2.reminder.model.Days;
import com.fennevia.v2.reminder.model.Reminder;
import com.fennevia.v2.reminder.model.SetReminder;

import java.io.Serializable;
import java.util.HashMap;

public class SetReminderFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names as strings, and values are the model objects or a String. A key
   * may be absent (the Builder never set it) or present with null. equals tells these two cases
   * apart, but the getters do not.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two from* factories, which then put every key.
   */
  private SetReminderFragmentArgs() {
  }

  /**
   * Copies the entries so this instance does not share the Builder's map. Setter calls made on the
   * Builder afterwards leave an already built instance unchanged.
   */
  private SetReminderFragmentArgs(@NonNull HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * After this returns, the map always contains all four keys, so the key-presence checks in
   * equals always match between two instances built from bundles.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static SetReminderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SetReminderFragmentArgs __result = new SetReminderFragmentArgs();
    // The bundle reads with this class's loader; presence is then checked with containsKey.
    // A missing key is stored as null rather than left absent, so the getters, equals
    // and toBundle treat missing and null alike.
    bundle.setClassLoader(SetReminderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("reminder")) {
      // Checks the declared class, not the stored value, so the answer is the same on every call.
      // It throws UnsupportedOperationException before reading only when the key is present.
      if (!Parcelable.class.isAssignableFrom(Reminder.class) && !Serializable.class.isAssignableFrom(Reminder.class)) {
        throw new UnsupportedOperationException(Reminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get is untyped, so a value of another type stored under this key makes the cast
      // throw ClassCastException.
      Reminder reminder = (Reminder) bundle.get("reminder");
      __result.arguments.put("reminder", reminder);
    } else {
      __result.arguments.put("reminder", null);
    }
    if (bundle.containsKey("setReminder")) {
      if (!Parcelable.class.isAssignableFrom(SetReminder.class) && !Serializable.class.isAssignableFrom(SetReminder.class)) {
        throw new UnsupportedOperationException(SetReminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      SetReminder setReminder = (SetReminder) bundle.get("setReminder");
      __result.arguments.put("setReminder", setReminder);
    } else {
      __result.arguments.put("setReminder", null);
    }
    if (bundle.containsKey("days")) {
      if (!Parcelable.class.isAssignableFrom(Days.class) && !Serializable.class.isAssignableFrom(Days.class)) {
        throw new UnsupportedOperationException(Days.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      Days days = (Days) bundle.get("days");
      __result.arguments.put("days", days);
    } else {
      __result.arguments.put("days", null);
    }
    if (bundle.containsKey("source")) {
      String source;
      // getString gives null when the key holds null or a value that is not a String.
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      __result.arguments.put("source", null);
    }
    return __result;
  }

  /**
   * Has the same result shape as fromBundle but makes no Parcelable or Serializable check. A
   * missing key and a key that holds null both end up as null in the map.
   */
  @NonNull
  @SuppressWarnings("unchecked")
  public static SetReminderFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SetReminderFragmentArgs __result = new SetReminderFragmentArgs();
    if (savedStateHandle.contains("reminder")) {
      // The generic get is assigned to a Reminder, so a stored value of another type throws
      // ClassCastException at this assignment.
      Reminder reminder = savedStateHandle.get("reminder");
      __result.arguments.put("reminder", reminder);
    } else {
      __result.arguments.put("reminder", null);
    }
    if (savedStateHandle.contains("setReminder")) {
      SetReminder setReminder = savedStateHandle.get("setReminder");
      __result.arguments.put("setReminder", setReminder);
    } else {
      __result.arguments.put("setReminder", null);
    }
    if (savedStateHandle.contains("days")) {
      Days days = savedStateHandle.get("days");
      __result.arguments.put("days", days);
    } else {
      __result.arguments.put("days", null);
    }
    if (savedStateHandle.contains("source")) {
      String source = savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      __result.arguments.put("source", null);
    }
    return __result;
  }

  /**
   * Returns null both when the key is absent and when it holds null.
   */
  @Nullable
  @SuppressWarnings("unchecked")
  public Reminder getReminder() {
    return (Reminder) arguments.get("reminder");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public SetReminder getSetReminder() {
    return (SetReminder) arguments.get("setReminder");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public Days getDays() {
    return (Days) arguments.get("days");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getSource() {
    return (String) arguments.get("source");
  }

  /**
   * Writes all four keys even when they are absent from the map, so fromBundle on the result
   * yields a map with every key present. A model key is stored as Parcelable when its class is
   * Parcelable or its value is null. Otherwise it is stored as Serializable, and a class that is
   * neither throws.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("reminder")) {
      Reminder reminder = (Reminder) arguments.get("reminder");
      // A null value takes this branch even for a class that is only Serializable.
      // Parcelable.class.cast(null) returns null, so putParcelable stores a null entry and no
      // exception is thrown.
      if (Parcelable.class.isAssignableFrom(Reminder.class) || reminder == null) {
        __result.putParcelable("reminder", Parcelable.class.cast(reminder));
      } else if (Serializable.class.isAssignableFrom(Reminder.class)) {
        __result.putSerializable("reminder", Serializable.class.cast(reminder));
      } else {
        throw new UnsupportedOperationException(Reminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // An absent key is still written, as an explicit null.
      __result.putSerializable("reminder", null);
    }
    if (arguments.containsKey("setReminder")) {
      SetReminder setReminder = (SetReminder) arguments.get("setReminder");
      if (Parcelable.class.isAssignableFrom(SetReminder.class) || setReminder == null) {
        __result.putParcelable("setReminder", Parcelable.class.cast(setReminder));
      } else if (Serializable.class.isAssignableFrom(SetReminder.class)) {
        __result.putSerializable("setReminder", Serializable.class.cast(setReminder));
      } else {
        throw new UnsupportedOperationException(SetReminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("setReminder", null);
    }
    if (arguments.containsKey("days")) {
      Days days = (Days) arguments.get("days");
      if (Parcelable.class.isAssignableFrom(Days.class) || days == null) {
        __result.putParcelable("days", Parcelable.class.cast(days));
      } else if (Serializable.class.isAssignableFrom(Days.class)) {
        __result.putSerializable("days", Serializable.class.cast(days));
      } else {
        throw new UnsupportedOperationException(Days.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("days", null);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    } else {
      __result.putString("source", null);
    }
    return __result;
  }

  /**
   * Mirrors toBundle key by key. A Builder instance that lacks a key comes back from
   * fromSavedStateHandle with that key present as null, and equals treats that as different from
   * the original.
   */
  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("reminder")) {
      Reminder reminder = (Reminder) arguments.get("reminder");
      if (Parcelable.class.isAssignableFrom(Reminder.class) || reminder == null) {
        __result.set("reminder", Parcelable.class.cast(reminder));
      } else if (Serializable.class.isAssignableFrom(Reminder.class)) {
        __result.set("reminder", Serializable.class.cast(reminder));
      } else {
        throw new UnsupportedOperationException(Reminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("reminder", null);
    }
    if (arguments.containsKey("setReminder")) {
      SetReminder setReminder = (SetReminder) arguments.get("setReminder");
      if (Parcelable.class.isAssignableFrom(SetReminder.class) || setReminder == null) {
        __result.set("setReminder", Parcelable.class.cast(setReminder));
      } else if (Serializable.class.isAssignableFrom(SetReminder.class)) {
        __result.set("setReminder", Serializable.class.cast(setReminder));
      } else {
        throw new UnsupportedOperationException(SetReminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("setReminder", null);
    }
    if (arguments.containsKey("days")) {
      Days days = (Days) arguments.get("days");
      if (Parcelable.class.isAssignableFrom(Days.class) || days == null) {
        __result.set("days", Parcelable.class.cast(days));
      } else if (Serializable.class.isAssignableFrom(Days.class)) {
        __result.set("days", Serializable.class.cast(days));
      } else {
        throw new UnsupportedOperationException(Days.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("days", null);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    } else {
      __result.set("source", null);
    }
    return __result;
  }

  /**
   * For each key, this first compares whether both maps contain it, then compares the values with
   * a null-safe equals. Example: Builder().setSource("a").build() and fromBundle of a bundle
   * holding only source "a" both return null from getDays. They are still unequal, because only
   * the second map contains "days".
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SetReminderFragmentArgs that = (SetReminderFragmentArgs) object;
    if (arguments.containsKey("reminder") != that.arguments.containsKey("reminder")) {
      return false;
    }
    if (getReminder() != null ? !getReminder().equals(that.getReminder()) : that.getReminder() != null) {
      return false;
    }
    if (arguments.containsKey("setReminder") != that.arguments.containsKey("setReminder")) {
      return false;
    }
    if (getSetReminder() != null ? !getSetReminder().equals(that.getSetReminder()) : that.getSetReminder() != null) {
      return false;
    }
    if (arguments.containsKey("days") != that.arguments.containsKey("days")) {
      return false;
    }
    if (getDays() != null ? !getDays().equals(that.getDays()) : that.getDays() != null) {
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
   * Uses only the getter values, not key presence, so instances that equals separates by presence
   * alone still share a hash. With all four values null the result is 1*31^4 = 923521.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getReminder() != null ? getReminder().hashCode() : 0);
    result = 31 * result + (getSetReminder() != null ? getSetReminder().hashCode() : 0);
    result = 31 * result + (getDays() != null ? getDays().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    return result;
  }

  /**
   * Missing and null values both print as null.
   */
  @Override
  public String toString() {
    return "SetReminderFragmentArgs{"
        + "reminder=" + getReminder()
        + ", setReminder=" + getSetReminder()
        + ", days=" + getDays()
        + ", source=" + getSource()
        + "}";
  }

  /**
   * Mutable, chainable collector of arguments. Each setter puts its key even when given null,
   * which makes that key present for equals. Keys that are never set stay absent in the built
   * instance.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Copies the original's entries, including which keys are present. The argument objects
     * themselves are shared, not copied.
     */
    public Builder(@NonNull SetReminderFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each call makes a new instance from the current map, so one Builder can produce several
     * independent instances.
     */
    @NonNull
    public SetReminderFragmentArgs build() {
      SetReminderFragmentArgs result = new SetReminderFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setReminder(@Nullable Reminder reminder) {
      this.arguments.put("reminder", reminder);
      return this;
    }

    @NonNull
    public Builder setSetReminder(@Nullable SetReminder setReminder) {
      this.arguments.put("setReminder", setReminder);
      return this;
    }

    @NonNull
    public Builder setDays(@Nullable Days days) {
      this.arguments.put("days", days);
      return this;
    }

    @NonNull
    public Builder setSource(@Nullable String source) {
      this.arguments.put("source", source);
      return this;
    }

    /**
     * Reads the Builder's own map and returns null for keys not yet set.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public Reminder getReminder() {
      return (Reminder) arguments.get("reminder");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public SetReminder getSetReminder() {
      return (SetReminder) arguments.get("setReminder");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public Days getDays() {
      return (Days) arguments.get("days");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }
  }
}
