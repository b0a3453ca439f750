/*
 * Shared string constants in one object, so every caller uses the same exact, case-sensitive
 * spelling.
 */
package com.fennevia.v2.common.util

object ApiName {
    const val SONG_LIST = "songs_list"
    const val PLAYLISTS = "playlists"
    const val SONG_INFO = "song_info"
    const val TEMPLE_TOOLS = "temple_tools"
    const val DAILY_CALENDAR = "daily_calendar"
    const val MONTHLY_CALENDAR = "monthly_calendar"
    const val STORIES = "stories"
    const val GODS = "gods"
    const val COMMUNITY_LIST = "community_list"
    const val HOME_FEED = "home_feed"
}
