/*
 * Fetches one page of tags by forwarding the page number to LibraryTagRepository and returning its
 * LiveData as it is; page is neither checked nor adjusted here.
 */
package com.fennevia.v2.library.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.library.data.model.LibraryTagResponse
import com.fennevia.v2.library.data.repository.LibraryTagRepository

import network.Resource

class LibTagUCImpl(val libraryTagRepository: LibraryTagRepository) : LibTagUseCase {

    override fun getTag(page: Int): LiveData<Resource<LibraryTagResponse>> {
        return libraryTagRepository.getTag(page)
    }
}
