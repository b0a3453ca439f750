package app.wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.core.content.edit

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
