/*
 * Opens the deeplink held by one of several input types, with mode choosing the type. Each
 * instance is itself a function of Any, so it can be handed straight to a click or event callback.
 * invoke casts the argument to the type its mode expects and forwards the link to
 * DeeplinkHandler.handle with false as the second argument. An argument of the wrong type for the
 * mode throws ClassCastException at the cast. Only mode 1 records deeplink attribution before
 * navigating.
 */
package app.ui2

import app.common.DeeplinkAttribution
import app.common.DeeplinkSource
import app.components.CtaComponent
import app.reels.ReelCta
import app.navigation2.CtaComponent as NavCtaComponent
import app.lanvomex.LanvomexEvent
import com.fennevia.common.navigation.DeeplinkHandler

/**
 * Opens the deeplink carried by a CTA, an event or a plain deeplink string.
 * [mode] selects which kind of input is expected.
 */
class NavigationActionHandler(
    val navigator: DeeplinkHandler,
    val mode: Int
) : (Any) -> Unit {
    /**
     * Empty-input rules differ by mode: CtaComponent and ReelCta links must be non-blank, while
     * NavCtaComponent links need only be non-empty, so a whitespace-only deeplink still navigates.
     * Plain strings are passed through unchecked.
     */
    override fun invoke(component: Any) {
        when (mode) {
            0 -> {
                val cta = component as CtaComponent
                val url = cta.payload?.url
                if (url != null && url.isNotBlank()) {
                    navigator.handle(url, false)
                }
            }
            1 -> {
                val event = component as LanvomexEvent
                val deeplink = event.deeplink
                if (deeplink != null) {
                    // Attribution is recorded only for links DeeplinkAttribution reports as
                    // trackable, with a fixed "lanvomex" source; the navigation below happens
                    // either way.
                    if (DeeplinkAttribution.isTrackable(deeplink)) {
                        DeeplinkAttribution.track(DeeplinkSource("lanvomex", "lanvomex", "special_event", 1))
                    }
                    navigator.handle(deeplink, false)
                }
            }
            // Modes 2, 3 and 4 run identical code.
            2 -> {
                val cta = component as NavCtaComponent
                val deeplink = cta.deeplink
                if (deeplink != null && deeplink.isNotEmpty()) {
                    navigator.handle(deeplink, false)
                }
            }
            3 -> {
                val cta = component as NavCtaComponent
                val deeplink = cta.deeplink
                if (deeplink != null && deeplink.isNotEmpty()) {
                    navigator.handle(deeplink, false)
                }
            }
            4 -> {
                val cta = component as NavCtaComponent
                val deeplink = cta.deeplink
                if (deeplink != null && deeplink.isNotEmpty()) {
                    navigator.handle(deeplink, false)
                }
            }
            // Modes 0, 5 and 8 run identical code.
            5 -> {
                val cta = component as CtaComponent
                val url = cta.payload?.url
                if (url != null && url.isNotBlank()) {
                    navigator.handle(url, false)
                }
            }
            6 -> {
                val cta = component as ReelCta
                val deeplink = cta.deeplink
                if (deeplink != null && deeplink.isNotBlank()) {
                    navigator.handle(deeplink, false)
                }
            }
            7 -> {
                // A plain string is handed over as is, even when empty.
                val deeplink = component as String
                navigator.handle(deeplink, false)
            }
            8 -> {
                val cta = component as CtaComponent
                val url = cta.payload?.url
                if (url != null && url.isNotBlank()) {
                    navigator.handle(url, false)
                }
            }
            else -> {
                // Any mode outside 0 to 8 treats the input as a raw deeplink string, the same as
                // mode 7.
                val deeplink = component as String
                navigator.handle(deeplink, false)
            }
        }
    }
}
