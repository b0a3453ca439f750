/*
 * Dispatches one untyped function on an integer id, so a single class can serve as many different
 * lambdas. Some ids forward to methods on bb0.a_2 or o4 types, two install the same HttpTimeout
 * settings on a Ktor client config, and three fill Koin modules with the puja,
 * lanvomex/cart/order/form and profile definitions. The caller picks the behaviour by constructing
 * the instance with an id, then passes the matching argument type to invoke.
 */
package puja.form

import cart.CartCache
import cart.CartPriceCalculator
import cart.CartRepository
import cart.CartService
import checkout.CheckoutViewModel
import checkout.OrderSummaryViewModel
import checkout.PaymentViewModel
import formdomain.SubmitFormUseCase
import formdomain.ValidateFormUseCase
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import kotlinx.serialization.json.JsonBuilder
import orders.OrderRepository
import orders.OrderService
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import lanvomex.LanvomexCache
import lanvomex.LanvomexRepository
import lanvomex.LanvomexService
import panchangdomain.GetLanvomexUseCase
import profile.ProfileRepository
import profilenetwork.ProfileService
import profileui.ProfileViewModel
import pujadata.PujaRepository
import pujadomain.GetPujaDetailsUseCase
import pujadomain.GetPujaListUseCase
import pujanetwork.PujaService
import remedies.RemedyRepository

/**
 * Single-argument function whose behaviour is selected by [id].
 */
@Suppress("UNCHECKED_CAST")
class IndexedLambda(val id: Int) : (Any?) -> Any? {

    /**
     * Each branch casts arg to the type it expects, so an argument of another type, or null cast
     * to a non-null type, throws at the cast.
     */
    override fun invoke(arg: Any?): Any? {
        when (id) {
            0 -> return Unit
            1 -> return (arg as bb0.a_2).e()
            2 -> return (arg as bb0.a_2).z()
            3 -> return (arg as bb0.a_2).m()
            4 -> return (arg as bb0.a_2).g()
            // Ids 3 and 5 through 9 all call m(), so they behave the same.
            5 -> return (arg as bb0.a_2).m()
            6 -> return (arg as bb0.a_2).m()
            7 -> return (arg as bb0.a_2).m()
            8 -> return (arg as bb0.a_2).m()
            9 -> return (arg as bb0.a_2).m()
            10 -> return (arg as bb0.a_2).e()
            11 -> return (arg as bb0.a_2).h()
            12 -> return (arg as bb0.a_2).j()
            13 -> return (arg as bb0.a_2).h()
            14 -> {
                val config = arg as HttpClientConfig<*>
                // Passing IndexedLambda(15) as a receiver lambda works because an extension
                // function type and a one-parameter function type share the same runtime form, so
                // HttpTimeout hands its configuration to invoke as arg.
                config.install(
                    HttpTimeout,
                    IndexedLambda(15) as HttpTimeout.HttpTimeoutCapabilityConfiguration.() -> Unit
                )
                return Unit
            }
            15 -> {
                val timeout = arg as HttpTimeout.HttpTimeoutCapabilityConfiguration
                // 600000 ms is ten minutes for the whole request and for gaps between socket data,
                // while connecting is limited to 30000 ms, thirty seconds.
                timeout.requestTimeoutMillis = 600000L
                timeout.connectTimeoutMillis = 30000L
                timeout.socketTimeoutMillis = 600000L
                return Unit
            }
            16 -> {
                val config = arg as HttpClientConfig<*>
                // Same setup as id 14, chained to id 17, whose values match id 15.
                config.install(
                    HttpTimeout,
                    IndexedLambda(17) as HttpTimeout.HttpTimeoutCapabilityConfiguration.() -> Unit
                )
                return Unit
            }
            17 -> {
                val timeout = arg as HttpTimeout.HttpTimeoutCapabilityConfiguration
                timeout.requestTimeoutMillis = 600000L
                timeout.connectTimeoutMillis = 30000L
                timeout.socketTimeoutMillis = 600000L
                return Unit
            }
            18 -> {
                val module = arg as Module
                // singleOf keeps one shared instance per Koin container and factoryOf builds a new
                // one on each request; constructor parameters are looked up in the container when
                // an instance is requested, so each dependency must be declared in some loaded
                // module.
                module.singleOf(::PujaRepository)
                module.singleOf(::PujaService)
                module.factoryOf(::GetPujaDetailsUseCase)
                module.factoryOf(::GetPujaListUseCase)
                return Unit
            }
            19 -> {
                val module = arg as Module
                // Order of declarations inside the block does not matter, because dependencies are
                // resolved only when an instance is requested.
                module.singleOf(::LanvomexRepository)
                module.singleOf(::LanvomexService)
                module.singleOf(::LanvomexCache)
                module.factoryOf(::GetLanvomexUseCase)
                module.singleOf(::RemedyRepository)
                module.factoryOf(::SubmitFormUseCase)
                module.factoryOf(::ValidateFormUseCase)
                module.singleOf(::OrderRepository)
                module.singleOf(::CartRepository)
                module.singleOf(::CartService)
                module.factoryOf(::CheckoutViewModel)
                module.singleOf(::CartCache)
                module.factoryOf(::PaymentViewModel)
                module.singleOf(::OrderService)
                module.singleOf(::CartPriceCalculator)
                module.factoryOf(::OrderSummaryViewModel)
                return Unit
            }
            20 -> {
                val module = arg as Module
                module.singleOf(::ProfileRepository)
                module.singleOf(::ProfileService)
                module.factoryOf(::ProfileViewModel)
                return Unit
            }
            21 -> return com.moengage.core.internal.logger.a(arg as JsonBuilder)
            22 -> {
                val scope = arg as g4.s0_2
                // Shifting right by 32 keeps the upper half of the Long from a().t(); for
                // 0x0000000500000003 the result is 5.
                scope.c(o2.t_2.b, (scope.a().t() shr 32).toInt())
                scope.c(o2.t_2.a, 0.0f)
                return Unit
            }
            23 -> {
                o4.b0_2.f(arg as o4.e0_2, 0)
                return Unit
            }
            24 -> {
                o4.b0_2.i(arg as o4.e0_2)
                return Unit
            }
            // Halves the value, so 10.0f gives 5.0f; a non-Float arg throws.
            25 -> return (arg as Float) * 0.5f
            // Id 26 and, through the else branch, every id not listed, negatives included, return
            // true without reading arg.
            26 -> return true
            27 -> {
                o4.b0_2.i(arg as o4.e0_2)
                return Unit
            }
            28 -> {
                (arg as o4.e0_2).a(o4.z_2.x, Unit)
                return Unit
            }
            else -> return true
        }
    }
}
