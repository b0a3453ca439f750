/*
 * Callback object that does nothing when invoked; an empty action.
 */
package com.fennevia.v2.musicplayer.fragment

private object LoadTrendingSongsNoopA : () -> Unit {
    override operator fun invoke() {
        /* no_op */
    }
}
