/*
 * Shows the items filed under one library tag: it loads the tag's name, description and image,
 * fetches the first page of items, builds format filter tabs from those items, and pages in more
 * items as the list is scrolled to its end. Results from the view models flow through
 * populateTabListUI, which rebuilds the tabs while the "all" filter is active, into populateUI,
 * which owns the list backing the item adapter. Paging state (currentPage, isLoadingVal, dataLast,
 * size) is shared by the scroll listener and loadMore, and the tab click handler resets all of it
 * except size. Tapping a card routes by format to a PDF screen, a reading screen, a video player
 * or a YouTube activity, or starts audio and polls the playback position. onViewCreated fixes the
 * order: nav args, then data requests, then the adapter, then the click listeners that use it.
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
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import databinding.LibTabsListBinding
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Utils.Companion.getCardImpressions
import com.fennevia.helper.Utils.Companion.setVisibilityInMotionLayout
import com.fennevia.model.common.TabListHeaderModel
import com.fennevia.ui.fragment.mahabhandar.gatha.YoutubeActivity
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.loadImageNormal
import com.fennevia.v2.common.navigateWithAnimation
import com.fennevia.v2.common.adapter.TabListHeaderAdapter
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.library.data.model.LibraryDetailItemModel
import com.fennevia.v2.library.data.model.LibraryDetailResponse
import com.fennevia.v2.library.ui.adapter.LibTabsListAdapter
import com.fennevia.v2.library.ui.viewmodel.LibDetailListViewModel
import com.fennevia.v2.library.ui.viewmodel.LibTagByIdViewModel
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.musicplayer.exoplayer.MusicService
import com.fennevia.v2.musicplayer.exoplayer.RemoteMusicSource
import com.fennevia.v2.musicplayer.model.SongDetail
import app.preferences.AppPreferences
import network.Resource
import network.ResourceStatus
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Also acts as the header adapter's click listener, so a tapped filter tab comes back to
 * onTabTagItemClickListener with its model and adapter position.
 */
