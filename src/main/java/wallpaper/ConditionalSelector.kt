/*
 * Returns a size-12 style for kind 0 and a size-10 style for any other kind, taking weight 2 when
 * reversed is true and weight 3 when it is false.
 */
package wallpaper

import ui.typography.Typography

/**
 * Picks one of two text styles depending on [reversed].
 */
internal class ConditionalSelector(
    private val reversed: Boolean,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any = when (kind) {
        0 -> if (reversed) (value as Typography).size12Weight2 else (value as Typography).size12Weight3
        else -> if (reversed) (value as Typography).size10Weight2 else (value as Typography).size10Weight3
    }
}
