/*
 * Gives the quick content access bottom sheet static shortcuts to app-wide navigation actions,
 * each returning what GlobalNavDirections provides. Actions without arguments come back as
 * NavDirections, and the rest come back as typed GlobalNavDirections action classes. The class
 * holds no state and its private constructor blocks instantiation.
 */
package com.fennevia.v2.mandirHome.mandirinfo.fragments;

import androidx.annotation.NonNull;

import androidx.navigation.NavDirections;

import navgraph.GlobalNavDirections;

public class QuickContentAccessBottomsheetDirections {
  private QuickContentAccessBottomsheetDirections() {
  }

  /**
   * Passes both strings through unchanged; any checking of them happens in GlobalNavDirections.
   */
  @NonNull
  public static GlobalNavDirections.MusicPlayerBottomSheetAction actionGlobalMusicPlayerBottomSheetFragment(
      @NonNull String apiRoute, @NonNull String clickedVia) {
    return GlobalNavDirections.actionGlobalMusicPlayerBottomSheetFragment(apiRoute, clickedVia);
  }

  @NonNull
  public static GlobalNavDirections.ReferralMyNetworkAction actionGlobalReferralMyNetwork(
      @NonNull String source) {
    return GlobalNavDirections.actionGlobalReferralMyNetwork(source);
  }

  @NonNull
  public static NavDirections actionNotificationPopUpBottomSheet() {
    return GlobalNavDirections.actionNotificationPopUpBottomSheet();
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
  public static NavDirections actionGlobalNavigationMainMandir() {
    return GlobalNavDirections.actionGlobalNavigationMainMandir();
  }

  @NonNull
  public static NavDirections actionGlobalNavigationMahabhandar() {
    return GlobalNavDirections.actionGlobalNavigationMahabhandar();
  }

  @NonNull
  public static NavDirections actionGlobalNavigationMonetisation() {
    return GlobalNavDirections.actionGlobalNavigationMonetisation();
  }

  @NonNull
  public static NavDirections actionGlobalNavigationSocial() {
    return GlobalNavDirections.actionGlobalNavigationSocial();
  }

  /**
   * Builds the action with its no-argument constructor instead of a GlobalNavDirections factory
   * method, and returns the concrete action type rather than NavDirections.
   */
  @NonNull
  public static GlobalNavDirections.LoginBottomSheetAction actionGlobalNavigationLoginBottomSheet() {
    return new GlobalNavDirections.LoginBottomSheetAction();
  }

  @NonNull
  public static NavDirections actionGlobalAlarmBottomSheet2() {
    return GlobalNavDirections.actionGlobalAlarmBottomSheet2();
  }

  @NonNull
  public static NavDirections actionSettingsFragment() {
    return GlobalNavDirections.actionSettingsFragment();
  }

  /**
   * Also uses direct construction, returning a fresh LeaderBoardWebViewAction on each call.
   */
  @NonNull
  public static GlobalNavDirections.LeaderBoardWebViewAction actionGlobalLeaderBoardWebViewFragment(
      ) {
    return new GlobalNavDirections.LeaderBoardWebViewAction();
  }

  /**
   * Forwards type unchanged to the global edit-profile action.
   */
  @NonNull
  public static GlobalNavDirections.EditProfileAction actionNavigationHomeToEditProfileFragment(
      @NonNull String type) {
    return GlobalNavDirections.actionNavigationHomeToEditProfileFragment(type);
  }

  @NonNull
  public static NavDirections actionNavigationHomeToProfileFragment() {
    return GlobalNavDirections.actionNavigationHomeToProfileFragment();
  }

  /**
   * Also uses direct construction, returning a fresh GlobalPunyaMudraWebAction on each call.
   */
  @NonNull
  public static GlobalNavDirections.GlobalPunyaMudraWebAction actionNavigationHomeToPunyaMudraWebFragment(
      ) {
    return new GlobalNavDirections.GlobalPunyaMudraWebAction();
  }
}
