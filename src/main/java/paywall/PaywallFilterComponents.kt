/*
 * Draws a paywall filter row of clickable chips, plus a standalone vertical divider for use inside
 * a Row. filterContainer reads the current filter state, renders each item through filterChip and
 * passes every chip tap to that state's onFilterItemClick. Backgrounds use a brush when
 * backgroundBrushOf returns one and a solid colour otherwise.
 */
package paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import colors.toComposeColor
import filters.LocalFilterState
import app.navigation2.TextComponent
import paywall.model.FilterItemV0
import paywall.model.FilterStateStyleV0
import paywall.model.InsetsComponentV0
import paywall.model.FilterDividerV0 as ListState
import paywall.model.FilterWidgetV0 as TabList

/**
 * Paywall filter row with its chips and dividers.
 */
object PaywallFilterComponents {

	/**
	 * The shape clips both the background and the click ripple, and because padding comes after
	 * clickable, the inset area is tappable too. A null style gives square corners (radius 0), and
	 * null insets give zero padding on every side.
	 */
	@Composable
	fun filterChip(
		item: FilterItemV0,
		style: FilterStateStyleV0?,
		insets: InsetsComponentV0?,
		onClick: () -> Unit,
		modifier: Modifier
	) {
		val shape = RoundedCornerShape((style?.bgRadius ?: 0).dp)
		// A gradient background wins over a plain colour
		val brush = backgroundBrushOf(style?.bgColor)
		val color = if (brush == null) backgroundColorOf(style?.bgColor) else Color.Unspecified

		Box(
			modifier = modifier
				.clip(shape)
				.then(if (brush != null) Modifier.background(brush) else Modifier.background(color))
				.clickable(onClick = onClick)
				.padding(
					PaddingValues(
						start = (insets?.left ?: 0).dp,
						top = (insets?.top ?: 0).dp,
						end = (insets?.right ?: 0).dp,
						bottom = (insets?.bottom ?: 0).dp
					)
				),
			contentAlignment = Alignment.Center
		) {
			// A missing godName shows an empty label instead of skipping the text.
			LabelText(TextComponent(item.godName ?: "", style?.titleStyle, style?.titleColor), modifier = Modifier)
		}
	}

	@Composable
	fun RowScope.filterDivider(divider: ListState?) {
		if (divider == null) return
		// A null divider draws nothing. Height falls back to FILTER_SPACING_MEDIUM (16dp) but
		// width has no fallback, and the vertical centring needs RowScope, so this only composes
		// inside a Row.
		Box(
			modifier = Modifier
				.align(Alignment.CenterVertically)
				.width(divider.width.dp)
				.height(divider.height?.dp ?: FILTER_SPACING_MEDIUM)
				.background(divider.color.toComposeColor())
				.testTag("paywall_filter_divider")
		)
	}

	/**
	 * Chips here get null style and null insets, so each has square corners, no padding, and no
	 * title style or colour from this call.
	 */
	@Composable
	fun filterContainer(
		tabs: TabList,
		modifier: Modifier
	) {
		val filterState = LocalFilterState.current
		val listState = rememberLazyListState()
		val hasBackground = tabs.hasBg
		val brush = if (hasBackground) backgroundBrushOf(tabs.bgColor) else null
		val color = if (hasBackground && brush == null) backgroundColorOf(tabs.bgColor) else Color.Unspecified

		// Reset the scroll position when the filter items change
		LaunchedEffect(tabs.items) {
			// Keyed on tabs.items, so a new item list scrolls back to the first chip, while
			// recompositions with an equal list leave the scroll position alone.
			listState.scrollToItem(0)
		}

		val backgroundModifier = when {
			brush != null -> Modifier.background(brush)
			color != Color.Unspecified -> Modifier.background(color)
			else -> Modifier
		}

		// The background comes before the start padding, so it spans the full width including the
		// 12dp inset. The height is fixed only when tabs.height is set.
		LazyRow(
			modifier = modifier
				.fillMaxWidth()
				.then(tabs.height?.let { Modifier.height(it.dp) } ?: Modifier)
				.then(backgroundModifier)
				.padding(start = FILTER_SPACING_SMALL)
				.testTag("paywall_filter_container"),
			state = listState,
			verticalAlignment = Alignment.CenterVertically,
			userScrollEnabled = tabs.isScrollable
		) {
			// A null item list renders an empty row.
			items(tabs.items.orEmpty()) { item ->
				filterChip(
					item = item,
					style = null,
					insets = null,
					onClick = { filterState.onFilterItemClick(item) },
					modifier = Modifier
				)
			}
		}
	}

	val FILTER_SPACING_TINY = 8.dp
	val FILTER_SPACING_SMALL = 12.dp
	val FILTER_SPACING_MEDIUM = 16.dp
}
