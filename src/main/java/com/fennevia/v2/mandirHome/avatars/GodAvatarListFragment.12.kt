package com.fennevia.v2.mandirHome.avatars

import android.view.ViewPropertyAnimator
import androidx.lifecycle.lifecycleScope
import databinding.GodAvatarListBinding
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.fennevia.R
import com.fennevia.model.AartiBSData
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.common.bounceScaleAnimationForThaliNudge
import com.fennevia.v2.common.checkAnimationDisabled
import com.fennevia.v2.common.fadeGone
import com.fennevia.v2.common.fadeVisible
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.visible
import com.fennevia.v2.common.fragments.BaseFragment
import com.bumptech.glide.Glide as GlideApp
import com.fennevia.v2.mandirHome.adapters.GodAvatarListAdapter
import com.fennevia.v2.mandirHome.featureUtils.EmojiShowerUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GodAvatarListFragment : BaseFragment<GodAvatarListBinding>(),
    GodAvatarListAdapter.OwnGodAdapterListener {

    private var godAvatarListAdapter: GodAvatarListAdapter? = null
    var selectedGodModel: SelectGodModel? = null
    private var openToolsBSByDeeplinkCallback: ((isGodOpen: Boolean, category: String, isFromDeeplink: Boolean) -> Unit)? = null

    private var thaliNudgeAnimator: android.view.ViewPropertyAnimator? = null
    var lastShoweredFlowerDensity: Float = 40f
    private var showThaliNudgeFromDeeplinkAfterStrip = false
    private var thaliInitialY: Float = 0f
    private var thaliHeight: Int = 0

    private fun showPaidAartiBottomsheet(
        data: AartiBSData,
        onCtaClick: () -> Unit,
        onCloseClick: () -> Unit
    ) {
        runCatching {
            if (!PaidAartiBottomsheet.isBottomsheetVisible()) {
                val paidAartiBottomsheet = PaidAartiBottomsheet.newInstance(data)
                paidAartiBottomsheet.onCTAClick { onCtaClick() }
                paidAartiBottomsheet.onCloseClick { onCloseClick() }
                paidAartiBottomsheet.show(childFragmentManager, "PaidAartiBottomsheet")
                firePaidAartiModeEvent("mndr_aarti_pm_mode_confirm_bs_impression", "impression")
            }
        }
    }

    /**
     * Shows the thali nudge with an unlit diya. When opened from a deeplink it only
     * switches to the unlit thali and marks the nudge to be shown after the strip.
     */
    private fun showThaliNudgeWithUnlitDiya(isFromDeeplinkHomeScreenTools: Boolean = false) {
        // Prevent multiple nudge animations
        if (thaliNudgeAnimator != null) return

        val binding = this.binding ?: return

        if (isFromDeeplinkHomeScreenTools) {
            binding.ivFlame.gone()
            binding.ivThaliGradOverlay.visible()
            // When opened from a deeplink, this only prepares the unlit thali and records that a
            // nudge is pending. The animated nudge itself runs later through the non-deeplink
            // path.
            showThaliNudgeFromDeeplinkAfterStrip = true
            return
        }

        lifecycleScope.launch {
            // Unlight the thali
            sharedViewModel.setThaliLit(false)
            prefsInstance.putBoolean("is_thali_lit", false)

            // Hide the flame, show the unlit thali overlay
            binding.ivFlame.gone()
            binding.ivThaliGradOverlay.visible()

            // Position thali nudge at the vertical centre of the thali
            binding.ivThaliNudge.setY( (thaliInitialY + thaliHeight / 2))

            // Wait a moment, then fade in the thali nudge
            delay(100)
            binding.ivThaliNudge.fadeVisible()
            // The fragment binding is read again here because the view may have been destroyed
            // during the 100 ms delay. In that case the animator stays null.
            thaliNudgeAnimator = this@GodAvatarListFragment.binding?.ivThaliNudge?.bounceScaleAnimationForThaliNudge()

            // Disable swiping during nudge
            sharedViewModel.disableSwipeForMillis?.invoke(5000L)


            // Remove the nudge after 5 seconds
            delay(5000L)
            // The animator is cancelled before the fade-out and cleared afterwards, so a new nudge
            // can start only once this run has fully ended.
            thaliNudgeAnimator?.cancel()
            this@GodAvatarListFragment.binding?.ivThaliNudge?.fadeGone(500)
            thaliNudgeAnimator = null
            // Resetting the LiveData to null keeps a re-delivered value from starting the nudge
            // again, because a null value is not treated as a deeplink and the animator guard is
            // already clear.
            sharedViewModel.showThaliNudgeLD.postValue(null)
            showThaliNudgeFromDeeplinkAfterStrip = false
        }
    }


    private fun showerEmojis(flowerPlant: Boolean = false, emoji: String = "", url: String = "") {
        val binding = this.binding ?: return
        if (!isAdded || !isVisible) return
        // When checkAnimationDisabled returns false, a lightweight emoji shower is used and the
        // GIF path is skipped entirely.
        if (!requireContext().checkAnimationDisabled()) {
            binding.flowerAnimation.gone()
            val constraintRoot = binding.constraintRoot
            if (!flowerPlant) {
                EmojiShowerUtil(requireContext(), constraintRoot).showerEmojis(null, R.drawable.flower_small, lastShoweredFlowerDensity)
            }else{
                EmojiShowerUtil(requireContext(), constraintRoot).showerEmojis(emoji,null,lastShoweredFlowerDensity)
            }
            return
        }

        val gifImageView = binding.flowerAnimation
        if (!prefsInstance.sharedPreferences.getBoolean("enable_animation", false)) {
            checkAnimationElseShowDialog()
            return
        }
        // Determine the GIF URL to load
        var gifUrl = url
        // The default animation URL is only a fallback for the plain flower case. An emoji or
        // plant shower with an empty URL shows nothing.
        if (!flowerPlant && url.isEmpty()) {
            gifUrl = prefsInstance.getString("default_animation_url", "") ?: ""
        }

        // If no URL, don't show animation
        if (gifUrl.isEmpty()) {
            gifImageView.setImageDrawable(null)
            return
        }

        // Properly release existing drawable
        val drawable = gifImageView.drawable
        // The previous GIF is stopped and recycled before a new one is loaded into the same view.
        if (drawable is GifDrawable) {
            drawable.stop()
            drawable.recycle()
        }

        gifImageView.visible()
        com.fennevia.v2.glide.GlideApp.with(requireContext()).asGif()
            .load(gifUrl)
            .into(gifImageView)
    }

    private fun ssetObservers() {
        runCatching {
            val b = binding ?: return
            openToolsBSByDeeplinkCallback = { isGodOpen, category, isFromDeeplink ->
                lifecycleScope.launch { openToolsFromDeeplink(isFromDeeplink, category) }
            }

            mainViewModel.hideFlowerImage.observe(viewLifecycleOwner) { onHideFlowerChanged(this,b1=it) }

            mainViewModel.hideMusicImage.observe(viewLifecycleOwner) { hasMusic ->
                b.ivMusic.setImageResource(if (hasMusic) R.drawable.music_play_icon else R.drawable.music_nudge_pulse)
            }

            observerUtil.let {
                it.setOpenToolsBottomSheetFromDeeplink(openToolsBSByDeeplinkCallback)
                it.setShankh {
                    lifecycleScope.launch { playShankhAnimation() }
                }
                it.setFlower {
                    val lastCategory = prefsInstance.getInt("last_opened_tools_category_position")
                    // Flowers are showered only when the last opened tools category position is 0.
                    if (lastCategory == 0) {
                        val recentL1Map = sharedViewModel.recentL1Map
                        // A missing or non-String entry for the current god falls back to the
                        // default flower shower.
                        val url = recentL1Map[sharedViewModel.currentGodId] as? String
                        if (url.isNullOrEmpty()) {
                            showerEmojis(false,)
                        } else {
                            showerEmojis(true, emoji = url)
                        }
                    }
                }
            }


            sharedViewModel.setNavigateToAvatarForGod { godId, avatarPosition ->
                if (selectedGodModel?.id == godId){
                    // The position is checked against the adapter's item count, so out-of-range
                    // positions and a null adapter (count 0) are ignored rather than scrolled to.
                    if (avatarPosition >= 0 && avatarPosition < (godAvatarListAdapter?.itemCount ?: 0)) {
                        b.rvGodAvatars.smoothScrollToPosition(avatarPosition)
                    }
                }
            }

            sharedViewModel.godSwipeStarted.observe(viewLifecycleOwner) { ev ->
                when(ev){
                    GodSwipeEvents.MANIDR_TOOLS -> hideMandirViews()

                }
            }

            sharedViewModel.setUpdateUI { it, isFromLock, isLocked, isFromGodMainActivity ->
                if (isFromGodMainActivity == true){
                    setDimensions()
                } else if (currentAvatar?.avatarCode == it?.avatarCode) {
                    if (isLocked) {
                        hideMandirViews()
                    } else {
                        updateUi()
                        binding?.avatarView?.alpha = 1f
                        lifecycleScope.launch { fadeInAvatarView() }
                    }
                    if (isFromLock){
                        // This assumes that any update coming from a lock carries lockedInfo. A
                        // null value would throw here.
                        val lockedInfo = it?.lockedInfo!!
                        playPauseMusicOnAvatarUnlock(lockedInfo.audioAttachment?.url?:"", lockedInfo.thumbnailAttachment?.url ?: "")
                    }
                }
            }
            sharedViewModel.stripShown.observe(viewLifecycleOwner) {
                if (sharedViewModel.showNudgeForSacred) {
                    showThaliNudgeWithUnlitDiya(true)
                }
            }

            sharedViewModel.showThaliNudgeLD.observe(viewLifecycleOwner) { isFromDeeplink ->
                if (isFromDeeplink == true) {
                    showThaliNudgeWithUnlitDiya(true)
                    return@observe
                }
                showThaliNudgeWithUnlitDiya(false)
            }
        }
    }

    private fun showGifByUrl(url: String, onCompleted: () -> Unit) {
        // This coroutine is not tied to the view lifecycle, so binding is re-read and may be null
        // by the time it runs.
        CoroutineScope(Dispatchers.Main).launch {
            binding?.ivGif?.apply {
                GlideApp
                    .with(requireContext())
                    .asGif()
                    .load(url)
                    .listener(GifLoadListener(onCompleted, this))
                    .into(this)
                visible()
            }
        }
    }
}
