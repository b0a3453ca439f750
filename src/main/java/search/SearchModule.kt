package search

import app.ui3.SwitchLambda
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): search: SearchService, PoojaSearchRepository, SearchViewModel.
// Its definitions are the decompiled module body app/ui3/SwitchLambda.kt case 24.
object SearchModule {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val module: Module = module(moduleDeclaration = SwitchLambda(24) as Module.() -> Unit)
}
