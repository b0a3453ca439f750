/*
 * Looks up one library tag by its string id through the use case and hands the resulting LiveData
 * to the UI unchanged.
 */
package com.fennevia.v2.library.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.fennevia.v2.library.data.model.LibraryTagById
import com.fennevia.v2.library.domain.usecase.LibTagByIdUseCase

import network.Resource

class LibTagByIdViewModel(val  libTagByIdUseCase: LibTagByIdUseCase) : ViewModel(){
    fun getTagById(tag:String) : LiveData<Resource<LibraryTagById>>{
        return  libTagByIdUseCase.getTagById(tag)
    }
}
