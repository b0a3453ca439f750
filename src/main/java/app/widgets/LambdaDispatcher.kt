/*
 * Acts as one two-argument callback that does one of many jobs, picked by the integer kind. The
 * two captured values f0 and f1 and the two call arguments are cast to the types that kind
 * expects, so a mismatch throws ClassCastException at call time. Kinds 0 and 7 handle a CTA click
 * and a text action. Kinds 25 and 28 forward float pairs, and any kind above 28 or below 0 routes
 * a paging hint. The other kinds draw a composable child with the composer passed as p1.
 */
package app.widgets

import android.content.Context
import android.os.Build
import app.actions4.DispatchingFunction0
import banner.BannerInfoSection
import benefit.PujaBenefitCard
import callbacks.BurstHandler
import app.puja.cart.BannerInfoPayload
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.fennevia.common.navigation.DeeplinkHandler
import content.ContentBlock
import content.ContentBlockState
import app.lorsanix.detail.BadgeColors
import details.CalloutSection
import details.DevotionalItemCard
import details.FaqItemCard
import details.FaqSection
import details.KeyValueGroup
import details.MediaCard
import details.ParagraphSection
import details.SunMoonRow
import details.TithiSection
import details.ToastBanner
import details.UpcomingEventCard
import details.showLanguageItem
import errors.requireValid
import helpers.NodeHelpers
import app.stories.DrawableResource
import icons.ReactionChip
import included.WhatsIncludedCard
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import app.ui6.LanguageItem
import layout.Arrangement
import layout.ColumnMeasure
import layout.WeightModifier
import layout.weightSpacer
import app.components.MediaComponent
import menu.ResultSink
import node.ComposeNodeCompanion
import offerings.BenefitsPayload
import offerings.IncludedContent
import offerings.PackageRecommendation
import offerings.PujaBenefit
import offerings.PujaProcess
import paging.HintDirection
import paging.HintHolder
import paging.RemoteHint
import app.lanvomex.model.CalloutPayload
import app.lanvomex.model.DevotionalItem
import app.lanvomex.model.FaqItem
import app.lanvomex.model.FaqListPayload
import app.lanvomex.model.KeyValueListPayload
import app.lanvomex.model.LanvomexDetailsPayload
import app.lanvomex.model.ParagraphBlockPayload
import app.lanvomex.model.SunMoonPayload
import app.lanvomex.model.UpcomingEventItem
import process.PujaProcessCard
import app.reaction.type.ReactionBurstType
import recommendation.PackageRecommendationCard
import ribbon.PackageRibbon
import ribbon.RibbonSection
import ribbon.TagLabel
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState as MutableState2
import runtime.applyNodeUpdate
import runtime.setCompositeKeyHash
import runtime.setNodeValue
import runtime.updateChangedFlags
import scroll.ScopeWrapper
import teltaza.data.LiveSlotStatusBottomSheetV0
import teltaza.data.LiveSlotStatusV0
import app.components2.TagComponent
import text.TextLayoutFactory
import text.TimeSpan
import app.textaction.AppListLoader
import app.feature.ActionLambda
import textfield.LayoutConstants
import app.feature.LayoutState
import textfield.Resolvable
import toast.ToastMessage
import androidx.compose.ui.Alignment.Companion as AlignmentCompanion
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import ui.ModifierKt

/**
 * Two-argument callback whose behaviour is selected by [kind]; [f0] and [f1] hold the captured values.
 */
