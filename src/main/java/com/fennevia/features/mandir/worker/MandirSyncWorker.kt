/*
 * Fetches the mandir sync payload, stores its god sections and their cards in the repository, and
 * then warms caches for the media those records point to. doWork runs only when the config flag is
 * on and an access token exists. Otherwise it ends, and with no token it also cancels the unique
 * periodic work. syncData maps the fetch result to a WorkManager result. Media URLs are split by
 * file extension: images are prefetched through Coil at a URL resolved for the device's tier, and
 * other media is downloaded into MediaDiskCache, whose directory is pruned to the current URL set.
 */
package com.fennevia.features.mandir.worker

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import cache.GodsCacheRepository
import coil3.ImageLoader
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.RemoteConfigLoader as ButtonResult
import app.mandir.sync2.MediaDiskCache
import mandir.network.response.MandirSyncData
import app.talbevik.AdaptiveMediaTransformer
import app.talbevik.DisplayInfo
import app.talbevik.ImageUrlTiers
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import speedtest.SpeedTestManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.preferences.AppPreferences
import app.preferences.TokenManager
import story.StoryDetailsBuilder
import app.flow10.SyncFetcher

class MandirSyncWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    /**
     * The injected fields are resolved lazily through Koin on first access.
     */
    private val syncApi: SyncFetcher by inject()
    private val repository: GodsCacheRepository by inject()
    /**
     * A getter, so SingletonImageLoader.get runs on every access instead of being stored.
     */
    private val imageLoader: ImageLoader get() = SingletonImageLoader.get(applicationContext)
    private val assetRepository: AppPreferences by inject()
    private val sessionStore: TokenManager by inject()
    private val tierProvider: SpeedTestManager by inject()

    companion object {
        // These codes return success instead of retry, so an auth failure does not make
        // WorkManager reschedule the attempt.
        private val authFailureCodes = setOf(401, 403)

        private val imageExtensions = setOf("png", "jpg", "jpeg", "webp", "gif", "svg")
        private val mediaExtensions = setOf("riv", "rive", "mp3", "wav", "m4a", "aac")
    }

    override suspend fun doWork(): Result {
        val config = ButtonResult.config.value
        // A disabled flag returns success, so the periodic schedule stays in place.
        if (!config.mandirCachingEnabled) return Result.success()

        // A logged-out user no longer needs the periodic sync
        val isLoggedIn = sessionStore.getAccessToken() != null
        if (!isLoggedIn) {
            // This stops later runs under this unique name until the work is enqueued again.
            WorkManager.getInstance(applicationContext).cancelUniqueWork("mandir_sync_worker")
            return Result.success()
        }

        return syncData(config.mandirPrefetchImagesUnmeteredOnly)
    }

    suspend fun syncData(prefetchUnmetered: Boolean): Result {
        when (val result = syncApi.fetchSync()) {
            is BackendError -> return if (result.code in authFailureCodes) Result.success() else Result.retry()
            is ApiStateSuccess<*> -> {
                // The success payload is taken to be MandirSyncData.
                val sync = result.data as MandirSyncData
                val sections = sync.gods.map { it.tabData }

                // An empty list returns before any save, so whatever the repository already holds
                // stays untouched.
                if (sections.isEmpty()) return Result.success()

                repository.saveGods(ArrayList(sections))

                // Cards are grouped by their temple_id, falling back to the god's id
                val cardsBySection = sync.gods
                    .flatMap { section -> section.cards.map { card -> ((card as? JsonObject)?.get("temple_id")?.jsonPrimitive?.contentOrNull ?: section.tabData.id) to card } }
                    .groupBy({ it.first }, { it.second })
                    .mapValues { (_, cards) -> JsonArray(cards).toString() }
                // Example: god "A" has card c1 with temple_id "t1" and card c2 without one, giving
                // {"t1": "[c1]", "A": "[c2]"} in first-seen order.
                repository.saveCardsRaw(LinkedHashMap(cardsBySection))

                if (prefetchUnmetered) {
                    // A missing ConnectivityManager or missing capabilities counts as metered. The
                    // data is already saved, so skipping prefetch still returns success.
                    val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    val isMetered = cm?.getNetworkCapabilities(cm.activeNetwork)
                        ?.let { !it.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) }
                        ?: true
                    if (isMetered) return Result.success()
                }

                // A set, so a URL shared by several gods or cards is fetched once.
                val mediaUrls = mutableSetOf<String>()

                for (section in sync.gods) {
                    section.tabData.navMedia?.url?.takeIf { !it.isBlank() }?.let { mediaUrls.add(it) }
                    section.tabData.thumbMedia?.url?.takeIf { !it.isBlank() }?.let { mediaUrls.add(it) }
                    for (card in section.cards) {
                        // Cards that are not JSON objects add no URLs.
                        val obj = card as? JsonObject ?: continue
                        StoryDetailsBuilder.addMediaUrl(obj, "darshan_media", mediaUrls)
                        // The logo URL sits one level down, inside the darshan_info object.
                        obj["darshan_info"]?.let { (it as? JsonObject)?.get("logo_url")?.jsonPrimitive?.contentOrNull?.takeIf { u -> !u.isBlank() }?.let(mediaUrls::add) }
                        StoryDetailsBuilder.addMediaUrl(obj, "carpet", mediaUrls)
                        StoryDetailsBuilder.addMediaUrlList(obj, "interactions_left", mediaUrls)
                        StoryDetailsBuilder.addMediaUrlList(obj, "interactions_right", mediaUrls)
                    }
                }

                val allUrls = mediaUrls.toList()
                val imageUrls = allUrls.filter { it.substringBefore('?').substringAfterLast('.', "").lowercase() in imageExtensions }
                val otherUrls = allUrls.filter { it.substringBefore('?').substringAfterLast('.', "").lowercase() in mediaExtensions }.toMutableList()

                // These fixed and preference URLs are added after filtering, so they skip the
                // extension check.
                otherUrls.add("https://cdn.audio-host.example/aura/audio/e5ba26d5_de73_4106_8fe9_b5b52f6a2298.mp3")
                otherUrls.add(ButtonResult.config.value.aartiAudioUrl)
                otherUrls.add("https://cdn.asset-host.example/yoda/1780928129516.riv")
                assetRepository.getMediaUrl()?.takeIf { !it.isBlank() }?.let { otherUrls.add(it) }

                val finalImageUrls = imageUrls.toMutableList()
                finalImageUrls.add("https://cdn.asset-host.example/loki/items/thali/2023/03/23/1679572637525/img_thali_000.webp")
                assetRepository.getImageUrl()?.takeIf { !it.isBlank() }?.let { finalImageUrls.add(it) }

                // Images are prefetched first and media is downloaded second, in the same run.
                prefetchImages(finalImageUrls)
                cacheMedia(otherUrls)

                return Result.success()
            }
            else -> return Result.retry()
        }
    }

    private suspend fun cacheMedia(urls: List<String>) {
        val context = applicationContext
        // The directory is set up once and reused by later runs in the process.
        if (MediaDiskCache.cacheDir == null) {
            val cacheDir = java.io.File(context.cacheDir, "mandir_media_cache")
            cacheDir.mkdirs()
            MediaDiskCache.cacheDir = cacheDir
        }

        // Pruning: Clear old cache
        MediaDiskCache.cacheDir?.let { dir ->
            val validFileNames = urls.map { MediaDiskCache.cacheFileName(it) }.toSet()
            // Any file whose name does not come from the current list is deleted. So media for
            // URLs that left the sync payload goes away, and this call needs the full list.
            dir.listFiles()?.forEach { file ->
                if (file.name !in validFileNames) {
                    file.delete()
                }
            }
        }

        for (url in urls) {
            // Check cache first
            if (MediaDiskCache.getCachedFile(url) != null) continue

            try {
                val connection = java.net.URL(url).openConnection()
                // Timeouts are in milliseconds: 15 s to connect and 30 s per read.
                connection.connectTimeout = 15000
                connection.readTimeout = 30000

                // The whole body is read into memory before it is written to the cache.
                val bytes = connection.inputStream.use { it.readBytes() }
                MediaDiskCache.saveToCache(url, bytes)
            } catch (e: Exception) {}
        }
    }

    suspend fun prefetchImages(images: List<String>) {
        val metrics = applicationContext.resources.displayMetrics
        val displayInfo = DisplayInfo(metrics.density, metrics.widthPixels)

        val config = ButtonResult.config.value.adaptiveMedia
        var tier = tierProvider.currentTier
        // Tiers 4 and 5 are clamped to tier_3 before resolving.
        if (tier == "tier_4" || tier == "tier_5") tier = "tier_3"

        for (url in images) {
            try {
                // A null result falls back to the original URL.
                val optimizedUrl = ImageUrlTiers.resolve(url, null, displayInfo, tier, config)
                // The memory key is the original URL and the memory policy is disabled, so the
                // request only fills Coil's other caches.
                val request = ImageRequest.Builder(applicationContext)
                    .data(optimizedUrl?.url ?: url)
                    .memoryCacheKey(url)
                    .apply { extras[AdaptiveMediaTransformer.DEFAULT_STATE] = true }
                    .memoryCachePolicy(CachePolicy.DISABLED)
                    .build()
                // execute suspends until the request finishes, so images load one at a time.
                imageLoader.execute(request)
            } catch (e: Exception) {}
        }
    }
}
