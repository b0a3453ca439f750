package app.installedapps

import analytics4.CamAnalyticsTracker
import android.content.Context
import android.content.pm.ApplicationInfo
import app.preferences.AppPreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.Property
import com.a4b.cam.constants.ScreenName
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * Reports the apps installed on the device (package names and their Play category) to CAM, once
 * per app version: the version it was last sent for is kept in the preferences, and the scanned
 * list is stored as installed_apps_json (AppPreferences.installedAppsFlow reads it).
 */
class InstalledAppsTracker(
    private val context: Context,
    private val tracker: CamAnalyticsTracker,
    private val preferences: AppPreferences,
) {
    // The app module declares it with the application alone; the tracker and preferences then
    // come from Koin.
    constructor(context: Context) : this(context, GlobalContext.get().get(), GlobalContext.get().get())

    /** Scans and reports unless this app version has already been reported. */
    suspend fun reportIfNeeded() {
        val versionName = runCatching {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }.getOrNull() ?: ""
        scanInstalledApps(versionName)
    }

    suspend fun scanInstalledApps(versionName: String) {
        val sentVersion = preferences.dataStore.data.first()[AppPreferences.INSTALLED_APPS_EVENT_SENT_VERSION_KEY]
        if (sentVersion == versionName) return
        val categories = withContext(Dispatchers.IO) {
            // User-installed apps only (system apps and this app itself are left out); only the
            // packages visible to this app are listed.
            context.packageManager.getInstalledApplications(0)
                .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 && it.packageName != context.packageName }
                .associate { it.packageName to categoryName(it.category) }
                .toSortedMap()
        }
        tracker.track(
            ScreenName.SM_APP,
            Action.INSTALLED,
            buildMap<Property, Any> {
                put(EventProperty.INSTALLED_APPS_LIST, categories.keys.toList())
                put(EventProperty.INSTALLED_APPS_PACKAGE_CATEGORY, categories)
            }
        )
        preferences.dataStore.edit {
            it[AppPreferences.INSTALLED_APPS_EVENT_SENT_VERSION_KEY] = versionName
            it[stringPreferencesKey("installed_apps_json")] = Gson().toJson(categories)
        }
    }

    private fun categoryName(category: Int): String = when (category) {
        ApplicationInfo.CATEGORY_GAME -> "game"
        ApplicationInfo.CATEGORY_AUDIO -> "audio"
        ApplicationInfo.CATEGORY_VIDEO -> "video"
        ApplicationInfo.CATEGORY_IMAGE -> "image"
        ApplicationInfo.CATEGORY_SOCIAL -> "social"
        ApplicationInfo.CATEGORY_NEWS -> "news"
        ApplicationInfo.CATEGORY_MAPS -> "maps"
        ApplicationInfo.CATEGORY_PRODUCTIVITY -> "productivity"
        ApplicationInfo.CATEGORY_ACCESSIBILITY -> "accessibility"
        else -> "undefined"
    }
}
