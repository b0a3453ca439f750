package com.fennevia.v2.main

import android.net.Uri
import androidx.navigation.NavController
import org.koin.androidx.viewmodel.ext.android.getViewModel

// The header actions that another version's view-based screens (MusicPlayerHomeFragment,
// HomeFragment, AstroFragment, NavigationDrawerFragment) call on their MainActivity. This version's
// MainActivity declares none of them under any name: its side menu is the Compose nav graph's drawer
// (its DrawerState lives in NavGraphSetup and only the graph's own headers open or close it), its
// wallet is the Compose route Screen.Wallet, and PunyaMudraWebFragment is out of the build. So each
// does nothing here, but for the links, which this version's MainActivity hands to its deeplink
// handler, and it hosts no fragment nav graph, so it has no fragment NavController.

fun MainActivity.openDrawer() {
}

fun MainActivity.closeDrawer() {
}

fun MainActivity.navigateToPunyaMudraWebFragment() {
}

fun MainActivity.doOnMenuWalletClick() {
}

val MainActivity.navController: NavController?
    get() = null

fun MainActivity.handleNavigation(uri: Uri) = handleNavigation(uri.toString())

// The deeplink handler opens the route that a link's last path segment names.
fun MainActivity.navigateToEditProfile() {
    handleNavigation(Uri.parse("https://app.example/EditProfile"))
}

// A user signed in with Google or Facebook who logs out (LogoutBottomSheetFragment): the song the
// older player's MainViewModel plays stops.
fun MainActivity.stopMusicOnSocialLogout() {
    getViewModel<MainViewModel>().pauseMediaPlayer()
}
