/*
 * Builds a MainViewModel by passing the fragment, optional qualifier, class and parameters to
 * l10.a_2.a; that l10.a_2 is a full name, not the a_2 alias for Koin's Qualifier.
 */
package com.fennevia.v2.mandirHome.mandirLiveStories

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.fennevia.v2.main.MainViewModel
import org.koin.core.qualifier.Qualifier as a_2

class MainViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: a_2?,
    private val parameters: (() -> Any?)?
) : () -> ViewModel {

    override fun invoke(): ViewModel =
        l10.a_2.a(fragment, qualifier, MainViewModel::class, parameters)
}
