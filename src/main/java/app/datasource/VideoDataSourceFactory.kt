package app.datasource

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.cache.CacheDataSource
import app.player2.VideoCacheProvider

/**
 * [DataSource.Factory] for video: reads through the shared on-disk video cache, falling back to the
 * network (or file/asset/content URIs) for what it misses.
 */
class VideoDataSourceFactory(context: Context) : DataSource.Factory {
    private val factory = CacheDataSource.Factory()
        .setCache(VideoCacheProvider.getCache(context))
        .setUpstreamDataSourceFactory(DefaultDataSource.Factory(context))
        // A cache read error falls back to the upstream instead of failing playback.
        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

    override fun createDataSource(): DataSource = factory.createDataSource()
}
