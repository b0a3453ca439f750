package com.fennevia.v2.mandirHome.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.preferences.AppPreferences
import com.fennevia.helper.Analytics
import com.fennevia.helper.CoinRewardsHelper
import com.fennevia.R
import com.fennevia.model.Card
import com.fennevia.model.GodAvatars
import com.fennevia.model.SelectGodModel
import com.fennevia.model.TempleDetails
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.common.db.RemoteConfigDatabaseProvider
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.common.gone
import com.fennevia.v2.common.visible
import com.fennevia.v2.mandirHome.featureUtils.BellUtil
import com.fennevia.v2.mandirHome.viewmodels.MainActivitySharedViewModel
import com.fennevia.v2.mandirHome.viewmodels.MainMandirViewModel
import com.fennevia.v2.socialNew.ui.viewmodel.UnreadCountViewModel
import com.fennevia.v2.templetools.data.model.database.provider.MandirOfferingsDatabaseProvider
import databinding.FragmentMainMandirBinding
import fn.AvatarRepository
import fn.GodSelectionStore
import network.ApiClient
import kotlin.jvm.internal.Ref
import android.widget.ProgressBar
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.fragment.app.FragmentStatePagerAdapter
import com.fennevia.model.QueryParam
import com.fennevia.v2.mandirHome.mandirinfo.fragments.MandirInfoStripFragment
import com.fennevia.v2.mandirHome.models.ToolTipContentModel
import network.Resource
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The mandir home: the temple with its gods, avatars and the mandir strip (fragment_main_mandir).
 */
class MainMandirFragment : Fragment() {

    // Null once the view is destroyed; callers check it before touching views.
    var binding: FragmentMainMandirBinding? = null

    val prefsInstance: AppPreferences by inject()

    val analyticsInstance: Analytics by inject()

    // Room DAOs of the home, e.g. the last viewed avatar of each god.
    val appDatabaseProvider: AppDatabaseProvider by inject()

    // The home's other Koin delegates (MainMandirFragmentInject2..9, MainMandirFragmentSharedViewModel,
    // MainMandirViewModelProvider are the lambdas the compiler makes of them).
    val coinRewardsHelper: CoinRewardsHelper by inject()
    val remoteConfigDatabaseProvider: RemoteConfigDatabaseProvider by inject()
    val godSelectionStore: GodSelectionStore by inject()
    val apiClient: ApiClient by inject()
    val mandirOfferingsDatabaseProvider: MandirOfferingsDatabaseProvider by inject()
    val unreadCountViewModel: UnreadCountViewModel by inject()
    val avatarRepository: AvatarRepository by inject()
    val mainViewModel: MainViewModel by activityViewModel()
    val viewModel: MainMandirViewModel by viewModel()

    // Drives the strip auto-scroll; AutoScrollRunnable reposts itself only while this is set.
    var scrollHandler: Handler? = null

    var storyPillShineAnimation: Animation? = null

    // Rings the temple bells; made once the view exists.
    var bellUtil: BellUtil? = null

    // Cards of the mandir strip; null until they are fetched.
    var stripCardsList: ArrayList<Card>? = null

    // The pending curtain reveal of a locked avatar.
    var showCurtainJob: Job? = null

    // True while the strip card is slid aside to show its remove label.
    var stripSlided: Boolean = false
    var slideStripJob: Job? = null

    var isVerticalSwipeNudgeVisible: Boolean = false

    // Shared with the main activity and its other screens (avatar shown, strip state, gods info).
    val sharedViewModel: MainActivitySharedViewModel by activityViewModels()

    // The avatar being followed or unlocked; cleared once its UI has been refreshed.
    var currentAvatarData: GodAvatars? = null

    // The god shown and the user's selected gods, in pager order.
    var selectedGod: SelectGodModel? = null
    var selectedGodList: List<SelectGodModel>? = null

    // The progress bar of the onboarding tutorial's balloon shown now.
    var tutorialProgressBar: ProgressBar? = null

    // The home's repository (the strip cards' info is fetched through its client).
    val repo: AvatarRepository get() = avatarRepository

