/*
 * Holds one data-bindable flag, initially false, for showing a progress indicator.
 */
package com.fennevia.v2.kundali.ui.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

class ConfirmDetailVM() : ViewModel() {
    var showProgress = ObservableBoolean(false)
}
