package accounts

import app.config4.CachedConfig
import org.koin.core.module.Module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): sign-in: AuthRepository, AuthService, LoginViewModel.
// Its definitions are the decompiled module body app/lambdas/LambdaSwitch.kt case 23.
object AccountsModule {
    @JvmField
    val module: Module = CachedConfig.cache
}
