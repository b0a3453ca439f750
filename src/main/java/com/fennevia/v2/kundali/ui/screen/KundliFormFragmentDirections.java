/*
 * Builds the navigation requests that leave the kundli form screen for five destinations: a
 * locality search, time and date pickers, a details confirmation sheet and an occupation search.
 * Each static factory checks the required values and wraps them in a nested NavDirections class
 * that keeps them in its own raw HashMap, keyed by argument name. Callers may chain setters to
 * replace values, then pass the object to the navigation library, which reads getActionId for the
 * graph action and getArguments for the Bundle given to the destination. Instances share no state;
 * each object owns its map.
 */
package com.fennevia.v2.kundali.ui.screen;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.fennevia.R;
import com.fennevia.adapter.SearchOccupationAdapter;
import com.fennevia.kundali.model.Location;
import com.fennevia.v2.kundali.data.model.KundliProfile;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;

/**
 * The nested constructors are private, so the static factories below are the only way code outside
 * these classes can create a direction object.
 */
public class KundliFormFragmentDirections {
  /**
   * Private so the holder is never instantiated; it only groups static members.
   */
  private KundliFormFragmentDirections() {
  }

  /**
   * Returns a new direction on each call. A null source makes the constructor throw
   * IllegalArgumentException, while a null location is accepted and stored as a null entry.
   */
  public static ActionKundaliFormFragmentToSearchLocalityFragment actionKundaliFormFragmentToSearchLocalityFragment(
      String source, Location location) {
    return new ActionKundaliFormFragmentToSearchLocalityFragment(source, location);
  }

  /**
   * Both source and calendar are required; a null for either throws IllegalArgumentException
   * before the object is returned.
   */
  public static ActionKundaliFormFragmentToTimePickerBottomSheet actionKundaliFormFragmentToTimePickerBottomSheet(
      String source, Calendar calendar) {
    return new ActionKundaliFormFragmentToTimePickerBottomSheet(source, calendar);
  }

  /**
   * Takes the same arguments as the time picker factory but returns a different class with its own
   * action id, so the graph routes it to another destination.
   */
  public static ActionKundaliFormFragmentToDatePickerBottomSheet actionKundaliFormFragmentToDatePickerBottomSheet(
      String source, Calendar calendar) {
    return new ActionKundaliFormFragmentToDatePickerBottomSheet(source, calendar);
  }

  /**
   * The three strings are required, and the first null found, checked in parameter order, names
   * the argument in the exception message; kundaliDetails may be null.
   */
  public static ActionKundaliFormFragmentToConfirmDetailsBottomSheet actionKundaliFormFragmentToConfirmDetailsBottomSheet(
      String source, String kundliPosition, String slotId,
      KundliProfile kundaliDetails) {
    return new ActionKundaliFormFragmentToConfirmDetailsBottomSheet(source, kundliPosition, slotId, kundaliDetails);
  }

  /**
   * Source and listener are required; occupationId may be null and is then stored as a null entry.
   */
  public static ActionKundaliFormFragmentToSearchOccupationFragment actionKundaliFormFragmentToSearchOccupationFragment(
      String source, String occupationId,
      SearchOccupationAdapter.OnOccupationClickListener onOccupationClickListener) {
    return new ActionKundaliFormFragmentToSearchOccupationFragment(source, occupationId, onOccupationClickListener);
  }

