/*
 * Collects unrelated static helpers in one companion object: pair-slot array editing, file I/O
 * error mapping, velocity-sample feeding, serial descriptor building, null checks, a Compose state
 * helper, key-event dispatch for releases below API 28, and reflective composable lookup. The only
 * shared state is the four reflection caches. Each flag is set after the first lookup attempt,
 * even a failed one, so later calls reuse the cached Field or Method, or a null result, and never
 * look it up again. The key dispatch reads those caches, and invokeComposable depends on
 * findMethod to match signatures.
 */
package android.support.v4.media.session

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.room.p0_2
import com.fennevia.R
import kotlinx.serialization.descriptors.SerialDescriptor
import descriptor.SerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.encoding.CompositeEncoder
import encoding.Encoder
import filestore.AbortException
import files.FileErrors
import geometry.Offset
import app.libversion.DelegatingHolder
import icons.IconPainter
import app.player3.SwitchActionLambda
import app.lanvomex.model.FestivalCarousel
import app.lanvomex.model.Section
import app.lanvomex.model.LorsanixDetailPage
import androidx.compose.ui.input.pointer.HistoricalChange
import app.pointer.Ids
import app.pointer.Record
import app.compose4.ComposeUtils
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.compose4.MutableState2
import splash.SplashAction
import splash.SplashActionEffect
import shared.StoryDetailsBuilder
import views.KeyDispatchHost
import views.UnhandledKeyTag
import views.ViewKeyUtils
import java.io.File
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.Calendar
import java.util.Locale

abstract class AlarmFullScreenUi : Encoder, CompositeEncoder {

