/*
 * Shows a god's temple tool categories as tabs over a ViewPager2 in an expanded bottom sheet, and
 * passes tool picks to a listener given to newInstance. The factory packs the god fields into
 * arguments, and onViewCreated reads them back before anything else runs. After that it reads the
 * saved offering count, observes the category LiveData from the view model and renders each
 * emission, and wires the back-press lambda, the click listeners and the leaderboard icon. An
 * ExoPlayer and a CountDownTimer run a tutorial video with a seek bar and a play/pause toggle, and
 * both are released when the view is destroyed. State is kept in three places: the activity-scoped
 * shared view model holds the last selected category, preferences hold the saved tab position and
 * the nudge flags, and a companion flag tracks whether any instance is showing.
 */
package com.fennevia.v2.templetools.ui

import timber.log.Timber
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.eudycontreras.indicatoreffectlib.views.IndicatorView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fennevia.R
import com.fennevia.model.LeaderBoardEntry
import com.fennevia.notifa.model.MqttNotification
import com.fennevia.v2.common.addVideoFragment
import com.fennevia.v2.common.fragments.BottomSheetBaseFragment
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.isVisible
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.common.visible
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel
import com.fennevia.v2.musicplayer.util.Util
import com.fennevia.v2.templetools.data.model.Category
import com.fennevia.v2.templetools.data.model.PrayerInfo
import com.fennevia.v2.templetools.data.model.TempleToolCategoryResponse
import com.fennevia.v2.templetools.data.model.Tool
import com.fennevia.v2.templetools.data.model.database.provider.MandirOfferingsDatabaseProvider
import com.fennevia.v2.templetools.ui.TempleToolsListFragment.TempleToolBottomsheetListener
import com.fennevia.v2.templetools.ui.adapter.TempleToolsViewpagerAdapter
import com.fennevia.v2.templetools.ui.viewmodel.TempleToolsBottomSheetViewModel
import com.fennevia.v2.uicomponents.FileDownloadWorker
import com.fennevia.v2.uicomponents.NudgeBalloonFactory
import com.fennevia.v2.uicomponents.lightsweep.ShineTextView
import databinding.FragmentTempleToolsBottomSheetBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navgraph.GlobalNavDirections
import network.ResourceStatus
import org.json.JSONObject
import org.koin.android.ext.android.inject
import app.preferences.AppPreferences

/**
 * The binding type given to the base fragment is the one getViewBinding inflates; binding is read
 * throughout, so every use sits between view creation and view destruction.
 */
class TempleToolsBottomSheet : BottomSheetBaseFragment<FragmentTempleToolsBottomSheetBinding>() {

    /**
     * Resolved lazily through Koin injection on first access; getTempleTools is its only caller
     * here.
     */
    private val viewModel: TempleToolsBottomSheetViewModel by inject()
    /**
     * Replaced by initAndSetAdapter on first load and again whenever a later response has more
     * categories than the first one.
     */
    private var adapter: TempleToolsViewpagerAdapter? = null
    private val carpetItemsDB: MandirOfferingsDatabaseProvider by inject()
    /**
     * Set only by newInstance and never put in the arguments Bundle, so an instance the system
     * re-creates from its arguments has null here, and every call made through the safe call is
     * skipped.
     */
    private var templeToolBottomsheetListener: TempleToolBottomsheetListener? = null
    private var prayerInfo: PrayerInfo? = null
    /**
     * Built on the first initExoPlayer call, then released and set to null in onDestroyView.
     */
    var simpleExoPlayer: ExoPlayer? = null
    private var leaderBoardEntry: LeaderBoardEntry? = null
    /**
     * Starts from the stored click count read in getTotalOfferings, then grows by one for each
     * non-instrument tool picked in the sheet. It is compared with the god's prayer completion
     * steps to decide whether the tutorial video entry shows.
     */
    private var totalOfferings = 0
    private var godId: String = ""
    private var godCode: String = ""
    private var godName: String = ""
    private var godType: String = ""
    private var source: String = ""
    private var godPosition = ""
    private var avatarPos = ""
    /**
     * Assigned only in receiveData. Reading it earlier throws
     * UninitializedPropertyAccessException, so every use must come after onViewCreated has called
     * receiveData.
     */
    private lateinit var godAvatarCode: String
    /**
     * Code of the category to open first. When it is empty or matches no category, renderTools
     * falls back to position 0.
     */
    private var deeplinkCategory = ""
    /**
     * Only when this equals 1 is the pager position saved on pause and restored on the next
     * render. A Bundle without the key yields 0, which turns both off.
     */
    private var buttonPosition = 1
    private var maxOfferingsSize = 0
    /**
     * Both limits are passed to the adapter unchanged; a missing argument reads as 0.
     */
    private var maxFLowerShowerSize = 0

