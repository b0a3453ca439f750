/*
 * Holds one install referrer result, and its toString labels the fields ReferrerDetails rather
 * than using the class name.
 */
package app.ui4

/**
 * ReferrerTask fills the four timestamps from the referrer response's values, which are in
 * seconds.
 */
data class InstallReferrerDetails(
    val url: String,
    val clickTime: Long,
    val appInstallTime: Long,
    val serverClickTime: Long,
    val serverAppInstallTime: Long,
    val instantExperienceLaunched: Boolean,
    val installVersion: String
){ override fun toString() = "ReferrerDetails(url=$url, clickTime=$clickTime, appInstallTime=$appInstallTime, serverClickTime=$serverClickTime, serverAppInstallTime=$serverAppInstallTime, instantExperienceLaunched=$instantExperienceLaunched, installVersion=$installVersion)" }
