/*
 * Runs onStop, stops the player, and toggles paid aarti mode only for aarti music.
 */
package com.fennevia.v2.mandirHome.avatars

fun GodAvatarListFragment.stopMusicAndToggle(onStop: (() -> Unit)?, isAartiMusic: Boolean) {
    onStop?.invoke()
    musicPlayer?.stop()
    if (isAartiMusic) {
        togglePaidAartiMode()
    }
}
