/*
 * Exposes the app-wide navigation actions to the song kebab menu bottom sheet by forwarding each
 * call to GlobalNavDirections, so this sheet's code can reach them through its own directions
 * class. Most methods call a GlobalNavDirections factory and pass any arguments through unchanged.
 * Three instead construct a nested GlobalNavDirections class directly, with no arguments. No state
 * is kept.
 */
package com.fennevia.v2.musicplayer.fragment.bottomsheet;

import androidx.navigation.NavDirections;

import navgraph.GlobalNavDirections;

public class SongKebabMenuBottomSheetDirections {
    /**
     * Private, so the class is used only through its static methods.
     */
    private SongKebabMenuBottomSheetDirections() {
    }

    public static NavDirections actionGlobalNavigationMainMandir() {
        return GlobalNavDirections.actionGlobalNavigationMainMandir();
    }

    public static NavDirections actionGlobalNavigationHome() {
        return GlobalNavDirections.actionGlobalNavigationHome();
    }

    public static NavDirections actionGlobalNavigationSocial() {
        return GlobalNavDirections.actionGlobalNavigationSocial();
    }

    public static NavDirections actionGlobalNavigationMahabhandar() {
        return GlobalNavDirections.actionGlobalNavigationMahabhandar();
    }

    public static NavDirections actionGlobalNavigationMusicPlayer() {
        return GlobalNavDirections.actionGlobalNavigationMusicPlayer();
    }

    public static NavDirections actionGlobalNavigationMonetisation() {
        return GlobalNavDirections.actionGlobalNavigationMonetisation();
    }

    /**
     * Returns the nested action type rather than plain NavDirections, so callers keep access to
     * that type's own methods.
     */
    public static GlobalNavDirections.MusicPlayerBottomSheetAction actionGlobalMusicPlayerBottomSheetFragment(String source, String playlistId) {
        return GlobalNavDirections.actionGlobalMusicPlayerBottomSheetFragment(source, playlistId);
    }

    public static NavDirections actionNavigationHomeToProfileFragment() {
        return GlobalNavDirections.actionNavigationHomeToProfileFragment();
    }

    public static NavDirections actionNotificationPopUpBottomSheet() {
        return GlobalNavDirections.actionNotificationPopUpBottomSheet();
    }

    public static NavDirections actionSettingsFragment() {
        return GlobalNavDirections.actionSettingsFragment();
    }

    public static GlobalNavDirections.EditProfileAction actionNavigationHomeToEditProfileFragment(String source) {
        return GlobalNavDirections.actionNavigationHomeToEditProfileFragment(source);
    }

    /**
     * Built with the nested class's constructor instead of a GlobalNavDirections factory method.
     */
    public static GlobalNavDirections.GlobalPunyaMudraWebAction actionNavigationHomeToPunyaMudraWebFragment() {
        return new GlobalNavDirections.GlobalPunyaMudraWebAction();
    }

    public static GlobalNavDirections.ReferralMyNetworkAction actionGlobalReferralMyNetwork(String canShowBackButton) {
        return GlobalNavDirections.actionGlobalReferralMyNetwork(canShowBackButton);
    }

    public static GlobalNavDirections.LeaderBoardWebViewAction actionGlobalLeaderBoardWebViewFragment() {
        return new GlobalNavDirections.LeaderBoardWebViewAction();
    }

    public static NavDirections actionGlobalAlarmBottomSheet2() {
        return GlobalNavDirections.actionGlobalAlarmBottomSheet2();
    }

    /**
     * Likewise constructed directly, taking no arguments.
     */
    public static GlobalNavDirections.LoginBottomSheetAction actionGlobalNavigationLoginBottomSheet() {
        return new GlobalNavDirections.LoginBottomSheetAction();
    }
}
