/*
 * Connects to MusicService through a MediaBrowserCompat, republishes the session's playback state,
 * metadata and repeat mode as LiveData, pre-caches upcoming tracks and logs playback analytics.
 * Construction starts the connection at once; onConnected then builds the MediaControllerCompat
 * and registers MediaContollerCallback, where all later work begins. A metadata change for a new
 * media id builds a SongDetail, logs play time for the previous song, logs the new play, restarts
 * caching of the current and next two items and clears the per-song event flags. A main-looper
 * runnable, started on the first metadata change, samples the position every second to fire the 10
 * s, 12 s and completion events. Both paths read and write the same song-id, duration and
 * fired-flag fields.
 */
package com.fennevia.v2.musicplayer.exoplayer

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.util.MimeTypes
import com.fennevia.helper.Analytics
import com.fennevia.helper.Utils
import com.fennevia.v2.aartiMode.AartiMode
import com.fennevia.v2.common.getCohortId
import com.fennevia.v2.main.MainViewModel
import com.fennevia.v2.musicplayer.model.SongDetail
import com.fennevia.v2.musicplayer.util.Util
import defaults.DefaultValues
import app.preferences.AppPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import com.google.android.exoplayer2.offline.Downloader
import com.google.android.exoplayer2.offline.ProgressiveDownloader
import com.google.android.exoplayer2.source.hls.offline.HlsDownloader
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import timber.log.Timber

import java.util.concurrent.Executor

/**
 * Its fields are shared between the controller callbacks, the polling runnable and coroutines on
 * IO and Default dispatchers; none of the plain var fields is guarded by a lock.
 */
