/*
 * Contract for loading a god's temple tool categories as observable LiveData, wrapped in Resource.
 */
package com.fennevia.v2.templetools.data.repository

import androidx.lifecycle.LiveData

import com.fennevia.v2.templetools.data.model.TempleToolCategoryResponse

import network.Resource

interface TempleToolsRepo {

    fun getTempleTools(
        godId: String,
        godAvatarCode: String,
        variant: String
    ): LiveData<Resource<TempleToolCategoryResponse>>
}
