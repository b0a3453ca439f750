/*
 * Shows one playlist's songs in a paged vertical list, with a horizontal strip of category chips
 * above it. It plays those songs through the shared main view model and the remote music source,
 * and it handles like, dislike, lyrics, alarm and share actions for each song. The playlist and
 * metadata come in as serializable arguments read in onCreate. onViewCreated builds both lists and
 * requests page 1, and the pagination scroll listener requests each later page. The first-page,
 * next-page and chip paths share the paging fields and the two success flags. The favourite,
 * playback and action-result observers are added in onResume and removed in onPause.
 */
package com.fennevia.v2.musicplayer.fragment

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.fennevia.R
import com.fennevia.helper.DeviceDetails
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
import com.fennevia.v2.musicplayer.adapter.SongCategoryAdapter
import com.fennevia.v2.musicplayer.exoplayer.RemoteMusicSource
import com.fennevia.v2.musicplayer.model.EmptyPlaylistMessage
import com.fennevia.v2.musicplayer.model.FavouritePostResponseModel
import com.fennevia.v2.musicplayer.model.Metadata
import com.fennevia.v2.musicplayer.model.Playlist
import com.fennevia.v2.musicplayer.model.SongCategory
import com.fennevia.v2.musicplayer.model.SongDetail
import com.fennevia.v2.musicplayer.model.SongsListModel
import com.fennevia.v2.musicplayer.viewModel.MusicListViewModel
import com.fennevia.v2.uicomponents.convertDpToPx
import databinding.EmptyPlaylistViewStubBinding
import databinding.GodPlaylistBinding
import databinding.NoInternetStateBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.preferences.AppPreferences
import network.Resource
import network.ResourceStatus

/**
 * The callback runs after a favourite is added or removed. It is held only by the constructor, not
 * by the arguments bundle, so an instance the system recreates through the no-argument constructor
 * has it null.
 */
