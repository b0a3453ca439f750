/*
 * Blocks pager swiping while isDragging is true and allows it again when it is false.
 */
package com.fennevia.v2.mandirHome.home

import databinding.FragmentMainMandirBinding

class UserInputToggleCallback(
    private val binding: FragmentMainMandirBinding
) : Function1<Boolean, Unit> {
    override fun invoke(isDragging: Boolean) {
        binding.viewPager.isUserInputEnabled = !isDragging
    }
}
