package history

import puja.form.IndexedLambda
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): orders: Lanvomex/remedy repositories, cart, OrderRepository, CheckoutViewModel, PaymentViewModel, OrderSummaryViewModel.
// Its definitions are the decompiled module body puja/form/LanvomexContent.kt (class IndexedLambda) case 19.
object HistoryModule {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val module: Module = module(moduleDeclaration = IndexedLambda(19) as Module.() -> Unit)
}
