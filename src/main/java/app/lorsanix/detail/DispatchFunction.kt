/*
 * Adapts many callers to one two-argument callback: a captured target plus an integer kind picks
 * which branch of invoke runs. Most branches are composable bodies that pass the target to a
 * rendering function with a fixed changed-flags value. Other branches do non-UI work: they compute
 * bottom sheet anchors, a retry delay, alignment offsets, paging hint updates, change-set
 * forwarding and add-on quantity updates. The branches share no state with each other; each one
 * reads or writes only the object it casts target to. Kind 18 and its remembered kind 19 lambda
 * are the only branches that refer to another kind.
 */
package app.lorsanix.detail

import android.graphics.RectF
import androidx.lifecycle.z0_2
import app.addons.AddonsViewModel
import app.alignment.BoxAlignment
import app.alignment.Horizontal
import app.alignment.VerticalAlignment
import app.anchors.AnchorMap
import app.components.AstroConsultationHighlight
import app.astro.ui.ConsultationCards
import app.cards.CardState
import app.cards.image.ImageCard
import app.cart.summary.CartSummaryResult
import app.channels.EventChannel
import app.channels.EventSink
import app.collections.HashObjectSet
import app.compose3.ActionBindings
import app.compose3.SheetContent
import androidx.compose.material3.SheetState
import app.compose4.AppLifecycleState
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import app.compose4.ComposerController
import app.compose4.ComposerSentinels
import app.compose4.MembershipCardHolder
import app.compose4.NodeLifecycleCallback
import androidx.compose.runtime.ScopeUpdateScope
import app.compose4.TreeNodeRef
import app.composition.DispatchHolder
import app.content.ContentState
import app.coroutines.CoroutineBuilders
import app.coroutines2.CoroutineTask
import app.dashboard.StoryBadge
import app.dashboard.StoryHoliday
import app.dashboard.StoryProduct
import app.di4.DispatchLambda
import app.di4.KoinDefinition
import app.di4.ResultCompanion
import kotlinx.coroutines.flow.MutableStateFlow as MutableStateFlow2
import app.dispatchers.DispatcherType
import app.graphics.RectConversions
import app.astro.ui.AppHelpers
import app.layout.SizeModifiers
import app.media.SeekControls
import app.pointer.Record
import app.modifier.Modifiers
import app.paging.HintHolder
import app.paging.HintUtils
import androidx.paging.LoadType
import app.paging.PagingHandler
import app.lanvomex.model.SunMoonItem
import app.reels.ui.ReelScreenKt
import app.reels.ui.ScrollState
import androidx.compose.foundation.ScrollNode
import app.semantics.TestTags
import app.state.AppState2
import app.state.ShowOnce
import app.tasks.ViewModelTask
import app.text.TextBlocks
import app.textaction.TextBlockResult
import app.ui3.DragAnimateCoroutine
import app.ui9.HolidayComposables
import app.ui9.InfoCardsKt
import app.unit.LayoutConstraints
import androidx.compose.ui.unit.LayoutDirection
import app.unit.PackedOffset
import app.unit.PackedSize
import app.util.BooleanSource
import cart.AstroItemPayload
import dralarix.model.CartAddOnItem
import dralarix.model.CartAddOnSection
import dralarix.model.CartDetails
import dralarix.model.CartSection
import dralarix.model.CartSectionItem
import dralarix.model.CartSpecialSuggestions
import dralarix.model.CartSuggestionItem
import dralarix.model.LocalityComponents
import dralarix.model.SuccessState
import com.bumptech.glide.c_2
import kotlin.jvm.internal.Ref
import org.slf4j.helpers.q_2
import paywall.MembershipCardKt
import paywall.PaywallMediaKt
import paywall.SeekDirection
import paywall.model.MembershipCardState
import paywall.model.PlanItem
import paywall.model.SkuListItem

/**
 * Shared two-argument callback; [kind] selects which body runs against [target].
 */
