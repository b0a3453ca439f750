/*
 * Reacts to the chosen thali tool being lit: it stores the tool's name, marks the thali lit in the
 * shared view model and preferences, plays the flame animation, then reloads saved state.
 */
package com.fennevia.v2.mandirHome.avatars

import androidx.lifecycle.lifecycleScope
import databinding.GodAvatarListBinding
import com.fennevia.R
import com.fennevia.v2.common.fadeVisible
import com.fennevia.v2.common.gone
import com.bumptech.glide.Glide
import com.fennevia.v2.templetools.data.model.Tool
import kotlinx.coroutines.launch

class ThaliToolLitHandler(
    private val fragment: GodAvatarListFragment,
    private val selectedTool: Tool,
    private val binding: GodAvatarListBinding,
) : (Boolean) -> Unit {

    override fun invoke(isLit: Boolean) {
        // A null tool name is stored as an empty string.
        fragment.thaliName = selectedTool.name ?: ""
        fragment.sharedViewModel.isThaliLit = true
        fragment.prefsInstance.putBoolean("is_thali_lit", true)
        Glide.with(fragment.requireContext())
            .load(R.drawable.gif_flame)
            .into(binding.ivFlame)
        binding.ivFlame.fadeVisible()
        binding.ivThaliGradOverlay.gone()
        // The reload suspends, so it runs in lifecycleScope and is cancelled when the fragment is
        // destroyed.
        fragment.lifecycleScope.launch {
            fragment.restoreSavedStateAfterToolSelect()
        }
    }
}
