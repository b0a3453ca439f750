/*
 * Draws a horizontally scrolling filter bar in one of two forms, chosen by commonFilterBar: a row
 * of flat chips when the payload has items, otherwise an accordion bar with an optional promo
 * chip, a filter button and category chips that open a bottom sheet. The selection is owned by the
 * caller as a map from category slug to a comma-joined list of option slugs. The bar only reads
 * that map and reports changes through callbacks. Apart from scroll and sheet state, the accordion
 * form keeps only two pieces of local state: which sheet target is open, and whether that sheet
 * applied filters, which decides whether onSheetClosed fires on dismiss.
 */
package app.puja.ui

import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import text.AppText
import image.RemoteImage
import app.components2.ButtonComponent
import puja.model.FilterBarPayload
import puja.model.FilterPromoChip
import app.strings.Res
import app.strings.clear
import org.jetbrains.compose.resources.stringResource
import app.theme.BrandColors
import text.LocalAppTypography
import app.theme.NeutralColors
import app.ui.modifier.noRippleClickable
import functions.ActionCallback as ScreenActionLambda
import app.util.parseColor
import app.ui.color.parseColorOrNull

/**
 * Unselected chips and the filter button use the first two colours as fill and border, and
 * selected chips use the next two. The blue content colour also tints every chip label and icon,
 * whatever the selection.
 */
private val unselectedContainerColor = Color(0xFFF7F8F9)
private val unselectedContentColor = Color(0xFFE5E7EB)
private val selectedContentColor = Color(0xFF1A6EE5)
private val selectedContainerColor = Color(0xFFEFF5FF)
/**
 * Used when the promo chip's own background gradient yields fewer than two parsable colours.
 */
private val defaultPromoChipBrush = listOf(Color(0xFF024046), Color(0xFF369099))

