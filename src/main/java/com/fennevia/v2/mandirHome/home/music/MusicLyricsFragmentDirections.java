/*
 * Exposes global navigation actions to the music lyrics screen by name. Most methods forward to
 * the matching static factory on GlobalNavDirections and return its result unchanged. Three of
 * them, the leaderboard web view, the punya mudra web and the login bottom sheet, call the nested
 * class's constructor directly instead of a factory. The class holds no state, and its private
 * constructor means it is never instantiated.
 */
package com.fennevia.v2.mandirHome.home.music;

import androidx.navigation.NavDirections;

import navgraph.GlobalNavDirections;

public class MusicLyricsFragmentDirections {
  private MusicLyricsFragmentDirections() {
  }

  /**
   * Builds the action through its constructor rather than a factory, so it starts with whatever
   * defaults that class sets.
   */
  public static GlobalNavDirections.LeaderBoardWebViewAction actionGlobalLeaderBoardWebViewFragment() {
    return new GlobalNavDirections.LeaderBoardWebViewAction();
  }

  public static GlobalNavDirections.ReferralMyNetworkAction actionGlobalReferralMyNetwork(
      String source) {
    return GlobalNavDirections.actionGlobalReferralMyNetwork(source);
  }

  public static NavDirections actionGlobalNavigationHome() {
    return GlobalNavDirections.actionGlobalNavigationHome();
  }

  public static NavDirections actionGlobalNavigationMonetisation() {
    return GlobalNavDirections.actionGlobalNavigationMonetisation();
  }

  /**
   * Passes both strings straight through; any checks on them happen inside GlobalNavDirections.
   */
  public static GlobalNavDirections.MusicPlayerBottomSheetAction actionGlobalMusicPlayerBottomSheetFragment(
      String source, String playlistId) {
    return GlobalNavDirections.actionGlobalMusicPlayerBottomSheetFragment(source, playlistId);
  }

  public static NavDirections actionGlobalNavigationMahabhandar() {
    return GlobalNavDirections.actionGlobalNavigationMahabhandar();
  }

  public static NavDirections actionGlobalAlarmBottomSheet2() {
    return GlobalNavDirections.actionGlobalAlarmBottomSheet2();
  }

  public static NavDirections actionGlobalNavigationMusicPlayer() {
    return GlobalNavDirections.actionGlobalNavigationMusicPlayer();
  }

  public static NavDirections actionNavigationHomeToProfileFragment() {
    return GlobalNavDirections.actionNavigationHomeToProfileFragment();
  }

  public static GlobalNavDirections.EditProfileAction actionNavigationHomeToEditProfileFragment(
      String source) {
    return GlobalNavDirections.actionNavigationHomeToEditProfileFragment(source);
  }

  public static NavDirections actionSettingsFragment() {
    return GlobalNavDirections.actionSettingsFragment();
  }

  public static NavDirections actionGlobalNavigationSocial() {
    return GlobalNavDirections.actionGlobalNavigationSocial();
  }

  public static NavDirections actionGlobalNavigationMainMandir() {
    return GlobalNavDirections.actionGlobalNavigationMainMandir();
  }

  /**
   * The method name says home-to-punya-mudra, but it returns the global punya mudra action built
   * by its constructor.
   */
  public static GlobalNavDirections.GlobalPunyaMudraWebAction actionNavigationHomeToPunyaMudraWebFragment() {
    return new GlobalNavDirections.GlobalPunyaMudraWebAction();
  }

  public static NavDirections actionNotificationPopUpBottomSheet() {
    return GlobalNavDirections.actionNotificationPopUpBottomSheet();
  }

  /**
   * Like the leaderboard action, this is built through its constructor rather than a
   * GlobalNavDirections factory.
   */
  public static GlobalNavDirections.LoginBottomSheetAction actionGlobalNavigationLoginBottomSheet() {
    return new GlobalNavDirections.LoginBottomSheetAction();
  }
}
