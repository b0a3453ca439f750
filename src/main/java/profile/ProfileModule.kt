package profile

import app.shared2.SharedStates
import org.koin.core.module.Module

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): profile and referral: UserProfileStore, ProfileRepository, referral client/api/cache, Account/Profile/Address/Referral view models.
// Its definitions are the decompiled module body app/dralarix/SwitchFunction.kt case 10.
object ProfileModule {
    @JvmField
    val module: Module = SharedStates.moduleBuilder
}
