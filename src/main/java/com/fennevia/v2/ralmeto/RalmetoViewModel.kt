/*
 * Saves a bitmap as a PNG in the app's external pictures directory on an IO coroutine. It then
 * turns the file into a content URI through FileProvider and passes that URI, with optional text,
 * to Share.shareGreetingCard. signObserver holds a RalmetoSign value for observers. An IOException
 * while writing ends with a toast on the main thread, and a null bitmap makes the call do nothing.
 */
package com.fennevia.v2.ralmeto

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fennevia.helper.Share
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the ralmeto screen state and writes the shared ralmeto image to app storage before
 * handing it to the share sheet.
 */
class RalmetoViewModel : ViewModel() {

    val signObserver   = MutableLiveData<RalmetoSign>()

    fun shareRalmeto(context: Context, bitmap: Bitmap?, shareText: String = "") {
        CoroutineScope(Dispatchers.IO).launch {

            val pictureDirectory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            var imageUri: Uri?

            if (bitmap != null) {
                try {
                    // The millisecond timestamp gives each share its own file name, so an earlier
                    // image is not overwritten.
                    val file = File(pictureDirectory, "Ralmeto_" + System.currentTimeMillis() + ".png")
                    FileOutputStream(file).use { outputStream ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    }
                    imageUri = FileProvider.getUriForFile(
                        context,
                        "com.fennevia.provider",
                        file
                    )
                    Share.shareGreetingCard(context, shareText, imageUri)
                } catch (e: IOException) {
                    e.toString()
                    // A Toast has to be shown from the main thread, so the call switches away from
                    // the IO dispatcher.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, "Something went wrong, try again", Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }
        }
    }
}
