/*
 * Packs seven behaviours into one two-argument function object, chosen by `caseIndex` and each
 * using the stored `target` and `flag`. Cases 0, 1, 2, 3 and 5 cast `p1` to a `Composer` and call
 * a composable, passing `flag` as its boolean argument. Case 4 draws a circle on a `DrawScope`.
 * The default case reports a banner impression. The specialised constructors fix `caseIndex` to 4,
 * 6 or 2, and the general one takes it explicitly.
 */
package app.ui

import analytics.puja.PujaEventTracker
import app.components2.LabelComponent
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import app.feature.LayoutState
import app.geometry.Offset
import app.music.model.SongCategory
import app.components.ColorComponent
import app.options.IndicatorDefaults
import paywall.model.ChipState
import paywall.MembershipCardKt
import app.puja.common.BannerKt
import app.ui3.MusicScreenUtils
import org.slf4j.helpers.SkuActionButton

class FlagLambda : Function2<Any?, Any?, Any?> {
    val caseIndex: Int
    val target: Any?
    val flag: Boolean
    /**
     * `dummy` is ignored. `caseIndex` alone picks the branch, and any value outside 0 to 5 falls
     * into the impression-tracking branch.
     */
    constructor(dummy: Int, caseIndex: Int, target: Any?, flag: Boolean) { this.caseIndex = caseIndex; this.target = target; this.flag = flag }
    constructor(target: ColorComponent, flag: Boolean) { this.caseIndex = 4; this.target = target; this.flag = flag }
    constructor(flag: Boolean, target: PujaEventTracker) { this.caseIndex = 6; this.flag = flag; this.target = target }
    constructor(flag: Boolean, target: Function2<*, *, *>, dummy: Int) { this.caseIndex = 2; this.flag = flag; this.target = target }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val layout = target as LayoutState
                val composer = p1 as Composer
                // Composable branches pass a fixed constant through
                // `ComposeUtils.updateChangedFlags`. The constant is 1 here and differs per branch
                // (49 in case 3, 9 in case 5).
                Brush.renderLayoutWithFlag(layout, flag, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            1 -> {
                val category = target as SongCategory
                val composer = p1 as Composer
                MusicScreenUtils.CategoryTabItem(category, flag, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val content = target as Function2<*, *, *>
                val composer = p1 as Composer
                SkuActionButton.render(flag, content, composer, ComposeUtils.updateChangedFlags(1))
                return Unit
            }
            3 -> {
                val label = target as LabelComponent
                val composer = p1 as Composer
                BannerKt.renderLabel(label, flag, composer, ComposeUtils.updateChangedFlags(49))
                return Unit
            }
            4 -> {
                val colors = target as ColorComponent
                val scope = p1 as DrawScope
                val offset = p2 as Offset
                // `flag` selects which indicator colour `ColorComponent` returns. The second
                // argument is always true in this branch.
                val color = colors.indicatorColor(flag, true)
                // Radius is half of the indicator size in pixels
                scope.drawCircle(color, scope.toPx(IndicatorDefaults.indicatorSize) / 2.0F, offset.packedValue)
                return Unit
            }
            5 -> {
                val chip = target as ChipState
                val composer = p1 as Composer
                MembershipCardKt.Footer(chip, flag, composer, ComposeUtils.updateChangedFlags(9))
                return Unit
            }
            else -> {
                val tracker = target as PujaEventTracker
                // `p1` must be an `Int` position and `p2` a `Map`, otherwise the casts throw
                // `ClassCastException`.
                val position = p1 as Int
                val eventParams = p2 as Map<*, *>
                // Nothing is tracked when `flag` is false. When `section_name` is missing or null,
                // "promotional" is used, and the whole parameter map is forwarded through an
                // unchecked cast to `Map<String, Any>`.
                if (flag) {
                    val sectionName = eventParams["section_name"] as String?
                    tracker.trackBannerImpressionWithSection("Pitru_paksha_vishesh", position, sectionName ?: "promotional", eventParams as Map<String, Any>)
                }
                return Unit
            }
        }
    }
}
