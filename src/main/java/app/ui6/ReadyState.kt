/*
 * An EmptyBase state holding a local file path, printed as Ready(localFilePath=...).
 */
package app.ui6

data class ReadyState(
    val localFilePath: String,
) : EmptyBase() {
    override fun toString(): String = "Ready(localFilePath=$localFilePath)"
}
