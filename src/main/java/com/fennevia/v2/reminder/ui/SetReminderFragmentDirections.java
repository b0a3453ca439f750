/*
 * Supplies the navigation actions available from the set-reminder screen. Most factories delegate
 * to GlobalNavDirections or construct one of its nested action types directly, so those
 * destinations behave as they do elsewhere in the graph. One factory creates the local action to
 * the reminder-actions bottom sheet. That action collects three optional arguments through chained
 * setters and turns them into a Bundle when the navigation library calls getArguments.
 */
package com.fennevia.v2.reminder.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fennevia.R;
import com.fennevia.v2.reminder.model.ReminderActions;

import java.io.Serializable;
import java.util.HashMap;

import navgraph.GlobalNavDirections;

public class SetReminderFragmentDirections {
  /**
   * Only static factories are offered; the private constructor blocks instantiation.
   */
  private SetReminderFragmentDirections() {
  }

  /**
   * The result is typed only as NavDirections, so callers get no argument setters from it.
   */
  @NonNull
  public static NavDirections actionSettingsFragment() {
    return GlobalNavDirections.actionSettingsFragment();
  }

  /**
   * The returned action starts with no arguments set. Callers chain setSelectedActionType,
   * setHeaderText and setActions on it before navigating, and any argument left unset reaches the
   * destination as null.
   */
  @NonNull
  public static ActionSetReminderFragmentToReminderActionsBottomSheetFragment actionSetReminderFragmentToReminderActionsBottomSheetFragment() {
    return new ActionSetReminderFragmentToReminderActionsBottomSheetFragment();
  }

  @NonNull
  public static NavDirections actionGlobalNavigationHome() {
    return GlobalNavDirections.actionGlobalNavigationHome();
  }

  @NonNull
  public static NavDirections actionGlobalNavigationMusicPlayer() {
    return GlobalNavDirections.actionGlobalNavigationMusicPlayer();
  }

  @NonNull
  public static NavDirections actionGlobalNavigationMonetisation() {
    return GlobalNavDirections.actionGlobalNavigationMonetisation();
  }

  @NonNull
  public static NavDirections actionGlobalNavigationSocial() {
    return GlobalNavDirections.actionGlobalNavigationSocial();
  }

  @NonNull
  public static NavDirections actionGlobalNavigationMahabhandar() {
    return GlobalNavDirections.actionGlobalNavigationMahabhandar();
  }

  @NonNull
  public static NavDirections actionGlobalNavigationMainMandir() {
    return GlobalNavDirections.actionGlobalNavigationMainMandir();
  }

  @NonNull
  public static NavDirections actionNotificationPopUpBottomSheet() {
    return GlobalNavDirections.actionNotificationPopUpBottomSheet();
  }

  /**
   * Builds the action with its no-argument constructor instead of calling a GlobalNavDirections
   * factory. Any argument setters of that type must be called on the returned object.
   */
  @NonNull
  public static GlobalNavDirections.LeaderBoardWebViewAction actionGlobalLeaderBoardWebViewFragment(
      ) {
    return new GlobalNavDirections.LeaderBoardWebViewAction();
  }

  /**
   * The required source is forwarded unchanged.
   */
  @NonNull
  public static GlobalNavDirections.EditProfileAction actionNavigationHomeToEditProfileFragment(
      @NonNull String source) {
    return GlobalNavDirections.actionNavigationHomeToEditProfileFragment(source);
  }

  @NonNull
  public static NavDirections actionNavigationHomeToProfileFragment() {
    return GlobalNavDirections.actionNavigationHomeToProfileFragment();
  }

  @NonNull
  public static GlobalNavDirections.GlobalPunyaMudraWebAction actionNavigationHomeToPunyaMudraWebFragment(
      ) {
    return new GlobalNavDirections.GlobalPunyaMudraWebAction();
  }

  @NonNull
  public static NavDirections actionGlobalAlarmBottomSheet2() {
    return GlobalNavDirections.actionGlobalAlarmBottomSheet2();
  }

