/*
 * Yields a MusicListViewModel by handing the stored ViewModelStoreOwner, qualifier, class and
 * parameter factory to b_2.a and returning its result.
 */
package com.fennevia.v2.musicplayer.fragment

import androidx.lifecycle.ViewModelStoreOwner
import com.fennevia.v2.musicplayer.viewModel.MusicListViewModel
import l10.b_2
import org.koin.core.qualifier.Qualifier as a_2

class GodPlaylistSpecialViewModelDefault1 constructor(
    private val thisViewModel: ViewModelStoreOwner,
    private val qualifier: a_2?,
    private val parameters: (() -> Any?)?
) : () -> MusicListViewModel {
    override operator fun invoke(): MusicListViewModel {
        // Argument order here is owner, qualifier, class, parameters, unlike the inject suppliers.
        return b_2.a(thisViewModel, qualifier, MusicListViewModel::class, parameters)
    }
}
