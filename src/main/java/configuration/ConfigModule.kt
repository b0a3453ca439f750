package configuration

import app.coroutines5.SdkInitOrchestrator
import app.experiment.CacheEntryMarker
import app.experiment.ExperimentClientHolder
import app.experiment.ExperimentCoordinator
import app.experiment.ExperimentRepository
import app.preferences.TokenManager
import app.startup.StartupViewModel
import io.ktor.client.HttpClient
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): experiments / remote config: ExperimentClientHolder, CacheEntryMarker, ExperimentRepository, ExperimentCoordinator, ExperimentUseCase.
// Its definitions are the decompiled module body app/player3/SwitchActionLambda.kt case 14.
object ConfigModule {
    @JvmField
    val module: Module = module {
        single { ExperimentClientHolder(get<HttpClient>()) }
        single<CacheEntryMarker> { get<ExperimentRepository>() }
        singleOf(::ExperimentRepository)
        // The coordinator follows whether a token is held.
        single { ExperimentCoordinator(get(), get<TokenManager>().authState) }
        // StartupViewModel's SDK starts, on the app module's Context.
        singleOf(::SdkInitOrchestrator)
        factoryOf(::StartupViewModel)
    }
}
