/*
 * Builds the temple offerings bottom sheet: a row of category tabs, a horizontal pager with one
 * grid of tool cards per category, and a call-to-action section for the tapped tool.
 * ToolsBottomSheet owns the pager, tab-list and selection state. It renders ToolCategoryTab for
 * each category and ToolItemCard for each tool. When a tool is selected, it hands that tool to
 * ToolCtaSection, which maps the tool's unlock mode and purchase status to text, a button variant
 * and an action. Pager position and the caller's selectedCategory are kept in step in both
 * directions, and a flag stops the two syncs from feeding back into each other.
 */
package app.mandir2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.button.ButtonSizeDp as ButtonSize
import app.ui.button.ButtonVariant
import app.components.rememberDebouncedClick as rememberSingleClick
import app.components.debouncedClickable as singleClickable
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.crossfade
import text.AppText
import icons.coinImage as CoinIcon
import icons.IcLock
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.slf4j.helpers.q_2.h
import app.strings.Res
import app.strings.ic_stat_calendar
import app.strings.mandir_tool_cta_days_active
import app.strings.mandir_tool_cta_locked
import app.strings.mandir_tool_cta_unlock
import mandir.network.response.ClaimStatus
import mandir.network.response.ToolCategory
import mandir.network.response.ToolItem
import mandir.network.response.ToolsData
import mandir.network.response.UnlockMode
import app.mandir2.CtaAction as ToolCtaAction
import app.mandir2.CtaState as ToolCta

/**
 * The colours are fixed ARGB values, so the sheet keeps the same look whatever the surrounding
 * theme is.
 */
private val ToolCardBorderColor = Color(0xFFB57A1C)
private val SheetContentColor = Color(0xFF2C190B)
private val TabContentColor = Color(0xFF8A7262)
private val SubtleOverlayColor = Color(0x1A1C1B1B)
private val TabIndicatorColor = Color(0xFFB57A1C)
private val IconBackgroundColor = Color(0x66FFFFFF)
private val HighlightedIconBackgroundColor = Color(0xFFFBB96C)
private val ToolNameColor = Color(0xFF1D2125)
private val CoinPriceColor = Color(0xFF8C5C15)
private val CtaDescriptionColor = Color(0xFF374151)
private val AttendanceInfoColor = Color(0xFFBB7A4A)
/**
 * The sheet container and scrim are transparent, so this gradient, painted by the sheet's Column,
 * is the only background the sheet shows.
 */
private val SheetBackgroundBrush = Brush.verticalGradient(listOf(Color(0xFFFFEDBC), Color(0xFFFFF9E9)))
private val SelectedCardBrush = Brush.verticalGradient(listOf(Color(0xFFFEF5E9), Color(0xFFFCCF9A)))
private val SheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
private val CardShape = RoundedCornerShape(12.dp)
private val ImageShape = RoundedCornerShape(8.dp)
/**
 * Only the top corners are rounded, so the selected-tab bar sits flat on the bottom edge of the
 * tab.
 */
private val IndicatorShape = RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)

/**
 * Shows a centred calendar icon followed by the given text, both tinted AttendanceInfoColor;
 * ToolCtaSection uses it for a CTA's secondary text.
 */
@Composable
fun AttendanceInfoRow(text: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(Res.drawable.ic_stat_calendar),
            contentDescription = null,
            modifier = Modifier.size(18.dp).testTag("mandir_attendance_info_row_ic_stat_calendar"),
            tint = AttendanceInfoColor,
        )
        Spacer(Modifier.width(4.dp))
        AppText(
            text = text,
            style = { it.bodySmall },
            modifier = Modifier.testTag("mandir_attendance_info_row_text"),
            color = AttendanceInfoColor,
        )
    }
}

