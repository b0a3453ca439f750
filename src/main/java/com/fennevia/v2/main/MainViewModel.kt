/*
 * Sits between the app's screens and a media-browser music service: it turns UI actions into
 * transport-control calls and turns the service's playlist and playback state back into LiveData.
 * Playback state and the current song come straight from MusicServiceConnection. A coroutine
 * started at construction polls that state every 100 ms to keep position and duration LiveData
 * current, and onCleared cancels it. Favourite add and remove calls run on IO coroutines and
 * report through Resource-wrapped LiveData, while mantra, alarm, profile and song lookups pass
 * through to repositories. It also builds ExoPlayer media sources, choosing HLS or progressive
 * loading by URL, logs playback analytics through a local logEvent adapter, and shows the app exit
 * dialog.
 */
package com.fennevia.v2.main

import android.app.Activity
import android.app.AlertDialog
import android.app.Notification
import android.content.Context
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.gson.Gson
import com.fennevia.R
import com.fennevia.helper.Analytics
import com.fennevia.helper.DeviceDetails
import com.fennevia.model.SelectGodModel
import com.fennevia.rewards.model.UserDetails
import com.fennevia.v2.aartiMode.AartiMode
import com.fennevia.v2.common.getCohortId
import com.fennevia.v2.m3u8.repository.M3u8Repository
import com.fennevia.v2.m3u8.util.M3u8VideoUtils
import com.fennevia.v2.mandirHome.repo.MainMandirRepository
import com.fennevia.v2.monetisation.offerings.model.astroFeed.ShowBottomSheet
import com.fennevia.v2.musicplayer.exoplayer.MusicService
import com.fennevia.v2.musicplayer.exoplayer.MusicServiceConnection
import com.fennevia.v2.musicplayer.model.FavouritePostResponseModel
import com.fennevia.v2.musicplayer.model.SongDetail
import com.fennevia.v2.musicplayer.model.SongInfoModel
import com.fennevia.v2.musicplayer.repository.MusicRepositoryInterface
import com.fennevia.v2.musicplayer.util.Util
import com.fennevia.v2.pip.data.model.FloatingVideoResponse
import com.fennevia.v2.pip.ui.usecase.FloatingVideoUseCase
import com.fennevia.v2.profile.domain.usecase.GetProfileUseCase
import com.fennevia.v2.shubhmantra.model.ShubhMantraResponseModel
import com.fennevia.v2.shubhmantra.repo.ShubhMantraRepository
import com.fennevia.v2.uicomponents.FileDownloadWorker
import com.fennevia.v2.uicomponents.SingleLiveEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.preferences.AppPreferences
import network.Resource
import alarm.AlarmDatabaseProvider
import logging.AppLogger

/**
 * All collaborators arrive through the constructor; cacheDataSource backs every media source built
 * here, HLS and progressive alike, and exoPlayer is only touched by addSongsToExoPlayer.
 */
