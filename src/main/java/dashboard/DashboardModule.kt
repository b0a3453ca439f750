package dashboard

import app.di2.ModuleFunction
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): home: HomeViewModel, month/stories/festival APIs and view models, panchangam, StoriesPreferenceStore.
// Its definitions are the decompiled module body app/di2/ModuleFunction.kt case 20.
object DashboardModule {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val module: Module = module(moduleDeclaration = ModuleFunction(20) as Module.() -> Unit)
}
