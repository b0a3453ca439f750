package app.compose3

import android.content.Context
import app.analytics.ActionType
import app.analytics.AnalyticsManager
import com.fennevia.common.navigation.CtaMetaData
import app.lorsanix.detail.DispatchTask
import app.reels.ui.DispatchingLambda
import io.ktor.client.HttpClientConfig as HttpClientBuilder
import io.ktor.client.engine.HttpClientEngineConfig
import app.ui.DispatchLambda3
import app.flow2.CheckoutSuccessState
import io.ktor.client.plugins.DefaultRequest as DefaultRequestPlugin
import io.ktor.client.plugins.HttpTimeout as TimeoutPlugin
import kotlinx.serialization.json.JsonBuilder
import app.json.JsonHelpers
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation as NegotiationPlugin
import app.analytics7.HttpClientConfigurator
import app.analytics7.SetupLambdas
import app.payload2.RatingCard
import app.payload2.ReviewCard
import app.payload2.StoreCard
import puja.payload.TabItem
import analytics.puja.PujaEventTracker2
import app.puja2.StoreIdResolver
import io.ktor.client.plugins.logging.Logging as RequestOptions
import app.runtime.IntValueHolder
import app.runtime.IntValueHolderImpl
import app.runtime.MutableValueHolder
import app.runtime.ValueHolder
import app.semantics.AccessibilityAction2
import app.semantics.SemanticsActions2
import app.semantics.SemanticsReceiver
import app.transform.JoinTransform
import app.teltaza.CapturedLambda
import app.actions4.LambdaDispatcher
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.CoroutineScope

/**
 * One lambda class serves three behaviours picked by kind. The captured fields are cast
 * differently in each branch, so a mismatched type throws ClassCastException.
 */
