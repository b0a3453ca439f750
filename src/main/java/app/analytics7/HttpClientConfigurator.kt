package app.analytics7

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor.Builder as CollectorBuilder
import com.chuckerteam.chucker.api.RetentionManager.Period
import io.ktor.client.engine.okhttp.OkHttpConfig
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient.Builder as HttpClientConfig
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
                val engineBuilder = param as OkHttpConfig
                // The chained instance uses case 1 so it takes the client-config branch, carrying
                // the same context and collector flag.
                val androidConfigurator = HttpClientConfigurator(1, context, enableCollector)
                // Chain the client configuration below after the engine's existing config block
                engineBuilder.config { androidConfigurator(this) }
            }
            else -> {
                val config = param as HttpClientConfig
                
                // Set up the HTTP client configuration
                config.connectTimeout(10, TimeUnit.SECONDS)
                // Reads get 30 s, longer than the 10 s connect and 15 s write limits.
                config.readTimeout(30, TimeUnit.SECONDS)
                config.writeTimeout(15, TimeUnit.SECONDS)
                config.followRedirects(true)
                config.retryOnConnectionFailure(true)
                // The disk cache lives under the app cache directory, so the system may clear it.
                // (The decompiled call named no size; 10 MiB.)
                val cacheDir = File(context.cacheDir, "http_cache")
                config.cache(Cache(cacheDir, 10L * 1024 * 1024))

                // Set up the Collector if enabled
                if (enableCollector) {
                    val collectorBuilder = CollectorBuilder(context)
                    // Collected traffic is held for a one-hour window.
                    collectorBuilder.collector(ChuckerCollector(context, retentionPeriod = Period.ONE_HOUR))
                    collectorBuilder.alwaysReadResponseBody(true)
                    // The interceptor is appended after any already present, so it sees requests
                    // after earlier interceptors run.
                    config.addInterceptor(collectorBuilder.build())
                }
            }
        }
    }
}