    companion object {
        /**
         * Becomes true after the first attempt to find onMenuKeyEvent, whether or not it was
         * found, so a missing method is not searched for again.
         */
        @JvmField
        var actionBarFieldsFetched: Boolean = false

        /**
         * Stays null when the action bar class has no public onMenuKeyEvent(KeyEvent), and
         * dispatchKeyEvent then skips the menu-key step.
         */
        @JvmField
        var actionBarOnMenuKeyMethod: Method? = null

        /**
         * Same one-attempt rule as actionBarFieldsFetched, for the Dialog key-listener field.
         */
        @JvmField
        var dialogFieldsFetched: Boolean = false

        /**
         * Made accessible right after the lookup, so later reads of the private field need no
         * further setup.
         */
        @JvmField
        var dialogKeyListenerField: Field? = null

        @JvmField
        var iconPainter: IconPainter? = null

        /** Returns a copy of [array] with [key] and [value] inserted at [index]. */
        @JvmStatic
        fun insertEntryAtIndex(array: Array<Any?>, index: Int, key: Any?, value: Any?): Array<Any?> {
            // Copies the prefix [0, index), then shifts the tail right by two to open a gap. For
            // example, [a,b,c,d] at index 2 with k,v gives [a,b,k,v,c,d]. The index must lie in
            // 0..size, or copyInto throws.
            val newArray = arrayOfNulls<Any?>(array.size + 2)
            array.copyInto(newArray, endIndex = index)
            array.copyInto(newArray, index + 2, index, array.size)
            newArray[index] = key
            newArray[index + 1] = value
            return newArray
        }

        /** Returns a copy of [array] without the two slots starting at [index]. */
        @JvmStatic
        fun removeEntryAtIndex(index: Int, array: Array<Any?>): Array<Any?> {
            // The inverse of the insert. [a,b,k,v,c,d] at index 2 gives [a,b,c,d]. The array must
            // hold at least index + 2 slots.
            val newArray = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(newArray, endIndex = index)
            array.copyInto(newArray, index, index + 2, array.size)
            return newArray
        }

        /** Runs [block]; I/O failures other than [AbortException] are reported against [file]. */
        @JvmStatic
        suspend fun runFileOperation(file: File, block: suspend () -> Any?): Any? {
            try {
                return block()
            } catch (e: IOException) {
                // An AbortException is rethrown unchanged, and every other IOException is wrapped
                // with the file. Non-I/O exceptions are not caught at all.
                if (e !is AbortException) {
                    throw FileErrors.toFileException(file, e)
                }
                throw e
            }
        }

        /**
         * Feeds one pointer change into the VelocityTracker held by holder, which must hold one or
         * the cast throws. A down event wipes both axis sample buffers so a new gesture never
         * mixes with the previous one. Move samples are stored relative to offset. The time of the
         * last change is kept between calls to detect a stale release.
         */
        @JvmStatic
        fun addPointerInputChange(holder: DelegatingHolder, change: Record, offset: Long) {
            val tracker = holder.value as VelocityTracker
            val yEstimator = tracker.yEstimator
            val xEstimator = tracker.xEstimator
            val changedToDown = Ids.changedToDown(change)
            val uptimeMillis = change.uptimeMillis
            // Clearing and resetting the index together empties each estimator's ring buffer. The
            // timestamp is zeroed as well, though the line at the end of the method overwrites it.
            if (changedToDown) {
                xEstimator.samples.fill(null)
                xEstimator.index = 0
                yEstimator.samples.fill(null)
                yEstimator.index = 0
                tracker.lastMoveEventTimestamp = 0L
            }
            // A release adds no position, so the velocity comes only from the earlier down and
            // move samples.
            if (!Ids.changedToUp(change)) {
                // A null history counts as empty. Batched historical samples go in first, oldest
                // first as listed, so the current position is always the newest sample.
                val historical = change.historicalChanges ?: emptyList<Any?>()
                val size = historical.size
                for (i in 0 until size) {
                    val historicalChange = historical[i] as HistoricalChange
                    tracker.addPosition(
                        historicalChange.uptimeMillis,
                        Offset.minus(historicalChange.originalEventPosition, offset)
                    )
                }
                tracker.addPosition(uptimeMillis, Offset.minus(change.originalEventPosition, offset))
            }
            // A long pause before the pointer goes up discards the collected samples.
            if (Ids.changedToUp(change) && uptimeMillis - tracker.lastMoveEventTimestamp > 40L) {
                xEstimator.samples.fill(null)
                xEstimator.index = 0
                yEstimator.samples.fill(null)
                yEstimator.index = 0
                tracker.lastMoveEventTimestamp = 0L
            }
            // This runs for every change, including down and up, so the next release is measured
            // against this event's time.
            tracker.lastMoveEventTimestamp = uptimeMillis
        }

        /**
         * Rejects names that are empty or all whitespace. The element count is read from
         * builder.elementNames after builderAction returns, so the action must add every element
         * before returning. The kind is always CLASS.
         */
        @JvmStatic
        fun buildClassSerialDescriptor(
            serialName: String,
            typeParameters: Array<SerialDescriptor>,
            builderAction: (SerialDescriptorBuilder) -> Unit
        ): SerialDescriptorImpl {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            val builder = SerialDescriptorBuilder(serialName)
            builderAction(builder)
            return SerialDescriptorImpl(
                serialName,
                StructureKind.CLASS,
                builder.elementNames.size,
                typeParameters.toList(),
                builder
            )
        }

        /**
         * Same as buildClassSerialDescriptor but with a caller-chosen kind. CLASS is refused so
         * that class descriptors only come from the dedicated builder.
         */
        @JvmStatic
        fun buildSerialDescriptor(
            serialName: String,
            kind: p0_2,
            typeParameters: Array<SerialDescriptor>,
            builder: (SerialDescriptorBuilder) -> Unit
        ): SerialDescriptorImpl {
            if (serialName.isBlank()) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            if (kind == StructureKind.CLASS) {
                throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
            }
            val descriptorBuilder = SerialDescriptorBuilder(serialName)
            builder(descriptorBuilder)
            return SerialDescriptorImpl(
                serialName,
                kind,
                descriptorBuilder.elementNames.size,
                typeParameters.toList(),
                descriptorBuilder
            )
        }

        /**
         * Passes a SwitchActionLambda instance as the builder action, so the blank-name and CLASS
         * checks of buildSerialDescriptor still apply.
         */
        @JvmStatic
        fun buildDefaultSerialDescriptor(
            serialName: String,
            kind: p0_2,
            typeParameters: Array<SerialDescriptor>
        ): SerialDescriptorImpl {
            return buildSerialDescriptor(serialName, kind, typeParameters, SwitchActionLambda(25))
        }

        /**
         * Throws only when value is null. A null message gives an exception with no detail text.
         */
        @JvmStatic
        fun checkNotNullWithMessage(value: Any?, message: String?) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Same check with a fixed message, for values coming back from a provider method.
         */
        @JvmStatic
        fun checkProvidesNotNull(value: Any?) {
            if (value == null) {
                throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
            }
        }

        /**
         * Uses two remembered slots in a fixed order: first a MutableState2 created as false, then
         * a SplashActionEffect bound to action and that state. Slots are positional, so the two
         * rememberedValue reads must stay in this order on every composition. The same state
         * object is returned on each recomposition.
         */
        @JvmStatic
        fun rememberActionState(action: SplashAction, composer: Composer, changed: Int): MutableState2 {
            val composerImpl = composer as ComposerImpl
            var remembered = composerImpl.rememberedValue()
            val empty = Composer.Empty
            if (remembered === empty) {
                remembered = ComposeUtils.mutableStateOf(false)
                composerImpl.updateRememberedValue(remembered)
            }
            val state = remembered as MutableState2
            // For example, changed = 4 gives (4 and 6) == 4, so the effect is rebuilt. changed = 2
            // gives (2 and 0xe) xor 6 = 4, which is not > 4, and (2 and 6) = 2, so nothing is
            // rebuilt unless the slot is still empty.
            val invalid = ((changed and 0xe) xor 6) > 4 && composerImpl.changed(action) || (changed and 6) == 4
            var effect = composerImpl.rememberedValue()
            if (invalid || effect === empty) {
                effect = SplashActionEffect(action, state, null, 2)
                composerImpl.updateRememberedValue(effect)
            }
            // The effect is passed together with action on each composition, whether or not it was
            // just rebuilt.
            @Suppress("UNCHECKED_CAST")
            ComposeUtils.launchedEffect(action, effect as Function2<Any?, Any?, Any?>, composerImpl)
            return state
        }

        /**
         * Does nothing and returns false on API 28 and above. Below that, an UnhandledKeyTag is
         * attached lazily to view. It remembers the last event through a weak reference, so the
         * same event object reaching this view twice returns false the second time. It also keeps
         * key codes mapped to weakly held capture views.
         */
        @JvmStatic
        fun dispatchUnhandledKeyEvent(view: View, event: KeyEvent): Boolean {
            val weakViewMap = ViewKeyUtils.weakViewMap
            if (Build.VERSION.SDK_INT < 28) {
                val trackedViews = UnhandledKeyTag.trackedViews
                var tag = view.getTag(R.id.tag_unhandled_key_event_manager) as UnhandledKeyTag?
                var reference: Reference<*>? = null
                if (tag == null) {
                    tag = UnhandledKeyTag()
                    tag.listenerViews = null
                    tag.capturedKeys = null
                    tag.lastDispatchedEvent = null
                    view.setTag(R.id.tag_unhandled_key_event_manager, tag)
                }
                val lastEvent = tag.lastDispatchedEvent
                if (lastEvent == null || lastEvent.get() !== event) {
                    tag.lastDispatchedEvent = WeakReference(event)
                    var capturedKeys = tag.capturedKeys
                    if (capturedKeys == null) {
                        capturedKeys = SparseArray()
                        tag.capturedKeys = capturedKeys
                    }
                    // On a key release, the capture for that key code is read and then removed, so
                    // the capture ends with the release. Other actions look it up without removing
                    // it.
                    if (event.action == KeyEvent.ACTION_UP) {
                        val indexOfKey = capturedKeys.indexOfKey(event.keyCode)
                        if (indexOfKey >= 0) {
                            reference = capturedKeys.valueAt(indexOfKey) as WeakReference<*>
                            capturedKeys.removeAt(indexOfKey)
                        }
                    }
                    if (reference == null) {
                        reference = capturedKeys.get(event.keyCode) as WeakReference<*>?
                    }
                    if (reference != null) {
                        val target = reference.get() as View?
                        if (target != null && target.isAttachedToWindow) {
                            val listeners = target.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                            if (listeners != null) {
                                val lastIndex = listeners.size - 1
                                if (lastIndex >= 0) {
                                    // No listener type survives here, so any registered listener fails the cast.
                                    listeners[lastIndex]!!.javaClass
                                    throw ClassCastException()
                                }
                            }
                        }
                        // Returns true whenever a capture entry existed, even if its view has been
                        // collected or is detached.
                        return true
                    }
                }
            }
            return false
        }

        /**
         * A null host returns false. On API 28 and above the host's own dispatch decides. Below
         * that, the callback's type chooses one of three paths: Activity, Dialog, or any other
         * callback.
         */
        @JvmStatic
        fun dispatchKeyEvent(
            host: KeyDispatchHost?,
            view: View?,
            callback: Window.Callback?,
            event: KeyEvent
        ): Boolean {
            var handled = false
            if (host != null) {
                if (Build.VERSION.SDK_INT >= 28) {
                    return host.superDispatchKeyEvent(event)
                }
                // Starts as true, so the Activity and Dialog paths report handled unless
                // event.dispatch explicitly returns false.
                var result = true
                if (callback is Activity) {
                    // Called before any dispatch step, matching the order in which an Activity
                    // notifies user interaction.
                    callback.onUserInteraction()
                    val window = callback.window
                    if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                        val actionBar = callback.actionBar
                        // Only the menu key with an existing action bar is offered to
                        // onMenuKeyEvent. A true result from it ends dispatch there.
                        if (event.keyCode == KeyEvent.KEYCODE_MENU && actionBar != null) {
                            if (!actionBarFieldsFetched) {
                                try {
                                    actionBarOnMenuKeyMethod =
                                        actionBar.javaClass.getMethod("onMenuKeyEvent", KeyEvent::class.java)
                                } catch (e: NoSuchMethodException) {
                                }
                                actionBarFieldsFetched = true
                            }
                            val onMenuKeyMethod = actionBarOnMenuKeyMethod
                            if (onMenuKeyMethod != null) {
                                try {
                                    // A null return, or a reflective failure caught below, leaves
                                    // handled false, so dispatch continues to the window.
                                    val value = onMenuKeyMethod.invoke(actionBar, event)
                                    if (value != null) {
                                        handled = value as Boolean
                                    }
                                } catch (e: IllegalAccessException) {
                                } catch (e: InvocationTargetException) {
                                }
                            }
                            if (handled) {
                                return result
                            }
                        }
                    }
                    // Each step runs only if the previous one did not consume the event: the
                    // window, then the decor view's unhandled-key hook, then event.dispatch to the
                    // callback. If the window consumes the event, the method returns true at once.
                    if (!window.superDispatchKeyEvent(event)) {
                        val decorView = window.decorView
                        if (!ViewKeyUtils.dispatchUnhandledKeyEventBefore(decorView, event)) {
                            result = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                        }
                    }
                    return result
                }
                if (callback is Dialog) {
                    if (!dialogFieldsFetched) {
                        try {
                            // Reads the private mOnKeyListener field of Dialog. If the field is
                            // missing, the cache stays null and no listener is consulted.
                            val field = Dialog::class.java.getDeclaredField("mOnKeyListener")
                            dialogKeyListenerField = field
                            field.isAccessible = true
                        } catch (e: NoSuchFieldException) {
                        }
                        dialogFieldsFetched = true
                    }
                    val keyListenerField = dialogKeyListenerField
                    val listener: DialogInterface.OnKeyListener? = if (keyListenerField != null) {
                        try {
                            keyListenerField.get(callback) as DialogInterface.OnKeyListener?
                        } catch (e: IllegalAccessException) {
                            null
                        }
                    } else {
                        null
                    }
                    // A listener returning true skips window dispatch and leaves result true. The
                    // dialog must have a window, or the !! throws NullPointerException.
                    if (listener == null || !listener.onKey(callback, event.keyCode, event)) {
                        val window = callback.window!!
                        if (!window.superDispatchKeyEvent(event)) {
                            val decorView = window.decorView
                            if (!ViewKeyUtils.dispatchUnhandledKeyEventBefore(decorView, event)) {
                                result = event.dispatch(callback, decorView?.keyDispatcherState, callback)
                            }
                        }
                    }
                    return result
                }
                // && binds tighter than ||, so the host's dispatch runs when view is null or the
                // view hook did not consume the event.
                if (view != null && ViewKeyUtils.dispatchUnhandledKeyEventBefore(view, event) ||
                    host.superDispatchKeyEvent(event)
                ) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun dot(first: FloatArray, second: FloatArray): Float {
            // Uses first.size as the length, so second must be at least that long. Empty arrays
            // give 0.0f. For example, [1,2] with [3,4] gives 1*3 + 2*4 = 11.
            val length = first.size
            var sum = 0.0f
            for (i in 0 until length) {
                sum += first[i] * second[i]
            }
            return sum
        }

        @JvmStatic
        fun isSameValue(first: Long, second: Long): Boolean {
            return first == second
        }

        /**
         * Flattens three levels in order: Section blocks of the page, their items, and the
         * FestivalCarousel items among them. It then returns every carousel's content items. Other
         * block and item types are skipped, and a page without them gives an empty list.
         */
        @JvmStatic
        fun collectCarouselItems(page: LorsanixDetailPage): ArrayList<Any?> {
            val sections = ArrayList<Section>()
            for (block in page.blocks) {
                if (block is Section) {
                    sections.add(block)
                }
            }
            val sectionItems = ArrayList<Any?>()
            for (section in sections) {
                sectionItems.addAll(section.items)
            }
            val carousels = ArrayList<FestivalCarousel>()
            for (item in sectionItems) {
                if (item is FestivalCarousel) {
                    carousels.add(item)
                }
            }
            val result = ArrayList<Any?>()
            for (carousel in carousels) {
                result.addAll(carousel.content.items)
            }
            return result
        }

        /**
         * Finds a method named [name] (or a name mangled as "[name]-...") whose parameters accept [types].
         */
        @JvmStatic
        @Throws(NoSuchMethodException::class)
        fun findMethod(methods: Array<Method>, name: String, vararg types: Class<*>): Method {
            // Takes the first match in array order, so when several overloads fit, the order of
            // methods decides which one is returned.
            var found: Method? = null
            for (method in methods) {
                if (name == method.name || method.name.startsWith("$name-")) {
                    val parameterTypes = method.parameterTypes
                    if (parameterTypes.size == types.size) {
                        // Every parameter is checked, and the method matches only if all checks
                        // pass. With zero parameters and no types, all() on the empty list is
                        // true.
                        val matches = ArrayList<Boolean>(parameterTypes.size)
                        for ((index, parameterType) in parameterTypes.withIndex()) {
                            val expected = types[index]
                            // A parameter matches if both types map to the same objectType or if
                            // it accepts the expected class. For example, a CharSequence parameter
                            // accepts String.
                            matches.add(
                                StoryDetailsBuilder.objectType(parameterType) == StoryDetailsBuilder.objectType(expected) ||
                                    parameterType.isAssignableFrom(expected)
                            )
                        }
                        if (matches.all { it }) {
                            found = method
                            break
                        }
                    }
                }
            }
            if (found == null) {
                throw NoSuchMethodException("$name not found")
            }
            return found
        }

        @JvmStatic
        fun formatHourMinute(calendar: Calendar): String {
            // HOUR is the 12-hour field, 0 to 11, and 0 is shown as 12. For example, 00:05 gives
            // "12:05" and 13:07 gives "01:07". No AM/PM marker is added, and Locale.US keeps ASCII
            // digits.
            val hour = calendar.get(Calendar.HOUR)
            val displayHour = if (hour == 0) 12 else hour
            val minute = calendar.get(Calendar.MINUTE)
            return String.format(Locale.US, "%02d:%02d", displayHour, minute)
        }

        @JvmStatic
        fun indexSegment(index: Int, shift: Int): Int {
            // Extracts a 5-bit group, always in 0..31. For example, index 291 with shift 5 gives
            // 291 shr 5 = 9, and 9 and 31 = 9.
            return (index shr shift) and 0x1f
        }

        /** Looks up the composable [methodName] in [className] and invokes it with [args]. */
        @JvmStatic
        fun invokeComposable(className: String, methodName: String, composer: ComposerImpl, vararg args: Any?) {
            val clazz = Class.forName(className)
            // Null arguments add no type, so with nulls the type list is shorter than args and
            // fewer signatures can match.
            val argTypes = args.mapNotNull { it?.javaClass }.toTypedArray()
            val method: Method? = try {
                // One extra int "changed" parameter per ten arguments, at least one.
                val argCount = argTypes.size
                // For example, 0 args give 1 int, 3 args give ceil(0.3) = 1, and 12 args give
                // ceil(1.2) = 2.
                val changedCount = if (argCount == 0) 1 else Math.ceil(argCount / 10.0).toInt()
                val changedTypes = (0 until changedCount).map { Int::class.java }.toTypedArray()
                findMethod(clazz.declaredMethods, methodName, *argTypes, Composer::class.java, *changedTypes)
            } catch (e: ReflectiveOperationException) {
                try {
                    // If no exact signature is found, the fallback takes the first declared method
                    // with a matching name, whatever its parameters.
                    clazz.declaredMethods.firstOrNull {
                        it.name == methodName || it.name.startsWith("$methodName-")
                    }
                } catch (e: ReflectiveOperationException) {
                    null
                }
            }
            if (method == null) {
                throw NoSuchMethodException("Composable $className.$methodName not found")
            }
            method.isAccessible = true
            if (Modifier.isStatic(method.modifiers)) {
                invokeWithDefaults(method, null, composer, *args)
                return
            }
            // An instance method requires a public no-argument constructor, because getConstructor
            // throws otherwise.
            invokeWithDefaults(method, clazz.getConstructor().newInstance(), composer, *args)
        }
    }
}
