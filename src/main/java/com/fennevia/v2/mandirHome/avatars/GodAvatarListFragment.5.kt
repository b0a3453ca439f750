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
    @Inject
    @AppPreferenceQualifier
    internal lateinit var prefsInstance: AppPreferences

    @Inject
    lateinit var sharedViewModel: MainActivitySharedViewModel

    private var ownGodSelectModel: SelectGodModel? = null
    internal var selectedGodModel: SelectGodModel? = null
    private lateinit var avatarArrayList: ArrayList<GodAvatars>
    private var llm: LinearLayoutManager? = null
    private var onToolSelected: TempleToolsListFragment.TempleToolBottomsheetListener? = null
    private var flowerRetentionViewsList: ArrayList<ImageView>? = null
    private var carpetItemViews: ArrayList<ImageView>? = null

    internal var musicPlayer: MediaPlayer? = null
    internal var musicPlayer1: MediaPlayer? = null
    internal var shankhUtil: ShankhUtil? = null
    private val mainViewModel: MainViewModel by viewModels()
    private var thaliUtil: ThaliUtil? = null
    @Inject
    lateinit var introNudges: IntroNudges

    private val defaultFlowerShowerGifUrl =
        "https://media.example/complete_string/original/flower-shower.gif"

    override fun getViewBinding(): GodAvatarListBinding = GodAvatarListBinding.inflate(layoutInflater)

    /**
     * Order matters: members and the tool listener must exist before the views, pager and playback
     * observers use them.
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
            flPray.setOnLongClickListener { view ->
                openMantraList(view, false)
            }

            flAarti.setOnLongClickListener { view ->
                openMantraList(view, true)
            }

            flPray.setOnClickListener {
                when {
                    // Outside the shankh-aarti variant, the pray button turns aarti off and clears
                    // the flower GIF before opening the AR camera.
                    sharedViewModel.mandirVariant != MandirVariants.WORKING_MANDIR_SHANKH_AARTI.variant -> {
                        sharedViewModel.setAartiState(AartiMode.Disabled)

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
                        // A missing avatar URL becomes an empty string rather than null.
                        val url = currentAvatar?.base?.attachment?.url ?: ""
                        aartiUtil.configureChalisaAartiMode(
                            requireContext(),
                            url,
                            flAarti = binding?.flAarti,
                            binding?.aartiDiyaAnim,
                            sharedViewModel.isThaliLit(),
                            { enabled -> sharedViewModel.setAartiMode(mode = enabled) },
                            {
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

            ivAarti.setOnClickListener {
                sharedViewModel.aartiToggle(enable = !sharedViewModel.isAartiVisible)
                mainViewModel.setAartiState(sharedViewModel.aartiState)
                updateUi()
            }

            godAvatarMusic.videoPlacePlayMusicButton.setOnClickListener { playSong() }

            ivJee.setOnClickListener {
                sharedViewModel.aartiToggle(enable = !sharedViewModel.isAartiVisible, force = true)
                mainViewModel.setAartiState(sharedViewModel.aartiState)
                updateUi()
            }

            ivVisibility.setOnClickListener {
                sharedViewModel.toggleTexts(sharedViewModel.toggleText.not())
                mainViewModel.setAartiState(sharedViewModel.aartiState)
                handleDefaultGodVisibility()
            }
            tvBook.setOnClickListener {
                when {
                    // The shankh URL is consumed once. It is cleared in the god info and in the
                    // current images after opening, so the next tap goes to scripture.
                    sharedViewModel.mandirVariant == MandirVariants.WORKING_MANDIR_SHANKH_AARTI.variant && L4Url.isNullOrEmpty().not() -> {
                        sharedViewModel.apply {
                            openShankhUrl(L4Url)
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
                // The tag tells this view's two roles apart: the washbasin one navigates to the
                // washbasin screen, and every other tag opens the inventory.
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
                // When the view model says to fetch, the thali state comes from it. Otherwise it
                // is read from the stored god info, and missing info counts as unlit.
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
            // This replaces the giveDaan listener set on ivCarpetItem2 above, because a view keeps
            // only its last click listener.
            ivCarpetItem2.setOnClickListener { downloadShoojaLog() }
            flThali.setOnClickListener { loadMandirWithThaliAndTools() }
            ivThali.setOnClickListener {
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
            root.setOnTouchListener(ShankhUtil.SwipeGestureDetector(this@GodAvatarListFragment))
        }
    }

    override fun onStart() {
        super.onStart()
        updateLabels()
    }

    override fun onResume() {
        super.onResume()
        mainViewModel.mainActivityBinding.mainBannerAdWrapper?.let { binding ->
            val density = binding.context.resources.displayMetrics.density
            val bannerHeightPx = binding.layoutParams?.height ?: 0
            // A banner height of zero means no ad has been laid out, so it is not shown or
            // reported. Height is converted from px to dp: 150px at density 3.0 gives 50dp.
            if (bannerHeightPx != 0) {
                binding.fadeVisible()
                val bannerHeightDp = (bannerHeightPx / density).roundToInt()
                sharedViewModel.notifyAdShown(bannerHeightDp)
            }
        }

        shankhUtil?.resume(binding?.ivLeft2, binding?.ivLeft2Bg)
        updateLabels()
        val isAartiMode = sharedViewModel.isAartiVisible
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
            // A null value from the yantra observable is treated the same as false.
            when (sharedViewModel.isVishnuYantraVisible.get()) {
                null, false -> thaliBackgroundVisibility(isVisible = false)
                true -> thaliBackgroundVisibility(isVisible = true)
            }
            sharedViewModel.isJeeEnabled?.invoke(!isAartiMode)
            handleChadawaVisibility()
        }

        when {
            // A playing aarti is paused when its button is not visible. Otherwise a paused aarti
            // opens the full player once, and the flag is reset so it does not open again.
            mainViewModel.aartiState == AartiState.Playing.AARTI_PLAY && !flAarti.isVisible -> mainViewModel.setAartiState(
                AartiState.Paused.AARTI_PAUSED
            )

            mainViewModel.aartiState == AartiState.Paused.AARTI_PAUSED && (activity as MainActivity).isVisible() && mainViewModel.shouldOpenPlayer -> {
                openFullScreenPlayer()
                mainViewModel.shouldOpenPlayer = false
            }
        }
        updateCurrentAvatarIndex()
        selectedGodForFraudCheck()?.avatarId?.let {
            updateCTAviews(it)
            sharedViewModel.godsInfo?.id?.let { godId ->
                sharedViewModel.recentChadawaUrl = sharedViewModel.recentChadawaMap[godId] ?: ""
            }
        }

        // In aarti mode the pray button is scaled to 1.3 and translated by 24; otherwise it goes
        // back to scale 1 with no offset.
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

    override fun onToolSelected(temple: Tool?, screenId: String?) {}

    override fun onReorderList(it: Int, action: OwnGodAdapterAction) {}

    override fun onGodSelected(it: SelectGodModel?) {}

    override fun onGetProduct(
        catalogConfig: CatalogConfig?, downGradedCatalogConfigs: List<CatalogConfig>?,
        type: String?, abTestPrice: String?,
    ) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        audioPlayerManager?.disposeToInitialState()
        destroyBannerAd()
    }

    private fun initMembers() {
        // A null model counts as not user-uploaded and is tagged as a system default.
        val isUserCreated = ownGodSelectModel?.isUserUploaded == true
        if (isUserCreated) {
            sharedViewModel.currentGodType = "user_upload"
        } else {
            sharedViewModel.currentGodType = "system_default"
        }
        thaliUtil = ThaliUtil(requireContext())
        shankhUtil = ShankhUtil(requireContext(), lifecycleScope)
        // Both players are created fresh on each setUpViews. Nothing shown releases them on
        // onDestroyView.
        musicPlayer = MediaPlayer()
        musicPlayer1 = MediaPlayer()
    }

    private fun initToolSelectedListener() {
        onToolSelected = object : TempleToolsListFragment.TempleToolBottomsheetListener {
            override fun onDismiss() {
                binding?.apply {
                    sharedViewModel.isToolsBottomsheetVisible?.invoke(false)
                    // Music stops on dismiss only when aarti mode is off, so aarti audio keeps
                    // playing.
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

            @SuppressLint("ClickableViewAccessibility")
            override fun onTempleToolSelected(selectedTool: Tool, screenId: String?) {
                binding?.run {
                    // This scope is not tied to the lifecycle, so a tool chosen just before the
                    // view is destroyed can still run against binding. The handler only prints
                    // exceptions and does not rethrow them.
                    CoroutineScope(Dispatchers.Default + Dispatchers.Main).launch(
                        CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }
                    ) {
                        selectedTool.let { tool ->
                            when (selectedTool.title) {
                                TempleTool.BRIGHTNESS.value -> {
                                    sharedViewModel.disableVishnuYantra()
                                    root.setBackgroundColor(requireContext().getColor(R.color.main_activity_bg))
                                    isBrightnessON.set(!isBrightnessON.get())
                                }

                                TempleTool.SOUND.value -> changeSoundToolDialogVisibility(true)
                                TempleTool.AARTI.value -> changeAartiToolDialogVisibility(true)
                                TempleTool.BANK.value -> changeBankToolDialogVisibility(true)
                                TempleTool.ARATHI.value -> if (!sharedViewModel.afterPlanDialogVisited) {
                                    onLaunchAartiModeDialog(
                                        activity = requireActivity(),
                                        pref = prefsInstance,
                                        url = currentAvatar?.base?.attachment?.thumbImageUrl
                                            ?: "",
                                        sharedViewModel = sharedViewModel,
                                    ) { _ ->
                                        sharedViewModel.afterPlanDialogVisited = true
                                    }.also {
                                        // After the dialog is launched, aarti mode is switched off
                                        // right away outside the first session, and the dialog is
                                        // marked as visited so it is not shown again.
                                        if (isFirstSession.not()) {
                                            sharedViewModel.setAartiMode(false)
                                            flAartiManager?.isEnabled = false
                                            sharedViewModel.afterPlanDialogVisited = true
                                        }
                                    }
                                } else {
                                    sharedViewModel.setAartiMode(false)
                                    flAartiManager?.isEnabled = false
                                }

                                TempleTool.BHAJAN.value -> {
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        openMediaList()
                                    }
                                }

                                TempleTool.TYAGA.value -> {
                                    giveDaan()
                                }

                                TempleTool.BHASMA.value -> {
                                    applyBhasma()
                                }

                                TempleTool.MILK.value -> {
                                    applyMilk()
                                }

                                TempleTool.FLOWER.value -> {
                                    addFlowerToZoomAvatar(NumEnum.ONE.value, "flower")
                                }

                                TempleTool.SINDHUR.value -> {
                                    addFlowerToZoomAvatar(NumEnum.ONE.value, "sindhoor")
                                }

                                TempleTool.SHANKH.value -> {
                                    addShankh()
                                }

                                else -> {
                                    val bundle = Bundle()
                                    // The event name is the select-tools prefix with the display
                                    // title appended, so each tool logs under its own event name.
                                    val eventName =
                                        resources.getString(R.string.firebase_select_tools) + selectedTool.displayTitle
                                    // The "All" entry and this fixed tool id are not real tools:
                                    // they return before any analytics event is logged and before
                                    // navigation.
                                    if (selectedTool.id == "39def7c8-dded-41e5-84ab-0f3cdbb0de5f" || selectedTool.displayTitle == "All") return@launch
                                    bundle.putString(
                                        BundleKeys.KEY_ITEM_NAME,
                                        tool.itemName + tool.displayTitle
                                    )
                                    bundle.putString(
                                        BundleKeys.KEY_ITEM_AVATARID,
                                        tool.avatarId.toString()
                                    )

                                    FirebaseAnalytics.getInstance(requireContext()).logEvent(
                                        eventName, bundle
                                    )

                                    findNavController().safeNavigate(
                                        GodAvatarListFragmentDirections
                                            .actionGodAvatarListFragmentToSelectMantraFragment(
                                                tool,
                                                selectedTool
                                            )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initViews() {
        setupAdapter()
        setDimensions()
        // Carpet view lists exist only for this variant; in other variants both lists stay null.
        if (sharedViewModel.mandirVariant == "new_mandir_variant_2") loadCarpetViews()
        loadMandirWithThaliAndTools()
        binding?.ivLeft3?.setImageResource(l3Icon)
    }

    private fun listenToSongPlaybackState() {
        binding?.run {
            mainViewModel.playbackState.observe(viewLifecycleOwner) {
                try {
                    // A state that is still buffering counts as playing, so the thali playback UI
                    // starts before audio is heard. A null playback state counts as not playing.
                    val isPlaying = it?.state.let { state ->
                        state == PlaybackStateCompat.STATE_PLAYING || state == PlaybackStateCompat.STATE_BUFFERING
                    }
                    if (isPlaying) lifecycleScope.launch { startThaliPlayback() }
                    else {
                        // NO_POSITION is filtered out because no item may be fully visible
                        // mid-scroll; in that case only the paused UI is applied and the music
                        // icon is left as it was.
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
            // This callback is added every time setUpViews runs and is never removed in the code
            // shown. Because it reads binding on each change, it returns early once the view is
            // gone.
            mainViewModel.currentGodIndex.addOnPropertyChangedCallback(object :
                Observable.OnPropertyChangedCallback() {
                override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                    try {
                        // The view is read again at callback time, because a property change can
                        // arrive after the view has been destroyed.
                        val targetIv = binding?.lavMusicIcon ?: return

                        val isPlaying = mainViewModel.playbackState.value?.state.let {
                            it == PlaybackStateCompat.STATE_PLAYING || it == PlaybackStateCompat.STATE_BUFFERING
                        }

                        // While a song is playing, the icon shows the thumbnail of that song and
                        // ignores the avatar. Otherwise it falls back to the music icon of the
                        // avatar that is visible.
                        if (isPlaying) {
                            GlideApp.with(this@GodAvatarListFragment)
                                .load(mainViewModel.currentPlayingSong?.toSong()?.thumbnailImage)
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
            })
        }
    }

    private fun loadCarpetViews() {
        binding?.run {
            // New lists are created on each call, so the clear calls below act only on empty
            // lists.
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

    fun loadDefaultThali() {
        // The all-zero id marks the default god, which has no thali, so the whole thali frame is
        // hidden for it.
        if (selectedGodModel?.id != "00000000-0000-0000-0000-000000000000") binding?.ivThali?.let {
            loadInitialThaliImage(
                thaliView = it,
                iconImg = currentAvatar?.base?.attachment?.url.orEmpty()
            ) {
                checkAndShowThaliNudge()
                // The lit state is stored in preferences only after the thali image has loaded, so
                // the stored flag matches what the view shows.
                val isThaliAlive = sharedViewModel.isThaliLit()
                prefsInstance.putBoolean("is_thali_lit", isThaliAlive)
                if (isThaliAlive) binding?.ivThaliLit?.fadeVisible()
                else {
                    binding?.ivThaliLit?.gone()
                    // The diya is shown only when the thali is unlit and the god has diya info. It
                    // is never hidden on this path.
                    if (sharedViewModel.godsInfo?.diyaInfo != null) {
                        binding?.ivDiya?.visible()
                    }
                }
            }
        } else {
            binding?.flThali?.gone()
        }
    }

    fun loadFlowerShowerGif(flowerGifIcon: String? = null) {
        binding?.run {
            GlideApp.with(requireContext())
                .asGif()
                .load(flowerGifIcon ?: this@GodAvatarListFragment.defaultFlowerShowerGifUrl)
                .into(object : ImageViewTarget<GifDrawable>(ivFlowerShower) {
                    // setResource is overridden so the GifDrawable is set directly on the view.
                    // The GIF animation starts only if Glide does so.
                    override fun setResource(resource: GifDrawable?) {
                        ivFlowerShower.setImageDrawable(resource)
                    }
                })
        }
    }

    fun loadMandirCTAViews(godAvatars: GodAvatars) {
        binding?.run {
            // The default god, marked by the all-zero id, gets no left or right CTA icons; only
            // the right group clRight2 is hidden for it.
            val isDefaultGod = selectedGodModel?.id == "00000000-0000-0000-0000-000000000000"
            when (isDefaultGod.not()) {
                true -> {
                    loadMandirWithThaliAndTools()
                    flThali.visible()
                    // A non-empty recent L1 image saved for the current god takes priority over
                    // the avatar's CTA URL. An empty saved value falls through to that URL.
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
                        // A null L3 URL uses the local icon with the CTA text. When a URL is
                        // present the text is cleared, and it comes back only if the image fails
                        // to load.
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
            // The aarti icon is reloaded from the avatar only while aarti mode is disabled, so an
            // active aarti state is not overwritten.
            when (aartiMode.isEnabled) {
                false -> {
                    val url = godAvatars.cta?.left0?.attachment?.url ?: ""
                    ivAarti.loadImageNormal(url, R.drawable.ic_aarti)
                }
                else -> {}
            }
            ivCarpet.run {
                // A null carpet URL uses the bundled carpet image without starting a load.
                when (godAvatars.carpet?.attachment?.url) {
                    null -> setImageResource(R.drawable.img_carpet)
                    else -> loadImageNormal(godAvatars.carpet?.attachment?.url, R.drawable.img_carpet)
                }
            }
            // Avatar-specific state is applied before updateUi, which then refreshes the whole
            // screen.
            setAvatarSpecificUiState(godAvatars)
            updateUi()
        }
    }

}
