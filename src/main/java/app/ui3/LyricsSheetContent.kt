/*
 * Draws six different screen pieces behind one Function2 that a composer can call with (composer,
 * changed). Each public constructor puts its arguments into the same ten generic fields and tags
 * them with a variant from 0 to 5. invoke reads that variant and hands off to one Render method,
 * which casts the fields back to the types its constructor took. Variant 0 builds a whole lyrics
 * bottom sheet node by node, and variant 5 builds a booking footer. The other four variants only
 * forward their fields to an existing screen or widget, so the casts in each Render method must
 * stay in step with the field order its constructor passes on.
 */
package app.ui3

import actions.ClickHandlers
import animation.FloatAnimations
import animation.Specs
import booking.PujaOffer
import cards.CardOverrides
import checks.Require
import collection.CollectionHeader
import collection.CollectionSelection
import collections.CollectionViews
import com.fennevia.common.navigation.NavTarget
import com.fennevia.common.navigation.NavigationKeys
import common.NoArgActions
import common.TextResource
import components.ComponentKit
import components.Texts
import compose.Composing
import compose.ComposingImpl
import compose.MutableObservable
import compose.NodeUpdates
import compose.ObservableValue
import compose.SlotMarkers
import compose.StateHolder
import decor.Backgrounds
import decor.ScrollPosition
import drawing.Clipping
import events.EventSink
import feed.FeedState
import feedoptions.FeedOptions
import focus.FocusHandle
import fonts.Decoration
import fonts.FontFaces
import fonts.Weights
import forms.FieldStyle
import foundation.Arrangements
import foundation.BoxLayer
import foundation.Boxes
import foundation.Columns
import foundation.ExpandModifiers
import foundation.Paddings
import foundation.Rows
import foundation.Sizing
import foundation.WeightModifier
import gradients.Gradients
import graphics.ColorValue
import graphics.Graphics
import images.RemoteImage
import insets.Insets
import androidx.compose.foundation.interaction.InteractionSource
import interactions.InteractionList
import layout.ImageScaling
import lyrics.LyricsLoaded
import lyrics.LyricsLoading
import lyrics.LyricsMissing
import lyrics.LyricsState
import markdown.TextColors
import markdown.TextStyles
import material.ColorLocals
import material.Dividers
import material.Icons
import material.SchemeColors
import material.TypeLocals
import material.TypeScale
import music.Track
import node.NodeOps
import nodes.NodeSteps
import paint.Foreground
import paint.NoForeground
import paint.SolidForeground
import res.CommonStrings
import res.MusicStrings
import kotlin.text.Strings
import richtext.RichText
import screens.FeedScreens
import shapes.Corners
import source.ListSource
import styling.StyleLocals
import styling.StyleSet
import support.ComposeHelpers
import tagging.Tags
import text.LinkStyles
import text.SpanMerging
import text.StyleSpec
import theme.Brand
import theme.Palette
import theme.Shades
import net.norvilor.ThemeLocals
import ui.Alignments
import ui.BaseModifier
import ui.ModifierMaterializer
import ui.UiModifier
import units.TextUnits
import widgets.Widgets

/**
 * The fields are set only here. Every payload field is typed Any? so one class can carry the
 * arguments of any variant. Besides variant, enabled is the only typed value that all variants
 * share, and each Render method reads it in its own way.
 */
