/*
 * Draws one lazy-list row for a given index, in one of two layouts chosen at construction: an
 * upcoming-event row with a month divider, or a round wallpaper category tile with a title and a
 * selection bar. Both constructors fill the same generic fields with different objects, and invoke
 * casts them back according to variant, so a field means different things in each branch. Each
 * branch first folds the scope and index change checks into a dirty mask, then either emits the
 * row or skips its whole group. Click handlers sit in remembered slots and are rebuilt only when
 * one of their inputs changes.
 */
package app.lanvomex

import app.lanvomex.analytics.LanvomexAnalytics
import app.theme.AppTheme
import catalog.WallpaperCategory
import clicks.ClickModifiers
import decor.Decorations
import draw.Clipping
import eventviews.UpcomingEventRow
import functions.QuadFunction
import gradients.Gradients
import graphics.ColorValue
import graphics.GradientBrush
import graphics.PlainShapes
import helpers.ComposeHelpers
import icons.DefaultIcons
import images.NetworkImage
import interaction.InteractionSourceState
import androidx.compose.foundation.layout.Arrangement as Arrangements
import layout.Boxes
import layout.Columns
import layout.Paddings
import layout.Sizes
import lazylist.ItemScope
import measure.Scaling
import node.NodeSetters
import app.calendar.UpcomingEvent
import panchangstate.UpcomingEventsState
import runtime.ComposeContext
import runtime.ComposeContextImpl
import androidx.compose.runtime.Composer
import runtime.MutableValue
import runtime.NodeUpdater
import runtime.StateValue
import semantics.TagModifiers
import shapes.Shapes
import text.TextAlignment
import net.norvilor.ThemeLocals
import tradition.TraditionStrings
import typography.ThemedText
import androidx.compose.ui.Alignment.Companion as Alignments
import ui.ModifierBase
import ui.ModifierMaterializer
import ui.UiModifier
import vector.VectorImage
import wallpaper.CategoryClickHandler
import wallpaper.TitleSelectionBlock
import wallpaper.WallpaperColors
import wallpaperdata.WallpaperViewModel
import wallpaperui.WallpaperScreenController
import app.wallpaper2.WallpaperScreenState
import widgets.Dividers
import widgets.IconView

/**
 * Item content for list rows: upcoming event rows (variant 0) and
 * wallpaper category tiles (variant 1).
 */
class LanvomexItemRenderer : QuadFunction {
    /**
     * Selects the branch in invoke: 0 gives event rows and any other value gives category tiles.
     * The two constructors set it to 0 and 1.
     */
    val variant: Int
    val items: List<*>
    /**
     * These holders are shared by both variants. In variant 0, model is the UpcomingEventsState,
     * tracker the analytics, settings the language and texts the strings. In variant 1, model is
     * the view model, tracker a StateValue, settings the controller, and texts and action hold
     * further mutable values.
     */
    val model: Any?
    val tracker: Any?
    val settings: Any?
    val texts: Any?
    val action: Any?
    val selection: MutableValue
    /**
     * In variant 0, selection and visibility carry the selected event and the sheet flag into the
     * click handler. In variant 1, selection is the screen state that is read to find the selected
     * category.
     */
    val visibility: MutableValue

    /**
     * Builds an event-row renderer. items is the list that invoke indexes into, and it must hold
     * an UpcomingEvent at every index it is asked for.
     */
    constructor(
        items: List<*>,
        upcoming: UpcomingEventsState,
        analytics: LanvomexAnalytics,
        language: String,
        strings: TraditionStrings,
        onEventClick: Function1<*, *>,
        selectedEvent: MutableValue,
        showEventSheet: MutableValue,
    ) {
        variant = 0
        this.items = items
        model = upcoming
        tracker = analytics
        settings = language
        texts = strings
        action = onEventClick
        selection = selectedEvent
        visibility = showEventSheet
    }

    /**
     * Builds a category-tile renderer. items must hold WallpaperCategory values, and screenState
     * must hold a WallpaperScreenState, because invoke casts its value.
     */
    constructor(
        items: List<*>,
        screenState: MutableValue,
        viewModel: WallpaperViewModel,
        stateValue: StateValue,
        secondState: MutableValue,
        controller: WallpaperScreenController,
        thirdState: MutableValue,
        fourthState: MutableValue,
    ) {
        variant = 1
        this.items = items
        selection = screenState
        model = viewModel
        tracker = stateValue
        visibility = secondState
        settings = controller
        texts = thirdState
        action = fourthState
    }

