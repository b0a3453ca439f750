package app.analytics7

import android.content.Context
import app.music.util.TaggedHolder
import app.widgets.DispatchLambda
import collector.CollectorBuilder
import fileutil.FileUtils2
import httpclient.DiskCacheStorage
import io.ktor.client.HttpClientConfig
import httpengine.HttpClientBuilder
import httputil.DurationUtils
import inspector.CollectingInterceptor
import inspector.TimeWindow
import java.util.concurrent.TimeUnit
import kotlin.Unit

/**
 * One class serves two roles picked by caseIndex: 0 wraps an engine builder, any other value
 * configures the client config it is handed.
 */
class HttpClientConfigurator(
    private val caseIndex: Int,
    private val context: Context,
    private val enableCollector: Boolean
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (caseIndex) {
            0 -> {
                // The param cast throws ClassCastException if the caseIndex does not match the
                // argument type.
                val engineBuilder = param as HttpClientBuilder
                // The chained instance uses case 1 so it takes the client-config branch, carrying
                // the same context and collector flag.
                val androidConfigurator = HttpClientConfigurator(1, context, enableCollector)
                // Chain the client configuration below after the engine's existing config block
                engineBuilder.configBlock = DispatchLambda(12, engineBuilder.configBlock, androidConfigurator)
            }
            else -> {
                val config = param as HttpClientConfig
                
                // Set up the HTTP client configuration
                config.connectTimeout = DurationUtils.toMillis(10, TimeUnit.SECONDS)
                // Reads get 30 s, longer than the 10 s connect and 15 s write limits.
                config.readTimeout = DurationUtils.toMillis(30, TimeUnit.SECONDS)
                config.writeTimeout = DurationUtils.toMillis(15, TimeUnit.SECONDS)
                config.followRedirects = true
                config.retryOnConnectionFailure = true
                // The disk cache lives under the app cache directory, so the system may clear it.
                val cacheDir = FileUtils2.resolve(context.cacheDir, "http_cache")
                config.cache = DiskCacheStorage(cacheDir)

                // Set up the Collector if enabled
                if (enableCollector) {
                    val collectorBuilder = CollectorBuilder(context)
                    // Collected traffic is held for a one-hour window.
                    collectorBuilder.collector = TaggedHolder(context, TimeWindow.ONE_HOUR)
                    collectorBuilder.enabled = true
                    // The interceptor is appended after any already present, so it sees requests
                    // after earlier interceptors run.
                    config.interceptors.add(CollectingInterceptor(collectorBuilder))
                }
            }
        }
    }
}
