package journal

import app.stories.StoryViewState
import app.stories.network.StoriesApi
import app.storiesdata.StoriesRepository
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): stories: StoriesApi, StoriesRepository, StoryViewState.
// Its definitions are the decompiled module body app/mandir/DispatchFunction1.kt case 7, which names them StoriesApi,
// storiescache.StoriesCache and storiesui.StoryViewState; their bodies are app/defaults/DispatchFunction2.kt 26..28:
// StoriesApi(client), StoriesRepository(StoriesApi), StoryViewState(StoriesRepository).
object JournalModule {
    @JvmField
    val module: Module = module {
        // StoriesApi and the repository are shared singletons; StoryViewState is a new instance per request.
        single { StoriesApi(get()) }
        single { StoriesRepository(get()) }
        factory { StoryViewState(get()) }
    }
}
