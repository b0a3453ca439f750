package com.fennevia.features.mandir.worker

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.auth.AuthRepository
import app.flow10.SyncFetcher
import app.mandir.sync2.MediaDiskCache
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.talbevik.model.ClientHolder
import app.ui6.RemoteConfigKey
import app.ui6.RemoteConfigLoader
import backendstub.BackendStub
import cache.GodsCacheRepository
import com.fennevia.features.mandir.local.MandirDatabase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonNull
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import speedtest.SpeedTestManager
import testing.Backend

/**
 * The mandir's periodic sync run by WorkManager for a signed-in user (HistoryDataModule's SyncFetcher
 * and GodsCacheRepository over mandir_cache.db): the stand-in's gods and their darshan cards land in
 * the offline cache, and the remote config's aarti audio is kept on disk across syncs, even when a
 * card comes with "darshan_info": null and "carpet": null.
 */
@RunWith(RobolectricTestRunner::class)
class MandirSyncWorkerTest {
    @get:Rule val dir = TemporaryFolder()
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var stub: BackendStub
    private val db = Room.databaseBuilder(app, MandirDatabase::class.java, "mandir_cache.db").fallbackToDestructiveMigration(true).build()

    @After
    fun tearDown() {
        WorkManagerImpl.setDelegate(null)
        stopKoin()
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        RemoteConfigLoader.loadConfig()
        db.close()
        stub.stop()
    }

    @Test
    fun signedInSyncCachesTheGodsAndTheirCards() {
        // Shiv's darshan card has neither darshan info nor carpet ("darshan_info": null, "carpet": null)
        stub = Backend.start(Backend.seedFile(dir, Backend.seed().apply {
            getAsJsonArray("gods")[1].asJsonObject.getAsJsonObject("darshan").apply { add("darshan_info", JsonNull.INSTANCE); add("carpet", JsonNull.INSTANCE) }
        }))
        // an aarti audio URL with no extension on a CDN host, which the stand-in serves as the HTTP proxy
        val aartiUrl = "http://cdn.fennevia.in/media/gods/ganesh"
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", java.net.URI(Backend.baseUrl).port.toString())
        // the remote config's mandir cache flags and aarti audio URL, as RemoteConfigLoader reads them
        RemoteConfigLoader.config
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(
            RemoteConfigKey.MANDIR_CACHING_ENABLED.key to true, RemoteConfigKey.MANDIR_PREFETCH_IMAGES_UNMETERED_ONLY.key to true,
            RemoteConfigKey.AARTI_AUDIO_URL.key to aartiUrl))
        // an unmetered network, so the media is prefetched
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) })
        RemoteConfigLoader.loadConfig()
        val tokens = TokenManager(Backend.store(dir, "auth"), Backend.quietTracker()) { null }
        val client = Backend.client()
        // the stored session's bearer token, as the app's HeaderInjector adds it
        client.plugin(HttpSend).intercept { request ->
            tokens.loadSession()?.let { request.headers["Authorization"] = "Bearer ${it.accessToken}" }
            execute(request)
        }
        runBlocking { tokens.saveSession(Backend.signInByOtp(AuthRepository(ClientHolder(client)), "9876543240")) }
        val cache = GodsCacheRepository(db.godDao(), db.getDarshanCardDao(), Json)
        stopKoin()
        startKoin {
            modules(module {
                single { SyncFetcher(client) }
                single { cache }
                single { AppPreferences(app) }
                single { tokens }
                single { SpeedTestManager(Backend.store(dir, "speed")) }
            })
        }
        WorkManager.initialize(app, Configuration.Builder().setDefaultProcessName(app.packageName).build())
        val workManager = WorkManager.getInstance(app)
        fun sync() {
            val request = OneTimeWorkRequestBuilder<MandirSyncWorker>().build()
            workManager.enqueue(request)
            Backend.awaitMain({ workManager.getWorkInfoById(request.id).get()?.state }) {
                workManager.getWorkInfoById(request.id).get()!!.state.isFinished
            }
            assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get()!!.state)
        }
        sync()

        val gods = runBlocking { cache.getCachedGods() }
        assertEquals(Backend.seed().getAsJsonArray("gods").map { it.asJsonObject["name"].asString }, gods.map { it.name })
        assertTrue(runBlocking { cache.getCachedCardsJson("ganesh") }!!.contains("ganesh"))

        // the aarti audio is on disk for offline use, and the next sync keeps that copy (no pruning and fetching again)
        val aarti = MediaDiskCache.getCachedFile(aartiUrl)
        assertNotNull("aarti audio not cached", aarti)
        val stamp = 946_684_800_000L
        aarti!!.setLastModified(stamp)
        sync()
        assertEquals("aarti audio copy not kept", stamp, MediaDiskCache.getCachedFile(aartiUrl)?.lastModified())
    }
}
