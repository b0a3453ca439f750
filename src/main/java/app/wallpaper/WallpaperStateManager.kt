package app.wallpaper

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.core.content.edit

import app.components.isVideoUrl

import com.fennevia.features.wallpaper.services.VideoWallpaperService

import java.io.File
import java.net.URL

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.koin.mp.KoinPlatform

/**
 * Manages wallpaper state, device utilities, and cleanup operations.
 */
class WallpaperStateManager(
    private val context: Context,
    private val videoDownloader: VideoDownloader
) {
    /**
     * Volatile so a value written on one thread is seen by others reading it.
     */
    @Volatile
    var wallpaperIds: WallpaperIds? = null

    private val pickerPrefs by lazy {
        context.getSharedPreferences(PrefsKeys.WALLPAPER_PREFS, Context.MODE_PRIVATE)
    }

    /** Saves current wallpaper IDs into shared preferences so they can be restored if the picker is cancelled. */
    fun saveWallpaperIds() {
        val manager = WallpaperManager.getInstance(context)
        val homeId = manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM)
        val lockId = manager.getWallpaperId(WallpaperManager.FLAG_LOCK)
        wallpaperIds = WallpaperIds(homeId, lockId)
        // Written with a synchronous commit so the IDs are on disk before the picker opens and the
        // process may be killed.
        pickerPrefs.edit(commit = true) {
            putInt("home_id_before_picker", homeId)
            putInt("lock_id_before_picker", lockId)
        }
    }

    /**
     * Applies the wallpaper at [url]. A video is downloaded to a "live_wallpaper_" file, recorded as
     * the live wallpaper's current video and the system's live-wallpaper picker is opened for
     * VideoWallpaperService (its VideoWallpaperEngine plays that video); an image is set on home and
     * lock screen through WallpaperManager.
     * The IDs of the wallpapers in place are saved first, so a later check can tell whether the
     * wallpaper changed. Returns whether the apply was launched, with the reason when not.
     */
    suspend fun setWallpaper(url: String): ApplyLaunch = withContext(Dispatchers.IO) {
        try {
            saveWallpaperIds()
            if (url.isVideoUrl()) {
                val file = File(context.filesDir, "live_wallpaper_${System.currentTimeMillis()}.mp4")
                if (!videoDownloader.downloadToFile(url, file)) {
                    file.delete()
                    return@withContext ApplyLaunch(launched = false, failureReason = "download_failed")
                }
                // The engine plays the path in this preference; it is on disk before the picker opens.
                pickerPrefs.edit(commit = true) { putString("current_video_wallpaper", file.absolutePath) }
                deleteOldVideos(file.absolutePath)
                val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
                    putExtra(
                        WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        ComponentName(context, VideoWallpaperService::class.java)
                    )
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                withContext(Dispatchers.Main) { context.startActivity(intent) }
            } else {
                URL(url).openStream().use { WallpaperManager.getInstance(context).setStream(it) }
            }
            ApplyLaunch()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ApplyLaunch(launched = false, failureReason = e.javaClass.simpleName)
        }
    }

    /**
     * The screen(s) whose wallpaper changed since [saveWallpaperIds], or null when none did or no
     * IDs were saved. IDs held in memory win; otherwise those saved before the picker opened are
     * read back (the process may have been killed meanwhile).
     */
    fun appliedTarget(): WallpaperTarget? {
        val ids = wallpaperIds ?: if (!pickerPrefs.contains("home_id_before_picker")) {
            null
        } else {
            WallpaperIds(pickerPrefs.getInt("home_id_before_picker", -1), pickerPrefs.getInt("lock_id_before_picker", -1))
        } ?: return null
        val manager = WallpaperManager.getInstance(context)
        val currentHome = manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM)
        // -1 when the lock screen has no wallpaper of its own.
        val currentLock = manager.getWallpaperId(WallpaperManager.FLAG_LOCK)
        // A changed home wallpaper with no separate lock wallpaper means both screens changed, so
        // that case is tested before the home-only case.
        return when {
            currentHome != ids.home && currentLock == -1 -> WallpaperTarget.BOTH
            currentHome != ids.home -> WallpaperTarget.HOME_SCREEN
            currentLock != ids.lock -> WallpaperTarget.LOCK_SCREEN
            else -> null
        }
    }

    /** Deletes old video files, keeping only the current one. */
    fun deleteOldVideos(currentVideoPath: String?) {
        context.filesDir.listFiles()
            ?.filter {
                // The file now in use is matched by absolute path, so currentVideoPath must be
                // absolute to be kept; null keeps none.
                it.isFile &&
                    it.name.startsWith("live_wallpaper_") &&
                    it.name.endsWith(".mp4") &&
                    it.absolutePath != currentVideoPath
            }
            ?.forEach { it.delete() }
    }

    /**
     * Determines the load source: "network" when the active network has no internet capability,
     * "other" otherwise (also when connectivity cannot be checked).
     */
    fun getNetworkType(): String {
        // Any error checking connectivity counts as having internet, so the result leans to
        // "other".
        val hasInternet = try {
            val connectivityManager = KoinPlatform.getKoin().get<Context>()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            if (connectivityManager != null) {
                val network = connectivityManager.activeNetwork
                val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
                // A missing network or missing capabilities counts as no internet and gives
                // "network".
                capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
            } else {
                true
            }
        } catch (e: Exception) {
            true
        }
        return if (hasInternet) "other" else "network"
    }
}
