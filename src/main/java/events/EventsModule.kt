package events

import app.actions.SwitchLambda
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): calendar: LanvomexApi, LanvomexAnalytics, LocationRepository, CalendarViewModel, LanvomexViewModel, TagLibraryViewModel.
// Its definitions are the decompiled module body app/actions/SwitchLambda.kt case 13.
object EventsModule {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val module: Module = module(moduleDeclaration = SwitchLambda(13) as Module.() -> Unit)
}
