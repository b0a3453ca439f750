package paywall

import android.support.v4.media.session.b_2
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
import colors.parseColor
import filters.LocalFilterState
import app.navigation2.TextComponent
import ui.ImageCard
import paywall.model.FilterItemV0
import paywall.model.FilterStateStyleV0
import paywall.model.InsetsComponentV0
import widgets.ListState
import paywall.model.TabList

/**
 * Paywall filter row with its chips and dividers.
 */
object PaywallFilterComponents {

	@Composable
	fun filterChip(
		item: FilterItemV0,
		style: FilterStateStyleV0?,
		insets: InsetsComponentV0?,
		onClick: () -> Unit,
		modifier: Modifier
	) {
		// The corner radius defaults to 0, giving a square chip when no style is given.
		val shape = RoundedCornerShape(style?.e ?: 0)
		// A gradient background wins over a plain colour
		val brush = b_2.v0(style?.d)
		// Color.Unspecified is only a placeholder here, because the background branch below uses
		// the brush whenever one exists.
		val color = if (brush == null) b_2.w0(style?.d) else Color.Unspecified

		Box(
			modifier = modifier
				.clip(shape)
				.then(if (brush != null) Modifier.background(brush) else Modifier.background(color))
				.clickable(onClick = onClick)
				.padding(
					PaddingValues(
						start = (insets?.c ?: 0f).dp,
						top = (insets?.a ?: 0f).dp,
						end = (insets?.d ?: 0).dp,
						bottom = (insets?.b ?: 0f).dp
					)
				),
			contentAlignment = Alignment.Center
		) {
			ImageCard.RichText(
				modifier = Modifier,
				titleFontSize = null,
				titleFontWeight = null,
				titleLinesmax = null,
				title = TextComponent(item.a ?: "", style?.b, style?.c)
			)
		}
	}

	@Composable
	fun RowScope.filterDivider(divider: ListState?) {
		// With no divider payload nothing is drawn and no space is taken.
		if (divider == null) return
		Box(
			modifier = Modifier
				.align(Alignment.CenterVertically)
				.width(divider.b.dp)
				.height(divider.c?.dp ?: FILTER_SPACING_MEDIUM)
				.background(parseColor(divider.d))
				.testTag("paywall_filter_divider")
		)
	}

	@Composable
	fun filterContainer(
		tabs: TabList,
		modifier: Modifier
	) {
		val filterState = LocalFilterState.current
		val listState = rememberLazyListState()
		val hasBackground = tabs.l
		val brush = if (hasBackground) b_2.v0(tabs.m) else null
		// The colour is only parsed when the background flag is set and no gradient could be
		// built. A gradient always takes priority.
		val color = if (hasBackground && brush == null) b_2.w0(tabs.m) else Color.Unspecified

		// Reset the scroll position when the filter items change
		LaunchedEffect(tabs.o) {
			listState.scrollToItem(0)
		}

		val backgroundModifier = when {
			brush != null -> Modifier.background(brush)
			// The Unspecified check ensures no background is applied when the flag is off or no
			// colour resolved.
			color != Color.Unspecified -> Modifier.background(color)
			else -> Modifier
		}

		LazyRow(
			modifier = modifier
				.fillMaxWidth()
				.then(tabs.k?.let { Modifier.height(it.dp) } ?: Modifier)
				.then(backgroundModifier)
				.padding(start = FILTER_SPACING_SMALL)
				.testTag("paywall_filter_container"),
			state = listState,
			verticalAlignment = Alignment.CenterVertically,
			userScrollEnabled = tabs.j
		) {
			// A null list renders an empty row. Chips get no style or insets, so each is a square,
			// zero-padded box.
			items(tabs.o.orEmpty()) { item ->
				filterChip(
					item = item,
					style = null,
					insets = null,
					onClick = { filterState.onItemClick(item) },
					modifier = Modifier
				)
			}
		}
	}

	/**
	 * These are shared spacing values: 8, 12 and 16 dp.
	 */
	val FILTER_SPACING_TINY = 8.dp
	val FILTER_SPACING_SMALL = 12.dp
	val FILTER_SPACING_MEDIUM = 16.dp
}
