/*
 * Builds the navigation actions that leave the leaderboard web view screen. One action, to the
 * search locality screen, carries a required source string and an optional Locality in its own
 * NavDirections class. Two others, to login and to the name-and-location bottom sheet, carry only
 * an action id. The remaining methods hand off to GlobalNavDirections, some through its factory
 * methods and some by constructing its action classes directly. The local action class turns its
 * map into a Bundle only when getArguments is called, which is also where an unsupported Locality
 * type would fail.
 */
package com.fennevia.v2.leaderboard.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import com.fennevia.R;
import com.fennevia.v2.locationservice.model.Locality;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import navgraph.GlobalNavDirections;

public class LeaderBoardWebViewFragmentDirections {
  private LeaderBoardWebViewFragmentDirections() {
  }

  /**
   * Throws IllegalArgumentException at once if source is null; location may be null.
   */
  public static ActionLeaderBoardWebViewFragmentToSearchLocalityFragment actionLeaderBoardWebViewFragmentToSearchLocalityFragment(
      String source, Locality location) {
    return new ActionLeaderBoardWebViewFragmentToSearchLocalityFragment(source, location);
  }

  public static NavDirections actionLeaderBoardWebViewFragmentToNavigationLogin() {
    // An action-only direction sends an empty argument set under this action id.
    return new ActionOnlyNavDirections(R.id.action_leaderBoardWebViewFragment_to_navigation_login);
  }

  public static NavDirections actionLeaderBoardWebViewFragmentToNameAndLocationBottomSheetFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_leaderBoardWebViewFragment_to_nameAndLocationBottomSheetFragment);
  }

  public static GlobalNavDirections.LoginBottomSheetAction actionGlobalNavigationLoginBottomSheet()
      {
    // Uses the global action class's no-argument constructor rather than a GlobalNavDirections
    // factory method.
    return new GlobalNavDirections.LoginBottomSheetAction();
  }

  public static NavDirections actionGlobalNavigationHome() {
    // These wrappers return exactly what GlobalNavDirections returns, so the ids and arguments of
    // global actions are defined there.
    return GlobalNavDirections.actionGlobalNavigationHome();
  }

  public static NavDirections actionGlobalNavigationMonetisation() {
    return GlobalNavDirections.actionGlobalNavigationMonetisation();
  }

  public static NavDirections actionGlobalNavigationSocial() {
    return GlobalNavDirections.actionGlobalNavigationSocial();
  }

  public static NavDirections actionGlobalNavigationMainMandir() {
    return GlobalNavDirections.actionGlobalNavigationMainMandir();
  }

  public static NavDirections actionGlobalNavigationMahabhandar() {
    return GlobalNavDirections.actionGlobalNavigationMahabhandar();
  }

  public static GlobalNavDirections.LeaderBoardWebViewAction actionGlobalLeaderBoardWebViewFragment(
      ) {
    return new GlobalNavDirections.LeaderBoardWebViewAction();
  }

  public static NavDirections actionGlobalNavigationMusicPlayer() {
    return GlobalNavDirections.actionGlobalNavigationMusicPlayer();
  }

  public static GlobalNavDirections.ReferralMyNetworkAction actionGlobalReferralMyNetwork(
      String source) {
    return GlobalNavDirections.actionGlobalReferralMyNetwork(source);
  }

  public static GlobalNavDirections.MusicPlayerBottomSheetAction actionGlobalMusicPlayerBottomSheetFragment(
      String screenName, String playlistName) {
    return GlobalNavDirections.actionGlobalMusicPlayerBottomSheetFragment(screenName, playlistName);
  }

  public static NavDirections actionGlobalAlarmBottomSheet2() {
    return GlobalNavDirections.actionGlobalAlarmBottomSheet2();
  }

  public static GlobalNavDirections.EditProfileAction actionNavigationHomeToEditProfileFragment(
      String data) {
    return GlobalNavDirections.actionNavigationHomeToEditProfileFragment(data);
  }

  public static NavDirections actionNavigationHomeToProfileFragment() {
    return GlobalNavDirections.actionNavigationHomeToProfileFragment();
  }

  public static GlobalNavDirections.GlobalPunyaMudraWebAction actionNavigationHomeToPunyaMudraWebFragment() {
    return new GlobalNavDirections.GlobalPunyaMudraWebAction();
  }

  public static NavDirections actionNotificationPopUpBottomSheet() {
    return GlobalNavDirections.actionNotificationPopUpBottomSheet();
  }

  public static NavDirections actionSettingsFragment() {
    return GlobalNavDirections.actionSettingsFragment();
  }

  /**
   * Holds source and location in a raw map; the constructor always stores both keys, so
   * getArguments always considers both.
   */
  public static class ActionLeaderBoardWebViewFragmentToSearchLocalityFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionLeaderBoardWebViewFragmentToSearchLocalityFragment(String source,
        Locality location) {
      // setSource runs the same null check, so source can never be stored as null.
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      this.arguments.put("location", location);
    }

    @SuppressWarnings("unchecked")
    public ActionLeaderBoardWebViewFragmentToSearchLocalityFragment setSource(String source
        ) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionLeaderBoardWebViewFragmentToSearchLocalityFragment setLocation(
        Locality location) {
      // Not checked: a null location is allowed and ends up in the Bundle as a null Parcelable.
      this.arguments.put("location", location);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      if (arguments.containsKey("location")) {
        Locality location = (Locality) arguments.get("location");
        // The type check chooses the Bundle encoding: a Parcelable Locality, or any null value,
        // goes through putParcelable; otherwise a Serializable one goes through putSerializable.
        if (Parcelable.class.isAssignableFrom(Locality.class) || location == null) {
          __result.putParcelable("location", Parcelable.class.cast(location));
        } else if (Serializable.class.isAssignableFrom(Locality.class)) {
          __result.putSerializable("location", Serializable.class.cast(location));
        } else {
          // Reached only for a non-null location whose class is neither Parcelable nor
          // Serializable, so the failure shows up at navigation time rather than when the action
          // is built.
          throw new UnsupportedOperationException(Locality.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This id drives navigation and also takes part in equals and hashCode.
      return R.id.action_leaderBoardWebViewFragment_to_searchLocalityFragment;
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public Locality getLocation() {
      return (Locality) arguments.get("location");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionLeaderBoardWebViewFragmentToSearchLocalityFragment that = (ActionLeaderBoardWebViewFragmentToSearchLocalityFragment) object;
      // Compares key presence, then value, then action id; both keys are always present, so in
      // practice only the values and the id decide.
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (arguments.containsKey("location") != that.arguments.containsKey("location")) {
        return false;
      }
      if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null) {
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
      // Folds with 31 from a start of 1 and adds the action id last; source "a" (hash 97) with a
      // null location gives 31 * (31 * (31 + 97)) + actionId = 123008 + actionId.
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id followed by both values, with a null location shown as null.
      return "ActionLeaderBoardWebViewFragmentToSearchLocalityFragment(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + ", location=" + getLocation()
          + "}";
    }
  }
}