    // Set while the bells' first ring is still to come; RingBellsAction clears it.
    var ringBell: Boolean = true

    // The onboarding tooltips of the app's language (remote config's onboarding_config).
    var toolTipList: List<ToolTipContentModel>? = null

    companion object {
        // Set by the home, called by the own-god screens (frame name, temple name, image name, url).
        var onOwnGodUploadedListener: ((String, String, String, String) -> Unit)? = null
        var onGodShareOnboardingShowListener: (() -> Unit)? = null
        // Set by the home, called by the own-god edit screen once an own god is deleted (deleted, the god).
        var onOwnGodDeleteListener: ((Boolean, SelectGodModel) -> Unit)? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMainMandirBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bellUtil = BellUtil(requireContext())
    }

    /**
     * Turns the pager one page every interval, starting now from the page after the one shown;
     * a manual swipe moves the next turn on from the page swiped to.
     */
    fun autoScroll(pager: ViewPager2, interval: Long) {
        scrollHandler?.removeCallbacksAndMessages(null)
        val handler = scrollHandler ?: Handler(Looper.getMainLooper()).also { scrollHandler = it }
        val scrollPosition = Ref.IntRef()
        scrollPosition.element = pager.currentItem + 1
        pager.registerOnPageChangeCallback(AutoScrollPageListener(scrollPosition))
        handler.post(AutoScrollRunnable(pager, scrollPosition, this, interval))
    }

    /** Logs a step of the onboarding tutorial (impression or proceed click) with its section as source. */
    fun fireTutorialEvent(event: String, eventType: String, subType: String, source: String) {
        analyticsInstance.logEvent(event, eventType, subType, source)
    }

    /** Logs a click on the mandir strip (e.g. its card's cross) as a user click. */
    fun fireStripEvent(event: String) {
        analyticsInstance.logEvent(event, "user", "click")
    }

    /**
     * Called when the last step of the onboarding tutorial (its section and the type of the last
     * item shown) is done: the tutorial counts as complete for the home.
     */
    fun onBoardingFinished(section: String, lastItemType: String) {
        MainMandirViewModel.isTutorialCompleteTrack = true
    }

    /** Shows or hides the mandir strip (its card, tabs and pager). */
    fun showMandirStrip(show: Boolean) {
        binding?.let {
            if (show) {
                it.stripCard.visible()
                it.stripTabLayout.visible()
                it.vpMandirStrip.visible()
            } else {
                it.stripCard.gone()
                it.stripTabLayout.gone()
                it.vpMandirStrip.gone()
            }
        }
    }

    /** Shows the vertical swipe nudge with its text, and hides it again after its time (ms). */
    fun showVerticalSwipeNudge(text: String?, time: Long?) {
        val nudgeLayout = binding?.verticalSwipeNudgeLayout ?: return
        nudgeLayout.findViewById<TextView>(R.id.tv_vertical_swipe_nudge)?.text = text
        nudgeLayout.visible()
        isVerticalSwipeNudgeVisible = true
        viewLifecycleOwner.lifecycleScope.launch {
            hideVerticalSwipeNudge(time, null)
        }
    }

    /** Logs an avatar unlock event of the god and avatar shown. */
    fun fireAvatarUnlockEvent(event: String) {
        analyticsInstance.logEvent(
            event, "user", "impression",
            attr1 = selectedGod?.id,
            attr2 = sharedViewModel.currentAvatarData?.avatarCode
        )
    }

    /** Logs a click on a god's ring in the god tabs (its 1-based position, id, avatar position and type). */
    fun fireCarouselItemClickEvent(
        position: String,
        godId: String?,
        avatarPosition: String,
        godType: String,
        isTab: Boolean
    ) {
        analyticsInstance.logEvent(
            "mndr_god_rings", "user", "click", "mandir",
            attr1 = position,
            attr2 = godId,
            attr3 = avatarPosition,
            attr4 = godType,
            attr5 = isTab.toString()
        )
    }

