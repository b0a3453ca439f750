package gallery

import app.compose3.DefaultFactory
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): mandir: MandirApiService, GodsRepository, darshan paging, streaks, MandirViewModel, GodFilterViewModel.
// Its definitions are the decompiled module body app/compose3/DefaultFactory.kt case 15.
object GalleryModule {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val module: Module = module(moduleDeclaration = DefaultFactory(15) as Module.() -> Unit)
}