    private val prefsInstance: AppPreferences by inject()
    private val sharedViewModel: MainActivitySharedViewModel by activityViewModels()
    /**
     * Drives the seek bar and remaining-time label. It is cancelled on pause, on stop and on view
     * destruction, and rebuilt by prepareSeekbar.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * The constants are Bundle keys shared by newInstance and receiveData, so renaming one must be
     * done in both places.
     */
    companion object {
        const val SOURCE = "source"
        const val GOD_ID = "god_id"
        const val GOD_TYPE = "god_type"
        const val GOD_NAME = "god_name"
        const val GOD_AVATAR_CODE = "god_avatar_code"
        const val GOD_POS = "god_pos"
        const val GOD_AVATAR_POS = "god_avatar_pos"
        const val CATEGORY = "category"
        const val BUTTON_POSITION = "button_position"
        const val MAX_OFFERINGS_ITEMS = "maxOfferingItems"
        const val MAX_FLOWER_SHOWER_ITEMS = "maxFlowerShowerItems"
        const val LEADER_BOARD_ENTRY = "leader_board_entry"
        const val GOD_CODE = "god_code"
        const val TAG = "TempleToolsBottomSheet"
        /**
         * Stored in the companion, so one value is shared by every instance in the process.
         * onViewCreated sets it true, onDestroyView sets it false, and other code can read or set
         * it through the two functions below.
         */
        private var isBSVisible = false
        /**
         * The listener goes straight into the field while everything else goes into arguments.
         * Nullable category and godCode are stored as null and later read back as empty strings.
         */
        fun newInstance(
            godId: String,
            godAvatarCode: String,
            listener: TempleToolBottomsheetListener,
            godName: String,
            godType: String,
            avatarPos: String,
            godPos: String,
            category: String?,
            buttonPosition: Int,
            maxOfferingsItems: Int,
            maxFlowerShowerItems: Int,
            source: String,
            leaderBoardEntry: LeaderBoardEntry?,
            godCode: String?
        ): TempleToolsBottomSheet {
            val bottomsheet = TempleToolsBottomSheet()
            val args = Bundle()
            args.putString(SOURCE, source)
            args.putString(GOD_ID, godId)
            args.putString(GOD_TYPE, godType)
            args.putString(GOD_NAME, godName)
            args.putString(GOD_AVATAR_POS, avatarPos)
            args.putString(GOD_POS, godPos)
            args.putString(GOD_AVATAR_CODE, godAvatarCode)
            args.putString(CATEGORY, category)
            args.putInt(BUTTON_POSITION, buttonPosition)
            args.putInt(MAX_OFFERINGS_ITEMS, maxOfferingsItems)
            args.putInt(MAX_FLOWER_SHOWER_ITEMS, maxFlowerShowerItems)
            // LeaderBoardEntry has to be Serializable for the Bundle to hold it; a null entry is
            // stored as null and read back as null.
            args.putSerializable(LEADER_BOARD_ENTRY, leaderBoardEntry)
            args.putString(GOD_CODE, godCode)
            bottomsheet.arguments = args
            bottomsheet.templeToolBottomsheetListener = listener
            return bottomsheet
        }

        fun isBSVisible(): Boolean {
            return isBSVisible
        }

        fun setBSVisible(bsVisible: Boolean) {
            isBSVisible = bsVisible
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because DialogFragment reads the style when it builds the dialog,
        // which happens later in onCreateDialog through the theme property.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CustomBottomSheetDialogThemeTransparentBg
        )
        // Passes the screen name to the base fragment.
        setBaseFragmentValues("temple_tools_bottom_sheet")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(
            requireContext(),
            theme
        )
        // Forces the expanded state so the sheet opens at full height instead of its peek height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return bottomSheetDialog
    }

