/*
 * A zero-argument function object that keeps a ViewModelStoreOwner, an optional Koin qualifier and
 * an optional parameter supplier, and hands them to KoinViewModelResolver when invoked.
 */
package com.fennevia.v2.musicplayer.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.fennevia.v2.main.MainViewModel
import function.ZeroArgFunction
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import viewmodel.KoinViewModelResolver
import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves the shared [MainViewModel] for the favourite playlist screen.
 */
public class MainViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ZeroArgFunction<*>?) : Lambda<ViewModel>(0), ZeroArgFunction<ViewModel > {

    /**
     * No result is kept here, so each call asks KoinViewModelResolver again; the MainViewModel
     * KClass names the wanted type, while the declared return type stays the broader ViewModel
     * that callers must cast.
     */
    public override fun invoke(): ViewModel  = KoinViewModelResolver.resolveViewModel(owner, qualifier, Reflection.getOrCreateKotlinClass(MainViewModel::class.java), parameters)
}
