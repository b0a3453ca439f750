/*
 * Holds a filter's id, name and list position as a plain value.
 */
package wallpaper

data class PendingFilterClick(val id: String, val name: String, val position: Int)
