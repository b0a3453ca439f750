package com.fennevia.v2.mandirHome.avatars.avatarCollection;

import q4.v_2;

import navigation.GlobalNavDirections;

/**
 * Static entry points for navigation from the avatar collection screen; each one only forwards to
 * GlobalNavDirections.
 */
public class AvatarCollectionFragmentDirections {
  private AvatarCollectionFragmentDirections() {
  }

  public static v_2 actionGlobalAlarmBottomSheet2() {
    return GlobalNavDirections.actionGlobalAlarmBottomSheet2();
  }

  /**
   * This one and the other no-argument action types are created directly instead of through a
   * GlobalNavDirections factory.
   */
  public static GlobalNavDirections.LeaderBoardWebViewAction actionGlobalLeaderBoardWebViewFragment(
      ) {
    return new GlobalNavDirections.LeaderBoardWebViewAction();
  }

  /**
   * Both identifiers are passed through unchanged; any checks on them happen in
   * GlobalNavDirections.
   */
  public static GlobalNavDirections.MusicPlayerBottomSheetAction actionGlobalMusicPlayerBottomSheetFragment(
      String itemId, String audioType) {
    return GlobalNavDirections.actionGlobalMusicPlayerBottomSheetFragment(itemId, audioType);
  }

  public static v_2 actionGlobalNavigationHome() {
    return GlobalNavDirections.actionGlobalNavigationHome();
  }

  public static GlobalNavDirections.LoginBottomSheetAction actionGlobalNavigationLoginBottomSheet(
      ) {
    return new GlobalNavDirections.LoginBottomSheetAction();
  }

  public static v_2 actionGlobalNavigationMahabhandar() {
    return GlobalNavDirections.actionGlobalNavigationMahabhandar();
  }

  public static v_2 actionGlobalNavigationMainMandir() {
    return GlobalNavDirections.actionGlobalNavigationMainMandir();
  }

  public static v_2 actionGlobalNavigationMonetisation() {
    return GlobalNavDirections.actionGlobalNavigationMonetisation();
  }

  public static v_2 actionGlobalNavigationMusicPlayer() {
    return GlobalNavDirections.actionGlobalNavigationMusicPlayer();
  }

  public static v_2 actionGlobalNavigationSocial() {
    return GlobalNavDirections.actionGlobalNavigationSocial();
  }

  /**
   * The source string is forwarded as given to the referral action.
   */
  public static GlobalNavDirections.ReferralMyNetworkAction actionGlobalReferralMyNetwork(
      String source) {
    return GlobalNavDirections.actionGlobalReferralMyNetwork(source);
  }

  /**
   * The source string is forwarded as given to the edit-profile action.
   */
  public static GlobalNavDirections.EditProfileAction actionNavigationHomeToEditProfileFragment(
      String source) {
    return GlobalNavDirections.actionNavigationHomeToEditProfileFragment(source);
  }

  public static v_2 actionNavigationHomeToProfileFragment() {
    return GlobalNavDirections.actionNavigationHomeToProfileFragment();
  }

  public static GlobalNavDirections.GlobalPunyaMudraWebAction actionNavigationHomeToPunyaMudraWebFragment(
      ) {
    return new GlobalNavDirections.GlobalPunyaMudraWebAction();
  }

  public static v_2 actionNotificationPopUpBottomSheet() {
    return GlobalNavDirections.actionNotificationPopUpBottomSheet();
  }

  public static v_2 actionSettingsFragment() {
    return GlobalNavDirections.actionSettingsFragment();
  }
}
