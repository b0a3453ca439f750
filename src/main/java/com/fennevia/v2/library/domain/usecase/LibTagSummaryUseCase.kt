/*
 * Declares an argument-free query for the tag summary, delivered as LiveData of Resource.
 */
package com.fennevia.v2.library.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.library.data.model.LibTagsSummaryResponse

import network.Resource

interface LibTagSummaryUseCase {
    fun getTagSummary(): LiveData<Resource<LibTagsSummaryResponse>>
}
