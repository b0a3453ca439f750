/*
 * Loads the empty-playlist message's call-to-action image into the fragment's CTA button.
 */
package com.fennevia.v2.musicplayer.fragment

import com.fennevia.v2.common.loadIcon
import com.fennevia.v2.musicplayer.model.EmptyPlaylistMessage

class EmptyPlaylistBoxVisibilityCoroutine constructor(
    private val playlistMsg: EmptyPlaylistMessage,
    private val fragment: GodPlaylistFragment
) {
    suspend fun run() {
        // A null anywhere in either chain (no cta, URL, binding or button) skips loading silently,
        // so calling run early does nothing.
        playlistMsg.cta?.imageUrl?.let { imageUrl ->
            fragment.emptyPlaylistViewStubBinding?.ctaButton?.let { button ->
                button.loadIcon(imageUrl)
            }
        }
    }
}
