/*
 * Fetches lyrics files through AvatarRepository and exposes their text via the lyricString
 * LiveData, caching each download under the app's files directory. getLyrics returns the download
 * as LiveData; its body can then be handed to getLyricsFromFile, which reads the cached file if
 * present or writes the body to disk first, and getStringFromFile posts the resulting text.
 */
package com.fennevia.v2.mandirHome.home.music.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.fennevia.v2.uicomponents.getFileNameFromURL
import fn.AvatarRepository
import network.Resource

class MandirLyricsViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved lazily from Koin on first access, which getLyrics triggers.
     */
    val repo by inject<AvatarRepository>()

    /**
     * Builds the cache path from the files directory and getFileNameFromURL, so the same URL maps
     * to the same file and the exists check acts as a cache hit.
     */
    fun getFilePath(fileUrl: String?, context: Context) =
        context.filesDir.absolutePath + "/" + fileUrl?.let { getFileNameFromURL(it) }

    // Reads the cached lyrics file if present, otherwise stores the downloaded body first.
    fun getLyricsFromFile(data: ResponseBody?, fileUrl: String?, context: Context) =
        CoroutineScope(Dispatchers.IO).launch {
            // Declared outside try so the catch and finally can tell whether the body stream was
            // opened.
            var input: InputStream? = null
            val path = getFilePath(fileUrl, context)
            try {
                // A null body posts an empty string even if a cached file already exists, since
                // this check comes before the file check.
                if (data == null) {
                    lyricString.postValue("")
                    return@launch
                }
                val f = File(path)
                // A cached file wins, and the downloaded body is left unread.
                if (f.exists())
                    getStringFromFile(f)
                else {
                    input = data.byteStream()
                    // Copies the body to disk in 8 KiB chunks, then reads the written file back to
                    // post its text.
                    FileOutputStream(path).use { output ->
                        val buffer = ByteArray(8 * 1024)
                        var read: Int
                        while (input.read(buffer).also { read = it } != -1) {
                            output.write(buffer, 0, read)
                        }
                        getStringFromFile(File(path))
                        output.flush()
                    }
                }
            } catch (e: Exception) {
                e.message
                // The partial file is deleted only once the body stream was opened, so a failed
                // read of an existing cache leaves that file in place.
                if (input != null) File(path).delete()
                lyricString.postValue("")
            } finally {
                // Closes the body stream on every path; the output stream is closed by use.
                input?.close()
            }
        }

    /**
     * Every outcome posts here: file text on success, or an empty string for a null body or any
     * exception.
     */
    val lyricString = MutableLiveData<String>()

    fun getLyrics(
        lyricsUrl: String
    ): LiveData<Resource<ResponseBody>> {
        // Asks for the GetLyricsFile request type with the URL as its only argument.
        return repo.fetchFile(AvatarRepository.RequestType.GetLyricsFile, arrayListOf(lyricsUrl))
    }

    fun getStringFromFile(file: File) {
        // Uses postValue because this runs on the IO dispatcher, where setValue is not allowed.
        lyricString.postValue(file.bufferedReader(Charsets.UTF_8).use { it.readText() })
    }

}
