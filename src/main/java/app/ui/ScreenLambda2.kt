/*
 * Packs many small callbacks into one three-argument function: the constructor's selector picks
 * which body invoke runs, and the single captured value is cast to whatever that body needs. The
 * bodies fall into three groups: composable content that takes a composer in p2 and changed flags
 * in p3, layout measure blocks that take a MeasureScope, Measurable and Constraints, and plain
 * callbacks for unlocking, releasing permits, moving a text selection, building a navigation
 * route, recording offsets and sending analytics. Selectors 0 and 1 work as a pair: selector 0
 * keeps a MinSizeCache during composition and installs a new instance with selector 1 as the
 * layout block that reads it while measuring. Callers must pair each selector with a captured
 * value and arguments of the types its branch casts to, since any mismatch fails at the cast.
 */
package app.ui

import alignment.TextAlignment
import analytics.AnalyticsImpl
import anim.SharedCalls
import arrange.Arrangements
import arrange.BoxScopeImpl
import arrange.Boxes
import arrange.Columns
import arrange.ConstraintsScope
import arrange.Rows
import arrange.Sizing
import arrange.Spacing
import astro.ColorSpecs
import astro.ConsultationCard
import astro.ConsultationCardKt
import astro.ConsultationLambdas
import astro.CardPoint
import astro.Icons
import astro.TextSpec
import background.Backgrounds
import banner.BannerKt
import brushes.Brushes
import catalog.CatalogLambdas
import categories.CategorySheet
import teltaza.TeltazaLambdas
import teltaza.FaqItem
import colorparse.ColorParsing
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import com.fennevia.MainApplication
import commonui.Cards
import org.jetbrains.compose.resources.StringResource
import draw.DrawModifiers
import events.UpcomingEventsKt
import faq.FaqState
import font.FontResolver
import androidx.compose.ui.text.font.FontWeight
import functions.TriFunction
import geometry.Offset
import androidx.compose.ui.geometry.Rect
import gestures.Orientation
import graphics.Colors
import graphics.Graphics
import groups.OutlinedGroups
import images.RemoteImage
import androidx.compose.ui.text.input.TextFieldValue
import layout.ContentScales
import layout.LayoutModifiers
import androidx.compose.ui.layout.Measurable
import layout.MeasureScope
import listing.ListInsets
import locking.LockWaiter
import locking.OwnedMutex
import locking.Permits
import magnifier.MagnifierLambdas
import maps.MapHelpers
import metrics.MetricType
import monthui.MonthLambdas
import androidx.navigation.CollectionNavType
import androidx.navigation.NavType
import node.NodeOps
import numbers.Rounding
import lanvomex.CompleteLanvomexState
import panchangdetails.LanvomexDetailsKt
import partner.PartnerKt
import paywall.SkuClickHandler
import paywall.SkuViewHandler
import placing.PlaceLambdas
import platform.CompositionLocals
import platform.Inspectors
import platform.TestTags
import puja.BannerItem
import puja.CardItem
import puja.DividerItem
import puja.GlideItem
import puja.ImageItem
import puja.PartnerItem
import puja.SectionItem
import pujaui.FaqLambdas
import pujaui.RatingLambdas
import pujaui.SectionKt
import ranges.Ranges
import resources.ResourceReader
import routes.ParamKind
import runtime.ComposeHelpers
import runtime.ComposerDefaults
import androidx.compose.runtime.ComposerImpl
import runtime.MutableIntStateImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import sdui.BubbleConfig
import sdui.HeaderConfig
import sduiui.HeaderTextKt
import sduiui.RichTextKt
import selection.SelectionLambdas
import androidx.compose.foundation.text.selection.SelectionManager
import kotlinx.serialization.KSerializer as Serializer
import shapes.Shapes
import sheetlambdas.SheetLambdas
import sku.SkuItem
import snapshot.StateMap
import strings.StringResources
import tabfx.TabLambdas
import tabs.TabAlignment
import tabs.TabIndicatorState
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.ui.text.TextStyle
import app.sharecard.TextStyles
import androidx.compose.foundation.text.input.TextFieldState
import text.AppText
import theme.Palette
import app.theme.ThemeColors
import net.norvilor.ThemeLocals
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import unit.ConstraintsBuilder
import androidx.compose.ui.unit.Density
import unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import unit.PackedSize
import unit.Preconditions

// The selector picks which of the lambda bodies below runs; captured is its single captured value.
class ScreenLambda2(@JvmField val captured: Any?, @JvmField val selector: Int) : TriFunction {

    /**
     * Creates the selector-3 instance, whose invoke clears the captured mutex's owner and then
     * unlocks it.
     */
    constructor(mutex: OwnedMutex, waiter: LockWaiter) : this(mutex, 3)

    /**
     * Measure block for selector 20: sizes the child from the captured rectangle's width and
     * height, rounded to whole pixels, and reports that same size for the layout. For a rect from
     * left 10 to right 50 and from top 0 to bottom 20, the width is 40 and the height is 20.
     */
    private fun measure(p1: Any?, p2: Any?, p3: Any?): Any? {
        val rect = captured as Rect
        val scope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val width = Rounding.roundToInt(rect.right - rect.left)
        val height = Rounding.roundToInt(rect.bottom - rect.top)
        // A rectangle whose right edge lies left of its left edge, or whose bottom lies above its
        // top, gives a negative size and is rejected here before anything is measured.
        if (!((height >= 0) and (width >= 0))) {
            Preconditions.throwIllegalArgument("width and height must be >= 0")
        }
        // The child receives constraints built only from the rect's size, with each rounded
        // dimension passed twice to ConstraintsBuilder.create; the incoming constraints in p3 are
        // never read.
        val placeable = measurable.measure(ConstraintsBuilder.create(width, width, height, height))
        // Placement is delegated to PlaceLambdas variant 10, which receives both the placeable and
        // the rect.
        return MeasureScope.layoutDefault(scope, width, height, PlaceLambdas(10, placeable, rect))
    }

