/*
 * Navigates from the music player sheet to the goToFav global destination with action go_to_fav,
 * doing nothing unless hosted by MainActivity.
 */
package com.fennevia.v2.mandirHome.home.music.ui

import com.fennevia.v2.main.MainActivity
import navgraph.GlobalNavDirections
import com.fennevia.v2.main.navController

suspend fun MusicPlayerBottomSheetFragment.goToFavPlaylist() {
    val action = GlobalNavDirections.goToFav()
    action.arguments.putString("action", "go_to_fav")
    val mainActivity = requireActivity() as? MainActivity
    mainActivity?.navController?.navigate(action)
}
