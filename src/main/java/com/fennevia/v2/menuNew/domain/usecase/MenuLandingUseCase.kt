/*
 * Defines menu loading by the englishModeEnable flag as observable Resource-wrapped LiveData.
 */
package com.fennevia.v2.menuNew.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.v2.menuNew.data.model.MenuDataModel
import network.Resource

interface MenuLandingUseCase {
    fun loadMenu(englishModeEnable: Boolean): LiveData<Resource<MenuDataModel>>
}
