package com.fennevia.common.navigation

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.toRoute

fun NavController.navigateWithMusicPlayer(route: Screen.MusicPlayer) {
    val backStackEntry = currentBackStackEntry
    val existingRoute = backStackEntry
        ?.takeIf { it.destination.hasRoute(Screen.MusicPlayer::class) }
        ?.toRoute<Screen.MusicPlayer>()
    // If a music player entry is already current, pop it off before navigating, so
    // players do not stack up.
    navigate(route) {
        if (existingRoute != null) {
            popUpTo(existingRoute) { inclusive = true }
        }
    }
}

/**
 * Pops back only when the current entry is in RESUMED state and there is a previous entry.
 */
fun NavController.navigateBack() {
    val backStackEntry = currentBackStackEntry
    if (backStackEntry != null && backStackEntry.lifecycle.currentState == Lifecycle.State.RESUMED) {
        // With no previous entry, nothing is popped.
        previousBackStackEntry?.let {
            popBackStack()
        }
    }
}
