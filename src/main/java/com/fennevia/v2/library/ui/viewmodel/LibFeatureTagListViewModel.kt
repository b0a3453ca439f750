/*
 * Exposes feature tags from the use case as LiveData for the UI.
 */
package com.fennevia.v2.library.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fennevia.v2.library.data.model.LibraryFeatureTagResponse
import com.fennevia.v2.library.domain.usecase.LibFeatureTagUseCase

import network.Resource

class LibFeatureTagListViewModel (val  libFeatureTagUseCase : LibFeatureTagUseCase) : ViewModel() {
    /**
     * There is no backing field, so each read of featureTag calls getFeatureTag() anew rather than
     * sharing one stream.
     */
    val featureTag: LiveData<Resource<LibraryFeatureTagResponse>>
        get() = libFeatureTagUseCase.getFeatureTag()

}
