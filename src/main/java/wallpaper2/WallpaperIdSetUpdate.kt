/*
 * Adds or removes one id in a string-set preference on MutablePreferences, for liked wallpapers or
 * saved ringtones. A missing key counts as an empty set, and adding a present id or removing an
 * absent one changes nothing.
 */
package wallpaper2

import androidx.datastore.preferences.core.MutablePreferences
import app.preferences.AppPreferences

suspend fun MutablePreferences.updateLikedIds(
    liked: Boolean,
    id: String,
) {
    val current = this[WallpaperPrefs.LIKED_IDS_KEY] ?: emptySet()
    this[WallpaperPrefs.LIKED_IDS_KEY] = if (liked) current + id else current - id
}

suspend fun MutablePreferences.updateRingtoneSavedIds(
    saved: Boolean,
    id: String,
) {
    val current = this[AppPreferences.RINGTONE_SAVED_IDS_KEY] ?: emptySet()
    this[AppPreferences.RINGTONE_SAVED_IDS_KEY] = if (saved) current + id else current - id
}
