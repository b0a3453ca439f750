/*
 * Bundles many unrelated one-argument lambdas into one Function1, and the constructor's caseIndex
 * picks which body runs. The bodies pick text styles, draw a divider, rotate a graphics layer,
 * format a preferences entry, fill two Koin modules, and configure JSON and HTTP logging. The
 * argument arrives as Any?, and each branch casts it to the receiver it expects, so an index
 * paired with the wrong argument type fails with ClassCastException. No mutable state is kept:
 * every call reads only the fixed caseIndex and its argument.
 */
package app.reels.ui

import analytics4.UtmAttributionReader
import app.analytics7.KoinDefinitions
import app.analytics7.SetupLambdas
import org.koin.core.instance.FactoryInstanceFactory as FactoryProvider
import org.koin.core.instance.SingleInstanceFactory as SingleFactory
import app.di3.ServiceFactory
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
import app.puja.common.sp
import app.ui.customwidget.ModuleDefinition
import app.ui6.CtaClickHandler
import app.ui6.WebViewerUtils
import com.fennevia.common.navigation.DeeplinkHandler
import com.fennevia.common.navigation.SessionTimer
import di.scope.ScopeRegistry
import deeplink.DeeplinkAnalytics
import request.RequestFactory
import androidx.compose.ui.graphics.GraphicsLayerScope
import network.pitru.SheetApi
import network.pitru.SheetRepository
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as AttributeCollector
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind as BeanKind
import org.koin.core.definition.KoinDefinition as Binding
import app.inapp.support.CommonHelpers
import androidx.compose.ui.text.TextStyle
import speedtest.SpeedTestManager
import org.koin.core.module.Module as ModuleBuilder
import ui.typography.Typography
import androidx.datastore.preferences.core.Preferences.Key as PreferencesKey
import io.ktor.client.plugins.contentnegotiation.ContentNegotiationConfig
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.JsonBuilder as JsonConfigBuilder
import com.google.gson.JsonSerializer
import kotlinx.serialization.json.Json
import io.ktor.client.plugins.logging.LogLevel as ContentEncodingMode
import io.ktor.client.plugins.logging.LoggingConfig as PluginBuilder
import app.preferences.AppPreferences

/**
 * Stands in for a lambda by implementing Function1 directly, so an instance can be passed anywhere
 * a (T) -> R is expected. The index must be chosen to match the argument type that the receiving
 * API will pass in.
 */
