/*
 * Renders one of several list, pager and navigation bodies from a single four-argument invoke. The
 * kind field picks the body, and each body gives the four captured values its own meaning. List
 * and pager bodies take an optional LazyItemScope as p1, an index, page or item as p2, the
 * Composer as p3 and an Int change mask as p4. The home and lanvomex bodies take a
 * NavBackStackEntry as p2 instead. Most bodies rebuild their click lambdas only when a compared
 * input changed or the remembered slot is empty. Bodies that emit layout nodes directly must close
 * every started group or node with a matching end call.
 */
package app.ui3

import actions.ItemActionLambda
import android.support.v4.media.session.BookItemViews
import animation.ComposeSupport
import bookdata.BookEntry
import booklist.BookClickLambda
import books.BookListState
import calendar.CalendarUiState
import calendar.CalendarViewModel
import carousel.CarouselItem
import carousel.CarouselSection
import carouselui.CarouselConfig
import carouselui.CarouselViews
import clicks.CarouselClickLambda
import com.bumptech.glide.RouteDecoder
import com.fennevia.common.navigation.DeeplinkLanding
import com.fennevia.common.navigation.Navigator
import com.fennevia.common.navigation.Screen
import config.ConfigState
import content.ContentItem
import contentui.ContentViews
import drawing.Backgrounds
import effects.ScreenEffects
import features.FeatureConfig
import feed.FeedGroup
import feed.FeedPost
import feed.FeedSection
import feedui.PostCards
import functions.ActionCallback
import functions.AnimatedPaymentContent
import graphics.Colors
import graphics.RectangleShapes
import home.HomeScreens
import home.NavigatorCallback
import icons.AppIcons
import imageloading.AsyncImages
import androidx.compose.foundation.interaction.MutableInteractionSource
import io.BookListActions
import koinsupport.KoinScopes
import kotlinx.coroutines.CoroutineScope
import layout.BoxKt
import layout.BoxScopeInstance
import layout.LayoutModifiers
import layout.SizeKt
import lazylist.LazyItemScope
import legacypanchang.LegacyLanvomexScreens
import material.DrawerLaunchLambda
import androidx.compose.material3.DrawerState
import material.IconComposables
import material.ProgressIndicators
import measure.ContentScales
import media.Clickables
import media.MediaAsset
import androidx.navigation.NavBackStackEntry
import navigation.NavController
import navutil.Destinations
import node.ComposeUiNodeProps
import options.OptionItem
import androidx.compose.foundation.pager.DefaultPagerState
import pages.PageEntry
import pages.PageGroup
import pages.PageViews
import lanvomex.LanvomexUiState
import lanvomex.LanvomexViewModel
import panchangcontent.LanvomexContents
import panchangui.NavControllerAction
import panchangui.NavControllerCallback
import panchangui.LanvomexScreens
import platform.TestTags
import runtime.ComposeHelpers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Companion as ComposerCompanion
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import selection.SelectionHandler
import shapes.RoundedShapes
import statecallbacks.StateUpdateLambda
import app.theme.AppColors
import ui.Alignments
import ui.ComposedModifier
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import androidx.compose.ui.graphics.vector.ImageVector
import video.VideoPlayerController
import video.VideoPlayers
import viewer.PlayVideoLambda

/**
 * Several composable content lambdas merged into one class; [kind] selects which body runs.
 */
class ContentLambda : AnimatedPaymentContent {
    /**
     * Selects the body that invoke runs: 0 option rows, 1 pager pages, 2 content cards, 3 book
     * list items, 4 carousel cards, 5 image viewer pages, 6 to 8 feed posts, 9 the home route, and
     * any other value the lanvomex route.
     */
    val kind: Int
    /**
     * Each body casts these four values to its own types, so a value of the wrong type for the
     * chosen kind throws ClassCastException when invoke runs.
     */
    val captured1: Any?
    val captured2: Any?
    val captured3: Any?
    val captured4: Any?

    constructor(kind: Int, captured1: Any?, captured2: Any?, captured3: Any?, captured4: Any?) {
        // Stores the captured values in the order given, and every body except kind 2 reads them
        // in that order.
        this.kind = kind
        this.captured1 = captured1
        this.captured2 = captured2
        this.captured3 = captured3
        this.captured4 = captured4
    }

    /**
     * Builds a kind 2 instance with the arguments rotated. The first Function1 lands in captured4,
     * which kind 2 reads as the primary action. The second Function1, the Function0 and the last
     * Function1 land in captured1 to captured3 and become the secondary, dismiss and item actions.
     */
    constructor(captured1: Function1<*, *>, captured2: Function1<*, *>, captured3: Function0<*>, captured4: Function1<*, *>) {
        this.kind = 2
        this.captured4 = captured1
        this.captured1 = captured2
        this.captured2 = captured3
        this.captured3 = captured4
    }

