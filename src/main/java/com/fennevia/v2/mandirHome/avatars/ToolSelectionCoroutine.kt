/*
 * Handles a chosen temple tool by branching on its category code. The flower, garland and thali
 * branches first run their shower work on the IO dispatcher, then update images, animations and
 * the shared view model's recent-item maps. Offering-like tools launch a separate animation
 * coroutine, and instruments stop any playing player before starting the tool's audio. A null tool
 * code or category, or an unknown category, changes nothing. Apart from the early return when the
 * fragment is not added, fireItemPlacedEvent always runs last.
 */
package com.fennevia.v2.mandirHome.avatars

import androidx.lifecycle.lifecycleScope
import databinding.FragmentGodAvatarListBinding
import com.fennevia.R
import com.fennevia.v2.common.checkAnimationDisabled
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.loadInitialThaliImage
import com.fennevia.v2.common.visible
import com.fennevia.v2.mandirHome.featureUtils.EmojiShowerUtil
import com.fennevia.v2.mandirHome.utils.loadImage as loadImageWithDefault
import com.fennevia.v2.templetools.data.model.Tool
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Places the selected temple tool according to its category code and then
 * reports the placement.
 */
suspend fun GodAvatarListFragment.runTempleToolSelection(
    selectedTool: Tool,
    catCode: String?,
    viewBinding: FragmentGodAvatarListBinding
) {
    // Nothing to do once the fragment is no longer attached.
    if (!isAdded) return

    // Both the tool code and the category must be non-null for any branch to run.
    selectedTool.code?.let { tempCode ->
        catCode?.let { nCatCode ->
            when (nCatCode) {
                "flower" -> {
                    // Suspends until the IO work finishes, so the view updates below run afterward
                    // on the caller's context.
                    withContext(Dispatchers.IO) { flowerShowerWork() }
                    viewBinding.ivLeft1.loadImageNormal(
                        selectedTool.thumbnail?.url,
                        R.drawable.img_temple_cta_flower
                    )

                    // When this check is true, only a GIF-typed animated attachment is shown.
                    // Otherwise the attachment URL drives an emoji shower.
                    if (requireContext().checkAnimationDisabled()) {
                        selectedTool.property?.animatedAttachment?.url?.let { url ->
                            if ("GIF" == selectedTool.property?.animatedAttachment?.type) {
                                loadFlowerShowerGif(url)
                            }
                        }
                    } else {
                        // Density falls back to 20 when the tool has no density property. The
                        // value is kept in lastShoweredFlowerDensity.
                        selectedTool.attachment?.let { attachment ->
                            attachment.url?.let { url ->
                                lastShoweredFlowerDensity =
                                    selectedTool.property?.density?.toFloat() ?: 20.0f
                                EmojiShowerUtil(requireContext(), viewBinding.constraintRoot)
                                    .showerEmojis(url, density = lastShoweredFlowerDensity)
                                // A null currentGodId stores the URL under the empty-string key.
                                sharedViewModel.recentL1Map[sharedViewModel.currentGodId ?: ""] =
                                    url
                            }
                        }
                    }
                    loadSavedState(code = tempCode, showAnimation = false)

                    // This scope is tied to the fragment's view lifecycle, so the delayed animation
                    // is cancelled when the view is gone.
                    viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch { flowerDelayedAnimation() }
                }

                "offering", "ignitable", "vishesh" -> {
                    // Launched in the fragment's lifecycleScope and not awaited, so
                    // fireItemPlacedEvent below can run before the offering animation ends.
                    lifecycleScope.launch { offeringAnimation(viewBinding, selectedTool, tempCode) }
                }

                "garland" -> {
                    withContext(Dispatchers.IO) { garlandShowerWork() }
                    selectedTool.attachment?.let {
                        it.url?.let {
                            // A garland clears the remembered flower for the current god and
                            // lastShoweredFlowerUrl.
                            sharedViewModel.recentL1Map.remove(sharedViewModel.currentGodId ?: "")
                            lastShoweredFlowerUrl = ""
                            viewBinding.ivLeft1.loadImageWithDefault(selectedTool.thumbnail?.url)
                            viewBinding.ivGarland.loadImage(it) { onGarlandImageLoaded() }
                        }
                    }
                }

                "thali" -> {
                    withContext(Dispatchers.IO) { thaliShowerWork() }
                    selectedTool.attachment?.let {
                        // The fragment is checked again because it may have detached while the IO
                        // work above was running.
                        if (isAdded) {
                            // runCatching discards any exception thrown while updating the flame,
                            // diya and thali views.
                            kotlin.runCatching {
                                viewBinding.ivFlame.gone()
                                if (sharedViewModel.godsInfo?.diyaInfo != null) {
                                    binding?.ivDiya?.visible()
                                }
                                viewBinding.ivThali.loadInitialThaliImage(
                                    it.url ?: ""
                                ) { thaliInitialCallback(selectedTool, viewBinding) }
                            }
                        }
                    }
                }

                "instrument" -> {
                    selectedTool.property?.audioAttachment?.let { audioAttachment ->
                        audioAttachment.url?.let { audioURL ->
                            if (true == musicPlayer1?.isPlaying) {
                                musicPlayer1?.stop()
                            }
                            // Only a tool with a totalDuration records the instrument, plays the
                            // audio and updates ivLeft2. The duration is passed to playMusic as a
                            // Long.
                            selectedTool.property?.totalDuration?.let { pBar ->
                                lastPlayedInstrumentUrl = audioURL
                                sharedViewModel.recentL2Map[sharedViewModel.currentGodId ?: ""] =
                                    selectedTool.thumbnail?.url ?: ""
                                playMusic(audioURL, pBar.toLong())
                                viewBinding.ivLeft2.loadImageNormal(
                                    selectedTool.thumbnail?.url,
                                    R.drawable.img_temple_cta_shankh
                                )
                            }
                        }
                    }
                }

                else -> {}
            }
        }
    }
    // This also runs when no branch matched or a code was null.
    fireItemPlacedEvent(selectedTool, catCode)
}