/**
 * Bottom sheet with the category tabs, a pager of tool items per category and the CTA for the selected tool.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolsBottomSheet(
    toolsData: ToolsData,
    selectedCategory: ToolCategory?,
    userCoins: Int,
    onCategorySelected: (ToolCategory) -> Unit,
    onToolSelected: (ToolCategory, ToolItem) -> Unit,
    onDismiss: () -> Unit,
    systemBanner: (@Composable () -> Unit)?,
    purchaseSlot: (@Composable () -> Unit)?,
) {
    // skipPartiallyExpanded opens the sheet straight to full height instead of stopping at a half
    // state.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()

    val categories = toolsData.categories
    // indexOfFirst returns -1 when selectedCategory is null or its code is not in the list, so
    // that case is clamped to page 0. With codes [a, b, c], "b" gives page 1 and null gives page
    // 0.
    val initialIndex = categories.indexOfFirst { it.code == selectedCategory?.code }.coerceAtLeast(0)
    // The page count is read from toolsData on every call, so the pager follows changes to the
    // category list.
    val pagerState = rememberPagerState(initialPage = initialIndex) { toolsData.categories.size }

    // True while the pager is moved to follow a category selected from outside.
    val isSyncingPager = remember { mutableStateOf(false) }

    // Keyed on the code rather than the object, so a new category instance with the same code does
    // not restart the scroll. If selectedCategory changes again mid-animation, this effect is
    // cancelled, and the finally block still clears the flag.
    LaunchedEffect(selectedCategory?.code) {
        val index = toolsData.categories.indexOfFirst { it.code == selectedCategory?.code }
        if (index >= 0 && index != pagerState.currentPage) {
            // The flag is raised before the animated scroll so that the page collector below
            // ignores the intermediate pages. Otherwise each page passed on the way would be
            // reported back through onCategorySelected.
            isSyncingPager.value = true
            try {
                pagerState.animateScrollToPage(index)
            } finally {
                isSyncingPager.value = false
            }
        }
    }

    // The fallback to the first category covers a page index that is out of range; currentCategory
    // is null only when there are no categories.
    val currentCategory = categories.getOrNull(pagerState.currentPage) ?: categories.firstOrNull()

    val selectedKey = remember { mutableStateOf<String?>(null) }
    val hapticToolCode = remember { mutableStateOf<String?>(null) }
    // Any page change, whether from a swipe, a tab tap or an outside sync, clears the selected
    // tool, which hides the CTA section.
    LaunchedEffect(pagerState.currentPage) {
        selectedKey.value = null
        hapticToolCode.value = null
    }

    // The code is looked up across every category, and the first match wins. Because the selection
    // is cleared on each page change, the match normally lies on the current page.
    val selectedTool = selectedKey.value?.let { code ->
        categories.firstNotNullOfOrNull { category -> category.tools.firstOrNull { it.code == code } }
    }

    val listState = rememberLazyListState()
    // Tabs and pages come from the same list, so page index n is tab item n; this keeps the active
    // tab scrolled into view.
    LaunchedEffect(pagerState.currentPage) {
        listState.animateScrollToItem(pagerState.currentPage)
    }

    // rememberUpdatedState lets the long-running collector below read the latest selected code
    // without being restarted each time the caller's selection changes.
    val latestSelectedCode = rememberUpdatedState(selectedCategory?.code)
    LaunchedEffect(pagerState) {
        // snapshotFlow first emits the current page and then emits each change. On open, if
        // selectedCategory is null or unmatched, page 0 is emitted, its code differs, and
        // categories[0] is reported to the caller. If the initial page already matches, nothing is
        // reported.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            if (isSyncingPager.value) return@collect
            val category = toolsData.categories.getOrNull(page) ?: return@collect
            // Reporting only a differing code stops the callback from firing again for a page the
            // caller has already selected.
            if (category.code != latestSelectedCode.value) onCategorySelected(category)
        }
    }

    // There is no drag handle and no scrim colour; onDismiss runs on any dismiss request the sheet
    // raises.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.statusBarsPadding().testTag("mandir_temple_offerings_bottom_sheet_sheet"),
        sheetState = sheetState,
        shape = SheetShape,
        containerColor = Color.Transparent,
        contentColor = SheetContentColor,
        tonalElevation = 0.dp,
        scrimColor = Color.Transparent,
        dragHandle = null,
    ) {
        // The haptic handle is read here so the CTA's secondary action can trigger feedback from
        // inside a plain lambda.
        val haptic = LocalHapticFeedback.current
        Column(
            modifier = Modifier.fillMaxWidth().testTag("mandir_temple_offerings_sheet")
                .background(SheetBackgroundBrush, SheetShape)
        ) {
            systemBanner?.invoke()

            // The current category's header tops the sheet; with none it stays empty, keeping its
            // height (the compiled content, app/mandir2/OfferingsSheetContent.kt).
            AppText(
                currentCategory?.header ?: "",
                style = { it.titleMedium },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .testTag("mandir_temple_offerings_bottom_sheet_header"),
                color = SheetContentColor,
                textAlign = TextAlign.Center
            )
            // Tab keys are category codes, so duplicate codes in the data would clash as lazy-list
            // keys.
            LazyRow(state = listState, modifier = Modifier.fillMaxWidth().testTag("mandir_temple_offerings_tab_list")) {
                // A tab tap only scrolls the pager. The page collector then reports the new
                // category, because no outside sync is running at that moment.
                itemsIndexed(categories, key = { _, category -> category.code }) { index, category ->
                    ToolCategoryTab(
                        category = category,
                        selected = category.code == currentCategory?.code,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        modifier = Modifier,
                    )
                }
            }

            // The optional purchase slot is placed between the tabs and the pager.
            purchaseSlot?.invoke()

            // weight(1f, fill = false) lets the pager take at most the height left in the column
            // without being forced to fill it, which keeps the CTA section below it on screen.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().weight(1f, fill = false).testTag("mandir_temple_offerings_pager"),
            ) { page ->
                val category = categories[page]
                // Adaptive columns fit as many 80dp-minimum cells as the width allows. For
                // example, a 360dp sheet less the 16dp side padding leaves 328dp, which holds
                // three columns with 8dp gaps (256dp) but not four (344dp).
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(minSize = 80.dp),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The code is the key when present, otherwise the id; tapping a card stores
                    // the tool's code as the selection.
                    items(category.tools, key = { it.code ?: it.id }) { tool ->
                        ToolItemCard(
                            item = tool,
                            selected = tool.code == selectedKey.value,
                            onClick = { selectedKey.value = tool.code },
                            modifier = Modifier,
                        )
                    }
                }
            }

            // selectedTool is non-null only after a card tap on the current page, so the CTA
            // section appears and disappears with the selection.
            if (selectedTool != null) {
                // Both UNLOCK and NAVIGATE go to onPrimary, which passes the current category and
                // the tool to onToolSelected and does nothing if there is no current category.
                // HAPTIC_ONLY records the tool code and plays a long-press haptic instead.
                ToolCtaSection(
                    item = selectedTool,
                    userCoins = userCoins,
                    onPrimary = { tool -> currentCategory?.let { onToolSelected(it, tool) } },
                    onSecondary = { tool ->
                        hapticToolCode.value = tool.code
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    },
                )
            }
        }
    }
}

/**
 * Renders a fixed 72×48dp tab with an optional icon above a one-line name. When selected, the
 * content is spread top-to-bottom so that a 4dp indicator bar sits at the bottom edge.
 */
