/*
 * Holds the composables and the handler behind a cart-style page. BannerCarouselPage draws one
 * page of a looping banner pager and gives the video player only to the selected page.
 * FilterOptionRow lays out one lazy-list row of up to two filter cards. onTextFieldEdited reports
 * the first edit of each field to analytics, then writes the new value into the view model's form
 * state.
 */
package app.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import analytics.events.SankalpFormEventTracker
import app.banner.BannerPageContent
import app.carousel.BannerClickAction
import app.components.BannerTag
import app.components.debouncedClickable
import app.filters.FilterOptionCard
import app.filtersheet.FilterClickAction
import lorvirel.FormSuccess
import lorvirel.LorviRelViewModel
import app.form.summary.buildFormJson
import puja.model.FilterItem
import app.analytics8.VideoPlayer
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

@Composable
internal fun PagerScope.BannerCarouselPage(
    page: Int,
    carousel: BannerCarouselWidget,
    pagerState: PagerState,
    player: VideoPlayer?,
    onBannerClick: (Any?) -> Unit,
    onAction: (Any?) -> Unit,
    fallbackPlayer: VideoPlayer?
) {
    val banners = carousel.banners
    // Pages wrap around the banner list
    val banner = banners[page % banners.size]
    val action = banner.action
    // isCurrent is a key of LaunchedEffect. PageSelectionEffect restarts whenever this page gains
    // or loses selection, or when the player instance changes.
    val isCurrent = page == pagerState.currentPage
    LaunchedEffect(isCurrent, player, block = PageSelectionEffect(isCurrent, player))
    // The whole page is one debounced click target. The click action receives the page, the
    // carousel and the banner's action, so that both callbacks can tell which banner was tapped.
    Box(
        Modifier.fillMaxSize().debouncedClickable(
            onClick = BannerClickAction(onBannerClick, page, carousel, action, onAction)
        )
    ) {
        // Only the current page gets the player
        BannerPageContent(Modifier.fillMaxSize(), fallbackPlayer, if (isCurrent) player else null, null, banner)
        // The tag shows only on the selected page. It uses the same comparison as isCurrent, read
        // again here.
        if (page == pagerState.currentPage) {
            BannerTag(
                carousel.tag,
                Modifier.align(Alignment.TopStart).padding(start = 6.dp, top = 7.dp)
            )
        }
    }
}

@Composable
internal fun LazyItemScope.FilterOptionRow(
    index: Int,
    rows: ArrayList<List<FilterItem>>,
    selectedSlugs: Set<*>,
    firstState: MutableState<*>,
    secondState: MutableState<*>,
    onFilterClick: (Any?, Any?, Any?) -> Unit,
    onFilterTracked: (Any?, Any?, Any?) -> Unit
) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(24.dp)) {
        // position is the index across all options. Row 3, column 1 gives 7, which holds only
        // while every row has at most two items.
        rows[index].forEachIndexed { column, item ->
            // Two options per row
            val position = index * 2 + column
            // A card counts as selected when its slug is in selectedSlugs. The click action gets
            // both mutable states and the position for tracking.
            FilterOptionCard(
                item,
                selectedSlugs.contains(item.slug),
                FilterClickAction(item, onFilterClick, position, onFilterTracked, firstState, secondState),
                Modifier.weight(1f)
            )
        }
        // Keeps a lone option at half width
        if (rows[index].size == 1) {
            Spacer(Modifier.weight(1f))
        }
    }
}

/**
 * The dedupe key "$sectionId.$index.$fieldId" is kept in trackedFields, which the caller owns and
 * must keep for the screen's lifetime. Otherwise, the first edit of a field is reported again. The
 * state update below runs on every call.
 */
internal fun onTextFieldEdited(
    trackedFields: MutableSet<String>,
    formState: FormSuccess,
    tracker: SankalpFormEventTracker,
    pageName: String,
    pageProperties: JsonObject,
    viewModel: LorviRelViewModel,
    sectionId: String,
    index: Int,
    fieldId: String,
    value: String
) {
    // Only the first edit of each field is reported
    if (trackedFields.add("$sectionId.$index.$fieldId")) {
        val form = formState.form
        // Counts non-blank fields whose key contains ".name" and does not start with
        // "delivery_address". A key like "members.0.name" is counted, and any delivery address
        // name is skipped.
        val filledNames = formState.fieldValues.count { (key, fieldValue) ->
            !key.startsWith("delivery_address") && ".name" in key && !fieldValue.isBlank()
        }
        // The event carries the form JSON built from the values as they were before this edit,
        // because the state update comes after it.
        tracker.trackFieldEvent(
            pageName,
            fieldId,
            "Text_field",
            form.id,
            buildFormJson(form, formState.fieldValues, false),
            filledNames,
            "field_edit",
            pageProperties,
            index.toString(),
            buildJsonObject {
                put("field_name", fieldId)
                put("position", index)
            }
        )
    }
    val fieldKey = com.bumptech.glide.d_2.M(index, sectionId, fieldId)
    // update can re-run the lambda if the state changes at the same time. The value is stored, the
    // field is marked edited and its error is cleared. Any state other than FormSuccess passes
    // through unchanged, and the edit is dropped.
    viewModel.uiState.update { state ->
        if (state is FormSuccess) {
            state.copy(
                fieldValues = state.fieldValues + (fieldKey to value),
                editedFields = state.editedFields + fieldKey,
                fieldErrors = state.fieldErrors - fieldKey
            )
        } else {
            state
        }
    }
}
