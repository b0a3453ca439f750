/*
 * Shows the music tab: a ViewPager2 of playlist pages with a TabLayout strip, filled from
 * playlists that MusicPlayerViewModel loads for the stored encrypted user id. While the playlists
 * load, a progress bar is shown, and a no-internet stub appears if loading fails. When data
 * arrives, the adapter and tabs are rebuilt, and the starting page is picked from a saved tab
 * index, a deeplink action, a playlist type and id, or a default-landing flag, in that order. The
 * arguments bundle serves as shared state: deeplink extras are merged into it, the current page is
 * written to it on pause, and consumed keys are cleared. Tab clicks, swipes, impressions and time
 * spent are logged through analyticsInstance.
 */
package com.fennevia.v2.musicplayer.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import databinding.MusicPlayerHomeBinding
import databinding.MusicTabItemBinding
import databinding.NoInternetStateBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.fennevia.R
import com.fennevia.helper.CoinRewardsHelper
import com.fennevia.helper.TimeSpentEventObserver
import com.fennevia.helper.Utils
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.common.reduceDragSensitivity
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.main.doOnMenuWalletClick
import com.fennevia.v2.main.navigateToPunyaMudraWebFragment
import com.fennevia.v2.main.openDrawer
import com.fennevia.v2.musicplayer.adapter.MusicPlayerFragmentAdapter
import com.fennevia.v2.musicplayer.model.Playlist
import com.fennevia.v2.musicplayer.model.PlaylistsModel
import com.fennevia.v2.musicplayer.model.SongDetail
import com.fennevia.v2.musicplayer.viewModel.MusicPlayerViewModel
import app.preferences.AppPreferences
import network.ResourceStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MusicPlayerHomeFragment: BaseFragment<MusicPlayerHomeBinding>() {
    private val musicPlayerViewModel: MusicPlayerViewModel by viewModel()
    private val mainViewModel: MainViewModel by viewModel()
    private val prefsInstance: AppPreferences by inject()
    private val coinRewardsHelperInstance: CoinRewardsHelper by inject()


    /**
     * The last model that was rendered. populateUI compares each new emission against it to skip
     * identical rebuilds. It is cleared in onDestroyView so that the first emission for a
     * recreated view is always rendered.
     */
    private var playlistsModel: PlaylistsModel? = null
    /**
     * Assigned in listenTabSelectionChanges. setupVp passes its current value to the adapter
     * constructor, so it must be assigned before setupVp runs.
     */
    private var changeTabCallback: ((Int) -> Unit)? = null
    /**
     * A snapshot of the login preference taken at view creation. onPageSelected compares it with
     * the live preference to notice a login that happened while this screen was open.
     */
    private var isLogged = false
    private var noInternetViewStubBinding: NoInternetStateBinding? = null
    private var landedOnDefault = false
    /**
     * The direction of the last horizontal scroll of the tab strip. It is consumed and reset when
     * the finger lifts.
     */
    private var nestedScrollSwipeDirection: String? = null
    private var onFavSongAddedOrRemoved: (() -> Unit)? = null

    /**
     * These three hold values taken from the arguments in getNavArgument. They stay empty when the
     * matching key is absent.
     */
    private var playlistType = ""
    private var playlistId = ""
    private var action = ""

    private lateinit var adapter: MusicPlayerFragmentAdapter
    /**
     * The page index captured in onPause. setupVp reapplies it when the view is recreated while
     * the fragment instance is retained.
     */
    private var currentTab = 0

    private var changeMusicPlayerFragmentGodList = false

    /**
     * Kept so that the old mediator can be detached before a new one is attached to the same
     * pager, and again when the view is destroyed.
     */
    private var tabLayoutMediator: TabLayoutMediator? = null



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("music")
    }

    /**
     * Drops references tied to the destroyed view and resets the favourite-changed flag in the
     * view model.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        noInternetViewStubBinding = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        mainViewModel.isSongFavAddedOrRemoved = false
        playlistsModel = null
    }


    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): MusicPlayerHomeBinding {
        return MusicPlayerHomeBinding.inflate(inflater, container, false)
    }

    /**
     * Stores the visible page under "tab" in the arguments. navigateToGod checks this key first,
     * so on return the user lands back on the same page instead of a deeplink or default target.
     * For example, leaving from page 3 restores page 3 without animation.
     */
    override fun onPause() {
        super.onPause()
        currentTab = binding?.musicVpContainer?.currentItem ?: 0
        arguments?.putInt("tab", currentTab)
    }


    override fun onResume() {
        super.onResume()
    }

    /**
     * The order matters. Callbacks are created before setupVp hands them to the adapter, and the
     * adapter (lateinit) exists before loadData can reach populateUI, which uses it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getNavArgument()
        listenTabSelectionChanges()
        setupVp()
        loadData()
        listenForTabSwipe()
        listenForBackstackArgument()
        sendImpressionEvent()
        onClicks()
        setObserver()
        updateCoinCounter()
    }

    /**
     * Deeplink extras held in the view model are merged into the arguments once, then cleared so
     * later view creations don't reapply them. If arguments is null, nothing is merged.
     */
    private fun getNavArgument(){
        if(mainViewModel.deeplinkArguments != null) {
            arguments?.putAll(mainViewModel.deeplinkArguments)
            mainViewModel.deeplinkArguments?.clear()
        }

        arguments?.getString("playlist_code")?.let {
            playlistId = it
        }

        // Read after playlist_code, so playlist_id wins when both are present.
        arguments?.getString("playlist_id")?.let {
            playlistId = it
        }

        arguments?.getString("action")?.let {
            action = it
        }

        arguments?.getString("playlist_type")?.let {
            playlistType = it
            // Clearing the key makes the user-playlist redirect below happen only once; on the
            // next view creation, getString returns null and this block is skipped.
            arguments?.putString("playlist_type", null)

            if(playlistType == "user") {
                // Navigates only while this fragment is the current destination, so the call is
                // never made from a different back stack position.
                if (findNavController().checkCurrentDestinationFragment(R.id.fragment_music_player)) {
                    val directions =
                        MusicPlayerHomeFragmentDirections.actionFragmentMusicPlayerToSharedFavouritePlaylistFragment(
                            playlistId
                        )
                    findNavController().navigate(directions)
                }
            }
        }
        isLogged = prefsInstance.getBoolean("is_user_logged_in")
    }


    /**
     * Each call shows the progress bar and observes the LiveData returned by getPlaylists.
     * Non-null data is rendered. Null data with ERROR status shows the no-internet state. Null
     * data with any other status leaves the progress bar visible. It is called again on retry,
     * after a login detected in onPageSelected, and after logout.
     */
    private fun loadData(){
        binding?.progressBar?.visibility = View.VISIBLE
        startDataLoadTrace()

        val encUid = prefsInstance.getString("encrypted_user_id", "")
        musicPlayerViewModel.getPlaylists(encUid).observe(viewLifecycleOwner) {
            val data = it.data
            if (data != null) {
                hideNoInternetState()
                populateUI(data)
            }else{
                if(it.status == ResourceStatus.ERROR){
                    showNoInternetState()
                }
            }
        }
    }

    /**
     * Rebuilds only when the model is new or differs by deepEquals, so repeated identical
     * emissions don't reset the tabs or the selected page.
     */
    private fun populateUI(playlistsModel: PlaylistsModel){
        if(this.playlistsModel == null || !Utils.deepEquals(playlistsModel, this.playlistsModel)) {
            this.playlistsModel = playlistsModel

            stopDataLoadTrace()
            startRenderTrace()
            hideNoInternetState()

            // This runs in the fragment's lifecycleScope after a 100 ms delay. Because the view
            // may already be gone by then, binding is reached through null-checked calls.
            lifecycleScope.launch {
                delay(100)
                binding?.progressBar?.visibility = View.GONE
                adapter.setPlaylistModel(playlistsModel)

                playlistsModel.playlists?.let { setupTab(it) }
            }
        }
    }

    /**
     * A ViewStub has a parent only until it is inflated. The stub is therefore inflated and bound
     * once, and later calls only change its visibility. The retry button runs loadData again.
     */
    private fun showNoInternetState(){
        binding?.progressBar?.visibility = View.GONE
        binding?.noInternetStateLayout?.let {
            if (it.parent != null) {
                // the view hasn't been inflated yet
                val inflatedView = it.inflate()
                noInternetViewStubBinding = NoInternetStateBinding.bind(inflatedView)
            }
        }
        binding?.noInternetStateLayout?.visibility = View.VISIBLE

        noInternetViewStubBinding?.retryButton?.setOnClickListener {
            loadData()
        }
    }
    /**
     * Only hides the layout; once inflated, the stub stays inflated.
     */
    private fun hideNoInternetState(){
        binding?.noInternetStateLayout?.visibility = View.GONE
    }

    /**
     * Creates the adapter with the callbacks prepared in listenTabSelectionChanges.
     * offscreenPageLimit 1 keeps one neighbouring page on each side alive. The initial
     * setCurrentItem uses currentTab, which is 0 on a fresh instance.
     */
    private fun setupVp(){
        adapter = MusicPlayerFragmentAdapter(this, changeTabCallback, onFavSongAddedOrRemoved)

        binding?.musicVpContainer?.reduceDragSensitivity(4)

        binding?.musicVpContainer?.adapter = adapter
        binding?.musicVpContainer?.offscreenPageLimit = 1
        binding?.musicVpContainer?.setCurrentItem(currentTab)
    }

    /**
     * Builds the tab-click analytics for the playlist at position. For example, a playlist with an
     * empty godId and type USER_DEFINED is logged with god_id "USER_DEFINED" and playlist_type
     * "favourites". The mixpanel JSON also records whether the currently playing song is liked.
     * Exceptions from logEvent are ignored.
     */
    private fun fireSongsTabEvent(position:Int) {
        val json = JSONObject()
        // falls back to the playlist type when the playlist has no god id
        val godId = if(playlistsModel?.playlists?.get(position)?.godId.isNullOrEmpty())playlistsModel?.playlists?.get(position)?.playlistType else playlistsModel?.playlists?.get(position)?.godId
        json.put("god_id", godId)
        json.put("playlist_id", playlistsModel?.playlists?.get(position)?.id)
        json.put("playlist_type", if(playlistsModel?.playlists?.get(position)?.playlistType == "USER_DEFINED") "favourites" else "others")
        try {
            analyticsInstance.logEvent(
                event = "songsTab_playlist",
                eventType = "user",
                subType = "click",
                source = "songsTab",
                location = "songsTab",
                attr1 = godId.toString(),
                attr2 = playlistsModel?.playlists?.get(position)?.id.toString(),
                attr3 = if(playlistsModel?.playlists?.get(position)?.playlistType == "USER_DEFINED") "favourites" else "others",
                isMqttEvent = true,
                isMixpanelEvent = true,
                mixpanel = json.put("is_favourite", if(mainViewModel.curPlayingSongDetail.value?.userLiked == true) "yes" else "no").put("playlist_type",  if(playlistsModel?.playlists?.get(position)?.playlistType == "USER_DEFINED") "favourites" else "others"),
            )
        } catch (_: Exception){

        }
    }

    /**
     * Logs a playlist swipe with its nature. Any exception is ignored.
     */
    private fun firePlaylistSwipeEvent(swipeNature: String) {
        try {
            val json = JSONObject()
            json.put("swipe_nature", swipeNature)
            analyticsInstance.logEvent(event = "songsTab_playlist_swipe",  eventType = "user",   subType = "swipe", source = "songsTab",
                location = "songsTab", attr1 = swipeNature, isMqttEvent = true, isMixpanelEvent = true, mixpanel = json)
        } catch (_: Exception){

        }
    }

    /**
     * Called from the tab strip's touch listener with "left" or "right". Any exception is ignored.
     */
    private fun fireSwipeEvent(swipeNature: String){
        try {
            val json = JSONObject()
            json.put("swipe_nature", swipeNature)
            analyticsInstance.logEvent(event = "songsTab_swipe_horizontal", source = "playlist", attr1 = swipeNature, eventType = "user", subType = "click", isMixpanelEvent = true, mixpanel = json)
        } catch (_: Exception){

        }
    }

    /**
     * Both lambdas are captured by the adapter in setupVp. changeTabCallback animates the pager to
     * the given page. onFavSongAddedOrRemoved marks a favourite change in the view model, and
     * onDestroyView resets that mark.
     */
    private fun listenTabSelectionChanges(){
        changeTabCallback = { position ->
            binding?.musicVpContainer?.setCurrentItem(position, true)
        }

        onFavSongAddedOrRemoved = {
            mainViewModel.isSongFavAddedOrRemoved = true
        }
    }

    /**
     * The scroll listener (API 23+) records the direction of the strip's latest scroll: scrollX
     * 120 from an old value of 80 gives +40, which is "right". On finger up or cancel, one swipe
     * event is fired per gesture and the direction is cleared. Returning false leaves the touch
     * unconsumed, so the strip still scrolls and handles tab clicks. Below API 23, no direction is
     * recorded, so no event fires.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun listenForTabSwipe(){
        try {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                binding?.tabBarMusic?.setOnScrollChangeListener { _, scrollX, _, oldScrollX, _ ->
                    nestedScrollSwipeDirection = if (scrollX - oldScrollX > 0) "right" else "left"
                }
            }

            binding?.tabBarMusic?.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    nestedScrollSwipeDirection?.let {
                        fireSwipeEvent(it)
                        nestedScrollSwipeDirection = null
                    }
                }
                false
            }
        }catch (_: Exception){

        }
    }


    /**
     * A result posted under "selected_action_song" is handled only while
     * mainViewModel.observeSavedState is true. The entry is then set to null so it isn't delivered
     * again, and the flag is cleared.
     */
    private fun listenForBackstackArgument() {
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<HashMap<String, SongDetail>>(
            "selected_action_song"
        )?.observe(viewLifecycleOwner) {
            if (mainViewModel.observeSavedState) {
                if (it != null) {
                    // first() throws on an empty map, so the posted map is expected to hold at
                    // least one entry.
                    val godCode = it.keys.first()
                    val viewEvent = it.values.first()
                    findNavController().currentBackStackEntry?.savedStateHandle?.set(
                        "selected_action_song", null
                    )
                }
                mainViewModel.observeSavedState = false
            }
        }

        binding?.musicVpContainer?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            private var isScrolled = false // flag to track if page was scrolled
            fun isScrolled(): Boolean {
                return isScrolled
            }

            fun setScrolled(scrolled: Boolean) {
                isScrolled = scrolled
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position:Int, positionOffset:Float, positionOffsetPixels:Int) {
                isScrolled = true // set flag true for any scroll
            }
            // ViewPager2 also calls this for programmatic setCurrentItem, so the tab event fires
            // on initial landing too. If the favourites page is selected after the user has logged
            // in since view creation, the page is saved under "tab" and the playlists are
            // reloaded, so navigateToGod returns to this page. Setting isLogged makes this happen
            // once.
            override fun onPageSelected(position: Int) {
                val playlist = playlistsModel?.playlists?.get(position)
                if ( playlist?.playlistType == "USER_DEFINED"  &&
                    !isLogged && prefsInstance.getBoolean("is_user_logged_in")) {
                    currentTab = position
                    arguments?.putInt("tab", position)
                    changeMusicPlayerFragmentGodList = true
                    loadData()
                    isLogged = true
                }
                fireSongsTabEvent(position)
            }
        })

        // After logout finishes, playlists are reloaded for the now-current user id.
        mainViewModel.apply {
            isLogoutFinished.observe(viewLifecycleOwner){
                if(it){
                    loadData()
                }
            }
        }
    }
    /**
     * Detaching the previous mediator before attaching a new one lets a re-render rebind the same
     * pager and tab layout. Each tab inflates a custom view. A missing thumbnail returns early and
     * leaves only the name, and runCatching swallows any binding error. Page selection and the
     * render trace stop follow the attach.
     */
    private fun setupTab(playlists: List<Playlist?>){
        binding?.apply {
            tabLayoutMediator?.detach()
            tabLayoutMediator = TabLayoutMediator(tabBarMusic, musicVpContainer) { tab, position ->
                tab.setCustomView(R.layout.music_tab_item)
                val custom = tab.customView
                custom?.run {
                    runCatching {
                        val tabItem = MusicTabItemBinding.bind(this)
                        tabItem.nameTab.text = playlists[position]?.playlistName
                        tabItem.musicTabImage.loadImage(playlists[position]?.thumbnailImage ?: return@runCatching)
                    }
                }
            }.also { it.attach() }

            navigateToGod(playlists)
            stopRenderTrace()
        }
    }

    /**
     * The priority is: a saved "tab" index, which wins and returns; then, with no action, playlist
     * type "god" or an empty type for the default page; then the "go_to_fav" action. Any other
     * action or playlist type leaves the page unchanged. getInt returns -1 when "tab" is absent.
     */
    private fun navigateToGod(playlists: List<Playlist?>){
        arguments?.getInt("tab", -1)?.let {
            if (it != -1) {
                binding?.musicVpContainer?.setCurrentItem(it, false)
                return
            }
        }

        // For type "god", playlistId is matched first against playlist ids, then against god ids.
        // For example, with playlists [A(id p1, godId g1), B(id p2, godId g2)] and playlistId
        // "g2", the first pass fails and the second finds index 1.
        if (action.isEmpty()) {
            if (playlistType == "god") {
                var position = -1
                for ((index, it) in playlists.withIndex()) {
                    if (it?.id == playlistId) {
                        position = index
                        break
                    }
                }

                if (position == -1) {
                    for ((index, it) in playlists.withIndex()) {
                        if (it?.godId == playlistId) {
                            position = index
                            break
                        }
                    }
                }

                // Selection is applied after 100 ms and only when a match was found.
                lifecycleScope.launch {
                    delay(100)
                    if (position != -1) {
                        binding?.musicVpContainer?.setCurrentItem(position, false)
                    }
                }
            } else if (playlistType == "") {
                landOnDefault(playlists)
            }
        }else if(action == "go_to_fav"){
            var position = -1
            for ((index, it) in playlists.withIndex()) {
                if (it?.playlistType == "USER_DEFINED") {
                    position = index
                    break
                }
            }

            lifecycleScope.launch {
                delay(100)
                if (position != -1) {
                    binding?.musicVpContainer?.setCurrentItem(position, false)
                }
            }
        }
    }

    /**
     * Selects the first playlist with defaultLanding true, with no delay, and stops at that match.
     * If no playlist is flagged, the page is not changed.
     */
    private fun landOnDefault(playlists: List<Playlist?>){
        playlists.forEachIndexed { index, playlist ->
            if(playlist?.defaultLanding == true){
                lifecycleScope.launch {
                    binding?.musicVpContainer?.setCurrentItem(index, false)
                    landedOnDefault = true
                }
                return
            }
        }
    }

    /**
     * A new time-spent observer is attached to each view lifecycle. The impression source is
     * "suggestive_card" for the auto_play action and "bottom_nav" otherwise. Exceptions are
     * ignored.
     */
    private fun sendImpressionEvent(){
        try {
            // Start time tracking when view appears
            viewLifecycleOwner.lifecycle.addObserver(
                TimeSpentEventObserver(
                    "songsTab_timespent",
                    "mandir",
                    analyticsInstance
                )
            )

            val source = if(action == "auto_play") "suggestive_card" else "bottom_nav"
            val json = JSONObject()
            json.put("source_location", source)
            json.put("source_id", mainViewModel.sourceId)
            json.put("feature_accessed", mainViewModel.featureAccessed)
            analyticsInstance.logEvent(
                event = "songsTab_impression",
                eventType = "user",
                subType = "impression",
                source = "mandir",
                location = "songsTab",
                attr1 = source,
                attr2 = mainViewModel.sourceId,
                attr3 = mainViewModel.featureAccessed,
                isMqttEvent = true,
                isMixpanelEvent = true,
                mixpanel = json
            )
        } catch (_: Exception){

        }
    }

    /**
     * Each click goes through MainActivity extensions. The safe cast makes the click a no-op when
     * the context is not a MainActivity.
     */
    private fun onClicks(){
        binding?.appBar?.apply {
            menuButton.setOnClickListener {
                (context as? MainActivity)?.openDrawer()
            }
            coinCountText.setOnClickListener {
                (context as? MainActivity)?.navigateToPunyaMudraWebFragment()
            }
            walletLayout.setOnClickListener {
                (context as? MainActivity)?.doOnMenuWalletClick()
            }
        }
    }

    /**
     * The assignment replaces any earlier listener, so coin updates refresh this fragment's latest
     * view.
     */
    private fun setObserver() {
        observerUtil.coinUpdateListener = {
            updateCoinCounter()
        }
    }

    /**
     * Sets the title and coin count. With "show_v2" off, the total comes from CoinRewardsHelper.
     * With it on, the stored "total_coins" string is shown, and an empty stored value is displayed
     * as "0".
     */
    private fun updateCoinCounter() {
        binding?.let {
            it.appBar.titleText.text = getString(R.string.music_menu_title)
            binding?.appBar?.apply {
                if (!prefsInstance.isEnabled("show_v2")) {
                  val total =  coinRewardsHelperInstance.getTotalCoins(prefsInstance)
                    coinCountText.text = total.toString()
                }
                else{
                    if(prefsInstance.getString("total_coins", "")?.isEmpty() == true)
                        coinCountText.text = "0"
                    else
                    coinCountText.text = prefsInstance.getString("total_coins", "")
                }
            }
        }
    }

}
