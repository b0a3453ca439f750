/*
 * A zero-argument function object that stores a ViewModelStoreOwner, an optional Koin qualifier
 * and an optional parameter supplier, and forwards them to KoinViewModelResolver on every invoke
 * call.
 */
package com.fennevia.v2.musicplayer.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.fennevia.v2.musicplayer.viewModel.MusicListViewModel
import function.ZeroArgFunction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import viewmodel.KoinViewModelResolver
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves the [MusicListViewModel] of the favourite playlist screen.
 */
public class MusicListViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ZeroArgFunction<*>?) : Lambda<ViewModel>(0), ZeroArgFunction<ViewModel > {

    /**
     * The result is not stored, so repeated calls repeat the resolution; the KClass of
     * MusicListViewModel selects the type, yet the return is typed only as ViewModel, so callers
     * cast it themselves.
     */
    public override fun invoke(): ViewModel  = KoinViewModelResolver.resolveViewModel(owner, qualifier, Reflection.getOrCreateKotlinClass(MusicListViewModel::class.java), parameters)
}
