package journal

import app.state2.FlowHolder
import org.koin.core.module.Module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): stories: StoriesApi, StoriesCache, StoryViewState (+ SharedModuleDeclarations(18)).
// Its definitions are the decompiled module body app/mandir/DispatchFunction1.kt case 7.
object JournalModule {
    @JvmField
    val module: Module = FlowHolder.sharedFlow
}
