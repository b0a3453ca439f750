/*
 * Turns one integer, fixed when an instance is built, into one of many unrelated single-argument
 * behaviours, so that one class can be passed wherever an (Any?) -> Any? function is expected.
 * Most indices cast their argument to Typography and return one text style. The others draw
 * content, decode an HTML entity match, report a non-OK activity result, set flags on a JSON
 * builder, configure HTTP timeouts, build Koin definitions for a module, or build an animated
 * content transition. Branches 18 and 27 create more instances of this class with indices 19 and
 * 28, so each of those pairs has to be renumbered together. The only state is arg, and it never
 * changes after construction.
 */
package app.components

import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import app.di3.ServiceFactory
import app.inapp.support.CommonHelpers
import app.injection.DefinitionDispatcher
import app.mandir.sync.NotificationPermissionApi
import app.mandir.sync.NotificationPermissionRepository
import app.notification2.NotificationDisplayer
import app.notification2.NotificationSettings
import app.pages.PagedPageRepository
import app.permission.tracker.NotificationPermissionManager
import app.permission.tracker.OnboardingPermissionRequester
import app.booking.BookingPayloadBuilder
import app.booking.CheckoutRequester
import app.booking.ParsePrefill
import app.booking.PinCodeValidator
import app.booking.ValidateForm
import app.addons.AddonsViewModel
import app.events.EventEmitter
import app.nudge.viewmodel.NudgeViewModel
import app.ui6.HtmlText
import cart.CartRepository
import cart.CartViewModel
import api2.ApiClient
import definitions.ModuleDefinition
import generic.screen.GenericScreenApi
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import kotlinx.serialization.json.JsonBuilder
import notification.NotificationChannels
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import di.scope.ScopeRegistry
import paywall.ValueDispatch
import lorvirel.LorviRelViewModel
import ui.typography.Typography
import kotlin.text.MatchResult
import payment.flow.FcmTokenHandler

/**
 * Holds several small lambdas in one class; [arg] selects which one [invoke] runs.
 */
