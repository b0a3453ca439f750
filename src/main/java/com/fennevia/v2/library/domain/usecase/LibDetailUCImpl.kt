/*
 * Forwards paged library-detail queries to LibraryDetailRepository, sending the two use-case
 * methods to two different repository calls with the same arguments.
 */
package com.fennevia.v2.library.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.library.data.model.LibraryDetailResponse
import com.fennevia.v2.library.data.repository.LibraryDetailRepository

import network.Resource

class LibDetailUCImpl(val libraryDetailRepository: LibraryDetailRepository) : LibDetailUseCase {

    /**
     * Maps to the repository's getLibraries, with tags, format and page passed through unchanged.
     */
    override fun getLibrariesDetail(tags: String, format: String, page: Int): LiveData<Resource<LibraryDetailResponse>> {
        return libraryDetailRepository.getLibraries(tags, format, page)
    }

    /**
     * Takes the same parameters as getLibrariesDetail but runs getLibrariesWithFormat, so the two
     * differ only in which repository call handles them.
     */
    override fun getLibrariesDetailWithFormat(
        tags: String,
        format: String,
        page: Int
    ): LiveData<Resource<LibraryDetailResponse>> {
        return libraryDetailRepository.getLibrariesWithFormat(tags, format, page)
    }
}
