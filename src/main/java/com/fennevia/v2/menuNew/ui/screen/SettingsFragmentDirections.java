/*
 * Gives the settings screen static factories for navigation actions. All but one forward to
 * GlobalNavDirections, either by calling its factories or by constructing argument-free action
 * types directly. actionLogoutDialog is the only one built here, as an ActionOnlyNavDirections on
 * R.id.action_logout_dialog with no arguments. The private constructor keeps the class from being
 * instantiated.
 */
package com.fennevia.v2.menuNew.ui.screen;

import com.fennevia.R;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import navgraph.GlobalNavDirections;

public class SettingsFragmentDirections {
  /**
   * Private so that the class holds only static factories.
   */
  private SettingsFragmentDirections() {
  }

  public static NavDirections actionGlobalAlarmBottomSheet2() {
    return GlobalNavDirections.actionGlobalAlarmBottomSheet2();
  }

  public static GlobalNavDirections.LeaderBoardWebViewAction actionGlobalLeaderBoardWebViewFragment(
      ) {
    // Constructed directly because this action takes no arguments.
    return new GlobalNavDirections.LeaderBoardWebViewAction();
  }

  public static GlobalNavDirections.MusicPlayerBottomSheetAction actionGlobalMusicPlayerBottomSheetFragment(
      String audio_data, String audio_attr) {
    // Both strings are forwarded unchanged in the same order.
    return GlobalNavDirections.actionGlobalMusicPlayerBottomSheetFragment(audio_data, audio_attr);
  }

  public static NavDirections actionGlobalNavigationHome() {
    return GlobalNavDirections.actionGlobalNavigationHome();
  }

  public static GlobalNavDirections.LoginBottomSheetAction actionGlobalNavigationLoginBottomSheet(
      ) {
    return new GlobalNavDirections.LoginBottomSheetAction();
  }

  public static NavDirections actionGlobalNavigationMahabhandar() {
    return GlobalNavDirections.actionGlobalNavigationMahabhandar();
  }

  public static NavDirections actionGlobalNavigationMainMandir() {
    return GlobalNavDirections.actionGlobalNavigationMainMandir();
  }

  public static NavDirections actionGlobalNavigationMonetisation() {
    return GlobalNavDirections.actionGlobalNavigationMonetisation();
  }

  public static NavDirections actionGlobalNavigationMusicPlayer() {
    return GlobalNavDirections.actionGlobalNavigationMusicPlayer();
  }

  public static NavDirections actionGlobalNavigationSocial() {
    return GlobalNavDirections.actionGlobalNavigationSocial();
  }

  public static GlobalNavDirections.ReferralMyNetworkAction actionGlobalReferralMyNetwork(
      String referralSource) {
    // The referral source string is passed to the global action as its only argument.
    return GlobalNavDirections.actionGlobalReferralMyNetwork(referralSource);
  }

  public static NavDirections actionLogoutDialog() {
    // Wraps only the action id, so the logout dialog receives no arguments; any data it needs must
    // come from elsewhere.
    return new ActionOnlyNavDirections(R.id.action_logout_dialog);
  }

  public static GlobalNavDirections.EditProfileAction actionNavigationHomeToEditProfileFragment(
      String showAddress) {
    return GlobalNavDirections.actionNavigationHomeToEditProfileFragment(showAddress);
  }

  public static NavDirections actionNavigationHomeToProfileFragment() {
    return GlobalNavDirections.actionNavigationHomeToProfileFragment();
  }

  public static GlobalNavDirections.GlobalPunyaMudraWebAction actionNavigationHomeToPunyaMudraWebFragment(
      ) {
    // Constructed directly because this action takes no arguments.
    return new GlobalNavDirections.GlobalPunyaMudraWebAction();
  }

  public static NavDirections actionNotificationPopUpBottomSheet() {
    return GlobalNavDirections.actionNotificationPopUpBottomSheet();
  }

  public static NavDirections actionSettingsFragment() {
    return GlobalNavDirections.actionSettingsFragment();
  }
}
