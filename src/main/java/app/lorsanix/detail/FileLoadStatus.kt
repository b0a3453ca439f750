/*
 * Two load outcomes, each with a lowercase name string such as "no_file".
 */
package app.lorsanix.detail

enum class FileLoadStatus {
    NO_FILE,
    LOAD_ERROR,
    ;

    val value: String get() = name.lowercase()
}
