/*
 * Shows one temple's details, fetched by the id passed in navigation arguments, and lets the user
 * follow or unfollow it, share it, open feature deeplinks and hear three description sections read
 * aloud. onViewCreated copies the arguments into fields, requests the data, logs an impression and
 * hooks the collapsing toolbar. updateUI then hands the data to helpers that fill the text, the
 * action list, the speech buttons and the click listeners. isFollowing is compared with
 * wasFollowed to send a changed follow state back to the previous screen. The speech fields and
 * wasSongPlaying keep the activity's shared TextToSpeech engine, the music player and the screen's
 * lifecycle in step.
 */
package com.fennevia.v2.mandirHome.mandirinfo.fragments

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.MandirInfoBinding
import cn.NoInternetStateBinding
import com.google.android.material.appbar.AppBarLayout
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.loadImageSvgOrNormal
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.common.visible
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.mandirHome.mandirinfo.adapters.MandirInfoActionAdapter
import com.fennevia.v2.mandirHome.mandirinfo.models.Feature
import com.fennevia.v2.mandirHome.mandirinfo.models.MandirInfo
import com.fennevia.v2.mandirHome.mandirinfo.util.MandirInfoConstants
import com.fennevia.v2.mandirHome.mandirinfo.viewmodel.MandirInfoViewModel
import network.ResourceStatus
import logging.AppLogger
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the adapter's listener, so taps on items in the multi-item action list arrive in
 * setOnMandirInfoActionClickListener.
 */
class MandirInfoFragment : BaseFragment<MandirInfoBinding>(), MandirInfoActionAdapter.MandirInfoActionListener {
    private val viewModel by viewModel<MandirInfoViewModel>()

