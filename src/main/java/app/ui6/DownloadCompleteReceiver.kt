/*
 * Handles a DownloadManager completion broadcast for the download matching downloadIdStore.h(). It
 * reads that download's local URI, publishes the path to localPathState and caches it under
 * urlState's URL. It then calls i(-1L) and signals completionEvent.
 */
package app.ui6

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Broadcast receiver that catches download completion and updates the local path holder.
 */
class DownloadCompleteReceiver(
    private val downloadIdStore: r2.g1_2,
    private val localPathState: r2.z0_2<String?>,
    private val urlState: r2.z0_2<String>,
    private val completionEvent: r2.y0_2,
) : BroadcastReceiver() {
    override fun onReceive(ctx: Context, intent: Intent) {
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
        // An absent extra defaults to -1L, so such broadcasts and those for other downloads return
        // early without touching any state.
        if (id == -1L || id != downloadIdStore.h()) return
        val dm = ctx.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        dm.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
            if (cursor.moveToFirst()) {
                val idx = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)
                // A null local URI gives a null path, which still overwrites localPathState but is
                // not cached.
                val uri = cursor.getString(idx)?.let { Uri.parse(it) }
                val path = uri?.path
                localPathState.value = path
                if (path != null && urlState.value.isNotEmpty()) {
                    CacheHolder.put(urlState.value, path)
                }
            }
        }
        downloadIdStore.i(-1L) // reset the stored download id
        r20.e_2.C(completionEvent, 1)
    }
}
