/*
 * Builds the wallpaper details UI by writing layout nodes straight into a Compose Composer. A
 * full-size black box holds a horizontal image pager, an optional bottom overlay, a dimming
 * loader, a round back button, a right-hand column of like and share controls, and a bottom column
 * with a times-set line and the apply button. All inputs come from constructor values and
 * MutableBoolState holders, and isBusy and isShareEnabled decide which loaders show, which
 * controls are enabled and whether the pager scrolls. Derived values and click handlers are cached
 * with rememberedValue and updateRememberedValue, and are rebuilt only when the keys compared just
 * before them change. Each node opens with startReusableNode and closes with end(true), and each
 * conditional branch opens its own replace group, so these begin and end calls must stay balanced
 * and in the order shown.
 */
package wallpaper

import app.analytics5.AnalyticsTracker
import applier.ApplyHelper
import arrows.ArrowIcons
import brush.Gradients
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import clicks.ActionHandler
import clicks.ClickModifiers
import functions.ActionCallback
import compose.Pager
import org.jetbrains.compose.resources.StringResource
import draw.DrawModifiers
import effects.PagerEffect
import foundation.Backgrounds
import generated.ExtraStrings
import generated.MainStrings
import graphics.ColorValue
import graphics.Shapes
import handlers.EmptyAction
import hearts.HeartIcons
import lambdas.LambdaFactory
import layout.Arrangements
import layout.BoxLayouts
import layout.BoxScopeImpl
import layout.ColumnLayouts
import layout.Paddings
import layout.Sizes
import likes.LikeHandler
import material.IconComposables
import material.MessageHostState
import material.ProgressIndicators
import material.SemanticsBlock
import app.membership.CampaignManager
import model.Wallpaper
import androidx.navigation.NavController as Navigator
import node.NodeOps
import nodes.NodeUpdates
import outlines.OutlineIcons
import pager.PagerStates
import app.theme.AppTheme
import platform.TestTags
import reactions.LikeClickAction
import kotlin.text.Strings
import runtime.ComposeOps
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer.Companion as ComposerCompanion
import runtime.MutableBoolState
import runtime.ReadableState
import scroll.ScrollerConfig
import semantics.SemanticsModifiers
import shape.CircleShapes
import shared.ListFunction
import sharing.ClipboardHelper
import sharing.ShareLauncher
import style.TextAlignment
import text.BrandIcons
import text.TextBlocks
import net.norvilor.ThemeLocals
import trailingicons.ApplyIcons
import ui.Alignments
import androidx.compose.ui.Modifier.Companion as ModifierCompanion
import ui.ModifierMaterializer
import usecase.ApplyUseCase

import kotlinx.coroutines.CoroutineScope

/**
 * Content of the wallpaper details screen: the image pager, the back button,
 * the like and share column and the apply button.
 */
