/*
 * Shows one user's shared favourite songs as a paged list that can be played and liked. The view
 * model's songList LiveData carries both the first page and later pages, and the isLoading flag
 * decides whether a result replaces the list or is appended. currentPage, maxPage and isLastPage
 * steer the scroll listener and the adapter's loading footer. Liking requires login, so the tapped
 * row is kept in onClickedPosition until the add/remove response or a finished login updates it.
 * Playback goes through MainViewModel, whose playback state and current song drive the adapter's
 * playing animation.
 */
package com.fennevia.v2.musicplayer.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import cn.FragmentSharedFavouritePlaylistBinding

import com.fennevia.R
import com.fennevia.v2.common.customlisteners.PaginationScrollListener
import com.fennevia.v2.common.fragments.BaseFragment
import com.fennevia.v2.common.observeOnce
import com.fennevia.v2.main.MainActivity
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.musicplayer.adapter.SongAdapter
import com.fennevia.v2.musicplayer.exoplayer.RemoteMusicSource
import com.fennevia.v2.musicplayer.model.FavouritePostResponseModel
import com.fennevia.v2.musicplayer.model.Metadata
import com.fennevia.v2.musicplayer.model.SongDetail
import com.fennevia.v2.musicplayer.model.SongsListResponseModel
import com.fennevia.v2.musicplayer.util.Util
import com.fennevia.v2.musicplayer.viewModel.SharedPlaylistViewModel

import app.preferences.AppPreferences

import network.Resource
import network.ResourceStatus

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * Receives the SongAdapter row callbacks; the second-icon and kebab callbacks do nothing here.
 */
