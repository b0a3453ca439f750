/*
 * A () -> Unit callback whose invoke does nothing.
 */
package com.fennevia.v2.musicplayer.fragment

private object LoadNextSongsSecondEmptyAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}
