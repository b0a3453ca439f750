package com.fennevia.v2.mandirHome.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.Function0
import kotlin.jvm.internal.Lambda

// Lambda class corresponding to the activityViewModels() delegate in MainMandirFragment.kt
// Supplies the host activity's ViewModelStore.
class MainMandirFragmentActivityViewModelStore(private val thisRef: Fragment) :
    Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    /**
     * requireActivity() throws if the fragment is not attached, so this must run only while it has
     * a host activity.
     */
    override fun invoke(): ViewModelStore = thisRef.requireActivity().viewModelStore
}