class SharedFavouritePlaylistFragment : BaseFragment<FragmentSharedFavouritePlaylistBinding>(),
    SongAdapter.SongItemClickListener {
    /**
     * True from the moment the scroll listener asks for another page until that page is appended
     * or fails; while true, songList results go to onNextSongsLoaded.
     */
    private var isLoading = false
    /**
     * Total page count taken from the first response (totalPages, or 1 when absent); later pages
     * are requested only while currentPage stays at or below it.
     */
    private var maxPage = 0
    /**
     * Read by the scroll listener to stop asking for pages; set once the last page is shown or a
     * request would pass maxPage.
     */
    private var isLastPage = false

    private val sharedPlaylistViewModel by inject<SharedPlaylistViewModel>()
    private var metadata: Metadata? = null
    internal val mainViewModel by inject<MainViewModel>()
    private val remoteMusicSource: RemoteMusicSource by inject()
    private val prefs: AppPreferences by inject()
    private lateinit var adapter: SongAdapter
    private lateinit var layoutManger: LinearLayoutManager

    /**
     * Holds the latest coroutine that marks the playing row, so a new playing/buffering state can
     * cancel one that is still running.
     */
    private var playingSongIconUpdationJob: Job? = null

    private val navArgs: SharedFavouritePlaylistFragmentArgs by navArgs()
    /**
     * Stays empty when the navigation argument is null; it is sent to the songs request, tagged
     * onto each song's playlistId and logged in analytics.
     */
    private var userCode: String = ""
    /**
     * Row whose like icon was tapped last, or -1; it is kept across a login detour so
     * onLoginFinished can like that song afterwards.
     */
    var onClickedPosition: Int = -1
    private var currentPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBaseFragmentValues("shared_playlist")
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSharedFavouritePlaylistBinding {
        // Inflates without a parent, so the root's layout params are not taken from the container.
        return FragmentSharedFavouritePlaylistBinding.bind(layoutInflater.inflate(R.layout.fragment_shared_favourite_playlist, null, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments must be read first because callGetSongsApi sends userCode. setupRecyclerView
        // must run before the observers and the scroll listener, since those use the lateinit
        // adapter and layout manager.
        getArgs()
        setupRecyclerView()
        callGetSongsApi()
        getPlaylistMetadata()
        onClicks()
        initObservers()
        addPaginationScrollListeners()
        sendImpressionEvent()
    }

    private fun getArgs() {
        navArgs.playlistId?.let {
            userCode = it
        }
    }

    private fun getPlaylistMetadata() {
        lifecycleScope.launch {
            try {
                metadata = sharedPlaylistViewModel.getPlaylistMetadata()
            } catch (_: Exception) {
                // the default titles are shown instead
            } finally {
                // Runs in finally so the titles are set even when the metadata call throws;
                // setText then falls back to the string resources.
                setText()
            }

        }
    }

    fun initObservers() {
        sharedPlaylistViewModel.favouriteAddedResponseModelLiveData.observe(
            viewLifecycleOwner,
            ::onFavouriteAddedResponse
        )
        sharedPlaylistViewModel.favouriteRemovedResponseModelLiveData.observe(
            viewLifecycleOwner,
            ::onFavouriteRemovedResponse
        )
        mainViewModel.isLoginFinished.observe(viewLifecycleOwner, ::onLoginFinished)
        mainViewModel.playbackState.observe(viewLifecycleOwner, ::onPlaybackStateChanged)
        mainViewModel.curPlayingSongDetail.observe(
            viewLifecycleOwner,
            ::onCurrentSongDetailChanged
        )

    }

    /**
     * Only a null song is handled; it uses the same argument-less setSongPlayingAnimation call as
     * a non-playing state.
     */
    private fun onCurrentSongDetailChanged(it: SongDetail?) {
        when (it) {
            null -> adapter.setSongPlayingAnimation()
        }
    }

    private fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        if (state?.state == PlaybackStateCompat.STATE_BUFFERING || state?.state == PlaybackStateCompat.STATE_PLAYING) {
            // Cancelling the earlier job leaves only the newest launch to mark a row, so a quick
            // buffering-to-playing change does not mark rows twice.
            if (playingSongIconUpdationJob?.isActive == true) {
                playingSongIconUpdationJob?.cancel()
            }
            playingSongIconUpdationJob = lifecycleScope.launch {
                // The row is matched by the media id of the song MainViewModel reports as playing;
                // nothing is marked when that id is null.
                val id = mainViewModel.curPlayingSong.value?.description?.mediaId
                id?.let { adapter.setSongPlayingAnimation(it) }
            }
        } else {
            adapter.setSongPlayingAnimation()
        }
    }

    private fun onLoginFinished(loginStatus: Boolean) {

        // After a successful login, the song that was tapped while logged out is added to
        // favourites. Exceptions are swallowed, including an out-of-range index if the list
        // changed meanwhile.
        try {
            if (loginStatus) {
                if (onClickedPosition != -1) {
                    val songId = adapter.currentList[onClickedPosition].id
                    songId?.let {
                        sharedPlaylistViewModel.addToFav(it)
                    }
                }


            }
        } catch (_: Exception) {
        }
    }

    private fun onFavouriteRemovedResponse(favouriteRemovedResponse: Resource<FavouritePostResponseModel>?) {
        favouriteRemovedResponse?.let {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    // The server's toast text is shown only when every level of the response
                    // carries it and the host is MainActivity.
                    it.data?.data?.toastMessage?.message?.let { message ->
                        (requireActivity() as? MainActivity)?.showCustomDrawableToast(message)
                    }
                    if (onClickedPosition != -1) {
                        // The row's song object is changed in place inside a copied list; because
                        // the copy holds the same objects, notifyItemChanged is what forces that
                        // row to rebind with the new icon.
                        val temp = adapter.currentList.toMutableList()
                        val song = temp[onClickedPosition]
                        song.userLiked = false
                        song.visibleIcons = listOf("LIKE")
                        adapter.submitList(temp)
                        adapter.notifyItemChanged(onClickedPosition)
                        onClickedPosition = -1
                    }
                    // Clearing the LiveData keeps this success from being delivered again when an
                    // observer re-attaches; the null value is ignored by the let above.
                    sharedPlaylistViewModel.favouriteRemovedResponseModelLiveData.postValue(null)

                }
                ResourceStatus.ERROR -> {
                    // The isAdded check keeps requireContext from throwing when the response
                    // arrives after the fragment is detached.
                    if (isAdded) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.something_went_wrong),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                else -> {}
            }
        }
    }

    private fun onFavouriteAddedResponse(favouriteAddedResponse: Resource<FavouritePostResponseModel>?) {
        favouriteAddedResponse?.let {
            when (it.status) {
                ResourceStatus.SUCCESS -> {
                    it.data?.data?.toastMessage?.message?.let { message ->
                        (requireActivity() as? MainActivity)?.showCustomDrawableToast(message)
                    }
                    if (onClickedPosition != -1) {
                        val temp = adapter.currentList.toMutableList()
                        val song = temp[onClickedPosition]
                        song.userLiked = true
                        song.visibleIcons = listOf("DISLIKE")
                        adapter.submitList(temp)
                        adapter.notifyItemChanged(onClickedPosition)
                        onClickedPosition = -1
                        // Success analytics are sent only when a tapped row was recorded; a like
                        // triggered with no recorded row updates nothing here.
                        fireLikeSuccess(song)
                    }
                    sharedPlaylistViewModel.favouriteAddedResponseModelLiveData.postValue(null)

                }
                ResourceStatus.ERROR -> {
                    if (isAdded) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.something_went_wrong),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Logs one impression per view creation, carrying the shared user's code both as attr2 and in
     * the Mixpanel properties.
     */
    private fun sendImpressionEvent() {
        analyticsInstance.logEvent(
            event = "song_like_success",
            location = "app",
            eventType = "app",
            attr1 = "user_shared",
            attr2 = userCode,
            isMixpanelEvent = true,
            mixpanel = JSONObject().put("app_property", "user_shared")
                .put("user_code", userCode)
        )
    }

    private fun onClicks() {
        binding?.apply {
            ivBack.setOnClickListener(::onBackClicked)
        }
    }

    private fun setupRecyclerView() {
        layoutManger = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        adapter = SongAdapter(null, this, "shared_playlist")
        binding?.rvMusic?.adapter = adapter
        binding?.rvMusic?.layoutManager = layoutManger
        // The view model is set to the "all" category before any songs are requested.
        sharedPlaylistViewModel.curSongCategory = "all"
    }

    private fun onSongClickConfirmed(song: SongDetail, status: Boolean) {
        // Playback starts only when MainViewModel reports a connection. playingGodId uses the same
        // "999997_" prefix plus userCode that every loaded song gets as its playlistId.
        if (status) {


            mainViewModel.isSongPlayed = true
            mainViewModel.playOrToggleSong(song, false, null, "songsTab")
            mainViewModel.curPlayingSongDetail.value = song
            mainViewModel.updateMiniPlayer.postValue(song)
            mainViewModel.playingGodId.postValue("999997_${userCode}")

        }
    }


    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    private fun callGetSongsApi() {

        // Page 1 is requested before observing, and the same songList LiveData later also delivers
        // the pages requested by loadNextSongs.
        sharedPlaylistViewModel.getSharedFavouritePlaylist(userCode = userCode, page = 1)
        sharedPlaylistViewModel.songList.observe(viewLifecycleOwner, ::onSongsListChanged)
    }


    private fun onSongsListChanged(songsListResponseBody: Resource<SongsListResponseModel>) {
        // While a later page is loading, the result belongs to the appended pages.
        if (isLoading) {
            onNextSongsLoaded(songsListResponseBody)
            return
        }
        // First-page data is applied before the status is checked, so an emission that carries
        // data fills the list whatever its status.
        songsListResponseBody.data?.data?.let { body ->
            body.songs?.let { songs ->
                songs.forEach {
                    it?.playlistId = "999997_$userCode"
                }
                currentPage = body.page
                // Example: totalPages 3 gives maxPage 3; a missing totalPages gives 1, so no
                // footer is added and the list counts as one page.
                maxPage = body.totalPages ?: 1
                populateSongUi(songs)
            }
        }

        when (songsListResponseBody.status) {
            ResourceStatus.LOADING -> {
                binding?.progressBar?.visibility = View.VISIBLE

            }
            ResourceStatus.ERROR -> {
                // The no-internet layout is shown only when the error carries no data at all,
                // leaving any earlier list in place.
                if (songsListResponseBody.data == null) handleNoInternetState(
                    songsListResponseBody
                )
            }
            else -> {}
        }
    }

    private fun populateSongUi(songs: List<SongDetail?>?) {
        // An empty or null first page shows a toast and navigates back. The list is still
        // submitted afterwards, since there is no return here.
        if (songs.isNullOrEmpty()) {
            Toast.makeText(
                requireContext(),
                resources.getString(R.string.no_songs_added_by_user),
                Toast.LENGTH_LONG
            ).show()
            findNavController().navigateUp()
        }
        binding?.progressBar?.visibility = View.GONE
        // updateLastPageState runs in the submit callback, after the list is applied, so the
        // footer is added to the new list.
        adapter.submitList(songs) { updateLastPageState() }
    }

    private fun handleNoInternetState(body: Resource<SongsListResponseModel>) {
        // A null songs list counts as not empty here. From onSongsListChanged this is reached only
        // with null data, so the layout is always shown on that path.
        if (body.data != null && body.data?.data?.songs?.isEmpty() != true) {
            binding?.noInternetStateLayout?.root?.visibility = View.GONE
            return
        }
        binding?.noInternetStateLayout?.root?.visibility = View.VISIBLE
        binding?.progressBar?.visibility = View.GONE
    }


    override fun onSongClick(songDetail: SongDetail, pos: Int) {
        val clickedSongId = songDetail.id
        val curPlayingSongId = mainViewModel.curPlayingSong.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)
        // Only a song other than the current one reloads the queue: the whole visible list is
        // handed to the music source before subscribing and showing the notification.
        if (clickedSongId != curPlayingSongId) {
            val currentList = adapter.currentList
            remoteMusicSource.fetchMediaData(currentList)
            mainViewModel.subscribe()
            remoteMusicSource.showNotification.postValue(true)
        }
        // viewLifecycleOwner throws when there is no view, so the connection check is skipped once
        // the view is gone; observeOnce handles only one value per click.
        if (view != null && isAdded)
            mainViewModel.isConnected.observeOnce(viewLifecycleOwner) {
                onSongClickConfirmed(songDetail, it)
            }
    }

    override fun onFirstVisibleIconClick(songDetail: SongDetail, pos: Int) {
        // The position is stored before the login check, so a login started from here can complete
        // the like through onLoginFinished.
        onClickedPosition = pos
        if (!prefs.getBoolean("is_user_logged_in")) {
            val directions =
                SharedFavouritePlaylistFragmentDirections.actionSharedFavouritePlaylistFragmentToLoginBottomSheetMainMandir()
            directions.title = metadata?.loginAlert?.title
            directions.subtitle = metadata?.loginAlert?.subTitle


            findNavController().navigate(directions)
            return
        }
        // Only an explicit false adds; a null userLiked takes the remove branch, like true.
        if (songDetail.userLiked == false) {
            songDetail.id?.let {
                fireRepeatLikeDislike("add", songDetail)
                sharedPlaylistViewModel.addToFav(it)
            }
        } else {
            songDetail.id?.let {
                fireRepeatLikeDislike("remove", songDetail)
                sharedPlaylistViewModel.removeFromFav(it)
            }
        }
    }

    /**
     * Runs in its own coroutine and swallows any analytics exception, so a logging failure cannot
     * affect the like request; attr1 carries "add" or "remove".
     */
    fun fireRepeatLikeDislike(action: String, songDetail: SongDetail?) = lifecycleScope.launch {
        try {
            analyticsInstance.logEvent(
                event = "song_like",
                eventType = "user",
                subType = "click",
                attr3 = songDetail?.godId,
                attr2 = "user_shared",
                attr4 = songDetail?.id,
                attr5 = songDetail?.audioTypes.toString(),
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("god_id", songDetail?.godId)
                    .put("song_id", songDetail?.id)
                    .put("song_category", Util.getJsonArray(songDetail?.audioTypes))
                    .put(
                        "app_property",
                        "user_shared"
                    ),
                location = "app",
                attr1 = action
            )
        } catch (_: Exception) {

        }
    }

    /**
     * Sent only from a successful add response; any exception from logging is ignored.
     */
    fun fireLikeSuccess(songDetail: SongDetail?) = lifecycleScope.launch {
        try {
            analyticsInstance.logEvent(
                event = "song_like_success",
                eventType = "app",
                attr2 = songDetail?.godId,
                attr3 = songDetail?.id,
                attr4 = songDetail?.audioTypes.toString(),
                isMixpanelEvent = true,
                mixpanel = JSONObject()
                    .put("god_id", songDetail?.godId)
                    .put("song_id", songDetail?.id)
                    .put("song_category", Util.getJsonArray(songDetail?.audioTypes))
                    .put(
                        "app_property",
                        "user_shared"
                    ),
                location = "app",
                attr1 = "user_shared"
            )
        } catch (_: Exception) {

        }
    }

    override fun onSecondVisibleIconClick(songDetail: SongDetail, pos: Int) {
    }

    override fun onKebabIconClick(songDetail: SongDetail, pos: Int) {
    }

    @SuppressLint("SetTextI18n")
    internal fun setText() {
        // Each text falls back to its string resource when metadata or the field is null, for
        // example after a failed metadata call.
        binding?.title?.text = metadata?.thirdPartyPlaylistInfo?.titleText ?: getString(R.string.favourite_music_collection)
        binding?.subtitle?.text = metadata?.thirdPartyPlaylistInfo?.subTitleText ?: getString(R.string.favourite_music_collection_subtitle)
    }


    private fun updateLastPageState() {
        // Example: page 1 of 3 adds a loading footer and leaves paging on; page 3 of 3 marks the
        // last page and adds no footer.
        if (currentPage < maxPage) {
            adapter.addLoadingFooter()
            isLastPage = false
        } else {
            isLastPage = true
        }
    }

    private fun addPaginationScrollListeners() {
        binding?.rvMusic?.addOnScrollListener(object :
            PaginationScrollListener(layoutManger) {
            override fun loadMoreItems() {
                // isLoading is set before the request so the response is routed to
                // onNextSongsLoaded rather than replacing the list.
                isLoading = true
                currentPage++
                loadNextSongs()
            }

            override fun isLastPage(): Boolean = isLastPage

            override fun isLoading(): Boolean = isLoading

        })


    }

    private fun loadNextSongs() {
        // Example: with maxPage 2, a third scroll request makes currentPage 3, so no request is
        // sent; the footer is removed and paging stops.
        if (currentPage <= maxPage) {
            sharedPlaylistViewModel.getSharedFavouritePlaylist(userCode, currentPage)
        } else {
            adapter.removeLoadingFooter {}
            isLoading = false
            isLastPage = true
        }
    }

    /**
     * onSongsListChanged forwards songList results here while a later page is loading; this one
     * only appends, and a page with no songs changes nothing here.
     */
    private fun onNextSongsLoaded(songsListResponseBody: Resource<SongsListResponseModel>) {
        // An emission with null data and a non-error status, such as loading, matches neither
        // branch, so isLoading stays true and the later result still comes here.
        if (songsListResponseBody.data != null) {
            songsListResponseBody.data?.data?.takeIf {
                it.songs.isNullOrEmpty().not()
            }?.let { songsResponse ->
                // Tag each song with the shared playlist id
                songsResponse
                    .songs
                    ?.forEach {
                        it?.playlistId = "999997_$userCode"
                    }
                currentPage = songsResponse.page
                // The footer is removed before appending, and isLoading is cleared only once that
                // removal completes, so the listener cannot ask for another page while the footer
                // is still in the list.
                adapter.removeLoadingFooter {
                    isLoading = false
                    adapter.appendSongs(songs = songsResponse.songs.orEmpty()) {
                        setText()
                        // A footer is added again unless this page equals maxPage; for example,
                        // page 2 of 3 adds it and page 3 of 3 sets isLastPage.
                        if (songsResponse.page != maxPage) {
                            adapter.addLoadingFooter()
                        } else {
                            isLastPage = true
                        }
                    }
                }

            }
        } else if (songsListResponseBody.status == ResourceStatus.ERROR) {
            // On an error without data, the footer is removed and paging is re-enabled;
            // currentPage keeps its incremented value.
            adapter.removeLoadingFooter {}
            isLoading = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
