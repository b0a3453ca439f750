package util

import app.navigation.router.buildUri
import com.fennevia.common.navigation.Route

/** The app link of [route]: [Route.buildUri] with the parameters that are given a value. */
fun buildRouteUri(route: Route, vararg params: Pair<String, String?>): String =
    route.buildUri(*params.mapNotNull { (key, value) -> value?.let { key to it } }.toTypedArray())
