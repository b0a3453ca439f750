package com.fennevia.v2.mandirHome.home.music.ui

import com.fennevia.v2.main.MainActivity
import navigation.GlobalNavDirections

/**
 * Puts "go_to_fav" under "action" in the direction's argument bundle before navigating; does
 * nothing when the host activity is not MainActivity.
 */
suspend fun MusicPlayerBottomSheetFragment.goToFavPlaylist() {
    val action = GlobalNavDirections.goToFav()
    action.b.putString("action", "go_to_fav")
    val mainActivity = requireActivity() as? MainActivity
    mainActivity?.navController?.p(action)
}
