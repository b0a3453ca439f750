package favorites

import com.fennevia.common.navigation.NavigationCallbacks
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): CoreService, CoreStore, CoreProvider, CorePresenter (domain not clear from the body: name chosen by elimination).
// Its definitions are the decompiled module body com/fennevia/common/navigation/NavigationCallbacks.kt case 10.
object FavoritesModule {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val module: Module = module(moduleDeclaration = NavigationCallbacks(10) as Module.() -> Unit)
}
