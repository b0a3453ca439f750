package app.reels.ui

import analytics4.UtmAttributionReader
import app.analytics7.SerializersModules
import app.engine.suspend.OrderStatusRepository
import app.engine.suspend.ReminderSyncer
import app.events.StateHolder
import app.flow11.M3u8Resolver
import app.flow11.VideoApi
import app.flow3.DeeplinkLandingService
import app.language.LanguageManager
import app.membership.CampaignManager
import app.membership.MembershipApiClient
import app.ordertracker.OrderStatusTrackerViewModel
import app.permission.BridgeFactory
import app.permission.BridgeFactoryHolder
import androidx.compose.ui.unit.sp
import app.ui6.CtaClickHandler
import app.ui6.WebViewerUtils
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.SessionTimer
import deeplink.DeeplinkAnalytics
import app.viewmodels.RequestFactory
import androidx.compose.ui.graphics.GraphicsLayerScope
import network.pitru.SheetApi
import network.pitru.SheetRepository
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as AttributeCollector
import speedtest.SpeedTestManager
import org.koin.core.module.Module as ModuleBuilder
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import ui.typography.Typography
import androidx.datastore.preferences.core.Preferences.Key as PreferencesKey
import kotlinx.serialization.json.JsonBuilder as JsonConfigBuilder
import kotlinx.serialization.json.Json as JsonSerializer
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.http.ContentType
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.client.plugins.logging.LogLevel as ContentEncodingMode
import io.ktor.client.plugins.logging.LoggingConfig as PluginBuilder
import app.preferences.AppPreferences

/**
 * This is a single function type whose behaviour is chosen once by caseIndex at construction, so
 * one class stands in for many small lambdas.
 */
