/*
 * Shows the library landing screen: a list that starts with a header row (id "1"), followed by tag
 * sections whose items are fetched one by one and written back into the list in place. Page 1 of
 * tags and the featured tags are observed from activity-scoped view models, and later pages load
 * as the user scrolls to the bottom. Result handlers in the companion switch between shimmer,
 * content and the no-internet layout. Adapter clicks navigate to tag, category, pdf, text or video
 * screens, open an external YouTube activity, or hand audio to the shared music player, which then
 * gets a position-publishing coroutine; deeplinks with a song_id reach this fragment through a
 * handler set on observerUtil while the view exists.
 */
package com.fennevia.v2.library.ui.screen

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import directions.LibraryPdfAction
import directions.LibraryTagAction
import directions.LibraryTextAction
import directions.LibraryVideoAction

import databinding.FragmentLibraryBinding

import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Utils
import com.fennevia.ui.fragment.mahabhandar.gatha.YoutubeActivity
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.navigateWithAnimation
import com.fennevia.v2.library.data.model.LibraryDetailItemModel
import com.fennevia.v2.library.data.model.LibraryFeatureTagResponse
import com.fennevia.v2.library.data.model.LibraryTagModel
import com.fennevia.v2.library.data.model.LibraryTagResponse
import com.fennevia.v2.library.ui.adapter.LibraryHomeAdapter
import com.fennevia.v2.library.ui.viewmodel.LibDetailListViewModel
import com.fennevia.v2.library.ui.viewmodel.LibFeatureTagListViewModel
import com.fennevia.v2.library.ui.viewmodel.LibTagListViewModel
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.musicplayer.exoplayer.MusicService
import com.fennevia.v2.musicplayer.exoplayer.RemoteMusicSource

import network.Resource
import network.ResourceStatus

import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Binding-backed fragment whose state lives in plain fields, so every handler in the companion
 * reads and writes it through the fragment reference it is passed.
 */
