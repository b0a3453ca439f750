package app.installedapps

import analytics4.CamAnalyticsTracker
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.datastore.preferences.core.edit
import app.preferences.AppPreferences
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import kotlinx.coroutines.flow.first
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends the apps installed beside this one once per app version: the version it was last sent
 * for is kept under INSTALLED_APPS_EVENT_SENT_VERSION_KEY.
 */
class InstalledAppsTracker(
    private val context: Context,
    private val tracker: CamAnalyticsTracker,
    private val userPreferences: AppPreferences,
) {

    suspend fun reportIfNeeded() {
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (_: Exception) {
            ""
        }
        scanInstalledApps(versionName)
    }

    suspend fun scanInstalledApps(versionName: String) {
        val key = AppPreferences.INSTALLED_APPS_EVENT_SENT_VERSION_KEY
        if (userPreferences.dataStore.data.first()[key] == versionName) return
        // Apps the user installed (system apps left out), each with its Play category where known.
        val apps = context.packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
            .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 && it.packageName != context.packageName }
        val categories = JSONObject()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            apps.forEach { app ->
                ApplicationInfo.getCategoryTitle(context, app.category)?.let { categories.put(app.packageName, it.toString()) }
            }
        }
        tracker.track(
            ScreenName.SM_APP,
            Action.INSTALLED,
            mapOf(
                EventProperty.INSTALLED_APPS_LIST to JSONArray(apps.map { it.packageName }).toString(),
                EventProperty.INSTALLED_APPS_PACKAGE_CATEGORY to categories.toString()
            )
        )
        userPreferences.dataStore.edit { it[key] = versionName }
    }
}
