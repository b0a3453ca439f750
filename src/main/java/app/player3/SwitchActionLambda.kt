/*
 * Holds one function object whose work is chosen by kind, with a when over kinds 0 to 28 and a
 * fallback for every other value. Kinds 0 and 14 register Koin definitions on the Module they
 * receive. Many kinds call a single method on bb0.a_2. Kind 22 rebuilds a pager state from a saved
 * list, and the fallback pauses and releases a player view. Each branch casts its argument to the
 * type it expects, so a caller that passes the wrong type gets a ClassCastException.
 */
package app.player3

import app.status.ValueSupplier

import apiholder.LiveStreamRepository

import app.compose.lambdas.ComposeEvent

import f3.o_2

import fa.y_2

import app.json.LiveStreamViewModel


import o4.b0_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver as e0_2
import o4.z_2

import org.koin.core.definition.Definition
import org.koin.core.module.Module

import layout2.i2_2

import analytics5.LiveStreamUseCase

import app.analytics7.KoinDefinitions

import app.scope.b_2

import app.livestream.LiveStreamApi

import app.experiment.CacheEntryMarker
import app.experiment.ExperimentClientHolder
import app.experiment.ExperimentCoordinator

import app.experiment.ExperimentRepository

import app.startup.StartupViewModel as ExperimentUseCase
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.factoryOf

/**
 * kind is fixed when the object is built, and every invoke runs that same branch.
 */
class SwitchActionLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? {
        return when (kind) {
            0 -> {
                // Koin module for the live stream feature
                val module = p as Module
                // single gives one shared instance per Koin container, while factory builds a new
                // one on each lookup. The cast to Definition<T> cannot check the generic type, so
                // a mismatch shows up only when the value is resolved.
                module.single(definition = KoinDefinitions(15) as Definition<LiveStreamApi>)
                module.single(definition = KoinDefinitions(16) as Definition<LiveStreamRepository>)
                module.factory(definition = KoinDefinitions(17) as Definition<LiveStreamUseCase>)
                module.factory(definition = KoinDefinitions(18) as Definition<LiveStreamViewModel>)
                Unit
            }
            1 -> {
                (p as bb0.a_2).a()
            }
            2 -> {
                (p as bb0.a_2).a()
            }
            3 -> {
                (p as bb0.a_2).d()
            }
            4 -> {
                -(p as Int)
            }
            5 -> {
                (p as bb0.a_2).o()
            }
            6 -> {
                (p as bb0.a_2).g()
            }
            7 -> {
                (p as bb0.a_2).i()
            }
            8 -> {
                (p as bb0.a_2).g()
            }
            9 -> {
                (p as bb0.a_2).o()
            }
            10 -> {
                (p as bb0.a_2).e()
            }
            11 -> {
                (p as bb0.a_2).c()
            }
            12 -> {
                (p as bb0.a_2).c()
            }
            13 -> {
                (p as bb0.a_2).l()
            }
            14 -> {
                // Koin module for the experiment feature
                val module = p as Module
                module.single(definition = KoinDefinitions(25) as Definition<ExperimentClientHolder>)
                module.single(definition = KoinDefinitions(26) as Definition<CacheEntryMarker>)
                // singleOf uses the constructor reference, and Koin fills each constructor
                // parameter from the container.
                module.singleOf(::ExperimentRepository)
                module.single(definition = KoinDefinitions(27) as Definition<ExperimentCoordinator>)
                module.factoryOf(::ExperimentUseCase)
                Unit
            }
            15 -> {
                b0_2.i(p as e0_2)
                Unit
            }
            16 -> {
                (p as e0_2).a(z_2.h, Unit)
                Unit
            }
            17 -> {
                // Kinds 17 to 20 only check the argument's type and then return o_2.b, whatever
                // the argument holds.
                p as i2_2
                o_2.b
            }
            18 -> {
                p as i2_2
                o_2.b
            }
            19 -> {
                p as i2_2
                o_2.b
            }
            20 -> {
                p as i2_2
                o_2.b
            }
            21 -> {
                p as e0_2
                Unit
            }
            22 -> {
                // Restores the pager state from its saved list
                val savedValue = p as List<*>
                // The saved list must have an Int at index 0 and a Float at index 1, or the call
                // throws. For example, [3, 0.25f, ...] restores page 3 with an offset fraction of
                // 0.25.
                val currentPage = savedValue[0] as Int
                val currentPageOffsetFraction = savedValue[1] as Float
                // The whole saved list goes to ValueSupplier together with 13, and its result is
                // passed as the page count.
                val pageCount = ValueSupplier(savedValue, 13)
                b_2(currentPage, currentPageOffsetFraction, pageCount)
            }
            23 -> {
                p as ComposeEvent
                Unit
            }
            24 -> {
                p as w90.a_2
                Unit
            }
            25 -> {
                p as w90.a_2
                Unit
            }
            26 -> {
                (p as bb0.a_2).g()
            }
            27 -> {
                (p as bb0.a_2).g()
            }
            28 -> {
                // Kinds 21 and 23 to 25 likewise only check the argument's type and then return
                // Unit.
                p as String
                Unit
            }
            else -> {
                val playerView = p as y_2
                // The safe call skips the pause when w is null, but detaching and clearing
                // keep-screen-on still run.
                playerView.w?.pause()
                playerView.f(null)
                playerView.setKeepScreenOn(false)
                Unit
            }
        }
    }
}
