/*
 * Defines one call that returns an observable LiveData of a Resource-wrapped temple tool response
 * for a god, avatar code and variant.
 */
package com.fennevia.v2.templetools.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.templetools.data.model.TempleToolCategoryResponse

import network.Resource

interface TempleToolsUseCase {

    fun getTempleTools(
        godId: String,
        godAvatarCode: String,
        variant: String
    ): LiveData<Resource<TempleToolCategoryResponse>>
}
