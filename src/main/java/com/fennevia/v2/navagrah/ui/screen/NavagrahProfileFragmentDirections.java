/*
 * Builds NavDirections for the navagrah profile screen: occupation search, locality search, the
 * date and time picker sheets, and the profile confirmation dialog. Every factory except the
 * profile one puts a source tag first, then its payload, into a new Bundle. It pairs that Bundle
 * with an R.id action in the private Action holder, which returns the same Bundle each time it is
 * asked.
 */
package com.fennevia.v2.navagrah.ui.screen;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fennevia.R;
import com.fennevia.adapter.SearchOccupationAdapter;
import com.fennevia.kundali.model.Location;
import com.fennevia.v2.navagrah.data.model.Profile;

import java.util.Calendar;

/**
 * Navigation actions that start from the navagrah profile screen (NavagrahProfileVM's and its fragment's); each
 * carries the arguments its destination's Args class reads.
 */
public class NavagrahProfileFragmentDirections {
  /**
   * The class only offers static factories and is never instantiated.
   */
  private NavagrahProfileFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFragmentMahabhadarToOccupation(@NonNull String source,
      @Nullable String occupationId,
      @NonNull SearchOccupationAdapter.OnOccupationClickListener onOccupationClickListener) {
    Bundle args = new Bundle();
    args.putString("source", source);
    args.putString("occupationId", occupationId);
    // No cast is applied, so the code compiles only if OnOccupationClickListener is itself a
    // Serializable type. The listener object travels in the Bundle under this key.
    args.putSerializable("onOccupationClickListener", onOccupationClickListener);
    return new Action(R.id.action_fragment_mahabhadar_to_occupation, args);
  }

  @NonNull
  public static NavDirections actionFragmentMahabhadarToLocality(@NonNull String source,
      @Nullable Location location) {
    Bundle args = new Bundle();
    args.putString("source", source);
    // location is nullable; a null Location is stored under its key rather than being left out.
    args.putSerializable("location", location);
    return new Action(R.id.action_fragment_mahabhadar_to_locality, args);
  }

  @NonNull
  public static NavDirections actionNavigationMahabhandarToDatePickerBottomSheet(@NonNull String source,
      @NonNull Calendar calendar) {
    Bundle args = new Bundle();
    args.putString("source", source);
    // The date and time picker actions carry the same two keys, source and calendar; only their
    // action ids differ.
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

  @NonNull
  public static NavDirections actionMahabhandarToProfileConfirmDialog(@NonNull Profile profile) {
    Bundle args = new Bundle();
    // The confirmation dialog takes only the Profile, with no source tag; putSerializable compiles
    // only because Profile is a Serializable type.
    args.putSerializable("profile", profile);
    return new Action(R.id.action_mahabhandar_to_profile_confirm_dialog, args);
  }

  /**
   * An immutable pair of action id and Bundle, shared by all five factories.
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