  public static class ActionKundaliFormFragmentToSearchLocalityFragment implements NavDirections {
    /**
     * Maps argument names to values. It is a raw map, which is why the methods suppress unchecked
     * warnings. The keys must match the string literals used in getArguments and in the getters,
     * since each of them looks values up by these strings.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionKundaliFormFragmentToSearchLocalityFragment(String source,
        Location location) {
      // The check runs before the put, so a rejected source leaves no entry. Location is put
      // without a check, so its key is present even when the value is null.
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      this.arguments.put("location", location);
    }

    @SuppressWarnings("unchecked")
    public ActionKundaliFormFragmentToSearchLocalityFragment setSource(String source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionKundaliFormFragmentToSearchLocalityFragment setLocation(Location location) {
      this.arguments.put("location", location);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call, so setter calls made afterwards do not reach bundles
      // that were already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      if (arguments.containsKey("location")) {
        Location location = (Location) arguments.get("location");
        // The branch is chosen from the declared Location class, not from the runtime object, and
        // the Parcelable test comes first, so a type that implements both interfaces is stored as
        // Parcelable. A null location also takes this branch, because Parcelable.class.cast(null)
        // returns null and the key is stored with a null value.
        if (Parcelable.class.isAssignableFrom(Location.class) || location == null) {
          __result.putParcelable("location", Parcelable.class.cast(location));
        } else if (Serializable.class.isAssignableFrom(Location.class)) {
          __result.putSerializable("location", Serializable.class.cast(location));
        } else {
          // Reached only for a non-null location whose class is neither Parcelable nor
          // Serializable. The exception appears when the arguments are built, not when the
          // direction is created.
          throw new UnsupportedOperationException(Location.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the graph action. The navigation library uses it to find the destination,
      // so the graph must define an action with this id.
      return R.id.action_kundaliFormFragment_to_searchLocalityFragment;
    }

    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public String getSource() {
      // Returns the stored string. Both the constructor and setSource reject null, so this is
      // non-null.
      return (String) arguments.get("source");
    }

    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public Location getLocation() {
      // May return null, because neither the factory nor setLocation rejects a null location.
      return (Location) arguments.get("location");
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public boolean equals(Object object) {
      // Same reference is equal at once. The getClass comparison below, rather than instanceof,
      // means only objects of this exact nested class can match.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionKundaliFormFragmentToSearchLocalityFragment that = (ActionKundaliFormFragmentToSearchLocalityFragment) object;
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      // Null-aware comparison: two nulls count as equal, a single null as unequal, and otherwise
      // String.equals decides.
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (arguments.containsKey("location") != that.arguments.containsKey("location")) {
        return false;
      }
      // Relies on Location.equals, so this equality is only as strict as that method.
      if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null) {
        return false;
      }
      // The action id is part of equality, so every compared field and the id must all match.
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the usual multiply-by-31 fold over the same values that equals compares, so equal
      // objects get equal hashes. Example: source "a" (hash 97) with a null location gives ((31 +
      // 97) * 31 + 0) * 31 + actionId = 123008 + actionId; int overflow wraps without error.
      int result = 1;
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes the action id and each argument, and null values print as "null".
      return "ActionKundaliFormFragmentToSearchLocalityFragment(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + ", location=" + getLocation()
          + "}";
    }
  }

  /**
   * Both arguments are required here; the constructor and both setters reject null.
   */
  public static class ActionKundaliFormFragmentToTimePickerBottomSheet implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionKundaliFormFragmentToTimePickerBottomSheet(String source,
        Calendar calendar) {
      // Source is checked and stored before calendar is checked. If calendar is null, the
      // exception abandons the half-filled object before any caller can see it.
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      if (calendar == null) {
        throw new IllegalArgumentException("Argument \"calendar\" is marked as non-null but was passed a null value.");
      }
      // The map keeps the caller's Calendar reference. Changes made to that Calendar later show up
      // in getCalendar, equals, hashCode and the next getArguments call.
      this.arguments.put("calendar", calendar);
    }

