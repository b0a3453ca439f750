package media

import app.flow7.CatalogRepositoryAdapter
import app.flow7.HomeRepositoryAdapter
import app.network2.ReelsApi
import app.reels2.CollectionReelsLoader
import app.reels2.ReelsEntryLoader
import app.reels2.ReelsRepositoryHolder
import app.sync2.ReelsViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): reels: ReelsApi, home/catalog repository adapters, reels loaders, ReelsViewModel.
// Its definitions are the decompiled module body app/dispatch6/LambdaDispatcher.kt case 5.
object MediaModule {
    @JvmField
    val module: Module = module {
        // The first three are singles shared for the container's lifetime; loaders and the view
        // model are factories rebuilt per lookup.
        singleOf(::ReelsApi)
        singleOf(::HomeRepositoryAdapter)
        singleOf(::CatalogRepositoryAdapter)
        factoryOf(::ReelsEntryLoader)
        factoryOf(::ReelsRepositoryHolder)
        factoryOf(::CollectionReelsLoader)
        factoryOf(::ReelsViewModel)
    }
}
