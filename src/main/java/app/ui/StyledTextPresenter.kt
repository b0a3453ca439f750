/*
 * Holds styled text whose annotation spans are rewritten once at construction, and composes a
 * clickable box over each non-empty span. For each span, render remembers an interaction source
 * and a click action built by DeferredAction. For spans with styles, it also remembers an
 * InteractionTracker whose flags feed observeValues, which keeps a disposable effect keyed on
 * those values. The listeners list lets DeferredAction branch 1 rewrite annotatedText, and
 * clipToLayout trims a span to the laid-out text.
 */
package app.ui

import app.common.TransformFunction
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableIntState
import app.core2.AnnotationSpan
import app.core2.ContentAnnotations
import app.core2.ContentAnnotationsEditor
import app.core2.MutableRange
import app.core2.ScreenEvent
import app.core2.TextLayout
import app.gestures.ClickModifiers
import app.gestures.InteractionModifiers
import app.graphics2.LayerModifiers
import app.helpers.ComposeHelpers
import app.compose4.ActionState
import app.layouts.BoxLayout
import app.modifier.EmptyModifier
import app.platform.LocalUriHandlerKt
import app.platform.UrlOpener
import app.pointer.Ids as PointerIds
import app.semantics.SemanticsModifiers
import app.snapshots.ObservableList
import kotlin.math.min

public class StyledTextPresenter(text: ContentAnnotations) {
    public val selectionState: MutableIntState = ComposeUtils.stateOf(null)

    public var annotatedText: ContentAnnotations

    /**
     * DeferredAction branch 1 runs these in order over one TextUpdateScope and stores the
     * resulting text back into annotatedText.
     */
    public val listeners: ObservableList<Function1<TextUpdateScope, Unit>>

    init {
        // Re-map every annotation range through the transform and flatten the results.
        val mapper = TransformFunction(14)
        val editor = ContentAnnotationsEditor(text)
        val ranges = editor.ranges
        val flattened = ArrayList<MutableRange>(ranges.size)
        for (i in 0 until ranges.size) {
            // One range can map to zero or more spans, and each span is copied back as a
            // MutableRange that keeps its item, bounds and tag.
            val spans = mapper.invoke(ranges[i].toSpan(Int.MIN_VALUE)) as List<*>
            val converted = ArrayList<MutableRange>(spans.size)
            for (j in 0 until spans.size) {
                val span = spans[j] as AnnotationSpan
                converted.add(MutableRange(span.item, span.start, span.end, span.tag))
            }
            flattened.addAll(converted)
        }
        // Clearing and refilling keeps the editor's own list, so editor.build sees only the
        // converted ranges.
        ranges.clear()
        ranges.addAll(flattened)
        this.annotatedText = editor.build()
        this.listeners = ObservableList()
    }

    public fun render(a: Composer?, changed: Int) {
        val composer = a as ComposerImpl
        composer.startRestartGroup(1154651354)

        // The value 4 marks this as changed and 2 as unchanged. For example, changed 0 with an
        // unchanged presenter gives 2, whose low two bits equal 2, so the skip branch can be
        // taken. A changed presenter gives 4, and the body runs.
        val dirty = (if (composer.changed(this)) 4 else 2) or changed

        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val uriHandler = composer.consume(LocalUriHandlerKt.localUrlOpener) as UrlOpener

            val text = annotatedText
            val spans = text.annotationsUpTo(text.text.length)

            for (i in 0 until spans.size) {
                val annotation = spans[i] as AnnotationSpan
                val start = annotation.start
                val item = annotation.item

                // Each span opens exactly one replace group, which is closed at the end of the
                // loop. Empty spans open it with no content, so every span contributes the same
                // group nesting.
                if (start != annotation.end) {
                    composer.startReplaceGroup(725478935)

                    // Remembered slots are read in a fixed order for each span: interaction
                    // source, semantics function, click action, then tracker, collector and style
                    // action. Adding or reordering reads shifts which slot each one gets.
                    var key1 = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (key1 == empty) {
                        key1 = ComposeHelpers.rememberInteractionSource(composer)
                    }
                    val interactionSource = key1 as ActionState

                    val layered = LayerModifiers.layer(EmptyModifier.instance, SpanAction(4, this, annotation))

                    var key11 = composer.rememberedValue()
                    if (key11 == empty) {
                        key11 = TransformFunction(15)
                        composer.updateRememberedValue(key11)
                    }

                    val interactive = InteractionModifiers.observe(
                        SemanticsModifiers.semantics(layered, false, key11 as Function1<*, *>)
                            .then(MeasureElement(SpanMeasure(0, this, annotation))),
                        interactionSource,
                    )
                    val withIcon = PointerIds.pointerIcon(interactive, PointerIds.linkIcon)

                    val clickChanged = composer.changed(this) or composer.changedInstance(annotation) or composer.changed(uriHandler)
                    var onClickVal = composer.rememberedValue()
                    // The click action is rebuilt whenever the presenter, the span or the URL
                    // opener changes, so a click uses the current opener.
                    if (clickChanged || onClickVal == empty) {
                        onClickVal = DeferredAction(this, annotation, uriHandler)
                        composer.updateRememberedValue(onClickVal)
                    }
                    BoxLayout.render(ClickModifiers.onClick(withIcon, interactionSource, onClickVal as Function0<*>), composer, 0)

                    val event = item as ScreenEvent
                    val styles = event.styles()
                    // Styling runs only when the event has a styles object with at least one of
                    // its four styles set. Otherwise an empty inner group keeps the nesting
                    // balanced.
                    if (styles != null && (styles.style != null || styles.focusedStyle != null || styles.hoveredStyle != null || styles.pressedStyle != null)) {
                        composer.startReplaceGroup(726303039)

                        var trackerSlot = composer.rememberedValue()
                        if (trackerSlot == empty) {
                            trackerSlot = InteractionTracker(interactionSource)
                            composer.updateRememberedValue(trackerSlot)
                        }
                        val tracker = trackerSlot as InteractionTracker

                        var collectorSlot = composer.rememberedValue()
                        if (collectorSlot == empty) {
                            collectorSlot = InteractionCollector(tracker, null, 1)
                            composer.updateRememberedValue(collectorSlot)
                        }
                        // The collector effect is keyed on Unit, so its key never changes between
                        // recompositions.
                        ComposeUtils.launchedEffect(Unit, collectorSlot as Function2<*, *, *>, composer)

                        // Interaction flags tracked as bits of one int state.
                        val flags = tracker.flags
                        // For example, flags 6 reads as focused and pressed but not hovered.
                        val focused = (flags.intValue() and 2) != 0
                        val hovered = (flags.intValue() and 1) != 0
                        val pressed = (flags.intValue() and 4) != 0
                        val style = event.styles()?.style
                        val focusedStyle = event.styles()?.focusedStyle
                        val hoveredStyle = event.styles()?.hoveredStyle
                        val pressedStyle = event.styles()?.pressedStyle
                        // The three flags and four styles go in as values, so a change in any of
                        // them changes the observer's effect keys.
                        val values = arrayOf<Any?>(focused, hovered, pressed, style, focusedStyle, hoveredStyle, pressedStyle)

                        val styleChanged = composer.changed(this) or composer.changedInstance(annotation)
                        var styleSlot = composer.rememberedValue()
                        if (styleChanged || styleSlot == empty) {
                            styleSlot = SpanAction(this, annotation, tracker)
                            composer.updateRememberedValue(styleSlot)
                        }
                        // Shifting dirty left by 6 and masking with 0x380 moves this presenter's
                        // change bits into the slot observeValues checks. For example, 4 becomes
                        // 256 and 2 becomes 128, so the callee skips its own check of this.
                        observeValues(values, styleSlot as Function1<*, *>, composer, (dirty shl 6) and 0x380)
                    } else {
                        composer.startReplaceGroup(716130110)
                    }
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(716130110)
                }
                composer.endGroup(false)
            }
        } else {
            composer.skipToGroupEnd()
        }

