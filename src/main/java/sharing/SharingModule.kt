package sharing

import app.navigation2.MultiFunction
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): DorreTroController (name chosen by elimination).
// Its definitions are the decompiled module body app/navigation2/MultiFunction.kt else branch (any index outside 0..28).
object SharingModule {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val module: Module = module(moduleDeclaration = MultiFunction(29) as Module.() -> Unit)
}
