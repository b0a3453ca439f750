package app.analytics7

import android.os.Build
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The scope and parameters are accepted for the factory signature but not read.
 */
object AppVersionProvider {


    /** Matches a leading `gw<digits>/` path segment that is followed by `smbff/`. */
    val gwPathPattern = Regex("^/?gw\\d+/(?=smbff/)")

    /**
     * Returns the app's version code as a string, or an empty string if it cannot be read.
     */
    fun getVersionCode(application: Context, scope: Scope, 
        parameters: ParametersHolder): String {
        // Any lookup failure yields null, so the result becomes an empty string rather than an
        // exception.
        val packageInfo = try {
            application.packageManager.getPackageInfo(application.packageName, 0)
        } catch (e: Exception) {
            null
        }

        // From API 28 the long version code is used; older releases fall back to the deprecated
        // int field.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo?.longVersionCode?.toString() ?: ""
        } else {
            @Suppress("DEPRECATION")
            packageInfo?.versionCode?.toString() ?: ""
        }
    }
}
