/*
 * Builds a TextStyle from a Typography for one of four text slots chosen by kind: 0 uses the
 * spec's style, 1 its title, 2 its subtitle, and any other value its footer. Each branch takes a
 * base typography style, overrides its size and weight with the spec's values when present, and
 * derives the line height from the resulting size.
 */
package app.ralmeto.ui

import measure.textUnitValue
import app.ralmeto.model.TextSpec
import androidx.compose.ui.text.TextStyle
import ui.typography.Typography
import units.packTextUnit
import units.spOf
import androidx.compose.ui.text.font.FontWeight as FontFamilyKey

/** Picks a typography style, then copies in the spec's font size and weight plus a line height 4 above the size. */
class TextStyleApplier(private val kind: Int, private val spec: TextSpec) : Function1<Typography, TextStyle> {
    /**
     * Kind is fixed at construction, so an instance always maps to the same slot, and any value
     * other than 0, 1 or 2 falls to the footer branch.
     */
    override fun invoke(typography: Typography): TextStyle = when (kind) {
        0 -> {
            val base = typography.size36Weight1
            // Without a spec size the base font size is kept, and the line height is computed from
            // whichever size won: 20 gives 24.
            val size = spec.style.size?.let { spOf(it) } ?: base.spanStyle.fontSize
            val line = packTextUnit(4294967296L, textUnitValue(size) + 4f)
            // The fallback passed to parseFontWeight is the base style's own weight, or Bold when
            // the base has none.
            val weight = parseFontWeight(spec.style.weight, base.spanStyle.fontWeight ?: FontFamilyKey.Bold)
            base.copy(fontSize = size, fontWeight = weight, lineHeight = line)
        }
        1 -> {
            val base = typography.size16Weight3
            val s = spec.title
            // A null title leaves both size and weight at the base style's values.
            val size = s?.size?.let { spOf(it) } ?: base.spanStyle.fontSize
            val line = packTextUnit(4294967296L, textUnitValue(size) + 4f)
            val weight = parseFontWeight(s?.style, base.spanStyle.fontWeight ?: FontFamilyKey.Medium)
            base.copy(fontSize = size, fontWeight = weight, lineHeight = line)
        }
        2 -> {
            val base = typography.size16Weight3
            val s = spec.subtitle
            val size = s?.size?.let { spOf(it) } ?: base.spanStyle.fontSize
            val line = packTextUnit(4294967296L, textUnitValue(size) + 4f)
            val weight = parseFontWeight(s?.style, base.spanStyle.fontWeight ?: FontFamilyKey.Medium)
            base.copy(fontSize = size, fontWeight = weight, lineHeight = line)
        }
        else -> {
            val base = typography.size36Weight2
            val s = spec.footer
            val size = s?.size?.let { spOf(it) } ?: base.spanStyle.fontSize
            val line = packTextUnit(4294967296L, textUnitValue(size) + 4f)
            val weight = parseFontWeight(s?.style, base.spanStyle.fontWeight ?: FontFamilyKey.SemiBold)
            base.copy(fontSize = size, fontWeight = weight, lineHeight = line)
        }
    }
}
