/*
 * Resolves RemoteConfigDatabaseProvider from the Koin container reachable through the given
 * component, as a function value that can be passed wherever a () -> RemoteConfigDatabaseProvider
 * is expected, such as lazy.
 */
package com.fennevia.v2.calendar

import android.content.ComponentCallbacks
import com.fennevia.v2.common.db.RemoteConfigDatabaseProvider
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class CalendarRemoteConfigInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> RemoteConfigDatabaseProvider {
    override fun invoke(): RemoteConfigDatabaseProvider {
        // Nothing is cached here, so each call repeats the lookup, and whether the same instance
        // comes back depends on how Koin defines it; null qualifier or parameters use Koin's
        // defaults.
        return callbacks.getKoin().get(
            qualifier = qualifier,
            parameters = parameters,
            clazz = RemoteConfigDatabaseProvider::class
        )
    }
}
