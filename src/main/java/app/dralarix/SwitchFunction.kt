/*
 * Runs one of many small bodies, chosen by the integer kind, behind a single Function1 so that
 * callers can build SwitchFunction(k) and cast it to the function type they need. The bodies read
 * Typography styles, build a video surface, register Koin definitions, fill analytics maps, set
 * navigation pop-up options and create enter and exit transitions. Each branch casts its argument
 * to one type, so passing anything else throws ClassCastException. Kinds 17 and 18 create kinds 19
 * and 20 themselves, and any kind not listed, including negative ones, falls to the final
 * Typography branch.
 */
package app.dralarix

import android.content.Context
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.unit.IntOffset
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.api.ReferralApi
import app.api.ReferralClientHolder
import app.api.ReferralClientProvider
import app.api.ReferralClientWrapper
import app.api.ReferralDependencies
import app.di3.ServiceFactory
import app.dispatch4.MenuServiceHolder
import app.dispatch4.ProfileRepository
import app.dispatch4.ReferralCache
import app.dispatch4.SettingsServiceHolder
import app.profile.AccountViewModel
import app.profile.AddressViewModel
import app.profile.ProfileViewModel
import app.profile.ReferralViewModel
import com.a4b.cam.constants.EventProperty
import com.fennevia.common.navigation.Screen
import org.koin.core.module.Module
import org.koin.core.definition.Definition
import paywall.TransitionLambda
import payment.emit.UserProfileStore
import ui.typography.Typography
import video.VideoSurface
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.factoryOf

// Shared lambda implementations; [kind] selects which body runs.
class SwitchFunction(val kind: Int) : Function1<Any?, Any?> { override fun invoke(p0: Any?): Any? = when (kind) {
            // Kinds 0 to 8 only read a style field from the given Typography, and several of them
            // return the same field; for example, kinds 1, 2 and 3 all give size12Weight3.
            0 -> (p0 as Typography).size12Weight2
            1 -> (p0 as Typography).size12Weight3
            2 -> (p0 as Typography).size12Weight3
            3 -> (p0 as Typography).size12Weight3
            4 -> (p0 as Typography).size10Weight2
            5 -> (p0 as Typography).size14Weight2
            6 -> (p0 as Typography).size12Weight3
            7 -> (p0 as Typography).size12Weight3
            8 -> (p0 as Typography).size12Weight3
            // The contentFrame dereference throws if setup left it null, while a null shutterView
            // is skipped; colour int 0 is fully transparent in Android's ARGB format.
            9 -> { val view = VideoSurface(p0 as Context); view.setup(); view.contentFrame!!.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT; view.shutterView?.setBackgroundColor(0); view }
            // Registers the referral and profile graph in the root scope. The ten service types
            // are singletons, created once and then reused. The four view models
            // are factories, so every lookup builds a new instance. Each definition gets no qualifier and no
            // secondary types, so each one is found only by its own class.
            10 -> {
                // Returns Unit at the end so that this kind can stand in for a Module.() -> Unit
                // block.
                val module = p0 as Module
                // Each ServiceFactory is cast unchecked to Definition<T>, so a result of the wrong
                // type is not caught here but only where that instance is later used.
                module.single(definition = ServiceFactory(9) as Definition<ReferralClientWrapper>)
                module.single(definition = ServiceFactory(10) as Definition<ReferralDependencies>)
                module.single(definition = ServiceFactory(11) as Definition<UserProfileStore>)
                module.single(definition = ServiceFactory(12) as Definition<ProfileRepository>)
                // singleOf calls the constructor with every parameter resolved by get(), so each
                // of those types must be resolvable from this graph.
                module.singleOf(::ReferralClientHolder)
                module.single(definition = ServiceFactory(13) as Definition<MenuServiceHolder>)
                module.singleOf(::ReferralClientProvider)
                module.single(definition = ServiceFactory(14) as Definition<SettingsServiceHolder>)
                module.single(definition = ServiceFactory(15) as Definition<ReferralApi>)
                module.single(definition = ServiceFactory(16) as Definition<ReferralCache>)
                // app/di3/ServiceFactory is another version here: its 17 and 18 build ProfileViewModel and
                // SettingsViewModel, so these two are built from their constructors.
                module.factoryOf(::AccountViewModel)
                module.factoryOf(::ProfileViewModel)
                module.factoryOf(::AddressViewModel)
                module.factory(definition = ServiceFactory(19) as Definition<ReferralViewModel>)
                Unit
            }
            // put overwrites any earlier click type already stored in the map.
            11 -> (p0 as MutableMap<String, String>).run { put(EventProperty.CLICK_TYPE, "allow_cta"); Unit }
            // Only checks the argument by casting it, so a non-Map argument throws, and otherwise
            // nothing changes.
            12 -> { p0 as Map<*, *>; Unit }
            13 -> (p0 as Typography).size16Weight2
            14 -> { p0 as String; Unit }
            // Setting inclusive to true also pops the target destination itself.
            15 -> (p0 as PopUpToBuilder).run { inclusive = true }
            16 -> (p0 as PopUpToBuilder).run { inclusive = true }
            // Pops back to Home, and kind 19 leaves inclusive false, so Home stays on the back
            // stack as the new top.
            17 -> (p0 as NavOptionsBuilder).popUpTo(Screen.Home::class, SwitchFunction(19) as PopUpToBuilder.() -> Unit)
            18 -> (p0 as NavOptionsBuilder).popUpTo(Screen.Home::class, SwitchFunction(20) as PopUpToBuilder.() -> Unit)
            19 -> (p0 as PopUpToBuilder).run { inclusive = false }
            20 -> (p0 as PopUpToBuilder).run { inclusive = false }
            // Returns minus half the given size, for example 300 gives -150; Int division
            // truncates toward zero, so 301 also gives -150.
            21 -> - (p0 as Int) / 2
            22 -> - (p0 as Int) / 2
            23 -> (p0 as Typography).size16Weight2
            24 -> (p0 as Typography).size20Weight1
            // Slides in over 350 ms with a decelerating easing; the offset comes from
            // TransitionLambda(25), the same lambda that kind 28 uses for its exit.
            25 -> { val animationSpec = tween<IntOffset>(durationMillis = 350, easing = LinearOutSlowInEasing); slideInVertically(animationSpec = animationSpec, initialOffsetY = TransitionLambda(25)) }
            // Runs for 350 ms, the same duration as slide kinds 25 and 28.
            26 -> fadeIn(initialAlpha = 0.999f, animationSpec = tween<Float>(durationMillis = 350))
            27 -> fadeOut(targetAlpha = 0.999f, animationSpec = tween<Float>(durationMillis = 350))
            // Exits with an accelerating easing, the mirror image of the enter easing used by kind
            // 25.
            28 -> { val animationSpec2 = tween<IntOffset>(durationMillis = 350, easing = FastOutLinearInEasing); slideOutVertically(animationSpec = animationSpec2, targetOffsetY = TransitionLambda(25)) }
            else -> (p0 as Typography).size20Weight2
        }
}
