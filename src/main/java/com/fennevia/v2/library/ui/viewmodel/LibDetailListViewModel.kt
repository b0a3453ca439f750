/*
 * Passes tag, format and page requests for library details straight to the use case and returns
 * its LiveData of resource state unchanged.
 */
package com.fennevia.v2.library.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fennevia.v2.library.data.model.LibraryDetailResponse
import com.fennevia.v2.library.domain.usecase.LibDetailUseCase

import network.Resource

class LibDetailListViewModel (val  libDetailUseCase : LibDetailUseCase,) : ViewModel() {

    fun getLibrariesDetail(tags: String, format: String, page: Int): LiveData<Resource<LibraryDetailResponse>> {
       return libDetailUseCase.getLibrariesDetail(tags,format,page)
    }

    /**
     * Takes the same arguments as getLibrariesDetail but routes them to the use case's
     * format-specific call; the view model chooses nothing itself.
     */
    fun getLibrariesDetailWithFormat(tags: String, format: String, page: Int): LiveData<Resource<LibraryDetailResponse>> {

        return libDetailUseCase.getLibrariesDetailWithFormat(tags,format,page)
    }

}
