/*
 * Contract for getting the floating video as observable LiveData wrapped in Resource.
 */
package com.fennevia.v2.pip.domain.repository

import androidx.lifecycle.LiveData
import com.fennevia.v2.pip.data.model.FloatingVideoResponse
import network.Resource

interface FloatingVideoRepository {
    //Floating Video
    fun getFloatingVideo(): LiveData<Resource<FloatingVideoResponse>>
}