class DispatchFunction(@JvmField val target: Any, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Each branch casts target, p1 and p2 to the types that branch expects, so a wrong pairing
     * throws ClassCastException instead of being ignored. Composable branches return Unit; the
     * others return a Boolean, a Pair, a Long, a PackedOffset or a delegate's result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                // p2 is cast to Int, but the call receives a fixed changedFlags(49) value, so the
                // caller's flags are not forwarded.
                val s1 = target as SunMoonItem
                val p1 = p1 as Composer
                val p2 = p2 as Int
                SectionResult.sunMoonSection(s1, p1, ComposeUtils.changedFlags(49))
                return Unit
            }
            1 -> {
                // Same shape as kind 0, for a CardState target with changedFlags(1).
                val s1 = target as CardState
                val p1 = p1 as Composer
                val p2 = p2 as Int
                q_2.e(s1, p1, ComposeUtils.changedFlags(1))
                return Unit
            }
            2 -> {
                // Marks the pointer record consumed, then overwrites the shared FloatRef, so the
                // last delta wins: deltas 3f then -2f leave element at -2f.
                val s1 = target as Ref.FloatRef
                val p1 = p1 as Record
                val p2 = p2 as Float
                p1.consume()
                s1.element = p2
                return Unit
            }
            3 -> {
                // Returns true as soon as DragAnimateCoroutine is launched in the node's scope;
                // launch does not wait for the animation to run.
                val s1 = target as ScrollNode
                val p1 = p1 as Float
                val p2 = p2 as Float
                CoroutineBuilders.launch(s1.nodeScope(), null, null, DragAnimateCoroutine(s1, p1, p2, null, 1), 3)
                return true
            }
            4 -> {
                // Hands the key and its list of values straight to putValues.
                val s1 = target as BooleanSource
                val p1 = p1 as String
                val p2 = p2 as List<String>
                s1.putValues(p1, p2)
                return Unit
            }
            5 -> {
                // The prepend hint in p1 and the append hint in p2 are checked independently, so
                // either, both or neither may be replaced by s1; every replacement is also emitted
                // on that holder's updates flow.
                val s1 = target as PagingHandler
                val p1 = p1 as HintHolder
                val p2 = p2 as HintHolder
                if (HintUtils.shouldReplace(s1, p1.hint, LoadType.PREPEND)) {
                    p1.hint = s1
                    p1.updates.tryEmit(s1)
                }
                if (HintUtils.shouldReplace(s1, p2.hint, LoadType.APPEND)) {
                    p2.hint = s1
                    p2.updates.tryEmit(s1)
                }
                return Unit
            }
            6 -> {
                // Same shape as kind 1, for a ContentState target.
                val s1 = target as ContentState
                val p1 = p1 as Composer
                val p2 = p2 as Int
                c_2.c(s1, p1, ComposeUtils.changedFlags(1))
                return Unit
            }
            7 -> {
                // Runs the sheet's own content lambda with changedFlags(1).
                val s1 = target as SheetContent
                val p1 = p1 as Composer
                val p2 = p2 as Int
                s1.content(p1, ComposeUtils.changedFlags(1))
                return Unit
            }
            8 -> {
                // Builds anchors from the available height h, taken from the constraints' max
                // height, and the content height in the low half of p1. The Hidden anchor at h is
                // always added.
                val s1 = target as SheetState
                val p1 = p1 as PackedSize
                val h = LayoutConstraints.maxHeight((p2 as LayoutConstraints).value).toFloat()
                val mapOf = LinkedHashMap<ActionBindings, Float>()
                var bindings = ActionBindings.Hidden
                mapOf[bindings] = h
                // Example: with h=1000 and content 600 (taller than 500), PartiallyExpanded sits
                // at 500, unless skipPartiallyExpanded is set.
                if ((p1.packedValue and 0xffffffffL).toInt() > h / 2 && !s1.skipPartiallyExpanded) {
                    mapOf[ActionBindings.PartiallyExpanded] = h / 2f
                }
                // the low 32 bits hold the content height
                val height = (p1.packedValue and 0xffffffffL).toInt()
                // The Expanded offset is h minus the content height, clamped at 0: content 300 in
                // h=1000 gives 700, and content 1600 gives 0. Zero-height content gets no Expanded
                // anchor.
                if (height != 0) {
                    mapOf[ActionBindings.Expanded] = Math.max(0f, h - height)
                }
                val anchors = AnchorMap(mapOf)
                // The target follows the current value. Hidden stays Hidden. PartiallyExpanded
                // falls back to Expanded when the half-height anchor is missing. Expanded falls
                // back to the initial Hidden when no Expanded anchor exists.
                when (s1.anchoredState.currentValue.value as ActionBindings) {
                    ActionBindings.Hidden -> {
                    }
                    ActionBindings.PartiallyExpanded -> {
                        if (mapOf.containsKey(ActionBindings.PartiallyExpanded)) {
                            bindings = ActionBindings.PartiallyExpanded
                        } else if (mapOf.containsKey(ActionBindings.Expanded)) {
                            bindings = ActionBindings.Expanded
                        }
                    }
                    ActionBindings.Expanded -> {
                        if (mapOf.containsKey(ActionBindings.Expanded)) {
                            bindings = ActionBindings.Expanded
                        }
                    }
                }
                // Returns the anchor map paired with the chosen target anchor.
                return Pair(anchors, bindings)
            }
            9 -> {
                // Computes a retry delay in milliseconds from the delegate s1 and an optional
                // Retry-After header on the response.
                val s1 = target as KoinDefinition
                val p1 = p1 as ResultCompanion
                val p2 = p2 as Int
                var retryAfterMillis: Long? = null
                val response = p1.response
                if (response != null) {
                    val headers = response.headers()
                    if (headers != null) {
                        val retryAfter = headers.get("Retry-After")
                        if (retryAfter != null) {
                            // Only a whole number of seconds is used; a non-numeric header value
                            // leaves retryAfterMillis null.
                            val seconds = retryAfter.toLongOrNull()
                            if (seconds != null) {
                                retryAfterMillis = seconds * 1000
                            }
                        }
                    }
                }
                // Takes the larger of the two: a delegate result of 2000 with "Retry-After: 5"
                // gives 5000. Without the header the floor is 0, so a negative delegate value also
                // becomes 0.
                return Math.max((s1.invoke(p1, p2) as Number).toLong(), retryAfterMillis ?: 0L)
            }
            10 -> {
                val s1 = target as Horizontal
                val p1 = p1 as PackedSize
                val p2 = p2 as LayoutDirection
                // Aligns within the width taken from the high 32 bits and places the result in the
                // high half, with y fixed at 0; if align returned 40, the offset would be 40 shl
                // 32.
                val offset = (s1.align(0, (p1.packedValue shr 32).toInt(), p2).toLong() shl 32) or (0L and 0xffffffffL)
                return PackedOffset(offset)
            }
            11 -> {
                val s1 = target as VerticalAlignment
                val p1 = p1 as PackedSize
                val p2 = p2 as LayoutDirection
                // Mirrors kind 10 on the other axis: x is 0 and y is aligned within the height
                // from the low 32 bits, then masked into the low half.
                val offset = (0L shl 32) or (s1.align(0, (p1.packedValue and 0xffffffffL).toInt()).toLong() and 0xffffffffL)
                return PackedOffset(offset)
            }
            12 -> {
                val s1 = target as BoxAlignment
                val p1 = p1 as PackedSize
                val p2 = p2 as LayoutDirection
                // Aligns the whole packed size against a zero size and wraps the packed result
                // unchanged.
                return PackedOffset(s1.align(0L, p1.packedValue, p2))
            }
            13 -> {
                val s1 = target as DispatchHolder
                // p1 is unused. The three type checks are separate ifs, so an object matching more
                // than one type receives every matching treatment.
                val p1 = p1 as Int
                if (p2 is NodeLifecycleCallback) {
                    var set = s1.callbackSet
                    // The callback set is created lazily the first time a NodeLifecycleCallback
                    // arrives.
                    if (set == null) {
                        set = HashObjectSet()
                        s1.callbackSet = set
                    }
                    // Each callback is recorded twice: in the set and on the callbacks stack,
                    // which keeps arrival order.
                    set.insert(p2)
                    s1.callbacks.push(p2)
                }
                if (p2 is TreeNodeRef) {
                    s1.handleNode(p2)
                }
                if (p2 is ScopeUpdateScope) {
                    p2.invalidate()
                }
                return Unit
            }
            14 -> {
                val s1 = target as MembershipCardHolder
                val p1 = p1 as Set<*>
                val p2 = p2 as AppState2
                // Changed objects are recorded only while stateFlow is at least Idle; below that
                // nothing is added and no continuation is taken.
                val continuation = synchronized(s1.stateLock) {
                    if ((s1.stateFlow.value as AppLifecycleState) >= AppLifecycleState.Idle) {
                        val builder = s1.changedObjects
                        // Fast path: walks the backing arrays directly, with eight elements per
                        // group and one metadata long describing each group.
                        if (p1 is MutableStateFlow2<*>) {
                            val scatterSet = p1.set
                            val elements = scatterSet.elements
                            val metadata = scatterSet.metadata
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                while (true) {
                                    var slot = metadata[i]
                                    // a group is skipped only when none of its eight slots is full
                                    if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // count is 8 before lastIndex and 7 at lastIndex. For i <
                                        // lastIndex, (i - lastIndex).inv() is non-negative, so
                                        // ushr 31 gives 0; at i == lastIndex it is -1, giving 1.
                                        // Example: metadata size 3 gives lastIndex 1, so group 0
                                        // scans 8 slots and group 1 scans 7.
                                        val count = 8 - (i - lastIndex).inv().ushr(31)
                                        for (j in 0 until count) {
                                            // A slot byte below 128 marks a full slot whose
                                            // element sits at group*8 + j. Shifting the long right
                                            // by 8 brings the next slot's byte down.
                                            if ((slot and 0xffL) < 128L) {
                                                val key = elements[(i shl 3) + j]
                                                // A ShowOnce key is recorded only if isReadBy(1) is
                                                // true; every other key is recorded unconditionally.
                                                if (key !is ShowOnce || key.isReadBy(1)) {
                                                    builder.add(key)
                                                }
                                            }
                                            slot = slot shr 8
                                        }
                                        // A group scanned with fewer than eight slots is the last
                                        // one, so the walk ends there.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (i == lastIndex) {
                                        break
                                    }
                                    i++
                                }
                            }
                        } else {
                            // Generic path: applies the same ShowOnce filter over plain iteration.
                            for (key in p1) {
                                if (key is ShowOnce && !key.isReadBy(1)) {
                                    continue
                                }
                                builder.add(key)
                            }
                        }
                        // The pending continuation is taken while stateLock is still held.
                        s1.pendingContinuation()
                    } else {
                        null
                    }
                }
                // Resumption happens after the synchronized block exits, so resumed code does not
                // run while stateLock is held; the continuation is null when the state was below
                // Idle.
                continuation?.resumeWith(Result.success(Unit))
                return Unit
            }
            15 -> {
                // Offers the whole set p1, not single keys, to the sink at most once, as soon as
                // any key qualifies; ShowOnce keys qualify only when isReadBy(4) is true.
                val s1: EventSink = target as EventChannel
                val p1 = p1 as Set<*>
                val p2 = p2 as AppState2
                if (p1 is MutableStateFlow2<*>) {
                    val scatterSet = p1.set
                    val elements = scatterSet.elements
                    val metadata = scatterSet.metadata
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // a group is skipped only when none of its eight slots is full
                            if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val count = 8 - (i - lastIndex).inv().ushr(31)
                                for (j in 0 until count) {
                                    if ((slot and 0xffL) < 128L) {
                                        val key = elements[(i shl 3) + j]
                                        if (key !is ShowOnce || key.isReadBy(4)) {
                                            // Returns right after the first offer, so many
                                            // qualifying keys still produce a single offer.
                                            s1.offer(p1)
                                            return Unit
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    return Unit
                }
                val iterable: Iterable<*> = p1
                // An empty collection returns without iterating or offering.
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit
                }
                for (key in iterable) {
                    if (key is ShowOnce && !key.isReadBy(4)) {
                        continue
                    }
                    s1.offer(p1)
                    return Unit
                }
                return Unit
            }
            16 -> {
                // Converts both RectF values to Rect and returns whatever resolve produces.
                val s1 = target as TextBlockResult
                val p1 = p1 as RectF
                val p2 = p2 as RectF
                return s1.resolve(RectConversions.toRect(p1), RectConversions.toRect(p2))
            }
            17 -> {
                // Same composable shape as kind 1, for the consultation highlight.
                val s1 = target as AstroConsultationHighlight
                val p1 = p1 as Composer
                val p2 = p2 as Int
                ConsultationCards.highlightCard(s1, p1, ComposeUtils.changedFlags(1))
                return Unit
            }
            18 -> {
                // Composable body for the seek controls. It draws only when shouldExecute allows;
                // otherwise the composer skips to the end of the group.
                val baseSize = PaywallMediaKt.baseSize
                val s1 = target as SeekDirection
                val p1 = p1 as Composer
                val p2 = p2 as Int
                // z1 is false only when the low two bits of p2 equal 2. z1 and the lowest bit of
                // p2 together decide shouldExecute.
                val z1 = (p2 and 3) != 2
                val composer = p1 as ComposerController
                if (composer.shouldExecute(p2 and 1, z1)) {
                    val e = SizeModifiers.sized(Modifiers.base, baseSize * 0.5f)
                    // The remembered kind 19 lambda is rebuilt only when the ordinal changed or
                    // nothing is stored yet (the EMPTY sentinel), so a stable direction reuses the
                    // same instance across recompositions.
                    val result = composer.changed(s1.ordinal)
                    var refresh = composer.rememberedValue()
                    if (result || refresh === ComposerSentinels.EMPTY) {
                        refresh = DispatchLambda(s1, 19)
                        composer.updateRememberedValue(refresh)
                    }
                    // The row's modifier is sized to half of PaywallMediaKt.baseSize.
                    SeekControls.seekRow(e, refresh as Function1<Any?, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                // Renders the membership card with a fixed changedFlags(9).
                val s1 = target as MembershipCardState
                val p1 = p1 as Composer
                val p2 = p2 as Int
                MembershipCardKt.membershipCard(s1, p1, ComposeUtils.changedFlags(9))
                return Unit
            }
            20 -> {
                // Renders a plan card with changedFlags(1).
                val s1 = target as PlanItem
                val p1 = p1 as Composer
                val p2 = p2 as Int
                MembershipCardKt.planCard(s1, p1, ComposeUtils.changedFlags(1))
                return Unit
            }
            21 -> {
                // The title comes from content.title. Null content passes a null title, so the
                // text still composes with the test tag and full width.
                val s1 = target as SkuListItem
                val p1 = p1 as Composer
                val p2 = p2 as Int
                val z1 = (p2 and 3) != 2
                val composer = p1 as ComposerController
                if (composer.shouldExecute(p2 and 1, z1)) {
                    val content = s1.content
                    val string = if (content != null) content.title else null
                    val e = SizeModifiers.fillWidth(TestTags.tagged(Modifiers.base, "paywall_sku_list_item_title"), 1f)
                    TextBlocks.titleText(e, string, null, 0, composer, 70, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                // Renders the astro item card with a fixed changedFlags(9).
                val s1 = target as AstroItemPayload
                val p1 = p1 as Composer
                val p2 = p2 as Int
                AppHelpers.astroItemCard(s1, p1, ComposeUtils.changedFlags(9))
                return Unit
            }
            23 -> {
                // Renders the cart summary card with changedFlags(1).
                val s1 = target as CartSummaryResult
                val p1 = p1 as Composer
                val p2 = p2 as Int
                ImageCard.summaryCard(s1, p1, ComposeUtils.changedFlags(1))
                return Unit
            }
            24 -> {
                // Renders a story product card with changedFlags(1).
                val s1 = target as StoryProduct
                val p1 = p1 as Composer
                val p2 = p2 as Int
                InfoCardsKt.productCard(s1, p1, ComposeUtils.changedFlags(1))
                return Unit
            }
            25 -> {
                // Renders a story badge card with changedFlags(1).
                val s1 = target as StoryBadge
                val p1 = p1 as Composer
                val p2 = p2 as Int
                InfoCardsKt.badgeCard(s1, p1, ComposeUtils.changedFlags(1))
                return Unit
            }
            26 -> {
                // Renders at most the first six entries; a shorter list renders every entry. Each
                // element must be a StoryHoliday or the cast throws.
                val s1 = target as ArrayList<*>
                val p1 = p1 as Composer
                val p2 = p2 as Int
                val z1 = (p2 and 3) != 2
                val composer = p1 as ComposerController
                if (composer.shouldExecute(p2 and 1, z1)) {
                    for (holiday in s1.take(6)) {
                        HolidayComposables.holidayCard(holiday as StoryHoliday, composer, 0)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                // Renders a single holiday card with changedFlags(1), the same card kind 26 draws
                // in a loop.
                val s1 = target as StoryHoliday
                val p1 = p1 as Composer
                val p2 = p2 as Int
                HolidayComposables.holidayCard(s1, p1, ComposeUtils.changedFlags(1))
                return Unit
            }
            28 -> {
                // Renders the reel screen with a fixed changedFlags(7).
                val s1 = target as ScrollState
                val p1 = p1 as Composer
                val p2 = p2 as Int
                ReelScreenKt.reelScreen(s1, p1, ComposeUtils.changedFlags(7))
                return Unit
            }
            else -> {
                // Default for every other kind: sets the add-on quantity p2 for item id p1, then
                // rewrites the cart state and restarts the sync work.
                val s1 = target as AddonsViewModel
                val p1 = p1 as String
                val p2 = p2 as Int
                val mutableStateFlow = s1.uiState
                val items = s1.addonItems
                val map = s1.quantities
                // A zero or negative quantity removes the id from both maps. The state rewrite
                // below still runs and writes that quantity into matching items.
                if (p2 <= 0) {
                    map.remove(p1)
                    items.remove(p1)
                } else {
                    // The limit is looked up first among add-on sections, then among special
                    // suggestions; suggestion sections are not checked. This snapshot is read
                    // once, before the update loop.
                    val successState = mutableStateFlow.value as? SuccessState
                    val addOnItem = successState?.cart?.addOnSections?.flatMap { it.items }?.firstOrNull { it.id == p1 }
                    val limit: Int? = if (addOnItem != null) {
                        addOnItem.maxQuantity
                    } else {
                        successState?.cart?.specialSuggestions?.items?.firstOrNull { it.id == p1 }?.maxQuantity
                    }
                    // Example: maxQuantity 3 and p2 4 emits the cart's limitMessage when it is
                    // non-blank, then returns with the maps and state untouched. A null limit
                    // means no cap.
                    if (limit != null && p2 > limit) {
                        val message = successState?.cart?.limitMessage
                        if (message != null && !message.isBlank()) {
                            s1.limitMessages.tryEmit(message)
                        }
                        return Unit
                    }
                    // The quantity is always stored, but the items map is updated only when the id
                    // exists in an add-on section.
                    map.put(p1, p2)
                    val data = successState?.cart?.addOnSections?.flatMap { it.items }?.firstOrNull { it.id == p1 }
                    if (data != null) {
                        items.put(p1, CartAddOnItem.copyWith(data, p2, null, 32511))
                    }
                }
                // Compare-and-set loop: each pass rebuilds from the latest value, so a concurrent
                // change causes another pass instead of a lost update.
                while (true) {
                    val current = mutableStateFlow.value
                    var updated = current as LocalityComponents
                    // States other than SuccessState pass through unchanged, so the
                    // compare-and-set can still succeed and the side effects below still run.
                    if (updated is SuccessState) {
                        val cart = updated.cart
                        val sections = cart.addOnSections.map { section ->
                            CartAddOnSection.copyWith(section, section.items.map { item ->
                                if (item.id == p1) CartAddOnItem.copyWith(item, p2, null, 32511) else item
                            })
                        }
                        val specials = cart.specialSuggestions
                        val newSpecials = if (specials != null) {
                            CartSpecialSuggestions.copyWith(specials, specials.items.map { item ->
                                if (item.id == p1) CartSuggestionItem.copyWith(item, p2, null, 495) else item
                            })
                        } else {
                            null
                        }
                        // Suggestion section entries are rebuilt through their constructors,
                        // copying every field and swapping in p2 as the quantity.
                        val suggestionSections = cart.suggestionSections?.map { section ->
                            val sectionItems = section.items.map { entry ->
                                if (entry.id == p1) {
                                    CartSectionItem(entry.id, entry.title, entry.priceDisplay, entry.price, p2, entry.available, entry.badge)
                                } else {
                                    entry
                                }
                            }
                            CartSection(section.sectionId, section.sectionTitle, section.subtitle, section.style, sectionItems)
                        }
                        // Totals are recomputed by refreshedTotals from the old cart totals,
                        // alongside the updated section lists.
                        val newCart = CartDetails.copyWith(cart, null, newSpecials, null, sections, suggestionSections, null, null, s1.refreshedTotals(cart.totals), 3144159)
                        updated = SuccessState(newCart, true)
                    }
                    // The side effects below run once, only after this pass's compare-and-set
                    // wins.
                    if (mutableStateFlow.compareAndSet(current, updated)) {
                        val store = s1.addonsStore
                        val temp = LinkedHashMap<Any?, Any?>()
                        // The persisted selections leave out primaryItemId.
                        for (entry in map.entries) {
                            if (entry.key != s1.primaryItemId) {
                                temp.put(entry.key, entry.value)
                            }
                        }
                        store.selections.updateState(null, temp)
                        // The copied selections are saved by a task launched on the background
                        // dispatcher, without waiting for it.
                        CoroutineBuilders.launch(CoroutineBuilders.scopeOf(DispatcherType.background), null, null, CoroutineTask(4, store, temp, null), 3)
                        // Cancels any running syncJob and refreshJob; only refreshJob is started
                        // again below.
                        val syncJob = s1.syncJob
                        if (syncJob != null) {
                            syncJob.cancel(null)
                        }
                        val refreshJob = s1.refreshJob
                        if (refreshJob != null) {
                            refreshJob.cancel(null)
                        }
                        // The newly launched refresh task becomes the stored refreshJob.
                        s1.refreshJob = CoroutineBuilders.launch(z0_2.i(s1), null, null, ViewModelTask(13, s1, null, null), 3)
                        break
                    }
                }
                return Unit
            }
        }
    }

    // The middle argument is not used.
    constructor(target: Any, ignored: Int, kind: Int) : this(target, kind)

    /**
     * Binds a SeekDirection to kind 18, the composable branch that draws the seek controls.
     */
    constructor(direction: SeekDirection) : this(direction, 18)
}
