/*
 * Declares the article contract: a tag-filtered article list and a PDF body fetched by URL, each
 * delivered as LiveData of Resource.
 */
package com.fennevia.v2.library.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.library.data.model.LibraryArticleResponse

import network.Resource

import okhttp3.ResponseBody

interface LibArticleUseCase {
    fun getArticle(tags: String): LiveData<Resource<LibraryArticleResponse>>

    fun getPDFData(url: String): LiveData<Resource<ResponseBody>>
}
