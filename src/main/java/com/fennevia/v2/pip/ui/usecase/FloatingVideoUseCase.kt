/*
 * Declares the one use-case call, which gives observers the floating video response wrapped in a
 * Resource.
 */
package com.fennevia.v2.pip.ui.usecase

import androidx.lifecycle.LiveData
import com.fennevia.v2.pip.data.model.FloatingVideoResponse
import network.Resource

interface FloatingVideoUseCase {

    fun getFloatingVideo(): LiveData<Resource<FloatingVideoResponse>>
}
