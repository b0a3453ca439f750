/*
 * Exposes the app-wide navigation actions on this bottom sheet's own directions class by
 * forwarding to `GlobalNavDirections`. Most methods call the matching static factory there. Three
 * of them instead construct an action object directly with no arguments.
 */
package com.fennevia.v2.reminder.ui;

import androidx.navigation.NavDirections;

import navgraph.GlobalNavDirections;

public class ReminderActionsBottomSheetFragmentDirections {
  private ReminderActionsBottomSheetFragmentDirections() {
  }

  public static NavDirections actionGlobalAlarmBottomSheet2() {
    return GlobalNavDirections.actionGlobalAlarmBottomSheet2();
  }

  /**
   * Built with the action class's no-argument constructor rather than a factory, so it carries
   * whatever defaults that constructor sets.
   */
  public static GlobalNavDirections.LeaderBoardWebViewAction actionGlobalLeaderBoardWebViewFragment(
      ) {
    return new GlobalNavDirections.LeaderBoardWebViewAction();
  }

  /**
   * Passes both strings unchanged to the global factory, which decides how null is handled.
   */
  public static GlobalNavDirections.MusicPlayerBottomSheetAction actionGlobalMusicPlayerBottomSheetFragment(
      String playlistType, String titleName) {
    return GlobalNavDirections.actionGlobalMusicPlayerBottomSheetFragment(playlistType, titleName);
  }

  public static NavDirections actionGlobalNavigationHome() {
    return GlobalNavDirections.actionGlobalNavigationHome();
  }

  /**
   * Constructed directly with no arguments, as with the leaderboard action above.
   */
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

  /**
   * Forwards the page title unchanged to the global factory.
   */
  public static GlobalNavDirections.ReferralMyNetworkAction actionGlobalReferralMyNetwork(
      String pageTitle) {
    return GlobalNavDirections.actionGlobalReferralMyNetwork(pageTitle);
  }

  /**
   * Forwards the screen type unchanged to the global factory.
   */
  public static GlobalNavDirections.EditProfileAction actionNavigationHomeToEditProfileFragment(
      String screenType) {
    return GlobalNavDirections.actionNavigationHomeToEditProfileFragment(screenType);
  }

  public static NavDirections actionNavigationHomeToProfileFragment() {
    return GlobalNavDirections.actionNavigationHomeToProfileFragment();
  }

  /**
   * Constructed directly with no arguments, like the other two actions that have their own class
   * here.
   */
  public static GlobalNavDirections.GlobalPunyaMudraWebAction actionNavigationHomeToPunyaMudraWebFragment(
      ) {
    return new GlobalNavDirections.GlobalPunyaMudraWebAction();
  }

  public static NavDirections actionNotificationPopUpBottomSheet() {
    return GlobalNavDirections.actionNotificationPopUpBottomSheet();
  }

  public static NavDirections actionSettingsFragment() {
    return GlobalNavDirections.actionSettingsFragment();
  }
}
