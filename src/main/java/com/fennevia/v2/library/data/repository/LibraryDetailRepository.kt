/*
 * Defines two loaders of library detail results keyed by tag, format and page number, each
 * observed as LiveData of a Resource.
 */
package com.fennevia.v2.library.data.repository

import androidx.lifecycle.LiveData

import com.fennevia.v2.library.data.model.LibraryDetailResponse

import network.Resource

interface LibraryDetailRepository {
    fun getLibrariesWithFormat(tag: String, format: String, page: Int): LiveData<Resource<LibraryDetailResponse>>
    fun getLibraries(tags: String, format: String, page: Int): LiveData<Resource<LibraryDetailResponse>>
}
