package navigation

import app.nav.NavigationHolder
import org.koin.core.module.Module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): FeatureSource, FeatureCache, FeatureInteractor, FeatureScreenModel.
// Its definitions are the decompiled module body com/fennevia/common/navigation/NavigationCallbacks.kt case 16.
object RouterHolder {
    @JvmField
    val module: Module = NavigationHolder.navigationGraph
}
