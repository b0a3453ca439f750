package appconfig

import app.analytics7.ProviderHolder
import org.koin.core.module.Module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): web bridge: BridgeFactory, BridgeFactoryHolder.
// Its definitions are the decompiled module body app/reels/ui/DispatchingLambda.kt case 26.
object ConfigDataModule {
    @JvmField
    val module: Module = ProviderHolder.provider
}
