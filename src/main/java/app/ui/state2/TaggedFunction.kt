/*
 * One Function1 covers 30 unrelated bodies: the constructor fixes a receiver and an integer kind,
 * and invoke casts the receiver and argument to the types that kind expects and runs its body. The
 * bodies draw on a canvas scope, write a TLS client hello, fill JSON objects, log analytics, close
 * resources and build string keys. Kinds share no state beyond their own receiver, so an instance
 * stays bound to one body for its whole life. A receiver or argument of the wrong type for the
 * kind fails at the cast with ClassCastException. Side-effect kinds return Unit and the others
 * return their computed value.
 */
package app.ui.state2

import app.ui.c1_2
import app.analytics.AnalyticsClient
import app.analytics.AnalyticsClientImpl
import app.analytics.UtmParams
import app.catalog.Catalog
import app.catalog.json.CatalogItemWriter
import app.events.EventProperties
import app.feed.FeedData
import app.feed.cards.FeedCard
import app.layout.MaxTracker
import app.pages.PageList
import app.search2.SearchViewModel
import app.search.model.SearchState
import app.sections.Section
import app.sections.SectionList
import app.state.ValueHolder
import app.tasks.TaskEntry
import app.text.TextSpec
import app.text.fonts.FontSet
import app.tracking.EventSink
import app.tracking.InputEventTracker
import app.ui.theme.ArrowDirection
import app.ui.theme.GradientColors
import app.ui.theme.OverlayBrushes
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import g4.m2
import g4.o_2
import g60.g0_2
import g60.x0_2
import g60.z0_2
import ga.p0_2
import h4.o0_2
import i60.n_2
import java.io.Closeable
import java.util.Locale
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import m3.t_2
import androidx.compose.ui.graphics.Color as w_2
import app.di4.y_2
import app.di4.z_2
import app.text.split.f0_2
import z90.c0_2

/**
 * A single-argument function whose body is selected by [kind] and which works on [receiver].
 */
