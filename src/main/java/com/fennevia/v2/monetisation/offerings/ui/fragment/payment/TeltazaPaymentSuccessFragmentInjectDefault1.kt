/*
 * Defers a Koin lookup of AppPreferences until the inject delegate calls invoke. The lookup goes
 * through the stored ComponentCallbacks with the given qualifier and parameters.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.payment

import android.content.ComponentCallbacks
import kotlin.jvm.internal.Lambda
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.preferences.AppPreferences

// Resolves an AppPreferences instance for an inject delegate of TeltazaPaymentSuccessFragment
class TeltazaPaymentSuccessFragmentInjectDefault1(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
):Lambda<Any>(0),Function0<Any> {
    /**
     * The result is typed as Any, so the delegate must cast it back to AppPreferences.
     */
    override fun invoke(): Any {
        return thisInject.get<AppPreferences>(qualifier, parameters)
    }
}
