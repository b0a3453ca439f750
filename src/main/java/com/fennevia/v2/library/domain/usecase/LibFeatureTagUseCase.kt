/*
 * Declares a single argument-free query for feature tags, returned as LiveData of Resource.
 */
package com.fennevia.v2.library.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.library.data.model.LibraryFeatureTagResponse

import network.Resource

interface LibFeatureTagUseCase {
    fun getFeatureTag(): LiveData<Resource<LibraryFeatureTagResponse>>
}
