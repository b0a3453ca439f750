package uploads

import app.api4.ApiHolder
import app.coroutines.NetworkApiClient
import app.coroutines2.RalmetoViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): NetworkApiClient, ApiHolder, RalmetoViewModel (name chosen by elimination).
// Its definitions are the decompiled module body app/ui3/SwitchLambda.kt case 23.
object UploadsModule {
    @JvmField
    val module: Module = module {
        singleOf(::NetworkApiClient)
        singleOf(::ApiHolder)
        // The page name and the auto-load flag are passed as parameters, in that order.
        factory { params ->
            val (pageName: String, autoLoad: Boolean) = params
            RalmetoViewModel(pageName, get(), get(), get(), autoLoad)
        }
    }
}
