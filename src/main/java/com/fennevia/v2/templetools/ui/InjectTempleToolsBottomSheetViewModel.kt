/*
 * Looks up TempleToolsBottomSheetViewModel in the Koin scope of the given component on each call,
 * and passes the optional qualifier and parameters along.
 */
package com.fennevia.v2.templetools.ui

import android.content.ComponentCallbacks
import com.fennevia.v2.templetools.ui.viewmodel.TempleToolsBottomSheetViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class InjectTempleToolsBottomSheetViewModel(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> TempleToolsBottomSheetViewModel {
    /**
     * Every call asks the scope again, and the Koin module's declaration decides whether a new or
     * a shared instance comes back.
     */
    override fun invoke(): TempleToolsBottomSheetViewModel {
        return callbacks.getKoinScope().get(TempleToolsBottomSheetViewModel::class, qualifier, parameters)
    }
}