  /**
   * Both required strings are forwarded in the same order, menuTitle first.
   */
  @NonNull
  public static GlobalNavDirections.MusicPlayerBottomSheetAction actionGlobalMusicPlayerBottomSheetFragment(
      @NonNull String menuTitle, @NonNull String trackId) {
    return GlobalNavDirections.actionGlobalMusicPlayerBottomSheetFragment(menuTitle, trackId);
  }

  @NonNull
  public static GlobalNavDirections.ReferralMyNetworkAction actionGlobalReferralMyNetwork(
      @NonNull String token) {
    return GlobalNavDirections.actionGlobalReferralMyNetwork(token);
  }

  @NonNull
  public static GlobalNavDirections.LoginBottomSheetAction actionGlobalNavigationLoginBottomSheet(
      ) {
    return new GlobalNavDirections.LoginBottomSheetAction();
  }

  /**
   * Setters change this instance and return it. Reusing one object across navigations therefore
   * carries earlier argument values forward.
   */
  public static class ActionSetReminderFragmentToReminderActionsBottomSheetFragment implements NavDirections {
    /**
     * Keys are argument names, and each value is a String, a ReminderActions or null.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Only the outer factory creates instances.
     */
    private ActionSetReminderFragmentToReminderActionsBottomSheetFragment() {
    }

    /**
     * Puts the key even for null, which marks the argument as present for equals.
     */
    @NonNull
    public ActionSetReminderFragmentToReminderActionsBottomSheetFragment setSelectedActionType(
        @Nullable String selectedActionType) {
      this.arguments.put("selectedActionType", selectedActionType);
      return this;
    }

    @NonNull
    public ActionSetReminderFragmentToReminderActionsBottomSheetFragment setHeaderText(
        @Nullable String headerText) {
      this.arguments.put("headerText", headerText);
      return this;
    }

    @NonNull
    public ActionSetReminderFragmentToReminderActionsBottomSheetFragment setActions(
        @Nullable ReminderActions actions) {
      this.arguments.put("actions", actions);
      return this;
    }

    /**
     * Writes all three keys every time, with null for any that is unset. actions is stored as
     * Parcelable when ReminderActions is Parcelable or the value is null, and as Serializable
     * otherwise. UnsupportedOperationException is possible only when actions holds a non-null
     * value of a class that is neither.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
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
        if (Parcelable.class.isAssignableFrom(ReminderActions.class) || actions == null) {
          __result.putParcelable("actions", Parcelable.class.cast(actions));
        } else if (Serializable.class.isAssignableFrom(ReminderActions.class)) {
          __result.putSerializable("actions", Serializable.class.cast(actions));
        } else {
          throw new UnsupportedOperationException(ReminderActions.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        __result.putSerializable("actions", null);
      }
      return __result;
    }

    /**
     * The id is a fixed constant from R, so every instance of this class reports the same id.
     */
    @Override
    public int getActionId() {
      return R.id.action_setReminderFragment_to_reminderActionsBottomSheetFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSelectedActionType() {
      return (String) arguments.get("selectedActionType");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getHeaderText() {
      return (String) arguments.get("headerText");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public ReminderActions getActions() {
      return (ReminderActions) arguments.get("actions");
    }

    /**
     * Compares presence and value for each key, then the action id. An instance given
     * setHeaderText(null) does not equal one where setHeaderText was never called, even though
     * both produce the same bundle.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSetReminderFragmentToReminderActionsBottomSheetFragment that = (ActionSetReminderFragmentToReminderActionsBottomSheetFragment) object;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the three values and the action id with the 31 multiplier. Key presence is ignored,
     * so the two cases that equals separates still hash alike.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSelectedActionType() != null ? getSelectedActionType().hashCode() : 0);
      result = 31 * result + (getHeaderText() != null ? getHeaderText().hashCode() : 0);
      result = 31 * result + (getActions() != null ? getActions().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The action id comes first, followed by each argument, with unset and null both shown as
     * null.
     */
    @Override
    public String toString() {
      return "ActionSetReminderFragmentToReminderActionsBottomSheetFragment(actionId=" + getActionId() + "){"
          + "selectedActionType=" + getSelectedActionType()
          + ", headerText=" + getHeaderText()
          + ", actions=" + getActions()
          + "}";
    }
  }
}
