/*
 * Builds composable lambdas for a category sheet and for a package list item. ModalSheetContent
 * reads the current selection from dropdownState. It wraps selection so that it writes that state
 * before notifying the caller, wraps dismissal so that it clears sheetVisible, and hands
 * everything to allCategoriesSheet. PackageListItem publishes its slot lambdas and action handler
 * through composition locals, so PackageItemContent and whatever it composes can read them without
 * extra parameters.
 */
package app.puja.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import batch.allCategoriesSheet
import h4.m1_2
import listing.PackageListEntry
import slots.LocalActionHandler
import slots.LocalBadgeContent
import slots.LocalBannerContent
import slots.LocalCardContent
import slots.LocalFooterContent
import slots.LocalHeaderContent

internal fun ModalSheetContent(
    categories: List<String>,
    expandedCategories: Map<String, Boolean>,
    onCategorySelected: (String) -> Unit,
    sheetVisible: MutableState<Boolean>,
    toggleCategory: () -> Unit,
    multiSelectState: @Composable (Any?) -> Unit,
    content: @Composable () -> Unit,
    itemContent: @Composable (Any?) -> Unit,
    dropdownState: MutableState<String?>,
): @Composable ColumnScope.() -> Unit {
    return {
        // dropdownState must hold a non-null value whenever the sheet composes, or this throws a
        // NullPointerException.
        val selected = dropdownState.value!!
        // Remembered per onCategorySelected so recompositions reuse one lambda, and the selection
        // state is updated before the caller hears of it.
        val onSelect = remember(onCategorySelected) {
            { category: String ->
                dropdownState.value = category
                onCategorySelected(category)
            }
        }
        val onDismiss = remember(sheetVisible) {
            { sheetVisible.value = false }
        }
        allCategoriesSheet(
            categories,
            expandedCategories,
            selected,
            onSelect,
            onDismiss,
            toggleCategory,
            multiSelectState,
            content,
            itemContent,
        )
    }
}

internal fun PackageListItem(
    cardContent: @Composable (Any?, Any?, Any?) -> Unit,
    headerContent: @Composable (Any?, Any?) -> Unit,
    footerContent: @Composable (Any?, Any?, Any?, Any?) -> Unit,
    bannerContent: @Composable () -> Unit,
    onAction: (Any?) -> Unit,
    badgeContent: @Composable (Any?, Any?) -> Unit,
    onItemClick: (Any?) -> Unit,
    onDismiss: () -> Unit,
    entry: PackageListEntry,
): @Composable LazyItemScope.() -> Unit {
    return {
        // This is read before the providers below take effect and is passed on explicitly.
        val platformLocal = m1_2.r.current
        // Hand the slot contents down to the item through composition locals.
        CompositionLocalProvider(
            LocalCardContent provides cardContent,
            LocalHeaderContent provides headerContent,
            LocalFooterContent provides footerContent,
            LocalBannerContent provides bannerContent,
            LocalActionHandler provides onAction,
            LocalBadgeContent provides badgeContent,
        ) {
            // Here this is the item's LazyItemScope, so the item content can use lazy-item
            // modifiers.
            PackageItemContent(onItemClick, onDismiss, this, platformLocal, entry)
        }
    }
}
