package notifications

import app.components.DispatchFunction
import org.koin.core.module.Module
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): notifications: EventEmitter, NotificationSettings, NotificationChannels, NotificationDisplayer, permission manager/api/repository, FcmTokenHandler.
// Its definitions are the decompiled module body app/components/DispatchFunction.kt case 26.
object NotificationsModule {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    val module: Module = module(moduleDeclaration = DispatchFunction(26) as Module.() -> Unit)
}
