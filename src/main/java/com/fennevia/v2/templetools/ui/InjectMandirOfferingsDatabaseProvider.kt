/*
 * Looks up MandirOfferingsDatabaseProvider in the Koin scope of the given component on each call,
 * and passes the optional qualifier and parameters along.
 */
package com.fennevia.v2.templetools.ui

import android.content.ComponentCallbacks
import com.fennevia.v2.templetools.data.model.database.provider.MandirOfferingsDatabaseProvider
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectMandirOfferingsDatabaseProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> MandirOfferingsDatabaseProvider {
    /**
     * The opt-in is needed because getKoinScope is marked as internal Koin API.
     */
    @OptIn(KoinInternalApi::class)
    override fun invoke(): MandirOfferingsDatabaseProvider {
        return callbacks.getKoinScope().get(MandirOfferingsDatabaseProvider::class, qualifier, parameters)
    }
}