class LambdaDispatcher(@JvmField val kind: Int, @JvmField val f0: Any?, @JvmField val f1: Any?) :
    Function2<Any?, Any?, Unit> {

    /**
     * The Int parameter is ignored and only separates this signature from the primary one; first
     * becomes f0 and second becomes f1.
     */
    constructor(first: Any?, second: Any?, @Suppress("UNUSED_PARAMETER") dummy: Int, kind: Int) : this(kind, first, second)

    /** Stores [callback] as the first captured value and [value] as the second. */
    constructor(value: Any?, callback: () -> Unit, @Suppress("UNUSED_PARAMETER") dummy: Int, kind: Int) : this(kind, callback, value)

    /**
     * Every branch casts its inputs before using them, so the caller must pair each kind with the
     * argument types its branch reads; the branch's cast on p2 means even unused arguments must
     * still have the expected runtime type.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val onNavigate = f0
                val deeplinkHandler = f1
                // Kind 0 expects f0 to be a no-argument callback, f1 a DeeplinkHandler, p1 the
                // clicked CtaComponent and p2 the widget that holds it.
                onNavigate as (() -> Unit)
                deeplinkHandler as (DeeplinkHandler)
                p1 as (CtaComponent)
                p2 as (BaseWidget)
                // A CTA that belongs to the next slot runs the callback instead of its deeplink
                if (p2 is LiveSlotStatusBottomSheetV0) {
                    val sheetV0 = p2 as LiveSlotStatusBottomSheetV0
                    // The check is by identity, so only the exact CTA object stored as the next
                    // slot's cta triggers the callback; an equal but distinct CTA falls through to
                    // deeplink handling.
                    if (p1 === sheetV0.nextSlot?.cta) { onNavigate(); return }
                }
                val ctaDeeplink = p1.deeplink
                if (ctaDeeplink != null) {
                    // Null, empty or whitespace-only deeplinks are dropped silently, so a CTA
                    // without a usable link does nothing.
                    val validated = ctaDeeplink.takeIf { it.isNotBlank() }
                    if (validated != null) deeplinkHandler.handleChain(validated, false)
                }
            }
            1 -> {
                val slot = f0
                val modifier = f1
                // Most composable kinds from here on follow one pattern: f0 is the data, f1 the
                // Modifier or second argument, p1 the Composer and p2 the change mask, with the
                // child called with updateChangedFlags of a fixed value.
                slot as (LiveSlotStatusV0)
                modifier as (Modifier2)
                p1 as (Composer)
                p2 as Int
                LiveSlotStatusRow(slot, modifier, p1, updateChangedFlags(9))
            }
            2 -> {
                val item = f0
                val modifier = f1
                item as (CarouselItem)
                modifier as (Modifier2)
                p1 as (Composer)
                p2 as Int
                NoPanditDetailsReviewCard(item, modifier, p1, updateChangedFlags(49))
            }
            3 -> {
                val headerList = f0
                val sectionTitle = f1
                headerList as (ArrayList<*>)
                sectionTitle as (String)
                p1 as (Composer)
                p2 as Int
                // The list is only checked to be an ArrayList, so its element type is not verified
                // here.
                d_2.j(headerList, sectionTitle, p1, updateChangedFlags(1))
            }
            4 -> {
                val ribbon = f0
                val modifier = f1
                ribbon as (PackageRibbon)
                modifier as (Modifier2)
                p1 as (Composer)
                p2 as Int
                RibbonSection(ribbon, modifier, p1, updateChangedFlags(1))
            }
            5 -> {
                // Unlike the neighbouring kinds, the TagComponent is read from f1 and the callback
                // from f0, matching the order the second secondary constructor stores them in.
                val tag = f1
                val deeplinkHandler = f0
                tag as (TagComponent)
                deeplinkHandler as (() -> Unit)
                p1 as (Composer)
                p2 as Int
                TagLabel(tag, deeplinkHandler, p1, updateChangedFlags(1))
            }
            6 -> {
                val infoPayload = f0
                val modifier = f1
                infoPayload as (BannerInfoPayload)
                modifier as (Modifier2)
                p1 as (Composer)
                p2 as Int
                BannerInfoSection(infoPayload, modifier, p1, updateChangedFlags(49))
            }
            7 -> {
                val bridgeState = f0
                val coroutineScope = f1
                // Kind 7 expects p1 to be a ResultSink and p2 a Context rather than a Composer and
                // mask.
                bridgeState as (LayoutState)
                coroutineScope as (CoroutineScope)
                val sink = p1 as (ResultSink)
                val context = p2 as (Context)
                val includeHiddenFlag = bridgeState.includeHidden()
                val keyID = bridgeState.contentAnnotations()?.value
                // The packed span holds two 32-bit ints, the high half and the low half; each is
                // converted with the state's density and repacked. For example, a packed value
                // with high half 3 and low half 7 becomes a span built from toPx(3) and toPx(7).
                val timeSpanPacked = bridgeState.timeSpan?.value
                val resolvedSpan =
                    timeSpanPacked?.let { TimeSpan(TextLayoutFactory.pack(bridgeState.density.toPx((it shr 32).toInt()), bridgeState.density.toPx((it and 0xffffffffL).toInt()))) }
                val resolverAction = bridgeState.resolver
                // The same ActionLambda is either handed to the resolver or invoked directly, so
                // the action runs on both paths.
                val callback = ActionLambda(bridgeState, coroutineScope, context, 1)
                val pinkResolver = LayoutConstants.key
                // On API 28+ a Resolvable resolver handles the action; otherwise the callback runs directly
                if (Build.VERSION.SDK_INT >= 28 && keyID != null && resolvedSpan != null && resolverAction != null && resolverAction is Resolvable) {
                    resolverAction.resolve(sink, keyID, resolvedSpan.value, callback)
                    AppListLoader.populateAppList(sink, context, includeHiddenFlag, keyID, resolvedSpan.value)
                } else {
                    callback(sink)
                    // Without a key or span the callback still runs on the sink, but the app list
                    // is not populated.
                    if (keyID != null && resolvedSpan != null) AppListLoader.populateAppList(sink, context, includeHiddenFlag, keyID, resolvedSpan.value)
                }
            }
            8 -> {
                val listItems = f0
                val selection = f1
                // Kind 8 draws a grid of language choices; f0 is the items and f1 the state
                // holding the currently selected item, which may be null.
                listItems as (List<LanguageItem>)
                selection as (MutableState2<LanguageItem?>)
                p1 as (ComposerImpl)
                val changeMask = p2 as Int
                // Bit 0 of the mask and whether its low two bits differ from 2 decide whether to
                // run; with mask 2 the second argument is false. When it returns false the whole
                // body is skipped with skipToGroupEnd.
                if (p1.shouldExecute(changeMask and 1, (changeMask and 3) != 2)) {
                    // Items are laid out in rows of two; a lone item is padded with a spacer
                    val groupedByCount = listItems.chunked(2)
                    for (rowSubrows in groupedByCount) {
                        val measurePolicy = ColumnMeasure.rowMeasurePolicy(Arrangement.spacedBy(8), AlignmentCompanion.rowAlignment, p1, 6)
                        val keyHash = p1.compoundKeyHash.hashCode()
                        val localMap = p1.currentCompositionLocalMap()
                        val materialized = ModifierKt.materialize(ModifierCompanion, p1)
                        val factory = ComposeNodeCompanion.nodeFactory
                        p1.startNode()
                        // A new layout node is created only while the composer is inserting; on
                        // recomposition the existing node is reused instead.
                        if (p1.inserting) {
                            p1.createNode(factory)
                        } else {
                            p1.useNode()
                        }
                        // The measure policy, local map and key hash are written into the node
                        // before its modifier and children are bound.
                        setNodeValue(measurePolicy, ComposeNodeCompanion.setMeasurePolicy, p1)
                        setNodeValue(localMap, ComposeNodeCompanion.setLocalMap, p1)
                        setCompositeKeyHash(p1, keyHash, ComposeNodeCompanion.setKeyHash)
                        applyNodeUpdate(p1, ComposeNodeCompanion.applyUpdate)
                        val iterator = NodeHelpers.bindAndIterate(p1, materialized, ComposeNodeCompanion.setModifier, -1915585199, rowSubrows)
                        while (iterator.hasNext()) {
                            val item = iterator.next() as (LanguageItem)
                            // Selection is by the items' value field, not identity; when nothing
                            // is selected the right side is null, so only an item whose value is
                            // null would count as selected.
                            val isSelected = (item.value == (selection.value as LanguageItem?)?.value)
                            val changed = (p1.changed(selection).or(p1.changedInstance(item)))
                            var remembered = p1.rememberedValue
                            // The click handler is rebuilt only when the selection state or this
                            // item changed, or no value was remembered yet; otherwise the stored
                            // handler is reused across recompositions.
                            if (changed || remembered == Composer.Empty) {
                                remembered = DispatchingFunction0(23, item, selection)
                                p1.updateRememberedValue(remembered)
                            }
                            val onSelect = remembered as (() -> Unit)
                            if (!(1.0f > 0.0)) {
                                requireValid("invalid weight; must be greater than zero")
                            }
                            // Each item gets weight 1, so two items in a row split its width
                            // equally.
                            showLanguageItem(item, isSelected, onSelect, WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), p1, 0)
                        }
                        p1.end(false)
                        // The spacer and no-spacer cases use different group keys, so the composer
                        // keeps the two row shapes apart when an odd row later gains or loses an
                        // item.
                        if (rowSubrows.size == 1) {
                            p1.startReplaceableGroup(-1915576935)
                            if (!(1.0f > 0.0)) {
                                requireValid("invalid weight; must be greater than zero")
                            }
                            // A weight-1 spacer takes the empty half, so a lone item keeps the
                            // same width as items in full rows.
                            weightSpacer(WeightModifier(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), p1)
                        } else {
                            p1.startReplaceableGroup(746683108)
                        }
                        p1.end(false)
                        // Closes the row node after the optional spacer, so the spacer is laid out
                        // inside the same row as the items.
                        p1.end(true)
                    }
                } else p1.skipToGroupEnd()
            }
            9 -> {
                val calloutPayload = f0
                val modifier = f1
                calloutPayload as (CalloutPayload)
                modifier as (Modifier2)
                p1 as (Composer)
                p2 as Int
                CalloutSection(calloutPayload, modifier, p1, updateChangedFlags(1))
            }
            10 -> {
                val item = f0
                val weight = f1
                item as (DevotionalItem)
                weight as (WeightModifier)
                p1 as (Composer)
                p2 as Int
                DevotionalItemCard(item, weight, p1, updateChangedFlags(9))
            }
            11 -> {
                val faqPayload = f0
                val modifier = f1
                faqPayload as (FaqListPayload)
                modifier as (Modifier2)
                p1 as (Composer)
                p2 as Int
                FaqSection(faqPayload, modifier, p1, updateChangedFlags(1))
            }
            12 -> {
                val faq = f0
                val colors = f1
                faq as (FaqItem)
                colors as (BadgeColors)
                p1 as (Composer)
                p2 as Int
                FaqItemCard(faq, colors, p1, updateChangedFlags(1))
            }
            13 -> {
                val payload = f0
                val modifier = f1
                payload as (KeyValueListPayload)
                modifier as (Modifier2)
                p1 as (Composer)
                p2 as Int
                KeyValueGroup(payload, modifier, p1, updateChangedFlags(1))
            }
            14 -> {
                val onNavigate = f0
                // Here f0 is the navigation callback and f1 the media component, and they are
                // passed to the card in the reverse order.
                val mediaComponent = f1
                mediaComponent as (MediaComponent)
                onNavigate as (() -> Unit)
                p1 as (Composer)
                p2 as Int
                MediaCard(mediaComponent, onNavigate, p1, updateChangedFlags(1))
            }
            15 -> {
                val payload = f0
                val modifier = f1
                payload as (LanvomexDetailsPayload)
                modifier as (Modifier2)
                p1 as (Composer)
                p2 as Int
                TithiSection(payload, modifier, p1, updateChangedFlags(1))
            }
            16 -> {
                val toastMsg = f0
                val modifier = f1
                toastMsg as (ToastMessage)
                modifier as (Modifier2)
                p1 as (Composer)
                p2 as Int
                ToastBanner(toastMsg, modifier, p1, updateChangedFlags(1))
            }
            17 -> {
                val paragraphPayload = f0
                val modifier = f1
                paragraphPayload as (ParagraphBlockPayload)
                modifier as (Modifier2)
                p1 as (Composer)
                p2 as Int
                ParagraphSection(paragraphPayload, modifier, p1, updateChangedFlags(1))
            }
            18 -> {
                val sunMoonPayload = f0
                val modifier = f1
                sunMoonPayload as (SunMoonPayload)
                modifier as (Modifier2)
                p1 as (Composer)
                p2 as Int
                SunMoonRow(sunMoonPayload, modifier, p1, updateChangedFlags(1))
            }
            19 -> {
                val upcomingEventItem = f0
                val activeCoordinates = f1
                upcomingEventItem as (UpcomingEventItem)
                // Kind 19 expects f1 to be a callback that takes an UpcomingEventItem, which is
                // handed on to the card unchanged.
                activeCoordinates as ((UpcomingEventItem) -> Unit)
                p1 as (Composer)
                p2 as Int
                UpcomingEventCard(upcomingEventItem, activeCoordinates, p1, updateChangedFlags(9))
            }
            20 -> {
                val payload = f0
                val modifier = f1
                payload as (BenefitsPayload)
                modifier as (Modifier2)
                p1 as (Composer)
                p2 as Int
                // Kind 20 expects f0 to be a BenefitsPayload and f1 a Modifier, passed on with the
                // composer.
                c_2.i(payload, modifier, p1, updateChangedFlags(49))
            }
            21 -> {
                val pkgImageCard = f0
                val modifier = f1
                pkgImageCard as (PackageRecommendation)
                modifier as (Modifier2)
                p1 as (Composer)
                p2 as Int
                PackageRecommendationCard(pkgImageCard, modifier, p1, updateChangedFlags(49))
            }
            22 -> {
                val data = f0
                val modifier = f1
                data as (PujaProcess)
                modifier as (Modifier2)
                p1 as (Composer)
                p2 as Int
                PujaProcessCard(data, modifier, p1, updateChangedFlags(49))
            }
            23 -> {
                val benefitsData = f0
                val modifier = f1
                benefitsData as (PujaBenefit)
                modifier as (Modifier2)
                p1 as (Composer)
                p2 as Int
                PujaBenefitCard(benefitsData, modifier, p1, updateChangedFlags(49))
            }
            24 -> {
                val content = f0
                val modifier = f1
                content as (IncludedContent)
                modifier as (Modifier2)
                p1 as (Composer)
                p2 as Int
                WhatsIncludedCard(content, modifier, p1, updateChangedFlags(49))
            }
            25 -> {
                val callback = f0
                val type = f1
                callback as (BurstHandler)
                type as (ReactionBurstType)
                // Kind 25 expects both call arguments to be Floats and passes them with the
                // captured burst type to the handler, type first.
                val first = p1 as Float
                val second = p2 as Float
                callback.invoke(type, first, second)
            }
            26 -> {
                val reactionIcon = f0
                val modifier = f1
                reactionIcon as (DrawableResource)
                modifier as (Modifier2)
                p1 as (Composer)
                p2 as Int
                ReactionChip(reactionIcon, modifier, p1, updateChangedFlags(1))
            }
            27 -> {
                val contentBlock = f0
                val itemState = f1
                contentBlock as (ContentBlock)
                itemState as (ContentBlockState)
                p1 as (Composer)
                p2 as Int
                // The content block draws itself, taking the state from f1 and the composer.
                contentBlock.render(itemState, p1, updateChangedFlags(1))
            }
            28 -> {
                val some_ref = f0
                val nlcRef2 = f1
                some_ref as (Ref.FloatRef)
                nlcRef2 as (ScopeWrapper)
                // The local p1 is the incoming float and the local p2 shadows the argument with
                // the previously stored value, so the incoming second float is only type-checked.
                val p1 = p1 as Float
                p2 as Float
                val p2 = some_ref.element
                // Only the difference from the stored value is dispatched, and the result is added
                // to the old value. For example, with 10 stored and 25 incoming, 15 is dispatched;
                // if that call returns 15, the stored value becomes 25.
                some_ref.element = p2 + nlcRef2.dispatchPreFling(p1 - p2)
            }
            else -> {
                // Any kind not matched above lands here, so f0 must be a HintDirection, f1 a
                // nullable RemoteHint, and both arguments HintHolders.
                val hint = f1
                val map = f0
                map as (HintDirection)
                hint as (RemoteHint?)
                p1 as (HintHolder)
                p2 as (HintHolder)
                // PREPEND writes to the first holder; every other direction writes to the second.
                if (map == HintDirection.PREPEND) {
                    p1.hint = hint
                    // A null hint clears the stored hint without notifying callbacks; a non-null
                    // hint is stored before it is dispatched.
                    if (hint != null) p1.callbacks.dispatch(hint)
                } else {
                    p2.hint = hint
                    if (hint != null) p2.callbacks.dispatch(hint)
                }
            }
        }
    }
}
