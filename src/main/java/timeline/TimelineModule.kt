package timeline

import app.coroutine.state.ActionDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): coins: CoinsBalanceStore, CoinBalanceSyncer, ClientHolder, CoinsUrlBuilder (name chosen by elimination).
// Its definitions are the decompiled module body app/coroutine/state/ActionDispatcher.kt case 8.
object TimelineModule {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val module: Module = module(moduleDeclaration = ActionDispatcher(8) as Module.() -> Unit)
}
