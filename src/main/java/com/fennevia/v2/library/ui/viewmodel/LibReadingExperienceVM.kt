/*
 * Forwards article lookups by tag and PDF downloads by URL to the use case, returning LiveData
 * that wraps each result in a Resource.
 */
package com.fennevia.v2.library.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fennevia.v2.library.data.model.LibraryArticleResponse
import com.fennevia.v2.library.domain.usecase.LibArticleUseCase

import network.Resource

import okhttp3.ResponseBody

class LibReadingExperienceVM(private val libArticleUseCase: LibArticleUseCase) : ViewModel() {

    fun getArticle(tag: String): LiveData<Resource<LibraryArticleResponse>> {
        return libArticleUseCase.getArticle(tag)
    }

    /**
     * The ResponseBody is handed on unparsed, so the observer must read the PDF bytes from it.
     */
    fun getPDFResponse(pdfUrl:String):LiveData<Resource<ResponseBody>>{
        return  libArticleUseCase.getPDFData(pdfUrl)
    }
}
