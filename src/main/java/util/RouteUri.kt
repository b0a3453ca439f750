package util

import com.fennevia.common.navigation.Route

/**
 * The app link of [route] (as DeepLinkConfigurator registers it, base "shrineapp://open/"): each
 * `{name}` of its path takes the value given for name; of its query only the parameters given a
 * value stay. Values go in as given (callers encode them).
 */
fun buildRouteUri(route: Route, vararg params: Pair<String, String?>): String {
    val values = params.toMap()
    val path = route.route.substringBefore('?').replace(Regex("\\{(\\w+)\\}")) { values[it.groupValues[1]] ?: "" }
    val query = route.route.substringAfter('?', "").split('&').filter { it.isNotEmpty() }.mapNotNull { part ->
        val key = part.substringBefore('=')
        values[key]?.let { "$key=$it" }
    }
    return "shrineapp://open/" + path + if (query.isEmpty()) "" else "?" + query.joinToString("&")
}