class LibraryLandingPageFragment :
        BaseFragment<FragmentLibraryBinding>()
{
    /**
     * Activity-scoped view models, shared with other fragments of the same activity rather than
     * recreated with this fragment.
     */
    private val viewModelDetail: LibDetailListViewModel by activityViewModel()
    private val viewModelTag: LibTagListViewModel by activityViewModel()
    private val viewModelFeatureTag: LibFeatureTagListViewModel by activityViewModel()
    private val mainViewModel: MainViewModel by activityViewModel<MainViewModel>()
    /**
     * Injected player source that receives the song list before playback starts in playAudioSong.
     */
    private val remoteMusicSource: RemoteMusicSource by inject<RemoteMusicSource>()
    /**
     * Handed to the adapter by reference in initRv, so populateFeatureUI changes this same list in
     * place instead of replacing it.
     */
    private lateinit var libFeatureTagList: ArrayList<LibraryTagModel>

    lateinit var adapter: LibraryHomeAdapter
    private var libTagList: ArrayList<LibraryTagModel>? = null
    var tags = arrayListOf<String>()
    private var action: String = ""
    /**
     * Adapter contents: the header row at index 0, then every tag loaded so far, so an index here
     * is also the adapter position.
     */
    private var listOfItems: ArrayList<LibraryTagModel>? = null
    private var source: String = ""
    /**
     * Page requested by setData; later pages are tracked by currentPage.
     */
    private var page = 1
    /**
     * The running position loop, kept so a later call can cancel it before starting a new one.
     */
    private var positionJob: Job? = null
    /**
     * Paging starts at 2 because page 1 comes from setData, and previousPage starts at 1 so the
     * first bottom-of-list check differs and page 2 can load.
     */
    private var pageStart: Int = 2
    private var currentPage: Int = pageStart
    private var previousPage: Int = 1
    /**
     * Set once the bottom of the list is reached and cleared only by a successful load-more
     * result; while set, scrolling starts no new load.
     */
    private var isLoadingVal = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keep the parent's layout transition from animating the parent hierarchy
        (requireView().findViewById<View>(R.id.parent_cl) as? ViewGroup)
                ?.layoutTransition?.setAnimateParentHierarchy(false)
        // Both lists must exist before initRv, which passes libFeatureTagList to the adapter.
        libTagList = arrayListOf()
        libFeatureTagList = arrayListOf()
        // initRv must run before onClick because onClick reads the lateinit adapter.
        initRv()
        setData()
        onClick()
        // getDeeplink fills source from the arguments, so the impression events below only see the
        // real source because they run after it.
        getDeeplink()

        // Exceptions from building the JSON or logging are swallowed so analytics cannot break
        // view creation.
        try {
            fireEvent(
                    event = "library_impression",
                    subtype = "impression",
                    eventData =
                            JSONObject().put("source_location", source),
                    attr1 = source
            )
            fireEvent(
                    event = "library",
                    subtype = "",
                    eventType = "app",
                    eventData = JSONObject().put("source_location", source),
                    attr1 = source
            )
        } catch (e: Exception) {}
    }

    override fun onResume() {
        // Both fields are assigned before super.onResume() runs.
        screen = "library_landing"
        entryTime = System.currentTimeMillis()
        super.onResume()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the base fragment's values once per fragment instance, before any view exists.
        setBaseFragmentValues("mahabandar", "library")
    }
    override fun onDestroyView() {
        // Binding is dropped so later callbacks that use binding?.run do nothing once the view is
        // gone.
        binding = null
        super.onDestroyView()
        // Removing the handler stops later deeplinks from reaching this fragment after its view is
        // gone.
        observerUtil.handleLibraryDeeplink = null
    }

    /**
     * Reads the launch arguments and installs the deeplink handler on observerUtil; onDestroyView
     * removes the handler again.
     */
    private fun getDeeplink() {
        source = arguments?.getString("source") ?: ""
        action = arguments?.getString("action") ?: ""
        // Values are kept between deeplinks handled by this fragment
        var songId: String = ""
        var duration: String = ""
        var title: String = ""
        // A deeplink without song_id still updates duration and title, but plays nothing unless a
        // song_id was received at some point.
        observerUtil.handleLibraryDeeplink = { deepLink ->
            if (deepLink.getQueryParameter("song_id") != null) {
                songId = deepLink.getQueryParameter("song_id") ?: ""
            }
            if (deepLink.getQueryParameter("consumptionTime") != null) {
                duration = deepLink.getQueryParameter("consumptionTime") ?: "9"
            }
            if (deepLink.getQueryParameter("description") != null) {
                title = deepLink.getQueryParameter("description") ?: "Audio"
            }
            if(songId.isNotEmpty()) playSongFromSongId(songId,duration,title)
        }
    }

    override fun getViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): FragmentLibraryBinding {
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        return FragmentLibraryBinding.inflate(inflater, container, false)
    }

    companion object {
        /**
         * The keys "source" and "action" are the ones getDeeplink reads back.
         */
        @JvmStatic
        fun newInstance(source: String, action: String): LibraryLandingPageFragment {
            val args = Bundle()
            val fragment = LibraryLandingPageFragment()
            args.putString("source", source)
            args.putString("action", action)
            fragment.arguments = args
            return fragment
        }

        /**
         * Retry calls setData again, which observes both tag sources once more.
         */
        private fun onRetryClick(fragment: LibraryLandingPageFragment, view: View) {
            // Reload the landing page data
            fragment.setData()
        }
        /**
         * Handles the first page of tags: LOADING shows the shimmer, SUCCESS builds the list
         * through populateUI, and ERROR shows the no-internet layout.
         */
        private fun onTagsResult(
                binding: FragmentLibraryBinding,
                fragment: LibraryLandingPageFragment,
                resource: Resource<*>
        ) {
            val nisb = binding.noInternetStateLayout

            val shimmer = binding.shimmer
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    shimmer.startShimmer()
                    nisb.root.setVisibility(View.GONE)
                }
                ResourceStatus.SUCCESS -> {
                    shimmer.stopShimmer()
                    shimmer.visibility = View.GONE
                    (resource.data as LibraryTagResponse?)?.run {
                        tags?.let {
                            fragment.stopDataLoadTrace()
                            fragment.startRenderTrace()
                            // populateUI is timed between the two render trace calls, after the
                            // data-load trace ends.
                            fragment.populateUI(it)
                            fragment.stopRenderTrace()
                        }
                    }
                    nisb.root.setVisibility(View.GONE)
                }
                ResourceStatus.ERROR -> {
                    (resource.data as LibraryTagResponse?)?.run {
                        tags?.let {
                            fragment.stopDataLoadTrace()
                            // On error, any tags the resource still carries go straight to the
                            // adapter, with no header row and no section fetches.
                            fragment.adapter.submitList(it)
                            fragment.stopRenderTrace()
                        }
                    }
                    shimmer.stopShimmer()
                    shimmer.visibility = View.GONE
                    nisb.root.setVisibility(View.VISIBLE)
                }
            }
        }

        /**
         * Handles a later page of tags, which is appended to listOfItems.
         */
        private fun onLoadMoreResult(fragment: LibraryLandingPageFragment, resource: Resource<*>) {
            when (resource.status) {
                ResourceStatus.LOADING -> {}
                ResourceStatus.SUCCESS -> {
                    // Cleared before the data is checked, so scrolling can start another load even
                    // when the page has no tags.
                    fragment.isLoadingVal = false
                    (resource.data as LibraryTagResponse?)?.run {
                        tags?.let {
                            // Appends to the existing list; if populateUI never created
                            // listOfItems, nothing is added.
                            fragment.listOfItems?.addAll(it)
                            fragment.adapter.submitList(fragment.listOfItems)
                            // Only sections whose list is still null are fetched, so rows loaded
                            // earlier are not requested again.
                            fragment.getLibraryData(fragment.listOfItems)
                            // page here is read inside the response's run block; for example a
                            // page value of 2 sets currentPage to 3, so the next loadMore asks for
                            // page 3.
                            fragment.currentPage = page + 1
                        }
                    }
                }
                ResourceStatus.ERROR -> {
                    (resource.data as LibraryTagResponse?)?.run {
                        tags?.let {
                            fragment.listOfItems?.addAll(it)
                            fragment.adapter.submitList(fragment.listOfItems)
                        }
                    }
                }
            }
        }

        /**
         * Handles the featured tags: the no-internet layout shows on error and also on a success
         * with no data or an empty tag list.
         */
        private fun onFeatureTagsResult(
                binding: FragmentLibraryBinding,
                fragment: LibraryLandingPageFragment,
                resource: Resource<*>
        ) {
            val nisb = binding.noInternetStateLayout
            when (resource.status) {
                ResourceStatus.LOADING -> {
                    nisb.root.setVisibility(View.GONE)
                }
                ResourceStatus.SUCCESS -> {
                    (resource.data as LibraryFeatureTagResponse?).run {
                        nisb.root.setVisibility(
                                if (this == null || this.tags?.isEmpty() == true) View.VISIBLE
                                else View.GONE
                        )
                        this?.tags?.let { fragment.populateFeatureUI(it) }
                    }
                }
                ResourceStatus.ERROR -> {
                    nisb.root.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Starts a section fetch for each row except the header (id "1") whose list has not been set
     * yet, using the row's index as its adapter position.
     */
    private fun getLibraryData(list: List<LibraryTagModel>?) {
        list?.forEachIndexed { index, itemModel ->
            if (itemModel.id != "1") {
                if (itemModel.list == null)
                        // Example: for [Header, A, B] with B.list already set, only A is fetched,
                        // with position 1.
                        itemModel.id.let { id -> hitLibraryListAPI(id, index) }
            }
        }
    }

    /**
     * Fetches page 1 of the items for one tag and stores them in the row at position; does nothing
     * when the binding is gone.
     */
    private fun hitLibraryListAPI(id: String, position: Int) {
        binding?.run {
            var nisb = noInternetStateLayout
            // Each call adds a new observer tied to the view lifecycle, so results arriving after
            // the view is destroyed are not delivered.
            viewModelDetail.getLibrariesDetail(id, "", 1).observe(viewLifecycleOwner, { resource ->
                when (resource.status) {
                    ResourceStatus.LOADING -> {}
                    ResourceStatus.SUCCESS -> {
                        resource.data?.libraries?.let {
                            // The size check guards against a list that has changed since the
                            // request started.
                            if ((listOfItems?.size ?: 0) > position)
                                    listOfItems?.get(position)?.list = it
                        } ?: run {
                            // A success without libraries stores an empty list, so the row is no
                            // longer null and getLibraryData skips it next time.
                            if ((listOfItems?.size ?: 0) > position)
                                    listOfItems?.get(position)?.list = arrayListOf()
                        }
                        // The adapter holds the same row objects, so only a notify is needed to
                        // redraw the changed row.
                        adapter.notifyItemChanged(position)
                        nisb.root.setVisibility(View.GONE)
                    }
                    ResourceStatus.ERROR -> {
                        nisb.root.setVisibility(View.VISIBLE)
                    }
                }
            })
        }
    }

    /**
     * Creates the adapter and attaches it, then watches scrolling both for paging and for card
     * impressions.
     */
    private fun initRv() {
        adapter = LibraryHomeAdapter(libFeatureTagList, analyticsInstance, viewModelDetail)
        binding?.run {
            recyclerView.adapter = adapter
            // Turned off so the list does not take part in nested scrolling with its parent.
            recyclerView.isNestedScrollingEnabled = false
            val mLayoutManager: LinearLayoutManager =
                    recyclerView.layoutManager as LinearLayoutManager
            // Read once here; after that the listener keeps it as the previous scroll's first
            // visible item.
            var previousFirstVisible: Int = mLayoutManager.findFirstVisibleItemPosition()
            recyclerView.addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            val mLayoutManager = recyclerView.layoutManager as LinearLayoutManager
                            val visibleItemCount = mLayoutManager.childCount
                            val totalItemCount = mLayoutManager.itemCount
                            val firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition()
                            if (!isLoadingVal) {
                                // Bottom is reached when the visible rows plus the first visible
                                // index cover the item count, and only while scrolling down (the
                                // first visible index grew since last time).
                                if (visibleItemCount + firstVisibleItem >= totalItemCount &&
                                                firstVisibleItem >= 0 &&
                                                firstVisibleItem > previousFirstVisible
                                ) {
                                    // Bottom of list!
                                    if (currentPage != 100 &&
                                                    previousPage != currentPage
                                            ) {
                                        // hit next api
                                        loadMore()
                                    }
                                    // Set even when no load was started, so further bottom hits
                                    // are ignored until a load-more success clears it.
                                    isLoadingVal = true
                                }
                            }
                            previousFirstVisible = firstVisibleItem
                        }

                        override fun onScrollStateChanged(
                                recyclerView: RecyclerView,
                                newState: Int
                        ) {
                            val rect = Rect()
                            // The list's own on-screen bounds are measured each time the scroll
                            // state changes.
                            this@run.recyclerView.getGlobalVisibleRect(rect)
                            Utils.getCardImpressions(
                                    newState = newState,
                                    rvGlobalBounds = rect,
                                    layoutManager = recyclerView.layoutManager
                            ) {
                                // The adapter is given the reported position plus one.
                                adapter.cardImpressionEvent(position = it + 1)
                            }
                        }
                    }
            )
        }
    }

    /**
     * Records the page being requested so the scroll listener will not request it again, then
     * observes the result.
     */
    fun loadMore() {
        previousPage = currentPage
        viewModelTag.getTag(currentPage).observe(viewLifecycleOwner, { resource ->
            onLoadMoreResult(this@LibraryLandingPageFragment, resource)
        })
    }

    /**
     * Chooses a screen from the model's formats: more than one format opens the text screen,
     * exactly one opens that format's screen.
     */
    private fun openPage(
            model: LibraryDetailItemModel,
            position: Int,
            secPosition: Int,
            sectionTitle: String,
            tagName: String
    ) {
        var lastKey = ""
        var count = 0
        for (key in model.formats) {
            lastKey = key
            count++
        }
        // Example: formats ["pdf","audio"] gives count 2 and opens "text"; ["pdf"] opens "pdf"; an
        // empty list passes "" to openScreen, where no branch matches and nothing opens.
        if (count > 1) {
            openScreen("text", model, position, secPosition, sectionTitle, tagName)
        } else openScreen(lastKey, model, position, secPosition, sectionTitle, tagName)
    }

    /**
     * Audio and YouTube play without navigation; pdf, text and in-app video set a nav action,
     * which is used only after the when block.
     */
    private fun openScreen(
            format: String,
            model: LibraryDetailItemModel,
            position: Int,
            secPosition: Int,
            sectionTitle: String,
            tagName: String
    ) {
        var action: NavDirections? = null
        when (format) {
            "audio" -> {
                playAudio(model)
            }
            "pdf" -> {
                // A pdf with a blank attachment id opens nothing.
                if (model.pdfMetaData.attachmentId.isNotBlank())
                        action = LibraryPdfAction(model.id)
            }
            "text" -> {
                action =
                        LibraryTextAction(
                                model.id,
                                tagName,
                                sectionTitle,
                                position.toString(),
                                secPosition.toString(),
                                format
                        )
            }
            "video" -> {
                val attachmentId =  model.videoMetaData?.attachmentId
                // The in-app player gets the m3u8 address when there is one, otherwise the
                // attachment id.
                if(!attachmentId.isNullOrBlank())action =
                        LibraryVideoAction(model.name, model.description,
                                (model.videoMetaData?.m3u8) ?: model.videoMetaData?.attachmentId)
                else {
                    val youtubeLink = model.videoMetaData?.youtubeLink
                    // With neither an attachment id nor a YouTube link, no video screen opens.
                    if(!youtubeLink.isNullOrBlank()) {
                        // fire youtube link intent
                        context?.let { ctx ->
                            val intent = Intent(ctx, YoutubeActivity::class.java)
                            intent.putExtra("url", youtubeLink)
                            intent.putExtra("source", source?: "library")
                            ctx.startActivity(intent)
                        }
                    }
                }
            }
        }
        action?.let { navAction ->
            if (findNavController().checkCurrentDestinationFragment(R.id.fragment_mahabhadar)) {
                findNavController().navigateWithAnimation(navAction)
            }
        }
    }

    /**
     * Builds a SongDetail from the model's audio metadata; a null audioMetaData turns the string
     * template for duration into "null".
     */
    private fun playAudio(model: LibraryDetailItemModel) {
        model.run {
            playAudioSong(
                    com.fennevia.v2.musicplayer.model.SongDetail(
                            id = id,
                            thumbnailImage = audioMetaData?.thumbnailId,
                            audioUrl = audioMetaData?.attachmentId,
                            duration = "${audioMetaData?.consumptionTime}",
                            singer = name,
                            title = description,
                            m3u8AudioUrl = audioMetaData?.m3u8,
                            godId = "-1"
                    )
            )
        }
    }

    /**
     * Hands the song to the music source first, then subscribes and plays, so the player has the
     * media data when the toggle is sent.
     */
    private fun playAudioSong(songDetail: com.fennevia.v2.musicplayer.model.SongDetail) {
        remoteMusicSource.fetchMediaData(listOf(songDetail))
        mainViewModel.subscribe()
        remoteMusicSource.showNotification.postValue(true)
        mainViewModel.playOrToggleSong(
                songDetail,
                source = "mahabhandar",
                musicSource = "library",
        )
        // The mini-player and god id are posted through LiveData, so observers get them on the
        // main thread.
        mainViewModel.updateMiniPlayer.postValue(songDetail)
        mainViewModel.playingGodId.postValue("")
        // The position loop starts only if the player already reports playing or paused at this
        // point.
        updateCurrentPlayerPosition()
    }

    /**
     * Plays a deeplinked song: the song id is used as the audio URL, the description as the
     * singer, with a fixed id of "9999" and an empty title.
     */
    fun playSongFromSongId(songId : String, consumptionTime : String, description : String) {
        playAudioSong(
            com.fennevia.v2.musicplayer.model.SongDetail(
                id = "9999",
                thumbnailImage = "",
                audioUrl = songId,
                duration = consumptionTime,
                singer = description,
                title = "",
                godId = "-1",
            )
        )
    }

    /**
     * Runs only if the player is already playing or paused at call time. Each such call replaces
     * the earlier loop, and the loop ends with the lifecycle scope.
     */
    private fun updateCurrentPlayerPosition() {
        if (mainViewModel.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING ||
                        mainViewModel.playbackState.value?.state == PlaybackStateCompat.STATE_PAUSED
        ) {
            // Publish the player position every 100 ms while the fragment's lifecycle is active
            positionJob?.cancel()
            positionJob = this.lifecycleScope.launch {
                // This loop has no exit of its own and is ended only when a later call replaces it
                // or lifecycleScope is cancelled.
                while (true) {
                    // The position is estimated from the last report: while playing, the time
                    // since that update, scaled by the speed, is added.
                    val pos =
                            mainViewModel.playbackState.value?.let { playbackState ->
                                var currentPosition: Long = playbackState.position
                                if (playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                                    val timeDelta =
                                            android.os.SystemClock.elapsedRealtime() -
                                                    playbackState.lastPositionUpdateTime
                                    // Example: a reported position of 30000 ms, updated 1000 ms
                                    // ago at speed 1.0, gives 31000 ms.
                                    currentPosition = (timeDelta * playbackState.playbackSpeed + currentPosition).toLong()
                                }
                                currentPosition
                            }
                    // Posts only when the value changes, so a paused player does not repost every
                    // 100 ms; no playback state posts 0.
                    if (mainViewModel.curPlayerPosition.value != pos) {
                        mainViewModel.curPlayerPosition.postValue(pos ?: 0L)
                        mainViewModel.curSongDuration.postValue(MusicService.curSongDuration)
                    }
                    delay(100L)
                }
            }
        }
    }

    /**
     * Replaces the featured tags shown inside the header row and redraws that row; a null or empty
     * list keeps the tags already shown.
     */
    private fun populateFeatureUI(list: List<LibraryTagModel>?) {
        if (!list.isNullOrEmpty()) {
            // Replaces the tags, so a value delivered again (after a retry) does not add them twice.
            libFeatureTagList.clear()
            libFeatureTagList.addAll(list)
            val currList = adapter.currentList
            currList.forEachIndexed { i, item ->
                if (item.id == "1") {
                    adapter.notifyItemChanged(i)
                    // This return only skips to the next item, so every row with id "1" is
                    // redrawn.
                    return@forEachIndexed
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun populateUI(list: List<LibraryTagModel>?) {
        if (!list.isNullOrEmpty()) {
            listOfItems =
                    arrayListOf(LibraryTagModel("1", "Header", "HeaderDesc", "", "", false, null))
            listOfItems?.addAll(list)
            adapter.submitList(listOfItems)
        }
        // Runs even for an empty result, using whatever list is already held (if any).
        getLibraryData(listOfItems)
    }

    /**
     * Observes page 1 of the tags and the featured tags; does nothing when the binding is gone.
     */
    private fun setData() {
        binding?.run {
            // start tracing
            startDataLoadTrace()

            viewModelTag.getTag(page).observe(viewLifecycleOwner, { resource ->
                onTagsResult(this, this@LibraryLandingPageFragment, resource)
            })
            viewModelFeatureTag.featureTag.observe(viewLifecycleOwner, { resource ->
                onFeatureTagsResult(this, this@LibraryLandingPageFragment, resource)
            })
        }
    }

    /**
     * Wires the retry button and the three adapter click callbacks; needs the adapter from initRv.
     */
    fun onClick() {
        binding?.noInternetStateLayout?.retryButton?.setOnClickListener {
            onRetryClick(this@LibraryLandingPageFragment, it)
        }

        // A featured tag opens the category list, and the event logs it as section 0 with the
        // popular section title.
        adapter.setFeaturedTagClickListener { it ->
            if (findNavController().checkCurrentDestinationFragment(R.id.fragment_mahabhadar)) {
                val action =
                    ActionOnlyNavDirections(R.id.action_fragment_mahabhadar_toCategoryList)
                findNavController().navigateWithAnimation(action)
            }
            try {
                fireEvent(
                    event = "library_section_expand",
                    subtype = "click",
                    attr1 = "0",
                    attr2 = getString(R.string.library_popular_section_title),
                    attr3 = "content_section",
                    attr4 = it.name,
                    attr5 = it.id,
                    eventData = JSONObject()
                        .put("section_vertical_position", "0")
                        .put(
                            "section_title",
                            getString(R.string.library_popular_section_title)
                        )
                        .put("section_type", "popular_tags")
                        .put("tag", it.name)
                        .put("tag_id", it.id)
                )
            } catch (e: java.lang.Exception) {
            }
        }

        // A tag opens that tag's screen; the second event reports position as both the vertical
        // and the horizontal position.
        adapter.setTagClickListener { tag, position, sectionTitle ->
            if (findNavController().checkCurrentDestinationFragment(R.id.fragment_mahabhadar)) {
                val action = LibraryTagAction(tag.id, source = "library_home_page")
                findNavController().navigateWithAnimation(action)
            }

            try {
                fireEvent(
                    event = "library_section_expand",
                    subtype = "click",
                    attr1 = position.toString(),
                    attr2 = sectionTitle,
                    attr3 = "content_section",
                    attr4 = tag.name,
                    attr5 = tag.id,
                    eventData =
                        JSONObject()
                            .put("section_vertical_position", position.toString())
                            .put("section_title", sectionTitle)
                            .put("section_type", "content_section")
                            .put("tag", tag.name)
                            .put("tag_id", tag.id)
                )

                analyticsInstance.logEvent(
                    event = "library_app_event_tag_clicked",
                    eventType = "app",
                    location = "library",
                    source = "mahabhandarTab",
                    attr1 = "library_home_page",
                    attr2 = tag.name,
                    attr3 = tag.description,
                    attr4 = position.toString(),
                    attr5 = position.toString(),
                    attr6 = tag.id,
                    isMixpanelEvent = true,
                    mixpanel =
                        JSONObject()
                            .put("source_location", "library_home_page")
                            .put("tag", tag.name)
                            .put("tag_description", tag.description)
                            .put("tag_vertical_position", position.toString())
                            .put("tag_horizontal_position", position.toString())
                            .put("tag_id", tag.id)
                )
            } catch (exception: Exception) {

            }
        }

        adapter.setItemClickListener {
                model,
                position,
                secPosition,
                sectionTitle,
                tagName ->
            if (DeviceDetails.isNetConnected(requireContext())) {
                openPage(model, position, secPosition, sectionTitle, tagName)
            } else {
                Toast.makeText(
                                context,
                                R.string.no_internet_connection,
                                Toast.LENGTH_LONG
                        )
                        .show()
            }
            try {
                // The event carries the formats and tags lists as JSON values alongside the card's
                // section and position.
                fireEvent(
                    event = "library_content_card_open",
                    subtype = "click",
                    attr1 = position.toString(),
                    attr2 = secPosition.toString(),
                    attr3 = sectionTitle,
                    attr4 = model.name,
                    attr5 = model.description,
                    attr6 = model.type,
                    eventData =
                        JSONObject()
                            .put("section_vertical_position", position.toString())
                            .put("card_horizontal_position", secPosition.toString())
                            .put("section_title", sectionTitle)
                            .put("content_title", model.name)
                            .put("content_subtitle", model.description)
                            .put("content_media_type", model.type)
                            .put("content_media_format", model.formats)
                            .put("content_tag_list", model.tags)
                            .put("tag", tagName)
                            .put("source_location", "library_landing_page")
                            .put("content_id", model.id),
                )
            } catch (exception: Exception) {
            }
        }
    }

    /**
     * Every event is logged on the library page ("library") from the "mahabhandarTab" origin.
     */
    fun fireEvent(
        event: String,
        subtype: String,
        eventType: String = "user",
        attr1: String = "",
        attr2: String = "",
        attr3: String = "",
        attr4: String = "",
        attr5: String = "",
        attr6: String = "",
        eventData: JSONObject? = null
    ) {
        // Sends both the attribute fields and eventData to the analytics instance with the
        // Mixpanel flag set.
        analyticsInstance.logEvent(
            event = event,
            eventType = eventType,
            subType = subtype,
            location = "library",
            source = "mahabhandarTab",
            attr1 = attr1,
            attr2 = attr2,
            attr3 = attr3,
            attr4 = attr4,
            attr5 = attr5,
            attr6 = attr6,
            isMixpanelEvent = true,
            mixpanel = eventData
        )
    }
}
