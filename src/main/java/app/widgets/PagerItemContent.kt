/*
 * Composable body for one page of a featured-stores pager. For the given page index, it takes that
 * item from cardWidget, remembers two PageStateUpdater callbacks and renders StoreCardItem with
 * them. The callbacks live in the composer's slots and are rebuilt only when the page, initialPage
 * or the targeted state object changes, so recompositions with the same keys reuse the same
 * instances. isCurrentPage compares the page with the pager's current page. The page argument's
 * change bits are forwarded merged with the stability masks.
 */
package app.widgets

import app.analytics.AnalyticsTracker
import app.compose4.ComposerDefaults
import app.compose4.IntStateHolder
import app.compose4.MutableState2
import app.compose4.SlotComposer
import androidx.compose.foundation.pager.PagerState
import paywall.model.FooterWidgetV0
import app.models.GenericMediaWidgetV0
import paywall.model.Header
import paywall.model.SkuSelection2
import teltaza.data.FeaturedStoreItemWidgetV0
import teltaza.data.FeaturedStoresCardWidgetV0
import functions.ActionCallback
import functions.AnimatedPaymentContent

class PagerItemContent(
    val cardWidget: FeaturedStoresCardWidgetV0,
    val pageContent: (Int, Int) -> Unit,
    val initialPage: Int,
    val pageSelected: MutableState2,
    val pageCount: MutableState2,
    val pagerState: PagerState,
    val analytics: AnalyticsTracker,
    val onPageChange: ActionCallback,
    val pagerTheme: ReelTextTheme
) : AnimatedPaymentContent {

    override fun invoke(pagerScope: Any?, pageArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        // page indexes cardWidget.items directly, so it must lie within that list's bounds.
        val page = pageArg as Int
        val slotComposer = composerArg as SlotComposer
        val gunit = changedArg as Int

        val items: List<FeaturedStoreItemWidgetV0> = cardWidget.items
        val storeItem = items[page]
        val itemCount = items.size
        // With changedArg 0x20, the first key term below is true without consulting the composer;
        // with 0x30, pageDirty is 0 and the term is false; any value giving pageDirty above 32
        // falls back to slotComposer.changedInt(page).
        val pageFlags = gunit and 0x70
        val pageDirty = pageFlags xor 0x30

        // Remembered callbacks are recreated only when their keys change.
        val selectKeysChanged =
            (pageDirty > 32 && slotComposer.changedInt(page) || (gunit and 0x30) == 32) or
                // The non-short-circuit or makes every changedInt and changedObject call run on
                // each pass, even when an earlier term is already true.
                slotComposer.changedInt(initialPage) or
                slotComposer.changedObject(pageSelected)
        // Each rememberedValue call reads the next slot, so the select block and the count block
        // must stay in this order across recompositions.
        var rememberedSelect = slotComposer.rememberedValue()
        if (selectKeysChanged || rememberedSelect == ComposerDefaults.EMPTY) {
            // The same updater class serves both callbacks; they differ only in the state object
            // they target and in the final argument.
            rememberedSelect = PageStateUpdater(page, initialPage, pageSelected, 0)
            slotComposer.updateRememberedValue(rememberedSelect)
        }
        val onSelect = rememberedSelect as (Int) -> Unit

        val countKeysChanged =
            (pageDirty > 32 && slotComposer.changedInt(page) || (gunit and 0x30) == 32) or
                slotComposer.changedInt(initialPage) or
                slotComposer.changedObject(pageCount)
        var rememberedCount = slotComposer.rememberedValue()
        if (countKeysChanged || rememberedCount == ComposerDefaults.EMPTY) {
            rememberedCount = PageStateUpdater(page, initialPage, pageCount, 1)
            slotComposer.updateRememberedValue(rememberedCount)
        }
        val onCountChange = rememberedCount as (Int) -> Unit

        // A page is current only when its index equals the pager's currentPage; page 2 with
        // currentPage 2 gives true.
        val selectedPage: Int = (pagerState.scrollPosition.currentPage as IntStateHolder).intValue()
        val isCurrentPage: Boolean = page == selectedPage
        // The page argument's change bits are passed on combined with the stability masks of the
        // four model classes.
        val changedFlags =
            Header.stableMask or GenericMediaWidgetV0.stableMask or SkuSelection2.stableMask or
                FooterWidgetV0.stableMask or pageFlags

        StoreCardItem(
            storeItem,
            page,
            itemCount,
            pageContent,
            onSelect,
            onCountChange,
            isCurrentPage,
            analytics,
            onPageChange,
            pagerTheme,
            null,
            slotComposer,
            changedFlags
        )
        return Unit
    }
}
