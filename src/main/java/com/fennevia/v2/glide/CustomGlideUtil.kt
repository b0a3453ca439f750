/*
 * Holds the shared keys and defaults for tagging image URLs with an internet tier. It also
 * provides a helper that rebuilds a URI without one query parameter.
 */
package com.fennevia.v2.glide

import android.net.Uri

object CustomGlideUtil {
    /**
     * Remove parameter from URI
     */
    fun removeUriParameter(uri: Uri, key: String): Uri {
        // The query is rebuilt from the parameter names, so a repeated key keeps only its first
        // value.
        val params = uri.queryParameterNames
        val builder: Uri.Builder = uri.buildUpon().clearQuery()
        for (param in params) {
            if (param != key) builder.appendQueryParameter(param, uri.getQueryParameter(param))
        }
        return builder.build()
    }

    const val TIER_5 = "tier_5"
    const val KEY_INTERNET_TIER = "current_internet_speed_tier"
    const val KEY_INTERNET_VERSION = "internet_tier_version"
    const val INTERNET_TIER = "internet_tier"
    const val SEPARATOR = "__"
    const val VERSION_1 = "v1"
}
