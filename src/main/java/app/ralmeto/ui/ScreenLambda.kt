/*
 * Dispatches one shared four-argument callable across thirteen screen fragments, chosen by kind.
 * The constructor captures three values, and invoke casts them and its own arguments to the types
 * each branch expects. Most branches are composable bodies for list items or pages: p2 carries an
 * index, page or route entry, p3 the composer and p4 a bit field of change flags. These branches
 * decide whether to recompose or skip, keep click lambdas in the composer's remembered slots, and
 * then hand off to a card, page or screen renderer. Kind 9 composes nothing; it builds and sends a
 * membership video analytics event from p1 to p4.
 */
package app.ralmeto.ui

import actions.IndexedAction
import analytics4.CamAnalyticsTracker
import anim.InteractionSources
import bhakti.BannerClickAction
import bhakti.MarketingBanner
import bhakti.MarketingBannerCarousel
import banner.BannerPages
import banner.BannerState
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.bumptech.glide.c_2
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.Screen
import content.ContentCard
import contentui.ContentCards
import draw.Clipping
import events.EventBuilder
import festival.SetupTracker
import foundation.BoxPolicies
import foundation.BoxScopeImpl
import foundation.Ratios
import foundation.Sizing
import functions.QuadFunction
import functions.TriFunction
import graphics.ColorValues
import app.ralmeto.model.HomeCollectionItem
import app.ralmeto.model.HomeCollectionPayload
import app.ralmeto.model.HoroscopeGridItem
import app.ralmeto.model.HoroscopeVGridPayload
import images.NetworkImage
import interaction.Clickables
import interactions.PressSource
import kotlinx.coroutines.CoroutineScope
import layout.ContentScales
import layout.LayoutPolicy
import loader.AsyncImages
import maths.Rounding
import media.MediaItem
import mediaui.MediaPages
import app.membership.MembershipAnalytics
import app.membership.MembershipState
import navigation.AppNavigator
import navigation.NavHostState
import navigation.RouteEntry
import node.NodeFactory
import node.NodeSetters
import offers.BannerItem
import painting.SolidPainter
import puja.PujaListState
import pujahome.PujaListingScreen
import pujaui.PujaHeaders
import ranges.IntRanges
import routes.RouteAction
import routes.RouteArgAction
import runtime.ComposerConstants
import runtime.LocalValues
import runtime.NodeUpdater
import runtime.UiComposer
import runtime.UiComposerImpl
import runtime.ValueState
import semantics.TestTags
import setup.SetupStep
import setupui.SetupScreens
import shapes.RoundedShapes
import sheets.SheetController
import sheets.SheetDismissAction
import snapshots.StateMap
import store.StoreCardItem
import temple.TempleGridPayload
import temple.TempleListPayload
import androidx.compose.ui.Alignment.Companion as Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import ui.UiModifier
import wallpaper.WallpaperCallback
import wallpaper.WallpaperScreens

/**
 * Shared composable lambda; [kind] selects which screen content is rendered
 * from the captured values [first], [second] and [third].
 */
class ScreenLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : QuadFunction {

