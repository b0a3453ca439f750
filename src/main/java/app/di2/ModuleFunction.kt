package app.di2

import alarm.AlarmScheduler
import alarm.AutoStartHelper
import alarm.BatteryOptHelper
import alarm.ExactAlarmHelper
import alarm.FacebookLoginCallback
import alarm.FullScreenIntentHelper
import alarm.NotificationPermHelper
import alarm.PermissionChecker
import alarm.RingtoneSaver
import api.FestivalApiHolder
import api.MonthApiHolder
import api.PanchangamApiHolder
import api.StoriesApiHolder
import args.IntegerArgs
import com.fennevia.features.music.local.MusicDatabase
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.a
import modules.DefinitionLambda
import app.navigation2.TextComponent
import app.continuation.LanvomexFestivalApi
import app.continuation.LanvomexMonthApi
import app.continuation.LanvomexStoriesApi
import app.continuation.PanchangamApiCaller
import paywall.model.FilterItemV0
import app.music.player.MusicFileStore
import app.music.player.PlaybackController
import app.story.chrome.StoriesPreferenceStore
import ui.typography.Typography
import app.audio.FestivalViewModel
import app.audio.HomeViewModel
import app.audio.ProgramViewModel
import app.audio.StoriesViewModel
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.Module
import org.koin.core.definition.Definition
import org.koin.core.module.dsl.factoryOf
import kotlinx.serialization.json.JsonBuilder

// One class backs many small lambdas; caseId picks which body runs.
class ModuleFunction(@JvmField val caseId: Int) : Function1<Any?, Any?> {

    /**
     * Dispatches on caseId; the input cast in each branch must match what that case expects, or a
     * ClassCastException is thrown. Any caseId not listed falls through to the else branch and
     * reads size14Weight2.
     */
    override fun invoke(input: Any?): Any? {
        return when (caseId) {
            0 -> (input as Typography).size24Weight1
            1 -> (input as Typography).size14Weight4
            2 -> (input as Typography).size16Weight4
            3 -> (input as Typography).size12Weight4
            4 -> (input as Typography).size14Weight1
            5 -> (input as Typography).size12Weight2
            6 -> (input as Typography).size12Weight1
            7 -> {
                val graphicsLayer = input as m3.t0_2
                // Cases 7 and 8 have identical bodies, each passing 18.66f to m on the layer.
                graphicsLayer.m(18.66f)
                Unit
            }
            8 -> {
                val graphicsLayer = input as m3.t0_2
                graphicsLayer.m(18.66f)
                Unit
            }
            9 -> (input as Typography).size20Weight1
            10 -> {
                // The Long is only cast and then discarded, so a non-Long input still throws.
                input as Long
                Unit
            }
            11 -> CoreUtils.d(input as Byte)
            12 -> a(input as z90.j_2)
            13 -> {
                val createJson = input as z90.j_2
                // Sets flags a, d, k and l and clears e on the builder; case 19 sets only c, so
                // the two cases configure the builder differently.
                createJson.a = true
                createJson.d = true
                createJson.k = true
                createJson.l = true
                createJson.e = false
                Unit
            }
            14 -> (input as Typography).size12Weight3
            15 -> (input as Typography).size16Weight1
            // Several cases read the same style, for example 14, 17, 24 and 28 all return
            // size12Weight3, and 15, 16 and 27 all return size16Weight1, so callers that share a
            // style can still use separate caseIds.
            16 -> (input as Typography).size16Weight1
            17 -> (input as Typography).size12Weight3
            18 -> {
                // Registers the music and alarm bindings as singletons in the root scope of the
                // module passed in.
                val module = input as Module
                module.singleOf(::PlaybackController)

                // Only MusicFileStore is declared with singleOf (built from its constructor).
                module.singleOf(::MusicFileStore)

                module.singleOf(::MusicDatabase)

                module.singleOf(::AlarmScheduler)

                module.singleOf(::RingtoneSaver)

                module.singleOf(::NotificationPermHelper)

                module.singleOf(::ExactAlarmHelper)

                module.singleOf(::BatteryOptHelper)

                module.singleOf(::FullScreenIntentHelper)

                module.singleOf(::AutoStartHelper)

                module.singleOf(::PermissionChecker)

                // FacebookLoginCallback alone is created at start, unlike the other entries in
                // this block.
                module.single(createdAtStart = true, definition = DefinitionLambda(12) as Definition<FacebookLoginCallback>)
                Unit
            }
            19 -> {
                val createJson = input as JsonBuilder
                createJson.ignoreUnknownKeys = true
                Unit
            }
            20 -> {
                // Registers the lanvomex, stories and festival bindings. HomeViewModel,
                // StoriesViewModel, FestivalViewModel and ProgramViewModel are factories, everything
                // else is a singleton.
                val module = input as Module
                module.singleOf(::LanvomexMonthApi)

                module.singleOf(::MonthApiHolder)

                module.factoryOf(::HomeViewModel)

                // The stories bindings take IntegerArgs with indexes 0 to 2 as their definitions,
                // where the other entries take DefinitionLambda.
                module.single(definition = IntegerArgs(0, 0.toByte()) as Definition<LanvomexStoriesApi>)

                module.single(definition = IntegerArgs(1, 0.toByte()) as Definition<StoriesApiHolder>)

                module.factory(definition = IntegerArgs(2, 0.toByte()) as Definition<StoriesViewModel>)

                module.singleOf(::LanvomexFestivalApi)

                module.singleOf(::FestivalApiHolder)

                module.factoryOf(::FestivalViewModel)

                module.singleOf(::StoriesPreferenceStore)

                module.singleOf(::PanchangamApiCaller)

                module.singleOf(::PanchangamApiHolder)

                module.factoryOf(::ProgramViewModel)
                Unit
            }
            21 -> {
                val line = input as List<*>
                @Suppress("UNCHECKED_CAST")
                line.joinToString("", transform = ModuleFunction(22) as (Any?) -> CharSequence)
            }
            22 -> (input as TextComponent).text
            23 -> {
                // Same as case 10: this case only checks the input type and returns Unit.
                input as FilterItemV0
                Unit
            }
            24 -> (input as Typography).size12Weight3
            25 -> (input as Typography).size18Weight2
            26 -> (input as Typography).size40Weight1
            27 -> (input as Typography).size16Weight1
            28 -> (input as Typography).size12Weight3
            else -> (input as Typography).size14Weight2
        }
    }
}
