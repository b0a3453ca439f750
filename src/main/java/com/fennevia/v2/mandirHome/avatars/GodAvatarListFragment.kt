/*
 * Shows one god's avatars in a vertical, wrap-around RecyclerView and draws the mandir scene over
 * it: thali and diya, carpet offerings, garland, CTA icons, music controls and flower showers.
 * onCreate, onViewCreated and onResume each read the arguments, and getArgs does so only until the
 * avatar list is filled. onViewCreated then creates the players and utilities, places the views
 * with setDimensions and starts setupAdapter, which restores the last viewed avatar from the
 * database before it scrolls. Settled swipes update MainActivitySharedViewModel, fire analytics
 * and save the position, while most actions find the current avatar through getCurrentAvatar,
 * which needs llm. Aarti mode, the avatar-unlock song and the shankh sound share musicPlayer,
 * musicPlayer1 and flowerHandler, so several paths stop playback or remove callbacks before
 * starting their own, and onDestroyView releases the players and drops view-bound references.
 */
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
import databinding.GodAvatarListBinding
import com.fennevia.R
import com.fennevia.v2.templetools.data.model.database.provider.MandirOfferingsDatabaseProvider as CarpetItemsDB
import com.fennevia.v2.common.db.RemoteConfigDatabaseProvider as RemoteConfigDatabase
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
import com.fennevia.v2.templetools.ui.TempleToolsListFragment
import app.preferences.AppPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.fennevia.helper.GlobalObservers
import com.fennevia.helper.Utils
import com.fennevia.model.AartiBSData
import com.fennevia.model.LastViewedGodAvatarModel
import com.fennevia.notifa.model.MqttNotification
import com.fennevia.v2.abtest.AppConfig
import com.fennevia.v2.analytics.util.CourierConnection
import com.fennevia.v2.common.addUriParameter
import com.fennevia.v2.common.bounceScaleAnimationForThaliNudge
import com.fennevia.v2.common.checkAnimationDisabled
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.common.fadeGone
import com.fennevia.v2.common.fadeVisible
import com.fennevia.v2.common.getCohortId
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.invisible
import com.fennevia.v2.common.isVisible
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.loadInitialThaliImage
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.common.setOnClickListenerDebounced
import com.fennevia.v2.common.visible
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.mandirHome.featureUtils.EmojiShowerUtil
import com.fennevia.v2.mandirHome.home.MainMandirFragmentDirections
import com.fennevia.v2.mandirHome.mandirinfo.fragments.QuickContentAccessBottomsheet
import com.fennevia.v2.mandirHome.navigations.navigateToFlowerOfferingsBottomSheet
import com.fennevia.v2.mandirHome.utils.DraggableViewTouchListener
import com.fennevia.v2.mandirHome.utils.loadImage
import com.fennevia.v2.mandirHome.utils.rotate
import com.fennevia.v2.mandirHome.viewmodels.MainMandirViewModel
import com.fennevia.v2.musicplayer.exoplayer.MusicService
import com.fennevia.v2.musicplayer.exoplayer.toSong
import com.fennevia.v2.templetools.data.model.Tool
import com.fennevia.v2.templetools.data.model.database.OfferingItems
import com.fennevia.v2.uicomponents.convertDpToPx
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withContext
import logging.AppLogger
import navgraph.GlobalNavDirections
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Implements OwnGodAdapterListener so the avatar adapter can call navigateToGodSelectionFragment.
 * Every newInstance variant calls the no-argument constructor. Values needed across recreation go
 * into the arguments bundle, while selectedGodModel and thaliName can also be set directly on the
 * new instance.
 */
