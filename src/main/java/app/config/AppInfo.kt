/*
 * Holds an app's package name, application name and version code.
 */
package app.config

class AppInfo(
    val packageName: String,
    val applicationName: String,
    val versionCode: Long,
)
