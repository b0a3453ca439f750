/*
 * Declares a paged tag query that takes one page number and returns LiveData of Resource with
 * LibraryTagResponse.
 */
package com.fennevia.v2.library.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.library.data.model.LibraryTagResponse

import network.Resource

interface LibTagUseCase {
    fun getTag(page: Int): LiveData<Resource<LibraryTagResponse>>
}
