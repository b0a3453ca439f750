package timeline

import app.coins.CoinBalanceSyncer
import app.flow8.CoinsBalanceStore
import coins.CoinsUrlBuilder
import mandir.coins.ClientHolder
import com.fennevia.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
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
        // Its constructor takes a Boolean, two Strings and a function, which singleOf can't get(): the
        // sandbox flag is R.bool.is_sandbox (as MainApplication's PhonePe set-up reads it), the device id and
        // version code are the named definitions (app/ui9/MultiLambda), and no caller names a language-mode
        // switch, so the user's language is used.
        single { CoinsUrlBuilder(androidContext().resources.getBoolean(R.bool.is_sandbox), get(), get(), get(), get(named("deviceId")), get(named("appVersionCode"))) { false } }
    }
}
