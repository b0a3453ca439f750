/*
 * Sets up Glide for the app by enlarging its memory caches and by putting a custom
 * String-to-InputStream loader ahead of the built-in ones. Glide calls applyOptions while it
 * builds its instance, and then calls registerComponents.
 */
package com.fennevia.v2.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule
import java.io.InputStream
import timber.log.Timber

@GlideModule
class CustomGlideModule : AppGlideModule() {
    /**
     * Both sizes start from MemorySizeCalculator's values for this device. For example, a
     * 40,000,000-byte cache becomes an LruResourceCache of 48,000,000 bytes.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        try {
            // Grow Glide's default memory cache and bitmap pool sizes by 20%
            val calculator = MemorySizeCalculator.Builder(context).build()
            val memoryCacheSize = calculator.memoryCacheSize.toLong()
            val bitmapPoolSize = calculator.bitmapPoolSize.toLong()
            builder.setMemoryCache(LruResourceCache((memoryCacheSize * 1.2).toLong()))
            builder.setBitmapPool(LruBitmapPool((bitmapPoolSize * 1.2).toLong()))
        } catch (ex: Exception) {
            // If either setter throws, the error is logged and the base applyOptions runs. Any
            // setter that already succeeded stays applied.
            Timber.e("CustomGlideModule Error : $ex")
            super.applyOptions(context, builder)
        }
    }

    /**
     * One factory instance is registered here, so every loader it builds shares that factory's
     * ModelCache.
     */
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry,
    ) {
        // prepend adds this loader before the built-in String loaders, and its handles() limits it
        // to http and https strings.
        registry.prepend(String::class.java, InputStream::class.java, CustomImageSizeUrlLoaderFactory())
    }
}