class MainViewModel(
    val prefsInstance: AppPreferences,
    val gson: Gson,
    val analyticsInstance: Analytics,
    private val musicRepository: MusicRepositoryInterface,
    val musicServiceConnection: MusicServiceConnection,
    val aartiMode: AartiMode,
    val exoPlayer: ExoPlayer,
    val shubhMantraRepository: ShubhMantraRepository,
    private val cacheDataSource: CacheDataSource.Factory,
    private val alarmDatabaseProvider: AlarmDatabaseProvider,
    private val getProfileUseCase: GetProfileUseCase,
    private val m3u8Repository: M3u8Repository,
    private val floatingVideoUseCase: FloatingVideoUseCase,
    private val mainMandirRepository: MainMandirRepository
) : ViewModel() {


    var showBottomSheet = MutableLiveData<ShowBottomSheet?>()
    var hidBottomSheet = MutableLiveData<Boolean>()
    var updateAstrologers = MutableLiveData<Boolean>()
    val dismissLogin=MutableLiveData<Boolean>()
    var ignorePlaySongEvent: Boolean = false
    var updateMiniPlayer = MutableLiveData<SongDetail>()
    var playingGodId = MutableLiveData<String>()
    private val _mediaItems = MutableLiveData<List<SongDetail?>>()
    /**
     * This is the connection's own LiveData, read by pauseMediaPlayer, resumeMusicPlayer,
     * playOrToggleSong and the position poller.
     */
    val playbackState = musicServiceConnection.playbackState
    var curPlayingSong = musicServiceConnection.curPlayingSong
    var repeatMode = MutableLiveData<Int>()
    var onSongCompleted = musicServiceConnection.onSongCompleted
    var toolTipGlobalExitSongCount: Int = 3
    var toolTipGlobalExitDismissCount: Int = 3
    val isConnected = musicServiceConnection.isConnect
    var userUploadedGod: Boolean = false
    /**
     * Only read to fill is_buffered in the full-song event: true gives "buffered", false gives
     * "smooth_playback".
     */
    var curSongBuffered: Boolean = false
    var curSongSinger: String? = null
    var isSongAutoPlayed: Boolean = false
    val mediaItems: LiveData<List<SongDetail?>> = _mediaItems

    var stopCurrentSongAfterFinished = false
    var pressedPauseButton: Boolean = false
    /**
     * Replaced by a fresh copy each time the service delivers children in subscribe.
     */
    private var playlistSongs = ArrayList<SongDetail?>()
    var isSongPlayed: Boolean = false
    var isSongFavAddedOrRemoved: Boolean = false

    var isFirstAvatarLoaded: Boolean = false
    var isSingleSongLoaded: Boolean = false
    /**
     * Posted by the poller whenever the computed position changes; playOrToggleSong also reads it
     * to seek after starting a song with isSeekTo.
     */
    val curPlayerPosition = MutableLiveData<Long>()
    val curSongDuration = MutableLiveData<Long>()
    var isMusicCompleteToolTipShowing: Boolean = false
    val isLoginFinished = MutableLiveData<Boolean>()
    val isLogoutFinished = MutableLiveData<Boolean>()
    val isGuestUserLoginFinished = MutableLiveData<Boolean>()
    val isSocialLogoutFinished = SingleLiveEvent<Boolean>()
    val paymentSuccessful = SingleLiveEvent<Boolean>()
    var networkReconnectedListener: (() -> Unit)? = null
    var currentGodIndex = ObservableInt(0)
    var hideMusicImage = MutableLiveData(true)
    var hideFlowerImage = MutableLiveData(false)
    var isLoginFinishedForMusic = MutableLiveData<Boolean>()
    var isLogoutFinishedForMusic = MutableLiveData<Boolean>()
    var isMusicBannerShown = false
    val shouldGiveLoginReward = MutableLiveData<Boolean>()
    var observeSavedState = false
    private val _showProgressBarOnShare = MutableLiveData<Boolean>(false)
    val showProgressBarOnShare : LiveData<Boolean> = _showProgressBarOnShare
    var playerState = "music_player"
    val props: JSONObject = JSONObject()
    /**
     * Set by seekTo and cleared by the completion branch of playOrToggleSong, where true makes the
     * full-song event carry "false" as its organic value.
     */
    private var seek: Boolean? = false
    /**
     * Sent as the organic field by recordPlayerEvents, separately from that method's own source
     * parameter.
     */
    var source = "organic"
    var sourceId = ""
    /**
     * Filled by setBundleFromDeeplink; keys from earlier links stay until a later link carries the
     * same key, and a null bundle makes those writes do nothing.
     */
    var deeplinkArguments: Bundle? = Bundle()
    var selectedSongDetailForLike: SongDetail? = null
    var selectedSongDetailBeforeLogin: SongDetail? = null
    var featureAccessed = ""
    var curSongCategory: String = "all"
    /**
     * Supplies the song id, god id, categories, lyrics URL, like state and size used by the
     * analytics events here; setCurPlaySongNull posts null to it.
     */
    var curPlayingSongDetail = MutableLiveData<SongDetail>()
    var readFilePermissionAccepted = SingleLiveEvent<Boolean>()
    var favouriteAddedResponseModelLiveData = MutableLiveData<Resource<FavouritePostResponseModel?>>()
    var favouriteRemovedResponseModelLiveData =
        MutableLiveData<Resource<FavouritePostResponseModel?>>()
    var favouriteAddedFromListResponseModelLiveData =
        MutableLiveData<Resource<FavouritePostResponseModel?>>()
    var favouriteRemovedFromListResponseModelLiveData =
        MutableLiveData<Resource<FavouritePostResponseModel?>>()
    var isGodListUpdated = MutableLiveData<Boolean>()
    var selectedRepeatMode = "PLAY_NEXT"
    var dismissBottomSheet = MutableLiveData<Boolean>()
    var shouldShowMusicToolTip = true
    var musicPlayerNotification = Notification()
    var musicPlayerSongLimit = 5

    /**
     * Logs playSong_completed. The props always carry source_location "songsTab", while the
     * sourceLocation argument goes out as the organic field and isOrganic as both the organic prop
     * and songType. The aartiModeState field carries curSongCategory and stopType carries the
     * aarti yes or no. Missing song or god ids become empty strings in props.
     */
    private fun fireFullSongEvent(songId: String?, godId: String?, sourceLocation: String? = "", isOrganic: String? = "true"){
        val obj=JSONObject().put("source_location", "songsTab")
            .put("god_id", godId?:"")
        obj.put("song_id", songId?:"")
        obj.put("organic", isOrganic)
        obj.put("aarti_mode_state", if (aartiMode.isEnabled == true) "yes" else "no")
        analyticsInstance.logEvent(
            eventName = "playSong_completed",
            eventType = "app",
            eventCategory = "internal",
            organic = sourceLocation,
            songId = songId,
            godId = godId,
            songType = isOrganic,
            aartiModeState = curSongCategory,
            stopType = if (aartiMode.isEnabled == true) "yes" else "no",
            clevertapEvent = true,
            clevertap = "playSong_completed_clevertap",
            isFirebaseEvent = true,
            props = obj.put("is_favourite", if (curPlayingSongDetail.value?.userLiked == true) "yes" else "no")
                .put("is_buffered", if (curSongBuffered) "buffered" else "smooth_playback")
                .put("song_size", curPlayingSongDetail.value?.songSize)
                .put("cohort_id", prefsInstance.getCohortId())
        )
    }

    /**
     * Forwards to the service only; the repeatMode LiveData is not updated here.
     */
    fun setRepeatMode(repeatMode: Int) {
        musicServiceConnection.transportControls.setRepeatMode(repeatMode)
    }


    /**
     * Must stay declared above the init block: Kotlin runs property initializers and init blocks
     * top to bottom, so a declaration with = null placed after init would overwrite the job
     * started there.
     */
    private var positionJob: Job? = null

    init {
        // Polling starts as soon as the view model exists, before any screen observes the position
        // LiveData.
        updateCurrentPlayerPosition()
    }

    fun pauseMediaPlayer(){
        // Only STATE_PLAYING leads to a pause; a buffering song is left alone.
        if (playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING) {
            musicServiceConnection.transportControls.pause()
        }
    }

    var playOrToggleSong = MutableLiveData<Boolean>()

    /**
     * Acts on the current song when the requested one is already loaded, and otherwise starts the
     * requested one by media id. Loaded means the state is buffering, playing or paused and
     * curPlayingSong's media id equals mediaItem.id. For example, tapping the playing song with
     * toggle true pauses it and logs pauseSong, while with toggle false it only logs pauseSong.
     */
    fun playOrToggleSong(
        mediaItem: SongDetail, toggle: Boolean = false, source: String? = "songsTab", musicSource: String = "",
        isSeekTo: Boolean = false, playerState: String = ""
    ) {
        // An empty musicSource keeps whatever source the connection already holds.
        if (musicSource.isNotEmpty()) {
            musicServiceConnection.source = musicSource
        }
        // Overwritten on every call, so a caller that omits playerState leaves it as an empty
        // string.
        this.playerState = playerState
        val isPrepared = playbackState.value?.let {
            it.state == PlaybackStateCompat.STATE_BUFFERING || it.state == PlaybackStateCompat.STATE_PLAYING ||
                it.state == PlaybackStateCompat.STATE_PAUSED
        } ?: false
        if (isPrepared && mediaItem.id == curPlayingSong.value?.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID)) {
            playbackState.value?.let {
                when {
                    //pause
                    it.state == PlaybackStateCompat.STATE_BUFFERING || it.state == PlaybackStateCompat.STATE_PLAYING -> {
                        if (toggle) musicServiceConnection.transportControls.pause()
                        firePauseSongEvent(source, if (pressedPauseButton) "user_action" else "organic")
                    }
                    //play
                    (it.actions and PlaybackStateCompat.ACTION_PLAY) != 0L ||
                        ((it.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L && it.state == PlaybackStateCompat.STATE_PAUSED) -> {
                        // With isSeekTo set, play is not sent, but both flags below are still
                        // reset.
                        if (!isSeekTo) {
                            musicServiceConnection.transportControls.play()
                        }
                        isSongAutoPlayed = false
                        pressedPauseButton = false
                    }
                    //completed
                    it.state == PlaybackStateCompat.STATE_FAST_FORWARDING -> {
                        // Marks the next start as automatic and logs stopSong. It then logs the
                        // full-song event as non-organic if a seek happened during this song, and
                        // resets seek so the next song starts unmarked.
                        isSongAutoPlayed = true
                        pressedPauseButton = false
                        recordPlayerEvents("stopSong")
                        if (seek == true) {
                            fireFullSongEvent(
                                songId = curPlayingSong.value?.description?.mediaId,
                                godId = playingGodId.value.toString(),
                                source,
                                "false"
                            )
                        } else {
                            fireFullSongEvent(
                                songId = curPlayingSong.value?.description?.mediaId,
                                godId = playingGodId.value.toString(),
                                source
                            )
                        }
                        seek = false
                    }
                }
            }
        } else {
            mediaItem.id
            mediaItem.id?.let {
                // A null or empty id starts nothing and logs nothing.
                if (it.isNotEmpty()) {
                    try {
                        // Any exception from starting or seeking is logged and not rethrown.
                        musicServiceConnection.transportControls.playFromMediaId(mediaItem.id, null)
                        if (isSeekTo) {
                            // Seeks to the last value the poller posted; if none has been posted,
                            // the seek is skipped.
                            curPlayerPosition.value?.let { it1 ->
                                musicServiceConnection.transportControls.seekTo(
                                    it1
                                )
                            }
                        }
                    } catch (e: Exception) {
                        AppLogger.logError("playOrToggleSong error : $e")
                    }
                }
            }
        }
    }

    /**
     * Maps a source name to a tab name. For example, "calendar" gives "mahabhandarTab" and
     * "songsTab" passes through unchanged, while any unlisted name, including an empty one, gives
     * "legacyInterface".
     */
    fun bottomNav(source: String): String {
        return when (source) {
            "homeFeed" -> "feedTab"
            "calendar" ->"mahabhandarTab"
            "songsTab" ->"songsTab"
            "playlist" ->"legacyTempleTab"
            else -> "legacyInterface"
        }
    }


    /**
     * Logs a player event for curPlayingSongDetail. The source argument becomes the
     * source_location prop, and the view model's source field is sent as organic. The
     * aartiModeState field is filled only for stopSong, though the prop always carries the aarti
     * state. lyrics_available is "no" for a null or empty lyrics URL.
     */
    private fun recordPlayerEvents(eventName: String, source: String = "music_player") {
        analyticsInstance.logEvent(
            eventName = eventName,
            eventType = "app",
            eventCategory = "internal",
            organic = this.source,
            songId =curPlayingSongDetail.value?.id,
            godId =curPlayingSongDetail.value?.godId,
            songType =curPlayingSongDetail.value?.audioTypes.toString() ,
            aartiModeState = if (eventName == "stopSong") if (aartiMode.isEnabled == true) "yes" else "no" else "",
            clevertapEvent = false,
            isFirebaseEvent = true,
            props = JSONObject().put("aarti_mode_state", if (aartiMode.isEnabled == true) "yes" else "no")
                .put("lyrics_available", if (curPlayingSongDetail.value?.lyricsUrl.isNullOrEmpty()) "no" else "yes")
                .put("song_id", curPlayingSongDetail.value?.id)
                .put("god_id", curPlayingSongDetail.value?.godId)
                .put("song_category", Util.getJsonArrayOnMainThread(curPlayingSongDetail.value?.audioTypes))
                .put("source_location", source),
        )
    }

    /**
     * Marks the current song as seeked; the completion branch of playOrToggleSong reads this to
     * log the full-song event as non-organic.
     */
    fun seekTo(pos: Long) {
        musicServiceConnection.transportControls.seekTo(pos)
        seek = true
    }

    /**
     * A logged-in user gets the stored userId and everyone else gets guestUserId, each read with
     * an empty-string default.
     */
    val userId: String
        get() {
            return if (prefsInstance.sharedPreferences.getBoolean("is_user_logged_in", false)) {
                prefsInstance.get("userId", "").toString()
            } else {
                prefsInstance.get("guestUserId", "").toString()
            }
        }

    fun getMusicExperimentProperty(): String {
        // A true mandir_music_experiment flag gives "v2"; any other value gives "v1".
        return if (prefsInstance.getBoolean("mandir_music_experiment")) "v2" else "v1"
    }

    fun getCurrentPlayingSong(): MediaMetadataCompat? {
        return musicServiceConnection.getCurrentPlayingSong()
    }

    /**
     * Subscribes to the service's "root_id" children. On each delivery it rebuilds the song list
     * from each item's description and extras, replacing both playlistSongs and mediaItems.
     */
    fun subscribe() {
        musicServiceConnection.subscribe(
            "root_id",
            object : MediaBrowserCompat.SubscriptionCallback() {
                override fun onChildrenLoaded(
                    parentId: String,
                    children: MutableList<MediaBrowserCompat.MediaItem>
                ) {
                    super.onChildrenLoaded(parentId, children)
                    // Items without a media id become null entries rather than being dropped, so
                    // the list keeps the service's size and order.
                    val items = children.map { item ->
                        item.description.mediaId?.let { mediaId ->
                            val extras = item.description.extras
                            // Arguments are positional, so their order must match SongDetail's
                            // constructor. Comma-separated extras become lists, and user_liked is
                            // true only for the text "true", ignoring case. A missing extras
                            // bundle turns the duration into the text "null", and a missing
                            // song_size becomes 0.
                            SongDetail(
                                extras?.getString("background_image_url"),
                                extras?.getString("singer"),
                                extras?.getString("deeplink"),
                                extras?.getString("notification_background_image"),
                                extras?.getString("audio_types")?.split(","),
                                item.description.title.toString(),
                                extras?.getString("kebeb_icons")?.split(","),
                                item.description.iconUri.toString(),
                                extras?.getLong("android.media.metadata.DURATION").toString(),
                                extras?.getString("god_id"),
                                extras?.getString("user_liked").toBoolean(),
                                item.description.mediaUri.toString(),
                                extras?.getString("preview_video_url"),
                                extras?.getString("audio_url"),
                                extras?.getString("visible_icons")?.split(","),
                                mediaId,
                                extras?.getString("lyrics_url"),
                                extras?.getString("suggestive_tool_tip_text"),
                                item.description.description.toString(),
                                extras?.getLong("song_size") ?: 0L
                            )
                        }
                    }
                    playlistSongs = ArrayList(items)
                    // postValue delivers on the main thread whatever thread the callback runs on.
                    _mediaItems.postValue(items)
                    // One or zero items leave isSingleSongLoaded as it was; only a multi-song list
                    // resets it.
                    if (items.size > 1)
                        isSingleSongLoaded = false
                }
            })
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the root_id subscription made by subscribe, then cancels the position poller.
        musicServiceConnection.unsubscribe("root_id", object : MediaBrowserCompat.SubscriptionCallback() {})
        positionJob?.cancel()
    }

    // Query parameters holding "true" or "false" are stored as booleans, all others as strings
    fun setBundleFromDeeplink(deeplink: Uri) {
        for (key in deeplink.queryParameterNames) {
            // The comparison is case-sensitive: for ?autoplay=true&god=abc&x=TRUE, autoplay is
            // stored as boolean true while god and x are stored as strings. A repeated key
            // contributes only its first value.
            if (deeplink.getQueryParameter(key) != "true" && deeplink.getQueryParameter(key) != "false") {
                deeplinkArguments?.putString(key, deeplink.getQueryParameter(key))
            } else {
                deeplink.getQueryParameter(key)?.let {
                    deeplinkArguments?.putBoolean(key, it.toBoolean())
                }
            }
        }
    }

    /**
     * Clears the current song both in the connection and in curPlayingSongDetail before
     * disconnecting from the service.
     */
    fun setCurPlaySongNull() {
        musicServiceConnection.setCurPlayingSongToNull()
        curPlayingSongDetail.postValue(null)
        musicServiceDisconnect()
    }

    fun skipToPreviousSong() {
        // Records "mandir" as the play medium before skipping; skipToNextSong does the same.
        prefsInstance.put("medium_of_play_of_song", "mandir")
        musicServiceConnection.transportControls.skipToPrevious()
        recordPlayerEvents("previousSong")
    }

    fun skipToNextSong(source : String) {
        prefsInstance.put("medium_of_play_of_song", "mandir")
        musicServiceConnection.transportControls.skipToNext()
        // Unlike skipToPreviousSong, this passes the caller's source into the event's
        // source_location.
        recordPlayerEvents("nextSong", source)
    }

    fun resumeMusicPlayer() {
        // Any state but STATE_PLAYING sends play, including buffering, paused or no state at all.
        val isPlaying = playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING
        if (!isPlaying) {
            musicServiceConnection.transportControls.play()
        }
    }

    /**
     * Runs the removal on the IO dispatcher and reports on the from-list LiveData, which is
     * separate from removeFromFav's. The returned body, possibly null, is posted as Success; only
     * a thrown exception posts Failure.
     */
    fun removeFavSongFromList(id: String, songDetail : SongDetail?) = CoroutineScope(Dispatchers.IO).launch {
        try {
                val url = musicRepository.removeFrom(id)
                url.body().let {
                    favouriteRemovedFromListResponseModelLiveData.postValue(
                            Resource.Success(url.body())
                    )
                }
        } catch (err: Exception) {
            AppLogger.logError("removeFavSongFromList error : $err")
            favouriteRemovedFromListResponseModelLiveData.postValue(Resource.Failure("", err, null))
        }
    }

    /**
     * Counts by taking the size of the enabled-alarms result, while reminders get their count
     * straight from their DAO.
     */
    suspend fun getActiveAlarmCounts(): Int {
        return alarmDatabaseProvider.alarmManagementDB.getAlarmDao()
            .getAllEnabledAlarmsCount().size
    }

    suspend fun getActiveRemindersCounts(): Int {
        return alarmDatabaseProvider.alarmManagementDB.reminderDao().getAllEnabledCount()
    }

     suspend fun getAndUpdateShubhMantra(currentMillis:Long,today:String?,context: Context?):ShubhMantraResponseModel?{
       return try {
            // Returns null without a network call when context is null or the device is offline.
            if (context == null || !DeviceDetails.isNetConnected(context)) {
                return null
            }
            val response = shubhMantraRepository.getShubhMantraOfTheDay(currentMillis)
           if (response.isSuccessful) {
               // The body is stamped with today's date, and all stored mantras are deleted before
               // it is inserted, so the store keeps only this one. A success with no body stores
               // nothing and returns null.
               response.body()?.let {
                   it.date=today
                   shubhMantraRepository.deleteAll()
                   shubhMantraRepository.insert(it)
               }
               response.body()
            } else {
                null
            }
       }catch (e:Exception){
           AppLogger.logError("Shubh Mantra error : $e")
           null
       }
    }

    private fun musicServiceDisconnect() {
        musicServiceConnection.disconnect()
    }

    /**
     * Runs on the main dispatcher, where the LiveData values are read. It logs pauseSong only when
     * curPlayingSongDetail has a value, taking the song id from curPlayingSong's description and
     * putting an empty string in props when that id is missing.
     */
    private fun firePauseSongEvent(source: String?, stopType: String) =
        CoroutineScope(Dispatchers.Main).launch {
            curPlayingSongDetail.value?.let {
                analyticsInstance.logEvent(
                    eventName = "pauseSong",
                    eventType = "app",
                    eventCategory = "internal",
                    organic =source,
                    songId = curPlayingSong.value?.description?.mediaId,
                    godId = it.godId,
                    songType = curPlayingSongDetail.value?.audioTypes.toString(),
                    aartiModeState = if (aartiMode.isEnabled == true) "yes" else "no",
                    stopType = stopType,
                    clevertapEvent = true,
                    isFirebaseEvent = true,
                    props = JSONObject().put("song_id", curPlayingSong.value?.description?.mediaId ?: "")
                        .put("lyrics_available", if (curPlayingSongDetail.value?.lyricsUrl.isNullOrEmpty()) "no" else "yes")
                        .put("god_id", it.godId)
                        .put("source_location", source)
                        .put("aarti_mode_state", if (aartiMode.isEnabled == true) "yes" else "no")
                        .put("song_category", Util.getJsonArray(curPlayingSongDetail.value?.audioTypes))
                )
            }
        }

    private fun updateCurrentPlayerPosition() {
        positionJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                // While playing, the position is extrapolated from the last state update
                val pos = playbackState.value?.let {
                    // For example, a last update at 10,000 ms elapsed, a current time of 10,500
                    // ms, speed 1.0 and a stored position of 2,000 ms give 2,500 ms. Paused or
                    // buffering states report the stored position as is.
                    if (it.state == PlaybackStateCompat.STATE_PLAYING) {
                        ((SystemClock.elapsedRealtime() - it.lastPositionUpdateTime) * it.playbackSpeed + it.position).toLong()
                    } else {
                        it.position
                    }
                }
                // Posts only when the value differs. A null position, meaning no state yet, is
                // posted as 0, and the duration is refreshed from MusicService's static field at
                // the same time.
                if (curPlayerPosition.value != pos) {
                    curPlayerPosition.postValue(pos ?: 0L)
                    curSongDuration.postValue(MusicService.curSongDuration)
                }
                // Polls every 100 ms for the life of this coroutine; the loop has no exit
                // condition, so it runs until the job is cancelled when the ViewModel is cleared.
                delay(100L)
            }
        }
    }

    /**
     * These lookups return the use case's or repository's LiveData unchanged.
     */
    fun getUserDetails(userId: String):LiveData<Resource<UserDetails>> {
        return getProfileUseCase.getProfileData(userId)
    }

    fun loadSong(audioId : String): LiveData<Resource<SongInfoModel>> {
            return musicRepository.getSongDetail(audioId)
    }

    fun floatingVideo(): LiveData<Resource<FloatingVideoResponse>> {
        return floatingVideoUseCase.getFloatingVideo()
    }



    /**
     * Uses the same Success and Failure rule as the from-list variant, but posts to
     * favouriteAddedResponseModelLiveData, so this path and the list path report on separate
     * LiveData.
     */
    fun addToFav(id: String) = CoroutineScope(Dispatchers.IO).launch {
        try {
            val url = musicRepository.addToFav(id)
            url.body().let {
                favouriteAddedResponseModelLiveData.postValue(
                    Resource.Success(url.body())
                )
            }
        } catch (err: Exception) {
            AppLogger.logError("addToFav error : $err")
            favouriteAddedResponseModelLiveData.postValue(Resource.Failure("", err, null))
        }
    }

    suspend fun getShubhMantra() = shubhMantraRepository.getShubhMantra()

    /**
     * Builds a media source for a video URL and returns null for a null URL. A URL whose extension
     * is already m3u8 becomes an HLS source at once. Otherwise the repository is asked for an m3u8
     * address, and only when it yields none does the code fall back to a progressive mp4 source,
     * preferring a downloaded local file. formatCallback receives "m3u8" or "mp4" before the
     * source is built.
     */
    suspend fun getM3U8Url(url:String?,context:Context?,formatCallback: ((String) -> Unit)?):MediaSource? = url?.let {
        if (M3u8VideoUtils.getFileExtension(it) == "m3u8") {
            val mediaItem = MediaItem.Builder().setUri(url).build()
            formatCallback?.invoke("m3u8")
            HlsMediaSource.Factory(cacheDataSource)
                .createMediaSource(mediaItem)
        } else {
                // Only the lookup path sits inside this try; errors from the direct HLS branch
                // propagate to the caller.
                try {
                    val m3u8Url = m3u8Repository.getM3U8Url(it)
                    if (m3u8Url != null && M3u8VideoUtils.getFileExtension(m3u8Url) == "m3u8") {
                        val mediaItem = MediaItem.Builder().setUri(m3u8Url).build()
                        formatCallback?.invoke("m3u8")
                        HlsMediaSource.Factory(cacheDataSource)
                            .createMediaSource(mediaItem)
                    } else {
                        // Here it is still the original URL; with no context or no local file, the
                        // remote URL is played.
                        val uri = context?.let { c -> FileDownloadWorker.getLocalFileUriByUrl(it, c, "mp4") }
                        val mediaItem =
                            uri?.let {
                                MediaItem.fromUri(uri)
                            } ?: MediaItem.fromUri(it)

                        formatCallback?.invoke("mp4")
                        ProgressiveMediaSource.Factory(cacheDataSource, DefaultExtractorsFactory())
                            .createMediaSource(mediaItem)
                    }
                } catch (e : Exception){
                    // Cancellation is rethrown so a cancelled caller unwinds instead of receiving
                    // null.
                    if (e is CancellationException) throw e
                    AppLogger.logError("getM3U8Url error $e")
                    null
                }
        }
    }

    /**
     * Appends one source per track to exoPlayer. A track with no media URI is loaded progressively
     * from its audio_url metadata and tagged with its media id; a track with a URI is loaded as
     * HLS. Afterwards, subscribe refreshes mediaItems from the service.
     */
    fun addSongsToExoPlayer(songs: List<MediaMetadataCompat>) {
        for (track in songs) {
            var mediaSource: MediaSource
            if (track.description.mediaUri == null) {
                mediaSource = ProgressiveMediaSource.Factory(
                    cacheDataSource,
                    DefaultExtractorsFactory()
                )
                    .createMediaSource(MediaItem.Builder().setUri(track.getString("audio_url")).setTag(track.description.mediaId).build())
            } else {
                mediaSource = HlsMediaSource.Factory(cacheDataSource)
                    .createMediaSource(MediaItem.Builder().setUri(track.description.mediaUri).build()
                    )
            }
            // A track whose media id equals the current song detail's id gets a source built but
            // is not added.
            if (track.description.mediaId != curPlayingSongDetail.value?.id) {
                exoPlayer.addMediaSource(mediaSource)
            }
        }
        subscribe()
    }


    /**
     * Follows the same Success and Failure rule as removeFavSongFromList, reported on
     * favouriteRemovedResponseModelLiveData.
     */
    fun removeFromFav(id: String) = CoroutineScope(Dispatchers.IO).launch {
        try {
            val url = musicRepository.removeFrom(id)
            url.body().let {
                favouriteRemovedResponseModelLiveData.postValue(Resource.Success(url.body()))
            }
        } catch (err: Exception) {
            AppLogger.logError("removeFromFav error : $err")
            favouriteRemovedResponseModelLiveData.postValue(Resource.Failure("", err, null))
        }
    }

    /**
     * Posts to the from-list added LiveData; a thrown exception is the only path to Failure.
     */
    fun addFavSongFromList(id: String, songDetail : SongDetail?) = CoroutineScope(Dispatchers.IO).launch {
        try {
                val url = musicRepository.addToFav(id)
                url.body().let {
                    favouriteAddedFromListResponseModelLiveData.postValue(
                        Resource.Success(url.body())
                    )
                }
        } catch (err: Exception) {
            AppLogger.logError("addFavSongFromList error : $err")
            favouriteAddedFromListResponseModelLiveData.postValue(Resource.Failure("", err, null))
        }
    }


    /**
     * Returns the god entry whose id equals godId, or null when the list, its gods or a match is
     * missing.
     */
    suspend fun isLeaderBoardEnabledForMusic(godId:String?):SelectGodModel?{
        return mainMandirRepository.getGodList()?.gods?.firstOrNull { it.id == godId }
    }
    /**
     * Runs on the main dispatcher, where the dialog is built and shown. The impression log is
     * wrapped so that an analytics failure still lets the dialog appear.
     */
    fun showExitDialog(context: Activity) = CoroutineScope(Dispatchers.Main).launch{
        try {
            analyticsInstance.logEvent(
                eventName = "app_close_popup_impression",
                eventType = "user",
                eventAction = "impression",
                eventCategory = "app_close_popup",
                clevertapEvent = true
            )
        } catch (e: Exception) {
            AppLogger.logError("event error app_close_popup_impression : $e")
        }
        val builder = AlertDialog.Builder(context)
        builder.setMessage(context.getString(R.string.app_exit_dialog_message))
        builder.setTitle(context.getString(R.string.app_exit_dialog_title))

        // Yes logs a click, dismisses the dialog, clears isMusicBannerShown and finishes the
        // activity passed in; No logs a click and only dismisses the dialog.
        builder.setPositiveButton(
            context.getString(R.string.yes)
        ) { dialog: DialogInterface, which: Int ->
            analyticsInstance.logEvent(
                eventName = "app_close_popup_yes",
                eventType = "user",
                eventAction = "click",
                eventCategory = "app_close_popup"
            )
            dialog.dismiss()
            isMusicBannerShown = false
            context.finish()
        }

        builder.setNegativeButton(
            context.getString(R.string.no)
        ) { dialog: DialogInterface, which: Int ->
            analyticsInstance.logEvent(
                eventName = "app_close_popup_no",
                eventType = "user",
                eventAction = "click",
                eventCategory = "app_close_popup"
            )
            dialog.dismiss()
        }

        val dialog: AlertDialog = builder.create()
        dialog.show()

    }

}

/**
 * This file's events name their fields as another version of Analytics.logEvent did; they are logged
 * through Analytics.logEvent, props going out as the event's properties.
 */
private fun Analytics.logEvent(
    eventName: String,
    eventType: String,
    eventAction: String? = null,
    eventCategory: String? = null,
    organic: String? = null,
    songId: String? = null,
    godId: String? = null,
    songType: String? = null,
    aartiModeState: String? = null,
    stopType: String? = null,
    clevertapEvent: Boolean = false,
    clevertap: String? = null,
    isFirebaseEvent: Boolean = false,
    props: JSONObject? = null
) = logEvent(
    eventName, eventType, subType = eventAction, source = organic, location = eventCategory,
    attr1 = songId, attr2 = godId, attr3 = songType, attr4 = aartiModeState, attr5 = stopType,
    isCleverTapEvent = clevertapEvent, changedCleverTapName = clevertap, isMixpanelEvent = props != null, mixpanel = props
)
