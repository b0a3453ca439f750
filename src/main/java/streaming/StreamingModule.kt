package streaming

import analytics5.BottomSheetAnalytics
import apiholder.ApiHolder
import app.json.LiveStreamViewModel
import app.livestream.LiveStreamApi
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): live streams: LiveStreamApi, its holder, the bottom-sheet analytics, LiveStreamViewModel.
// Its definitions are the decompiled module body app/player3/SwitchActionLambda.kt case 0 (bodies: app/analytics7/KoinDefinitions.kt 15..18).
// The body's LiveStreamRepository is apiholder.ApiHolder (the holder of LiveStreamApi that LiveStreamViewModel takes) and its
// LiveStreamUseCase is analytics5.BottomSheetAnalytics (what LiveStreamViewModel takes as analytics).
object StreamingModule {
    @JvmField
    val module: Module = module {
        // Single entries are built once and shared; factory entries anew on every request.
        single { LiveStreamApi(get()) }
        single { ApiHolder(get()) }
        factory { BottomSheetAnalytics(get()) }
        // Injection parameters are read by position: orderId, eventId and storeId, all strings.
        factory { params ->
            LiveStreamViewModel(params.get(), params.get(), params.get(), get(), get())
        }
    }
}
