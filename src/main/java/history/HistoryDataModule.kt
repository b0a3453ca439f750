package history

import app.compose3.DefaultFactory
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): mandir data: MandirDatabase, DarshanCardsDao, GodsCacheRepository, card caches, MandirSyncScheduler.
// Its definitions are the decompiled module body app/compose3/DefaultFactory.kt case 20.
object HistoryDataModule {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val module: Module = module(moduleDeclaration = DefaultFactory(20) as Module.() -> Unit)
}
