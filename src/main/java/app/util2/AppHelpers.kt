package app.util2

import android.app.Application
import android.content.Context
import app.preferences.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

/**
 * Process-wide values set at start and read from anywhere; Java callers reach them as static
 * fields.
 */
object AppHelpers {
    /** Set first thing in MainApplication.onCreate; null before that. */
    @JvmField
    var application: Application? = null

    /** The app language code, cached by LanguageManager and MainActivity; null until resolved. */
    @JvmField
    var language: String? = null

    @JvmField
    var initialized: Boolean = false

    /** A language code that LocaleWrapper applies instead of the stored one; null for none. */
    @JvmField
    var overrideLanguage: String? = null

    /** The last IP kept under "last_stored_ip" in the legacy "mandir_db" preferences; "" when none. */
    fun lastStoredIp(context: Context): String =
        context.getSharedPreferences("mandir_db", Context.MODE_PRIVATE).getString("last_stored_ip", "").orEmpty()

    /**
     * The search backend's source value for an offering type: "offerings" for offerings (also
     * named "offering" or "teltaza"), "puja" for pujas, else the trimmed lowercase text.
     */
    fun normalizeOfferingType(type: String?): String = when (val t = type.orEmpty().trim().lowercase()) {
        "offering", "offerings", "teltaza" -> "offerings"
        "puja", "pooja", "pujas" -> "puja"
        else -> t
    }

    /** A backend colour string ("#RRGGBB", "#AARRGGBB"); Color.Unspecified when it can't be read. */
    fun parseColor(value: String?): androidx.compose.ui.graphics.Color =
        runCatching { androidx.compose.ui.graphics.Color(android.graphics.Color.parseColor(value!!.trim())) }
            .getOrDefault(androidx.compose.ui.graphics.Color.Unspecified)

    /** A text colour from the backend; Unspecified (the text style's own colour) when missing or unreadable. */
    fun parseTextColor(value: String?): androidx.compose.ui.graphics.Color = parseColor(value)

    /**
     * Makes sure the screen has a location: when [prefs] hold no district yet, waits for the first
     * district slug resolved from the device's position ([locationUpdates]) and passes it to
     * [onLocation]. A stored district needs nothing. [shareUtil] is the caller's share helper,
     * which finding the location doesn't use.
     */
    suspend fun ensureDefaultLocation(
        locationUpdates: Flow<String?>,
        prefs: AppPreferences,
        @Suppress("UNUSED_PARAMETER") shareUtil: Any,
        onLocation: (String) -> Unit,
    ) {
        if (!prefs.showInAppReviewFlow.first().slug.isNullOrBlank()) return
        onLocation(locationUpdates.filterNotNull().first())
    }
}
