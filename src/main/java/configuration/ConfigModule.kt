package configuration

import app.serializers.SerializerHolder
import org.koin.core.module.Module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): experiments / remote config: ExperimentRepository, ExperimentCoordinator, ExperimentUseCase.
// Its definitions are the decompiled module body app/player3/SwitchActionLambda.kt case 14.
object ConfigModule {
    @JvmField
    val module: Module = SerializerHolder.serializer
}
