/*
 * Fetches the feature-tag list by delegating to LibraryFeatureTagRepository.
 */
package com.fennevia.v2.library.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.library.data.model.LibraryFeatureTagResponse
import com.fennevia.v2.library.data.repository.LibraryFeatureTagRepository

import network.Resource

class LibFeatureTagUCImpl(val libraryFeatureTagRepository: LibraryFeatureTagRepository) : LibFeatureTagUseCase {
    /**
     * Takes no arguments and returns the repository's LiveData directly, so each call yields
     * whatever the repository produces for it.
     */
    override fun getFeatureTag(): LiveData<Resource<LibraryFeatureTagResponse>> {
        return libraryFeatureTagRepository.getFeatureTag()
    }
}
