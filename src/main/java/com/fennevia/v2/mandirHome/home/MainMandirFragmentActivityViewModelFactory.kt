package com.fennevia.v2.mandirHome.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.Function0
import kotlin.jvm.internal.Lambda

// Lambda class corresponding to the activityViewModels() delegate in MainMandirFragment.kt
// Supplies the host activity's default ViewModel factory.
class MainMandirFragmentActivityViewModelFactory(private val thisRef: Fragment) :
    Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    /**
     * The default factory of the activity is used, so the ViewModel is created and scoped as if
     * the activity had asked for it.
     */
    override fun invoke(): ViewModelProvider.Factory =
        thisRef.requireActivity().defaultViewModelProviderFactory
}
