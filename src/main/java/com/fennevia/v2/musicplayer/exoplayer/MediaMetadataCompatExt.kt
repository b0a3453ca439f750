package com.fennevia.v2.musicplayer.exoplayer

import android.support.v4.media.MediaMetadataCompat
import com.fennevia.v2.musicplayer.model.SongDetail

/**
 * Returns null when there is no description; missing title, icon or media URI become the literal
 * text "null" through string templates.
 */
fun MediaMetadataCompat.toSong(): SongDetail? {
    return description?.let {
        SongDetail(
            song_id = it.mediaId ?: "",
            song_name = "${it.title}",
            song_image = "${it.iconUri}",
            song_url = "${it.mediaUri}",
            song_singer_name = it.extras?.getString("singer"),
            duration = it.extras?.getString(MediaMetadataCompat.METADATA_KEY_DURATION),
            song_preview_video_url = it.extras?.getString("preview_video_url"),
            lyrics_url = it.description?.toString()
        )
    }

}
