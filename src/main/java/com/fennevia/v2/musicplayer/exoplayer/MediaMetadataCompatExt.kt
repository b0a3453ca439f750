/*
 * Converts a media session metadata entry into the app's SongDetail, returning null when the
 * metadata has no description.
 */
package com.fennevia.v2.musicplayer.exoplayer

import android.support.v4.media.MediaMetadataCompat
import com.fennevia.v2.musicplayer.model.SongDetail

fun MediaMetadataCompat.toSong(): SongDetail? {
    return description?.let {
        SongDetail(
            id = it.mediaId ?: "",
            title = "${it.title}",
            thumbnailImage = "${it.iconUri}",
            audioUrl = "${it.mediaUri}",
            singer = it.extras?.getString("singer"),
            duration = it.extras?.getString(MediaMetadataCompat.METADATA_KEY_DURATION),
            previewVideoUrl = it.extras?.getString("preview_video_url"),
            lyricsUrl = it.description?.toString()
        )
    }

}
