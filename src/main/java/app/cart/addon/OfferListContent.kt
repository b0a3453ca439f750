/*
 * Supplies list content for one of two screens, chosen by which constructor ran: offers from a
 * LocalityRequest (variant 0) or a form screen from a LorviRelSchema (variant 1). Both
 * constructors write into the same untyped fields, so a field's name only fits variant 1's use;
 * variant 0 parks unrelated values in them, such as its offer-click callback in entries. invoke
 * casts each field back to the type its constructor stored, casts its argument to t1.g and hands
 * that scope content through r, q and s calls. Reading a field with the other variant's cast would
 * throw ClassCastException.
 */
package app.cart.addon

import app.ui3.ItemListContent
import app.mandir.ListIndexAccessor
import kotlin.jvm.functions.Function3 as ActionCallback
import kotlin.jvm.functions.Function4 as AnimatedPaymentContent
import app.lastviewed.AstroSuggestionChip
import puja.form.LorviRelSection
import analytics.events.AddonEventTracker
import dralarix.model.LocalityRequest
import app.reels.ui.IndexedMapper
import app.analytics7.SetupLambdas
import lorvirel.ConstantsHolder
import lorvirel.FormSuccess
import lorvirel.FormUtils
import lorvirel.LorviRelSchema

class OfferListContent : Function1<Any?, Any?> {
    /**
     * Set only by the constructors; 0 selects the offer branch of invoke, any other value the
     * schema branch.
     */
    @JvmField val variant: Int
    /**
     * Holds the LocalityRequest in variant 0 and the LorviRelSchema in variant 1.
     */
    @JvmField val state: Any?
    @JvmField val onItemAction: Function2<Any?, Any?, Any?>
    @JvmField val onItemChange: Function1<Any?, Any?>
    @JvmField val onFooterAction: Function1<Any?, Any?>
    /**
     * Holds onOfferClick in variant 0 and the ArrayList of entries in variant 1; the other Any?
     * fields likewise change meaning between the constructors.
     */
    @JvmField val entries: Any?
    @JvmField val primarySection: Any?
    @JvmField val onClick: Function0<Any?>
    /**
     * A field-value map in variant 0, an AstroSuggestionChip in variant 1.
     */
    @JvmField val headerData: Any?
    @JvmField val formState: Any?
    @JvmField val paymentContent: Any?
    @JvmField val startCallback: Any?
    @JvmField val primaryLabel: String?
    @JvmField val secondaryLabel: String?
    @JvmField val endCallback: Any?
    @JvmField val secondarySection: Any?
    @JvmField val onPrimaryClick: Any?
    @JvmField val onSecondaryClick: Any?
    @JvmField val expandedState: r2.z0_2
    /**
     * Holds lockedState in variant 0 and the bottom click callback in variant 1.
     */
    @JvmField val onBottomClick: Any?

    constructor(
        request: LocalityRequest,
        onItemAction: Function2<Any?, Any?, Any?>,
        onItemChange: Function1<Any?, Any?>,
        onFooterAction: Function1<Any?, Any?>,
        onOfferClick: Function1<Any?, Any?>,
        onAddOnClick: Function1<Any?, Any?>,
        onClick: Function0<Any?>,
        fieldValues: Map<*, *>,
        eventTracker: AddonEventTracker,
        firstState: kotlinx.serialization.json.JsonObject,
        secondState: kotlinx.serialization.json.JsonObject,
        primaryLabel: String?,
        secondaryLabel: String?,
        title: String?,
        onToggle: Function1<Any?, Any?>,
        selectedState: r2.d3_2,
        clockState: r2.g1_2,
        expandedState: r2.z0_2,
        lockedState: r2.z0_2
    ) {
        // Variant 0 mapping: onOfferClick into entries, onAddOnClick into primarySection,
        // fieldValues into headerData, eventTracker into formState, the two JSON states into
        // paymentContent and startCallback, title into endCallback, onToggle into
        // secondarySection, selectedState and clockState into onPrimaryClick and onSecondaryClick,
        // lockedState into onBottomClick. invoke must read them back from these same fields.
        variant = 0
        this.state = request
        this.onItemAction = onItemAction
        this.onItemChange = onItemChange
        this.onFooterAction = onFooterAction
        this.entries = onOfferClick
        this.primarySection = onAddOnClick
        this.onClick = onClick
        this.headerData = fieldValues
        this.formState = eventTracker
        this.paymentContent = firstState
        this.startCallback = secondState
        this.primaryLabel = primaryLabel
        this.secondaryLabel = secondaryLabel
        this.endCallback = title
        this.secondarySection = onToggle
        this.onPrimaryClick = selectedState
        this.onSecondaryClick = clockState
        this.expandedState = expandedState
        this.onBottomClick = lockedState
    }

    constructor(
        schema: LorviRelSchema,
        entries: ArrayList<*>,
        primarySection: LorviRelSection?,
        secondarySection: LorviRelSection?,
        headerData: AstroSuggestionChip,
        onClick: Function0<Any?>,
        formState: FormSuccess,
        primaryLabel: String?,
        onItemAction: Function2<Any?, Any?, Any?>,
        paymentContent: AnimatedPaymentContent,
        onItemChange: Function1<Any?, Any?>,
        secondaryLabel: String?,
        startCallback: ActionCallback,
        endCallback: ActionCallback,
        onPrimaryClick: Function0<Any?>,
        onSecondaryClick: Function0<Any?>,
        onFooterAction: Function1<Any?, Any?>,
        onBottomClick: Function0<Any?>,
        expandedState: r2.z0_2
    ) {
        // Variant 1 stores each argument in the field of the same name.
        variant = 1
        this.state = schema
        this.entries = entries
        this.primarySection = primarySection
        this.secondarySection = secondarySection
        this.headerData = headerData
        this.onClick = onClick
        this.formState = formState
        this.primaryLabel = primaryLabel
        this.onItemAction = onItemAction
        this.paymentContent = paymentContent
        this.onItemChange = onItemChange
        this.secondaryLabel = secondaryLabel
        this.startCallback = startCallback
        this.endCallback = endCallback
        this.onPrimaryClick = onPrimaryClick
        this.onSecondaryClick = onSecondaryClick
        this.onFooterAction = onFooterAction
        this.onBottomClick = onBottomClick
        this.expandedState = expandedState
    }

