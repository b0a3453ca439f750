/*
 * Four start modes; value gives each lower-case name, such as "auto".
 */
package app.lorsanix.detail

enum class StartMode {
    AUTO, MANUAL, RESUME, REPLAY;

    val value: String get() = name.lowercase()
}
