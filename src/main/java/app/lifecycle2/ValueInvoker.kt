/*
 * Dispatches on a selector to run one small action against a single target object, casting the
 * target to the type that branch expects and returning the result as Any?. Each branch uses only
 * its target and static helpers, so a mismatch between selector and target type shows up as a
 * ClassCastException at call time. Branches that only perform side effects return Unit. The rest
 * return sizes, computed values, new objects or the target itself.
 */
package app.lifecycle2

import android.graphics.Bitmap
import android.graphics.Movie
import android.webkit.WebChromeClient
import alarm.AutoStartHelper
import bhakti2.BhaktiApiHolder
import bitmaps.BitmapUtils
import com.fennevia.MainApplication
import com.fennevia.features.music.platform.AlarmFullScreenActivity
import com.moengage.core.MoECoreHelper
import com.moengage.core.internal.logger.RemoteLogManager
import com.moengage.core.internal.model.logging.RemoteLogSource
import com.moengage.core.model.authentication.OnAuthenticationError
import com.moengage.pushbase.internal.observers.PushBaseAppStateObserver
import entries.RegistryEntry
import extras.ImageExtras
import feeds.PagerSource
import gif.GifDecodeTask
import gif.GifKeys
import gif.GifMovieDrawable
import gif.OpacityMode
import gifcallbacks.AnimationCallbacks
import app.logging2.Logger2
import imaging.DecodedImage
import imaging.ImageLoaderCore
import java.util.UUID
import layoutnodes.LayoutNodeRef
import layout.Container
import lazylist.ListItemEntry
import listing.ListEntry
import app.compose3.CardTokenizer
import material.DrawerMetrics
import material.SheetDismissRequest
import material.SheetOutcome
import app.compose3.SongState
import app.compose3.ViewModelRef
import wallpaper.PlayerPager
import nodes.NodeInvalidator
import bhakti.BhaktiPagingSource
import pagingstate.EventQueue
import pagingstate.LoadEvent
import pagingstate.LoadKind
import pagingstate.PagingEvent
import pagingstate.RequestState
import app.util.RangeHolder
import refresh.RefreshController
import org.koin.core.registry.PropertyRegistry
import registry.RegistryMapper
import repos.PageRepository
import requests.ImageRequestKeys
import sync.SyncScheduler
import puja.payload.L2TempleCarouselPayload
import units.ScreenDensity
import webview.WebPageState
import widgets.BannerListWidget
import widgets.CategoryGridWidget
import app.state4.MarketingBannerCarouselWidget

