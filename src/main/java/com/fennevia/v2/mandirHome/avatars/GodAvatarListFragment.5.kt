/*
 * Shows the temple screen for one god avatar and wires its controls. setUpViews runs a fixed list
 * of setup steps, and setClickListeners routes taps on the prayer, aarti, thali, carpet and flower
 * items either to navigation or to updates on sharedViewModel and mainViewModel. onResume rebuilds
 * the screen's state from those two view models on every return: banner height, aarti-mode
 * styling, thali visibility, CTA views and pending player state. The view models carry the state
 * shared with other screens, such as the aarti state, mandir variant, current images and selected
 * aarti path. onDestroyView resets the audio player and tears down the banner ad.
 */
package com.fennevia.v2.mandirHome.avatars

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.widget.ImageView
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.GodAvatarListBinding
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ImageViewTarget
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.fennevia.R
import com.fennevia.model.GodAvatars
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.aartiMode.ThaliUtil
import com.fennevia.v2.common.fadeVisible
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.loadInitialThaliImage
import com.fennevia.v2.common.visible
import com.fennevia.v2.common.fragments.BaseFragment
import com.bumptech.glide.Glide as GlideApp
import com.fennevia.v2.mandirHome.adapters.GodAvatarListAdapter
import com.fennevia.v2.mandirHome.featureUtils.ShankhUtil
import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel
import com.fennevia.v2.musicplayer.exoplayer.toSong
import com.fennevia.v2.templetools.data.model.Tool
import com.fennevia.v2.templetools.ui.TempleToolsListFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.preferences.AppPreferences

@AndroidEntryPoint
class GodAvatarListFragment : BaseFragment<GodAvatarListBinding>(), GodAvatarListAdapter.OwnGodAdapterListener {

    /**
     * Hilt fills this field when the fragment attaches, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var introNudges: IntroNudges

    /**
     * Runs the setup steps in this fixed order, ending with the diya and thali visibility update
     * after the view pager and playback listener are in place.
     */
    override fun setUpViews() {
        initMembers()
        initToolSelectedListener()
        initViews()
        observeWaveLoader()
        setupViewPager()
        listenToSongPlaybackState()
        updateDiyaAndThaliVisibility()
    }

