/*
 * Runs one of fifteen one-argument callbacks, chosen by kind, using four untyped captured values
 * that each branch casts to the types it needs. Kinds 0, 1 and 10 fill a LazyListScope, and kinds
 * 4, 6, 7 and 11 register listeners inside a DisposableEffectScope and return the value used to
 * undo them. The other kinds react to a reel, a text offset, a form, a CTA, an order-status item
 * or a URL string. Callers must place each captured value in the slot its branch expects, or the
 * casts throw ClassCastException at call time.
 */
package app.navigation2

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import alarm.FacebookLoginCallback
import app.auth.otp.ResultCallback
import app.membership.CampaignManager
import app.ui.CleanupAction
import lorvirel.FormSuccess
import analytics.events.SankalpFormEventTracker
import app.form.formEventParams
import app.ui8.ProviderFactory
import app.lifecycle.LifecycleCallback
import app.listing.ContentTypeMapper
import app.live.LiveSessionTracker
import app.nudge.NudgeTracker
import app.ordertracker.OrderStatusTrackerItemV0
import live.model.PollingState
import app.product.ValueSelector
import app.reels.Reel
import app.timer.ReelsAnalytics
import app.reels.ui.IndexedMapper
import app.reels3.ReelsSlot
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.core.Loop
import app.search.FilterRowComposable
import app.story.chrome.DisposeAdapter
import app.ui.AnimationStop
import app.ui.BaseWidgetHolder
import app.ui.FitMode
import app.ui3.ContentLambda
import app.ui9.MultiLambda
import com.a4b.cam.constants.ScreenName
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.fennevia.common.analytics.CurrentScreenHolder
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.Screen
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

// Several unrelated callbacks share this class; kind selects which one runs.
class SwitchedLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : Function1<Any?, Any?> {

    /**
     * Builds kind 14, which runs the else branch. The arguments are stored in a different order
     * from the parameter order: onOpen first, onDownload last.
     */
    constructor(
        onDownload: (String, String) -> Unit,
        onOpen: (String) -> Unit,
        uriHandler: h4.x0_2,
        downloading: MutableState<Boolean>,
    ) : this(14, onOpen, uriHandler, downloading, onDownload)

    /**
     * Builds kind 3 with the reel list placed first, which is the order the kind 3 branch reads it
     * in.
     */
    constructor(
        analytics: ReelsAnalytics,
        slot: ReelsSlot,
        reels: List<*>,
        onSelect: (Reel) -> Unit,
    ) : this(3, reels, analytics, slot, onSelect)

    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                // The row count equals the size of first, and every row is drawn by a
                // ContentLambda of kind 8 that is given the whole list.
                val scope = p as LazyListScope

