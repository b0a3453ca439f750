package dashboard

import app.api.wrappers.ApiHolderA
import app.api.wrappers.ApiHolderB
import app.api.wrappers.ApiHolderC
import app.api.wrappers.ApiHolderD
import app.audio.FestivalViewModel
import app.audio.HomeViewModel
import app.audio.ProgramViewModel
import app.audio.StoriesViewModel
import app.continuation.LanvomexFestivalApi
import app.continuation.LanvomexMonthApi
import app.continuation.LanvomexStoriesApi
import app.continuation.PanchangamApiCaller
import app.story.chrome.StoriesPreferenceStore
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): home: HomeViewModel, month/stories/festival APIs and view models, panchangam, StoriesPreferenceStore.
// Its definitions are the decompiled module body app/di2/ModuleFunction.kt case 20 (bodies: app/lorsanix/detail/KoinDefinitions.kt 20..28 and else).
// The body's MonthApiHolder, StoriesApiHolder, FestivalApiHolder and PanchangamApiHolder are app.api.wrappers.ApiHolderB, C, D and A
// (each holds the one API it wraps).
object DashboardModule {
    @JvmField
    val module: Module = module {
        // View models are factories; everything else is a singleton.
        single { LanvomexMonthApi(get()) }
        single { ApiHolderB(get()) }
        factory { HomeViewModel(get(), get(), get(), get(), get()) }
        single { LanvomexStoriesApi(get()) }
        single { ApiHolderC(get()) }
        // Parameters by position: id, title, then index.
        factory { (id: String, title: String, index: Int) -> StoriesViewModel(id, title, index, get(), get(), get()) }
        single { LanvomexFestivalApi(get()) }
        single { ApiHolderD(get()) }
        // The first parameter is the festival id.
        factory { params -> FestivalViewModel(params.get(), get(), get()) }
        single { StoriesPreferenceStore(get()) }
        single { PanchangamApiCaller(get()) }
        single { ApiHolderA(get()) }
        // The first parameter is the initial date.
        factory { params -> ProgramViewModel(params.get(), get(), get()) }
    }
}
