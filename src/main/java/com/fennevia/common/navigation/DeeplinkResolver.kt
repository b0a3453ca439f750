package com.fennevia.common.navigation

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.ktor.http.Parameters
import io.ktor.http.URLBuilder
import io.ktor.http.Url

/**
 * Deeplink normalizer / resolver. It runs two phases, in this order.
 *
 * ---
 * ### Phase 1: screen-strip normalisation (always runs first)
 *
 *   URL has a non-blank `screen=` param → the path is rebuilt. Path segments other
 *   than [ignoredSegments] are kept. If none are left, the `screen` value, split on
 *   `/`, becomes the path.
 *
 *   URL has no `screen=` param → unchanged.
 *
 * ---
 * ### Phase 2: conditional route rewriting
 *   Applies route rules to the phase-1 output. The rules are keyed on its last path
 *   segment and its query params.
 *
 * ---
 * Failure policy: a phase whose parse / build fails keeps its input URL and reports
 * the failure together with a `raw_url` key.
 */
object DeeplinkResolver {

    // ─── Constant sets ───────────────────────────────────────────────────────

    /** Path segments that are dropped when a `screen=` param is promoted to the path. */
    @JvmField
    val ignoredSegments: Set<String> = setOf("", "app-share")

    /** Screens that are rewritten to /puja/campaign when a `page` param is present. */
    @JvmField
    val pujaScreens: Set<String> = setOf("puja", "pooja", "campaign")

    /** Teltaza screens. They go to /puja/campaign only with a `page` param and `action=offerings_feed`. */
    @JvmField
    val teltazaScreens: Set<String> = setOf("teltaza", "teltazaTab")

    // ─── Helpers ─────────────────────────────────────────────────────────────

    /**
     * Builds a URL with [q]'s protocol and host and the path segments in [list].
     * [function] configures the builder before the URL string is built.
     */
    @JvmStatic
    fun buildUrl(q: Url, list: List<String>, function: (URLBuilder) -> Any?): String {
        val builder = URLBuilder()

        builder.protocol = q.protocol
        builder.host = q.host
        builder.pathSegments = list
        function(builder)
        // The builder writes a query's spaces as '+', which navigation reads as is: they go as %20.
        return builder.buildString().replace("+", "%20")
    }

    /**
     * Walks [q]'s query params with a [CallbackDispatcher] that gets the names in [set]
     * and the param names [builder] already holds.
     */
    @JvmStatic
    fun removeQueryParams(
        builder: URLBuilder,
        q: Url,
        set: Set<String>
    ) {
        val set1 = builder.parameters.names()

        q.parameters.forEach { key, values -> if (key !in set && key !in set1) values.forEach { builder.parameters.append(key, it) } }
    }

    // ─── Tracing ─────────────────────────────────────────────────────────────

    /** Builds the debug trace for a matched phase-2 rule. */
    @JvmStatic
    fun logRouteRule(ruleName: String) {
        val message = "RESOLVE | phase2 matched rule=[$ruleName]"
    }

