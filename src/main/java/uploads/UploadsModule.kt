package uploads

import app.ui3.SwitchLambda
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): NetworkApiClient, ApiHolder, RalmetoViewModel (name chosen by elimination).
// Its definitions are the decompiled module body app/ui3/SwitchLambda.kt case 23.
object UploadsModule {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val module: Module = module(moduleDeclaration = SwitchLambda(23) as Module.() -> Unit)
}
