/*
 * ViewModel for the my-network landing screen: it passes the landing config and registered contact
 * count through from the repository, loads share text into LiveData, and builds ACTION_SEND
 * intents for text, images and videos. When isWhatsAppAvailable is true, each share intent is
 * pinned to Utils.whatsappPackageName. Image sharing runs in stages: Coil loads the bitmap on IO,
 * the bitmap is saved as a PNG and exposed through FileProvider, and the intent is sent on Main.
 * Share text comes back asynchronously: call getShareText, then observe shareText.
 */
package com.fennevia.v2.mynetwork.viewmodel

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import coil.request.ImageRequest
import com.fennevia.R
import com.fennevia.helper.Utils
import com.fennevia.v2.intermediatesharingscreen.model.IntermediateShareRequestBody
import com.fennevia.v2.intermediatesharingscreen.model.ShareAppResponse
import com.fennevia.v2.musicplayer.util.Util
import com.fennevia.v2.mynetwork.model.configresponse.ConfigModel
import com.fennevia.v2.mynetwork.repo.LandingConfigRepository
import network.Resource
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class MyNetworkLandingViewModel(
    private val landingConfigRepository: LandingConfigRepository
) : ViewModel() {

    /**
     * Written only by getShareText, which uses postValue because it runs on an IO thread.
     * Observers get the read-only shareText view.
     */
    private val _shareText = MutableLiveData<Resource<ShareAppResponse?>>()
    val shareText: LiveData<Resource<ShareAppResponse?>> get() = _shareText

    fun downloadVideo(mediaUrl: String?, context: Context): Long {
        return try {
            val downloadManager: DownloadManager? = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?
            val uRi = Uri.parse(mediaUrl)
            val request = DownloadManager.Request(uRi)
            request.setTitle(mediaUrl?.substring(mediaUrl.lastIndexOf("/") + 1))
            request.setDescription("Downloading")
            request.setMimeType("video/mp4")
            request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE
            )
            request.setDestinationInExternalPublicDir(
                Environment.DIRECTORY_DOWNLOADS,
                mediaUrl?.substring(mediaUrl.lastIndexOf("/"))
            )
            downloadManager?.enqueue(request) ?: 1L
        } catch (ex:Exception) {
            return 0L
        }
    }

    fun getLandingConfig(): LiveData<Resource<ConfigModel?>> = landingConfigRepository.getMyNetworkLandingConfig()
    /**
     * Moves the repository count onto the IO dispatcher, so the caller only needs a coroutine, not
     * a background thread.
     */
    suspend fun getRegisteredContactsCount(): Int {
        return withContext(Dispatchers.IO) {
            return@withContext landingConfigRepository.getRegisteredContactsCount()
        }
    }

    /**
     * Launched in a fresh CoroutineScope instead of viewModelScope, so the work is not cancelled
     * when the ViewModel is cleared.
     */
    fun shareImage(
        mediaUrl: String?,
        context: Context,
        shareText: String?,
        isWhatsAppAvailable: Boolean,
    ) = CoroutineScope(Dispatchers.IO).launch {
        var imageUri: Uri? = null
        try {
            val loader = ImageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(mediaUrl)
                .build()

            val result = loader.execute(request)
            // Any result whose drawable is not a BitmapDrawable yields null here, so no file is
            // written and imageUri stays null.
            val bitmap = (result.drawable as? BitmapDrawable)?.bitmap

            val cachePath = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // Save the loaded image so it can be shared through the file provider
            bitmap?.let {
                // Naming the file by millisecond timestamp gives each share its own PNG in the
                // app's external pictures directory.
                val file = File(cachePath, "${System.currentTimeMillis()}.png")
                file.outputStream().use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile throws and control falls into the catch below.
                imageUri =
                    FileProvider.getUriForFile(context, "com.fennevia.provider", file)
            }
        } catch (e: Exception) {
            // A failure is only logged; the share intent below is still sent, with a null stream
            // extra, so the text alone can go out.
            Timber.tag("Share Screen").e("Error : ${e.message.toString()}")
        }

        // Intent resolution and startActivity switch back to the main thread.
        withContext(Dispatchers.Main) {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
            sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri)

            sendIntent.type = "image/*"
            // These grants let the receiving app open the content URI, which is otherwise private
            // to this app.
            sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (isWhatsAppAvailable)
                sendIntent.setPackage(Utils.whatsappPackageName)

            // Checking resolveActivity avoids ActivityNotFoundException, for example when the
            // pinned package is not installed.
            if (context.packageManager.resolveActivity(sendIntent, 0) != null) {
                context.startActivity(sendIntent)
            } else {
                Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
            }
        }
    }

    fun shareText(context: Context, shareText: String?, isWhatsAppAvailable: Boolean) {
        val sendIntent = Intent()
        sendIntent.type = "text/plain"
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        if (isWhatsAppAvailable)
            sendIntent.setPackage(Utils.whatsappPackageName)

        if (context.packageManager.resolveActivity(sendIntent, 0) != null) {
            context.startActivity(sendIntent)
        } else {
            Toast.makeText(context, context.getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show()
        }
    }
    fun shareVideo(
        uri: Uri,
        context: Context,
        shareText: String?,
        isWhatsAppAvailable: Boolean,
    ) {
        val sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText)
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri)

        sendIntent.type = "video/*"
        sendIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (isWhatsAppAvailable)
            sendIntent.setPackage(Utils.whatsappPackageName)

        // Unlike shareImage and shareText, nothing is shown when no activity resolves; the call
        // just returns.
        if (context.packageManager.resolveActivity(sendIntent, 0) != null) {
            context.startActivity(sendIntent)
        }
    }

    /**
     * Calls the repository on IO, converts the Retrofit response into a Resource, and posts it to
     * _shareText.
     */
    fun getShareText(code: String, intermediateShareRequestBody: IntermediateShareRequestBody) = viewModelScope.launch(
        Dispatchers.IO) {
        val response = landingConfigRepository.getShareText(code, intermediateShareRequestBody)
        val processedResponse = Util.handleRetrofitResponse(response)
        _shareText.postValue(processedResponse)
    }
}
