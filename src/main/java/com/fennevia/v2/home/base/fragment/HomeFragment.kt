/*
 * Shows the home feed screen: it builds a list adapter, loads the feed for the saved city through
 * HomeViewModel, and reflects loading, success and error states in a progress bar and a
 * no-internet layout. Song taps arrive through two companion-object callbacks that onViewCreated
 * installs and onDestroyView clears, and they start playback through MainViewModel and
 * RemoteMusicSource. Play icons follow MainViewModel's playback state through a single replaceable
 * observer, and a coroutine publishes the estimated player position every 100 ms. Reloads come
 * from pull-to-refresh, the retry button and a network-reconnect callback, and each reload
 * rebuilds the adapter.
 */
package com.fennevia.v2.home.base.fragment

import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import databinding.FragmentHomeBinding
import com.fennevia.R
import com.fennevia.helper.CoinRewardsHelper
import com.fennevia.helper.DeviceDetails
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.home.base.adapter.HomeItemAdapter
import com.fennevia.v2.home.base.model.HomeModel
import com.fennevia.v2.home.base.viewmodel.HomeViewModel
import com.fennevia.v2.home.rashifalcard.bottomsheet.RashiSelectionBottomSheet
import com.fennevia.v2.home.rashifalcard.interfaceClass.RalmetoCardIntereface
import com.fennevia.v2.ralmeto.model.Zodiac as Zodiacs
import com.fennevia.v2.home.songplaylistitems.model.HomeSongPlaylistItemModel
import com.fennevia.v2.interfaces.OnPlayButtonClickListener
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.main.doOnMenuWalletClick
import com.fennevia.v2.main.navigateToPunyaMudraWebFragment
import com.fennevia.v2.main.openDrawer
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.musicplayer.exoplayer.MusicService
import com.fennevia.v2.musicplayer.exoplayer.RemoteMusicSource
import com.fennevia.v2.musicplayer.model.SongDetail
import app.preferences.AppPreferences
import fn.AvatarRepository
import network.ResourceStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * These keys match the literal strings that newInstance stores in the arguments bundle.
 */
const val SOURCE = "source"
const val ACTION = "action"
const val TAB = "tab"
const val IS_LOADED_ON_BOTTOM_NAV = "is_loaded_on_bottom_nav"

