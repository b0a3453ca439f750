/*
 * Reads the time picker's two required navigation arguments, a source string and a Calendar, from
 * a Bundle into a map and returns them through typed getters. fromBundle is the only way to build
 * an instance, and it throws when either key is absent.
 */
package navargs;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Arguments of the time picker sheet, written from its reader (TimePickerBottomSheet: source and
 * calendar) with the keys and types KundliFormFragmentDirections' time picker action writes.
 */
public class TimePickerBottomSheetArgs implements NavArgs {
  /**
   * A raw map from argument key to value: fromBundle fills it and the getters cast on read.
   */
  private final HashMap arguments = new HashMap();

  private TimePickerBottomSheetArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TimePickerBottomSheetArgs fromBundle(@NonNull Bundle bundle) {
    TimePickerBottomSheetArgs __result = new TimePickerBottomSheetArgs();
    // Sets the bundle's class loader so the Calendar stored as a Serializable can be restored.
    bundle.setClassLoader(TimePickerBottomSheetArgs.class.getClassLoader());
    if (bundle.containsKey("source")) {
      String source;
      // The key only has to be present, so a stored null passes through to getSource.
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("calendar")) {
      Calendar calendar;
      // Calendar implements Serializable, so this test always passes and the unsupported branch is
      // never reached.
      if (Parcelable.class.isAssignableFrom(Calendar.class) || Serializable.class.isAssignableFrom(Calendar.class)) {
        calendar = (Calendar) bundle.get("calendar");
      } else {
        throw new UnsupportedOperationException(Calendar.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("calendar", calendar);
    } else {
      throw new IllegalArgumentException("Required argument \"calendar\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Calendar getCalendar() {
    return (Calendar) arguments.get("calendar");
  }
}
