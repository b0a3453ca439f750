/*
 * Bundles many unrelated deferred actions into one zero-argument function object. The constructor
 * stores a payload of any type and an integer kind, and invoke casts the payload to the type that
 * kind expects before running the matching action. Because the cast happens only at call time, a
 * payload that does not match its kind fails with a ClassCastException when invoked, not when the
 * object is built. Results range from Unit for side-effect-only kinds to a rendered SVG wrapped in
 * a DecodeResult for any kind outside 0 to 28.
 */
package app.ui

import android.app.PendingIntent
import android.content.Intent
import android.graphics.RectF
import android.os.Bundle

import com.a4b.cam.analyticsclients.clients.MqttClient
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase_Impl
import com.chuckerteam.chucker.internal.ui.MainActivity
import com.moengage.campaigns.core.internal.CampaignsCoreHandlerImpl
import com.moengage.core.internal.rest.RestClient
import com.moengage.inapp.internal.engine.C
import com.moengage.inapp.internal.engine.M
import com.moengage.inapp.internal.engine.N
import com.moengage.inapp.internal.model.enums.SessionTerminationType
import com.moengage.inapp.internal.model.enums.TemplateAlignment
import com.moengage.inapp.internal.model.style.NextFocusNavigation
import com.moengage.inapp.internal.model.testinapp.TestInAppEventTrackingData
import com.moengage.inapp.internal.testinapp.TestInAppEventHelper
import com.moengage.inapp.internal.testinapp.TestInAppHelper
import com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar
import com.moengage.inapp.model.actions.Action
import com.moengage.trigger.evaluator.internal.ModuleCacheManager

import app.constraints.ClockSupplier
import app.constraints.Duration
import app.core2.ContentAnnotations
import app.gesture2.Orientation
import app.database.schema.ChuckerRoomHelper
import app.calendar2.InitialLoadCoroutine
import app.calendar2.LanvomexViewModel
import app.coroutine2.CoroutineLauncher
import app.reward.ui.StateHolder
import app.support.NotificationCache
import ui.span.GradientTextSpan
import app.request.RenderDefaults
import app.saveable.ConfigContainer
import app.saveable.ListItemState
import app.saveable.SaverHolder
import app.size.FitMode
import app.size.MediaSourceHolder
import app.size.MediaSourceSize
import app.svg.RenderKeys
import app.svg.SvgRenderRequest
import app.svg.SvgRenderTask
import app.svg.ViewportRect
import app.savedstate.RegistryObserver
import app.savedstate.RegistryOwner
import app.snapshot.SnapshotHolder
import app.snapshot.ObserverEntry
import app.units.UnitParser
import ex.StatusViewModel
import app.music.util.ReedSolomonEncoder
import app.css.SvgReader
import app.image.BitmapHolder
import app.image.ValueUtils
import app.math.FloatRounder
import app.geometry.RectBounds
import app.geometry.Size
import image.decode.DecodeResult
import app.svgdom.ScreenType
import app.svgdom.SvgDocument
import app.svgdom.SvgRenderMode
import app.svgdom.SvgSource
import app.util.AppContextUtils
import app.json.JsonObject2
import java.util.concurrent.Callable

/**
 * kind selects the branch in invoke, and payload must be an instance of the type that branch casts
 * to; both are fixed for the object's life.
 */
