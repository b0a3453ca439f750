/*
 * Defines loading one page of library tags at a time as LiveData of a Resource.
 */
package com.fennevia.v2.library.data.repository

import androidx.lifecycle.LiveData

import com.fennevia.v2.library.data.model.LibraryTagResponse

import network.Resource

interface LibraryTagRepository {
    fun getTag(page: Int): LiveData<Resource<LibraryTagResponse>>
}