class TaggedFunction(val receiver: Any?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * Takes kind first and ignores the third argument, so TaggedFunction(3, r, x) behaves like
     * TaggedFunction(r, 3).
     */
    constructor(kind: Int, receiver: Any?, unused: Any?) : this(receiver, kind)

    /**
     * The receiver is read once into target. Any kind outside 0 to 28 falls through to the final
     * branch, which draws the left-edge bar.
     */
    override fun invoke(p1: Any?): Any? {
        val target = receiver
        return when (kind) {
            // Calls the node's x with the scope and a value o_2.e derives from the node and
            // o0_2.b. x is read at call time, so a reassigned x is the one used.
            0 -> {
                val node = target as g2.d_2
                val scope = p1 as c2.a_2
                node.x.invoke(scope, o_2.e(node, o0_2.b))
                Unit
            }
            // Roles are reversed here: the receiver is the scope and the argument is the function
            // applied to it.
            1 -> {
                val scope = target as c2.a_2
                (p1 as Function1<Any?, Any?>).invoke(scope)
                Unit
            }
            // Anything other than g2.a_2 throws. Otherwise the node's v goes to the wrapped
            // callback and true is returned.
            2 -> {
                val callback = target as TaggedFunction
                val traversable = p1 as m2
                if (traversable !is g2.a_2) {
                    throw IllegalStateException("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.")
                }
                callback.invoke(traversable.v)
                true
            }
            3 -> {
                // Takes a registry from scope.i and the plugin's config from scope.k.b by its key;
                // the !! throws NullPointerException when the config is absent. It builds an
                // instance from the config, lets plugin.j attach it to the scope, then stores it
                // under the same key, so j runs before registration.
                val plugin = target as y_2
                val scope = p1 as g50.c_2
                val registry = scope.i.a(z_2.a, ec0.j_2(27)) as n60.g
                val config = scope.k.b[plugin.key]!!
                val instance = plugin.k(config as Function1<*, *>)
                plugin.j(instance, scope)
                registry.f(plugin.key, instance)
                Unit
            }
            4 -> {
                val closeable: Closeable = target as j50.b_2
                closeable.close()
                Unit
            }
            5 -> {
                // Writes the client hello body: version, random, empty session id, suites and extensions.
                val handshake = target as g0_2
                val packet = p1 as r90.j_2
                val version = z0_2.TLS12
                val config = handshake.a_3
                val suites = config.e as List<g60.b_2>
                val clientRandom = handshake.e
                val sessionId = ByteArray(32)
                val serverName = config.f as String?
                packet.w(version.code.toShort())
                v60.a_2.i(packet, clientRandom)
                // The byte 32 is the session id length that precedes the 32 bytes written next.
                packet.J(32.toByte())
                v60.a_2.h(packet, sessionId, 0, 32)
                // Suite list length counts bytes: each suite code takes 2, so 3 suites give 6,
                // followed by three 2-byte codes.
                packet.w((suites.size * 2).toShort())
                for (suite in suites) {
                    packet.w(suite.a)
                }
                // A compression method list of length 1 holding method 0.
                packet.J(1.toByte())
                packet.J(0.toByte())
                val extensions = ArrayList<r90.a_2>()

                val signatureAlgorithms = i60.k_2.a as List<i60.c_2>
                val signatureExtension = r90.a_2()
                signatureExtension.w(n_2.SIGNATURE_ALGORITHMS.code)
                // Extension layout is type, extension length, list length, list. With 5 algorithm
                // pairs of 2 bytes, the list is 10 bytes and the extension length is 12; the extra
                // 2 covers the list length field.
                val signatureSize = signatureAlgorithms.size * 2
                signatureExtension.w((signatureSize + 2).toShort())
                signatureExtension.w(signatureSize.toShort())
                for (algorithm in signatureAlgorithms) {
                    signatureExtension.J(algorithm.a.code)
                    signatureExtension.J(algorithm.b.code)
                }
                extensions.add(signatureExtension)

                val curves = i60.f_2.a
                val curvesExtension = r90.a_2()
                // The cap keeps lengths within a signed Short: 16382 curves times 2 bytes is
                // 32764, and adding 2 for the list length gives 32766.
                if (curves.size > 16382) {
                    throw IllegalArgumentException("Too many named curves provided: at most 16382 could be provided")
                }
                curvesExtension.w(n_2.ELLIPTIC_CURVES.code)
                val curvesSize = curves.size * 2
                curvesExtension.w((curvesSize + 2).toShort())
                curvesExtension.w(curvesSize.toShort())
                val curveIterator = curves.iterator()
                while (curveIterator.hasNext()) {
                    curvesExtension.w((curveIterator.next() as i60.e_2).code)
                }
                extensions.add(curvesExtension)

                val pointFormats = i60.h.a
                val pointFormatsExtension = r90.a_2()
                pointFormatsExtension.w(n_2.EC_POINT_FORMAT.code)
                val pointFormatsSize = pointFormats.size
                // Point formats are single bytes with a 1-byte count, so one format gives an
                // extension length of 2.
                pointFormatsExtension.w((pointFormatsSize + 1).toShort())
                pointFormatsExtension.J(pointFormatsSize.toByte())
                val pointFormatIterator = pointFormats.iterator()
                while (pointFormatIterator.hasNext()) {
                    pointFormatsExtension.J((pointFormatIterator.next() as i60.g).code)
                }
                extensions.add(pointFormatsExtension)

                // The server name extension is added only when the config carries a name; with
                // null it is left out entirely.
                if (serverName != null) {
                    val serverNameExtension = r90.a_2()
                    // The longest allowed name is 32761 characters. The largest length written
                    // below, length plus 5, is then 32766 and still fits a Short.
                    if (serverName.length >= 32762) {
                        throw IllegalArgumentException("Server name length limit exceeded: at most 32762 characters allowed")
                    }
                    serverNameExtension.w(n_2.SERVER_NAME.code)
                    // Lengths nest: the list adds 3 for the type byte 0 and the 2-byte name
                    // length, and the extension adds 2 for the list length. An 11-character name
                    // writes 16, 14 and 11.
                    serverNameExtension.w((serverName.length + 5).toShort())
                    serverNameExtension.w((serverName.length + 3).toShort())
                    serverNameExtension.J(0.toByte())
                    serverNameExtension.w(serverName.length.toShort())
                    v60.a_2.k(serverNameExtension, serverName, 0, 14)
                    extensions.add(serverNameExtension)
                }

                // The total must be known before any extension bytes are written, because its
                // length field precedes them. It is summed from v60.a_2.c for each extension.
                var extensionsSize = 0
                for (extension in extensions) {
                    extensionsSize += v60.a_2.c(extension).toInt()
                }
                packet.w(extensionsSize.toShort())
                val extensionIterator = extensions.iterator()
                while (extensionIterator.hasNext()) {
                    v60.a_2.j(packet, extensionIterator.next())
                }
                Unit
            }
            6 -> {
                val connection = target as x0_2
                connection.b.close()
                Unit
            }
            7 -> {
                val navigator = target as p0_2
                val entry = p1 as ga.k_2
                val destination = entry.b
                val state = entry.h
                var result: Any? = null
                // Returns null when the entry has no destination or navigator.c yields none.
                // Returns the entry itself when c gives back an equal destination. Otherwise
                // returns what navigator.b().b builds from the returned destination and its a
                // applied to state.b().
                if (destination != null) {
                    state.b()
                    val navigated = navigator.c(destination)
                    if (navigated != null) {
                        result = if (navigated == destination) {
                            entry
                        } else {
                            navigator.b().b(navigated, navigated.a(state.b()))
                        }
                    }
                }
                result
            }
            8 -> {
                val tracker = target as InputEventTracker
                val name = p1 as String
                // Records the name with fixed field and widget labels and no extra data.
                tracker.track("Name_field", "Widget", name, null)
                Unit
            }
            9 -> {
                val layout = target as h2.c_2
                c1_2(layout, 4)
            }
            10 -> {
                val cipher = target as h60.a_2
                val packet = p1 as r90.j_2
                // Writes the cipher's IV through v60.a_2.i, the same helper that writes the client
                // random in kind 5.
                val iv = cipher.c.iv
                v60.a_2.i(packet, iv)
                Unit
            }
            11 -> {
                val task = target as TaskEntry
                val json = p1 as c0_2
                // The number goes through f0_2.e and the two text fields through f0_2.f.
                f0_2.e(json, "task_number", task.number)
                f0_2.f(json, "state", task.state)
                f0_2.f(json, "task_name", task.name)
                Unit
            }
            12 -> {
                (target as i90.b_2).i(null)
                Unit
            }
            13 -> {
                (target as io.ktor.network.sockets.n_2).N()
                Unit
            }
            14 -> {
                val catalog = target as Catalog
                val array = p1 as z90.g
                // One CatalogItemWriter per item is appended in list order; an empty catalog
                // leaves the array untouched.
                for (item in catalog.items) {
                    f0_2.b(array, CatalogItemWriter(item, 3))
                }
                Unit
            }
            15 -> {
                val params = target as UtmParams
                val json = p1 as c0_2
                // Key spellings, including the capitalized Fbclid and Gclid, are what readers of
                // this JSON receive.
                f0_2.f(json, "utm_source", params.source)
                f0_2.f(json, "utm_medium", params.medium)
                f0_2.f(json, "utm_campaign", params.campaign)
                f0_2.f(json, "utm_content", params.content)
                f0_2.f(json, "utm_term", params.term)
                f0_2.f(json, "Fbclid", params.fbclid)
                f0_2.f(json, "Gclid", params.gclid)
                Unit
            }
            16 -> {
                // Radial gradient background, then the painter scaled to the full width.
                val painter = target as r3.c_2
                val scope = p1 as o3.d_2
                // scope.d() packs two floats: the high 32 bits are read as width and the low 32
                // bits as height, as in kind 17. Only the width sizes both the gradient and the
                // square.
                val width = Float.fromBits((scope.d() shr 32).toInt())
                val colors = arrayOf(w_2(GradientColors.start), w_2(GradientColors.end))
                // The gradient centre is (0.5w, 0.3931w) with radius 0.6069w, filling a w by w
                // square at the origin. Width 400 gives centre (200, 157.24) and radius 242.76,
                // whose lower edge meets the square's bottom because 0.3931 + 0.6069 = 1.
                o3.d_2.Q(
                    scope,
                    lk.d_2.A(
                        kotlin.collections.c0_2.k(colors),
                        ((width * 0.5f).toRawBits().toLong() shl 32)
                            or ((0.3931f * width).toRawBits().toLong() and 0xffffffffL),
                        0.6069f * width
                    ),
                    0L,
                    (width.toRawBits().toLong() shl 32) or (width.toRawBits().toLong() and 0xffffffffL),
                    0.0f, null, null, 0, 122
                )
                val intrinsicSize = painter.h()
                val drawWidth = Float.fromBits((scope.d() shr 32).toInt())
                // Height keeps the painter's aspect ratio from h(), which packs width high and
                // height low: intrinsic 200 by 100 drawn at width 400 gives height 200.
                val drawHeight = Float.fromBits((intrinsicSize and 0xffffffffL).toInt()) /
                    Float.fromBits((intrinsicSize shr 32).toInt()) * drawWidth
                painter.g(
                    scope,
                    (drawWidth.toRawBits().toLong() shl 32) or (drawHeight.toRawBits().toLong() and 0xffffffffL),
                    1.0f,
                    null
                )
                Unit
            }
            17 -> {
                // Triangle pointing towards the given side.
                val direction = target as ArrowDirection
                val scope = p1 as o3.d_2
                val path = m3.n_2.a()
                when (direction) {
                    // LEFT puts the apex at the middle of the left edge and the base along the
                    // right edge; RIGHT mirrors this.
                    ArrowDirection.LEFT -> {
                        path.h(0.0f, Float.fromBits((scope.d() and 0xffffffffL).toInt()) / 2.0f)
                        path.g(Float.fromBits((scope.d() shr 32).toInt()), 0.0f)
                        path.g(
                            Float.fromBits((scope.d() shr 32).toInt()),
                            Float.fromBits((scope.d() and 0xffffffffL).toInt())
                        )
                        path.d()
                    }
                    ArrowDirection.RIGHT -> {
                        path.h(
                            Float.fromBits((scope.d() shr 32).toInt()),
                            Float.fromBits((scope.d() and 0xffffffffL).toInt()) / 2.0f
                        )
                        path.g(0.0f, 0.0f)
                        path.g(0.0f, Float.fromBits((scope.d() and 0xffffffffL).toInt()))
                        path.d()
                    }
                    else -> {
                    }
                }
                // Any other direction leaves the path empty.
                o3.d_2.A0(scope, path, w_2.d, null, 60)
                Unit
            }
            18 -> {
                // Dims the whole canvas, leaving a rounded cut-out around the given bounds.
                val bounds = target as l3.c_2?
                val scope = p1 as o3.d_2
                // Without bounds the whole canvas is dimmed with no cut-out, and the early return
                // skips the clipping below.
                if (bounds == null) {
                    o3.d_2.H0(scope, OverlayBrushes.dim, 0L, 0L, 0.0f, null, 126)
                    return Unit
                }
                val bottom = bounds.d
                val top = bounds.b
                val left = bounds.a
                val right = bounds.c
                val padding = scope.j0(4)
                val boundsWidth = right - left
                // Targets wider than half the canvas get corner radius j0(12). Narrower ones get
                // half the padded width, which rounds the ends fully; for example, width 40 with
                // padding 4 gives radius 24.
                val isWide = boundsWidth > Float.fromBits((scope.d() shr 32).toInt()) * 0.5f
                val path = m3.n_2.a()
                if (isWide) {
                    val cornerRadius = scope.j0(12)
                    m3.j_2.c(
                        path,
                        com.bumptech.glide.b_2.f(
                            left - padding, top - padding, right + padding, bottom + padding,
                            cornerRadius, cornerRadius
                        )
                    )
                } else {
                    val cornerRadius = (padding * 2 + boundsWidth) / 2.0f
                    m3.j_2.c(
                        path,
                        com.bumptech.glide.b_2.f(
                            left - padding, top - padding, right + padding, bottom + padding,
                            cornerRadius, cornerRadius
                        )
                    )
                }
                // context.v().i() runs before the path is applied with op 0. i1.x0_2.B(context,
                // previousSize) runs in finally, so it happens even if dimming throws.
                val context = scope.p0()
                val previousSize = context.A()
                context.v().i()
                try {
                    (context.b as o1.c_2).d(path, 0)
                    o3.d_2.H0(scope, OverlayBrushes.dim, 0L, 0L, 0.0f, null, 126)
                } finally {
                    i1.x0_2.B(context, previousSize)
                }
                Unit
            }
            19 -> {
                val pageList = target as PageList
                val index = p1 as Int
                // getOrNull makes a negative or too-large index fall back to the generated key
                // instead of throwing. A page without its own key falls back too.
                val page = pageList.pages.getOrNull(index)
                if (page != null) {
                    val key = page.key
                    if (key != null) {
                        return key
                    }
                }
                r20.e_2.k(index, "page_")
            }
            20 -> {
                val sectionList = target as SectionList
                val section = p1 as Section
                // The key combines the section's list position and its class simple name. indexOf
                // gives -1 for a section not in the list and the first position for equal
                // duplicates, so those share a key. simpleName is null for anonymous classes.
                val simpleName = section::class.simpleName
                i1.x0_2.j(sectionList.sections.indexOf(section), simpleName, "_")
            }
            21 -> {
                val viewModel = target as SearchViewModel
                val data = p1 as FeedData
                // Only FeedCard items are kept, in feed order, and they replace viewModel.cards
                // before the impression event is built.
                val cards = ArrayList<FeedCard>()
                for (item in data.items) {
                    if (item is FeedCard) {
                        cards.add(item)
                    }
                }
                viewModel.cards = cards
                val tracker = viewModel.tracker
                val details = SearchViewModel.cardDetails(cards)
                // The keyword is read from searchState at the moment the data arrives.
                val keyword = (viewModel.searchState.value as SearchState).keyword
                val client = tracker.client as AnalyticsClient
                val name = ScreenName.SEARCH
                val widget = Widget.BOTTOMSHEET
                val action = Action.IMPRESSION
                val properties = EventProperties()
                properties.put(EventProperty.ELEMENT_TYPE, "Bottomsheet")
                properties.put(EventProperty.ELEMENT_NAME, "Pitru_paksha_bottomsheet")
                properties.put(EventProperty.ELEMENT_DETAILS, details)
                properties.put(EventProperty.SECTION_NAME, "Pitru_section")
                properties.put(EventProperty.CURRENT_SCREEN, "Search")
                // The String cast throws when previousScreen is null or another type, and then no
                // event is logged.
                properties.put(ScreenProperty.PREVIOUS_SCREEN, tracker.previousScreen as String)
                properties.put(EventProperty.KEYWORD, keyword)
                val builtProperties = properties.build()
                (client as AnalyticsClientImpl).logEvent(name, widget, action, builtProperties)
                Unit
            }
            22 -> {
                (target as EventSink).accept(p1 as w4.g)
                Unit
            }
            23 -> {
                (target as ValueHolder).value = p1 as Long?
                Unit
            }
            24 -> {
                val textSpec = target as TextSpec
                val fonts = p1 as FontSet
                // Matching ignores case through a Locale.ROOT lowercase, so "SemiBold" selects
                // semiBold. Null or any other weight selects regular, and the chosen font is
                // returned.
                val weight = textSpec.fontWeight?.lowercase(Locale.ROOT)
                if (weight == "bold") {
                    fonts.bold()
                } else if (weight == "semibold") {
                    fonts.semiBold()
                } else {
                    fonts.regular()
                }
            }
            25 -> {
                val collection = target as kotlin.collections.a_2
                // A collection that contains itself prints a marker for that element instead of
                // recursing into its own string form.
                if (p1 === collection) "(this Collection)" else p1.toString()
            }
            26 -> {
                val map = target as kotlin.collections.j_2
                val entry = p1 as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Renders key=value, and prints a marker wherever the map itself appears as key or
                // value, to avoid recursion.
                val keyPart = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                keyPart.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
            27 -> TypeReference.a(target as TypeReference, p1 as KTypeProjection)
            28 -> {
                val tracker = target as MaxTracker
                val value = p1 as Int
                // Running maximum: starting from 0, the values 3, 7 and 5 leave max at 7.
                tracker.max = Math.max(tracker.max, value)
                Unit
            }
            else -> {
                // Vertical bar along the left edge.
                val brush = target as t_2
                val scope = p1 as o3.d_2
                val barWidth = scope.j0(4)
                // Draws a rectangle at the origin, j0(4) wide and as tall as the low 32 bits of
                // scope.d(), filled with the brush.
                val height = Float.fromBits((scope.d() and 0xffffffffL).toInt())
                o3.d_2.Q(
                    scope, brush, 0L,
                    (barWidth.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL),
                    0.0f, null, null, 0, 122
                )
                Unit
            }
        }
    }
}