    @SuppressWarnings("unchecked")
    public ActionKundaliFormFragmentToTimePickerBottomSheet setSource(String source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionKundaliFormFragmentToTimePickerBottomSheet setCalendar(Calendar calendar) {
      // Keeps the non-null rule after construction; a rejected value leaves the previous calendar
      // in place.
      if (calendar == null) {
        throw new IllegalArgumentException("Argument \"calendar\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("calendar", calendar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      if (arguments.containsKey("calendar")) {
        Calendar calendar = (Calendar) arguments.get("calendar");
        // java.util.Calendar implements Serializable but not Parcelable, and the calendar can
        // never be null here, so this always falls through to the putSerializable branch.
        if (Parcelable.class.isAssignableFrom(Calendar.class) || calendar == null) {
          __result.putParcelable("calendar", Parcelable.class.cast(calendar));
        } else if (Serializable.class.isAssignableFrom(Calendar.class)) {
          __result.putSerializable("calendar", Serializable.class.cast(calendar));
        } else {
          throw new UnsupportedOperationException(Calendar.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Distinct from the date picker action id, even though both classes carry the same two
      // arguments.
      return R.id.action_kundaliFormFragment_to_timePickerBottomSheet;
    }

    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public Calendar getCalendar() {
      // Returns the stored instance itself, never null, because both the constructor and
      // setCalendar reject null.
      return (Calendar) arguments.get("calendar");
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionKundaliFormFragmentToTimePickerBottomSheet that = (ActionKundaliFormFragmentToTimePickerBottomSheet) object;
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (arguments.containsKey("calendar") != that.arguments.containsKey("calendar")) {
        return false;
      }
      // Calendar.equals compares the time value together with settings such as the time zone, so
      // the same instant held in two different zones is not equal.
      if (getCalendar() != null ? !getCalendar().equals(that.getCalendar()) : that.getCalendar() != null) {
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
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      // This hash follows the calendar's current value, so changing the calendar after the
      // direction goes into a hash-based collection changes its hash.
      result = 31 * result + (getCalendar() != null ? getCalendar().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Calendar's own toString is embedded as it is, which makes this string long.
      return "ActionKundaliFormFragmentToTimePickerBottomSheet(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + ", calendar=" + getCalendar()
          + "}";
    }
  }

  /**
   * Matches the time picker class field for field. Because equals compares getClass, a date picker
   * direction never equals a time picker direction, even when both hold the same arguments.
   */
  public static class ActionKundaliFormFragmentToDatePickerBottomSheet implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionKundaliFormFragmentToDatePickerBottomSheet(String source,
        Calendar calendar) {
      // Same order as the time picker: source is validated and stored first, then calendar.
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      if (calendar == null) {
        throw new IllegalArgumentException("Argument \"calendar\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("calendar", calendar);
    }

    @SuppressWarnings("unchecked")
    public ActionKundaliFormFragmentToDatePickerBottomSheet setSource(String source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionKundaliFormFragmentToDatePickerBottomSheet setCalendar(
        Calendar calendar) {
      // A rejected null leaves the earlier calendar in the map, unchanged.
      if (calendar == null) {
        throw new IllegalArgumentException("Argument \"calendar\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("calendar", calendar);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      if (arguments.containsKey("calendar")) {
        Calendar calendar = (Calendar) arguments.get("calendar");
        // With a non-null Calendar, the Serializable branch is the one that runs; the null case
        // cannot happen because every write path rejects null.
        if (Parcelable.class.isAssignableFrom(Calendar.class) || calendar == null) {
          __result.putParcelable("calendar", Parcelable.class.cast(calendar));
        } else if (Serializable.class.isAssignableFrom(Calendar.class)) {
          __result.putSerializable("calendar", Serializable.class.cast(calendar));
        } else {
          throw new UnsupportedOperationException(Calendar.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id is what sends the request to the date picker rather than to the time picker.
      return R.id.action_kundaliFormFragment_to_datePickerBottomSheet;
    }

    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public Calendar getCalendar() {
      // Returns the same Calendar that was passed in, so a caller that edits it also changes this
      // direction.
      return (Calendar) arguments.get("calendar");
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionKundaliFormFragmentToDatePickerBottomSheet that = (ActionKundaliFormFragmentToDatePickerBottomSheet) object;
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (arguments.containsKey("calendar") != that.arguments.containsKey("calendar")) {
        return false;
      }
      // Compared with Calendar.equals, so the time and the calendar settings must both match.
      if (getCalendar() != null ? !getCalendar().equals(that.getCalendar()) : that.getCalendar() != null) {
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
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      // The date and time classes fold their fields the same way, so with equal arguments they
      // differ in hash only through their action ids.
      result = 31 * result + (getCalendar() != null ? getCalendar().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Uses the same format as the time picker, apart from the class name.
      return "ActionKundaliFormFragmentToDatePickerBottomSheet(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + ", calendar=" + getCalendar()
          + "}";
    }
  }

  /**
   * Carries three required strings and an optional profile to the confirmation sheet.
   */
  public static class ActionKundaliFormFragmentToConfirmDetailsBottomSheet implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionKundaliFormFragmentToConfirmDetailsBottomSheet(String source,
        String kundliPosition, String slotId, KundliProfile kundaliDetails) {
      // The checks run in parameter order: source, then kundliPosition, then slotId. If several
      // are null, the first one decides the message.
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
      // Stored without a check, so the key is always present, with a null value when no profile is
      // given.
      this.arguments.put("kundaliDetails", kundaliDetails);
    }

    @SuppressWarnings("unchecked")
    public ActionKundaliFormFragmentToConfirmDetailsBottomSheet setSource(String source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionKundaliFormFragmentToConfirmDetailsBottomSheet setKundliPosition(
        String kundliPosition) {
      if (kundliPosition == null) {
        throw new IllegalArgumentException("Argument \"kundliPosition\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("kundliPosition", kundliPosition);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionKundaliFormFragmentToConfirmDetailsBottomSheet setSlotId(String slotId) {
      if (slotId == null) {
        throw new IllegalArgumentException("Argument \"slotId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("slotId", slotId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionKundaliFormFragmentToConfirmDetailsBottomSheet setKundaliDetails(
        KundliProfile kundaliDetails) {
      this.arguments.put("kundaliDetails", kundaliDetails);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // The three strings go in with putString under the same keys used in the map; only the
      // profile needs the type-based choice below.
      Bundle __result = new Bundle();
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
        // The Parcelable-first order and the null case work as for the other object arguments: a
        // null profile is put as a null Parcelable entry.
        if (Parcelable.class.isAssignableFrom(KundliProfile.class) || kundaliDetails == null) {
          __result.putParcelable("kundaliDetails", Parcelable.class.cast(kundaliDetails));
        } else if (Serializable.class.isAssignableFrom(KundliProfile.class)) {
          __result.putSerializable("kundaliDetails", Serializable.class.cast(kundaliDetails));
        } else {
          // Thrown only for a non-null profile whose class is neither Parcelable nor Serializable.
          throw new UnsupportedOperationException(KundliProfile.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The graph action that opens the confirmation sheet.
      return R.id.action_kundaliFormFragment_to_confirmDetailsBottomSheet;
    }

    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public String getKundliPosition() {
      return (String) arguments.get("kundliPosition");
    }

    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public String getSlotId() {
      // Non-null, because the constructor and setSlotId both reject null.
      return (String) arguments.get("slotId");
    }

    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public KundliProfile getKundaliDetails() {
      // Returns null whenever no profile was given or null was set.
      return (KundliProfile) arguments.get("kundaliDetails");
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // The getClass check above makes this cast safe.
      ActionKundaliFormFragmentToConfirmDetailsBottomSheet that = (ActionKundaliFormFragmentToConfirmDetailsBottomSheet) object;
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
      // Relies on KundliProfile.equals, so it decides whether two profiles holding the same data
      // match.
      if (getKundaliDetails() != null ? !getKundaliDetails().equals(that.getKundaliDetails()) : that.getKundaliDetails() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds four values and then the action id. Example: strings "a", "b", "c" (hashes 97, 98,
      // 99) with a null profile give 31 + 97 = 128, then 128 * 31 + 98 = 4066, then 4066 * 31 + 99
      // = 126145, then 126145 * 31 + 0 = 3910495, then 3910495 * 31 = 121225345, and finally +
      // actionId.
      int result = 1;
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getKundliPosition() != null ? getKundliPosition().hashCode() : 0);
      result = 31 * result + (getSlotId() != null ? getSlotId().hashCode() : 0);
      result = 31 * result + (getKundaliDetails() != null ? getKundaliDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists every argument in declaration order, and the profile prints through its own
      // toString.
      return "ActionKundaliFormFragmentToConfirmDetailsBottomSheet(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + ", kundliPosition=" + getKundliPosition()
          + ", slotId=" + getSlotId()
          + ", kundaliDetails=" + getKundaliDetails()
          + "}";
    }
  }

  /**
   * Carries a required listener object next to the source and an optional occupation id.
   */
  public static class ActionKundaliFormFragmentToSearchOccupationFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionKundaliFormFragmentToSearchOccupationFragment(String source,
        String occupationId, SearchOccupationAdapter.OnOccupationClickListener onOccupationClickListener) {
      // Source is checked first, occupationId is stored without a check, and the listener is
      // checked last, so a null listener is reported only after the first two values are already
      // in the map of the abandoned object.
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      this.arguments.put("occupationId", occupationId);
      if (onOccupationClickListener == null) {
        throw new IllegalArgumentException("Argument \"onOccupationClickListener\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onOccupationClickListener", onOccupationClickListener);
    }

    @SuppressWarnings("unchecked")
    public ActionKundaliFormFragmentToSearchOccupationFragment setSource(String source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionKundaliFormFragmentToSearchOccupationFragment setOccupationId(
        String occupationId) {
      // Null is allowed, which matches the unchecked put in the constructor.
      this.arguments.put("occupationId", occupationId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionKundaliFormFragmentToSearchOccupationFragment setOnOccupationClickListener(
        SearchOccupationAdapter.OnOccupationClickListener onOccupationClickListener) {
      // Keeps the listener non-null, so the value is never null once the direction exists.
      if (onOccupationClickListener == null) {
        throw new IllegalArgumentException("Argument \"onOccupationClickListener\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("onOccupationClickListener", onOccupationClickListener);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      if (arguments.containsKey("occupationId")) {
        String occupationId = (String) arguments.get("occupationId");
        __result.putString("occupationId", occupationId);
      }
      // The listener is always non-null, so the branch taken depends only on the declared listener
      // type: Parcelable, Serializable, or else the exception below.
      if (arguments.containsKey("onOccupationClickListener")) {
        SearchOccupationAdapter.OnOccupationClickListener onOccupationClickListener = (SearchOccupationAdapter.OnOccupationClickListener) arguments.get("onOccupationClickListener");
        if (Parcelable.class.isAssignableFrom(SearchOccupationAdapter.OnOccupationClickListener.class) || onOccupationClickListener == null) {
          __result.putParcelable("onOccupationClickListener", Parcelable.class.cast(onOccupationClickListener));
        } else if (Serializable.class.isAssignableFrom(SearchOccupationAdapter.OnOccupationClickListener.class)) {
          __result.putSerializable("onOccupationClickListener", Serializable.class.cast(onOccupationClickListener));
        } else {
          // Reached when the listener type is neither Parcelable nor Serializable, and it happens
          // each time getArguments is called.
          throw new UnsupportedOperationException(SearchOccupationAdapter.OnOccupationClickListener.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The graph action that opens the occupation search.
      return R.id.action_kundaliFormFragment_to_searchOccupationFragment;
    }

    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public String getOccupationId() {
      // May return null, because neither the factory nor setOccupationId rejects null.
      return (String) arguments.get("occupationId");
    }

    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public SearchOccupationAdapter.OnOccupationClickListener getOnOccupationClickListener() {
      // Returns the stored listener instance itself.
      return (SearchOccupationAdapter.OnOccupationClickListener) arguments.get("onOccupationClickListener");
    }

    @Override
    @SuppressWarnings({
        "unchecked",
        "ConstantConditions"
    })
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionKundaliFormFragmentToSearchOccupationFragment that = (ActionKundaliFormFragmentToSearchOccupationFragment) object;
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (arguments.containsKey("occupationId") != that.arguments.containsKey("occupationId")) {
        return false;
      }
      if (getOccupationId() != null ? !getOccupationId().equals(that.getOccupationId()) : that.getOccupationId() != null) {
        return false;
      }
      if (arguments.containsKey("onOccupationClickListener") != that.arguments.containsKey("onOccupationClickListener")) {
        return false;
      }
      // Uses the listener's own equals. For a class that does not override it, this means the same
      // instance.
      if (getOnOccupationClickListener() != null ? !getOnOccupationClickListener().equals(that.getOnOccupationClickListener()) : that.getOnOccupationClickListener() != null) {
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
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getOccupationId() != null ? getOccupationId().hashCode() : 0);
      // Likewise uses the listener's own hashCode, which is identity-based unless its class
      // overrides it.
      result = 31 * result + (getOnOccupationClickListener() != null ? getOnOccupationClickListener().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The listener prints through its own toString.
      return "ActionKundaliFormFragmentToSearchOccupationFragment(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + ", occupationId=" + getOccupationId()
          + ", onOccupationClickListener=" + getOnOccupationClickListener()
          + "}";
    }
  }
}
