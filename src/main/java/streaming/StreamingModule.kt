package streaming

import app.player3.ThemeHolder
import org.koin.core.module.Module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): live streams: LiveStreamApi, LiveStreamRepository, LiveStreamUseCase, LiveStreamViewModel.
// Its definitions are the decompiled module body app/player3/SwitchActionLambda.kt case 0.
object StreamingModule {
    @JvmField
    val module: Module = ThemeHolder.theme
}
