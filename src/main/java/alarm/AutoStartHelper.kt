package alarm

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import java.util.Locale

/**
 * The vendor "auto start" setting some phone makers add, which stops alarms of apps not allowed to
 * start in the background (Koin single on the application context). There is no API to read it,
 * so the prompt is shown on the makers listed in [autoStartComponents] until the user has been to
 * the setting once (the CTA stores "autostart_prompt_dismissed" in [prefsLazy]).
 */
class AutoStartHelper(@JvmField val context: Context) {

    val prefsLazy: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences("auto_start_prefs", Context.MODE_PRIVATE)
    }

    fun isGranted(): Boolean {
        val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
        if (!autoStartComponents.value.containsKey(manufacturer)) return true
        return prefsLazy.value.getBoolean("autostart_prompt_dismissed", false)
    }

    companion object {
        /**
         * The known auto-start settings screens by manufacturer (lowercase), tried in list order.
         */
        val autoStartComponents: Lazy<Map<String, List<ComponentName>>> = lazy {
            val xiaomi = listOf(
                ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
            )
            val oppo = listOf(
                ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"),
                ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity"),
                ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity")
            )
            val vivo = listOf(
                ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"),
                ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"),
                ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager")
            )
            val huawei = listOf(
                ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity"),
                ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")
            )
            mapOf(
                "xiaomi" to xiaomi,
                "redmi" to xiaomi,
                "poco" to xiaomi,
                "oppo" to oppo,
                "realme" to oppo,
                "oneplus" to listOf(
                    ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity")
                ) + oppo,
                "vivo" to vivo,
                "iqoo" to vivo,
                "huawei" to huawei,
                "honor" to huawei,
                "asus" to listOf(
                    ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity")
                ),
                "letv" to listOf(
                    ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")
                )
            )
        }
    }
}
