/*
 * A () -> Unit callback whose invoke does nothing.
 */
package com.fennevia.v2.musicplayer.fragment

private object OnSongCategoryClickNoOp : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
