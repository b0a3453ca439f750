/*
 * Bundles many unrelated one-argument callbacks into one class: kind picks the branch, target is
 * the object captured at construction and arg is the value passed at call time. Each branch casts
 * target, and usually arg, to the types it expects, so a kind paired with the wrong target throws
 * ClassCastException only when invoked. Some branches return Unit, while others return a computed
 * value such as a consumed scroll delta, a restored state, a vector resource or a migration list.
 * Branch 25 creates kind 28 instances for nested JSON entries, and any kind outside 0 to 27 falls
 * through to the price-item branch.
 */
package app.ui

import android.content.Context
import com.a4b.cam.constants.EventProperty
import com.fennevia.R
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.executor.TaskHandlerImpl
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.LinkedHashSet
import java.util.TimeZone
import javax.xml.parsers.DocumentBuilderFactory
import org.slf4j.helpers.q_2
import org.w3c.dom.Element
import org.xml.sax.InputSource
import analytics.ExitEvent
import animation.ScaleAnimation
import catalog.ItemSelection
import dbapi.DatabaseHandle
import digits.ScatteredDigit
import dimensions.Dimensions
import com.bumptech.glide.load.engine.cache.DiskCache
import drawing.DrawingScope
import drawsupport.DrawRestore
import effects.EffectHost
import fonts.TextWeight
import graphics.Colors
import graphics.LayerOrigins
import graphics.LayerScope
import graphics.NativeCanvases
import jsonbuild.JsonBuilders
import jsonencoding.TreeEncoder
import kotlinx.serialization.json.JsonArrayBuilder
import jsonmodel.JsonNode
import kotlinx.serialization.json.JsonObjectBuilder
import listitems.EntryWriter
import migrationcheck.MigrationCondition
import migrationstep.MigrationStep
import nav.NavArgument2
import nav.NavOptionsSpec
import navoptions.PopUpAction
import offers.OfferDetail
import offers.OfferHeader
import offers.PriceBreakdown
import offers.PriceItem
import prefs.PreferencesConfig
import prefskeys.MigrationKeys
import prefsmigration.SharedPrefsMigration
import prefsmigration.SharedPrefsMigrations
import saveable.SaveableEntry
import saveable.StateSaver
import scopecollections.ReadCounts
import screens.ScreenHost
import selection.CursorHandle
import selection.HandleAnchor
import selection.HandleInfo
import selection.SelectionHandleKeys
import semantics.SemanticsReceiver
import snapshots.SnapshotState
import snapshots.StateObserver
import sqlite.SqliteDatabase
import state.DisposableScope
import state.MutableValue
import state.MutationPolicy
import state.SavedMutableState
import text.StyledText
import text.TextDrawing
import text.TextLayoutEngine
import text.TextStyling
import textunits.TextUnits
import timeutil.TimeZones
import tracking.EventWindow
import transforms.Transformer
import uimodel.UiState
import units.ConstraintsPacker
import units.ScreenDensity
import vector.VectorBuilder
import vectorpainter.VectorResource
import viewmodels.ScreenViewModel
import work.CallableWork
import xmldom.ElementNode
import xmlvector.GroupStack