    /** The type of the selected god at the position: uploaded by the user or one of the app's. */
    fun getGodTypeByPos(position: Int): String {
        return if (selectedGodList?.getOrNull(position)?.isUserUploaded == true) "user_upload" else "system_default"
    }

    /** Counts one more finished tab image; once all the tabs' images are in, marks them loaded. */
    fun Int.checkLoadedTabImagesCount(tabsCount: Int?): Int {
        val loaded = this + 1
        if (tabsCount != null && loaded >= tabsCount) {
            MainMandirViewModel.isAlTabImagesLoaded = true
        }
        return loaded
    }

    /** Turns the god pager to the selected god of the id, if the user has that god. */
    fun goToGodUsingId(godId: String) {
        val position = selectedGodList?.indexOfFirst { it.id == godId } ?: -1
        if (position < 0) return
        binding?.viewPager?.setCurrentItem(position, false)
        sharedViewModel.currentGodId = godId
    }

    /** Logs a click on the followed temple's CTAs (the event named, e.g. darshan_header) with the temple's name and id. */
    fun fireFollowMandirCommonClick(event: String, templeName: String?, templeId: String?) {
        analyticsInstance.logEvent(
            event, "user", "click", "mandir",
            attr1 = templeId,
            attr2 = templeName,
            mixpanel = JSONObject().put("temple_id", templeId).put("temple_name", templeName),
            isMixpanelEvent = true
        )
    }

    /** Opens the temple's info page (MandirInfoFragment) from the source named, for the temple and god id. */
    fun showTempleInfoFragment(templeDetails: TempleDetails?, source: String, godId: String) {
        if (findNavController().checkCurrentDestinationFragment(R.id.fragment_main_mandir)) {
            findNavController().navigate(
                MainMandirFragmentDirections.actionFragmentMainMandirToMandirInfoFragment()
                    .setTempleId(templeDetails?.id)
                    .setTempleName(templeDetails?.unfollowInfo?.name)
                    .setFollowersCount(templeDetails?.followerCount ?: 0)
                    .setIsFollowed(templeDetails?.following ?: false)
                    .setGodId(godId)
                    .setSource(source)
            )
        }
    }

    /** Keeps the progress bar of the tutorial step shown now. */
    fun setProgressBar(progressBar: ProgressBar) {
        tutorialProgressBar = progressBar
    }

    /**
     * Loads the user's gods (from the network when [forceUpdate], else from the stored list while it is
     * fresh) and puts them in the god pager's order; the god shown stays selected if the user still has it.
     */
    fun callGodListApi(forceUpdate: Boolean) {
        viewModel.loadGodImages(godListMap = hashMapOf(), forceUpdateLocalData = forceUpdate, bypassAgeCheck = forceUpdate)
            .observe(viewLifecycleOwner) { resource ->
                val gods = resource?.data?.gods
                if (resource?.status != Resource.Status.SUCCESS || gods.isNullOrEmpty()) return@observe
                selectedGodList = gods
                selectedGod = gods.firstOrNull { it.id == selectedGod?.id } ?: gods.first()
                sharedViewModel.currentGodId = selectedGod?.id
            }
    }

    /** The strip card's fetch parameters as a query map (key to value; params with no key are left out). */
    fun getQueryMap(queryParams: List<QueryParam>?): Map<String, String> {
        val queryMap = HashMap<String, String>()
        queryParams?.forEach { param ->
            param.key?.let { queryMap[it] = param.value ?: "" }
        }
        return queryMap
    }

    /** Redraws the strip once its cards' info has been fetched. */
    fun updateCardsOnMain() {
        refreshMandirStrip()
    }

    /**
     * Fills the strip's pager with its cards (one MandirInfoStripFragment a card; the tab layout set up with
     * the pager shows a tab a card) and shows the strip.
     */
    fun setupStripVP() {
        val binding = binding ?: return
        val cards = stripCardsList ?: return
        binding.vpMandirStrip.adapter = object : FragmentStatePagerAdapter(
            childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = cards.size
            override fun getItem(position: Int) = MandirInfoStripFragment.newInstance(cards[position], position)
        }
        showMandirStrip(true)
        sharedViewModel.stripShown.postValue(true)
    }

