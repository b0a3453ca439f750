package com.fennevia.v2.mandirHome.viewmodels

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.fennevia.model.SelectGodModel
import com.fennevia.v2.mandirHome.repo.UploadYourOwnGodRepo
import retrofit2.Response
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**ViewModal class
 * class will handle deletion of own god and also store the
 * created frame on the local storage
 * */

class OwnGodEditVM(val uploadYourOwnGodRepo: UploadYourOwnGodRepo) : ViewModel() {

    val deleteGodResponseLiveData = MutableLiveData<Response<JsonObject>>()


    fun deleteOwnGod(newGodId: String, fileName: String) =
        viewModelScope.launch(Dispatchers.IO) {
            val response = uploadYourOwnGodRepo.deleteOwnGod(newGodId, fileName)
            deleteGodResponseLiveData.postValue(response)
        }


    /**
     * Saves the edited image to the pictures folder and resolves its content uri.
     * @param imageBitmap : bitmap for sharing god.
     * */
    fun shareOwnTempleImage(
        context: Context,
        imageBitmap: Bitmap,
        selectGodModel: SelectGodModel
    ) {

        // This scope is not tied to viewModelScope, so the write continues after the ViewModel is
        // cleared.
        CoroutineScope(Dispatchers.IO).launch {
            try {

                val path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                // The file name is fixed, so each call overwrites the image from the previous
                // call.
                val imageFile = File(path, "own_god_temple.png")
                val fileOutputStream = FileOutputStream(imageFile)
                fileOutputStream.use {
                    // PNG is lossless, so Android ignores the quality value of 100 here.
                    imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                // The authority must match a FileProvider declared by the app, and the file must
                // sit in a path that provider exposes.
                val uri = FileProvider.getUriForFile(context, "com.fennevia.provider", imageFile)


            } catch (e: IOException) {
                e.toString()
                // Toast must be shown on the main thread, so the error message switches dispatcher
                // before showing it.
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "Something went wrong, try again", Toast.LENGTH_LONG)
                        .show()
                }
            }

        }
    }

}
