/*
 * Provides the settings menu as LiveData of one model, without a Resource status wrapper.
 */
package com.fennevia.v2.menuNew.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.v2.menuNew.data.model.MenuDataModel

interface MenuSettingUseCase {
    fun loadSettingMenu(): LiveData<MenuDataModel>
}
