package events

import app.calendar2.CalendarViewModel
import app.calendar2.LanvomexViewModel
import app.calendar2.TagLibraryViewModel
import app.geo.LocationRepository
import app.lanvomex.analytics.LanvomexAnalytics
import lanvomex.ChartState
import lanvomex.network.LanvomexApi
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): calendar: LanvomexApi, LanvomexAnalytics, LocationRepository, CalendarViewModel, LanvomexViewModel, ChartState, TagLibraryViewModel.
// Its definitions are the decompiled module body app/actions/SwitchLambda.kt case 13 (bodies: app/defaults/DispatchFunction2.kt, one index apart).
object EventsModule {
    @JvmField
    val module: Module = module {
        single { LanvomexApi(get()) }
        // No previous screen is known when the analytics are created.
        single { LanvomexAnalytics(get(), "") }
        singleOf(::LocationRepository)
        factoryOf(::CalendarViewModel)
        factoryOf(::LanvomexViewModel)
        single { ChartState(get()) }
        factoryOf(::TagLibraryViewModel)
    }
}
