/*
 * Defines the contract for loading the library feature tags as LiveData carrying a Resource.
 */
package com.fennevia.v2.library.data.repository

import androidx.lifecycle.LiveData

import com.fennevia.v2.library.data.model.LibraryFeatureTagResponse

import network.Resource

interface LibraryFeatureTagRepository {
    fun getFeatureTag(): LiveData<Resource<LibraryFeatureTagResponse>>
}