    override fun setClickListeners() {
        // When binding is null, no listener on this screen is attached.
        binding?.run {
            item.ivLeft.setOnClickListener {
                scrollListBackward()
            }
            item.ivRight.setOnClickListener {
                scrollListForward()
            }
            godAvatarTempleSetting.setOnClickListener {
                openViews(godAvatarTemplePriceSettings, godAvatarTempleSetting)
            }
            godAvatarPrice.setOnClickListener {
                openViews(godAvatarTemplePriceSettings, godAvatarTempleSetting)
            }
            glPooja.setOnClickListener {
                openCatalog()
            }
            // A long-click lambda must return a Boolean, so the result of openMantraList decides
            // whether the long press is consumed.
            flPray.setOnLongClickListener { view ->
                openMantraList(view, false)
            }

            flAarti.setOnLongClickListener { view ->
                openMantraList(view, true)
            }

            // The mandir variant picks the behaviour: any variant other than the shankh-aarti one
            // goes to the AR camera, and that one starts chalisa aarti mode on this screen
            // instead.
            flPray.setOnClickListener {
                when {
                    sharedViewModel.mandirVariant != MandirVariants.WORKING_MANDIR_SHANKH_AARTI.variant -> {
                        sharedViewModel.setAartiState(AartiMode.Disabled)

                        // Navigation waits inside the coroutine until updateCurrentImages has
                        // cleared the flower GIF icon and justEntered has been set, so the camera
                        // screen opens with that state already in place.
                        lifecycleScope.launch {
                            sharedViewModel.updateCurrentImages(flowerGifIcon = "")
                            sharedViewModel.justEntered.set(true)
                            findNavController().safeNavigate(
                                GodAvatarListFragmentDirections.actionGodAvatarListFragmentToNewArCameraFragment()
                            )
                        }
                    }

                    else -> {
                        val aartiUtil = AartiUtil()
                        // Falls back to an empty URL when the avatar, its base, its attachment or
                        // its url is null.
                        val url = currentAvatar?.base?.attachment?.url ?: ""
                        aartiUtil.configureChalisaAartiMode(
                            requireContext(),
                            url,
                            flAarti = binding?.flAarti,
                            binding?.aartiDiyaAnim,
                            sharedViewModel.isThaliLit(),
                            { enabled -> sharedViewModel.setAartiMode(mode = enabled) },
                            {
                                // This is null when mainViewModel has no selected aarti path, and
                                // the null is passed on to openFullScreenPlayer as it is.
                                val intent =
                                    mainViewModel.currentSelectedAartiPath?.mandirSongBankInfo
                                openFullScreenPlayer(intent)
                            },
                        )
                    }
                }
            }

            flAarti.setOnClickListener {
                openMediaList()
            }

            // Flips aarti visibility, copies the resulting aartiState into mainViewModel and then
            // redraws, so both view models agree before updateUi reads them.
            ivAarti.setOnClickListener {
                sharedViewModel.aartiToggle(enable = !sharedViewModel.isAartiVisible)
                mainViewModel.setAartiState(sharedViewModel.aartiState)
                updateUi()
            }

            godAvatarMusic.videoPlacePlayMusicButton.setOnClickListener { playSong() }

            // Same flow as the aarti icon, but the toggle is called with force = true.
            ivJee.setOnClickListener {
                sharedViewModel.aartiToggle(enable = !sharedViewModel.isAartiVisible, force = true)
                mainViewModel.setAartiState(sharedViewModel.aartiState)
                updateUi()
            }

            // Flips the current text toggle, syncs the aarti state into mainViewModel and
            // reapplies the default god visibility.
            ivVisibility.setOnClickListener {
                sharedViewModel.toggleTexts(sharedViewModel.toggleText.not())
                mainViewModel.setAartiState(sharedViewModel.aartiState)
                handleDefaultGodVisibility()
            }
            tvBook.setOnClickListener {
                when {
                    // The L4 URL opens only for the shankh-aarti variant with a non-empty L4Url.
                    // Every other case goes to the scripture screen.
                    sharedViewModel.mandirVariant == MandirVariants.WORKING_MANDIR_SHANKH_AARTI.variant && L4Url.isNullOrEmpty().not() -> {
                        sharedViewModel.apply {
                            openShankhUrl(L4Url)
                            // After opening, the l4 value is cleared in the cached god info and in
                            // the current images, and the daily mala-book counter is increased.
                            OTADatabase.currentGodInfo(currentGodId)?.l4 = ""
                            lifecycleScope.launch {
                                updateCurrentImages(l4 = "")
                            }
                            PrefsManager.instance.increaseMalaBookDaily(requireContext().getString(R.string.mala_book))
                        }
                    }

                    else -> findNavController().safeNavigate(
                        GodAvatarListFragmentDirections.actionGodAvatarListFragmentToScriptureFragment()
                    )
                }
            }
            ivFlowerRetention1.setOnClickListener {
                // The tag is set elsewhere. Only an exact match with "K " followed by the
                // washbasin string opens the washbasin screen, and any other tag opens the
                // inventory.
                if (ivFlowerRetention1.tag == "K ${getString(R.string.washbasin)}") {
                    findNavController().safeNavigate(
                        GodAvatarListFragmentDirections.actionGodAvatarListFragmentToWashbasinFragment()
                    )
                } else {
                    findNavController().safeNavigate(
                        GodAvatarListFragmentDirections
                            .actionGodAvatarListFragmentToInventoryFragment(
                                model = ownGodSelectModel
                            )
                    )
                }
            }
            ivFlowerRetention4.setOnClickListener { composeDivineMessage() }
            ivFlowerRetention3.setOnClickListener { openTalkToSwamiji(false) }
            ivFlowerRetention2.setOnClickListener {
                // The thali state comes from the view model when shouldFetchThali is true.
                // Otherwise it is read from the stored god info, with a Crashlytics breadcrumb,
                // and is false when currentGodInfo is null.
                thaliStatus = if (sharedViewModel.shouldFetchThali()) {
                    sharedViewModel.isThaliAlive()
                } else {
                    val log = FirebaseCrashlytics.getInstance()
                    log.log("The Thali Alive is being set from DB")
                    currentGodInfo?.isThaliAlive ?: false
                }
                openThali()
            }
            flChadawa.setOnClickListener { openChadwaList() }
            flOpenReport.setOnClickListener { openDarshanList() }
            ivCarpetItem2.setOnClickListener { giveDaan() }
            ivCarpetItem3.setOnClickListener { applyBhasma() }
            ivCarpetItem4.setOnClickListener {
                // The contact list opens only when the calling-permission check returns true.
                if (baseActivity.verifyCallingPermissions()) {
                    openContactList()
                }
            }
            ivCarpetItem5.setOnClickListener { openPathology(ownGodSelectModel) }
            ivCarpetItem6.setOnClickListener { downloadAastro() }
            ivCarpetItem7.setOnClickListener { talkWithSwami(this@GodAvatarListFragment) }
            ivCarpetItem1.setOnClickListener {
                findNavController().safeNavigate(
                    GodAvatarListFragmentDirections
                        .actionGodAvatarListFragmentToInventoryFragment(
                            model = ownGodSelectModel
                        )
                )
            }
            ivCarpetItem2.setOnClickListener { downloadShoojaLog() }
            flThali.setOnClickListener { loadMandirWithThaliAndTools() }
            ivThali.setOnClickListener {
                // Same thali-state choice as the flower item, followed by loadThali instead of
                // openThali.
                thaliStatus = if (sharedViewModel.shouldFetchThali()) {
                    sharedViewModel.isThaliAlive()
                } else {
                    val log = FirebaseCrashlytics.getInstance()
                    log.log("The Thali Alive is being set from DB")
                    currentGodInfo?.isThaliAlive ?: false
                }
                loadThali()
            }
            ibSearch.setOnClickListener {
                findNavController().safeNavigate(
                    GodAvatarListFragmentDirections.actionGoToExploreMantra(selectGodModel = ownGodSelectModel)
                )
            }
            // Swipe gestures on the whole root view are handled by ShankhUtil's detector with this
            // fragment passed in.
            root.setOnTouchListener(ShankhUtil.SwipeGestureDetector(this@GodAvatarListFragment))
        }
    }

