/*
 * Holds a version name and build number, plus a shared default instance.
 */
package app.version

class Version(
    val major: String,
    val buildNumber: Int
) {
    companion object {
        val DEFAULT = Version("1.6.0", 0)
    }
}
