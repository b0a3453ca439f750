package filters

import androidx.compose.runtime.staticCompositionLocalOf
import app.content.FilterState

/**
 * The paywall's filter selection and its handlers, provided around the page's widgets so that a
 * filter chip can report its tap; with no provider the empty state takes the tap and does nothing.
 */
val LocalFilterState = staticCompositionLocalOf { FilterState() }
