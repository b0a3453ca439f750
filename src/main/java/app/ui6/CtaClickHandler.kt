/*
 * Routes a tapped call-to-action either to deeplink navigation or to a share handler; the static
 * path logs an analytics event first. Both collaborators are lazy Koin injections, resolved only
 * on first use through .value. A non-empty deeplink always wins over the action type, and among
 * action types only WA_SHARE with non-null text reaches the session manager.
 */
package app.ui6

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.fennevia.common.navigation.DeeplinkHandler
import java.net.URLEncoder
import app.navigation2.CtaComponent
import app.navigation2.ScreenElement
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CtaClickHandler : KoinComponent {
    /**
     * Synchronized lazy injection: the instance is looked up from Koin once, on first .value, even
     * if several threads reach it at the same time.
     */
    val sessionManager: Lazy<SessionManager> = inject<SessionManager>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    val navigationManager: Lazy<DeeplinkHandler> = inject<DeeplinkHandler>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    fun handleCta(cta: CtaComponent, cb: (() -> Unit)?) {
        val deeplink = cta.deeplink
        // An empty deeplink counts as absent and falls through to the action-type check.
        if (deeplink != null && deeplink.length > 0) {
            navigationManager.value.handleChain(deeplink, false)
            return
        }
        val actionTypeString = cta.actionType
        val type = ActionType.findByKey(actionTypeString)
        // A WA_SHARE action with null text returns without invoking cb; every other type invokes
        // cb when one is given.
        if (type == ActionType.WA_SHARE) {
            val text = cta.text
            if (text != null) {
                // URLEncoder form-encodes the text, so spaces become + and non-ASCII characters
                // become UTF-8 percent escapes, e.g. "a b" becomes "a+b".
                sessionManager.value.handle(URLEncoder.encode(text, "UTF-8"))
                return
            }
        } else {
            cb?.invoke()
        }
    }

    companion object {
        @JvmStatic
        fun trackCtaClick(
            handler: CtaClickHandler,
            cta: CtaComponent,
            element: ScreenElement,
            analyticsTracker: AnalyticsTracker,
            name: ScreenName
        ) {
            // Keeps only params whose key maps to a known EventProperty and whose value is
            // non-null, each stored as its toString.
            val build = buildMap<EventProperty, String> {
                val attributes = element.eventParams
                if (attributes != null) {
                    for ((key, value) in attributes) {
                        val property = EventProperty.fromValue(key)
                        if (property != null && value != null) {
                            put(property, value.toString())
                        }
                    }
                }
            }
            val deeplink = cta.deeplink
            // Merged after the element params with +, so on a key clash ACTION_TYPE, ELEMENT and
            // OUTCOME from this map win; an empty deeplink is still recorded as OUTCOME.
            val build2 = buildMap<EventProperty, String> {
                cta.actionType?.let { ct -> put(EventProperty.ACTION_TYPE, ct) }
                element.id?.let { id -> put(EventProperty.ELEMENT, id) }
                deeplink?.let { dl -> put(EventProperty.OUTCOME, dl) }
            }
            val action = Action.INTERACTED
            (analyticsTracker as CamAnalyticsTracker).track(name, action, build + build2)
            // Tracking always runs before navigation; this branch repeats handleCta's routing but
            // has no callback to invoke.
            if (deeplink != null && deeplink.length > 0) {
                handler.navigationManager.value.handleChain(deeplink, false)
                return
            }
            val actionTypeString = cta.actionType
            val type = ActionType.findByKey(actionTypeString)
            if (type == ActionType.WA_SHARE) {
                val text = cta.text
                if (text != null) {
                    handler.sessionManager.value.handle(URLEncoder.encode(text, "UTF-8"))
                }
            }
        }
    }
}
