/*
 * Wraps the fragment's left-action handler as a no-argument callback, passing its last selected
 * tool category, 2 and an icon key.
 */
package com.fennevia.v2.mandirHome.avatars

internal class MandirActionLeftTwoClick(
    private val fragment: GodAvatarListFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.onMandirActionLeftOneClick(
            fragment.sharedViewModel.lastSelectedToolCat,
            2,
            "mandir_god_items_icon_l2",
        )
    }
}
