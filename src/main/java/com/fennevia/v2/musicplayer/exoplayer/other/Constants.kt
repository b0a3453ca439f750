/*
 * Holds compile-time constants for the music player: the notification id that the notification
 * listener passes to startForeground, a notification channel id, a root id, and string keys named
 * after song fields such as audio URL, duration, lyrics URL and singer.
 */
package com.fennevia.v2.musicplayer.exoplayer.other

object Constants {

    const val MEDIA_ROOT_ID = "root_id"
    const val NOTIFICATION_ID = 707
    const val NOTIFICATION_CHANNEL_ID = "music"

    const val GOD_ID = "god_id"
    const val SUGGESTIVE_TOOL_TIP_TEXT = "suggestive_tool_tip_text"
    const val DEEPLINK = "deeplink"
    const val NOTIFICATION_BACKGROUND_IMAGE = "notification_background_image"
    const val KEBEB_ICONS = "kebeb_icons"
    const val SONG_SIZE = "song_size"
    const val USER_LIKED = "user_liked"
    const val PREVIEW_VIDEO_URL = "preview_video_url"
    const val VISIBLE_ICONS = "visible_icons"
    const val AUDIO_TYPES = "audio_types"
    const val AUDIO_URL = "audio_url"
    const val BACKGROUND_IMAGE_URL = "background_image_url"
    const val DURATION = "duration"
    const val LYRICS_URL = "lyrics_url"
    const val SINGER = "singer"

}
