package com.fennevia.v2.mandirHome.avatars

import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.os.Handler
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.fennevia.R
import com.fennevia.model.GodAvatars
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.aartiMode.ThaliUtil
import com.fennevia.v2.common.checkAnimationDisabled
import com.fennevia.v2.common.fadeVisible
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.isVisible
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.visible
import com.fennevia.v2.common.fragments.BaseFragment
import com.bumptech.glide.Glide as GlideApp
import com.fennevia.v2.mandirHome.adapters.GodAvatarListAdapter
import com.fennevia.v2.mandirHome.featureUtils.EmojiShowerUtil
import com.fennevia.v2.mandirHome.featureUtils.ShankhUtil
import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel
import databinding.GodAvatarListBinding

class GodAvatarListFragment : BaseFragment<GodAvatarListBinding>(), GodAvatarListAdapter.OwnGodAdapterListener {

    private var godAvatarListAdapter: GodAvatarListAdapter? = null
    private var llm: LinearLayoutManager? = null

    private var flowerHandler: Handler? = null
    private var flowerRunnable: Runnable? = null
    private var lastShoweredFlowerDensity: Float = 40f
    private var aartiAnimUrl: String = ""
    private var aartiSongUrl: String? = null
    private var musicPlayer: MediaPlayer? = null
    private var musicPlayer1: MediaPlayer? = null
    private var avatarMusicHandler: Handler? = null
    private var avatarMusicRunnable: Runnable? = null
    private var showPillAfterAarti: Boolean = false
    private var showThaliNudgeFromDeeplinkAfterStrip: Boolean = false
    private var selectedGodModel: SelectGodModel? = null
    private var avatarArrayList: ArrayList<GodAvatars>? = null
    private var shankhUtil: ShankhUtil? = null
    private var thaliUtil: ThaliUtil? = null
    private var thaliInitialX: Float = 0f
    private var thaliInitialY: Float = 0f

    private val listenNowAnimationRunnable = object : Runnable {
        override fun run() {
            // Pulse the listen-now ripple and schedule the next pulse
            binding?.ivRight2Bg?.let { ripple ->
                ripple.visible()
                ripple.animate().scaleX(1.2f).scaleY(1.2f).setDuration(500L).withEndAction {
                    ripple.animate().scaleX(1f).scaleY(1f).setDuration(500L).start()
                }.start()
            }
            // Re-posting itself keeps the pulse running indefinitely; each cycle is 500 ms up plus
            // 500 ms down, so the 1000 ms delay starts the next pulse as the previous one settles.
            // It stops only through removeCallbacks in stopListenNowButtonRippleAnimation.
            animHandler.postDelayed(this, 1000L)
        }
    }

    companion object {
        /**
         * Only the fragment showing the currently selected god reacts, so off-screen pages in the
         * same shared view model ignore refreshes.
         */
        val handleGodRefreshed = { fragment: GodAvatarListFragment, avatarListViewModel: MainActivitySharedViewModel, it: String? ->
            if (fragment.isVisible && fragment.sharedViewModel.currentGodId == fragment.selectedGodModel?.id) {
                if (!fragment.sharedViewModel.stripDismissedForSession) {
                    fragment.setDimensions()
                }
                val adapterList = fragment.avatarArrayList?.takeIf { it.isNotEmpty() }
                adapterList?.let {
                    // -1 means no item is fully visible (mid-swipe), in which case nothing is
                    // refreshed.
                    val currPosition = fragment.llm?.findFirstCompletelyVisibleItemPosition()?.takeIf { pos -> pos != -1 }
                    currPosition?.let {
                        try {
                            // The modulo keeps the index inside the list even if the layout
                            // position exceeds it, e.g. position 7 with 5 avatars updates index 2.
                            val indexToUpdate = it % adapterList.size
                            //update the currently visible avatar
                            avatarListViewModel.notifyAvatarUpdated(adapterList[indexToUpdate], indexToUpdate)
                            fragment.setAvatarSpecificUI(adapterList[indexToUpdate])
                        } catch (ex: Throwable) {
                        }
                    }
                }
            }
        }

        val handleGodSelected = { fragment: GodAvatarListFragment, avatarListViewModel: MainActivitySharedViewModel, it: String? ->

            if (fragment.isVisible && it == fragment.selectedGodModel?.id) {
                // Selecting a god while paid aarti mode is on switches it off first; the pill flag
                // is cleared so it is not shown after this forced stop.
                if (fragment.aartiMode.isEnabled() == true) {
                    fragment.showPillAfterAarti = false
                    fragment.togglePaidAartiMode()
                }

                //stop music and shower
                if (fragment.musicPlayer?.isPlaying == true) {
                    fragment.musicPlayer?.stop()
                    fragment.stopAvatarUnlockFlowerShower()
                }

                if (fragment.musicPlayer1?.isPlaying == true) {
                    fragment.musicPlayer1?.stop()
                }

                //Disable shaktishali shankh mode if any active
                if (fragment.shankhUtil?.isEnabled == true) {
                    fragment.binding?.let { binding ->
                        fragment.shankhUtil?.disableShankhAartiMode(binding.ivLeft2, binding.ivLeft2Bg)
                    }
                }
            }

            avatarListViewModel.godSwiped.observe(fragment.viewLifecycleOwner) {
                handleGodRefreshed(fragment, avatarListViewModel, it)
            }

            avatarListViewModel.setPauseAartiMode {
                if (fragment.isVisible) {
                    fragment.togglePaidAartiMode()
                }
            }

            avatarListViewModel.setOpenToolsBottomsheet { shouldShow ->
                if (fragment.isVisible && shouldShow &&
                    fragment.musicPlayer?.isPlaying == true
                ) {
                    fragment.togglePaidAartiMode()
                }
            }
        }

        val handleListenNowRipple = { fragment: GodAvatarListFragment,hasFlower:Boolean ->
            if (hasFlower) {
                fragment.startListenNowButtonRippleAnimation()
            }else{
                fragment.stopListenNowButtonRippleAnimation()
            }
        }

        val startAuraFrame = { binding: GodAvatarListBinding, isAuraV2Eligible: Boolean ->
            if(isAuraV2Eligible) {
                binding.lavRight2.setFrame(1)
                binding.lavRight2.f()
            }
        }

        val handleThaliNudgeToggle = { fragment: GodAvatarListFragment,plusShown: Boolean ->
            if (fragment.showThaliNudgeFromDeeplinkAfterStrip) {
                if (plusShown) {
                    fragment.showThaliNudgeWithUnlitDiya()
                }
            }
        }

        val handleThaliNudgeTarget = { fragment: GodAvatarListFragment,target: String? ->
            when (target) {
                "s_dl" -> {
                    fragment.showThaliNudgeWithUnlitDiya()
                }

                "m_dl" -> {
                    if (fragment.notUyogOrLockedOrMandirConnectAvatar()) {
                        // The flag passed to showThaliNudgeWithUnlitDiya is true only when a strip
                        // height has been recorded, i.e. stripHeight is nonzero.
                        fragment.showThaliNudgeWithUnlitDiya(fragment.sharedViewModel.stripHeight != 0)
                    }
                }
            }
        }
    }