class DispatchingLambda(
    @JvmField val caseIndex: Int
) : Function1<Any?, Any?> {
    /**
     * Returns either a value (a TextStyle, a formatted builder) or Unit for the side-effect
     * branches. Callers cast the result back to the type they need.
     */
    override fun invoke(p1: Any?): Any? {
        // Index 0 through 28 each select a dedicated branch. Every other value, including
        // negatives, falls through to the logging configuration at the end.
        return when (caseIndex) {
            // Branches like this one only read a style off the Typography receiver. Several
            // indices return the same style (3, 6, 9 and 24 all give size14Weight3), so editing
            // one branch changes only callers that built the lambda with that index.
            0 -> {
                val text = p1 as Typography
                text.size14Weight2
            }

            1 -> {
                // Draws a 1 dp line across the bottom of the area being drawn. It reads width and
                // height by unpacking the packed Size value instead of going through accessor
                // properties.
                val text = p1 as DrawScope
                // Horizontal line along the bottom edge; offsets pack x in the high and y in the low 32 bits
                val y = Float.fromBits((text.size and 4294967295L).toInt()) - text.toPx(0.5f)
                val color = ChoiceTextPayload.lineColor
                // Builds the start point (0, y), with x = 0 in the high word and y in the low
                // word.
                val start = (0.0f.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 4294967295L)
                // The high 32 bits of Size hold the width. Converting to Float and back gives the
                // same raw bits, shifted into the high word below to form the end point (width,
                // y).
                val width = Float.fromBits((text.size shr 32).toInt()).toRawBits().toLong()
                // Continuing the example with width 200 px, the line runs from (0, 39) to (200,
                // 39), with a stroke of toPx(1.0f) = 2 px. Color comes from the shared
                // ChoiceTextPayload.lineColor, so every use of this branch draws in the same
                // color.
                DrawScope.drawLine(
                    text,
                    color,
                    start,
                    (4294967295L and y.toRawBits().toLong()) or (width shl 32),
                    text.toPx(1.0f),
                    0,
                    null,
                    496
                )
                // Drawing is a side effect, so the branch returns Unit as the draw callback
                // expects.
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

            // Derives a new style from size16Weight1 instead of returning a stock one. The two sp
            // arguments, 17.16 and 22.8, replace values in the base style; the null and 0L slots
            // are the other positional copy parameters.
            10 -> {
                val text = p1 as Typography
                TextStyle.copy(
                    text.size16Weight1,
                    0L,
                    sp(17.16),
                    null,
                    null,
                    0L,
                    0L,
                    sp(22.8),
                    null,
                    null,
                    16646141
                )
            }

            11 -> {
                val text = p1 as Typography
                text.size14Weight2
            }

            12 -> {
                // Turns the layer a quarter turn (−90 degrees), for example so horizontal content
                // can be shown vertically. Only the rotation is set; every other layer property
                // keeps its default.
                val text = p1 as GraphicsLayerScope
                text.setRotation(-90.0f)
                Unit
            }

            13 -> {
                val text = p1 as Typography
                text.size14Weight2
            }

            14 -> {
                val text = p1 as AttributeCollector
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

            // Formats one preferences entry for a text dump, e.g. a key named "theme" holding
            // "dark" becomes "  theme = dark". The two leading spaces indent each entry under
            // whatever heading the caller writes.
            18 -> {
                val text = p1 as Map.Entry<*, *>
                val text1 = text.value
                // Byte arrays go through a separate joining call with ", " as the separator,
                // because calling toString on an array would print only its type and identity, not
                // its contents. Every other value type, including null, is turned into text with
                // toString.
                val text2 = if (text1 is ByteArray) kotlin.collections.x_2.J(text1, ", ", null, 56) else text.value.toString()
                // The key must be a DataStore Preferences.Key; a map with any other key type fails
                // here with ClassCastException.
                val text3 = text.key as PreferencesKey<*>
                // The StringBuilder returned by appendAll is the branch result, so the caller
                // receives a builder rather than a String.
                CommonHelpers.appendAll(StringBuilder("  "), text3.name, " = ", text2)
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
                // Configures the Json instance so that JSON fields with no matching property in
                // the target class are skipped instead of causing decoding to fail.
                val text = p1 as JsonConfigBuilder
                text.ignoreUnknownKeys = true
                Unit
            }

            26 -> {
                // Fills a Koin module with two root-scope singletons. Each one's creation logic is
                // a ModuleDefinition selected by index (7 and 8), so changing what gets built
                // means editing those indices, not this branch.
                val text = p1 as ModuleBuilder
                val rootQualifier = ScopeRegistry.ROOT_QUALIFIER
                val type = BeanKind.Singleton
                // One shared value is passed as the parameter list of every definition in this
                // branch; the branch never changes it.
                val list = kotlin.collections.m0_2.a

                val singleFactory = SingleFactory(
                    beanDefinition = BeanDefinition(
                        qualifier = rootQualifier,
                        clazz = BridgeFactory::class,
                        declaring = null,
                        definition = ModuleDefinition(
                            caseIndex = 7
                        ),
                        type = type,
                        parameters = list
                    )
                )
                // Registering the factory hands it to the module; the definition's lambda runs
                // only when the type is first resolved, because it is a singleton.
                text.register(singleFactory)
                // BridgeFactoryHolder is registered as a separate singleton, so it and
                // BridgeFactory are each created at most once per Koin container.
                val singleFactory2 = SingleFactory(
                    beanDefinition = BeanDefinition(
                        qualifier = rootQualifier,
                        clazz = BridgeFactoryHolder::class,
                        declaring = null,
                        definition = ModuleDefinition(
                            caseIndex = 8
                        ),
                        type = type,
                        parameters = list
                    )
                )
                text.register(singleFactory2)
                Unit
            }

            27 -> {
                // Fills the main app module. Most entries are root-scope singletons, and the
                // definition lambdas come from ModuleDefinition, ServiceFactory and
                // KoinDefinitions by index.
                val text = p1 as ModuleBuilder
                val rootQualifier = ScopeRegistry.ROOT_QUALIFIER
                val type = BeanKind.Singleton
                val list = kotlin.collections.m0_2.a

                val singleFactory3 = SingleFactory(
                    beanDefinition = BeanDefinition(
                        qualifier = rootQualifier,
                        clazz = CtaClickHandler::class,
                        declaring = null,
                        definition = ServiceFactory(6),
                        type = type,
                        parameters = list
                    )
                )
                text.register(singleFactory3)
                // Wraps the module and factory in a Binding, but the result is discarded, so
                // nothing is chained onto the CtaClickHandler definition.
                Binding(text, singleFactory3)

                // Groups session, deeplink analytics, landing and handler singletons backed by
                // ModuleDefinition cases 27, 19, 20 and 21. The indices are not in declaration
                // order, so check each one before reordering.
                val arrayOfSingleFactory = arrayOf(
                    SingleFactory(
                        beanDefinition = BeanDefinition(
                            qualifier = rootQualifier,
                            clazz = SessionTimer::class,
                            declaring = null,
                            definition = ModuleDefinition(
                                caseIndex = 27
                            ),
                            type = type,
                            parameters = list
                        )
                    ),
                    SingleFactory(
                        beanDefinition = BeanDefinition(
                            qualifier = rootQualifier,
                            clazz = DeeplinkAnalytics::class,
                            declaring = null,
                            definition = ModuleDefinition(
                                caseIndex = 19
                            ),
                            type = type,
                            parameters = list
                        )
                    ),
                    SingleFactory(
                        beanDefinition = BeanDefinition(
                            qualifier = rootQualifier,
                            clazz = DeeplinkLandingService::class,
                            declaring = null,
                            definition = ModuleDefinition(
                                caseIndex = 20
                            ),
                            type = type,
                            parameters = list
                        )
                    ),
                    SingleFactory(
                        beanDefinition = BeanDefinition(
                            qualifier = rootQualifier,
                            clazz = DeeplinkHandler::class,
                            declaring = null,
                            definition = ModuleDefinition(
                                caseIndex = 21
                            ),
                            type = type,
                            parameters = list
                        )
                    )
                )
                // Registers each factory in array order. Lookup is lazy, so this order does not
                // decide the order in which instances are created.
                arrayOfSingleFactory.forEach { m ->
                    text.register(m)
                }
                // Preferences, attribution, language, speed-test and state holder singletons,
                // backed by ModuleDefinition cases 22 through 26.
                val arrayOfSingleFactory2 = arrayOf(
                    SingleFactory(
                        beanDefinition = BeanDefinition(
                            qualifier = rootQualifier,
                            clazz = AppPreferences::class,
                            declaring = null,
                            definition = ModuleDefinition(
                                caseIndex = 22
                            ),
                            type = type,
                            parameters = list
                        )
                    ),
                    SingleFactory(
                        beanDefinition = BeanDefinition(
                            qualifier = rootQualifier,
                            clazz = UtmAttributionReader::class,
                            declaring = null,
                            definition = ModuleDefinition(
                                caseIndex = 23
                            ),
                            type = type,
                            parameters = list
                        )
                    ),
                    SingleFactory(
                        beanDefinition = BeanDefinition(
                            qualifier = rootQualifier,
                            clazz = LanguageManager::class,
                            declaring = null,
                            definition = ModuleDefinition(
                                caseIndex = 24
                            ),
                            type = type,
                            parameters = list
                        )
                    ),
                    SingleFactory(
                        beanDefinition = BeanDefinition(
                            qualifier = rootQualifier,
                            clazz = SpeedTestManager::class,
                            declaring = null,
                            definition = ModuleDefinition(
                                caseIndex = 25
                            ),
                            type = type,
                            parameters = list
                        )
                    ),
                    SingleFactory(
                        beanDefinition = BeanDefinition(
                            qualifier = rootQualifier,
                            clazz = StateHolder::class,
                            declaring = null,
                            definition = ModuleDefinition(
                                caseIndex = 26
                            ),
                            type = type,
                            parameters = list
                        )
                    )
                )
                arrayOfSingleFactory2.forEach { m ->
                    text.register(m)
                }
                // VideoApi and M3u8Resolver are registered one at a time, backed by
                // ModuleDefinition cases 28 and 29.
                val singleFactory4 = SingleFactory(
                    beanDefinition = BeanDefinition(
                        qualifier = rootQualifier,
                        clazz = VideoApi::class,
                        declaring = null,
                        definition = ModuleDefinition(
                            caseIndex = 28
                        ),
                        type = type,
                        parameters = list
                    )
                )
                text.register(singleFactory4)
                val singleFactory5 = SingleFactory(
                    beanDefinition = BeanDefinition(
                        qualifier = rootQualifier,
                        clazz = M3u8Resolver::class,
                        declaring = null,
                        definition = ModuleDefinition(
                            caseIndex = 29
                        ),
                        type = type,
                        parameters = list
                    )
                )
                text.register(singleFactory5)
                // Mixes definitions from KoinDefinitions (cases 0–6) with two from
                // ModuleDefinition (17, 18). RequestFactory and OrderStatusTrackerViewModel use
                // FactoryProvider with BeanKind.Factory, so Koin builds a new instance on every
                // resolution. Every other entry is created once and shared.
                val arrayOfSingleFactory3 = arrayOf(
                    SingleFactory(
                        beanDefinition = BeanDefinition(
                            qualifier = rootQualifier,
                            clazz = SheetApi::class,
                            declaring = null,
                            definition = KoinDefinitions(
                                caseIndex = 0
                            ),
                            type = type,
                            parameters = list
                        )
                    ),
                    SingleFactory(
                        beanDefinition = BeanDefinition(
                            qualifier = rootQualifier,
                            clazz = SheetRepository::class,
                            declaring = null,
                            definition = KoinDefinitions(
                                caseIndex = 1
                            ),
                            type = type,
                            parameters = list
                        )
                    ),
                    FactoryProvider(
                        beanDefinition = BeanDefinition(
                            qualifier = rootQualifier,
                            clazz = RequestFactory::class,
                            declaring = null,
                            definition = KoinDefinitions(
                                caseIndex = 2
                            ),
                            type = BeanKind.Factory,
                            parameters = list
                        )
                    ),
                    SingleFactory(
                        beanDefinition = BeanDefinition(
                            qualifier = rootQualifier,
                            clazz = MembershipApiClient::class,
                            declaring = null,
                            definition = KoinDefinitions(
                                caseIndex = 3
                            ),
                            type = type,
                            parameters = list
                        )
                    ),
                    SingleFactory(
                        beanDefinition = BeanDefinition(
                            qualifier = rootQualifier,
                            clazz = CampaignManager::class,
                            declaring = null,
                            definition = KoinDefinitions(
                                caseIndex = 4
                            ),
                            type = type,
                            parameters = list
                        )
                    ),
                    SingleFactory(
                        beanDefinition = BeanDefinition(
                            qualifier = rootQualifier,
                            clazz = OrderStatusRepository::class,
                            declaring = null,
                            definition = KoinDefinitions(
                                caseIndex = 5
                            ),
                            type = type,
                            parameters = list
                        )
                    ),
                    SingleFactory(
                        beanDefinition = BeanDefinition(
                            qualifier = rootQualifier,
                            clazz = ReminderSyncer::class,
                            declaring = null,
                            definition = KoinDefinitions(
                                caseIndex = 6
                            ),
                            type = type,
                            parameters = list
                        )
                    ),
                    FactoryProvider(
                        beanDefinition = BeanDefinition(
                            qualifier = rootQualifier,
                            clazz = OrderStatusTrackerViewModel::class,
                            declaring = null,
                            definition = ModuleDefinition(
                                caseIndex = 17
                            ),
                            type = BeanKind.Factory,
                            parameters = list
                        )
                    ),
                    SingleFactory(
                        beanDefinition = BeanDefinition(
                            qualifier = rootQualifier,
                            clazz = JsonSerializer::class,
                            declaring = null,
                            definition = ModuleDefinition(
                                caseIndex = 18
                            ),
                            type = type,
                            parameters = list
                        )
                    )
                )
                // This branch registers twenty classes in total. Adding a class means choosing
                // SingleFactory or FactoryProvider together with the matching BeanKind, since the
                // two must agree.
                arrayOfSingleFactory3.forEach { m ->
                    text.register(m)
                }
                Unit
            }

            28 -> {
                // install(ContentNegotiation) { json(...) }: the app's Json, built as
                // SerializersModules.polymorphicModule is (SetupLambdas(3): type discriminator,
                // lenient, and the screen-element/widget SerializersModule), registered for
                // application/json.
                (p1 as ContentNegotiationConfig).json(Json { SetupLambdas(3).invoke(this) })
                // The content-negotiation plugin is configured by the json call, so the branch
                // returns Unit.
                Unit
            }

            else -> {
                // Reached for every index outside 0–28; the argument must be Ktor's LoggingConfig.
                val pluginBuilder = p1 as PluginBuilder
                val all = ContentEncodingMode.ALL
                // Sets the logging level to ALL, so request and response headers and bodies are
                // all passed to the handler.
                pluginBuilder.mode = all
                // Log output goes to the shared WebViewerUtils.handler instead of the plugin's
                // default logger; every client configured with this branch writes to that same
                // handler.
                pluginBuilder.handler = WebViewerUtils.handler
                // Plugin configuration works only through side effects on the config object, so
                // Unit is returned.
                Unit
            }
        }
    }
}
