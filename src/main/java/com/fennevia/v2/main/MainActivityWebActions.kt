package com.fennevia.v2.main

import android.net.Uri

// The actions that another version's rewards web bridge (com.fennevia.rewards.helper.RewardsWebInterface)
// calls on its MainActivity, in this version's form: as this version's web bridge (app.webbridge.MediaBridge)
// does, a song plays by its music player link and a page's link opens through the app's DeeplinkHandler.

fun MainActivity.handleNavigation(deeplink: String) {
    deeplinkHandler.onInternalNavigation(deeplink, false)
}

fun MainActivity.playSong(
    newSongId: String,
    godId: String = "",
    deeplink: String = "",
    songSource: String? = null,
    callingScreen: String = ""
) {
    handleNavigation(deeplink.ifBlank {
        if (newSongId.isBlank()) return
        "exampleapp://open/music/player?song_id=${Uri.encode(newSongId)}"
    })
}

fun MainActivity.createMandirDeeplink(godId: String, songId: String): String =
    "https://app.example?screen=mandir&god_id=${Uri.encode(godId)}&song_id=${Uri.encode(songId)}"
