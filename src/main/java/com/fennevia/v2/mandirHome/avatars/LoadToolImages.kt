/*
 * Shows a selected temple tool by loading its thumbnail first, then loading tool details in the
 * background. When animations are not disabled, it swaps in the state image, sizes the tool and
 * aura views, circles them, and moves both to the tool end point; afterwards the carpet item is
 * shown and the overlays hidden. Otherwise it shows the animated attachment through showGifByUrl.
 */
package com.fennevia.v2.mandirHome.avatars

import com.fennevia.R
import com.fennevia.v2.common.animateTranslationAndScale
import com.fennevia.v2.common.checkAnimationDisabled
import com.fennevia.v2.common.invisible
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.moveInCircleAndSettleToInitialPosition
import com.fennevia.v2.common.visible
import com.fennevia.v2.templetools.data.model.Tool
import databinding.GodAvatarListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private suspend fun GodAvatarListFragment.loadToolImages(binding: GodAvatarListBinding, selectedTool: Tool, code: String) {

    binding.ivLeft1.loadImageNormal(selectedTool.thumbnail?.url ?: "", R.drawable.img_temple_cta_flower)

    // The steps below run only after this IO work finishes.
    withContext(Dispatchers.IO) {
        loadToolDetailsInBackground()
    }

    if (!requireContext().checkAnimationDisabled()) {


        // State "100" is preferred, falling back to the tool's own attachment
        val url = (selectedTool.property?.states?.get("100") ?: selectedTool.attachment)?.url ?: return
        // If neither URL exists, the return above leaves only the thumbnail shown.
        binding.ivLeft1.loadImageNormal(url, R.drawable.img_temple_cta_flower)
        loadSavedState(false, code, true,false)

        // Sizing and animation start only from the image load callback.
        binding.ivTool.loadImage(url) {
            selectedTool.property?.dimensions?.let { dimensions ->
                setViewDimensions(binding.ivTool, dimensions)
                setViewDimensions(binding.ivAura, dimensions)
            }
            moveInCircleAndSettleToInitialPosition(0, binding.ivAura, binding.ivTool) { lavTool, lavAura ->

                lavTool.animateTranslationAndScale(toolAnimEndX, toolAnimEndY, 1000, 1f)
                lavAura.animateTranslationAndScale(toolAnimEndX, toolAnimEndY, 1000, 0f)

                // This scope is not tied to the fragment lifecycle.
                CoroutineScope(Dispatchers.Main).launch {
                    // Waits past the 1000 duration before showing the carpet item; the overlays
                    // are hidden 10 later.
                    delay((1000 + 50).toLong())
                    currentSelectedCarpetiItemView?.visible()
                    delay(10)
                    binding.ivTool.invisible()
                    binding.ivAura.invisible()
                    currentSelectedCarpetiItemView = null
                }
            }
        }
    } else {
        // With no animated attachment, the function returns before loadSavedState runs.
        val url = selectedTool.property?.animatedAttachment?.url ?: return
        loadSavedState(false, code, true,false)
        showGifByUrl(url, gifLoadedCallback())
    }
}
