package com.fennevia.v2.mandirHome.avatars

import android.animation.Animator
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.databinding.Observable
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.GodAvatarListBinding
import com.fennevia.R
import com.fennevia.database.AppDatabaseProvider
import com.fennevia.database.CarpetItemsDB
import com.fennevia.database.RemoteConfigDatabase
import com.fennevia.helper.DeviceDetails
import com.fennevia.model.AvatarCtaData
import com.fennevia.model.GodAvatars
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.aartiMode.AartiMode
import com.fennevia.v2.aartiMode.ThaliUtil
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.mandirHome.adapters.GodAvatarListAdapter
import com.fennevia.v2.mandirHome.featureUtils.ShankhUtil
import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel
import com.fennevia.v2.mandirHome.viewmodels.MainViewModel
import com.fennevia.v2.templetools.ui.TempleToolsListFragment
import app.preferences.AppPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GodAvatarListFragment() : BaseFragment<GodAvatarListBinding>(),
    GodAvatarListAdapter.OwnGodAdapterListener {

    private var garlandAnimation: Animation? = null

    private var source = "avatar_swipe"

    var lastShoweredFlowerUrl: String = ""

    /**
     * Default flower density used until a shower sets its own value.
     */
    var lastShoweredFlowerDensity: Float = 40f

    var thaliItemCode: String = ""

    val prefsInstance: AppPreferences by inject()

    private val appDatabaseProvider: AppDatabaseProvider by inject()

    private var godPosition: Int? = 0

    private val mainViewModel: MainViewModel by viewModel()

    private var aartiAnimUrl: String = ""

    private var avatarArrayList: ArrayList<GodAvatars> = ArrayList()

    private val aartiMode: AartiMode by inject()

    private val carpetItemsDB: CarpetItemsDB by inject()

    private var aartiSongUrl: String = ""

    /**
     * The no-argument Handler binds to the looper of the thread constructing the fragment, unlike
     * animHandler, which always uses the main looper.
     */
    private var flowerHandler: Handler = Handler()

    private val metrics: DisplayMetrics by lazy { resources.displayMetrics }

    /**
     * Lazy, so the first read must happen while the fragment is attached, or requireContext
     * throws.
     */
    private val deviceWidht: Float by lazy {
        DeviceDetails.getDeviceWidth(requireContext()).toFloat()
    }

    private val deviceHeight: Float by lazy {
        DeviceDetails.getDeviceHeight(requireContext()).toFloat()
    }

    private val defaultFlowerShowerGifUrl: String by lazy {
        // An empty string stands for no default animation URL, whether the key is missing or holds
        // null.
        prefsInstance.getString("default_animation_url", "") ?: ""
    }

    val sharedViewModel: MainActivitySharedViewModel by activityViewModels()

    // Placeholder icon for the L3 content CTA, depending on whether bottomsheet details exist
    private val l3Icon: Int by lazy {
        // Evaluated once on first use, so later changes to godsInfo do not update the icon.
        if (sharedViewModel.godsInfo?.contentBottomsheetL3Details != null) {
            R.drawable.ic_sangrah_cta_placeholder
        } else {
            R.drawable.img_temple_cta_lanvomex
        }
    }

    private val animHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val remoteConfigDatabase: RemoteConfigDatabase by inject()

    /**
     * Starts at 5; read as a count of remaining music icon nudges.
     */
    private var musicIconNudgeCount: Int = 5


    internal fun animateGarland() {
        // Skipped when the fragment is not visible, which also avoids calling requireContext on a
        // detached fragment.
        if (isVisible) {

            // The garland starts 360 dp above its resting place, converted to pixels so the travel
            // distance matches across screen densities.
            val animHeight = DeviceDetails.dpToPx(requireContext(), 360)

            // Slide the garland in from above
            garlandAnimation = TranslateAnimation(
                0f, // fromXDelta
                0f, // toXDelta
                -animHeight.toFloat(), // fromYDelta (Start off-screen at the top)
                0f // toYDelta (End at its normal position)
            ).apply {
                // Keep this equal to the swipe-disable time passed in onAnimationStart.
                duration = 3000L // Animation duration in milliseconds
                repeatCount = 0 // Do not repeat the animation
            }

            garlandAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // Swipe is blocked for the same 3000 ms as the garland slide, so the pager
                    // cannot move to another avatar mid-animation.
                    sharedViewModel.disableSwipeForMillis?.invoke(3000L)
                }

                override fun onAnimationEnd(animation: Animation?) {

                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })

            // If the binding is already released, nothing starts, though the listener was still
            // attached to the stored animation.
            binding?.garlandView?.startAnimation(garlandAnimation)

        }
    }

    /**
     * Lifts the list by 120 px over 300 ms, then the end listener moves it to +120 px, so it
     * finishes 120 px below its resting place rather than at zero.
     */
    internal fun animateRV() {
        binding?.avatarRecyclerView?.animate()
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // This listener stays on the view's shared animator, so it also fires when this
                // second animation ends, and each end starts the same translation again.
                override fun onAnimationEnd(animation: Animator) {
                    binding?.avatarRecyclerView?.animate()?.translationY(120f)?.setDuration(300)
                        ?.start()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            ?.translationY(-120f)
            ?.setDuration(300)
            ?.start()
    }

    // Teltaza icon visibility depends on the CTA data and whether its nudge was already shown
    private fun changeTeltazaIconUiVisibilityState(data: AvatarCtaData?, view: View) {
        // An explicit showIcon wins; otherwise the icon stays visible only until the teltaza
        // nudge has been recorded as shown in preferences.
        if (data?.showIcon == true) {
            // Visibility changes go through lifecycleScope so they run on the main thread and are
            // dropped once the fragment's lifecycle is destroyed.
            lifecycleScope.launch {
                view.visibility = View.VISIBLE
            }
        } else if (prefsInstance.sharedPreferences.getBoolean("is_teltaza_nudge_shown", false)) {
            lifecycleScope.launch {
                view.visibility = View.GONE
            }
        } else {
            lifecycleScope.launch {
                view.visibility = View.VISIBLE
            }
        }
        // A null data always ends GONE, because this launch is queued after the earlier branch's
        // launch and both run in order on the main dispatcher, overriding the VISIBLE set when
        // showIcon is not true and the nudge flag is unset.
        if (data == null) {
            lifecycleScope.launch {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the view whenever any CTA data exists and hides it on null, with no other condition.
     */
    private fun changeUiVisibilityState(data: AvatarCtaData?, view: View) {
        if (data == null) {
            lifecycleScope.launch {
                view.visibility = View.GONE
            }
        } else {
            lifecycleScope.launch {
                view.visibility = View.VISIBLE
            }
        }
    }


    companion object {

        private const val AARTI_SONG_URL: String = "aarti_song_url"
        private const val SELECTED_GOD: String = "selected_god"
        private const val TAB_NUMBER: String = "tab_number"
        private const val AARTI_ANIM_URL: String = "aarti_anim_url"
        private const val OWN_GOD: String = "own_god"

        /**
         * All values are passed through the arguments bundle so they survive the fragment being
         * recreated by the system; the gods must be Serializable and may be null.
         */
        fun newInstance(
            aartiAnimUrl: String,
            aartiSongUrl: String,
            tabNumber: Int,
            selectedGod: SelectGodModel?,
            ownGod: SelectGodModel?
        ): GodAvatarListFragment {
            val gListFragment = GodAvatarListFragment()
            val bundle = Bundle()
            bundle.putInt(TAB_NUMBER, tabNumber)
            bundle.putSerializable(SELECTED_GOD, selectedGod)
            bundle.putString(AARTI_ANIM_URL, aartiAnimUrl)
            bundle.putString(AARTI_SONG_URL, aartiSongUrl)
            bundle.putSerializable(OWN_GOD, ownGod)
            gListFragment.arguments = bundle
            return gListFragment
        }
    }


    private lateinit var showDiyaNudgeJob: Job
    lateinit var selectedGodModel: SelectGodModel

    lateinit var musicPlayer: MediaPlayer

    private lateinit var llm: LinearLayoutManager
    lateinit var currentSelectedCarpetiItemView: ImageView
    private lateinit var carpetItemViews: ArrayList<ImageView>
    private lateinit var onToolSelected: TempleToolsListFragment.TempleToolBottomsheetListener
    lateinit var musicPlayer1: MediaPlayer
    private lateinit var ownGodSelectModel: SelectGodModel
    private lateinit var setAvatarSpecificUiJob: Job
    private lateinit var stopMusicJob: Job
    lateinit var avatarMusicHandler: Handler
    lateinit var avatarMusicRunnable: Runnable
    private lateinit var flowerRunnable: Runnable
    lateinit var thaliNudgeAnimator: ViewPropertyAnimator
    private var showThaliNudgeFromDeeplinkAfterStrip: Boolean = false
    var lastPlayedInstrumentUrl: String = ""

    var thaliName: String = "default"
    /**
     * -1 marks that no position has been selected yet.
     */
    private var lastSelectedPosition: Int = -1
    private var lastViewedAvatarPosition: Int = 0
    lateinit var shankhUtil: ShankhUtil
    private lateinit var thaliUtil: ThaliUtil
    private var flowerEventCounter: Int = 0
    private lateinit var ownGod: SelectGodModel
    private lateinit var godAvatarListAdapter: GodAvatarListAdapter
    private lateinit var flowerRetentionViewsList: ArrayList<ImageView>
    private lateinit var onPropertyChangedCallback: Observable.OnPropertyChangedCallback

    private lateinit var openToolsBSByDeeplinkCallback: (Boolean, String, Boolean) -> Unit

    private lateinit var currentGodIndexChangeCallback: Observable.OnPropertyChangedCallback


    private var carpetInitialX: Float = 0f

    private var carpetInitialY: Float = 0f

    private var carpetHeight: Float = 0f

    private var carpetWidth: Int = 0

    private var thaliInitialX: Float = 0f
    private var thaliInitialY: Float = 0f
    private var thaliWidth: Int = 0
    var toolAnimEndX = 0f
    var toolAnimEndY = 0f
    private var toolInitialX: Float = 0f
    private var toolInitialY: Float = 0f
    private var thaliHeight: Int = 0
    var showPillAfterAarti = false
    private var nineteenPercentFeviceHeight: Int = 0

}
