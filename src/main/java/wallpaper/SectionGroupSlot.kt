/*
 * Pairs a SectionGroup with a card offset. Equality compares both fields.
 */
package wallpaper

data class SectionGroupSlot(
    val group: SectionGroup,
    val cardOffset: Int,
)
