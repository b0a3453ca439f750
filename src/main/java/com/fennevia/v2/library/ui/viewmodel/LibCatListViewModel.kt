/*
 * Hands the use case's tag summary to the UI as observable resource state.
 */
package com.fennevia.v2.library.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fennevia.v2.library.data.model.LibTagsSummaryResponse
import com.fennevia.v2.library.domain.usecase.LibTagSummaryUseCase

import network.Resource

class LibCatListViewModel(val useCase: LibTagSummaryUseCase, ) : ViewModel() {

    /**
     * This is a getter with no backing field, so every read calls getTagSummary() again instead of
     * reusing one LiveData.
     */
    val tagSummary: LiveData<Resource<LibTagsSummaryResponse>>
        get() = useCase.getTagSummary()
}
