/*
 * Declares a lookup of one tag by its string, delivered as LiveData of Resource.
 */
package com.fennevia.v2.library.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.library.data.model.LibraryTagById

import network.Resource

interface LibTagByIdUseCase {
    fun getTagById(tag: String): LiveData<Resource<LibraryTagById>>
}
