/*
 * Turns a playlist of SongDetail objects into MediaMetadataCompat entries, and then into playable
 * MediaBrowserCompat items. fetchMediaData fills songs and moves state through INITIALIZING to
 * INITIALIZED. The state setter then runs every callback that whenReady queued, passing true on
 * success and false on error. asMediaItems reads back the custom metadata keys that fetchMediaData
 * writes, so the two key lists must stay in step. Callers should wait for readiness through
 * whenReady before reading songs or building media items.
 */
package com.fennevia.v2.musicplayer.exoplayer

import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat

import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData

import com.fennevia.v2.musicplayer.model.SongDetail

import org.koin.core.component.KoinComponent

class RemoteMusicSource: KoinComponent {

    /**
     * Replaced as a whole by fetchMediaData; it holds metadata in playlist order and is empty
     * until the first fetch.
     */
    var songs = emptyList<MediaMetadataCompat>()
    /**
     * Only the two final states, INITIALIZED and ERROR, wake waiting listeners; CREATED and
     * INITIALIZING just store the value.
     */
    var state = State.STATE_CREATED
        set(value) {
            if (value == State.STATE_INITIALIZED || value == State.STATE_ERROR) {
                // The field is written under the same lock that whenReady holds, so a concurrent
                // caller either sees the old state and queues its action, or sees the new one and
                // runs it directly.
                synchronized(onReadyListeners) {
                    field = value
                    // Listeners run on the thread that sets the state, while the lock is held;
                    // each gets true for INITIALIZED and false for ERROR.
                    onReadyListeners.forEach { listener ->
                        listener(state == State.STATE_INITIALIZED)
                    }
                }
            } else {
                field = value
            }
        }

    /**
     * Holds actions that whenReady queued while loading was still pending; access is guarded by
     * synchronizing on the list itself.
     */
    private val onReadyListeners = mutableListOf<(Boolean) -> Unit>()
    var showNotification = MutableLiveData<Boolean>()

    /**
     * Builds a new list with one playable item per song, in the same order as songs; an empty
     * songs list gives an empty result.
     */
    fun asMediaItems() = songs.map { song ->
        // Only songs with a media id get a full description
        val description = if (!song.description.mediaId.isNullOrEmpty()) {
            // The extras repeat every custom key that fetchMediaData put into the metadata, plus
            // the duration, so browser clients can read them from the description; keys absent
            // from the metadata come back as null strings and zero longs.
            val mediaDescription = MediaDescriptionCompat.Builder()
                .setMediaId(song.description.mediaId)
                .setTitle(song.description.title)
                .setSubtitle(song.description.subtitle)
                .setMediaUri(song.description.mediaUri)
                .setIconUri(song.description.iconUri)
                .setDescription(song.description.description)
                .setExtras(bundleOf(
                    "background_image_url" to song.getString("background_image_url"),
                    "singer" to song.getString("singer"),
                    "deeplink" to song.getString("deeplink"),
                    "notification_background_image" to song.getString(
                        "notification_background_image"
                    ),
                    "audio_types" to song.getString("audio_types"),
                    "kebeb_icons" to song.getString("kebeb_icons"),
                    "god_id" to song.getString("god_id"),
                    "user_liked" to song.getString("user_liked"),
                    "audio_url" to song.getString("audio_url"),
                    "preview_video_url" to song.getString("preview_video_url"),
                    "visible_icons" to song.getString("visible_icons"),
                    "lyrics_url" to song.getString("lyrics_url"),
                    "suggestive_tool_tip_text" to song.getString("suggestive_tool_tip_text"),
                    "song_size" to song.getLong("song_size"),
                    "duration" to song.getLong(MediaMetadataCompat.METADATA_KEY_DURATION)
                ))
                .build()
            // Every item, including the placeholder below, is flagged playable rather than
            // browsable.
            MediaBrowserCompat.MediaItem(
                mediaDescription,
                FLAG_PLAYABLE
            )
        } else {
            // Media id is null or empty: fall back to a placeholder item
            MediaBrowserCompat.MediaItem(
                MediaDescriptionCompat.Builder()
                    .setMediaId("2")
                    .build(),
                FLAG_PLAYABLE
            )
        }
        description
    }.toList()

    /**
     * Runs synchronously on the calling thread and publishes the whole list at once; an empty
     * playlist still ends in INITIALIZED with no songs.
     */
    fun fetchMediaData(playlistSongs: List<SongDetail>) {
        state = State.STATE_INITIALIZING
        val ytList = arrayListOf<MediaMetadataCompat>()
        for (song in playlistSongs) {
            val songM3u8Url = song.m3u8AudioUrl
            // song.duration is taken as seconds, so 215 becomes 215000 ms; a null value or a
            // conversion that throws gives 0.
            val durationMili = try {
                (song.duration?.toLong() ?: 0) * 1000L
            } catch (e: Exception) {
                0L
            }

            val metadata = MediaMetadataCompat.Builder().apply {
                putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, song.id)
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, song.thumbnailImage)
                putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, songM3u8Url.toString())
                putString(MediaMetadataCompat.METADATA_KEY_TITLE, song.title)
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, song.title)
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, song.singer)
                putLong(MediaMetadataCompat.METADATA_KEY_DURATION, durationMili)
                // The playlist id is carried in the display description field.
                putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, song.playlistId.toString())
                putString("background_image_url", song.backgroundImageUrl)
                putString("singer", song.singer)
                putString("deeplink", song.deeplink)
                putString("notification_background_image", song.notificationBackgroundImage)
                putString("audio_types", song.audioTypes.toString())
                putString("kebeb_icons", song.kebabIcons.toString())
                putString("god_id", song.godId)
                putString("user_liked", song.userLiked.toString())
                putString("audio_url", song.audioUrl)
                putString("preview_video_url", song.previewVideoUrl)
                putString("visible_icons", song.visibleIcons.toString())
                putString("lyrics_url", song.lyricsUrl)
                putString("suggestive_tool_tip_text", song.suggestiveToolTipText)
                putLong("song_size", song.songSize)
            }
            ytList.add(metadata.build())
        }
        // songs is assigned before state flips, so listeners woken by INITIALIZED already see the
        // new list.
        songs = ytList
        state = State.STATE_INITIALIZED
    }

    /**
     * Returns false when the action was queued to run later, and true when it ran at once because
     * loading had already finished or failed.
     */
    fun whenReady(action: (Boolean) -> Unit): Boolean {
        // This read and the add below are inside the lock, so a state change cannot come between
        // them and leave the action queued after notification has already run.
        return synchronized(onReadyListeners) {
            if (state == State.STATE_CREATED || state == State.STATE_INITIALIZING) {
                onReadyListeners += action
                false
            } else {
                // Here state is INITIALIZED or ERROR, so the action receives true or false
                // respectively.
                action(state == State.STATE_INITIALIZED)
                true
            }
        }
    }

}