    override fun invoke(o: Any?): Any? {
        return when (variant) {
            0 -> {
                val request = this.state as LocalityRequest
                val onOfferClick = this.entries as Function1<Any?, Any?>
                val onAddOnClick = this.primarySection as Function1<Any?, Any?>
                val fieldValues = this.headerData as Map<*, *>
                val eventTracker = this.formState as AddonEventTracker
                val firstState = this.paymentContent as kotlinx.serialization.json.JsonObject
                val secondState = this.startCallback as kotlinx.serialization.json.JsonObject
                val title = this.endCallback as String?
                val onToggle = this.secondarySection as Function1<Any?, Any?>
                val selectedState = this.onPrimaryClick as r2.d3_2
                val clockState = this.onSecondaryClick as r2.g1_2
                val lockedState = this.onBottomClick as r2.z0_2
                val scope = o as t1.g
                // Offers keyed astro_offer are left out, and the count passed to scope.r comes
                // from the filtered keys: offerKeys pm, astro_offer and coupon give 2.
                val keys = request.offerKeys.filter { it != "astro_offer" }
                val keySelector = SetupLambdas(4)
                val size = keys.size
                val keyProvider = IndexedMapper(keySelector, keys, 1)
                val contentType = ListIndexAccessor(3, keys)
                // The item content gets the filtered keys rather than request.offerKeys, so it,
                // the size, keyProvider and contentType all index the same list.
                val content = OfferListItemContent(
                    keys, request, onItemAction, onItemChange, onFooterAction, onOfferClick, onAddOnClick,
                    onClick, fieldValues, eventTracker, firstState, secondState, primaryLabel, secondaryLabel,
                    title, onToggle, selectedState, clockState, expandedState, lockedState
                )
                scope.r(size, keyProvider, contentType, z2.d_2(content, true, 802480018))
                Unit
            }
            else -> {
                // The calls on scope below run in a fixed order: optional header, entries, at most
                // one footer, optional secondary section, then the spacer.
                val schema = this.state as LorviRelSchema
                val entries = this.entries as ArrayList<*>
                val primarySection = this.primarySection as LorviRelSection?
                val secondarySection = this.secondarySection as LorviRelSection?
                val headerData = this.headerData as AstroSuggestionChip
                val formState = this.formState as FormSuccess
                val paymentContent = this.paymentContent as AnimatedPaymentContent
                val startCallback = this.startCallback as ActionCallback
                val endCallback = this.endCallback as ActionCallback
                val onPrimaryClick = this.onPrimaryClick as Function0<Any?>
                val onSecondaryClick = this.onSecondaryClick as Function0<Any?>
                val onBottomClick = this.onBottomClick as Function0<Any?>
                val scope = o as t1.g
                val summary = schema.packageSummary
                // The header call is made only when the schema has a package summary; without one
                // the first call on scope is the entries call.
                if (summary != null) {
                    val headerContent = app.reels.ui.SummaryHeaderContent(4, summary, headerData)
                    t1.g.q(scope, null, z2.d_2(headerContent, true, -432823695), 3)
                }
                // entries.size is passed to t1.g.s; an empty list passes 0, but the footer and
                // spacer calls still follow.
                val size = entries.size
                val itemContent = ItemListContent(
                    entries, onClick, formState, secondarySection, schema, primaryLabel, onItemAction,
                    paymentContent, onItemChange, secondaryLabel, startCallback, endCallback
                )
                t1.g.s(scope, size, null, z2.d_2(itemContent, true, -1359361621), 6)
                val promoBanner = schema.promoBanner
                // A banner gated on the deliverable add-on only shows when the schema offers one;
                // otherwise the primary section takes the footer slot.
                if (promoBanner != null &&
                    (if (promoBanner.visibilityRule == "has_deliverable_addon") FormUtils.hasDeliverableAddon(schema) else true)
                ) {
                    // The promo banner and the primary section are alternatives: at most one
                    // footer is passed to scope, and the banner wins when it qualifies even if
                    // primarySection is also set.
                    val footer = app.ui2.FooterItemContent(onPrimaryClick, onSecondaryClick, schema, formState, onFooterAction, 13)
                    t1.g.q(scope, null, z2.d_2(footer, true, -274544195), 3)
                } else if (primarySection != null) {
                    val footer = app.ui2.FooterItemContent(onPrimaryClick, onSecondaryClick, primarySection, formState, onFooterAction, 14)
                    t1.g.q(scope, null, z2.d_2(footer, true, -1993756954), 3)
                }
                // The secondary section is added independently of the footer choice, so both can
                // be present.
                if (secondarySection != null) {
                    val sectionContent = app.compose.SectionItemContent(
                        onBottomClick, secondarySection, formState, startCallback, paymentContent, endCallback, expandedState
                    )
                    t1.g.q(scope, null, z2.d_2(sectionContent, true, -1946191180), 3)
                }
                // The spacer is passed unconditionally and last, after every optional part.
                t1.g.q(scope, null, ConstantsHolder.footerSpacer, 3)
                Unit
            }
        }
    }
}
