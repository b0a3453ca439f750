/*
 * Draws one row of a lazy list in one of six layouts, chosen by caseIndex: paged search results,
 * selectable choice rows, a feed of headers, date navigators and carousels, paywall filter tabs,
 * share targets, and ringtone filter chips. One instance holds the list's items and up to three
 * captured values, and invoke is called once per visible index. Each branch casts items[index] and
 * the captured slots to the types that layout expects, so the caseIndex and the order of the
 * captured values must match that branch. A value of the wrong type makes the cast fail at runtime
 * while the row is drawn.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.carousel.CarouselController
import app.designsystem.clickableItem
import app.dimens.SectionSpacing
import app.dimens.SectionTopPadding
import app.dimens.TitledSectionSpacing
import app.gradient.gradientBrush
import app.icons.PlaceholderIcon
import app.monetize.MonetizeConfig
import app.lanvomex.model.ChoiceItemPayload
import app.lanvomex.model.DateNavigatorPayload
import app.lanvomex.model.Section
import app.lanvomex.model.SectionHeaderPayload
import app.payload.RingtoneFilter
import search.SearchResultItem
import search.SearchUiState
import app.results.cards.PrimaryResultCard
import app.results.cards.SecondaryResultCard
import app.share.MediaCarouselPayloadView
import app.share.model.ShareActions
import app.share.model.ShareContent
import app.playback.ShareAppsItem
import app.theme.AccentColor
import app.theme.AccentLightColor
import app.theme.AppColors
import app.theme.SurfaceColor
import app.lorsanix.detail.ChoiceItemRow
import app.lanvomex.model.DateNavigator
import app.lanvomex.model.MediaCarousel
import app.lorsanix.detail.SectionHeader
import text.AppText
import coil3.compose.AsyncImage
import paywall.FilterDivider
import paywall.FilterItemSpacing
import paywall.PaywallFilterItem
import paywall.model.FilterBarStyleV0
import paywall.model.FilterItemV0
import paywall.model.TabList

/** Item content shared by several lazy lists; [caseIndex] selects which list's rows are drawn. */
internal class FilterRowComposable(
    val items: List<*>,
    val captured0: Any?,
    val captured1: Any?,
    val captured2: Any?,
    val caseIndex: Int,
) : @Composable (Any, Int) -> Unit {

    /**
     * Builds the share-target layout (case 4). The arguments are stored in a different order from
     * how they are passed: content goes to captured0, onDismiss to captured1 and actions to
     * captured2, which is the order the case 4 branch reads them back.
     */
    constructor(
        items: List<*>,
        content: ShareContent,
        actions: ShareActions,
        onDismiss: () -> Unit,
    ) : this(items, content, onDismiss, actions, 4)

    @Composable
    override fun invoke(scope: Any, index: Int) {
        // Only 0 through 4 have their own layouts; any other caseIndex, including negative ones,
        // draws the ringtone filter chip.
        when (caseIndex) {
            0 -> {
                val onLoadMore = captured1 as () -> Unit
                val state = captured0 as SearchUiState
                val onItemClick = captured2 as (SearchResultItem, Int) -> Unit
                val item = items[index] as SearchResultItem
                // Ask for the next page once the list is two items from its end.
                if (index >= state.items.size - 2 && !state.isLoadingMore && !state.endReached) {
                    // The effect is keyed on nextPage, so recomposing the same row does not rerun
                    // it until the page changes. With 20 loaded items, rows 18 and 19 qualify.
                    // With an empty list the threshold is -2, so every index qualifies.
                    LaunchedEffect(state.nextPage) { onLoadMore() }
                }
                // Chooses the card by the enum's ordinal. Ordinal 2 draws nothing, and any ordinal
                // above 2 throws.
                when (item.cardType.ordinal) {
                    0 -> PrimaryResultCard(item) { onItemClick(item, index) }
                    1 -> SecondaryResultCard(item) { onItemClick(item, index) }
                    2 -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val onToggle = captured1 as (ChoiceItemPayload) -> Unit
                val option = items[index] as ChoiceItemPayload
                // captured0 holds the ids of the selected options, so an option counts as selected
                // only if its id is in that set.
                val isSelected = (captured0 as Set<String>).contains(option.id)
                val menuExpanded = captured2 as MutableState<Boolean>
                ChoiceItemRow(
                    option,
                    isSelected,
                    {
                        // Toggling also collapses the shared menu state, so each pick closes the
                        // menu that shows this list.
                        onToggle(option)
                        menuExpanded.value = false
                    },
                    null,
                )
            }
            2 -> {
                // Here items must be an ArrayList, or the cast throws. Entries of any type other
                // than the three handled below draw nothing.
                when (val section = (items as ArrayList<*>)[index]) {
                    is SectionHeaderPayload -> SectionHeader(section.text, Modifier.padding(top = SectionTopPadding))
                    is DateNavigatorPayload -> DateNavigator(section.payload, captured0 as (Any?) -> Unit)
                    is Section -> {
                        // The spacing check reads the previous entry of captured1, not of items.
                        // At index 0, getOrNull(-1) returns null, so the first carousel gets no
                        // spacer.
                        val sections = captured1 as ArrayList<*>
                        // Consecutive sections are separated; a titled section gets more room.
                        val spacing = if (sections.getOrNull(index - 1) !is Section) {
                            0.dp
                        } else {
                            // A null or blank header title gets the smaller SectionSpacing, and a
                            // real title gets TitledSectionSpacing.
                            val title = section.header?.title?.text
                            if (!title.isNullOrBlank()) TitledSectionSpacing else SectionSpacing
                        }
                        if (spacing > 0.dp) {
                            Spacer(Modifier.height(spacing))
                        }
                        // Carousel taps go to the same captured0 callback that the date navigator
                        // uses.
                        MediaCarousel(
                            section.header,
                            section.items,
                            captured0 as (Any?) -> Unit,
                            captured2 as CarouselController,
                            null,
                            section.style,
                        )
                    }
                    else -> Unit
                }
            }
            3 -> {
                val config = captured2 as MonetizeConfig
                val filters = (captured1 as TabList).filters
                val style = captured0 as FilterBarStyleV0?
                val item = items[index] as FilterItemV0
                // The first state style whose state string equals the item's state wins. The
                // result is null when there is no bar style or no match.
                val stateStyle = style?.stateStyles?.firstOrNull { it.state == item.state }
                val isSelected = item.state == "selected"
                // A selected tab gets extra room only when a divider is drawn, and it gets none on
                // its outer edges. With three filters, a selected index 1 is padded on both sides,
                // index 0 only at the end, and index 2 only at the start. lastIndex comes from the
                // captured TabList, not from items.
                val startPadding =
                    if (isSelected && index != 0 && style?.divider != null) FilterItemSpacing else 0.dp
                val endPadding =
                    if (isSelected && index != filters.lastIndex && style?.divider != null) FilterItemSpacing else 0.dp
                Row(verticalAlignment = Alignment.CenterVertically) {
                    PaywallFilterItem(
                        item,
                        stateStyle,
                        style?.textStyle,
                        { config.onFilterSelected(item) },
                        Modifier.padding(start = startPadding, end = endPadding).testTag("paywall_filter_item_$index"),
                    )
                    // A divider follows every tab except the last, so n filters show n-1 dividers.
                    if (index != filters.lastIndex) {
                        FilterDivider(style?.divider)
                    }
                }
            }
            4 -> {
                val onDismiss = captured1 as () -> Unit
                val actions = captured2 as ShareActions
                val content = captured0 as ShareContent
                val item = items[index] as ShareAppsItem
                // On tap the item is shared first and the sheet is dismissed after.
                MediaCarouselPayloadView(item) {
                    actions.share(item, content)
                    onDismiss()
                }
            }
            else -> {
                val onFilterSelected = captured1 as (RingtoneFilter) -> Unit
                val colors = captured2 as AppColors
                val filter = items[index] as RingtoneFilter
                // Selection is plain equality with the id in captured0, so a null selected id
                // matches only a filter whose filterId is also null.
                val isSelected = filter.filterId == captured0 as String?
                val interactionSource = remember { MutableInteractionSource() }
                Column(
                    modifier = Modifier
                        .width(72.dp)
                        .padding(top = 8.dp)
                        .testTag("ringtone_list_filter_item")
                        .clickableItem(interactionSource, false) { onFilterSelected(filter) },
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Both states use a gradient brush. The unselected one repeats SurfaceColor,
                    // which gives a flat fill.
                    val brush = if (isSelected) {
                        gradientBrush(listOf(AccentColor, AccentLightColor))
                    } else {
                        gradientBrush(listOf(SurfaceColor, SurfaceColor))
                    }
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .clip(CircleShape)
                            .background(brush)
                            .then(
                                if (isSelected) {
                                    Modifier.border(3.2.dp, colors.selectedBorder, CircleShape)
                                } else {
                                    Modifier
                                },
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // A blank URL is treated like a missing one, so the placeholder icon is
                        // shown instead of an empty image.
                        val imageUrl = filter.imageUrl?.takeIf { !it.isBlank() }
                        if (imageUrl != null) {
                            // The 44dp image sits in the 48dp circle, so a 2dp ring of the
                            // background brush shows around it.
                            AsyncImage(
                                model = imageUrl,
                                contentDescription = filter.name,
                                modifier = Modifier.size(44.dp).clip(CircleShape).testTag("ringtone_filter_row_image"),
                                contentScale = ContentScale.Crop,
                            )
                        } else {
                            Icon(PlaceholderIcon, filter.name, Modifier.size(24.dp), tint = Color.White)
                        }
                    }
                    AppText(
                        text = filter.name,
                        style = { it.copy(fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Normal) },
                        modifier = Modifier.testTag("ringtone_filter_row_title"),
                        color = if (isSelected) colors.selectedText else colors.textPrimary,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // The indicator bar is always laid out and is only transparent when the chip
                    // is not selected. This keeps selected and unselected chips the same height.
                    Box(
                        Modifier
                            .width(68.dp)
                            .height(3.dp)
                            .clip(RoundedCornerShape(topStart = 9.6.dp, topEnd = 9.6.dp))
                            .background(if (isSelected) colors.selectedIndicator else Color.Transparent),
                    )
                }
            }
        }
    }
}
