/*
 * Composes one media card from a MediaComponent in one of three forms, chosen by its type. A
 * "carousel" with at least one item carrying a non-blank URL shows either a single 328 by 140
 * clickable image for one item, or a horizontal pager with a row of page dots for several. A "riv"
 * type fetches animation bytes into a state seeded from imageBytesCache and plays them. Any other
 * type shows payload.url as a clickable image. The function drives the Composer directly: it
 * builds change flags, reads remembered callbacks and effects slot by slot, creates layout nodes,
 * and registers a recompose block that reruns it with the same arguments.
 */
package app.puja.ui

import actions.ClickLambda
import animation.Outlines
import animations.AnimationLoadEffect
import animationview.AnimationView
import animationview.Fit
import backgrounds.Backgrounds
import kotlin.jvm.functions.Function3 as ActionCallback
import kotlin.jvm.functions.Function4 as AnimatedPaymentContent
import clicks.LinkClickLambda
import content.ContentFetcher
import counts.PageCountProvider
import broadcast.DiScopes
import draw.Clips
import effects.MediaShownEffect
import graphics.Colors
import graphics.Graphics
import handlers.MediaClickLambda
import handlers.NoOpCallback
import images.NetworkImage
import io.ktor.client.engine.cio.PagerSyncEffect
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import lambdas.ComposableLambdas
import androidx.compose.foundation.layout.Arrangement as Arrangements
import layout.Boxes
import layout.Columns
import layout.LayoutModifiers
import layout.Rows
import layout.Sizes
import measure.ContentScales
import modifiers.ClickableModifiers
import node.NodeCallbacks
import noop.NoOpPageChange
import pager.FixedPageSize
import pager.PagerStates
import pagereffects.PageShownEffect
import pager.ui.Pagers
import app.cart.BannerSwipeOrPagerItemLambda
import platform.TestTags
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import runtime.Composers
import app.compose4.IntStateHolder
import androidx.compose.runtime.MutableState
import app.components2.MediaComponent
import shapes.Shapes
import state.StateOutlines
import androidx.compose.ui.Alignment.Companion as Alignments
import ui.ComposedModifiers
import androidx.compose.ui.Modifier
import androidx.compose.ui.Modifier.Companion as ModifierCompanion

/** Loaded animation bytes, keyed by media URL. */
val imageBytesCache: LinkedHashMap<String, ByteArray> = LinkedHashMap()

/**
 * The bits 4, 8 and 0x10 of defaults mark onShown, onClick and onPageChange as omitted; each
 * omitted one is replaced by a no-op kept in a remembered slot. The caller's change flags arrive
 * in changed and are merged into dirty.
 */
