/*
 * Saves the held bitmap as a timestamped PNG in the app's external pictures directory and shares
 * it with shareText through a FileProvider content URI, all on an IO coroutine. hideProgressBar
 * gets true in every outcome, and deleteFile later clears those PNGs.
 */
package com.fennevia.v2.greetingscard.viewModel

import android.content.Context
import android.graphics.Bitmap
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

class ShareGreetingCardViewModel(

) : ViewModel() {

    /**
     * Must be set before shareGreetingCard is called; while it is null, sharing only hides the
     * progress bar.
     */
    var imageBitmap: Bitmap? = null
    var isBitmapLoaded = false
    /**
     * Set with postValue from background threads, so observers receive true on the main thread
     * after each share attempt.
     */
    val hideProgressBar = MutableLiveData<Boolean>()
    var shareText = ""

    fun deleteFile(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            val directory =
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            try {
                // The fixed name GreetingCard.png is removed, along with the timestamped files that
                // sharing writes.
                val file = File(directory, "GreetingCard.png")
                if (file.exists())
                    file.delete()
                // Only names made of digits followed by .png match, such as 123.png, which is the
                // pattern shareGreetingCard writes; other files stay.
                directory?.listFiles()?.filter { it.name.matches(Regex("\\d+\\.png")) }
                    ?.forEach { it.delete() }

            } catch (e: IOException) {
                e.toString()
            }
        }
    }

    fun shareGreetingCard(
        context: Context
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            val directory =
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            if (imageBitmap != null) {
                try {
                    // A millisecond timestamp gives each share its own file, so repeated shares do
                    // not overwrite one another.
                    val file = File(directory, "${System.currentTimeMillis()}.png")
                    FileOutputStream(file).use { out ->
                        imageBitmap!!.compress(Bitmap.CompressFormat.PNG, 100, out)
                    }

                    // getUriForFile resolves the file against the provider registered under this
                    // authority.
                    val bmpUri = FileProvider.getUriForFile(
                        context,
                        "com.fennevia.provider",
                        file
                    )
                    Share.shareGreetingCard(context, shareText, bmpUri)
                    // The progress bar is hidden after a successful share; on failure it is
                    // hidden and the toast is shown as well.
                    hideProgressBar.postValue(true)
                } catch (e: IOException) {
                    e.toString()
                    hideProgressBar.postValue(true)
                    // A Toast has to be shown on the main thread, so this step leaves the IO
                    // dispatcher.
                    withContext(Dispatchers.Main) {
                        Toast.makeText(
                            context,
                            "Something went wrong, try again",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            } else {
                hideProgressBar.postValue(true)
            }
        }
    }
}
