package payments

import app.components.DispatchFunction
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): checkout: ApiClient, CartRepository, CartViewModel, CheckoutRequester, form validation, BookingPayloadBuilder, AddonsViewModel.
// Its definitions are the decompiled module body app/components/DispatchFunction.kt case 24.
object PaymentsModule {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val module: Module = module(moduleDeclaration = DispatchFunction(24) as Module.() -> Unit)
}
