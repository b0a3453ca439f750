package sharing

import app.dorretro.DorreTroController
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): DorreTroController (name chosen by elimination).
// Its definitions are the decompiled module body app/navigation2/MultiFunction.kt else branch.
object SharingModule {
    @JvmField
    val module: Module = module {
        singleOf(::DorreTroController)
    }
}
