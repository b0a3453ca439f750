/*
 * Adapts many different callback bodies to one single-argument function type, so one class can
 * stand in for lambdas from unrelated screens. The integer kind picks the branch, and first and
 * second are the captured values, which each branch casts to the types it expects. The call
 * argument p supplies the per-call input, such as a draw scope, size, item or result. Several
 * branches return new LifecycleEventDispatcher instances built from the same pair. Branch 1 wraps
 * its outline in a kind 2 Callback, and branch 23 registers a kind 22 Callback as a success
 * listener.
 */
package app.coroutines3

import app.restart.LifecycleEventDispatcher
import android.content.Context
import android.graphics.PathMeasure
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import app.lanvomex.FilterTreeNode
import com.a4b.cam.constants.EventProperty
import com.google.android.gms.tasks.Task
import e4.n1_2
import e4.o1_2
import app.ralmeto.ui.ContentLambda2
import app.restart.LifecycleObserverLambda
import app.payment2.PaymentViewModel
import app.search.FilterTree
import j1.s1_2
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.math.min
import app.music.player.PlaybackController
import app.compose3.c8_2
import app.compose3.d8_2
import paywall.model.FilterItemV0
import paywall.model.FilterSection
import analytics4.EventAction
import app.state4.ActionHost
import app.state4.SpecialItem
import app.pages.CtaListSingletons
import app.dispatch6.CategoryHost
import app.dispatch6.CategoryObserver
import app.dispatch6.MusicCategoryItem
import app.analytics5.AnalyticsTracker
import app.analytics5.WallpaperAnalyticsInfo
import cache.DarshanCardsDao
import cache.RoomCardStore
import app.content.FilterState
import r1.r1_2
import r1.t1_2
import r1.v1_2
import r1.z2_2
import app.compose4.a2_2
import app.compose4.d2_2
import app.compose4.d3_2
import app.compose4.e1_2
import app.compose4.g1_2
import app.components.TaskPillKt
import app.components.TaskViewModel
import app.ui6.CtaClickHandler
import app.ui6.GoogleSignInHelper
import app.ui6.ScreenEffects
import app.ui6.WebViewStateHolder
import app.player2.PlaybackSeeker
import app.text.split.JsonFieldWriter

/**
 * A kind with no matching branch, from 29 upward or any negative value, falls through to the seek
 * branch. A kind/value mismatch fails with ClassCastException at the first cast.
 */
