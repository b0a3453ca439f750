/*
 * ModuleFunction is a single Function1 whose constructor argument caseId picks which body invoke
 * runs, so one class serves many unrelated callbacks. Most cases read a text style from a
 * Typography, some set flags on a z90.j_2 receiver, cases 18 and 20 register bindings on a tc0.a_2
 * module, and case 21 joins text components by reusing case 22. Cases share no state; each call
 * depends only on caseId and the input. The input's runtime type must match what the chosen case
 * casts to.
 */
package app.di2

import alarm.AlarmScheduler
import alarm.AutoStartHelper
import alarm.BatteryOptHelper
import alarm.ExactAlarmHelper
import alarm.AlarmMigrator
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
import providers.ProviderLambda
import app.story.chrome.StoriesPreferenceStore
import ui.typography.Typography
import app.audio.FestivalViewModel
import app.audio.HomeViewModel
import app.audio.ProgramViewModel
import app.audio.StoriesViewModel

// One class backs many small lambdas; caseId picks which body runs.
class ModuleFunction(@JvmField val caseId: Int) : Function1<Any?, Any?> {

    /**
     * Each branch casts input to the type its case expects, so a wrong input type throws
     * ClassCastException. Any caseId not listed, such as a negative number or one above 28, falls
     * to the else branch and reads size14Weight2 from a Typography.
     */
    override fun invoke(input: Any?): Any? {
        return when (caseId) {
            // Several ids return the same style: 14, 17, 24 and 28 all give size12Weight3, and 15,
            // 16 and 27 all give size16Weight1, so each id has to be checked on its own before
            // changing one.
            0 -> (input as Typography).size24Weight1
            1 -> (input as Typography).size14Weight4
            2 -> (input as Typography).size16Weight4
            3 -> (input as Typography).size12Weight4
            4 -> (input as Typography).size14Weight1
            5 -> (input as Typography).size12Weight2
            6 -> (input as Typography).size12Weight1
            7 -> {
                // Cases 7 and 8 have identical bodies: both call m with 18.66f on the receiver and
                // return Unit.
                val graphicsLayer = input as m3.t0_2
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
                // Case 10 does no work beyond the cast: a Long input returns Unit, and any other
                // type throws.
                input as Long
                Unit
            }
            // Case 11 returns whatever CoreUtils.d gives for the byte, and case 12 returns
            // whatever a gives for the receiver.
            11 -> CoreUtils.d(input as Byte)
            12 -> a(input as z90.j_2)
            13 -> {
                val createJson = input as z90.j_2
                // Case 13 sets a, d, k and l to true and e to false on the same receiver, while
                // case 19 sets only c, so the two cases leave different flags untouched.
                createJson.a = true
                createJson.d = true
                createJson.k = true
                createJson.l = true
                createJson.e = false
                Unit
            }
            14 -> (input as Typography).size12Weight3
            15 -> (input as Typography).size16Weight1
            16 -> (input as Typography).size16Weight1
            17 -> (input as Typography).size12Weight3
            18 -> {
                // Case 18 registers twelve bindings under the qualifier xc0.a_2.e, all of kind
                // Singleton and all wrapped in rc0.d_2. Their DefinitionLambda ids do not follow
                // the order of the classes (11, 13 to 19, 9, 10, 12), so each id is tied to its
                // class by position here and not by sequence.
                val module = input as tc0.a_2
                val definition = DefinitionLambda(11)
                val qualifier = xc0.a_2.e
                val options = pc0.a_2(qualifier, PlaybackController::class, null, definition, pc0.b_2.Singleton, emptyList())
                module.a(rc0.d_2(options))

                // MusicFileStore is the one binding in this case that takes a ProviderLambda
                // rather than a DefinitionLambda. After module.a, its factory is also passed to
                // pc0.c_2 together with the module.
                val definition2 = ProviderLambda(24)
                val options2 = pc0.a_2(qualifier, MusicFileStore::class, null, definition2, pc0.b_2.Singleton, emptyList())
                val factory2 = rc0.d_2(options2)
                module.a(factory2)
                pc0.c_2(module, factory2)

                val definition3 = DefinitionLambda(13)
                val options3 = pc0.a_2(qualifier, MusicDatabase::class, null, definition3, pc0.b_2.Singleton, emptyList())
                module.a(rc0.d_2(options3))

                val definition4 = DefinitionLambda(14)
                val options4 = pc0.a_2(qualifier, AlarmScheduler::class, null, definition4, pc0.b_2.Singleton, emptyList())
                module.a(rc0.d_2(options4))

                val definition5 = DefinitionLambda(15)
                val options5 = pc0.a_2(qualifier, RingtoneSaver::class, null, definition5, pc0.b_2.Singleton, emptyList())
                module.a(rc0.d_2(options5))

                val definition6 = DefinitionLambda(16)
                val options6 = pc0.a_2(qualifier, NotificationPermHelper::class, null, definition6, pc0.b_2.Singleton, emptyList())
                module.a(rc0.d_2(options6))

                val definition7 = DefinitionLambda(17)
                val options7 = pc0.a_2(qualifier, ExactAlarmHelper::class, null, definition7, pc0.b_2.Singleton, emptyList())
                module.a(rc0.d_2(options7))

                val definition8 = DefinitionLambda(18)
                val options8 = pc0.a_2(qualifier, BatteryOptHelper::class, null, definition8, pc0.b_2.Singleton, emptyList())
                module.a(rc0.d_2(options8))

                val definition9 = DefinitionLambda(19)
                val options9 = pc0.a_2(qualifier, FullScreenIntentHelper::class, null, definition9, pc0.b_2.Singleton, emptyList())
                module.a(rc0.d_2(options9))

                val definition10 = DefinitionLambda(9)
                val options10 = pc0.a_2(qualifier, AutoStartHelper::class, null, definition10, pc0.b_2.Singleton, emptyList())
                module.a(rc0.d_2(options10))

                val definition11 = DefinitionLambda(10)
                val options11 = pc0.a_2(qualifier, PermissionChecker::class, null, definition11, pc0.b_2.Singleton, emptyList())
                module.a(rc0.d_2(options11))

                val definition12 = DefinitionLambda(12)
                val options12 = pc0.a_2(qualifier, AlarmMigrator::class, null, definition12, pc0.b_2.Singleton, emptyList())
                // The same factory12 instance goes to both module.a and module.b, so the
                // AlarmMigrator binding is handed to the module twice through one object.
                val factory12 = rc0.d_2(options12)
                module.a(factory12)
                module.b(factory12)
                Unit
            }
            19 -> {
                val createJson = input as z90.j_2
                createJson.c = true
                Unit
            }
            20 -> {
                // Registers the lanvomex, stories and festival bindings. HomeViewModel,
                // StoriesViewModel, FestivalViewModel and ProgramViewModel use pc0.b_2.Factory
                // with rc0.a_2, while everything else uses Singleton with rc0.d_2; the kind and
                // the wrapper are changed together.
                val module = input as tc0.a_2
                // The qualifier is read once and shared by all thirteen bindings in this case.
                // DefinitionLambda(24) here is a different class from ProviderLambda(24) in case
                // 18, even though the number is the same.
                val definition = DefinitionLambda(24)
                val qualifier = xc0.a_2.e
                val options = pc0.a_2(qualifier, LanvomexMonthApi::class, null, definition, pc0.b_2.Singleton, emptyList())
                module.a(rc0.d_2(options))

                val definition2 = DefinitionLambda(28)
                val options2 = pc0.a_2(qualifier, MonthApiHolder::class, null, definition2, pc0.b_2.Singleton, emptyList())
                module.a(rc0.d_2(options2))

                val definition3 = DefinitionLambda(29)
                val options3 = pc0.a_2(qualifier, HomeViewModel::class, null, definition3, pc0.b_2.Factory, emptyList())
                module.a(rc0.a_2(options3))

                // The three stories bindings take IntegerArgs with ids 0, 1 and 2 and a zero byte
                // as their definitions, instead of a DefinitionLambda.
                val definition4 = IntegerArgs(0, 0.toByte())
                val options4 = pc0.a_2(qualifier, LanvomexStoriesApi::class, null, definition4, pc0.b_2.Singleton, emptyList())
                module.a(rc0.d_2(options4))

                val definition5 = IntegerArgs(1, 0.toByte())
                val options5 = pc0.a_2(qualifier, StoriesApiHolder::class, null, definition5, pc0.b_2.Singleton, emptyList())
                module.a(rc0.d_2(options5))

                val definition6 = IntegerArgs(2, 0.toByte())
                val options6 = pc0.a_2(qualifier, StoriesViewModel::class, null, definition6, pc0.b_2.Factory, emptyList())
                module.a(rc0.a_2(options6))

                val definition7 = DefinitionLambda(20)
                val options7 = pc0.a_2(qualifier, LanvomexFestivalApi::class, null, definition7, pc0.b_2.Singleton, emptyList())
                module.a(rc0.d_2(options7))

                val definition8 = DefinitionLambda(21)
                val options8 = pc0.a_2(qualifier, FestivalApiHolder::class, null, definition8, pc0.b_2.Singleton, emptyList())
                module.a(rc0.d_2(options8))

                val definition9 = DefinitionLambda(22)
                val options9 = pc0.a_2(qualifier, FestivalViewModel::class, null, definition9, pc0.b_2.Factory, emptyList())
                module.a(rc0.a_2(options9))

                val definition10 = DefinitionLambda(23)
                val options10 = pc0.a_2(qualifier, StoriesPreferenceStore::class, null, definition10, pc0.b_2.Singleton, emptyList())
                module.a(rc0.d_2(options10))

                val definition11 = DefinitionLambda(25)
                val options11 = pc0.a_2(qualifier, PanchangamApiCaller::class, null, definition11, pc0.b_2.Singleton, emptyList())
                module.a(rc0.d_2(options11))

                val definition12 = DefinitionLambda(26)
                val options12 = pc0.a_2(qualifier, PanchangamApiHolder::class, null, definition12, pc0.b_2.Singleton, emptyList())
                module.a(rc0.d_2(options12))

                val definition13 = DefinitionLambda(27)
                val options13 = pc0.a_2(qualifier, ProgramViewModel::class, null, definition13, pc0.b_2.Factory, emptyList())
                module.a(rc0.a_2(options13))
                Unit
            }
            21 -> {
                // Case 21 joins the list with an empty separator, and a fresh ModuleFunction(22)
                // maps each element to its text. For example, components with texts "Ab" and "c"
                // give "Abc", and an empty list gives "". Any element that is not a TextComponent
                // throws ClassCastException partway through the join.
                val line = input as List<*>
                @Suppress("UNCHECKED_CAST")
                line.joinToString("", transform = ModuleFunction(22) as (Any?) -> CharSequence)
            }
            // This is the transform that case 21 uses; it can also be called on its own for a
            // single TextComponent.
            22 -> (input as TextComponent).text
            23 -> {
                // Like case 10, case 23 only checks the input type, here FilterItemV0, and returns
                // Unit.
                input as FilterItemV0
                Unit
            }
            // Cases 24 to 28 return styles again. Case 28 repeats the result of cases 14, 17 and
            // 24, and case 27 repeats that of cases 15 and 16.
            24 -> (input as Typography).size12Weight3
            25 -> (input as Typography).size18Weight2
            26 -> (input as Typography).size40Weight1
            27 -> (input as Typography).size16Weight1
            28 -> (input as Typography).size12Weight3
            else -> (input as Typography).size14Weight2
        }
    }
}
