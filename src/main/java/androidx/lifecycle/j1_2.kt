/*
 * Multi-role holder whose integer kind, fixed by the constructor, decides how the five untyped
 * slots primary to quinary are read. Most methods do not check kind; they cast the slots to what
 * one role's constructor stored, so calling them on a holder of another kind fails at the first
 * cast. The roles include a lazily resolved view model (kind 0), provider-backed factories in
 * get(), a timed caption source (kind 23), a paragraph splitter with intrinsics (kind 18), an HTTP
 * request builder, an output-request updater and a persisted string queue. Kind 20 positions
 * cursors over an android Layout: findLineIndex, getLineStart and getBidi share its paragraph-end
 * list and its per-paragraph Bidi cache.
 */
package androidx.lifecycle

import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Base64
import android.view.Window

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

import java.lang.ref.WeakReference
import java.security.SecureRandom
import java.text.Bidi
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger

import javax.net.ssl.X509TrustManager

import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlin.time.DurationUnit
import kotlin.time.TimeSource

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds one of several unrelated roles, selected by [kind]; the five slots are
 * interpreted differently for each role.
 */
class j1_2 :
    Lazy<Any?>,
    transportdi.Factory,
    InstallReferrerStateListener,
    sessiondi.Factory,
    textlayout.IntrinsicsSource,
    referrer.ReferrerHandler,
    captions.TimedCues {

    /**
     * Role selector set once by the constructor. Only get() and toString() branch on it; every
     * other method trusts that the slots hold its role's types.
     */
    val kind: Int

    /**
     * The slots are public and untyped, so code outside this class can replace them, and the next
     * cast then decides whether a method still works.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var tertiary: Any? = null
    var quaternary: Any? = null
    var quinary: Any? = null

    /**
     * Stores the slots in order under an explicit kind. The provider slots that get() reads for
     * kinds 3 and 16 have to come from here or from direct assignment, because the kind-only
     * constructor fills them with other objects.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        quaternary: Any?,
        quinary: Any?,
        kind: Int
    ) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.quaternary = quaternary
        this.quinary = quinary
    }

    /**
     * Kind 2 persisted queue: primary holds the preferences, secondary the storage key, tertiary
     * the separator, quaternary the in-memory deque and quinary the executor. The deque starts
     * empty, and loadQueue fills it from the preferences.
     */
    constructor(
        sharedPrefs: SharedPreferences,
        executor: ScheduledThreadPoolExecutor
    ) {
        this.kind = 2
        this.quaternary = ArrayDeque<String>()
        this.primary = sharedPrefs
        this.secondary = "topic_operation_queue"
        this.tertiary = ","
        this.quinary = executor
    }

    /**
     * Kind 10 leaves every slot null for fromIntent to fill. Kind 14 builds the parts that
     * createEagerInstances reads. Any other kind becomes request-builder defaults.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {}
            14 -> {
                // The c_2 instance gets its a field set to Level.NONE and goes into primary. The
                // ScopeRegistry and SharedHolder are built with this holder, and
                // createEagerInstances casts the SharedHolder's owner back to j1_2 to reach
                // primary and tertiary.
                val level = levels.Level.NONE
                val logger = org.slf4j.helpers.c_2()
                logger.a = level
                primary = logger
                val modules = koinmodules.ModuleRegistry()
                modules.owner = this
                modules.entries = ArrayList<Any?>()
                secondary = modules
                tertiary = di.scope.ScopeRegistry(this)
                quaternary = registry.SharedHolder(this)
                ConcurrentHashMap<Any?, Any?>()
                HashMap<Any?, Any?>()
                quinary = propertystore.PropertyRegistry(2)
            }
            else -> {
                // Request defaults: method GET in secondary, an empty headers builder in tertiary
                // and Defaults.EMPTY in quinary. Primary stays null until setBaseUrl runs, and
                // quaternary until setMethod runs.
                quinary = httpdefaults.Defaults.EMPTY
                secondary = "GET"
                tertiary = http.HeadersBuilder(2)
            }
        }
    }

    /**
     * Kind 1 starts with every slot null; the Boolean argument is not read.
     */
    constructor(unused: Boolean) {
        this.kind = 1
    }

    /**
     * Kind 21 stores the x and y divisions, rectangle types, bounds and colors as given, without
     * copying them.
     */
    constructor(
        xDivs: ArrayList<*>,
        yDivs: ArrayList<*>,
        rectType: ArrayList<*>,
        bounds: ninepatch.Bounds,
        colors: ArrayList<*>
    ) {
        this.kind = 21
        primary = xDivs
        secondary = yDivs
        tertiary = rectType
        quaternary = bounds
        quinary = colors
    }

    /**
     * Kind 5 keeps the random source, certificates, trust manager, cipher suites and the nullable
     * name in slot order.
     */
    constructor(
        random: SecureRandom,
        certificates: List<*>,
        trustManager: X509TrustManager,
        cipherSuites: List<*>,
        name: String?
    ) {
        this.kind = 5
        primary = random
        secondary = certificates
        tertiary = trustManager
        quaternary = cipherSuites
        quinary = name
    }

    constructor(source: androidx.fragment.app.h2_2) {
        this.kind = 7
        quaternary = null
        primary = null
        secondary = null
        tertiary = null
        quinary = null
    }

    /**
     * Primary gets a mutable copy of initialState, so publishValue never writes into the caller's
     * map. Tertiary and quaternary start as empty key-to-flow maps that publishValue pushes into,
     * and quinary holds a StateProvider built over this holder.
     */
    constructor(initialState: Map<String, Any?>) {
        this.kind = 6
        primary = initialState.toMutableMap()
        secondary = LinkedHashMap<Any?, Any?>()
        tertiary = LinkedHashMap<Any?, Any?>()
        quaternary = LinkedHashMap<Any?, Any?>()
        quinary = savedstate.StateProvider(this, 1)
    }

    /**
     * Kind 19 is the context that createEagerInstances hands to factories. Primary holds the
     * requested class, secondary the c_2 instance, tertiary the scope, quaternary the qualifier
     * and quinary the parameters; the last two may be null.
     */
    constructor(
        logger: org.slf4j.helpers.c_2,
        scope: koinscope.Scope,
        clazz: KClass<*>,
        qualifier: koinqualifiers.Qualifier?,
        parameters: koinparams.ParameterHolder?
    ) {
        this.kind = 19
        secondary = logger
        tertiary = scope
        primary = clazz
        quaternary = qualifier
        quinary = parameters
        classnames.ClassNames.fullName(clazz)
        Objects.toString(qualifier)
    }

    /**
     * Kind 20 records where each paragraph of the layout's text ends, so that cursor positions can
     * be resolved per paragraph rather than per laid-out line.
     */
    constructor(layout: Layout) {
        this.kind = 20
        primary = layout
        val list = ArrayList<Int>()
        var lineEnd = 0
        // Collect the offset just past each paragraph break, ending with the text length.
        do {
            // For "ab\ncd", '\n' is found at 2 and 3 is recorded; no further break exists, so the
            // length 5 is recorded and the list is [3, 5]. "ab\n" gives [3], and empty text gives
            // [0], so the list is never empty.
            lineEnd = (primary as Layout).text.indexOf('\n', lineEnd)
            lineEnd = if (lineEnd < 0) {
                (primary as Layout).text.length
            } else {
                lineEnd + 1
            }
            list.add(lineEnd)
        } while (lineEnd < (primary as Layout).text.length)
        secondary = list
        // Tertiary caches one Bidi per paragraph, and quaternary flags which entries getBidi has
        // computed, so a cached null (no bidi needed) is distinguished from an entry not yet
        // computed.
        val size = list.size
        val cache = ArrayList<Bidi?>(size)
        for (i in 0 until size) {
            cache.add(null)
        }
        tertiary = cache
        quaternary = BooleanArray((secondary as ArrayList<*>).size)
    }

    /**
     * Kind 0 backs the Lazy value. The three producers are stored uninvoked and run on first
     * access; the factory producer goes to quaternary and the extras producer to tertiary, and
     * value reads them back from those same slots. Quinary, the cached model, starts null.
     */
    constructor(
        viewModelClass: KClass<*>,
        storeProducer: () -> Any?,
        factoryProducer: () -> Any?,
        extrasProducer: () -> Any?
    ) {
        this.kind = 0
        primary = viewModelClass
        secondary = storeProducer
        quaternary = factoryProducer
        tertiary = extrasProducer
    }

    /**
     * Kind 22 keeps the link style, code span style, annotator and the optional decorator and
     * style overrides for later styling.
     */
    constructor(
        linkTextSpanStyle: textlayout.LinkStyles,
        codeSpanStyle: textlayout.SpanStyle,
        annotator: markdown.Annotator,
        decorator: markdown.Decorator?,
        styleOverrides: textlayout.StyleOverrides?
    ) {
        this.kind = 22
        primary = linkTextSpanStyle
        secondary = codeSpanStyle
        tertiary = annotator
        quaternary = decorator
        quinary = styleOverrides
    }

    /**
     * Primary holds Permits(8). Secondary is a shared flow created with 1, Int.MAX_VALUE and the
     * SUSPEND overflow policy. Tertiary wraps that flow with an on-subscribe action bound to this
     * holder. Quaternary is a lazily started job collecting source in scope, with a completion
     * handler attached before it is stored. Quinary is a flow built from an emit block over this
     * holder.
     */
    constructor(source: app.dispatch2.Flow, scope: taskscope.Scope) {
        this.kind = 15
        primary = sync.Permits(8)
        val sharedFlow: flowkit.ReplayFlow =
            flowkit.SharedFlows.create(1, Int.MAX_VALUE, bufferpolicy.OverflowPolicy.SUSPEND)
        secondary = sharedFlow
        val subscribeAction = subscriptions.OnSubscribeAction(this, null)
        tertiary = flowkit.SubscribedFlow(sharedFlow, subscribeAction)
        val job: jobs.Job = jobs.Launcher.launch(
            scope,
            null,
            jobs.StartMode.LAZY,
            collectors.CollectTask(15, source, this, null),
            1
        )
        job.onCompletion(completions.CompletionHandler(this, 19))
        quaternary = job
        val emitBlock = emitters.EmitBlock(this, null)
        quinary = flowkit.BlockFlow(emitBlock)
    }

    /**
     * Tertiary gets a read-only view of globalStyles; region and image maps are kept as given for
     * getCues.
     */
    constructor(
        root: ttml.Node,
        globalStyles: HashMap<*, *>,
        regionMap: HashMap<*, *>,
        imageMap: HashMap<*, *>
    ) {
        this.kind = 23
        primary = root
        quaternary = regionMap
        quinary = imageMap
        tertiary = Collections.unmodifiableMap(globalStyles)
        // A TreeSet sorts the event times and drops duplicates, so root times {0, 500, 500, 1000}
        // become the array [0, 500, 1000]. size, getTimestamp and indexOfTime index into that
        // array.
        val times = TreeSet<Long>()
        var i = 0
        root.collectEventTimes(times, false)
        val array = LongArray(times.size)
        val iterator = times.iterator()
        while (iterator.hasNext()) {
            array[i] = iterator.next()
            i++
        }
        secondary = array
    }

    /**
     * Kind 18 splits annotated text into paragraphs by paragraph-style ranges and builds one
     * intrinsics object per paragraph in quinary for hasPending.
     */
    constructor(
        text: textlayout.AnnotatedText,
        style: textlayout.TextStyle,
        placeholders: List<*>,
        density: app.constraints.Density,
        fontResolver: fonts.FontResolver
    ) {
        this.kind = 18
        primary = text
        secondary = placeholders
        val mode = lazies.SafetyMode.NONE
        // The two width lazies use SafetyMode.NONE and are computed on the first getMinValue or
        // getMaxValue call, not here.
        tertiary = lazies.Lazies.create(mode, textlayout.WidthCalculation(0, this))
        quaternary = lazies.Lazies.create(mode, textlayout.WidthCalculation(1, this))
        val defaultStyle = style.paragraphStyle
        val paragraphStyles = text.paragraphStyles
        val content = text.text
        // Style ranges are ordered by RangeComparator(1) before the sweep. With no paragraph
        // styles the list is empty, and the whole text falls to the default style further down.
        val list: List<*> = paragraphStyles?.sortedWith(textlayout.RangeComparator(1)) ?: emptyList<Any?>()

        // Split the text into non-overlapping ranges, each with its merged paragraph style.
        val ranges = ArrayList<textlayout.Range>()
        // The stack holds the currently open style ranges, innermost last. Cursor is the offset up
        // to which output ranges have already been emitted.
        val stack = kotlin.collections.ArrayDeque<textlayout.Range>()
        var cursor = 0
        for (index in 0 until list.size) {
            val original = list[index] as textlayout.Range
            // Each range's style is merged over the default paragraph style first, so every
            // emitted range carries a complete style.
            val merged = textlayout.Range.copyWith(
                original,
                defaultStyle.merge(original.item as textlayout.ParagraphStyle),
                0,
                14
            )
            val item = merged.item
            val end = merged.end
            val start = merged.start
            // Before a range starting at start is handled, open ranges are emitted up to start. If
            // the top still extends past start, its piece up to start is emitted; otherwise it is
            // emitted to its end, and every stacked range ending at that same offset is popped.
            while (cursor < start && !stack.isEmpty()) {
                val top = stack.last()
                val topEnd = top.end
                val topItem = top.item
                if (start < topEnd) {
                    ranges.add(textlayout.Range(topItem, cursor, start))
                    cursor = start
                    continue
                }
                ranges.add(textlayout.Range(topItem, cursor, topEnd))
                cursor = top.end
                while (!stack.isEmpty() && cursor == stack.last().end) {
                    stack.removeLast()
                }
            }
            // A gap that no open range covers gets the default style.
            if (cursor < start) {
                ranges.add(textlayout.Range(defaultStyle, cursor, start))
                cursor = start
            }
            val top = stack.lastOrNull()
            if (top != null) {
                val topEnd = top.end
                val topItem = top.item
                val topStart = top.start
                // A range with exactly the top's bounds replaces the top with one merged range
                // instead of nesting inside it.
                if (topStart == start && topEnd == end) {
                    stack.removeLast()
                    val combined = (topItem as textlayout.ParagraphStyle).merge(item as textlayout.ParagraphStyle)
                    stack.addLast(textlayout.Range(combined, start, end))
                } else if (topStart == topEnd) {
                    ranges.add(textlayout.Range(topItem, topStart, topEnd))
                    stack.removeLast()
                    stack.addLast(textlayout.Range(item, start, end))
                } else {
                    // Otherwise the new range must nest inside the top. A range that starts inside
                    // the top but ends past it throws IllegalArgumentException, and a nested range
                    // is pushed merged with its parent so it inherits the outer style.
                    if (topEnd < end) {
                        throw IllegalArgumentException()
                    }
                    val combined = (topItem as textlayout.ParagraphStyle).merge(item as textlayout.ParagraphStyle)
                    stack.addLast(textlayout.Range(combined, start, end))
                }
            } else {
                stack.addLast(textlayout.Range(item, start, end))
            }
        }
        // Closes the ranges still open. For styles A [0,10) and B [3,5) in 12 characters, the
        // sweep emits A [0,3); here A+B [3,5) and A [5,10) are emitted, and the check below adds
        // default [10,12).
        while (cursor <= content.length && !stack.isEmpty()) {
            val top = stack.last()
            val item = top.item
            val topEnd = top.end
            ranges.add(textlayout.Range(item, cursor, topEnd))
            while (!stack.isEmpty() && topEnd == stack.last().end) {
                stack.removeLast()
            }
            cursor = topEnd
        }
        if (cursor < content.length) {
            val length = content.length
            ranges.add(textlayout.Range(defaultStyle, cursor, length))
        }
        // Empty text with no styles still yields one empty default range, so infoList has at least
        // one entry.
        if (ranges.isEmpty()) {
            ranges.add(textlayout.Range(defaultStyle, 0, 0))
        }

        val infoList = ArrayList<textlayout.ParagraphInfo>(ranges.size)
        for (index in 0 until ranges.size) {
            val range = ranges[index]
            val start = range.start
            val end = range.end
            // An empty range skips substring and uses an empty string.
            val paragraphText = if (start != end) {
                content.substring(start, end)
            } else {
                ""
            }
            // Only spans inside this paragraph's range are kept, filtered by RangeFilter(20); a
            // null result becomes an empty list.
            val spans = textlayout.AnnotatedTexts.spansInRange(text, start, end, filters.RangeFilter(20))
                ?: emptyList<Any?>()
            val paragraph = textlayout.AnnotatedText(paragraphText, spans)
            var paragraphStyle = range.item as textlayout.ParagraphStyle
            // A style whose direction is 0 takes the default style's direction, and every other
            // field is copied unchanged.
            if (paragraphStyle.direction == 0) {
                paragraphStyle = textlayout.ParagraphStyle(
                    paragraphStyle.alignment,
                    defaultStyle.direction,
                    paragraphStyle.lineHeight,
                    paragraphStyle.indent,
                    paragraphStyle.platform,
                    paragraphStyle.lineHeightStyle,
                    paragraphStyle.lineBreak,
                    paragraphStyle.hyphens,
                    paragraphStyle.motion
                )
            }
            val paragraphTextStyle = textlayout.TextStyle(style.spanStyle, defaultStyle.merge(paragraphStyle))
            val spanStyles = paragraph.spanStyles ?: emptyList<Any?>()
            val allPlaceholders = secondary as List<*>
            // A placeholder touching the paragraph must lie wholly inside it, or Checks.fail is
            // called. It is then rebased so its offsets count from the paragraph start: a
            // placeholder at [12,13) in a paragraph starting at 10 becomes [2,3).
            val paragraphPlaceholders = ArrayList<textlayout.Range>(allPlaceholders.size)
            for (p in 0 until allPlaceholders.size) {
                val placeholder = allPlaceholders[p] as textlayout.Range
                val placeholderStart = placeholder.start
                val placeholderEnd = placeholder.end
                if (textlayout.AnnotatedTexts.intersects(start, end, placeholderStart, placeholderEnd)) {
                    if (start > placeholderStart || placeholderEnd > end) {
                        preconditions.Checks.fail("placeholder can not overlap with paragraph.")
                    }
                    paragraphPlaceholders.add(
                        textlayout.Range(placeholder.item, placeholderStart - start, placeholderEnd - start)
                    )
                }
            }
            // Each paragraph gets its own AndroidIntrinsics from its text, merged style, spans,
            // placeholders, fonts and density. ParagraphInfo keeps the paragraph's offsets in the
            // full text.
            val intrinsics = platformtext.AndroidIntrinsics(
                paragraphText,
                paragraphTextStyle,
                spanStyles,
                paragraphPlaceholders,
                fontResolver,
                density
            )
            infoList.add(textlayout.ParagraphInfo(intrinsics, start, end))
        }
        quinary = infoList
    }

    /**
     * Kind 12 keeps what onInstallReferrerSetupFinished needs; the task executor in quaternary is
     * the one that receives the setup work.
     */
    constructor(
        referrerClient: InstallReferrerClient,
        preferences: SharedPreferences,
        callback: referrercallbacks.ReferrerCallback,
        taskExecutor: work.TaskExecutor,
        telemetryTracker: referrertasks.TelemetryTracker
    ) {
        this.kind = 12
        primary = referrerClient
        secondary = preferences
        tertiary = callback
        quaternary = taskExecutor
        quinary = telemetryTracker
    }

    /**
     * Tertiary keeps the initial request for comparison, and quinary the current one, which starts
     * as the same object. Quaternary is a pending-update counter that starts at zero, and
     * applyUpdate requires it to be positive before each decrement. The composer is not stored.
     */
    constructor(
        composer: media.Composer,
        clock: utilities.Clock,
        handler: utilities.SystemHandlerWrapper,
        initialRequest: media.OutputRequest
    ) {
        this.kind = 4
        primary = clock
        secondary = handler
        tertiary = initialRequest
        quinary = initialRequest
        quaternary = AtomicInteger()
    }

    /**
     * Kind 11 holds the five state objects in constructor order.
     */
    constructor(
        startedAtMs: states.LongState,
        isFtux: states.MutableState,
        cityBefore: states.MutableState,
        locationMethodBefore: states.MutableState,
        manualSearchFrom: states.MutableState
    ) {
        this.kind = 11
        primary = startedAtMs
        secondary = isFtux
        tertiary = cityBefore
        quaternary = locationMethodBefore
        quinary = manualSearchFrom
    }

    /**
     * The registry's lists are copied into new mutable lists, so addPair and addListener append
     * without changing componentRegistry. Fetcher pairs are wrapped in PairSupplier(…, 6), and
     * decoder factories in DecoderSupplier(…, 1).
     */
    constructor(componentRegistry: images.ComponentRegistry) {
        this.kind = 9
        primary = componentRegistry.interceptors.toMutableList()
        secondary = componentRegistry.mappers.toMutableList()
        tertiary = componentRegistry.keyers.toMutableList()
        val fetchers = ArrayList<Any?>()
        for (pair in componentRegistry.lazyFetchers.value as List<*>) {
            fetchers.add(wrappers.PairSupplier(pair as Pair<*, *>, 6))
        }
        quaternary = fetchers
        val decoders = ArrayList<Any?>()
        for (factory in componentRegistry.lazyDecoders.value as List<*>) {
            decoders.add(images.DecoderSupplier(factory as decoding.DecoderFactory, 1))
        }
        quinary = decoders
    }

    /**
     * Four empty insertion-ordered maps; getWindows reads quaternary's values as weak window
     * references. The tracker is kept in quinary.
     */
    constructor(tracker: tracking.WindowTracker) {
        this.kind = 13
        quinary = tracker
        primary = LinkedHashMap<Any?, Any?>()
        secondary = LinkedHashMap<Any?, Any?>()
        tertiary = LinkedHashMap<Any?, Any?>()
        quaternary = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Kind 8 stores the task runner along with the default push handler and connection listener.
     */
    constructor(taskRunner: taskrunner.TaskRunner) {
        this.kind = 8
        primary = taskRunner
        quaternary = http2.PushHandler.DEFAULT
        quinary = http2.ConnectionListener.DEFAULT
    }

    /**
     * Builds a new object on every call, resolving each dependency through the providers in the
     * slots; nothing is cached. Kind 3 makes a DefaultScheduler, with tertiary read through
     * SharedHolder.get(). Kind 16 makes a SessionInitiator, whose first argument comes from an
     * InstanceHolder. Every other kind makes SessionsSettings.
     */
    override fun get(): Any? {
        when (kind) {
            3 -> {
                val executor = (primary as injection.Provider).get() as Executor
                val backendRegistry = (secondary as injection.Provider).get() as backends.BackendRegistry
                val workScheduler = (tertiary as registry.SharedHolder).get() as workscheduling.WorkScheduler
                val eventStore = (quaternary as injection.Provider).get() as eventstore.EventStore
                val guard = (quinary as injection.Provider).get() as synchronization.SynchronizationGuard
                return scheduling.DefaultScheduler(executor, backendRegistry, workScheduler, eventStore, guard)
            }
            16 -> {
                return sessions.SessionInitiator(
                    (primary as holders.InstanceHolder).instance as appcore.AppHandle,
                    (secondary as sessiondi.Provider).get() as installations.InstallationsApi,
                    (tertiary as sessiondi.Provider).get() as sessionsettings.SettingsCache,
                    (quaternary as sessiondi.Provider).get() as sessions.SessionDatastore,
                    (quinary as sessiondi.Provider).get() as CoroutineContext
                )
            }
            else -> {
                return sessionsettings.SessionsSettings(
                    (primary as sessiondi.Provider).get() as sessions.SessionGenerator,
                    (secondary as sessiondi.Provider).get() as installations.InstallationsApi,
                    (tertiary as sessiondi.Provider).get() as sessions.SessionEvents,
                    (quaternary as sessiondi.Provider).get() as sessionsettings.SettingsFetcher,
                    (quinary as sessiondi.Provider).get() as sessionsettings.SettingsStore,
                )
            }
        }
    }

    /**
     * The first access invokes the store, factory and extras producers, builds a ModelProvider
     * from their results and asks it for the model of the stored class. The model is cached in
     * quinary, and later accesses return it without invoking the producers again.
     */
    override val value: Any?
        get() {
            val cached = quinary as androidx.lifecycle.i1_2?
            if (cached == null) {
                val store = (secondary as () -> Any?).invoke() as androidx.lifecycle.o1_2
                val factory = (quaternary as () -> Any?).invoke() as androidx.lifecycle.l1_2
                val extras = (tertiary as () -> Any?).invoke() as viewmodelextras.CreationExtras
                val provider = registry.ModelProvider(store, factory, extras)
                val modelClass = primary as KClass<*>
                val name = common.Support.canonicalNameOf(modelClass)
                    ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                // The key is the fixed prefix plus the canonical name: class a.b.C gives
                // "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.C". A local or anonymous
                // class has no canonical name and throws before any lookup.
                val model = provider.getModel("androidx.lifecycle.ViewModelProvider.DefaultKey:" + name, modelClass)
                quinary = model
                return model
            }
            return cached
        }

    /**
     * Becomes true once value has stored a model in quinary; it does not trigger a lookup.
     */
    override fun isInitialized(): Boolean = (quinary as androidx.lifecycle.i1_2?) != null

    /**
     * The response code is wrapped in a SetupTask and submitted to the executor in quaternary with
     * an ErrorCallback, so the listener callback only schedules the work.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        work.TaskExecutor.submit(
            quaternary as work.TaskExecutor,
            referrertasks.SetupTask(responseCode, this),
            callbacks.ErrorCallback(this, 26),
            4
        )
    }

    override fun onInstallReferrerServiceDisconnected() {}

    /**
     * Number of distinct event times collected by the kind-23 constructor.
     */
    override fun size(): Int = (secondary as LongArray).size

    /**
     * Kind 10 joins the five response fields into one labeled string for the log line in
     * fromIntent; other kinds use the default object string.
     */
    override fun toString(): String {
        return when (kind) {
            10 -> "response:" + primary as String? + " :: " +
            "status:" + secondary as String? + " :: " +
            "txnRef: " + tertiary as String? + " :: " +
            "txnId" + quaternary as String? + " :: " +
            "responseCode" + quinary as String?
            else -> super.toString()
        }
    }

    /**
     * Appends to the mapper list that the kind-9 constructor copied into secondary.
     */
    fun addPair(mapper: mapping.Mapper, type: KClass<*>) {
        (secondary as ArrayList<Any?>).add(Pair(mapper, type))
    }

    /**
     * Appends to the fetcher list in quaternary, wrapping the factory and type in a deferred
     * PairSupplier tagged 7.
     */
    fun addListener(factory: fetching.FetcherFactory, type: KClass<*>) {
        (quaternary as ArrayList<Any?>).add(deferred.PairSupplier(7, factory, type))
    }

    /**
     * Stores the value under key in primary, then pushes it into the state flows for that key in
     * tertiary and quaternary if they exist. No flow is created here, so a key without one only
     * updates the map.
     */
    fun publishValue(value: Any?, key: String) {
        (primary as LinkedHashMap<String, Any?>)[key] = value
        val mutableStateFlow = (tertiary as LinkedHashMap<String, MutableStateFlow<Any?>>)[key]
        if (mutableStateFlow != null) {
            mutableStateFlow.value = value
        }
        val mutableStateFlow2 = (quaternary as LinkedHashMap<String, MutableStateFlow<Any?>>)[key]
        if (mutableStateFlow2 != null) {
            mutableStateFlow2.value = value
        }
    }

    fun setBaseUrl(url: String) {
        var normalized = url
        if (normalized.startsWith("ws:", ignoreCase = true)) {
            val substring = normalized.substring(3)
            normalized = "http:$substring"
        } else if (normalized.startsWith("wss:", ignoreCase = true)) {
            val substring2 = normalized.substring(4)
            normalized = "https:$substring2"
        }
        val builder = httpcore.UrlBuilder()
        builder.parse(null, normalized)
        primary = builder.build()
    }

    /**
     * Returns whether any paragraph's intrinsics report pending work.
     */
    override fun hasPending(): Boolean {
        var index = 0
        val size = (quinary as ArrayList<*>).size
        // Stops at the first paragraph that reports pending work, and returns false for an empty
        // list.
        while (index < size) {
            val info = (quinary as ArrayList<textlayout.ParagraphInfo>)[index]
            if (info.intrinsics.hasPending()) return true
            index = index.inc()
        }
        return false
    }

    /**
     * Searches the sorted event times with binarySearchCeil (false flag). An index inside the
     * array is returned, and an index past the last time becomes -1.
     */
    override fun indexOfTime(l: Long): Int {
        val array = secondary as LongArray
        val index = utilities.SearchUtil.binarySearchCeil(array, l, false)
        return if (index < array.size) index else -1
    }

    /**
     * Reading Lazy.value computes the tertiary width on the first call only; getMaxValue does the
     * same with quaternary.
     */
    override fun getMinValue(): Float = ((tertiary as Lazy<*>).value as Number).toFloat()

    /**
     * Returns the i2-th distinct event time; an index outside the array throws from the array
     * access.
     */
    override fun getTimestamp(i2: Int): Long {
        val l = (secondary as LongArray)[i2]
        return l
    }

    override fun getMaxValue(): Float = ((quaternary as Lazy<*>).value as Number).toFloat()

    /**
     * Builds the cues shown at timeUs from region root.regionId downward: image cues first, then
     * one text cue per region that collectText produced, with styles applied by applyStyles before
     * whitespace is tidied.
     */
    override fun getCues(timeUs: Long): List<Any?> {
        val root = primary as ttml.Node
        val globalStyles = tertiary as Map<*, *>
        val regionMap = quaternary as HashMap<*, *>
        val imageMap = quinary as HashMap<*, *>
        val imageRegions = ArrayList<android.util.Pair<*, *>>()
        root.collectImages(timeUs, root.regionId, imageRegions)
        val regionOutputs = TreeMap<Any?, Any?>()
        root.collectText(timeUs, false, root.regionId, regionOutputs)
        root.applyStyles(timeUs, globalStyles, regionMap, root.regionId, regionOutputs)
        val cues = ArrayList<Any?>()
        // An image id missing from imageMap is skipped. The rest are Base64-decoded with default
        // flags into a bitmap placed by its region's line, position and size.
        for (pair in imageRegions) {
            val encoded = imageMap[pair.second] as String? ?: continue
            val bytes = Base64.decode(encoded, 0)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            val region = regionMap[pair.first] as ttml.Region
            cues.add(
                cueformat.Cue(
                    null, null, null, bitmap, region.line, 0, region.lineAnchor, region.position, 0,
                    Int.MIN_VALUE, -3.4028235E38f, region.width, region.height,
                    false, -16777216, region.verticalType, 0.0f, 0
                )
            )
        }
        // TreeMap iterates region outputs in key order, so text cues follow the image cues in that
        // order.
        for ((key, entryValue) in regionOutputs) {
            val region = regionMap[key] as ttml.Region
            val cueBuilder = entryValue as cueformat.CueBuilder
            val builder = cueBuilder.text as SpannableStringBuilder
            // Spans marking deleted text are cut out before whitespace is normalized.
            for (span in builder.getSpans(0, builder.length, ttml.DeleteTextSpan::class.java)) {
                builder.replace(builder.getSpanStart(span), builder.getSpanEnd(span), "")
            }
            // Collapse runs of spaces into a single space.
            var i = 0
            while (i < builder.length) {
                if (builder[i] == ' ') {
                    var j = i + 1
                    while (j < builder.length && builder[j] == ' ') {
                        j++
                    }
                    // For "a   b" at i=1, j stops at 4, so count is 2 and delete(1, 3) leaves "a
                    // b".
                    val count = j - (i + 1)
                    if (count > 0) {
                        builder.delete(i, count + i)
                    }
                }
                i++
            }
            // The passes then drop a leading space, spaces after newlines, a trailing space,
            // spaces before newlines and one trailing newline: " a \n b " becomes "a\nb".
            if (builder.length > 0 && builder[0] == ' ') {
                builder.delete(0, 1)
            }
            i = 0
            while (i < builder.length - 1) {
                if (builder[i] == '\n' && builder[i + 1] == ' ') {
                    builder.delete(i + 1, i + 2)
                }
                i++
            }
            if (builder.length > 0 && builder[builder.length - 1] == ' ') {
                builder.delete(builder.length - 1, builder.length)
            }
            i = 0
            while (i < builder.length - 1) {
                if (builder[i] == ' ' && builder[i + 1] == '\n') {
                    builder.delete(i, i + 1)
                }
                i++
            }
            if (builder.length > 0 && builder[builder.length - 1] == '\n') {
                builder.delete(builder.length - 1, builder.length)
            }
            // The cue takes its placement and text size from the region its text was collected
            // under.
            cueBuilder.line = region.line
            cueBuilder.lineType = region.lineType
            cueBuilder.lineAnchor = region.lineAnchor
            cueBuilder.position = region.position
            cueBuilder.size = region.width
            cueBuilder.textSize = region.textSize
            cueBuilder.textSizeType = region.textSizeType
            cueBuilder.verticalType = region.verticalType
            cues.add(cueBuilder.build())
        }
        return cues
    }

    /**
     * Logs through primary, and measures with a monotonic clock so the elapsed time is unaffected
     * by wall-clock changes.
     */
    fun createEagerInstances() {
        val logger = primary as org.slf4j.helpers.c_2
        logger.t("Create eager instances ...")
        val mark = TimeSource.Monotonic.markNow()
        val instanceRegistry = quaternary as registry.SharedHolder
        val eagerInstances = instanceRegistry.eagerInstances as ConcurrentHashMap<*, *>
        val factories = (eagerInstances.values as Collection<koindefs.InstanceFactory>).toTypedArray()
        val list = arrayListOf(*factories)
        // The factories are copied out and the map is cleared before any instance is created, so a
        // second call finds nothing to create unless new entries were added.
        eagerInstances.clear()
        val koin = instanceRegistry.owner as j1_2
        val context = j1_2(
            koin.primary as org.slf4j.helpers.c_2,
            (koin.tertiary as di.scope.ScopeRegistry).rootScope,
            koindefs.SingletonFactory::class,
            null,
            null
        )
        for (factory in list) {
            factory.create(context)
        }
        // Microseconds are divided by 1000 for the log, so 2500 µs is logged as 2.5 ms.
        val elapsed = mark.elapsedNow()
        logger.t("Created eager instances in " + elapsed.toDouble(DurationUnit.MICROSECONDS) / 1000.0 + " ms")
    }

    /**
     * Windows whose weak references have been cleared are skipped, so the list holds only windows
     * that are still reachable.
     */
    fun getWindows(): ArrayList<Window> {
        val references = (quaternary as LinkedHashMap<*, *>).values
        val list = ArrayList<Window>()
        for (reference in references) {
            val window = (reference as WeakReference<*>).get() as Window?
            if (window != null) {
                list.add(window)
            }
        }
        return list
    }

    /**
     * Goes through HeadersBuilder.set on tertiary, whereas removeHeader calls removeAll for the
     * name.
     */
    fun addHeader(name: String, value: String) {
        (tertiary as http.HeadersBuilder).set(name, value)
    }

    fun removeHeader(name: String) {
        val headers = tertiary as http.HeadersBuilder
        headers.removeAll(name)
    }

    /**
     * An empty method throws. A null body throws for POST, PUT, PATCH, PROPPATCH, QUERY and
     * REPORT, and a non-null body throws when HttpMethod.permitsRequestBody rejects the method.
     */
    fun setMethod(method: String, body: httpcore.RequestBody?) {
        if (method.length <= 0) {
            throw IllegalArgumentException(("method.isEmpty() == true"))
        }
        if (body == null) {
            if (method == "POST" || method == "PUT" || method == "PATCH" || method == "PROPPATCH" || method == "QUERY" || method == "REPORT") {
                val s1 = textjoin.Joiner.join("method ", method, " must have a request body.")
                throw IllegalArgumentException(s1.toString())
            }
        } else if (!httpmethods.HttpMethod.permitsRequestBody(method)) {
            val s2 = textjoin.Joiner.join("method ", method, " must not have a request body.")
            throw IllegalArgumentException(s2.toString())
        }
        // Method and body change only after every check has passed, so a rejected call leaves the
        // builder as it was.
        secondary = method
        quaternary = body
    }

    /**
     * Synchronized on this holder. Each call uses up one pending count and builds on the current
     * request, copying only the fields that differ from the initial request; a field equal to its
     * initial value leaves the current value in place.
     */
    @Synchronized
    fun applyUpdate(request: media.OutputRequest) {
        val i = (quaternary as AtomicInteger).getAndDecrement()
        checks.Preconditions.checkState(i > 0)
        val builder = (quinary as media.OutputRequest).buildUpon()
        // A changed MIME type is normalized first and must be null or belong to the matching audio
        // or video family, or checkArgument throws.
        if (!Objects.equals(request.audioMimeType, (tertiary as media.OutputRequest).audioMimeType)) {
            val s1 = mimes.MimeTypes.normalize(request.audioMimeType)
            checks.Preconditions.checkArgument(s1 == null || mimes.MimeTypes.isAudio(s1), "Not an audio MIME type: %s", s1)
            builder.audioMimeType = s1
        }
        if (!Objects.equals(request.videoMimeType, (tertiary as media.OutputRequest).videoMimeType)) {
            val s2 = mimes.MimeTypes.normalize(request.videoMimeType)
            checks.Preconditions.checkArgument(s2 == null || mimes.MimeTypes.isVideo(s2), "Not a video MIME type: %s", s2)
            builder.videoMimeType = s2
        }
        val initial = tertiary as media.OutputRequest
        if (request.outputHeight != initial.outputHeight) {
            builder.outputHeight = request.outputHeight
        }
        if (request.hdrMode != initial.hdrMode) {
            builder.hdrMode = request.hdrMode
        }
        val updated = builder.build()
        quinary = updated
        // A change is posted only after the last pending update (count 0), and only if the result
        // differs from the initial request. With a count of 2, the first call leaves 1 and posts
        // nothing; the second leaves 0 and may post.
        if ((quaternary as AtomicInteger).get() == 0 && tertiary != quinary) {
            (secondary as utilities.SystemHandlerWrapper).post(com.facebook.bolts.f_2(14, this, updated))
        }
    }

    /**
     * Turns an event into a scheduled send. Transport context, name, encoding, transformer and
     * runtime come from primary, secondary, tertiary, quaternary and quinary, and the runtime's
     * scheduler must be a DefaultScheduler.
     */
    fun dispatch(event: transportapi.Event, callback: transportapi.ScheduleCallback) {
        val runtime = quinary as transportruntime.TransportRuntime
        val context = primary as transportruntime.TransportContext
        // A missing transport name or transformer throws NullPointerException before any work.
        val transportName = secondary as String? ?: throw NullPointerException("Null transportName")
        val transformer = quaternary as transportapi.Transformer? ?: throw NullPointerException("Null transformer")
        val encoding = tertiary as transportapi.Encoding
        val scheduler = runtime.scheduler
        val prioritized = context.withPriority(event.priority)
        val eventBuilder = utilities.EventBuilder(0)
        eventBuilder.metadata = HashMap<Any?, Any?>()
        eventBuilder.eventMillis = runtime.eventClock.time()
        eventBuilder.uptimeMillis = runtime.uptimeClock.time()
        eventBuilder.transportName = transportName
        // The transformer's result must be a ByteArray. Event and uptime times come from the
        // runtime's two clocks, and the product id is set only when productData is present.
        eventBuilder.payload = transportruntime.EncodedPayload(encoding, transformer.apply(event.payload) as ByteArray)
        eventBuilder.code = null
        val productData = event.productData
        if (productData != null) {
            eventBuilder.productId = productData.productId
        }
        val internal = eventBuilder.build()
        val defaultScheduler = scheduler as scheduling.DefaultScheduler
        defaultScheduler.executor.execute(runnables.ScheduleRunnable(15, defaultScheduler, prioritized, callback, internal))
    }

    /**
     * An offset past its line's end is clamped to that end. isStart picks the primary horizontal
     * position; otherwise the secondary one is used.
     */
    fun getHorizontalOffset(offset: Int, isStart: Boolean): Float {
        val layout = primary as Layout
        val lineEnd = layout.getLineEnd(layout.getLineForOffset(offset))
        val clamped = if (offset > lineEnd) lineEnd else offset
        return if (isStart) {
            layout.getPrimaryHorizontal(clamped)
        } else {
            layout.getSecondaryHorizontal(clamped)
        }
    }

    /**
     * Gives the cursor's x for an offset; the bidi handling below applies only when endBoundary is
     * set.
     */
    fun getCursorX(offset: Int, startBoundary: Boolean, endBoundary: Boolean): Float {
        val layout = primary as Layout
        // Without an end boundary, the plain horizontal position is enough.
        if (!endBoundary) {
            return getHorizontalOffset(offset, startBoundary)
        }
        // Only offsets on a line's start or end, and not at either end of the text, need run-based
        // handling; the rest fall back to the plain position.
        val line = textlines.LayoutLines.lineForOffset(layout, offset, endBoundary)
        val lineStart: Int = layout.getLineStart(line)
        val lineEnd = layout.getLineEnd(line)
        if (offset != lineStart && offset != lineEnd) {
            return getHorizontalOffset(offset, startBoundary)
        }
        if (offset == 0 || offset == layout.text.length) {
            return getHorizontalOffset(offset, startBoundary)
        }

        // isRtl starts as the paragraph direction, where -1 is Layout.DIR_RIGHT_TO_LEFT. Offsets
        // are rebased to the paragraph start because getBidi builds one Bidi per paragraph.
        val lineIndex: Int = findLineIndex(offset, endBoundary)
        var isRtl = layout.getParagraphDirection(layout.getLineForOffset(getLineStart(lineIndex))) == -1
        // Trailing whitespace is left out of the line's bidi range, so only visible runs are
        // considered.
        val trailingSpacesStartOffset: Int = findTrimmedOffset(lineEnd, lineStart)
        val anchor = getLineStart(lineIndex)
        val lineStartFromAnchor = lineStart - anchor
        val trailingSpacesStartOffsetFromAnchor = trailingSpacesStartOffset - anchor

        // A null paragraph Bidi (no bidi text, or a single run) or a single-run line goes to the
        // simple left or right choice at the end.
        val bidi: Bidi? = getBidi(lineIndex)
        val bidiLine = bidi?.createLineBidi(lineStartFromAnchor, trailingSpacesStartOffsetFromAnchor)
        if (bidiLine != null && bidiLine.runCount != 1) {
            val lineRunCount: Int = bidiLine.runCount
            // Runs are rebuilt in absolute offsets by adding lineStart; an odd run level means
            // right-to-left.
            val visualRuns = arrayOfNulls<textlines.Run>(lineRunCount)
            for (i in 0 until lineRunCount) {
                visualRuns[i] = textlines.Run(
                    bidiLine.getRunStart(i) + lineStart,
                    bidiLine.getRunLimit(i) + lineStart,
                    bidiLine.getRunLevel(i) % 2 == 1
                )
            }
            val levelCount = bidiLine.runCount
            val levels = ByteArray(levelCount)
            for (i in 0 until levelCount) {
                levels[i] = bidiLine.getRunLevel(i).toByte()
            }
            // Puts the runs into visual left-to-right order, so neighbours in the array are
            // neighbours on screen.
            Bidi.reorderVisually(levels, 0, visualRuns, 0, lineRunCount)
            // At a line start, the visual run beginning there is found and the direction may be
            // flipped. An edge run maps to the line's left or right edge; otherwise the start of
            // the visual neighbour on the chosen side is used.
            if (offset == lineStart) {
                var runIndex = 0
                while (true) {
                    if (runIndex >= lineRunCount) {
                        runIndex = -1
                        break
                    }
                    if (visualRuns[runIndex]!!.start == offset) {
                        break
                    }
                    runIndex++
                }
                val run = visualRuns[runIndex]!!
                if (startBoundary || isRtl == run.isRtl) {
                    isRtl = !isRtl
                }
                if (runIndex == 0 && isRtl) {
                    return layout.getLineLeft(line)
                }
                if (runIndex == lineRunCount - 1 && !isRtl) {
                    return layout.getLineRight(line)
                }
                return if (isRtl) {
                    layout.getPrimaryHorizontal(visualRuns[runIndex - 1]!!.start)
                } else {
                    layout.getPrimaryHorizontal(visualRuns[runIndex + 1]!!.start)
                }
            }
            // At a line end, an offset inside trailing whitespace is moved back to the last
            // visible character before the run ending there is searched for.
            var target = offset
            if (target > trailingSpacesStartOffset) {
                target = findTrimmedOffset(target, lineStart)
            }
            var runIndex = 0
            while (true) {
                if (runIndex >= lineRunCount) {
                    runIndex = -1
                    break
                }
                if (visualRuns[runIndex]!!.end == target) {
                    break
                }
                runIndex++
            }
            val run = visualRuns[runIndex]!!
            if (!startBoundary && isRtl != run.isRtl) {
                isRtl = !isRtl
            }
            if (runIndex == 0 && isRtl) {
                return layout.getLineLeft(line)
            }
            if (runIndex == lineRunCount - 1 && !isRtl) {
                return layout.getLineRight(line)
            }
            return if (isRtl) {
                layout.getPrimaryHorizontal(visualRuns[runIndex - 1]!!.end)
            } else {
                layout.getPrimaryHorizontal(visualRuns[runIndex + 1]!!.end)
            }
        }
        // With a single run, the first character's direction alone decides whether the direction
        // is flipped.
        val rtlCharAt = layout.isRtlCharAt(lineStart)
        if (startBoundary || isRtl == rtlCharAt) {
            isRtl = !isRtl
        }
        // For an LTR paragraph and character with startBoundary false: isRtl equals rtlCharAt, so
        // it flips to true, and at the line start useLeft is true, giving getLineLeft.
        val useLeft = if (offset == lineStart) isRtl else !isRtl
        return if (useLeft) {
            layout.getLineLeft(line)
        } else {
            layout.getLineRight(line)
        }
    }

    /** Binary search for the index of the paragraph that contains an offset. */
    fun findLineIndex(offset: Int, endAffinity: Boolean): Int {
        val lines = secondary as ArrayList<Int>
        val index: Int = lines.binarySearch(offset)
        // With paragraph ends [3, 5], offset 4 gives binarySearch -2 and thus index 1. Offset 3 is
        // found at 0 and gives 1, the paragraph starting there, unless endAffinity returns 0.
        val lineIndex = if (index < 0) {
            -(index + 1)
        } else {
            index + 1
        }
        // An offset sitting exactly on a paragraph end belongs to the previous paragraph.
        if (endAffinity && lineIndex > 0) {
            val previous = lineIndex - 1
            if (offset == lines[previous]) {
                return previous
            }
        }
        return lineIndex
    }

    /** Moves [offset] back over trailing whitespace, stopping at [previousLineStart]. */
    fun findTrimmedOffset(offset: Int, previousLineStart: Int): Int {
        // Whitespace here means space, newline, U+1680, U+2000 to U+200A except U+2007, U+205F and
        // U+3000. For "ab  " with offset 4 and start 0, the result is 2.
        var index = offset
        while (index > previousLineStart) {
            val ch = (primary as Layout).text[index - 1]
            if (ch != ' ' && ch != '\n' && ch != '\u1680' &&
                (ch < '\u2000' || ch > '\u200a' || ch == '\u2007') &&
                ch != '\u205f' && ch != '\u3000'
            ) {
                return index
            }
            index--
        }
        return index
    }

    /**
     * A paragraph starts where the previous one ended, and paragraph 0 starts at 0.
     */
    fun getLineStart(line: Int): Int = if (line == 0) {
            0
        } else {
            ((secondary as ArrayList<*>)[line - 1] as Number).toInt()
        }

    /**
     * Builds each paragraph's Bidi at most once, using the paragraph direction as the base
     * direction. A result with one run is cached as null, so callers treat it like plain text.
     */
    fun getBidi(lineIndex: Int): Bidi? {
        val layout = primary as Layout
        val offsets = secondary as ArrayList<Int>
        val cache = tertiary as ArrayList<Bidi?>
        val computed = quaternary as BooleanArray
        if (computed[lineIndex]) {
            return cache[lineIndex]
        }
        val lineStart = if (lineIndex == 0) 0 else offsets[lineIndex - 1]
        val lineEnd = offsets[lineIndex]
        val length = lineEnd - lineStart
        // The shared buffer in quinary is reused when it is large enough; otherwise a fresh array
        // of exactly this paragraph's length is made.
        val buffer = quinary as CharArray?
        var charArray: CharArray? = if (buffer == null || buffer.size < length) CharArray(length) else buffer
        TextUtils.getChars(layout.text, lineStart, lineEnd, charArray, 0)
        var bidi: Bidi?
        if (Bidi.requiresBidi(charArray!!, 0, length)) {
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(getLineStart(lineIndex))) == -1) {
                Bidi.DIRECTION_RIGHT_TO_LEFT
            } else {
                Bidi.DIRECTION_LEFT_TO_RIGHT
            }
            bidi = Bidi(charArray, 0, null, 0, length, flags)
            // A single run needs no reordering, so null is cached to keep later cursor lookups on
            // the simple path.
            if (bidi.runCount == 1) {
                bidi = null
            }
        } else {
            bidi = null
        }

        cache[lineIndex] = bidi
        computed[lineIndex] = true

        // The buffer is reused only while no cached Bidi refers to it.
        if (bidi != null) {
            // If the Bidi was built from the shared buffer, quinary is cleared so the next
            // paragraph allocates; if it used a fresh array, the old buffer stays in place.
            val current = quinary as CharArray?
            charArray = if (charArray === current) null else current
        }
        quinary = charArray
        return bidi
    }

    companion object {

        /**
         * Fills a kind-10 holder from the extras keys response, Status, responseCode, txnId and
         * txnRef, logs it and returns it. A null intent or missing extras logs an error and
         * returns null.
         */
        @JvmStatic
        fun fromIntent(intent: Intent?): j1_2? {
            if (intent != null && intent.extras != null) {
                val holder = j1_2(10)
                intent.extras!!.apply {
                    holder.primary = getString("response")
                    holder.secondary = getString("Status")
                    holder.quinary = getString("responseCode")
                    holder.quaternary = getString("txnId")
                    holder.tertiary = getString("txnRef")
                }

                common.Support.logInfo("IntentResponse", "IntentResponse = {${holder.toString()}}")
                return holder
            }
            common.Support.logError("IntentResponse", "intent from app is null or empty", null)
            return null
        }

        /**
         * Builds a kind-2 queue and reloads its deque from the stored string while holding the
         * deque's lock.
         */
        @JvmStatic
        fun loadQueue(sharedPrefs: SharedPreferences, executor: ScheduledThreadPoolExecutor): j1_2 {
            val queue = j1_2(sharedPrefs, executor)
            synchronized(queue.quaternary as ArrayDeque<String>) {
                (queue.quaternary as ArrayDeque<String>).clear()
                val str = (queue.primary as SharedPreferences)
                    .getString((queue.secondary as String), "")
                // The stored string is split only when it contains the separator, and empty pieces
                // are dropped: "a,b," loads [a, b].
                if (!TextUtils.isEmpty(str) && str!!.contains((queue.tertiary as String))) {
                    val arr = str.split((queue.tertiary as String))
                    for (s in arr) {
                        if (!TextUtils.isEmpty(s)) {
                            (queue.quaternary as ArrayDeque<String>).add(s)
                        }
                    }
                }
                return queue
            }
        }
    }
}