                val size = (first as List<*>).size
                scope.items(
                    size,
                    itemContent = z2.d_2(
                        ContentLambda(
                            8,
                            first,
                            second as BaseWidgetHolder,
                            third as BaseWidgetHolder,
                            fourth as Function2<*, *, *>,
                        ),
                        true,
                        157233571,
                    ),
                )
                return Unit
            }

            1 -> {
                // A null item list in the RowComponent gives zero rows rather than failing.
                val scope = p as LazyListScope

                val items = (first as RowComponent).items
                val count = items?.size ?: 0
                scope.items(
                    count,
                    itemContent = z2.d_2(
                        ContentLambda(
                            6,
                            first,
                            second as BaseWidgetHolder,
                            third as BaseWidgetHolder,
                            fourth as Function2<*, *, *>,
                        ),
                        true,
                        -502973577,
                    ),
                )
                return Unit
            }

            2 -> {
                // The reel is handed to first before the coroutine work in the next lines is
                // started.
                val reel = p as Reel

                (first as Function1<Any?, Unit>).invoke(reel)
                val job = x80.d0_2.B(second as CoroutineScope, null, null, o2.z2_2(third as o2.o5_2, null, 8), 3)
                job.o0(androidx.room.f0_2(24, fourth as Function0<Unit>))
                return Unit
            }

            3 -> {
                val reel = p as Reel

                val analytics = second as ReelsAnalytics
                // The selection is logged, with the slot, the full reel list and the "reel" tag,
                // before onSelect runs.
                analytics.logSelection(third as ReelsSlot, first as List<*>, "reel", reel)
                (fourth as Function1<Any?, Unit>).invoke(reel)
                return Unit
            }

            4 -> {
                // The lifecycle observer is added right away. The DisposeAdapter built from the
                // same owner and observer is the branch's value, so it becomes the effect's
                // result.
                p as DisposableEffectScope
                val owner = first as LifecycleOwner
                LifecycleCallback(
                    second as ReelsAnalytics,
                    third as MutableState<*>,
                    fourth as MutableState<*>,
                    3,
                ).let {
                    owner.lifecycle.addObserver(it)
                    DisposeAdapter(3, owner, it)
                }
            }

            5 -> {
                val fit = second as FitMode
                val loop = third as Boolean?
                val onStop = fourth as Function0<Unit>
                // If building the Rive view throws anything, a plain empty View is returned
                // instead, so the caller always gets a View.
                val context = p as Context
                try {
                    RiveAnimationView.Builder(context)
                        .setResource(first as Int)
                        .setFit(fit.value)
                        .setLoop(
                            when (loop) {
                                // The nullable loop flag maps onto three modes: true means LOOP,
                                // false means ONESHOT, and null leaves it to Loop.AUTO.
                                true -> Loop.LOOP
                                false -> Loop.ONESHOT
                                null -> Loop.AUTO
                            },
                        )
                        .build()
                        .apply { registerListener(AnimationStop(onStop)) }
                } catch (ignored: Throwable) {
                    View(context)
                }
            }

            6 -> {
                p as DisposableEffectScope
                // The login callback is registered on the shared LoginManager instance. The
                // CleanupAction over the same CallbackManager is the effect's result.
                LoginManager.getInstance().registerCallback(
                    first as CallbackManager,
                    FacebookLoginCallback(
                        second as AtomicBoolean,
                        third as MutableState<*>,
                        fourth as MutableState<*>,
                        26,
                    ),
                )
                CleanupAction(first, 21)
            }

            7 -> {
                p as DisposableEffectScope
                (first as ResultCallback).setListener(
                    MultiLambda(second as MutableState<*>, third as MutableState<*>, fourth as MutableState<*>, 8),
                )
                CleanupAction(first, 22)
            }

            8 -> {
                // p is a character offset in the annotated text. Each tag check looks for an
                // annotation covering exactly that offset.
                val offset = p as Int
                val annotated = first as r4.h
                // The caller's callback runs before navigation to the web view. The terms and
                // privacy checks are separate ifs, so overlapping annotations would trigger both.
                val terms = annotated.b(offset, offset, "terms").firstOrNull()
                if (terms != null) {
                    val onTermsClick = second as Function0<Unit>
                    onTermsClick.invoke()
                    val navigator = third as ga.p_2
                    ga.p_2.g(
                        navigator,
                        Screen.PublicWebView(
                            "https://cdn.app.example/pdf/business/terms_20211016.pdf",
                            "Terms & Conditions",
                        ),
                    )
                }
                if (annotated.b(offset, offset, "privacy").firstOrNull() != null) {
                    val onPrivacyClick = fourth as Function0<Unit>
                    onPrivacyClick.invoke()
                    ga.p_2.g(
                        third as ga.p_2,
                        Screen.PublicWebView("https://app.example/privacy-policy", "Privacy Policy"),
                    )
                }
                return Unit
            }

            9 -> {
                val form = first as FormSuccess
                val tracker = second as SankalpFormEventTracker
                val source = third as String
                val extraParams = fourth as JsonObject
                p as Int
                val definition = form.definition
                val values = form.values
                // Form parameters are built from the definition and the entered values, and the
                // count and field parameters below are sent with them.
                val formParams = formEventParams(definition, values, false)
                val formName = definition.name

                // Filled-in name fields, leaving out the delivery address.
                val namedCount = values.count {
                    !it.key.startsWith("delivery_address") && it.key.contains(".name") && !it.value.isBlank()
                }
                val fieldParams = buildJsonObject {
                    put("field_name", "add_ancestor_cta")
                }
                tracker.trackEvent(
                    source,
                    "add_ancestor_cta",
                    "CTA",
                    formName,
                    formParams,
                    namedCount,
                    "select",
                    extraParams,
                    fieldParams,
                )
                return Unit
            }

            10 -> {
                val scope = p as LazyListScope

                val size = (first as List<*>).size
                // The selected value, the callback and the provider are captured into
                // FilterRowComposable when this runs, so every row sees the same selection.
                var selected = second as String

                var onSelect = third as Function1<Any?, Any?>

                var provider = fourth as ProviderFactory

                // Row keys and content types both come from mappers over the same list. This keeps
                // each key tied to its item when the list changes.
                val keyMapper = IndexedMapper(ValueSelector(5), first, 3)

                val contentType = ContentTypeMapper(first, 3)

                scope.items(
                    size,
                    keyMapper,
                    contentType,
                    z2.d_2(FilterRowComposable(first, selected, onSelect, provider, 5), true, 802480018),
                )
                return Unit
            }

            11 -> {
                p as DisposableEffectScope

                val owner = first as LifecycleOwner
                val enabled = second as Boolean?
                val scope = third as CoroutineScope
                val campaignManager = fourth as CampaignManager
                // The observer is built from the enabled flag, scope and CampaignManager. The
                // DisposeAdapter returned with it becomes the effect's result.
                val observer = LifecycleCallback(enabled, scope, campaignManager, 4)
                owner.lifecycle.addObserver(observer)
                DisposeAdapter(8, owner, observer)
            }

            12 -> {
                val pollingState = first as PollingState
                val sessionTracker = second as LiveSessionTracker
                val navigator = third as ga.p_2
                val deeplinkHandler = fourth as DeeplinkHandler
                val cta = p as CtaComponent
                val deeplink = cta.deeplink
                // A null or blank deeplink is treated the same way, and the tap then does nothing.
                val link: String? = if (deeplink == null) {
                    null
                } else {
                    if (deeplink.isBlank()) null else deeplink
                }
                if (link != null) {
                    // The exit reason is recorded only when polling has completed, and before the
                    // Live screen class is passed to the navigator and the link is opened.
                    if (pollingState == PollingState.COMPLETED) {
                        sessionTracker.exitReason = "stream_ended"
                    }

                    navigator.i(Screen.Live::class, true)
                    deeplinkHandler.navigate(
                        link,
                        false,
                    )
                }
                return Unit
            }

            13 -> {
                val tracker = first as NudgeTracker

                val pollingState = second as PollingState

                val position = third as State<Int>

                val deeplinkHandler = fourth as DeeplinkHandler

                val item = p as OrderStatusTrackerItemV0

                // The click is tracked on every tap, whether or not the item has a usable
                // deeplink, using the position state's value at the moment of the tap.
                tracker.trackClick(
                    ScreenName.LIVE.value,
                    CurrentScreenHolder.previousScreen,
                    item,
                    position.value,
                    pollingState.raw,
                )
                val url = item.deeplink
                val link = if (url != null) {
                    if (url.isBlank()) null else url
                } else {
                    null
                }
                if (link != null) {
                    deeplinkHandler.navigate(link, false)
                }
                return Unit
            }

            else -> {
                val onDownload = fourth as (String, String) -> Unit
                val onOpen = first as (String) -> Unit
                val uriHandler = second as h4.x0_2
                val downloading = third as MutableState<Boolean>
                val ctaUrl = p as String

                // A blank URL, or a download already marked in progress, ignores the tap. This
                // keeps repeated taps from starting a second download.
                if (!ctaUrl.isBlank() && !downloading.value) {
                    // Only the part after "?file=" is kept. For example, "view?file=docs/bill.PDF"
                    // gives "docs/bill.PDF", which passes the case-insensitive .pdf check.
                    val fileUrl = if (ctaUrl.contains("?file=")) ctaUrl.substringAfter("?file=", ctaUrl) else ctaUrl
                    if (fileUrl.endsWith(".pdf", ignoreCase = true)) {
                        downloading.value = true
                        // The file name is the text after the last slash, "bill.PDF" in that
                        // example. onDownload runs before onOpen, both with the extracted file
                        // URL.
                        val lastSegment = fileUrl.substringAfterLast("/")
                        val fileName = if (lastSegment.endsWith(".pdf", ignoreCase = true)) lastSegment else null
                        onDownload(fileUrl, fileName ?: "invoice.pdf")
                        onOpen(fileUrl)
                    } else {
                        // Non-PDF links go to the URI handler with the full original URL, not the
                        // extracted part.
                        uriHandler.a(ctaUrl)
                    }
                }
                return Unit
            }
        }
    }
}