/**
 * Accordion form of the bar. Tapping a chip or the filter button sets showSheet, which composes
 * the bottom sheet below the bar. Chip removal writes the new selection back through three
 * callbacks in a fixed order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun accordionFilterBar(
    payload: FilterBarPayload,
    selectedFilters: Map<String, String>,
    onFilterSelect: (String, String) -> Unit,
    onApplyClicked: (Map<String, String>) -> Unit,
    onSheetDismissed: () -> Unit,
    matchBottomPadding: Boolean,
    showPromoChip: Boolean,
    modifier: Modifier,
    onMainCategorySelected: (String?) -> Unit,
    onSheetClosed: (Map<String, String>) -> Unit,
    onChipRemoved: (String) -> Unit,
    sheetHeader: ScreenActionLambda,
    onOptionToggled: (String, String) -> Unit,
    sheetFooter: ScreenActionLambda,
    onPromoClick: () -> Unit,
    onPromoTracked: () -> Unit,
) {
    val layout = payload.inset
    // Each side falls back on its own, so an inset present with a null top still gives 4, and a
    // missing inset gives 4 on top and 8 on the bottom, in dp.
    val topPadding = layout?.top ?: 4
    val bottomPadding = layout?.bottom ?: 8
    // Shared by the promo chip, filter button and category chips so the row keeps one height.
    val chipHeight = 37.dp

    // Holds the id of the category whose sheet is open; "" opens the sheet without a category.
    var showSheet by remember { mutableStateOf<String?>(null) }
    // Skipping the partial state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scrollState = rememberScrollState()
    // The same sorted list feeds both the chips and the sheet, so their category order matches.
    val sortedCategories = payload.categories.sortedBy { it.order }

    Box(
        modifier = modifier
            .testTag("puja_common_filter_bar")
            .fillMaxWidth()
            .shadow(
                4.dp,
                RectangleShape,
                ambientColor = Color(0x1A000000),
                spotColor = Color(0x1A000000)
            )
            .background(Color.White, RectangleShape)
    ) {
        // Vertical padding sits outside the scroll area, while the horizontal padding comes after
        // horizontalScroll and scrolls with the chips. With matchBottomPadding, an inset of top 4
        // and bottom 8 becomes 4 on both sides.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = topPadding.dp,
                    bottom = if (matchBottomPadding) topPadding.dp else bottomPadding.dp
                )
                .horizontalScroll(scrollState)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val promo = payload.promoChip
            // The promo slot exists only when the payload carries one; showPromoChip then animates
            // it in and out from the start edge, pushing the other chips sideways.
            if (promo != null) {
                androidx.compose.animation.AnimatedVisibility(
                    visible = showPromoChip,
                    enter = expandHorizontally(expandFrom = Alignment.Start) + fadeIn(),
                    exit = shrinkHorizontally(shrinkTowards = Alignment.Start) + fadeOut(),
                ) {
                    // The tracking callback always runs before the click action.
                    promoChip(
                        chip = promo,
                        onClick = {
                            onPromoTracked()
                            onPromoClick()
                        },
                        height = chipHeight
                    )
                }
            }

            // "" is non-null, so the sheet opens with no category chosen, and the caller is told
            // null as the main category.
            filterButton(
                onClick = {
                    showSheet = ""
                    onMainCategorySelected(null)
                },
                height = chipHeight
            )

            // With no selection, every category shows as an unselected title chip. Once anything
            // is selected, only categories present in the map show, as one chip per selected
            // option. Example: with {"size":"s,m"} and categories size and color, chips for s and
            // m appear and color is hidden.
            val isFreshSelectionMode = selectedFilters.isEmpty()
            sortedCategories.forEach { category ->
                val isSelected = selectedFilters.containsKey(category.slug)
                if (isFreshSelectionMode || isSelected) {
                    if (isSelected) {
                        val selectedOpts = selectedFilters[category.slug] ?: ""
                        // Blank parts are dropped, so a value of "" or a trailing comma produces
                        // no extra chip.
                        val activeKeys = selectedOpts.split(",").filter { !it.isBlank() }
                        val options = category.filters.flatMap { it.items }
                        activeKeys.forEach { optId ->
                            val label = options.find { it.slug == optId }?.name ?: optId
                            categoryChip(
                                label = label,
                                isSelected = true,
                                onClick = {
                                    showSheet = category.slug
                                    onMainCategorySelected(category.slug)
                                },
                                onRemove = {
                                    val remaining = activeKeys.filter { it != optId }.joinToString(",")
                                    onFilterSelect(category.slug, remaining)
                                    onChipRemoved(category.slug)
                                    onApplyClicked(selectedFilters + (category.slug to remaining))
                                },
                                height = chipHeight
                            )
                        }
                    } else {
                        // An unselected chip passes no onRemove, so it always shows the chevron.
                        categoryChip(
                            label = category.title,
                            isSelected = false,
                            onClick = {
                                showSheet = category.slug
                                onMainCategorySelected(category.slug)
                            },
                            height = chipHeight
                        )
                    }
                }
            }
        }
    }

    // The sheet is composed only while a target (a slug or "") is set.
    if (showSheet != null) {
        // Keyed on showSheet, so the flag starts false again whenever a different target opens the
        // sheet. The sheet receives the flag, and if it is true at dismiss, onSheetClosed is
        // skipped.
        val filtersApplied = remember(showSheet) { mutableStateOf(false) }
        // Serves both as the sheet's dismiss request and as the callback handed into the sheet, so
        // every close takes this path. It reports the unchanged selection only when nothing was
        // applied, then clears showSheet to remove the sheet, then notifies the caller.
        val onDismiss = {
            if (!filtersApplied.value) onSheetClosed(selectedFilters)
            showSheet = null
            onSheetDismissed()
        }

        // There is no drag handle, and statusBarsPadding keeps the fully expanded sheet below the
        // status bar.
        ModalBottomSheet(
            onDismissRequest = onDismiss,
            modifier = Modifier
                .statusBarsPadding()
                .testTag("puja_category_accordion_filter_bar_sheet"),
            sheetState = sheetState,
            containerColor = Color.White,
            dragHandle = null,
        ) {
            // openCategoryId is "" when opened from the filter button, otherwise the tapped
            // category's slug.
            categoryAccordionFilterSheet(
                categories = sortedCategories,
                selectedFilters = selectedFilters,
                onApplyClicked = onApplyClicked,
                filtersApplied = filtersApplied,
                onDismiss = onDismiss,
                header = sheetHeader,
                onOptionToggled = onOptionToggled,
                footer = sheetFooter,
                openCategoryId = showSheet,
            )
        }
    }
}

/**
 * The whole chip handles onClick, and the close icon handles onRemove. The close icon appears only
 * when the chip is selected and onRemove is given; every other case shows a chevron.
 */
