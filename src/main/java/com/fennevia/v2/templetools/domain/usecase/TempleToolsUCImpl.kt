/*
 * Implements the temple-tools use case by passing the god id, avatar code and variant straight to
 * the repository and returning its LiveData unchanged.
 */
package com.fennevia.v2.templetools.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.templetools.data.model.TempleToolCategoryResponse
import com.fennevia.v2.templetools.data.repository.TempleToolsRepo

import network.Resource

class TempleToolsUCImpl(
    val repo: TempleToolsRepo
) : TempleToolsUseCase {

    override fun getTempleTools(
        godId: String,
        godAvatarCode: String,
        variant: String
    ): LiveData<Resource<TempleToolCategoryResponse>> = repo.getTempleTools(godId, godAvatarCode, variant)
}
