package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName

/**
 * Data class representing music integration experiment configuration.
 * Contains various music playback and caching settings.
 */
data class MusicConfig(
    @field:SerializedName("is_enabled")
    val isEnabled: Boolean?,
    
    @field:SerializedName("next_number_of_songs_to_be_cached")
    var nextNumberOfSongsToBeCached: Int?,
    
    @field:SerializedName("tool_tip_global_exit_song_count")
    var toolTipGlobalExitSongCount: Int?,

    @field:SerializedName("tool_tip_global_exit_dismiss_count")
    var toolTipGlobalExitDismissCount: Int?,
    
    @field:SerializedName("mandir_music_icon_nudge_count")
    var mandirMusicIconNudgeCount: Int?,
    
    @field:SerializedName("pre_cache_song_duration")
    var preCacheSongDuration: Long?,
    
    @field:SerializedName("next_page_load_threshold_count")
    var nextPageLoadThresholdCount: Int?
)
