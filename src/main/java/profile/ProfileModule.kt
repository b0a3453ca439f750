package profile

import app.api.DeleteAccountApiService
import paywall3.PaywallViewModel
import app.api.ReferralApi
import app.api.ReferralClientHolder
import app.api.ReferralClientProvider
import app.api.ReferralClientWrapper
import app.api.ReferralDependencies
import app.dispatch4.MenuServiceHolder
import app.dispatch4.ProfileRepository
import app.dispatch4.ReferralCache
import app.dispatch4.SettingsServiceHolder
import app.profile.AccountViewModel
import app.profile.SettingsViewModel
import app.profile.ProfileViewModel
import app.profile.ReferralViewModel
import billing.BillingViewModel
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module
import payment.emit.UserProfileStore

// Koin module loaded by startKoin (analytics2/DeferredActionLambda, mode 1): profile and referral: UserProfileStore, ProfileRepository, referral client/api/cache, Account/Profile/Settings/Referral view models.
// Its definitions are the decompiled module body app/dralarix/SwitchFunction.kt case 10 (bodies: app/di3/ServiceFactory.kt 9..16, 18 = SettingsViewModel, 19).
object ProfileModule {
    @JvmField
    val module: Module = module {
        single { ReferralClientWrapper(get()) }
        single { ReferralDependencies(get(), get()) }
        single { UserProfileStore(get(), get()) }
        single { ProfileRepository(get(), get(), get(), get()) }
        singleOf(::ReferralClientHolder)
        single { MenuServiceHolder(get()) }
        singleOf(::ReferralClientProvider)
        single { SettingsServiceHolder(get()) }
        single { ReferralApi(get()) }
        single { ReferralCache(get()) }
        single { DeleteAccountApiService(get(), get()) }
        factoryOf(::AccountViewModel)
        factoryOf(::ProfileViewModel)
        // The drawer's membership card actions, beside its menu view model.
        factoryOf(::BillingViewModel)
        // The membership manage page (Subscription route), from the same membership repository.
        factoryOf(::PaywallViewModel)
        factoryOf(::SettingsViewModel)
        factory { ReferralViewModel(get()) }
    }
}
