package com.fennevia.common.navigation

import io.ktor.http.URLBuilder

/**
 * Appends every value of each query param onto [builder], skipping `screen`.
 */
internal fun appendQueryParamsExceptScreen(builder: URLBuilder): (String, List<String>) -> Unit =
    { key, values ->
        if (key != "screen") {
            // Each value is added separately, so repeated keys keep all their values. The `screen`
            // key is dropped whatever values it has.
            for (v in values) {
                builder.parameters.append(key, v)
            }
        }
    }

/**
 * Appends all values of each query param onto [builder].
 */
internal fun appendAllQueryParams(builder: URLBuilder): (String, List<String>) -> Unit =
    { key, values ->
        builder.parameters.appendAll(key, values)
    }
