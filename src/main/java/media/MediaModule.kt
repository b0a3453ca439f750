package media

import app.config3.AppDefaults
import org.koin.core.module.Module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): reels: ReelsApi, home/catalog repository adapters, reels loaders, ReelsViewModel.
// Its definitions are the decompiled module body app/dispatch6/LambdaDispatcher.kt case 5.
object MediaModule {
    @JvmField
    val module: Module = AppDefaults.DEFAULT_STATE
}
