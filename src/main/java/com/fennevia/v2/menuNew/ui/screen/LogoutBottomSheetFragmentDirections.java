/*
 * Gives the logout bottom sheet static factories for navigation actions, and every factory
 * forwards to GlobalNavDirections. Argument-free action types such as LeaderBoardWebViewAction are
 * constructed directly, while the others come from GlobalNavDirections' own factory methods with
 * any arguments passed through unchanged. The private constructor keeps the class from being
 * instantiated, so it is used only through its static methods.
 */
package com.fennevia.v2.menuNew.ui.screen;

import androidx.navigation.NavDirections;

import navgraph.GlobalNavDirections;

public class LogoutBottomSheetFragmentDirections {
  /**
   * Private so that the class holds only static factories.
   */
  private LogoutBottomSheetFragmentDirections() {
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
    // Both strings are forwarded unchanged in the same order, so the destination receives them as
    // given.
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

  public static GlobalNavDirections.EditProfileAction actionNavigationHomeToEditProfileFragment(
      String showAddress) {
    // The showAddress string is forwarded unchanged to the edit-profile action.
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