fun MediaCard(
    payload: MediaComponent,
    function: (String) -> Unit,
    onShown: ActionCallback?,
    onClick: ActionCallback?,
    onPageChange: AnimatedPaymentContent?,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as ComposerImpl
    // Closed by endRestartGroup on each of the three return paths; every path that returns must
    // reach one of them so the composer's group stack stays balanced.
    composerImpl.startRestartGroup(-1808238582)
    // Change flags of the parameters, used to skip unchanged recompositions
    var dirty = changed or (if (composerImpl.changedInstance(payload)) 4 else 2) or
        (if (composerImpl.changedInstance(function)) 32 else 16)
    val shownDefault = defaults and 4
    var shownCallback = onShown
    // An omitted onShown sets both flags 128 and 256 (0x180). The later test (dirty and 0x380) ==
    // 256 then fails, because 0x180 is 384, not 256, so the default no-op never forces an effect
    // rebuild. A passed onShown adds 256 when its instance changed and 128 otherwise.
    dirty = if (shownDefault != 0) {
        dirty or 0x180
    } else {
        dirty or (if (composerImpl.changedInstance(onShown)) 256 else 128)
    }
    val clickDefault = defaults and 8
    var clickCallback = onClick
    // Same scheme for onClick: 0xc00 when omitted, else 2048 if changed or 1024 if unchanged,
    // tested later as (dirty and 0x1c00) == 2048.
    dirty = if (clickDefault != 0) {
        dirty or 0xc00
    } else {
        dirty or (if (composerImpl.changedInstance(onClick)) 2048 else 1024)
    }
    val pageChangeDefault = defaults and 0x10
    // onPageChange uses 0x6000, 16384 or 8192 and is tested as (dirty and 0xe000) == 16384.
    dirty = if (pageChangeDefault != 0) {
        dirty or 0x6000
    } else {
        dirty or (if (composerImpl.changedInstance(onPageChange)) 16384 else 8192)
    }
    // modifier is only compared when the caller has not already set its flags inside 0x30000.
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changed(modifier)) 131072 else 65536)
    }
    val pageChangeCallback: AnimatedPaymentContent?
    if (composerImpl.shouldExecute(dirty and 1, (dirty and 0x12493) != 74898)) {
        val empty = Composers.Empty
        if (shownDefault != 0) {
            // Each rememberedValue call reads the next slot, so these reads must stay in this
            // order. A slot holds Composers.Empty until it is first written, and that is the
            // moment the no-op gets created.
            var value = composerImpl.rememberedValue()
            if (value === empty) {
                value = NoOpCallback(6)
                composerImpl.updateRememberedValue(value)
            }
            shownCallback = value as ActionCallback
        }
        if (clickDefault != 0) {
            var value = composerImpl.rememberedValue()
            if (value === empty) {
                value = NoOpCallback(7)
                composerImpl.updateRememberedValue(value)
            }
            clickCallback = value as ActionCallback
        }
        if (pageChangeDefault != 0) {
            var value = composerImpl.rememberedValue()
            if (value === empty) {
                value = NoOpPageChange(12)
                composerImpl.updateRememberedValue(value)
            }
            pageChangeCallback = value as AnimatedPaymentContent
        } else {
            pageChangeCallback = onPageChange
        }
        val border = payload.border
        val url = payload.url
        val type = payload.type
        val height = payload.height
        val width = payload.width
        // A missing border gives square corners (radius 0), and missing padding gives zero inset
        // on both axes.
        val cornerRadius = if (border != null) border.cornerRadius else 0f
        val padding = payload.padding
        val inset = padding?.normalized()
        val horizontalPadding = if (inset != null) inset.horizontal else 0f
        val verticalPadding = if (inset != null) inset.vertical else 0f
        // A carousel drops the horizontal padding here. Its side inset comes instead from the 24
        // padding of the single-item box or from the pager's content padding.
        val cardModifier: Modifier = if (type == "carousel") {
            Sizes.fillMaxWidth(LayoutModifiers.paddingSymmetricDefault(modifier, 0f, verticalPadding, 1), 1f)
        } else {
            Sizes.fillMaxWidth(LayoutModifiers.paddingSymmetric(modifier, horizontalPadding, verticalPadding), 1f)
        }
        val shape = Shapes.rounded(cornerRadius)
        // Items with a null or blank URL are dropped. If none remain, a carousel skips its branch
        // and, not being "riv", renders payload.url as a plain image.
        val items = payload.items ?: emptyList()
        val list = ArrayList<MediaComponent>()
        for (item in items) {
            if (!item.url.isNullOrBlank()) {
                list.add(item)
            }
        }
        val isCarousel = type == "carousel"
        val rectangle = Graphics.RectangleShape
        val contentScale = ContentScales.Crop
        val base = ModifierCompanion
        if (isCarousel && !list.isEmpty()) {
            composerImpl.startReplaceGroup(-1754541460)
            val size = list.size
            val pageShape = Shapes.rounded(12f)
            if (size == 1) {
                composerImpl.startReplaceGroup(-1754523759)
                val item = list.first()
                val link = item.link
                // The shown effect is rebuilt when a passed onShown changed or when the item's
                // link changed; Unit is passed as its key.
                val shownInvalid = ((dirty and 0x380) == 256) or composerImpl.changed(link)
                var shownEffect = composerImpl.rememberedValue()
                if (shownInvalid || shownEffect === empty) {
                    shownEffect = MediaShownEffect(2, shownCallback, link, null)
                    composerImpl.updateRememberedValue(shownEffect)
                }
                ComposeUtils.launchedEffect(Unit, shownEffect as suspend CoroutineScope.() -> Unit, composerImpl)
                val boxModifier = LayoutModifiers.paddingSymmetricDefault(
                    TestTags.testTag(cardModifier, "puja_common_media_card"), 24f, 0f, 2
                )
                val boxPolicy = Boxes.measurePolicy(Alignments.Center, false)
                // Node setup runs in this order: create the layout node or reuse it, set the
                // measure policy, the composition locals and the key hash, run init, then set the
                // materialized modifier. The end(true) further down closes this node.
                val keyHash = composerImpl.compoundKeyHash.hashCode()
                val localMap = composerImpl.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(boxModifier, composerImpl)
                val factory = NodeCallbacks.Constructor
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(factory)
                } else {
                    composerImpl.useNode()
                }
                ComposeUtils.setNodeValue(boxPolicy, NodeCallbacks.SetMeasurePolicy, composerImpl)
                ComposeUtils.setNodeValue(localMap, NodeCallbacks.SetLocalMap, composerImpl)
                ComposeUtils.setKeyHash(composerImpl, keyHash, NodeCallbacks.SetKeyHash)
                ComposeUtils.initNode(composerImpl, NodeCallbacks.InitNode)
                ComposeUtils.setNodeValue(materialized, NodeCallbacks.SetModifier, composerImpl)
                val imageUrl = item.url
                // Fixed 328 by 140 image clipped to a 12 radius shape, the same size as one pager
                // page below.
                val imageModifier = Clips.clip(Sizes.height(Sizes.width(base, 328f), 140f), pageShape)
                val clickModifier: Modifier
                // With a non-blank link, the click lambda also receives the link and function;
                // otherwise it receives only clickCallback. Each branch has its own replace group
                // key, so each keeps its remembered lambda in its own slot.
                if (link != null && !link.isBlank()) {
                    composerImpl.startReplaceGroup(1626476097)
                    // Rebuilt when function changed (0x70 == 32), when a passed onClick changed
                    // (0x1c00 == 2048) or when the link changed.
                    val clickInvalid = ((dirty and 0x70) == 32) or
                        (((dirty and 0x1c00) == 2048) or composerImpl.changed(link))
                    var linkClick = composerImpl.rememberedValue()
                    if (clickInvalid || linkClick === empty) {
                        linkClick = LinkClickLambda(clickCallback, link, function, 12)
                        composerImpl.updateRememberedValue(linkClick)
                    }
                    clickModifier = ClickableModifiers.clickable(
                        base, null, false, linkClick as () -> Unit, composerImpl, 6, 15
                    )
                    composerImpl.end(false)
                } else {
                    composerImpl.startReplaceGroup(1626750261)
                    val clickInvalid = (dirty and 0x1c00) == 2048
                    var plainClick = composerImpl.rememberedValue()
                    if (clickInvalid || plainClick === empty) {
                        plainClick = ClickLambda(clickCallback, 18)
                        composerImpl.updateRememberedValue(plainClick)
                    }
                    clickModifier = ClickableModifiers.clickable(
                        base, null, false, plainClick as () -> Unit, composerImpl, 6, 15
                    )
                    composerImpl.end(false)
                }
                NetworkImage.image(
                    imageUrl,
                    null,
                    TestTags.testTag(imageModifier.then(clickModifier), "puja_sdui_media_card_image"),
                    contentScale,
                    0f,
                    null,
                    composerImpl,
                    3120,
                    48
                )
                // Closes, in order, the box node, the single-item group and the carousel group,
                // before the restart group is ended.
                composerImpl.end(true)
                composerImpl.end(false)
                composerImpl.end(false)
                // A non-null scope gets a block that reruns MediaCard with the resolved callbacks,
                // not the original parameters, and with 2 as the final argument.
                val scope = composerImpl.endRestartGroup()
                if (scope != null) {
                    scope.block = MediaCardRecompose(
                        payload, function, shownCallback, clickCallback, pageChangeCallback, modifier, changed, defaults, 2
                    )
                    return
                }
                return
            }
            composerImpl.startReplaceGroup(-1753163944)
            composerImpl.end(false)
            // Large initial page aligned to a multiple of the item count
            val initialPage = 1073741823 - 1073741823 % size
            var pageCountProvider = composerImpl.rememberedValue()
            if (pageCountProvider === empty) {
                pageCountProvider = PageCountProvider(22)
                composerImpl.updateRememberedValue(pageCountProvider)
            }
            val pagerState = PagerStates.rememberPagerState(
                initialPage, pageCountProvider as () -> Int, composerImpl, 384, 2
            )
            // Starts at -1. The same holder goes to PagerSyncEffect and, through
            // CarouselPagerEffect, to PagerPageCollector. When the item changes and the raw page
            // equals the held value, the collector resets it to -1 and skips the page-change
            // callback.
            val clickedPageValue = composerImpl.rememberedValue()
            val clickedPage = (
                if (clickedPageValue === empty) StateOutlines.createIntState(-1, composerImpl) else clickedPageValue
                ) as IntStateHolder
            val syncInvalid = composerImpl.changed(pagerState)
            var syncEffect = composerImpl.rememberedValue()
            if (syncInvalid || syncEffect === empty) {
                syncEffect = PagerSyncEffect(19, pagerState, clickedPage, null)
                composerImpl.updateRememberedValue(syncEffect)
            }
            // size is passed as this effect's key; the effect itself is rebuilt when pagerState
            // changes.
            ComposeUtils.launchedEffect(size, syncEffect as suspend CoroutineScope.() -> Unit, composerImpl)
            val currentPage = pagerState.currentPage()
            // The shown effect is passed currentPage as its key. Its body is rebuilt when
            // pagerState, size, a passed onShown or the list instance changes.
            val pageShownInvalid = composerImpl.changed(pagerState) or composerImpl.changedInt(size) or
                ((dirty and 0x380) == 256) or composerImpl.changedInstance(list)
            var pageShownEffect = composerImpl.rememberedValue()
            if (pageShownInvalid || pageShownEffect === empty) {
                pageShownEffect = PageShownEffect(pagerState, size, shownCallback, list, null)
                composerImpl.updateRememberedValue(pageShownEffect)
            }
            ComposeUtils.launchedEffect(
                currentPage, pageShownEffect as suspend CoroutineScope.() -> Unit, composerImpl
            )
            val pageChangeInvalid = composerImpl.changed(pagerState) or composerImpl.changedInt(size) or
                ((dirty and 0xe000) == 16384) or composerImpl.changedInstance(list)
            var pageChangeEffect = composerImpl.rememberedValue()
            if (pageChangeInvalid || pageChangeEffect === empty) {
                // Suspends in CarouselPagerEffect for as long as its flow collects. It captures
                // pageChangeCallback and list, so it is rebuilt when either of them, the pager
                // state or size changes.
                val effect: suspend CoroutineScope.() -> Unit = {
                    CarouselPagerEffect(pagerState, size, clickedPage, pageChangeCallback, list)
                }
                pageChangeEffect = effect
                composerImpl.updateRememberedValue(pageChangeEffect)
            }
            ComposeUtils.launchedEffect(
                pagerState, pageChangeEffect as suspend CoroutineScope.() -> Unit, composerImpl
            )
            val carouselModifier = TestTags.testTag(cardModifier, "puja_common_media_card_carousel")
            val horizontalAlignment = Alignments.CenterHorizontally
            val columnPolicy = Columns.measurePolicy(
                Arrangements.spacedBy(9f), horizontalAlignment, composerImpl, 54
            )
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(carouselModifier, composerImpl)
            val factory = NodeCallbacks.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = NodeCallbacks.SetMeasurePolicy
            ComposeUtils.setNodeValue(columnPolicy, setMeasurePolicy, composerImpl)
            val setLocalMap = NodeCallbacks.SetLocalMap
            ComposeUtils.setNodeValue(localMap, setLocalMap, composerImpl)
            val setKeyHash = NodeCallbacks.SetKeyHash
            ComposeUtils.setKeyHash(composerImpl, keyHash, setKeyHash)
            val initNode = NodeCallbacks.InitNode
            ComposeUtils.initNode(composerImpl, initNode)
            val setModifier = NodeCallbacks.SetModifier
            ComposeUtils.setNodeValue(materialized, setModifier, composerImpl)
            // Pages are a fixed 328 wide with 8 between them, and the content padding is built
            // from 24 and 0. The pager is 140 tall, which matches the single-item image.
            val pageSize = FixedPageSize(328f)
            val contentPadding = LayoutModifiers.paddingValues(2, 24f, 0f)
            val pagerModifier = Sizes.height(
                Sizes.fillMaxWidth(TestTags.testTag(base, "puja_common_media_card_carousel_pager"), 1f),
                140f
            )
            val spacing = 8f
            val pageContent = ComposableLambdas.remember(
                624830136,
                BannerSwipeOrPagerItemLambda(list, size, pageShape, clickCallback, function),
                composerImpl
            )
            Pagers.horizontalPager(
                pagerState, pagerModifier, contentPadding, pageSize, 0, spacing, null, null, false,
                null, null, null, null, pageContent, composerImpl, 197040, 16336
            )
            // The dot row uses the same 8 spacing as the pager pages.
            val rowPolicy = Rows.measurePolicy(
                Arrangements.spacedBy(spacing), Alignments.CenterVertically, composerImpl, 54
            )
            val rowKeyHash = composerImpl.compoundKeyHash.hashCode()
            val rowLocalMap = composerImpl.currentCompositionLocalMap()
            val rowModifier = ComposedModifiers.materialize(base, composerImpl)
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposeUtils.setNodeValue(rowPolicy, setMeasurePolicy, composerImpl)
            ComposeUtils.setNodeValue(rowLocalMap, setLocalMap, composerImpl)
            Outlines.setKeyHashAndInit(rowKeyHash, composerImpl, setKeyHash, composerImpl, initNode)
            ComposeUtils.setNodeValue(rowModifier, setModifier, composerImpl)
            // Dots follow the settled page reduced modulo size: settled page 1073741825 with 4
            // items highlights dot 1.
            val selectedPage = pagerState.settledPage() % size
            composerImpl.startReplaceGroup(2108990478)
            // One dot per item, the selected one highlighted
            for (index in 0 until size) {
                // Each dot is a 6 by 6 circle; only the dot whose index equals selectedPage gets
                // the first of the two colors.
                Boxes.box(
                    Backgrounds.background(
                        Clips.clip(Sizes.size(base, 6f), Shapes.Circle),
                        if (index == selectedPage) Graphics.color(4294547236L) else Graphics.color(4291941851L),
                        rectangle
                    ),
                    composerImpl,
                    0
                )
            }
            // Closes, in order, the dot loop group, the row node, the column node and the carousel
            // group.
            composerImpl.end(false)
            composerImpl.end(true)
            composerImpl.end(true)
            composerImpl.end(false)
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                scope.block = MediaCardRecompose(
                    payload, function, shownCallback, clickCallback, pageChangeCallback, modifier, changed, defaults, 0
                )
                return
            }
            return
        }
        composerImpl.startReplaceGroup(-1748687048)
        composerImpl.end(false)
        if (type == "riv") {
            composerImpl.startReplaceGroup(-1748608432)
            // Rebuilt whenever url changes and seeded from imageBytesCache for that url. It starts
            // as null when url is null or not cached, so a url change drops any bytes held for the
            // old url.
            val urlChanged = composerImpl.changed(url)
            var bytesValue = composerImpl.rememberedValue()
            if (urlChanged || bytesValue === empty) {
                bytesValue = ComposeUtils.mutableStateOf(if (url != null) imageBytesCache[url] else null)
                composerImpl.updateRememberedValue(bytesValue)
            }
            val animationBytes = bytesValue as MutableState
            val diScope = DiScopes.current(composerImpl)
            // The ContentFetcher is resolved from the current DI scope and is resolved again when
            // that scope changes.
            val scopeChanged = composerImpl.changed(null) or composerImpl.changed(diScope)
            val fetcherValue = composerImpl.rememberedValue()
            val fetcher = (
                if (scopeChanged || fetcherValue === empty) {
                    Outlines.resolve(ContentFetcher::class.java, diScope, null, composerImpl)
                } else {
                    fetcherValue
                }
                ) as ContentFetcher
            // The load effect receives the url, the bytes state and the fetcher, and url is passed
            // as its key. It is rebuilt when any of the three changes.
            val loadInvalid = composerImpl.changed(url) or composerImpl.changed(animationBytes) or
                composerImpl.changedInstance(fetcher)
            var loadEffect = composerImpl.rememberedValue()
            if (loadInvalid || loadEffect === empty) {
                loadEffect = AnimationLoadEffect(url, animationBytes, fetcher, null)
                composerImpl.updateRememberedValue(loadEffect)
            }
            ComposeUtils.launchedEffect(url, loadEffect as suspend CoroutineScope.() -> Unit, composerImpl)
            // Both dimensions must be positive: width 320 and height 160 give 2.0, while a zero or
            // missing dimension wraps content instead.
            val aspectRatio: Float? = if (width != null && width > 0 && height != null && height > 0) {
                width.toFloat() / height
            } else {
                null
            }
            // The background color shows only while the bytes state is null; once bytes arrive it
            // becomes transparent.
            val boxModifier = Backgrounds.background(
                TestTags.testTag(
                    if (aspectRatio != null) {
                        Clips.clip(LayoutModifiers.aspectRatio(aspectRatio, cardModifier, false), shape)
                    } else {
                        Clips.clip(Sizes.wrapContent(cardModifier, 3), shape)
                    },
                    "puja_common_media_card"
                ),
                if (animationBytes.value == null) Graphics.color(4293257195L) else Colors.Transparent,
                rectangle
            )
            val boxPolicy = Boxes.measurePolicy(Alignments.TopStart, false)
            val keyHash = composerImpl.compoundKeyHash.hashCode()
            val localMap = composerImpl.currentCompositionLocalMap()
            val materialized = ComposedModifiers.materialize(boxModifier, composerImpl)
            val factory = NodeCallbacks.Constructor
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(factory)
            } else {
                composerImpl.useNode()
            }
            ComposeUtils.setNodeValue(boxPolicy, NodeCallbacks.SetMeasurePolicy, composerImpl)
            ComposeUtils.setNodeValue(localMap, NodeCallbacks.SetLocalMap, composerImpl)
            ComposeUtils.setKeyHash(composerImpl, keyHash, NodeCallbacks.SetKeyHash)
            ComposeUtils.initNode(composerImpl, NodeCallbacks.InitNode)
            ComposeUtils.setNodeValue(materialized, NodeCallbacks.SetModifier, composerImpl)
            // Nothing is drawn inside the box until bytes exist. Each branch uses its own replace
            // group key, so the animation's slots stay separate from the empty branch.
            val value = animationBytes.value as ByteArray?
            if (value == null) {
                composerImpl.startReplaceGroup(-854639971)
                composerImpl.end(false)
            } else {
                composerImpl.startReplaceGroup(-854639970)
                AnimationView.animation(
                    TestTags.testTag(
                        Backgrounds.background(Sizes.fillMaxSize(base, 1f), Colors.Transparent, rectangle),
                        "puja_sdui_media_card_animation"
                    ),
                    value,
                    Fit.COVER,
                    null,
                    null,
                    null,
                    composerImpl,
                    390,
                    1016
                )
                composerImpl.end(false)
            }
            // Closes the box node, then the riv group.
            composerImpl.end(true)
            composerImpl.end(false)
        } else {
            composerImpl.startReplaceGroup(-1747155958)
            // On the generic image path, the shown effect receives the whole payload and is
            // rebuilt when a passed onShown or the payload changes; url is passed as its key.
            val shownInvalid = ((dirty and 0x380) == 256) or composerImpl.changedInstance(payload)
            var shownEffect = composerImpl.rememberedValue()
            if (shownInvalid || shownEffect === empty) {
                shownEffect = MediaShownEffect(1, shownCallback, payload, null)
                composerImpl.updateRememberedValue(shownEffect)
            }
            ComposeUtils.launchedEffect(url, shownEffect as suspend CoroutineScope.() -> Unit, composerImpl)
            // Same aspect-ratio rule as the animation path: both dimensions must be positive, or
            // content is wrapped.
            val imageModifier = if (width != null && width > 0 && height != null && height > 0) {
                Clips.clip(LayoutModifiers.aspectRatio(width.toFloat() / height, cardModifier, false), shape)
            } else {
                Clips.clip(Sizes.wrapContent(cardModifier, 3), shape)
            }
            val imageUrl = payload.url
            val taggedModifier = TestTags.testTag(imageModifier, "puja_common_media_card")
            // The click lambda is rebuilt when the payload or a passed onClick changes.
            val clickInvalid = composerImpl.changedInstance(payload) or ((dirty and 0x1c00) == 2048)
            var mediaClick = composerImpl.rememberedValue()
            if (clickInvalid || mediaClick === empty) {
                mediaClick = MediaClickLambda(18, clickCallback, payload)
                composerImpl.updateRememberedValue(mediaClick)
            }
            NetworkImage.image(
                imageUrl,
                null,
                ClickableModifiers.clickable(taggedModifier, null, false, mediaClick as () -> Unit, composerImpl, 0, 15),
                contentScale,
                0f,
                null,
                composerImpl,
                3120,
                48
            )
            composerImpl.end(false)
        }
    } else {
        // On skip, the recompose block still needs a page-change callback, so the given
        // onPageChange is used. shownCallback and clickCallback already hold the parameter values
        // at this point.
        composerImpl.skipToGroupEnd()
        pageChangeCallback = onPageChange
    }
    // A null scope means there is nothing to restart; otherwise the block reruns MediaCard, here
    // with 1 as the final argument.
    val scope = composerImpl.endRestartGroup() ?: return
    scope.block = MediaCardRecompose(
        payload, function, shownCallback, clickCallback, pageChangeCallback, modifier, changed, defaults, 1
    )
}
