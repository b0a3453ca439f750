/*
 * Callback that asks the fragment's shankhUtil, if present, to disable shankh aarti mode on
 * ivLeft2 and its background.
 */
package com.fennevia.v2.mandirHome.avatars

import databinding.GodAvatarListBinding

internal class DisableShankhAartiModeFirst(
    private val fragment: GodAvatarListFragment,
    private val binding: GodAvatarListBinding
) : () -> Unit {
    override fun invoke() {
        fragment.shankhUtil?.disableShankhAartiMode(
            binding.ivLeft2,
            binding.ivLeft2Bg
        )
    }
}
