package appconfig

import app.permission.BridgeFactory
import app.permission.BridgeFactoryHolder
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): web bridge: BridgeFactory, BridgeFactoryHolder.
// Its definitions are the decompiled module body app/reels/ui/DispatchingLambda.kt case 26.
object ConfigDataModule {
    @JvmField
    val module: Module = module {
        // BridgeFactory is registered before BridgeFactoryHolder; both are root-scope singletons.
        single { BridgeFactory(get(), get()) }
        single { BridgeFactoryHolder(get()) }
    }
}