class WallpaperDetailsScreen(
    val items: List<*>,
    val showPreview: Boolean,
    val initialPage: Int,
    val isLocal: Boolean,
    val loadingState: MutableBoolState,
    val showBackButton: Boolean,
    val pageScroller: ScrollerConfig,
    val analytics: AnalyticsTracker,
    val wallpaperId: String,
    val creator: Wallpaper,
    val title: String,
    val handler: Navigator,
    val imageUrl: String,
    val isBusy: MutableBoolState,
    val actions: ActionHandler,
    resources: MutableBoolState,
    val isShareEnabled: MutableBoolState,
    val description: String?,
    val isDark: Boolean,
    val likeInfo: LikeHandler,
    val likeIconTag: String,
    val likeCount: String?,
    val owner: Wallpaper,
    val coroutineScope: CoroutineScope,
    val navigator: CampaignManager,
    val sharingState: MutableBoolState,
    val isLoadingShare: MutableBoolState,
    val isApplying: MutableBoolState,
    val isRefreshing: MutableBoolState,
    val pageTitle: String,
    val shareLauncher: ShareLauncher,
    val clipboard: ClipboardHelper,
    val shareCount: String?,
    val timesSet: MessageHostState,
    val timesSetCount: String?,
    val timesSetValue: String?,
    val applyState: MutableBoolState,
    val applyAction: ApplyHelper,
    val isApplied: MutableBoolState,
    val applyUseCase: ApplyUseCase,
    val isFavourite: MutableBoolState,
    val errorMessage: String,
) : ActionCallback {

    /**
     * Narrows the MutableBoolState passed in to a read-only ReadableState; this is the value
     * handed to WallpaperPagerItem for every page.
     */
    val resources: ReadableState = resources

    /**
     * Composable-style entry point: p1 is ignored, composer must be a Composer and p3 an Int of
     * change flags, otherwise the casts throw. The method emits the whole screen and always
     * returns Unit.
     */
    override fun invoke(p1: Any?, composer: Any?, p3: Any?): Any {
        val composer = composer as Composer
        val flags = p3 as Int
        val center = Alignments.center
        val bottomCenter = Alignments.bottomCenter
        // The body runs only when skipping returns true; otherwise skipToGroupEnd keeps what was
        // emitted last time. For example, flags 16 passes 0 and false (16 and 0x11 is 16), while
        // flags 17 passes 1 and true.
        if (composer.skipping(flags and 1, (flags and 0x11) != 16)) {
            val modifier = ModifierCompanion
            val fullSize = Sizes.fillMaxSize(modifier, 1.0f)
            val black = ColorValue.black
            val rectangle = Shapes.rectangle
            // The root box fills the screen, paints black and carries the screen test tag. Its
            // top-start policy places children that do not call align at the top left, which is
            // where the back button ends up.
            val rootModifier = TestTags.testTag(Backgrounds.background(fullSize, black, rectangle), "wallpaper_details_screen")
            val rootPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false)
            // Key hash, local map and materialized modifier are gathered before the node is opened
            // and applied right after it. Every box and column below repeats this pattern.
            val rootHash = composer.compoundKeyHash.hashCode()
            val rootLocals = composer.currentLocalMap()
            val rootMaterialized = ModifierMaterializer.materialize(rootModifier, composer)
            val rootFactory = NodeOps.constructor
            composer.startReusableNode()
            // On first composition a fresh node is built from the factory; on recomposition the
            // existing node at this position is reused.
            if (composer.inserting) {
                composer.createNode(rootFactory)
            } else {
                composer.useNode()
            }
            // Measure policy, locals and key hash are written first, then initNode runs the
            // deferred apply step, and the modifier is set last. Every node below follows the same
            // order.
            ComposeOps.update(rootPolicy, NodeOps.setMeasurePolicy, composer)
            ComposeOps.update(rootLocals, NodeOps.setLocalMap, composer)
            ComposeOps.updateHash(composer, rootHash, NodeOps.setKeyHash)
            ComposeOps.initNode(composer, NodeOps.applyDeferred)
            ComposeOps.update(rootMaterialized, NodeOps.setModifier, composer)

            // Image URLs shown in the pager: every item's image in preview mode, otherwise only the current one.
            val urlsChanged = composer.changed(items) or composer.changedBoolean(showPreview)
            var cachedUrls = composer.rememberedValue()
            val empty = ComposerCompanion.Empty
            // The URL list is rebuilt when items or showPreview changed, or when nothing is stored
            // yet (Empty). It is then kept across recompositions.
            if (urlsChanged || cachedUrls === empty) {
                // Example: with showPreview true, isLocal false and three items, the list has
                // three image URLs. With isLocal true, or with preview off, it holds only
                // imageUrl. Each item must be a Wallpaper, or the cast throws.
                val urls: List<*> = if (!isLocal && showPreview) {
                    items.map { (it as Wallpaper).image.url }
                } else {
                    listOf(imageUrl)
                }
                cachedUrls = urls
                composer.updateRememberedValue(cachedUrls)
            }
            val urls = cachedUrls as List<*>
            // A movable group keyed by showPreview wraps the pager and its remembered state, so a
            // different showPreview value gives that state a different group identity. The
            // matching end is the end(false) after the pager.
            composer.startMovableGroup(-1855740928, showPreview)
            val pageCountChanged = composer.changed(urls)
            var pageCount = composer.rememberedValue()
            // The page-count provider is rebuilt only when the urls list itself changes, so the
            // pager's count follows the cached list.
            if (pageCountChanged || pageCount === empty) {
                pageCount = ListFunction(urls, 6)
                composer.updateRememberedValue(pageCount)
            }
            // The pager state starts at initialPage and asks the remembered provider for its page
            // count.
            val pagerState = PagerStates.rememberPagerState(initialPage, pageCount as () -> Any?, composer, 0, 2)
            val effectChanged = composer.changed(pagerState) or
                composer.changedBoolean(showPreview) or
                composer.changedBoolean(isLocal) or
                composer.changed(loadingState)
            var pagerEffect = composer.rememberedValue()
            // The effect lambda captures pagerState, showPreview, isLocal and loadingState, and is
            // rebuilt when any of them changes. launchedEffect receives pagerState as its key.
            if (effectChanged || pagerEffect === empty) {
                pagerEffect = PagerEffect(pagerState, showPreview, isLocal, loadingState, null)
                composer.updateRememberedValue(pagerEffect)
            }
            ComposeOps.launchedEffect(pagerState, pagerEffect as (Any?, Any?) -> Any?, composer)
            // Swiping works only in preview mode and while isBusy is false. For example,
            // showPreview true and isBusy true give false, which locks the pager on its current
            // page.
            val userScrollEnabled = showPreview && !(isBusy.value as Boolean)
            val flingBehavior = com.bumptech.glide.e_2.y(pagerState, null, composer, 24576, 14)
            val pagerModifier = Sizes.fillMaxSize(modifier, 1.0f)
            // The page content is a remembered lambda wrapping WallpaperPagerItem with the URL
            // list, isLocal, pagerState, actions and the read-only resources. It draws each page.
            val pageContent = LambdaFactory.rememberLambda(
                922591522,
                WallpaperPagerItem(urls, isLocal, pagerState, actions, resources),
                composer,
            )
            // The pager fills the root box and receives the pager state, the fling behaviour, the
            // scroll flag and the page content built above.
            Pager.horizontalPager(
                pagerState, pagerModifier, null, null, 1, 0.0f, null, flingBehavior, userScrollEnabled,
                null, null, null, null, pageContent, composer, 24624, 24576, 15980,
            )
            composer.end(false)

            val boxScope = BoxScopeImpl.instance
            // With showBackButton true, PreviewOverlay is placed across the full width at the
            // bottom centre and given pageScroller. The back button drawn later does not depend on
            // this flag.
            if (showBackButton) {
                composer.startReplaceGroup(-1691785700)
                // The dismiss callback has no keys, so it is created once for this slot and reused
                // on every recomposition.
                var dismiss = composer.rememberedValue()
                if (dismiss === empty) {
                    dismiss = EmptyAction(13)
                    composer.updateRememberedValue(dismiss)
                }
                val overlayModifier = Sizes.fillMaxWidth(boxScope.align(modifier, bottomCenter), 1.0f)
                    .then(DrawModifiers.layer(modifier, 0.0f))
                PreviewOverlay.show(pageScroller, dismiss as () -> Any?, overlayModifier, composer, 56)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1691439740)
                composer.end(false)
            }

            // Full-screen loader while busy, or while sharing from the overlay.
            val busy = isBusy.value as Boolean
            // The loader is skipped unless isBusy is true, or showBackButton and isShareEnabled
            // are both true. For example, busy false, showBackButton true and isShareEnabled true
            // shows it, while showBackButton false with busy false hides it.
            if (!busy && (!showBackButton || !(isShareEnabled.value as Boolean))) {
                composer.startReplaceGroup(-1690819740)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1691361744)
                // A full-size 55% black scrim sits over the pager and centres a circular loader in
                // the theme's loader colour.
                val scrimModifier = Backgrounds.background(
                    Sizes.fillMaxSize(modifier, 1.0f),
                    ColorValue.withAlpha(ColorValue.black, 0.55f),
                    rectangle,
                )
                val scrimPolicy = BoxLayouts.measurePolicy(center, false)
                val scrimHash = composer.compoundKeyHash.hashCode()
                val scrimLocals = composer.currentLocalMap()
                val scrimMaterialized = ModifierMaterializer.materialize(scrimModifier, composer)
                val scrimFactory = NodeOps.constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(scrimFactory)
                } else {
                    composer.useNode()
                }
                ComposeOps.update(scrimPolicy, NodeOps.setMeasurePolicy, composer)
                ComposeOps.update(scrimLocals, NodeOps.setLocalMap, composer)
                ComposeOps.updateHash(composer, scrimHash, NodeOps.setKeyHash)
                ComposeOps.initNode(composer, NodeOps.applyDeferred)
                ComposeOps.update(scrimMaterialized, NodeOps.setModifier, composer)
                // The consumed theme value is only cast and then dropped; the loader colour is
                // read from AppTheme.colors.
                composer.consume(ThemeLocals.localTheme) as AppTheme
                val loaderColor = AppTheme.colors.loaderColor
                ProgressIndicators.circular(
                    TestTags.testTag(modifier, "wallpaper_details_screen_loader"),
                    loaderColor, 4f, 0L, 0, 0.0f, composer, 390, 56,
                )
                // end(true) closes the scrim node and end(false) closes its replace group.
                composer.end(true)
                composer.end(false)
            }

            // The back button sits below the status bar, inset 12 from the start and 8 from the
            // top, and is 36 square on a 40% black circle.
            val backModifier = Sizes.size(Paddings.paddingDefault(Paddings.statusBarsPadding(modifier), 12f, 8f, 0.0f, 0.0f, 12), 36f)
            val backBackground = Backgrounds.background(backModifier, ColorValue.withAlpha(ColorValue.black, 0.4f), CircleShapes.circle)
            // The back click handler is rebuilt only when analytics, wallpaperId, creator, title
            // or handler changes, matching what BackClickHandler receives.
            val backChanged = composer.changedInstance(analytics) or
                composer.changed(wallpaperId) or
                composer.changedInstance(creator) or
                composer.changed(title) or
                composer.changedInstance(handler)
            var backClick = composer.rememberedValue()
            if (backChanged || backClick === empty) {
                backClick = BackClickHandler(analytics, handler, creator, title, wallpaperId, 1)
                composer.updateRememberedValue(backClick)
            }
            val backButtonModifier = TestTags.testTag(
                ClickModifiers.clickable(backBackground, null, false, backClick as () -> Any?, composer, 0, 15),
                "wallpaper_details_back_button",
            )
            val backPolicy = BoxLayouts.measurePolicy(center, false)
            val backHash = composer.compoundKeyHash.hashCode()
            val backLocals = composer.currentLocalMap()
            val backMaterialized = ModifierMaterializer.materialize(backButtonModifier, composer)
            // The factory and node setters are held in locals so every later node reuses the same
            // references.
            val factory = NodeOps.constructor
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeOps.setMeasurePolicy
            ComposeOps.update(backPolicy, setMeasurePolicy, composer)
            val setLocalMap = NodeOps.setLocalMap
            ComposeOps.update(backLocals, setLocalMap, composer)
            val setKeyHash = NodeOps.setKeyHash
            ComposeOps.updateHash(composer, backHash, setKeyHash)
            val applyDeferred = NodeOps.applyDeferred
            ComposeOps.initNode(composer, applyDeferred)
            val setModifier = NodeOps.setModifier
            ComposeOps.update(backMaterialized, setModifier, composer)
            // A 20-size white arrow icon with the content description "Back" is centred in the
            // circle.
            val backIcon = ArrowIcons.back()
            val white = ColorValue.white
            val iconSize = 20f
            IconComposables.icon(
                backIcon, "Back",
                TestTags.testTag(Sizes.size(modifier, iconSize), "wallpaper_details_screen_ic_back"),
                white, composer, 3504, 0,
            )
            // Closes the back button box.
            composer.end(true)

            // Like and share column on the right side.
            val statsAlign = boxScope.align(modifier, Alignments.bottomEnd)
            val padding16 = 16f
            // The stats column is aligned bottom-end and padded 16 on the start, top and end sides
            // and 120 at the bottom. Its children are spaced 24 apart and centred horizontally.
            val statsModifier = Paddings.padding(statsAlign, padding16, padding16, padding16, 120f)
            val spacing24 = 24f
            val statsArrangement = Arrangements.spacedBy(spacing24)
            val centerHorizontally = Alignments.centerHorizontally
            val statsPolicy = ColumnLayouts.measurePolicy(statsArrangement, centerHorizontally, composer, 54)
            val statsHash = composer.compoundKeyHash.hashCode()
            val statsLocals = composer.currentLocalMap()
            val statsMaterialized = ModifierMaterializer.materialize(statsModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeOps.update(statsPolicy, setMeasurePolicy, composer)
            ComposeOps.update(statsLocals, setLocalMap, composer)
            // This single call takes the place of the updateHash and initNode pair used for the
            // earlier nodes, receiving both setKeyHash and applyDeferred.
            NodeUpdates.setKeyHash(statsHash, composer, setKeyHash, composer, applyDeferred)
            ComposeOps.update(statsMaterialized, setModifier, composer)
            val emptyText = ""
            val description = this.description
            // The like block appears only for a non-null, non-blank description. For example, a
            // description of "  " yields an empty replace group with no heart and no count.
            if (description != null && !description.isBlank()) {
                composer.startReplaceGroup(-1363173814)
                val likePolicy = ColumnLayouts.measurePolicy(Arrangements.spacedBy(4f), centerHorizontally, composer, 54)
                val likeHash = composer.compoundKeyHash.hashCode()
                val likeLocals = composer.currentLocalMap()
                val likeMaterialized = ModifierMaterializer.materialize(modifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeOps.update(likePolicy, setMeasurePolicy, composer)
                ComposeOps.update(likeLocals, setLocalMap, composer)
                NodeUpdates.setKeyHash(likeHash, composer, setKeyHash, composer, applyDeferred)
                ComposeOps.update(likeMaterialized, setModifier, composer)
                // The liked flag comes from isDark. True picks the filled heart, likedLabel and
                // DetailsColors.liked; false picks the outline heart, likeLabel and white.
                val liked = isDark
                val likeIcon = if (liked) HeartIcons.filled() else OutlineIcons.heart()
                val likeLabel = Strings.stringResource(
                    if (liked) MainStrings.likedLabel.value as StringResource else MainStrings.likeLabel.value as StringResource,
                    composer,
                )
                val likeColor = if (liked) DetailsColors.liked else white
                val likeIconModifier = Sizes.size(modifier, spacing24)
                // The semantics block has no keys, so it is built once and reused.
                var likeSemantics = composer.rememberedValue()
                if (likeSemantics === empty) {
                    likeSemantics = SemanticsBlock(23)
                    composer.updateRememberedValue(likeSemantics)
                }
                val likeModifier = SemanticsModifiers.semantics(likeIconModifier, false, likeSemantics as (Any?) -> Any?)
                // The keys match the values LikeClickAction captures, including liked, so a
                // toggled like state rebuilds the handler with the new flag.
                val likeChanged = composer.changedInstance(analytics) or
                    composer.changed(wallpaperId) or
                    composer.changedInstance(creator) or
                    composer.changed(title) or
                    composer.changedBoolean(liked) or
                    composer.changedInstance(likeInfo) or
                    composer.changed(likeIconTag)
                var likeClick = composer.rememberedValue()
                if (likeChanged || likeClick === empty) {
                    likeClick = LikeClickAction(analytics, liked, likeInfo, likeIconTag, creator, title, wallpaperId)
                    composer.updateRememberedValue(likeClick)
                }
                IconComposables.icon(
                    likeIcon, likeLabel,
                    TestTags.testTag(
                        ClickModifiers.clickable(likeModifier, null, false, likeClick as () -> Any?, composer, 0, 15),
                        "wallpaper_details_screen_like_icon",
                    ),
                    likeColor, composer, 0, 0,
                )
                // A null likeCount becomes an empty string, so the count text node is always
                // emitted inside the like column.
                var likeCountText = likeCount
                if (likeCountText == null) {
                    likeCountText = ""
                }
                val likeCountModifier = TestTags.testTag(modifier, "wallpaper_details_screen_like_count")
                var likeCountSemantics = composer.rememberedValue()
                if (likeCountSemantics === empty) {
                    likeCountSemantics = SemanticsBlock(24)
                    composer.updateRememberedValue(likeCountSemantics)
                }
                TextBlocks.text(
                    likeCountText, null, likeCountSemantics as (Any?) -> Any?, likeCountModifier, white,
                    null, 0, false, 0, 0, null, composer, 28032, 0, 2018,
                )
                // end(true) closes the like column node and end(false) closes its replace group.
                composer.end(true)
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1361140338)
                composer.end(false)
            }

            // A nested column spaced 6 apart holds the share button and its count.
            val sharePolicy = ColumnLayouts.measurePolicy(Arrangements.spacedBy(6f), centerHorizontally, composer, 54)
            val shareColumnHash = composer.compoundKeyHash.hashCode()
            val shareColumnLocals = composer.currentLocalMap()
            val shareColumnMaterialized = ModifierMaterializer.materialize(modifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeOps.update(sharePolicy, setMeasurePolicy, composer)
            ComposeOps.update(shareColumnLocals, setLocalMap, composer)
            NodeUpdates.setKeyHash(shareColumnHash, composer, setKeyHash, composer, applyDeferred)
            ComposeOps.update(shareColumnMaterialized, setModifier, composer)
            val size32 = 32f
            val shareButtonSize = Sizes.size(modifier, size32)
            // The share button is clickable only while isShareEnabled is false. While it is true,
            // the click is disabled and the box shows a small loader instead of the icon.
            val shareEnabled = !(isShareEnabled.value as Boolean)
            // The keys cover the values passed to ShareAction. Keep
            // the two lists in step when changing what the action captures.
            val shareChanged = composer.changedInstance(items) or
                composer.changedInt(initialPage) or
                composer.changedInstance(analytics) or
                composer.changed(wallpaperId) or
                composer.changedInstance(creator) or
                composer.changed(title) or
                composer.changedBoolean(showBackButton) or
                composer.changedBoolean(isLocal) or
                composer.changedBoolean(showPreview) or
                composer.changedInstance(owner) or
                composer.changedInstance(coroutineScope) or
                composer.changedInstance(navigator) or
                composer.changed(sharingState) or
                composer.changed(isLoadingShare) or
                composer.changed(isApplying) or
                composer.changed(isRefreshing) or
                composer.changedInstance(handler) or
                composer.changed(pageTitle) or
                composer.changedInstance(shareLauncher) or
                composer.changedInstance(pageScroller) or
                composer.changedInstance(clipboard) or
                composer.changed(isShareEnabled) or
                composer.changedInstance(timesSet)
            var shareClick = composer.rememberedValue()
            // A new ShareAction is built when any listed key changes or when nothing has been
            // stored yet; otherwise the cached instance is reused.
            if (shareChanged || shareClick === empty) {
                shareClick = ShareAction(
                    items, initialPage, analytics, title, showBackButton, isLocal, showPreview, owner,
                    coroutineScope, isShareEnabled, creator, wallpaperId, navigator, sharingState,
                    isLoadingShare, isApplying, handler, isRefreshing, pageTitle, shareLauncher,
                    pageScroller, clipboard, timesSet,
                )
                composer.updateRememberedValue(shareClick)
            }
            val shareModifier = TestTags.testTag(
                ClickModifiers.clickable(shareButtonSize, null, shareEnabled, shareClick as () -> Any?, composer, 6, 11),
                "wallpaper_details_share_cta",
            )
            val shareBoxPolicy = BoxLayouts.measurePolicy(center, false)
            val shareBoxHash = composer.compoundKeyHash.hashCode()
            val shareBoxLocals = composer.currentLocalMap()
            val shareBoxMaterialized = ModifierMaterializer.materialize(shareModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeOps.update(shareBoxPolicy, setMeasurePolicy, composer)
            ComposeOps.update(shareBoxLocals, setLocalMap, composer)
            NodeUpdates.setKeyHash(shareBoxHash, composer, setKeyHash, composer, applyDeferred)
            ComposeOps.update(shareBoxMaterialized, setModifier, composer)
            // The loader is 20 in size with a stroke of 2 in the theme's button loader colour. The
            // WhatsApp icon in the other branch is 24.
            if (isShareEnabled.value as Boolean) {
                composer.startReplaceGroup(-465666049)
                composer.consume(ThemeLocals.localTheme) as AppTheme
                val buttonLoaderColor = AppTheme.colors.buttonLoaderColor
                ProgressIndicators.circular(
                    TestTags.testTag(Sizes.size(modifier, iconSize), "wallpaper_details_screen_loader_2"),
                    buttonLoaderColor, 2f, 0L, 0, 0.0f, composer, 390, 56,
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-465332489)
                BrandIcons.whatsApp(null, spacing24, "Share on WhatsApp", composer, 432, 1)
                composer.end(false)
            }
            // Closes the share button box, leaving the share column open for the count.
            composer.end(true)
            val shareCountText = shareCount
            // The share count text is emitted only when shareCount is non-null and not blank.
            if (shareCountText != null && !shareCountText.isBlank()) {
                composer.startReplaceGroup(-1420693046)
                val shareCountModifier = TestTags.testTag(modifier, "wallpaper_details_screen_share_count")
                var shareCountSemantics = composer.rememberedValue()
                if (shareCountSemantics === empty) {
                    shareCountSemantics = SemanticsBlock(25)
                    composer.updateRememberedValue(shareCountSemantics)
                }
                TextBlocks.text(
                    shareCountText, null, shareCountSemantics as (Any?) -> Any?, shareCountModifier, white,
                    null, 0, false, 0, 0, null, composer, 28032, 0, 2018,
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(-1420381000)
                composer.end(false)
            }
            // The first end(true) closes the share column and the second closes the stats column.
            composer.end(true)
            composer.end(true)

            // Bottom area with a gradient scrim, the times-set text and the apply button.
            val bottomModifier = Sizes.fillMaxWidth(boxScope.align(modifier, bottomCenter), 1.0f)
            // The vertical gradient runs from transparent at 0 to 70% black at 0.34, which darkens
            // the lower part of the bottom area behind its text and button.
            val colorStops = arrayOf<Pair<*, *>>(
                Pair(0.0f, ColorValue(ColorValue.transparent)),
                Pair(0.34f, ColorValue(ColorValue.withAlpha(ColorValue.black, 0.7f))),
            )
            // The gradient is painted before the padding (16, 24, 16, 32) is applied, so it also
            // covers the padded edges.
            val gradientModifier = Paddings.padding(
                Backgrounds.gradientBackground(bottomModifier, Gradients.verticalGradient(colorStops, 0.0f, 0.0f, 14), null, 6),
                padding16, spacing24, padding16, size32,
            )
            val bottomPolicy = ColumnLayouts.measurePolicy(Arrangements.spacedBy(10f), centerHorizontally, composer, 54)
            val bottomHash = composer.compoundKeyHash.hashCode()
            val bottomLocals = composer.currentLocalMap()
            val bottomMaterialized = ModifierMaterializer.materialize(gradientModifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeOps.update(bottomPolicy, setMeasurePolicy, composer)
            ComposeOps.update(bottomLocals, setLocalMap, composer)
            NodeUpdates.setKeyHash(bottomHash, composer, setKeyHash, composer, applyDeferred)
            ComposeOps.update(bottomMaterialized, setModifier, composer)
            val timesSetCount = this.timesSetCount
            // The line is gated on timesSetCount but formatted with timesSetValue; a null
            // timesSetValue is passed as an empty string. For example, timesSetCount "12" with
            // timesSetValue null still shows the label, with an empty argument.
            if (timesSetCount != null && !timesSetCount.isBlank()) {
                composer.startReplaceGroup(1774471174)
                val timesSetLabel = MainStrings.timesSetLabel.value as StringResource
                val formatArg = timesSetValue
                val timesSetText = Strings.stringResourceWithArgs(
                    timesSetLabel,
                    arrayOf<Any?>(formatArg ?: emptyText),
                    composer,
                )
                val timesSetColor = ColorValue.withAlpha(white, 0.7f)
                val timesSetModifier = TestTags.testTag(Sizes.fillMaxWidth(modifier, 1.0f), "wallpaper_details_screen_times_set")
                var timesSetSemantics = composer.rememberedValue()
                if (timesSetSemantics === empty) {
                    timesSetSemantics = SemanticsBlock(26)
                    composer.updateRememberedValue(timesSetSemantics)
                }
                TextBlocks.text(
                    timesSetText, null, timesSetSemantics as (Any?) -> Any?, timesSetModifier, timesSetColor,
                    TextAlignment(3), 0, false, 0, 0, null, composer, 28032, 0, 1986,
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(1774905143)
                composer.end(false)
            }
            val applyLabel = Strings.stringResource(ExtraStrings.applyLabel.value as StringResource, composer)
            val iconPosition = ButtonContent.IconTrailing
            val applyIcon = ApplyIcons.trailing()
            val buttonSize = ButtonSizeDp.XL_56
            // The apply button shows its loading state while isBusy is true. It is enabled only
            // when neither isBusy nor isShareEnabled is true; for example, isBusy false and
            // isShareEnabled true give disabled but not loading.
            val applyLoading = isBusy.value as Boolean
            val applyEnabled = !(isBusy.value as Boolean) && !(isShareEnabled.value as Boolean)
            val applyModifier = TestTags.testTag(Sizes.fillMaxWidth(modifier, 1.0f), "wallpaper_details_apply_cta")
            // As with the share action, keep these keys in step with the values
            // ApplyWallpaperAction captures.
            val applyChanged = composer.changedInstance(items) or
                composer.changedInt(initialPage) or
                composer.changedInstance(analytics) or
                composer.changed(wallpaperId) or
                composer.changedInstance(creator) or
                composer.changed(title) or
                composer.changedInstance(coroutineScope) or
                composer.changedInstance(navigator) or
                composer.changed(sharingState) or
                composer.changed(isLoadingShare) or
                composer.changed(isRefreshing) or
                composer.changedInstance(handler) or
                composer.changed(applyState) or
                composer.changedInstance(applyAction) or
                composer.changed(isApplied) or
                composer.changedInstance(applyUseCase) or
                composer.changedBoolean(isLocal) or
                composer.changed(isFavourite) or
                composer.changed(errorMessage) or
                composer.changed(isBusy) or
                composer.changedInstance(timesSet)
            var applyClick = composer.rememberedValue()
            // A new ApplyWallpaperAction is built when any listed key changes or when nothing has
            // been stored yet; otherwise the cached instance is reused.
            if (applyChanged || applyClick === empty) {
                applyClick = ApplyWallpaperAction(
                    items, initialPage, analytics, title, coroutineScope, creator, wallpaperId, isBusy,
                    navigator, sharingState, isLoadingShare, handler, isRefreshing, applyState, applyAction,
                    isApplied, applyUseCase, isLocal, isFavourite, timesSet, errorMessage,
                )
                composer.updateRememberedValue(applyClick)
            }
            org.slf4j.helpers.q_2.h(
                applyLabel, applyClick as () -> Any?, applyModifier, null, buttonSize, iconPosition, applyIcon,
                null, applyEnabled, applyLoading, null, null, null, composer, 221568, 0, 15496,
            )
            // The first end(true) closes the bottom column and the second closes the root box
            // opened at the top.
            composer.end(true)
            composer.end(true)
        } else {
            // When skipping, the previously emitted nodes and remembered values stay as they were.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
