/*
 * Empty action object: invoking it has no effect at all.
 */
package com.fennevia.v2.musicplayer.fragment

private object LoadTrendingSongsNoopB : () -> Unit {
    override fun invoke() {
        /* no_op */
    }
}
