/*
 * Implements FloatingVideoUseCase by handing the call straight to the repository and returning its
 * LiveData unchanged.
 */
package com.fennevia.v2.pip.ui.usecase

import androidx.lifecycle.LiveData
import com.fennevia.v2.pip.data.model.FloatingVideoResponse
import com.fennevia.v2.pip.domain.repository.FloatingVideoRepository
import network.Resource

class FloatingVideoUCImpl(
    val floatingVideoRepository: FloatingVideoRepository
) : FloatingVideoUseCase {

    override fun getFloatingVideo(): LiveData<Resource<FloatingVideoResponse>> {
        return floatingVideoRepository.getFloatingVideo()
    }
}