@Composable
fun categoryChip(
    label: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    onRemove: (() -> Unit)? = null,
    height: Dp,
) {
    val shape = RoundedCornerShape(8.dp)
    val bgColor = if (isSelected) selectedContainerColor else unselectedContainerColor
    val borderColor = if (isSelected) selectedContentColor else unselectedContentColor

    // The fill is clipped to the rounded shape, and the border is drawn with the same shape so the
    // two corners line up.
    Row(
        modifier = Modifier
            .testTag("puja_common_filter_category_chip")
            .height(height)
            .clip(shape)
            .background(bgColor, RectangleShape)
            .border(1.dp, borderColor, shape)
            .noRippleClickable(onClick = onClick)
            .padding(start = 12.dp, end = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is always blue and limited to one ellipsized line, whatever the selection.
        AppText(
            text = label,
            style = { it.labelMedium },
            modifier = Modifier.testTag("puja_category_chip_label"),
            color = selectedContentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        if (isSelected && onRemove != null) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = stringResource(Res.string.clear),
                modifier = Modifier
                    .testTag("puja_common_filter_category_chip_clear")
                    .size(16.dp)
                    .noRippleClickable(onClick = onRemove),
                tint = selectedContentColor
            )
        } else {
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = null,
                modifier = Modifier
                    .size(16.dp)
                    .testTag("puja_category_chip_ic_chevron_down"),
                tint = selectedContentColor
            )
        }
    }
}

/**
 * Square-ish menu-icon button styled like an unselected chip; it has no label.
 */
@Composable
fun filterButton(
    onClick: () -> Unit,
    height: Dp,
) {
    val shape = RoundedCornerShape(8.dp)

    Row(
        modifier = Modifier
            .testTag("puja_common_filter_button")
            .height(height)
            .clip(shape)
            .background(unselectedContainerColor, RectangleShape)
            .border(1.dp, unselectedContentColor, shape)
            .noRippleClickable(onClick = onClick)
            .padding(start = 12.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Default.Menu,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = selectedContentColor
        )
    }
}

/**
 * Colours come from the button's string fields through parseColor, each with its own fallback. The
 * selected state switches to the sel fields, with primary or white defaults. The corner radius
 * defaults to 4 dp when the button has no border.
 */
@Composable
fun flatChip(
    chip: ButtonComponent,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    val border = chip.border
    val shapeRadius = border?.radius ?: 4
    val shape = RoundedCornerShape(shapeRadius.dp)
    val bg = if (isSelected) {
        parseColor(chip.selBgColor, BrandColors.primary)
    } else {
        parseColor(chip.bgColor, Color.White)
    }
    val fg = if (isSelected) {
        parseColor(chip.selFgColor, Color.White)
    } else {
        parseColor(chip.fgColor, NeutralColors.textPrimary)
    }
    val borderColor = if (isSelected) {
        parseColor(border?.selColor, BrandColors.primary)
    } else {
        parseColor(border?.color, NeutralColors.border)
    }

    Box(
        modifier = Modifier
            .testTag("puja_common_filter_chip")
            .height(37.dp)
            .clip(shape)
            .background(bg, RectangleShape)
            .border(1.dp, borderColor, shape)
            .noRippleClickable(onClick = onClick)
            .padding(start = 12.dp, end = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        // A missing title renders as empty text; a selected chip uses the larger label style.
        AppText(
            text = chip.title?.text ?: "",
            style = { if (isSelected) it.labelLarge else it.labelMedium },
            modifier = Modifier.testTag("puja_flat_chip_title"),
            color = fg,
        )
    }
}

/**
 * Flat-chip form. Each item's query supplies a key/value pair, and a chip counts as selected when
 * the map holds exactly that value for the key. Example: a query {"sort":"price"} is selected when
 * the map has sort → price.
 */
@Composable
fun chipFilterBar(
    payload: FilterBarPayload,
    selectedFilters: Map<String, String>,
    onFilterSelect: (String, String) -> Unit,
    modifier: Modifier,
) {
    val layout = payload.inset
    // The leading inset, default 16, sets the horizontal padding on both ends of the row.
    val rowPadding = layout?.leading ?: 16
    val topPadding = layout?.top ?: 4
    val bottomPadding = layout?.bottom ?: 8
    val scrollState = rememberScrollState()

    Box(
        modifier = modifier
            .testTag("puja_common_filter_bar")
            .fillMaxWidth()
            .shadow(
                4.dp,
                RectangleShape,
                ambientColor = Color(0x1A000000),
                spotColor = Color(0x1A000000)
            )
            .background(Color.White, RectangleShape)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding.dp, bottom = bottomPadding.dp)
                .horizontalScroll(scrollState)
                .padding(horizontal = rowPadding.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            payload.items.forEach { chip ->
                val q = chip.cta?.metaData?.query?.entries?.firstOrNull()
                val isSelected = q != null && selectedFilters[q.key] == q.value
                flatChip(
                    chip = chip.cta?.button ?: ButtonComponent(),
                    isSelected = isSelected,
                    onClick = { if (q != null) onFilterSelect(q.key, q.value) }
                )
            }
        }
    }
}

