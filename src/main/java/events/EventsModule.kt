package events

import calendar.CalendarViewModel
import lanvomex.LanvomexViewModel
import app.calendar2.TagLibraryViewModel
import app.calendar2.CalendarViewModel as CityCalendarViewModel
import app.calendar2.LanvomexViewModel as CitySearchViewModel
import app.geo.LocationRepository
import app.lanvomex.analytics.LanvomexAnalytics
import lanvomex.network.LanvomexApi
import lanvomex.network.LibraryTagsApi
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): calendar: LibraryTagsApi, LanvomexAnalytics, LocationRepository, CalendarViewModel, LanvomexViewModel, LanvomexApi, TagLibraryViewModel.
// Its definitions are the decompiled module body app/actions/SwitchLambda.kt case 13; the bodies of its three singles are
// app/defaults/DispatchFunction2.kt 2 (LibraryTagsApi), 3 (the analytics with no previous screen) and 4 (LanvomexApi), which
// SwitchLambda labels LanvomexApi, LanvomexAnalytics and ChartState (a name that stands nowhere).
object EventsModule {
    @JvmField
    val module: Module = module {
        single { LibraryTagsApi(get()) }
        // No previous screen is known when the analytics are created.
        single { LanvomexAnalytics(get(), "") }
        singleOf(::LocationRepository)
        factoryOf(::CalendarViewModel)
        factoryOf(::LanvomexViewModel)
        // The body's own CalendarViewModel and LanvomexViewModel are the app.calendar2 ones (the Lanvomex
        // screen's and the city search's); the route's calendar/lanvomex view models stand beside them.
        factoryOf(::CityCalendarViewModel)
        factoryOf(::CitySearchViewModel)
        single { LanvomexApi(get()) }
        factoryOf(::TagLibraryViewModel)
    }
}
