/*
 * Callable that calls fadeVisible on the fragment's currently selected carpet item view and then
 * clears that reference.
 */
package com.fennevia.v2.mandirHome.avatars

import com.fennevia.v2.common.fadeVisible

class ClearSelectedCarpetItemView(private val fragment: GodAvatarListFragment) : () -> Unit {
    override fun invoke() = clearSelectedCarpetItemView()

    fun clearSelectedCarpetItemView() {
        fragment.currentSelectedCarpetiItemView?.fadeVisible()
        // Cleared after the fade call, so a repeat call finds null and does nothing.
        fragment.currentSelectedCarpetiItemView = null
    }
}
