package com.fennevia.rewards.helper

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

/**
 * The file-system path behind a content or file Uri picked by the user, or null when the provider
 * keeps no path for it.
 */
object RealPathUtil {

    @JvmStatic
    fun getRealPathFromURI_API19(context: Context, uri: Uri): String? {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            val split = docId.split(":")
            when (uri.authority) {
                "com.android.externalstorage.documents" ->
                    if ("primary".equals(split[0], ignoreCase = true) && split.size > 1) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }
                "com.android.providers.downloads.documents" -> {
                    val id = docId.toLongOrNull() ?: return null
                    val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id)
                    return getDataColumn(context, contentUri, null, null)
                }
                "com.android.providers.media.documents" -> {
                    val contentUri = when (split[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> return null
                    }
                    return getDataColumn(context, contentUri, "_id=?", arrayOf(split.getOrNull(1) ?: return null))
                }
            }
            return null
        }
        return when (uri.scheme?.lowercase()) {
            "content" -> getDataColumn(context, uri, null, null)
            "file" -> uri.path
            else -> null
        }
    }

    private fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        return try {
            context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), selection, selectionArgs, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
