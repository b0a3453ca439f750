package accounts

import app.auth.AuthRepository
import app.coroutine.LoginViewModel
import app.talbevik.model.ClientHolder
import authapi.AuthService
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): sign-in: ClientHolder, AuthRepository, AuthService, LoginViewModel.
// Its definitions are the decompiled module body app/lambdas/LambdaSwitch.kt case 23.
object AccountsModule {
    @JvmField
    val module: Module = module {
        singleOf(::ClientHolder)
        singleOf(::AuthRepository)
        singleOf(::AuthService)
        // A new LoginViewModel per request, unlike the singles above.
        factoryOf(::LoginViewModel)
    }
}
