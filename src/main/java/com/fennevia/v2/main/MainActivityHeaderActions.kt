package com.fennevia.v2.main

// The header actions that another version's view-based screens (MusicPlayerHomeFragment,
// HomeFragment, AstroFragment) call on their MainActivity. This version's MainActivity declares none
// of them under any name: its side menu is the Compose nav graph's drawer (its DrawerState lives in
// NavGraphSetup and only the graph's own headers open it), its wallet is the Compose route
// Screen.Wallet, and PunyaMudraWebFragment is out of the build. So each does nothing here.

fun MainActivity.openDrawer() {
}

fun MainActivity.navigateToPunyaMudraWebFragment() {
}

fun MainActivity.doOnMenuWalletClick() {
}
