/*
 * Single function object whose kind selects one of several small callbacks: Record field
 * accessors, a JSON builder option, navigation pop-up options and Koin module declarations, with
 * any other kind converting an Element. Kinds 6 and 8 build nested instances of this class (kinds
 * 7 and 9) and cast them to the receiver-lambda types that the navigation and Koin builders
 * expect, so those kinds depend on the paired branch. Each argument is cast to the type its kind
 * needs, so a mismatched argument throws ClassCastException.
 */
package app.puja2

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import audio.AudioPlayer
import com.fennevia.common.navigation.Screen
import conversion.ElementConverter
import datasource.ContentDataSource
import kotlinx.serialization.json.JsonBuilder
import layout.Element
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import records.Record
import repository.ContentRepository
import services.AppService
import services.ServiceDefinitions
import viewmodel.ContentViewModel
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.factoryOf

@Suppress("UNCHECKED_CAST")
class SetupLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as Record
                return p1.primary()
            }
            1 -> {
                p1 as Record
                return p1.secondary()
            }
            2 -> {
                p1 as Record
                return p1.detail()
            }
            3 -> {
                p1 as Record
                return p1.extra()
            }
            // Kind 4 returns the same value as kind 0.
            4 -> {
                p1 as Record
                return p1.primary()
            }
            5 -> {
                p1 as JsonBuilder
                // Lets decoding skip JSON fields that the target classes don't declare instead of
                // failing.
                p1.ignoreUnknownKeys = true
                return Unit
            }
            6 -> {
                p1 as NavOptionsBuilder
                // Pops back to the Home destination, and the nested kind-7 instance sets how the
                // pop-up behaves.
                p1.popUpTo(Screen.Home::class, SetupLambda(7) as PopUpToBuilder.() -> Unit)
                return Unit
            }
            7 -> {
                p1 as PopUpToBuilder
                // With inclusive set to false, Home itself stays on the back stack.
                p1.inclusive = false
                return Unit
            }
            8 -> {
                p1 as Module
                // The included module carries the AppService and ringtone player bindings from
                // kind 9, alongside this module's repository, data source and view model.
                p1.includes(module(moduleDeclaration = SetupLambda(9) as Module.() -> Unit))
                p1.singleOf(::ContentRepository)
                p1.singleOf(::ContentDataSource)
                p1.factoryOf(::ContentViewModel)
                return Unit
            }
            9 -> {
                p1 as Module
                p1.singleOf(::AppService)
                // The AudioPlayer is registered under the "ringtone" qualifier, so injection must
                // request that name to get this instance.
                p1.single<AudioPlayer>(
                    qualifier = named("ringtone"),
                    definition = ServiceDefinitions(16) as Definition<AudioPlayer>
                )
                return Unit
            }
            else -> {
                // Any kind above 9, or any negative kind, reaches this branch.
                p1 as Element
                return ElementConverter.convert(p1)
            }
        }
    }
}
