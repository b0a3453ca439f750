/*
 * Forwards article lookups and PDF downloads to LibraryArticleRepository and returns each
 * repository LiveData as it is.
 */
package com.fennevia.v2.library.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.library.data.model.LibraryArticleResponse
import com.fennevia.v2.library.data.repository.LibraryArticleRepository

import network.Resource

import okhttp3.ResponseBody

class LibArticleUCImpl(private val libraryArticleRepository: LibraryArticleRepository) : LibArticleUseCase {

    /**
     * The tags string goes to the repository's getLibrary unaltered, so any formatting of it is up
     * to the caller.
     */
    override fun getArticle(tags: String): LiveData<Resource<LibraryArticleResponse>> {
        return libraryArticleRepository.getLibrary(tags)
    }

    /**
     * The raw ResponseBody is passed up undecoded, and reading it is left to whoever observes the
     * LiveData.
     */
    override fun getPDFData(url: String): LiveData<Resource<ResponseBody>> {
        return libraryArticleRepository.getPDFData(url)
    }

}
