/*
 * Provides static factories for the navigation actions reachable from the avatar collection
 * screen, and every one of them delegates to GlobalNavDirections. Some return a plain
 * NavDirections, while others return a typed action class from GlobalNavDirections that carries or
 * accepts arguments. Three of them construct the typed action directly with new instead of calling
 * a GlobalNavDirections factory method.
 */
package com.fennevia.v2.mandirHome.avatars.avatarCollection;

import androidx.navigation.NavDirections;

import navgraph.GlobalNavDirections;

public class AvatarCollectionFragmentDirections {
  /**
   * The private constructor prevents instances; only the static members are meant to be used.
   */
  private AvatarCollectionFragmentDirections() {
  }

  public static NavDirections actionGlobalAlarmBottomSheet2() {
    return GlobalNavDirections.actionGlobalAlarmBottomSheet2();
  }

  public static GlobalNavDirections.LeaderBoardWebViewAction actionGlobalLeaderBoardWebViewFragment(
      ) {
    // Returns a fresh action object on each call, built with its no-argument constructor.
    return new GlobalNavDirections.LeaderBoardWebViewAction();
  }

  public static GlobalNavDirections.MusicPlayerBottomSheetAction actionGlobalMusicPlayerBottomSheetFragment(
      String itemId, String audioType) {
    // itemId and audioType are forwarded unchanged and in the same order.
    return GlobalNavDirections.actionGlobalMusicPlayerBottomSheetFragment(itemId, audioType);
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
      String source) {
    // source is forwarded unchanged to the global action.
    return GlobalNavDirections.actionGlobalReferralMyNetwork(source);
  }

  public static GlobalNavDirections.EditProfileAction actionNavigationHomeToEditProfileFragment(
      String source) {
    return GlobalNavDirections.actionNavigationHomeToEditProfileFragment(source);
  }

  public static NavDirections actionNavigationHomeToProfileFragment() {
    return GlobalNavDirections.actionNavigationHomeToProfileFragment();
  }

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
