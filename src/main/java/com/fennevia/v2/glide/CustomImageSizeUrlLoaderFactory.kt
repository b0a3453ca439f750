/*
 * Builds CustomImageSizeUrlLoader instances for Glide. Each loader receives the registry's
 * GlideUrl-to-InputStream loader and this factory's single ModelCache.
 */
package com.fennevia.v2.glide

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelCache
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import java.io.InputStream

class CustomImageSizeUrlLoaderFactory : ModelLoaderFactory<String, InputStream> {
    private val modelCache = ModelCache<String, GlideUrl>()
    override fun teardown() {
        //no op
    }

    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
        // The registry supplies whichever loader is registered for GlideUrl to InputStream. That
        // loader does the actual fetch.
        val urlLoader = multiFactory.build(GlideUrl::class.java, InputStream::class.java)
        return CustomImageSizeUrlLoader(urlLoader, modelCache)
    }
}
