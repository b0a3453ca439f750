/*
 * Follows the same pattern as the MusicListViewModel supplier, but produces a MainViewModel from
 * the stored ViewModelStoreOwner.
 */
package com.fennevia.v2.musicplayer.fragment

import androidx.lifecycle.ViewModelStoreOwner
import com.fennevia.v2.main.MainViewModel
import l10.b_2
import org.koin.core.qualifier.Qualifier as a_2

class GodPlaylistSpecialViewModelDefault2 constructor(
    private val thisViewModel: ViewModelStoreOwner,
    private val qualifier: a_2?,
    private val parameters: (() -> Any?)?
) : () -> MainViewModel {
    override operator fun invoke(): MainViewModel {
        // Qualifier and parameters may be null; both are passed through as given.
        return b_2.a(thisViewModel, qualifier, MainViewModel::class, parameters)
    }
}
