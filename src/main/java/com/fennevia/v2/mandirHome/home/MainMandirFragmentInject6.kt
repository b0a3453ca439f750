/*
 * Binds a component callbacks object, an optional qualifier and an optional parameters function
 * into a zero-argument function yielding a MandirOfferingsDatabaseProvider. The three values are
 * copied into private fields at construction and never reassigned, and the zero given to Lambda is
 * the arity.
 */
package com.fennevia.v2.mandirHome.home

import android.content.ComponentCallbacks
import com.fennevia.v2.templetools.data.model.database.provider.MandirOfferingsDatabaseProvider
import kotlin.Function0 as ZeroArgFunction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.i_2
import org.koin.core.qualifier.Qualifier

// Lambda class corresponding to inject<T>() anonymous lazy{} in MainMandirFragment.kt
class MainMandirFragmentInject6(
    callbacks: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ZeroArgFunction<*>?
) : Lambda<MandirOfferingsDatabaseProvider>(0),
    ZeroArgFunction<MandirOfferingsDatabaseProvider> {
    private val callbacks: ComponentCallbacks = callbacks
    private val qualifier: Qualifier? = qualifier
    private val parameters: ZeroArgFunction<*>? = parameters

    /**
     * The class reference passed with the stored values fixes the requested type; nothing is
     * cached, so each invoke calls again.
     */
    override fun invoke(): MandirOfferingsDatabaseProvider {
        return i_2.B(callbacks).a<MandirOfferingsDatabaseProvider>(
            parameters,
            (MandirOfferingsDatabaseProvider::class),
            qualifier
        )
    }
}
