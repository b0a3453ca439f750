package com.fennevia.v2.mandirHome.avatars

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.net.Uri
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.GodAvatarListBinding
import com.fennevia.R
import com.fennevia.helper.Utils
import com.fennevia.model.GodAvatars
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.getCohortId
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.common.visible
import com.bumptech.glide.Glide as GlideApp
import com.fennevia.v2.mandirHome.adapters.GodAvatarListAdapter
import com.fennevia.v2.mandirHome.utils.DraggableViewTouchListener
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

class GodAvatarListFragment : BaseFragment<GodAvatarListBinding>()
    , GodAvatarListAdapter.OwnGodAdapterListener {
    private var selectedGodModel: SelectGodModel? = null
    private var avatarArrayList = arrayListOf<GodAvatars>()
    private var godAvatarListAdapter: GodAvatarListAdapter? = null
    private var llm: LinearLayoutManager? = null
    private var lastViewedAvatarPosition: Int = 0
    private var godPosition: Int? = null
    private var source: String = "avatar_swipe"
    var musicPlayer: MediaPlayer? = null
    var showPillAfterAarti: Boolean = false

    inner class CustomLayoutManager : LinearLayoutManager(requireContext()) {
        override fun canScrollVertically(): Boolean {
            // Vertical scrolling is allowed only while the shared view model permits it, on top of
            // the base manager's own rule.
            return sharedViewModel.canScrollAvatars && super.canScrollVertically()
        }
    }

    private fun handleTeltazaClick(fragment: GodAvatarListFragment, it: View) {
        try {
            // Analytics failures are swallowed so the click still reaches music, aarti and
            // navigation handling below.
            val currentAvatar = fragment.currentAvatar
            fragment.analyticsInstance.logEvent(
                event = "mandir_teltaza",
                lob = "user",
                click = "click",
                bucket = "mandir",
                logSubBucket = "templeTab",
                avatarGodId = fragment.selectedGodModel?.id ?: "",
                avatarGodType = fragment.sharedViewModel.currentGodType,
                json = JSONObject()
                    .put("god_id", fragment.selectedGodModel?.id ?: "")
                    .put("god_type", fragment.sharedViewModel.currentGodType)
                    .put("temple_id",currentAvatar?.templeDetails?.id)
                    .put("temple_name",currentAvatar?.templeDetails?.unfollowInfo?.name)
                    .put("avatar_type",currentAvatar?.type)
            )
        }catch (e:java.lang.Exception){}
        fragment.playPauseMusicOnAvatarUnlock()
        // Leaving for a deep link ends paid aarti mode without bringing back the pill afterwards.
        if (fragment.aartiMode.isEnabled == true) {
            fragment.showPillAfterAarti = false
            fragment.togglePaidAartiMode()
        }
        try {
            val ctaDeeplink = fragment.currentAvatar?.cta?.right1?.deeplink
            ctaDeeplink?.let { deeplink ->
                if (deeplink.contains("add_to_cart")) {
                    val uri = Uri.parse(deeplink).buildUpon()
                        .appendQueryParameter("source", "mandir_teltaza").build()
                    fragment.findNavController().safeNavigateToDeepLink(
                        uri,
                        fragment.requireContext(),
                        analyticsInstance = fragment.analyticsInstance
                    )
                } else {
                    fragment.findNavController().safeNavigateToDeepLink(
                        Uri.parse(deeplink),
                        fragment.requireContext(),
                        analyticsInstance = fragment.analyticsInstance
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun handlePlaylistClick(fragment: GodAvatarListFragment, binding: GodAvatarListBinding, it: View) {
        try {
            fragment.fireClickEvent(
                event = "mandir_playlist",
                avatarGodId = fragment.selectedGodModel?.id ?: "",
                avatarGodType = fragment.sharedViewModel.currentGodType,
                trigger = fragment.mainViewModel.source,
                json = JSONObject().apply {
                    put("god_id", fragment.selectedGodModel?.id ?: "")
                    put("god_type", fragment.sharedViewModel.currentGodType)
                    // The key here is the value of the source field, "avatar_swipe" unless
                    // reassigned, not the literal word source.
                    put(fragment.source, fragment.mainViewModel.source)
                    put("cohort_id", fragment.prefsInstance.getCohortId())
                    put("temple_name", fragment.sharedViewModel.currentAvatarData?.templeDetails?.unfollowInfo?.name)
                    put("temple_id", fragment.sharedViewModel.currentAvatarData?.templeDetails?.id)
                    put("avatar_type", fragment.sharedViewModel.currentAvatarData?.type)
                    put("onboardingexp",Utils.getOnBoardingVariant(fragment.prefsInstance.getString("guestUserId","")))
                }
            )
        } catch (e: Exception) {}

        // The rest touches views and navigation, so it runs only while the fragment is attached.
        if (fragment.isAdded) {
            if (fragment.aartiMode.isEnabled == true) {
                fragment.showPillAfterAarti = false
                fragment.togglePaidAartiMode()
            }
            if (fragment.musicPlayer?.isPlaying == true) {
                fragment.playPauseMusicOnAvatarUnlock()
            }
            // When no track is playing, the animation is reset to its first frame after a short
            // delay, letting the pending music changes settle first.
            if (fragment.mainViewModel.playbackState.value?.state != PlaybackStateCompat.STATE_PLAYING) {
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    delay(100)
                    binding.avatarLottie.f()
                    binding.avatarLottie.setFrame(0)
                }
            }
            fragment.openMusicBottomSheetV2()
        }
    }

    private fun handleCtaClick(fragment: GodAvatarListFragment, it: View) {
        fragment.fireNavigationEvent("cta")
        fragment.navigateFromAvatarToGodSelectionLanding()
    }

    private fun setListenersAndObservers() {
        ssetObservers()
        observeOnboardingAnim()
        setListeners()
    }

    private var thaliInitialX = 0f
    private var thaliInitialY =0f
    private var thaliNudgeAnimator: ViewPropertyAnimator? = null

    @SuppressLint("ClickableViewAccessibility")
    private fun setThaliTouchListener() {
        // The old listener is removed first so repeated setup never leaves a stale drag start
        // position in use.
        binding?.thaliView?.setOnTouchListener(null)
        val listener = DraggableViewTouchListener(
            parentInitialX = thaliInitialX, parentInitialY = thaliInitialY,
            onDragComplete = { onDrag(it) },
            onClickAction = {
                fireThaliClickEvent()
                playPauseMusicOnAvatarUnlock()
                sharedViewModel.godsInfo?.diyaInfo?.let { diya ->
                    if (sharedViewModel.isThaliLit) {
                        onMandirActionLeftOneClick("thali", 3, "mandir_thali")
                    } else {
                        binding?.let { binder ->
                            GlideApp.with(requireContext()).load(R.drawable.gif_flame).into(binder.ivFlame)
                            binder.ivFlame.visible()
                            binder.ivThaliGradOverlay.gone()
                            binder.ivThaliNudge.gone()
                            // The nudge animation is cancelled and dropped once lit so it cannot
                            // run again over the flame.
                            thaliNudgeAnimator?.cancel()
                            thaliNudgeAnimator = null
                            sharedViewModel.isThaliLit = true
                            prefsInstance.putBoolean("is_thali_lit", true)
                            // The lit count is stored in preferences so it persists across
                            // sessions.
                            prefsInstance.putInt(prefsInstance.getInt("diya_lit_count") + 1, "diya_lit_count")
                        }
                    }
                } ?: kotlin.run {
                    onMandirActionLeftOneClick("thali", 3, "mandir_thali")
                }
            },
        )
        binding?.thaliView?.setOnTouchListener(listener)
    }

    fun setViewDimensions(lav: ImageView, dimensions: String): Job {
        // The ratio is applied only when the view sits in a ConstraintLayout; with any other
        // parameters it is left alone.
        return lifecycleScope.launch {
            // dimensions holds the "width:height" ratio the view should keep
            (lav.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.dimensionRatio = dimensions
                // The parameters are assigned back so the view requests a new layout with the
                // ratio.
                lav.layoutParams = params
            }
        }
    }

    private fun setupAdapter() {
        godAvatarListAdapter = GodAvatarListAdapter(
            selectedGodModel,
            this, observerUtil, godPosition, mainViewModel,prefsInstance
        )

        binding?.recyclerView?.let {
            CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, _ -> }) {
                // The last viewed position must be loaded before the manager, adapter and scroll
                // position are set, or the list would open at the default position.
                checkLastViewedAvatar().join()
                llm = CustomLayoutManager()
                it.adapter = godAvatarListAdapter
                it.layoutManager = llm
                registerRecyclerViewScrollListener()
                androidx.recyclerview.widget.z_2().a(it)
                submitGodList()
                // The position wraps into the list, so a saved index past its end still picks a
                // valid avatar; an empty list makes the modulo throw, and the exception handler on
                // this launch swallows it.
                val position = lastViewedAvatarPosition % avatarArrayList.size
                val currentAvatar = avatarArrayList[position]
                setAvatarSpecificUI(currentAvatar)
                // Scrolling uses the raw saved index while the UI uses the wrapped one, so the
                // adapter must hold at least that many items for both to agree.
                it.scrollToPosition(lastViewedAvatarPosition)

                if (sharedViewModel.currentGodId == selectedGodModel?.id)
                    sharedViewModel.notifyAvatarUpdated(currentAvatar, position)
                // The override only applies once: after three seconds both override fields are
                // cleared, so a later rebuild falls back to normal selection.
                if (sharedViewModel.overrideGodId == selectedGodModel?.id && sharedViewModel.overrideAvatarGodCode == currentAvatar.avatarCode) {
                    // The view model is captured before the delay so the fields are cleared on the
                    // same instance even if the fragment's reference changes meanwhile.
                    val model = sharedViewModel
                    delay(3000)
                    model.overrideGodId = null
                    model.overrideAvatarGodCode = null
                }
            }
        }
    }
}
