package search

import app.net2.PoojaSearchRepository
import app.search.network.SearchService
import app.search2.SearchViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): search: SearchService, PoojaSearchRepository, SearchViewModel.
// Its definitions are the decompiled module body app/ui3/SwitchLambda.kt case 24.
object SearchModule {
    @JvmField
    val module: Module = module {
        singleOf(::SearchService)
        singleOf(::PoojaSearchRepository)
        factoryOf(::SearchViewModel)
    }
}
