package payments

import analytics4.UtmAttributionReader
import api2.ApiClient
import app.addons.AddonsViewModel
import app.booking.BookingPayloadBuilder
import app.booking.CheckoutRequester
import app.booking.ParsePrefill
import app.booking.PinCodeValidator
import app.booking.ValidateForm
import app.cart.CartApi
import app.cart.CartManager
import lorvirel.LorviRelViewModel
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): checkout: ApiClient, CartApi, CartManager, CheckoutRequester, form validation, BookingPayloadBuilder, AddonsViewModel, LorviRelViewModel.
// Its definitions are the decompiled module body app/components/DispatchFunction.kt case 24 (bodies: app/core2/ModuleDefinition.kt 16..25);
// the singles it labels cart.CartRepository and cart.CartViewModel are built as CartApi (18) and CartManager (19), and
// AddonsViewModel (25) and CartManager resolve them as CartApi, so they are bound as themselves.
object PaymentsModule {
    @JvmField
    val module: Module = module {
        single { ApiClient(get()) }
        single { CartApi(get()) }
        single { CartManager(get(), get(), get()) }
        factory { CheckoutRequester(get()) }
        factory { ParsePrefill() }
        factory { ValidateForm() }
        factory { PinCodeValidator(get()) }
        factory { BookingPayloadBuilder(get(), get<UtmAttributionReader>()) }
        // Parameters by position: three strings.
        factory { params -> AddonsViewModel(params.get(), params.get(), params.get(), get(), get()) }
        // Parameter 0 is the puja id; every dependency is resolved without a qualifier.
        factory { params -> LorviRelViewModel(params.get(), get(), get(), get(), get(), get(), get(), get()) }
    }
}