class AttachCallback(
    private val payload: Any,
    private val kind: Int
) : () -> Any? {
    /**
     * Each branch's expression is the return value, so kinds 6, 9, 10, 14, 26 and 28 yield Unit,
     * kind 7 yields whatever the Callable returns, and kinds 12 and 16 may yield null.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> payload as ContentAnnotations
        1 -> (payload as GroupedResult).resolve()
        2 -> ChartState(payload as Orientation, 0.0f)
        // The supplier is read once at invoke time, so the Duration reflects when invoke ran, not
        // when this object was created.
        3 -> Duration((payload as ClockSupplier).now())
        4 -> ModuleCacheManager.n(payload as ModuleCacheManager)
        5 -> androidx.lifecycle.z0_2.h(payload as androidx.lifecycle.p1_2)
        6 -> (payload as Runnable).run()
        7 -> (payload as Callable<*>).call()
        8 -> (payload as androidx.room.b1_2).a()
        9 -> {
            val viewModel = payload as StatusViewModel
            // Starts RequestParams on the scope obtained for the view model, passing null for the
            // two middle arguments and 3 as the last; the branch does not wait for the launched
            // work.
            CoroutineLauncher.launch(
                androidx.lifecycle.z0_2.i(viewModel),
                null,
                null,
                RequestParams(viewModel, null, 18),
                3
            )
            Unit
        }

        10 -> {
            (payload as StateHolder).getResponseData().value = null
            Unit
        }

        11 -> RestClient.a(payload as RestClient)
        12 -> {
            val span = payload as GradientTextSpan
            val sizeState = span.sizeState
            // 9205357640488583168L is the packed form of an unspecified size
            if ((sizeState.value as Size).packedValue == 9205357640488583168L || Size.isEmpty((sizeState.value as Size).packedValue))
                null
            else
                span.brush.createShader((sizeState.value as Size).packedValue)
        }

        13 -> ChuckerRoomHelper(payload as ChuckerDatabase_Impl)
        14 -> {
            val viewModel = payload as LanvomexViewModel
            // Same launch pattern as kind 9, with InitialLoadCoroutine as the launched block.
            CoroutineLauncher.launch(
                androidx.lifecycle.z0_2.i(viewModel),
                null,
                null,
                InitialLoadCoroutine(viewModel, null, 2),
                3
            )
            Unit
        }

        15 -> {
            // The item's current value is saved through its saver; a null value throws
            // IllegalArgumentException rather than saving null, so this kind must be invoked only
            // once the state holds a value.
            val state = payload as ListItemState
            // The type parameters are not checked at runtime, so a saver expecting another type
            // fails only inside save.
            @Suppress("UNCHECKED_CAST")
            val saverHolder = state.saverHolder as SaverHolder<Any, Any>
            saverHolder.save(
                state,
                state.value ?: throw IllegalArgumentException("Value should be initialized")
            )
        }

        16 -> {
            // A missing handler, or a handler that writes nothing, yields null rather than an
            // empty Bundle; a Bundle is returned only when something was saved into it.
            val map = Bundle()
            (payload as ConfigContainer).getHandler()?.saveState(map)
            map.takeIf { !it.isEmpty }
        }

        // Kinds 17 to 19, 21 to 25 and 27 hand the payload to a helper and return whatever that
        // helper returns.
        17 -> TestInAppEventHelper.k(payload as TestInAppEventTrackingData)
        18 -> TestInAppEventHelper.n(payload as SessionTerminationType)
        19 -> TestInAppHelper.f(payload as JsonObject2)
        20 -> {
            val context = (payload as NotificationCache).context
            // FLAG_ACTIVITY_NEW_TASK is required because the intent is started from a plain
            // Context; with FLAG_UPDATE_CURRENT, a later call using the same request code 1138
            // reuses the existing PendingIntent and updates its extras, and FLAG_IMMUTABLE keeps
            // it unmodifiable by the sender's receivers.
            PendingIntent.getActivity(
                context,
                1138,
                Intent(context, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        21 -> MqttClient.resolveTopic(payload as MqttClient)
        22 -> N(payload as Action)
        23 -> M(payload as NextFocusNavigation)
        24 -> C(payload as TemplateAlignment)
        25 -> CampaignsCoreHandlerImpl.a(payload as CampaignsCoreHandlerImpl)
        // Kind 26 passes every element recorded in each observer's holder to that observer's
        // callback, clears the holder, and repeats the whole pass while drainChanges returns true.
        26 -> {
            val snapshotHolder = payload as SnapshotHolder
            do {
                // The flushing flag is read and set under the lock, and synchronized is reentrant,
                // so a nested call on the same thread skips delivery instead of walking the
                // holders mid-iteration.
                synchronized(snapshotHolder.lock) {
                    if (!snapshotHolder.flushing) {
                        snapshotHolder.flushing = true
                        try {
                            val observers = snapshotHolder.observers
                            val entries = observers.content
                            val count = observers.size
                            for (index in 0 until count) {
                                val entry = entries[index] as ObserverEntry
                                val holder = entry.holder
                                val callback = entry.callback
                                val elements = holder.elements
                                val metadata = holder.metadata
                                // metadata holds one control byte per slot, eight per Long, and
                                // the walk stops at index size - 2; an array shorter than two
                                // entries scans nothing, but the holder is still cleared.
                                val lastGroup = metadata.size - 2
                                if (lastGroup >= 0) {
                                    var group = 0
                                    while (true) {
                                        var slots = metadata[group]
                                        // Skip groups of eight slots that hold no element
                                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                            // slotCount is 8 for every group before the last and 7
                                            // for the last. With lastGroup 2, group 0 gives (0 -
                                            // 2).inv() = 1, ushr 31 = 0, so 8; group 2 gives
                                            // (0).inv() = -1, ushr 31 = 1, so 7.
                                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                            for (slot in 0 until slotCount) {
                                                // A used slot has its high bit clear
                                                if ((slots and 0xffL) < 128L) {
                                                    // The element index is group * 8 + slot, which
                                                    // matches the byte position within the shifted
                                                    // metadata word.
                                                    callback.invoke(elements[(group shl 3) + slot])
                                                }
                                                slots = slots shr 8
                                            }
                                            // A short count occurs only on the last group, so this
                                            // break ends the walk once that group has been
                                            // scanned.
                                            if (slotCount != 8) {
                                                break
                                            }
                                        }
                                        // Reached for the last group only when all its slots were
                                        // skipped; a scanned last group has already left through
                                        // the break above.
                                        if (group == lastGroup) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                // Clearing after delivery keeps the same elements from being
                                // delivered again on the next pass of the do-while.
                                holder.clear()
                            }
                        } finally {
                            // Reset in finally so a throwing callback cannot leave flushing set,
                            // which would make every later call skip delivery.
                            snapshotHolder.flushing = false
                        }
                    }
                }
            } while (snapshotHolder.drainChanges())
            Unit
        }

        27 -> MoECustomRatingBar.a(payload as MoECustomRatingBar)
        28 -> {
            val registry = payload as RegistryOwner
            // A new RegistryObserver wrapping the owner is handed to the owner's own lifecycle.
            registry.getLifecycle().a(RegistryObserver(registry))
            Unit
        }

        else -> {
            // Any kind outside 0 to 28 parses the request's SVG, picks an intrinsic size, fits
            // that size to a target, makes the document fill its output, applies an optional style
            // sheet and renders.
            val request = payload as SvgRenderRequest
            val source = request.source
            val asBitmap = request.asBitmap
            val scopeHolder = request.scopeHolder
            // use closes the input stream after parsing, including when the parser throws.
            val parsed = source.openSource().use { inputStream -> request.parser.parse(inputStream) }
            val parseResult = parsed.primary
            // A parse that yields no document fails here with IllegalArgumentException, before any
            // sizing is done.
            val document = parseResult.primary as SvgDocument? ?: throw IllegalArgumentException("SVG document is empty")
            val sourceRect = document.bounds?.let {
                RectF(it.left, it.top, it.right(), it.bottom())
            }
            // A document without bounds leaves viewport null, which forces the content-bounds path
            // below and the bounds rewrite further down.
            val viewport = sourceRect?.let {
                ViewportRect(it.left, it.top, it.right, it.bottom)
            }
            val baseWidth: Float
            val baseHeight: Float
            // With useViewBox and a viewport, the intrinsic size is the viewport's extent: bounds
            // from 10,20 to 110,70 give 100 by 50. Otherwise it comes from the computed content
            // bounds.
            if (request.useViewBox && viewport != null) {
                baseWidth = viewport.right - viewport.left
                baseHeight = viewport.bottom - viewport.top
            } else {
                if (parseResult.primary == null) {
                    throw IllegalArgumentException("SVG document is empty")
                }
                baseWidth = parseResult.computeBounds().width
                if (parseResult.primary == null) {
                    throw IllegalArgumentException("SVG document is empty")
                }
                baseHeight = parseResult.computeBounds().height
            }
            var unscaledWidth = baseWidth
            var unscaledHeight = baseHeight
            val sizeHolder = scopeHolder.mediaSourceHolder
            val contentScale = scopeHolder.fitMode
            // Only a fixed-size source applies the provider's scale, and only to positive
            // dimensions, so a zero or negative dimension is left as it is.
            if (sizeHolder == MediaSourceHolder.SIZE_FIXED) {
                val scale = request.scaleProvider.invoke(scopeHolder.input).toFloat()
                if (unscaledWidth > 0.0f) {
                    unscaledWidth *= scale
                }
                if (unscaledHeight > 0.0f) {
                    unscaledHeight *= scale
                }
            }
            val minDimension = RenderDefaults.valueWrapper
            // A non-positive dimension falls back to 512 pixels; positive ones are rounded through
            // FloatRounder.
            val baseDimension = if (unscaledWidth > 0.0f) FloatRounder.roundToInt(unscaledWidth) else 512
            val baseBitmapHeight = if (unscaledHeight > 0.0f) FloatRounder.roundToInt(unscaledHeight) else 512
            // The base pixel size, the holder, the fit mode and the extra stored under
            // minDimension are combined into a target size returned as one Long.
            val basePacked = AppContextUtils.computeTargetSize(
                baseDimension,
                baseBitmapHeight,
                scopeHolder.mediaSourceHolder,
                contentScale,
                ValueUtils.getExtra(scopeHolder, minDimension) as MediaSourceHolder
            )
            // Width is packed in the high 32 bits, height in the low 32 bits
            var targetWidth = (basePacked shr 32).toInt()
            var targetHeight = (basePacked and 0xFFFFFFFFL).toInt()
            // When both intrinsic dimensions are positive, the target is recomputed as one uniform
            // scale of the intrinsic size. FILL takes the larger ratio and FIT the smaller:
            // intrinsic 200x100 with a 400x400 target gives ratios 2 and 4, so FIT yields 400x200
            // and FILL yields 800x400.
            if (unscaledWidth > 0.0f && unscaledHeight > 0.0f) {
                val targetSize = ValueUtils.getExtra(scopeHolder, minDimension) as MediaSourceHolder
                val widthScale = targetWidth.toFloat() / unscaledWidth.toFloat()
                val heightScale = targetHeight.toFloat() / unscaledHeight.toFloat()
                var scaleFactor = when (contentScale) {
                    FitMode.FILL -> maxOf(widthScale, heightScale)
                    FitMode.FIT -> minOf(widthScale, heightScale)
                }
                // A MediaSourceSize in either direction caps the factor so that dimension stays
                // within sizePx: with FILL above and a width cap of 600, the factor drops from 4
                // to 3, giving 600x300.
                val maxWidthSource = targetSize.widthSource
                if (maxWidthSource is MediaSourceSize) {
                    val maxWidth = maxWidthSource.sizePx.toFloat() / unscaledWidth
                    if (scaleFactor > maxWidth) {
                        scaleFactor = maxWidth
                    }
                }
                val maxHeightSource = targetSize.heightSource
                if (maxHeightSource is MediaSourceSize) {
                    val maxHeight = maxHeightSource.sizePx.toFloat() / unscaledHeight
                    if (scaleFactor > maxHeight) {
                        scaleFactor = maxHeight
                    }
                }
                // toInt truncates toward zero, so each side can come out a pixel short of the
                // exact product.
                targetWidth = (unscaledWidth * scaleFactor).toInt()
                targetHeight = (unscaledHeight * scaleFactor).toInt()
                // Without original bounds, bounds from 0,0 to the intrinsic width and height are
                // written into the document.
                if (viewport == null) {
                    val viewBoxRight = baseWidth - 0.0f
                    val viewBoxBottom = baseHeight - 0.0f
                    val svg = parseResult.primary as SvgDocument? ?: throw IllegalArgumentException("SVG document is empty")
                    svg.bounds = RectBounds(0.0f, 0.0f, viewBoxRight, viewBoxBottom)
                }
            }
            val svg = parseResult.primary as SvgDocument? ?: throw IllegalArgumentException("SVG document is empty")
            // The intrinsic size has already been read at this point, so switching width and
            // height to 100% does not change the sizes computed above.
            svg.width = UnitParser.parseLength("100%")
            val svgDoc = parseResult.primary as SvgDocument? ?: throw IllegalArgumentException("SVG document is empty")
            svgDoc.height = UnitParser.parseLength("100%")
            // A style string stored under RenderKeys.styleKey is parsed for screen media and
            // placed in parsed.second; without one, whatever parsed.second already held goes to
            // the render task.
            val styleXml = ValueUtils.getExtra(scopeHolder, RenderKeys.styleKey) as String?
            if (styleXml != null) {
                val reader = ReedSolomonEncoder(18)
                reader.result = SvgReader(
                    ScreenType.screen,
                    SvgRenderMode.RenderOptions
                ).parse(SvgSource(styleXml).apply { prepare() })
                parsed.second = reader
            }
            val builder = parsed.second as ReedSolomonEncoder?
            val renderTask = SvgRenderTask(parseResult, builder, targetWidth, targetHeight)
            // asBitmap chooses between rasterising now into a BitmapHolder and returning the task
            // itself; the flag is also recorded in the DecodeResult.
            val renderedSource = if (asBitmap) {
                BitmapHolder(ValueUtils.toBitmap(renderTask))
            } else {
                renderTask
            }
            DecodeResult(renderedSource, asBitmap)
        }
    }
}
