/*
 * Packs many unrelated one-argument callbacks into one function class; the kind number fixed at
 * construction picks the branch that every call runs. The branches set navigation options such as
 * popUpTo and launchSingleTop, register Koin definitions, notify observers under a lock, format
 * values as strings, report screen density and filter a transaction list by search text. Some
 * branches build another instance of this class or of SharedCallbacks with a different kind and
 * pass it to a navigation builder, so kinds depend on one another.
 */
package com.fennevia.common.navigation

import android.content.Context
import android.os.Process
import android.text.TextUtils
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import caches.FeatureCache
import callbacks.SharedCallbacks
import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase
import definitions.CoreDefinitions
import events.UiEvent
import kotlinx.serialization.json.JsonBuilder
import modules.FeatureDefinitions
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import presenters.CorePresenter
import providers.CoreProvider
import screens.FeatureInteractor
import screens.FeatureScreenModel
import services.CoreService
import sources.FeatureSource
import storage.DiskStore
import stores.CoreStore

/** Shared single-argument callbacks; [kind] selects which one runs. */
@Suppress("UNCHECKED_CAST")
class NavigationCallbacks(val kind: Int) : (Any?) -> Any? {

    constructor(store: DiskStore) : this(23)

    /**
     * Each branch casts arg to the type it expects. A wrong type throws ClassCastException, while
     * a cast to a nullable type also accepts null. Kinds 2 and 19 return strings, kinds 20 and 21
     * return floats, and most other branches return Unit.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                (arg as PopUpToBuilder).inclusive = true
                Unit
            }
            1 -> {
                (arg as PopUpToBuilder).inclusive = true
                Unit
            }
            2 -> {
                // Formats an entry as key=value; for example, the entry (page, 2) gives "page=2",
                // and a null key or value prints as null.
                val entry = arg as Map.Entry<*, *>
                "${entry.key}=${entry.value}"
            }
            3 -> {
                (arg as NavOptionsBuilder).popUpTo(0, SharedCallbacks(25) as PopUpToBuilder.() -> Unit)
                Unit
            }
            4 -> {
                (arg as NavOptionsBuilder).launchSingleTop = true
                Unit
            }
            5 -> {
                (arg as NavOptionsBuilder).popUpTo(0, SharedCallbacks(26) as PopUpToBuilder.() -> Unit)
                Unit
            }
            6 -> {
                (arg as NavOptionsBuilder).popUpTo(0, NavigationCallbacks(7) as PopUpToBuilder.() -> Unit)
                Unit
            }
            7 -> {
                (arg as PopUpToBuilder).inclusive = true
                Unit
            }
            8 -> {
                (arg as NavOptionsBuilder).popUpTo(0, NavigationCallbacks(0) as PopUpToBuilder.() -> Unit)
                Unit
            }
            9 -> {
                (arg as PopUpToBuilder).inclusive = true
                Unit
            }
            10 -> {
                // Koin module: two singletons and two factories.
                val module = arg as Module
                module.single<CoreService>(definition = CoreDefinitions(6) as Definition<CoreService>)
                module.single<CoreStore>(definition = CoreDefinitions(7) as Definition<CoreStore>)
                module.factory<CoreProvider>(definition = FeatureDefinitions(11) as Definition<CoreProvider>)
                module.factory<CorePresenter>(definition = CoreDefinitions(5) as Definition<CorePresenter>)
                Unit
            }
            11 -> {
                // Kinds 11 to 15 and 18 only check the argument's type and do nothing else.
                arg as String?
                Unit
            }
            12 -> {
                arg as UiEvent
                Unit
            }
            13 -> {
                arg as UiEvent
                Unit
            }
            14 -> {
                arg as String?
                Unit
            }
            15 -> {
                arg as String?
                Unit
            }
            16 -> {
                // Koin module: two singletons and two factories.
                val module = arg as Module
                module.single<FeatureSource>(definition = FeatureDefinitions(13) as Definition<FeatureSource>)
                module.single<FeatureCache>(definition = FeatureDefinitions(14) as Definition<FeatureCache>)
                module.factory<FeatureInteractor>(definition = FeatureDefinitions(15) as Definition<FeatureInteractor>)
                module.factory<FeatureScreenModel>(definition = FeatureDefinitions(16) as Definition<FeatureScreenModel>)
                Unit
            }
            17 -> {
                // Notifies every registered observer while holding the shared lock.
                synchronized(d3.m_2.c) {
                    val observers = d3.m_2.i as List<*>
                    val size = observers.size
                    // Observers run while the lock is held, so an observer that blocks stalls
                    // every thread waiting on that lock.
                    for (index in 0 until size) {
                        (observers[index] as (Any?) -> Any?).invoke(arg)
                    }
                }
                Unit
            }
            18 -> {
                arg as d3.k_2?
                Unit
            }
            19 -> {
                val item = arg as d7.b_2
                "[$item]"
            }
            20 -> {
                // Ignores the context and always returns 1.0f, while kind 21 returns the real
                // display density.
                arg as Context?
                1.0f
            }
            21 -> (arg as Context).resources.displayMetrics.density
            22 -> {
                val search = arg as String?
                val repository = ed.a_2.a_3
                    ?: throw IllegalStateException("You can't access the transaction repository if you don't initialize it!")
                // Digits-only searches filter by status code, other text by path; blank shows all transactions.
                if (!search.isNullOrBlank()) {
                    // For example, "404" is passed as the first argument with the second empty,
                    // while "api/users" goes in the second with the first empty.
                    if (TextUtils.isDigitsOnly(search)) repository.i(search, "") else repository.i("", search)
                } else {
                    (repository.b as ChuckerDatabase).b().a.invalidationTracker
                        .b(arrayOf("transactions"), b2.a_2(5))
                }
            }
            23 -> {
                arg as r6.b_2
                DiskStore::class.simpleName
                Process.myPid()
                v6.a_2(true)
            }
            24 -> {
                (arg as JsonBuilder).ignoreUnknownKeys = true
                Unit
            }
            // Kinds 25 to 28 each call a method on the argument, and any other kind calls the same
            // method as kind 27.
            25 -> (arg as bb0.a_2).n()
            26 -> (arg as bb0.a_2).i()
            27 -> (arg as bb0.a_2).e()
            28 -> (arg as bb0.a_2).a()
            else -> (arg as bb0.a_2).e()
        }
    }
}