class LyricsSheetContent private constructor(
    @JvmField val variant: Int,
    @JvmField val enabled: Boolean,
    @JvmField val content: Any?,
    @JvmField val action: Any?,
    @JvmField val state: Any?,
    @JvmField val label: Any?,
    @JvmField val extra: Any?,
    @JvmField val data: Any?,
    @JvmField val handler: Any?,
    @JvmField val model: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds variant 2, which RenderStories reads. The FeedState goes into state and the
     * FeedOptions into model. The six callbacks go into content, action, label, extra, data and
     * handler in that order, and RenderStories casts them back from those same fields.
     */
    constructor(
        state: FeedState?,
        content: Function0<*>?,
        action: Function0<*>?,
        label: Function0<*>?,
        extra: Function1<*, *>?,
        data: Function0<*>?,
        handler: Function0<*>?,
        enabled: Boolean,
        model: FeedOptions?,
        flags: Int
    ) : this(2, enabled, content, action, state, label, extra, data, handler, model)

    /**
     * Builds variant 3, which RenderTitle reads. The text value goes into content and its change
     * callback into action. The modifier goes into state, label, placeholder and error into label,
     * extra and data, and the field style and focus handle into handler and model.
     */
    constructor(
        content: String?,
        action: Function1<*, *>?,
        state: UiModifier?,
        label: String?,
        extra: String?,
        data: String?,
        enabled: Boolean,
        handler: FieldStyle?,
        model: FocusHandle?,
        flags: Int
    ) : this(3, enabled, content, action, state, label, extra, data, handler, model)

    /**
     * Builds variant 1, which RenderInteractions reads. The item list, modifier, selected set,
     * title, map, byte array and both item callbacks sit in the fields that RenderInteractions
     * casts them from, so reordering parameters here means changing those casts too.
     */
    constructor(
        content: List<*>?,
        action: UiModifier?,
        state: Set<*>?,
        label: String?,
        enabled: Boolean,
        extra: Map<*, *>?,
        data: ByteArray?,
        handler: Function1<*, *>?,
        model: Function2<*, *, *>?,
        flags: Int
    ) : this(1, enabled, content, action, state, label, extra, data, handler, model)

    /**
     * Builds variant 0, which RenderSheet reads. Two observables are stored: label is read as
     * sheet visibility and extra as whether the lyrics text is shown. state holds the sheet
     * offset, and enabled is read as the playing flag that picks the pause or play icon.
     */
    constructor(
        content: Function0<*>?,
        state: ObservableValue?,
        label: MutableObservable?,
        action: Function0<*>?,
        data: Track?,
        enabled: Boolean,
        handler: LyricsState?,
        extra: MutableObservable?,
        model: ScrollPosition?
    ) : this(0, enabled, content, action, state, label, extra, data, handler, model)

    /**
     * Builds variant 5, which RenderFooter reads. There the offer, overrides and list source are
     * cast to non-null types, so passing null for any of them makes RenderFooter fail on the cast.
     */
    constructor(
        content: PujaOffer?,
        action: CardOverrides?,
        state: ListSource?,
        enabled: Boolean,
        label: NavTarget?,
        extra: EventSink?,
        data: String?,
        handler: Function1<*, *>?,
        model: StateHolder?
    ) : this(5, enabled, content, action, state, label, extra, data, handler, model)

    /**
     * Builds variant 4, which RenderCollection reads. The mapping is not positional: the header
     * goes into action, the see-all callback into content and the modifier into model, and
     * RenderCollection reads them from exactly those fields.
     */
    constructor(
        action: CollectionHeader?,
        state: List<*>?,
        label: CollectionSelection?,
        extra: String?,
        enabled: Boolean,
        data: String?,
        handler: Function1<*, *>?,
        content: Function0<*>?,
        model: UiModifier?,
        flags: Int
    ) : this(4, enabled, content, action, state, label, extra, data, handler, model)

    /**
     * Any variant other than 0 to 4 falls through to RenderFooter, so the only footer path is
     * reached through the variant 5 constructor. The result is Unit whichever branch runs.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> RenderSheet(composerArg, changedArg)
            1 -> RenderInteractions(composerArg, changedArg)
            2 -> RenderStories(composerArg, changedArg)
            3 -> RenderTitle(composerArg, changedArg)
            4 -> RenderCollection(composerArg, changedArg)
            else -> RenderFooter(composerArg, changedArg)
        }
        return Unit
    }

    /**
     * The lyrics sheet is a full-size root box that holds a clickable scrim and the sheet box. The
     * sheet stacks a gradient backdrop under a column. That column holds the mini-player strip,
     * then a body with a header row, a divider and a content box whose child depends on
     * lyricsState. Every node goes through the same steps: compute the measure rule, key hash,
     * locals and materialized modifier; call startNode; create or reuse the node; then apply those
     * values. Each startNode is closed by a matching end call further down.
     */
    private fun RenderSheet(composerArg: Any?, changedArg: Any?) {
        val onClose = content as Function0<Unit>
        val sheetOffset = state as ObservableValue
        val visible: ObservableValue = label as MutableObservable
        val onPlayPause = action as Function0<Unit>
        val track = data as Track?
        val lyricsState = handler as LyricsState?
        val showLyrics: ObservableValue = extra as MutableObservable
        val scrollPosition = model as ScrollPosition
        val composing = composerArg as Composing
        val changed = changedArg as Int
        val composer = composing as ComposingImpl
        // The body runs only when shouldCompose agrees; otherwise the whole group is skipped. For
        // example, changed = 2 passes 0 as the first argument (2 and 1) and false as the second,
        // because 2 and 3 equals 2.
        if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
            val modifier = BaseModifier.INSTANCE
            val rootModifier = Sizing.fillSize(Insets.padded(modifier), 1.0f)
            val topStart = Alignments.topStart
            val rootRule = Boxes.measureRule(topStart, false)
            val rootHash = composer.keyHash.hashCode()
            val rootLocals = composer.currentLocals()
            val rootMaterialized = ModifierMaterializer.materialize(rootModifier, composer)
            val constructor = NodeOps.Constructor
            // On the first pass inserting is true and a new node is built from constructor. On
            // later passes the existing node is reused, and only the setters that follow update it
            // with the measure rule, locals, key hash, attach hook and modifier.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasureRule = NodeOps.SetMeasureRule
            NodeUpdates.set(rootRule, setMeasureRule, composer)
            val setLocals = NodeOps.SetLocals
            NodeUpdates.set(rootLocals, setLocals, composer)
            val setKeyHash = NodeOps.SetKeyHash
            NodeUpdates.setKeyHash(composer, rootHash, setKeyHash)
            val onAttach = NodeOps.OnAttach
            NodeUpdates.runHook(composer, onAttach)
            val setModifier = NodeOps.SetModifier
            NodeUpdates.set(rootMaterialized, setModifier, composer)

            // Scrim behind the sheet, faded in and out with the sheet's visibility
            val scrimTarget = if (visible.getValue() as Boolean) 1.0f else 0.0f
            // Showing takes 300 and hiding takes 250. If visible is true, the target is 1.0 with a
            // 300 tween; if false, the target is 0.0 with a 250 tween.
            val scrimDuration = if (visible.getValue() as Boolean) 300 else 250
            val scrimSpec = Specs.tween(scrimDuration, 6, null)
            // scrimAlpha is an animated value moving toward scrimTarget. It is read again below on
            // each pass to tint the scrim.
            val scrimAlpha = FloatAnimations.animate(scrimTarget, scrimSpec, "LyricsScrimAlpha", null, composer, 3072, 20)
            val scrimSize = Sizing.fillSize(modifier, 1.0f)
            val scrimColor = LyricsSheetParts.scrimColor
            val scrimBaseAlpha = ColorValue.alphaOf(scrimColor)
            // The final alpha is the animated fraction times the scrim colour's own alpha, so at
            // full visibility the scrim reaches exactly scrimColor. For example, a base alpha of
            // 0.6 with the animation halfway at 0.5 gives 0.3.
            val scrimTint = ColorValue.withAlpha(scrimColor, (scrimAlpha.getValue() as Number).toFloat() * scrimBaseAlpha)
            val rectangle = Graphics.RECTANGLE
            val scrimModifier = Tags.tag(Backgrounds.fill(scrimSize, scrimTint, rectangle), "music_lyrics_sheet_scrim")
            val scrimCached = composer.cachedValue()
            val empty = SlotMarkers.EMPTY
            // The interaction source in the slot is reused when present; an empty slot gets a new
            // one through ComposeHelpers.
            val scrimSource = (if (scrimCached === empty) ComposeHelpers.newInteractionSource(composer) else scrimCached) as InteractionSource
            // A tap anywhere on the full-size scrim calls onClose.
            Boxes.emptyBox(Widgets.onClick(scrimModifier, scrimSource, false, onClose, composer, 197040, 12), composer, 0)

            val sheetModifier = Tags.tag(Sizing.fillSize(modifier, 1.0f), "music_lyrics_sheet")
            val offsetChanged = composer.hasChanged(sheetOffset)
            var layerBlock = composer.cachedValue()
            // The layer block is rebuilt whenever sheetOffset differs from the last pass, and on
            // the first pass, so the layer never keeps a block built from an earlier offset
            // observable.
            if (offsetChanged || layerBlock === empty) {
                layerBlock = AlphaLayer(sheetOffset, 1)
                composer.updateCachedValue(layerBlock)
            }
            // Graphics.layer attaches that block to the tagged full-size sheet modifier, and the
            // result becomes the base of the sheet's click modifier.
            val layered = Graphics.layer(sheetModifier, layerBlock as Function1<Any?, Unit>)
            val sheetCached = composer.cachedValue()
            val sheetSource = (if (sheetCached === empty) ComposeHelpers.newInteractionSource(composer) else sheetCached) as InteractionSource
            // Clicks on the sheet itself must not reach the scrim
            var swallowClick = composer.cachedValue()
            if (swallowClick === empty) {
                // The handler is created only on the first pass and then reused from the slot, so
                // the click modifier gets the same function object on every pass.
                swallowClick = NoArgActions(22)
                composer.updateCachedValue(swallowClick)
            }
            val sheetClickable = Widgets.onClick(layered, sheetSource, false, swallowClick as Function0<Unit>, composer, 197040, 12)
            val sheetRule = Boxes.measureRule(topStart, false)
            val sheetHash = composer.keyHash.hashCode()
            val sheetLocals = composer.currentLocals()
            val sheetMaterialized = ModifierMaterializer.materialize(sheetClickable, composer)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(sheetRule, setMeasureRule, composer)
            NodeUpdates.set(sheetLocals, setLocals, composer)
            // applyKeyHash sets the key hash and runs the attach hook in one call. This replaces
            // the separate setKeyHash and runHook calls used for the root node.
            ComposeHelpers.applyKeyHash(sheetHash, composer, setKeyHash, composer, onAttach)
            NodeUpdates.set(sheetMaterialized, setModifier, composer)

            // The backdrop fills the sheet and is clipped to LyricsSheetParts.topShape. It is
            // painted with a vertical gradient whose two stops sit at 0.1 and 0.79.
            val backdropClip = Clipping.clipTo(Sizing.fillSize(modifier, 1.0f), LyricsSheetParts.topShape)
            val backdropStops = arrayOf(
                Pair(0.1f, ColorValue(Graphics.color(4288368922L))),
                Pair(0.79f, ColorValue(Graphics.color(4281734151L)))
            )
            // This is an empty box, so it only paints its gradient. It is added before the column,
            // so the column is a later sibling in the same sheet box.
            Boxes.emptyBox(Backgrounds.gradient(backdropClip, Gradients.vertical(backdropStops, 0.0f, 14), null, 6), composer, 0)

            // The main column fills the sheet's width and height. The strip and the body below are
            // its children, and the column stays open until the closing run at the end of the
            // method.
            val columnModifier = Sizing.fillHeight(Sizing.fillWidth(modifier, 1.0f), 1.0f)
            val top = Arrangements.top
            val columnStart = Alignments.columnStart
            val columnRule = Columns.measureRule(top, columnStart, composer, 0)
            val columnHash = composer.keyHash.hashCode()
            val columnLocals = composer.currentLocals()
            val columnMaterialized = ModifierMaterializer.materialize(columnModifier, composer)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(columnRule, setMeasureRule, composer)
            NodeUpdates.set(columnLocals, setLocals, composer)
            ComposeHelpers.applyKeyHash(columnHash, composer, setKeyHash, composer, onAttach)
            NodeUpdates.set(columnMaterialized, setModifier, composer)

            // The whole strip is clickable and calls onClose, the same callback used by the scrim
            // and the close button.
            val stripModifier = Tags.tag(Paddings.insetPadding(Sizing.fillWidth(modifier, 1.0f)), "music_lyrics_sheet_mini_player_strip")
            val stripCached = composer.cachedValue()
            val stripSource = (if (stripCached === empty) ComposeHelpers.newInteractionSource(composer) else stripCached) as InteractionSource
            val stripClickable = Widgets.onClick(stripModifier, stripSource, false, onClose, composer, 197040, 12)
            val stripPadding = 12f
            // Padding of 12 is applied to both padding parameters, on top of the click modifier.
            val stripPadded = Paddings.padding(stripClickable, stripPadding, stripPadding)
            val stripRule = Columns.measureRule(top, columnStart, composer, 0)
            val stripHash = composer.keyHash.hashCode()
            val stripLocals = composer.currentLocals()
            val stripMaterialized = ModifierMaterializer.materialize(stripPadded, composer)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(stripRule, setMeasureRule, composer)
            NodeUpdates.set(stripLocals, setLocals, composer)
            ComposeHelpers.applyKeyHash(stripHash, composer, setKeyHash, composer, onAttach)
            NodeUpdates.set(stripMaterialized, setModifier, composer)

            val rowModifier = Sizing.fillWidth(modifier, 1.0f)
            val centerVertically = Alignments.centerVertically
            val rowSpacing = 8f
            // The row spaces its children 8 apart and centres them vertically. It holds, in order,
            // the close button, the artwork, the text column and the play button.
            val rowRule = Rows.measureRule(Arrangements.spaced(rowSpacing), centerVertically, composer, 54)
            val rowHash = composer.keyHash.hashCode()
            val rowLocals = composer.currentLocals()
            val rowMaterialized = ModifierMaterializer.materialize(rowModifier, composer)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(rowRule, setMeasureRule, composer)
            NodeUpdates.set(rowLocals, setLocals, composer)
            ComposeHelpers.applyKeyHash(rowHash, composer, setKeyHash, composer, onAttach)
            NodeUpdates.set(rowMaterialized, setModifier, composer)

            val buttonSize = 32f
            val buttonSquare = Sizing.size(modifier, buttonSize)
            val sidePadding = 16f
            // The close button is a 32 square clipped to corner radius 16, half its side, so it is
            // round. It is filled with white at 0.1 alpha.
            val closeModifier = Tags.tag(
                Backgrounds.fill(Clipping.clipTo(buttonSquare, Corners.rounded(sidePadding)), ColorValue.withAlpha(ColorValue.WHITE, 0.1f), rectangle),
                "music_lyrics_sheet_close_button"
            )
            val closeCached = composer.cachedValue()
            val closeSource = (if (closeCached === empty) ComposeHelpers.newInteractionSource(composer) else closeCached) as InteractionSource
            val closeClickable = Widgets.onClick(closeModifier, closeSource, false, onClose, composer, 197040, 12)
            val center = Alignments.center
            val closeRule = Boxes.measureRule(center, false)
            val closeHash = composer.keyHash.hashCode()
            val closeLocals = composer.currentLocals()
            val closeMaterialized = ModifierMaterializer.materialize(closeClickable, composer)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(closeRule, setMeasureRule, composer)
            NodeUpdates.set(closeLocals, setLocals, composer)
            ComposeHelpers.applyKeyHash(closeHash, composer, setKeyHash, composer, onAttach)
            NodeUpdates.set(closeMaterialized, setModifier, composer)
            val closeIcon = androidx.room.p0_2.z()
            // The close icon's content label comes from CommonStrings.close and its tint from the
            // palette's iconTint. At 24 it sits centred inside the 32 box because closeRule uses
            // centre alignment.
            val closeLabel = Strings.text(CommonStrings.close(), composer)
            val palette = ThemeLocals.palette(composer) as Palette
            val closeTint = palette.iconTint
            val iconSize = 24f
            Icons.draw(closeIcon, closeLabel, Tags.tag(Sizing.size(modifier, iconSize), "music_lyrics_bottom_sheet_ic_chevron_down"), closeTint, composer, 384, 0)
            // endNodeGroup closes the close-button box, so the artwork box opened next is its
            // sibling in the row.
            composer.endNodeGroup(true)

            val artSquare = Sizing.size(modifier, 40f)
            val artCorner = 3f
            val artClip = Clipping.clipTo(artSquare, Corners.rounded(artCorner))
            // The artwork is a 40 square clipped to radius 3, with a 0.8 outline in borderColor
            // using the same radius so the border follows the clip.
            val artModifier = Backgrounds.outline(artClip, 0.8f, LyricsSheetParts.borderColor, Corners.rounded(artCorner))
            val artRule = Boxes.measureRule(topStart, false)
            val artHash = composer.keyHash.hashCode()
            val artLocals = composer.currentLocals()
            val artMaterialized = ModifierMaterializer.materialize(artModifier, composer)
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            NodeUpdates.set(artRule, setMeasureRule, composer)
            NodeUpdates.set(artLocals, setLocals, composer)
            ComposeHelpers.applyKeyHash(artHash, composer, setKeyHash, composer, onAttach)
            NodeUpdates.set(artMaterialized, setModifier, composer)
            // coverUrl is preferred and imageUrl is the fallback. With no track both are null, so
            // RemoteImage.show gets a null URL and a null thumbnail.
            val imageUrl = track?.coverUrl ?: track?.imageUrl
            // The image fills the artwork box and is cropped to it.
            RemoteImage.show(
                imageUrl, track?.thumbnail,
                Tags.tag(Sizing.fillSize(modifier, 1.0f), "music_lyrics_bottom_sheet_background_image"), null, null,
                ImageScaling.CROP, null, composer, 1573248, 1976
            )
            composer.endNodeGroup(true)

            if (!(1.0f > 0.0)) {
                Require.fail("invalid weight; must be greater than zero")
            }
            // A weight of 1.0 makes the text column take the row width left over after the
            // fixed-size close button, artwork and play button.
            val weighted = WeightModifier(1.0f, true)
            // Title and singer are stacked 2 apart and start-aligned.
            val textRule = Columns.measureRule(Arrangements.spaced(2f), columnStart, composer, 6)
            val textHash = NodeUpdates.keyHashOf(composer).hashCode()
            val textLocals = composer.currentLocals()
            val textMaterialized = ModifierMaterializer.materialize(weighted, composer)
            val textConstructor = NodeOps.constructorRef()
            composer.startNode()
            if (composer.isInserting()) {
                composer.createNode(textConstructor)
            } else {
                composer.useNode()
            }
            NodeSteps.finishNode(composer, NodeSteps.setColumn(composer, textRule, composer, textLocals, textHash), composer, composer, textMaterialized)
            val title = track?.title()
            // A missing track or title renders an empty string, but the title label node is still
            // emitted.
            val titleText = title ?: ""
            val titleColor = Graphics.contentColor()
            val titleModifier = Tags.tag(modifier, "music_lyrics_bottom_sheet_title")
            var titleSemantics = composer.cachedValue()
            if (titleSemantics === empty) {
                // The semantics block is created on the first pass and then reused from the slot.
                // The same create-once pattern is used for every SheetBlocks instance in this
                // method.
                titleSemantics = SheetBlocks(16)
                composer.updateCachedValue(titleSemantics)
            }
            Texts.label(titleText, null, titleSemantics as Function1<Any?, Unit>, titleModifier, titleColor, null, 2, false, 1, 0, null, composer, 102264192, 0, 1698)
            val singer = track?.singer()
            // The singer line appears only for a non-blank singer; for example, "  " skips it. The
            // two branches open groups with different keys, so the composer can tell the shown and
            // empty cases apart when the singer changes.
            if (singer != null && !singer.isBlank()) {
                composer.openGroup(1187732067)
                val singerText = track?.singer() ?: ""
                // The singer text uses the content colour at 70% alpha, which keeps it dimmer than
                // the title.
                val singerColor = ColorValue.withAlpha(Graphics.contentColor(), 0.7f)
                val singerModifier = Tags.tag(modifier, "music_lyrics_bottom_sheet_singer")
                var singerSemantics = composer.cachedValue()
                if (singerSemantics === empty) {
                    singerSemantics = SheetBlocks(17)
                    composer.updateCachedValue(singerSemantics)
                }
                Texts.label(singerText, null, singerSemantics as Function1<Any?, Unit>, singerModifier, singerColor, null, 0, false, 1, 0, null, composer, 100691328, 0, 1762)
                composer.closeGroup()
            } else {
                composer.openGroup(1188135532)
                composer.closeGroup()
            }
            composer.endNode()

            // The play button is a 32 circle filled with the palette's accent colour.
            val playClip = Clipping.clipTo(Sizing.size(modifier, buttonSize), Corners.circle())
            val playModifier = Tags.tag(
                Backgrounds.tinted((ThemeLocals.palette(composer) as Palette).colors().accent(), playClip),
                "music_lyrics_sheet_play_pause_button"
            )
            var playSource = composer.cachedValue()
            if (playSource === empty) {
                // The interaction source is stored in the slot on the first pass and reused on
                // later passes.
                playSource = androidx.room.p0_2.f()
                composer.updateCachedValue(playSource)
            }
            val playClickable = Widgets.onClick(playModifier, playSource as InteractionSource, false, onPlayPause, composer, 432, 12)
            val playRule = Boxes.measureRule(center, false)
            val playHash = NodeUpdates.keyHashOf(composer).hashCode()
            val playLocals = composer.localsSnapshot()
            val playMaterialized = ModifierMaterializer.materialize(playClickable, composer)
            val playConstructor = NodeOps.constructorRef()
            composer.startNode()
            if (composer.isInserting()) {
                composer.createNode(playConstructor)
            } else {
                composer.useNode()
            }
            NodeSteps.finishNode(composer, NodeSteps.setBox(composer, playRule, composer, playLocals, playHash), composer, composer, playMaterialized)
            // If enabled is true, the button shows the pause icon and the pause label; if false,
            // it shows the other icon and the play label.
            val playing = enabled
            val playIcon = if (playing) ComponentKit.pauseIcon() else org.slf4j.helpers.q_2.s()
            val playLabel: String
            if (playing) {
                // Each label lookup sits in its own keyed group, so switching between pause and
                // play swaps groups rather than reusing one.
                composer.openGroup(85220599)
                playLabel = Strings.text(MusicStrings.pause(), composer)
                composer.closeGroup()
            } else {
                composer.openGroup(85334648)
                playLabel = Strings.text(MusicStrings.play(), composer)
                composer.closeGroup()
            }
            val playTint = Graphics.contentColor()
            // The 20 icon sits centred inside the 32 circle.
            Icons.draw(playIcon, playLabel, Tags.tag(Sizing.size(modifier, 20f), "music_lyrics_bottom_sheet_ic_play"), playTint, composer, 3456, 0)
            // These three calls close, in order, the play box, the row and the strip column. The
            // body that follows is the next child of the main column.
            composer.endNode()
            composer.endNode()
            composer.endNode()

            // The body expands to take the height left in the main column under the strip, and
            // fills the width.
            val bodyWidth = Sizing.fillWidthFull(ExpandModifiers.expand(modifier))
            // Only the top corners are rounded, with radius 24 (iconSize reused); the bottom
            // corners stay square. The body is painted with LyricsSheetParts.bodyBrush.
            val bodyModifier = Backgrounds.gradient(
                Clipping.clipTo(bodyWidth, Corners.roundedTop(iconSize, iconSize, 0.0f, 0.0f, 12)),
                LyricsSheetParts.bodyBrush, null, 6
            )
            var bodyDraw = composer.cachedValue()
            if (bodyDraw === empty) {
                bodyDraw = SheetBlocks(18)
                composer.updateCachedValue(bodyDraw)
            }
            // The cached draw block is drawn over the clipped gradient of the body.
            val bodyDrawn = Clipping.drawOver(bodyModifier, bodyDraw as Function1<Any?, Unit>)
            val bodyRule = Columns.measureRule(top, columnStart, composer, 0)
            val bodyHash = NodeUpdates.keyHashOf(composer).hashCode()
            val bodyLocals = composer.localsSnapshot()
            val bodyMaterialized = ModifierMaterializer.materialize(bodyDrawn, composer)
            val bodyConstructor = NodeOps.constructorRef()
            composer.startNode()
            if (composer.isInserting()) {
                composer.createNode(bodyConstructor)
            } else {
                composer.useNode()
            }
            NodeSteps.finishNode(composer, NodeSteps.setColumn(composer, bodyRule, composer, bodyLocals, bodyHash), composer, composer, bodyMaterialized)

            // The header row has padding of 16 and spaces its icon and label 8 apart, centred
            // vertically.
            val headerModifier = Paddings.padding(Sizing.fillWidthFull(modifier), sidePadding, sidePadding)
            val headerRule = Rows.measureRule(Arrangements.spaced(rowSpacing), centerVertically, composer, 54)
            val headerHash = NodeUpdates.keyHashOf(composer).hashCode()
            val headerLocals = composer.localsSnapshot()
            val headerMaterialized = ModifierMaterializer.materialize(headerModifier, composer)
            val headerConstructor = NodeOps.constructorRef()
            composer.startNode()
            if (composer.isInserting()) {
                composer.createNode(headerConstructor)
            } else {
                composer.useNode()
            }
            NodeUpdates.setKeyHash(composer, NodeSteps.setRow(composer, headerRule, composer, headerLocals, headerHash), NodeOps.keyHashSetter())
            NodeUpdates.runHook(composer, NodeOps.attachHook())
            NodeUpdates.set(headerMaterialized, NodeOps.modifierSetter(), composer)
            val lyricsIcon = androidx.room.p0_2.A()
            val lyricsTint = (ThemeLocals.palette(composer) as Palette).colors().accent()
            // The lyrics icon is 24 and tinted with the accent colour. Its content description is
            // null, so only the label beside it carries text.
            Icons.draw(lyricsIcon, null, Tags.tag(Sizing.size(modifier, iconSize), "music_lyrics_bottom_sheet_ic_lyrics"), lyricsTint, composer, 432, 0)
            // The label text is read from MusicStrings.lyricsLabel and coloured with the palette's
            // label colour.
            val lyricsLabel = Strings.text(MusicStrings.lyricsLabel.value as TextResource, composer)
            val labelColor = (ThemeLocals.palette(composer) as Palette).colors().label()
            val labelModifier = Tags.tag(modifier, "music_lyrics_bottom_sheet_music_player_label_lyrics")
            var labelSemantics = composer.cachedValue()
            if (labelSemantics === empty) {
                labelSemantics = SheetBlocks(12)
                composer.updateCachedValue(labelSemantics)
            }
            Texts.label(lyricsLabel, null, labelSemantics as Function1<Any?, Unit>, labelModifier, labelColor, null, 0, false, 0, 0, null, composer, 3456, 0, 2018)
            composer.endNode()
            val dividerColor = (ThemeLocals.palette(composer) as Palette).colors().divider
            // A divider in the palette's divider colour separates the header from the content box.
            Dividers.line(1, 48, 1, dividerColor, null, composer)

            // The content box expands to take the rest of the body. Which single child it gets
            // depends on lyricsState below.
            val contentModifier = Sizing.fillWidthFull(ExpandModifiers.expand(modifier))
            val contentRule = Boxes.measureRule(topStart, false)
            val contentHash = NodeUpdates.keyHashOf(composer).hashCode()
            val contentLocals = composer.localsSnapshot()
            val contentMaterialized = ModifierMaterializer.materialize(contentModifier, composer)
            val contentConstructor = NodeOps.constructorRef()
            composer.startNode()
            if (composer.isInserting()) {
                composer.createNode(contentConstructor)
            } else {
                composer.useNode()
            }
            NodeSteps.finishNode(composer, NodeSteps.setBox(composer, contentRule, composer, contentLocals, contentHash), composer, composer, contentMaterialized)
            // The content depends on lyricsState as follows. Loaded with showLyrics true shows the
            // text, and Loaded with showLyrics false shows LoadingIndicator. Loading shows the
            // indicator. Missing with a non-empty lyricsUrl shows the indicator, and Missing
            // without one shows the coming-soon message. Any other value, including null, also
            // shows the coming-soon message. Every case runs inside its own keyed group.
            if (lyricsState is LyricsLoaded) {
                composer.openGroup(399790574)
                if (!(showLyrics.getValue() as Boolean)) {
                    composer.openGroup(399726218)
                    LyricsSheetParts.LoadingIndicator(composer, 0)
                    composer.closeGroup()
                } else {
                    composer.openGroup(399998305)
                    // The target is a constant 1.0 with a 180 tween, and the result feeds the
                    // layer block below.
                    val contentAlpha = FloatAnimations.animate(1.0f, Specs.tween(180, 6, null), "LyricsContentAlpha", null, composer, 3126, 20)
                    val fadeModifier = Sizing.fillSizeFull(modifier)
                    val alphaChanged = composer.hasChanged(contentAlpha)
                    var fadeBlock = composer.cachedValue()
                    // The fade block is rebuilt when contentAlpha is a different object from the
                    // last pass, or on the first pass.
                    if (alphaChanged || fadeBlock === empty) {
                        fadeBlock = AlphaLayer(contentAlpha, 0)
                        composer.updateCachedValue(fadeBlock)
                    }
                    val faded = Graphics.layer(fadeModifier, fadeBlock as Function1<Any?, Unit>)
                    val fadeRule = Boxes.measureRule(topStart, false)
                    val fadeHash = NodeUpdates.keyHashOf(composer).hashCode()
                    val fadeLocals = composer.localsSnapshot()
                    val fadeMaterialized = ModifierMaterializer.materialize(faded, composer)
                    val fadeConstructor = NodeOps.constructorRef()
                    composer.startNode()
                    if (composer.isInserting()) {
                        composer.createNode(fadeConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeSteps.finishNode(composer, NodeSteps.setBox(composer, fadeRule, composer, fadeLocals, fadeHash), composer, composer, fadeMaterialized)
                    // Scroll state comes from scrollPosition. Padding of 16 is applied on the
                    // sides, and the top and bottom values are 0.
                    val scrollModifier = Paddings.paddingEdges(
                        Paddings.paddingDefaults(Backgrounds.scrolling(Sizing.fillSizeFull(modifier), scrollPosition), sidePadding, 0.0f, 2),
                        0.0f, sidePadding, 0.0f, sidePadding, 5
                    )
                    val scrollRule = Columns.measureRule(top, columnStart, composer, 0)
                    val scrollHash = NodeUpdates.keyHashOf(composer).hashCode()
                    val scrollLocals = composer.localsSnapshot()
                    val scrollMaterialized = ModifierMaterializer.materialize(scrollModifier, composer)
                    val scrollConstructor = NodeOps.constructorRef()
                    composer.startNode()
                    if (composer.isInserting()) {
                        composer.createNode(scrollConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeSteps.finishNode(composer, NodeSteps.setColumn(composer, scrollRule, composer, scrollLocals, scrollHash), composer, composer, scrollMaterialized)
                    // Inside this branch lyricsState is smart-cast to LyricsLoaded, which is what
                    // makes its text readable here.
                    val lyricsText = lyricsState.text
                    val lyricsModifier = Sizing.fillWidthFull(modifier)
                    val bodyColor = (ThemeLocals.palette(composer) as Palette).colors().body
                    // Inlined default-argument masks; their bits are fixed constants
                    val textColor = if ((0x1e and 1) != 0) (composer.readLocal(ColorLocals.SCHEME) as SchemeColors).primaryText else bodyColor
                    val scheme = ColorLocals.SCHEME
                    val faintText = ColorValue.withAlpha((composer.readLocal(scheme) as SchemeColors).primaryText, 0.1f)
                    val surfaceTone = (composer.readLocal(scheme) as SchemeColors).surfaceTone
                    val fainterText = ColorValue.withAlpha((composer.readLocal(scheme) as SchemeColors).primaryText, 0.02f)
                    // The colours are, in order: the text colour, the primary text at 0.1 alpha
                    // twice, surfaceTone, and the primary text at 0.02 alpha.
                    val markdownColors = TextColors(textColor, faintText, faintText, surfaceTone, fainterText)
                    val styleKey = StyleLocals.STYLES
                    val baseStyle = (composer.readLocal(styleKey) as StyleSet).bodyStyle()
                    val quoteBase = (composer.readLocal(styleKey) as StyleSet).bodyStyle()
                    val typeKey = TypeLocals.TYPE
                    // Heading styles h1 to h6 are read straight from the current TypeScale local,
                    // so theme changes reach the markdown headings.
                    val h1 = (composer.readLocal(typeKey) as TypeScale).h1
                    val h2 = (composer.readLocal(typeKey) as TypeScale).h2
                    val h3 = (composer.readLocal(typeKey) as TypeScale).h3
                    val h4 = (composer.readLocal(typeKey) as TypeScale).h4
                    val h5 = (composer.readLocal(typeKey) as TypeScale).h5
                    val h6 = (composer.readLocal(typeKey) as TypeScale).h6
                    val paragraph = if ((0xfbbf and 0x40) != 0) (composer.readLocal(typeKey) as TypeScale).body else baseStyle
                    val small = (composer.readLocal(typeKey) as TypeScale).small
                    val altFace = FontFaces.ALT
                    // These are copies of the small and paragraph styles with FontFaces.ALT
                    // swapped in.
                    val smallStyle = StyleSpec.copyOf(small, 0L, 0L, null, altFace, 0L, 0L, 0L, null, null, 16777183)
                    val paragraphAlt = StyleSpec.copyOf(paragraph, 0L, 0L, null, altFace, 0L, 0L, 0L, null, null, 16777183)
                    val codeBase = (composer.readLocal(typeKey) as TypeScale).small
                    val decoration = Decoration(1)
                    val unspecifiedColor = ColorValue.UNSPECIFIED
                    val unspecifiedUnit = TextUnits.UNSPECIFIED
                    val foreground: Foreground
                    if (unspecifiedColor != 16L) {
                        foreground = SolidForeground(unspecifiedColor)
                    } else {
                        foreground = NoForeground.INSTANCE
                    }
                    val codeSpan = codeBase.span
                    // The code style merges the small style's span with Decoration(1) and the
                    // chosen foreground, then pairs the result with the small style's paragraph
                    // settings.
                    val mergedSpan = SpanMerging.merge(
                        codeSpan, foreground.color(), foreground.brush(), foreground.getAlpha(), unspecifiedUnit, null, decoration, null,
                        null, null, unspecifiedUnit, null, null, null, unspecifiedColor, null, null, null, null
                    )
                    val codeParagraph = codeBase.paragraph
                    val codeStyle = StyleSpec(mergedSpan, codeParagraph)
                    val quoteStyle = if ((0xfbbf and 0x400) != 0) (composer.readLocal(typeKey) as TypeScale).body else quoteBase
                    val bodyOne = (composer.readLocal(typeKey) as TypeScale).body
                    val bodyTwo = (composer.readLocal(typeKey) as TypeScale).body
                    val bodyThree = (composer.readLocal(typeKey) as TypeScale).body
                    // The link span is the body style copied with Weights.STRONG, so links look
                    // like body text in a stronger weight.
                    val linkSpan = StyleSpec.copyOf((composer.readLocal(typeKey) as TypeScale).body, 0L, 0L, Weights.STRONG, null, 0L, 0L, 0L, null,
                        null, 16773115).span
                    val links = LinkStyles(linkSpan, null, null, null)
                    // paragraph is passed both seventh and last, so two style slots share the same
                    // paragraph style.
                    val markdownStyles = TextStyles(h1, h2, h3, h4, h5, h6, paragraph, smallStyle, paragraphAlt, codeStyle, quoteStyle, bodyOne, bodyTwo,
                        bodyThree, links, paragraph)
                    // RichText.render lays lyricsText out as markdown at full width with the
                    // colours and styles built above.
                    RichText.render(
                        lyricsText, markdownColors, markdownStyles, lyricsModifier, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, composer, 3072
                    )
                    // After the text come a 32 spacer and a window-padding spacer. The scrolled
                    // content therefore ends at least 32 below the last line, the same height as
                    // the bottom fade.
                    Paddings.spacer(Sizing.height(modifier, buttonSize), composer)
                    Paddings.spacer(Paddings.windowPadding(modifier), composer)
                    // This closes the scroll column. The two fades that follow are later siblings
                    // in the fade box, so they are drawn over the lyrics.
                    composer.endNode()

                    // Fades over the top and bottom edges of the scrolling lyrics
                    val topFadeSize = Sizing.height(Sizing.fillWidthFull(modifier), buttonSize)
                    val topCenter = Alignments.topCenter
                    val boxLayer = BoxLayer.INSTANCE
                    // The top fade is a full-width strip 32 tall, aligned to the top centre, going
                    // from Shades.fadeTop to transparent. The bottom fade below mirrors it at the
                    // bottom centre.
                    val topFade = boxLayer.aligned(topFadeSize, topCenter)
                    val topStops = arrayOf(
                        ComponentKit.pairOf(0.0f, ColorValue.box(Shades.fadeTop)),
                        ComponentKit.pairOf(1.0f, ColorValue.box(Graphics.transparent()))
                    )
                    Boxes.emptyBox(Backgrounds.gradient(topFade, Gradients.fade(topStops, 0.0f, 0.0f, 14), null, 6), composer, 0)
                    Boxes.emptyBox(
                        Backgrounds.gradient(
                            boxLayer.aligned(Sizing.height(Sizing.fillWidthFull(modifier), buttonSize), Alignments.bottomCenter),
                            Gradients.fade(
                                arrayOf(
                                    ComponentKit.pairOf(0.0f, ColorValue.box(Graphics.transparent())),
                                    ComponentKit.pairOf(1.0f, ColorValue.box(Shades.fadeBottom))
                                ), 0.0f, 0.0f, 14
                            ), null, 6
                        ), composer, 0
                    )
                    // This closes the fade box, which opened in this branch before the scroll
                    // column.
                    composer.endNode()
                    composer.closeGroup()
                }
                composer.closeGroup()
            } else {
                // The check uses equality with the single LyricsLoading.INSTANCE value.
                if (lyricsState == LyricsLoading.INSTANCE) {
                    composer.openGroup(403588539)
                    LyricsSheetParts.LoadingIndicator(composer, 0)
                    composer.closeGroup()
                } else if (lyricsState is LyricsMissing) {
                    composer.openGroup(403849869)
                    // A Missing state that still has a lyrics URL keeps showing the loader instead
                    // of the message.
                    val lyricsUrl = track?.lyricsUrl
                    // For example, lyricsUrl = "" fails the length check, so the coming-soon
                    // branch below runs.
                    if (lyricsUrl != null && lyricsUrl.length != 0) {
                        composer.openGroup(403885395)
                        LyricsSheetParts.LoadingIndicator(composer, 0)
                        composer.closeGroup()
                    } else {
                        composer.openGroup(404002823)
                        // The message box fills the area with window padding plus 32 at the
                        // bottom, and centres the text.
                        val soonModifier = Paddings.paddingEdges(Paddings.windowPadding(Sizing.fillSizeFull(modifier)), 0.0f, 0.0f, 0.0f, buttonSize, 7)
                        val soonRule = Boxes.measureRule(center, false)
                        val soonHash = NodeUpdates.keyHashOf(composer).hashCode()
                        val soonLocals = composer.localsSnapshot()
                        val soonMaterialized = ModifierMaterializer.materialize(soonModifier, composer)
                        val soonConstructor = NodeOps.constructorRef()
                        composer.startNode()
                        if (composer.isInserting()) {
                            composer.createNode(soonConstructor)
                        } else {
                            composer.useNode()
                        }
                        NodeUpdates.setKeyHash(composer, NodeSteps.setBox(composer, soonRule, composer, soonLocals, soonHash), NodeOps.keyHashSetter())
                        NodeUpdates.runHook(composer, NodeOps.attachHook())
                        NodeUpdates.set(soonMaterialized, NodeOps.modifierSetter(), composer)
                        val soonText = Strings.text(MusicStrings.lyricsComingSoon(), composer)
                        val soonColor = (ThemeLocals.palette(composer) as Palette).colors().muted()
                        val soonTag = Tags.tag(modifier, "music_lyrics_bottom_sheet_music_lyrics_coming_soon")
                        var soonSemantics = composer.cachedValue()
                        if (soonSemantics === empty) {
                            soonSemantics = SheetBlocks(13)
                            composer.updateCachedValue(soonSemantics)
                        }
                        Texts.label(soonText, null, soonSemantics as Function1<Any?, Unit>, soonTag, soonColor, null, 0, false, 0, 0, null, composer,
                            3456, 0, 2018)
                        composer.endNode()
                        composer.closeGroup()
                    }
                    composer.closeGroup()
                } else {
                    // This fallback is for null or any other lyricsState. It uses the same layout
                    // as the Missing message but a different test tag and its own SheetBlocks(14).
                    composer.openGroup(404985058)
                    val soonModifier = Paddings.paddingEdges(Paddings.windowPadding(Sizing.fillSizeFull(modifier)), 0.0f, 0.0f, 0.0f, buttonSize, 7)
                    val soonRule = Boxes.measureRule(center, false)
                    val soonHash = NodeUpdates.keyHashOf(composer).hashCode()
                    val soonLocals = composer.localsSnapshot()
                    val soonMaterialized = ModifierMaterializer.materialize(soonModifier, composer)
                    val soonConstructor = NodeOps.constructorRef()
                    composer.startNode()
                    if (composer.isInserting()) {
                        composer.createNode(soonConstructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdates.setKeyHash(composer, NodeSteps.setBox(composer, soonRule, composer, soonLocals, soonHash), NodeOps.keyHashSetter())
                    NodeUpdates.runHook(composer, NodeOps.attachHook())
                    NodeUpdates.set(soonMaterialized, NodeOps.modifierSetter(), composer)
                    val soonText = Strings.text(MusicStrings.lyricsComingSoon(), composer)
                    val soonColor = (ThemeLocals.palette(composer) as Palette).colors().muted()
                    val soonTag = Tags.tag(modifier, "music_lyrics_bottom_sheet_music_lyrics_coming_soon_2")
                    var soonSemantics = composer.cachedValue()
                    if (soonSemantics === empty) {
                        soonSemantics = SheetBlocks(14)
                        composer.updateCachedValue(soonSemantics)
                    }
                    Texts.label(soonText, null, soonSemantics as Function1<Any?, Unit>, soonTag, soonColor, null, 0, false, 0, 0, null, composer, 3456, 0,
                        2018)
                    composer.endNode()
                    composer.closeGroup()
                }
            }
            // These five calls close, in order, the content box, the body column, the main column,
            // the sheet box and the root box. Adding or removing a node above must keep this count
            // matched.
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endNode()
        } else {
            // When shouldCompose declines, the whole recorded group is skipped, and the previous
            // output stays as it was.
            composer.skipGroup()
        }
    }

    /**
     * The ten fields are cast back in the order the variant 1 constructor filled them and passed
     * to InteractionList.Content.
     */
    private fun RenderInteractions(composerArg: Any?, changedArg: Any?) {
        val items = content as List<*>?
        val modifier = action as UiModifier?
        val selected = state as Set<*>?
        val title = label as String?
        val extras = extra as Map<*, *>?
        val payload = data as ByteArray?
        val onSelect = handler as Function1<Any?, Unit>?
        val itemContent = model as Function2<Any?, Any?, Any?>?
        val composer = composerArg as Composing?
        changedArg as Int
        // The flags come from a fixed constant through NodeUpdates.changedFlags, not from
        // changedArg, which is only cast.
        val flags = NodeUpdates.changedFlags(100663305)
        InteractionList.Content(items, modifier, selected, title, enabled, extras, payload, onSelect, itemContent, composer, flags)
    }

    /**
     * The variant 2 fields are passed to FeedScreens.FeedScreen. enabled goes in as its eighth
     * argument.
     */
    private fun RenderStories(composerArg: Any?, changedArg: Any?) {
        val screenState = state as FeedState?
        val onBack = content as Function0<Unit>?
        val onRetry = action as Function0<Unit>?
        val onRefresh = label as Function0<Unit>?
        val onItemClick = extra as Function1<Any?, Unit>?
        val onLoadMore = data as Function0<Unit>?
        val onClose = handler as Function0<Unit>?
        val options = model as FeedOptions?
        val composer = composerArg as Composing?
        changedArg as Int
        // The flags come from a fixed constant through NodeUpdates.changedFlags, as in the other
        // forwarding methods.
        val flags = NodeUpdates.changedFlags(12582913)
        FeedScreens.FeedScreen(screenState, onBack, onRetry, onRefresh, onItemClick, onLoadMore, onClose, enabled, options, composer, flags)
    }

    /**
     * The variant 3 fields are passed to Widgets.InputField. enabled sits between error and
     * fieldStyle.
     */
    private fun RenderTitle(composerArg: Any?, changedArg: Any?) {
        val value = content as String?
        val onValueChange = action as Function1<Any?, Unit>?
        val modifier = state as UiModifier?
        val fieldLabel = label as String?
        val placeholder = extra as String?
        val error = data as String?
        val fieldStyle = handler as FieldStyle?
        val focus = model as FocusHandle?
        val composer = composerArg as Composing?
        changedArg as Int
        // The flags are built from a fixed constant, and the caller's changed bits are not
        // forwarded.
        val flags = NodeUpdates.changedFlags(905970049)
        Widgets.InputField(value, onValueChange, modifier, fieldLabel, placeholder, error, enabled, fieldStyle, focus, composer, flags)
    }

    /**
     * The variant 4 fields are passed to CollectionViews.Section. onSeeAll is read from content
     * and the modifier from model, matching the constructor's mapping.
     */
    private fun RenderCollection(composerArg: Any?, changedArg: Any?) {
        val header = action as CollectionHeader?
        val items = state as List<*>?
        val selection = label as CollectionSelection?
        val title = extra as String?
        val subtitle = data as String?
        val onItemClick = handler as Function1<Any?, Unit>?
        val onSeeAll = content as Function0<Unit>?
        val modifier = model as UiModifier?
        val composer = composerArg as Composing?
        changedArg as Int
        // The flags come from changedFlags(1), a fixed constant like the other forwarding
        // variants.
        val flags = NodeUpdates.changedFlags(1)
        CollectionViews.Section(header, items, selection, title, enabled, subtitle, onItemClick, onSeeAll, modifier, composer, flags)
    }

    /**
     * The footer works out the countdown, texts, visibility and navigation target from the offer,
     * its config and the overrides. It keeps one cached click handler and passes everything to one
     * rendering call.
     */
    private fun RenderFooter(composerArg: Any?, changedArg: Any?) {
        val offer = content as PujaOffer
        val overrides = action as CardOverrides
        val source = state as ListSource
        val fallbackTarget = label as NavTarget?
        val tracker = extra as EventSink?
        val screenName = data as String?
        val onNavigate = handler as Function1<Any?, Unit>?
        val holder = model as StateHolder?
        val composing = composerArg as Composing
        val changed = changedArg as Int
        val composer = composing as ComposingImpl
        // This uses the same skip rule as RenderSheet; when it declines, the else branch skips the
        // group.
        if (composer.shouldCompose(changed and 1, (changed and 3) != 2)) {
            // configOf must return a value for this offer; null throws at the !! assertion.
            val config = ComponentKit.configOf(offer)!!
            // Only a positive countdown is kept. For example, 0 or -3 becomes 0 and 90 stays 90.
            val remaining = offer.countdown.takeIf { it > 0L } ?: 0L
            // A null or blank configured button text falls back to the built-in text.
            val buttonText = config.buttonText?.text?.takeIf { !it.isBlank() } ?: "Book Puja Now"
            val brandColor = Brand.primary
            val textColor = ColorValue.WHITE
            // A non-null override is used as is, even when blank. Only the config's subtitle and
            // caption are filtered for blank text.
            val subtitle = overrides.subtitle ?: config.subtitle?.text?.takeIf { !it.isBlank() }
            val caption = overrides.caption ?: config.caption?.text?.takeIf { !it.isBlank() }
            // Only the PUJA_PACKAGE_LIST source ties the button to enabled; every other source
            // shows it.
            val showButton = if (source == ListSource.PUJA_PACKAGE_LIST) enabled else true
            // The config's route wins over fallbackTarget, which is used only when the config has
            // no action route.
            val target = config.action?.route ?: fallbackTarget
            // A new NavTarget is built from the target's keys combined with overrides.extraParam
            // on every pass that composes.
            val navTarget = NavTarget(
                kotlin.collections.w0.l(NavigationKeys.keysOf(target), overrides.extraParam), null, null, null, null, 503
            )
            val fullWidth = Sizing.fillWidth(BaseModifier.INSTANCE, 1.0f)
            // `or` does not short-circuit, so all eight change checks run on every pass even after
            // one has already returned true.
            val inputsChanged = composer.hasChangedInt(source.ordinal) or composer.hasChanged(overrides) or
                composer.hasChangedInstance(tracker) or composer.hasChanged(screenName) or
                composer.hasChangedInstance(fallbackTarget) or composer.hasChanged(onNavigate) or
                composer.hasChangedInstance(navTarget) or composer.hasChangedInstance(holder)
            var onBook = composer.cachedValue()
            // The handler is rebuilt when any input changed, or on the first pass, so it always
            // captures the current source, overrides, tracker, screen name, targets, navigation
            // callback and holder.
            if (inputsChanged || onBook === SlotMarkers.EMPTY) {
                onBook = ClickHandlers(source, overrides, tracker, screenName, fallbackTarget, onNavigate, navTarget, holder, 8)
                composer.updateCachedValue(onBook)
            }
            androidx.room.p0_2.j(
                remaining, onBook as Function0<Unit>, fullWidth, buttonText, showButton, subtitle, caption, brandColor, textColor,
                null, false, composer, 100663680, 6, 512
            )
        } else {
            // When shouldCompose declines, the footer group is skipped and keeps its previous
            // output.
            composer.skipGroup()
        }
    }
}