    /**
     * The listener is cleared here, after onDestroyView, so the onDismiss call made from
     * saveLastStateAndDismiss during view destruction still reaches it.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.templeToolBottomsheetListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // saveLastStateAndDismiss also runs in every onPause, so the listener's onDismiss can be
        // called once per pause and once more here.
        saveLastStateAndDismiss()
        simpleExoPlayer?.release()
        simpleExoPlayer = null
        countDownTimer?.cancel()
        countDownTimer = null
        // Cleared last so the shared flag reads false once this view is gone.
        isBSVisible = false
    }

    override fun onMessageArrived(notification: MqttNotification) {
        super.onMessageArrived(notification)
        // Only in-app nudges are handled. The NT_SHINE_V1 affirmative template starts the shine
        // animation on the main thread; any other template is passed to showInAppNudge, anchored
        // on this fragment's root view.
        if (notification?.type == "inapp_nudge") {
            val affirmative = notification.customData?.inappNudge?.affirmative
            if (affirmative?.template == "NT_SHINE_V1") {
                lifecycleScope.launch(Dispatchers.Main) {
                    shineAnimator?.start()
                }
            } else {
                showInAppNudge(notification, "mandir_bottomsheet", anchorView = view)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stores the tab position and notifies the listener each time the sheet is paused, not
        // only when it is closed.
        saveLastStateAndDismiss()
    }

    override fun onStop() {
        super.onStop()
        // Playback is paused only if it was running. The icon shows play and isPaused is set, so
        // the next tap on the button resumes playback.
        if (simpleExoPlayer?.isPlaying == true) {
            binding.ivPausePlay.setImageResource(R.drawable.ic_play_arrow_white)
            simpleExoPlayer?.playWhenReady = false
            countDownTimer?.cancel()
            isPaused = true
        }
    }

    /**
     * receiveData must run first, because every later step reads the god fields, the deeplink
     * category or the leaderboard entry it fills in.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isBSVisible = true
        receiveData()
        getTotalOfferings()
        getTempleTools(godId, godAvatarCode)
        fireImpressionEvent()
        registerLambdaReceiver()
        setListeners()
        setLeaderBoardEntryPoint()
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentTempleToolsBottomSheetBinding {
        return FragmentTempleToolsBottomSheetBinding.inflate(inflater, container, false)
    }

    /**
     * A missing string argument becomes an empty string and a missing int becomes 0. The deeplink
     * category is also copied into the shared view model so other screens see the same starting
     * category.
     */
    private fun receiveData() {
        arguments?.also {
            godId = it.getString(GOD_ID).orEmpty()
            godAvatarCode = it.getString(GOD_AVATAR_CODE).orEmpty()
            source = it.getString(SOURCE).orEmpty()
            godName = it.getString(GOD_NAME).orEmpty()
            godType = it.getString(GOD_TYPE).orEmpty()
            godPosition = it.getString(GOD_POS).orEmpty()
            avatarPos = it.getString(GOD_AVATAR_POS).orEmpty()
            deeplinkCategory = it.getString(CATEGORY).orEmpty()
            buttonPosition = it.getInt(BUTTON_POSITION)
            maxOfferingsSize = it.getInt(MAX_OFFERINGS_ITEMS)
            maxFLowerShowerSize = it.getInt(MAX_FLOWER_SHOWER_ITEMS)
            getSharedViewModel().lastSelectedToolCat = deeplinkCategory
            // From API 33 the typed getSerializable overload is used. Older releases use the
            // untyped call, and the as? cast gives null when the stored object is not a
            // LeaderBoardEntry.
            leaderBoardEntry = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(LEADER_BOARD_ENTRY, LeaderBoardEntry::class.java)
            } else {
                it.getSerializable(LEADER_BOARD_ENTRY) as? LeaderBoardEntry
            }
            godCode = it.getString(GOD_CODE).orEmpty()
        }
    }

    private fun registerLambdaReceiver() {
        // This replaces whatever lambda the shared view model held before. The activity passes a
        // tag, and only this sheet's TAG is acted on: the first back press closes an open video
        // and stops the player, and the next one dismisses the sheet.
        getSharedViewModel().onActivityBckPressed = {
            if (it == TAG) {
                if (binding.groupVideo.isVisible()) {
                    binding.groupVideo.gone()
                    simpleExoPlayer?.stop()
                    fireCommonPrayerEvent(
                        "prayer_completion_tutorial_back",
                        "app",
                        "click"
                    )
                } else {
                    dismiss()
                }

            }
        }

        // The title is replaced only when showTxt is true and the header is non-empty; otherwise
        // the current title stays.
        observerUtil.showToolsBottomSheetTitle = { showTxt, header ->
            if (showTxt && header.isNotEmpty()) {
                binding.tvToolsTitle.text = header
            }
        }
    }

    /**
     * Despite the name it does not dismiss the sheet. It saves the current pager page and tells
     * the listener. For example, leaving while on page 3 with buttonPosition 1 stores 3, and the
     * next renderTools opens page 3.
     */
    private fun saveLastStateAndDismiss() {
        if (buttonPosition == 1) {
            // The first argument is the value and the second is the preference key.
            prefsInstance.putInt(
                binding.vpTools.currentItem,
                "last_opened_tools_category_position"
            )
        }
        templeToolBottomsheetListener?.onDismiss()
    }

    /**
     * Each call builds a new adapter and attaches it to the pager, which drops the current pages.
     * The attendance milestone experiment is read from the shared view model's god info at the
     * moment of the call.
     */
    private fun initAndSetAdapter() {
        adapter = TempleToolsViewpagerAdapter(
            this,
            null,
            godId,
            godName,
            godType,
            godPosition,
            avatarPos,
            godAvatarCode = godAvatarCode,
            maxOfferingsItems = maxOfferingsSize,
            maxFlowerShowerItems = maxFLowerShowerSize,
            attendanceMilestoneExp = getSharedViewModel().godsInfo?.attendanceMilestoneExperiment
        )
        binding.vpTools.adapter = adapter
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun setListeners() {
        binding?.apply {
            // Skips forward by 10 seconds but never past the end. At 55 000 ms of a 60 000 ms
            // video, 65 000 is over the duration, so it seeks to 60 000.
            ivSkipForward.setOnClickListener {
                simpleExoPlayer?.also { exoPlayer ->
                    val position = exoPlayer.currentPosition + 10000L
                    exoPlayer.seekTo(if (position > exoPlayer.duration) exoPlayer.duration else position)
                }
            }
            // Skips back by 10 seconds, stopping at 0. At 4 000 ms the target is -6 000, so it
            // seeks to 0.
            ivSkipBack.setOnClickListener {
                simpleExoPlayer?.also { exoPlayer ->
                    val position = exoPlayer.currentPosition - 10000L
                    exoPlayer.seekTo(if (position < 0L) 0L else position)
                }
            }
            // isPaused holds the last state this toggle set. Pausing also cancels the timer, so on
            // resume the timer is rebuilt through prepareSeekbar once at least one tick has set
            // pendingMillis. A video that has ended is rewound to 0 and played instead.
            ivPausePlay.setOnClickListener {
                if (!isPaused) {
                    ivPausePlay.setImageResource(R.drawable.ic_play_arrow_white)
                    simpleExoPlayer?.playWhenReady = false
                    countDownTimer?.cancel()
                } else {
                    ivPausePlay.setImageResource(R.drawable.ic_player_overlay_pause)
                    if (simpleExoPlayer?.playbackState == Player.STATE_ENDED) {
                        simpleExoPlayer?.also { exoPlayer ->
                            exoPlayer.seekTo(0L)
                            exoPlayer.playWhenReady = true
                        }
                    } else {
                        simpleExoPlayer?.playWhenReady = true
                        if (pendingMillis != 0L) {
                            prepareSeekbar()
                        }
                    }
                }
                // The flag is flipped after either branch, so it always ends up opposite to the
                // state it held at the start of the tap.
                isPaused = !isPaused
            }
            // Empty listeners make these views clickable, so taps on them are consumed instead of
            // reaching the views underneath.
            exoVv.setOnClickListener {
            }
            tvToolsTitle.setOnClickListener {
            }
            // Does the same as the first back press handled in registerLambdaReceiver: it hides
            // the video, stops the player and logs the same event.
            mcvVideoBack.setOnClickListener {
                groupVideo.gone()
                simpleExoPlayer?.stop()
                fireCommonPrayerEvent(
                    "prayer_completion_tutorial_back",
                    "app",
                    "click"
                )
            }
            ivLeaderBoard.setOnClickListener {
                // The click is logged before the URL is checked, so it is recorded even when the
                // toast is shown instead.
                fireLeaderBoardIconClickEvent(godId, godCode)
                if (leaderBoardEntry?.webViewUrl != null) {
                    leaderBoardEntry?.webViewUrl?.also { webViewUrl ->
                        val action = GlobalNavDirections.LeaderBoardWebViewAction()
                            .setGodId(godId)
                            .setUrl(webViewUrl)
                            .setSource(screen)
                            .setGodCode(godCode)
                        // The sheet is dismissed after navigating so it does not stay on top of
                        // the leaderboard web view.
                        findNavController().navigate(action)
                        dismiss()
                    }
                } else {
                    Toast.makeText(
                        requireContext(),
                        R.string.something_went_wrong,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun prepareSeekbar() {
        simpleExoPlayer?.also { exoPlayer ->
            val videoDuration = exoPlayer.duration
            val seekBar = binding.sbVideoTime
            // The timer runs for the full duration read when playback became ready, not for the
            // time left, and ticks once per second. A new timer is made on every ready state and
            // on resume; the old one is cancelled here before the new one replaces the field.
            countDownTimer?.cancel()
            countDownTimer = object : CountDownTimer(videoDuration, 1000) {
                // Progress is a percentage of the duration taken when the timer was built. For a
                // 120 000 ms video at position 30 000, progress is 25, pendingMillis is 90 000 and
                // the label shows the remaining 90 000 ms as minutes and seconds.
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        // Returns from the tick without changes once the player has been released
                        // and the field is null.
                        val currentPosition = simpleExoPlayer?.currentPosition ?: return
                        pendingMillis = (videoDuration - currentPosition)
                        currentProgress = (currentPosition * (100))
                            .div(videoDuration).toInt()
                        seekBar.progress = currentProgress
                        val fomatedTime =
                            Util.formatDurationToMMSS(videoDuration - currentPosition)
                        binding.tvVideoTime.text = fomatedTime
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // When the timer runs out, playback is stopped and rewound to the start.
                override fun onFinish() {
                    simpleExoPlayer?.setPlayWhenReady(false)
                    simpleExoPlayer?.seekTo(0)
                }
            }.start()
            seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only drags by the user seek. Progress set from onTick reports fromUser
                    // false, so those updates do not feed back into the player. Dragging to 50 on
                    // a 120 000 ms video seeks to 60 000.
                    if (fromUser) {
                        simpleExoPlayer?.seekTo(progress * videoDuration / 100)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                }
            })
        }
    }

    /**
     * The two local variables are captured by the observer and live as long as it does.
     * oldCategoryResponse keeps the first non-null response, and every later emission is compared
     * with that first one, not with the one before it. Emissions without data show the shimmer and
     * return. Both LOADING and SUCCESS with data are rendered, so data that comes with a loading
     * status is shown before the final result.
     */
    private fun getTempleTools(godId: String, godAvatarCode: String) {
        var oldCategoryResponse: TempleToolCategoryResponse? = null
        var newCategoryNewResponse: TempleToolCategoryResponse? = null
        initAndSetAdapter()
        startDataLoadTrace()
        // Falls back to new_mandir_variant_1 whether the key is absent or the stored value is
        // null.
        val variant = prefsInstance.getString(
            "mandir_variant",
            "new_mandir_variant_1"
        ) ?: "new_mandir_variant_1"
        Timber.d("variantTest Tools API: $variant")
        viewModel.getTempleTools(
            godId, godAvatarCode, variant
        ).observe(viewLifecycleOwner) {
            try {
                val response = it?.data
                if (response == null) {
                    binding.shimmerTab.visibility = View.VISIBLE
                    binding.shimmerTab.startShimmer()
                    return@observe
                }
                when (it.status) {
                    ResourceStatus.LOADING, ResourceStatus.SUCCESS -> {
                        // Tells the shared view model whether this emission is marked complete.
                        getSharedViewModel().areToolsFromServer.postValue(it.isComplete)
                        stopDataLoadTrace()
                        if (oldCategoryResponse == null) {
                            oldCategoryResponse = it.data
                            // The first data is rendered with isOld true, which pushes it into the
                            // adapter and marks tools as cached.
                            renderTools(it.data!!, true)
                        } else {
                            newCategoryNewResponse = it.data
                            // Uses List equality, which compares the categories element by element
                            // with their equals.
                            if (oldCategoryResponse?.categories != newCategoryNewResponse?.categories) {
                                val oldSize = oldCategoryResponse?.categories?.size ?: 0
                                val newSize = newCategoryNewResponse?.categories?.size ?: 0
                                // The adapter is rebuilt only when the list grew. If the first
                                // response had 4 categories and a later one has 6, a new adapter
                                // is built; if it has 3, the existing adapter just receives the
                                // new data.
                                if (oldSize < newSize) {
                                    initAndSetAdapter()
                                }
                                renderTools(newCategoryNewResponse!!, true)
                            } else {
                                // Data with the same categories is not pushed to the adapter
                                // again. The render still sets up the listeners, the tabs and the
                                // page position.
                                renderTools(newCategoryNewResponse!!, false)
                            }
                        }
                    }

                    else -> {}
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * isOld true means the response is given to the adapter and the tools_cached preference is
     * set; false skips both. The shimmer is hidden first because the loading path in
     * getTempleTools shows it.
     */
    private fun renderTools(response: TempleToolCategoryResponse, isOld: Boolean = false) {
        startRenderTrace()
        binding.shimmerTab.apply {
            visibility = View.GONE
            stopShimmer()
        }
        var defaultPos = 0
        val categories = response.categories
        // Picks the first category whose code equals the deeplink code. With categories flower,
        // instrument and a third one and a deeplink of instrument, defaultPos becomes 1; when
        // nothing matches it stays 0.
        if (deeplinkCategory.isNotEmpty()) {
            val listSize = categories!!.size
            for (i in 0 until listSize) {
                if (categories[i].code == deeplinkCategory) {
                    defaultPos = i
                    break
                }
            }
        }
        // Only a response that carries prayer info replaces the stored prayerInfo and refreshes
        // the video entry. Otherwise the earlier value stays.
        response.info?.also { toolCategoryInfo ->
            toolCategoryInfo.prayerInfo?.also { prayerInfo ->
                this.prayerInfo = prayerInfo
                setInfoVideoLayout(prayerInfo)
            }
        }
        if (isOld) {
            adapter?.setData(response)
            prefsInstance.putBoolean("tools_cached", true)
        }
        // Wraps the outer listener. Every pick is forwarded first, and then the sheet reacts by
        // category: flower and instrument picks keep it open and refresh the tutorial entry, and
        // any other category closes it.
        adapter?.setToolSelectedListener(object : TempleToolBottomsheetListener {
            override fun onTempleToolSelected(selectedTool: Tool, category: String) {
                templeToolBottomsheetListener?.onTempleToolSelected(selectedTool, category)
                // Instrument picks are the only ones not counted toward totalOfferings.
                val isInstrumentTool = category == "instrument"
                if (!isInstrumentTool) {
                    totalOfferings += 1
                }
                if (category == "flower" || category == "instrument") {
                    prayerInfo?.also { prayerInfo ->
                        val prayerSteps =
                            getSharedViewModel().currentGodData?.prayerCompletionSteps ?: 5
                        // 1..<prayerSteps covers 1 to prayerSteps − 1. With the default of 5
                        // steps, counts 1 to 4 show the video entry, and 0 or 5 and above hide it.
                        // Nothing changes when prayerInfo is null.
                        if (totalOfferings in 1..<prayerSteps) {
                            if (binding.groupVideoInfo.visibility != View.VISIBLE) {
                                setInfoVideoLayout(prayerInfo)
                            }
                        } else {
                            binding.groupVideoInfo.gone()
                        }
                    }
                } else {
                    dismiss()
                }
            }

            override fun onDismiss() {
                dismiss()
            }
        })
        binding.vpTools.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val category = categories?.getOrNull(position) ?: return
                // Compares against the position kept in the shared view model, so selecting the
                // page that is already recorded does not log a tab click or change the title
                // again.
                if (getSharedViewModel().lastSelectedToolCatPosition != position) {
                    getSharedViewModel().lastSelectedToolCat = category.code ?: ""
                    fireTabClickEvent(category.code.orEmpty(), category)
                    getSharedViewModel().lastSelectedToolCatPosition = position
                    // Uses the category header for the title and falls back to its name when the
                    // header is null or empty.
                    val headerTitle = category.header
                    if (!headerTitle.isNullOrEmpty()) {
                        binding.tvToolsTitle.text = headerTitle
                    } else {
                        binding.tvToolsTitle.text = category.name
                    }
                }
            }
        })

        // This uses the last selected position from the shared view model, not the page about to
        // be shown. When that position is past the end of the list, the title is left empty.
        binding.tvToolsTitle.text =
            categories?.getOrNull(getSharedViewModel().lastSelectedToolCatPosition)?.header ?: ""
        binding.shadowTop.visibility = View.VISIBLE
        // Builds a custom view for each tab from custom_tab_layout. The mediator keeps the tabs
        // and the pager pages in sync once attached.
        TabLayoutMediator(
            binding.tabCategories,
            binding.vpTools
        ) { tab: TabLayout.Tab, position: Int ->
            val customTabView = LayoutInflater.from(binding.tabCategories.context)
                .inflate(R.layout.custom_tab_layout, null) as ViewGroup
            val tvTitle: ShineTextView = customTabView.findViewById(R.id.tv_title)
            // Long category names are cut to 12 characters
            val title = categories?.get(position)?.name?.let { name ->
                if (name.length > 15) name.take(12) + "..." else name
            }.orEmpty()
            // A 20-character name shows as its first 12 characters plus three dots, 15 in all; a
            // name of 15 characters or fewer shows in full.
            tvTitle.text = title
            tabTextViews.add(tvTitle)
            // A tap stops a running shine animation before selecting the tab. The event logs the
            // title as shown, which may be truncated, while onPageSelected logs the category code.
            tvTitle.setOnClickListener {
                if (shineAnimator?.isRunning == true) {
                    shineAnimator?.cancel()
                }
                tab.select()
                fireTabClickEvent(title, categories?.get(position))
            }
            tab.setCustomView(customTabView)
            val selectedColor = tvTitle.context.resources.getColor(R.color.white)
            val unselectedColor =
                tvTitle.context.resources.getColor(R.color.unselected_tab_text_color)
            // Every tab starts in the unselected colour. The listener below recolours the tab
            // named in each select or unselect event, and it is added once per tab because it sits
            // inside the per-tab callback.
            tvTitle.setTextColor(unselectedColor)
            binding.tabCategories.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<TextView>(R.id.tv_title)?.setTextColor(selectedColor)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<TextView>(R.id.tv_title)?.setTextColor(unselectedColor)
                }
            })
        }.attach()
        // The saved position takes priority only when buttonPosition is 1 and the saved value is
        // non-zero. A saved 2 opens page 2 even when the deeplink matched page 1, and a saved 0
        // falls back to defaultPos. Passing false jumps to the page without a smooth scroll.
        lifecycleScope.launch {
            if (buttonPosition == 1 && prefsInstance.getInt(
                    "last_opened_tools_category_position"
                ) != 0
            ) {
                binding.vpTools.setCurrentItem(
                    prefsInstance.getInt(
                        "last_opened_tools_category_position"
                    ), false
                )
            } else
                binding.vpTools.setCurrentItem(defaultPos, false)
        }
        stopRenderTrace()
    }

    /**
     * runCatching discards any exception thrown while the event is built or logged, so analytics
     * failures never reach the caller.
     */
    internal fun fireCommonPrayerEvent(
        eventName: String,
        eventCategory: String = "app",
        eventAction: String = "click"
    ) {
        runCatching {
            analyticsInstance.logEvent(
                event = eventName,
                eventType = eventCategory,
                subType = eventAction,
                source = "mandir",
                location = godId,
                attr1 = godPosition,
                attr2 = godAvatarCode,
                isMqttEvent = true,
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("god_id", godId)
                    put("god_name", godName)
                    put("god_position", godPosition)
                    put("god_avatar_code", godAvatarCode)
                    put("avatar_position", avatarPos)
                    put("god_type", godType)
                }
            )
        }
    }


    /**
     * Runs in onViewCreated before any category has loaded, so all four item counts are sent as
     * empty strings.
     */
    private fun fireImpressionEvent() {
        runCatching {
            analyticsInstance.logEvent(
                event = "mndr_itms_bs_impression",
                eventType = "user",
                subType = "impression",
                source = "mandir",
                location = source,
                attr1 = deeplinkCategory,
                attr2 = "",
                attr3 = "",
                attr4 = godType,
                attr5 = "",
                isMqttEvent = true,
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("source_location", source)
                    put("landing_tab", deeplinkCategory)
                    put("no_of_TOTAL_items", "")
                    put("no_of_locked_items", "")
                    put("no_of_unlocked_items", "")
                    put("no_of_free_items", "")
                    put("god_id", godId)
                    put("god_type", godType)
                    put("god_name", godName)
                    put("god_position", godPosition)
                    put("god_avatar_code", godAvatarCode)
                    put("avatar_position", avatarPos)
                },
            )
        }
    }

    /**
     * The locked count is sent as a string, and it is empty when the category or its tool list is
     * null.
     */
    private fun fireTabClickEvent(tabName: String, category: Category?) {
        runCatching {
            val lockCount = category.lockedCount()
            analyticsInstance.logEvent(
                event = "mndr_itms_bs_tab",
                eventType = "user",
                subType = "click",
                source = "mandir",
                location = tabName,
                attr1 = lockCount,
                attr2 = godId,
                attr3 = godName,
                attr4 = godType,
                attr5 = godPosition,
                isMqttEvent = true,
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("tab_clicked", tabName)
                    put("no_of_locked_items", lockCount)
                    put("god_id", godId)
                    put("god_name", godName)
                    put("god_type", godType)
                    put("god_position", godPosition)
                    put("god_avatar_code", godAvatarCode)
                    put("avatar_position", avatarPos)
                },
            )
        }
    }

    /**
     * All counts are strings, and each one is empty when the category or its tools are null.
     */
    private fun fireTabImpressionEvent(category: Category?) {
        runCatching {
            val tabTitle = category?.name.orEmpty()
            val totalCount = category?.tools?.size?.toString().orEmpty()
            val lockCount = category.lockedCount()
            val unlockCount = category.unlockedCount()
            val freeCount = category.freeCount()

            analyticsInstance.logEvent(
                event = "mndr_itms_bs_tab_impression",
                eventType = "user",
                subType = "impression",
                source = "mandir",
                location = tabTitle,
                attr1 = totalCount,
                attr2 = lockCount,
                attr3 = unlockCount,
                attr4 = freeCount,
                attr5 = godId,
                isMqttEvent = true,
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("source_location", "mandir")
                    put("landing_tab", tabTitle)
                    put("no_of_TOTAL_items", totalCount)
                    put("no_of_locked_items", lockCount)
                    put("no_of_unlocked_items", unlockCount)
                    put("no_of_free_items", freeCount)
                    put("god_id", godId)
                    put("god_type", godType)
                    put("god_name", godName)
                    put("god_position", godPosition)
                    put("god_avatar_code", godAvatarCode)
                    put("avatar_position", avatarPos)
                }
            )
        }
    }

    /**
     * Counts tools whose accessType is exactly "locked", so the match is case-sensitive. A
     * category with three tools, two of them locked, gives "2", and a null category gives ""
     * rather than "0".
     */
    private fun Category?.lockedCount(): String {
        val count = this?.tools?.filter { it.accessType == "locked" }?.size?.toString().orEmpty()
        return count
    }

    /**
     * Same counting as lockedCount, but for accessType "unlocked".
     */
    private fun Category?.unlockedCount(): String {
        val count = this?.tools?.filter { it.accessType == "unlocked" }?.size?.toString().orEmpty()
        return count
    }

    /**
     * Same counting as lockedCount, but for accessType "free".
     */
    private fun Category?.freeCount(): String {
        val count = this?.tools?.filter { it.accessType == "free" }?.size?.toString().orEmpty()
        return count
    }

    /**
     * Does nothing unless prayerInfo.isVisible is true. When it is, the download starts on every
     * call, even when the offering count keeps the entry hidden. The entry appears only after the
     * thumbnail has loaded, and only when the video URL is non-empty.
     */
    private fun setInfoVideoLayout(prayerInfo: PrayerInfo) {
        binding.apply {
            if (prayerInfo.isVisible == true) {
                downloadVideo(prayerInfo.media?.url)
                val prayerSteps =
                    getSharedViewModel().currentGodData?.prayerCompletionSteps ?: 5
                if (totalOfferings in 1..<prayerSteps) {
                    if (prayerInfo.media?.url.isNullOrEmpty().not()) {
                        ivVideoIcon.loadImage(prayerInfo.attachment?.url) {
                            groupVideoInfo.visible()
                        }
                        // Opens the video in the activity's top container when the host is
                        // MainActivity. The event is logged and the sheet dismissed in either
                        // case.
                        mcvVideoIcon.setOnClickListener {
                            (activity as? MainActivity)?.also { mainActivity ->
                                mainActivity.addVideoFragment(
                                    "temple_tools_bottomsheet",
                                    prayerInfo.media?.url!!,
                                    R.id.fcv_container_top
                                )
                            }
                            fireCommonPrayerEvent(
                                "prayer_completion_tutorial_view",
                                "app",
                                "click"
                            )
                            dismiss()
                        }
                    }
                }
            } else {
                return
            }

        }
    }

    /**
     * Plays the downloaded copy when FileDownloadWorker finds a local file for the URL, and
     * streams the URL otherwise. The video group is shown either way.
     */
    private fun checkAndStartVideoView(videoUrl: String) {
        val fileUri = FileDownloadWorker.getLocalFileUriByUrl(
            videoUrl,
            requireContext(),
            "mp4"
        )
        if (fileUri != null) {
            initExoPlayer(MediaItem.fromUri(fileUri))
        } else {
            initExoPlayer(MediaItem.fromUri(videoUrl))
        }
        binding.groupVideo.visible()
    }

    private fun downloadVideo(videoUrl: String?) {
        // The coroutine runs on a new IO scope rather than the fragment's lifecycle scope, so it
        // is not cancelled when the sheet closes, and the empty handler swallows any failure.
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ -> }) {
            val downloadVideoTask = DownloadVideoTask(videoUrl, this@TempleToolsBottomSheet)
            downloadVideoTask.call()
        }
    }

    /**
     * The media item is used only when the player is first built. Later calls resume the existing
     * player and ignore their argument.
     */
    private fun initExoPlayer(mediaItem: MediaItem) {
        if (simpleExoPlayer == null) {
            this.simpleExoPlayer = ExoPlayer.Builder(requireContext()).build()
            binding.exoVv.player = simpleExoPlayer
            simpleExoPlayer?.playWhenReady = true
            // prepare comes before the item is added, and the player picks up the item once it is
            // in the playlist. seekTo(0, 0) starts at item 0, position 0.
            simpleExoPlayer?.prepare()
            simpleExoPlayer?.addMediaItems(
                0,
                listOf(mediaItem)
            )
            simpleExoPlayer?.seekTo(0, 0)
            simpleExoPlayer?.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    when (playbackState) {
                        // The end state sets isPaused, so the next toggle tap takes the
                        // STATE_ENDED branch and restarts from 0.
                        Player.STATE_ENDED -> {
                            binding.ivPausePlay.apply {
                                setImageResource(R.drawable.ic_play_arrow_white)
                                isPaused = true
                            }
                        }

                        // The player can reach ready again after a seek or after buffering, and
                        // each time prepareSeekbar builds a fresh timer from the full duration.
                        Player.STATE_READY -> {
                            prepareSeekbar()
                        }
                    }
                }

                override fun onPlayerError(error: PlaybackException) {
                }
            })
        } else {
            simpleExoPlayer?.playWhenReady = true
            simpleExoPlayer?.prepare()
        }
    }

    /**
     * False at first and while playing. It becomes true through the toggle, onStop or the end of
     * playback.
     */
    private var isPaused = false
    /**
     * Remaining milliseconds at the last timer tick. It stays 0 until the first tick, and while it
     * is 0 resuming does not rebuild the timer.
     */
    var pendingMillis = 0L
    /**
     * Last seek bar progress, from 0 to 100.
     */
    var currentProgress = 0
    private fun getTotalOfferings() {
        // Runs on an IO thread alongside the tools request. A null stored count becomes 0, and a
        // pick made before this finishes is overwritten by the stored value.
        lifecycleScope.launch(Dispatchers.IO) {
            totalOfferings = carpetItemsDB.carpetItemsDB.getBottomsheetClicks(godId) ?: 0
        }
    }

    private fun setLeaderBoardEntryPoint() {
        val leaderBoardEntryPoint = leaderBoardEntry?.mandirBottomSheet
        // The impression is logged and the ripple tried only when the icon changes from GONE to
        // visible, so an icon that is already showing does not log again.
        if (leaderBoardEntryPoint?.isVisible == true) {
            if (binding.ivLeaderBoard.visibility == View.GONE) {
                fireLeaderBoardIconImpressionEvent(godId, godCode)
                binding.ivLeaderBoard.visible()
                setLeaderBoardIconRipple()
            }
        } else {
            binding.ivLeaderBoard.gone()
        }
    }

    private fun setLeaderBoardIconRipple() {
        val leaderBoardEntryPoint = leaderBoardEntry?.mandirBottomSheet
        // The ripple plays once. It needs the configured session count to equal the stored one and
        // the shown flag to be unset, and the flag is then set true. With a configured count of 3,
        // a stored 3 and an unset flag, it plays and never plays again.
        if (leaderBoardEntryPoint?.isVisible == true && leaderBoardEntryPoint.isRippleVisible == true) {
            if (leaderBoardEntryPoint.rippleAppSessionCount == prefsInstance.getInt("app_session_count_for_leaderboard_nudge")
                && !prefsInstance.getBoolean(
                    "leader_board_nudge_bottom_sheet"
                )
            ) {
                showLeaderBoardIconRipple(leaderBoardEntryPoint.rippleDuration)
                prefsInstance.putBoolean(
                    "leader_board_nudge_bottom_sheet",
                    true
                )
            }
        }
    }

    private fun fireLeaderBoardIconClickEvent(godId: String?, godCode: String?) {
        runCatching {
            analyticsInstance.logEvent(
                event = "leaderboard_icon_click",
                eventType = "user",
                subType = "click",
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("source_location", "temple_tools_bottom_sheet")
                    put("god_id", godId)
                    put("god_code", godCode)
                },
                location = "temple_tools_bottom_sheet",
                attr1 = godId,
                attr2 = godCode
            )
        }
    }

    private fun fireLeaderBoardIconImpressionEvent(godId: String, godCode: String) {
        runCatching {
            analyticsInstance.logEvent(
                event = "leaderboard_icon_impression",
                eventType = "app",
                subType = "impression",
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put(
                        "source_location",
                        "temple_tools_bottom_sheet"
                    )
                    put("god_id", godId)
                    put("god_code", godCode)
                },
                location = "temple_tools_bottom_sheet",
                attr1 = godId,
                attr2 = godCode
            )
        }
    }

    /**
     * Internal accessor so other classes in the module reach the same activity-scoped view model
     * this sheet uses.
     */
    internal fun getSharedViewModel() = sharedViewModel

    private fun showLeaderBoardIconRipple(rippleDuration: Float) {
        // The tagged view is looked up now, but the balloon is built 50 ms later, and only if the
        // fragment still has a view and is added. The float duration is truncated to an Int, so
        // 2.9 becomes 2.
        val leaderBoardView = view?.findViewWithTag<View>("leaderboard") as? ViewGroup
        Handler(Looper.getMainLooper()).postDelayed({
            if (view != null && isAdded) {
                val indicatorView: IndicatorView? = leaderBoardView?.let {
                    NudgeBalloonFactory.create(
                        requireContext(),
                        rippleDuration.toInt(),
                        it,
                        "NT_RIPPLE_V1",
                        object : IndicatorView.OnIndicatorActionListener {
                            override fun onIndicatorClick(view: IndicatorView) {
                                Timber.tag("RippleAnimation")
                                Timber.d("Click")
                            }

                            override fun onIndicatorEnd() {
                                Timber.tag("RippleAnimation")
                                Timber.d("End")
                            }
                        }
                    )
                }
                indicatorView?.setTarget(leaderBoardView, 1.6f, 0.45f)
                indicatorView?.startIndicatorAnimation()
            }
        }, 50)
    }

    /**
     * The three getters below share one rule: step type "affirmative" reads the affirmative step,
     * any other value including null reads the fallback step, and a missing value gives "".
     */
    private fun MqttNotification?.getTemplateValueFromInappNudge(
        stepType: String?
    ): String {
        return when (stepType) {
            "affirmative" -> this?.customData?.inappNudge?.affirmative?.template.orEmpty()
            else -> this?.customData?.inappNudge?.fallback?.template.orEmpty()
        }
    }

    private fun MqttNotification?.getStepIdFromInappNudge(
        stepType: String?
    ): String {
        return when (stepType) {
            "affirmative" -> this?.customData?.inappNudge?.affirmative?.stepId.orEmpty()
            else -> this?.customData?.inappNudge?.fallback?.stepId.orEmpty()
        }
    }

    private fun MqttNotification?.getStepNameFromInappNudge(
        stepType: String?
    ): String {
        return when (stepType) {
            "affirmative" -> this?.customData?.inappNudge?.affirmative?.stepName.orEmpty()
            else -> this?.customData?.inappNudge?.fallback?.stepName.orEmpty()
        }
    }

    /**
     * org.json's JSONObject.put removes the key when the value is null, so a missing journey or
     * step field is left out of the payload rather than sent as null. Any exception is swallowed.
     */
    internal fun sendInAppNudgeEvents(
        inAppEventName: String,
        stepType: String?,
        mqttNotification: MqttNotification?,
        reason: String = ""
    ) {
        try {
            val template = mqttNotification.getTemplateValueFromInappNudge(stepType)
            val stepId = mqttNotification.getStepIdFromInappNudge(stepType)
            val stepName = mqttNotification.getStepNameFromInappNudge(stepType)
            analyticsInstance.logEvent(
                event = inAppEventName,
                eventType = "app",
                subType = "system",
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put(
                        "journey_id", mqttNotification?.customData?.inappNudge?.journeyId
                    )
                    put(
                        "journey_name",
                        mqttNotification?.customData?.inappNudge?.journeyName
                    )
                    put(
                        "trigger_step_id",
                        mqttNotification?.customData?.inappNudge?.triggerStepId
                    )
                    put("trigger_step_name", mqttNotification?.customData?.inappNudge?.triggerStepName)
                    put("step_id", stepId)
                    put("step_name", stepName)
                    put("step_type", stepType)
                    put("nudge_template", template)
                    put(
                        "notification_id",
                        mqttNotification?.notificationId
                    )
                    put("reason", reason)
                },
            )
        } catch (ex: Exception) {

        }
    }

    /**
     * Logs under the same event name as fireTabImpressionEvent, but with only the tab name and god
     * fields, without item counts.
     */
    internal fun triggerToolsTabSelectedImpressionEvent(category: Category?) {
        try {
            analyticsInstance.logEvent(
                event = "mndr_itms_bs_tab_impression",
                eventType = "user",
                subType = "impression",
                source = "mandir",
                attr1 = category?.name,
                attr4 = godType,
                isMqttEvent = true,
                isMixpanelEvent = true,
                mixpanel = JSONObject().apply {
                    put("landing_tab", category?.name)
                    put("god_id", godId)
                    put("god_type", godType)
                    put("god_name", godName)
                    put("god_position", godPosition)
                    put("god_avatar_code", godAvatarCode)
                    put("avatar_position", avatarPos)
                }
            )
        } catch (e: Exception) {
        }
    }
}
