package com.fennevia.kundali.locationservice.fragments

import androidx.databinding.ObservableField

/** The birth-place search's selected locality id, which the search list's rows read and set. */
class SearchLocalityFragment {
    companion object {
        @JvmField
        val selectedLocationId = ObservableField<String>()
    }
}