    override fun onStart() {
        super.onStart()
        updateLabels()
    }

    override fun onResume() {
        super.onResume()
        // The banner is shown and reported only when its layout height is non-zero. For example,
        // 150 px at density 3.0 becomes 50 dp for notifyAdShown.
        mainViewModel.mainActivityBinding.mainBannerAdWrapper?.let { binding ->
            val density = binding.context.resources.displayMetrics.density
            val bannerHeightPx = binding.layoutParams?.height ?: 0
            if (bannerHeightPx != 0) {
                binding.fadeVisible()
                val bannerHeightDp = (bannerHeightPx / density).roundToInt()
                sharedViewModel.notifyAdShown(bannerHeightDp)
            }
        }

        shankhUtil?.resume(binding?.ivLeft2, binding?.ivLeft2Bg)
        updateLabels()
        val isAartiMode = sharedViewModel.isAartiVisible
        // Aarti mode uses the call-buttons background and blocks the visibility and Jee controls.
        // Outside it, the default thali is loaded, the standard background is set and the controls
        // are re-enabled.
        if (isAartiMode) {
            if (sharedViewModel.mandirVariant == MandirVariants.WORKING_MANDIR_SHANKH_AARTI.variant) {
                sharedViewModel.isJeeEnabled?.invoke(true)
                binding?.ivJee?.fadeVisible()
                binding?.ivJee?.isEnabled = true
            }
            binding?.clBottomCta?.setBackgroundResource(R.drawable.call_buttons_background)
            binding?.ivVisibility?.disableInteraction()
            binding?.llJee?.disableInteraction()
        } else {
            loadDefaultThali()
            if (sharedViewModel.mandirVariant == MandirVariants.WORKING_MANDIR_SHANKH_AARTI.variant) {
                sharedViewModel.isJeeEnabled?.invoke(true)
                binding?.ivJee?.visible()
                binding?.ivJee?.isEnabled = true
            }
            binding?.clBottomCta?.setBackgroundResource(R.drawable.bottom_cta_layout_bcg)
            binding?.clBottomCta?.fadeVisible()
            binding?.ivJee?.enableInteraction()
            binding?.ivVisibility?.enableInteraction()
            binding?.llJee?.enableInteraction()
        }
        handleDefaultGodVisibility()
        sharedViewModel.fetchMalasDetail()
        binding?.apply {
            if (sharedViewModel.isThaliLit()) {
                ivThaliLit.fadeVisible()
            } else {
                ivThaliLit.gone()
            }
            flChadawa.fadeVisible()
            flOpenReport.fadeVisible()
        }
        binding?.run {
            // A null yantra flag is treated the same as false.
            when (sharedViewModel.isVishnuYantraVisible.get()) {
                null, false -> thaliBackgroundVisibility(isVisible = false)
                true -> thaliBackgroundVisibility(isVisible = true)
            }
            // The callback is invoked again here with the inverse of aarti mode, after the variant
            // branch above may already have invoked it with true.
            sharedViewModel.isJeeEnabled?.invoke(!isAartiMode)
            handleChadawaVisibility()
        }

        when {
            // Playback marked as playing is switched to paused when flAarti is not visible.
            mainViewModel.aartiState == AartiState.Playing.AARTI_PLAY && !flAarti.isVisible -> mainViewModel.setAartiState(
                AartiState.Paused.AARTI_PAUSED
            )

            // The player opens only when paused, the host activity is visible and the flag is set.
            // The flag is then cleared so later resumes don't reopen it, and the cast throws if
            // the host is not a MainActivity.
            mainViewModel.aartiState == AartiState.Paused.AARTI_PAUSED && (activity as MainActivity).isVisible() && mainViewModel.shouldOpenPlayer -> {
                openFullScreenPlayer()
                mainViewModel.shouldOpenPlayer = false
            }
        }
        updateCurrentAvatarIndex()
        // CTA views update only when the selected god has an avatarId. The recent chadawa URL is
        // looked up by god id and defaults to an empty string.
        selectedGodForFraudCheck()?.avatarId?.let {
            updateCTAviews(it)
            sharedViewModel.godsInfo?.id?.let { godId ->
                sharedViewModel.recentChadawaUrl = sharedViewModel.recentChadawaMap[godId] ?: ""
            }
        }

        // Each resume sets the pray button scale and offset from aarti mode: 1.3 and 24 in aarti
        // mode, 1.0 and 0 otherwise.
        zoomAndTranslateY(
            flPray,
            ivCamera,
            if (isAartiMode) {
                1.3f
            } else
                1.0f,
            if (isAartiMode) {
                24f
            } else
                0f
        )

    }

