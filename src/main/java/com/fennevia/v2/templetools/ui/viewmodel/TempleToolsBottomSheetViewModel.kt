package com.fennevia.v2.templetools.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.v2.templetools.data.model.TempleToolCategoryResponse
import com.fennevia.v2.templetools.domain.usecase.TempleToolsUseCase
import network.Resource

/** The temple tools sheet's categories and tools, cached and refreshed by the use case's repository. */
class TempleToolsBottomSheetViewModel(private val templeToolsUseCase: TempleToolsUseCase) : ViewModel() {

    fun getTempleTools(
        godId: String,
        godAvatarCode: String,
        variant: String
    ): LiveData<Resource<TempleToolCategoryResponse>> =
        templeToolsUseCase.getTempleTools(godId, godAvatarCode, variant)
}