@Composable
fun ToolCategoryTab(
    category: ToolCategory,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // The interaction source is remembered so the same instance is reused across recompositions of
    // singleClickable.
    val interactionSource = remember { MutableInteractionSource() }
    Column(
        modifier = modifier
            .width(72.dp)
            .height(48.dp)
            .singleClickable(interactionSource = interactionSource, onClick = onClick),
        verticalArrangement = if (selected) Arrangement.SpaceBetween else Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Null or blank icon URLs skip the image load entirely.
            val iconUrl = category.icon?.url
            if (!iconUrl.isNullOrBlank()) {
                val context = LocalContext.current
                // The request is rebuilt only when the URL changes, not on each recomposition.
                val imageModel = remember(iconUrl) {
                    ImageRequest.Builder(context).data(iconUrl).crossfade(150).build()
                }
                AsyncImage(
                    model = imageModel,
                    contentDescription = category.name,
                    modifier = Modifier.size(20.dp).testTag("mandir_tool_category_tab_icon_model_image"),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(TabContentColor),
                )
            } else {
                // This 20dp spacer matches the icon's size, so tabs with and without icons line
                // up.
                Spacer(Modifier.size(20.dp))
            }
            AppText(
                text = category.name,
                style = { it.labelSmall },
                modifier = Modifier.testTag("mandir_tool_category_tab_name"),
                color = TabContentColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        if (selected) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .background(TabIndicatorColor, IndicatorShape)
            )
        }
    }
}