class GodAvatarListFragment() : BaseFragment<GodAvatarListBinding>(),
    GodAvatarListAdapter.OwnGodAdapterListener {

    /**
     * Kept so onDestroyView can drop the TranslateAnimation that animateGarland builds.
     */
    private var garlandAnimation: Animation? = null

    /**
     * Analytics and deep-link source. It stays "avatar_swipe" unless getArgs finds notification
     * data in observerUtil, which switches it to "notification". The L3 click passes it to
     * addUriParameter, and handlePlaylistClick uses it as a JSON key.
     */
    private var source = "avatar_swipe"

    var lastShoweredFlowerUrl: String = ""

    /**
     * Density passed to every EmojiShowerUtil shower started here (showerEmojis,
     * startFlowerShowerRunnable, flowerShowerTick).
     */
    var lastShoweredFlowerDensity: Float = 40f

    /**
     * Reported as attr1 and item_code by fireThaliClickEvent.
     */
    var thaliItemCode: String = ""

    val prefsInstance: AppPreferences by inject()

    private val appDatabaseProvider: AppDatabaseProvider by inject()

    /**
     * Tab number read from the tab_number argument by getArgs; getInt returns 0 when the key is
     * missing. It is passed to the adapter and sent as the god position in analytics;
     * mandirGodImpression adds one to it.
     */
    private var godPosition: Int? = 0

    /**
     * Koin viewModel() gives a fragment-scoped instance, unlike the activity-scoped
     * sharedViewModel. It carries the music service's playback state, current song, player
     * position and currentGodIndex, which listenToSongPlaybackState and playSongUI observe.
     */
    val mainViewModel: MainViewModel by viewModel()

    /**
     * GIF URL from the aarti_anim_url argument; startThaliGif returns at once while it is empty.
     */
    private var aartiAnimUrl: String = ""

    /**
     * The selected god's avatars, copied in by getArgs. Adapter positions are reduced modulo its
     * size everywhere, so it must be non-empty before any position is mapped to an avatar.
     * onDestroyView clears it.
     */
    private var avatarArrayList: ArrayList<GodAvatars> = ArrayList()

    /**
     * isEnabled is a nullable Boolean, and callers test it with == true or == false.
     * togglePaidAartiMode does nothing while it is null.
     */
    val aartiMode: AartiMode by inject()

    val carpetItemsDB: CarpetItemsDB by inject()

    /**
     * Default songUrl argument of toggleAartiMode; filled from the aarti_song_url argument.
     */
    private var aartiSongUrl: String = ""

    /**
     * Shared by the flower-shower runnables and by pauseSongUI, which removes the pending one.
     * onDestroyView sets it to null, after which every post or remove through ?. is skipped.
     */
    private var flowerHandler: Handler? = Handler()

    val metrics: DisplayMetrics by lazy { resources.displayMetrics }

    /**
     * Lazy so requireContext runs only after the fragment is attached; setDimensions is the first
     * reader.
     */
    private val deviceWidht: Float by lazy {
        DeviceDetails.getDeviceWidth(requireContext()).toFloat()
    }

    private val deviceHeight: Float by lazy {
        DeviceDetails.getDeviceHeight(requireContext()).toFloat()
    }

    /**
     * Read from preferences on first use and then cached. showerEmojis and
     * onMandirActionLeftOneClick read default_animation_url afresh instead, so they can see a
     * newer value than loadFlowerShowerGif does.
     */
    private val defaultFlowerShowerGifUrl: String by lazy {
        prefsInstance.getString("default_animation_url", "") ?: ""
    }

    /**
     * Activity-scoped, so every avatar page of every god shares it. The companion handlers compare
     * currentGodId with this page's selectedGodModel id so that only the active god's page reacts.
     */
    val sharedViewModel: MainActivitySharedViewModel by activityViewModels()

    // Placeholder icon for the L3 content CTA, depending on whether bottomsheet details exist
    val l3Icon: Int by lazy {
        // Lazy, so the choice is fixed by godsInfo at the first read and does not follow later
        // changes.
        if (sharedViewModel.godsInfo?.contentBottomsheetL3Details != null) {
            R.drawable.ic_sangrah_cta_placeholder
        } else {
            R.drawable.img_temple_cta_lanvomex
        }
    }

    /**
     * Main-looper handler that drives listenNowAnimationRunnable. It is created on the first
     * ripple start.
     */
    val animHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private val remoteConfigDatabase: RemoteConfigDatabase by inject()

    /**
     * Starts at 5 and is replaced by ConfigObserver with the selected language's music icon nudge
     * count when the config provides one.
     */
    private var musicIconNudgeCount: Int = 5


    /**
     * Does nothing unless the fragment is visible. It slides garlandView into place from above
     * over 3 s, without repeating, and asks the shared model to block swipes for the same 3000 ms,
     * so the page cannot move while the garland is still travelling.
     */
    internal fun animateGarland() {
        if (isVisible) {

            // The animation starts this far above the garland's resting place, given as 360 to
            // DeviceDetails.dpToPx and negated below.
            val animHeight = DeviceDetails.dpToPx(requireContext(), 360)

            // Slide the garland in from above
            garlandAnimation = TranslateAnimation(
                0f, // fromXDelta
                0f, // toXDelta
                -animHeight.toFloat(), // fromYDelta (Start off-screen at the top)
                0f // toYDelta (End at its normal position)
            ).apply {
                duration = 3000L // Animation duration in milliseconds
                repeatCount = 0 // Do not repeat the animation
            }

            garlandAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // disableSwipeForMillis is a nullable callback owned by the shared model; if
                    // nothing has set it, the swipe lock is skipped.
                    sharedViewModel.disableSwipeForMillis?.invoke(3000L)
                }

                override fun onAnimationEnd(animation: Animation?) {

                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })

            binding?.garlandView?.startAnimation(garlandAnimation)

        }
    }

    /**
     * Moves the avatar list up by 120 px over 300 ms, and the listener then animates translationY
     * to +120 px over another 300 ms. doBounceAnimation calls it after a 500 ms delay.
     */
    internal fun animateRV() {
        binding?.avatarRecyclerView?.animate()
            ?.setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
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
            // The visibility changes run through lifecycleScope, so a block launched after the
            // fragment's lifecycle is destroyed never runs.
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
        // This check runs after the branches above and queues GONE after whichever state they
        // queued. The lifecycleScope blocks run in launch order, so null data ends hidden whatever
        // the preference says.
        if (data == null) {
            lifecycleScope.launch {
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the view when the CTA data exists and hides it when the data is null.
     * setAvatarSpecificUiState uses it for the right-2 music icon.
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


    /**
     * The handler lambdas here take the fragment as a parameter rather than capturing one, so a
     * single shared instance serves every page and works on whichever fragment is passed in.
     */
    companion object {

        /**
         * Keys used by the first newInstance. getArgs reads the same strings as literals, so
         * renaming a key means changing both places.
         */
        private const val AARTI_SONG_URL: String = "aarti_song_url"
        private const val SELECTED_GOD: String = "selected_god"
        private const val TAB_NUMBER: String = "tab_number"
        private const val AARTI_ANIM_URL: String = "aarti_anim_url"
        private const val OWN_GOD: String = "own_god"

        /**
         * Puts every value into the arguments bundle, so it survives fragment recreation. getArgs
         * later reads tab_number, selected_god, the two aarti URLs and own_god. Both god models go
         * in through putSerializable.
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
        /**
         * Puts only god_pos into the arguments and sets selectedGodModel on the new instance
         * itself, outside the bundle.
         */
        fun newInstance(
            godPosition: Int,
            selectedGodModel: SelectGodModel
        ): GodAvatarListFragment {
            val args = bundleOf(
                "god_pos" to godPosition
            )

            return GodAvatarListFragment().apply {
                arguments = args
                this.selectedGodModel = selectedGodModel
            }
        }
        /**
         * Same as the two-argument variant, with thali_name added to the bundle. A null thaliName
         * keeps the property's default of "default".
         */
        fun newInstance(
            selectedGodModel: SelectGodModel,
            thaliName:String?,
            position: Int
        ): GodAvatarListFragment {
            val args = bundleOf(
                "god_pos" to position,
                "thali_name" to thaliName,
            )

            return GodAvatarListFragment().apply {
                arguments = args
                this.selectedGodModel = selectedGodModel
                this.thaliName = thaliName ?: this.thaliName
            }
        }


        /**
         * Acts only when this fragment is visible and its god is the shared model's current god,
         * so hidden pages ignore the event. It reapplies dimensions unless the strip was dismissed
         * this session. It then maps the first fully visible adapter position to an avatar and
         * notifies the shared model and the CTA state. Example: position 1073741826 with 4 avatars
         * gives index 2.
         */
        val handleGodRefreshed = { fragment: GodAvatarListFragment, avatarListViewModel: MainActivitySharedViewModel, it: String? ->
            if (fragment.isVisible && fragment.sharedViewModel.currentGodId == fragment.selectedGodModel?.id) {
                if (!fragment.sharedViewModel.stripDismissedForSession) {
                    fragment.setDimensions()
                }
                val adapterList = fragment.avatarArrayList?.takeIf { it.isNotEmpty() }
                adapterList?.let {
                    // findFirstCompletelyVisibleItemPosition returns -1 while no item is fully on
                    // screen, for example mid-scroll; the update is skipped then.
                    val currPosition = fragment.llm?.findFirstCompletelyVisibleItemPosition()?.takeIf { pos -> pos != -1 }
                    currPosition?.let {
                        // Any exception from the notification or the CTA update is caught and
                        // ignored, so a refresh cannot crash the page.
                        try {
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

        /**
         * When the selected god id is this page's god, it turns off aarti mode without the pill,
         * stops both players and the unlock flower shower, and ends shankh mode, so nothing from
         * the earlier visit keeps going. Whatever the id, it then observes godSwiped with
         * handleGodRefreshed and replaces pauseAartiMode and openToolsBottomsheet with lambdas
         * bound to this fragment. The fragment passed in last owns those two callbacks.
         */
        val handleGodSelected = { fragment: GodAvatarListFragment, avatarListViewModel: MainActivitySharedViewModel, it: String? ->

            if (fragment.isVisible && it == fragment.selectedGodModel?.id) {
                if (fragment.aartiMode.isEnabled == true) {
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
                // Each god swipe refreshes this page through handleGodRefreshed, which filters by
                // visibility and current god itself.
                handleGodRefreshed(fragment, avatarListViewModel, it)
            }

            avatarListViewModel.pauseAartiMode = {
                if (fragment.isVisible) {
                    fragment.togglePaidAartiMode()
                }
            }

            avatarListViewModel.openToolsBottomsheet = {
                if (fragment.isVisible &&
                    fragment.musicPlayer?.isPlaying == true
                ) {
                    // togglePaidAartiMode flips the mode, so opening the tools sheet calls it only
                    // while musicPlayer is playing.
                    fragment.togglePaidAartiMode()
                }
            }
        }

        /**
         * Starts the repeating ripple pulse on ivRight2Bg when hasFlower is true and removes its
         * pending callback otherwise.
         */
        val handleListenNowRipple = { fragment: GodAvatarListFragment,hasFlower:Boolean ->
            if (hasFlower) {
                fragment.startListenNowButtonRippleAnimation()
            }else{
                fragment.stopListenNowButtonRippleAnimation()
            }
        }

        /**
         * For aura-v2 eligible users, lavRight2 is set to frame 1 and paused, so it holds still on
         * that frame. Other users are left untouched.
         */
        val startAuraFrame = { binding: GodAvatarListBinding, isAuraV2Eligible: Boolean ->
            if(isAuraV2Eligible) {
                binding.lavRight2.setFrame(1)
                binding.lavRight2.pauseAnimation()
            }
        }

        /**
         * Shows the full thali nudge only when a deep link deferred it
         * (showThaliNudgeFromDeeplinkAfterStrip) and plusShown is true.
         */
        val handleThaliNudgeToggle = { fragment: GodAvatarListFragment,plusShown: Boolean ->
            if (fragment.showThaliNudgeFromDeeplinkAfterStrip) {
                if (plusShown) {
                    fragment.showThaliNudgeWithUnlitDiya()
                }
            }
        }

        /**
         * "s_dl" shows the full nudge at once. "m_dl" first needs an eligible avatar. It passes
         * true when a strip height is set, which only dims the thali and sets the deferral flag
         * that handleThaliNudgeToggle checks. Any other target does nothing.
         */
        val handleThaliNudgeTarget = { fragment: GodAvatarListFragment,target: String? ->
            when (target) {
                "s_dl" -> {
                    fragment.showThaliNudgeWithUnlitDiya()
                }

                "m_dl" -> {
                    if (fragment.notUyogOrLockedOrMandirConnectAvatar()) {
                        fragment.showThaliNudgeWithUnlitDiya(fragment.sharedViewModel.stripHeight != 0)
                    }
                }
            }
        }
    }


    /**
     * Non-null from the moment checkAndShowThaliNudge launches a nudge. checkAndShowThaliNudge
     * does not start another while it is set, and the job sets it back to null after a nudge it
     * actually showed.
     */
    private var showDiyaNudgeJob: Job? = null
    /**
     * The god shown by this page, set by getGodModelArgs, getArgs or newInstance. It is compared
     * with sharedViewModel.currentGodId throughout to decide whether this page is the active one,
     * and onDestroyView sets it to null.
     */
    var selectedGodModel: SelectGodModel? = null
    /**
     * Player for aarti, shankh and avatar-unlock audio. Each use resets it first, and
     * onDestroyView releases it and sets it to null.
     */
    var musicPlayer: MediaPlayer? = null
    /**
     * Created by setupAdapter only after the last-viewed lookup finishes; until then
     * getCurrentAvatar returns null, and so do all the lookups built on it.
     */
    private var llm: LinearLayoutManager? = null
    /**
     * The slot view of the tool just placed, recorded by saveDetailsOfCurrentSelectedTool and
     * loadRetainedFLowers.
     */
    var currentSelectedCarpetiItemView: ImageView? = null
    /**
     * Seven carpet slots, filled only by loadCarpetViews. Under new_mandir_variant_2,
     * handleToolItem returns while this is null. It also sets the offerings limit passed to the
     * sheet.
     */
    private var carpetItemViews: ArrayList<ImageView>? = null
    /**
     * Created on demand before the offerings sheet opens and passed to it as its listener; cleared
     * in onDestroyView.
     */
    private var onToolSelected: TempleToolsListFragment.TempleToolBottomsheetListener? = null
    /**
     * Second player for one-shot sounds (playMusicOnce), so a shankh tap does not reset the aarti
     * or unlock audio in musicPlayer.
     */
    var musicPlayer1: MediaPlayer? = null
    /**
     * A copy of the selected god, held only when that god is user-uploaded; initMembers derives
     * currentGodType from it.
     */
    private var ownGodSelectModel: SelectGodModel? = null
    /**
     * Cancelled before each new run, so only the latest avatar's CTA state is applied.
     */
    private var setAvatarSpecificUiJob: Job? = null
    /**
     * Job of the latest playMusic call. Cancelling it when a new call starts also cancels the old
     * call's pending timed pause.
     */
    private var stopMusicJob: Job? = null
    /**
     * Together with avatarMusicRunnable, these hold the 100 ms countdown of the unlock song.
     * stopAvatarUnlockFlowerShower acts only while the runnable is non-null.
     */
    var avatarMusicHandler: Handler? = null
    var avatarMusicRunnable: Runnable? = null
    /**
     * The single pending flower runnable. Each start path removes the previous one first, so
     * showers do not stack.
     */
    private var flowerRunnable: Runnable? = null
    /**
     * Non-null while a thali nudge bounce runs. showThaliNudgeWithUnlitDiya returns early while it
     * is set, and setDimensions moves the nudge only in that state.
     */
    var thaliNudgeAnimator: ViewPropertyAnimator? = null
    /**
     * Set when a deep link asks for the nudge before the strip is ready; it makes
     * handleThaliNudgeToggle and the stripShown observer act later. It is cleared when a full
     * nudge ends.
     */
    private var showThaliNudgeFromDeeplinkAfterStrip: Boolean = false
    /**
     * While empty, the L2 click plays the bundled shankh sound; otherwise it plays this URL once.
     */
    var lastPlayedInstrumentUrl: String = ""

    /**
     * Sent in aarti analytics. It is "default" unless the third newInstance supplies a name.
     */
    var thaliName: String = "default"
    /**
     * Last settled avatar index, already reduced modulo the list size. -1 means none yet, so the
     * first idle scroll always counts as a change.
     */
    private var lastSelectedPosition: Int = -1
    /**
     * Adapter position that setupAdapter scrolls to, computed by checkLastViewedAvatar; 0 until
     * that runs.
     */
    private var lastViewedAvatarPosition: Int = 0
    var shankhUtil: ShankhUtil? = null
    private var thaliUtil: ThaliUtil? = null
    /**
     * Number of flower actions since the last report. fireShowerFlowerEvent sends the count and
     * resets it, and onPause calls that method.
     */
    private var flowerEventCounter: Int = 0
    private var ownGod: SelectGodModel? = null
    private var godAvatarListAdapter: GodAvatarListAdapter? = null
    /**
     * Four retained-flower slots filled by loadCarpetViews. loadRetainedFLowers maps retained
     * tools onto them by index, and the offerings sheet gets their count as its maximum.
     */
    private var flowerRetentionViewsList: ArrayList<ImageView>? = null
    /**
     * Onboarding listener kept so that observeOnboardingAnim can remove it before adding a new
     * one, and onDestroyView can remove it.
     */
    private var onPropertyChangedCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * Installed as observerUtil.openToolsBottomSheetFromDeeplink by ssetObservers; it launches
     * toggleAartiAfterDelay with the deep link flag and category.
     */
    private var openToolsBSByDeeplinkCallback: ((Boolean, String, Boolean) -> Unit)? = null
    /**
     * The currentGodIndex callback, kept so a new registration and onDestroyView can remove the
     * previous one.
     */
    private var currentGodIndexChangeCallback: Observable.OnPropertyChangedCallback? = null
    /**
     * setDimensions computes this and the following coordinates and sizes in screen pixels.
     * saveDetailsOfCurrentSelectedTool adds carpetInitialX and carpetInitialY to a slot's
     * position.
     */
    private var carpetInitialX: Float = 0f

    private var carpetInitialY: Float = 0f

    private var carpetHeight: Float = 0f

    private var carpetWidth: Int = 0

    /**
     * The thali's home position. Drag release and turning aarti off both animate the thali back
     * here.
     */
    private var thaliInitialX: Float = 0f
    private var thaliInitialY: Float = 0f
    private var thaliWidth: Int = 0
    /**
     * Target of a placed tool's animation: the slot's position inside the carpet plus the carpet's
     * origin.
     */
    var toolAnimEndX = 0f
    var toolAnimEndY = 0f
    private var toolInitialX: Float = 0f
    private var toolInitialY: Float = 0f
    private var thaliHeight: Int = 0
    /**
     * Set when aarti starts while pill info exists. When aarti is turned off next,
     * togglePaidAartiMode shows the pill once and clears the flag. Callers that stop aarti for
     * other reasons clear it first, so no pill appears then.
     */
    var showPillAfterAarti = false
    /**
     * Set by setDimensions to 18 percent of the device height, truncated; for example 2400 gives
     * 432.
     */
    private var nineteenPercentFeviceHeight: Int = 0







    /**
     * Shows the diya nudge at most once per session. It needs an eligible avatar on the active
     * god, no pending nudge job and an unlit thali, and users with isD0User set never see it. The
     * check runs 1.5 s later, inside the job, and requires the fragment to still be visible and
     * godsInfo.diyaInfo to supply a duration, a lit-count threshold and a maximum count.
     */
    private fun checkAndShowThaliNudge() {
        if (notUyogOrLockedOrMandirConnectAvatar()
            && sharedViewModel.currentGodId == selectedGodModel?.id
            && showDiyaNudgeJob == null
            && sharedViewModel.isAartiNudgeShownForTheSession.not()
            && sharedViewModel.isThaliLit.not()
        ) {
            if (sharedViewModel.isD0User) return

            showDiyaNudgeJob = lifecycleScope.launch {
                delay(1500L)
                if (!isVisible) return@launch
                val diyaInfo = sharedViewModel.godsInfo?.diyaInfo ?: return@launch
                val nudgeDuration = diyaInfo.nudgeDuartion ?: return@launch
                // Seconds to milliseconds; for example a duration of 4 becomes 4000 ms. That value
                // is used both to lock swiping and to keep the nudge on screen.
                val nudgeDurationMs = nudgeDuration * 1000L
                val nudgeLitCount = prefsInstance.getInt("diya_lit_count")
                val nudgeCount = prefsInstance.getInt("aarti_nudge_count")
                // The nudge appears only while diya_lit_count is below litCountToRemoveNudge and
                // aarti_nudge_count is below maxNudgeCount. A missing threshold or maximum ends
                // the coroutine through return@launch inside the condition.
                if ((diyaInfo.litCountToRemoveNudge ?: return@launch) > nudgeLitCount &&
                    (nudgeCount) < (diyaInfo.maxNudgeCount ?: return@launch)
                ) {
                    binding?.apply {
                        fireImpressionEventWithNameOnly("diya_nudge_impression")
                        // The session flag and the stored count are updated before the animation
                        // starts, so a nudge that gets interrupted still counts.
                        sharedViewModel.isAartiNudgeShownForTheSession = true
                        prefsInstance.putInt((nudgeCount + 1), "aarti_nudge_count")
                        ivThaliGradOverlay.visible()

                        // Places the nudge at the thali's vertical centre. Example: thaliInitialY
                        // 1515 and thaliHeight 420 give 1515 + 210 = 1725.
                        val finalY = this@GodAvatarListFragment.thaliInitialY + (this@GodAvatarListFragment.thaliHeight / 2)
                        this.ivThaliNudge.y = finalY

                        delay(100L)
                        this.ivThaliNudge.fadeVisible()

                        thaliNudgeAnimator = binding?.ivThaliNudge?.bounceScaleAnimationForThaliNudge()

                        sharedViewModel.disableSwipeForMillis?.invoke(nudgeDurationMs)
                        delay(nudgeDurationMs)

                        // The fade-out takes 500 ms, so the bounce animator is cancelled only
                        // after it has run.
                        binding?.ivThaliNudge?.fadeGone(500L)
                        delay(500L)
                        thaliNudgeAnimator?.cancel()
                        thaliNudgeAnimator = null
                        showDiyaNudgeJob = null
                    }
                }
            }
        }
    }

    /**
     * Acts only on the main mandir destination. It logs the impression, opens the enable-animation
     * destination and sets enable_animation to true, so showerEmojis stops sending the user here.
     * It returns whether it navigated.
     */
    private fun checkAnimationElseShowDialog(): Boolean {
        if (findNavController().checkCurrentDestinationFragment(R.id.fragment_main_mandir)) {
            analyticsInstance.logEvent(
                "animation_dialogue_box_impression", "app", "impression"
            )
            val directions =
                MainMandirFragmentDirections.actionFragmentMainMandirToEnableAnimation()
            findNavController().navigate(directions)
            prefsInstance.putBoolean("enable_animation", true)
            return true
        }
        return false
    }

    /**
     * Runs on Dispatchers.IO and returns its job, so setupAdapter can join it before scrolling.
     * Without a god id or avatars, lastViewedAvatarPosition keeps its value.
     */
    private fun checkLastViewedAvatar(): Job {
        return CoroutineScope(Dispatchers.IO).launch(
            CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
        ) {
            if (selectedGodModel?.id == null || avatarArrayList.size == 0)
                return@launch
            // Large offset aligned to a multiple of the avatar count
            lastViewedAvatarPosition = 1073741823 -
                (1073741823 % avatarArrayList.size)
            // The saved index is added to the aligned base. Example: with 5 avatars, 1073741823 %
            // 5 = 3, so the base is 1073741820. A saved index of 2 gives 1073741822, which maps
            // back to 2 modulo 5. With no saved row, the base itself maps to index 0.
            val lastAvatarPos = appDatabaseProvider
                .lastViewedAvatarDao
                .getLastViewedAvatarPosition(selectedGodModel?.id!!)
            if (lastAvatarPos != null) {
                lastViewedAvatarPosition += lastAvatarPos.position
            }
            AppLogger.log("overrideGodAvatarPos: ${selectedGodModel?.godName}  -> $lastViewedAvatarPosition originalPos:${lastAvatarPos?.position} modPos: ${lastViewedAvatarPosition % avatarArrayList.size}")
        }
    }

    /**
     * Empties the carpet and retained-flower slots and the clock images, and puts the default
     * flower and shankh icons back on the bell and conch CTAs. It is used when no offerings are
     * stored or the avatar is not eligible for them.
     */
    private fun clearTempleViews() {
        binding?.also { c ->
            carpetItemViews?.forEach {
                it.setImageResource(0)
            }
            flowerRetentionViewsList?.forEach {
                it.setImageResource(0)
            }
            c.imgHomeClock.setImageResource(0)
            c.llCtaClock.setImageResource(0)
            c.llCtaBell.setImageResource(R.drawable.img_temple_cta_flower)
            c.llCtaConch.setImageResource(R.drawable.img_temple_cta_shankh)
        }

    }

    /**
     * Runs the list bounce only while is_avatar_swiped is false and mandir_avatar_session is 0, 2
     * or 3, meaning at most 3 but not 1. Session 2 or 3 is also skipped once its session-over flag
     * is set. Example: session 2, not swiped, avatar_second_session_over false gives a bounce
     * after 500 ms; session 1 or 4 gives none.
     */
    private fun doBounceAnimation() {
        if (
            !(
                (
                    prefsInstance.sharedPreferences.getInt("mandir_avatar_session", 0) > 3 ||
                        prefsInstance.sharedPreferences.getBoolean("is_avatar_swiped", false)
                    ) || (
                    prefsInstance.sharedPreferences.getInt("mandir_avatar_session", 0) == 1
                    )
                )
        ) {
            if (prefsInstance.sharedPreferences.getInt("mandir_avatar_session", 0) == 2 &&
                prefsInstance.sharedPreferences.getBoolean("avatar_second_session_over", false)
            ) {
                return
            }
            if (prefsInstance.sharedPreferences.getInt("mandir_avatar_session", 0) == 3 &&
                prefsInstance.sharedPreferences.getBoolean("avatar_third_session_over", false)
            ) {
                return
            }

            lifecycleScope.launch(Dispatchers.Main){
                try {
                    delay(500)
                    animateRV()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Logs the paid aarti debit with the current price, only while the fragment is attached and
     * has a view; runCatching swallows any failure. Its callers in togglePaidAartiMode run only
     * after the coin check passed and leave isPmSufficient at its default of true.
     */
    private fun fireAArtiPMDebitEvent(isPmSufficient: Boolean = true, communication: String? = "bottomsheet") {
        if (isAdded && view != null && activity != null)
            runCatching {
                val avatarCode = getCurrentAvatar()?.avatarCode
                val godId = selectedGodModel?.id
                val currentGodPosition = sharedViewModel.currentGodPosition.toString()
                val extraAttributes = JSONObject()
                extraAttributes.put("god_id",selectedGodModel?.id)
                extraAttributes.put("god_avatar_code", avatarCode)
                extraAttributes.put("avatar_position", getCurrentAvatar()?.position)
                extraAttributes.put("is_pm_sufficient", isPmSufficient)
                extraAttributes.put("communication", communication)
                extraAttributes.put("item_coin_amount", sharedViewModel.godsInfo?.aartiDetails?.aartiPrice)
                analyticsInstance.logEvent(
                    "mndr_aarti_pm_mode_debit",
                    "app",
                    "click",
                    "mandir",
                    mixpanel = extraAttributes,
                    attr1 = godId,
                    attr2 = avatarCode,
                    attr3 = currentGodPosition,
                    isMixpanelEvent = true
                )
            }
    }



    private var onArtiModeChange: ((Boolean) -> Unit)? = null

    /**
     * Logs mndr_carpet_item_placed for the tool and the current avatar. A failure while building
     * the JSON or logging is ignored.
     */
    fun fireItemPlacedEvent(tool: Tool, type: String) {
        try {
            val avatar = getCurrentAvatar()
            JSONObject()
                .put("item_code", tool.code)
                .put("god_id", selectedGodModel?.id)
                .put("god_name", selectedGodModel?.godName)
                .put("god_type", sharedViewModel.currentGodType)
                .put("god_position", sharedViewModel.currentGodPosition)
                .put("god_avatar_code", avatar?.avatarCode)
                .put("avatar_position", avatar?.position)
                .put("item_type", type)
                .put("item_coin_amount", tool.coins)
                .put("item_code", tool.code)
                .put("item_currency", tool.accessType)
                .let { payload ->

                     analyticsInstance.logEvent("mndr_carpet_item_placed", "app", "click", "internal", mixpanel = payload, isMixpanelEvent = true)
                }
        } catch (e: Exception) {
        }
    }
    /**
     * Maps the detail parameters onto attribute slots: detail2 to attr1, detail3 to attr2, detail4
     * to attr3, detail5 to attr4 and detail7 to attr6. The event always goes out as a user click
     * at the mandir location.
     */
    private fun fireClickEvent(
        eventName: String,
        detail2: String = "",
        detail3: String = "",
        detail4: String = "",
        detail5: String = "",
        detail7: String = "",
        autoEvent: Boolean = true,
        isImpression: Boolean = true,
        payload: JSONObject? = null
    ) {
        analyticsInstance.logEvent(event = eventName, eventType = "user", subType = "click", location = "mandir", bottomNavigationId = "legacyTempleTab", attr1 = detail2, attr2 = detail3, attr3 = detail4, attr4 = detail5, attr6 = detail7, mixpanel = payload, isMixpanelEvent = true)
    }

    /**
     * Does nothing without a binding, and any exception is ignored. eventDetail5 becomes the
     * event's location.
     */
    private fun fireMandirCtaClickEvent(
        eventName: String,
        eventDetail5: String? = null
    ) {
        try {
            if (binding == null) return

            val currentAvatar = getCurrentAvatar()

            // The event name picks the CTA: names containing "l2" report the left2 code, and all
            // others report left1.
            val itemCode = currentAvatar?.cta?.run {
                if (eventName.contains("l2")) left2?.code else left1?.code
            }

            val godName = selectedGodModel?.godName

            analyticsInstance.logEvent(eventName, "user", "click", "mandir", attr1 = itemCode, attr2 = "true", attr3 = "", attr4 = godName, attr5 = sharedViewModel.currentGodType, attr6 = godPosition?.toString(), location = eventDetail5, mixpanel = JSONObject().apply {
                put("item_code", itemCode)
                put("is_item_default", true)
                put("item_type", "")
                put("god_name", godName)
                put("god_type", sharedViewModel.currentGodType)
                put("god_position", godPosition)
                put("god_avatar_code", currentAvatar?.avatarCode)
                put("avatar_position", currentAvatar?.position)
                put("cohort_id", prefsInstance.getCohortId())
                put("avatar_type", currentAvatar?.type)
                put("temple_id", currentAvatar?.templeDetails?.id)
                put("temple_name", currentAvatar?.templeDetails?.unfollowInfo?.name)
                put("attendance_milestone_experiment", sharedViewModel.godsInfo?.attendanceMilestoneExperiment)
                put("onboardingexp", Utils.getOnBoardingVariant(prefsInstance.getString("guestUserId", "")))
            }, isMixpanelEvent = true)

        } catch (_: Throwable) {
        }
    }

    private fun fireCommonPrayerEvent(eventName: String, category: String = "app", action: String = "click") {
        try {
            val currentAvatar = getCurrentAvatar()
            analyticsInstance.logEvent(event = eventName, eventType = category, subType = action, location = "mandir", attr1 = selectedGodModel?.id, attr2 = sharedViewModel.currentGodPosition.toString(), attr3 = currentAvatar?.avatarCode, mixpanel = JSONObject().apply {
                put("god_id", selectedGodModel?.id)
                put("god_name", selectedGodModel?.godName)
                put("god_position", sharedViewModel.currentGodPosition.toString())
                put("god_avatar_code", currentAvatar?.avatarCode)
                put("avatar_position", currentAvatar?.position ?: null)
                put("god_type", sharedViewModel.currentGodType)
            }, isMixpanelEvent = true)
        } catch (_: Throwable) { }
    }

    private fun fireImpressionEventWithNameOnly(eventName: String) {
        try{
            analyticsInstance.logEvent(eventName, "app", "impression")
        }catch (it: Throwable) {
        }
    }

    /**
     * aartiModeState is "play" when aarti starts and "pause" when toggleAartiMode turns it off.
     * The temple fields come from sharedViewModel.currentAvatarData, while the avatar code comes
     * from getCurrentAvatar.
     */
    private fun fireAartiModeEvent(aartiModeState: String = "play") {
        try {
            analyticsInstance.logEvent("mandir_aartiMode", "user", "click", "mandir", attr1 = selectedGodModel?.id, attr2 = thaliName, attr3 = sharedViewModel.currentGodType, location = "mandir_aartMode", mixpanel = JSONObject().apply {
                put("god_name", selectedGodModel?.godName)
                put("god_avatar_code", getCurrentAvatar()?.avatarCode)
                put("god_position", sharedViewModel.currentGodPosition.toString())
                put("god_id", selectedGodModel?.id)
                put("aarti_mode_state", aartiModeState)
                put("thali_name", thaliName)
                put("god_type", sharedViewModel.currentGodType)
                put("cohort_id", prefsInstance.getCohortId())
                put("temple_id", sharedViewModel.currentAvatarData?.templeDetails?.id)
                put("temple_name", sharedViewModel.currentAvatarData?.templeDetails?.unfollowInfo?.name)
                put("avatar_type", sharedViewModel.currentAvatarData?.type)
            }, isMixpanelEvent = true)
        } catch (_: Throwable) { }
    }

    private fun firePaidAartiModeEvent(eventName: String, action: String = "click", communication: String = "bottomsheet") {
        try {
            if (isAdded && view != null && activity != null) {
                // total_coins is stored as a string; a missing or unparsable value counts as 0,
                // and so does a missing price. Example: 50 coins against a price of 60 sends
                // is_pm_sufficient false.
                val currentCoins = prefsInstance.getString("total_coins","")?.toIntOrNull() ?: 0
                val aartiPrice = sharedViewModel.godsInfo?.aartiDetails?.aartiPrice ?: 0
                val isSufficientCoins = currentCoins >= aartiPrice
                val currentAvatar = getCurrentAvatar()
                analyticsInstance.logEvent(event = eventName, eventType = "user", subType = action, location = "mandir",
                    attr1 = selectedGodModel?.id, attr2 = currentAvatar?.avatarCode,
                    attr3 = sharedViewModel.currentGodPosition.toString(), mixpanel = JSONObject().apply {
                        put("god_id", selectedGodModel?.id)
                        put("god_avatar_code", currentAvatar?.avatarCode)
                        put("avatar_position", currentAvatar?.position ?: null)
                        put("is_pm_sufficient", isSufficientCoins)
                        put("communication",communication)
                    }, isMixpanelEvent = true)
            }
        } catch (_: Throwable) {}
    }

    /**
     * Thali lit kar ki unlit click analytics
     * Detail2: thali item code
     * Detail3: state (lit/un-lit)
     * Detail4: god position
     * Detail5: avatar code
     */
    private fun fireThaliClickEvent() {
        try {
            if (isAdded && view != null && activity != null) {
                try {
                    // The thali click handler calls this before it lights the thali, so the first
                    // click on an unlit thali reports "un-lit".
                    val thaliState = if (sharedViewModel.isThaliLit) "lit" else "un-lit"
                    val currentAvatar = getCurrentAvatar()
                    analyticsInstance.logEvent("mandir_thali_click", "user", "click", "mandir", attr1 = thaliItemCode, attr2 = thaliState, attr3 = sharedViewModel.currentGodPosition.toString(), attr4 = currentAvatar?.avatarCode, mixpanel = JSONObject()
                        .put("item_code", thaliItemCode)
                        .put("diya_state", thaliState)
                        .put("god_id", selectedGodModel?.id)
                        .put("god_name", selectedGodModel?.godName)
                        .put("god_type", sharedViewModel.currentGodType)
                        .put("god_avatar_code", currentAvatar?.avatarCode)
                        .put("god_position", sharedViewModel.currentGodPosition.toString())
                        .put("avatar_position", currentAvatar?.position), isMixpanelEvent = true)
                } catch (_: Throwable) { }
            }
        } catch (e: Exception) {
        }
    }

    private fun fireNavigationEvent(sourceLocation: String) {
        try {
            analyticsInstance.logEvent("mndr_gd_slctn", "user", "click", "mandir", attr1 = sourceLocation, mixpanel = JSONObject().apply {
                put("source_location", sourceLocation)
            }, isMixpanelEvent = true)
        } catch (_: Exception) { }
    }
    /**
     * Sends a report only when at least one flower action was counted.
     */
    private fun fireShowerFlowerEvent() {
        if (flowerEventCounter > 0) {
            try {
                JSONObject().apply {
                    put("source_location", "mandir")
                    put("is_flower_unlocked", "yes")
                    put("god_id", selectedGodModel?.id)
                    put("count_in_session", flowerEventCounter.toString())
                }.also {
                    fireClickEvent(
                        "mandir_flower_genda",
                        detail4 = "unlocked",
                        detail5 = selectedGodModel?.id ?: "",
                        detail7 = "$flowerEventCounter",
                        payload = it
                    )
                }
            } catch (_: Exception) { }
        }
        // The counter resets even when nothing was sent or logging failed.
        flowerEventCounter = 0
    }

    /**
     * Returns when the god's avatar list is empty. The direction compares the new index with
     * lastSelectedPosition.
     */
    private fun fireSwipeEvent(eventName: String, position: Int) {
        if (selectedGodModel?.avatars?.isEmpty() == true) return
        val total = selectedGodModel?.avatars!!.size - 1
        val isEdge = position == 0 || position == total
        val delta = position - lastSelectedPosition
        // At the edges the carousel wraps around, so the direction is read from the edge reached
        val isDown = when {
            // Reaching index 0 always reports "down" and reaching the last index always reports
            // "up". Between them a zero or positive delta is "down". Example with 5 avatars: 1 to
            // 2 gives delta 1, so "down"; 3 to 2 gives delta -1, so "up"; 0 to 4 gives "up".
            isEdge -> if (delta < 0) position == 0 else position != total
            else -> delta >= 0
        }
        val direction = if (isDown) "down" else "up"
        analyticsInstance.logEvent(eventName, "app", "impression", attr1 = "mandir", attr2 = "mandir", attr3 = selectedGodModel?.id, attr4 = getCurrentAvatar()?.avatarCode, attr5 = getCurrentAvatar()?.position?.toString(), attr6 = sharedViewModel.currentGodType, mixpanel = JSONObject().apply {
            put("swipe_direction", direction)
            put("source_location", "mandir")
            put("god_id", selectedGodModel?.id)
            put("god_avatar_code", getCurrentAvatar()?.avatarCode)
            put("avatar_position", getCurrentAvatar()?.position)
            put("god_type", sharedViewModel.currentGodType)
            put("avatar_type", sharedViewModel.currentAvatarData?.type)
            put("locked_state", getCurrentAvatar()?.lockedInfo != null)
        }, isMixpanelEvent = true)
    }






    private var layoutManager: LinearLayoutManager? = null












    /**
     * A null config or a missing nudge count leaves musicIconNudgeCount unchanged.
     */
    private inner class ConfigObserver : Observer<AppConfig?> {
        override fun onChanged(config: AppConfig?) {
            if (config != null) {
                // Get current language
                val selectedLanguage = Utils.getSelectedLanguage(prefsInstance)
                // The language config is chosen by the language currently stored in preferences.
                val languageConfig = Utils.getSelectedLanguageConfig(selectedLanguage, config)

                // Get music nudge count from config
                languageConfig?.music?.mandirMusicIconNudgeCount?.let {
                    musicIconNudgeCount = it.toInt()
                }
            }
        }
    }








    // ── ThaliDrag analytics event ───────────────────────────────────────────
    private fun fireThaliDragEvent() {
        runCatching {
            // This return leaves the whole function, not just the runCatching block, so nothing is
            // logged while the fragment is detached or has no view.
            if (!isAdded || view == null || activity == null) return
            analyticsInstance.logEvent(
                event = "mandir_thali",
                eventType = "user",
                subType = "click",
                source = "mandir",
                mixpanel = JSONObject()
                    .put("god_id", selectedGodModel?.id)
                    .put("god_position", sharedViewModel.currentGodPosition.toString())
                    .put("god_type", sharedViewModel.currentGodType)
                    .put("god_avatar_code", getCurrentAvatar()?.avatarCode),
                attr1 = selectedGodModel?.id,
                attr2 = sharedViewModel.currentGodType,
                attr3 = sharedViewModel.currentGodPosition.toString(),
                attr4 = getCurrentAvatar()?.avatarCode,
                isMixpanelEvent = true
            )
        }
    }


    private fun getArgs() {

        // Returns once avatarArrayList has items, so the repeated calls from onViewCreated,
        // onResume and setUserVisibleHint do not reset state after the first successful read. It
        // also needs the fragment to be added and to have a view.
        if (!isAdded || view == null || avatarArrayList.isNotEmpty()) return
        arguments?.let { bundle ->
            godPosition = bundle.getInt("tab_number")
            // The god read from the bundle is replaced by its copy(), and ownGodSelectModel gets a
            // second copy, held only when the god is user-uploaded.
            val godModel = bundle.getSerializable("selected_god") as? SelectGodModel
            selectedGodModel = godModel?.copy()
            ownGodSelectModel = when (selectedGodModel) {
                null -> null
                else -> {
                    if (!selectedGodModel!!.isUserUploaded) null else selectedGodModel!!.copy()
                }
            }
            avatarArrayList.clear()
            avatarArrayList.addAll(selectedGodModel?.avatars ?: arrayListOf())
            aartiAnimUrl = bundle.getString("aarti_anim_url") ?: ""
            aartiSongUrl = bundle.getString("aarti_song_url") ?: ""

            ownGod = (arguments?.getSerializable("own_god") as? SelectGodModel)?.copy()

            // Publishes the god as the shared current god data on each successful read.
            sharedViewModel.currentGodData = selectedGodModel

            val notifData = observerUtil.notifData

            // Any notification data held by observerUtil marks this visit as coming from a
            // notification.
            if (notifData != null) {
                source = "notification"
            }
        }

    }

    // Avatar at the first fully visible position, wrapping around the avatar list.
    private fun getCurrentAvatar(): GodAvatars? {
        // Returns null while llm is unset or no item is fully visible, for example mid-scroll.
        // Every caller must therefore handle a missing avatar.
        val position = llm?.findFirstCompletelyVisibleItemPosition()
            ?.takeIf { it != -1 } ?: return null
        return runCatching {
            // Side effect: each lookup also stores the raw adapter position in
            // sharedViewModel.currentAvatarPos.
            sharedViewModel.currentAvatarPos = position
            // Example: position 1073741822 with 5 avatars gives index 2. With an empty list the
            // modulo throws ArithmeticException, which runCatching turns into null.
            avatarArrayList[position % avatarArrayList.size]
        }.getOrNull()
    }

    private fun getGodModelArgs() {
        try {
            // API 33 and later use the typed getSerializable, where the untyped form is
            // deprecated. If a call throws, the previous value stays.
            selectedGodModel = if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getSerializable("selected_god", SelectGodModel::class.java)
            } else {
                arguments?.getSerializable("selected_god") as? SelectGodModel
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Observed with viewLifecycleOwner, so ConfigObserver stops receiving updates when the view is
     * destroyed.
     */
    private fun getMusicNudgeCountFromConfig() {
        remoteConfigDatabase.getAppConfigDao().getAll()
            .observe(viewLifecycleOwner, ConfigObserver())
    }

    /**
     * Whole minutes plus the remaining seconds, each padded to two digits. Example: 125000 ms is 2
     * minutes and 125 - 120 = 5 seconds, giving "02:05". Counts of 100 minutes or more print with
     * three digits.
     */
    fun getTimeInMMSS(millis: Long): String {
        val unit = TimeUnit.MILLISECONDS
        return String.format(
            "%02d:%02d",
            unit.toMinutes(millis),
            unit.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(unit.toMinutes(millis))
        )
    }

    /**
     * Draws one saved item. Offering, ignitable and vishesh items go into carpet slot index;
     * garlands go into garlandImage. Any other category is ignored, and exceptions are logged
     * rather than thrown.
     */
    suspend fun handleToolItem(
        item: Tool,
        currentSelectedToolCode: String?,
        loadGarland: Boolean,
        index: Int
    ) {
        try {
            // Under new_mandir_variant_2 the carpet slots must exist before offerings can be
            // drawn.
            if (carpetItemViews == null && sharedViewModel.mandirVariant == "new_mandir_variant_2") {
                return
            }
            // The "100" state's attachment wins over the item's plain attachment when the item has
            // one.
            val attachment = item.property?.states?.get("100") ?: item.attachment
            if (item.category == "offering" || item.category == "ignitable" || item.category == "vishesh") {
                if (attachment?.url.isNullOrEmpty()) return
                // The index is used directly as the slot position, so it must be below the seven
                // slots loadCarpetViews adds. An out-of-range index ends up in the catch below.
                val itemView = carpetItemViews!![index]
                itemView.loadImage(attachment?.url, false)
                if (item.property?.dimensions == null) return
                val dimensions = item.property.dimensions!!
                // Waits for the ratio job, so the slot's position is read only after the new
                // layout params are set.
                setViewDimensions(itemView, dimensions).join()
                // For the tool just picked, the slot stays hidden while the tool's animation
                // target is taken from it. The wait is 1000 ms for global tools and 500 ms for
                // others.
                if (currentSelectedToolCode == item.code) {
                    itemView.invisible()
                    // Global tools get a longer pause before their state is saved
                    delay(if (item.isGlobal == true) 1000L else 500L)
                    saveDetailsOfCurrentSelectedTool(itemView)
                }
            } else if (item.category == "garland" && loadGarland) {
                // Garlands are drawn only when loadGarland is set and the god id is not the
                // all-zero id. The garland image is first moved to y = 0.
                if (selectedGodModel?.id != "00000000-0000-0000-0000-000000000000") {
                    item.attachment?.url?.let { url ->
                        binding?.garlandImage?.y = 0f
                        binding?.garlandImage?.loadImage(url, false)
                    }
                }
            }
        } catch (e: Exception) {
            AppLogger.log("ToolsAnim: Exception $e")
        }
    }

    /**
     * Turns off aarti mode without the pill, then hides the mandir frame, layout, pill and bottom
     * bar. The garland bitmap is cleared only while the garland image is visible.
     */
    fun hideMandirViews() {
        if (aartiMode.isEnabled == true) {
            showPillAfterAarti = false
            togglePaidAartiMode()
        }
        binding?.mandirFrame?.gone()
        if (binding?.garlandImage?.visibility == View.VISIBLE) {
            binding?.garlandImage?.setImageResource(0)
        }
        binding?.mandirLayout?.gone()
        binding?.pillLayout?.gone()
        binding?.bottomLayout?.gone()
    }

















    /**
     * currentGodType becomes "user_upload" only when ownGodSelectModel exists and is
     * user-uploaded, so this must run after getArgs. New MediaPlayers are created on every view
     * creation; onDestroyView releases them.
     */
    private fun initMembers() {
        val isUserCreated = ownGodSelectModel?.isUserUploaded == true
        if (isUserCreated) {
            sharedViewModel.currentGodType = "user_upload"
        } else {
            sharedViewModel.currentGodType = "system_default"
        }
        // ThaliUtil and ShankhUtil are rebuilt with the current context and lifecycleScope on each
        // view creation.
        thaliUtil = ThaliUtil(requireContext())
        shankhUtil = ShankhUtil(requireContext(), lifecycleScope)
        musicPlayer = MediaPlayer()
        musicPlayer1 = MediaPlayer()
    }

    private fun initToolSelectedListener() {
        onToolSelected = object : TempleToolsListFragment.TempleToolBottomsheetListener {
            // When the sheet closes, musicPlayer stops unless aarti mode is on, shankh mode ends
            // if active and any one-shot sound stops.
            override fun onDismiss() {
                binding?.apply {
                    sharedViewModel.isToolsBottomsheetVisible?.invoke(false)
                    if (aartiMode.isEnabled == false) musicPlayer?.stop()
                    if (shankhUtil?.isEnabled == true) {
                        shankhUtil?.disableShankhAartiMode(
                            ivLeft2,
                            ivLeft2Bg
                        )
                    }
                    if (musicPlayer1?.isPlaying == true) musicPlayer1?.stop()
                }
            }

            override fun onTempleToolSelected(selectedTool: Tool, catCode: String) {
                // The tools sheet has put the picked tool on this god's plate in the offerings
                // database (TempleToolsListFragment); the saved plate is drawn again with the
                // picked tool's code, which handleToolItem saves the view of.
                lifecycleScope.launch {
                    loadSavedState(loadGarland = catCode == "garland", currentSelectedToolCode = selectedTool.code)
                }
                // Analytics fire at once, before the delayed reload launched above finishes.
                fireItemPlacedEvent(selectedTool, catCode)
            }
        }
    }

    /**
     * setupAdapter starts the asynchronous list setup and setDimensions places the views. Variant
     * 2 then collects its carpet slots before loadMandirWithThaliAndTools reaches handleToolItem,
     * which needs them.
     */
    private fun initViews() {
        setupAdapter()
        setDimensions()
        if (sharedViewModel.mandirVariant == "new_mandir_variant_2") loadCarpetViews()
        loadMandirWithThaliAndTools()
        binding?.ivLeft3?.setImageResource(l3Icon)
    }

    private fun listenToSongPlaybackState() {
        binding?.run {
            // A PLAYING or BUFFERING state counts as playing and loads the song cover. Any other
            // state, including a null one, restores the current avatar's music icon and switches
            // the song UI to paused.
            mainViewModel.playbackState.observe(viewLifecycleOwner) {
                try {
                    val isPlaying = it?.state.let { state ->
                        state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING
                    }
                    // loadSongCover runs on the fragment's current binding, read again at that
                    // moment.
                    if (isPlaying) lifecycleScope.launch { this@GodAvatarListFragment.binding?.let { loadSongCover(it) } }
                    else {
                        llm?.findFirstCompletelyVisibleItemPosition()
                            ?.takeIf { position -> position != RecyclerView.NO_POSITION }
                            ?.let { position ->
                                val current = position % avatarArrayList.size
                                selectedGodModel?.avatars?.get(current)?.let { godAvatars ->
                                    loadMusicIcon(godAvatars)
                                }
                            }
                        pauseSongUI()
                    }
                } catch (_: Exception) {
                }
            }
            // Any earlier callback is removed before a new one is added. Because it reads binding
            // on each change, it returns early once the view is gone.
            currentGodIndexChangeCallback?.let {
                mainViewModel.currentGodIndex.removeOnPropertyChangedCallback(it)
            }
            // Each change of currentGodIndex, which the god pager drives, repeats the same check.
            // While playing, the current song's thumbnail goes into lavMusicIcon, circle-cropped,
            // and playSongUI runs.
            mainViewModel.currentGodIndex.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    try {
                        val targetIv = binding?.lavMusicIcon ?: return

                        val isPlaying = mainViewModel.playbackState.value?.state.let {
                            it == PlaybackStateCompat.STATE_PLAYING || it == PlaybackStateCompat.STATE_BUFFERING
                        }

                        if (isPlaying) {
                            Glide.with(this@GodAvatarListFragment)
                                .load(mainViewModel.curPlayingSong.value?.toSong()?.thumbnailImage)
                                .placeholder(R.drawable.cta_music_placeholder)
                                .apply(RequestOptions.circleCropTransform())
                                .into(targetIv)

                            playSongUI()
                        } else {
                            llm?.findFirstCompletelyVisibleItemPosition()?.takeIf {
                                    position ->
                                position != RecyclerView.NO_POSITION
                            }?.let { position ->
                                val currentIdx = position % avatarArrayList.size
                                selectedGodModel?.avatars?.get(currentIdx)?.let { godAvatars ->
                                    loadMusicIcon(godAvatars)
                                }
                            }
                            pauseSongUI()
                        }
                    } catch (_: Exception) {
                    }
                }
            }.also { currentGodIndexChangeCallback = it })
        }
    }

    /**
     * Builds new lists in a fixed slot order: four retained-flower views and seven carpet views.
     * Saved-offering indexes map onto these orders, and their sizes limit the offerings sheet.
     */
    private fun loadCarpetViews() {
        binding?.run {
            flowerRetentionViewsList = ArrayList()
            carpetItemViews = ArrayList()
            flowerRetentionViewsList?.run {
                clear()
                add(ivFlowerRetention1)
                add(ivFlowerRetention2)
                add(ivFlowerRetention3)
                add(ivFlowerRetention4)
            }

            carpetItemViews?.run {
                clear()
                add(ivCarpetItem1)
                add(ivCarpetItem2)
                add(ivCarpetItem3)
                add(ivCarpetItem4)
                add(ivCarpetItem5)
                add(ivCarpetItem6)
                add(ivCarpetItem7)
            }
        }
    }

    /**
     * Loads the current avatar's base thali image. Once it has loaded, the callback may start the
     * diya nudge, saves the lit state, fades in the lit overlay, or hides it and shows the diya
     * when diyaInfo exists. For the all-zero god id the whole thali frame is hidden instead.
     */
    fun loadDefaultThali() {
        if (selectedGodModel?.id != "00000000-0000-0000-0000-000000000000") binding?.ivThali?.let {
            it.loadInitialThaliImage(
                getCurrentAvatar()?.base?.attachment?.url.orEmpty()
            ) {
                checkAndShowThaliNudge()
                val isThaliAlive = sharedViewModel.isThaliLit
                prefsInstance.putBoolean("is_thali_lit", isThaliAlive)
                if (isThaliAlive) binding?.ivThaliLit?.fadeVisible()
                else {
                    binding?.ivThaliLit?.gone()
                    if (sharedViewModel.godsInfo?.diyaInfo != null) {
                        binding?.ivDiya?.visible()
                    }
                }
            }
        } else {
            binding?.flThali?.gone()
        }
    }

    /**
     * A null flowerGifIcon falls back to the cached default animation URL. The custom target puts
     * the GifDrawable straight into ivFlowerShower.
     */
    fun loadFlowerShowerGif(flowerGifIcon: String? = null) {
        binding?.run {
            Glide.with(requireContext())
                .asGif()
                .load(flowerGifIcon ?: this@GodAvatarListFragment.defaultFlowerShowerGifUrl)
                .into(object : ImageViewTarget<GifDrawable>(ivFlowerShower) {
                    override fun setResource(resource: GifDrawable?) {
                        ivFlowerShower.setImageDrawable(resource)
                    }
                })
        }
    }

    /**
     * Fills the CTA images for one avatar. L1 and L2 prefer the user's recent pick for the current
     * god from recentL1Map and recentL2Map over the avatar's CTA URL, falling back to the flower
     * and shankh drawables. L3 without a URL shows l3Icon with the CTA text; with a URL the text
     * is cleared, and a failed load restores both.
     */
    fun loadMandirCTAViews(godAvatars: GodAvatars) {
        binding?.run {
            val isDefaultGod = selectedGodModel?.id == "00000000-0000-0000-0000-000000000000"
            // Only gods other than the all-zero id get CTAs here; for that id clRight2 is hidden
            // instead.
            when (isDefaultGod.not()) {
                true -> {
                    loadMandirWithThaliAndTools()
                    flThali.visible()
                    ivLeft1.loadImageNormal(
                        sharedViewModel.recentL1Map[sharedViewModel.currentGodId.orEmpty()]
                            ?.takeIf { it.isNotEmpty() } ?: godAvatars.cta?.left1?.attachment?.url,
                        R.drawable.img_temple_cta_flower
                    )
                    ivLeft2.loadImageNormal(
                        sharedViewModel.recentL2Map[sharedViewModel.currentGodId.orEmpty()]
                            ?.takeIf { it.isNotEmpty() } ?: godAvatars.cta?.left2?.attachment?.url,
                        R.drawable.img_temple_cta_shankh
                    )


                    val leftIcon = godAvatars.cta
                    tvLeft3.run {
                        when (leftIcon?.left3?.attachment?.url) {
                            null -> {
                                ivLeft3.setImageResource(l3Icon)

                                text = godAvatars.cta?.left3?.property?.ctaText
                            }

                            else -> {
                                text = ""
                                ivLeft3.loadImageNormal(
                                    leftIcon.left3?.attachment?.url,
                                    l3Icon
                                ) {
                                    // Falls back to the default L3 icon and its CTA text
                                    ivLeft3.setImageResource(l3Icon)
                                    tvLeft3.text = godAvatars.cta?.left3?.property?.ctaText
                                }
                            }
                        }
                    }
                    ivRight1.loadImageNormal(
                        godAvatars.cta?.right1?.attachment?.url,
                        R.drawable.ic_chadwa_placeholder
                    )

                    loadMusicIcon(godAvatars)
                }

                else -> clRight2.gone()

            }
            // The aarti icon is reloaded only when aarti mode is off; true and null both leave it
            // alone.
            when (aartiMode.isEnabled) {
                false -> {
                    val url = godAvatars.cta?.left0?.attachment?.url ?: ""
                    ivAarti.loadImageNormal(url, R.drawable.ic_aarti)
                }
                else -> {}
            }
            // A missing carpet URL shows the bundled carpet drawable.
            ivCarpet.run {
                when (godAvatars.carpet?.attachment?.url) {
                    null -> setImageResource(R.drawable.img_carpet)
                    else -> loadImageNormal(godAvatars.carpet?.attachment?.url, R.drawable.img_carpet)
                }
            }
            // Ends by reapplying the right-side CTA visibility and the god-type layout through
            // updateUi.
            setAvatarSpecificUiState(godAvatars)
            updateUi()
        }
    }




    /**
     * Returns the launched Job without waiting for it. The body waits 500 ms, refreshes the avatar
     * type and, only for eligible avatars, reads the god's offerings on Dispatchers.IO.
     * loadOfferings true draws offerings, false draws only retained flowers and null draws both in
     * parallel; refreshOfferingViews false skips drawing. No stored data clears the views and
     * loads the default thali, and an ineligible avatar only clears them.
     */
    suspend fun loadSavedState(
        loadGarland: Boolean = false,
        currentSelectedToolCode: String? = "",
        loadOfferings: Boolean? = null,
        refreshOfferingViews: Boolean = true,
    ) = lifecycleScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
        // Needs a god id; without one nothing is loaded.
        val godId = selectedGodModel?.id ?: return@launch
        // the all-zero id means no god is selected
        if (godId == "00000000-0000-0000-0000-000000000000") return@launch
        // getCurrentAvatar is read only after this delay.
        delay(500)

        sharedViewModel.getAvatarType(getCurrentAvatar())
        if (notUyogOrLockedOrMandirConnectAvatar()) {
            // Holder passed into loadToolsOfGod; its element is read once the IO block returns.
            val offeringItems = Ref.ObjectRef<OfferingItems?>()
            withContext(Dispatchers.IO) {
                loadToolsOfGod(offeringItems, godId = godId)
            }
            val offeringItemsData = offeringItems.element
            if (offeringItemsData != null) {
                if (refreshOfferingViews) {
                    when (loadOfferings) {
                        true -> loadOfferings(offeringItemsData, currentSelectedToolCode, loadGarland).join()
                        false -> loadRetainedFLowers(offeringItemsData, currentSelectedToolCode).join()
                        null -> {
                            joinAll(
                                loadOfferings(offeringItemsData, currentSelectedToolCode, loadGarland),
                                loadRetainedFLowers(offeringItemsData, currentSelectedToolCode)
                            )
                        }
                    }
                }
            } else {
                clearTempleViews()
                loadDefaultThali()
            }
        } else clearTempleViews()
    }

    private fun loadMandirWithThaliAndTools() {
        val binding = binding ?: return
        lifecycleScope.launch {
            // A lit thali or a set isD0User gives the flame GIF and stores the lit flag. The GIF
            // is loaded only when the flame view is not already visible.
            if (sharedViewModel.isThaliLit || sharedViewModel.isD0User) {
                prefsInstance.putBoolean("is_thali_lit", true)
                sharedViewModel.isThaliLit = true
                if (this@GodAvatarListFragment.binding?.ivFlame?.visibility != View.VISIBLE) {
                    binding.ivThaliGradOverlay.gone()
                    Glide.with(requireContext())
                        .load(R.drawable.gif_flame)
                        .error(R.drawable.gif_flame)
                        .placeholder(R.drawable.gif_flame)
                        .into(binding.ivFlame)
                }
            } else {
                binding.ivFlame.gone()
                if (sharedViewModel.godsInfo?.diyaInfo != null) {
                    this@GodAvatarListFragment.binding?.ivThaliGradOverlay?.visible()
                }
            }
            loadSavedState(loadGarland = true)
        }
    }

    /**
     * Launches loadOfferingsBody in lifecycleScope and returns its Job, so loadSavedState can join
     * it alone or together with loadRetainedFLowers.
     */
    fun loadOfferings(
        offeringItemsData: OfferingItems,
        currentSelectedToolCode: String?,
        loadGarland: Boolean,
    ) = lifecycleScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) { loadOfferingsBody(offeringItemsData, currentSelectedToolCode, loadGarland) }

    /**
     * Puts each retained flower's base image into its slot by index. The slot of the tool just
     * picked is hidden and recorded as the current item view, and the others are shown. LOTTIE
     * attachments are not loaded as images.
     */
    fun loadRetainedFLowers(
        offeringItemsData: OfferingItems,
        currentSelectedToolCode: String?,
    ) = lifecycleScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
        binding ?: return@launch
        flowerRetentionViewsList ?: return@launch
        offeringItemsData.flowerRetention?.takeIf { it.isNotEmpty() }?.forEachIndexed { index, tool ->
            val url = tool.property?.baseAttachment?.url ?: return@forEachIndexed
            // Tools without a base URL or without a slot are skipped; the list index maps
            // one-to-one onto the four slots.
            val item = flowerRetentionViewsList!!.takeIf { it.isNotEmpty() }?.get(index) ?: return@forEachIndexed
            if (currentSelectedToolCode == tool.code) {
                currentSelectedCarpetiItemView = item
                item.invisible()
            } else {
                item.visible()
            }
            val attachment = tool.property?.baseAttachment
            if (attachment?.type != "LOTTIE") item.loadImage(url, false)
        }
    }








    // mandir scren "went to god" analytics event
    private fun mandirGodImpression(model: SelectGodModel) {
        // Reads the current avatar 900 ms after launch. The attributes carry the first avatar's
        // code and godPosition plus one, while the payload describes the visible avatar. Failures
        // are dropped by the empty exception handler.
        lifecycleScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            delay(900)
            val currentAvatar = getCurrentAvatar()

            val mixpanelImpression = mixpanelImpression(
                model.avatars?.get(0)?.avatarCode,
                godPosition?.plus(1)?.toString(),
                sharedViewModel.currentGodType, model.id
            )
            analyticsInstance.logEvent(
                "mandir_god_impression",
                "user",
                "impression",
                "mandir",
                bottomNavigationId = "legacyTempleTab",
                location = "mandir",
                mixpanel = mixpanelImpression.put("attendance_milestone_experiment",sharedViewModel.godsInfo?.attendanceMilestoneExperiment)
                    .put("source_location","mandir")
                    .put("avatar_position",currentAvatar?.position)
                    .put("god_type",sharedViewModel.currentGodType)
                    .put("avatar_position",currentAvatar?.position)
                    .put("god_name",selectedGodModel?.godName)
                    .put("avatar_locked_state",currentAvatar?.lockedInfo?.let{"locked"}?:"unlocked")
                    .put("temple_id",currentAvatar?.templeDetails?.id)
                    .put("temple_name",currentAvatar?.templeDetails?.unfollowInfo?.name)
                    .put("follow_state",currentAvatar?.templeDetails?.following)
                    .put("avatar_type",currentAvatar?.type)
                    .put("access_type",currentAvatar?.accessType)
                    .put("mandir_strip_exp",sharedViewModel.godsInfo?.actionCardsExperiment)
                    .put("onboardingexp",Utils.getOnBoardingVariant(prefsInstance.getString("guestUserId","")))
                    .put("mandir_diya_exp",sharedViewModel.godsInfo?.diyaInfo?.let{"disabled"}?:"enabled"),
                attr1 = MainMandirViewModel.godImpressionType,
                attr2 = model.id,
                attr3 = model.avatars?.get(0)?.avatarCode,
                attr4 = godPosition?.plus(1)?.toString(),
                attr5 = sharedViewModel.currentGodType,
                isMixpanelEvent = true
            )


        }
    }
    /**
     * Base impression payload; a null avatar code or position becomes an empty string.
     */
    private fun mixpanelImpression(
        avatarCode: String?,
        avatarPosition: String?,
        godType:String?,
        godId:String?
    ): JSONObject {
        val map = JSONObject()
        map.put("source_location", "mandir")
        map.put("source_id", MainMandirViewModel.godImpressionType)
        map.put("god_id",godId)
        map.put("god_avatar_code", avatarCode ?: "")
        map.put("avatar_position", avatarPosition ?: "")
        map.put("god_type", godType)
        map.put("cohort_id", prefsInstance.getCohortId())
        return map
    }
    /**
     * Navigates only with a network connection and from the main mandir destination. An
     * IllegalArgumentException from navigation is ignored.
     */
    private fun navigateFromAvatarToGodSelectionLanding(){
        try {
            if (DeviceDetails.isNetConnected(requireContext()) && findNavController().checkCurrentDestinationFragment(R.id.fragment_main_mandir
                )
            ) {
                findNavController().navigate(
                    MainMandirFragmentDirections.actionFragmentMainMandirToSelectGodLandingFragment()
                )
            }
        } catch (_: IllegalArgumentException) {}
    }

    /**
     * True only when all three hold. The god id is not the all-zero id. The avatar type is neither
     * "locked" nor "-", unless its temple is currently unlocked. A temple avatar is followed,
     * either because following is true or because it was followed now and not unfollowed. Example:
     * a temple avatar with following false that was followed this session and not unfollowed
     * passes.
     */
    fun notUyogOrLockedOrMandirConnectAvatar(): Boolean {
        val currentAvatar = getCurrentAvatar()
        val avatarType = sharedViewModel.getAvatarType(currentAvatar)
        return !(selectedGodModel?.id == "00000000-0000-0000-0000-000000000000") &&
                !((avatarType == "locked" || avatarType == "-")
                        && !sharedViewModel.isCurrentlyUnlockedAvatar(currentAvatar?.templeDetails?.id)) &&
                !((currentAvatar?.templeDetails != null) &&
                        ((currentAvatar.templeDetails?.following != true)
                                && (!sharedViewModel.isCurrentlyFollowedAvatar(currentAvatar.templeDetails?.id)
                                || (sharedViewModel.isCurrentlyUnfollowedAvatar(currentAvatar.templeDetails?.id)))))
    }

    /**
     * Removes any earlier callback before adding a new one, so repeated onResume calls keep one
     * listener. Each change runs checkOnboardingAnim on the main thread.
     */
    private fun observeOnboardingAnim() {
        binding?.let { binding ->
            onPropertyChangedCallback?.let {
                observerUtil.mandirAvatarOnboardingListeners.removeOnPropertyChangedCallback(it)
            }
            onPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    lifecycleScope.launch(Dispatchers.Main) {
                        checkOnboardingAnim()
                    }

                }
            }
            onPropertyChangedCallback?.let {
                observerUtil.mandirAvatarOnboardingListeners.addOnPropertyChangedCallback(it)
            }
        }
    }

    /**
     * Reports drag start and end to observerUtil. On release the thali animates back to its home
     * over 1 s; on start the drag is logged.
     */
    private fun onDrag(isStart: Boolean) {
        observerUtil.thaliDragStateChanges?.invoke(isStart)
        if (!isStart) {
            binding?.thaliView?.animate()?.x(thaliInitialX)?.y(thaliInitialY)?.setDuration(1000)?.start()
        } else {
            fireThaliDragEvent()
        }
    }

    /**
     * Shared entry for the L1 click, the variant-2 L2 click and the thali click. With animations
     * disabled and a default URL stored, the flower GIF restarts from its first frame. Each call
     * counts a flower action and turns aarti off. With a network, an uncached tier_5 connection
     * gets a low-internet toast and a report; otherwise, on the main mandir destination with
     * avatars, the offerings sheet opens. Offline, only the report is sent.
     */
    fun onMandirActionLeftOneClick(menuSource: String?, position: Int ,code: String?) {
        binding?.let { binding ->
            val showerFlowerGif = binding.flowerShowerGif
            if (isAdded && isVisible)
                try {
                    if (selectedGodModel?.id != sharedViewModel.currentGodData?.id) {
                        sharedViewModel.currentGodData = selectedGodModel
                    }
                    // Syncs the shared current god with this page first, so the sheet and
                    // analytics see the right god.
                    if (requireContext().checkAnimationDisabled()) {
                        val animationUrl =
                            prefsInstance.getString("default_animation_url", "")
                        if (animationUrl?.isNotEmpty() == true) {
                            if (showerFlowerGif.drawable is GifDrawable) {
                                (showerFlowerGif.drawable as GifDrawable).stop()
                                (showerFlowerGif.drawable as GifDrawable).startFromFirstFrame()
                            }
                            showerFlowerGif.visibility = View.VISIBLE
                            loadFlowerShowerGif()
                        }
                    }
                } catch (_: IllegalArgumentException) { }
            flowerEventCounter += 1

            try {
                if (!GlobalObservers.isMandirFlowerEventFired) {
                    GlobalObservers.isMandirFlowerEventFired = true
                    prefsInstance.putBoolean("is_mandir_flower_event_fired", true)
                }
                if (aartiMode.isEnabled == true) togglePaidAartiMode()
                // A host that is not MainActivity is treated like having no network.
                val activity = context as? MainActivity
                if (activity != null && DeviceDetails.isNetConnected(activity)) {
                    if (!prefsInstance.sharedPreferences.getBoolean("tools_cached", false)
                        && prefsInstance.getString("current_internet_speed_tier", "") == "tier_5"
                    ) {
                        Toast.makeText(
                            requireContext(), getString(R.string.low_internet),
                            Toast.LENGTH_LONG
                        ).show()
                        fireShowerFlowerEvent()
                    } else if (findNavController().checkCurrentDestinationFragment(R.id.fragment_main_mandir
                        ) && avatarArrayList.isNotEmpty()
                    ) {
                        sharedViewModel.isToolsBottomsheetVisible?.invoke(true)
                        if (onToolSelected == null && isAdded)
                            initToolSelectedListener()
                        val currentAvatar = getCurrentAvatar()
                        // Opens the sheet on page position with menuSource as its section.
                        // new_mandir_variant_1 allows one offering; other variants allow as many
                        // as there are carpet slots, or 0 when none are loaded.
                        navigateToFlowerOfferingsBottomSheet(
                            godName = selectedGodModel?.godName ?: "",
                            godId = selectedGodModel?.id ?: "",
                            godAvatarCode = currentAvatar?.avatarCode ?: "",
                            listener = onToolSelected!!,
                            avatarPos = currentAvatar?.position?.toString() ?: "",
                            godPo = godPosition?.toString() ?: "",
                            godType = sharedViewModel.currentGodType,
                            godSection = menuSource,
                            offeringsPage = position,
                            offeringsLimit = if (sharedViewModel.mandirVariant == "new_mandir_variant_1") 1 else carpetItemViews?.size
                                ?: 0,
                            maxOfferingsItems = flowerRetentionViewsList?.size ?: 0,
                            source = code.orEmpty(), selectedLeaderFlower = selectedGodModel?.leaderBoardEntry, godNote = selectedGodModel?.code
                        )

                    }

                } else {
                    fireShowerFlowerEvent()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }





    private fun openMusicBottomSheetV2() {
        try {
            // Temple avatars open the playlist of the temple's related god; other avatars open
            // this page's god.
            val godId = getCurrentAvatar().let { avatar ->
                if (avatar?.type == "temple") {
                    avatar?.templeDetails?.relatedGodId
                } else {
                    selectedGodModel?.id
                }
            }

            if (!isAdded || selectedGodModel?.id ?: 0 == "") return
            if (childFragmentManager.findFragmentByTag("songs") == null) {
                if (
                    findNavController()
                        .checkCurrentDestinationFragment(R.id.fragment_main_mandir)
                )
                    findNavController().navigate(
                        GlobalNavDirections.actionGlobalMusicPlayerBottomSheetFragment(
                            godId,
                            "mandir_playlist"
                        )
                    )
            } else {
                if (
                    findNavController()
                        .checkCurrentDestinationFragment(R.id.fragment_main_mandir)
                )
                    findNavController().navigate(
                        GlobalNavDirections.actionGlobalMusicPlayerBottomSheetFragment(
                            godId,
                            "mandir_playlist"
                        )
                    )
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Gods other than the all-zero id that are not user-uploaded get the listen-now placeholder,
     * 56 as given to dpToPx; the others hide the album image and the listen-now text. The pending
     * flower runnable is removed in either case.
     */
    private fun pauseSongUI() {
        binding?.apply {
            songBox.isClickable = true
            godNames.isGone = true

            if (
                selectedGodModel?.id != "00000000-0000-0000-0000-000000000000" &&
                !(selectedGodModel?.isUserUploaded ?: false)
            ) {
                listenNow.text = getString(R.string.listen_now)
                albumImage.isVisible = true
                albumImage.setImageResource(R.drawable.cta_music_placeholder)
                lottieSongsAnimation.isGone = true
                txtDefaultSong.isVisible = true

                albumImage.layoutParams.apply {
                    height = DeviceDetails.dpToPx(requireContext(), 56)
                    width = DeviceDetails.dpToPx(requireContext(), 56)
                    albumImage.layoutParams = this
                }
            } else {
                albumImage.isGone = true
                listenNow.isGone = true
            }
            txtDefaultSong.apply {
                clearAnimation()
                flowerRunnable?.let { flowerHandler?.removeCallbacks(it) }
            }
        }
    }

    /**
     * Cancels the previous job, then on Dispatchers.IO resets musicPlayer and prepares it
     * synchronously. Aarti and shankh use bundled raw resources, and any other sound streams url.
     * duration is in seconds: 30 pauses after 30000 ms and calls onStop, and null keeps playing,
     * looping by default. The completion listener fires only when looping is off.
     */
    fun playMusic(
        url: String,
        duration: Long?,
        isAartiMusic: Boolean = false,
        loopAudio: Boolean = true,
        isShankMusic: Boolean = false,
        onStop: (() -> Unit)? = null
    ) {
        // Cancelling the old job also stops its pending timed pause from hitting the new sound.
        stopMusicJob?.cancel()
        stopMusicJob =
            CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ -> }) {
                musicPlayer?.reset()
                musicPlayer?.isLooping = loopAudio
                if (isAartiMusic) {
                    val assetUri =
                        Uri.parse("android.resource://${context?.packageName}/${R.raw.aarti}")
                    musicPlayer?.setDataSource(requireContext(), assetUri)
                } else if (isShankMusic) {
                    val assetUri =
                        Uri.parse(
                            "android.resource://${context?.packageName}/${R.raw.shankanaad}"
                        )
                    musicPlayer?.setDataSource(
                        requireContext(),
                        assetUri
                    )
                } else {
                    musicPlayer?.setDataSource(url)
                }
                musicPlayer?.prepare()
                musicPlayer?.start()
                musicPlayer?.setOnCompletionListener {
                    onStop?.invoke()
                }
                if (duration == null) return@launch
                delay(duration * 1000)

                // Once the requested duration has elapsed, stop playback on the main thread
                withContext(Dispatchers.Main) {
                    musicPlayer?.pause()
                    onStop?.invoke()
                }
            }
    }

    /**
     * Not tracked by any job. Each call resets musicPlayer1, so a fresh tap restarts the sound.
     * Completion calls onStop, which the L2 click uses to end shankh mode.
     */
    private fun playMusicOnce(
        url: String,
        isShankMusicOffline: Boolean = false,
        onStop: (() -> Unit)? = null
    ) {
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ -> }) {
            musicPlayer1?.reset()
            musicPlayer1?.isLooping = false
            if (isShankMusicOffline) {
                musicPlayer1?.setDataSource(
                    requireContext(),
                    Uri.parse(
                        "android.resource://${context?.packageName}/${R.raw.shankanaad}"
                    )
                )
            } else {
                musicPlayer1?.setDataSource(url)
            }
            musicPlayer1?.setOnCompletionListener {
                onStop?.invoke()
            }
            musicPlayer1?.prepare()
            musicPlayer1?.start()
        }
    }













    /**
     * Receives an index already reduced modulo the list size; checkLastViewedAvatar later adds it
     * back onto the aligned base.
     */
    private fun saveCurrentAvatarPos(position: Int) {
        CoroutineScope(Dispatchers.IO).launch(CoroutineExceptionHandler { _, _ -> }) {
            if (selectedGodModel?.id != null) {
                // getOrNull returns null for an index outside the list; a null avatar has no
                // lockedInfo, so the position is still stored.
                val currentAvatar = avatarArrayList.getOrNull(position)
                val lastLockedInfo = currentAvatar?.lockedInfo
                // only unlocked avatars are remembered as last viewed
                if (lastLockedInfo == null) {
                    appDatabaseProvider.lastViewedAvatarDao.insertViewedAvatarPosition(
                            LastViewedGodAvatarModel(selectedGodModel!!.id, position)
                    )
                }
            }

        }
    }

    fun saveDetailsOfCurrentSelectedTool(currentSelectedCarpetiItemView: ImageView?) {
        if (currentSelectedCarpetiItemView == null)
            return

        // Slot coordinates are relative to the carpet, so the carpet origin is added. Example: a
        // slot at (40, 60) with the carpet at (200, 900) gives the target (240, 960).
        toolAnimEndX = currentSelectedCarpetiItemView.x + carpetInitialX
        toolAnimEndY = currentSelectedCarpetiItemView.y + carpetInitialY
        this.currentSelectedCarpetiItemView = currentSelectedCarpetiItemView
    }

    /**
     * Skipped while the fragment is hidden, during an avatar unlock or without a binding.
     */
    private fun setAvatarSpecificUI(currentAvatarData: GodAvatars) {
        if (!isVisible || sharedViewModel.isAvatarUnlockInProfress || binding == null)
            return


        // Runs on a fresh main-thread scope after the previous run is cancelled, so the last
        // avatar passed in wins.
        setAvatarSpecificUiJob?.cancel()
        setAvatarSpecificUiJob = CoroutineScope(Dispatchers.Main).launch(
                CoroutineExceptionHandler { _, _ -> }
        ) {
            setAvatarSpecificUiState(currentAvatarData)
        }
    }

    /**
     * The right-1 icon follows the nudge-aware rule, and the right-2 music icon simply follows
     * whether its CTA exists.
     */
    private fun setAvatarSpecificUiState(currentAvatarData: GodAvatars) {
        binding?.apply {

            val teltazaIcon = currentAvatarData.cta?.right1
            changeTeltazaIconUiVisibilityState(teltazaIcon, flRight1)

            val musicIcon = currentAvatarData.cta?.right2
            changeUiVisibilityState(musicIcon, ivRight2)

        }
    }


    /**
     * Called with no URL by most CTA clicks and with one from an unlock. With a URL it spins the
     * music CTA ring, shows the avatar image and starts flower showers. After 900 ms on
     * Dispatchers.IO it streams the song once and then updates tvPlay every 100 ms on the main
     * thread. Without a URL it stops a playing musicPlayer and the shower, but only when aarti
     * mode is false, not true or null.
     */
    fun playPauseMusicOnAvatarUnlock(
            musicUrl: String = "",
            avatarImageUrl: String = ""
    ) {
        binding?.apply {
            runCatching {
                if (musicPlayer != null && musicUrl.isNotEmpty()) {
                    ivRight2Bg.visible()

                    // set rotation animation on avatar cta image
                    val anim = AnimationUtils.loadAnimation(
                            requireContext(),
                            R.anim.rotate_clockwise
                    )
                    anim.fillAfter = true
                    ivRight2Bg.startAnimation(anim)

                    Glide.with(this@GodAvatarListFragment).load(avatarImageUrl)
                            .placeholder(R.drawable.cta_music_placeholder)
                            .apply(
                                    RequestOptions.circleCropTransform()
                            )
                            .into(ivRight2)

                    startFlowerShowerRunnable(true)


                    tvPlay.visible()
                    CoroutineScope(Dispatchers.IO).launch(
                            CoroutineExceptionHandler { _, _ -> }) {
                        delay(900)
                        musicPlayer?.reset()
                        musicPlayer?.isLooping = false

                        musicPlayer?.setDataSource(
                                musicUrl
                        )
                        musicPlayer?.prepare()
                        musicPlayer?.start()

                        musicPlayer?.setOnCompletionListener {
                            stopAvatarUnlockFlowerShower()
                        }
                        withContext(Dispatchers.Main) {

                            // Handler and Runnable to update the remaining time
                            val handler = Handler(Looper.getMainLooper())
                            val updateTimeRunnable = object : Runnable {
                                override fun run() {
                                    val player = musicPlayer ?: return

                                    // Calculate the remaining time
                                    val remainingMillis = (player.duration - player.currentPosition).toLong()

                                    // The remaining time is formatted in whole seconds. Example: a
                                    // 180000 ms duration at position 45000 leaves 135000 ms,
                                    // formatted from 135 seconds.
                                    val timeString = Utils.getFormattedAudioTime(remainingMillis / 1000)

                                    // Update the TextView
                                    tvPlay.text = timeString

                                    // The runnable keeps posting itself every 100 ms until the
                                    // remaining time reaches zero or the player stops playing,
                                    // and stops early if musicPlayer becomes null.
                                    if (remainingMillis <= 0L || !player.isPlaying) {
                                        // Completed
                                        ivRight2Bg.clearAnimation()
                                        stopAvatarUnlockFlowerShower()
                                    } else {
                                        // Not Completed
                                        handler.postDelayed(this, 100)
                                    }
                                }
                            }
                            // Stored so stopAvatarUnlockFlowerShower and playSongUI can remove the
                            // countdown.
                            avatarMusicHandler = handler
                            avatarMusicRunnable = updateTimeRunnable
                            handler.postDelayed(updateTimeRunnable, 100)
                        }


                    }
                } else if (aartiMode.isEnabled == false) {
                    if (musicPlayer?.isPlaying == true) {
                        musicPlayer?.stop()
                        stopAvatarUnlockFlowerShower()
                    }
                }
            }
        }
    }

    /**
     * Switches the right CTA to the now-playing state for the music service's song. It stops any
     * local unlock audio and its countdown, and sizes the icon: 56 hidden for the all-zero god id
     * or a user-uploaded god, 44 with the ring for others. It then shows the scrolling title,
     * spins the ring, starts flower showers and begins feeding player positions.
     */
    fun playSongUI() {
        binding?.apply {
            musicPlayer?.let {
                if (it.isPlaying) {
                    it.stop()

                    if (avatarMusicRunnable != null) {
                        avatarMusicHandler?.removeCallbacks(avatarMusicRunnable!!)
                    }
                }
            }


            flRight2.isClickable = true
            cta5.visibility = View.GONE


            val isUserUploadedGod = selectedGodModel?.id == "00000000-0000-0000-0000-000000000000"

            if (isUserUploadedGod || selectedGodModel?.isUserUploaded == true) {
                tvPlay.visibility = View.GONE
                ivRight2Bg.visibility = View.GONE

                ivRight2.layoutParams = ivRight2.layoutParams.apply {
                    height = DeviceDetails.dpToPx(requireContext(), 56)
                    width = DeviceDetails.dpToPx(requireContext(), 56)
                }

                tvSongTitle.visibility = View.GONE
                ivRight2.visibility = View.GONE
            } else {
                tvPlay.visibility = View.VISIBLE
                ivRight2Bg.visibility = View.VISIBLE
                ivRight2.layoutParams = ivRight2.layoutParams.apply {
                    height = DeviceDetails.dpToPx(requireContext(), 44)
                    width = DeviceDetails.dpToPx(requireContext(), 44)
                }
            }



            tvSongTitle.text = mainViewModel.curPlayingSongDetail.value?.title
            tvSongTitle.isSelected = true

            // set rotation animation on avatar cta image
            val anim = AnimationUtils.loadAnimation(getParentActivity(), R.anim.rotate_clockwise)
            anim.fillAfter = true
            ivRight2Bg.startAnimation(anim)

            startFlowerShowerRunnable(true)
            updateCurrentPlayerPosition()
            if (isAdded && view != null) {
                val timerTxtView = tvPlay

                // A position of exactly 0 is skipped. The remaining time is the song duration
                // minus the position; for example 200000 - 50000 shows 150 seconds.
                val timerObserver = Observer<Long?> { curPlayerPosition ->
                    if (curPlayerPosition == null || curPlayerPosition != 0L) {
                        val curPlayingDuration = mainViewModel.curSongDuration.value
                        timerTxtView.text = curPlayingDuration?.let {
                            Utils.getFormattedAudioTime((it - curPlayerPosition!!) / 1000)
                        }
                    }
                }
                // Observed with viewLifecycleOwner, so the timer stops updating when the view goes
                // away.
                mainViewModel.curPlayerPosition.observe(viewLifecycleOwner, timerObserver)
            }
        }
    }


    /**
     * registered to detect swipe events of recyclerView
     */
    private fun registerRecyclerViewScrollListener() {
        binding?.rvAvatars?.let { avatarRecyclerview ->

            avatarRecyclerview.addOnScrollListener(object :
                    RecyclerView.OnScrollListener() {



                override fun onScrollStateChanged(
                        recyclerView: RecyclerView,
                        newState: Int
                ) {
                    super.onScrollStateChanged(recyclerView, newState)

                    // Only settled scrolls count. Because of the PagerSnapHelper, each swipe
                    // settles on one avatar.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val selectedItemPosition = llm?.findFirstCompletelyVisibleItemPosition()
                                ?.takeIf { it != RecyclerView.NO_POSITION }
                                ?:return

                        val size = avatarArrayList.size
                        if (size == 0) return
                        // The adapter position is reduced to a list index; for example 1073741827
                        // with 5 avatars gives 2.
                        val updateSelectedItemPosition = selectedItemPosition.rem(size)

                        // A new settled index counts as a change; settling back on the same avatar
                        // does nothing.
                        val imIncrease = (updateSelectedItemPosition != -1) &&
                                (lastSelectedPosition != updateSelectedItemPosition)

                        if (imIncrease) {
                            prefsInstance.putBoolean(
                                    "is_avatar_swiped",
                                    true
                            )

                            val updateAvatarList = avatarArrayList.takeIf { it.isNotEmpty() }

                            if (updateAvatarList != null) {
                                val currentAvatarWithPosition = updateAvatarList[updateSelectedItemPosition]

                                // The shared-model notification and the CTA update happen only on
                                // the visible page of the active god. currentAvatarData below is
                                // set in every case.
                                if (isVisible && sharedViewModel.currentGodId == selectedGodModel?.id) {

                                    runCatching {

                                        sharedViewModel.notifyAvatarUpdated(updateAvatarList[updateSelectedItemPosition], updateSelectedItemPosition)
                                        setAvatarSpecificUI(currentAvatarWithPosition)
                                    }
                                }
                                sharedViewModel.currentAvatarData = currentAvatarWithPosition
                            }
                            fireSwipeEvent(
                                    "mandir_god_avatarSwipe",
                                    updateSelectedItemPosition
                            )

                            // Only unlocked avatars are saved, inside saveCurrentAvatarPos.
                            saveCurrentAvatarPos(updateSelectedItemPosition)

                            // Updated last, so fireSwipeEvent above still compares against the
                            // previous index.
                            lastSelectedPosition = updateSelectedItemPosition
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
    }


    /**
     * Makes this fragment the receiver of MQTT messages, which onMessageArrived turns into in-app
     * nudges.
     */
    private fun registerForMqttMessage() {

        CourierConnection.getInstance(requireContext()).onMqttMessageArrivedForGodAvatarListFragment = this
    }








    // Positions the thali, carpet and tool views relative to the screen size.
    private fun setDimensions() = runCatching {
        // The thali is 140 dp square. Example with 140 dp as 420 px on a 1080 x 2400 screen: the X
        // position is 540 - 210 = 330.
        thaliWidth = requireContext().convertDpToPx(140F).toInt()
        thaliHeight = thaliWidth
        // 18 percent of the height, truncated; 2400 gives 432.
        nineteenPercentFeviceHeight = (deviceHeight * 0.18).toInt()
        thaliInitialX = deviceWidht / 2f - thaliWidth / 2
        // The Y position is the height minus 295 dp and the strip height. Example with 295 dp as
        // 885 px and no strip: 2400 - 885 = 1515. A taller strip moves the thali up, which is why
        // handleGodRefreshed and sharedViewModel.updateUI call this again.
        thaliInitialY =
            deviceHeight - (requireContext().convertDpToPx(295F).toInt() + sharedViewModel.stripHeight)
        carpetWidth = requireContext().convertDpToPx(224F).toInt()
        carpetHeight = carpetWidth.toFloat()
        carpetInitialX = deviceWidht / 2f - carpetWidth / 2
        // The carpet sits above the thali. Example with a 672 px carpet: 1515 - 672 / 1.525 - 16
        // is about 1515 - 440.7 - 16 = 1058.3.
        carpetInitialY = thaliInitialY - carpetHeight / 1.525f - 16
        toolInitialX = deviceWidht / 2f - requireContext().convertDpToPx(30F)
        // Example: 2400 - 360 - 420 = 1620, where 360 is 15 percent of 2400.
        toolInitialY =
            deviceHeight - (deviceHeight * 0.15).toInt() - thaliWidth

        setInitialPosToTool()

        binding?.also {
            val ivBgCarpet = it.clCarpet
            val ivThaliNudge = it.ivThaliNudge
            val ivThali = it.ivThali
            ivThali.layoutParams.width = thaliWidth
            ivThali.layoutParams.height = thaliHeight
            ivThali.x = thaliInitialX
            ivThali.y = thaliInitialY
            ivThali.requestLayout()
            // The drag listener keeps the home coordinates it was built with, so it is rebuilt
            // after they change.
            setThaliTouchListener()

            // A running nudge follows the thali to its new centre.
            if (ivThaliNudge.isVisible() && thaliNudgeAnimator != null) {
                ivThaliNudge.y = thaliInitialY + (thaliHeight / 2)
            }

            // The carpet shows only under new_mandir_variant_2 for eligible avatars. Any failure
            // in this method is swallowed by runCatching.
            if (sharedViewModel.mandirVariant == "new_mandir_variant_2"
                && notUyogOrLockedOrMandirConnectAvatar() == true
            ) {
                ivBgCarpet.visible()
                ivBgCarpet.layoutParams.width = carpetWidth
                ivBgCarpet.layoutParams.height = carpetHeight.toInt()
                ivBgCarpet.x = carpetInitialX
                ivBgCarpet.y = carpetInitialY
                ivBgCarpet.requestLayout()
            } else {
                ivBgCarpet.gone()
            }
        }
    }

    private fun setInitialPosToTool() {
        binding?.let {
            val ivTool = it.ivTool
            val ivToolNudge = it.ivToolNudge

            ivTool.x = toolInitialX
            ivTool.y = toolInitialY
            ivToolNudge.x = toolInitialX
            ivToolNudge.y = toolInitialY
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setListeners() {
        binding?.let { binding ->
            binding.btnPaidAartiMode.setOnClickListener {
                // The paid aarti button logs its click, then launches toggleAartiAfterNudge with
                // this binding.
                firePaidAartiModeEvent("mndr_aarti_pm_mode_click", communication = "hidden")
                lifecycleScope.launch {
                    toggleAartiAfterNudge(binding)
                }
            }

            // The debounced L1 click logs the click, stops any unlock audio and spins the flower
            // ring.
            binding.rlLeft1.setOnClickListenerDebounced {
                fireMandirCtaClickEvent("mndr_itms_icon_l1", "mandir_flower_ct")
                playPauseMusicOnAvatarUnlock()
                val ivFlowerRotate = binding.ivLeft1Bg
                ivFlowerRotate.rotate()
                val lastEmojiCategoryPosition =
                    prefsInstance.preferences.getInt("last_opened_tools_category_position", 0)
                // A shower runs only when the last opened tools category is 0. It uses the user's
                // recent L1 emoji for this god, or default flowers when there is none.
                if (lastEmojiCategoryPosition == 0) {
                    val position =
                        sharedViewModel.recentL1Map[sharedViewModel.currentGodId]
                    if (!position.isNullOrEmpty()) {
                        showerEmojis(true, position)
                    } else {
                        showerEmojis(false)
                    }
                }

                try {
                    // Without a CTA deep link, a built-in offerings link for the flower category
                    // is used.
                    val deepLink =
                        getCurrentAvatar()?.cta?.left1?.deeplink
                            ?: "https://app.example?screen=mandir&action=offerings&category=flower"

                    val uri =
                        deepLink.toUri()

                    val screen = uri.getQueryParameter("screen")
                    val action = uri.getQueryParameter("action")
                    // Only mandir/offerings links open the sheet, on page 1, with the link's
                    // category as the section; any exception in this block is caught.
                    if (screen == "mandir" && action == "offerings") {
                        uri.getQueryParameter("category")?.let { cat ->
                            onMandirActionLeftOneClick(cat, 1, "mandir_god_items_icon_l1")
                        }
                    }
                } catch (t: Throwable) {
                    t
                }
            }

            binding.rlLeft2.setOnClickListenerDebounced {
                try {
                    fireMandirCtaClickEvent("mndr_itms_icon_l2", "mandir_shankh_ct")
                    playPauseMusicOnAvatarUnlock()
                    // The L2 click turns on shankh mode and plays one sound: the bundled shankh
                    // while no instrument URL has been played, otherwise that URL. When the sound
                    // completes, the matching helper turns shankh mode off.
                    if (lastPlayedInstrumentUrl.isEmpty()) {
                        this.shankhUtil?.enableShankhAartiMode(binding.ivLeft2, binding.ivLeft2Bg)
                        playMusicOnce("", true) { DisableShankhAartiModeFirst(this@GodAvatarListFragment, binding)() }
                    } else {
                        this.shankhUtil?.enableShankhAartiMode(binding.ivLeft2, binding.ivLeft2Bg)
                        playMusicOnce(lastPlayedInstrumentUrl, false) { DisableShankhAartiModeSecond(this@GodAvatarListFragment, binding)() }
                    }
                    // Only new_mandir_variant_2 also opens the offerings sheet on page 2, using
                    // the same deep-link rules as L1 with an instrument default.
                    if (sharedViewModel.mandirVariant == "new_mandir_variant_2") {
                        val deepLink =
                            getCurrentAvatar()?.cta?.left2?.deeplink
                                ?: "https://app.example?screen=mandir&action=offerings&category=instrument"

                        val uri =
                            deepLink.toUri()

                        val screen = uri.getQueryParameter("screen")
                        val action = uri.getQueryParameter("action")
                        if (screen == "mandir" && action == "offerings") {
                            uri.getQueryParameter("category")?.let { cat ->
                                onMandirActionLeftOneClick(cat, 2, "mandir_god_items_icon_l2")
                            }
                        }
                    }
                } catch (t: Throwable) {
                    t
                }
            }

            // The L3 click logs mandir_dynamicIcon with the current CTA text, stops any unlock
            // audio and turns aarti off without the pill.
            binding.rlLeft3.setOnClickListenerDebounced {
                try {
                    val currentAvatar = getCurrentAvatar()
                    val godId = selectedGodModel?.id ?: ""
                    val godType = sharedViewModel.currentGodType

                    val jsonObject = JSONObject().apply {
                        put(
                            "attendance_milestone_experiment",
                            sharedViewModel.godsInfo?.attendanceMilestoneExperiment
                        )
                        put("god_id", selectedGodModel?.id ?: "")
                        put("god_type", sharedViewModel.currentGodType)
                        put("cohort_id", prefsInstance.getCohortId())
                        put("used_dynamic_text", currentAvatar?.cta?.left3?.property?.ctaText)
                        put("temple_id", currentAvatar?.templeDetails?.id)
                        put("avatar_type", currentAvatar?.type)
                        put("temple_name", currentAvatar?.templeDetails?.unfollowInfo?.name)
                        put(
                            "attendance_milestone_experiment",
                            sharedViewModel.godsInfo?.attendanceMilestoneExperiment
                        )
                    }

                    fireClickEvent(
                        eventName = "mandir_dynamicIcon",
                        detail2 = godId,
                        detail3 = godType,
                        payload = jsonObject
                    )

                    playPauseMusicOnAvatarUnlock()
                    if (aartiMode.isEnabled == true) {
                        showPillAfterAarti = false
                        togglePaidAartiMode()
                    }
                    // With content-sheet details, QuickContentAccessBottomsheet is added to
                    // fcv_container_top with slide animations on the activity's back stack, unless
                    // one is already visible. A card click pops the sheet and opens that card's
                    // deep link.
                    if (sharedViewModel.godsInfo?.contentBottomsheetL3Details != null) {
                        if (!QuickContentAccessBottomsheet.isBSVisible) {
                            val fr = requireActivity().supportFragmentManager.beginTransaction()
                            fr.setCustomAnimations(R.anim.slide_up, R.anim.slide_down, 0, 0)
                            val quickAccessSheet = QuickContentAccessBottomsheet.newInstance()
                            quickAccessSheet.onCardClick { deeplink ->
                                requireActivity().supportFragmentManager.popBackStack()
                                findNavController().safeNavigateToDeepLink(
                                    deeplink?.toUri(),
                                    requireContext(),
                                    analyticsInstance = analyticsInstance
                                )
                            }
                            fr.add(R.id.fcv_container_top, quickAccessSheet)
                            fr.addToBackStack("QuickContentAccessBottomsheet")
                            fr.commit()

                        }
                    } else {
                        // Otherwise the avatar's L3 deep link opens, or a built-in calendar link
                        // when there is none, with the source parameter added.
                        val deepLink =
                            (getCurrentAvatar()?.cta?.left3?.deeplink
                                ?: "https://share.example/app-share/?screen=calendar&sub_screen=calendar")
                                .toUri()
                                .addUriParameter(source, "deeplink")

                        findNavController().safeNavigateToDeepLink(
                            deepLink,
                            requireContext(),
                            analyticsInstance = analyticsInstance
                        )
                    }
                } catch (t: Exception) {
                    t // ignore
                }
            }

            binding.ivBack.setOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            // The nudge card's and the top button's handlers (openMandirNudgeCard, onTopBtnClick)
            // stand nowhere in the tree, so the two views take no click here.
        }
    }



    /**
     * Vertical scrolling is allowed only while sharedViewModel.canScrollAvatars is true, so
     * setting it to false freezes the avatar list. As an inner class it reads the fragment's
     * model, and requireContext runs when it is constructed.
     */
    inner class CustomLayoutManager : LinearLayoutManager(requireContext()) {
        override fun canScrollVertically(): Boolean {
            return sharedViewModel.canScrollAvatars && super.canScrollVertically()
        }
    }

    /**
     * Logs the click, stops any unlock audio and turns aarti off without the pill, then opens the
     * right-1 CTA deep link when the avatar has one.
     */
    private fun handleTeltazaClick(fragment: GodAvatarListFragment, it: View) {
        try {
            val currentAvatar = fragment.getCurrentAvatar()
            fragment.analyticsInstance.logEvent(
                event = "mandir_teltaza",
                eventType = "user",
                subType = "click",
                source = "mandir",
                bottomNavigationId = "templeTab",
                mixpanel = JSONObject()
                    .put("god_id", fragment.selectedGodModel?.id ?: "")
                    .put("god_type", fragment.sharedViewModel.currentGodType)
                    .put("temple_id",currentAvatar?.templeDetails?.id)
                    .put("temple_name",currentAvatar?.templeDetails?.unfollowInfo?.name)
                    .put("avatar_type",currentAvatar?.type),
                attr1 = fragment.selectedGodModel?.id ?: "",
                attr2 = fragment.sharedViewModel.currentGodType,
                isMixpanelEvent = true
            )
        }catch (e:java.lang.Exception){}
        fragment.playPauseMusicOnAvatarUnlock()
        if (fragment.aartiMode.isEnabled == true) {
            fragment.showPillAfterAarti = false
            fragment.togglePaidAartiMode()
        }
        try {
            val ctaDeeplink = fragment.getCurrentAvatar()?.cta?.right1?.deeplink
            ctaDeeplink?.let { deeplink ->
                if (deeplink.contains("add_to_cart")) {
                    // Links containing add_to_cart get source=mandir_teltaza appended; other links
                    // open unchanged.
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

    /**
     * Logs the playlist click, turns aarti off without the pill and stops a playing unlock song
     * before the playlist sheet opens.
     */
    private fun handlePlaylistClick(fragment: GodAvatarListFragment, binding: GodAvatarListBinding, it: View) {
        try {
            fragment.fireClickEvent(
                eventName = "mandir_playlist",
                detail2 = fragment.selectedGodModel?.id ?: "",
                detail3 = fragment.sharedViewModel.currentGodType,
                detail4 = fragment.mainViewModel.source,
                payload = JSONObject().apply {
                    put("god_id", fragment.selectedGodModel?.id ?: "")
                    put("god_type", fragment.sharedViewModel.currentGodType)
                    put(fragment.source, fragment.mainViewModel.source)
                    put("cohort_id", fragment.prefsInstance.getCohortId())
                    put("temple_name", fragment.sharedViewModel.currentAvatarData?.templeDetails?.unfollowInfo?.name)
                    put("temple_id", fragment.sharedViewModel.currentAvatarData?.templeDetails?.id)
                    put("avatar_type", fragment.sharedViewModel.currentAvatarData?.type)
                    put("onboardingexp",Utils.getOnBoardingVariant(fragment.prefsInstance.getString("guestUserId","")))
                }
            )
        } catch (e: Exception) {}

        if (fragment.isAdded) {
            if (fragment.aartiMode.isEnabled == true) {
                fragment.showPillAfterAarti = false
                fragment.togglePaidAartiMode()
            }
            if (fragment.musicPlayer?.isPlaying == true) {
                fragment.playPauseMusicOnAvatarUnlock()
            }
            // When the music service is not playing, the avatar Lottie is reset to frame 0 after
            // 100 ms.
            if (fragment.mainViewModel.playbackState.value?.state != PlaybackStateCompat.STATE_PLAYING) {
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    delay(100)
                    binding.avatarLottie.pauseAnimation()
                    binding.avatarLottie.setFrame(0)
                }
            }
            fragment.openMusicBottomSheetV2()
        }
    }

    /**
     * Logs the CTA source, then follows the same network and destination checks as the plus icon.
     */
    private fun handleCtaClick(fragment: GodAvatarListFragment, it: View) {
        fragment.fireNavigationEvent("cta")
        fragment.navigateFromAvatarToGodSelectionLanding()
    }

    /**
     * Runs on every onResume; the callbacks it sets on shared objects are reassigned each time, so
     * the last resumed page owns them.
     */
    private fun setListenersAndObservers() {
        ssetObservers()
        observeOnboardingAnim()
        setListeners()
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun setThaliTouchListener() {
        // The old listener is cleared first, because the new one is built with the current home
        // coordinates.
        binding?.thaliView?.setOnTouchListener(null)
        // A click logs the thali tap and stops any unlock audio. Without diyaInfo, or with a lit
        // thali, it opens offerings on page 3. An unlit thali with diyaInfo lights instead: the
        // flame GIF shows, the nudge is cancelled, and the lit flag and diya_lit_count + 1 are
        // stored. That count feeds the nudge threshold in checkAndShowThaliNudge.
        val listener = DraggableViewTouchListener(
            initialX = thaliInitialX, initialY = thaliInitialY,
            onDragStateChanged = { onDrag(it) },
            onClicked = {
                fireThaliClickEvent()
                playPauseMusicOnAvatarUnlock()
                sharedViewModel.godsInfo?.diyaInfo?.let { diya ->
                    if (sharedViewModel.isThaliLit) {
                        onMandirActionLeftOneClick("thali", 3, "mandir_thali")
                    } else {
                        binding?.let { binder ->
                            Glide.with(requireContext()).load(R.drawable.gif_flame).into(binder.ivFlame)
                            binder.ivFlame.visible()
                            binder.ivThaliGradOverlay.gone()
                            binder.ivThaliNudge.gone()
                            thaliNudgeAnimator?.cancel()
                            thaliNudgeAnimator = null
                            sharedViewModel.isThaliLit = true
                            prefsInstance.putBoolean("is_thali_lit", true)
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

    /**
     * Returns the launched job so handleToolItem can wait for it. Views whose params are not
     * ConstraintLayout params are left unchanged.
     */
    fun setViewDimensions(lav: ImageView, dimensions: String): Job {
        return lifecycleScope.launch {
            // dimensions holds the "width:height" ratio the view should keep
            (lav.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
                params.dimensionRatio = dimensions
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
            // On the main thread it first waits for the saved position, then attaches the layout
            // manager, adapter, scroll listener and a PagerSnapHelper, which snaps to one avatar
            // per fling.
            CoroutineScope(Dispatchers.Main).launch(CoroutineExceptionHandler { _, _ -> }) {
                checkLastViewedAvatar().join()
                llm = CustomLayoutManager()
                it.adapter = godAvatarListAdapter
                it.layoutManager = llm
                registerRecyclerViewScrollListener()
                // The snap helper makes settled positions land on a single avatar, which the
                // idle-state logic in the scroll listener relies on.
                androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(it)
                submitGodList()
                // The same index drives the CTA state and, on the active god's page, the shared
                // model's current avatar.
                val position = lastViewedAvatarPosition % avatarArrayList.size
                val currentAvatar = avatarArrayList[position]
                setAvatarSpecificUI(currentAvatar)
                it.scrollToPosition(lastViewedAvatarPosition)

                if (sharedViewModel.currentGodId == selectedGodModel?.id)
                    sharedViewModel.notifyAvatarUpdated(currentAvatar, position)
                // When an override points at this god and this avatar code, both override fields
                // are cleared after 3 s.
                if (sharedViewModel.overrideGodId == selectedGodModel?.id && sharedViewModel.overrideAvatarGodCode == currentAvatar.avatarCode) {
                    val model = sharedViewModel
                    delay(3000)
                    model.overrideGodId = null
                    model.overrideAvatarGodCode = null
                }
            }
        }
    }




    private fun showPaidAartiBottomsheet(
        data: AartiBSData,
        onCtaClick: () -> Unit,
        onCloseClick: () -> Unit
    ) {
        runCatching {
            // At most one paid aarti sheet is shown at a time. It goes through
            // childFragmentManager, so it belongs to this fragment, and the impression is logged
            // once it is shown.
            if (!PaidAartiBottomsheet.isBottomsheetVisible) {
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

        // Needs a binding; without one, no state changes.
        val binding = this.binding ?: return

        // The deep-link variant only dims the thali and sets the deferral flag; the animation
        // itself comes from a later call without the flag.
        if (isFromDeeplinkHomeScreenTools) {
            binding.ivFlame.gone()
            binding.ivThaliGradOverlay.visible()
            showThaliNudgeFromDeeplinkAfterStrip = true
            return
        }

        // The full variant forces the thali unlit and stores that. The nudge fades in at the
        // thali's centre and bounces for 5 s with swiping locked, then fades out and clears the
        // deferral flag.
        lifecycleScope.launch {
            // Unlight the thali
            sharedViewModel.isThaliLit = false
            prefsInstance.putBoolean("is_thali_lit", false)

            // Hide the flame, show the unlit thali overlay
            binding.ivFlame.gone()
            binding.ivThaliGradOverlay.visible()

            // Position thali nudge at the vertical centre of the thali
            binding.ivThaliNudge.setY( (thaliInitialY + thaliHeight / 2))

            // Wait a moment, then fade in the thali nudge
            delay(100)
            binding.ivThaliNudge.fadeVisible()
            thaliNudgeAnimator = this@GodAvatarListFragment.binding?.ivThaliNudge?.bounceScaleAnimationForThaliNudge()

            // Disable swiping during nudge
            sharedViewModel.disableSwipeForMillis?.invoke(5000L)


            // Remove the nudge after 5 seconds
            delay(5000L)
            thaliNudgeAnimator?.cancel()
            this@GodAvatarListFragment.binding?.ivThaliNudge?.fadeGone(500)
            thaliNudgeAnimator = null
            // Resetting the LiveData to null keeps a re-delivered value from starting the nudge
            // again, because the observer ignores a null value.
            sharedViewModel.showThaliNudgeLD.postValue(null)
            showThaliNudgeFromDeeplinkAfterStrip = false
        }
    }


    /**
     * With animations enabled, it showers over the root view either the given emoji (flowerPlant)
     * or the small flower drawable, then returns.
     */
    private fun showerEmojis(flowerPlant: Boolean = false, emoji: String = "", url: String = "") {
        val binding = this.binding ?: return
        if (!isAdded || !isVisible) return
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
        // With animations disabled and enable_animation not yet set, it only offers the dialog and
        // shows nothing.
        if (!prefsInstance.sharedPreferences.getBoolean("enable_animation", false)) {
            checkAnimationElseShowDialog()
            return
        }
        // Determine the GIF URL to load
        var gifUrl = url
        // A plain flower shower without a URL uses the stored default animation URL; an emoji
        // request without a URL shows nothing.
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
        // The previous GIF is stopped and recycled before the next one loads into the same view.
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
                lifecycleScope.launch { toggleAartiAfterDelay(this@GodAvatarListFragment, isFromDeeplink, category) }
            }

            // The flower-hide and shankh hooks (onHideFlowerChanged, playShankhAnimation) stand
            // nowhere in the tree, and nothing in this version posts hideFlowerImage or calls
            // ObserverUtil.shankh, so neither is observed here.
            mainViewModel.hideMusicImage.observe(viewLifecycleOwner) { hasMusic ->
                b.ivMusic.setImageResource(if (hasMusic) R.drawable.music_play_icon else R.drawable.music_nudge_pulse)
            }

            // Assignments replace whatever an earlier fragment set, so the last page to run this
            // receives deep-link tool requests and flower requests.
            observerUtil.let {
                it.openToolsBottomSheetFromDeeplink = openToolsBSByDeeplinkCallback
                // A flower request showers only when the last opened tools category is 0, using
                // the recent L1 emoji for the current god or default flowers.
                it.flower = {
                    val lastCategory = prefsInstance.getInt("last_opened_tools_category_position")
                    if (lastCategory == 0) {
                        val recentL1Map = sharedViewModel.recentL1Map
                        val url = recentL1Map[sharedViewModel.currentGodId]
                        if (url.isNullOrEmpty()) {
                            showerEmojis(false,)
                        } else {
                            showerEmojis(true, emoji = url)
                        }
                    }
                }
            }


            sharedViewModel.navigateToAvatarForGod = { godId, avatarPosition ->
                if (selectedGodModel?.id == godId){
                    // Scrolls only when the god matches this page and the position lies within the
                    // adapter's item count.
                    if (avatarPosition >= 0 && avatarPosition < (godAvatarListAdapter?.itemCount ?: 0)) {
                        b.recyclerView.smoothScrollToPosition(avatarPosition)
                    }
                }
            }

            // A non-null value, meaning a god-pager swipe has started, hides this page's mandir
            // views.
            sharedViewModel.godSwipeStarted.observe(viewLifecycleOwner) { ev ->
                // A swipe of the god pager started (the god's id): the tools give way.
                if (ev != null) hideMandirViews()
            }

            // A call from the main activity only re-lays out the views. Otherwise it acts only for
            // the avatar currently shown: locked hides the mandir, unlocked restores the UI and
            // fades the avatar in, and an unlock also plays the locked info's audio with its
            // thumbnail.
            sharedViewModel.updateUI = { it, isFromLock, isLocked, isFromGodMainActivity ->
                if (isFromGodMainActivity == true){
                    setDimensions()
                } else if (getCurrentAvatar()?.avatarCode == it?.avatarCode) {
                    if (isLocked == true) {
                        hideMandirViews()
                    } else {
                        updateUi()
                        binding?.avatarView?.alpha = 1f
                        binding?.avatarView?.fadeVisible()
                    }
                    if (isFromLock){
                        val lockedInfo = it?.lockedInfo!!
                        playPauseMusicOnAvatarUnlock(lockedInfo.audioAttachment?.url?:"", lockedInfo.thumbnailAttachment?.url ?: "")
                    }
                }
            }
            // Each strip event reapplies the deferred, dim-only nudge while the deep-link flag is
            // set.
            sharedViewModel.stripShown.observe(viewLifecycleOwner) {
                if (showThaliNudgeFromDeeplinkAfterStrip) {
                    showThaliNudgeWithUnlitDiya(true)
                }
            }

            // The value is a string flag: "true" in any letter case dims only, as for a deep link,
            // and any other text runs the full nudge. Null is ignored.
            sharedViewModel.showThaliNudgeLD.observe(viewLifecycleOwner) { isFromDeeplink ->
                if (isFromDeeplink == null) return@observe
                if (isFromDeeplink.toBoolean()) {
                    showThaliNudgeWithUnlitDiya(true)
                    return@observe
                }
                showThaliNudgeWithUnlitDiya(false)
            }
        }
    }

    /**
     * Runs on a fresh main-thread scope. GodAvatarGifRequestListener receives the completion
     * callback and the view, which is made visible right after the load starts.
     */
    fun showGifByUrl(url: String, onCompleted: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            binding?.ivGif?.apply {
                Glide
                    .with(requireContext())
                    .asGif()
                    .load(url)
                    .listener(GodAvatarGifRequestListener(onCompleted, this))
                    .into(this)
                visible()
            }
        }
    }




    /**
     * Each run scales the ring to 1.2 times over 500 ms and back over 500 ms, then reposts itself
     * after 1000 ms, so it pulses once a second until stopListenNowButtonRippleAnimation removes
     * it.
     */
    private val listenNowAnimationRunnable = object : Runnable {
        override fun run() {
            // Pulse the listen-now ripple and schedule the next pulse
            binding?.ivRight2Bg?.let { ripple ->
                ripple.visible()
                ripple.animate().scaleX(1.2f).scaleY(1.2f).setDuration(500L).withEndAction {
                    ripple.animate().scaleX(1f).scaleY(1f).setDuration(500L).start()
                }.start()
            }
            animHandler.postDelayed(this, 1000L)
        }
    }


    /**
     * Runs the first pulse at once on the calling thread; later pulses come from animHandler.
     */
    private fun startListenNowButtonRippleAnimation() {
        listenNowAnimationRunnable.run()
    }

    private fun stopListenNowButtonRippleAnimation() {
        // Stop any pending animation callbacks
        animHandler.removeCallbacks(listenNowAnimationRunnable)
    }

    /**
     * Removes any pending shower first. When flowerShouldRun is true, the first shower comes after
     * 1 s, and it repeats every 5 s while checkAnimationDisabled is false; otherwise only one
     * shower runs.
     */
    private fun startFlowerShowerRunnable(flowerShouldRun: Boolean) {
        binding?.let { binding ->
            flowerRunnable?.let {
                flowerHandler?.removeCallbacks(it)
            }

            if (flowerShouldRun) {
                val runnable = Runnable {
                    try {
                        EmojiShowerUtil(requireContext(), binding.constraintRoot).showerEmojis(
                            resId = R.drawable.flower_small,
                            density = lastShoweredFlowerDensity
                        )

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

    /**
     * Acts only while the unlock countdown runnable is set, so a second call does nothing. It
     * removes the countdown and the pending shower and resets the music CTA ring, icon and timer.
     */
    private fun stopAvatarUnlockFlowerShower() {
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

    /**
     * Hands the god's avatar list, not the local copy, to the adapter.
     */
    private fun submitGodList() {
        godAvatarListAdapter?.submitList(selectedGodModel?.avatars)
    }

    /**
     * Needs a non-empty aartiAnimUrl. The GIF goes into ivThaliGif through a custom view target;
     * load failures and clears are ignored.
     */
    private fun startThaliGif() {
        if (aartiAnimUrl.isEmpty()) return
        binding?.let { binding ->
            val thali = binding.ivThaliGif
            thali.visible()
            Glide
                .with(requireContext())
                .asGif()
                .load(aartiAnimUrl)
                .into(object : CustomViewTarget<View, GifDrawable>(thali) {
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

    /**
     * Used by aarti mode. Off clears and hides the shower image at once. On shows the
     * flower_shower_light drawable after 500 ms through flowerHandler.
     */
    private fun toggleFlowerShowerRunnable(flowerShouldRun: Boolean) {
        binding?.let { binding ->
            try {
                flowerRunnable?.let {
                    flowerHandler?.removeCallbacks(it)
                }
                flowerRunnable = null

                if (!flowerShouldRun) {
                    val flowerView = binding.ivFlowerShower
                    Glide.with(requireContext()).clear(flowerView)
                    flowerView.gone()
                    return
                }

                val runnable = Runnable {
                    binding.ivFlowerShower.visible()
                    Glide
                        .with(requireContext())
                        .load(R.drawable.flower_shower_light)
                        .into(binding.ivFlowerShower)
                }
                flowerRunnable = runnable
                flowerHandler?.postDelayed(runnable, 500)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Switches aarti on or off and notifies observerUtil. Flower showers change only while the
     * music service is not playing. Any exception is swallowed, so a failure can leave the mode
     * partly applied.
     */
    private fun toggleAartiMode(isEnable: Boolean, songUrl: String? = aartiSongUrl) {
        try {
            observerUtil.enableAartiMode?.invoke(isEnable)

            if (mainViewModel.playbackState.value?.state != PlaybackStateCompat.STATE_PLAYING) {
                toggleFlowerShowerRunnable(isEnable)
            }

            if (isEnable) {
                fireAartiModeEvent()
                // The bundled aarti sound loops with no duration, so it plays until turned off.
                playMusic(songUrl.orEmpty(), null, true)

                binding?.let { binding ->
                    val iAartiView = binding.ivAarti
                    val thaliFlameBar = binding.ivFlame
                    // Only lit thali for the first time
                    if (!sharedViewModel.isThaliLit) {
                        // The thali is lit only once; when it is already lit, the flame and
                        // overlay are left as they are.
                        sharedViewModel.isThaliLit = true
                        prefsInstance.putBoolean("is_thali_lit", true)
                        Glide.with(requireContext()).load(R.drawable.gif_flame).into(thaliFlameBar)
                        thaliFlameBar.fadeVisible()
                        binding.ivThaliGradOverlay.gone()
                    }
                    binding.lavAartiAura.visible()
                    binding.lavAartiAura.playAnimation()
                    binding.ivTemple.setImageResource(R.drawable.ic_img_temple_aarti_mode)

                    getCurrentAvatar()?.cta?.left0?.property?.animatedAttachment?.url?.let {
                        iAartiView.loadImageNormal(
                            it,
                            R.drawable.ic_aarti_enabled
                        )
                    }
                        ?: iAartiView.setImageResource(R.drawable.ic_aarti_enabled)
                    aartiMode.enable(binding.ivLeft2, binding.ivLeft2Bg, binding.ivLeft1Bg)
                }

                // With animations disabled the aarti GIF plays; otherwise ThaliUtil animates the
                // thali frame.
                if (requireContext().checkAnimationDisabled()) {
                    startThaliGif()
                } else {
                    thaliUtil?.beginThaliAnimation(binding?.flThali)
                }

            } else {
                // Turning off logs "pause", stops musicPlayer, ends the thali animation and aura,
                // and restores the temple and aarti icons.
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

                    val placeHolderUrl = getCurrentAvatar()?.cta?.left0?.property?.animatedAttachment?.url
                    placeHolderUrl
                        ?: iAartiView.setImageResource(R.drawable.ic_aarti)
                    if (thaliGif.isVisible) {
                        Glide.with(this@GodAvatarListFragment).clear(thaliGif)
                        thaliGif.gone()
                        thaliIdle.visible()
                    }
                    iAartiView.loadImageNormal(
                        getCurrentAvatar()?.cta?.left0?.attachment?.url ?: "",
                        R.drawable.ic_aarti
                    )

                    aartiMode.disable(ivLeft2, ivLeft2Bg)

                    // The thali frame returns to its home position over 1 s.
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








    // Showers flowers (or the flower GIF when animations are off) and schedules the next round
    private fun flowerShowerTick(binding: GodAvatarListBinding) {
        runCatching {
            if (requireContext().checkAnimationDisabled()) {
                loadFlowerShowerGif()
            } else {
                EmojiShowerUtil(requireContext(), binding.constraintRoot).showerEmojis(
                    resId = R.drawable.flower_small,
                    density = lastShoweredFlowerDensity
                )
            }
            // Reposts flowerRunnable after 4 s; runCatching absorbs any failure.
            flowerHandler?.postDelayed(flowerRunnable!!, 4000)
        }
    }

    fun togglePaidAartiMode() {
        val binding = binding ?: return
        // A null aarti state does nothing.
        val isEnabled = aartiMode.isEnabled ?: return
        if (isEnabled) {
            toggleAartiMode(false)
            // Turning off shows the pill once when showPillAfterAarti is set and the pill has
            // text, then clears the flag.
            if (showPillAfterAarti) {
                sharedViewModel.godsInfo?.aartiDetails?.pillInfo?.text?.let { text ->
                    firePaidAartiModeEvent("mndr_aarti_pm_mode_debit_pill_impression", "impression", "hidden")
                    showPillNudgeAfterAarti(binding.pillNudgeContainer, text)
                }
                showPillAfterAarti = false
            }
        } else {
            // Turning on without aartiDetails simply enables aarti through the ?: below.
            sharedViewModel.godsInfo?.aartiDetails?.let { aartiDetails ->
                val totalCoins = prefsInstance.getString("total_coins", "")?.toIntOrNull() ?: 0
                // Enough coins means total_coins is at least the price, with a missing price
                // counting as 0. Example: 40 coins against a price of 50 goes to the insufficient
                // branch.
                if (totalCoins >= (aartiDetails.aartiPrice ?: 0)) {
                    // Without pill info, the sufficient-coins sheet asks for confirmation when its
                    // data exists, and aarti starts from its CTA; without sheet data aarti starts
                    // at once.
                    if (aartiDetails.pillInfo == null) {
                        aartiDetails.sufficientPmBottomsheetInfo?.let { bsData ->
                            showPaidAartiBottomsheet(bsData, {
                                firePaidAartiModeEvent(
                                    "mndr_aarti_pm_mode_confirm_bs_cta_click",
                                    communication = "hidden"
                                )
                                toggleAartiMode(true)
                                fireAArtiPMDebitEvent()
                            }, {
                                firePaidAartiModeEvent("mndr_aarti_pm_mode_confirm_bs_dismiss")
                            })
                        } ?: run {
                            toggleAartiMode(true)
                            fireAArtiPMDebitEvent(communication = "hidden")
                        }
                    } else {
                        // With pill info, aarti starts at once and the pill is queued for when it
                        // stops.
                        showPillAfterAarti = true
                        toggleAartiMode(true)
                        fireAArtiPMDebitEvent(communication = "hidden")
                    }
                    // Gives this branch a non-null value, so the ?: below does not also enable
                    // aarti.
                    Unit
                } else {
                    // With too few coins, the insufficient sheet is shown when its data exists,
                    // and its CTA opens the sheet's deep link.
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
        // Starts the loop only while the service is playing or paused.
        if (mainViewModel.playbackState?.value?.state == PlaybackStateCompat.STATE_PLAYING ||
            mainViewModel.playbackState?.value?.state == PlaybackStateCompat.STATE_PAUSED
        ) {
            lifecycleScope.launch {
                while (true) {
                    val position = mainViewModel.playbackState.value?.let {
                        var pos = it.position
                        if (it.state == PlaybackStateCompat.STATE_PLAYING) {
                            // Playing positions are extrapolated from the last update. Example:
                            // 10000 ms at the update, 1500 ms elapsed and speed 1.0 give 11500.
                            val timeDelta = SystemClock.elapsedRealtime() - it.lastPositionUpdateTime
                            pos = (timeDelta * it.playbackSpeed + pos).toLong()
                        }
                        pos
                    }


                    // Posts the position and the service's song duration only when the position
                    // changed; a null position is posted as 0.
                    if (mainViewModel.curPlayerPosition.value != position) {
                        mainViewModel.curPlayerPosition.postValue(position ?: 0)
                        mainViewModel.curSongDuration.postValue(MusicService.curSongDuration)
                    }

                    // Polls every 100 ms, and the loop ends only when lifecycleScope is cancelled.
                    delay(100)
                }
            }
        }
    }

    /**
     * Casts without a check, so the host must be MainActivity.
     */
    fun getParentActivity(): MainActivity {
        return activity as MainActivity
    }

    fun loadMusicIcon(
        avatars: GodAvatars,
    ) {
        val binding = binding ?: return
        try {
            if (isAdded && view != null) {
                // Skipped while the music service plays, so the song cover is not replaced by the
                // avatar's icon.
                if (mainViewModel.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING) {
                    return
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    loadMusicIconImage(avatars, binding)
                }
            }
        } catch (e: Exception) {
            AppLogger.e("Mandir Music Icon Error : $e")
        }
    }

    /**
     * Builds an impression payload from the given values; JSONObject.put can throw JSONException,
     * which is declared here.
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
     * Adapter callback for the plus icon; it logs the source and opens god selection under the
     * same checks as the CTA.
     */
    override fun navigateToGodSelectionFragment() {
        try {
            fireNavigationEvent("plus_icon")
            navigateFromAvatarToGodSelectionLanding()
        } catch (_: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads selected_god before super.onCreate, so setBaseFragmentValues receives the god's
        // code as the tab name.
        getGodModelArgs()
        setBaseFragmentValues(
            screenName = "mandir",
            viewpagerFragment = "avatar",
            tabFragment = selectedGodModel?.code
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = GodAvatarListBinding.inflate(inflater, container, false)
        // Tags the root "myview" plus tab_number. getInt gives 0 for a missing key, so godPosition
        // is used only when there are no arguments.
        binding?.root?.tag = "myview${arguments?.getInt("tab_number") ?: godPosition}"
        return binding?.root
    }

    /**
     * Removes callbacks held by longer-lived objects, releases both players and drops view-bound
     * references before calling super. Everything runs inside runCatching, so a failure skips the
     * remaining steps, but super.onDestroyView still runs.
     */
    override fun onDestroyView() {
        runCatching {
            unRegisterForMqttMessage()
            onPropertyChangedCallback?.let {
                observerUtil.mandirAvatarOnboardingListeners.removeOnPropertyChangedCallback(it)
            }
            onPropertyChangedCallback = null

            // release the music players
            musicPlayer?.release()
            musicPlayer = null
            musicPlayer1?.release()
            musicPlayer1 = null

            // Clearing the list lets getArgs fill it again when a new view is created.
            avatarArrayList.clear()
            selectedGodModel = null

            // From here on, every binding?. call in a late callback is skipped.
            binding = null

            currentGodIndexChangeCallback?.let {
                mainViewModel.currentGodIndex.removeOnPropertyChangedCallback(it)
            }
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

    /**
     * Shows the message as an in-app nudge for the "god" screen on this fragment's view.
     */
    override fun onMessageArrived(message: MqttNotification) {
        super.onMessageArrived(message)
        showInAppNudge(message, "god", rootView = view)
    }








    override fun getViewBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): GodAvatarListBinding {


        return GodAvatarListBinding.inflate(inflater, container, false)
    }


    /**
     * Reports flower actions, turns aarti off without the pill, stops musicPlayer and ends the
     * unlock countdown, so aarti and unlock audio stop when the page pauses.
     */
    override fun onPause() {
        fireShowerFlowerEvent()
        super.onPause()
        if (aartiMode.isEnabled == true) {
            showPillAfterAarti = false
            togglePaidAartiMode()
        }

        if (musicPlayer != null && musicPlayer!!.isPlaying) {
            musicPlayer?.stop()
        }

        stopAvatarUnlockFlowerShower()
    }

    /**
     * Each resume repeats getArgs, which does nothing once avatars are loaded. It re-registers
     * MQTT, listeners and observers, resubmits the avatars, rewires playback observers and reloads
     * the thali and offerings.
     */
    override fun onResume() {
        screen = "god"
        entryTime = System.currentTimeMillis()
        super.onResume()
        registerForMqttMessage()
        getArgs()
        setListenersAndObservers()
        submitGodList()
        listenToSongPlaybackState()
        loadMandirWithThaliAndTools()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getArgs must come before initMembers, which derives the god type, and initViews, whose
        // adapter needs the god and its avatars.
        getArgs()
        setBaseFragmentValues(
            screenName = "mandir",
            viewpagerFragment = "avatar",
            tabFragment = selectedGodModel?.code
        )
        startRenderTrace()
        initMembers()
        initViews()
        updateUi()
        getMusicNudgeCountFromConfig()
        stopRenderTrace()


        selectedGodModel?.let {
            mandirGodImpression(it)
        }


    }

    /**
     * Any visibility change calls togglePaidAartiMode while aarti is on, which turns it off.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        getArgs()
        if (aartiMode.isEnabled == true) {
            togglePaidAartiMode()
        }
    }

    /**
     * The all-zero god id shows the god-selection placeholder from godsInfo and hides the thali,
     * carpet, garland, song name and both CTA columns.
     */
    fun updateUi() {

        binding?.run {

            val isCustomGod =
                selectedGodModel?.id == "00000000-0000-0000-0000-000000000000"

            val layoutMandirActionRight = mandirActionRight
            val layoutMandirActionLeft = mandirActionLeft


            val userUploadedGodLayout = vPlaceholder

            val minThaliLayout = flThali

            val clCarpet = clCarpet

            val zoomGarland = ivGarland

            val flowerShower2 = tvPlayingSongName


            if (isCustomGod) {

                userUploadedGodLayout.visibility = View.VISIBLE
                minThaliLayout.gone()
                clCarpet.gone()
                zoomGarland.gone()
                flowerShower2.gone()
                // An OutOfMemoryError while loading the selection image is caught here, so the
                // rest of the layout still updates.
                try {
                    ivGodSelection.loadImage(sharedViewModel.godsInfo?.godSelection?.attachment?.url, false)
                }catch (e:OutOfMemoryError){}
                tvDescription.text = sharedViewModel.godsInfo?.godSelection?.description
                tvCta.text = sharedViewModel.godsInfo?.godSelection?.ctaText

                layoutMandirActionLeft.visibility = View.GONE
                layoutMandirActionRight.visibility = View.GONE

            }else {

                // Other gods show the thali and both CTA columns, and the carpet only under
                // new_mandir_variant_2. User-uploaded gods hide the song name and the right-2
                // frame. The CTA state is then reapplied for sharedViewModel.currentAvatarData
                // when it is set.
                if(selectedGodModel?.isUserUploaded == true){

                    flowerShower2.gone()

                    flRight2.gone()
                }else{
                    flowerShower2.visible()
                }

                userUploadedGodLayout.visibility = View.GONE
                minThaliLayout.visible()

                if (sharedViewModel.mandirVariant == "new_mandir_variant_2"){
                    clCarpet.visible()
                }
                layoutMandirActionLeft.visibility = View.VISIBLE
                layoutMandirActionRight.visible()



                // Update avatar-specific UI state
                sharedViewModel.currentAvatarData?.let { avatars ->
                    setAvatarSpecificUiState(avatars)
                }
            }
        }

    }






}