class DispatchFunction(val arg: Int) : Function1<Any?, Any?> {
    /**
     * Each branch casts p1 to the type it expects, so passing the wrong type for the chosen arg
     * fails with a ClassCastException instead of returning null. Branches that only act return
     * Unit, and the others return the selected value. Several indices share a style: 0, 14 and 21
     * all give size16Weight3; 3 and 6 give size18Weight2; 2 and 11 give size18Weight1; 15 and 22
     * give size12Weight4; 16 and 23 give size14Weight3.
     */
    override fun invoke(p1: Any?): Any? {
        // arg is read on every call. Any value without its own branch, including negatives and
        // anything above 28, reaches the final else and yields size10Weight1.
        when (this.arg) {
            0 -> return (p1 as Typography).size16Weight3
            1 -> return (p1 as Typography).size16Weight4
            2 -> return (p1 as Typography).size18Weight1
            3 -> return (p1 as Typography).size18Weight2
            4 -> return (p1 as Typography).size18Weight3
            // drawContent is called with nothing drawn before or after it, so a draw modifier
            // built on this leaves the content looking as it would without the modifier.
            5 -> {
                (p1 as ContentDrawScope).drawContent()
                return Unit
            }
            6 -> return (p1 as Typography).size18Weight2
            7 -> return (p1 as Typography).size14Weight1
            // A match whose full text, ampersand and semicolon included, is a key in
            // HtmlText.entityMap is replaced by the mapped string. For example, a match of "&amp;"
            // returns whatever that map holds for "&amp;".
            8 -> {
                // Replaces a named or numeric HTML entity; numeric ones that fail to parse stay as written
                val matchResult = p1 as MatchResult
                // The map is cast to Map<Any, String> so the lookup compiles with
                // matchResult.value as the key. A missing key gives null, and the code then tries
                // the numeric forms below.
                var str = (HtmlText.entityMap as Map<Any, String>)[matchResult.value]
                if (str == null) {
                    // From here str holds the raw match, so every path that does not decode
                    // returns the text unchanged. An unknown name such as "&foo;" comes back as
                    // "&foo;".
                    str = matchResult.value
                    // A single catch covers both failure kinds: NumberFormatException from
                    // parseInt is a subclass of IllegalArgumentException, and Character.toChars
                    // throws IllegalArgumentException for a code point that is negative or above
                    // 0x10FFFF.
                    try {
                        if (v_2.u(str, "&#x", true)) {
                            // For "&#x41;" the first three characters are dropped and "41" is read
                            // as hexadecimal, giving 65 and so "A".
                            return String(Character.toChars(Integer.parseInt(E(D(3, str)), 16)))
                        }
                        return if (v_2.u(str, "&#", false)) {
                            // For "&#65;" the first two characters are dropped and "65" is read as
                            // decimal, giving "A". The hex prefix is checked first because "&#x"
                            // also starts with "&#".
                            String(Character.toChars(Integer.parseInt(E(D(2, str)), 10)))
                        } else str
                    } catch (e: IllegalArgumentException) {
                        // Values that do not parse, or fall outside the valid code point range,
                        // stay as written.
                        return str
                    }
                }
                // Reached only when the map had an entry, because every numeric path above returns
                // early.
                return str
            }
            9 -> {
                p1 as ActivityResult
                // -1 is Activity.RESULT_OK, so an OK result does nothing. Any other code, such as
                // 0 for RESULT_CANCELED, leads to an Exception whose message combines the fixed
                // text with that code.
                if (p1.resultCode != -1) {
                    // The exception is built but never thrown here. It is handed to pj.c_2.a().b,
                    // and invoke then returns Unit as it does for an OK result.
                    pj.c_2.a()
                        .b(
                            Exception(
                                CommonHelpers.concatWithInt(
                                    p1.resultCode,
                                    "Update flow failed with result code: "
                                )
                            )
                        )
                }
                return Unit
            }
            10 -> return (p1 as Typography).size14Weight4
            11 -> return (p1 as Typography).size18Weight1
            12 -> {
                // Indices 12, 13 and 17 run identical bodies that set c and d on the JsonBuilder
                // to true. A change meant for all three has to be repeated in each branch.
                p1 as JsonBuilder
                p1.c = true
                p1.d = true
                return Unit
            }
            13 -> {
                p1 as JsonBuilder
                p1.c = true
                p1.d = true
                return Unit
            }
            14 -> return (p1 as Typography).size16Weight3
            15 -> return (p1 as Typography).size12Weight4
            16 -> return (p1 as Typography).size14Weight3
            17 -> {
                p1 as JsonBuilder
                p1.c = true
                p1.d = true
                return Unit
            }
            18 -> {
                val httpClientBuilder = p1 as HttpClientConfig<*>
                // Installs Ktor's HttpTimeout plugin and passes a new DispatchFunction(19) as its
                // configuration block, so the values applied are the ones in branch 19. The cast
                // only changes the static type; the object is still an instance of this class.
                @Suppress("UNCHECKED_CAST")
                httpClientBuilder.install(HttpTimeout, DispatchFunction(19) as (o50.d1_2) -> Unit)
                return Unit
            }
            19 -> {
                // Timeout settings for the HTTP client (milliseconds)
                val timeoutConfig = p1 as o50.d1_2
                // 300000 ms is five minutes. This value is passed to timeoutConfig.b here and
                // later to timeoutConfig.c.
                val longTimeout: Long? = 300000L
                timeoutConfig.b(longTimeout)
                // 30000 ms is thirty seconds. This value is passed to o50.d1_2.a and then assigned
                // directly to the field b, after the longer value has already gone through the
                // method b.
                val shortTimeout: Long? = 30000L
                o50.d1_2.a(shortTimeout)
                timeoutConfig.b = shortTimeout
                timeoutConfig.c(longTimeout)
                return Unit
            }
            20 -> {
                // Only checks that p1 is a String, throwing ClassCastException otherwise. The
                // value is not used and Unit is returned.
                p1 as String
                return Unit
            }
            21 -> return (p1 as Typography).size16Weight3
            22 -> return (p1 as Typography).size12Weight4
            23 -> return (p1 as Typography).size14Weight3
            24 -> {
                // Builds nine root-scope definitions, each with no qualifier and no secondary
                // types, and passes each one to value.a in order. Under Koin, the ones built with
                // SingleInstanceFactory and Kind.Singleton yield one shared instance, created on
                // first request. The ones built with FactoryInstanceFactory and Kind.Factory yield
                // a new instance on every request. The ModuleDefinition(n) argument fills Koin's
                // definition slot, so n selects how each instance is built.
                val value = p1 as Module
                // ApiClient, CartRepository and CartViewModel are singletons; the six types after
                // them are factories.
                val single = SingleInstanceFactory<ApiClient>(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        ApiClient::class,
                        null,
                        ModuleDefinition(17),
                        Kind.Singleton,
                        emptyList()
                    )
                )
                value.a(single)
                val single2 = SingleInstanceFactory<CartRepository>(
                    BeanDefinition(
                        ScopeRegistry.rootScopeQualifier,
                        CartRepository::class,
                        null,
                        ModuleDefinition(18),
                        Kind.Singleton,
                        emptyList()
                    )
                )
                value.a(single2)
                val single3 = SingleInstanceFactory<CartViewModel>(
                    BeanDefinition<CartViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        CartViewModel::class,
                        null,
                        ModuleDefinition(19),
                        Kind.Singleton,
                        emptyList()
                    )
                )
                value.a(single3)
                val factory = FactoryInstanceFactory<CheckoutRequester>(
                    BeanDefinition<CheckoutRequester>(
                        ScopeRegistry.rootScopeQualifier,
                        CheckoutRequester::class,
                        null,
                        ModuleDefinition(20),
                        Kind.Factory,
                        emptyList()
                    )
                )
                value.a(factory)
                val factory2 = FactoryInstanceFactory<ParsePrefill>(
                    BeanDefinition<ParsePrefill>(
                        ScopeRegistry.rootScopeQualifier,
                        ParsePrefill::class,
                        null,
                        ModuleDefinition(21),
                        Kind.Factory,
                        emptyList()
                    )
                )
                value.a(factory2)
                val factory3 = FactoryInstanceFactory<ValidateForm>(
                    BeanDefinition<ValidateForm>(
                        ScopeRegistry.rootScopeQualifier,
                        ValidateForm::class,
                        null,
                        ModuleDefinition(22),
                        Kind.Factory,
                        emptyList()
                    )
                )
                value.a(factory3)
                val factory4 = FactoryInstanceFactory<PinCodeValidator>(
                    BeanDefinition<PinCodeValidator>(
                        ScopeRegistry.rootScopeQualifier,
                        PinCodeValidator::class,
                        null,
                        ModuleDefinition(23),
                        Kind.Factory,
                        emptyList()
                    )
                )
                value.a(factory4)
                val factory5 = FactoryInstanceFactory<BookingPayloadBuilder>(
                    BeanDefinition<BookingPayloadBuilder>(
                        ScopeRegistry.rootScopeQualifier,
                        BookingPayloadBuilder::class,
                        null,
                        ModuleDefinition(24),
                        Kind.Factory,
                        emptyList()
                    )
                )
                value.a(factory5)
                val factory6 = FactoryInstanceFactory<AddonsViewModel>(
                    BeanDefinition<AddonsViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        AddonsViewModel::class,
                        null,
                        ModuleDefinition(25),
                        Kind.Factory,
                        emptyList()
                    )
                )
                value.a(factory6)
                // Uses ModuleDefinition(16), outside the ascending 17 to 25 run used above. Any
                // renumbering of ModuleDefinition branches has to keep this index matched to
                // LorviRelViewModel.
                val factory7 = FactoryInstanceFactory<LorviRelViewModel>(
                    BeanDefinition<LorviRelViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        LorviRelViewModel::class,
                        null,
                        ModuleDefinition(16),
                        Kind.Factory,
                        emptyList()
                    )
                )
                value.a(factory7)
                return Unit
            }
            25 -> {
                // Follows the same pattern for three types. PagedPageRepository and NudgeViewModel
                // take their definitions from ServiceFactory(4) and ServiceFactory(5) instead of
                // ModuleDefinition, so changes to those two live in a different dispatch class.
                val moduleBuilder = p1 as Module
                val single4 = SingleInstanceFactory<GenericScreenApi>(
                    BeanDefinition<GenericScreenApi>(
                        ScopeRegistry.rootScopeQualifier,
                        GenericScreenApi::class,
                        null,
                        ModuleDefinition(26),
                        Kind.Singleton,
                        emptyList()
                    )
                )
                moduleBuilder.a(single4)
                val singleRepository = SingleInstanceFactory<PagedPageRepository>(
                    BeanDefinition<PagedPageRepository>(
                        ScopeRegistry.rootScopeQualifier,
                        PagedPageRepository::class,
                        null,
                        ServiceFactory(4),
                        Kind.Singleton,
                        emptyList()
                    )
                )
                moduleBuilder.a(singleRepository)
                KoinDefinition(moduleBuilder, singleRepository)
                val factory8 = FactoryInstanceFactory<NudgeViewModel>(
                    BeanDefinition<NudgeViewModel>(
                        ScopeRegistry.rootScopeQualifier,
                        NudgeViewModel::class,
                        null,
                        ServiceFactory(5),
                        Kind.Factory,
                        emptyList()
                    )
                )
                moduleBuilder.a(factory8)
                KoinDefinition(moduleBuilder, factory8)
                return Unit
            }
            26 -> {
                // All ten definitions here are root-scope singletons. EventEmitter and
                // NotificationSettings use ModuleDefinition(28) and (29). The seven types from
                // NotificationChannels to NotificationPermissionRepository use
                // DefinitionDispatcher(0) through (6) in order, and the List binding uses
                // ModuleDefinition(27).
                val moduleBuilder2 = p1 as Module
                val single5 = SingleInstanceFactory<EventEmitter>(
                    BeanDefinition<EventEmitter>(
                        ScopeRegistry.rootScopeQualifier,
                        EventEmitter::class,
                        null,
                        ModuleDefinition(28),
                        Kind.Singleton,
                        emptyList()
                    )
                )
                moduleBuilder2.a(single5)
                val single6 = SingleInstanceFactory<NotificationSettings>(
                    BeanDefinition<NotificationSettings>(
                        ScopeRegistry.rootScopeQualifier,
                        NotificationSettings::class,
                        null,
                        ModuleDefinition(29),
                        Kind.Singleton,
                        emptyList()
                    )
                )
                moduleBuilder2.a(single6)
                val single7 = SingleInstanceFactory<NotificationChannels>(
                    BeanDefinition<NotificationChannels>(
                        ScopeRegistry.rootScopeQualifier,
                        NotificationChannels::class,
                        null,
                        DefinitionDispatcher(0),
                        Kind.Singleton,
                        emptyList()
                    )
                )
                moduleBuilder2.a(single7)
                val single8 = SingleInstanceFactory<NotificationDisplayer>(
                    BeanDefinition<NotificationDisplayer>(
                        ScopeRegistry.rootScopeQualifier,
                        NotificationDisplayer::class,
                        null,
                        DefinitionDispatcher(1),
                        Kind.Singleton,
                        emptyList()
                    )
                )
                moduleBuilder2.a(single8)
                val single9 = SingleInstanceFactory<NotificationPermissionManager>(
                    BeanDefinition<NotificationPermissionManager>(
                        ScopeRegistry.rootScopeQualifier,
                        NotificationPermissionManager::class,
                        null,
                        DefinitionDispatcher(2),
                        Kind.Singleton,
                        emptyList()
                    )
                )
                moduleBuilder2.a(single9)
                val single10 = SingleInstanceFactory<FcmTokenHandler>(
                    BeanDefinition<FcmTokenHandler>(
                        ScopeRegistry.rootScopeQualifier,
                        FcmTokenHandler::class,
                        null,
                        DefinitionDispatcher(3),
                        Kind.Singleton,
                        emptyList()
                    )
                )
                moduleBuilder2.a(single10)
                val single11 = SingleInstanceFactory<OnboardingPermissionRequester>(
                    BeanDefinition<OnboardingPermissionRequester>(
                        ScopeRegistry.rootScopeQualifier,
                        OnboardingPermissionRequester::class,
                        null,
                        DefinitionDispatcher(4),
                        Kind.Singleton,
                        emptyList()
                    )
                )
                moduleBuilder2.a(single11)
                val single12 = SingleInstanceFactory<NotificationPermissionApi>(
                    BeanDefinition<NotificationPermissionApi>(
                        ScopeRegistry.rootScopeQualifier,
                        NotificationPermissionApi::class,
                        null,
                        DefinitionDispatcher(5),
                        Kind.Singleton,
                        emptyList()
                    )
                )
                moduleBuilder2.a(single12)
                val single13 = SingleInstanceFactory<NotificationPermissionRepository>(
                    BeanDefinition<NotificationPermissionRepository>(
                        ScopeRegistry.rootScopeQualifier,
                        NotificationPermissionRepository::class,
                        null,
                        DefinitionDispatcher(6),
                        Kind.Singleton,
                        emptyList()
                    )
                )
                moduleBuilder2.a(single13)
                // The primary type is List::class with no qualifier. Generic arguments are erased
                // at runtime, so this definition is keyed by List alone and not by its element
                // type.
                val single14 = SingleInstanceFactory<List<Any>>(
                    BeanDefinition<List<Any>>(
                        ScopeRegistry.rootScopeQualifier,
                        List::class,
                        null,
                        ModuleDefinition(27),
                        Kind.Singleton,
                        emptyList()
                    )
                )
                moduleBuilder2.a(single14)
                return Unit
            }
            27 -> {
                // Content slides in and out horizontally while fading, without clipping the size change
                val animatedContentScope = p1 as AnimatedContentTransitionScope<*>
                // The starting offset comes from ValueDispatch(25), which Compose calls with the
                // content's full width in pixels.
                @Suppress("UNCHECKED_CAST")
                val slideInOffset = ValueDispatch(25) as (Int) -> Int
                // The slide and the fade both use tween(450), 450 ms with the default easing, so
                // they start and finish together.
                val enterTransition = slideInHorizontally(tween(450), slideInOffset) + fadeIn(tween(450))
                // The exit offset comes from branch 28, which negates the full width. For content
                // 1080 px wide the target offset is -1080, so the outgoing content ends fully past
                // the left edge.
                @Suppress("UNCHECKED_CAST")
                val slideOutOffset = DispatchFunction(28) as (Int) -> Int
                val exitTransition = slideOutHorizontally(tween(450), slideOutOffset) + fadeOut(tween(450))
                return with(animatedContentScope) {
                    // togetherWith runs the enter and exit transitions at the same time.
                    // SizeTransform(false) turns clipping off, so content outside the animating
                    // bounds stays visible while the size changes.
                    enterTransition togetherWith exitTransition using SizeTransform(false)
                }
            }
            // Returns the negated Int used as the slide-out target in branch 27. Int.MIN_VALUE
            // overflows and negates to itself.
            28 -> return -(p1 as Int)
            else -> return (p1 as Typography).size10Weight1
        }
    }
}