    private val args by navArgs<MandirInfoFragmentArgs>()
    /**
     * Both CTA labels stay null until setClassVariables runs with loaded data, and
     * changeFollowState puts them on the bottom button.
     */
    private var followMandirText: String? = null
    private var visitMandirText: String? = null
    private var deeplink: String? = null
    private var templeName: String? = null
    private var city: String? = null
    private var state: String? = null
    /**
     * Flipped only after a successful follow or unfollow call, while wasFollowed keeps the value
     * the screen was opened with.
     */
    private var isFollowing: Boolean = false
    private var wasFollowed: Boolean = false
    private var source: String? = null
    private var templeId: String? = null
    /**
     * A value of -1 hides the visitors row in handleFollowersCountUI.
     */
    private var followersCount: Int = 0
    private var godId: String? = null
    private var noInternetViewStubBinding: NoInternetStateBinding? = null
    /**
     * The section whose speech controls are in the playing state, or null when no section is
     * playing.
     */
    private var currentPlayingTextToSpeech: MandirInfoConstants.InfoTypes? = null
    /**
     * currentSpeech is the last message started. speechToResume is filled in onPause only when the
     * engine was mid-utterance and is used once in onResume.
     */
    private var currentSpeech: Pair<String, MandirInfoConstants.InfoTypes>? = null
    private var speechToResume: Pair<String, MandirInfoConstants.InfoTypes>? = null
    /**
     * Lets the margin reset below 90% run once per collapse instead of on every offset change.
     */
    private var isToolbarCollapsed = false
    /**
     * Set only when toggleSpeaking paused the music, so resumeMusicPlayer restarts only music this
     * screen stopped.
     */
    private var wasSongPlaying = false
    /**
     * One Animation instance is shared by both shine views and is reloaded each time the shine
     * starts.
     */
    private var followBottomShineAnimation: Animation? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("mandir_info")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops this screen's speech on leaving, resets the speaking controls and resumes any music
        // that was paused for it; speech cut off here starts again on resume.
        if (currentPlayingTextToSpeech != null) (context as? MainActivity)?.tts?.let {
            // Only an utterance still in progress is queued for replay, so one that has already
            // finished is not repeated.
            if (it.isSpeaking) speechToResume = currentSpeech
            it.stop()
        }
        // Runs even when nothing was playing, because a null type falls to the no-op branch.
        onStoppingTextToSpeech(currentPlayingTextToSpeech)
        currentPlayingTextToSpeech = null
        resumeMusicPlayer()
    }

    override fun onResume() {
        super.onResume()
        // The field is cleared before replaying, so a later pause without speech cannot replay it
        // again. currentPlayingTextToSpeech is null after onPause, so toggleSpeaking takes its
        // speak branch and restarts the message from the start.
        speechToResume?.let { (message, types) ->
            speechToResume = null
            toggleSpeaking(message, types)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run first, because getMandirInfo and fireImpressionEvent read templeId, templeName,
        // source and godId from the fields it sets.
        getNavArgs()
        getMandirInfo()
        fireImpressionEvent()
        listenCollapsibleToolbarAnimation()
    }

    // hands a changed follow state back to the previous screen
    fun setFollowingStateCallback() {
        // Writes only on a real change. For example, opened as followed (wasFollowed true) and
        // then unfollowed, "is_followed" becomes false; following and then unfollowing again
        // writes nothing.
        if (isFollowing != wasFollowed) {
            findNavController().previousBackStackEntry
                ?.savedStateHandle
                ?.set("is_followed", isFollowing)
        }
    }

    override fun setOnMandirInfoActionClickListener(feature: Feature) {
        // Every feature navigates to its deeplink, and only CHADAVA features also log the extra
        // analytics event.
        if (feature.featureType == "CHADAVA") {
            fireTeltazaClick()
        }
        findNavController().safeNavigateToDeepLink(Uri.parse(feature.deeplink), requireContext())
    }

    private fun callFollowUnfollowAPI(source: String) {
        binding?.progressBar?.visible()
        templeId?.let {
            // Requests the opposite of the current state. Emissions that are neither a completed
            // success nor an error are ignored, so the progress bar stays visible until one of
            // those arrives.
            viewModel.followTemple(it, !isFollowing).observe(viewLifecycleOwner) { res ->
                if (res.status == ResourceStatus.SUCCESS && res.isComplete) {
                    binding?.progressBar?.gone()
                    // Local state flips only after the server confirms the change.
                    isFollowing = !isFollowing
                    changeFollowState(isFollowing)
                    fireMandirFollowedEvent(source)
                    // An unfollow reports the new state and closes the screen. A follow keeps the
                    // screen open and turns the bottom button into the visit CTA.
                    if (isFollowing.not()) {
                        (activity as? MainActivity)?.showCustomDrawableToast(getString(R.string.unfollowed))
                        setFollowingStateCallback()
                        findNavController().navigateUp()
                    }
                } else if (res.status == ResourceStatus.ERROR) {
                    binding?.progressBar?.gone()
                    // The isAdded check keeps requireContext from being called after the fragment
                    // has left its activity.
                    if (isAdded) Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Followed shows the tick icon and the visit CTA with the selected tint and no shine. Not
     * followed shows the top follow button and the plus icon with the blue tint, and restarts the
     * shine.
     */
    private fun changeFollowState(isFollowed: Boolean) {
        binding?.apply {
            val ivFollowed = ivFollowed
            val btnFollow = btnFollow
            val btnFollowBottom = btnFollowBottom
            if (isFollowed) {
                ivFollowed.visible()
                btnFollow.gone()
                btnFollowBottom.text = visitMandirText
                btnFollowBottom.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_listen_on_temple))
                btnFollowBottom.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.card_selected))
                stopFollowButtonShineAnimation()
            } else {
                btnFollow.visible()
                ivFollowed.gone()
                btnFollowBottom.text = followMandirText
                btnFollowBottom.setIcon(ContextCompat.getDrawable(requireContext(), R.drawable.ic_plus))
                btnFollowBottom.backgroundTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.blue_100))
                startFollowButtonShineAnimation()
            }
        }
    }

    private fun fireTeltazaClick() {
        // Each analytics helper catches any exception from building the JSON payload or logging,
        // and only logs it, so analytics failures do not reach the UI flow.
        try {
            analyticsInstance.logEvent(
                "temple_info_teltaza",
                "click",
                attr1 = templeId,
                attr2 = templeName,
                attr3 = godId,
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("temple_id", templeId).put("temple_name", templeName).put("god_id", godId)
            )
        } catch (e: Exception) {
            AppLogger.e("event temple_info_teltaza error : $e")
        }
    }

    /**
     * Runs before the data loads, so templeName here is the navigation argument and not the server
     * title.
     */
    private fun fireImpressionEvent() {
        try {
            analyticsInstance.logEvent(
                "temple_info_impression",
                "click",
                attr1 = templeId,
                attr2 = templeName,
                location = source,
                attr3 = godId,
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("temple_id", templeId).put("temple_name", templeName)
                    .put("source_location", source).put("god_id", godId)
            )
        } catch (e: Exception) {
            AppLogger.e("event temple_info_impression error : $e")
        }
    }

    private fun fireMandirFollowedClick(source: String) {
        try {
            analyticsInstance.logEvent(
                "temple_follow_clicked",
                "click",
                attr1 = templeId,
                attr2 = templeName,
                location = source,
                attr3 = godId,
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("temple_id", templeId).put("temple_name", templeName)
                    .put("source_location", source).put("god_id", godId)
            )
        } catch (e: Exception) {
            AppLogger.e("event temple_follow_clicked error : $e")
        }
    }

    /**
     * Logs only after a follow. The click event fired beforehand by fireMandirFollowedClick covers
     * both top and bottom taps regardless of the outcome.
     */
    private fun fireMandirFollowedEvent(source: String) {
        if (isFollowing) {
            try {
                analyticsInstance.logEvent(
                    "temple_followed",
                    "app",
                    attr1 = templeId,
                    attr2 = templeName,
                    location = source,
                    attr3 = godId,
                    isMixpanelEvent = true,
                    mixpanel = JSONObject().put("temple_id", templeId).put("temple_name", templeName)
                        .put("source_location", source).put("god_id", godId)
                )
            } catch (e: Exception) {
                AppLogger.e("event temple_followed error : $e")
            }
        }
    }

    private fun fireMandirShareClick() {
        try {
            analyticsInstance.logEvent(
                "temple_share",
                "click",
                attr1 = templeId,
                attr2 = templeName,
                location = "temple_info_bottom",
                attr3 = godId,
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("temple_id", templeId).put("temple_name", templeName)
                    .put("source_location", "temple_info_bottom").put("god_id", godId)
            )
        } catch (e: Exception) {
            AppLogger.e("event temple_share error : $e")
        }
    }

    private fun getMandirInfo() {
        binding?.progressBar?.visible()
        templeId?.let {
            // Any emission that carries data redraws the screen, even one without a success
            // status. An error without data shows the no-internet layout, whose retry button calls
            // this method again. Each redraw sets the listeners again.
            viewModel.getMandirInfo(it).observe(viewLifecycleOwner) { res ->
                if (res.data != null) {
                    binding?.vsNoInternetStateLayout?.gone()
                    binding?.progressBar?.gone()
                    updateUI(res.data)
                } else if (res.status == ResourceStatus.ERROR) {
                    binding?.progressBar?.gone()
                    showNoInternetState()
                }
            }
        }
    }

    private fun getNavArgs() {
        // Arguments are copied into mutable fields because templeName is later replaced by the
        // server title and isFollowing flips with each follow call.
        args.let { args ->
            templeId = args.templeId
            templeName = args.templeName
            source = args.source
            isFollowing = args.isFollowed
            followersCount = args.followersCount
            godId = args.godId
            wasFollowed = args.isFollowed
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleFollowersCountUI(binding: MandirInfoBinding, mandirInfoData: MandirInfo?) {
        // For example, a count of 120 shows "120" followed by the server's visitors label, and a
        // count of -1 hides both the text and the icon.
        if (followersCount != -1) {
            binding.tvVisitors.visible()
            binding.ivVisitor.visible()
            binding.tvVisitors.text = "$followersCount ${mandirInfoData?.staticContent?.dailyVisitorsText}"
        } else {
            binding.tvVisitors.gone()
            binding.ivVisitor.gone()
        }
    }

    private fun handleVerifiedTextUi(binding: MandirInfoBinding, mandirInfoData: MandirInfo?) {
        // The verified badge and its text appear only when the server sends verifiedText.
        if (mandirInfoData?.verifiedText != null) {
            binding.tvVerified.visible()
            binding.ivVerified.visible()
            binding.tvVerified.text = mandirInfoData.verifiedText
        } else {
            binding.tvVerified.gone()
            binding.ivVerified.gone()
        }
    }

    private fun listenCollapsibleToolbarAnimation() {
        binding?.appBar?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val seekPosition = abs(verticalOffset) / (appBarLayout?.totalScrollRange ?: 1).toFloat()
            if (seekPosition != 100f) {
                // For example, an offset of -475 with a range of 500 gives 0.95, which is 95
                // percent.
                val percentage = (seekPosition * 100).roundToInt()
                AppLogger.tag("collapse")
                AppLogger.d("all perc $seekPosition ")
                // A value of exactly 90 matches neither branch, so the layout keeps its last
                // state.
                if (percentage > 90) {
                    if (binding?.tvMandirTitle != null) {
                        val layoutParams = (binding?.tvMandirTitle?.layoutParams as? ViewGroup.MarginLayoutParams)
                        val percentageEdited = percentage - 90
                        // Only the last ten percent is mapped onto 0 to 58dp. At 95 percent (5 /
                        // 10) × 58dp gives a 29dp top margin, and at 100 percent the margin is the
                        // full 58dp.
                        val pixelsToExpand = (percentageEdited / 10f) * DeviceDetails.dpToPx(requireContext(), 58)
                        layoutParams?.topMargin = pixelsToExpand.toInt()

                        AppLogger.tag("collapse")
                        AppLogger.d("90+ perc $seekPosition $percentage $pixelsToExpand")

                        binding?.tvMandirTitle?.layoutParams = layoutParams
                        binding?.viewTopDivider?.visible()
                        isToolbarCollapsed = true
                    }
                } else if (percentage < 90) {
                    if (isToolbarCollapsed) {
                        val layoutParams = (binding?.tvMandirTitle?.layoutParams as? ViewGroup.MarginLayoutParams)
                        // Going back below 90 percent restores a fixed 16dp margin and hides the
                        // divider.
                        val pixelsToExpand = DeviceDetails.dpToPx(requireContext(), 16)
                        layoutParams?.topMargin = pixelsToExpand

                        AppLogger.tag("collapse")
                        AppLogger.d("90 perc $seekPosition $percentage $pixelsToExpand")

                        binding?.tvMandirTitle?.layoutParams = layoutParams
                        binding?.viewTopDivider?.gone()
                        isToolbarCollapsed = false
                    }
                }
            }
        })
    }

    /**
     * The parameter shadows the field, so this.currentPlayingTextToSpeech refers to the previous
     * section. Its controls are restored before the new section shows pause and progress.
     */
    private fun onPlayingTextToSpeech(currentPlayingTextToSpeech: MandirInfoConstants.InfoTypes) {
        binding?.let { binding ->
            onStoppingTextToSpeech(this.currentPlayingTextToSpeech)
            this.currentPlayingTextToSpeech = currentPlayingTextToSpeech
            when (currentPlayingTextToSpeech) {
                MandirInfoConstants.InfoTypes.SIGNIFICANCE -> {
                    binding.ivHeadphone.gone()
                    binding.ivPause.visible()
                    binding.pb.visible()
                }

                MandirInfoConstants.InfoTypes.HISTORY -> {
                    binding.ivHeadphoneHistory.gone()
                    binding.ivPauseHistory.visible()
                    binding.pbHistory.visible()
                }

                MandirInfoConstants.InfoTypes.ARCHITECTURE -> {
                    binding.ivHeadphoneArchitecture.gone()
                    binding.ivPauseArchitecture.visible()
                    binding.pbArchitecture.visible()
                }

                else -> {}
            }
        }
    }

    private fun onStoppingTextToSpeech(infoType: MandirInfoConstants.InfoTypes?, onDone: Boolean = false) {
        binding?.apply {
            // Runs in lifecycleScope, whose default dispatcher is the main thread, so the view
            // changes are safe from TTS callbacks that may arrive on another thread. The optional
            // delay suspends there without blocking.
            lifecycleScope.launch {
                // short pause before restoring the controls once speech has finished
                if (onDone) delay(300L)
                when (infoType) {
                    MandirInfoConstants.InfoTypes.SIGNIFICANCE -> {
                        ivHeadphone.visible()
                        ivPause.gone()
                        pb.gone()
                    }

                    MandirInfoConstants.InfoTypes.HISTORY -> {
                        ivHeadphoneHistory.visible()
                        ivPauseHistory.gone()
                        pbHistory.gone()
                    }

                    MandirInfoConstants.InfoTypes.ARCHITECTURE -> {
                        ivHeadphoneArchitecture.visible()
                        ivPauseArchitecture.gone()
                        pbArchitecture.gone()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Clears the flag after resuming, so repeated calls from onDone, onPause or a stop tap resume
     * the player at most once.
     */
    private fun resumeMusicPlayer() {
        (context as? MainActivity)?.let {
            if (wasSongPlaying) {
                it.viewModel.resumeMusicPlayer()
                wasSongPlaying = false
            }
        }
    }

    private fun setAvatarImage(galleryUrls: List<String>?) {
        val binding = binding
        if (binding != null && !galleryUrls.isNullOrEmpty()) {
            // Only the first gallery URL is used. A null or empty list leaves the image unchanged.
            val url = galleryUrls[0]
            binding.ivMandir.loadImageSvgOrNormal(url)
        }
    }

    private fun setCardClickListener(deeplink: String?) {
        binding?.cvCardBg?.setOnClickListener {
            findNavController().safeNavigateToDeepLink(Uri.parse(deeplink), requireContext())
        }
    }

    /**
     * Runs after setTexts, and it overwrites templeName with the server title, so sharing,
     * analytics and the unfollow dialog that run afterwards use that title.
     */
    private fun setClassVariables(mandirInfoData: MandirInfo?) {
        city = mandirInfoData?.city
        state = mandirInfoData?.state
        deeplink = mandirInfoData?.deeplink
        visitMandirText = mandirInfoData?.staticContent?.visitTempleCtaText
        followMandirText = mandirInfoData?.staticContent?.followCtaText
        templeName = mandirInfoData?.title
    }

    /**
     * Listeners capture this load's data, so each reload replaces them with ones bound to the
     * newer data.
     */
    private fun setOnClickListeners(mandirInfoData: MandirInfo?) {
        binding?.apply {
            ivDismiss.setOnClickListener {
                setFollowingStateCallback()
                findNavController().navigateUp()
            }

            btnShare.setOnClickListener {
                fireMandirShareClick()
                shareTemple(mandirInfoData)
            }

            btnFollowBottom.setOnClickListener {
                // When already following, the bottom button is the visit CTA: it only reports the
                // state and closes the screen.
                if (isFollowing) {
                    setFollowingStateCallback()
                    findNavController().navigateUp()
                } else {
                    fireMandirFollowedClick("temple_info_bottom")
                    callFollowUnfollowAPI("temple_info_bottom")
                }
            }

            ivFollowed.setOnClickListener {
                if (isFollowing) {
                    // The shade stays behind the confirmation dialog until its callback runs. true
                    // means the user confirmed, which triggers the unfollow call.
                    binding?.viewBgShade?.visible()
                    (requireActivity() as? MainActivity)?.showUnfollowTempleDialogBox(templeName) {
                        binding?.viewBgShade?.gone()
                        if (it) callFollowUnfollowAPI("temple_info_top")
                    }
                }
            }

            btnFollow.setOnClickListener {
                fireMandirFollowedClick("temple_info_top")
                callFollowUnfollowAPI("temple_info_top")
            }
        }
    }

    private fun setTextToSpeechClickListeners(mandirInfoData: MandirInfo?) {
        binding?.apply {
            // Each frame toggles its own section's text, and a section whose text is null ignores
            // taps.
            frameTts.setOnClickListener { mandirInfoData?.longDescription?.let { toggleSpeaking(it, MandirInfoConstants.InfoTypes.SIGNIFICANCE) } }
            frameTtsHistory.setOnClickListener { mandirInfoData?.templeHistory?.description?.let { toggleSpeaking(it, MandirInfoConstants.InfoTypes.HISTORY) } }
            frameTtsArchitecture.setOnClickListener {
                mandirInfoData?.templeArchitecture?.description?.let {
                    toggleSpeaking(
                        it,
                        MandirInfoConstants.InfoTypes.ARCHITECTURE
                    )
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setTexts(mandirInfoData: MandirInfo?) {
        binding?.apply {
            tvMandirTitle.text = mandirInfoData?.title
            handleVerifiedTextUi(this, mandirInfoData)
            handleFollowersCountUI(this, mandirInfoData)
            // The location is shown as "city, state".
            tvLocation.text = "${mandirInfoData?.city}, ${mandirInfoData?.state}"

            tvSignificanceTitle.text = mandirInfoData?.significance?.title
            tvSignificanceDescription.text = mandirInfoData?.longDescription
            tvHistoryTitle.text = mandirInfoData?.templeHistory?.title
            tvHistoryDescription.text = mandirInfoData?.templeHistory?.description
            tvArchitectureTitle.text = mandirInfoData?.templeArchitecture?.title
            tvArchitectureDescription.text = mandirInfoData?.templeArchitecture?.description

            btnFollow.text = mandirInfoData?.staticContent?.followCtaText
            // Both follow buttons start with the follow label. updateUI then calls
            // changeFollowState(true) to switch them when the temple is already followed.
            btnFollowBottom.text = mandirInfoData?.staticContent?.followCtaText
            btnShare.text = mandirInfoData?.staticContent?.shareCtaText
            startFollowButtonShineAnimation()
        }
    }

    private fun setupActionsRecyclerView(actions: List<Feature>?) {
        // An empty list hides the action area, and a single feature uses the standalone card. A
        // null list matches neither check and falls to the else branch, which submits null to the
        // adapter.
        when {
            actions?.isEmpty() == true -> {
                binding?.apply {
                    rvActions.gone()
                    cvCardBg.gone()
                    viewDivider.gone()
                }
            }

            actions?.size == 1 -> {
                showSingleItemCard(actions.first())
            }

            else -> {
                val adapter = MandirInfoActionAdapter(this)
                binding?.apply {
                    rvActions.visible()
                    cvCardBg.gone()
                }
                binding?.rvActions?.let { recyclerView ->
                    recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                    recyclerView.adapter = adapter
                }
                adapter.submitList(actions)
            }
        }
    }

    private fun setupTextToSpeech(mandirInfoData: MandirInfo?) {
        setTextToSpeechClickListeners(mandirInfoData)
        (context as? MainActivity)?.let {
            // Sets the listener on the activity's shared engine, replacing whatever listener was
            // set before.
            it.tts?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {}
                override fun onDone(utteranceId: String?) {
                    // Reads currentPlayingTextToSpeech when the callback fires, so the section
                    // restored is the one playing at that moment.
                    onStoppingTextToSpeech(currentPlayingTextToSpeech, onDone = true)
                    resumeMusicPlayer()
                }

                override fun onError(utteranceId: String?) {
                    // On an error the controls are restored without the delay and without resuming
                    // music.
                    onStoppingTextToSpeech(currentPlayingTextToSpeech)
                }
            })
        }
    }

    private fun shareTemple(mandirInfoData: MandirInfo?) {
        // Share metadata comes from the fields setClassVariables filled, and the preview image is
        // the first gallery URL or an empty string.
        val metaData = hashMapOf("temple_name" to templeName.toString(), "city" to city.toString(), "state" to state.toString())
        SharingScreenBottomSheetFragment(
            "mandir_connect",
            "temple",
            "1",
            metaData,
            templeId.toString(),
            deeplink,
            mandirInfoData?.galleryUrls?.getOrNull(0) ?: "",
            "IMAGE",
            false,
            screen
        ).show(childFragmentManager, "share_screen")
    }

    private fun showNoInternetState() {
        // A ViewStub has a parent only until it is inflated, so the layout is inflated and bound
        // once and the binding is reused afterwards.
        if (binding?.vsNoInternetStateLayout?.parent != null) {
            noInternetViewStubBinding = NoInternetStateBinding.bind(binding?.vsNoInternetStateLayout!!.inflate())
        }

        binding?.vsNoInternetStateLayout?.visible()
        noInternetViewStubBinding?.btnRetry?.setOnClickListener { getMandirInfo() }
    }

    private fun showSingleItemCard(feature: Feature) {
        binding?.apply {
            rvActions.gone()
            cvCardBg.visible()

            tvCardActionTitle.text = feature.featureName
            // Without a thumbnail URL, the icon is left as it is.
            feature.thumbnailUrl?.let { ivSingleFeatureCardIcon.loadImageSvgOrNormal(it) }
            setCardClickListener(feature.deeplink)
        }
    }

    private fun startFollowButtonShineAnimation() {
        binding?.apply {
            shine.visibility = View.VISIBLE
            shine2.visibility = View.VISIBLE

            followBottomShineAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.left_to_right)

            // A view starts the shine only if it has no animation or its current animation is not
            // initialized, so a shine already running is not restarted. From then on the end
            // listener restarts both views, which makes the shine loop.
            if (shine.animation == null || shine.animation.isInitialized.not()) shine.startAnimation(followBottomShineAnimation)
            if (shine2.animation == null || shine2.animation.isInitialized.not()) shine2.startAnimation(followBottomShineAnimation)

            followBottomShineAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    shine.startAnimation(followBottomShineAnimation)
                    shine2.startAnimation(followBottomShineAnimation)
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
    }

    private fun stopFollowButtonShineAnimation() {
        binding?.apply {
            shine.gone()
            shine2.gone()
            // Cancelling the shared animation stops the loop, after which the views are hidden.
            followBottomShineAnimation?.cancel()
        }
    }

    private fun toggleSpeaking(message: String, types: MandirInfoConstants.InfoTypes) {
        binding?.run {
            (context as? MainActivity)?.let {
                // A tap on the section that is speaking stops it and resumes the music. For
                // example, if HISTORY is speaking and the user taps ARCHITECTURE, the else branch
                // runs and QUEUE_FLUSH replaces the history speech.
                if (it.tts?.isSpeaking == true && currentPlayingTextToSpeech == types) {
                    it.tts?.stop()
                    onStoppingTextToSpeech(types)
                    resumeMusicPlayer()
                } else {
                    // Music is paused while it is playing or buffering, and the flag records that
                    // this screen paused it.
                    if (it.viewModel.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING || it.viewModel.playbackState.value?.state == PlaybackStateCompat.STATE_BUFFERING) {
                        it.viewModel.pauseMediaPlayer()
                        wasSongPlaying = true
                    }
                    it.tts?.speak(message, TextToSpeech.QUEUE_FLUSH, null, "")
                    currentSpeech = message to types
                    // onPlayingTextToSpeech also restores the previous section's controls, so only
                    // one section shows pause at a time.
                    onPlayingTextToSpeech(types)
                }
            }
        }
    }

    private fun updateUI(mandirInfoData: MandirInfo?) {
        // setClassVariables runs after setTexts. changeFollowState runs last, so it overrides the
        // follow labels that setTexts applied.
        setAvatarImage(mandirInfoData?.galleryUrls)
        setTexts(mandirInfoData)
        setupActionsRecyclerView(mandirInfoData?.features)
        setupTextToSpeech(mandirInfoData)
        setClassVariables(mandirInfoData)
        setOnClickListeners(mandirInfoData)
        if (isFollowing) changeFollowState(true)
    }

    // inflate view binding
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        MandirInfoBinding.bind(inflater.inflate(R.layout.fragment_mandir_info, container, false))
}
