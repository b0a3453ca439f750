/*
 * Builds NavDirections for three actions. Each static factory puts source, plus either a Location
 * or a Calendar, into a new Bundle under fixed string keys. It then wraps that Bundle with the
 * action's id in the private Action class. The navigation controller reads both back through
 * getActionId and getArguments, so each key must match what the destination reads.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.astro;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fennevia.R;
import com.fennevia.kundali.model.Location;

import java.util.Calendar;

/**
 * Navigation actions that start from the astro profile screen; each carries the arguments its
 * destination's Args class reads.
 */
public class AstroProfileFragmentDirections {
  /**
   * The private constructor allows no instances; only the static factories are used.
   */
  private AstroProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentMahabhadarToLocality(@NonNull String source,
      @Nullable Location location) {
    Bundle args = new Bundle();
    args.putString("source", source);
    // location is nullable, so the Bundle may hold null under the "location" key.
    args.putSerializable("location", location);
    return new Action(R.id.action_fragment_mahabhadar_to_locality, args);
  }

  @NonNull
  public static NavDirections actionNavigationMahabhandarToDatePickerBottomSheet(@NonNull String source,
      @NonNull Calendar calendar) {
    Bundle args = new Bundle();
    args.putString("source", source);
    args.putSerializable("calendar", calendar);
    return new Action(R.id.action_navigation_mahabhandar_to_date_picker_bottom_sheet, args);
  }

  @NonNull
  public static NavDirections actionFragmentMahabhadarToTimepickerBottomsheet(@NonNull String source,
      @NonNull Calendar calendar) {
    Bundle args = new Bundle();
    args.putString("source", source);
    args.putSerializable("calendar", calendar);
    return new Action(R.id.action_fragment_mahabhadar_to_timepicker_bottomsheet, args);
  }

  /**
   * getArguments returns the same Bundle that was passed in here, not a copy.
   */
  private static final class Action implements NavDirections {
    private final int actionId;
    private final Bundle arguments;

    Action(int actionId, Bundle arguments) {
      this.actionId = actionId;
      this.arguments = arguments;
    }

    @Override
    public int getActionId() {
      return actionId;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      return arguments;
    }
  }
}
