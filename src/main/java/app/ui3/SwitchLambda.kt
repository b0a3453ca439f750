/*
 * Maps one argument to a result chosen by caseIndex: cases 0 to 4, 6 to 13 and 16 to 21 pick a
 * style from a Typography, and cases 5, 14 and 22 negate an Int. Case 15 formats a DefaultAlarm
 * label, cases 23 and 24 register Koin definitions on a Module, and case 25 installs Ktor
 * transformers on an HttpClient. Cases 23 to 28 and the else branch return Unit.
 */
package app.ui3

import app.api4.ApiHolder
import app.music.model.DefaultAlarm
import app.search2.SearchViewModel
import app.net2.PoojaSearchRepository
import app.search.network.SearchService
import app.coroutines.NetworkApiClient
import app.coroutines2.RalmetoViewModel
import ui.typography.Typography
import io.ktor.client.HttpClient
import io.ktor.client.plugins.defaultTransformers
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf

/**
 * caseIndex is the only field and fixes the behaviour for the lifetime of the object.
 */
class SwitchLambda(
    @JvmField val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> { p1 as Typography; p1.size16Weight1 }
        1 -> { p1 as Typography; p1.size18Weight2 }
        2 -> { p1 as Typography; p1.size16Weight2 }
        3 -> { p1 as Typography; p1.size14Weight3 }
        4 -> { p1 as Typography; p1.size12Weight2 }
        // Kotlin Int negation wraps, so Int.MIN_VALUE comes back as Int.MIN_VALUE.
        5 -> { val x = p1 as Int; -x }
        6 -> { p1 as Typography; p1.size18Weight2 }
        7 -> { p1 as Typography; p1.size16Weight2 }
        8 -> { p1 as Typography; p1.size14Weight3 }
        9 -> { p1 as Typography; p1.size16Weight1 }
        10 -> { p1 as Typography; p1.size12Weight3 }
        11 -> { p1 as Typography; p1.size14Weight1 }
        12 -> { p1 as Typography; p1.size16Weight3 }
        13 -> { p1 as Typography; p1.size14Weight3 }
        14 -> { val x = p1 as Int; -x }
        // Joins the alarm time and the song title with one space, e.g. "07:30 Morning".
        15 -> { val a = p1 as DefaultAlarm; "${a.alarmTime} ${a.songDetail.title}" }
        16 -> { p1 as Typography; p1.size16Weight1 }
        17 -> { p1 as Typography; p1.size12Weight3 }
        18 -> { p1 as Typography; p1.size14Weight1 }
        19 -> { p1 as Typography; p1.size16Weight3 }
        20 -> { p1 as Typography; p1.size14Weight3 }
        21 -> { p1 as Typography; p1.size16Weight1 }
        22 -> { val x = p1 as Int; -x }
        23 -> { val m = p1 as Module
            // singleOf keeps one instance of each type per Koin context, built from its
            // constructor dependencies.
            m.singleOf(::NetworkApiClient)
            m.singleOf(::ApiHolder)
            // The page name and the auto-load flag are passed as parameters, in that order.
            m.factory { params ->
                val (pageName: String, autoLoad: Boolean) = params
                // Each get() is resolved by Koin from the constructor parameter type, and every
                // request builds a fresh view model.
                RalmetoViewModel(pageName, get(), get(), get(), autoLoad)
            }
            Unit
        }
        24 -> { val m = p1 as Module
            m.singleOf(::SearchService)
            m.singleOf(::PoojaSearchRepository)
            // factoryOf gives a new SearchViewModel per request, with its constructor arguments
            // resolved the same way as above.
            m.factoryOf(::SearchViewModel)
            Unit
        }
        25 -> { val client = p1 as HttpClient
            // Ktor's default transformers: the request body is rendered at Render, and responses
            // are parsed at Parse (common types, then the JVM ones).
            client.defaultTransformers()
            Unit
        }
        // Cases 26 to 28 do nothing and only return Unit.
        26 -> Unit
        27 -> Unit
        28 -> Unit
        else -> Unit
    }
}