class TrackingLambda(
    val enabled: Boolean,
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (kind) {
        // Kind 0 adds sheet accessibility actions, and only when enabled. Dismiss is always added.
        // Expand is added while partially expanded. Collapse is added only if a partially expanded
        // anchor exists and the sheet is not already there.
        0 -> {
            val sheet = target as SheetStateHolder
            val anchoredState = sheet.anchoredState
            val dismissLabel = first as String
            val expandLabel = second as String
            val collapseLabel = third as String
            val click = fourth as Function0<*>
            val scope = fifth as CoroutineScope
            val receiver = input as SemanticsReceiver
            if (enabled) {
                receiver.set(
                    SemanticsActions2.dismissAction,
                    AccessibilityAction2(
                        dismissLabel,
                        CtaMetaData(13, click)
                    )
                )
                val value = anchoredState.currentValueState.value as SheetPosition
                if (value == SheetPosition.PartiallyExpanded) {
                    receiver.set(
                        SemanticsActions2.expandAction,
                        AccessibilityAction2(
                            expandLabel,
                            DispatchLambda3(
                                sheet,
                                scope,
                                sheet,
                                24
                            )
                        )
                    )
                } else if (anchoredState.anchors().positions.containsKey(SheetPosition.PartiallyExpanded)) {
                    receiver.set(
                        SemanticsActions2.collapseAction,
                        AccessibilityAction2(
                            collapseLabel,
                            DispatchTask(
                                8,
                                sheet,
                                scope
                            )
                        )
                    )
                }
            }
            Unit
        }
        // Kind 1 configures the HTTP client. The engine config is wrapped first, then plugins are
        // installed in order.
        1 -> {
            val context = target as Context
            val cookies = first as String
            val logcat = second as String
            val token = third as String
            val secondToken = fourth as String
            val options = fifth as Map<*, *>
            @Suppress("UNCHECKED_CAST")
            val client = input as HttpClientBuilder<HttpClientEngineConfig>
            val devId = HttpClientConfigurator(0, context, enabled)
            // engine { } keeps the previous engine config and runs this one after it.
            client.engine { devId(this) }
            client.install(NegotiationPlugin) { DispatchingLambda(28)(this) }
            // Request logging is installed only when enabled.
            if (enabled) {
                client.install(RequestOptions) { DispatchingLambda(29)(this) }
            }
            client.install(TimeoutPlugin) { SetupLambdas(0)(this) }
            val configurator = CapturedLambda(
                cookies,
                logcat,
                token,
                context,
                secondToken,
                options
            )
            client.install(DefaultRequestPlugin) { LambdaDispatcher(configurator, 29)(this) }
            Unit
        }
        else -> {
            val t2 = (target as CheckoutSuccessState).page
            val t3 = first as com.fennevia.common.navigation.CtaMetaData
            val t4 = second as CheckoutSuccessState?
            val t5 = third as PujaEventTracker2
            val t7: ValueHolder = fourth as MutableValueHolder
            val t6 = fifth as IntValueHolder
            val exp = input as Boolean
            if (enabled) {
                val t = t2.cards.filterIsInstance<RatingCard>()
                    .firstOrNull()?.payload
                val storeName = StoreIdResolver.storeIdOf(t3)
                // The store name falls back to "" when there is no previous state or no StoreCard.
                val storeName1 = t4?.page?.cards?.filterIsInstance<StoreCard>()
                    ?.firstOrNull()?.payload?.store?.name ?: ""
                // The count is 0 when no ReviewCard exists. For example, 12 reviews gives "12".
                val reviewCount =
                    t2.cards.filterIsInstance<ReviewCard>().firstOrNull()?.payload?.reviews?.size
                        ?: 0
                val rating = t?.averageRating ?: 0f
                val storeDetails = mapOf(
                    "store_name" to storeName1,
                    "store_id" to storeName
                )
                val reactEntries = t7.value as List<*>
                // getOrNull turns an out-of-range index into null, which gives an empty label.
                val selectedTab = (reactEntries.getOrNull((t6 as IntValueHolderImpl).readInt()) as TabItem?)?.label ?: ""
                val selectedTabString = (t7.value as List<*>).joinToString(",", transform = JoinTransform(11))
                val tracker = t5.analytics
                val elementDetails = JsonBuilder()
                JsonHelpers.putNumber(elementDetails, "review_count", reviewCount)
                JsonHelpers.putNumber(elementDetails, "average_rating", rating)
                val eventData = buildMap<EventProperty, Any> {
                    put(EventProperty.ACTION_TYPE, ActionType.CLICKED.value)
                    put(EventProperty.ELEMENT_TYPE, "Widget")
                    put(EventProperty.ELEMENT_NAME, "See_all")
                    put(EventProperty.ELEMENT_POSITION, "5")
                    put(EventProperty.ELEMENT_DETAILS, elementDetails.build())
                    put(EventProperty.SECTION_NAME, "Reviews")
                    put(EventProperty.SECTION_POSITION, "5")
                    put(EventProperty.CURRENT_SCREEN, "Puja_L2")
                    put(EventProperty.STORE_ID, storeName)
                    put(EventProperty.REVIEW_COUNT, reviewCount.toString())
                    // A rating of 4.5f is sent as "4.5". A missing rating is sent as "0.0".
                    put(EventProperty.AVERAGE_RATING, rating.toString())
                    // true is reported as "expand", false as "collapse".
                    put(EventProperty.CLICK_TYPE, if (exp) "expand" else "collapse")
                    // storeDetails always has two keys, so it is always sent, possibly with an
                    // empty store_name.
                    if (!storeDetails.isEmpty()) {
                        put(EventProperty.STORE_DETAILS, storeDetails)
                    }
                    // A blank tab label leaves SELECTED_TAB out.
                    if (!selectedTab.isBlank()) {
                        put(EventProperty.SELECTED_TAB, selectedTab)
                    }
                    val tabDetails = PujaEventTracker2.buildTabDetails(selectedTabString)
                    // When parsing yields null, TAB_DETAILS is left out.
                    if (tabDetails != null) {
                        put(EventProperty.TAB_DETAILS, tabDetails)
                    }
                }
                (tracker as AnalyticsManager).trackEvent(
                    ScreenName.PUJA_L2,
                    Widget.REVIEWS,
                    Action.CLICK,
                    eventData
                )
            }
            Unit
        }
    }
}
