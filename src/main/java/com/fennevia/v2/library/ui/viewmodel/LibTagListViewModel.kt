/*
 * Fetches a page of library tags through the use case; the page number passes straight through, so
 * tracking pages is up to the caller.
 */
package com.fennevia.v2.library.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fennevia.v2.library.data.model.LibraryTagResponse
import com.fennevia.v2.library.domain.usecase.LibTagUseCase

import network.Resource

class LibTagListViewModel(val  libTagUseCase: LibTagUseCase) : ViewModel() {
    fun getTag(page: Int): LiveData<Resource<LibraryTagResponse>> {
        return libTagUseCase.getTag(page)
    }


}
