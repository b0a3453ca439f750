/*
 * Defines loading of one tag's articles and of a PDF's raw body from a URL, each observed as
 * LiveData of a Resource.
 */
package com.fennevia.v2.library.data.repository

import androidx.lifecycle.LiveData

import com.fennevia.v2.library.data.model.LibraryArticleResponse

import network.Resource

import okhttp3.ResponseBody

interface LibraryArticleRepository {
    fun getLibrary(tag: String): LiveData<Resource<LibraryArticleResponse>>
    fun getPDFData(pdfUrl: String): LiveData<Resource<ResponseBody>>
}
