/*
 * Shows the user's favourite songs as a paged list and appends trending songs below them in the
 * same adapter. Rows can be played, liked, disliked, shared, or opened in the lyrics and alarm
 * screens. Page 1 is requested from onViewCreated, the pagination scroll listener requests later
 * pages, and the trending playlist is appended once the last favourite page arrives. The adapter's
 * favouriteSongsSize splits that one list: positions below it are favourites and the rest are
 * trending, which decides the player queue slice and the labels sent with actions. Observers for
 * favourite results, playback state and the actions sheet are attached in onResume and removed in
 * onPause, and a like tapped while logged out is replayed after login finishes.
 */
package com.fennevia.v2.musicplayer.fragment

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import databinding.EmptyPlaylistViewStubBinding
import databinding.FragmentFavouritePlaylistBinding
import databinding.NoInternetStateBinding

import com.fennevia.R
import com.fennevia.helper.DeviceDetails
import com.fennevia.helper.Utils
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.common.customlisteners.PaginationScrollListener
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.loadImage
import com.fennevia.v2.common.loadImageWOPlaceHolder
import com.fennevia.v2.common.observeOnce
import com.fennevia.v2.common.safeNavigateToDeepLink
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.musicplayer.adapter.SongAdapter
import com.fennevia.v2.musicplayer.exoplayer.RemoteMusicSource
import com.fennevia.v2.musicplayer.model.EmptyPlaylistMessage
import com.fennevia.v2.musicplayer.model.FavouritePostResponseModel
import com.fennevia.v2.musicplayer.model.Metadata
import com.fennevia.v2.musicplayer.model.Playlist
import com.fennevia.v2.musicplayer.model.SongDetail
import com.fennevia.v2.musicplayer.model.SongsListModel
import com.fennevia.v2.musicplayer.viewModel.MusicListViewModel

import app.preferences.AppPreferences

import network.Resource
import network.ResourceStatus

import logging.AppLogger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import java.util.ArrayList
import java.util.HashMap

/**
 * changeTabCallback arrives through the constructor rather than the arguments bundle. It is
 * invoked with 1 from the empty card's CTA when logged in, and when the -99 pre-login marker is
 * found after login.
 */
class FavouritePlaylistFragment(var changeTabCallback: ((Int) -> Unit)? = null) : BaseFragment<FragmentFavouritePlaylistBinding>(), SongAdapter.SongItemClickListener {

    /**
     * Read from arguments in onCreate. It supplies the header card, the share name and deeplink,
     * and the alarm label for favourite rows.
     */
    private var playlist: Playlist? = null
    /**
     * Also read from arguments. It supplies the adapter's song actions, the empty-card messages,
     * the login alert text, the default favourite icons and the trending header.
     */
    private var metadata: Metadata? = null
    /**
     * Guards the next-page observer so it stops applying deliveries once a complete resource for
     * that page has arrived. It is reset to false before every next-page request.
     */
    private var isSuccessForPage = false
    /**
     * False until play-all has started playback or a song tagged "999999" is found playing. While
     * false, the header button plays row 0. While true, the button toggles playback and
     * playback-state changes swap its icon.
     */
    private var shouldUpdateTagPlayPauseButton = false

    val viewModel: MusicListViewModel by viewModel()
    val mainViewModel: MainViewModel by viewModel()
    val prefsInstance: AppPreferences by inject()
    /**
     * Blocks the page-1 observer from repopulating after a complete result. It is cleared in
     * onPause, in onDestroyView and in onResume when favourites changed elsewhere, so the next
     * getFavouritePlaylist can fill the list again.
     */
    private var isSuccess = false
    val remoteMusicSource: RemoteMusicSource by inject()

    /**
     * Assigned in setupRecyclerView. That method must run before addPaginationScrollListeners,
     * which hands this manager to the pagination listener.
     */
    private lateinit var layoutManger: LinearLayoutManager

    /**
     * Starts true, so the pagination listener requests nothing until populateUI finds that the
     * current page is below totalPages.
     */
    var isLastPage: Boolean = true
    /**
     * True while a favourites page request is outstanding. The pagination listener reads it so
     * that requests do not overlap.
     */
    private var isLoading = false
    /**
     * Stays 0 until the first page arrives. populateUI sets it from totalPages, or to 1 when
     * totalPages is null.
     */
    var favouriteMaxPage: Int = 0
    /**
     * Stays 0 until populateUI adopts the page from the response. While it is 0, loadMoreItems
     * does nothing.
     */
    private var favouriteCurrentPage: Int = 0
    var adapter: SongAdapter? = null
    /**
     * Holds the dy of the most recent onScrolled callback. At idle it picks the swipe direction
     * for the analytics event.
     */
    private var scrollOffsetY = 0
    /**
     * The pending, delayed playing-animation update. It is cancelled when a newer playing state
     * arrives, so only the latest state is applied.
     */
    private var playingSongIconUpdationJob: Job? = null
    /**
     * Adapter position of the row last tapped through an icon or the kebab menu, or -1 when none.
     * Favourite add and remove results use it as the row to move, and isTrendingPlaylist uses it
     * to pick alarm and share labels.
     */
    var onClickedPosition: Int = -1
    /**
     * Set when a like is replayed after login. With favouriteSongsSize at -1, it makes
     * onTrendingSongAddedToFav reload page 1 instead of restyling the moved row.
     */
    var loggedInNow: Boolean = false
    /**
     * Created the first time the no-internet stub inflates and reused afterwards, because a
     * ViewStub inflates only once.
     */
    private var noInternetViewStubBinding: NoInternetStateBinding? = null
    /**
     * Created the first time the empty-card stub inflates and reused on later calls for the same
     * reason.
     */
    private var emptyPlaylistViewStubBinding: EmptyPlaylistViewStubBinding? = null

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentFavouritePlaylistBinding {
        return FragmentFavouritePlaylistBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments must be read here, before onViewCreated, because setupRecyclerView and setupUI
        // read metadata and playlist.
        getFragmentArguments()
        setBaseFragmentValues("music", "favourite_playlist", "USER_DEFINED")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing isSuccess lets a recreated view repopulate from page 1. The adapter is dropped
        // along with the view that held it.
        isSuccess = false
        adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: setupRecyclerView creates layoutManger and the adapter, and both are
        // needed by getFavouritePlaylist, setupUI and the pagination listener.
        adjustShareButton()
        setupRecyclerView()
        getFavouritePlaylist()
        setClickListeners()
        setupUI()
        addPaginationScrollListeners()
        updatePlayButtonForCurrentPlayingSong()
    }

