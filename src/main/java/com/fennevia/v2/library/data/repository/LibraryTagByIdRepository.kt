/*
 * Defines loading one library tag by its tag string as LiveData of a Resource.
 */
package com.fennevia.v2.library.data.repository

import androidx.lifecycle.LiveData

import com.fennevia.v2.library.data.model.LibraryTagById

import network.Resource

interface LibraryTagByIdRepository {
    fun getTagById(tag: String): LiveData<Resource<LibraryTagById>>
}