    private fun startListenNowButtonRippleAnimation() {
        // Runs the first pulse synchronously instead of posting it, so the ripple appears at once;
        // calling this twice without a stop queues a second self-reposting chain on animHandler.
        listenNowAnimationRunnable.run()
    }

    private fun stopListenNowButtonRippleAnimation() {
        // Stop any pending animation callbacks
        animHandler.removeCallbacks(listenNowAnimationRunnable)
    }

    private fun startFlowerShowerRunnable(flowerShouldRun: Boolean) {
        binding?.let { binding ->
            flowerRunnable?.let {
                flowerHandler?.removeCallbacks(it)
            }

            // Any previous runnable is always removed first, so passing false simply cancels the
            // shower.
            if (flowerShouldRun) {
                val runnable = Runnable {
                    try {
                        EmojiShowerUtil(requireContext(), binding.constraintRoot).showerEmojis(
                            emojiRes = R.drawable.flower_small,
                            density = lastShoweredFlowerDensity
                        )

                        // With system animations disabled the shower runs once; otherwise it
                        // repeats every 5 s after the first run at 1 s.
                        if (!requireContext().checkAnimationDisabled()) {
                            flowerRunnable?.let {
                                flowerHandler?.postDelayed(it, 5000)
                            }
                        }
                    } catch (ex: Exception) {
                    }
                }
                flowerRunnable = runnable
                flowerHandler?.postDelayed(runnable, 1000)
            }
        }
    }

    private fun stopAvatarUnlockFlowerShower() {
        // Does nothing when no unlock music runnable is pending; otherwise it cancels it, stops
        // the flower shower and resets the play CTA to its placeholder.
        avatarMusicRunnable?.let { runnable ->
            avatarMusicHandler?.removeCallbacks(runnable)
            startFlowerShowerRunnable(false)
            binding?.let { binding ->
                binding.ivRight2Bg.clearAnimation()
                binding.ivRight2Bg.gone()
                binding.lavRight2.setImageResource(R.drawable.cta_music_placeholder)
                binding.tvPlay.gone()
            }
            avatarMusicRunnable = null
        }
    }

    private fun submitGodList() {
        godAvatarListAdapter?.submitList(selectedGodModel?.avatars)
    }