    /**
     * The after-plan dialog is offered only while aarti mode is not visible, with an empty
     * thumbnail URL when none exists. Its callback marks the dialog as visited.
     */
    private fun checkAfterPlanAartiMode() {
        if (sharedViewModel.isAartiVisible.not()) {
            onLaunchAartiModeDialog(
                requireActivity(), pref = prefsInstance, url = currentAvatar?.base?.attachment?.thumbImageUrl
                    ?: "",
                sharedViewModel = sharedViewModel,
            ) {
                sharedViewModel.afterPlanDialogVisited = true
            }
        }
    }

    /**
     * The adapter listener callbacks are left empty, so these adapter events have no effect on
     * this screen.
     */
    override fun onToolSelected(temple: Tool?, screenId: String?) {}

    override fun onReorderList(it: Int, action: OwnGodAdapterAction) {}

    override fun onGodSelected(it: SelectGodModel?) {}

    override fun onGetProduct(
        catalogConfig: CatalogConfig?, downGradedCatalogConfigs: List<CatalogConfig>?,
        type: String?, abTestPrice: String?,
    ) {
    }

    /**
     * Releases the audio player and the banner ad after the base class has handled the view
     * teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        audioPlayerManager?.disposeToInitialState()
        destroyBannerAd()
    }
}