@Composable
fun ToolCtaSection(
    item: ToolItem,
    userCoins: Int,
    onPrimary: (ToolItem) -> Unit,
    onSecondary: (ToolItem) -> Unit,
) {
    val unlockText = stringResource(Res.string.mandir_tool_cta_unlock)
    val lockedText = stringResource(Res.string.mandir_tool_cta_locked)
    val daysActiveText = stringResource(Res.string.mandir_tool_cta_days_active, item.name)

    // The CTA is chosen by unlock mode, then by purchase status. The result is a description, a
    // label, an optional deeplink (the third argument, set only in the NAVIGATE case), an action,
    // and secondary text that prefers secondaryDesc over milestoneText.
    val cta = when (item.unlockMode) {
        UnlockMode.COINS_BASED -> {
            val config = item.coinSpends
            // For example, coinPrice 50 with userCoins 30 gives false, so an ELIGIBLE tool still
            // falls to the balance-error branch with a NAVIGATE action.
            val hasEnoughCoins = userCoins >= item.coinPrice
            // Unlocking needs both eligibility and enough coins; failing either one leads to the
            // balanceError copy.
            if (item.purchaseStatus == ClaimStatus.ELIGIBLE && hasEnoughCoins) {
                val copy = config?.locked
                ToolCta(
                    copy?.description?.let { replacePlaceholders(it, item, userCoins) },
                    copy?.ctaText ?: unlockText,
                    null,
                    ToolCtaAction.UNLOCK,
                    config?.secondaryDesc ?: config?.milestoneText,
                )
            } else {
                // The label falls back to the locked string when the server copy has no ctaText.
                val copy = config?.balanceError
                ToolCta(
                    copy?.description?.let { replacePlaceholders(it, item, userCoins) },
                    copy?.ctaText ?: lockedText,
                    copy?.deeplink,
                    ToolCtaAction.NAVIGATE,
                    config?.secondaryDesc ?: config?.milestoneText,
                )
            }
        }
        UnlockMode.DAYS_ACTIVE_BASED -> {
            val config = item.daysActiveInfo
            // Days-active tools are unlockable on eligibility alone, with no coin check.
            if (item.purchaseStatus == ClaimStatus.ELIGIBLE) {
                val copy = config?.locked
                ToolCta(
                    copy?.description?.let { replacePlaceholders(it, item, 0) },
                    copy?.ctaText ?: unlockText,
                    null,
                    ToolCtaAction.UNLOCK,
                    config?.secondaryDesc ?: config?.milestoneText,
                )
            } else {
                val copy = config?.balanceError
                ToolCta(
                    copy?.description?.let { replacePlaceholders(it, item, 0) },
                    copy?.ctaText ?: daysActiveText,
                    null,
                    ToolCtaAction.HAPTIC_ONLY,
                    config?.secondaryDesc ?: config?.milestoneText,
                )
            }
        }
        else -> ToolCta(null, unlockText, null, ToolCtaAction.HAPTIC_ONLY, null)
    }

    // Only UNLOCK gets the primary variant; the navigate and haptic-only actions look the same.
    val variant = when (cta.action) {
        ToolCtaAction.UNLOCK -> ButtonVariant.Primary
        ToolCtaAction.NAVIGATE -> ButtonVariant.Secondary
        ToolCtaAction.HAPTIC_ONLY -> ButtonVariant.Secondary
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val desc = cta.description
        // Null and blank descriptions are both omitted, so no empty text line takes up space.
        if (!desc.isNullOrBlank()) {
            AppText(
                text = desc,
                style = { it.bodyMedium },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .testTag("mandir_tool_cta_section_description"),
                color = CtaDescriptionColor,
                textAlign = TextAlign.Center,
            )
        }
        // The action is read when the click fires, so HAPTIC_ONLY goes to onSecondary and every
        // other action goes to onPrimary.
        val onClick = rememberSingleClick {
            if (cta.action == ToolCtaAction.HAPTIC_ONLY) onSecondary(item) else onPrimary(item)
        }
        // h receives the CTA label, the click handler, a full-width padded modifier, the chosen
        // variant and the MD_40 size.
        h(
            cta.ctaText,
            onClick,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .testTag("mandir_temple_offerings_tool_cta"),
            variant,
            ButtonSize.MD_40,
        )
        val infoText = cta.secondaryText
        if (!infoText.isNullOrBlank()) {
            AttendanceInfoRow(infoText)
        }
    }
}