class ValueInvoker(
    val target: Any,
    val selector: Int
) : () -> Any? {

    /**
     * Selector values 0 to 28 pick named branches. Every other value, negative ones included,
     * takes the else branch and reads a URL string from a WebPageState.
     */
    override fun invoke(): Any? {
        return when (selector) {
            0 -> MainApplication.asCoroutineScope(
                target  as ListEntry
            )

            1 -> BhaktiPagingSource(
                (target as BhaktiApiHolder).bhaktiApi
            )

            2 -> {
                (target as AlarmFullScreenActivity).dismissAlarm()
                Unit
            }

            3 -> ((target as AutoStartHelper)
                .context
                .getSharedPreferences("auto_start_prefs",0))

            4 -> (target as L2TempleCarouselPayload).items.size

            5 -> MoECoreHelper.b(target as OnAuthenticationError)

            6 -> ImageLoaderCore.createCache(target as ImageLoaderCore)

            // Reports how far the list has been scrolled as a whole percentage. For 40 items with
            // the last visible index 9, (9 + 1) / 40 * 100 gives 25.
            7 -> {
                val screen = target as Container
                val pf = screen.layoutInfo()
                val totalPages = pf.totalItemsCount
                val lastVisibleIndex = (pf.visibleItems.lastOrNull() as ListItemEntry?)?.index ?: -1

                // An empty list or no visible items yields 0, which also avoids dividing by zero.
                // The result is capped at 100.
                if (totalPages > 0 && lastVisibleIndex >= 0) {
                    ((lastVisibleIndex + 1).toFloat() / totalPages * 100).toInt().coerceAtMost(100)
                } else 0
            }

            8 -> (target as ScreenDensity).dpToPx(125)

            9 -> RegistryMapper.resolve((target as PropertyRegistry).snapshot()) as RegistryEntry

            10 -> {
                NodeInvalidator.invalidate(target as LayoutNodeRef)
                Unit
            }

            // Returns the first queued paging event only when it is a refresh load. Any other
            // first event, or an empty queue, gives null.
            11 -> {
                val bhaktiStatus = target as RequestState
                val cachedStatus =
                    (bhaktiStatus.store.current as RangeHolder).queue as EventQueue
                val event = cachedStatus.events().firstOrNull() as PagingEvent?
                if (event is LoadEvent && event.loadType == LoadKind.REFRESH) event else null
            }

            12 -> {
                val refreshSignal = (target as RefreshController).refreshSignal
                refreshSignal.emitValue(Unit)
                Unit
            }

            13 -> {
                // Ignores the target and returns a fresh random UUID in its standard string form.
                val uuid = UUID.randomUUID()
                uuid.toString()
            }

            14 -> RemoteLogManager.d(target as RemoteLogSource)

            15 -> {
                val drawerState = target as CardTokenizer
                // Fails with IllegalArgumentException when the density state holds null, since the
                // threshold can only be converted to pixels once a density is known.
                val density = drawerState.densityState.value as ScreenDensity?
                    ?: throw IllegalArgumentException(
                        "The density on DrawerState ($drawerState) was not set. Did you use DrawerState with the ModalNavigationDrawer or DismissibleNavigationDrawer composables?"
                    )
                density.dpToPx(DrawerMetrics.THRESHOLD)
            }

            16 -> {
                (target as ViewModelRef).action.invoke()
                Unit
            }

            17 -> {
                with(target as SongState) {
                    // The click callback runs only while the disabled state is false, and a null
                    // onClick does nothing.
                    if (!(disabledState.value as Boolean)) {
                        onClick?.invoke()
                    }
                }
                Unit
            }

            18 -> {
                val boostCoroutineObj = target as SheetDismissRequest
                val boostCoroutineContinuation = boostCoroutineObj.continuation
                // Resumes the waiting continuation with Dismissed only if it is still active, so a
                // completed or cancelled continuation is left alone. The branch returns true
                // either way.
                if (boostCoroutineContinuation.isActive()) {
                    boostCoroutineContinuation.resumeWith(Result.success(SheetOutcome.Dismissed))
                }
                true
            }

            19 -> PushBaseAppStateObserver.a(target as PushBaseAppStateObserver)

            20 -> {
                val callback = target as WebChromeClient.CustomViewCallback
                callback.onCustomViewHidden()
                Unit
            }

            21 -> {
                (target as SyncScheduler)
                    .schedule()
                Unit
            }

            22 -> (target as PlayerPager).controller.currentPage()

            23 -> PagerSource(
                target as PageRepository
            )

            24 -> target

            // Decodes a GIF from the task's source into a drawable and applies the bitmap config,
            // repeat count and callbacks from the request options. It then wraps the drawable as a
            // DecodedImage.
            25 -> {
                val task = target as GifDecodeTask
                val sourceField = task.source
                val options = task.options

                // The buffered source is closed by use once decoding ends, whether
                // Movie.decodeStream succeeds or throws.
                val bufferedSource = Logger2.toBufferedSource(sourceField, true)
                val movie: Movie? = bufferedSource.use { source ->
                    Movie.decodeStream(source.source().inputStream())
                }
                // A null movie, or one with zero or negative width or height, is treated as a
                // decode failure.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }
                val drawable = GifMovieDrawable(
                    movie,
                    when {
                        // RGB_565 is chosen only for opaque movies when the options allow it. A
                        // config that BitmapUtils.isHardware accepts becomes ARGB_8888, and
                        // otherwise the requested config is kept.
                        movie.isOpaque && (ImageExtras.get(options, ImageRequestKeys.ALLOW_RGB565) as Boolean) -> Bitmap.Config.RGB_565
                        BitmapUtils.isHardware(ImageRequestKeys.bitmapConfigOf(options)) -> Bitmap.Config.ARGB_8888
                        else -> ImageExtras.get(options, ImageRequestKeys.BITMAP_CONFIG) as Bitmap.Config
                    },
                    options.scale
                )
                val repeatCountKey = GifKeys.REPEAT_COUNT
                // -2 leaves the movie's own repeat count untouched
                if ((ImageExtras.get(options, repeatCountKey) as Number).toInt() != -2) {
                    val intRepeatCount = (ImageExtras.get(options, repeatCountKey) as Number).toInt()
                    // Values below -1 are rejected, so only -1, 0 and positive counts reach the
                    // drawable; for example, -3 throws.
                    if (intRepeatCount < -1) {
                        throw IllegalArgumentException(
                            "Invalid repeatCount: $intRepeatCount"
                        )
                    }
                    drawable.repeatCount = intRepeatCount
                }
                val startCallback = ImageExtras.get(options, GifKeys.START_CALLBACK) as (() -> Unit)?
                val endCallback = ImageExtras.get(options, GifKeys.END_CALLBACK) as (() -> Unit)?
                if (startCallback != null || endCallback != null) {
                    val callbacks = AnimationCallbacks(startCallback, endCallback)
                    drawable.callbacks.add(callbacks)
                }
                if (ImageExtras.get(options, GifKeys.ANIMATED_TRANSFORMATION) != null) {
                    throw ClassCastException()
                }
                // The drawable is reset to no transformation and unchanged opacity, then
                // invalidated so it redraws with these settings.
                drawable.transformation = null
                drawable.opacityMode = OpacityMode.UNCHANGED
                drawable.hasCustomOpacity = false
                drawable.invalidateSelf()
                DecodedImage(ImageExtras.wrapDrawable(drawable), false)
            }

            // Selectors 26 to 28 return the item count of a banner list, a category grid or a
            // marketing carousel widget.
            26 -> {
                (target as BannerListWidget)
                    .items.size
            }

            27 -> {
                (target as CategoryGridWidget)
                    .items.size
            }

            28 -> {
                (target as MarketingBannerCarouselWidget)
                    .items.size
            }

            else -> {
                // Assumes the URL state currently holds a String; anything else makes the cast
                // fail.
                val state = target as WebPageState
                state.urlState.value as String

            }
        }
    }
}
