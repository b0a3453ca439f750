/*
 * Plain data class, not marked serializable, holding text, section and scroll index.
 */
package puja.payload

data class TabItem(
    val text: String,
    val section: String,
    val scrollIndex: Int,
)