        val endRestartGroup = composer.endRestartGroup()

        endRestartGroup?.block = PresenterRestart(this, changed, 2)
    }

    public fun observeValues(values: Array<Any?>, func: Function1<*, *>, a: Composer?, changed: Int) {
        val composer = a as ComposerImpl
        composer.startRestartGroup(-2083052099)

        // Bits 48 track func: if the caller left them zero, 32 records a changed func and 16 an
        // unchanged one. Bits 384 do the same for this, using 256 and 128.
        val i = if ((changed and 48) == 0) (if (composer.changed(func)) 32 else 16) or changed else changed

        val i2 = if ((changed and 384) == 0) i or (if (composer.changed(this)) 256 else 128) else i

        // The movable group is keyed by the array size and records the size and each value. Any
        // change among them ORs 4 into the flags.
        composer.startMovableGroup(-358306546, values.size)
        val sizeChanged = composer.changed(values.size)
        var i4 = i2 or (if (sizeChanged) 4 else 0)

        for (value in values) {
            i4 = i4 or (if (composer.changed(value)) 4 else 0)
        }

        composer.endGroup(false)

        // When neither the size nor any value changed, 2 marks the values as unchanged. The skip
        // path needs i4 and 147 to equal 146, which is 128 plus 16 plus 2: presenter, func and
        // values all unchanged.
        if ((i4 and 14) == 0) {
            i4 = i4 or 2
        }
        if (composer.shouldExecute(i4 and 1, (i4 and 147) != 146)) {
            val keys = arrayOf<Any?>(func, *values)

            // A new effect callback is made when the presenter changed or the func bits equal 32.
            // The keys hold func and every value.
            val effectChanged = composer.changed(this) or ((i4 and 112) == 32)

            var nextSlot = composer.rememberedValue()

            if (effectChanged || nextSlot == Composer.Empty) {
                nextSlot = ObserveDisposable(this, func, 1)
                composer.updateRememberedValue(nextSlot)
            }

            ComposeUtils.disposableEffect(keys, nextSlot as Function1<*, *>, composer)
        } else {
            composer.skipToGroupEnd()
        }

        val endRestartGroup = composer.endRestartGroup()

        // The scope returned, if any, gets a block that captures the incoming changed flags, this,
        // the values and func.
        endRestartGroup?.block = ObserveRestart(changed, 0, this, values, func)
    }

    public companion object {
        // Cuts the span at the end of the last laid-out line; null when it starts after it.
        @JvmStatic
        public fun clipToLayout(span: AnnotationSpan, layout: TextLayout): AnnotationSpan? {
            val paragraphs = layout.paragraphs
            // Expects at least one laid-out line, since it asks for the end of line lineCount - 1.
            // For example, if the last line ends at 40, a span 30..55 becomes 30..40, a span
            // 10..20 stays as is, and a span 45..50 returns null.
            val lastLineEnd = paragraphs.lineEnd(paragraphs.lineCount - 1, false)
            if (span.start < lastLineEnd) {
                return span.copy(end = min(span.end, lastLineEnd))
            }
            return null
        }
    }
}
