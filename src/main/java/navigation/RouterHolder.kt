package navigation

import caches.FeatureCache
import org.koin.core.module.Module
import org.koin.dsl.module
import screens.FeatureInteractor
import screens.FeatureScreenModel
import sources.FeatureSource

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): FeatureSource, FeatureCache, FeatureInteractor, FeatureScreenModel.
// Its definitions are the decompiled module body com/fennevia/common/navigation/NavigationCallbacks.kt case 16 (app/nav/NavigationHolder.navigationGraph)
// (definition bodies modules.FeatureDefinitions 13..16 stand nowhere: each class is built with no arguments).
object RouterHolder {
    @JvmField
    val module: Module = module {
        single { FeatureSource() }
        single { FeatureCache() }
        factory { FeatureInteractor() }
        factory { FeatureScreenModel() }
    }
}