@Suppress("UNCHECKED_CAST")
class Callback(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {

    /**
     * Builds the kind 20 progress-outline drawer: the progress holder goes into first and the
     * optional corner size into second.
     */
    constructor(screen: Float?, elapsedTime: d3_2) : this(20, elapsedTime, screen)

    /**
     * Only intent and state are captured for kind 0; layoutState is accepted but dropped.
     */
    constructor(
        layoutState: d8_2,
        intent: s1_2,
        state: r2.z0_2,
    ) : this(0, intent, state)

    /**
     * Returns Unit for side-effect branches; kinds 6, 10, 15, 19 and 21 return a dispatcher, and
     * kinds 22 and 26 return what their delegate returns.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                val intent = first as d3_2
                val state = second as r2.z0_2
                val size = p as l3.e_2

                // Width and height are packed into the high and low 32 bits
                val scale = (intent.value as Number).toFloat()
                // Example: packed width 10f with scale 2 gives newWidth 20f.
                val newWidth = Float.fromBits((size.a shr 32).toInt()) * scale
                val newHeight = Float.fromBits((size.a and 0xffffffffL).toInt()) * scale

                // The state is written only when either scaled dimension differs, so repeating the
                // same size leaves it untouched.
                if (Float.fromBits(((state.value as l3.e_2).a shr 32).toInt()) != newWidth
                    || Float.fromBits(((state.value as l3.e_2).a and 0xffffffffL).toInt()) != newHeight
                ) {
                    // Height bits are masked to 32 bits so sign extension of the Int cannot spill
                    // into the width half.
                    val packed = (newWidth.toRawBits().toLong() shl 32) or (newHeight.toRawBits().toLong() and 0xffffffffL)
                    state.value = l3.e_2(packed)
                }
                return Unit
            }
            1 -> {
                val initialMotion = first as m3.w0
                val extraFontUi = second as c8_2
                val drawScope = p as j3.d_2

                // The outline comes from the shape using the draw scope's current size and layout
                // direction, so it is rebuilt on every call.
                val outline = initialMotion.a(drawScope.a.d(), drawScope.a.layoutDirection, drawScope)
                // The nested kind 2 Callback carries the outline and colour source into the draw
                // command queued on the scope.
                val t = Callback(2, outline, extraFontUi)
                return drawScope.a(a4.w0(t, 21))
            }
            2 -> {
                val outline = first as m3.g0_2
                val extraFontUi = second as c8_2
                val drawScope = p as o3.d_2
                // The colour is read through extraFontUi.a() at draw time, not when the outline
                // was built.
                m3.g0_2.o(drawScope, outline, extraFontUi.a())
                return Unit
            }
            3 -> {
                val onPreviewImageClick = first as ((Any?, Any?) -> Any?)?
                val setEditModel = second as ActionHost
                val action = p as SpecialItem
                // Items without a target are ignored, and a null handler also makes the click a
                // no-op.
                action.target?.let {
                    onPreviewImageClick?.invoke(it, setEditModel)
                }
                return Unit
            }
            4 -> {
                val onShowCtaModel = first as oa.b_2
                val callback = second as CtaClickHandler
                val lazyGridScope = p as t1.g
                // The grid gets one item per entry reported by c(); each item's content is
                // rendered by a kind 6 ContentLambda2.
                val itemCount = onShowCtaModel.c()
                val itemContent = ContentLambda2(6, onShowCtaModel, callback)
                t1.g.s(lazyGridScope, itemCount, null, z2.d_2(itemContent, true, 562137662), 6)
                // A trailing loading item is appended only while the model's state holder is an
                // na.z_2.
                if (onShowCtaModel.e().c is na.z_2) {
                    t1.g.q(lazyGridScope, null, CtaListSingletons.loadingItem, 3)
                }
                return Unit
            }
            5 -> {
                val ctaClickHandler = first as ((Any?, Any?) -> Any?)?
                val categoryComponentFactory = second as CategoryHost
                val category = p as MusicCategoryItem
                // Same pattern as kind 3: a null target or a null handler skips the call.
                category.target?.let { ctaModel ->
                    ctaClickHandler?.invoke(ctaModel, categoryComponentFactory)
                }
                return Unit
            }
            6 -> {
                val appMain = first as PlaybackController
                val owner = second as CategoryObserver
                return LifecycleEventDispatcher(20, appMain, owner)
            }
            7 -> {
                val event = first as WallpaperAnalyticsInfo
                val analyticsModule = second as AnalyticsTracker
                val p2 = p as MutableMap<Any?, Any?>

                // The fixed properties mark the click as an Apply_wallpaper CTA in the Action_bar
                // section at position 2.
                p2[EventProperty.ACTION_TYPE] = EventAction.CLICKED.value
                p2[EventProperty.ELEMENT_TYPE] = "CTA"
                p2[EventProperty.ELEMENT_NAME] = "Apply_wallpaper"
                p2[EventProperty.ELEMENT_POSITION] = "NA"

                // Element details are the JSON text of five wallpaper fields, serialised once they
                // are all written.
                val objectValue = z90.c0_2().apply {
                    JsonFieldWriter.putValue(this, "wallpaper_id", event.wallpaperId)
                    JsonFieldWriter.putValue(this, "name", event.name)
                    JsonFieldWriter.putValue(this, "category", event.category)
                    JsonFieldWriter.putValue(this, "deity_name", event.deityName)
                    JsonFieldWriter.putValue(this, "set_count", event.setCount)
                }
                p2[EventProperty.ELEMENT_DETAILS] = objectValue.a().toString()

                p2[EventProperty.SECTION_NAME] = "Action_bar"
                p2[EventProperty.SECTION_POSITION] = 2

                // A blank wallpaper id is left out rather than stored as an empty string.
                if (!event.wallpaperId.isBlank()) {
                    p2[EventProperty.WALLPAPER_ID] = event.wallpaperId
                }
                // addCategory runs before the tag details are added, so it sees the map without
                // TAG_DETAILS.
                analyticsModule.addCategory(event.category, p2)
                if (!event.tagDetails.isBlank()) {
                    p2[EventProperty.TAG_DETAILS] = event.tagDetails
                }
                return Unit
            }
            8 -> {
                val intent = first as DarshanCardsDao
                val homeActivity = second as List<Nothing>
                val sQLiteConnection = p as gb.a_2
                // Kinds 8 and 9 are the same insert on the given connection, differing only in
                // which store's adapter is used.
                intent.insertAdapter.D(sQLiteConnection, homeActivity)
                return Unit
            }
            9 -> {
                val recyclerView = first as RoomCardStore
                val shader = second as List<Nothing>
                val sQLiteConnection = p as gb.a_2
                recyclerView.insertAdapter.D(sQLiteConnection, shader)
                return Unit
            }
            10 -> {
                val type = first as PaymentViewModel
                val selected = second as Function1<*, *>
                return LifecycleEventDispatcher(21, type, selected)
            }
            11 -> {
                // The let block ignores second and only casts first to the selection handler.
                val onFronSelect = second.let { first as Function1<Any?, Any?> }
                val mutableState = second as FilterState
                val item = p as FilterItemV0
                // The external handler runs before the state's own onItemSelected, both with the
                // same item.
                onFronSelect.invoke(item)
                mutableState.onItemSelected.invoke(item)
                return Unit
            }
            12 -> {
                val initialMotion = first as r1_2
                val shader = second as o1_2
                val drawScope = p as n1_2

                // Both paths convert the same two values through y0; the flag only chooses n1_2.q
                // or drawScope.l, the latter with a trailing 0f.
                if (initialMotion.x) {
                    val strokeWidthPx = drawScope.y0(initialMotion.v)
                    val spacePx = drawScope.y0(initialMotion.w)
                    n1_2.q(drawScope, shader, strokeWidthPx, spacePx)
                } else {
                    val strokeWidthPx = drawScope.y0(initialMotion.v)
                    val spacePx = drawScope.y0(initialMotion.w)
                    drawScope.l(shader, strokeWidthPx, spacePx, 0f)
                }
                return Unit
            }
            13 -> {
                val initialMotion = first as t1_2
                val shader = second as o1_2
                val drawScope = p as n1_2

                // x and y are packed into the high and low 32 bits
                val e = (initialMotion.v.invoke(drawScope) as e5.j_2).a

                if (initialMotion.w) {
                    n1_2.s(drawScope, shader, (e shr 32).toInt(), (e and 0xffffffffL).toInt())
                } else {
                    n1_2.w(drawScope, shader, (e shr 32).toInt(), (e and 0xffffffffL).toInt(), null, 12)
                }
                return Unit
            }
            14 -> {
                val initialMotion = first as v1_2
                val shader = second as o1_2
                val drawScope = p as n1_2

                // Identical to kind 12 except that the flag is read from H.
                if (initialMotion.H) {
                    val strokeWidthPx = drawScope.y0(initialMotion.v)
                    val spacePx = drawScope.y0(initialMotion.w)
                    n1_2.q(drawScope, shader, strokeWidthPx, spacePx)
                } else {
                    val strokeWidthPx = drawScope.y0(initialMotion.v)
                    val spacePx = drawScope.y0(initialMotion.w)
                    drawScope.l(shader, strokeWidthPx, spacePx, 0f)
                }
                return Unit
            }
            15 -> {
                val holder = first as z2_2
                val owner = second as View
                // holder.a(owner) runs before the dispatcher is created, so the call happens even
                // if the result is discarded.
                holder.a(owner)
                return LifecycleEventDispatcher(22, holder, owner)
            }
            16 -> {
                val audioManager = first as r2.e0_2
                val executor = second as g1.v0_2?
                (audioManager as r2.z_2).B(p)
                executor?.d(p)
                return Unit
            }
            17 -> {
                val type = first as d2_2
                val view = second as Throwable?
                val key = p as Throwable?

                synchronized(type.c) {
                    var finalException: Throwable? = null
                    // When view is null the stored exception is null even if key is set; when view
                    // is set it is always stored, and a non-cancellation key is first passed with
                    // it to v70.f_2.a.
                    if (view != null) {
                        if (key != null) {
                            if (key !is CancellationException) {
                                finalException = key
                            }
                            if (finalException != null) {
                                v70.f_2.a(view, finalException)
                            }
                        }
                        finalException = view
                    }
                    type.e = finalException
                    type.u.value = a2_2.ShutDown
                }
                return Unit
            }
            18 -> {
                val event = first as File
                val type = second as z80.y_2

                // Only a name exactly equal to the captured file's name triggers the send; other
                // names are ignored.
                if (p as String == event.name) {
                    // The non-blocking attempt j(Unit) is tried first, so the blocking path below
                    // runs only on an z80.p_2 result.
                    val action = (type as z80.n_2).j(Unit)
                    if (action is z80.p_2) {
                        // The non-blocking send failed, so send again and block until it completes
                        x80.d0_2.E(kotlin.coroutines.g.a, xb.c0_2(type, Unit, null))
                    }
                }
                return Unit
            }
            19 -> {
                val context = first as LifecycleOwner
                val viewModel = second as TaskViewModel
                val detailsState = LifecycleObserverLambda(viewModel, 5)
                context.lifecycle.a(detailsState)
                return LifecycleEventDispatcher(23, context, detailsState)
            }
            20 -> {
                val size = second as Float?
                val initialMotion = first as d3_2
                val drawScope = p as o3.d_2

                // Example: stroke width 4 gives radius 2; a 100×40 canvas gives left 98 and top
                // 38, so the stroke stays inside the bounds.
                val strokeWidth = drawScope.j0(TaskPillKt.progressStrokeWidth)
                val radius = strokeWidth / 2f
                val left = Float.fromBits((drawScope.d() shr 32).toInt()) - radius
                val top = Float.fromBits((0xffffffffL and drawScope.d()).toInt()) - radius

                // For that example maxCornerRadius is min(96, 36) / 2 = 18.
                val maxCornerRadius = min(left - radius, top - radius) / 2f
                // A null size falls back to half of l3.e_2.c of the canvas size; either way the
                // stroke half-width is subtracted.
                val availableCornerRadius = (size ?: (l3.e_2.c(drawScope.d()) / 2f)) - radius
                // The value is passed with the bounds 0 and maxCornerRadius; with size 10 the
                // input is 10 − 2 = 8.
                val cornerRadius = n80.q_2.d(availableCornerRadius, 0f, maxCornerRadius)

                // With left 98 and radius 2, centerX is 50, the top edge's midpoint where the path
                // starts and ends.
                val centerX = (radius + left) / 2f

                // Rounded rectangle outline, starting and ending at the top centre
                val pathBuilder = m3.n_2.a()
                val path = pathBuilder.a
                pathBuilder.h(centerX, radius)
                pathBuilder.g(left - cornerRadius, radius)
                val diameter = 2 * cornerRadius
                val arcLeft = left - diameter
                val arcBottom = radius + diameter
                // The RectF is created once on the builder and reused for all four corner arcs.
                if (pathBuilder.b == null) {
                    pathBuilder.b = RectF()
                }
                pathBuilder.b!!.set(arcLeft, radius, left, arcBottom)
                // Android arcTo with start −90 and sweep 90 draws the top-right corner; the later
                // starts at 0, 90 and 180 draw the bottom-right, bottom-left and top-left corners,
                // going clockwise on screen.
                path.arcTo(pathBuilder.b!!, -90f, 90f, false)
                pathBuilder.g(left, top - cornerRadius)
                val arcTop = top - diameter
                if (pathBuilder.b == null) {
                    pathBuilder.b = RectF()
                }
                pathBuilder.b!!.set(arcLeft, arcTop, left, top)
                path.arcTo(pathBuilder.b!!, 0f, 90f, false)
                val cornerEnd = radius + cornerRadius
                pathBuilder.g(cornerEnd, top)
                if (pathBuilder.b == null) {
                    pathBuilder.b = RectF()
                }
                pathBuilder.b!!.set(radius, arcTop, arcBottom, top)
                path.arcTo(pathBuilder.b!!, 90f, 90f, false)
                pathBuilder.g(radius, cornerEnd)
                if (pathBuilder.b == null) {
                    pathBuilder.b = RectF()
                }
                pathBuilder.b!!.set(radius, radius, arcBottom, arcBottom)
                path.arcTo(pathBuilder.b!!, 180f, 90f, false)
                pathBuilder.g(centerX, radius)
                pathBuilder.d()

                val totalPathMeasure = PathMeasure()
                // The length is measured over the whole closed outline so that progress maps
                // linearly onto it.
                totalPathMeasure.setPath(path, false)
                val totalPathLength = totalPathMeasure.length

                // Only the part of the outline matching the current progress is drawn
                val trimPath = m3.n_2.a()
                val newPathMeasure = PathMeasure()
                newPathMeasure.setPath(path, false)
                // Example: progress 0.5 with a 200px outline copies the first 100px, from top
                // centre clockwise; true starts the segment with a move.
                newPathMeasure.getSegment(0f, (initialMotion.value as Number).toFloat() * totalPathLength, trimPath.a, true)

                // The trimmed path is stroked with the shared progress brush at the computed
                // width.
                o3.d_2.A0(drawScope, trimPath, TaskPillKt.progressBrush, o3.h(strokeWidth, 0f, 1, 0, null, 26), 52)
                return Unit
            }
            21 -> {
                val type = first as wa0.f_2
                val selected = second as wa0.f_2
                return LifecycleEventDispatcher(24, type, selected)
            }
            22 -> {
                val intent = first as GoogleSignInHelper
                val googleCredentialsProvider = second as m0.c_2
                val success = p as ri.a_2
                return GoogleSignInHelper.launchSignIn(intent, googleCredentialsProvider, success)
            }
            23 -> {
                val googleClientId = first as GoogleSignInHelper
                val googleCredentialsProvider = second as j0.m_2
                val result = p as m0.a_2

                // Any result code other than −1 fetches a sign-in task, whose success is routed
                // through a kind 22 Callback.
                if (result.a != -1) {
                    val task: Task<*> = googleClientId.signInClient.a()
                    task.addOnSuccessListener(eh.d_2(Callback(22, googleClientId, googleCredentialsProvider), 25))
                }
                return Unit
            }
            24 -> {
                val post = first as Context
                val postResult = second as Function1<String, Unit>
                val onPostResult = p as Uri?

                onPostResult?.let { uri ->
                    try {
                        // The timestamp in the name keeps each pick in a separate file under the
                        // app's files directory.
                        val tempFile = File(post.filesDir, "profile_picture_${System.currentTimeMillis()}.jpg")
                        // If openInputStream returns null nothing is copied, but the path is still
                        // passed on.
                        post.contentResolver.openInputStream(uri)?.use { input ->
                            tempFile.outputStream().use { output ->
                                com.bumptech.glide.e_2.u(input, output)
                            }
                        }
                        postResult.invoke(tempFile.absolutePath)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return Unit
            }
            25 -> {
                val onNodePlaced = first as e1_2
                val people = second as e1_2
                val peopleCount = p as e5.l_2
                // The first packed half goes to onNodePlaced and the second to people.
                onNodePlaced.i((peopleCount.a shr 32).toInt())
                people.i((peopleCount.a and 0xffffffffL).toInt())
                return Unit
            }
            26 -> {
                val intent = first as Context
                val detailsState = second as g1_2
                val selected = p as r2.j0_2
                return ScreenEffects.registerEffect(intent, detailsState, selected)
            }
            27 -> {
                val callback = first as WebViewStateHolder?
                val handler = second as Map<String, Any>
                val webView = p as WebView
                // A present holder receives a fresh saved-state bundle plus the view; without one,
                // every key of the map is removed as a JavaScript interface.
                if (callback != null) {
                    val webViewState = Bundle()
                    webView.saveState(webViewState)
                    callback.savedState = webViewState
                    callback.webView = webView
                } else {
                    for (key in handler.keys) {
                        webView.removeJavascriptInterface(key)
                    }
                }
                return Unit
            }
            28 -> {
                val type = first as FilterSection
                val selected = second as FilterState
                val lazyGridScope = p as t1.g

                val filterTree = type.selection
                val filters = type.options
                // One grid item is emitted per option, each rendered by a FilterTree with the
                // section's current selection and state.
                val count = filters.size
                val contentType = FilterTreeNode(filters, 28)
                val itemContent = FilterTree(filters, filterTree, type, selected, 3)

                lazyGridScope.r(count, null, contentType, z2.d_2(itemContent, true, 2039820996))
                return Unit
            }

            else -> {
                val type = first as PlaybackSeeker
                val startValue = second as r2.z0_2
                val p3 = p as Float

                // Example: p3 = 0.25 with a stored duration of 200000 seeks to 50000; the product
                // is a Float before the final toLong.
                val runtime = (p3 * (startValue.value as Number).toLong()).toLong()
                type.seekTo(runtime)
                return Unit
            }
        }
    }
}
