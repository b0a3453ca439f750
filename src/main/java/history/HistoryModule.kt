/*
 * Declares Koin definitions for the Lanvomex, remedy, form, cart and order layers, each given as a
 * constructor reference so Koin fills its parameters from other definitions. Repositories,
 * services, caches and the price calculator are singletons shared by all injections. The use cases
 * and the three checkout-side view models are factories, so each injection gets a new instance.
 */
package history

import cart.CartCache
import cart.CartPriceCalculator
import cart.CartRepository
import cart.CartService
import checkout.CheckoutViewModel
import checkout.OrderSummaryViewModel
import checkout.PaymentViewModel
import formdomain.SubmitFormUseCase
import formdomain.ValidateFormUseCase
import lanvomex.LanvomexCache
import lanvomex.LanvomexRepository
import lanvomex.LanvomexService
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import orders.OrderRepository
import orders.OrderService
import panchangdomain.GetLanvomexUseCase
import remedies.RemedyRepository

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): orders: Lanvomex/remedy repositories, cart, OrderRepository, CheckoutViewModel, PaymentViewModel, OrderSummaryViewModel.
// Its definitions are the decompiled module body puja/form/LanvomexContent.kt (class IndexedLambda) case 19.
object HistoryModule {
    @JvmField
    val module: Module = module {
        // Every constructor parameter must resolve from the loaded modules; otherwise resolution
        // fails when the first instance is requested.
        singleOf(::LanvomexRepository)
        singleOf(::LanvomexService)
        singleOf(::LanvomexCache)
        factoryOf(::GetLanvomexUseCase)
        singleOf(::RemedyRepository)
        factoryOf(::SubmitFormUseCase)
        factoryOf(::ValidateFormUseCase)
        singleOf(::OrderRepository)
        singleOf(::CartRepository)
        singleOf(::CartService)
        factoryOf(::CheckoutViewModel)
        singleOf(::CartCache)
        factoryOf(::PaymentViewModel)
        singleOf(::OrderService)
        singleOf(::CartPriceCalculator)
        factoryOf(::OrderSummaryViewModel)
    }
}
