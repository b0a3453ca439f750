/*
 * Packs three unrelated callbacks into one (Any?) -> Unit class and picks one by kind. Kinds 0 and
 * 1 log a "limit_reached" item action through TeltazaAnalytics2 for an offering card or a bundle
 * card, with the quantity taken from the argument. Every other kind, including the 2 set by the
 * secondary constructor, acts as the placement step of a tab row layout. The untyped fields are
 * cast back in invoke, so their stored types must match the kind or a ClassCastException is
 * thrown.
 */
package app.cart

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabSlots
import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import app.analytics2.TeltazaAnalytics2
import app.checkout.StoreSelectViewModel
import app.widgets.BundleCardWidget
import app.widgets.OfferingCardWidget
import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * For kinds 0 and 1, owner is the analytics object, source is the view model, item is the card,
 * and primaryText, secondaryText, detail and label hold Strings.
 */
class ListLayoutAction(
    val owner: Any,
    val primaryText: Any,
    val secondaryText: Any,
    val item: Any,
    val position: Int,
    val detail: Serializable,
    val extent: Int,
    val label: Any,
    val source: Any,
    val kind: Int,
) : (Any?) -> Unit {

    // Places the tabs, the divider and the indicator of a tab row
    constructor(
        placeables: ArrayList<Placeable>,
        scope: SubcomposeMeasureScope,
        divider: @Composable () -> Unit,
        tabWidth: Ref.IntRef,
        constraints: Constraints,
        height: Int,
        indicator: @Composable (List<TabPosition>) -> Unit,
        tabPositions: ArrayList<TabPosition>,
        width: Int,
    ) : this(placeables, scope, divider, indicator, height, tabWidth, width, constraints, tabPositions, 2)

    /**
     * The value is the quantity Int for kinds 0 and 1 and a Placeable.PlacementScope for any other
     * kind.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val analytics = owner as TeltazaAnalytics2
                val viewModel = source as StoreSelectViewModel
                // The same quantity fills both quantity parameters of trackItemAction.
                val quantity = value as Int
                val element = item as OfferingCardWidget
                val sourceId = viewModel.sourceId
                // A blank sourceId is sent as null, not as an empty string.
                analytics.trackItemAction(
                    primaryText as String,
                    secondaryText as String,
                    element.name,
                    position,
                    element.price.toString(),
                    quantity,
                    quantity,
                    "limit_reached",
                    detail as String,
                    extent,
                    label as String,
                    if (sourceId.isBlank()) null else sourceId,
                    viewModel.sourceDetails,
                )
            }
            // This matches kind 0 step for step, except that item is cast to BundleCardWidget.
            1 -> {
                val analytics = owner as TeltazaAnalytics2
                val viewModel = source as StoreSelectViewModel
                val quantity = value as Int
                val element = item as BundleCardWidget
                val sourceId = viewModel.sourceId
                analytics.trackItemAction(
                    primaryText as String,
                    secondaryText as String,
                    element.name,
                    position,
                    element.price.toString(),
                    quantity,
                    quantity,
                    "limit_reached",
                    detail as String,
                    extent,
                    label as String,
                    if (sourceId.isBlank()) null else sourceId,
                    viewModel.sourceDetails,
                )
            }
            else -> {
                // The secondary constructor stores its arguments out of name order. Here, position
                // is the row height, extent is the row width, detail is the tab width, label is
                // the constraints, item is the indicator and source is the tab positions.
                @Suppress("UNCHECKED_CAST")
                val placeables = owner as ArrayList<Placeable>
                val scope = primaryText as SubcomposeMeasureScope
                @Suppress("UNCHECKED_CAST")
                val divider = secondaryText as @Composable () -> Unit
                val tabWidth = detail as Ref.IntRef
                val constraints = label as Constraints
                @Suppress("UNCHECKED_CAST")
                val indicator = item as @Composable (List<TabPosition>) -> Unit
                @Suppress("UNCHECKED_CAST")
                val tabPositions = source as ArrayList<TabPosition>
                val placementScope = value as Placeable.PlacementScope
                with(placementScope) {
                    for (index in 0 until placeables.size) {
                        // Tabs sit side by side at equal widths. For example, with tabWidth 120,
                        // the x offsets are 0, 120 and 240.
                        placeables[index].placeRelative(tabWidth.element * index, 0)
                    }
                    // The divider is subcomposed during placement, after the tabs are already
                    // placed.
                    val dividers = scope.subcompose(TabSlots.Divider, divider)
                    for (index in 0 until dividers.size) {
                        // Setting minHeight to 0 lets the divider keep its own height. Subtracting
                        // it from the row height puts the divider on the bottom edge: with height
                        // 48 and divider height 1, y is 47.
                        val placeable = dividers[index].measure(constraints.copy(minHeight = 0))
                        placeable.placeRelative(0, position - placeable.height)
                    }
                    val indicators = scope.subcompose(TabSlots.Indicator) { indicator(tabPositions) }
                    for (index in 0 until indicators.size) {
                        // Each indicator is measured at exactly the row's full width and height
                        // and placed at the origin, so any offset must come from the tab positions
                        // it receives.
                        indicators[index].measure(Constraints.fixed(extent, position)).placeRelative(0, 0)
                    }
                }
            }
        }
    }
}
