/*
 * Defines the contract for fetching the library tag summary, delivered as LiveData that carries a
 * Resource wrapper.
 */
package com.fennevia.v2.library.data.repository

import androidx.lifecycle.LiveData

import com.fennevia.v2.library.data.model.LibTagsSummaryResponse

import network.Resource

interface LibTagSummaryRepository {
    fun getTagSummary(): LiveData<Resource<LibTagsSummaryResponse>>
}