/**
 * Clickable gradient chip with an optional icon flush at its start edge and a one-line label.
 */
@Composable
fun promoChip(chip: FilterPromoChip, onClick: () -> Unit, height: Dp) {
    val shape = RoundedCornerShape(8.dp)
    // Fewer than two valid colours fall back to the default gradient.
    val gradientBrush = chip.bgGradient
        ?.flatMap { it.color }?.mapNotNull { parseColorOrNull(it) }
        ?.takeIf { it.size >= 2 }
        ?: defaultPromoChipBrush
    // Text gradient colours that can't be parsed are dropped individually.
    val textStops = chip.textGradient.flatMap { it.color }.mapNotNull { parseColorOrNull(it) }

    // There is no start padding, so the icon, or the label when there is no icon, sits against the
    // left edge.
    Row(
        modifier = Modifier
            .testTag("puja_common_filter_promo_chip")
            .height(height)
            .clip(shape)
            .background(Brush.horizontalGradient(gradientBrush))
            .noRippleClickable(onClick = onClick)
            .padding(end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val iconUrl = chip.iconUrl
        if (iconUrl != null) {
            // The icon fills the chip height and is bottom-aligned, scaled by height.
            RemoteImage(
                url = iconUrl,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Bottom)
                    .height(height)
                    .testTag("puja_category_accordion_filter_bar_promo_chip_icon"),
                contentScale = ContentScale.FillHeight,
            )
        }
        // Typography is read directly here because the style is copied with either a brush or a
        // colour.
        val baseStyle = LocalAppTypography.current.labelMedium
        // Two or more parsed text colours give a gradient label; otherwise the label is plain
        // white.
        val textStyle = if (textStops.size >= 2) {
            baseStyle.copy(brush = Brush.linearGradient(textStops))
        } else {
            baseStyle.copy(color = Color.White)
        }
        Text(
            text = chip.label,
            modifier = Modifier.testTag("puja_category_accordion_filter_bar_promo_chip_label"),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = textStyle
        )
    }
}

/**
 * Chooses the bar form: any payload items select the flat-chip bar. That form uses only the
 * payload, selection, onFilterSelect and modifier, so sheet, promo and padding options have no
 * effect there.
 */
@Composable
fun commonFilterBar(
    payload: FilterBarPayload,
    selectedFilters: Map<String, String>,
    onFilterSelect: (String, String) -> Unit,
    onApplyClicked: (Map<String, String>) -> Unit,
    onSheetDismissed: () -> Unit,
    matchBottomPadding: Boolean,
    showPromoChip: Boolean,
    modifier: Modifier,
    onMainCategorySelected: (String?) -> Unit,
    onSheetClosed: (Map<String, String>) -> Unit,
    onChipRemoved: (String) -> Unit,
    sheetHeader: ScreenActionLambda,
    onOptionToggled: (String, String) -> Unit,
    sheetFooter: ScreenActionLambda,
    onPromoClick: () -> Unit,
    onPromoTracked: () -> Unit,
) {
    if (payload.items.isNotEmpty()) {
        chipFilterBar(
            payload = payload,
            selectedFilters = selectedFilters,
            onFilterSelect = onFilterSelect,
            modifier = modifier
        )
    } else {
        accordionFilterBar(
            payload = payload,
            selectedFilters = selectedFilters,
            onFilterSelect = onFilterSelect,
            onApplyClicked = onApplyClicked,
            onSheetDismissed = onSheetDismissed,
            matchBottomPadding = matchBottomPadding,
            showPromoChip = showPromoChip,
            modifier = modifier,
            onMainCategorySelected = onMainCategorySelected,
            onSheetClosed = onSheetClosed,
            onChipRemoved = onChipRemoved,
            sheetHeader = sheetHeader,
            onOptionToggled = onOptionToggled,
            sheetFooter = sheetFooter,
            onPromoClick = onPromoClick,
            onPromoTracked = onPromoTracked
        )
    }
}