class DispatchingFunction(
    val target: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Builds the kind 15 navigation-options callback with navController as its target.
     */
    constructor(handler: DeeplinkHandler, navController: NavArgument2) : this(navController, 15)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 tags the semantics receiver with cursor handle info at the handle's
                // current position, anchored in the middle.
                val handle = target as CursorHandle
                val receiver = arg as SemanticsReceiver
                val key = SelectionHandleKeys.HANDLE_INFO
                val type = HandleType.Cursor
                val position = handle.position()
                val anchor = HandleAnchor.Middle
                receiver.set(key, HandleInfo(type, position, anchor, true))
                Unit
            }
            1 -> {
                // Kind 1 applies a scroll delta and returns the amount actually applied. For
                // example, offset 90, max 100 and delta 20 give next 110, so delta becomes 10, the
                // offset ends at 100 and 10 is returned; offset 5 with delta -8 gives -5 and an
                // offset of 0.
                val x = target as ScrollBounds
                var delta = arg as Float
                val offset = x.offset
                val next = offset.read() + delta
                val max = x.maxOffset
                // keep the offset within 0..max
                if (next > max.read()) {
                    delta = max.read() - offset.read()
                } else if (next < 0.0f) {
                    delta = -offset.read()
                }
                // Writes the clamped delta, so a delta that stays in range passes through
                // unchanged.
                offset.write(offset.read() + delta)
                delta
            }
            2 -> {
                val x = target as TreeEncoder
                val node = arg as JsonNode
                // Kind 2 stores the node under the latest entry of the encoder's tags.
                x.putElement(x.tags.last() as String, node)
                Unit
            }
            3 -> {
                val x = target as androidx.lifecycle.j0_2<Any?>
                x.k(arg)
                Unit
            }
            4 -> {
                // Kind 4 only checks that arg is a DatabaseHandle and returns whatever the work's
                // call produces.
                val x = target as CallableWork
                arg as DatabaseHandle
                x.call()
            }
            5 -> {
                val x = target as androidx.room.e0_2
                x.h = arg as SqliteDatabase
                Unit
            }
            6 -> {
                val x = target as androidx.room.n0_2
                // Kind 6 returns the open helper created from arg.
                x.createOpenHelper(arg as androidx.room.b_2)
            }
            7 -> {
                // Kinds 7 and 8 use the scope only for a type check and return a DisposeAction
                // bound to the host: kind 1 for an EffectHost and kind 2 for a ScreenHost.
                val x = target as EffectHost
                arg as DisposableScope
                DisposeAction(x, 1)
            }
            8 -> {
                val x = target as ScreenHost
                arg as DisposableScope
                DisposeAction(x, 2)
            }
            9 -> {
                val x = target as ScaleAnimation
                val layer = arg as LayerScope
                // Kind 9 scales both axes by the same factor around a fixed origin.
                layer.setScaleX(x.scale)
                layer.setScaleY(x.scale)
                layer.setTransformOrigin(LayerOrigins.SCALE_ORIGIN)
                Unit
            }
            10 -> {
                val x = target as EventWindow
                val obj = arg as JsonObjectBuilder
                // Kind 10 writes each field only when it is non-null, so an absent value leaves
                // its key out.
                val eventId = x.eventId
                if (eventId != null) JsonBuilders.putString(obj, "event_id", eventId)
                val startTime: Number? = x.startTime
                // toLong truncates a fractional time, so 1.9 is written as 1.
                if (startTime != null) JsonBuilders.putNumber(obj, "start_time", startTime.toLong())
                val endTime: Number? = x.endTime
                if (endTime != null) JsonBuilders.putNumber(obj, "end_time", endTime.toLong())
                Unit
            }
            11 -> {
                val x = target as ItemSelection
                val array = arg as JsonArrayBuilder
                // Kind 11 adds one object per id in list order through EntryWriter kind 2;
                // duplicate ids give duplicate objects, and an empty list leaves the array empty.
                for (i in x.ids as List<String>) { JsonBuilders.addObject(array, EntryWriter(i, 2)) }
                Unit
            }
            12 -> {
                val saver = target as StateSaver
                val state = arg as MutableValue<*>?
                require(state is SnapshotState<*>)
                var restored: Any? = null
                // A null stored value skips the saver and restores as null.
                if (state.value != null) {
                    val value = state.value!!
                    restored = saver.restore(value)
                }
                // The new state keeps the original's mutation policy.
                val policy = state.policy() as MutationPolicy<Any?>
                SavedMutableState(restored, policy)
            }
            13 -> {
                val filter = (target as SaveableEntry).filter
                // Kind 13 accepts every value when no filter is set.
                if (filter != null) filter.accepts(arg) else true
            }
            14 -> {
                val x = target as ExitEvent
                val map = arg as MutableMap<Any?, Any?>
                // Kind 14 records the exit type, falling back to "back" when none is set; put
                // replaces any earlier value under that key.
                map.put(EventProperty.EXIT_TYPE, x.exitType ?: "back")
                Unit
            }
            15 -> {
                val x = target as NavArgument2;
                val options = arg as NavOptionsSpec;
                // When the handler reports that the stack should be cleared, pops up to
                // destination 0; otherwise pops up to the Home screen.
                if (DeeplinkHandler.shouldClearStack(x)) {
                    options.popUpTo(0, PopUpAction(28))
                } else {
                    val action = PopUpAction(29)
                    options.popUpToClass(Screen.Home::class, action)
                }
                // singleTop is set whichever pop-up target was chosen.
                options.singleTop = true;
                Unit
            }
            16 -> {
                val observer = target as StateObserver
                // Kind 16 records a read of arg in the current scope while holding the observer's
                // lock, so the lazy setup below and the record form one step for other holders of
                // that lock.
                synchronized(observer.lock) {
                    // Both !! operators throw NullPointerException unless a scope map with a
                    // current scope exists, so this branch must run inside an active observed
                    // scope.
                    val scopeMap = observer.scopeMap!!
                    val scope = scopeMap.currentScope!!
                    val token = scopeMap.currentToken
                    var reads = scopeMap.reads
                    // The first read in a scope creates its ReadCounts and stores it both as the
                    // current counts and under the scope in scopeReads, so later reads in that
                    // scope reuse it.
                    if (reads == null) {
                        reads = ReadCounts()
                        scopeMap.reads = reads
                        scopeMap.scopeReads.set(scope, reads)
                    }
                    scopeMap.recordRead(arg, token, scope, reads)
                }
                Unit
            }
            17 -> {
                val x = target as PreferencesConfig
                val context = arg as Context
                val name = x.name
                // Kind 17 returns a one-element list holding a SharedPrefsMigration for the
                // config's file name, built from the all-keys condition, the step and the default
                // key set.
                val keysToMigrate: LinkedHashSet<*> = MigrationKeys.ALL_KEYS
                val condition = MigrationCondition(keysToMigrate, null, 1)
                val step = MigrationStep(3, 3, null)
                val defaultKeys: LinkedHashSet<*> = SharedPrefsMigrations.DEFAULT_KEYS
                listOf(SharedPrefsMigration(context, name, defaultKeys, condition, step))
            }
            18 -> {
                // Kind 18 passes the job to the handler's static helper and returns its result.
                TaskHandlerImpl.g(target as TaskHandlerImpl, arg as Job)
            }
            19 -> {
                val cache = target as DiskCache
                arg as IOException
                val timeZone: TimeZone = TimeZones.DEFAULT
                // Kind 19 ignores the IOException's content and flags the cache as having journal
                // errors.
                cache.journalErrors = true
                Unit
            }
            20 -> {
                val decoder = target as ScreenDensity;
                val data = arg as ByteArray;
                // Kind 20 parses the bytes with a namespace-aware DOM parser; runCatching lets
                // parsers that lack the DOCTYPE feature carry on, and malformed XML makes parse
                // throw.
                val root: Element = DocumentBuilderFactory.newInstance().apply {
                    isNamespaceAware = true
                    // refuse DOCTYPE declarations where the parser supports it
                    runCatching { setFeature("http://apache.org/xml/features/disallow-doctype-decl", true) }
                }.newDocumentBuilder()
                    .parse(InputSource(ByteArrayInputStream(data))).documentElement;
                val ctx = ElementNode(root)
                val groups = GroupStack(1)

                val width = Dimensions.parseDimension(q_2.k(ctx, "width"), decoder)
                val height = Dimensions.parseDimension(q_2.k(ctx, "height"), decoder)
                // A null lookup gives a viewport size of 0, while a non-numeric string makes
                // toFloat throw NumberFormatException.
                val viewportWidth = q_2.k(ctx, "viewportWidth")?.toFloat() ?: 0.0f
                val viewportHeight = q_2.k(ctx, "viewportHeight")?.toFloat() ?: 0.0f
                // Only the exact, case-sensitive string "true" turns mirroring on.
                val autoMirrored = q_2.k(ctx, "autoMirrored") == "true"
                val builder = VectorBuilder(
                    defaultWidth = width,
                    defaultHeight = height,
                    viewportWidth = viewportWidth,
                    viewportHeight = viewportHeight,
                    autoMirrored = autoMirrored,
                )
                q_2.F(ctx, builder, groups)
                // The vector is built only after the builder and group stack have gone through the
                // call above.
                VectorResource(builder.build())
            }
            21 -> {
                val x = target as android.view.Menu
                // Kind 21 shows or hides the encode-url menu item to match arg.
                val q = x.findItem(R.id.encode_url)
                q.setVisible((arg as Boolean))
                Unit
            }
            22 -> {
                val vm = target as ScreenViewModel;
                // Kind 22 replaces the view model's UI state with arg.
                vm.uiState.value = arg as UiState
                Unit
            }
            23 -> {
                val x = target as TextLayoutEngine;
                val drawScope = arg as DrawingScope;
                val color = Colors.fromArgb(4294757599L)
                // Kind 23 draws these nine digits; each one is measured separately and then placed
                // and rotated on its own.
                val digits = listOf(
                    ScatteredDigit("3", 57.0f, 38.0f, 0.0f, 17.0f),
                    ScatteredDigit("5", 31.0f, 0.0f, -30.0f, 11.0f),
                    ScatteredDigit("7", 44.0f, 22.0f, -15.0f, 13.0f),
                    ScatteredDigit("2", 55.0f, 4.0f, 15.0f, 13.0f),
                    ScatteredDigit("4", 49.0f, 58.0f, 30.0f, 13.0f),
                    ScatteredDigit("0", 36.0f, 41.0f, -30.0f, 13.0f),
                    ScatteredDigit("9", 16.0f, 42.0f, 15.0f, 13.0f),
                    ScatteredDigit("8", 19.0f, 20.0f, 0.0f, 13.0f),
                    ScatteredDigit("1", 72.0f, 20.0f, -45.0f, 13.0f)
                )

                // All digits share the colour and the strong weight; only their text, size,
                // position and rotation differ.
                for (sd in digits) {
                    val fontSize = TextUnits.pack(4294967296L, sd.fontSize)
                    val weight = TextWeight.STRONG
                    val textStyle = TextStyling(color = color, fontSize = fontSize, fontWeight = weight)
                    val label = sd.text
                    val constraints = ConstraintsPacker.create(0, 0, 15)
                    val layoutDirection = x.layoutDirection
                    val fontResolver = x.fontResolver
                    val tlr = x.measure(
                        text = StyledText(label),
                        style = textStyle,
                        maxLines = Int.MAX_VALUE,
                        constraints = constraints,
                        layoutDirection = layoutDirection,
                        fontResolver = fontResolver,
                    )
                    // tlr.size packs the integer width into the high 32 bits and the height into
                    // the low 32 bits.
                    val textSize = tlr.size
                    // positions are measured from the right edge and the top
                    val right = Float.fromBits((drawScope.size() shr 32).toInt()) - drawScope.toPx(sd.right)
                    val top = drawScope.toPx(sd.top)
                    val context = drawScope.context()
                    val previousSize = context.size()
                    // This save is paired with the restore in finally, which runs even when
                    // drawing throws.
                    context.canvas().save()
                    try {
                        val transform = context.transform as Transformer
                        val halfWidth = (textSize shr 32).toInt() / 2.0f
                        // Centres the text horizontally on right: a measured width of 20 gives
                        // halfWidth 10, so in the example above the text starts at x = 233.
                        transform.translate(right - halfWidth, top)
                        val rotation = sd.rotation
                        val halfHeight = (textSize and 0xffffffffL).toInt() / 2.0f
                        // rotate around the centre of the measured text
                        val pivot = (halfWidth.toRawBits().toLong() shl 32) or
                            (halfHeight.toRawBits().toLong() and 0xffffffffL)
                        // The pivot packs halfWidth and halfHeight as float bits in the high and
                        // low halves, the same layout that drawScope.size() uses.
                        transform.rotate(pivot, rotation)
                        TextDrawing.drawText(drawScope, tlr)
                    } finally {
                        DrawRestore.restore(context, previousSize)
                    }
                }
                Unit
            }
            24 -> {
                val d = target as android.graphics.drawable.Drawable;
                val drawScope = arg as DrawingScope;
                val canvas = drawScope.context().canvas()
                // Kind 24 sizes the drawable to the whole draw area, truncating fractional pixels
                // (199.7 becomes 199), and then draws it onto the platform canvas.
                d.setBounds(
                    0,
                    0,
                    Float.fromBits((drawScope.size() shr 32).toInt()).toInt(),
                    Float.fromBits((0xffffffffL and drawScope.size()).toInt()).toInt()
                )
                d.draw(NativeCanvases.unwrap(canvas))
                Unit
            }
            25 -> {
                val data2 = (target as PriceBreakdown?)
                val array = arg as JsonArrayBuilder
                // Kind 25 treats a null breakdown or null items as empty, which leaves the array
                // empty.
                val records = data2?.items ?: emptyList<PriceItem>();

                for (r in records as List<PriceItem>) {
                    // Each item gets its own kind 28 instance, which the else branch below
                    // handles.
                    JsonBuilders.addObject(array, DispatchingFunction(r, 28))
                }
                Unit
            }
            26 -> {
                val x = target as OfferHeader
                // Kinds 26 to 28 write a missing text as an empty string, so these keys are always
                // present.
                JsonBuilders.putString((arg) as JsonObjectBuilder, "name", x.name?.text ?: "")

                JsonBuilders.putString((arg) as JsonObjectBuilder, "subtitle", x.subtitle?.text ?: "")
                Unit
            }
            27 -> {
                val x = target as OfferDetail
                JsonBuilders.putString((arg) as JsonObjectBuilder, "label", x.label?.text ?: "")

                JsonBuilders.putString((arg) as JsonObjectBuilder, "value", x.value?.text ?: "")
                Unit
            }
            // 28
            else -> {
                // Reached for kind 28 and for any kind not matched above.
                val x = target as PriceItem
                JsonBuilders.putString((arg) as JsonObjectBuilder, "name", x.name?.text ?: "")

                JsonBuilders.putString((arg) as JsonObjectBuilder, "amount", x.amount?.text ?: "")
                // original_amount is the only optional key: it is written only when its text is
                // non-null.
                x.originalAmount?.text?.let { JsonBuilders.putString((arg) as JsonObjectBuilder, "original_amount", it) }

                JsonBuilders.putString((arg) as JsonObjectBuilder, "type", x.type)
                Unit
            }
        }
    }
}