    private fun startThaliGif() {
        // An empty URL means no thali GIF is configured, so the view is left hidden.
        if (aartiAnimUrl.isEmpty()) return
        binding?.let { binding ->
            val thali = binding.ivThaliGif
            thali.visible()
            GlideApp
                .with(requireContext())
                .asGif()
                .load(aartiAnimUrl)
                .into(object : CustomViewTarget<View, GifDrawable>(thali) {
                    // Exceptions are swallowed because the target may fire after the view or
                    // fragment is gone.
                    override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                        try {
                            binding.ivThaliGif.setImageDrawable(resource)
                        } catch (e: Exception) {
                        }
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                    }

                })
        }
    }

    private fun toggleFlowerShowerRunnable(flowerShouldRun: Boolean) {
        binding?.let { binding ->
            try {
                flowerRunnable?.let {
                    flowerHandler?.removeCallbacks(it)
                }
                // Cleared before branching so a later cancel never removes a stale runnable.
                flowerRunnable = null

                if (!flowerShouldRun) {
                    val flowerView = binding.ivFlowerShower
                    // Clearing the Glide request stops the animated drawable and frees it before
                    // hiding the view.
                    GlideApp.with(requireContext()).clear(flowerView)
                    flowerView.gone()
                    return
                }

                val runnable = Runnable {
                    binding.ivFlowerShower.visible()
                    GlideApp
                        .with(requireContext())
                        .load(R.drawable.flower_shower_light)
                        .into(binding.ivFlowerShower)
                }
                flowerRunnable = runnable
                // The 500 ms delay lets the aarti UI change before the flower overlay appears.
                flowerHandler?.postDelayed(runnable, 500)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Any exception aborts the rest of the toggle silently, so the UI may be left partly switched.
     */
    private fun toggleAartiMode(isEnable: Boolean, songUrl: String? = aartiSongUrl) {
        try {
            observerUtil.enableAartiMode?.invoke(isEnable)

            // The flower overlay is toggled only when media playback is not in the PLAYING state.
            if (mainViewModel.playbackState.value?.state != PlaybackStateCompat.STATE_PLAYING) {
                toggleFlowerShowerRunnable(isEnable)
            }

            if (isEnable) {
                fireAartiModeEvent()
                playMusic(songUrl, null, true)

                binding?.let { binding ->
                    val iAartiView = binding.ivAarti
                    val thaliFlameBar = binding.ivFlame
                    // Only lit thali for the first time
                    if (!sharedViewModel.isThaliLit) {
                        sharedViewModel.setThaliLit(true)
                        prefsInstance.putBoolean("is_thali_lit", true)
                        GlideApp.with(requireContext()).load(R.drawable.gif_flame).into(thaliFlameBar)
                        thaliFlameBar.fadeVisible()
                        binding.ivThaliGradOverlay.gone()
                    }
                    binding.lavAartiAura.visible()
                    binding.lavAartiAura.g()
                    binding.ivTemple.setImageResource(R.drawable.ic_img_temple_aarti_mode)

                    currentAvatar?.cta?.left0?.property?.animatedAttachment?.url?.let {
                        iAartiView.loadImageNormal(
                            it,
                            R.drawable.ic_aarti_enabled
                        )
                    }
                        ?: iAartiView.setImageResource(R.drawable.ic_aarti_enabled)
                    aartiMode.enable(binding.ivLeft2, binding.ivLeft2Bg, binding.ivLeft1Bg)
                }

                // With animations disabled a GIF replaces the movable thali animation.
                if (requireContext().checkAnimationDisabled()) {
                    startThaliGif()
                } else {
                    thaliUtil?.beginThaliAnimation(binding?.flThali)
                }

            } else {
                fireAartiModeEvent("pause")

                if (musicPlayer?.isPlaying == true) {
                    musicPlayer?.stop()
                }

                binding?.apply {
                    // lit aarti icon off
                    val iAartiView = ivAarti
                    val thaliGif = ivThaliGif
                    val thaliIdle = flThali
                    thaliUtil?.endThaliAnimation(thaliIdle)
                    lavAartiAura.gone()
                    ivTemple.setImageResource(R.drawable.ic_mandir_icon_bg)

                    val placeHolderUrl = currentAvatar?.cta?.left0?.property?.animatedAttachment?.url
                    // A static icon is set only when there is no placeholder URL; the
                    // loadImageNormal call below then loads the attachment URL, or an empty string
                    // that falls back to ic_aarti.
                    placeHolderUrl
                        ?: iAartiView.setImageResource(R.drawable.ic_aarti)
                    // A visible GIF means the reduced-animation path was used, so it is swapped
                    // back for the idle thali.
                    if (thaliGif.isVisible) {
                        GlideApp.with(this@GodAvatarListFragment).clear(thaliGif)
                        thaliGif.gone()
                        thaliIdle.visible()
                    }
                    iAartiView.loadImageNormal(
                        currentAvatar?.cta?.left0?.attachment?.url ?: "",
                        R.drawable.ic_aarti
                    )

                    aartiMode.disable(ivLeft2, ivLeft2Bg)

                    // Moves the thali back to the position recorded in thaliInitialX/thaliInitialY
                    // over 1 s.
                    thaliIdle
                        .animate()
                        .x(thaliInitialX)
                        .y(thaliInitialY)
                        .setDuration(1000)
                        .start()
                }
            }
        } catch (ex: Exception) {
        }
    }
}
