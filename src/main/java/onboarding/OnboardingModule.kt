package onboarding

import app.nudge.viewmodel.NudgeViewModel
import app.pages.PagedPageRepository
import generic.screen.GenericScreenApi
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): generic pages and nudges: GenericScreenApi, PagedPageRepository, NudgeViewModel (name chosen by elimination).
// Its definitions are the decompiled module body app/components/DispatchFunction.kt case 25
// (bodies: app/core2/ModuleDefinition.kt 26, app/di3/ServiceFactory.kt 4 and 5).
object OnboardingModule {
    @JvmField
    val module: Module = module {
        // The String is looked up by name, since an unqualified String would not select the app version code.
        single { GenericScreenApi(get(), get(named("appVersionCode"))) }
        single { PagedPageRepository(get()) }
        factory { NudgeViewModel(get()) }
    }
}
