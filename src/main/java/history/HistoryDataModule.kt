package history

import androidx.room.Room
import app.analytics8.ByteCache
import app.flow10.SyncFetcher
import app.mandir.sync2.MandirSyncScheduler
import app.mandir.sync2.MediaDiskCache
import app.preferences.TokenManager
import app.ui6.RemoteConfigLoader
import cache.CardsCache
import cache.GodsCacheRepository
import com.fennevia.features.mandir.local.MandirDatabase
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import mediacache.MediaCachePreloader
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): mandir data: MandirDatabase, DarshanCardsDao, GodsCacheRepository, card caches, MandirSyncScheduler.
// Its definitions are the decompiled module body app/compose3/DefaultFactory.kt case 20
// (bodies: app/di4/KoinDefinition.kt 19..27 and 18; the named hooks are app/support/ContextHolder 2/3 and a preloader lambda).
object HistoryDataModule {
    @JvmField
    val module: Module = module {
        // Room cache database; drops all tables when no migration path exists.
        single {
            Room.databaseBuilder(androidContext(), MandirDatabase::class.java, "mandir_cache.db")
                .fallbackToDestructiveMigration(true)
                .build()
        }
        // The DAOs come from the one MandirDatabase, not from a new database build.
        single { get<MandirDatabase>().godDao() }
        single { get<MandirDatabase>().getDarshanCardDao() }
        // The repository is also resolvable as CardsCache (GodsRepository reads it optionally).
        single { GodsCacheRepository(get(), get(), get()) } bind CardsCache::class
        single { SyncFetcher(get()) }
        // Created with Koin; it then follows the remote config and the login state, scheduling or cancelling the worker.
        single(createdAtStart = true) {
            val tokenManager = get<TokenManager>()
            val scheduler = MandirSyncScheduler(androidContext(), tokenManager)
            scheduler.scope.launch {
                combine(RemoteConfigLoader.config, tokenManager.authStateFlow) { config, loggedIn ->
                    Triple(config.mandirCachingEnabled, config.mandirSyncIntervalMinutes, loggedIn)
                }.distinctUntilChanged().collect { scheduler.scheduleSyncWorker() }
            }
            scheduler
        }
        single<() -> Unit>(named("mandirScheduleSync")) {
            val scheduler = get<MandirSyncScheduler>()
            val scheduleSync: () -> Unit = { scheduler.scheduleSyncWorker() }
            scheduleSync
        }
        // Copies the cached .riv/.rive files of the given URLs from the disk cache into the in-memory cache.
        single<(List<String>) -> Unit>(named("mandirWarmRiveCache")) {
            val context = androidContext()
            val warmRiveCache: (List<String>) -> Unit = { riveUrls ->
                if (MediaDiskCache.cacheDir == null) {
                    val directory = File(context.cacheDir, "mandir_media_cache")
                    directory.mkdirs()
                    MediaDiskCache.cacheDir = directory
                }
                for (url in riveUrls) {
                    val extension = url.substringBefore('?').substringAfterLast('.', "").lowercase(Locale.ROOT)
                    if (extension != "riv" && extension != "rive") continue
                    // A file that can't be read counts as a miss, so one bad file doesn't stop the rest.
                    val bytes = MediaDiskCache.getCachedFile(url)?.let { file ->
                        try {
                            file.readBytes()
                        } catch (e: Exception) {
                            null
                        }
                    } ?: continue
                    ByteCache.putBytes(url, bytes)
                }
            }
            warmRiveCache
        }
        single<suspend (List<String>) -> Unit>(named("mandirPreloadRiveUrls")) {
            val preloader = MediaCachePreloader(androidContext())
            val preloadRiveUrls: suspend (List<String>) -> Unit = { urls -> preloader.preload(urls) }
            preloadRiveUrls
        }
        // A cached copy comes back as a file: URI; on a miss the URL is returned unchanged.
        single<(String) -> String>(named("mandirResolveOfflineUrl")) {
            val context = androidContext()
            val resolveOfflineUrl: (String) -> String = { url ->
                if (MediaDiskCache.cacheDir == null) {
                    val directory = File(context.cacheDir, "mandir_media_cache")
                    directory.mkdirs()
                    MediaDiskCache.cacheDir = directory
                }
                MediaDiskCache.getCachedFile(url)?.toURI()?.toString() ?: url
            }
            resolveOfflineUrl
        }
    }
}