class GodPlaylistFragment(private var onFavSongAddedOrRemoved: (() -> Unit)? = null) :
    BaseFragment<GodPlaylistBinding>(),
    SongAdapter.SongItemClickListener,
    SongCategoryAdapter.OnSongCategoryClickListener {

    private val viewModel: MusicListViewModel by viewModel()
    private val mainViewModel: MainViewModel by viewModel()
    private val prefsInstance: AppPreferences by inject()
    private val remoteMusicSource: RemoteMusicSource by inject()

    var adapter: SongAdapter? = null
    private lateinit var layoutManger: LinearLayoutManager
    var songCategoryAdapter: SongCategoryAdapter? = null
    private var metadata: Metadata? = null
    var playlist: Playlist? = null
    /**
     * Becomes true once play-all has started a song from this list, or once a song from this
     * playlist is found buffering or playing. After that, the header button toggles playback
     * instead of starting the first song, and playback changes swap its icon.
     */
    private var shouldUpdateTagPlayPauseButton = false
    /**
     * The pagination listener reads this flag so that no second page is requested while one is
     * still loading. Every path that ends a request, whether it completes or fails, clears it.
     */
    private var isLoading: Boolean = false
    private var isLastPage: Boolean = false
    /**
     * Set once the first-page request delivers a complete response, so later emissions from that
     * same request cannot repopulate the list. Chip clicks, login and view destruction reset it,
     * which lets a fresh request populate again.
     */
    private var isSuccess: Boolean = false
    /**
     * Plays the same role as isSuccess for next-page requests: after a complete page arrives,
     * further emissions of that request are ignored and cannot append the songs twice.
     */
    private var isSuccessForPages: Boolean = false
    /**
     * Counts pages from 1. loadMoreItems increments it before loadNextSongs requests that page.
     * Each response then overwrites it with the page number the server reports.
     */
    private var currentPage = 1
    var maxPage = 0
    /**
     * Holds the dy of the most recent onScrolled call. When scrolling stops it decides whether an
     * up or a down swipe event is fired.
     */
    private var scrollDy = 0
    /**
     * Holds the adapter position of the song whose icon or kebab was last tapped. The favourite
     * observers use it to update that row. -1 means no row is pending.
     */
    var onClickedPosition = -1
    private var smoothScroller: RecyclerView.SmoothScroller? = null
    /**
     * Holds the coroutine that marks the playing row, so that a newer playback state can cancel a
     * pending update before launching its own.
     */
    private var playingSongIconUpdationJob: Job? = null
    private var emptyPlaylistViewStubBinding: EmptyPlaylistViewStubBinding? = null
    private var noInternetViewStubBinding: NoInternetStateBinding? = null
    /**
     * Type of the selected category chip. It is passed to every page request so that later pages
     * stay in the same category. It stays empty until a chip is chosen.
     */
    private var selectedAudioType = ""

    /**
     * Called when the tapped song is near the end of the loaded list. It requests the page after
     * currentPage, but only while currentPage is below maxPage, so it does nothing on the last
     * page or without a playlist id.
     */
    private fun addNextPageSongsToPlayer() {
        playlist?.id?.takeIf {
            currentPage < maxPage
        }?.let {
            viewModel.getSongs(it, currentPage + 1, selectedAudioType).observe(viewLifecycleOwner, ::onNextPageSongsLoaded)
        }
    }

    /**
     * Once the next-page response is complete, this passes the adapter's current songs followed by
     * the new page's songs to the music source, off the main thread, so the player's queue runs
     * past what is shown. The adapter list itself is not changed here.
     */
    private fun onNextPageSongsLoaded(response: Resource<SongsListModel>) {
        response.data?.songs?.takeIf {
            response.isComplete
        }?.run {
            lifecycleScope.launch(Dispatchers.Default) {
                remoteMusicSource.fetchMediaData(adapter?.currentList.orEmpty() + this@run)
            }
        }
    }

    /**
     * Wires paging to the vertical list. It depends on layoutManger, which
     * setupSongListRecyclerView must have initialised first. It also depends on isLastPage and
     * isLoading being kept current by the load paths.
     */
    private fun addPaginationScrollListeners() {
        binding?.rvMusic?.addOnScrollListener(
            object : PaginationScrollListener(layoutManger) {
                override fun isLastPage() = isLastPage
                override fun isLoading() = isLoading

                override fun loadMoreItems() {
                    // Sets isLoading and clears the page success flag before incrementing the
                    // page. This blocks a second trigger and lets the new request's response be
                    // applied.
                    isLoading = true
                    isSuccessForPages = false
                    currentPage++
                    loadNextSongs(selectedAudioType)
                }
            },
        )
    }

    /**
     * Raises the share button by 108 when a song is current, presumably to keep it clear of
     * playback UI below. It is also called after the favourite toast lowers the button again.
     */
    private fun adjustShareButton() {
        if (mainViewModel.curPlayingSong.value != null) {
            moveShareButtonUp(108F)
        }
    }

    /**
     * From API 33 the typed getSerializable overload is used. Older versions use the deprecated
     * untyped call with a safe cast, so a missing or wrong-typed value becomes null instead of
     * throwing.
     */
    private fun getFragmentArguments() {
        playlist = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(PLAYLIST, Playlist::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(PLAYLIST) as? Playlist
            }
        }
        metadata = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(METADATA, Metadata::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(METADATA) as? Metadata
            }
        }
    }

    /**
     * Loads page 1 for the playlist, optionally filtered by audio type. isChipClicked set to true
     * skips rebuilding the category chips. A playlist without an id goes straight to the
     * empty-playlist box.
     */
    private fun getSongsList(audioType: String = "", isChipClicked: Boolean = false) {
        // Check if playlist has a valid ID
        if (playlist?.id != null) {
            isLoading = true
            // The data-load trace covers the time until the first data arrives. The render trace
            // then covers populating the UI.
            startDataLoadTrace()
            viewModel.getSongs(playlist?.id!!, 1, audioType).observe(viewLifecycleOwner) { response ->
                val data = response.data
                if (data != null && !isSuccess) {
                    stopDataLoadTrace()
                    startRenderTrace()
                    currentPage = data.page
                    // If the server gives no total page count, the playlist is treated as a single
                    // page. For example, totalPages null with page 1 gives maxPage 1, so
                    // onSongsListReady marks the last page and adds no loader footer.
                    maxPage = data.totalPages ?: 1
                    hideNoInternetState()
                    populateUI(data, isChipClicked)
                    stopRenderTrace()
                    // Partial emissions may populate the UI, but only a complete response clears
                    // isLoading and sets isSuccess, which freezes the list against later
                    // emissions.
                    if (response.isComplete) {
                        isLoading = false
                        isSuccess = true
                    }
                } else if (data == null) {
                    // Only an error response with no data shows the retry state. A null-data
                    // emission with any other status leaves the UI unchanged.
                    if (response.status == ResourceStatus.ERROR) {
                        showNoInternetState()
                        isLoading = false
                    }
                }
            }
        } else {
            // Handle case where playlist ID is null
            showEmptyPlaylistBoxVisibility(metadata?.emptyPlaylistMsg?.god)
        }
    }

    private fun hideEmptyPlaylistBoxVisibility() {
        binding?.vsEmptySongList?.setVisibilityMotionLayout(View.GONE)
    }

    /**
     * Hides the header image, play/pause button and texts through the motion-layout constraint
     * sets. It is used when the playlist turns out empty.
     */
    private fun hideHeader() {
        binding?.run {
            ivTag.setVisibilityMotionLayout(View.GONE)
            ivTagPlayPause.setVisibilityMotionLayout(View.GONE)
            tvTagSubtitle.setVisibilityMotionLayout(View.GONE)
            tvTagTitle.setVisibilityMotionLayout(View.GONE)
        }
    }

    private fun hideNoInternetState() {
        binding?.vsNoInternetStateLayout?.setVisibilityMotionLayout(View.GONE)
    }

    /**
     * When login finishes, the list is reloaded with the current category. isSuccess is cleared so
     * that the new response is applied, and chips are not rebuilt.
     */
    private fun listenToLogin() {
        mainViewModel.isLoginFinishedForMusic.observe(viewLifecycleOwner) {
            if (it == true) {
                lifecycleScope.launch {
                    isSuccess = false
                    getSongsList(selectedAudioType, true)
                }
            }
        }
    }

    /**
     * Registers all observers that depend on the fragment being visible. onResume calls it and
     * onPause's removeObservers undoes it, so each resume adds exactly one set. Every handler also
     * checks isResumed before touching the UI.
     */
    private fun listenToViewModelObservers() {
        with(viewModel) {
            favouriteAddedResponseModelLiveData.observe(viewLifecycleOwner) { response ->
                if (isResumed) {
                    response?.let { results ->
                        when (results.status) {
                            ResourceStatus.SUCCESS -> {
                                onFavouriteSuccess(results)
                                onFavSongAdded(onClickedPosition)
                                onFavSongAddedOrRemoved?.invoke()
                                // Clearing the value stops a later re-observe on the next resume
                                // from receiving the old success again and re-running the row
                                // update and callback.
                                favouriteAddedResponseModelLiveData.postValue(null)
                            }

                            ResourceStatus.ERROR -> {
                                if (isAdded) {
                                    Toast.makeText(
                                        requireContext(),
                                        getString(R.string.something_went_wrong),
                                        Toast.LENGTH_LONG,
                                    ).show()
                                }
                            }

                            else -> Unit
                        }
                    }
                }
            }.also {
                // The removal result is handled like the addition result, except that the row is
                // only refreshed instead of being replaced with a liked copy.
                favouriteRemovedResponseModelLiveData.observe(viewLifecycleOwner) { response ->
                    if (isResumed) {
                        response?.let { results ->
                            when (results.status) {
                                ResourceStatus.SUCCESS -> {
                                    onFavouriteSuccess(results)
                                    onFavSongRemoved(onClickedPosition)
                                    onFavSongAddedOrRemoved?.invoke()
                                    favouriteRemovedResponseModelLiveData.postValue(null)
                                }

                                ResourceStatus.ERROR -> {
                                    if (isAdded) {
                                        Toast.makeText(
                                            requireContext(),
                                            "Something went wrong",
                                            Toast.LENGTH_LONG,
                                        ).show()
                                    }
                                }

                                else -> Unit
                            }
                        }
                    }
                }
            }
        }

        // For every playback state this refreshes the header button. It then marks the current
        // song's row as animating while buffering or playing, and clears the animation in any
        // other state.
        mainViewModel.playbackState.observe(viewLifecycleOwner) {
            if (isResumed) {
                updatePlayButtonForCurrentPlayingSong()
                // Buffering counts as playing
                val isPlaying = it?.state == PlaybackStateCompat.STATE_BUFFERING ||
                    it?.state == PlaybackStateCompat.STATE_PLAYING
                if (isPlaying) {
                    // Cancels an unfinished marking job before a new one starts, so an older state
                    // cannot overwrite the marker set for a newer one.
                    if (playingSongIconUpdationJob?.isActive == true) {
                        playingSongIconUpdationJob?.cancel()
                    }
                    playingSongIconUpdationJob = lifecycleScope.launch {
                        mainViewModel.curPlayingSong.value?.description?.mediaId?.let { id ->
                            adapter?.setSongPlayingAnimation(id)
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
        }

        // When the current song detail changes, this re-marks the playing row and refreshes the
        // header button. It does this even if no new playback state has arrived.
        mainViewModel.curPlayingSongDetail.observe(viewLifecycleOwner) { songDetail ->

            if (isResumed) {
                songDetail?.id?.let { id -> adapter?.setSongPlayingAnimation(id) }
                updatePlayButtonForCurrentPlayingSong()
            }
        }
        // Another destination sets this back-stack entry's saved state under this key, as a map
        // from action name to song. Each entry is replayed through onActionSelected. Values that
        // are not a SongDetail are skipped.
        findNavController().currentBackStackEntry
            ?.savedStateHandle?.getLiveData<HashMap<String, Any>>("selected_action_song")
            ?.observe(viewLifecycleOwner) { songMap ->
                if (isResumed) {
                    lifecycleScope.launch {
                        songMap?.forEach { (action, song) ->
                            (song as? SongDetail)?.let { onActionSelected(action, it) }
                        }
                    }
                }
            }
    }

    /**
     * Requests currentPage and appends its songs behind the loader footer. Once currentPage has
     * passed maxPage, it instead removes the footer and marks the last page. For example, with
     * maxPage 3, a scroll after page 3 makes currentPage 4 and ends paging.
     */
    private fun loadNextSongs(audioType: String = "") {
        if (currentPage <= maxPage) {
            val playlistId = playlist?.id ?: return
            // The request runs only while the fragment has a view, because observing with
            // viewLifecycleOwner needs one.
            view?.run {
                viewModel.getSongs(playlistId, currentPage, audioType).observe(viewLifecycleOwner) { response ->
                    val data = response.data
                    if (data != null && !isSuccessForPages) {
                        if (!data.songs.isNullOrEmpty()) {
                            currentPage = data.page
                            // The flags are set again in the append callback so that they also
                            // hold after the adapter has applied the appended list.
                            adapter?.removeLoaderAndAppendSongs(data.songs) {
                                if (response.isComplete && isAdded) {
                                    isLoading = false
                                    isSuccessForPages = true
                                }
                            }
                        }
                        // A complete response also ends loading when the page has no songs, so the
                        // listener can still trigger the next page.
                        if (response.isComplete) {
                            isLoading = false
                            isSuccessForPages = true
                        }
                    } else {
                        // On error the footer is removed and loading is cleared, but currentPage
                        // keeps the failed page number.
                        if (response.status == ResourceStatus.ERROR) {
                            adapter?.removeLoadingFooter {}
                            isLoading = false
                        }
                    }
                }
            }
        } else {
            adapter?.removeLoadingFooter {}
            isLoading = false
            isLastPage = true
        }
    }

    /**
     * Both share-button moves animate only translationY. Down returns it to 0, and up shifts it by
     * the negative delta.
     */
    private fun moveShareButtonDown() {
        binding?.ivPlaylistShare?.animate()?.translationY(0F)
    }

    private fun moveShareButtonUp(yDelta: Float) {
        binding?.ivPlaylistShare?.animate()?.translationY(-yDelta)
    }

    /**
     * Dispatches one song action by name: LIKE, DISLIKE, LYRICS, ALARM or SHARE. Unknown names do
     * nothing. An exception thrown synchronously in any branch shows a generic toast, provided the
     * fragment is still attached.
     */
    private fun onActionSelected(actionType: String, songDetail: SongDetail) {
        try {
            when (actionType) {
                "LIKE" -> {
                    viewModel.fireRepeatLikeDislike("add", songDetail, "songs_tab")
                    if (DeviceDetails.isNetConnected(requireContext())) {
                        // A logged-out user is sent to the login sheet instead of liking the song.
                        // The clicked position is saved in preferences first, and then the field
                        // is reset to -1.
                        if (prefsInstance.sharedPreferences.getBoolean("is_user_logged_in", false)) {
                            songDetail.id?.let { songId ->
                                viewModel.addToFav(songId, songDetail)
                            }
                        } else {
                            val action =
                                MusicPlayerHomeFragmentDirections
                                    .actionFragmentMusicPlayerToLoginBottomSheetMainMandir()
                            action.setSource("favorites_favorites_section")
                            action.setTitle(metadata?.loginAlert?.title)
                            action.setSubtitle(metadata?.loginAlert?.subTitle)
                            prefsInstance.putInt(onClickedPosition, "ON_CLICKED_ITEM_POS")
                            onClickedPosition = -1

                            // Navigation is attempted only while the music player fragment is the
                            // current destination, so a second tap cannot navigate from another
                            // screen.
                            if (findNavController().checkCurrentDestinationFragment(R.id.fragment_music_player)) {
                                findNavController().navigate(action)
                            }
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            resources.getString(R.string.no_internet_connection),
                            Toast.LENGTH_LONG,
                        ).show()
                    }
                }

                "DISLIKE" -> {
                    // The dislike event and the removal request are sent only when a network is
                    // available and the song has an id.
                    if (DeviceDetails.isNetConnected(requireContext())) {
                        songDetail.id?.let { songId ->
                            viewModel.fireRepeatLikeDislike("remove", songDetail, "songs_tab")
                            viewModel.removeFromFav(songId, songDetail)
                        }
                    } else {
                        if (isAdded) {
                            Toast.makeText(
                                requireContext(),
                                resources.getString(R.string.no_internet_connection),
                                Toast.LENGTH_LONG,
                            ).show()
                        }
                    }
                }

                "LYRICS" -> {
                    // The lyrics, alarm and share branches each wait 250 ms before acting. The
                    // alarm and share branches check again after the delay, because the fragment
                    // or its state may have changed in the meantime.
                    lifecycleScope.launch {
                        delay(250L)
                        viewModel.goToLyrics(songDetail, playlist?.id, findNavController())
                    }
                }

                "ALARM" -> {
                    lifecycleScope.launch {
                        delay(250L)
                        if (isAdded && findNavController().checkCurrentDestinationFragment(R.id.fragment_music_player)) {
                            viewModel.openAlarm(
                                songDetail,
                                playlist?.playlistName,
                                "god",
                                findNavController(),
                            )
                        }
                    }
                }

                "SHARE" -> {
                    lifecycleScope.launch {
                        delay(250L)
                        // The share sheet is shown only while a view exists and state is not
                        // saved. childFragmentManager cannot commit a new fragment after the state
                        // is saved.
                        if (isAdded && view != null && !isStateSaved) {
                            viewModel.shareSong(
                                songDetail,
                                "god",
                                childFragmentManager,
                            )
                        }
                    }
                }
            }
        } catch (exception: Exception) {
            if (isAdded) {
                Toast.makeText(
                    requireContext(),
                    "Something went wrong",
                    Toast.LENGTH_LONG,
                ).show()
            }
        }
    }

    /**
     * Replaces the row at position with the view model's liked copy. It submits a copied list
     * instead of mutating the current one, then notifies that row once the list is applied. A bad
     * index, such as -1, ends in the empty catch, and then the click position is not reset.
     */
    private fun onFavSongAdded(position: Int) {
        adapter?.let {
            lifecycleScope.launch {
                try {
                    val selectedMusic = viewModel.changeSongActionsToLike(it.currentList[position])
                    val updatedList = ArrayList(it.currentList)
                    updatedList[position] = selectedMusic
                    it.submitList(updatedList) {
                        it.notifyItemChanged(position)
                    }

                    onClickedPosition = -1
                    viewModel.fireLikeSuccess(selectedMusic)
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * A removal only refreshes the row in place and clears the pending click position. The row's
     * item itself is not replaced.
     */
    private fun onFavSongRemoved(position: Int) {
        adapter?.let {
            lifecycleScope.launch {
                it.notifyItemChanged(position)
                onClickedPosition = -1
            }
        }
    }

    /**
     * Raises the share button by 124 while the server's toast message, if any, is shown. After 3.6
     * s it drops the button back to 0, then raises it by 108 again if a song is current.
     */
    private fun onFavouriteSuccess(resource: Resource<FavouritePostResponseModel>) {
        moveShareButtonUp(124F)
        resource.data?.data?.toastMessage?.message?.let {
            (requireActivity() as? MainActivity)?.showCustomDrawableToast(it)
        }
        lifecycleScope.launch {
            delay(3600L)
            moveShareButtonDown()
            adjustShareButton()
        }
    }

    /**
     * Plays the tapped song. If it is not already the current media id, the whole adapter list is
     * first loaded into the music source as the queue and the player subscribes. Then playback
     * starts once the connection reports true.
     */
    private fun playSong(songDetail: SongDetail) {
        prefsInstance.putString("medium_of_play_of_song", "songsTab")
        if (songDetail.id != mainViewModel.curPlayingSong.value?.getString(
                MediaMetadataCompat.METADATA_KEY_MEDIA_ID,
            )
        ) {
            adapter?.let {
                remoteMusicSource.fetchMediaData(it.currentList)
                mainViewModel.subscribe()
                remoteMusicSource.showNotification.postValue(true)
            }
        }
        if (view != null && isAdded) {
            // observeOnce lets a single connection value drive one play call, so later
            // connectivity changes do not replay the song.
            mainViewModel.isConnected.observeOnce(
                viewLifecycleOwner,
            ) { isConnected ->
                if (isConnected == true) {
                    mainViewModel.isSongPlayed = true
                    mainViewModel.playOrToggleSong(
                        songDetail,
                        source = "songsTab",
                    )
                    mainViewModel.updateMiniPlayer.postValue(songDetail)
                    mainViewModel.playingGodId.postValue(playlist?.godId)
                }
            }
        }
    }

    /**
     * Keeps only the metadata categories whose type appears in this playlist's category types. The
     * filtering runs on a background dispatcher and the result is handed to the chip adapter on
     * the main thread. With no metadata, the list becomes null and the shimmer is still hidden.
     */
    private fun populateSongCategories() {
        lifecycleScope.launch(Dispatchers.Default) {
            val list = metadata?.songCategories?.filter { category ->
                playlist?.songCategoryTypes?.contains(category?.type) == true
            } as ArrayList<SongCategory>?
            withContext(Dispatchers.Main) {
                songCategoryAdapter?.submitList(list)
                binding?.rvSongCategories?.hideShimmerAdapter()
            }
        }
    }

    /**
     * A non-empty song list goes to the adapter, rebuilds the chips unless a chip started this
     * load, and hides the empty box. A null or empty list shows the empty-playlist message and
     * hides the header.
     */
    private fun populateUI(songsListModel: SongsListModel, isChipClicked: Boolean) {
        binding?.rvMusic?.hideShimmerAdapter()
        songsListModel.songs.takeUnless { it.isNullOrEmpty() }?.let {
            adapter?.submitList(songsListModel.songs) {
                onSongsListReady()
            }
            if (!isChipClicked) {
                populateSongCategories()
            }
            hideEmptyPlaylistBoxVisibility()
        } ?: run {
            showEmptyPlaylistBoxVisibility(metadata?.emptyPlaylistMsg?.god)
            hideHeader()
        }
    }

    /**
     * Runs after the adapter has applied the first page. If more pages exist, a loader footer is
     * added. For example, page 1 of 3 adds the footer and keeps isLastPage false, while page 1 of
     * 1 sets it true.
     */
    private fun onSongsListReady() {
        binding?.rvMusic?.smoothScrollToPosition(0)
        togglePlayingAnimation()

        if (currentPage < maxPage) {
            adapter?.addLoadingFooter()
            isLastPage = false
        } else {
            isLastPage = true
        }
    }

    /**
     * Undoes every registration made in listenToLogin and listenToViewModelObservers, so the next
     * onResume does not stack duplicate observers on the same LiveData.
     */
    private fun removeObservers() {
        mainViewModel.isLoginFinishedForMusic.removeObservers(viewLifecycleOwner)
        viewModel.favouriteAddedResponseModelLiveData.removeObservers(viewLifecycleOwner)
        viewModel.favouriteRemovedResponseModelLiveData.removeObservers(viewLifecycleOwner)
        mainViewModel.playbackState.removeObservers(viewLifecycleOwner)
        mainViewModel.curPlayingSongDetail.removeObservers(viewLifecycleOwner)
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<HashMap<String, Any>>("selected_action_song")
            ?.removeObservers(viewLifecycleOwner)
    }

    /**
     * Scrolls the chip strip so that the tapped chip sits two slots from the start. For example,
     * position 5 targets 3, and positions 0 and 1 both target 0. It relies on the start-snapping
     * scroller built in setupAudioTypesRecyclerView.
     */
    private fun scrollToSongCategory(position: Int) {
        val targetPosition = if (position > 1) position.minus(2) else 0
        smoothScroller?.targetPosition = targetPosition
        binding?.rvSongCategories?.layoutManager?.startSmoothScroll(
            smoothScroller,
        )
    }

    /**
     * Besides the two button clicks, this adds a scroll listener that fires one swipe event each
     * time scrolling stops. The direction is taken from the last recorded dy.
     */
    private fun setClickListeners() {
        binding?.run {
            rvMusic.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // A zero or negative last dy counts as an upward swipe. Only the downward
                        // branch resets scrollDy, so after a down swipe the next stop reports up
                        // unless the list scrolls down again.
                        if (scrollDy <= 0) {
                            viewModel.fireSwipeEvent(
                                "up",
                                "others",
                                playlist?.godId,
                            )
                        } else {
                            scrollDy = 0
                            viewModel.fireSwipeEvent(
                                "down",
                                "others",
                                playlist?.godId,
                            )
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    scrollDy = dy
                }
            })
        }
        binding?.ivPlaylistShare?.setOnClickListener {
            onShareClick(it)
        }
        binding?.ivTagPlayPause?.setOnClickListener {
            onPlayAllClick(it)
        }
    }

    /**
     * Logs the share event, then opens the sharing sheet for this playlist. The sheet receives its
     * name, id and deeplink. A null name or id is passed on as the text "null".
     */
    private fun onShareClick(view: View) {
        viewModel.firePlaylistShare(
            playlistType = "others",
            godId = playlist?.godId,
        )
        val data: HashMap<String, String> = hashMapOf("name" to playlist?.playlistName.toString())
        val shareSheet =
            SharingScreenBottomSheetFragment(
                "music",
                "playlist",
                "1",
                data,
                playlist?.id.toString(),
                playlist?.deeplink,
                null,
                mediaType = "TEXT",
                isMediaUri = false,
                source = "songsTab",
            )
        shareSheet.show(childFragmentManager, "share_screen")
    }

    /**
     * The first tap plays the first loaded song and sets the flag. Later taps only post a toggle
     * to the main view model. An empty list does nothing.
     */
    private fun onPlayAllClick(view: View) {
        if (!shouldUpdateTagPlayPauseButton) {
            if (!adapter?.currentList.isNullOrEmpty()) {
                adapter?.currentList?.get(0)?.let { songDetail ->
                    viewModel.firePlayAllEvent(
                        godId = playlist?.godId,
                        playlistId = playlist?.id,
                        playlistType = "others",
                    )
                    playSong(songDetail)
                    shouldUpdateTagPlayPauseButton = true
                }
            }
        } else {
            mainViewModel.playOrToggleSong.postValue(true)
        }
    }

    /**
     * MotionLayout applies its constraint sets over a child's own visibility, so the new
     * visibility is written into the receiver view's constraint in every constraint set. Each set
     * is reapplied to the layout.
     */
    private fun View.setVisibilityMotionLayout(visibility: Int) {
        val motionLayout = binding?.root as MotionLayout?
        motionLayout?.run {
            constraintSetIds?.forEach { id ->
                getConstraintSet(id)?.let {
                    it.getConstraint(this@setVisibilityMotionLayout.id).propertySet.visibility =
                        visibility
                    it.applyTo(this)
                }
            }
        }
    }

    /**
     * Creates the chip adapter, shows a shimmer until categories arrive, and builds the smooth
     * scroller. Snapping to start makes the target position land at the left edge.
     */
    private fun setupAudioTypesRecyclerView() {
        songCategoryAdapter = SongCategoryAdapter(this)
        binding?.rvSongCategories?.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = songCategoryAdapter
            showShimmerAdapter()
        }
        smoothScroller = object : LinearSmoothScroller(context) {
            override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
        }
    }

    private fun setupRecyclerViews() {
        setupSongListRecyclerView()
        setupAudioTypesRecyclerView()
    }

    /**
     * The song adapter receives the metadata's song actions, and this fragment acts as its click
     * listener. The layoutManger field is set here because the pagination listener depends on it.
     */
    private fun setupSongListRecyclerView() {
        adapter = SongAdapter(metadata?.songActions, this, "god")
        layoutManger = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding?.rvMusic?.run {
            layoutManager = this@GodPlaylistFragment.layoutManger
            adapter = this@GodPlaylistFragment.adapter
        }

        binding?.rvMusic?.showShimmerAdapter()
    }

    /**
     * Without a header image URL, the header image's height is fixed at 80 dp. Otherwise the image
     * is loaded without a placeholder. Title and subtitle are set only when present, so layout
     * text remains otherwise.
     */
    private fun setupUI() {
        binding?.run {
            if (playlist?.songTabHeaderCard?.imageUrl.isNullOrEmpty()) {
                val layoutParams = ivTag.layoutParams
                context?.let { layoutParams.height = it.convertDpToPx(80F).toInt() }
                ivTag.layoutParams = layoutParams
            } else {
                playlist?.songTabHeaderCard?.imageUrl?.let { ivTag.loadImageWOPlaceHolder(it) }
            }

            playlist?.songTabHeaderCard?.title?.let { tvTagTitle.text = it }
            playlist?.songTabHeaderCard?.subTitle?.let { tvTagSubtitle.text = it }
        }
    }

    /**
     * Shows the server's empty-playlist card. A null message shows the retry state instead.
     */
    private fun showEmptyPlaylistBoxVisibility(emptyPlaylistMsg: EmptyPlaylistMessage?) {
        if (emptyPlaylistMsg != null) {
            // Access views from the inflated layout
            if (binding?.vsEmptySongList?.parent != null) {
                emptyPlaylistViewStubBinding = EmptyPlaylistViewStubBinding.bind(binding?.vsEmptySongList!!.inflate())
            }

            emptyPlaylistViewStubBinding?.run {
                tvTitle.text = emptyPlaylistMsg.title
                tvSubtitle.text = emptyPlaylistMsg.subTitle

                // A LOTTIE message loads the animation from its URL, and any failure is logged. An
                // IMAGE message loads the URL as a picture. Other file types leave the icon
                // unchanged.
                if (emptyPlaylistMsg.imageFileType == "LOTTIE") {
                    try {
                        emptyPlaylistMsg.iconImageUrl?.let { lavIcon.setAnimationFromUrl(it) }
                        lavIcon.playAnimation()
                    } catch (e: Exception) {
                        AppLogger.error("showEmptyPlaylistBoxVisibility error $e")
                    }
                } else if (emptyPlaylistMsg.imageFileType == "IMAGE") {
                    emptyPlaylistMsg.iconImageUrl?.let { lavIcon.loadImage(it) }
                }
                tvCta.text = emptyPlaylistMsg.cta?.text
            }

            lifecycleScope.launch {
                viewModel.fireEmptyCardCta(true)
            }

            // Set click listener on the button
            emptyPlaylistViewStubBinding?.tvCta?.setOnClickListener { onEmptyPlaylistCtaClick(emptyPlaylistMsg, it) }

            // Set the visibility of the inflated layout using motion layout logic
            binding?.vsEmptySongList?.setVisibilityMotionLayout(View.VISIBLE)
        } else {
            showNoInternetState()
        }
    }

    /**
     * Logs the CTA tap and then follows the CTA deeplink, if one is present, through the
     * navigation controller.
     */
    private fun onEmptyPlaylistCtaClick(
        emptyPlaylistMsg: EmptyPlaylistMessage,
        it: View,
    ) {
        viewModel.fireEmptyCardCta(false)
        emptyPlaylistMsg.cta?.deeplink?.let { deeplink ->
            findNavController().safeNavigateToDeepLink(Uri.parse(deeplink), requireContext())
        }
    }

    /**
     * Hides the progress bar, inflates the retry layout on first use, and shows it. The retry
     * button is bound again on every call.
     */
    private fun showNoInternetState() {
        binding?.progressBar?.setVisibilityMotionLayout(View.GONE)
        // Access views from the inflated layout
        if (binding?.vsNoInternetStateLayout?.parent != null) {
            noInternetViewStubBinding = NoInternetStateBinding.bind(binding?.vsNoInternetStateLayout!!.inflate())
        }
        // Set the visibility of the inflated layout using motion layout logic
        binding?.vsNoInternetStateLayout?.setVisibilityMotionLayout(View.VISIBLE)

        // Set click listener on the button
        noInternetViewStubBinding?.btnRetry?.setOnClickListener {
            onNoInternetRetryClick(it)
        }
    }

    /**
     * Retries with the current category. The chips are rebuilt only if no category has been chosen
     * yet.
     */
    private fun onNoInternetRetryClick(it: View) {
        getSongsList(selectedAudioType, selectedAudioType.isNotEmpty())
    }

    /**
     * Used after a page is applied. Only STATE_PLAYING marks the current song's row, while the
     * playback observer also treats buffering as playing.
     */
    private fun togglePlayingAnimation() {
        if (mainViewModel.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING) {
            (mainViewModel.curPlayingSong.value)?.let { song ->
                song.description?.mediaId?.let { id -> adapter?.setSongPlayingAnimation(id) }
            }
        } else {
            adapter?.setSongPlayingAnimation()
        }
    }

    /**
     * When the current song belongs to this playlist and is buffering or playing, the header shows
     * pause and the toggle mode is enabled. A song from another playlist resets the icon to play.
     * With no current song, nothing changes.
     */
    private fun updatePlayButtonForCurrentPlayingSong() {
        mainViewModel.curPlayingSongDetail.value?.let {
            if (it.playlistId == playlist?.id) {
                // Buffering counts as playing
                val state = mainViewModel.playbackState.value?.state
                if (state == PlaybackStateCompat.STATE_BUFFERING || state == PlaybackStateCompat.STATE_PLAYING) {
                    binding?.ivTagPlayPause?.setImageResource(R.drawable.ic_action_pause_orange)
                    shouldUpdateTagPlayPauseButton = true
                }
            } else {
                binding?.ivTagPlayPause?.setImageResource(R.drawable.ic_action_play_orange)
            }
        }
    }

    /**
     * The arguments must be read before setBaseFragmentValues, because it receives the playlist
     * id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getFragmentArguments()
        setBaseFragmentValues("music", "playlist", playlist?.id)
    }

    /**
     * Clears the success flags and drops both adapters, so a recreated view builds new adapters
     * and applies its first response.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        isSuccess = false
        isSuccessForPages = false
        adapter = null
        songCategoryAdapter = null
    }

    /**
     * Runs the first visible action of the tapped song, recording its position first so that a
     * favourite result can update that row.
     */
    override fun onFirstVisibleIconClick(songDetail: SongDetail, position: Int) {
        onClickedPosition = position

        if (!songDetail.visibleIcons.isNullOrEmpty()) {
            songDetail.visibleIcons?.firstOrNull()?.let { action ->
                onActionSelected(action, songDetail)
            }
        }
    }

    /**
     * Logs the kebab tap, records the row and opens the song menu sheet, but only from the music
     * player destination.
     */
    override fun onKebabIconClick(songDetail: SongDetail, position: Int) {
        viewModel.fireKebabEvent(songDetail, "songs_tab")
        onClickedPosition = position
        if (findNavController().checkCurrentDestinationFragment(R.id.fragment_music_player)) {
            val action =
                MusicPlayerHomeFragmentDirections
                    .actionFragmentMusicPlayerToSongKebabMenuBottomSheet(
                        metadata,
                        songDetail,
                        "favourites",
                    )
            findNavController().navigate(action)
        }
    }

    /**
     * Removing observers here pairs with adding them in onResume.
     */
    override fun onPause() {
        super.onPause()
        removeObservers()
    }

    /**
     * Sends the impression event with the main view model's source fields, then re-registers the
     * observers that onPause removed. Finally it syncs the header button with the current
     * playback.
     */
    override fun onResume() {
        super.onResume()
        viewModel.sendImpressionEvent(
            source = mainViewModel.source,
            sourceId = mainViewModel.sourceId,
            featureAccessed = mainViewModel.featureAccessed,
            playlistType = "others",
            playlistId = playlist?.id,
        )

        listenToLogin()
        listenToViewModelObservers()
        updatePlayButtonForCurrentPlayingSong()
    }

    /**
     * The second action runs only when the song has exactly two visible icons.
     */
    override fun onSecondVisibleIconClick(songDetail: SongDetail, position: Int) {
        onClickedPosition = position

        if (!songDetail.visibleIcons.isNullOrEmpty() && songDetail.visibleIcons?.size == 2) {
            songDetail.visibleIcons?.get(1)?.let { action ->
                onActionSelected(action, songDetail)
            }
        }
    }

    /**
     * Switching category resets all paging state and removes the footer before loading page 1 of
     * the new type. A category without a type shows a toast instead of loading. The category
     * events are still sent with a null type.
     */
    override fun onSongCategoryClick(songCategory: SongCategory, position: Int) {
        selectedAudioType = songCategory.type ?: ""
        isLoading = false
        isSuccessForPages = false
        isSuccess = false
        currentPage = 1
        maxPage = 1
        adapter?.removeLoadingFooter {}
        scrollToSongCategory(position)
        if (songCategory.type != null) {
            getSongsList(songCategory.type, true)
        } else {
            if (isAdded) {
                Toast.makeText(requireContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.fireSongCategoryEvent(playlist?.godId, songCategory.type)
        viewModel.sendSongCategoryImpression(playlist?.godId, songCategory.type)
    }

    companion object {
        const val PLAYLIST = "playlist"
        const val METADATA = "metadata"

        /**
         * Builds the fragment with the favourite callback and puts the playlist and metadata into
         * the arguments bundle under the keys that getFragmentArguments reads.
         */
        @JvmStatic
        fun newInstance(
            playlist: Playlist?,
            metadata: Metadata?,
            onFavSongAddedOrRemoved: (() -> Unit)? = null,
        ) = GodPlaylistFragment(onFavSongAddedOrRemoved).apply {
            arguments = Bundle().apply {
                putSerializable(PLAYLIST, playlist)
                putSerializable(METADATA, metadata)
            }
        }
    }

    /**
     * Plays the tapped song only if the connection is known to be up. On the first play, it waits
     * 100 ms before setting isSongPlayed. It then logs the play event and sets the source.
     */
    override fun onSongClick(songDetail: SongDetail, position: Int) {
        lifecycleScope.launch {
            if (!mainViewModel.isSongPlayed) {
                delay(100L)
                mainViewModel.isSongPlayed = true
            }
            if (mainViewModel.isConnected.value == true) {
                playSong(songDetail)
            } else {
                Toast.makeText(
                    requireContext(),
                    R.string.no_internet_connection,
                    Toast.LENGTH_LONG,
                ).show()
            }

            adapter?.let { adapter ->
                if (position + mainViewModel.musicPlayerSongLimit >= adapter.currentList.size) {
                    addNextPageSongsToPlayer()
                }
            }
        }
        mainViewModel.source = "songsTab"
        viewModel.fireEvent(
            eventName = "songsTab_songPlay",
            attr1 = songDetail.godId.orEmpty(),
            attr2 = songDetail.id.toString(),
            playlistId = songDetail.playlistId.orEmpty(),
            isFav = songDetail.userLiked,
        )
    }

    /**
     * The order matters here. The adapters must exist before getSongsList can populate them, and
     * layoutManger must be set before addPaginationScrollListeners uses it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustShareButton()
        setupRecyclerViews()
        setClickListeners()
        getSongsList()
        setupUI()
        addPaginationScrollListeners()
    }

    /**
     * The view is inflated without being attached to the container. The container is used only for
     * layout parameters, and the fragment attaches the view itself.
     */
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): GodPlaylistBinding {
        return GodPlaylistBinding.bind(inflater.inflate(R.layout.fragment_god_playlist, container, false))
    }
}
