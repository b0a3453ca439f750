/*
 * A single nullable separator string drives most of this class: join puts it between items,
 * describe quotes it in an error message, and resolvePath uses it as the parent directory for a
 * file name. File reads and writes go through AppHelpers.ensureFile, and read bytes are decoded as
 * UTF-8. split passes this object, the config and the text to SplitIterator. The companion builds
 * Crashlytics request headers and query parameters from an AppInfo, and supplies the
 * toCharSequence helper that joining relies on.
 */
package app.util

import android.text.TextUtils
import app.crash.AppInfo
import app.io.ContentWriter
import io.ktor.client.request.HttpRequest
import app.parse.ErrorDescriber
import app.storage.WriteMode
import app.text.SplitterConfig
import app.text.split.SplitIterator
import app.text.split.SplitStrategy
import app.util2.AppHelpers
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

open class FileStore : ErrorDescriber, SplitStrategy {

    @JvmField
    var separator: String? = null

    constructor()

    constructor(separator: String?, kind: Int) {
        // Only kind 7 accepts a null value
        when (kind) {
            // Kind 6 and every kind other than 7 behave the same way, throwing
            // NullPointerException when separator is null.
            6 -> this.separator = separator!!
            7 -> this.separator = separator
            else -> this.separator = separator!!
        }
    }

    override fun split(config: SplitterConfig, sequence: CharSequence): Iterator<String> {
        return SplitIterator(this, config, sequence, 1)
    }

    /**
     * Places separator only between items, never before the first or after the last, so items a,
     * b, c with separator ", " give "a, b, c". An empty iterator appends nothing, a null item
     * throws NullPointerException, and a null separator is appended as the text "null".
     */
    fun StringBuilder.appendJoined(iterator: Iterator<*>) {
        var next: Any?

        try {
            if (iterator.hasNext()) {
                val first = iterator.next()

                append(first!!.toCharSequence())

                while (iterator.hasNext()) {
                    next = iterator.next()

                    append(separator)
                    append(next!!.toCharSequence())
                }
            }
        } catch (e: IOException) {
            // Any IOException raised while iterating or appending is rethrown unchecked as
            // AssertionError.
            throw AssertionError(e)
        }
    }

    override fun describe(): String = "expected '$separator'"

    fun delete(filename: String) {
        AppHelpers.ensureFile(this, filename, 6).delete()
    }

    /**
     * With separator "/data/x" and filename "a.txt" on a '/' system this gives "/data/x/a.txt"; a
     * null separator produces "null/a.txt".
     */
    fun resolvePath(filename: String): String {
        val paths = arrayOf(separator, filename)
        return paths.joinToString(File.separatorChar.toString())
    }

    fun join(list: List<*>): String {
        val iterator = list.iterator()
        val builder = StringBuilder()
        builder.appendJoined(iterator)
        return builder.toString()
    }

    fun readFile(file: File): String {
        // use closes the stream even when reading throws.
        val bytes = FileInputStream(file).use { stream -> com.bumptech.glide.e_2.M(stream) }
        return String(bytes, Charsets.UTF_8)
    }

    fun readText(filename: String): String {
        val bytes = FileInputStream(AppHelpers.ensureFile(this, filename, 6)).use { stream ->
            com.bumptech.glide.e_2.M(stream)
        }
        return String(bytes, Charsets.UTF_8)
    }

    fun write(filename: String, content: String, mode: WriteMode): Long {
        val writer = ContentWriter(content, 1)
        val file = AppHelpers.ensureFile(this, filename, 2)
        // The stream appends only for WriteMode.APPEND and truncates the file for every other
        // mode.
        writer.invoke(FileOutputStream(file, mode == WriteMode.APPEND))
        // Reports the file's size in bytes after writer.invoke returns.
        return file.length()
    }

    companion object {

        @JvmStatic
        fun applyHeaders(request: HttpRequest, info: AppInfo) {
            val googleAppId = info.googleAppId
            if (googleAppId != null) {
                request.header("X-CRASHLYTICS-GOOGLE-APP-ID", googleAppId)
            }
            request.header("X-CRASHLYTICS-API-CLIENT-TYPE", "android")
            request.header("X-CRASHLYTICS-API-CLIENT-VERSION", "20.0.5")
            request.header("Accept", "application/json")
            val deviceModel = info.deviceModel
            if (deviceModel != null) {
                request.header("X-CRASHLYTICS-DEVICE-MODEL", deviceModel)
            }
            val osBuildVersion = info.osBuildVersion
            if (osBuildVersion != null) {
                request.header("X-CRASHLYTICS-OS-BUILD-VERSION", osBuildVersion)
            }
            val osDisplayVersion = info.osDisplayVersion
            if (osDisplayVersion != null) {
                request.header("X-CRASHLYTICS-OS-DISPLAY-VERSION", osDisplayVersion)
            }
            val installationId = info.installIdProvider.installIds().installationId
            if (installationId != null) {
                request.header("X-CRASHLYTICS-INSTALLATION-ID", installationId)
            }
        }

        @JvmStatic
        fun queryParams(info: AppInfo): HashMap<String, String?> {
            val map = HashMap<String, String?>()
            map["build_version"] = info.buildVersion
            map["display_version"] = info.displayVersion
            map["source"] = info.source.toString()
            val instanceId = info.instanceId
            if (!TextUtils.isEmpty(instanceId)) {
                map["instance"] = instanceId
            }
            return map
        }

        @JvmStatic
        fun Any.toCharSequence(): CharSequence = if (this is CharSequence) {
            this
        } else {
            toString()
        }
    }
}
