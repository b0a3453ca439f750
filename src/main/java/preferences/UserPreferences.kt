package preferences

import android.content.Context

/** Small one-off flags of the music screens, kept in shared preferences. */
class UserPreferences(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("music_user_preferences", Context.MODE_PRIVATE)

    /** The saved-songs tooltip shows once: true the first time asked, false ever after. */
    fun shouldShowSavedSongsTooltip(): Boolean {
        if (prefs.getBoolean(KEY_SAVED_SONGS_TOOLTIP, false)) return false
        prefs.edit().putBoolean(KEY_SAVED_SONGS_TOOLTIP, true).apply()
        return true
    }

    private companion object {
        const val KEY_SAVED_SONGS_TOOLTIP = "saved_songs_tooltip_shown"
    }
}
