package library

import app.di2.ModuleFunction
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): music library and alarm helpers: PlaybackController, MusicFileStore, MusicDatabase, AlarmScheduler, permission helpers, FacebookLoginCallback.
// Its definitions are the decompiled module body app/di2/ModuleFunction.kt case 18.
object LibraryModule {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val module: Module = module(moduleDeclaration = ModuleFunction(18) as Module.() -> Unit)
}
