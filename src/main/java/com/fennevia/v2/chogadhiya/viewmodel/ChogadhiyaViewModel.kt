/*
 * Gives the chogadhiya screen its data and its sharing action. The two loaders pass the query map
 * straight to the repository and return its LiveData unchanged. Sharing writes the given bitmap to
 * a PNG in the app's external pictures folder on an IO coroutine. It turns that file into a
 * content URI through FileProvider and hands the URI and text to the share helper. The two
 * MutableLiveData fields are public, so other code can post to and observe them.
 */
package com.fennevia.v2.chogadhiya.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.fennevia.helper.Share
import com.fennevia.v2.chogadhiya.model.ChogadhiyaResponse
import com.fennevia.v2.chogadhiya.model.TomorrowChogadhiyaResponse
import com.fennevia.v2.chogadhiya.repo.ChogadhiyaRepository
import com.fennevia.v2.locationservice.model.Locality

import network.Resource

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChogadhiyaViewModel(private val chogadhiyaRepository: ChogadhiyaRepository) : ViewModel() {

    val locationChangeListener = MutableLiveData<Locality>()
    val whatsappShareClickListener = MutableLiveData<String>()


    fun loadTodayChogadhiya(query: HashMap<String, String>): LiveData<Resource<ChogadhiyaResponse>> {
        return chogadhiyaRepository.loadTodayChogadhiya(query)
    }

    fun loadTomorrowChogadhiya(query: HashMap<String, String>): LiveData<Resource<TomorrowChogadhiyaResponse>> {
        return chogadhiyaRepository.loadTomorrowChogadhiya(query)
    }

    /**
     * A null bitmap makes the call do nothing, and shareText defaults to empty. The scope is made
     * here per call rather than taken from viewModelScope, so it is not cancelled when the
     * ViewModel is cleared.
     */
    fun shareChogadhiya(context: Context, bitmap: Bitmap?, shareText: String = "") {

        // File work runs off the main thread; the error toast is posted back to it
        CoroutineScope(Dispatchers.IO).launch {
            val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)

            if (bitmap != null) {
                try {
                    // The millisecond timestamp gives each share its own file name.
                    val imageFile =
                        File(storageDir, "Chogadhiya_" + System.currentTimeMillis() + ".png")

                    // use closes the stream even if compress throws. PNG is lossless, so the
                    // quality value of 100 has no effect.
                    FileOutputStream(imageFile).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                    }

                    // The authority string must match the FileProvider authority the app declares,
                    // or no URI is produced.
                    val bmpUri: Uri = FileProvider.getUriForFile(
                        context,
                        "com.fennevia.provider",
                        imageFile
                    )

                    Share.shareGreetingCard(context, shareText, bmpUri)
                } catch (ex: IOException) {
                    ex.toString()
                    withContext(Dispatchers.Main) {
                        Toast.makeText(context, "Something went wrong, try again", Toast.LENGTH_LONG)
                            .show()
                    }
                }
            }
        }
    }


}
