/*
 * Exposes the repository's today and tomorrow loads to the UI and holds listener hooks the screen
 * can set or observe. shareHora writes a bitmap as a PNG into the app's external pictures
 * directory on an IO coroutine. It turns the file into a content URI through FileProvider and
 * passes it to Share.shareGreetingCard. An IOException is shown as a toast on the main thread.
 */
package com.fennevia.v2.hora.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fennevia.helper.Share
import com.fennevia.v2.hora.repo.HoraRepository
import com.fennevia.v2.locationservice.model.Locality
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HoraViewModel(private val horaRepository: HoraRepository) : ViewModel() {

    var scrollListener : ((String) -> Unit)? = null
    /**
     * MutableLiveData used as event channels; any observer sees the values posted here.
     */
    val locationChangeListener = MutableLiveData<Locality>()
    val whatsappShareClickListener = MutableLiveData<String>()


    fun loadTodayHora(query : HashMap<String,String>) = horaRepository.loadTodayHora(query)
    fun loadTomorrowHora(query : HashMap<String,String>) = horaRepository.loadTomorrowHora(query)

    fun shareHora(context: Context, bitmap: Bitmap?, shareText: String = "") {
        // The scope is created here rather than taken from viewModelScope, so clearing the
        // ViewModel does not cancel this work.
        CoroutineScope(Dispatchers.IO).launch {
            // If this returns null, File(storageDir, name) is built from the name alone.
            val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // A null bitmap does nothing: no file, no share and no message.
            if (bitmap != null) {
                try {
                    // The millisecond timestamp gives each share its own file, such as
                    // Hora_<millis>.png.
                    val file = File(storageDir, "Hora_${System.currentTimeMillis()}.png")
                    FileOutputStream(file).use {
                        // PNG is lossless, so the quality value 100 has no effect on the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                    // The authority must match a declared FileProvider, or getUriForFile throws
                    // IllegalArgumentException.
                    val bmpUri = FileProvider.getUriForFile(context, "com.fennevia.provider", file)
                    Share.shareGreetingCard(context, shareText, bmpUri)
                } catch (e: IOException) {
                    e.toString()
                    // Toast must be shown on the main thread, so the coroutine switches there from
                    // IO.
                    withContext(Dispatchers.Main){
                        Toast.makeText(context, "Something went wrong, try again", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}
