package journal

import app.stories.network.StoriesApi
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import storiescache.StoriesCache
import storiesui.StoryViewState

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): stories: StoriesApi, StoriesCache, StoryViewState.
// Its definitions are the decompiled module body app/mandir/DispatchFunction1.kt case 7.
object JournalModule {
    @JvmField
    val module: Module = module {
        // StoriesApi and StoriesCache are shared singletons; StoryViewState is a new instance per request.
        singleOf(::StoriesApi)
        singleOf(::StoriesCache)
        factoryOf(::StoryViewState)
    }
}