class MusicServiceConnection(
    val context: Context, val analyticsInstance: Analytics, val aartiMode: AartiMode
) : KoinComponent {

    /**
     * Lazily injected through Koin; it supplies the queue (mediaItems), the current SongDetail,
     * the player and the repeat mode that the logic below reads.
     */
    private val mainViewModel by inject<MainViewModel>()
    /**
     * Both direct reads of this cache here are made inside synchronized(cache), so a size query
     * does not run alongside another one from this class.
     */
    private val cache by inject<SimpleCache>()
    val prefs by inject<AppPreferences>()
    private val _playbackState = MutableLiveData<PlaybackStateCompat>()
    val playbackState: LiveData<PlaybackStateCompat> = _playbackState

    private val _curPlayingSong = MutableLiveData<MediaMetadataCompat>()
    /**
     * Posts to _curPlayingSong reach observers of this property only while it still refers to that
     * same object.
     */
    var curPlayingSong: LiveData<MediaMetadataCompat> = _curPlayingSong

    val repeatMode = MutableLiveData<Int>()
    val onSongCompleted = MutableLiveData<Boolean>()

    /**
     * One JSONObject is reused: mixpanelProps writes into it and callers add keys, so keys set for
     * one event remain present for the next.
     */
    val props = JSONObject()
    private val _isConnected = MutableLiveData<Boolean>()
    val isConnect: LiveData<Boolean> = _isConnected
    /**
     * Must be initialised before mediaBrowser, whose initializer passes it to the browser and
     * connects during construction.
     */
    private val mediaBrowserConnectionCallback = MediaBrowserConnectionCallback(context)
    var mediaController: MediaControllerCompat? = null

    var source: String = ""
    var bottomNav = ""
    /**
     * "0" in curSongId means nothing has played; the first new song shifts it into prevSongId, and
     * the previous-song play-time event is skipped while prevSongId is "0".
     */
    var prevSongId = "-1"
    var curSongId = "0"
    var curGodSongId = "0"
    var prevGodSongId = "-1"
    var curSongDuration: Long = 0;
    /**
     * curSongDuration is read from the metadata bundle; prevSongDuration keeps the value it held
     * before the latest song change.
     */
    var prevSongDuration: Long = -1;
    /**
     * Latest sampled position in milliseconds, written by the polling runnable every tick.
     */
    internal var curPlayingSongDuration: Long = 0;
    /**
     * Last sampled position above 1000 ms; it still holds the previous song's position when
     * onMetadataChanged logs that song's play time, because the new song has not yet passed one
     * second. For example, leaving a song at 47 s keeps 47000 here.
     */
    internal var prevPlayingSongDuration: Long = 0;
    /**
     * Stays -1 until the runnable copies MusicService.curSongDuration, and while it is -1 no
     * completion event can fire.
     */
    private var curFullSongDuration: Long = -1;
    internal var isDurationFetched: Boolean = false;
    /**
     * The three fired flags and isDurationFetched are cleared together on each new song, so every
     * event fires at most once per song.
     */
    var isCriticalTimeEventFired = false;

    var isCriticalTimeV2EventFired = false;
    var isSongCompletedEventFired = false

    /**
     * Holds the previous PlaybackStateCompat state so a repeated STATE_PLAYING report can be
     * recognised as a repeat-one restart.
     */
    var prevPlaybackState: Int? = -1;

    var playedOnce = false
    var firedOnce = false

    /**
     * Kept on the outer class, so only one polling loop runs even when a reconnect registers
     * another callback object.
     */
    var isRunnableStarted = false;
    /**
     * Last metadata received, replayed into onMetadataChanged when a track restarts under
     * repeat-one.
     */
    var prevMetadata: MediaMetadataCompat? = null

    /**
     * Only the newest caching loop is kept; onSongChanged cancels the previous one before
     * launching another.
     */
    private var cacheJob: Job? = null

    private val cacheDataSourceFactory by inject<CacheDataSource.Factory>()
    /**
     * Passed with an item's duration to Utils.getSongPercentageForDuration to get the download
     * percentage at which a song that is not playing stops being cached.
     */
    internal var preCacheSongsDuration: Long = 50000;

    /**
     * Runs on Dispatchers.IO and returns index + 1 whether or not anything was cached, because
     * every Throwable is caught, including one from reading an index past the end of the queue.
     */
    private suspend fun cacheSongAt(index: Int): Int {
        return withContext(Dispatchers.IO) {
            var songTitle: String? = ""
            try {
                val mediaItems = mainViewModel.mediaItems.value;
                var useDefaultFactory = false;
                val mediaItem = mediaItems?.get(index);

                // The HLS URL is preferred; when the item has none, its plain audioUrl is used and
                // a progressive downloader is chosen instead.
                var audioURL = mediaItem?.m3u8AudioUrl
                if (mediaItem?.m3u8AudioUrl == null) {
                    audioURL = mediaItem?.audioUrl
                    useDefaultFactory = true;

                }


                songTitle = mediaItem?.title

                var downloader: Downloader? = null;
                if (useDefaultFactory) {
                    // A non-HLS source is treated as MPEG audio and downloaded as one progressive
                    // stream.
                    val mtx = MediaItem.Builder().setUri(audioURL).setMimeType(MimeTypes.AUDIO_MPEG).build();
                    // Executor { it.run() } runs the download work on the calling IO thread, so
                    // download() below blocks this coroutine until it returns.
                    downloader = ProgressiveDownloader(mtx, cacheDataSourceFactory, Executor { it.run() })

                } else if (audioURL != null) {
                    val hlsMediaItem = MediaItem.Builder().setUri(audioURL)
                        .setMimeType(MimeTypes.APPLICATION_M3U8).build();
                    downloader =
                        HlsDownloader(hlsMediaItem, cacheDataSourceFactory, Executor { it.run() })


                }


                var songCachedSize: Long = 0;
                var isSongAlreadyCached = false
                // The item's id is used as the cache key; getCachedBytes reports how many bytes
                // are cached contiguously from position 0, up to 104857600, and only a full
                // 104857600 counts as already cached.
                mediaItem?.id?.let {
                    synchronized(cache) {
                        val contentMetadata = cache.getCachedBytes(it, 0, 104857600L)
                        contentMetadata?.let {
                            songCachedSize = it
                        }
                    }
                    if (songCachedSize >= 104857600L
                    ) {
                        isSongAlreadyCached = true
                    }
                }

                if (!isSongAlreadyCached) {


                    // A missing or non-numeric duration gives 0.0, so for a song that is not
                    // playing the cancel condition in the progress callback holds from the first
                    // report of 0 percent or more.
                    val songDurationCompletedPercentage = mediaItem?.duration?.toLongOrNull()?.let {
                        Utils.getSongPercentageForDuration(
                            it, preCacheSongsDuration
                        )
                    } ?: 0.0F;

                    // Logged before the download starts, even when no downloader could be built.
                    analyticsInstance.logEvent(
                        "song_cache_started",
                        "APP",
                        event_attr = JSONObject().put("song_name", songTitle).put("position", index)
                    )

                    // Progress is reported on the downloading thread; the callback both records
                    // the final size and decides when to stop early.
                    downloader?.download { _, contentLength, percentDownloaded: Float ->
                        Timber.tag(SONG_CACHING)
                        Timber.d("Downloading song $songTitle : $percentDownloaded $songDurationCompletedPercentage ");
                        // On completion the total length becomes songSize on the queue entry and,
                        // when this song is the one playing, on the current SongDetail too.
                        if (percentDownloaded == 100f || percentDownloaded == 99.99f) {
                            val songDetail =
                                mainViewModel.mediaItems.value?.get(index)
                            songDetail?.songSize = contentLength
                            if (mediaItem?.id == curPlayingSong?.value?.description?.mediaId) {
                                mainViewModel.curPlayingSongDetail.value?.songSize = contentLength;
                            }
                        }
                        // Stop once the pre-cache share is reached, unless this song is the one playing
                        if (percentDownloaded >= songDurationCompletedPercentage && mediaItem?.id != curPlayingSong?.value?.description?.mediaId) {
                            downloader?.cancel()
                        }
                    }

                }

                // Reached after the download returns and also when the song was already cached or
                // no downloader was built, so by itself it does not show that bytes were written.
                analyticsInstance.logEvent(
                    "song_cache_completed",
                    "APP",
                    event_attr = JSONObject().put("song_name", songTitle).put("position", index)
                )

            } catch (e: Throwable) {
                Timber.tag(SONG_CACHING)
                Timber.e("Error  $e  ${e.printStackTrace()}")
                // InterruptedException is left out of the extra stack-trace print.
                if (e !is InterruptedException) {
                    e.printStackTrace()
                }
            }


            // The caller uses this value as the next index to cache.
            index + 1


        }

    }

    /**
     * Runs only on API levels above N, so not on N itself.
     */
    private fun onSongChanged(songDetail: SongDetail) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {

            // Cancelling stops the old loop at its next suspension point; a download already
            // blocking inside cacheSongAt is not interrupted by this cancel.
            cacheJob?.let {
                if (it.isActive) it.cancel()
            }
            cacheJob = CoroutineScope(Dispatchers.Default).launch {

                delay(1000);
                val mediaItems = mainViewModel.mediaItems.value;
                // The range below is fixed when the loop starts, so reassigning indexOfCurrentSong
                // inside it changes nothing: for a current index of 4, items 4, 5 and 6 are cached
                // one after another.
                var indexOfCurrentSong = mediaItems?.indexOfFirst { it?.id == songDetail.id }
                if (indexOfCurrentSong != -1 && indexOfCurrentSong != null) {
                    for (i in indexOfCurrentSong..indexOfCurrentSong + 2) {
                        indexOfCurrentSong = cacheSongAt(i)
                    }
                }
            }

        }
    }

    /**
     * connect() runs during construction, but onConnected arrives later, so mediaController stays
     * null and transportControls stays unset until then; reading the lateinit transportControls
     * earlier throws UninitializedPropertyAccessException.
     */
    val mediaBrowser = MediaBrowserCompat(
        context,
        ComponentName(context, MusicService::class.java),
        mediaBrowserConnectionCallback,
        null
    ).apply {
        connect()
    }

    /**
     * Returns the shared props object after refreshing its source_location and lyrics_available
     * keys from the current state.
     */
    fun mixpanelProps(): JSONObject {
        props.put("source_location", source)
        props.put(
            "lyrics_available",
            if (mainViewModel.curPlayingSongDetail.value?.lyricsUrl.isNullOrEmpty()) "no" else "yes"
        )
        return props
    }

    lateinit var transportControls: MediaControllerCompat.TransportControls

    /**
     * Returns the last applied value, which can lag a postValue that has not run yet on the main
     * thread.
     */
    fun getCurrentPlayingSong(): MediaMetadataCompat? {
        return curPlayingSong.value
    }

    /**
     * A null current song makes the next onMetadataChanged treat its metadata as a new song even
     * when the id is unchanged.
     */
    fun setCurPlayingSongToNull() {
        _curPlayingSong.postValue(null)
    }

    /**
     * Maps a screen source to the tab name sent as the event location; for example "homeFeed"
     * gives "feedTab" and any unknown source gives "legacyInterface". It does not set the
     * bottomNav field.
     */
    fun bottomNav(source: String): String {
        val bottomNavArg = when (source) {
            "calendar" -> {
                "mahabhandarTab"
            }

            "homeFeed" -> {
                "feedTab"
            }

            "songsTab" -> {
                "songsTab"
            }

            "playlist" -> {
                "legacyTempleTab"
            }

            else -> "legacyInterface"
        }

        return bottomNavArg;
    }

    fun subscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) {
        // A blank id is replaced with "0"; unsubscribe passes its id unchanged, so a subscription
        // made with a blank id is removed by passing "0".
        val actualParentId = parentId.ifBlank { "0" }
        mediaBrowser.subscribe(actualParentId, callback)
    }

    fun unsubscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) {
        mediaBrowser.unsubscribe(parentId, callback)
    }

    fun disconnect() {
        mediaBrowser.disconnect()
    }


    /**
     * Handles the browser connection; only onConnected does any work.
     */
    inner class MediaBrowserConnectionCallback(private val context: Context) :
        MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            _isConnected.postValue(true)

            // Each connection creates a new controller from the session token and registers a
            // fresh MediaContollerCallback on it.
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken).apply {
                registerCallback(MediaContollerCallback())
            }

            // Assigns the lateinit transportControls only when the controller provides one.
            if (mediaController?.transportControls != null) {
                transportControls = mediaController!!.transportControls
            }


        }

        /**
         * Both handlers are empty, so isConnect keeps its last posted value of true after a
         * suspension or failure.
         */
        override fun onConnectionSuspended() {

        }

        override fun onConnectionFailed() {

        }
    }

    /**
     * Receives session callbacks; its runnable and its metadata handling share the per-song fields
     * of the outer class.
     */
    inner class MediaContollerCallback : MediaControllerCompat.Callback() {
        /**
         * Bound to the main looper, so the polling runnable and its coroutine run on the main
         * thread.
         */
        val handler = Handler(Looper.getMainLooper())

        /**
         * Reschedules itself right after launching its coroutine, not after the coroutine ends, so
         * a tick that suspends in delay can overlap the next tick.
         */
        val runnable: Runnable = object : Runnable {
            override fun run() {
                CoroutineScope(Dispatchers.Main).launch {
                    // With no playback state yet, this tick does nothing, but the loop still
                    // reschedules.
                    val playbackState = playbackState.value ?: return@launch
                    var pos = playbackState.position
                    if (playbackState.state == PlaybackStateCompat.STATE_PLAYING) {
                        val eTime = playbackState.lastPositionUpdateTime
                        val timeDiff = SystemClock.elapsedRealtime() - eTime
                        val position = playbackState.playbackSpeed;
                        // While playing, the stored position is stale, so it is advanced by the
                        // real time elapsed since the state's timestamp multiplied by the playback speed. For
                        // example, 2500 ms elapsed with speed 1.0 adds 2500 ms to the stored
                        // position.
                        val offset = timeDiff * position
                        pos = (offset + pos).toLong()
                    }

                    // The sampled position drives the 10 s and 12 s events, the completion check
                    // and the play time reported when the song changes.
                    curPlayingSongDuration = pos;
                    if (curPlayingSongDuration > 1000) {
                        prevPlayingSongDuration = curPlayingSongDuration;
                    }
                    // Fires at most once per song, when the position first reaches 10000 ms; the
                    // flag is set even when fireCriticalEvent logs nothing because no SongDetail
                    // is present.
                    if (curPlayingSongDuration >= 10 * 1000 && !isCriticalTimeEventFired) {

                        fireCriticalEvent(pos, curPlayingSong?.value?.description?.mediaId)
                        isCriticalTimeEventFired = true

                    }

                    // Same pattern at 12000 ms for the second critical-time event.
                    if (curPlayingSongDuration >= 12 * 1000 && !isCriticalTimeV2EventFired) {

                        fireCriticalEventV2(pos, curPlayingSong?.value?.description?.mediaId)
                        isCriticalTimeV2EventFired = true

                    }

                    // Once per song, one second after a SongDetail is present, the full duration
                    // is copied from MusicService.curSongDuration.
                    if ((!isDurationFetched && mainViewModel.curPlayingSongDetail.value != null)) {
                        delay(1000)
                        curFullSongDuration = MusicService.curSongDuration;
                        isDurationFetched = true

                    }

                    // Completion fires when the position comes within 999 ms of the full duration:
                    // for 180000 ms it fires from 179001 ms on. Play time is then logged as the
                    // full duration, and the flag set here makes the song-change play-time event
                    // skip this song.
                    if (curFullSongDuration != -1L && pos >= curFullSongDuration - 1 * 999L && !isSongCompletedEventFired) {

                        onSongCompleted.postValue(true)
                        fireFullSongEvent();
                        firePlayTimeEventOnSongChanged(
                            curFullSongDuration, curSongId, curGodSongId, true
                        )
                        isSongCompletedEventFired = true


                    }

                }




                handler.postDelayed(this, UPDATE_PLAYER_POSITION_INTERVAL)
            }
        }

        /**
         * Also runs for a repeat-one restart, when onPlaybackStateChanged passes the stored
         * metadata back in.
         */
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            val isFollowingMetaNull = metadata?.description?.mediaId
            // Metadata without a media id makes the controller skip ahead when the player has a
            // next item; the rest of the method still runs for this metadata.
            if (isFollowingMetaNull == null) {
                if (mainViewModel.exoPlayer.hasNextMediaItem()) {
                    transportControls.skipToNext()
                }

            }
            prevMetadata = metadata
            // A song counts as new when its id differs from curSongId, when nothing is current, or
            // always under repeat-one. With null metadata the id becomes the string "null".
            if ((metadata != null && metadata.description.mediaId.toString() != curSongId) || curPlayingSong.value == null || mainViewModel.repeatMode.value == Player.REPEAT_MODE_ONE
            ) {
                prevSongId = curSongId
                curSongId = metadata?.description?.mediaId.toString()

                prevGodSongId = curGodSongId
                // The display-description entry is used as the god id, and an empty string when
                // the bundle has none.
                curGodSongId = metadata?.bundle?.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION)
                    ?: ""
                prevSongDuration = curSongDuration;
                // Bundle.getLong yields 0 for a missing key, and the ?: 0 covers a null bundle.
                curSongDuration = metadata?.bundle?.getLong("android.media.metadata.DURATION") ?: 0

                val backgroundImageURL = metadata?.getString("background_image_url")
                val singerName = metadata?.getString("singer")
                val deeplink = metadata?.getString("deeplink")
                val bgImageUrl = metadata?.getString("notification_background_image")
                // Comma-separated strings are split into lists; a missing string gives a null
                // list.
                val audioTypeList = metadata?.getString("audio_types")?.split(",")
                val songTitle = metadata?.description?.title?.toString()
                val allIcons = metadata?.getString("kebeb_icons")?.split(",")
                val albumArtpath = metadata?.description?.iconUri?.toString()
                // A null metadata makes this the string "null", not an empty string.
                val songDuration =
                    (metadata?.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)).toString()

                val godId = metadata?.getString("god_id")
                var userLiked = metadata?.getString("user_liked")
                var songInfoIcon = metadata?.description?.mediaUri?.toString()
                val songInfoText =
                    metadata?.getString("preview_video_url")
                val streamingUrl = metadata?.getString("audio_url")
                val visibleIcons = metadata?.getString("visible_icons")?.split(",")
                val audioId = metadata?.description?.mediaId
                val lyricsUrl = metadata?.getString("lyrics_url")
                val suggestiveToolTip = metadata?.getString("suggestive_tool_tip_text")
                // Calling toString on a null description gives the string "null".
                val audioType = metadata?.description?.description.toString()
                val songSize = metadata?.getLong("song_size") ?: 0L
                val songDetail = SongDetail(
                    backgroundImageURL,
                    singerName,
                    deeplink,
                    bgImageUrl,
                    audioTypeList,
                    songTitle,
                    allIcons,
                    albumArtpath,
                    songDuration,
                    godId,
                    userLiked.toBoolean(),
                    songInfoIcon,
                    songInfoText,
                    streamingUrl,
                    visibleIcons,
                    audioId,
                    lyricsUrl,
                    suggestiveToolTip,
                    audioType,
                    songSize
                )

                // postValue applies later on the main thread, so curPlayingSong.value still holds
                // the earlier metadata when the play-time event just below reads its song_id.
                _curPlayingSong.postValue(metadata)

                mainViewModel.curPlayingSongDetail.postValue(songDetail);

                // The previous song's play time is logged unless nothing played before or its
                // completion event already logged it; the flag is read here before being cleared
                // below.
                if (prevSongId != "0" && !isSongCompletedEventFired) {

                    firePlayTimeEventOnSongChanged(curFullSongDuration, prevSongId, prevGodSongId)
                }
                // Logging and caching are triggered before the per-song flags are cleared, and
                // playSongEventAttr sets playedOnce on an IO coroutine while the line below clears
                // it here, with no lock ordering the two writes.
                playSongEventAttr(songDetail)
                playSongShubmantra(songDetail)
                onSongChanged(songDetail)
                playedOnce = false
                firedOnce = false
                isCriticalTimeEventFired = false
                isCriticalTimeV2EventFired = false
                isSongCompletedEventFired = false
                isDurationFetched = false;

            }
            // The polling loop starts on the first metadata change and is never started again.
            if (!isRunnableStarted) {
                runnable.run()
                isRunnableStarted = true
            }
        }

        override fun onSessionEvent(event: String?, extras: Bundle?) {
            super.onSessionEvent(event, extras)
            when (event) {
                NETWORK_FAILURE -> {
                    // Network errors are not handled here.
                }
            }
        }

        /**
         * Two consecutive STATE_PLAYING reports under repeat-one are taken as a restart of the
         * same track, and the stored metadata is replayed so that per-song analytics and flags
         * reset.
         */
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            if (prevPlaybackState != null && prevPlaybackState == PlaybackStateCompat.STATE_PLAYING && prevPlaybackState == state?.state) {
                if (mainViewModel.repeatMode.value == Player.REPEAT_MODE_ONE) {
                    onMetadataChanged(prevMetadata)
                }

            }


            // Stored before posting so the next call compares against this state.
            prevPlaybackState = state?.state

            _playbackState.postValue(state)

        }

        override fun onRepeatModeChanged(repeatMode: Int) {

            super.onRepeatModeChanged(repeatMode)
            // The outer property is named explicitly because the parameter has the same name.
            this@MusicServiceConnection.repeatMode.postValue(repeatMode)
        }


        override fun onSessionDestroyed() {
            // Forwards to onConnectionSuspended, which does nothing.
            mediaBrowserConnectionCallback.onConnectionSuspended()
        }
    }

    /**
     * Play time is the full duration when called for a completion and otherwise the last position
     * above one second; for example 45000 of 180000 gives 25.00 percent.
     */
    fun firePlayTimeEventOnSongChanged(fullSongDuration: Long, songId: String, godId: String, isSongCompletedEventFired: Boolean = false) {
        if (songId.isNotEmpty() && godId.isNotEmpty()) {


            val playTime =
                if (isSongCompletedEventFired) fullSongDuration else prevPlayingSongDuration;
            val playPercentage =
                playTime.toDouble() / (fullSongDuration.toDouble()) * 100;


            if (playTime.toString()
                    .isNotEmpty() && fullSongDuration.toString()
                    .isNotEmpty() && playPercentage.toString()
                    .isNotEmpty() && songId.isNotEmpty() && godId.isNotEmpty()
            ) {


                // Uses the shared props object, so keys set by earlier events remain in it.
                val properties = mixpanelProps()

                properties.put("song_id", curPlayingSong.value?.description?.mediaId ?: "")
                properties.put("playtime_in_milliseconds", playTime.toString())
                properties.put("duration_of_song_play", fullSongDuration.toString())
                properties.put(
                    "percentage_of_the_playback_of_the_song",
                    String.format("%.2f", playPercentage)
                )
                properties.put(
                    "aarti_mode_state", if (aartiMode.isEnabled == true) "yes" else "no"
                ).put("is_buffered", if (mainViewModel.curSongBuffered) "buffered" else "smooth_playback")

                properties.put(
                    "god_id", mainViewModel.curPlayingSongDetail.value?.godId
                )

                // Only percentages in (0, 100] are logged: an unfetched duration of -1 gives a
                // negative value, and a duration of 0 gives infinity or NaN, both rejected.
                // Through the extension, play time goes out as source, duration as attr1,
                // percentage as attr2, source as attr3, god id as attr4 and song id as attr5.
                if (playPercentage > 0.0 && playPercentage <= 100.0) {
                    analyticsInstance.logEvent(
                        "playSong_playTime",
                        "app",
                        linkName = "internal",
                        linkSection = bottomNav(source),
                        source_location_val = playTime.toString(),
                        godName = fullSongDuration.toString(),
                        songName = String.format("%.2f", playPercentage),
                        param_1 = source,
                        songCategory = godId,
                        aartiModeState = songId,
                        revamped = true,
                        istask2 = true,
                        event_attr = properties

                    )
                }
            }
        }
    }

    /**
     * Builds the play event for a new song on an IO coroutine and returns its Job; a SongDetail
     * without an id logs nothing.
     */
    fun playSongEventAttr(
        songDetail: SongDetail,
    ): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            if (songDetail.id != null) {

                val attr = (JSONObject().put("source_location", source)
                    .put("song_id", songDetail.id)
                    .put("god_id", songDetail.godId)
                    .put(
                        "song_category", Util.getJsonArrayOnMainThread(songDetail.audioTypes)
                    )
                    .put("aarti_mode_state", if (aartiMode.isEnabled == true) "yes" else "no")
                    .put("is_favourite", if (songDetail.userLiked == true) "yes" else "no")
                    .put("is_buffered", if (mainViewModel.curSongBuffered) "buffered" else "smooth_playback")

                    .put(
                        "lyrics_available",
                        if (songDetail.lyricsUrl.isNullOrEmpty()) "no" else "yes"
                    ).put("player_state", mainViewModel.playerState).put("user_cached_size", synchronized(cache) { cache.cacheSpace })
                    .put("cohort_id", prefs.getCohortId())
                    .put("music_experiment", "v2")

                        )



                analyticsInstance.logEvent(
                    "playSong",
                    "app",
                    linkName = "internal",
                    linkSection = bottomNav(source),
                    source_location_val = source,
                    godName = songDetail.id,
                    songName = songDetail.godId,
                    param_1 = mainViewModel.playerState,
                    songCategory = songDetail.audioTypes.toString(),
                    aartiModeState = if (aartiMode.isEnabled == true) "yes" else "no",
                    revamped = true,
                    istask2 = true,
                    event_attr = attr

                )
                // Set only after the event is logged, from the IO coroutine.
                playedOnce = true
            }
        }

    }

    /**
     * Logs the completion event and updates two stored counters.
     */
    private fun fireFullSongEvent(isOrganic: String = "true") {
        var properties = JSONObject()
        properties.put("source_location", source)
        properties.put("god_id", mainViewModel.curPlayingSongDetail.value?.godId)
        properties.put(
            "song_id",
            curPlayingSong?.value?.description?.mediaId ?: ""
        )
        properties.put("organic", isOrganic)

        properties.put("aarti_mode_state", if (aartiMode.isEnabled == true) "yes" else "no")
            .put(
                "lyrics_available",
                if (mainViewModel.curPlayingSongDetail.value?.lyricsUrl.isNullOrEmpty()) "no" else "yes"
            )


        // The stored count rises by one per completion until it reaches toolTipGlobalExitSongCount
        // and then stays there; for example a limit of 3 moves 2 to 3, and 3 stays 3.
        val songCompletionCount = prefs.getInt("no_of_songs_comepleted")

        if (songCompletionCount < mainViewModel.toolTipGlobalExitSongCount) {
            prefs.putInt(songCompletionCount + 1, "no_of_songs_comepleted")
        }
        val isAnySongCompletedForTheDay =
            prefs.getBoolean("is_any_song_completed_for_the_day")
        // Only ever set to true here.
        if (!isAnySongCompletedForTheDay) {
            prefs.putBoolean("is_any_song_completed_for_the_day", true)
        }

        properties =
            properties.put("song_category", Util.getJsonArrayOnMainThread(mainViewModel.curPlayingSongDetail.value?.audioTypes))
                .put("is_favourite", if (mainViewModel.curPlayingSongDetail.value?.userLiked == true) "yes" else "no")
                .put("is_buffered", if (mainViewModel.curSongBuffered) "buffered" else "smooth_playback")

                .put("song_size", mainViewModel.curPlayingSongDetail.value?.songSize).put("cohort_id", prefs.getCohortId())
                .put("music_experiment", mainViewModel.getMusicExperimentProperty())

        // The non-null tag makes the extension turn on the second channel and pass
        // playSong_completed_ct as that channel's event name.
        analyticsInstance.logEvent(
            "playSong_completed",
            "app",
            linkName = "internal",
            linkSection = bottomNav(source),
            source_location_val = source,
            godName = curPlayingSong?.value?.description?.mediaId ?: "",
            songName = curPlayingSong?.value?.bundle
                ?.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION) ?: "",

            songCategory = mainViewModel.curSongCategory,
            aartiModeState = if (aartiMode.isEnabled == true) "yes" else "no",
            revamped = true,
            tag = "playSong_completed_ct",
            istask2 = true,
            event_attr = properties

        )
    }

    /**
     * Logs only for the default audio id or the id of DefaultValues.shubhMantraSong; any exception
     * is swallowed, and firedOnce is set only when logging succeeds.
     */
    fun playSongShubmantra(songDetail: SongDetail) {
        if (songDetail.id != null && (songDetail.id == DefaultValues.audioId || songDetail.id == DefaultValues.shubhMantraSong?.id)) {
            try {
                var properties = JSONObject()
                properties.put("source_location", source)
                properties.put("god_id", songDetail.godId)
                properties.put("song_id", songDetail.id)
                properties.put(
                    "lyrics_available",
                    if (songDetail.lyricsUrl.isNullOrEmpty()) "no" else "yes"
                )
                properties =
                    properties.put("song_category", Util.getJsonArrayOnMainThread(songDetail.audioTypes))
                        .put("is_favourite", if (songDetail.userLiked == true) "yes" else "no")
                        .put("is_buffered", if (mainViewModel.curSongBuffered) "buffered" else "smooth_playback")

                analyticsInstance.logEvent(
                    "play_song_shubh_mantra_v2",
                    "app",
                    linkName = "internal",
                    linkSection = bottomNav(source),
                    source_location_val = source,
                    godName = songDetail.id,
                    songName = songDetail.godId,
                    songCategory = songDetail.audioTypes.toString(),
                    aartiModeState = if (aartiMode.isEnabled == true) "yes" else "no",
                    revamped = true,
                    istask2 = true,
                    event_attr = properties
                )
                firedOnce = true
            } catch (e: Exception) {

            }

        }
    }

    /**
     * Logs the 10 s event only when a current SongDetail exists, and exceptions are swallowed;
     * isShubhmantra matches either default id.
     */
    private fun fireCriticalEvent(pos: Long, audioId: String?) {
        if (pos >= 10 * 1000) {

            try {
                val isShubhmantra =
                    audioId == DefaultValues.audioId || audioId == DefaultValues.shubhMantraSong?.id


                mainViewModel.curPlayingSongDetail.value?.let { detail ->

                    val properties = mixpanelProps()

                    properties.put("song_id", curPlayingSong.value?.description?.mediaId ?: "")
                        .put("is_shubhmantra", isShubhmantra.toString())
                        .put("song_category", Util.getJsonArrayOnMainThread(detail.audioTypes))
                        .put(
                            "aarti_mode_state",
                            if (aartiMode.isEnabled == true) "yes" else "no"
                        ).put("is_favourite", if (detail.userLiked == true) "yes" else "no")
                        .put("is_buffered", if (mainViewModel.curSongBuffered) "buffered" else "smooth_playback")

                        .put("song_size", detail.songSize).put("god_id", detail.godId)

                    analyticsInstance.logEvent(
                        "playSong_criticalTime",
                        "app",
                        linkName = "internal",
                        linkSection = bottomNav(source),
                        source_location_val = source,
                        godName = detail.id,
                        songName = detail.godId,
                        param_1 = isShubhmantra.toString(),
                        songCategory = detail.audioTypes.toString(),
                        aartiModeState = if(aartiMode.isEnabled == true) "yes" else "no",
                        revamped = true,
                        istask2 = true,
                        event_attr = properties,
                    )
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Unlike fireCriticalEvent, isShubhmantra here compares only against DefaultValues.audioId,
     * and the song's category comes from mainViewModel.curSongCategory.
     */
    private fun fireCriticalEventV2(pos: Long, audioId: String?) {
        if (pos >= 12 * 1000) {
            val isShubhmantra = audioId == DefaultValues.audioId;

            val detail = mainViewModel.curPlayingSongDetail.value
            detail?.let {

                val properties = mixpanelProps()

                properties.put("song_id", curPlayingSong.value?.description?.mediaId ?: "")
                    .put("is_shubhmantra", isShubhmantra.toString())
                    .put("song_category", mainViewModel.curSongCategory)
                    .put(
                        "aarti_mode_state",
                        if (aartiMode.isEnabled == true) "yes" else "no"
                    ).put("is_favourite", if (mainViewModel.curPlayingSongDetail.value?.userLiked == true) "yes" else "no")
                    .put("is_buffered", if (mainViewModel.curSongBuffered) "buffered" else "smooth_playback")

                    .put("song_size", mainViewModel.curPlayingSongDetail.value?.songSize).put("god_id", mainViewModel.curPlayingSongDetail.value?.godId)
                    .put("cohort_id", prefs.getCohortId())
                    .put("music_experiment", mainViewModel.getMusicExperimentProperty()).put("is_shubhmantra", isShubhmantra.toString())

                // The god name slot carries the audio id and the song name slot carries the
                // display-description string, or an empty string when it is absent.
                analyticsInstance.logEvent(
                    "playSong_criticalTime_revamp",
                    "app",
                    linkName = "internal",
                    linkSection = bottomNav(source),
                    source_location_val = source,
                    godName = audioId,
                    songName = curPlayingSong?.value?.bundle
                        ?.getString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION)
                        ?: "",
                    param_1 = isShubhmantra.toString(),
                    songCategory = mainViewModel.curSongCategory,
                    aartiModeState = if(aartiMode.isEnabled == true) "yes" else "no",
                    revamped = true,
                    istask2 = true,
                    event_attr = properties,
                )
            }
        }
    }

}


/**
 * Session event name matched in onSessionEvent.
 */
private const val NETWORK_FAILURE = "NETWORK_ERROR"
/**
 * Milliseconds between runs of the position-polling runnable.
 */
private const val UPDATE_PLAYER_POSITION_INTERVAL = 1000L
/**
 * Timber tag used for caching logs.
 */
private const val SONG_CACHING = "SongCaching"

/**
 * The events above name their fields as another version of Analytics.logEvent did; they are logged
 * through Analytics.logEvent, event_attr going out as the event's properties.
 */
private fun Analytics.logEvent(
    event: String,
    eventType: String,
    linkName: String? = null,
    linkSection: String? = null,
    source_location_val: String? = null,
    godName: String? = null,
    songName: String? = null,
    param_1: String? = null,
    songCategory: String? = null,
    aartiModeState: String? = null,
    revamped: Boolean = false,
    tag: String? = null,
    istask2: Boolean = false,
    event_attr: JSONObject? = null
) = logEvent(
    event, eventType, subType = linkName, source = source_location_val, location = linkSection,
    attr1 = godName, attr2 = songName, attr3 = param_1, attr4 = songCategory, attr5 = aartiModeState,
    isCleverTapEvent = tag != null, changedCleverTapName = tag, isMixpanelEvent = event_attr != null, mixpanel = event_attr
)
