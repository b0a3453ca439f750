/*
 * Lays out zodiac sign tiles in a grid with a fixed number of columns and a computed height, and
 * draws each tile as a round image with a title. The grid passes each item and its index to its
 * tile through two callbacks. One runs on tap; the tile fires the other from a LaunchedEffect when
 * it enters composition or its keys change. A selected item gets a ring in the object's shared
 * tint color.
 */
package app.ralmeto.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ralmeto.model.HoroscopeGridItem
import app.ralmeto.model.HoroscopeVGridPayload
import text.AppText as ZodiacText
import app.theme.ThemeHolder
import image.RemoteImage as ImageHeader
import app.ui.modifier.appClickable
import app.components.resolveColor

/** Zodiac grid and sign tile composables for the ralmeto screen. */
object ZodiacComposables {

	@Composable
	fun showZodiacGrid(
		payload: HoroscopeVGridPayload,
		onHoroscopeClick: (HoroscopeGridItem, Int) -> Unit,
		onZodiacSelected: (HoroscopeGridItem, Int) -> Unit,
		modifier: Modifier = Modifier,
	) {
		// At least one column, so the row division below never divides by zero.
		val columns = payload.columns.coerceAtLeast(1)
		// Ceiling division: 7 items in 3 columns gives 3 rows. No items gives 0 rows and a height
		// of 0.
		val rows = (payload.items.size + columns - 1) / columns
		// These figures are applied as dp. For 3 rows the height is 2 × 24 + 3 × 112 = 384.
		val itemHeightPx = 112
		val gapPx = 24
		// The grid gets a fixed height: one tile height per row plus the gaps between rows.
		val gridHeightPx = (rows - 1).coerceAtLeast(0) * gapPx + rows * itemHeightPx
		val inset = payload.inset
		// Missing insets fall back to 16, 8 and 12. The left inset sets both start and end
		// padding, and the right inset is never read.
		val horizontalPadding = inset?.left?.toFloat() ?: 16f
		val topPadding = inset?.top?.toFloat() ?: 8f
		val bottomPadding = inset?.bottom?.toFloat() ?: 12f
		LazyVerticalGrid(
			columns = GridCells.Fixed(columns),
			modifier = modifier
				.testTag("ralmeto_zodiac_grid")
				.fillMaxWidth()
				.padding(start = horizontalPadding.dp, top = topPadding.dp, end = horizontalPadding.dp, bottom = bottomPadding.dp)
				.height(gridHeightPx.dp),
			verticalArrangement = Arrangement.spacedBy(gapPx.dp),
			horizontalArrangement = Arrangement.spacedBy(6.dp),
		) {
			// Each tile's callbacks capture its own item and position, so the caller learns which
			// sign was shown or tapped.
			itemsIndexed(payload.items) { index, item ->
				showZodiacSignTile(
					item = item,
					index = index,
					onZodiacSelected = { onZodiacSelected(item, index) },
					onClick = { onHoroscopeClick(item, index) },
				)
			}
		}
	}

	@Composable
	fun showZodiacSignTile(
		item: HoroscopeGridItem,
		index: Int,
		onZodiacSelected: () -> Unit,
		onClick: () -> Unit,
		modifier: Modifier = Modifier,
	) {
		val defaultColor = Color.Transparent
		val backgroundColor = resolveColor(defaultColor, item.bgColor)
		val title = item.title?.text
		// Fires again whenever the tile's index, title or link changes.
		LaunchedEffect(index, title, item.cta?.payload?.url) {
			// It also runs on the tile's first composition, so every tile that is composed reports
			// itself once without any tap.
			onZodiacSelected()
		}
		Column(
			modifier = modifier.appClickable(onClick = onClick),
			verticalArrangement = Arrangement.spacedBy(8.dp),
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			Box(contentAlignment = Alignment.Center) {
				// Ring behind the image of the selected sign.
				if (item.selected) {
					Box(
						Modifier
							.size(86.dp)
							.clip(CircleShape)
							.background(tintColor),
					)
				}
				ImageHeader(
					url = item.image?.url,
					contentDescription = item.title?.text,
					modifier = Modifier
						.size(80.dp)
						.clip(CircleShape)
						.then(if (backgroundColor != defaultColor) Modifier.background(backgroundColor, CircleShape) else Modifier)
						.testTag("ralmeto_zodiac_sign_tile_image"),
					contentScale = ContentScale.Crop,
				)
			}
			ZodiacText(
				text = item.title?.text.orEmpty(),
				style = { it.labelMedium },
				modifier = Modifier.testTag("ralmeto_zodiac_sign_tile_title"),
				color = ThemeHolder.colors.primary,
			)
		}
	}

	/**
	 * Shared by the ring of every selected tile.
	 */
	val tintColor = Color(0xFFB45309)
}
