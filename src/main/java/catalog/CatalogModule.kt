package catalog

import app.checkout.AddressFormViewModel
import app.checkout.CheckoutViewModel
import app.checkout.ProductOptionsViewModel
import app.recommendations.TeltazaApi
import app.recommendations.TeltazaPagingSource
import app.widgets.Navigator
import checkout.FaqPujaPayload
import checkout.StaticFlags
import checkout.TransitionSerializer
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import store.network.StoreRepository
import teltaza.data.CheckoutCta
import teltaza.data.TeltazaCartStore

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): store catalogue: StoreRepository, Teltaza cart/api/paging, checkout and address-form view models.
// Its definitions are the decompiled module body app/actions/SwitchLambda.kt case 12 (through app/defaults/CachedDefaults.java;
// bodies: app/wiring/DispatchingLambda.kt 23..29, app/defaults/DispatchFunction2.kt 0).
object CatalogModule {
    @JvmField
    val module: Module = module {
        single { TeltazaCartStore(get()) }
        single { TeltazaApi(get()) }
        // Built with no store id and no filters; a paywall page has no one to go to from a
        // Koin-built source, so its callback ignores it.
        factory { TeltazaPagingSource(get<TeltazaApi>(), null, emptyMap()) { } }
        single { StoreRepository(get()) }
        single { Navigator() }
        factoryOf(::StaticFlags)
        factoryOf(::TransitionSerializer)
        factoryOf(::FaqPujaPayload)
        // Three strings by position: 0 token, 1 store id, 2 access token.
        factory { params ->
            CheckoutViewModel(get(), get(), params.get(0), params.get(1), get(), get(), get(), params.get(2))
        }
        // Position 0 must be the product id (the body's entry is labelled ElapsedTimeProvider).
        factory { params -> ProductOptionsViewModel(params.get(0), get(), get()) }
        // Parameters by position: id, CheckoutCta and label; the CheckoutCta is read but not handed to the view model.
        factory { params ->
            val id: String = params.get(0)
            params.get<CheckoutCta>(1)
            AddressFormViewModel(id, get(), get(), params.get(2))
        }
    }
}