@Composable
fun ToolItemCard(
    item: ToolItem,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // isAvailable and purchaseStatus drive different parts of the card. Availability picks the
    // selected styling, while status and unlock mode decide the lock badge.
    val isUnlocked = item.isAvailable
    val coinPrice = item.coinPrice
    // A selected card that is not available gets the gradient-and-border highlight. A selected
    // card that is available instead gets the orange icon background.
    val isHighlighted = !isUnlocked && selected
    val isUnlockedSelected = item.isAvailable && selected
    // The lock shows for LOCKED tools and for ELIGIBLE tools of any mode except FREE. So an
    // ELIGIBLE FREE tool shows no lock, while an ELIGIBLE COINS_BASED one does.
    val showLock = item.purchaseStatus == ClaimStatus.LOCKED ||
        (item.purchaseStatus == ClaimStatus.ELIGIBLE && item.unlockMode != UnlockMode.FREE)
    val interactionSource = remember { MutableInteractionSource() }
    val shape = CardShape
    // 80dp wide with 6dp padding and 76dp with 4dp padding both leave 68dp for content, so the
    // highlight adds a frame without resizing the icon or name.
    val cardModifier = if (isHighlighted) {
        modifier
            .width(80.dp)
            .clip(shape)
            .background(SelectedCardBrush, shape)
            .border(2.dp, ToolCardBorderColor, shape)
            .singleClickable(interactionSource = interactionSource, onClick = onClick)
            .padding(6.dp)
    } else {
        modifier
            .width(76.dp)
            .clip(shape)
            .singleClickable(interactionSource = interactionSource, onClick = onClick)
            .padding(4.dp)
    }
    Column(
        modifier = cardModifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val context = LocalContext.current
            // The request is rebuilt only when displayName changes, and that value is what gets
            // loaded.
            val imageModel = remember(item.displayName) {
                ImageRequest.Builder(context).data(item.displayName).crossfade(150).build()
            }
            val iconBackground = if (isUnlockedSelected) HighlightedIconBackgroundColor else IconBackgroundColor
            Box {
                // The clip to a circle is what makes the rectangular background appear round.
                Box(
                    modifier = Modifier
                        .size(64.dp)
                        .clip(CircleShape)
                        .background(iconBackground, RectangleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    AsyncImage(
                        model = imageModel,
                        contentDescription = item.name,
                        modifier = Modifier
                            .size(48.dp)
                            .clip(ImageShape)
                            .testTag("mandir_tool_item_card_image_model_image"),
                        contentScale = ContentScale.Crop,
                    )
                }
                if (showLock) {
                    // The lock is pinned to the top-right corner of the 64dp circle and nudged 2dp
                    // outward and 1dp up. Unspecified tint keeps the vector's own colours.
                    Icon(
                        imageVector = IcLock,
                        contentDescription = null,
                        modifier = Modifier
                            .size(16.dp)
                            .align(Alignment.TopEnd)
                            .offset(x = 2.dp, y = (-1).dp)
                            .testTag("mandir_tool_item_card_ic_lock"),
                        tint = Color.Unspecified,
                    )
                }
            }
            AppText(
                text = item.name,
                style = { it.labelMedium },
                modifier = Modifier.testTag("mandir_tool_item_card_name"),
                color = ToolNameColor,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // The coin price appears only on a highlighted card with a positive price, so free or
        // zero-price tools never show a coin row.
        if (isHighlighted && coinPrice > 0) {
            Spacer(Modifier.height(2.dp))
            Row(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    imageVector = CoinIcon,
                    contentDescription = null,
                    modifier = Modifier.size(14.dp).testTag("mandir_tool_item_card_image"),
                )
                AppText(
                    text = coinPrice.toString(),
                    style = { it.labelSmall },
                    modifier = Modifier.testTag("mandir_tool_item_card_item_coin_price"),
                    color = CoinPriceColor,
                )
            }
        }
    }
}

// Fills the {USER_COINS}, {ITEM_COINS}, {ITEM_DAYS_ACTIVE} and {ITEM_NAME} placeholders of a CTA template.
private fun replacePlaceholders(template: String, item: ToolItem, userCoins: Int): String {
    // Each replace swaps every occurrence of its placeholder, in order. With userCoins 30 and
    // coinPrice 50, "{USER_COINS}/{ITEM_COINS}" becomes "30/50". The item name goes in last, so
    // braces inside a name are never read as placeholders.
    return template
        .replace("{USER_COINS}", userCoins.toString())
        .replace("{ITEM_COINS}", item.coinPrice.toString())
        .replace("{ITEM_DAYS_ACTIVE}", item.daysActive.toString())
        .replace("{ITEM_NAME}", item.name)
}
