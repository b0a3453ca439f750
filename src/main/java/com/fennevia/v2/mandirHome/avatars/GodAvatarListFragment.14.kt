package com.fennevia.v2.mandirHome.avatars

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import androidx.databinding.Observable
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.GodAvatarListBinding
import coil.load
import com.fennevia.R
import com.fennevia.model.GodAvatars
import com.fennevia.model.SelectGodModel
import com.fennevia.notifa.model.MqttNotification
import com.fennevia.v2.aartiMode.ThaliUtil
import com.fennevia.v2.common.checkAnimationDisabled
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.mandirHome.adapters.GodAvatarListAdapter
import com.fennevia.v2.mandirHome.featureUtils.EmojiShowerUtil
import com.fennevia.v2.mandirHome.featureUtils.ShankhUtil
import com.fennevia.v2.mandirHome.viewmodels.MainMandirViewModel
import com.fennevia.v2.musicplayer.exoplayer.MusicService
import com.fennevia.v2.templetools.ui.TempleToolsListFragment
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class GodAvatarListFragment : BaseFragment<GodAvatarListBinding>(),
    GodAvatarListAdapter.OwnGodAdapterListener {

    var selectedGodModel: SelectGodModel? = null
    private var ownGod: SelectGodModel? = null
    var musicPlayer: MediaPlayer? = null
    var musicPlayer1: MediaPlayer? = null
    private var ownGodSelectModel: SelectGodModel? = null
    private var carpetItemViews: ArrayList<ImageView>? = null
    private var setAvatarSpecificUiJob: Job? = null
    private var stopMusicJob: Job? = null
    private var godAvatarListAdapter: GodAvatarListAdapter? = null
    private var currentGodIndexChangeCallback: Observable.OnPropertyChangedCallback? = null
    private var onPropertyChangedCallback: Observable.OnPropertyChangedCallback? = null
    private var garlandAnimation: Animation? = null
    private var llm: LinearLayoutManager? = null

    // Utils
    var shankhUtil: ShankhUtil? = null
    private var thaliUtil: ThaliUtil? = null
    private var onToolSelected: TempleToolsListFragment.TempleToolBottomsheetListener? = null
    private var openToolsBSByDeeplinkCallback: ((isNewToolDeeplink: Boolean?, autoSelectedTool: String?, reOpenToolsBSAfterFolderVisit: Boolean?) -> Unit)? =
        null
    private var flowerRetentionViewsList: ArrayList<ImageView>? = null
    private var flowerRunnable: Runnable? = null
    private var godPosition: Int? = null
    private var avatarArrayList: ArrayList<GodAvatars> = ArrayList()

    private var flowerHandler: Handler? = null

    private var lastShoweredFlowerDensity = 40f

    private var showPillAfterAarti: Boolean = false


    // Showers flowers (or the flower GIF when animations are off) and schedules the next round
    private fun flowerShowerTick(binding: GodAvatarListBinding) {
        // requireContext throws once the fragment is detached; runCatching keeps a late tick from
        // crashing and also stops further rescheduling.
        runCatching {
            if (requireContext().checkAnimationDisabled()) {
                loadFlowerShowerGif()
            } else {
                EmojiShowerUtil(requireContext(), binding.constraintRoot).showerEmojis(
                    resId = R.drawable.flower_small,
                    showerDensity = lastShoweredFlowerDensity
                )
            }
            // Reschedules itself every 4000 ms; the non-null assertion throws if flowerRunnable is
            // null, and runCatching swallows it, which ends the loop silently.
            flowerHandler?.postDelayed(flowerRunnable!!, 4000)
        }
    }

    private fun togglePaidAartiMode() {
        val binding = binding ?: return
        // An unknown enabled state leaves the mode untouched rather than guessing a direction.
        val isEnabled = aartiMode.isEnabled ?: return
        if (isEnabled) {
            toggleAartiMode(false)
            if (showPillAfterAarti) {
                sharedViewModel.godsInfo?.aartiDetails?.pillInfo?.text?.let { text ->
                    firePaidAartiModeEvent("mndr_aarti_pm_mode_debit_pill_impression", "impression", "hidden")
                    showPillNudgeAfterAarti(binding.pillNudgeContainer, text)
                }
                showPillAfterAarti = false
            }
        } else {
            sharedViewModel.godsInfo?.aartiDetails?.let { aartiDetails ->
                val totalCoins = prefsInstance.getString("total_coins", "")?.toIntOrNull() ?: 0
                // A missing aarti price counts as 0, which makes any balance sufficient.
                if (totalCoins >= (aartiDetails.aartiPrice ?: 0)) {
                    if (aartiDetails.pillInfo == null) {
                        aartiDetails.sufficientPmBottomsheetInfo?.let { bsData ->
                            showPaidAartiBottomsheet(bsData, {
                                firePaidAartiModeEvent(
                                    "mndr_aarti_pm_mode_confirm_bs_cta_click",
                                    pmOfferAvailedBanner = "hidden"
                                )
                                toggleAartiMode(true)
                                fireAArtiPMDebitEvent()
                            }, {
                                firePaidAartiModeEvent("mndr_aarti_pm_mode_confirm_bs_dismiss")
                            })
                        } ?: run {
                            toggleAartiMode(true)
                            fireAArtiPMDebitEvent(pmOfferAvailedBanner = "hidden")
                        }
                    } else {
                        // Marks that the pill nudge must be shown once when this aarti is turned
                        // off; the flag is cleared after that single showing.
                        showPillAfterAarti = true
                        toggleAartiMode(true)
                        fireAArtiPMDebitEvent(pmOfferAvailedBanner = "hidden")
                    }
                    Unit
                } else {
                    firePaidAartiModeEvent("mndr_aarti_pm_mode_insufficient_bs_impression", "impression")
                    aartiDetails.insufficientPmBottomsheetInfo?.let { bsData ->
                        showPaidAartiBottomsheet(bsData, {
                            firePaidAartiModeEvent("mndr_aarti_pm_mode_insufficient_bs_cta_click")
                            findNavController().safeNavigateToDeepLink(
                                Uri.parse(bsData.deeplink),
                                requireContext()
                            )
                        }, {
                            firePaidAartiModeEvent("mndr_aarti_pm_mode_insufficient_bs_dismiss")
                        })
                    }
                }
            } ?: toggleAartiMode(true)
        }
    }

    private fun unRegisterForMqttMessage() {}

    /**
     * Keeps the current player position and song duration updated while a song is playing or paused.
     */
    private fun updateCurrentPlayerPosition() {
        // The polling coroutine starts only if a song is already playing or paused at call time;
        // in any other state nothing is launched.
        if (mainViewModel.playbackState?.value?.state == PlaybackStateCompat.STATE_PLAYING ||
            mainViewModel.playbackState?.value?.state == PlaybackStateCompat.STATE_PAUSED
        ) {
            lifecycleScope.launch {
                // Loops until lifecycleScope is cancelled; polls every 100 ms and posts only when
                // the computed position differs from the last one, so observers are not flooded
                // with equal values.
                while (true) {
                    val position = mainViewModel.playbackState.value?.let {
                        var pos = it.position
                        if (it.state == PlaybackStateCompat.STATE_PLAYING) {
                            val timeDelta = SystemClock.elapsedRealtime() - it.lastPositionUpdateTime
                            // While playing, the stored position is only as fresh as
                            // lastPositionUpdateTime, so elapsed time scaled by speed is added;
                            // e.g. position 10000 ms, 500 ms elapsed at speed 1.0 gives 10500.
                            pos = (timeDelta * it.playbackSpeed + pos).toLong()
                        }
                        pos
                    }


                    if (mainViewModel.curPlayerPosition.value != position) {
                        // A null playback state posts 0, so observers never see a null position
                        // from this loop.
                        mainViewModel.curPlayerPosition.postValue(position ?: 0)
                        mainViewModel.curSongDuration.postValue(MusicService.curSongDuration)
                    }

                    delay(100)
                }
            }
        }
    }

    fun getParentActivity(): MainActivity {
        return activity as MainActivity
    }

    fun loadMusicIcon(
        avatars: GodAvatars,
    ) {
        val binding = binding ?: return
        try {
            if (isAdded && view != null) {
                // While a song plays the music icon is left unchanged, so the avatar's default
                // icon does not replace the playing state.
                if (mainViewModel.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING) {
                    return
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    binding.musicImg.load(avatars.musicIconUrl)
                }
            }
        } catch (e: Exception) {
            AppLogger.e("Mandir Music Icon Error : $e")
        }
    }

    /**
     * JSONObject.put throws JSONException only for invalid values such as NaN numbers; all values
     * here are strings.
     */
    @Throws(JSONException::class)
    fun mixpanel(
        godId: String, avatarCode: String, avatarPosition: String, godType: String,
    ): JSONObject {
        val mixpanelImpressionProps = JSONObject()
        mixpanelImpressionProps.put("source_location", "mandir")
        mixpanelImpressionProps.put("source_id", MainMandirViewModel.godImpressionType)
        mixpanelImpressionProps.put("god_id", godId)
        mixpanelImpressionProps.put("god_avatar_code", avatarCode)
        mixpanelImpressionProps.put("avatar_position", avatarPosition)
        mixpanelImpressionProps.put("god_type", godType)
        return mixpanelImpressionProps
    }

    /**
     * Any failure while logging or navigating is swallowed, so a tap on the plus icon never
     * crashes the screen.
     */
    override fun navigateToGodSelectionFragment() {
        try {
            fireNavigationEvent("plus_icon")
            navigateFromAvatarToGodSelectionLanding()
        } catch (_: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read before setBaseFragmentValues so selectedGodModel's code is available
        // as the aarti code; super.onCreate runs after both.
        getGodModelArgs()
        setBaseFragmentValues(
            screenName = "mandir",
            sourceName = "avatar",
            aartiCode = selectedGodModel?.code
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GodAvatarListBinding.inflate(inflater, container, false)
        // The tag carries the tab position so this fragment's root view can be located by
        // position.
        binding?.root?.tag = "myview$godPosition"
        return binding?.root
    }

    override fun onDestroyView() {
        // All teardown is wrapped so that one failing step cannot skip super.onDestroyView; later
        // steps after a failure are skipped, though.
        runCatching {
            unRegisterForMqttMessage()
            // The callback is removed from the shared listeners before being nulled, so the shared
            // observable does not keep this view alive.
            onPropertyChangedCallback?.let {
                observerUtil.mandirAvatarOnboardingListeners.removeOnPropertyChangedCallback(it)
            }
            onPropertyChangedCallback = null

            // release the music players
            musicPlayer?.release()
            musicPlayer = null
            musicPlayer1?.release()
            musicPlayer1 = null

            avatarArrayList.clear()
            selectedGodModel = null

            binding = null

            currentGodIndexChangeCallback = null
            shankhUtil = null
            thaliUtil = null
            stopMusicJob = null

            garlandAnimation = null
            selectedGodModel = null
            ownGod = null
            ownGodSelectModel = null
            openToolsBSByDeeplinkCallback = null
            godAvatarListAdapter = null
            flowerRetentionViewsList = null
            carpetItemViews = null
            onToolSelected = null
            // Arguments are cleared only when the fragment is no longer added, so a fragment that
            // stays added keeps them for recreating its view.
            if (!isAdded) {
                arguments = null
            }
            flowerHandler = null
            llm = null
            setAvatarSpecificUiJob = null
            sharedViewModel.navigateToAvatarForGod = null
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onMessageArrived(message: MqttNotification) {
        super.onMessageArrived(message)
        showInAppNudge(message, "god", view = view)
    }

    companion object {
        /**
         * Both god models are stored as Serializable, so SelectGodModel must stay serializable for
         * these arguments to be saved and restored.
         */
        fun newInstance(
            aartiAnimUrl: String,
            aartiSongUrl: String,
            number: Int,
            ccgc: SelectGodModel?,
            ownGod: SelectGodModel?,
        ): GodAvatarListFragment {
            val fragment = GodAvatarListFragment()
            val bundle = Bundle()
            bundle.putInt("tab_number", number)
            bundle.putSerializable("selected_god", ccgc)
            bundle.putString("aarti_anim_url", aartiAnimUrl)
            bundle.putString("aarti_song_url", aartiSongUrl)
            bundle.putSerializable("own_god", ownGod)
            fragment.arguments = bundle
            return fragment
        }
    }
}
