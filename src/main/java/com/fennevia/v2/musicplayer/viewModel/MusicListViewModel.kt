/*
 * Backs the songs tab: it holds favourite add/remove results and a shared favourites song list in
 * LiveData, returns repository LiveData for playlist and song fetches, and wraps analytics,
 * navigation and share-sheet actions. Network results arrive as Resource objects, either built by
 * Util.handleRetrofitResponse or as an ERROR Resource made here for an empty id or a thrown
 * exception, and the UI observes them. The like/dislike helpers rewrite a SongDetail's icon lists
 * through replaceActionInList. Every analytics helper catches its own exceptions and logs them
 * through AppLogger, so a failed event never reaches the caller.
 */
package com.fennevia.v2.musicplayer.viewModel

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.v2.common.checkCurrentDestinationFragment
import com.fennevia.v2.intermediatesharingscreen.ui.SharingScreenBottomSheetFragment
import com.fennevia.v2.musicplayer.fragment.MusicPlayerHomeFragmentDirections
import com.fennevia.v2.musicplayer.model.FavouritePostResponseModel
import com.fennevia.v2.musicplayer.model.Metadata
import com.fennevia.v2.musicplayer.model.Playlist
import com.fennevia.v2.musicplayer.model.PlaylistsModel
import com.fennevia.v2.musicplayer.model.SongDetail
import com.fennevia.v2.musicplayer.model.SongsListModel
import com.fennevia.v2.musicplayer.model.SongsListResponseModel
import com.fennevia.v2.musicplayer.repository.MusicRepositoryInterface
import com.fennevia.v2.musicplayer.util.Util
import defaults.DefaultValues
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import org.json.JSONObject
import network.Resource
import network.ResourceStatus

/**
 * Every analytics call goes through analyticsInstance?., so when it is null all events are
 * silently skipped and the rest of the class still works.
 */