class DispatchingLambda(
    @JvmField val caseIndex: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Each caseIndex picks one fixed behaviour, and the argument must have that case's type.
        // For example, case 0 needs a Typography, and passing anything else throws
        // ClassCastException.
        return when (caseIndex) {
            0 -> {
                val text = p1 as Typography
                text.size14Weight2
            }

            1 -> {
                val text = p1 as DrawScope
                // Horizontal line along the bottom edge: half a dp above it, from x = 0 to the
                // full width of the canvas. Stroke width is 1 dp; the other drawLine parameters
                // keep their defaults.
                val y = text.size.height - with(text) { 0.5.dp.toPx() }
                val color = ChoiceTextPayload.lineColor
                text.drawLine(color, Offset(0.0f, y), Offset(text.size.width, y), with(text) { 1.0.dp.toPx() })
                Unit
            }

            2 -> {
                val text = p1 as Typography
                text.size20Weight2
            }

            3 -> {
                val text = p1 as Typography
                text.size14Weight3
            }

            4 -> {
                val text = p1 as Typography
                text.size16Weight2
            }

            5 -> {
                val text = p1 as Typography
                text.size14Weight1
            }

            6 -> {
                val text = p1 as Typography
                text.size14Weight3
            }

            7 -> {
                val text = p1 as Typography
                text.size12Weight3
            }

            8 -> {
                val text = p1 as Typography
                text.size20Weight2
            }

            9 -> {
                val text = p1 as Typography
                text.size14Weight3
            }

            10 -> {
                val text = p1 as Typography
                // Only the font size (17.16 sp) and line height (22.8 sp) are overridden here; every
                // other field of size16Weight1 is kept.
                text.size16Weight1.copy(fontSize = 17.16.sp, lineHeight = 22.8.sp)
            }

            11 -> {
                val text = p1 as Typography
                text.size14Weight2
            }

            12 -> {
                val text = p1 as GraphicsLayerScope
                // Rotating the layer by -90 degrees turns its content a quarter turn
                // counter-clockwise around the layer's pivot.
                text.rotationZ = -90.0f
                Unit
            }

            13 -> {
                val text = p1 as Typography
                text.size14Weight2
            }

            14 -> {
                val text = p1 as AttributeCollector
                // The cast still fails fast when the argument is not an AttributeCollector.
                // Nothing is added to it.
                Unit
            }

            15 -> {
                val text = p1 as Typography
                text.size20Weight1
            }

            16 -> {
                val text = p1 as Typography
                text.size16Weight3
            }

            17 -> {
                val text = p1 as Typography
                text.size16Weight1
            }

            18 -> {
                val text = p1 as Map.Entry<*, *>
                val text1 = text.value
                // ByteArray values are joined with ", " so the bytes themselves appear, instead of
                // the array's identity string from toString(). All other values use toString().
                val text2 = if (text1 is ByteArray) text1.joinToString(", ") else text.value.toString()
                val text3 = text.key as PreferencesKey<*>
                // Each entry renders as two spaces, the key name, " = ", then the value, for
                // example "  theme = dark".
                StringBuilder("  ").append(text3.name, " = ", text2)
            }

            19 -> {
                val text = p1 as Typography
                text.size12Weight1
            }

            20 -> {
                val text = p1 as Typography
                text.size14Weight1
            }

            21 -> {
                val text = p1 as Typography
                text.size14Weight1
            }

            22 -> {
                val text = p1 as Typography
                text.size16Weight1
            }

            23 -> {
                val text = p1 as Typography
                text.size16Weight1
            }

            24 -> {
                val text = p1 as Typography
                text.size14Weight3
            }

            25 -> {
                val text = p1 as JsonConfigBuilder
                // Unknown JSON keys are ignored, so payloads carrying extra fields still decode
                // instead of throwing.
                text.ignoreUnknownKeys = true
                Unit
            }

            26 -> {
                val text = p1 as ModuleBuilder
                // BridgeFactory is registered before BridgeFactoryHolder. Both are root-scope
                // singletons, so each resolves to one instance for the life of the container.
                text.single { BridgeFactory(get(), get()) }
                text.single { BridgeFactoryHolder(get()) }
                Unit
            }

            27 -> {
                val text = p1 as ModuleBuilder
                // All of these are registered in the root scope with no qualifier. Every entry is a
                // singleton except RequestFactory and OrderStatusTrackerViewModel, which are factories.
                // VideoApi and M3u8Resolver are root singletons and are shared by every caller.
                // The sheet, membership and order-status entries are built from their
                // constructors, as app/analytics7/KoinDefinitions 0 to 6 build them (that class
                // stays out with its Compose restart lambdas).
                text.single { CtaClickHandler() }
                text.single { SessionTimer() }
                text.single { DeeplinkAnalytics(get()) }
                text.single { DeeplinkLandingService(get()) }
                text.single { DeeplinkHandler(get(), get(), get(), get()) }
                text.single { AppPreferences(get()) }
                text.singleOf(::UtmAttributionReader)
                text.single { LanguageManager() }
                text.singleOf(::SpeedTestManager)
                text.single { StateHolder() }
                text.single { VideoApi(get()) }
                text.single { M3u8Resolver(get()) }
                text.singleOf(::SheetApi)
                text.singleOf(::SheetRepository)
                text.factoryOf(::RequestFactory)
                text.singleOf(::MembershipApiClient)
                text.singleOf(::CampaignManager)
                text.singleOf(::OrderStatusRepository)
                text.singleOf(::ReminderSyncer)
                text.factory { OrderStatusTrackerViewModel(get()) }
                // The shared Json instance ignores unknown keys (case 25 configures it).
                text.single { JsonSerializer(builderAction = DispatchingLambda(25) as JsonConfigBuilder.() -> Unit) }
                Unit
            }

            28 -> {
                val contentNegotiation = p1 as ContentNegotiationConfig
                val json = SerializersModules.polymorphicModule
                val animalLovers = ContentType.Application.Json
                val converter = KotlinxSerializationConverter(json)
                // The converter is registered with an empty configuration block. This adds a JSON
                // registration that pairs the converter with the application/json type and its
                // matcher. Earlier registrations stay in the list.
                contentNegotiation.register(animalLovers, converter)
                Unit
            }

            else -> {
                // Every caseIndex not matched above lands here. The argument must be the HTTP
                // client's logging configuration, or the cast throws ClassCastException.
                val pluginBuilder = p1 as PluginBuilder
                val all = ContentEncodingMode.ALL
                // ALL is set as the logging level, and the logger comes from WebViewerUtils.
                pluginBuilder.level = all
                pluginBuilder.logger = WebViewerUtils.handler
                Unit
            }
        }
    }
}
