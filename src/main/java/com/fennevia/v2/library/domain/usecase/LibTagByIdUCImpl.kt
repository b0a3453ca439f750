/*
 * Looks up one tag by passing its string straight to LibraryTagByIdRepository and returning the
 * resulting LiveData unchanged.
 */
package com.fennevia.v2.library.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.library.data.model.LibraryTagById
import com.fennevia.v2.library.data.repository.LibraryTagByIdRepository

import network.Resource

class LibTagByIdUCImpl(val libraryTagByIdRepository: LibraryTagByIdRepository) : LibTagByIdUseCase {

    override fun getTagById(tag: String): LiveData<Resource<LibraryTagById>> {
        return libraryTagByIdRepository.getTagById(tag)
    }
}
