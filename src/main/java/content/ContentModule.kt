package content

import app.api2.RingtoneApi
import app.music.player.PlaybackController
import app.player.RingtoneViewModel
import app.ringtone.RingtoneHolder
import app.ringtone2.RingtoneStore
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): the ringtones.
// Its definitions are the decompiled module body app/puja2/SetupLambda.kt case 8 (includes case 9), whose
// names (ContentRepository, ContentDataSource, ContentViewModel, AppService, audio.AudioPlayer) stand nowhere:
// its bodies are app/ringtone2/DiModuleLambda 13..16 (RingtoneApi, RingtoneViewModel, the RingtoneStore it
// calls PerformanceTracker, and the "ringtone" AudioPlayer = PlaybackController, which RingtoneViewModel
// resolves under named("ringtone") beside the unnamed one).
object ContentModule {
    @JvmField
    val module: Module = module {
        includes(module {
            singleOf(::RingtoneApi)
            single(named("ringtone")) { PlaybackController(get()) }
        })
        singleOf(::RingtoneHolder)
        singleOf(::RingtoneStore)
        // The second parameter is the category id.
        factory { params ->
            RingtoneViewModel(get(), get(), get(), get(), get(named("ringtone")), get(), params.elementAt(1, String::class), get(), get())
        }
    }
}
