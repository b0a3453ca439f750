/*
 * Turns http and https String models into GlideUrls that carry the current internet tier.
 * BaseGlideUrlLoader calls getUrl, which reads tier and version from preferences, joins them, and
 * adds them as a query parameter. The resulting GlideUrl goes to the concrete GlideUrl loader
 * passed in by the factory.
 */
package com.fennevia.v2.glide

import android.net.Uri
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import com.fennevia.v2.common.addUriParameter
import java.io.InputStream
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.preferences.AppPreferences
import timber.log.Timber

/**
 * Image loader that appends the current internet speed tier to image URLs.
 */
class CustomImageSizeUrlLoader(
    concreteLoader: ModelLoader<GlideUrl, InputStream?>,
    modelCache: ModelCache<String, GlideUrl>?,
) : BaseGlideUrlLoader<String>(concreteLoader, modelCache), KoinComponent {

    val prefs by inject<AppPreferences>()

    /**
     * The width, height and options arguments are not used. Only the stored tier and version shape
     * the URL.
     */
    public override fun getUrl(baseImageUrl: String, width: Int, height: Int, options: Options?): String {
        return try {
            // An empty string is returned as is, without reading preferences.
            baseImageUrl.let {
                if (it.isNotEmpty()) {
                    val tier = prefs.getString(CustomGlideUtil.KEY_INTERNET_TIER, CustomGlideUtil.TIER_5)
                    val version = prefs.getString(CustomGlideUtil.KEY_INTERNET_VERSION, CustomGlideUtil.VERSION_1)
                    val versionCode = "$tier${CustomGlideUtil.SEPARATOR}$version"
                    Uri.parse(it).addUriParameter(CustomGlideUtil.INTERNET_TIER, versionCode).toString()
                } else it
            }
        } catch (ex: Exception) {
            Timber.e("CustomImageSizeUrlLoader Error : $ex")
            baseImageUrl
        }
    }

    /**
     * Any other String, such as a file path, falls through to Glide's own String loaders.
     */
    override fun handles(model: String): Boolean {
        return model.startsWith("http://") || model.startsWith("https://")
    }
}
