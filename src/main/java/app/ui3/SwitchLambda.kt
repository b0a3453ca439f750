package app.ui3

import app.api4.ApiHolder
import app.defaults.DispatchFunction2
import app.music.model.DefaultAlarm
import app.search2.SearchViewModel
import app.net2.PoojaSearchRepository
import app.search.network.SearchService
import app.coroutines.NetworkApiClient
import app.coroutines2.RalmetoViewModel
import ui.typography.Typography
import org.koin.core.module.Module
import org.koin.core.definition.Definition

class SwitchLambda(
    @JvmField val caseIndex: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> { p1 as Typography; p1.size16Weight1 }
        1 -> { p1 as Typography; p1.size18Weight2 }
        2 -> { p1 as Typography; p1.size16Weight2 }
        3 -> { p1 as Typography; p1.size14Weight3 }
        4 -> { p1 as Typography; p1.size12Weight2 }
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
        15 -> { val a = p1 as DefaultAlarm; "${a.alarmTime} ${a.songDetail.title}" }
        16 -> { p1 as Typography; p1.size16Weight1 }
        17 -> { p1 as Typography; p1.size12Weight3 }
        18 -> { p1 as Typography; p1.size14Weight1 }
        19 -> { p1 as Typography; p1.size16Weight3 }
        20 -> { p1 as Typography; p1.size14Weight3 }
        21 -> { p1 as Typography; p1.size16Weight1 }
        22 -> { val x = p1 as Int; -x }
        23 -> { val m = p1 as Module
            m.single(definition = DispatchFunction2(14) as Definition<NetworkApiClient>)
            m.single(definition = DispatchFunction2(15) as Definition<ApiHolder>)
            m.factory(definition = DispatchFunction2(16) as Definition<RalmetoViewModel>)
            Unit
        }
        24 -> { val m = p1 as Module
            m.single(definition = DispatchFunction2(17) as Definition<SearchService>)
            m.single(definition = DispatchFunction2(18) as Definition<PoojaSearchRepository>)
            m.factory(definition = DispatchFunction2(19) as Definition<SearchViewModel>)
            Unit
        }
        25 -> { val client = p1 as g50.c_2
            client.e.g(v50.f_2.i, bc.l_2(3, 3, null))
            val receivePipeline = client.f
            val phase = w50.g.g
            receivePipeline.g(phase, o50.m_2(client, null))
            receivePipeline.g(phase, bc.l_2(3, 4, null))
            Unit
        }
        26 -> Unit
        27 -> Unit
        28 -> Unit
        else -> Unit
    }
}
