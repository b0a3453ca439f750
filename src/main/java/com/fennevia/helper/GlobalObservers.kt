/*
 * Process-wide state held in companion fields: ObservableBoolean flags for data binding, LiveData
 * for observers and one plain Boolean. All are mutable and shared by every caller.
 */
package com.fennevia.helper

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData

class GlobalObservers {
    companion object {
        @JvmField
        var isLoggedIn = ObservableBoolean(false)
        @JvmField
        var isProfileSaved = ObservableBoolean(false)
        @JvmField
        var isProfileCompleted = ObservableBoolean(false)
        @JvmField
        var isGarlandEventFired = MutableLiveData<Boolean>()
        var isProfileEdited = MutableLiveData(false)
        var isMandirFlowerEventFired = false
    }
}