/**
 * The fragment passes itself twice to HomeItemAdapter, so items in the list call back into
 * onPlayItemClicked and openBottomSheet here.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(),OnPlayButtonClickListener,RalmetoCardIntereface {

    /**
     * Both view models are resolved lazily through Koin on first access.
     */
    val viewModel: HomeViewModel by viewModel()
    val mainViewModel: MainViewModel by viewModel()
    private val remoteMusicSource: RemoteMusicSource by inject()

    /**
     * Created in initDynamicHomeFeedList. populateUI and openBottomSheet use it, so they must not
     * run before that call.
     */
    private lateinit var homeItemAdapter: HomeItemAdapter
    /**
     * Holds the last non-empty card list received. A rebuilt adapter starts from it, so a reload
     * keeps showing the old cards until new data arrives.
     */
    var homeModels:List<HomeModel> = emptyList()
    /**
     * Only one observer drives the play icons at a time; it is kept here so the next
     * onPlayItemClicked can remove it.
     */
    private var playbackIconObserver: Observer<PlaybackStateCompat?>? = null
    /**
     * The running position loop is kept here so that a newer loop can cancel it.
     */
    private var playerPositionJob: Job? = null

    val prefsInstance: AppPreferences by inject()

    val repo:AvatarRepository by inject()

    var position = -1
    /**
     * Set from the arguments in onViewCreated. When true, the app bar is shown and 56 dp of bottom
     * padding is reserved.
     */
    var isLoadedOnBottomNav: Boolean = true

    private val coinRewardsHelperInstance: CoinRewardsHelper by inject()

    companion object {
        // tab defaults to 0 and isLoadedOnBottomNav defaults to true; the values go into the
        // bundle under the same keys the constants above hold.
        @JvmStatic
        fun newInstance(
            source: String,
            action: String,
            tab: Int = 0,
            isLoadedOnBottomNav: Boolean = true
        ): HomeFragment {
            val fragment = HomeFragment()
            val bundle = Bundle()
            bundle.putString("source", source)
            bundle.putString("action", action)
            bundle.putInt("tab", tab)
            bundle.putBoolean("is_loaded_on_bottom_nav", isLoadedOnBottomNav)
            fragment.arguments = bundle
            return fragment
        }
        // These callbacks live in the companion object, so they outlive any one instance. The most
        // recent onViewCreated points them at its fragment, and any onDestroyView sets them back
        // to null.
        var heroSongClickListener: ((song: String, musicSource: String, godId: String) -> Unit)? = null
        var playlistSongClickListener: ((songDetail: SongDetail, list: List<HomeSongPlaylistItemModel>, musicSource: String) -> Unit)? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("home_feed")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The returned view depends on the base onCreateView having set binding; if binding is
        // null, no view is returned.
        super.onCreateView(inflater, container, savedInstanceState)
        return binding?.root
    }

    override fun onDestroyView() {
        // Binding is nulled first, so the binding?.let paths in later callbacks stop touching
        // views. The static listeners are then cleared so they no longer reach this fragment.
        binding = null
        super.onDestroyView()
        heroSongClickListener = null
        playlistSongClickListener = null
    }

    override fun onPlayItemClicked(isAdapterPosition: Int,nowPlayingIcon:View,playIcon:View) {
        // Each call replaces the previous icon observer on playbackState for the view lifecycle.
        // The icons then follow later playback state changes until another item is played.
        playbackIconObserver?.let { mainViewModel.playbackState.removeObserver(it) }
        // Buffering counts as playing, so the now-playing icon shows while audio is still loading.
        // A null state shows the play icon.
        val observer = Observer<PlaybackStateCompat?> {
            val playPause = it?.state == PlaybackStateCompat.STATE_BUFFERING || it?.state == PlaybackStateCompat.STATE_PLAYING
            if (playPause){
                nowPlayingIcon.setVisibility(View.VISIBLE)
                playIcon.setVisibility(View.GONE)

            }else{
                nowPlayingIcon.setVisibility(View.GONE)
                playIcon.setVisibility(View.VISIBLE)
            }
        }
        playbackIconObserver = observer
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        // LiveData delivers any current value at once, so the icons update immediately.
        mainViewModel.playbackState.observe(viewLifecycleOwner, observer)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fallback to true applies only when arguments is null. If a bundle exists but lacks
        // the key, getBoolean yields false.
        isLoadedOnBottomNav = arguments?.getBoolean("is_loaded_on_bottom_nav")?:true

        if (isLoadedOnBottomNav){
            binding?.appbarLayout?.setVisibility(View.VISIBLE)
            // Keeps the content clear of a 56 dp strip at the bottom, converted to pixels by
            // DeviceDetails.
            binding?.contentLayout?.setPadding(0, 0, 0, DeviceDetails.dpToPx(requireContext(), 56))
        }else{
            binding?.appbarLayout?.setVisibility(View.GONE)
            binding?.contentLayout?.setPadding(0, 0, 0, 0)
        }
        onClicks()
        initDynamicHomeFeedList()

        // Each network reconnect rebuilds the adapter and fetches the feed again.
        mainViewModel.networkReconnectedListener = { initDynamicHomeFeedList() }

        heroSongClickListener = { song, musicSource, godId ->
            playSong(song, musicSource, godId)
        }
        // Flattens the playlist items to their song_info for fetchMediaData, while songDetail
        // chooses the track to start.
        playlistSongClickListener = { songDetail, playLists, musicSource ->
            val songsDetail = ArrayList<SongDetail>()
            for (songs in playLists) {
                songsDetail.add(songs.song_info)
            }
            playPlayListSong(songDetail, songsDetail, musicSource)
        }
        binding?.noInternetStateLayout?.retryButton?.setOnClickListener {
            initDynamicHomeFeedList()
        }
        initSwipeRefreshLayout()
        // Logged once for every view creation, including recreations.
        sendImpressionEvent()
        setObserver()
        updateCoinCounter()
        // Deeplink arguments are merged once and then cleared, so a later view creation does not
        // merge them again. This runs after isLoadedOnBottomNav was read, so a deeplink value for
        // that key only affects a later onViewCreated.
        mainViewModel.deeplinkArguments?.let {
            arguments?.putAll(it)
            mainViewModel.deeplinkArguments?.clear()
        }
    }

    /**
     * Builds a new adapter on every call, seeded with the last cards and the media id of the
     * current song (empty when nothing is playing), then requests the feed.
     */
    private fun initDynamicHomeFeedList() {
        val tempalePlayingGod = mainViewModel.curPlayingSong.value?.description?.mediaId ?: ""
        homeItemAdapter = HomeItemAdapter(
            homeModels,
            analyticsInstance,
            mainViewModel,
            prefsInstance,
            this@HomeFragment,
            this@HomeFragment,
            mainViewModel.playbackState,
            tempalePlayingGod
        )
        // Scroll state is restored only once the adapter has items, so an empty first pass does
        // not consume the saved position.
        homeItemAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        binding?.homeRv?.setAdapter(homeItemAdapter)

        var cityId = prefsInstance.getString("cityId", "")
        // A missing or empty saved city falls back to "1".
        if (cityId.isNullOrEmpty()) cityId = "1"

        getDynamicFeedData(cityId)

    }



    /**
     * Adds an observer on the LiveData that getHomeFeedList returns for the city. Every emission
     * updates the heading, the cards and the spinner. Nothing is observed if the binding or view
     * is already gone.
     */
    private fun getDynamicFeedData(cityId:String?) {
        startDataLoadTrace()
        // b is captured once, and the observer reaches views through it. The observer itself stops
        // at onDestroyView because it is bound to viewLifecycleOwner.
        val b = binding
        if (b != null && view != null) {
            viewModel.getHomeFeedList(cityId ?: "1").observe(viewLifecycleOwner) { result ->
                stopDataLoadTrace()
                // The heading changes only when text is present; otherwise the previous text
                // stays.
                result.data?.heading?.text?.let { headingText ->
                    b.appBar.headingText.text = headingText
                }
                // populateUI runs on every emission, even when cards is null. It ignores null and
                // empty lists, so the current cards stay on screen.
                result.data?.cards.let {
                    populateUI(it)
                }
                when (result.status) {
                    // The spinner shows while loading, unless cards are already present. For
                    // example, a cached list of three cards hides it at once, while null or empty
                    // cards keep it visible.
                    ResourceStatus.LOADING -> {
                        b.pb.visibility = View.VISIBLE
                        if (result.data != null && result.data?.cards != null) {
                            if (result.data?.cards?.isNotEmpty() == true) {
                                b.pb.visibility = View.GONE
                            }
                        }
                    }

                    // Success and error are handled alike. The no-internet layout shows when data
                    // is null or cards is empty, even on success. Data whose cards is null hides
                    // the layout, because the empty check yields null there.
                    ResourceStatus.SUCCESS, ResourceStatus.ERROR -> {
                        b.noInternetStateLayout.root.visibility =
                            if ((result.data == null || result.data?.cards?.isEmpty() == true)) View.VISIBLE else View.GONE
                        b.pb.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Both setHomeModels and submitList receive the same list. The render trace is started and
     * stopped even when the list is skipped.
     */
    private fun populateUI(homeModels: List<HomeModel>?) {
        startRenderTrace()
        if (!homeModels.isNullOrEmpty()) {
            this.homeModels = homeModels
            homeItemAdapter.setHomeModels(homeModels)
            homeItemAdapter.submitList(homeModels)
        }
        stopRenderTrace()
    }

    private fun initSwipeRefreshLayout() {
        binding?.swipeRefreshLayout?.apply {
            setOnRefreshListener {
                // The refresh indicator is hidden right after the reload starts, not when data
                // arrives.
                initDynamicHomeFeedList()
                binding?.swipeRefreshLayout?.isRefreshing = false
            }
        }
    }

    private fun onClicks(){
        // Each of these clicks does nothing when the host is not a MainActivity.
        binding?.appBar?.menuButton?.setOnClickListener {
            (context as? MainActivity)?.openDrawer()
        }
        binding?.appBar?.coinCounter?.setOnClickListener {
            (context as? MainActivity)?.navigateToPunyaMudraWebFragment()
        }
        binding?.appBar?.punyaMudraButton?.setOnClickListener {
            (context as? MainActivity)?.doOnMenuWalletClick()
        }
    }

    /**
     * Source, source id and playing god id (empty when none) are sent both as event attributes and
     * as the JSON payload.
     */
    fun sendImpressionEvent() {
        val payLoadTags = JSONObject()
        payLoadTags.put("source_location", mainViewModel.source)
        payLoadTags.put("source_id", mainViewModel.sourceId)
        payLoadTags.put("god_id", mainViewModel.playingGodId.value ?: "")
        analyticsInstance.logEvent(
            event = "home_impression",
            eventType = "user",
            subType = "impression",
            location = "mandir",
            bottomNavigationId = "templeTab",
            source = mainViewModel.source,
            attr1 = mainViewModel.sourceId,
            attr2 = mainViewModel.playingGodId.value ?: "",
            isMixpanelEvent = true,
            mixpanel = payLoadTags,
        )
    }

    /**
     * Ignores empty song ids and calls made without a view. On success, the song is subscribed to,
     * the notification is enabled, the single song is loaded into the music source and started,
     * and it is published to the mini player and the current-song LiveData. The god id is posted
     * even when no song came back, as an empty string. Any error hides the spinner and shows the
     * no-internet toast, whatever the cause.
     */
    private fun playSong(song: String, musicSource: String, godId: String) {
        if (view != null && song.isNotEmpty()) {
            mainViewModel.loadSong(song)
                .observe(viewLifecycleOwner) { result ->
                    when (result.status) {
                        ResourceStatus.SUCCESS -> {
                            mainViewModel.subscribe()
                            remoteMusicSource.showNotification.postValue(true)
                            result.data?.let {
                                if (it.song != null) {
                                    remoteMusicSource.fetchMediaData(listOf(it.song))
                                    mainViewModel.playOrToggleSong(
                                        it.song,
                                        source = "templeTab",
                                        musicSource = musicSource
                                    )
                                    mainViewModel.updateMiniPlayer.postValue(it.song)
                                    mainViewModel.curPlayingSongDetail.postValue(it.song)
                                }
                            }
                            mainViewModel.playingGodId.postValue(result.data?.song?.godId ?: "")
                            binding?.pb?.visibility = View.GONE
                        }

                        ResourceStatus.LOADING -> {
                            binding?.pb?.visibility = View.VISIBLE
                        }

                        ResourceStatus.ERROR -> {
                            binding?.pb?.visibility = View.GONE
                            Toast.makeText(
                                context,
                                R.string.no_internet_connection, Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
        }
    }

    /**
     * Follows the same steps as playSong for a list that is already loaded: the whole list goes to
     * fetchMediaData and songDetail is played. Unlike playSong, it also tries to start the
     * position loop.
     */
    private fun playPlayListSong(
        songDetail: SongDetail,
        songsDetail: List<SongDetail>,
        musicSource: String
    ) {
        remoteMusicSource.fetchMediaData(songsDetail)
        mainViewModel.subscribe()
        remoteMusicSource.showNotification.postValue(true)
        mainViewModel.playOrToggleSong(
            songDetail,
            source = "templeTab",
            musicSource = musicSource
        )
        mainViewModel.updateMiniPlayer.postValue(songDetail)
        mainViewModel.playingGodId.postValue(songDetail.godId.toString())
        mainViewModel.curPlayingSongDetail.postValue(songDetail)
        // Reads the playback state at this moment, which may not yet reflect the song just
        // requested; if that state is neither playing nor paused, no loop starts.
        updateCurrentPlayerPosition()
    }

    private fun setObserver(){
        // Replaces any coin listener on observerUtil. updateCoinCounter has no effect once binding
        // is null, so a late call changes nothing.
        observerUtil.coinUpdateListener = { updateCoinCounter() }
    }

    /**
     * When show_v2 is false, the count comes from CoinRewardsHelper. When it is true, the count
     * comes from the saved total_coins string, shown as "0" when empty. A null saved value skips
     * the "0" case and is read again for the text.
     */
    private fun updateCoinCounter(){
        binding?.let {
            if (!prefsInstance.getBoolean("show_v2")){
                val coinBalance = coinRewardsHelperInstance.getTotalCoins(prefsInstance)
                it.appBar.coinCounter.text = coinBalance.toString()
            }else{
                val coinBalance = prefsInstance.getString("total_coins", "")
                if (coinBalance?.isEmpty() == true){
                    it.appBar.coinCounter.text = "0"
                }else{
                    it.appBar.coinCounter.text = prefsInstance.getString("total_coins", "")
                }
            }
        }
    }

    private fun updateCurrentPlayerPosition() {
        val isPlaying = mainViewModel.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING
        val isPaused = mainViewModel.playbackState.value?.state == PlaybackStateCompat.STATE_PAUSED
        if(isPlaying || isPaused) {
            // The loop is tied to the view lifecycle and replaces any earlier loop. It is
            // started only when the state is playing or paused at the moment of the call.
            playerPositionJob?.cancel()
            playerPositionJob = viewLifecycleOwner.lifecycleScope.launch {
                // Publishes the estimated playback position every 100 ms
                while(true) {
                    // Estimates the position locally. For example, position 10,000 ms last updated
                    // 250 ms ago at speed 1.0 gives 10,250 ms. When paused, the stored position is
                    // used as it is.
                    val offset = mainViewModel.playbackState.value?.let { state ->
                        var validPos = state.position
                        if(state.state == PlaybackStateCompat.STATE_PLAYING) {
                            val timeDiff = SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
                            validPos = (timeDiff * state.playbackSpeed + validPos).toLong()
                        }
                        validPos
                    }
                    // A value is posted only when the estimate differs from the current one, so a
                    // paused player stops posting after the first tick. A missing state gives
                    // null, which is posted as 0.
                    if(mainViewModel.curPlayerPosition.value!=offset) {
                        mainViewModel.curPlayerPosition.postValue(offset ?: 0L)
                        mainViewModel.curSongDuration.postValue(MusicService.curSongDuration)
                    }
                    // Cancellation takes effect at delay, which ends the loop when the view
                    // lifecycle ends or a newer loop replaces it.
                    delay(100L)
                }
            }
        }
    }

    /**
     * Opens the zodiac picker with the given list and position; its callback redraws every card in
     * the adapter.
     */
    override fun openBottomSheet(zodiacs: ArrayList<Zodiacs>, position: Int) {

        RashiSelectionBottomSheet(zodiacs,position){
            homeItemAdapter.notifyDataSetChanged()
        }.show(childFragmentManager,"ralmeto")
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentHomeBinding {
        // The binding is inflated without attaching it to the container; attaching is left to the
        // fragment's own view handling.
        return FragmentHomeBinding.inflate(inflater, container, false)
    }


}