class MusicListViewModel(
    private val musicRepository: MusicRepositoryInterface,
    private val analyticsInstance: Analytics?,
) : ViewModel() {

    /**
     * Gets one Resource per addToFav call, posted with postValue from a background thread. It is a
     * var, so observers attached to a replaced instance would stop receiving results.
     */
    var favouriteAddedResponseModelLiveData =
        MutableLiveData<Resource<FavouritePostResponseModel>>()
    /**
     * Gets one Resource per removeFromFav call, filled the same way as the add result.
     */
    var favouriteRemovedResponseModelLiveData =
        MutableLiveData<Resource<FavouritePostResponseModel>>()
    /**
     * Written only by getSharedFavouritePlaylist; the UI reads it through the read-only songList.
     */
    private val _songList = MutableLiveData<Resource<SongsListResponseModel>>()
    val songList: LiveData<Resource<SongsListResponseModel>> = _songList

    /**
     * Set by addToFav only after the repository call returns without throwing, but set by
     * removeFromFav before its request, so it changes there even when the request fails.
     */
    private var selectedSongDetail: SongDetail? = null

    /**
     * Launches on Dispatchers.IO in a new CoroutineScope rather than viewModelScope, so the
     * returned Job is not cancelled when the ViewModel is cleared. The result lands in
     * favouriteAddedResponseModelLiveData.
     */
    fun addToFav(id: String, songDetail: SongDetail?) = CoroutineScope(Dispatchers.IO).launch {
        // An empty id posts an ERROR Resource at once and never calls the repository.
        if (id.isEmpty()) {
            favouriteAddedResponseModelLiveData.postValue(
                Resource(
                    status = ResourceStatus.ERROR,
                    data = null,
                    message = "Song ID is Empty"
                )
            )
            return@launch
        }
        try {
            // If the repository throws, the catch posts an ERROR Resource whose message is the
            // exception message, which can be null.
            val addedResponse = musicRepository.addToFav(id)
            selectedSongDetail = songDetail
            favouriteAddedResponseModelLiveData.postValue(Util.handleRetrofitResponse(addedResponse))
        } catch (e: Exception) {
            favouriteAddedResponseModelLiveData.postValue(
                Resource(
                    status = ResourceStatus.ERROR, data = null, message = e.message
                )
            )
        }
    }

    /**
     * Mutates the passed SongDetail in place and returns the same reference; null in gives null
     * out. It replaces "DISLIKE" with "LIKE" in both icon lists and clears userLiked. For example,
     * visibleIcons ["SHARE","DISLIKE"] becomes ["SHARE","LIKE"].
     */
    fun changeSongActionsToDislike(songDetail: SongDetail?): SongDetail? {
        songDetail?.let {
            it.visibleIcons = replaceActionInList(it.visibleIcons, "DISLIKE", "LIKE")
        }
        songDetail?.let {
            it.kebabIcons = replaceActionInList(it.kebabIcons, "DISLIKE", "LIKE")
        }
        songDetail?.let {
            it.userLiked = false
        }
        return songDetail
    }

    /**
     * Mirror of changeSongActionsToDislike: it replaces "LIKE" with "DISLIKE" in both lists and
     * sets userLiked to true, changing the same object it returns.
     */
    fun changeSongActionsToLike(songDetail: SongDetail?): SongDetail? {
        songDetail?.let {
            it.visibleIcons = replaceActionInList(it.visibleIcons, "LIKE", "DISLIKE")
        }
        songDetail?.let {
            it.kebabIcons = replaceActionInList(it.kebabIcons, "LIKE", "DISLIKE")
        }
        songDetail?.let {
            it.userLiked = true
        }
        return songDetail
    }

    /**
     * Logs the add-to-favourite card impression. A failure in logEvent is caught and only written
     * to AppLogger.
     */
    fun fireEmptyCard() {
        try {
            analyticsInstance?.logEvent(
                "songsTab_add_to_favourite_card_impression", "user", "impression", "playlist"
            )
        } catch (e: Exception) {
            AppLogger.log("SONGSTAB_ADD_TO_FAVOURITE_CARD_IMPRESSION event error ${e}")
        }
    }

    /**
     * Maps isAccept to "yes" or "no" and sends that value both as attr3 and as suggested_playlist.
     * The String overload near the end of the class logs the same event name with a playlist label
     * instead.
     */
    fun fireEmptyCardCta(isAccept: Boolean) {
        try {
            val action = if (isAccept) {
                "yes"
            } else {
                "no"
            }
            analyticsInstance?.logEvent(
                "songsTab_add_to_favourite_card_cta",
                "user",
                "click",
                "playlist",
                attr3 = action,
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("suggested_playlist", action)
            )
        } catch (e: Exception) {
            AppLogger.log("Event error songstab_add_to_favourite_card_cta : $e")
        }
    }

    /**
     * Generic songs-tab click event that treats attr2 as the song id and attr1 as the god id. For
     * example, playlistType "USER_DEFINED" with isFav true gives attr5 "yes" and attr6
     * "favourites". isFav null or false gives "no", and any other type gives "others".
     */
    fun fireEvent(
        eventName: String,
        attr1: String = "",
        attr2: String = "",
        playlistId: String = "",
        isFav: Boolean? = false,
        playlistType: String? = ""
    ) {
        try {
            // When DefaultValues.shubhMantraSong is null, its ?.id is null and cannot equal the
            // non-null attr2, so only the audioId check can match. attr4 below compares with
            // audioId alone.
            val isShubhamantraSong =
                if (attr2 == DefaultValues.audioId || attr2 == DefaultValues.shubhMantraSong?.id) {
                    true
                } else {
                    false
                }
            // The same USER_DEFINED-to-"favourites" mapping is repeated in fireSwipeEvent.
            // firePlaylistShare maps the same type to "yes"/"no" instead.
            val isFavouritesText =
                if (playlistType == "USER_DEFINED") "favourites" else "others"
            val isFavouritePlaylistText = if (isFav == true) "yes" else "no"
            analyticsInstance?.logEvent(
                eventName,
                "user",
                "click",
                "playlist",
                location = "songsTab",
                attr1 = attr1,
                attr2 = attr2,
                attr3 = playlistId,
                attr4 = (attr2 == DefaultValues.audioId).toString(),
                attr5 = isFavouritePlaylistText, // fav playlist yes no
                attr6 = isFavouritesText, // favourites and others
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("song_id", attr2).put("god_id", attr1)
                    .put("playlist_id", playlistId).put("is_shubhmantra", isShubhamantraSong.toString())
                    .put("is_favourite", isFavouritePlaylistText)
                    .put("playlist_type", isFavouritesText)
            )
        } catch (e: Exception) {
            AppLogger.log("$eventName event error $e")
        }
    }

    /**
     * Runs inside viewModelScope, so the returned Job is cancelled with the ViewModel. A null
     * songDetail still logs the event: audioTypes.toString() gives "null", and the JSON god_id and
     * song_id keys are left out because org.json drops keys put with a null value.
     */
    fun fireKebabEvent(songDetail: SongDetail?, source: String) = viewModelScope.launch {
        try {
            analyticsInstance?.logEvent(
                "song_kebab",
                "user",
                "click",
                "app",
                attr1 = source,
                attr2 = songDetail?.godId,
                attr3 = songDetail?.id,
                attr4 = songDetail?.audioTypes.toString(),
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("god_id", songDetail?.godId)
                    .put("song_id", songDetail?.id)
                    .put("song_category", Util.getJsonArray(songDetail?.audioTypes))
                    .put("source_location", source)
            )
        } catch (e: Exception) {
            AppLogger.log("SONG_KEBAB event error ${e}")
        }
    }

    /**
     * Logged with actor "app" and a null action, unlike the user-click events. source_location
     * carries the fixed value "songs_tab" in attr1 and app_property.
     */
    fun fireLikeSuccess(songDetail: SongDetail?) = viewModelScope.launch {
        try {
            analyticsInstance?.logEvent(
                "song_like_success",
                "app",
                null,
                "app",
                attr1 = "songs_tab",
                attr2 = songDetail?.godId,
                attr3 = songDetail?.id,
                attr4 = songDetail?.audioTypes.toString(),
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("god_id", songDetail?.godId)
                    .put("song_id", songDetail?.id)
                    .put("song_category", Util.getJsonArray(songDetail?.audioTypes))
                    .put("app_property", "songs_tab")
            )
        } catch (e: Exception) {
            AppLogger.log("SONG_LIKE_SUCCESS event error ${e}")
        }
    }

    /**
     * Sends godId, playlistId and the raw playlistType both as attributes and as Mixpanel
     * properties. Null ids are left out of the JSON object.
     */
    fun firePlayAllEvent(godId: String?, playlistId: String?, playlistType: String) {
        try {
            analyticsInstance?.logEvent(
                "songsTab_playAll",
                "user",
                "click",
                "musicPlayer",
                attr1 = godId,
                attr2 = playlistId,
                attr3 = playlistType,
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("god_id", godId)
                    .put("playlist_id", playlistId).put("playlist_type", playlistType)
            )
        } catch (e: Exception) {
            AppLogger.log("SONGSTAB_PLAYALL event error ${e}")
        }
    }

    /**
     * Here USER_DEFINED maps to "yes" for is_favourite, and every other type maps to "no".
     */
    fun firePlaylistShare(playlistType: String, godId: String?) {
        try {
            val isFavouritePlaylistText =
                if (playlistType == "USER_DEFINED") "yes" else "no"
            analyticsInstance?.logEvent(
                "songsTab_share",
                "user",
                "click",
                "playlist",
                attr1 = godId,
                attr4 = isFavouritePlaylistText,
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("god_id", godId)
                    .put("is_favourite", isFavouritePlaylistText)
            )
        } catch (e: Exception) {
            AppLogger.log("SONGSTAB_SHARE event error $e")
        }
    }

    /**
     * The like or dislike action string passes straight through as attr1. appProperty fills both
     * attr2 and the JSON app_property.
     */
    fun fireRepeatLikeDislike(action: String, songDetail: SongDetail?, appProperty: String) =
        viewModelScope.launch {
            try {
                analyticsInstance?.logEvent(
                    "song_like",
                    "user",
                    "click",
                    "app",
                    attr1 = action,
                    attr2 = appProperty,
                    attr3 = songDetail?.godId,
                    attr4 = songDetail?.id,
                    attr5 = songDetail?.audioTypes.toString(),
                    isMixpanelEvent = true,
                    mixpanel = JSONObject().put("god_id", songDetail?.godId)
                        .put("song_id", songDetail?.id)
                        .put("song_category", Util.getJsonArray(songDetail?.audioTypes))
                        .put("app_property", appProperty)
                )
            } catch (e: Exception) {
                AppLogger.log("SONG_LIKE event error ${e}")
            }
        }

    /**
     * Click counterpart of sendSongCategoryImpression. attr2 is passed before attr1, but both are
     * named arguments, so the order has no effect.
     */
    fun fireSongCategoryEvent(godId: String?, songCategory: String?) {
        try {
            val eventAddlData = JSONObject().put("god_id", godId)
                .put("song_category", songCategory)
            analyticsInstance?.logEvent(
                "songsTab_songCategory",
                "app",
                "click",
                "internal",
                attr2 = songCategory,
                attr1 = godId,
                isMixpanelEvent = true,
                mixpanel = eventAddlData,
            )
        } catch (e: Exception) {
            AppLogger.log("SONGSTAB_SONGCATEGORY event error ${e}")
        }
    }

    /**
     * playlistType is sent twice: as the favourites/others label in attr3 and raw in attr4. With
     * the default "" it counts as "others".
     */
    fun fireSwipeEvent(direction: String, playlistType: String = "", godId: String?) {
        try {
            val isFavourites = if (playlistType == "USER_DEFINED") "favourites" else "others"
            analyticsInstance?.logEvent(
                "playlist_swipe_vertical",
                "user",
                "click",
                "playlist",
                attr1 = direction,
                attr2 = "songsTab",
                attr3 = isFavourites,
                attr4 = playlistType,
                attr5 = godId,
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("swipe_nature", direction)
                    .put("source_location", "songsTab")
                    .put("source_location_detail_2", isFavourites)
                    .put("source_location_detail_3", playlistType)
                    .put("god_id", godId)
            )
        } catch (e: Exception) {
            AppLogger.log("PLAYLIST_SWIPE_VERTICAL event error $e")
        }
    }

    /**
     * Reads cached playlists through the repository on Dispatchers.Default. It returns the
     * metadata plus the first playlist whose type is USER_DEFINED, even though the local name says
     * trending. If the DB read throws, playlistModel is null and the result is Pair(null, null).
     * With metadata but no USER_DEFINED playlist, the result is Pair(metadata, null).
     */
    suspend fun getAllPlaylist(): Pair<Metadata?, Playlist?> = withContext(viewModelScope.coroutineContext + Dispatchers.Default){
        // The let gives a label, so each branch can return its Pair with return@let.
        return@withContext let {
            val playlistModel: PlaylistsModel? = try {
                musicRepository.getPlaylistFromDB()
            } catch (e:Exception){
                null
            }
            try {
                val trendingPlaylist =
                    playlistModel?.playlists?.firstOrNull { it?.playlistType == "USER_DEFINED" }
                return@let Pair(playlistModel?.metadata, trendingPlaylist)
            }catch (e:Exception){
                return@let  Pair(null, null)
            }
        }
    }

    /**
     * Page number is passed straight through, and the return type is whatever the repository
     * returns.
     */
    fun getFavouritePlaylist(page: Int) = musicRepository.getFavouritePlaylist(page)

    /**
     * An empty godId returns a MutableLiveData that already holds an ERROR Resource, so an
     * observer gets it as soon as it subscribes; its message says Playlist Id even here. Otherwise
     * the repository is called with "" as its second argument.
     */
    fun getMandirSongs(
        godId: String,
        page: Int,
        audioType: String = ""
    ): LiveData<Resource<SongsListModel>> {
        return if (godId.isEmpty()) {
            MutableLiveData<Resource<SongsListModel>>(
                Resource(
                    status = ResourceStatus.ERROR, data = null, message = "Playlist Id can't be empty"
                )
            )
        } else {
            musicRepository.getMandirSongs(godId, "", page, audioType)
        }
    }

    /**
     * Same guard pattern as getSongs. An empty id never reaches the repository, and the ERROR
     * value is delivered when the LiveData is first observed.
     */
    fun getPlaylistMetadata(playlistId: String): LiveData<Resource<PlaylistsModel>> {
        return if (playlistId.isEmpty()) {
            MutableLiveData<Resource<PlaylistsModel>>(
                Resource(
                    status = ResourceStatus.ERROR,
                    data = null,
                    message = "Playlist Id can't be empty"
                )
            )
        } else {
            musicRepository.getPlaylistDetail(playlistId)
        }
    }

    /**
     * Unlike addToFav, this runs in viewModelScope and posts into _songList. Callers must observe
     * songList to see the result, because the returned Job carries no data.
     */
    fun getSharedFavouritePlaylist(userCode: String, page: Int) = viewModelScope.launch {
        // An empty userCode posts an ERROR Resource without calling the repository.
        if (userCode.isEmpty()) {
            _songList.postValue(
                Resource(
                    status = ResourceStatus.ERROR,
                    data = null,
                    message = "user code is empty"
                )
            )
            return@launch
        }
        try {
            val addedResponse = musicRepository.getSharedFavouritePlaylist(userCode, page)
            _songList.postValue(Util.handleRetrofitResponse(addedResponse))
        } catch (e: Exception) {
            _songList.postValue(
                Resource(
                    status = ResourceStatus.ERROR, data = null, message = e.message
                )
            )
        }
    }

    /**
     * Same contract as getMandirSongs, but keyed by playlistId. The repository gets "" as its
     * second argument and the optional audioType filter.
     */
    fun getSongs(
        playlistId: String, page: Int, audioType: String = ""
    ): LiveData<Resource<SongsListModel>> {
        return if (playlistId.isEmpty()) {
            MutableLiveData<Resource<SongsListModel>>(
                Resource(
                    status = ResourceStatus.ERROR, data = null, message = "Playlist Id can't be empty"
                )
            )
        } else {
            musicRepository.getSongs(playlistId, "", page, audioType)
        }
    }

    /**
     * Pass-through to the repository with no empty or range check on page.
     */
    fun getTrendingPlaylist(page: Int) = musicRepository.getTrendingPlaylist(page)

    /**
     * Navigates only when checkCurrentDestinationFragment reports fragment_music_player.
     * NavController.navigate throws IllegalArgumentException when an action is not reachable from
     * the current destination, for example after a quick double tap.
     */
    fun goToLyrics(songDetail: SongDetail, playlistId: String?, navController: NavController) {
        if (navController.checkCurrentDestinationFragment(R.id.fragment_music_player)) {
            val action = MusicPlayerHomeFragmentDirections.actionFragmentMusicPlayerToMusicLyricsFragment(
                "songsTab",
                playlistId
            )
            // songDetail is set on the Directions object after creation because it is not one of
            // the constructor arguments.
            action.songDetail = songDetail
            navController.navigate(action)
        }
    }

    /**
     * Builds a Bundle keyed by SOURCE and "song_detail", fires songsTab_songAlarm, then navigates
     * to the global alarm sheet. The event is sent as playlistId songDetail.deeplink.toString(),
     * which is "null" when the deeplink is null. Navigation failures are caught and logged.
     */
    fun openAlarm(
        songDetail: SongDetail, playlistId: String?, playlistType: String, navController: NavController
    ) {
        try {
            val bundle = Bundle().apply {
                putString(SOURCE, "music_v2")
                putSerializable("song_detail", songDetail)
            }
            fireEvent(
                "songsTab_songAlarm",
                attr1 = songDetail.godId ?: "",
                attr2 = songDetail.id.toString(),
                playlistId = songDetail.deeplink.toString(),
                isFav = songDetail.userLiked,
                playlistType = playlistType
            )
            navController.navigate(
                R.id.action_global_alarmBottomSheet2, bundle, null, null
            )
        } catch (e: Exception) {
            AppLogger.log("openAlarm error $e")
        }
    }

    /**
     * Posts the removal result to favouriteRemovedResponseModelLiveData, with the same empty-id
     * guard and exception handling as addToFav. It also runs in a standalone IO scope.
     */
    fun removeFromFav(id: String, songDetail: SongDetail) = CoroutineScope(Dispatchers.IO).launch {
        if (id.isEmpty()) {
            favouriteRemovedResponseModelLiveData.postValue(
                Resource(
                    status = ResourceStatus.ERROR,
                    data = null,
                    message = "Song ID is Empty"
                )
            )
            return@launch
        }
        try {
            selectedSongDetail = songDetail
            val addedResponse = musicRepository.removeFrom(id)
            favouriteRemovedResponseModelLiveData.postValue(
                Util.handleRetrofitResponse(
                    addedResponse
                )
            )
        } catch (e: Exception) {
            favouriteRemovedResponseModelLiveData.postValue(
                Resource(
                    status = ResourceStatus.ERROR, data = null, message = e.message
                )
            )
        }
    }

    /**
     * JSONObject.put returns the same object, so the chain inside apply keeps adding to
     * eventAddlData. A null playlistId leaves playlist_id out of the Mixpanel payload, but attr1
     * to attr4 are still sent.
     */
    fun sendImpressionEvent(
        source: String,
        sourceId: String,
        featureAccessed: String,
        playlistType: String,
        playlistId: String?
    ) {
        try {
            val eventAddlData = JSONObject().apply {
                put("source_location", source)
                put("source_id", sourceId)
                put("feature_accessed", featureAccessed)
                    .put("playlist_type", playlistType).put("playlist_id", playlistId)
            }
            analyticsInstance?.logEvent(
                "songsTab_impression",
                "user",
                "impression",
                "mandir",
                location = "songsTab",
                attr1 = source,
                attr2 = sourceId,
                attr3 = featureAccessed,
                attr4 = playlistType,
                isMixpanelEvent = true,
                mixpanel = eventAddlData,
            )
        } catch (e: Exception) {
            AppLogger.log("SONGSTAB_IMPRESSION event error ${e}")
        }
    }

    /**
     * Impression counterpart of fireSongCategoryEvent. Null godId or songCategory keys are left
     * out of the JSON object.
     */
    fun sendSongCategoryImpression(godId: String?, songCategory: String?) {
        try {
            val eventAddlData =
                JSONObject().put("god_id", godId).put("song_category", songCategory)
            analyticsInstance?.logEvent(
                "songsTab_songCategory_impression",
                "app",
                "impression",
                "internal",
                attr2 = songCategory,
                attr1 = godId,
                isMixpanelEvent = true,
                mixpanel = eventAddlData
            )
        } catch (e: Exception) {
            AppLogger.log("SONGSTAB_SONGCATEGORY_IMPRESSION event error ${e}")
        }
    }

    /**
     * Opens the share sheet on the given FragmentManager with tag "share_screen". It uses VIDEO
     * with the preview URL when previewVideoUrl is non-empty, and TEXT with no media URL
     * otherwise. The sheet is only created when song id is non-null, but songsTab_songShare is
     * fired either way, with "null" as the id text in that case.
     */
    fun shareSong(songDetail: SongDetail, playlistType: String, childFragmentManager: FragmentManager) {
        try {
            // toString() on these nullable fields puts the text "null" into the share metadata
            // when a field is missing.
            val title = songDetail.title.toString()
            val singer = songDetail.singer.toString()
            val audioType = songDetail.audioTypes.toString()
            val metaData: HashMap<String, String> =
                hashMapOf(
                    "title" to title, "singer" to singer, "audio_type" to audioType
                )
            var shareScreen: SharingScreenBottomSheetFragment? = null
            if (songDetail.previewVideoUrl.isNullOrEmpty()) {
                songDetail.id?.let {
                    shareScreen = SharingScreenBottomSheetFragment(
                        functionality = "music",
                        subFunctionality = "song",
                        version = "1",
                        metadata = metaData,
                        identifier = it,
                        deeplink = songDetail.deeplink,
                        mediaUrl = null,
                        mediaType = "TEXT",
                        source = "songsTab"
                    )
                    shareScreen?.setAttrs(attr1 = songDetail.id, attr2 = songDetail.godId)
                    shareScreen?.show(childFragmentManager, "share_screen")
                }
            } else {
                songDetail.id?.let {
                    shareScreen = SharingScreenBottomSheetFragment(
                        functionality = "music",
                        subFunctionality = "song",
                        version = "1",
                        metadata = metaData,
                        identifier = it,
                        deeplink = songDetail.deeplink,
                        mediaUrl = songDetail.previewVideoUrl,
                        mediaType = "VIDEO",
                        source = "songsTab"
                    )
                    shareScreen?.setAttrs(attr1 = songDetail.id, attr2 = songDetail.godId)
                    shareScreen?.show(childFragmentManager, "share_screen")
                }
            }
            fireEvent(
                "songsTab_songShare",
                songDetail.godId ?: "",
                songDetail.id.toString(),
                isFav = songDetail.userLiked,
                playlistType = playlistType
            )
        } catch (e: Exception) {
            AppLogger.log("share song error : $e")
        }
    }

    /**
     * Replaces only the first occurrence, because indexOf stops at the first match. For example,
     * ["LIKE","SHARE","LIKE"] with LIKE→DISLIKE gives ["DISLIKE","SHARE","LIKE"]. When the action
     * is absent, the list is null, or anything throws, the original reference is returned
     * unchanged.
     */
    fun replaceActionInList(
        actions: List<String>?, oldAction: String, newAction: String
    ): List<String>? {
        var updatedActions = actions
        try {
            // indexOf gives -1 when the action is not in the list
            val indexOfActionToBeReplaced = actions?.indexOf(oldAction) ?: -1
            if (indexOfActionToBeReplaced != -1) {
                // Create a new list to avoid modifying the original list
                val newList = actions?.let { ArrayList(it) }
                newList?.set(indexOfActionToBeReplaced, newAction)
                // toList() returns a read-only copy, so callers cannot mutate the result through
                // this reference.
                updatedActions = newList?.toList()
            }
        } catch (e: Exception) {
        }
        return updatedActions
    }

    /**
     * Overload chosen by a String argument. It logs the same event name as the Boolean version,
     * but sends the given playlist text as attr3 and suggested_playlist.
     */
    fun fireEmptyCardCta(trendingPlaylist: String) {
        try {
            analyticsInstance?.logEvent(
                "songsTab_add_to_favourite_card_cta",
                "user",
                "click",
                "playlist",
                attr3 = trendingPlaylist,
                isMixpanelEvent = true,
                mixpanel = JSONObject().put("suggested_playlist", trendingPlaylist)
            )
        } catch (e: Exception) {
            AppLogger.log("SONGSTAB_ADD_TO_FAVOURITE_CARD_CTA event error $e")
        }
    }

    /**
     * These are mutable vars on the companion, so a change is seen by every instance and by every
     * other reader of these keys. Within this class, SOURCE is used as the bundle key in
     * openAlarm.
     */
    companion object {
        var SOURCE = "source"
        var GOD_ID = "godId"
        var SONG_ID = "song_id"
        var SONG_TITLE = "title"
        var SONG_URL = "audioUrl"
        var THUMB_URL = "thumbUrl"
        var DEEPLINK = "deeplink"
        var GOD_NAME = "godName"
    }
}
