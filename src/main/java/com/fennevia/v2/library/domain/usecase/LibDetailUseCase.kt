/*
 * Declares two paged library-detail queries that take identical tags, format and page arguments
 * and both return LiveData of Resource with LibraryDetailResponse.
 */
package com.fennevia.v2.library.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.library.data.model.LibraryDetailResponse

import network.Resource

interface LibDetailUseCase {
    fun getLibrariesDetail(
        tags: String,
        format: String,
        page: Int
    ): LiveData<Resource<LibraryDetailResponse>>

    fun getLibrariesDetailWithFormat(
        tags: String,
        format: String,
        page: Int
    ): LiveData<Resource<LibraryDetailResponse>>
}
