package catalog

import app.defaults.CachedDefaults
import org.koin.core.module.Module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): store catalogue: StoreRepository, Teltaza cart/api/paging, checkout and address-form view models.
// Its definitions are the decompiled module body app/actions/SwitchLambda.kt case 12.
object CatalogModule {
    @JvmField
    val module: Module = CachedDefaults.settings
}
