/*
 * Hands the tag-summary request straight to LibTagSummaryRepository and returns the repository's
 * LiveData of Resource unchanged, adding no logic of its own.
 */
package com.fennevia.v2.library.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.library.data.model.LibTagsSummaryResponse
import com.fennevia.v2.library.data.repository.LibTagSummaryRepository

import network.Resource

class LIbTagSummaryUCImpl(private val libTagSummaryRepository: LibTagSummaryRepository) : LibTagSummaryUseCase {

    override fun getTagSummary(): LiveData<Resource<LibTagsSummaryResponse>> = libTagSummaryRepository.getTagSummary()

}
