package app.factories

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource

/**
 * Upstream [DataSource.Factory] for the media cache: reads what the cache misses (http(s), file,
 * asset and content URIs).
 */
class DataSourceProvider(context: Context, kind: Int) : DataSource.Factory {
    private val upstream = DefaultDataSource.Factory(context.applicationContext)

    override fun createDataSource(): DataSource = upstream.createDataSource()
}
