/*
 * Turns a fixed kind into a two-argument callback with three possible actions. It either replaces
 * the current screen with a web view, runs the deeplink effect composable with the supplied
 * Composer, or opens the ralmeto detail for a horoscope grid item. Both arguments arrive untyped
 * and are cast separately in each branch.
 */
package app.navigation3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.ralmeto.model.HoroscopeGridItem
import com.fennevia.common.navigation.CtaMetaDataCodec
import com.fennevia.common.navigation.Screen
import com.fennevia.common.navigation.navigateBack
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * kind chooses the action: 0 opens a web view, 1 runs the deeplink effect, any other value opens
 * the ralmeto detail.
 */
internal class NavigationCallbacks(
    private val navigator: NavHostController,
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") marker: Byte,
) : ((Any?, Any?) -> Unit) {
    // This overload always selects the deeplink effect callback, whatever kind is passed.
    @Suppress("UNUSED_PARAMETER")
    constructor(
        navigator: NavHostController,
        kind: Int,
    ) : this(navigator, 1, 0)

    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        when (kind) {
            0 -> {
                val url = p1 as String
                val title = p2 as String
                // Popping first makes the web view replace the current destination instead of
                // stacking above it.
                navigator.navigateBack()
                navigator.navigate(Screen.WebView(url, title, true))
            }
            1 -> {
                // p2 is cast to Int but its value is not used afterwards; the effect receives the
                // Composer from p1 together with the constant 1.
                p2 as Int
                val effect: @Composable () -> Unit = { HandleDeeplinkEffect(navigator) }
                @Suppress("UNCHECKED_CAST")
                (effect as (Composer, Int) -> Unit)(p1 as Composer, 1)
            }
            else -> navigator.navigate(
                Screen.RalmetoDetail(
                    zodiacId = p2 as String,
                    zodiacName = (p1 as HoroscopeGridItem).title?.text ?: "",
                    redirectBodyJson = Json.encodeToString(
                        JsonObject.serializer(),
                        CtaMetaDataCodec.toJsonObject(p1.cta?.metaData),
                    ),
                ),
            )
        }
    }
}