    /**
     * The captured values and arguments are cast without checks, so a kind paired with the wrong
     * captured types fails with ClassCastException at the first cast. Each branch ends by
     * returning Unit, so the declared Any? result only ever carries Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // Both values are read once and shared by every branch. empty is the marker
        // rememberedValue returns when a slot has never been written.
        val base = BaseModifier.instance
        val empty = ComposerConstants.empty
        when (kind) {
            0 -> {
                val payload = first as HomeCollectionPayload
                val onItemClick = second as Function2<*, *, *>
                val onItemLongClick = third as Function2<*, *, *>
                val index = p2 as Int
                val composer = p3 as UiComposer
                var changed = p4 as Int
                // If bits 0x30 are zero, the caller has not said whether index changed, so the
                // composer is asked. A changed index sets 32 and an unchanged one sets 16, so
                // later checks can read the 0x30 bits directly.
                if ((changed and 0x30) == 0) {
                    changed = changed or if ((composer as UiComposerImpl).changedInt(index)) 32 else 16
                }
                // Skipping is allowed only when the masked bits equal 144, meaning 128 is set, 1
                // is clear and index is reported unchanged (16). For example, changed = 0 with an
                // unchanged index becomes 16, and 16 and 0x91 is 16, so the item composes. changed
                // = 0x90 gives 144, so the group is skipped.
                val shouldCompose = (changed and 0x91) != 144
                val forced = changed and 1
                val impl = composer as UiComposerImpl
                if (impl.shouldRun(forced, shouldCompose)) {
                    // Indexes payload.items directly, so index must lie within the list bounds.
                    val item = payload.items.get(index) as HomeCollectionItem
                    val position = index + 1
                    val clickChanged = impl.changed(onItemClick) or impl.changedInstance(item)
                    val indexBits = changed and 0x70
                    // indexBits == 32 means the index was flagged as changed. That forces a new
                    // click lambda even when the handler and item are the same instance, because
                    // the lambda captures the index.
                    val clickInvalid = clickChanged or (indexBits == 32)
                    // Each rememberedValue call reads the next remembered slot in order. The click
                    // slot and the long-click slot below must therefore be read in the same
                    // sequence on every pass, or each would receive the other's value.
                    var onClick = impl.rememberedValue()
                    if (clickInvalid || onClick === empty) {
                        onClick = CollectionItemClick(onItemClick, item, index, 0)
                        impl.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as Function0<*>
                    // Same invalidation rule as the click lambda, applied to the long-click
                    // handler. The trailing 1 passed to CollectionItemClick is the only difference
                    // between the two lambdas.
                    val longClickInvalid = impl.changed(onItemLongClick) or impl.changedInstance(item) or (indexBits == 32)
                    var onLongClick = impl.rememberedValue()
                    if (longClickInvalid || onLongClick === empty) {
                        onLongClick = CollectionItemClick(onItemLongClick, item, index, 1)
                        impl.updateRememberedValue(onLongClick)
                    }
                    val longClickAction = onLongClick as Function0<*>
                    // position is the one-based rank of the item, so index 0 is shown as position
                    // 1.
                    CollectionItemCard.render(item, position, clickAction, longClickAction, false, null, impl, 8, 48)
                } else {
                    // When nothing relevant changed, the previous output for this group is kept
                    // without calling the card renderer.
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val payload = first as HoroscopeVGridPayload
                val onItemClick = second as Function2<*, *, *>
                val onItemLongClick = third as Function2<*, *, *>
                val index = p2 as Int
                val composer = p3 as UiComposer
                var changed = p4 as Int
                // Identical flag handling to kind 0, applied to horoscope grid items.
                if ((changed and 0x30) == 0) {
                    changed = changed or if ((composer as UiComposerImpl).changedInt(index)) 32 else 16
                }
                val shouldCompose = (changed and 0x91) != 144
                val forced = changed and 1
                val impl = composer as UiComposerImpl
                if (impl.shouldRun(forced, shouldCompose)) {
                    val item = payload.items.get(index) as HoroscopeGridItem
                    val position = index + 1
                    val clickChanged = impl.changed(onItemClick) or impl.changedInstance(item)
                    val indexBits = changed and 0x70
                    val clickInvalid = clickChanged or (indexBits == 32)
                    var onClick = impl.rememberedValue()
                    if (clickInvalid || onClick === empty) {
                        onClick = ZodiacItemClick(onItemClick, item, index, 0)
                        impl.updateRememberedValue(onClick)
                    }
                    val clickAction = onClick as Function0<*>
                    val longClickInvalid = impl.changed(onItemLongClick) or impl.changedInstance(item) or (indexBits == 32)
                    var onLongClick = impl.rememberedValue()
                    if (longClickInvalid || onLongClick === empty) {
                        onLongClick = ZodiacItemClick(onItemLongClick, item, index, 1)
                        impl.updateRememberedValue(onLongClick)
                    }
                    val longClickAction = onLongClick as Function0<*>
                    // The test tag is attached to a fresh base modifier on every pass. It is the
                    // only modifier the zodiac card receives.
                    val modifier = TestTags.testTag(base, "ralmeto_zodiac_grid_item")
                    ZodiacGridCard.render(item, position, clickAction, longClickAction, modifier, impl, 24584)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val step = first as SetupStep
                val hostState = second as NavHostState
                val tracker = third as SetupTracker
                val isActive = p1 as Boolean
                val onDone = p2 as Function0<*>
                val composer = p3 as UiComposer
                val changed = p4 as Int
                var dirty: Int
                // Bits 6 describe isActive. When the caller left them at zero, the composer
                // decides: 4 if the value changed, 2 if not. The caller's own flags are kept in
                // the other bits.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as UiComposerImpl).changedBoolean(isActive)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    // Bits 0x30 describe onDone, filled the same way: 32 when the instance
                    // changed, 16 when it did not.
                    dirty = dirty or if (!(composer as UiComposerImpl).changedInstance(onDone)) 16 else 32
                }
                // 146 is 128 + 16 + 2, so the step is skipped only when both isActive and onDone
                // are reported unchanged, 128 is set and 1 is clear.
                val shouldCompose = (dirty and 0x93) != 146
                val forced = dirty and 1
                val impl = composer as UiComposerImpl
                if (impl.shouldRun(forced, shouldCompose)) {
                    // The last argument moves the isActive flags into 0x380 and the onDone flags
                    // into 0xE000. For dirty = 18 (2 + 16), 18 shl 6 masked gives 128 and 18 shl 9
                    // masked gives 8192, so 8320 is passed.
                    SetupScreens.stepContent(
                        step, hostState, isActive, tracker, onDone, null, impl,
                        ((dirty shl 6) and 0x380) or ((dirty shl 9) and 0xe000)
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val cards = first as List<*>
                val onCardClick = second as TriFunction
                val pageKey = third as String
                val page = p2 as Int
                val composer = p3 as UiComposer
                val changed = p4 as Int
                // cards[page] must exist, so the pager's page count has to match the list size.
                val card = cards[page] as StoreCardItem
                val clipped = Clipping.clip(Sizing.fillSize(base, 1.0f), RoundedShapes.rounded(12))
                val impl = composer as UiComposerImpl
                val inputsChanged = impl.changed(onCardClick) or impl.changed(pageKey)
                // Decides whether page changed. With changed = 0, 0 xor 0x30 = 48 > 32, so the
                // composer is asked. With 0x20, 16 is not > 32, but the 0x30 bits equal 32, so the
                // page counts as changed. With 0x10, both tests fail.
                val invalid = ((((changed and 0x70) xor 0x30) > 32 && impl.changedInt(page)) || (changed and 0x30) == 32) or
                    inputsChanged or impl.changedInstance(card)
                var onClick = impl.rememberedValue()
                if (invalid || onClick === empty) {
                    // The click lambda captures the handler, page key, page and card, so it is
                    // rebuilt whenever any of those is flagged as changed.
                    onClick = StoreCardClick(onCardClick, pageKey, page, card, 3)
                    impl.updateRememberedValue(onClick)
                }
                // The clip to 12-unit rounded corners comes before the clickable, so the touch
                // area and the ripple stay inside the rounded shape.
                val clickable = Clickables.clickable(clipped, null, false, onClick as Function0<*>, impl, 0, 15)
                val measurePolicy: LayoutPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                val keyHash = impl.compoundKeyHash.hashCode()
                val locals: LocalValues = impl.currentLocals()
                val materialized = ModifierMaterializer.materialize(clickable, impl)
                val factory: NodeFactory = NodeSetters.factory
                // Opens the node for this card. On first insertion a node is created from the
                // factory; on later passes the existing node is reused. The setters below must run
                // between this call and endGroup.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // Policy, locals, key hash and modifier are pushed onto the node through
                // NodeUpdater, which is handed the current values on every pass.
                NodeUpdater.set(measurePolicy, NodeSetters.setPolicy, impl)
                NodeUpdater.set(locals, NodeSetters.setLocals, impl)
                NodeUpdater.setKeyHash(impl, keyHash, NodeSetters.setKeyHash)
                NodeUpdater.reconcile(impl, NodeSetters.onAttach)
                NodeUpdater.set(materialized, NodeSetters.setModifier, impl)
                // The image is the node's only child. matchParentSize makes it cover the clipped
                // box, and crop scaling fills it without letterboxing.
                NetworkImage.render(
                    card.imageUrl, null,
                    TestTags.testTag(BoxScopeImpl.instance.matchParentSize(base), "puja_sdui_store_card_image"),
                    ContentScales.crop, 0.0f, null, impl, 3120, 48
                )
                // Closes the node opened by startReusableNode. Without it the composer's group
                // structure would be left unbalanced.
                impl.endGroup(true)
                return Unit
            }
            4 -> {
                val items = first as List<*>
                val state = second as BannerState
                val onBannerClick = third as Function1<*, *>
                val page = p2 as Int
                val composer = p3 as UiComposer
                // page wraps modulo the list size, so the pager may report more pages than there
                // are banners. For example, page 7 with 3 items shows items[1]. An empty list
                // makes the modulo divide by zero.
                val item = items[page % items.size] as BannerItem
                BannerPages.page(item, state, onBannerClick, composer, 8)
                return Unit
            }
            5 -> {
                val items = first as List<*>
                val selections = second as StateMap
                val onSelect = third as Function0<*>
                val boxedPage = p2 as Int
                val page: Int = boxedPage
                val composer = p3 as UiComposer
                val changed = p4 as Int
                val item = items[page] as MediaItem
                // A page with no entry in the selection map, or a null entry, is treated as
                // unselected.
                val selected = selections.get(boxedPage) as Boolean?
                val isSelected = selected ?: false
                // Same page-change test as kind 3: the composer is asked only when the caller left
                // the page bits undecided, and 0x20 alone counts as changed.
                val pageChanged = (((changed and 0x70) xor 0x30) > 32 && (composer as UiComposerImpl).changedInt(page)) ||
                    (changed and 0x30) == 32
                val impl = composer as UiComposerImpl
                val invalid = impl.changed(onSelect) or pageChanged
                var onClick = impl.rememberedValue()
                if (invalid || onClick === empty) {
                    // The lambda captures the selection map itself rather than a snapshot, so it
                    // acts on whatever the map holds when clicked.
                    onClick = IndexedAction(selections, page, onSelect, 14)
                    impl.updateRememberedValue(onClick)
                }
                MediaPages.page(item, isSelected, onClick as Function0<*>, null, impl, 0)
                return Unit
            }
            6 -> {
                val carousel = first as MarketingBannerCarousel
                val onBannerClick = second as Function2<*, *, *>
                val parent = third as MarketingBannerCarousel
                val index = p2 as Int
                val composer = p3 as UiComposer
                val banner = carousel.banners.get(index) as MarketingBanner
                val imageUrl = banner.image.url
                // The solid placeholder is built from a fixed ARGB constant on every pass and is
                // passed to the image loader as its placeholder painter.
                val placeholder = SolidPainter(ColorValues.fromArgb(4293257195L))
                val modifier = BaseModifier.instance
                // The 2:1 aspect ratio applies to the full-width modifier, fixing the banner's
                // height at half its width before the image loads.
                val sized = TestTags.testTag(
                    Ratios.aspectRatio(2.0f, Sizing.fillWidth(modifier, 1.0f), false),
                    "bhakti_widget_marketing_banner_carousel_item"
                )
                val clickModifier: UiModifier
                // Only banners with an action get a click handler. Bannners without one reuse the
                // plain base modifier and are not clickable.
                if (banner.action != null) {
                    val impl = composer as UiComposerImpl
                    // The two branches open replace groups with different keys, so switching a
                    // banner between clickable and plain replaces its group contents instead of
                    // mixing remembered slots.
                    impl.startReplaceGroup(-485171787)
                    val remembered = impl.rememberedValue()
                    val source = (if (remembered === empty) InteractionSources.create(impl) else remembered) as PressSource
                    // The lambda captures the banner and the parent carousel, so either being a
                    // new instance rebuilds it along with a new handler.
                    val invalid = impl.changed(onBannerClick) or impl.changedInstance(banner) or impl.changedInstance(parent)
                    var onClick = impl.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = BannerClickAction(onBannerClick, banner, parent, 0)
                        impl.updateRememberedValue(onClick)
                    }
                    clickModifier = Clickables.clickable(modifier, source, false, onClick as Function0<*>, impl, 438, 12)
                    impl.endGroup(false)
                } else {
                    val impl = composer as UiComposerImpl
                    // An empty group keeps the group structure parallel to the clickable branch.
                    impl.startReplaceGroup(-485164302)
                    impl.endGroup(false)
                    clickModifier = modifier
                }
                // The click modifier is chained after the sized, tagged modifier, so clicks cover
                // exactly the 2:1 area.
                AsyncImages.image(
                    imageUrl, null, sized.then(clickModifier), placeholder, null, null, null, null,
                    ContentScales.crop, 0.0f, composer, 4144, 6, 31728
                )
                return Unit
            }
            7 -> {
                val payload = first as TempleListPayload
                val onCardClick = second as Function2<*, *, *>
                val onCardAction = third as Function2<*, *, *>
                val index = p2 as Int
                val composer = p3 as UiComposer
                var changed = p4 as Int
                if ((changed and 0x30) == 0) {
                    // The test is written the other way round from kind 0, but the result is the
                    // same: 16 when index is unchanged, 32 when it changed.
                    changed = changed or if (!(composer as UiComposerImpl).changedInt(index)) 16 else 32
                }
                val shouldCompose = (changed and 0x91) != 144
                val forced = changed and 1
                val impl = composer as UiComposerImpl
                if (impl.shouldRun(forced, shouldCompose)) {
                    // Items of the temple list payload are rendered as generic content cards with
                    // both handlers passed unchanged.
                    val card = payload.items.get(index) as ContentCard
                    ContentCards.card(card, onCardClick, onCardAction, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val payload = first as TempleGridPayload
                val onCardClick = second as Function2<*, *, *>
                val onCardAction = third as Function2<*, *, *>
                val index = p2 as Int
                val composer = p3 as UiComposer
                var changed = p4 as Int
                // The same flag and skip logic as kind 7, applied to a grid payload. The card
                // rendering is identical.
                if ((changed and 0x30) == 0) {
                    changed = changed or if (!(composer as UiComposerImpl).changedInt(index)) 16 else 32
                }
                val shouldCompose = (changed and 0x91) != 144
                val forced = changed and 1
                val impl = composer as UiComposerImpl
                if (impl.shouldRun(forced, shouldCompose)) {
                    val card = payload.items.get(index) as ContentCard
                    ContentCards.card(card, onCardClick, onCardAction, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val analytics = first as MembershipAnalytics
                val stateProvider = second as Function0<*>
                val videoUrl = third as String
                val clickType = p1 as String
                // In this branch p1 to p4 are not composer arguments but event data: click type,
                // playback position, total duration and watched time, each in milliseconds.
                val positionMs = p2 as Long
                val boxedDuration = p3 as Long
                val durationMs: Long = boxedDuration
                val watchedMs = p4 as Long
                // The membership state is read at event time through the provider, not captured
                // when the lambda was built.
                val state = stateProvider.invoke() as MembershipState
                // Player "scrub" events are reported as "seek"; other click types pass through unchanged.
                val interactionType = when (clickType) {
                    "unmute" -> "unmute"
                    "complete" -> "complete"
                    "mute" -> "mute"
                    "play" -> "play"
                    "pause" -> "pause"
                    "scrub" -> "seek"
                    else -> clickType
                }
                val tracker = analytics.tracker
                val screen = ScreenName.MEMBERSHIP
                val widget = Widget.PLAYBACK
                val action = Action.INTERACTION
                val builder = EventBuilder()
                analytics.putVideo(videoUrl, builder)
                builder.put(EventProperty.ELEMENT_DETAILS, MembershipAnalytics.elementDetails(videoUrl, boxedDuration))
                builder.put(EventProperty.INTERACTION_TYPE, interactionType)
                val property = EventProperty.VIDEO_WATCH_DURATION_SEC
                val millisPerSecond = 1000L
                // Integer division truncates, so 45500 ms watched is reported as 45 seconds and
                // anything under 1000 ms as 0.
                builder.put(property, watchedMs / millisPerSecond)
                builder.put(EventProperty.VIDEO_TOTAL_DURATION_SEC, durationMs / millisPerSecond)
                // Completion is position over duration as a rounded percentage clamped to 0..100.
                // For example, 30000 of 120000 ms gives 25. A zero or negative duration reports 0,
                // which avoids the division.
                builder.put(
                    EventProperty.VIDEO_COMPLETION_PCT,
                    if (durationMs > 0L) IntRanges.coerceIn(Rounding.roundToInt(positionMs * 100.0f / durationMs), 0, 100) else 0
                )
                // User and subscription fields are added after the video fields and before build,
                // so they are part of the same event.
                MembershipAnalytics.putUserState(builder, state)
                MembershipAnalytics.putSubscription(builder, state)
                val properties = builder.build()
                (tracker as CamAnalyticsTracker).track(screen, widget, action, properties)
                return Unit
            }
            10 -> {
                val listState = first as PujaListState
                val onBack = second as Function0<*>
                val onShare = third as Function0<*>
                val composer = p3 as UiComposer
                val changed = p4 as Int
                // This header branch checks only bits 0x81: it skips when 128 is set and 1 is
                // clear, since no argument flags are examined.
                val shouldCompose = (changed and 0x81) != 128
                val forced = changed and 1
                val impl = composer as UiComposerImpl
                if (impl.shouldRun(forced, shouldCompose)) {
                    PujaHeaders.stickyHeader(listState.header, onBack, onShare, Sizing.fillWidth(base, 1.0f), impl, 3072)
                } else {
                    impl.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val navigator = first as AppNavigator
                val firstState = second as ValueState
                val secondState = third as ValueState
                val entry = p2 as RouteEntry
                val composer = p3 as UiComposer
                // The typed destination is obtained from the route entry through c_2.P, and its
                // url, page key and single flag are passed to the details screen.
                val details = c_2.P(entry, Screen.WallpaperDetails::class) as Screen.WallpaperDetails
                val url = details.url
                val pageKey = details.pageKey
                val single = details.isSingle
                val impl = composer as UiComposerImpl
                // The wallpaper callback captures both state holders, so it is rebuilt when either
                // holder changes.
                val invalid = impl.changed(firstState) or impl.changed(secondState)
                var callback = impl.rememberedValue()
                if (invalid || callback === empty) {
                    callback = WallpaperCallback(firstState, secondState, 15)
                    impl.updateRememberedValue(callback)
                }
                WallpaperScreens.details(navigator, url, pageKey, single, callback as Function1<*, *>, impl, 0)
                return Unit
            }
            else -> {
                val scope = first as CoroutineScope
                val sheet = second as SheetController
                val navigator = third as AppNavigator
                val composer = p3 as UiComposer
                val impl = composer as UiComposerImpl
                // The previous screen name is read from CurrentScreenHolder only on first
                // composition. Later passes reuse the stored value even if the holder has moved
                // on.
                var remembered = impl.rememberedValue()
                if (remembered === empty) {
                    remembered = CurrentScreenHolder.previousScreen
                    impl.updateRememberedValue(remembered)
                }
                val previousScreen = remembered as String?
                val dismissChanged = impl.changedInstance(scope) or impl.changed(sheet)
                var dismiss = impl.rememberedValue()
                if (dismissChanged || dismiss === empty) {
                    dismiss = SheetDismissAction(scope, sheet, 2)
                    impl.updateRememberedValue(dismiss)
                }
                val onDismiss = dismiss as Function0<*>
                // Each of the six navigation callbacks below depends only on the navigator. They
                // differ only in the code passed to RouteArgAction or RouteAction, and their
                // remembered slots must be read in this fixed order.
                val firstChanged = impl.changedInstance(navigator)
                var firstRoute = impl.rememberedValue()
                if (firstChanged || firstRoute === empty) {
                    firstRoute = RouteArgAction(navigator, 5)
                    impl.updateRememberedValue(firstRoute)
                }
                val onFirstRoute = firstRoute as Function1<*, *>
                val secondChanged = impl.changedInstance(navigator)
                var secondRoute = impl.rememberedValue()
                if (secondChanged || secondRoute === empty) {
                    secondRoute = RouteArgAction(navigator, 6)
                    impl.updateRememberedValue(secondRoute)
                }
                val onSecondRoute = secondRoute as Function1<*, *>
                val thirdChanged = impl.changedInstance(navigator)
                var thirdRoute = impl.rememberedValue()
                if (thirdChanged || thirdRoute === empty) {
                    thirdRoute = RouteArgAction(navigator, 7)
                    impl.updateRememberedValue(thirdRoute)
                }
                val onThirdRoute = thirdRoute as Function1<*, *>
                val fourthChanged = impl.changedInstance(navigator)
                var fourthRoute = impl.rememberedValue()
                if (fourthChanged || fourthRoute === empty) {
                    fourthRoute = RouteAction(navigator, 19)
                    impl.updateRememberedValue(fourthRoute)
                }
                val onFourthRoute = fourthRoute as Function0<*>
                val fifthChanged = impl.changedInstance(navigator)
                var fifthRoute = impl.rememberedValue()
                if (fifthChanged || fifthRoute === empty) {
                    fifthRoute = RouteAction(navigator, 21)
                    impl.updateRememberedValue(fifthRoute)
                }
                val onFifthRoute = fifthRoute as Function0<*>
                val sixthChanged = impl.changedInstance(navigator)
                var sixthRoute = impl.rememberedValue()
                if (sixthChanged || sixthRoute === empty) {
                    sixthRoute = RouteAction(navigator, 22)
                    impl.updateRememberedValue(sixthRoute)
                }
                // The listing screen is opened with the fixed key "puja-l1". The dismiss action,
                // the remembered previous screen and the six navigation callbacks are passed in
                // their argument slots, and the remaining optional arguments are null.
                PujaListingScreen.screen(
                    "puja-l1", null, null, null, null, null, onDismiss, false, onFirstRoute, onSecondRoute, onThirdRoute,
                    onFourthRoute, onFifthRoute, sixthRoute as Function0<*>, 0, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, previousScreen, null, null, null, null, impl, 6, 0, 3072, 2147451262,
                    123
                )
                return Unit
            }
        }
    }
}
