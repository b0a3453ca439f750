/*
 * Holds one callback type whose behaviour depends on a kind tag. Each constructor fills three
 * untyped slots with different objects, and invoke casts them back according to the kind. Kinds 0
 * and 1 send filter analytics with an adjusted selection count, and kind 2 draws the inclusions
 * card. The objects in the slots must match the kind, or the casts in invoke throw
 * ClassCastException.
 */
package app.puja2

import analytics.puja.PujaEventTracker
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import functions.ActionCallback
import app.payload2.GenericSduiDomainPage
import app.payload2.L2PujaInclusionsItem
import app.payload2.PujaPackageSheetCard
import screens.pujaInclusionsCard
import app.flow2.CheckoutSuccessState
import app.flow2.PujaViewModel

/**
 * Fires [PujaEventTracker.trackFilterAdded] (kind=0) or
 * [PujaEventTracker.trackFilterRemoved] (kind=1) iff [tracked]; kind=2 renders
 * the puja inclusions card item.
 */
internal class FilterEventTracker : ActionCallback {
    /**
     * Chooses the branch in invoke. The first constructor fixes it at 2, and the second takes it
     * from the caller. invoke treats any value other than 0 or 1 as the card case.
     */
    private val kind: Int
    private val tracked: Boolean
    /**
     * These three slots hold different types depending on kind, and invoke reads them back only
     * through unchecked casts.
     */
    private val analytics: Any?
    private val filters: Any?
    private val selection: Any?

    constructor(
        item: L2PujaInclusionsItem,
        tracked: Boolean,
        onDetailsClick: Function1<String, Unit>,
        section: GenericSduiDomainPage,
    ) {
        // In the card case the item goes in the analytics slot, the details callback in filters,
        // and the page in selection.
        kind = 2
        analytics = item
        this.tracked = tracked
        filters = onDetailsClick
        selection = section
    }

    constructor(
        tracked: Boolean,
        analytics: PujaEventTracker,
        filters: CheckoutSuccessState,
        source: PujaViewModel,
        kind: Int,
    ) {
        this.kind = kind
        this.tracked = tracked
        this.analytics = analytics
        this.filters = filters
        selection = source
    }

    /**
     * For kinds 0 and 1, p1 is the category slug, p2 the filter name and p3 the position. The
     * casts run before the tracked check, so arguments of the wrong type throw even when tracking
     * is off. The card case ignores p1 to p3.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        if (kind == 0) {
            val analytics = this.analytics as PujaEventTracker
            val filters = this.filters as CheckoutSuccessState
            val source = this.selection as PujaViewModel
            val categorySlug = p1 as String
            val filterName = p2 as String
            val filterIndex = p3 as Int
            if (!tracked) return Unit
            // Adds one to the current selectedFilters size, so with 2 already selected the event
            // reports 3.
            analytics.trackFilterAdded(
                filterCategory = categorySlug,
                filterPosition = filterIndex,
                filterName = filterName,
                totalFiltersSelected = filters.selectedFilters.size + 1,
                selectedFilters = source.selectedEntriesText()
            )
            return Unit
        }
        if (kind == 1) {
            val analytics = this.analytics as PujaEventTracker
            val filters = this.filters as CheckoutSuccessState
            val source = this.selection as PujaViewModel
            val categorySlug = p1 as String
            val filterName = p2 as String
            val filterIndex = p3 as Int
            if (!tracked) return Unit
            // Subtracts one but never goes below zero: 3 selected reports 2, and an empty list
            // reports 0 rather than -1.
            val totalFilters = (filters.selectedFilters.size - 1).coerceAtLeast(0)
            analytics.trackFilterRemoved(
                filterCategory = categorySlug,
                filterName = filterName,
                filterPosition = filterIndex,
                totalFiltersSelected = totalFilters,
                filterDetails = source.selectedEntriesText()
            )
            return Unit
        }
        val item = this.analytics as L2PujaInclusionsItem
        val onDetailsClick = this.filters as Function1<String, Unit>
        val section = this.selection as GenericSduiDomainPage
        val payload = item.payload
        // When tracked is true the card is not clickable and gets no details callback. When it is
        // false, the callback is passed only if the page holds a PujaPackageSheetCard.
        pujaInclusionsCard(
            payload = payload,
            modifier = Modifier.fillMaxWidth(),
            isCardClickable = !tracked,
            onDetailsClick = if (!tracked && section.cards.any { it is PujaPackageSheetCard }) ({
                // Always sends the fixed label "Details" to the stored callback.
                onDetailsClick("Details")
            }) else null
        )
        return Unit
    }
}
