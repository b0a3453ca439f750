package content

import app.util3.CacheHolder
import org.koin.core.module.Module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): content: ContentRepository, ContentDataSource, ContentViewModel, AppService, AudioPlayer.
// Its definitions are the decompiled module body app/puja2/SetupLambda.kt case 8 (includes case 9).
object ContentModule {
    @JvmField
    val module: Module = CacheHolder.cache
}
