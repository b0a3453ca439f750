/*
 * Puts downloaded audio into the shared Ringtones collection and prunes older ringtone rows that
 * carry the app's file-name prefix. createRingtoneFromUrl inserts a pending MediaStore row under a
 * timestamped name and streams the download straight into it. downloadRingtone writes one
 * fixed-name file through a .part temp file, then updates or inserts its MediaStore row by path.
 * deleteRingtones removes the prefixed rows in that folder, except ids still referenced by system
 * sound settings (from getSystemRingtoneIds) or by the uri it is given.
 */
package app.ringtone2

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings

import java.io.File
import java.net.URL

/**
 * Creates ringtone files in shared storage and deletes stale ringtone rows created by the app.
 */
class RingtoneStore(val context: Context) {

    /**
     * Every failure, including parseId rejecting currentSystemUri, is swallowed by runCatching, so
     * nothing is deleted and the caller is not told.
     */
    fun deleteRingtones(currentSystemUri: Uri) {
        runCatching {
            // distinct drops the duplicate when the current uri is already one of the settings
            // ids, keeping the placeholder count equal to the id count.
            val idsToKeep = (getSystemRingtoneIds() + ContentUris.parseId(currentSystemUri)).distinct()
            val sql = buildString {
                append(MediaStore.Audio.Media.RELATIVE_PATH)
                append(" = ? AND ")
                append(MediaStore.Audio.Media.DISPLAY_NAME)
                // Underscores are escaped because _ matches any single character in LIKE; with
                // ESCAPE the pattern matches the literal prefix followed by anything.
                append(" LIKE ? ESCAPE '\\' AND ")
                append(MediaStore.Audio.Media._ID)
                append(" NOT IN (")
                // One placeholder per kept id; for example, 3 ids give "?, ?, ?".
                append(idsToKeep.joinToString { "?" })
                append(')')
            }
            // The arguments follow the placeholder order: the relative path, then the name
            // pattern, then each kept id.
            val arguments = mutableListOf(
                "${Environment.DIRECTORY_RINGTONES}/",
                "${"dharma_ringtone".replace("_", "\\_")}%"
            )
            arguments += idsToKeep.map(Long::toString)

            context.contentResolver.delete(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                sql,
                arguments.toTypedArray()
            )
        }
    }

    /**
     * Returns null if the folder cannot be created or the final rename fails; network errors and
     * an empty body are thrown to the caller.
     */
    fun downloadRingtone(url: String, title: String): Uri? {
        val ringtonesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_RINGTONES)
        if (!ringtonesDir.isDirectory && !ringtonesDir.mkdirs()) return null

        val destination = File(ringtonesDir, "dharma_ringtone.mp3")
        // The download goes to a temp file first, so a failed copy never overwrites an existing
        // destination.
        val tempFile = File(ringtonesDir, "dharma_ringtone.mp3.part")
        try {
            val connection = URL(url).openConnection()
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            // use returns copyTo's result, the number of bytes written.
            val bytesCopied = connection.getInputStream().use { input ->
                tempFile.outputStream().use { output -> input.copyTo(output) }
            }
            // An empty download counts as a failure; the catch deletes the temp file and rethrows.
            if (bytesCopied == 0L) throw RingtonePermissionException("empty_audio")
            if (!tempFile.renameTo(destination)) {
                // A rename can fail while the destination exists, so it deletes the destination
                // and tries once more.
                if (!destination.delete() || !tempFile.renameTo(destination)) {
                    tempFile.delete()
                    return null
                }
            }
        } catch (throwable: Throwable) {
            tempFile.delete()
            throw throwable
        }
        // After a successful rename the temp file is already gone, so this delete normally has
        // nothing to remove.
        tempFile.delete()

        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, destination.absolutePath)
            put(MediaStore.MediaColumns.TITLE, title)
            put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
            put(MediaStore.Audio.Media.IS_RINGTONE, 1)
            put(MediaStore.Audio.Media.IS_NOTIFICATION, 0)
            put(MediaStore.Audio.Media.IS_ALARM, 0)
            put(MediaStore.Audio.Media.IS_MUSIC, 0)
        }
        // Looking the row up by absolute path means repeated downloads to the same fixed file
        // update one row instead of adding duplicates.
        val existingId = context.contentResolver.query(
            collection,
            arrayOf(MediaStore.Audio.Media._ID),
            "${MediaStore.MediaColumns.DATA} = ?",
            arrayOf(destination.absolutePath),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getLong(0) else null
        }
        if (existingId != null) {
            val existingUri = ContentUris.withAppendedId(collection, existingId)
            context.contentResolver.update(existingUri, values, null, null)
            return existingUri
        }
        // insert can return null, which becomes this method's null result.
        return context.contentResolver.insert(collection, values)
    }

    /**
     * Inserts a pending ringtone row into MediaStore and streams the downloaded audio into it.
     */
    fun createRingtoneFromUrl(url: String, title: String): Uri {
        val values = ContentValues().apply {
            // The timestamp gives each call a new file name, and the prefix lets deleteRingtones
            // find these rows later.
            put(MediaStore.MediaColumns.DISPLAY_NAME, "dharma_ringtone_${System.currentTimeMillis()}.mp3")
            put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_RINGTONES)
            // The row stays pending, hidden from other apps, until the audio is fully written.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
            put(MediaStore.Audio.Media.IS_RINGTONE, 1)
            put(MediaStore.Audio.Media.IS_NOTIFICATION, 0)
            put(MediaStore.Audio.Media.IS_ALARM, 0)
            put(MediaStore.Audio.Media.IS_MUSIC, 0)
        }
        val uri = context.contentResolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw RingtonePermissionException("media_store_insert_failed")
        try {
            val output = context.contentResolver.openOutputStream(uri)
                ?: throw RingtonePermissionException("output_stream_unavailable")
            // The output stream is closed before the pending flag is cleared.
            val bytesCopied = output.use { stream ->
                val connection = URL(url).openConnection()
                connection.connectTimeout = 15000
                connection.readTimeout = 15000
                connection.getInputStream().use { input ->
                    input.copyTo(stream)
                }
            }
            if (bytesCopied == 0L) throw RingtonePermissionException("empty_audio")
            // Clearing IS_PENDING publishes the finished file.
            context.contentResolver.update(
                uri,
                ContentValues().apply { put(MediaStore.MediaColumns.IS_PENDING, 0) },
                null,
                null
            )
            // Setting the title is best effort; a failure here does not fail the call.
            runCatching {
                context.contentResolver.update(
                    uri,
                    ContentValues().apply { put(MediaStore.MediaColumns.TITLE, title) },
                    null,
                    null
                )
            }
            return uri
        } catch (exception: Exception) {
            runCatching { context.contentResolver.delete(uri, null, null) }
            throw exception
        }
    }

    fun getSystemRingtoneIds(): ArrayList<Long> = RingtoneKeys.soundKeys.mapNotNullTo(ArrayList()) { key ->
        runCatching { Settings.System.getString(context.contentResolver, key) }.getOrNull()
            ?.let { Uri.parse(it) }
            ?.takeIf { it.authority == MediaStore.AUTHORITY && it.pathSegments.firstOrNull()?.startsWith("external") == true }
            ?.let { runCatching { ContentUris.parseId(it) }.getOrNull() }
            ?.takeIf { it >= 0 }
    }
}
