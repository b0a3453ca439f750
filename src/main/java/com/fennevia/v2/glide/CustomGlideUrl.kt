/*
 * Defines a GlideUrl whose cache key ignores the internet-tier query parameter. The single-String
 * constructor first runs the URL through checkIfUrlIsEmptyOrNull. That method adds a tier value
 * read from preferences, or falls back to a default URL. getCacheKey strips the same parameter
 * back out, so one image fetched under different tiers maps to a single cache entry. The other
 * constructors pass their URL to GlideUrl unchanged.
 */
package com.fennevia.v2.glide

import android.net.Uri
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.fennevia.v2.common.addUriParameter
import java.net.URL
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.preferences.AppPreferences
import timber.log.Timber

/**
 * GlideUrl whose cache key leaves out the internet tier query parameter.
 */
class CustomGlideUrl : GlideUrl {

    constructor(url: URL?) : super(url)

    constructor(url: URL?, headers: Headers?) : super(url, headers)

    /**
     * This is the only constructor that adds the tier parameter and replaces a null or empty
     * string.
     */
    constructor(url: String?) : super(checkIfUrlIsEmptyOrNull(url))

    constructor(url: String?, headers: Headers?) : super(url, headers)

    override fun getCacheKey(): String {
        val url: String = toStringUrl()
        try {
            val uri = Uri.parse(url)
            val versionCode = uri.getQueryParameter(CustomGlideUtil.INTERNET_TIER)
            if (!versionCode.isNullOrEmpty()) {
                val newUri = CustomGlideUtil.removeUriParameter(uri, CustomGlideUtil.INTERNET_TIER)
                return newUri?.toString() ?: url
            }
        } catch (ex: Exception) {
            Timber.e("CustomGlideUrl Error : $ex")
        }
        return url
    }

    companion object : KoinComponent {
        /**
         * The preferences are resolved from Koin lazily, on first access.
         */
        val prefs by inject<AppPreferences>()

        /**
         * A null or empty url returns the default URL.
         */
        fun checkIfUrlIsEmptyOrNull(url: String?): String {
            val defaultUrl = "https://media.example/"

            return try {
                if (!url.isNullOrEmpty()) {
                    // With no stored values, tier and version default to "tier_5" and "v1", which
                    // gives "tier_5__v1".
                    val tier = prefs.getString(CustomGlideUtil.KEY_INTERNET_TIER, CustomGlideUtil.TIER_5)
                    val version = prefs.getString(CustomGlideUtil.KEY_INTERNET_VERSION, CustomGlideUtil.VERSION_1)
                    val versionCode = "$tier${CustomGlideUtil.SEPARATOR}$version"

                    val uri = Uri.parse(url)
                    val newUri = uri.addUriParameter(CustomGlideUtil.INTERNET_TIER, versionCode)
                    val newUrl = newUri.toString()

                    if (newUrl.isEmpty()) defaultUrl else newUrl
                } else defaultUrl
            } catch (e: Exception) {
                // On any exception, a non-empty input URL is returned untagged, and otherwise the
                // default URL is returned.
                when {
                    url.isNullOrEmpty() -> defaultUrl
                    else -> url ?: defaultUrl
                }
            }
        }
    }
}