    /**
     * Content lambda for selector 21: draws the tab row indicator for the tab whose index is held
     * in the captured int state. p1 is the list of tab positions, p2 the composer and p3 the
     * changed flags.
     */
    private fun TabIndicatorItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val selectedIndex = captured as MutableIntStateImpl
        val tabPositions = p1 as List<*>
        var changed = p3 as Int
        // When the flag bits for the tab list are still unset, they are filled in from the
        // composer: 4 if the list differs from the last composition, 2 if it does not. The result
        // feeds the skip test below.
        if ((changed and 6) == 0) {
            changed = changed or (if ((p2 as ComposerImpl).changed(tabPositions)) 4 else 2)
        }
        val composer = p2 as ComposerImpl
        // The body runs unless the flags show nothing changed and the composer allows skipping; in
        // that case the whole group is skipped and the previous indicator stays as it was.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            val defaults = TabRowDefaults.INSTANCE
            // An index outside tabPositions throws from List.get, so the state must stay below the
            // number of tabs.
            val position = tabPositions[selectedIndex.readIntValue()] as TabPosition
            val noInfo = Inspectors.NoInfo
            val offsetFactory = TabLambdas(position, 4)
            // TabLambdas variant 4 receives the selected TabPosition and produces the modifier
            // that moves the indicator to it; composed defers building that modifier until it is
            // materialized.
            val indicatorModifier = ComposedModifiers.composed(EmptyModifier.INSTANCE, noInfo, offsetFactory)
            defaults.Indicator(0.0f, 384, 2, Graphics.color(4293418268L), indicatorModifier, composer)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Content lambda for selector 22: passes the captured item's image to com.bumptech.glide.b_2.h
     * with no modifier, behind the same skip test as the other item lambdas.
     */
    private fun GlideImageItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val item = captured as GlideItem
        val changed = p3 as Int
        val composer = p2 as ComposerImpl
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            com.bumptech.glide.b_2.h(item.image, null, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Content lambda for selector 23: draws a full-width horizontal rule whose height and color
     * come from the captured divider.
     */
    private fun titleSectionItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val divider = (captured as DividerItem).divider
        val changed = p3 as Int
        val composer = p2 as ComposerImpl
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val thickness = divider.thickness
            // A thickness below 1 is raised to 1 so the rule never collapses: a thickness of 0 or
            // -3 gives a height of 1, while 4 stays 4.
            val height = (if (thickness >= 1) thickness else 1).toFloat()
            // Only the first entry of the color's values is checked; a missing color, an empty
            // list or a blank first entry all use the default color without calling the parser.
            val firstValue = divider.color?.values?.firstOrNull() as String?
            val color = if (firstValue != null && !firstValue.isBlank()) {
                ColorParsing.colorOrDefault(divider.color, Graphics.color(4294178038L))
            } else {
                Graphics.color(4294178038L)
            }
            Spacing.Spacer(
                Backgrounds.background(
                    Sizing.height(Sizing.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), height),
                    color,
                    Graphics.RectangleShape
                ),
                composer
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Content lambda for selector 24: renders the captured item's banner at full width.
     */
    private fun bannerItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val item = captured as BannerItem
        val changed = p3 as Int
        val composer = p2 as ComposerImpl
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            BannerKt.Banner(item.banner, Sizing.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), composer, 48)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Content lambda for selector 25: renders the captured item's partner card at full width.
     */
    private fun partnerCardItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val item = captured as PartnerItem
        val changed = p3 as Int
        val composer = p2 as ComposerImpl
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            PartnerKt.PartnerCard(item.partner, Sizing.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), composer, 48)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Content lambda for selector 26: renders the header's title over its parsed background color,
     * full width with padding values 16 and 12.
     */
    private fun SkuHeaderItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val header = captured as HeaderConfig
        val changed = p3 as Int
        val composer = p2 as ComposerImpl
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            val title = header.title
            // A missing title or title text becomes an empty string, so the header still shows its
            // background.
            val text = title?.text
            HeaderTextKt.HeaderText(
                text ?: "",
                ColorParsing.colorOrDefault(header.background, Graphics.color(4294401570L)),
                Spacing.paddingSymmetric(Sizing.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), 16f, 12f),
                composer,
                384,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Content lambda for selector 27: passes the captured item's image and a full-width modifier
     * to com.bumptech.glide.c_2.i.
     */
    private fun AstroImageItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val item = captured as ImageItem
        val changed = p3 as Int
        val composer = p2 as ComposerImpl
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            com.bumptech.glide.c_2.i(item.image, Sizing.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), composer, 48)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Content lambda for selector 28: renders the captured item's card section at full width.
     */
    private fun CardImageItem(p1: Any?, p2: Any?, p3: Any?): Any {
        val item = captured as CardItem
        val changed = p3 as Int
        val composer = p2 as ComposerImpl
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            Cards.CardSection(item.card, Sizing.fillMaxWidth(EmptyModifier.INSTANCE, 1.0f), composer, 48)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Every branch casts captured and p1 to p3 to the types it needs, so an instance paired with
     * the wrong values fails with ClassCastException at the first cast. Content branches return
     * Unit, measure branches return the layout result, branch 5 returns a Boolean, branch 12
     * returns whatever handleEvent returns, and branches 0 and 11 return what
     * LayoutModifiers.layout and ComposedModifiers.composed build.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // This is the marker every remember block below compares against by identity: a slot still
        // holding it has never been written, so its value is computed and stored there the first
        // time.
        val empty = ComposerDefaults.Empty
        val base = EmptyModifier.INSTANCE
        return when (selector) {
            0 -> {
                // Selector 0 runs during composition, with p2 as the composer, and builds a
                // modifier that gives its content a minimum size derived from the captured text
                // style.
                val textStyle = captured as TextStyle
                val composer = p2 as ComposerImpl
                // All remember slots and the cache below live inside this replace group, so they
                // must be read in the same order on every composition or each slot would hand back
                // another slot's value.
                composer.startReplaceGroup(1582736677)
                val localDensity = composer.consume(CompositionLocals.LocalDensity) as Density
                val localFontFamilyResolver = composer.consume(CompositionLocals.LocalFontFamilyResolver) as FontResolver
                val localLayoutDirection = composer.consume(CompositionLocals.LocalLayoutDirection) as LayoutDirection
                // The merged style is recomputed only when the style or the ordinal of the layout
                // direction changes; density and the font resolver are not keys for this slot.
                val styleChanged = composer.changed(textStyle) or composer.changedInt(localLayoutDirection.ordinal)
                var mergedValue = composer.rememberedValue()
                if (styleChanged || mergedValue === empty) {
                    mergedValue = TextStyles.resolveDefaults(textStyle, localLayoutDirection)
                    composer.updateRememberedValue(mergedValue)
                }
                val mergedStyle = mergedValue as TextStyle
                val fontChanged = composer.changed(localFontFamilyResolver) or composer.changed(mergedStyle)
                var typefaceValue = composer.rememberedValue()
                // Missing span values fall back before resolving: FontWeight.Normal for a null
                // weight, 0 for a null style and 65535 for a null synthesis.
                if (fontChanged || typefaceValue === empty) {
                    val spanStyle = mergedStyle.spanStyle
                    typefaceValue = localFontFamilyResolver.resolve(
                        spanStyle.fontFamily,
                        spanStyle.fontWeight ?: FontWeight.Normal,
                        spanStyle.fontStyle?.value ?: 0,
                        spanStyle.fontSynthesis?.value ?: 65535
                    )
                    composer.updateRememberedValue(typefaceValue)
                }
                // The resolver's result is kept as a State, and its value is read both when the
                // cache is first filled and again on every later composition.
                val resolvedState = typefaceValue as State
                var cacheValue = composer.rememberedValue()
                // The cache record is created once per slot and then kept; later compositions
                // update its fields in place instead of replacing it.
                if (cacheValue === empty) {
                    val typeface = resolvedState.value
                    val cache = MinSizeCache()
                    cacheValue = cache
                    cache.layoutDirection = localLayoutDirection
                    cache.density = localDensity
                    cache.fontFamilyResolver = localFontFamilyResolver
                    cache.resolvedStyle = textStyle
                    cache.typeface = typeface
                    cache.intrinsicsVersion = TextSizing.computeMinSize(textStyle, localDensity, localFontFamilyResolver)
                    composer.updateRememberedValue(cacheValue)
                }
                val lastResult = cacheValue as MinSizeCache
                val currentTypeface = resolvedState.value
                // Any difference in direction, density, resolver, merged style or typeface
                // refreshes every field and recomputes the minimum size, so intrinsicsVersion
                // always matches the inputs stored beside it. The direction is compared by
                // identity, the rest by equality.
                if (localLayoutDirection !== lastResult.layoutDirection || localDensity != lastResult.density ||
                    localFontFamilyResolver != lastResult.fontFamilyResolver ||
                    mergedStyle != lastResult.resolvedStyle || currentTypeface != lastResult.typeface
                ) {
                    lastResult.layoutDirection = localLayoutDirection
                    lastResult.density = localDensity
                    lastResult.fontFamilyResolver = localFontFamilyResolver
                    lastResult.resolvedStyle = mergedStyle
                    lastResult.typeface = currentTypeface
                    lastResult.intrinsicsVersion = TextSizing.computeMinSize(mergedStyle, localDensity, localFontFamilyResolver)
                }
                // Because the cache instance stays the same after in-place updates, the selector-1
                // measure block is normally built once and then reads the latest intrinsicsVersion
                // each time it measures.
                val cacheChanged = composer.changedInstance(lastResult)
                var measureValue = composer.rememberedValue()
                if (cacheChanged || measureValue === empty) {
                    measureValue = ScreenLambda2(lastResult, 1)
                    composer.updateRememberedValue(measureValue)
                }
                // The selector-1 block is attached as a layout modifier on an empty chain, so the
                // result holds only this sizing step.
                val result = LayoutModifiers.layout(base, measureValue as TriFunction)
                composer.end(false)
                result
            }
            1 -> {
                // Selector 1 is the measure block built by selector 0: it raises the child's
                // minimum width and height to the cached minimum size while staying inside the
                // incoming constraints.
                val cache = captured as MinSizeCache
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                // The cached minimum size packs the width into the high and the height into the low 32 bits.
                val minSize = cache.intrinsicsVersion
                val value = constraints.value
                val minWidth = Constraints.minWidth(value)
                val current = constraints.value
                // Each cached dimension is coerced into the incoming min-to-max range before it
                // becomes the new minimum. With a cached size of 120 by 40, an incoming width
                // range of 0 to 100 and an incoming height range of 50 to 200, the child is
                // measured with a minimum width of 100 and a minimum height of 50.
                val placeable = measurable.measure(
                    Constraints.copyDefault(
                        value,
                        Ranges.coerceIn((minSize shr 32).toInt(), minWidth, Constraints.maxWidth(current)),
                        0,
                        Ranges.coerceIn((minSize and 0xffffffffL).toInt(), Constraints.minHeight(current), Constraints.maxHeight(current)),
                        0,
                        10
                    )
                )
                // The layout takes the child's measured size, and PlaceableLambdas variant 0
                // places it.
                MeasureScope.layoutDefault(scope, placeable.width, placeable.height, PlaceableLambdas(placeable, 0))
            }
            2 -> {
                // Selector 2 renders the complete lanvomex sheet: a padded, full-width column
                // tagged for UI tests that holds the title, a spacer and the details of the
                // captured state.
                val state = captured as CompleteLanvomexState
                val changed = p3 as Int
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val fullWidth = Sizing.fillMaxWidth(base, 1.0f)
                    val spacing = 16f
                    val sheetModifier = TestTags.testTag(
                        Spacing.padding(fullWidth, spacing, 24f, spacing, 20f),
                        "lanvomex_home_complete_lanvomex_sheet"
                    )
                    // The column's layout node is emitted inline: the measure policy, key hash,
                    // locals and materialized modifier are gathered first, then the node is
                    // created on first composition or reused afterwards.
                    val columnPolicy = Columns.columnPolicy(Arrangements.Top, Alignments.Start, composer, 0)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(sheetModifier, composer)
                    val factory = NodeOps.Constructor
                    composer.startReusableNode()
                    // inserting holds while this part of the tree is being composed for the first
                    // time, so the node is created then and reused on later passes.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // After the node exists, its measure policy, composition locals, key hash and
                    // modifier are written in this order, with the apply check between the key
                    // hash and the modifier, as in every node block in this file.
                    ComposeHelpers.set(columnPolicy, NodeOps.SetMeasurePolicy, composer)
                    ComposeHelpers.set(localMap, NodeOps.SetCompositionLocals, composer)
                    ComposeHelpers.setKeyHash(composer, keyHash, NodeOps.SetCompositeKeyHash)
                    ComposeHelpers.applyCheck(composer, NodeOps.ApplyCheck)
                    ComposeHelpers.set(materialized, NodeOps.SetModifier, composer)
                    val title = ResourceReader.stringResource(
                        StringResources.completeLanvomexTitle.value as StringResource,
                        composer
                    )
                    val titleColor = Palette.headingText
                    val titleModifier = TestTags.testTag(
                        Spacing.paddingHorizontalDefault(base, spacing, 0.0f, 2),
                        "lanvomex_daily_calendar_screen_lanvomex_complete_lanvomex"
                    )
                    // The callback is remembered with no keys, so the same SheetLambdas instance
                    // is passed to Text on every recomposition.
                    var layoutCallback = composer.rememberedValue()
                    if (layoutCallback === empty) {
                        layoutCallback = SheetLambdas(16)
                        composer.updateRememberedValue(layoutCallback)
                    }
                    AppText.Text(
                        title, null, layoutCallback as Function1<*, *>, titleModifier, titleColor,
                        null, 0, false, 0, 0, null, composer, 3456, 0, 2018
                    )
                    // The spacer reuses the value 16 from the horizontal padding as its height.
                    Spacing.Spacer(Sizing.height(base, spacing), composer)
                    LanvomexDetailsKt.LanvomexDetails(state.details, null, composer, 0)
                    // This end call pairs with startReusableNode above and closes the column node;
                    // the else branch skips the whole group instead.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                // Selector 3 releases the captured mutex: the owner field is reset to null through
                // its updater, and only then is unlock(null) called.
                val mutex = captured as OwnedMutex
                OwnedMutex.OWNER_UPDATER.set(mutex, null)
                mutex.unlock(null)
                Unit
            }
            4 -> {
                (captured as Permits).release()
                Unit
            }
            5 -> {
                // Selector 5 handles a request to set the text field selection to the range p1 to
                // p2, where p3 tells whether the request comes from the input method. It returns
                // true only when the selection was actually replaced.
                val state = captured as TextFieldState
                val offset = p1 as Int
                val endOffset = p2 as Int
                val isFromIme = p3 as Boolean
                // Offsets from the input method are used as given; any other offsets go through
                // offsetMapping.toOriginal first, so both ends are compared and stored in
                // original-text positions.
                val newOffsetBounded = if (isFromIme) offset else state.offsetMapping.toOriginal(offset)
                val newEndOffsetBounded = if (isFromIme) endOffset else state.offsetMapping.toOriginal(endOffset)
                // Without focus the request always counts as unchanged and is ignored. With focus
                // it counts as a change when either end differs from the current selection, whose
                // start sits in the high 32 bits and whose end sits in the low 32 bits.
                val isChanged = if (state.hasFocus) {
                    val transformedRange = state.value.selection
                    newOffsetBounded != (transformedRange shr 32).toInt() ||
                        newEndOffsetBounded != (transformedRange and 0xffffffffL).toInt()
                } else {
                    false
                }

                // An unchanged request returns false with nothing touched. Out-of-range ends are
                // rejected: for text of length 5, a request for 2 to 7 fails because 7 exceeds 5,
                // and -1 to 3 fails because -1 is below 0; both hide the toolbar and handles and
                // return false.
                if (!isChanged) {
                    false
                } else if (
                    minOf(newOffsetBounded, newEndOffsetBounded) < 0 ||
                    maxOf(newOffsetBounded, newEndOffsetBounded) > state.value.annotatedString.text.length
                ) {
                    state.selectionManager.setShowFloatingToolbar(false)
                    state.selectionManager.setHandleState(HandleState.None)
                    false
                } else {
                    // A collapsed range such as 3 to 3, or any range from the input method, hides
                    // the toolbar and handles; a real span from elsewhere enters selection mode
                    // instead.
                    if (isFromIme || newOffsetBounded == newEndOffsetBounded) {
                        state.selectionManager.setShowFloatingToolbar(false)
                        state.selectionManager.setHandleState(HandleState.None)
                    } else {
                        state.selectionManager.enterSelectionMode(true)
                    }
                    // The new value keeps the current annotated text and changes only the
                    // selection range.
                    state.callbacks.onValueChange.invoke(
                        TextFieldValue(
                            state.value.annotatedString,
                            TextStyles.textRange(newOffsetBounded, newEndOffsetBounded),
                            null
                        )
                    )
                    true
                }
            }
            6 -> {
                // Selector 6 shows a FAQ answer only when it is non-null; the null case still
                // opens and closes its own replace group, so the two cases keep separate group
                // keys.
                val faqItem = captured as FaqItem
                val composer = p2 as ComposerImpl
                val answer = faqItem.answer
                if (answer == null) {
                    composer.startReplaceGroup(1940220269)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1940220270)
                    composer.consume(ThemeLocals.LocalColors)
                    val answerColor = ThemeColors.DEFAULT.answerText
                    // Only one of the four padding values is non-zero (12), and the answer is
                    // tagged for UI tests.
                    val answerModifier = TestTags.testTag(
                        Spacing.paddingDefault(Sizing.fillMaxWidth(base, 1.0f), 0.0f, 0.0f, 0.0f, 12f, 7),
                        "teltaza_faq_item_answer"
                    )
                    // Remembered without keys, so the same TeltazaLambdas instance is passed to
                    // Text on every recomposition.
                    var layoutCallback = composer.rememberedValue()
                    if (layoutCallback === empty) {
                        layoutCallback = TeltazaLambdas(7)
                        composer.updateRememberedValue(layoutCallback)
                    }
                    AppText.Text(
                        answer, null, layoutCallback as Function1<*, *>, answerModifier, answerColor,
                        null, 0, false, 0, 0, null, composer, 3456, 0, 2018
                    )
                    composer.end(false)
                }
                Unit
            }
            7 -> {
                // Selector 7 adds a bottom spacer 40 units taller than the list's bottom padding;
                // with a bottomPadding of 24 the spacer is 64.
                val insets = captured as ListInsets
                val changed = p3 as Int
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    Spacing.Spacer(Sizing.height(base, 40 + insets.bottomPadding), composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                // Selector 8 adds one navigation argument to the route held in builder.c; p1 is
                // the argument's index in the serializer descriptor, p2 its name and p3 its
                // NavType.
                val builder = captured as com.google.firebase.messaging.t_2
                val index = p1 as Int
                val argName = p2 as String
                val navType = p3 as NavType
                // Required scalar arguments become path segments; collection types, and elements
                // the descriptor marks optional, become query parameters.
                val node = if (navType !is CollectionNavType &&
                    !(builder.b as Serializer).descriptor.isElementOptional(index)
                ) ParamKind.PATH else ParamKind.QUERY

                when (node) {
                    ParamKind.PATH -> {
                        val pathStart = com.google.android.gms.measurement.internal.a_2.e('}', "{", argName)
                        // The path case appends "/" and the text from a_2.e to the string held in
                        // builder.c, so path segments appear in the order this lambda is called.
                        builder.c = (builder.c as String) + "/" + pathStart
                    }
                    // The query case hands the name and its braced placeholder to builder.c; for
                    // an argument named id the placeholder is "{id}".
                    ParamKind.QUERY -> builder.c(argName, "{$argName}")
                }
                Unit
            }
            9 -> {
                // Selector 9 shows the category sheet title only when it is non-empty; a null
                // sheet or a null title is treated as an empty string and takes the empty group.
                val sheet = captured as CategorySheet?
                val changed = p3 as Int
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val rawTitle = sheet?.title
                    val title = rawTitle ?: ""
                    if (title.length > 0) {
                        composer.startReplaceGroup(1662269064)
                        val titleColor = Palette.titleText
                        val titleModifier = TestTags.testTag(base, "puja_all_categories_sheet_content_title")
                        // Remembered without keys, so one CatalogLambdas instance serves every
                        // recomposition.
                        var layoutCallback = composer.rememberedValue()
                        if (layoutCallback === empty) {
                            layoutCallback = CatalogLambdas(17)
                            composer.updateRememberedValue(layoutCallback)
                        }
                        AppText.Text(
                            title, null, layoutCallback as Function1<*, *>, titleModifier, titleColor,
                            null, 0, false, 0, 0, null, composer, 3456, 0, 2018
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1662589883)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                // Selector 10 stores an offset for the metric type in p1 into the captured state
                // map, built from the x in p2 and the y in p3.
                val offsets = captured as StateMap
                val type = p1 as MetricType
                val x = p2 as Float
                val y = p3 as Float
                // x goes into the high and y into the low 32 bits of the packed offset.
                val xBits = java.lang.Float.floatToRawIntBits(x).toLong()
                // The mask on y is needed because a negative y has a negative raw int, and sign
                // extension to Long would otherwise set all 32 upper bits and overwrite x.
                val packed = (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL) or (xBits shl 32)
                offsets.put(type, Offset(packed))
                Unit
            }
            11 -> {
                // Selector 11 is a modifier factory: it wraps the modifier in p1 with a composed
                // modifier built from a position function and a size callback for the captured
                // selection manager.
                val manager = captured as SelectionManager
                val modifier = p1 as Modifier
                val composer = p2 as ComposerImpl
                composer.startReplaceGroup(1980580247)
                val density = composer.consume(CompositionLocals.LocalDensity) as Density
                var sizeValue = composer.rememberedValue()
                if (sizeValue === empty) {
                    // The size starts as PackedSize(0L) and lives across recompositions; the
                    // position function and the size callback below both receive this same state
                    // object.
                    sizeValue = ComposeHelpers.mutableStateOf(PackedSize(0L))
                    composer.updateRememberedValue(sizeValue)
                }
                val sizeState = sizeValue as MutableState
                val managerChanged = composer.changedInstance(manager)
                var positionValue = composer.rememberedValue()
                // The position function is rebuilt when the manager instance changes, and the size
                // callback when density changes, so each keeps the inputs it captured up to date.
                if (managerChanged || positionValue === empty) {
                    positionValue = MagnifierLambdas(6, manager, sizeState)
                    composer.updateRememberedValue(positionValue)
                }
                val position = positionValue as Function0<*>
                val densityChanged = composer.changed(density)
                var sizeCallback = composer.rememberedValue()
                if (densityChanged || sizeCallback === empty) {
                    sizeCallback = SelectionLambdas(density, sizeState, 0)
                    composer.updateRememberedValue(sizeCallback)
                }
                val onSizeChanged = sizeCallback as Function1<*, *>
                // ComposedModifierLambdas variant 15 receives both functions, and composed defers
                // building the modifier from them until it is materialized.
                val factory = ComposedModifierLambdas(15, position, onSizeChanged)
                val result = ComposedModifiers.composed(modifier, Inspectors.NoInfo, factory)
                composer.end(false)
                result
            }
            // Selector 12 forwards its arguments as Int, String and String to
            // MainApplication.handleEvent on the captured application and returns its result.
            12 -> MainApplication.handleEvent(captured as MainApplication, p1 as Int, p2 as String, p3 as String)
            13 -> {
                // Selector 13 renders the empty state of the upcoming events list with the
                // captured text, at full width with padding values 16 and 24 and tagged for UI
                // tests.
                val emptyText = captured as TextSpec
                val changed = p3 as Int
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    composer.consume(ThemeLocals.LocalColors)
                    val textColor = ThemeColors.DEFAULT.emptyStateText
                    val emptyModifier = TestTags.testTag(
                        Spacing.paddingSymmetric(Sizing.fillMaxWidth(base, 1.0f), 16f, 24f),
                        "lanvomex_month_upcoming_events_empty"
                    )
                    // Remembered without keys, so the same MonthLambdas instance is reused across
                    // recompositions.
                    var layoutCallback = composer.rememberedValue()
                    if (layoutCallback === empty) {
                        layoutCallback = MonthLambdas(18)
                        composer.updateRememberedValue(layoutCallback)
                    }
                    UpcomingEventsKt.UpcomingEventsEmpty(
                        emptyText, layoutCallback as Function1<*, *>, textColor, emptyModifier,
                        TextAlignment(3), composer, 3120, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            14 -> {
                // Selector 14 renders a FAQ answer as rich text colored from the answer's own
                // color spec with bodyText as the default; a null answer takes an empty group with
                // its own key.
                val faqState = captured as FaqState
                val composer = p2 as ComposerImpl
                val answer = faqState.answer
                if (answer == null) {
                    composer.startReplaceGroup(205218158)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(205218159)
                    val text = answer.text
                    val textColor = ColorParsing.colorOrDefault(answer.color, Palette.bodyText)
                    var layoutCallback = composer.rememberedValue()
                    if (layoutCallback === empty) {
                        layoutCallback = FaqLambdas(0)
                        composer.updateRememberedValue(layoutCallback)
                    }
                    RichTextKt.RichText(
                        text, null, layoutCallback as Function1<*, *>, null, "puja_sdui_faq_puja_card_answer",
                        textColor, null, 0, false, 0, 0, composer, 24960, 4042
                    )
                    composer.end(false)
                }
                Unit
            }
            15 -> {
                // Selector 15 reports a click on a SKU card to analytics; p1 is the card's
                // position, p2 the item and p3 whether it is already selected.
                val handler = captured as SkuClickHandler
                val position = p1 as Int
                val item = p2 as SkuItem
                val isSelected = p3 as Boolean
                val tracker = handler.tracker
                val elementId = item.id
                val elementName = item.label?.title?.text
                // Clicking a card that is already selected is reported as "remove", any other
                // click as "add".
                val clickType = if (isSelected) "remove" else "add"
                // The price is read from the attributes map under "actual_price" and kept only if
                // it is a String; a missing map, a missing key or another value type leaves
                // SKU_PRICE out.
                val actualPrice = item.attributes?.get("actual_price") as? String
                val skuSelected = if (item.isDefault) "default" else "custom"
                val variantName = handler.variantName
                val eventSink = tracker.analytics
                // Name, price and variant are put only when present, so no entry has a null value;
                // the remaining keys are always sent, with fixed section and screen values.
                val properties = buildMap {
                    put(EventProperty.ELEMENT_TYPE, "Widget")
                    put(EventProperty.ELEMENT_POSITION, position.toString())
                    put(EventProperty.ELEMENT_ID, elementId)
                    if (elementName != null) {
                        put(EventProperty.ELEMENT_NAME, elementName)
                    }
                    put(EventProperty.SECTION_NAME, "Sku_listing")
                    put(EventProperty.CURRENT_SCREEN, "Paywall")
                    put(EventProperty.CLICK_TYPE, clickType)
                    if (actualPrice != null) {
                        put(EventProperty.SKU_PRICE, actualPrice)
                    }
                    put(EventProperty.SKU_SELECTED, skuSelected)
                    if (variantName != null) {
                        put(EventProperty.VARIANT_NAME, variantName)
                    }
                }
                (eventSink as AnalyticsImpl).track(ScreenName.PAYWALL, Widget.SKU_CARD, Action.CLICK, properties)
                Unit
            }
            16 -> {
                // Selector 16 reports that a SKU card was viewed, passing the item's name, its
                // default or custom kind and the variant name; p1 and p3 are not read.
                val handler = captured as SkuViewHandler
                val item = p2 as SkuItem
                val tracker = handler.tracker
                val elementName = item.label?.title?.text
                val priceText = item.price?.amount?.text
                // A price text becomes a one-entry map under "price"; without a price, null is
                // passed rather than an empty map.
                val priceProperties = if (priceText != null) MapHelpers.singletonMap("price", priceText) else null
                tracker.trackSkuViewed(
                    elementName,
                    "Widget",
                    if (item.isDefault) "default" else "custom",
                    handler.variantName,
                    priceProperties
                )
                Unit
            }
            17 -> {
                // Selector 17 renders a rating thank-you bubble: a centered box with the bubble's
                // background color and rounded corners that holds its title. Any field may be
                // absent: a null bubble gives the fallback colors, a corner radius of 0 and an
                // empty title.
                val bubble = captured as BubbleConfig?
                val composer = p2 as ComposerImpl
                val background = bubble?.background
                val fallback = Colors.Fallback
                val bubbleColor = ColorParsing.colorOrDefault(background, fallback)
                val radius = bubble?.corner?.radius ?: 0
                val bubbleModifier = Spacing.paddingSymmetric(
                    Backgrounds.background(base, bubbleColor, Shapes.rounded(radius)),
                    16f,
                    12f
                )
                // The box node is emitted inline with the same create-or-reuse step and setter
                // order as the column in selector 2, and end(true) below closes it.
                val boxPolicy = Boxes.boxPolicy(Alignments.Center, false)
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentCompositionLocalMap()
                val materialized = ComposedModifiers.materialize(bubbleModifier, composer)
                val factory = NodeOps.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeHelpers.set(boxPolicy, NodeOps.SetMeasurePolicy, composer)
                ComposeHelpers.set(localMap, NodeOps.SetCompositionLocals, composer)
                ComposeHelpers.setKeyHash(composer, keyHash, NodeOps.SetCompositeKeyHash)
                ComposeHelpers.applyCheck(composer, NodeOps.ApplyCheck)
                ComposeHelpers.set(materialized, NodeOps.SetModifier, composer)
                val rawTitle = bubble?.title?.text
                val title = rawTitle ?: ""
                val titleColorSpec = bubble?.title?.color
                val titleColor = ColorParsing.colorOrDefault(titleColorSpec, fallback)
                val titleModifier = TestTags.testTag(base, "puja_rating_thank_you_bubble_title")
                // Remembered without keys, so one RatingLambdas instance is reused across
                // recompositions.
                var layoutCallback = composer.rememberedValue()
                if (layoutCallback === empty) {
                    layoutCallback = RatingLambdas(28)
                    composer.updateRememberedValue(layoutCallback)
                }
                AppText.Text(
                    title, null, layoutCallback as Function1<*, *>, titleModifier, titleColor,
                    null, 0, false, 0, 0, null, composer, 3456, 0, 2018
                )
                composer.end(true)
                Unit
            }
            18 -> {
                // Selector 18 measures the child in p2 with the incoming constraints from p3 and
                // reports its size together with one value for TabAlignment.CenterLine.
                val indicator = captured as TabIndicatorState
                val scope = p1 as MeasureScope
                val selectedPlaceable = (p2 as Measurable).measure((p3 as Constraints).value)
                val alignmentCorrection = if (Dp.equalsImpl(Float.NaN, Float.NaN)) {
                    if (indicator.orientation == Orientation.Vertical) selectedPlaceable.width / 2 else selectedPlaceable.height / 2
                } else {
                    scope.roundToPx(Float.NaN)
                }
                // The layout keeps the child's own size, and PlaceableLambdas variant 7 places it.
                val width = selectedPlaceable.width
                val height = selectedPlaceable.height
                val line = TabAlignment.CenterLine
                scope.layout(width, height, mapOf(Pair(line, alignmentCorrection)), PlaceableLambdas(selectedPlaceable, 7))
            }
            19 -> {
                // Selector 19 renders the consultation card inside a constraints scope: an
                // optional rotated background image at the top end, an optional portrait at the
                // bottom end, an optional badge at the top start, and a column of title and points
                // whose width leaves room for the portrait.
                val card = captured as ConsultationCard
                val scope = p1 as ConstraintsScope
                var changed = p3 as Int
                val topStart = Alignments.TopStart
                // The flag bits for the scope are filled in as in selector 21: 4 when the scope
                // changed, 2 when it did not.
                if ((changed and 6) == 0) {
                    changed = changed or (if ((p2 as ComposerImpl).changed(scope)) 4 else 2)
                }
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val maxWidth = scope.maxWidth()
                    val imageSize = ConsultationCardKt.imageSize
                    // The column is narrowed by the portrait's width: with a maxWidth of 320 and
                    // an imageSize of 110, the content width is 210.
                    val contentWidth = maxWidth - imageSize
                    val backgroundImage = card.backgroundImage
                    val points = card.points
                    val badge = card.badge
                    val title = card.title
                    // A null image, a null url and a blank url all skip the background image; each
                    // outcome opens its own replace group so the two cases keep separate keys.
                    val backgroundUrl = backgroundImage?.url?.takeUnless { it.isBlank() }
                    val boxScope = BoxScopeImpl.INSTANCE
                    if (backgroundUrl == null) {
                        composer.startReplaceGroup(2058973607)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(2058973608)
                        RemoteImage.Image(
                            backgroundUrl,
                            null,
                            DrawModifiers.rotate(
                                Sizing.size(Spacing.offset(boxScope.align(base, Alignments.TopEnd), 24f, -20f), 98f),
                                -1.23f
                            ),
                            null,
                            null,
                            ContentScales.Fit,
                            composer,
                            48,
                            48,
                            63480
                        )
                        composer.end(false)
                    }
                    val portrait = card.portrait
                    // The portrait follows the same present-and-non-blank rule and uses the title
                    // text, possibly null, as its content description.
                    val portraitUrl = portrait?.url?.takeUnless { it.isBlank() }
                    if (portraitUrl == null) {
                        composer.startReplaceGroup(2059624824)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(2059624825)
                        RemoteImage.Image(
                            portraitUrl,
                            title?.text,
                            TestTags.testTag(
                                Sizing.size(boxScope.align(base, Alignments.BottomEnd), imageSize),
                                "astro_consultation_card_image"
                            ),
                            null,
                            null,
                            ContentScales.Crop,
                            composer,
                            0,
                            48,
                            63480
                        )
                        composer.end(false)
                    }
                    val badgeText = badge?.text
                    // The badge appears only when its text is present and non-blank; its icon and
                    // text sit in a row spaced by 4.
                    if (badge != null && badgeText != null && !badgeText.isBlank()) {
                        composer.startReplaceGroup(2060315040)
                        val badgeAnchor = Spacing.paddingDefault(boxScope.align(base, topStart), 22f, 0.0f, 0.0f, 0.0f, 14)
                        val corner = 8f
                        // Shapes.roundedCorners receives 0, 0, 8 and 8, so two of the badge's four
                        // corners are rounded.
                        val clipped = DrawModifiers.clip(badgeAnchor, Shapes.roundedCorners(0.0f, 0.0f, corner, corner, 3))
                        val badgeBackground = badge.background
                        // A badge background spec becomes a brush; without one the badge uses a
                        // solid brush of ConsultationCardKt.badgeBackground.
                        val brush = badgeBackground?.let { ColorSpecs.toBrush(it) }
                            ?: Brushes.solid(ConsultationCardKt.badgeBackground)
                        val withBackground = Backgrounds.brushBackground(clipped, brush, null, 6)
                        val horizontal = 6f
                        val gap = 4f
                        val badgeModifier = Spacing.padding(withBackground, horizontal, 2f, horizontal, gap)
                        val rowPolicy = Rows.rowPolicy(Arrangements.spacedBy(gap), Alignments.CenterVertically, composer, 54)
                        val rowHash = composer.compoundKeyHash.hashCode()
                        val rowLocals = composer.currentCompositionLocalMap()
                        val rowModifier = ComposedModifiers.materialize(badgeModifier, composer)
                        val rowFactory = NodeOps.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowFactory)
                        } else {
                            composer.useNode()
                        }
                        ComposeHelpers.set(rowPolicy, NodeOps.SetMeasurePolicy, composer)
                        ComposeHelpers.set(rowLocals, NodeOps.SetCompositionLocals, composer)
                        ComposeHelpers.setKeyHash(composer, rowHash, NodeOps.SetCompositeKeyHash)
                        ComposeHelpers.applyCheck(composer, NodeOps.ApplyCheck)
                        ComposeHelpers.set(rowModifier, NodeOps.SetModifier, composer)
                        Icons.RemoteIcon(
                            card.icon, 16f, TestTags.testTag(base, "astro_consultation_card_badge_icon"),
                            null, 0L, composer, 432, 24
                        )
                        val badgeColor = badge.color
                        val badgeTextColor = ColorSpecs.colorOr(Colors.BadgeText, badgeColor)
                        val badgeTitleModifier = TestTags.testTag(base, "astro_consultation_card_badge_title")
                        // ConsultationLambdas captures the card, so the badge callback is rebuilt
                        // whenever the card instance changes.
                        val cardChanged = composer.changedInstance(card)
                        var badgeCallback = composer.rememberedValue()
                        if (cardChanged || badgeCallback === empty) {
                            badgeCallback = ConsultationLambdas(card, 0)
                            composer.updateRememberedValue(badgeCallback)
                        }
                        AppText.Text(
                            badgeText, null, badgeCallback as Function1<*, *>, badgeTitleModifier, badgeTextColor,
                            null, 0, false, 0, 0, null, composer, 3072, 0, 2018
                        )
                        // The first end closes the row node and the second closes the badge's
                        // replace group.
                        composer.end(true)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(2061770955)
                        composer.end(false)
                    }
                    // The text column sits at the top start with width contentWidth and a gap of 8
                    // between its children.
                    val columnBase = Sizing.width(boxScope.align(base, topStart), contentWidth)
                    val gap = 8f
                    val columnModifier = Spacing.padding(columnBase, 16f, 42f, gap, 12f)
                    val columnArrangement = Arrangements.spacedBy(gap)
                    val start = Alignments.Start
                    val columnPolicy = Columns.columnPolicy(columnArrangement, start, composer, 6)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentCompositionLocalMap()
                    val materialized = ComposedModifiers.materialize(columnModifier, composer)
                    val factory = NodeOps.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // The node setters are held in locals so the nested points column below can
                    // pass the same operations to its helpers.
                    val setPolicy = NodeOps.SetMeasurePolicy
                    ComposeHelpers.set(columnPolicy, setPolicy, composer)
                    val setLocals = NodeOps.SetCompositionLocals
                    ComposeHelpers.set(localMap, setLocals, composer)
                    val setKeyHash = NodeOps.SetCompositeKeyHash
                    ComposeHelpers.setKeyHash(composer, keyHash, setKeyHash)
                    val applyCheck = NodeOps.ApplyCheck
                    ComposeHelpers.applyCheck(composer, applyCheck)
                    val setModifier = NodeOps.SetModifier
                    ComposeHelpers.set(materialized, setModifier, composer)
                    // The title is shown only when it is present and its text is non-blank;
                    // otherwise an empty group with its own key is opened.
                    val titleText = title?.text?.takeUnless { it.isBlank() }
                    if (title == null || titleText == null) {
                        composer.startReplaceGroup(-634198397)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-634198396)
                        val titleColorSpec = title.color
                        composer.consume(ThemeLocals.LocalColors)
                        val titleColor = ColorSpecs.colorOr(ThemeColors.DEFAULT.cardTitleText, titleColorSpec)
                        val titleModifier = TestTags.testTag(base, "astro_consultation_card_title")
                        val cardChanged = composer.changedInstance(card)
                        var titleCallback = composer.rememberedValue()
                        // Like the badge callback, the title callback captures the card and is
                        // rebuilt when the card instance changes.
                        if (cardChanged || titleCallback === empty) {
                            titleCallback = ConsultationLambdas(card, 1)
                            composer.updateRememberedValue(titleCallback)
                        }
                        AppText.Text(
                            titleText, null, titleCallback as Function1<*, *>, titleModifier, titleColor,
                            null, 2, false, 3, 0, null, composer, 102239232, 0, 1698
                        )
                        composer.end(false)
                    }
                    // The points go into a nested column spaced by 4, emitted with the shared
                    // factory and setters, and each point is drawn by CardPointRow in list order;
                    // an empty list takes an empty group instead.
                    if (!points.isEmpty()) {
                        composer.startReplaceGroup(-633591788)
                        val pointsPolicy = Columns.columnPolicy(Arrangements.spacedBy(4f), start, composer, 6)
                        val pointsHash = composer.compoundKeyHash.hashCode()
                        val pointsLocals = composer.currentCompositionLocalMap()
                        val pointsModifier = ComposedModifiers.materialize(base, composer)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        ComposeHelpers.set(pointsPolicy, setPolicy, composer)
                        ComposeHelpers.set(pointsLocals, setLocals, composer)
                        SharedCalls.applyKeyHash(pointsHash, composer, setKeyHash, composer, applyCheck)
                        val iterator = OutlinedGroups.setModifierAndIterate(composer, pointsModifier, setModifier, 238271499, points)
                        while (iterator.hasNext()) {
                            ConsultationCardKt.CardPointRow(iterator.next() as CardPoint, composer, 0)
                        }
                        SharedCalls.endGroups(composer, false, true, false)
                    } else {
                        composer.startReplaceGroup(-633314059)
                        composer.end(false)
                    }
                    // Closes the outer text column node opened above.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Selectors 20 to 28 hand their three arguments unchanged to the private methods
            // above.
            20 -> measure(p1, p2, p3)
            21 -> TabIndicatorItem(p1, p2, p3)
            22 -> GlideImageItem(p1, p2, p3)
            23 -> titleSectionItem(p1, p2, p3)
            24 -> bannerItem(p1, p2, p3)
            25 -> partnerCardItem(p1, p2, p3)
            26 -> SkuHeaderItem(p1, p2, p3)
            27 -> AstroImageItem(p1, p2, p3)
            28 -> CardImageItem(p1, p2, p3)
            else -> {
                // Every selector not matched above, including any value above 28 or below 0,
                // renders the captured section item at full width.
                val item = captured as SectionItem
                val changed = p3 as Int
                val composer = p2 as ComposerImpl
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    SectionKt.Section(item.section, Sizing.fillMaxWidth(base, 1.0f), composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
