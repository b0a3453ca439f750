package timeline

import app.coins.CoinBalanceSyncer
import app.flow8.CoinsBalanceStore
import coins.CoinsUrlBuilder
import mandir.coins.ClientHolder
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): coins: CoinsBalanceStore, CoinBalanceSyncer, ClientHolder, CoinsUrlBuilder (name chosen by elimination).
// Its definitions are the decompiled module body app/coroutine/state/ActionDispatcher.kt case 8.
object TimelineModule {
    @JvmField
    val module: Module = module {
        // All four are root-scoped singletons with no secondary types.
        singleOf(::CoinsBalanceStore)
        singleOf(::CoinBalanceSyncer)
        singleOf(::ClientHolder)
        singleOf(::CoinsUrlBuilder)
    }
}
