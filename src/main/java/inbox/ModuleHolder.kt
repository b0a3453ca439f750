package inbox

import puja.form.IndexedLambda
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): puja: PujaRepository, PujaService, GetPujaDetailsUseCase, GetPujaListUseCase (name chosen by elimination).
// Its definitions are the decompiled module body puja/form/LanvomexContent.kt (class IndexedLambda) case 18.
object ModuleHolder {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val module: Module = module(moduleDeclaration = IndexedLambda(18) as Module.() -> Unit)
}
