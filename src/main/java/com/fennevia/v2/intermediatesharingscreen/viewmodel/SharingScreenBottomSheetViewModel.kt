/*
 * Backs the intermediate sharing bottom sheet by loading the list of share targets from the
 * repository into LiveData, building and starting Android share intents for images, text and
 * video, and queueing video downloads. getSharingApps checks its inputs before any repository call
 * and reports failures by posting an ERROR Resource rather than throwing, so observers of
 * sharingAppsResponse see each outcome. The share methods go through getSharingIntent for a single
 * target, or build a plain SEND intent with no package when shareInAllApps is set. Each share
 * checks resolveActivity before startActivity, so a missing target app does not crash the call.
 */
package com.fennevia.v2.intermediatesharingscreen.viewmodel

import android.app.Activity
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
import coil.imageLoader
import coil.request.ImageRequest
import com.fennevia.R
import com.fennevia.v2.intermediatesharingscreen.model.IntermediateShareRequestBody
import com.fennevia.v2.intermediatesharingscreen.model.ShareAppResponse
import com.fennevia.v2.intermediatesharingscreen.repo.SharingScreenRepository
import com.fennevia.v2.musicplayer.util.Util
import network.Resource
import network.ResourceStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream

class SharingScreenBottomSheetViewModel constructor(
	val repo: SharingScreenRepository,
) : ViewModel() {

	/**
	 * Only this class writes to it, always through postValue, which hands the value to the main
	 * thread from whatever dispatcher the coroutine is running on.
	 */
	private val _sharingAppsResponse =
		MutableLiveData<Resource<ShareAppResponse>>()
	val sharingAppsResponse: LiveData<Resource<ShareAppResponse>> =
		_sharingAppsResponse


	fun getSharingApps(
		code: String,
		intermediateShareRequestBody: IntermediateShareRequestBody
	) = viewModelScope.launch {
		// An empty code stops here with an ERROR, before any network call, and observers get the
		// message instead of data.
		if (code.isEmpty()) {
			_sharingAppsResponse.postValue(
				Resource(
					ResourceStatus.ERROR,
					null,
					"Code can't be empty"
				)
			)
			return@launch
		}

		val functionality = intermediateShareRequestBody.functionality
		val sub_functionality = intermediateShareRequestBody.sub_functionality
		val identifer = intermediateShareRequestBody.identifier
		// All three body fields must be non-null and non-empty (whitespace still counts as
		// content); for example, sub_functionality = "" posts the missing-parameter error.
		if (functionality.isNullOrEmpty() || sub_functionality.isNullOrEmpty() || identifer.isNullOrEmpty()) {
			_sharingAppsResponse.postValue(
				Resource(
					ResourceStatus.ERROR,
					null,
					"Missing a parameter is request body"
				)
			)
			return@launch
		}

		try {
			val response = repo.getSharingApps(
				code,
				intermediateShareRequestBody
			)
			// Util.handleRetrofitResponse turns the raw response into a Resource. A thrown
			// exception lands in the catch, and its message, which may be null, becomes the error
			// text.
			_sharingAppsResponse.postValue(Util.handleRetrofitResponse(response))
		} catch (e: Exception) {
			_sharingAppsResponse.postValue(
				Resource(
					ResourceStatus.ERROR,
					null,
					e.message
				)
			)
		}
	}


	// Story actions target Facebook/Instagram; any other action is used as the target package
	private fun getSharingIntent(
		action: String?,
		mediaType: String,
		uri: Uri?,
		context: Context,
		shareText: String?
	): Intent {
		val intent: Intent
		when {
			// Story intents carry the URI as data instead of EXTRA_STREAM and set no package, so
			// they resolve only if an installed app handles that action string.
			action == "com.facebook.stories.ADD_TO_STORY" -> {
				intent = Intent(action)
				intent.setDataAndType(uri, "$mediaType/*")
				intent.putExtra(
					"com.facebook.platform.extra.APPLICATION_ID",
					context.resources.getString(R.string.facebook_app_id)
				)
			}
			action == "com.instagram.share.ADD_TO_STORY" -> {
				intent = Intent(action)
				intent.setDataAndType(uri, "$mediaType/*")
				// Instagram is sent the same facebook_app_id string, under the source_application
				// key.
				intent.putExtra(
					"source_application",
					context.resources.getString(R.string.facebook_app_id)
				)

			}
			else -> {
				intent = Intent()
				// A null action makes setPackage(null), which leaves the intent unrestricted so
				// any SEND handler can match.
				intent.setPackage(action)
				intent.action = "android.intent.action.SEND"
				intent.putExtra(Intent.EXTRA_TEXT, shareText)
				intent.putExtra(Intent.EXTRA_STREAM, uri)
				intent.type = "$mediaType/*"

			}
		}
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
		return intent
	}

	fun shareImage(
		mediaUrl: String?,
		context: Context,
		shareText: String?,
		action: String?,
		shareInAllApps: Boolean = false,
		isMediaUri: Boolean
	) = viewModelScope.launch(Dispatchers.IO) {

		var bmpUri: Uri? = null
		// A media URI is shared as given. Otherwise the URL is loaded through Coil and saved as a
		// PNG in app-specific Pictures storage to get a content URI.
		if (isMediaUri) {
			bmpUri = Uri.parse(mediaUrl)
		} else {
			val request = ImageRequest.Builder(context)
				.data(mediaUrl)
				.build()
			try {
				val loading = context.imageLoader

				val result = loading.execute(request).drawable
				// A drawable that is not a BitmapDrawable yields a null bitmap, so no file is
				// written.
				val bitmap = (result as? BitmapDrawable)?.bitmap
				val rootDirectory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
				if (bitmap != null) {
					// Timestamp names put each share in a new file, and this class never deletes
					// them.
					val file = File(rootDirectory, "${System.currentTimeMillis()}.png")
					FileOutputStream(file).use {
						bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
					}
					// The authority must match the provider declared for the app, or getUriForFile
					// throws and the catch below reports it.
					bmpUri = FileProvider.getUriForFile(
						context,
						"com.fennevia.provider",
						file
					)
				}
			} catch (e: Exception) {
				// Any failure in loading, writing or creating the URI is logged and shown as a
				// toast on the main thread, and the share is abandoned.
				Timber.tag("Share Screen").e(e, "Error : $e")
				withContext(Dispatchers.Main) {
					Toast.makeText(
						context,
						context.getString(R.string.something_went_wrong),
						Toast.LENGTH_LONG
					).show()
				}
				return@launch
			}
		}
		// Intent building and startActivity run on the main thread; when the drawable was not a
		// bitmap, bmpUri is still null and the share goes out without a stream.
		withContext(Dispatchers.Main) {
			// This view model comes from a Koin factory, so viewModelScope is never cleared; an
			// activity closed while the image loaded starts nothing.
			val activity = context as? Activity
			if (activity != null && (activity.isFinishing || activity.isDestroyed)) return@withContext


			var intent: Intent
			// Without a package, resolution matches any app that accepts image SEND, and the
			// system chooses or asks the user.
			if (shareInAllApps) {
				intent = Intent()
				intent.action = "android.intent.action.SEND"
				intent.putExtra(Intent.EXTRA_TEXT, shareText)
				intent.putExtra(Intent.EXTRA_STREAM, bmpUri)
				intent.type = "image/*"
				intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

			} else {
				intent = getSharingIntent(action, "image", bmpUri, context, shareText)
			}
			// resolveActivity with flags 0 guards startActivity, which would throw
			// ActivityNotFoundException if nothing matched.
			if (context.packageManager.resolveActivity(intent, 0) != null) {
				context.startActivity(intent)
			} else {
				Toast.makeText(
					context,
					context.getString(R.string.something_went_wrong),
					Toast.LENGTH_LONG
				).show()
			}
		}
	}

	fun shareText(
		context: Context,
		shareText: String?,
		action: String?,
		shareInAllApps: Boolean
	) {
		// Runs on the caller's thread, which should be the main thread because it may show a
		// Toast.
		val intent = Intent()
		intent.type = "text/plain"
		intent.action = "android.intent.action.SEND"
		intent.putExtra(Intent.EXTRA_TEXT, shareText)
		// The package limit applies only when targeting one app, and a null action also leaves the
		// intent open.
		if (!shareInAllApps) {
			intent.setPackage(action)
		}
		if (context.packageManager.resolveActivity(intent, 0) != null) {
			context.startActivity(intent)
		} else {
			Toast.makeText(
				context,
				context.getString(R.string.something_went_wrong),
				Toast.LENGTH_LONG
			).show()
		}
	}

	fun shareVideo(
		uri: Uri,
		context: Context,
		shareText: String?,
		action: String?,
		shareInAllApps: Boolean = false,
	) {
		val intent: Intent
		if (shareInAllApps) {
			intent = Intent()
			intent.action = "android.intent.action.SEND"
			intent.putExtra(Intent.EXTRA_TEXT, shareText)
			intent.putExtra(Intent.EXTRA_STREAM, uri)
			intent.type = "video/*"
			intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

		} else {
			intent = getSharingIntent(action, "video", uri, context, shareText)
		}
		// Unlike shareImage and shareText, an intent that resolves to nothing is dropped silently,
		// with no toast.
		if (context.packageManager.resolveActivity(intent, 0) != null) {
			context.startActivity(intent)
		}
	}

	/**
	 * Returns the id that enqueue gives, or 0 when any step throws.
	 */
	fun downloadVideo(mediaUrl: String?, context: Context): Long {
		return try {
			val downloadManager =
				context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager?

			val downloadUri: Uri = Uri.parse(mediaUrl)

			val request: DownloadManager.Request = DownloadManager.Request(downloadUri)

			request.apply {
				// The title is the text after the last "/", so ".../a/b.mp4" gives "b.mp4". With
				// no "/", the index is -1 + 1 = 0 and the whole string is used.
				setTitle(mediaUrl?.substring(mediaUrl.lastIndexOf("/") + 1))
				setDescription("Downloading")
				setMimeType("video/mp4")
				// VISIBILITY_VISIBLE shows a notification while the download runs.
				setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
				// Here the substring keeps the leading "/", so the file lands at Downloads +
				// "/b.mp4", the URL's file name.
				setDestinationInExternalPublicDir(
					Environment.DIRECTORY_DOWNLOADS,
					mediaUrl?.substring(mediaUrl.lastIndexOf("/"))
				)
			}

			downloadManager?.enqueue(request) ?: 1

		} catch (e: Exception) {
			0
		}
	}

}
