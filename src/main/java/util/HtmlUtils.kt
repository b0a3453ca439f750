package util

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * HTML text for text views (BonusCardAdapter's subtitles), parsed in the legacy mode, as the app
 * does elsewhere with HtmlCompat.
 */
object HtmlUtils {
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