    /**
     * Lifts the share button by 108 pixels only when mainViewModel already holds a current song;
     * otherwise it leaves the button where it is.
     */
    private fun adjustShareButton() {
        mainViewModel.curPlayingSong.value?.let {
            moveShareButtonUp(108f)
        }
    }

    fun setupRecyclerView() {
        // Returning true makes change animations rebind the existing holder in place instead of
        // creating a second holder to cross-fade.
        val animator = object : DefaultItemAnimator() {
            override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
        }
        // The adapter is built with metadata's song actions, so metadata must already be read from
        // the arguments.
        adapter = SongAdapter(metadata?.songActions, this, "USER_DEFINED")
        layoutManger =
            LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
        binding?.run {
            rvMusic.apply {
                layoutManager = layoutManger
                adapter = this@FavouritePlaylistFragment.adapter
                itemAnimator = animator
            }
        }
        // The shimmer stays until the first favourites data, the trending data or an error hides
        // it.
        binding?.rvMusic?.showShimmerAdapter()
    }

    private fun addPaginationScrollListeners() {
        binding?.rvMusic?.addOnScrollListener(object :
            PaginationScrollListener(layoutManger) {
            override fun isLastPage(): Boolean {
                return isLastPage
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun loadMoreItems() {
                // Before populateUI has recorded a page, favouriteCurrentPage is 0 and scrolling
                // to the end requests nothing.
                if (favouriteCurrentPage != 0) {
                    isLoading = true
                    isSuccessForPage = false
                    // The page number is advanced before the request. For example, after page 1 of
                    // 3 the next request asks for page 2.
                    favouriteCurrentPage += 1
                    loadNextFavouriteSongs()
                }
            }
        })
    }

    private fun getFavouritePlaylist() {
        // Reads the login flag straight from shared preferences. A missing key counts as logged
        // out.
        if (prefsInstance.sharedPreferences.getBoolean("is_user_logged_in", false)) {
            isLoading = true
            startDataLoadTrace()
            // The returned LiveData may deliver data more than once; isSuccess stops repopulation
            // after a complete delivery.
            viewModel.getFavouritePlaylist(1).observe(viewLifecycleOwner) { resource ->
                if (resource.data != null && !isSuccess) {
                    stopDataLoadTrace()
                    stopRenderTrace()
                    isLoading = false
                    hideNoInternetState()
                    binding?.rvMusic?.hideShimmerAdapter()
                    // resource.data was checked non-null just above, so the non-null assertion
                    // holds within this delivery.
                    populateUI(resource.data!!)

                    stopRenderTrace()
                    // Only a complete resource locks out later deliveries; partial deliveries may
                    // repopulate the list again.
                    if (resource.isComplete) {
                        isSuccess = true
                    }
                } else if (resource.status == ResourceStatus.ERROR) {
                    // On error the no-internet stub is shown, and its retry button calls this
                    // method again.
                    isLoading = false
                    isSuccess = false
                    showNoInternetState()
                }
            }
        } else {
            // Logged out: after 200 ms the empty favourites card is shown, the header and share
            // button are hidden, and trending songs are loaded.
            lifecycleScope.launch {
                delay(200)
                showEmptyPlaylistBoxVisibility(metadata?.emptyPlaylistMsg?.favorite)
                toggleHeaderVisibility(View.GONE)
                binding?.ivPlaylistShare?.let {
                    setVisibilityMotionLayout(it, View.GONE)
                }
                loadTrendingSongs()
                // With favouriteSongsSize at 0, isTrendingPlaylist is true for every position, so
                // the whole list is treated as trending.
                adapter?.setFavouriteSongSize(0)
            }
        }
    }

    private fun getFragmentArguments() {
        playlist = arguments?.let {
            // On API 33 and above the typed overload is used. Older releases cast with as?, which
            // yields null when the stored value is not a Playlist.
            if (Build.VERSION.SDK_INT >= 33) it.getSerializable(PLAYLIST, Playlist::class.java)
            else it.getSerializable(PLAYLIST) as? Playlist
        }
        metadata = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) it.getSerializable(METADATA, Metadata::class.java)
            else it.getSerializable(METADATA) as? Metadata
        }
    }

    private fun setClickListeners() {
        binding?.run {
            // Sends swipe analytics on idle. A last dy above 0 reports "down" and resets the
            // stored value to 0; otherwise it reports "up". For example, a last dy of 12 reports
            // "down", and an idle with no scroll after that reports "up".
            rvMusic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        if (scrollOffsetY <= 0) {
                            viewModel.fireSwipeEvent(
                                "up",
                                "favourites",
                                "favourites"
                            )
                        } else {
                            scrollOffsetY = 0
                            viewModel.fireSwipeEvent(
                                "down",
                                "others",
                                "favourites"
                            )
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    scrollOffsetY = dy
                }
            })

            ivPlaylistShare.setOnClickListener {
                onShareClicked(it)
            }
            ivTagPlayPause.setOnClickListener {
                onPlayAllClicked(it)
            }
        }

    }

    /**
     * Fires the share event and opens the sharing bottom sheet with the playlist name and the
     * deeplink from the arguments.
     */
    private fun onShareClicked(view: View) {
        viewModel.firePlaylistShare("favourites", "favourites")
        val shareParams = mapOf("name" to playlist?.playlistName.toString())
        playlist?.id
        SharingScreenBottomSheetFragment(
            "music",
            "favourite_playlist",
            "1",
            HashMap(shareParams),
            "default",
            playlist?.deeplink,
            null,
            "TEXT",
            false,
            "songsTab"
        )
            .show(childFragmentManager, "share_screen")
    }

    /**
     * The first press plays row 0 and sets the flag. Every later press only posts to
     * playOrToggleSong, which toggles the current playback.
     */
    private fun onPlayAllClicked(view: View) {
        if (!shouldUpdateTagPlayPauseButton) {
            // An adapter that is null or empty leaves the button without effect.
            val isFavouriteListNotEmpty = adapter?.currentList?.isNotEmpty() == true

            if (isFavouriteListNotEmpty) {
                adapter?.currentList?.get(0)?.run {
                    viewModel.firePlayAllEvent("favourites", "favourites", "favourites")

                    // Position 0 lies in the favourites slice when favouriteSongsSize is above 0.
                    // With a size of 0, it lies in the trending slice.
                    playSong(this, 0)
                    shouldUpdateTagPlayPauseButton = true
                }
            }
        } else {
            mainViewModel.playOrToggleSong.postValue(true)
        }
    }

    /**
     * Each header card field is applied only when present, so missing fields keep the layout's
     * defaults.
     */
    private fun setupUI() {
        binding?.run {
            playlist?.songTabHeaderCard?.imageUrl?.let {
                ivTag.loadImageWOPlaceHolder(it)
            }
            playlist?.songTabHeaderCard?.title?.let {
                tvTagTitle.text = it
            }
            playlist?.songTabHeaderCard?.subTitle?.let {
                tvTagSubtitle.text = it
            }
        }
        // The trending header is handed to the adapter now, before any trending songs are
        // appended.
        metadata?.trendingPlaylist?.header?.let {
            adapter?.setTrendingPlaylistHeader(
                it
            )
        }
    }

    /**
     * An empty or null song list takes the same path as the logged-out case. Otherwise the paging
     * state comes from the response: page 1 with totalPages 3 adds a loading footer and sets
     * isLastPage false, while totalPages null counts as 1 page, so page 1 is last, the favourite
     * size is set to the song count, and trending songs are appended.
     */
    private fun populateUI(model: SongsListModel) {
        if (model.songs.isNullOrEmpty()) {
            showEmptyPlaylistBoxVisibility(metadata?.emptyPlaylistMsg?.favorite)
            toggleHeaderVisibility(View.GONE)
            binding?.ivPlaylistShare?.let {
                setVisibilityMotionLayout(it, View.GONE)
            }
            loadTrendingSongs()
            adapter?.setFavouriteSongSize(0)
        } else {
            toggleHeaderVisibility(View.VISIBLE)
            hideEmptyPlaylistBoxVisibility()
            favouriteMaxPage = model.totalPages ?: 1
            favouriteCurrentPage = model.page
            adapter?.apply {
                // The footer and the trending append run in the commit callback, so they act on
                // the list after this page has been applied.
                submitList(model.songs) {
                    if (favouriteCurrentPage < favouriteMaxPage) {
                        addLoadingFooter()
                        isLastPage = false
                    } else {
                        isLastPage = true
                        setFavouriteSongSize(model.songs?.size ?: 0)
                        loadTrendingSongs()
                    }
                }
                // Scrolls to the top after a fresh page-1 submit.
                binding?.rvMusic?.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Fires the empty-card event and shows the stub's parent. It then fills the card from the
     * message, loading a Lottie animation or a plain image as imageFileType says. The CTA listener
     * is set even when the message is null.
     */
    private fun showEmptyPlaylistBoxVisibility(message: EmptyPlaylistMessage?) {
        viewModel.fireEmptyCard()
        binding?.rlViewStubParent?.let {
            setVisibilityMotionLayout(it, View.VISIBLE)
        }
        // A ViewStub's parent becomes null once it has inflated, so this inflates only on the
        // first call.
        if (binding?.vsEmptySongList?.parent != null) {
            emptyPlaylistViewStubBinding = EmptyPlaylistViewStubBinding.bind(binding?.vsEmptySongList?.inflate()!!)
        }

        message?.run {
            emptyPlaylistViewStubBinding?.tvTitle?.text = message.title
            emptyPlaylistViewStubBinding?.tvDescription?.text = message.subTitle
            if (message.imageFileType.equals("LOTTIE")) {
                // Failures during Lottie loading reach the failure listener. Exceptions thrown
                // right away are caught and logged, and the card stays shown.
                try {
                    emptyPlaylistViewStubBinding?.lottieAnimationView?.setFailureListener { error ->
                        AppLogger.instance.logError("showEmptyPlaylistBoxVisibility error $error")
                    }

                    iconImageUrl?.run {
                        emptyPlaylistViewStubBinding?.lottieAnimationView?.setAnimationFromUrl(this)
                    }
                    emptyPlaylistViewStubBinding?.lottieAnimationView?.playAnimation()
                } catch (e: Exception) {
                    AppLogger.instance.logError("showEmptyPlaylistBoxVisibility error $e")
                }

            } else if (message.imageFileType.equals("IMAGE")) {
                message.iconImageUrl?.run {
                    emptyPlaylistViewStubBinding?.lottieAnimationView?.loadImage(this)
                }
            }
            emptyPlaylistViewStubBinding?.cta?.text = message.cta?.text
        }
        // With a null message, the CTA click takes the empty-deeplink branch in
        // onEmptyCardCtaClicked.
        emptyPlaylistViewStubBinding?.cta?.setOnClickListener {
            onEmptyCardCtaClicked(message, it)
        }

        // All visibility changes go through setVisibilityMotionLayout so the MotionLayout's
        // constraint sets do not override them.
        binding?.vsEmptySongList?.let {
            setVisibilityMotionLayout(it, View.VISIBLE)
        }
    }

    /**
     * Hides the stub and its parent in every constraint set. The inflated binding is kept for the
     * next show.
     */
    private fun hideEmptyPlaylistBoxVisibility() {
        binding?.rlViewStubParent?.let {
            setVisibilityMotionLayout(it, View.GONE)
        }
        binding?.vsEmptySongList?.let {
            setVisibilityMotionLayout(it, View.GONE)
        }
    }

    /**
     * Sends "no" when favouriteSongsSize equals the row count minus one, and "yes" otherwise. For
     * example, a size of 5 with 6 rows sends "no", and a size of 0 with 4 rows sends "yes". A
     * second CTA event with true always follows.
     */
    private fun onEmptyCardCtaClicked(message: EmptyPlaylistMessage?, view: View) {
        val isFavSongsListIsEmpty = adapter != null && adapter?.favouriteSongsSize == adapter?.currentList?.size?.minus(1)
        if (isFavSongsListIsEmpty) {
            viewModel.fireEmptyCardCta("no")
        } else {
            viewModel.fireEmptyCardCta("yes")
        }
        viewModel.fireEmptyCardCta(true)
        if (message?.cta?.deeplink.isNullOrEmpty()) {
            if (prefsInstance.isPrefEnabled("is_user_logged_in")) {
                changeTabCallback?.invoke(1)
            } else {
                // The -99 marker tells favouriteSongSelectedBeforeLogin to switch tabs instead of
                // liking a row.
                prefsInstance.saveInt(-99, "music_pre_login_selected_song_for_fav")
                val directions = MusicPlayerHomeFragmentDirections.actionFragmentMusicPlayerToLoginBottomSheetMainMandir().apply {
                        setSource("favorites_songs_tab")
                        setTitle(metadata?.loginAlert?.title)
                        setSubtitle(metadata?.loginAlert?.subTitle)
                    }
                // Navigates only while the music player fragment is the current destination, since
                // the login action is defined from there.
                if (findNavController().checkCurrentDestinationFragment(R.id.fragment_music_player)) {
                    findNavController().navigate(directions)
                }
            }
        } else {
            message?.cta?.run {
                deeplink?.let {
                    // A non-empty deeplink is opened through safeNavigateToDeepLink instead of the
                    // login and tab logic.
                    findNavController().safeNavigateToDeepLink(Uri.parse(it), requireContext())
                }
            }
        }
    }

    /**
     * Requests favouriteCurrentPage while it is within favouriteMaxPage; for example, with a
     * maximum of 3, page 4 takes the else branch. Each usable delivery swaps the loader for that
     * page's songs. An error with no data removes the footer and, on the final page, appends
     * trending songs.
     */
    private fun loadNextFavouriteSongs() {
        if (favouriteCurrentPage <= favouriteMaxPage) {
            viewModel.getFavouritePlaylist(favouriteCurrentPage)
                .observe(viewLifecycleOwner) { resource ->
                    if (resource.data != null && !isSuccessForPage) {

                        // An empty page appends nothing but can still mark the request complete.
                        if (!resource.data!!.songs.isNullOrEmpty()) {
                            favouriteCurrentPage = resource.data!!.page
                            // The page number is taken from the response. Every row is rebound
                            // after the loader is replaced by the new songs.
                            adapter?.removeLoaderAndAppendSongs(resource.data!!.songs.orEmpty()) {
                                adapter?.notifyDataSetChanged()
                            }
                        }
                        if (resource.isComplete) {
                            isSuccessForPage = true
                            isLoading = false
                        }

                    } else if (resource.data == null) {
                        if (resource.status == ResourceStatus.ERROR) {
                            isLoading = false
                            isSuccessForPage = true
                            // removeLoadingFooter takes a completion block; Unit means nothing
                            // else runs after the footer is removed.
                            adapter?.removeLoadingFooter {
                                Unit
                            }
                            if (favouriteCurrentPage == favouriteMaxPage) {
                                loadTrendingSongs()
                            }
                        }
                    }
                }
        } else {
            // Past the last page, this only clears the loading state and the footer and marks the
            // list as finished.
            isLoading = false
            adapter?.removeLoadingFooter {
                Unit
            }
            isLastPage = true
        }
    }

    /**
     * Observing requires viewLifecycleOwner, which exists only while a view is attached, hence the
     * view and isAdded check. Only page 1 of trending is requested. Songs are appended after the
     * loading footer is removed; empty data or an error just hides the shimmer and the footer.
     */
    internal fun loadTrendingSongs() {
        if (view != null && isAdded) {
            viewModel.getTrendingPlaylist(1).observe(viewLifecycleOwner) { resource ->
                if (resource.data != null) {
                    if (!resource.data?.songs.isNullOrEmpty()) {
                        isLoading = false
                        binding?.rvMusic?.hideShimmerAdapter()
                        adapter?.let { songAdapter ->
                            songAdapter.removeLoadingFooter {
                                appendingTrendingPlaylist(resource.data?.songs) {
                                    songAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    } else {
                        binding?.rvMusic?.hideShimmerAdapter()
                        adapter?.removeLoadingFooter {

                            Unit
                        }
                    }
                } else if (resource.status == ResourceStatus.ERROR) {
                    binding?.rvMusic?.hideShimmerAdapter()
                    adapter?.removeLoadingFooter {
                        Unit
                    }
                }
            }
        } else {
            adapter?.removeLoadingFooter {
                Unit
            }
        }
    }

    /**
     * onComplete runs only when the list is non-empty; an empty or null list leaves the adapter
     * untouched and skips the callback.
     */
    internal fun appendingTrendingPlaylist(list: List<SongDetail>?, onComplete: () -> Unit) {
        if (!list.isNullOrEmpty()) {
            adapter?.appendSongs(list) { onComplete() }
        }
    }

    /**
     * Runs on each onResume, and removeObservers in onPause detaches these observers again, so
     * they do not stack. Null values are skipped. After a success the LiveData is reset to null,
     * so an observer attached on a later resume does not replay the old result.
     */
    private fun listenToViewModelObservers() {
        viewModel.favouriteAddedResponseModelLiveData.observe(viewLifecycleOwner) { resource ->
            resource?.let {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        onFavouriteSucess(it)
                        // The added song's row is taken from onClickedPosition, so the icon or
                        // kebab handler must have set it before the like.
                        onTrendingSongAddedToFav(onClickedPosition)
                        viewModel.favouriteAddedResponseModelLiveData.postValue(null)
                    }
                    ResourceStatus.ERROR -> {
                        if (isAdded) {
                            Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
                        }
                    }
                    else -> {}
                }
            }
        }
        // Removal results are handled the same way; a success drops the tapped row from the
        // favourites.
        viewModel.favouriteRemovedResponseModelLiveData.observe(viewLifecycleOwner) { resource ->
            resource?.let {
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        onFavouriteSucess(it)
                        onFavSongRemoved(onClickedPosition)

                        viewModel.favouriteRemovedResponseModelLiveData.postValue(null)
                    }
                    ResourceStatus.ERROR -> {
                        if (isAdded) {
                            Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_LONG).show()
                        }
                    }
                    else -> {}
                }
            }
        }
        // Buffering or playing restarts a 100 ms job that highlights the current song. Any other
        // state clears the highlight. The header icon follows the state only after the flag is
        // set.
        mainViewModel.playbackState.observe(viewLifecycleOwner) {
            updatePlayButtonForCurrentPlayingSong()

            // buffering counts as playing
            val songPlaying = it?.state == PlaybackStateCompat.STATE_BUFFERING || it?.state == PlaybackStateCompat.STATE_PLAYING
            if (songPlaying) {
                if (playingSongIconUpdationJob?.isActive == true) {
                    playingSongIconUpdationJob?.cancel()
                }
                // The song id is read after the delay, so the id current at that moment is used. A
                // new state within 100 ms cancels the job and starts over.
                playingSongIconUpdationJob = lifecycleScope.launch {
                    delay(100)
                    mainViewModel.curPlayingSongDetail.value?.id?.let { songId ->
                        adapter?.setSongPlayingAnimation(songId)
                    }
                }
                if (shouldUpdateTagPlayPauseButton) {
                    binding?.ivTagPlayPause?.setImageResource(R.drawable.ic_action_pause_orange)
                }
            } else {
                adapter?.setSongPlayingAnimation()
                if (shouldUpdateTagPlayPauseButton) {
                    binding?.ivTagPlayPause?.setImageResource(R.drawable.ic_action_play_orange)
                }
            }
        }
        // Unlike the playback observer, this counts only STATE_PLAYING, so a song change while
        // buffering does not highlight the row here.
        mainViewModel.curPlayingSongDetail.observe(viewLifecycleOwner) {
            val songs = mainViewModel.playbackState.value
            val songPlaying = songs?.state == PlaybackStateCompat.STATE_PLAYING
            if (songPlaying) {
                it?.id?.let { songId ->
                    adapter?.setSongPlayingAnimation(songId)
                }
            }
            updatePlayButtonForCurrentPlayingSong()
        }

        // Listens on the current back stack entry's saved state for the action map stored under
        // "selected_action_song".
        val navBackStackEntry = findNavController().currentBackStackEntry
        navBackStackEntry?.savedStateHandle
            ?.getLiveData<HashMap<String, Any>>("selected_action_song")
            ?.observe(viewLifecycleOwner, {data ->
                onDataMapReceived(data)
            })
    }

    /**
     * Acts only while the fragment is resumed. The map is cleared after handling, so if the
     * LiveData redelivers the same map object, no action runs twice.
     */
    private fun onDataMapReceived(map: HashMap<String, Any>) {
        if (isResumed) {
            lifecycleScope.launch {
                // The map pairs an action name with its song, as the song actions sheet sets it.
                map.forEach { (action, selectedSong) ->
                    (selectedSong as? SongDetail)?.let { onActionSelected(action, it) }
                }
                map.clear()
            }
        }
    }

    /**
     * Paired with the attachments in onResume. It removes every observer owned by
     * viewLifecycleOwner on these LiveData objects.
     */
    private fun removeObservers() {
        mainViewModel.isLoginFinishedForMusic.removeObservers(viewLifecycleOwner)
        viewModel.favouriteAddedResponseModelLiveData.removeObservers(viewLifecycleOwner)
        viewModel.favouriteRemovedResponseModelLiveData.removeObservers(viewLifecycleOwner)
        mainViewModel.playbackState.removeObservers(viewLifecycleOwner)
        mainViewModel.curPlayingSongDetail.removeObservers(viewLifecycleOwner)

        val navBackStackEntry = findNavController().currentBackStackEntry
        navBackStackEntry?.savedStateHandle?.getLiveData<String>("selected_action_song")?.removeObservers(viewLifecycleOwner)
    }

    /**
     * Moves the tapped row from the trending part to the end of the favourites and tags it
     * "999999". For example, with favouriteSongsSize 3 and position 7, the song is removed at 7,
     * inserted at 3, and the size becomes 4. Its icons come from metadata defaults when there were
     * no favourites, or from the first favourite otherwise.
     */
    private fun onTrendingSongAddedToFav(position: Int) {
        adapter?.run {
            try {
                val list = ArrayList(currentList)
                if (list.isNotEmpty() && position < list.size && list.isNotEmpty()) {
                    val song = list.removeAt(position)
                    val favouriteSongsSize = favouriteSongsSize

                    when (favouriteSongsSize) {
                        -1 -> {
                            if (loggedInNow) {
                                getFavouritePlaylist()
                                loggedInNow = false
                            } else {
                                song.apply {
                                    visibleIcons =
                                        metadata?.defaultFavVisibleIcons
                                    kebabIcons = metadata?.defaultFavKebabIcons
                                }
                                hideEmptyPlaylistBoxVisibility()
                            }
                        }
                        0 -> {

                            song.apply {
                                visibleIcons =
                                    metadata?.defaultFavVisibleIcons
                                kebabIcons = metadata?.defaultFavKebabIcons
                            }
                            hideEmptyPlaylistBoxVisibility()
                            toggleHeaderVisibility(View.VISIBLE)
                        }
                        else -> {

                            // With at least one favourite, row 0 is a favourite, so its icon sets
                            // are copied onto the moved song.
                            val likedSong = list[0]
                            song.visibleIcons = likedSong.visibleIcons
                            song.kebabIcons = likedSong.kebabIcons
                        }
                    }


                    // changeSongActionsToLike converts the song's actions to the liked form before
                    // it is inserted.
                    val item = viewModel.changeSongActionsToLike(song)
                    item?.playlistId = "999999"
                    // The insert index is the favourites count before incrementing, which is the
                    // first trending position.
                    list.add(this.favouriteSongsSize, item)
                    incrementFavouriteSongSize(1)

                    // Submitting null first makes the new list replace the old one instead of
                    // being diffed against it. The playing highlight is then restored on the
                    // rebound rows.
                    submitList(null) {
                        submitList(list) {
                            notifyDataSetChanged()
                            mainViewModel.curPlayingSongDetail.value?.id?.let { songId ->
                                setSongPlayingAnimation(songId)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                AppLogger.instance.logError("onTrendingSongAddedToFav error : $e")
            }
        }
    }

    /**
     * Removes the row at the given position and lowers the favourite count. At zero, it shows the
     * empty card and hides the header and the share button. An out-of-range position, including
     * -1, throws inside the try and is only logged.
     */
    private fun onFavSongRemoved(position: Int) {
        adapter?.run {
            try {
                val list = ArrayList(currentList)
                list.removeAt(position)
                decrementFavouriteSongSize(1)
                if (favouriteSongsSize == 0) {
                    showEmptyPlaylistBoxVisibility(metadata?.emptyPlaylistMsg?.favorite)
                    toggleHeaderVisibility(View.GONE)
                    binding?.ivPlaylistShare?.let {
                        setVisibilityMotionLayout(it, View.GONE)
                    }
                }
                submitList(list) {
                    notifyDataSetChanged()
                    mainViewModel.curPlayingSongDetail.value?.id?.let { songId ->
                        setSongPlayingAnimation(songId)
                    }
                }
            } catch (e: Exception) {
                AppLogger.instance.logError("onFavSongRemoved Error $e")
            }
        }
    }

    /**
     * Runs the action named by a row icon or the actions sheet; unknown names do nothing. LIKE and
     * DISLIKE need a connection, and their results arrive through the favourite observers. LYRICS,
     * ALARM and SHARE run 250 ms later in lifecycleScope, so they are dropped if the lifecycle
     * ends first.
     */
    internal fun onActionSelected(action: String, songDetail: SongDetail) {
        try {
            when (action) {
                "LIKE" -> {
                    viewModel.fireRepeatLikeDislike("add", songDetail, "add_to_favourite")
                    if (DeviceDetails.isNetConnected(requireContext())) {
                        // A logged-out like saves the tapped position under
                        // "music_pre_login_selected_song_for_fav" and opens the login sheet.
                        // favouriteSongSelectedBeforeLogin replays the like after login.
                        val isUserLoggedIn = prefsInstance.sharedPreferences.getBoolean("is_user_logged_in", false)
                        if (isUserLoggedIn) {
                            songDetail.id?.let { id ->
                                viewModel.addToFav(id, songDetail)
                            }
                        } else {
                            val directions = MusicPlayerHomeFragmentDirections.actionFragmentMusicPlayerToLoginBottomSheetMainMandir().apply {
                                    setSource("favorites_favorites_section")
                                    setTitle(metadata?.loginAlert?.title)
                                    setSubtitle(metadata?.loginAlert?.subTitle)
                                }
                            prefsInstance.saveInt(onClickedPosition, "music_pre_login_selected_song_for_fav")
                            // The position is reset after saving, so a later result observer does
                            // not reuse it.
                            onClickedPosition = -1
                            if (findNavController().checkCurrentDestinationFragment(R.id.fragment_music_player)) {
                                findNavController().navigate(directions)
                            }
                        }
                    } else {
                        Toast.makeText(requireContext(), resources.getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show()
                    }
                }
                "DISLIKE" -> {
                    if (DeviceDetails.isNetConnected(requireContext())) {
                        // Without a song id, neither the event nor the removal is sent.
                        songDetail.id?.let {
                            viewModel.fireRepeatLikeDislike("remove", songDetail, "add_to_favourite")
                            viewModel.removeFromFav(it, songDetail)
                        }
                    } else {
                        if (isAdded) {
                            Toast.makeText(requireContext(), resources.getString(R.string.no_internet_connection), Toast.LENGTH_LONG).show()
                        }
                    }
                }
                "LYRICS" -> {
                    lifecycleScope.launch {
                        delay(250)
                        viewModel.goToLyrics(songDetail, "999999", findNavController())
                    }
                }
                "ALARM" -> {
                    lifecycleScope.launch {
                        delay(250)
                        if (isAdded) {
                            if (findNavController().checkCurrentDestinationFragment(R.id.fragment_music_player)) {
                                // When the position is inside the favourites, this passes the
                                // playlist name. When it is in the trending half, it passes the
                                // "trending_playlist" label. The same mapping is used in the share
                                // branch below.
                                viewModel.openAlarm(songDetail, if (isTrendingPlaylist(onClickedPosition)) "trending_playlist" else playlist?.playlistName, if (isTrendingPlaylist(onClickedPosition)) "trending_playlist" else "USER_DEFINED", findNavController())
                            }
                        }
                    }
                }
                "SHARE" -> {
                    lifecycleScope.launch {
                        delay(250)
                        // Showing a sheet after the state is saved would throw, so the share is
                        // skipped then.
                        if (isAdded && view != null && !isStateSaved) {
                            viewModel.shareSong(songDetail, if (isTrendingPlaylist(onClickedPosition)) "trending_playlist" else "USER_DEFINED", childFragmentManager)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            if (isAdded) {
                Toast.makeText(requireContext(), "Something went wrong", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Lifts the share button by 124 pixels while the response toast shows. The toast appears only
     * when the activity is a MainActivity. After 3600 ms the button drops to 0 and is lifted again
     * by 108 if a song is current.
     */
    private fun onFavouriteSucess(resource: Resource<FavouritePostResponseModel>) {
        //will show update toast

        moveShareButtonUp(124f)
        resource.data?.data?.toastMessage?.message?.let {
            (requireActivity() as? MainActivity)?.showCustomDrawableToast(it)
        }

        lifecycleScope.launch {
            delay(3600)
            moveShareButtonDown()
            adjustShareButton()
        }
    }

    /**
     * Positions at or above favouriteSongsSize count as trending. For example, with a size of 4,
     * positions 0–3 are favourites and 4 onward are trending. A null adapter treats every position
     * as trending, and a size of -1 treats every non-negative position as trending.
     */
    private fun isTrendingPlaylist(position: Int): Boolean {
        return position >= (adapter?.favouriteSongsSize ?: 0)
    }

    private fun hideNoInternetState() {
        binding?.vsNoInternetStateLayout?.let {
            setVisibilityMotionLayout(it, View.GONE)
        }
    }

    /**
     * With no current song, nothing changes. A song tagged "999999" that is buffering or playing
     * sets the pause icon and the flag. A song with any other tag gets the play icon, and a
     * "999999" song that is not playing leaves the icon as it is.
     */
    private fun updatePlayButtonForCurrentPlayingSong() {
        val currentPlayingSongDetail = mainViewModel.curPlayingSongDetail.value
        if (currentPlayingSongDetail != null) {
            when (currentPlayingSongDetail.playlistId) {
                "999999" -> {
                    val songIsPlaying = mainViewModel.playbackState.value?.let {
                        it.state == PlaybackStateCompat.STATE_BUFFERING || it.state == PlaybackStateCompat.STATE_PLAYING
                    } ?: false
                    if (songIsPlaying) {
                        binding?.ivTagPlayPause?.setImageResource(R.drawable.ic_action_pause_orange)
                        shouldUpdateTagPlayPauseButton = true
                    }
                }
                else -> {
                    binding?.ivTagPlayPause?.setImageResource(R.drawable.ic_action_play_orange)
                }
            }
        }
    }

    /**
     * Records the play medium. It rebuilds the queue only when the song differs from the current
     * media id. The queue is the song's slice: with 5 rows and favouriteSongsSize 2, tapping
     * position 3 queues rows 2–4. A size of -1 queues every row. Playback starts once isConnected
     * is true.
     */
    private fun playSong(songDetail: SongDetail, position: Int) {
            prefsInstance.saveString("medium_of_play_of_song", "songsTab")

            try {

                if (songDetail.id != mainViewModel.curPlayingSong.value?.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) {

                    adapter?.let { songAdapter ->
                        val songList = ArrayList(songAdapter.currentList)
                        if (songAdapter.favouriteSongsSize != -1) {
                            if (isTrendingPlaylist(position)) {
                                // toList copies the subList view, so the queue does not depend on
                                // later changes to songList.
                                remoteMusicSource.fetchMediaData(songList.subList(songAdapter.favouriteSongsSize, songList.size).toList())
                                mainViewModel.subscribe()
                            } else {
                                remoteMusicSource.fetchMediaData(songList.subList(0, songAdapter.favouriteSongsSize).toList())
                                mainViewModel.subscribe()
                            }
                        } else {
                            remoteMusicSource.fetchMediaData(songList.toList())
                            mainViewModel.subscribe()
                        }
                        // The notification flag is posted only after the queue has been rebuilt.
                        remoteMusicSource.showNotification.postValue(true)
                    }
                }

                if (view != null && isAdded) {
                    // isConnected is read through observeOnce; a false or null value plays
                    // nothing.
                    mainViewModel.isConnected.observeOnce(viewLifecycleOwner) { isConnected ->
                        when {
                            isConnected == true -> {
                                mainViewModel.isSongPlayed = true

                                mainViewModel.playOrToggleSong(
                                    songDetail,
                                    source = "songsTab"

                                )

                                mainViewModel.updateMiniPlayer.postValue(songDetail)

                                if (isTrendingPlaylist(position)) {
                                    // The god id posted depends on which slice the tapped position
                                    // is in, trending or favourites.
                                    mainViewModel.playingGodId.postValue("999998")
                                } else {
                                    mainViewModel.playingGodId.postValue("999999")
                                }
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                AppLogger.instance.logError("PlaySong error : $e")
            }
        }

    /**
     * The first ever click waits 100 ms before playing. After playing or showing the toast, the
     * next favourites page is fed to the player when the position is within musicPlayerSongLimit
     * of the list end. For example, a limit of 5 with 20 rows triggers at position 15, since 15 +
     * 5 >= 20.
     */
    override fun onSongClick(songDetail: SongDetail, position: Int) {
        lifecycleScope.launch {
            if (!mainViewModel.isSongPlayed) {
                delay(100)
                mainViewModel.isSongPlayed = true
            }

            when {
                mainViewModel.isConnected.value == true -> {
                    playSong(songDetail, position)
                }
                else -> {
                    Toast.makeText(requireContext(), R.string.no_internet_connection, Toast.LENGTH_LONG).show()
                }
            }

            adapter?.let {
                if ((position + mainViewModel.musicPlayerSongLimit) >= it.currentList.size) {
                    addNextPageSongsToPlayer()
                }
            }
        }


        // The source and the play event are set on the click path itself, not inside the
        // coroutine.
        mainViewModel.source = "songsTab"
        viewModel.fireEvent("songsTab_songPlay", songDetail.godId ?: "", songDetail.id.toString(), songDetail.playlistId ?: "", songDetail.userLiked)
    }

    /**
     * Runs only when the playlist has an id and more favourite pages exist. The adapter list and
     * favouriteCurrentPage are left unchanged, so the next page also reaches the screen through
     * normal pagination.
     */
    private fun addNextPageSongsToPlayer() {
        playlist?.let { playlist ->
            if (playlist.id != null && favouriteCurrentPage < favouriteMaxPage) {
                viewModel.getFavouritePlaylist(favouriteCurrentPage + 1).observe(viewLifecycleOwner) { resource ->
                    if (resource?.data?.songs != null && resource.isComplete) {
                        // The player queue is rebuilt off the main thread as the shown list followed
                        // by the new page's songs.
                        lifecycleScope.launch(Dispatchers.Default) {
                            remoteMusicSource.fetchMediaData(adapter?.currentList.orEmpty() + resource.data!!.songs!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Records the tapped position first, so action results can find the row. An empty icon list
     * does nothing; otherwise the first icon's action runs.
     */
    override fun onFirstVisibleIconClick(songDetail: SongDetail, position: Int) {
        onClickedPosition = position
        songDetail.visibleIcons?.run {
            if (isEmpty()) return
        }
        songDetail.visibleIcons?.firstOrNull()?.let { action ->
            onActionSelected(action, songDetail)
        }
    }

    /**
     * The second icon's action runs only when exactly two icons exist.
     */
    override fun onSecondVisibleIconClick(songDetail: SongDetail, position: Int) {
        onClickedPosition = position
        if (songDetail.visibleIcons?.size == 2) {
            songDetail.visibleIcons?.get(1)?.let { action ->
                onActionSelected(action, songDetail)
            }
        }
    }

    /**
     * Records the position before opening the kebab sheet. The action picked there returns through
     * the "selected_action_song" saved state map.
     */
    override fun onKebabIconClick(songDetail: SongDetail, position: Int) {
        viewModel.fireKebabEvent(songDetail, "favourites")
        onClickedPosition = position
        if (findNavController().checkCurrentDestinationFragment(R.id.fragment_music_player)) {
            val directions = MusicPlayerHomeFragmentDirections.actionFragmentMusicPlayerToSongKebabMenuBottomSheet(metadata, songDetail, "favourites")
            findNavController().navigate(directions)
        }
    }

    /**
     * Inflates the stub on the first error and reuses its binding afterwards. The retry listener
     * is set again on each call.
     */
    private fun showNoInternetState() {
        noInternetViewStubBinding = if (binding?.vsNoInternetStateLayout?.parent != null) {
            NoInternetStateBinding.bind(binding?.vsNoInternetStateLayout?.inflate()!!)
        } else {
            noInternetViewStubBinding
        }
        Utils.setVisibilityInMotionLayout(View.VISIBLE, binding?.vsNoInternetStateLayout, binding?.motionLayout)
        noInternetViewStubBinding?.apply {
            retryBtn.setOnClickListener {
                onRetryClicked(it)
            }
        }
    }

    /**
     * Retry simply reruns the page-1 load, including the logged-in check.
     */
    private fun onRetryClicked(view: View) {
        getFavouritePlaylist()
    }

    /**
     * Detaching the observers here pairs with their attachment in onResume. Clearing isSuccess
     * lets a later load repopulate.
     */
    override fun onPause() {
        super.onPause()
        removeObservers()
        isSuccess = false
    }

    /**
     * Sends the impression event first. When favourites changed elsewhere, the size is reset to -1
     * and page 1 is reloaded; until populateUI sets the size, playSong queues every row. The
     * observers are attached last.
     */
    override fun onResume() {
        super.onResume()

        viewModel.sendImpressionEvent(
            mainViewModel.source,
            mainViewModel.sourceId,
            mainViewModel.featureAccessed,
            "favourites", "favourites"
        )
        if (mainViewModel.isSongFavAddedOrRemoved) {
            isSuccess = false
            adapter?.setFavouriteSongSize(-1)
            getFavouritePlaylist()
            mainViewModel.isSongFavAddedOrRemoved = false
        }
        listenToLogin()
        listenToViewModelObservers()
        updatePlayButtonForCurrentPlayingSong()
    }

    /**
     * Each true value posted to isLoginFinishedForMusic replays the pre-login selection.
     */
    private fun listenToLogin() {
        mainViewModel.isLoginFinishedForMusic.observe(viewLifecycleOwner) { isLoginFinished ->
            if (isLoginFinished == true) {
                lifecycleScope.launch {
                    favouriteSongSelectedBeforeLogin()
                }
            }
        }
    }

    /**
     * After 250 ms it reads the saved position. The -99 marker resets the value to -1 and switches
     * to tab 1. Any other value except -1 likes the song at that row, with loggedInNow and
     * onClickedPosition set so the add-result handler can place it. Errors, such as an
     * out-of-range row, are logged.
     */
    private suspend fun favouriteSongSelectedBeforeLogin() {
        delay(250)
        try {
            val postion = prefsInstance.getInt("music_pre_login_selected_song_for_fav", -1)
            if (postion == -99) {
                prefsInstance.saveInt(-1, "music_pre_login_selected_song_for_fav")
                changeTabCallback?.invoke(1)
                return
            }
            if (postion != -1) {
                val songDetail = adapter?.currentList?.get(postion)
                val songId = songDetail?.id
                if (null != songId) {
                    loggedInNow = true
                    onClickedPosition = postion
                    viewModel.addToFav(songId, songDetail)
                }
            }
        } catch (e: java.lang.Exception) {
            AppLogger.e("listenToLogin error : $e")
        }
        //setting default value of false so, only one time this logic is called
        mainViewModel.isLoginFinishedForMusic.postValue(false)
    }

    /**
     * The animation moves the button up by the given number of pixels; 0 restores its place.
     */
    private fun moveShareButtonUp(position: Float) {
        binding?.ivPlaylistShare?.animate()?.translationY(-position)
    }

    private fun moveShareButtonDown() {
        binding?.ivPlaylistShare?.animate()?.translationY(0f)
    }

    /**
     * Shows or hides all four header views together through the constraint sets.
     */
    private fun toggleHeaderVisibility(visibility: Int) {
        binding?.run {
            setVisibilityMotionLayout(ivTag, visibility)
            setVisibilityMotionLayout(ivTagPlayPause, visibility)
            setVisibilityMotionLayout(tvTagSubtitle, visibility)
            setVisibilityMotionLayout(tvTagTitle, visibility)
        }
    }

    /**
     * MotionLayout reapplies its constraint sets over plain visibility changes, so the visibility
     * is written into every constraint set and each set is applied.
     */
    private fun setVisibilityMotionLayout(view: View, visibility: Int) {
        binding?.motionLayout?.run {
            constraintSetIds?.forEach {
                getConstraintSet(it)?.apply { setVisibility(view.id, visibility); applyTo(this@run) }
            }
        }
    }

    companion object {
        /**
         * These keys are shared by newInstance and getFragmentArguments.
         */
        const val PLAYLIST = "playlist"
        const val METADATA = "metadata"

        /**
         * Stores the playlist and metadata as Serializable arguments, and passes the callback
         * straight to the constructor.
         */
        @JvmStatic
        fun newInstance(
            playlist: Playlist?,
            metadata: Metadata?,
            function: ((Int) -> Unit)? = null
        ): FavouritePlaylistFragment {
            val favouritePlaylistFragment = FavouritePlaylistFragment(function)
            val bundle = Bundle()
            bundle.putSerializable(PLAYLIST, playlist)
            bundle.putSerializable(METADATA, metadata)
            favouritePlaylistFragment.arguments = bundle
            return favouritePlaylistFragment
        }
    }
}
