package inbox

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import pujadata.PujaRepository
import pujadomain.GetPujaDetailsUseCase
import pujadomain.GetPujaListUseCase
import pujanetwork.PujaService

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): puja: PujaRepository, PujaService, GetPujaDetailsUseCase, GetPujaListUseCase (name chosen by elimination).
// Its definitions are the decompiled module body puja/form/LanvomexContent.kt (class IndexedLambda) case 18.
object ModuleHolder {
    @JvmField
    val module: Module = module {
        // Repositories and services are shared singletons; use cases are new on every resolve.
        singleOf(::PujaRepository)
        singleOf(::PujaService)
        factoryOf(::GetPujaDetailsUseCase)
        factoryOf(::GetPujaListUseCase)
    }
}
