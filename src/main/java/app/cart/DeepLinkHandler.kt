/*
 * Sends navigation requests chosen by the constructor's kind. Kinds 0 to 9 cast the first argument
 * to a CtaComponent and pass its deeplink to the navigator's handleChain at normal priority, but
 * only when it is neither null nor empty. Kind 10 and every other value build a login or
 * edit_profile URL from two string arguments. Neither field changes after construction, so each
 * call depends only on its arguments. An argument of the wrong type throws ClassCastException at
 * its cast.
 */
package app.cart

import com.fennevia.common.navigation.DeeplinkHandler
import io.ktor.http.encodeURLParameter
import app.navigation2.CtaComponent

// Several merged callbacks in one class; `kind` picks which one runs.
class DeepLinkHandler(
    private val navigator   : DeeplinkHandler,
    private val kind    : Int,
) : (Any?, Any?) -> Unit {

    /**
     * Only the URL-building kinds read second; kinds 0 to 9 ignore it.
     */
    override operator fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                // A null or empty deeplink returns before any navigation; for example "" fails
                // takeIf, becomes null and hits return.
                val deeplink = (first as CtaComponent).deeplink?.takeIf { it.isNotEmpty() } ?: return
                navigator.handleChain(deeplink = deeplink, highPriority = false)
            }
            1 -> {
                val deeplink = (first as CtaComponent).deeplink?.takeIf { it.isNotEmpty() } ?: return
                navigator.handleChain(deeplink = deeplink, highPriority = false)
            }
            2 -> {
                // orEmpty turns null into "", so the isNotEmpty check skips both null and empty,
                // the same outcome as the takeIf and return form.
                val deeplink = (first as CtaComponent).deeplink.orEmpty()
                if (deeplink.isNotEmpty()) navigator.handleChain(deeplink, highPriority = false)
            }
            3 -> {
                val deeplink = (first as CtaComponent).deeplink.orEmpty()
                if (deeplink.isNotEmpty()) navigator.handleChain(deeplink, highPriority = false)
            }
            4 -> {
                val deeplink = (first as CtaComponent).deeplink.orEmpty()
                if (deeplink.isNotEmpty()) navigator.handleChain(deeplink, highPriority = false)
            }
            5 -> {
                val deeplink = (first as CtaComponent).deeplink.orEmpty()
                if (deeplink.isNotEmpty()) navigator.handleChain(deeplink, highPriority = false)
            }
            6 -> {
                val deeplink = (first as CtaComponent).deeplink.orEmpty()
                if (deeplink.isNotEmpty()) navigator.handleChain(deeplink, highPriority = false)
            }
            7 -> {
                val deeplink = (first as CtaComponent).deeplink.orEmpty()
                if (deeplink.isNotEmpty()) navigator.handleChain(deeplink, highPriority = false)
            }
            8 -> {
                val deepLink = (first as CtaComponent).deeplink?.takeIf { it.isNotEmpty() } ?: return
                navigator.handleChain(deepLink, highPriority = false)
            }
            9 -> {
                val deeplink = (first as CtaComponent).deeplink?.takeIf { it.isNotEmpty() } ?: return
                navigator.handleChain(deeplink = deeplink, highPriority = false)
            }
            10 -> {
                // Both strings are URL-encoded before they are appended, so "a b&c" becomes
                // "a%20b%26c" and cannot split the query; false keeps spaces as %20 rather than +.
                val url = StringBuilder("exampleapp://open/login?source=").apply {
                    append((first as String).encodeURLParameter(false)); append("&exact_location=")
                    append((second as String).encodeURLParameter(false))
                }.toString()
                navigator.handleChain(url, highPriority = false)
            }
            else -> {
                // Every kind outside 0 to 10, including negatives, lands here and builds an
                // edit_profile URL with the same two parameters.
                val url = StringBuilder("exampleapp://open/edit_profile?source=").apply {
                    append((first as String).encodeURLParameter(false)); append("&exact_location=")
                    append((second as String).encodeURLParameter(false))
                }.toString()
                navigator.handleChain(url, highPriority = false)
            }
        }
    }
}