class LibraryTabListingFragment : BaseFragment<LibTabsListBinding>(),
    TabListHeaderAdapter.OnTabTagItemClickListener {
    /**
     * Item count from the last successful first-page load in setData, or -1 before one arrives.
     * The scroll listener pages only when it is above 9, so a first page of 10 items allows
     * loadMore and a page of 9 does not.
     */
    private var size: Int = -1
    private val mainViewModel: MainViewModel by activityViewModel()
    private val viewModelDetail: LibDetailListViewModel by activityViewModel()
    private val tagViewModel: LibTagByIdViewModel by activityViewModel()
    val prefsInstance: AppPreferences by inject()
    private val remoteMusicSource: RemoteMusicSource by inject()
    private val navArgs: LibraryTabListingFragmentArgs by navArgs()
    /**
     * Backing list handed to the item adapter. populateUI clears it for a first page and appends
     * later pages, and populateTabListUI reads it to count formats across every page shown.
     */
    private val list = ArrayList<LibraryDetailItemModel>()
    /**
     * The tag fields start empty and are filled only when getTagById succeeds; analytics events
     * and setText read whatever they hold at that moment.
     */
    var tagID = ""
    var tagName = ""
    var tagDescription = ""
    var tagImage = ""
    /**
     * Taken from the nav args; sent with the impression event and passed to the YouTube activity.
     */
    var source = ""
    /**
     * Type of the selected filter tab. "all" is sent to the API as an empty type, is the only
     * value that makes populateTabListUI rebuild the tabs, and makes a card tap go through
     * openPage.
     */
    var tabFormat = "all"
    lateinit var adapter: LibTabsListAdapter
    private lateinit var headerAdapter: TabListHeaderAdapter
    private val headerList = ArrayList<TabListHeaderModel>()
    /**
     * Rebuilt on each populateTabListUI and setHeaderList call, so it stays null until the first
     * list arrives.
     */
    private var smoothScroller: RecyclerView.SmoothScroller? = null
    /**
     * Holds the single position-polling coroutine so a new playAudio call can cancel the old loop
     * first.
     */
    private var positionJob: Job? = null

    /**
     * Pages are numbered from 1; every first-page request and every tab change uses pageStart.
     */
    private var pageStart: Int = 1
    private var currentPage: Int = pageStart
    /**
     * True while a next-page request is pending, or after an end-of-list scroll that sent none. It
     * blocks further loadMore calls until loadMore's observer or a tab change clears it.
     */
    private var isLoadingVal: Boolean = false
    /**
     * Set once a next-page response has no libraries, which ends paging for the current filter
     * until a tab change resets it.
     */
    var dataLast: Boolean = false
    /**
     * Scratch value written by openPage: the last format in the tapped item's list.
     */
    var format: String = ""

    /**
     * Last vertical delta from onScrolled. onScrollStateChanged reads it to decide whether a
     * settling fling collapses the header.
     */
    var y: Int = 0
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): LibTabsListBinding {
        // attachToParent is false, so the container only supplies layout params and the base
        // fragment receives the unattached root.
        return LibTabsListBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The same key is given to setScreen on each resume.
        setBaseFragmentValues("library_tab_list")
    }

    override fun onDestroyView() {
        // Cleared before super, so any later call wrapped in binding?.let does nothing once the
        // view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        // Screen name and entry time are recorded on every resume, including a return from a
        // screen opened here.
        setScreen("library_tab_list")
        setEntryTime(System.currentTimeMillis())
        super.onResume()
    }

    /**
     * Scrolls the tab strip, switches the filter, resets paging, logs the click, then reloads page
     * one for the new filter or shows the offline state.
     */
    override fun onTabTagItemClickListener(tabListHeaderModel: TabListHeaderModel, position: Int) {
        binding?.let {
            // Aims the snap-to-start scroll two tabs before the tapped one, so some neighbours
            // stay visible on the left: tap 0, 1 or 2 gives target 0, tap 3 gives 1, tap 4 gives
            // 2.
            val targetPosition = if (position > 1) {
                position - 2
            } else if (position == 1) {
                position - 1
            } else {
                0
            }
            smoothScroller?.targetPosition = targetPosition
            it.tagListRv.layoutManager?.startSmoothScroll(smoothScroller)

            // The filter changes before the network check, so the tab stays selected even when no
            // request is sent.
            tabFormat = tabListHeaderModel.tabType

            // Paging restarts from page one for the new filter. size is not touched here, so the
            // page-size check still uses the count from setData's first page.
            currentPage = pageStart
            isLoadingVal = false
            dataLast = false
            // mixpanelProps declares JSONException; any failure in building or sending the event
            // is swallowed so the filter still changes.
            try {
                fireEvent(
                    "library_tag_page_filter",
                    "click",
                    attr1 = tagName,
                    attr2 = tagDescription,
                    attr3 = tabFormat,
                    attr4 = tagID,
                    props = mixpanelProps().put("tag_id",tagID)
                )
            } catch (e: Exception) {
            }

            // The "all" tab is requested with an empty type, the same value setData sends for page
            // one.
            val type = if (tabListHeaderModel.tabType == "all") {
                ""
            } else {
                tabListHeaderModel.tabType
            }

            // Offline, only the no-internet layout is shown and the list keeps the previous
            // filter's items.
            if (DeviceDetails.isNetConnected(requireContext())) {
                tabChangeAPiHit(type)
            } else {
                it.noInternetStateLayout.root.visibility = View.VISIBLE
                Toast.makeText(
                    context,
                    R.string.no_internet_connection,
                    Toast.LENGTH_LONG
                ).show()

            }
        }
    }

    /**
     * Starts two independent requests, one for the first page of items and one for the tag's
     * details. It runs from onViewCreated and from the retry button.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun setData() {
        binding?.let { tabListFragment ->
            setText()
            // Requests page one with an empty type, whichever filter tab is selected.
            viewModelDetail.getLibrariesDetail(tagID, "", pageStart)
                .observe(viewLifecycleOwner) {
                    val motionLayout = tabListFragment.layout
                    val shimmer = tabListFragment.shimmerTab
                    // Both this observer and the tag observer drive the same shimmer, so whichever
                    // one finishes first stops it.
                    when (it.status) {
                        ResourceStatus.LOADING -> {
                            setVisibilityInMotionLayout(
                                View.VISIBLE,
                                shimmer,
                                motionLayout
                            )
                            shimmer.startShimmer()
                        }

                        ResourceStatus.ERROR -> {
                            setVisibilityInMotionLayout(
                                View.GONE,
                                shimmer,
                                motionLayout
                            )
                            shimmer.stopShimmer()
                            // On error, cached data with items still renders;
                            // handleNoInternetState shows the offline layout only when there is
                            // none.
                            handleNoInternetState(it)
                            it.data?.libraries?.let {

                                populateTabListUI(it, false)
                            }
                        }

                        ResourceStatus.SUCCESS -> {
                            setVisibilityInMotionLayout(
                                View.GONE,
                                shimmer,
                                motionLayout
                            )
                            shimmer.stopShimmer()
                            it.data?.libraries?.let {
                                populateTabListUI(it, false)
                                // Set only on success with a non-null list; an empty list sets 0,
                                // which keeps paging off.
                                size = it.size
                            }

                        }
                    }

                }
            // Fills the tag fields used by the heading, image and analytics events.
            tagViewModel.getTagById(tagID).observe(viewLifecycleOwner) {
                val shimmer = tabListFragment.shimmerTab
                when (it.status) {
                    ResourceStatus.LOADING -> {
                        shimmer.startShimmer()
                    }

                    ResourceStatus.ERROR -> shimmer.stopShimmer()
                    ResourceStatus.SUCCESS -> {
                        shimmer.stopShimmer()
                        val tags = it.data?.tag
                        // A null tag keeps the earlier values, and setText still refreshes the
                        // header with them.
                        tags?.let { tags ->
                            tagName = tags.name
                            tagDescription = tags.description
                            tagImage = tags.image
                        }
                        setText()
                    }
                }
            }
        }

    }

    private fun setText() {
        binding?.let { tab ->
            val width = requireContext().resources.displayMetrics.widthPixels
            // Builds the sized image address from the stored tag image on each call; an empty
            // image is passed on as it is.
            val imageUrl = if (tagImage.isEmpty()) tagImage else "${tagImage}?w=${width}&h=1000"
            val imageView = tab.imageView
            imageView.loadImageNormal(imageUrl)
            // The heading is also hidden or shown by the motion transition listener in
            // onViewCreated.
            tab.heading.text = tagName
        }
    }

    /**
     * Shared result handler for page one and later pages: hides the progress bar, makes a fresh
     * snap-to-start scroller, rebuilds the tabs on the "all" filter, then hands the items to
     * populateUI.
     */
    private fun populateTabListUI(result: List<LibraryDetailItemModel>, isNewPage: Boolean) {
        binding?.let {
            val motionLayout = it.layout
            setVisibilityInMotionLayout(
                View.GONE,
                it.progressBar,
                motionLayout
            )
            smoothScroller = object : LinearSmoothScroller(context) {
                override fun getHorizontalSnapPreference(): Int {
                    return SNAP_TO_START
                }
            }
            if (tabFormat == "all") {
                // Runs before populateUI changes list, so a new page is counted once: with 10
                // items already shown and 10 new ones, the tabs are built from all 20; a first
                // page counts only its own items.
                setHeaderList(if (isNewPage) list + result else result)
            }
            populateUI(result, isNewPage)

        }
    }

    /**
     * Sets up the back button, the item list with its paging and header-collapse scroll logic, and
     * the horizontal filter tab strip.
     */
    private fun initRv() {
        binding?.let {
            it.backButtonLibTabCatList.setOnClickListener {
                try {
                    // Logs the back click; failures are swallowed so navigation still happens.
                    fireEvent(
                        "library_tag_page_back",
                        "click",
                        attr1 = tagName,
                        attr2 = tagDescription,
                        attr3 = tabFormat,
                        props = mixpanelProps()
                    )
                } catch (e: Exception) {
                }

                findNavController().popBackStack()
            }

            // Created here, after setData has registered its observers. Those observers deliver
            // only once the view lifecycle reaches STARTED, after onViewCreated returns, so
            // populateUI finds the adapter in place; onclick also needs it.
            adapter = LibTabsListAdapter(analyticsInstance, requireContext())
            val rv = it.rvTagItem
            rv.adapter = adapter
            rv.isNestedScrollingEnabled = false

            // The cast throws unless the list's layout manager is a LinearLayoutManager.
            val manager =
                rv.layoutManager as LinearLayoutManager
            // Captured once at setup and then updated on every scroll, so the paging check below
            // fires only when the first visible position has moved forward.
            var pastVisibleItem = manager.findFirstVisibleItemPosition()
            rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    y = dy

                    val layoutManager: LinearLayoutManager =
                        recyclerView.layoutManager as LinearLayoutManager
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount: Int = layoutManager.itemCount
                    val firstVisibleItemPosition: Int =
                        layoutManager.findFirstVisibleItemPosition()

                    // Reached the end while scrolling down: fetch the next page once
                    if (
                        isLoadingVal.not() &&
                        (visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                        && firstVisibleItemPosition >= 0
                        && (firstVisibleItemPosition > pastVisibleItem)
                    ) {
                        // Example: 10 items with 4 visible starting at position 6 gives 4 + 6 >=
                        // 10, and paging runs if the first visible position rose. No request is
                        // sent when currentPage equals 100, when the first page had 9 or fewer
                        // items, or once dataLast is set.
                        if (currentPage != 100 && size > 9 && !dataLast) {
                            loadMore()
                        }
                        // Set even when no request was sent, so this branch fires once; only a
                        // finished next-page request or a tab change clears the flag again.
                        isLoadingVal = true
                    }

                    pastVisibleItem = firstVisibleItemPosition
                }


                // At the top of the list the header expands. Dragging collapses it, and so does a
                // settle whose last dy was not negative, so these checks run after the top check
                // and can override it in the same call.
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    if (!recyclerView.canScrollVertically(-1)) {
                        it.layout.transitionToStart()
                    }
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        it.layout.transitionToEnd()
                    } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        if (y >= 0) {
                            it.layout.transitionToEnd()
                        }
                    }

                    // The list's on-screen bounds let getCardImpressions decide which cards count
                    // as seen for this scroll state.
                    val recyclerViewRect = Rect()
                    it.rvTagItem.getGlobalVisibleRect(recyclerViewRect)

                    // Each position it reports is logged by the adapter together with the tag
                    // description.
                    getCardImpressions(
                        newState,
                        recyclerViewRect,
                        recyclerView.layoutManager
                    ) { pos ->
                        adapter.cardImpressionEvent(pos, tagDescription)

                    }
                }
            })
            //::tag tabs adapter
            headerAdapter = TabListHeaderAdapter(headerList, requireContext(), this)
            // Horizontal strip for the filter tabs; headerAdapter keeps the same headerList
            // instance, which setHeaderList changes in place.
            val rvLayoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.HORIZONTAL,
                false
            )
            it.tagListRv.layoutManager = rvLayoutManager
            it.tagListRv.adapter = headerAdapter
        }


    }

    /**
     * Replaces the shown items for a first page, or appends them when isNewPage is true. A null or
     * empty result returns at once, so an empty filtered page leaves the previous items on screen.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun populateUI(list: List<LibraryDetailItemModel>?, isNewPage: Boolean) {
        if (list == null || list.isEmpty()) return
        if (!isNewPage) this.list.clear()
        this.list.addAll(list)
        // The same ArrayList instance is submitted each time; notifyDataSetChanged then forces a
        // full rebind after formatChanged passes the current filter to the adapter.
        adapter.submitList(this.list)
        adapter.formatChanged(tabFormat)
        adapter.notifyDataSetChanged()

    }

    /**
     * Shows the offline layout and hides the progress bar only when there is no response data or
     * its library list is empty; otherwise it hides the offline layout. A response whose libraries
     * field is null counts as not empty and hides it.
     */
    private fun handleNoInternetState(libraryResponse: Resource<LibraryDetailResponse>) {

        binding?.let { binding ->
            val libResponse = libraryResponse.data
            val noInternetState = binding.noInternetStateLayout
            val motionLayout = binding.layout

            val isLibListEmptyOrNull = libResponse == null || libResponse.libraries?.isEmpty() == true

            if (isLibListEmptyOrNull) {
                setVisibilityInMotionLayout(
                    View.VISIBLE,
                    noInternetState.root,
                    motionLayout
                )
                // Set visibility of the progress bar to GONE
                setVisibilityInMotionLayout(
                    View.GONE,
                    binding.progressBar,
                    motionLayout
                )
                return
            } else {
                // Hide the no internet state
                setVisibilityInMotionLayout(
                    View.GONE,
                    noInternetState.root,
                    motionLayout
                )
            }
        }
    }

    /**
     * Loads page one for a filter. Success replaces the list through populateUI directly, so the
     * tab strip is kept as it is and the progress bar is left alone; loading states are ignored.
     */
    private fun tabChangeAPiHit(type: String) {

        viewModelDetail.getLibrariesDetailWithFormat(tagID, type, pageStart)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        it.data?.libraries?.let { data -> populateUI(data, false) }
                    }

                    ResourceStatus.ERROR -> {

                        handleNoInternetState(it)
                    }

                    else -> {}
                }
            }
    }


    /**
     * Plays a single item as a one-song queue, using the item's audio metadata. If there is no
     * metadata, consumptionTime becomes the string "null" through Kotlin's null toString.
     */
    private fun playAudio(libraryList: LibraryDetailItemModel) {
        val godID = libraryList.id
        val consumptionTime = libraryList.audioMetaData?.consumptionTime.toString()
        val songTitle = libraryList.name
        val language = libraryList.description
        val hlsUrl = libraryList.audioMetaData?.m3u8
        val albumArt = libraryList.audioMetaData?.thumbnailId
        val audioURL = libraryList.audioMetaData?.attachmentId

        val songAdd = SongDetail(
            id = godID,
            singer = language,
            audioUrl = audioURL,
            duration = consumptionTime,
            title = songTitle,
            thumbnailImage = albumArt,
            m3u8AudioUrl = hlsUrl,
            playlistId = "-1"
        )


        val list = listOf(songAdd)
        // Order of steps: load the media source, subscribe, show the notification, start playback,
        // update the mini player, clear the playing god id, then start polling the position.
        remoteMusicSource.fetchMediaData(list)
        mainViewModel.subscribe()
        remoteMusicSource.showNotification.postValue(true)
        mainViewModel.playOrToggleSong(songAdd, false, "mahabhandar", "library")
        mainViewModel.updateMiniPlayer.postValue(songAdd)
        mainViewModel.playingGodId.postValue("")
        updateCurrentPlayerPosition()


    }


    /**
     * Reads the playback state at call time; if it is not yet playing or paused when playAudio
     * calls this, no polling loop starts.
     */
    private fun updateCurrentPlayerPosition() {
        if (mainViewModel.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING || mainViewModel.playbackState.value?.state == PlaybackStateCompat.STATE_PAUSED) {
            positionJob?.cancel()
            // Any earlier loop is cancelled first so only one posts positions.
            positionJob = lifecycleScope.launch {
                // Loops until a later call replaces it or the lifecycle scope ends, sampling every 100 ms; it starts
                // only if the state was playing or paused when called, and keeps posting even
                // after playback stops.
                while (true) {
                    // While playing, extrapolate the position from the last update time
                    val position =
                        mainViewModel.playbackState.value?.let { state ->
                            if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                                ((SystemClock.elapsedRealtime() - state.lastPositionUpdateTime) * state.playbackSpeed + state.position).toLong()
                            } else {
                                // When paused or in any state other than playing, the last
                                // reported position is used as it is.
                                state.position
                            }
                        }

                    // Example of the playing case: position 30000 ms, last updated 2500 ms ago,
                    // speed 1.0 gives 32500. Values are posted only when they differ from the
                    // current one.
                    if (mainViewModel.curPlayerPosition.value != position) {
                        // A null playback state posts 0.
                        mainViewModel.curPlayerPosition.postValue(position ?: 0L)
                        mainViewModel.curSongDuration.postValue(
                            MusicService.curSongDuration
                        )

                    }
                    // Sets the sampling interval, and is also the point where cancellation ends
                    // the loop.
                    delay(100L)
                }
            }
        }
    }

    /**
     * Sends every event of this screen with location "library", source "mahabhandarTab" and
     * Mixpanel enabled; attributes not passed are sent as empty strings.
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
        props: JSONObject? = null,
    ) {
        analyticsInstance.logEvent(
            event = event,
            subType = eventType,
            eventType = subtype,
            location = "library",
            source = "mahabhandarTab",
            attr1 = attr1,
            attr2 = attr2,
            attr3 = attr3,
            attr4 = attr4,
            attr5 = attr5,
            attr6 = attr6,
            isMixpanelEvent = true,
            mixpanel = props,
        )
    }

    /**
     * Registers the card click handler, which logs two analytics events and then opens the item if
     * online, and the retry button, which reruns setData. It needs initRv to have created the
     * adapter.
     */
    fun onclick() {
        binding?.let {
            adapter.setItemClickListener { libraryList, position ->
                try {
                    // The tag-page event and the general content-card event share one try, so a
                    // failure in the first also skips the second; either way the card still opens.
                    fireEvent(
                        "library_tag_page_content_card_open",
                        "click",
                        attr1 = tagName,
                        attr2 = tagDescription,
                        attr3 = tabFormat,
                        attr4 = position.toString(),
                        attr5 = libraryList.name,
                        attr6 = libraryList.description,
                        props = mixpanelProps()
                            .put("content_media_type",libraryList.type)
                            .put("content_vertical_position",position.toString())
                            .put("content_title",libraryList.name)
                            .put("content_subtitle",libraryList.description)
                            .put("content_media_format",libraryList.formats)
                            .put("content_tag_list",libraryList.tags)
                            .put("content_id",libraryList.id)
                            .put("tag_id",tagID)
                    )

                    fireEvent(
                        "library_content_card_open",
                        "click",
                        attr1 = position.toString(),
                        attr2 = "",
                        attr3 = tagDescription,
                        attr4 = libraryList.name,
                        attr5 = libraryList.description,
                        attr6 = libraryList.type,
                        props = JSONObject()
                            .put("section_vertical_position",position.toString())
                            .put("card_horizontal_position","")
                            .put("section_title",tagDescription)
                            .put("content_title",libraryList.name)
                            .put("content_subtitle",libraryList.description)
                            .put("content_media_type",libraryList.type)
                            .put("content_media_format",libraryList.formats)
                            .put("content_tag_list",libraryList.tags)
                            .put("tag",tagName)
                            .put("source_location","tag_list_page")

                    )
                } catch (e: Exception) {
                }

                // Routes by the selected filter; under "all" openScreen passes the item to
                // openPage, which chooses by the item's own formats.
                if (DeviceDetails.isNetConnected(requireContext())) {
                    openScreen(tabFormat, libraryList, position)

                } else {
                    Toast.makeText(
                        context,
                        R.string.no_internet_connection,
                        Toast.LENGTH_LONG
                    ).show()

                }
            }
            it.noInternetStateLayout.retryButton.setOnClickListener {
                setData()
            }
        }
    }

    /**
     * Picks a screen for an item opened under the "all" filter. Example: formats ["audio", "text"]
     * give count 2 and open the reader as "text"; ["video"] opens the video route; an empty list
     * leaves format as "", which openScreen ignores.
     */
    private fun openPage(libraryList: LibraryDetailItemModel, position: Int) {
        var count = 0
        format = ""
        libraryList.formats.forEach { formate ->
            count++
            format = formate

        }

        // The connection is checked again here, after the same check in the click handler.
        if (DeviceDetails.isNetConnected(requireContext())) {
            // Execute actions when network is connected
            if (count > 1) {
                openScreen("text", libraryList, position)
            } else {
                openScreen(format, libraryList, position)
            }
        } else {
            // Show a toast if the internet connection is not available
            Toast.makeText(
                context,
                R.string.no_internet_connection,
                Toast.LENGTH_LONG
            ).show()
        }

    }

    /**
     * Navigation in each branch happens only while this fragment is the current destination, so a
     * second tap after navigation has started does nothing.
     */
    private fun openScreen(format: String, libraryList: LibraryDetailItemModel, position: Int) {
        when (format) {
            "all" -> {
                openPage(libraryList, position)
            }

            "pdf" -> {

                // PDFs open only with a non-blank attachment id; otherwise the tap does nothing.
                if (libraryList.pdfMetaData.attachmentId.isNotEmpty() && !libraryList.pdfMetaData.attachmentId.isBlank()) {
                    val action =
                        LibraryTabListingFragmentDirections.actionLibraryTabListingFragmentToPDFViewFragment(
                            libraryList.id
                        )
                    if (findNavController().checkCurrentDestinationFragment(R.id.libraryTabListingFragment)) {
                        val navController = findNavController()
                        navController.navigateWithAnimation(action)
                    }
                }
            }

            "text" -> {
                // The reader is given empty schedule and duration values, the tag name and
                // description, the card position, and the format, which is "text" in this branch.
                val douration = ""
                val schedule = ""
                val action = LibraryTabListingFragmentDirections
                    .libraryTabListingPageToLibraryReadingExperienceFragment(
                        libraryList.id,
                        "tag_list_page",
                        tagName, tagDescription,
                        schedule, douration,
                        position.toString(),
                        format
                    )
                if (findNavController().checkCurrentDestinationFragment(R.id.libraryTabListingFragment)) {
                    val navController = findNavController()
                    navController.navigateWithAnimation(action)
                }

            }

            "audio" -> {
                // Audio plays in place through the music service instead of navigating.
                playAudio(libraryList)
            }

            "video" -> {
                // A non-blank attachment id opens the in-app player, which gets the m3u8 address
                // when present and otherwise the attachment id. If there is none, a non-blank
                // YouTube link opens YoutubeActivity; with neither, nothing happens.
                val videoMetaData = libraryList.videoMetaData
                val videoUrl: String? = videoMetaData?.attachmentId
                if (videoUrl?.isNotEmpty() == true && !videoUrl.isBlank()) {

                    val action =
                        LibraryTabListingFragmentDirections.actionLibraryTabListingToHomeVideoPlayerFragment2(
                            libraryList.name,
                            libraryList.description,
                            videoMetaData?.m3u8 ?: videoUrl)
                    if (findNavController().checkCurrentDestinationFragment(R.id.libraryTabListingFragment)) {
                        val navController = findNavController()
                        navController.navigateWithAnimation(action)
                    }
                } else if (videoMetaData?.youtubeLink?.isNotEmpty() == true && !videoMetaData.youtubeLink.isBlank()) {
                    // Does nothing if the fragment is no longer attached to a context.
                    context?.let {
                        val intent = Intent(it, YoutubeActivity::class.java)
                        intent.putExtra("url", videoMetaData.youtubeLink)
                        intent.putExtra("source", source ?: "library")
                        it.startActivity(intent)
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * Counts formats over the given items, counting an item in each of its formats, and rebuilds
     * the tabs in a fixed order: all, text, audio, video, pdf, with ids 1 to 5. Tabs are added
     * only for formats that occur.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setHeaderList(dataList: List<LibraryDetailItemModel>) {
        binding?.let {
            smoothScroller =
                object : LinearSmoothScroller(context) {
                    override fun getHorizontalSnapPreference(): Int {
                        return SNAP_TO_START
                    }
                }
            var pdfType = 0
            var textType = 0
            var audioType = 0
            var videoType = 0
            for (data: LibraryDetailItemModel in dataList) {
                data.formats.forEach { format ->
                    when (format) {
                        "text" -> textType++
                        "audio" -> audioType++
                        "video" -> videoType++
                        "pdf" -> pdfType++
                    }
                }
            }
            headerList.clear()
            val tabListHeaderAll = TabListHeaderModel(
                id = "1",
                tabName = getString(R.string.filter_all),
                tabType = "all"
            )
            headerList.add(tabListHeaderAll)

            if (textType > 0) {
                val tabList2 = TabListHeaderModel(
                    id = "2",
                    tabName = getString(R.string.filter_text),
                    tabType = "text"
                )
                headerList.add(tabList2)
            }

            if (audioType > 0) {
                val tabList3 = TabListHeaderModel(
                    id = "3",
                    tabName = getString(R.string.filter_audio),
                    tabType = "audio"
                )
                headerList.add(tabList3)
            }

            if (videoType > 0) {
                val tabList4 = TabListHeaderModel(
                    id = "4",
                    tabName = getString(R.string.filter_video),
                    tabType = "video"
                )
                headerList.add(tabList4)
            }
            if (pdfType > 0) {
                val tabList5 = TabListHeaderModel(
                    id = "5",
                    tabName = getString(R.string.filter_pdf),
                    tabType = "pdf"
                )
                headerList.add(tabList5)
            }
            // The strip is hidden when the formats are text only, pdf only, video only, or audio
            // plus video with neither text nor pdf; every other mix, including audio only or no
            // formats at all, shows it.
            val motionLayout = it.layout
            val tagList = it.tagListRv
            if (textType > 0 && (pdfType == 0 && audioType == 0 && videoType == 0)) {
                setVisibilityInMotionLayout(
                    View.GONE,
                    tagList,
                    motionLayout
                )
            } else if (textType == 0 && (pdfType > 0 && audioType == 0 && videoType == 0)) {
                setVisibilityInMotionLayout(
                    View.GONE,
                    tagList,
                    motionLayout
                )
            } else if (textType == 0 && (pdfType == 0 && audioType > 0 && videoType > 0)) {
                setVisibilityInMotionLayout(
                    View.GONE,
                    tagList,
                    motionLayout
                )
            } else if (textType == 0 && (pdfType == 0 && audioType == 0 && videoType > 0)) {
                setVisibilityInMotionLayout(
                    View.GONE,
                    tagList,
                    motionLayout
                )
            } else {
                setVisibilityInMotionLayout(
                    View.VISIBLE,
                    tagList,
                    motionLayout
                )
            }
            // headerList was changed in place, so the adapter needs a full refresh.
            headerAdapter.notifyDataSetChanged()
        }

    }

    /**
     * Must run before setData, which reads tagID for both requests.
     */
    private fun loadNavArgs() {

        tagID = navArgs.id
        source = navArgs.source
    }

    /**
     * The impression event fires before the tag request returns, so on a first view tagName and
     * tagDescription are still empty; when the view is recreated they keep the values from the
     * earlier load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadNavArgs()
        setData()
        initRv()
        onclick()
        try {
            fireEvent(
                "library_tag_page_impression",
                "impression",
                eventType = source,
                attr1 = "Notific",
                attr2 = "deeplink",
                attr3 = tagName,
                attr4 = tagDescription,
                attr5 = tabFormat,
                attr6 = tagID,
                props = mixpanelProps()
                    .put("source_location",source)
                    .put("notification_campaign_id","")
                    .put("deeplink_id","")
                    .put("tag_id",tagID)
            )
        }catch (_:Exception){}

        binding?.let {
            // Syncs the header with the collapse animation driven by the scroll listener.
            it.layout.addTransitionListener(object : MotionLayout.TransitionListener {
                override fun onTransitionStarted(
                    motionLayout: MotionLayout,
                    startId: Int,
                    endId: Int,
                ) {
                }

                override fun onTransitionChange(
                    motionLayout: MotionLayout,
                    startId: Int,
                    endId: Int,
                    progress: Float,
                ) {
                }

                override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) {
                    // In the start state (expanded image header) the heading and divider are
                    // hidden and the white back arrow is used; in any other state they are shown
                    // with the dark arrow.
                    if (currentId == R.id.start) {

                        setVisibilityInMotionLayout(
                            View.GONE,
                            it.heading,
                            it.layout
                        )
                        it.backButtonLibTabCatList.setImageResource(R.drawable.ic_arrow_back_white)
                        setVisibilityInMotionLayout(
                            View.GONE,
                            it.dividerFull,
                            it.layout
                        )
                    } else {
                        setVisibilityInMotionLayout(
                            View.VISIBLE,
                            it.heading,
                            it.layout
                        )
                        it.backButtonLibTabCatList.setImageResource(R.drawable.ic_arrow_back_dark)
                        setVisibilityInMotionLayout(
                            View.VISIBLE,
                            it.dividerFull,
                            it.layout
                        )
                    }
                }

                override fun onTransitionTrigger(
                    motionLayout: MotionLayout,
                    triggerId: Int,
                    positive: Boolean,
                    progress: Float,
                ) {
                }

            })
        }


    }

    /**
     * Fetches the next page for the current filter and appends it; only the scroll listener calls
     * it.
     */
    fun loadMore() {
        // The counter is raised before the request and stepped back if the request fails;
        // tab changes reset it to pageStart.
        currentPage++
        val type = if(tabFormat == "all") "" else tabFormat
        viewModelDetail.getLibrariesDetailWithFormat(tagID, type, currentPage)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        // Clearing the flag lets the next scroll to the end request another page.
                        isLoadingVal = false
                        val itemList = it.data
                        // A missing library list marks the end of the data and undoes the page
                        // increment. An empty but non-null list does neither, so a later scroll to
                        // the end asks for the following page.
                        if (itemList?.libraries == null) {
                            dataLast = true
                            currentPage--
                        }
                        // Appends (isNewPage = true) instead of replacing; on "all" this also
                        // rebuilds the tabs from every page shown so far.
                        itemList?.libraries?.let { data -> populateTabListUI(data, true) }

                    }

                    // On error the page number is stepped back so the same page is requested
                    // again, and any cached items that came with the error are still appended.
                    ResourceStatus.ERROR -> {
                        isLoadingVal = false
                        currentPage--
                        val libraryResponse = it.data
                        libraryResponse?.libraries?.let { data -> populateTabListUI(data, true) }
                    }

                    else -> {
                    }
                }
            }
    }

    /**
     * Base analytics properties shared by this screen's events; callers add keys to the returned
     * object with put, which changes and returns that same object.
     */
    @Throws(JSONException::class)
    fun mixpanelProps(): JSONObject {
        val jsonObject = JSONObject().put("tag", tagName).put("tag_description",tagDescription).put("filter_name",tabFormat)
        return jsonObject
    }
}
