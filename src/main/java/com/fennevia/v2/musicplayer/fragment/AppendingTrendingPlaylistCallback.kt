/*
 * Wraps a no-argument function so it can serve as a callback.
 */
package com.fennevia.v2.musicplayer.fragment

private class AppendingTrendingPlaylistCallback(private val function: () -> Unit) :
    () -> Unit {
    override operator fun invoke() {
        function.invoke()
    }

}