    /** Removes the strip for this session (after its feedback sheet's submit; [source] is the dismissing step). */
    @Suppress("UNUSED_PARAMETER")
    fun dismissStrip(source: Int) {
        sharedViewModel.stripDismissedForSession = true
        sharedViewModel.stripHeight = 0
        showMandirStrip(false)
        sharedViewModel.stripShown.postValue(false)
    }

    /** Loads the onboarding tooltips of the app's language (Hindi, else English) from the remote config. */
    fun getToolTipData() {
        viewLifecycleOwner.lifecycleScope.launch {
            val model = withContext(Dispatchers.IO) {
                remoteConfigDatabaseProvider.getOnBoardingDao().getOnBoardingModel()
            }
            val item = if (prefsInstance.getString("selected_language", "") == "hi") model?.hi else model?.en
            toolTipList = item?.tooltip_list
        }
    }

    /**
     * The locked avatar: its title, subtitle and mahima over the overlay, the lock and the payment button;
     * the temple arch, the follow views and the strip give way.
     */
    fun configUiForLockedAvatar(godAvatar: GodAvatars) {
        val binding = binding ?: return
        val lockedInfo = godAvatar.lockedInfo
        showMandirStrip(false)
        binding.groupFollowMandir.gone()
        binding.tvFollowTempleBanner.gone()
        binding.lavFollowDone.gone()
        binding.ivTempleArch.gone()
        binding.tvTitle.text = lockedInfo?.title
        binding.tvSubtitle.text = lockedInfo?.subtitle
        binding.tvMahima.text = lockedInfo?.mahimaCompressedText ?: lockedInfo?.mahima
        binding.groupLockedAvatar.visible()
        binding.ivOverlay.visible()
        binding.flBtnPayment.visible()
    }

    /**
     * An avatar of a temple the user can follow: the temple's name, header and description with the
     * follow CTA (or the followed banner once followed); the locked views give way.
     */
    fun configUiForFollowableAvatar(godAvatar: GodAvatars) {
        val binding = binding ?: return
        val templeDetails = godAvatar.templeDetails ?: return
        showCurtainJob?.cancel()
        binding.groupLockedAvatar.gone()
        binding.ivOverlay.gone()
        binding.flBtnPayment.gone()
        binding.lavCurtainClose.gone()
        binding.lavCurtainOpen.gone()
        val info = templeDetails.unfollowInfo
        if (templeDetails.following == true) {
            // As after a follow (AvatarFollowSuccessAnimator): the arch and bells, and the info CTA.
            binding.groupFollowMandir.gone()
            binding.flFollowCta.gone()
            binding.ivTempleArch.visible()
            binding.bellLeft.visible()
            binding.bellRight.visible()
            binding.tvFollowInfoCta.visible()
            binding.tvFollowInfoCta.text = templeDetails.followInfo?.ctaText
            binding.tvFollowInfoCta.setOnClickListener {
                AvatarFollowSuccessAnimator.openTempleInfoOnClick(this, godAvatar, it)
            }
            showMandirStrip(true)
        } else {
            showMandirStrip(false)
            binding.tvFollowInfoCta.gone()
            binding.tvFollowTempleName.text = info?.name
            binding.tvFollowTitle.text = info?.header
            binding.tvFollowDesc.text = info?.description
            binding.flFollowCta.text = info?.ctaText
            binding.groupFollowMandir.visible()
            binding.flFollowCta.visible()
        }
    }

    /**
     * Logs the mandir share's app event from the entry point named: no event of the tree names it, so it
     * sends nothing.
     */
    @Suppress("UNUSED_PARAMETER")
    fun fireMandirShareAppEvent(entryPoint: String) {
    }

    override fun onDestroyView() {
        scrollHandler?.removeCallbacksAndMessages(null)
        scrollHandler = null
        slideStripJob?.cancel()
        showCurtainJob?.cancel()
        binding = null
        tutorialProgressBar = null
        super.onDestroyView()
    }
}