    /**
     * Every branch returns Unit. Each branch casts p3 to ComposerImpl. Kinds 1 and 9 and the
     * lanvomex body ignore p4, and only kinds 6 to 8 read p1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val modifier = ModifierCompanion
        // rememberedValue returns this sentinel when a slot has never been written, so each `===
        // empty` test below detects the first composition of that slot.
        val empty = ComposerCompanion.Empty
        return when (this.kind) {
            0 -> {
                val list = this.captured1 as List<*>
                val selectedId = this.captured2 as String?
                val handler = this.captured3 as SelectionHandler
                val onSelect = this.captured4 as Function1<*, *>
                val index = p2 as Int
                val composer = p3 as Composer
                var flags = p4 as Int
                // When the caller left the index bits 0x30 unset, the composer is asked whether
                // index changed and sets 32 if it did or 16 if it did not. For example, flags 0
                // with an unchanged index becomes 16.
                if ((flags and 0x30) == 0) {
                    flags = flags or if ((composer as ComposerImpl).changed(index)) 32 else 16
                }
                // changed is false only when the bits under 0x91 are exactly 0x90, that is bit 0
                // clear and bits 0x10 and 0x80 set. With flags 16 the masked value is 16, so
                // changed is true.
                val changed = (flags and 0x91) != 144
                val impl = composer as ComposerImpl
                // When shouldExecute declines, skipToGroupEnd skips this item's group instead of
                // emitting the row again.
                if (impl.shouldExecute(flags and 1, changed)) {
                    val item = list[index] as OptionItem
                    // Plain equality is used here, so a null selectedId selects a row only if that
                    // item's id is also null.
                    val selected = selectedId == item.id
                    // The click lambda captures selection, handler, item, index, list and
                    // onSelect, so a change in any of them forces a rebuild. The index counts as
                    // changed when its bits already read 32.
                    val invalid = impl.changed(selected) or impl.changedInstance(handler) or impl.changed(item) or
                        ((flags and 0x70) == 32) or impl.changed(list) or impl.changed(onSelect)
                    var onClick = impl.rememberedValue()
                    // When nothing changed and the slot is filled, the remembered lambda is
                    // reused, so the row receives the same instance across recompositions.
                    if (invalid || onClick === empty) {
                        onClick = OptionClickLambda(selected, handler, item, index, list, onSelect)
                        impl.updateRememberedValue(onClick)
                    }
                    // The row receives the remembered lambda, so a click reaches the handler and
                    // onSelect captured for this index.
                    OptionRows.OptionRow(item, selected, onClick as Function0<*>, impl, 0)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            1 -> {
                val group = this.captured1 as PageGroup
                val pagerState = this.captured2 as DefaultPagerState
                val pageAction = this.captured3 as Function2<*, *, *>
                val pageEvent = this.captured4 as Function1<*, *>
                val page = p2 as Int
                val composer = p3 as Composer
                // Pages are read by position from group.pages, so a page past the end of the list
                // throws. The page counts as current when the pager's currentPage equals it.
                // Nothing is remembered here, and the captured callbacks are passed straight
                // through.
                PageViews.PageView(
                    (group.pages[page] as PageEntry).content,
                    group,
                    pagerState.currentPage == page,
                    SizeKt.fillMaxWidth(modifier, 1.0f),
                    pageAction,
                    pageEvent,
                    composer,
                    3072
                )
                Unit
            }

            2 -> {
                val primaryAction = this.captured4 as Function1<*, *>
                val secondaryAction = this.captured1 as Function1<*, *>
                val dismissAction = this.captured2 as Function0<*>
                val itemAction = this.captured3 as Function1<*, *>
                val item = p2 as ContentItem?
                val composer = p3 as Composer
                val flags = p4 as Int
                // A null item is drawn as a placeholder inside its own replace group, so switching
                // between null and non-null swaps whole groups.
                if (item == null) {
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(674827843)
                    ContentViews.ContentPlaceholder(null, impl, 0)
                    impl.end(false)
                } else {
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(674893687)
                    // The item counts as changed if its bits are 32, or if they are unset and the
                    // composer reports a change. With flags 0x10, (0x10 xor 0x30) is 32, which is
                    // not greater than 32, so only itemAction can invalidate. With flags 0, 48 is
                    // greater than 32 and item is compared.
                    val invalid = impl.changed(itemAction) or
                        ((((flags and 0x70) xor 0x30) > 32 && impl.changed(item)) || (flags and 0x30) == 32)
                    var onItemClick = impl.rememberedValue()
                    if (invalid || onItemClick === empty) {
                        // The rebuilt lambda binds itemAction to this item, so it must be replaced
                        // whenever either one changes.
                        onItemClick = ItemActionLambda(29, itemAction, item)
                        impl.updateRememberedValue(onItemClick)
                    }
                    // The mask passed on shifts the item's bits down by three: flags 0x20 becomes
                    // 0x4.
                    ContentViews.ContentCard(
                        item,
                        null,
                        primaryAction,
                        secondaryAction,
                        dismissAction,
                        onItemClick as Function0<*>,
                        impl,
                        (flags shr 3) and 0xe
                    )
                    // Closes the non-null group opened above, keeping group starts and ends
                    // balanced on both branches.
                    impl.end(false)
                }
                Unit
            }

            3 -> {
                val state = this.captured1 as BookListState
                val actions = this.captured2 as BookListActions
                val navigator = this.captured3 as Navigator
                val selectionState = this.captured4 as MutableState<*>
                val index = p2 as Int
                val composer = p3 as Composer
                var flags = p4 as Int
                // Same index-status handling as the option rows: 32 if the index changed, 16 if
                // not, and only when the caller left bits 0x30 unset.
                if ((flags and 0x30) == 0) {
                    flags = flags or if ((composer as ComposerImpl).changed(index)) 32 else 16
                }
                val changed = (flags and 0x91) != 144
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, changed)) {
                    // Books are read by position from state.books, so an index outside the list
                    // throws.
                    val book = state.books[index] as BookEntry
                    // Every book row carries the same test tag, so a test distinguishes rows by
                    // order, not by tag.
                    val itemModifier = TestTags.testTag(modifier, "bhakti_books_list_item")
                    // actions, book, index and navigator are compared by instance or bits before
                    // the book click lambda is reused.
                    val invalid = impl.changedInstance(actions) or impl.changedInstance(book) or
                        ((flags and 0x70) == 32) or impl.changedInstance(navigator)
                    var onClick = impl.rememberedValue()
                    if (invalid || onClick === empty) {
                        // The click lambda also captures selectionState, so a click can update the
                        // shared selection.
                        onClick = BookClickLambda(actions, book, index, selectionState, navigator)
                        impl.updateRememberedValue(onClick)
                    }
                    // Each row gets the remembered click lambda and the tagged modifier.
                    BookItemViews.BookListItem(book, onClick as Function0<*>, itemModifier, impl, 392)
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            4 -> {
                val section = this.captured1 as CarouselSection
                val config = this.captured2 as CarouselConfig
                val navigator = this.captured3 as Navigator
                val onItemClick = this.captured4 as ActionCallback
                val index = p2 as Int
                val composer = p3 as Composer
                var flags = p4 as Int
                if ((flags and 0x30) == 0) {
                    flags = flags or if ((composer as ComposerImpl).changed(index)) 32 else 16
                }
                val changed = (flags and 0x91) != 144
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(flags and 1, changed)) {
                    // Items are read by position from section.items, so an index past the end
                    // throws.
                    val item = section.items[index] as CarouselItem
                    val sectionId = section.sectionId
                    var itemKey = item.id
                    val media = item.media
                    // The key uses item.id and falls back to the media URL. When both are null the
                    // key ends with the text null. For example, section a, index 2, id null and
                    // url null give carousel_a_2_null.
                    if (itemKey == null) {
                        itemKey = media?.url
                    }
                    // The composed key includes section, index and item key, so two items share
                    // state only if all three match.
                    val itemState = CarouselViews.rememberItemState(
                        item,
                        "carousel_${sectionId}_${index}_$itemKey",
                        config,
                        impl
                    )
                    // Missing or non-positive dimensions become null, so zero or negative media
                    // sizes never reach the size modifier.
                    var width: Int? = media?.width
                    if (width == null || width <= 0) {
                        width = null
                    }
                    var height: Int? = media?.height
                    if (height == null || height <= 0) {
                        height = null
                    }
                    // The media size is used only when both dimensions survive. For example, width
                    // 300 with height 0 falls back to DefaultWidth by DefaultHeight.
                    val itemModifier = if (width != null && height != null) {
                        SizeKt.size(modifier, width.toFloat(), height.toFloat())
                    } else {
                        SizeKt.size(modifier, CarouselViews.DefaultWidth, CarouselViews.DefaultHeight)
                    }
                    // The carousel click lambda is rebuilt when the callback, the item instance or
                    // the index changes.
                    val invalid = impl.changed(onItemClick) or impl.changedInstance(item) or ((flags and 0x70) == 32)
                    var onClick = impl.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = CarouselClickLambda(onItemClick, item, index, 2)
                        impl.updateRememberedValue(onClick)
                    }
                    // The card receives the navigator, the remembered item state and the click
                    // lambda, and is sized by the modifier chosen above.
                    CarouselViews.CarouselCard(
                        item,
                        navigator,
                        itemState,
                        onClick as Function1<*, *>,
                        CarouselViews.ItemRadius,
                        itemModifier,
                        impl,
                        25152,
                        0
                    )
                } else {
                    // Skipping reuses the card composed previously for this index.
                    impl.skipToGroupEnd()
                }
                Unit
            }

            5 -> {
                val mediaList = this.captured1 as ArrayList<*>
                val currentPageState = this.captured2 as MutableState<*>
                val player = this.captured3 as VideoPlayerController
                val loadingState = this.captured4 as State<*>
                val page = p2 as Int
                val composer = p3 as Composer
                val flags = p4 as Int
                // getOrNull makes an out-of-range page give null media and a null URL. The type
                // then defaults to image, so such a page shows an image with no source.
                val media = mediaList.getOrNull(page) as MediaAsset?
                val url = media?.url
                val type = media?.type ?: "image"
                val isVideo = type == "video"
                // currentPageState must hold a Number, and the page is current when its int value
                // equals this page.
                val isCurrent = (currentPageState.value as Number).toInt() == page
                val pageModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
                val center = Alignments.Center
                // Opens a Box layout node by hand. Measure policy, composition locals, key hash,
                // init and materialized modifier are written in this order, and the end(true) at
                // the close of this body closes the node.
                val measurePolicy = BoxKt.boxMeasurePolicy(center, false)
                val impl = composer as ComposerImpl
                val keyHash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materialized = ComposedModifier.materialize(pageModifier, composer)
                val constructor = ComposeUiNodeProps.Constructor
                // A node is created while the composer is inserting and reused otherwise, so
                // recomposition updates the existing node rather than adding one.
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(constructor)
                } else {
                    impl.useNode()
                }
                val setMeasurePolicy = ComposeUiNodeProps.SetMeasurePolicy
                ComposeHelpers.setNodeValue(measurePolicy, setMeasurePolicy, composer)
                val setLocalMap = ComposeUiNodeProps.SetCompositionLocalMap
                ComposeHelpers.setNodeValue(localMap, setLocalMap, composer)
                val setKeyHash = ComposeUiNodeProps.SetCompositeKeyHash
                ComposeHelpers.setCompositeKeyHash(composer, keyHash, setKeyHash)
                val nodeInit = ComposeUiNodeProps.NodeInit
                ComposeHelpers.initNode(composer, nodeInit)
                val setModifier = ComposeUiNodeProps.SetModifier
                ComposeHelpers.setNodeValue(materialized, setModifier, composer)
                // The player appears only for the current page of a video with a non-blank URL.
                // Every other page, including non-current videos, shows the image branch.
                if (isVideo && isCurrent && url != null && !url.isBlank()) {
                    impl.startReplaceGroup(311471716)
                    VideoPlayers.VideoPlayer(
                        LayoutModifiers.aspectRatio(1.7777778f, SizeKt.fillMaxWidth(modifier, 1.0f), false),
                        url,
                        true,
                        true,
                        player,
                        false,
                        null,
                        null,
                        null,
                        composer,
                        36230,
                        480
                    )
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(312050052)
                    // The image is cropped to the full width, and a null URL is passed through
                    // unchanged.
                    AsyncImages.AsyncImage(
                        url,
                        null,
                        TestTags.testTag(SizeKt.fillMaxWidth(modifier, 1.0f), "common_image_viewer_screen_image"),
                        null,
                        null,
                        ContentScales.Crop,
                        null,
                        composer,
                        1573296,
                        1976
                    )
                    // On video pages the image gets a dimmed overlay and a round play button on
                    // top.
                    if (isVideo) {
                        impl.startReplaceGroup(312492391)
                        val overlayModifier = BoxScopeInstance.INSTANCE.matchParentSize(modifier)
                        val overlay = AppColors.Overlay
                        BoxKt.Box(
                            Backgrounds.background(overlayModifier, Colors.withAlpha(overlay, 0.35f), RectangleShapes.Rectangle),
                            composer,
                            0
                        )
                        val buttonModifier = Backgrounds.background(
                            SizeKt.squareSize(modifier, 64f),
                            Colors.withAlpha(overlay, 0.55f),
                            RoundedShapes.Circle
                        )
                        // The interaction source is created once and kept for the life of this
                        // slot, with no inputs to invalidate it.
                        val rememberedSource = impl.rememberedValue()
                        val interactionSource = (if (rememberedSource === empty) {
                            ComposeSupport.createInteractionSource(impl)
                        } else {
                            rememberedSource
                        }) as MutableInteractionSource
                        // The play lambda is rebuilt when url, page or player changes. The page
                        // check follows the same bit rule as kind 2.
                        val invalid = impl.changed(url) or
                            ((((flags and 0x70) xor 0x30) > 32 && impl.changed(page)) || (flags and 0x30) == 32) or
                            impl.changedInstance(player)
                        var onPlay = impl.rememberedValue()
                        if (invalid || onPlay === empty) {
                            // The play lambda captures currentPageState along with url, page and
                            // player, so a tap can act on the current page.
                            onPlay = PlayVideoLambda(page, 6, url, player, currentPageState)
                            impl.updateRememberedValue(onPlay)
                        }
                        val playModifier = TestTags.testTag(
                            Clickables.clickable(buttonModifier, interactionSource, false, onPlay as Function0<*>, composer, 432, 12),
                            "common_image_viewer_play_button"
                        )
                        // Opens a second Box node for the play button, using the same write order
                        // as the outer box. It is closed by the end(true) after the icon or
                        // spinner.
                        val buttonPolicy = BoxKt.boxMeasurePolicy(center, false)
                        val buttonKeyHash = impl.compoundKeyHash.hashCode()
                        val buttonLocalMap = impl.currentCompositionLocalMap
                        val buttonMaterialized = ComposedModifier.materialize(playModifier, composer)
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(constructor)
                        } else {
                            impl.useNode()
                        }
                        ComposeHelpers.setNodeValue(buttonPolicy, setMeasurePolicy, composer)
                        ComposeHelpers.setNodeValue(buttonLocalMap, setLocalMap, composer)
                        ComposeHelpers.setCompositeKeyHash(composer, buttonKeyHash, setKeyHash)
                        ComposeHelpers.initNode(composer, nodeInit)
                        ComposeHelpers.setNodeValue(buttonMaterialized, setModifier, composer)
                        // loadingState must hold a non-null Boolean. In this branch a current
                        // video page has a null or blank URL, so the spinner shows there only
                        // while loading is true.
                        if (loadingState.value as Boolean && isCurrent) {
                            impl.startReplaceGroup(-1030141631)
                            val accent = AppColors.Accent
                            ProgressIndicators.CircularProgressIndicator(
                                TestTags.testTag(SizeKt.squareSize(modifier, 32f), "common_image_viewer_screen_loader"),
                                accent,
                                0.0f,
                                0L,
                                0,
                                0.0f,
                                composer,
                                6,
                                60
                            )
                            impl.end(false)
                        } else {
                            impl.startReplaceGroup(-1029812256)
                            // AppIcons.PlayCircle.value must be an ImageVector, and the icon is
                            // drawn in the accent colour.
                            val icon = AppIcons.PlayCircle.value as ImageVector
                            val accent = AppColors.Accent
                            IconComposables.Icon(
                                icon,
                                "Play video",
                                TestTags.testTag(SizeKt.squareSize(modifier, 40f), "common_image_viewer_screen_ic_play_circle"),
                                accent,
                                composer,
                                432,
                                0
                            )
                            impl.end(false)
                        }
                        // end(true) closes the play-button node, then end(false) closes the video
                        // overlay group.
                        impl.end(true)
                        impl.end(false)
                    } else {
                        // Non-video pages still open and close an empty group, keeping the group
                        // layout identical between page types.
                        impl.startReplaceGroup(314668095)
                        impl.end(false)
                    }
                    // Closes the image-branch group opened before AsyncImage.
                    impl.end(false)
                }
                // Closes the outer Box node opened at the start of this body.
                impl.end(true)
                Unit
            }

            6 -> {
                val section = this.captured1 as FeedSection
                val primaryController = this.captured2 as VideoPlayerController
                val secondaryController = this.captured3 as VideoPlayerController
                val postAction = this.captured4 as Function2<*, *, *>
                val itemScope = p1 as LazyItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                val flags = p4 as Int
                // When the caller left bits 0x6 unset, the item scope is compared: 4 if it
                // changed, 2 if not. The index bits then follow the same 32 or 16 rule.
                var dirty = if ((flags and 6) == 0) {
                    (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or flags
                } else {
                    flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or if ((composer as ComposerImpl).changed(index)) 32 else 16
                }
                // changed is false only when the bits under 0x93 are exactly 0x92. For example,
                // dirty 0x12 masks to 0x12, so the body runs.
                val changed = (dirty and 0x93) != 146
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, changed)) {
                    val posts = section.posts
                    // A null posts list or a null entry yields an empty replace group instead of a
                    // card.
                    val post = if (posts != null) posts[index] as FeedPost? else null
                    if (post == null) {
                        impl.startReplaceGroup(1055149611)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(1973699734)
                        PostCards.PostCard(
                            itemScope.itemModifier(post.key),
                            primaryController,
                            secondaryController,
                            postAction,
                            post,
                            impl,
                            0,
                            0
                        )
                        impl.end(false)
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            7 -> {
                val group = this.captured1 as FeedGroup
                val primaryController = this.captured2 as VideoPlayerController
                val secondaryController = this.captured3 as VideoPlayerController
                val postAction = this.captured4 as Function2<*, *, *>
                val itemScope = p1 as LazyItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                val flags = p4 as Int
                // Same scope and index handling as kind 6, applied to a FeedGroup's posts.
                var dirty = if ((flags and 6) == 0) {
                    (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or flags
                } else {
                    flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or if ((composer as ComposerImpl).changed(index)) 32 else 16
                }
                val changed = (dirty and 0x93) != 146
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, changed)) {
                    val posts = group.posts
                    // As in kind 6, a null list or null entry produces an empty group.
                    val post = if (posts != null) posts[index] as FeedPost? else null
                    if (post == null) {
                        impl.startReplaceGroup(1991959606)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(1726824747)
                        PostCards.PostCard(
                            itemScope.itemModifier(post.key),
                            primaryController,
                            secondaryController,
                            postAction,
                            post,
                            impl,
                            0,
                            0
                        )
                        impl.end(false)
                    }
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            8 -> {
                val posts = this.captured1 as List<*>
                val primaryController = this.captured2 as VideoPlayerController
                val secondaryController = this.captured3 as VideoPlayerController
                val postAction = this.captured4 as Function2<*, *, *>
                val itemScope = p1 as LazyItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                val flags = p4 as Int
                // Same scope and index handling as kind 6, but the captured list is non-null.
                var dirty = if ((flags and 6) == 0) {
                    (if ((composer as ComposerImpl).changed(itemScope)) 4 else 2) or flags
                } else {
                    flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or if ((composer as ComposerImpl).changed(index)) 32 else 16
                }
                val changed = (dirty and 0x93) != 146
                val impl = composer as ComposerImpl
                if (impl.shouldExecute(dirty and 1, changed)) {
                    // There is no null check here, so a null element in the list throws on this
                    // cast.
                    val post = posts[index] as FeedPost
                    PostCards.PostCard(
                        itemScope.itemModifier(post.key),
                        primaryController,
                        secondaryController,
                        postAction,
                        post,
                        impl,
                        0,
                        0
                    )
                } else {
                    impl.skipToGroupEnd()
                }
                Unit
            }

            9 -> {
                val navController = this.captured1 as NavController
                val scope = this.captured2 as CoroutineScope
                val drawerState = this.captured3 as DrawerState
                val visibleState = this.captured4 as State<*>
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // A null or false visibility value yields an empty group, so the home screen is
                // composed only while visibleState holds true.
                if ((visibleState.value as Boolean?) == true) {
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(1817888472)
                    // The screen effect is composed before the home screen on every visible
                    // composition.
                    ScreenEffects.ScreenEffect(impl, 0)
                    // The tab index comes from decoding the entry's route as Screen.Home, and any
                    // other route type throws on the cast.
                    val tabIndex = (RouteDecoder.toRoute(entry, Screen.Home::class) as Screen.Home).tabIndex
                    // The menu lambda opens the drawer from scope and is rebuilt when either scope
                    // or drawerState changes.
                    val invalid = impl.changedInstance(scope) or impl.changed(drawerState)
                    var onMenu = impl.rememberedValue()
                    if (invalid || onMenu === empty) {
                        onMenu = DrawerLaunchLambda(scope, drawerState, 4)
                        impl.updateRememberedValue(onMenu)
                    }
                    // The home screen receives the drawer's current value and the entry id, so it
                    // recomposes as the drawer opens and closes.
                    HomeScreens.HomeScreen(tabIndex, navController, onMenu as Function0<*>, drawerState.currentValue, entry.id, impl, 0)
                    impl.end(false)
                } else {
                    val impl = composer as ComposerImpl
                    impl.startReplaceGroup(1818787968)
                    impl.end(false)
                }
                Unit
            }

            else -> {
                val navController = this.captured1 as NavController
                val scope = this.captured2 as CoroutineScope
                val drawerState = this.captured3 as DrawerState
                val navigator = this.captured4 as Navigator
                val entry = p2 as NavBackStackEntry
                val composer = p3 as Composer
                // The entry's route is decoded as Screen.Lanvomex, and its scrollToSection is
                // passed to the redesigned content.
                val lanvomex = RouteDecoder.toRoute(entry, Screen.Lanvomex::class) as Screen.Lanvomex
                val lanvomexScope = KoinScopes.currentScope(composer)
                val impl = composer as ComposerImpl
                // The lanvomex view model is remembered per Koin scope and resolved again only
                // when the scope changes or the slot is empty.
                val lanvomexInvalid = impl.changed(null) or impl.changed(lanvomexScope)
                val rememberedLanvomex = impl.rememberedValue()
                // Collecting uiState as state makes this body recompose whenever the lanvomex view
                // model emits a new value.
                val lanvomexState = ComposeHelpers.collectAsState(
                    ((if (lanvomexInvalid || rememberedLanvomex === empty) {
                        ComposeSupport.resolveViewModel(LanvomexViewModel::class.java, lanvomexScope, null, impl)
                    } else {
                        rememberedLanvomex
                    }) as LanvomexViewModel).uiState,
                    impl,
                    0
                )
                // The calendar view model follows the same per-scope rule, and its uiState is
                // collected so calendar updates also recompose this body.
                val calendarScope = KoinScopes.currentScope(impl)
                val calendarInvalid = impl.changed(null) or impl.changed(calendarScope)
                val rememberedCalendar = impl.rememberedValue()
                val calendarState = ComposeHelpers.collectAsState(
                    ((if (calendarInvalid || rememberedCalendar === empty) {
                        ComposeSupport.resolveViewModel(CalendarViewModel::class.java, calendarScope, null, impl)
                    } else {
                        rememberedCalendar
                    }) as CalendarViewModel).uiState,
                    impl,
                    0
                )
                // hasBanner is true when either state carries a banner. It reserves 72 of bottom
                // padding in both layouts.
                val hasBanner = !((lanvomexState.value as LanvomexUiState).banner == null &&
                    (calendarState.value as CalendarUiState).banner == null)
                // The sheet visibility starts false and is remembered with no invalidation, so it
                // survives recomposition until onSheetChange updates it.
                var rememberedSheet = impl.rememberedValue()
                if (rememberedSheet === empty) {
                    rememberedSheet = ComposeHelpers.mutableStateOf(false)
                    impl.updateRememberedValue(rememberedSheet)
                }
                val sheetState = rememberedSheet as MutableState<*>
                val configScope = KoinScopes.currentScope(impl)
                val configInvalid = impl.changed(null) or impl.changed(configScope)
                val rememberedConfig = impl.rememberedValue()
                // FeatureConfig is resolved through the same per-scope rule as the view models.
                val featureConfig = (if (configInvalid || rememberedConfig === empty) {
                    ComposeSupport.resolveViewModel(FeatureConfig::class.java, configScope, null, impl)
                } else {
                    rememberedConfig
                }) as FeatureConfig
                // The redesign flag is read from featureConfig once, on first composition, and
                // kept. A later config change does not switch layouts for this entry.
                var rememberedFlag = impl.rememberedValue()
                if (rememberedFlag === empty) {
                    rememberedFlag = LanvomexScreens.isRedesignEnabled(featureConfig)
                    impl.updateRememberedValue(rememberedFlag)
                }
                val useRedesign = rememberedFlag as Boolean
                // Opens a full-size Box node aligned top-start. It is closed by the end(true) at
                // the end of this body.
                val boxModifier = SizeKt.fillMaxSize(modifier, 1.0f)
                val measurePolicy = BoxKt.boxMeasurePolicy(Alignments.TopStart, false)
                val keyHash = impl.compoundKeyHash.hashCode()
                val localMap = impl.currentCompositionLocalMap
                val materialized = ComposedModifier.materialize(boxModifier, impl)
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(ComposeUiNodeProps.Constructor)
                } else {
                    impl.useNode()
                }
                ComposeHelpers.setNodeValue(measurePolicy, ComposeUiNodeProps.SetMeasurePolicy, impl)
                ComposeHelpers.setNodeValue(localMap, ComposeUiNodeProps.SetCompositionLocalMap, impl)
                ComposeHelpers.setCompositeKeyHash(impl, keyHash, ComposeUiNodeProps.SetCompositeKeyHash)
                ComposeHelpers.initNode(impl, ComposeUiNodeProps.NodeInit)
                ComposeHelpers.setNodeValue(materialized, ComposeUiNodeProps.SetModifier, impl)
                if (useRedesign) {
                    impl.startReplaceGroup(422854840)
                    // Until the config map is available the redesigned content is not composed,
                    // and an empty group stands in.
                    val configMap = ConfigState.collectMap(impl).value as Map<*, *>?
                    if (configMap == null) {
                        impl.startReplaceGroup(423005623)
                        impl.end(false)
                    } else {
                        impl.startReplaceGroup(423005624)
                        val language = LanvomexScreens.currentLanguage(impl)
                        // The landing is computed once and then remembered, even when it is null.
                        // A deeplink that arrives later is therefore not picked up by this entry.
                        var rememberedLanding = impl.rememberedValue()
                        if (rememberedLanding === empty) {
                            val entryId = entry.id
                            var landing = navigator.deeplinkLanding
                            // Only a pending deeplink aimed at this back stack entry applies
                            if (landing == null || entryId == null || landing.entryId != entryId) {
                                landing = null
                            }
                            impl.updateRememberedValue(landing)
                            rememberedLanding = landing
                        }
                        val deeplinkLanding = rememberedLanding as DeeplinkLanding?
                        val isLoading = (lanvomexState.value as LanvomexUiState).isLoading ||
                            (calendarState.value as CalendarUiState).isLoading
                        val calendarLoading = (calendarState.value as CalendarUiState).isLoading
                        val bottomPadding = if (hasBanner) 72f else 0f
                        val scrollToSection = lanvomex.scrollToSection
                        val navigatorChanged = impl.changedInstance(navigator)
                        var onNavigate = impl.rememberedValue()
                        if (navigatorChanged || onNavigate === empty) {
                            // The navigate callback wraps the navigator and is rebuilt only when
                            // the navigator instance changes.
                            onNavigate = NavigatorCallback(navigator, 8)
                            impl.updateRememberedValue(onNavigate)
                        }
                        var onSheetChange = impl.rememberedValue()
                        // The sheet callback is built once because sheetState is itself remembered
                        // once.
                        if (onSheetChange === empty) {
                            onSheetChange = StateUpdateLambda(sheetState, 26)
                            impl.updateRememberedValue(onSheetChange)
                        }
                        LanvomexContents.LanvomexContent(
                            navController,
                            null,
                            configMap,
                            onNavigate as Function1<*, *>,
                            isLoading,
                            calendarLoading,
                            bottomPadding,
                            deeplinkLanding,
                            language,
                            onSheetChange as Function1<*, *>,
                            scrollToSection,
                            null,
                            impl,
                            805306368,
                            0,
                            2050
                        )
                        impl.end(false)
                    }
                    impl.end(false)
                } else {
                    impl.startReplaceGroup(424697945)
                    // The legacy menu lambda opens the drawer and is rebuilt when scope or
                    // drawerState changes.
                    val menuInvalid = impl.changedInstance(scope) or impl.changed(drawerState)
                    var onMenu = impl.rememberedValue()
                    if (menuInvalid || onMenu === empty) {
                        onMenu = DrawerLaunchLambda(scope, drawerState, 5)
                        impl.updateRememberedValue(onMenu)
                    }
                    val controllerChanged = impl.changedInstance(navController)
                    var onBack = impl.rememberedValue()
                    if (controllerChanged || onBack === empty) {
                        // The back action wraps navController and is rebuilt when the controller
                        // instance changes.
                        onBack = NavControllerAction(navController, 8)
                        impl.updateRememberedValue(onBack)
                    }
                    LegacyLanvomexScreens.LegacyLanvomexScreen(
                        navController,
                        onMenu as Function0<*>,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        onBack as Function0<*>,
                        null,
                        LayoutModifiers.paddingDefault(modifier, 0.0f, 0.0f, 0.0f, if (hasBanner) 72f else 0f, 7),
                        null,
                        impl,
                        0,
                        0,
                        180220
                    )
                    impl.end(false)
                }
                // The sheet is emitted after the content in the same Box, so it is drawn above
                // whichever layout was chosen.
                val sheetVisible = sheetState.value as Boolean
                val label = Destinations.label(entry.destination)
                // The sheet title falls back to "Lanvomex" when the destination has no label.
                val title = label ?: "Lanvomex"
                // The navigate-up callback is rebuilt whenever navController changes instance.
                val controllerChanged = impl.changedInstance(navController)
                var onNavigateUp = impl.rememberedValue()
                if (controllerChanged || onNavigateUp === empty) {
                    onNavigateUp = NavControllerCallback(navController, 19)
                    impl.updateRememberedValue(onNavigateUp)
                }
                // The sheet is aligned bottom-centre within the box and padded by the window
                // insets.
                LanvomexScreens.LanvomexSheet(
                    sheetVisible,
                    title,
                    onNavigateUp as Function1<*, *>,
                    LayoutModifiers.insetsPadding(BoxScopeInstance.INSTANCE.align(modifier, Alignments.BottomCenter)),
                    impl,
                    0
                )
                // Closes the full-size Box node opened before the layout branches.
                impl.end(true)
                Unit
            }
        }
    }
}
