package favorites

import org.koin.core.module.Module
import org.koin.dsl.module
import presenters.CorePresenter
import providers.CoreProvider
import services.CoreService
import stores.CoreStore

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): CoreService, CoreStore, CoreProvider, CorePresenter (domain not clear from the body: name chosen by elimination).
// Its definitions are the decompiled module body com/fennevia/common/navigation/NavigationCallbacks.kt case 10
// (definition bodies definitions.CoreDefinitions 5..7 and modules.FeatureDefinitions 11 stand nowhere: each class is built with no arguments).
object FavoritesModule {
    @JvmField
    val module: Module = module {
        single { CoreService() }
        single { CoreStore() }
        factory { CoreProvider() }
        factory { CorePresenter() }
    }
}