    /**
     * Called once per visible row with the item scope, the row index, the composer and a changed
     * mask. Both numeric arguments must be Numbers. It returns Unit after emitting or skipping the
     * row.
     */
    override fun invoke(scope: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val strings = texts as TraditionStrings
                val itemScope = scope as ItemScope
                val index = (indexArg as Number).toInt()
                val composerApi = composerArg as ComposeContext
                val changed = (changedArg as Number).toInt()
                val upcoming = model as UpcomingEventsState
                val allEvents = upcoming.events
                var dirty: Int
                // The values 2 and 4 (mask 6) record whether the scope changed. When the caller
                // left them zero, the composer is asked, and 4 (changed) or 2 (unchanged) is
                // added.
                if ((changed and 6) == 0) {
                    dirty = (if ((composerApi as ComposeContextImpl).changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // The same is done for the index using values 16 and 32 (mask 0x30): 32 when the
                // index changed, 16 when it did not.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composerApi as ComposeContextImpl).changedInt(index)) 32 else 16)
                }
                // hasChanges is false only when bits 2, 16 and 128 are set and bit 1 is clear.
                // Example: changed 0 with an unchanged scope and index gives dirty 18; 18 and 0x93
                // is 18, not 146, so hasChanges is true. changed 128 gives dirty 146, so
                // hasChanges is false.
                val hasChanges = (dirty and 0x93) != 146
                val forceBit = dirty and 1
                val composer = composerApi as ComposeContextImpl
                // The row body runs only when shouldExecute returns true; otherwise skipToGroupEnd
                // passes over the row's group.
                if (composer.shouldExecute(forceBit, hasChanges)) {
                    val event = items[index] as UpcomingEvent
                    composer.startGroup(-1758354497)
                    // Neighbours are read from upcoming.events at the same index. getOrNull
                    // returns null before the first entry or past the last one, so the edges need
                    // no bounds check.
                    val previous = allEvents.getOrNull(index - 1) as UpcomingEvent?
                    // a new month group starts at the first row or when the month changes
                    val startsGroup = index == 0 || previous?.month != event.month
                    val base = ModifierBase.empty
                    val itemModifier = TagModifiers.withTag(base, "lanvomex_components_upcoming_event_item")
                    val eventChanged = composer.changedInstance(tracker as LanvomexAnalytics) or composer.changed(event)
                    // For the index bits, 16 (unchanged) gives false and 32 (changed) gives true.
                    // 0 (unknown) gives 0 xor 0x30 = 48, which is greater than 32, so
                    // changedInt(index) is asked. The outer checks are joined with or rather than
                    // ||, so every one of them runs.
                    val invalid = ((dirty and 0x70 xor 0x30) > 32 && composer.changedInt(index) || (dirty and 0x30) == 32) or
                        eventChanged or
                        composer.changed(settings as String) or
                        composer.changed(upcoming) or
                        composer.changedInstance(strings) or
                        composer.changed(action as Function1<*, *>)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty means nothing is remembered in this slot yet. In that case,
                    // or after any input change, a new UpcomingEventClick is built and stored;
                    // otherwise the stored handler is reused.
                    if (invalid || onClick === Composer.Empty) {
                        val clickHandler = UpcomingEventClick(
                            tracker as LanvomexAnalytics, event, index, settings as String, upcoming, strings,
                            action as Function1<*, *>, selection, visibility
                        )
                        composer.updateRememberedValue(clickHandler)
                        onClick = clickHandler
                    }
                    UpcomingEventRow.show(event, onClick as Function0<*>, startsGroup, itemModifier, composer, 3072)
                    // A divider is drawn below this row only when a next event exists and falls in
                    // another month. The last row gets none because getOrNull returns null. Each
                    // branch opens its own group, so the two possible outputs stay distinct to the
                    // composer.
                    val next = allEvents.getOrNull(index + 1) as UpcomingEvent?
                    if (next != null && next.month != event.month) {
                        composer.startGroup(-1756712955)
                        // reads the current theme from the composition
                        composer.current(ThemeLocals.localTheme) as AppTheme
                        Dividers.horizontal(0.5f, 54, 0, AppTheme.palette.outline, Paddings.symmetric(base, 12f), composer)
                        composer.end(false)
                    } else {
                        composer.startGroup(-1756434420)
                        composer.end(false)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val controller = settings as WallpaperScreenController
                val itemScope = scope as ItemScope
                val index = (indexArg as Number).toInt()
                val composerApi = composerArg as ComposeContext
                val changed = (changedArg as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if ((composerApi as ComposeContextImpl).changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composerApi as ComposeContextImpl).changedInt(index)) 32 else 16)
                }
                val hasChanges = (dirty and 0x93) != 146
                val forceBit = dirty and 1
                val composer = composerApi as ComposeContextImpl
                if (composer.shouldExecute(forceBit, hasChanges)) {
                    val category = items[index] as WallpaperCategory
                    composer.startGroup(1280034917)
                    val categoryId = category.id
                    val screenState = selection
                    // isSelected compares this category's id with selectedCategoryId in the
                    // current screen state. It decides the border, gradient, title colour and bar
                    // colour below.
                    val isSelected = categoryId == (screenState.value as WallpaperScreenState).selectedCategoryId
                    val tileWidth = 60f
                    val base = ModifierBase.empty
                    // The tile is 60 wide and 80 tall. tileWidth is reused for the selection bar,
                    // so the bar matches the tile width.
                    val tileModifier = Sizes.size(base, tileWidth, 80f)
                    val remembered = composer.rememberedValue()
                    val empty = Composer.Empty
                    // Reuses the remembered interaction source when one exists; otherwise a new
                    // one comes from ComposeHelpers.
                    val interactionSource = (if (remembered === empty) ComposeHelpers.newInteractionSource(composer) else remembered) as InteractionSourceState
                    // A change in the category, the screen state, the view model, the controller
                    // or any of the held states forces a new CategoryClickHandler. The checks are
                    // joined with or, so each one runs.
                    val invalid = composer.changed(screenState) or
                        composer.changed(category) or
                        composer.changedInstance(model as WallpaperViewModel) or
                        composer.changed(tracker as StateValue) or
                        composer.changed(visibility) or
                        composer.changed(texts as MutableValue) or
                        composer.changed(action as MutableValue) or
                        composer.changedInstance(controller)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        val clickHandler = CategoryClickHandler(
                            category, model as WallpaperViewModel, controller, screenState, texts as MutableValue,
                            tracker as StateValue, action as MutableValue, visibility
                        )
                        composer.updateRememberedValue(clickHandler)
                        onClick = clickHandler
                    }
                    val clickableModifier = ClickModifiers.clickable(tileModifier, interactionSource, false, onClick as Function0<*>, composer, 438, 12)
                    val horizontalCenter = Alignments.centerHorizontally
                    val columnPolicy = Columns.measure(Arrangements.spaced(4f), horizontalCenter, composer, 54)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val columnModifier = ModifierMaterializer.materialize(clickableModifier, composer)
                    val createNode = NodeSetters.create
                    // Each layout node follows the same order: start a reusable node, create it
                    // when inserting or reuse the existing one otherwise, then set the measure
                    // policy, locals, key hash and modifier. This column node stays open until the
                    // end(true) that follows the bar.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeSetters.setPolicy
                    NodeUpdater.set(columnPolicy, setPolicy, composer)
                    val setLocals = NodeSetters.setLocals
                    NodeUpdater.set(locals, setLocals, composer)
                    val setKeyHash = NodeSetters.setKeyHash
                    NodeUpdater.setKeyHash(composer, keyHash, setKeyHash)
                    val verifyNode = NodeSetters.verifyNode
                    NodeUpdater.applyCheck(composer, verifyNode)
                    val setModifier = NodeSetters.setModifier
                    NodeUpdater.set(columnModifier, setModifier, composer)
                    val imageBox = Sizes.square(base, 48f)
                    val border: UiModifier
                    // Selected tiles get a 3.2-wide circular border in the theme highlight colour.
                    // Unselected tiles use the empty base, so then adds nothing.
                    if (isSelected) {
                        composer.startGroup(268072213)
                        composer.current(ThemeLocals.localTheme) as AppTheme
                        border = Decorations.border(base, 3.2f, AppTheme.palette.highlight, Shapes.circle)
                        composer.end(false)
                    } else {
                        composer.startGroup(-1792456808)
                        composer.end(false)
                        border = base
                    }
                    val bordered = imageBox.then(border)
                    val circle = Shapes.circle
                    val clipped = Clipping.clip(bordered, circle)
                    val gradient: GradientBrush
                    // Selected tiles fill with a top-to-bottom gradient between two wallpaper
                    // colours. Unselected tiles pass the idle colour twice, which gives a flat
                    // fill through the same vertical gradient call.
                    if (isSelected) {
                        gradient = Gradients.vertical(listOf(ColorValue(WallpaperColors.gradientTop), ColorValue(WallpaperColors.gradientBottom)))
                    } else {
                        val idle = WallpaperColors.idleTile
                        gradient = Gradients.vertical(listOf(ColorValue(idle), ColorValue(idle)))
                    }
                    val tileBackground = Decorations.brush(clipped, gradient, null, 6)
                    val boxPolicy = Boxes.policy(Alignments.center, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.currentLocals()
                    val boxModifier = ModifierMaterializer.materialize(tileBackground, composer)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(boxPolicy, setPolicy, composer)
                    NodeUpdater.set(boxLocals, setLocals, composer)
                    ComposeHelpers.applyKeyHash(boxKeyHash, composer, setKeyHash, composer, verifyNode)
                    NodeUpdater.set(boxModifier, setModifier, composer)
                    var imageUrl: String? = category.imageUrl
                    // Null and blank URLs both count as missing, so either one leads to the
                    // placeholder icon instead of a network load.
                    if (imageUrl == null || imageUrl.isBlank()) {
                        imageUrl = null
                    }
                    if (imageUrl != null) {
                        composer.startGroup(-51901327)
                        NetworkImage.show(
                            imageUrl, category.name, Clipping.clip(Sizes.fillFraction(base, 1f), circle), null, null,
                            Scaling.crop, null, composer, 1572864, 1976
                        )
                        composer.end(false)
                    } else {
                        // no image: show the placeholder icon instead
                        composer.startGroup(-51376497)
                        val placeholder = DefaultIcons.placeholder.value as VectorImage
                        IconView.show(placeholder, category.name, Sizes.square(base, 24f), ColorValue.white, composer, 3456, 0)
                        composer.end(false)
                    }
                    // Closes the inner box node; the column node is still open at this point.
                    composer.end(true)
                    val title = category.name
                    val titleColor: Long
                    if (isSelected) {
                        composer.startGroup(-1792396550)
                        composer.current(ThemeLocals.localTheme) as AppTheme
                        titleColor = AppTheme.palette.highlightText
                        composer.end(false)
                    } else {
                        composer.startGroup(-1792394345)
                        composer.current(ThemeLocals.localTheme) as AppTheme
                        titleColor = AppTheme.palette.bodyText
                        composer.end(false)
                    }
                    val titleModifier = TagModifiers.withTag(base, "wallpaper_screen_title")
                    // The title block is remembered and rebuilt only when isSelected differs from
                    // the previous composition.
                    val selectedChanged = composer.changedBoolean(isSelected)
                    var titleBlock = composer.rememberedValue()
                    if (selectedChanged || titleBlock === empty) {
                        titleBlock = TitleSelectionBlock(isSelected, 0)
                        composer.updateRememberedValue(titleBlock)
                    }
                    ThemedText.show(
                        title, null, titleBlock as Function1<*, *>, titleModifier, titleColor, TextAlignment(3), 2,
                        false, 1, 0, null, composer, 102239232, 0, 1666
                    )
                    // The bar sits 2 below the title, measures exactly 60 by 3, and has rounded
                    // corners of 9.6. It is drawn in both states, transparent when unselected, so
                    // the tile's height does not depend on selection.
                    val barModifier = Sizes.requiredSize(Paddings.sides(base, top = 2f), tileWidth, 3f)
                    val cornerRadius = 9.6f
                    val barClipped = Clipping.clip(barModifier, Shapes.rounded(cornerRadius, cornerRadius))
                    val barColor: Long
                    if (isSelected) {
                        composer.startGroup(-1792372711)
                        composer.current(ThemeLocals.localTheme) as AppTheme
                        barColor = AppTheme.palette.highlightBar
                        composer.end(false)
                    } else {
                        composer.startGroup(-1792372037)
                        composer.end(false)
                        barColor = ColorValue.transparent
                    }
                    Boxes.empty(Decorations.fill(barClipped, barColor, PlainShapes.rectangle), composer, 0)
                    // This end(true) closes the column node, and the following end(false) closes
                    // the tile group opened right after the item cast.
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