    @JvmStatic
    fun resolveDeeplink(url: String): String {
        val input = "RESOLVE | input=$url"

        // Phase 1: normalise by lifting `screen=` out to the path.
        val s1: String = try {
            val q: Url = Url(url)
            val c: Parameters = q.parameters
            val s: String? = c.get("screen")

            // A null, empty or whitespace-only screen value leaves the URL untouched, so phase 2
            // sees the input exactly as given.
            if (s.isNullOrBlank()) {
                url
            } else {
                // The remaining path segments are kept. If there are none, the screen value becomes the path.
                val h1: List<String> = q.rawSegments.filter { it.length > 0 && it !in ignoredSegments }
                val empty: Boolean = h1.isEmpty()

                val builder = URLBuilder()

                builder.protocol = q.protocol
                builder.host = q.host
                // The screen value only becomes the path when nothing else survives. Example:
                // /teltaza?screen=puja keeps teltaza and the screen value is dropped from the
                // path.
                builder.pathSegments = (if (empty) s.split("/").filter { it.length > 0 } else h1)
                // The query params are copied through the appender after the path is set, so the
                // new URL keeps the original protocol, host and params.
                c.forEach(appendQueryParamsExceptScreen(builder))
                val resolved: String = builder.buildString().replace("+", "%20")
                if (!empty) {
                    // The trace strings in this function are built but never passed anywhere, so
                    // changing their text has no effect on the output.
                    val crashlog: String = "RESOLVE | phase1 screen-strip-only | from=$url | to=$resolved (kept path=$h1)"
                } else {
                    val crashlog: String = "RESOLVE | phase1 screen-strip | from=$url | to=$resolved"
                }
                resolved
            }
        } catch (e: Exception) {
            val crashlog = "RESOLVE | phase1 screen-strip failed | url=$url | error=${e.message}"
            val failure = Exception("Deeplink parse failure: phase1_strip", e)
            // The raw_url key is set before the failure is reported, so the report carries the URL
            // that failed to parse.
            for ((key, value) in mapOf("raw_url" to url)) {
                FirebaseCrashlytics.getInstance().setCustomKey(key, value)
            }
            FirebaseCrashlytics.getInstance().recordException(failure)

            // On a phase-1 failure the original URL goes on to phase 2 unchanged.
            url
        }

        // Phase 2: conditional rewriting. Route rules are applied to the phase-1 output.
        val resolved: String = try {
            run rewrite@{
                val ctaData: Url = Url(s1)
                val params: Parameters = ctaData.parameters
                // Only the last path segment picks the rule, so /a/b/teltaza and /teltaza match
                // the same rules. An empty path gives "", which matches no named screen.
                val path: String = ctaData.segments.lastOrNull() ?: ""
                val action: String? = params["action"]
                val actionId: String? = params["action_id"]
                val storeType: String? = params["store_type"]
                val masterSlug: String? = params["master_slug"]
                val webUrl: String? = params["web_url"]
                // Each param read takes one value for its name, and a missing param gives null.
                val pageSlug: String? = params["page"]

                // ── Explicit rule evaluation (priority order) ─────────────────────
                // web_view + web_url → web_view
                if (path == "web_view" && !webUrl.isNullOrBlank()) {
                    logRouteRule("web_view+web_url → web_view(action)")
                    // The rules below run top to bottom and the first match returns. Moving a
                    // block changes which rewrite wins when several conditions hold.
                    return@rewrite buildUrl(ctaData, listOf("web_view"), actionUrlConfigurer(webUrl, ctaData))
                }

                // page=… on a puja screen, or on a teltaza screen with action=offerings_feed → puja/campaign
                // page=store_list_page_pooja is left to the rules below
                val shouldRedirectToPuja: Boolean = pageSlug != null &&
                        pageSlug.isNotBlank() &&
                        pageSlug != "store_list_page_pooja" &&
                        (path in pujaScreens || (path in teltazaScreens && action == "offerings_feed"))
                if (shouldRedirectToPuja) {
                    logRouteRule("page → puja/campaign")
                    return@rewrite buildUrl(ctaData, listOf("puja", "campaign"), pageUrlConfigurer(pageSlug, ctaData))
                }

                // Rule 1: teltaza/teltazaTab + booking_history → bookings(teltaza)
                if ((path == "teltaza" || path == "teltazaTab") && action == "booking_history") {
                    logRouteRule("teltaza+booking_history → bookings(teltaza)")
                    val params: String? = ctaData.parameters.get("action_id")
                    return@rewrite buildUrl(ctaData, listOf("bookings"), storeTypeUrlConfigurer("teltaza", params, ctaData))
                }

                // teltaza + offerings_feed → /puja/ (tab)
                if ((path == "teltaza" || path == "teltazaTab") && action == "offerings_feed") {
                    logRouteRule("teltaza+offerings_feed → puja tab")
                    return@rewrite buildUrl(ctaData, listOf("puja")) { b ->
                        removeQueryParams(b, ctaData, setOf("action", "screen", "page"))
                    }
                }

                // teltaza + store_type=pooja with action_id or master_slug → /puja/store
                // Checked before Rule 2.
                if ((path == "teltaza" || path == "teltazaTab") && storeType == "pooja" && (!actionId.isNullOrBlank() || !masterSlug.isNullOrBlank())) {
                    logRouteRule("teltaza+store_type=pooja → puja/store")
                    // A blank or missing action_id becomes "" here, which lets master_slug alone
                    // qualify.
                    return@rewrite buildUrl(ctaData, listOf("puja", "store"), storeMasterUrlConfigurer(actionId ?: "", masterSlug, ctaData))
                }

                // Rule 2: teltaza/teltazaTab + action_id → teltaza/store
                if ((path == "teltaza" || path == "teltazaTab") && !actionId.isNullOrBlank()) {
                    logRouteRule("teltaza+action_id → teltaza/store")
                    // action_type takes precedence, and action is used only when action_type is
                    // absent.
                    val actionType: String? = params["action_type"] ?: params["action"]
                    return@rewrite buildUrl(ctaData, listOf("teltaza", "store"), storeActionUrlConfigurer(actionId, actionType, ctaData))
                }

                // Rule 4: pooja/webtoapp + booking_history → bookings(puja)
                if ((path == "pooja" || path == "webtoapp") && action == "booking_history") {
                    logRouteRule("pooja/webtoapp+booking_history → bookings(puja)")
                    val params: String? = ctaData.parameters.get("action_id")
                    return@rewrite buildUrl(ctaData, listOf("bookings"), storeTypeUrlConfigurer("puja", params, ctaData))
                }

                // poojaDetails/puja + action_id → /puja/store
                if ((path == "poojaDetails" || path == "puja") && !actionId.isNullOrBlank()) {
                    logRouteRule("poojaDetails/puja+action_id → puja/store")
                    return@rewrite buildUrl(ctaData, listOf("puja", "store"), storeMasterUrlConfigurer(actionId, null, ctaData))
                }

                // cart_review + action_id → /puja/checkout
                if (path == "cart_review" && !actionId.isNullOrBlank()) {
                    logRouteRule("cart_review+action_id → puja/checkout")
                    return@rewrite buildCheckoutUrl(ctaData, actionId)
                }

                // Rule 5: /puja/booking/detail/… → bookings(puja), order_id falling back to action_id
                if (ctaData.segments.take(3) == listOf("puja", "booking", "detail")) {
                    logRouteRule("puja/booking/detail → bookings(puja)")
                    // order_id is used when present. Otherwise action_id is used, and both may be
                    // null.
                    val params: String? = ctaData.parameters.get("order_id") ?: ctaData.parameters.get("action_id")
                    return@rewrite buildUrl(ctaData, listOf("bookings"), storeTypeUrlConfigurer("puja", params, ctaData))
                }

                // mandir + action=story without an avatar_id → stories.
                // With an avatar_id it falls through to the rules below.
                run {
                    // With an avatar_id present, mandir does not match any later rule, so the
                    // phase-1 output is returned unchanged.
                    if (path == "mandir" && action == "story") {
                        val businessKey: String? = ctaData.parameters.get("avatar_id")
                        if (businessKey.isNullOrBlank()) {
                            logRouteRule("mandir+action=story → stories")
                            val q: Url = ctaData
                            return@rewrite buildUrl(ctaData, listOf("stories")) { b ->
                                removeQueryParams(b, q, setOf("action", "screen"))
                            }
                        }
                    }
                }

                // stories outside panchangam → stories with normalised params
                if (path == "stories" && ctaData.segments.firstOrNull() != "panchangam") {
                    logRouteRule("stories → stories (normalize params)")
                    return@rewrite buildUrl(ctaData, listOf("stories")) { b ->
                        removeQueryParams(b, ctaData, setOf("screen", "action"))
                    }
                }

                // rashifalv2 → ralmeto
                if (path == "rashifalv2") {
                    logRouteRule("rashifalv2 → ralmeto")
                    val q: Url = ctaData
                    return@rewrite buildUrl(ctaData, listOf("ralmeto")) { b ->
                        removeQueryParams(b, q, setOf("action", "screen"))
                    }
                }

                // calendar → lanvomex
                if (path == "calendar") {
                    logRouteRule("calendar → lanvomex")
                    val q: Url = ctaData
                    return@rewrite buildUrl(ctaData, listOf("lanvomex")) { b ->
                        removeQueryParams(b, q, setOf("action", "screen"))
                    }
                }

                // home_feed → wallpaper
                if (path == "home_feed") {
                    logRouteRule("home_feed → wallpaper")
                    val q: Url = ctaData
                    return@rewrite buildUrl(ctaData, listOf("wallpaper")) { b ->
                        removeQueryParams(b, q, setOf("action", "screen"))
                    }
                }

                // collection → bhakti
                if (path == "collection") {
                    logRouteRule("collection → bhakti")
                    val q: Url = ctaData
                    return@rewrite buildUrl(ctaData, listOf("bhakti")) { b ->
                        removeQueryParams(b, q, setOf("action", "screen"))
                    }
                }

                // music_list → music/player
                if (path == "music_list") {
                    logRouteRule("music_list → music/player")
                    return@rewrite buildUrl(ctaData, listOf("music", "player"), ScreenRouteBlock(ctaData, 2))
                }

                // music_playlist → music/playlist
                if (path == "music_playlist") {
                    logRouteRule("music_playlist → music/playlist")
                    return@rewrite buildUrl(ctaData, listOf("music", "playlist"), ScreenRouteBlock(ctaData, 5))
                }

                // music_alarm → music/alarm
                if (path == "music_alarm") {
                    logRouteRule("music_alarm → music/alarm")
                    return@rewrite buildUrl(ctaData, listOf("music", "alarm"), ScreenRouteBlock(ctaData, 3))
                }

                // library_pdf → books/chapter/pdf
                if (path == "library_pdf") {
                    logRouteRule("library_pdf → books/chapter/pdf")
                    return@rewrite buildUrl(ctaData, listOf("books", "chapter", "pdf"), ScreenRouteBlock(ctaData, 4))
                }

                // No rule matched: the phase-1 output is kept.
                s1
            }
        } catch (e: Exception) {
            val message = "RESOLVE | route rewrite failed | url=$s1 | error=${e.message}"
            val failure = Exception("Deeplink parse failure: phase2_rewrite", e)
            for ((key, value) in mapOf("raw_url" to s1)) {
                FirebaseCrashlytics.getInstance().setCustomKey(key, value)
            }
            FirebaseCrashlytics.getInstance().recordException(failure)

            // On a phase-2 failure the phase-1 output is kept, not the raw input.
            s1
        }

        // The comparison is on the full string, so a rewrite that only reorders or re-encodes
        // params still counts as changed.
        if (resolved != url) {
            val raw = "RESOLVE | from=$url | to=$resolved"
        } else {
            val raw = "RESOLVE | unchanged | url=$url"
        }

        return resolved
    }

    @JvmStatic
    fun buildCheckoutUrl(q: Url, s: String): String {
        return buildUrl(q, listOf("puja", "checkout")) { c ->
            c.parameters.append("store_id", s)
            removeQueryParams(c, q, emptySet())
        }
    }
}
